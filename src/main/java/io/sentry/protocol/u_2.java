package io.sentry.protocol;

import java.util.Objects;

public final class u_2 {
    public final String name;
    public final String version;

    public u_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u_2 && this.name.equals(((u_2) other).name) && this.version.equals(((u_2) other).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.version);
    }
}
