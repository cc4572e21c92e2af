/*
 * Runnable that passes its stored Typeface to the callback's onTypefaceRetrieved on whatever
 * thread runs it, for example a Handler's looper.
 */
package font;

import android.graphics.Typeface;

public final class TypefaceRunnable implements Runnable {
    private final request.TypefaceCallback callback;
    private final Typeface typeface;

    public TypefaceRunnable(io.sentry.n3_2 owner, request.TypefaceCallback callback, Typeface typeface, int variant) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        this.callback.onTypefaceRetrieved(this.typeface);
    }
}
