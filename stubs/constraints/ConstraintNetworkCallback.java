// Stand-in for the work library's network callback of a network constraint.
package constraints;

import android.net.ConnectivityManager;

public final class ConstraintNetworkCallback extends ConnectivityManager.NetworkCallback {
}
