package belvidor.realtime.sdk.jdbc;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingException;
import javax.sql.DataSource;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Format;

/**
 * Utility class to interactively create a Belvidor Realtime Framework
 * DataSource.
 */
class DataSourceCreator
{
	/** 
	 * Reader instance that reads input from the command line.
	 */
	private BufferedReader reader = null;
	
	/** 
	 * Parameters passed via the command line interface, or null when running interactively.
	 */
	private CommandLineArgs arguments = null;
	
	
	/**
	 * JDBC Platform
	 */
	private String platform = null;
	
	/**
	 * JDBC vendor
	 */
	private String vendor = null;
	
	/**
	 * DataSource name.
	 */
	private String name = null;

	/**
	 * DataSource description.
	 */
	private String description = null;
	
	/**
	 * JDBC Server name.
	 */
	private String server = null;
	
	/**
	 * JDBC Server port
	 */
	private int port = 0;
	
	/**
	 * JDBC Database name.
	 */
	private String database = null;
	
	/**
	 * JDBC Schema name.
	 * Only applicable for IBM vendor.
	 */
	private String schema = null;	

	/**
	 * JDBC username.
	 */
	private String username = null;
	
	/**
	 * JDBC password.
	 */
	private String password = null;
	
	/**
	 * Indicates whether to use trusted authentication when authenticating with
	 * SQL Server database.
	 * Only applicable for jTDS and Microsoft vendors.
	 */
	private boolean trusted_auth = false;
	
	/**
	 * IBM security mechanism.
	 * Only applicable for IBM vendor.
	 * 
	 * @see com.ibm.db2.jcc.DB2BaseDataSource#setSecurityMechanism(int)
	 * @see com.ibm.db2.jcc.DB2BaseDataSource#getSecurityMechanism()
	 * 
	 */
	private Short security_mechanism = null;
	
	/**
	 * IBM encryption algorithm.
	 * Only applicable for IBM vendor.
	 * 
	 * @see com.ibm.db2.jcc.DB2BaseDataSource#setEncryptionAlgorithm(int)
	 * @see com.ibm.db2.jcc.DB2BaseDataSource#getEncryptionAlgorithm()
	 * 
	 */
	private Short encryption_algorithm = null;
	
	/**
	 * Microsoft encrypt connections.
	 * Only applicable for Microsoft Vendor.
	 * 
	 * @see com.microsoft.sqlserver.jdbc.SQLServerDriverStringProperty#ENCRYPT
	 */
	private boolean encrypt_connections = false;
	
	/**
	 * MAC address.
	 * Only applicable for jTDS vendor.
	 */
	private String mac_address = null;

	/**
	 * Supported JDBC Vendors.
	 */
	private static class Vendor
	{
		/**
		 * jTDS vendor.
		 */
		private static final String JTDS = "jtds";
		
		/**
		 * Microsoft vendor.
		 */
		private static final String MICROSOFT = "Microsoft";
		
		/**
		 * IBM Vendor.
		 */
		private static final String IBM = "ibm";
	}	
	
	/**
	 * Supported database platforms.
	 */
	private static class Platform
	{
		/**
		 * Platform name.
		 */
		private static final String SQL_SERVER = "sqlserver";
		
		/**
		 * Platform name.
		 */
		private static final String DB2_LUW = "db2luw";
	}
	
	/**
	 * Default Belvidor Realtime Framework DataSource values.
	 */
	enum DefaultDataSource { 
		REALTIME ("realtime", "realtime", "REALTIME", "Realtime"),
		POSTCARD ("postcard", "postcard", "POSTCARD", "PostCard"),
		OFFICE ("belvidor_office", "belvidor_office", "OFFICE", "Office"),
		TOKENSERVER("tokenserver", "tokenserver", "TOKENSERVER", "Token Server");
		
		/** 
		 * DataSource name.
		 */
		private String datasource_name;
		
		/** 
		 * Database name.
		 */
		private String datasbase_name;
		
		/** 
		 * Database schema name.
		 */
		private String schema_name;
		
		/** 
		 * DataSource description.
		 */
		private String description;
		
		/**
		 * Define a default DataSource.
		 */
		private DefaultDataSource(String datasource_name, String database_name, String schema_name, String description) 
		{
			this.datasource_name = datasource_name;
			this.datasbase_name = database_name;
			this.schema_name = schema_name;
			this.description = description;
		}

		/**
		 * @return enum data source name.
		 */
		public String getDataSource() { return this.datasource_name; }
		
		/**
		 * @return enum database name.
		 */
		public String getDatabase() { return this.datasbase_name; }
		
		/**
		 * @return enum database schema name.
		 */
		public String getSchema() { return this.schema_name; }
		
		/**
		 * @return enum description.
		 */
		public String getDescription() { return this.description; }
	}
	
	/*
	 * Do not allow to instantiate with default constructor.
	 */
	private DataSourceCreator()
	{
		reader = new BufferedReader(new InputStreamReader(System.in));
	}
		
	/*
	 * Do not allow to instantiate with default constructor.
	 */
	private DataSourceCreator(CommandLineArgs arguments)
	{
		// Runs the no-argument constructor first so the System.in reader exists before the
		// arguments are stored.
		this();
		this.arguments = arguments;
	}
	
