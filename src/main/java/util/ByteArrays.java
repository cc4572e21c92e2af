/*
 * Shared zero-length byte array used as a default value.
 */
package util;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
