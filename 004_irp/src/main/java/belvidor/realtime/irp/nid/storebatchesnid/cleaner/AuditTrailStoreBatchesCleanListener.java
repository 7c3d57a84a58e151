/*
 * Writes an audit-trail entry when a store-batches clean starts. The entry describes the table,
 * datasource, age column, retention, participant, batch size and throttle. The participant ID must
 * be set through setParticipant before the purge starts, because startedPurge reads the stored
 * field. The message is passed to the dm_at_log stored procedure over the default connection. Any
 * SQL failure is recorded as an event and is not rethrown.
 */
package belvidor.realtime.irp.nid.storebatchesnid.cleaner;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.purge.AuditTrailPurgeListener;
import belvidor.realtime.sdk.purge.ERetentionUnit;

/**
 * This class extends {@link AuditTrailPurgeListener} to log
 * Store Batches NID Clean operations in the audit trail.
 * The event is logged using the stored procedure {@code dm_at_log}.
 */
public class AuditTrailStoreBatchesCleanListener extends AuditTrailPurgeListener {

    /**
     *Participant id that will be cleaned
     */
    private int participantId;

    /**
     * Set participant id
     * @param participant_id
     */
    protected void setParticipant(int participant_id) {
        this.participantId = participant_id;
    }

    /**
     * Builds one audit message from the purge settings and the stored participant ID, then hands
     * it to log with the table name as the entry's label.
     */
    @Override
    public void startedPurge(String datasourceName, String table, String ageColumn, int batchSize, int retention,
            ERetentionUnit.Unit retentionUnit, int throttle) {

        final StringBuilder logMsg = new StringBuilder(500);

        logMsg.append("Clean started for the table '").append(table).append("', accessed through datasource '")
                .append(datasourceName).append("', using record age indicated by the column '").append(ageColumn)
                .append("'. Records older than ").append(retention).append(" ").append("Days")
                .append(" That are part of Participant ID ").append(participantId)
                .append(" will be cleaned in batches of ").append(batchSize).append(".")
                .append("The clean operation ");
        // Only values from 1 to 99 are reported as throttled, so 100, 0 or a negative value all
        // give "will not be throttled."; for example, 80 gives "will be throttled to 80%.".
        if (throttle > 0 && throttle < 100) {
            logMsg.append("will be throttled to ").append(throttle).append("%.");
        } else {
            logMsg.append("will not be throttled.");
        }

        log(table, logMsg.toString());
    }

    private void log(String tableNname, String message) {
        Connection cn = null;
        CallableStatement stmt = null;

        try {
            // Connect to the same Realtime domain to execute the procedure.
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call dm_at_log (?,?)}");

            // The first procedure argument is a label; for table irp_store_batches it becomes
            // "(Clean - Soft Delete: irp_store_batches)".
            stmt.setString(1, String.format("(Clean - Soft Delete: %s)", tableNname));
            stmt.setString(2, message);

            stmt.execute();
            // The commit follows the execute so that the audit row is kept.
            JdbcManager.commit(cn, stmt);

        } catch (SQLException e) {
            // Failures are recorded but not thrown, so an audit-logging error does not stop the
            // purge that called the listener.
            EventRecorder.recordEvent(e);
        } finally {
            try {
                // Runs on both the success path and the error path so that the connection and
                // statement are released.
                JdbcManager.cleanup(cn, stmt);
            } catch (SQLException e) {
                EventRecorder.recordEvent(e);
            }
        }
    }

}
