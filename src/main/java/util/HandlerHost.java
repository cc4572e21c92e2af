/*
 * Posts a Runnable and returns whether it was accepted.
 */
package util;

public interface HandlerHost {
    boolean post(Runnable runnable);
}
