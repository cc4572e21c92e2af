package measurement;

import java.util.HashSet;
import java.util.Set;

public final class Config {
    public final Set<String> enabled = new HashSet<>();

    // The flags hold for every app id.
    public boolean isEnabled(String appId, String flag) {
        return this.enabled.contains(flag);
    }
}
