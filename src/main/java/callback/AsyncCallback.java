/*
 * Callback pair in which d takes a result and m takes a Throwable.
 */
package callback;

public interface AsyncCallback {
    void d(Object result);

    void m(Throwable error);
}
