/*
 * Keeps a single static ActiveLinkConfigManager obtained from a static ConfigManager.
 * registerConfigurations installs a given ConfigManager and fetches the configuration from it
 * again. getStaticConfiguration and activateStaticConfiguration each create a default
 * ConfigManager and configuration on first use if none was registered.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.util.ConfigManager;

public class ActiveLinkManager
{
	/**
	 * Register the configurations that are relevant to the current
	 * application.
	 *
	 * @param  config_mgr  A ConfigManager instance, which showing what
	 *     configurations are to be used by the current application.
	 */
	public static void registerConfigurations(ConfigManager config_mgr)
	{
		// Registering the same ConfigManager again does nothing, so the cached configuration is
		// kept.
		if (ActiveLinkManager.config_mgr == config_mgr)
			return;

		ActiveLinkManager.config_mgr = config_mgr;
		active_link_mgr = (ActiveLinkConfigManager)ActiveLinkManager.config_mgr.getConfig(new ActiveLinkConfigManager());
	}

	public static ActiveLinkConfigManager getStaticConfiguration()
	{
		if (config_mgr == null)
			config_mgr = new ConfigManager();

		if (active_link_mgr == null)
			active_link_mgr = (ActiveLinkConfigManager)config_mgr.getConfig(new ActiveLinkConfigManager());

		return active_link_mgr;
	}

	//===============================================================================

	static void activateStaticConfiguration(ActiveLinkConfigManager activated_configuration, ConfigManager.AConfigData new_config_data)
	{
		if (config_mgr == null)
			config_mgr = new ConfigManager();

		if (active_link_mgr == null)
			active_link_mgr = (ActiveLinkConfigManager)config_mgr.getConfig(new ActiveLinkConfigManager());

		// If the configuration being activated is the static one itself, nothing more is done;
		// otherwise the static configuration is activated with the same data so that it follows
		// the change.
		if (activated_configuration == active_link_mgr)
			return;

		active_link_mgr.activate(new_config_data);
	}

	//===============================================================================

	private static ConfigManager config_mgr = null;
	private static ActiveLinkConfigManager active_link_mgr = null;
}
