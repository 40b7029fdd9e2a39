/*
 * Collects every ENQUEUED spec whose scheduleRequestedAt is -1 and stamps it with the current
 * time, so later calls skip it. Each collected spec is then given to every scheduler.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the enqueued specs that no scheduler has yet to the schedulers.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static void schedule(worker.Configuration configuration, WorkDatabase workDatabase, List schedulers) {
        List<model.WorkSpec> eligible = new ArrayList<>();
        workDatabase.b();
        try {
            long now = System.currentTimeMillis();
            for (model.WorkSpec spec : workDatabase.specs.values()) {
                if (spec.state == worker.State.ENQUEUED && spec.scheduleRequestedAt == -1) {
                    spec.scheduleRequestedAt = now;
                    eligible.add(spec);
                }
            }
            workDatabase.q();
        } finally {
            workDatabase.m();
        }
        // The schedulers are called after the database block ends; each element must be a
        // Scheduler, or the cast throws.
        for (Object scheduler : schedulers) {
            for (model.WorkSpec spec : eligible) ((Scheduler) scheduler).schedule(spec);
        }
    }
}
