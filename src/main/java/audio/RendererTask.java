/*
 * Runnable that hands its DecoderStats to the onDisabled method of the RendererListener found by
 * casting the owner's z field.
 */
package audio;

public final class RendererTask implements Runnable {
    private final io.sentry.n3_2 owner;
    private final player.DecoderStats stats;

    public RendererTask(io.sentry.n3_2 owner, player.DecoderStats stats, int variant) {
        this.owner = owner;
        this.stats = stats;
    }

    @Override
    public void run() {
        ((player.RendererListener) this.owner.z).onDisabled(this.stats);
    }
}
