package belvidor.realtime.irp.sdk;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A class which provides the database level implementation for the backing table
 * component of the LazyCache.
 */
abstract class ABackingTableImpl {
	protected LazyCacheBackingTableDescription table_desc;

	private String col_list;

	private String select_stmt;

	private String select_on_key_stmt;

	private String insert_stmt;

	private String update_stmt;

	private String delete_stmt;

	private String batch_delete_stmt;

	/**
	 * -1 means no batch delete statement has been built yet.
	 */
	private int last_batch_del_count = -1;

	public static int SQL_SERVER = 1;

	public static int DB2 = 2;

	abstract int getServerType();

	/**
	 * Constructor.
	 * 
	 * @param table_desc The description of the "backing table".
	 */
	ABackingTableImpl(LazyCacheBackingTableDescription table_desc) {
		this.table_desc = table_desc;
	}

	/**
	 * Indicates whether or not database objects (specifically the backing table)
	 * used by this class have already been created. This should be used to
	 * determine whether or not the <code>createDatabaseObjects()</code> method
	 * should be called.
	 * 
	 * @return <code>true</code> If the objects necessary to support
	 *         persistence already exist; <code>false</code> otherwise.
	 */
	boolean databaseObjectsExist() throws SQLException {
		return tableExists(table_desc.getTableName());
	}

	/**
	 * Indicates whether or not a database table with the specified name exists in
	 * the default database for the running Realtime application instance.
	 * 
	 * @return <code>true</code> If the table already exists; <code>false</code>
	 *         otherwise.
	 */
	boolean tableExists(String table_name) throws SQLException {
		Connection cn = null;
		boolean exists = false;

		try {
			cn = JdbcManager.getDefaultConnection();
			exists = new DatabaseMetaDataAdapter(cn.getMetaData())
					.doesTableExist(table_name);
			JdbcManager.commit(cn);
		} finally {
			JdbcManager.cleanup(cn);
		}
		return exists;
	}

	String[] constructCreateTableStatement() {
		return null;
	}

	/**
	 * 
	 * @return <code>String</code> containing the create index statement on the
	 *         insert time column of this backing table.
	 */
	String constructExpiryIndexStatement() {
		// The index name uses the idx1_ prefix and is shortened by constructConstraintName if
		// needed.
		return "CREATE INDEX "
				+ constructConstraintName("idx1_") + " ON " + table_desc.getTableName() + " (insert_time)";
	}

	String constructTruncateStatement() {
		return "DELETE FROM " + table_desc.getTableName();
	}

	protected String constructConstraintName(String prefix) {
		String name = table_desc.getTableName();

		// Short names keep prefix plus table name whole while their combined length stays under 18
		// characters.
		if (name.length() < (18 - prefix.length())) {
			return (prefix + name);
		} else { // exceeds the 18 char limit for constraint names
			// return prefix + the leading chars of the table name + up to 4
			// digits of the hash code to uniquely identify the constraint.
			int num_chars = 14 - prefix.length(); // max size - prefix
			// have to leave room for the hash
			return (prefix + name.substring(0, num_chars) + String.valueOf(Math
					.abs(name.hashCode() % 10000)));
		}
	}

