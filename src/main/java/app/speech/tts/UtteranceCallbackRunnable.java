/*
 * Completes the Result waiting for one utterance id with the given true or false.
 */
package app.speech.tts;

import com.petlingo.petlingo.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class UtteranceCallbackRunnable implements Runnable {
    public final MainActivity activity;
    public final String str;
    public final boolean succeed;

    public UtteranceCallbackRunnable(MainActivity activity, String str, boolean succeed) {
        this.activity = activity;
        this.str = str;
        this.succeed = succeed;
    }

    @Override
    public final void run() {
        // remove both fetches and drops the entry, so each pending Result is answered at most
        // once; an id with no entry is ignored.
        MethodChannel.Result result = activity.pendingResults.remove(str);
        if (result != null) {
            result.success(Boolean.valueOf(succeed));
        }
    }
}
