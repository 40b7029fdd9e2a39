// Stand-in for the plug-in's worker, which hands a task to the Dart side: no Dart side runs here,
// so it reports the task it was given to the log and succeeds.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import android.util.Log;

public final class BackgroundWorker extends worker.Worker {
    public static final String TAG = "BackgroundWorker";

    public BackgroundWorker(Context context, worker.WorkData input) {
        super(context, input);
    }

    @Override
    public boolean doWork() {
        Log.i(TAG, "task " + input);
        return true;
    }
}
