// Stand-in for the work library's database: work specs, unique names and progress, kept in memory.
package androidx.work.impl;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WorkDatabase extends RoomDatabase {
    public final Map<String, model.WorkSpec> specs = new LinkedHashMap<>();
    /** Pairs of unique name and work spec id. */
    public final List<String[]> names = new ArrayList<>();
    public final Map<String, worker.WorkData> progress = new HashMap<>();

    private final model.WorkSpecDao workSpecDao = new model.WorkSpecDao(this);
    private final model.WorkNameDao workNameDao = new model.WorkNameDao(this);
    private final model.WorkProgressDao workProgressDao = new model.WorkProgressDao(this);

    public model.WorkSpecDao x() {
        return workSpecDao;
    }

    public model.WorkNameDao y() {
        return workNameDao;
    }

    public model.WorkProgressDao w() {
        return workProgressDao;
    }
}
