/*
 * Loads one batch of a reconciliation entity through stored procedures and writes back what the
 * host reports for it. A batch can be loaded by reconciliation ID, by batch number, by settlement
 * date, or from a result set the caller already holds. Each database constructor runs its lookup
 * inside a TranMgrJdbcQueryRetryManager loop, fills the identifier fields and both BatchTotals
 * sets through getBatchTotalsFromResultSet, then calls populateBatchAdditionalTotals, which reads
 * local and remote acceptor-to-acquirer groups for each category. Each update method takes a
 * default connection, calls one procedure, commits, and cleans up in a finally block;
 * completeUpload and updateRemoteTotals also replace the in-memory remote totals and settlement
 * code before calling. Sentinel minimum values in outgoing totals are sent as -1.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.extract.TranProxyEnumeration;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A class to encapsulate the information of a shift.
 */
class Batch
{
    /**
     * Constructor that accepts a reconciliation_id.
     * 
     * @param reconciliation_entity
     * @param reconciliation_id
     * @exception XBatchNotFound
     * @exception SQLException
     */
    Batch(int reconciliation_entity, long reconciliation_id) throws XBatchNotFound, SQLException
    {
        // Looks the batch up with tm_batch_get_by_recon_id under the retry manager. The batch
        // number is not an argument here, so the additional totals are fetched with getNr(), the
        // nr just read from the row.
        try
        {
            PerfMonManager.enterMethod("Batch.Batch(reconciliation_entity, reconciliation_id)");

            // Execute query that returns all totals of the batch identified by
            // the parameters supplied
            CallableStatement stmt = null;
            Connection cn = null;
            // The retry count comes from the OLTP query retry property; whether another pass runs
            // is decided by shouldAttemptProcessing together with handleException.
            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

            while (r_mgr.shouldAttemptProcessing())
            {
                // Reset on every pass so that a result from an earlier pass is not reused.
                boolean batch_found = false;
                try
                {
                    // A fresh connection and statement are taken on each pass and released in the
                    // finally block whatever the outcome.
                    cn = JdbcManager.getDefaultConnection();
                    stmt = cn.prepareCall("{call tm_batch_get_by_recon_id(?,?)}");
                    stmt.setInt(1, reconciliation_entity);
                    // The reconciliation ID goes to the procedure as its decimal string, e.g. 9001
                    // is sent as "9001".
                    stmt.setString(2, String.valueOf(reconciliation_id));

                    // execute() returns true only when the first result is a result set; otherwise
                    // the && short-circuits and the batch counts as not found. Only the first row
                    // of the set is read.
                    batch_found = stmt.execute() && getBatchTotalsFromResultSet(stmt.getResultSet());
                    JdbcManager.commit(cn, stmt);
                }
                catch (SQLException sql)
                {
                    // The SQLException is handed to the retry manager instead of propagating
                    // directly from here.
                    r_mgr.handleException(sql);
                }
                finally
                {
                    JdbcManager.cleanup(cn, stmt);
                }

                // Check if the totals were found
                if (!batch_found)
                    throw new XBatchNotFound();
                populateBatchAdditionalTotals(reconciliation_entity, getNr());
            }
        }
        finally
        {
            // Paired with enterMethod above; the finally block makes it run even when
            // XBatchNotFound or a SQLException leaves the constructor.
            PerfMonManager.exitMethod("Batch.Batch(reconciliation_entity, reconciliation_id)");
        }
    }

