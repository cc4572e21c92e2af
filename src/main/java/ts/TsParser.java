/*
 * Holds SectionAssembler entries in a SparseArray, along with a mutable pending PMT counter and a
 * mode fixed at construction.
 */
package ts;

import android.util.SparseArray;

public final class TsParser {
    public final SparseArray<SectionAssembler> readers = new SparseArray<>();
    public int pendingPmts;
    public final int mode;

    public TsParser(int mode) {
        this.mode = mode;
    }
}
