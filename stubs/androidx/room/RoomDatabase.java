// Stand-in for the Room database base class: one lock that its transactions hold.
package androidx.room;

import java.util.concurrent.locks.ReentrantLock;

public abstract class RoomDatabase {
    public enum JournalMode { TRUNCATE, WRITE_AHEAD_LOGGING }

    public final ReentrantLock lock = new ReentrantLock();

    /** Begins a transaction: takes the lock. */
    public void b() {
        lock.lock();
    }

    /** Marks the transaction successful; what it stored stays. */
    public void q() {
    }

    /** Ends the transaction: releases the lock. */
    public void m() {
        lock.unlock();
    }

    /** Runs the body in a transaction. */
    public void p(Runnable body) {
        b();
        try {
            body.run();
            q();
        } finally {
            // A failing body only releases the lock and undoes nothing here, unlike Room, which
            // rolls back a transaction not marked successful.
            m();
        }
    }
}
