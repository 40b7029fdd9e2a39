// Stand-in for the plug-in's generated message: a periodic task request.
package y7;

import java.util.Map;

public final class p_2 {
    public String a;
    public String b;
    public long c;
    public Long d;
    public Map e;
    public Long f;
    public c_2 g;
    public b_2 h;
    public String i;
    public f_2 j;
    public i_2 k;
}
