/*
 * Holds a uid, a growable list of PeriodId values and a mutable firstWindow index.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public final class SourceHolder {
    public final Object uid;
    public final List<source.PeriodId> periodIds = new ArrayList<>();
    public int firstWindow;

    public SourceHolder(Object uid) {
        this.uid = uid;
    }
}
