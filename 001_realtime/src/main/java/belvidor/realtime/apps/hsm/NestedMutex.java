package belvidor.realtime.apps.hsm;

import java.util.HashMap;
import java.util.Map;

/**
 * A shared/exclusive lock that a thread may take again while it holds it: a thread holding the
 * exclusive lock may take it or the shared lock again, and a thread holding the shared lock may
 * take the exclusive lock once no other thread holds either.
 */
class NestedMutex {

    private Thread exclusive_owner = null;
    private int exclusive_count = 0;
    private final Map<Thread, Integer> shared_counts = new HashMap<Thread, Integer>();

    synchronized void getExclusiveLock() {
        Thread me = Thread.currentThread();
        // Waits while another thread owns the exclusive lock or any other thread holds a shared
        // lock. The caller's own shared hold does not block it.
        while ((exclusive_owner != null && exclusive_owner != me) || otherSharedHolders(me)) {
            waitUninterruptibly();
        }
        exclusive_owner = me;
        exclusive_count++;
    }

    synchronized void releaseExclusiveLock() {
        if (exclusive_owner != Thread.currentThread()) {
            throw new IllegalMonitorStateException("The exclusive lock is not held by this thread.");
        }
        // Only the outermost release frees the lock and wakes the waiters.
        if (--exclusive_count == 0) {
            exclusive_owner = null;
            notifyAll();
        }
    }

    synchronized void getSharedLock() {
        Thread me = Thread.currentThread();
        // A thread that holds the exclusive lock may also take the shared lock.
        while (exclusive_owner != null && exclusive_owner != me) {
            waitUninterruptibly();
        }
        shared_counts.merge(me, 1, Integer::sum);
    }

    synchronized void releaseSharedLock() {
        Thread me = Thread.currentThread();
        Integer count = shared_counts.get(me);
        if (count == null) {
            throw new IllegalMonitorStateException("The shared lock is not held by this thread.");
        }
        if (count == 1) {
            shared_counts.remove(me);
            notifyAll();
        } else {
            shared_counts.put(me, count - 1);
        }
    }

    private boolean otherSharedHolders(Thread me) {
        // Example: with two holders, one of them the caller, 2 > 1 means another thread holds it.
        return shared_counts.size() > (shared_counts.containsKey(me) ? 1 : 0);
    }

    private void waitUninterruptibly() {
        try {
            wait();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and keeps waiting, while the loop rechecks the
            // condition.
            Thread.currentThread().interrupt();
        }
    }
}
