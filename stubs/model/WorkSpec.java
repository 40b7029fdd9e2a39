// Stand-in for the work library's work spec: one unit of work and its settings.
package model;

public final class WorkSpec implements Cloneable {
    public static final String TAG = "WorkSpec";

    public String id;
    public final String workerClassName;
    public worker.State state = worker.State.ENQUEUED;
    public worker.WorkData input;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    /** When it was handed to the schedulers, or -1. */
    public z4.e_2 constraints;
    public androidx.work.BackoffPolicy backoffPolicy = androidx.work.BackoffPolicy.EXPONENTIAL;
    public long backoffDelayDuration = 30000;
    public boolean expedited;
    public androidx.work.OutOfQuotaPolicy outOfQuotaPolicy;
    public long scheduleRequestedAt = -1;
    public int periodCount;
    /** Ids that must succeed before this work runs. */
    public java.util.Set<String> prerequisites = java.util.Set.of();

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public void setPeriodic(long intervalDuration, long flexDuration) {
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0;
    }

    /** A copy of source; a clear bit 0 of mask gives it the given id. */
    public static WorkSpec copy(WorkSpec source, String id, Object state, Object workerClassName, Object inputMergerClassName,
            int runAttemptCount, long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride,
            int stopReason, int mask) {
        try {
            WorkSpec copy = (WorkSpec) source.clone();
            if ((mask & 1) == 0) copy.id = id;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
