/*
 * Wraps a JDBC connection and forwards each Connection call to it, returning the driver's own
 * results. Most forwarding methods catch SQLException, pass it to processSQLException and then
 * rethrow that same exception. The caller still sees the driver's error, while the proxy records
 * in connection_broken whether the default handler from JdbcManager judged it a lost connection.
 * Only that path raises the flag, and whoever holds the proxy can read it, for example a pool
 * deciding whether to discard the connection. A static helper looks through nested proxies to tell
 * whether the innermost connection comes from the Microsoft SQL Server driver.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;

/**
 * A Connection that hands every call on to the connection it wraps. A subclass overrides the calls
 * it changes. When a call fails with an exception that the default data source's SQL exception
 * handler takes for a lost connection, the proxy is marked broken, so that a pool replaces it.
 */
public class TransparentConnectionProxy implements java.sql.Connection
{
	/** The connection being wrapped by the proxy. */
	private final java.sql.Connection cn;

	/** Set once a call failed because the connection was lost. */
	private volatile boolean connection_broken = false;

	/**
	 * The wrapped connection is fixed for the proxy's life, and because the field is private,
	 * subclasses reach it only through these forwarding methods.
	 */
	public TransparentConnectionProxy(java.sql.Connection cn)
	{
		// There is no null check here. With a null cn, every forwarding call fails with
		// NullPointerException, which is not an SQLException, so it never reaches
		// processSQLException or sets the flag.
		this.cn = cn;
	}

	/**
	 * @return true if a call on this connection failed because the connection was lost.
	 */
	public boolean isConnectionBroken()
	{
		// The field is volatile, so a thread other than the one whose call failed, such as one
		// checking the proxy before reuse, sees the latest value without locking.
		return connection_broken;
	}

	public void setConnectionBroken(boolean connection_broken)
	{
		// processSQLException only ever passes true. The flag goes back to false only if outside
		// code calls this with false.
		this.connection_broken = connection_broken;
	}

	/**
	 * @return true if the connection, under any proxies around it, is one of the Microsoft JDBC
	 *         driver.
	 */
	public static boolean isConnectionUsingMSJDBCDriver(java.sql.Connection cn)
	{
		// Peels off any number of nested proxies by reading each one's private cn, which this
		// static method can reach because it belongs to the same class. For example,
		// proxy(proxy(driverConnection)) takes two steps and stops at driverConnection. A wrapper
		// of any other kind ends the loop, and the name test below then sees that wrapper rather
		// than the driver.
		while (cn instanceof TransparentConnectionProxy)
		{
			cn = ((TransparentConnectionProxy)cn).cn;
		}
		// A null argument, or a proxy wrapping null, gives false. The class is matched by
		// package-name prefix, so no driver class has to be loaded for the check; any class in
		// that package gives true.
		return cn != null && cn.getClass().getName().startsWith("com.microsoft.sqlserver.jdbc.");
	}

	/**
	 * Marks the connection broken if the exception says it was lost.
	 */
	protected void processSQLException(SQLException exception) throws SQLException
	{
		// The handler is fetched from JdbcManager on every failure, so a change of default handler
		// applies to calls that fail afterwards. An error the handler does not count as a lost
		// connection leaves the flag as it was, so an earlier true is never cleared here.
		if (JdbcManager.getDefaultSQLExceptionHandler().isConnectionException(exception))
		{
			// Nothing is closed or swallowed here; each forwarding method rethrows the original
			// exception after this returns. Because this method is protected and declares
			// SQLException, an override may throw instead.
			setConnectionBroken(true);
		}
	}

