/*
 * Builds and configures JDBC DataSource objects for SQL Server, through the Microsoft driver or
 * jTDS, and for DB2, through the IBM universal driver, using only static methods. The SQL Server
 * "preferred" methods all route to the Microsoft builders, which return a
 * MicrosoftDataSourceProxy. Several behaviours come from system properties read on each call:
 * whether jTDS sets a default MAC address or TCP keep-alives, and which DB2 security mechanism
 * applies when the caller passes none. The jTDS builders check that the jTDS class can be loaded
 * before creating anything, and the JSQLConnect entry points always throw.
 */
package belvidor.realtime.sdk.jdbc;

import com.ibm.db2.jcc.DB2SimpleDataSource;
import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import javax.sql.DataSource;

import net.sourceforge.jtds.jdbcx.JtdsDataSource;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This class is used to obtain a DataSource implementations for the databases currently in use.
 */
public class DataSourceFactory
{
    private static final int JDBC_INITIAL_CONNECTIONS = 20;
    private static final int JDBC_MIN_CONNECTIONS = 1;
    private static final int JDBC_MAX_CONNECTIONS = 100;
    private static final int JDBC_MAX_STATEMENTS = 100;
    
    public static final String JTDS_CLASSPATH_AND_DATASOURCE_ERROR_MESSAGE = "A jTDS datasource is configured but the jTDS.jar is not on the classpath";
    public static final String JTDS_CLASSPATH_ERROR_MESSAGE = "The required jTDS.jar is not on the classpath";
    /**
     * System property naming the default DB2 security mechanism. It is compared case-insensitively
     * with the enum constant names and read only when the caller passes no mechanism.
     */
    public static final String DATASOURCE_SECURITY_MECHANISM = "install.datasource.security_mechanism";
    /**
     * System property, default "false". When true, jTDS DataSources get socket keep-alive.
     */
    public static final String JTDS_SET_TCP_KEEP_ALIVES = "belvidor.jdbc.driver.jtds.enable_tcp_keep_alives";
    /**
     * System property, default "true". When true, jTDS DataSources get JTDS_DEFAULT_MAC_ADDRESS if
     * the caller supplies no MAC address.
     */
    public static final String JTDS_SET_MAC_ADDRESS = "belvidor.jdbc.driver.jtds.set_default_mac_address";
    private static final String JTDS_DEFAULT_MAC_ADDRESS = "000123456789";
    
    /**
     * Private so the class is used only through its static methods.
     */
    private DataSourceFactory()
    {
    }


    public static DataSource getPreferredSQLServerDataSource(String description, String server, 
        int port, String database, String username, String password)
    {
        // Passes encrypt_connections as false, so SQL Server DataSources built with credentials
        // are unencrypted unless the flag-taking overload is used.
        return getPreferredSQLServerDataSource(description, server, port, database, username, password, false);
    }

    
    public static DataSource getPreferredSQLServerDataSource(String description, String server, 
        int port, String database, String username, String password, boolean encrypt_connections)
    {            
        return getMicrosoftSQLServerDataSource(description, server, port, database, 
            username, password, encrypt_connections);
    }

    
    public static DataSource getPreferredSQLServerDataSource(String description, String server,
        int port, String database)
    {
        return getMicrosoftSQLServerDataSource(description, server, port, database);
    }

    
    public static DataSource getPreferredSQLServerDataSource(String description, String server, 
        int port, String database, boolean encrypt_connections)
    {
        return getMicrosoftSQLServerDataSource(description, server, port, database, 
            encrypt_connections);
    }


