/*
 * Empty final class with no state or behavior of its own.
 */
package io.sentry;

public final class m3_2 {
}
