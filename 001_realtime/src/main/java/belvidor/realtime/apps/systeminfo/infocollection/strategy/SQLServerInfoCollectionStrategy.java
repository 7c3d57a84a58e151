/*
 * Gathers diagnostic information about a SQL Server database for the system information report. It
 * runs catalog queries, server properties, stored procedures and DBCC commands over JDBC, and on
 * Windows it also reads registry keys. The constructor detects the server's major version once and
 * stores it in sql_server_version, which later methods consult to pick registry paths or to skip
 * catalog views that need SQL Server 2005 or later. getDatabaseInformation and
 * getPlatformSpecificInformation are the two entry points; each delegates to collectors that
 * return Section trees of Property items. Each query obtains its own connection through
 * getConnection and releases it through JdbcManager.cleanup in a finally block, so no connection
 * is held between calls.
 */
package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.enums.ERealtimeAppInstallType;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.MappedValueProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.MegabyteValueProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.ValueProperty;
import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.SQLUtility;
import belvidor.realtime.sdk.util.win32.RegistryException;
import belvidor.realtime.sdk.util.win32.RegistryKey;

/**
 * Database strategy for SQL Server; the public constants name report sections and properties and
 * give the raw catalog codes that the mapped properties translate into text.
 */
public class SQLServerInfoCollectionStrategy
	extends ADatabaseInfoCollectionStrategy
{	
	/**
	 * Set exactly once by the constructor, which throws instead of leaving it null, so every
	 * method may dereference it without a check.
	 */
	private EMSSQLVersion sql_server_version;
	public static final String SECTION_OPTIONS = "Options";
	public static final String SECTION_DBFILE = "Database Files";
	public static final String SECTION_LOGFILE = "Log Files";
	public static final String SECTION_TEMPDB_DBFILE = "tempdb Database Files";
	public static final String SECTION_TEMPDB_LOGFILE = "tempdb Log Files";
	public static final String PROPERTY_COLLATION = "Collation";
	public static final String PROPERTY_AUTO_SHRINK = "Auto Shrink";
	public static final String PROPERTY_AUTO_CREATE_STATS = "Auto Create Statistics";
	public static final String PROPERTY_AUTO_UPDATE_STATS = "Auto Update Statistics";
	public static final String PROPERTY_AUTO_UPDATE_STATS_ASYNC = "Auto Update Statistics Asynchronously";
	public static final String PROPERTY_RECOVERY_MODEL = "Recovery Model";
	public static final String PROPERTY_FILE_PATH = "Full Path";
	public static final String PROPERTY_FILE_SIZE = "Current Size";
	public static final String PROPERTY_FILE_GROWTH_POLICY = "Growth Policy";
	public static final String PROPERTY_PAGE_VERIFY_OPTION = "Page Verify";
	public static final String PROPERTY_COMPATIBILITY_LEVEL = "Compatibility Level";	
	public static final int SETTING_RECOVERY_MODEL_FULL = 1;
	public static final int SETTING_RECOVERY_MODEL_BULK = 2;
	public static final int SETTING_RECOVERY_MODEL_SIMPLE = 3;
	public static final int SETTING_GROWTH_FIXED = 0;
	public static final int SETTING_MAX_SIZE_DISK_FULL = -1;
	public static final int SETTING_PAGE_VERIFY_OPTION_NONE = 0;
	public static final int SETTING_PAGE_VERIFY_OPTION_TORN_PAGE_DETECTION = 1;
	public static final int SETTING_PAGE_VERIFY_OPTION_CHECKSUM = 2;
	
	/**
	 * Detects the major version from the product version string, e.g. "09.00.5000" loses its
	 * leading zero to become "9.00.5000" and maps to SQL_SERVER_2005, while "10.50.1600" matches
	 * the "10" prefix and maps to SQL_SERVER_2008.
	 */
	public SQLServerInfoCollectionStrategy(SystemInfoConfig systeminfo_config, String data_source_name) throws XInfoCollection
	{
		super(systeminfo_config, data_source_name);
		String database_version = getProductVersion();
		// Strips one leading zero so single-digit majors such as "08" or "09" reach the character
		// tests below.
		if (database_version.charAt(0) == '0')
		{
			database_version = database_version.substring(1);
		}
		
		// Single-character checks for 8 and 9 come first; two-digit majors from 10 to 15 are
		// matched by prefix, and any other major aborts construction.
		if (database_version.charAt(0) == '8')
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2000;
		} else if (database_version.charAt(0) == '9')
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2005;
		} else if (database_version.startsWith("10"))
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2008;
		} else if (database_version.startsWith("11"))
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2012;
		} else if (database_version.startsWith("12"))
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2014;
		} else if (database_version.startsWith("13"))
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2016;
		} else if (database_version.startsWith("14"))
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2017;
		} else if (database_version.startsWith("15"))
		{
			sql_server_version = EMSSQLVersion.SQL_SERVER_2019;
		} else
		{
			throw new XInfoCollection("Unsupported SQL Server Version " + database_version);
		}
	}	
	
	/**
	 * Builds the five sub-sections in a fixed order; an XInfoCollection from any collector
	 * propagates and no partial section is returned.
	 */
	@Override
	public Section getDatabaseInformation() throws XInfoCollection
	{
		Section database_information_section = new Section("SQL Server Database Information");
		database_information_section.addSection(collectSQLServerProperties());
		database_information_section.addSection(collectSQLServerSettings());
		database_information_section.addSection(collectODBCSettings());
		database_information_section.addSection(collectDBSizes());
		database_information_section.addSection(collectLogSpaceUsage());
		return database_information_section;
	}
	
	@Override
	public String getServerVersion()
	{
		return sql_server_version.toString();
	}
	
	/**
	 * Returns up to five sections in this order: options, data files, log files, tempdb data
	 * files, tempdb log files; any section with no children is left out, so a pre-2005 server
	 * yields an empty list.
	 */
	@Override
	public List<AInfoItem> getPlatformSpecificInformation() throws XInfoCollection
	{
		ArrayList<AInfoItem> items = new ArrayList<AInfoItem>();
		Section options_section = getOptions();
		if (options_section.numberOfChildItems() > 0)
		{
			items.add(options_section);
		}
		
		// The configured database and the literal tempdb are queried separately, each once for
		// data files and once for log files.
		Section dbfile_section = getFileOptions(EFileType.DB_FILE, getDatabaseName());
		if (dbfile_section.numberOfChildItems() > 0)
		{
			items.add(dbfile_section);
		}
		
		Section logfile_section = getFileOptions(EFileType.LOG_FILE, getDatabaseName());
		if (logfile_section.numberOfChildItems() > 0)
		{
			items.add(logfile_section);
		}
		
		Section tempdb_dbfile_section = getFileOptions(EFileType.TEMPDB_DB_FILE, "tempdb");
		if (tempdb_dbfile_section.numberOfChildItems() > 0)
		{
			items.add(tempdb_dbfile_section);
		}
		
		Section tempdb_logfile_section = getFileOptions(EFileType.TEMPDB_LOG_FILE, "tempdb");
		if (tempdb_logfile_section.numberOfChildItems() > 0)
		{
			items.add(tempdb_logfile_section);
		}
		
		return items;
	}
	
	/**
	 * Reuses the framework's own realtime connection when this strategy targets the realtime data
	 * source; any other name is resolved through JdbcManager by name.
	 */
	private Connection getConnection() throws SQLException {
		Connection cn;
		if (getDataSourceName().equals(JdbcManager.getRealtimeDataSourceName())) {
			cn = JdbcManager.getRealtimeConnection();
		} else {
			cn = JdbcManager.getConnection(getDataSourceName());
		}
		return cn;
	}
	
	/**
	 * Wraps each per-database line from getLogSize as a property of one flat section.
	 */
	private Section collectLogSpaceUsage() throws XInfoCollection
	{
		Section sql_server_log_space_section = new Section( "SQLServer Log Space Usage");
		List<Property> properties = getLogSize();
		
		for (Property property : properties)
		{
			sql_server_log_space_section.addProperty(property);	
		}		

		return sql_server_log_space_section;
	}

	/**
	 * Each database from getDBSize becomes a child section, so sizes stay grouped per database
	 * rather than flattened.
	 */
	private Section collectDBSizes() throws XInfoCollection
	{
		Section sql_server_db_size_section = new Section("SQLServer Database Size");
		List<Section> databases = getDBSize();

		for (Section database : databases)
		{
			sql_server_db_size_section.addChildItem(database);
		}		

		return sql_server_db_size_section;
	}
	
	/**
	 * Reads the installed ODBC driver version from the registry on Windows; elsewhere returns a
	 * single explanatory property with an empty value.
	 */
	private Section collectODBCSettings() throws XInfoCollection
	{
		Section sql_server_odbc_settings = new Section("ODBC Settings");
		
		// Builds a text such as "This data is not collected on the linux server installations of
		// Realtime Framework." from the lower-cased platform name.
		if(!Shell.isWindows())
		{
			StringBuilder not_collected_msg = new StringBuilder("This data is not collected on the ");
			not_collected_msg.append(Shell.getOSPlatform().toString().toLowerCase());
			not_collected_msg.append(" server installations of Realtime Framework.");
			sql_server_odbc_settings.addProperty(new Property(not_collected_msg.toString(), ""));
			return sql_server_odbc_settings;
		}
				
		try
		{
			// Unlike collectSQLServerProperties, a registry failure here is not swallowed but
			// rethrown, so the whole database information section fails.
			RegistryKey odbc_reg = new RegistryKey(2, "Software\\ODBC\\ODBCINST.INI\\SQL Server\\", 1);	
			String odbc_version = odbc_reg.getStringValue("DriverODBCVer");
			sql_server_odbc_settings.addProperty(new Property("ODBC Version", odbc_version));
			odbc_reg.close();			
		} catch(RegistryException e)
		{
			throw new XInfoCollection("Exception reading ODBC Version from registry", e);
		}
		return sql_server_odbc_settings;
	}
	
	/**
	 * Copies the sys.configurations rows from getDatabaseSettings into one section; the list is
	 * empty before SQL Server 2005.
	 */
	private Section collectSQLServerSettings() throws XInfoCollection
	{
		Section sql_server_settings_section = new Section("SQLServer Settings");			
		List<Property> properties = getDatabaseSettings();
		for (Property property : properties)
		{
			sql_server_settings_section.addProperty(property);			
		}		
		
		return sql_server_settings_section;
	}	
	
	/**
	 * Combines twelve serverproperty values with registry-derived authentication and path data;
	 * the registry part is skipped on non-Windows, remote-database and auxiliary-server
	 * installations.
	 */
	private Section collectSQLServerProperties() throws XInfoCollection
	{
		Section sql_server_properties_section = new Section("SQLServer Properties");
		ERealtimeAppInstallType install_type =  InfoCollectionHelper.getInstance().getRealtimeInstallationType();
		boolean is_aux_server = (install_type == ERealtimeAppInstallType.AUXILIARY_SERVER);
		boolean is_remote_db = (ApplicationRegistry.EDatabaseServerType.REMOTE_SERVER == InfoCollectionHelper.getInstance().getRealtimeDatabaseServerType());

		// The message is built whether or not it is used; the platform name takes priority, then
		// "remote database", and otherwise "auxiliary" is assumed because only those three cases
		// reach the else branch below.
		StringBuilder not_collected_msg = new StringBuilder("This property is not collected on ");
		if(!Shell.isWindows())
		{
			not_collected_msg.append(Shell.getOSPlatform().toString().toLowerCase());
		} else if(is_remote_db)
		{
			not_collected_msg.append("remote database");
		} else 
		{
			not_collected_msg.append("auxiliary");
		}
		not_collected_msg.append(" server installations of Realtime Framework.");
		
		// Each call opens its own connection, so this block makes twelve separate round trips; a
		// failure in any one throws and stops the whole section.
		sql_server_properties_section.addProperty(readServerProperty("ServerName", "Server Name"));
		sql_server_properties_section.addProperty(readServerProperty("Edition", "Product Edition"));
		sql_server_properties_section.addProperty(readServerProperty("EngineEdition", "Engine Edition"));		
		sql_server_properties_section.addProperty(readServerProperty("ProductVersion", "Product Version"));
		sql_server_properties_section.addProperty(readServerProperty("ProductLevel", "Product Level"));
		sql_server_properties_section.addProperty(readServerProperty("LicenseType", "License Type"));
		sql_server_properties_section.addProperty(readServerProperty("NumLicenses", "Num Licenses"));
		sql_server_properties_section.addProperty(readServerProperty("Collation", null));
		sql_server_properties_section.addProperty(readServerProperty("IsClustered", null));
		sql_server_properties_section.addProperty(readServerProperty("IsFullTextInstalled", null));
		sql_server_properties_section.addProperty(readServerProperty("IsIntegratedSecurityOnly", "IsIntegratedSecurity"));
		sql_server_properties_section.addProperty(readServerProperty("IsSingleUser", null));
		
		// login_mode starts at 0 so that a missing registry value or a failed read falls through
		// to "Unknown" in the switch below.
		RegistryKey reg_key = null;
		String property_help = "Information read from the Software\\Microsoft\\MSSQLServer Registry key";
		int login_mode = 0;
		String auth_mode = null;
		String sql_path = null;
		String sql_backup_path = null;

		// Registry data is only meaningful when SQL Server runs on this same Windows machine,
		// hence all three conditions.
		if(!is_aux_server && !is_remote_db && Shell.isWindows())
		{
			String key_location = "Software\\Microsoft\\";
			// The instance key path depends on the detected major version; the constructor
			// guarantees one of these eight cases, so key_location always gets a suffix.
			switch(sql_server_version)
			{
				case SQL_SERVER_2000:
					key_location += "MSSQLServer\\MSSQLServer\\";
					break;
				case SQL_SERVER_2005:
					key_location += "Microsoft SQL Server\\MSSQL.1\\MSSQLServer\\";
					break;
				case SQL_SERVER_2008:
					key_location += "Microsoft SQL Server\\MSSQL10.MSSQLSERVER\\MSSQLServer\\";
					break;
				case SQL_SERVER_2012:
					key_location += "Microsoft SQL Server\\MSSQL11.MSSQLSERVER\\MSSQLServer\\";
					break;
				case SQL_SERVER_2014:
					key_location += "Microsoft SQL Server\\MSSQL12.MSSQLSERVER\\MSSQLServer\\";
					break;
				case SQL_SERVER_2016:
					key_location += "Microsoft SQL Server\\MSSQL13.MSSQLSERVER\\MSSQLServer\\";
					break;
				case SQL_SERVER_2017:
					key_location += "Microsoft SQL Server\\MSSQL14.MSSQLSERVER\\MSSQLServer\\";
					break;
				case SQL_SERVER_2019:
					key_location += "Microsoft SQL Server\\MSSQL15.MSSQLSERVER\\MSSQLServer\\";
					break;
			}
			
			// Registry errors are deliberately ignored here: the affected values keep their
			// defaults and are reported as "Unknown" instead of failing the report.
			try
			{
				reg_key = new RegistryKey(2, key_location, 1);
				login_mode = reg_key.getIntValue("LoginMode");
				sql_backup_path = reg_key.getStringValue("BackupDirectory");
				reg_key.close();

			} catch(RegistryException e)	{
			} finally {
				if(reg_key != null) reg_key.close();		
			}


			// The setup key is read independently of the instance key, so SQL Path can still be
			// found when the first read failed.
			try
			{
				reg_key = new RegistryKey(2, "Software\\Microsoft\\MSSQLServer\\Setup\\", 1);
				sql_path = reg_key.getStringValue("SQLPath");
				reg_key.close();			

			} catch(RegistryException e)	{    	
			} finally {
				if(reg_key != null) reg_key.close();		
			}


			// Translates LoginMode 1 and 2 into text; 0 from a failed read or any other value
			// becomes "Unknown".
			switch (login_mode)
			{
			case 1:
				auth_mode = "Windows NT Only";
				break;
			case 2:
				auth_mode = "SQL Server and Windows NT";
				break;
			default:
				auth_mode = "Unknown";
				break;
			}
		} else {
			sql_backup_path = not_collected_msg.toString();
			sql_path = not_collected_msg.toString();
			auth_mode = not_collected_msg.toString();
		}
		
		// Null values left by failed registry reads are shown as "Unknown" so every one of these
		// three properties is always present.
		sql_server_properties_section.addProperty(new Property("Authentication", auth_mode == null ? "Unknown" : auth_mode, property_help));
		sql_server_properties_section.addProperty(new Property("SQL Path", sql_path == null ? "Unknown" : sql_path, property_help));
		sql_server_properties_section.addProperty(new Property("SQL Backup Directory", sql_backup_path == null ? "Unknown" : sql_backup_path, property_help));	
		
		return sql_server_properties_section;		
	}
	
	// Query information about the basic configuration options for the current database from sys.databases
	private Section getOptions()
	throws XInfoCollection
	{
		Section options_section = new Section(SECTION_OPTIONS);
		List<Hashtable<String, Object>> results = null;
		// Only SQL Server 2005 and later have sys.databases with these columns; on older servers
		// results stays null and the section stays empty.
		if (sql_server_version.atLeast(EMSSQLVersion.SQL_SERVER_2005))
		{
			String[] columns = 
				{
					"collation_name",
					"is_auto_shrink_on",
					"is_auto_create_stats_on",
					"is_auto_update_stats_on",
					"is_auto_update_stats_async_on",
					"recovery_model",
					"page_verify_option",
					"compatibility_level"
				};
			
			// Produces a bracketed column list, e.g. "SELECT
			// [collation_name],...,[compatibility_level] FROM ..."; the last column is appended
			// separately to avoid a trailing comma.
			StringBuffer query_buffer = new StringBuffer("SELECT ");
			
			for (int i = 0; i < columns.length - 1; i++)
			{
				query_buffer.append("[");
				query_buffer.append(columns[i]);
				query_buffer.append("],");
			}
			// Single quotes in the database name are doubled so the name stays a string literal,
			// e.g. O'Brien becomes 'O''Brien'.
			query_buffer.append("[" + columns[columns.length - 1] + "] FROM master.sys.databases WITH (NOLOCK) WHERE name='" + getDatabaseName().replace("'", "''") + "';");
			results = runQuery(query_buffer.toString());
		}
		
		// Shared lookup that turns the Boolean option flags into Yes/No text for each mapped
		// property.
		Hashtable<Boolean, String> yes_no = new Hashtable<Boolean, String>();
		yes_no.put(true, "Yes");
		yes_no.put(false, "No");
		
		ValueProperty.NullStringStringConverter string_converter = new ValueProperty.NullStringStringConverter();
		// Requires exactly one matching row; when the database name is not found, the section is
		// returned empty and is omitted by getPlatformSpecificInformation.
		if (results != null && results.size() == 1)
		{
			if (sql_server_version.atLeast(EMSSQLVersion.SQL_SERVER_2005))
			{
				Hashtable<String, Object> result = results.get(0);
				options_section.addProperty(new ValueProperty<String>(PROPERTY_COLLATION, (String) result.get("collation_name"), string_converter,
					"A collation encodes the rules governing the proper use of characters for either a language, such as Greek or Polish, or an alphabet, such as Latin1_General (the Latin alphabet used by western European languages)."));
				MappedValueProperty<Boolean> auto_shrink = new MappedValueProperty<Boolean>(PROPERTY_AUTO_SHRINK, (Boolean) result.get("is_auto_shrink_on"),
					"Whether the database files are available for periodic shrinking");
				auto_shrink.putAll(yes_no);
				options_section.addProperty(auto_shrink);
				MappedValueProperty<Boolean> auto_create_stats = new MappedValueProperty<Boolean>(PROPERTY_AUTO_CREATE_STATS, (Boolean) result.get("is_auto_create_stats_on"),
					"Whether the database automatically creates missing optimization statistics");
				auto_create_stats.putAll(yes_no);
				options_section.addProperty(auto_create_stats);
				MappedValueProperty<Boolean> auto_update_stats = new MappedValueProperty<Boolean>(PROPERTY_AUTO_UPDATE_STATS, (Boolean) result.get("is_auto_update_stats_on"),
					"Whether the database automatically updates out-of-date optimization statistics");
				auto_update_stats.putAll(yes_no);
				options_section.addProperty(auto_update_stats);
				MappedValueProperty<Boolean> auto_update_stats_async = new MappedValueProperty<Boolean>(PROPERTY_AUTO_UPDATE_STATS_ASYNC, (Boolean) result.get("is_auto_update_stats_async_on"),
					"When True, queries that initiate an automatic update of out-of-date statistics will not wait for the statistics to be updated before compiling. Subsequent queries will use the updated statistics when they are available;\n" +
					"When False, queries that initiate an automatic update of out-of-date statistics, wait until the updated statistics can be used in the query optimization plan");
				auto_update_stats_async.putAll(yes_no);
				options_section.addProperty(auto_update_stats_async); // recovery_model is a tinyint according to MS
				
				// Without widening a Short to Integer, the cast in the next call would throw
				// ClassCastException.
				Object recovery_model_value = result.get("recovery_model");
				if (recovery_model_value instanceof Short) // Convert a Short value to an Integer
				{					
					recovery_model_value = new Integer(((Short) recovery_model_value).intValue());
				}
				options_section.addProperty(getRecoveryModelMapping((Integer) recovery_model_value));					
				Object page_verify_option_value = result.get("page_verify_option"); // page_verify_option is a tinyint according to MS
				
				if (page_verify_option_value instanceof Short) // Convert a Short value to an Integer
				{					
					page_verify_option_value = new Integer(((Short) page_verify_option_value).intValue());
				}
				MappedValueProperty<Integer> page_verify_option = new MappedValueProperty<Integer>(PROPERTY_PAGE_VERIFY_OPTION, (Integer) page_verify_option_value,
					"The page verify option is used to discover and report incomplete I/O transactions caused by disk I/O errors");
				page_verify_option.put(SETTING_PAGE_VERIFY_OPTION_NONE, "None");
				page_verify_option.put(SETTING_PAGE_VERIFY_OPTION_TORN_PAGE_DETECTION, "Torn page detection");
				page_verify_option.put(SETTING_PAGE_VERIFY_OPTION_CHECKSUM, "Checksum");
				options_section.addProperty(page_verify_option); // compatibility_level is a tinyint according to MS
				// Uses toString so whatever numeric type the driver returns for
				// compatibility_level, e.g. 100, is shown as its digits.
				options_section.addProperty(new Property(PROPERTY_COMPATIBILITY_LEVEL, result.get("compatibility_level").toString()));
			}
		}
		
		return options_section;
	}
	
	/**
	 * Selects both the section title and the [type] filter in getFileOptions; the two tempdb
	 * values differ from the others only in title.
	 */
	private enum EFileType { DB_FILE, LOG_FILE, TEMPDB_DB_FILE, TEMPDB_LOG_FILE }
	
	// Query a list of the data files or log files of the given database and put the various properties into sections
	private Section getFileOptions(EFileType file_type, String database_name)
	throws XInfoCollection
	{
		// Picks the section heading from the file type; the caller supplies the database name
		// separately, so tempdb and the configured database share this code.
		Section files_section;
		if (file_type == EFileType.DB_FILE)
		{
			files_section = new Section(SECTION_DBFILE);
		} else if (file_type == EFileType.LOG_FILE)
		{
			files_section = new Section(SECTION_LOGFILE);
		} else if (file_type == EFileType.TEMPDB_DB_FILE)
		{
			files_section = new Section(SECTION_TEMPDB_DBFILE);
		} else if (file_type == EFileType.TEMPDB_LOG_FILE)
		{
			files_section = new Section(SECTION_TEMPDB_LOGFILE);
		} else
		{
			throw new XInfoCollection("Unsupported file type: '" + file_type.toString() + "'");
		}
		
		// Starts as an empty list rather than null so the loop below simply does nothing on
		// pre-2005 servers.
		List<Hashtable<String, Object>> results = new LinkedList<Hashtable<String, Object>>();	
		if (sql_server_version.atLeast(EMSSQLVersion.SQL_SERVER_2005))
		{
			String[] columns = 
				{
					"name",
					"physical_name",
					"size",
					"max_size",
					"is_percent_growth",
					"growth"
				};
			
			// sys.database_files stores data files as type 0 and log files as type 1; tempdb
			// variants reuse the same filters.
			String where_clause;
			switch (file_type)
			{
				case DB_FILE:
				case TEMPDB_DB_FILE:
					where_clause = " WHERE [type]=0";
					break;
				case LOG_FILE:
				case TEMPDB_LOG_FILE:
					where_clause = " WHERE [type]=1";
					break;
				default:
					throw new XInfoCollection("Unsupported file type: '" + file_type.toString() + "'");
			}

			StringBuffer query_buffer = new StringBuffer("SELECT ");
			for (int i = 0; i < columns.length - 1; i++)
			{
				query_buffer.append("[");
				query_buffer.append(columns[i]);
				query_buffer.append("],");
			}
			// Closing brackets in the name are doubled so it stays one bracketed identifier, e.g.
			// a]b becomes [a]]b].sys.database_files.
			query_buffer.append("[" + columns[columns.length - 1] + "] FROM [" + database_name.replace("]", "]]") + "].sys.database_files WITH (NOLOCK) " + where_clause + " ORDER BY name;");
			results = runQuery(query_buffer.toString());
		}
		
		// Each row, already ordered by file name, becomes one child section named after the
		// logical file.
		for (Hashtable<String, Object> result : results)
		{
			Section file_section = new Section((String) result.get("name"));
			if (sql_server_version.atLeast(EMSSQLVersion.SQL_SERVER_2005))
			{
				file_section.addProperty(new ValueProperty<String>(PROPERTY_FILE_PATH,
					(String) result.get("physical_name"),
					new ValueProperty.NullStringStringConverter()));
				file_section.addProperty(new MegabyteValueProperty(PROPERTY_FILE_SIZE,
					// size is the current file size in 8 KB blocks (128 per MB)
					((Integer) result.get("size")) / 128,
					"Provisioned file size."));
				// A max_size of 1280 pages becomes 10 MB, while -1 passes through unchanged so
				// GrowthPolicy can still recognise unrestricted growth; integer division drops
				// partial megabytes.
				Integer max_size = (Integer) result.get("max_size");
				// max_size is 0 for a fixed size file, -1 for something that will grow to fill the disk
				if (max_size >= 0)
				{
					// if it's > 0 it's in 8 KB blocks (128 per MB)
					max_size = max_size / 128;
				}
				// is_percent_growth tells us if the growth value is a percentage (true) or an absolute amount in 8 KB blocks (false)
				Boolean is_percent_growth = ((Boolean) result.get("is_percent_growth"));
				// Percentage growth is kept as is, e.g. 10 means 10%; absolute growth is converted
				// from pages, e.g. 8192 pages becomes 64 MB.
				Integer growth = is_percent_growth ? (Integer) result.get("growth") : ((Integer) result.get("growth")) / 128;
				file_section.addProperty(new ValueProperty<GrowthPolicy>(PROPERTY_FILE_GROWTH_POLICY,
					new GrowthPolicy(growth, is_percent_growth, max_size),
					new GrowthPolicyStringConverter(),
					"File size growth policy used when the file's data usage approaches the provisioned file size."));
			}
			files_section.addChildItem(file_section);
		}
		
		return files_section;
	}
	
	/**
	 * Runs one query and turns every row into a table keyed by column name, so callers read values
	 * by name instead of position.
	 */
	private List<Hashtable<String, Object>> runQuery(String query)
	throws XInfoCollection
	{
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		List<Hashtable<String, Object>> results = new LinkedList<Hashtable<String, Object>>();
		try
		{
			// Any SQLException from connecting, executing or reading rows is rethrown below with
			// the query text attached.
			cn = getConnection();
			try
			{
				stmt = cn.createStatement();
				rs = stmt.executeQuery(query);
				ResultSetMetaData rsmd = rs.getMetaData();
				int num_columns = rsmd.getColumnCount();
				while (rs.next())
				{
					Hashtable<String, Object> result = new Hashtable<String, Object>();
					// JDBC columns are 1-based, so the loop runs from 1 up to and including the
					// column count.
					for (int i = 1; i <= num_columns; i++)
					{
						String column_name = rsmd.getColumnName(i);
						result.put(column_name, rs.getObject(i));
					}
					results.add(result);
				}	
				// Commits before cleanup so the read does not leave an open transaction on the
				// connection.
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				// Runs in finally so the connection, statement and result set are released even
				// when reading rows fails.
				JdbcManager.cleanup(cn, stmt, rs);
			}
			
			return results;
		} catch (SQLException se)
		{
			throw new XInfoCollection("Failed to query SQL Server, query was:\n" + query, se);
		}
	}
	
	/**
	 * Reads a property from SQLServer.
	 *
	 * @param db_property_name The name of the property in MS SQL (as returned by ServerProperty).
	 * @param report_property_name The name of the property that should appear in the report.
	 *							   If null, db_property_name is used.
	 * @throws XInfoCollection
	 */
	protected Property readServerProperty(String db_property_name, String report_property_name) throws XInfoCollection
	{
		// Opens its own connection for this single property; the result is a one-row, one-column
		// set.
		Property property = null;
		String property_value = null;
		// Falls back to the database name when no report label is given, e.g. "Collation" is shown
		// as "Collation".
		String property_name = (report_property_name == null ? db_property_name : report_property_name);
		String property_help = "Information read using the Microsoft SQL Server serverproperty method";

		try
		{
			Connection cn = null;
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = getConnection();
				stmt = cn.createStatement();
				// Converting to nvarchar(128) gives every property a string type, so getString
				// works whether serverproperty returns a number or text.
				rs = stmt.executeQuery("select convert(nvarchar(128), serverproperty('" + db_property_name + "'))");

				rs.next();
				property_value = rs.getString(1);

				// serverproperty yields NULL for names the server does not know, which is reported
				// as "Unknown" rather than left empty.
				if(property_value == null)
				{
					property_value = "Unknown";
				}

				property = new Property(property_name, property_value, property_help);
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return property;
		} catch (Exception e)
		{
			throw new XInfoCollection("Exception while reading SQL Server properties", e);
		}
	}

	/**
	 * Queries MS SQL Server for database settings and returns them as a list of properties.
	 *
	 * @throws XInfoCollection If any exception occurs.
	 */
	protected List<Property> getDatabaseSettings() throws XInfoCollection
	{	
		List<Property> info = new ArrayList<Property>();
		String property_help = "Information read from sys.configurations";
		// sys.configurations only exists from SQL Server 2005, so older versions get no settings.
		if (!sql_server_version.atLeast(EMSSQLVersion.SQL_SERVER_2005))
		{
			return info;
		}

		try
		{
			Connection cn = null;
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				// All configuration rows are read in name order and reported with the current
				// value column, one property per row.
				cn = getConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery("SELECT name, value FROM sys.configurations ORDER BY name");
				// The rs null check guards the loop condition; a normal executeQuery returns a
				// result set, so rows are read until next() is false.
				while(rs != null && rs.next())
				{
					String property_name = rs.getString(1);
					String property_value = rs.getString(2);
					Property property = new Property(property_name, property_value, property_help);
					info.add(property);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return info;
		} catch (Exception e)
		{
			throw new XInfoCollection("Exception getting database settings with sp_configure", e);
		}

	}

	/**
	 * Queries the Microsoft SQL Server for available databases and their size settings.
	 *
	 * @return The list of all databases and their settings.
	 * @throws XInfoCollection If any exception occurs.
	 */
	protected List<Section> getDBSize() throws XInfoCollection
	{
		// Works in two phases: first all database names are listed with one connection, then each
		// database is measured with a fresh connection.
		List<Section> sections = new ArrayList<Section>();
		List<String> db_names = new ArrayList<String>();
		try
		{
			// Get the list of databases
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			try
			{
				// sp_helpdb returns one row per database with the name in the first column.
				cn = getConnection();
				stmt = cn.prepareCall("{call sp_helpdb}");
				rs = stmt.executeQuery();
				while(rs.next())
				{
					String db = rs.getString(1);
					db_names.add(db);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			// The first connection has already been cleaned up before this loop, so each iteration
			// opens and releases its own.
			for(String db_name : db_names)
			{
				// Names that fail validation still get a section, but it stays empty because the
				// name is never spliced into a call.
				boolean is_identifier_valid = SQLUtility.validateIdentifier(JdbcManager.DatabasePlatform.SQL_SERVER, db_name);

				Section section = new Section(db_name);
				if (is_identifier_valid)
				{
					try
					{
						cn = getConnection();
						rs = null;
						stmt = null;
						// The database name cannot be passed as a call parameter, so the identifier is
						// validated first and then added to the call as a literal.
						stmt = cn.prepareCall("{call " + db_name + ".dbo.sp_spaceused}");
						// sp_spaceused returns two result sets: database size and unallocated
						// space first, then reserved, data, index and unused amounts.
						if (stmt.execute())
						{
							rs = stmt.getResultSet();
							// Columns 2 and 3 of the first set are already formatted text from the
							// server and are copied without parsing.
							if(rs.next())
							{
								section.addProperty(new Property("Database size", rs.getString(2)));
								section.addProperty(new Property("Unallocated space", rs.getString(3)));
							}

							// The second set is only read when the driver reports another result,
							// so a missing second set leaves just the first two properties.
							if(stmt.getMoreResults())
							{
								rs = stmt.getResultSet();
								if(rs.next())
								{
									// Strips the " KB" suffix and divides by 1000, e.g. "2048 KB"
									// becomes 2.048, printed as "2.05 MB" by %.2f.
									Double reserved_mb = Double.valueOf(rs.getString(1).replace(" KB", "")) / 1000.0;
									Double data_mb = Double.valueOf(rs.getString(2).replace(" KB", "")) / 1000.0;
									Double index_mb = Double.valueOf(rs.getString(3).replace(" KB", "")) / 1000.0;
									Double unused_mb = Double.valueOf(rs.getString(4).replace(" KB", "")) / 1000.0;
									section.addProperty(new Property("Reserved space", String.format("%.2f MB", reserved_mb)));
									section.addProperty(new Property("Data size", String.format("%.2f MB", data_mb)));
									section.addProperty(new Property("Index size", String.format("%.2f MB", index_mb)));
									section.addProperty(new Property("Unused space", String.format("%.2f MB", unused_mb)));
								}
							}
						} 
						JdbcManager.commit(cn, stmt, rs);
					}
					finally
					{
						JdbcManager.cleanup(cn, stmt, rs);
					}
				}
				// Added whether or not sizes were found, so every database listed by sp_helpdb
				// appears in the report.
				sections.add(section);
			}
			return sections;
		} catch (Exception e)
		{
			// Any failure, including a number that cannot be parsed, aborts the whole list instead
			// of skipping one database.
			throw new XInfoCollection("Exception while fetching database sizes", e);
		}
	}

	/**
	 * Queries Log size information from Microsoft SQL Server and returns the results.
	 *
	 * @return A List of Properties for each database on the server.
	 * @throws XInfoCollection If any exception occurs.
	 */
	protected List<Property> getLogSize() throws XInfoCollection
	{
		// dbcc sqlperf(logspace) lists every database on the server, not only the configured one.
		List<Property> info = new ArrayList<Property>();
		String property_help = "Information read using the Microsoft SQL Server dbcc sqlperf(logspace) method";
		try
		{
			Connection cn = null;
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = getConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery("dbcc sqlperf(logspace)");
				
				// Column 1 is the database name, column 2 the log size in MB and column 3 the
				// percent of the log in use.
				while(rs.next())
				{
					String property_name = rs.getString(1);
					// A row of tempdb, 8.0 and 25.3 becomes "8.0 MB  (25.3% used)" under the name
					// tempdb.
					String property_value = rs.getString(2) + " MB  (" + rs.getString(3) + "% used)";
					info.add(new Property(property_name, property_value, property_help));
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return info;
		} catch (Exception e)
		{
			throw new XInfoCollection("Exception reading SQL Server log space sizes", e);
		}
	}
	
	/**
	 * Public and static so other code can render a recovery_model code the same way; codes 1 to 3
	 * map to text and other values are left to MappedValueProperty.
	 */
	public static MappedValueProperty<Integer> getRecoveryModelMapping(Integer value)
	{
		MappedValueProperty<Integer> recovery_model = new MappedValueProperty<Integer>(PROPERTY_RECOVERY_MODEL, value,
			"Recovery model used when performing backup and recovery operations");
		recovery_model.put(SETTING_RECOVERY_MODEL_FULL, "Full");
		recovery_model.put(SETTING_RECOVERY_MODEL_BULK, "Bulk Logged");
		recovery_model.put(SETTING_RECOVERY_MODEL_SIMPLE, "Simple");
		return recovery_model;
	}
	
	/**
	 * The trailing numbers on each constant are the major versions the constructor matches against
	 * the product version prefix.
	 */
	public static enum EMSSQLVersion
	{
		SQL_SERVER_2000(0),		//8
		SQL_SERVER_2005(1),		//9
		SQL_SERVER_2008(2),		//10
		SQL_SERVER_2012(3),		//11
		SQL_SERVER_2014(4),		//12
		SQL_SERVER_2016(5),		//13
		SQL_SERVER_2017(6),		//14
		SQL_SERVER_2019(7);		//15
	
		/**
		 * Ordinal used by atLeast; each constant sets it explicitly to 0 through 7 in release
		 * order.
		 */
		private int order = -1;

		EMSSQLVersion(int order)
		{
			this.order = order;
		}

		@Override
		public String toString()
		{
			// Takes the part after the last underscore, e.g. SQL_SERVER_2008 becomes "Microsoft
			// SQL Server 2008".
			String[] parts = super.toString().split("_");
			return "Microsoft SQL Server " + parts[parts.length-1];
		}
		
		/**
		 * Reverses toString by taking the last space-separated word, e.g. "Microsoft SQL Server
		 * 2012" finds SQL_SERVER_2012.
		 */
		public static EMSSQLVersion find(String name)
		{
			String[] parts = name.toString().split(" ");
			if (parts.length == 0)
			{
				return null;
			}
			try
			{
				// valueOf throws IllegalArgumentException for any suffix that is not a constant,
				// which is turned into a null result.
				return valueOf("SQL_SERVER_" + parts[parts.length-1]);
			} catch (IllegalArgumentException e)
			{
				return null;
			}
		}
		
		/**
		 * Compares by order, so SQL_SERVER_2008.atLeast(SQL_SERVER_2005) is true because 2 >= 1.
		 */
		public boolean atLeast(EMSSQLVersion other)
		{
			return (this.order >= other.order);
		}
	}
	
	/**
	 * Holds growth and maximum size already converted to MB (or a percentage for growth) by
	 * getFileOptions, for GrowthPolicyStringConverter to format.
	 */
	public static class GrowthPolicy
	{
		private int growth;
		private boolean is_percentage;
		// Either the maximum size of a restricted file or -1 for an unrestricted file
		private int max_size;
		private int current_size;

		/**
		 * @param max_size The maximum value (in MB) that the file can grow to, or -1 for unlimited growth.
		 * @param growth The amount that the file will grow when it exceeds its provisioned size (in MB)
		 *				or, if is_percentage is true, the percentage of the current file size.
		 * @param is_percentage Whether Growth is an amount in MB or a percentage of the current size.
		 */
		public GrowthPolicy(int growth, boolean is_percentage, int max_size)
		{
			this.growth = growth;
			this.is_percentage = is_percentage;
			this.max_size = max_size;
		}

		/**
		 * True for any max_size other than -1, including 0, so only an unrestricted file reports
		 * false.
		 */
		public boolean isFixed()
		{
			return this.getMaxSize() != SETTING_MAX_SIZE_DISK_FULL;
		}
		
		/**
		 * A growth of 0 means the file never grows, whatever its maximum size.
		 */
		public boolean isAutoGrow()
		{
			return this.getGrowth() != SETTING_GROWTH_FIXED;
		}
		
		public int getGrowth()
		{
			return this.growth;
		}
		
		public boolean isPercentage()
		{
			return this.is_percentage;
		}
		
		public int getMaxSize()
		{
			return this.max_size;
		}
	}
	
	/**
	 * Converts a GrowthPolicy object into a nicely-formatted string.
	 */
	private static class GrowthPolicyStringConverter
		implements ValueProperty.IStringConverter<GrowthPolicy>
	{
		/**
		 * Shares one megabyte formatter so the growth amount and the maximum size use the same
		 * number style.
		 */
		private MegabyteValueProperty.MegabyteStringConverter mb_converter = new MegabyteValueProperty.MegabyteStringConverter();
		
		@Override
		public String convert(GrowthPolicy policy)
		{
			String value;
			// Non-growing files get a single fixed text; maximum size is not mentioned for them.
			if (!policy.isAutoGrow())
			{
				value = "Fixed size (file will not grow)";
			} else
			{
				value = "increments of ";
				// Growth 10 as a percentage reads "increments of 10% of current size"; otherwise
				// the MB amount is formatted by mb_converter.
				if (policy.isPercentage())
				{
					value += String.valueOf(policy.getGrowth()) + "% of current size";
				} else
				{
					value += this.mb_converter.convert(policy.getGrowth());
				}
				
				// A max_size of -1 adds ", unrestricted"; any other value adds ", up to" followed
				// by the formatted maximum.
				if (!policy.isFixed())
				{
					value += ", unrestricted";
				} else
				{
					value += ", up to " + this.mb_converter.convert(policy.getMaxSize());
				}
			}
			return value;
		}
	}
}
