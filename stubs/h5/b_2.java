// Stand-in for a work library query block, run by room.Queries. Kind 20 selects the ids and
// states of the work under a unique name.
package h5;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1<Object, Object> {
    public final String argument;
    public final int kind;

    public b_2(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        return ((WorkDatabase) database).x().getIdsAndStatesForName(argument);
    }
}