	public static void create(BufferedReader reader)
	{
		create(reader, null);
	}

	/**
	 * Facilitate the execution from the main command line interface for creating a DataSource.
	 * 
	 * @param reader The reader instance that reads input from the command line.
	 * @param arguments Parameters passed via the command line interface (CLI).
	 */
	static void create(BufferedReader reader, CommandLineArgs arguments)
	{
	    try
	    {
	    	// The reader parameter is not used: the new instance always opens its own reader on
	    	// System.in.
	    	DataSourceCreator data_source_creator = new DataSourceCreator(arguments);
	        data_source_creator.getParameters();
	        data_source_creator.createDataSource();
	        data_source_creator.printFooter();
	    }
            catch (DataSourceUtils.XInvalidArgumentException arg_ex)
            {
                throw arg_ex;
            }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Facilitate the execution from the main command line interface for creating a DataSource.
	 */
	public static void create()
	{
		create(new BufferedReader(new InputStreamReader(System.in)));
	}
	
    /**
     * Run the interactive DataSource creator.
     * @param args Arguments from the main command line interface.
     */
	public void execute(String[] args)
	{
        try
        {
        	printHeader();
            getParameters();
            createDataSource();
            printFooter();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }		
	}
	
	/**
	 * Get the parameters required to create the DataSource.
	 * 
	 * @throws Exception
	 */
	protected void getParameters() throws Exception
	{
		// Driver.
		//-----------------------------------------------------------------------
		name = getDataSourceName();
		// platform is needed by the schema, port, vendor and credential prompts, so it has to be
		// read before them.
		platform = getPlatform();
		database = getDatabaseName();
		schema = getSchemaName();
		server = getServerName();
		port = getServerPort();
		description = getDataSourceDescription();
		// Vendor is read after the description so that the vendor menu comes after the connection
		// details.
		vendor = getVendor();

		// IBM Specific options.
		//-----------------------------------------------------------------------
		security_mechanism = getSecurityMechanism();
		encryption_algorithm = getEncryptionAlgorithm();
		
		// Microsoft Specific options.
		//-----------------------------------------------------------------------
		encrypt_connections = getEncryptConnections();
		
		// Credentials configuration.
		//-----------------------------------------------------------------------
		username = getDatabaseUserName();
		// A null username means no credentials, so the password is skipped and trusted
		// authentication is used; on the command line this is always the case.
		if(username != null) {
			password = getDatabasePassword();
		}
		else {
			trusted_auth = true;
		}
		
		// Advanced datasource configuration (MAC address).
		//-----------------------------------------------------------------------
		getAdvancedConfiguration();
		
	}
	
	/**
	 * Interactively fetch the database platform from the user.
	 * 
	 * @return The database platform. Value will be set to one of:
	 *         <ul>
	 *         	   <li>{@link Platform#SQL_SERVER}
	 *         	   <li>{@link Platform#DB2_LUW}
	 *         </ul>   
	 *         
	 *         null if an invalid option was specified.
	 */
	protected String getPlatform()
	{	
		Integer selection = DataSourceUtils.Parameter.PLATFORM.getAsSelection(this.arguments);
		
		if (selection == null)
		{
			selection = displayOptions(
				" Select the database platform.",
				new String[] {
						"Microsoft SQL Server",
						"IBM DB2 LUW (Linux/Unix/Windows)"
				});			
		}
		
		// Unboxing a null selection would throw here, but the value is either taken from the
		// arguments or chosen through displayOptions, which never returns null.
		switch(selection)
		{
			case 1: 
				return Platform.SQL_SERVER;
				
			case 2:
  	            if (arguments != null)
                    {
                    	// printErrorAndExit ends the JVM, so with command-line arguments the
                    	// return below is never reached.
                    	printErrorAndExit("Create operation for IBM DB2 LUW data source is not supported via the command line interface.");
                    }					
				return Platform.DB2_LUW;
		}
		
		return null;
	}
	
	
	/**
	 * Interactively fetch the JDBC vendor name from the user.
	 * 
	 * @return The vendor name (supports jTDS, Microsoft and IBM vendors).
	 */
	protected String getVendor()
	{
		String vendor = null;
		boolean vendor_selected = false;
		
		while(!vendor_selected) 
		{
			if(platform.equals(Platform.SQL_SERVER)) {
				vendor = getSqlServerVendor();
			}
			else if(platform.equals(Platform.DB2_LUW)) {
				vendor = getDb2LUWVendor();
			}
			else {
				break;
			}
			
			vendor_selected = true;
			
		}
		
		return vendor;
	}
	
	/**
	 * Interactively fetch the Microsoft JDBC vendor name from the user.
	 * 
	 * @return The vendor name.
	 */
	protected String getSqlServerVendor()
	{
		Integer selection = DataSourceUtils.Parameter.VENDOR_SQL.getAsSelection(this.arguments);
		
		// With legacy data sources allowed, selections 1 and 2 return from this block; other
		// values fall through to the checks below.
		if (SystemProperties.shouldAllowLegacyDataSources())
		{
			if (selection == null)
			{
				selection = displayOptions(
						" Select a database driver vendor.",
						new String[] {
								"jTDS",
								"Microsoft (Recommended)"
						});
			}
			
			switch (selection)
			{
				case 1: return Vendor.JTDS;
				case 2: return Vendor.MICROSOFT;
			}
		}

		// With legacy sources turned off, no menu is shown and Microsoft is the default unless a
		// selection was passed.
		if (selection == null)
		{
			return Vendor.MICROSOFT;
		}	

		// A jTDS selection passed on the command line is refused rather than quietly replaced when
		// legacy sources are turned off.
		if (selection == 1 && !SystemProperties.shouldAllowLegacyDataSources())
		{
		    throw new XInvalidInput("The data source driver cannot be set to jTDS if the system 'property belvidor.jdbc.allow_legacy_datasources' is not set to TRUE.");
		}
		
		switch (selection)
		{
			case 1: 
			    
			    return Vendor.JTDS;
			    
			case 2: 
			    
			    return Vendor.MICROSOFT;
		}	
		
		return null;
	}	
	
	/**
	 * Interactively fetch the IBM JDBC vendor name from the user.
	 * 
	 * @return The vendor name.
	 */
	protected String getDb2LUWVendor()
	{
		Integer selection = DataSourceUtils.Parameter.VENDOR_DB2.getAsSelection(this.arguments);
		
		if(selection == null)
		{
			selection = displayOptions(
					" Select a database driver vendor.",
					new String[] {"IBM"});
		}
		
		switch(selection)
		{
			case 1: return Vendor.IBM;
		}
		
		return null;
	}
		
	
	/**
	 * Interactively fetch the data source name from the user. 
	 * 
	 * @return The data source name.
	 */
	protected String getDataSourceName()
	{
	    
		Integer selection = DataSourceUtils.Parameter.DATA_SOURCE_NAME.getAsSelection(this.arguments);
		
		if(selection == null)
		{
			selection = displayOptions(
					" Select a data source name to uniquely identify the data source.",
					new String[] {
							DefaultDataSource.REALTIME.getDescription() + " (" + DefaultDataSource.REALTIME.getDataSource() + ")",
							DefaultDataSource.POSTCARD.getDescription() + " (" + DefaultDataSource.POSTCARD.getDataSource() + ")",
							DefaultDataSource.OFFICE.getDescription() + " (" + DefaultDataSource.OFFICE.getDataSource() + ")",
							DefaultDataSource.TOKENSERVER.getDescription() + " (" + DefaultDataSource.TOKENSERVER.getDataSource() + ")",
							"Custom"
					});
		}
		
		switch(selection)
		{
			case 1: return DefaultDataSource.REALTIME.getDataSource();
					
			case 2: return DefaultDataSource.POSTCARD.getDataSource();
					
			case 3: return DefaultDataSource.OFFICE.getDataSource();
					
			case 4: return DefaultDataSource.TOKENSERVER.getDataSource();
					
			case 5: return getCustomDataSourceName();
		}
		
		return null;
	}
	
	/**
	 * Interactively fetch the data source name from the user in case the default datasource does not cut.
	 * 
	 * @return The data source name.
	 */
	protected String getCustomDataSourceName()
	{
		// If the data source name has been passed in, return it as is.
		String datasource = DataSourceUtils.Parameter.DATA_SOURCE_NAME.getAsString(this.arguments);
		if (datasource == null)
		{
			printSeparator();
			datasource = readInputAsString("Enter the data source name");
			
			// Interactive input is prompted again until it has no spaces; command-line input with
			// a space is refused with an exception instead.
			while(datasource.indexOf(' ') != -1) {
				datasource = readInputAsString("Enter the data source name (no spaces)");
			}
			
		}
		
		else
		{
			if (datasource.indexOf(' ') != -1)
			{
				throw new XInvalidInput("Data source name cannot contain spaces.");
			}
		}
		
		return datasource;
	}	

	/**
	 * Get the datasource description either from the default Belvidor datasource selection or
	 * directly from the user.
	 * 
	 * @return DataSource description.
	 */
	protected String getDataSourceDescription()
	{
		// name must be set first, because getDataSourceName runs before this; the four default
		// names take their fixed description with no prompt.
		if (name.equals(DefaultDataSource.REALTIME.getDataSource())) {
			return DefaultDataSource.REALTIME.getDescription();
		}
		else if (name.equals(DefaultDataSource.POSTCARD.getDataSource())) {
			return DefaultDataSource.POSTCARD.getDescription();
		}
		else if (name.equals(DefaultDataSource.OFFICE.getDataSource())) {
			return DefaultDataSource.OFFICE.getDescription();
		}
		else if (name.equals(DefaultDataSource.TOKENSERVER.getDataSource())) {
			return DefaultDataSource.TOKENSERVER.getDescription();
		}
		else {
		    // If the description has been passed in, return it as is.
			String description = DataSourceUtils.Parameter.DESCRIPTION.getAsString(this.arguments);
			if (description == null)
			{
				printSeparator();
				description = readInputAsString("Enter the data source description");
			}
		    return description;      
		}
	}
	
	/**
	 * Interactively fetch the database server name from the user. 
	 * 
	 * @return The database server name.
	 */
	protected String getServerName()
	{
		Integer selection = DataSourceUtils.Parameter.SERVER_NAME.getAsSelection(this.arguments);
		
		if(selection == null)
		{
			selection = displayOptions(
					" Select the database server name.",
					new String[] {
							"localhost",
							"Custom"
					});
		}
		
		switch(selection)
		{
			case 1: return "localhost";
			
			case 2: return getCustomServerName();
		}
		
		return null;
	}
	
	
	/**
	 * Interactively fetch the database server port from the user.
	 * <p>
	 * Default is 1433 for SQL Server and 50001 for DB2 LUW.
	 * 
	 * @return The database server port.
	 */
	protected int getServerPort()
	{
		// For a platform that is neither of the two known ones, the first option is shown as null
		// and selecting it returns port 0.
		String default_option = null;
		int default_port = 0;
		if(platform.equals(Platform.SQL_SERVER)) {
			default_option = "Microsoft SQL Server (1433)";
			default_port = 1433;
		}
		else if(platform.equals(Platform.DB2_LUW)) {
			default_option = "IBM DB2 LUW (50001)";
			default_port = 50001;
		}
		
		Integer selection = DataSourceUtils.Parameter.SERVER_PORT.getAsSelection(this.arguments);
		
		if(selection == null)
		{
			selection = displayOptions(
					" Select the database server port.",
					new String[] {
							default_option,
							"Custom"
					});
		}
		
		switch(selection)
		{
			case 1: return default_port;
					
			case 2: return getCustomServerPort();
		}
		
		return 0;
	}
	
	/**
	 * Get the database server name from the user in case the default selection does not cut.
	 *  
	 * @return Database server name.
	 */
	protected String getCustomServerName()
	{
		// If the server name has been passed in, return it as is.
		String server = DataSourceUtils.Parameter.SERVER_NAME.getAsString(this.arguments);
		if (server == null)
		{
			printSeparator();
			server = readInputAsString("Enter server name");
		}
		
		return server;
	}
	
	/**
	 * Get the database server port from the user in case the default selection does not cut.
	 *  
	 * @return Database server port.
	 */
	protected int getCustomServerPort()
	{
		// If the server port has been passed in, return it as is.
		Integer port = DataSourceUtils.Parameter.SERVER_PORT.getAsInteger(this.arguments);
		if (port == null)
		{
			printSeparator();
			port = readInputAsInt("Enter server port");
		}
		
		return port;
	}
	
	
	/**
	 * Interactively fetch the database name from the user. 
	 * 
	 * @return The database name.
	 */
	protected String getDatabaseName()
	{
		Integer selection = DataSourceUtils.Parameter.DATABASE_NAME.getAsSelection(this.arguments);
		
		if(selection == null)
		{
			selection = displayOptions(
					" Select a database name.",
					new String[] {
							DefaultDataSource.REALTIME.getDescription() + " (" + DefaultDataSource.REALTIME.getDatabase() + ")",
							DefaultDataSource.POSTCARD.getDescription() + " (" + DefaultDataSource.POSTCARD.getDatabase() + ")",
							DefaultDataSource.OFFICE.getDescription() + " (" + DefaultDataSource.OFFICE.getDatabase() + ")",
							DefaultDataSource.TOKENSERVER.getDescription() + " (" + DefaultDataSource.TOKENSERVER.getDatabase() + ")",
							"Custom"
					});
		}
		
		switch(selection)
		{
			case 1: return DefaultDataSource.REALTIME.getDatabase();
					
			case 2: return DefaultDataSource.POSTCARD.getDatabase();
					
			case 3: return DefaultDataSource.OFFICE.getDatabase();
					
			case 4: return DefaultDataSource.TOKENSERVER.getDatabase();
					
			case 5: return getCustomDatabaseName();
		}
		
		return null;
	}
	
	/**
	 * Interactively fetch the encryption algorithm from the user.
	 * Only applicable for IBM vendors.
	 * 
	 * @return Encryption algorithm. Value will be one of:
	 *         <ul>
	 *         	   <li>{@link IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm#AES_256}
	 *         </ul>   
	 */
	protected Short getEncryptionAlgorithm()
	{
		// Depends on security_mechanism, so this must run after getSecurityMechanism; with clear
		// credentials or a non-IBM vendor it returns null.
		if(IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.getShortValue().equals(security_mechanism))
		{
			Integer selection = DataSourceUtils.Parameter.IBM_ENCRYPTION_ALGORITHM.getAsSelection(this.arguments);
			
			if(selection == null)
			{
				selection = displayOptions(
						" Select a credentials encryption algorithm.",
						new String[] {
								IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm.AES_256.getDescription(),
						});
					}
			
			switch(selection)
			{
				case 1: return IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm.AES_256.getShortValue();
			}
		}
	
		return null;
	}

	/**
	 * Interactively fetch the security mechanism from the user.
	 * Only applicable for IBM vendors.
	 * 
	 * @return Security mechanism. Value will be one of:
	 *         <ul>
	 *         	   <li>{@link IBMDB2UniversalDriverStrategy.ESecurityMechanism#ENCRYPTED_CREDENTIALS}
	 *             <li>{@link IBMDB2UniversalDriverStrategy.ESecurityMechanism#CLEAR_CREDENTIALS}
	 *         </ul>   
	 */
	protected Short getSecurityMechanism()
	{
		// vendor is read here, but getParameters calls this after getVendor has already assigned
		// it, so the order of those two calls matters.
		if(Vendor.IBM.equals(vendor))
		{
			Integer selection = DataSourceUtils.Parameter.IBM_SECURITY.getAsSelection(this.arguments);
			
			if(selection == null)
			{
				selection = displayOptions(
						" Select a credentials security mechanism.",
						new String[] {
								IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.getDescription(),
								IBMDB2UniversalDriverStrategy.ESecurityMechanism.CLEAR_CREDENTIALS.getDescription()
						});
			}
			
			switch(selection)
			{
				case 1: return IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.getShortValue();
				case 2: return IBMDB2UniversalDriverStrategy.ESecurityMechanism.CLEAR_CREDENTIALS.getShortValue();
			}
		}
	
		return null;
	}

	
	/**
	 * Interactively fetch the database schema name from the user. 
	 * 
	 * @return The schema name.
	 */
	protected String getSchemaName()
	{
		if(platform.equals(Platform.DB2_LUW))
		{
			Integer selection = DataSourceUtils.Parameter.SCHEMA_NAME.getAsSelection(this.arguments);
			
			if(selection == null)
			{
				selection = displayOptions(
						" Select a schema name.",
						new String[] {
								DefaultDataSource.REALTIME.getDescription() + " (" + DefaultDataSource.REALTIME.getSchema() + ")",
								DefaultDataSource.POSTCARD.getDescription() + " (" + DefaultDataSource.POSTCARD.getSchema() + ")",
								DefaultDataSource.OFFICE.getDescription() + " (" + DefaultDataSource.OFFICE.getSchema() + ")",
								DefaultDataSource.TOKENSERVER.getDescription() + " (" + DefaultDataSource.TOKENSERVER.getSchema() + ")",
								"Custom"
						});
			}
			
			switch(selection)
			{
				case 1: return DefaultDataSource.REALTIME.getSchema();
						
				case 2: return DefaultDataSource.POSTCARD.getSchema();
						
				case 3: return DefaultDataSource.OFFICE.getSchema();
						
				case 4: return DefaultDataSource.TOKENSERVER.getSchema();
				
				case 5: return getCustomSchemaName();
			}
		}
		
		return null;
	}
	
	/**
	 * Get the database name from the user in case the default Belvidor selection does not cut.
	 *  
	 * @return Database name.
	 */
	protected String getCustomDatabaseName()
	{
		// If the database name has been passed in, return it as is.
		String database = DataSourceUtils.Parameter.DATABASE_NAME.getAsString(this.arguments);
		if (database == null)
		{
			printSeparator();
			database = readInputAsString("Enter database name");
		}
		
		return database;
	}

	/**
	 * Get the schema name from the user in case the default Belvidor schema selection does not cut.
	 * Applicable for IBM only.
	 *  
	 * @return Schema name.
	 */
	protected String getCustomSchemaName()
	{
		// If the schema name has been passed in, use it as is.
		String schema = DataSourceUtils.Parameter.SCHEMA_NAME.getAsString(this.arguments);
		if (schema == null)
		{
			printSeparator();
			schema = readInputAsString("Enter schema name");
		}
		
		return schema;
	}

	/**
	 * Get the datasource user name from the user.
	 * 
	 * @return DataSource user name, or null for trusted authentication.
	 */
	protected String getDatabaseUserName()
	{
	    printSeparator();
	    // With command-line arguments the username prompt is skipped and null is returned, which
	    // getParameters turns into trusted authentication.
	    if (this.arguments != null)
	    {
	    	// Command entered via the command line so don't prompt the
                // user.

	    	return null;
	    }
	    
	    String trusted_auth_msg = "";
	    if(platform.equals(Platform.SQL_SERVER)) {
	    	trusted_auth_msg = " (enter for trusted authentication)";
	    }
		
		String username = readInputAsString("Enter database username" + trusted_auth_msg);
		// An empty entry means trusted authentication; the prompt only mentions this for SQL
		// Server, but the same rule applies to DB2.
		if(username.equals("")) {
			return null;
		}
		else {
			return username;
		}
	}
	
	
	/**
	 * Get the datasource password from the user via the console without echoing it.
	 * This should be the default way of asking for a password.
	 * 
	 * @return datasource password
	 * @throws Exception
	 */
	protected String getDatabasePassword() throws Exception
	{
		printSeparator();
		password = getSecurePassword("Enter database password");
		return password;
	}
	
	/**
	 * Get the Encrypt Connections setting configuration.
	 * If true, SQL Server will use SSL (Secure Sockets Layer) encryption for all data sent between the client and server.
	 * 
	 * @return a boolean value indicating if secure connection should be used.
	 */
	protected boolean getEncryptConnections()
	{
		// vendor must already be set, so getVendor has to run before this in getParameters; a null
		// vendor on SQL Server would throw here.
		if(platform.equals(Platform.SQL_SERVER) && vendor.equals(Vendor.MICROSOFT)) 
		{
			Integer selection = DataSourceUtils.Parameter.ENCRYPT_CONNECTIONS.getAsSelection(this.arguments);
		    
			if (selection == null)
			{
				printSeparator();
				return readInputAsYesNo("Encrypt Connections?");				
			}
			else 
			{
				// Only selection 1 means yes; any other passed value turns encryption off.
				return Integer.valueOf(1).equals(selection);
			}
		}
		return false;
	}

	   
    /**
     * Interactively get the MAC Address.
     * @return MAC Address.
     */
    protected String getMACAddress()
    {
        // Only applicable to jTDS.
        if(vendor.equals(Vendor.JTDS))
        {
        	String auto_populate_option = "Dynamically obtain MAC address";
    
        	Integer selection = DataSourceUtils.Parameter.MAC_ADDRESS.getAsSelection(this.arguments);
			if (selection == null)
			{
				selection = displayOptions(
					" Select the MAC address.",
					new String[] {
							"Ignore",
							auto_populate_option, 
							"Custom [Format: MMMMMMSSSSSS / MM-MM-MM-SS-SS-SS / MM:MM:MM:SS:SS:SS]"
					});
			}				

			switch(selection)
			{
				case 1:
					return null;
							
				case 2:
					return getActualMACAddress();
					
				case 3: 
					return getCustomMACAddress();
			}
        }
        
        return null;
    }
    
    protected String getActualMACAddress()
    {
		try {
			InetAddress server_ip = null;

			// "localhost" is resolved through getLocalHost rather than by name, because the
			// loopback address usually has no interface with a hardware address.
			if (server.equalsIgnoreCase("localhost")) {
				server_ip = InetAddress.getLocalHost();
			} else {
				server_ip = InetAddress.getByName(server);
			}

			NetworkInterface nic = NetworkInterface.getByInetAddress(server_ip);

			// getByInetAddress returns null when no local interface carries the address, so for a
			// remote server the result is null and the user is asked instead.
			byte[] actual_mac_address = (nic == null) ? null : nic.getHardwareAddress();
			if (actual_mac_address != null) {
				StringBuilder mac_address = new StringBuilder();
				for (int i = 0; i < (actual_mac_address.length); i++) {
					// Each byte becomes two upper-case hex digits with no separator, so a 6-byte
					// address gives a 12-character string in the same form as a cleaned custom
					// entry.
					String mac_value = String.format("%02X", actual_mac_address[i]);
					mac_address.append(mac_value);
				}

				return mac_address.toString();
			}
		} catch (UnknownHostException | SocketException e) {
			// Fall through and let the user choose.
		}
    	
		// When the address cannot be found, this second menu has only two entries, so "Custom" is
		// option 2 here and not option 3 as in getMACAddress.
		Integer selection = DataSourceUtils.Parameter.MAC_ADDRESS.getAsSelection(this.arguments);
		if (selection == null) {
			selection = displayOptions(" Unable to dynamically obtain MAC address. Select the MAC address.",
					new String[] { "Ignore", "Custom [Format: MMMMMMSSSSSS / MM-MM-MM-SS-SS-SS / MM:MM:MM:SS:SS:SS]" });
		}

		switch (selection) {
		case 1:
			return null;

		case 2:
			return getCustomMACAddress();
		}

		return null;		
    }
    
    protected String getCustomMACAddress()
    {
    	String mac_address = DataSourceUtils.Parameter.MAC_ADDRESS.getAsString(this.arguments);
    	if(mac_address == null) {
    		printSeparator();
    		mac_address = readInputAsString("Enter MAC address");
                
	        // Validate the input MAC format.
	        if(validateMAC(mac_address)) {
	            // Separated input such as "00-1A-2B-3C-4D-5E" is reduced to its 12 hex digits,
	            // "001A2B3C4D5E", so the stored value always has the unseparated form.
	            mac_address = mac_address.replaceAll("[^A-Za-z0-9]", "");
	        }
	        else if(mac_address.length() != 12) {
	        	// Must be 12 characters to be valid.
	        	printSeparator();
	        	System.out.println(" Invalid MAC specified. Use correct format.");
	            // An invalid entry restarts the whole MAC selection menu rather than only the text
	            // prompt; the value returned here is the one kept.
	            return getMACAddress();
	        }
    	}   
    	
    	return mac_address;
    }
    
    /** Validates the mac address
     * @param mac_address MAC Address
     * @return true if the address is in the MM-MM-MM-SS-SS-SS or MM:MM:MM:SS:SS:SS format.
     */
    private boolean validateMAC(String mac_address) 
    {
    	Pattern p = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$");
    	Matcher m = p.matcher(mac_address);
    	
    	// find, combined with the ^ and $ anchors, matches only the whole string: six hex pairs
    	// joined by five ":" or "-" separators, which may be mixed.
    	return m.find();
    }
    
    /**
     * Advanced datasource configuration. Only the MAC address for the jTDS vendor.
     */
    protected void getAdvancedConfiguration()
    {
    	if(vendor.equals(Vendor.JTDS))
    	{
	    	// A MAC_ADDRESS selection given on the command line skips this menu and goes straight
	    	// to the MAC selection.
	    	Integer selection = DataSourceUtils.Parameter.MAC_ADDRESS.getAsSelection(this.arguments);
			if (selection != null)
			{
				mac_address = getMACAddress();
			}
			else
			{
				selection = displayOptions(
					" Configure advanced datasource configuration.",
					new String[] {
							"Ignore",
							"Advanced configuration"
					});
				
		        // Any selection other than 1 leads to the MAC prompt; displayOptions only ever
		        // returns 1 or 2 here.
		        switch(selection)
		        {			        
		        	case 1:
		        		// Do nothing.
		        		break;
		        		
		            default:
		            	mac_address = getMACAddress();
		            	break;
		        }
			}				
    	}
    }

	/**
	 * Create the datasource by building-up the appropriate object (depends on the vendor) and
	 * binding it.
	 */
	protected void createDataSource()
	{
	    printSeparator();
	    
	    System.out.println(" Creating DataSource ... ");
	    System.out.println();
	    System.out.println("   Platform .............. : " + platform);
	    System.out.println("   Vendor ................ : " + vendor);
	    System.out.println("   DataSource ............ : " + name);
	    System.out.println("   Description ........... : " + description);
	    System.out.println("   Server Name ........... : " + server);
	    System.out.println("   Server Port ........... : " + port);
	    System.out.println("   Database .............. : " + database);
	    if(trusted_auth) {
	    	System.out.println("   Authentication ........ : " + "Trusted");
	    }
	    else {
	    	System.out.println("   Authentication ........ : " + "Database");
		    System.out.println("   Username .............. : " + username);
	    }
	    if(security_mechanism != null) {
	    	System.out.println("   Security Mechanism .... : " + IBMDB2UniversalDriverStrategy.ESecurityMechanism.getDescriptionOf(security_mechanism));
	    }
	    if(encryption_algorithm != null) {
	    	System.out.println("   Encryption Algorithm .. : " + IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm.getDescriptionOf(encryption_algorithm));
	    }

	    // This starting text is always overwritten by "Yes" or "No" below.
	    String encrypt_connections_str = "Not supported on " + platform + " with " + vendor;
	    if(encrypt_connections) {
			encrypt_connections_str = "Yes";
		} else {
			encrypt_connections_str = "No";
		}
	    System.out.println("   Encrypt Connections ... : " + encrypt_connections_str);

	    if (mac_address != null) {
            System.out.println("   MAC Address ........... : " + mac_address);
	    }

	    System.out.println();
	    
	    try
	    {
		    // The vendor decides which factory builds the data source; with no matching vendor
		    // nothing is bound.
		    if(vendor.equals(Vendor.JTDS)) {
		    	createJtdsDataSource();
		    }
		    else if(vendor.equals(Vendor.IBM)) {
		    	createIBMDataSource();
		    }
		    else if(vendor.equals(Vendor.MICROSOFT)) {
		    	createMicrosoftDataSource();
		    }
	    }
	    catch(NamingException e) 
	    {
	    	// A binding failure ends the JVM with exit code 1, so printFooter is never called
	    	// after a failed bind.
	    	printErrorAndExit("An error occurred while working with the datasource or bindings file. " +
                	"Details of the exception: " + Format.toStackBackTrace(e));
	    }
	}
	
    /**
     * Create the jTDS datasource and bind it.
	 *
	 * @throws NamingException
     */
    protected void createJtdsDataSource() throws NamingException
    {			
		// Determine if the jTDS driver is available.
		try 
		{
			// The driver class is looked up first so that a missing driver is reported as a
			// NamingException, with the ClassNotFoundException kept as a suppressed exception.
			Class.forName("net.sourceforge.jtds.jdbcx.JtdsDataSource");
		} 
		catch (ClassNotFoundException cnf_exception) 
		{
			NamingException naming_exception = new NamingException("Unable to locate the jTDS driver on the classpath.");
			naming_exception.addSuppressed(cnf_exception);
			throw naming_exception;
		}    	
		
		DataSource datasource = null;

		// Create the datasource.
		if(trusted_auth) {
			// Trusted authentication uses the overload without credentials; username and password
			// are both null in that case.
			datasource = DataSourceFactory.getJtdsSQLServerDataSource(
					description, server, port, database, mac_address);
		}
		else {
			datasource = DataSourceFactory.getJtdsSQLServerDataSource(
					description, server, port, database, username, password, mac_address);
		}
		
		// Bind the datasource to the jndi directory.
		DataSourceBinder.getInstance().rebindDataSource(name, datasource);
    }
   
    /**
     * Create the Microsoft JDBC datasource and bind it.
	 *
	 * @throws NamingException
     */
    protected void createMicrosoftDataSource() throws NamingException
    {
		// The Microsoft path receives username and password even under trusted authentication, in
		// which case both are null.
		DataSource datasource = DataSourceFactory.getMicrosoftSQLServerDataSource(
				description, server, port, database, username, password, encrypt_connections);
    	
		// Bind the datasource to the jndi directory.
		DataSourceBinder.getInstance().rebindDataSource(name, datasource);
    }
    
    
    /**
     * Create the IBM JDBC datasource and bind it.
	 *
	 * @throws NamingException
     */
    protected void createIBMDataSource() throws NamingException
    {	
		// Determine if the IBM driver is available.
		try 
		{
			// Same driver check as for jTDS, for the DB2 driver class.
			Class.forName("com.ibm.db2.jcc.DB2SimpleDataSource");
		} 
		catch (ClassNotFoundException cnf_exception) 
		{
			NamingException naming_exception = new NamingException("Unable to locate the DB2 JDBC driver on the classpath.");
			naming_exception.addSuppressed(cnf_exception);
			throw naming_exception;
		}   	
		
		
		DataSource datasource = null;

		// Create the datasource.
		datasource = DataSourceFactory.getDB2UniversalDataSource(
						description, 
						server, 
						port, 
						database,
						schema,
						username, 
						password,
						security_mechanism,
						encryption_algorithm);

		// Bind the datasource to the jndi directory.
		DataSourceBinder.getInstance().rebindDataSource(name, datasource);
    }	
	
	
	/*******************************************************************************************
	 * UTILITY METHODS
	 *******************************************************************************************
	 */

	/**
	 * Print the utility header.
	 */
	private void printHeader()
	{
		System.out.println();
		System.out.println("=============================================================================");
		System.out.println(" Belvidor Realtime Framework DataSource Creator");
		System.out.println("=============================================================================");
		System.out.println();
                System.out.println(" NOTE: This tool requires the database password to be entered in the clear!");
	}
	
	/**
	 * Print a separator line. 
	 */
	private void printSeparator()
	{
		System.out.println();
		System.out.println(" ---------------------------------------------------------------------------");
		System.out.println();
	}
	
	/**
	 * Print the utility footer.
	 */
	private void printFooter()
	{
		System.out.println(" Data source created successfully.");
		System.out.println();
		System.out.println("=============================================================================");
		System.out.println();
	}
	
	/**
	 * Display command line options. 
	 * @param msg Message to display to the user.
	 * @param options Array of options to display to the user.
	 * 
	 * @return int selected option (starting from 1)
	 */
	private int displayOptions(String msg, String[] options)
	{
		printSeparator();
		System.out.println(msg);
		System.out.println();
		System.out.println(" Available options:");
		System.out.println();
		
		for(int i = 0; i < options.length; i++) {
			System.out.println("  " + (i+1) + ". " + options[i]);
		}
		System.out.println();
		
		int selection = readInputAsInt("Enter selection");
		
		// Out-of-range values are asked for again until they fall within 1 to options.length, so
		// callers can switch on the result without a range check.
		while(selection < 1 || selection > options.length) {
			selection = readInputAsInt("Enter selection (1 - " + options.length + ")");
		}
		
		return selection; 
	}
	
	
	/** 
	 * Print the following message and exit the JVM with an error code.
	 * @param msg
	 */
	private void printErrorAndExit(String msg) 
	{
		System.out.println(" " + msg);
		// Exits the whole JVM with status 1; callers do not get control back.
		System.exit(1);		
	}
	
	/**
	 * Print the given message and read user input.
	 * 
	 * @param prompt Message to print before reading input.
	 * @return String value of the input "read".
	 */
	private String readInputAsString(String prompt)
	{
		System.out.print(" " + prompt + ": ");
		
		try 
		{
			// Returns null at end of input; an IOException also produces null.
			return reader.readLine();
		} 
		catch (IOException e) {
		}
		
		return null;
	}
	
	/**
	 * Print the given message and read user input.
	 * 
	 * @param prompt Message to print before reading input.
	 * @return The converted user input.
	 */
	private int readInputAsInt(String prompt)
	{
		boolean success = false;
		int value = 0;
		
		while(!success)
		{
			try {
				// A null from readInputAsString on end of input makes Integer.valueOf throw
				// NumberFormatException, so this loop keeps prompting.
				value = Integer.valueOf(readInputAsString(prompt));
				success = true;
			}
			catch(NumberFormatException e) {
				// The hint is added only once, even after repeated bad entries.
				if(!prompt.endsWith("(integer required)")) {
					prompt += " (integer required)";
				}
			}
		}
		
		return value;
	}
	
	/**
	 * Print the given message and read user input.
	 * 
	 * @param prompt Message to print before reading input.
	 * @return The converted user input.
	 */
	private boolean readInputAsYesNo(String prompt)
	{
		boolean success = false;
		String value = null;
		
		while(!success)
		{
			// The input is trimmed, and the prompt repeats until Y or N is entered, in either
			// case.
			value = readInputAsString(prompt + " (Y/N)").trim();
			if(value.equalsIgnoreCase("Y")) {
				return true;
			}
			else if(value.equalsIgnoreCase("N")) {
				return false;
			}			
		}
		
		return false;
	}
	
    /**
     * This method prompts the user for a password twice until both entries match.
     * 
     * @param msg Message to prompt the user with.
     * @return The confirmed password.
     * @throws Exception
     */
    private String getSecurePassword(String msg) throws Exception
    {
    	Console console = System.console();
		// Without a console, only a message is printed and the loop goes on, so
		// console.readPassword below then throws a NullPointerException.
		if (console == null) {
			System.out.println(" Please run this utility from a console.");
		}

		String password_format = "%s: ";
		
		while (true) {
			System.out.println(" " + String.format(password_format, msg));
			char[] password_1 = console.readPassword();
			System.out.println(" Re-enter the password to confirm: ");
			char[] password_2 = console.readPassword();

			// Both entries must match exactly; on a mismatch both are asked for again, with no
			// limit on attempts.
			if (String.valueOf(password_1).equals(String.valueOf(password_2))) {
				System.out.println(" The passwords match.");
				return String.valueOf(password_2);
			} else {
				System.out.println(" The passwords DO NOT match.");
			}

			printSeparator();
		}
    }
 
}
