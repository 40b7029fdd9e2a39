// Stand-in for the work library's periodic request builder.
package z4;

public final class e0_2 extends j0_2 {
    /**
     * Unlike PeriodicWorkRequest.Builder, this takes no repeat interval.
     */
    public e0_2(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public worker.PeriodicWorkRequest a() {
        return new worker.PeriodicWorkRequest(c, d);
    }
}
