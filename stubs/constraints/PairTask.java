// Stand-in for a task of two values. Kind 7 tells a session controller the recorder's state; kind
// 10 ends a completion callback with an error.
package constraints;

public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((session.SessionController) first).onRecorderState((sessionstate.SessionState) second);
        } else {
            ((callbacks.CompletionCallback) first).onComplete(second);
        }
    }
}
