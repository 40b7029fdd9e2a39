// Stand-in for the work library's tracer: marks sections in the system trace.
package z4;

import android.os.Trace;

public final class j_2 {
    public void beginSection(String label) {
        Trace.beginSection(label);
    }

    public void endSection() {
        Trace.endSection();
    }
}
