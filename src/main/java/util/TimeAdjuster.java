package util;

public final class TimeAdjuster {
    // 90 kHz clock ticks to microseconds.
    public long adjust(long ticks) {
        return ticks * 1000000L / 90000L;
    }
}
