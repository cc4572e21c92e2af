/*
 * Parses a SourceStream opened for a Uri into an Object, which may throw IOException.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;

public interface StreamParser {
    Object h(Uri uri, datasource.SourceStream stream) throws IOException;
}
