/*
 * Immutable bundle of a core, a unique work name, the policy for existing work of that name, and
 * the requests to enqueue. It only carries this data and enqueues nothing itself.
 */
package app.work;

import androidx.work.ExistingWorkPolicy;

import java.util.List;

/**
 * Requests to enqueue under one unique name with a policy for work of that name that exists;
 * utils.WorkEnqueuer enqueues it.
 */
public final class WorkContinuation {
    public final WorkManagerCore core;
    public final String name;
    public final ExistingWorkPolicy policy;
    public final List requests;

    public WorkContinuation(WorkManagerCore core, String name, ExistingWorkPolicy policy, List requests, int flags) {
        this.core = core;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }
}
