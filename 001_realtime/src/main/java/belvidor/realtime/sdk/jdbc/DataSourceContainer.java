/*
 * Wraps one JDBC DataSource with the per-datasource support the JDBC layer needs: an optional
 * connection pool, a driver strategy that exposes connection settings, a lazily detected platform
 * and exception handler, and performance counters. The constructor builds the pool and picks the
 * strategy. getConnection then serves connections from the pool or straight from the DataSource,
 * retrying once on security-algorithm failures. Callers hand connections back through
 * commitConnection or rollbackConnection and then returnConnection. The platform and exception
 * handler are computed on first request under the instance lock and cached in fields, and the
 * perfmon instance is shared with the pool.
 */
package belvidor.realtime.sdk.jdbc;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import iaik.security.provider.IAIK;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

import belvidor.realtime.sdk.env.Shell;

public class DataSourceContainer
{
    private String application_name                                     = null;
    private String datasource_name                                      = null;
    private DataSource datasource                                       = null;
    /**
     * Chosen once in the constructor, either from the class named by DRIVER_STRATEGY_PROPERTY or
     * by matching the DataSource type. Every connection-setting getter below delegates to it.
     */
    private ADriverStrategy driver_strategy                             = null;
    private static final String DRIVER_STRATEGY_PROPERTY                = "belvidor.jdbc.driver_strategy";
    /**
     * Null when pooling is disabled by system property; hasConnectionPool tests exactly this. It
     * decides whether connections, returns and counters go through the pool or directly to the
     * DataSource.
     */
    private ConnectionPool connection_pool                              = null;
    private SQLExceptionHandler sql_exception_handler                   = null;
    /**
     * Cached after the first successful probe in getDatabasePlatform. It stays null if the product
     * name matches no known platform, so the probe runs again on the next call.
     */
    private JdbcManager.DatabasePlatform database_platform               = null;
    /**
     * Set only through setJdbcPerfMonInstance, after construction. Unpooled getConnection,
     * returnConnection, commitConnection and rollbackConnection call it without a null check, so
     * it must be set before those are used.
     */
    private IJdbcPerfMonInstance perfmon_instance                       = null;


    public DataSourceContainer(String application_name, String datasource_name, DataSource datasource)
        throws SQLException
    {
        this.application_name = application_name;
        this.datasource_name = datasource_name;
        this.datasource = datasource;

        // The pool is created before the driver strategy and wraps the same DataSource.
        boolean connection_pool_enabled = getDefaultConnectionPoolEnabled();
        if (connection_pool_enabled)
        {
            connection_pool = new ConnectionPool(this.datasource);
        }

        // The property is read from the JdbcManager context environment, not from system
        // properties. When present, it names a strategy class to load instead of detecting one
        // from the DataSource type.
        if (JdbcManager.getContextEnvironment().getProperty(DRIVER_STRATEGY_PROPERTY) != null)
        {
            setCustomDriverStrategy(JdbcManager.getContextEnvironment().getProperty(
                DRIVER_STRATEGY_PROPERTY));
        }
        else
        {
            setDefaultDriverStrategy();
        }

        // A NamingException from setting the application name is swallowed, so construction still
        // succeeds without it.
        try
        {
            driver_strategy.setApplicationName(application_name);
        }
        catch (NamingException e)
        {
            //ignore this exception
        }

        try
        {
            // The log writer is attached only when the debug stream for this key is non-null. An
            // IOException here aborts construction as an SQLException carrying the cause.
            PrintStream print_stream = Shell.getDebugStream("belvidor.jdbc.driver.logwriter");
            if (print_stream != null)
            {
                this.datasource.setLogWriter(new PrintWriter(print_stream));
            }
        }
        catch (IOException e)
        {
            throw (SQLException)new SQLException("Unable to set datasource log writer.").initCause(e);
        }
    }

    public Connection getConnection() throws SQLException
    {
        // Null credentials make the unpooled path use the DataSource's own configured user and
        // password.
        return getConnection((String) null, (String) null);
    }

    public ADriverStrategy getDriverStrategy()
    {
        return driver_strategy;
    }

    public Connection getConnection(String username, String password)
        throws SQLException
    {
        // Wraps the plain password in a lambda-backed wrapper so both the public and the package
        // overloads reach the same retrying implementation.
        return getConnection(username, new ADriverStrategy.ReferenceContentWrapper(() -> password));
    }


