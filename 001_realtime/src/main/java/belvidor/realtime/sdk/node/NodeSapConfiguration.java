package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Compare;

/**
 * The <i>NodeSapConfiguration</i> class is a container for the configuration of 
 * an endpoint (service access point).
 */
public class NodeSapConfiguration
{
    /**
    * The key under which the participant id is put into the filter properties
    */
    public static final String PARTICIPANT_ID = "PARTICIPANT_ID";
    
    // ------------------------------------------------------------------------
    // PRIVATE VARIABLES
    // ------------------------------------------------------------------------
    
    // sap configuration attributes
    /* sap name */
    private String sap_name                  = null;

    /* Is Oyster the client in the connection? */          
    private boolean is_client                = false;   
    // sap attributes
    /* protocol */
    private int    protocol                  = -1;
    /* address definition, protocol dependent */
    private String address                   = null;
    /* setup data */
    private String setup_data                = null;

    /* set to true (secure) for guaranteeing the destination ip address is valid */
    private boolean secure                   = false;
    /* max nr of connections allowed */
    private int    max_nr_conn               = -1;
    /* make the filter properties available */
    private Properties filter_properties     = null;
    /* participant id, also passed on in the filter properties */
    private Integer participant_id          = null;
    
    /* set the SSLConfig with all the ssl settings- will be used for ssl connections*/
    private SSLManager.Config ssl_config         = null;
    /* set the participant/destination id */
    private String destination_id            = null;

    private int startup_delay = 0;

    /* used the indicate the stack is augmented (i.e. loaded from db) */
    private boolean is_filter_stack_augmented = false;
    
    /* store the filter configuration for this sap */
    private List<SapFilterConfiguration> sap_filter_config = null;

    // ========================================================================
    // PRIVATE FINAL CONST
    // ========================================================================
    /**
    * Type value of an endpoint acting as a client.
    */
     private static final int Type_CLIENT = 0;
     /**
    * Type value of an endpoint acting as a server.
    */
     private static final int Type_SERVER = 1;
    
    
// ------------------------------------------------------------------------
// CONSTRUCTORS
// ------------------------------------------------------------------------

    /**
     * Construct a NodeSapConfiguration from the sap attributes
     * @param sap_name name of the sap
     * @param type	   client or server type. Type_CLIENT makes the endpoint a client
     * @param protocol network protocol 
     * @param address address of the sap
     * @param setup_data setup data to send for sap
     * @param secure specifies if IP address is guaranteed to be valid, and if 
     * connection can be established with specifically this ip address only. 
     * the address must be an ip address.
     * @param max_nr_conn max nr of connections allowed.
     */
	@Deprecated
	public NodeSapConfiguration(String sap_name, int type, int protocol, 
                                String address, String setup_data, boolean secure,
                                int max_nr_conn)
    {
		// Any type value other than Type_CLIENT, not only Type_SERVER, makes the endpoint a
		// server.
		this(sap_name,type == Type_CLIENT ? true : false,protocol,address,setup_data,secure,max_nr_conn,(Properties)null);
	}
	
	public NodeSapConfiguration(String sap_name, boolean is_client, int protocol,
            String address, String setup_data, boolean secure,
            int max_nr_conn)
	{
		// No filter properties are given, so getFilterProperties returns null for objects built
		// this way.
		this(sap_name,is_client,protocol,address,setup_data,secure,max_nr_conn,(Properties)null);
	}

    /**
     * Construct a NodeSapConfiguration from the given arguments
     * @param sap_name SAP name
     * @param is_client true if oyster is the client
     * @param protocol network protocol
     * @param address address of the sap's module
     * @param setup_data data to send to the sap
     * @param secure specifies if IP address is guaranteed to be valid, and if 
     * connection can be established with specifically this ip address only.
     * the address must be an ip address.
     * @param max_nr_conn maximum nr of connections that are allowed
     * @param xml_properties filter properties in xml format
     * @throws XBelvidor declared for problems during construction.
     * @throws XInputParameterError if the xml properties cannot be parsed.
     */
     public NodeSapConfiguration(String sap_name,       boolean is_client, int protocol, 
                                 String address, String setup_data, boolean secure, int max_nr_conn, 
                                 String xml_properties) 
                                 throws XBelvidor, XInputParameterError
     {
        // The XML is parsed into Properties before delegation, so parse failures surface as
        // XInputParameterError from this constructor.
        this(sap_name, is_client, protocol, address, setup_data, secure, max_nr_conn, constructFilterProperties(xml_properties));
    }
     
