/*
 * Runs one stored work spec by id. startWork claims the spec in a database block, builds its
 * worker by reflection and runs it on the calling thread. Then finish records the outcome, and
 * Schedulers.schedule hands out any newly eligible specs. The running map, guarded by lock, lets
 * getWorker see the worker only while doWork is in progress. Periodic specs go back to ENQUEUED
 * with a higher periodCount, and one-time specs end SUCCEEDED or FAILED and unblock or fail the
 * specs that wait on them.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs work: marks the spec RUNNING, runs its worker and stores the outcome. Periodic work goes
 * back to ENQUEUED and is scheduled again; work waiting on a finished spec follows it.
 */
public final class Processor {
    public final Object lock = new Object();
    public final Context context;
    public final worker.Configuration configuration;
    public final WorkDatabase workDatabase;
    public List schedulers = List.of();
    /**
     * Holds id to worker only for the time of doWork; the finally in startWork empties the entry,
     * so getWorker returns null afterwards.
     */
    private final Map<String, worker.Worker> running = new HashMap<>();

    public Processor(Context context, worker.Configuration configuration, WorkDatabase workDatabase) {
        this.context = context;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    public worker.Worker getWorker(String id) {
        synchronized (lock) {
            return running.get(id);
        }
    }

    public void startWork(String id) {
        ArrayList names = new ArrayList();
        model.WorkSpec spec;
        // The spec is read and switched to RUNNING between b() and the m() in finally. A spec that
        // is missing or not ENQUEUED returns here, so a second start of a running or finished spec
        // does nothing.
        workDatabase.b();
        try {
            spec = (model.WorkSpec) new WorkNameQueryCallable(this, names, id).call();
            if (spec == null || spec.state != worker.State.ENQUEUED) return;
            spec.state = worker.State.RUNNING;
            workDatabase.q();
        } finally {
            workDatabase.m();
        }
        boolean succeeded;
        try {
            // The worker class is loaded by name and must have a public (Context, WorkData)
            // constructor; any exception here or in doWork is logged and counts as failure.
            worker.Worker work = (worker.Worker) Class.forName(spec.workerClassName)
                    .getConstructor(Context.class, worker.WorkData.class).newInstance(context, spec.input);
            synchronized (lock) {
                running.put(id, work);
            }
            succeeded = work.doWork();
        } catch (Exception e) {
            worker.Logger.get().error("WM-Processor", "Work " + id + " failed", e);
            succeeded = false;
        } finally {
            synchronized (lock) {
                running.remove(id);
            }
        }
        // finish also runs after an exception, so a failed worker does not leave the spec RUNNING.
        finish(spec, succeeded);
        // Picks up every spec that is ENQUEUED with scheduleRequestedAt -1, such as a periodic
        // spec that finish just put back.
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }

    private void finish(model.WorkSpec spec, boolean succeeded) {
        workDatabase.b();
        try {
            if (spec.isPeriodic()) {
                spec.state = worker.State.ENQUEUED;
                // periodCount sets Scheduler's delay: once it is above zero, the next start waits
                // intervalDuration instead of initialDelay. Resetting scheduleRequestedAt to -1
                // makes the spec eligible for Schedulers.schedule again.
                spec.periodCount++;
                spec.scheduleRequestedAt = -1;
            } else {
                spec.state = succeeded ? worker.State.SUCCEEDED : worker.State.FAILED;
                // Blocked dependents follow this spec's result: success moves them to ENQUEUED,
                // and failure fails them too. Only direct dependents are touched, so specs waiting
                // on them stay BLOCKED in this pass.
                for (model.WorkSpec waiting : workDatabase.specs.values()) {
                    if (waiting.state == worker.State.BLOCKED && waiting.prerequisites.contains(spec.id)) {
                        waiting.state = succeeded ? worker.State.ENQUEUED : worker.State.FAILED;
                    }
                }
            }
            workDatabase.q();
        } finally {
            workDatabase.m();
        }
    }
}
