package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkNameQueryCallable implements Callable {
    public final Processor owner;
    public final ArrayList results;
    public final String name;

    public WorkNameQueryCallable(Processor owner, ArrayList results, String name) {
        this.owner = owner;
        this.results = results;
        this.name = name;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = owner.workDatabase;
        model.WorkNameDao workNameDao = workDatabase.y();
        workNameDao.getClass();
        // Throws NullPointerException for a null name before any query runs.
        name.getClass();
        List ids = (List) room.Queries.execute(workNameDao.database, true, false, new model.StatementBlock(name, 18));
        results.addAll(ids);
        return workDatabase.x().getWorkSpec(name);
    }
}
