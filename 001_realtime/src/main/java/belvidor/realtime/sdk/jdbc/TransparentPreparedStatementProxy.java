/*
 * Wraps a JDBC prepared statement so that its three execute calls report a failing SQLException to
 * the inherited processSQLException before rethrowing it unchanged. Every parameter setter,
 * clearParameters, addBatch and the two metadata getters forward straight to the wrapped statement
 * with no check, so errors there reach the caller untouched. The same object is handed to the
 * TransparentStatementProxy constructor and also kept here under its PreparedStatement type. Calls
 * declared on Statement are therefore served by the superclass, while PreparedStatement calls use
 * this field.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

/**
 * A PreparedStatement that hands every call on to the statement it wraps; a failed execution is
 * reported to processSQLException, which marks the connection broken if it was lost.
 */
public class TransparentPreparedStatementProxy extends TransparentStatementProxy implements java.sql.PreparedStatement
{
	/** The statement being wrapped by the proxy. */
	private final java.sql.PreparedStatement pstmt;

	/**
	 * @param conn connection the statement belongs to, may be null
	 * @param pstmt JDBC prepared statement
	 */
	public TransparentPreparedStatementProxy(java.sql.Connection conn, java.sql.PreparedStatement pstmt)
	{
		// The superclass gets the same statement, so both classes forward to one driver object and
		// any state set through either reaches the same statement.
		super(conn, pstmt);
		// Held under its PreparedStatement type so that the methods below can call
		// PreparedStatement methods directly.
		this.pstmt = pstmt;
	}

	@Override
	public java.sql.ResultSet executeQuery() throws SQLException
	{
		try
		{
			// The ResultSet is the driver's own, not wrapped, so errors raised later while reading
			// rows do not pass through processSQLException here.
			return pstmt.executeQuery();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			// The original exception is rethrown after processSQLException returns, so the proxy
			// leaves the caller's error handling unchanged.
			throw e;
		}
	}

