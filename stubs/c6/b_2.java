// Stand-in for the plug-in's worker input: task name, input, payload kind and unique name.
package c6;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static worker.WorkData c(String taskName, Map<String, Object> input, y7.i_2 payloadKind, String uniqueName) {
        Map<String, Object> values = new HashMap<>();
        values.put("taskName", taskName);
        values.put("input", input);
        values.put("payloadKind", payloadKind != null ? payloadKind.name() : null);
        values.put("uniqueName", uniqueName);
        return new worker.WorkData(values);
    }
}
