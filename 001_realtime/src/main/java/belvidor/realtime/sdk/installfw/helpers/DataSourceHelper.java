package belvidor.realtime.sdk.installfw.helpers;

import iaik.security.provider.IAIK;

import java.security.Security;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.jdbc.ADriverStrategy;
import belvidor.realtime.sdk.jdbc.DataSourceFactory;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.SafeConnectionInstallerProxy;

/**
 * A helper class that simplifies many of the tasks that may be carried out
 * against a datasource:
 * <ol>
 * <li> Construct an object of the type {@link DataSource}</li>
 * <li> Create a new {@link DataSource} object and register it with a JNDI
 * context</li>
 * <li> Delete a {@link DataSource} object from a JNDI context</li>
 * <li> Check if a {@link DataSource} object exists in a JNDI context</li>
 * <li> Populate a {@link belvidor.realtime.sdk.installfw.typedefs.DataSource}
 * object with information from a datasource binding</li>
 * <li> Construct a {@link Connection} object from a
 * {@link belvidor.realtime.sdk.installfw.typedefs.DataSource} object</li>
 * </ol>
 * 
 * NOTE: this object is implemented as a singleton.
 * 
 */
public class DataSourceHelper {
  /**
   * Shared across all callers: the first project passed wins and later arguments to getInstance
   * are ignored.
   */
  private static DataSourceHelper datasource_helper = null;
  private Project project = null;

  // ======================================================
  // Constructors
  // ======================================================
  protected DataSourceHelper(Project project) {
    this.project = project;
  }

  // ======================================================
  // Methods
  // ======================================================
  /**
   * Retrieve an instance of a {@link DataSourceHelper}
   * 
   * @param project A reference to the current project
   * @return A data source helper for the project
   */
  public static DataSourceHelper getInstance(Project project) {
    // The check and assignment are not synchronised, so two threads calling at once can each
    // create an instance.
    if (datasource_helper == null) {
      datasource_helper = new DataSourceHelper(project);
    }
    return datasource_helper;
  }

  /**
   * Construct an object of the type {@link DataSource} and bind it to a JNDI context (i.e. register it).
   * 
   * This method overloads the
   * {@link DataSourceHelper#createDataSource(String, String, String, String, int, String, String, String, String, String, String, String, String)}
   * method. In contrast to the latter method, the security mechanism and encryption algorithm will be set to
   * <code>null</code>. Use it with caution.
   * 
   * @deprecated Please use the overloaded/alternative method.
   * 
   * @param name The name with which to register the data source.
   * @param type The type of the data source (i.e. the vendor-agnostic name of vendor)
   * @param description A description of the data source.
   * @param server The name of the server.
   * @param port The port number.
   * @param database The database that the data source should connect to.
   * @param schema The schema that the data source should expect to connect to.
   * @param username The username with which to authenticate.
   * @param password The password with which to authenticate.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * 
   * @throws NamingException If the datasource cannot be bound to the JNDI context.
   */
  @Deprecated
  public void createDataSource(String name, String type, String description, String server, int port, String database, String schema, String username, String password,
                               String context_factory, String context_url) throws NamingException {
    // Passes null for both DB2 security settings and leaves encryption off.
    createDataSource(name, type, description, server, port, database, schema, username, password, context_factory, context_url, null, null);
  }

  /**
   * Construct an object of the type {@link DataSource} and bind it to a JNDI context (i.e. register it).
   * 
   * This method overloads the
   * {@link DataSourceHelper#createDataSource(String, String, String, String, int, String, String, String, String, String, String, String, String, boolean)}
   * method. It is equivalent in all respects other than the fact that database connection encryption will not be
   * available.
   * 
   * @param name The name with which to register the data source.
   * @param type The type of the data source (i.e. the vendor-agnostic name of vendor)
   * @param description A description of the data source.
   * @param server The name of the server.
   * @param port The port number.
   * @param database The database that the data source should connect to.
   * @param schema The schema that the data source should expect to connect to.
   * @param username The username with which to authenticate.
   * @param password The password with which to authenticate.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @param security_mechanism A reference to the security mechanism to use for the data source. (DB2, not SQL Server)
   * @param encryption_algorithm A reference to the encryption algorithm to use for the data source. (DB2, not SQL
   *          Server)
   * 
   * @throws NamingException If the datasource cannot be bound to the JNDI context.
   */
  public void createDataSource(String name, String type, String description, String server, int port, String database, String schema, String username, String password,
                               String context_factory, String context_url, String security_mechanism, String encryption_algorithm) throws NamingException {
    createDataSource(name, type, description, server, port, database, schema, username, password, context_factory, context_url, security_mechanism, encryption_algorithm, false);
  }

