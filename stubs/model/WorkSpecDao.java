// Stand-in for the work library's work spec queries, over the in-memory database.
package model;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpecDao {
    public final WorkDatabase database;

    public WorkSpecDao(WorkDatabase database) {
        this.database = database;
    }

    public List<IdAndState> getIdsAndStatesForName(String name) {
        database.b();
        try {
            List<IdAndState> result = new ArrayList<>();
            for (String[] pair : database.names) {
                WorkSpec spec = database.specs.get(pair[1]);
                if (pair[0].equals(name) && spec != null) result.add(new IdAndState(spec.id, spec.state));
            }
            return result;
        } finally {
            database.m();
        }
    }

    public WorkSpec getWorkSpec(String id) {
        database.b();
        try {
            return database.specs.get(id);
        } finally {
            database.m();
        }
    }

    public void insert(WorkSpec spec) {
        database.b();
        try {
            database.specs.put(spec.id, spec);
        } finally {
            database.m();
        }
    }

    public void delete(String id) {
        database.b();
        try {
            database.specs.remove(id);
            database.names.removeIf(pair -> pair[1].equals(id));
            database.progress.remove(id);
        } finally {
            database.m();
        }
    }
}
