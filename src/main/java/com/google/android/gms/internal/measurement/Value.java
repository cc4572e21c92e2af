/*
 * Anything that can be read as a Double through number().
 */
package com.google.android.gms.internal.measurement;

public interface Value {
    Double number();
}
