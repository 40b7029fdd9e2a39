// Stand-in for the Flutter engine's event stream handler.
package l8;

public interface h_2 {
    void s(g_2 sink);

    void onCancel();
}
