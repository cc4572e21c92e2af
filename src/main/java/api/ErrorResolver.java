/*
 * Pairs an ApiManager with an AtomicReference that starts empty and can hold one pending error
 * object.
 */
package api;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorResolver {
    public final ApiManager manager;
    public final AtomicReference<Object> pendingError = new AtomicReference<>();

    public ErrorResolver(ApiManager manager) {
        this.manager = manager;
    }
}
