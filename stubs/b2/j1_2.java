// Stand-in for the media library's output that discards what it is given.
package b2;

public final class j1_2 implements j2.j0_2 {
}
