package belvidor.realtime.sdk.jdbc;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The default use case for this proxy is to allow us being alerted to
 * SQLException so that we can set the Connection to broken thereby
 * guaranteeing rollback behaviour without breaking any of the
 * statements.
 */
public class TransparentStatementProxy implements java.sql.Statement
{
	private Connection conn = null;

	/** The statement being wrapped by the proxy. */
	private Statement stmt;

	/**
	 * Indicates whether Statement.isClosed() can be invoked, i.e. whether the
	 * wrapped statement's isClosed() method is not abstract.
	 */
	private boolean can_invoke_is_closed = false;

	/**
	 * Constructor without a connection.
	 * Do not want to encourage use of constructor since not always possible to close the Statement
	 * for Statements returned by ResultSet.getStatement(),
	 * so it is deprecated.
	 * @param stmt
	 */
	@Deprecated
	public TransparentStatementProxy (Statement stmt)
	{
		this(null, stmt);
	}

	/**
	 * Default constructor.
	 * @param conn connection the statement belongs to, may be null
	 * @param stmt JDBC statement
	 */
	public TransparentStatementProxy (Connection conn, Statement stmt)
	{
		this.conn = conn;
		this.stmt = stmt;

		// Set the query timeout only if one is not previously set.
		try
		{
			// The system property is read in seconds and is only applied when positive and when
			// the driver reports no timeout of its own, so an explicit timeout set on the
			// statement is never overridden.
			Integer timeout = Integer.getInteger("belvidor.jdbc.default.query.timeout");
			if (timeout != null && timeout > 0 && this.stmt.getQueryTimeout() == 0)
				this.stmt.setQueryTimeout(timeout);
		}
		catch (SQLException e)
		{
			// A failure here is rethrown unchecked because the constructor does not declare
			// SQLException.
			throw new XSoftwareFailure(e);
		}

		try
		{
			// getMethod resolves the public isClosed of the runtime class; a driver class that
			// declares it abstract makes the flag false, and isClosed on this proxy then reports
			// false instead of calling it.
			Method method = stmt.getClass().getMethod("isClosed");
			// check that method is not abstract....
			can_invoke_is_closed = ((method.getModifiers() & java.lang.reflect.Modifier.ABSTRACT) != java.lang.reflect.Modifier.ABSTRACT);
		}
		catch (Exception e)
		{
			// Any reflection failure, including a missing method, is treated as isClosed being
			// unavailable rather than failing construction.
			can_invoke_is_closed = false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getFetchDirection ( ) throws SQLException
	{
		return stmt.getFetchDirection();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getFetchSize ( ) throws SQLException
	{
		return stmt.getFetchSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getMaxFieldSize ( ) throws SQLException
	{
		return stmt.getMaxFieldSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getMaxRows ( ) throws SQLException
	{
		return stmt.getMaxRows();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getQueryTimeout ( ) throws SQLException
	{
		return stmt.getQueryTimeout();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getResultSetConcurrency ( ) throws SQLException
	{
		return stmt.getResultSetConcurrency();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getResultSetHoldability ( ) throws SQLException
	{
		return stmt.getResultSetHoldability();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getResultSetType ( ) throws SQLException
	{
		return stmt.getResultSetType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int getUpdateCount ( ) throws SQLException
	{
		return stmt.getUpdateCount();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void cancel ( ) throws SQLException
	{
		stmt.cancel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void clearBatch ( ) throws SQLException
	{
		stmt.clearBatch();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void clearWarnings ( ) throws SQLException
	{
		stmt.clearWarnings();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void close ( ) throws SQLException
	{
		stmt.close();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void closeOnCompletion ( ) throws SQLException
	{
		stmt.closeOnCompletion();
	}

	@Override
    public boolean isCloseOnCompletion() throws SQLException
	{
		return stmt.isCloseOnCompletion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean getMoreResults ( ) throws SQLException
	{
		return stmt.getMoreResults();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
    public int[] executeBatch ( ) throws SQLException
	{
		try
		{
			// Each execute path follows the same pattern: let processSQLException mark the
			// connection broken if needed, then rethrow the original exception so callers still
			// see it.
			return stmt.executeBatch();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			// If processSQLException itself throws, that exception replaces e and the original is
			// lost.
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setFetchDirection (int direction) throws SQLException
	{
		stmt.setFetchDirection(direction);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setFetchSize (int rows) throws SQLException
	{
		stmt.setFetchSize(rows);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setMaxFieldSize (int max) throws SQLException
	{
		stmt.setMaxFieldSize(max);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setMaxRows (int max) throws SQLException
	{
		stmt.setMaxRows(max);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setQueryTimeout ( int seconds ) throws SQLException {
	    stmt.setQueryTimeout(seconds);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean getMoreResults (int current) throws SQLException
	{
		return stmt.getMoreResults(current);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setEscapeProcessing (boolean enable) throws SQLException
	{
		stmt.setEscapeProcessing(enable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int executeUpdate (String sql) throws SQLException
	{
		try
		{
			return stmt.executeUpdate(sql);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void addBatch (String sql) throws SQLException
	{
		stmt.addBatch(sql);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setCursorName (String name) throws SQLException
	{
		stmt.setCursorName(name);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean execute (String sql) throws SQLException
	{
		try
		{
			return stmt.execute(sql);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int executeUpdate (String sql, int auto_generated_keys) throws SQLException
	{
		try
		{
			return stmt.executeUpdate(sql, auto_generated_keys);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean execute (String sql, int auto_generated_keys) throws SQLException
	{
		try
		{
			return stmt.execute(sql, auto_generated_keys);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int executeUpdate (String sql, int[] column_indexes) throws SQLException
	{
		try
		{
			return stmt.executeUpdate(sql, column_indexes);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean execute (String sql, int[] column_indexes) throws SQLException
	{
		try
		{
			return stmt.execute(sql, column_indexes);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public java.sql.Connection getConnection ( ) throws SQLException
	{
		// The connection given at construction is preferred so that processSQLException sees the
		// TransparentConnectionProxy rather than the raw driver connection the wrapped statement
		// would return.
		if (conn != null)
			return conn;

		return stmt.getConnection();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public java.sql.ResultSet getGeneratedKeys ( ) throws SQLException
	{
		return stmt.getGeneratedKeys();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public java.sql.ResultSet getResultSet ( ) throws SQLException
	{
		return stmt.getResultSet();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public java.sql.SQLWarning getWarnings ( ) throws SQLException
	{
		return stmt.getWarnings();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int executeUpdate (String sql, String[] column_names) throws SQLException
	{
		try
		{
			return stmt.executeUpdate(sql, column_names);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean execute (String sql, String[] column_names) throws SQLException
	{
		try
		{
			return stmt.execute(sql, column_names);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}

	}

	/**
	 * {@inheritDoc}
	 *
	 * For the Microsoft JDBC driver the first result set is obtained through a
	 * {@link StatementResultSetIterator}.
	 */
	@Override
    public ResultSet executeQuery (String sql) throws SQLException
	{
		try
		{
			// getConnection is used rather than the conn field so a proxy built without a
			// connection still asks the wrapped statement for one.
			if (TransparentConnectionProxy.isConnectionUsingMSJDBCDriver(getConnection()))
			{
				StatementResultSetIterator stmt_iter = new StatementResultSetIterator(this.stmt, sql);
				// With this driver the statement may yield update counts before the first result
				// set; the iterator skips them, and a query yielding no result set at all is
				// reported as an SQLException.
				if (stmt_iter.hasMoreResultSets())
					return stmt_iter.nextResultSet();
				else
					throw new SQLException("The executeQuery method must return a result set");
			}
			else
			{
				return stmt.executeQuery(sql);
			}
		}
		catch (SQLException e)
		{
			// The no-result-set SQLException raised above is also passed through here, so it too
			// can mark the connection broken if the handler classifies it that way.
			processSQLException(e);

			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public <T> T unwrap (Class<T> iface) throws SQLException
	{
		try
		{
			return stmt.unwrap(iface);
		}
		catch (SQLException e)
		{
			processSQLException(e);

			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean isWrapperFor (Class<?> iface) throws SQLException
	{
		try
		{
			return stmt.isWrapperFor(iface);
		}
		catch (SQLException e)
		{
			processSQLException(e);

			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean isClosed ( ) throws SQLException
	{
		try
		{
			// Only invoke isClosed() on the wrapped statement if it is implemented.
    		if (!can_invoke_is_closed)
    			return false;
    		else
    			return stmt.isClosed();
		}
		catch (SQLException e)
		{
			processSQLException(e);

			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void setPoolable (boolean poolable) throws SQLException
	{
		try
		{
			stmt.setPoolable(poolable);
		}
		catch (SQLException e)
		{
			processSQLException(e);

			throw e;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public boolean isPoolable ( ) throws SQLException
	{
		try
		{
			return stmt.isPoolable();
		}
		catch (SQLException e)
		{
			processSQLException(e);

			throw e;
		}
	}

	/**
	 * Using the default {@link SQLExceptionHandler} determine whether an
	 * exception is a Connection exception and if it is set the connection
	 * to broken.
	 *
	 * @param exception being processed
	 * @throws SQLException if something went wrong while setting
	 * the connection to broken
	 */
	protected void processSQLException(SQLException exception)
		throws SQLException
	{
		// When no connection was given and the wrapped statement returns a plain driver
		// connection, nothing is marked broken.
		Connection conn = getConnection();
		if (conn instanceof TransparentConnectionProxy)
		{
			SQLExceptionHandler exception_handler = JdbcManager.getDefaultSQLExceptionHandler();
			if (exception_handler.isConnectionException(exception))
			{
				TransparentConnectionProxy conn_proxy = (TransparentConnectionProxy)conn;
				// Marking the connection broken is what forces rollback later; the statement
				// itself is left usable.
				conn_proxy.setConnectionBroken(true);
			}
		}
	}

	/**
	 * Returns whether the supplied object is not null and of instance String
	 * and the corresponding parameter sql type is CLOB, in which case
	 * a PreparedStatement should invoke the ability to do so.
	 *
	 * @param value whose instanceof is checked
	 * @param type is the sql type
	 * @return true if the supplied value corresponds to a String and the
	 * parameter sql type is CLOB
	 * @throws SQLException if something went wrong while making the determination
	 */
	protected boolean isStringToClobConversion (Object value, int type)
		throws SQLException
	{
		// A null value is never a String, so null always yields false.
		if ( (value instanceof String) && (type == java.sql.Types.CLOB) )
			return true;

		return false;
	}

	/**
	 * Returns whether the supplied object is not null and of instance String
	 * and the corresponding parameter sql type is NCLOB, in which case
	 * a PreparedStatement should invoke the ability to do so.
	 *
	 * @param value whose instanceof is checked
	 * @param type is the sql type
	 * @return true if the supplied value corresponds to a String and the
	 * parameter sql type is NCLOB
	 * @throws SQLException if something went wrong while making the determination
	 */
	protected boolean isStringToNClobConversion (Object value, int type)
		throws SQLException
	{
		if ( (value instanceof String) && (type == java.sql.Types.NCLOB) )
			return true;

		return false;
	}

}
