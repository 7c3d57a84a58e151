/*
 * Wraps a plain statement so that each SQL text passed to execute, executeQuery or executeUpdate
 * is written to the debug stream as a line such as executeQuery("..."). These lines have no
 * leading tab, unlike the parameter lines of DebugPreparedStatement. On an SQLException the stack
 * trace follows and the exception is rethrown.
 */
package belvidor.realtime.sdk.jdbc;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A Statement that writes the SQL it executes, and the failures, to the JDBC debug stream.
 */
class DebugStatement extends TransparentStatementProxy
{
	/** The PrintStream. */
	private PrintStream debug_ps;

	public DebugStatement(Connection connection, Statement stmt, PrintStream debug_ps)
	{
		super(connection, stmt);
		this.debug_ps = debug_ps;
	}

	public boolean execute(String sql) throws SQLException
	{
		// Written before the call, so the SQL shows even when the call fails or never returns.
		debug_ps.println("execute(\"" + sql + "\")");
		try
		{
			return super.execute(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace(debug_ps);
			throw e;
		}
	}

	public ResultSet executeQuery(String sql) throws SQLException
	{
		debug_ps.println("executeQuery(\"" + sql + "\")");
		try
		{
			return super.executeQuery(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace(debug_ps);
			throw e;
		}
	}

	public int executeUpdate(String sql) throws SQLException
	{
		debug_ps.println("executeUpdate(\"" + sql + "\")");
		try
		{
			return super.executeUpdate(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace(debug_ps);
			throw e;
		}
	}
}
