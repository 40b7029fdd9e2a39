// Stand-in for Google Play services' task type.
package v6;

public class g_2 {
}
