/*
 * Holds the api.ErrorResolver it was built with.
 */
package dialog;

public final class DialogTask {
    public final api.ErrorResolver resolver;

    public DialogTask(api.ErrorResolver resolver) {
        this.resolver = resolver;
    }
}
