// Stand-in for the recording session controller: starts states through its recording manager and
// keeps the state the recorder last reported on the main thread.
package session;

import app.work.TaskRunnable;

public final class SessionController {
    public final recording.RecordingManager recordingManager;
    public sessionstate.SessionState recorderState;

    public SessionController(recording.RecordingManager recordingManager) {
        this.recordingManager = recordingManager;
        recordingManager.controllerHolder.controller = this;
    }

    public void start(sessionstate.SessionState state, ResultCallback callback) {
        new TaskRunnable(this, state, callback, 3).invoke();
    }

    public void onRecorderState(sessionstate.SessionState state) {
        recorderState = state;
    }

    public static void deliverError(ResultCallback callback, Exception error) {
        callback.onResult(error);
    }
}
