/*
 * Bundles the context, worker Handler and app id with a Config, Logger and TriggerStore that are
 * created fresh for each host and shared by everything that holds it.
 */
package measurement;

import android.content.Context;
import android.os.Handler;

public final class MeasurementHost {
    public final Context context;
    /**
     * TriggerRegistrar checks calls against this handler's looper and routes manager callbacks
     * through its post.
     */
    public final Handler worker;
    public final Config config = new Config();
    public final Logger logger = new Logger();
    public final TriggerStore store = new TriggerStore();
    private final String appId;

    public MeasurementHost(Context context, Handler worker, String appId) {
        this.context = context;
        this.worker = worker;
        this.appId = appId;
    }

    public String appId() {
        return this.appId;
    }
}
