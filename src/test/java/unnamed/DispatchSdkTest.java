/*
 * Exercises DispatchHolder wrapped around several kinds of target: an offline database function, a
 * current-entry owner, result receivers, a request queue on the main looper, an ad frame layout, a
 * task-to-future bridge, a package-name provider and a cipher state. Stubs write to one shared
 * events list, so each assertion checks both what ran and in what order. Main-looper time is moved
 * through Robolectric's shadow, so delays are checked to the millisecond.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.google.android.gms.tasks.CompletableTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every stub appends a line here, and tests compare the whole list to check order as well as
     * content.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each entry logs its start, its release and its listener call under its own name.
     */
    private CurrentEntry entry(String name) {
        CurrentEntry entry = new CurrentEntry() {
            public void start() { events.add(name + " starts"); }
            public void release() { events.add(name + " released"); }
        };
        entry.listener = owner -> events.add("told " + name);
        return entry;
    }

    @Test
    public void databaseFunctionRunsAndFailuresAreLogged() {
        SQLiteDatabase database = SQLiteDatabase.create(null);
        // The first function creates the table, and the bad statement after it is logged instead
        // of thrown; a row count of 0 shows the table exists and stayed empty.
        new DispatchHolder((OfflineDatabaseFunction) db -> db.execSQL("CREATE TABLE t (x)"), 24).handle(database);
        new DispatchHolder((OfflineDatabaseFunction) db -> db.execSQL("broken"), 24).handle(database);
        // onError logs the failure's message after a fixed prefix.
        new DispatchHolder(0, false).onError(new Exception("gone"));
        assertEquals(0, DatabaseUtils.queryNumEntries(database, "t"));
        database.close();
        List<String> logged = ShadowLog.getLogs().stream().map(log -> log.msg).toList();
        assertTrue(logged.stream().anyMatch(m -> m.startsWith("Error executing function on offline signal database: ")));
        assertTrue(logged.contains("Failed to get offline signal database: gone"));
    }

    @Test
    public void swapReleasesOldEntryBeforeListenerHearsOfNew() {
        List<Runnable> posted = new ArrayList<>();
        // Posted runnables are collected instead of run, so the test decides when each one runs.
        CurrentEntryHolder owner = new CurrentEntryHolder(posted::add, () -> events.add("follow-up"));
        DispatchHolder holder = new DispatchHolder(owner, 0);
        holder.handle(entry("old"));
        CurrentEntry next = entry("new");
        holder.handle(next);
        assertSame(next, owner.current);
        // Running the two posted tasks gives this order: the old entry is released before the new
        // entry's listener hears of it and the new entry starts, and the follow-up runs last.
        posted.get(0).run();
        posted.get(1).run();
        assertEquals(List.of("told old", "old starts", "old released", "told new", "new starts", "follow-up"), events);
        // Once the current entry is cleared, running the second posted task again adds no event.
        holder.clearCurrent();
        assertNull(owner.current);
        posted.get(1).run();
        assertEquals(6, events.size());
    }

    @Test
    public void resultsReachTheirReceivers() {
        JsEngine engine = new JsEngine();
        // JsEngineOwner is given Runnable::run, so posted work runs inline and the session is
        // already 1 when delivery returns.
        new DispatchHolder(new JsEngineOwner(Runnable::run), 18).deliverResult(engine);
        assertEquals(1, engine.session);
        DeliveredResult value = new DeliveredResult();
        DeliveredValue other = new DeliveredValue();
        Object[] got = new Object[2];
        // Each receiver is handed the object its holder was built with.
        new DispatchHolder(value, 21).deliverResult((DeliveredResultReceiver) v -> got[0] = v);
        new DispatchHolder(other, 0).deliverResult((DeliveredValueReceiver) v -> got[1] = v);
        assertArrayEquals(new Object[] {value, other}, got);
    }

    private final StepRequest[] requests = {new StepRequest(), new StepRequest(), new StepRequest()};

    private RequestQueue scheduler() {
        RequestQueue scheduler = new RequestQueue();
        for (StepRequest request : requests) {
            // Each entry logs its request's index and whether it got a response; for example, "ran
            // 1true" is request 1 with a response.
            scheduler.entries.add(new RequestEntry(request) {
                public void run(StepResponse response) {
                    events.add("ran " + Arrays.asList(requests).indexOf(request) + (response != null));
                }
            });
        }
        return scheduler;
    }

    @Test
    public void scheduleNextRunsTheNextEntry200msLater() {
        DispatchHolder holder = new DispatchHolder(scheduler(), 0);
        long now = SystemClock.uptimeMillis();
        // Scheduling after request 0 queues the entry for request 1, 200 ms ahead on the main
        // looper.
        holder.scheduleNext(requests[0], new StepResponse());
        assertEquals(Duration.ofMillis(now + 200), shadowOf(getMainLooper()).getNextScheduledTaskTime());
        // At 199 ms nothing has run; one more millisecond runs it, with the response passed along.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(), events);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("ran 1true"), events);
        // After the last request there is no next entry, so nothing runs even a second later.
        holder.scheduleNext(requests[2], null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, events.size());
    }

    @Test
    public void onlyOneStepIsOutstandingAndCancelRemovesIt() {
        DispatchHolder holder = new DispatchHolder(scheduler(), 0);
        holder.scheduleNext(requests[0], null);
        // The second schedule replaces the first, so only the entry after request 1, index 2,
        // runs.
        holder.scheduleNext(requests[1], null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("ran 2false"), events);
        holder.scheduleNext(requests[0], null);
        // Cancelling with a request other than the scheduled one leaves the step queued;
        // cancelling with request 0 removes it, and Duration.ZERO shows the looper has nothing
        // left.
        holder.cancelPending(requests[1], null);
        assertFalse(Duration.ZERO.equals(shadowOf(getMainLooper()).getNextScheduledTaskTime()));
        holder.cancelPending(requests[0], null);
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void viewParentReachesTheFrameLayout() {
        AdComponentFrameLayout layout = new AdComponentFrameLayout(context);
        DispatchHolder holder = new DispatchHolder(layout, 0);
        View first = new View(context);
        View second = new View(context);
        // The holder passes addView, bringChildToFront and setMeasuredDimension on to the layout;
        // second is inserted at 0, then brought to the front at index 1.
        holder.addView(first, 0, new FrameLayout.LayoutParams(1, 1));
        holder.addView(second, 0);
        holder.bringChildToFront(second);
        holder.setMeasuredDimension(10, 20);
        assertSame(second, layout.getChildAt(1));
        assertEquals(20, layout.getMeasuredHeight());
    }

    @Test
    public void taskCompletesTheFuture() throws Exception {
        CompletableFuture<Object> done = new CompletableFuture<>();
        CompletableTask<Object> ok = new CompletableTask<>();
        ok.addOnCompleteListener(new DispatchHolder(done, 0));
        // complete takes the cancelled flag, the success flag, the result and the exception; a
        // success completes the future with the result.
        ok.complete(false, true, "r", null);
        assertEquals("r", done.get());
        CompletableFuture<Object> failed = new CompletableFuture<>();
        CompletableTask<Object> bad = new CompletableTask<>();
        bad.complete(false, false, null, new IllegalStateException("x"));
        // A listener added after completion still fires, failing the future with the task's
        // exception.
        bad.addOnCompleteListener(new DispatchHolder(failed, 0));
        assertEquals("x", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
        CompletableFuture<Object> cancelled = new CompletableFuture<>();
        CompletableTask<Object> gone = new CompletableTask<>();
        gone.complete(true, false, null, null);
        // A cancelled task cancels the future.
        new DispatchHolder(cancelled, 0).onComplete(gone);
        assertTrue(cancelled.isCancelled());
    }

    @Test
    public void failedTaskWithoutExceptionThrows() {
        CompletableTask<Object> task = new CompletableTask<>();
        task.complete(false, false, null, null);
        CompletableFuture<Object> future = new CompletableFuture<>();
        // A failed task with no exception makes onComplete throw IllegalStateException and leaves
        // the future unfinished.
        assertThrows(IllegalStateException.class, () -> new DispatchHolder(future, 0).onComplete(task));
        assertFalse(future.isDone());
    }

    @Test
    public void providesThePackageName() {
        // get returns the wrapped context's package name.
        assertEquals(context.getPackageName(), new DispatchHolder(new PackageContext(context), 0).get());
    }

    /**
     * Reads every public int field of the state, in the order reflection lists them.
     */
    private static int[] words(CipherState state) throws IllegalAccessException {
        Field[] fields = CipherState.class.getFields();
        int[] words = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            words[i] = fields[i].getInt(state);
        }
        return words;
    }

    /**
     * Fills every public field from a seeded Random, so equal seeds give equal states.
     */
    private static CipherState seeded(long seed) throws IllegalAccessException {
        CipherState state = new CipherState();
        Random random = new Random(seed);
        for (Field field : CipherState.class.getFields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    @Test
    public void mixingIsDeterministicAndAdvances() throws Exception {
        CipherState first = seeded(42);
        CipherState second = seeded(42);
        int[] seed = words(first);
        // processBlock gets null arguments and is checked only by its effect on the state: equal
        // seeds give equal words, and each call changes them.
        new DispatchHolder(first, 0).processBlock(null, null);
        new DispatchHolder(second, 0).processBlock(null, null);
        int[] once = words(first);
        assertArrayEquals(once, words(second));
        assertFalse(Arrays.equals(seed, once));
        new DispatchHolder(first, 0).processBlock(null, null);
        assertFalse(Arrays.equals(once, words(first)));
    }

    @Test
    public void rc4TableIsAKeyedPermutation() {
        // The key-only constructor builds a 256-byte table; sorted as signed bytes it must run
        // from -128 to 127, each value exactly once.
        byte[] table = (byte[]) new DispatchHolder(new byte[] {1, 2, 3}).target;
        byte[] sorted = table.clone();
        Arrays.sort(sorted);
        byte[] identity = new byte[256];
        for (int i = 0; i < 256; i++) {
            identity[i] = (byte) (i - 128);
        }
        assertArrayEquals(identity, sorted);
        // Changing one key byte changes the table, and an empty key throws ArithmeticException.
        assertFalse(Arrays.equals(table, (byte[]) new DispatchHolder(new byte[] {1, 2, 4}).target));
        assertThrows(ArithmeticException.class, () -> new DispatchHolder(new byte[0]));
    }

    @Test
    public void namedHoldersPrintTheirNames() {
        // These named constants print their own names.
        assertEquals("TINK", DispatchHolder.TINK.toString());
        assertEquals("NO_PREFIX", DispatchHolder.NO_PREFIX.toString());
    }
}
