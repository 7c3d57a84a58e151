/*
 * Wraps a java.sql.ResultSet and forwards each ResultSet method to it with the same arguments,
 * returning its result and letting any SQLException propagate unchanged. The wrapped set holds all
 * the state: the cursor position, the last-read null flag, warnings and buffered row updates. The
 * proxy keeps nothing but the reference. A subclass overrides only the calls it changes, and every
 * call it leaves alone still reaches the wrapped set directly. Callers follow the wrapped set's
 * own rules: read columns only once next or another move has landed on a row, and close it when
 * done.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

/**
 * A ResultSet that hands every call on to the result set it wraps; a subclass overrides the calls
 * it changes.
 */
public class TransparentResultSetProxy implements java.sql.ResultSet
{
	/** The result set being wrapped by the proxy. */
	private final java.sql.ResultSet rs;

	/**
	 * No null check is made, so a null argument only shows up as a NullPointerException on the
	 * first forwarded call. Every later call goes to this one result set for the proxy's whole
	 * life.
	 */
	public TransparentResultSetProxy(java.sql.ResultSet rs)
	{
		this.rs = rs;
	}

	/**
	 * Moves the wrapped set's cursor. Every getter after this reads the row the wrapped set now
	 * sits on, because the proxy keeps no row of its own. It returns false once the rows are used
	 * up, and then there is no current row to read.
	 */
	@Override
	public boolean next() throws SQLException
	{
		return rs.next();
	}

	/**
	 * Closing the proxy closes the wrapped set, so the two end together. Closing rs directly
	 * leaves this proxy with nothing to read from.
	 */
	@Override
	public void close() throws SQLException
	{
		rs.close();
	}

	/**
	 * Reports on the last column read through rs. If a subclass override answers a getter without
	 * calling rs, this flag still describes the earlier read on rs, so such an override and
	 * wasNull have to be changed together.
	 */
	@Override
	public boolean wasNull() throws SQLException
	{
		return rs.wasNull();
	}

	/**
	 * Column indexes are 1-based as in JDBC and are passed through unchanged, so index 1 is the
	 * first column in the wrapped set's own metadata.
	 */
	@Override
	public String getString(int columnIndex) throws SQLException
	{
		return rs.getString(columnIndex);
	}

	/**
	 * For SQL NULL the primitive getters return false or 0. A call to wasNull right after the
	 * getter is the only way to tell a NULL from a stored false or 0.
	 */
	@Override
	public boolean getBoolean(int columnIndex) throws SQLException
	{
		return rs.getBoolean(columnIndex);
	}

	@Override
	public byte getByte(int columnIndex) throws SQLException
	{
		return rs.getByte(columnIndex);
	}

	@Override
	public short getShort(int columnIndex) throws SQLException
	{
		return rs.getShort(columnIndex);
	}

	@Override
	public int getInt(int columnIndex) throws SQLException
	{
		return rs.getInt(columnIndex);
	}

	@Override
	public long getLong(int columnIndex) throws SQLException
	{
		return rs.getLong(columnIndex);
	}

	@Override
	public float getFloat(int columnIndex) throws SQLException
	{
		return rs.getFloat(columnIndex);
	}

	@Override
	public double getDouble(int columnIndex) throws SQLException
	{
		return rs.getDouble(columnIndex);
	}

	/**
	 * The wrapped set applies the scale; a scale of 2 gives, for example, a value with two decimal
	 * places. JDBC deprecates this overload in favour of the one without a scale further down, and
	 * both reach rs unchanged.
	 */
	@Override
	public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
	{
		return rs.getBigDecimal(columnIndex, scale);
	}

	/**
	 * Returns the array from rs as it is; the proxy makes no copy of its own.
	 */
	@Override
	public byte[] getBytes(int columnIndex) throws SQLException
	{
		return rs.getBytes(columnIndex);
	}

	/**
	 * Dates, times and timestamps come back as the wrapped set builds them, in the JVM's default
	 * time zone. The Calendar overloads further down let the caller choose the zone.
	 */
	@Override
	public java.sql.Date getDate(int columnIndex) throws SQLException
	{
		return rs.getDate(columnIndex);
	}

