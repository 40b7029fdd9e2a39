// Stand-in for a Google Play services remote call: which call it is, and the client it runs on.
package k0;

public final class a_2 {
    public final int kind;
    public final Object client;

    public a_2(int kind, Object client) {
        this.kind = kind;
        this.client = client;
    }
}
