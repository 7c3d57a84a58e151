package belvidor.realtime.sdk.jdbc;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * 
 * Database-specific workarounds for callable statements.
 * 
 * Null values are passed on through setNull, and the SQL types used for
 * null values and OUT parameters are adjusted to suit the underlying
 * database platform. This class overrides:
 * <ul>
 * <li>setNull</li>
 * <li>registerOutParameter</li>
 * <li>setBoolean</li>
 * </ul>
 * 
 */
class SafeCallableStatement extends TransparentCallableStatementProxy
{
	/**
	 * Creates the proxy with no connection, so no owning connection is passed to the superclass.
	 */
	@Deprecated
	public SafeCallableStatement(
		JdbcManager.DatabasePlatform database_platform, CallableStatement stmt)
	{
		this(null, database_platform, stmt);
	}

	public SafeCallableStatement(
		Connection cn,
		JdbcManager.DatabasePlatform database_platform,
		CallableStatement stmt)
	{
		super(cn, stmt);
		this.database_platform = database_platform;
		// Set explicitly so that isClosed reports only the underlying statement until close is
		// called.
		closed = false;
	}

	/**
	 * Consume any outstanding results before closing if result consumption
	 * has been enabled.
	 */
	public void close() throws SQLException
	{
		// Makes close idempotent, so results are consumed and the delegate is closed at most once.
		if (isClosed())
		{
			return;
		}

		if (SafeConnection.shouldConsumeResults())
		{
			// Runs before the flags change and the delegate closes, because consuming needs a
			// statement that is still open.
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
	 * Ensure that ResultSet objects are wrapped by instances of the
	 * SafeResultSet class.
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
	 * Ensure that ResultSet objects are wrapped by instances of the
	 * SafeResultSet class.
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
	 * @see TransparentCallableStatementProxy#getMoreResults()
	 */
	public boolean getMoreResults() throws SQLException
	{
		// After close, reports no more results instead of calling into a closed delegate.
		if (isClosed())
		{
			return false;
		}
		return super.getMoreResults();
	}

	/**
	 * Ensure that ResultSet objects are wrapped by instances of the
	 * SafeResultSet class.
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
	 * @see TransparentCallableStatementProxy#getUpdateCount()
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
	 * Wrap the TransparentCallableStatementProxy.setBytes method so that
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
			// A null array becomes a typed VARBINARY null.
			super.setNull(parameterIndex, Types.VARBINARY);
		}
		else
		{
			super.setBytes(parameterIndex, value);
		}
	}

	/**
	 * @see TransparentCallableStatementProxy#setBytes(java.lang.String,
	 *      byte[])
	 */
	public void setBytes(
		String parameterName,
		byte[] value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterName, Types.VARBINARY);
		}
		else
		{
			super.setBytes(parameterName, value);
		}
	}