	/**
	 * @return Returns the select statement for this class. The construction of
	 *         the select statement is done on the first call for performance
	 *         reasons.
	 */
	String constructSelectStatement() {
		// Statement strings are built once and cached; the setters below can replace the cached
		// insert, update and delete text.
		if (select_stmt != null) {
			return select_stmt;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		sb.append(constructColumnList());
		sb.append(" FROM " + table_desc.getTableName());
		select_stmt = sb.toString(); // save it

		return select_stmt;
	}

	/**
	 * @return Returns the select on key statement for this class. The
	 *         construction of the select statement is done on the first call for
	 *         performance reasons.
	 */
	String constructSelectOnKeyStatement() {
		if (select_on_key_stmt != null) {
			return select_on_key_stmt;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		sb.append(constructColumnList());
		sb.append(" FROM " + table_desc.getTableName());
		sb.append(" WHERE " + table_desc.getKey().name + " = ?");
		select_on_key_stmt = sb.toString(); // save it

		return select_on_key_stmt;
	}

	/**
	 * @return Returns the insert statement for this class. The construction of
	 *         the insert statement is done on the first call on performance
	 *         reasons.
	 */
	String constructInsertStatement() {
		if (insert_stmt != null) {
			return insert_stmt;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO " + table_desc.getTableName() + " ");
		sb.append("(");
		sb.append(constructColumnList());
		sb.append(") VALUES (");
		sb.append("?,");
		sb.append("?");

		for (int i = 0; i < table_desc.getData().length; i++) {
			sb.append(",");
			sb.append("?");
		}
		sb.append(")");
		insert_stmt = sb.toString();

		return insert_stmt;
	}

	/**
	 * @return Returns the update statement for this class. The construction of
	 *         the update statement is done on the first call on performance
	 *         reasons.
	 */
	String constructUpdateStatement() {
		if (update_stmt != null) {
			return update_stmt;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("UPDATE " + table_desc.getTableName() + " SET ");
		sb.append(table_desc.getInsertTime().name + "=?");
		for (int i = 0; i < table_desc.getData().length; i++) {
			sb.append("," + table_desc.getDataElement(i).name + "=?");
		}
		sb.append(" WHERE ");
		sb.append(table_desc.getKey().name + "=?");
		update_stmt = sb.toString();

		return update_stmt;
	}

	/**
	 * @return Returns the delete statement for this class. The construction of
	 *         the delete statement is done on the first call on performance
	 *         reasons.
	 */
	String constructDeleteStatement() {
		if (delete_stmt != null) {
			return delete_stmt;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("DELETE FROM ");
		sb.append(table_desc.getTableName());
		sb.append(" WHERE ");
		sb.append(table_desc.getKey().name);
		sb.append("=?");
		delete_stmt = sb.toString();

		return delete_stmt;
	}

	String constructAlterTableColumnStatement(String column_name,
			String data_type, int new_size) throws XSoftwareFailure {
		return null;
	}

	/**
	 * @param keys
	 *            The number of delete records in the batch.
	 * 
	 * @return Returns the batch delete statement for this class. If the batch
	 *         delete statement has already been created with the same number
	 *         of records needing to be deleted, then that statement is returned
	 *         unchanged. If the number of records to be deleted has changed
	 *         from the last call, then the statement is created and returned.
	 */
	String constructDeleteStatement(int keys) {
		// Only the most recent key count is cached; alternating counts rebuild the statement each
		// call. A count of 0 or less still emits one placeholder, since the first "?" is always
		// written.
		if (last_batch_del_count == keys) {
			return batch_delete_stmt;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("DELETE FROM ");
		sb.append(table_desc.getTableName());
		sb.append(" WHERE ");
		sb.append(table_desc.getKey().name);
		sb.append(" IN (");
		sb.append("?");

		// Starts at 1 because the first placeholder is appended above; keys = 3 gives "IN
		// (?,?,?)".
		for (int i = 1; i < keys; i++) {
			sb.append(",");
			sb.append("?");
		}
		sb.append(")");
		last_batch_del_count = keys;
		batch_delete_stmt = sb.toString();

		return batch_delete_stmt;
	}

	/**
	 * Constructs the column list that should appear in the SELECT list of the
	 * INSERT statement (into) and the from list of the SELECT statements. The
	 * format of the returned list will be:
	 * <p>
	 * key_name,insert_time,data[1],...,data[n]
	 * </p>
	 * 
	 * @return String containing the constructed column list substring for the
	 *         underlying database table.
	 */
	String constructColumnList() {
		// The column list is cached after the first call; later changes to the description are not
		// reflected in any cached statement built from it.
		Column key = table_desc.getKey();
		Column insert_time = table_desc.getInsertTime();
		Column[] data = table_desc.getData();

		if (col_list != null) {
			return col_list;
		}

		// build the columns from the beginning.
		StringBuffer sb = new StringBuffer();

		sb.append(key.name);
		sb.append(',');
		sb.append(insert_time.name);
		for (int i = 0; i < data.length; i++) {
			sb.append(',');
			sb.append(data[i].name);
		}
		col_list = sb.toString(); // save it for later
		return col_list;
	}

	ArrayList<String[]> getExistingTableDataColumns() throws SQLException {
		// Returns null, not an empty list, when the backing table does not exist.
		if (!databaseObjectsExist()) {
			return null;
		}

		Column[] data_columns = table_desc.getData();
		ArrayList<String> data_column_names = new ArrayList<String>();

		for (int i = 0; i < data_columns.length; i++) {
			data_column_names.add(data_columns[i].name);
		}

		Connection cn = null;
		ResultSet rs = null;
		ArrayList<String[]> columns = new ArrayList<String[]>();

		try {
			cn = JdbcManager.getDefaultConnection();

			DatabaseMetaDataAdapter adapter = new DatabaseMetaDataAdapter(cn
					.getMetaData());

			rs = adapter.getColumns(null, null, table_desc.getTableName(), null);

			while (rs.next()) {
				// Column 4 of the metadata result is COLUMN_NAME and column 7 is COLUMN_SIZE, per
				// JDBC getColumns; only configured data columns are kept. Name matching is case
				// sensitive.
				String column_name = rs.getString(4);

				if (data_column_names.contains(column_name)) {
					// Maps <column name, type name>
					columns.add(new String[] { rs.getString(4), rs.getString(7) });
				}
			}

			JdbcManager.commit(cn);
		} finally {
			JdbcManager.cleanup(cn);
		}
		return columns;
	}

	/**
	 * Creates the backing table and its expiry index.
	 * 
	 * @exception SQLException
	 */
	void createDatabaseObjects() throws SQLException {
		// The table must exist before the index on insert_time can be created, so the order
		// matters.
		execPreparedStatement(stringArrayToString(constructCreateTableStatement()));

		execPreparedStatement(constructExpiryIndexStatement());
	}

	protected void execPreparedStatement(String query) throws SQLException {
		Connection cn = null;
		Statement stmt = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.createStatement();

			stmt.executeUpdate(query);

			JdbcManager.commit(cn, stmt);
		} catch (SQLException e) {
			throw e;
		} finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 * A routine that performs the database update (UPDATE) of a row in this
	 * backing table.
	 * 
	 * @param query The update statement.
	 * @param key The key for the row that needs to be updated.
	 * @param value The data (for a single row) that needs to be updated
	 *        in the backing table.
	 * @param insert_time The time at which this event was inserted into the
	 *        cache.
	 * @exception SQLException
	 */
	private void dbUpdate(String query, Object key, Object value,
			long insert_time) throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(
				SystemProperties.getOLTPQueryRetryCount());

		// Each attempt opens and cleans up its own connection and statement; JdbcQueryRetryManager
		// decides from the exception whether another attempt is made.
		while (r_mgr.shouldAttemptProcessing()) {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement(query);

				// Bind the column values that are to be updated.
				bindColumnValuesUpdate(stmt, key, value, insert_time);
				stmt.executeUpdate();

				JdbcManager.commit(cn, stmt);
			} catch (SQLException sql) {
				r_mgr.handleException(sql);
			} finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
	}

	/**
	 * A routine that performs the database update (INSERT) of a row in this
	 * backing table.
	 * 
	 * @param query The insert statement.
	 * @param key The key for the row that needs to be inserted.
	 * @param data_value The data (for a single row) that needs to be inserted
	 *        in the backing table.
	 * @param insert_time The time at which this event was inserted into the
	 *        cache.
	 * 
	 * @exception SQLException
	 */
	private void dbInsert(String query, Object key, Object data_value,
			long insert_time) throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(
				SystemProperties.getOLTPQueryRetryCount());

		// Each attempt gets a fresh connection and statement, released in finally before any
		// retry.
		while (r_mgr.shouldAttemptProcessing()) {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement(query);

				// bind the values
				bindColumnValuesInsert(stmt, key, data_value, insert_time);

				stmt.executeUpdate();

				JdbcManager.commit(cn, stmt);
			} catch (SQLException sql) {
				r_mgr.handleException(sql);
			} finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
	}

	/**
	 * A routine that performs the database delete of a row in this backing
	 * table. If <code>key</code> is <code>null</code>, then no key is bound
	 * to the statement.
	 * 
	 * @param query The query string
	 * @param key The key(s) for the row(s) that need to be deleted.
	 * @exception SQLException
	 */
	private void dbDelete(String query, Object key) throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(
				SystemProperties.getOLTPQueryRetryCount());

		// Each attempt gets a fresh connection and statement, released in finally before any
		// retry.
		while (r_mgr.shouldAttemptProcessing()) {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement(query);

				// bind the key value(s) unless we are trying to truncate the
				// table
				if (key != null) {
					bindKeyValues(stmt, key);
				}

				stmt.executeUpdate();

				JdbcManager.commit(cn, stmt);
			} catch (SQLException sql) {
				r_mgr.handleException(sql);
			} finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
	}

	/**
	 * Row entries from <code>data_values</code> are bound into the
	 * PreparedStatement <code>stmt</code>. The data structure for
	 * <code>data_values</code> must be a <code>CaselessHashtable</code> if a
	 * backing table for multiple columns is used (composite rows); else,
	 * <code>data_values</code> represents the value that is to be entered into
	 * the underlying column.
	 */
	void bindColumnValuesInsert(PreparedStatement stmt, Object key_value,
			Object data_values, long item_insert_time) throws SQLException {
		int bind_idx = 1;

		table_desc.getKey().bindRowEntry(stmt, bind_idx++, key_value);
		stmt.setLong(bind_idx++, item_insert_time);

		// Composite rows look up each value by column name in the CaselessHashtable; a missing
		// name yields whatever get returns for it, bound as that column's value.
		if (table_desc.getNumDataColumns() > 1) { // composite rows
			// the binding of the data columns starts at index 3
			CaselessHashtable dv_ht = (CaselessHashtable) data_values;
			int bind_ofs = bind_idx;
			for (int i = 0; i < table_desc.getData().length; i++) {
				// bind_ofs is fixed before the loop, so i + bind_ofs and the bind_idx counter stay
				// in step; bind_idx afterwards points past the last data column.
				table_desc.getDataElement(i).bindRowEntry(stmt, i + bind_ofs,
						dv_ht.get(table_desc.getDataElement(i).name));
				bind_idx++;
			}
		} else {
			table_desc.getDataElement(0).bindRowEntry(stmt, bind_idx++,
					data_values);
		}
	}

	/**
	 * Row entries from <code>data_values</code> are bound into the
	 * PreparedStatement <code>stmt</code>. The data structure for
	 * <code>data_values</code> must be a <code>CaselessHashtable</code> if a
	 * backing table for multiple columns is used (composite rows); else,
	 * <code>data_values</code> represents the value that is to be entered into
	 * the underlying column. The key is bound last.
	 */
	void bindColumnValuesUpdate(PreparedStatement stmt, Object key_value,
			Object data_values, long item_insert_time) throws SQLException {
		int bind_idx = 1;

		stmt.setLong(bind_idx++, item_insert_time);

		if (table_desc.getNumDataColumns() > 1) { // composite rows
			// the binding of the data columns starts at index 2
			CaselessHashtable dv_ht = (CaselessHashtable) data_values;
			int bind_ofs = bind_idx;
			for (int i = 0; i < table_desc.getData().length; i++) {
				// Same offset scheme as the insert bind, starting at 2 because no key precedes the
				// data here.
				table_desc.getDataElement(i).bindRowEntry(stmt, i + bind_ofs,
						dv_ht.get(table_desc.getDataElement(i).name));
				bind_idx++;
			}
		} else {
			table_desc.getDataElement(0).bindRowEntry(stmt, bind_idx++,
					data_values);
		}
		// The key must be bound after all SET columns because it fills the WHERE placeholder at
		// the end of the update statement.
		table_desc.getKey().bindRowEntry(stmt, bind_idx++, key_value);
	}

	/**
	 * Binds the values in vector <code>key_values</code>, otherwise the
	 * single value <code>key_values</code> (Object) is bound. The keys in this
	 * class are always declared to be in the first column of the table (that is
	 * the key).
	 */
	void bindKeyValues(PreparedStatement stmt, Object key_values)
			throws SQLException {
		// Vector keys fill placeholders 1..n in enumeration order, so the Vector size must equal
		// the placeholder count of the batch delete statement.
		if (key_values instanceof Vector) {
			Enumeration e = ((Vector) key_values).elements();

			int i = 1;
			while (e.hasMoreElements()) {
				table_desc.getKey().bindRowEntry(stmt, i++, e.nextElement());
			}
		} else {
			table_desc.getKey().bindRowEntry(stmt, 1, key_values);
		}
	}

	/**
	 * Removes all data from the backing table.
	 * 
	 * @exception SQLException
	 */
	void clear() throws SQLException {
		// A null key makes dbDelete skip binding, which the unparameterised truncate statement
		// requires.
		dbDelete(constructTruncateStatement(), null); // params must be null
	}

	/**
	 * Updates a record in the backing table.
	 * 
	 * @param key Key to the row.
	 * @param value Value of the data portion of the row.
	 * @param insert_time When the row was inserted into the memory cache.
	 * 
	 * @exception SQLException
	 */
	void update(Object key, Object value, long insert_time) throws SQLException {
		dbUpdate(constructUpdateStatement(), key, value, insert_time);
	}

	/**
	 * Inserts a record into the backing table.
	 * 
	 * @param key Key to the row.
	 * @param value Value of the data portion of the row.
	 * @param insert_time When the data record was inserted into the memory
	 *        cache.
	 * @exception SQLException
	 */
	void insert(Object key, Object value, long insert_time) throws SQLException {
		dbInsert(constructInsertStatement(), key, value, insert_time);
	}

	/**
	 * Gets the value associated with <code>key</code> from the backing
	 * table.
	 */
	Object get(Object key) throws SQLException {
		Object return_value = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(constructSelectOnKeyStatement());

			// The key is bound according to the key column type.
			table_desc.getKey().bindRowEntry(stmt, 1, key);
			rs = stmt.executeQuery();

			if (rs.next()) {
				Object[] row = table_desc.getRow(rs);
				// getRow gives { key, insert time, data }: index 2 is the column's value, or a
				// CaselessHashtable of all data columns for composite rows.
				return_value = row[2]; // data value
			}

			JdbcManager.commit(cn, stmt);
		} catch (Exception e) {
			throw e instanceof SQLException ? (SQLException) e : new SQLException(e.toString());
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return return_value;
	}

	/**
	 * Indicates whether the backing table contains exactly one row keyed with
	 * <code>key</code>.
	 * 
	 * @param key The key of the row in query.
	 * 
	 * @return An indication as to whether the backing table contains a row keyed
	 *         with <code>key</code>.
	 */
	boolean contains(Object key) throws SQLException {
		boolean return_value = false;
		String lookup_value = null;
		int key_type = table_desc.getKey().type;
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		String with_nolock = "";
		// The NOLOCK hint is SQL Server syntax and is added only for that server type.
		if (getServerType() == SQL_SERVER) {
			with_nolock = " WITH (NOLOCK) ";
		}

		// determine which type of searches we need to do
		if (key_type == Types.VARCHAR || key_type == Types.CHAR) { // String
			// quotes are doubled so the key cannot end the literal
			lookup_value = "'" + String.valueOf((String) key).replace("'", "''") + "'";
		} else if (key_type == Types.INTEGER || key_type == Types.TINYINT
				|| key_type == Types.SMALLINT) { // int
			// Numeric keys must arrive as Integer (or Long for BIGINT), otherwise the cast fails
			// with a ClassCastException. Other key types leave lookup_value null,
			// producing "= null", which matches no row.
			lookup_value = ((Integer) key).toString();
		} else if (key_type == Types.BIGINT) { // long
			lookup_value = ((Long) key).toString();
		}

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.createStatement();

			rs = stmt.executeQuery("SELECT COUNT(1) FROM "
					+ table_desc.getTableName() + with_nolock + " WHERE "
					+ table_desc.getKey().name + " = " + lookup_value);

			if (rs.next()) {
				// Only a count of exactly one yields true; zero or duplicate rows both give false.
				if (rs.getInt(1) == 1)
					return_value = true;
				else
					return_value = false;
			}

			JdbcManager.commit(cn, stmt);
		} catch (Exception e) {
			throw e instanceof SQLException ? (SQLException) e : new SQLException(e.toString());
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return return_value;
	}

	/**
	 * Removes the row corresponding to <code>key</code> from the backing table.
	 * 
	 * @param key The key of the row that needs to be removed.
	 * 
	 * @exception SQLException
	 */
	void remove(Object key) throws SQLException {
		dbDelete(constructDeleteStatement(), key);
	}

	/**
	 * Removes <code>num_keys</code> rows from the backing table using a batch
	 * delete statement.
	 * 
	 * @param num_keys The number of records that needs to be deleted in the
	 *        batch.
	 * @param key The key, or <code>Vector</code> of keys, of the rows to delete.
	 * 
	 * @exception SQLException
	 */
	void remove(int num_keys, Object key) throws SQLException {
		dbDelete(constructDeleteStatement(num_keys), key);
	}

	/**
	 * @return Returns a reference to the <code>LazyCacheBackingTableDescription</code>
	 *         instance that describes this backing table.
	 */
	LazyCacheBackingTableDescription getBackingTableDescription() {
		return table_desc;
	}

	String getInsertStmt() {
		return insert_stmt;
	}

	void setInsertStmt(String insert_stmt) {
		this.insert_stmt = insert_stmt;
	}

	String getUpdateStmt() {
		return update_stmt;
	}

	void setUpdateStmt(String update_stmt) {
		this.update_stmt = update_stmt;
	}

	String getDeleteStmt() {
		return delete_stmt;
	}

	void setDeleteStmt(String delete_stmt) {
		this.delete_stmt = delete_stmt;
	}

	/**
	 * Adjusts the column of the backing table by executing the alter table
	 * column statement for it.
	 */
	public void adjustBackingTableColumn(Column column) throws SQLException,
			XSoftwareFailure {
		Connection cn = null;
		PreparedStatement stmt = null;
		String query = "";

		try {
			query = constructAlterTableColumnStatement(column.name, column
					.toTypeName(), column.size);

			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(query);
			stmt.executeUpdate();

			JdbcManager.commit(cn);
		} catch (SQLException e) {
			throw e;
		} finally {
			JdbcManager.cleanup(cn);
		}
	}

	private void handleInvalidTableStateException(final SQLException exception,
			final String sql) throws SQLException {
		final JdbcManager.DatabasePlatform db_platform = JdbcManager
				.getDefaultDatabasePlatform();

		// Only DB2 platforms are handled, by reorganising the table
		if (db_platform != JdbcManager.DatabasePlatform.DB2400
				&& db_platform != JdbcManager.DatabasePlatform.DB2LUW) {
			throw exception;
		}

		// After the REORG the statement is retried once; a second failure propagates to the
		// caller.
		this.reorgTable(table_desc.getTableName());

		// The table has been reorganised, so retry.
		Connection cn = null;
		PreparedStatement stmt = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(sql);
			stmt.executeUpdate();
			JdbcManager.commit(cn);
		} finally {
			JdbcManager.cleanup(cn);
		}
	}

	private void reorgTable(String table) throws SQLException {
		Connection cn = null;
		CallableStatement stmt = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			// ADMIN_CMD runs the REORG as an administrative command through a callable statement.
			stmt = cn.prepareCall("{call SYSPROC.ADMIN_CMD(?)}");
			stmt.setString(1, "REORG TABLE " + table);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		} finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}

	protected String stringArrayToString(String[] string_array) {
		String string = "";
		// Each statement line ends with a newline, including the last, so the lines join into one
		// executable statement.
		for (int i = 0; i < string_array.length; i++) {
			string += string_array[i] + LINE_SEPERATOR;
		}
		return string;
	}

	private static String LINE_SEPERATOR = "\n";
}
