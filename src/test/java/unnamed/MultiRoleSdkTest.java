/*
 * Exercises MultiRoleHandler, whose behaviour depends on the object it holds and an integer
 * selector. The tests cover ad callbacks, result futures, response-code tracking, barcode writing,
 * subtitle box parsing, routed logging, JSON encoding, consent codes, byte holders and a state
 * mixer. Robolectric's ShadowLog records android.util.Log calls, so logs() can read the lines for
 * one tag. The @After hook turns the response-code flag and the refresh switch back off, since
 * both live in objects shared by every test in the run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.net.ParseException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.zzapv;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.UPCAWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleSdkTest {

    @After
    public void resetSwitches() {
        FlagRegistry.INSTANCE.flags.put(AdFlags.TRACK_RESPONSE_CODES, false);
        FeatureSwitches.REFRESH_ENABLED.set(false);
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // item.type is the numeric log priority, so each line matches the Log.WARN + "
            // message" form used in the assertions.
            lines.add(item.type + " " + item.msg);
        }
        return lines;
    }

    // The database function runs on the database; failures to run or to open it are logged.
    @Test
    public void databaseFunctionFailuresAreLogged() {
        // A null path makes an in-memory database.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        List<Object> seen = new ArrayList<>();
        MultiRoleHandler handler = new MultiRoleHandler((DatabaseFunction) value -> {
            seen.add(value);
            throw new IllegalStateException("disk full");
        }, 0);
        // The function's exception does not escape handle; its message is logged as a warning.
        // onError logs the failure to open the database.
        handler.handle(database);
        handler.onError(new Exception("locked"));
        database.close();
        assertEquals(List.of(database), seen);
        assertEquals(List.of(Log.WARN + " Error executing function on offline buffered ping database: disk full",
                Log.WARN + " Failed to get offline buffered ping database: locked"), logs("Ads"));
    }

    // The held ad event goes to the sink given.
    @Test
    public void deliverResultHandsEventToSink() {
        AdEvent event = new AdEvent();
        List<AdEvent> received = new ArrayList<>();
        // The sink is a method reference, so the held event lands in the list.
        new MultiRoleHandler(event, 0).deliverResult((AdEventSink) received::add);
        assertEquals(List.of(event), received);
    }

    // Listeners forward to their targets; the cache takes the loaded ad; results complete or fail.
    @Test
    public void adListenersReachTheirTargets() throws Exception {
        ValueAnimator animator = ValueAnimator.ofInt(0, 10);
        animator.start();
        // After cancelAnimation, the test expects the animated value to sit at its end, 10.
        new MultiRoleHandler(animator, 0).cancelAnimation();
        assertEquals(10, animator.getAnimatedValue());

        zzapv error = new zzapv();
        List<Object> events = new ArrayList<>();
        new MultiRoleHandler((RequestErrorListener) events::add, 0).dispatch(error);
        View view = new View(RuntimeEnvironment.getApplication());
        // A holder with a null target is expected not to throw on pause.
        new MultiRoleHandler(null, 0).pause();
        MultiRoleHandler recorder = new MultiRoleHandler(new AdEventListener() {
            public void dispatch(zzapv e) {}
            public void pause() { events.add("pause"); }
            public void zzc() { events.add("zzc"); }
            public void attachView(View v) { events.add(v); }
        }, 0);
        recorder.pause();
        recorder.zzc();
        recorder.attachView(view);
        assertEquals(Arrays.asList(error, "pause", "zzc", view), events);

        AdCache cache = new AdCache();
        CachedAd ad = new CachedAd();
        // On load, the task stores its ad in the cache under the slot id "banner".
        new MultiRoleHandler(new AdLoadTask(cache, new AdSlot("banner"), ad), 0).onAdLoaded();
        assertSame(ad, cache.entries.get("banner"));

        int[] refreshes = {0};
        MultiRoleHandler function = new MultiRoleHandler((AdController) () -> refreshes[0]++, 0);
        // passThrough returns its input unchanged. It triggers a refresh only when REFRESH_ENABLED
        // is on.
        assertEquals("v", function.passThrough("v"));
        FeatureSwitches.REFRESH_ENABLED.set(true);
        function.passThrough("v");
        assertEquals(1, refreshes[0]);

        PendingResult done = new PendingResult();
        AdResponse response = new AdResponse(new ResponseDetails(200, 5L));
        // Selector 16 on a PendingResult completes its future with the response.
        new MultiRoleHandler(done, 16).handle(response);
        assertSame(response, done.future.get());
        PendingResult failed = new PendingResult();
        // An error fails the future with a ResultException carrying error code 1 and the original
        // message.
        new MultiRoleHandler(failed, 16).onError(new Exception("timeout"));
        ExecutionException thrown = assertThrows(ExecutionException.class, failed.future::get);
        assertEquals("timeout", thrown.getCause().getMessage());
        assertEquals(1, ((ResultException) thrown.getCause()).errorCode);
    }

    @Test
    public void responseCodesRecordedOnlyWhileFlagOn() {
        RequestTracker tracker = new RequestTracker();
        // Selector 22 drives a request session that reports to the tracker.
        MultiRoleHandler session = new MultiRoleHandler(new AdRequestSession(tracker), 22);
        AdResult result = new AdResult(new AdResponse(new ResponseDetails(204, 77L)));
        session.handle(result);
        session.onError(new Exception("Received HTTP response code: 503"));
        assertTrue(tracker.codes.isEmpty());
        // With the flag on, the result's 204 and the 503 parsed from the error text are recorded.
        // An error message without a code adds nothing, and the result's timestamp, 77, is kept.
        FlagRegistry.INSTANCE.flags.put(AdFlags.TRACK_RESPONSE_CODES, true);
        session.handle(result);
        session.onError(new Exception("Received HTTP response code: 503"));
        session.onError(new Exception("connection reset"));
        assertEquals(List.of(204, 503), tracker.codes);
        assertEquals(77L, tracker.lastTimestamp);
    }

    // UPC-A is written as zxing writes it; other formats throw.
    @Test
    public void upcAMatchesZxingAndOtherFormatsThrow() throws Exception {
        // Selector 13 makes a barcode writer. Format code 15 with 11 digits gives the same bits as
        // zxing's UPC-A writer, and format code 8 with 12 digits throws IllegalArgumentException.
        MultiRoleHandler writer = new MultiRoleHandler(13);
        BarcodeMatrix matrix = writer.encode("01234567890", 15, null);
        assertEquals(new UPCAWriter().encode("01234567890", BarcodeFormat.UPC_A, 0, 0), matrix.bits);
        assertThrows(IllegalArgumentException.class, () -> writer.encode("012345678901", 8, null));
    }

    /**
     * Each box is a 4-byte big-endian size that counts the 8-byte header, then the 4-character
     * type, then the body.
     */
    private static void box(DataOutputStream out, String type, byte[] body) throws Exception {
        out.writeInt(body.length + 8);
        out.writeBytes(type);
        out.write(body);
    }

    // A vttc box with settings and payload gives one cue; other boxes are skipped; short boxes throw.
    @Test
    public void vttcBoxGivesOneCue() throws Exception {
        ByteArrayOutputStream cue = new ByteArrayOutputStream();
        DataOutputStream cueOut = new DataOutputStream(cue);
        box(cueOut, "sttg", "align:start line:10% position:25%,line-left size:50% vertical:rl".getBytes(StandardCharsets.UTF_8));
        box(cueOut, "payl", " <b>Tom &amp; Jerry</b>&nbsp;&lt;3&gt; \n".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(data);
        // The parser starts at offset 3, past the padding. The empty vtte box yields no cue, and
        // the vttc box holds a settings box and a payload box.
        out.write(new byte[3]);
        box(out, "vtte", new byte[0]);
        box(out, "vttc", cue.toByteArray());
        byte[] bytes = data.toByteArray();
        List<TimedCues> parsed = new ArrayList<>();
        MultiRoleHandler parser = new MultiRoleHandler(14);
        parser.parseSubtitles(bytes, 3, bytes.length - 3, parsed::add);
        assertEquals(1, parsed.get(0).cues.size());
        SubtitleCue result = parsed.get(0).cues.get(0);
        // The payload's tags are stripped, its entities decoded (&nbsp; becomes U+00A0) and the
        // outer whitespace trimmed.
        assertEquals("Tom & Jerry\u00A0<3>", result.text);
        assertEquals("start", result.align);
        // The line setting line:10% becomes the fraction 0.1, position 25% becomes 0.25 and size
        // 50% becomes 0.5.
        assertEquals(0.1f, result.line, 1e-6f);
        assertTrue(result.lineFraction);
        assertEquals(0.25f, result.position, 1e-6f);
        assertEquals(0.5f, result.size, 1e-6f);
        // Seven bytes cannot hold an 8-byte box header, so parsing throws ParseException.
        assertThrows(ParseException.class, () -> parser.parseSubtitles(new byte[7], 0, 7, parsed::add));
    }

    // The level and side pick the channel; the arguments go into the line.
    @Test
    public void sendEventRoutesByLevelAndSide() {
        MultiRoleHandler service = new MultiRoleHandler(new MeasurementService(), 0);
        // Level 4 with the first flag is expected under "Measurement.service" as a warning. Level
        // 5 with the second flag goes to "Measurement.client" as an error. With neither flag, the
        // line goes to "Measurement". Arguments are joined with ", " after a colon, and an empty
        // list leaves the bare message.
        service.sendEvent(4, "slow", List.of("a", 2), true, false);
        service.sendEvent(5, "failed", List.of("x"), false, true);
        service.sendEvent(2, "state", List.of(1, 2, 3), false, false);
        service.sendEvent(1, "tick", List.of(), false, false);
        assertEquals(List.of(Log.WARN + " slow: a, 2"), logs("Measurement.service"));
        assertEquals(List.of(Log.ERROR + " failed: x"), logs("Measurement.client"));
        assertEquals(List.of(Log.DEBUG + " state: 1, 2, 3", Log.VERBOSE + " tick"), logs("Measurement"));
    }

    // Random and copied bytes, JSON through encoders, consent codes, the default info sources.
    @Test
    public void bytesJsonConsentAndInfoSources() throws ReflectiveOperationException {
        // Two 16-byte random draws are compared, and the test expects them to differ.
        byte[] first = bytesOf(MultiRoleHandler.randomBytes(16));
        assertEquals(16, first.length);
        assertFalse(Arrays.equals(first, bytesOf(MultiRoleHandler.randomBytes(16))));
        // ofBytes wraps the given bytes in an ImmutableBytes delegate.
        assertTrue(MultiRoleHandler.ofBytes(new byte[]{1, 2, 3}).delegate instanceof ImmutableBytes);

        Map<Class<?>, JsonEncoder> objects = Map.of(AdSlot.class, (value, out) -> out.add("id", ((AdSlot) value).id));
        Map<Class<?>, JsonEncoder> values = Map.of(ConsentStatus.class, (value, out) -> out.add(value.toString()));
        JsonEncoder fallback = (value, out) -> out.add("type", value.getClass().getSimpleName());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("slot", new AdSlot("top"));
        map.put("consent", ConsentStatus.GRANTED);
        map.put("other", new CachedAd());
        map.put("list", Arrays.asList(1.5, true, "q\"", null));
        map.put("none", null);
        // The object encoder map gives AdSlot a nested object, the value encoder map writes
        // ConsentStatus as a bare string, and the fallback handles CachedAd. The list shows
        // escaped quotes and a literal null, and with the last config flag false a null map entry
        // is written as null.
        assertEquals("{\"slot\":{\"id\":\"top\"},\"consent\":\"GRANTED\",\"other\":{\"type\":\"CachedAd\"},"
                + "\"list\":[1.5,true,\"q\\\"\",null],\"none\":null}",
                new MultiRoleHandler(new JsonEncoderConfig(objects, values, fallback, false), 0).toJson(map));
        // With the last config flag true, the null "none" entry is left out, while the null inside
        // the list stays.
        assertEquals("{\"slot\":{\"id\":\"top\"},\"consent\":\"GRANTED\",\"other\":{\"type\":\"CachedAd\"},"
                + "\"list\":[1.5,true,\"q\\\"\",null]}",
                new MultiRoleHandler(new JsonEncoderConfig(objects, values, fallback, true), 0).toJson(map));

        // "1" maps to GRANTED and "0" to DENIED. Every other code in the loop, including empty,
        // null and "10", gives UNINITIALIZED.
        assertSame(ConsentStatus.GRANTED, MultiRoleHandler.of("1").delegate);
        assertSame(ConsentStatus.DENIED, MultiRoleHandler.of("0").delegate);
        for (String code : new String[]{"", null, "10", "x"}) {
            assertSame(ConsentStatus.UNINITIALIZED, MultiRoleHandler.of(code).delegate);
        }

        // The selector-only constructor with 0 makes a composite of the generated source followed
        // by the default source.
        CompositeInfoSource sources = (CompositeInfoSource) new MultiRoleHandler(0).delegate;
        assertArrayEquals(new MessageInfoSource[]{GeneratedInfoSource.INSTANCE, MultiRoleHandler.defaultValue}, sources.sources);
    }

    /**
     * The byte array is a private field of ImmutableBytes, read here by reflection.
     */
    private static byte[] bytesOf(MultiRoleHandler holder) throws ReflectiveOperationException {
        Field bytes = ImmutableBytes.class.getDeclaredField("bytes");
        bytes.setAccessible(true);
        return (byte[]) bytes.get(holder.delegate);
    }

    /**
     * Every public int field is filled from a Random with the given seed, so equal seeds give
     * equal states.
     */
    private static MixerState seeded(long seed) throws Exception {
        MixerState state = new MixerState();
        Random random = new Random(seed);
        for (Field field : MixerState.class.getFields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    /**
     * Fields are read in getFields order, the same order seeded fills them in.
     */
    private static int[] words(MixerState state) throws Exception {
        Field[] fields = MixerState.class.getFields();
        int[] words = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            words[i] = fields[i].getInt(state);
        }
        return words;
    }

    // The same state mixes the same way; mixing again moves it on.
    @Test
    public void processBlockIsDeterministicAndMovesOn() throws Exception {
        MixerState first = seeded(42);
        MixerState second = seeded(42);
        new MultiRoleHandler(first, 0).processBlock(null, null);
        new MultiRoleHandler(second, 0).processBlock(null, null);
        int[] once = words(first);
        assertArrayEquals(once, words(second));
        // A mixed state differs from the freshly seeded one, and mixing again changes it once
        // more.
        assertFalse(Arrays.equals(words(seeded(42)), once));
        new MultiRoleHandler(first, 0).processBlock(null, null);
        assertFalse(Arrays.equals(once, words(first)));
    }
}
