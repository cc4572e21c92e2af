/*
 * Packs many unrelated callbacks and helpers into one final class. The roles are: media-source and
 * DRM event forwarding, which remaps ids through y before posting tasks to a handler;
 * transport-stream section parsing and program-stream timestamp search; handling of trigger-URI
 * registration results with backoff; a permission-result relay and an event-sink buffer; a cached
 * backend lookup; lazy conversion of service-worker settings; a cached availability check; and a
 * field-info builder. Each method casts y and z to the types its role needs, so it only works on
 * an instance built by the matching constructor. Several methods fill a slot lazily on first call
 * and reuse it afterwards.
 */
package io.sentry;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.animation.Animation;
import android.webkit.ServiceWorkerWebSettings;
import android.widget.TextView;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.EventWrapper;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

// Each instance plays one role, selected by x; y and z hold the state of that role.
public final class n3_2 implements source.SourceEventListener, drm.DrmListener, upstream.StreamParser, extractor.TimestampSearcher, ts.SectionConsumer, channel.StreamListener, com.dexterous.flutterlocalnotifications.PermissionRequestListener, callback.AsyncCallback {
    /**
     * Shared instance created on demand by A(); volatile so the double-checked locking there hands
     * other threads a fully built object.
     */
    public static volatile n3_2 A;

    /**
     * Read only by toString, where 23 selects the list format; the other methods rely on how the
     * instance was built rather than checking this value.
     */
    public int x;
    public Object y;
    public Object z;

    public n3_2(int kind) {
        this(14, 0);
    }

    /**
     * Fresh containers per kind: 14 gets a list in y, 17 leaves both slots null, 19 gets an empty
     * string and a list, 25 gets the two sorted maps that H walks, and any other kind gets two
     * copy-on-write sets that allow adds while another thread iterates.
     */
    public n3_2(int kind, int variant) {
        this.x = kind;
        if (kind == 14) {
            this.y = new ArrayList<>();
            return;
        }
        if (kind == 17) {
            return;
        }
        if (kind != 19) {
            if (kind != 25) {
                this.y = new CopyOnWriteArraySet<>();
                this.z = new CopyOnWriteArraySet<>();
                return;
            } else {
                this.y = new TreeMap<>();
                this.z = new TreeMap<>();
                return;
            }
        }
        this.y = "";
        this.z = new ArrayList<>();
    }

    /**
     * Stores value in y and leaves z null, the form needed by roles that fill z lazily, such as u,
     * which reads y as a Context and caches its backend map in z.
     */
    public n3_2(int kind, Object value) {
        this.x = kind;
        this.z = null;
        this.y = value;
    }

    /**
     * The first unsynchronized read skips locking once the instance exists; the second read inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static n3_2 A() {
        if (A == null) {
            synchronized (n3_2.class) {
                if (A == null) {
                    // Kind 0 takes the default branch of the two-int constructor, so y and z both
                    // start as empty copy-on-write sets; r adds packages to z.
                    A = new n3_2(0, 0);
                }
            }
        }
        return A;
    }

    /**
     * Hands a typeface lookup outcome to the callback in y by posting to the Handler in z, so the
     * callback runs on that handler's thread. A result of 0 is success and passes the typeface;
     * any other value is passed on as the failure code.
     */
    public final void B(font.TypefaceOutcome outcome) {
        int result = outcome.result;
        boolean succeeded = result == 0;
        if (succeeded) {
            request.TypefaceCallback fontCallback = (request.TypefaceCallback) this.y;
            ((Handler) this.z).post(new font.TypefaceRunnable(this, fontCallback, outcome.typeface, 0));
            return;
        }
        request.TypefaceCallback failedCallback = (request.TypefaceCallback) this.y;
        ((Handler) this.z).post(new task.FailureRunnable(this, failedCallback, result));
    }