    /**
     * Constructor that accepts an entity and batch number.
     * 
     * @param reconciliation_entity
     * @param batch_nr
     * @exception XBatchNotFound
     * @exception SQLException
     */
    Batch(int reconciliation_entity, int batch_nr) throws XBatchNotFound, SQLException
    {
        // Same flow as the reconciliation-ID constructor, but keyed by entity and batch number
        // through tm_batch_get.
        try
        {
            PerfMonManager.enterMethod("Batch.Batch(entity, batch)");

            // Execute query that returns all totals of the batch identified by
            // the
            // parameters supplied
            CallableStatement stmt = null;
            Connection cn = null;
            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

            while (r_mgr.shouldAttemptProcessing())
            {
                boolean batch_found = false;
                try
                {
                    cn = JdbcManager.getDefaultConnection();
                    stmt = cn.prepareCall("{call tm_batch_get(?,?)}");
                    stmt.setInt(1, reconciliation_entity);
                    stmt.setInt(2, batch_nr);

                    batch_found = stmt.execute() && getBatchTotalsFromResultSet(stmt.getResultSet());
                    JdbcManager.commit(cn, stmt);
                }
                catch (SQLException sql)
                {
                    r_mgr.handleException(sql);
                }
                finally
                {
                    JdbcManager.cleanup(cn, stmt);
                }

                // Check if the totals were found
                if (!batch_found)
                    throw new XBatchNotFound(reconciliation_entity, batch_nr);
                // Uses the caller's batch_nr argument, not the nr field read from the row.
                populateBatchAdditionalTotals(reconciliation_entity, batch_nr);
            }
        }
        finally
        {
            PerfMonManager.exitMethod("Batch.Batch(entity, batch)");
        }
    }

    /**
     * Constructor that accepts an entity and date.
     * 
     * @param reconciliation_entity
     * @param recon_date
     * @exception XBatchNotFound
     * @exception SQLException
     */
    Batch(int reconciliation_entity, java.sql.Date recon_date) throws XBatchNotFound, SQLException
    {
        // Same flow again, keyed by entity and settlement date through tm_batch_get_by_date.
        try
        {
            PerfMonManager.enterMethod("Batch.Batch(entity, date)");

            // Execute query that returns all totals of the batch identified by
            // the
            // parameters supplied
            CallableStatement stmt = null;
            Connection cn = null;
            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

            while (r_mgr.shouldAttemptProcessing())
            {
                boolean batch_found = false;
                try
                {
                    cn = JdbcManager.getDefaultConnection();
                    stmt = cn.prepareCall("{call tm_batch_get_by_date(?,?)}");
                    stmt.setInt(1, reconciliation_entity);
                    // The java.sql.Date is turned into a Timestamp for the same millisecond
                    // instant, so whatever time part the Date value carries is passed too.
                    stmt.setTimestamp(2, new Timestamp(recon_date.getTime()));

                    // executeQuery is used here instead of execute(); if the call yields no result
                    // set it throws SQLException, which then goes to the retry manager.
                    batch_found = getBatchTotalsFromResultSet(stmt.executeQuery());
                    JdbcManager.commit(cn, stmt);
                }
                catch (SQLException sql)
                {
                    r_mgr.handleException(sql);
                }
                finally
                {
                    JdbcManager.cleanup(cn, stmt);
                }

                // Check if the totals were found
                if (!batch_found)
                    throw new XBatchNotFound(reconciliation_entity, recon_date);
                // nr is the batch number just read from the row, since only a date was supplied.
                populateBatchAdditionalTotals(reconciliation_entity, nr);
            }
        }
        finally
        {
            PerfMonManager.exitMethod("Batch.Batch(entity, date)");
        }
    }

    /**
     * Constructor that accepts a result set.
     * 
     * @param rs
     * @exception XBatchNotFound
     * @exception SQLException
     */
    Batch(ResultSet rs) throws XBatchNotFound, SQLException
    {
        // Reads the caller's result set from its current cursor, advancing it by one row, and
        // leaves closing it to the caller. No retry wraps this read, but
        // populateBatchAdditionalTotals still opens its own connection, using the entity and nr
        // just read.
        if (getBatchTotalsFromResultSet(rs))
            populateBatchAdditionalTotals(reconciliation_entity, nr);
        else
            throw new XBatchNotFound();
    }

