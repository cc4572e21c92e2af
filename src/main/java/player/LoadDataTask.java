/*
 * Runnable that forwards a LoadData for one window and period to the SourceEventListener reached
 * through owner.z.
 */
package player;

import android.util.Pair;

import source.PeriodId;

// Delivers L (variant 0) or M (1) to the owner's SourceList listener.
public final class LoadDataTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final source.LoadData loadData;
    private final int variant;

    public LoadDataTask(io.sentry.n3_2 owner, Pair event, source.LoadData loadData, int variant) {
        this.owner = owner;
        this.event = event;
        this.loadData = loadData;
        this.variant = variant;
    }

    @Override
    public void run() {
        // The listener must implement SourceEventListener, otherwise this cast throws
        // ClassCastException.
        source.SourceEventListener listener = (source.SourceEventListener) ((SourceList) this.owner.z).listener;
        // Only 0 selects L, and any other value, such as 2 or -1, selects M.
        if (this.variant == 0) {
            listener.L(this.event.first, this.event.second, this.loadData);
        } else {
            listener.M(this.event.first, this.event.second, this.loadData);
        }
    }
}
