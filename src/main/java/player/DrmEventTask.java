/*
 * Runnable that forwards one event, a pair of window index and PeriodId, to a DrmListener reached
 * through owner.z and picks the callback by variant. The public constructor sets state 0 and a
 * null exception, which variants 0 to 3 never read. IndexedTask and ErrorTask use the protected
 * constructor to supply a state or an exception.
 */
package player;

import android.util.Pair;

import source.PeriodId;

// Delivers l (variant 0), q (1), P (2), x (3), e with its state (4) or g with its exception (5) to
// the owner's SourceList listener.
public class DrmEventTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final int state;
    private final Exception exception;
    private final int variant;

    public DrmEventTask(io.sentry.n3_2 owner, Pair event, int variant) {
        this(owner, event, 0, null, variant);
    }

    protected DrmEventTask(io.sentry.n3_2 owner, Pair event, int state, Exception exception, int variant) {
        this.owner = owner;
        this.event = event;
        this.state = state;
        this.exception = exception;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Casts owner.z to SourceList and its listener to DrmListener, so a listener of any other
        // type throws ClassCastException here.
        drm.DrmListener listener = (drm.DrmListener) ((SourceList) this.owner.z).listener;
        switch (this.variant) {
            case 0:
                // event.first is unboxed from Integer, so a null window index throws
                // NullPointerException.
                listener.l(this.event.first, this.event.second);
                break;
            case 1:
                listener.q(this.event.first, this.event.second);
                break;
            case 2:
                listener.P(this.event.first, this.event.second);
                break;
            case 3:
                listener.x(this.event.first, this.event.second);
                break;
            case 4:
                listener.e(this.event.first, this.event.second, this.state);
                break;
            // Every variant outside 0 to 4 ends up here, including negative ones; for example, 7
            // calls g with the stored exception.
            default:
                listener.g(this.event.first, this.event.second, this.exception);
        }
    }
}
