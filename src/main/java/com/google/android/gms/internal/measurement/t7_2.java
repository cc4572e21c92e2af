package com.google.android.gms.internal.measurement;

public final class t7_2 {
    public final core.EventBox box;

    public t7_2(core.EventBox box) {
        this.box = box;
    }
}
