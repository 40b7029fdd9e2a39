/*
 * In-process scheduler. Each scheduled spec gets a Runnable posted to the main looper that calls
 * Processor.startWork when it fires. The pending map, guarded by this object's monitor, lets
 * cancel withdraw a start that has not fired yet.
 */
package app.work;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs in the process: starts each spec through the processor on the main looper once its delay
 * has passed (the initial delay, or the interval after a periodic run).
 */
public final class Scheduler {
    private final Processor processor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();

    public Scheduler(Processor processor) {
        this.processor = processor;
    }

    public synchronized void schedule(model.WorkSpec spec) {
        String id = spec.id;
        Runnable start = () -> {
            synchronized (this) {
                // If the same id is scheduled twice, two starts are posted: the first to fire
                // removes the entry and runs, and the other finds nothing and returns.
                if (pending.remove(id) == null) return;
            }
            processor.startWork(id);
        };
        pending.put(id, start);
        // For example, a periodic spec after its first run has periodCount 1 and waits
        // intervalDuration, such as 900000 ms, while a fresh spec waits initialDelay.
        handler.postDelayed(start, spec.periodCount > 0 ? spec.intervalDuration : spec.initialDelay);
    }

    /** Drops a start not yet made. */
    public synchronized void cancel(String id) {
        Runnable start = pending.remove(id);
        if (start != null) handler.removeCallbacks(start);
    }
}
