// Stand-in for a fragment manager: its host v, its parent fragment x and its lifecycle callback
// dispatcher n.
package y0;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import workmanager.plugin.WorkManagerPlugin;

public final class i0_2 {
    public static final class Host {
        public final SignInHubActivity c;

        public Host(SignInHubActivity activity) {
            c = activity;
        }
    }

    public final Host v;
    public final t_2 x;
    public final WorkManagerPlugin n = new WorkManagerPlugin(this);

    public i0_2(Host host, t_2 parent) {
        v = host;
        x = parent;
    }
}
