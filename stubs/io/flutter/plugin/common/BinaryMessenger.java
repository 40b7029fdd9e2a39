// Stand-in for the Flutter embedding's BinaryMessenger: carries method calls by channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the app to the Dart side. */
    void invokeMethod(String channel, MethodCall call);
}
