package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Objects;
import java.util.function.Predicate;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.AcquirerContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrBatchNotFound;
import belvidor.realtime.sdk.jdbc.JdbcEnumeration;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Represents a reconciliation entity. The following diagram illustrates the
 * key TM classes in this area. Note the role the Batch class plays within the
 * ReconEntity.
 * 
 *             Node
 *              ^              
 *         (associated to)       
 *              |             
 *        ReconEntity
 *              ^
 *        (contains)   
 *              |
 *           Batch
 */
class ReconEntity 
{
    /*
     * Constructs a recon entity for a node.
     */
    public ReconEntity (Node node, Date settlement_date)
    throws
        XReconEntityNotFound,
        XBatchNotFound
    ,   java.sql.SQLException
    ,   Exception
    {
        // Every constructor that creates the entity in the database assigns settlement_entity_id
        // first and only then calls get(). get() looks the row up by that id and fills
        // current_batch, current_date, current_date_settlement and entity_state from it.
        Connection cn = null;
        CallableStatement stmt = null;
        this.node = node;
        node_name = node.getNodeName ();
        // A null settlement date falls back to the node's current settlement date. This happens
        // before the Timestamp is built, because settlement_date.getTime() is dereferenced
        // unconditionally.
        if (settlement_date == null)
            settlement_date = node.getCurrentSettlementDate();
        try
        {
            // Create entity in the database.
            cn = JdbcManager.getDefaultConnection ();
            stmt = cn.prepareCall ("{call tm_settle_entity_ins_switch(?,?,?)}");
            stmt.setString      (1, node_name);
            stmt.registerOutParameter   (2, Types.INTEGER);
            stmt.setTimestamp   (3, new java.sql.Timestamp (settlement_date.getTime()));
            stmt.execute ();

            // The procedure returns the new entity id in output parameter 2. It can only be read
            // after execute() and must be read before cleanup closes the statement.
            settlement_entity_id = stmt.getInt (2);

            JdbcManager.commit (cn, stmt);
        } finally
        {
            JdbcManager.cleanup (cn, stmt);
        }
                
        // get() runs outside the try block, after the connection has been released, so it opens
        // its own connection. If no row exists for the new id it throws XReconEntityNotFound.
        get ();

        // The dependent business calendars are advanced only after the entity and its current
        // batch state have been loaded. The acquirer, card acceptor and terminal constructors do
        // not make this call.
        Config.cutover_manager.advanceDependantBusinessCalendars (node, settlement_date);
    }

    
    /*
     * Constructs a recon entity for an acquirer or a card acceptor.
     */
    public ReconEntity (Node node, boolean is_acquirer, String acquirer_or_card_acceptor, Date settlement_date) 
    throws 
        XReconEntityNotFound,
        java.sql.SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;

        this.node = node;
        node_name = node.getNodeName ();

        // Null means "use the node's current settlement date", the same rule as in the node
        // constructor.
        if (settlement_date == null)
            settlement_date = node.getCurrentSettlementDate();

        try
        {
            cn = JdbcManager.getDefaultConnection ();
            
            // The same four-parameter layout is used for both procedures. Only the stored
            // procedure and the field that receives the identifier differ, and the other
            // identifier field stays null.
            if (is_acquirer)
            {
                acquirer = acquirer_or_card_acceptor;
                stmt = cn.prepareCall ("{call tm_settle_entity_ins_acquirer(?,?,?,?)}");
            } else
            {
                card_acceptor = acquirer_or_card_acceptor;
                stmt = cn.prepareCall ("{call tm_settle_entity_ins_acceptor(?,?,?,?)}");
            }

            stmt.setString      (1, node_name);
            stmt.setString      (2, acquirer_or_card_acceptor);
            stmt.registerOutParameter   (3, Types.INTEGER);
            stmt.setTimestamp   (4, new java.sql.Timestamp (settlement_date.getTime()));
            stmt.execute ();

            // For this call the output id is parameter 3, not 2, because the acquirer or card
            // acceptor occupies parameter 2.
            settlement_entity_id = stmt.getInt (3);

            JdbcManager.commit (cn, stmt);
        } finally
        {
            JdbcManager.cleanup (cn, stmt);
        }

