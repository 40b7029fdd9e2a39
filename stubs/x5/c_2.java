// Stand-in for a Google Play services feature: a name.
package x5;

public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
