package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

/**
 * A CallableStatement that hands every call on to the statement it wraps.
 */
public class TransparentCallableStatementProxy extends TransparentPreparedStatementProxy implements java.sql.CallableStatement
{
	/** The statement being wrapped by the proxy. */
	private final java.sql.CallableStatement cstmt;

	/**
	 * @param conn connection the statement belongs to, may be null
	 * @param cstmt JDBC callable statement
	 */
	public TransparentCallableStatementProxy(java.sql.Connection conn, java.sql.CallableStatement cstmt)
	{
		super(conn, cstmt);
		this.cstmt = cstmt;
	}

	@Override
	public void registerOutParameter(int p0, int p1) throws SQLException
	{
		cstmt.registerOutParameter(p0, p1);
	}

	@Override
	public void registerOutParameter(int p0, int p1, int p2) throws SQLException
	{
		cstmt.registerOutParameter(p0, p1, p2);
	}

	@Override
	public boolean wasNull() throws SQLException
	{
		return cstmt.wasNull();
	}

	@Override
	public String getString(int p0) throws SQLException
	{
		return cstmt.getString(p0);
	}

	@Override
	public boolean getBoolean(int p0) throws SQLException
	{
		return cstmt.getBoolean(p0);
	}

	@Override
	public byte getByte(int p0) throws SQLException
	{
		return cstmt.getByte(p0);
	}

	@Override
	public short getShort(int p0) throws SQLException
	{
		return cstmt.getShort(p0);
	}

	@Override
	public int getInt(int p0) throws SQLException
	{
		return cstmt.getInt(p0);
	}

	@Override
	public long getLong(int p0) throws SQLException
	{
		return cstmt.getLong(p0);
	}

	@Override
	public float getFloat(int p0) throws SQLException
	{
		return cstmt.getFloat(p0);
	}

	@Override
	public double getDouble(int p0) throws SQLException
	{
		return cstmt.getDouble(p0);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int p0, int p1) throws SQLException
	{
		return cstmt.getBigDecimal(p0, p1);
	}

	@Override
	public byte[] getBytes(int p0) throws SQLException
	{
		return cstmt.getBytes(p0);
	}

	@Override
	public java.sql.Date getDate(int p0) throws SQLException
	{
		return cstmt.getDate(p0);
	}

	@Override
	public java.sql.Time getTime(int p0) throws SQLException
	{
		return cstmt.getTime(p0);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int p0) throws SQLException
	{
		return cstmt.getTimestamp(p0);
	}

	@Override
	public Object getObject(int p0) throws SQLException
	{
		return cstmt.getObject(p0);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int p0) throws SQLException
	{
		return cstmt.getBigDecimal(p0);
	}

	@Override
	public Object getObject(int p0, java.util.Map<String, Class<?>> p1) throws SQLException
	{
		return cstmt.getObject(p0, p1);
	}

	@Override
	public java.sql.Ref getRef(int p0) throws SQLException
	{
		return cstmt.getRef(p0);
	}

	@Override
	public java.sql.Blob getBlob(int p0) throws SQLException
	{
		return cstmt.getBlob(p0);
	}

	@Override
	public java.sql.Clob getClob(int p0) throws SQLException
	{
		return cstmt.getClob(p0);
	}

	@Override
	public java.sql.Array getArray(int p0) throws SQLException
	{
		return cstmt.getArray(p0);
	}

	@Override
	public java.sql.Date getDate(int p0, java.util.Calendar p1) throws SQLException
	{
		return cstmt.getDate(p0, p1);
	}

	@Override
	public java.sql.Time getTime(int p0, java.util.Calendar p1) throws SQLException
	{
		return cstmt.getTime(p0, p1);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int p0, java.util.Calendar p1) throws SQLException
	{
		return cstmt.getTimestamp(p0, p1);
	}

	@Override
	public void registerOutParameter(int p0, int p1, String p2) throws SQLException
	{
		cstmt.registerOutParameter(p0, p1, p2);
	}

	@Override
	public void registerOutParameter(String p0, int p1) throws SQLException
	{
		cstmt.registerOutParameter(p0, p1);
	}

