/*
 * Queues trigger URIs and registers them one at a time with the Android MeasurementManager, all on
 * a single worker thread. Callers add TriggerUri entries through pendingTriggers and then call
 * drainQueue on the worker. The other accessors expose the host's shared config, logger, store and
 * the host itself.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.Looper;
import android.os.OutcomeReceiver;

import java.util.ArrayDeque;

public final class TriggerRegistrar {
    public final MeasurementHost host;
    public boolean registering;
    public boolean backgroundBlocked;
    public int retryDelay = 1;
    public RetryTask retryTask;
    private final ArrayDeque<TriggerUri> pendingTriggers = new ArrayDeque<>();

    public TriggerRegistrar(MeasurementHost host) {
        this.host = host;
    }

    public Config config() {
        return this.host.config;
    }

    public Logger logger() {
        return this.host.logger;
    }

    public MeasurementHost identity() {
        return this.host;
    }

    public TriggerStore store() {
        return this.host.store;
    }

    /**
     * Returns the live deque rather than a copy, so anything a caller adds or removes changes the
     * queue directly.
     */
    public ArrayDeque<TriggerUri> pendingTriggers() {
        return this.pendingTriggers;
    }

    public void checkWorker() {
        // Compares loopers, so a call from any thread other than the worker fails at once with
        // IllegalStateException.
        if (Looper.myLooper() != this.host.worker.getLooper()) {
            throw new IllegalStateException("Not called on the measurement worker thread");
        }
    }

    /**
     * Registers the next queued trigger URI unless one is still registering. The manager's answer
     * comes back on the worker, to an n3_2 holding the trigger and this registrar.
     */
    public void drainQueue() {
        checkWorker();
        // The empty check also matters because poll would otherwise return null.
        if (this.registering || this.pendingTriggers.isEmpty()) {
            return;
        }
        // poll takes the oldest entry, so triggers are registered in the order they were added.
        TriggerUri trigger = this.pendingTriggers.poll();
        // Set before the manager call, so a later drainQueue on the worker returns early until the
        // flag is cleared.
        this.registering = true;
        io.sentry.n3_2 callback = new io.sentry.n3_2(trigger, this, 2);
        // Passing worker::post as the Executor makes onResult and onError run on the worker
        // thread.
        MeasurementManager.get(this.host.context).registerTrigger(Uri.parse(trigger.uri), this.host.worker::post, new OutcomeReceiver<Object, Exception>() {
            @Override
            public void onResult(Object result) {
                callback.d(result);
            }

            @Override
            public void onError(Exception error) {
                callback.m(error);
            }
        });
    }
}
