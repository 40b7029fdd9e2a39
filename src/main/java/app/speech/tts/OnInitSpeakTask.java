/*
 * Runs when a TextToSpeech engine reports its init status. It records on the activity whether the
 * engine is usable, then queues a SpeakRunnable on the activity's main handler. That runnable
 * carries the same text, language, rate and Result, so the speech request waits until init is
 * done.
 */
package app.speech.tts;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.petlingo.petlingo.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class OnInitSpeakTask implements TextToSpeech.OnInitListener {
    public final MethodChannel.Result callback;
    public final MainActivity activity;
    public final String lang;
    public final double rate;
    public final String text;

    public OnInitSpeakTask(MainActivity activity, String text, String lang, double rate, MethodChannel.Result callback) {
        this.activity = activity;
        this.text = text;
        this.lang = lang;
        this.rate = rate;
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        MainActivity mainActivity = activity;
        // Any status other than SUCCESS leaves ttsReady false.
        mainActivity.ttsReady = status == TextToSpeech.SUCCESS;
        Handler handler = mainActivity.mainHandler;
        // ttsReady is written before posting, so the runnable reads the outcome of this init.
        handler.post(new SpeakRunnable(mainActivity, text, lang, rate, callback));
    }
}