    /**
    * This is intended for internal use by the SDK.
    */
     NodeSapConfiguration(String sap_name,       boolean is_client, int protocol, 
                                  String address, String setup_data, boolean secure,      int max_nr_conn, 
                                  String xml_properties, Integer participant_id) 
                           throws XBelvidor, XInputParameterError
     {
        this(sap_name, is_client, protocol, address, setup_data, secure, max_nr_conn, xml_properties);
     
         // Set after the chained constructor so the parsed XML properties exist before the
         // participant id is copied into them. A null id leaves the filter properties as parsed.
         this.participant_id = participant_id;

        // also make sure the param is specified for the filter properties
        if (this.participant_id != null)
        {
            // The string-based constructor always builds a Properties object, even for null or
            // blank XML, so filter_properties is non-null here and the id can be added without a
            // check.
            this.filter_properties.setProperty(PARTICIPANT_ID, this.participant_id.toString());
        }
     }
     
    /**
    * This is intended for internal use by the SDK.
    */
      NodeSapConfiguration(String sap_name,       boolean is_client, int protocol, 
                                   String address, String setup_data, boolean secure,    int max_nr_conn, 
                                   String xml_properties,  Integer participant_id,
                                   int startup_delay) 
                            throws XBelvidor, XInputParameterError
      {
         // startup_delay is set last because the chained constructors leave it at its default of
         // zero.
         this(sap_name, is_client, protocol, address, setup_data, secure, max_nr_conn, xml_properties, participant_id);
         this.startup_delay = startup_delay;
      }

    /**
    * This is intended for internal use by the SDK.
    */
     NodeSapConfiguration(String sap_name,   boolean is_client,       int protocol, 
                          String address, String setup_data, boolean secure,         int max_nr_conn, 
                          String xml_properties,  String destination_id) 
                          throws XBelvidor, XInputParameterError
     {
         // destination_id plays no part in equivalentTo, so two configurations differing only in
         // it still count as equivalent.
         this(sap_name, is_client, protocol, address, setup_data, secure, max_nr_conn, xml_properties);
      
         this.destination_id = destination_id;
     }
     

    /**
     * Construct a NodeSapConfiguration from the given arguments
     * @param sap_name SAP name
     * @param is_client true if oyster is the client
     * @param protocol network protocol
     * @param address address of the sap's module
     * @param setup_data data to send
     * @param secure specifies if IP address is guaranteed to be valid, and if 
     * connection can be established with specifically this ip address only.
     * the address must be an ip address.
     * @param max_nr_conn maximum nr of connections that are allowed
     * @param filter_properties the properties to pass to the filters
     */
    public NodeSapConfiguration(    String sap_name,       boolean is_client, int protocol, 
                                    String address, String setup_data,	boolean secure, 	  
                                    int max_nr_conn, Properties filter_properties)
    {
        super();
        
        this.sap_name     		= sap_name;
        this.is_client    		= is_client;
        this.protocol     		= protocol;
        this.address      		= address;
        this.setup_data   		= setup_data;
        this.secure       		= secure;
        this.max_nr_conn  		= max_nr_conn;

        this.filter_properties  = filter_properties;
        
        // try to set the ssl_config from the current ssl config,
        // if there is none it stays null for now
        SSLManager.SSLConfig saps_ssl_config = SSLManager.getCurrentSSLConfig();
        if (saps_ssl_config != null)
        {
            // The lookup is by sap name, so a null or unknown name yields whatever the SSL config
            // returns for it.
            this.ssl_config = saps_ssl_config.getSapSSLConfig(sap_name);
        }
    }
    
    /**
    * Returns true if the filter stack will be augmented, i.e. a filter
    * configuration was set for this sap.
    */
    public boolean hasAugmentedFilterStack()
    {
        return this.is_filter_stack_augmented;
    }
    
    /**
     * Return true if oyster is the client in the connection
     * @return true if client
     */
    public boolean isClient()
    {
	    return is_client; 
    }
    /**
     * Return the SAP name
     * @return SAP name
     */
    public String getSapName()
    {
    	return sap_name; 
    }
    
    /**
     * Return the protocol type
     * @return the protocol
     */
    public int getProtocol()
    {
    	return protocol;
    }
    
    /**
     * Return the address of the sap's module
     * @return Returns the address of the sap's module
     */
    public String getAddress()
    {
        return address;
    }
    	