    Connection getConnection(String username, ADriverStrategy.ReferenceContentWrapper password)
        throws SQLException
    {
        // Allows one retry; see the loop below.
        return getConnection(username, password, 1);
    }


    private Connection getConnection(String username, ADriverStrategy.ReferenceContentWrapper password, int retry_count)
        throws SQLException
    {
        // i counts failures. Only an SQLException whose cause is
        // InvalidAlgorithmParameterException or NoSuchAlgorithmException is retried, and any other
        // SQLException is rethrown at once. With retry_count 1, the first such failure gives i =
        // 1, which is not greater than 1, so the loop tries again; a second failure gives i = 2
        // and is thrown.
        int i = 0;
        SQLException exception = null;
        while (true)
        {
            try
            {
                // With a pool, the pool gets the password wrapper itself. Without one, the
                // active-connection counter is bumped here and decremented in returnConnection.
                if (hasConnectionPool())
                {
                    return connection_pool.getConnection(username, password);
                }
                else
                {
                    //without a pool the active connection count is maintained here
                    perfmon_instance.incrementActiveConnections();
                    // A null username means the DataSource's configured credentials are used and
                    // the password wrapper is not read.
                    if (username == null)
                    {
                        return datasource.getConnection();
                    }
                    else
                    {
                        return datasource.getConnection(username, password.get());
                    }
                }
            }
            catch (SQLException e)
            {
                i++;
                exception = e;
                Throwable cause = e.getCause();
                if (cause instanceof InvalidAlgorithmParameterException ||
                    cause instanceof NoSuchAlgorithmException)
                {
                    //For IBM DB2 datasources, re-register the IAIK security provider
                    //as the first provider and retry the connection.

                    try
                    {
                        // The DB2 class is looked up by name so this check works when the DB2
                        // driver is absent. If it is absent, the ClassNotFoundException is
                        // attached as suppressed and the original SQLException is thrown without
                        // retry.
                        Class db2_driver_class = Class
                            .forName("com.ibm.db2.jcc.DB2SimpleDataSource");

                        // The IAIK provider is moved to position 1 only for DB2 DataSources. For
                        // other DataSources the loop still retries once without changing
                        // providers.
                        if (db2_driver_class.isInstance(datasource))
                        {
                            Security.removeProvider(IAIK.getInstance().getName());
                            Security.insertProviderAt(new IAIK(), 1);
                        }
                    }
                    catch (ClassNotFoundException cnf_exception)
                    {
                        exception.addSuppressed(cnf_exception);
                        throw exception;
                    }
                    if (i > retry_count)
                    {
                        throw exception;
                    }
                }
                else
                {
                    throw exception;
                }
            }
        }
    }


    public void commitConnection(Connection cn) throws SQLException
    {
        // The commit counter is updated only after commit returns; if commit throws, the counter
        // is untouched.
        cn.commit();
        perfmon_instance.updateConnectionCommits();
    }


    public void rollbackConnection(Connection cn) throws SQLException
    {
        // A null connection is tolerated so callers can roll back in a catch block even when
        // getConnection failed. The rollback counter is updated either way.
        if (cn != null)
        {
            cn.rollback();
        }
        perfmon_instance.updateConnectionRollbacks();
    }


    public void returnConnection(Connection cn, Connection dsc_cn) throws SQLException
    {
        returnConnection(cn, dsc_cn, true);
    }


    /**
     * cn is the connection handed to the caller and is closed first; dsc_cn is the one the pool
     * tracks and is returned with the reusable flag. Without a pool, only the active count is
     * decremented. The two-argument overload passes reusable as true.
     */
    public void returnConnection(Connection cn, Connection dsc_cn, boolean reusable)
        throws SQLException
    {
        if (cn != null )
        {
            cn.close();
        }

        if (hasConnectionPool())
        {
            connection_pool.returnConnection(dsc_cn, reusable);
        }
        else
        {
            perfmon_instance.decrementActiveConnections();
        }
    }


    public void flushConnections() throws SQLException
    {
        // Does nothing when pooling is disabled.
        if (hasConnectionPool())
        {
            connection_pool.flush();
        }
    }

    
    public String getDatabase()
    {
        return driver_strategy.getDatabase();
    }

    
    public String getSchema()
    {
        return driver_strategy.getSchema();
    }

    
    public String getUsername()
    {
        return driver_strategy.getUsername();
    }

    
    public String getPassword()
    {
        return driver_strategy.getPassword();
    }

    
    public String getServer()
    {
        return driver_strategy.getServer();
    }


