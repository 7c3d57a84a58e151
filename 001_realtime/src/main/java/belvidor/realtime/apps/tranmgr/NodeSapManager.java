package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.ipc.TcpClientSapTranmgr;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Holds the client SAP through which the Transaction Manager connects to its nodes. A new configuration
 * keeps the SAP of the current one, so the nodes keep their connections over a resync.
 */
class NodeSapManager
    extends ConfigManager.AConfig
{
    private ConfigData config_data = null;

    public NodeSapManager()
    {
        super(ConfigData.class);
    }

    public TcpClientSapTranmgr getSap()
    {
        // config_data is null until the first activation.
        return config_data.getSap();
    }

    @Override
    protected void activate(ConfigManager.AConfigData new_config_data)
    {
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
        private TcpClientSapTranmgr sap = null;

        @Override
        public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
        {
            // The current configuration's SAP is handed on, so node connections survive a resync.
            // A new SAP is created only on first load or when the current one has none.
            ConfigData current = (current_config == null) ? null : (ConfigData) current_config.getConfig(ConfigData.class);
            if (current != null && current.sap != null)
            {
                sap = current.sap;
            }
            else
            {
                // Created with the shared node queue.
                sap = new TcpClientSapTranmgr("Transaction Manager node SAP", Node.getQueue(), null);
            }
        }

        public TcpClientSapTranmgr getSap()
        {
            return sap;
        }
    }
}