    /**
     * Return the setup data
     * @return setup data
     */
    public String getSetupData()
    {
        return setup_data;
    }
    
    /**
     * Return the destination id
     * @return destination id
     */
    public String getDestinationId()
    {
        return destination_id;
    }
    
    /**
     * Return true if the IP address is secure
     * @return true if secure IP address
     */
    public boolean isIPSecure()
    {
        return secure;
    }
    
    /**
     * Return the maximum number of connections allowed
     * @return the maximum number of connections allowed
     */
     public int getMaxNumberOfConnectionsAllowed()
     {
        return max_nr_conn;
     }

    /**
     * Return the sap-ssl config
     * @return sap's ssl config
     */
     public SSLManager.Config getSSLConfig()
     {
        return ssl_config;
     }
      
    /**
    * Returns the properties for the filters
    */
    public Properties getFilterProperties()
    {
        return this.filter_properties;
    }
      
      
    /**
    * Returns the participant id
    */
     public Integer getParticipantId()
     {
         return this.participant_id;
     }

    public int getStartDelay()
    {
        return startup_delay;
    }

    /**
    * Checks if the NodeSapConfiguration is equivalent based on the main properties.
    *
    * @param other_config the other NodeSapConfiguration
    * @return true if other is equivalent to this, otherwise false
    */
    public boolean equivalentTo(NodeSapConfiguration other_config)
    {
       // Stays false unless every check below passes. Startup delay, destination id and the filter
       // list are not compared.
       boolean return_val = false;
       
       // A null argument is never equivalent, so null need not be checked by callers.
       if (other_config == null)
       {
          // as we can't compare it, return false
          return false;
       }
       
       // step 1
       // check the sap name, address, SetupData and participant_id
       if (Compare.areEqualObjects(this.sap_name, other_config.sap_name) 
             && Compare.areEqualObjects(this.address, other_config.address)
             && Compare.areEqualObjects(this.setup_data, other_config.setup_data)
             && Compare.areEqualObjects(this.participant_id, other_config.participant_id))
       {
          // partial match, but need to check more params
          if ((this.is_client == other_config.is_client) 
              && (this.protocol == other_config.protocol)
              && (this.secure == other_config.secure)
              && (this.max_nr_conn == other_config.max_nr_conn))
          {
             // both filter properties must be null or both non-null
             if (!((this.filter_properties == null) ^ (other_config.filter_properties == null)))
             {
                 // compare the values of the properties
                 if (this.filter_properties != null)
                 {
                     // The properties are compared by their string form, so both sides must render
                     // their entries identically to match.
                     if (!this.filter_properties.toString().equals(other_config.filter_properties.toString()))
                     {
                         return false;
                     }
                 }
                 
                 // Read through the getter so the other object's current SSL config, including one
                 // set later via setSslConfig, is compared.
                 SSLManager.Config orig_sap_ssl_config = other_config.getSSLConfig();
                 if (this.ssl_config != null)
                 {
                     // When this side has a config, the other side's config is handed to
                     // equivalentTo even if it is null, leaving that case to SSLManager.Config.
                     if (!this.ssl_config.equivalentTo(orig_sap_ssl_config))
                     {
                         return false;
                     }
                 }
                 else if ((this.ssl_config == null) & (orig_sap_ssl_config != null))
                 {
                    return false;
                 }
                 
                 // otherwise is same as before
                 return_val = true;
             }
          }
       }
       
       return return_val;
    }


    /**
    * Parses the xml filter properties & sets up the properties
    */
    private static Properties constructFilterProperties(String xml_properties) 
            throws XInputParameterError
    {
        Properties props = new Properties();
        
        // Null or whitespace-only XML yields an empty Properties rather than null. Callers such as
        // the participant-id constructor rely on getting a usable object.
        if (xml_properties != null 
             && xml_properties.trim().length() != 0)
        {
            // the config
            CustomClassParameters params = null;
            
            try
            {
                params = new CustomClassParameters(xml_properties);
            }
             catch (XBelvidor e)
             {
                // Parse errors are rethrown as an input-parameter error that names this method and
                // argument, carries the raw XML, and keeps the original exception as its cause.
                throw (XInputParameterError)new XInputParameterError("constructFilterProperties", "xml_properties", xml_properties).initCause(e);
             }
            
            // create the filter properties
            // --> all the endpointfilter params will be used
            Enumeration names = params.getParameterNames();
            // Every parameter from the XML is copied. A name repeated by the parameter source
            // keeps only the last value put.
            while (names.hasMoreElements())
            {
                String name   = (String)names.nextElement();
                props.put(name, params.getParameterValue(name));
            }
        }
        
        return props;
    }


