/*
 * Writes log lines under the tag Measurement at three fixed Android priorities, one Level for
 * each.
 */
package measurement;

import android.util.Log;

public final class Logger {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level warning = new Level(Log.WARN);
    public final Level error = new Level(Log.ERROR);

    public static LogArg arg(String value) {
        return new LogArg(value);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        // The last part is the message, the others its values.
        public void log(Object... parts) {
            // parts needs at least one element, because an empty call throws
            // ArrayIndexOutOfBoundsException, and String.valueOf turns a null message into "null".
            StringBuilder line = new StringBuilder(String.valueOf(parts[parts.length - 1]));
            for (int i = 0; i < parts.length - 1; i++) {
                // Example: log(5, "x", "Count") writes "Count: 5, x".
                line.append(i == 0 ? ": " : ", ").append(parts[i]);
            }
            Log.println(this.priority, "Measurement", line.toString());
        }
    }
}
