package belvidor.realtime.sdk.config;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The participants (tenants) configured in the database, by id and by name.
 */
public class ParticipantCfgManager extends ConfigManager.AConfig
{
	/** The active config data. */
	private ConfigData config_data = null;

	public ParticipantCfgManager()
	{
		super(ConfigData.class);
	}

	@Override
	protected void activate(ConfigManager.AConfigData new_config_data)
	{
		// Each load fills a fresh ConfigData from createNewConfigData, and that object then
		// replaces the active one whole.
		this.config_data = (ConfigData)new_config_data;
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData();
	}

	/**
	 * @return The name of the participant, null for no participant or an unknown one.
	 */
	public String getParticipantName(Integer participant_id)
	{
		// Before the first activate, config_data is null and these lookups throw
		// NullPointerException.
		return config_data.getParticipantName(participant_id);
	}

	/**
	 * @return The id of the participant of the name, null if there is none.
	 */
	public Integer getParticipantId(String participant_name)
	{
		return config_data.getParticipantId(participant_name);
	}

	public boolean doesParticipantExist(Integer participant_id)
	{
		// The copy is searched, so a null id gives false.
		return config_data.getAllParticipantIDs().contains(participant_id);
	}

	public boolean doesParticipantExist(String participant_name)
	{
		return config_data.getParticipantId(participant_name) != null;
	}

	/**
	 * The participants as loaded by one configuration load.
	 */
	public static class ConfigData extends ConfigManager.AConfigData
	{
		private final Map<Integer, String> names = new HashMap<Integer, String>();
		private final Map<String, Integer> ids = new HashMap<String, Integer>();

		@Override
		public void loadConfiguration(ConfigManager.ConfigSet current_config_set, ConfigManager.ConfigSet new_config_set)
			throws Exception
		{
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call cfg_participants_get}");
				rs = stmt.executeQuery();
				while (rs.next())
				{
					// rs.getInt returns 0 for an SQL NULL id.
					Integer id = Integer.valueOf(rs.getInt(1));
					String name = rs.getString(2);
					names.put(id, name);
					// For a duplicate name, ids keeps only the id of the last row, while names
					// still holds every id.
					ids.put(name, id);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}

		public String getParticipantName(Integer participant_id)
		{
			return participant_id == null ? null : names.get(participant_id);
		}

		public Integer getParticipantId(String participant_name)
		{
			return participant_name == null ? null : ids.get(participant_name);
		}

		/** A copy: TransactionCountManager adds the global (null) participant to it. */
		public Set<Integer> getAllParticipantIDs()
		{
			return new HashSet<Integer>(names.keySet());
		}
	}
}
