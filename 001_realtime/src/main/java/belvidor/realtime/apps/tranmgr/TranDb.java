package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTransactionCountingError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.FieldSensitizerPan;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.bitmap.ExtendedData;
import belvidor.realtime.sdk.message.bitmap.ExtendedHashtableMessage;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.message.bitmap.NotificationTrans;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.rules.MatchResult;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;

/**
 * Class to store/retrieve to/from persistent storage, i.e the database.
 * 
 */
class TranDb {

    //-------------------- private settings --------------------------------------

    /** When in partitioning mode, this object will contain information about the partitions that we process. 
     */
    private TranViewPartitionTableInfo tran_view_partition_table_info = null;

    /** database 'NIL' string. */
    private static final String NIL_STRING = "NIL";

    //-------------------- construction  -----------------------------------------

    /** 
     * Construct a TranDb object.
     * @throws SQLException
     */
    public TranDb() throws SQLException {
        this(new TranViewPartitionTableInfo());
    }

    /**
     * Construct a TranDb object.
     * 
     * @param tran_view_partition_table_info Contains information about the partition list that we
     *                                       process.
     */
    TranDb(TranViewPartitionTableInfo tran_view_partition_table_info) {

        this.tran_view_partition_table_info = tran_view_partition_table_info;
    }

    //-------------------- database access --------------------------------------------

    /**
     * Loads a transaction (or reversal) using the specified transaction-key.
     * @param source_node_name          The source node name.
     * @param source_node_switch_key    The source node switch key.
     * @return The transaction found.
     * @throws XTmTranNotFound          If the transaction (or reversal) cannot be found.
     * @throws SQLException             An exception occurred reading the transaction.
     */
    public Tran getWithSourceNodeKey(String source_node_name, String source_node_switch_key) throws XTmTranNotFound, SQLException, Exception {

        return getWithSourceNodeKey(source_node_name, source_node_switch_key, null, true);
    }

    /**
     * Loads a transaction (or reversal) using the specified transaction-key, but also a tran reference string.
     * @param source_node_name          The source node name.
     * @param source_node_switch_key    The source node switch key.
     * @param tran_reference_string     The string version of the tran reference to try to match with.
     * @param should_prioritize_tran_references If the tran reference should take priority as long as there's a match on the source node name and switch key.
     * @return The transaction found.
     * @throws XTmTranNotFound          If the transaction (or reversal) cannot be found.
     * @throws SQLException             An exception occurred reading the transaction.
     */

