// Stand-in for Google Play services' task completion listener.
package v6;

public interface a_2 {
    void c(g_2 task);
}
