/*
 * Listener whose j receives an EventSink and whose k takes no arguments.
 */
package channel;

public interface StreamListener {
    void j(EventSink sink);

    void k();
}
