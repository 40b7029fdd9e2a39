// Stand-in for Google Play services' task API call builder: the remote call, its features and its
// method key. Building without a remote call fails, as the service's own builder does.
package a8;

public final class a0_2 {
    public int b;
    public k0.a_2 c;
    public x5.c_2[] d;

    public static a0_2 h() {
        return new a0_2();
    }

    public a0_2 g() {
        if (c == null) throw new IllegalArgumentException("execute parameter required");
        return this;
    }
}
