package belvidor.realtime.sdk.node.perfmon;

import belvidor.realtime.sdk.env.App;

/**
 * The name of the component whose performance definitions are registered: the one the installer is
 * given, else the application's name.
 */
class Component
{
	/**
	 * Stays null until setName is called; getName then falls back to the application's name.
	 */
	private static String name = null;

	private Component()
	{
	}

	static void setName(String component_name)
	{
		name = component_name;
	}

	static String getName()
	{
		return name != null ? name : App.getName();
	}
}
