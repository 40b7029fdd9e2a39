// Stand-in for the Flutter engine's event sink, which the engine hands in.
package l8;

public interface g_2 {
    void b(Object event);
}
