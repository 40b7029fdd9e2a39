/*
 * Robolectric tests that build WorkManagerPlugin through many different constructors and check
 * each resulting behaviour. These cover enqueueing one-off and periodic work, reading a stored
 * dispatcher handle and passing events to a sink. They also cover failing pending results, ending
 * extractor tracks, dispatching fragment lifecycle events, opening database connections under a
 * file lock, counting acquires and delivering font results. Work requests are built from y7
 * request objects by oneOff and periodic and read back through core.workDatabase, where only
 * insists on exactly one spec per unique name. Time-dependent steps run by pumping the main
 * looper, so each test controls when delayed or posted work happens.
 */
package workmanager.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;

import app.work.WorkManagerCore;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerPluginTest {
    private Application app;
    private WorkManagerPlugin plugin;
    private WorkManagerCore core;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        plugin = new WorkManagerPlugin(app);
        core = WorkManagerCore.getInstance(app);
    }

    /**
     * Fails unless exactly one work id is stored under the name, so a policy that left an old spec
     * beside a new one is caught here; returns that one spec.
     */
    private model.WorkSpec only(String name) {
        List<model.IdAndState> named = core.workDatabase.x().getIdsAndStatesForName(name);
        assertEquals(1, named.size());
        return core.workDatabase.x().getWorkSpec(named.get(0).id);
    }

    /**
     * Only the unique name and "sync" are set; the rest is left to each test. "sync" later shows
     * up as taskName in the worker input.
     */
    private static y7.n_2 oneOff(String name) {
        y7.n_2 request = new y7.n_2();
        request.a = name;
        request.b = "sync";
        return request;
    }

    @Test
    public void oneOffTaskRunsWithItsSettings() throws Exception {
        y7.n_2 request = oneOff("upload");
        request.c = Map.of("file", "a.txt");
        // Given as 60 and expected back as an initialDelay of 60000, so the delay is taken in
        // seconds and stored in milliseconds.
        request.d = 60L;
        request.e = new y7.c_2();
        request.e.a = y7.k_2.CONNECTED;
        request.e.c = true;
        request.f = new y7.b_2();
        request.f.a = y7.a_2.LINEAR;
        // Expected back unchanged as a backoffDelayDuration of 10000, unlike the delay above.
        request.f.b = 10000L;
        request.g = "files";
        request.k = true;
        request.i = y7.o_2.DROP_WORK_REQUEST;
        plugin.enqueueOneOff(request);

        model.WorkSpec spec = only("upload");
        assertEquals(BackgroundWorker.class.getName(), spec.workerClassName);
        // The caller's map is nested under "input" next to "taskName", the same keys that c6.b_2.c
        // builds.
        assertEquals(Map.of("file", "a.txt"), spec.input.values.get("input"));
        assertEquals("sync", spec.input.values.get("taskName"));
        assertEquals(60000, spec.initialDelay);
        assertEquals("CONNECTED", spec.constraints.requiredNetworkType);
        assertTrue(spec.constraints.requiresCharging);
        assertFalse(spec.constraints.requiresDeviceIdle);
        assertEquals(BackoffPolicy.LINEAR, spec.backoffPolicy);
        assertEquals(10000, spec.backoffDelayDuration);
        assertTrue(spec.expedited);
        assertEquals(OutOfQuotaPolicy.DROP_WORK_REQUEST, spec.outOfQuotaPolicy);
        assertFalse(spec.isPeriodic());

        // The future yields the id-and-state list for the name; the cast is unchecked.
        List<model.IdAndState> status = (List<model.IdAndState>) plugin.getStatusFuture("upload").get(5, TimeUnit.SECONDS);
        assertEquals(spec.id, status.get(0).id);
        assertEquals(worker.State.ENQUEUED, status.get(0).state);

        // Advancing the clock by 60 s covers the 60 s initial delay, so the worker runs and the
        // spec ends SUCCEEDED. BackgroundWorker's first log line names the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(worker.State.SUCCEEDED, spec.state);
        assertTrue(ShadowLog.getLogsForTag(BackgroundWorker.TAG).get(0).msg.contains("taskName=sync"));
    }

    @Test
    public void oneOffDefaultsAndPolicies() {
        y7.n_2 request = oneOff("daily");
        plugin.enqueueOneOff(request);
        model.WorkSpec first = only("daily");
        // Expected defaults when only the names are set: no delay, no network need, exponential
        // backoff and not expedited.
        assertEquals(0, first.initialDelay);
        assertEquals("NOT_REQUIRED", first.constraints.requiredNetworkType);
        assertEquals(BackoffPolicy.EXPONENTIAL, first.backoffPolicy);
        assertFalse(first.expedited);

        plugin.enqueueOneOff(oneOff("daily"));
        // A second enqueue with no policy leaves the stored spec object itself in place, not
        // merely an equal one.
        assertSame(first, only("daily"));
        request = oneOff("daily");
        request.h = y7.g_2.KEEP;
        plugin.enqueueOneOff(request);
        assertSame(first, only("daily"));
        request.h = y7.g_2.REPLACE;
        plugin.enqueueOneOff(request);
        // REPLACE swaps in a spec with a new id, and only still sees exactly one.
        assertNotEquals(first.id, only("daily").id);
        request.h = y7.g_2.APPEND;
        plugin.enqueueOneOff(request);
        // APPEND keeps the existing spec and adds another, so the name now has two and only can no
        // longer be used.
        assertEquals(2, core.workDatabase.x().getIdsAndStatesForName("daily").size());
    }

    @Test
    public void expeditedWorkNeedsTheShortServicePermission() {
        y7.n_2 request = oneOff("fast");
        request.k = true;
        // Emptying the app's requested permissions removes the one that expedited work needs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[0];
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> plugin.enqueueOneOff(request));
        assertTrue(error.getMessage().contains("expedited work (setExpedited)"));
        // The rejection happens before anything is stored under the name.
        assertTrue(core.workDatabase.x().getIdsAndStatesForName("fast").isEmpty());
    }

    /**
     * Frequency and flex are passed in seconds; flex may be null.
     */
    private static y7.p_2 periodic(String name, long frequency, Long flex) {
        y7.p_2 request = new y7.p_2();
        request.a = name;
        request.b = "refresh";
        request.c = frequency;
        request.d = flex;
        return request;
    }

    @Test
    public void periodicTaskIntervalsAndPolicies() throws Exception {
        plugin.enqueuePeriodic(periodic("short", 600, null));
        // 600 s is 600000 ms, below 900000 ms, so the interval is raised to 15 minutes. With no
        // flex given, flex equals the interval.
        assertEquals(900000, only("short").intervalDuration);
        assertEquals(900000, only("short").flexDuration);
        y7.p_2 request = periodic("long", 3600, 600L);
        request.h = new y7.b_2();
        request.h.a = y7.a_2.EXPONENTIAL;
        request.h.b = 5000L;
        plugin.enqueuePeriodic(request);
        model.WorkSpec first = only("long");
        // 3600 s and 600 s come back as 3600000 and 600000 ms, so neither is raised.
        assertEquals(3600000, first.intervalDuration);
        assertEquals(600000, first.flexDuration);
        assertEquals(5000, first.backoffDelayDuration);

        plugin.enqueuePeriodic(periodic("long", 7200, null));
        // Without a policy the existing spec stays, even though the new request asks for 7200 s.
        assertSame(first, only("long"));
        request = periodic("long", 7200, null);
        request.j = y7.f_2.UPDATE;
        plugin.enqueuePeriodic(request);
        // The spec is read back only after this status query for the name has completed.
        plugin.getStatusFuture("long").get(5, TimeUnit.SECONDS);
        // UPDATE keeps the same id while the interval becomes 7200000 ms.
        assertEquals(first.id, only("long").id);
        assertEquals(7200000, only("long").intervalDuration);
        request.j = y7.f_2.REPLACE;
        plugin.enqueuePeriodic(request);
        // REPLACE, unlike UPDATE, gives a new id.
        assertNotEquals(first.id, only("long").id);
    }

    @Test
    public void storedDispatcherHandleReachesTheOwner() {
        n1.k0_2 owner = new n1.k0_2();
        owner.p = new x7.g_2();
        new WorkManagerPlugin(app, owner);
        // With no handle stored yet, the owner's q is expected to read -1.
        assertEquals(-1L, ((x7.g_2) owner.p).q);
        String key = "dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY";
        // commit writes synchronously, so the next plugin sees 42 when it is built.
        app.getSharedPreferences("flutter_workmanager_plugin", 0).edit().putLong(key, 42L).commit();
        WorkManagerPlugin handleReader = new WorkManagerPlugin(app, owner);
        assertEquals(42L, ((x7.g_2) owner.p).q);
        // SharedPreferences holds change listeners weakly, so collecting garbage before the change
        // checks that handleReader's listener stays reachable. handleReader itself is still used
        // by the last assertion.
        for (int i = 0; i < 3; i++) System.gc();
        app.getSharedPreferences("flutter_workmanager_plugin", 0).edit().putLong(key, 43L).commit();
        // The idle lets any notification posted to the main looper run before the handle is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(43L, ((x7.g_2) owner.p).q);
        assertSame(owner, handleReader.second);
    }

    @Test
    public void eventsReachOnlyAnAttachedSink() {
        // Built with no sink; events sent before s attaches one are dropped.
        WorkManagerPlugin stream = new WorkManagerPlugin((Object) null, null);
        List<Object> events = new ArrayList<>();
        stream.sendEvent("early", new HashMap());
        stream.s(events::add);
        stream.sendEvent("started", new HashMap());
        HashMap values = new HashMap(Map.of("id", 7, "event", "old"));
        // The event name is added to a copy: the sink receives {id=7, event=done} while values
        // keeps event=old.
        stream.sendEvent("done", values);
        stream.onCancel();
        // After onCancel detaches the sink, events are dropped again, so only started and done
        // arrive.
        stream.sendEvent("late", new HashMap());
        assertEquals(List.of(Map.of("event", "started"), Map.of("id", 7, "event", "done")), events);
        assertEquals("old", values.get("event"));
    }

    @Test
    public void pendingResultsAreFailedWithTheStatus() {
        // The test fills first with pending results and second with tasks, each paired with a
        // flag.
        WorkManagerPlugin tracker = new WorkManagerPlugin();
        BasePendingResult flagged = new BasePendingResult();
        BasePendingResult unflagged = new BasePendingResult();
        v6.d_2 task = new v6.d_2();
        v6.d_2 finished = new v6.d_2();
        ((Map) tracker.first).put(flagged, true);
        ((Map) tracker.first).put(unflagged, false);
        ((Map) tracker.second).put(task, false);
        ((Map) tracker.second).put(finished, true);
        new WorkManagerPlugin(finished, tracker).c(new v6.g_2());
        // Any Status works; assertSame checks that the very same instance is handed on.
        Status status = new Status(16);
        // With false, only entries flagged true are failed: flagged gets the status, while
        // unflagged and both tasks are left alone.
        tracker.cancelPending(false, status);
        assertSame(status, flagged.status);
        assertNull(unflagged.status);
        assertNull(task.exception);
        assertNull(finished.exception);
        // With true the rest are failed too: unflagged gets the status and the open task gets a
        // y5.e_2 carrying it.
        tracker.cancelPending(true, status);
        assertSame(status, unflagged.status);
        assertSame(status, ((y5.e_2) task.exception).status);
    }

    @Test
    public void extractorOutputEndsTheOwnersTracks() {
        b2.j1_2 output = new b2.j1_2();
        ExtractorOutputOwner owner = new ExtractorOutputOwner(new Handler(Looper.getMainLooper()));
        WorkManagerPlugin extractorOutput = new WorkManagerPlugin(output, owner);
        // Any track id and type returns the same shared output.
        assertSame(output, extractorOutput.t(1, 2));
        assertSame(output, extractorOutput.t(3, 1));
        // f ends tracks by posting to the owner's handler, so tracksEnded stays false until the
        // main looper runs.
        extractorOutput.f();
        assertFalse(owner.tracksEnded);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(owner.tracksEnded);
    }

    @Test
    public void lifecycleEventsGoToTheParentsDispatcherFirst() {
        // childManager's parent is a fragment held by parentManager, so child dispatches are
        // expected to pass through parentManager's dispatcher.
        y0.i0_2.Host host = new y0.i0_2.Host(null);
        y0.i0_2 parentManager = new y0.i0_2(host, null);
        y0.i0_2 childManager = new y0.i0_2(host, new y0.t_2(parentManager));
        y0.t_2 fragment = new y0.t_2(childManager);
        // Succeeds while parentManager's list is empty.
        childManager.n.dispatchOnCreate(fragment, false);
        ((List) parentManager.n.second).add(null);
        // After a null entry joins parentManager's list, create and stop dispatches on the child
        // both throw, showing that the parent's list is walked for child events.
        assertThrows(NullPointerException.class, () -> childManager.n.dispatchOnCreate(fragment, false));
        assertThrows(NullPointerException.class, () -> childManager.n.dispatchOnStop(fragment, false));
    }

    private static y3.p_2 manager(RoomDatabase.JournalMode mode, y3.p_2.OpenDelegate delegate) {
        // Each manager gets the application context and the journal mode under test.
        return new y3.p_2(new y3.p_2.Configuration(RuntimeEnvironment.getApplication(), mode), delegate);
    }

    @Test
    public void connectionsAreSetUpOnceUnderTheFileLock() throws Exception {
        y3.p_2 manager = manager(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING, new y3.p_2.OpenDelegate());
        WorkManagerPlugin opener = new WorkManagerPlugin(manager, new g4.c_2());
        // The first open creates the database and sets it up; a .lck file next to it shows that
        // the file lock was taken.
        g4.a_2 first = opener.b("work.db");
        File path = app.getDatabasePath("work.db");
        // Write-ahead logging was asked for and took effect.
        assertEquals("wal", first.query("PRAGMA journal_mode"));
        assertTrue(manager.a_3);
        assertTrue(new File(path.getPath() + ".lck").exists());
        g4.a_2 second = opener.b("work.db");
        // SQLite reports synchronous 1, its NORMAL level, on the second connection too.
        assertEquals("1", second.query("PRAGMA synchronous"));
        first.database.execSQL("CREATE TABLE t (x INTEGER)");
        // A table made on the first connection is visible on the second, so both reach the same
        // database file.
        assertEquals("0", second.query("SELECT count(*) FROM t"));

        // An in-memory database reports journal mode "memory" even though TRUNCATE was asked for.
        g4.a_2 memory = new WorkManagerPlugin(manager(RoomDatabase.JournalMode.TRUNCATE, new y3.p_2.OpenDelegate()), new g4.c_2()).b(":memory:");
        assertEquals("memory", memory.query("PRAGMA journal_mode"));
    }

    @Test
    public void openDuringSetUpFails() {
        WorkManagerPlugin[] opener = new WorkManagerPlugin[1];
        // The delegate's d opens a database again while the first open is still setting up.
        y3.p_2 manager = manager(RoomDatabase.JournalMode.TRUNCATE, new y3.p_2.OpenDelegate() {
            @Override
            public void d(g4.a_2 connection) {
                opener[0].b("nested.db");
            }
        });
        opener[0] = new WorkManagerPlugin(manager, new g4.c_2());
        // The nested open is refused with IllegalStateException, which the outer open passes on.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> opener[0].b("nested.db"));
        assertTrue(error.getMessage().startsWith("Recursive database initialization"));
        // After the failure neither manager flag is left set.
        assertFalse(manager.b);
        assertFalse(manager.a_3);
    }

    @Test
    public void fileLockIsHeldOnceAndFailsForABadPath() throws Exception {
        File dir = app.getDir("locks", 0);
        // The folder a does not exist yet; lockFile has to create it to place a/b.db.lck.
        WorkManagerPlugin lock = new WorkManagerPlugin(new File(dir, "a/b.db").getPath());
        lock.lockFile();
        Object channel = lock.second;
        lock.lockFile();
        // A second lockFile keeps the channel already held rather than opening another.
        assertSame(channel, lock.second);
        assertTrue(new File(dir, "a/b.db.lck").exists());

        File blocker = new File(dir, "file");
        assertTrue(blocker.createNewFile());
        // The parent path is a plain file, so no folder can be made under it.
        WorkManagerPlugin bad = new WorkManagerPlugin(new File(blocker, "c.db").getPath());
        IllegalStateException error = assertThrows(IllegalStateException.class, bad::lockFile);
        assertEquals("Unable to lock file: '" + blocker + "/c.db.lck'.", error.getMessage());
        // A failed lock leaves no channel behind.
        assertNull(bad.second);
    }

    @Test
    public void counterStopsAtCloseAndRejectsAnExtraRelease() {
        WorkManagerPlugin counter = new WorkManagerPlugin(new b9.d_2());
        assertTrue(counter.tryAcquire());
        // Two acquires succeed, and one release brings the count back to one.
        assertTrue(counter.tryAcquire());
        counter.release();
        ((AtomicBoolean) counter.second).set(true);
        assertFalse(counter.tryAcquire());
        counter.release();
        // The release above took the count to zero, so one more release throws.
        assertThrows(IllegalStateException.class, counter::release);
    }

    @Test
    public void fontResultGoesToTheCallbackThroughTheExecutor() {
        n1.k0_2 callback = new n1.k0_2();
        WorkManagerPlugin fonts = new WorkManagerPlugin(callback, new y.a_2(new Handler(Looper.getMainLooper())));
        // The callback runs through the executor on the main looper, so no typeface arrives before
        // idle.
        fonts.onFontRetrieved(new z.g_2(Typeface.DEFAULT, 0));
        assertNull(callback.typeface);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.DEFAULT, callback.typeface);
        // A null typeface with status 3 reaches the callback as failedStatus 3.
        fonts.onFontRetrieved(new z.g_2(null, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, callback.failedStatus);
    }
}
