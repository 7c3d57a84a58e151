package belvidor.realtime.sdk.jdbc;

import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.function.Supplier;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.IConnectionProxyFactory;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The JDBC manager is responsible for managing data source connections.
 *
 */
public class JdbcManager
{
	/* System property prefix for driver specific properties */
	public static final String DRIVER_PROPERTY_PREFIX = "belvidor.jdbc.driver.";

	/* System property associated with the logging stream */
	public static final String DRIVER_LOG_WRITER_PROPERTY = DRIVER_PROPERTY_PREFIX + "logwriter";

	/* Just use the JNDI initial context factory that comes with the SDK */
	private static final String DEFAULT_INITIAL_CONTEXT =
			"belvidor.realtime.sdk.jndi.EncryptedReferenceContextFactory";

	/* Use the default encryption provider that comes with the SDK */
	private static final String DEFAULT_ENCRYPTION_PROVIDER =
			"belvidor.realtime.sdk.jdbc.DataSourceBindingsEncryptionProvider";

	/* The name of the default data source */
	private static final String DEFAULT_JDBC_DATASOURCE = "realtime";

	/* The default application name to pass to the JDBC driver */
	private static final String DEFAULT_APPLICATION_NAME = "Belvidor Application";

	/* The location of the data source bindings file */
	private static String bindings_file = getDataSourceBindings();

	/* The name of the default data source */
	private static String default_datasource = getDefaultDataSourceName();

	/* The username associated with the default data source */
	private static String default_username = null;

	/* The name of the realtime data source */
	private static String realtime_datasource = getRealtimeDataSourceName();

	/* The username associated with the realtime data source */
	private static String realtime_username = null;

	/* Has initialization of debug/profile streams occurred? */
	private static boolean debug_streams_initialized = false;

	/* Print writers for debugging and profiling */
	private static PrintStream debug_ps = null;
	private static PrintStream profile_ps = null;

	/*
	 * Optionally assert that only one connection per thread is ever acquired
	 */
	private static boolean assert_single_cn_per_thread =
			Boolean.getBoolean("belvidor.jdbc.assert.single_connection_per_thread");

	/*
	 * Owners of connections from a particular data source, these
	 * maps are used to assert that at most one connection is ever
	 * assigned per thread per datasource, the first mapping is of
	 * data source name to a map of thread to the exception recording
	 * where the connection was acquired.
	 */
	private static Map cn_owners_to_datasource = Collections.synchronizedMap(new HashMap());

	/*
	 * Simple map of SDK connection object to the retrieved underlying
	 * data source connection, since our connection wraps the data source
	 * connection.
	 */
	private static Map cn_to_datasource_cn = Collections.synchronizedMap(new HashMap());

	/* The name of this application */
	private static String application_name = null;

	/* Table of references to data source wrappers */
	private static Hashtable datasource_instances = new Hashtable();

	/* Table of connections and their data sources */
	private static Hashtable cn_datasources = new Hashtable();

	/* Table of connections and data sources which have been committed */
	private static Hashtable committed_cn_datasources = new Hashtable();

	/*
	 * Flag to indicate that default datasource name has been changed,
	 * used to ensure that it is changed only once.
	 */
	private static boolean default_datasource_changed = false;

	/*
	 * List of connection proxy factories
	 */
	private static Vector cn_proxy_factory_list = new Vector();

	static {
		// These registrations run after the fields above them are assigned, so each registered
		// object is the live collection.
		CollectionRegistry.getInstance().registerDictionary("JdbcManager.datasource_instances", datasource_instances);
		CollectionRegistry.getInstance().registerDictionary("JdbcManager.cn_datasources", cn_datasources);
		CollectionRegistry.getInstance().registerDictionary("JdbcManager.committed_cn_datasources", committed_cn_datasources);
		CollectionRegistry.getInstance().registerCollection("JdbcManager.cn_proxy_factory_list", cn_proxy_factory_list);
		CollectionRegistry.getInstance().registerMap("JdbcManager.cn_owners_to_datasource", cn_owners_to_datasource);
		CollectionRegistry.getInstance().registerMap("JdbcManager.cn_to_datasource_cn", cn_to_datasource_cn);
	}

	/*
	 * Special driver specific properties which may have been supplied
	 * by the user as system properties starting with the prefix
	 * "belvidor.jdbc.driver.".
	 */
	private static Properties driver_specific_properties = new Properties();

	/* The JDBC performance monitor manager */
	private static IJdbcPerfMonManager perfmon_manager = new NullJdbcPerfMonManager();

	/* The context environment */
	private static Properties context_environment = null;

	/**
	 * Set the property to optionally turn on printing of stack traces
	 * when another connection is acquired by the current thread.
	 */
	private static final String sys_prop_warn_multiple_conns = "belvidor.jdbc.warn.single_connection_per_thread";

	/**
	 * Allows the set of JNDI context environment
	 * properties to be modified.  This will not take
	 * effect until such time as the initial context is
	 * next acquired.
	 * <P>
	 * @param context_environment A set of JNDI context environment
	 *   properties.
	 */
	public static synchronized void setContextEnvironment(Properties context_environment)
	{
		// The argument is cloned, so later changes by the caller have no effect. Passing null
		// makes getContextEnvironment build a fresh default set on each call.
		JdbcManager.context_environment = null;
		if (context_environment != null)
			JdbcManager.context_environment = (Properties)context_environment.clone();
	}

	/* Static initializer is used to store special driver specific properties */
	static
	{
		// This block runs after driver_specific_properties is initialized, because static
		// initializers run in textual order. Moving it above that field's declaration would make
		// storeDriverProperties fail on a null table.
		storeDriverProperties();
	}

	/**
	 * Initialize the JDBC manager with the name of this application.
	 * <P>
	 * @param application_name The name of this application.
	 */
	public static void initialize(String application_name)
	{
		JdbcManager.application_name = application_name;
	}

	/**
	 * Returns the driver strategy.
	 * <P>
	 * @param datasource_name The name of the data-source to return a driver for.
	 * @return The driver strategy.
	 * @exception SQLException Thrown on failure.
	 */
	public static ADriverStrategy getDriverStrategy(String datasource_name) throws SQLException
	{
		DataSourceContainer datasource_container = getDataSourceContainer(datasource_name);
		return datasource_container.getDriverStrategy();
	}

	/**
	 * Retrieve a non auto-commit connection from the data source.
	 * <P>
	 * @param datasource The name of the data source.
	 * @return The non auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getConnection(String datasource) throws SQLException
	{
		return getConnection(datasource, false);
	}


	/**
	 * Retrieve an auto-commit connection from the data source.
	 * <P>
	 * @param datasource The name of the data source.
	 * @return The auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getAutoCommitConnection(String datasource) throws SQLException
	{
		return getConnection(datasource, true);
	}

	/**
	 * Get the underlying connection based on the properties.
	 * <P>
	 * @param datasource     The data source name.
	 * @param auto_commit 	The auto commit flag.
	 * @return The connection.
	 * @exception SQLException Thrown on failure.
	 */
	private static Connection getConnection(String datasource, boolean auto_commit) throws SQLException
	{
		return getConnection(datasource, null, null, false, auto_commit);
	}

