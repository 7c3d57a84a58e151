package belvidor.realtime.sdk.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A ResultSet wrapper whose next() method, once it has returned false,
 * returns false on all subsequent calls. It also returns false once the
 * ResultSet has been closed.
 */
class SafeResultSet extends TransparentResultSetProxy
{
	public SafeResultSet(ResultSet rs)
	{
		super(rs);
	}

	/**
	 * Idempotent; a repeated close does not reach the delegate.
	 */
	public void close() throws SQLException
	{
		if (isClosed())
		{
			return;
		}

		closed = true;
		super.close();
	}

	/**
	 * Report the ResultSet as closed once close has been called, or if the
	 * underlying ResultSet is closed.
	 * 
	 * @return boolean indicating whether or not the ResultSet is closed
	 * @throws SQLException
	 * @see java.sql.ResultSet#isClosed()
	 */
	public boolean isClosed() throws SQLException
	{
		return closed || super.isClosed();
	}

	/**
	 * Move to the next row. This method is the same as ResultSet.next,
	 * except that once it has returned false all subsequent calls also
	 * return false. Unless the belvidor.jdbc.use_saferesulset_closed_check
	 * property is set to false, it also returns false if the ResultSet has
	 * been closed.
	 */
	public boolean next() throws SQLException
	{

		// The property is read on every call, so it can be changed at runtime; any value other
		// than "true" disables the closed check.
		if (Boolean.valueOf(
				System.getProperty("belvidor.jdbc.use_saferesulset_closed_check", "true")).booleanValue() &&
				isClosed()) {
			return false;
		}

		// Once next has returned false, the delegate is never called again, even if its driver
		// would allow it.
		if (consumed)
		{
			return false;
		}

		boolean super_result = super.next();

		if (!super_result)
		{
			consumed = true;
		}

		return super_result;
	}
	

	/**
	 * True if the close method has been called.
	 */
	private boolean closed = false;

	/**
	 * True if the next method has returned false once.
	 */
	private boolean consumed = false;
}
