// Stand-in for a recording session's state: two values and a type.
package sessionstate;

public final class SessionState {
    public final int first;
    public final int second;
    public final int type;

    public SessionState(int first, int second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }
}
