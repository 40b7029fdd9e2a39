// Stand-in for the work library's task executor: a serial background executor, p.
package b2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z0_2 {
    public final Executor p = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager task");
        thread.setDaemon(true);
        return thread;
    });
}
