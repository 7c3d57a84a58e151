/*
 * Declares the performance-monitoring objects and counters of the HSM load balancer and keeps one
 * shared instance of them. initialize fetches every static ObjectID from the factory by name, then
 * builds two object definitions in the given map: one at novice detail with queue, event-timing,
 * thread, heap and support-event counters, and one at expert detail with method-call counters.
 * getInstance creates the instance and registers its definitions on first use, under the class
 * lock; getObject and register both reach the instance through it. The static IDs stay null until
 * initialize has run, so code that reads them must run after registration.
 */
package belvidor.realtime.apps.hsm.perfmon;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.perfmon.APerfDefns;
import belvidor.realtime.sdk.util.perfmon.CounterType;
import belvidor.realtime.sdk.util.perfmon.DetailLevel;
import belvidor.realtime.sdk.util.perfmon.ObjectDefn;
import belvidor.realtime.sdk.util.perfmon.ObjectID;
import belvidor.realtime.sdk.util.perfmon.ObjectIDFactory;
import belvidor.realtime.sdk.util.perfmon.PerfMap;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

//##############################################################################################################
/**
 * This class defines the PerfMon Objects and Counter Definitions of the HSM Load Balancer.
 */
public class PerfDefns extends APerfDefns
{
	/**
	 * Shared instance, written by the constructor and read by getInstance; both use the
	 * PerfDefns.class monitor, so they never interleave.
	 */
	private static PerfDefns instance;

