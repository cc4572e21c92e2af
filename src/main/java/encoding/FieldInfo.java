/*
 * Pairs a field name with a raw Map of properties, both stored exactly as given.
 */
package encoding;

import java.util.Map;

public final class FieldInfo {
    public final String name;
    public final Map properties;

    public FieldInfo(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
