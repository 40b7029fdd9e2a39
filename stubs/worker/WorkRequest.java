// Stand-in for the work library's work request: a spec and its tags.
package worker;

import java.util.Set;

public class WorkRequest {
    public final model.WorkSpec workSpec;
    public final Set<String> tags;

    public WorkRequest(model.WorkSpec workSpec, Set<String> tags) {
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
