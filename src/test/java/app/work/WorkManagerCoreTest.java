/*
 * Robolectric tests that drive the work manager end to end through WorkManagerCore. They enqueue
 * HookWorker specs by unique name, idle the main looper so the in-process Scheduler fires, and
 * read states back from the database. HookWorker's static hook lets a test observe or act while
 * doWork runs. Further tests cover periodic updates through TaskRunnable, the name query,
 * unregistering a network callback, storing progress, and the recording session flow. The core is
 * shared per application, so start resets the hook before each test.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sessionstate.SessionState;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerCoreTest {
    /** A worker that runs the test's hook while it works. */
    public static final class HookWorker extends worker.Worker {
        /**
         * Static so the reflective (Context, WorkData) constructor in Processor needs no extra
         * argument; start resets it so one test's hook does not run in the next.
         */
        static Runnable hook = () -> { };

        public HookWorker(Context context, worker.WorkData input) {
            super(context, input);
        }

        @Override
        public boolean doWork() {
            hook.run();
            // Always reports success, so one-time specs that reach doWork end SUCCEEDED.
            return true;
        }
    }

    private WorkManagerCore core;

    @Before
    public void start() {
        // getInstance returns a new core, with a new database, whenever the application context
        // changes.
        core = WorkManagerCore.getInstance(RuntimeEnvironment.getApplication());
        HookWorker.hook = () -> { };
    }

    private static model.WorkSpec spec(long intervalMillis) {
        // A random id per call keeps specs apart in the shared database; intervalMillis sets both
        // interval and flex.
        model.WorkSpec spec = new model.WorkSpec(UUID.randomUUID().toString(), HookWorker.class.getName());
        spec.intervalDuration = intervalMillis;
        spec.flexDuration = intervalMillis;
        return spec;
    }

    private void enqueue(String name, ExistingWorkPolicy policy, worker.WorkRequest request) {
        utils.WorkEnqueuer.enqueue(new WorkContinuation(core, name, policy, List.of(request), 0));
    }

    private List<model.IdAndState> named(String name) {
        // Ids and states of all specs stored under the unique name, used to count and compare
        // them.
        return core.workDatabase.x().getIdsAndStatesForName(name);
    }

    private static void runLooper() {
        // idle runs only the tasks that are due now; starts with a delay need idleFor to advance
        // the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enqueuedWorkRunsOnTheMainLooperAfterItsDelay() {
        model.WorkSpec spec = spec(0);
        spec.initialDelay = 5000;
        List<Object> seen = new ArrayList<>();
        HookWorker.hook = () -> seen.add(core.processor.getWorker(spec.id));
        enqueue("delayed", ExistingWorkPolicy.KEEP, new worker.WorkRequest(spec, Set.of()));
        // The start is due only after 5000 ms, so after a plain idle the spec is still ENQUEUED.
        runLooper();
        assertEquals(worker.State.ENQUEUED, spec.state);
        // Advancing the clock by the delay fires the start. The hook sees getWorker return the
        // HookWorker during doWork, and afterwards it is null because Processor removes it in
        // finally.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(worker.State.SUCCEEDED, core.workDatabase.x().getWorkSpec(spec.id).state);
        assertTrue(seen.get(0) instanceof HookWorker);
        assertNull(core.processor.getWorker(spec.id));
    }

    @Test
    public void periodicWorkIsEnqueuedAgainAfterItsInterval() {
        model.WorkSpec spec = spec(900000);
        enqueue("periodic", ExistingWorkPolicy.KEEP, new worker.PeriodicWorkRequest(spec, Set.of()));
        // With no delay, the first run happens during this idle. finish re-enqueues the spec with
        // periodCount 1, and it is scheduled again 900000 ms ahead because periodCount is now
        // above zero.
        runLooper();
        assertEquals(worker.State.ENQUEUED, spec.state);
        assertEquals(1, spec.periodCount);
        // One interval later the second run raises periodCount to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900000));
        assertEquals(2, spec.periodCount);
    }

    @Test
    public void enqueueFollowsTheExistingWorkPolicy() {
        model.WorkSpec first = spec(0);
        enqueue("unique", ExistingWorkPolicy.KEEP, new worker.WorkRequest(first, Set.of()));
        enqueue("unique", ExistingWorkPolicy.KEEP, new worker.WorkRequest(spec(0), Set.of()));
        // KEEP with work already stored under the name keeps only the first spec.
        assertEquals(1, named("unique").size());

        model.WorkSpec appended = spec(0);
        enqueue("unique", ExistingWorkPolicy.APPEND_OR_REPLACE, new worker.WorkRequest(appended, Set.of()));
        // APPEND_OR_REPLACE after unfinished work stores the new spec BLOCKED on it. During the
        // idle, first succeeds, Processor.finish moves appended to ENQUEUED, and it is scheduled
        // with no delay and runs in the same idle.
        assertEquals(worker.State.BLOCKED, appended.state);
        runLooper();
        assertEquals(worker.State.SUCCEEDED, first.state);
        assertEquals(worker.State.SUCCEEDED, appended.state);

        // With the earlier work marked FAILED, APPEND_OR_REPLACE replaces instead of appending,
        // leaving only the new id under the name.
        first.state = worker.State.FAILED;
        model.WorkSpec replacing = spec(0);
        enqueue("unique", ExistingWorkPolicy.APPEND_OR_REPLACE, new worker.WorkRequest(replacing, Set.of()));
        assertEquals(List.of(replacing.id), named("unique").stream().map(entry -> entry.id).toList());

        model.WorkSpec replaced = spec(0);
        // REPLACE swaps replacing out for replaced. After the idle, replacing is still ENQUEUED,
        // so its queued start did not run it, while replaced runs and succeeds.
        enqueue("unique", ExistingWorkPolicy.REPLACE, new worker.WorkRequest(replaced, Set.of()));
        runLooper();
        assertEquals(1, named("unique").size());
        assertEquals(replaced.id, named("unique").get(0).id);
        assertEquals(worker.State.ENQUEUED, replacing.state);
        assertEquals(worker.State.SUCCEEDED, replaced.state);
    }

    private Object update(String name, model.WorkSpec spec) {
        // Runs a periodic update of the named work through TaskRunnable kind 0 and returns what it
        // gives back.
        return new TaskRunnable(core, name, new worker.PeriodicWorkRequest(spec, Set.of()), 0).invoke();
    }

    @Test
    public void updateRewritesPeriodicWorkUnderItsId() {
        model.WorkSpec fresh = spec(900000);
        // With nothing stored under the name, the update stores fresh under its own id.
        update("sync", fresh);
        assertEquals(List.of(fresh.id), named("sync").stream().map(entry -> entry.id).toList());

        model.WorkSpec updated = spec(3600000);
        // A second update rewrites the stored spec under fresh's id with the new 3600000 interval;
        // updated's own id is never stored.
        update("sync", updated);
        model.WorkSpec stored = core.workDatabase.x().getWorkSpec(fresh.id);
        assertEquals(3600000, stored.intervalDuration);
        assertEquals(1, named("sync").size());
        assertNull(core.workDatabase.x().getWorkSpec(updated.id));
        runLooper();
        // The rewritten spec is scheduled and runs once, giving periodCount 1.
        assertEquals(1, core.workDatabase.x().getWorkSpec(fresh.id).periodCount);

        // An update with interval 0 throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> update("sync", spec(0)));
        stored = core.workDatabase.x().getWorkSpec(fresh.id);
        stored.state = worker.State.SUCCEEDED;
        // Against a SUCCEEDED spec, the update leaves the stored interval at 3600000.
        update("sync", spec(1800000));
        assertEquals(3600000, core.workDatabase.x().getWorkSpec(fresh.id).intervalDuration);

        stored.state = worker.State.CANCELLED;
        model.WorkSpec again = spec(1800000);
        // Against a CANCELLED spec, the old entry is deleted and the new spec takes the name under
        // its own id.
        update("sync", again);
        assertNull(core.workDatabase.x().getWorkSpec(fresh.id));
        assertEquals(List.of(again.id), named("sync").stream().map(entry -> entry.id).toList());
    }

    @Test
    public void updateRejectsChainsAndOneTimeWork() {
        enqueue("once", ExistingWorkPolicy.KEEP, new worker.WorkRequest(spec(0), Set.of()));
        // Updating one-time work throws; once a second spec is appended under the name, the
        // message mentions chains.
        assertThrows(UnsupportedOperationException.class, () -> update("once", spec(900000)));
        enqueue("once", ExistingWorkPolicy.APPEND, new worker.WorkRequest(spec(0), Set.of()));
        assertTrue(assertThrows(UnsupportedOperationException.class, () -> update("once", spec(900000)))
                .getMessage().contains("chains"));
    }

    @Test
    public void updateOfRunningWorkKeepsItRunning() {
        model.WorkSpec running = spec(900000);
        List<worker.State> seen = new ArrayList<>();
        // While its worker runs, the hook updates the spec and then records the stored state.
        HookWorker.hook = () -> {
            update("live", spec(1800000));
            seen.add(core.workDatabase.x().getWorkSpec(running.id).state);
        };
        update("live", running);
        runLooper();
        // The stored state stays RUNNING because WorkUpdater copies the old state over, while the
        // interval still changes to 1800000.
        assertEquals(List.of(worker.State.RUNNING), seen);
        assertEquals(1800000, core.workDatabase.x().getWorkSpec(running.id).intervalDuration);
    }

    @Test
    public void nameQueryAddsTheSpecsNames() throws Exception {
        model.WorkSpec spec = spec(0);
        enqueue("named", ExistingWorkPolicy.KEEP, new worker.WorkRequest(spec, Set.of()));
        ArrayList names = new ArrayList();
        // The callable returns the stored spec itself and adds its unique names to the list it was
        // given.
        assertSame(spec, new WorkNameQueryCallable(core.processor, names, spec.id).call());
        assertEquals(List.of("named"), names);
    }

    @Test
    public void networkCallbackIsUnregisteredOnlyWhenRegistered() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        constraints.ConstraintNetworkCallback callback = new constraints.ConstraintNetworkCallback();
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        Ref.BooleanRef registered = new Ref.BooleanRef();
        // TaskRunnable kind 1 unregisters the callback only when registered.element is true; with
        // false the callback stays registered.
        new TaskRunnable(registered, manager, callback, 1).invoke();
        assertTrue(shadowOf(manager).getNetworkCallbacks().contains(callback));
        registered.element = true;
        new TaskRunnable(registered, manager, callback, 1).invoke();
        assertFalse(shadowOf(manager).getNetworkCallbacks().contains(callback));
    }

    @Test
    public void progressIsStoredOnlyForRunningWork() {
        model.WorkSpec spec = spec(0);
        // The spec is inserted directly, without enqueueing, so no scheduler runs it.
        core.workDatabase.x().insert(spec);
        utils.ProgressUpdater updater = new utils.ProgressUpdater(core.workDatabase);
        worker.WorkData data = new worker.WorkData(Map.of("percent", 40));
        updater.updateProgress(UUID.fromString(spec.id), data);
        // Progress for work that is not running is dropped and logged with a message starting
        // "Ignoring".
        assertNull(core.workDatabase.progress.get(spec.id));
        assertTrue(ShadowLog.getLogsForTag(utils.ProgressUpdater.TAG).stream().anyMatch(log -> log.msg.startsWith("Ignoring")));

        spec.state = worker.State.RUNNING;
        updater.updateProgress(UUID.fromString(spec.id), data);
        assertSame(data, core.workDatabase.progress.get(spec.id));
        // An unknown id throws IllegalStateException, and the database lock is still released
        // after that failure.
        assertThrows(IllegalStateException.class, () -> updater.updateProgress(UUID.randomUUID(), data));
        assertFalse(core.workDatabase.lock.isLocked());
    }

    @Test
    public void sessionStartRecordsAndReportsTheRecorderState() {
        // The requested and device states differ in rate, 44100 against 48000, so the test can
        // tell which one is reported.
        SessionState asked = new SessionState(44100, 1, 0);
        SessionState device = new SessionState(48000, 1, 0);
        List<SessionState> told = new ArrayList<>();
        List<Throwable> results = new ArrayList<>();
        recording.RecordingManager manager = new recording.RecordingManager(new recording.Recorder(device), told::add);
        session.SessionController controller = new session.SessionController(manager);

        // start reports the recorder's own state to the listener at once and enters RECORD, but
        // controller.recorderState is set only after the main looper runs.
        controller.start(asked, results::add);
        assertEquals(List.of(device), told);
        assertSame(device, manager.activeSession.state);
        assertEquals(sessionstate.SessionMode.RECORD, manager.mode);
        assertNull(controller.recorderState);
        runLooper();
        assertSame(device, controller.recorderState);

        recording.RecordingSession first = manager.activeSession;
        // A second start replaces the active session, and both starts reply with null.
        controller.start(device, results::add);
        assertTrue(first != manager.activeSession);
        assertEquals(java.util.Arrays.asList(null, null), results);

        callbacks.CompletionCallback ended = new callbacks.CompletionCallback(3, (session.ResultCallback) results::add, controller);
        // Ending the old session through TaskRunnable kind 4 calls the completion callback, which
        // adds a third, null result.
        new TaskRunnable(manager, first, ended, 4).invoke();
        assertEquals(3, results.size());
        assertNull(results.get(2));
    }

    @Test
    public void failingRecorderEndsTheSessionWithItsError() {
        List<Throwable> results = new ArrayList<>();
        // A recorder given no device state makes start fail: no session stays active, the mode
        // returns to IDLE, and the error arrives as an IllegalStateException.
        recording.RecordingManager manager = new recording.RecordingManager(new recording.Recorder(null), state -> { });
        new session.SessionController(manager).start(new SessionState(1, 1, 1), results::add);
        assertNull(manager.activeSession);
        assertEquals(sessionstate.SessionMode.IDLE, manager.mode);
        assertTrue(results.get(0) instanceof IllegalStateException);
    }
}
