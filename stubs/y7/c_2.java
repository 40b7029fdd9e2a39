// Stand-in for the plug-in's generated message: constraints (network type, battery not low,
// charging, device idle, storage not low).
package y7;

public final class c_2 {
    public k_2 a;
    public Boolean b;
    public Boolean c;
    public Boolean d;
    public Boolean e;
}
