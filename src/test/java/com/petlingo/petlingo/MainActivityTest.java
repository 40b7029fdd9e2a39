/*
 * Tests MainActivity's three method channels under Robolectric: speech through TextToSpeech, SMS
 * retrieval through a broadcast receiver, and device helpers for settings screens, store links,
 * ids and asset copies. Each test gets a fresh activity from start, sends a call with send and
 * collects its answer with await, which pumps the main looper until the reply is set. The
 * activity's engine only exists once a speak has been sent, so speech tests call reportEngineStart
 * after that speak and before awaiting it. Assertions also read the activity's own fields,
 * textToSpeech, pendingResults and smsReceiver, to check what a call left behind.
 */
package com.petlingo.petlingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import io.flutter.embedding.engine.dart.DartReply;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The action the SMS receiver is registered for; smsReceivers uses it to pick that receiver
     * out of all the application's receivers.
     */
    private static final String SMS_RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    private MainActivity activity;
    private Application app;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its engine and channel
        // handlers exist before any send.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * keysAndValues alternates key and value: send(ch, "speak", "text", "hi", "rate", 0.5) sends
     * {text=hi, rate=0.5}. An odd count throws on the missing value, and a repeated key keeps its
     * last value.
     */
    private DartReply send(String channel, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return activity.getFlutterEngine().getDartExecutor().send(channel, method, arguments);
    }

    /**
     * 500 rounds of about 10 ms bound the wait near five seconds. The returned value may be null,
     * as for stop, so "no reply" is judged by isReplied and not by the value.
     */
    private static Object await(DartReply reply) throws InterruptedException {
        for (int i = 0; i < 500 && !reply.isReplied(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply", reply.isReplied());
        return reply.value;
    }

    /**
     * Calls the listener the activity gave its TextToSpeech, so textToSpeech must already exist;
     * in these tests that means a speak has been sent first.
     */
    private void reportEngineStart(int status) {
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(status);
    }

    @Test
    public void speakRepliesTrueWhenTheUtteranceIsDone() throws Exception {
        // Registers the locale with the shadow engine so setLanguage can accept it; the tag
        // "fr-FR" is expected to end up as Locale.FRANCE.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        DartReply reply = send(MainActivity.TTS_CHANNEL, "speak", "text", "bonjour", "lang", "fr-FR", "rate", 0.5);
        reportEngineStart(TextToSpeech.SUCCESS);
        assertEquals(Boolean.TRUE, await(reply));
        assertEquals("bonjour", shadowOf(activity.textToSpeech).getLastSpokenText());
        assertEquals(Locale.FRANCE, shadowOf(activity.textToSpeech).getCurrentLanguage());
        // After the utterance finishes, its waiting result has been removed, so nothing is left to
        // answer later.
        assertTrue(activity.pendingResults.isEmpty());
    }

    @Test
    public void speakUsesDefaultsAndRepliesFalseWhenTheEngineFails() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // No arguments: the expected defaults are an empty text and Locale.ENGLISH, which is why
        // only English is made available here.
        DartReply reply = send(MainActivity.TTS_CHANNEL, "speak");
        reportEngineStart(TextToSpeech.SUCCESS);
        assertEquals(Boolean.TRUE, await(reply));
        assertEquals("", shadowOf(activity.textToSpeech).getLastSpokenText());
        assertEquals(Locale.ENGLISH, shadowOf(activity.textToSpeech).getCurrentLanguage());

        // Clearing the field makes the next speak create a new engine, whose start can then be
        // reported as ERROR; that failed start answers the speak with false.
        activity.textToSpeech = null;
        DartReply failed = send(MainActivity.TTS_CHANNEL, "speak", "text", "hi");
        reportEngineStart(TextToSpeech.ERROR);
        assertEquals(Boolean.FALSE, await(failed));
    }

    @Test
    public void stopAnswersWaitingSpeakRepliesWithFalse() throws Exception {
        // stop is answered even before any engine exists.
        assertNull(await(send(MainActivity.TTS_CHANNEL, "stop")));
        DartReply first = send(MainActivity.TTS_CHANNEL, "speak", "text", "one");
        reportEngineStart(TextToSpeech.SUCCESS);
        await(first);
        // The first speak was answered only after its engine started, so this second one goes to a
        // running engine and waits for its utterance.
        DartReply waiting = send(MainActivity.TTS_CHANNEL, "speak", "text", "two");
        DartReply stop = send(MainActivity.TTS_CHANNEL, "stop");
        // Read without await: the waiting speak has already been answered false by the time send
        // returns for stop, before the looper is pumped.
        assertEquals(Boolean.FALSE, waiting.value);
        assertNull(await(stop));
        assertTrue(shadowOf(activity.textToSpeech).isStopped());
        assertTrue(activity.pendingResults.isEmpty());
    }

    /**
     * Filters on the action rather than the receiver object, so a second registration made by a
     * repeated listen would show up as a second entry.
     */
    private List<ShadowApplication.Wrapper> smsReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction(SMS_RETRIEVED)).toList();
    }

    @Test
    public void listenRegistersOneReceiverThatPassesMessagesOn() throws Exception {
        assertEquals(Boolean.TRUE, await(send(MainActivity.SMS_CHANNEL, "listen")));
        // A repeated listen still answers true but must not register a second receiver.
        assertEquals(Boolean.TRUE, await(send(MainActivity.SMS_CHANNEL, "listen")));
        List<ShadowApplication.Wrapper> receivers = smsReceivers();
        assertEquals(1, receivers.size());
        // The receiver requires this permission of senders, so the test broadcast below passes the
        // same one.
        assertEquals("com.google.android.gms.auth.api.phone.permission.SEND", receivers.get(0).broadcastPermission);
        // Identity check: the registered receiver is the one the activity keeps in smsReceiver,
        // which stop later clears.
        assertTrue(receivers.get(0).broadcastReceiver == activity.smsReceiver);

        app.sendBroadcast(new Intent(SMS_RETRIEVED)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your code is 1234"),
                "com.google.android.gms.auth.api.phone.permission.SEND");
        // The broadcast is delivered on the main looper, so nothing reaches the receiver before
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver forwards the message text as an onSms call; sentToDart records each call as
        // "channel method arguments".
        assertEquals(List.of(MainActivity.SMS_CHANNEL + " onSms Your code is 1234"),
                activity.getFlutterEngine().getDartExecutor().sentToDart);
    }

    @Test
    public void stopUnregistersTheReceiver() throws Exception {
        await(send(MainActivity.SMS_CHANNEL, "listen"));
        assertNull(await(send(MainActivity.SMS_CHANNEL, "stop")));
        assertTrue(smsReceivers().isEmpty());
        assertNull(activity.smsReceiver);
        // A second stop, with no receiver left, still answers null rather than failing.
        assertNull(await(send(MainActivity.SMS_CHANNEL, "stop")));
    }

    @Test
    public void openSpeechSettingsStartsTheFirstScreenThatResolves() throws Exception {
        // With activity checks on, starting an intent that nothing resolves throws, so only the
        // screens registered below can be opened.
        shadowOf(app).checkActivities(true);
        for (String action : new String[] {"android.settings.ON_DEVICE_SPEECH_RECOGNITION_SETTINGS", "android.settings.LOCALE_SETTINGS"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = "com.android.settings";
            info.activityInfo.name = action;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
        // With no target the on-device speech screen is tried first and resolves, answering
        // "ondevice".
        assertEquals("ondevice", await(send(MainActivity.DEVICE_CHANNEL, "openSpeechSettings")));
        assertEquals("ondevice", await(send(MainActivity.DEVICE_CHANNEL, "openSpeechSettings", "target", "ondevice")));
        // A gboard target with no Gboard settings activity present skips the on-device screen and
        // falls back to locale settings. The started intent confirms that LOCALE_SETTINGS was
        // opened.
        assertEquals("locale", await(send(MainActivity.DEVICE_CHANNEL, "openSpeechSettings", "target", "gboard")));
        assertEquals("android.settings.LOCALE_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.google.android.inputmethod.latin",
                "com.google.android.apps.inputmethod.latin.preference.SettingsActivity"));
        // Once the Gboard settings activity resolves, the same call answers "gboard".
        assertEquals("gboard", await(send(MainActivity.DEVICE_CHANNEL, "openSpeechSettings", "target", "gboard")));
    }

    @Test
    public void speechSetupInfoReadsTheDevice() throws Exception {
        PackageInfo gboard = new PackageInfo();
        gboard.packageName = "com.google.android.inputmethod.latin";
        // Only the Gboard package is installed, so gboard is expected true and google false; sdk
        // and brand come straight from Build.
        shadowOf(app.getPackageManager()).installPackage(gboard);
        assertEquals(Map.of("sdk", Build.VERSION.SDK_INT, "google", false, "gboard", true, "brand", Build.MANUFACTURER),
                await(send(MainActivity.DEVICE_CHANNEL, "speechSetupInfo")));
    }

    @Test
    public void rateAppOpensTheStoreScreen() throws Exception {
        assertEquals(Boolean.TRUE, await(send(MainActivity.DEVICE_CHANNEL, "rateApp", "store", "myket")));
        assertEquals("myket://comment?id=com.petlingo.petlingo", shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(true);
        // With checks on and no store argument, nothing resolves the link and the call answers
        // false instead of failing.
        assertEquals(Boolean.FALSE, await(send(MainActivity.DEVICE_CHANNEL, "rateApp")));
    }

    @Test
    public void deviceIdRepliesAndroidId() throws Exception {
        // Robolectric keeps Settings.Secure values in memory, so the id read back is the one
        // written here.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", await(send(MainActivity.DEVICE_CHANNEL, "deviceId")));
    }

    @Test
    public void copyAssetCopiesIntoNewFolders() throws Exception {
        // The target sits two folders deep in a new temporary directory, so the copy must create
        // sub/dir itself.
        File target = new File(Files.createTempDirectory("copy").toFile(), "sub/dir/greeting.txt");
        assertEquals(Boolean.TRUE, await(send(MainActivity.DEVICE_CHANNEL, "copyAsset", "asset", "greeting.txt", "target", target.getPath())));
        assertEquals("Hello from the app assets.\n", Files.readString(target.toPath()));
        // A call with no target, and one naming an asset that does not exist, both answer false
        // rather than an error reply.
        assertEquals(Boolean.FALSE, await(send(MainActivity.DEVICE_CHANNEL, "copyAsset", "asset", "greeting.txt")));
        assertEquals(Boolean.FALSE, await(send(MainActivity.DEVICE_CHANNEL, "copyAsset", "asset", "missing.txt", "target", target.getPath())));
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        for (String channel : new String[] {MainActivity.SMS_CHANNEL, MainActivity.DEVICE_CHANNEL, MainActivity.TTS_CHANNEL}) {
            // No await: notImplemented is checked as soon as send returns, for every channel.
            assertTrue(send(channel, "unknown").notImplemented);
        }
        // Control case: a known method on the same path is not flagged.
        assertFalse(send(MainActivity.TTS_CHANNEL, "stop").notImplemented);
    }
}
