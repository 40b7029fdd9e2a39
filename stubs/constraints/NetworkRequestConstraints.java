// Stand-in for the work library's network request constraint controller: its log tag.
package constraints;

public final class NetworkRequestConstraints {
    public static final String TAG = "WM-NetworkRequestConstraintController";
}