    public String getPort()
    {
        return driver_strategy.getPort();
    }


    public JdbcManager.DatabasePlatform getDatabasePlatform() throws SQLException
    {
         return getDatabasePlatform((String)null, (String)null);
    }


    public JdbcManager.DatabasePlatform getDatabasePlatform(String username, String password)
        throws SQLException
    {
        return getDatabasePlatform(username, new ADriverStrategy.ReferenceContentWrapper(() -> password));
    }


    JdbcManager.DatabasePlatform getDatabasePlatform(String username, ADriverStrategy.ReferenceContentWrapper password)
        throws SQLException
    {
        // Unsynchronized fast path. The null check is repeated inside the lock so that only one
        // thread opens a probe connection.
        if (database_platform != null) { return database_platform; }

        synchronized(this)
        {
            if (database_platform == null)
            {
                Connection cn = null;
                try
                {
                    cn = getConnection(username, password);
                    // Turns off auto-commit so the probe ends with an explicit commit or rollback
                    // through the counted methods.
                    cn.setAutoCommit(false);

                    // Matching is by substring on the lower-cased product name. A name containing
                    // both "db2" and "as/400" yields DB2400, and "db2" alone yields DB2LUW. A name
                    // with none of the known substrings leaves the field null.
                    String database_product_name = cn.getMetaData().getDatabaseProductName()
                        .toLowerCase();
                    if (database_product_name.indexOf("sql server") != -1)
                    {
                        database_platform = JdbcManager.DatabasePlatform.SQL_SERVER;
                    }
                    else if (database_product_name.indexOf("db2") != -1)
                    {
                        if (database_product_name.indexOf("as/400") != -1)
                        {
                            database_platform = JdbcManager.DatabasePlatform.DB2400;
                        }
                        else
                        {
                            database_platform = JdbcManager.DatabasePlatform.DB2LUW;
                        }
                    }
                    else if(database_product_name.indexOf("oracle") != -1)
                    {
                        database_platform = JdbcManager.DatabasePlatform.ORACLE;
                    }

                    commitConnection(cn);
                }
                catch (SQLException e)
                {
                    // Rollback failures are dropped so that the original exception is the one
                    // rethrown.
                    try
                    {
                        rollbackConnection(cn);
                    }
                    catch (SQLException e1)
                    {
                        //ignore this exception
                    }
                    throw e;
                }
                finally
                {
                    // The same connection is passed as both the caller's and the pool's
                    // connection, so it is closed and then returned to the pool, or the unpooled
                    // count is decremented.
                    returnConnection(cn, cn);
                }
            }
        }

        return database_platform;
    }


    public SQLExceptionHandler getSQLExceptionHandler() throws SQLException
    {
        if (sql_exception_handler != null)
        {
            return sql_exception_handler;
        }

        synchronized(this)
        {
            if (sql_exception_handler == null)
            {
                // Both DB2 variants get the DB2-specific handler; everything else, including an
                // undetected platform, gets the generic one. getDatabasePlatform may open a
                // connection here, taking the same lock again, which Java allows because the lock
                // is reentrant.
                if (JdbcManager.DatabasePlatform.DB2400.equals(getDatabasePlatform()) ||
                    JdbcManager.DatabasePlatform.DB2LUW.equals(getDatabasePlatform()))
                {
                    sql_exception_handler = new DB2SQLExceptionHandler();
                }
                else
                {
                    sql_exception_handler = new SQLExceptionHandler();
                }
            }
        }

        return sql_exception_handler;
    }


    public DataSource getDataSource()
    {
        return datasource;
    }


    public String getDataSourceName()
    {
        return datasource_name;
    }


    public boolean hasConnectionPool()
    {
        return connection_pool != null;
    }


    public IJdbcPerfMonInstance getJdbcPerfMonInstance()
    {
        return perfmon_instance;
    }


    public void setJdbcPerfMonInstance(IJdbcPerfMonInstance perfmon_instance)
    {
        // Also passed to the pool, if one exists, so both count against the same instance.
        this.perfmon_instance = perfmon_instance;
        if (hasConnectionPool())
        {
            connection_pool.setJdbcPerfMonInstance(perfmon_instance);
        }
    }


