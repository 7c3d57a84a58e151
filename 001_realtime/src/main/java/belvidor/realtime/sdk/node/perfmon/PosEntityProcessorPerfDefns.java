/*
 * Declares the POS entity processor's performance objects and counters, and keeps them in one
 * lazily built, process-wide instance. Every static ObjectID field starts as null, and initialize
 * is the only place that assigns them. It first fetches each ID from the supplied ObjectIDFactory
 * by a string identical to the field's name, then builds seven object definitions in the PerfMap
 * and attaches counters to each. getInstance creates the instance on first use and calls
 * registerDefinitions on it; getObject and register both go through getInstance. Average-style
 * counters are declared as a fraction counter plus a package-private _BASE companion registered in
 * the same call.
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

public class PosEntityProcessorPerfDefns extends APerfDefns
{
    /**
     * Shared instance, written by the constructor and read by getInstance. Both access it while
     * holding the class monitor: the constructor through its synchronized block, getInstance by
     * being static synchronized. A constructor run from inside getInstance therefore re-enters a
     * lock its thread already owns. The constructor is public and every construction overwrites
     * this field, so the most recently built object is the one getInstance, getObject and register
     * work on.
     */
    private static   PosEntityProcessorPerfDefns    instance   = null;

    // POS ENTITY PROCESSOR OBJECT IDS -----
    
    public static    ObjectID TERMDRIVER_INTERNAL                = null;
    /**
     * Object-level IDs, one for each object definition built in initialize, together with
     * TERMDRIVER_INTERNAL just above. Like the counter IDs below, they hold null until initialize
     * assigns them, so any code that reads them earlier gets null.
     */
    public static    ObjectID TERMDRIVER_TERMDRIVER              = null;
    public static    ObjectID TERMDRIVER_CRYPTO					 = null;
    public static    ObjectID TERMDRIVER_PROFILER				 = null;
    public static    ObjectID TERMDRIVER_ACTIVE_LINK			 = null;
    public static    ObjectID TERMDRIVER_COLLECTIONS			 = null;
    public static    ObjectID TERMDRIVER_JDBC					 = null;
    
    // COUNTER IDS -----
    
    public static	 ObjectID PROC_QUEUE_LENGTH					 = null;
    public static    ObjectID AVG_EVENT_ENQUEUED_TIME			 = null;
    /**
     * Base half of AVG_EVENT_ENQUEUED_TIME. initialize registers it in the same getCounterDefn
     * call as that fraction counter, with type PERF_AVERAGE_BASE, rather than as a counter of its
     * own.
     */
    static	 		 ObjectID AVG_EVENT_ENQUEUED_TIME_BASE		 = null;
    public static    ObjectID AVG_EVENT_PROC_TIME				 = null;
    /**
     * Base for AVG_EVENT_PROC_TIME, registered in the same call as that counter and with the same
     * pairing as the enqueued-time base above.
     */
    static     		 ObjectID AVG_EVENT_PROC_TIME_BASE			 = null;
    public static    ObjectID PROC_THREAD_COUNT 				 = null;
    public static    ObjectID PROC_THREADS_BLOCKED				 = null;
    /**
     * The four JVM_HEAP_* IDs are all registered on the internal object as PERF_COUNTER_RAWCOUNT
     * at novice detail.
     */
    public static    ObjectID JVM_HEAP_USAGE					 = null;
    public static	 ObjectID JVM_HEAP_FREEMEMORY				 = null;
    public static	 ObjectID JVM_HEAP_TOTALMEMORY				 = null;
    public static	 ObjectID JVM_HEAP_MAXMEMORY				 = null;
    /**
     * Registered as PERF_COUNTER_COUNTER. Across this file, that type goes to every ID named
     * *_PER_SEC, *_PER_SECOND or *_RATE, while plain counts, sizes and totals use
     * PERF_COUNTER_RAWCOUNT.
     */
    public static	 ObjectID SUPPORT_EVENTS_PER_SEC			 = null;
    public static	 ObjectID AVG_SUPPORT_EVENT_LOGGING_DURATION	 = null;
    /**
     * Base for AVG_SUPPORT_EVENT_LOGGING_DURATION. It is the last ID in the internal object's
     * group.
     */
    static			 ObjectID AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE = null;
    
    /**
     * This group, through NID_PIPELINE_TIME_RSP_BASE, belongs to TERMDRIVER_TERMDRIVER. All of its
     * counters are registered at PERF_DETAIL_NOVICE.
     */
    public static    ObjectID REMOTE_ARRIVAL_RATE				 = null;
    public static    ObjectID REMOTE_DISPATCH_RATE				 = null;
    public static    ObjectID TRANMGR_SRC_ARRIVAL_RATE			 = null;
    public static    ObjectID TRANMGR_SRC_DISPATCH_RATE			 = null;
    /**
     * Besides being a raw-count counter of TERMDRIVER_TERMDRIVER, TIMER_COUNT is the counter ID
     * passed to map.getObjectDefn when that object is defined. Renaming or moving it means
     * updating both places.
     */
    public static	 ObjectID TIMER_COUNT						 = null;
    public static	 ObjectID AVG_DRIVER_CALL_TIME				 = null;
    /**
     * Base for AVG_DRIVER_CALL_TIME, registered in the same call as that counter with type
     * PERF_AVERAGE_BASE.
     */
    static 			 ObjectID AVG_DRIVER_CALL_TIME_BASE			 = null;

    /**
     * ACTIVE_CONNS and MAX_ALLOWED_CONNS are registered as raw counts. CONNECT_RATE and
     * DISCONNECT_RATE are registered as PERF_COUNTER_COUNTER.
     */
    public static	 ObjectID ACTIVE_CONNS		 				 = null;
    public static	 ObjectID MAX_ALLOWED_CONNS	 				 = null;
    public static	 ObjectID CONNECT_RATE		 				 = null;
    public static	 ObjectID DISCONNECT_RATE	 				 = null;
    /**
     * TRANS_APPR and TRANS_DECL pair their bases with PERF_SAMPLE_BASE. Every other fraction
     * counter in this file uses PERF_AVERAGE_BASE, so keep that difference when editing either
     * pair.
     */
    public static	 ObjectID TRANS_APPR		 				 = null;
    static			 ObjectID TRANS_APPR_BASE					 = null;
    public static	 ObjectID TRANS_DECL		 				 = null;
    static			 ObjectID TRANS_DECL_BASE					 = null;
    /**
     * Unlike the paired approval and decline fractions above, these three totals are standalone
     * raw counts with no base.
     */
    public static	 ObjectID TOTAL_TRANS_PROCESSED		 		 = null;
    public static	 ObjectID TOTAL_TRANS_APPROVED	 			 = null;
    public static	 ObjectID TOTAL_TRANS_DECLINED	 			 = null;
    public static	 ObjectID TRANS_PER_SEC		 				 = null;
    public static	 ObjectID REQ_PER_SEC		 				 = null;
    public static	 ObjectID ADV_PER_SEC		 				 = null;
    /**
     * The three *_IN_FLIGHT IDs are registered as raw counts. They carry no per-second type and no
     * base.
     */
    public static	 ObjectID REQ_IN_FLIGHT		 				 = null;
    public static	 ObjectID ADV_IN_FLIGHT		 				 = null;
    public static	 ObjectID NTF_IN_FLIGHT		 				 = null;
    public static	 ObjectID NID_PIPELINE_TIME_REQ				 = null;
    /**
     * Base for NID_PIPELINE_TIME_REQ. Its response-side twin, NID_PIPELINE_TIME_RSP_BASE, is
     * registered in the same way.
     */
    static 			 ObjectID NID_PIPELINE_TIME_REQ_BASE		 = null;
    public static	 ObjectID NID_PIPELINE_TIME_RSP				 = null;
    static			 ObjectID NID_PIPELINE_TIME_RSP_BASE		 = null;
    
    /**
     * Crypto group, attached to TERMDRIVER_CRYPTO. CRYPTO_OPERATIONS_PER_SECOND is also the
     * counter ID passed when that object is defined.
     */
    public static	 ObjectID CRYPTO_OPERATIONS_PER_SECOND		 				= null;
    public static	 ObjectID CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME		 	= null;
    static			 ObjectID CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE	 	= null;
    public static	 ObjectID CRYPTO_TIMEOUTS_PER_SECOND						= null;
    
    /**
     * Profiler group, attached to TERMDRIVER_PROFILER. Both the object and every counter in it are
     * registered at PERF_DETAIL_EXPERT rather than novice.
     */
    public static	 ObjectID AVG_METHOD_CALL_DURATION		 				= null;
    static			 ObjectID AVG_METHOD_CALL_DURATION_BASE					= null;
    public static	 ObjectID TOTAL_METHOD_CALL_DURATION					= null;
    public static	 ObjectID METHOD_CALLS_PER_SEC		 					= null;
    public static	 ObjectID TOTAL_METHOD_CALLS		 					= null;
    public static	 ObjectID ACTIVE_METHOD_CALLS							= null;
    
    /**
     * Active-link group, registered at PERF_DETAIL_EXPERT. ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC,
     * the third counter of the group, is the ID passed to getObjectDefn for
     * TERMDRIVER_ACTIVE_LINK.
     */
    public static	 ObjectID ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT			= null;
    public static	 ObjectID ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT			= null;
    public static	 ObjectID ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC			= null;
    public static	 ObjectID ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC			= null;
    public static	 ObjectID ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC			= null;
    public static	 ObjectID ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC			= null;
    public static	 ObjectID ACTIVE_LINK_OL_TX_RSP_TIME					= null;
    /**
     * Each of the four *_RSP_TIME fraction counters in this group has its own _BASE field. Each
     * base is registered beside its counter as PERF_AVERAGE_BASE.
     */
    static			 ObjectID ACTIVE_LINK_OL_TX_RSP_TIME_BASE				= null;
    public static	 ObjectID ACTIVE_LINK_OL_RX_RSP_TIME					= null;
    static			 ObjectID ACTIVE_LINK_OL_RX_RSP_TIME_BASE				= null;
    public static	 ObjectID ACTIVE_LINK_SAF_TX_RSP_TIME					= null;
    static			 ObjectID ACTIVE_LINK_SAF_TX_RSP_TIME_BASE				= null;
    public static	 ObjectID ACTIVE_LINK_SAF_RX_RSP_TIME					= null;
    static			 ObjectID ACTIVE_LINK_SAF_RX_RSP_TIME_BASE				= null;    
    /**
     * The four queue-size IDs are registered as raw counts on the active-link object.
     */
    public static	 ObjectID ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE			= null;
    public static	 ObjectID ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE			= null;
    public static	 ObjectID ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE			= null;
    public static	 ObjectID ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE			= null;
    
    /**
     * Sole counter of TERMDRIVER_COLLECTIONS, and also the ID passed when that object is defined.
     */
    public static	 ObjectID COLLECTION_SIZE								= null;
    
    /**
     * JDBC group, attached to TERMDRIVER_JDBC at novice detail. JDBC_AVERAGE_CALL_DURATION is
     * passed to getObjectDefn for that object, although it is the last counter registered on it.
     */
    public static	 ObjectID JDBC_POOL_INITIAL_SIZE						= null;
    public static	 ObjectID JDBC_POOL_MINIMUM_SIZE						= null;
    public static	 ObjectID JDBC_POOL_MAXIMUM_SIZE						= null;
    public static	 ObjectID JDBC_POOL_MAXIMUM_IDLE_TIME					= null;
    public static	 ObjectID JDBC_POOL_CURRENT_SIZE						= null;
    public static	 ObjectID JDBC_ACTIVE_CONNECTIONS						= null;
    public static	 ObjectID JDBC_IDLE_CONNECTIONS							= null;
    public static	 ObjectID JDBC_AVERAGE_CALL_DURATION					= null;
    /**
     * Base for JDBC_AVERAGE_CALL_DURATION, the only fraction counter of the JDBC object.
     */
    static			 ObjectID JDBC_AVERAGE_CALL_DURATION_BASE				= null;
    public static	 ObjectID JDBC_CONNECTION_EXPIRATIONS_PER_SEC			= null;
    public static	 ObjectID JDBC_CONNECTION_REQUESTS_PER_SEC				= null;
    public static	 ObjectID JDBC_CONNECTION_COMMITS_PER_SEC				= null;
    public static	 ObjectID JDBC_CONNECTION_ROLLBACKS_PER_SEC				= null;
    
    /**
     * Publishes the new object as the shared instance. super() runs first, so the APerfDefns
     * constructor has finished before instance refers to this object.
     */
    public PosEntityProcessorPerfDefns()
    {
        super();
        
        // Locks the same class monitor that the static synchronized getInstance holds. A direct
        // construction therefore cannot interleave with getInstance's null check and registration.
        synchronized(PosEntityProcessorPerfDefns.class)
        {
            instance = this;
        }
    }
    
    /**
     * Joining Component.getName() with empty strings applies Java string conversion to its result,
     * so this method returns a String rather than whatever type getName declares.
     */
    protected String getComponentName()
    {
        return "" + Component.getName() + "";
    }
    
    /**
     * Fixed literal made of this class's own package name followed by PosEntityProcessor. Because
     * it is a literal, renaming the package does not change it.
     */
    protected String getResourceClassPrefix()
    {
        return "belvidor.realtime.sdk.node.perfmon.PosEntityProcessor";
    }

    /**
     * Works in two phases. First every ObjectID field is fetched from oid_factory; then the object
     * and counter definitions are built in map from those fields. The order matters because
     * getObjectDefn and getCounterDefn receive the fields themselves, and building definitions
     * first would pass null IDs. To add a counter, declare the field, fetch it in the first phase
     * and register it on one object in the second.
     */
    protected void initialize(PerfMap map, ObjectIDFactory oid_factory)
    {
        // Each lookup string matches its field name exactly, so the factory's name for an ID and
        // the Java field stay aligned. Keep them identical when adding IDs.
        TERMDRIVER_INTERNAL                             = oid_factory.getObjectIDInstance("TERMDRIVER_INTERNAL");
        PROC_QUEUE_LENGTH                               = oid_factory.getObjectIDInstance("PROC_QUEUE_LENGTH");
        AVG_EVENT_ENQUEUED_TIME                         = oid_factory.getObjectIDInstance("AVG_EVENT_ENQUEUED_TIME");
        // Each _BASE ID is fetched right beside its fraction counter, so the pair is assigned
        // before the six-argument getCounterDefn call that registers both.
        AVG_EVENT_ENQUEUED_TIME_BASE                    = oid_factory.getObjectIDInstance("AVG_EVENT_ENQUEUED_TIME_BASE");
        AVG_EVENT_PROC_TIME                             = oid_factory.getObjectIDInstance("AVG_EVENT_PROC_TIME");
        AVG_EVENT_PROC_TIME_BASE                        = oid_factory.getObjectIDInstance("AVG_EVENT_PROC_TIME_BASE");
        PROC_THREAD_COUNT                               = oid_factory.getObjectIDInstance("PROC_THREAD_COUNT");
        PROC_THREADS_BLOCKED                            = oid_factory.getObjectIDInstance("PROC_THREADS_BLOCKED");
        JVM_HEAP_USAGE                                  = oid_factory.getObjectIDInstance("JVM_HEAP_USAGE");
        JVM_HEAP_FREEMEMORY                             = oid_factory.getObjectIDInstance("JVM_HEAP_FREEMEMORY");
        JVM_HEAP_TOTALMEMORY                            = oid_factory.getObjectIDInstance("JVM_HEAP_TOTALMEMORY");
        JVM_HEAP_MAXMEMORY                            	= oid_factory.getObjectIDInstance("JVM_HEAP_MAXMEMORY");
        SUPPORT_EVENTS_PER_SEC	                        = oid_factory.getObjectIDInstance("SUPPORT_EVENTS_PER_SEC");
        AVG_SUPPORT_EVENT_LOGGING_DURATION              = oid_factory.getObjectIDInstance("AVG_SUPPORT_EVENT_LOGGING_DURATION");
        AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE         = oid_factory.getObjectIDInstance("AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE");
        
        // From here the fetches follow the same object grouping as the field declarations:
        // termdriver, crypto, profiler, active link, collections and JDBC.
        TERMDRIVER_TERMDRIVER                           = oid_factory.getObjectIDInstance("TERMDRIVER_TERMDRIVER");
        REMOTE_ARRIVAL_RATE                             = oid_factory.getObjectIDInstance("REMOTE_ARRIVAL_RATE");
        REMOTE_DISPATCH_RATE                            = oid_factory.getObjectIDInstance("REMOTE_DISPATCH_RATE");
        TRANMGR_SRC_ARRIVAL_RATE                        = oid_factory.getObjectIDInstance("TRANMGR_SRC_ARRIVAL_RATE");
        TRANMGR_SRC_DISPATCH_RATE                       = oid_factory.getObjectIDInstance("TRANMGR_SRC_DISPATCH_RATE");
        TIMER_COUNT                                     = oid_factory.getObjectIDInstance("TIMER_COUNT");
        AVG_DRIVER_CALL_TIME                            = oid_factory.getObjectIDInstance("AVG_DRIVER_CALL_TIME");
        AVG_DRIVER_CALL_TIME_BASE                       = oid_factory.getObjectIDInstance("AVG_DRIVER_CALL_TIME_BASE");
        ACTIVE_CONNS						            = oid_factory.getObjectIDInstance("ACTIVE_CONNS");
        MAX_ALLOWED_CONNS					            = oid_factory.getObjectIDInstance("MAX_ALLOWED_CONNS");
        CONNECT_RATE						            = oid_factory.getObjectIDInstance("CONNECT_RATE");
        DISCONNECT_RATE						            = oid_factory.getObjectIDInstance("DISCONNECT_RATE");
        TRANS_APPR							            = oid_factory.getObjectIDInstance("TRANS_APPR");
        TRANS_APPR_BASE							        = oid_factory.getObjectIDInstance("TRANS_APPR_BASE");
        TRANS_DECL							            = oid_factory.getObjectIDInstance("TRANS_DECL");
        TRANS_DECL_BASE							        = oid_factory.getObjectIDInstance("TRANS_DECL_BASE");
        TOTAL_TRANS_PROCESSED				            = oid_factory.getObjectIDInstance("TOTAL_TRANS_PROCESSED");
        TOTAL_TRANS_APPROVED				            = oid_factory.getObjectIDInstance("TOTAL_TRANS_APPROVED");
        TOTAL_TRANS_DECLINED				            = oid_factory.getObjectIDInstance("TOTAL_TRANS_DECLINED");
        TRANS_PER_SEC						            = oid_factory.getObjectIDInstance("TRANS_PER_SEC");
        REQ_PER_SEC							            = oid_factory.getObjectIDInstance("REQ_PER_SEC");
        ADV_PER_SEC							            = oid_factory.getObjectIDInstance("ADV_PER_SEC");
        REQ_IN_FLIGHT						            = oid_factory.getObjectIDInstance("REQ_IN_FLIGHT");
        ADV_IN_FLIGHT						            = oid_factory.getObjectIDInstance("ADV_IN_FLIGHT");
        NTF_IN_FLIGHT						            = oid_factory.getObjectIDInstance("NTF_IN_FLIGHT");
        NID_PIPELINE_TIME_REQ				            = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_REQ");
        NID_PIPELINE_TIME_REQ_BASE                      = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_REQ_BASE");
        NID_PIPELINE_TIME_RSP				            = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_RSP");
        NID_PIPELINE_TIME_RSP_BASE                      = oid_factory.getObjectIDInstance("NID_PIPELINE_TIME_RSP_BASE");
        
        TERMDRIVER_CRYPTO                               = oid_factory.getObjectIDInstance("TERMDRIVER_CRYPTO");
        CRYPTO_OPERATIONS_PER_SECOND                    = oid_factory.getObjectIDInstance("CRYPTO_OPERATIONS_PER_SECOND");
        CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME         = oid_factory.getObjectIDInstance("CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME");
        CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE    = oid_factory.getObjectIDInstance("CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE");
        CRYPTO_TIMEOUTS_PER_SECOND                      = oid_factory.getObjectIDInstance("CRYPTO_TIMEOUTS_PER_SECOND");
        
        TERMDRIVER_PROFILER                     		= oid_factory.getObjectIDInstance("TERMDRIVER_PROFILER");
        AVG_METHOD_CALL_DURATION	                    = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION");
        AVG_METHOD_CALL_DURATION_BASE                   = oid_factory.getObjectIDInstance("AVG_METHOD_CALL_DURATION_BASE");
        TOTAL_METHOD_CALL_DURATION	                    = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALL_DURATION");
        METHOD_CALLS_PER_SEC		                    = oid_factory.getObjectIDInstance("METHOD_CALLS_PER_SEC");
        TOTAL_METHOD_CALLS		                        = oid_factory.getObjectIDInstance("TOTAL_METHOD_CALLS");
        ACTIVE_METHOD_CALLS		                        = oid_factory.getObjectIDInstance("ACTIVE_METHOD_CALLS");
        
        TERMDRIVER_ACTIVE_LINK                          = oid_factory.getObjectIDInstance("TERMDRIVER_ACTIVE_LINK");
        ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT	            = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT");
        ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT				= oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT");
        ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC            = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC");
        ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC            = oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC");
        ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC           = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC");
        ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC           = oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC");
        ACTIVE_LINK_OL_TX_RSP_TIME            			= oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_TX_RSP_TIME");
        ACTIVE_LINK_OL_TX_RSP_TIME_BASE            		= oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_TX_RSP_TIME_BASE");  
        ACTIVE_LINK_OL_RX_RSP_TIME            			= oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_RX_RSP_TIME");
        ACTIVE_LINK_OL_RX_RSP_TIME_BASE            		= oid_factory.getObjectIDInstance("ACTIVE_LINK_OL_RX_RSP_TIME_BASE");          
        ACTIVE_LINK_SAF_TX_RSP_TIME            			= oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_TX_RSP_TIME");
        ACTIVE_LINK_SAF_TX_RSP_TIME_BASE            	= oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_TX_RSP_TIME_BASE");
        ACTIVE_LINK_SAF_RX_RSP_TIME            			= oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_RX_RSP_TIME");
        ACTIVE_LINK_SAF_RX_RSP_TIME_BASE            	= oid_factory.getObjectIDInstance("ACTIVE_LINK_SAF_RX_RSP_TIME_BASE");       
        ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE            	= oid_factory.getObjectIDInstance("ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE");
        ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE             = oid_factory.getObjectIDInstance("ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE");
        ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE           = oid_factory.getObjectIDInstance("ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE");
        ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE           = oid_factory.getObjectIDInstance("ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE");
        
        TERMDRIVER_COLLECTIONS						    = oid_factory.getObjectIDInstance("TERMDRIVER_COLLECTIONS");
        COLLECTION_SIZE						            = oid_factory.getObjectIDInstance("COLLECTION_SIZE");
        
        // Last group fetched. After this block every static ObjectID field of the class has been
        // assigned.
        TERMDRIVER_JDBC							        = oid_factory.getObjectIDInstance("TERMDRIVER_JDBC");
        JDBC_POOL_INITIAL_SIZE					        = oid_factory.getObjectIDInstance("JDBC_POOL_INITIAL_SIZE");
        JDBC_POOL_MINIMUM_SIZE					        = oid_factory.getObjectIDInstance("JDBC_POOL_MINIMUM_SIZE");
        JDBC_POOL_MAXIMUM_SIZE					        = oid_factory.getObjectIDInstance("JDBC_POOL_MAXIMUM_SIZE");
        JDBC_POOL_MAXIMUM_IDLE_TIME				        = oid_factory.getObjectIDInstance("JDBC_POOL_MAXIMUM_IDLE_TIME");
        JDBC_POOL_CURRENT_SIZE					        = oid_factory.getObjectIDInstance("JDBC_POOL_CURRENT_SIZE");
        JDBC_ACTIVE_CONNECTIONS							= oid_factory.getObjectIDInstance("JDBC_ACTIVE_CONNECTIONS");
        JDBC_IDLE_CONNECTIONS							= oid_factory.getObjectIDInstance("JDBC_IDLE_CONNECTIONS");
        JDBC_CONNECTION_EXPIRATIONS_PER_SEC				= oid_factory.getObjectIDInstance("JDBC_CONNECTION_EXPIRATIONS_PER_SEC");
        JDBC_CONNECTION_REQUESTS_PER_SEC				= oid_factory.getObjectIDInstance("JDBC_CONNECTION_REQUESTS_PER_SEC");
        JDBC_CONNECTION_COMMITS_PER_SEC					= oid_factory.getObjectIDInstance("JDBC_CONNECTION_COMMITS_PER_SEC");
        JDBC_CONNECTION_ROLLBACKS_PER_SEC				= oid_factory.getObjectIDInstance("JDBC_CONNECTION_ROLLBACKS_PER_SEC");
        JDBC_AVERAGE_CALL_DURATION						= oid_factory.getObjectIDInstance("JDBC_AVERAGE_CALL_DURATION");
        JDBC_AVERAGE_CALL_DURATION_BASE					= oid_factory.getObjectIDInstance("JDBC_AVERAGE_CALL_DURATION_BASE");

        // ------------------------------- Global Perf Objects Defns ----------------------------------------------------------

        ObjectDefn termdriver_internal = map.getObjectDefn(                   
            TERMDRIVER_INTERNAL, DetailLevel.PERF_DETAIL_NOVICE, PROC_QUEUE_LENGTH, false);
        
        // TERMDRIVER_INTERNAL, defined just above, is the only object whose getObjectDefn call
        // passes false as the last argument; the other six pass true. Each getCounterDefn call on
        // the returned ObjectDefn attaches one counter to that object. In every call here the
        // detail level matches the object's own, and the second argument is 0.
        termdriver_internal.getCounterDefn(                                
            PROC_QUEUE_LENGTH, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT);
        
        // Six-argument form. It registers the fraction counter with PERF_SAMPLE_FRACTION and its
        // _BASE partner with PERF_AVERAGE_BASE in one step, so a base is never defined apart from
        // its counter.
        termdriver_internal.getCounterDefn (                               
            AVG_EVENT_ENQUEUED_TIME, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_SAMPLE_FRACTION, 
            AVG_EVENT_ENQUEUED_TIME_BASE,
            CounterType.PERF_AVERAGE_BASE);
        
        termdriver_internal.getCounterDefn(                        
            AVG_EVENT_PROC_TIME, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_SAMPLE_FRACTION,
            AVG_EVENT_PROC_TIME_BASE,
            CounterType.PERF_AVERAGE_BASE);
        
        termdriver_internal.getCounterDefn(                                
            PROC_THREAD_COUNT, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT );
        
        termdriver_internal.getCounterDefn(                               
            PROC_THREADS_BLOCKED,
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT);
        
        termdriver_internal.getCounterDefn(                                
            JVM_HEAP_USAGE, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT);
        
        termdriver_internal.getCounterDefn(                                
            JVM_HEAP_FREEMEMORY, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT);
        
        termdriver_internal.getCounterDefn(                                
            JVM_HEAP_TOTALMEMORY, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT);
        
        termdriver_internal.getCounterDefn(                                
        	JVM_HEAP_MAXMEMORY, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_RAWCOUNT);
        
        // Per-second counter, hence PERF_COUNTER_COUNTER rather than the raw-count type used by
        // the heap counters above.
        termdriver_internal.getCounterDefn(                                
        	SUPPORT_EVENTS_PER_SEC, 
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_COUNTER_COUNTER);
        
        termdriver_internal.getCounterDefn(                                
        	AVG_SUPPORT_EVENT_LOGGING_DURATION,
            0, 
            DetailLevel.PERF_DETAIL_NOVICE, 
            CounterType.PERF_SAMPLE_FRACTION,
            AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE,
            CounterType.PERF_AVERAGE_BASE);
        
        // Counters required by termdriver
   		ObjectDefn termdriver_termdriver = map.getObjectDefn(          
            TERMDRIVER_TERMDRIVER, DetailLevel.PERF_DETAIL_NOVICE, TIMER_COUNT, true);
   		
   		// termdriver_termdriver is defined just above with TIMER_COUNT as its counter ID and true
   		// as the last argument. The rate counters registered from here on use
   		// PERF_COUNTER_COUNTER.
   		termdriver_termdriver.getCounterDefn(
   			REMOTE_ARRIVAL_RATE,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			REMOTE_DISPATCH_RATE,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			TRANMGR_SRC_ARRIVAL_RATE,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			TRANMGR_SRC_DISPATCH_RATE,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		// TIMER_COUNT is defined as a counter here, in addition to being the ID given to this
   		// object's getObjectDefn call.
   		termdriver_termdriver.getCounterDefn(
   			TIMER_COUNT,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			AVG_DRIVER_CALL_TIME,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_SAMPLE_FRACTION,
   			AVG_DRIVER_CALL_TIME_BASE,
   			CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_termdriver.getCounterDefn(
   			ACTIVE_CONNS,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			MAX_ALLOWED_CONNS,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			CONNECT_RATE,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			DISCONNECT_RATE,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		// Uses PERF_SAMPLE_BASE for the base, unlike the PERF_AVERAGE_BASE pairings used for the
   		// time averages. TRANS_DECL below follows the same pattern.
   		termdriver_termdriver.getCounterDefn(
   			TRANS_APPR,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_SAMPLE_FRACTION,
   			TRANS_APPR_BASE,
   			CounterType.PERF_SAMPLE_BASE);
   		
   		termdriver_termdriver.getCounterDefn(
   			TRANS_DECL,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_SAMPLE_FRACTION,
   			TRANS_DECL_BASE,
   			CounterType.PERF_SAMPLE_BASE);
   		
   		termdriver_termdriver.getCounterDefn(
   			TOTAL_TRANS_PROCESSED,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			TOTAL_TRANS_APPROVED,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			TOTAL_TRANS_DECLINED,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			TRANS_PER_SEC,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			REQ_PER_SEC,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			ADV_PER_SEC,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_termdriver.getCounterDefn(
   			REQ_IN_FLIGHT,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			ADV_IN_FLIGHT,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_termdriver.getCounterDefn(
   			NTF_IN_FLIGHT,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		// The request and response pipeline times are both fraction counters with
   		// PERF_AVERAGE_BASE bases, registered one after the other.
   		termdriver_termdriver.getCounterDefn(
   			NID_PIPELINE_TIME_REQ,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_SAMPLE_FRACTION,
   			NID_PIPELINE_TIME_REQ_BASE,
   			CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_termdriver.getCounterDefn(
   			NID_PIPELINE_TIME_RSP,
   			0,
   			DetailLevel.PERF_DETAIL_NOVICE,
   			CounterType.PERF_SAMPLE_FRACTION,
   			NID_PIPELINE_TIME_RSP_BASE,
   			CounterType.PERF_AVERAGE_BASE);
        
   		// Crypto counters
   		ObjectDefn termdriver_crypto = map.getObjectDefn(
    		TERMDRIVER_CRYPTO, DetailLevel.PERF_DETAIL_NOVICE, CRYPTO_OPERATIONS_PER_SECOND, true);
   		
   		// First counter of the crypto object, defined just above with this same ID and at novice
   		// detail.
   		termdriver_crypto.getCounterDefn(
    		CRYPTO_OPERATIONS_PER_SECOND,
    		0,
    		DetailLevel.PERF_DETAIL_NOVICE,
    		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_crypto.getCounterDefn(
       		CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_SAMPLE_FRACTION,
       		CRYPTO_OPERATIONS_AVERAGE_RESPONSE_TIME_BASE,
       		CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_crypto.getCounterDefn(
       		CRYPTO_TIMEOUTS_PER_SECOND,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		// Counters required by termdriver profiler
   		ObjectDefn termdriver_profiler = map.getObjectDefn(          
   			TERMDRIVER_PROFILER, DetailLevel.PERF_DETAIL_EXPERT, AVG_METHOD_CALL_DURATION, true);
   		
   		// The profiler object and all five of its counters use PERF_DETAIL_EXPERT, so they differ
   		// in level from the internal and termdriver objects.
   		termdriver_profiler.getCounterDefn(
       		AVG_METHOD_CALL_DURATION,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_SAMPLE_FRACTION,
       		AVG_METHOD_CALL_DURATION_BASE,
       		CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_profiler.getCounterDefn(
       		TOTAL_METHOD_CALL_DURATION,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_profiler.getCounterDefn(
       		METHOD_CALLS_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_profiler.getCounterDefn(
       		TOTAL_METHOD_CALLS,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_profiler.getCounterDefn(
       		ACTIVE_METHOD_CALLS,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		// Counters required by termdriver active link
   		ObjectDefn termdriver_active_link = map.getObjectDefn(          
    		TERMDRIVER_ACTIVE_LINK, DetailLevel.PERF_DETAIL_EXPERT, ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC, true);
   		
   		// The active-link object was defined just above with ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC
   		// as its ID argument, even though in-flight counts are registered before it.
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		// Four fraction counters follow, each paired with its own _BASE ID as PERF_AVERAGE_BASE at
   		// expert detail.
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OL_TX_RSP_TIME,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_SAMPLE_FRACTION,
       		ACTIVE_LINK_OL_TX_RSP_TIME_BASE,
       		CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OL_RX_RSP_TIME,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_SAMPLE_FRACTION,
       		ACTIVE_LINK_OL_RX_RSP_TIME_BASE,
       		CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_SAF_TX_RSP_TIME,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_SAMPLE_FRACTION,
       		ACTIVE_LINK_SAF_TX_RSP_TIME_BASE,
       		CounterType.PERF_AVERAGE_BASE);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_SAF_RX_RSP_TIME,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_SAMPLE_FRACTION,
       		ACTIVE_LINK_SAF_RX_RSP_TIME_BASE,
       		CounterType.PERF_AVERAGE_BASE);
   		
   		// The four queue sizes close the active-link object, all as expert-level raw counts.
   		termdriver_active_link.getCounterDefn(
   			ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_active_link.getCounterDefn(
       		ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		// Collections object, expert level, holding only COLLECTION_SIZE, which is also its ID
   		// argument.
   		ObjectDefn termdriver_collections = map.getObjectDefn(
   			TERMDRIVER_COLLECTIONS, DetailLevel.PERF_DETAIL_EXPERT, COLLECTION_SIZE, true);
   		
   		termdriver_collections.getCounterDefn(
       		COLLECTION_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_EXPERT,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		// Counters required for jdbc
   		ObjectDefn termdriver_jdbc = map.getObjectDefn(          
			TERMDRIVER_JDBC, DetailLevel.PERF_DETAIL_NOVICE, JDBC_AVERAGE_CALL_DURATION, true);
   		
   		// The JDBC object, defined just above at novice detail, takes pool settings and connection
   		// counts as raw counts and per-second activity as PERF_COUNTER_COUNTER.
   		termdriver_jdbc.getCounterDefn(
       		JDBC_POOL_INITIAL_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_POOL_MINIMUM_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_POOL_MAXIMUM_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_POOL_MAXIMUM_IDLE_TIME,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);  		
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_POOL_CURRENT_SIZE,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_ACTIVE_CONNECTIONS,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_IDLE_CONNECTIONS,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_RAWCOUNT);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_CONNECTION_EXPIRATIONS_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_CONNECTION_REQUESTS_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_CONNECTION_COMMITS_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		termdriver_jdbc.getCounterDefn(
       		JDBC_CONNECTION_ROLLBACKS_PER_SEC,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_COUNTER_COUNTER);
   		
   		// Final registration. JDBC_AVERAGE_CALL_DURATION is both the ID given to getObjectDefn for
   		// this object and a fraction counter paired with its PERF_AVERAGE_BASE base.
   		termdriver_jdbc.getCounterDefn(
       		JDBC_AVERAGE_CALL_DURATION,
       		0,
       		DetailLevel.PERF_DETAIL_NOVICE,
       		CounterType.PERF_SAMPLE_FRACTION,
       		JDBC_AVERAGE_CALL_DURATION_BASE,
       		CounterType.PERF_AVERAGE_BASE); 		
    }
    
    // --------------------------------- Static Methods --------------------------------------------

    public static PerfObject getObject(ObjectID oid)
    {
        // Goes through getInstance, so the first lookup also creates and registers the
        // definitions. The ID fields are assigned only in initialize, so a field read before that
        // point passes null here.
        return(PosEntityProcessorPerfDefns.getInstance().getObjectByID(oid));
    }

    public static void register()
    {
        // Operates on the shared instance from getInstance, so callers need no reference of their
        // own and the instance is created first if absent.
        getInstance().registerDefinitions();
    }

    /**
     * Lazily creates the singleton. As a static synchronized method it holds the class monitor, so
     * concurrent first calls create only one object. Trace: the first call finds null, constructs
     * an object (the constructor sets instance), registers it and returns it. Later calls skip the
     * block and return that same object.
     */
    public static synchronized APerfDefns getInstance()
    {
        if (instance == null)
        {
            // The result of new is not stored because the constructor itself assigns instance,
            // which the next line reads.
            new PosEntityProcessorPerfDefns();
            // Registration runs only on this creating path. An instance built directly through the
            // public constructor already makes instance non-null, so getInstance then returns it
            // without calling registerDefinitions.
            instance.registerDefinitions();
        }
        return(instance);
    }
}
