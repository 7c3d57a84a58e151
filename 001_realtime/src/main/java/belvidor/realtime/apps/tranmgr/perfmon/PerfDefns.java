/*
 * Declares the Transaction Manager's performance monitor objects and counters as static ObjectID
 * fields. In initialize it creates each ID by name from the factory and groups the counters under
 * five object definitions in the perf map. One shared instance is kept in a static field: the
 * constructor records itself there, and getInstance creates and registers one on first use, both
 * under the PerfDefns class monitor. Other code reaches objects through the static IDs and
 * getObject, and TranMgrENGLISH keys its display texts by the same IDs, so the IDs must be
 * assigned before either is used.
 */
package belvidor.realtime.apps.tranmgr.perfmon;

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
 * This class defines the PerfMon Objects and Counter Definitions of the Transaction Manager.
 */
public class PerfDefns extends APerfDefns
{
	/**
	 * Shared instance behind getInstance, getObject and register. It is written only in the
	 * constructor's synchronized block, which also runs inside the synchronized static
	 * getInstance, so both paths use the PerfDefns class monitor. Constructing another PerfDefns
	 * directly replaces the stored instance.
	 */
	private static PerfDefns instance;

	/**
	 * Each identifier stays null until initialize assigns it; anything that reads one earlier,
	 * such as the static initializer of TranMgrENGLISH building its table, gets null. The fields
	 * are grouped by object: each object ID is followed by the IDs of the counters defined on it.
	 */
	public static ObjectID TRANMGR_INTERNAL = null;
	public static ObjectID PROC_QUEUE_LENGTH = null;
	public static ObjectID AVG_EVENT_ENQUEUED_TIME = null;
		/**
		 * Base IDs are package-private and indented under the average they belong to. Each is
		 * passed only as the base argument of its average's getCounterDefn call and never gets a
		 * counter definition of its own.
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
	 * The profiler object and its counters are all at expert detail; the help texts in
	 * TranMgrENGLISH describe them in terms of calls to "this method".
	 */
	public static ObjectID TRANMGR_PROFILER = null;
	public static ObjectID AVG_METHOD_CALL_DURATION = null;
		static ObjectID AVG_METHOD_CALL_DURATION_BASE = null;
	public static ObjectID TOTAL_METHOD_CALL_DURATION = null;
	public static ObjectID METHOD_CALLS_PER_SEC = null;
	public static ObjectID TOTAL_METHOD_CALLS = null;
	public static ObjectID ACTIVE_METHOD_CALLS = null;
	/**
	 * The help texts in TranMgrENGLISH show the OL counters as online and the SAF counters as
	 * store-and-forward traffic with the active/active partner.
	 */
	public static ObjectID TRANMGR_ACTIVE_LINK = null;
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
	 * The pool settings (initial, minimum and maximum size, idle time) are defined as raw counts
	 * next to the live connection counts. The four connection event counters use the per-second
	 * type.
	 */
	public static ObjectID TRANMGR_JDBC = null;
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
	/**
	 * Node counters mix per-second rates, current counts such as transactions in flight and queue
	 * size, and two averages, each with a base ID.
	 */
	public static ObjectID TRANMGR_NODE = null;
	public static ObjectID NODE_MSGS_RECEIVED_PER_SEC = null;
	public static ObjectID NODE_MSGS_ACCEPTED_PER_SEC = null;
	public static ObjectID NODE_MSGS_SENT_PER_SEC = null;
	public static ObjectID NODE_TRANS_IN_FLIGHT = null;
	public static ObjectID NODE_CONTROL_TRANS_IN_FLIGHT = null;
	public static ObjectID NODE_TRANS_TIMED_OUT_PER_SEC = null;
	public static ObjectID NODE_LATE_RSPS_PER_SEC = null;
	public static ObjectID NODE_DECLINES_PER_SEC = null;
	public static ObjectID NODE_SFWD_QUEUE_SIZE = null;
	public static ObjectID NODE_SETTLEMENT_ENTITIES = null;
	public static ObjectID NODE_AVG_RSP_TIME = null;
		static ObjectID NODE_AVG_RSP_TIME_BASE = null;
	public static ObjectID NODE_AVG_EVENT_PROC_TIME = null;
		static ObjectID NODE_AVG_EVENT_PROC_TIME_BASE = null;

//==============================================================================================================
	/**
	 * Constructor.
	 */
	public PerfDefns()
	{
		// The base constructor finishes before the object is stored in instance, so getInstance
		// never hands out an object whose base part is still being built.
		super();
		// Locks the same monitor as the synchronized static getInstance, so this write cannot
		// interleave with its null check. When getInstance itself calls the constructor, the lock
		// is re-entered by the same thread.
		synchronized (PerfDefns.class)
		{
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
		// App.getName is read on each call and not cached. The concatenation with empty strings
		// always yields a String; a null name comes out as the text "null".
		return("" + App.getName() + "");
	}

//==============================================================================================================
	/**
	 * Returns the base name for each message resource.
	 * @return resource class prefix ("belvidor.realtime.apps.tranmgr.perfmon.TranMgr").
	 */
	protected String getResourceClassPrefix()
	{
		// The prefix equals the fully qualified name of TranMgrENGLISH without its ENGLISH suffix.
		// Keep the two in step when moving or renaming either one.
		return("belvidor.realtime.apps.tranmgr.perfmon.TranMgr");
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
		// Each ID is requested by a plain string that spells its field's name, so the compiler
		// does not catch a typo in the name. Every ID, bases included, is assigned here before any
		// object or counter definition below refers to it.
		TRANMGR_INTERNAL = oid_factory.getObjectIDInstance("TRANMGR_INTERNAL");
		PROC_QUEUE_LENGTH = oid_factory.getObjectIDInstance("PROC_QUEUE_LENGTH");
		AVG_EVENT_ENQUEUED_TIME = oid_factory.getObjectIDInstance("AVG_EVENT_ENQUEUED_TIME");
		// Base IDs are created like the others, but they are only handed to the average counter
		// that uses them, as its base.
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
		TRANMGR_PROFILER = oid_factory.getObjectIDInstance("TRANMGR_PROFILER");
		AVG_METHOD_CALL_DURATION = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION");
		AVG_METHOD_CALL_DURATION_BASE = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION_BASE");
		TOTAL_METHOD_CALL_DURATION = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALL_DURATION");
		METHOD_CALLS_PER_SEC = oid_factory.getObjectIDInstance("METHOD_CALLS_PER_SEC");
		TOTAL_METHOD_CALLS = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALLS");
		ACTIVE_METHOD_CALLS = oid_factory.getObjectIDInstance("ACTIVE_METHOD_CALLS");
		TRANMGR_ACTIVE_LINK = oid_factory.getObjectIDInstance("TRANMGR_ACTIVE_LINK");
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
		TRANMGR_JDBC = oid_factory.getObjectIDInstance("TRANMGR_JDBC");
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
		TRANMGR_NODE = oid_factory.getObjectIDInstance("TRANMGR_NODE");
		NODE_MSGS_RECEIVED_PER_SEC = oid_factory.getObjectIDInstance("NODE_MSGS_RECEIVED_PER_SEC");
		NODE_MSGS_ACCEPTED_PER_SEC = oid_factory.getObjectIDInstance("NODE_MSGS_ACCEPTED_PER_SEC");
		NODE_MSGS_SENT_PER_SEC = oid_factory.getObjectIDInstance("NODE_MSGS_SENT_PER_SEC");
		NODE_TRANS_IN_FLIGHT = oid_factory.getObjectIDInstance("NODE_TRANS_IN_FLIGHT");
		NODE_CONTROL_TRANS_IN_FLIGHT = oid_factory.getObjectIDInstance("NODE_CONTROL_TRANS_IN_FLIGHT");
		NODE_TRANS_TIMED_OUT_PER_SEC = oid_factory.getObjectIDInstance("NODE_TRANS_TIMED_OUT_PER_SEC");
		NODE_LATE_RSPS_PER_SEC = oid_factory.getObjectIDInstance("NODE_LATE_RSPS_PER_SEC");
		NODE_DECLINES_PER_SEC = oid_factory.getObjectIDInstance("NODE_DECLINES_PER_SEC");
		NODE_SFWD_QUEUE_SIZE = oid_factory.getObjectIDInstance("NODE_SFWD_QUEUE_SIZE");
		NODE_SETTLEMENT_ENTITIES = oid_factory.getObjectIDInstance("NODE_SETTLEMENT_ENTITIES");
		NODE_AVG_RSP_TIME = oid_factory.getObjectIDInstance("NODE_AVG_RSP_TIME");
		NODE_AVG_RSP_TIME_BASE = oid_factory.getObjectIDInstance("NODE_AVG_RSP_TIME_BASE");
		NODE_AVG_EVENT_PROC_TIME = oid_factory.getObjectIDInstance("NODE_AVG_EVENT_PROC_TIME");
		NODE_AVG_EVENT_PROC_TIME_BASE = oid_factory.getObjectIDInstance("NODE_AVG_EVENT_PROC_TIME_BASE");

		// The internal object is at novice detail. The third argument of each getObjectDefn call
		// here is one of that object's own counters, PROC_QUEUE_LENGTH in this case. The final
		// flag is false only for this object and true for the other four.
		ObjectDefn tranmgr_internal = map.getObjectDefn(TRANMGR_INTERNAL, DetailLevel.PERF_DETAIL_NOVICE, PROC_QUEUE_LENGTH, false);
			// Each counter takes its object's detail level in every definition here, and the
			// second argument is 0 for every counter in this method.
			tranmgr_internal.getCounterDefn(PROC_QUEUE_LENGTH,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The six-argument form defines an average and its base in one call: the value counter
			// with PERF_SAMPLE_FRACTION and the base ID with PERF_AVERAGE_BASE. Every average in
			// this method is built this way, so adding one needs a base field, a base ID and a
			// base text in TranMgrENGLISH as well.
			tranmgr_internal.getCounterDefn(AVG_EVENT_ENQUEUED_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_ENQUEUED_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			tranmgr_internal.getCounterDefn(AVG_EVENT_PROC_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_PROC_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// Thread count and blocked threads are raw counts, like the queue length above.
			tranmgr_internal.getCounterDefn(PROC_THREAD_COUNT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_internal.getCounterDefn(PROC_THREADS_BLOCKED,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The four JVM heap counters share the raw-count type; TranMgrENGLISH gives usage as a
			// percentage and the other three in bytes.
			tranmgr_internal.getCounterDefn(JVM_HEAP_USAGE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_internal.getCounterDefn(JVM_HEAP_FREEMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_internal.getCounterDefn(JVM_HEAP_TOTALMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_internal.getCounterDefn(JVM_HEAP_MAXMEMORY,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Every counter in this method whose name ends in PER_SEC uses PERF_COUNTER_COUNTER;
			// current values and totals use PERF_COUNTER_RAWCOUNT.
			tranmgr_internal.getCounterDefn(SUPPORT_EVENTS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			// Support event logging time is the third average on the internal object, paired with
			// its own base.
			tranmgr_internal.getCounterDefn(AVG_SUPPORT_EVENT_LOGGING_DURATION,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);

		// At expert detail, with AVG_METHOD_CALL_DURATION as the named counter.
		ObjectDefn tranmgr_profiler = map.getObjectDefn(TRANMGR_PROFILER, DetailLevel.PERF_DETAIL_EXPERT, AVG_METHOD_CALL_DURATION, true);
			tranmgr_profiler.getCounterDefn(AVG_METHOD_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_METHOD_CALL_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// The totals since start, duration here and call count below, are raw counts, while
			// METHOD_CALLS_PER_SEC is the per-second type.
			tranmgr_profiler.getCounterDefn(TOTAL_METHOD_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_profiler.getCounterDefn(METHOD_CALLS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_profiler.getCounterDefn(TOTAL_METHOD_CALLS,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Active calls is a current value, so it is a raw count.
			tranmgr_profiler.getCounterDefn(ACTIVE_METHOD_CALLS,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);

		// The active/active link object is also at expert detail, with the online sent rate as its
		// named counter.
		ObjectDefn tranmgr_active_link = map.getObjectDefn(TRANMGR_ACTIVE_LINK, DetailLevel.PERF_DETAIL_EXPERT, ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC, true);
			// The two in-flight counters count messages still waiting for a reply from the
			// partner, so they are raw counts.
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Four per-second rates: online and store-and-forward, each sent and received.
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_COUNTER);
			// Four response-time averages, each with its own base ID, so the link object defines
			// eight IDs for them.
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OL_TX_RSP_TIME,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				ACTIVE_LINK_OL_TX_RSP_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OL_RX_RSP_TIME,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				ACTIVE_LINK_OL_RX_RSP_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_SAF_TX_RSP_TIME,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				ACTIVE_LINK_SAF_TX_RSP_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_SAF_RX_RSP_TIME,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_SAMPLE_FRACTION,
				ACTIVE_LINK_SAF_RX_RSP_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// The incoming queue sizes are described in TranMgrENGLISH as the partner's queues,
			// and the outgoing ones as this system's queues.
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_active_link.getCounterDefn(ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE,
				0,
				DetailLevel.PERF_DETAIL_EXPERT,
				CounterType.PERF_COUNTER_RAWCOUNT);

		// The JDBC object returns to novice detail, with the average call duration as its named
		// counter.
		ObjectDefn tranmgr_jdbc = map.getObjectDefn(TRANMGR_JDBC, DetailLevel.PERF_DETAIL_NOVICE, JDBC_AVERAGE_CALL_DURATION, true);
			// The pool configuration values are defined as raw counts, so they appear as plain
			// numbers next to the live sizes.
			tranmgr_jdbc.getCounterDefn(JDBC_POOL_INITIAL_SIZE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_jdbc.getCounterDefn(JDBC_POOL_MINIMUM_SIZE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_jdbc.getCounterDefn(JDBC_POOL_MAXIMUM_SIZE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_jdbc.getCounterDefn(JDBC_POOL_MAXIMUM_IDLE_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_jdbc.getCounterDefn(JDBC_POOL_CURRENT_SIZE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Active and idle connections are current values; TranMgrENGLISH says the pool size
			// counter includes both.
			tranmgr_jdbc.getCounterDefn(JDBC_ACTIVE_CONNECTIONS,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_jdbc.getCounterDefn(JDBC_IDLE_CONNECTIONS,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Expirations, requests, commits and rollbacks are per-second rates.
			tranmgr_jdbc.getCounterDefn(JDBC_CONNECTION_EXPIRATIONS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_jdbc.getCounterDefn(JDBC_CONNECTION_REQUESTS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_jdbc.getCounterDefn(JDBC_CONNECTION_COMMITS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_jdbc.getCounterDefn(JDBC_CONNECTION_ROLLBACKS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			// The only average on the JDBC object, paired with its base.
			tranmgr_jdbc.getCounterDefn(JDBC_AVERAGE_CALL_DURATION,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				JDBC_AVERAGE_CALL_DURATION_BASE,
				CounterType.PERF_AVERAGE_BASE);

		// The node object is at novice detail, with transactions in flight as its named counter.
		ObjectDefn tranmgr_node = map.getObjectDefn(TRANMGR_NODE, DetailLevel.PERF_DETAIL_NOVICE, NODE_TRANS_IN_FLIGHT, true);
			// Messages received, accepted and sent are per-second rates.
			tranmgr_node.getCounterDefn(NODE_MSGS_RECEIVED_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_node.getCounterDefn(NODE_MSGS_ACCEPTED_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_node.getCounterDefn(NODE_MSGS_SENT_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			// The two in-flight counts cover transactions and control notifications sent to the
			// node that still wait for a response.
			tranmgr_node.getCounterDefn(NODE_TRANS_IN_FLIGHT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_node.getCounterDefn(NODE_CONTROL_TRANS_IN_FLIGHT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// Timeouts, late responses and protective declines are per-second rates.
			tranmgr_node.getCounterDefn(NODE_TRANS_TIMED_OUT_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_node.getCounterDefn(NODE_LATE_RSPS_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			tranmgr_node.getCounterDefn(NODE_DECLINES_PER_SEC,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_COUNTER);
			// The store and forward queue size and the settlement entity count are current values.
			tranmgr_node.getCounterDefn(NODE_SFWD_QUEUE_SIZE,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			tranmgr_node.getCounterDefn(NODE_SETTLEMENT_ENTITIES,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
			// The two node averages, each with its own base ID.
			tranmgr_node.getCounterDefn(NODE_AVG_RSP_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				NODE_AVG_RSP_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			tranmgr_node.getCounterDefn(NODE_AVG_EVENT_PROC_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				NODE_AVG_EVENT_PROC_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Return the PerfObject associated with the <code>id</code>.
	 * @param id ID of the required perf mon object.
	 * @return perf object
	 */
	public static PerfObject getObject(ObjectID id)
	{
		// Goes through getInstance, so the first call creates and registers the definitions if no
		// instance exists yet; the lookup itself is done by the inherited getObjectByID.
		return ( getInstance().getObjectByID(id));
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Register this class's PerfObject definitions.
	 */
	public static void register()
	{
		// Also goes through getInstance, so it creates the instance first when none exists.
		getInstance().registerDefinitions();
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Get the static instance of the Perf Definitions class.
	 * @return the static instance of this class
	 */
	public synchronized static APerfDefns getInstance()
	{
		// The method is synchronized on the class, so concurrent first calls to getInstance create
		// only one instance.
		if ( instance == null)
		{
			// The result of new is not kept: the constructor stores the object in instance itself,
			// which is why instance is no longer null on the next line.
			new PerfDefns();
			// Registration happens only for the instance created here; an instance already stored
			// by a direct constructor call is returned without this call.
			instance.registerDefinitions();
		}

		// Returned as the base type, so callers reach only what APerfDefns offers.
		return ( instance);
	}
}	// end class PerfDefns
//##############################################################################################################
