// Stand-in for the work library's one-time request builder.
package z4;

public final class z_2 extends j0_2 {
    public z_2(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public a0_2 a() {
        return new a0_2(c, d);
    }
}
