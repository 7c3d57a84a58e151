/*
 * Defines the performance-monitoring objects and counters for the Interchange and keeps one shared
 * instance of this class that owns them. Each object and counter has a public static ObjectID
 * field that stays null until initialize asks the factory for an ID under the field's own name.
 * Initialize then builds seven ObjectDefns in the PerfMap and attaches their counters, pairing
 * each fraction counter with a package-private base ID. Instrumentation code reaches the
 * definitions through the static getObject and register methods, which both go through
 * getInstance. On first use, getInstance creates the instance, which records itself in the shared
 * static field, and then runs registerDefinitions. The two protected overrides supply the
 * component name and the message resource prefix.
 */
package belvidor.realtime.sdk.node.perfmon;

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
 * This class defines the PerfMon Objects and Counter Definitions of the Interchange.
 */
public class InterchangePerfDefns extends APerfDefns
{
	/**
	 * Shared instance used by every static accessor; only the constructor assigns it, and
	 * getInstance creates it lazily under the class lock.
	 */
	private static InterchangePerfDefns instance;

	// Object definition for re-use by instrumentation code
	public static ObjectID INTERCHANGE_INTERNAL = null;
	/**
	 * Like every public ID below, this is null until initialize has run, so instrumentation that
	 * reads it earlier holds a null reference rather than a usable ID.
	 */
	public static ObjectID PROC_QUEUE_LENGTH = null;
	public static ObjectID AVG_EVENT_ENQUEUED_TIME = null;
		/**
		 * Base IDs such as this one have package access only: they are passed to getCounterDefn
		 * together with their fraction counter and are not read on their own by instrumentation.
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

	/**
	 * ID of the second object, whose counters run down to the NID pipeline timings; unlike the
	 * first object it is registered with a true flag.
	 */
	public static ObjectID INTERCHANGE_INTERCHANGES = null;
	public static ObjectID INT_EVENTS_PER_SEC = null;
	public static ObjectID INT_PROC_QUEUE_LENGTH = null;
	public static ObjectID INT_EVENTS_BEING_PROCESSED = null;
	public static ObjectID INT_AVG_EVENT_PROC_TIME = null;
		static ObjectID INT_AVG_EVENT_PROC_TIME_BASE = null;
	public static ObjectID INT_AVG_EVENT_ENQUEUED_TIME = null;
		static ObjectID INT_AVG_EVENT_ENQUEUED_TIME_BASE = null;
	public static ObjectID REMOTE_ARRIVAL_RATE = null;
	public static ObjectID REMOTE_DISPATCH_RATE = null;
	public static ObjectID TRANMGR_SRC_ARRIVAL_RATE = null;
	public static ObjectID TRANMGR_SRC_DISPATCH_RATE = null;
	public static ObjectID TRANMGR_SNK_ARRIVAL_RATE = null;
	public static ObjectID TRANMGR_SNK_DISPATCH_RATE = null;
	public static ObjectID TIMER_COUNT = null;
	public static ObjectID AVG_DRIVER_CALL_TIME = null;
		static ObjectID AVG_DRIVER_CALL_TIME_BASE = null;
	public static ObjectID ACTIVE_REMOTE_CONN_COUNT = null;
	public static ObjectID TRANS_APPR = null;
		static ObjectID TRANS_APPR_BASE = null;
	public static ObjectID TRANS_DECL = null;
		static ObjectID TRANS_DECL_BASE = null;
	public static ObjectID TOTAL_TRANS_PROCESSED = null;
	public static ObjectID TOTAL_TRANS_APPROVED = null;
	public static ObjectID TOTAL_TRANS_DECLINED = null;
	public static ObjectID TRANS_PER_SEC = null;
	public static ObjectID REQ_PER_SEC = null;
	public static ObjectID ADV_PER_SEC = null;
	public static ObjectID REQ_IN_FLIGHT = null;
	public static ObjectID ADV_IN_FLIGHT = null;
	public static ObjectID NTF_IN_FLIGHT = null;
	public static ObjectID NID_PIPELINE_TIME_REQ = null;
		static ObjectID NID_PIPELINE_TIME_REQ_BASE = null;
	public static ObjectID NID_PIPELINE_TIME_RSP = null;
		static ObjectID NID_PIPELINE_TIME_RSP_BASE = null;

