/*
 * Drives trigger registration and rule evaluation through n3_2 under Robolectric. The main looper
 * is paused, so work posted to the worker handler runs only when a test idles it. A helper builds
 * a TriggerRegistrar whose enabled flags decide two things: whether results are tracked and
 * whether failures are classified. Tests call drainQueue or pass results straight to an n3_2
 * callback. They then read back the queue, retry delay, registering state and stored trigger
 * times.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.measurement.Event;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.Rule;
import com.google.android.gms.internal.measurement.EventWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import measurement.Flags;
import measurement.TriggerRegistrar;
import measurement.TriggerUri;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final Handler worker = new Handler(Looper.getMainLooper());
    private final TriggerUri trigger = new TriggerUri("https://trigger.test/conversion", 5, 1234L);

    /**
     * Flags go into the host's enabled set before the registrar is built; passing none leaves
     * tracking off, which the untracked test relies on.
     */
    private TriggerRegistrar registrar(Handler worker, String... flags) {
        measurement.MeasurementHost host = new measurement.MeasurementHost(RuntimeEnvironment.getApplication(), worker, "app.id");
        host.config.enabled.addAll(Arrays.asList(flags));
        return new TriggerRegistrar(host);
    }

    /**
     * Each rule logs its param name into order, sets that param to 1 on the event in the first
     * argument and returns the given outcome, so a test sees both call order and which edits
     * survive.
     */
    private static Rule rule(List<Object> order, String param, com.google.android.gms.internal.measurement.Value outcome) {
        return (scope, args) -> {
            order.add(param);
            ((Event) ((EventWrapper) args.get(0)).box.event).params.put(param, 1);
            return outcome;
        };
    }

    @Test
    public void rulesRunInKeyOrderAndCode2OrNonValueRestoresTheEvent() {
        List<Object> order = new ArrayList<>();
        // Rules sit in TreeMaps, so the y entries run by ascending key (1, 2, 3) before the single
        // z entry, giving a, b, c, z.
        n3_2 rules = new n3_2(25, 0);
        ((TreeMap) rules.y).put(3, rule(order, "c", () -> 2.0));
        ((TreeMap) rules.y).put(2, rule(order, "b", new NumberValue(1.0)));
        ((TreeMap) rules.y).put(1, rule(order, "a", new NumberValue(2.9)));
        ((TreeMap) rules.z).put(1, rule(order, "z", new NumberValue(2.0)));
        core.EventBox box = new core.EventBox(new Event("purchase"));
        rules.H(new rules.Scope(), box);
        assertEquals(Arrays.asList("a", "b", "c", "z"), order);
        // Only b and z survive. a returned 2.9, treated as code 2, and c returned something that
        // is not a NumberValue, so both edits are undone. z returned 2.0 from the second map and
        // keeps its edit.
        assertEquals(Map.of("b", 1, "z", 1), ((Event) box.event).params);
    }

    @Test
    public void drainQueueRegistersThroughTheMeasurementManager() {
        TriggerRegistrar registrar = registrar(worker, Flags.TRIGGER_URI_TRACKING, Flags.TRIGGER_ERROR_CLASSIFICATION);
        registrar.retryDelay = 8;
        registrar.pendingTriggers().add(trigger);
        // Right after drainQueue the trigger has left the queue and registering is set; the result
        // arrives only when the looper idles.
        registrar.drainQueue();
        assertTrue(registrar.registering);
        assertTrue(registrar.pendingTriggers().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // This device has no ad services: the manager's IllegalStateException is a type 1 failure.
        assertFalse(registrar.registering);
        // The failed trigger is put back and registering clears; with error classification on, the
        // delay drops from 8 to 1.
        assertEquals(Arrays.asList(trigger), new ArrayList<>(registrar.pendingTriggers()));
        assertEquals(1, registrar.retryDelay);
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.contains("Unable to find the service"));
    }

    @Test
    public void successRecordsTheTimeResetsTheDelayAndDrainsTheNext() {
        TriggerRegistrar registrar = registrar(worker, Flags.TRIGGER_URI_TRACKING);
        // registering starts true, and the success path takes the next queued trigger, so the
        // queue empties while registering stays true.
        registrar.registering = true;
        registrar.retryDelay = 8;
        registrar.pendingTriggers().add(new TriggerUri("https://trigger.test/next", 6, 1L));
        new n3_2(trigger, registrar, 2).d(null);
        assertEquals(1234L, registrar.store().readTriggerTimes().get(5));
        assertEquals(1, registrar.retryDelay);
        assertTrue(registrar.registering);
        assertTrue(registrar.pendingTriggers().isEmpty());
    }

    @Test
    public void untrackedResultsOnlyDrain() {
        // With no flags, neither result records a time or re-queues, and registering ends false.
        TriggerRegistrar registrar = registrar(worker);
        registrar.registering = true;
        new n3_2(trigger, registrar, 2).d(null);
        new n3_2(trigger, registrar, 2).m(new IllegalStateException("Background"));
        assertEquals(0, registrar.store().readTriggerTimes().size());
        assertTrue(registrar.pendingTriggers().isEmpty());
        assertFalse(registrar.registering);
    }

    @Test
    public void retriableFailuresBackOffUpTo32SecondsThenReset() {
        TriggerRegistrar registrar = registrar(worker, Flags.TRIGGER_URI_TRACKING);
        n3_2 callback = new n3_2(trigger, registrar, 2);
        // Without error classification this failure is retriable: the delay doubles from 1 to 2
        // and the trigger is re-queued.
        callback.m(new IllegalStateException("Unable to find the service"));
        assertEquals(2, registrar.retryDelay);
        assertEquals(Arrays.asList(trigger), new ArrayList<>(registrar.pendingTriggers()));
        // The retry drains again after 1 s; the manager fails once more, so the next delay is 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, registrar.retryDelay);
        assertTrue(worker.hasCallbacks(registrar.retryTask));
        // The pending retry is removed so it can't fire during the next step.
        worker.removeCallbacks(registrar.retryTask);
        registrar.pendingTriggers().clear();
        // 64 is past the 32-second cap, so the next failure resets the delay to 1 and posts no
        // retry, though the trigger is still re-queued.
        registrar.retryDelay = 64;
        callback.m(new RuntimeException("later"));
        assertEquals(1, registrar.retryDelay);
        assertFalse(worker.hasCallbacks(registrar.retryTask));
        assertEquals(1, registrar.pendingTriggers().size());
    }

    @Test
    public void securityFailureDropsTheUriButRecordsItsTime() {
        TriggerRegistrar registrar = registrar(worker, Flags.TRIGGER_URI_TRACKING, Flags.TRIGGER_ERROR_CLASSIFICATION);
        registrar.retryDelay = 8;
        // With classification on, an authorization SecurityException drops the trigger yet stores
        // its time and resets the delay from 8 to 1.
        new n3_2(trigger, registrar, 2).m(new SecurityException("Caller is not authorized"));
        assertTrue(registrar.pendingTriggers().isEmpty());
        assertEquals(1234L, registrar.store().readTriggerTimes().get(5));
        assertEquals(1, registrar.retryDelay);
        // A SecurityException with this message is handled as retriable instead, so the delay
        // doubles from 1 to 2.
        new n3_2(trigger, registrar, 2).m(new SecurityException("needs READ_DEVICE_CONFIG"));
        assertEquals(2, registrar.retryDelay);
    }

    @Test
    public void resultsOffTheWorkerThreadThrow() {
        // A separate thread gives the worker a looper other than the test thread's, so both
        // callbacks are expected to throw.
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        n3_2 callback = new n3_2(trigger, registrar(new Handler(thread.getLooper()), Flags.TRIGGER_URI_TRACKING), 2);
        assertThrows(IllegalStateException.class, () -> callback.d(null));
        assertThrows(IllegalStateException.class, () -> callback.m(new RuntimeException()));
        thread.quit();
    }
}
