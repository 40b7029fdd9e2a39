// Stand-in for the SQLite helper that runs one statement on a connection.
package a;

public final class a_2 {
    public static void l(g4.a_2 connection, String sql) {
        connection.query(sql);
    }
}
