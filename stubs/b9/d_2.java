// Stand-in for the owner of an acquire and release counter.
package b9;

public final class d_2 {
}
