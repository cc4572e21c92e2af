/*
 * Runnable that drains the registrar's trigger queue on the worker thread, either now or after a
 * delay.
 */
package measurement;

public final class RetryTask implements Runnable {
    private final TriggerRegistrar registrar;
    private final MeasurementHost host;

    public RetryTask(TriggerRegistrar registrar, MeasurementHost host, int variant) {
        this.registrar = registrar;
        this.host = host;
    }

    public void schedule(long delayMillis) {
        // Posting to the worker keeps run on the looper that drainQueue checks, and scheduling
        // twice queues two separate runs.
        this.host.worker.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        this.registrar.drainQueue();
    }
}
