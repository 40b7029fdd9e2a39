// Stand-in for a Play services source that plug-ins register with.
package a6;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final List<Object> registered = new ArrayList<>();

    public void S(Object plugin) {
        registered.add(plugin);
    }
}
