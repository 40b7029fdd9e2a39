/*
 * Runnable that writes a new spec over a stored one while carrying over the stored state and
 * periodCount, then drops any stored progress for the id. The old scheduleRequestedAt survives
 * only when forceStart is set. Otherwise it becomes -1, so the next Schedulers.schedule hands the
 * spec out again.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;

/**
 * Writes an updated spec over the existing one, keeping its state and run count; unless the
 * worker is running, the spec is handed to the schedulers again.
 */
public final class WorkUpdater implements Runnable {
    public final WorkDatabase workDatabase;
    public final model.WorkSpec oldWorkSpec;
    public final model.WorkSpec newWorkSpec;
    public final List schedulers;
    public final String id;
    public final Set tags;
    public final boolean forceStart;

    public WorkUpdater(WorkDatabase workDatabase, model.WorkSpec oldWorkSpec, model.WorkSpec newWorkSpec, List schedulers,
            String id, Set tags, boolean forceStart) {
        this.workDatabase = workDatabase;
        this.oldWorkSpec = oldWorkSpec;
        this.newWorkSpec = newWorkSpec;
        this.schedulers = schedulers;
        this.id = id;
        this.tags = tags;
        this.forceStart = forceStart;
    }

    @Override
    public void run() {
        // Copying the state means an update made while the worker runs leaves the stored spec
        // RUNNING.
        newWorkSpec.state = oldWorkSpec.state;
        newWorkSpec.periodCount = oldWorkSpec.periodCount;
        newWorkSpec.scheduleRequestedAt = forceStart ? oldWorkSpec.scheduleRequestedAt : -1;
        workDatabase.x().insert(newWorkSpec);
        // Progress is removed by the id field, not by newWorkSpec.id.
        workDatabase.progress.remove(id);
    }
}
