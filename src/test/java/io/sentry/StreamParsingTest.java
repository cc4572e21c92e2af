/*
 * Exercises three n3_2 parsers. One is a program-table reader that adds section readers to a
 * TsParser. Another searches MPEG-2 program stream pack headers for the pack nearest a target
 * time. The last is a manifest loader that keeps only chosen streams. Helpers build a fixed
 * section with a chosen table id and syntax byte, and a fake input serving synthetic packs from
 * position 100.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamParsingTest {
    private static util.PacketBuffer section(int tableId, int syntax) {
        byte[] bytes = {(byte) tableId, (byte) syntax, 0, 0, 0, 0, 0, 0,
                0, 1, (byte) 0xE1, 0, 0, 0, (byte) 0xE0, 0x10, 0, 2, (byte) 0xE1, 1};
        util.PacketBuffer buffer = new util.PacketBuffer();
        buffer.wrap(bytes.length, bytes);
        return buffer;
    }

    private static ts.TsParser parserWithPatReader(int mode) {
        ts.TsParser parser = new ts.TsParser(mode);
        // Pid 0 gets its own assembler so tests can see whether the table reader keeps or removes
        // it.
        parser.readers.put(0, new ts.SectionAssembler(new ts.PmtParser(parser, 0)));
        return parser;
    }

    @Test
    public void programTableAddsOnePmtReaderPerNewPid() {
        ts.TsParser parser = parserWithPatReader(0);
        n3_2 reader = new n3_2(parser);
        reader.c(section(0, 0x80));
        // Two readers remain, for pids 0x100 and 0x101, so in mode 0 the pid 0 reader is gone and
        // two table parses are pending.
        assertEquals(2, parser.readers.size());
        assertEquals(0x100, parser.readers.get(0x100).reader.pid);
        assertSame(parser, parser.readers.get(0x101).reader.parser);
        assertEquals(2, parser.pendingPmts);
        ts.SectionAssembler first = parser.readers.get(0x100);
        // Reading the same section again keeps the existing assembler and pending count, so a
        // known pid isn't added twice.
        reader.c(section(0, 0x80));
        assertSame(first, parser.readers.get(0x100));
        assertEquals(2, parser.pendingPmts);
    }

    @Test
    public void programTableHeaderChecksAndMode2() {
        // A table id of 1, or a syntax byte with its top bit clear, is ignored: the pid 0 reader
        // stays alone and nothing is pending.
        for (util.PacketBuffer wrong : Arrays.asList(section(1, 0x80), section(0, 0x7F))) {
            ts.TsParser parser = parserWithPatReader(0);
            new n3_2(parser).c(wrong);
            assertEquals(1, parser.readers.size());
            assertEquals(0, parser.pendingPmts);
        }
        // In mode 2 the pid 0 reader stays after the section is read.
        ts.TsParser kept = parserWithPatReader(2);
        new n3_2(kept).c(section(0, 0x80));
        assertNotNull(kept.readers.get(0));
    }

    // MPEG-2 pack headers at the given times (µs), each followed by an empty PES packet: 20 bytes a pack.
    private static extractor.Input stream(int leadingBytes, long... timesUs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[leadingBytes], 0, leadingBytes);
        for (long timeUs : timesUs) {
            // Microseconds become ticks of a 90 kHz clock: 1,000,000 µs gives 90,000.
            long scr = timeUs * 9 / 100;
            byte[] pack = {0, 0, 1, (byte) 0xBA, (byte) (0x44 | scr >> 27 & 0x38 | scr >> 28 & 3), (byte) (scr >> 20),
                    (byte) (scr >> 12 & 0xF8 | 4 | scr >> 13 & 3), (byte) (scr >> 5), (byte) (scr << 3 & 0xF8 | 4), 1,
                    1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8, 0, 0, 1, (byte) 0xE0, 0, 0};
            out.write(pack, 0, pack.length);
        }
        byte[] bytes = out.toByteArray();
        return new extractor.Input() {
            public long position() {
                // The input always reports position 100 and peek copies from the stream's first
                // byte on every call, so packs start at 100, 120 and 140.
                return 100;
            }

            public long length() {
                return 100 + bytes.length;
            }

            public void peek(byte[] target, int offset, int length) {
                System.arraycopy(bytes, 0, target, offset, length);
            }
        };
    }

    private static void assertResult(int type, long timestamp, long position, core.SeekResult result) {
        assertEquals(Arrays.asList(type, timestamp, position), Arrays.asList(result.type, result.timestamp, result.position));
    }

    @Test
    public void programStreamSearchFindsThePackNearTheTarget() throws Exception {
        n3_2 searcher = new n3_2(new util.TimeAdjuster());
        assertResult(0, -9223372036854775807L, 144, searcher.f(stream(0, 1000000, 2000000, 3000000), 3050000));
        // After n, the buffer held in z has limit 0.
        searcher.n();
        assertEquals(0, ((util.PacketBuffer) searcher.z).limit);
    }

    @Test
    public void programStreamSearchResultTypes() throws Exception {
        n3_2 searcher = new n3_2(new util.TimeAdjuster());
        extractor.Input input = stream(0, 1000000, 2000000, 3000000);
        // A target between packs gives type 0. One before the first pack gives -1 with its time
        // and position 100. One after the last gives -2 with time 3,000,000 and position 160, the
        // input's end (100 + 3 × 20).
        assertResult(0, -9223372036854775807L, 124, searcher.f(input, 2500000));
        assertResult(-1, 1000000, 100, searcher.f(input, 500000));
        assertResult(-2, 3000000, 160, searcher.f(input, 9000000));
        // A single pack behind 20000 zero bytes yields NONE.
        assertSame(core.SeekResult.NONE, searcher.f(stream(20000, 1000000), 1000000));
    }

    @Test
    public void manifestIsFilteredOnlyWithKeys() throws Exception {
        manifest.StreamManifest parsed = new manifest.StreamManifest(Arrays.asList("a", "b", "c"));
        upstream.StreamParser parser = (uri, stream) -> parsed;
        datasource.SourceStream stream = new datasource.SourceStream(new ByteArrayInputStream(new byte[0]));
        Uri uri = Uri.parse("file:///manifest");
        List<Integer> keys = Arrays.asList(2, 0);
        // Keys 2 and 0 keep c and a, listed in stream order as a, c; null or empty keys return the
        // parsed manifest itself.
        assertEquals(Arrays.asList("a", "c"), ((manifest.StreamManifest) new n3_2(parser, keys, 0).h(uri, stream)).streams);
        assertSame(parsed, new n3_2(parser, null, 0).h(uri, stream));
        assertSame(parsed, new n3_2(parser, Collections.emptyList(), 0).h(uri, stream));
    }
}
