package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;

/**
 * The retry loop of the Transaction Manager's database operations: a failed operation is run
 * again when it failed for a reason that passes (deadlock, lost connection), up to the count.
 */
class TranMgrJdbcQueryRetryManager extends JdbcQueryRetryManager
{
	/**
	 * max_retries is passed through unchanged; the retry loop itself is JdbcQueryRetryManager's.
	 */
	TranMgrJdbcQueryRetryManager (int max_retries)
	{
		super (max_retries);
	}
}