	@Override
	public java.sql.Time getTime(int columnIndex) throws SQLException
	{
		return rs.getTime(columnIndex);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException
	{
		return rs.getTimestamp(columnIndex);
	}

	/**
	 * As in JDBC, a column stream is valid only until the next column read or cursor move on the
	 * wrapped set, so read it fully before calling another getter here.
	 */
	@Override
	public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException
	{
		return rs.getAsciiStream(columnIndex);
	}

	/**
	 * This call is deprecated in JDBC. It is forwarded as is, and whether it works depends on the
	 * wrapped set's driver.
	 */
	@Override
	public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException
	{
		return rs.getUnicodeStream(columnIndex);
	}

	@Override
	public java.io.InputStream getBinaryStream(int columnIndex) throws SQLException
	{
		return rs.getBinaryStream(columnIndex);
	}

	/**
	 * The wrapped set resolves the label, including its handling of letter case and duplicate
	 * labels. The proxy adds no mapping, so a label works here exactly when it works on rs.
	 */
	@Override
	public String getString(String columnLabel) throws SQLException
	{
		return rs.getString(columnLabel);
	}

	@Override
	public boolean getBoolean(String columnLabel) throws SQLException
	{
		return rs.getBoolean(columnLabel);
	}

	@Override
	public byte getByte(String columnLabel) throws SQLException
	{
		return rs.getByte(columnLabel);
	}

	@Override
	public short getShort(String columnLabel) throws SQLException
	{
		return rs.getShort(columnLabel);
	}

	@Override
	public int getInt(String columnLabel) throws SQLException
	{
		return rs.getInt(columnLabel);
	}

	@Override
	public long getLong(String columnLabel) throws SQLException
	{
		return rs.getLong(columnLabel);
	}

	@Override
	public float getFloat(String columnLabel) throws SQLException
	{
		return rs.getFloat(columnLabel);
	}

	@Override
	public double getDouble(String columnLabel) throws SQLException
	{
		return rs.getDouble(columnLabel);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException
	{
		return rs.getBigDecimal(columnLabel, scale);
	}

	@Override
	public byte[] getBytes(String columnLabel) throws SQLException
	{
		return rs.getBytes(columnLabel);
	}

	@Override
	public java.sql.Date getDate(String columnLabel) throws SQLException
	{
		return rs.getDate(columnLabel);
	}

	@Override
	public java.sql.Time getTime(String columnLabel) throws SQLException
	{
		return rs.getTime(columnLabel);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String columnLabel) throws SQLException
	{
		return rs.getTimestamp(columnLabel);
	}

	@Override
	public java.io.InputStream getAsciiStream(String columnLabel) throws SQLException
	{
		return rs.getAsciiStream(columnLabel);
	}

	@Override
	public java.io.InputStream getUnicodeStream(String columnLabel) throws SQLException
	{
		return rs.getUnicodeStream(columnLabel);
	}

	@Override
	public java.io.InputStream getBinaryStream(String columnLabel) throws SQLException
	{
		return rs.getBinaryStream(columnLabel);
	}

	/**
	 * The warning chain belongs to the wrapped set and can grow with each row read from it.
	 */
	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException
	{
		return rs.getWarnings();
	}

	/**
	 * Clears the wrapped set's chain, so later getWarnings calls here or on rs return only newer
	 * warnings.
	 */
	@Override
	public void clearWarnings() throws SQLException
	{
		rs.clearWarnings();
	}

	/**
	 * Returns the cursor name of the wrapped set, which positioned SQL updates use; it depends on
	 * the statement that produced rs.
	 */
	@Override
	public String getCursorName() throws SQLException
	{
		return rs.getCursorName();
	}

	/**
	 * The metadata describes the wrapped set's columns. A subclass that changes the values or
	 * types a getter returns must override this as well, or the two will disagree.
	 */
	@Override
	public java.sql.ResultSetMetaData getMetaData() throws SQLException
	{
		return rs.getMetaData();
	}

	/**
	 * The wrapped set decides the Java type per column. Its connection's type map applies here,
	 * unlike the overloads further down that take an explicit map.
	 */
	@Override
	public Object getObject(int columnIndex) throws SQLException
	{
		return rs.getObject(columnIndex);
	}

	@Override
	public Object getObject(String columnLabel) throws SQLException
	{
		return rs.getObject(columnLabel);
	}

	/**
	 * Returns the wrapped set's index for the label. Index and label getters both go to rs, so
	 * findColumn("x") used with getInt gives the same value as getInt("x").
	 */
	@Override
	public int findColumn(String columnLabel) throws SQLException
	{
		return rs.findColumn(columnLabel);
	}

	/**
	 * Like the byte streams above, this reader is only good until the wrapped set moves on to
	 * another column or row.
	 */
	@Override
	public java.io.Reader getCharacterStream(int columnIndex) throws SQLException
	{
		return rs.getCharacterStream(columnIndex);
	}

	@Override
	public java.io.Reader getCharacterStream(String columnLabel) throws SQLException
	{
		return rs.getCharacterStream(columnLabel);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int columnIndex) throws SQLException
	{
		return rs.getBigDecimal(columnIndex);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String columnLabel) throws SQLException
	{
		return rs.getBigDecimal(columnLabel);
	}

	/**
	 * These position checks, and the moves below, may not be supported on a forward-only wrapped
	 * set. Any SQLException it raises passes straight through.
	 */
	@Override
	public boolean isBeforeFirst() throws SQLException
	{
		return rs.isBeforeFirst();
	}

	@Override
	public boolean isAfterLast() throws SQLException
	{
		return rs.isAfterLast();
	}

	@Override
	public boolean isFirst() throws SQLException
	{
		return rs.isFirst();
	}

	@Override
	public boolean isLast() throws SQLException
	{
		return rs.isLast();
	}

	/**
	 * Puts the wrapped set before its first row, so the next call to next() reads row 1 again.
	 */
	@Override
	public void beforeFirst() throws SQLException
	{
		rs.beforeFirst();
	}

	@Override
	public void afterLast() throws SQLException
	{
		rs.afterLast();
	}

	/**
	 * Returns false when the wrapped set has no rows, and then there is no current row to read.
	 */
	@Override
	public boolean first() throws SQLException
	{
		return rs.first();
	}

	@Override
	public boolean last() throws SQLException
	{
		return rs.last();
	}

	/**
	 * Row numbers come from the wrapped set. It reports 0 when there is no current row, for
	 * example before the first row.
	 */
	@Override
	public int getRow() throws SQLException
	{
		return rs.getRow();
	}

	/**
	 * Rows count from 1: absolute(1) is the first row, absolute(-1) the last, and absolute(0) puts
	 * the cursor before the first row. The wrapped set does the counting.
	 */
	@Override
	public boolean absolute(int row) throws SQLException
	{
		return rs.absolute(row);
	}

	/**
	 * Moves from the current row: from row 5, relative(-2) lands on row 3, and relative(0) stays
	 * on row 5.
	 */
	@Override
	public boolean relative(int rows) throws SQLException
	{
		return rs.relative(rows);
	}

	/**
	 * Only a scrollable wrapped set can move backwards. For others the SQLException from rs comes
	 * through unchanged.
	 */
	@Override
	public boolean previous() throws SQLException
	{
		return rs.previous();
	}

	/**
	 * This is a hint to the wrapped set about the direction rows will be read in. Setting it does
	 * not move the cursor.
	 */
	@Override
	public void setFetchDirection(int direction) throws SQLException
	{
		rs.setFetchDirection(direction);
	}

	@Override
	public int getFetchDirection() throws SQLException
	{
		return rs.getFetchDirection();
	}

	/**
	 * A hint for how many rows the wrapped set fetches per round trip; 0 leaves the choice to the
	 * driver.
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException
	{
		rs.setFetchSize(rows);
	}

	@Override
	public int getFetchSize() throws SQLException
	{
		return rs.getFetchSize();
	}

	/**
	 * Reports the wrapped set's scroll type, which decides whether the moves above are allowed.
	 * The proxy never changes it.
	 */
	@Override
	public int getType() throws SQLException
	{
		return rs.getType();
	}

	/**
	 * Reports whether the wrapped set is updatable. The update methods below only work when it is.
	 */
	@Override
	public int getConcurrency() throws SQLException
	{
		return rs.getConcurrency();
	}

	/**
	 * Whether a change shows up here depends on what the wrapped set and its driver can detect, so
	 * a false result may only mean the change was not detected.
	 */
	@Override
	public boolean rowUpdated() throws SQLException
	{
		return rs.rowUpdated();
	}

	@Override
	public boolean rowInserted() throws SQLException
	{
		return rs.rowInserted();
	}

	@Override
	public boolean rowDeleted() throws SQLException
	{
		return rs.rowDeleted();
	}

	/**
	 * The update calls change only the current row, or the insert row, in the wrapped set's
	 * buffer. Nothing reaches the database until updateRow or insertRow is forwarded below.
	 */
	@Override
	public void updateNull(int columnIndex) throws SQLException
	{
		rs.updateNull(columnIndex);
	}

	@Override
	public void updateBoolean(int columnIndex, boolean x) throws SQLException
	{
		rs.updateBoolean(columnIndex, x);
	}

	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException
	{
		rs.updateByte(columnIndex, x);
	}

	@Override
	public void updateShort(int columnIndex, short x) throws SQLException
	{
		rs.updateShort(columnIndex, x);
	}

	@Override
	public void updateInt(int columnIndex, int x) throws SQLException
	{
		rs.updateInt(columnIndex, x);
	}

	@Override
	public void updateLong(int columnIndex, long x) throws SQLException
	{
		rs.updateLong(columnIndex, x);
	}

	@Override
	public void updateFloat(int columnIndex, float x) throws SQLException
	{
		rs.updateFloat(columnIndex, x);
	}

	@Override
	public void updateDouble(int columnIndex, double x) throws SQLException
	{
		rs.updateDouble(columnIndex, x);
	}

	@Override
	public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws SQLException
	{
		rs.updateBigDecimal(columnIndex, x);
	}

	@Override
	public void updateString(int columnIndex, String x) throws SQLException
	{
		rs.updateString(columnIndex, x);
	}

	@Override
	public void updateBytes(int columnIndex, byte[] x) throws SQLException
	{
		rs.updateBytes(columnIndex, x);
	}

	@Override
	public void updateDate(int columnIndex, java.sql.Date x) throws SQLException
	{
		rs.updateDate(columnIndex, x);
	}

	@Override
	public void updateTime(int columnIndex, java.sql.Time x) throws SQLException
	{
		rs.updateTime(columnIndex, x);
	}

	@Override
	public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException
	{
		rs.updateTimestamp(columnIndex, x);
	}

	/**
	 * The length is how many bytes the wrapped set reads from the stream. The int, long and
	 * no-length overloads further down each go to the matching overload on rs.
	 */
	@Override
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException
	{
		rs.updateAsciiStream(columnIndex, x, length);
	}

	@Override
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException
	{
		rs.updateBinaryStream(columnIndex, x, length);
	}

	@Override
	public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException
	{
		rs.updateCharacterStream(columnIndex, x, length);
	}

	/**
	 * scaleOrLength is a scale for numeric values and a length for stream or reader values; the
	 * wrapped set decides which applies.
	 */
	@Override
	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException
	{
		rs.updateObject(columnIndex, x, scaleOrLength);
	}

	/**
	 * The wrapped set decides how the Java object maps to the column's SQL type.
	 */
	@Override
	public void updateObject(int columnIndex, Object x) throws SQLException
	{
		rs.updateObject(columnIndex, x);
	}

	@Override
	public void updateNull(String columnLabel) throws SQLException
	{
		rs.updateNull(columnLabel);
	}

	@Override
	public void updateBoolean(String columnLabel, boolean x) throws SQLException
	{
		rs.updateBoolean(columnLabel, x);
	}

	@Override
	public void updateByte(String columnLabel, byte x) throws SQLException
	{
		rs.updateByte(columnLabel, x);
	}

	@Override
	public void updateShort(String columnLabel, short x) throws SQLException
	{
		rs.updateShort(columnLabel, x);
	}

	@Override
	public void updateInt(String columnLabel, int x) throws SQLException
	{
		rs.updateInt(columnLabel, x);
	}

	@Override
	public void updateLong(String columnLabel, long x) throws SQLException
	{
		rs.updateLong(columnLabel, x);
	}

	@Override
	public void updateFloat(String columnLabel, float x) throws SQLException
	{
		rs.updateFloat(columnLabel, x);
	}

	@Override
	public void updateDouble(String columnLabel, double x) throws SQLException
	{
		rs.updateDouble(columnLabel, x);
	}

	@Override
	public void updateBigDecimal(String columnLabel, java.math.BigDecimal x) throws SQLException
	{
		rs.updateBigDecimal(columnLabel, x);
	}

	@Override
	public void updateString(String columnLabel, String x) throws SQLException
	{
		rs.updateString(columnLabel, x);
	}

	@Override
	public void updateBytes(String columnLabel, byte[] x) throws SQLException
	{
		rs.updateBytes(columnLabel, x);
	}

	@Override
	public void updateDate(String columnLabel, java.sql.Date x) throws SQLException
	{
		rs.updateDate(columnLabel, x);
	}

	@Override
	public void updateTime(String columnLabel, java.sql.Time x) throws SQLException
	{
		rs.updateTime(columnLabel, x);
	}

	@Override
	public void updateTimestamp(String columnLabel, java.sql.Timestamp x) throws SQLException
	{
		rs.updateTimestamp(columnLabel, x);
	}

	@Override
	public void updateAsciiStream(String columnLabel, java.io.InputStream x, int length) throws SQLException
	{
		rs.updateAsciiStream(columnLabel, x, length);
	}

	@Override
	public void updateBinaryStream(String columnLabel, java.io.InputStream x, int length) throws SQLException
	{
		rs.updateBinaryStream(columnLabel, x, length);
	}

	@Override
	public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length) throws SQLException
	{
		rs.updateCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException
	{
		rs.updateObject(columnLabel, x, scaleOrLength);
	}

	@Override
	public void updateObject(String columnLabel, Object x) throws SQLException
	{
		rs.updateObject(columnLabel, x);
	}

	/**
	 * Valid only after moveToInsertRow. The wrapped set writes the buffered insert row, and the
	 * cursor stays on the insert row until moveToCurrentRow.
	 */
	@Override
	public void insertRow() throws SQLException
	{
		rs.insertRow();
	}

	/**
	 * Must be called while the cursor is still on the changed row. Under JDBC, moving the wrapped
	 * set's cursor first throws away the buffered changes.
	 */
	@Override
	public void updateRow() throws SQLException
	{
		rs.updateRow();
	}

	@Override
	public void deleteRow() throws SQLException
	{
		rs.deleteRow();
	}

	/**
	 * Reloads the current row from the database into the wrapped set, replacing any update calls
	 * not yet sent with updateRow.
	 */
	@Override
	public void refreshRow() throws SQLException
	{
		rs.refreshRow();
	}

	/**
	 * Drops the update calls buffered in the wrapped set since the last updateRow, provided it has
	 * not been called yet.
	 */
	@Override
	public void cancelRowUpdates() throws SQLException
	{
		rs.cancelRowUpdates();
	}

	/**
	 * Moves the wrapped set to its insert row and remembers the current row, so that
	 * moveToCurrentRow can return to it.
	 */
	@Override
	public void moveToInsertRow() throws SQLException
	{
		rs.moveToInsertRow();
	}

	@Override
	public void moveToCurrentRow() throws SQLException
	{
		rs.moveToCurrentRow();
	}

	/**
	 * Returns the statement that produced the wrapped set; the proxy is not passed to it.
	 */
	@Override
	public java.sql.Statement getStatement() throws SQLException
	{
		return rs.getStatement();
	}

	/**
	 * The map sends SQL user-defined type names to Java classes for this single read, instead of
	 * the connection's own type map.
	 */
	@Override
	public Object getObject(int columnIndex, java.util.Map<String, Class<?>> map) throws SQLException
	{
		return rs.getObject(columnIndex, map);
	}

	/**
	 * Ref, Blob, Clob and Array objects come from the wrapped set and stay tied to it and its
	 * connection.
	 */
	@Override
	public java.sql.Ref getRef(int columnIndex) throws SQLException
	{
		return rs.getRef(columnIndex);
	}

	@Override
	public java.sql.Blob getBlob(int columnIndex) throws SQLException
	{
		return rs.getBlob(columnIndex);
	}

	@Override
	public java.sql.Clob getClob(int columnIndex) throws SQLException
	{
		return rs.getClob(columnIndex);
	}

	@Override
	public java.sql.Array getArray(int columnIndex) throws SQLException
	{
		return rs.getArray(columnIndex);
	}

	@Override
	public Object getObject(String columnLabel, java.util.Map<String, Class<?>> map) throws SQLException
	{
		return rs.getObject(columnLabel, map);
	}

	@Override
	public java.sql.Ref getRef(String columnLabel) throws SQLException
	{
		return rs.getRef(columnLabel);
	}

	@Override
	public java.sql.Blob getBlob(String columnLabel) throws SQLException
	{
		return rs.getBlob(columnLabel);
	}

	@Override
	public java.sql.Clob getClob(String columnLabel) throws SQLException
	{
		return rs.getClob(columnLabel);
	}

	@Override
	public java.sql.Array getArray(String columnLabel) throws SQLException
	{
		return rs.getArray(columnLabel);
	}

	/**
	 * The calendar gives the time zone the wrapped set uses to build the value, so reading the
	 * same column with two different zones can give two different instants.
	 */
	@Override
	public java.sql.Date getDate(int columnIndex, java.util.Calendar cal) throws SQLException
	{
		return rs.getDate(columnIndex, cal);
	}

	@Override
	public java.sql.Date getDate(String columnLabel, java.util.Calendar cal) throws SQLException
	{
		return rs.getDate(columnLabel, cal);
	}

	@Override
	public java.sql.Time getTime(int columnIndex, java.util.Calendar cal) throws SQLException
	{
		return rs.getTime(columnIndex, cal);
	}

	@Override
	public java.sql.Time getTime(String columnLabel, java.util.Calendar cal) throws SQLException
	{
		return rs.getTime(columnLabel, cal);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws SQLException
	{
		return rs.getTimestamp(columnIndex, cal);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String columnLabel, java.util.Calendar cal) throws SQLException
	{
		return rs.getTimestamp(columnLabel, cal);
	}

	/**
	 * The wrapped set builds the URL. If the stored text is not a valid URL, it raises the
	 * SQLException.
	 */
	@Override
	public java.net.URL getURL(int columnIndex) throws SQLException
	{
		return rs.getURL(columnIndex);
	}

	@Override
	public java.net.URL getURL(String columnLabel) throws SQLException
	{
		return rs.getURL(columnLabel);
	}

	@Override
	public void updateRef(int columnIndex, java.sql.Ref x) throws SQLException
	{
		rs.updateRef(columnIndex, x);
	}

	@Override
	public void updateRef(String columnLabel, java.sql.Ref x) throws SQLException
	{
		rs.updateRef(columnLabel, x);
	}

	@Override
	public void updateBlob(int columnIndex, java.sql.Blob x) throws SQLException
	{
		rs.updateBlob(columnIndex, x);
	}

	@Override
	public void updateBlob(String columnLabel, java.sql.Blob x) throws SQLException
	{
		rs.updateBlob(columnLabel, x);
	}

	@Override
	public void updateClob(int columnIndex, java.sql.Clob x) throws SQLException
	{
		rs.updateClob(columnIndex, x);
	}

	@Override
	public void updateClob(String columnLabel, java.sql.Clob x) throws SQLException
	{
		rs.updateClob(columnLabel, x);
	}

	@Override
	public void updateArray(int columnIndex, java.sql.Array x) throws SQLException
	{
		rs.updateArray(columnIndex, x);
	}

	@Override
	public void updateArray(String columnLabel, java.sql.Array x) throws SQLException
	{
		rs.updateArray(columnLabel, x);
	}

	/**
	 * A RowId identifies the row in the wrapped set's database.
	 */
	@Override
	public java.sql.RowId getRowId(int columnIndex) throws SQLException
	{
		return rs.getRowId(columnIndex);
	}

	@Override
	public java.sql.RowId getRowId(String columnLabel) throws SQLException
	{
		return rs.getRowId(columnLabel);
	}

	@Override
	public void updateRowId(int columnIndex, java.sql.RowId x) throws SQLException
	{
		rs.updateRowId(columnIndex, x);
	}

	@Override
	public void updateRowId(String columnLabel, java.sql.RowId x) throws SQLException
	{
		rs.updateRowId(columnLabel, x);
	}

	/**
	 * Reports whether the wrapped set stays open across a commit; the proxy does not change this.
	 */
	@Override
	public int getHoldability() throws SQLException
	{
		return rs.getHoldability();
	}

	/**
	 * Reflects only the wrapped set, so it turns true whether close came through this proxy or was
	 * called on rs directly.
	 */
	@Override
	public boolean isClosed() throws SQLException
	{
		return rs.isClosed();
	}

	/**
	 * The N-variants carry national character data, and the wrapped set handles the conversion.
	 */
	@Override
	public void updateNString(int columnIndex, String nString) throws SQLException
	{
		rs.updateNString(columnIndex, nString);
	}

	@Override
	public void updateNString(String columnLabel, String nString) throws SQLException
	{
		rs.updateNString(columnLabel, nString);
	}

	@Override
	public void updateNClob(int columnIndex, java.sql.NClob nClob) throws SQLException
	{
		rs.updateNClob(columnIndex, nClob);
	}

	@Override
	public void updateNClob(String columnLabel, java.sql.NClob nClob) throws SQLException
	{
		rs.updateNClob(columnLabel, nClob);
	}

	/**
	 * The NClob comes from the wrapped set and stays tied to it, as the LOB getters above do.
	 */
	@Override
	public java.sql.NClob getNClob(int columnIndex) throws SQLException
	{
		return rs.getNClob(columnIndex);
	}

	@Override
	public java.sql.NClob getNClob(String columnLabel) throws SQLException
	{
		return rs.getNClob(columnLabel);
	}

	/**
	 * The SQLXML object comes from the wrapped set and follows its rules for how often it can be
	 * read.
	 */
	@Override
	public java.sql.SQLXML getSQLXML(int columnIndex) throws SQLException
	{
		return rs.getSQLXML(columnIndex);
	}

	@Override
	public java.sql.SQLXML getSQLXML(String columnLabel) throws SQLException
	{
		return rs.getSQLXML(columnLabel);
	}

	@Override
	public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws SQLException
	{
		rs.updateSQLXML(columnIndex, xmlObject);
	}

	@Override
	public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws SQLException
	{
		rs.updateSQLXML(columnLabel, xmlObject);
	}

	@Override
	public String getNString(int columnIndex) throws SQLException
	{
		return rs.getNString(columnIndex);
	}

	@Override
	public String getNString(String columnLabel) throws SQLException
	{
		return rs.getNString(columnLabel);
	}

	@Override
	public java.io.Reader getNCharacterStream(int columnIndex) throws SQLException
	{
		return rs.getNCharacterStream(columnIndex);
	}

	@Override
	public java.io.Reader getNCharacterStream(String columnLabel) throws SQLException
	{
		return rs.getNCharacterStream(columnLabel);
	}

	/**
	 * These long-length overloads mirror the int ones above, for content longer than an int can
	 * count.
	 */
	@Override
	public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException
	{
		rs.updateNCharacterStream(columnIndex, x, length);
	}

	@Override
	public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException
	{
		rs.updateNCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws SQLException
	{
		rs.updateAsciiStream(columnIndex, x, length);
	}

	@Override
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws SQLException
	{
		rs.updateBinaryStream(columnIndex, x, length);
	}

	@Override
	public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException
	{
		rs.updateCharacterStream(columnIndex, x, length);
	}

	@Override
	public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws SQLException
	{
		rs.updateAsciiStream(columnLabel, x, length);
	}

	@Override
	public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws SQLException
	{
		rs.updateBinaryStream(columnLabel, x, length);
	}

	@Override
	public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException
	{
		rs.updateCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws SQLException
	{
		rs.updateBlob(columnIndex, inputStream, length);
	}

	@Override
	public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws SQLException
	{
		rs.updateBlob(columnLabel, inputStream, length);
	}

	@Override
	public void updateClob(int columnIndex, java.io.Reader reader, long length) throws SQLException
	{
		rs.updateClob(columnIndex, reader, length);
	}

	@Override
	public void updateClob(String columnLabel, java.io.Reader reader, long length) throws SQLException
	{
		rs.updateClob(columnLabel, reader, length);
	}

	@Override
	public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws SQLException
	{
		rs.updateNClob(columnIndex, reader, length);
	}

	@Override
	public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws SQLException
	{
		rs.updateNClob(columnLabel, reader, length);
	}

	/**
	 * With no length given, the wrapped set reads the stream or reader to its end.
	 */
	@Override
	public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws SQLException
	{
		rs.updateNCharacterStream(columnIndex, x);
	}

	@Override
	public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException
	{
		rs.updateNCharacterStream(columnLabel, reader);
	}

	@Override
	public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws SQLException
	{
		rs.updateAsciiStream(columnIndex, x);
	}

	@Override
	public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws SQLException
	{
		rs.updateBinaryStream(columnIndex, x);
	}

	@Override
	public void updateCharacterStream(int columnIndex, java.io.Reader x) throws SQLException
	{
		rs.updateCharacterStream(columnIndex, x);
	}

	@Override
	public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws SQLException
	{
		rs.updateAsciiStream(columnLabel, x);
	}

	@Override
	public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws SQLException
	{
		rs.updateBinaryStream(columnLabel, x);
	}

	@Override
	public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException
	{
		rs.updateCharacterStream(columnLabel, reader);
	}

	@Override
	public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws SQLException
	{
		rs.updateBlob(columnIndex, inputStream);
	}

	@Override
	public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws SQLException
	{
		rs.updateBlob(columnLabel, inputStream);
	}

	@Override
	public void updateClob(int columnIndex, java.io.Reader reader) throws SQLException
	{
		rs.updateClob(columnIndex, reader);
	}

	@Override
	public void updateClob(String columnLabel, java.io.Reader reader) throws SQLException
	{
		rs.updateClob(columnLabel, reader);
	}

	@Override
	public void updateNClob(int columnIndex, java.io.Reader reader) throws SQLException
	{
		rs.updateNClob(columnIndex, reader);
	}

	@Override
	public void updateNClob(String columnLabel, java.io.Reader reader) throws SQLException
	{
		rs.updateNClob(columnLabel, reader);
	}

	/**
	 * The wrapped set converts the column to the requested class. If it cannot, its SQLException
	 * comes through unchanged.
	 */
	@Override
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException
	{
		return rs.getObject(columnIndex, type);
	}

	@Override
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException
	{
		return rs.getObject(columnLabel, type);
	}

	/**
	 * Only the wrapped set is asked, so unwrap for the proxy's own class is answered by rs alone.
	 * This class itself is not checked.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		return rs.unwrap(iface);
	}

	/**
	 * Likewise, the answer describes rs and whatever it wraps, not this proxy.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		return rs.isWrapperFor(iface);
	}
}
