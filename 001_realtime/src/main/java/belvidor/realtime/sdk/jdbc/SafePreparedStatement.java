package belvidor.realtime.sdk.jdbc;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Database-specific processing of SQL statements.
 * <p>
 * Values passed in to setObject(int,Object) may be null. In this situation we
 * either have to call setObject(int, Object, int) or setNull(int, int) in order
 * to set the parameter correctly.
 * 
 */
class SafePreparedStatement extends TransparentPreparedStatementProxy
{
	@Deprecated
	public SafePreparedStatement(PreparedStatement stmt)
	{
		// Creates the proxy with no connection, so no owning connection is passed to the
		// superclass.
		this(null, stmt);
	}

	public SafePreparedStatement(Connection cn, PreparedStatement stmt)
	{
		super(cn, stmt);
	}

	/**
	 * Consume any outstanding results before closing if result consumption
	 * has been enabled.
	 */
	public void close() throws SQLException
	{
		// Makes close idempotent, so results are consumed at most once and the delegate is closed
		// once.
		if (isClosed())
		{
			return;
		}

		if (SafeConnection.shouldConsumeResults())
		{
			// Drains outstanding results while the statement is still open, before marking it
			// closed.
			JdbcManager.consumeResults(this, true);
		}

		closed = true;
		super.close();
	}

	/**
	 * Report the statement as closed once close has been called, or if the
	 * underlying statement is closed.
	 * 
	 * @return
	 * @throws SQLException
	 */
	public boolean isClosed() throws SQLException
	{
		return closed || super.isClosed();
	}

	/**
	 * Ensure that resultsets are wrapped in a SafeResultSet object
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public ResultSet executeQuery(String sql) throws SQLException
	{
		ResultSet rs = super.executeQuery(sql);
		if (rs != null)
		{
			rs = new SafeResultSet(rs);
		}
		return rs;
	}

	/**
	 * Ensure that resultsets are wrapped in a SafeResultSet object
	 * 
	 * @return
	 * @throws SQLException
	 */
	public ResultSet executeQuery() throws SQLException
	{
		ResultSet rs = super.executeQuery();
		if (rs != null)
		{
			rs = new SafeResultSet(rs);
		}
		return rs;
	}

	/**
	 * @see TransparentPreparedStatementProxy#getMoreResults()
	 */
	public boolean getMoreResults() throws SQLException
	{
		if (isClosed())
		{
			// After close, reports no more results instead of calling into a closed delegate.
			return false;
		}
		return super.getMoreResults();
	}

	/**
	 * Ensure that resultsets are wrapped in a SafeResultSet object
	 * 
	 * @return
	 * @throws SQLException
	 */
	public ResultSet getResultSet() throws SQLException
	{
		ResultSet rs = super.getResultSet();
		if (rs != null)
		{
			rs = new SafeResultSet(rs);
		}
		return rs;
	}

	/**
	 * @see TransparentPreparedStatementProxy#getUpdateCount()
	 */
	public int getUpdateCount() throws SQLException
	{
		if (isClosed())
		{
			// -1 is the JDBC value for "no more results", used after close.
			return -1;
		}

		return super.getUpdateCount();
	}

	/**
	 * Wrap the TransparentPreparedStatementProxy.setBytes method so that
	 * it can call setNull if null values are passed in.
	 * 
	 * @param parameterIndex
	 * @param value
	 * @throws SQLException
	 */
	public void setBytes(
		int parameterIndex,
		byte[] value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterIndex, Types.VARBINARY);
		}
		else
		{
			super.setBytes(parameterIndex, value);
		}
	}

	/**
	 * Wrap the TransparentPreparedStatementProxy.setDate method so that it
	 * can handle null objects.
	 * 
	 * @param parameterIndex
	 * @param value
	 * @throws SQLException
	 */
	public void setDate(
		int parameterIndex,
		Date value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterIndex, Types.DATE);
		}
		else
		{
			super.setDate(parameterIndex, value);
		}
	}

	/**
	 * Wrap the TransparentPreparedStatementProxy.setString method so that
	 * it can handle null objects.
	 * 
	 * @param parameterIndex
	 * @param value
	 * @throws SQLException
	 */
	public void setString(
		int parameterIndex,
		String value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterIndex, Types.VARCHAR);
		}
		else
		{
			super.setString(parameterIndex, value);
		}
	}

	/**
	 * Wrap the TransparentPreparedStatementProxy.setTime method so that it
	 * can handle null objects.
	 * 
	 * @param parameterIndex
	 * @param value
	 * @throws SQLException
	 */
	public void setTime(
		int parameterIndex,
		Time value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterIndex, Types.TIME);
		}
		else
		{
			super.setTime(parameterIndex, value);
		}
	}

	/**
	 * Wrap the PreparedStatement. setTimestamp method so that it can
	 * handle null objects.
	 * 
	 * @param parameterIndex
	 * @param value
	 * @throws SQLException
	 */
	public void setTimestamp(
		int parameterIndex,
		Timestamp value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterIndex, Types.TIMESTAMP);
		}
		else
		{
			super.setTimestamp(parameterIndex, value);
		}
	}

	/**
	 * Wrap the setClob method so that it can handle null objects.
	 */
	public void setClob(
			int parameterIndex,
			Clob value)
	throws SQLException
	{
		if (value == null) {
			// Unlike SafeCallableStatement, a null CLOB always goes through setNull, whatever the
			// platform.
			super.setNull(parameterIndex, Types.CLOB);
		} else {
			super.setClob(parameterIndex, value);
		}
	}

	/**
	 * Wrap the setObject method so that it can handle null objects.
	 */
	public void setObject(
		int parameterIndex,
		Object value) throws SQLException
	{
		if (value == null)
		{
			// No type can be taken from a null value, so the parameter's declared type is used
			// where the driver reports it; otherwise the null is sent as a CLOB null.
			int sqlType = Types.CLOB;
			try
			{
				sqlType = super.getParameterMetaData().getParameterType(parameterIndex);
			}
			catch (SQLException e)
			{
				sqlType = Types.CLOB;
			}
			super.setNull(parameterIndex, sqlType);
		}
		else
		{
			super.setObject(parameterIndex, value);
		}
	}

	/**
	 * Wrap the setObject method so that it can handle null objects.
	 */
	public void setObject(int parameterIndex, Object value, int sqlType)
		throws SQLException
	{
		if (value == null)
		{
			// Keeps the caller's type; no per-platform remapping is done in this class.
			super.setNull(parameterIndex, sqlType);
		}
		else
		{
			super.setObject(parameterIndex, value, sqlType);
		}
	}

	private boolean closed = false;
}
