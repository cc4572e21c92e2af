/*
 * Marker interface with no methods, passed to SectionConsumer.b.
 */
package extractor;

public interface Output {
}
