package ts;

public final class ScrReader {
    /**
     * Reads the 33-bit system clock reference of an MPEG-2 pack header from the 6 bytes at the
     * buffer's position, without moving it. Bits: '01', SCR[32..30], marker, SCR[29..15] split by a
     * marker, SCR[14..0] split by a marker, then the 9-bit extension and a last marker.
     */
    public static long readScr(util.PacketBuffer buffer) {
        int p = buffer.position;
        byte[] d = buffer.data;
        if (buffer.limit - p < 6 || (d[p] & 0xC4) != 0x44 || (d[p + 2] & 4) == 0 || (d[p + 4] & 4) == 0 || (d[p + 5] & 1) == 0) {
            return -9223372036854775807L;
        }
        return (d[p] & 0x38L) << 27 | (d[p] & 3L) << 28 | (d[p + 1] & 0xFFL) << 20 | (d[p + 2] & 0xF8L) << 12
                | (d[p + 2] & 3L) << 13 | (d[p + 3] & 0xFFL) << 5 | (d[p + 4] & 0xF8L) >> 3;
    }
}