	/**
	 * Retrieve a non auto-commit connection from the data source, with
	 * the specified username and password.
	 * <P>
	 * @param datasource The JDBC datasource.
	 * @param username   The username used to access the datasource.
	 * @param password   The password used to access the datasource.
	 * @return The non auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getConnection(String datasource, String username, String password)
			throws SQLException
	{
		// The explicit password is wrapped in a supplier so the driver strategy receives it by
		// reference.
		return getConnection(datasource, username,
				new ADriverStrategy.ReferenceContentWrapper(() -> password), true, false);
	}

	/**
	 * Retrieve a non auto-commit connection to the default data source.
	 * <P>
	 * @return The non auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getDefaultConnection() throws SQLException
	{
		// This may trigger the first JNDI lookup of the default data source. A null username means
		// the pool's own credentials are used.
		if (JdbcManager.getDefaultUsername() == null)
		{
			// We don't have a username to work with.
			return getConnection(default_datasource, null, null, false, false);
		}
		// The password is supplied lazily, so it is only read from the container when the driver
		// strategy asks for it.
		return getConnection(default_datasource, JdbcManager.getDefaultUsername(),
				new ADriverStrategy.ReferenceContentWrapper(getDefaultPasswordSupplier()), true, false);
	}

	/**
	 * Retrieve a non auto-commit connection to the default data source.
	 * <P>
	 * @param username   The username used to access the datasource.
	 * @param password   The password used to access the datasource.
	 * @return The non auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getDefaultConnection(String username, String password) throws SQLException
	{
		return getConnection(default_datasource, username, password);
	}

	/**
	 * Retrieve a non auto-commit connection to the realtime database.
	 * <P>
	 * @return The non auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getRealtimeConnection() throws SQLException
	{
		if (JdbcManager.getRealtimeUsername() == null)
		{
			// We don't have a username to work with.
			return getConnection(realtime_datasource, null, null, false, false);
		}
		return getConnection(realtime_datasource, JdbcManager.getRealtimeUsername(),
				new ADriverStrategy.ReferenceContentWrapper(getRealtimePasswordSupplier()), true, false);
	}

	/**
	 * @return a supplier for the Password
	 */
	private static Supplier<String> getRealtimePasswordSupplier()
	{
		// Supplier cannot throw checked exceptions, so a failure reading the password surfaces as
		// an unchecked XSoftwareFailure.
		return () ->
		{
			try
			{
				return JdbcManager.getRealtimePassword();
			}
			catch (SQLException ex)
			{
				throw new XSoftwareFailure(ex);
			}
		};
	}

	/**
	 * @return a supplier for the Password
	 */
	private static Supplier<String> getDefaultPasswordSupplier()
	{
		// Same unchecked wrapping as the realtime supplier.
		return () ->
		{
			try
			{
				return JdbcManager.getDefaultPassword();
			}
			catch (SQLException ex)
			{
				throw new XSoftwareFailure(ex);
			}
		};
	}

	/**
	 * Retrieve a non auto-commit connection to the realtime database.
	 * <P>
	 * @param username   The username used to access the datasource.
	 * @param password   The password used to access the datasource.
	 * @return The non auto-commit connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static Connection getRealtimeConnection(String username, String password) throws SQLException
	{
		return getConnection(realtime_datasource, username, password);
	}

	/**
	 * Commits the statements and result sets related to the connection.
	 * <P>
	 * @param cn The connection.
	 * @exception SQLException Thrown on failure.
	 */
	public static void commit(Connection cn) throws SQLException
	{
		commit(cn, (Statement)null);
	}

	/**
	 * Commits the statement and result sets related to the connection.
	 * <P>
	 * @param cn	The connection.
	 * @param stmt	Optional Statement.
	 * @exception SQLException Thrown on failure.
	 */
	public static void commit(Connection cn, Statement stmt) throws SQLException
	{
		commit(cn, stmt, null);	// No result set
	}

	/**
	 * Commits the statement and result set related to the connection.
	 * <P>
	 * @param cn	The connection.
	 * @param stmt	Optional Statement.
	 * @param rs	Optional ResultSet.
	 * @exception SQLException Thrown on failure.
	 */
	public static void commit(Connection cn, Statement stmt, ResultSet rs)
			throws SQLException
	{
		// A null connection is a no-op, matching cleanup.
		if (cn == null) return;

		/*
		 * Retrieve the associated data source (pool)
		 */
		DataSourceContainer dsc = (DataSourceContainer)cn_datasources.get(cn);
		if (dsc != null)
		{
			/*
			 * Commit the transaction on the connection if the connection
			 * is not auto-commit
			 */
			if (cn.getAutoCommit())
			{
				JdbcManager.consumeResults(stmt, rs);
			}
			else
			{
				dsc.commitConnection(cn);
			}

			// Mark this connection as having been committed
			committed_cn_datasources.put(cn, dsc);
		}
	}

	/**
	 * See {@link #cleanup(Connection, Statement)} for details on how to use this method.
	 * <P>
	 * @param cn 			The connection, may be null.
	 * @throws SQLException	Thrown on failure.
	 */
	public static void cleanup(Connection cn) throws SQLException
	{
		cleanup(cn, (Statement)null, (ResultSet)null);
	}

	/**
	 * Closes the statement, rolls back the transaction on the connection if it has not been committed,
	 * then releases/recycles the connection.
	 * <P>
	 * It is recommended that the {@link #commit(Connection, Statement) commit} method be used in cases when
	 * this method would be invoked multiple times. This might be the case when this method is used (inside
	 * a finally clause) to clean up resources (for the same connection) in a method that might be called more
	 * than once.
	 * <P>
	 * <b>Warning:</b> the JDBC specification does not define the result returned by the statement's getUpdateCount()
	 * method after the statement's close() method has been called. For this reason, applications should never call its
	 * statement's getUpdateCount() AFTER passing it to this method.
	 * <P>
	 * @param cn 			The connection, may be null.
	 * @param stmt			Optional Statement, may be null.
	 * @throws SQLException	Thrown on failure.
	 */
	public static void cleanup(Connection cn, Statement stmt) throws SQLException
	{
		cleanup(cn, stmt, null);
	}

	/**
	 * See {@link #cleanup(Connection, Statement)} for details on how to use this method.
	 * <P>
	 * @param cn 			The connection, may be null.
	 * @param stmt			Optional Statement, may be null.
	 * @param rs 			Optional ResultSet, may be null.
	 * @throws SQLException	Thrown on failure.
	 */
	public static void cleanup(Connection cn, Statement stmt, ResultSet rs) throws SQLException
	{
		cleanup(cn, stmt, rs, true);
	}
	/**
	 * See {@link #cleanup(Connection, Statement)} for details on how to use this method.
	 * <P>
	 * @param cn 			The connection, may be null.
	 * @param stmt			Optional Statement, may be null.
	 * @param rs 			Optional ResultSet, may be null.
	 * @param cn_reusable	True if the connection is reusable.
	 * @throws SQLException	Thrown on failure.
	 */
	public static void cleanup(Connection cn, Statement stmt, ResultSet rs, boolean cn_reusable) throws SQLException
	{
		// A null connection is ignored, so callers can call cleanup from a finally block even when
		// acquisition failed.
		if (cn == null) return;

		/* Close the statement and result set, unless the connection is already closed */
		try
		{
			// Returning here still runs the finally below. A closed connection is still removed
			// from the tables and handed back to its container; only the statement and result set
			// are left unclosed.
			if (cn.isClosed()) return;
			if (rs != null)
			{
				// The result set is closed before its statement.
				rs.close();
			}
			if (stmt != null)
			{
				stmt.close();
			}
		}
		finally
		{
			/*
			 * Retrieve the associated data source (pool) and remove it
			 */
			DataSourceContainer datasource_container = (DataSourceContainer)cn_datasources.remove(cn);
			try
			{
				if (datasource_container != null)
				{
					/*
					 * Rollback the transation on the connection if the
					 * connection has not been committed and its not
					 * auto-commit.
					 */
					if (!committed_cn_datasources.containsKey(cn))
					{
						// Auto-commit connections have no open transaction to roll back, and a
						// closed connection cannot be rolled back.
						if (!cn.isClosed() && !cn.getAutoCommit())
						{
							datasource_container.rollbackConnection(cn);
						}
					}
					else
					{
						// Remove the connection from the committed list
						committed_cn_datasources.remove(cn);
					}
				}
			}
			finally
			{
				/*
				 * Release/recycle the connection
				 */
				if (datasource_container != null)
				{
					// The driver connection is passed alongside the wrapper so the container can
					// recycle the underlying connection. cn_reusable lets the caller ask for it
					// not to be reused.
					Connection datasource_cn = (Connection)cn_to_datasource_cn.remove(cn);
					datasource_container.returnConnection(cn, datasource_cn, cn_reusable);

					/*
					 * Check whether only one connection is acquired per thread per data source.
					 */
					boolean warn_single_cn_per_thread = Boolean.getBoolean(sys_prop_warn_multiple_conns);
					if (JdbcManager.assert_single_cn_per_thread || warn_single_cn_per_thread)
					{
						// Ownership is keyed by the current thread. Releasing on a different
						// thread from the acquiring one leaves the acquiring thread's entry in
						// place.
						Map cn_owners = (Map)JdbcManager.cn_owners_to_datasource.get(datasource_container.getDataSourceName());
						if (cn_owners != null)
							cn_owners.remove(Thread.currentThread());
					}
				}
			}
		}
	}

