package belvidor.realtime.sdk.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A proxy for java.sql.Connection which adds database-specific processing
 * in order to ensure that all database connections are handled equally
 * regardless of database platform
 * <p>
 * The following processing is carried out:
 * <ul>
 * <li>On Microsoft SQL Server, if belvidor.jdbc.consume_statement_results
 * is set (the default) then any unconsumed results of the last statement
 * are consumed when the next statement is created, on commit and on
 * close.</li>
 * <li>Ensure that any Statement objects returned from the
 * Connection.prepareCall, Connection.prepareStatement and
 * Connection.createStatement methods are wrapped inside a class that
 * performs database-specific checks.</li>
 * </ul>
 * 
 * @see SafePreparedStatement
 * @see SafeCallableStatement
 * @see SafeStatement
 * 
 */
class SafeConnection extends TransparentConnectionProxy
{

	/**
	 * Create an instance of the wrapper object
	 * 
	 * @param database_platform The current realtime database platform
	 * @param cn The connection object.
	 */
	public SafeConnection(
		JdbcManager.DatabasePlatform database_platform,
		Connection cn)
	{
		// Every statement handed out is wrapped, and its SQL Server result consumption is tracked
		// through last_stmt.
		super(cn);
		this.database_platform = database_platform;
	}

	/**
	 * Flush any unconsumed resultsets if we are connected to a Microsoft
	 * SQL Server database
	 * 
	 * @see java.sql.Connection#commit()
	 * @throws SQLException
	 */
	public void commit() throws SQLException
	{
		if (shouldConsumeResults()
			&& database_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			// The last statement's pending results are drained before the commit is sent.
			// last_stmt may still be null if no statement was handed out.
			JdbcManager.consumeResults(last_stmt);
		}

		super.commit();
	}

	/**
	 * Extend the Connection.close method in order to ensure that any
	 * unconsumed resultsets are received if we are connected to Microsoft
	 * SQL Server.
	 */
	public void close() throws SQLException
	{
		// Skipped when isClosed returns true, which includes the case where the state could not be
		// read.
		if (shouldConsumeResults() && !isClosed()
			&& database_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			// Consume the outstanding results of the last statement on SQL Server
			JdbcManager.consumeResults(last_stmt, true);
		}
		super.close();
	}

	/**
	 * Wrap the SQLConnection.prepareCall method so that it is aware of the
	 * underlying database platform
	 * 
	 * @param sql
	 * @param resultSetType
	 * @param resultSetConcurrency
	 * @param resultSetHoldability
	 * @return
	 * @throws SQLException
	 */
	public CallableStatement prepareCall(
		String sql,
		int resultSetType,
		int resultSetConcurrency,
		int resultSetHoldability) throws SQLException
	{
		// The wrapper is made first and then passed to handleStatement, so the previous
		// statement's results are consumed only after the new one is prepared.
		return (CallableStatement) handleStatement(new SafeCallableStatement(
			this, database_platform, super.prepareCall(sql, resultSetType,
				resultSetConcurrency, resultSetHoldability)));
	}

	/**
	 * Wrap the SQLConnection.prepareCall method so that it is aware of the
	 * underlying database platform
	 * 
	 * @param sql
	 * @param resultSetType
	 * @param resultSetConcurrency
	 * @return
	 * @throws SQLException
	 */
	public CallableStatement prepareCall(
		String sql,
		int resultSetType,
		int resultSetConcurrency) throws SQLException
	{
		return (CallableStatement) handleStatement(new SafeCallableStatement(
			this, database_platform, super.prepareCall(sql, resultSetType,
				resultSetConcurrency)));
	}

	/**
	 * Wrap the SQLConnection.prepareCall method so that it is aware of the
	 * underlying database platform
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public CallableStatement prepareCall(String sql) throws SQLException
	{
		return (CallableStatement) handleStatement(new SafeCallableStatement(
			this, database_platform, super.prepareCall(sql)));
	}

	/**
	 * Wrap the SQLConnection.prepareStatement(String, int, int, int) method
	 * in order to return a SafePreparedStatement object
	 * 
	 * @param sql
	 * @param resultSetType
	 * @param resultSetConcurrency
	 * @param resultSetHoldability
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareStatement(
		String sql,
		int resultSetType,
		int resultSetConcurrency,
		int resultSetHoldability) throws SQLException
	{
		return (PreparedStatement) handleStatement(new SafePreparedStatement(
			this, super.prepareStatement(sql, resultSetType,
				resultSetConcurrency, resultSetHoldability)));
	}

	/**
	 * Wrap the SQLConnection.prepareStatement(String, int, int) method in
	 * order to return a SafePreparedStatement object
	 * 
	 * @param sql
	 * @param resultSetType
	 * @param resultSetConcurrency
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareStatement(
		String sql,
		int resultSetType,
		int resultSetConcurrency) throws SQLException
	{
		return (PreparedStatement) handleStatement(new SafePreparedStatement(
			this, super.prepareStatement(sql, resultSetType,
				resultSetConcurrency)));
	}

	/**
	 * Wrap the SQLConnection.prepareStatement(String, int) method in order
	 * to return a SafePreparedStatement object
	 * 
	 * @param sql
	 * @param autoGeneratedKeys
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareStatement(
		String sql,
		int autoGeneratedKeys) throws SQLException
	{
		return (PreparedStatement) handleStatement(new SafePreparedStatement(
			this, super.prepareStatement(sql, autoGeneratedKeys)));
	}

	/**
	 * @see TransparentConnectionProxy#prepareStatement(java.lang.String,
	 *      int[])
	 */
	public PreparedStatement prepareStatement(
		String sql,
		int[] columnIndexes) throws SQLException
	{
		return (PreparedStatement) handleStatement(new SafePreparedStatement(
			this, super.prepareStatement(sql, columnIndexes)));
	}

