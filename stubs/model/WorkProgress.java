// Stand-in for the work library's progress row of one work spec.
package model;

public final class WorkProgress {
    public final String workSpecId;
    public final worker.WorkData progress;

    public WorkProgress(String workSpecId, worker.WorkData progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
