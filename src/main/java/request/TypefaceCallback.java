/*
 * Abstract callback that gets a Typeface on success or an int reason on failure.
 */
package request;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
