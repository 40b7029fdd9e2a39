/*
 * Scripts a Robolectric MainActivity from a text file. Each call goes out through the engine's
 * DartExecutor, and the main looper is pumped until that call is answered or about five seconds
 * pass. The reply is then printed, followed by any messages the activity sent to Dart since the
 * last line. Each new TextToSpeech instance the activity creates is reported started once, inside
 * the wait loop, so speak calls can reach their reply. The only state carried between lines is the
 * last reported engine and the count of printed messages.
 */
package com.petlingo.petlingo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and plays its Dart side: sends the calls in the file named by -Dcalls, one a line
 * as "channel method {json arguments}", and prints each reply and what the app sends back. Where
 * the text-to-speech engine must report its start, it reports success. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class DartHost {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // Holds the engine instance already reported, so each new one gets exactly one onInit.
        TextToSpeech started = null;
        int printed = 0;
        // The whole file is read before any call is sent. Without -Dcalls, calls.txt is looked up
        // relative to the working directory.
        for (String line : Files.readAllLines(Path.of(System.getProperty("calls", "calls.txt")))) {
            // At most three parts, so JSON holding spaces stays whole: "tts speak {"text": "a b"}"
            // gives channel, method and the full JSON. A blank line trims to one empty part and is
            // skipped; any other line needs at least a channel and a method.
            String[] parts = line.trim().split("\\s+", 3);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) continue;
            DartReply reply = dart.send(parts[0], parts[1], parts.length > 2 ? toMap(new JSONObject(parts[2])) : new HashMap<>());
            // 500 rounds of a 10 ms sleep give roughly five seconds; after that the reply is
            // printed whether it was answered or not.
            for (int i = 0; i < 500 && !reply.isReplied(); i++) {
                if (activity.textToSpeech != null && activity.textToSpeech != started) {
                    started = activity.textToSpeech;
                    shadowOf(started).getOnInitListener().onInit(TextToSpeech.SUCCESS);
                }
                shadowOf(Looper.getMainLooper()).idle();
                // Sleeping only while unanswered leaves time for work off the main thread without
                // slowing calls that are already done.
                if (!reply.isReplied()) Thread.sleep(10);
            }
            System.out.println(parts[0] + " " + parts[1] + " -> " + reply);
            List<String> sent = dart.sentToDart;
            synchronized (sent) {
                // printed carries over between lines, so each message is printed once, after the
                // first call whose wait it followed.
                for (; printed < sent.size(); printed++) System.out.println("to Dart: " + sent.get(printed));
            }
        }
    }

    /**
     * Only the top level becomes a Map: nested objects and arrays stay org.json values, and a JSON
     * null becomes a Java null rather than JSONObject.NULL. For example, {"rate":0.5,"lang":null}
     * gives rate=0.5 as a Double and lang=null.
     */
    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.isNull(key) ? null : json.get(key));
        }
        return map;
    }
}
