/*
 * Byte buffer with a read position and a limit that reads unsigned values big-endian and advances
 * the position as it goes.
 */
package util;

public final class PacketBuffer {
    public byte[] data = ByteArrays.EMPTY;
    public int position;
    public int limit;

    public void wrap(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void resize(int limit) {
        // Reuses the array when it is large enough, so a 188-byte array stays for limit 100; limit
        // 200 allocates a new zeroed array, drops the old contents and resets position to 0.
        wrap(limit, this.data.length < limit ? new byte[limit] : this.data);
    }

    public void seek(int position) {
        this.position = position;
    }

    public void skip(int count) {
        this.position += count;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates operands left to right, so the first byte becomes the high one, and bytes
        // 01 02 give 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public void read(byte[] target, int offset, int length) {
        System.arraycopy(this.data, this.position, target, offset, length);
        this.position += length;
    }
}
