/*
 * Runnable that forwards a load's LoadInfo and LoadData for one window and period to the
 * SourceEventListener reached through owner.z.
 */
package player;

import android.util.Pair;

import source.PeriodId;

// Delivers E (variant 0), C (1) or i (2) to the owner's SourceList listener.
public final class LoadEventTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final source.LoadInfo loadInfo;
    private final source.LoadData loadData;
    private final int variant;

    public LoadEventTask(io.sentry.n3_2 owner, Pair event, source.LoadInfo loadInfo, source.LoadData loadData, int variant) {
        this.owner = owner;
        this.event = event;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.variant = variant;
    }

    @Override
    public void run() {
        // The cast needs a SourceEventListener, and event.first is unboxed from Integer, so a null
        // window index throws NullPointerException.
        source.SourceEventListener listener = (source.SourceEventListener) ((SourceList) this.owner.z).listener;
        // Variant 0 calls E, 1 calls C, and any other value, such as 5 or -1, calls i.
        if (this.variant == 0) {
            listener.E(this.event.first, this.event.second, this.loadInfo, this.loadData);
        } else if (this.variant == 1) {
            listener.C(this.event.first, this.event.second, this.loadInfo, this.loadData);
        } else {
            listener.i(this.event.first, this.event.second, this.loadInfo, this.loadData);
        }
    }
}
