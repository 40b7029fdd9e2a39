// Stand-in for the plug-in's permission check: the app must declare the permission that an API
// needs.
package g6;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

public final class a_2 {
    public static void f(Context context, String permission, String api, String hint) {
        String[] requested;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            requested = null;
        }
        if (requested == null || !Arrays.asList(requested).contains(permission)) {
            throw new IllegalStateException("Missing " + permission + " in the app's manifest, needed for " + api + ". " + hint);
        }
    }
}
