/*
 * Checks that n3_2 forwards media load and DRM events from a child source to a shared listener. It
 * rewrites window and period ids into the holder's coordinates and posts delivery to the
 * listener's handler. A dynamic proxy implementing both listener interfaces records each call as
 * its name followed by its arguments. deliveredNames idles the main looper so the posted calls
 * run, then reads them back.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import source.LoadData;
import source.LoadInfo;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class SourceEventsTest {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<List<Object>> calls = new ArrayList<>();
    private final LoadInfo info = new LoadInfo();
    private final LoadData data = new LoadData();
    private final n3_2 forwarder;

    public SourceEventsTest() {
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {source.SourceEventListener.class, drm.DrmListener.class}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>(Arrays.asList(args));
            call.add(0, method.getName());
            calls.add(call);
            return null;
        });
        player.SourceHolder holder = new player.SourceHolder("child");
        // firstWindow 2 offsets each event's window, so window 1 arrives as 3.
        holder.firstWindow = 2;
        // Only sequence 7 is known to the holder, so events for sequence 8 are dropped.
        holder.periodIds.add(new PeriodId("p0", 7));
        forwarder = new n3_2(holder, new player.SourceList(new util.LooperHandlerHost(handler), listener), 0);
    }

    private List<String> deliveredNames() {
        List<String> names = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        for (List<Object> call : calls) {
            names.add((String) call.get(0));
            assertEquals(3, call.get(1));
        }
        return names;
    }

    private static void assertMapped(Object id) {
        // The period uid is paired with the holder's id and the sequence is kept.
        assertEquals(Pair.create("child", "p"), ((PeriodId) id).periodUid);
        assertEquals(7, ((PeriodId) id).sequence);
    }

    @Test
    public void loadEventsReachTheListenerOnItsHandlerInHolderCoordinates() {
        PeriodId id = new PeriodId("p", 7);
        IOException failure = new IOException();
        forwarder.E(1, id, info, data);
        forwarder.C(1, id, info, data);
        forwarder.i(1, id, info, data);
        forwarder.L(1, id, data);
        forwarder.M(1, id, data);
        forwarder.w(1, id, info, data, failure, true);
        // Nothing arrives before the looper idles, so delivery goes through the handler.
        assertTrue(calls.isEmpty());
        assertEquals(Arrays.asList("E", "C", "i", "L", "M", "w"), deliveredNames());
        assertMapped(calls.get(0).get(2));
        // Recorded calls hold name, window, period id, then the event's own arguments from index
        // 3.
        assertEquals(Arrays.asList(info, data), calls.get(2).subList(3, 5));
        assertSame(data, calls.get(4).get(3));
        assertEquals(Arrays.asList(info, data, failure, true), calls.get(5).subList(3, 7));
    }

    @Test
    public void drmEventsReachTheListenerAndNDoesNothing() {
        PeriodId id = new PeriodId("p", 7);
        Exception failure = new Exception();
        // N produces no call at all.
        forwarder.N();
        forwarder.P(1, id);
        forwarder.q(1, id);
        forwarder.l(1, id);
        forwarder.x(1, id);
        forwarder.e(1, id, 4);
        forwarder.g(1, id, failure);
        assertEquals(Arrays.asList("P", "q", "l", "x", "e", "g"), deliveredNames());
        assertMapped(calls.get(3).get(2));
        assertEquals(4, calls.get(4).get(3));
        assertSame(failure, calls.get(5).get(3));
    }

    @Test
    public void unknownSequenceIsDroppedAndNullPeriodPassesAsNull() {
        forwarder.E(1, new PeriodId("p", 8), info, data);
        forwarder.l(1, new PeriodId("p", 8));
        assertTrue(deliveredNames().isEmpty());
        // A null period id is forwarded as null instead of being looked up.
        forwarder.P(1, null);
        assertEquals(Arrays.asList("P"), deliveredNames());
        assertNull(calls.get(0).get(2));
    }

    @Test
    public void decoderStatsReachTheRendererListenerOnItsHandler() {
        List<player.DecoderStats> disabled = new ArrayList<>();
        player.DecoderStats stats = new player.DecoderStats();
        new n3_2(handler, disabled::add).t(stats);
        // With a null handler nothing is delivered, and the handler version waits for the idle, so
        // exactly one stats object arrives.
        new n3_2((Handler) null, disabled::add).t(stats);
        assertTrue(disabled.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(stats), disabled);
    }
}