    public Tran getWithSourceNodeKey(String source_node_name, String source_node_switch_key, String tran_reference_string, boolean should_prioritize_tran_references) throws XTmTranNotFound, SQLException, Exception {
        try {
            PerfMonManager.enterMethod("TranDb.getWithSourceNodeKey");
            Tran tran = new Tran();

            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;

            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getTranDBQueryRetryCount());

            boolean tran_retrieved = false;
            while (r_mgr.shouldAttemptProcessing()) {
                try {
                    cn = JdbcManager.getDefaultConnection();

                    stmt = cn.prepareCall("{call tm_tran_get_with_source_key(?,?,?,?)}");

                    stmt.setString(1, source_node_name);
                    if (source_node_switch_key == null) {
                        stmt.setNull(2, Types.VARCHAR);
                    } else {
                        stmt.setString(2, source_node_switch_key);
                    }
                    if (tran_reference_string == null) {
                        stmt.setNull(3, Types.VARCHAR);
                    } else {
                        stmt.setString(3, tran_reference_string);
                    }

                    if (should_prioritize_tran_references) {
                        stmt.setInt(4, 1);
                    } else {
                        stmt.setInt(4, 0);
                    }

                    boolean rs_available = stmt.execute();
                    if (rs_available) {
                        rs = stmt.getResultSet();
                        tran_retrieved = rs.next();
                    }

                    if (tran_retrieved) {
                        initializeTranFromResultSet(tran, rs);
                    }
                    JdbcManager.commit(cn, stmt, rs);

                } catch (SQLException sql) {
                    r_mgr.handleException(sql);

                } finally {
                    JdbcManager.cleanup(cn, stmt, rs);
                }
            } //endwhile

            // Raised only after the loop, so a retried call that ends with no row still reports
            // not found.
            if (tran_retrieved == false) {
                throw new XTmTranNotFound(source_node_name, source_node_switch_key);
            }

            // Init state specific members of this tran.
            tran.mem.init(false);
            return tran;

        } finally {
            PerfMonManager.exitMethod("TranDb.getWithSourceNodeKey");
        }

    }

    /**
     * Loads a transaction using its transaction number.
     * @param tran_nr The transaction number being sunk to.
     * @return The transaction found.
     * @throws XTmTranNotFound          If the transaction (or reversal) cannot be found.
     * @throws SQLException             An exception occurred reading the transaction.
     */
    public Tran getWithSinkNodeKey(long tran_nr) throws XTmTranNotFound, SQLException, Exception {
        try {
            PerfMonManager.enterMethod("TranDb.getWithSinkNodeKey");
            Tran tran = new Tran();

            tran.db.tran_nr = tran_nr;
            reloadTran(tran);

            return tran;

        } finally {
            PerfMonManager.exitMethod("TranDb.getWithSinkNodeKey");
        }

    }

    /**
     * Returns the last transaction in the chain of transactions pointed to by tran_nr_next.
     * @param tran_nr The Transaction number being sunk.
     * @return The transaction.
     * @throws XTmTranNotFound If the transaction cannot be found.
     * @throws SQLException    An exception occurred reading the transaction.
     */
    public Tran getFurthestNextTran(long tran_nr) throws XTmTranNotFound, SQLException, Exception {

        Tran tran = new Tran();
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getTranDBQueryRetryCount());

        while (r_mgr.shouldAttemptProcessing()) {
            try {
                cn = JdbcManager.getDefaultConnection();

                stmt = cn.prepareCall("{call tm_tran_get_furthest_next_tran(?)}");
                stmt.setLong(1, tran_nr);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    initializeTranFromResultSet(tran, rs);
                } else {
                    // XTmTranNotFound is not an SQLException, so it leaves the retry loop at once;
                    // cleanup still runs in finally.
                    throw new XTmTranNotFound(tran_nr);
                }
                JdbcManager.commit(cn, stmt, rs);

            } catch (SQLException sql) {
                r_mgr.handleException(sql);

            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        // Init state specific members of this tran.
        tran.mem.init(false);
        return tran;
    }

    /**
     * Reload a transaction from persistent storage.
     * @param tran Tran to reload, assumes that caller has set the as a minimum the transaction number.
     * @throws XTmTranNotFound  If the transaction (or reversal) cannot be found.
     * @throws SQLException     An exception occurred reading the transaction.
     * @throws Exception        There was a problem processing the XML data in the transaction.        
     */
    public void reloadTran(Tran tran) throws XTmTranNotFound, SQLException, Exception {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getTranDBQueryRetryCount());

        while (r_mgr.shouldAttemptProcessing()) {
            try {
                cn = JdbcManager.getDefaultConnection();

                stmt = cn.prepareCall("{call tm_tran_get_with_tran_nr(?)}");
                stmt.setLong(1, tran.db.tran_nr);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    initializeTranFromResultSet(tran, rs);
                } else {
                    throw new XTmTranNotFound(tran.db.tran_nr);
                }
                JdbcManager.commit(cn, stmt, rs);

            } catch (SQLException sql) {
                r_mgr.handleException(sql);

            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        // Init state specific members of this tran.
        tran.mem.init(false);
    }

    /**
     * Insert a transaction into persistent storage, i.e. the database.
     * @param tran The Tran object to be inserted.
     * @throws SQLException                 An exception occurred inserting the transaction.
     * @throws XTmPanEncryptionError        An error occurred encrypting the PAN.
     * @throws XTmTranDataCryptographicError A non-PAN element of the transaction was being encrypted as it was about to be inserted into the database
     *                                      and an error occurred whilst trying to encrypt the element.
     * @throws XXmlValidationFailed         The XML being stored was invalid. 
     */
    public void insert(Tran tran) throws SQLException, XTmPanEncryptionError, XTmTranDataCryptographicError, XXmlValidationFailed {
        try {

            PerfMonManager.enterMethod("TranDb.insert");
            tran.sdh.processBeforeStoring(); // Processing required before persistent storage

            // Sets extended_retention_flag before binding, because the flag is bound as a
            // parameter. Update does not recompute it and stores the value already held.
            doExtendedRetentionPeriodProcessingBeforeStoring(tran);
            Connection cn = null;
            CallableStatement stmt = null;

            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getTranDBQueryRetryCount());

            while (r_mgr.shouldAttemptProcessing()) {
                try {
                    cn = JdbcManager.getDefaultConnection();
                    // The procedure name can carry a partition suffix derived from tran_nr. 249
                    // must match the number of parameters bound by bindTranToStatementParameters.
                    stmt = prepareCall(
                            cn,
                            getTranViewPartitionTableInfo().appendPartitionNrForIdentity(tran.db.tran_nr, "tm_tran_insert"),
                            249);

                    // true marks an insert. This computes pan_reference and may encrypt and mask
                    // the PAN, changing tran.db and tran.mem before execute.
                    bindTranToStatementParameters(stmt, tran, true);

                    stmt.execute();

                    // The procedure returns the previous tran number in parameter 143. A value of
                    // 0, or one equal to tran_nr itself, is turned into -1.
                    tran.db.tran_nr_prev = stmt.getLong(143);
                    validateTranNrPrev(tran);

                    JdbcManager.commit(cn, stmt);

                    // Runs only after commit. It records the stored state as original_state, which
                    // the leg rules on the next store compare against.
                    postInsert(tran);

                } catch (SQLException sql) {
                    r_mgr.handleException(sql);

                } finally {
                    JdbcManager.cleanup(cn, stmt);
                }
            }

        } finally {
            PerfMonManager.exitMethod("TranDb.insert");
        }
    }

    /**
     * Decides based on the sink node / tran type / current configuration if the data should be desensitized or not.
     * 
     * @param tran The Tran object which describes the transaction.
     * @return boolean If the data should be desensitized or not.
     */
    private boolean shouldEncryptSensitiveData(Tran tran) {
        SinkNode sink_node = tran.mem.sink_node;
        if (sink_node == null && Iso8583.MsgType.isSinkNodeMsgType(tran.db.msg_type)) {
            sink_node = Config.sink_node_mgr.get(tran.db.source_node);
        }
        return (sink_node != null && sink_node.shouldDesensitizeData()) || (sink_node == null && Config.sink_node_mgr.shouldDesensitizeData());
    }

    /**
     * Update a transaction in persistent storage, i.e. the database.
     * @param tran The Tran object to be updated.
     * @throws SQLException                 An exception occurred updating the transaction.
     * @throws XTmPanEncryptionError        An error occurred encrypting the PAN.
     * @throws XTmTranDataCryptographicError A non-PAN element of the transaction was being encrypted as it was about to be updated in the database
     *                                      and an error occurred whilst trying to encrypt the element.
     * @throws XXmlValidationFailed         The XML being stored was invalid.
     */
    public void update(Tran tran) throws SQLException, XTmPanEncryptionError, XTmTranDataCryptographicError, XXmlValidationFailed {
        try {

            PerfMonManager.enterMethod("TranDb.update");
            tran.sdh.processBeforeStoring(); // Processing required before persistent storage

            Connection cn = null;
            CallableStatement stmt = null;

            TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getTranDBQueryRetryCount());

            while (r_mgr.shouldAttemptProcessing()) {
                try {
                    cn = JdbcManager.getDefaultConnection();
                    stmt = prepareCall(
                            cn,
                            getTranViewPartitionTableInfo().appendPartitionNrForIdentity(tran.db.tran_nr, "tm_tran_update"),
                            249);
                    bindTranToStatementParameters(stmt, tran, false);
                    stmt.execute();

                    JdbcManager.commit(cn, stmt);

                    // Runs only after commit, so a failed attempt leaves original_state unchanged
                    // for the retry.
                    postUpdate(tran);

                } catch (SQLException sql) {
                    r_mgr.handleException(sql);

                } finally {
                    JdbcManager.cleanup(cn, stmt);
                }
            }
        } finally {
            PerfMonManager.exitMethod("TranDb.update");
        }
    }

    /**
     * Checks if the tran is present in the database using source-node fields.
     * 
     * @param tran The Tran object being checked.
     * @return If the tran is present in the database.
     * @throws Exception The database could not be checked.
     */
    public boolean isPresent(Tran tran) throws Exception {
        // Declared outside the try so the finally block can release a shared partition list lock
        // taken during a retry.
        DeadlockOrObjNotFoundRetryManager retry_mgr = null;

        try {

            PerfMonManager.enterMethod("TranDb.present");

            String source_node_name = tran.db.source_node;
            String source_node_switch_key = tran.db.source_node_key;
            Connection cn = null;

            ResultSet rs = null;
            CallableStatement stmt = null;
            boolean is_present = false;

            //------------------------------------------------------------------
            // Retry on a missing object (under the partition list lock) or on another handled failure
            //
            retry_mgr = new DeadlockOrObjNotFoundRetryManager(SystemProperties.getTranDBQueryRetryCount());
            while (retry_mgr.shouldAttemptProcessing()) {
                try {
                    //------------------------------------------------------------------
                    cn = JdbcManager.getDefaultConnection();

                    stmt = cn.prepareCall("{call tm_tran_present(?,?)}");

                    stmt.setString(1, source_node_name);
                    stmt.setString(2, source_node_switch_key);

                    rs = stmt.executeQuery();
                    is_present = rs.next();

                    JdbcManager.commit(cn, stmt);

                } catch (SQLException sql) {
                    // A first missing object error takes the shared partition list lock and
                    // retries once; any other error releases the lock and defers to the base retry
                    // rules.
                    retry_mgr.handleException(sql);
                } finally {
                    JdbcManager.cleanup(cn, stmt);
                }
            }

            return is_present;
        } finally {
            if (retry_mgr != null) {
                // Releases the lock even when the method throws, so no shared lock outlives the
                // call.
                retry_mgr.releaseLocks();
            }
            PerfMonManager.exitMethod("TranDb.present");
        }
    }

    /**
     * Get the next tran_nr sequence number.
     * @return The next transaction number to be used.
     * @throws SQLException A problem occurred retrieving the next transaction number.
     */
    public long getNextTranNr() throws SQLException {
        return getTranViewPartitionTableInfo().getNextTranNr();
    }

    /**
     * Retrieve the TranViewPartitionTableInfo object.
     * @return TranViewPartitionTableInfo Information regarding the tran view partition tables.
     */
    private TranViewPartitionTableInfo getTranViewPartitionTableInfo() {
        return tran_view_partition_table_info;
    }

    //-------------------- private methods ---------------------------------------------

    /**
     * Creates an SQL Callable Statement.
     * @param cn            The connection.
     * @param procname      The stored procedure name.
     * @param nparams       The number of parameters in the procname.
     * @return              The SQL Callable Statement for a particular procname.
     * @throws SQLException A problem was encountered creating the SQL Callable Statement
     */
    private static CallableStatement prepareCall(Connection cn, String procname, int nparams) throws SQLException {
        if (nparams < 1) {
            throw new XSoftwareFailure("nparams < 1: " + nparams);
        }

        // build SQL statement
        //
        StringBuffer stmt = new StringBuffer(50 + (nparams * 2));
        stmt.append("{call ");
        stmt.append(procname);
        stmt.append("(?");
        for (int i = 1; i < nparams; ++i) {
            stmt.append(",?");
        }
        stmt.append(")}");
        return cn.prepareCall(stmt.toString());
    }

    /**
     * Performs processing required after a transaction has been inserted.
     * @param tran A reference to the Tran object to be modified.
     */
    private void postInsert(Tran tran) {
        tran.markAsInserted();
        tran.mem.original_state = tran.db.state;
    }

    /**
     * Performs processing required after a transaction has been updated.
     * @param tran A reference to the Tran object to be modified.
     */
    private void postUpdate(Tran tran) {
        tran.mem.original_state = tran.db.state;
    }

    /**
     * Translates transaction amount 'unknown' to 0.
     * @param val double         
     * @return Returns 0 if val is not yet resolved otherwise val.
     */
    private double getDouble(double val) {
        // Double.MIN_VALUE marks an amount that is not yet resolved; it is stored as 0. Any other
        // value, 0 included, is passed through.
        return val == Double.MIN_VALUE ? 0 : val;
    }

    /**
     * Returns a nullable double value corresponding to a certain column value read from the specified ResultSet.
     * If the column value is SQL null then this method returns null, otherwise it returns a Double object that
     * contains the double value of the specified database column.
     * @param rs A ResultSet object from which to read database data.
     * @param columnIndex The column index (starting at 1) to read from the specified ResultSet.
     * @return A Double object containing the value from the specified database column.  If this column value is an SQL null
     *         value, this method returns null.
     * @throws SQLException Exception encountered reading the double value.
     */
    private Double getNullableDouble(ResultSet rs, int columnIndex) throws SQLException {
        // getDouble returns 0.0 for SQL NULL, so wasNull() is needed to tell NULL apart from a
        // real zero.
        Double amount = rs.getDouble(columnIndex);
        if (rs.wasNull()) {
            amount = null;
        }
        return amount;
    }

    /**
     * Sets the specified value as a nullable double value for a certain parameter.
     * If value is null then the parameter is set to SQL null, otherwise it
     * is set to the double value from the specified Double object.
     * @param stmt The CallableStatement that the value is to be set in.
     * @param parameterIndex The parameter index (starting at 1) to set.
     * @param value A Double object containing the value to set in the database.
     * @throws SQLException Exception encountered writing the double value.
     */
    private void setNullableDouble(CallableStatement stmt, int parameterIndex, Double value) throws SQLException {
        if (value == null) {
            stmt.setNull(parameterIndex, Types.DOUBLE);
        } else {
            stmt.setDouble(parameterIndex, value.doubleValue());
        }
    }

    /**
     * Pad the specified string <code>s</code> to length <code>length</code> by
     * adding spaces to the end.
     * If <code>s</code> is null, null will be returned.
     * 
     * @param s         The string to pad.
     * @param length    The length to pad to.
     * @return The padded string.
     */
    private String padToFixedWidth(String s, int length) {

        if (s == null) {
            return null;
        }

        // Pads with spaces on the right. For example, "AB" with length 6 becomes "AB" followed by
        // four spaces.
        return Convert.resize(s, length, ' ', true);
    }

    /**
     * Initializes the Tran object from the specified result set.
     * @param tran The Tran object to initialize.
     * @param rs A ResultSet containing the column data bound to the stored procedure call.
     * @throws SQLException If there was a problem in the database that caused a failure.
     * @throws Exception                    If the transaction cannot be instantiated properly.
     */
    private void initializeTranFromResultSet(Tran tran, ResultSet rs) throws Exception {

        // Marked as inserted before any field is read, so a loaded transaction is always treated
        // as already in the database.
        tran.markAsInserted();

        int ctr = 1;

        tran.db.tran_nr = rs.getLong(ctr++);
        // Obsolete columns are still read, only to keep ctr aligned with the result set.
        rs.getInt(ctr++); // used to be totals_processing
        tran.db.state = rs.getInt(ctr++);
        tran.db.msg_class = rs.getInt(ctr++);
        tran.db.msg_type = rs.getInt(ctr++);
        tran.db.draft_capture = rs.getInt(ctr++);
        tran.db.stand_in = rs.getInt(ctr++);

        tran.db.source_node = rs.getString(ctr++);
        // 'NIL' is written in place of a null node name or key, because these string parameters
        // cannot be null; it is mapped back to null here.
        if (NIL_STRING.equals(tran.db.source_node)) {
            tran.db.source_node = null;
        }

        tran.db.source_node_key = rs.getString(ctr++);
        if (NIL_STRING.equals(tran.db.source_node_key)) {
            tran.db.source_node_key = null;
        }

        tran.db.source_node_sys_trace = rs.getString(ctr++);
        tran.db.source_node_settlement_entity = rs.getInt(ctr++);
        tran.db.source_node_batch = rs.getInt(ctr++);
        rs.getInt(ctr++); // used to be source_node_batch_exception
        tran.db.source_node_date_settlement = rs.getString(ctr++);
        tran.db.source_node_amount_requested = rs.getDouble(ctr++);
        tran.db.source_node_amount_approved = rs.getDouble(ctr++);
        tran.db.source_node_amount_final = rs.getDouble(ctr++);
        tran.db.source_node_cash_requested = rs.getDouble(ctr++);
        tran.db.source_node_cash_approved = rs.getDouble(ctr++);
        tran.db.source_node_cash_final = rs.getDouble(ctr++);
        tran.db.source_node_fee_net = rs.getDouble(ctr++);
        tran.db.source_node_fee_proc = rs.getDouble(ctr++);
        tran.db.source_node_currency_code = rs.getString(ctr++);
        tran.db.source_node_conversion_rate = rs.getString(ctr++);
        tran.db.source_node_date_conversion = rs.getString(ctr++);
        tran.db.source_node_original_data = rs.getString(ctr++);
        tran.db.source_node_echo_data = rs.getString(ctr++);
        tran.db.source_node_additional_data = rs.getString(ctr++);
        tran.db.sink_node = rs.getString(ctr++);
        if (NIL_STRING.equals(tran.db.sink_node)) {
            tran.db.sink_node = null;
        }

        tran.db.sink_node_req_sys_trace = rs.getString(ctr++);
        tran.db.sink_node_rev_sys_trace = rs.getString(ctr++);
        tran.db.sink_node_adv_sys_trace = rs.getString(ctr++);
        tran.db.sink_node_settlement_entity = rs.getInt(ctr++);
        tran.db.sink_node_batch = rs.getInt(ctr++);
        rs.getInt(ctr++); // used to be sink_node_batch_exception
        tran.db.sink_node_date_settlement = rs.getString(ctr++);
        tran.db.sink_node_amount_requested = rs.getDouble(ctr++);
        tran.db.sink_node_amount_approved = rs.getDouble(ctr++);
        tran.db.sink_node_amount_final = rs.getDouble(ctr++);
        tran.db.sink_node_cash_requested = rs.getDouble(ctr++);
        tran.db.sink_node_cash_approved = rs.getDouble(ctr++);
        tran.db.sink_node_cash_final = rs.getDouble(ctr++);
        tran.db.sink_node_fee_net = rs.getDouble(ctr++);
        tran.db.sink_node_fee_proc = rs.getDouble(ctr++);
        tran.db.sink_node_currency_code = rs.getString(ctr++);
        tran.db.sink_node_conversion_rate = rs.getString(ctr++);
        tran.db.sink_node_date_conversion = rs.getString(ctr++);
        tran.db.sink_node_original_data = rs.getString(ctr++);
        tran.db.sink_node_echo_data = rs.getString(ctr++);
        tran.db.control_node = rs.getString(ctr++);
        if (NIL_STRING.equals(tran.db.control_node)) {
            tran.db.control_node = null;
        }

        tran.db.totals_group = rs.getString(ctr++);
        tran.db.pan = rs.getString(ctr++);
        tran.db.tran_type = rs.getString(ctr++);
        tran.db.from_account = rs.getString(ctr++);
        tran.db.to_account = rs.getString(ctr++);
        tran.db.amount_tran_requested = rs.getDouble(ctr++);
        tran.db.amount_tran_approved = rs.getDouble(ctr++);
        tran.db.amount_tran_final = rs.getDouble(ctr++);
        tran.db.amount_cash_requested = rs.getDouble(ctr++);
        tran.db.amount_cash_approved = rs.getDouble(ctr++);
        tran.db.amount_cash_final = rs.getDouble(ctr++);
        tran.db.gmt_date_time = rs.getString(ctr++);
        tran.db.time_local = rs.getString(ctr++);
        tran.db.date_local = rs.getString(ctr++);
        tran.db.expiry_date = rs.getString(ctr++);
        tran.db.merchant_type = rs.getString(ctr++);
        tran.db.pos_entry_mode = rs.getString(ctr++);
        tran.db.pos_condition_code = rs.getString(ctr++);
        tran.db.pos_pin_capture_code = rs.getString(ctr++);
        tran.db.auth_id_rsp_length = rs.getString(ctr++);
        tran.db.fee_tran_net = rs.getDouble(ctr++);
        tran.db.fee_tran_proc = rs.getDouble(ctr++);
        tran.db.acquiring_inst = rs.getString(ctr++);
        tran.db.forwarding_inst = rs.getString(ctr++);
        tran.db.desensitized_track2 = rs.getString(ctr++);
        tran.db.ret_ref_no = rs.getString(ctr++);
        tran.db.auth_id_rsp = rs.getString(ctr++);
        tran.db.rsp_code_req_rsp = rs.getString(ctr++);
        tran.db.rsp_code_cmp = rs.getString(ctr++);
        tran.db.rsp_code_rev = rs.getString(ctr++);
        tran.db.service_restriction_code = rs.getString(ctr++);
        tran.db.card_acceptor_term_id = rs.getString(ctr++);
        tran.db.card_acceptor_id_code = rs.getString(ctr++);
        tran.db.card_acceptor_name_loc = rs.getString(ctr++);
        tran.db.additional_rsp_data = rs.getString(ctr++);
        tran.db.currency_code_tran = rs.getString(ctr++);
        tran.db.amount_available = getNullableDouble(rs, ctr++);
        tran.db.ledger_balance = getNullableDouble(rs, ctr++);
        tran.db.auth_life_cycle = rs.getString(ctr++);
        tran.db.authorizing_inst = rs.getString(ctr++);
        tran.db.extended_payment_code = rs.getString(ctr++);
        tran.db.payee = rs.getString(ctr++);
        tran.db.receiving_inst = rs.getString(ctr++);
        tran.db.account_id_1 = rs.getString(ctr++);
        tran.db.account_id_2 = rs.getString(ctr++);
        tran.db.pos_data_code = rs.getString(ctr++);
        tran.db.pos_data = rs.getString(ctr++);
        tran.db.service_station_data = rs.getString(ctr++);
        tran.db.auth_reason = rs.getString(ctr++);
        tran.db.auth_type = rs.getString(ctr++);
        tran.db.check_data = rs.getString(ctr++);
        tran.db.msg_reason_code_req_in = rs.getString(ctr++);
        tran.db.msg_reason_code_req_out = rs.getString(ctr++);
        tran.db.msg_reason_code_rev = rs.getString(ctr++);
        tran.db.msg_reason_code_adv = rs.getString(ctr++);
        tran.db.terminal_owner = rs.getString(ctr++);
        tran.db.pos_geographic_data = rs.getString(ctr++);
        tran.db.sponsor_bank = rs.getString(ctr++);
        tran.db.address_verification_data = rs.getString(ctr++);
        tran.db.address_verification_result = rs.getString(ctr++);

        tran.db.abort_time = rs.getTimestamp(ctr++);
        tran.db.abort_reason = rs.getInt(ctr++);
        tran.db.abort_state = rs.getInt(ctr++);
        tran.db.abort_rsp_code = rs.getString(ctr++);

        tran.db.in_req = rs.getTimestamp(ctr++);
        tran.db.in_req_rsp = rs.getTimestamp(ctr++);
        tran.db.in_cmp = rs.getTimestamp(ctr++);
        tran.db.in_cmp_rsp = rs.getTimestamp(ctr++);
        tran.db.in_adv = rs.getTimestamp(ctr++);
        tran.db.in_adv_rsp = rs.getTimestamp(ctr++);
        tran.db.in_rev = rs.getTimestamp(ctr++);
        tran.db.in_rev_rsp = rs.getTimestamp(ctr++);
        tran.db.in_recon_adv = rs.getTimestamp(ctr++);
        tran.db.in_recon_adv_rsp = rs.getTimestamp(ctr++);
        tran.db.in_activ_adv = rs.getTimestamp(ctr++);
        tran.db.in_activ_adv_rsp = rs.getTimestamp(ctr++);
        tran.db.in_notify_adv_rsp = rs.getTimestamp(ctr++);

        tran.db.out_req = rs.getTimestamp(ctr++);
        tran.db.out_req_rsp = rs.getTimestamp(ctr++);
        tran.db.out_cmp = rs.getTimestamp(ctr++);
        tran.db.out_cmp_rsp = rs.getTimestamp(ctr++);
        tran.db.out_adv = rs.getTimestamp(ctr++);
        tran.db.out_adv_rsp = rs.getTimestamp(ctr++);
        tran.db.out_rev = rs.getTimestamp(ctr++);
        tran.db.out_rev_rsp = rs.getTimestamp(ctr++);
        tran.db.out_recon_adv = rs.getTimestamp(ctr++);
        tran.db.out_recon_adv_rsp = rs.getTimestamp(ctr++);
        tran.db.out_activ_adv = rs.getTimestamp(ctr++);
        tran.db.out_activ_adv_rsp = rs.getTimestamp(ctr++);
        tran.db.out_notify_adv = rs.getTimestamp(ctr++);

        rs.getString(ctr++); // date_time_sent_in, not persisted anymore
        tran.db.card_seq_nr = rs.getString(ctr++);
        tran.db.tran_nr_prev = rs.getLong(ctr++);
        tran.db.sink_node_acquiring_inst = rs.getString(ctr++);
        tran.db.sink_node_forwarding_inst = rs.getString(ctr++);

        tran.db.fee_tran_original = rs.getDouble(ctr++);
        tran.db.source_node_fee_original = rs.getDouble(ctr++);
        tran.db.sink_node_fee_original = rs.getDouble(ctr++);

        rs.getInt(ctr++); // total_requests_processed, not persisted anymore
        rs.getInt(ctr++); // total_recoveries_processed, not persisted anymore

        tran.db.file_update_code = rs.getString(ctr++);
        tran.db.file_update_name = rs.getString(ctr++);
        tran.db.record_id = rs.getString(ctr++);
        tran.db.bank_details = rs.getString(ctr++);
        tran.db.payee_name_and_address = rs.getString(ctr++);
        tran.db.payer_account = rs.getString(ctr++);
        tran.db.icc_data_req = rs.getString(ctr++);
        String icc_data_rsp_string = rs.getString(ctr++);
        String structured_data_req = rs.getString(ctr++);
        String structured_data_rsp = rs.getString(ctr++);

        tran.db.structured_data_req = processStructuredDataAfterRetrieval(tran, structured_data_req);
        tran.db.structured_data_rsp = processStructuredDataAfterRetrieval(tran, structured_data_rsp);
        tran.db.card_product = rs.getString(ctr++);
        tran.db.source_node_original_node = rs.getString(ctr++);
        tran.db.source_node_original_key = rs.getString(ctr++);
        tran.db.card_verification_result = rs.getString(ctr++);
        tran.db.secure_3d_result = rs.getString(ctr++);
        tran.db.desensitized_track1 = rs.getString(ctr++);

        tran.db.source_node_amount_impact = rs.getDouble(ctr++);
        tran.db.sink_node_amount_impact = rs.getDouble(ctr++);
        tran.db.amount_tran_impact = rs.getDouble(ctr++);

        tran.db.orig_auth_date_settle_req = rs.getString(ctr++);
        tran.db.orig_auth_date_settle_rsp = rs.getString(ctr++);
        tran.db.issuer_network_id = rs.getString(ctr++);
        tran.db.ucaf_data_req = rs.getString(ctr++);
        tran.db.extended_tran_type = rs.getString(ctr++);
        tran.db.from_account_type_qualifier = rs.getString(ctr++);

        tran.db.to_account_type_qualifier = rs.getString(ctr++);
        tran.db.acquirer_network_id = rs.getString(ctr++);
        tran.db.sink_node_card_acceptor_id = rs.getString(ctr++);
        tran.db.source_node_batch_settlement_date = rs.getTimestamp(ctr++);
        tran.db.sink_node_batch_settlement_date = rs.getTimestamp(ctr++);
        tran.db.pan_encrypted = rs.getString(ctr++);
        tran.db.pan_reference = rs.getString(ctr++);
        tran.db.customer_id = rs.getString(ctr++);
        // Column 184 holds the extended data XML; it is read by index near the end, after the card
        // acceptor additional data has been applied, so only the counter moves here.
        ctr++; // extended data (column 184) is read after the card acceptor additional data
        tran.db.amount_tran_pre_auth = rs.getDouble(ctr++);
        tran.db.sink_node_amount_tran_pre_auth = rs.getDouble(ctr++);
        tran.db.fee_tran_pre_auth = rs.getDouble(ctr++);
        tran.db.sink_node_fee_tran_pre_auth = rs.getDouble(ctr++);
        tran.db.network_id_actual = rs.getString(ctr++);
        tran.db.network_program_id_actual = rs.getString(ctr++);
        tran.db.network_fee_actual = rs.getDouble(ctr++);
        tran.db.credit_debit_conversion = EConversionType.constantForPersistedValue(rs.getShort(ctr++));
        tran.db.sink_node_card_acceptor_term_id = rs.getString(ctr++);
        tran.db.extended_card_acceptor_term_id = rs.getString(ctr++);
        tran.db.extended_card_acceptor_id = rs.getString(ctr++);
        // Only the value 1 counts as suspended. The bind side writes NULL when not suspended and 1
        // when suspended.
        tran.db.suspended = (rs.getInt(ctr++) == 1);
        tran.db.customer_tran_nr = rs.getLong(ctr++);
        // NULL maps to -1. The bind side writes NULL for any value of 0 or less.
        if (rs.wasNull()) {
            tran.db.customer_tran_nr = -1;
        }
        tran.db.external_tran_nr_next = rs.getLong(ctr++);
        if (rs.wasNull()) {
            tran.db.external_tran_nr_next = -1;
        }
        tran.db.card_acceptor_phone_nr = rs.getString(ctr++);
        // Columns 211 and 212 are read by absolute index, out of step with ctr; ctr is moved past
        // them at the skip of two further down, so the two places must stay in agreement.
        tran.db.card_acceptor_retailer_phone_nr = rs.getString(211);
        tran.db.card_acceptor_street_address = rs.getString(212);
        tran.db.dcc_status_code = rs.getString(ctr++);
        tran.db.extended_auth_id_rsp = rs.getString(ctr++);
        tran.db.sink_node_recon_id = rs.getString(ctr++);
        tran.db.sink_node_additional_totals_category_id = rs.getInt(ctr++);
        if (rs.wasNull()) {
            tran.db.sink_node_additional_totals_category_id = -1;
        }
        tran.db.cancellation_state = rs.getInt(ctr++);
        if (rs.wasNull()) {
            tran.db.cancellation_state = -1; // unknown cancellation state
        }
        tran.db.putCorrelationId(rs.getString(ctr++));
        tran.db.completion_state = rs.getInt(ctr++);
        tran.db.original_secure_3d_result = rs.getString(ctr++);

        String encoded_secure_3d_data = rs.getString(ctr++);
        if (encoded_secure_3d_data != null) {
            tran.db.secure_3d_data = Transform.fromHexToBin(encoded_secure_3d_data);
        }

        String payment_token_identifier_enc = rs.getString(ctr++);
        if (payment_token_identifier_enc != null) {
            tran.db.payment_token_identifier = Config.encryption_manager.decrypt(payment_token_identifier_enc);
        }
        tran.db.extended_retention_flag = rs.getBoolean(ctr++);
        if (rs.wasNull()) {
            // A NULL flag reads as true, so older rows without the flag are treated as under
            // extended retention.
            tran.db.extended_retention_flag = true; // Default to true when not set
        }
        // Steps over columns 211 and 212, which were read by absolute index above, so that ctr
        // again matches the result set layout.
        ctr += 2; // retailer phone number and street address were read above
        tran.db.linking_server_id = rs.getString(ctr++);
        tran.db.linking_tran_nr = rs.getLong(ctr++);
        if (rs.wasNull()) {
            tran.db.linking_tran_nr = -1;
        }
        tran.db.linking_tran_nr_prev = rs.getLong(ctr++);
        if (rs.wasNull()) {
            tran.db.linking_tran_nr_prev = -1;
        }
        // One column is skipped so that feature_flags and the card acceptor TLV are read from the
        // following columns.
        ctr++; // column 216 is not read
        tran.db.feature_flags = rs.getInt(ctr++);
        String ca_additional_data_tlv = rs.getString(ctr++);
        // Must run before the extended data is applied.
        processCardAcceptorAdditionalDataFieldsAfterRetrieval(tran, ca_additional_data_tlv);
        // Read last, by absolute index, so the extended data is applied after every other column
        // has set its fields.
        String extended_data_string = rs.getString(184);
        processExtendedDataAfterRetrieval(tran, extended_data_string);

        // When an encrypted PAN exists, the pan column holds the masked PAN. It is kept as
        // masked_pan for later updates, and pan is replaced by the decrypted value.
        if (tran.db.pan_encrypted != null) {
            tran.mem.masked_pan = tran.db.pan; // masked pan was stored in the pan field 
            tran.db.pan = Config.encryption_manager.decryptPan(tran.db.pan_encrypted);
        }

        //--------- miscellaneous processing -----------------

        tran.setResponseIccData(icc_data_rsp_string);

        // -1 means no original transaction is linked in memory; bind then writes NULL for the
        // previous tran number and the original states.
        tran.mem.source_node_original_tran_nr = -1;
        validateTranNrPrev(tran);

        // A tran_nr_next of 0 is normalised to -1, the "none" marker.
        if (tran.db.tran_nr_next == 0) {
            tran.db.tran_nr_next = -1;
        }

        // reset state specific members of this transaction
        //
        String s = tran.db.pan;
        // An empty or blank PAN is read back as null; insert stores "" for a null PAN.
        if (s != null && s.trim().equals("")) {
            tran.db.pan = null;
        }

        //---------------------------------------------------------------------
        // Pad fixed width fields to their full length
        tran.db.auth_id_rsp = padToFixedWidth(tran.db.auth_id_rsp, 6);
        tran.db.card_acceptor_term_id = padToFixedWidth(tran.db.card_acceptor_term_id, 8);
        tran.db.card_acceptor_id_code = padToFixedWidth(tran.db.card_acceptor_id_code, 15);
        tran.db.card_acceptor_name_loc = padToFixedWidth(tran.db.card_acceptor_name_loc, 40);
        tran.db.payee = padToFixedWidth(tran.db.payee, 25);
        tran.db.service_station_data = padToFixedWidth(tran.db.service_station_data, 73);
        tran.db.sponsor_bank = padToFixedWidth(tran.db.sponsor_bank, 8);
        tran.db.bank_details = padToFixedWidth(tran.db.bank_details, 31);
        //---------------------------------------------------------------------

        tran.sdh.processAfterRetrieval();
    }

    /**
     * Binds a Tran object into the specified CallableStatement.
     * 
     * @param stmt The callable statement to bind the transaction data.
     * @param tran The Tran object describing the transaction.
     * @param insert True if the transaction is being inserted, false if it is being updated.
     * @throws SQLException                 An exception was encountered when trying to bind parameters for the SQL specified.
     * @throws XTmPanEncryptionError        An error occurred encrypting the PAN.
     * @throws XTmTranDataCryptographicError    A non-PAN element of the transaction was being encrypted as it was about to be inserted into the database
     *                                      and an error occurred whilst trying to encrypt the element.
     * @throws XXmlValidationFailed         The XML being stored was invalid.
     */
    private void bindTranToStatementParameters(CallableStatement stmt, Tran tran, boolean insert) throws SQLException, XTmPanEncryptionError, XTmTranDataCryptographicError, XXmlValidationFailed {
        int ctr = 1;

        // Decided once, so the PAN and both structured data fields use the same choice.
        boolean encrypt_sensitive_data = shouldEncryptSensitiveData(tran);

        stmt.setLong(ctr++, tran.db.tran_nr);
        // Bound in place of the obsolete totals_processing column, and recomputed on every store.
        int totals_processing = determineTotalsProcessing(tran);
        stmt.setInt(ctr++, totals_processing);
        stmt.setInt(ctr++, tran.db.state);
        stmt.setInt(ctr++, tran.db.msg_class);
        stmt.setInt(ctr++, tran.db.msg_type);
        stmt.setInt(ctr++, tran.db.draft_capture);
        stmt.setInt(ctr++, tran.db.stand_in);

        // source-node SQL string variables cannot be set to NULL, work around is to set to 'NIL'
        if (tran.db.source_node == null) {
            stmt.setString(ctr++, NIL_STRING);
        } else {
            stmt.setString(ctr++, tran.db.source_node);
        }
        if (tran.db.source_node_key == null) {
            stmt.setString(ctr++, NIL_STRING);
        } else {
            stmt.setString(ctr++, tran.db.source_node_key);
        }

        stmt.setString(ctr++, tran.db.source_node_sys_trace);
        stmt.setInt(ctr++, tran.db.source_node_settlement_entity);
        stmt.setInt(ctr++, tran.db.source_node_batch);
        stmt.setInt(ctr++, tran.db.source_node_batch_exception ? 1 : 0);
        stmt.setString(ctr++, tran.db.source_node_date_settlement);
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_amount_requested));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_amount_approved));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_amount_final));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_cash_requested));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_cash_approved));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_cash_final));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_fee_net));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_fee_proc));
        stmt.setString(ctr++, tran.db.source_node_currency_code);
        stmt.setString(ctr++, tran.db.source_node_conversion_rate);
        stmt.setString(ctr++, tran.db.source_node_date_conversion);
        stmt.setString(ctr++, tran.db.source_node_original_data);
        stmt.setString(ctr++, tran.db.source_node_echo_data);
        stmt.setString(ctr++, tran.db.source_node_additional_data);

        // sink node SQL string variables cannot be null, work around is to set to 'NIL'
        if (tran.db.sink_node == null) {
            stmt.setString(ctr++, NIL_STRING);
        } else {
            stmt.setString(ctr++, tran.db.sink_node);
        }
        stmt.setString(ctr++, tran.db.sink_node_req_sys_trace);
        stmt.setString(ctr++, tran.db.sink_node_rev_sys_trace);
        stmt.setString(ctr++, tran.db.sink_node_adv_sys_trace);
        stmt.setInt(ctr++, tran.db.sink_node_settlement_entity);
        stmt.setInt(ctr++, tran.db.sink_node_batch);
        stmt.setInt(ctr++, tran.db.sink_node_batch_exception ? 1 : 0);
        stmt.setString(ctr++, tran.db.sink_node_date_settlement);
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_amount_requested));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_amount_approved));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_amount_final));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_cash_requested));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_cash_approved));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_cash_final));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_fee_net));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_fee_proc));
        stmt.setString(ctr++, tran.db.sink_node_currency_code);
        stmt.setString(ctr++, tran.db.sink_node_conversion_rate);
        stmt.setString(ctr++, tran.db.sink_node_date_conversion);
        stmt.setString(ctr++, tran.db.sink_node_original_data);
        stmt.setString(ctr++, tran.db.sink_node_echo_data);
        if (tran.db.control_node == null) {
            stmt.setString(ctr++, NIL_STRING);
        } else {
            stmt.setString(ctr++, tran.db.control_node);
        }
        stmt.setString(ctr++, tran.db.totals_group);
        String pan = tran.db.pan;

        // Encrypt PAN data if needed
        //
        if (insert) { // On INSERT ONLY 
            // pan_reference and pan_encrypted are computed only on insert. An update reuses
            // masked_pan so the stored masked form stays the same.
            try {
                tran.db.pan_reference = Config.encryption_manager.getPanReference(tran.db.pan, EncryptionManager.DigestAlgorithm.HMAC_SHA256);
                if (tran.db.pan != null && encrypt_sensitive_data) {
                    tran.db.pan_encrypted = Config.encryption_manager.encryptPan(tran.db.pan);
                    if (SystemProperties.shouldMaskPanCompletely()) {
                        pan = "*";
                    } else {
                        pan = FieldSensitizerPan.maskOutPan(tran.db.pan);
                    }
                    tran.mem.masked_pan = pan;
                }
            } catch (Exception x) {
                // Any failure while referencing, encrypting or masking the PAN is reported as a
                // PAN encryption error for this tran.
                throw new XTmPanEncryptionError(tran, x);
            }
        } else {
            if (encrypt_sensitive_data) {
                if (tran.mem.masked_pan != null) {
                    pan = tran.mem.masked_pan;
                } else if (SystemProperties.shouldMaskPanCompletely()) {
                    pan = "*";
                } else {
                    pan = FieldSensitizerPan.maskOutPan(tran.db.pan);
                }
            }
        }

        // A null PAN is stored as an empty string, which reads back as null.
        stmt.setString(ctr++, tran.db.pan == null ? "" : pan);
        stmt.setString(ctr++, tran.db.tran_type);
        stmt.setString(ctr++, tran.db.from_account);
        stmt.setString(ctr++, tran.db.to_account);
        stmt.setDouble(ctr++, getDouble(tran.db.amount_tran_requested));
        stmt.setDouble(ctr++, getDouble(tran.db.amount_tran_approved));
        stmt.setDouble(ctr++, getDouble(tran.db.amount_tran_final));
        stmt.setDouble(ctr++, getDouble(tran.db.amount_cash_requested));
        stmt.setDouble(ctr++, getDouble(tran.db.amount_cash_approved));
        stmt.setDouble(ctr++, getDouble(tran.db.amount_cash_final));
        stmt.setString(ctr++, tran.db.gmt_date_time);
        stmt.setString(ctr++, tran.db.time_local);
        stmt.setString(ctr++, tran.db.date_local);
        stmt.setString(ctr++, tran.db.expiry_date);
        stmt.setString(ctr++, tran.db.merchant_type);
        stmt.setString(ctr++, tran.db.pos_entry_mode);
        stmt.setString(ctr++, tran.db.pos_condition_code);
        stmt.setString(ctr++, tran.db.pos_pin_capture_code);
        stmt.setString(ctr++, tran.db.auth_id_rsp_length);
        stmt.setDouble(ctr++, getDouble(tran.db.fee_tran_net));
        stmt.setDouble(ctr++, getDouble(tran.db.fee_tran_proc));
        stmt.setString(ctr++, tran.db.acquiring_inst);
        stmt.setString(ctr++, tran.db.forwarding_inst);
        stmt.setString(ctr++, tran.db.desensitized_track2);
        stmt.setString(ctr++, tran.db.ret_ref_no);
        stmt.setString(ctr++, tran.db.auth_id_rsp);
        stmt.setString(ctr++, tran.db.rsp_code_req_rsp);
        stmt.setString(ctr++, tran.db.rsp_code_cmp);
        stmt.setString(ctr++, tran.db.rsp_code_rev);
        stmt.setString(ctr++, tran.db.service_restriction_code);
        stmt.setString(ctr++, tran.db.card_acceptor_term_id);
        stmt.setString(ctr++, tran.db.card_acceptor_id_code);
        stmt.setString(ctr++, tran.db.card_acceptor_name_loc);
        stmt.setString(ctr++, tran.db.additional_rsp_data);
        stmt.setString(ctr++, tran.db.currency_code_tran);
        setNullableDouble(stmt, ctr++, tran.db.amount_available);
        setNullableDouble(stmt, ctr++, tran.db.ledger_balance);
        stmt.setString(ctr++, tran.db.auth_life_cycle);
        stmt.setString(ctr++, tran.db.authorizing_inst);
        stmt.setString(ctr++, tran.db.extended_payment_code);
        stmt.setString(ctr++, tran.db.payee);
        stmt.setString(ctr++, tran.db.receiving_inst);
        stmt.setString(ctr++, tran.db.account_id_1);
        stmt.setString(ctr++, tran.db.account_id_2);
        stmt.setString(ctr++, tran.db.pos_data_code);
        stmt.setString(ctr++, tran.db.pos_data);
        stmt.setString(ctr++, tran.db.service_station_data);
        stmt.setString(ctr++, tran.db.auth_reason);
        stmt.setString(ctr++, tran.db.auth_type);
        stmt.setString(ctr++, tran.db.check_data);
        stmt.setString(ctr++, tran.db.msg_reason_code_req_in);
        stmt.setString(ctr++, tran.db.msg_reason_code_req_out);
        stmt.setString(ctr++, tran.db.msg_reason_code_rev);
        stmt.setString(ctr++, tran.db.msg_reason_code_adv);
        stmt.setString(ctr++, tran.db.terminal_owner);
        stmt.setString(ctr++, tran.db.pos_geographic_data);
        stmt.setString(ctr++, tran.db.sponsor_bank);
        stmt.setString(ctr++, tran.db.address_verification_data);
        stmt.setString(ctr++, tran.db.address_verification_result);
        // Abort details are written only when abort_time is set; otherwise all four are NULL
        // whatever abort_reason and abort_state hold.
        if (tran.db.abort_time != null) {
            stmt.setTimestamp(ctr++, tran.db.abort_time);
            stmt.setInt(ctr++, tran.db.abort_reason);
            stmt.setInt(ctr++, tran.db.abort_state);
            stmt.setString(ctr++, tran.db.abort_rsp_code);
        } else {
            stmt.setNull(ctr++, java.sql.Types.TIMESTAMP);
            stmt.setNull(ctr++, java.sql.Types.INTEGER);
            stmt.setNull(ctr++, java.sql.Types.INTEGER);
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
        }
        stmt.setTimestamp(ctr++, tran.db.in_req);
        stmt.setTimestamp(ctr++, tran.db.in_req_rsp);
        stmt.setTimestamp(ctr++, tran.db.in_cmp);
        stmt.setTimestamp(ctr++, tran.db.in_cmp_rsp);
        stmt.setTimestamp(ctr++, tran.db.in_adv);
        stmt.setTimestamp(ctr++, tran.db.in_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.in_rev);
        stmt.setTimestamp(ctr++, tran.db.in_rev_rsp);
        stmt.setTimestamp(ctr++, tran.db.in_recon_adv);
        stmt.setTimestamp(ctr++, tran.db.in_recon_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.in_activ_adv);
        stmt.setTimestamp(ctr++, tran.db.in_activ_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.in_notify_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_req);
        stmt.setTimestamp(ctr++, tran.db.out_req_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_cmp);
        stmt.setTimestamp(ctr++, tran.db.out_cmp_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_adv);
        stmt.setTimestamp(ctr++, tran.db.out_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_rev);
        stmt.setTimestamp(ctr++, tran.db.out_rev_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_recon_adv);
        stmt.setTimestamp(ctr++, tran.db.out_recon_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_activ_adv);
        stmt.setTimestamp(ctr++, tran.db.out_activ_adv_rsp);
        stmt.setTimestamp(ctr++, tran.db.out_notify_adv);
        stmt.setString(ctr++, null); // date_time_sent_in
        stmt.setString(ctr++, tran.db.card_seq_nr);
        // Only transactions that join the next/previous chain write a previous tran number. An
        // insert uses the in-memory original, an update the stored value, and -1 becomes NULL.
        if (tran.shouldAppendToDbNextPrevTranChain()) {
            if (insert) {
                if (tran.mem.source_node_original_tran_nr == -1) {
                    stmt.setNull(ctr++, java.sql.Types.BIGINT);
                } else {
                    stmt.setLong(ctr++, tran.mem.source_node_original_tran_nr);
                }
            } else {
                if (tran.db.tran_nr_prev == -1) {
                    stmt.setNull(ctr++, java.sql.Types.BIGINT);
                } else {
                    stmt.setLong(ctr++, tran.db.tran_nr_prev);
                }
            }
        } else {
            stmt.setNull(ctr++, java.sql.Types.BIGINT);
        }

        stmt.setString(ctr++, tran.db.sink_node_acquiring_inst);
        stmt.setString(ctr++, tran.db.sink_node_forwarding_inst);

        stmt.setDouble(ctr++, getDouble(tran.db.fee_tran_original));
        stmt.setDouble(ctr++, getDouble(tran.db.source_node_fee_original));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_fee_original));

        stmt.setString(ctr++, null); // total_requests_processed
        stmt.setString(ctr++, null); // total_recoveries_processed

        stmt.setString(ctr++, tran.db.file_update_code);
        stmt.setString(ctr++, tran.db.file_update_name);
        stmt.setString(ctr++, tran.db.record_id);
        stmt.setString(ctr++, tran.db.bank_details);
        stmt.setString(ctr++, tran.db.payee_name_and_address);
        stmt.setString(ctr++, tran.db.payer_account);

        stmt.setObject(ctr++, tran.db.icc_data_req, Types.CLOB);
        stmt.setObject(ctr++, tran.getResponseIccDataString(), Types.CLOB);

        // Encryption of sensitive tags follows the same decision as the PAN.
        String structured_data_req = processStructuredDataBeforeStoring(tran, tran.db.structured_data_req, encrypt_sensitive_data);
        String structured_data_rsp = processStructuredDataBeforeStoring(tran, tran.db.structured_data_rsp, encrypt_sensitive_data);
        stmt.setObject(ctr++, structured_data_req, Types.CLOB);
        stmt.setObject(ctr++, structured_data_rsp, Types.CLOB);
        stmt.setString(ctr++, tran.db.card_product);
        stmt.setString(ctr++, tran.db.source_node_original_node);
        stmt.setString(ctr++, tran.db.source_node_original_key);
        stmt.setString(ctr++, tran.db.card_verification_result);
        stmt.setString(ctr++, tran.db.secure_3d_result);
        stmt.setString(ctr++, tran.db.desensitized_track1);

        stmt.setDouble(ctr++, getDouble(tran.db.source_node_amount_impact));
        stmt.setDouble(ctr++, getDouble(tran.db.sink_node_amount_impact));
        stmt.setDouble(ctr++, getDouble(tran.db.amount_tran_impact));

        stmt.setString(ctr++, tran.db.orig_auth_date_settle_req);
        stmt.setString(ctr++, tran.db.orig_auth_date_settle_rsp);
        stmt.setString(ctr++, tran.db.issuer_network_id);
        if (tran.db.ucaf_data_req == null) {
            stmt.setNull(ctr++, Types.VARCHAR);
        } else {
            stmt.setString(ctr++, tran.db.ucaf_data_req);
        }

        stmt.setString(ctr++, tran.db.extended_tran_type);
        stmt.setString(ctr++, tran.db.from_account_type_qualifier);
        stmt.setString(ctr++, tran.db.to_account_type_qualifier);
        stmt.setString(ctr++, tran.db.acquirer_network_id);
        stmt.setString(ctr++, tran.db.sink_node_card_acceptor_id);
        stmt.setTimestamp(ctr++, tran.db.source_node_batch_settlement_date);
        stmt.setTimestamp(ctr++, tran.db.sink_node_batch_settlement_date);
        stmt.setString(ctr++, tran.db.pan_encrypted);
        stmt.setString(ctr++, tran.db.pan_reference);
        stmt.setString(ctr++, tran.db.customer_id);
        // Returns null when nothing needs storing, and the parameter is then NULL.
        String extended_data_str = processExtendedDataBeforeStoring(tran);

        if (extended_data_str == null) {
            stmt.setNull(ctr++, Types.CLOB);
        } else {
            stmt.setString(ctr++, extended_data_str);
        }
        stmt.setDouble(ctr++, tran.db.amount_tran_pre_auth);
        stmt.setDouble(ctr++, tran.db.sink_node_amount_tran_pre_auth);
        stmt.setDouble(ctr++, tran.db.fee_tran_pre_auth);
        stmt.setDouble(ctr++, tran.db.sink_node_fee_tran_pre_auth);

        // network_id_actual set means all four network values are written; otherwise all four are
        // NULL. This avoids calling credit_debit_conversion when it may be absent.
        if (tran.db.network_id_actual != null) {
            stmt.setString(ctr++, tran.db.network_id_actual);
            stmt.setString(ctr++, tran.db.network_program_id_actual);
            stmt.setDouble(ctr++, getDouble(tran.db.network_fee_actual));
            stmt.setShort(ctr++, tran.db.credit_debit_conversion.getPersistedValue());
        } else {
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
            stmt.setNull(ctr++, java.sql.Types.DOUBLE);
            stmt.setNull(ctr++, java.sql.Types.TINYINT);
        }
        stmt.setString(ctr++, tran.db.sink_node_card_acceptor_term_id);
        stmt.setString(ctr++, tran.db.extended_card_acceptor_term_id);
        stmt.setString(ctr++, tran.db.extended_card_acceptor_id);

        // Retention data is bound to the parameter following the card acceptor additional data
        if (insert) {
            // On insert, parameter 143 is also an output; insert() reads it back after execute as
            // tran_nr_prev. Update does not register it, so getLong(143) is valid only after an
            // insert.
            stmt.registerOutParameter(143, Types.BIGINT);
            // Parameter 219 is bound by absolute index: an insert stores the source-node retention
            // data, an update the sink-node retention data.
            stmt.setString(219, tran.db.source_node_retention_data);
        } else {
            stmt.setString(219, tran.db.sink_node_retention_data);
        }

        if (!tran.db.suspended) {
            stmt.setNull(ctr++, java.sql.Types.INTEGER);
        } else {
            stmt.setInt(ctr++, 1);
        }

        // Zero and negative values are both written as NULL, and NULL reads back as -1.
        if (tran.db.customer_tran_nr <= 0) {
            stmt.setNull(ctr++, java.sql.Types.BIGINT);
        } else {
            stmt.setLong(ctr++, tran.db.customer_tran_nr);
        }

        if (tran.db.external_tran_nr_next <= 0) {
            stmt.setNull(ctr++, java.sql.Types.BIGINT);
        } else {
            stmt.setLong(ctr++, tran.db.external_tran_nr_next);
        }

        stmt.setString(ctr++, tran.db.card_acceptor_phone_nr);
        // Parameters 211 and 212 are bound by absolute index here; the skip of two further down
        // steps ctr past them.
        stmt.setString(211, tran.db.card_acceptor_retailer_phone_nr);
        stmt.setString(212, tran.db.card_acceptor_street_address);

        stmt.setString(ctr++, tran.db.dcc_status_code);
        stmt.setString(ctr++, tran.db.extended_auth_id_rsp);
        stmt.setString(ctr++, tran.db.sink_node_recon_id);

        // Only positive ids are stored. NULL reads back as -1.
        if (tran.db.sink_node_additional_totals_category_id > 0) {
            stmt.setInt(ctr++, tran.db.sink_node_additional_totals_category_id);
        } else {
            stmt.setNull(ctr++, Types.INTEGER);
        }

        // -1 is the unknown cancellation state and is stored as NULL.
        if (tran.db.cancellation_state == -1) {
            stmt.setNull(ctr++, Types.INTEGER);
        } else {
            stmt.setInt(ctr++, tran.db.cancellation_state);
        }

        String correlation_id = tran.db.correlation_id;
        stmt.setString(ctr++, correlation_id);
        // A completion state of 0 is stored as NULL.
        if (tran.db.completion_state == 0) {
            stmt.setNull(ctr++, Types.INTEGER);
        } else {
            stmt.setInt(ctr++, tran.db.completion_state);
        }

        if (tran.db.original_secure_3d_result == null) {
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
        } else {
            stmt.setString(ctr++, tran.db.original_secure_3d_result);
        }

        if (tran.db.secure_3d_data == null) {
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
        } else {
            stmt.setString(ctr++, Transform.fromBinToHex(tran.db.secure_3d_data));
        }
        // Payment Token Identifier is stored encrypted
        if (tran.db.payment_token_identifier == null) {
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
        } else {
            try {
                String payment_tok_ident_enc = Config.encryption_manager.encrypt(tran.db.payment_token_identifier);
                stmt.setString(ctr++, payment_tok_ident_enc);
            } catch (Exception e) {
                // A failure while encrypting the token is reported with its field name and element
                // id.
                throw new XTmTranDataCryptographicError(tran, "Payment Token Identifier", "127.59", e);
            }
        }
        // Extended retention period 
        stmt.setBoolean(ctr++, tran.db.extended_retention_flag);

        // Steps over parameters 211 and 212, which were bound by absolute index above.
        ctr += 2; // retailer phone number and street address were bound above
        stmt.setString(ctr++, tran.db.linking_server_id);
        if (tran.db.linking_tran_nr == -1) {
            stmt.setNull(ctr++, Types.BIGINT);
        } else {
            stmt.setLong(ctr++, tran.db.linking_tran_nr);
        }
        if (tran.db.linking_tran_nr_prev == -1) {
            stmt.setNull(ctr++, Types.BIGINT);
        } else {
            stmt.setLong(ctr++, tran.db.linking_tran_nr_prev);
        }
        stmt.setString(ctr++, tran.db.trace_id);
        stmt.setInt(ctr++, tran.db.feature_flags);
        stmt.setString(ctr++, processCardAcceptorAdditionalDataFieldsBeforeStoring(tran));

        // Binds parameters 220 to 228: the current tran legs partition name, the legs number, the
        // six leg values, and a trailing null.
        bindLegsToStatementParameters(stmt, tran);
        // The counter jumps over 219 to 228, which are bound by absolute index elsewhere. From 229
        // on the layout is: original state, the two control node lists, the matching references,
        // then 233 to 246 for totals.
        ctr = 229; // retention data and the tran legs parameters are bound separately
        stmt.setInt(ctr++, tran.mem.original_state);

        // Only control nodes in state 97 or in a final state are stored. Names are escaped so they
        // can be split again, e.g. "a,b" becomes "a\,b" and "a\b" becomes "a\\b".
        if (tran.db.notification_trans != null) {
            // Control nodes in state 97 and control nodes in a final state are each stored
            // as a comma-separated list, with backslashes and commas in the names escaped.

            StringBuilder control_nodes_state_97_buf = new StringBuilder();
            StringBuilder control_nodes_completed_buf = new StringBuilder();

            boolean first_97_item = true;
            boolean first_completed_item = true;

            for (NotificationTran notification_tran : tran.db.notification_trans) {
                int state = notification_tran.getState();

                if (!Tran.State.isFinalState(state) && state != 97) {
                    continue; // Only control nodes in state 97 or in a final state are stored
                } else {
                    String control_node_name = notification_tran.getControlNodeName();

                    // Backslashes are escaped first; if commas were escaped first, their added
                    // backslash would be doubled.
                    control_node_name = control_node_name.replace("\\", "\\\\"); // Escape for escapes
                    control_node_name = control_node_name.replace(",", "\\,"); // Escape for delimiter

                    if (state == 97) { // In state 97
                        if (first_97_item) {
                            control_nodes_state_97_buf.append(control_node_name);
                            first_97_item = false;
                        } else {
                            control_nodes_state_97_buf.append(",");
                            control_nodes_state_97_buf.append(control_node_name);
                        }

                    } else { // In final state
                        if (first_completed_item) {
                            control_nodes_completed_buf.append(control_node_name);
                            first_completed_item = false;

                        } else {
                            control_nodes_completed_buf.append(",");
                            control_nodes_completed_buf.append(control_node_name);
                        }
                    }
                }
            }

            // An empty list is stored as NULL, not as an empty string.
            String control_nodes_state_97 = (control_nodes_state_97_buf.length() <= 0 ? null : control_nodes_state_97_buf.toString());
            String control_nodes_completed = (control_nodes_completed_buf.length() <= 0 ? null : control_nodes_completed_buf.toString());

            stmt.setString(ctr++, control_nodes_state_97);
            stmt.setString(ctr++, control_nodes_completed);
        } else {
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
        }

        TransactionReference tran_ref = tran.db.getTranReference();
        if (tran_ref == null) {
            stmt.setNull(ctr++, java.sql.Types.VARCHAR);
        } else {
            // Store all of the matching references
            stmt.setString(ctr++, tran_ref.getMatchingReferences());
        }

        //----------------------------------------------------------
        // Original transaction states
        //
        ctr = 247; // batch totals parameters are bound separately
        if (tran.mem.source_node_original_tran_nr == -1) {
            stmt.setNull(ctr++, java.sql.Types.INTEGER);
            stmt.setNull(ctr++, java.sql.Types.INTEGER);
            stmt.setNull(ctr++, java.sql.Types.BIGINT);
        } else {
            // source_node_original_tran_nr is not -1 here, and the original tran is expected to be
            // available in memory.
            int orig_tran_cancellation_state = tran.mem.getOriginalTran().db.cancellation_state;
            if (orig_tran_cancellation_state == -1) {
                stmt.setNull(ctr++, java.sql.Types.INTEGER);
            } else {
                stmt.setInt(ctr++, orig_tran_cancellation_state);
            }

            int orig_tran_completion_state = tran.mem.getOriginalTran().db.completion_state;
            if (orig_tran_completion_state == 0) {
                stmt.setNull(ctr++, java.sql.Types.INTEGER);
            } else {
                stmt.setInt(ctr++, orig_tran_completion_state);
            }
            stmt.setLong(ctr++, tran.mem.source_node_original_tran_nr);
        }

        // Totals are bound last, after all other parameters.
        doAdditionalTotalsProcessingBeforeStoring(tran, stmt);
        // Counting happens during binding, so it runs once per execute attempt. A counting failure
        // is recorded as an event and does not stop the store.
        doFinalTranProcessingBeforeStoring(tran);
    }

    /**
     * Determine the type of totals processing that the Tran object requires.
     * @param tran       The Tran object describing the transaction.
     * @return If source only, sink only type totals processing, or none.
     */
    private int determineTotalsProcessing(Tran tran) {

        // Transactions in state 105 never update totals.
        if (tran.db.state == 105) {
            return TotalsProcessing._0_NO_TOTALS_SRC_OR_SNK;
        }

        // A missing node counts as maintaining totals, so with no nodes the result is both.
        boolean maintain_totals_src = true;
        boolean maintain_totals_snk = true;

        if (tran.mem.source_node != null) {
            maintain_totals_src = tran.mem.source_node.isTotalsProcessing();
        }
        if (tran.mem.sink_node != null) {
            maintain_totals_snk = tran.mem.sink_node.isTotalsProcessing();
        }

        if (maintain_totals_src && maintain_totals_snk) {
            return TotalsProcessing._3_BOTH_SRC_AND_SNK_TOTALS;
        } else {
            if (maintain_totals_src) {
                return TotalsProcessing._1_SRC_ONLY_TOTALS;
            } else {
                if (maintain_totals_snk) {
                    return TotalsProcessing._2_SNK_ONLY_TOTALS;
                }
            }
        }
        return TotalsProcessing._0_NO_TOTALS_SRC_OR_SNK;
    }

    /** 
     * Set whether the transaction should be deleted at the normal retention period or after the extended period.
     *
     * @param tran Tran is associated to the transaction.
     */
    private void doExtendedRetentionPeriodProcessingBeforeStoring(Tran tran) {
        SinkNode sink_node = tran.mem.sink_node;
        // Extended retention requires a sink node with an extended retention period. With such a
        // sink node and no profiles configured, every transaction is flagged.
        if (sink_node == null) {
            tran.db.extended_retention_flag = false;
            return;
        }
        if (sink_node.getExtendedRetentionPeriod() == null) {
            tran.db.extended_retention_flag = false;
            return;
        }
        if (!Config.extended_retention_matching_manager.hasProfiles()) {
            tran.db.extended_retention_flag = true;
            return;
        }
        Iso8583Post msg = tran.msg;
        // An empty message is used when none is held, so profile matching still has a message to
        // work with.
        if (msg == null) {
            msg = new Iso8583Post();
        }

        // Use TransactionData for matching:
        TransactionData transactionData = new TransactionData(tran.getAuthorizingTranProxy(), msg);

        MatchResult result = Config.extended_retention_matching_manager.matchesProfile(transactionData);

        if (result == null) {
            tran.db.extended_retention_flag = false;
        } else {
            tran.db.extended_retention_flag = true;
        }
    }

    /**
     * Performs counting for each transaction before it is committed to the database.
     */
    private void doFinalTranProcessingBeforeStoring(Tran tran) {
        try {
            Config.tran_count_mgr.countTransaction(new TransactionData(new AuthorizingTranProxy(tran), tran.msg));
        } catch (Throwable e) {
            EventRecorder.recordEvent(new TranmgrTransactionCountingError(new AContext[] { new ExceptionContext(e) }, new Object[] { Long.toString(tran.db.tran_nr) }));
        }
    }

    /**
     * Some tran attributes are normalized into separate columns in the Tran Leg Table. When there's a key for a row with
     * those attributes, it allows for more efficient queries.
     * 
     * @param tran The Tran object describing the transaction.
     */
    private void bindLegsToStatementParameters(CallableStatement stmt, Tran tran) throws SQLException {
        Integer source_req_or_adv_leg = null;
        Integer source_cmp_leg = null;
        Integer sink_req_leg = null;
        Integer sink_cmp_leg = null;
        Integer sink_adv_leg = null;
        Integer sink_rev_leg = null;

        // ----------------------------------------------------------
        // determine source node legs
        //
        if (tran.db.in_req != null) { // request leg of source-node transaction is present
            if (tran.db.out_req_rsp != null) {
                if (tran.mem.original_state <= 1
                        && tran.db.state > 1)
                    source_req_or_adv_leg = NormalizationLegs._1_COMPLETED;

            } else {
                if (tran.db.in_req_rsp == null && tran.mem.original_state < 2
                        && tran.db.state >= 2)
                    source_req_or_adv_leg = NormalizationLegs._2_TIMED_OUT;
            }
        }
        if (tran.db.in_cmp != null && tran.mem.original_state <= 2
                && tran.db.state > 2) { // source-node completion leg
            if (tran.db.state >= 100)
                source_cmp_leg = NormalizationLegs._3_ABORTED; // leg aborted
            else if (tran.db.out_cmp_rsp != null)
                source_cmp_leg = NormalizationLegs._1_COMPLETED;
        }
        if (tran.db.in_adv != null && tran.mem.original_state < 4
                && tran.db.state >= 4) { // source-node advice has been received
            if (tran.db.state >= 100)
                source_req_or_adv_leg = NormalizationLegs._3_ABORTED; // leg aborted
            else if (tran.db.out_adv_rsp != null)
                source_req_or_adv_leg = NormalizationLegs._1_COMPLETED;
        }
        if (tran.db.in_rev != null && tran.mem.original_state < 4
                && tran.db.state >= 4) { // source-node reversal has been received
            if (tran.db.state >= 100)
                source_req_or_adv_leg = NormalizationLegs._3_ABORTED; // leg aborted
            else if (tran.db.out_rev_rsp != null)
                source_req_or_adv_leg = NormalizationLegs._1_COMPLETED;
        }
        if (tran.db.in_recon_adv != null && tran.mem.original_state < 6
                && tran.db.state >= 6) { // source-node reconciliation advice has been received
            if (tran.db.state >= 100)
                source_req_or_adv_leg = NormalizationLegs._3_ABORTED; // leg aborted
            else if (tran.db.out_recon_adv_rsp != null)
                source_req_or_adv_leg = NormalizationLegs._1_COMPLETED;
        }

        // ----------------------------------------------------------
        // determine sink node legs
        //
        if (tran.db.out_req != null && tran.mem.original_state <= 1
                && tran.db.state > 1) { // request leg of transaction has been sent
            // States 4, and 5 with a conceptual timeout reversal indicated, count the request leg
            // as timed out even if a response arrived.
            if (tran.db.state != 4
                    && !(tran.db.state == 5 && tran.db.conceptual_timeout_rev_indicated)) {
                if (tran.db.in_req_rsp != null) { // answer has been received
                    sink_req_leg = NormalizationLegs._1_COMPLETED;
                } else if (tran.db.state == 2
                        || tran.db.state == 98
                        || tran.db.state == 99) {
                    sink_req_leg = NormalizationLegs._2_TIMED_OUT; // timed out
                }
            } else {
                sink_req_leg = NormalizationLegs._2_TIMED_OUT;
            }
        }
        if (tran.db.out_cmp != null && tran.mem.original_state == 3
                && tran.db.state > 3) { // sink-node completion leg
            if (tran.db.state >= 100) {
                // Transaction has been ABORTED before the completion leg of the transaction was answered
                sink_cmp_leg = NormalizationLegs._3_ABORTED;
                if (tran.db.sink_node_adv_sys_trace != null) {
                    sink_adv_leg = NormalizationLegs._3_ABORTED;
                }
            } else if (tran.db.in_cmp_rsp != null)
                sink_cmp_leg = NormalizationLegs._1_COMPLETED;
        }
        if (tran.db.out_adv != null && tran.mem.original_state <= 5
                && tran.db.state > 5) { // sink-node advice has been sent
            if (tran.db.state >= 100)
                sink_adv_leg = NormalizationLegs._3_ABORTED; // leg aborted
            else if (tran.db.in_adv_rsp != null)
                sink_adv_leg = NormalizationLegs._1_COMPLETED;
        }
        if (tran.db.out_rev != null && tran.mem.original_state <= 4
                && tran.db.state > 4) { // sink-node reversal has been sent
            if (tran.db.state >= 100) {
                // Transaction has been ABORTED before the reversal leg of the transaction was answered
                sink_rev_leg = NormalizationLegs._3_ABORTED;
                if (tran.db.sink_node_adv_sys_trace != null && tran.db.draft_capture != 2) {
                    sink_adv_leg = NormalizationLegs._3_ABORTED;
                }
            } else if (tran.db.in_rev_rsp != null)
                sink_rev_leg = NormalizationLegs._1_COMPLETED;
        }
        if (tran.db.out_recon_adv != null && tran.mem.original_state <= 6
                && tran.db.state > 6) { // sink-node reconciliation advice has been sent
            if (tran.db.state >= 100)
                sink_adv_leg = NormalizationLegs._3_ABORTED; // leg aborted
            else if (tran.db.in_recon_adv_rsp != null)
                sink_adv_leg = NormalizationLegs._1_COMPLETED;
        }

        // store-and-forward messages
        if (tran.mem.original_state < 3
                && tran.db.state >= 3
                && tran.db.state < 97) {
            if (tran.db.state == 3)
                sink_cmp_leg = NormalizationLegs._4_IN_STOREANDFORWARD;

            if (tran.db.sink_node_adv_sys_trace != null) {
                if (tran.db.draft_capture == 2 && tran.db.sink_node_rev_sys_trace != null
                        && tran.db.msg_type != 256) {
                    sink_adv_leg = NormalizationLegs._5_COMPLETED_NO_MSGS;
                } else
                    sink_adv_leg = NormalizationLegs._4_IN_STOREANDFORWARD;
            }
            if (tran.db.sink_node_rev_sys_trace != null)
                sink_rev_leg = NormalizationLegs._4_IN_STOREANDFORWARD;
        }

        // Complete legs that would otherwise remain open for draft capture 2 transactions
        if (tran.db.draft_capture == 2) {
            if (tran.mem.original_state <= 2
                    && tran.db.msg_class == 2
                    && tran.db.sink_node_adv_sys_trace != null) {
                sink_adv_leg = NormalizationLegs._5_COMPLETED_NO_MSGS;
            } else if (tran.mem.original_state < 98
                    && tran.db.state == 98) {
                if (tran.db.sink_node_adv_sys_trace != null) {
                    if (tran.db.sink_node_rev_sys_trace != null)
                        sink_rev_leg = NormalizationLegs._1_COMPLETED;
                } else {
                    if (tran.db.sink_node_rev_sys_trace != null) {
                        if (tran.mem.original_state == 4) {
                            sink_rev_leg = NormalizationLegs._1_COMPLETED;
                        } else if (tran.mem.original_state != 97) {
                            sink_rev_leg = NormalizationLegs._5_COMPLETED_NO_MSGS;
                        }
                    }
                }
            }
        }

        // Complete legs for which no message was ever sent when entering state 97 or 99
        if (tran.mem.original_state < 97
                && (tran.db.state == 97 || tran.db.state == 99)) {
            if (tran.db.sink_node_rev_sys_trace != null && tran.db.out_rev == null) {
                // No reversal was ever issued for this transaction.
                sink_rev_leg = NormalizationLegs._5_COMPLETED_NO_MSGS;
            }
            if (tran.db.sink_node_adv_sys_trace != null && tran.db.out_adv == null && tran.db.out_recon_adv == null) {
                // No Advice was ever issued for this transaction.
                sink_adv_leg = NormalizationLegs._5_COMPLETED_NO_MSGS;
            }
        }
        // -1 means no leg changed; -2 means at least one leg value is being written.
        Long tran_legs_nr = new Long(-1); // default value

        if (source_req_or_adv_leg != null || source_cmp_leg != null || sink_req_leg != null || sink_cmp_leg != null || sink_adv_leg != null
                || sink_rev_leg != null) {
            tran_legs_nr = new Long(-2); // some or all legs completed
        }

        // Fill in table parameter references
        //
        int ctr = 220;

        // Parameter 220 names the current tran legs partition; 221 to 228 follow.
        stmt.setString(ctr, getTranViewPartitionTableInfo().getCurrentTranLegsPartition());
        ctr++;

        setLegStmt(stmt, ctr++, tran_legs_nr);
        setLegStmt(stmt, ctr++, source_req_or_adv_leg);
        setLegStmt(stmt, ctr++, source_cmp_leg);
        setLegStmt(stmt, ctr++, sink_req_leg);
        setLegStmt(stmt, ctr++, sink_cmp_leg);
        setLegStmt(stmt, ctr++, sink_adv_leg);
        setLegStmt(stmt, ctr++, sink_rev_leg);

        // Parameter 228 is always NULL.
        setLegStmt(stmt, ctr++, (Integer) null);

    }

    /** 
     * Sets a leg stored procedure param to the specified values.
     * 
     * @param stmt The statement to apply the changes to.
     * @param param The parameter to apply the changes to.
     * @param value value to be applied to statement.
     * @throws SQLException  Process fails.
     */
    private void setLegStmt(CallableStatement stmt, int param, Long value) throws SQLException {
        if (value != null) {
            stmt.setLong(param, value.longValue());
        } else {
            stmt.setNull(param, java.sql.Types.BIGINT);
        }
    }

    /** 
     * Sets a leg stored procedure param to the specified values.
     * 
     * @param stmt The statement to apply the changes to.
     * @param param The parameter to apply the changes to.
     * @param value value to be applied to statement.
     * @throws SQLException  Process fails.
     */
    private void setLegStmt(CallableStatement stmt, int param, Integer value) throws SQLException {
        if (value != null) {
            stmt.setInt(param, value.intValue());
        } else {
            stmt.setNull(param, java.sql.Types.INTEGER);
        }
    }

    /**
     * Converts structured data to its storage form, encrypting sensitive tags if required.
     */
    private String processStructuredDataBeforeStoring(Tran tran, String structured_data_str, boolean encrypt_sensitive_data) throws XTmTranDataCryptographicError {
        if (structured_data_str == null) {
            return null;
        }
        StructuredData structured_data = null;
        String storage_str = null;

        try {
            structured_data = new StructuredData();
            if (encrypt_sensitive_data) {
                structured_data.setEncryptionProvider(Config.encryption_manager.getExtendedHashtableEncryptionProviderForStorage());
            }
            // With encryption, the provider must be set before parsing, so it can take part in
            // both parsing and storage formatting.
            structured_data.fromMsgString(structured_data_str);

            boolean authorized = tran.db.isAuthorizedForPeristUntilAuth();
            storage_str = structured_data.toStorageString(encrypt_sensitive_data, authorized);

        } catch (XHashtableMessageDataInconsistent e) {
            // No strict validation during storage
            storage_str = structured_data_str; // Consume XML inconsistency, store anyway
        } catch (ExtendedHashtableMessage.XEncryptionProviderError e) {
            throw new XTmTranDataCryptographicError(tran, "Structured Data", "127.22", e);
        }

        return storage_str;
    }

    /**
     * Adds values to batch total stored proc parameters based on each transaction.
     * 
     * @param tran The transaction to be processed.
     * @param stmt The statement to apply the changes to.
     */
    private void doAdditionalTotalsProcessingBeforeStoring(Tran tran, CallableStatement stmt) throws SQLException {

        // Both node types default to ISO 8583 totals when a node is absent. Only ISO 20022 sink
        // totals compute counts; in every other case all the count and amount parameters stay 0.
        int batch_total_type_source = Node.EBatchTotalsType.ISO_8583_BATCH_TOTALS.getValue();
        int batch_total_type_sink = Node.EBatchTotalsType.ISO_8583_BATCH_TOTALS.getValue();
        int batch_total_flags_source = 0;
        int batch_total_flags_sink = 0;

        if (tran.mem.source_node != null) {
            batch_total_type_source = tran.mem.source_node.getBatchTotalType().getValue();
            batch_total_flags_source = tran.mem.source_node.getBatchTotalFlags();
        }

        if (tran.mem.sink_node != null) {
            batch_total_type_sink = tran.mem.sink_node.getBatchTotalType().getValue();
            batch_total_flags_sink = tran.mem.sink_node.getBatchTotalFlags();
        }

        stmt.setInt(233, batch_total_type_source);
        stmt.setInt(234, batch_total_type_sink);

        int num_credit = 0;
        int num_credit_reversal = 0;
        int num_debit = 0;
        int num_debit_reversal = 0;

        double amount_credit = 0;
        double amount_credit_reversal = 0;
        double amount_debit = 0;
        double amount_debit_reversal = 0;

        int num_payment_fail = 0;
        int num_payment_decline = 0;
        double amount_payment_fail = 0;
        double amount_payment_decline = 0;

        if (batch_total_type_sink == Node.EBatchTotalsType.ISO_20022_BATCH_TOTALS.getValue()) {

            //---------- Payment failures and declines (message class 2 or 4) -------------
            if (tran.db.getMsgClass() == 2 || tran.db.getMsgClass() == 4) {
                try {
                    StructuredData structured_data = tran.db.getStructuredDataReqInstance();
                    if (structured_data != null) {
                        // Failure type "1" counts as a failure and "2" as a decline, both at the
                        // requested amount. A format or software error is recorded and counting
                        // continues.
                        if ("1".equals(structured_data.getPaymentFailureType())) {
                            num_payment_fail = 1;
                            amount_payment_fail = tran.db.getAmountTranRequested();
                        } else if ("2".equals(structured_data.getPaymentFailureType())) {
                            num_payment_decline = 1;
                            amount_payment_decline = tran.db.getAmountTranRequested();
                        }
                    }
                } catch (XFormatFailure e) {
                    EventRecorder.recordEvent(e);
                } catch (XSoftwareFailure e) {
                    EventRecorder.recordEvent(e);
                }
            }
            // Payment failures and declines do not change the credit or debit totals.
            if (num_payment_fail == 0 && num_payment_decline == 0) { // payment failure trans do not affect other batch totals
                double amount = 0;
                double amount_reversal = 0;

                double amount_approved = tran.db.getAmountTranApproved();
                double amount_final = tran.db.getAmountTranFinal();
                if (tran.db.getMsgClass() == 4) {
                    // For a reversal the amount is approved minus final. For example, approved 100
                    // and final 30 gives 70.
                    amount_reversal = amount_approved - amount_final;
                } else {
                    amount = amount_approved;
                }
                if (amount != 0 && tran.db.getMsgClass() == 2) {
                    // Only count approved amounts
                    if (Iso8583.TranType.isDebit(tran.db.tran_type)) {
                        num_debit = 1;
                        amount_debit = amount;
                    } else if (Iso8583.TranType.isCredit(tran.db.tran_type)) {
                        num_credit = 1;
                        amount_credit = amount;
                    }
                }

                Tran orig_tran = tran.mem.getOriginalTran();
                if (orig_tran != null && tran.db.getMsgClass() == 4
                        && orig_tran.db.getMsgClass() == 2) {

                    // In the same batch, the original approved amount is taken back out of its
                    // bucket (count -1) and the reversal is counted. For example, with an original
                    // of 100 and approved 100 with final 30, the debit total moves by -100 and the
                    // reversal total by 70.
                    if (tran.db.sink_node_batch == orig_tran.db.sink_node_batch) {
                        // The reversal and the original are in the same batch, so the original
                        // approved amount is taken out of the original bucket.
                        double orig_amount = orig_tran.db.getAmountTranApproved();

                        if (Iso8583.TranType.isDebit(tran.db.tran_type)) {
                            num_debit = -1;
                            amount_debit = -orig_amount;
                            num_debit_reversal = 1;
                            amount_debit_reversal = amount_reversal;
                        } else if (Iso8583.TranType.isCredit(tran.db.tran_type)) {
                            num_credit = -1;
                            amount_credit = -orig_amount;
                            num_credit_reversal = 1;
                            amount_credit_reversal = amount_reversal;
                        }
                    } else {
                        // The reversal and the original are in different batches, so only
                        // the reversal bucket is updated.
                        if (Iso8583.TranType.isDebit(tran.db.tran_type)) {
                            num_debit_reversal = 1;
                            amount_debit_reversal = amount_reversal;
                        } else if (Iso8583.TranType.isCredit(tran.db.tran_type)) {
                            num_credit_reversal = 1;
                            amount_credit_reversal = amount_reversal;
                        }
                    }
                }
            }
        }

        stmt.setInt(235, num_credit);
        stmt.setInt(236, num_credit_reversal);
        stmt.setInt(237, num_debit);
        stmt.setInt(238, num_debit_reversal);

        stmt.setDouble(239, amount_credit);
        stmt.setDouble(240, amount_credit_reversal);
        stmt.setDouble(241, amount_debit);
        stmt.setDouble(242, amount_debit_reversal);

        stmt.setInt(243, num_payment_decline);
        stmt.setInt(244, num_payment_fail);
        stmt.setDouble(245, amount_payment_decline);
        stmt.setDouble(246, amount_payment_fail);

    }

    /**
     * Undo the results of "processStructuredDataBeforeStoring"
     */
    private String processStructuredDataAfterRetrieval(Tran tran, String structured_data_str) throws Exception {

        if (structured_data_str == null) {
            return null;
        }

        StructuredData structured_data = null;
        String return_str = null;

        try {
            structured_data = new StructuredData();
            // Decryption is always done on retrieval
            structured_data.setEncryptionProvider(Config.encryption_manager.getExtendedHashtableEncryptionProviderForRetrieval());
            structured_data.fromStorageString(structured_data_str);

            return_str = structured_data.toMsgString();
        } catch (XHashtableMessageDataInconsistent e) {
            // On retrieval, inconsistent data is returned exactly as stored.
            return_str = structured_data_str; // Consume XML inconsistency, return as stored
        } catch (ExtendedHashtableMessage.XEncryptionProviderError e) {
            throw new XTmTranDataCryptographicError(tran, "Structured Data", "127.22", e);
        }

        return return_str;
    }

    /**
     * Validates the prev message tran_nr. - If it is empty it gets a -1. - If it is equal to this message's tran_nr it also gets a -1.
     * @param tran The tran to be validated.
     */
    private void validateTranNrPrev(Tran tran) {

        // A previous number of 0, or one pointing at itself, is treated as none (-1).
        if (tran.db.tran_nr_prev == 0 || tran.db.tran_nr_prev == tran.db.tran_nr) {
            tran.db.tran_nr_prev = -1;
        }
    }

    /**
     * Method to deactivate any associated the tran view partitioned table mutexes.
     */
    public void deactivatetranViewPartitionTableInfo() {

        if (tran_view_partition_table_info != null) {
            tran_view_partition_table_info.deactivate();
        }
    }

    /**
     * Persist the additional attributes in the extended data XML.
     * @param tran The transaction to process.
     */
    static String processExtendedDataBeforeStoring(Tran tran) throws XXmlValidationFailed {

        //-------------------------------------------------------------------------
        // NOTE: If you add attributes here then modify TranDb.processExtendedDataAfterRetrieval and ExtendedData!
        //-------------------------------------------------------------------------

        ExtendedData extended_data = new ExtendedData();

        extended_data.putAdditionalPosDataCode(tran.db.additional_pos_data_code);
        extended_data.putExtendedResponseCodeReqRsp(tran.db.extended_response_code_req_rsp);
        extended_data.putExtendedResponseCodeRev(tran.db.extended_response_code_rev);
        extended_data.putExtendedResponseCodeAbort(tran.db.extended_response_code_abort);
        // Other entries are passed on as they are, even when empty; only the three booleans are
        // written just when true.
        extended_data.putControlNodeNotifications(new NotificationTrans(tran.db.notification_trans).toXmlString());
        extended_data.putTransactionReference(tran.db.tran_reference);
        extended_data.putLateResponseCode(tran.db.late_rsp_code);
        extended_data.putOriginatingRemoteAddress(tran.db.originating_remote_address);
        extended_data.putLateEchoData(tran.db.late_echo_data);
        extended_data.putLateAuthIDRsp(tran.db.late_auth_id_rsp);
        extended_data.putLateExtendedAuthIDRsp(tran.db.late_extended_auth_id_rsp);

        if (tran.db.conceptual_timeout_rev_indicated) {
            extended_data.putConceptualTimeoutRevIndicated(tran.db.conceptual_timeout_rev_indicated);
        }
        if (tran.db.rev_queued_for_conceptual_timeout) {
            extended_data.putRevQueuedForConceptualTimeout(tran.db.rev_queued_for_conceptual_timeout);
        }
        if (tran.db.track2_absent_when_removed) {
            extended_data.putTrack2AbsentWhenRemoved(tran.db.track2_absent_when_removed);
        }
        extended_data.putResubmitAdvOriginalTranNr(tran.db.resubmit_adv_original_tran_nr);
        extended_data.putCVVAuthAvailability(tran.db.cvv_auth_availability);
        extended_data.putCVV2AuthAvailability(tran.db.cvv2_auth_availability);

        // The min and max network values are stored only when they differ from the actual ones. On
        // retrieval, a missing min or max falls back to the actual values.
        if (tran.db.network_id_actual != null && tran.db.network_program_id_actual != null) {
            if (!tran.db.network_id_actual.equals(tran.db.network_id_min)
                    || !tran.db.network_program_id_actual.equals(tran.db.network_program_id_min)) {
                extended_data.putNetworkIdMin(tran.db.network_id_min);
                extended_data.putNetworkProgramIdMin(tran.db.network_program_id_min);
                extended_data.putNetworkFeeMin(tran.db.network_fee_min);
            }
            if (!tran.db.network_id_actual.equals(tran.db.network_id_max)
                    || !tran.db.network_program_id_actual.equals(tran.db.network_program_id_max)) {
                extended_data.putNetworkIdMax(tran.db.network_id_max);
                extended_data.putNetworkProgramIdMax(tran.db.network_program_id_max);
                extended_data.putNetworkFeeMax(tran.db.network_fee_max);
            }
        }

        extended_data.putFromAccountTypeConverted(tran.db.from_account_type_converted);
        extended_data.putToAccountTypeConverted(tran.db.to_account_type_converted);
        extended_data.putCardHolderAuthMethodConverted(tran.db.card_holder_auth_method_converted);
        extended_data.putSinkNodeMappedSdTags(tran.db.sink_node_mapped_sd_tags);
        extended_data.putExternalProcessingInfo(tran.db.external_processing_info);
        extended_data.putServerID(tran.db.server_id);
        extended_data.putCardAcceptorTerminalGroupID(tran.db.card_acceptor_terminal_group_id);
        extended_data.putCardApplicationProfile(tran.db.card_application_profile);
        extended_data.putOriginalCardAcceptorNameLocation(tran.db.original_card_acceptor_name_location);
        extended_data.putSourceAuthorizingInst(tran.db.source_node_authorizing_inst);
        extended_data.putSourceAuthIdRsp(tran.db.source_node_auth_id_rsp);
        extended_data.putSourceExtendedAuthIdRsp(tran.db.source_node_extended_auth_id_rsp);
        extended_data.putSourceReceivingInstitutionId(tran.db.source_node_receiving_inst);
        extended_data.putSourceRetrievalReferenceNr(tran.db.source_node_ret_ref_nr);

        String extended_data_str = extended_data.toMsgString();

        // Extended data that is blank is stored as NULL.
        if (extended_data_str.trim().length() == 0) {
            return null;
        } else {
            return extended_data_str;
        }
    }

    /**
     * Unpack the additional attributes out of the extended data XML.
     * @param tran The transaction to process.
     * @throws XXmlValidationFailed The XML attribute failed validation. 
     */
    static void processExtendedDataAfterRetrieval(Tran tran, String extended_data_string) throws XXmlValidationFailed {

        // NULL extended data leaves every field unchanged, so the network min and max also keep
        // their previous values.
        if (extended_data_string == null) {
            return;
        }
        ExtendedData extended_data = new ExtendedData();
        extended_data.fromMsgString(extended_data_string);
        tran.db.additional_pos_data_code = extended_data.getAdditionalPosDataCode();
        tran.db.extended_response_code_req_rsp = extended_data.getExtendedResponseCodeReqRsp();
        tran.db.extended_response_code_rev = extended_data.getExtendedResponseCodeRev();
        tran.db.extended_response_code_abort = extended_data.getExtendedResponseCodeAbort();
        NotificationTrans notification_trans = new NotificationTrans(extended_data.getControlNodeNotifications());
        tran.db.notification_trans = notification_trans.getTransactions();
        tran.db.tran_reference = extended_data.getTransactionReference();
        tran.db.late_rsp_code = extended_data.getLateResponseCode();
        tran.db.late_echo_data = extended_data.getLateEchoData();
        tran.db.late_auth_id_rsp = extended_data.getLateAuthIDRsp();
        tran.db.late_extended_auth_id_rsp = extended_data.getLateExtendedAuthIDRsp();
        tran.db.originating_remote_address = extended_data.getOriginatingRemoteAddress();
        tran.db.conceptual_timeout_rev_indicated = extended_data.getConceptualTimeoutRevIndicated();
        tran.db.rev_queued_for_conceptual_timeout = extended_data.getRevQueuedForConceptualTimeout();
        tran.db.track2_absent_when_removed = extended_data.getTrack2AbsentWhenRemoved();
        tran.db.resubmit_adv_original_tran_nr = extended_data.getResubmitAdvOriginalTranNr();
        tran.db.cvv_auth_availability = extended_data.getCVVAuthAvailability();
        tran.db.cvv2_auth_availability = extended_data.getCVV2AuthAvailability();

        tran.db.network_id_min = extended_data.getNetworkIdMin();
        tran.db.network_program_id_min = extended_data.getNetworkProgramIdMin();
        tran.db.network_fee_min = extended_data.getNetworkFeeMin();
        if (tran.db.network_id_min == null) {
            tran.db.network_id_min = tran.db.network_id_actual;
            tran.db.network_program_id_min = tran.db.network_program_id_actual;
            tran.db.network_fee_min = tran.db.network_fee_actual;
        }
        tran.db.network_id_max = extended_data.getNetworkIdMax();
        tran.db.network_program_id_max = extended_data.getNetworkProgramIdMax();
        tran.db.network_fee_max = extended_data.getNetworkFeeMax();
        if (tran.db.network_id_max == null) {
            tran.db.network_id_max = tran.db.network_id_actual;
            tran.db.network_program_id_max = tran.db.network_program_id_actual;
            tran.db.network_fee_max = tran.db.network_fee_actual;
        }
        tran.db.from_account_type_converted = extended_data.getFromAccountTypeConverted();
        tran.db.to_account_type_converted = extended_data.getToAccountTypeConverted();
        tran.db.card_holder_auth_method_converted = extended_data.getCardHolderAuthMethodConverted();
        tran.db.sink_node_mapped_sd_tags = extended_data.getSinkNodeMappedSdTags();
        tran.db.external_processing_info = extended_data.getExternalProcessingInfo();
        tran.db.server_id = extended_data.getServerID();
        tran.db.card_acceptor_terminal_group_id = extended_data.getCardAcceptorTerminalGroupID();
        tran.db.card_application_profile = extended_data.getCardApplicationProfile();
        tran.db.original_card_acceptor_name_location = extended_data.getOriginalCardAcceptorNameLocation();
        tran.db.source_node_authorizing_inst = extended_data.getSourceAuthorizingInst();
        tran.db.source_node_auth_id_rsp = extended_data.getSourceAuthIdRsp();
        tran.db.source_node_extended_auth_id_rsp = extended_data.getSourceExtendedAuthIdRsp();
        tran.db.source_node_receiving_inst = extended_data.getSourceReceivingInstitutionId();
        tran.db.source_node_ret_ref_nr = extended_data.getSourceRetrievalReferenceNr();
    }

    /**
     * Unpack the card acceptor additional data fields
     * @param tran The transaction to process.
     * @param card_acceptor_additional_data_tlv The TLV encoded card acceptor additional data fields.
     * @throws Exception The data could not be unpacked. 
     */
    static void processCardAcceptorAdditionalDataFieldsAfterRetrieval(Tran tran, String card_acceptor_additional_data_tlv)
            throws Exception {
        tran.db.putCardAcceptorAdditionalDataFromTLV(card_acceptor_additional_data_tlv);
    }

    /**
     * Pack the card acceptor additional data fields
     * @param tran The transaction to process.
     * @return The card acceptor additional data fields as a hashtable message string, or null if there are none.
     */
    static String processCardAcceptorAdditionalDataFieldsBeforeStoring(Tran tran) {
        HashtableMessage ca_additional_data = new HashtableMessage();
        ca_additional_data.put(Integer.toString(5), tran.db.card_acceptor_country_subdiv_code);
        ca_additional_data.put(Integer.toString(6), tran.db.card_acceptor_url);
        ca_additional_data.put(Integer.toString(7), tran.db.card_acceptor_customer_service_phone_nr);
        ca_additional_data.put(Integer.toString(8), tran.db.card_acceptor_additional_contact_info);
        ca_additional_data.put(Integer.toString(9), tran.db.card_acceptor_tax_id);
        ca_additional_data.put(Integer.toString(10), tran.db.card_acceptor_partner_id);
        ca_additional_data.put(Integer.toString(11), tran.db.card_acceptor_service_location_city);
        ca_additional_data.put(Integer.toString(12), tran.db.card_acceptor_service_location_country_subdiv_code);
        ca_additional_data.put(Integer.toString(13), tran.db.card_acceptor_service_location_country_code);
        ca_additional_data.put(Integer.toString(14), tran.db.card_acceptor_service_location_postal_code);
        // If nothing was put, the result is null and the column is stored as NULL.
        if (ca_additional_data.isEmpty()) {
            return null; // No data contained
        }
        return ca_additional_data.toMsgString();
    }

    /** The normalization leg constants.  */
    private static class NormalizationLegs {
        public static final Integer _1_COMPLETED = new Integer(1);
        public static final Integer _2_TIMED_OUT = new Integer(2);
        public static final Integer _3_ABORTED = new Integer(3);
        public static final Integer _4_IN_STOREANDFORWARD = new Integer(4);
        public static final Integer _5_COMPLETED_NO_MSGS = new Integer(5);

    } //endclass NormalizationLegs

    /** 
     * Private class to hold constants for internal totals processing.
     */
    private static class TotalsProcessing {
        /** no totals are incremented. */
        public static final int _0_NO_TOTALS_SRC_OR_SNK = 0;
        /** source node mask totals are incremented. */
        public static final int _1_SRC_ONLY_TOTALS = 1;
        /** sink node mask totals are incremented. */
        public static final int _2_SNK_ONLY_TOTALS = 2;
        /** Source node mask totals AND sink node mask totals are incremented. */
        public static final int _3_BOTH_SRC_AND_SNK_TOTALS = 3;

    } //endclass TotalsProcessing

    /**
     * Retry manager that, on a missing object exception, retries once while holding a shared lock
     * on the partition list.
     */
    class DeadlockOrObjNotFoundRetryManager extends TranMgrJdbcQueryRetryManager {
        private boolean has_acquired_lock = false;
        private boolean should_attempt_processing = true;

        /**
         * Call the super constructor.
         * 
         * @param max_deadlock_retry_count
         */
        public DeadlockOrObjNotFoundRetryManager(int max_deadlock_retry_count) {

            super(max_deadlock_retry_count);
        }

        /**
         * Determine if processing should be attempted.
         * 
         * @return True if processing should be attempted again.
         */
        public boolean shouldAttemptProcessing() {

            // Each call allows one attempt; handleException re-enables the next one.
            if (!should_attempt_processing) {
                return false;
            }

            should_attempt_processing = false;
            // With the lock held, the one extra retry runs without using up the base retry count.
            if (has_acquired_lock) {
                return true;
            }

            return super.shouldAttemptProcessing();
        }

        /**
         * Handle the specified exception.
         * 
         * @param sqlex Exception to handle.
         * @throws SQLException If processing should not be attempted again.
         */
        public void handleException(SQLException sqlex) throws SQLException {

            // The lock is taken only once. A second missing object error goes to the base handler,
            // which decides whether to rethrow.
            if (isMissingObjectException(sqlex) && !has_acquired_lock) {
                acquireLock();
                should_attempt_processing = true;
            } else {
                // The lock is released before the base handler may rethrow, so a failure does not
                // leave it held.
                releaseLocks();
                super.handleException(sqlex);
                should_attempt_processing = true;
            }
        }

        /**
         * Acquires a shared lock on the partition list mutex.
         * 
         */
        protected void acquireLock() {

            // Without partition info, no lock is taken and has_acquired_lock stays false.
            if (tran_view_partition_table_info != null) {
                tran_view_partition_table_info.getPartitionListMutex().getSharedLock();
                has_acquired_lock = true;
            }
        }

        /** 
         * This method releases any locks held by this object.
         */
        public void releaseLocks() {

            if (has_acquired_lock && tran_view_partition_table_info != null) {
                tran_view_partition_table_info.getPartitionListMutex().release();
                has_acquired_lock = false;
            }
        }

        /**
         * Method to determine if the specified exception is a missing object exception.
         * 
         * @param sqlex Exception to check.
         * @return <code>true</code> if the specified exception was a missing object exception, otherwise returns <code>false</code>.
         */
        protected boolean isMissingObjectException(SQLException sqlex) throws SQLException {

            return JdbcManager.getDefaultSQLExceptionHandler().isMissingObjectException(sqlex);
        }

    } // endclass DeadlockOrObjNotFoundRetryManager

} //endclass TranDb
