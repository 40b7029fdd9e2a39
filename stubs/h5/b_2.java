// Stand-in for a work library query block; see model.StatementBlock for its kinds.
package h5;

public final class b_2 extends model.StatementBlock {
    public b_2(String argument, int kind) {
        super(argument, kind);
    }
}
