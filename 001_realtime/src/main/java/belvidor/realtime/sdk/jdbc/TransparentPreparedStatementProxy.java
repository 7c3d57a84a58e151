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
		super(conn, pstmt);
		this.pstmt = pstmt;
	}

	@Override
	public java.sql.ResultSet executeQuery() throws SQLException
	{
		try
		{
			return pstmt.executeQuery();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public int executeUpdate() throws SQLException
	{
		try
		{
			return pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setNull(int p0, int p1) throws SQLException
	{
		pstmt.setNull(p0, p1);
	}

	@Override
	public void setBoolean(int p0, boolean p1) throws SQLException
	{
		pstmt.setBoolean(p0, p1);
	}

	@Override
	public void setByte(int p0, byte p1) throws SQLException
	{
		pstmt.setByte(p0, p1);
	}

	@Override
	public void setShort(int p0, short p1) throws SQLException
	{
		pstmt.setShort(p0, p1);
	}

	@Override
	public void setInt(int p0, int p1) throws SQLException
	{
		pstmt.setInt(p0, p1);
	}

	@Override
	public void setLong(int p0, long p1) throws SQLException
	{
		pstmt.setLong(p0, p1);
	}

	@Override
	public void setFloat(int p0, float p1) throws SQLException
	{
		pstmt.setFloat(p0, p1);
	}

	@Override
	public void setDouble(int p0, double p1) throws SQLException
	{
		pstmt.setDouble(p0, p1);
	}

	@Override
	public void setBigDecimal(int p0, java.math.BigDecimal p1) throws SQLException
	{
		pstmt.setBigDecimal(p0, p1);
	}

	@Override
	public void setString(int p0, String p1) throws SQLException
	{
		pstmt.setString(p0, p1);
	}

	@Override
	public void setBytes(int p0, byte[] p1) throws SQLException
	{
		pstmt.setBytes(p0, p1);
	}

	@Override
	public void setDate(int p0, java.sql.Date p1) throws SQLException
	{
		pstmt.setDate(p0, p1);
	}

	@Override
	public void setTime(int p0, java.sql.Time p1) throws SQLException
	{
		pstmt.setTime(p0, p1);
	}

	@Override
	public void setTimestamp(int p0, java.sql.Timestamp p1) throws SQLException
	{
		pstmt.setTimestamp(p0, p1);
	}

	@Override
	public void setAsciiStream(int p0, java.io.InputStream p1, int p2) throws SQLException
	{
		pstmt.setAsciiStream(p0, p1, p2);
	}

	@Override
	public void setUnicodeStream(int p0, java.io.InputStream p1, int p2) throws SQLException
	{
		pstmt.setUnicodeStream(p0, p1, p2);
	}

	@Override
	public void setBinaryStream(int p0, java.io.InputStream p1, int p2) throws SQLException
	{
		pstmt.setBinaryStream(p0, p1, p2);
	}

	@Override
	public void clearParameters() throws SQLException
	{
		pstmt.clearParameters();
	}

	@Override
	public void setObject(int p0, Object p1, int p2) throws SQLException
	{
		pstmt.setObject(p0, p1, p2);
	}

	@Override
	public void setObject(int p0, Object p1) throws SQLException
	{
		pstmt.setObject(p0, p1);
	}

	@Override
	public boolean execute() throws SQLException
	{
		try
		{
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
		pstmt.addBatch();
	}

	@Override
	public void setCharacterStream(int p0, java.io.Reader p1, int p2) throws SQLException
	{
		pstmt.setCharacterStream(p0, p1, p2);
	}

	@Override
	public void setRef(int p0, java.sql.Ref p1) throws SQLException
	{
		pstmt.setRef(p0, p1);
	}

	@Override
	public void setBlob(int p0, java.sql.Blob p1) throws SQLException
	{
		pstmt.setBlob(p0, p1);
	}

	@Override
	public void setClob(int p0, java.sql.Clob p1) throws SQLException
	{
		pstmt.setClob(p0, p1);
	}

	@Override
	public void setArray(int p0, java.sql.Array p1) throws SQLException
	{
		pstmt.setArray(p0, p1);
	}

	@Override
	public java.sql.ResultSetMetaData getMetaData() throws SQLException
	{
		return pstmt.getMetaData();
	}

	@Override
	public void setDate(int p0, java.sql.Date p1, java.util.Calendar p2) throws SQLException
	{
		pstmt.setDate(p0, p1, p2);
	}

	@Override
	public void setTime(int p0, java.sql.Time p1, java.util.Calendar p2) throws SQLException
	{
		pstmt.setTime(p0, p1, p2);
	}

	@Override
	public void setTimestamp(int p0, java.sql.Timestamp p1, java.util.Calendar p2) throws SQLException
	{
		pstmt.setTimestamp(p0, p1, p2);
	}

	@Override
	public void setNull(int p0, int p1, String p2) throws SQLException
	{
		pstmt.setNull(p0, p1, p2);
	}

	@Override
	public void setURL(int p0, java.net.URL p1) throws SQLException
	{
		pstmt.setURL(p0, p1);
	}

	@Override
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException
	{
		return pstmt.getParameterMetaData();
	}

	@Override
	public void setRowId(int p0, java.sql.RowId p1) throws SQLException
	{
		pstmt.setRowId(p0, p1);
	}

	@Override
	public void setNString(int p0, String p1) throws SQLException
	{
		pstmt.setNString(p0, p1);
	}

	@Override
	public void setNCharacterStream(int p0, java.io.Reader p1, long p2) throws SQLException
	{
		pstmt.setNCharacterStream(p0, p1, p2);
	}

	@Override
	public void setNClob(int p0, java.sql.NClob p1) throws SQLException
	{
		pstmt.setNClob(p0, p1);
	}

	@Override
	public void setClob(int p0, java.io.Reader p1, long p2) throws SQLException
	{
		pstmt.setClob(p0, p1, p2);
	}

	@Override
	public void setBlob(int p0, java.io.InputStream p1, long p2) throws SQLException
	{
		pstmt.setBlob(p0, p1, p2);
	}

	@Override
	public void setNClob(int p0, java.io.Reader p1, long p2) throws SQLException
	{
		pstmt.setNClob(p0, p1, p2);
	}

	@Override
	public void setSQLXML(int p0, java.sql.SQLXML p1) throws SQLException
	{
		pstmt.setSQLXML(p0, p1);
	}

	@Override
	public void setObject(int p0, Object p1, int p2, int p3) throws SQLException
	{
		pstmt.setObject(p0, p1, p2, p3);
	}

	@Override
	public void setAsciiStream(int p0, java.io.InputStream p1, long p2) throws SQLException
	{
		pstmt.setAsciiStream(p0, p1, p2);
	}

	@Override
	public void setBinaryStream(int p0, java.io.InputStream p1, long p2) throws SQLException
	{
		pstmt.setBinaryStream(p0, p1, p2);
	}

	@Override
	public void setCharacterStream(int p0, java.io.Reader p1, long p2) throws SQLException
	{
		pstmt.setCharacterStream(p0, p1, p2);
	}

	@Override
	public void setAsciiStream(int p0, java.io.InputStream p1) throws SQLException
	{
		pstmt.setAsciiStream(p0, p1);
	}

	@Override
	public void setBinaryStream(int p0, java.io.InputStream p1) throws SQLException
	{
		pstmt.setBinaryStream(p0, p1);
	}

	@Override
	public void setCharacterStream(int p0, java.io.Reader p1) throws SQLException
	{
		pstmt.setCharacterStream(p0, p1);
	}

	@Override
	public void setNCharacterStream(int p0, java.io.Reader p1) throws SQLException
	{
		pstmt.setNCharacterStream(p0, p1);
	}

	@Override
	public void setClob(int p0, java.io.Reader p1) throws SQLException
	{
		pstmt.setClob(p0, p1);
	}

	@Override
	public void setBlob(int p0, java.io.InputStream p1) throws SQLException
	{
		pstmt.setBlob(p0, p1);
	}

	@Override
	public void setNClob(int p0, java.io.Reader p1) throws SQLException
	{
		pstmt.setNClob(p0, p1);
	}
}
