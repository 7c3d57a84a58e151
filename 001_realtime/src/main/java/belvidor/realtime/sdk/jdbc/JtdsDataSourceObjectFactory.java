package belvidor.realtime.sdk.jdbc;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * JtdsDataSourceObjectFactory is an ObjectFactory for providing the jTDS datasource.
 */
public final class JtdsDataSourceObjectFactory implements ObjectFactory
{
    /** A map of generic to jTDS specific property name. */
    private static Map<String, List<String>> propertyNameMap = null;

    /** The datasource class which this factory handles. */
    public static final String JTDS_DATASOURCE = "net.sourceforge.jtds.jdbcx.JtdsDataSource";
    
    /* List all of the static fields which are used only in this class. */
    private static final String PROPERTY_KEY_DESCRIPTION   = "description";
    private static final String PROPERTY_KEY_SERVER_NAME   = "serverName";
    private static final String PROPERTY_KEY_PORT_NUMBER   = "portNumber";
    private static final String PROPERTY_KEY_DATABASE_NAME = "databaseName";
    private static final String PROPERTY_KEY_USERNAME      = "userName";
    private static final String PROPERTY_KEY_PASSWORD      = "password";
    private static final String PROPERTY_KEY_MAC_ADDRESS   = "macAddress";
    
    /* (non-Javadoc)
     * @see javax.naming.spi.ObjectFactory#getObjectInstance(java.lang.Object, javax.naming.Name, javax.naming.Context, java.util.Hashtable)
     */
    public Object getObjectInstance(Object referenceObject, Name name, Context context, Hashtable environment)
            throws Exception
    {
        // The cast assumes the naming provider passes a Reference; anything else throws
        // ClassCastException.
        Reference reference = (Reference)referenceObject;
        
        // References for other classes yield null, which tells the naming framework this factory
        // does not handle them.
        if (reference.getClassName().equals(JTDS_DATASOURCE))
        {
            String description = getPropertyValue(PROPERTY_KEY_DESCRIPTION, reference);
            String serverName  = getPropertyValue(PROPERTY_KEY_SERVER_NAME, reference);
            String portNumber  = getPropertyValue(PROPERTY_KEY_PORT_NUMBER, reference);
            int port = Integer.parseInt((portNumber != null) ? portNumber : net.sourceforge.jtds.jdbc.DefaultProperties.PORT_NUMBER_SQLSERVER);
            String databaseName = getPropertyValue(PROPERTY_KEY_DATABASE_NAME, reference);
            String userName    = getPropertyValue(PROPERTY_KEY_USERNAME, reference);
            String password    = getPropertyValue(PROPERTY_KEY_PASSWORD, reference);
            String macAddress  = getPropertyValue(PROPERTY_KEY_MAC_ADDRESS, reference);
            
            // With a user name the credentialed overload is used; otherwise user and password are
            // left out entirely.
            if(userName != null)
            {
                // An absent port entry gives the SQL Server default port; one that is not numeric
                // throws.
                return DataSourceFactory.getJtdsSQLServerDataSource(description,
                                                                serverName, 
                                                                port,
                                                                databaseName,
                                                                userName,
                                                                password,
                                                                macAddress);
            }
            
            return DataSourceFactory.getJtdsSQLServerDataSource(description,
                                                            serverName,
                                                            port,
                                                            databaseName,
                                                            macAddress);
        }
        
        return null;
    }
    
    /**
     * Find the value of a property using the reference object.
     * 
     * @param propertyName
     * @param reference
     * @return The value for the property specified or null if not found.
     */
    private static String getPropertyValue(String propertyName, Reference reference)
    {
        // get the list of potential property names used by jTDS
        List<String> jTDSPropertyNames = getPropertNameMap().get(propertyName);
        
        // for each possible property name check its value
        for(String jTDSPropertyName : jTDSPropertyNames)
        {
            // Names are tried in list order, and the first present entry wins even if its content
            // is null.
            RefAddr refAddr = reference.get(jTDSPropertyName);
            
            // if we have a ref address then we have found our value
            if (refAddr != null)
            {
                return (String)refAddr.getContent();
            }
        }
        
        // if we could not find a value then that must be ok, i.e. it is not required
        return null;
    }
    
    /**
     * Return a map of property names.
     * 
     * @return A map of property names.
     */
    private static synchronized Map<String, List<String>> getPropertNameMap()
    {
        // Built lazily under the class lock, so concurrent first calls create the map only once.
        if(propertyNameMap == null)
        {
            propertyNameMap = new HashMap<String, List<String>>();
            // Each generic key maps to the reference entry names tried in order, for example
            // "SERVERNAME" before "prop.servername".
            propertyNameMap.put(PROPERTY_KEY_DESCRIPTION, Arrays.asList("description"));
            propertyNameMap.put(PROPERTY_KEY_SERVER_NAME, Arrays.asList("SERVERNAME", "prop.servername"));
            propertyNameMap.put(PROPERTY_KEY_PORT_NUMBER, Arrays.asList("PORTNUMBER", "prop.portnumber"));
            propertyNameMap.put(PROPERTY_KEY_DATABASE_NAME, Arrays.asList("DATABASENAME", "prop.databasename"));
            propertyNameMap.put(PROPERTY_KEY_USERNAME, Arrays.asList("USER", "prop.user"));
            propertyNameMap.put(PROPERTY_KEY_PASSWORD, Arrays.asList("PASSWORD", "prop.password"));
            propertyNameMap.put(PROPERTY_KEY_MAC_ADDRESS, Arrays.asList("MACADDRESS", "prop.macaddress"));
        }
        
        return propertyNameMap;
    }

}
