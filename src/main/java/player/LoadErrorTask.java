/*
 * Runnable that reports a load error to the SourceEventListener reached through owner.z, together
 * with its LoadInfo, LoadData, IOException and canceled flag.
 */
package player;

import android.util.Pair;

import java.io.IOException;

import source.PeriodId;

// Delivers w to the owner's SourceList listener.
public final class LoadErrorTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final Pair<Integer, PeriodId> event;
    private final source.LoadInfo loadInfo;
    private final source.LoadData loadData;
    private final IOException exception;
    private final boolean wasCanceled;

    public LoadErrorTask(io.sentry.n3_2 owner, Pair event, source.LoadInfo loadInfo, source.LoadData loadData, IOException exception, boolean wasCanceled, int variant) {
        this.owner = owner;
        this.event = event;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // Casts the listener, which throws ClassCastException for a listener that is not a
        // SourceEventListener.
        source.SourceEventListener listener = (source.SourceEventListener) ((SourceList) this.owner.z).listener;
        // Each stored value passes through unchanged, including a null exception and wasCanceled
        // exactly as given, and a null window index in the pair throws NullPointerException on
        // unboxing.
        listener.w(this.event.first, this.event.second, this.loadInfo, this.loadData, this.exception, this.wasCanceled);
    }
}
