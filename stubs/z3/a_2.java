// Stand-in for Room's exclusive lock of a database file: a thread lock a per file name, and the
// file lock b when one is asked for.
package z3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import workmanager.plugin.WorkManagerPlugin;

public final class a_2 {
    private static final Map<String, ReentrantLock> threadLocks = new HashMap<>();

    public final ReentrantLock a;
    public final WorkManagerPlugin b;

    public a_2(String fileName, boolean useFileLock) {
        synchronized (threadLocks) {
            a = threadLocks.computeIfAbsent(fileName, name -> new ReentrantLock());
        }
        b = useFileLock ? new WorkManagerPlugin(fileName) : null;
    }
}
