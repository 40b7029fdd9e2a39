// Stand-in for the work library's request builder: the spec c and the tags d.
package z4;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class j0_2 {
    public final model.WorkSpec c;
    public final Set<String> d = new LinkedHashSet<>();

    protected j0_2(Class<?> workerClass) {
        c = new model.WorkSpec(UUID.randomUUID().toString(), workerClass.getName());
    }

    /** Sets the initial delay, in seconds. */
    public j0_2 e(long seconds) {
        c.initialDelay = TimeUnit.SECONDS.toMillis(seconds);
        return this;
    }

    /** Sets the backoff policy and its delay, in milliseconds. */
    public j0_2 d(androidx.work.BackoffPolicy policy, Long delayMillis) {
        c.backoffPolicy = policy;
        // No clamp is applied here, whereas WorkManager bounds the backoff delay to between 10
        // seconds and 5 hours.
        c.backoffDelayDuration = delayMillis;
        return this;
    }

    public abstract worker.WorkRequest a();
}
