/*
 * Holds the Transaction Manager's process-wide counter sets as static state. There is one internal
 * set named after the application, which initialize opens and close shuts, and one profiler set
 * per method name, created on first use. Node sets are built here from the node performance object
 * but are not kept here, so close does not close them. A method is timed by calling enterMethod
 * and then exitMethod on the same thread, and the entry time is held per thread in between.
 * Updates to the internal set are dropped before initialize and after close.
 */
package belvidor.realtime.apps.tranmgr;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import belvidor.realtime.apps.tranmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfMapManager;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Keeps the performance counters of the Transaction Manager: the internal processor counters
 * and the profiler's per-method counters. It also counts the transaction timers that are running.
 */
class PerfMonManager
{
	/**
	 * Replaced only under the class lock. Readers copy it to a local first, so the null check, the
	 * closed check and the update all use the same set even if close clears the field meanwhile.
	 */
	private static InternalInstance						internal_instance	= null;
	/**
	 * Profiler sets by method name. Entries are added only through getMethodInstance and removed
	 * by close, both under the class lock.
	 */
	private static Hashtable<String, MethodInstance>	methods				= new Hashtable<String, MethodInstance> ();
	private static final AtomicInteger					timer_count			= new AtomicInteger ();
	/**
	 * Per-thread map of method name to entry time in milliseconds, filled by enterMethod and
	 * emptied by exitMethod. It holds one time per name, so a second entry of the same name on one
	 * thread replaces the first.
	 */
	private static ThreadLocal<HashMap<String, Long>>	method_entry_times	= new ThreadLocal<HashMap<String, Long>> ()
	{
		// Gives each thread its own empty map the first time it calls get.
		protected HashMap<String, Long> initialValue ()
		{
			return new HashMap<String, Long> ();
		}
	};

	private PerfMonManager ()
	{
	}

	/**
	 * True when the testing property asks for dummy instances: counter sets are then never opened.
	 */
	static boolean useDummyInstances ()
	{
		return SystemProperties.isTestingPropertySet (SystemProperties.ETestingPropertyValue.USE_DUMMY_PERFMON_INSTANCES);
	}

	/**
	 * Registers the definitions, publishes them and opens the internal counters.
	 */
	static synchronized void initialize ()
	{
		// The definitions are registered and published before the internal set is built, because
		// its constructor looks up the internal performance object.
		PerfDefns.register ();
		PerfMapManager.initialize ();
		// Closing the previous set keeps a second initialize from leaving it open.
		if (internal_instance != null)
		{
			internal_instance.close ();
		}
		internal_instance = new InternalInstance ();
	}

	/**
	 * Closes every counter set.
	 */
	static synchronized void close ()
	{
		if (internal_instance != null)
		{
			internal_instance.close ();
			internal_instance = null;
		}
		for (MethodInstance instance : methods.values ())
		{
			instance.close ();
		}
		// Clearing the map means a later enterMethod builds a fresh open set for that name.
		methods.clear ();
	}

	/** The counters of a source node (an instance named after it). */
	static PerfMonSourceNodeInstance registerSourceNode (SourceNode node)
	{
		return new PerfMonSourceNodeInstance (getNodeObject (), node.getNodeName ());
	}

	/** The counters of a sink node (an instance named after it). */
	static PerfMonSinkNodeInstance registerSinkNode (SinkNode node)
	{
		return new PerfMonSinkNodeInstance (getNodeObject (), node.getNodeName ());
	}

	private static PerfObject getNodeObject ()
	{
		// In dummy mode the object is null, and the node constructors then fetch no counters.
		if (useDummyInstances ())
		{
			return null;
		}
		PerfDefns.getInstance ();
		return PerfDefns.getObject (PerfDefns.TRANMGR_NODE);
	}

	static void setProcessorThreadCount (int count)
	{
		InternalInstance instance = internal_instance;
		if (instance != null && !instance.isClosed ())
		{
			// Set rather than incremented: the counter holds the current thread count.
			instance.thread_count.setValue (count);
		}
	}

	static void updateAverageEventProcessingTime (int time)
	{
		InternalInstance instance = internal_instance;
		if (instance != null && !instance.isClosed ())
		{
			// Each call passes the time with a count of one, so each call is one sample of the
			// fractional average.
			instance.avg_event_proc_time.increment (time, 1);
		}
	}

	/** A transaction timer was started. */
	static void incrementTimerCount ()
	{
		timer_count.incrementAndGet ();
	}