    /**
     * Returns an IBM DB2 Universal driver datasource using the default security mechanism.
     * 
     * @param description The description of the datasource.
     * @param server The name/address of the database server.
     * @param port The port of the database server.
     * @param database The name of the database the datasource refers to.
     * @param schema The schema for the database.
     * @param username The database thread username.
     * @param password The database thread password.
     * 
     * @return The DB2 datasource.
     **/
    @Deprecated
    public static DataSource getPreferredDB2DataSource(String description, String server, 
        int port, String database, String schema, String username, String password)
    {
        // Null mechanism and algorithm let getDB2UniversalDataSource choose them from the
        // DATASOURCE_SECURITY_MECHANISM property.
        return getDB2UniversalDataSource(description, server, port, database, schema, username, password, null, null);
    }


  /**
   * Returns an IBM DB2 Universal driver datasource.
   *
   * @param description The description of the datasource.
   * @param server The name/address of the database server.
   * @param port The port of the database server.
   * @param database The name of the database the datasource refers to.
   * @param schema The schema for the database.
   * @param username The database thread username.
   * @param password The database thread password.
   * @param security_mechanism The security mechanism, or null for the default.
   * @param encryption_algorithm The encryption algorithm, or null.
   * @return The DB2 datasource.
   **/
    public static DataSource getPreferredDB2DataSource(String description, String server,
        int port, String database, String schema, String username, String password, Short security_mechanism, Short encryption_algorithm)
    {
        return getDB2UniversalDataSource(description, server, port, database, schema, username, password, security_mechanism, encryption_algorithm);
    }    

    
    /**
     * @deprecated JSQLConnect driver no longer supported
     */
    @Deprecated
    public static DataSource getJSQLConnectSQLServerDataSource(String description, String server,
        int port, String database, String username, String password)
    {
        // Both JSQLConnect overloads throw unconditionally, whatever the arguments.
        throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
    }

    
    /**
     * @deprecated JSQLConnect driver no longer supported
     */
    @Deprecated
    public static DataSource getJSQLConnectSQLServerDataSource(String description, String server,
        int port, String database)
    {
        throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
    }
    
    
    public static DataSource getJtdsSQLServerDataSource(String description, String server, 
        int port, String database, String username, String password)
    {            
            // A null MAC address means the default-MAC property decides.
            return getJtdsSQLServerDataSource(description, server, port, database, username, password, null);
    }
    
    
    public static DataSource getJtdsSQLServerDataSource(String description, String server, 
        int port, String database, String username, String password, String mac_address)
    {            
            try
            {
                // Fails fast with XSoftwareFailure carrying
                // JTDS_CLASSPATH_AND_DATASOURCE_ERROR_MESSAGE when the jTDS class cannot be
                // loaded.
                Class.forName("net.sourceforge.jtds.jdbcx.JtdsDataSource");
            }
            catch (ClassNotFoundException e)
            {
                throw new XSoftwareFailure(JTDS_CLASSPATH_AND_DATASOURCE_ERROR_MESSAGE);
            }

            JtdsDataSource datasource = new JtdsDataSource();
            datasource.setDescription(description);
            datasource.setServerName(server);
            datasource.setPortNumber(port);
            datasource.setDatabaseName(database);
            datasource.setUser(username);
            datasource.setPassword(password);
            // String parameters are sent as non-Unicode, as in every SQL Server builder in this
            // class.
            datasource.setSendStringParametersAsUnicode(false);
            
            // A non-empty MAC address from the caller always wins; otherwise the default is set
            // only if the property allows it, and an empty string counts as no address. For
            // example, mac_address "" with the property "false" sets no MAC, while the same empty
            // value with the property unset or "true" sets JTDS_DEFAULT_MAC_ADDRESS.
            if (shouldSetJtdsDefaultMACAddress()
                || (mac_address != null && mac_address.length() > 0))
            {
                if (mac_address != null && mac_address.length() > 0)
                {
                    datasource.setMacAddress(mac_address);
                }
                else
                {
                    datasource.setMacAddress(JTDS_DEFAULT_MAC_ADDRESS);
                }
            }
            
            // Keep-alive is only ever switched on, never explicitly off. Boolean.valueOf counts
            // only "true" in any case, so "yes" or "1" leaves it off.
            if (shouldSetJtdsTCPKeepAlives())
            {
                datasource.setSocketKeepAlive(true);
            }
                
            return datasource;
    }
    
    
    public static DataSource getJtdsSQLServerDataSource(String description, String server, 
        int port, String database)
    {
        return getJtdsSQLServerDataSource(description, server, port, database, null);
    }
    
    
    /**
     * Credential-less jTDS variant: no user or password is set, and the domain is set to "N/A".
     * MAC address and keep-alive handling match the credentialed overload.
     */
    public static DataSource getJtdsSQLServerDataSource(String description, String server, 
        int port, String database, String mac_address)
    {            
            try
            {
                Class.forName("net.sourceforge.jtds.jdbcx.JtdsDataSource");
            }
            catch (ClassNotFoundException e)
            {
                throw new XSoftwareFailure(JTDS_CLASSPATH_AND_DATASOURCE_ERROR_MESSAGE);
            }

            JtdsDataSource datasource = new JtdsDataSource();
            datasource.setDescription(description);
            datasource.setServerName(server);
            datasource.setPortNumber(port);
            datasource.setDatabaseName(database);
            
            if (shouldSetJtdsDefaultMACAddress()
                || (mac_address != null && mac_address.length() > 0))
            {
                if (mac_address != null && mac_address.length() > 0)
                {
                    datasource.setMacAddress(mac_address);
                }
                else
                {
                    datasource.setMacAddress(JTDS_DEFAULT_MAC_ADDRESS);
                }
            }
            
            if (shouldSetJtdsTCPKeepAlives())
            {
                datasource.setSocketKeepAlive(true);
            }
            
            datasource.setDomain("N/A");
            datasource.setSendStringParametersAsUnicode(false);
                
            return datasource;
    }
    
    
    /**
     * Unlike the flag-taking overload, this one sets neither integrated security nor encryption.
     * It always sets user and password, including when username is null.
     */
    public static DataSource getMicrosoftSQLServerDataSource(String description, String server, 
        int port, String database, String username, String password)
    {
        SQLServerDataSource datasource = new MicrosoftDataSourceProxy();
        datasource.setDescription(description);
        datasource.setServerName(server);
        datasource.setPortNumber(port);
        datasource.setDatabaseName(database);
        datasource.setUser(username);
        datasource.setPassword(password);
        datasource.setSendStringParametersAsUnicode(false);
        
        return datasource;
    }
    
    
    public static DataSource getMicrosoftSQLServerDataSource(String description, String server, 
        int port, String database)
    {
        return getMicrosoftSQLServerDataSource(description, server, port, database, false);
    }

    
    public static DataSource getMicrosoftSQLServerDataSource(String description, String server, 
        int port, String database, boolean encrypt_connections)
    {     
        return getMicrosoftSQLServerDataSource(description, server, port, database, null, null, 
            encrypt_connections);
    }

    
    /**
     * The object is a MicrosoftDataSourceProxy typed as SQLServerDataSource, so
     * DataSourceContainer matches it as a Microsoft DataSource.
     */
    public static DataSource getMicrosoftSQLServerDataSource(String description, String server, 
        int port, String database, String username, String password, boolean encrypt_connections)
    {        
        SQLServerDataSource datasource = new MicrosoftDataSourceProxy();
        datasource.setDescription(description);
        datasource.setServerName(server);
        datasource.setPortNumber(port);
        datasource.setDatabaseName(database);
        
        // A null username switches to integrated security and ignores the password. The
        // credential-less overloads reach this branch by passing null.
        if (username == null)
        {
            datasource.setIntegratedSecurity(true);
        }
        else
        {
            datasource.setUser(username);
            datasource.setPassword(password);
        }
        
        datasource.setSendStringParametersAsUnicode(false);
        // Encrypt is set on every path of this overload; it is false when called through the
        // overloads that take no flag.
        datasource.setEncrypt(encrypt_connections);
        
        return datasource;
    }

    
    /**
     * @deprecated Supported for backward compatibility only
     */
    @Deprecated
    public static DataSource getDB2UniversalDataSource(String description, String server, 
        int port, String database, String schema, String username, String password)
    {
        return getDB2UniversalDataSource(description, server, port, database, schema, username, password, null, null);
    }