  /**
   * Construct an object of the type {@link DataSource} and bind it to a JNDI context (i.e. register it).
   * 
   * @param name The name with which to register the data source.
   * @param type The type of the data source (i.e. the vendor-agnostic name of vendor)
   * @param description A description of the data source.
   * @param server The name of the server.
   * @param port The port number.
   * @param database The database that the data source should connect to.
   * @param schema The schema that the data source should expect to connect to.
   * @param username The username with which to authenticate.
   * @param password The password with which to authenticate.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @param security_mechanism A reference to the security mechanism to use for the data source. (DB2, not SQL Server)
   * @param encryption_algorithm A reference to the encryption algorithm to use for the data source. (DB2, not SQL
   *          Server)
   * @param encrypt_connections Indicates whether or not to encrypt connections to the database.
   * 
   * @throws NamingException If the datasource cannot be bound to the JNDI context.
   */
  public void createDataSource(String name, String type, String description, String server, int port, String database, String schema, String username, String password,
                               String context_factory, String context_url, String security_mechanism, String encryption_algorithm, boolean encrypt_connections) 
                              throws NamingException {  
    DataSource datasource = constructDataSource(type, description, server, port, database, schema, username, password, security_mechanism, encryption_algorithm, encrypt_connections);
    Context initial_context = null;

    // get the initial context
    if (context_factory != null && context_url != null) {
      // A custom context is used only when both factory and URL are given; if either is null the
      // JdbcManager default context is used.
      initial_context = getInitialContext(context_factory, context_url);
    } else {
      initial_context = JdbcManager.getInitialContext();
    }
    // bind the data source to the context
    initial_context.bind(name, datasource);
  }

  /**
   * Bind an installer data source object {@link DataSource} to a JNDI context (i.e. register it).
   * 
   * @param datasource A reference to the installer datasource.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * 
   * @throws NamingException If the datasource cannot be bound to the JNDI context.
   */
  public void createDataSource(belvidor.realtime.sdk.installfw.typedefs.DataSource datasource, String context_factory, String context_url) throws NamingException {
    Context initial_context = null;

    // get the initial context
    if (context_factory != null && context_url != null) {
      initial_context = getInitialContext(context_factory, context_url);
    } else {
      initial_context = JdbcManager.getInitialContext();
    }

    // bind the data source to the context
    initial_context.bind(datasource.getName(), datasource.getDataSource());
  }

  /**
   * Returns a built JDBC 4/localise JDBC 3 connection to the database as specified in the <code>DataSource</code>
   * object.
   * 
   * @param datasource The target data source. Its getDataSource() method will be called.
   * @return A Connection object associated with the data source.
   * @throws SQLException 
   */
  public Connection constructConnection(belvidor.realtime.sdk.installfw.typedefs.DataSource datasource) throws SQLException {
    return constructConnection(datasource.getDataSource(), datasource.getType());
  }

