/*
 * Evaluates a list of arguments within a rules.Scope to produce a Value.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface Rule {
    Value evaluate(rules.Scope scope, List arguments);
}
