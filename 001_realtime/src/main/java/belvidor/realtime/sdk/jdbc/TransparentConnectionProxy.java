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

	public TransparentConnectionProxy(java.sql.Connection cn)
	{
		this.cn = cn;
	}

	/**
	 * @return true if a call on this connection failed because the connection was lost.
	 */
	public boolean isConnectionBroken()
	{
		return connection_broken;
	}

	public void setConnectionBroken(boolean connection_broken)
	{
		this.connection_broken = connection_broken;
	}

	/**
	 * @return true if the connection, under any proxies around it, is one of the Microsoft JDBC
	 *         driver.
	 */
	public static boolean isConnectionUsingMSJDBCDriver(java.sql.Connection cn)
	{
		while (cn instanceof TransparentConnectionProxy)
		{
			cn = ((TransparentConnectionProxy)cn).cn;
		}
		return cn != null && cn.getClass().getName().startsWith("com.microsoft.sqlserver.jdbc.");
	}

	/**
	 * Marks the connection broken if the exception says it was lost.
	 */
	protected void processSQLException(SQLException exception) throws SQLException
	{
		if (JdbcManager.getDefaultSQLExceptionHandler().isConnectionException(exception))
		{
			setConnectionBroken(true);
		}
	}

	@Override
	public java.sql.Statement createStatement() throws SQLException
	{
		try
		{
			return cn.createStatement();
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String p0) throws SQLException
	{
		try
		{
			return cn.prepareStatement(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.CallableStatement prepareCall(String p0) throws SQLException
	{
		try
		{
			return cn.prepareCall(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public String nativeSQL(String p0) throws SQLException
	{
		try
		{
			return cn.nativeSQL(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setAutoCommit(boolean p0) throws SQLException
	{
		try
		{
			cn.setAutoCommit(p0);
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
	public void setReadOnly(boolean p0) throws SQLException
	{
		try
		{
			cn.setReadOnly(p0);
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
	public void setCatalog(String p0) throws SQLException
	{
		try
		{
			cn.setCatalog(p0);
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
	public void setTransactionIsolation(int p0) throws SQLException
	{
		try
		{
			cn.setTransactionIsolation(p0);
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
	public java.sql.Statement createStatement(int p0, int p1) throws SQLException
	{
		try
		{
			return cn.createStatement(p0, p1);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String p0, int p1, int p2) throws SQLException
	{
		try
		{
			return cn.prepareStatement(p0, p1, p2);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.CallableStatement prepareCall(String p0, int p1, int p2) throws SQLException
	{
		try
		{
			return cn.prepareCall(p0, p1, p2);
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
	public void setTypeMap(java.util.Map<String, Class<?>> p0) throws SQLException
	{
		try
		{
			cn.setTypeMap(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setHoldability(int p0) throws SQLException
	{
		try
		{
			cn.setHoldability(p0);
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
	public java.sql.Savepoint setSavepoint(String p0) throws SQLException
	{
		try
		{
			return cn.setSavepoint(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void rollback(java.sql.Savepoint p0) throws SQLException
	{
		try
		{
			cn.rollback(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void releaseSavepoint(java.sql.Savepoint p0) throws SQLException
	{
		try
		{
			cn.releaseSavepoint(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Statement createStatement(int p0, int p1, int p2) throws SQLException
	{
		try
		{
			return cn.createStatement(p0, p1, p2);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String p0, int p1, int p2, int p3) throws SQLException
	{
		try
		{
			return cn.prepareStatement(p0, p1, p2, p3);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.CallableStatement prepareCall(String p0, int p1, int p2, int p3) throws SQLException
	{
		try
		{
			return cn.prepareCall(p0, p1, p2, p3);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String p0, int p1) throws SQLException
	{
		try
		{
			return cn.prepareStatement(p0, p1);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String p0, int[] p1) throws SQLException
	{
		try
		{
			return cn.prepareStatement(p0, p1);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String p0, String[] p1) throws SQLException
	{
		try
		{
			return cn.prepareStatement(p0, p1);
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
	public boolean isValid(int p0) throws SQLException
	{
		try
		{
			return cn.isValid(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setClientInfo(String p0, String p1) throws SQLClientInfoException
	{
		cn.setClientInfo(p0, p1);
	}

	@Override
	public void setClientInfo(java.util.Properties p0) throws SQLClientInfoException
	{
		cn.setClientInfo(p0);
	}

	@Override
	public String getClientInfo(String p0) throws SQLException
	{
		try
		{
			return cn.getClientInfo(p0);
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
	public java.sql.Array createArrayOf(String p0, Object[] p1) throws SQLException
	{
		try
		{
			return cn.createArrayOf(p0, p1);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public java.sql.Struct createStruct(String p0, Object[] p1) throws SQLException
	{
		try
		{
			return cn.createStruct(p0, p1);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setSchema(String p0) throws SQLException
	{
		try
		{
			cn.setSchema(p0);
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
	public void abort(java.util.concurrent.Executor p0) throws SQLException
	{
		try
		{
			cn.abort(p0);
		}
		catch (SQLException e)
		{
			processSQLException(e);
			throw e;
		}
	}

	@Override
	public void setNetworkTimeout(java.util.concurrent.Executor p0, int p1) throws SQLException
	{
		try
		{
			cn.setNetworkTimeout(p0, p1);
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
	public <T> T unwrap(Class<T> p0) throws SQLException
	{
		return cn.unwrap(p0);
	}

	@Override
	public boolean isWrapperFor(Class<?> p0) throws SQLException
	{
		return cn.isWrapperFor(p0);
	}
}
