// Stand-in for Google Play services' SMS retriever client (a device service that can't run here).
package n6;

import android.app.Activity;
import android.content.Context;

public final class b_2 extends y5.i_2 {
    public b_2(Context context, Activity activity, t5.a_2 api, y5.b_2 options, y5.h_2 settings) {
        super(context, activity, api, options, settings);
    }
}
