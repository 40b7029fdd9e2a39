// Stand-in for a compiled query of the work library, run by room.Queries. Kind 18 selects the
// unique names stored for a work spec id; kind 20 the ids and states of the work under a name.
package model;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class StatementBlock implements Function1<Object, Object> {
    public final String argument;
    public final int kind;

    public StatementBlock(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        if (kind == 20) return ((WorkDatabase) database).x().getIdsAndStatesForName(argument);
        List<String> names = new ArrayList<>();
        for (String[] pair : ((WorkDatabase) database).names) {
            if (pair[1].equals(argument)) names.add(pair[0]);
        }
        return names;
    }
}
