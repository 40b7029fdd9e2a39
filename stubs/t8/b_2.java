// Stand-in for the work library's traced operation launcher: runs the block on the executor.
package t8;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    public static void q(z4.j_2 tracer, String label, Executor executor, Function0 block) {
        executor.execute(() -> {
            tracer.beginSection(label);
            try {
                block.invoke();
            } finally {
                tracer.endSection();
            }
        });
    }
}
