/*
 * Runnable that reports its stored int result code to the callback's onTypefaceRequestFailed on
 * whatever thread runs it.
 */
package task;

public final class FailureRunnable implements Runnable {
    private final request.TypefaceCallback callback;
    private final int result;

    public FailureRunnable(io.sentry.n3_2 owner, request.TypefaceCallback callback, int result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        this.callback.onTypefaceRequestFailed(this.result);
    }
}
