package belvidor.realtime.sdk.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An enumeration of the rows a stored procedure returns, each turned into an object. init() runs
 * the procedure and reads all its rows at once, so the connection is given back before the
 * enumeration is walked.
 */
public abstract class JdbcEnumeration implements Enumeration
{
	private final Vector elements = new Vector();
	/**
	 * Position of the next element. There is no reset, so the enumeration can be walked only once.
	 */
	private int index = 0;

	/**
	 * @return The statement to execute, prepared on the connection.
	 */
	protected abstract CallableStatement getStatement(Connection cn) throws Exception;

	/**
	 * @return The element for the current row of the result set.
	 */
	protected abstract Object newElement(ResultSet rs) throws Exception;

	/**
	 * Runs the statement on the default connection and reads the elements.
	 */
	protected void init() throws Exception
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = getStatement(cn);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				// newElement must read only the current row; advancing rs inside it would skip
				// rows.
				elements.addElement(newElement(rs));
			}
			// The commit comes after all rows are read. If newElement throws, only cleanup runs,
			// and the elements read so far stay in the vector.
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			// This runs on every outcome, with null for any of cn, stmt or rs not reached.
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	public boolean hasMoreElements()
	{
		return index < elements.size();
	}

	public Object nextElement()
	{
		if (index >= elements.size())
			throw new java.util.NoSuchElementException();
		return elements.elementAt(index++);
	}
}
