package com.google.android.gms.internal.measurement;

public final class Numbers {
    // Truncates toward zero; null and NaN give 0.
    public static int toInt(Double value) {
        return value == null || value.isNaN() ? 0 : value.intValue();
    }
}
