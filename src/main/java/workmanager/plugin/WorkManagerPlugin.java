/*
 * Holds two untyped slots, first and second, whose contents depend on which constructor built the
 * object. Most methods cast those slots to the types their role needs, so a method only works on
 * an instance built for that role. Built from a Context, enqueueOneOff and enqueuePeriodic turn
 * request objects into BackgroundWorker requests and pass them to the unique-work enqueue paths of
 * the WorkManagerCore instance. Other instances fail pending results kept in two weak maps,
 * forward fragment lifecycle events up to parent managers, open database connections under a
 * thread lock and an optional lock file, gate entry with a counter and a flag, forward events to a
 * sink, or hand font results to an executor.
 */
package workmanager.plugin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.room.RoomDatabase;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.work.TaskRunnable;
import app.work.WorkContinuation;
import app.work.WorkManagerCore;

import b2.j1_2;
import b2.z0_2;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import j2.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import n1.k0_2;

/**
 * Implements four interfaces at once; on a given instance only the methods that match the
 * constructor that built it have usable slot contents.
 */
public final class WorkManagerPlugin implements j2.r_2, g4.b_2, v6.a_2, l8.h_2 {

    /**
     * Set once per instance. Depending on the constructor it is a Context, a synchronized weak
     * map, a fragment manager, an AtomicInteger counter, a lock file name, a connection driver or
     * a source object; the Animator constructor leaves it null.
     */
    public final Object first;
    /**
     * Not final, because the sink methods replace or clear it and lockFile stores and clears the
     * open channel here after construction.
     */
    public Object second;
    /** Held here, as SharedPreferences keeps its change listeners only weakly. */
    private SharedPreferences.OnSharedPreferenceChangeListener preferencesListener;

