/*
 * Flutter activity that wires three method channels to SpeechMethodHandler instances, told apart
 * by a kind number, and owns the text-to-speech state they share. speak creates the engine lazily
 * and parks each call's reply in pendingResults under a fresh utterance id until UtteranceListener
 * answers it. onSpeechStopped answers every parked reply with false.
 */
package com.petlingo.petlingo;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import app.speech.tts.OnInitSpeakTask;
import app.speech.tts.SmsRetrievedReceiver;
import app.speech.tts.SpeechMethodHandler;
import app.speech.tts.UtteranceListener;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's Flutter activity: it serves the SMS, device helper and text-to-speech channels.
 */
public class MainActivity extends FlutterActivity {
    public static final String SMS_CHANNEL = "petlingo/sms";
    public static final String DEVICE_CHANNEL = "petlingo/device";
    public static final String TTS_CHANNEL = "petlingo/tts";

    public boolean ttsReady;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SmsRetrievedReceiver smsReceiver;
    /**
     * Kept as a field so SmsRetrievedReceiver can push onSms calls to Dart.
     */
    public MethodChannel smsChannel;
    public TextToSpeech textToSpeech;
    /** Utterance id to the speak reply that waits for it. */
    public final HashMap<String, MethodChannel.Result> pendingResults = new HashMap<>();

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        smsChannel = new MethodChannel(messenger, SMS_CHANNEL);
        // Handler kinds 0, 1 and 2 serve the SMS, device and TTS channels in that order.
        smsChannel.setMethodCallHandler(new SpeechMethodHandler(this, 0));
        new MethodChannel(messenger, DEVICE_CHANNEL).setMethodCallHandler(new SpeechMethodHandler(this, 1));
        new MethodChannel(messenger, TTS_CHANNEL).setMethodCallHandler(new SpeechMethodHandler(this, 2));
    }

    /**
     * The first call only creates the engine; OnInitSpeakTask calls again once it has started. The
     * reply comes from UtteranceListener when the utterance ends.
     */
    public void speak(String text, String lang, double rate, MethodChannel.Result result) {
        if (textToSpeech == null) {
            // All arguments, including the reply, go to OnInitSpeakTask, so this call's reply is
            // sent by that later call and not here.
            textToSpeech = new TextToSpeech(this, new OnInitSpeakTask(this, text, lang, rate, result));
            return;
        }
        textToSpeech.setLanguage(Locale.forLanguageTag(lang));
        textToSpeech.setSpeechRate((float) rate);
        // A new listener is set on every call; it works on this activity's pendingResults.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceListener(this));
        // A random id per utterance keeps the replies of different calls apart in pendingResults.
        String utteranceId = UUID.randomUUID().toString();
        pendingResults.put(utteranceId, result);
        // The reply is parked before speak is called, so a quick listener callback can still find
        // it. If speak does not return SUCCESS, the reply is taken back and answered false at
        // once. QUEUE_FLUSH drops whatever is still being spoken.
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) != TextToSpeech.SUCCESS) {
            pendingResults.remove(utteranceId);
            result.success(Boolean.FALSE);
        }
    }

    /** Every speak reply still waiting gets false. */
    public void onSpeechStopped() {
        for (MethodChannel.Result result : pendingResults.values()) {
            result.success(Boolean.FALSE);
        }
        // Clearing afterwards leaves no entry for a later callback to answer a second time.
        pendingResults.clear();
    }
}
