/*
 * Supplies the English display names and help texts for the Interchange performance counters and
 * for the counter categories that group them. A static initialiser fills one shared Hashtable
 * once, when the class is first loaded. Each key is a constant from InterchangePerfDefns and each
 * value is a LanguageResource holding the English language code, a short display name and a longer
 * description. The constructor passes that language code and the same table to ALanguageResources,
 * which performs all later lookups. Class initialisation finishes before any constructor can run,
 * so every instance is handed a fully populated table.
 */
package belvidor.realtime.sdk.node.perfmon;

import java.util.Hashtable;

import belvidor.realtime.sdk.util.perfmon.ALanguageResources;
import belvidor.realtime.sdk.util.perfmon.Language;
import belvidor.realtime.sdk.util.perfmon.LanguageResource;

/**
 * Keeps no per-instance state of its own: both values it contributes live in the static fields
 * below, and every instance refers to them.
 */
public class InterchangeENGLISH extends ALanguageResources
{
     /**
      * Takes no arguments because both values passed upward are fixed when the class loads; each
      * call passes the same static table object, and what the superclass does with it is decided
      * there.
      */
     public InterchangeENGLISH()
     {
          // The fields read here are declared further down but are already assigned, because the
          // JVM runs all static initialisation, including the block below, before the first
          // constructor call.
          super(language_code, resources);
     }

     // -------------------------------------------------------------------------
     // Class fields
     // -------------------------------------------------------------------------
          
     /** 
      * Language code for English.
      */
     private static final String language_code = Language.getLanguageCode("ENGLISH");

     /**
      * Language resources strings  for each Interchange PerfMon constant.
      */
     private static Hashtable resources = new Hashtable();

