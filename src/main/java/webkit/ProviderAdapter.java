/*
 * Wraps a single converter object, set once at construction and never reassigned.
 */
package webkit;

public final class ProviderAdapter {
    public final Object converter;

    public ProviderAdapter(Object converter) {
        this.converter = converter;
    }
}
