package workmanager.plugin;

import android.os.Handler;

/**
 * Owner of an extractor output: the handler its output posts to, and whether its tracks ended.
 */
public final class s_2 {
    public final Handler p;
    public boolean tracksEnded;

    public s_2(Handler handler) {
        this.p = handler;
    }
}
