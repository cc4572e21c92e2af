/*
 * Empty class passed to RendererListener.onDisabled.
 */
package player;

public class DecoderStats {
}
