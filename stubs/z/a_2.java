// Stand-in for the task that tells a font callback its request failed.
package z;

public final class a_2 implements Runnable {
    private final n1.k0_2 callback;
    private final int status;

    public a_2(n1.k0_2 callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
