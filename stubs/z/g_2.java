// Stand-in for a font request's result: the typeface a and the status b.
package z;

import android.graphics.Typeface;

public final class g_2 {
    public final Typeface a;
    public final int b;

    public g_2(Typeface typeface, int status) {
        a = typeface;
        b = status;
    }
}
