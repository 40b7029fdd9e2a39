// Stand-in for Google Play services' API exception: keeps its status.
package y5;

import com.google.android.gms.common.api.Status;

public final class e_2 extends Exception {
    public final Status status;

    public e_2(Status status) {
        this.status = status;
    }
}
