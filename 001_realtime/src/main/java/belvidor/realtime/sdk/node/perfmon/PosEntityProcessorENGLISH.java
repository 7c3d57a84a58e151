/*
 * Supplies the English display names and help texts for the PosEntity processor's performance
 * counters and counter groups, and passes them to the shared ALanguageResources base class. A
 * static initializer fills one Hashtable, keyed by PosEntityProcessorPerfDefns constants, with
 * LanguageResource objects. Each object holds the English language code, a short display name and
 * a longer description. The language code and the table are both set once, when the class is first
 * initialized, so every instance the constructor builds hands the same code and the same table
 * object to the superclass. Entries whose help text is only "base value" sit beside averaged or
 * percentage counters, and entries whose name starts with "Belvidor:" plus the component name
 * describe whole sets of counters.
 */
package belvidor.realtime.sdk.node.perfmon;

import java.util.Hashtable;

import belvidor.realtime.sdk.util.perfmon.ALanguageResources;
import belvidor.realtime.sdk.util.perfmon.Language;
import belvidor.realtime.sdk.util.perfmon.LanguageResource;

/**
 * ENGLISH language resource class for PosEntityProcessor.
 *
 */
public class PosEntityProcessorENGLISH extends ALanguageResources {
	/**
	 * Language code applicable for this resource.
	 */
	private static final String language_code = Language.getLanguageCode("ENGLISH");

	/**
	 * Hashtable of resources for this language.
	 */
	private static Hashtable resources = new Hashtable();
	