     /**
      * Runs once, at class initialisation, after language_code and resources have been assigned,
      * because static initialisers execute in textual order; placing this block above those
      * declarations would turn the reads into illegal forward references. Every value is a new
      * LanguageResource, so only a null key constant could make Hashtable.put throw
      * NullPointerException, which would abort class initialisation. A key put twice keeps only
      * the later entry. Hashtable keeps no insertion order, so the grouping and ordering below
      * only help readers and do not affect lookups.
      */
     static
     {

          //---------------------------------------------------------------------                      
          /// Active Link
          //---------------------------------------------------------------------
          resources.put(InterchangePerfDefns.ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE, new LanguageResource(language_code,
               "Store-and-Forward queue size (partner)",
               "The number of items currently waiting in the store-and-forward " +
               "message queue of the active/active partner."));
          resources.put(InterchangePerfDefns.ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE, new LanguageResource(language_code,
               "State queue size (partner)",
               "The number of items currently waiting in the state message " +
               "queue of the active/active partner."));
          // An in-flight counter is a current level, not a rate: the description defines it as
          // messages sent and still waiting for the partner's reply, so it rises on send and falls
          // when the reply arrives.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT, new LanguageResource(language_code,
               "Online messages in flight",
               "The number of online messages currently in flight.  This is " +
               "the number of messages for which a reply has not yet been " +
               "received from the active/active partner."));
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC, new LanguageResource(language_code,
               "Online messages received/sec",
               "The number of online messages received per second."));
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC, new LanguageResource(language_code,
               "Online messages sent/sec",
               "The number of online messages sent per second."));
          // Each averaged counter in this table is registered next to a matching _BASE key whose
          // description is just "base value". Both keys need an entry, because Hashtable.get
          // returns null for a key that was never put.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME, new LanguageResource(language_code,
               "Online message received response time",
               "The average response time for online messages that are " +
               "received from the active/active partner."));
          // Base entry for the online received response time, following the same pairing rule as
          // the other _BASE keys.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Online message received response time base",
               "base value"));
          // TX here means messages this system sends to the partner, while RX above means messages
          // received from it; the descriptions, not the key names, fix that direction.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME, new LanguageResource(language_code,
               "Online message sent response time",
               "The average response time for online messages that are sent " +
               "to the active/active partner."));
          // Base entry paired with the online sent response time above.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Online message sent response time base",
               "base value"));
          // Outgoing (local) store-and-forward queue, the counterpart of the "(partner)" entry at
          // the top of this group.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE, new LanguageResource(language_code,
               "Store-and-Forward queue size",
               "The number of items currently waiting in the store-and-forward " +
               "message queue."));
          resources.put(InterchangePerfDefns.ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE, new LanguageResource(language_code,
               "State queue size",
               "The number of items currently waiting in the state message queue."));
          // Same in-flight meaning as the online counter, applied to store-and-forward traffic.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT, new LanguageResource(language_code,
               "Store-and-Forward messages in flight",
               "The number of store-and-forward messages currently in flight." +
               "  This is the number of messages for which a reply has not yet " +
               "been received from the active/active partner."));
          // Per-second rates for store-and-forward traffic, shown separately from the online rates
          // so the two message classes can be compared.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC, new LanguageResource(language_code,
               "Store-and-Forward messages received/sec",
               "The number of store-and-forward messages received per second."));
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC, new LanguageResource(language_code,
               "Store-and-Forward messages sent/sec",
               "The number of store-and-forward messages sent per second."));
          // For store-and-forward the RX key is displayed as a round trip time for messages sent
          // from this system. That differs from the online RX key, which measures messages
          // received from the partner, so the key names cannot be read by analogy.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME, new LanguageResource(language_code,
               "Store-and-Forward message round trip time",
               "The average round trip time for store-and-forward messages" +
               " from this system."));
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Store-and-Forward message round trip time base",
               "base value"));
          // The store-and-forward TX key, in turn, is displayed as the time spent processing
          // messages received from the partner.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME, new LanguageResource(language_code,
               "Store-and-Forward message processing time",
               "The average processing time for store-and-forward messages that " +
               "are received from the active/active partner."));
          // Base entry for the store-and-forward processing time.
          resources.put(InterchangePerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME_BASE, new LanguageResource(language_code,
               "Store-and-Forward message processing time base",
               "base value"));

          // Method-profiling keys are phrased as "this method", matching the other method-call
          // entries (average duration, calls/sec, totals) that describe one profiled method at a
          // time.
          resources.put(InterchangePerfDefns.ACTIVE_METHOD_CALLS, new LanguageResource(language_code,
               "Active calls",
               "The number of currently active calls to this method."));
          // Counts live connections to the remote interchange rather than a rate.
          resources.put(InterchangePerfDefns.ACTIVE_REMOTE_CONN_COUNT, new LanguageResource(language_code,
               "Active remote connections",
               "The number of active connection to the remote interchange."));
          // Advice transactions have their own in-flight and per-second keys, separate from the
          // request transactions further down, so store-and-forward load and online load are
          // reported apart.
          resources.put(InterchangePerfDefns.ADV_IN_FLIGHT, new LanguageResource(language_code,
               "Advice transactions in flight",
               "The number of advice transactions sent upstream for which a response is currently outstanding."));
          // Counts advices the Interchange has answered, which is why the description ties it to
          // the service level offered downstream.
          resources.put(InterchangePerfDefns.ADV_PER_SEC, new LanguageResource(language_code,
               "Advice transactions/sec",
               "The number of advice transactions per second to which an Interchange has responded. " +
               "This counter is a measure of the store-and-forward service " +
               "levels provided to the downstream entity."));
          // Display names are not unique in this table; this average and its base entry below
          // share the same name, so only the key tells them apart.
          resources.put(InterchangePerfDefns.AVG_DRIVER_CALL_TIME, new LanguageResource(language_code,
               "Average driver call duration",
               "The average time taken for each call into the underlying interchange driver."));
          // Base entry for the driver call average; its name has no "base" suffix, unlike most
          // base entries.
          resources.put(InterchangePerfDefns.AVG_DRIVER_CALL_TIME_BASE, new LanguageResource(language_code,
               "Average driver call duration",
               "base value"));
          // Central-queue timing keys; the INT_ variants further down use the same wording for the
          // Interchange's own queue.
          resources.put(InterchangePerfDefns.AVG_EVENT_ENQUEUED_TIME, new LanguageResource(language_code,
               "Average event queued time",
               "The average time an event spent queued on the central " +
               "processing queue during the last sample period."));
          // Base entry for the central queue wait average.
          resources.put(InterchangePerfDefns.AVG_EVENT_ENQUEUED_TIME_BASE, new LanguageResource(language_code,
               "Average event enqueued time base",
               "base value"));
          // Per-event processing average over the last sample period, distinct from the time the
          // event waited in the queue.
          resources.put(InterchangePerfDefns.AVG_EVENT_PROC_TIME, new LanguageResource(language_code,
               "Average event processing time",
               "The average time taken to process an event during " +
               "the last sample period."));
          // Base entry for the central processing average.
          resources.put(InterchangePerfDefns.AVG_EVENT_PROC_TIME_BASE, new LanguageResource(language_code,
               "Average event processing time base",
               "base value"));
          // Average method call duration over the last sample period, as opposed to the cumulative
          // total duration further down.
          resources.put(InterchangePerfDefns.AVG_METHOD_CALL_DURATION, new LanguageResource(language_code,
               "Average call duration",
               "The average duration of a call to this method during the last sample period."));
          // Base entry for the method duration average.
          resources.put(InterchangePerfDefns.AVG_METHOD_CALL_DURATION_BASE, new LanguageResource(language_code,
               "Average call duration base",
               "base value"));
          // One of the few averages whose unit, milliseconds, is stated in its description.
          resources.put(InterchangePerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION, new LanguageResource(language_code,
               "Average support event duration",
               "The average duration (in milliseconds) of recording an event to " +
               "the Support Framework and/or closing related support events."));
          // Base entry for the support event average.
          resources.put(InterchangePerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE, new LanguageResource(language_code,
               "Average support event duration base",
               "base value"));
          // The description warns that some collection sizes may refresh only about once a minute,
          // so a stale reading here is expected rather than a fault.
          resources.put(InterchangePerfDefns.COLLECTION_SIZE, new LanguageResource(language_code,
               "Collection size",
               "The number of elements in each collection. " +
               " Some of these counters may be updated at intervals as long as a minute."));
          // Crypto keys cover response time, throughput and time-outs, giving enough to spot a
          // slow or unresponsive cryptographic service.
          resources.put(InterchangePerfDefns.CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME, new LanguageResource(language_code,
               "Average response time",
               "The average time between sending a cryptographic request and receiving the response."));
          // Base entry for the crypto response time average.
          resources.put(InterchangePerfDefns.CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE, new LanguageResource(language_code,
               "Average driver call duration",
               "base value"));
          // Throughput of cryptographic operations per second.
          resources.put(InterchangePerfDefns.CRYPTO_OPERATIONS_PER_SECOND, new LanguageResource(language_code,
               "Operations/sec",
               "The number of cryptographic operations per second."));
          // Time-outs are reported as a rate, so a burst shows as a spike rather than an
          // ever-growing total.
          resources.put(InterchangePerfDefns.CRYPTO_TIMEOUTS_PER_SECOND, new LanguageResource(language_code,
               "Time-outs/sec",
               "The number of cryptographic operation time-outs per second."));
          // Category names are built by concatenation when this block runs, so whatever
          // Component.getName() returns at class load is baked into every category name. A later
          // change to that value is never reflected, and a null return would appear literally as
          // "null" through Java string concatenation.
          resources.put(InterchangePerfDefns.INTERCHANGE_ACTIVE_LINK, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Active/active",
               "Counters for use in profiling the performance of active/active connections " +
               "between configured entities."));
          // Category for the collection-size counters.
          resources.put(InterchangePerfDefns.INTERCHANGE_COLLECTIONS, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Collections",
               "Counters tracking collection sizes."));
          // Category for the crypto counters.
          resources.put(InterchangePerfDefns.INTERCHANGE_CRYPTO, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Crypto",
               "Counters tracking cryptographic operations for use in"
               + " troubleshooting."));
          // Category for the per-interchange statistics.
          resources.put(InterchangePerfDefns.INTERCHANGE_INTERCHANGES, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Interchanges",
               "Counters tracking interchange-specific performance statistics."));
          // Category for the internal diagnostic counters.
          resources.put(InterchangePerfDefns.INTERCHANGE_INTERNAL, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Internal",
               "Counters tracking internal diagnostic values for use in " +
               "troubleshooting."));
          // Category for the JDBC connection-pool counters.
          resources.put(InterchangePerfDefns.INTERCHANGE_JDBC, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Database",
               "Counters for use in profiling database operations."));
          // Category for the method-profiling counters.
          resources.put(InterchangePerfDefns.INTERCHANGE_PROFILER, new LanguageResource(language_code,
               "Belvidor:" + Component.getName() + " Profiling",
               "Counters for use in profiling internal method calls."));
          // INT_ entries mirror the central-queue ones above, word for word except "Interchange"
          // in place of "central", so the two queues can be told apart only by key and category.
          resources.put(InterchangePerfDefns.INT_AVG_EVENT_ENQUEUED_TIME, new LanguageResource(language_code,
               "Average event queued time",
               "The average time an event spent queued on the Interchange " +
               "processing queue during the last sample period."));
          // Base entry for the Interchange queue wait average.
          resources.put(InterchangePerfDefns.INT_AVG_EVENT_ENQUEUED_TIME_BASE, new LanguageResource(language_code,
               "Average event enqueued time base",
               "base value"));
          // Per-event processing average for the Interchange's own queue.
          resources.put(InterchangePerfDefns.INT_AVG_EVENT_PROC_TIME, new LanguageResource(language_code,
               "Average event processing time",
               "The average time taken to process an event during " +
               "the last sample period."));
          // Base entry for the Interchange processing average.
          resources.put(InterchangePerfDefns.INT_AVG_EVENT_PROC_TIME_BASE, new LanguageResource(language_code,
               "Average event processing time base",
               "base value"));
          // Current number of events being worked on for the Interchange, a level rather than a
          // rate.
          resources.put(InterchangePerfDefns.INT_EVENTS_BEING_PROCESSED, new LanguageResource(language_code,
               "Event being processed",
               "The number of events being processed for the Interchange."));
          // Counts events appended to the queue, not events completed, so it measures arrival
          // load.
          resources.put(InterchangePerfDefns.INT_EVENTS_PER_SEC, new LanguageResource(language_code,
               "Events/sec",
               "The number of events appended to the queue per second for the Interchange."));
          // Number of events waiting on the Interchange queue.
          resources.put(InterchangePerfDefns.INT_PROC_QUEUE_LENGTH, new LanguageResource(language_code,
               "Event queue length",
               "The number of events enqueued for the Interchange."));
          // Active and idle connections partition the pool. By the pool-size description, 3 active
          // plus 5 idle means a current size of 8.
          resources.put(InterchangePerfDefns.JDBC_ACTIVE_CONNECTIONS, new LanguageResource(language_code,
               "Active connections",
               "The number of connections in the connection pool currently " +
               "being used to execute statements against the underlying database."));
          // JDBC call average in milliseconds, paired with the base entry below.
          resources.put(InterchangePerfDefns.JDBC_AVERAGE_CALL_DURATION, new LanguageResource(language_code,
               "Average call duration",
               "The average amount of time required for a database call to " +
               "complete, measured in milliseconds."));
          // Base entry for the JDBC call average, again reusing the average's display name.
          resources.put(InterchangePerfDefns.JDBC_AVERAGE_CALL_DURATION_BASE, new LanguageResource(language_code,
               "Average call duration",
               "base value"));
          // Rate of commits on pooled connections.
          resources.put(InterchangePerfDefns.JDBC_CONNECTION_COMMITS_PER_SEC, new LanguageResource(language_code,
               "Connection commits/sec",
               "The number of connections committed per second."));
          // The description gives the two expiry reasons: idle longer than the maximum idle time,
          // or created before the last pool flush. A flush therefore shows up as a burst on this
          // counter.
          resources.put(InterchangePerfDefns.JDBC_CONNECTION_EXPIRATIONS_PER_SEC, new LanguageResource(language_code,
               "Connection expirations/sec",
               "The number of connections expired from the connection pool per " +
               "second. Connections are expired from the connection pool if they " +
               "exceed the maximum idle time or they were created before the " +
               "connection pool was last flushed."));
          // Rate at which connections are requested from the pool.
          resources.put(InterchangePerfDefns.JDBC_CONNECTION_REQUESTS_PER_SEC, new LanguageResource(language_code,
               "Connection requests/sec",
               "The number of connections requested per second."));
          // Rate of rollbacks on pooled connections.
          resources.put(InterchangePerfDefns.JDBC_CONNECTION_ROLLBACKS_PER_SEC, new LanguageResource(language_code,
               "Connection rollbacks/sec",
               "The number of connections rolled back per second."));
          // Idle is the complement of active within the current pool size.
          resources.put(InterchangePerfDefns.JDBC_IDLE_CONNECTIONS, new LanguageResource(language_code,
               "Idle connections",
               "The number of connections in the connection pool currently not " +
               "being used to execute SQL against the underlying database."));
          // Current pool size, which includes both active and idle connections.
          resources.put(InterchangePerfDefns.JDBC_POOL_CURRENT_SIZE, new LanguageResource(language_code,
               "Pool size",
               "The current size of the connection pool. This counter includes " +
               "both active and idle connections."));
          // Initial, maximum idle time, maximum and minimum size read as configured limits, next
          // to the live counts above.
          resources.put(InterchangePerfDefns.JDBC_POOL_INITIAL_SIZE, new LanguageResource(language_code,
               "Pool initial size",
               "The initial size of the connection pool."));
          // Maximum idle time, stated in milliseconds.
          resources.put(InterchangePerfDefns.JDBC_POOL_MAXIMUM_IDLE_TIME, new LanguageResource(language_code,
               "Pool maximum idle time (ms)",
               "The maximum amount of time, measured in milliseconds, that a " +
               "connection is allowed to be idle before it is closed and removed " +
               "from the connection pool."));
          // Upper bound on the number of pooled connections.
          resources.put(InterchangePerfDefns.JDBC_POOL_MAXIMUM_SIZE, new LanguageResource(language_code,
               "Pool maximum size",
               "The maximum size of the connection pool."));
          // Lower bound on the number of pooled connections.
          resources.put(InterchangePerfDefns.JDBC_POOL_MINIMUM_SIZE, new LanguageResource(language_code,
               "Pool minimum size",
               "The minimum size of the connection pool."));
          // The three heap figures are in bytes. Free memory is measured inside the currently
          // allocated heap, so it can reach zero while the heap is still allowed to grow.
          resources.put(InterchangePerfDefns.JVM_HEAP_FREEMEMORY, new LanguageResource(language_code,
               "JVM free memory",
               "The amount of free memory (in bytes) within the currently " +
               "allocated heap space. When this reaches zero more memory is allocated " +
               "unless the maximum heap size has been reached."));
          // Reflects -Xmx when that flag is set, otherwise the JVM's own default.
          resources.put(InterchangePerfDefns.JVM_HEAP_MAXMEMORY, new LanguageResource(language_code,
               "JVM maximum heap size",
               "The maximum amount of memory (in bytes) this process may allocate to " +
               "use as heap space. If used, this reflects the value set with the -Xmx " +
               "flag. Otherwise it is a JVM specific default."));
          // Heap currently allocated by the process, which may be below the maximum above.
          resources.put(InterchangePerfDefns.JVM_HEAP_TOTALMEMORY, new LanguageResource(language_code,
               "JVM total memory",
               "The amount of memory (in bytes) currently allocated by this " +
               "process for use as heap space."));
          // Unlike the byte counters, this is a percentage from 0 to 100, and the description
          // treats 100 as the point where allocations fail.
          resources.put(InterchangePerfDefns.JVM_HEAP_USAGE, new LanguageResource(language_code,
               "JVM heap usage",
               "The percentage of the total available Java Virtual Machine" +
               " heap space currently allocated." +
               " When this reaches 100 further memory allocations will fail."));
          // Per-method call rate, as opposed to the cumulative total further down.
          resources.put(InterchangePerfDefns.METHOD_CALLS_PER_SEC, new LanguageResource(language_code,
               "Calls/sec",
               "The number of calls to this method per second."));
          // The request-direction figure also includes messages turned around inside the pipeline
          // without going upstream, so it is not purely downstream-to-upstream traffic.
          resources.put(InterchangePerfDefns.NID_PIPELINE_TIME_REQ, new LanguageResource(language_code,
               "Average NID pipeline request duration",
               "The average time taken (in ms) for a message to be processed by the entire " +
               "NID pipeline when the message is received by the Interchange from " +
               "downstream entity and sent to the upstream entity. This counter also represents " +
               "messages that are turned around by the NID pipeline (ie. no message was sent upstream)."));
          // Base entry for the request-direction pipeline average.
          resources.put(InterchangePerfDefns.NID_PIPELINE_TIME_REQ_BASE, new LanguageResource(language_code,
               "Average NID pipeline request duration",
               "base value"));
          // Response direction: received from upstream and passed downstream.
          resources.put(InterchangePerfDefns.NID_PIPELINE_TIME_RSP, new LanguageResource(language_code,
               "Average NID pipeline response duration",
               "The average time taken (in ms) for a message to be processed by the entire " +
               "NID pipeline when the message is received by the Interchange from " +
               "the upstream entity and sent to the downstream entity."));
          // Base entry for the response-direction pipeline average.
          resources.put(InterchangePerfDefns.NID_PIPELINE_TIME_RSP_BASE, new LanguageResource(language_code,
               "Average NID pipeline response duration",
               "base value"));
          // Control node notifications are tracked apart from advices and requests, each with its
          // own in-flight key.
          resources.put(InterchangePerfDefns.NTF_IN_FLIGHT, new LanguageResource(language_code,
               "Control node notifications in flight",
               "The number of control node notification transactions sent upstream" +
               " for which a response is currently outstanding."));
          // Shares its display name with the Interchange queue length above; the description's
          // "central" wording separates them.
          resources.put(InterchangePerfDefns.PROC_QUEUE_LENGTH, new LanguageResource(language_code,
               "Event queue length",
               "The number of events waiting on the central Processor Queue."));
          // Blocked workers are those waiting for events, so a high value together with a short
          // queue means spare capacity.
          resources.put(InterchangePerfDefns.PROC_THREADS_BLOCKED, new LanguageResource(language_code,
               "Worker threads blocked",
               "The number of worker threads blocked waiting for events on " +
               "the central processing queue."));
          // Total worker threads serving the central queue; the blocked count above is a subset of
          // these.
          resources.put(InterchangePerfDefns.PROC_THREAD_COUNT, new LanguageResource(language_code,
               "Worker thread count",
               "The number of worker threads assigned to process events placed on " +
               "the central processing queue."));
          // Arrival and dispatch are the two directions on the remote connection: messages from
          // the remote entity and messages sent to it.
          resources.put(InterchangePerfDefns.REMOTE_ARRIVAL_RATE, new LanguageResource(language_code,
               "Remote arrival rate",
               "The number of messages received per second by the interchange " +
               "from the remote entity. This counter is a measure of the load being " +
               "placed on the interchange by the remote entity."));
          // Dispatch rate toward the remote entity, the load this interchange places on it.
          resources.put(InterchangePerfDefns.REMOTE_DISPATCH_RATE, new LanguageResource(language_code,
               "Remote dispatch rate",
               "The number of messages sent per second by the interchange " +
               "to the remote entity. This counter is a measure of the load " +
               "being placed on the remote entity by the interchange."));
          // Online counterpart of the advice in-flight key.
          resources.put(InterchangePerfDefns.REQ_IN_FLIGHT, new LanguageResource(language_code,
               "Request transactions in flight",
               "The number of request transactions sent upstream for which a response is currently outstanding."));
          // Online counterpart of the advice rate, measuring answered requests.
          resources.put(InterchangePerfDefns.REQ_PER_SEC, new LanguageResource(language_code,
               "Request transactions/sec",
               "The number of request transactions per second to which an Interchange has responded. " +
               "This counter is a measure of the online service levels provided to the downstream."));
          // Counts only events actually recorded to the Support Framework or that close other
          // support events, not every event offered to it.
          resources.put(InterchangePerfDefns.SUPPORT_EVENTS_PER_SEC, new LanguageResource(language_code,
               "Support events/sec",
               "The number of events per second that is actually recorded to " +
               "the Support Framework or at least causes other support events to be closed."));
          // Number of timers started by the interchange driver.
          resources.put(InterchangePerfDefns.TIMER_COUNT, new LanguageResource(language_code,
               "Transaction timers",
               "The number of timers started by the interchange driver."));
          // Cumulative since application start, unlike the per-second and per-sample-period keys.
          resources.put(InterchangePerfDefns.TOTAL_METHOD_CALLS, new LanguageResource(language_code,
               "Total calls",
               "The total number of calls to this method since the application started."));
          // Cumulative time spent in calls to the method since start.
          resources.put(InterchangePerfDefns.TOTAL_METHOD_CALL_DURATION, new LanguageResource(language_code,
               "Total call duration",
               "The total time spent in calls to this method since the application started."));
          // Transaction totals are counted since the Interchange was last started.
          resources.put(InterchangePerfDefns.TOTAL_TRANS_APPROVED, new LanguageResource(language_code,
               "Total number of transactions approved",
               "The total number of approved transactions processed by an Interchange since it was last started."));
          // Cumulative declined transactions since the last start.
          resources.put(InterchangePerfDefns.TOTAL_TRANS_DECLINED, new LanguageResource(language_code,
               "Total number of transactions declined",
               "The total number of declined transactions processed by an Interchange since it was last started."));
          // Cumulative processed transactions, the figure the percentages below are defined
          // against.
          resources.put(InterchangePerfDefns.TOTAL_TRANS_PROCESSED, new LanguageResource(language_code,
               "Total number of transactions processed",
               "The total number of transactions processed by an Interchange since it was last started."));
          // Sink and source are two separate connections to Transaction Manager, each with its own
          // arrival and dispatch rate, giving four keys in all.
          resources.put(InterchangePerfDefns.TRANMGR_SNK_ARRIVAL_RATE, new LanguageResource(language_code,
               "Sink node arrival rate",
               "The number of messages received per second by the interchange " +
               "from Transaction Manager on the sink node connection. This counter " +
               "is a measure of the load being placed on the interchange by " +
               "Transaction Manager."));
          // Sink connection dispatch rate, the load placed on Transaction Manager.
          resources.put(InterchangePerfDefns.TRANMGR_SNK_DISPATCH_RATE, new LanguageResource(language_code,
               "Sink node dispatch rate",
               "The number of messages sent per second by the interchange " +
               "to Transaction Manager on the sink node connection. This counter " +
               "is a measure of the load being placed on Transaction Manager " +
               "by the interchange."));
          // Source connection arrival rate, the load Transaction Manager places on the
          // interchange.
          resources.put(InterchangePerfDefns.TRANMGR_SRC_ARRIVAL_RATE, new LanguageResource(language_code,
               "Source node arrival rate",
               "The number of messages received per second by the interchange " +
               "from Transaction Manager on the source node connection. This counter " +
               "is a measure of the load being placed on the interchange by " +
               "Transaction Manager."));
          // Source connection dispatch rate toward Transaction Manager.
          resources.put(InterchangePerfDefns.TRANMGR_SRC_DISPATCH_RATE, new LanguageResource(language_code,
               "Source node dispatch rate",
               "The number of messages sent per second by the interchange to " +
               "Transaction Manager on the source node connection. This counter" +
               " is a measure of the load being placed on Transaction Manager by the " +
               "interchange."));
          // A percentage is defined against all processed transactions. By that definition, 45
          // approved out of 60 processed shows as 75, with the base entry below as the paired key.
          resources.put(InterchangePerfDefns.TRANS_APPR, new LanguageResource(language_code,
               "% Transactions approved",
               "The number of transactions approved, expressed as a percentage " +
               "of total transactions processed."));
          // Base entry for the approval percentage.
          resources.put(InterchangePerfDefns.TRANS_APPR_BASE, new LanguageResource(language_code,
               "% Transactions approved base",
               "base value"));
          // Same construction as the approval percentage: 15 declined out of 60 processed gives
          // 25.
          resources.put(InterchangePerfDefns.TRANS_DECL, new LanguageResource(language_code,
               "% Transactions declined",
               "The number of transactions declined, expressed as a percentage " +
               "of total transactions processed."));
          // Base entry for the decline percentage.
          resources.put(InterchangePerfDefns.TRANS_DECL_BASE, new LanguageResource(language_code,
               "% Transactions declined base",
               "base value"));
          // Last entry, an overall transaction rate measured against responses returned, like the
          // request and advice rates.
          resources.put(InterchangePerfDefns.TRANS_PER_SEC, new LanguageResource(language_code,
               "Transactions/sec",
               "The number of transactions per second to which an Interchange has " +
               "responded. This counter is a measure of the service levels" +
               " provided to the downstream entity."));
     }
}