	@Override
	public java.sql.Statement createStatement() throws SQLException
	{
		try
		{
			// The driver's Statement is returned as is, not wrapped. Failures on it later
			// therefore bypass this proxy's check unless a subclass overrides this method to wrap
			// it.
			return cn.createStatement();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			// Rethrowing e itself keeps the driver's exception type, SQL state and stack trace for
			// the caller. The flag was set first, so it is already visible while the caller
			// handles the error.
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException
	{
		try
		{
			// Prepared and callable statements are likewise handed back straight from the driver,
			// whatever the overload.
			return cn.prepareStatement(sql);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql) throws SQLException
	{
		try
		{
			return cn.prepareCall(sql);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public String nativeSQL(String sql) throws SQLException
	{
		try
		{
			return cn.nativeSQL(sql);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException
	{
		try
		{
			cn.setAutoCommit(autoCommit);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public boolean getAutoCommit() throws SQLException
	{
		try
		{
			return cn.getAutoCommit();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void commit() throws SQLException
	{
		try
		{
			// A failed commit is checked the same way, so a connection lost mid-transaction is
			// flagged before the caller starts its own recovery.
			cn.commit();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void rollback() throws SQLException
	{
		try
		{
			// Rollback follows the same path as commit; a rollback that fails on a lost link marks
			// the proxy broken too.
			cn.rollback();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void close() throws SQLException
	{
		try
		{
			// A failure while closing is also checked, so a connection lost at close time still
			// ends up flagged.
			cn.close();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public boolean isClosed() throws SQLException
	{
		try
		{
			return cn.isClosed();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.DatabaseMetaData getMetaData() throws SQLException
	{
		try
		{
			return cn.getMetaData();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException
	{
		try
		{
			cn.setReadOnly(readOnly);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public boolean isReadOnly() throws SQLException
	{
		try
		{
			return cn.isReadOnly();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setCatalog(String catalog) throws SQLException
	{
		try
		{
			cn.setCatalog(catalog);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public String getCatalog() throws SQLException
	{
		try
		{
			return cn.getCatalog();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException
	{
		try
		{
			// Setters such as this pass the value through unchecked; the driver alone decides
			// whether the level is supported, and only its SQLException is inspected.
			cn.setTransactionIsolation(level);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public int getTransactionIsolation() throws SQLException
	{
		try
		{
			return cn.getTransactionIsolation();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException
	{
		try
		{
			return cn.getWarnings();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void clearWarnings() throws SQLException
	{
		try
		{
			cn.clearWarnings();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
	{
		try
		{
			return cn.createStatement(resultSetType, resultSetConcurrency);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
	{
		try
		{
			return cn.prepareStatement(sql, resultSetType, resultSetConcurrency);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
	{
		try
		{
			return cn.prepareCall(sql, resultSetType, resultSetConcurrency);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.util.Map<String, Class<?>> getTypeMap() throws SQLException
	{
		try
		{
			return cn.getTypeMap();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setTypeMap(java.util.Map<String, Class<?>> map) throws SQLException
	{
		try
		{
			cn.setTypeMap(map);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setHoldability(int holdability) throws SQLException
	{
		try
		{
			cn.setHoldability(holdability);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public int getHoldability() throws SQLException
	{
		try
		{
			return cn.getHoldability();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Savepoint setSavepoint() throws SQLException
	{
		try
		{
			return cn.setSavepoint();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Savepoint setSavepoint(String name) throws SQLException
	{
		try
		{
			return cn.setSavepoint(name);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void rollback(java.sql.Savepoint savepoint) throws SQLException
	{
		try
		{
			cn.rollback(savepoint);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException
	{
		try
		{
			cn.releaseSavepoint(savepoint);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		try
		{
			return cn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		try
		{
			return cn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		try
		{
			return cn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
	{
		try
		{
			return cn.prepareStatement(sql, autoGeneratedKeys);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
	{
		try
		{
			return cn.prepareStatement(sql, columnIndexes);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
	{
		try
		{
			return cn.prepareStatement(sql, columnNames);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Clob createClob() throws SQLException
	{
		try
		{
			return cn.createClob();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Blob createBlob() throws SQLException
	{
		try
		{
			return cn.createBlob();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.NClob createNClob() throws SQLException
	{
		try
		{
			return cn.createNClob();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.SQLXML createSQLXML() throws SQLException
	{
		try
		{
			return cn.createSQLXML();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public boolean isValid(int timeout) throws SQLException
	{
		try
		{
			// A driver that reports a dead connection by returning false rather than throwing
			// leaves the flag unset; only a thrown SQLException reaches processSQLException.
			return cn.isValid(timeout);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException
	{
		// Both setClientInfo overloads forward without the try/catch, so an SQLClientInfoException
		// here never reaches processSQLException and never marks the proxy broken.
		cn.setClientInfo(name, value);
	}

	@Override
	public void setClientInfo(java.util.Properties properties) throws SQLClientInfoException
	{
		cn.setClientInfo(properties);
	}

	@Override
	public String getClientInfo(String name) throws SQLException
	{
		try
		{
			return cn.getClientInfo(name);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.util.Properties getClientInfo() throws SQLException
	{
		try
		{
			return cn.getClientInfo();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException
	{
		try
		{
			return cn.createArrayOf(typeName, elements);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Struct createStruct(String typeName, Object[] attributes) throws SQLException
	{
		try
		{
			return cn.createStruct(typeName, attributes);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setSchema(String schema) throws SQLException
	{
		try
		{
			cn.setSchema(schema);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public String getSchema() throws SQLException
	{
		try
		{
			return cn.getSchema();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void abort(java.util.concurrent.Executor executor) throws SQLException
	{
		try
		{
			// An abort that throws is checked like any other call; a successful abort does not set
			// the flag.
			cn.abort(executor);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException
	{
		try
		{
			cn.setNetworkTimeout(executor, milliseconds);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public int getNetworkTimeout() throws SQLException
	{
		try
		{
			return cn.getNetworkTimeout();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// Asked of the wrapped connection, not of this proxy, so a request for
		// TransparentConnectionProxy or a subclass is answered by the inner connection. A failure
		// here is not checked for a lost connection.
		return cn.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// Reflects only the wrapped connection's answer, so this proxy's own types are not
		// reported.
		return cn.isWrapperFor(iface);
	}
}
