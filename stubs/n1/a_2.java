// Stand-in for Kotlin's failure of a "when" that matched no branch.
package n1;

public final class a_2 {
    public static void k() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
