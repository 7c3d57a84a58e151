/*
 * Persists a terminal's P2PE type to the realtime database through the term_state_update stored
 * procedure. persistP2PEType queues executeUpdate on one daemon thread. That method locks the
 * terminal info, returns early when the cached state equals the new one, and otherwise calls the
 * procedure, commits, and caches the new state. Failures on the worker thread reach
 * ExceptionHandler, which records them as events.
 */
package belvidor.realtime.sdk.node;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

class TerminalStateManager {

    ExecutorService executor;

    TerminalStateManager() {
        // A daemon thread does not keep the JVM alive, and uncaught task exceptions go to
        // ExceptionHandler.
        ThreadFactory threadFactory = new BasicThreadFactory.Builder().namingPattern("term-state-manager-%d").daemon(true)
                .uncaughtExceptionHandler(new ExceptionHandler()).build();
        // One worker thread runs queued updates one at a time, in submission order.
        executor = Executors.newSingleThreadExecutor(threadFactory);
    }

    void executeUpdate(SdkTerminalInfo terminalInfo, TerminalStateInfo newTerminalStateInfo) {
        // Locking the terminal info makes the compare, write and cache update one step for any
        // code that also synchronizes on it; the cached state must be non-null for the equals
        // call.
        synchronized (terminalInfo) {
            boolean isSame = terminalInfo.getTerminalStateInfo().equals(newTerminalStateInfo);
            if (isSame) {
                return;
            }
            String newP2peType = newTerminalStateInfo.getP2PEType();
            Connection cn = null;
            PreparedStatement stmt = null;
            try {
                try {
                    cn = JdbcManager.getRealtimeConnection();
                    stmt = cn.prepareStatement("{call term_state_update(?, ?, ?)}");
                    stmt.setString(1, terminalInfo.getId());
                    stmt.setInt(2, terminalInfo.getParticipantId());
                    // A null P2PE type is stored as "N/A".
                    if (newP2peType == null) {
                        stmt.setString(3, "N/A");
                    } else {
                        stmt.setString(3, newP2peType);
                    }
                    stmt.execute();
                    JdbcManager.commit(cn, stmt);
                    // The cache changes only after a successful commit, so after a failure the
                    // same update is not treated as already applied.
                    terminalInfo.setTerminalStateInfo(newTerminalStateInfo);
                } finally {
                    JdbcManager.cleanup(cn, stmt);
                }
            } catch (Exception e) {
                // Because tasks are queued with execute, this exception reaches the thread's
                // uncaught handler rather than the caller of persistP2PEType.
                throw new XSoftwareFailure("Exception occurred while updating terminal state info.", e);
            }
        }
    }

    void persistP2PEType(SdkTerminalInfo terminalInfo, TerminalStateInfo newTerminalStateInfo) {
        executor.execute(()-> {
            executeUpdate(terminalInfo, newTerminalStateInfo);
        });
    }

    private class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            EventRecorder.recordEvent(e);
        }
    }
}
