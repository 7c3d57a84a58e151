/*
 * Holds the server identifier read from table tm_server_id as configuration data.
 * createNewConfigData supplies an empty ConfigData, its loadConfiguration reads the row named
 * 'belvidor.server_id', and activate makes that data the one getServerID answers from. getServerID
 * needs activate to have run first, since config_data starts null.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The identifier of this Transaction Manager server (the value named 'belvidor.server_id' in table
 * tm_server_id), which the transactions carry in their switch keys. null when none is configured.
 */
class ServerIDManager
    extends ConfigManager.AConfig
{
    private ConfigData config_data = null;

    public ServerIDManager()
    {
        super(ConfigData.class);
    }

    public String getServerID()
    {
        return config_data.getServerID();
    }

    @Override
    protected void activate(ConfigManager.AConfigData new_config_data)
    {
        // Replaces the reference only, so the ConfigData active before keeps its own server id.
        config_data = (ConfigData) new_config_data;
    }

    @Override
    protected ConfigManager.AConfigData createNewConfigData() throws Exception
    {
        return new ConfigData();
    }

    public static class ConfigData
        extends ConfigManager.AConfigData
    {
        private String server_id = null;

        @Override
        public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
        {
            Connection cn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                // The name is bound as a parameter; only the first matching row is read, and with
                // no row server_id stays null.
                stmt = cn.prepareStatement("SELECT value FROM tm_server_id WHERE name = ?");
                stmt.setString(1, "belvidor.server_id");
                rs = stmt.executeQuery();
                if (rs.next())
                {
                    server_id = rs.getString(1);
                }
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        public String getServerID()
        {
            return server_id;
        }
    }
}
