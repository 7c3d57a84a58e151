/*
 * Keeps a single shared instance of the Certificate Manager's processor counters in a static
 * field. initialize registers the definitions and sets up the perf map on every call, but builds
 * the instance only once. close discards the instance. Until initialize runs, and after close, the
 * two update methods do nothing, because each one checks for a missing or closed instance first.
 */
package belvidor.realtime.apps.certmgr;

import belvidor.realtime.apps.certmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.node.PerfMonInstance;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfMapManager;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Keeps the performance counters of the Certificate Manager: its internal processor counters.
 */
class PerfMonManager
{
	private static InternalInstance internal_instance = null;

	private PerfMonManager()
	{
	}

	/**
	 * Registers and publishes the Certificate Manager's definitions and opens its counters.
	 */
	static synchronized void initialize()
	{
		PerfDefns.register();
		PerfMapManager.initialize();
		if (internal_instance == null)
		{
			// When the node uses dummy instances, no perf object is looked up, and null is passed
			// to the instance in its place.
			PerfObject object = belvidor.realtime.sdk.node.PerfMonManager.useDummyInstances() ? null : PerfDefns.getObject(PerfDefns.CERTMGR_INTERNAL);
			internal_instance = new InternalInstance(object, App.getName());
		}
	}

	/**
	 * Closes the counters.
	 */
	static synchronized void close()
	{
		if (internal_instance != null)
		{
			internal_instance.close();
			internal_instance = null;
		}
	}

	static void setProcessorThreadCount(int count)
	{
		// The static field is copied into a local first. A concurrent close nulls the field, and
		// the copy stops that from leaving a null reference between the check and the update.
		InternalInstance instance = internal_instance;
		if (instance != null && !instance.isClosed())
		{
			instance.thread_count.setValue(count);
		}
	}

	static void updateAverageEventProcessingTime(int time)
	{
		InternalInstance instance = internal_instance;
		if (instance != null && !instance.isClosed())
		{
			instance.avg_event_proc_time.increment(time, 1);
		}
	}

	/**
	 * The processor counters of the Certificate Manager.
	 */
	private static class InternalInstance extends PerfMonInstance
	{
		private ICounterNumeric		thread_count;
		private ICounterFractional	avg_event_proc_time;

		InternalInstance(PerfObject perf_object, String name)
		{
			super(perf_object, name);
			thread_count = getNumericCounter(PerfDefns.PROC_THREAD_COUNT);
			avg_event_proc_time = getFractionalCounter(PerfDefns.AVG_EVENT_PROC_TIME);
			super.open();
		}
	}
}