    /**
     * A method to complete the upload of a batch.
     * 
     * @param settlement_code
     * @param remote_totals
     * @exception SQLException
     */
    public void completeUpload(String settlement_code, BatchTotals remote_totals) throws SQLException
    {
        // Attempt to complete the upload in the database.
        CallableStatement stmt = null;
        // Parameters 4 to 22 follow the same BatchTotals order as the load and updateRemoteTotals.
        // Each value passes through nullBatchTotalsValue, so a Double.MIN_VALUE sentinel goes out
        // as -1.
        Connection cn = null;

        // set the class members as we will be using those within this method...
        this.settlement_code = settlement_code;
        // The fields are replaced before the call, so they hold the new values even if the
        // procedure then fails.
        this.remote_totals = remote_totals;

        try
        {
            cn = JdbcManager.getDefaultConnection();

            // 22 placeholders: entity, batch number, settlement code, then the 19 remote total
            // values.
            stmt = cn.prepareCall("{call tm_batch_complete_upload(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            stmt.setInt(1, reconciliation_entity);
            stmt.setInt(2, nr);
            stmt.setString(3, settlement_code);
            stmt.setDouble(4, nullBatchTotalsValue(this.remote_totals.getNrCredits()));
            stmt.setDouble(5, nullBatchTotalsValue(this.remote_totals.getNrCreditsDueToReversals()));
            stmt.setDouble(6, nullBatchTotalsValue(this.remote_totals.getNrDebits()));
            stmt.setDouble(7, nullBatchTotalsValue(this.remote_totals.getNrDebitsDueToReversals()));
            stmt.setDouble(8, nullBatchTotalsValue(this.remote_totals.getNrTransfers()));
            stmt.setDouble(9, nullBatchTotalsValue(this.remote_totals.getNrTransfersReversals()));
            stmt.setDouble(10, nullBatchTotalsValue(this.remote_totals.getNrPayments()));
            stmt.setDouble(11, nullBatchTotalsValue(this.remote_totals.getNrPaymentsDueToReversals()));
            stmt.setDouble(12, nullBatchTotalsValue(this.remote_totals.getNrInquiries()));
            stmt.setDouble(13, nullBatchTotalsValue(this.remote_totals.getNrAuthorizations()));
            stmt.setDouble(14, nullBatchTotalsValue(this.remote_totals.getAmountOfCreditProcessingFees()));
            stmt.setDouble(15, nullBatchTotalsValue(this.remote_totals.getAmountOfCreditTransactionFees()));
            stmt.setDouble(16, nullBatchTotalsValue(this.remote_totals.getAmountOfDebitProcessingFees()));
            stmt.setDouble(17, nullBatchTotalsValue(this.remote_totals.getAmountOfDebitTransactionFees()));
            stmt.setDouble(18, nullBatchTotalsValue(this.remote_totals.getAmountOfCredits()));
            stmt.setDouble(19, nullBatchTotalsValue(this.remote_totals.getAmountOfCreditsDueToReversals()));
            stmt.setDouble(20, nullBatchTotalsValue(this.remote_totals.getAmountOfDebits()));
            stmt.setDouble(21, nullBatchTotalsValue(this.remote_totals.getAmountOfDebitsDueToReversals()));
            stmt.setDouble(22, nullBatchTotalsValue(this.remote_totals.getNetReconciliationAmount()));
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            // Runs after success or failure. No retry is applied, so a SQLException reaches the
            // caller.
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * @return Returns the begin_time.
     */
    public java.util.Date getBeginTime()
    {
        return begin_time;
    }

    /**
     * @return Returns the end_time.
     */
    public java.util.Date getEndTime()
    {
        return end_time;
    }

    /**
     * @return Returns the nr.
     */
    public int getNr()
    {
        return nr;
    }

    /**
     * Synchronized, unlike most getters here; returns the Timestamp read from column 3 as it is.
     */
    public synchronized Date getSettlementDate()
    {
        return settlement_date;
    }

    /**
     * Null when the row's reconciliation ID column was null.
     */
    public synchronized Long getReconciliationID()
    {
        return reconciliation_id;
    }

    /**
     * Formats once with the DateTime MMdd pattern and caches the string; later calls return the
     * cache without reading settlement_date again.
     */
    public String getSettlementDateAsString()
    {
        if (settlement_date_string == null)
            settlement_date_string = new DateTime(settlement_date).get("MMdd");
        return settlement_date_string;
    }

    /**
     * Builds a new Timestamp from the millisecond value on each call; throws NullPointerException
     * if no settlement date was loaded.
     */
    public Timestamp getSettlementDateAsTimestamp()
    {
        return new Timestamp(settlement_date.getTime());
    }

    /**
     * Column 7 of the batch row as loaded; nothing in this class changes it afterwards.
     */
    public String getResponseCode()
    {
        return rsp_code;
    }

    /**
     * Column 8 of the batch row, or the code last passed to completeUpload or updateRemoteTotals.
     */
    public String getSettlementCode()
    {
        return settlement_code;
    }

    /**
     * @return Returns the transactions of this batch.
     */
    public Enumeration getTransactions(boolean all) throws SQLException
    {
        // A SQLException is rethrown unchanged so callers can handle database errors as such; any
        // other exception from building the enumeration is wrapped in XSoftwareFailure.
        try
        {
            // The enumeration is keyed by entity and batch number; the all flag is passed through
            // unchanged.
            return new TranProxyEnumeration(reconciliation_entity, nr, all);
        }
        catch (SQLException se)
        {
            throw se;
        }
        catch (Exception e)
        {
            throw new XSoftwareFailure(e);
        }
    }

    /**
     * @return Returns the totals.
     */
    public BatchTotals getTotals()
    {
        // Local totals from columns 9 to 27 of the batch row.
        return totals;
    }

    /**
     * @return Returns the totals the host said we should have.
     */
    public BatchTotals getRemoteTotals()
    {
        // Taken from columns 28 to 46 on load, and replaced by completeUpload or
        // updateRemoteTotals.
        return remote_totals;
    }

    /**
     * @return Returns the additional_totals.
     */
    public BatchAdditionalTotals getLocalAdditionalTotals()
    {
        // Null when tm_additional_total_get_all returned no rows.
        return additional_totals;
    }

    /**
     * @return Returns the additional_remote_totals.
     */
    public BatchAdditionalTotals getRemoteAdditionalTotals()
    {
        // Null when no rows were loaded and updateAdditionalRemoteTotals has not been called.
        return additional_remote_totals;
    }

    /**
     * Checks if the remote totals agree with the local totals.
     * 
     * @return true if they balance
     */
    public boolean isInBalance(BatchTotals remote_totals)
    {
        // Compares the argument, not the stored remote_totals field, against the local totals
        // through BatchTotals.balancesWith.
        return totals.balancesWith(remote_totals);
    }

    /**
     * @return Returns true if the end time has been set, otherwise false.
     */
    public boolean isClosed()
    {
        // An open batch has a null end time, so setEndTime(null) reopens it in memory.
        return (end_time != null);
    }

    /**
     * Sets the end time
     */
    public void setEndTime(Date end_time)
    {
        // Changes only the in-memory value; nothing here writes it to the database.
        this.end_time = end_time;
    }

    /**
     * Converts a local value of Double.MIN_VALUE to a -1 value.
     * 
     * @param x
     */
    private double nullBatchTotalsValue(double x)
    {
        // Double.MIN_VALUE is the smallest positive double, not the most negative one; here it
        // marks an absent total. For example, 250.0 is returned as 250.0, and Double.MIN_VALUE is
        // returned as -1.
        if (x == Double.MIN_VALUE)
        {
            return -1;
        }
        else
        {
            return x;
        }
    }

    /**
     * Converts a local value of Long.MIN_VALUE to a -1 value.
     * 
     * @param x
     */
    private long nullBatchAcceptorToAcquirerTotalsValue(long x)
    {
        // Long.MIN_VALUE marks an absent value: for example, 40 stays 40, and Long.MIN_VALUE
        // becomes -1.
        if (x == Long.MIN_VALUE)
        {
            return -1;
        }
        else
        {
            return x;
        }
    }

    /**
     * A method to update the remote totals for a batch.
     * 
     * @param settlement_code
     * @param remote_totals
     * @exception SQLException
     */
    public void updateRemoteTotals(String settlement_code, BatchTotals remote_totals) throws SQLException
    {
        // Same 22-parameter layout and -1 conversion as completeUpload, but calls
        // tm_batch_update_remote_totals.
        Connection cn = null;
        CallableStatement stmt = null;
        this.settlement_code = settlement_code;
        // Both fields are replaced before the call, so they keep the new values even if the update
        // fails.
        this.remote_totals = remote_totals;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tm_batch_update_remote_totals(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            stmt.setInt(1, reconciliation_entity);
            stmt.setInt(2, nr);
            stmt.setString(3, settlement_code);
            stmt.setDouble(4, nullBatchTotalsValue(this.remote_totals.getNrCredits()));
            stmt.setDouble(5, nullBatchTotalsValue(this.remote_totals.getNrCreditsDueToReversals()));
            stmt.setDouble(6, nullBatchTotalsValue(this.remote_totals.getNrDebits()));
            stmt.setDouble(7, nullBatchTotalsValue(this.remote_totals.getNrDebitsDueToReversals()));
            stmt.setDouble(8, nullBatchTotalsValue(this.remote_totals.getNrTransfers()));
            stmt.setDouble(9, nullBatchTotalsValue(this.remote_totals.getNrTransfersReversals()));
            stmt.setDouble(10, nullBatchTotalsValue(this.remote_totals.getNrPayments()));
            stmt.setDouble(11, nullBatchTotalsValue(this.remote_totals.getNrPaymentsDueToReversals()));
            stmt.setDouble(12, nullBatchTotalsValue(this.remote_totals.getNrInquiries()));
            stmt.setDouble(13, nullBatchTotalsValue(this.remote_totals.getNrAuthorizations()));
            stmt.setDouble(14, nullBatchTotalsValue(this.remote_totals.getAmountOfCreditProcessingFees()));
            stmt.setDouble(15, nullBatchTotalsValue(this.remote_totals.getAmountOfCreditTransactionFees()));
            stmt.setDouble(16, nullBatchTotalsValue(this.remote_totals.getAmountOfDebitProcessingFees()));
            stmt.setDouble(17, nullBatchTotalsValue(this.remote_totals.getAmountOfDebitTransactionFees()));
            stmt.setDouble(18, nullBatchTotalsValue(this.remote_totals.getAmountOfCredits()));
            stmt.setDouble(19, nullBatchTotalsValue(this.remote_totals.getAmountOfCreditsDueToReversals()));
            stmt.setDouble(20, nullBatchTotalsValue(this.remote_totals.getAmountOfDebits()));
            stmt.setDouble(21, nullBatchTotalsValue(this.remote_totals.getAmountOfDebitsDueToReversals()));
            stmt.setDouble(22, nullBatchTotalsValue(this.remote_totals.getNetReconciliationAmount()));
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * A method to update the AdditionalRemoteTotals for a batch.
     * 
     * @param remote_totals
     * @exception SQLException
     */
    public void updateAdditionalRemoteTotals(BatchAdditionalTotals remote_totals) throws SQLException
    {
        // Stored before any database work, so the in-memory value changes even when the writes
        // below fail or nothing is written.
        additional_remote_totals = remote_totals;
        BatchAcceptorToAcquirerTotals accptr_to_acq_totals = additional_remote_totals.getAcceptorToAcquirerTotals();

        // With no acceptor-to-acquirer totals, no procedure is called.
        if (accptr_to_acq_totals != null)
        {
            Connection cn = null;
            CallableStatement stmt = null;

            try
            {
                cn = JdbcManager.getDefaultConnection();

                // Makes one procedure call per category group, all on one connection. Each call is
                // committed at once, so groups already written stay committed if a later one
                // fails. An empty group list writes nothing.
                for (BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup batch_accptr_to_acqr_total_group : accptr_to_acq_totals.getAcceptorToAcquirerTotalGroups())
                {
                    stmt = cn.prepareCall("{call tm_batch_upd_remote_add_ttls(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

                    stmt.setInt(1, reconciliation_entity);
                    stmt.setInt(2, nr);
                    stmt.setLong(3, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getNrCredits()));
                    stmt.setLong(4, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getNrCreditsDueToReversals()));
                    stmt.setLong(5, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getNrDebits()));
                    stmt.setLong(6, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getNrDebitsDueToReversals()));
                    stmt.setLong(7, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getAmountOfCredits()));
                    stmt.setLong(8, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getAmountOfCreditsDueToReversals()));
                    stmt.setLong(9, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getAmountOfDebits()));
                    stmt.setLong(10, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getAmountOfDebitsDueToReversals()));
                    stmt.setLong(11, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getNrDeclineNotifications()));
                    stmt.setLong(12, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getNrFailureNotifications()));
                    stmt.setLong(13, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getAmountOfDeclines()));
                    stmt.setLong(14, nullBatchAcceptorToAcquirerTotalsValue(batch_accptr_to_acqr_total_group.getAmountOfFailures()));
                    // The category ID goes last, as parameter 15, and is sent without the -1
                    // conversion.
                    stmt.setInt(15, batch_accptr_to_acqr_total_group.getAdditionalTotalsCategoryId());
                    stmt.execute();
                    JdbcManager.commit(cn, stmt);
                }
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt);
            }
        }
    }

    /**
     * A method to update the source_node_key for a batch.
     * 
     * @param source_node_key
     * @exception SQLException
     */
    public void updateSourceNodeKey(String source_node_key) throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();

            // Writes the key to the database only; the source_node_key field keeps the value read
            // at load.
            stmt = cn.prepareCall("{call tm_upd_batch_src_node_key(?,?,?)}");
            stmt.setInt(1, reconciliation_entity);
            stmt.setInt(2, nr);
            stmt.setString(3, source_node_key);
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Reads only the first row, by column position: 1 to 8 identify the batch, 9 to 27 are local
     * totals, 28 to 46 are remote totals, and 47 is the reconciliation ID, so the procedures'
     * column order must match. getDouble yields 0 for a SQL NULL column. Returns false and leaves
     * every field untouched when the set is empty.
     */
    private boolean getBatchTotalsFromResultSet(ResultSet rs) throws SQLException
    {
        if (rs.next())
        {
            // Read BatchTotals identifier
            int col = 1;
            // col advances after every read, so inserting a column anywhere shifts every later
            // one.
            reconciliation_entity = rs.getInt(col++);
            nr = rs.getInt(col++);
            settlement_date = rs.getTimestamp(col++);
            // Fills the MMdd cache through the getter while the settlement date is at hand.
            settlement_date_string = getSettlementDateAsString();
            begin_time = rs.getTimestamp(col++);
            end_time = rs.getTimestamp(col++);
            source_node_key = rs.getString(col++);
            rsp_code = rs.getString(col++);
            settlement_code = rs.getString(col++);

            // Read local totals
            totals = new BatchTotals(rs.getDouble(col++), // nr_credits
                    rs.getDouble(col++), // nr_credits_due_to_reversals
                    rs.getDouble(col++), // nr_debits
                    rs.getDouble(col++), // nr_debits_due_to_reversals
                    rs.getDouble(col++), // nr_transfers
                    rs.getDouble(col++), // nr_transfer_reversals
                    rs.getDouble(col++), // nr_payments
                    rs.getDouble(col++), // nr_payments_due_to_reversals
                    rs.getDouble(col++), // nr_inquiries
                    rs.getDouble(col++), // nr_authorizations
                    rs.getDouble(col++), // amount_of_credit_processing_fees
                    rs.getDouble(col++), // amount_of_credit_transaction_fees
                    rs.getDouble(col++), // amount_of_debit_processing_fees
                    rs.getDouble(col++), // amount_of_debit_transaction_fees
                    rs.getDouble(col++), // amount_of_credits
                    rs.getDouble(col++), // amount_of_credits_due_to_reversals
                    rs.getDouble(col++), // amount_of_debits
                    rs.getDouble(col++), // amount_of_debits_due_to_reversals
                    rs.getDouble(col++)); // net_reconciliation_amount

            // Read totals the host said we should have.
            remote_totals = new BatchTotals(rs.getDouble(col++), // send_nr_credits
                    rs.getDouble(col++), // send_nr_credits_due_to_reversals
                    rs.getDouble(col++), // send_nr_debits
                    rs.getDouble(col++), // send_nr_debits_due_to_reversals
                    rs.getDouble(col++), // send_nr_transfers
                    rs.getDouble(col++), // send_nr_transfer_reversals
                    rs.getDouble(col++), // send_nr_payments
                    rs.getDouble(col++), // send_nr_payments_due_to_reversals
                    rs.getDouble(col++), // send_nr_inquiries
                    rs.getDouble(col++), // send_nr_authorizations
                    rs.getDouble(col++), // send_amount_of_credit_processing_fees
                    rs.getDouble(col++), // send_amount_of_credit_transaction_fees
                    rs.getDouble(col++), // send_amount_of_debit_processing_fees
                    rs.getDouble(col++), // send_amount_of_debit_transaction_fees
                    rs.getDouble(col++), // send_amount_of_credits
                    rs.getDouble(col++), // send_amount_of_credits_due_to_reversals
                    rs.getDouble(col++), // send_amount_of_debits
                    rs.getDouble(col++), // send_amount_of_debits_due_to_reversals
                    rs.getDouble(col++)); // send_net_reconciliation_amount

            // Read as a string and parsed, so "12345" becomes 12345L. A null column leaves
            // reconciliation_id null, and non-numeric text ends the load with XSoftwareFailure.
            String recon_id_str = rs.getString(col++); // reconciliation_id
            if (recon_id_str != null)
                try
                {
                    reconciliation_id = Long.valueOf(recon_id_str);
                }
                catch (NumberFormatException nfe)
                {
                    // The message names the batch and entity already read, so the row with the bad
                    // ID can be traced.
                    throw new XSoftwareFailure("Batch " + nr + " for reconciliation entity " + reconciliation_entity + " has an invalid reconciliation ID.", nfe);
                }

            return true;
        }

        return false;
    }

    /**
     * Loads local and remote additional totals for the given entity and batch under the retry
     * manager. Finding no rows is not an error, so both additional totals fields then stay as they
     * were, null on a fresh batch.
     */
    private void populateBatchAdditionalTotals(int reconciliation_entity, int batch_nr) throws SQLException
    {
        // Execute query that returns all additional totals of the shift
        // specified by the
        // parameters supplied
        CallableStatement stmt = null;
        Connection cn = null;
        TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

        while (r_mgr.shouldAttemptProcessing())
        {
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call tm_additional_total_get_all(?,?)}");
                stmt.setInt(1, reconciliation_entity);
                stmt.setInt(2, batch_nr);
                // The flag only lets the call and the read run in one expression; its value is not
                // used.
                @SuppressWarnings("unused")
                boolean additional_totals_found = stmt.execute() && getBatchAdditionalTotalsFromResultSet(stmt.getResultSet());
                JdbcManager.commit(cn, stmt);
            }
            catch (SQLException sql)
            {
                r_mgr.handleException(sql);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt);
            }
        }
    }

    /**
     * Consumes every row. Each row yields a local group from columns 4 to 15 and a remote group
     * from columns 16 to 27, both tagged with the category ID in column 3; columns 1 and 2 are not
     * read. Returns false with the fields untouched when the set is empty.
     */
    private boolean getBatchAdditionalTotalsFromResultSet(ResultSet rs) throws SQLException
    {
        if (rs.next())
        {
            BatchAcceptorToAcquirerTotals accptr_to_acqr_totals = new BatchAcceptorToAcquirerTotals();
            BatchAcceptorToAcquirerTotals remote_accptr_to_acqr_totals = new BatchAcceptorToAcquirerTotals();

            do
            {
                // In each group, the credit amount comes from column 9 (21 for remote) and its
                // reversal amount from column 8 (20 for remote). The last six values are read as
                // doubles and cut to long by truncation toward zero, so 12.9 becomes 12.
                int categoryId = rs.getInt(3); //additional_totals_category_id

                // Read totals values
                BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup local_accptr_to_acq_total_group = new BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup(
                        categoryId, // additional_totals_category_id
                        rs.getLong(4), // nr_credits
                        rs.getLong(5), // nr_credits_due_to_reversals
                        rs.getLong(6), // nr_debits
                        rs.getLong(7), // nr_debits_due_to_reversals
                        rs.getLong(9), // amount_of_credits
                        rs.getLong(8), // amount_of_credits_due_to_reversals
                        Double.valueOf(rs.getDouble(10)).longValue(), // amount_of_debits
                        Double.valueOf(rs.getDouble(11)).longValue(), // amount_of_debits_due_to_reversals
                        Double.valueOf(rs.getDouble(12)).longValue(), // nr_of_decline_notifications
                        Double.valueOf(rs.getDouble(13)).longValue(), // nr_of_failure_notifications
                        Double.valueOf(rs.getDouble(14)).longValue(), // amount_of_declines
                        Double.valueOf(rs.getDouble(15)).longValue()); // amount_of_failures
                accptr_to_acqr_totals.addAcceptorToAcquirerTotalGroup(local_accptr_to_acq_total_group);

                // Read totals values
                BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup remote_accptr_to_acqr_total_group = new BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup(
                        categoryId, // additional_totals_category_id
                        rs.getLong(16), // nr_credits
                        rs.getLong(17), // nr_credits_due_to_reversals
                        rs.getLong(18), // nr_debits
                        rs.getLong(19), // nr_debits_due_to_reversals
                        rs.getLong(21), // amount_of_credits
                        rs.getLong(20), // amount_of_credits_due_to_reversals
                        Double.valueOf(rs.getDouble(22)).longValue(), // amount_of_debits
                        Double.valueOf(rs.getDouble(23)).longValue(), // amount_of_debits_due_to_reversals
                        Double.valueOf(rs.getDouble(24)).longValue(), // nr_of_decline_notifications
                        Double.valueOf(rs.getDouble(25)).longValue(), // nr_of_failure_notifications
                        Double.valueOf(rs.getDouble(26)).longValue(), // amount_of_declines
                        Double.valueOf(rs.getDouble(27)).longValue()); // amount_of_failures
                remote_accptr_to_acqr_totals.addAcceptorToAcquirerTotalGroup(remote_accptr_to_acqr_total_group);
            }
            while (rs.next());

            // Both objects are built only after all rows are read, so an exception inside the loop
            // leaves the earlier additional totals in place.
            additional_totals = new BatchAdditionalTotals(accptr_to_acqr_totals);
            additional_remote_totals = new BatchAdditionalTotals(remote_accptr_to_acqr_totals);
            return true;
        }

        return false;
    }

    /**
     * Zero until a batch row is read. Together with nr, it keys every update procedure and the
     * transaction enumeration.
     */
    private int reconciliation_entity = 0;

    private int nr = 0;

    /**
     * Boxed so it can be null when the row has no reconciliation ID.
     */
    private Long reconciliation_id = null;

    /**
     * Holds the Timestamp from column 3; the MMdd string and timestamp getters derive from it.
     */
    private Date settlement_date = null;

    private Date begin_time = null;

    /**
     * Null while the batch is open; see isClosed.
     */
    private Date end_time = null;

    /**
     * Loaded from column 6; updateSourceNodeKey does not change it.
     */
    private String source_node_key = null;

    private String rsp_code = null;

    private String settlement_code = null;

    private String cutover_date = null;

    // cache of the MMdd form of the settlement date
    private String settlement_date_string = null;

    /**
     * Local totals; isInBalance needs them loaded, which every constructor does before returning.
     */
    private BatchTotals totals = null;

    /**
     * Host-reported totals, replaced by completeUpload and updateRemoteTotals.
     */
    private BatchTotals remote_totals = null;

    private BatchAdditionalTotals additional_totals = null;

    /**
     * Set by the additional-totals load or by updateAdditionalRemoteTotals.
     */
    private BatchAdditionalTotals additional_remote_totals = null;
}
