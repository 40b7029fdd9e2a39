// Stand-in for the work library's periodic work request.
package worker;

import java.util.Set;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(model.WorkSpec workSpec, Set<String> tags) {
        super(workSpec, tags);
    }
}
