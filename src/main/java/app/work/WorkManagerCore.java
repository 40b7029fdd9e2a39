/*
 * Process-wide holder that builds the database, the configuration, the processor and a single
 * in-process Scheduler. It links the processor back to that scheduler list so that finished work
 * can be scheduled again. getInstance creates it lazily and ties it to the application context.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.List;

/**
 * The work manager: one per application process, holding the database, the processor that runs
 * work and the schedulers that start it.
 */
public final class WorkManagerCore {
    private static WorkManagerCore instance;

    public final Context context;
    public final WorkDatabase workDatabase = new WorkDatabase_Impl();
    public final worker.Configuration configuration = new worker.Configuration();
    public final b2.z0_2 taskExecutor = new b2.z0_2();
    public final Processor processor;
    public final List schedulers;

    private WorkManagerCore(Context context) {
        this.context = context;
        processor = new Processor(context, configuration, workDatabase);
        schedulers = List.of(new Scheduler(processor));
        // Without this link, the processor keeps its empty default list, and specs it re-enqueues
        // are stamped but never started.
        processor.schedulers = schedulers;
    }

    public static synchronized WorkManagerCore getInstance(Context context) {
        Context application = context.getApplicationContext();
        // When the application context differs from the stored one, a new core with a fresh
        // database replaces the old one.
        if (instance == null || instance.context != application) {
            instance = new WorkManagerCore(application);
        }
        return instance;
    }
}
