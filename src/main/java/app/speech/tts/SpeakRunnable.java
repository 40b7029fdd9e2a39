/*
 * Main-thread step of a deferred speech request: when the activity's engine is ready, it hands the
 * text, language, rate and Result to MainActivity.speak; otherwise it answers false at once.
 */
package app.speech.tts;

import com.petlingo.petlingo.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class SpeakRunnable implements Runnable {
    public final MethodChannel.Result callback;
    public final MainActivity activity;
    public final String lang;
    public final double rate;
    public final String text;

    public SpeakRunnable(MainActivity activity, String text, String lang, double rate, MethodChannel.Result callback) {
        this.activity = activity;
        this.text = text;
        this.lang = lang;
        this.rate = rate;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        if (mainActivity.ttsReady) {
            mainActivity.speak(text, lang, rate, callback);
        } else {
            // Answering here means the caller still gets a reply when init failed.
            callback.success(Boolean.FALSE);
        }
    }
}
