/*
 * Broadcast receiver that forwards the text of a received SMS to Dart as an onSms call on the
 * activity's SMS method channel.
 */
package app.speech.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.petlingo.petlingo.MainActivity;

/**
 * Broadcast receiver; kind selects the behaviour. Kind 3 passes the text of a retrieved SMS to the
 * Dart side over the activity's SMS channel.
 */
public final class SmsRetrievedReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Must be the MainActivity instance; onReceive casts it, so any other object throws
     * ClassCastException once a message arrives.
     */
    public final Object owner;

    public SmsRetrievedReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        // Broadcasts without the message extra are ignored and nothing is sent to Dart.
        if (message != null) {
            ((MainActivity) owner).smsChannel.invokeMethod("onSms", message);
        }
    }
}
