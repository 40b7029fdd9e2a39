// Stand-in for an SQLite driver: opens a connection to a database file.
package g4;

public interface b_2 {
    a_2 b(String fileName);
}
