/*
 * Pairs an event HandlerHost with an untyped listener that each event task casts to its own
 * interface.
 */
package player;

public final class SourceList {
    public final util.HandlerHost eventHandler;
    public final Object listener;

    public SourceList(util.HandlerHost eventHandler, Object listener) {
        this.eventHandler = eventHandler;
        this.listener = listener;
    }
}
