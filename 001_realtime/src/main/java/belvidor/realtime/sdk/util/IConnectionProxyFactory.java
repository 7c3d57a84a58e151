package belvidor.realtime.sdk.util;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Wraps the database connections JdbcManager hands out in a proxy of its own (for monitoring or
 * debugging); see JdbcManager.registerConnectionProxyFactory.
 */
public interface IConnectionProxyFactory
{
	/**
	 * @return The proxy to use in place of <I>cn</I>.
	 */
	Connection newProxy(Connection cn) throws SQLException;
}
