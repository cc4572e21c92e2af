/*
 * Named event with a mutable parameter map, where clone copies the map so that the copy's
 * parameters change on their own.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class Event {
    public final String name;
    public Map<String, Object> params = new HashMap<>();

    public Event(String name) {
        this.name = name;
    }

    @Override
    public Event clone() {
        Event copy = new Event(this.name);
        // Shallow copy: the map is new, but its values are still shared with the original.
        copy.params = new HashMap<>(this.params);
        return copy;
    }
}
