/*
 * b receives a TimeAdjuster, an Output and TrackIds, and c receives section data in a
 * PacketBuffer.
 */
package ts;

public interface SectionConsumer {
    void b(util.TimeAdjuster adjuster, extractor.Output output, TrackIds trackIds);

    void c(util.PacketBuffer sectionData);
}
