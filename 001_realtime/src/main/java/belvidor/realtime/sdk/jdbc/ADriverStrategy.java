/*
 * Holds the connection settings of a DataSource, which each subclass fills in through populate().
 * The constructor calls populate() right away and turns any NamingException into an SQLException
 * whose cause is that exception. Subclasses can read named values from the DataSource's JNDI
 * Reference through getContent(). Because populate() runs inside this constructor, it runs before
 * any field initializers a subclass declares, and those initializers then overwrite whatever
 * populate() stored in those fields.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;
import java.util.function.Supplier;

import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.DataSource;

public abstract class ADriverStrategy
{
  protected DataSource datasource = null;
  protected String description = null;
  protected String server = null;
  protected String port = null;
  protected String database = null;
  protected String schema = null;
  protected String username = null;
  protected String password = null;
  protected Short security_mechanism = null;
  protected Short encryption_algorithm = null;
  protected boolean encrypt_connections = false;

  protected String mac_address = null;

  protected JdbcManager.DatabasePlatform platform = null; 

  public ADriverStrategy(DataSource datasource) throws SQLException
  {
    this.datasource = datasource;
    
    try {
      populate();
    } catch(NamingException ne) {
      throw (SQLException)new SQLException().initCause(ne); 
    }
  } 

  protected abstract void populate() throws NamingException; 

  /**
   * Finds the Reference in one of two ways: the DataSource supplies it if it is Referenceable, or
   * the DataSource is used as the Reference itself. Any other kind of DataSource throws. Returns
   * the string form of the RefAddr content for type_name, or null when that address is absent or
   * has no content.
   */
  protected String getContent(String type_name) throws NamingException
  {
    Reference reference = null;
    if(datasource instanceof Referenceable) {
      reference = ((Referenceable) datasource).getReference();
    } else if(datasource instanceof Reference) {
      reference = (Reference) datasource; 
    } else {
      throw new NamingException("Unable to retrieve contents of datasource "); 
    } 

    RefAddr ref_addr = reference.get(type_name); 
    if(ref_addr == null) { 
      return null; 
    } else if(ref_addr.getContent() == null) { 
      return null; 
    } 

    return ref_addr.getContent().toString(); 
  }

  public DataSource getDataSource() { return datasource; } 

  public String getDescription() { return description; } 

  public String getDatabase() { return database; }
 
  public Short getEncryptionAlgorithm() { return encryption_algorithm; }
 
  public String getServer() { return server; } 
 
  public String getPort() { return port; }
 
  public String getSchema() { return schema; } 
 
  public Short getSecurityMechanism() { return security_mechanism; } 
 
  public String getUsername() { return username; } 
 
  public String getPassword() { return password; } 

  public JdbcManager.DatabasePlatform getPlatform() { return platform; }  

  /**
   * Does nothing here; a subclass may override it to pass the name on to its driver.
   */
  public void setApplicationName(String name) throws NamingException {}

  public boolean shouldEncryptConnections() { return encrypt_connections; }

  public String getMACAddress() { return mac_address; }  

  /**
   * Defers reading a value until get() is first called, then returns the stored copy on later
   * calls.
   */
  static class ReferenceContentWrapper
  {
    private Supplier<String> supplier; 
    private String cached_result; 

    public ReferenceContentWrapper(Supplier<String> supplier) { 
      this.supplier = supplier; 
    }

    public String get() throws SQLException { 
      // Only a non-null result is cached, so a supplier that returns null is called again on every
      // get().
      if(cached_result != null) { 
        return cached_result; 
      }

      // Any exception from the supplier is rethrown as its cause, cast to SQLException.
      try { 
        cached_result = supplier.get();
      } catch(Exception e) { 
        // The supplier wraps the underlying SQLException as the cause
        throw (SQLException)e.getCause(); 
      } 

      return cached_result; 
    }
  }
}
