// Stand-in for the work library's progress updater: stores a worker's progress.
package utils;

import androidx.work.impl.WorkDatabase;

import app.work.TaskRunnable;

import java.util.UUID;

public final class ProgressUpdater {
    public static final String TAG = "WM-WorkProgressUpdater";

    public final WorkDatabase workDatabase;

    public ProgressUpdater(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public void updateProgress(UUID id, worker.WorkData data) {
        // Unlike WorkManager's progress updater, this takes no context and returns no future.
        new TaskRunnable(this, id, data, 2).invoke();
    }
}
