// Stand-in for Google Play services' API client base (a device service that can't run here): it
// accepts each call it is given.
package y5;

import android.app.Activity;
import android.content.Context;

public abstract class i_2 {
    protected i_2(Context context, Activity activity, t5.a_2 api, b_2 options, h_2 settings) {
    }

    /** Submits a call of the given method kind; the stand-in accepts it. */
    public a8.a0_2 b(int methodKind, a8.a0_2 call) {
        return call;
    }
}