        get ();
    }

    /*
     * Constructs a recon entity for a terminal.
     */
    public ReconEntity (Node node, String card_acceptor, String term_id, Date settlement_date, EEntityState entity_state, Long reconciliation_id)
        throws 
            XReconEntityNotFound,
            java.sql.SQLException
        {
            this.node = node;
            node_name = node.getNodeName ();
            this.card_acceptor = card_acceptor;
            this.term_id = term_id;

            // This default is applied here, not inside createTermEntityInDB. Callers of that
            // static method must pass a non-null date themselves.
            if (settlement_date == null)
                settlement_date = node.getCurrentSettlementDate();

             // The entity state and reconciliation id are passed only to the database.
             // entity_state is then overwritten from the persisted row by get().
             settlement_entity_id = createTermEntityInDB (node_name, this.card_acceptor, this.term_id, settlement_date, entity_state, reconciliation_id);

            get ();
        }

    /* Constructs a recon entity from known values, in the default state. */
    ReconEntity (
        Node node,
        int settlement_entity_id,
        String acquirer,
        String card_acceptor,
        String term_id,
        int batch,
        Date date)
    {
        // Entities built from known values default to EEntityState.DEFAULT and do not touch the
        // database.
        this (node, settlement_entity_id, acquirer, card_acceptor, term_id, batch, date, EEntityState.DEFAULT);
    }

    /* Constructs a recon entity from known values. */
    ReconEntity (
        Node node,
        int settlement_entity_id,
        String acquirer,
        String card_acceptor,
        String term_id,
        int batch,
        Date date,
        EEntityState entity_state)
    {
        this.node = node;
        node_name = node.getNodeName ();

        this.settlement_entity_id = settlement_entity_id;
        this.acquirer = acquirer;
        this.card_acceptor = card_acceptor;
        this.term_id = term_id;
        current_batch = batch;
        current_date = date;
        // current_date_settlement is kept as an MMdd string so that getBatchByDateSettlement can
        // compare it directly with incoming dates. For example, a date of 5 March gives "0305".
        current_date_settlement = new DateTime (current_date).get ("MMdd");
        this.entity_state = entity_state;
    }

    
    /**
    * Cutover and advance the batch of the recon entity. Additional
    * totals are passed. Note that the totals already held by the batch
    * are not sent to the advance call. A new batch is created.
    */
    public synchronized void advanceBatch 
    ( Node 			                node
    , String 			            source_node_key
    , String 			            reconciliation_rc
    , String 			            settle_code
    , BatchTotals                 	remote_totals
    , BatchAdditionalTotals      	remote_additional_totals
    , Date 				            settlement_date
    , Date                          cutover_time
    , Long 							reconciliation_id)
    {
    	// This overload always asks the procedure to create a new batch.
    	advanceBatch(node, source_node_key, reconciliation_rc, settle_code, remote_totals, remote_additional_totals, settlement_date, cutover_time, reconciliation_id, true);
    }

    /**
     * <p>
     * Cutover and advance the batch of the recon entity. Additional
     * totals are passed. Note that the totals already held by the batch
     * are not sent to the advance call.
     * </p><p>
     * A new batch is created if should_create_new_batch is true.
     * </p><p>
     * @param reconciliation_id indicates the reconciliation id passed by the 
     * source node when evaluating cyclic schedules. Can be null if not known.
     * </p>
     */
    public synchronized void advanceBatch
    ( Node 					        node
    , String 					    source_node_key
    , String 					    reconciliation_rc
    , String 					    settle_code
    , BatchTotals                 	remote_totals
    , BatchAdditionalTotals      	remote_additional_totals
    , Date 						    settlement_date
    , Date                          cutover_time
    , Long 							reconciliation_id
    , boolean                       should_create_new_batch) 
    {
        try
        {
            // exitMethod in the finally block pairs with this call on every path, including the
            // XSoftwareFailure path that is caught below.
            PerfMonManager.enterMethod ("ReconEntity.advanceBatch");
            Connection cn = null;
            CallableStatement stmt = null;
            Batch advanced_batch = null; 			// new batch created as a result of the advance procedure.

            // A missing cutover time means "now". The value is taken once, so every retry attempt
            // sends the same cutover time.
            if (cutover_time == null)
                cutover_time = new Date();

            /*
            * If the node does not use an external, source or sink business
            * date, the currently open batch is closed by the advance.
            */
            boolean 
                close_batch = node.useExternalBusinessDate() || node.useSourceBusinessDate()  || node.useSinkBusinessDate()? false : true;

            /*
            * Failed attempts at the advance procedure are retried.
            */
            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager (SystemProperties.getOLTPQueryRetryCount());
            // Each attempt opens a fresh connection and statement, and the finally block releases
            // them per attempt. advanced_batch stays null unless an attempt reaches the Batch
            // constructor.
            while (r_mgr.shouldAttemptProcessing ())
            {
                try
                {
                    // The parameter order must match tm_batch_advance exactly. There are 30
                    // placeholders: 5 identifiers, 19 totals, 2 timestamps, the close flag, the
                    // output id, the reconciliation id and the create flag.
                    int col = 1;

                    cn = JdbcManager.getDefaultConnection ();
                    stmt = cn.prepareCall ("{call tm_batch_advance(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

                    stmt.setString       (col++, node_name);
                    stmt.setInt          (col++, settlement_entity_id);
                    stmt.setString       (col++, source_node_key);
                    stmt.setString       (col++, reconciliation_rc);
                    stmt.setString       (col++, settle_code);

                    // Null totals are replaced by the shared NULL_BATCH_TOTALS instance. Every
                    // getter below then yields a value, and nullValue maps the sentinel to -1 for
                    // the procedure.
                    if (remote_totals == null)
                        remote_totals = BatchTotals.NULL_BATCH_TOTALS;

                    stmt.setDouble       (col++, nullValue(remote_totals.getNrCredits()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrCreditsDueToReversals()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrDebits()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrDebitsDueToReversals()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrTransfers()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrTransfersReversals()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrPayments()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrPaymentsDueToReversals()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrInquiries()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getNrAuthorizations()));
                    
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfCreditProcessingFees()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfCreditTransactionFees()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfDebitProcessingFees()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfDebitTransactionFees()));
                    
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfCredits()));
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfCreditsDueToReversals()));                   
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfDebits()));                    
                    stmt.setDouble       (col++, nullValue(remote_totals.getAmountOfDebitsDueToReversals()));

                    stmt.setDouble       (col++, nullValue(remote_totals.getNetReconciliationAmount()));

                    stmt.setTimestamp    (col++, new java.sql.Timestamp (settlement_date.getTime()));

                    stmt.setTimestamp    (col++, new java.sql.Timestamp (cutover_time.getTime()));

                    // The close flag is 1 only for nodes that use none of the external, source or
                    // sink business date modes.
                    stmt.setInt          (col++, close_batch? 1 : 0);

                    // new batch id
                    stmt.registerOutParameter   (col++, Types.INTEGER);

                    // A null reconciliation id is sent as SQL NULL text. Otherwise the long is
                    // sent as its decimal string, for example 42 becomes "42".
                    stmt.setString (col++, reconciliation_id == null? null : reconciliation_id.toString());
                    
                    stmt.setInt(col++, should_create_new_batch? 1 : 0);
                    // The new batch is read from the result set that the procedure returns. The
                    // output parameter registered above is not read.
                    stmt.executeQuery ();              
                    advanced_batch = new Batch (stmt.getResultSet ());
                    JdbcManager.commit (cn, stmt);
                } catch (java.sql.SQLException sql)
                {
                    // The retry manager decides whether another attempt is made.
                    r_mgr.handleException (sql);
                } finally
                {
                    JdbcManager.cleanup (cn, stmt);
                }
            }

            // advanced_batch is still null when every retry failed. The resulting XSoftwareFailure
            // is caught by the outer handler and recorded as an event, so callers see no
            // exception, and current_batch and current_date stay unchanged.
            if (advanced_batch == null)
            {
                 throw new XSoftwareFailure ("Failed to advance batch: " +
                    "Node=[" + node_name + "], "+
                    "Settlement Entity=[" + settlement_entity_id + "] " +
                    "Key=[" + source_node_key + "]");
            }


            // current_batch moves only after a successful advance. getPreviousBatchNr() below
            // depends on this having already happened.
            current_batch = advanced_batch.getNr ();

            current_date = settlement_date;
            current_date_settlement = new DateTime (current_date).get ("MMdd");

            if (close_batch || remote_additional_totals != null)
            {
                try
                {
                	// If a new batch was created, the batch to close is the one before the new
                	// current batch. Otherwise the advance reused the current number, and that
                	// batch is the one updated.
                	int batch_nr_to_close = getCurrentBatchNr();
                	if (should_create_new_batch) {
                		batch_nr_to_close = getPreviousBatchNr ();
                	}
                	
                	// The lookup may go to the database. If the batch is not found, closing and
                	// the additional totals are skipped silently.
                	Batch previous_batch = getBatchByBatchNr (batch_nr_to_close);
                    if (close_batch)
                        previous_batch.setEndTime (cutover_time);

                    if (remote_additional_totals != null)
                    {
                        previous_batch.updateAdditionalRemoteTotals (remote_additional_totals);
                    }
                } catch (XBatchNotFound ignore) {}
            }

            /* Clean up old batches from the cache so that they can be garbage collected.*/
            Enumeration batches = new SnapshotEnumerator (batch_nr_to_batch_mapping, false);
            // The snapshot lets entries be removed while iterating. Batches numbered below
            // current_batch - 2 are dropped. For example, with current_batch 10 only batches 8, 9
            // and 10 remain cached.
            while (batches.hasMoreElements ())
            {
                Batch batch = (Batch) batches.nextElement ();
                if (batch.getNr () < (current_batch - 2))
                uncacheBatch (batch);
            }

            // The new batch is cached only when one was created. Otherwise the cache keeps the
            // existing entry for that number.
            if (should_create_new_batch) 
            {
            	cacheBatch (advanced_batch);
            }
            
            Config.cutover_manager.advanceDependantBusinessCalendars (node, settlement_date);

        }
        catch (Exception e)
        {
            // All failures, including SQL retries that were exhausted, end here as recorded
            // events. This method never throws to its caller.
            EventRecorder.recordEvent (e);
        }
        finally
        {
            PerfMonManager.exitMethod ("ReconEntity.advanceBatch");
        }
    }

    
    /**
     * @return The acquirer linked to this recon entity.
     */
    public String getAcquirer ()
    {
        return acquirer;
    }

    /**
     * Retrieve the batch matching the given number from the database. The
     * cache is updated in the process.
     */
    public synchronized Batch getBatchFromDatabase (int batch_nr)
    throws 
        XBatchNotFound
    ,   java.sql.SQLException
    {
        // Negative numbers are rejected before any database access. This covers
        // getPreviousBatchNr() returning -1 when current_batch is 0.
        if (batch_nr < 0)
        throw new XBatchNotFound (settlement_entity_id);

        try
        {
            // The batch is always read from the database here, even if a cached copy exists.
            Batch batch = new Batch (settlement_entity_id, batch_nr);

            // batch to unmap and remap.
            uncacheBatch (batch);

            cacheBatch (batch);

            return batch;
        } catch (XBatchNotFound e)
        {
            // remove it from batch cache.
            batch_nr_to_batch_mapping.remove (new Integer (batch_nr));

            throw e;
        }
    }

    /**
     * Retrieve a batch that matches the client reconciliation ID. The cache is
     * used first.
     */
    public synchronized Batch getBatchByReconId (Long reconciliation_id)
        throws
            SQLException,
            XBatchNotFound
    {
        // reconciliation_id is unboxed on a cache miss, so a null id fails there. Only nodes with
        // a cyclic schedule populate this cache, so other nodes always go to the database.
        Batch batch = recon_id_to_batch_mapping.get (reconciliation_id);
        if (batch == null)
        {
            batch = new Batch (settlement_entity_id, reconciliation_id.longValue ());

            cacheBatch (batch);
        }

        return batch;
    }
    
    /**
     * Retrieve the batch matching the number. The cache is used first. The
     * database is queried if the entry was not found in the cache.
     */
    public synchronized Batch getBatchByBatchNr (int batch_nr)
        throws
            XBatchNotFound,
            SQLException
    {
        // A cache miss loads the batch and caches it. A batch that is not found propagates
        // XBatchNotFound without caching anything.
        Batch batch = batch_nr_to_batch_mapping.get (new Integer (batch_nr));
        if (batch == null)
        {
            batch = new Batch (settlement_entity_id, batch_nr);
            cacheBatch (batch);
        }

        return batch;
    }


    /**
     * Retrieve the batch matching the settlement date.
     * <p>
     * Only valid for recon entities of nodes using External, Source or Sink
     * Business Date batch management.
     * <p>
     * If the settlement date is before the current batch's date, earlier open
     * batches are searched for a match. If it is after the current batch's date,
     * the entity is advanced to a new batch for that date, pre-creating the
     * batches for the days in between if so configured.
     * <p>
     * @param date_settlement a settlement date in format MMdd.
     * @return the batch matching the settlement date.
     */
    public synchronized Batch getBatchByDateSettlement (String date_settlement) 
    throws Exception
    {	        
        // Date-keyed batches exist only for the external, source and sink business date modes.
        // Other nodes cache by number or reconciliation id.
        if (! node.useExternalBusinessDate() && ! node.useSourceBusinessDate() && ! node.useSinkBusinessDate())
            throw new XSoftwareFailure ("ReconEntity.getBatchByDateSettlement(String) " + 
                                        "should not be called for recon entities which are associated to " +
                                        "a node using a batch management type other than External, Source or Sink Business Date.");
        
        // No or the current settlement date: use the current batch.
        if (date_settlement == null)
            return getCurrentBatch();
        // A fast path compares the MMdd strings with no date parsing.
        if (date_settlement.equals (current_date_settlement))
            return getCurrentBatch();

        // MMdd carries no year. DateTime.getYYYYMMDD supplies one before the date is parsed.
        Date settlement_date = new DateTime ("yyyyMMdd", DateTime.getYYYYMMDD (date_settlement)).toDate();
        Batch batch = batch_date_to_batch_mapping.get (date_settlement);
        /*
         * We may have a batch in the mapping that has since been closed. If this is the case, we 
         * have to fetch the correct batch from the database or make a new one.	 
         */
        if (batch != null && ! batch.isClosed())  
        	return batch;
  
        // Lets see if we can return the current batch to keep things simple.
        if (settlement_date.equals (getCurrentBatchDate()))
            return getCurrentBatch();	        
    
        /* Settlement date is before the current batch's date: search back through
         * the earlier open batches. If none matches, the last batch checked is returned.
         */
        if (settlement_date.before (getCurrentBatchDate()))
        {
        	// The search walks down from current_batch one number at a time. It stops at the first
        	// batch that is missing, closed, or not dated after the requested date.
        	int batch_nr =  current_batch;
            Batch last_batch = null;
            batch = getCurrentBatch();
            Date batch_recon_date = batch.getSettlementDate();

            do
            {
            	last_batch = batch;
            	batch_nr--;
                try {
                    batch = getBatchByBatchNr(batch_nr);
                    batch_recon_date = batch.getSettlementDate();
                } catch (XBatchNotFound bnf) {
                	batch = null;
                }
            } while(batch != null && !batch.isClosed() && settlement_date.before(batch_recon_date));
            
            /* found an open batch not dated before the settlement date */
            if ((batch != null) && !batch.isClosed() && !settlement_date.after(batch_recon_date))
            	return batch;
            else
            	return last_batch;
        }
        
        // The current batch's remote totals must be carried forward only once across all advances
        // in this call. This flag records whether that has happened.
        boolean totals_used = false;
        
        // Pre-creation applies when it is enabled for sink business date nodes, or when general
        // pre-creation is enabled for a node that uses neither internal nor legacy batch
        // management.
        if ((SystemProperties.shouldPrecreateBatchesWhenUsingSinkBusinessDate()
             && node.useSinkBusinessDate())
            ||
            (SystemProperties.shouldPrecreateBatches()
             && !node.useInternalBusinessDate() && !node.useLegacyBatchManagement())
            )
        {
        	
        	/*
        	 * Pre-create a batch for each day between the current batch's date and the
        	 * settlement date, so that the batches are contiguous. The remote totals of
        	 * the current batch are only passed on with the first advance.
        	 */
        	
        	if (getCurrentBatchDate().before (settlement_date))
        	{
	        	// The calendar starts the day after the current batch date and stops before the
	        	// settlement date. For example, current 1 March and requested 4 March pre-creates
	        	// 2 and 3 March, and 4 March is made by the final advance.
	        	GregorianCalendar calendar = new GregorianCalendar();
	        	calendar.setTime (getCurrentBatchDate());
	        	calendar.add (Calendar.DATE, 1);
	        	Date next_date = calendar.getTime();
	        	while (next_date.before (settlement_date)) {
	        		try {
	        			// An existing batch for that day is left alone. Only a missing one
	        			// triggers an advance.
	        			getBatchBySettlementDate(new DateTime(next_date).toSqlDate());
	        		}catch (XBatchNotFound bnf) {
	        			Date cutover_time = new Date();
	        			// Each advance makes the new batch current. getCurrentBatch() in the next
	        			// iteration therefore refers to the batch just created, and that batch has
	        			// no totals once totals_used is set.
	        			advanceBatch (node, null, null, null, 
	        				    totals_used ? null : getCurrentBatch().getRemoteTotals(),
	        				    totals_used ? null : getCurrentBatch().getRemoteAdditionalTotals(), 
	        				    next_date, 
	        					cutover_time, 
	        					null);
	        			totals_used = true;
	        		}
	        		calendar.add (Calendar.DATE, 1);
	        		next_date = calendar.getTime();
	        	}
        		
        	}        	
        }         
            
        // if here, the settlement date is after the current batch's date

        Date cutover_time = new Date();
        // This final advance makes the settlement date's batch current, with reconciliation
        // response code "00". It passes the current totals only if no pre-created batch took them
        // already.
        advanceBatch 
        ( node
            , null
            , "00"
            , null
            , totals_used ? null : getCurrentBatch().getRemoteTotals()
            , totals_used ? null : getCurrentBatch().getRemoteAdditionalTotals()
            , settlement_date
            , cutover_time
            , null
            );

        // If the advance failed, it only recorded an event. The batch returned is then whatever is
        // current.
        return getCurrentBatch ();
    }

    /**
     * Get a batch matching the settlement date
     * @param date A settlement date
     * @return A batch dated date
     * @throws XBatchNotFound
     * @throws java.sql.SQLException
     */
    public synchronized Batch getBatchBySettlementDate (java.sql.Date date)
    throws
        XBatchNotFound,
        java.sql.SQLException
    {
        // This always queries the database and never consults or updates the caches.
        return new Batch (settlement_entity_id, date);
    }

    /**
     * Returns an enumeration of Batch-s that match the recon entity and are
     * reconciled on the given settlement code.
     */
    public synchronized Enumeration getBatches (String settlement_code)
    throws
        java.sql.SQLException
    {
        try
        {
            // SQLException is rethrown unchanged. Any other failure from the enumeration's
            // initialisation is wrapped in XSoftwareFailure.
            return new BatchEnumeration (settlement_entity_id, settlement_code);
        } catch (SQLException se)
        {
            throw se;
        } catch (Exception e)
        {
            throw new XSoftwareFailure (e);
        }
    }

    /**
     * @return The card acceptor linked to this recon entity.
     */
    public String getCardAcceptor ()
    {
        return card_acceptor;
    }

    /**
     * @return the "current" batch for this recon entity (i.e. no matter what
     *         it's state). If it is not found, a new batch is created.
     */
    public synchronized Batch getCurrentBatch ()
    throws
        java.sql.SQLException, 
        XBatchNotFound
    {
        try
        {
            // A missing current batch is not an error for callers of this method. One is created
            // below.
            return getBatchByBatchNr (current_batch);
        }
        catch (XBatchNotFound e)
        {
            Long    reconciliation_id = null;
            // The key combines the entity id with the DateTime(0) timestamp in yyyyMMddHHmmss
            // form.
            String  source_node_key = settlement_entity_id + ":" + new DateTime(0).get ("yyyyMMddHHmmss");
            Date    settlement_date = null;
            
            // The settlement date for the new batch depends on the node's batch management type.
            // If no type matches, it stays null, and advanceBatch then fails on getTime() and
            // records the failure.
            if (node.useLegacyBatchManagement ())
            {            
                GregorianCalendar calendar = new GregorianCalendar ();
                
                // Legacy mode moves either one whole day ahead or 12 hours ahead, depending on the
                // system property.
                if (SystemProperties.isLegacyNewSettleDateAlwaysTomorrow())
                    calendar.add (Calendar.DATE, 1);
                else
                    calendar.add (Calendar.HOUR, 12);
                
                settlement_date = calendar.getTime ();
            }
            else if (node.useExternalBusinessDate ())
                settlement_date = new Date (); // advance to current day if node uses an external LPU business date.
            else if (node.useInternalBusinessDate ()) 
                settlement_date = Config.cutover_manager.getBusinessCalendar (node.getBusinessCalendarName()).getCurrentBusinessDate();
            else if (node.useSinkBusinessDate ())
                settlement_date = new Date (); // advance to current day
            else if (node.useSourceBusinessDate ())
                settlement_date = new Date ();
            else if (node.useCyclicSchedule() )
            {
                // If this reconciliation entity is associated to a node using cyclic batch management type, we base the current batches settlement date on the current schedule.
                ReconSchedule schedule = Config.cutover_manager.getSchedule (node_name);
                // A cyclic schedule supplies the reconciliation id, and the date is simply the
                // current instant.
                reconciliation_id = schedule.getReconciliationId ();
                OffsetDateTime now = OffsetDateTime.now();
                settlement_date = Date.from(now.toInstant());
            }

            Date cutover_time = new Date();
            // The nine-argument overload always creates a new batch. Explicit null totals are
            // passed so that the procedure receives the -1 sentinels.
            advanceBatch (node, source_node_key, "00", null, BatchTotals.NULL_BATCH_TOTALS, BatchAdditionalTotals.NULL_BATCH_ADDITIONAL_TOTALS, settlement_date, cutover_time, reconciliation_id);

            /*
             * We had to create a new batch.
             */
            
            EventRecorder.recordEvent (new TranmgrBatchNotFound (new AContext[] { new ExceptionContext (e), node.getAsContext(), getAsContext ()}, new String[] { String.valueOf(current_batch -1), "<unknown>" }));

            // This throws XBatchNotFound again if the advance failed, because current_batch is
            // then unchanged.
            return getBatchByBatchNr (current_batch);
        }

    }

    /**
     * @return the "current" batch for this recon entity if it is open. If the 
     * batch could not be found or is closed, null is returned.
     */
    public synchronized Batch getCurrentBatchIfOpen ()
    throws 
        java.sql.SQLException
    {
       return getCurrentBatch(BatchPredicate.BATCH_OPEN); 
    }

    /**
     * @return the "current" batch for this recon entity if it is closed. If the 
     * batch could not be found or is open, null is returned.
     */
    public synchronized Batch getCurrentBatchIfClosed()
        throws
            java.sql.SQLException
        {    
            return getCurrentBatch(BatchPredicate.BATCH_CLOSED);
        }

    /**
     * @return the "current" batch for this recon entity if it matches the 
     * filter. If the batch could not be found or does not match, null is 
     * returned.
     * @param batch_filter predicate indicating the state of the batch to be 
     * returned. For example, this allows one to try and retrieve the open 
     * batch in an atomic fashion by passing in BatchPredicate.BATCH_OPEN.
     */
    public synchronized Batch getCurrentBatch(Predicate<Batch> batch_filter)
            throws
                java.sql.SQLException
    {    
        try
        {
            Batch batch = getBatchByBatchNr (current_batch);
            // A missing batch and a batch rejected by the filter both yield null. Callers cannot
            // tell the two apart.
            return batch_filter.test(batch) ? batch : null;
        }
        catch (XBatchNotFound e)
        {
            return null;
        }
    }

    public synchronized int getCurrentBatchNr ()
    {
        return current_batch;
    }

    /**
     * @return the current batch settlement date
     */
    public synchronized Date getCurrentBatchDate ()
    {  
    	return current_date;
    }

    /**
     * @return the id for this recon entity.
     */
    public int getId ()
    {
        return settlement_entity_id;
    }

    /**
     * @return the node name for this recon entity.
     */
    public String getNodeName ()
    {
        return node_name;
    }

    /**
     * Retrieve the previous batch for this recon entity.
     */
    public synchronized Batch getPreviousBatch ()
    throws 
        java.sql.SQLException, 
        XBatchNotFound
    {
        // Batch 0 has no predecessor, so the lookup of -1 is never attempted.
        if (current_batch == 0)
        throw new XBatchNotFound (getId(), current_batch - 1);

        return getBatchByBatchNr (getPreviousBatchNr ());
    }

    /**
     * Retrieve the batch number previous to this one. Use this method to save
     * an extra db hit.
     */
    public int getPreviousBatchNr ()
    {
        // This is pure arithmetic with no database check. It returns -1 when current_batch is 0.
        return current_batch - 1;
    }

	public EEntityState getState ()
	{
		return entity_state;
	}

    /**
     * @return the terminal id for this recon entity.
     */
    public String getTermId ()
    {
        return term_id;
    }

    /**
     * Convenience method. Returns true if the "current" Batch for the recon 
     * entity could be retrieved and is open.
     */
    public boolean isCurrentBatchOpen ()
        throws java.sql.SQLException
    {
        // This does not create a batch when none exists, unlike getCurrentBatch().
        return getCurrentBatch(BatchPredicate.BATCH_OPEN) != null;
    }

    public class ReconEntityKey 
    {
        public String acquirer;
        public String card_acceptor;
        public String term_id;

        public ReconEntityKey (String acquirer, String card_acceptor, String term_id)
        {
            this.acquirer = acquirer;
            this.card_acceptor = card_acceptor;
            this.term_id = term_id;
        }
    }

    /**
     * Lets decide whether we should even attempt to cutover a in-scope
     * reconciliation entity at this point in time. If the entity is deleted 
     * and the batch is closed, then there's no point of even trying to 
     * cutover.
     */
    public boolean shouldAttemptCutover ()
    throws 
        java.sql.SQLException
    {    
    	boolean is_recon_entity_deleted = isDeleted ();
    	boolean is_batch_open = isCurrentBatchOpen ();
    	
    	// An open batch is always cut over, even for a deleted entity. A closed batch is cut over
    	// only while the entity is not deleted.
    	if (is_batch_open) 
    		return true;
    	
    	return ! is_recon_entity_deleted;
    }
    
    public void updateEntityState (EEntityState state)
    	throws
			java.sql.SQLException
		{
			// The field is updated before the database call, so it keeps the new state even if the
			// call throws.
			entity_state = state;
	        Connection cn = null;
	        CallableStatement stmt = null;	        
	        try
	        {
	            cn = JdbcManager.getDefaultConnection ();
	        	stmt = cn.prepareCall ("{call tm_settle_entity_upd_state(?,?)}");        	
	            stmt.setInt (1, getId());	            	
	            stmt.setInt (2, state.getValue());
	            stmt.execute ();
	            JdbcManager.commit (cn, stmt);
	        } 
	        finally
	        {
	            JdbcManager.cleanup (cn, stmt);
	        }	
    	
		}

    public boolean isDeleted()
    {
    	// DELETED is the receiver of equals, so a null state yields false rather than an
    	// exception.
    	return EEntityState.DELETED.equals(getState());
    }

    public boolean isManuallyCreated()
    {
    	return EEntityState.MANUALLY_CREATED.equals(getState());
    }
    
    public boolean isDefault()
    {
    	return EEntityState.DEFAULT.equals(getState());
    }

	/**
     * Creates a new batch with a settlement date based on the node's batch
     * management type and returns it.
     */
    Batch createBatch() 
    	throws 
    		XBatchNotFound, 
    		java.sql.SQLException
    {
        Long    reconciliation_id = null;
        Date    settlement_date = null;
        
        // This is the same settlement date selection as the fallback in getCurrentBatch(). A type
        // with no match leaves the date null, and createBatch then records a failure.
        if (node.useLegacyBatchManagement ())
        {            
            GregorianCalendar calendar = new GregorianCalendar ();
            
            if (SystemProperties.isLegacyNewSettleDateAlwaysTomorrow())
                calendar.add (Calendar.DATE, 1);
            else
                calendar.add (Calendar.HOUR, 12);
            
            settlement_date = calendar.getTime ();
        }
        else if (node.useExternalBusinessDate ())
            settlement_date = new Date (); // advance to current day if node uses an external LPU business date.
        else if (node.useInternalBusinessDate ()) 
            settlement_date = Config.cutover_manager.getBusinessCalendar (node.getBusinessCalendarName()).getCurrentBusinessDate();
        else if (node.useSinkBusinessDate ())
            settlement_date = new Date (); // advance to current day
        else if (node.useSourceBusinessDate ())
            settlement_date = new Date ();
        else if (node.useCyclicSchedule() )
        {
            // If this reconciliation entity is associated to a node using cyclic batch management type, we base the current batches settlement date on the current schedule.
            ReconSchedule schedule = Config.cutover_manager.getSchedule (node_name);
            reconciliation_id = schedule.getReconciliationId ();
            OffsetDateTime now = OffsetDateTime.now();
        	settlement_date = Date.from(now.toInstant());
        }

        Date cutover_time = new Date();
    	createBatch(settlement_date, cutover_time, reconciliation_id);
    	// If creation failed, current_batch is unchanged and the previous current batch is
    	// returned.
    	return getBatchByBatchNr(getCurrentBatchNr());
    }


    /**
     * Create a new batch at the given settlement and cutover time.
     * <p>
     * The settlement date is the date the batch applies to and the cutover 
     * time is the time the batch was created.
     */
    synchronized void createBatch(Date settlement_date, Date cutover_time, Long reconciliation_id)
    {
        try
        {
            PerfMonManager.enterMethod ("ReconEntity.createBatch");
            Connection cn = null;
            CallableStatement stmt = null;

            Batch new_batch = null; 			// new batch created.

            // A missing cutover time defaults to now, taken once for all retries.
            if (cutover_time == null)	        // default to the time now
            cutover_time = new Date();
            
           /*
            * Failed attempts at the create procedure are retried.
            */
            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager (SystemProperties.getOLTPQueryRetryCount());
            while (r_mgr.shouldAttemptProcessing ())
            {
                try
                {
                    int col = 1;

                    cn = JdbcManager.getDefaultConnection ();
                    // The parameter order must match tm_batch_create: node, entity id, settlement
                    // time, cutover time, reconciliation id and the output id.
                    stmt = cn.prepareCall ("{call tm_batch_create(?,?,?,?,?,?)}");

                    stmt.setString      (col++, node_name);
                    stmt.setInt     (col++, settlement_entity_id);
                    stmt.setTimestamp   (col++, new java.sql.Timestamp (settlement_date.getTime()));
                    stmt.setTimestamp   (col++, new java.sql.Timestamp (cutover_time.getTime()));
                    stmt.setString      (col++, reconciliation_id == null? null : reconciliation_id.toString());
                    // new batch id
                    stmt.registerOutParameter   (col++, Types.INTEGER);

                    stmt.executeQuery ();
                    new_batch = new Batch (stmt.getResultSet ());
                    
                    JdbcManager.commit (cn, stmt);
                } catch (SQLException sql)
                {
                    // The retry manager decides whether another attempt is made.
                    r_mgr.handleException (sql);
                } finally
                {
                    JdbcManager.cleanup (cn, stmt);
                }
            }

            // When all attempts fail, the XSoftwareFailure is only recorded below. current_batch
            // and the caches stay unchanged.
            if (new_batch == null)
            {
                 throw new XSoftwareFailure ("Failed to create batch: " +
                    "Node=[" + node_name + "], "+
                    "Settlement Entity=[" + settlement_entity_id + "]");
            }

            current_batch = new_batch.getNr ();

            current_date = settlement_date;
            current_date_settlement = new DateTime (current_date).get ("MMdd");

            /* Clean up old batches from the cache so that they can be garbage collected.*/
            Enumeration batches = new SnapshotEnumerator (batch_nr_to_batch_mapping, false);
            // This uses the same retention rule as advanceBatch: only batches numbered
            // current_batch - 2 and above stay cached.
            while (batches.hasMoreElements ())
            {
                Batch batch = (Batch) batches.nextElement ();
                if (batch.getNr () < (current_batch - 2))
	                uncacheBatch (batch);
            }

            cacheBatch (new_batch);
            
            Config.cutover_manager.advanceDependantBusinessCalendars (node, settlement_date);
        }
        catch (Exception e)
        {
            EventRecorder.recordEvent (e);
        }
        finally
        {
            PerfMonManager.exitMethod ("ReconEntity.createBatch");
        }   	
    }

    void closeBatch (Batch batch, Date end_time)
        throws
            SQLException
    {
        // The in-memory end time is set before the database call and stays set even if the close
        // fails.
        batch.setEndTime (end_time);

        Connection cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection ();

            stmt = cn.prepareCall ("{call tm_batch_close(?,?,?)}");

            stmt.setInt(1, getId ());
            stmt.setInt(2, batch.getNr ());
            stmt.setTimestamp(3, new java.sql.Timestamp (end_time.getTime ()));

            stmt.execute ();

            JdbcManager.commit (cn, stmt);
        } finally
        {
            JdbcManager.cleanup (cn, stmt);
        }

        // The batch is uncached only after the close commits. If the close throws, the batch stays
        // cached.
        uncacheBatch (batch);
    }

    /**
     * Return a reconciliation-entity context, holding the id of this entity.
     */
    synchronized AContext getAsContext ()
    {
        // The context is built once, lazily, from the id. The id is fixed after construction, so
        // the cached value stays valid.
        if (context == null)
        context = new ReconEntityContext (String.valueOf (settlement_entity_id));

        return context;
    }

    /**
     * Return a info context to be used within events.
     * 
     * @return the acquirer, node, card acceptor and terminal of this entity.
     */
    protected ReconEntityInfoContext getReconEntityInfoContext()
    {      
        // Only fields that are present become sub-contexts. For example, a terminal entity has no
        // acquirer, so that slot is null.
        ReconEntityInfoContext recon_entity_context = new ReconEntityInfoContext(
            getAcquirer() == null ? null : new AcquirerContext(getAcquirer()),
            getNodeName() == null ? null : new NodeContext(getNodeName()),
            getCardAcceptor() == null ? null : new CardAcceptorContext(getCardAcceptor()),
            getTermId() == null ? null : new TerminalContext(getTermId())
        );
        return recon_entity_context;
    }
    
    String getNextSysTraceNumber ()
    throws
        Exception
    {
        Connection cn = null;
        CallableStatement stmt = null;

        String sys_trace = null;

        /*
        * Failed attempts at allocating a system trace audit number are
        * retried.
        */
        TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager (SystemProperties.getOLTPQueryRetryCount());
        // sys_trace stays null unless an attempt completes, so callers can receive null after the
        // retries are exhausted.
        while (r_mgr.shouldAttemptProcessing ())
        {
            try
            {
                cn = JdbcManager.getDefaultConnection ();
                stmt = cn.prepareCall ("{call tm_alloc_sys_trace(?,?)}");

                stmt.setInt (1, settlement_entity_id);
                stmt.registerOutParameter (2, Types.VARCHAR);

                stmt.execute ();

                sys_trace = stmt.getString (2);

                JdbcManager.commit (cn, stmt);
            } catch (SQLException sql)
            {
                r_mgr.handleException (sql);
            } finally
            {
                JdbcManager.cleanup (cn, stmt);
            }
        }

        return sys_trace;
    }

    /* ************************************************************************
    * Implementation
    ************************************************************************ */

    /** 
     * Loads the current batch number, settlement date and state of this
     * entity from the database.
     */
    private void get ()
    throws 	
        XReconEntityNotFound, 
        java.sql.SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        /*
        * Failed attempts at the query are retried.
        */
        TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager (SystemProperties.getOLTPQueryRetryCount());
        while (r_mgr.shouldAttemptProcessing ())
        {
            try
            {
                cn = JdbcManager.getDefaultConnection ();

                stmt = cn.prepareCall ("{call tm_settle_entity_get(?)}");

                stmt.setInt (1, settlement_entity_id);

                // A call that returns no result set, or an empty result set, means the id does not
                // exist. XReconEntityNotFound is not an SQLException, so it is not retried and
                // leaves the loop directly.
                if (! stmt.execute ())
                    throw new XReconEntityNotFound ();

                rs = stmt.getResultSet ();

                if (! rs.next ())
                    throw new XReconEntityNotFound ();
                
                current_batch = rs.getInt (1);
                // Column 3 is not read. The state comes from column 4.
                current_date = rs.getTimestamp (2);
                current_date_settlement = new DateTime (current_date).get ("MMdd");
                // Unknown persisted values map to DEFAULT.
                entity_state = EEntityState.constantForPersistedValue (rs.getInt (4));

                JdbcManager.commit (cn, stmt, rs);
            }
	        catch (SQLException sql)
	        {
                r_mgr.handleException (sql);
            } 
	        finally
	        {
	            JdbcManager.cleanup (cn, stmt, rs);
            }	        
        }

    }

    /**
     * The number key is always set. The second key depends on the node type: reconciliation id for
     * cyclic schedules (only when present), settlement date string otherwise. uncacheBatch must
     * mirror this choice.
     */
    private void cacheBatch (Batch batch)
    {
        batch_nr_to_batch_mapping.put (new Integer (batch.getNr ()), batch);
        if (node.useCyclicSchedule())
        {
            if (batch.getReconciliationID() != null)
                recon_id_to_batch_mapping.put (batch.getReconciliationID(), batch);
        }
        else
        {
            batch_date_to_batch_mapping.put (batch.getSettlementDateAsString (), batch);
        }
    }

    private void uncacheBatch (Batch batch)
    {
        batch_nr_to_batch_mapping.remove (new Integer (batch.getNr ()));
        if (node.useCyclicSchedule())
        {
            if (batch.getReconciliationID() != null)
                recon_id_to_batch_mapping.remove (batch.getReconciliationID());
        }
        else
            batch_date_to_batch_mapping.remove (batch.getSettlementDateAsString ());
    }

    /**
     * Returns -1 if the argument is Double.MIN_VALUE. This is to signal to the
     * advance procedure that the value is null.
     */
    private double nullValue (double x)
    {
        // Double.MIN_VALUE, the smallest positive double, serves as the "not supplied" marker in
        // the totals. It is sent as -1.
        if (x == Double.MIN_VALUE)
            return -1;

        return x;
    }

    public int getBatchDateToBatchMappingSize ()
    {
        return batch_date_to_batch_mapping.size ();
    }

    public int getBatchNrToBatchMappingSize ()
    {
        return batch_nr_to_batch_mapping.size ();
    }
    
    /**
     * Compares equality based on the settlement_entity_id only as this is unique.
     */
    @Override
    public boolean equals(Object reconEntity)
    {
        // Equality and hashCode both use only settlement_entity_id, so two instances loaded
        // separately for the same id are interchangeable as map keys.
        if (reconEntity instanceof ReconEntity)
        {
            ReconEntity entity = (ReconEntity) reconEntity;
            return settlement_entity_id == entity.settlement_entity_id;
        }
        return false;
    }
    
    /**
     * Returns a hashcode based on the settlement_entity_id field only as this is unique.
     */
    @Override
    public int hashCode()
    {
        return Objects.hashCode(settlement_entity_id);
    }

    /* ************************************************************************
     * Static methods
     ************************************************************************ */

    public static void updateTermEntityStateInDB (String node_name, String card_acceptor_id, String terminal_id, EEntityState state) 
    	throws java.sql.SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        
        try
        {
            cn = JdbcManager.getDefaultConnection ();
            stmt = cn.prepareCall("{call tm_recon_entity_term_upd_state(?,?,?,?)}");
            
            stmt.setString (1, node_name);
            stmt.setString (2, card_acceptor_id);
            stmt.setString (3, terminal_id);
            stmt.setInt(4, state.getValue());
            stmt.execute();
            JdbcManager.commit (cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }        
    }

    /**
     * Creates a new terminal recon entity in the database.
     * 
     * @return the id of the settlement entity that has been created
     */
    public static int createTermEntityInDB (String node_name, String card_acceptor_id, String terminal_id, Date settlement_date, EEntityState state, Long reconciliation_id)
        throws 
            java.sql.SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;                
        int settlement_entity_id = 0;

        try
        {
            cn = JdbcManager.getDefaultConnection ();
            stmt = cn.prepareCall ("{call tm_settle_entity_ins_term(?,?,?,?,?,?,?)}");

            stmt.setString  (1, node_name);
            stmt.setString  (2, card_acceptor_id);
            stmt.setString  (3, terminal_id);
            stmt.registerOutParameter (4, Types.INTEGER);
            stmt.setTimestamp   (5, new Timestamp (settlement_date.getTime()));
            // A missing reconciliation id is sent as an explicit VARCHAR NULL.
            if (reconciliation_id == null)
                stmt.setNull (6 , Types.VARCHAR);
            else
                stmt.setString (6, reconciliation_id.toString ());
                
            stmt.setInt (7, state.getValue());

            stmt.execute (); 
            // This stays 0 if the call throws before this line, but in that case the exception
            // propagates and the value is not returned.
            settlement_entity_id = stmt.getInt (4);
            
            JdbcManager.commit (cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }    	
        
        return settlement_entity_id;
    }

    /* ************************************************************************
    * Instance variables
    ************************************************************************ */

    /* 	Current batch number. */
    private int 		current_batch = -1;		

    private Date current_date = null;

    private String current_date_settlement;

    private Node node = null;

    /* 	Name of the node controlling this recon entity. */
    private String node_name = null;
    
    /* 	Acquirer linked to this recon entity. */
    private String acquirer = null;
    
    /* 	Card Accceptor linked to this recon acceptor entity. */
    private String 	card_acceptor = null;
    
    /* 	Card Term linked to this recon terminal entity. */
    private String term_id = null;
    
    /*	State of reconciliation entity. */
    private EEntityState entity_state = EEntityState.DEFAULT;

    /* 	Id for this entity. */
    private int 		settlement_entity_id;


    /* 	Event context for this entity. */
    private AContext context = null;


    /* 	Cache of batches by batch number. */
    private Hashtable <Integer,Batch> batch_nr_to_batch_mapping = new Hashtable <Integer,Batch> ();

    /* 	Cache of batches by settlement date. */
    private Hashtable <String,Batch> batch_date_to_batch_mapping = new Hashtable <String,Batch> ();

    /* 	Cache of batches by reconciliation id, used for nodes with a cyclic schedule. */
    private Hashtable <Long,Batch> recon_id_to_batch_mapping = new Hashtable <Long,Batch> ();

    /**
     * Nothing in this class locks on this object. It is package-visible for use by callers.
     */
    Object cutover_mutex = new Object();
    

    
    public enum EEntityState
    {
        DEFAULT (0),
        MANUALLY_CREATED (1),
        DELETED (2) ;
        
        private int value;
        
        EEntityState (int value)
        {
            this.value = value;
        }
        
        public int getValue (){ return value; }
        
        /**
         * Values that do not match any constant fall back to DEFAULT rather than failing.
         */
        public static EEntityState constantForPersistedValue(int persistedValue) 
        {
            for (EEntityState constant:values())
            {
                if (constant.value == persistedValue)
                return constant;
            }            
            return DEFAULT;
        }
    }
    
    static public class BatchPredicate
    {
            public static final Predicate<Batch> BATCH_OPEN = b -> !b.isClosed();
            public static final Predicate<Batch> BATCH_CLOSED = b -> b.isClosed();
            
            /**
             * This predicate accepts any batch. With getCurrentBatch(Predicate) it returns the
             * current batch in either state, or null only when the batch is missing.
             */
            public static final Predicate<Batch> BATCH_OPEN_OR_CLOSED = BATCH_OPEN.or(BATCH_CLOSED);
    }

    /* ************************************************************************
    * Inner classes
    ************************************************************************ */

    class BatchEnumeration extends JdbcEnumeration 
    {
        private int reconciliation_entity;
        private String settlement_code;

        BatchEnumeration 
        (int reconciliation_entity, String settlement_code) 
        throws Exception
        {
            this.reconciliation_entity = reconciliation_entity;
            this.settlement_code = settlement_code;
            // init() runs after both fields are assigned, because getStatement reads them.
            init ();
        }

        @Override
        protected CallableStatement getStatement (Connection cn)
        throws 
            Exception
        {
            CallableStatement stmt = null;
            stmt = cn.prepareCall ("{call tm_recon_entity_get_batches(?,?)}");
            stmt.setInt (1, reconciliation_entity);
            stmt.setString (2, settlement_code);
            return stmt;
        }

        @Override
        protected Object newElement (ResultSet rs) 
        throws 
            Exception
        {
            try
            {
                return new Batch (rs);
            } catch (XBatchNotFound e)
            {
                // A row that cannot form a batch becomes a null element instead of ending the
                // enumeration.
                return null;
            }
        }
    }
    
}
