/*
 * Covers several n3_2 uses around Play Services: a field descriptor that snapshots its latest tag,
 * an error-dialog task, an availability cache keyed by required version, a backend lookup from the
 * manifest, and a binder wrapper chosen by interface descriptor. Each test builds on the
 * Robolectric application context and checks state afterwards.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fieldInfoHoldsACopyOfTheLatestTag() {
        assertTrue(new n3_2(0, (Object) "id").s().properties.isEmpty());
        n3_2 field = new n3_2(0, (Object) "id");
        // A later tag replaces an earlier one, so the snapshot holds only tag 3, and adding 5
        // afterwards leaves that snapshot unchanged.
        field.D(new proto.ProtobufValue(1));
        field.D(new proto.ProtobufValue(3));
        encoding.FieldInfo info = field.s();
        field.D(new proto.ProtobufValue(5));
        assertEquals("id", info.name);
        assertEquals(1, info.properties.size());
        assertEquals(3, ((proto.ProtobufTag) info.properties.get(proto.ProtobufTag.class)).tag());
    }

    @Test
    public void errorDialogIsClearedAndDismissed() {
        Handler handler = new Handler(Looper.getMainLooper());
        api.ErrorResolver resolver = new api.ErrorResolver(new api.ApiManager(handler));
        resolver.pendingError.set("error");
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // After F the pending error is cleared, message 3 waits on the paused main looper, and the
        // dialog is no longer showing.
        new n3_2(new dialog.DialogTask(resolver), dialog).F();
        assertNull(resolver.pendingError.get());
        assertTrue(handler.hasMessages(3));
        assertFalse(dialog.isShowing());
    }

    private static PackageInfo playServices(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = versionCode;
        return info;
    }

    @Test
    public void availabilityIsAskedOncePerVersion() {
        n3_2 cache = new n3_2(new support.ConnectionSupport());
        // No Play Services package is installed yet, giving 1. Installing version 20 doesn't
        // change the cached answer for minimum 10, but minimum 30 is asked afresh.
        assertEquals(1, cache.G(context, () -> 10));
        shadowOf(context.getPackageManager()).installPackage(playServices(20));
        assertEquals(1, cache.G(context, () -> 10));
        assertEquals(2, cache.G(context, () -> 30));
        // A fresh cache sees the installed version 20, which meets minimum 10.
        assertEquals(0, new n3_2(new support.ConnectionSupport()).G(context, () -> 10));
        assertThrows(NullPointerException.class, () -> cache.G(null, () -> 10));
        assertThrows(NullPointerException.class, () -> cache.G(context, null));
    }

    @Test
    public void availabilityCacheReusesHigherSuccessAndAsksAgainAfterMinusOne() {
        List<Integer> asked = new ArrayList<>();
        List<Integer> answers = new ArrayList<>(Arrays.asList(0, 2, -1, -1));
        n3_2 cache = new n3_2(new support.ConnectionSupport());
        // The checker in z logs each minimum version it is asked for and returns the next scripted
        // answer.
        cache.z = (availability.AvailabilityChecker) (ctx, minVersion) -> {
            asked.add(minVersion);
            return answers.remove(0);
        };
        assertEquals(0, cache.G(context, () -> 50));
        // 40 reuses the success found for 50, since a higher minimum covers a lower one. 60 is
        // asked and gets 2. A -1 answer is not kept, so 70 is asked twice.
        assertEquals(0, cache.G(context, () -> 40));
        assertEquals(2, cache.G(context, () -> 60));
        assertEquals(-1, cache.G(context, () -> 70));
        assertEquals(-1, cache.G(context, () -> 70));
        assertEquals(Arrays.asList(50, 60, 70, 70), asked);
    }

    @Test
    public void backendFactoryIsFoundFromTheManifest() {
        n3_2 registry = new n3_2(0, (Object) context);
        assertTrue(registry.u("cct") instanceof CctBackendFactory);
        // Kept to show a failed lookup for another name leaves the same object in z.
        Object backends = registry.z;
        assertNull(registry.u("other"));
        assertSame(backends, registry.z);
    }

    @Test
    public void binderIsWrappedByItsDescriptor() throws RemoteException {
        Binder messenger = new Binder();
        // attachInterface with a null owner just sets the descriptor the wrapper is chosen by.
        messenger.attachInterface(null, "android.os.IMessenger");
        assertTrue(new n3_2(messenger).y instanceof Messenger);
        Binder compat = new Binder();
        compat.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        n3_2 wrapped = new n3_2(compat);
        // The compat descriptor wraps the same binder and leaves y null; any other descriptor
        // makes the constructor throw RemoteException.
        assertSame(compat, ((iid.CompatMessenger) wrapped.z).binder);
        assertNull(wrapped.y);
        Binder other = new Binder();
        other.attachInterface(null, "other");
        assertThrows(RemoteException.class, () -> new n3_2(other));
    }
}
