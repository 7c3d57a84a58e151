/*
 * Keeps an in-memory cache of each store's current batch and sync state for one participant,
 * backed by stored procedures and the irp_stores table. It reconciles that cache with batch data
 * exchanged with an active/active partner. The constructor loads all stores first, getCurrentBatch
 * fills the batch cache on demand, and cutoverBatch moves a store to a new batch.
 * updateBatchFromMessage and bulkUpdateBatchesFromMessage merge a partner's batch number,
 * settlement date and last cutover time, while getBatchData and bulkGetBatchesData turn the local
 * view into message text. Per-store work runs under the object returned by getStoreMutex, and both
 * maps are written under the manager's own lock.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverSettlementDateWarning;
import belvidor.realtime.irp.nid.storebatchesnid.BatchData.StoreBatchData;
import belvidor.realtime.irp.nid.storebatchesnid.Store.ESyncState;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;

class BatchManager
{
	/**
	 * Result of merging partner data: SUCCESS means local state now agrees with the message,
	 * UPDATE_REMOTE_BATCH means the partner holds older data and should receive ours, and FAILURE
	 * means a database error was recorded.
	 */
	public enum EUpdateStatus
	{
		SUCCESS, UPDATE_REMOTE_BATCH, FAILURE
	}
    
    private final int  participantId;
    
    /**
     * Current batch per store ID, filled by getCurrentBatch and replaced on each cutover; writes
     * happen inside synchronized(this).
     */
    Map<String, Batch> batches = new HashMap<String, Batch>();
    
    /**
     * Store records per store ID; the Store instances also serve as per-store lock objects through
     * getStoreMutex.
     */
    Map<String, Store> stores  = new HashMap<String, Store>();

    private final StoreBatchesDriverEventLogger eventLogger;

    /**
     * Loads every store of the participant during construction, so getStore and getStoreMutex work
     * for known stores before any batch is requested; a database error aborts construction.
     */
    public BatchManager(final int participantId, final StoreBatchesDriverEventLogger eventLogger) throws Exception
    {
        this.participantId = participantId;
        this.eventLogger   = eventLogger;
                
        // Populate map with all the stores for this Participant
        getAllStoresFromDatabase();
    }

    public Batch getCurrentBatch(final String storeId) throws SQLException
    {
        // For a store not yet in the map this locks the manager itself, because getStoreMutex
        // falls back to this.
        synchronized(getStoreMutex(storeId))
        {
            // If it has already been loaded from db return it
            if(batches.containsKey(storeId))
            {
                return batches.get(storeId);
            }
            // Get it from db
            Batch batch = getCurrentBatchFromDB(storeId);
            // A row from irp_get_current_store_batch is cached. When there is none, a batch
            // numbered 1 is built below but not put in the cache, so the next call queries the
            // database again.
            if(batch != null)
            {
                // Persist in memory
                synchronized(this)
                {
                    batches.put(storeId, batch);
                }

                // Add to stores
                if(getStore(storeId) == null)
                {
                    // A store seen for the first time is persisted as NOT_SYNCED with no cutover
                    // recorded (-1 and null).
                    Store store = new Store(storeId, participantId, ESyncState.NOT_SYNCED, null, -1, null);
                    store.persist();
                    synchronized(this)
                    {
                        stores.put(storeId, store);
                    }
                }
            }
            else
            {
                // Get a new one
                batch = new Batch(storeId, participantId, 1);
                
                if(getStore(storeId) == null)
                {
                    // This Store is only added to the map; nothing is written to irp_stores in
                    // this branch.
                    Store store = new Store(storeId, participantId, ESyncState.NOT_SYNCED, null, -1, null);
                    synchronized(this)
                    {
                        stores.put(storeId, store);
                    }
                }
            }
            return batch;
        } 
    }

    /**
     * @param batchNr
     * @param storeId
     * @return current batch settlement_date. 
     * @throws Exception 
     * @throws SQLException
     */
    public Date getBatchSettlementDate(int batchNr, String storeId) throws Exception
    {
        // Reads the settlement date of the given batch through irp_get_batch_settlement_date and
        // returns null when the procedure yields no row.
        synchronized(getStoreMutex(storeId))
        {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            Date settlementDate = null;
            
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call irp_get_batch_settlement_date(?,?,?)}");
                stmt.setInt(1, batchNr);
                stmt.setString(2, storeId);
                stmt.setInt(3, getParticipantId());
                rs = stmt.executeQuery();
                if(rs.next())
                {
                    settlementDate = rs.getDate(1);
                }
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
            return settlementDate;
        }
    }

    public Batch cutoverBatch(final Batch currentBatch) throws SQLException
    {
        final String storeId = currentBatch.getStoreId();
        synchronized (getStoreMutex(storeId))
        {
            // Local cutover keeps the current settlement date and uses the next batch number, so
            // batch 7 becomes 8. It passes the current time as the cutover time, so the store's
            // record moves to batch 7 at now unless a later time is already stored.
            return cutoverBatch(currentBatch, currentBatch.getSettlementDate(), currentBatch.batchNr + 1, new DateTime());
        }
    }
    
    public Batch cutoverBatch(final Batch currentBatch, final DateTime newDateSettlement, final int newBatchNr ) throws SQLException
    {
        final String storeId = currentBatch.getStoreId();
        synchronized (getStoreMutex(storeId))
        {
            // Passing null as the cutover time leaves the store's last cutover batch number and
            // time unchanged.
            return cutoverBatch(currentBatch, newDateSettlement, newBatchNr, null);
        }
    }
    
    /**
     * @param currentBatch
     * @return New Batch (with updated batch_nr and date_settlement)
     * @throws SQLException
     * @throws XSoftwareFailure
     */
    private Batch cutoverBatch(final Batch currentBatch, final DateTime newDateSettlement, final int newBatchNr, final DateTime partnerLastCutoverTime) throws SQLException
    {
        // Asks irp_cutover_store_batch to close oldBatchNr and open newBatchNr with the given
        // settlement date, then builds the new Batch from the returned number and timestamp and
        // updates the store record and the cache. Java monitors are reentrant, so locking again
        // the mutex already held by the public overloads does not block.
        final String storeId = currentBatch.getStoreId();
        synchronized(getStoreMutex(storeId))
        {
            int oldBatchNr = currentBatch.getBatchNr();

            // Batch number for the new Batch (data) will be returned
            // If err, Exception will be thrown
            Batch newBatch = null;

            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call irp_cutover_store_batch(?,?,?,?,?)}");
                stmt.setString(1, storeId);
                stmt.setInt(2, oldBatchNr);
                stmt.setTimestamp(3, newDateSettlement.toSqlTimestamp());
                stmt.setInt(4, newBatchNr);
                stmt.setInt(5, participantId);

                rs = stmt.executeQuery();

                // An empty result means no new batch was produced; the exception skips the commit
                // and the cache update, so the old batch stays current.
                if(!rs.next())
                {
                    // Dang. Something went wrong
                    throw new XSoftwareFailure("Failed to create new batch for storeId (" + storeId + "). Previous batch number was " + currentBatch.getBatchNr() + ".");
                }

                // New batch is saved in memory
                newBatch = new Batch(storeId, participantId, rs.getInt(1), rs.getTimestamp(2));
                
                // The commit runs only after the new batch row was read, so the failure path above
                // never commits.
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            // Don't allow the last_cutover_time to go rewind
            Store store = getStore(storeId);
            // A store with no recorded cutover is treated as cut over at the epoch, so any partner
            // time is later. Example: stored 10:00, partner 10:05 moves the record to oldBatchNr
            // at 10:05, while partner 09:55 leaves it unchanged.
            Date storeLastCutoverTime = Optional.ofNullable(store.getLastCutoverTime()).map(DateTime::toDate)
                                                .orElse(new Date(0));
            if(partnerLastCutoverTime != null && storeLastCutoverTime.before(partnerLastCutoverTime.toDate()))
            {
                getStore(storeId).setLastCutoverBatchNr(oldBatchNr, partnerLastCutoverTime);
            }

            synchronized(this)
            {
                // The cache switches to the new batch only after the database call succeeded.
                batches.put(storeId, newBatch);
            }

            return newBatch;
        }
    }
    
    /**
     * Returns the Store instance as the lock for a known store and the manager itself otherwise,
     * so all unknown stores share one lock.
     */
    public Object getStoreMutex(final String storeId) 
    {
        synchronized (this)
        {
            return Optional.<Object>ofNullable(stores.get(storeId)).orElse(this);
        }
    }
    
    private Batch getCurrentBatchFromDB(final String storeId) throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        Batch batch = null;
        
        try
        {
            cn = JdbcManager.getDefaultConnection();
            // Yields at most one row, holding the current batch number and its settlement
            // timestamp.
            stmt = cn.prepareCall("{call irp_get_current_store_batch(?,?)}");
            stmt.setString(1, storeId);
            stmt.setInt(2, participantId);
            rs = stmt.executeQuery();
            if(rs.next())
            {
                batch = new Batch(storeId, participantId, rs.getInt(1));
                batch.setSettlementDateFromTimestamp(rs.getTimestamp(2));
            }
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        
        return batch;
    }

    private void getAllStoresFromDatabase() throws SQLException
    {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            // The loop below reads these columns by index 1 to 5, so their order must stay as
            // written.
            stmt = cn.prepareStatement("SELECT store_id, state, last_sync, last_cutover_batch_nr, last_cutover_time FROM irp_stores WHERE participant_id = ?");
            stmt.setInt(1, participantId);
            rs = stmt.executeQuery();

            while(rs.next())
            {
                String storeId = rs.getString(1);
                int stateInt = rs.getInt(2);
                // Only 1 maps to IN_SYNC; any other value, including NULL read as 0 by getInt,
                // becomes NOT_SYNCED.
                final ESyncState state = stateInt == 1 ? ESyncState.IN_SYNC
                                                       : ESyncState.NOT_SYNCED;

                DateTime lastSyncWithPartner = null;
                Timestamp lastSyncTimestamp = rs.getTimestamp(3);
                // wasNull refers to the column read last, so it must follow its getTimestamp
                // before column 4 is read.
                if (!rs.wasNull())
                {
                    lastSyncWithPartner = new DateTime(lastSyncTimestamp);
                }

                // A NULL batch number reads as 0 through getInt, not -1.
                int lastCutoverBatchNr = rs.getInt(4);
                
                DateTime lastCutoverTime = null;
                final Timestamp lastCutoverTimestamp = rs.getTimestamp(5);
                if (!rs.wasNull())
                {
                    lastCutoverTime = new DateTime(lastCutoverTimestamp);
                }

                // Runs inside the constructor before the manager is shared, so the map is filled
                // without taking the lock.
                stores.put(storeId, new Store(storeId, participantId, state, lastSyncWithPartner, lastCutoverBatchNr, lastCutoverTime));
            }

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Returns -1 when no cutover has been recorded for the store.
     */
    public int getLastCutoverBatchNr(final String storeId) throws SQLException
    {
        return getStore(storeId).getLastCutoverBatchNr();
    }

    public boolean isStoreInCutoverBlackoutPeriod(final String storeId, final long blackoutPeriod)
    {
        // blackoutPeriod is in milliseconds, and zero turns the check off. Example: a last cutover
        // at 10:00:00.000 with blackoutPeriod 60000 gives true until 10:01:00.000 and false from
        // then on.
        if (0 == blackoutPeriod)
        {
            return false;
        }
        
        final Store   store     = getStore(storeId);
        final Date    now       = new Date();
        final DateTime lastCutoverTime = store.getLastCutoverTime();
        if (lastCutoverTime == null)
        {
            // No cutover recorded for the store yet
            return false;
        }
        
        // check it's last cutover time to ensure it has not been cut-over too recently
        return now.getTime() < lastCutoverTime.toDate().getTime() + blackoutPeriod;
    }
    
    public String getBatchData(final Batch batch)
    {
        final String storeId      = batch.getStoreId();
        // The settlement date is formatted as yyyyMMdd and the last cutover as epoch milliseconds
        // text; either stays null when absent and is passed to BatchData as null.
        final String settlementDate =
            Optional.ofNullable(batch.getSettlementDate())
                    .map(sd -> sd.get("yyyyMMdd"))
                    .orElse(null);
        final String lastCutover = Optional.ofNullable(getStore(storeId).getLastCutoverTime())
                                     .map(time -> String.valueOf(time.toDate().getTime()))
                                     .orElse(null);
                                     

        BatchData batchData = new BatchData();
        // Wraps one store's entry in a BatchData message, the same format bulkGetBatchesData
        // builds for all stores.
        batchData.addStoreBatchData(storeId, new StoreBatchData()
                                             .batchNr(batch.getBatchNr())
                                             .settlementDate(settlementDate)
                                             .lastCutover(lastCutover));
        return batchData.toMsgString();
    }
    
    public String bulkGetBatchesData() throws SQLException
    {
        final BatchData batchesData = new BatchData();
        // Copies the store IDs under the manager lock, since getCurrentBatch may add entries while
        // the loop runs.
        final List<String> storeIds;
        synchronized(this)
        {
            storeIds = new ArrayList<String>(stores.keySet());
        }
        for(String storeId : storeIds)
        {
            // Each batch comes from getCurrentBatch, so a store with no batch in the database
            // reports batch number 1.
            Batch batch = getCurrentBatch(storeId);
            String settlementDate =
                Optional.ofNullable(batch.getSettlementDate())
                        .map(sd -> sd.get("yyyyMMdd"))
                        .orElse(null);
            String lastCutover = Optional.ofNullable(getStore(storeId).getLastCutoverTime())
                                         .map(time -> String.valueOf(time.toDate().getTime()))
                                         .orElse(null);

            StoreBatchData storeBatchData = new StoreBatchData()
                                                .batchNr(batch.getBatchNr())
                                                .settlementDate(settlementDate)
                                                .lastCutover(lastCutover);
            batchesData.addStoreBatchData(storeId, storeBatchData);
        }
        return batchesData.toMsgString();
    }

    /**
     * Merges every store named in the message and syncs only those whose merge returned SUCCESS,
     * returning that count. A store that gets UPDATE_REMOTE_BATCH or FAILURE keeps its sync state.
     */
    public int bulkUpdateBatchesFromMessage(final BatchData batchData) throws SQLException
    {
        int successCount = 0;

        for(String storeId : batchData.getStoreIds())
        {
            final Batch currentBatch = getCurrentBatch(storeId);
            final StoreBatchData storeBatchData = batchData.getStoreBatchData(storeId);
            
            if(EUpdateStatus.SUCCESS.equals(updateBatchFromMessage(currentBatch, storeBatchData, storeId)))
            {
                syncStore(storeId);
                successCount++;
            }
        }

        return successCount;
    }

    public EUpdateStatus updateBatchFromMessage(final Batch currentBatch, final StoreBatchData data, final String storeId)
    {
        final Store store = getStore(storeId);
        if(store == null)
        {
            throw new XSoftwareFailure("Store not found for ID: " + storeId);
        }
        
        if(currentBatch == null)
        {
            throw new XSoftwareFailure("No current batch");
        }
        
        // The batch number decides the case below. With local batch 5, a partner batch of 4
        // returns UPDATE_REMOTE_BATCH and a partner batch of 6 cuts over to 6. Equal numbers are
        // settled by settlement date.
        final int msgBatchNr = data.getBatchNr();
        final DateTime settlementDate = data.getSettlementDateObj();
        final DateTime lastCutoverTime = data.getLastCutoverDateObj();
        
        try
        {
            // There is a remote active / active partner that has sent us out of sync data
            // Notify that partner that we are out of sync (so it can do a bulk update)
            if(msgBatchNr < currentBatch.batchNr)
            {
                return EUpdateStatus.UPDATE_REMOTE_BATCH;
            }

            if(msgBatchNr == currentBatch.batchNr)
            {
                // A batch with no local settlement date takes the partner's and persists it.
                if(currentBatch.getSettlementDate() == null)
                {
                    currentBatch.setSettlementDate(settlementDate);
                    currentBatch.persist();
                    return EUpdateStatus.SUCCESS;
                }

                // When the partner's date is later, a warning event records both dates before ours
                // is replaced, because transactions may already carry the old date.
                if(currentBatch.getSettlementDate().toDate().before(settlementDate.toDate()))
                {

                    // The partner's settlement date is more recent: warn and adopt it
                    StoreBatchesIntegrationDriverSettlementDateWarning warningEvent = new StoreBatchesIntegrationDriverSettlementDateWarning(new Object[]{
                        currentBatch.getSettlementDate(),
                        settlementDate.toSqlTimestamp(),
                        "the active/active partner",
                        "more recent",
                        currentBatch.getStoreId(), currentBatch.getBatchNr(),
                        "The current batch is being updated with the settlement date received from the active/active partner, however there may have been transactions already assigned the old settlement date of '" 
                        + currentBatch.getSettlementDate().toSqlTimestamp() + "'"
                    }); 

                    eventLogger.recordEvent(warningEvent);

                    currentBatch.setSettlementDate(settlementDate);
                    currentBatch.persist();
                    return EUpdateStatus.SUCCESS;
                }

                // Compared through toDate, so equality means the same instant; a local date later
                // than the partner's falls through to UPDATE_REMOTE_BATCH.
                if(currentBatch.getSettlementDate().toDate().equals(settlementDate.toDate()))
                {
                    // All is well!
                    return EUpdateStatus.SUCCESS;
                }

                // The partner sent an older settlement date: it needs to update its batch data
                return EUpdateStatus.UPDATE_REMOTE_BATCH;
            }
            else
            {
                // The partner is on a later batch: adopt its batch data
                Batch newBatch = cutoverBatch(currentBatch, settlementDate, msgBatchNr, lastCutoverTime);
                
                // next batch is already persisted, no need to persist it now
                currentBatch.setBatchNr(newBatch.getBatchNr());
                // Copies the new number and date into the caller's Batch, so that reference
                // reflects the cutover while the cache already holds newBatch.
                currentBatch.setSettlementDate(newBatch.getSettlementDate());
                return EUpdateStatus.SUCCESS;
            }
        }
        catch(SQLException s)
        {
            // Only SQL errors are caught here; an XSoftwareFailure from an empty cutover result
            // propagates to the caller.
            EventRecorder.recordEvent(s);
            return EUpdateStatus.FAILURE;
        }
    }

    public Store getStore(final String storeId)
    {
        // Rejects null or empty IDs; an unknown ID returns null. The map is read without the
        // manager lock.
        if(storeId == null || storeId.isEmpty())
        {
           throw new XSoftwareFailure("Store ID cannot be NULL or empty");
        }
        return stores.get(storeId);
    }
    
    /**
     * Marks a store NOT_SYNCED and persists it, creating the store when it is unknown; a store
     * already not synced is left alone with no database write.
     */
    public void unsyncStore(final String storeId) throws SQLException
    {
        if(storeId == null || storeId.isEmpty())
        {
           throw new XSoftwareFailure("Store ID cannot be NULL or empty");
        	
        }
        // If it exists and is not in sync
        if(stores.containsKey(storeId) && !stores.get(storeId).isSynced())
        {
        	// Nothing to do
        	return;
        }

        // Store not found, get it
        Store store = null;
        // The lookup is repeated under the lock so that two callers cannot each create and insert
        // a Store for the same ID.
        synchronized(this)
        {
	        store = stores.get(storeId);
	        if(store == null)
	        {
	        	// Create a new one
	            store = new Store(storeId, participantId, ESyncState.NOT_SYNCED, null, -1, null);
	            stores.put(storeId, store);
	        }
        }
        // unsync persists outside the manager lock.
        store.unsync();
    }

    /**
     * Works like unsyncStore: a store already IN_SYNC is left alone; otherwise it is created if
     * needed and sync() stamps the current time as the last sync and persists it.
     */
    public void syncStore(final String storeId) throws SQLException
    {
        if(storeId == null || storeId.isEmpty())
        {
           throw new XSoftwareFailure();
        	
        }
        // If it exists and is in sync
        if(stores.containsKey(storeId) && stores.get(storeId).isSynced())
        {
        	// Already in sync, nothing to do
        	return;
        }

        // Store not found, get it
        Store store = null;
        synchronized(this)
        {
	        store = stores.get(storeId);
	        if(store == null)
	        {
	        	// Create a new one
	            store = new Store(storeId, participantId, ESyncState.IN_SYNC, null, -1, null);
	            stores.put(storeId, store);
	        }
        }
        store.sync();
    }

    public int getParticipantId()
    {
        return participantId;
    }
    
    /**
     * Holds the manager lock so the count and the size come from the same set of stores.
     */
    public synchronized String getStoresInfo()
    {
        long storesInSync = stores.values().stream().filter(Store::isSynced).count();
        return "Stores currently in a synchronized state: " + storesInSync + " of " + stores.size();
    }
}
