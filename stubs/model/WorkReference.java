// Stand-in for the work library's reference to one work spec.
package model;

public final class WorkReference {
    public final String workSpecId;

    public WorkReference(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
