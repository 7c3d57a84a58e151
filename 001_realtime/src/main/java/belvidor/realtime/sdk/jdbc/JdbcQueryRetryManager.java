package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

/**
 * Runs a database operation again when it failed for a reason that passes (a deadlock, or a lost
 * connection), up to a number of retries:
 * <pre>
 * JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(retry_count);
 * while (r_mgr.shouldAttemptProcessing())
 * {
 *    try { ... } catch (SQLException e) { r_mgr.handleException(e); } finally { ... }
 * }
 * </pre>
 */
public class JdbcQueryRetryManager
{
	private final int max_retries;
	private int attempts = 0;
	private boolean last_attempt_failed = false;

	/**
	 * @param max_retries The number of times a failed operation is tried again.
	 */
	public JdbcQueryRetryManager(int max_retries)
	{
		this.max_retries = max_retries;
	}

	/**
	 * @return true for the first attempt and after a failure that is retried; false once an
	 *         attempt succeeded.
	 */
	public boolean shouldAttemptProcessing()
	{
		// A success leaves last_attempt_failed false, so the next call ends the loop. Only
		// handleException sets it to true.
		if (attempts > 0 && !last_attempt_failed)
			return false;
		attempts++;
		last_attempt_failed = false;
		return true;
	}

	/**
	 * Decides about a failed attempt: it is retried if the failure passes and retries are left,
	 * otherwise the exception is thrown on.
	 */
	public void handleException(SQLException e) throws SQLException
	{
		// attempts counts tries including the first. With max_retries 2, tries 1 and 2 may fail
		// and be retried, and the third failure is thrown: 3 tries at most. With 0 there is one
		// try.
		if (attempts > max_retries || !isRetryable(e))
			throw e;
		last_attempt_failed = true;
	}

	/**
	 * @return true if the failure may pass when the operation is tried again.
	 */
	protected boolean isRetryable(SQLException e) throws SQLException
	{
		SQLExceptionHandler handler = JdbcManager.getDefaultSQLExceptionHandler();
		return handler.isDeadlockException(e) || handler.isConnectionException(e);
	}
}
