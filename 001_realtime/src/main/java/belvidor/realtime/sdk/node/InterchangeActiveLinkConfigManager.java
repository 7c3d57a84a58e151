/*
 * Supplies active link configuration in which the link names are the nodes of one application. The
 * manager keeps the application name given at construction and passes it, with the encryption
 * manager, to each ConfigData it creates. ConfigData.getActiveLinkNames calls the nodes_get
 * procedure with that name and returns the first column of each row, in result order.
 */
package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import belvidor.realtime.sdk.activelink.ActiveLinkConfigManager;
import belvidor.realtime.sdk.activelink.ActiveLinkEncryptionManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;

public class InterchangeActiveLinkConfigManager extends ActiveLinkConfigManager
{ 
	private String application_name;
	
	public InterchangeActiveLinkConfigManager(String application_name)
	{
		this.application_name = application_name;
	}

	public ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData(application_name, active_link_encryption_mgr);
	}

	/**
	 * Class to hold the data retrieved from the database.
	 */
	public static class ConfigData extends ActiveLinkConfigManager.ConfigData
	{
		/**
		 * The application name whose nodes are used as active links.
		 */
		private String application_name;

		/**
		 * Construct the config data.
		 */	
		public ConfigData(String application_name, ActiveLinkEncryptionManager mgr)
		{
			super(mgr);
			this.application_name = application_name;
		}

		/**
		 * Gets the list of active links to be used. 
		 * 
		 * @throws Exception
		 * 
		 */
		public Collection<String> getActiveLinkNames() throws Exception
		{
			ArrayList<String> interchange_names = new ArrayList<String>();
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			String interchange_name = null;

			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call nodes_get(?)}");
				stmt.setString(1, application_name);
				rs = stmt.executeQuery();

				// Each row adds one name and duplicates are kept; when no rows come back, the
				// method returns an empty list rather than null.
				while(rs.next())
				{
					interchange_name = rs.getString(1);
					interchange_names.add(interchange_name);
				}

				// The commit runs only after every row is read, while cleanup in the finally block
				// releases the connection, statement and result set even when the query throws.
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return interchange_names;
		}
		
	}
}
