/*
 * Wraps a connection and times four calls: preparing a statement, preparing a call, commit and
 * rollback. Each is measured in wall-clock milliseconds, and one line per call goes to the profile
 * stream after the call returns.
 */
package belvidor.realtime.sdk.jdbc;

import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A connection that writes to the JDBC profile stream how long each statement took to prepare
 * and each commit and rollback took.
 */
class ProfilingConnection extends TransparentConnectionProxy
{
	private final PrintStream profile_ps;

	ProfilingConnection(Connection cn, PrintStream profile_ps)
	{
		super(cn);
		this.profile_ps = profile_ps;
	}

	private void profile(String call, long start)
	{
		// Each line is the call, a tab, and the elapsed time; a commit that took 12 ms gives
		// commit() then a tab then 12 ms.
		profile_ps.println(call + "\t" + (System.currentTimeMillis() - start) + " ms");
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		// A call that throws writes no line, since profile runs only after the delegate returns.
		long start = System.currentTimeMillis();
		PreparedStatement stmt = super.prepareStatement(sql);
		profile("prepareStatement(\"" + sql + "\")", start);
		return stmt;
	}

	@Override
	public CallableStatement prepareCall(String sql) throws SQLException
	{
		long start = System.currentTimeMillis();
		CallableStatement stmt = super.prepareCall(sql);
		profile("prepareCall(\"" + sql + "\")", start);
		return stmt;
	}

	@Override
	public void commit() throws SQLException
	{
		long start = System.currentTimeMillis();
		super.commit();
		profile("commit()", start);
	}

	@Override
	public void rollback() throws SQLException
	{
		long start = System.currentTimeMillis();
		super.rollback();
		profile("rollback()", start);
	}
}
