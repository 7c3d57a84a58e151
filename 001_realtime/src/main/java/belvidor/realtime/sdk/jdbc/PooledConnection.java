package belvidor.realtime.sdk.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The connection a ConnectionPool hands out for one of its physical connections. Closing it
 * leaves the physical connection open, since the pool takes it back and hands it out again; the
 * pool closes the physical connection itself.
 */
class PooledConnection extends TransparentConnectionProxy
{
	PooledConnection(Connection cn)
	{
		super(cn);
	}

	/**
	 * No-op: nothing is committed, rolled back or reset, so the next user of the pool gets the
	 * connection as this one left it.
	 */
	@Override
	public void close() throws SQLException
	{
		// the physical connection stays open for the next user of the pool
	}
}
