package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.ValueProperty;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Collects the information of one database (one data source): the
 * platform-independent DBMS properties read from the JDBC metadata here, the
 * platform-specific information in the SQL Server and DB2 strategies.
 */
public abstract class ADatabaseInfoCollectionStrategy
{
	private SystemInfoConfig config = null;
	private String data_source_name = null;
	private String database_name = null;
	private String schema = null;
	private String product_name = null;
	private String product_version = null;
	private String driver_name = null;
	private String driver_version = null;
	private String url = null;

	/**
	 * Reads the data source's metadata.
	 *
	 * @param systeminfo_config The SystemInfo configuration.
	 * @param data_source_name The data source of the database.
	 * @throws XInfoCollection If the database cannot be reached.
	 */
	protected ADatabaseInfoCollectionStrategy(SystemInfoConfig systeminfo_config, String data_source_name)
		throws XInfoCollection
	{
		this.config = systeminfo_config;
		this.data_source_name = data_source_name;
		Connection cn = null;
		try
		{
			// The connection is used only while the constructor runs. The finally block releases
			// it, so the strategy holds no open connection afterwards.
			cn = JdbcManager.getConnection(data_source_name);
			DatabaseMetaData meta_data = cn.getMetaData();
			database_name = cn.getCatalog();
			// When the driver reports no current schema, the login user name is used instead.
			schema = cn.getSchema();
			if (schema == null)
			{
				schema = meta_data.getUserName();
			}
			// All of these come from the same metadata object, read on the same connection.
			product_name = meta_data.getDatabaseProductName();
			product_version = meta_data.getDatabaseProductVersion();
			driver_name = meta_data.getDriverName();
			driver_version = meta_data.getDriverVersion();
			url = meta_data.getURL();
		}
		catch (SQLException e)
		{
			// Any failure while reading the metadata aborts construction, so a strategy never
			// exists with part of its metadata missing.
			throw new XInfoCollection("The metadata of data source '" + data_source_name
				+ "' could not be read.", e);
		}
		finally
		{
			// Runs after a failure too. A failing close is swallowed so that it neither replaces
			// the SQLException being thrown nor fails a read that already completed.
			try
			{
				JdbcManager.cleanup(cn);
			}
			catch (SQLException e)
			{
				// the metadata has been read; a failing close does not change it
			}
		}
	}

	/**
	 * @return The strategy for the default data source.
	 */
	public static ADatabaseInfoCollectionStrategy getStrategy(SystemInfoConfig systeminfo_config)
		throws XInfoCollection
	{
		// Same as the two-argument form, using the name JdbcManager reports as its default.
		return getStrategy(systeminfo_config, JdbcManager.getDefaultDataSourceName());
	}

	/**
	 * @return The strategy for the platform of the given data source.
	 * @throws XInfoCollection If the platform is not SQL Server or DB2 LUW.
	 */
	public static ADatabaseInfoCollectionStrategy getStrategy(SystemInfoConfig systeminfo_config,
		String data_source_name) throws XInfoCollection
	{
		JdbcManager.DatabasePlatform platform = null;
		try
		{
			// The platform is determined before any strategy is built, so an unsupported platform
			// fails before any metadata is read.
			platform = JdbcManager.getDatabasePlatform(data_source_name);
		}
		catch (SQLException e)
		{
			throw new XInfoCollection("The database platform of data source '" + data_source_name
				+ "' could not be determined.", e);
		}
		if (platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			return new SQLServerInfoCollectionStrategy(systeminfo_config, data_source_name);
		}
		if (platform == JdbcManager.DatabasePlatform.DB2LUW)
		{
			return new DB2InfoCollectionStrategy(systeminfo_config, data_source_name);
		}
		// Every platform other than the two above ends here. The message names the platform value.
		throw new XInfoCollection("Database platform not supported: " + platform);
	}

	public SystemInfoConfig getConfig()
	{
		return config;
	}

	public String getDataSourceName()
	{
		return data_source_name;
	}

	public String getDatabaseName()
	{
		return database_name;
	}

	public String getSchema()
	{
		return schema;
	}

	public String getProductVersion()
	{
		return product_version;
	}

	/**
	 * @return The DBMS and driver properties of the data source.
	 */
	public List<ValueProperty<String>> getDBMSProperties()
	{
		// The converter holds no state, so one instance serves all six properties. Any null
		// metadata field shows as UNKNOWN_VALUE.
		ValueProperty.NullStringStringConverter converter = new ValueProperty.NullStringStringConverter();
		// A new list on every call, in a fixed order: data source, product name, product version,
		// driver name, driver version, URL.
		List<ValueProperty<String>> properties = new ArrayList<ValueProperty<String>>();
		properties.add(new ValueProperty<String>("Data Source", data_source_name, converter));
		properties.add(new ValueProperty<String>("DBMS Product Name", product_name, converter));
		properties.add(new ValueProperty<String>("DBMS Product Version", product_version, converter));
		properties.add(new ValueProperty<String>("Driver Name", driver_name, converter));
		properties.add(new ValueProperty<String>("Driver Version", driver_version, converter));
		properties.add(new ValueProperty<String>("URL", url, converter));
		return properties;
	}

	/**
	 * @return The version of the database server.
	 */
	public abstract String getServerVersion();

	/**
	 * @return The section of information about the database server.
	 */
	public abstract Section getDatabaseInformation() throws XInfoCollection;

	/**
	 * @return The platform-specific items of the database; none by default.
	 */
	public List<AInfoItem> getPlatformSpecificInformation() throws XInfoCollection
	{
		// A new empty list on every call, so a caller may add to it without affecting other calls.
		return new ArrayList<AInfoItem>();
	}
}
