package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The SSL configuration of the application (the SAPs that use SSL, their certificates and the CA
 * certificates) as a configuration that is loaded at startup and on a resync: a load reads it
 * from the database, the activation hands it to the SSLManager.
 */
public class SSLCfgManager extends ConfigManager.AConfig
{
	public SSLCfgManager()
	{
		super(ConfigData.class);
	}

	@Override
	protected void activate(ConfigManager.AConfigData config_data)
	{
		// Activation only switches to the configuration that this load read.
		SSLManager.activateSSLConfiguration(((ConfigData)config_data).getLoadedConfig());
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData();
	}

	/**
	 * The SSL configuration as read by one load.
	 */
	public static class ConfigData extends ConfigManager.AConfigData
	{
		private SSLManager.SSLConfig loaded_config = null;

		@Override
		public void loadConfiguration(ConfigManager.ConfigSet current_config_set, ConfigManager.ConfigSet new_config_set)
			throws Exception
		{
			// Both steps run during the load, so a failure in either one is thrown from the load
			// and not from activation.
			loaded_config = SSLManager.loadSSLConfiguration();
			SSLManager.loadEnabledCipherSuites(loaded_config);
		}

		/**
		 * @return The configuration this load read.
		 */
		public SSLManager.SSLConfig getLoadedConfig()
		{
			return loaded_config;
		}
	}
}
