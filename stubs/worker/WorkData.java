// Stand-in for the work library's input and progress data: a map of values.
package worker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WorkData {
    public final Map<String, Object> values;

    /**
     * Values of any type are kept here, whereas WorkManager's Data rejects unsupported types.
     */
    public WorkData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public String toString() {
        return "Data " + values;
    }
}
