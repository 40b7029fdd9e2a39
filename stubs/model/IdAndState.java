// Stand-in for the work library's id and state of one work spec.
package model;

public final class IdAndState {
    public final String id;
    public final worker.State state;

    public IdAndState(String id, worker.State state) {
        this.id = id;
        this.state = state;
    }
}
