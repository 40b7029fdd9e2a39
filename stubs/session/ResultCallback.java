// Stand-in for the caller's callback of a session start: null on success, else the error.
package session;

public interface ResultCallback {
    void onResult(Throwable error);
}