	/**
	 * ID of the crypto object, with two per-second counters and one timed fraction and its base.
	 */
	public static ObjectID INTERCHANGE_CRYPTO = null;
	public static ObjectID CRYPTO_OPERATIONS_PER_SECOND = null;
	public static ObjectID CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME = null;
	static ObjectID CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE = null;
	public static ObjectID CRYPTO_TIMEOUTS_PER_SECOND = null;

	/**
	 * ID of the profiler object; it and all five of its counters are registered at the expert
	 * detail level.
	 */
	public static ObjectID INTERCHANGE_PROFILER = null;
	public static ObjectID AVG_METHOD_CALL_DURATION = null;
	static ObjectID AVG_METHOD_CALL_DURATION_BASE = null;
	public static ObjectID TOTAL_METHOD_CALL_DURATION = null;
	public static ObjectID METHOD_CALLS_PER_SEC = null;
	public static ObjectID TOTAL_METHOD_CALLS = null;
	public static ObjectID ACTIVE_METHOD_CALLS = null;

	/**
	 * ID of the active-link object, the largest expert-level group: fourteen counters, four of
	 * them fractions with bases.
	 */
	public static ObjectID INTERCHANGE_ACTIVE_LINK = null;
	public static ObjectID ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT = null;
	public static ObjectID ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT = null;
	public static ObjectID ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC = null;
	public static ObjectID ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC = null;
	public static ObjectID ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC = null;
	public static ObjectID ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC = null;
	public static ObjectID ACTIVE_LINK_OL_TX_RSP_TIME = null;
		static ObjectID ACTIVE_LINK_OL_TX_RSP_TIME_BASE = null;
	public static ObjectID ACTIVE_LINK_OL_RX_RSP_TIME = null;
		static ObjectID ACTIVE_LINK_OL_RX_RSP_TIME_BASE = null;
	public static ObjectID ACTIVE_LINK_SAF_TX_RSP_TIME = null;
		static ObjectID ACTIVE_LINK_SAF_TX_RSP_TIME_BASE = null;
	public static ObjectID ACTIVE_LINK_SAF_RX_RSP_TIME = null;
		static ObjectID ACTIVE_LINK_SAF_RX_RSP_TIME_BASE = null;
	public static ObjectID ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE = null;
	public static ObjectID ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE = null;
	public static ObjectID ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE = null;
	public static ObjectID ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE = null;

	/**
	 * ID of an object that carries a single counter, COLLECTION_SIZE.
	 */
	public static ObjectID INTERCHANGE_COLLECTIONS = null;
	public static ObjectID COLLECTION_SIZE = null;

