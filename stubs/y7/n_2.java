// Stand-in for the plug-in's generated message: a one-off task request.
package y7;

import java.util.Map;

public final class n_2 {
    public String a;
    public String b;
    public Map c;
    public Long d;
    public c_2 e;
    public b_2 f;
    public String g;
    public g_2 h;
    public o_2 i;
    public i_2 j;
    public Boolean k;
}
