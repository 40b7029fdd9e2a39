/*
 * Answers method-channel calls, with handlerId choosing one of three method sets that is fixed at
 * construction. 0 serves the SMS-listener calls 'listen' and 'stop'. 1 serves speech setup, store
 * rating, the device id and asset copying. Any other value serves text-to-speech 'speak' and
 * 'stop'. Each branch answers the Result itself, passes it to MainActivity.speak or an
 * AssetCopyRunnable thread, or replies notImplemented; the state it shares with the activity is
 * the smsReceiver slot and the textToSpeech engine.
 */
package app.speech.tts;

import a8.a0_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import com.petlingo.petlingo.MainActivity;

import h5.g_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import y5.h_2;
import y5.i_2;

public final class SpeechMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * A value other than 0 or 1 falls to the default speech branch, so a new method set needs its
     * own case placed before default.
     */
    public final int handlerId;
    public final MainActivity activity;

    public SpeechMethodHandler(MainActivity activity, int handlerId) {
        this.handlerId = handlerId;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (handlerId) {
            case 0: {
                MainActivity mainActivity = activity;
                String method = call.method;
                // 'listen' tears down any earlier receiver before building a new one, so repeated
                // calls replace receivers instead of stacking them.
                if (method.equals("listen")) {
                    SmsRetrievedReceiver receiver = mainActivity.smsReceiver;
                    if (receiver != null) {
                        try {
                            mainActivity.unregisterReceiver(receiver);
                        } catch (Exception e) {
                            // receiver was not registered
                        }
                    }
                    // Cleared even when unregistering threw, so a failed setup below leaves no
                    // stale receiver in the slot.
                    mainActivity.smsReceiver = null;
                    // Any exception while building and starting the client answers false and
                    // returns before a receiver is created, leaving smsReceiver null.
                    try {
                        i_2 client = new n6.b_2(mainActivity, mainActivity, t5.a_2.k, y5.b_2.m, h_2.c);
                        a0_2 builder = a0_2.h();
                        builder.c = new k0.a_2(8, client);
                        builder.d = new x5.c_2[]{n6.c_2.a};
                        builder.b = 1568;
                        client.b(1, builder.g());
                    } catch (Exception e) {
                        result.success(Boolean.FALSE);
                        return;
                    }
                    SmsRetrievedReceiver newReceiver = new SmsRetrievedReceiver(3, mainActivity);
                    g_2.U(mainActivity, newReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND");
                    // Stored only after setup succeeds, so a later 'stop' or 'listen' can
                    // unregister exactly this receiver.
                    mainActivity.smsReceiver = newReceiver;
                    result.success(Boolean.TRUE);
                    return;
                } else if (method.equals("stop")) {
                    // 'stop' repeats the teardown from 'listen' and answers null, and it does
                    // nothing harmful when no receiver exists.
                    SmsRetrievedReceiver receiver = mainActivity.smsReceiver;
                    if (receiver != null) {
                        try {
                            mainActivity.unregisterReceiver(receiver);
                        } catch (Exception e) {
                            // receiver was not registered
                        }
                    }
                    mainActivity.smsReceiver = null;
                    result.success(null);
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            }
            case 1: {
                String method = call.method;
                // Starts null; 'openSpeechSettings' and 'deviceId' both reply with it, so null is
                // their reply when nothing was found.
                String launchedTarget = null;
                // The switch compares the name's hash first and then checks equals, so a name with
                // the same hash but different text breaks out to notImplemented.
                switch (method.hashCode()) {
                    case -1987882993:
                        if (method.equals("openSpeechSettings")) {
                            MainActivity mainActivity = activity;
                            String target = (String) call.argument("target");
                            Context context = mainActivity;
                            ArrayList arrayList = new ArrayList();
                            Intent intent = new Intent().setClassName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.greco3.languagepack.InstallActivity");
                            Pair googleOption = new Pair("google", intent);
                            Intent intent2 = new Intent().setClassName("com.google.android.inputmethod.latin", "com.google.android.apps.inputmethod.latin.preference.SettingsActivity");
                            Pair gboardOption = new Pair("gboard", intent2);
                            Intent intent3 = new Intent("android.settings.ON_DEVICE_SPEECH_RECOGNITION_SETTINGS");
                            Pair onDeviceOption = new Pair("ondevice", intent3);
                            // Candidate order depends on target: 'gboard' gives gboard then
                            // google, 'ondevice' gives ondevice then google, and any other value,
                            // null included, gives google, ondevice, gboard.
                            if (Intrinsics.areEqual(target, "gboard")) {
                                arrayList.addAll(CollectionsKt.listOf(new Pair[]{gboardOption, googleOption}));
                            } else if (Intrinsics.areEqual(target, "ondevice")) {
                                arrayList.addAll(CollectionsKt.listOf(new Pair[]{onDeviceOption, googleOption}));
                            } else {
                                arrayList.addAll(CollectionsKt.listOf(new Pair[]{googleOption, onDeviceOption, gboardOption}));
                            }
                            Intent intent4 = new Intent("android.settings.VOICE_INPUT_SETTINGS");
                            Intent intent5 = new Intent("android.settings.LOCALE_SETTINGS");
                            Intent intent6 = new Intent("android.settings.SETTINGS");
                            // The voice-input, locale and main settings screens are appended for
                            // every target; for example, target 'ondevice' yields five candidates:
                            // ondevice, google, voice, locale, settings.
                            arrayList.addAll(CollectionsKt.listOf(new Pair[]{new Pair("voice", intent4), new Pair("locale", intent5), new Pair("settings", intent6)}));
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                Pair option = (Pair) it.next();
                                String name = (String) option.getFirst();
                                Intent optionIntent = (Intent) option.getSecond();
                                try {
                                    // The first screen that starts wins, and a failure moves on to
                                    // the next candidate.
                                    context.startActivity(optionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    launchedTarget = name;
                                    break;
                                } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException e) {
                                    // try the next settings screen
                                }
                            }
                            // Replies with the name of the first screen that opened, or null when
                            // every candidate threw one of the caught exceptions.
                            result.success(launchedTarget);
                            return;
                        }
                        break;
                    case -134905335:
                        if (method.equals("speechSetupInfo")) {
                            Context context2 = activity;
                            PackageManager pm = context2.getPackageManager();
                            Integer valueOf = Integer.valueOf(Build.VERSION.SDK_INT);
                            Pair sdkModel = new Pair("sdk", valueOf);
                            boolean google = false;
                            try {
                                // Presence is tested by asking the package manager for the
                                // package, and any exception, not only not-found, counts as
                                // absent.
                                pm.getPackageInfo("com.google.android.googlequicksearchbox", 0);
                                google = true;
                            } catch (Exception e) {
                                // package not installed
                            }
                            Pair googleModel = new Pair("google", Boolean.valueOf(google));
                            boolean gboard = false;
                            try {
                                pm.getPackageInfo("com.google.android.inputmethod.latin", 0);
                                gboard = true;
                            } catch (Exception e) {
                                // package not installed
                            }
                            Pair gboardModel = new Pair("gboard", Boolean.valueOf(gboard));
                            String brand = Build.MANUFACTURER;
                            // brand is never null in the reply: an unknown manufacturer becomes
                            // the empty string.
                            if (brand == null) {
                                brand = "";
                            }
                            // The reply map has four keys: sdk as the Integer API level, google
                            // and gboard as installed flags, and brand.
                            Map map = MapsKt.mapOf(sdkModel, googleModel, gboardModel, new Pair("brand", brand));
                            result.success(map);
                            return;
                        }
                        break;
                    case 983435553:
                        if (method.equals("rateApp")) {
                            // A missing store argument becomes empty, which adds no store-specific
                            // intent and leaves only the web page.
                            String store = (String) call.argument("store");
                            if (store == null) {
                                store = "";
                            }
                            String pkg = activity.getPackageName();
                            ArrayList intents = new ArrayList();
                            // 'bazaar' and 'direct' share one intent, which setPackage binds to a
                            // single app package so no other handler receives it.
                            if (store.equals("bazaar") || store.equals("direct")) {
                                Intent bazaarIntent = new Intent("android.intent.action.EDIT", Uri.parse("bazaar://details?id=" + pkg));
                                bazaarIntent.setPackage("com.farsitel.bazaar");
                                intents.add(bazaarIntent);
                            }
                            if (store.equals("myket")) {
                                intents.add(new Intent("android.intent.action.VIEW", Uri.parse("myket://comment?id=" + pkg)));
                            }
                            // The web page is added for every store value and is tried last; for
                            // example, store 'myket' gives two candidates, the app link and then
                            // this page.
                            intents.add(new Intent("android.intent.action.VIEW", Uri.parse("https://cafebazaar.ir/app/" + pkg)));
                            boolean launched = false;
                            Iterator intentIterator = intents.iterator();
                            while (intentIterator.hasNext()) {
                                Intent candidate = (Intent) intentIterator.next();
                                try {
                                    // Only ActivityNotFoundException and SecurityException move
                                    // the loop on to the next intent; other exceptions from
                                    // startActivity are not caught here.
                                    activity.startActivity(candidate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    launched = true;
                                    break;
                                } catch (ActivityNotFoundException | SecurityException e) {
                                    // try the next store
                                }
                            }
                            // true means one intent started; false means all of them failed.
                            result.success(Boolean.valueOf(launched));
                            return;
                        }
                        break;
                    case 1109191185:
                        if (method.equals("deviceId")) {
                            // Reads the android_id secure setting; when it is absent, the reply is
                            // launchedTarget, which is still null.
                            String string = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                            if (string != null) {
                                launchedTarget = string;
                            }
                            result.success(launchedTarget);
                            return;
                        }
                        break;
                    case 1477946491:
                        if (method.equals("copyAsset")) {
                            String asset = (String) call.argument("asset");
                            if (asset == null) {
                                asset = "";
                            }
                            String target = (String) call.argument("target");
                            if (target == null) {
                                target = "";
                            }
                            // The copy runs on a new thread and this method returns without
                            // answering, so the Result is handed to AssetCopyRunnable to complete;
                            // missing asset or target arguments arrive there as empty strings.
                            new Thread(new AssetCopyRunnable(target, activity, asset, result, 2)).start();
                            return;
                        }
                        break;
                }
                // Reached on a hash miss or on a hash hit whose equals check failed.
                result.notImplemented();
                return;
            }
            default: {
                MainActivity mainActivity = activity;
                String method = call.method;
                if (method.equals("speak")) {
                    // Missing arguments fall back to empty text, lang 'en' and rate 1.0.
                    String textArgument = (String) call.argument("text");
                    if (textArgument == null) {
                        textArgument = "";
                    }
                    String text = textArgument;
                    String langArgument = (String) call.argument("lang");
                    if (langArgument == null) {
                        langArgument = "en";
                    }
                    String lang = langArgument;
                    // rate must arrive as a Double or be absent.
                    Double rateArgument = (Double) call.argument("rate");
                    double rate;
                    if (rateArgument == null) {
                        rate = 1.0;
                    } else {
                        rate = rateArgument.doubleValue();
                    }
                    // speak receives the Result and this branch does not answer it, leaving the
                    // reply to the activity.
                    mainActivity.speak(text, lang, rate, result);
                } else if (method.equals("stop")) {
                    // The engine may not exist yet, so stopping is skipped when it is null, but
                    // onSpeechStopped still runs and the call still answers null.
                    TextToSpeech textToSpeech = mainActivity.textToSpeech;
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                    }
                    mainActivity.onSpeechStopped();
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