  /**
   * Returns a built JDBC 4/localise JDBC 3 connection to the database as specified in the <code>DataSourceInterface</code>
   * object.
   * 
   * @param datasource The target data source. Its getConnection() method will be called.
   * @param type The type of the data source. This is needed since the DataSourceInterface does not implement a
   *          getType() method.
   * @return A Connection object associated with the data source.
   * 
   * @throws SQLException
   */
  public Connection constructConnection(DataSource datasource, String type) throws SQLException {
    Connection safe_connection;
    JdbcManager.DatabasePlatform jdbc_manager_platform;
    
    // The type is matched ignoring case here, while constructDataSource matches it exactly, so
    // "SQLServer" works for connections but not for construction.
    if (type.equalsIgnoreCase("sqlserver")) {
      jdbc_manager_platform = JdbcManager.DatabasePlatform.SQL_SERVER;
    } else if (type.equalsIgnoreCase("db2luw")) {
      jdbc_manager_platform = JdbcManager.DatabasePlatform.DB2LUW;
      
      // put IAIK back at the front of the security provider list
      Security.removeProvider(IAIK.getInstance().getName());
      Security.insertProviderAt(new IAIK(), 1);
    } else {
      // Any type other than the two known platforms is rejected before a connection is opened.
      throw new InstallException("Unrecognise datasource platform type \"" + type + "\".", 1);
    }
    
    // turn connection auto-commit off
    safe_connection = new SafeConnectionInstallerProxy(jdbc_manager_platform, datasource.getConnection());
    // Callers get a connection with auto-commit off and must commit themselves, or the work is
    // rolled back or lost when the connection closes.
    safe_connection.setAutoCommit(false);
    return safe_connection;
  }

  /**
   * Initialises a new <code>DataSourceInterface</code> object to represent the database described in the installer
   * data source object passed (in {@link belvidor.realtime.sdk.installfw.typedefs.DataSource}).
   * 
   * @param datasource A reference to the data source object whose values will be used to initialise the data source
   *          object to be returned.
   * @return A gateway data source.
   */
  public DataSource constructDataSource(belvidor.realtime.sdk.installfw.typedefs.DataSource datasource) {
    // The port is held as a string in the installer datasource; a non-numeric value throws
    // NumberFormatException here.
    return constructDataSource(datasource.getType(), datasource.getDescription(), datasource.getServer(), Integer.parseInt(datasource.getPort()),
                               datasource.getDatabase(), datasource.getSchema(), datasource.getUsername(), datasource.getPassword(), 
                               datasource.getSecurityMechanism(), datasource.getEncryptionAlgorithm(), datasource.getEncryptConnections());
  }

  /**
   * Initialises a new <code>DataSource</code> object to represent a database that has been built during the
   * installation.
   * 
   * This method overloads the
   * {@link DataSourceHelper#constructDataSource(String, String, String, int, String, String, String, String, String, String)} method.
   * In contrast to the latter method, the security mechanism and encryption algorithm will be set to <code>null</code>.
   * Use it with caution.
   * 
   * @deprecated Please use the overloaded/alternative method.
   * 
   * @param type The type of the data source (i.e. the vendor-agnostic name of vendor).
   * @param description A description of the data source.
   * @param server The name of the server.
   * @param port The port number.
   * @param database The database that the data source should connect to.
   * @param schema The schema that the data source should expect to connect to.
   * @param username The username with which to authenticate.
   * @param password The password with which to authenticate.
   * @return A reference to the data source.
   */
  @Deprecated
  public DataSource constructDataSource(String type, String description, String server, int port, String database, String schema, String username, String password) {
    // Delegates with null DB2 security settings and no connection encryption.
    return constructDataSource(type, description, server, port, database, schema, username, password, null, null);
  }

  /**
   * Initialises a new <code>DataSource</code> object to represent a database that has been built during the
   * installation.
   * 
   * This method overloads the
   * {@link DataSourceHelper#constructDataSource(String, String, String, int, String, String, String, String, String, String, boolean)}
   * method. It is equivalent in all respects other that the fact that database connection encryption will not be
   * available.
   * 
   * @param type The type of the data source (i.e. the vendor-agnostic name of vendor).
   * @param description A description of the data source.
   * @param server The name of the server.
   * @param port The port number.
   * @param database The database that the data source should connect to.
   * @param schema The schema that the data source should expect to connect to.
   * @param username The username with which to authenticate.
   * @param password The password with which to authenticate.
   * @param security_mechanism A reference to the security mechanism to use for the data source. (DB2, not SQL Server)
   * @param encryption_algorithm A reference to the encryption algorithm to use for the data source. (DB2, not SQL
   *          Server)
   * @return A reference to the data source.
   */
  public DataSource constructDataSource(String type, String description, String server, int port, String database, String schema, String username, String password,
                                        String security_mechanism, String encryption_algorithm) {
    return constructDataSource(type, description, server, port, database, schema, username, password, security_mechanism, encryption_algorithm, false);
  }

