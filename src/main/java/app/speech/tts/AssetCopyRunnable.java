/*
 * Copies one app asset to a file path when run, then answers a Flutter method call with true, or
 * with false when opening, creating or writing fails. Everything it needs comes in through the
 * constructor, and run does the whole job in one pass.
 */
package app.speech.tts;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.flutter.plugin.common.MethodChannel;

/**
 * Runnable; kind selects the behaviour. Kind 2 copies an app asset to a target path, making
 * missing parent folders, and replies true, or false when the copy fails.
 */
public final class AssetCopyRunnable implements Runnable {
    public final int kind;
    public final String target;
    public final Context context;
    public final String asset;
    public final MethodChannel.Result result;

    public AssetCopyRunnable(String target, Context context, String asset, MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.asset = asset;
        this.result = result;
    }

    @Override
    public final void run() {
        boolean copied;
        // The asset is opened in try-with-resources, so it is closed even when the copy throws; a
        // missing asset lands in the catch and gives false.
        try (InputStream in = context.getAssets().open(asset)) {
            File file = new File(target);
            File parent = file.getParentFile();
            if (parent != null) {
                // The return value of mkdirs is ignored; if the folders cannot be made, the
                // FileOutputStream throws and the reply is false.
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            copied = true;
        } catch (Exception e) {
            copied = false;
        }
        // The single reply is sent after both streams are closed, whatever the outcome.
        result.success(copied);
    }
}