	@Override
	public int executeUpdate() throws SQLException
	{
		try
		{
			// Returns the driver's count as is, including 0 when no row was affected.
			return pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException
	{
		// Setters are forwarded without the try/catch. A failing bind, such as a parameterIndex
		// outside the statement's markers (JDBC counts them from 1), reaches the caller but is
		// never checked for a lost connection.
		pstmt.setNull(parameterIndex, sqlType);
	}

	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException
	{
		pstmt.setBoolean(parameterIndex, x);
	}

	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException
	{
		pstmt.setByte(parameterIndex, x);
	}

	@Override
	public void setShort(int parameterIndex, short x) throws SQLException
	{
		pstmt.setShort(parameterIndex, x);
	}

	@Override
	public void setInt(int parameterIndex, int x) throws SQLException
	{
		pstmt.setInt(parameterIndex, x);
	}

	@Override
	public void setLong(int parameterIndex, long x) throws SQLException
	{
		pstmt.setLong(parameterIndex, x);
	}

	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException
	{
		pstmt.setFloat(parameterIndex, x);
	}

	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException
	{
		pstmt.setDouble(parameterIndex, x);
	}

	@Override
	public void setBigDecimal(int parameterIndex, java.math.BigDecimal x) throws SQLException
	{
		pstmt.setBigDecimal(parameterIndex, x);
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException
	{
		pstmt.setString(parameterIndex, x);
	}

	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException
	{
		pstmt.setBytes(parameterIndex, x);
	}

	@Override
	public void setDate(int parameterIndex, java.sql.Date x) throws SQLException
	{
		pstmt.setDate(parameterIndex, x);
	}

	@Override
	public void setTime(int parameterIndex, java.sql.Time x) throws SQLException
	{
		pstmt.setTime(parameterIndex, x);
	}

	@Override
	public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws SQLException
	{
		pstmt.setTimestamp(parameterIndex, x);
	}

	@Override
	public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException
	{
		pstmt.setAsciiStream(parameterIndex, x, length);
	}

	@Override
	public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException
	{
		// Forwarded unchanged even though JDBC marks setUnicodeStream deprecated; whether it works
		// is up to the driver.
		pstmt.setUnicodeStream(parameterIndex, x, length);
	}

	@Override
	public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException
	{
		pstmt.setBinaryStream(parameterIndex, x, length);
	}

	@Override
	public void clearParameters() throws SQLException
	{
		// Only the wrapped statement's bindings are emptied. The proxy keeps no parameter state of
		// its own, so nothing else needs resetting.
		pstmt.clearParameters();
	}

	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException
	{
		pstmt.setObject(parameterIndex, x, targetSqlType);
	}

	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException
	{
		pstmt.setObject(parameterIndex, x);
	}

	@Override
	public boolean execute() throws SQLException
	{
		try
		{
			// Returns true when the first result is a ResultSet and false for an update count or
			// no result, exactly as the driver reports.
			return pstmt.execute();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void addBatch() throws SQLException
	{
		// The current bindings are queued in the driver statement. An error here is not checked,
		// because only the three execute methods of this class are.
		pstmt.addBatch();
	}

	@Override
	public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws SQLException
	{
		pstmt.setCharacterStream(parameterIndex, reader, length);
	}

	@Override
	public void setRef(int parameterIndex, java.sql.Ref x) throws SQLException
	{
		pstmt.setRef(parameterIndex, x);
	}

	@Override
	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException
	{
		pstmt.setBlob(parameterIndex, x);
	}

	@Override
	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException
	{
		pstmt.setClob(parameterIndex, x);
	}

	@Override
	public void setArray(int parameterIndex, java.sql.Array x) throws SQLException
	{
		pstmt.setArray(parameterIndex, x);
	}

	@Override
	public java.sql.ResultSetMetaData getMetaData() throws SQLException
	{
		// Metadata getters also forward unchecked, so an SQLException from them marks nothing
		// broken and may be null or throw depending on the driver.
		return pstmt.getMetaData();
	}

	@Override
	public void setDate(int parameterIndex, java.sql.Date x, java.util.Calendar cal) throws SQLException
	{
		pstmt.setDate(parameterIndex, x, cal);
	}

	@Override
	public void setTime(int parameterIndex, java.sql.Time x, java.util.Calendar cal) throws SQLException
	{
		pstmt.setTime(parameterIndex, x, cal);
	}

	@Override
	public void setTimestamp(int parameterIndex, java.sql.Timestamp x, java.util.Calendar cal) throws SQLException
	{
		pstmt.setTimestamp(parameterIndex, x, cal);
	}

	@Override
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException
	{
		// This overload carries a type name for user-defined and REF parameters and passes it to
		// the driver as given.
		pstmt.setNull(parameterIndex, sqlType, typeName);
	}

	@Override
	public void setURL(int parameterIndex, java.net.URL x) throws SQLException
	{
		pstmt.setURL(parameterIndex, x);
	}

	@Override
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException
	{
		return pstmt.getParameterMetaData();
	}

	@Override
	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException
	{
		pstmt.setRowId(parameterIndex, x);
	}

	@Override
	public void setNString(int parameterIndex, String value) throws SQLException
	{
		pstmt.setNString(parameterIndex, value);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws SQLException
	{
		// The overloads with a long length, an int length or no length each map to the matching
		// driver method, so the driver, not the proxy, decides how each form is handled.
		pstmt.setNCharacterStream(parameterIndex, value, length);
	}

	@Override
	public void setNClob(int parameterIndex, java.sql.NClob value) throws SQLException
	{
		pstmt.setNClob(parameterIndex, value);
	}

	@Override
	public void setClob(int parameterIndex, java.io.Reader reader, long length) throws SQLException
	{
		pstmt.setClob(parameterIndex, reader, length);
	}

	@Override
	public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws SQLException
	{
		pstmt.setBlob(parameterIndex, inputStream, length);
	}

	@Override
	public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws SQLException
	{
		pstmt.setNClob(parameterIndex, reader, length);
	}

	@Override
	public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws SQLException
	{
		pstmt.setSQLXML(parameterIndex, xmlObject);
	}

	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException
	{
		// scaleOrLength is passed through untouched; the proxy does not check it against
		// targetSqlType.
		pstmt.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
	}

	@Override
	public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException
	{
		pstmt.setAsciiStream(parameterIndex, x, length);
	}

	@Override
	public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException
	{
		pstmt.setBinaryStream(parameterIndex, x, length);
	}

	@Override
	public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws SQLException
	{
		pstmt.setCharacterStream(parameterIndex, reader, length);
	}

	@Override
	public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws SQLException
	{
		pstmt.setAsciiStream(parameterIndex, x);
	}

	@Override
	public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws SQLException
	{
		pstmt.setBinaryStream(parameterIndex, x);
	}

	@Override
	public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws SQLException
	{
		pstmt.setCharacterStream(parameterIndex, reader);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws SQLException
	{
		pstmt.setNCharacterStream(parameterIndex, value);
	}

	@Override
	public void setClob(int parameterIndex, java.io.Reader reader) throws SQLException
	{
		pstmt.setClob(parameterIndex, reader);
	}

	@Override
	public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws SQLException
	{
		pstmt.setBlob(parameterIndex, inputStream);
	}

	@Override
	public void setNClob(int parameterIndex, java.io.Reader reader) throws SQLException
	{
		// The no-length stream and reader setters leave it to the driver to read the source to its
		// end when the statement runs, so the source must stay open until then.
		pstmt.setNClob(parameterIndex, reader);
	}
}
