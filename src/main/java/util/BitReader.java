/*
 * Reads bits from a byte array, most significant first, while keeping an absolute bit position
 * that can be set or skipped.
 */
package util;

public final class BitReader {
    public byte[] data;
    private int bitPosition;

    public BitReader(byte[] data, int bitPosition) {
        this.data = data;
        this.bitPosition = bitPosition;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        this.bitPosition += count;
    }

    // Big-endian: the first bit read is the top bit of the result.
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, this.bitPosition++) {
            // bitPosition >> 3 picks the byte and 7 minus its low three bits picks the bit; for
            // example, data {0xB0} read with readBits(3) from position 0 gives 0b101 = 5 and
            // leaves the position at 3.
            value = value << 1 | (this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1;
        }
        return value;
    }
}
