// Stand-in for the font library's executor: runs tasks on a handler's thread.
package y;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    private final Handler handler;

    public a_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // A refused post is dropped silently, where the font library's handler executor throws
        // RejectedExecutionException.
        handler.post(task);
    }
}
