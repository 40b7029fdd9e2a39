// Stand-in for Google Play services' "no options" API options.
package y5;

public final class b_2 {
    public static final b_2 m = new b_2();
}