    /**
     * Needs a non-null context, and fails at once otherwise. Registers a preferences listener,
     * then copies any stored callback dispatcher handle into the owner's state.
     */
    public WorkManagerPlugin(Context context, k0_2 owner) {
        context.getClass();
        this.first = context;
        this.second = owner;
        na.m listener = new na.m(3, this);
        SharedPreferences sharedPreferences = context.getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE);
        sharedPreferences.getClass();
        // The field keeps this exact listener instance reachable for as long as the plugin lives,
        // and it is the same instance that gets registered below.
        this.preferencesListener = listener::g;
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.preferencesListener);
        SharedPreferences handlePreferences = context.getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE);
        handlePreferences.getClass();
        // The default -1 comes back when the key was never written, and the check below treats it
        // as no stored handle, leaving the owner's q unchanged.
        long handle = handlePreferences.getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);
        if (handle != -1L) {
            ((x7.g_2) owner.p).q = handle;
        }
    }

    /**
     * Both maps have weak keys and are wrapped for synchronization, so entries disappear once a
     * key is otherwise unreachable; cancelPending copies each one under that map's own lock.
     */
    public WorkManagerPlugin() {
        this.first = Collections.synchronizedMap(new WeakHashMap());
        this.second = Collections.synchronizedMap(new WeakHashMap());
    }

    public WorkManagerPlugin(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The boolean only tells this overload apart from the two-object one; the arguments are stored
     * in swapped order.
     */
    public WorkManagerPlugin(Object second, Object first, boolean marker) {
        this.second = second;
        this.first = first;
    }

    /**
     * Stores the source, then registers this instance with it through S; second stays null.
     */
    public WorkManagerPlugin(a6.c_2 source) {
        this.first = source;
        source.S(this);
    }

    /**
     * The third argument is not kept.
     */
    public WorkManagerPlugin(String name, c6.b_2 source, y5.d_2 unused) {
        this.second = name;
        this.first = source;
    }

    /**
     * Copies both maps under their locks and then works through the copies outside the locks.
     * Entries removed from the live maps while results complete (see c below) therefore do not
     * disturb the loops. When cancelAll is false, only entries whose value is true are completed:
     * for {r1=true, r2=false} only r1 gets the status.
     */
    public void cancelPending(boolean cancelAll, Status status) {
        HashMap map;
        synchronized ((Map) this.first) {
            map = new HashMap((Map) this.first);
        }
        HashMap taskMap;
        synchronized ((Map) this.second) {
            taskMap = new HashMap((Map) this.second);
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys of the first map are BasePendingResult instances and receive the status itself.
            if (cancelAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).c(status);
            }
        }
        Iterator taskIterator = taskMap.entrySet().iterator();
        while (taskIterator.hasNext()) {
            Map.Entry taskEntry = (Map.Entry) taskIterator.next();
            // Keys of the second map receive the status wrapped in a y5.e_2 rather than the bare
            // status.
            if (cancelAll || ((Boolean) taskEntry.getValue()).booleanValue()) {
                ((v6.d_2) taskEntry.getKey()).c(new y5.e_2(status));
            }
        }
    }

    @Override
    public void o(j2.b0_2 seekMap) {
    }

    @Override
    public j0_2 t(int id, int type) {
        // Returns the same object from first whatever the id and type are.
        return (j1_2) this.first;
    }

    @Override
    public void f() {
        // Runs the end notification by posting it to the owner's handler, not on the calling
        // thread.
        ExtractorOutputOwner handlerOwner = (ExtractorOutputOwner) this.second;
        handlerOwner.handler.post(new TracksEndedRunnable(handlerOwner, 0));
    }

    /**
     * Checks that the database and task executor are present, then runs a status query for the
     * name on the executor under the label loadStatusFuture and returns that future.
     */
    public ListenableFuture getStatusFuture(String name) {
        WorkManagerCore workManager = (WorkManagerCore) this.second;
        WorkDatabase workDatabase = workManager.workDatabase;
        z0_2 taskExecutor = workManager.taskExecutor;
        workDatabase.getClass();
        taskExecutor.getClass();
        h5.b_2 statusQuery = new h5.b_2(name, 20);
        Executor executor = taskExecutor.p;
        executor.getClass();
        return u1.q_2.n(executor, "loadStatusFuture", new d5.i_2(3, statusQuery, workDatabase));
    }

    @Override
    public void c(v6.g_2 task) {
        ((Map) ((WorkManagerPlugin) this.second).second).remove((v6.d_2) this.first);
    }

    /**
     * Does nothing when no sink is attached, either before s or after onCancel. Empty values send
     * an immutable one-entry map. Otherwise a copy that keeps insertion order gets the event key
     * added, which overwrites any "event" key the caller put in values. Example: {id=7} with event
     * "done" sends {id=7, event=done}.
     */
    public void sendEvent(String event, HashMap values) {
        Map map;
        l8.g_2 sink = (l8.g_2) this.second;
        if (sink != null) {
            if (values.isEmpty()) {
                map = Collections.singletonMap("event", event);
                map.getClass();
            } else {
                Map linkedHashMap = new LinkedHashMap(values);
                linkedHashMap.put("event", event);
                map = linkedHashMap;
            }
            sink.b(map);
        }
    }

    @Override
    public void s(l8.g_2 sink) {
        // Attaches the sink that sendEvent writes to.
        this.second = sink;
    }

    @Override
    public void onCancel() {
        // Detaches the sink, so sendEvent drops events until s is called again.
        this.second = null;
    }

    /**
     * The role used by the two enqueue methods: first is the Context and second the
     * WorkManagerCore instance obtained for it.
     */
    public WorkManagerPlugin(Context context) {
        context.getClass();
        this.first = context;
        this.second = WorkManagerCore.getInstance(context);
    }

    public WorkManagerPlugin(Animation animation) {
        this.first = animation;
        this.second = null;
    }

    /**
     * The listener list is copy-on-write, so each dispatch iterates over a stable snapshot even
     * while listeners are added or removed.
     */
    public WorkManagerPlugin(y0.i0_2 fragmentManager) {
        this.first = fragmentManager;
        this.second = new CopyOnWriteArrayList();
    }

    /**
     * first stays null here; the animator is wrapped in a new AnimatorSet kept in second.
     */
    public WorkManagerPlugin(Animator animator) {
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Forwards to the parent fragment's manager first, passing true, so the event climbs the whole
     * parent chain before this manager's listeners are looked at. An empty listener list ends the
     * call after forwarding. Otherwise only the first entry is examined: a null entry throws
     * NullPointerException whatever onlyRecursive is, and a non-null one leads to da.a_2.m.
     */
    public void dispatchOnPreAttach(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnPreAttach(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    /**
     * Uses the parent-first forwarding and first-listener handling of dispatchOnPreAttach, for the
     * attach event.
     */
    public void dispatchOnAttach(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnAttach(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnCreate(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.i0_2 fragmentManager = (y0.i0_2) this.first;
        // Needs the manager's host v to be set, because its c is read before anything is
        // forwarded.
        SignInHubActivity hostActivity = fragmentManager.v.c;
        y0.t_2 parent = fragmentManager.x;
        if (parent != null) {
            parent.n().n.dispatchOnCreate(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    /**
     * Follows the same order as the other dispatch methods: the parent chain, then the first
     * listener.
     */
    public void dispatchOnActivityCreated(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnActivityCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnViewCreated(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnViewCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnStart(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnStart(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnResume(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnResume(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnPause(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.i0_2 fragmentManager = (y0.i0_2) this.first;
        // Like dispatchOnCreate, this reads the host through v.c first, so the manager must have a
        // host.
        SignInHubActivity hostActivity = fragmentManager.v.c;
        y0.t_2 parent = fragmentManager.x;
        if (parent != null) {
            parent.n().n.dispatchOnPause(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnStop(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnStop(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    /**
     * The bundle is passed up the parent chain unchanged.
     */
    public void dispatchOnSaveInstanceState(y0.t_2 fragment, Bundle bundle, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnSaveInstanceState(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnDestroyView(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnDestroyView(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnDestroy(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnDestroy(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    public void dispatchOnDetach(y0.t_2 fragment, boolean onlyRecursive) {
        fragment.getClass();
        y0.t_2 parent = ((y0.i0_2) this.first).x;
        if (parent != null) {
            parent.n().n.dispatchOnDetach(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            da.a_2.m();
        }
    }

    /**
     * Turns a one-off request into a BackgroundWorker request and enqueues it as unique work under
     * request.a. The steps run in this order: permission check for expedited work, input data,
     * initial delay, constraints, optional backoff and tag, expedited settings, build, then the
     * existing-work policy. A NoWhenBranchMatchedException in any mapping stops before anything is
     * enqueued.
     */
    public void enqueueOneOff(y7.n_2 oneOffRequest) {
        Map map = oneOffRequest.c;
        Context context = (Context) this.first;
        String uniqueName = oneOffRequest.a;
        Boolean expedited = oneOffRequest.k;
        if (Intrinsics.areEqual(expedited, Boolean.TRUE)) {
            // Only expedited requests trigger this check of the short-service foreground
            // permission; g6.a_2.f receives the permission, a feature label and a hint.
            g6.a_2.f(context, "android.permission.FOREGROUND_SERVICE_SHORT_SERVICE", "expedited work (setExpedited)", "FOREGROUND_SERVICE_SHORT_SERVICE is declared by the plugin by default; keep it if you use expedited work (see the workmanager_android README, issue #725).");
        }
        ExistingWorkPolicy defaultPolicy = x7.f_2.a;
        z4.j0_2 builder = new z4.z_2(BackgroundWorker.class);
        // Input data combines the task name, the converted payload (null when the request has
        // none), field j and the unique name.
        worker.WorkData data = c6.b_2.c(oneOffRequest.b, map != null ? x7.f_2.a(map) : null, oneOffRequest.j, uniqueName);
        builder.c.input = data;
        Long initialDelay = oneOffRequest.d;
        // A null initial delay becomes 0, so the work may start as soon as its constraints allow.
        z4.j0_2 delayedBuilder = builder.e(initialDelay != null ? initialDelay.longValue() : 0L);
        y7.c_2 constraintsConfig = oneOffRequest.e;
        z4.e_2 constraints;
        if (constraintsConfig != null) {
            constraints = x7.f_2.b(constraintsConfig);
        } else {
            // Requests without constraints get the shared default x7.f_2.c.
            constraints = x7.f_2.c;
        }
        constraints.getClass();
        delayedBuilder.c.constraints = constraints;
        y7.b_2 backoffConfig = oneOffRequest.f;
        if (backoffConfig != null) {
            Long backoffDelay = backoffConfig.b;
            y7.a_2 backoffPolicyEnum = backoffConfig.a;
            // Backoff is set only when both the policy and the delay are present. Ordinal 0 is
            // EXPONENTIAL and 1 is LINEAR. Any other ordinal throws NoWhenBranchMatchedException,
            // so nothing is enqueued.
            if (backoffPolicyEnum != null && backoffDelay != null) {
                int ordinal = backoffPolicyEnum.ordinal();
                BackoffPolicy backoffPolicy;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    backoffPolicy = BackoffPolicy.LINEAR;
                } else {
                    backoffPolicy = BackoffPolicy.EXPONENTIAL;
                }
                delayedBuilder.d(backoffPolicy, backoffDelay);
            }
        }
        String tag = oneOffRequest.g;
        if (tag != null) {
            // At most one tag is added, from field g.
            delayedBuilder.d.add(tag);
        }
        // The expedited flag and quota policy are written directly on the work spec. Quota ordinal
        // 0 or a null config keeps RUN_AS_NON_EXPEDITED_WORK_REQUEST, and 1 means
        // DROP_WORK_REQUEST. Any other ordinal throws without enqueuing.
        if (Intrinsics.areEqual(expedited, Boolean.TRUE)) {
            y7.o_2 quotaConfig = oneOffRequest.i;
            OutOfQuotaPolicy outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            if (quotaConfig != null) {
                int ordinal = quotaConfig.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    outOfQuotaPolicy = OutOfQuotaPolicy.DROP_WORK_REQUEST;
                }
            }
            model.WorkSpec workSpec = delayedBuilder.c;
            workSpec.expedited = true;
            workSpec.outOfQuotaPolicy = outOfQuotaPolicy;
        }
        // Builds the request from every field set above; the expedited and quota settings have to
        // be on the spec by this point.
        z4.a0_2 workRequest = (z4.a0_2) delayedBuilder.a();
        WorkManagerCore workManager = (WorkManagerCore) this.second;
        y7.g_2 policyConfig = oneOffRequest.h;
        ExistingWorkPolicy existingWorkPolicy;
        // Ordinals 0 and 3 both give APPEND_OR_REPLACE, 1 gives KEEP and 2 gives REPLACE. A null
        // policy uses x7.f_2.a. Any other ordinal throws without enqueuing.
        if (policyConfig != null) {
            int ordinal = policyConfig.ordinal();
            existingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        existingWorkPolicy = ExistingWorkPolicy.REPLACE;
                    }
                } else {
                    existingWorkPolicy = ExistingWorkPolicy.KEEP;
                }
            }
        } else {
            existingWorkPolicy = x7.f_2.a;
        }
        workManager.getClass();
        existingWorkPolicy.getClass();
        // A list with one request under the unique name, so the chosen policy decides what happens
        // to an existing chain with that name.
        List requests = CollectionsKt.listOf(workRequest);
        utils.WorkEnqueuer.enqueue(new WorkContinuation(workManager, uniqueName, existingWorkPolicy, requests, 0));
        if (map != null) {
            x7.f_2.a(map);
        }
        System.currentTimeMillis();
        context.getClass();
    }

    /**
     * Builds a periodic BackgroundWorker request and enqueues it under the unique name. Frequency
     * and flex are in seconds and are converted to milliseconds; input, delay, constraints,
     * backoff and tag follow the same rules as in enqueueOneOff. No expedited settings are applied
     * on this path.
     */
    public void enqueuePeriodic(y7.p_2 periodicRequest) {
        String uniqueName = periodicRequest.a;
        String taskName = periodicRequest.b;
        Map map = periodicRequest.e;
        Map inputData = map != null ? x7.f_2.a(map) : null;
        y7.i_2 payloadKind = periodicRequest.k;
        long frequency = periodicRequest.c;
        Long flexInterval = periodicRequest.d;
        Long initialDelay = periodicRequest.f;
        y7.c_2 constraintsConfig = periodicRequest.g;
        z4.e_2 constraints;
        if (constraintsConfig != null) {
            constraints = x7.f_2.b(constraintsConfig);
        } else {
            constraints = x7.f_2.c;
        }
        y7.b_2 backoffConfig = periodicRequest.h;
        String tag = periodicRequest.i;
        constraints.getClass();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        z4.j0_2 builder;
        // With a flex interval, both converted values go straight to setPeriodic, without the
        // minimum check of the other branch.
        if (flexInterval != null) {
            timeUnit.getClass();
            builder = new z4.e0_2(BackgroundWorker.class);
            builder.c.setPeriodic(timeUnit.toMillis(frequency), timeUnit.toMillis(flexInterval));
        } else {
            timeUnit.getClass();
            builder = new z4.e0_2(BackgroundWorker.class);
            model.WorkSpec workSpec = builder.c;
            long millis = timeUnit.toMillis(frequency);
            workSpec.getClass();
            // Raises the interval to at least 900000 ms and logs a warning, and flex equals the
            // interval in this branch. Example: a frequency of 600 s is 600000 ms, below the
            // minimum, so both become 900000; 3600 s keeps 3600000 for both.
            int comparison = millis < 900000L ? -1 : millis == 900000L ? 0 : 1;
            if (comparison < 0) {
                worker.Logger.get().warning(model.WorkSpec.TAG, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            workSpec.setPeriodic(comparison < 0 ? 900000L : millis, comparison < 0 ? 900000L : millis);
        }
        worker.WorkData data = c6.b_2.c(taskName, inputData, payloadKind, uniqueName);
        builder.c.input = data;
        z4.j0_2 delayedBuilder = builder.e(initialDelay != null ? initialDelay.longValue() : 0L);
        delayedBuilder.c.constraints = constraints;
        if (backoffConfig != null) {
            Long backoffDelay = backoffConfig.b;
            y7.a_2 backoffPolicyEnum = backoffConfig.a;
            // Backoff is applied only when both the policy and the delay are present, with the
            // same ordinal mapping as the one-off path.
            if (backoffPolicyEnum != null && backoffDelay != null) {
                int ordinal = backoffPolicyEnum.ordinal();
                BackoffPolicy backoffPolicy;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    backoffPolicy = BackoffPolicy.LINEAR;
                } else {
                    backoffPolicy = BackoffPolicy.EXPONENTIAL;
                }
                delayedBuilder.d(backoffPolicy, backoffDelay);
            }
        }
        if (tag != null) {
            delayedBuilder.d.add(tag);
        }
        // The builder from z4.e0_2 produces a PeriodicWorkRequest, which the update path below
        // needs.
        worker.PeriodicWorkRequest workRequest = (worker.PeriodicWorkRequest) delayedBuilder.a();
        WorkManagerCore workManager = (WorkManagerCore) this.second;
        y7.f_2 policyConfig = periodicRequest.j;
        // Policy ordinals map 0 to KEEP, 1 to REPLACE and 2 to UPDATE. A null policy uses
        // x7.f_2.b. Any other ordinal throws before anything is enqueued.
        ExistingPeriodicWorkPolicy keepPolicy = ExistingPeriodicWorkPolicy.KEEP;
        ExistingPeriodicWorkPolicy updatePolicy = ExistingPeriodicWorkPolicy.UPDATE;
        ExistingPeriodicWorkPolicy existingPolicy;
        if (policyConfig != null) {
            int ordinal = policyConfig.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    existingPolicy = updatePolicy;
                } else {
                    existingPolicy = ExistingPeriodicWorkPolicy.REPLACE;
                }
            } else {
                existingPolicy = keepPolicy;
            }
        } else {
            existingPolicy = x7.f_2.b;
        }
        workManager.getClass();
        // UPDATE runs through a traced operation on the task executor. KEEP and REPLACE are
        // instead expressed as the one-time ExistingWorkPolicy of the same name and enqueued
        // through WorkContinuation.
        if (existingPolicy == updatePolicy) {
            z4.j_2 tracer = workManager.configuration.tracer;
            String operationName = "enqueueUniquePeriodic_".concat(uniqueName);
            Executor executor = workManager.taskExecutor.p;
            executor.getClass();
            // The request is handed to a TaskRunnable, which the tracer runs on the task executor
            // under a name built from the unique name.
            t8.b_2.q(tracer, operationName, executor, new TaskRunnable(workManager, uniqueName, workRequest, 0));
        } else {
            // Only KEEP or REPLACE reach this branch, so any policy that is not KEEP maps to
            // REPLACE.
            ExistingWorkPolicy existingWorkPolicy = existingPolicy == keepPolicy ? ExistingWorkPolicy.KEEP : ExistingWorkPolicy.REPLACE;
            utils.WorkEnqueuer.enqueue(new WorkContinuation(workManager, uniqueName, existingWorkPolicy, Collections.singletonList(workRequest), 0));
        }
        if (map != null) {
            x7.f_2.a(map);
        }
        System.currentTimeMillis();
        ((Context) this.first).getClass();
    }

    // Opens the connection while holding the thread lock and, when required, the file lock.
    @Override
    public g4.a_2 b(String fileName) {
        // The outer try passes any throwable to rethrow, so checked exceptions propagate unchanged
        // even though the signature declares none.
        try {
            fileName.getClass();
            y3.p_2 manager = (y3.p_2) this.second;
            // An in-memory database keeps the ":memory:" name; any other name is resolved to the
            // app's database path first.
            if (!fileName.equals(":memory:")) {
                fileName = manager.c.a.getDatabasePath(fileName).getAbsolutePath();
                fileName.getClass();
            }
            // The second argument decides whether a lock file is used: only when a_3 and b are
            // both false and the database is on disk.
            z3.a_2 exclusiveLock = new z3.a_2(fileName, !manager.a_3 && !manager.b && !fileName.equals(":memory:"));
            ReentrantLock lock = exclusiveLock.a;
            // The order is thread lock, then file lock, then file release, then thread unlock in
            // the finally, so every path out releases the thread lock after the file channel.
            lock.lock();
            WorkManagerPlugin fileLock = exclusiveLock.b;
            try {
                if (fileLock != null) {
                    try {
                        fileLock.lockFile();
                    } catch (Throwable th) {
                        throw new IllegalStateException("Unable to open database '" + fileName
                                + "'. Was a proper path / name used in Room's database builder?", th);
                    }
                }
                g4.a_2 connection;
                try {
                    // b is true only while y3.p_2.a runs, so being here with b set means an open
                    // was started again from inside that call.
                    if (manager.b) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    connection = ((g4.b_2) this.first).b(fileName);
                    // While a_3 is false, y3.p_2.a runs with b set, and the finally always clears
                    // b, even if the call fails. Otherwise synchronous is set to NORMAL for
                    // write-ahead logging and FULL for any other mode, then y3.p_2.b runs and
                    // manager.d receives the connection.
                    if (!manager.a_3) {
                        try {
                            manager.b = true;
                            y3.p_2.a(manager, connection);
                        } finally {
                            manager.b = false;
                        }
                    } else {
                        if (manager.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                            a.a_2.l(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            a.a_2.l(connection, "PRAGMA synchronous = FULL");
                        }
                        y3.p_2.b(connection);
                        manager.d.d(connection);
                    }
                } catch (Throwable th) {
                    // On failure the lock file channel is closed and cleared, so a later open can
                    // lock the file again, and the original error is then rethrown.
                    if (fileLock != null) {
                        AbstractInterruptibleChannel channel = (FileChannel) fileLock.second;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.second = null;
                            }
                        }
                    }
                    throw th;
                }
                // On success the file lock is released here as well, so it covers only the opening
                // steps and not the connection's whole life.
                if (fileLock != null) {
                    AbstractInterruptibleChannel channel = (FileChannel) fileLock.second;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            fileLock.second = null;
                        }
                    }
                }
                return connection;
            } finally {
                lock.unlock();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The counterpart of tryAcquire. It decrements under this object's monitor and throws if the
     * count drops below zero; for example, one acquire followed by two releases reaches -1.
     */
    public void release() {
        synchronized (this) {
            ((AtomicInteger) this.first).decrementAndGet();
            if (((AtomicInteger) this.first).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Increments the counter and returns true only while the flag in second is false. Once the
     * flag is set it returns false without counting. The check and the increment share the monitor
     * with release.
     */
    public boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.second).get()) {
                ((AtomicInteger) this.first).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * second is an identity-based set, so members are compared by reference and not by equals.
     */
    public WorkManagerPlugin(WorkDatabase_Impl workDatabase) {
        this.first = workDatabase;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        newSetFromMap.getClass();
        this.second = newSetFromMap;
    }

    /**
     * first is the driver whose b opens the raw connection, and second is the manager whose state
     * b reads and updates.
     */
    public WorkManagerPlugin(y3.p_2 manager, g4.b_2 driver) {
        driver.getClass();
        this.second = manager;
        this.first = driver;
    }

    /**
     * The counter starts at 0 and the flag at false, so tryAcquire succeeds until the flag is set;
     * the source argument is not kept.
     */
    public WorkManagerPlugin(b9.d_2 source) {
        this.first = new AtomicInteger(0);
        this.second = new AtomicBoolean(false);
    }

    /**
     * The lock file path is the database path plus ".lck", so app.db gives app.db.lck; second
     * stays null until lockFile opens the channel.
     */
    public WorkManagerPlugin(String fileName) {
        this.first = fileName.concat(".lck");
    }

    /**
     * Does nothing if a channel is already held. Otherwise it creates any missing parent
     * directories, opens the file for writing and blocks in lock() until the exclusive lock is
     * granted. On any failure it closes and clears the channel and wraps the cause in
     * IllegalStateException.
     */
    public void lockFile() throws IOException {
        String lockFileName = (String) this.first;
        if (((FileChannel) this.second) == null) {
            try {
                File file = new File(lockFileName);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.second = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                AbstractInterruptibleChannel channel = (FileChannel) this.second;
                if (channel != null) {
                    channel.close();
                }
                this.second = null;
                throw new IllegalStateException("Unable to lock file: '" + lockFileName + "'.", th);
            }
        }
    }

    /**
     * Status 0 sends the typeface to the callback through the executor. Any other status goes to
     * it through z.a_2 instead, so in both cases the callback runs on the executor and never on
     * the caller's thread.
     */
    public void onFontRetrieved(z.g_2 result) {
        y.a_2 executor = (y.a_2) this.second;
        k0_2 callback = (k0_2) this.first;
        int status = result.b;
        if (status == 0) {
            Typeface typeface = result.a;
            executor.execute(new b5.a_2(10, callback, typeface, false));
            return;
        }
        executor.execute(new z.a_2(callback, status));
    }

    /**
     * The cast to the type parameter lets a checked Throwable be thrown from a method that does
     * not declare it. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