	/**
	 * Wrap the TransparentCallableStatementProxy.setDate method so that it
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
	 * @see TransparentCallableStatementProxy#setDate(java.lang.String,
	 *      java.sql.Date)
	 */
	public void setDate(
		String parameterName,
		Date value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterName, Types.DATE);
		}
		else
		{
			super.setDate(parameterName, value);
		}
	}

	/**
	 * Wrap the TransparentCallableStatementProxy.setString method so that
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
	 * @see TransparentCallableStatementProxy#setString(java.lang.String,
	 *      java.lang.String)
	 */
	public void setString(
		String parameterName,
		String value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterName, Types.VARCHAR);
		}
		else
		{
			super.setString(parameterName, value);
		}
	}

	/**
	 * Wrap the TransparentCallableStatementProxy.setTime method so that it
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
	 * @see TransparentCallableStatementProxy#setTime(java.lang.String,
	 *      java.sql.Time)
	 */
	public void setTime(
		String parameterName,
		Time value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterName, Types.TIME);
		}
		else
		{
			super.setTime(parameterName, value);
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
	 * @see TransparentCallableStatementProxy#setTimestamp(java.lang.String,
	 *      java.sql.Timestamp)
	 */
	public void setTimestamp(
		String parameterName,
		Timestamp value) throws SQLException
	{
		if (value == null)
		{
			super.setNull(parameterName, Types.TIMESTAMP);
		}
		else
		{
			super.setTimestamp(parameterName, value);
		}

	}

	/**
	 * Wrap the setClob method so that the correct type is used depending
	 * on the underlying database platform
	 */
	public void setClob(
		int parameterIndex,
		Clob value) throws SQLException
	{
		if (value == null) {
			// Calls this class's setNull, not super, so that on SQL Server the null CLOB goes
			// through setClob instead.
			setNull(parameterIndex, Types.CLOB);
		} else {
			super.setClob(parameterIndex, value);
		}
	}

	/**
	 * Wrap the setObject method so that the correct type is used depending
	 * on the underlying database platform
	 */
	public void setObject(
		int parameterIndex,
		Object value) throws SQLException
	{
		if (value == null)
		{
			// No type can be taken from a null value, so the parameter's declared type is used
			// where the driver reports it; otherwise the null is sent as a CLOB null. Either
			// follows the platform rules in setNull.
			int sqlType = Types.CLOB;
			try
			{
				sqlType = super.getParameterMetaData().getParameterType(parameterIndex);
			}
			catch (SQLException e)
			{
				sqlType = Types.CLOB;
			}
			setNull(parameterIndex, sqlType);
		}
		else
		{
			super.setObject(parameterIndex, value);
		}
	}

	/**
	 * Wrap the setObject method so that the correct type is used depending
	 * on the underlying database platform
	 */
	public void setObject(
		int parameterIndex,
		Object value,
		int sqlType) throws SQLException
	{
		if (value == null)
		{
			// Goes through this class's setNull so the BOOLEAN and FLOAT mapping for the platform
			// applies to the caller's type.
			setNull(parameterIndex, sqlType);
		}
		else
		{
			super.setObject(parameterIndex, value, sqlType);
		}
	}

	/**
	 * Wrap the CallableStatement.setNull method so that the correct type
	 * is used depending on the underlying database platform
	 * 
	 * @param parameterIndex
	 * @param sqlType
	 * @throws SQLException
	 */
	public void setNull(
		int parameterIndex,
		int sqlType) throws SQLException
	{
		if (database_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			// Convert BOOLEAN fields to BIT
			if (sqlType == java.sql.Types.BOOLEAN)
			{
				// BOOLEAN is mapped to BIT, then also checked against CLOB below; only the CLOB
				// case returns early.
				sqlType = java.sql.Types.BIT;
			}
			// For SQL Server a null CLOB is set through setClob(index, null)
			if (sqlType == java.sql.Types.CLOB)
			{
				// Returns early, so super.setNull is never called for a CLOB on SQL Server.
				super.setClob(parameterIndex, (Clob)null);
				return;
			}
		}

		if (database_platform == JdbcManager.DatabasePlatform.DB2LUW)
		{
			// Use SMALLINT in place of BOOLEAN
			if (sqlType == java.sql.Types.BOOLEAN)
			{
				// Matches setBoolean, which sends DB2 booleans as a SMALLINT 1 or 0.
				sqlType = java.sql.Types.SMALLINT;
			}

			// Use REAL in place of FLOAT
			if (sqlType == java.sql.Types.FLOAT)
			{
				// FLOAT nulls and OUT parameters are sent as REAL on DB2.
				sqlType = java.sql.Types.REAL;
			}

		}

		super.setNull(parameterIndex, sqlType);
	}

	/**
	 * Wrap the CallableStatement.registerOutParameter method so that the
	 * correct type is used depending on the underlying database platform
	 * 
	 * @param parameterIndex
	 * @param sqlType
	 * @throws SQLException
	 */
	public void registerOutParameter(
		int parameterIndex,
		int sqlType) throws SQLException
	{
		// Uses the same type mapping as setNull, so an OUT parameter gets the same type as a null
		// IN value on each platform.
		if (database_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			// Convert BOOLEAN fields to BIT
			if (sqlType == java.sql.Types.BOOLEAN)
			{
				sqlType = java.sql.Types.BIT;
			}
		}

		if (database_platform == JdbcManager.DatabasePlatform.DB2LUW)
		{
			// Use SMALLINT in place of BOOLEAN
			if (sqlType == java.sql.Types.BOOLEAN)
			{
				sqlType = java.sql.Types.SMALLINT;
			}

			// Use REAL in place of FLOAT
			if (sqlType == java.sql.Types.FLOAT)
			{
				sqlType = java.sql.Types.REAL;
			}
		}

		super.registerOutParameter(parameterIndex, sqlType);
	}

	/**
	 * For DB2 a boolean value is passed as a short (1 or 0).
	 * 
	 * @param parameterIndex
	 * @param x
	 * @throws SQLException
	 */
	public void setBoolean(
		int parameterIndex,
		boolean x) throws SQLException
	{
		if (database_platform == JdbcManager.DatabasePlatform.DB2LUW)
		{
			// true becomes 1 and false becomes 0; goes through setShort because DB2 BOOLEAN
			// parameters are handled as SMALLINT here.
			short value = (short) (x ? 1 : 0);
			setShort(parameterIndex, value);
			return;
		}

		super.setBoolean(parameterIndex, x);
	}

	private boolean closed;
	private JdbcManager.DatabasePlatform database_platform;
}
