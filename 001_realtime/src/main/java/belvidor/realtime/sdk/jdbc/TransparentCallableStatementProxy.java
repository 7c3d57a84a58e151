/*
 * Wraps a callable statement and forwards each CallableStatement method to it unchanged:
 * registering OUT parameters, reading them back by index or by name, and setting parameters by
 * name. The wrapped statement goes both to the parent proxy, which serves the PreparedStatement
 * and Statement methods, and to a field of its own type here, so these methods reach it without a
 * cast. No value is checked, converted or cached, and results, nulls and SQLExceptions come
 * straight from the wrapped statement. Subclasses can therefore override single calls, as the
 * statement pool's wrapper does with close(), and inherit the rest.
 */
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
		// The same object also goes to the parent as a PreparedStatement; keeping it here, typed
		// as CallableStatement, lets each method below call it without a cast. It must not be
		// null, since every method uses it unchecked.
		super(conn, cstmt);
		this.cstmt = cstmt;
	}

	/**
	 * Under JDBC each OUT parameter is registered before the statement runs. The index is 1-based
	 * and counts every placeholder in the call, IN ones included, and sqlType is a java.sql.Types
	 * constant.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException
	{
		cstmt.registerOutParameter(parameterIndex, sqlType);
	}

	/**
	 * The scale gives the digits after the decimal point, for registering NUMERIC and DECIMAL
	 * parameters.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException
	{
		cstmt.registerOutParameter(parameterIndex, sqlType, scale);
	}

	/**
	 * wasNull answers for the last OUT value read from the wrapped statement. Every getter here
	 * forwards to that same statement, so a get through this proxy followed by wasNull pairs up
	 * just as it would on the statement itself.
	 */
	@Override
	public boolean wasNull() throws SQLException
	{
		return cstmt.wasNull();
	}

	@Override
	public String getString(int parameterIndex) throws SQLException
	{
		return cstmt.getString(parameterIndex);
	}

	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException
	{
		return cstmt.getBoolean(parameterIndex);
	}

	@Override
	public byte getByte(int parameterIndex) throws SQLException
	{
		return cstmt.getByte(parameterIndex);
	}

	@Override
	public short getShort(int parameterIndex) throws SQLException
	{
		return cstmt.getShort(parameterIndex);
	}

	/**
	 * The primitive getters give 0 or false for an SQL NULL, as JDBC specifies; for example getInt
	 * on a null OUT parameter returns 0, and only wasNull tells it apart from a real zero.
	 */
	@Override
	public int getInt(int parameterIndex) throws SQLException
	{
		return cstmt.getInt(parameterIndex);
	}

	@Override
	public long getLong(int parameterIndex) throws SQLException
	{
		return cstmt.getLong(parameterIndex);
	}

	@Override
	public float getFloat(int parameterIndex) throws SQLException
	{
		return cstmt.getFloat(parameterIndex);
	}

	@Override
	public double getDouble(int parameterIndex) throws SQLException
	{
		return cstmt.getDouble(parameterIndex);
	}

	/**
	 * This overload with a scale is deprecated in JDBC; the one-argument getBigDecimal further
	 * down returns the value with its own scale.
	 */
	@Override
	public java.math.BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException
	{
		return cstmt.getBigDecimal(parameterIndex, scale);
	}

	@Override
	public byte[] getBytes(int parameterIndex) throws SQLException
	{
		return cstmt.getBytes(parameterIndex);
	}

	/**
	 * Without a Calendar the driver builds the date in the JVM's default time zone; the overloads
	 * taking a Calendar further down use that calendar's zone instead.
	 */
	@Override
	public java.sql.Date getDate(int parameterIndex) throws SQLException
	{
		return cstmt.getDate(parameterIndex);
	}

	@Override
	public java.sql.Time getTime(int parameterIndex) throws SQLException
	{
		return cstmt.getTime(parameterIndex);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int parameterIndex) throws SQLException
	{
		return cstmt.getTimestamp(parameterIndex);
	}

	/**
	 * The Java type of the result is the driver's default mapping of the registered SQL type.
	 */
	@Override
	public Object getObject(int parameterIndex) throws SQLException
	{
		return cstmt.getObject(parameterIndex);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int parameterIndex) throws SQLException
	{
		return cstmt.getBigDecimal(parameterIndex);
	}

	/**
	 * The map names the Java classes for user-defined SQL types and is handed on as given.
	 */
	@Override
	public Object getObject(int parameterIndex, java.util.Map<String, Class<?>> map) throws SQLException
	{
		return cstmt.getObject(parameterIndex, map);
	}

	@Override
	public java.sql.Ref getRef(int parameterIndex) throws SQLException
	{
		return cstmt.getRef(parameterIndex);
	}

	@Override
	public java.sql.Blob getBlob(int parameterIndex) throws SQLException
	{
		return cstmt.getBlob(parameterIndex);
	}

	@Override
	public java.sql.Clob getClob(int parameterIndex) throws SQLException
	{
		return cstmt.getClob(parameterIndex);
	}

	@Override
	public java.sql.Array getArray(int parameterIndex) throws SQLException
	{
		return cstmt.getArray(parameterIndex);
	}

	@Override
	public java.sql.Date getDate(int parameterIndex, java.util.Calendar cal) throws SQLException
	{
		return cstmt.getDate(parameterIndex, cal);
	}

	@Override
	public java.sql.Time getTime(int parameterIndex, java.util.Calendar cal) throws SQLException
	{
		return cstmt.getTime(parameterIndex, cal);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int parameterIndex, java.util.Calendar cal) throws SQLException
	{
		return cstmt.getTimestamp(parameterIndex, cal);
	}

	/**
	 * The type-name form serves user-defined and REF parameters, where the SQL type alone does not
	 * say which type is meant.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException
	{
		cstmt.registerOutParameter(parameterIndex, sqlType, typeName);
	}

	/**
	 * The overloads taking a String name address a parameter by its name in the procedure rather
	 * than by position. Setters by name are declared only on CallableStatement, which is why they
	 * live here while the setters by index come from the parent proxy.
	 */
	@Override
	public void registerOutParameter(String parameterName, int sqlType) throws SQLException
	{
		cstmt.registerOutParameter(parameterName, sqlType);
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException
	{
		cstmt.registerOutParameter(parameterName, sqlType, scale);
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException
	{
		cstmt.registerOutParameter(parameterName, sqlType, typeName);
	}

	@Override
	public java.net.URL getURL(int parameterIndex) throws SQLException
	{
		return cstmt.getURL(parameterIndex);
	}

	@Override
	public void setURL(String parameterName, java.net.URL val) throws SQLException
	{
		cstmt.setURL(parameterName, val);
	}

	/**
	 * Binding SQL NULL needs the SQL type, as a java.sql.Types constant, since there is no value
	 * to infer it from.
	 */
	@Override
	public void setNull(String parameterName, int sqlType) throws SQLException
	{
		cstmt.setNull(parameterName, sqlType);
	}

	@Override
	public void setBoolean(String parameterName, boolean x) throws SQLException
	{
		cstmt.setBoolean(parameterName, x);
	}

	@Override
	public void setByte(String parameterName, byte x) throws SQLException
	{
		cstmt.setByte(parameterName, x);
	}

	@Override
	public void setShort(String parameterName, short x) throws SQLException
	{
		cstmt.setShort(parameterName, x);
	}

	@Override
	public void setInt(String parameterName, int x) throws SQLException
	{
		cstmt.setInt(parameterName, x);
	}

	@Override
	public void setLong(String parameterName, long x) throws SQLException
	{
		cstmt.setLong(parameterName, x);
	}

	@Override
	public void setFloat(String parameterName, float x) throws SQLException
	{
		cstmt.setFloat(parameterName, x);
	}

	@Override
	public void setDouble(String parameterName, double x) throws SQLException
	{
		cstmt.setDouble(parameterName, x);
	}

	@Override
	public void setBigDecimal(String parameterName, java.math.BigDecimal x) throws SQLException
	{
		cstmt.setBigDecimal(parameterName, x);
	}

	@Override
	public void setString(String parameterName, String x) throws SQLException
	{
		cstmt.setString(parameterName, x);
	}

	@Override
	public void setBytes(String parameterName, byte[] x) throws SQLException
	{
		cstmt.setBytes(parameterName, x);
	}

	@Override
	public void setDate(String parameterName, java.sql.Date x) throws SQLException
	{
		cstmt.setDate(parameterName, x);
	}

	@Override
	public void setTime(String parameterName, java.sql.Time x) throws SQLException
	{
		cstmt.setTime(parameterName, x);
	}

	@Override
	public void setTimestamp(String parameterName, java.sql.Timestamp x) throws SQLException
	{
		cstmt.setTimestamp(parameterName, x);
	}

	/**
	 * With an int length the driver reads that many bytes from the stream. The long-length and
	 * no-length overloads further down are the later JDBC forms of the same call.
	 */
	@Override
	public void setAsciiStream(String parameterName, java.io.InputStream x, int length) throws SQLException
	{
		cstmt.setAsciiStream(parameterName, x, length);
	}

	@Override
	public void setBinaryStream(String parameterName, java.io.InputStream x, int length) throws SQLException
	{
		cstmt.setBinaryStream(parameterName, x, length);
	}

	/**
	 * Under JDBC the scale applies only when the target type is DECIMAL or NUMERIC and is ignored
	 * for other types.
	 */
	@Override
	public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException
	{
		cstmt.setObject(parameterName, x, targetSqlType, scale);
	}

	@Override
	public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException
	{
		cstmt.setObject(parameterName, x, targetSqlType);
	}

	@Override
	public void setObject(String parameterName, Object x) throws SQLException
	{
		cstmt.setObject(parameterName, x);
	}

	/**
	 * For the reader forms the length counts characters, not bytes.
	 */
	@Override
	public void setCharacterStream(String parameterName, java.io.Reader reader, int length) throws SQLException
	{
		cstmt.setCharacterStream(parameterName, reader, length);
	}

	@Override
	public void setDate(String parameterName, java.sql.Date x, java.util.Calendar cal) throws SQLException
	{
		cstmt.setDate(parameterName, x, cal);
	}

	@Override
	public void setTime(String parameterName, java.sql.Time x, java.util.Calendar cal) throws SQLException
	{
		cstmt.setTime(parameterName, x, cal);
	}

	@Override
	public void setTimestamp(String parameterName, java.sql.Timestamp x, java.util.Calendar cal) throws SQLException
	{
		cstmt.setTimestamp(parameterName, x, cal);
	}

	@Override
	public void setNull(String parameterName, int sqlType, String typeName) throws SQLException
	{
		cstmt.setNull(parameterName, sqlType, typeName);
	}

	/**
	 * The named getters follow the same rules as the indexed ones above, including 0 or false for
	 * SQL NULL and wasNull to tell it apart.
	 */
	@Override
	public String getString(String parameterName) throws SQLException
	{
		return cstmt.getString(parameterName);
	}

	@Override
	public boolean getBoolean(String parameterName) throws SQLException
	{
		return cstmt.getBoolean(parameterName);
	}

	@Override
	public byte getByte(String parameterName) throws SQLException
	{
		return cstmt.getByte(parameterName);
	}

	@Override
	public short getShort(String parameterName) throws SQLException
	{
		return cstmt.getShort(parameterName);
	}

	@Override
	public int getInt(String parameterName) throws SQLException
	{
		return cstmt.getInt(parameterName);
	}

	@Override
	public long getLong(String parameterName) throws SQLException
	{
		return cstmt.getLong(parameterName);
	}

	@Override
	public float getFloat(String parameterName) throws SQLException
	{
		return cstmt.getFloat(parameterName);
	}

	@Override
	public double getDouble(String parameterName) throws SQLException
	{
		return cstmt.getDouble(parameterName);
	}

	@Override
	public byte[] getBytes(String parameterName) throws SQLException
	{
		return cstmt.getBytes(parameterName);
	}

	@Override
	public java.sql.Date getDate(String parameterName) throws SQLException
	{
		return cstmt.getDate(parameterName);
	}

	@Override
	public java.sql.Time getTime(String parameterName) throws SQLException
	{
		return cstmt.getTime(parameterName);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String parameterName) throws SQLException
	{
		return cstmt.getTimestamp(parameterName);
	}

	@Override
	public Object getObject(String parameterName) throws SQLException
	{
		return cstmt.getObject(parameterName);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String parameterName) throws SQLException
	{
		return cstmt.getBigDecimal(parameterName);
	}

	@Override
	public Object getObject(String parameterName, java.util.Map<String, Class<?>> map) throws SQLException
	{
		return cstmt.getObject(parameterName, map);
	}

	@Override
	public java.sql.Ref getRef(String parameterName) throws SQLException
	{
		return cstmt.getRef(parameterName);
	}

	@Override
	public java.sql.Blob getBlob(String parameterName) throws SQLException
	{
		return cstmt.getBlob(parameterName);
	}

	@Override
	public java.sql.Clob getClob(String parameterName) throws SQLException
	{
		return cstmt.getClob(parameterName);
	}

	@Override
	public java.sql.Array getArray(String parameterName) throws SQLException
	{
		return cstmt.getArray(parameterName);
	}

	/**
	 * The calendar supplies the time zone used to build the value when the database stores none.
	 */
	@Override
	public java.sql.Date getDate(String parameterName, java.util.Calendar cal) throws SQLException
	{
		return cstmt.getDate(parameterName, cal);
	}

	@Override
	public java.sql.Time getTime(String parameterName, java.util.Calendar cal) throws SQLException
	{
		return cstmt.getTime(parameterName, cal);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String parameterName, java.util.Calendar cal) throws SQLException
	{
		return cstmt.getTimestamp(parameterName, cal);
	}

	@Override
	public java.net.URL getURL(String parameterName) throws SQLException
	{
		return cstmt.getURL(parameterName);
	}

	/**
	 * RowId and the national character, NClob and SQLXML methods that follow come from JDBC 4.0. A
	 * driver that lacks one may throw SQLFeatureNotSupportedException, which reaches the caller
	 * unchanged.
	 */
	@Override
	public java.sql.RowId getRowId(int parameterIndex) throws SQLException
	{
		return cstmt.getRowId(parameterIndex);
	}

	@Override
	public java.sql.RowId getRowId(String parameterName) throws SQLException
	{
		return cstmt.getRowId(parameterName);
	}

	@Override
	public void setRowId(String parameterName, java.sql.RowId x) throws SQLException
	{
		cstmt.setRowId(parameterName, x);
	}

	/**
	 * NString binds a national character value, for NCHAR, NVARCHAR and LONGNVARCHAR parameters.
	 */
	@Override
	public void setNString(String parameterName, String value) throws SQLException
	{
		cstmt.setNString(parameterName, value);
	}

	@Override
	public void setNCharacterStream(String parameterName, java.io.Reader value, long length) throws SQLException
	{
		cstmt.setNCharacterStream(parameterName, value, length);
	}

	@Override
	public void setNClob(String parameterName, java.sql.NClob value) throws SQLException
	{
		cstmt.setNClob(parameterName, value);
	}

	/**
	 * The reader is sent as CLOB data, and JDBC expects the length to match the characters the
	 * reader supplies.
	 */
	@Override
	public void setClob(String parameterName, java.io.Reader reader, long length) throws SQLException
	{
		cstmt.setClob(parameterName, reader, length);
	}

	@Override
	public void setBlob(String parameterName, java.io.InputStream inputStream, long length) throws SQLException
	{
		cstmt.setBlob(parameterName, inputStream, length);
	}

	@Override
	public void setNClob(String parameterName, java.io.Reader reader, long length) throws SQLException
	{
		cstmt.setNClob(parameterName, reader, length);
	}

	@Override
	public java.sql.NClob getNClob(int parameterIndex) throws SQLException
	{
		return cstmt.getNClob(parameterIndex);
	}

	@Override
	public java.sql.NClob getNClob(String parameterName) throws SQLException
	{
		return cstmt.getNClob(parameterName);
	}

	@Override
	public void setSQLXML(String parameterName, java.sql.SQLXML xmlObject) throws SQLException
	{
		cstmt.setSQLXML(parameterName, xmlObject);
	}

	@Override
	public java.sql.SQLXML getSQLXML(int parameterIndex) throws SQLException
	{
		return cstmt.getSQLXML(parameterIndex);
	}

	@Override
	public java.sql.SQLXML getSQLXML(String parameterName) throws SQLException
	{
		return cstmt.getSQLXML(parameterName);
	}

	@Override
	public String getNString(int parameterIndex) throws SQLException
	{
		return cstmt.getNString(parameterIndex);
	}

	@Override
	public String getNString(String parameterName) throws SQLException
	{
		return cstmt.getNString(parameterName);
	}

	@Override
	public java.io.Reader getNCharacterStream(int parameterIndex) throws SQLException
	{
		return cstmt.getNCharacterStream(parameterIndex);
	}

	@Override
	public java.io.Reader getNCharacterStream(String parameterName) throws SQLException
	{
		return cstmt.getNCharacterStream(parameterName);
	}

	@Override
	public java.io.Reader getCharacterStream(int parameterIndex) throws SQLException
	{
		return cstmt.getCharacterStream(parameterIndex);
	}

	@Override
	public java.io.Reader getCharacterStream(String parameterName) throws SQLException
	{
		return cstmt.getCharacterStream(parameterName);
	}

	/**
	 * Passing a Blob object binds an existing LOB, unlike the stream forms, which send the data
	 * read from the stream.
	 */
	@Override
	public void setBlob(String parameterName, java.sql.Blob x) throws SQLException
	{
		cstmt.setBlob(parameterName, x);
	}

	@Override
	public void setClob(String parameterName, java.sql.Clob x) throws SQLException
	{
		cstmt.setClob(parameterName, x);
	}

	@Override
	public void setAsciiStream(String parameterName, java.io.InputStream x, long length) throws SQLException
	{
		cstmt.setAsciiStream(parameterName, x, length);
	}

	@Override
	public void setBinaryStream(String parameterName, java.io.InputStream x, long length) throws SQLException
	{
		cstmt.setBinaryStream(parameterName, x, length);
	}

	@Override
	public void setCharacterStream(String parameterName, java.io.Reader reader, long length) throws SQLException
	{
		cstmt.setCharacterStream(parameterName, reader, length);
	}

	/**
	 * Without a length the driver reads the stream to its end, so the stream must stay open and
	 * unread until the statement executes.
	 */
	@Override
	public void setAsciiStream(String parameterName, java.io.InputStream x) throws SQLException
	{
		cstmt.setAsciiStream(parameterName, x);
	}

	@Override
	public void setBinaryStream(String parameterName, java.io.InputStream x) throws SQLException
	{
		cstmt.setBinaryStream(parameterName, x);
	}

	@Override
	public void setCharacterStream(String parameterName, java.io.Reader reader) throws SQLException
	{
		cstmt.setCharacterStream(parameterName, reader);
	}

	@Override
	public void setNCharacterStream(String parameterName, java.io.Reader value) throws SQLException
	{
		cstmt.setNCharacterStream(parameterName, value);
	}

	@Override
	public void setClob(String parameterName, java.io.Reader reader) throws SQLException
	{
		cstmt.setClob(parameterName, reader);
	}

	@Override
	public void setBlob(String parameterName, java.io.InputStream inputStream) throws SQLException
	{
		cstmt.setBlob(parameterName, inputStream);
	}

	@Override
	public void setNClob(String parameterName, java.io.Reader reader) throws SQLException
	{
		cstmt.setNClob(parameterName, reader);
	}

	/**
	 * These two come from JDBC 4.1; the driver converts the value to the requested class, or
	 * throws SQLException when it cannot.
	 */
	@Override
	public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException
	{
		return cstmt.getObject(parameterIndex, type);
	}

	@Override
	public <T> T getObject(String parameterName, Class<T> type) throws SQLException
	{
		return cstmt.getObject(parameterName, type);
	}
}
