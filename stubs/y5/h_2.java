// Stand-in for Google Play services' default API client settings.
package y5;

public final class h_2 {
    public static final h_2 c = new h_2();
}
