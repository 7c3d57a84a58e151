package belvidor.realtime.sdk.util;

import java.sql.Connection;

/**
 * Wraps the JDBC connections that JdbcManager hands out: each registered factory
 * returns a proxy of the connection it is given.
 */
public interface IConnectionProxyFactory
{
	Connection newProxy(Connection cn);
}
