/*
 * Keeps all of a node process's performance counters in static state, with a private constructor
 * so there are no instances. initialize records the node type, and that type then decides, through
 * isTerminalDriver and getObject, which definitions the internal, profiler and nested counter sets
 * use. Until initialize is called the type is null and the interchange definitions are used.
 * Interchange sets are created on demand and share one total set. The profiler records entry times
 * per thread, keyed by method name. Counter updates read the static instance into a local and skip
 * it when it is null or closed.
 */
package belvidor.realtime.sdk.node;

import java.util.HashMap;
import java.util.Hashtable;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.node.perfmon.InterchangePerfDefns;
import belvidor.realtime.sdk.node.perfmon.PosEntityProcessorPerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.ObjectID;
import belvidor.realtime.sdk.util.perfmon.PerfMapManager;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Keeps the performance counters of a node process (an interchange node or a terminal driver): the
 * internal processor counters, one counter set per interchange (plus their total) and the profiler's
 * per-method counters.
 */
public class PerfMonManager
{
	/**
	 * The kind of node, which selects its performance definitions.
	 */
	public enum NodeType
	{
		INTERCHANGE,
		TERMINAL_DRIVER
	}

	private static final String										TOTAL_INSTANCE_NAME	= "_Total";

	/**
	 * Until initialize runs this is null, which isTerminalDriver treats as an interchange.
	 */
	private static NodeType											node_type			= null;
	private static InternalInstance									internal_instance	= null;
	private static PerfMonInterchangeInstance						interchange_total	= null;
	private static Hashtable<String, PerfMonInterchangeInstance>	interchanges		= new Hashtable<String, PerfMonInterchangeInstance>();
	private static Hashtable<String, MethodInstance>				methods				= new Hashtable<String, MethodInstance>();
	/**
	 * Each thread gets its own map, holding one entry time per method name. A nested enter of the
	 * same name replaces the stored time, and the later exit that finds no time records nothing.
	 */
	private static ThreadLocal<HashMap<String, Long>>				method_entry_times	= new ThreadLocal<HashMap<String, Long>>()
	{
		protected HashMap<String, Long> initialValue()
		{
			return new HashMap<String, Long>();
		}
	};

	private PerfMonManager()
	{
	}

	/**
	 * True when the testing property asks for dummy instances: counter sets are then never opened.
	 */
	public static boolean useDummyInstances()
	{
		return SystemProperties.isTestingPropertySet(SystemProperties.ETestingPropertyValue.USE_DUMMY_PERFMON_INSTANCES);
	}

	/**
	 * Registers the definitions of the node type, publishes them and opens the internal counters.
	 */
	public static synchronized void initialize(NodeType type, String name)
	{
		// Set before any counter set is created, because InternalInstance reads it to choose its
		// counters.
		node_type = type;
		ObjectID internal_id;
		if (type == NodeType.TERMINAL_DRIVER)
		{
			PosEntityProcessorPerfDefns.register();
			internal_id = PosEntityProcessorPerfDefns.TERMDRIVER_INTERNAL;
		}
		else
		{
			InterchangePerfDefns.register();
			internal_id = InterchangePerfDefns.INTERCHANGE_INTERNAL;
		}
		// The definitions are registered before the map is initialised, and before getObject is
		// used below.
		PerfMapManager.initialize();
		// On a repeat initialize, the previous internal set is destroyed before it is replaced.
		if (internal_instance != null)
		{
			internal_instance.close();
		}
		internal_instance = new InternalInstance(getObject(internal_id), name);
	}

	/**
	 * Closes every counter set.
	 */
	public static synchronized void close()
	{
		if (internal_instance != null)
		{
			internal_instance.close();
			internal_instance = null;
		}
		for (PerfMonInterchangeInstance instance : interchanges.values())
		{
			instance.close();
		}
		// After clearing, registerInterchange and enterMethod create fresh sets on their next use.
		interchanges.clear();
		if (interchange_total != null)
		{
			interchange_total.close();
			interchange_total = null;
		}
		for (MethodInstance instance : methods.values())
		{
			instance.close();
		}
		methods.clear();
	}

