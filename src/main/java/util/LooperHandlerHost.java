/*
 * HandlerHost backed by an Android Handler, so post returns false when the Handler rejects the
 * Runnable, for example while its looper is quitting.
 */
package util;

import android.os.Handler;

public final class LooperHandlerHost implements HandlerHost {
    private final Handler handler;

    public LooperHandlerHost(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }
}
