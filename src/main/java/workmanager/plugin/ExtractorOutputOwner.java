/*
 * Plain holder of the handler used for posting and of a tracksEnded flag that TracksEndedRunnable
 * sets.
 */
package workmanager.plugin;

import android.os.Handler;

/**
 * Owner of an extractor output: the handler its output posts to, and whether its tracks ended.
 */
public final class ExtractorOutputOwner {
    public final Handler handler;
    public boolean tracksEnded;

    public ExtractorOutputOwner(Handler handler) {
        this.handler = handler;
    }
}
