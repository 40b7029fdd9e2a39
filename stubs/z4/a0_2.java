// Stand-in for the work library's one-time work request.
package z4;

import java.util.Set;

public final class a0_2 extends worker.WorkRequest {
    public a0_2(model.WorkSpec workSpec, Set<String> tags) {
        super(workSpec, tags);
    }
}
