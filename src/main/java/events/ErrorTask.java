/*
 * DrmEventTask that carries an exception, with its state fixed at 0.
 */
package events;

import android.util.Pair;

public final class ErrorTask extends player.DrmEventTask {
    public ErrorTask(io.sentry.n3_2 owner, Pair event, Exception exception, int variant) {
        super(owner, event, 0, exception, variant);
    }
}