    /**
     * Like every load and DRM forwarder here, drops the event when y() returns null, which happens
     * when a period id is given but the holder has no period with its sequence number. The last
     * task argument picks the event reported: 1 here, 0 in E and 2 in i.
     */
    @Override
    public final void C(int windowIndex, source.PeriodId periodId, source.LoadInfo loadInfo, source.LoadData loadData) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.LoadEventTask(this, pair, loadInfo, loadData, 1));
        }
    }

    /**
     * Stores the annotation under the ProtobufTag class key, creating the map on first use; a
     * second call replaces the earlier annotation, and s() copies this map.
     */
    public final void D(proto.ProtobufValue annotation) {
        if (this.z == null) {
            this.z = new HashMap<>();
        }
        ((Map) this.z).put(proto.ProtobufTag.class, annotation);
    }

    @Override
    public final void E(int windowIndex, source.PeriodId periodId, source.LoadInfo loadInfo, source.LoadData loadData) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.LoadEventTask(this, pair, loadInfo, loadData, 0));
        }
    }

    /**
     * Clears the resolver's pending error before sending message 3 to the manager's handler, then
     * closes the dialog in y; the showing check keeps dismiss from running on a dialog that is
     * already closed.
     */
    public final void F() {
        api.ErrorResolver resolver = (api.ErrorResolver) ((dialog.DialogTask) this.z).resolver;
        resolver.pendingError.set(null);
        Handler handler = resolver.manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
        if (((Dialog) this.y).isShowing()) {
            ((Dialog) this.y).dismiss();
        }
    }

    /**
     * Returns a status for the client's minimum version and caches each answer in the
     * SparseIntArray in y, keyed by that version; a lookup result of -1 means no entry yet.
     */
    public final int G(Context context, client.ServiceClient serviceClient) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(serviceClient);
        int minVersion = serviceClient.minApkVersion();
        int status = ((SparseIntArray) this.y).get(minVersion, -1);
        if (status == -1) {
            status = 0;
            int i = 0;
            // A larger version already cached with status 0 also answers this smaller requirement,
            // so status stays 0. With {200: 0} cached, a request for 150 returns 0 without the
            // checker, while a request for 250 ends the scan with -1 and falls through.
            while (true) {
                if (i >= ((SparseIntArray) this.y).size()) {
                    status = -1;
                    break;
                }
                int knownVersion = ((SparseIntArray) this.y).keyAt(i);
                if (knownVersion > minVersion && ((SparseIntArray) this.y).get(knownVersion) == 0) {
                    break;
                }
                i++;
            }
            if (status == -1) {
                // Reached only when no larger cached version reported 0; the answer is stored so
                // the next call for this version is a cache hit.
                status = ((availability.AvailabilityChecker) this.z).check(context, minVersion);
            }
            ((SparseIntArray) this.y).put(minVersion, status);
        }
        return status;
    }

    /**
     * Runs each rule in y, in ascending key order, against the same wrapper around box. Before
     * each rule the event is cloned. Code 2, or an outcome that is not a NumberValue, restores
     * that clone, so only rules returning other codes keep their edits to the event.
     */
    public final void H(rules.Scope scope, core.EventBox box) {
        EventWrapper eventWrapper = new EventWrapper(box);
        // TreeMap keys run lowest first, so edits kept by an earlier rule are present when later
        // rules evaluate.
        for (Integer key : (Set<Integer>) ((TreeMap) this.y).keySet()) {
            com.google.android.gms.internal.measurement.Event snapshot = ((com.google.android.gms.internal.measurement.Event) box.event).clone();
            com.google.android.gms.internal.measurement.Value outcome = ((com.google.android.gms.internal.measurement.Rule) ((TreeMap) this.y).get(key)).evaluate(scope, Collections.singletonList(eventWrapper));
            int code;
            if (outcome instanceof com.google.android.gms.internal.measurement.NumberValue) {
                code = com.google.android.gms.internal.measurement.Numbers.toInt(outcome.number());
            } else {
                code = -1;
            }
            if (code == 2 || code == -1) {
                box.event = snapshot;
            }
        }
        // Rules in z run after all rules in y and take no snapshot, so any edit they make to the
        // event stays.
        for (Integer key : (Set<Integer>) ((TreeMap) this.z).keySet()) {
            com.google.android.gms.internal.measurement.Value outcome = ((com.google.android.gms.internal.measurement.Rule) ((TreeMap) this.z).get(key)).evaluate(scope, Collections.singletonList(eventWrapper));
            if (outcome instanceof com.google.android.gms.internal.measurement.NumberValue) {
                com.google.android.gms.internal.measurement.Numbers.toInt(outcome.number());
            }
        }
    }

    /**
     * Updates the stored trigger times by reading the whole SparseArray, putting this trigger's
     * timestamp under its source key, and writing it back. An existing entry for the same source
     * is overwritten. Runs after a tracked success and when a URI is dropped.
     */
    public final void I() {
        SparseArray triggerTimes = ((measurement.TriggerRegistrar) this.z).store().readTriggerTimes();
        measurement.TriggerUri trigger = (measurement.TriggerUri) this.y;
        triggerTimes.put(trigger.source, trigger.timestamp);
        ((measurement.TriggerRegistrar) this.z).store().writeTriggerTimes(triggerTimes);
    }

    /**
     * Posts the load data with task type 0; M posts the same data with type 1.
     */
    @Override
    public final void L(int windowIndex, source.PeriodId periodId, source.LoadData loadData) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.LoadDataTask(this, pair, loadData, 0));
        }
    }

    @Override
    public final void M(int windowIndex, source.PeriodId periodId, source.LoadData loadData) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.LoadDataTask(this, pair, loadData, 1));
        }
    }

    @Override
    public final void N() {
    }

    /**
     * DRM forwarders differ only in the task type they post: 0 in l, 1 in q, 2 here and 3 in x.
     */
    @Override
    public final void P(int windowIndex, source.PeriodId periodId) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.DrmEventTask(this, pair, 2));
        }
    }

    /**
     * Sends the permission outcome as the successful reply to the result held in y; o() is the
     * refusal path for the same result.
     */
    @Override
    public final void a(boolean granted) {
        ((channel.MethodResult) this.y).success(granted);
    }

    @Override
    public final void b(util.TimeAdjuster adjuster, extractor.Output output, ts.TrackIds trackIds) {
    }

    @Override
    public final void c(util.PacketBuffer sectionData) {
        // Accepts only sections whose first byte is 0 and whose next byte has its top bit set; any
        // other section is ignored whole.
        if (sectionData.readUnsignedByte() != 0) {
            return;
        }
        if ((sectionData.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the six bytes that follow, leaving whole four-byte entries. For example, 22 bytes
        // left give 5 entries, and the integer division ignores the last 2.
        sectionData.skip(6);
        int programCount = (sectionData.limit - sectionData.position) / 4;
        for (int i = 0; i < programCount; i++) {
            util.BitReader bits = (util.BitReader) this.y;
            // Each entry is copied into the BitReader's four-byte array and read from bit 0 as 16
            // bits of program number, 3 skipped bits, then 13 bits.
            sectionData.read(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = ((util.BitReader) this.y).readBits(16);
            ((util.BitReader) this.y).skipBits(3);
            // An entry with program number 0 creates no reader; its last 13 bits are skipped.
            if (programNumber == 0) {
                ((util.BitReader) this.y).skipBits(13);
            } else {
                int pid = ((util.BitReader) this.y).readBits(13);
                // A pid that already has a reader keeps it, so a repeated section neither replaces
                // readers nor counts pendingPmts twice.
                if (((ts.TsParser) this.z).readers.get(pid) == null) {
                    ts.TsParser parser = (ts.TsParser) this.z;
                    parser.readers.put(pid, new ts.SectionAssembler(new ts.PmtParser(parser, pid)));
                    ((ts.TsParser) this.z).pendingPmts++;
                }
            }
        }
        ts.TsParser parser = (ts.TsParser) this.z;
        // After a section is handled, the reader under key 0 is removed from readers, except in
        // mode 2, which keeps it.
        if (parser.mode != 2) {
            parser.readers.remove(0);
        }
    }

    /**
     * Completion of the registration of the trigger URI in y. With the tracking flag on, it
     * records the trigger time, clears the registering flag, resets the retry delay and drains the
     * queue. With the flag off, it only clears the flag, drains the queue and logs a different
     * line.
     */
    @Override
    public final void d(Object result) {
        ((measurement.TriggerRegistrar) this.z).checkWorker();
        if (((measurement.TriggerRegistrar) this.z).config().isEnabled(null, measurement.Flags.TRIGGER_URI_TRACKING)) {
            I();
            measurement.TriggerRegistrar registrar = (measurement.TriggerRegistrar) this.z;
            registrar.registering = false;
            // Resetting to 1 makes the next failure in m() start its backoff again at one second.
            registrar.retryDelay = 1;
            measurement.Logger logger = registrar.logger();
            String uri = ((measurement.TriggerUri) this.y).uri;
            logger.verbose.log(uri, "Successfully registered trigger URI");
            ((measurement.TriggerRegistrar) this.z).drainQueue();
            return;
        }
        measurement.TriggerRegistrar registrar = (measurement.TriggerRegistrar) this.z;
        registrar.registering = false;
        registrar.drainQueue();
        measurement.Logger logger = ((measurement.TriggerRegistrar) this.z).logger();
        String uri = ((measurement.TriggerUri) this.y).uri;
        logger.verbose.log(uri, "registerTriggerAsync ran. uri");
    }

    /**
     * Posts the state with task type 4 after remapping the ids; as in the other forwarders,
     * unknown periods are dropped.
     */
    @Override
    public final void e(int windowIndex, source.PeriodId periodId, int state) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new dispatch.IndexedTask(this, pair, state, 4));
        }
    }

    @Override
    public final core.SeekResult f(extractor.Input input, long targetTimestamp) throws IOException {
        long inputPosition = input.position();
        // Searches at most 20000 bytes from the current position, fewer near the end: at position
        // 995000 of a 1000000-byte input only 5000 bytes are peeked into z.
        int bytesToSearch = (int) Math.min(20000L, input.length() - inputPosition);
        ((util.PacketBuffer) this.z).resize(bytesToSearch);
        input.peek(((util.PacketBuffer) this.z).data, 0, bytesToSearch);
        util.PacketBuffer buffer = (util.PacketBuffer) this.z;
        int lastPackEnd = -1;
        // This sentinel means no timestamp at or before the target has been seen yet; the same
        // value from readScr means the pack had no usable timestamp.
        long lastScrBeforeTarget = -9223372036854775807L;
        int lastPackStart = -1;
        while (true) {
            int limit = buffer.limit;
            int position = buffer.position;
            if (limit - position < 4) {
                // Out of bytes: if an earlier timestamp was seen, return type -2 carrying it and
                // the input offset where the last skipped pack ended; otherwise NONE.
                return lastScrBeforeTarget != -9223372036854775807L ? new core.SeekResult(-2, lastScrBeforeTarget, inputPosition + lastPackEnd) : core.SeekResult.NONE;
            }
            // Moves one byte at a time until the four bytes at position read as 442; everything
            // before is skipped.
            if (bytes.ByteMath.readIntAt(position, buffer.data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long scr = ts.ScrReader.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long adjustedScr = ((util.TimeAdjuster) this.y).adjust(scr);
                // First timestamp past the target. With no earlier one, it returns type -1 with
                // this timestamp and the window's start offset. Otherwise it points at the offset
                // recorded with the last earlier timestamp.
                if (adjustedScr > targetTimestamp) {
                    return lastScrBeforeTarget == -9223372036854775807L ? new core.SeekResult(-1, adjustedScr, inputPosition) : core.SeekResult.at(inputPosition + lastPackStart);
                }
                // A timestamp within 100000 of the target is close enough. For target 5000000 and
                // adjusted timestamp 4950000, 4950000 + 100000 = 5050000 exceeds the target, so
                // the search ends at the current offset.
                if (100000L + adjustedScr > targetTimestamp) {
                    return core.SeekResult.at(inputPosition + buffer.position);
                }
                lastPackStart = buffer.position;
                lastScrBeforeTarget = adjustedScr;
            }
            int packLimit = buffer.limit;
            // Moves the buffer past the rest of the current pack.
            skipPack:
            {
                // Too few bytes for the fixed header part: jump to the end, so the next pass sees
                // fewer than 4 bytes and returns.
                if (packLimit - buffer.position < 10) {
                    buffer.seek(packLimit);
                } else {
                    buffer.skip(9);
                    // The low 3 bits give the number of following stuffing bytes, from 0 to 7.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.limit - buffer.position < stuffingLength) {
                        buffer.seek(packLimit);
                    } else {
                        buffer.skip(stuffingLength);
                        int currentLimit = buffer.limit;
                        int currentPosition = buffer.position;
                        if (currentLimit - currentPosition >= 4) {
                            // An optional block starting with 443 right after is skipped using its
                            // two-byte length, unless that length runs past the buffer.
                            if (bytes.ByteMath.readIntAt(currentPosition, buffer.data) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.limit - buffer.position < headerLength) {
                                    buffer.seek(packLimit);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            // Skips following packets, each a four-byte code whose top three bytes
                            // read as 1, then a two-byte length. It stops at 442 or 441, at any
                            // other code, or when fewer than 4 bytes remain.
                            while (true) {
                                int remainingLimit = buffer.limit;
                                int nextPosition = buffer.position;
                                if (remainingLimit - nextPosition < 4) {
                                    break;
                                }
                                int startCode = bytes.ByteMath.readIntAt(nextPosition, buffer.data);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.limit - buffer.position < 2) {
                                    buffer.seek(packLimit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Clamped to the limit, so a length running past the peeked bytes
                                // ends the pack at the buffer end.
                                buffer.seek(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.seek(packLimit);
                        }
                    }
                }
            }
            // Saved so a later type -2 result can point just after the last pack skipped.
            lastPackEnd = buffer.position;
        }
    }

    @Override
    public final void g(int windowIndex, source.PeriodId periodId, Exception exception) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new events.ErrorTask(this, pair, exception, 5));
        }
    }

    /**
     * Parses through the wrapped parser in y, then filters by the stream keys in z only when that
     * list is non-empty; a null or empty list returns the full manifest.
     */
    @Override
    public final Object h(Uri uri, datasource.SourceStream stream) throws IOException {
        manifest.StreamManifest parsed = (manifest.StreamManifest) ((upstream.StreamParser) this.y).h(uri, stream);
        List streamKeys = (List) this.z;
        return streamKeys != null && !streamKeys.isEmpty() ? parsed.filter(streamKeys) : parsed;
    }

    @Override
    public final void i(int windowIndex, source.PeriodId periodId, source.LoadInfo loadInfo, source.LoadData loadData) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.LoadEventTask(this, pair, loadInfo, loadData, 2));
        }
    }

    /**
     * When a sink subscribes, events already queued in y are sent to it in order and the queue is
     * cleared, so none is delivered twice; the sink is then kept in z until k() clears it.
     */
    @Override
    public final void j(channel.EventSink sink) {
        for (Map event : (List<Map>) this.y) {
            sink.success(event);
        }
        ((List) this.y).clear();
        this.z = sink;
    }

    @Override
    public final void k() {
        this.z = null;
    }

    @Override
    public final void l(int windowIndex, source.PeriodId periodId) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.DrmEventTask(this, pair, 0));
        }
    }

    /**
     * Failure of the registration of the trigger URI in y, always clearing the registering flag
     * first.
     */
    @Override
    public final void m(Throwable error) {
        ((measurement.TriggerRegistrar) this.z).checkWorker();
        measurement.TriggerRegistrar registrar = (measurement.TriggerRegistrar) this.z;
        registrar.registering = false;
        // With tracking off, the error is only logged after draining the queue; the URI is neither
        // requeued nor recorded.
        if (!registrar.config().isEnabled(null, measurement.Flags.TRIGGER_URI_TRACKING)) {
            ((measurement.TriggerRegistrar) this.z).drainQueue();
            ((measurement.TriggerRegistrar) this.z).logger().error.log(error, "registerTriggerAsync failed with throwable");
            return;
        }
        int failureType;
        // IllegalStateException, a message containing garbage collected, or a class named
        // ServiceUnavailableException gives type 1, and a message containing Background also sets
        // backgroundBlocked. A SecurityException whose message does not end in READ_DEVICE_CONFIG
        // gives type 3. Anything else, a null message, or classification turned off gives type 2.
        if (((measurement.TriggerRegistrar) this.z).config().isEnabled(null, measurement.Flags.TRIGGER_ERROR_CLASSIFICATION)) {
            measurement.TriggerRegistrar classifier = (measurement.TriggerRegistrar) this.z;
            String message = error.getMessage();
            classifier.backgroundBlocked = false;
            if (message != null) {
                if (error instanceof IllegalStateException || message.contains("garbage collected")
                        || error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        classifier.backgroundBlocked = true;
                    }
                    failureType = 1;
                } else if (error instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    failureType = 3;
                } else {
                    failureType = 2;
                }
            } else {
                failureType = 2;
            }
        } else {
            failureType = 2;
        }
        // Type 1 requeues with the delay reset and no timer, type 2 requeues with a timed retry,
        // and type 3 drops the URI after recording its time.
        int failureIndex = failureType - 1;
        if (failureIndex != 0) {
            if (failureIndex != 1) {
                if (failureIndex == 2) {
                    measurement.Logger logger = ((measurement.TriggerRegistrar) this.z).logger();
                    measurement.LogArg appId = measurement.Logger.arg(((measurement.TriggerRegistrar) this.z).identity().appId());
                    logger.error.log(appId, error, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                    I();
                    measurement.TriggerRegistrar dropping = (measurement.TriggerRegistrar) this.z;
                    dropping.retryDelay = 1;
                    dropping.drainQueue();
                }
                return;
            }
            ((measurement.TriggerRegistrar) this.z).pendingTriggers().add((measurement.TriggerUri) this.y);
            measurement.TriggerRegistrar retrying = (measurement.TriggerRegistrar) this.z;
            // Backoff: delays of 1, 2, 4, 8, 16 and 32 seconds are scheduled, doubling after each.
            // The next failure sees 64, resets to 1 and schedules nothing, leaving the URI in the
            // pending list for a later attempt.
            if (retrying.retryDelay > 32) {
                retrying.retryDelay = 1;
                measurement.Logger logger = retrying.logger();
                measurement.LogArg appId = measurement.Logger.arg(((measurement.TriggerRegistrar) this.z).identity().appId());
                measurement.LogArg cause = measurement.Logger.arg(error.toString());
                logger.warning.log(appId, cause, "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            measurement.Logger logger = retrying.logger();
            measurement.LogArg appId = measurement.Logger.arg(((measurement.TriggerRegistrar) this.z).identity().appId());
            measurement.LogArg delay = measurement.Logger.arg(String.valueOf(((measurement.TriggerRegistrar) this.z).retryDelay));
            measurement.LogArg cause = measurement.Logger.arg(error.toString());
            logger.warning.log(appId, delay, cause, "registerTriggerAsync failed. App ID, delay in seconds, throwable");
            measurement.TriggerRegistrar scheduler = (measurement.TriggerRegistrar) this.z;
            int delaySeconds = scheduler.retryDelay;
            // The retry task is created once and reused by later failures.
            if (scheduler.retryTask == null) {
                scheduler.retryTask = new measurement.RetryTask(scheduler, scheduler.host, 0);
            }
            // The delay is kept in seconds, so a delay of 4 schedules 4000 ms.
            scheduler.retryTask.schedule(delaySeconds * 1000);
            ((measurement.TriggerRegistrar) this.z).retryDelay <<= 1;
            return;
        }
        measurement.Logger logger = ((measurement.TriggerRegistrar) this.z).logger();
        measurement.LogArg appId = measurement.Logger.arg(((measurement.TriggerRegistrar) this.z).identity().appId());
        measurement.LogArg cause = measurement.Logger.arg(error.toString());
        logger.warning.log(appId, cause, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        // The retriable path requeues the URI but schedules nothing, and the reset delay means a
        // following type 2 failure waits only one second.
        measurement.TriggerRegistrar requeue = (measurement.TriggerRegistrar) this.z;
        requeue.retryDelay = 1;
        requeue.pendingTriggers().add((measurement.TriggerUri) this.y);
    }

    @Override
    public final void n() {
        // Empties the search buffer by wrapping the shared empty array with length 0; f resizes it
        // again on its next call.
        util.PacketBuffer buffer = (util.PacketBuffer) this.z;
        byte[] empty = util.ByteArrays.EMPTY;
        buffer.wrap(empty.length, empty);
    }

    /**
     * Fails the result in y rather than starting a second request; the error carries no details.
     */
    @Override
    public final void o() {
        ((channel.MethodResult) this.y).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * Appends one name=value entry to the list in y. For example, p(3, "size") then p(true,
     * "open") on an owner of class Owner makes toString return Owner{size=3, open=true}.
     */
    public final void p(Object value, String name) {
        ((List) this.y).add(name + "=" + value);
    }

    @Override
    public final void q(int windowIndex, source.PeriodId periodId) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.DrmEventTask(this, pair, 1));
        }
    }

    /**
     * Both null checks run before the package is built, so a null argument throws and leaves the
     * set in z unchanged.
     */
    public final void r(String name, String version) {
        io.sentry.util.Objects.requireNonNull(name, "name is required.");
        io.sentry.util.Objects.requireNonNull(version, "version is required.");
        io.sentry.protocol.SentryPackage sentryPackage = new io.sentry.protocol.SentryPackage(name, version);
        ((Set) this.z).add(sentryPackage);
    }

    public final encoding.FieldInfo s() {
        // The annotations are copied into a new map and wrapped unmodifiable, so later D calls do
        // not change a FieldInfo already built. With no annotations recorded, it gets an empty
        // map.
        return new encoding.FieldInfo((String) this.y, (Map) this.z == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) this.z)));
    }

    public final void t(player.DecoderStats stats) {
        // Acquiring the lock makes the latest updates to stats visible before they are reported.
        synchronized (stats) {
        }
        // With no handler in y nothing is posted, so the stats are not reported.
        if (this.y != null) {
            ((Handler) this.y).post(new audio.RendererTask(this, stats, 0));
        }
    }

    @Override
    public final String toString() {
        // Only kind 23 has its own format: the class name of z, then the entries added by p,
        // joined by commas inside braces.
        switch (this.x) {
            case 23:
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.z.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) this.y).size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) ((List) this.y).get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Maps a backend name to a new CctBackendFactory instance. The name-to-class map is built once
     * from the meta-data of the TransportBackendDiscovery service and cached in z. A missing
     * PackageManager, service or bundle caches an empty map, so later calls return null without
     * asking again.
     */
    public final CctBackendFactory u(String name) {
        Map backends;
        if (this.z == null) {
            Context context = (Context) this.y;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap discovered = new HashMap<>();
                for (String key : bundle.keySet()) {
                    if (bundle.get(key) instanceof String) {
                        Object value = bundle.get(key);
                        // Only string values under keys starting with backend: count. Each
                        // comma-separated name maps to the key minus its 8-character prefix, so
                        // backend:a.Factory with value "cct, x" maps both cct and x to a.Factory.
                        // Empty names are skipped.
                        if (key.startsWith("backend:")) {
                            for (String backendName : ((String) value).split(",", -1)) {
                                String trimmed = backendName.trim();
                                if (!trimmed.isEmpty()) {
                                    discovered.put(trimmed, key.substring(8));
                                }
                            }
                        }
                    }
                }
                backends = discovered;
            }
            this.z = backends;
        }
        String className = (String) ((Map) this.z).get(name);
        if (className == null) {
            return null;
        }
        // Each call builds a fresh instance through the no-argument constructor; an unknown name
        // or any caught reflection failure gives null.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }

    /**
     * Converts the framework settings in y to the boundary interface once and caches the proxy in
     * z. z() converts the other way, so an instance built from either side can produce both.
     */
    public final ServiceWorkerWebSettingsBoundaryInterface v() {
        if (this.z == null) {
            Class<ServiceWorkerWebSettingsBoundaryInterface> settingsClass = ServiceWorkerWebSettingsBoundaryInterface.class;
            webkit.ProviderAdapter adapter = webkit.WebkitGlue.ADAPTER;
            ServiceWorkerWebSettings settings = (ServiceWorkerWebSettings) this.y;
            this.z = boundary.BoundaryProxies.cast(settingsClass, ((WebkitToCompatConverterBoundaryInterface) adapter.converter).convertServiceWorkerSettings(settings));
        }
        return (ServiceWorkerWebSettingsBoundaryInterface) this.z;
    }

    @Override
    public final void w(int windowIndex, source.PeriodId periodId, source.LoadInfo loadInfo, source.LoadData loadData, IOException exception, boolean wasCanceled) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.LoadErrorTask(this, pair, loadInfo, loadData, exception, wasCanceled, 0));
        }
    }

    @Override
    public final void x(int windowIndex, source.PeriodId periodId) {
        Pair pair = y(windowIndex, periodId);
        if (pair != null) {
            ((player.SourceList) this.z).eventHandler.post(new player.DrmEventTask(this, pair, 3));
        }
    }

    /**
     * Maps a child source's window and period into the combined timeline. The window index is
     * shifted by firstWindow, so 3 and 1 give 4. A period id is kept only if the holder lists one
     * with the same sequence number, and its uid is then paired with the holder's uid. A null
     * periodId gives a pair with a null id rather than null, so window-level events still pass.
     */
    public final Pair y(int windowIndex, source.PeriodId periodId) {
        source.PeriodId mappedId = null;
        if (periodId != null) {
            player.SourceHolder holder = (player.SourceHolder) this.y;
            int i = 0;
            while (true) {
                if (i >= holder.periodIds.size()) {
                    mappedId = null;
                    break;
                }
                if (((source.PeriodId) holder.periodIds.get(i)).sequence == periodId.sequence) {
                    Object uid = holder.uid;
                    mappedId = periodId.withPeriodUid(Pair.create(uid, periodId.periodUid));
                    break;
                }
                i++;
            }
            if (mappedId == null) {
                return null;
            }
        }
        return Pair.create(windowIndex + ((player.SourceHolder) this.y).firstWindow, mappedId);
    }

    /**
     * Rebuilds the framework settings from the proxy's invocation handler on first call and caches
     * them in y.
     */
    public final ServiceWorkerWebSettings z() {
        if (this.y == null) {
            webkit.ProviderAdapter adapter = webkit.WebkitGlue.ADAPTER;
            InvocationHandler handler = Proxy.getInvocationHandler((ServiceWorkerWebSettingsBoundaryInterface) this.z);
            this.y = (ServiceWorkerWebSettings) ((WebkitToCompatConverterBoundaryInterface) adapter.converter).convertServiceWorkerSettings(handler);
        }
        return (ServiceWorkerWebSettings) this.y;
    }

    /**
     * Generic form for roles whose two slots come straight from the caller.
     */
    public n3_2(Object first, Object second, int kind) {
        this.x = kind;
        this.y = first;
        this.z = second;
    }

    /**
     * Same as the three-argument form but takes z first; the fourth argument only picks this
     * overload.
     */
    public n3_2(Object second, Object first, int kind, int swapped) {
        this.x = kind;
        this.z = second;
        this.y = first;
    }

    /**
     * Kind 23: z is the object named by toString and y collects entries from p; a null owner
     * throws in checkNotNull.
     */
    public n3_2(Object owner) {
        this.x = 23;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(owner);
        this.z = owner;
        this.y = new ArrayList<>();
    }

    public n3_2(TextView textView) {
        this.x = 1;
        Objects.requireNonNull(textView);
        this.y = textView;
    }

    public n3_2(Animation animation) {
        this.x = 3;
        this.y = animation;
        this.z = null;
    }

    /**
     * Kind 3 holds exactly one of the two: an Animation in y, or here, a new AnimatorSet in z that
     * plays the given animator.
     */
    public n3_2(Animator animator) {
        this.x = 3;
        this.y = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.z = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * The four-byte BitReader is reused for every entry c reads, each exactly four bytes.
     */
    public n3_2(ts.TsParser parser) {
        this.x = 12;
        this.z = parser;
        this.y = new util.BitReader(new byte[4], 0);
    }

    /**
     * Kind 5: t posts decoder stats through this handler.
     */
    public n3_2(Handler handler, player.RendererListener listener) {
        this.x = 5;
        this.y = handler;
        this.z = listener;
    }

    /**
     * Delegates to the one-argument form; the int only picks this overload.
     */
    public n3_2(util.TimeAdjuster adjuster, int variant) {
        this(adjuster);
    }

    /**
     * z gets its own PacketBuffer, resized by f and emptied by n.
     */
    public n3_2(util.TimeAdjuster adjuster) {
        this.x = 11;
        this.y = adjuster;
        this.z = new util.PacketBuffer();
    }

    /**
     * Kind 13 can start from the boundary side, with the proxy in z and y null until z() fills it.
     */
    public n3_2(InvocationHandler invocationHandler) {
        this.x = 13;
        this.z = boundary.BoundaryProxies.cast(ServiceWorkerWebSettingsBoundaryInterface.class, invocationHandler);
    }

    /**
     * Or from the framework side, with z left null until v() fills it.
     */
    public n3_2(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        this.x = 13;
        this.y = serviceWorkerWebSettings;
    }

    /**
     * Kind 22: F reads the resolver through the task in z and dismisses the dialog in y.
     */
    public n3_2(dialog.DialogTask dialogTask, AlertDialog alertDialog) {
        this.x = 22;
        this.z = dialogTask;
        this.y = alertDialog;
    }

    /**
     * Starts with an empty cache for G and the default availability checker.
     */
    public n3_2(support.ConnectionSupport connectionSupport) {
        this.x = 24;
        this.y = new SparseIntArray();
        this.z = availability.DefaultAvailability.INSTANCE;
    }

    public n3_2(m3_2 owner) {
        this.x = 10;
    }

    /**
     * A binder for a plain messenger goes into y and one for the compat interface goes into z,
     * with the other slot null. Any other descriptor is logged and rejected with RemoteException,
     * which getInterfaceDescriptor may also throw.
     */
    public n3_2(IBinder binder) throws RemoteException {
        this.x = 20;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.y = new Messenger(binder);
            this.z = null;
            return;
        }
        if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.z = new iid.CompatMessenger(binder);
            this.y = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
            throw new RemoteException();
        }
    }
}
