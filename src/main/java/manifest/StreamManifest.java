package manifest;

import java.util.ArrayList;
import java.util.List;

public final class StreamManifest {
    public final List streams;

    public StreamManifest(List streams) {
        this.streams = streams;
    }

    // Keeps the streams whose index is listed in keys, in manifest order.
    public Object filter(List keys) {
        List kept = new ArrayList<>();
        for (int i = 0; i < this.streams.size(); i++) {
            if (keys.contains(i)) {
                kept.add(this.streams.get(i));
            }
        }
        return new StreamManifest(kept);
    }
}
