// Stand-in for the listener told of each new session state.
package listeners;

public interface StateListener {
    void onStateChanged(sessionstate.SessionState state);
}
