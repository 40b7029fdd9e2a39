// Stand-in for the plug-in's owner: its settings p, and the font callback that keeps the typeface
// or the failure status it is given.
package n1;

import android.graphics.Typeface;

public final class k0_2 {
    public Object p;
    public Typeface typeface;
    public int failedStatus;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }

    public void onTypefaceRequestFailed(int status) {
        failedStatus = status;
    }
}
