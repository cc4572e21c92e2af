/*
 * Pairs a Typeface, which may be null, with an int result code, and both fields are final.
 */
package font;

import android.graphics.Typeface;

public final class TypefaceOutcome {
    public final Typeface typeface;
    public final int result;

    public TypefaceOutcome(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
