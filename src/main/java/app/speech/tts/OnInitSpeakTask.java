package app.speech.tts;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.petlingo.petlingo.MainActivity;

import k8.j_2;

/**
 * Records whether the engine started, then posts the original speak request to the main thread
 * with the same arguments.
 */
public final class OnInitSpeakTask implements TextToSpeech.OnInitListener {
    public final j_2 callback;
    public final MainActivity activity;
    public final String lang;
    public final double rate;
    public final String text;

    public OnInitSpeakTask(MainActivity activity, String text, String lang, double rate, j_2 callback) {
        this.activity = activity;
        this.text = text;
        this.lang = lang;
        this.rate = rate;
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        MainActivity mainActivity = activity;
        // 0 is TextToSpeech.SUCCESS; any other status leaves ttsReady false.
        mainActivity.ttsReady = status == 0;
        Handler handler = mainActivity.mainHandler;
        handler.post(new SpeakRunnable(mainActivity, text, lang, rate, callback));
    }
}
