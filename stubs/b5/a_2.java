// Stand-in for a task of three values. Kind 10 gives a font callback its typeface.
package b5;

import android.graphics.Typeface;

public final class a_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public a_2(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((n1.k0_2) first).onTypefaceRetrieved((Typeface) second);
    }
}
