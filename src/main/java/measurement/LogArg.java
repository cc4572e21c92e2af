/*
 * Wraps a String so that toString returns it unchanged, including null.
 */
package measurement;

public final class LogArg {
    private final String value;

    public LogArg(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
