package com.google.android.gms.internal.measurement;

public final class t4_2 {
    // Truncates toward zero; null and NaN give 0.
    public static int D(Double value) {
        return value == null || value.isNaN() ? 0 : value.intValue();
    }
}
