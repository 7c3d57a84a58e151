package belvidor.realtime.sdk.jdbc;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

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
 * MicrosoftDataSourceObjectFactory is an ObjectFactory for providing the
 * Microsoft datasource.
 */
public final class MicrosoftDataSourceObjectFactory implements ObjectFactory
{
    /** A map of generic to Microsoft-specific property name. */
    private static Map<String, List<String>> propertyNameMap = null;

    /** The datasource class which this factory handles. */
    public static final String MICROSOFT_DATASOURCE       = SQLServerDataSource.class.getName();
    public static final String MICROSOFT_DATASOURCE_PROXY = MicrosoftDataSourceProxy.class.getName();
    

    /* List all of the static fields that are used only in this class. */
    static final String PROPERTY_KEY_DESCRIPTION = "description";
    static final String PROPERTY_KEY_SERVER_NAME = "serverName";
    static final String PROPERTY_KEY_PORT_NUMBER = "portNumber";
    static final String PROPERTY_KEY_DATABASE_NAME = "databaseName";
    static final String PROPERTY_KEY_ENCRYPT = "encrypt";
    static final String PROPERTY_KEY_USERNAME = "user";
    static final String PROPERTY_KEY_PASSWORD = "password";
    
    /* (non-Javadoc)
     * @see javax.naming.spi.ObjectFactory#getObjectInstance(java.lang.Object, javax.naming.Name, javax.naming.Context, java.util.Hashtable)
     */
    public Object getObjectInstance(Object referenceObject, Name name, Context context, Hashtable environment)
            throws Exception
    {
        Reference reference = (Reference)referenceObject;
        
        // Both the plain driver datasource and the sealed-password proxy are accepted, since both
        // are stored under their own class names.
        if (!reference.getClassName().equals(MICROSOFT_DATASOURCE) &&
            !reference.getClassName().equals(MICROSOFT_DATASOURCE_PROXY))
        {
            return null;
        }
        
        String description = getPropertyValue(PROPERTY_KEY_DESCRIPTION, reference);
        String serverName  = getPropertyValue(PROPERTY_KEY_SERVER_NAME, reference);
        String portNumber  = getPropertyValue(PROPERTY_KEY_PORT_NUMBER, reference);
        int port = (portNumber != null) ? Integer.parseInt(portNumber) : new SQLServerDataSource().getPortNumber();
        String databaseName = getPropertyValue(PROPERTY_KEY_DATABASE_NAME, reference);
        String encrypt     = getPropertyValue(PROPERTY_KEY_ENCRYPT, reference);
        String userName    = getPropertyValue(PROPERTY_KEY_USERNAME, reference);
        String password    = getPropertyValue(PROPERTY_KEY_PASSWORD, reference);
                
        // A missing encrypt entry means no encryption; any text other than "true", ignoring case,
        // also gives false.
        boolean shouldEncrypt = false;
        
        if (encrypt != null)
        {
            shouldEncrypt = Boolean.parseBoolean(encrypt);
        }
        
        // Credentials are omitted only when both are absent; if either is set, both are passed,
        // possibly one as null.
        if(userName == null && password == null)
        {
        	return DataSourceFactory.getMicrosoftSQLServerDataSource(
        			description,
        			serverName, 
        			port,
        			databaseName, 
        			shouldEncrypt);
        }
        else
        {
        	return DataSourceFactory.getMicrosoftSQLServerDataSource(
        			description,
        			serverName, 
        			port,
        			databaseName,
        			userName,
        			password,
        			shouldEncrypt);
        }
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
        // get the list of potential property names used by Microsoft
        List<String> microsoftPropertyNames = getPropertNameMap().get(propertyName);
        
        // for each possible property name check its value
        for (String microsoftPropertyName : microsoftPropertyNames)
        {
            RefAddr refAddr = reference.get(microsoftPropertyName);
            
            // if we have a ref address then we have found our value
            if (refAddr != null)
            {
                // Unlike the jTDS factory, an entry with null content is skipped and the next
                // candidate name is tried.
                String value = (String)refAddr.getContent();
                if ( value != null )
                {
                    return value;
                }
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
        if(propertyNameMap == null)
        {
            propertyNameMap = new HashMap<String, List<String>>();
            propertyNameMap.put(PROPERTY_KEY_DESCRIPTION, Arrays.asList("dataSourceDescription"));
            propertyNameMap.put(PROPERTY_KEY_SERVER_NAME, Arrays.asList("serverName"));
            propertyNameMap.put(PROPERTY_KEY_PORT_NUMBER, Arrays.asList("portNumber"));
            propertyNameMap.put(PROPERTY_KEY_DATABASE_NAME, Arrays.asList("databaseName"));
            propertyNameMap.put(PROPERTY_KEY_ENCRYPT, Arrays.asList("encrypt"));
            propertyNameMap.put(PROPERTY_KEY_USERNAME, Arrays.asList("user"));
            propertyNameMap.put(PROPERTY_KEY_PASSWORD, Arrays.asList("password"));
        }
        
        return propertyNameMap;
    }

}
