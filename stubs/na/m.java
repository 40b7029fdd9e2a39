// Stand-in for a preferences listener. Kind 3 puts a changed callback dispatcher handle on the
// plug-in owner's settings.
package na;

import android.content.SharedPreferences;

import workmanager.plugin.WorkManagerPlugin;

public final class m {
    public final int kind;
    public final Object owner;

    public m(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void g(SharedPreferences preferences, String key) {
        if ("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY".equals(key)) {
            long handle = preferences.getLong(key, -1L);
            if (handle != -1L) ((x7.g_2) ((n1.k0_2) ((WorkManagerPlugin) owner).second).p).q = handle;
        }
    }
}