	@Override
	public void registerOutParameter(String p0, int p1, int p2) throws SQLException
	{
		cstmt.registerOutParameter(p0, p1, p2);
	}

	@Override
	public void registerOutParameter(String p0, int p1, String p2) throws SQLException
	{
		cstmt.registerOutParameter(p0, p1, p2);
	}

	@Override
	public java.net.URL getURL(int p0) throws SQLException
	{
		return cstmt.getURL(p0);
	}

	@Override
	public void setURL(String p0, java.net.URL p1) throws SQLException
	{
		cstmt.setURL(p0, p1);
	}

	@Override
	public void setNull(String p0, int p1) throws SQLException
	{
		cstmt.setNull(p0, p1);
	}

	@Override
	public void setBoolean(String p0, boolean p1) throws SQLException
	{
		cstmt.setBoolean(p0, p1);
	}

	@Override
	public void setByte(String p0, byte p1) throws SQLException
	{
		cstmt.setByte(p0, p1);
	}

	@Override
	public void setShort(String p0, short p1) throws SQLException
	{
		cstmt.setShort(p0, p1);
	}

	@Override
	public void setInt(String p0, int p1) throws SQLException
	{
		cstmt.setInt(p0, p1);
	}

	@Override
	public void setLong(String p0, long p1) throws SQLException
	{
		cstmt.setLong(p0, p1);
	}

	@Override
	public void setFloat(String p0, float p1) throws SQLException
	{
		cstmt.setFloat(p0, p1);
	}

	@Override
	public void setDouble(String p0, double p1) throws SQLException
	{
		cstmt.setDouble(p0, p1);
	}

	@Override
	public void setBigDecimal(String p0, java.math.BigDecimal p1) throws SQLException
	{
		cstmt.setBigDecimal(p0, p1);
	}

	@Override
	public void setString(String p0, String p1) throws SQLException
	{
		cstmt.setString(p0, p1);
	}

	@Override
	public void setBytes(String p0, byte[] p1) throws SQLException
	{
		cstmt.setBytes(p0, p1);
	}

	@Override
	public void setDate(String p0, java.sql.Date p1) throws SQLException
	{
		cstmt.setDate(p0, p1);
	}

	@Override
	public void setTime(String p0, java.sql.Time p1) throws SQLException
	{
		cstmt.setTime(p0, p1);
	}

	@Override
	public void setTimestamp(String p0, java.sql.Timestamp p1) throws SQLException
	{
		cstmt.setTimestamp(p0, p1);
	}

	@Override
	public void setAsciiStream(String p0, java.io.InputStream p1, int p2) throws SQLException
	{
		cstmt.setAsciiStream(p0, p1, p2);
	}

	@Override
	public void setBinaryStream(String p0, java.io.InputStream p1, int p2) throws SQLException
	{
		cstmt.setBinaryStream(p0, p1, p2);
	}

	@Override
	public void setObject(String p0, Object p1, int p2, int p3) throws SQLException
	{
		cstmt.setObject(p0, p1, p2, p3);
	}

	@Override
	public void setObject(String p0, Object p1, int p2) throws SQLException
	{
		cstmt.setObject(p0, p1, p2);
	}

	@Override
	public void setObject(String p0, Object p1) throws SQLException
	{
		cstmt.setObject(p0, p1);
	}

	@Override
	public void setCharacterStream(String p0, java.io.Reader p1, int p2) throws SQLException
	{
		cstmt.setCharacterStream(p0, p1, p2);
	}

	@Override
	public void setDate(String p0, java.sql.Date p1, java.util.Calendar p2) throws SQLException
	{
		cstmt.setDate(p0, p1, p2);
	}

	@Override
	public void setTime(String p0, java.sql.Time p1, java.util.Calendar p2) throws SQLException
	{
		cstmt.setTime(p0, p1, p2);
	}

	@Override
	public void setTimestamp(String p0, java.sql.Timestamp p1, java.util.Calendar p2) throws SQLException
	{
		cstmt.setTimestamp(p0, p1, p2);
	}

