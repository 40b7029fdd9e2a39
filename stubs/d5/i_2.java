// Stand-in for a work library task. Kind 3 runs a read query on the database.
package d5;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Callable<Object> {
    public final int kind;
    public final Function1 query;
    public final WorkDatabase database;

    public i_2(int kind, Function1 query, WorkDatabase database) {
        this.kind = kind;
        this.query = query;
        this.database = database;
    }

    @Override
    public Object call() {
        return room.Queries.execute(database, true, false, query);
    }
}
