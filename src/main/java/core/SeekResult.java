/*
 * Immutable seek outcome made of a type code, a timestamp and a byte position.
 */
package core;

public final class SeekResult {
    /**
     * NONE has type -3 and position -1.
     */
    public static final SeekResult NONE = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long position;

    public SeekResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    /**
     * Builds a type 0 result for the given position and reuses the same timestamp constant as
     * NONE.
     */
    public static SeekResult at(long position) {
        return new SeekResult(0, -9223372036854775807L, position);
    }
}