	/**
	 * HSM_INTERNAL and HSM_PROFILER identify the two objects; every other field identifies a
	 * counter inside one of them.
	 */
	public static ObjectID HSM_INTERNAL = null;
	public static ObjectID PROC_QUEUE_LENGTH = null;
	public static ObjectID AVG_EVENT_ENQUEUED_TIME = null;
		/**
		 * The _BASE IDs have package access and are used only as the base half of a paired average
		 * counter in initialize.
		 */
		static ObjectID AVG_EVENT_ENQUEUED_TIME_BASE = null;
	public static ObjectID AVG_EVENT_PROC_TIME = null;
		static ObjectID AVG_EVENT_PROC_TIME_BASE = null;
	public static ObjectID PROC_THREAD_COUNT = null;
	public static ObjectID PROC_THREADS_BLOCKED = null;
	public static ObjectID JVM_HEAP_USAGE = null;
	public static ObjectID JVM_HEAP_FREEMEMORY = null;
	public static ObjectID JVM_HEAP_TOTALMEMORY = null;
	public static ObjectID JVM_HEAP_MAXMEMORY = null;
	public static ObjectID SUPPORT_EVENTS_PER_SEC = null;
	public static ObjectID AVG_SUPPORT_EVENT_LOGGING_DURATION = null;
		static ObjectID AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE = null;
	public static ObjectID HSM_PROFILER = null;
	public static ObjectID AVG_METHOD_CALL_DURATION = null;
		static ObjectID AVG_METHOD_CALL_DURATION_BASE = null;
	public static ObjectID TOTAL_METHOD_CALL_DURATION = null;
	public static ObjectID METHOD_CALLS_PER_SEC = null;
	public static ObjectID TOTAL_METHOD_CALLS = null;
	public static ObjectID ACTIVE_METHOD_CALLS = null;

//==============================================================================================================
	/**
	 * Constructor.
	 */
	public PerfDefns()
	{
		super();
		// The synchronized static getInstance locks the same class monitor, so this assignment
		// cannot overlap a getInstance check.
		synchronized (PerfDefns.class)
		{
			// Each construction replaces the shared instance, so a later new PerfDefns() becomes
			// the object that getObject and register use.
			instance = this;
		}
	}

//==============================================================================================================
	/**
	* Return the name of the component registering the perf-mon resources.
	* @return component name
	*/
	protected String getComponentName()
	{
		// The application name is appended after a space; for an application named X the result is
		// "HsmLoadBalancer X".
		return("HsmLoadBalancer " + App.getName());
	}

//==============================================================================================================
	/**
	 * Returns the base name for each message resource.
	 * @return resource class prefix ("belvidor.realtime.apps.hsm.perfmon.Hsm").
	 */
	protected String getResourceClassPrefix()
	{
		return("belvidor.realtime.apps.hsm.perfmon.Hsm");
	}

//==============================================================================================================
	/**
	 * Constructs the identifiers and definitions for the perf.mon counter objects and associated counters,
	 * and registers them in the perf map.
	 * @param map perf map for this PerfMon object
	 * @param oid_factory factory class used to create each ID.
	 */
	protected void initialize(PerfMap map, ObjectIDFactory oid_factory)
	{
		// Each ID is fetched with its field's own name as the string. All IDs are assigned before
		// any definition below, because the definitions take them as arguments and would otherwise
		// receive null.
		HSM_INTERNAL = oid_factory.getObjectIDInstance("HSM_INTERNAL");
		PROC_QUEUE_LENGTH = oid_factory.getObjectIDInstance("PROC_QUEUE_LENGTH");
		AVG_EVENT_ENQUEUED_TIME = oid_factory.getObjectIDInstance("AVG_EVENT_ENQUEUED_TIME");
		AVG_EVENT_ENQUEUED_TIME_BASE = oid_factory.getObjectIDInstance("AVG_EVENT_ENQUEUED_TIME_BASE");
		AVG_EVENT_PROC_TIME = oid_factory.getObjectIDInstance("AVG_EVENT_PROC_TIME");
		AVG_EVENT_PROC_TIME_BASE = oid_factory.getObjectIDInstance("AVG_EVENT_PROC_TIME_BASE");
		PROC_THREAD_COUNT = oid_factory.getObjectIDInstance("PROC_THREAD_COUNT");
		PROC_THREADS_BLOCKED = oid_factory.getObjectIDInstance("PROC_THREADS_BLOCKED");
		JVM_HEAP_USAGE = oid_factory.getObjectIDInstance("JVM_HEAP_USAGE");
		JVM_HEAP_FREEMEMORY = oid_factory.getObjectIDInstance("JVM_HEAP_FREEMEMORY");
		JVM_HEAP_TOTALMEMORY = oid_factory.getObjectIDInstance("JVM_HEAP_TOTALMEMORY");
		JVM_HEAP_MAXMEMORY = oid_factory.getObjectIDInstance("JVM_HEAP_MAXMEMORY");
		SUPPORT_EVENTS_PER_SEC = oid_factory.getObjectIDInstance("SUPPORT_EVENTS_PER_SEC");
		AVG_SUPPORT_EVENT_LOGGING_DURATION = oid_factory.getObjectIDInstance("AVG_SUPPORT_EVENT_LOGGING_DURATION");
		AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE = oid_factory.getObjectIDInstance("AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE");
		HSM_PROFILER = oid_factory.getObjectIDInstance("HSM_PROFILER");
		AVG_METHOD_CALL_DURATION = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION");
		AVG_METHOD_CALL_DURATION_BASE = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION_BASE");
		TOTAL_METHOD_CALL_DURATION = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALL_DURATION");
		METHOD_CALLS_PER_SEC = oid_factory.getObjectIDInstance("METHOD_CALLS_PER_SEC");
		TOTAL_METHOD_CALLS = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALLS");
		ACTIVE_METHOD_CALLS = oid_factory.getObjectIDInstance("ACTIVE_METHOD_CALLS");

		// The internal object is registered at novice detail with flag false, and each of its
		// counters below also uses novice detail.
		ObjectDefn hsm_internal = map.getObjectDefn(HSM_INTERNAL, DetailLevel.PERF_DETAIL_NOVICE, PROC_QUEUE_LENGTH, false);
			hsm_internal.getCounterDefn(PROC_QUEUE_LENGTH,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Sample-fraction counters are paired with a base ID of type average base; enqueued
			// time, processing time and support-event logging duration each have their own base.
			hsm_internal.getCounterDefn(AVG_EVENT_ENQUEUED_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_ENQUEUED_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			hsm_internal.getCounterDefn(AVG_EVENT_PROC_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_PROC_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			hsm_internal.getCounterDefn(PROC_THREAD_COUNT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_internal.getCounterDefn(PROC_THREADS_BLOCKED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_internal.getCounterDefn(JVM_HEAP_USAGE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_internal.getCounterDefn(JVM_HEAP_FREEMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_internal.getCounterDefn(JVM_HEAP_TOTALMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_internal.getCounterDefn(JVM_HEAP_MAXMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The only counter of this object typed as a plain counter; all the others are raw
			// counts or sample fractions with a base.
			hsm_internal.getCounterDefn(SUPPORT_EVENTS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			hsm_internal.getCounterDefn(AVG_SUPPORT_EVENT_LOGGING_DURATION,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);

		// The profiler object uses expert detail and passes true where the internal object passes
		// false; all five of its counters are also expert.
		ObjectDefn hsm_profiler = map.getObjectDefn(HSM_PROFILER, DetailLevel.PERF_DETAIL_EXPERT, AVG_METHOD_CALL_DURATION, true);
			// As with the internal averages, the average call duration is a sample fraction read
			// against its own average-base ID.
			hsm_profiler.getCounterDefn(AVG_METHOD_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_METHOD_CALL_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);
			hsm_profiler.getCounterDefn(TOTAL_METHOD_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_profiler.getCounterDefn(METHOD_CALLS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			hsm_profiler.getCounterDefn(TOTAL_METHOD_CALLS,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			hsm_profiler.getCounterDefn(ACTIVE_METHOD_CALLS,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Return the PerfObject associated with the <code>id</code>.
	 * @param id ID of the required perf mon object.
	 * @return perf object
	 */
	public static PerfObject getObject(ObjectID id)
	{
		// Because this goes through getInstance, the first lookup also creates and registers the
		// definitions.
		return ( getInstance().getObjectByID(id));
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Register this class's PerfObject definitions.
	 */
	public static void register()
	{
		// Delegates to the shared instance, creating it first if none exists.
		getInstance().registerDefinitions();
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Get the static instance of the Perf Definitions class.
	 * @return the static instance of this class
	 */
	public synchronized static APerfDefns getInstance()
	{
		// An instance that was built directly with new is returned as it is, without the
		// registration done below.
		if ( instance == null)
		{
			// The constructor assigns instance itself, so the next line can use the field without
			// storing the result of new.
			new PerfDefns();
			instance.registerDefinitions();
		}

		return ( instance);
	}
}	// end class PerfDefns
//##############################################################################################################
