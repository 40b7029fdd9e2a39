// Stand-in for Room's query runner: runs a block on the database under its lock.
package room;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

public final class Queries {
    private Queries() {
    }

    public static Object execute(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        database.b();
        try {
            Object result = block.invoke(database);
            database.q();
            return result;
        } finally {
            database.m();
        }
    }
}
