/*
 * Receives DecoderStats through onDisabled.
 */
package player;

public interface RendererListener {
    void onDisabled(DecoderStats stats);
}
