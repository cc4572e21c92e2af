package events;

import android.util.Pair;

import source.PeriodId;

// Delivers g with its exception to the owner's SourceList listener.
public final class ErrorTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final Exception exception;

    public ErrorTask(io.sentry.n3_2 owner, Pair event, Exception exception, int variant) {
        this.owner = owner;
        this.event = event;
        this.exception = exception;
    }

    @Override
    public void run() {
        ((drm.DrmListener) ((player.SourceList) this.owner.z).listener).g(this.event.first, this.event.second, this.exception);
    }
}
