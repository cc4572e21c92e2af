/*
 * Holds the Handler given at construction in a public final field.
 */
package api;

import android.os.Handler;

public final class ApiManager {
    public final Handler handler;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