	public static void setProcessorThreadCount(int count)
	{
		// Copied to a local because these updates are unsynchronised and close() can set the field
		// to null between the check and the use.
		InternalInstance instance = internal_instance;
		if (instance != null && !instance.isClosed())
		{
			instance.thread_count.setValue(count);
		}
	}

	public static void updateAverageEventProcessingTime(int time)
	{
		InternalInstance instance = internal_instance;
		if (instance != null && !instance.isClosed())
		{
			// Each call adds the time with a count of one, the same form exitMethod uses for
			// average durations.
			instance.avg_event_proc_time.increment(time, 1);
		}
	}

	/**
	 * Creates (or returns) the counter set of the named interchange; it also updates the total.
	 */
	public static synchronized PerfMonInterchangeInstance registerInterchange(String name)
	{
		PerfMonInterchangeInstance instance = interchanges.get(name);
		if (instance == null)
		{
			// All interchange sets share one perf object, which is null with dummy instances, so
			// those sets never open.
			PerfObject object = useDummyInstances() ? null : InterchangePerfDefns.getObject(InterchangePerfDefns.INTERCHANGE_INTERCHANGES);
			if (interchange_total == null)
			{
				// Created on the first registration and reused after that; once close() drops it,
				// the next registration creates it again.
				interchange_total = new PerfMonInterchangeInstance(object, TOTAL_INSTANCE_NAME);
			}
			// A repeated name returns the existing set, so each name has exactly one set.
			instance = new PerfMonInterchangeInstance(object, interchange_total, name);
			interchanges.put(name, instance);
		}
		return instance;
	}

	/**
	 * Returns the registered counter set of the name when it is of the given type, else null.
	 */
	public static <T extends PerfMonInstance> T getInstance(String name, Class<T> type)
	{
		// Needed because Hashtable.get throws on a null key.
		if (name == null)
		{
			return null;
		}
		// Only interchange sets are searched. An unknown name gives null, and isInstance then
		// returns false.
		PerfMonInstance instance = interchanges.get(name);
		return type.isInstance(instance) ? type.cast(instance) : null;
	}

	/**
	 * Creates the profiler counters of the method, if not there yet.
	 */
	public static void registerMethod(String method_name)
	{
		getMethodInstance(method_name);
	}

	public static void enterMethod(String method_name)
	{
		MethodInstance instance = getMethodInstance(method_name);
		// The entry time is stored even when the set is closed.
		method_entry_times.get().put(method_name, Long.valueOf(System.currentTimeMillis()));
		if (!instance.isClosed())
		{
			instance.active_calls.increment(1);
		}
	}

	public static void exitMethod(String method_name)
	{
		// Removed before the closed check, so the per-thread map does not keep stale entries.
		Long entered = method_entry_times.get().remove(method_name);
		MethodInstance instance = getMethodInstance(method_name);
		if (entered == null || instance.isClosed())
		{
			return;
		}
		// In milliseconds: entering at 1000 and exiting at 1250 adds 250 to the total duration and
		// to the average.
		long duration = System.currentTimeMillis() - entered.longValue();
		instance.active_calls.decrement(1);
		instance.calls_per_sec.increment(1);
		instance.total_calls.increment(1);
		instance.total_duration.increment(duration);
		instance.avg_duration.increment(duration, 1);
	}

	/**
	 * Synchronised so the get-check-put cannot create two sets for the same method name.
	 */
	private static synchronized MethodInstance getMethodInstance(String method_name)
	{
		MethodInstance instance = methods.get(method_name);
		if (instance == null)
		{
			instance = new MethodInstance(useDummyInstances() ? null : getObject(getProfilerID()), method_name);
			methods.put(method_name, instance);
		}
		return instance;
	}

	private static boolean isTerminalDriver()
	{
		return node_type == NodeType.TERMINAL_DRIVER;
	}