    public static DataSource getDB2UniversalDataSource(String description, String server, int port, String database, String schema, String username,
        String password, Short security_mechanism, Short encryption_algorithm)
    {
        // Produces a type-4 DB2 DataSource whose current schema, function path and client user are
        // set from the arguments.
        DB2SimpleDataSource datasource = new DB2SimpleDataSource();
        datasource.setDescription(description);
        datasource.setServerName(server);
        datasource.setPortNumber(port);
        datasource.setDatabaseName(database);
        datasource.setUser(username);
        datasource.setPassword(password);
        datasource.setCurrentSchema(schema);

        // When no mechanism is given, the property decides. CLEAR_CREDENTIALS leaves
        // encryption_algorithm as passed; otherwise ENCRYPTED_CREDENTIALS is used with AES_256,
        // replacing any algorithm the caller supplied. A mechanism supplied by the caller is used
        // as is.
        if(security_mechanism == null)
        {
            if(isClearCredentialsEnabled())
            {
                security_mechanism = IBMDB2UniversalDriverStrategy.ESecurityMechanism.CLEAR_CREDENTIALS.getShortValue();
            }
            else
            {
                security_mechanism = IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.getShortValue();
                encryption_algorithm = IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm.AES_256.getShortValue();
            }
        }
        datasource.setSecurityMechanism(security_mechanism);
        // The algorithm is applied only when the mechanism is not clear credentials and an
        // algorithm is present. With clear credentials, any passed algorithm is ignored.
        if(!security_mechanism.equals(IBMDB2UniversalDriverStrategy.ESecurityMechanism.CLEAR_CREDENTIALS.getShortValue()) && encryption_algorithm != null)
        {
            datasource.setEncryptionAlgorithm(encryption_algorithm);
        }

        // The path always starts with SYSFUN,SYSPROC and ends with REALTIME, with any other schema
        // placed in between. Schema "APP" gives "SYSFUN,SYSPROC,APP,REALTIME", while schema null
        // or "REALTIME" gives "SYSFUN,SYSPROC,REALTIME", so REALTIME is never listed twice.
        String function_path = "SYSFUN,SYSPROC";
        if (schema != null && !"REALTIME".equals(schema))
        {
            function_path += "," + schema;
        }
        function_path += "," + "REALTIME";
        datasource.setCurrentFunctionPath(function_path);
        // Selects the driver's JDBC type 4 connectivity.
        datasource.setDriverType(4);
        datasource.setClientUser(username);

        return datasource;
    }


    private static boolean isClearCredentialsEnabled()
    {
        // Defaults to the ENCRYPTED_CREDENTIALS name, so only a property equal to
        // "CLEAR_CREDENTIALS", ignoring case, returns true.
        String property_value = System.getProperty(DATASOURCE_SECURITY_MECHANISM,
            IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.name());

        return property_value
            .equalsIgnoreCase(IBMDB2UniversalDriverStrategy.ESecurityMechanism.CLEAR_CREDENTIALS.name());
    }
    
    
    private static boolean shouldSetJtdsTCPKeepAlives()
    {
        String property_value = System.getProperty(
            JTDS_SET_TCP_KEEP_ALIVES, "false");

        // Boolean.valueOf returns true only for "true" ignoring case, and a missing property falls
        // back to "false".
        return Boolean.valueOf(property_value);
    }
    
    
    private static boolean shouldSetJtdsDefaultMACAddress()
    {
        String property_value = System.getProperty(
            JTDS_SET_MAC_ADDRESS, "true");

        // Parsed the same way but defaulting to "true", so the default MAC address is set unless
        // the property holds something other than "true".
        return Boolean.valueOf(property_value);
    }
}
