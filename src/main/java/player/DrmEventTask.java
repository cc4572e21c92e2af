package player;

import android.util.Pair;

import source.PeriodId;

// Delivers l (variant 0), q (1), P (2) or x (3) to the owner's SourceList listener.
public final class DrmEventTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final int variant;

    public DrmEventTask(io.sentry.n3_2 owner, Pair event, int variant) {
        this.owner = owner;
        this.event = event;
        this.variant = variant;
    }

    @Override
    public void run() {
        drm.DrmListener listener = (drm.DrmListener) ((SourceList) this.owner.z).listener;
        switch (this.variant) {
            case 0:
                listener.l(this.event.first, this.event.second);
                break;
            case 1:
                listener.q(this.event.first, this.event.second);
                break;
            case 2:
                listener.P(this.event.first, this.event.second);
                break;
            default:
                listener.x(this.event.first, this.event.second);
        }
    }
}
