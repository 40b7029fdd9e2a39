/*
 * Bridges TextToSpeech utterance callbacks back to pending calls: completion posts a true reply
 * and an error posts false through the activity's main handler, while start is ignored.
 */
package app.speech.tts;

import android.speech.tts.UtteranceProgressListener;

import com.petlingo.petlingo.MainActivity;

public final class UtteranceListener extends UtteranceProgressListener {
    public final MainActivity activity;

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String str) {
    }

    public UtteranceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String str) {
        MainActivity mainActivity = this.activity;
        // Posting moves the reply onto the main thread, where Flutter expects MethodChannel.Result
        // to be answered, because these callbacks may arrive on another thread.
        mainActivity.mainHandler.post(new UtteranceCallbackRunnable(mainActivity, str, true));
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String str) {
        MainActivity mainActivity = this.activity;
        mainActivity.mainHandler.post(new UtteranceCallbackRunnable(mainActivity, str, false));
    }
}