    private static boolean getDefaultConnectionPoolEnabled()
    {
        String property_value = System.getProperty(
            "belvidor.jdbc.pooling.connections.enabled");

        // Pooling is on by default. A missing property counts as true, as do "true", "yes", "on"
        // or "1" in any case; anything else, such as "off" or "0", disables it.
        return (property_value == null ||
            property_value.equalsIgnoreCase("true") ||
            property_value.equalsIgnoreCase("yes") ||
            property_value.equalsIgnoreCase("on") ||
            property_value.equalsIgnoreCase("1"));
    }


    private void setCustomDriverStrategy(String driver_strategy_class_name)
        throws SQLException
    {
        try
        {
            // Loaded through the thread's context class loader, and the class needs a public
            // constructor taking a DataSource. Any failure, such as a missing class, wrong type or
            // constructor error, is rethrown as an SQLException naming the class.
            Class<?> driver_strategy_class = Thread.currentThread().getContextClassLoader().loadClass(
                driver_strategy_class_name);

            driver_strategy = (ADriverStrategy)driver_strategy_class.getConstructor(
                DataSource.class).newInstance(datasource);
        }
        catch (Exception e)
        {
            throw (SQLException)new SQLException("Datasource driver strategy \"" +
                driver_strategy_class_name + "\" could not be loaded. Reason: " + e.getMessage()).initCause(e);
        }
    }


    /**
     * Tries the Microsoft, jTDS and DB2 types in that order. The jTDS and DB2 classes are looked
     * up by name so that either driver may be missing from the classpath.
     */
    private void setDefaultDriverStrategy() throws SQLException
    {
        //Driver strategies for Microsoft datasources
        if (datasource instanceof SQLServerDataSource)
        {
            driver_strategy = new MicrosoftDriverStrategy(datasource);
            return;
        }

        //Driver strategy for jTDS datasource
        boolean jtds_on_classpath = false;
        boolean db2_on_classpath = false;
        try
        {
            Class jtds_datasource_class = Class
                .forName("net.sourceforge.jtds.jdbcx.JtdsDataSource");

            // The flag is set as soon as forName succeeds, recording that the class exists even
            // when this DataSource is not of that type.
            jtds_on_classpath = true;

            if (jtds_datasource_class.isInstance(datasource))
            {
                driver_strategy = new JtdsDriverStrategy(datasource);
                return;
            }
        }
        catch (ClassNotFoundException ignored) { }


        //Driver strategy for IBM DB2 Universal Driver datasource
        try
        {
            Class db2_datasource_class = Class
                .forName("com.ibm.db2.jcc.DB2SimpleDataSource");

            db2_on_classpath = true;

            if (db2_datasource_class.isInstance(datasource))
            {
                driver_strategy = new IBMDB2UniversalDriverStrategy(datasource);
                return;
            }
        }
        catch (ClassNotFoundException ignored) { }

        // Reaching here means no type matched, and the message depends on which driver classes
        // were found. If both are present the strategy is reported as unsupported; if only jTDS is
        // present, the DB2 driver is reported missing, and the reverse case reports jTDS missing.
        if (jtds_on_classpath && db2_on_classpath)
        {
            throw new SQLException("Unsupported database driver strategy.");
        }
        else if (!jtds_on_classpath && !db2_on_classpath)
        {
            throw new SQLException("Unable to locate the IBM DB2 driver nor the jTDS driver " +
                "on the classpath.");
        }
        else if (jtds_on_classpath)
        {
            throw new SQLException("Unable to locate the IBM DB2 driver on the classpath.");
        }
        else
        {
            throw new SQLException("Unable to locate the jTDS driver on the classpath.");
        }
    }


    public void registerCollectionCounters(String key)
    {
        if (hasConnectionPool())
        {
            // Counters are registered only when a pool exists.
            connection_pool.registerCollectionCounters(key);
        }
    }

    public Short getSecurityMechanism()
    {
        // Like the setting getters above, these four pass straight to the driver strategy chosen
        // in the constructor.
        return driver_strategy.getSecurityMechanism();
    }

    public Short getEncryptionAglorithm()
    {
        return driver_strategy.getEncryptionAlgorithm();
    }

    public Boolean shouldEncryptConnections()
    {
        return driver_strategy.shouldEncryptConnections();
    }

    public String getMACAddress()
    {
        return driver_strategy.getMACAddress();
    }
}
