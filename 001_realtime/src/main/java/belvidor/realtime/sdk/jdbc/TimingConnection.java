package belvidor.realtime.sdk.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A connection that counts its commits and rollbacks on the performance counters of its data
 * source, and adds the time each commit took to the average call duration.
 */
class TimingConnection extends TransparentConnectionProxy
{
	private final IJdbcPerfMonInstance perfmon_instance;

	TimingConnection(Connection cn, IJdbcPerfMonInstance perfmon_instance)
	{
		super(cn);
		this.perfmon_instance = perfmon_instance;
	}

	@Override
	public void commit() throws SQLException
	{
		long start = System.currentTimeMillis();
		// The counters change only after commit returns, so a failed commit is neither counted nor
		// timed.
		super.commit();
		perfmon_instance.updateConnectionCommits();
		perfmon_instance.updateAverageCallDuration(System.currentTimeMillis() - start);
	}

	@Override
	public void rollback() throws SQLException
	{
		// Rollbacks are counted but not timed, and a failed rollback is not counted.
		super.rollback();
		perfmon_instance.updateConnectionRollbacks();
	}
}
