package belvidor.realtime.sdk.jdbc;

import java.sql.Connection;

/**
 * The SafeConnection for the installers, which take their connections from a data source directly
 * rather than through JdbcManager.
 */
public class SafeConnectionInstallerProxy extends SafeConnection
{
	public SafeConnectionInstallerProxy(JdbcManager.DatabasePlatform database_platform, Connection cn)
	{
		// Adds no behavior of its own; the platform and connection go straight to SafeConnection.
		super(database_platform, cn);
	}
}