	/**
	 * See {@link #consumeResults(Statement, ResultSet, boolean)} for details on this method.
	 * <P>
	 * If there are any errors the first one will be thrown.
	 * <P>
	 * @param stmt			The statement whose results are to be consumed.
	 * @throws SQLException	Thrown on failure.
	 */
	public static void consumeResults(Statement stmt) throws SQLException
	{
		consumeResults(stmt, (ResultSet)null, false);
	}

	/**
	 * See {@link #consumeResults(Statement, ResultSet, boolean)} for details on this method.
	 * <P>
	 * @param stmt				The statement whose results are to be consumed.
	 * @param surpress_errors	Should errors be thrown or surpressed.
	 * @throws SQLException	Thrown on failure, only when surpress erors is false.
	 */
	public static void consumeResults(Statement stmt, boolean surpress_errors) throws SQLException
	{
		consumeResults(stmt, (ResultSet)null, surpress_errors);
	}

	/**
	 * See {@link #consumeResults(Statement, ResultSet, boolean)} for details on this method.
	 * <P>
	 * If there are any errors the first one will be thrown.
	 * <P>
	 * @param stmt			The statement whose results are to be consumed.
	 * @param rs			A resultset that is already open and can be consumed first.
	 * @throws SQLException	Thrown on failure.
	 */
	public static void consumeResults(Statement stmt, ResultSet rs) throws SQLException
	{
		consumeResults(stmt, rs, false);
	}

	/**
	 * A generic consume method for fetching Statement results and update counts, remembering
	 * the first exception in the process for later throwing it or surpressing it. This method
	 * is not intended for general use but for specific uses.
	 * @param stmt				The statement whose results are to be consumed.
	 * @param rs				A resultset that is already open and can be consumed first.
	 * @param surpress_errors	Should the errors be surpressed or thrown.
	 * @throws SQLException
	 */
	public static void consumeResults(Statement stmt, ResultSet rs, boolean surpress_errors) throws SQLException
	{
		/*
		 *  Consume the resultset if it is available
		 */
		if (rs != null)
		{
			// The given result set is drained first, before the statement's further results.
			while (rs.next()) {}
		}

		/*
		 * If there is no statement, then there is nothing further to do
		 */
		if (stmt != null)
		{
			SQLException first_exception_on_commit = null;
			while (true)
			{
				try
				{
					/*
					 * Consume the update count and any open result set
					 */
					boolean next_result_is_rs = stmt.getMoreResults();
					if (next_result_is_rs)
					{
						ResultSet cur_rs = stmt.getResultSet();
						if (cur_rs != null)
						{
							while (cur_rs.next()) {}
						}
					}
					else
					{
						/*
						 * If there is no more, then break
						 */
						if (stmt.getUpdateCount() == -1) break;
					}
				}
				catch (SQLException e)
				{
					/*
					 * Keep track of the first exception, which will be thrown
					 * at the end of this method, and carry on consuming while
					 * the statement can still be used.
					 */
					if (!surpress_errors)
					{
						// Only the first error is kept. Later errors are dropped, and consuming
						// continues so the remaining results are still read.
						if (first_exception_on_commit == null)
							first_exception_on_commit = e;
					}
					if (isStatementUnusable(stmt, e)) break;
				}
			}

			/*
			 * If an error occurred, then throw the first exception
			 */
			if (first_exception_on_commit != null)
			{
				// When errors are suppressed, first_exception_on_commit stays null and nothing is
				// thrown.
				throw first_exception_on_commit;
			}
		}
	}

	/**
	 * Returns true if no further results can be read from the statement, because it or its
	 * connection is closed or the error is a connection exception.
	 */
	private static boolean isStatementUnusable(Statement stmt, SQLException e)
	{
		String sql_state = e.getSQLState();
		if (sql_state != null && sql_state.startsWith("08")) return true;
		try
		{
			return stmt.isClosed() || stmt.getConnection().isClosed();
		}
		catch (SQLException ex)
		{
			return true;
		}
	}

	/**
	 * Flush all connections from the connection pool from the named datasource.
	 * This is especially useful when changing passwords or connection parameters
	 * so that the pools pick up the new changes.
	 * <P>
	 * @param datasource The JNDI path to the data source. Note that the entry
	 *   <code>jdbc:odbc:</code> <i>name</i>, is supported for backward compatibility.
	 * @exception SQLException Thrown on failure.
	 */
	public static void flushConnectionPool(String datasource) throws SQLException
	{
		// strip the legacy "jdbc:odbc:" prefix
		if (datasource.startsWith("jdbc:odbc:"))
		{
			// A legacy name is reduced to its JNDI name, e.g. "jdbc:odbc:realtime" becomes
			// "realtime". The check applies to whatever name is passed.
			datasource = datasource.substring("jdbc:odbc:".length());
		}
		DataSourceContainer datasource_container = getDataSourceContainer(datasource);
		if (datasource_container != null)
		{
			datasource_container.flushConnections();
		}
	}

	/**
	 * Flush all connections from the connection pool from the database available as
	 * the default datasource see {@link JdbcManager#getDefaultDataSourceName()}.
	 * @throws SQLException
	 */
	public static void flushDefaultConnectionPool() throws SQLException
	{
		flushConnectionPool(JdbcManager.getDefaultDataSourceName());
	}

	/**
	 * Flush all connections from the connection pool from the realtime database available as
	 * see {@link JdbcManager#getRealtimeDataSourceName()}.
	 * @throws SQLException
	 */
	public static void flushRealtimeConnectionPool() throws SQLException
	{
		flushConnectionPool(JdbcManager.getRealtimeDataSourceName());
	}

	/**
	 * Flush all connections from connection pools used by the JDBC manager.
	 * This is especially useful when changing passwords or connection parameters
	 * so that the pools pick up the new changes.
	 * <P>
	 * @exception SQLException Thrown on failure.
	 */
	public static synchronized void flushConnectionPools() throws SQLException
	{
		// The keys are names already in datasource_instances, so the getDataSourceContainer call
		// in flushConnectionPool finds them cached and adds nothing.
		Enumeration datasource_enum = datasource_instances.keys();
		while (datasource_enum.hasMoreElements())
		{
			String datasource_name = (String)datasource_enum.nextElement();
			JdbcManager.flushConnectionPool(datasource_name);
		}
	}

