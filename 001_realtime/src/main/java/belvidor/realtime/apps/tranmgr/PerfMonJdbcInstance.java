package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.jdbc.IJdbcPerfMonInstance;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

class PerfMonJdbcInstance extends PerfMonInstance implements IJdbcPerfMonInstance
{
	// Aggregate instance that receives every update as well; null for the total instance itself
	private PerfMonJdbcInstance total_instance = null;


	/**
	 * All counters stay null for dummy instances because the constructor returns before fetching
	 * them. Every method checks isClosed before using them.
	 */
	private ICounterNumeric		active_connections = null;
	private ICounterFractional	average_call_duration = null;
	private ICounterNumeric		connection_commits_per_second = null;
	private ICounterNumeric		connection_expirations_per_second = null;
	private ICounterNumeric		connection_requests_per_second = null;
	private ICounterNumeric		connection_rollbacks_per_second = null;
	private ICounterNumeric		idle_connections = null;
	private ICounterNumeric		pool_initial_size = null;
	private ICounterNumeric		pool_maximum_size = null;
	private ICounterNumeric		pool_minimum_size = null;
	private ICounterNumeric		pool_maximum_idle_time = null;
	private ICounterNumeric		pool_size = null;

	
	/**
	 * Used for the total instance: its updates change only its own counters.
	 */
	PerfMonJdbcInstance (PerfObject jdbc_perf_object, String name)
	{
		this (jdbc_perf_object, null, name);
	}
	
	PerfMonJdbcInstance (PerfObject jdbc_perf_object, PerfMonJdbcInstance total_instance, String name)
	{
		super (jdbc_perf_object, name);
		
		// Dummy mode skips counter lookup and open, and leaves total_instance null.
		if (PerfMonManager.useDummyInstances ())
		{
			return;
		}

		this.total_instance = total_instance;
		
		active_connections = getNumericCounter (PerfDefns.JDBC_ACTIVE_CONNECTIONS);
		average_call_duration = getFractionalCounter (PerfDefns.JDBC_AVERAGE_CALL_DURATION);
		connection_commits_per_second = getNumericCounter (PerfDefns.JDBC_CONNECTION_COMMITS_PER_SEC);
		connection_expirations_per_second = getNumericCounter (PerfDefns.JDBC_CONNECTION_EXPIRATIONS_PER_SEC);
		connection_requests_per_second = getNumericCounter (PerfDefns.JDBC_CONNECTION_REQUESTS_PER_SEC);
		connection_rollbacks_per_second = getNumericCounter (PerfDefns.JDBC_CONNECTION_ROLLBACKS_PER_SEC);
		idle_connections = getNumericCounter (PerfDefns.JDBC_IDLE_CONNECTIONS);
		pool_size = getNumericCounter (PerfDefns.JDBC_POOL_CURRENT_SIZE);
		pool_initial_size = getNumericCounter (PerfDefns.JDBC_POOL_INITIAL_SIZE);
		pool_minimum_size = getNumericCounter (PerfDefns.JDBC_POOL_MINIMUM_SIZE);
		pool_maximum_size = getNumericCounter (PerfDefns.JDBC_POOL_MAXIMUM_SIZE);
		pool_maximum_idle_time = getNumericCounter (PerfDefns.JDBC_POOL_MAXIMUM_IDLE_TIME);

		open ();
	}

	
	/**
	 * Only performs the closed check and sets no counter values.
	 */
	public void initializeCounterValues ()
	{
		if (isClosed ())
		{
			return;
		}
	}
	
	
	/**
	 * Adds size to the counter instead of replacing it, so calls with 3 and then 2 leave 5 here
	 * and 5 in a total that started at 0.
	 */
	public synchronized void updateActiveConnections (int size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			// Enters the total's synchronized method while this instance's lock is held. In these
			// methods the per-pool lock is therefore taken before the total's.
			total_instance.updateActiveConnections (size);
		}
		active_connections.increment (size);
	}


	/**
	 * Takes no lock on this instance, unlike updateActiveConnections, even though both change
	 * active_connections.
	 */
	public void incrementActiveConnections ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.incrementActiveConnections ();
		}
		active_connections.increment (1);
	}


	public void decrementActiveConnections ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.decrementActiveConnections ();
		}
		active_connections.decrement (1);
	}


	/**
	 * Adds elapsed_time to the fractional counter with second argument 100, while the other
	 * methods here use the single-argument increment.
	 */
	public synchronized void updateAverageCallDuration (long elapsed_time)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateAverageCallDuration (elapsed_time);
		}
		average_call_duration.increment (elapsed_time, 100);
	}


	public synchronized void updateConnectionCommits ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateConnectionCommits ();
		}
		connection_commits_per_second.increment (1);
	}


	/**
	 * One call adds one expiration here and in the total.
	 */
	public synchronized void updateConnectionExpirations ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateConnectionExpirations ();
		}
		connection_expirations_per_second.increment (1);
	}


	public synchronized void updateConnectionRequests ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateConnectionRequests ();
		}
		
		connection_requests_per_second.increment (1);
	}


	public synchronized void updateConnectionRollbacks ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateConnectionRollbacks ();
		}
		connection_rollbacks_per_second.increment (1);
	}


	/**
	 * Adds size to idle_connections, the same counter that incrementIdleConnections and
	 * decrementIdleConnections move by one.
	 */
	public synchronized void updateIdleConnections (int size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateIdleConnections (size);
		}
		idle_connections.increment (size);
	}


	public void incrementIdleConnections ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.incrementIdleConnections ();
		}
		idle_connections.increment (1);
	}


	public void decrementIdleConnections ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.decrementIdleConnections ();
		}
		idle_connections.decrement (1);
	}


	/**
	 * Adds rather than sets, so a total fed by two pools with initial sizes 5 and 10 holds 15.
	 */
	public synchronized void updatePoolInitialSize (int size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updatePoolInitialSize (size);
		}
		pool_initial_size.increment (size);
	}


	/**
	 * Takes a long and adds it whole to the numeric counter, again accumulated across calls and
	 * pools.
	 */
	public synchronized void updatePoolMaximumIdleTime (long maximum_idle_time)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updatePoolMaximumIdleTime (maximum_idle_time);
		}
		pool_maximum_idle_time.increment (maximum_idle_time);
	}
	
	
	public synchronized void updatePoolMaximumSize (int size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updatePoolMaximumSize (size);
		}
		pool_maximum_size.increment (size);
	}


	/**
	 * Accumulates minimum sizes the same way as the maximum, so the total holds their sum.
	 */
	public synchronized void updatePoolMinimumSize (int size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updatePoolMinimumSize (size);
		}
		pool_minimum_size.increment (size);
	}


	/**
	 * Adds size to pool_size. The unsynchronized incrementPoolSize and decrementPoolSize also
	 * change this counter.
	 */
	public synchronized void updatePoolSize (int size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updatePoolSize (size);
		}
		pool_size.increment (size);
	}


	public void incrementPoolSize ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.incrementPoolSize ();
		}
		pool_size.increment (1);
	}


	/**
	 * Lowers the total first and then this pool's size by one, which mirrors incrementPoolSize.
	 */
	public void decrementPoolSize ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.decrementPoolSize ();
		}
		pool_size.decrement (1);
	}
}
