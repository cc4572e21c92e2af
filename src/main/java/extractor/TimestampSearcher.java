/*
 * Searches an Input for a target timestamp and gives a SeekResult, while n takes no arguments.
 */
package extractor;

import java.io.IOException;

public interface TimestampSearcher {
    core.SeekResult f(Input input, long targetTimestamp) throws IOException;

    void n();
}
