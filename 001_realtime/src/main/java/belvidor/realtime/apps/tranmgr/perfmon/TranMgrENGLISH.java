/*
 * Supplies the English display name and help text for each Transaction Manager performance object
 * and counter, bases included, in one static Hashtable keyed by the ObjectID fields of PerfDefns.
 * The static initializer fills the table once, when the class is initialized. Every instance
 * passes the same language code and table to its base class. The keys are read from PerfDefns at
 * that moment, so PerfDefns.initialize must already have assigned them; Hashtable rejects a null
 * key with a NullPointerException.
 */
package belvidor.realtime.apps.tranmgr.perfmon;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.perfmon.ALanguageResources;
import belvidor.realtime.sdk.util.perfmon.Language;
import belvidor.realtime.sdk.util.perfmon.LanguageResource;

/**
 * English display names and help texts for the Transaction Manager performance counters, keyed by the
 * constants in PerfDefns.
 */
public class TranMgrENGLISH extends ALanguageResources
{
     /**
      * Nothing is built per instance; each instance hands the static language code and the static
      * table to the base constructor.
      */
     public TranMgrENGLISH()
     {
          super(language_code, resources);
     }

     /**
      * Looked up once from the language name when the class is initialized, and used for the base
      * constructor and for every LanguageResource below.
      */
     private static final String language_code = Language.getLanguageCode("ENGLISH");

     /**
      * Declared above the static block because the block's puts need the table already created,
      * and Java runs static initializers in textual order.
      */
     private static Hashtable resources = new Hashtable();