  /**
   * Initialises a new <code>DataSource</code> object to represent a database that has been built during the
   * installation.
   * 
   * @param type The type of the data source (i.e. the vendor-agnostic name of vendor).
   * @param description A description of the data source.
   * @param server The name of the server.
   * @param port The port number.
   * @param database The database that the data source should connect to.
   * @param schema The schema that the data source should expect to connect to.
   * @param username The username with which to authenticate.
   * @param password The password with which to authenticate.
   * @param security_mechanism A reference to the security mechanism to use for the data source. (DB2, not SQL Server)
   * @param encryption_algorithm A reference to the encryption algorithm to use for the data source. (DB2, not SQL
   *          Server)
   * @param encrypt_connections Indicates whether or not to encrypt connections to the database.
   * @return A reference to the data source.
   */
  public DataSource constructDataSource(String type, String description, String server, int port, String database, String schema, String username, String password,
                                        String security_mechanism, String encryption_algorithm, boolean encrypt_connections) {
    DataSource datasource = null;
    if (type.equals("sqlserver")) {
      // A null username selects the factory overload without credentials; only that branch has a
      // fallback for older factories.
      if (username == null) {
        try {
          datasource = DataSourceFactory.getPreferredSQLServerDataSource(description, server, port, database, encrypt_connections);
        } catch (NoSuchMethodError e) {
          // Older factories lack the overload taking "encrypt_connections". Fall back to the old factory method
          // unless encrypted connections were asked for, which that version cannot provide.
          if (!encrypt_connections) {
            // Falls back only when encryption was not requested, so a plain datasource still works
            // against an older factory.
            datasource = DataSourceFactory.getPreferredSQLServerDataSource(description, server, port, database);
          } else {
            throw new InstallException("Unable to enable encrypted connections on a datasource as the version Realtime Framework does not support encrypted database connections.", 1);
          }
        }
      } else {
        // The credential overload has no NoSuchMethodError fallback, so an older factory fails
        // here even when encryption is off.
        datasource = DataSourceFactory.getPreferredSQLServerDataSource(description, server, port, database, username, password, encrypt_connections);
      }
    } else if (type.equals("db2luw")) {
      if (encrypt_connections) {
        // Encryption is only supported for SQL Server; for DB2 the flag is logged and otherwise
        // ignored.
        project.log("You may only specify encrypting connections to the database on Microsoft SQL Server. The encrypt connections parameter will be ignored.", 2);
      }
      Short security_mech_short = null;
      Short encryp_alg_short = null;
      if (security_mechanism != null) {
        // Security settings must be numeric strings in short range, e.g. "9"; anything else throws
        // NumberFormatException.
        security_mech_short = Short.valueOf(security_mechanism);
      }
      if (encryption_algorithm != null) {
        encryp_alg_short = Short.valueOf(encryption_algorithm);
      }
      datasource = DataSourceFactory.getPreferredDB2DataSource(description, server, port, database, schema, username, password, security_mech_short, encryp_alg_short);
    } else {
      throw new InstallException("Unrecognise datasource platform type \"" + type + "\".", 1);
    }
    return datasource;
  }

