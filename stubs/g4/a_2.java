// Stand-in for an SQLite connection, over Android's SQLite.
package g4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class a_2 {
    public final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs one statement and returns the first column of its first row, or null. */
    public String query(String sql) {
        try (Cursor cursor = database.rawQuery(sql, null)) {
            return cursor.moveToFirst() && cursor.getColumnCount() > 0 ? cursor.getString(0) : null;
        }
    }
}
