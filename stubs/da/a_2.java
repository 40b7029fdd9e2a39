// Stand-in for the host library's call into a registered lifecycle listener; nothing to call here.
package da;

public final class a_2 {
    public static void m() {
    }
}