  /**
   * Delete the installer datasource object specified from a JNDI context (or unregister the datasource).
   * 
   * @param datasource_name A reference to the name of the datasource to remove.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @throws NamingException
   */
  public void deleteDataSource(String datasource_name, String context_factory, String context_url) throws NamingException {
    // Any naming failure, including an unbound name, is rethrown as InstallException, so the
    // declared NamingException is never thrown from here.
    try {
      // initialize the context object
      Context initial_context = null;

      // obtain a reference to the context object
      if (context_factory != null && context_url != null) {
        // a context has been specified. use it
        initial_context = getInitialContext(context_factory, context_url);
      } else {
        // no context specified. use the default...
        initial_context = JdbcManager.getInitialContext();
      }

      // unbind the data source from the specified context
      initial_context.unbind(datasource_name);
    } catch (NamingException e) {
      throw new InstallException("Unable to delete datasource \"" + datasource_name + "\"", 1, e);
    }
  }

  /**
   * Check to see is specified datasource name is bound to the specified JNDI context, or the default context (if
   * <code>null</code> arguments are passed). If the datasource name exists, then this method returns true, otherwise
   * false.
   * 
   * @param datasource_name A reference to the datasource name to look for.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @return True, if the JNDI datasource name exists, false otherwise.
   * 
   * @throws NamingException If an error occurs.
   */
  public boolean doesDataSourceExist(String datasource_name, String context_factory, String context_url) throws NamingException {
    try {
      // initialize a reference to the context object
      Context initial_context = null;

      // obtain a reference to the context object
      if (context_factory != null && context_url != null) {
        // a context has been specified. use it
        initial_context = getInitialContext(context_factory, context_url);
      } else {
        // no context specified. use the default...
        initial_context = JdbcManager.getInitialContext();
      }

      // look up the object in the context
      Object object = initial_context.lookup(datasource_name);

      // Only NameNotFoundException counts as absent; other naming errors propagate to the caller.
      return (object != null);
    } catch (NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Check to see if a class name is bound to a JNDI datasource.
   * 
   * @param class_name A reference to the class to search for.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @return True if the class is bound to any of the datasources in the JNDI context, otherwise false.
   * 
   * @throws NamingException If an error occurs obtaining the JNDI context.
   */
  public boolean doesDataSourceClassExist(String class_name, String context_factory, String context_url) throws NamingException {
    // get the initial context
    Context initial_context = null;

    // obtain a reference to the context object
    if (context_factory != null && context_url != null) {
      // a context has been specified. use it
      initial_context = getInitialContext(context_factory, context_url);
    } else {
      // no context specified, use the default
      initial_context = JdbcManager.getInitialContext();
    }

    // Lists bindings at the context root only; nested subcontexts are not searched.
    NamingEnumeration<Binding> bindings = initial_context.listBindings("");

    while (bindings.hasMore()) {
      Binding ds_binding = bindings.next();

      // get the class name mapped to the datasource in the context
      String binding_class_name = ((belvidor.realtime.sdk.xml.jndi.Binding) ds_binding.getObject()).getClassName();

      // Class names are compared ignoring case.
      if (binding_class_name.equalsIgnoreCase(class_name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Populate the datasource object passed with data obtained from the JNDI datasource with the same name.
   * 
   * @param datasource A reference to the datasource object to populate. Its name determines which JNDI datasource is
   *          searched for.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @throws SQLException 
   */
  public void populate(belvidor.realtime.sdk.installfw.typedefs.DataSource datasource, String context_factory, String context_url) throws SQLException {
    populate(datasource, context_factory, context_url, null);
  }
  
  /**
   * Populate the datasource object passed with data obtained from the JNDI datasource with the same name.
   * 
   * @param datasource A reference to the datasource object to populate. Its name determines which JNDI datasource is
   *          searched for.
   * @param context_factory A reference to the JNDI context factory to use.
   * @param context_url A reference to the URL of the JNDI provider to use.
   * @param encryption_provider A reference to the JNDI encryption provider to use.
   * @throws SQLException 
   */
  public void populate(belvidor.realtime.sdk.installfw.typedefs.DataSource datasource, 
                       String context_factory, String context_url, String encryption_provider) 
                       throws SQLException {
    
    // save the reference to the currently used JNDI context
    Object prev_context_url = null;
    Object prev_context_factory = null;
    Object prev_encryption_provider = null;
    if (context_factory != null && context_url != null) {
      // The JNDI settings are changed process-wide through system properties because the driver
      // strategy lookup reads them from there; put returns the earlier value so it can be
      // restored.
      prev_context_factory = System.getProperties().put("java.naming.factory.initial", context_factory);
      prev_context_url = System.getProperties().put("java.naming.provider.url", context_url);
    }
    if (encryption_provider != null) {
      // The encryption provider property is saved and restored independently of the context
      // settings.
      prev_encryption_provider = System.getProperties().put("belvidor.jndi.encryption.provider", encryption_provider);
    }
    try {
    // obtain a reference the data source internals for the specified data source in the datasource

    // create a reference to the data source driver strategy
    ADriverStrategy driver_strategy = JdbcManager.getDriverStrategy(datasource.getName());
    
    // populate the gateway data source object
    datasource.setDescription(driver_strategy.getDescription());
    datasource.setDatabase(driver_strategy.getDatabase());
    datasource.setServer(driver_strategy.getServer());
    datasource.setSchema(driver_strategy.getSchema());
    datasource.setPort(driver_strategy.getPort());
    datasource.setUsername(driver_strategy.getUsername());
    datasource.setPassword(driver_strategy.getPassword());
    
    if (driver_strategy.getPlatform().equals(JdbcManager.DatabasePlatform.SQL_SERVER)) {
      // For SQL Server the security mechanism and encryption algorithm fields are left untouched,
      // so values already on the object stay.
      datasource.setType("sqlserver");
    } else if (driver_strategy.getPlatform().equals(JdbcManager.DatabasePlatform.DB2LUW)) {
      datasource.setType("db2luw");
      String mechanism = null;
      String algorithm = null;
      if (driver_strategy.getSecurityMechanism() != null) {
        mechanism = String.valueOf(driver_strategy.getSecurityMechanism());
      }
      if (driver_strategy.getEncryptionAlgorithm() != null) {
        algorithm = String.valueOf(driver_strategy.getEncryptionAlgorithm());
      }

      datasource.setSecurityMechanism(mechanism);
      datasource.setEncryptionAlgorithm(algorithm);
    }
    // Stores the live datasource too, so the populated object can later be bound or used for a
    // connection.
    datasource.setDataSource(driver_strategy.getDataSource());
    } finally {
    
    // restore the originally used JNDI context, only where it was changed above
    if (context_factory != null && context_url != null) {
      // A property that was absent before is removed rather than set, so the JVM ends up as it
      // started.
      if (prev_context_url != null) {
        System.getProperties().put("java.naming.provider.url", prev_context_url);
      } else {
        // remove the value if it wasn't there to begin with
        System.getProperties().remove("java.naming.provider.url");
      }
      if (prev_context_factory != null) {
        System.getProperties().put("java.naming.factory.initial", prev_context_factory);
      } else {
        System.getProperties().remove("java.naming.factory.initial");
      }
    }
    // The restore mirrors the save: the property is restored only when it was overridden above.
    if (encryption_provider != null) {
      if (prev_encryption_provider != null) {
        System.getProperties().put("belvidor.jndi.encryption.provider", prev_encryption_provider);
      } else {
        System.getProperties().remove("belvidor.jndi.encryption.provider");
      }
    }
    }
  }

  /**
   * This method will obtain an <code>Context</code> object using the given parameters.
   * 
   * @param factory The name of the context factory to use for the JNDI context.
   * @param url The URL of the provider to use for the JNDI context.
   * @return A reference to a JNDI context object.
   * @throws NamingException If an error occurs obtaining the context.
   */
  protected Context getInitialContext(String factory, String url) throws NamingException {
    // Create a copy of the system properties
    Properties environment = (Properties) System.getProperties().clone();
    environment.put("java.naming.factory.initial", factory);
    environment.put("java.naming.provider.url", url);
    return new InitialContext(environment);
  }

  /**
   * @return A reference to the project.
   */
  protected Project getProject() {
    return project;
  }
}
