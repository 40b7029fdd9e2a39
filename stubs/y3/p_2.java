// Stand-in for Room's connection manager: its configuration c, open delegate d, whether the
// database is set up (a_3) and whether set-up is under way (b).
package y3;

import android.content.Context;

import androidx.room.RoomDatabase;

public class p_2 {
    public static final class Configuration {
        public final Context a;
        public final RoomDatabase.JournalMode g;

        public Configuration(Context context, RoomDatabase.JournalMode journalMode) {
            a = context;
            g = journalMode;
        }
    }

    /** Told of each opened connection. */
    public static class OpenDelegate {
        public void d(g4.a_2 connection) {
        }
    }

    public boolean a_3;
    public boolean b;
    public final Configuration c;
    public final OpenDelegate d;

    public p_2(Configuration configuration, OpenDelegate openDelegate) {
        c = configuration;
        d = openDelegate;
    }

    /** Sets the database up on its first connection: journal mode, synchronous setting. */
    public static void a(p_2 manager, g4.a_2 connection) {
        boolean wal = manager.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        a.a_2.l(connection, wal ? "PRAGMA journal_mode = WAL" : "PRAGMA journal_mode = TRUNCATE");
        a.a_2.l(connection, wal ? "PRAGMA synchronous = NORMAL" : "PRAGMA synchronous = FULL");
        // Room's creation, migration and schema checks on first open are skipped here.
        b(connection);
        manager.d.d(connection);
        manager.a_3 = true;
    }

    /** Per-connection settings. */
    public static void b(g4.a_2 connection) {
        a.a_2.l(connection, "PRAGMA busy_timeout = 3000");
    }
}
