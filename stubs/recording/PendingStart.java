// Stand-in for a start that waits until the active session has stopped.
package recording;

public final class PendingStart implements Runnable {
    public final RecordingManager manager;
    public final sessionstate.SessionState state;
    public final callbacks.CompletionCallback callback;

    public PendingStart(RecordingManager manager, sessionstate.SessionState state, callbacks.CompletionCallback callback) {
        this.manager = manager;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.start(state, callback);
    }
}