	/**
	 * @see TransparentConnectionProxy#prepareStatement(java.lang.String,
	 *      java.lang.String[])
	 */
	public PreparedStatement prepareStatement(
		String sql,
		String[] columnNames) throws SQLException
	{
		return (PreparedStatement) handleStatement(new SafePreparedStatement(
			this, super.prepareStatement(sql, columnNames)));
	}

	/**
	 * Wrap the SQLConnection.prepareStatement(String) method in order to
	 * return a SafePreparedStatement object
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		return (PreparedStatement) handleStatement(new SafePreparedStatement(
			this, super.prepareStatement(sql)));
	}

	/**
	 * Wrap the SQLConnection.createStatement method in order to return a
	 * SafeStatement object.
	 * 
	 * @return
	 * @throws SQLException
	 */
	public Statement createStatement() throws SQLException
	{
		// Plain statements also receive the platform so they can translate call syntax on SQL
		// Server.
		return handleStatement(new SafeStatement(database_platform, this,
			super.createStatement()));
	}

	/**
	 * Wrap the SQLConnection.createStatement method in order to return a
	 * SafeStatement object.
	 * 
	 * @param resultSetType
	 * @param resultSetConcurrency
	 * @return
	 * @throws SQLException
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return handleStatement(new SafeStatement(database_platform, this,
			super.createStatement(resultSetType, resultSetConcurrency)));
	}

	/**
	 * Wrap the SQLConnection.createStatement method in order to return a
	 * SafeStatement object.
	 * 
	 * @param resultSetType
	 * @param resultSetConcurrency
	 * @param resultSetHoldability
	 * @return
	 * @throws SQLException
	 */
	public Statement createStatement(int resultSetType,
		int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		return handleStatement(new SafeStatement(database_platform, this, super
			.createStatement(resultSetType, resultSetConcurrency,
				resultSetHoldability)));
	}

	/**
	 * @see TransparentConnectionProxy#isClosed()
	 */
	public boolean isClosed() throws SQLException
	{
		try
		{
			// Any SQLException while reading the state is taken to mean closed.
			return super.isClosed();
		}
		catch (SQLException sqle)
		{
			// If the state cannot be determined, treat the connection as
			// closed so that no further interaction with the database occurs
			return true;
		}
	}

	/**
	 * Handle a statement before returning it to the caller. On Microsoft
	 * SQL Server we treat the statement as if it is a new statement and
	 * close any unconsumed result sets
	 * 
	 * @param stmt
	 * @return
	 * @throws SQLException
	 */
	private Statement handleStatement(Statement stmt) throws SQLException
	{
		// Consumes the results of the previously issued statement before a new one is tracked.
		// Only that one statement is tracked, and it may be null.
		if ((database_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
			&& shouldConsumeResults())
		{
			// A new statement is being created, so consume all results of
			// the previous one

			JdbcManager.consumeResults(last_stmt);
		}

		// Only the most recent statement is remembered; earlier ones are no longer drained by
		// commit or close.
		last_stmt = stmt;
		return stmt;
	}

	/**
	 * The current realtime database platform
	 */
	private JdbcManager.DatabasePlatform database_platform;

	/**
	 * The last SQL statement handed out by this connection
	 */
	private Statement last_stmt = null;

	/**
	 * Boolean controlling whether or not the SafeStatement and
	 * SafeConnection classes close unconsumed resultsets. This value is
	 * determined once when this class is loaded
	 * 
	 * @return
	 */
	static boolean shouldConsumeResults()
	{
		return should_consume_stmts;
	}

	/**
	 * Determines whether or no the SafeStatement and SafeConnection classes
	 * should close unconsumed resultsets.
	 * 
	 * @return
	 */
	private static boolean storeShouldConsumeResults()
	{
		// Read from a system property that defaults to "true"; any value other than a
		// case-insensitive "true" turns consumption off.
		return Boolean.valueOf(System.getProperty(
			"belvidor.jdbc.consume_statement_results", "true"));
	}

	/**
	 * Boolean indicating whether or not this class should close
	 * unconsumed statements
	 */
	private static final boolean should_consume_stmts = storeShouldConsumeResults();

}
