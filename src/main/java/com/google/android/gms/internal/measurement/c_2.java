package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public final String name;
    public Map<String, Object> params = new HashMap<>();

    public c_2(String name) {
        this.name = name;
    }

    @Override
    public c_2 clone() {
        c_2 copy = new c_2(this.name);
        copy.params = new HashMap<>(this.params);
        return copy;
    }
}