	/**
	 * Registers a connection proxy factory, which will add a proxy
	 * to the underlying connection object.
	 * <P>
	 * @param cn_proxy_factory The connection proxy factory.
	 * @exception SQLException Thrown on failure.
	 */
	public static void registerConnectionProxyFactory(IConnectionProxyFactory cn_proxy_factory)
			throws SQLException
	{
		// The pools are flushed after the change so that pooled connections are picked up again
		// with the new set of proxy factories.
		cn_proxy_factory_list.addElement(cn_proxy_factory);
		flushConnectionPools();
	}

	/**
	 * De-registers a connection proxy factory, which will no longer add
	 * proxies for the underlying connection objects.
	 * <P>
	 * @param cn_proxy_factory The connection proxy factory.
	 * @exception SQLException Thrown on failure.
	 */
	public static void deregisterConnectionProxyFactory(IConnectionProxyFactory cn_proxy_factory)
			throws SQLException
	{
		cn_proxy_factory_list.remove(cn_proxy_factory);
		flushConnectionPools();
	}

	/**
	 * Returns the platform of the datasource to which you connect by using the datasource name.
	 *
	 * @param datasource_name The name of the data-source to which you want to connect.
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	public static DatabasePlatform getDatabasePlatform(String datasource_name) throws SQLException
	{
		return getDatabasePlatform(datasource_name, (String) null, (String) null);
	}

	/**
	 * Returns the platform of the datasource to which you connect by using the datasource name.
	 *
	 * @param datasource_name The name of the data-source to which you want to connect.
	 * @param username The username used to access this datasource.
	 * @param password The password used to access this datasource.
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	public static DatabasePlatform getDatabasePlatform(String datasource_name, String username, String password)
			throws SQLException
	{
		return getDataSourceContainer(datasource_name).getDatabasePlatform(username, password);
	}

	/**
	 * Returns the platform of the datasource, with the password passed
	 * by reference instead of by value.
	 *
	 * @param datasource_name The name of the data-source to which you want to connect.
	 * @param username The username used to access this datasource.  This is always a value.
	 * @param password The password is used to access this datasource.  This is always passed by reference.
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	static DatabasePlatform getDatabasePlatform(String datasource_name, String username, ADriverStrategy.ReferenceContentWrapper password)
			throws SQLException
	{
		return getDataSourceContainer(datasource_name).getDatabasePlatform(username, password);
	}

	/**
	 * Returns the platform of the default datasource.
	 *
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	public static DatabasePlatform getDefaultDatabasePlatform() throws SQLException
	{
		return getDefaultDatabasePlatform(null, null);
	}

	/**
	 * Returns the platform of the default datasource.
	 * <P>
	 * @param username The username used to access this datasource.
	 * @param password The password used to access this datasource.
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	public static DatabasePlatform getDefaultDatabasePlatform(String username, String password)
			throws SQLException {
		return getDatabasePlatform(getDefaultDataSourceName(), username, password);
	}

	/**
	 * Returns the platform of the realtime datasource.
	 *
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	public static DatabasePlatform getRealtimeDatabasePlatform() throws SQLException
	{
		return getRealtimeDatabasePlatform(null, null);
	}

	/**
	 * Returns the platform of the realtime datasource.
	 * <P>
	 * @param username The username used to access this datasource.
	 * @param password The password used to access this datasource.
	 * @return The database platform.
	 * @exception SQLException Thrown on failure.
	 */
	public static DatabasePlatform getRealtimeDatabasePlatform(String username, String password)
			throws SQLException
	{
		return getDatabasePlatform(getRealtimeDataSourceName(), username, password);
	}

