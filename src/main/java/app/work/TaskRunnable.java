package app.work;

import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Runs one of five tasks chosen by kind; fields are cast per kind, so mismatched arguments fail
 * only when invoked.
 */
public final class TaskRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public TaskRunnable(Object owner, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WorkManagerCore workManager = (WorkManagerCore) owner;
                String name = (String) argument;
                worker.WorkRequest request = (worker.PeriodicWorkRequest) extra;
                model.WorkSpecDao workSpecDao = workManager.workDatabase.x();

                List<model.IdAndState> infoAndStates = workSpecDao.getIdsAndStatesForName(name);
                // An update applies to a single spec; a name shared by a chain of specs is
                // rejected.
                if (infoAndStates.size() > 1) {
                    throw new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.");
                }
                model.IdAndState current = (model.IdAndState ) kotlin.collections.CollectionsKt.firstOrNull(infoAndStates);
                // No work exists under this name, so the request is enqueued fresh with the KEEP
                // policy.
                if (current == null) {
                    WorkContinuation operation = new WorkContinuation(workManager, name, androidx.work.ExistingWorkPolicy.KEEP, kotlin.collections.CollectionsKt.listOf(request), 0);
                    utils.WorkEnqueuer.enqueue(operation);
                } else {
                    model.WorkSpec oldWorkSpec = workSpecDao.getWorkSpec(current.id);
                    if (oldWorkSpec == null)
                        throw new IllegalStateException("WorkSpec with " + current.id + ", that matches a name \"" + name + "\", wasn't found");
                    // Only periodic work is updated here; a one-time spec under the name is
                    // rejected.
                    if (oldWorkSpec.isPeriodic()) {
                        // Cancelled periodic work is deleted first so the new request can take its
                        // name.
                        if (current.state == worker.State.CANCELLED) {
                            workSpecDao.delete(current.id);
                            WorkContinuation operation = new WorkContinuation(workManager, name, androidx.work.ExistingWorkPolicy.KEEP, kotlin.collections.CollectionsKt.listOf(request), 0);
                            utils.WorkEnqueuer.enqueue(operation);
                        } else {
                            // The request's spec is copied under the existing id, so the update
                            // rewrites the old row instead of adding another.
                            model.WorkSpec newWorkSpec = model.WorkSpec.copy(request.workSpec, current.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                            Processor processor = workManager.processor;
                            processor.getClass();
                            WorkDatabase workDatabase = workManager.workDatabase;
                            workDatabase.getClass();
                            worker.Configuration configuration = workManager.configuration;
                            configuration.getClass();
                            List schedulers = workManager.schedulers;
                            schedulers.getClass();
                            Set tags = request.tags;
                            String id = newWorkSpec.id;
                            model.WorkSpec w = workDatabase.x().getWorkSpec(id);
                            // The spec disappeared between lookups: it is reported, and null is
                            // returned instead of Unit.
                            if (w == null) {
                                errors.ErrorReporter.report("Worker with " + id + " doesn't exist");
                                return null;
                            } else if (w.state.isFinished()) {
                            } else if (!(w.isPeriodic() ^ newWorkSpec.isPeriodic())) {
                                boolean forceStart;
                                // Checked under the processor lock; when the worker is already
                                // running, forceStart is true and schedulers are neither cancelled
                                // nor rescheduled.
                                synchronized (processor.lock) {
                                    forceStart = processor.getWorker(id) != null;
                                }
                                // Pending schedules are cancelled before the spec is rewritten,
                                // then scheduled again after the update so schedulers see the new
                                // spec.
                                if (!forceStart)
                                    for (Object scheduler : schedulers)
                                        ((Scheduler) scheduler).cancel(id);
                                WorkUpdater operation = new WorkUpdater(workDatabase, w, newWorkSpec, schedulers, id, tags, forceStart);
                                workDatabase.p(operation);
                                if (!forceStart)
                                    Schedulers.schedule(configuration, workDatabase, schedulers);
                            } else {
                                throw new UnsupportedOperationException(
                                        "Can't update " +
                                                (w.isPeriodic() ?
                                                        "Periodic" :
                                                        "OneTime") +
                                                " Worker to " +
                                                (newWorkSpec.isPeriodic() ?
                                                        "Periodic" :
                                                        "OneTime") +
                                                " Worker. Update operation must preserve worker's type.");
                            }
                        }
                    } else {
                        throw new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.internal.Ref.BooleanRef registered = (kotlin.jvm.internal.Ref.BooleanRef) owner;
                ConnectivityManager cm = (ConnectivityManager) argument;
                constraints.ConstraintNetworkCallback callback = (constraints.ConstraintNetworkCallback) extra;
                // Unregisters only when the callback was registered; ConnectivityManager throws
                // for a callback it does not know.
                if (registered.element) {
                    worker.Logger.get().debug(constraints.NetworkRequestConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                    cm.unregisterNetworkCallback(callback);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                utils.ProgressUpdater u = (utils.ProgressUpdater) owner;
                UUID target = (UUID) argument;
                worker.WorkData pData = (worker.WorkData) extra;
                u.getClass();
                String tId = target.toString();
                worker.Logger logger = worker.Logger.get();
                String tag = utils.ProgressUpdater.TAG;
                logger.debug(tag, "Updating progress for " + target + " (" + pData + ")");
                WorkDatabase workDb = u.workDatabase;
                // The lookup and the progress write run between b() and m(); q() is reached only
                // when both succeed, and m() runs on every path.
                workDb.b();
                try {
                    model.WorkSpec spec = workDb.x().getWorkSpec(tId);
                    // A missing spec is treated as progress set after the worker already signalled
                    // completion.
                    if (spec == null)
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    // Progress is stored only while RUNNING; in any other state it is dropped with
                    // a warning.
                    if (spec.state == worker.State.RUNNING) {
                        model.WorkProgress progress = new model.WorkProgress(tId, pData);
                        model.WorkProgressDao w = workDb.w();
                        w.getClass();
                        room.Queries.execute(w.database, false, true, new constraints.BoundTask(5, w, progress));
                    } else worker.Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + tId + ") is not in a RUNNING state.");
                    workDb.q();
                } catch (Throwable th) {
                    try {
                        worker.Logger.get().error(tag, "Error updating Worker progress", th);
                        // The error is rethrown after logging; the finally still calls m().
                        throw th;
                    } finally {
                        workDb.m();
                    }
                }
                // Reached only on success, because the catch block always rethrows.
                workDb.m();
                return null;
            }
            case 3: {
                session.SessionController controller = (session.SessionController) owner;
                sessionstate.SessionState sessionState = (sessionstate.SessionState) argument;
                session.ResultCallback resultCallback = (session.ResultCallback) extra;
                try {
                    recording.RecordingManager recordingManager = controller.recordingManager;
                    callbacks.CompletionCallback completionCallback = new callbacks.CompletionCallback(3, resultCallback, controller);
                    recordingManager.getClass();
                    // An active session is stopped first, and the new start goes to PendingStart
                    // with the same listener.
                    if (recordingManager.activeSession != null) recordingManager.stopActive(false, new recording.PendingStart(recordingManager, sessionState, completionCallback));
                    else recordingManager.start(sessionState, completionCallback);
                } catch (Exception error) {
                    // Exceptions thrown while starting go to the result callback instead of
                    // propagating.
                    session.SessionController.deliverError(resultCallback, error);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                recording.RecordingManager recordingManager = (recording.RecordingManager) owner;
                recording.RecordingSession recordingSession = (recording.RecordingSession) argument;
                callbacks.CompletionCallback onEnded = (callbacks.CompletionCallback) extra;
                // When this is not the active session, onEnded gets null and the recorder is not
                // started.
                if (recordingManager.activeSession != recordingSession) {
                    onEnded.onComplete(null);
                } else {
                    try {
                        sessionstate.SessionState startedState = recordingSession.recorder.start();
                        sessionstate.SessionState target = recordingSession.state;
                        startedState.getClass();
                        // The controller is notified on the main thread only if first, second or
                        // type differ from the requested state.
                        if (startedState.first != target.first || startedState.second != target.second || startedState.type != target.type) {
                            session.SessionController controller = (session.SessionController) recordingManager.controllerHolder.controller;
                            threading.MainThread.post(new constraints.PairTask(7, controller, startedState));
                        }
                        // The stored state is updated before the listener and the mode switch see
                        // it.
                        recordingSession.state = startedState;
                        ((listeners.StateListener) recordingManager.listenerHolder.listener).onStateChanged(startedState);
                        recordingManager.applyMode(recordingSession, sessionstate.SessionMode.RECORD);
                    } catch (Exception error) {
                        // The active session is cleared before finishing; onEnded is handed over
                        // wrapped with the error and is not called directly here.
                        recordingManager.activeSession = null;
                        recording.RecordingManager.finishSession(recordingManager, recordingSession, false, null, new constraints.PairTask(10, onEnded, error), 6);
                        return kotlin.Unit.INSTANCE;
                    }
                    // Reached only on success, because the failure path returns early.
                    onEnded.onComplete(null);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
