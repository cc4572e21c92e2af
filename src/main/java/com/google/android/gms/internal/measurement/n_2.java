package com.google.android.gms.internal.measurement;

public interface n_2 {
    Double m();
}
