/*
 * Value that returns its Double exactly as stored, so number() can return null.
 */
package com.google.android.gms.internal.measurement;

public final class NumberValue implements Value {
    private final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public Double number() {
        return this.value;
    }
}
