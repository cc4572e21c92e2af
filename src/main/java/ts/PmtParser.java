/*
 * Pairs a TsParser with the int pid given at construction.
 */
package ts;

public final class PmtParser {
    public final TsParser parser;
    public final int pid;

    public PmtParser(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }
}
