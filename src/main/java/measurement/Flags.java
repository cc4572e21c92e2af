/*
 * Names of two flags, checked against the enabled set held by Config.
 */
package measurement;

public final class Flags {
    public static final String TRIGGER_URI_TRACKING = "trigger_uri_tracking";
    public static final String TRIGGER_ERROR_CLASSIFICATION = "trigger_error_classification";
}
