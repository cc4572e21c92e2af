/*
 * Reads position and length and peeks bytes into an array, which may throw IOException.
 */
package extractor;

import java.io.IOException;

public interface Input {
    long position();

    long length();

    void peek(byte[] target, int offset, int length) throws IOException;
}