    /**
    * Sets the ssl config
    */
    public void setSslConfig(SSLManager.Config ssl_config)
    {
        this.ssl_config = ssl_config;
    }
    
    /**
    * Sets the filters 
    */
    void setSapFilterConfig(List<SapFilterConfiguration> sap_filter_config)
    {
        // The augmented flag is only ever raised here, never cleared. Passing null or an empty
        // list later leaves an earlier true in place while replacing the stored list.
        if ((sap_filter_config != null)
              && (sap_filter_config.size() > 0))
        {
            this.is_filter_stack_augmented = true;
        }
        // The list is stored as given, not copied, so later changes by the caller are visible
        // through getSapFilterConfig.
        this.sap_filter_config = sap_filter_config;
    }
    
    /**
    * Returns the filters
    */
    List<SapFilterConfiguration> getSapFilterConfig()
    {
        return this.sap_filter_config;
    }

    /**
    * Retrieves the sap filter configuration from the db and returns a list of
    * endpointfilter classes to be loaded
    * <br>
    * Values are retrieved with the node_sap_filters_get procedure
    */
    static List<SapFilterConfiguration> retrieveSapFilterConfiguration(String sap) 
                                        throws SQLException, XBelvidor
    {
        // An empty list is returned when the procedure yields no rows for the sap.
        List<SapFilterConfiguration> filter_list = new ArrayList<SapFilterConfiguration>();

        String query = "{call node_sap_filters_get(?)}";

        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        String sap_name     = null;
        String   filter      = null;
        int      postion     = -1;
        int      filter_type = -1;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);
            stmt.setString(1, sap);
            // The procedure is called with the single sap name parameter. Columns are read by
            // position: sap name, filter type, position, then filter unique name.
            rs = stmt.executeQuery();

            while (rs.next())
            {
                sap_name 	= rs.getString(1);
                filter_type = rs.getInt(2);
                postion 	= rs.getInt(3);
                filter      = rs.getString(4);

                    // Each filter name is resolved against the endpoint filter custom class
                    // category. A name the class source cannot resolve aborts the whole retrieval
                    // with its exception, and nothing is returned.
                    ACustomClassSource class_source = CustomClassSourceFactory.getCustomClassSource(SapFilterConfiguration.CONFIG_CUSTOM_CLASS_CATEGORY);
                    Class filter_class = class_source.getCustomClassByUniqueName(filter).getClassDefinition();

                // Rows are added in the order the procedure returns them. The position value is
                // stored but the list is not sorted by it here.
                filter_list.add(new SapFilterConfiguration(sap_name, filter_class, postion, filter_type));
            }

            // The commit runs only once all rows have been read and resolved. Any exception skips
            // it, and the finally block still releases the connection, statement and result set.
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            // Cleanup always runs, including after a failed class lookup, so no connection is held
            // past this call.
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return filter_list;
    }


    /**
    * This class holds the information needed to add a filter to a node
    * sap, including the filter class and its position
    * where it has to be loaded
    */
    public static class SapFilterConfiguration
    {

       /**
        * The category under which endpoint filter classes are registered as custom classes. It is
        * read by the enclosing class when resolving filter names.
        */
       private static final String CONFIG_CUSTOM_CLASS_CATEGORY = "ENDPOINT FILTER";

    	String sap_name      = null;
    	Class  filter_class  = null;
    	int    postion		 = -1;
    	int    filter_type	 = -1;
    	
       /**
        * Plain holder built from one row of node_sap_filters_get. No values are validated, so the
        * class may be null if a caller passes one.
        */
       public SapFilterConfiguration(String sap_name, Class filter_class, int postion, int filter_type)
       {
    	   this.sap_name = sap_name;
          this.filter_class = filter_class;
          this.postion = postion;
          this.filter_type = filter_type;
       }
       
       public Class getFilterClass()
       {
          return this.filter_class;
       }
    	   public String getSapName ()
    	   {
    		   return sap_name;
    	   }
    	   
    	   public int getPostion ()
    	   {
    		   return postion;
    	   }
    	   
    	   public int getFilterType ()
    	   {
    		   return filter_type;
    	   }
       }
    
}
