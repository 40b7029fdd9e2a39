// Stand-in for the plug-in's helpers: default policies and constraints, and conversions of the
// generated messages.
package x7;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;

import java.util.Map;

public final class f_2 {
    public static final ExistingWorkPolicy a = ExistingWorkPolicy.KEEP;
    public static final ExistingPeriodicWorkPolicy b = ExistingPeriodicWorkPolicy.KEEP;
    public static final z4.e_2 c = new z4.e_2("NOT_REQUIRED", false, false, false, false);

    /** The input map with its keys as strings, for WorkData. */
    public static Map<String, Object> a(Map<?, ?> map) {
        Map<String, Object> input = new java.util.LinkedHashMap<>();
        map.forEach((key, value) -> input.put(String.valueOf(key), value));
        return input;
    }

    public static z4.e_2 b(y7.c_2 config) {
        return new z4.e_2(config.a != null ? config.a.name() : c.requiredNetworkType, Boolean.TRUE.equals(config.b),
                Boolean.TRUE.equals(config.c), Boolean.TRUE.equals(config.d), Boolean.TRUE.equals(config.e));
    }
}