	private static ObjectID getProfilerID()
	{
		if (isTerminalDriver())
		{
			// Called only for its effect; the result is discarded before the profiler id is
			// returned.
			PosEntityProcessorPerfDefns.getInstance();
			return PosEntityProcessorPerfDefns.TERMDRIVER_PROFILER;
		}
		InterchangePerfDefns.getInstance();
		return InterchangePerfDefns.INTERCHANGE_PROFILER;
	}

	private static PerfObject getObject(ObjectID id)
	{
		return isTerminalDriver() ? PosEntityProcessorPerfDefns.getObject(id) : InterchangePerfDefns.getObject(id);
	}

	/**
	 * Counts the support events recorded by the process.
	 */
	public static class SupportFrameworkScribeListener implements ISupportFrameworkScribeListener
	{
		public void supportEventLogged(AEventRecord event)
		{
			// Same local copy and closed check as the other internal-counter updates.
			InternalInstance instance = internal_instance;
			if (instance != null && !instance.isClosed())
			{
				instance.support_events_per_sec.increment(1);
			}
		}
	}

	/**
	 * The processor counters of the node.
	 */
	private static class InternalInstance extends PerfMonInstance
	{
		private ICounterNumeric		thread_count;
		private ICounterFractional	avg_event_proc_time;
		private ICounterNumeric		support_events_per_sec;

		/**
		 * Depends on node_type, so it must be built after initialize has set it, as initialize
		 * does.
		 */
		InternalInstance(PerfObject perf_object, String name)
		{
			super(perf_object, name);
			if (useDummyInstances())
			{
				return;
			}
			if (isTerminalDriver())
			{
				thread_count = getNumericCounter(PosEntityProcessorPerfDefns.PROC_THREAD_COUNT);
				avg_event_proc_time = getFractionalCounter(PosEntityProcessorPerfDefns.AVG_EVENT_PROC_TIME);
				support_events_per_sec = getNumericCounter(PosEntityProcessorPerfDefns.SUPPORT_EVENTS_PER_SEC);
			}
			else
			{
				thread_count = getNumericCounter(InterchangePerfDefns.PROC_THREAD_COUNT);
				avg_event_proc_time = getFractionalCounter(InterchangePerfDefns.AVG_EVENT_PROC_TIME);
				support_events_per_sec = getNumericCounter(InterchangePerfDefns.SUPPORT_EVENTS_PER_SEC);
			}
			// Called only after all three counters are bound, because open starts allowing
			// updates.
			super.open();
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

		/**
		 * Selects the terminal-driver or interchange profiler counters the same way
		 * InternalInstance selects its counters.
		 */
		MethodInstance(PerfObject perf_object, String name)
		{
			super(perf_object, name);
			if (useDummyInstances())
			{
				return;
			}
			if (isTerminalDriver())
			{
				avg_duration = getFractionalCounter(PosEntityProcessorPerfDefns.AVG_METHOD_CALL_DURATION);
				total_duration = getNumericCounter(PosEntityProcessorPerfDefns.TOTAL_METHOD_CALL_DURATION);
				calls_per_sec = getNumericCounter(PosEntityProcessorPerfDefns.METHOD_CALLS_PER_SEC);
				total_calls = getNumericCounter(PosEntityProcessorPerfDefns.TOTAL_METHOD_CALLS);
				active_calls = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_METHOD_CALLS);
			}
			else
			{
				avg_duration = getFractionalCounter(InterchangePerfDefns.AVG_METHOD_CALL_DURATION);
				total_duration = getNumericCounter(InterchangePerfDefns.TOTAL_METHOD_CALL_DURATION);
				calls_per_sec = getNumericCounter(InterchangePerfDefns.METHOD_CALLS_PER_SEC);
				total_calls = getNumericCounter(InterchangePerfDefns.TOTAL_METHOD_CALLS);
				active_calls = getNumericCounter(InterchangePerfDefns.ACTIVE_METHOD_CALLS);
			}
			// Opens the set only after all five counters are bound.
			super.open();
		}
	}
}
