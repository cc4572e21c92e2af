package player;

public final class ConcatTimeline {
    public static int token;
}