	/** A transaction timer was stopped or expired. */
	static void decrementTimerCount ()
	{
		timer_count.decrementAndGet ();
	}

	static void enterMethod (String method_name)
	{
		MethodInstance instance = getMethodInstance (method_name);
		// The time is stored even when the set is closed; only the counter update is skipped.
		method_entry_times.get ().put (method_name, Long.valueOf (System.currentTimeMillis ()));
		if (!instance.isClosed ())
		{
			instance.active_calls.increment (1);
		}
	}

	static void exitMethod (String method_name)
	{
		// Removing the entry first keeps the map from growing. If there was no matching
		// enterMethod on this thread, nothing is counted.
		Long entered = method_entry_times.get ().remove (method_name);
		MethodInstance instance = getMethodInstance (method_name);
		if (entered == null || instance.isClosed ())
		{
			return;
		}
		// Entered at 1000 and left at 1250: 250 ms goes to total_duration and as one sample to
		// avg_duration, total_calls and calls_per_sec rise by one, and active_calls falls by one.
		long duration = System.currentTimeMillis () - entered.longValue ();
		instance.active_calls.decrement (1);
		instance.calls_per_sec.increment (1);
		instance.total_calls.increment (1);
		instance.total_duration.increment (duration);
		instance.avg_duration.increment (duration, 1);
	}

	/**
	 * Synchronized so that two threads meeting a new method name build and open only one set for
	 * it.
	 */
	private static synchronized MethodInstance getMethodInstance (String method_name)
	{
		MethodInstance instance = methods.get (method_name);
		if (instance == null)
		{
			instance = new MethodInstance (method_name);
			methods.put (method_name, instance);
		}
		return instance;
	}

	private static PerfObject getProfilerObject ()
	{
		if (useDummyInstances ())
		{
			return null;
		}
		// The ids are only set once the definitions exist.
		PerfDefns.getInstance ();
		return PerfDefns.getObject (PerfDefns.TRANMGR_PROFILER);
	}

	/**
	 * Counts the support events recorded by the process.
	 */
	static class SupportFrameworkScribeListener implements ISupportFrameworkScribeListener
	{
		public void supportEventLogged (AEventRecord event)
		{
			InternalInstance instance = internal_instance;
			if (instance != null && !instance.isClosed ())
			{
				instance.support_events_per_sec.increment (1);
			}
		}
	}

	/**
	 * The processor counters of the Transaction Manager.
	 */
	private static class InternalInstance extends PerfMonInstance
	{
		private ICounterNumeric		thread_count;
		private ICounterFractional	avg_event_proc_time;
		private ICounterNumeric		support_events_per_sec;

		InternalInstance ()
		{
			// In dummy mode the object is null and the constructor returns before fetching
			// counters or opening, so the fields stay null.
			super (useDummyInstances () ? null : PerfDefns.getObject (PerfDefns.TRANMGR_INTERNAL), App.getName ());
			if (useDummyInstances ())
			{
				return;
			}
			thread_count = getNumericCounter (PerfDefns.PROC_THREAD_COUNT);
			avg_event_proc_time = getFractionalCounter (PerfDefns.AVG_EVENT_PROC_TIME);
			support_events_per_sec = getNumericCounter (PerfDefns.SUPPORT_EVENTS_PER_SEC);
			// open() comes last, after every counter has been fetched from the object.
			open ();
		}
	}

	/**
	 * The profiler counters of one method.
	 */
	private static class MethodInstance extends PerfMonInstance
	{
		private ICounterFractional	avg_duration;
		private ICounterNumeric		total_duration;
		private ICounterNumeric		calls_per_sec;
		private ICounterNumeric		total_calls;
		private ICounterNumeric		active_calls;

		MethodInstance (String name)
		{
			// Named after the method. The same dummy-mode early return as in the internal set
			// applies.
			super (getProfilerObject (), name);
			if (useDummyInstances ())
			{
				return;
			}
			avg_duration = getFractionalCounter (PerfDefns.AVG_METHOD_CALL_DURATION);
			total_duration = getNumericCounter (PerfDefns.TOTAL_METHOD_CALL_DURATION);
			calls_per_sec = getNumericCounter (PerfDefns.METHOD_CALLS_PER_SEC);
			total_calls = getNumericCounter (PerfDefns.TOTAL_METHOD_CALLS);
			active_calls = getNumericCounter (PerfDefns.ACTIVE_METHOD_CALLS);
			open ();
		}
	}
}
