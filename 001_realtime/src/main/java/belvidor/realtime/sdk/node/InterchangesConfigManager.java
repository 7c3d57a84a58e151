package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The interchanges (nodes) of one application, by name. Each node the database names for the
 * application gets an interchange, created and initialised by the interchange processor; a node
 * that was already running keeps its interchange when the configuration is loaded again.
 */
public class InterchangesConfigManager extends ConfigManager.AConfig
{
	private final String application_name;
	private final InterchangeProcessor processor;
	private ConfigData config_data = null;

	public InterchangesConfigManager(String application_name, InterchangeProcessor processor)
	{
		super(ConfigData.class);
		this.application_name = application_name;
		this.processor = processor;
	}

	/**
	 * @return The interchange of the name, null if the application has no such node.
	 */
	public AInterchange getInterchange(String interchange_name)
	{
		// Valid only after activate: before that, config_data is null.
		return (AInterchange)config_data.interchanges.get(interchange_name);
	}

	/**
	 * @return The interchanges by name.
	 */
	public Hashtable getInterchanges()
	{
		return config_data.interchanges;
	}

	/**
	 * The whole map is swapped in one assignment, so readers see either the old set of nodes or
	 * the new one.
	 */
	protected void activate(ConfigManager.AConfigData config_data)
	{
		this.config_data = (ConfigData)config_data;
	}

	protected ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData(application_name, processor);
	}

	/**
	 * Class to hold the data retrieved from the database.
	 */
	public static class ConfigData extends ConfigManager.AConfigData
	{
		private final String application_name;
		private final InterchangeProcessor processor;
		private final Hashtable interchanges = new Hashtable();

		public ConfigData(String application_name, InterchangeProcessor processor)
		{
			this.application_name = application_name;
			this.processor = processor;
		}

		public void loadConfiguration(ConfigManager.ConfigSet current_config_set, ConfigManager.ConfigSet new_config_set)
				throws Exception
		{
			// On the first load there is no current set, so every node gets a new interchange.
			Hashtable current = null;
			if (current_config_set != null)
			{
				current = ((ConfigData)current_config_set.getConfig(ConfigData.class)).interchanges;
			}

			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call nodes_get(?)}");
				stmt.setString(1, application_name);
				rs = stmt.executeQuery();

				while (rs.next())
				{
					String interchange_name = rs.getString(1);
					// A node still listed keeps its running interchange. A node no longer returned
					// is not carried into the new map.
					Object interchange = (current == null) ? null : current.get(interchange_name);
					// If a name appears twice, the later row overwrites the earlier entry.
					interchanges.put(interchange_name, interchange != null ? interchange : processor.createNewInterchange(interchange_name));
				}

				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				// This also runs when the query or commit throws, so the connection is released
				// either way.
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
	}
}
