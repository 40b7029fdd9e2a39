// Stand-in for a Google Play services type that the plug-in's constructor takes and ignores.
package y5;

public final class d_2 {
}
