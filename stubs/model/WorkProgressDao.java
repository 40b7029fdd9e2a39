// Stand-in for the work library's progress queries.
package model;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressDao {
    public final WorkDatabase database;

    public WorkProgressDao(WorkDatabase database) {
        this.database = database;
    }
}
