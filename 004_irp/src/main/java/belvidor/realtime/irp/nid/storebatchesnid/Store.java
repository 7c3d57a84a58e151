/*
 * Holds one store's sync state and last cutover record for a participant and writes them to the
 * database through irp_persist_store. A Store is either loaded by ID through irp_stores_get or
 * built from values already read. Each state-changing method (setLastCutoverBatchNr, sync, unsync)
 * updates fields and then persists the whole record in one call. The class takes no locks of its
 * own.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class Store
{
    private final String    storeId;

    private       ESyncState  state;
    
    private       DateTime  lastSyncWithPartner;
    
    private final int       participantId;

    /**
     * -1 means no cutover batch number is known.
     */
    private       int       lastCutoverBatchNr = -1;
    
    private       DateTime lastCutoverTime;

    public enum ESyncState
    {
        IN_SYNC, NOT_SYNCED
    }

    /**
     * Fills the remaining fields from the database and throws XSoftwareFailure when no row exists
     * for this store and participant.
     */
    public Store(String storeId, int participantId) throws SQLException
    {
        this.storeId = storeId;
        this.participantId = participantId;

        // Attempt to get this Store from the database
        getStoreFromDatabase();
    }

    /**
     * batchNrWhilePending becomes lastCutoverBatchNr; -1 and a null time mean no cutover is
     * recorded.
     */
    public Store(String storeId, int participantId, ESyncState state, DateTime lastSyncWithPartner, int batchNrWhilePending, final DateTime lastCutoverTime)
    {
        this.storeId = storeId;
        this.participantId = participantId;
        this.state = state;
        this.lastSyncWithPartner = lastSyncWithPartner;
        this.lastCutoverBatchNr = batchNrWhilePending;
        this.lastCutoverTime = lastCutoverTime;
    }

    private void getStoreFromDatabase() throws SQLException
    {
        /*
         * Loads state (1 = in sync), last sync time, last cutover batch number
         * and last cutover time of the store.
         * Throws an error if no data row is found.
         */
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call irp_stores_get (?, ?)}");
            stmt.setString(1, storeId);
            stmt.setInt(2, participantId);

            rs = stmt.executeQuery();
            if(!rs.next())
            {
                throw new XSoftwareFailure();
            }
            // 1 maps to IN_SYNC; any other value, including NULL read as 0 by getInt, becomes
            // NOT_SYNCED.
            int state = rs.getInt(1);
            this.state = state == 1 ? ESyncState.IN_SYNC : ESyncState.NOT_SYNCED;

            Timestamp lastSyncTimestamp = rs.getTimestamp(2);
            // wasNull refers to the column read last, so it must come right after its
            // getTimestamp; a NULL leaves the field null.
            if(!rs.wasNull())
            {
                lastSyncWithPartner = new DateTime(lastSyncTimestamp);
            }
            // A NULL batch number reads as 0 and replaces the -1 default.
            lastCutoverBatchNr   = rs.getInt(3);
            
            Timestamp lastCutoverTimestmap = rs.getTimestamp(4);
            if(!rs.wasNull())
            {
                lastCutoverTime = new DateTime(lastCutoverTimestmap);
            }

            JdbcManager.commit(cn);
        }
        finally
        {
            JdbcManager.cleanup(cn);
        }
    }

    public String getStoreId()
    {
        return storeId;
    }
    
    public int getParticipantId()
    {
        return participantId;
    }
    
    /**
     * Sets the batch number and its time together and writes them in one persist, so the database
     * keeps them paired.
     */
    public void setLastCutoverBatchNr(final int lastCutoverBatchNr, final DateTime lastCutoverTime) throws SQLException
    {
        this.lastCutoverBatchNr = lastCutoverBatchNr;
        this.lastCutoverTime    = lastCutoverTime;

        persist();
    }
    
    /**
     * @return the batch number at the last cutover, or -1 if it is not known.
     */
    public int getLastCutoverBatchNr()
    {
        return lastCutoverBatchNr;
    }
    
    public DateTime getLastCutoverTime()
    {
        return lastCutoverTime;

    }

    public ESyncState getState()
    {
        return state;
    }

    public boolean isSynced()
    {
        return ESyncState.IN_SYNC.equals(state);
    }

    public boolean isUnSynced()
    {
        return ESyncState.NOT_SYNCED.equals(state);
    }

    public DateTime getLastSyncWithPartner()
    {
        return lastSyncWithPartner;
    }

    /**
     * Every sync records the current time as the last sync with the partner.
     */
    void sync() throws SQLException
    {
        this.state = ESyncState.IN_SYNC;
        this.lastSyncWithPartner = new DateTime();

        persist();
    }

    /**
     * Leaves lastSyncWithPartner unchanged, so it keeps the time of the last sync.
     */
    void unsync() throws SQLException
    {
        this.state = ESyncState.NOT_SYNCED;

        persist();
    }

    /**
     * Writes all six fields in one procedure call, storing state as 1 or 0 and absent timestamps
     * as SQL NULL, which getStoreFromDatabase reads back the same way. A SQL failure propagates
     * after the in-memory fields have already changed.
     */
    public void persist() throws SQLException
    {
        Connection cn = null;
        PreparedStatement stmt = null;
        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement("{call irp_persist_store (?,?,?,?,?,?)}");
            stmt.setString(1, storeId);
            stmt.setInt(2, state == ESyncState.IN_SYNC ? 1 : 0);
            if(lastSyncWithPartner != null)
            {
                stmt.setTimestamp(3, lastSyncWithPartner.toSqlTimestamp());
            }
            else
            {
                stmt.setNull(3, Types.TIMESTAMP);
            }
            stmt.setInt(4, participantId);
            stmt.setInt(5,lastCutoverBatchNr);
            if(lastCutoverTime != null)
            {
                stmt.setTimestamp(6, lastCutoverTime.toSqlTimestamp());
            }
            else
            {
                stmt.setNull(6, Types.TIMESTAMP);
            }

            stmt.executeUpdate();
            JdbcManager.commit(cn);
        }
        finally
        {
            JdbcManager.cleanup(cn);
        }
    }
}