     /**
      * Runs once, the first time the class is initialized, after language_code and resources are
      * set. Each entry gives a display name and then a help text.
      */
     static
     {
          // Object names embed App.getName() as read during class initialization, so a later
          // change of the name does not reach them; the concatenation turns a null name into
          // "null".
          resources.put(PerfDefns.TRANMGR_INTERNAL, new LanguageResource(language_code,
               "Belvidor:" + "" + App.getName() + "" + " Internal",
               "Counters tracking internal diagnostic values for use in " +
               "troubleshooting."));
          // The internal object's counters follow, in the same order as their definitions in
          // PerfDefns.initialize.
          resources.put(PerfDefns.PROC_QUEUE_LENGTH, new LanguageResource(language_code,
               "Event queue length",
               "The number of events waiting on the central Processor Queue."));
          resources.put(PerfDefns.AVG_EVENT_ENQUEUED_TIME, new LanguageResource(language_code,
               "Average event queued time",
               "The average time an event spent queued on the central " +
               "processing queue during the last sample period."));
          // Base entries follow right after their average and carry only the help text "base
          // value".
          resources.put(PerfDefns.AVG_EVENT_ENQUEUED_TIME_BASE, new LanguageResource(language_code,
               "Average event enqueued time base",
               "base value"));
          resources.put(PerfDefns.AVG_EVENT_PROC_TIME, new LanguageResource(language_code,
               "Average event processing time",
               "The average time taken to process an event during " +
               "the last sample period."));
          resources.put(PerfDefns.AVG_EVENT_PROC_TIME_BASE, new LanguageResource(language_code,
               "Average event processing time base",
               "base value"));
          // Both worker thread texts describe the threads of the central processing queue.
          resources.put(PerfDefns.PROC_THREAD_COUNT, new LanguageResource(language_code,
               "Worker thread count",
               "The number of worker threads assigned to process events placed on " +
               "the central processing queue."));
          resources.put(PerfDefns.PROC_THREADS_BLOCKED, new LanguageResource(language_code,
               "Worker threads blocked",
               "The number of worker threads blocked waiting for events on " +
               "the central processing queue."));
          // The JVM texts state the units: usage as a percentage that tops out at 100, the other
          // three in bytes. These texts only describe the counters; the values are set elsewhere.
          resources.put(PerfDefns.JVM_HEAP_USAGE, new LanguageResource(language_code,
               "JVM heap usage",
               "The percentage of the total available Java Virtual Machine" +
               " heap space currently allocated." +
               " When this reaches 100 further memory allocations will fail."));
          resources.put(PerfDefns.JVM_HEAP_FREEMEMORY, new LanguageResource(language_code,
               "JVM free memory",
               "The amount of free memory (in bytes) within the currently " +
               "allocated heap space. When this reaches zero more memory is allocated " +
               "unless the maximum heap size has been reached."));
          resources.put(PerfDefns.JVM_HEAP_TOTALMEMORY, new LanguageResource(language_code,
               "JVM total memory",
               "The amount of memory (in bytes) currently allocated by this " +
               "process for use as heap space."));
          resources.put(PerfDefns.JVM_HEAP_MAXMEMORY, new LanguageResource(language_code,
               "JVM maximum heap size",
               "The maximum amount of memory (in bytes) this process may allocate to " +
               "use as heap space. If used, this reflects the value set with the -Xmx " +
               "flag. Otherwise it is a JVM specific default."));
          // The support event texts count only events that are actually recorded or that close
          // other support events; the duration is in milliseconds.
          resources.put(PerfDefns.SUPPORT_EVENTS_PER_SEC, new LanguageResource(language_code,
               "Support events/sec",
               "The number of events per second that is actually recorded to " +
               "the Support Framework or at least causes other support events to be closed."));
          resources.put(PerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION, new LanguageResource(language_code,
               "Average support event duration",
               "The average duration (in milliseconds) of recording an event to " +
               "the Support Framework and/or closing related support events."));
          resources.put(PerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE, new LanguageResource(language_code,
               "Average support event duration base",
               "base value"));
          // Object names are built the same way for all five objects: "Belvidor:", the application
          // name, then a suffix.
          resources.put(PerfDefns.TRANMGR_PROFILER, new LanguageResource(language_code,
               "Belvidor:" + "" + App.getName() + "" + " Profiling",
               "Counters for use in profiling internal method calls."));
          // Profiler texts speak of "this method" and of totals since the application started.
          resources.put(PerfDefns.AVG_METHOD_CALL_DURATION, new LanguageResource(language_code,
               "Average call duration",
               "The average duration of a call to this method during the last sample period."));
          resources.put(PerfDefns.AVG_METHOD_CALL_DURATION_BASE, new LanguageResource(language_code,
               "Average call duration base",
               "base value"));
          resources.put(PerfDefns.TOTAL_METHOD_CALL_DURATION, new LanguageResource(language_code,
               "Total call duration",
               "The total time spent in calls to this method since the application started."));
          resources.put(PerfDefns.METHOD_CALLS_PER_SEC, new LanguageResource(language_code,
               "Calls/sec",
               "The number of calls to this method per second."));
          resources.put(PerfDefns.TOTAL_METHOD_CALLS, new LanguageResource(language_code,
               "Total calls",
               "The total number of calls to this method since the application started."));
          resources.put(PerfDefns.ACTIVE_METHOD_CALLS, new LanguageResource(language_code,
               "Active calls",
               "The number of currently active calls to this method."));
          // The active/active object and its counters follow.
          resources.put(PerfDefns.TRANMGR_ACTIVE_LINK, new LanguageResource(language_code,
               "Belvidor:" + "" + App.getName() + "" + " Active/active",
               "Counters for use in profiling the performance of active/active connections " +
               "between configured entities."));
          // Both in-flight texts count messages still waiting for a reply from the active/active
          // partner.
          resources.put(PerfDefns.ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT, new LanguageResource(language_code,
               "Online messages in flight",
               "The number of online messages currently in flight.  This is " +
               "the number of messages for which a reply has not yet been " +
               "received from the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT, new LanguageResource(language_code,
               "Store-and-Forward messages in flight",
               "The number of store-and-forward messages currently in flight." +
               "  This is the number of messages for which a reply has not yet " +
               "been received from the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC, new LanguageResource(language_code,
               "Online messages sent/sec",
               "The number of online messages sent per second."));
          resources.put(PerfDefns.ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC, new LanguageResource(language_code,
               "Online messages received/sec",
               "The number of online messages received per second."));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC, new LanguageResource(language_code,
               "Store-and-Forward messages sent/sec",
               "The number of store-and-forward messages sent per second."));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC, new LanguageResource(language_code,
               "Store-and-Forward messages received/sec",
               "The number of store-and-forward messages received per second."));
          // The field names use TX and RX, and the texts give each pair's meaning: OL_TX is the
          // response time for messages sent to the partner, OL_RX for messages received from it,
          // SAF_TX the processing time for store-and-forward messages received from the partner,
          // and SAF_RX the round trip time for those sent from this system.
          resources.put(PerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME, new LanguageResource(language_code,
               "Online message sent response time",
               "The average response time for online messages that are sent " +
               "to the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Online message sent response time base",
               "base value"));
          resources.put(PerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME, new LanguageResource(language_code,
               "Online message received response time",
               "The average response time for online messages that are " +
               "received from the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Online message received response time base",
               "base value"));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME, new LanguageResource(language_code,
               "Store-and-Forward message processing time",
               "The average processing time for store-and-forward messages that " +
               "are received from the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Store-and-Forward message processing time base",
               "base value"));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME, new LanguageResource(language_code,
               "Store-and-Forward message round trip time",
               "The average round trip time for store-and-forward messages" +
               " from this system."));
          resources.put(PerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Store-and-Forward message round trip time base",
               "base value"));
          // INCOMING queue texts refer to the partner's queues and OUTGOING ones to this system's
          // queues, for both store-and-forward and state messages.
          resources.put(PerfDefns.ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE, new LanguageResource(language_code,
               "Store-and-Forward queue size (partner)",
               "The number of items currently waiting in the store-and-forward " +
               "message queue of the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE, new LanguageResource(language_code,
               "Store-and-Forward queue size",
               "The number of items currently waiting in the store-and-forward " +
               "message queue."));
          resources.put(PerfDefns.ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE, new LanguageResource(language_code,
               "State queue size (partner)",
               "The number of items currently waiting in the state message " +
               "queue of the active/active partner."));
          resources.put(PerfDefns.ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE, new LanguageResource(language_code,
               "State queue size",
               "The number of items currently waiting in the state message queue."));
          // The database object and its pool and connection counters follow.
          resources.put(PerfDefns.TRANMGR_JDBC, new LanguageResource(language_code,
               "Belvidor:" + "" + App.getName() + "" + " Database",
               "Counters for use in profiling database operations."));
          resources.put(PerfDefns.JDBC_POOL_INITIAL_SIZE, new LanguageResource(language_code,
               "Pool initial size",
               "The initial size of the connection pool."));
          resources.put(PerfDefns.JDBC_POOL_MINIMUM_SIZE, new LanguageResource(language_code,
               "Pool minimum size",
               "The minimum size of the connection pool."));
          resources.put(PerfDefns.JDBC_POOL_MAXIMUM_SIZE, new LanguageResource(language_code,
               "Pool maximum size",
               "The maximum size of the connection pool."));
          // The idle time is stated in milliseconds, both in the display name and in the help
          // text.
          resources.put(PerfDefns.JDBC_POOL_MAXIMUM_IDLE_TIME, new LanguageResource(language_code,
               "Pool maximum idle time (ms)",
               "The maximum amount of time, measured in milliseconds, that a " +
               "connection is allowed to be idle before it is closed and removed " +
               "from the connection pool."));
          // The current pool size text states that it includes both active and idle connections.
          resources.put(PerfDefns.JDBC_POOL_CURRENT_SIZE, new LanguageResource(language_code,
               "Pool size",
               "The current size of the connection pool. This counter includes " +
               "both active and idle connections."));
          resources.put(PerfDefns.JDBC_ACTIVE_CONNECTIONS, new LanguageResource(language_code,
               "Active connections",
               "The number of connections in the connection pool currently " +
               "being used to execute statements against the underlying database."));
          resources.put(PerfDefns.JDBC_IDLE_CONNECTIONS, new LanguageResource(language_code,
               "Idle connections",
               "The number of connections in the connection pool currently not " +
               "being used to execute SQL against the underlying database."));
          // Expirations cover connections past the maximum idle time and connections created
          // before the pool was last flushed.
          resources.put(PerfDefns.JDBC_CONNECTION_EXPIRATIONS_PER_SEC, new LanguageResource(language_code,
               "Connection expirations/sec",
               "The number of connections expired from the connection pool per " +
               "second. Connections are expired from the connection pool if they " +
               "exceed the maximum idle time or they were created before the " +
               "connection pool was last flushed."));
          resources.put(PerfDefns.JDBC_CONNECTION_REQUESTS_PER_SEC, new LanguageResource(language_code,
               "Connection requests/sec",
               "The number of connections requested per second."));
          resources.put(PerfDefns.JDBC_CONNECTION_COMMITS_PER_SEC, new LanguageResource(language_code,
               "Connection commits/sec",
               "The number of connections committed per second."));
          resources.put(PerfDefns.JDBC_CONNECTION_ROLLBACKS_PER_SEC, new LanguageResource(language_code,
               "Connection rollbacks/sec",
               "The number of connections rolled back per second."));
          // The database call average is stated in milliseconds.
          resources.put(PerfDefns.JDBC_AVERAGE_CALL_DURATION, new LanguageResource(language_code,
               "Average call duration",
               "The average amount of time required for a database call to " +
               "complete, measured in milliseconds."));
          resources.put(PerfDefns.JDBC_AVERAGE_CALL_DURATION_BASE, new LanguageResource(language_code,
               "Average call duration",
               "base value"));
          // The node object and its counters follow; the text says they cover each source and sink
          // node.
          resources.put(PerfDefns.TRANMGR_NODE, new LanguageResource(language_code,
               "Belvidor:" + "" + App.getName() + "" + " Nodes",
               "Counters of the messages and transactions of each source and sink node."));
          // Received counts every message from the node, accepted only those taken on for
          // processing.
          resources.put(PerfDefns.NODE_MSGS_RECEIVED_PER_SEC, new LanguageResource(language_code,
               "Messages received/sec",
               "The rate at which messages arrive from the node."));
          resources.put(PerfDefns.NODE_MSGS_ACCEPTED_PER_SEC, new LanguageResource(language_code,
               "Messages accepted/sec",
               "The rate at which messages from the node are accepted for processing."));
          resources.put(PerfDefns.NODE_MSGS_SENT_PER_SEC, new LanguageResource(language_code,
               "Messages sent/sec",
               "The rate at which messages are sent to the node."));
          // The two in-flight texts separate transactions from notifications sent to the node as
          // control node.
          resources.put(PerfDefns.NODE_TRANS_IN_FLIGHT, new LanguageResource(language_code,
               "Transactions in flight",
               "The number of transactions sent to the node that wait for its response."));
          resources.put(PerfDefns.NODE_CONTROL_TRANS_IN_FLIGHT, new LanguageResource(language_code,
               "Control notifications in flight",
               "The number of notifications sent to the node as control node that wait for its response."));
          resources.put(PerfDefns.NODE_TRANS_TIMED_OUT_PER_SEC, new LanguageResource(language_code,
               "Timeouts/sec",
               "The rate at which transactions sent to the node time out."));
          resources.put(PerfDefns.NODE_LATE_RSPS_PER_SEC, new LanguageResource(language_code,
               "Late responses/sec",
               "The rate at which responses arrive from the node after their transactions timed out."));
          // Declines are requests from the node refused because the queue is full.
          resources.put(PerfDefns.NODE_DECLINES_PER_SEC, new LanguageResource(language_code,
               "Protective declines/sec",
               "The rate at which requests from the node are declined because the queue is full."));
          resources.put(PerfDefns.NODE_SFWD_QUEUE_SIZE, new LanguageResource(language_code,
               "Store and forward queue size",
               "The number of transactions in the node's store and forward queue."));
          resources.put(PerfDefns.NODE_SETTLEMENT_ENTITIES, new LanguageResource(language_code,
               "Settlement entities",
               "The number of settlement entities of the node."));
          // Unlike the other bases, the node bases have a help text that names their average.
          resources.put(PerfDefns.NODE_AVG_RSP_TIME, new LanguageResource(language_code,
               "Average response time (ms)",
               "The average time, in milliseconds, the node takes to respond."));
          resources.put(PerfDefns.NODE_AVG_RSP_TIME_BASE, new LanguageResource(language_code,
               "Average response time (ms) base",
               "Base for average response time (ms)."));
          resources.put(PerfDefns.NODE_AVG_EVENT_PROC_TIME, new LanguageResource(language_code,
               "Average event processing time (ms)",
               "The average time, in milliseconds, taken to process an event of the node."));
          resources.put(PerfDefns.NODE_AVG_EVENT_PROC_TIME_BASE, new LanguageResource(language_code,
               "Average event processing time (ms) base",
               "Base for average event processing time (ms)."));

     }
}
