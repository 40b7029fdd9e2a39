// Stand-in for Kotlin's string template helper: joins three parts.
package r1;

public final class t_2 {
    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
