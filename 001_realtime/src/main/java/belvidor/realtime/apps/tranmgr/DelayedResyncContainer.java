package belvidor.realtime.apps.tranmgr;

import java.util.TreeSet;

import belvidor.realtime.sdk.util.ConfigManager;

/**
 * A RESYNC that could not run when it was asked for, kept until it can: its type and the
 * configuration managers it reloads.
 */
class DelayedResyncContainer
{
	final ConfigManager.ResyncType	resync_type;
	/**
	 * Kept as given, not copied, so later changes by the caller show here. A TreeSet holds each
	 * name once, in sorted order.
	 */
	final TreeSet<String>			config_managers;

	DelayedResyncContainer(ConfigManager.ResyncType resync_type, TreeSet<String> config_managers)
	{
		this.resync_type = resync_type;
		this.config_managers = config_managers;
	}
}
