// Stand-in for the Flutter engine's reply to one method call: keeps the first answer (a value, an
// error or not-implemented) for the Dart side. An answer may come from any thread.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodChannel;

public final class DartReply implements MethodChannel.Result {
    public boolean replied;
    public Object value;
    public String errorCode;
    public boolean notImplemented;

    @Override
    public synchronized void success(Object result) {
        submit();
        value = result;
    }

    @Override
    public synchronized void error(String code, String message, Object details) {
        submit();
        errorCode = code;
        value = message;
    }

    @Override
    public synchronized void notImplemented() {
        submit();
        notImplemented = true;
    }

    private void submit() {
        if (replied) throw new IllegalStateException("Reply already submitted");
        replied = true;
    }

    public synchronized boolean isReplied() {
        return replied;
    }

    @Override
    public synchronized String toString() {
        if (!replied) return "(no reply)";
        if (notImplemented) return "not implemented";
        return errorCode != null ? "error " + errorCode + ": " + value : "success " + value;
    }
}
