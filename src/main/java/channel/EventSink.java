/*
 * Receives events one at a time through success.
 */
package channel;

public interface EventSink {
    void success(Object event);
}
