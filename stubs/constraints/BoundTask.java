// Stand-in for a bound database block of the work library, run by room.Queries. Kind 5 stores a
// progress row.
package constraints;

import kotlin.jvm.functions.Function1;

public final class BoundTask implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BoundTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object invoke(Object database) {
        model.WorkProgress progress = (model.WorkProgress) value;
        ((model.WorkProgressDao) owner).database.progress.put(progress.workSpecId, progress.progress);
        return null;
    }
}
