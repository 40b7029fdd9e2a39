// Stand-in for a fragment: the manager it is attached to.
package y0;

public final class t_2 {
    private final i0_2 manager;

    public t_2(i0_2 manager) {
        this.manager = manager;
    }

    public i0_2 n() {
        return manager;
    }
}