	@Override
	public void setNull(String p0, int p1, String p2) throws SQLException
	{
		cstmt.setNull(p0, p1, p2);
	}

	@Override
	public String getString(String p0) throws SQLException
	{
		return cstmt.getString(p0);
	}

	@Override
	public boolean getBoolean(String p0) throws SQLException
	{
		return cstmt.getBoolean(p0);
	}

	@Override
	public byte getByte(String p0) throws SQLException
	{
		return cstmt.getByte(p0);
	}

	@Override
	public short getShort(String p0) throws SQLException
	{
		return cstmt.getShort(p0);
	}

	@Override
	public int getInt(String p0) throws SQLException
	{
		return cstmt.getInt(p0);
	}

	@Override
	public long getLong(String p0) throws SQLException
	{
		return cstmt.getLong(p0);
	}

	@Override
	public float getFloat(String p0) throws SQLException
	{
		return cstmt.getFloat(p0);
	}

	@Override
	public double getDouble(String p0) throws SQLException
	{
		return cstmt.getDouble(p0);
	}

	@Override
	public byte[] getBytes(String p0) throws SQLException
	{
		return cstmt.getBytes(p0);
	}

	@Override
	public java.sql.Date getDate(String p0) throws SQLException
	{
		return cstmt.getDate(p0);
	}

	@Override
	public java.sql.Time getTime(String p0) throws SQLException
	{
		return cstmt.getTime(p0);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String p0) throws SQLException
	{
		return cstmt.getTimestamp(p0);
	}

	@Override
	public Object getObject(String p0) throws SQLException
	{
		return cstmt.getObject(p0);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String p0) throws SQLException
	{
		return cstmt.getBigDecimal(p0);
	}

	@Override
	public Object getObject(String p0, java.util.Map<String, Class<?>> p1) throws SQLException
	{
		return cstmt.getObject(p0, p1);
	}

	@Override
	public java.sql.Ref getRef(String p0) throws SQLException
	{
		return cstmt.getRef(p0);
	}

	@Override
	public java.sql.Blob getBlob(String p0) throws SQLException
	{
		return cstmt.getBlob(p0);
	}

	@Override
	public java.sql.Clob getClob(String p0) throws SQLException
	{
		return cstmt.getClob(p0);
	}

	@Override
	public java.sql.Array getArray(String p0) throws SQLException
	{
		return cstmt.getArray(p0);
	}

	@Override
	public java.sql.Date getDate(String p0, java.util.Calendar p1) throws SQLException
	{
		return cstmt.getDate(p0, p1);
	}

	@Override
	public java.sql.Time getTime(String p0, java.util.Calendar p1) throws SQLException
	{
		return cstmt.getTime(p0, p1);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String p0, java.util.Calendar p1) throws SQLException
	{
		return cstmt.getTimestamp(p0, p1);
	}

	@Override
	public java.net.URL getURL(String p0) throws SQLException
	{
		return cstmt.getURL(p0);
	}

	@Override
	public java.sql.RowId getRowId(int p0) throws SQLException
	{
		return cstmt.getRowId(p0);
	}

	@Override
	public java.sql.RowId getRowId(String p0) throws SQLException
	{
		return cstmt.getRowId(p0);
	}

	@Override
	public void setRowId(String p0, java.sql.RowId p1) throws SQLException
	{
		cstmt.setRowId(p0, p1);
	}

	@Override
	public void setNString(String p0, String p1) throws SQLException
	{
		cstmt.setNString(p0, p1);
	}

	@Override
	public void setNCharacterStream(String p0, java.io.Reader p1, long p2) throws SQLException
	{
		cstmt.setNCharacterStream(p0, p1, p2);
	}

	@Override
	public void setNClob(String p0, java.sql.NClob p1) throws SQLException
	{
		cstmt.setNClob(p0, p1);
	}

	@Override
	public void setClob(String p0, java.io.Reader p1, long p2) throws SQLException
	{
		cstmt.setClob(p0, p1, p2);
	}

