/*
 * Holds a PmtParser reference as its reader.
 */
package ts;

public final class SectionAssembler {
    public final PmtParser reader;

    public SectionAssembler(PmtParser reader) {
        this.reader = reader;
    }
}