	static {

    // Static initializers run in the order they are written, so language_code and the empty table
    // both exist before this block starts. The block uses resources by its simple name, so it must
    // stay below both declarations. Hashtable.put replaces an earlier value for an equal key, so
    // two equal constants would keep only the later entry. A null key or value makes put throw,
    // which aborts initialization of the whole class.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_CONNS , new LanguageResource(
        language_code,
        "Active connections",
        "The number of remote entities currently connected."
        ) );
                
    // The INCOMING keys describe the active/active partner's queues. The OUTGOING keys further
    // down use the same wording without "(partner)", and that suffix is the only thing that tells
    // the two displayed names apart.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE , new LanguageResource(
        language_code,
        "Store-and-Forward queue size (partner)",
        "The number of items currently waiting in the store-and-forward message queue of the active/active partner."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE , new LanguageResource(
        language_code,
        "State queue size (partner)",
        "The number of items currently waiting in the state message queue of the active/active partner."
        ) );
                
    // Per the help text, a message counts as in flight from when it is sent until the partner's
    // reply arrives. The value is a current level, not a per-second rate like the two entries that
    // follow.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT , new LanguageResource(
        language_code,
        "Online messages in flight",
        "The number of online messages currently in flight.  This is the number of messages for which a reply has not yet been received from the active/active partner."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC , new LanguageResource(
        language_code,
        "Online messages received/sec",
        "The number of online messages received per second."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC , new LanguageResource(
        language_code,
        "Online messages sent/sec",
        "The number of online messages sent per second."
        ) );
                
    // Each averaged counter, like this one, is followed by a key with the same stem plus _BASE
    // whose help text is just "base value". Add, rename or remove them as a pair so every average
    // keeps its companion entry.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME , new LanguageResource(
        language_code,
        "Online message received response time",
        "The average response time for online messages that are received from the active/active partner."
        ) );
                
    // Base entries carry only the "base value" description, so the display name is the only
    // readable text that links this entry to its averaged counter above.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME_BASE , new LanguageResource(
        language_code,
        "Online message received response time base",
        "base value"
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME , new LanguageResource(
        language_code,
        "Online message sent response time",
        "The average response time for online messages that are sent to the active/active partner."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME_BASE , new LanguageResource(
        language_code,
        "Online message sent response time base",
        "base value"
        ) );
                
    // The outgoing queues have no "(partner)" suffix, which matches the help text describing this
    // system's own queues rather than the partner's.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE , new LanguageResource(
        language_code,
        "Store-and-Forward queue size",
        "The number of items currently waiting in the store-and-forward message queue."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE , new LanguageResource(
        language_code,
        "State queue size",
        "The number of items currently waiting in the state message queue."
        ) );
                
    // Like the online in-flight count above, this is a level measured until the partner replies.
    // It covers the store-and-forward channel instead of the online one.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT , new LanguageResource(
        language_code,
        "Store-and-Forward messages in flight",
        "The number of store-and-forward messages currently in flight.  This is the number of messages for which a reply has not yet been received from the active/active partner."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC , new LanguageResource(
        language_code,
        "Store-and-Forward messages received/sec",
        "The number of store-and-forward messages received per second."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC , new LanguageResource(
        language_code,
        "Store-and-Forward messages sent/sec",
        "The number of store-and-forward messages sent per second."
        ) );
                
    // For store-and-forward, the RX key is described as a round trip from this system and the TX
    // key as processing of messages received from the partner. This wording differs from the
    // online RX/TX pair, so read the help texts rather than the key suffixes when matching
    // meanings.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME , new LanguageResource(
        language_code,
        "Store-and-Forward message round trip time",
        "The average round trip time for store-and-forward messages from this system."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME_BASE , new LanguageResource(
        language_code,
        "Store-and-Forward message round trip time base",
        "base value"
        ) );
                
    // The averaged processing time is paired with the _BASE entry that follows, in the same way as
    // the other averages.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME , new LanguageResource(
        language_code,
        "Store-and-Forward message processing time",
        "The average processing time for store-and-forward messages that are received from the active/active partner."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME_BASE , new LanguageResource(
        language_code,
        "Store-and-Forward message processing time base",
        "base value"
        ) );
                
    // The help text refers to "this method" instead of naming one. One shared resource therefore
    // describes the counter for every profiled method, and the same holds for the other
    // method-call entries.
    resources.put( PosEntityProcessorPerfDefns.ACTIVE_METHOD_CALLS , new LanguageResource(
        language_code,
        "Active calls",
        "The number of currently active calls to this method."
        ) );
                
    // This is an outstanding count: advice transactions sent to the Transaction Manager whose
    // response has not yet come back.
    resources.put( PosEntityProcessorPerfDefns.ADV_IN_FLIGHT , new LanguageResource(
        language_code,
        "Advice transactions in flight",
        "The number of advice transactions sent to the Transaction Manager for which a response is currently outstanding."
        ) );
                
    // Per the help text, only advice transactions the terminal application has responded to are
    // counted. Transactions still in flight, counted above, do not appear here yet.
    resources.put( PosEntityProcessorPerfDefns.ADV_PER_SEC , new LanguageResource(
        language_code,
        "Advice transactions/sec",
        "The number of advice transactions per second to which the terminal application has responded. This counter is a measure of the store-and-forward service levels provided to the downstream entity."
        ) );
                
    // This average and its _BASE companion below share the same display name. They are told apart
    // only by their keys and the "base value" help text.
    resources.put( PosEntityProcessorPerfDefns.AVG_DRIVER_CALL_TIME , new LanguageResource(
        language_code,
        "Average driver call duration",
        "The average time taken for each call into the underlying terminal application."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_DRIVER_CALL_TIME_BASE , new LanguageResource(
        language_code,
        "Average driver call duration",
        "base value"
        ) );
                
    // The help text ties this average to the last sample period, so it describes recent behaviour
    // rather than a running total since start-up.
    resources.put( PosEntityProcessorPerfDefns.AVG_EVENT_ENQUEUED_TIME , new LanguageResource(
        language_code,
        "Average event queued time",
        "The average time an event spent queued on the central processing queue during the last sample period."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_EVENT_ENQUEUED_TIME_BASE , new LanguageResource(
        language_code,
        "Average event enqueued time base",
        "base value"
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_EVENT_PROC_TIME , new LanguageResource(
        language_code,
        "Average event processing time",
        "The average time taken to process an event during the last sample period."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_EVENT_PROC_TIME_BASE , new LanguageResource(
        language_code,
        "Average event processing time base",
        "base value"
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_METHOD_CALL_DURATION , new LanguageResource(
        language_code,
        "Average call duration",
        "The average duration of a call to this method during the last sample period."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_METHOD_CALL_DURATION_BASE , new LanguageResource(
        language_code,
        "Average call duration base",
        "base value"
        ) );
                
    // This is one of the few help texts that states its unit (milliseconds). Keep the unit in the
    // text if the measurement changes.
    resources.put( PosEntityProcessorPerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION , new LanguageResource(
        language_code,
        "Average support event duration",
        "The average duration (in milliseconds) of recording an event to the Support Framework and/or closing related support events."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE , new LanguageResource(
        language_code,
        "Average support event duration base",
        "base value"
        ) );
                
    // The help text warns that some collection sizes refresh only every minute or so, so a reading
    // can lag behind the real size by up to that long.
    resources.put( PosEntityProcessorPerfDefns.COLLECTION_SIZE , new LanguageResource(
        language_code,
        "Collection size",
        "The number of elements in each collection.  Some of these counters may be updated at intervals as long as a minute."
        ) );
                
    // Connect and disconnect rates, further down, are per-second counts of connection events.
    // ACTIVE_CONNS at the top holds the current number of connections.
    resources.put( PosEntityProcessorPerfDefns.CONNECT_RATE , new LanguageResource(
        language_code,
        "Connect rate",
        "The number of remote connections established per second."
        ) );
                
    // The average covers the time from sending a cryptographic request until its response arrives.
    // Its _BASE entry follows.
    resources.put( PosEntityProcessorPerfDefns.CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME , new LanguageResource(
        language_code,
        "Average response time",
        "The average time between sending a cryptographic request and receiving the response."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE , new LanguageResource(
        language_code,
        "Average driver call duration",
        "base value"
        ) );
                
    // Operations and time-outs are both per-second rates, so they can be compared directly within
    // the same sample.
    resources.put( PosEntityProcessorPerfDefns.CRYPTO_OPERATIONS_PER_SECOND , new LanguageResource(
        language_code,
        "Operations/sec",
        "The number of cryptographic operations per second."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.CRYPTO_TIMEOUTS_PER_SECOND , new LanguageResource(
        language_code,
        "Time-outs/sec",
        "The number of cryptographic operation time-outs per second."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.DISCONNECT_RATE , new LanguageResource(
        language_code,
        "Disconnect rate",
        "The number of remote connections disconnected per second."
        ) );
                
    // The display name "Active connections" is also used for ACTIVE_CONNS. The keys differ, so
    // both entries stay in the table even though their shown names repeat.
    resources.put( PosEntityProcessorPerfDefns.JDBC_ACTIVE_CONNECTIONS , new LanguageResource(
        language_code,
        "Active connections",
        "The number of connections in the connection pool currently being used to execute statements against the underlying database."
        ) );
                
    // The help text gives the unit as milliseconds. The following _BASE entry reuses the same
    // display name, as the driver-call pair does.
    resources.put( PosEntityProcessorPerfDefns.JDBC_AVERAGE_CALL_DURATION , new LanguageResource(
        language_code,
        "Average call duration",
        "The average amount of time required for a database call to complete, measured in milliseconds."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_AVERAGE_CALL_DURATION_BASE , new LanguageResource(
        language_code,
        "Average call duration",
        "base value"
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_CONNECTION_COMMITS_PER_SEC , new LanguageResource(
        language_code,
        "Connection commits/sec",
        "The number of connections committed per second."
        ) );
                
    // The help text names two reasons a pooled connection expires: it was idle longer than the
    // maximum idle time, or it was created before the pool was last flushed.
    resources.put( PosEntityProcessorPerfDefns.JDBC_CONNECTION_EXPIRATIONS_PER_SEC , new LanguageResource(
        language_code,
        "Connection expirations/sec",
        "The number of connections expired from the connection pool per second. Connections are expired from the connection pool if they exceed the maximum idle time or they were created before the connection pool was last flushed."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_CONNECTION_REQUESTS_PER_SEC , new LanguageResource(
        language_code,
        "Connection requests/sec",
        "The number of connections requested per second."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_CONNECTION_ROLLBACKS_PER_SEC , new LanguageResource(
        language_code,
        "Connection rollbacks/sec",
        "The number of connections rolled back per second."
        ) );
                
    // Idle and active connections together make up the pool's current size given in the next
    // entry.
    resources.put( PosEntityProcessorPerfDefns.JDBC_IDLE_CONNECTIONS , new LanguageResource(
        language_code,
        "Idle connections",
        "The number of connections in the connection pool currently not being used to execute SQL against the underlying database."
        ) );
                
    // Per the help text, the size counts both active and idle connections. For example, 3
    // connections running statements plus 2 idle ones would show a pool size of 5.
    resources.put( PosEntityProcessorPerfDefns.JDBC_POOL_CURRENT_SIZE , new LanguageResource(
        language_code,
        "Pool size",
        "The current size of the connection pool. This counter includes both active and idle connections."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_POOL_INITIAL_SIZE , new LanguageResource(
        language_code,
        "Pool initial size",
        "The initial size of the connection pool."
        ) );
                
    // This is a configured limit in milliseconds, not a measurement. A connection idle longer than
    // this value is closed and counted in the expirations rate above.
    resources.put( PosEntityProcessorPerfDefns.JDBC_POOL_MAXIMUM_IDLE_TIME , new LanguageResource(
        language_code,
        "Pool maximum idle time (ms)",
        "The maximum amount of time, measured in milliseconds, that a connection is allowed to be idle before it is closed and removed from the connection pool."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_POOL_MAXIMUM_SIZE , new LanguageResource(
        language_code,
        "Pool maximum size",
        "The maximum size of the connection pool."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JDBC_POOL_MINIMUM_SIZE , new LanguageResource(
        language_code,
        "Pool minimum size",
        "The minimum size of the connection pool."
        ) );
                
    // The JVM entries report bytes, except heap usage, which is a percentage. Free memory is
    // measured within the heap currently allocated, not against the maximum heap size.
    resources.put( PosEntityProcessorPerfDefns.JVM_HEAP_FREEMEMORY , new LanguageResource(
        language_code,
        "JVM free memory",
        "The amount of free memory (in bytes) within the currently allocated heap space. When this reaches zero more memory is allocated unless the maximum heap size has been reached."
        ) );
                
    // The help text names the -Xmx flag as the source of this value when it is set, and otherwise
    // a JVM-specific default.
    resources.put( PosEntityProcessorPerfDefns.JVM_HEAP_MAXMEMORY , new LanguageResource(
        language_code,
        "JVM maximum heap size",
        "The maximum amount of memory (in bytes) this process may allocate to use as heap space. If used, this reflects the value set with the -Xmx flag. Otherwise it is a JVM specific default."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.JVM_HEAP_TOTALMEMORY , new LanguageResource(
        language_code,
        "JVM total memory",
        "The amount of memory (in bytes) currently allocated by this process for use as heap space."
        ) );
                
    // The help text defines usage as a percentage of the total heap space available, with
    // allocations failing at 100.
    resources.put( PosEntityProcessorPerfDefns.JVM_HEAP_USAGE , new LanguageResource(
        language_code,
        "JVM heap usage",
        "The percentage of the total available Java Virtual Machine heap space currently allocated. When this reaches 100 further memory allocations will fail."
        ) );
                
    // This is a configured ceiling for remote connections, to be read against the current count in
    // ACTIVE_CONNS.
    resources.put( PosEntityProcessorPerfDefns.MAX_ALLOWED_CONNS , new LanguageResource(
        language_code,
        "Allowed connections",
        "The maximum number of remote connections allowed."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.METHOD_CALLS_PER_SEC , new LanguageResource(
        language_code,
        "Calls/sec",
        "The number of calls to this method per second."
        ) );
                
    // Per the help text, request-side timings also include messages the NID pipeline turns around
    // without sending anything to the Transaction Manager. The value can therefore include work
    // that never reaches it.
    resources.put( PosEntityProcessorPerfDefns.NID_PIPELINE_TIME_REQ , new LanguageResource(
        language_code,
        "Average NID pipeline request duration",
        "The average time taken (in ms) for a message to be processed by the entire NID pipeline when the message is received by the PosEntity and sent to the Transaction Manager. This counter also represents messages that are turned around by the NID pipeline (ie. no message was sent to the Transaction Manager)."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.NID_PIPELINE_TIME_REQ_BASE , new LanguageResource(
        language_code,
        "Average NID pipeline request duration",
        "base value"
        ) );
                
    // The response-side timing covers messages coming back from the Transaction Manager on their
    // way to the downstream entity. Its _BASE entry follows.
    resources.put( PosEntityProcessorPerfDefns.NID_PIPELINE_TIME_RSP , new LanguageResource(
        language_code,
        "Average NID pipeline response duration",
        "The average time taken (in ms) for a message to be processed by the entire NID pipeline when the message is received by the PosEntity as a response from the Transaction Manager and sent to the downstream entity."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.NID_PIPELINE_TIME_RSP_BASE , new LanguageResource(
        language_code,
        "Average NID pipeline response duration",
        "base value"
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.NTF_IN_FLIGHT , new LanguageResource(
        language_code,
        "Control node notifications in flight",
        "The number of control node notification transactions sent to the Transaction Manager for which a response is currently outstanding."
        ) );
                
    // The help text places this queue in the Transaction Manager's central processor. It matches
    // the queue the queued-time average and the worker-thread entries refer to.
    resources.put( PosEntityProcessorPerfDefns.PROC_QUEUE_LENGTH , new LanguageResource(
        language_code,
        "Event queue length",
        "The number of events waiting on Transaction Manager's central Processor Queue."
        ) );
                
    // Blocked threads are workers waiting for events. When this equals the worker thread count in
    // the next entry, no worker is processing anything.
    resources.put( PosEntityProcessorPerfDefns.PROC_THREADS_BLOCKED , new LanguageResource(
        language_code,
        "Worker threads blocked",
        "The number of worker threads blocked waiting for events on the central processing queue."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.PROC_THREAD_COUNT , new LanguageResource(
        language_code,
        "Worker thread count",
        "The number of worker threads assigned to process events placed on the central processing queue."
        ) );
                
    // Arrival and dispatch rates mirror each other: arrival is load placed on the terminal
    // application, dispatch is load it places on the remote entity.
    resources.put( PosEntityProcessorPerfDefns.REMOTE_ARRIVAL_RATE , new LanguageResource(
        language_code,
        "Remote arrival rate",
        "The number of messages received per second by the terminal application from the remote entity. This counter is a measure of the load being placed on the terminal application by the remote entity."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.REMOTE_DISPATCH_RATE , new LanguageResource(
        language_code,
        "Remote dispatch rate",
        "The number of messages sent per second by the terminal application to the remote entity. This counter is a measure of the load being placed on the remote entity by the terminal application."
        ) );
                
    // Request transactions counted here are still waiting on the Transaction Manager. Once
    // answered, they show up in the per-second rate below.
    resources.put( PosEntityProcessorPerfDefns.REQ_IN_FLIGHT , new LanguageResource(
        language_code,
        "Request transactions in flight",
        "The number of request transactions sent to the Transaction Manager for which a response is currently outstanding."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.REQ_PER_SEC , new LanguageResource(
        language_code,
        "Request transactions/sec",
        "The number of request transactions per second to which the terminal application has responded. This counter is a measure of the online service levels provided to the downstream."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.SUPPORT_EVENTS_PER_SEC , new LanguageResource(
        language_code,
        "Support events/sec",
        "The number of events per second that is actually recorded to the Support Framework or at least causes other support events to be closed."
        ) );
                
    // Component.getName() runs once, during class initialization, so group names keep the value it
    // returned then. For example, if it returned "X", this name would be "Belvidor:X
    // Active/active".
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_ACTIVE_LINK , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Active/active",
        "Counters for use in profiling the performance of active/active connections between configured entities."
        ) );
                
    // This and the following "Belvidor:" entries describe sets of counters rather than single
    // values, which is why their help texts begin with "Counters".
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_COLLECTIONS , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Collections",
        "Counters tracking collection sizes."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_CRYPTO , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Crypto",
        "Counters tracking cryptographic operations for use in troubleshooting."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_INTERNAL , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Internal",
        "Counters tracking internal diagnostic values for use in troubleshooting."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_JDBC , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Database",
        "Counters for use in profiling database operations."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_PROFILER , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Profiling",
        "Counters for use in profiling internal method calls."
        ) );
                
    // This is the last group-level entry. Its help text covers statistics specific to the terminal
    // driver.
    resources.put( PosEntityProcessorPerfDefns.TERMDRIVER_TERMDRIVER , new LanguageResource(
        language_code,
        "Belvidor:"+Component.getName()+" Terminal Driver",
        "Counters tracking terminal driver-specific performance statistics."
        ) );
                
    // This counts timers the terminal application has started, not timers currently running.
    resources.put( PosEntityProcessorPerfDefns.TIMER_COUNT , new LanguageResource(
        language_code,
        "Transaction timers",
        "The number of timers started by the terminal application."
        ) );
                
    // Total calls and total call duration both accumulate from application start, unlike the
    // per-sample average above.
    resources.put( PosEntityProcessorPerfDefns.TOTAL_METHOD_CALLS , new LanguageResource(
        language_code,
        "Total calls",
        "The total number of calls to this method since the application started."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TOTAL_METHOD_CALL_DURATION , new LanguageResource(
        language_code,
        "Total call duration",
        "The total time spent in calls to this method since the application started."
        ) );
                
    // The approved, declined and processed totals all count since the terminal application last
    // started.
    resources.put( PosEntityProcessorPerfDefns.TOTAL_TRANS_APPROVED , new LanguageResource(
        language_code,
        "Total number of transactions approved",
        "The total number of approved transactions processed by the terminal application since it was last started."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TOTAL_TRANS_DECLINED , new LanguageResource(
        language_code,
        "Total number of transactions declined",
        "The total number of declined transactions processed by the terminal application since it was last started."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TOTAL_TRANS_PROCESSED , new LanguageResource(
        language_code,
        "Total number of transactions processed",
        "The total number of transactions processed by the terminal application since it was last started."
        ) );
                
    // The source-node rates measure traffic with the Transaction Manager, while the remote rates
    // above measure traffic with the remote entity.
    resources.put( PosEntityProcessorPerfDefns.TRANMGR_SRC_ARRIVAL_RATE , new LanguageResource(
        language_code,
        "Source node arrival rate",
        "The number of messages received per second by the terminal application from Transaction Manager on the source node connection. This counter is a measure of the load being placed on the terminal application by Transaction Manager."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TRANMGR_SRC_DISPATCH_RATE , new LanguageResource(
        language_code,
        "Source node dispatch rate",
        "The number of messages sent per second by the terminal application to Transaction Manager on the source node connection. This counter is a measure of the load being placed on Transaction Manager by the terminal application."
        ) );
                
    // Per the help text, this is a percentage of all processed transactions. For example, 90
    // approved out of 100 processed would show 90. Its _BASE entry follows.
    resources.put( PosEntityProcessorPerfDefns.TRANS_APPR , new LanguageResource(
        language_code,
        "% Transactions approved",
        "The number of transactions approved, expressed as a percentage of total transactions processed."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TRANS_APPR_BASE , new LanguageResource(
        language_code,
        "% Transactions approved base",
        "base value"
        ) );
                
    // Declined uses the same percentage scheme as approved and has its own _BASE entry.
    resources.put( PosEntityProcessorPerfDefns.TRANS_DECL , new LanguageResource(
        language_code,
        "% Transactions declined",
        "The number of transactions declined, expressed as a percentage of total transactions processed."
        ) );
                
    resources.put( PosEntityProcessorPerfDefns.TRANS_DECL_BASE , new LanguageResource(
        language_code,
        "% Transactions declined base",
        "base value"
        ) );
                
    // Per the help text, only transactions the terminal application has responded to are counted.
    // This is the last entry put into the table.
    resources.put( PosEntityProcessorPerfDefns.TRANS_PER_SEC , new LanguageResource(
        language_code,
        "Transactions/sec",
        "The number of transactions per second to which the terminal application has responded. This counter is a measure of the service levels provided to the downstream entity."
        ) );
                
		
	}


	/**
	 * Construction adds no entries. By the time any constructor runs, the class is initialized and
	 * the table already holds every entry put above.
	 */
	public PosEntityProcessorENGLISH() {
		// Both arguments are static fields, so every instance passes the same language code and
		// the same Hashtable object to ALanguageResources.
		super(language_code, resources);
	}
}
