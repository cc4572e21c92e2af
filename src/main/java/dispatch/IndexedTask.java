/*
 * DrmEventTask with a null exception, carrying the caller's state and variant.
 */
package dispatch;

import android.util.Pair;

public final class IndexedTask extends player.DrmEventTask {
    public IndexedTask(io.sentry.n3_2 owner, Pair event, int state, int variant) {
        super(owner, event, state, null, variant);
    }
}
