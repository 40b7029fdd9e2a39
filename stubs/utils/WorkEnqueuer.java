// Stand-in for the work library's enqueue operation: stores a continuation's specs under its unique
// name by the existing-work policy, then hands the eligible specs to the schedulers.
package utils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.impl.WorkDatabase;

import app.work.Schedulers;
import app.work.WorkContinuation;

import java.util.HashSet;
import java.util.Set;

public final class WorkEnqueuer {
    private WorkEnqueuer() {
    }

    public static void enqueue(WorkContinuation continuation) {
        WorkDatabase database = continuation.core.workDatabase;
        database.p(() -> store(continuation, database));
        Schedulers.schedule(continuation.core.configuration, database, continuation.core.schedulers);
    }

    private static void store(WorkContinuation continuation, WorkDatabase database) {
        Set<String> unfinished = new HashSet<>();
        boolean failedOrCancelled = false;
        for (model.IdAndState existing : database.x().getIdsAndStatesForName(continuation.name)) {
            if (!existing.state.isFinished()) unfinished.add(existing.id);
            failedOrCancelled |= existing.state == worker.State.FAILED || existing.state == worker.State.CANCELLED;
        }
        ExistingWorkPolicy policy = continuation.policy;
        if (policy == ExistingWorkPolicy.KEEP && !unfinished.isEmpty()) return;
        boolean append = policy == ExistingWorkPolicy.APPEND
                || policy == ExistingWorkPolicy.APPEND_OR_REPLACE && !failedOrCancelled;
        if (!append) {
            if (policy == ExistingWorkPolicy.REPLACE || policy == ExistingWorkPolicy.APPEND_OR_REPLACE) {
                for (model.IdAndState existing : database.x().getIdsAndStatesForName(continuation.name)) {
                    for (Object scheduler : continuation.core.schedulers) ((app.work.Scheduler) scheduler).cancel(existing.id);
                    database.x().delete(existing.id);
                }
            }
            unfinished.clear();
        }
        for (Object item : continuation.requests) {
            model.WorkSpec spec = ((worker.WorkRequest) item).workSpec;
            if (!unfinished.isEmpty()) {
                spec.prerequisites = Set.copyOf(unfinished);
                spec.state = worker.State.BLOCKED;
            }
            database.x().insert(spec);
            database.y().insert(continuation.name, spec.id);
        }
    }
}
