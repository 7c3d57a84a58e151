/*
 * Counters of one data source. The pool size and the idle and active connection counts can be set
 * outright or moved by one, and the pool limits can be set. Commits, rollbacks, requests and
 * expirations are counted one event per call.
 */
package belvidor.realtime.sdk.jdbc;

/**
 * The performance counters of one data source: its connection pool and the calls made on its
 * connections.
 */
public interface IJdbcPerfMonInstance
{
	public void updateActiveConnections(int active_connections);

	public void incrementActiveConnections();

	public void decrementActiveConnections();

	/**
	 * TimingConnection passes the milliseconds each commit took.
	 */
	public void updateAverageCallDuration(long elapsed_time);

	public void updateConnectionCommits();

	public void updateConnectionExpirations();

	public void updateConnectionRequests();

	public void updateConnectionRollbacks();

	public void updateIdleConnections(int idle_connections);

	public void incrementIdleConnections();

	public void decrementIdleConnections();

	public void updatePoolInitialSize(int size);

	public void updatePoolMaximumIdleTime(long maximum_idle_time);

	public void updatePoolMaximumSize(int size);

	public void updatePoolMinimumSize(int size);

	public void updatePoolSize(int size);

	public void incrementPoolSize();

	public void decrementPoolSize();
}
