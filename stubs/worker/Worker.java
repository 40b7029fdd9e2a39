// Stand-in for the work library's worker base: made with the context and its input, it does its
// work and answers whether it succeeded.
package worker;

import android.content.Context;

public abstract class Worker {
    public final Context context;
    public final WorkData input;

    /**
     * WorkManager's Worker takes WorkerParameters, and its doWork returns a Result.
     */
    protected Worker(Context context, WorkData input) {
        this.context = context;
        this.input = input;
    }

    public abstract boolean doWork();
}
