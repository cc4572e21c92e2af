/*
 * Wraps a core.EventBox in a public final field.
 */
package com.google.android.gms.internal.measurement;

public final class EventWrapper {
    public final core.EventBox box;

    public EventWrapper(core.EventBox box) {
        this.box = box;
    }
}
