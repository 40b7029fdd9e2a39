// Stand-in for a completion callback. Kind 3 hands the outcome (null, or the error) to a session
// controller's result callback.
package callbacks;

public final class CompletionCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompletionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void onComplete(Object error) {
        ((session.ResultCallback) first).onResult((Throwable) error);
    }
}
