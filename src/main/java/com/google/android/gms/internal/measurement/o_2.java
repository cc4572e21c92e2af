package com.google.android.gms.internal.measurement;

import java.util.List;

public interface o_2 {
    n_2 a(rules.Scope scope, List arguments);
}
