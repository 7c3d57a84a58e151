/*
 * Holds one store's batch number, participant, settlement date and end time, and writes them to
 * the database through the irp_persist_store_batch procedure. The settlement date can be set as a
 * DateTime or a SQL Timestamp, and persist converts both dates back to Timestamps for binding.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;

class Batch {
    String storeId;
    int participantId;
    int batchNr;
    /**
     * Null until set; getSettlementDateAsTimestamp calls toSqlTimestamp on it without a check, so
     * persist needs a settlement date first.
     */
    DateTime settlementDate = null;
    /**
     * Optional; getEndTimeAsTimestamp turns null into a null Timestamp for the procedure.
     */
    DateTime endTime = null;

    Batch(String storeId, int participantId, int batchNr) {
        this.storeId = storeId;
        this.participantId = participantId;
        this.batchNr = batchNr;
    }

    /**
     * Takes the settlement date as a JDBC Timestamp and wraps it in DateTime through
     * setSettlementDateFromTimestamp.
     */
    Batch(String storeId, int participantId, int batchNr, java.sql.Timestamp settlementDate) {
        this( storeId, participantId, batchNr );
        setSettlementDateFromTimestamp(settlementDate);
    }

    public String getStoreId(){
        return storeId;
    }

    public void setStoreId(String storeId){
        this.storeId = storeId;
    }

    public int getBatchNr(){
        return batchNr;
    }

    public void setSettlementDate(DateTime settlementDate){
        this.settlementDate = settlementDate;
    }

    public DateTime getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDateFromTimestamp(Timestamp settlementDateTimestamp){
        this.settlementDate = new DateTime(settlementDateTimestamp);
    }

    public Timestamp getSettlementDateAsTimestamp(){
        return settlementDate.toSqlTimestamp();
    }

    public void setEndTime(DateTime endTime){
        this.endTime = endTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public Timestamp getEndTimeAsTimestamp(){
        if (endTime == null)
            return null;
        return endTime.toSqlTimestamp();
    }

    public int getParticipantId() {
        return participantId;
    }

    public void setBatchNr(int batchNr){
        this.batchNr = batchNr;
    }

    /**
     * Binds store ID, batch number, settlement date, end time and participant in the procedure's
     * parameter order. It commits only after the update succeeds and releases the connection in
     * finally, even on failure.
     */
    public void persist() throws java.sql.SQLException {
        Connection cn = null;
        CallableStatement stmt = null;

        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call irp_persist_store_batch(?,?,?,?,?)}");

            stmt.setString(1, getStoreId());
            stmt.setInt(2, getBatchNr());
            stmt.setTimestamp(3, getSettlementDateAsTimestamp());
            stmt.setTimestamp(4, getEndTimeAsTimestamp());
            stmt.setInt(5, getParticipantId());
            stmt.executeUpdate();

            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Debug form with every field, e.g. Batch{storeId='S1', batchNr=3, settlementDate=...,
     * endTime=null, participantId=5}.
     */
    @Override
    public String toString() {
        return "Batch{" +
                "storeId='" + storeId + '\'' +
                ", batchNr=" + batchNr +
                ", settlementDate=" + settlementDate +
                ", endTime=" + endTime +
                ", participantId=" + participantId +
                '}';
    }
}
