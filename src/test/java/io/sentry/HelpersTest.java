/*
 * Robolectric tests that fix how n3_2 must behave for each way it is constructed: a shared package
 * registry, typeface delivery through a Handler, permission results, buffered event streams,
 * string formatting, service worker settings bridged through proxies, and the state each
 * constructor builds. Callbacks record what they get into the received list. JUnit makes a new
 * test instance for every test, so the list always starts empty.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.webkit.ServiceWorkerWebSettings;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final List<Object> received = new ArrayList<>();

    @Test
    public void sharedRegistryAddsEachPackageOnce() {
        n3_2 registry = n3_2.A();
        assertSame(registry, n3_2.A());
        registry.r("a", "1");
        // Adding the same name and version twice must still leave a single entry in the set
        // compared below.
        registry.r("a", "1");
        registry.r("b", "2");
        assertEquals(Set.of(new io.sentry.protocol.SentryPackage("a", "1"), new io.sentry.protocol.SentryPackage("b", "2")), registry.z);
        // A null name or a null version must throw IllegalArgumentException with exactly these
        // messages.
        assertEquals("name is required.", assertThrows(IllegalArgumentException.class, () -> registry.r(null, "1")).getMessage());
        assertEquals("version is required.", assertThrows(IllegalArgumentException.class, () -> registry.r("c", null)).getMessage());
    }

    @Test
    public void typefaceOutcomeReachesTheCallbackOnTheHandler() {
        request.TypefaceCallback callback = new request.TypefaceCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                received.add(typeface);
            }

            public void onTypefaceRequestFailed(int reason) {
                received.add(reason);
            }
        };
        n3_2 request = new n3_2(callback, new Handler(Looper.getMainLooper()), 0);
        request.B(new font.TypefaceOutcome(Typeface.DEFAULT, 0));
        request.B(new font.TypefaceOutcome(null, 3));
        // Nothing may arrive before the main looper runs, so delivery must go through the Handler
        // rather than happen inline.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Order follows posting order: first the Typeface, then failure reason 3 from the outcome
        // that had a null Typeface.
        assertEquals(Arrays.asList(Typeface.DEFAULT, 3), received);
    }

    @Test
    public void permissionResultAndRequestInProgress() {
        n3_2 permission = new n3_2(0, (Object) new channel.MethodResult() {
            public void success(Object result) {
                received.add(result);
            }

            public void error(String code, String message, Object details) {
                received.addAll(Arrays.asList(code, message, details));
            }
        });
        permission.a(true);
        permission.o();
        // a(true) must reach success with true, and o must report this error code and message with
        // null details.
        assertEquals(Arrays.asList(true, "permissionRequestInProgress", "Another permission request is already in progress", null), received);
    }

    @Test
    public void bufferedEventsReachTheSinkOnce() {
        n3_2 stream = new n3_2(3);
        Map<String, Object> first = Map.of("n", 1);
        Map<String, Object> second = Map.of("n", 2);
        ((List) stream.y).addAll(Arrays.asList(first, second));
        // The two maps preloaded into y must reach the sink on the first j only, and the second j
        // must add nothing.
        channel.EventSink sink = received::add;
        stream.j(sink);
        stream.j(sink);
        assertEquals(Arrays.asList(first, second), received);
        // j must keep the sink in z, and k must clear it back to null.
        assertSame(sink, stream.z);
        stream.k();
        assertNull(stream.z);
    }

    static final class Owner {
    }

    @Test
    public void ownerEntriesFormatToString() {
        n3_2 helper = new n3_2(new Owner());
        helper.p(1, "a");
        helper.p(2, "b");
        // Entries must print as name=value, in the order added, after the owner's simple class
        // name, while an n3_2 built from two ints falls back to Object.toString.
        assertEquals("Owner{a=1, b=2}", helper.toString());
        assertTrue(new n3_2(14, 0).toString().startsWith("io.sentry.n3_2@"));
    }

    /**
     * ServiceWorkerWebSettings is abstract, so this stub supplies its getters and setters, and
     * only cache mode keeps any state.
     */
    static final class Settings extends ServiceWorkerWebSettings {
        int cacheMode;

        public void setCacheMode(int mode) {
            cacheMode = mode;
        }

        public int getCacheMode() {
            return cacheMode;
        }

        public void setAllowContentAccess(boolean allow) {
        }

        public boolean getAllowContentAccess() {
            return false;
        }

        public void setAllowFileAccess(boolean allow) {
        }

        public boolean getAllowFileAccess() {
            return false;
        }

        public void setBlockNetworkLoads(boolean flag) {
        }

        public boolean getBlockNetworkLoads() {
            return false;
        }
    }

    @Test
    public void serviceWorkerSettingsCrossTheBoundaryBothWays() {
        Settings settings = new Settings();
        n3_2 bridge = new n3_2(settings);
        ServiceWorkerWebSettingsBoundaryInterface view = bridge.v();
        // v must return one cached proxy instead of a new one on each call.
        assertSame(view, bridge.v());
        // Writes and reads through the proxy must reach the settings object in both directions.
        view.setCacheMode(1);
        assertEquals(1, settings.cacheMode);
        settings.cacheMode = 2;
        assertEquals(2, view.getCacheMode());
        // An n3_2 built from the proxy's own InvocationHandler must return the original settings
        // object through z().
        assertSame(settings, new n3_2(Proxy.getInvocationHandler(view)).z());
    }

    @Test
    public void holdersOfEachKindBuildTheirState() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        assertSame(textView, new n3_2(textView).y);
        // A null TextView must fail at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new n3_2((TextView) null));
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        assertSame(animation, new n3_2(animation).y);
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        // A ValueAnimator must end up as the only child of an AnimatorSet held in z.
        assertEquals(Arrays.asList(animator), ((AnimatorSet) new n3_2(animator).z).getChildAnimations());
        assertEquals(10, new n3_2(new m3_2()).x);
        // Built from the ints 14, 17, 19 and 25, n3_2 must fill y and z as these assertions list:
        // 14 an empty list, 17 nothing in y, and 25 a TreeMap in both fields.
        assertEquals(new ArrayList<>(), new n3_2(14, 0).y);
        assertNull(new n3_2(17, 0).y);
        assertEquals(Arrays.asList("", new ArrayList<>()), Arrays.asList(new n3_2(19, 0).y, new n3_2(19, 0).z));
        assertTrue(new n3_2(25, 0).y instanceof TreeMap && new n3_2(25, 0).z instanceof TreeMap);
    }
}
