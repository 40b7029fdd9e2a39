// Stand-in for the work library's error reporting: writes to the Android log.
package errors;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String message) {
        Log.e("WM-Error", message);
    }
}