	/**
	 * Returns the datasource's current schema.
	 *
	 * @param datasource The name of the data-source to which you want to connect.
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getCurrentSchema(String datasource) throws SQLException
	{
		return JdbcManager.getCurrentSchema(datasource, null, null, false);
	}

	/**
	 * Returns the datasource's current schema associated with the given user.
	 *
	 * @param datasource The name of the data-source to which you want to connect.
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getCurrentSchema(String datasource, String username, String password)
			throws SQLException
	{
		return JdbcManager.getCurrentSchema(datasource, username, password, true);
	}

	/**
	 * Returns the datasource's current schema associated with the given user.
	 *
	 * @param datasource The name of the data-source to which you want to connect.
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @param explicit_credentials Should the connection only be fetched when credentials are
	 *  specified explicitly (as opposed to implicit credentials retrieved internally
	 *  by the connection fetcher).
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	private static String getCurrentSchema(String datasource, String username, String password, boolean explicit_credentials)
			throws SQLException
	{
		Connection cn = null;
		String current_schema = null;

		try
		{
			cn = JdbcManager.getConnection(datasource, username,
					new ADriverStrategy.ReferenceContentWrapper(() -> password), explicit_credentials, false);
			// The connection is committed before cleanup, so cleanup returns it without rolling
			// back.
			current_schema = new DatabaseMetaDataAdapter(cn.getMetaData()).getCurrentSchema();
			JdbcManager.commit(cn);
		}
		finally
		{
			// cleanup ignores a null connection, which covers a failed acquisition.
			JdbcManager.cleanup(cn);
		}
		return current_schema;
	}

	/**
	 * Returns the default datasource's current schema.
	 *
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getDefaultCurrentSchema() throws SQLException
	{
		return JdbcManager.getDefaultCurrentSchema(null, null, false);
	}

	/**
	 * Returns the default datasource's current schema associated with the given user.
	 * <P>
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getDefaultCurrentSchema(String username, String password)
			throws SQLException
	{
		return JdbcManager.getDefaultCurrentSchema(username, password, true);
	}

	/**
	 * Returns the default datasource's current schema associated with the given user.
	 * <P>
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @param explicit_credentials Should the connection only be fetched when credentials are
	 *  specified explicitly (as opposed to implicit credentials retrieved internally
	 *  by the connection fetcher).
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	private static String getDefaultCurrentSchema(String username, String password, boolean explicit_credentials)
			throws SQLException
	{
		Connection cn = null;
		String current_schema = null;

		try
		{
			if (explicit_credentials)
				cn = JdbcManager.getDefaultConnection(username, password);
			else
				cn = JdbcManager.getDefaultConnection();
			current_schema = new DatabaseMetaDataAdapter(cn.getMetaData()).getCurrentSchema();
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		return current_schema;
	}

	/**
	 * Returns the realtime datasource's current schema.
	 *
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getRealtimeCurrentSchema() throws SQLException
	{
		return JdbcManager.getRealtimeCurrentSchema(null, null, false);
	}

	/**
	 * Returns the realtime datasource's current schema associated with the given user.
	 *
	 * @param username The username used to access this datasource.
	 * @param password The password used to access this datasource.
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getRealtimeCurrentSchema(String username, String password)
			throws SQLException
	{
		return JdbcManager.getRealtimeCurrentSchema(username, password, true);
	}

	/**
	 * Returns the realtime datasource's current schema associated with the given user.
	 *
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @param explicit_credentials Should the connection only be fetched when credentials are
	 *  specified explicitly (as opposed to implicit credentials retrieved internally
	 *  by the connection fetcher).
	 * @return The name of the current schema used.
	 * @exception SQLException Thrown on failure.
	 */
	private static String getRealtimeCurrentSchema(String username, String password, boolean explicit_credentials)
			throws SQLException
	{
		Connection cn = null;
		String current_schema = null;

		try
		{
			if (explicit_credentials)
				cn = JdbcManager.getRealtimeConnection(username, password);
			else
				cn = JdbcManager.getRealtimeConnection();
			current_schema = new DatabaseMetaDataAdapter(cn.getMetaData()).getCurrentSchema();
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		return current_schema;
	}

	/**
	 * Returns the datasource's current catalog.
	 *
	 * @param datasource The name of the data-source to which you want to connect.
	 * @return					The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getCurrentCatalog(String datasource) throws SQLException
	{
		return JdbcManager.getCurrentCatalog(datasource, null, null, false);
	}

	/**
	 * Returns the datasource's current catalog associated with the given user.
	 *
	 * @param datasource The name of the data-source to which you want to connect.
	 * @return					The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getCurrentCatalog(String datasource, String username, String password)
			throws SQLException
	{
		return JdbcManager.getCurrentCatalog(datasource, username, password, true);
	}

	/**
	 * Returns the datasource's current catalog associated with the given user.
	 *
	 * @param datasource The name of the data-source to which you want to connect.
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @param explicit_credentials Should the connection only be fetched when credentials are
	 *  specified explicitly (as opposed to implicit credentials retrieved internally
	 *  by the connection fetcher).
	 * @return					The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	private static String getCurrentCatalog(String datasource, String username, String password, boolean explicit_credentials)
			throws SQLException
	{
		Connection cn = null;
		String current_catalog = null;

		try
		{
			cn = JdbcManager.getConnection(datasource, username,
					new ADriverStrategy.ReferenceContentWrapper(() -> password), explicit_credentials, false);
			current_catalog = new DatabaseMetaDataAdapter(cn.getMetaData()).getCatalog();
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		return current_catalog;
	}

	/**
	 * Returns the default datasource's current catalog.
	 *
	 * @return The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getDefaultCurrentCatalog() throws SQLException
	{
		return JdbcManager.getDefaultCurrentCatalog(null, null, false);
	}

	/**
	 * Returns the default datasource's current catalog associated with the given user.
	 *
	 * @param username The username used to access this datasource.
	 * @param password The password used to access this datasource.
	 * @return The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getDefaultCurrentCatalog(String username, String password)
			throws SQLException
	{
		return JdbcManager.getDefaultCurrentCatalog(username, password, true);
	}

	/**
	 * Returns the default datasource's current catalog associated with the given user.
	 *
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @param explicit_credentials Should the connection only be fetched when credentials are
	 *  specified explicitly (as opposed to implicit credentials retrieved internally
	 *  by the connection fetcher).
	 * @return The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	private static String getDefaultCurrentCatalog(String username, String password, boolean explicit_credentials)
			throws SQLException
	{
		Connection cn = null;
		String current_catalog = null;

		try
		{
			if (explicit_credentials)
				cn = JdbcManager.getDefaultConnection(username, password);
			else
				cn = JdbcManager.getDefaultConnection();
			current_catalog = new DatabaseMetaDataAdapter(cn.getMetaData()).getCatalog();
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		return current_catalog;
	}

	/**
	 * Returns the realtime datasource's current catalog.
	 *
	 * @return The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getRealtimeCurrentCatalog() throws SQLException
	{
		return JdbcManager.getRealtimeCurrentCatalog(null, null, false);
	}

	/**
	 * Returns the realtime datasource's current catalog associated with the given user.
	 *
	 * @param username The username used to access this datasource.
	 * @param password The password used to access this datasource.
	 * @return The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	public static String getRealtimeCurrentCatalog(String username, String password)
			throws SQLException
	{
		return JdbcManager.getRealtimeCurrentCatalog(username, password, true);
	}

	/**
	 * Returns the realtime datasource's current catalog associated with the given user.
	 *
	 * @param username The username used to access this datasource.  This may be null.
	 * @param password The password used to access this datasource.  This may be null.
	 * @param explicit_credentials Should the connection only be fetched when credentials are
	 *  specified explicitly (as opposed to implicit credentials retrieved internally
	 *  by the connection fetcher).
	 * @return The catalog currently held by the connection employed to fetch this
	 *  value.
	 * @exception SQLException Thrown on failure.
	 */
	private static String getRealtimeCurrentCatalog(String username, String password, boolean explicit_credentials)
			throws SQLException
	{
		Connection cn = null;
		String current_catalog = null;

		try
		{
			if (explicit_credentials)
				cn = JdbcManager.getRealtimeConnection(username, password);
			else
				cn = JdbcManager.getRealtimeConnection();
			current_catalog = new DatabaseMetaDataAdapter(cn.getMetaData()).getCatalog();
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		return current_catalog;
	}

	/**
	 * Convenience method to retrieve the SQLException handler associated
	 * with the specified data source.
	 * <P>
	 * @param datasource_name The name of the data-source.
	 * @return The SQL exception handler for this data source.
	 * @exception SQLException Thrown on failure.
	 */
	public static SQLExceptionHandler getSQLExceptionHandler(String datasource_name)
			throws SQLException
	{
		return getDataSourceContainer(datasource_name).getSQLExceptionHandler();
	}

	/**
	 * Convenience method to retrieve the SQLException handler associated
	 * with the default data source.
	 * <P>
	 * @return The SQL exception handler specific to the default data source.
	 * @exception SQLException Thrown on failure.
	 */
	public static SQLExceptionHandler getDefaultSQLExceptionHandler() throws SQLException
	{
		return getDataSourceContainer(getDefaultDataSourceName()).getSQLExceptionHandler();
	}

	/**
	 * Convenience method to retrieve the SQLException handler associated
	 * with the realtime data source.
	 * <P>
	 * @return The SQL exception handler specific to the realtime data source.
	 * @exception SQLException Thrown on failure.
	 */
	public static SQLExceptionHandler getRealtimeSQLExceptionHandler() throws SQLException
	{
		return getDataSourceContainer(getRealtimeDataSourceName()).getSQLExceptionHandler();
	}

	/**
	 * Returns the default data source name.
	 * The following precedence is observed:
	 * <ol>
	 * <li> system	property "belvidor.jdbc.default.datasource"
	 * <li> default name "realtime"
	 * </ol>
	 * <P>
	 * @return The name of the default data source.
	 */
	public static synchronized String getDefaultDataSourceName()
	{
		// Lazy fallback used while this field is still null, including during its own static
		// initialization.
		if (default_datasource == null)
		{
			default_datasource = System.getProperty("belvidor.jdbc.default.datasource", DEFAULT_JDBC_DATASOURCE);
		}
		return default_datasource;
	}

	/**
	 * Set the default data source name. This data source will be used when calling {@link #getDefaultConnection}
	 * to retrieve the non auto-commit connection. <b>Note:</b> default datasource name can only be
	 * set once, any further calls will result in an exception.  Furthermore system property "belvidor.jdbc.default.datasource"
	 * will take priority over the supplied datasource name.
	 *
	 * @param datasource The name of the default data source.
	 */
	public static synchronized void setDefaultDataSourceName(String datasource)
	{
		// The second call fails even if the first one was overridden by the system property.
		if (default_datasource_changed)
		{
			throw new RuntimeException("Default datasource name can only be set once.");
		}

		// The system property wins. In that case the supplied name is ignored but the call still
		// counts as the one allowed change.
		if (System.getProperty("belvidor.jdbc.default.datasource") == null)
		{
			default_datasource = datasource;
			// The cached username belonged to the old data source, so it is cleared to be read
			// again from the new one.
			default_username = null;
		}
		default_datasource_changed = true;
	}

	/**
	 * Returns the username for the default data source.
	 * <P>
	 * @return The default data source username.
	 * @throws SQLException thrown while retrieving username from the default data source.
	 */
	public static synchronized String getDefaultUsername() throws SQLException
	{
		// A null username is not cached, so each call without one repeats the container lookup.
		if (default_username == null)
			default_username = getDataSourceContainer(getDefaultDataSourceName()).getUsername();
		return default_username;
	}

	/**
	 * Returns the password for the default data source.
	 * <P>
	 * @return Default data source password.
	 * @throws SQLException thrown while retrieving the password of the default data source.
	 */
	public static String getDefaultPassword() throws SQLException
	{
		return getDataSourceContainer(getDefaultDataSourceName()).getPassword();
	}

	/**
	 * Returns the realtime data source name.
	 * The following precedence is observed:
	 * <ol>
	 * <li> system	property "belvidor.jdbc.realtime.datasource"
	 * <li> default name "realtime"
	 * </ol>
	 * <P>
	 * @return The realtime data source name.
	 */
	public static synchronized String getRealtimeDataSourceName()
	{
		if (realtime_datasource == null)
		{
			// The realtime and default names both fall back to "realtime" and may point at the
			// same container.
			realtime_datasource = System.getProperty("belvidor.jdbc.realtime.datasource", DEFAULT_JDBC_DATASOURCE);
		}
		return realtime_datasource;
	}

	/**
	 * Returns the username for the realtime data source.
	 * <P>
	 * @return The realtime data source username, which may be null.
	 * @throws SQLException thrown while retrieving the username from the realtime data source.
	 */
	public static synchronized String getRealtimeUsername() throws SQLException
	{
		if (realtime_username == null)
		{
			realtime_username = getDataSourceContainer(getRealtimeDataSourceName()).getUsername();
		}
		return realtime_username;
	}

	/**
	 * Get the password for the given data source.
	 * @param datasource_name the name of the data source for which to retrieve the user password.
	 * @return data source password.
	 * @throws SQLException thrown while retrieving the password from the given data source.
	 */
	public static String getPassword(String datasource_name) throws SQLException
	{
		return getDataSourceContainer(datasource_name).getPassword();
	}

	/**
	 * Returns the username for the given data source.
	 * <P>
	 * @param datasource_name The data source name, which may not be null.
	 * @return The data source username, which may be null.
	 * @throws SQLException object carrying the error associated with the failing invocation.
	 */
	public static synchronized String getUsername(String datasource_name) throws SQLException
	{
		return getDataSourceContainer(datasource_name).getUsername();
	}

	/**
	 * Returns the password for the realtime data source.
	 * <P>
	 * @return The realtime data source password, which may be null.
	 * @throws SQLException thrown while retrieving the password from the given real time data source.
	 */
	public static synchronized String getRealtimePassword() throws SQLException
	{
		return getDataSourceContainer(getRealtimeDataSourceName()).getPassword();
	}

	/**
	 * Returns the data source bindings file. The
	 * following precedence is observed:
	 * <ol>
	 * <li> system	property "belvidor.jdbc.datasource.bindings"
	 * <li> file "realtime/datasources" in the Belvidor directory
	 * </ol>
	 * <P>
	 * @return The data source bindings file.
	 */
	public static synchronized String getDataSourceBindings()
	{
		if (bindings_file == null)
		{
			// The system property takes precedence. If neither it nor the home directory is
			// available, the result stays null and the lookup is tried again on the next call.
			bindings_file = System.getProperty("belvidor.jdbc.datasource.bindings", null);
			if (bindings_file == null)
			{
				// try and use belvidor home dir
				String belvidor_dir = Shell.getBelvidorDirectory();
				if (belvidor_dir != null)
					bindings_file = Shell.joinPaths(belvidor_dir, "realtime", "datasources");
			}
		}
		return bindings_file;
	}

	/**
	 * Returns a context to the data source bindings file objects (DataSource/ConnectionPoolDataSource).
	 * <P>
	 * @return The JNDI context.
	 * @exception RuntimeException Thrown if the initial context cannot be created.
	 */
	public static synchronized Context getInitialContext()
	{
		try
		{
			return new InitialContext(getContextEnvironment());
		}
		catch (NamingException e)
		{
			throw (RuntimeException)(new RuntimeException("Failed to create initial JNDI context."))
			.initCause(e);
		}
	}

	/**
	 * Returns the name of the initial context factory for datasource JNDI access.
	 * <P>
	 * @return The initial context factory.
	 */
	public static synchronized String getInitialContextFactory()
	{
		// This returns the proxy factory's name, not the default factory placed into the context
		// environment.
		return ContextFactoryProxy.class.getName();
	}

	/**
	 * Returns the initial context environment to which the appropriate
	 * entries has been added.
	 * <P>
	 * @return The context environment.
	 */
	public static synchronized Properties getContextEnvironment()
	{
		// When an environment was set, this is that stored copy itself, not a new one. The
		// defaults put below are written into it and persist for later calls.
		Properties environment = context_environment;
		if (environment == null) environment = new Properties();

		// check for initial context factory
		if (environment.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
		{
			// no initial context factory specified, so set one
			environment.put(Context.INITIAL_CONTEXT_FACTORY, DEFAULT_INITIAL_CONTEXT);

			// check if provider url was not set either
			if (environment.getProperty(Context.PROVIDER_URL) == null)
			{
				// none specified, add the datasource.bindings file
				environment.put(Context.PROVIDER_URL, "file:" + getDataSourceBindings());
			}

			// check if the encryption provider set for the encrypted bindings context was not set either
			if (environment.getProperty("belvidor.jndi.encryption.provider") == null)
			{
				// none specified, add the data source binding encryption provider
				environment.put("belvidor.jndi.encryption.provider",
						DEFAULT_ENCRYPTION_PROVIDER);
			}

			// add default object factory mappings if not yet set
			if (environment.get("BINDINGS_OBJECT_FACTORY_MAP") == null)
			{
				// Two source classes share the same object factory, so a proxied data source is
				// built the same way as the plain one.
				Map<String,String> class_factory_map = new HashMap<String,String>();
				class_factory_map.put(DataSourceClassName.JTDS,
						DataSourceFactoryClassName.JTDS);
				class_factory_map.put(DataSourceClassName.MICROSOFT,
						DataSourceFactoryClassName.MICROSOFT);
				class_factory_map.put(DataSourceClassName.MICROSOFT_PROXY,
						DataSourceFactoryClassName.MICROSOFT);
				class_factory_map.put(DataSourceClassName.DB2,
						DataSourceFactoryClassName.DB2);
				environment.put("BINDINGS_OBJECT_FACTORY_MAP", class_factory_map);
			}
		}
		return environment;
	}

	/**
	 * Returns the JdbcPerfMonManager instance.
	 *
	 * @return IJdbcPerfMonManager instance.
	 */
	public static synchronized IJdbcPerfMonManager getJdbcPerfMonManager()
	{
		return JdbcManager.perfmon_manager;
	}

	/**
	 * Sets the JdbcPerfMonManager instance and registers the existing
	 * data source containers with it.
	 *
	 * @param perfmon_manager The JdbcPerfMonManager instance.
	 */
	public static synchronized void setJdbcPerfMonManager(IJdbcPerfMonManager perfmon_manager)
	{
		JdbcManager.perfmon_manager = perfmon_manager;

		// Existing containers are re-registered with the new manager. Containers created later
		// register in getDataSourceContainer.
		Iterator datasource_container_iter = JdbcManager.datasource_instances.values().iterator();
		while (datasource_container_iter.hasNext())
		{
			DataSourceContainer datasource_container = (DataSourceContainer) datasource_container_iter.next();
			datasource_container.setJdbcPerfMonInstance(
					perfmon_manager.registerDataSourceContainer(datasource_container));
		}

		// register the collection counters of each data source container
		Iterator keys = JdbcManager.datasource_instances.keySet().iterator();
		while (keys.hasNext())
		{
			String key = (String)keys.next();
			DataSourceContainer dsc = (DataSourceContainer)JdbcManager.datasource_instances.get(key);
			// Counters are registered under the same name key the container is cached by.
			dsc.registerCollectionCounters(key);
		}
	}

	/**
	 * Returns the JdbcPerfMonInstance for that datasource.
	 *
	 * @param datasource_name The datasource name.
	 *
	 * @return IJdbcPerfMonInstance instance.
	 *
	 * @throws SQLException
	 */
	public static synchronized IJdbcPerfMonInstance getJdbcPerfMonInstance(String datasource_name)
    throws SQLException
	{
		return getDataSourceContainer(datasource_name).getJdbcPerfMonInstance();
	}

	/**
	 * Retrieve the data source wrapped in a container, looking the data source
	 * up through JNDI and caching the container on first use.
	 * <P>
	 * @param datasource_name The name of the data source to retrieve.
	 * @return The data source container.
	 * @exception SQLException Thrown on failure.
	 */
	static DataSourceContainer getDataSourceContainer(String datasource_name) throws SQLException
	{
		// Fast path without the class lock. Hashtable.get is itself synchronized, so a container
		// that is already cached is returned without contending on JdbcManager.class.
		DataSourceContainer datasource_container = (DataSourceContainer)datasource_instances.get(datasource_name);
		if (datasource_container != null)
			return datasource_container;

		// The lookup is repeated under the class lock so that two threads missing the cache at
		// once build only one container per name. The JNDI lookup and the perfmon registration
		// also happen under this lock.
		synchronized (JdbcManager.class)
		{
			// check again
			datasource_container = (DataSourceContainer)datasource_instances.get(datasource_name);
			if (datasource_container == null)
			{
				// didn't find it, so retrieve the datasource and add it
				DataSource datasource = null;
				try
				{
					datasource = (DataSource)getInitialContext().lookup(datasource_name);
				}
				catch (NamingException e)
				{
					// 08001 is the standard SQLSTATE for a client that could not establish a
					// connection. The NamingException is kept as the cause.
					throw (SQLException)(new SQLException(
							"An error occurred while retrieving datasource \"" + datasource_name + "\"",
							"08001")).initCause(e);
				}
				datasource_container = new DataSourceContainer(getApplicationName(),
						datasource_name, datasource);
				// The container is registered with whatever perfmon manager is current at
				// creation. Containers that already exist are re-registered by
				// setJdbcPerfMonManager instead.
				datasource_container.setJdbcPerfMonInstance(
						getJdbcPerfMonManager().registerDataSourceContainer(datasource_container));
				// The container is published only after it is fully set up, so the unlocked fast
				// path never sees a half-built container.
				datasource_instances.put(datasource_name, datasource_container);
			}
			return datasource_container;
		}
	}

	/**
	 * Applies the registered connection proxy factories on the supplied connection.
	 * <P>
	 * @param cn The connection to proxy.
	 * @return The proxied connection.
	 * @exception SQLException Thrown on failure.
	 */
	static Connection proxyConnection(Connection cn) throws SQLException
	{
		synchronized (cn_proxy_factory_list)
		{
			// An empty list returns the connection unchanged. Holding the Vector's lock keeps
			// registration from changing the list mid-wrap.
			if (cn_proxy_factory_list.isEmpty()) return cn;

			Enumeration e = cn_proxy_factory_list.elements();
			while (e.hasMoreElements())
			{
				IConnectionProxyFactory factory = (IConnectionProxyFactory)e.nextElement();
				// Factories apply in registration order, so the last one registered produces the
				// outermost proxy.
				cn = factory.newProxy(cn);
			}
			return cn;
		}
	}

	static StackTraceElement getFirstElementOutsideClass(Throwable throwable, final Class clazz)
	{
		// The set holds just the one class name; the anonymous subclass only fills it at
		// construction.
		return getFirstElementOutsideClassSet(throwable, new HashSet() {{ add(clazz.getName()); }});
	}

	static StackTraceElement getFirstElementOutsideClassSet(Throwable throwable, Set class_names)
	{
		StackTraceElement[] stack_trace = throwable.getStackTrace();
		// Frames are scanned from the innermost call outwards, so the first match is the nearest
		// caller outside the set.
		for (int i = 0; i < stack_trace.length; i++)
		{
			if (!class_names.contains(stack_trace[i].getClassName()))
			{
				return stack_trace[i];
			}
		}
		return null;
	}

	/**
	 * Retrieves the name of this application.
	 * <P>
	 * @return The application name.
	 */
	public static String getApplicationName()
	{
		// Without initialize, connections report the default application name.
		if (JdbcManager.application_name == null)
			return JdbcManager.DEFAULT_APPLICATION_NAME;
		else
			return JdbcManager.application_name;
	}

	/**
	 * Get the underlying connection based on the properties, wrapped for
	 * monitoring, proxying, debugging and profiling as configured.
	 * <P>
	 * @param datasource_name		 	The data source name.
	 * @param username					The user name.
	 * @param password					The password.
	 * @param explicit_credentials		When true use the credentials supplied or when false use
	 *  the default credentials in the pool if any.
	 * @param auto_commit 				The auto commit flag.
	 * @return The connection.
	 * @exception SQLException Thrown on failure.
	 */
	private static Connection getConnection(
			String datasource_name,
			String username,
			ADriverStrategy.ReferenceContentWrapper password,
			boolean explicit_credentials,
			boolean auto_commit)
					throws SQLException
	{
		// strip the legacy "jdbc:odbc:" prefix
		if (datasource_name.startsWith("jdbc:odbc:"))
		{
			// Same legacy prefix stripping as flushConnectionPool, so both resolve the same cached
			// container.
			datasource_name = datasource_name.substring("jdbc:odbc:".length());
		}

		// retrieve the datasource
		DataSourceContainer datasource_container = getDataSourceContainer(datasource_name);

		Connection datasource_cn = null;
		if (explicit_credentials)
		{
			datasource_cn = datasource_container.getConnection(username, password);
		}
		else
		{
			datasource_cn = datasource_container.getConnection();
		}

		// wrap the connection so that it can be monitored
		Connection cn = new SafeConnection(getDatabasePlatform(datasource_name, username, password), datasource_cn);
		cn = new TimingConnection(cn, getJdbcPerfMonInstance(datasource_name));
		cn = proxyConnection(cn);

		// Both streams are opened on the first connection request, not at class load. If opening
		// fails, the initialized flag stays false and the next request tries again.
		initializeDebugStreams();
		if (JdbcManager.debug_ps != null) cn = new DebugConnection(cn, JdbcManager.debug_ps);
		if (JdbcManager.profile_ps != null) cn = new ProfilingConnection(cn, JdbcManager.profile_ps);

		// remember this connection
		cn_datasources.put(cn, datasource_container);

		// sync the auto commit flag
		if (cn.getAutoCommit() != auto_commit)
		{
			cn.setAutoCommit(auto_commit);
		}

		/*
		 * Check whether only one connection is acquired per thread per data source.
		 */
		boolean warn_single_cn_per_thread = Boolean.getBoolean(sys_prop_warn_multiple_conns);
		// The warn property is read on every call, so it can be switched at runtime. The assert
		// flag is read once, at class load.
		if (JdbcManager.assert_single_cn_per_thread || warn_single_cn_per_thread)
		{
			Map cn_owners = (Map)JdbcManager.cn_owners_to_datasource.get(datasource_name);
			if (cn_owners == null)
			{
				cn_owners = new HashMap();
				JdbcManager.cn_owners_to_datasource.put(datasource_name, cn_owners);
			}
			Thread current_thread = Thread.currentThread();
			// Map.put returns the previous entry, so a non-null result means this thread already
			// holds a connection from this data source. The new Exception only records the
			// acquiring stack. It replaces the old entry even when the assertion below throws.
			Exception prev_acq = (Exception)cn_owners.put(current_thread, new Exception("Connection acquisition"));
			if (prev_acq != null)
			{
				// The first frame outside JdbcManager is the caller's code, which is what the
				// messages report. A null means every frame was inside this class.
				StackTraceElement non_jdbcmgr_elt = getFirstElementOutsideClass(prev_acq, JdbcManager.class);
				StackTraceElement current_non_jdbcmgr_elt = getFirstElementOutsideClass(new Exception("Connection acquisition"), JdbcManager.class);

				if (JdbcManager.assert_single_cn_per_thread)
				{
					SQLException sql_exception = new SQLException("Thread [" + current_thread.getName() +
							"] attempted to acquire a second connection, previous acquired at: " + non_jdbcmgr_elt);
					throw sql_exception;
				}

				// In warn mode the event is only recorded and the connection is still returned.
				if (warn_single_cn_per_thread)
				{
					Exception exception = new Exception("Thread [" + current_thread.getName() +
							"] attempted to acquire a second connection at: " + current_non_jdbcmgr_elt +
							", previous acquired at: " + non_jdbcmgr_elt + ". Processing will continue and this should be considered as a WARNING event.");
					EventRecorder.recordEvent(exception);
				}
			}
		}

		/*
		 * Remember the mapping
		 */
		cn_to_datasource_cn.put(cn, datasource_cn);

		return cn;
	}

	/**
	 * Stores the system properties starting with the driver property prefix, with the prefix
	 * removed, in the driver specific properties table.
	 */
	private static void storeDriverProperties()
	{
		// copy the system properties and loop through them
		Properties properties = System.getProperties();
		// Only keys with the prefix are taken, and the prefix is stripped, e.g.
		// "belvidor.jdbc.driver.logwriter" is stored as "logwriter".
		Iterator property_iter = properties.keySet().iterator();
		while (property_iter.hasNext())
		{
			// retrieve the property
			String property_name = (String)property_iter.next();

			// should we take this property ?
			if (!property_name.startsWith(JdbcManager.DRIVER_PROPERTY_PREFIX))
			{
				// not a special driver property, so continue
				continue;
			}

			// extract the driver property name and retrieve its value
			String driver_property_name = property_name.substring(JdbcManager.DRIVER_PROPERTY_PREFIX.length());
			String property_value = (String)properties.get(property_name);
			// Entries whose value is null are skipped.
			if (property_value != null)
			{
				// add this property to our table
				driver_specific_properties.put(driver_property_name, property_value);
			}
		}
	}

	/**
	 * Initializes the debug stream.
	 * <P>
	 * @exception SQLException Thrown on failure.
	 */
	private static synchronized void initializeDebugStreams() throws SQLException
	{
		// check if we've already been initialized and return if we have
		if (JdbcManager.debug_streams_initialized) return;

		// open the debug stream
		try
		{
			JdbcManager.debug_ps = Shell.getDebugStream("belvidor.jdbc.debug_connections");
		}
		catch (IOException e)
		{
			throw (SQLException)(new SQLException("An error occurred while enabling JDBC debugging.")).initCause(e);
		}

		// open the profile stream
		try
		{
			JdbcManager.profile_ps = Shell.getDebugStream("belvidor.jdbc.profile_connections");
		}
		catch (IOException e)
		{
			throw (SQLException)(new SQLException("An error occurred while enabling JDBC profiling.")).initCause(e);
		}

		JdbcManager.debug_streams_initialized = true;
	}

	/**
	 * The datasource platform as one would use to compare against the value returned by {@link
	 * JdbcManager#getDatabasePlatform}.
	 */
	public static class DatabasePlatform
	{
		/**
		 * The platform used by the DB2 datasource on the Linux Unix Windows (LUW) OS.
		 */
		public final static DatabasePlatform DB2LUW = new DatabasePlatform("DB2/LUW");

		/**
		 * The platform used by the DB2 datasource on the OS400.
		 */
		public final static DatabasePlatform DB2400 = new DatabasePlatform("DB2/400");

		/**
		 * The platform used by the Oracle datasource.
		 */
		public final static DatabasePlatform ORACLE = new DatabasePlatform("ORACLE");

		/**
		 * The platform used by the Sql-Server datasource.
		 */
		public final static DatabasePlatform SQL_SERVER = new DatabasePlatform("SQL_SERVER");

	    /**
	     * Instance variable to hold platform value.
	     */
	    private String platform = null;

	    /**
		 * Base constructor.
	     */
		private DatabasePlatform(String platform)
	    {
	        // Instances exist only as the constants above, so comparing by reference identifies
	        // the platform.
	        this.platform = platform;
	    }

	    /**
	     * Returns the String representation of this class.
		 *
	     * @return The String representation of this class.
	     */
	    public String toString()
	    {
	        return this.platform;
	    }
	}

	/**
	 * Names of the data source object factories defined within the SDK.
	 */
	private static class DataSourceFactoryClassName
	{
		public static final String JTDS = "belvidor.realtime.sdk.jdbc.JtdsDataSourceObjectFactory";
		public static final String MICROSOFT = "belvidor.realtime.sdk.jdbc.MicrosoftDataSourceObjectFactory";
		public static final String DB2 = "belvidor.realtime.sdk.jdbc.DB2DataSourceObjectFactory";
	}

	/**
	 * Names of the underlying data source object classes, used to map each to the factory used in creating
	 * a new instance of that data source during naming lookups.
	 */
	private static class DataSourceClassName
	{
		public static final String JTDS = "net.sourceforge.jtds.jdbcx.JtdsDataSource";
		public static final String MICROSOFT = "com.microsoft.sqlserver.jdbc.SQLServerDataSource";
		public static final String MICROSOFT_PROXY = "belvidor.realtime.sdk.jdbc.MicrosoftDataSourceProxy";
		public static final String DB2 = "com.ibm.db2.jcc.DB2SimpleDataSource";
	}

	protected static class NullJdbcPerfMonManager implements IJdbcPerfMonManager
	{
		private IJdbcPerfMonInstance perfmon_instance = new NullJdbcPerfMonInstance();

		@Override
		public IJdbcPerfMonInstance registerDataSourceContainer(DataSourceContainer datasource_container)
		{
			// One shared no-op instance is handed to every container.
			return this.perfmon_instance;
		}
	}

	protected static class NullJdbcPerfMonInstance implements IJdbcPerfMonInstance
	{
		@Override
		public void updateActiveConnections(int active_connections)
		{
		}

		@Override
		public void incrementActiveConnections()
		{
		}

		@Override
		public void decrementActiveConnections()
		{
		}

		@Override
		public void updateAverageCallDuration(long elapsed_time)
		{
		}

		@Override
		public void updateConnectionCommits()
		{
		}

		@Override
		public void updateConnectionExpirations()
		{
		}

		@Override
		public void updateConnectionRequests()
		{
		}

		@Override
		public void updateConnectionRollbacks()
		{
		}

		@Override
		public void updateIdleConnections(int idle_connections)
		{
		}

		@Override
		public void incrementIdleConnections()
		{
		}

		@Override
		public void decrementIdleConnections()
		{
		}

		@Override
		public void updatePoolInitialSize(int size)
		{
		}

		@Override
		public void updatePoolMaximumIdleTime(long maximum_idle_time)
		{
		}

		@Override
		public void updatePoolMaximumSize(int size)
		{
		}

		@Override
		public void updatePoolMinimumSize(int size)
		{
		}

		@Override
		public void updatePoolSize(int size)
		{
		}

		@Override
		public void incrementPoolSize()
		{
		}

		@Override
		public void decrementPoolSize()
		{
		}
	}

}
