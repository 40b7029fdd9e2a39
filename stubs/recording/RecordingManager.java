// Stand-in for the recording manager: one active session on its recorder, its mode, and the
// controller and state listener it reports to.
package recording;

import app.work.TaskRunnable;

public final class RecordingManager {
    public static final class ControllerHolder {
        public Object controller;
    }

    public static final class ListenerHolder {
        public Object listener;
    }

    public final Recorder recorder;
    public final ControllerHolder controllerHolder = new ControllerHolder();
    public final ListenerHolder listenerHolder = new ListenerHolder();
    public RecordingSession activeSession;
    public sessionstate.SessionMode mode = sessionstate.SessionMode.IDLE;

    public RecordingManager(Recorder recorder, listeners.StateListener listener) {
        this.recorder = recorder;
        listenerHolder.listener = listener;
    }

    public void start(sessionstate.SessionState state, callbacks.CompletionCallback callback) {
        activeSession = new RecordingSession(recorder, state);
        new TaskRunnable(this, activeSession, callback, 4).invoke();
    }

    public void applyMode(RecordingSession session, sessionstate.SessionMode mode) {
        this.mode = mode;
    }

    /** Stops the active session, then runs the next step. */
    public void stopActive(boolean keepMode, Runnable then) {
        RecordingSession session = activeSession;
        activeSession = null;
        finishSession(this, session, keepMode, null, then, 0);
    }

    /** Stops the session's recorder and goes idle, then runs the next step. */
    public static void finishSession(RecordingManager manager, RecordingSession session, boolean keepMode, Object reason,
            Runnable then, int mask) {
        session.recorder.stop();
        manager.applyMode(session, sessionstate.SessionMode.IDLE);
        if (then != null) then.run();
    }
}
