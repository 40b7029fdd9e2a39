// Stand-in for the plug-in owner's settings: the callback dispatcher handle q.
package x7;

public final class g_2 {
    public long q = -1L;
}
