/*
 * Contract for checking a context against a minimum version, answered with an int code.
 */
package availability;

import android.content.Context;

public interface AvailabilityChecker {
    int check(Context context, int minVersion);
}
