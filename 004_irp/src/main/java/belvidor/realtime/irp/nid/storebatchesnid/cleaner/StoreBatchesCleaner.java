package belvidor.realtime.irp.nid.storebatchesnid.cleaner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.purge.ERetentionUnit;
import belvidor.realtime.sdk.purge.Purger;
import belvidor.realtime.sdk.util.Parameters;

/**
 * This utility is designed to delete records of a single participant in the irp_store_batches table based on the age of the record.
 *         Clear Store Batches History table according to user defined batch size and throttle percentage
 */
public class StoreBatchesCleaner extends Purger {

    private static final String datasourceName = "realtime";
    private static String tableName = "irp_store_batches";
    private static String ageColumn = "end_time";

    private int participantId;

    public StoreBatchesCleaner(int retentionPeriod, int batchSize, int throttlePercentage, int participant) {
        // The retention unit is always days, whatever the caller configured elsewhere.
        super(datasourceName, tableName, ageColumn, retentionPeriod, ERetentionUnit.Unit.DAYS, batchSize, throttlePercentage);

        // The participant must be stored before any purge runs, because constructDeleteStatement
        // reads it to build the WHERE clause.
        setParticipant(participant);
        // Dropping the inherited listeners leaves only these two, so each start is reported once,
        // with the participant id included.
        removeAllListeners();
        AuditTrailStoreBatchesCleanListener auditTrailListener = new AuditTrailStoreBatchesCleanListener();
        auditTrailListener.setParticipant(participant);

        ProcessLogStoreBatchesCleanerListener processLogListener = new ProcessLogStoreBatchesCleanerListener();
        processLogListener.setParticipant(participant);

        addListener(auditTrailListener);
        addListener(processLogListener);
    }

    @Override
    protected PreparedStatement constructDeleteStatement(Connection cn, long startTime) throws SQLException {
        Parameters.requireNonNull(cn, "cn");

        StringBuilder stmt_builder = new StringBuilder();
        PreparedStatement stmt = null;

        // The platform is compared by its string form.
        if (JdbcManager.getDatabasePlatform("realtime").toString().equals(JdbcManager.DatabasePlatform.SQL_SERVER.toString())) {
            // SQL Server uses the TOP clause to indicate how many records the DELETE statement will affect.
            stmt_builder.append("DELETE TOP (").append(getBatchSize()) //
                    .append(") ") //
                    .append("FROM ").append(tableName) //
                    .append(" WHERE (participant_id=").append(participantId).append(" AND ").append(ageColumn)
                    .append(" < ?)");

            // Example: batch size 2000, participant 7 gives "DELETE TOP (2000) FROM
            // irp_store_batches WHERE (participant_id=7 AND end_time < ?)". The participant and
            // batch size are concatenated ints; only the age boundary is bound.
            stmt = cn.prepareStatement(stmt_builder.toString());

            // Initialize the date age boundary query parameter.
            setDeleteStatementStartTimeParameter(stmt, 1, startTime);
        } else {
            // DELETE statements ending with a LIMIT clause are not standard.
            // Instead, this statement is constructed in a way that is treated as valid by most DBMSs.
            stmt_builder.append("DELETE FROM ").append(tableName) //
                    .append(" WHERE participant_id=").append(participantId) //
                    .append(" AND ").append(ageColumn) //
                    .append(" IN ( SELECT ").append(ageColumn) //
                    .append(" FROM ").append(tableName) //
                    .append(" WHERE (participant_id=").append(participantId).append(" AND ").append(ageColumn).append(" < ?)") //
                    .append(" FETCH FIRST ").append(getBatchSize()) //
                    .append(" ROWS ONLY)");

            // The inner select picks up to batch-size end_time values. The outer delete removes
            // every row of the participant with those values, so one batch can exceed the batch
            // size when end_time values repeat.
            stmt = cn.prepareStatement(stmt_builder.toString());

            // Initialize the date age boundary query parameter.
            setDeleteStatementStartTimeParameter(stmt, 1, startTime);
        }

        return stmt;
    }

    /**
     * Get participant ID that will be cleaned
     * @return participant ID
     */
    protected int getParticipant() {
        return participantId;
    }

    /**
     * Set participant id
     * @param participant_id
     */
    protected void setParticipant(int participant_id) {
        this.participantId = participant_id;
    }
}
