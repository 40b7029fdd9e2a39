// Stand-in for the plug-in's generated message: backoff policy a and delay b (milliseconds).
package y7;

public final class b_2 {
    public a_2 a;
    public Long b;
}
