// Stand-in for the work library's unique name queries.
package model;

import androidx.work.impl.WorkDatabase;

public final class WorkNameDao {
    public final WorkDatabase database;

    public WorkNameDao(WorkDatabase database) {
        this.database = database;
    }

    public void insert(String name, String workSpecId) {
        database.b();
        try {
            database.names.add(new String[] {name, workSpecId});
        } finally {
            database.m();
        }
    }
}