	@Override
	public void setBlob(String p0, java.io.InputStream p1, long p2) throws SQLException
	{
		cstmt.setBlob(p0, p1, p2);
	}

	@Override
	public void setNClob(String p0, java.io.Reader p1, long p2) throws SQLException
	{
		cstmt.setNClob(p0, p1, p2);
	}

	@Override
	public java.sql.NClob getNClob(int p0) throws SQLException
	{
		return cstmt.getNClob(p0);
	}

	@Override
	public java.sql.NClob getNClob(String p0) throws SQLException
	{
		return cstmt.getNClob(p0);
	}

	@Override
	public void setSQLXML(String p0, java.sql.SQLXML p1) throws SQLException
	{
		cstmt.setSQLXML(p0, p1);
	}

	@Override
	public java.sql.SQLXML getSQLXML(int p0) throws SQLException
	{
		return cstmt.getSQLXML(p0);
	}

	@Override
	public java.sql.SQLXML getSQLXML(String p0) throws SQLException
	{
		return cstmt.getSQLXML(p0);
	}

	@Override
	public String getNString(int p0) throws SQLException
	{
		return cstmt.getNString(p0);
	}

	@Override
	public String getNString(String p0) throws SQLException
	{
		return cstmt.getNString(p0);
	}

	@Override
	public java.io.Reader getNCharacterStream(int p0) throws SQLException
	{
		return cstmt.getNCharacterStream(p0);
	}

	@Override
	public java.io.Reader getNCharacterStream(String p0) throws SQLException
	{
		return cstmt.getNCharacterStream(p0);
	}

	@Override
	public java.io.Reader getCharacterStream(int p0) throws SQLException
	{
		return cstmt.getCharacterStream(p0);
	}

	@Override
	public java.io.Reader getCharacterStream(String p0) throws SQLException
	{
		return cstmt.getCharacterStream(p0);
	}

	@Override
	public void setBlob(String p0, java.sql.Blob p1) throws SQLException
	{
		cstmt.setBlob(p0, p1);
	}

	@Override
	public void setClob(String p0, java.sql.Clob p1) throws SQLException
	{
		cstmt.setClob(p0, p1);
	}

	@Override
	public void setAsciiStream(String p0, java.io.InputStream p1, long p2) throws SQLException
	{
		cstmt.setAsciiStream(p0, p1, p2);
	}

	@Override
	public void setBinaryStream(String p0, java.io.InputStream p1, long p2) throws SQLException
	{
		cstmt.setBinaryStream(p0, p1, p2);
	}

	@Override
	public void setCharacterStream(String p0, java.io.Reader p1, long p2) throws SQLException
	{
		cstmt.setCharacterStream(p0, p1, p2);
	}

	@Override
	public void setAsciiStream(String p0, java.io.InputStream p1) throws SQLException
	{
		cstmt.setAsciiStream(p0, p1);
	}

	@Override
	public void setBinaryStream(String p0, java.io.InputStream p1) throws SQLException
	{
		cstmt.setBinaryStream(p0, p1);
	}

	@Override
	public void setCharacterStream(String p0, java.io.Reader p1) throws SQLException
	{
		cstmt.setCharacterStream(p0, p1);
	}

	@Override
	public void setNCharacterStream(String p0, java.io.Reader p1) throws SQLException
	{
		cstmt.setNCharacterStream(p0, p1);
	}

	@Override
	public void setClob(String p0, java.io.Reader p1) throws SQLException
	{
		cstmt.setClob(p0, p1);
	}

	@Override
	public void setBlob(String p0, java.io.InputStream p1) throws SQLException
	{
		cstmt.setBlob(p0, p1);
	}

	@Override
	public void setNClob(String p0, java.io.Reader p1) throws SQLException
	{
		cstmt.setNClob(p0, p1);
	}

	@Override
	public <T> T getObject(int p0, Class<T> p1) throws SQLException
	{
		return cstmt.getObject(p0, p1);
	}

	@Override
	public <T> T getObject(String p0, Class<T> p1) throws SQLException
	{
		return cstmt.getObject(p0, p1);
	}
}
