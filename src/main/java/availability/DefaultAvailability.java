/*
 * Checks through the PackageManager whether the Google Play services package is installed and
 * whether its versionCode reaches minVersion.
 */
package availability;

import android.content.Context;
import android.content.pm.PackageManager;

// 0: installed and new enough; 1: missing; 2: older than minVersion.
public final class DefaultAvailability implements AvailabilityChecker {
    /**
     * Stateless shared instance, so callers need not build their own.
     */
    public static final DefaultAvailability INSTANCE = new DefaultAvailability();

    @Override
    public int check(Context context, int minVersion) {
        try {
            // Example: an installed versionCode of 20 with minVersion 21 gives 2, while equal
            // values give 0.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