	/**
	 * ID of the JDBC object; its pool settings and its live connection counts are all defined as
	 * counters of the same object.
	 */
	public static ObjectID INTERCHANGE_JDBC = null;
	public static ObjectID JDBC_POOL_INITIAL_SIZE = null;
	public static ObjectID JDBC_POOL_MINIMUM_SIZE = null;
	public static ObjectID JDBC_POOL_MAXIMUM_SIZE = null;
	public static ObjectID JDBC_POOL_MAXIMUM_IDLE_TIME = null;
	public static ObjectID JDBC_POOL_CURRENT_SIZE = null;
	public static ObjectID JDBC_ACTIVE_CONNECTIONS = null;
	public static ObjectID JDBC_IDLE_CONNECTIONS = null;
	public static ObjectID JDBC_CONNECTION_EXPIRATIONS_PER_SEC = null;
	public static ObjectID JDBC_CONNECTION_REQUESTS_PER_SEC = null;
	public static ObjectID JDBC_CONNECTION_COMMITS_PER_SEC = null;
	public static ObjectID JDBC_CONNECTION_ROLLBACKS_PER_SEC = null;
	public static ObjectID JDBC_AVERAGE_CALL_DURATION = null;
		static ObjectID JDBC_AVERAGE_CALL_DURATION_BASE = null;

//==============================================================================================================
	/**
	 * Constructor.
	 */
	public InterchangePerfDefns()
	{
		super();
		// Locks the same monitor that the static synchronized getInstance holds. When getInstance
		// calls new, it already owns this monitor, and Java monitors are reentrant, so this nested
		// block does not block.
		synchronized (InterchangePerfDefns.class) 
		{
			// Every construction overwrites the shared instance, so getObject, register and
			// getInstance act on the object built most recently. getInstance relies on this
			// assignment because it discards the result of new.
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
		// The empty-string concatenations force a String result; by Java string conversion a null
		// name would become the text "null" rather than a null reference.
		return("" + Component.getName() + "");
	}

//==============================================================================================================
	/**
	 * Returns the base name for each message resource.
	 * @return resource class prefix ("belvidor.realtime.sdk.node.perfmon.Interchange").
	 */
	protected String getResourceClassPrefix()
	{
		// A literal, not derived from the class or package at run time, so moving or renaming this
		// class leaves the prefix unchanged unless this string is edited too.
		return("belvidor.realtime.sdk.node.perfmon.Interchange");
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
		// Each ID is requested with a string equal to its field's name, so a renamed field keeps
		// its old counter name unless the string changes too. All IDs must exist before the
		// getObjectDefn and getCounterDefn calls below, which would otherwise receive the null
		// field values.
		INTERCHANGE_INTERNAL = oid_factory.getObjectIDInstance("INTERCHANGE_INTERNAL");
		PROC_QUEUE_LENGTH = oid_factory.getObjectIDInstance("PROC_QUEUE_LENGTH");
		AVG_EVENT_ENQUEUED_TIME = oid_factory.getObjectIDInstance("AVG_EVENT_ENQUEUED_TIME");
		// Base IDs are requested by name exactly like the public ones, and each is created right
		// after the fraction counter it belongs to.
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
		// The IDs are created in the same groups as the field declarations. This first group opens
		// with the ID of the object and continues with the IDs of its counters.
		INTERCHANGE_INTERCHANGES = oid_factory.getObjectIDInstance("INTERCHANGE_INTERCHANGES");
		INT_EVENTS_PER_SEC = oid_factory.getObjectIDInstance("INT_EVENTS_PER_SEC");
		INT_PROC_QUEUE_LENGTH = oid_factory.getObjectIDInstance("INT_PROC_QUEUE_LENGTH");
		INT_EVENTS_BEING_PROCESSED = oid_factory.getObjectIDInstance("INT_EVENTS_BEING_PROCESSED");
		INT_AVG_EVENT_PROC_TIME = oid_factory.getObjectIDInstance("INT_AVG_EVENT_PROC_TIME");
		INT_AVG_EVENT_PROC_TIME_BASE = oid_factory.getObjectIDInstance("INT_AVG_EVENT_PROC_TIME_BASE");
		INT_AVG_EVENT_ENQUEUED_TIME = oid_factory.getObjectIDInstance("INT_AVG_EVENT_ENQUEUED_TIME");
		INT_AVG_EVENT_ENQUEUED_TIME_BASE = oid_factory.getObjectIDInstance("INT_AVG_EVENT_ENQUEUED_TIME_BASE");
		REMOTE_ARRIVAL_RATE = oid_factory.getObjectIDInstance("REMOTE_ARRIVAL_RATE");
		REMOTE_DISPATCH_RATE = oid_factory.getObjectIDInstance("REMOTE_DISPATCH_RATE");
		TRANMGR_SRC_ARRIVAL_RATE = oid_factory.getObjectIDInstance("TRANMGR_SRC_ARRIVAL_RATE");
		TRANMGR_SRC_DISPATCH_RATE = oid_factory.getObjectIDInstance("TRANMGR_SRC_DISPATCH_RATE");
		TRANMGR_SNK_ARRIVAL_RATE = oid_factory.getObjectIDInstance("TRANMGR_SNK_ARRIVAL_RATE");
		TRANMGR_SNK_DISPATCH_RATE = oid_factory.getObjectIDInstance("TRANMGR_SNK_DISPATCH_RATE");
		TIMER_COUNT = oid_factory.getObjectIDInstance("TIMER_COUNT");
		AVG_DRIVER_CALL_TIME = oid_factory.getObjectIDInstance("AVG_DRIVER_CALL_TIME");
		AVG_DRIVER_CALL_TIME_BASE = oid_factory.getObjectIDInstance("AVG_DRIVER_CALL_TIME_BASE");
		ACTIVE_REMOTE_CONN_COUNT = oid_factory.getObjectIDInstance("ACTIVE_REMOTE_CONN_COUNT");
		TRANS_APPR = oid_factory.getObjectIDInstance("TRANS_APPR");
		TRANS_APPR_BASE = oid_factory.getObjectIDInstance("TRANS_APPR_BASE");
		TRANS_DECL = oid_factory.getObjectIDInstance("TRANS_DECL");
		TRANS_DECL_BASE = oid_factory.getObjectIDInstance("TRANS_DECL_BASE");
		TOTAL_TRANS_PROCESSED = oid_factory.getObjectIDInstance("TOTAL_TRANS_PROCESSED");
		TOTAL_TRANS_APPROVED = oid_factory.getObjectIDInstance("TOTAL_TRANS_APPROVED");
		TOTAL_TRANS_DECLINED = oid_factory.getObjectIDInstance("TOTAL_TRANS_DECLINED");
		TRANS_PER_SEC = oid_factory.getObjectIDInstance("TRANS_PER_SEC");
		REQ_PER_SEC = oid_factory.getObjectIDInstance("REQ_PER_SEC");
		ADV_PER_SEC = oid_factory.getObjectIDInstance("ADV_PER_SEC");
		REQ_IN_FLIGHT = oid_factory.getObjectIDInstance("REQ_IN_FLIGHT");
		ADV_IN_FLIGHT = oid_factory.getObjectIDInstance("ADV_IN_FLIGHT");
		NTF_IN_FLIGHT = oid_factory.getObjectIDInstance("NTF_IN_FLIGHT");
		NID_PIPELINE_TIME_REQ = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_REQ");
		NID_PIPELINE_TIME_REQ_BASE = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_REQ_BASE");
		NID_PIPELINE_TIME_RSP = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_RSP");
		NID_PIPELINE_TIME_RSP_BASE = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_RSP_BASE");

		// Crypto group: the object ID and then its counters, including the base used by the
		// average response time.
		INTERCHANGE_CRYPTO = oid_factory.getObjectIDInstance("INTERCHANGE_CRYPTO");
		CRYPTO_OPERATIONS_PER_SECOND = oid_factory.getObjectIDInstance("CRYPTO_OPERATIONS_PER_SECOND");
		CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME = oid_factory.getObjectIDInstance("CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME");
		CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE = oid_factory.getObjectIDInstance("CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE");
		CRYPTO_TIMEOUTS_PER_SECOND = oid_factory.getObjectIDInstance("CRYPTO_TIMEOUTS_PER_SECOND");

		// Profiler group; AVG_METHOD_CALL_DURATION is also passed as the third argument when its
		// object is defined.
		INTERCHANGE_PROFILER = oid_factory.getObjectIDInstance("INTERCHANGE_PROFILER");
		AVG_METHOD_CALL_DURATION = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION");
		AVG_METHOD_CALL_DURATION_BASE = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION_BASE");
		TOTAL_METHOD_CALL_DURATION = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALL_DURATION");
		METHOD_CALLS_PER_SEC = oid_factory.getObjectIDInstance("METHOD_CALLS_PER_SEC");
		TOTAL_METHOD_CALLS = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALLS");
		ACTIVE_METHOD_CALLS = oid_factory.getObjectIDInstance("ACTIVE_METHOD_CALLS");

		// Active-link group: one object ID followed by fourteen counter IDs and four base IDs.
		INTERCHANGE_ACTIVE_LINK = oid_factory.getObjectIDInstance("INTERCHANGE_ACTIVE_LINK");
		ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT");
		ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT");
		ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC");
		ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC");
		ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC");
		ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC");
		ACTIVE_LINK_OL_TX_RSP_TIME = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_TX_RSP_TIME");
		ACTIVE_LINK_OL_TX_RSP_TIME_BASE = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_TX_RSP_TIME_BASE");
		ACTIVE_LINK_OL_RX_RSP_TIME = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_RX_RSP_TIME");
		ACTIVE_LINK_OL_RX_RSP_TIME_BASE = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_RX_RSP_TIME_BASE");
		ACTIVE_LINK_SAF_TX_RSP_TIME = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_TX_RSP_TIME");
		ACTIVE_LINK_SAF_TX_RSP_TIME_BASE = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_TX_RSP_TIME_BASE");
		ACTIVE_LINK_SAF_RX_RSP_TIME = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_RX_RSP_TIME");
		ACTIVE_LINK_SAF_RX_RSP_TIME_BASE = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_RX_RSP_TIME_BASE");
		ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE = oid_factory.getObjectIDInstance("ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE");
		ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE = oid_factory.getObjectIDInstance("ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE");
		ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE = oid_factory.getObjectIDInstance("ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE");
		ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE = oid_factory.getObjectIDInstance("ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE");

		// Collections group; a single counter ID follows the object ID.
		INTERCHANGE_COLLECTIONS = oid_factory.getObjectIDInstance("INTERCHANGE_COLLECTIONS");
		COLLECTION_SIZE = oid_factory.getObjectIDInstance("COLLECTION_SIZE");

		// JDBC group; it ends with the only base ID in this group, for the average call duration.
		INTERCHANGE_JDBC = oid_factory.getObjectIDInstance("INTERCHANGE_JDBC");
		JDBC_POOL_INITIAL_SIZE = oid_factory.getObjectIDInstance("JDBC_POOL_INITIAL_SIZE");
		JDBC_POOL_MINIMUM_SIZE = oid_factory.getObjectIDInstance("JDBC_POOL_MINIMUM_SIZE");
		JDBC_POOL_MAXIMUM_SIZE = oid_factory.getObjectIDInstance("JDBC_POOL_MAXIMUM_SIZE");
		JDBC_POOL_MAXIMUM_IDLE_TIME = oid_factory.getObjectIDInstance("JDBC_POOL_MAXIMUM_IDLE_TIME");
		JDBC_POOL_CURRENT_SIZE = oid_factory.getObjectIDInstance("JDBC_POOL_CURRENT_SIZE");
		JDBC_ACTIVE_CONNECTIONS = oid_factory.getObjectIDInstance("JDBC_ACTIVE_CONNECTIONS");
		JDBC_IDLE_CONNECTIONS = oid_factory.getObjectIDInstance("JDBC_IDLE_CONNECTIONS");
		JDBC_CONNECTION_EXPIRATIONS_PER_SEC = oid_factory.getObjectIDInstance("JDBC_CONNECTION_EXPIRATIONS_PER_SEC");
		JDBC_CONNECTION_REQUESTS_PER_SEC = oid_factory.getObjectIDInstance("JDBC_CONNECTION_REQUESTS_PER_SEC");
		JDBC_CONNECTION_COMMITS_PER_SEC = oid_factory.getObjectIDInstance("JDBC_CONNECTION_COMMITS_PER_SEC");
		JDBC_CONNECTION_ROLLBACKS_PER_SEC = oid_factory.getObjectIDInstance("JDBC_CONNECTION_ROLLBACKS_PER_SEC");
		JDBC_AVERAGE_CALL_DURATION = oid_factory.getObjectIDInstance("JDBC_AVERAGE_CALL_DURATION");
		JDBC_AVERAGE_CALL_DURATION_BASE = oid_factory.getObjectIDInstance("JDBC_AVERAGE_CALL_DURATION_BASE");


		ObjectDefn interchange_internal;
		// First object, at novice detail, with PROC_QUEUE_LENGTH as the third argument. It is the
		// only getObjectDefn call in this method passing false; the other six pass true. In every
		// call the third argument is a counter that is later defined on that same object.
		interchange_internal = map.getObjectDefn(INTERCHANGE_INTERNAL, DetailLevel.PERF_DETAIL_NOVICE, PROC_QUEUE_LENGTH, false);
			// The four-argument form defines a single counter. Every call in this method passes 0
			// as the second argument and repeats the detail level of its object.
			interchange_internal.getCounterDefn(PROC_QUEUE_LENGTH,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The six-argument form adds a base ID and base type. Here the enqueued-time fraction
			// is tied to AVG_EVENT_ENQUEUED_TIME_BASE of type PERF_AVERAGE_BASE, so both IDs are
			// defined in one call and neither exists on its own.
			interchange_internal.getCounterDefn(AVG_EVENT_ENQUEUED_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_ENQUEUED_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			interchange_internal.getCounterDefn(AVG_EVENT_PROC_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_PROC_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// Thread counts and the four heap values that follow are raw counts, each reported as
			// a single value without a base.
			interchange_internal.getCounterDefn(PROC_THREAD_COUNT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_internal.getCounterDefn(PROC_THREADS_BLOCKED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_internal.getCounterDefn(JVM_HEAP_USAGE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_internal.getCounterDefn(JVM_HEAP_FREEMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_internal.getCounterDefn(JVM_HEAP_TOTALMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_internal.getCounterDefn(JVM_HEAP_MAXMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The only PERF_COUNTER_COUNTER in the first object. Of its eleven counters, three are
			// fractions with bases and the rest are raw counts.
			interchange_internal.getCounterDefn(SUPPORT_EVENTS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_internal.getCounterDefn(AVG_SUPPORT_EVENT_LOGGING_DURATION,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);

		ObjectDefn interchange_interchanges;
		// Second object, again at novice detail. Its third argument, AVG_DRIVER_CALL_TIME, is the
		// thirteenth counter defined below. The object carries twenty-seven counters, seven of
		// them fractions, so it uses thirty-four counter IDs in all.
		interchange_interchanges = map.getObjectDefn(INTERCHANGE_INTERCHANGES, DetailLevel.PERF_DETAIL_NOVICE, AVG_DRIVER_CALL_TIME, true);
			// Rate-style counters in this object use PERF_COUNTER_COUNTER, while queue lengths and
			// in-progress counts use PERF_COUNTER_RAWCOUNT.
			interchange_interchanges.getCounterDefn(INT_EVENTS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(INT_PROC_QUEUE_LENGTH,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_interchanges.getCounterDefn(INT_EVENTS_BEING_PROCESSED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Per-object processing-time fraction with its own base, separate from
			// AVG_EVENT_PROC_TIME in the first object.
			interchange_interchanges.getCounterDefn(INT_AVG_EVENT_PROC_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				INT_AVG_EVENT_PROC_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			interchange_interchanges.getCounterDefn(INT_AVG_EVENT_ENQUEUED_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				INT_AVG_EVENT_ENQUEUED_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// The six arrival and dispatch counters that start here all share the
			// PERF_COUNTER_COUNTER type.
			interchange_interchanges.getCounterDefn(REMOTE_ARRIVAL_RATE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(REMOTE_DISPATCH_RATE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(TRANMGR_SRC_ARRIVAL_RATE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(TRANMGR_SRC_DISPATCH_RATE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(TRANMGR_SNK_ARRIVAL_RATE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(TRANMGR_SNK_DISPATCH_RATE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(TIMER_COUNT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The driver call time is defined here with its base, and this same ID was already
			// given to getObjectDefn as its third argument.
			interchange_interchanges.getCounterDefn(AVG_DRIVER_CALL_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_DRIVER_CALL_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			interchange_interchanges.getCounterDefn(ACTIVE_REMOTE_CONN_COUNT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// TRANS_APPR and TRANS_DECL are the only fractions in this method whose base type is
			// PERF_SAMPLE_BASE; every other fraction uses PERF_AVERAGE_BASE. Changing one base
			// type without the other would break the symmetry between the approved and declined
			// pair.
			interchange_interchanges.getCounterDefn(TRANS_APPR,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				TRANS_APPR_BASE,
				CounterType.PERF_SAMPLE_BASE);
			interchange_interchanges.getCounterDefn(TRANS_DECL,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				TRANS_DECL_BASE,
				CounterType.PERF_SAMPLE_BASE);
			// The running totals are raw counts, while TRANS_PER_SEC below counts the same kind of
			// events as a PERF_COUNTER_COUNTER.
			interchange_interchanges.getCounterDefn(TOTAL_TRANS_PROCESSED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_interchanges.getCounterDefn(TOTAL_TRANS_APPROVED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_interchanges.getCounterDefn(TOTAL_TRANS_DECLINED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_interchanges.getCounterDefn(TRANS_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(REQ_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			interchange_interchanges.getCounterDefn(ADV_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			// The request, advice and notification in-flight values are raw counts, each reported
			// alone.
			interchange_interchanges.getCounterDefn(REQ_IN_FLIGHT,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_interchanges.getCounterDefn(ADV_IN_FLIGHT,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_interchanges.getCounterDefn(NTF_IN_FLIGHT,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			// The request and response pipeline timings are the last two fractions of this object,
			// each with its own PERF_AVERAGE_BASE.
			interchange_interchanges.getCounterDefn(NID_PIPELINE_TIME_REQ,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_SAMPLE_FRACTION,
					NID_PIPELINE_TIME_REQ_BASE,
					CounterType.PERF_AVERAGE_BASE);
			interchange_interchanges.getCounterDefn(NID_PIPELINE_TIME_RSP,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_SAMPLE_FRACTION,
					NID_PIPELINE_TIME_RSP_BASE,
					CounterType.PERF_AVERAGE_BASE);

		ObjectDefn interchange_crypto;
		// Crypto object at novice detail. Its third argument is its first counter,
		// CRYPTO_OPERATIONS_PER_SECOND.
		interchange_crypto = map.getObjectDefn(INTERCHANGE_CRYPTO, DetailLevel.PERF_DETAIL_NOVICE, CRYPTO_OPERATIONS_PER_SECOND, true);
		interchange_crypto.getCounterDefn(CRYPTO_OPERATIONS_PER_SECOND,
			0,
			DetailLevel.PERF_DETAIL_NOVICE,
			CounterType.PERF_COUNTER_COUNTER);
		// Only fraction in the crypto object; its base ID is the package-private
		// CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE.
		interchange_crypto.getCounterDefn(CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
		interchange_crypto.getCounterDefn(CRYPTO_TIMEOUTS_PER_SECOND,
			0,
			DetailLevel.PERF_DETAIL_NOVICE,
			CounterType.PERF_COUNTER_COUNTER);

		ObjectDefn interchange_profiler;
		// Profiler object, the first one registered at PERF_DETAIL_EXPERT. Each of its counters
		// repeats that level.
		interchange_profiler = map.getObjectDefn(INTERCHANGE_PROFILER, DetailLevel.PERF_DETAIL_EXPERT, AVG_METHOD_CALL_DURATION, true);
			interchange_profiler.getCounterDefn(AVG_METHOD_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_METHOD_CALL_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// Although it holds a duration, this total is a raw count, unlike the average above,
			// which is a fraction with a base.
			interchange_profiler.getCounterDefn(TOTAL_METHOD_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_profiler.getCounterDefn(METHOD_CALLS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_profiler.getCounterDefn(TOTAL_METHOD_CALLS,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_profiler.getCounterDefn(ACTIVE_METHOD_CALLS,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);

		ObjectDefn interchange_active_link;
		// Active-link object at expert detail. Its third argument is its third counter, the
		// online-sent rate, not the first one defined.
		interchange_active_link = map.getObjectDefn(INTERCHANGE_ACTIVE_LINK, DetailLevel.PERF_DETAIL_EXPERT, ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC, true);
			// The two in-flight counts are raw counts; the four sent and received rates that
			// follow are PERF_COUNTER_COUNTER.
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC,
			  0,
			  DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_COUNTER_COUNTER);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC,
			  0,
			  DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_COUNTER_COUNTER);
			// The four response-time counters from here on are fractions, each with its own
			// PERF_AVERAGE_BASE, covering transmit and receive for both message kinds.
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OL_TX_RSP_TIME,
			  0,
				DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_SAMPLE_FRACTION,
			  ACTIVE_LINK_OL_TX_RSP_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OL_RX_RSP_TIME,
			  0,
			  DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_SAMPLE_FRACTION,
			  ACTIVE_LINK_OL_RX_RSP_TIME_BASE,
			  CounterType.PERF_AVERAGE_BASE);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_SAF_TX_RSP_TIME,
			  0,
			  DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_SAMPLE_FRACTION,
			  ACTIVE_LINK_SAF_TX_RSP_TIME_BASE,
			  CounterType.PERF_AVERAGE_BASE);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_SAF_RX_RSP_TIME,
			  0,
			  DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_SAMPLE_FRACTION,
			  ACTIVE_LINK_SAF_RX_RSP_TIME_BASE,
			  CounterType.PERF_AVERAGE_BASE);
			// The four queue sizes close the object; all are raw counts.
			interchange_active_link.getCounterDefn(ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE,
			  0,
				DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE,
			  0,
				DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE,
			  0,
				DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_active_link.getCounterDefn(ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE,
			  0,
				DetailLevel.PERF_DETAIL_EXPERT,
			  CounterType.PERF_COUNTER_RAWCOUNT);

			ObjectDefn interchange_collections;
			// Collections object at expert detail with a single raw-count counter, which is also
			// its third argument.
			interchange_collections = map.getObjectDefn(INTERCHANGE_COLLECTIONS, DetailLevel.PERF_DETAIL_EXPERT, COLLECTION_SIZE, true);
				interchange_collections.getCounterDefn(COLLECTION_SIZE,
						0,
						DetailLevel.PERF_DETAIL_EXPERT,
						CounterType.PERF_COUNTER_RAWCOUNT);

		ObjectDefn interchange_jdbc;
		// JDBC object at novice detail. Its third argument is JDBC_AVERAGE_CALL_DURATION, the last
		// counter defined for it.
		interchange_jdbc = map.getObjectDefn(INTERCHANGE_JDBC, DetailLevel.PERF_DETAIL_NOVICE, JDBC_AVERAGE_CALL_DURATION, true);
			// Pool settings (initial, minimum and maximum size, and maximum idle time) are defined
			// as raw counts like the live sizes, so they appear as ordinary counter values.
			interchange_jdbc.getCounterDefn(JDBC_POOL_INITIAL_SIZE,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_jdbc.getCounterDefn(JDBC_POOL_MINIMUM_SIZE,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_jdbc.getCounterDefn(JDBC_POOL_MAXIMUM_SIZE,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_jdbc.getCounterDefn(JDBC_POOL_MAXIMUM_IDLE_TIME,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_jdbc.getCounterDefn(JDBC_POOL_CURRENT_SIZE,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_jdbc.getCounterDefn(JDBC_ACTIVE_CONNECTIONS,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			interchange_jdbc.getCounterDefn(JDBC_IDLE_CONNECTIONS,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_RAWCOUNT);
			// The four connection event rates are PERF_COUNTER_COUNTER; expirations, requests,
			// commits and rollbacks each get their own counter.
			interchange_jdbc.getCounterDefn(JDBC_CONNECTION_EXPIRATIONS_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			interchange_jdbc.getCounterDefn(JDBC_CONNECTION_REQUESTS_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			interchange_jdbc.getCounterDefn(JDBC_CONNECTION_COMMITS_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			interchange_jdbc.getCounterDefn(JDBC_CONNECTION_ROLLBACKS_PER_SEC,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_COUNTER_COUNTER);
			// Only fraction in the JDBC object, paired with JDBC_AVERAGE_CALL_DURATION_BASE.
			interchange_jdbc.getCounterDefn(JDBC_AVERAGE_CALL_DURATION,
					0,
					DetailLevel.PERF_DETAIL_NOVICE,
					CounterType.PERF_SAMPLE_FRACTION,
					JDBC_AVERAGE_CALL_DURATION_BASE,
					CounterType.PERF_AVERAGE_BASE);
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Return the PerfObject associated with the <code>id</code>.
 	 * @param id ID of the required perf mon object.
 	 * @see ObjectID
	  * @return perf object
	 */
	public static PerfObject getObject(ObjectID id)
	{
		// Goes through getInstance, so a first lookup also creates the instance and runs
		// registerDefinitions before getObjectByID is asked for the object.
		return ( getInstance().getObjectByID(id));
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Register this class's PerfObject definitions.
	 */
	public static void register()
	{
		// Runs registerDefinitions on the shared instance that getInstance returns.
		getInstance().registerDefinitions();
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Get the static instance of the Interchange Perf Definitions class.
	 * @return the static instance of this class
	 */
	public synchronized static APerfDefns getInstance()
	{
		// The check and the creation run under the class lock held by this synchronized static
		// method, so two threads calling at once cannot both see null and each construct an
		// instance.
		if ( instance == null)
		{
			// The new object is not stored here; the constructor itself writes it into the static
			// instance field that the next line reads.
			new InterchangePerfDefns();
			// Definitions are registered at creation time, so callers of getObject get an instance
			// whose definitions have already been through registerDefinitions.
			instance.registerDefinitions();
		}

		// The return type is the base class APerfDefns, so callers wanting the static ObjectID
		// fields read them from this class directly rather than through the returned reference.
		return ( instance);
	}
}	// end class InterchangePerfDefns
//##############################################################################################################
