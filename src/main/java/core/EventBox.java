/*
 * Mutable holder whose event field can be replaced after construction.
 */
package core;

public final class EventBox {
    public Object event;

    public EventBox(Object event) {
        this.event = event;
    }
}
