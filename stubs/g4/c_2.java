// Stand-in for the SQLite driver over Android's SQLite; ":memory:" opens in memory.
package g4;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 implements b_2 {
    @Override
    public a_2 b(String fileName) {
        return new a_2(fileName.equals(":memory:") ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(fileName, null));
    }
}
