/*
 * Immutable pair of a period uid and a sequence number.
 */
package source;

public final class PeriodId {
    public final Object periodUid;
    public final long sequence;

    public PeriodId(Object periodUid, long sequence) {
        this.periodUid = periodUid;
        this.sequence = sequence;
    }

    public PeriodId withPeriodUid(Object periodUid) {
        // Returns a new instance that keeps the sequence and leaves this one unchanged.
        return new PeriodId(periodUid, this.sequence);
    }
}
