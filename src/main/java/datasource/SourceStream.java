/*
 * FilterInputStream with no overrides, so every call goes to the wrapped stream unchanged.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
