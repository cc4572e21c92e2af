package dispatch;

import android.util.Pair;

import source.PeriodId;

// Delivers e with its state to the owner's SourceList listener.
public final class IndexedTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final int state;

    public IndexedTask(io.sentry.n3_2 owner, Pair event, int state, int variant) {
        this.owner = owner;
        this.event = event;
        this.state = state;
    }

    @Override
    public void run() {
        ((drm.DrmListener) ((player.SourceList) this.owner.z).listener).e(this.event.first, this.event.second, this.state);
    }
}
