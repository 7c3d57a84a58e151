/*
 * Reads configuration from Java system properties: each getter looks up one fixed key and falls
 * back to a DEFAULT_ constant or an inline literal when the key is absent. Typed lookups go
 * through getAsString, and then getAsInt, getAsLong or getAsBoolean parse the text, turning
 * malformed input into XInvalidSystemPropertyValue rather than the default. Nothing is cached, so
 * every call sees the current system properties. When asked, loadFromFile and loadFromDatabase
 * copy external settings into the system properties, overwriting existing keys. Several getters
 * combine their property with LicenseInspector.doesLicenseEnforcePCICompliance().
 */
package belvidor.realtime.sdk.env;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/* 
 The class implements use of properties.
 */
public class SystemProperties 
{
	/**
	 * Even when the property sets this to true, allowInsecureCommands still returns false while
	 * the license enforces PCI compliance.
	 */
	public final static boolean DEFAULT_ALLOW_INSECURE_COMMANDS = false;

	public final static int DEFAULT_OLTP_QUERY_TIMEOUT = 10; //Default OLTP query (SELECT, UPDATE, etc) time out in seconds.
	public final static int DEFAULT_TRANDB_QUERY_TIMEOUT = 5; //Default TranDB query (call_tran_%) time out in seconds.
	/**
	 * Read by getOLTPQueryRetryCount, which applies no range check, so a configured 0 or negative
	 * count reaches callers unchanged.
	 */
	public final static int DEFAULT_OLTP_QUERY_RETRY_COUNT = 2; //Default OLTP retry count.
	public final static int DEFAULT_TRANDB_QUERY_RETRY_COUNT = 3; //Default TranDB retry count.
	
	/**
	 * Default for the deprecated getPinRetryCountExceededRspCode. It is kept as a String, so a
	 * code such as "05" would keep its leading zero.
	 */
	public final static String DEFAULT_MAX_PIN_RETRY_COUNT_EXCEEDED_RSP_CODE = "75";
	public final static int DEFAULT_MAX_PIN_RETRY_COUNT = 3;
	/**
	 * Also the final fallback for getNetworkFeeCurrencyCode when neither the network fee key nor
	 * the limits currency key is set.
	 */
	public final static String DEFAULT_LIMITS_CURRENCY_CODE = "840";
	
    public final static boolean DEFAULT_USE_BELVIDOR_TCP_DRIVER = false; //Default is to use the Java TCP Drivers.
    public final static int DEFAULT_TCP_ACTIVE_THREADS = 0;
    public final static int DEFAULT_TCP_WORKER_THREADS = 0;

	/**
	 * REST timeouts are in milliseconds, as the 5000 = 5 seconds comment shows.
	 * getRestClientConnectTimeout passes any configured value through unchecked.
	 */
	public final static int DEFAULT_REST_CONNECT_TIMEOUT = 5000; // 5 seconds
	public final static int DEFAULT_REST_REQUEST_TIMEOUT = 5000; // 5 seconds

	/**
	 * Percentages such as this one and DEFAULT_REST_CB_SLOW_CALL_RATE_THRESHOLD are clamped by
	 * their getters to 0..100, whatever the property holds.
	 */
	public final static int DEFAULT_REST_CB_FAILURE_THRESHOLD = 100; // 100%
	public final static int DEFAULT_REST_CB_WINDOW_SIZE = 10; // last 10 calls
	public final static int DEFAULT_REST_CB_MIN_CALLS = 10; // 10 calls
	public final static int DEFAULT_REST_CB_OPEN_STATE_WAIT_DUR = 5000; // 5 seconds
	public final static int DEFAULT_REST_CB_HALF_OPEN_STATE_NUM_CALLS = 1; // 1 call
	public final static int DEFAULT_REST_CB_SLOW_CALL_DUR_THRESHOLD = 60000; // 60 seconds
	public final static int DEFAULT_REST_CB_SLOW_CALL_RATE_THRESHOLD = 100; // 100%
	public final static int DEFAULT_REST_CB_WINDOW_TYPE = 1;

	public final static int DEFAULT_REST_THREAD_POOL_MIN_SIZE = 1;
	public final static int DEFAULT_REST_THREAD_POOL_MAX_SIZE = 8;
	public final static int DEFAULT_REST_THREAD_POOL_IDLE_TIME = 60000; // 60 seconds
	
	public final static int DEFAULT_TCP_SEND_TIMEOUT = 30000; // 30 seconds
    public final static boolean DEFAULT_LEGACY_ASYNC_IMPLEMENTATION = false;
    public final static boolean DEFAULT_TCP_SHUTDOWN_SEND_AND_RECEIVE_OPERATIONS_ON_SOCKET = false;
    /**
     * A null default means getTCPClientLocalWildcardAddrOverride returns null when the property is
     * unset, so callers receive null rather than an address string.
     */
    public final static String  DEFAULT_TCP_CLIENT_LOCAL_WILDCARD_ADDR_OVERRIDE = null;
    public final static String  DEFAULT_UDP_CLIENT_LOCAL_WILDCARD_ADDR_OVERRIDE = null;
	public final static int DEFAULT_ECHO_FILTER_POLL_PERIOD = 60000; // 1 minute
	
	public static final boolean DEFAULT_USE_LEGACY_COMMAND_SERVER = false;
	public static final boolean DEFAULT_ENABLE_TRACING_AT_STARTUP = false;
	public static final boolean DEFAULT_REMOTE_TRACING = false; 
	public static final boolean DEFAULT_SHOULD_DISABLE_ICCDATA_VALIDATION = false;
	public static final boolean DEFAULT_LOG_EVENTS_TO_TRACE_FILE = true;
	public static final int DEFAULT_SERVICE_WAIT_HINT = 30000; // thirty seconds
	/**
	 * Trace files use a decimal limit of 10,000,000 bytes. The log and perfmon defaults use
	 * 10,485,760, which is 10 × 1024 × 1024, so the two limits are not the same size.
	 */
	public static final int DEFAULT_TRACE_FILESIZE = 10000000;	// ten million bytes, approx 10MB
	public static final int DEFAULT_TRACE_SAVED_FILES = 5; // 5 files (including this one).
	public static final boolean DEFAULT_TRACE_ROUTING_INFO = false;
	public static final String DEFAULT_TRACE_EVENT_FILTER = "";
	public static final int DEFAULT_LOG_FILESIZE = 10485760;	// approx 10MB
	public static final int DEFAULT_CONSOLIDATED_LOG_FILESIZE = 10485760;	
	public static final int DEFAULT_LOG_SAVED_FILES = 5; 
	public static final int DEFAULT_CONSOLIDATED_LOG_SAVED_FILES = 5; 
	/**
	 * The valid range is 1..100. getTranMgrCutoverThreadAllocation replaces anything outside it
	 * with this 25 rather than clamping to the nearer bound.
	 */
	public static final int DEFAULT_TRANMGR_CUTOVER_THREAD_ALLOCATION = 25; // 25%
	public static final int DEFAULT_TRANMGR_ORIG_TRAN_RETR_RETRY_COUNT = 2;
	public static final int DEFAULT_OPERATIONS_BEFORE_COMMIT = 100;
	public static final int DEFAULT_BACK_DOWN_PERIOD_MILLISECOND = 200;
	public static final boolean DEFAULT_TRANMGR_ONLINE_PDC_ADMIN_ADVICES = false;
	public static final boolean DEFAULT_TRANMGR_RECONSTITUTE_TRACK2 = false;
	public static final int DEFAULT_BELVIDOR_HEADER_DATA_READ_TIMEOUT = 60000; // 60 seconds
	public static final boolean DEFAULT_CMS_CONNECT_TO_ORIGINATING_ENDPOINT = false; // CMS will use the same endpoint as the originator to get the certificate
	public static final int DEFAULT_TRANMGR_NODE_WORKER_THREADS = 1;
	public static final int DEFAULT_TRANMGR_NUM_NODES_PER_WORKER_THREAD = 50;
	public static final int DEFAULT_TRANMGR_INITIAL_NUM_NODE_WORKER_THREADS = 2;
	/**
	 * Both reconnect bounds fall back to their defaults in their getters when the property is zero
	 * or negative.
	 */
	public static final int DEFAULT_TRANMGR_MINIMUM_NODE_RECONNECT_TIMEOUT = 5000; // 5 seconds
	public static final int DEFAULT_TRANMGR_MAXIMUM_NODE_RECONNECT_TIMEOUT = 60000; // 60 seconds
	public static final int DEFAULT_TRANMGR_NODE_RECONNECT_INCREMENT_NUM_NODES = 100;
	public static final boolean DEFAULT_TRANMGR_SET_TRACK2_INDICATOR = false;
	public static final boolean DEFAULT_DESENSITIZE_TRAN_DATA = false; // deprecated in favour of belvidor.tranqry.desensitize_tran_data
	public static final boolean DEFAULT_DESENSITIZE_TRAN_QRY_DATA = true;
	public static final boolean DEFAULT_DESENSITIZE_EVENT_DATA = true;
	public static final String DEFAULT_CLEAR_BINARY_EVENT_DATA_EVT_IDS = "";
	public static final boolean DEFAULT_DESENSITIZE_NODE_DATA = true;
	public static final boolean DEFAULT_MASK_PAN_COMPLETELY = true;
	public static final boolean DEFAULT_CLEAR_TRACK1_IN_ABORTED_ADVICES = false;
	public static final boolean DEFAULT_CLEAR_TRACK2_IN_ABORTED_ADVICES = true;
	public static final boolean DEFAULT_RECONSTITUTE_TRACK_DATA = true;
	public static final boolean DEFAULT_PROCESS_TRACK2_FOR_CARD_TYPE_59 = false;
	public static final boolean DEFAULT_AUDIT_DATABASE_ADMIN = false;
	public static final boolean DEFAULT_VALIDATE_EXPIRY_DATE_FOR_EMV = false;
	public static final int DEFAULT_HOLIDAY_RETENTION_PERIOD = 365;
	public static final int DEFAULT_PENDING_HOLIDAY_LOW_THRESHOLD = 2;
	public static final boolean DEFAULT_PBR_CHOOSE_MOST_SPECIFIC = false;
	public static final boolean DEFAULT_SEND_ADMIN_NOTIFICATIONS = true;
	public static final boolean DEFAULT_SEND_PAPER_DRAFT_STANDIN_NOTIFICATIONS = false;
	public static final boolean DEFAULT_DO_NOT_DISCARD_CONNECTIONS = false;
	public static final boolean DEFAULT_SHOULD_ALLOW_LEGACY_DATASOURCES = false;
	public static final int DEFAULT_PERFMON_DEBUG_LEVEL = 0;
	public static final int DEFAULT_PERFMON_FILESIZE = 10485760;	// approx 10MB
	public static final int DEFAULT_PERFMON_SAVED_FILES = 5; 
	public static final int DEFAULT_PERFMON_REFRESH_INTERVAL = 2850;
	public static final boolean DEFAULT_USE_DEFAULT_PERFMON_CSV_COLLECTOR = false;
	public static final int DEFAULT_DES_MAC_LENGTH = 4;
	public static final boolean DEFAULT_USE_FIRST_16_PAN_DIGITS_FOR_PIN_VALIDATION_DATA = false;
	public static final boolean DEFAULT_SKIP_PERFMON_COUNTER_INSTALL = false;
	public static final boolean DEFAULT_IS_LEGACY_NEW_SETTLE_DATE_ALWAYS_TOMORROW = false;
	public static final boolean DEFAULT_SHOULD_AUTO_CUTOVER_CURRENT_DAY_LEGACY_BATCHES = true;
	public static final boolean DEFAULT_ACTIVELINK_TRACE_LEADERSHIP_ELECTION = false;
	public static final int DEFAULT_ACTIVELINK_ONLINE_MESSAGE_TIMEOUT = 30;
	public static final int DEFAULT_ACTIVELINK_STATUS_UPDATE_INTERVAL = 10;
	public static final int DEFAULT_ACTIVELINK_STATUS_UPDATE_DISCONNECT_THRESHOLD = 0;
	public static final int DEFAULT_ACTIVELINK_IN_MEMORY_QUEUE_SIZE = 5000;
	public static final int DEFAULT_ACTIVELINK_QUEUE_REFRESH_SIZE = 300;
	public static final int DEFAULT_ACTIVELINK_CLIENT_SAP_CONNECT_RETRY_INTERVAL = 5;
	public static final long DEFAULT_ACTIVELINK_CLIENT_SAP_RECOVERY_INTERVAL = 60000;
	public static final int DEFAULT_ACTIVELINK_CLIENT_SAP_RECOVERY_DISCONNECT_THRESHOLD = 3;
	public static final int DEFAULT_ACTIVELINK_SERVER_SAP_ERROR_RETRY_INTERVAL = 30;
	public static final boolean DEFAULT_XML_VALIDATE_ICC_DATA = false;
	public static final boolean DEFAULT_XML_VALIDATE_STATEMENT_DATA = true;
	public static final boolean DEFAULT_XML_VALIDATE_CARD_LOAD = true;
	public static final boolean DEFAULT_XML_VALIDATE_CARD_DATA = true;
	public static final boolean DEFAULT_DEBUG_RESYNCS = false;
	public static final int DEFAULT_NO_AGGREGATION_STARTUP_PERIOD = 3;
	public static final int DEFAULT_APP_WORKER_THREADS_LIMIT = 64;
	public static final int DEFAULT_LOW_QUEUE_THRESHOLD = 100;
	public static final int DEFAULT_HIGH_QUEUE_THRESHOLD = 1000;
	public static final int DEFAULT_BACKGROUND_PROCESSING_THROTTLE = 80;
	public static final int DEFAULT_DONT_REV_IN_FLIGHT_TRANSMISSION_LIMIT = 10;
	public static final boolean DEFAULT_PROTECT_HOTCARD_PANS = true;
	public static final boolean DEFAULT_TRANMGR_PROTECT_BINS = false;
	public static final int DEFAULT_SCOPE_QUEUE_LOW_THRESHOLD = 100;
	public static final int DEFAULT_SCOPE_MAX_QUEUE_SIZE = 1000;
	public static final int DEFAULT_REMOTE_TRACE_CLIENT_QUEUE_LOW_THRESHOLD = 100;
	public static final int DEFAULT_REMOTE_TRACE_CLIENT_MAX_QUEUE_SIZE = 1000;
	public static final String DEFAULT_REMOTE_TRACE_APP_HOST_ADDR = null;
	public static final String DEFAULT_REMOTE_TRACE_APP_PORT = null;	
	public static final int DEFAULT_REMOTE_TRACE_CLIENT_MAX_SEND_QUEUE_SIZE = 500;
	public static final int DEFAULT_REMOTE_TRACE_CLIENT_RECONNECT_INTERVAL   = 5000;
	/**
	 * The product is computed in int arithmetic, which holds 3,600,000 without overflow, and is
	 * then widened into this long field; 3,600,000 is the number of milliseconds in one hour.
	 */
	public static final long DEFAULT_TRAN_MGR_TRAN_CACHE_EXPIRY_TIME = 60 * 60 * 1000;		// 	( 1 hour )
	public static final long DEFAULT_TRAN_MGR_TRAN_CACHE_MAX_SIZE = 5000;
	public static final long DEFAULT_TRANSACTION_LOCK_TIMEOUT = 60000; // sixty seconds	
	/**
	 * Private, so within this class it is reachable through
	 * shouldPrecreateBatchesWhenUsingSinkBusinessDate; DEFAULT_PRECREATE_BATCHES below serves
	 * shouldPrecreateBatches the same way.
	 */
	private static final boolean DEFAULT_PRECREATE_BATCHES_WHEN_USING_SINK_BUSINESS_DATE = false;
	private static final boolean DEFAULT_PRECREATE_BATCHES = false;
	public static final long DEFAULT_SAFQ_TPS_LIMIT = 0;	
	public static final long DEFAULT_SAFQ_NO_ACTIVITY_WATCHDOG_TIMEOUT = 300000; // five minutes	
	public static final int  DEFAULT_CMS_NEGOTIATOR_SERVER_SAP_BIND_RETRY_DELAY = 100; // one hundred milliseconds	
	/**
	 * Also acts as the floor in getCMSNegotiatorRequestTimeout, so it is both that getter's
	 * default and the smallest value it can return.
	 */
	public static final long DEFAULT_CMS_NEGOTIATOR_REQUEST_TIMEOUT = 15000; // 15 seconds	
	public static final int  DEFAULT_CMS_NEGOTIATOR_RETRY_LIMIT = 1; // 1 retry	
	public static final long DEFAULT_CMS_NEGOTIATOR_TIMEOUT = 30000; // 30 seconds	
    public static final boolean DEFAULT_SHOULD_ALLOW_LEGACY_RENEGOTIATION = true;
    /**
     * The SSL protocol getters pass these names back verbatim, and a property set to any text is
     * returned without validation.
     */
    public static final String DEFAULT_MINIMUM_ALLOWED_SSL_PROTOCOL_VERSION = "TLSv1.1";
    public static final String DEFAULT_MAXIMUM_ALLOWED_SSL_PROTOCOL_VERSION = "TLSv1.2";
    public static final String DEFAULT_ASYNC_SERVER_TLS_IMPLEMENTATION_PROVIDER = "IAIK";
    public static final boolean DEFAULT_SHOULD_NODE_INTEGRATION_DRIVER_PROCESS_AA_KEYSYNC_MSG = false;
	public static final boolean DEFAULT_INCLUDE_APPROVED_AMOUNT_FOR_CREDITS = false;
	public static final boolean DEFAULT_ALLOW_DUPLICATE_ADDITIONAL_AMOUNTS = false;
	public static final int DEFAULT_TCP_CLIENT_SEND_BUFFER_SIZE = -1;
	public static final int DEFAULT_TCP_SERVER_SEND_BUFFER_SIZE = -1;
	public static final int DEFAULT_TCP_CLIENT_SO_LINGER = -1;
	public static final int DEFAULT_TCP_MINA_SOCKET_CLOSE_FLUSH_TIMEOUT = 1000;
	public static final boolean DEFAULT_SHOULD_POSENTITYEMULATOR_DECLINE_WHEN_REMOTE_OFFLINE = false;

	/**
	 * With a null default, getDiscardedBinsFilePath returns null when the key is unset.
	 */
	public final static String DEFAULT_DISCARDED_BINS_FILE_PATH = null;

	public static final boolean DEFAULT_SINK_MAPPINGS_OVERWRITE_SD_TAGS = false;
	public static final boolean DEFAULT_USE_SINK_ORIGINAL_FEE_AMOUNT_FROM_REV_ADV_RSP = false;
	public static final boolean DEFAULT_STRICT_SERVICE_RESTRICTION_CODE_VALIDATION = false;
	public static final boolean DEFAULT_USE_DCC_SPECIFIC_MAPPED_IDS = false;
	public static final boolean DEFAULT_TRACE_TRAN_PROFILE_MATCHING = false;
	public static final boolean DEFAULT_TRACE_PROFILE_MATCHING = false;
	public static final long DEFAULT_TRANMGR_UI_FUNCTIONS_POLL_PERIOD = 30000;
	public static final int DEFAULT_TRANMGR_UI_FUNCTIONS_FETCH_SIZE = 1000;
	public static final boolean DEFAULT_TRANMGR_UI_FUNCTIONS_CARD_MANAGEMENT_NO_SINK_NOTIFICATION = false;
	public static final boolean DEFAULT_TRANMGR_UI_FUNCTIONS_HOTCARD_NO_SINK_NOTIFICATION = false;
	public static final long DEFAULT_TRANMGR_TRAN_COUNT_PERSIST_INTERVAL = 60000;
	public final static boolean DEFAULT_STORE_HOST_BALANCES = false;
	public static final boolean DEFAULT_PERFMON_JMX_PUBLISH = false;
	public static final boolean DEFAULT_EXTRACT_CVV_FOR_CONTACTLESS_MAGNETIC_STRIPE = true;
	public static final String DEFAULT_JMX_DOMAIN = "Belvidor.Perfmon";
	public static final boolean DEFAULT_MULTI_TENANT_ENV = false;
	public static final boolean DEFAULT_DISABLE_AID_ROUTING = false;
	public static final int DEFAULT_LEGACY_BATCH_MANAGEMENT_BLACKOUT_PERIOD = 1;
	/**
	 * Private defaults read by shouldIncludeAppStatusInEchoRsp and
	 * shouldRespondToHeartbeatChallenge.
	 */
	private static final boolean DEFAULT_SHOULD_INCLUDE_APP_STATUS_IN_ECHO_RSP = false;
	private static final boolean DEFAULT_SHOULD_RESPOND_TO_HEARTBEAT_CHALLENGE = false;
	public static final boolean DEFAULT_POPULATE_ACQUIRER_ID_IN_RECON_ADV_WITH_TERM_GRAN = true;	
	public static final boolean DEFAULT_BLOCK_DATA_EVENTS_WHILE_PROCESSING_CONNECT_EVENTS = false;	
	public static final boolean DEFAULT_IPC_LOG_ENDPOINT_REJECTED = true;
	public static final boolean DEFAULT_SYS_PROP_ALLOCATE_TRACE_ID = false;
	public static final boolean DEFAULT_SYS_PROP_ENABLE_MESSAGE_TRACING = false;
	public static final boolean DEFAULT_SYS_PROP_DISABLE_NID_MESSAGE_TRACING = false;
	public static final int DEFAULT_SYS_PROP_MESSAGE_TRACING_INITIAL_SEQUENCE_NR = 1;
	/**
	 * Still supplies the default for shouldDisableTrack2CrossValidation.
	 */
	@Deprecated
	public static final boolean DEFAULT_DISABLE_TRACK2_CROSS_VALIDATION = false;
	/**
	 * Zero is also the lowest value getCommandEndpointIdleTime returns, because a negative
	 * property is replaced by 0.
	 */
	public static final long DEFAULT_COMMAND_ENDPOINT_IDLE_TIME = 0;
	public static final boolean DEFAULT_BCP_INCLUDE_SERVER_PORT = false;

	/**
	 * Unlike the inline literals in most getters, these keys are public constants, so other code
	 * can refer to exactly the same property names.
	 */
	public static final String SYS_PROP_APP_QUEUE_LOW_THRESHOLD = "belvidor.app.queue.low_threshold";
	public static final String SYS_PROP_APP_QUEUE_HIGH_THRESHOLD = "belvidor.app.queue.high_threshold";
	public static final String SYS_PROP_SSL_DEBUG_FILE = "belvidor.ipc.ssl.debug_file";
	public static final String SYS_PROP_SSL_MINA_DEBUG_FILE = "belvidor.ipc.ssl.mina.debug_file";
	public static final String SYS_PROP_UNDERTOW_DEBUG_FILE = "belvidor.ipc.http.debug_file";
	public static final String SYS_PROP_UNDERTOW_SCHEDULER_POOL_SIZE = "belvidor.ipc.http.scheduler_pool_size";
	public static final String SYS_PROP_UNDERTOW_NUMBER_OF_IO_THREADS = "belvidor.ipc.http.nr_of_io_threads";	
	public static final String SYS_PROP_UNDERTOW_EXCHANGE_TIMEOUT = "belvidor.ipc.http.exchange_time_out";
	public static final String SYS_PROP_ALLOCATE_TRACE_ID = "belvidor.node.allocate_trace_id";		
	public static final String SYS_PROP_ENABLE_MESSAGE_TRACING = "belvidor.env.message_tracing.enabled";
	public static final String SYS_PROP_DISABLE_NID_MESSAGE_TRACING = "belvidor.env.message_tracing.disable_nids";
	public static final String SYS_PROP_MESSAGE_TRACING_INITIAL_SEQUENCE_NR = "belvidor.env.message_tracing.initial_seq_nr";
	
	/**
	 * Private keys read by getCryptoSecureClientName, getDatabaseServerName and
	 * shouldAllowSSLLegacyRenegotiation.
	 */
	private static final String SYS_PROP_CRYPTO_SECURE_CLIENT_NAME = "belvidor.crypto.secure_client_name";
	private static final String SYS_PROP_ENV_DATABASE_SERVER = "belvidor.env.database_server";
	private static final String SYS_PROP_ALLOW_LEGACY_RENEGOTIATION = "belvidor.ipc.ssl.allow_legacy_renegotiation";
	
	//Constants when dealing with upstream connectivity loss.
	public static class UpstreamLossOptions {
		public final static int DEFAULT = 0;
		public final static int DISCARD = 1;
		public final static int DISCONNECT = 2;
	}
	
	/**
	 * Each constant's property value is searched for inside belvidor.rtfw.testing by
	 * isTestingPropertySet.
	 */
	public enum ETestingPropertyValue {
		/**
		 * Matching uses only the first argument. The second is text returned by getDescription and
		 * plays no part in isTestingPropertySet.
		 */
		QUEUE_REGULATION("queue_regulation", "If set, queue regulation will always be on."),
		USE_DUMMY_PERFMON_INSTANCES("dummy_perfmon_instances", "If set, dummy perfmon instances will be used by PerfMonManager instances.");
		
		/**
		 * Set once by the constructor and never reassigned within this enum, although neither
		 * field is declared final.
		 */
		private String property_value;
		private String description;
		
		private ETestingPropertyValue(String property_value, String description) 
		{
			this.property_value = property_value;
			this.description = description;
		}
		
		public String getDescription() 
		{
			return description;
		}
		
		public String getPropertyValue() 
		{
			return property_value;
		}
	}

	static {
		// Runs once when the class is first loaded, so the properties file named by
		// belvidor.env.propertiesfile is merged into the system properties before any getter
		// reads them.
		if (getBelvidorPropertiesFileName() != null ) {
			// Throwable is caught so that a bad or unreadable file cannot fail class
			// initialization. The error goes to EventRecorder, and the class loads with whatever
			// system properties were already set. A missing file raises nothing, because
			// loadFromFile just returns false.
			try {
				loadFromFile(getBelvidorPropertiesFileName());
			} catch (Throwable e) {
				EventRecorder.recordEvent(e);
			}
		}
	}

	/**
	 * Private constructor, because the class offers only static members and is not meant to be
	 * instantiated.
	 */
	private SystemProperties() {}
	
	/**
	 * Base of every typed getter. It returns default_value only when the key is absent, so a key
	 * explicitly set to the empty string returns "" rather than the default.
	 */
	public static String getAsString(String property, String default_value) 
	{
		return System.getProperty(property, default_value);		
	}

	/**
	 * Absence is detected by passing null as the default. A missing key therefore yields
	 * default_value, while a present but unparsable value throws.
	 */
	public static int getAsInt(String property, int default_value) 
	{
		String str_value = getAsString(property, null);
		if (str_value == null)
			return default_value;

		try {
			// Integer.parseInt accepts an optional sign but no surrounding spaces, so " 30" and
			// "30 " throw. "2147483648", which exceeds int range, also throws, and so does the
			// empty string, instead of giving the default.
			return Integer.parseInt(str_value);
		} 
		catch (NumberFormatException e) {
			// This method has no throws clause, so XInvalidSystemPropertyValue must be unchecked.
			// It reaches callers of every int getter and carries both the key and the offending
			// text.
			throw new XInvalidSystemPropertyValue(property, str_value);
		}
	} 	
	
	/**
	 * Same scheme as getAsInt but using Long.parseLong; it serves values declared as long, such as
	 * the millisecond intervals and cache sizes.
	 */
	public static long getAsLong(String property, long default_value) 
	{
		String str_value = getAsString(property, null);
		if (str_value == null)
			return default_value;

		try {
			return Long.parseLong(str_value);
		} 
		catch (NumberFormatException e) {
			throw new XInvalidSystemPropertyValue(property, str_value);
		}
	} 	
	
	public static boolean getAsBoolean(String property, boolean default_value) 
	{
		String str_value = getAsString(property, null);
		if (str_value == null)
			return default_value;

		try {
			// evaluateBooleanProperty's checked XIllegalArgument is converted below to the same
			// unchecked XInvalidSystemPropertyValue used for numbers, so a value such as "maybe"
			// fails instead of quietly becoming the default.
			return evaluateBooleanProperty(str_value);
		} 
		catch (XIllegalArgument e) {
			throw new XInvalidSystemPropertyValue(property, str_value);
		}
	} 	


	public static int getUpstreamConnectivityLossOption() {
		// A value of 2 is kept, while 3 or -1 falls back to 0 (DEFAULT). A non-numeric value still
		// throws from getAsInt before this range check runs.
		int upstream_loss = getAsInt("belvidor.node.term_driver.upstream_connectivity_loss", UpstreamLossOptions.DEFAULT);
		if (upstream_loss < UpstreamLossOptions.DEFAULT || upstream_loss > UpstreamLossOptions.DISCONNECT)
			upstream_loss = UpstreamLossOptions.DEFAULT;
		return upstream_loss;
	}

	public static boolean getPosEntityDebugInfo() {
		// The default false is given inline rather than through a DEFAULT_ constant.
		return getAsBoolean("belvidor.node.trace.posentity_debug_info", false);
	}
	
	/**
	 * Each ActiveLink getter below maps one belvidor.activelink key to its DEFAULT_ACTIVELINK_
	 * constant with no range checks, so zero or negative values reach callers as configured.
	 */
	public static boolean shouldTraceLeadershipElection() {
		return getAsBoolean("belvidor.activelink.trace_leadership_election", DEFAULT_ACTIVELINK_TRACE_LEADERSHIP_ELECTION);
	}

	public static int getActiveLinkOnlineMessageTimeout() {
		return getAsInt("belvidor.activelink.online_message_timeout_period", DEFAULT_ACTIVELINK_ONLINE_MESSAGE_TIMEOUT);
	}

	public static int getActiveLinkStatusUpdateInterval() {
		return getAsInt("belvidor.activelink.status_update_interval", DEFAULT_ACTIVELINK_STATUS_UPDATE_INTERVAL);
	}

	public static int getActiveLinkStatusUpdateDisconnectThreshold() {
		return getAsInt("belvidor.activelink.status_update_disconnect_threshold", DEFAULT_ACTIVELINK_STATUS_UPDATE_DISCONNECT_THRESHOLD);
	}

	public static int getActiveLinkInMemoryQueueSize() {
		return getAsInt("belvidor.activelink.in_memory_queue_size", DEFAULT_ACTIVELINK_IN_MEMORY_QUEUE_SIZE);
	}

	public static int getActiveLinkQueueRefreshSize() {
		return getAsInt("belvidor.activelink.queue_refresh_size", DEFAULT_ACTIVELINK_QUEUE_REFRESH_SIZE);
	}

	public static int getActiveLinkClientSapConnectRetryInterval() {
		return getAsInt("belvidor.activelink.client_sap_connect_retry_interval", DEFAULT_ACTIVELINK_CLIENT_SAP_CONNECT_RETRY_INTERVAL);
	}

	/**
	 * Read as a long to match DEFAULT_ACTIVELINK_CLIENT_SAP_RECOVERY_INTERVAL, so a value beyond
	 * int range is accepted here, unlike in the int getters.
	 */
	public static long getActiveLinkClientSapRecoveryInterval() {
		return getAsLong("belvidor.activelink.client_sap_recovery_interval", DEFAULT_ACTIVELINK_CLIENT_SAP_RECOVERY_INTERVAL);
	}

	public static int getActiveLinkClientSapRecoveryDisconnectThreshold() {
		return getAsInt("belvidor.activelink.client_sap_recovery_disconnect_threshold", 
				DEFAULT_ACTIVELINK_CLIENT_SAP_RECOVERY_DISCONNECT_THRESHOLD);
	}

	/**
	 * Reads the server_sap_error_retry_interval key, whatever the method name suggests.
	 */
	public static int getActiveLinkServerSapConnectRetryInterval() {
		return getAsInt("belvidor.activelink.server_sap_error_retry_interval", DEFAULT_ACTIVELINK_SERVER_SAP_ERROR_RETRY_INTERVAL);
	}
	
	public static boolean allowInsecureCommands() {
		boolean property_value = getAsBoolean("belvidor.env.allow_insecure_commands",
				DEFAULT_ALLOW_INSECURE_COMMANDS);
		
		// The property is ANDed with the negated license check. With the property true and PCI
		// enforcement off, the result is true; PCI enforcement forces false regardless of the
		// property.
		return property_value && !LicenseInspector.doesLicenseEnforcePCICompliance();
	}
	
	public static boolean shouldAuditDatabaseAdministrators() {
		// The property is parsed before the license is consulted, so a malformed value throws even
		// when the license alone would decide the result.
		boolean property_value = getAsBoolean("belvidor.env.audit_database_admin", DEFAULT_AUDIT_DATABASE_ADMIN);
		// The property is ORed with the license check. PCI enforcement turns auditing on even if
		// the property says false; the property can add auditing but cannot remove it under
		// enforcement.
		return property_value || LicenseInspector.doesLicenseEnforcePCICompliance();
	}
	
	@Deprecated
	public static int getMaxPinRetryCount() {
		return getAsInt("belvidor.tranmgr.max_pin_retries", DEFAULT_MAX_PIN_RETRY_COUNT);
	}

	@Deprecated
	public static String getPinRetryCountExceededRspCode() {
		return getAsString("belvidor.tranmgr.pin_retries_exceeded_rsp_code", DEFAULT_MAX_PIN_RETRY_COUNT_EXCEEDED_RSP_CODE);
	}
	
	@Deprecated
	public static int getOLTPQueryTimeout() {
		return getAsInt("belvidor.jdbc.query_timeout.oltp", DEFAULT_OLTP_QUERY_TIMEOUT);
	}

	@Deprecated
	public static int getTranDBQueryTimeout() {
		return getAsInt("belvidor.jdbc.query_timeout.trandb", DEFAULT_TRANDB_QUERY_TIMEOUT);
	}

	/**
	 * The retry counts below are passed through unchecked, unlike the clamped REST circuit-breaker
	 * percentages.
	 */
	public static int getOLTPQueryRetryCount() {
		return getAsInt("belvidor.jdbc.query_retry_count.oltp", DEFAULT_OLTP_QUERY_RETRY_COUNT);
	}

	public static int getTranDBQueryRetryCount() {
		return getAsInt("belvidor.jdbc.query_retry_count.trandb", DEFAULT_TRANDB_QUERY_RETRY_COUNT);
	}

	public static String getLimitsCurrencyCode() {
		return getAsString("belvidor.tranmgr.acquirer_limits.currency_code", DEFAULT_LIMITS_CURRENCY_CODE);		
	}	

	public static String getNetworkFeeCurrencyCode() {
		// The default is itself a lookup. If the network fee key is unset, the limits currency key
		// is used, and if that is unset too the result is "840". getLimitsCurrencyCode is
		// evaluated on every call, even when the network fee key is set.
		return getAsString("belvidor.tranmgr.network_fee.currency_code", getLimitsCurrencyCode());		
	}	

    public static int getNumberOfTCPWorkerThreads() {
        return getAsInt("belvidor.ipc.tcp.num_worker_threads", DEFAULT_TCP_WORKER_THREADS);
    }

	/**
	 * Each REST getter reads one belvidor.rest key; only the two percentage thresholds are
	 * range-checked.
	 */
	public static int getRestClientConnectTimeout() {
		return getAsInt("belvidor.rest.connect_timeout", DEFAULT_REST_CONNECT_TIMEOUT);
	}

	public static int getRestClientRequestTimeout() {
		return getAsInt("belvidor.rest.request_timeout", DEFAULT_REST_REQUEST_TIMEOUT);
	}

	public static int getRestClientCBFailureThreshold() {
		int threshold = getAsInt("belvidor.rest.cb.failure_threshold", DEFAULT_REST_CB_FAILURE_THRESHOLD);		
		// Out-of-range percentages are clamped rather than replaced by the default: 150 gives 100,
		// -5 gives 0, and 60 passes through.
		if (threshold < 0)
			return 0;
		else if (threshold > 100) // %
			return 100;

		return threshold;
	}

	public static int getRestClientCBWindowSize() {
		return getAsInt("belvidor.rest.cb.window_size", DEFAULT_REST_CB_WINDOW_SIZE);
	}

	public static int getRestClientCBMinCalls() {
		return getAsInt("belvidor.rest.cb.min_calls", DEFAULT_REST_CB_MIN_CALLS);
	}

	/**
	 * Default 5000 from DEFAULT_REST_CB_OPEN_STATE_WAIT_DUR, milliseconds according to that
	 * constant's comment.
	 */
	public static int getRestClientCBWaitDurationInOpenState() {
		return getAsInt("belvidor.rest.cb.open_state_duration", DEFAULT_REST_CB_OPEN_STATE_WAIT_DUR);
	}

	public static int getRestClientCBNumCallsInHalfOpenState() {
		return getAsInt("belvidor.rest.cb.half_open_state_num_calls", DEFAULT_REST_CB_HALF_OPEN_STATE_NUM_CALLS);
	}

	public static int getRestClientCBSlowCallDurationThreshold() {
		return getAsInt("belvidor.rest.cb.slow_call_duration", DEFAULT_REST_CB_SLOW_CALL_DUR_THRESHOLD);
	}

	public static int getRestClientCBSlowCallRateThreshold() {
		// Clamped to 0..100 the same way as getRestClientCBFailureThreshold, e.g. 250 becomes 100.
		int threshold = getAsInt("belvidor.rest.cb.slow_call_rate", DEFAULT_REST_CB_SLOW_CALL_RATE_THRESHOLD);
		if (threshold < 0)
			return 0;
		else if (threshold > 100) // %
			return 100;

		return threshold;
	}

	public static int getRestClientCBWindowType() {
		return getAsInt("belvidor.rest.cb.window_type", DEFAULT_REST_CB_WINDOW_TYPE);
	}

	public static int getRestClientThreadPoolMaxSize() {
		return getAsInt("belvidor.rest.tp.max_size", DEFAULT_REST_THREAD_POOL_MAX_SIZE);
	}

	public static int getRestClientThreadPoolMinSize() {
		return getAsInt("belvidor.rest.tp.min_size", DEFAULT_REST_THREAD_POOL_MIN_SIZE);
	}

	public static int getRestClientThreadPoolIdleTime() {
		return getAsInt("belvidor.rest.tp.idle_time", DEFAULT_REST_THREAD_POOL_IDLE_TIME);
	}

	public static boolean shouldLogEndpointRejectedToSupportFramework()
	{
		return getAsBoolean("belvidor.ipc.log_endpoint_rejected", DEFAULT_IPC_LOG_ENDPOINT_REJECTED);
	}

	public static int getTCPSendTimeout() {
		// Defaults to 30000, which the constant's comment gives as 30 seconds, so the value is in
		// milliseconds.
		return getAsInt("belvidor.ipc.tcp.so_sndtimeo", DEFAULT_TCP_SEND_TIMEOUT);
	}

	public static int getTcpClientSendBufferSize() {
		return getAsInt("belvidor.ipc.tcp.client.so_sndbuf", DEFAULT_TCP_CLIENT_SEND_BUFFER_SIZE);
	}

	public static int getTcpServerSendBufferSize() {
		return getAsInt("belvidor.ipc.tcp.server.so_sndbuf", DEFAULT_TCP_SERVER_SEND_BUFFER_SIZE);
	}

	public static int getTcpClientSoLinger() 
	{
		return getAsInt("belvidor.ipc.tcp.so_linger", DEFAULT_TCP_CLIENT_SO_LINGER);
	}

    public static String getTCPClientLocalWildcardAddrOverride() {
        return getAsString("belvidor.ipc.tcp.client_local_wildcard_addr_override", DEFAULT_TCP_CLIENT_LOCAL_WILDCARD_ADDR_OVERRIDE);
    }

   	public static int getMINASocketCloseFlushTimeout() {
		return getAsInt("belvidor.ipc.tcp.mina_socket_close_flush_timeout", DEFAULT_TCP_MINA_SOCKET_CLOSE_FLUSH_TIMEOUT);
	}

    public static boolean shouldLegacyAsyncImplementation() {
        return getAsBoolean("belvidor.ipc.tcp.use_async_legacy_implementation", DEFAULT_LEGACY_ASYNC_IMPLEMENTATION);
    }

    public static String getUDPClientLocalWildcardAddrOverride() {
        return getAsString("belvidor.ipc.udp.client_local_wildcard_addr_override", DEFAULT_UDP_CLIENT_LOCAL_WILDCARD_ADDR_OVERRIDE);
    }

	/**
	 * Default 60000, which the constant's comment gives as one minute.
	 */
	public static int getEchoFilterPollPeriod() {
		return getAsInt("belvidor.ipc.endpoint_filter_echo.polling_period", DEFAULT_ECHO_FILTER_POLL_PERIOD);
	}
	
	public static int getCMSNegotiatorServerSapBindRetryDelay() {
		return getAsInt("belvidor.ipc.cms_negotiator_server_sap_bind_retry_delay", DEFAULT_CMS_NEGOTIATOR_SERVER_SAP_BIND_RETRY_DELAY);
	}

	public static long getCMSNegotiatorRequestTimeout() {
		// A property of 5000 is raised to 15000, while 20000 is returned as is. Unlike most
		// getters here, the bound is a floor with no ceiling.
		long value =  getAsLong("belvidor.ipc.cms_negotiator_req_timeout", DEFAULT_CMS_NEGOTIATOR_REQUEST_TIMEOUT);

		// The request timeout is never allowed below the default of 15 seconds.
		if (value < DEFAULT_CMS_NEGOTIATOR_REQUEST_TIMEOUT)
			value = DEFAULT_CMS_NEGOTIATOR_REQUEST_TIMEOUT;		
		
		return value;
	}

	public static int getCMSNegotiatorRetryLimit() {
		return getAsInt("belvidor.ipc.cms_negotiator_retry_limit", DEFAULT_CMS_NEGOTIATOR_RETRY_LIMIT);
	}

	public static long getCMSNegotiatorTimeout() {
		// Read as a long with no floor, unlike getCMSNegotiatorRequestTimeout; the default is
		// 30000.
		return getAsLong("belvidor.ipc.cms_negotiator_timeout", DEFAULT_CMS_NEGOTIATOR_TIMEOUT);
	}
	
	/**
	 * Enables the usage of Belvidor UDP command server instead of the command server now used by ConnectEventEmulator.
	 */
	@Deprecated
	public static boolean shouldUseLegacyUDPCommandServer() {
		return getAsBoolean("belvidor.legacy.use_udp_command_server", DEFAULT_USE_LEGACY_COMMAND_SERVER);
	}
	
	public static boolean shouldDisableIccDataValidation() {
		return getAsBoolean("belvidor.legacy.should_disable_iccdata_validation", DEFAULT_SHOULD_DISABLE_ICCDATA_VALIDATION);
	}

	public static boolean shouldEnableTracingAtStartup() {
		return getAsBoolean("belvidor.env.enable_tracing_at_startup", DEFAULT_ENABLE_TRACING_AT_STARTUP);
	}

	public static boolean shouldEnableRemoteTracing() {
		return getAsBoolean("belvidor.env.remote_tracing", DEFAULT_REMOTE_TRACING);
	}

	public static boolean shouldTraceRoutingInfo() {
		return getAsBoolean("belvidor.tranmgr.trace_routing_info", DEFAULT_TRACE_ROUTING_INFO);	
	}
	
	@Deprecated
	public static boolean shouldLogEventsToTraceFile() {
		return getAsBoolean("belvidor.env.log_events_to_trace_file", DEFAULT_LOG_EVENTS_TO_TRACE_FILE);
	}
	
	public static boolean shouldAutoCutoverCurrentDayLegacyBatches() {
		return getAsBoolean("belvidor.tranmgr.auto_cutover_current_day_legacy_batches", 
				DEFAULT_SHOULD_AUTO_CUTOVER_CURRENT_DAY_LEGACY_BATCHES);
	}
	
	public static boolean shouldTraceTranProfileMatching() {
		return getAsBoolean("belvidor.tranmgr.trace_tran_profile_matching", DEFAULT_TRACE_TRAN_PROFILE_MATCHING);
	}
	
	public static boolean shouldTraceProfileMatching() {
		// Reads a belvidor.sdk key, separate from the belvidor.tranmgr key read by
		// shouldTraceTranProfileMatching, so the two flags are set independently.
		return getAsBoolean("belvidor.sdk.trace_profile_matching", DEFAULT_TRACE_PROFILE_MATCHING);
	}	
	
	public static boolean shouldIncludeAppStatusInEchoRsp() {
		return getAsBoolean("belvidor.ipc.endpoint_filter_echo.include_app_status", DEFAULT_SHOULD_INCLUDE_APP_STATUS_IN_ECHO_RSP);
	} 
	
	public static boolean shouldRespondToHeartbeatChallenge() 
	{
		return getAsBoolean("belvidor.ipc.endpoint_filter.respond_to_heartbeat_challenge",DEFAULT_SHOULD_RESPOND_TO_HEARTBEAT_CHALLENGE);
	}	
	
	public static int getHolidayRetentionPeriod() {
		return getAsInt("belvidor.env.holiday_retention_period", DEFAULT_HOLIDAY_RETENTION_PERIOD);
	}
	
	public static int getPendingHolidayLowThreshold() {
		return getAsInt("belvidor.env.pending_holiday_low_threshold", DEFAULT_PENDING_HOLIDAY_LOW_THRESHOLD);
	}	

	/**
	 * The four wait-hint getters share DEFAULT_SERVICE_WAIT_HINT but read separate keys, so start,
	 * stop, pause and resume can each be tuned on their own.
	 */
	public static int getServiceStartWaitHint() {
		return getAsInt("belvidor.postal.start_wait_hint", DEFAULT_SERVICE_WAIT_HINT);
	}
	
	public static int getServiceStopWaitHint() {
		return getAsInt("belvidor.postal.stop_wait_hint", DEFAULT_SERVICE_WAIT_HINT);
	}
	
	public static int getServicePauseWaitHint() {
		return getAsInt("belvidor.postal.pause_wait_hint", DEFAULT_SERVICE_WAIT_HINT);
	}
	
	public static int getServiceResumeWaitHint() {
		return getAsInt("belvidor.postal.resume_wait_hint", DEFAULT_SERVICE_WAIT_HINT);
	}	
	
	public static String getCryptoSecureClientName() {
		// There is no built-in default, so callers receive null when the key is unset.
		return getAsString(SYS_PROP_CRYPTO_SECURE_CLIENT_NAME, null);
	} 

    public static boolean shouldAllowSSLLegacyRenegotiation() {
		// Defaults to true, so legacy renegotiation is allowed unless the property says otherwise.
		return getAsBoolean(SYS_PROP_ALLOW_LEGACY_RENEGOTIATION, DEFAULT_SHOULD_ALLOW_LEGACY_RENEGOTIATION);
    }

    public static String getMinimumAllowedSSLProtocolVersion() {
		return getAsString("belvidor.ipc.ssl.minimum_allowed_protocol_version", DEFAULT_MINIMUM_ALLOWED_SSL_PROTOCOL_VERSION);
	} 

    public static String getMaximumAllowedSSLProtocolVersion() {
		return getAsString("belvidor.ipc.ssl.maximum_allowed_protocol_version", DEFAULT_MAXIMUM_ALLOWED_SSL_PROTOCOL_VERSION);
	} 

    public static String getAsyncServerTLSImplementationProvider() {
		return getAsString("belvidor.ipc.ssl.async.server.tls_implementation_provider", DEFAULT_ASYNC_SERVER_TLS_IMPLEMENTATION_PROVIDER);
	} 

	public static String getDatabaseServerName() {
		return getAsString(SYS_PROP_ENV_DATABASE_SERVER, null);
	}

	public static int getMaxEntitiesToTrace() {
		// The default of 100 is given inline; there is no DEFAULT_ constant for it.
		return getAsInt("belvidor.env.maxtracefiles", 100);
	}
	
	public static int getMaxTraceFileSize() {
		// The limit is in bytes per DEFAULT_TRACE_FILESIZE's comment. The saved-file count read by
		// getNumberOfTraceFiles includes the current file, per DEFAULT_TRACE_SAVED_FILES.
		return getAsInt("belvidor.env.tracefile_max_size", DEFAULT_TRACE_FILESIZE);
	} 
	
	public static int getNumberOfTraceFiles() {
		return getAsInt("belvidor.env.tracefile_number_of_files", DEFAULT_TRACE_SAVED_FILES);
	}
	
	public static String getTraceEventFilter() {
		return getAsString("belvidor.env.trace_filter", DEFAULT_TRACE_EVENT_FILTER);
	}
	
	public static int getMaxLogFileSize() {
		return getAsInt("belvidor.env.logfile_max_size", DEFAULT_LOG_FILESIZE);
	}
	
	public static boolean shouldPublishPerfmonJmx() {
		return getAsBoolean("belvidor.perfmon.jmx.enable", DEFAULT_PERFMON_JMX_PUBLISH);
	}
	
	public static String getJmxDomain() {
		// The domain is returned whether or not shouldPublishPerfmonJmx is true, because this
		// getter does not consult it.
		return getAsString("belvidor.perfmon.jmx.domain", DEFAULT_JMX_DOMAIN);
	}
	
	public static int getPerfmonDebugLevel() {
		return getAsInt("belvidor.perfmon.debug_level", DEFAULT_PERFMON_DEBUG_LEVEL);
	}
	
	public static int getPerfmonRefreshInterval() {
		return getAsInt("belvidor.perfmon.refresh_interval", DEFAULT_PERFMON_REFRESH_INTERVAL);
	}
	
	public static int getNumberOfPerfmonFiles() {
		return getAsInt("belvidor.perfmon.number_of_files", DEFAULT_PERFMON_SAVED_FILES);
	}
	
	public static int getMaxPerfmonFileSize() {
		return getAsInt("belvidor.perfmon.max_file_size", DEFAULT_PERFMON_FILESIZE);
	}	
	
	public static boolean shouldSkipPerfMonCounterInstall() {
		return getAsBoolean("belvidor.perfmon.skip_counter_install", DEFAULT_SKIP_PERFMON_COUNTER_INSTALL);
	}

	public static int getNumberOfLogFiles() {
		return getAsInt("belvidor.env.logfile_number_of_files", DEFAULT_LOG_SAVED_FILES);
	}
	
	/**
	 * The default path is built on every call from Shell, so it only applies when
	 * belvidor.env.tracefile_location is unset.
	 */
	public static String getTraceFileDirectory() {
		return getAsString("belvidor.env.tracefile_location", Shell.joinPaths(Shell.getBelvidorDirectory(), "Trace"));
	}

	public static int getTranMgrCutoverThreadAllocation() 
	{
		int percentage = getAsInt("belvidor.tranmgr.cutover_thread_allocation", DEFAULT_TRANMGR_CUTOVER_THREAD_ALLOCATION);
		
		// Only 1..100 is accepted. Both 0 and 150 yield 25, the default, rather than the nearer
		// bound that the circuit-breaker percentages would give.
		if (percentage >= 1 && percentage <= 100)
			return percentage;
		
		return DEFAULT_TRANMGR_CUTOVER_THREAD_ALLOCATION;		
	}	

	public static int getTranMgrOriginalTranRetrievalRetryCount() 
	{
		return getAsInt("belvidor.tranmgr.orig_tran_get_retry_count", DEFAULT_TRANMGR_ORIG_TRAN_RETR_RETRY_COUNT);
	}	
	
	public static int getNumberOfCardLoaderOperatiosnBeforeCommit() 
	{
		return getAsInt("belvidor.realtime.sdk.card.loader.nr_of_operations_before_commit", DEFAULT_OPERATIONS_BEFORE_COMMIT);
	}

	public static int getDelayBetweenCardLoadingBatches() 
	{
		// Default 200 from DEFAULT_BACK_DOWN_PERIOD_MILLISECOND, whose name gives the unit as
		// milliseconds.
		return getAsInt("belvidor.realtime.sdk.card.loader.back_down_period", DEFAULT_BACK_DOWN_PERIOD_MILLISECOND);
	}

	public static boolean isLegacyNewSettleDateAlwaysTomorrow() {
		return getAsBoolean("belvidor.tranmgr.legacy_new_settle_date_always_tomorrow", DEFAULT_IS_LEGACY_NEW_SETTLE_DATE_ALWAYS_TOMORROW);
	}		

	public static boolean getTranMgrOnlinePdcAdminAdvices() 
	{
		return getAsBoolean("belvidor.tranmgr.online_pdc_admin_advices", DEFAULT_TRANMGR_ONLINE_PDC_ADMIN_ADVICES);
	}	
	
	public static boolean shouldPbrChooseMostSpecific() 
	{
		return getAsBoolean("belvidor.tranmgr.routing.pbr_choose_most_specific", DEFAULT_PBR_CHOOSE_MOST_SPECIFIC);
	}

	public static int getNumberOfTranMgrNodeWorkerThreads()
	{
		// Three separate keys set the node worker thread count, the nodes per thread and the
		// initial thread count. Each is read independently and returned unchecked.
		return getAsInt("belvidor.tranmgr.num_node_worker_threads", DEFAULT_TRANMGR_NODE_WORKER_THREADS);
	}
	public static int getNumberOfTranMgrNodesPerWorkerThread()
	{
		return getAsInt("belvidor.tranmgr.num_nodes_per_worker_thread", DEFAULT_TRANMGR_NUM_NODES_PER_WORKER_THREAD);
	}
	
	public static int getInitialNumberOfTranMgrNodeWorkerThreads()
	{
		return getAsInt("belvidor.tranmgr.initial_num_node_worker_threads", DEFAULT_TRANMGR_INITIAL_NUM_NODE_WORKER_THREADS);
	}
	
	public static int getTranMgrNodeMinimumReconnectTimeout()
	{
		int minimum_timeout = getAsInt("belvidor.tranmgr.minimum_node_reconnect_timeout", DEFAULT_TRANMGR_MINIMUM_NODE_RECONNECT_TIMEOUT);
		// Zero and negative values fall back to 5000. Any positive value, however small, is kept;
		// for example, 1 stays 1.
		if (minimum_timeout <= 0)
		{
			minimum_timeout = DEFAULT_TRANMGR_MINIMUM_NODE_RECONNECT_TIMEOUT;
		}		
		return minimum_timeout;
	}
	
	public static int getBelvidorHeaderDataReadTimeout()
	{
		return getAsInt("belvidor.ipc.endpoint_filter_belvidor_header.data_read_timeout", DEFAULT_BELVIDOR_HEADER_DATA_READ_TIMEOUT);
	}	
	
	public static int getTranMgrNodeReconnectTimeoutMaximum()
	{
		int maximum_timeout = getAsInt("belvidor.tranmgr.maximum_node_reconnect_timeout", DEFAULT_TRANMGR_MAXIMUM_NODE_RECONNECT_TIMEOUT);
		// Checked only for being positive, the same way as the minimum, with each bound read
		// independently of the other.
		if (maximum_timeout <= 0)
		{
			maximum_timeout = DEFAULT_TRANMGR_MAXIMUM_NODE_RECONNECT_TIMEOUT;
		}
		return maximum_timeout;
	}
	
	public static int getTranMgrNodeReconnectIncrementNumNodes()
	{
		int num_nodes = getAsInt("belvidor.tranmgr.node_reconnect_increment_num_nodes", DEFAULT_TRANMGR_NODE_RECONNECT_INCREMENT_NUM_NODES);
		// Non-positive counts fall back to 100, so the result is always at least 1.
		if (num_nodes <= 0)
		{
			num_nodes = DEFAULT_TRANMGR_NODE_RECONNECT_INCREMENT_NUM_NODES;
		}
		return num_nodes;
	}
	
	public static boolean shouldTranMgrSetTrack2Indicator()
	{
		return getAsBoolean("belvidor.tranmgr.set_track2_indicator", DEFAULT_TRANMGR_SET_TRACK2_INDICATOR);
	}

	/**
	 * This method is deprecated in favour of {@link SystemProperties#shouldDesensitizeTranQryData()}
	 */
	@Deprecated
	public static boolean shouldDesensitizeTranData()
	{
		return getAsBoolean("belvidor.env.desensitize_tran_data", DEFAULT_DESENSITIZE_TRAN_DATA);
	}

	public static boolean shouldDesensitizeTranQryData() 
	{
		// Default true, so transaction query data is desensitized unless the property is set to
		// false.
		return getAsBoolean("belvidor.tranqry.desensitize_tran_data", DEFAULT_DESENSITIZE_TRAN_QRY_DATA);
	}

	public static boolean shouldDesensitizeEventData() 
	{
		boolean property_value = getAsBoolean("belvidor.eventrecorder.desensitize_event_data", DEFAULT_DESENSITIZE_EVENT_DATA);
		
		// Same OR rule as shouldAuditDatabaseAdministrators. With the default true, desensitizing
		// is off only when the property is explicitly false and the license does not enforce PCI
		// compliance.
		return property_value || LicenseInspector.doesLicenseEnforcePCICompliance();
	}

	public static String getClearBinaryEventDataEventIds() 
	{
		// Returns the raw string; splitting it into event ids is left to the caller.
		return getAsString("belvidor.eventrecorder.clear_binary_event_data_evt_ids", DEFAULT_CLEAR_BINARY_EVENT_DATA_EVT_IDS);
	}		
	
	public static int getLegacyBatchManagementCutoverBlackoutPeriod() 
	{
		return getAsInt("belvidor.tranmgr.legacy_batch_cutover_blackout_period",
				DEFAULT_LEGACY_BATCH_MANAGEMENT_BLACKOUT_PERIOD);
	}		
	
	public static boolean shouldDesensitizeNodeData()
	{
		boolean property_value = getAsBoolean("belvidor.tracing.desensitize_node_data", DEFAULT_DESENSITIZE_NODE_DATA);		
		// Same OR rule: PCI enforcement forces node data desensitizing on.
		return property_value || LicenseInspector.doesLicenseEnforcePCICompliance();
	}	

	public static boolean shouldMaskPanCompletely()
	{
		boolean property_value = getAsBoolean("belvidor.tranmgr.mask_pan_completely", DEFAULT_MASK_PAN_COMPLETELY);		
		// Same OR rule: PCI enforcement forces complete PAN masking on, whatever the property
		// says.
		return property_value || LicenseInspector.doesLicenseEnforcePCICompliance();
	}	
	
	public static boolean shouldUseDefaultPerfmonCSVCollector()
	{
		return getAsBoolean("belvidor.perfmon.use_default_csv_collector", DEFAULT_USE_DEFAULT_PERFMON_CSV_COLLECTOR);
	}	
	
	public static boolean shouldSendAdminNotifications() {
		return getAsBoolean("belvidor.tranmgr.send_admin_notifications", DEFAULT_SEND_ADMIN_NOTIFICATIONS);
	}

	public static boolean shouldSendPaperDraftStandinNotifications() {
		return getAsBoolean("belvidor.tranmgr.send_paper_draft_standin_notifications", DEFAULT_SEND_PAPER_DRAFT_STANDIN_NOTIFICATIONS);
	}

	public static boolean shouldDiscardRolledBackConnections() {
		return getAsBoolean("belvidor.jdbc.discard_rolled_back_connections", DEFAULT_DO_NOT_DISCARD_CONNECTIONS);
	}

	public static boolean shouldAllowLegacyDataSources()
	{
		return getAsBoolean("belvidor.jdbc.allow_legacy_datasources", DEFAULT_SHOULD_ALLOW_LEGACY_DATASOURCES);
	}
	
	public static boolean shouldDebugResyncs() 
	{
		return getAsBoolean("belvidor.env.debug_resyncs", DEFAULT_DEBUG_RESYNCS);
	}
	
	public static int getDesMacLength() 
	{
		return getAsInt("belvidor.crypto.des_mac_length", DEFAULT_DES_MAC_LENGTH);
	}
	
	public static boolean shouldUseFirst16PanDigitsForPinValidationData()
	{
		return getAsBoolean("belvidor.crypto.rg7000.use_first_16_pan_digits_for_pin_validation_data", 
				DEFAULT_USE_FIRST_16_PAN_DIGITS_FOR_PIN_VALIDATION_DATA);
	}
	
	public static boolean shouldValidateExpiryDateForEmv() {
		return getAsBoolean("belvidor.tranmgr.validate_expiry_date_for_EMV", DEFAULT_VALIDATE_EXPIRY_DATE_FOR_EMV);
	}
	
	public static boolean shouldXsdValidateIccData() {
		// Of the four XML validation flags, only ICC data defaults to false; statement data, card
		// load and card data default to true.
		return getAsBoolean("belvidor.xml.validation.icc_data", DEFAULT_XML_VALIDATE_ICC_DATA);
	}	
	
	public static boolean shouldXsdValidateStatementData() {
		return getAsBoolean("belvidor.xml.validation.statement_data", DEFAULT_XML_VALIDATE_STATEMENT_DATA);
	}	
	
	public static boolean shouldXsdValidateCardLoad() {
		return getAsBoolean("belvidor.xml.validation.cardmanagement.load", DEFAULT_XML_VALIDATE_CARD_LOAD);
	}

	public static boolean shouldXsdValidateCardData() {
		return getAsBoolean("belvidor.xml.validation.cardmanagement.data", DEFAULT_XML_VALIDATE_CARD_DATA);
	}	
	
	public static boolean shouldClearTrack1InAbortedAdvices() 
	{
		boolean property_value = getAsBoolean("belvidor.tranmgr.clear_track1_in_aborted_advices",
				DEFAULT_CLEAR_TRACK1_IN_ABORTED_ADVICES);
		
		// Unlike the track 2 variant below, the license is not consulted here, so the property
		// alone decides.
		return property_value;
	}	
	
	public static boolean shouldClearTrack2InAbortedAdvices() 
	{
		boolean property_value = getAsBoolean("belvidor.tranmgr.clear_track2_in_aborted_advices",
				DEFAULT_CLEAR_TRACK2_IN_ABORTED_ADVICES);
		
		// Same OR rule: PCI enforcement forces clearing of track 2 on, on top of the default true.
		return property_value || LicenseInspector.doesLicenseEnforcePCICompliance();
	}
	
	public static boolean shouldProcessTrack2ForCardType59() 
	{
		return getAsBoolean("belvidor.sdk.track2_processing_for_card_type_59", DEFAULT_PROCESS_TRACK2_FOR_CARD_TYPE_59);
	}	
	
	public static boolean shouldReconstituteTrackData() 
	{
		return getAsBoolean("belvidor.sdk.reconstitute_track_data", DEFAULT_RECONSTITUTE_TRACK_DATA);
	}	
	
	public static boolean shouldProtectHotcardPans() 
	{
		boolean property_value = getAsBoolean("belvidor.tranmgr.protect_hotcard_pans", DEFAULT_PROTECT_HOTCARD_PANS);
		// Same OR rule: PCI enforcement forces hotcard PAN protection on.
		return property_value || LicenseInspector.doesLicenseEnforcePCICompliance();		
	}	
	
	public static boolean shouldProtectBins() {
		// Unlike shouldProtectHotcardPans, the license is not consulted here, and the default is
		// false.
		return getAsBoolean("belvidor.tranmgr.protect_bins", DEFAULT_TRANMGR_PROTECT_BINS);
	}	
	
	public static boolean shouldShutdownSendAndReceiveOperationsOnSocket() {
		return getAsBoolean("belvidor.ipc.tcp.shutdown_send_and_receive_operations_on_socket", DEFAULT_TCP_SHUTDOWN_SEND_AND_RECEIVE_OPERATIONS_ON_SOCKET);
	}	

	/**
	 * Whether active-active node key synchronization messages should be routed to transaction authorizers.
	 */
	public static boolean shouldNodeIntegrationDriverProcessActiveActiveKeySyncMsg()	{
		return getAsBoolean("belvidor.node.integration_driver.process_aa_keysync_msg", DEFAULT_SHOULD_NODE_INTEGRATION_DRIVER_PROCESS_AA_KEYSYNC_MSG);
	}	
	
	public static boolean shouldPosEntityEmulatorDeclineWhenRemoteOffline() {
		return getAsBoolean("belvidor.node.posentityemulator.decline_when_remote_offline",DEFAULT_SHOULD_POSENTITYEMULATOR_DECLINE_WHEN_REMOTE_OFFLINE );
	}

	public static boolean shouldPopulateAcquirerIdInReconAdvWithTermGran() {
		return getAsBoolean("belvidor.tranmgr.populate_acquirer_id_in_recon_adv_term_gran", DEFAULT_POPULATE_ACQUIRER_ID_IN_RECON_ADV_WITH_TERM_GRAN);
	}
	
	public static boolean shouldBlockDataEventsWhileProcessingConnectEvents() {
		return getAsBoolean("belvidor.node.interchange.block_data_events_while_processing_connect_events", 
				DEFAULT_BLOCK_DATA_EVENTS_WHILE_PROCESSING_CONNECT_EVENTS);
	}
	
	public static boolean shouldUseSharedInterchangeQueue() {
		// The default false is given inline.
		return getAsBoolean("belvidor.node.interchange.use_shared_queue", false);
	}	
	
	public static int getInterchangeWorkerThreadDivisor() {
		// The default divisor of 3 is given inline.
		return getAsInt("belvidor.node.interchange.worker_thread_divisor", 3);
	}
	
	public static String getExternalSecureDeleteCommand()
	{
		return getAsString("belvidor.env.external_secure_delete_command", null);
	}	

	public static int getNoSupportEventAggregationStartupPeriod()
	{
		return getAsInt("belvidor.support.no_aggregation_startup_period", DEFAULT_NO_AGGREGATION_STARTUP_PERIOD);
	}	
	
	public static int getAppLowQueueThreshold()
	{
		// Both app queue thresholds read through the public SYS_PROP_ key constants, with defaults
		// of 100 for low and 1000 for high.
		return getAsInt(SYS_PROP_APP_QUEUE_LOW_THRESHOLD, DEFAULT_LOW_QUEUE_THRESHOLD);
	}
	
	public static int getAppHighQueueThreshold()
	{
		return getAsInt(SYS_PROP_APP_QUEUE_HIGH_THRESHOLD, DEFAULT_HIGH_QUEUE_THRESHOLD);
	}

	public static int getAppBackgrProcessingThrottle()
	{
		return getAsInt("belvidor.app.background_processing_throttle", DEFAULT_BACKGROUND_PROCESSING_THROTTLE);
	}

	public static int getAppWorkerThreadsLimit()
	{
		return getAsInt("belvidor.app.worker_threads_limit", DEFAULT_APP_WORKER_THREADS_LIMIT);
	}	
	
	public static int getTranmgrLowQueueThreshold()
	{
		// The tranmgr thresholds and throttle share the app defaults of 100, 1000 and 80 but read
		// their own keys.
		return getAsInt("belvidor.tranmgr.queue.low_threshold", DEFAULT_LOW_QUEUE_THRESHOLD);
	}
	
	public static int getTranmgrHighQueueThreshold()
	{
		return getAsInt("belvidor.tranmgr.queue.high_threshold", DEFAULT_HIGH_QUEUE_THRESHOLD);
	}

	public static int getTranmgrBackgrProcessingThrottle()
	{
		return getAsInt("belvidor.tranmgr.background_processing_throttle", DEFAULT_BACKGROUND_PROCESSING_THROTTLE);
	}
	
	public static boolean shouldDisableTrack2CrossValidation() {
		return getAsBoolean("belvidor.tranmgr.disable_track2_cross_validation", SystemProperties.DEFAULT_DISABLE_TRACK2_CROSS_VALIDATION);
	}
	
	public static int getDontRevInFlightTransmissionLimit() {
		return getAsInt("belvidor.tranmgr.dont_reverse_in_flight_transmission_limit",
				DEFAULT_DONT_REV_IN_FLIGHT_TRANSMISSION_LIMIT);
	}	
	
	public static int getScopeClientMaxQueueSize()
	{
		// The queue size and the low threshold come from separate keys, with defaults of 1000 and
		// 100.
		return getAsInt("belvidor.realtime.sdk.scope.max_client_queue_size", DEFAULT_SCOPE_MAX_QUEUE_SIZE);
	}	

	public static int getScopeClientQueueLowThreshold()
	{
		return getAsInt("belvidor.realtime.sdk.scope.client_queue_low_threshold", DEFAULT_SCOPE_QUEUE_LOW_THRESHOLD);
	}

	public static int getRemoteTraceClientMaxQueueSize()
	{
		// Remote trace queues use the same 1000 and 100 defaults as the scope client, under
		// belvidor.env.remote_tracing keys.
		return getAsInt("belvidor.env.remote_tracing.max_client_queue_size", DEFAULT_REMOTE_TRACE_CLIENT_MAX_QUEUE_SIZE);
	}	

	public static int getRemoteTraceClientQueueLowThreshold()
	{
		return getAsInt("belvidor.env.remote_tracing.client_queue_low_threshold", DEFAULT_REMOTE_TRACE_CLIENT_QUEUE_LOW_THRESHOLD);
	}

	public static String getRemoteTraceAppHostAddr()
	{
		// Null by default, so an unset host comes back as null.
		return getAsString("belvidor.env.remote_tracing.host", DEFAULT_REMOTE_TRACE_APP_HOST_ADDR);
	}

	public static String getRemoteTraceAppPort()
	{
		// The port comes back as a String or null; parsing it is left to the caller.
		return getAsString("belvidor.env.remote_tracing.port", DEFAULT_REMOTE_TRACE_APP_PORT);
	}
	
	public static boolean shouldPrecreateBatchesWhenUsingSinkBusinessDate()
	{
		// Both precreate getters default to false through private constants.
		return getAsBoolean("belvidor.tranmgr.precreate_batches_when_using_sink_business_date",
				DEFAULT_PRECREATE_BATCHES_WHEN_USING_SINK_BUSINESS_DATE);
	}	

	public static boolean shouldPrecreateBatches()
	{
		return getAsBoolean("belvidor.tranmgr.precreate_batches",
				DEFAULT_PRECREATE_BATCHES);
	}	
	
	public static int getRemoteTraceClientMaxSendQueueSize()
	{
		return getAsInt("belvidor.env.remote_tracing.max_client_send_queue_size", 
				DEFAULT_REMOTE_TRACE_CLIENT_MAX_SEND_QUEUE_SIZE);
	}	

	public static int getRemoteTraceClientReconnectInterval()
	{
		return getAsInt("belvidor.env.remote_tracing.reconnect_interval", DEFAULT_REMOTE_TRACE_CLIENT_RECONNECT_INTERVAL );
	}		
	
	public static long getTranMgrTranCountPersistInterval()
	{
		return getAsLong("belvidor.tranmgr.tran_count_persist_interval", DEFAULT_TRANMGR_TRAN_COUNT_PERSIST_INTERVAL);
	}
	
	public static long getTranMgrTranCacheExpireTime()
	{
		return getAsLong("belvidor.tranmgr.tran_cache_expiry_time", DEFAULT_TRAN_MGR_TRAN_CACHE_EXPIRY_TIME);		
	}	

	public static long getTranMgrTranCacheMaxSize()
	{
		return getAsLong("belvidor.tranmgr.tran_cache_max_size", DEFAULT_TRAN_MGR_TRAN_CACHE_MAX_SIZE);		
	}
	
	public static long getTranMgrTransactionLockTimeout()
	{
		// Default 60000, which the constant's comment gives as sixty seconds.
		return getAsLong("belvidor.tranmgr.tran_lock_timeout", DEFAULT_TRANSACTION_LOCK_TIMEOUT);	
	}
	
	public static long getTranMgrUiFunctionsPollPeriod()
	{
		return getAsLong("belvidor.tranmgr.ui_functions_poll_interval", DEFAULT_TRANMGR_UI_FUNCTIONS_POLL_PERIOD);		
	}
	
	public static int getTranMgrUiFunctionsFetchSize()
	{
		return getAsInt("belvidor.tranmgr.ui_functions_fetch_size", DEFAULT_TRANMGR_UI_FUNCTIONS_FETCH_SIZE);		
	}

	public static boolean getTranMgrUiFunctionsCardManagementNoSinkNotification()
	{
		return getAsBoolean("belvidor.tranmgr.ui_functions_card_management_no_sink_notification",
				DEFAULT_TRANMGR_UI_FUNCTIONS_CARD_MANAGEMENT_NO_SINK_NOTIFICATION);
	}

	public static boolean getTranMgrUiFunctionsHotcardNoSinkNotification()
	{
		return getAsBoolean("belvidor.tranmgr.ui_functions_hotcard_no_sink_notification",
				DEFAULT_TRANMGR_UI_FUNCTIONS_HOTCARD_NO_SINK_NOTIFICATION);
	}
	
	public static long getSafqTpsLimit()
	{
		return getAsLong("belvidor.tranmgr.safq.tps_limit", DEFAULT_SAFQ_TPS_LIMIT);
	}

	public static long getSafqNoActivityWatchdogTimeout()
	{
		// Default 300000, five minutes per the constant's comment.
		return getAsLong("belvidor.tranmgr.safq.no_activity_watchdog_timeout", DEFAULT_SAFQ_NO_ACTIVITY_WATCHDOG_TIMEOUT);
	}
	
	public static boolean allowTrack2ReconstitutionWhenNotReceived()
	{
		// Defaults to DEFAULT_TRANMGR_RECONSTITUTE_TRACK2, which is false, whereas
		// shouldReconstituteTrackData defaults to true.
		return getAsBoolean("belvidor.tranmgr.allow_track2_reconstitution_when_not_received", DEFAULT_TRANMGR_RECONSTITUTE_TRACK2);
	}
	
	public static boolean shouldIncludeApprovedAmountForCredits()
	{
		return getAsBoolean("belvidor.tranmgr.include_approved_amount_for_credits", DEFAULT_INCLUDE_APPROVED_AMOUNT_FOR_CREDITS);
	}
	
	public static boolean allowDuplicateAdditionalAmounts()
	{
		return getAsBoolean("belvidor.tranmgr.allow_duplicate_additional_amounts", DEFAULT_ALLOW_DUPLICATE_ADDITIONAL_AMOUNTS );
	}

	public static String getDiscardedBinsFilePath()
	{
		return getAsString("belvidor.tranmgr.discarded_bins_file_path", DEFAULT_DISCARDED_BINS_FILE_PATH);
	}
	
	public static boolean shouldOverwriteSinkMappingSdTags()
	{
		return getAsBoolean("belvidor.tranmgr.sink_mappings_overwrite_sd_tags", DEFAULT_SINK_MAPPINGS_OVERWRITE_SD_TAGS);
	}

	public static boolean shouldUpdateSinkNodeOriginalFeeAmountFromReversalAdviceResponse()
	{
		return getAsBoolean("belvidor.tranmgr.use_sink_original_fee_amount_from_rev_adv_rsp", DEFAULT_USE_SINK_ORIGINAL_FEE_AMOUNT_FROM_REV_ADV_RSP );
	}
	
	public static boolean shouldUseStrictValidationOnServiceRestrictionCode()
	{
		return getAsBoolean("belvidor.tranmgr.strict_service_restriction_code_validation", DEFAULT_STRICT_SERVICE_RESTRICTION_CODE_VALIDATION );
	}
	
	public static boolean shouldUseDCCSpecificMappedIds()
	{
		return getAsBoolean("belvidor.tranmgr.use_dcc_specific_mapped_ids", DEFAULT_USE_DCC_SPECIFIC_MAPPED_IDS );
	}
	
	public static boolean shouldStoreHostBalances()
	{
		return getAsBoolean("belvidor.tranmgr.store_host_balances", DEFAULT_STORE_HOST_BALANCES );
	}
	
	public static boolean isMultiTenantEnvironment()
	{
		return getAsBoolean("belvidor.env.multi_tenant", DEFAULT_MULTI_TENANT_ENV );
	}
	
	public static boolean shouldAllocateTraceId()
	{
		// The message tracing getters below use the public SYS_PROP_ key constants; the initial
		// sequence number defaults to 1.
		return getAsBoolean(SYS_PROP_ALLOCATE_TRACE_ID, DEFAULT_SYS_PROP_ALLOCATE_TRACE_ID );
	}

	public static boolean shouldEnableMessageTracing()
	{
		return getAsBoolean(SYS_PROP_ENABLE_MESSAGE_TRACING, DEFAULT_SYS_PROP_ENABLE_MESSAGE_TRACING);
	}
	
	public static boolean shouldDisableNIDMessageTracing()
	{
		return getAsBoolean(SYS_PROP_DISABLE_NID_MESSAGE_TRACING, DEFAULT_SYS_PROP_DISABLE_NID_MESSAGE_TRACING);
	}
	
	public static int getMessageTracingInitialSeqNr()
	{
		return getAsInt(SYS_PROP_MESSAGE_TRACING_INITIAL_SEQUENCE_NR, DEFAULT_SYS_PROP_MESSAGE_TRACING_INITIAL_SEQUENCE_NR );
	}
	
	public static boolean shouldDisableAidRouting()
	{
		return getAsBoolean("belvidor.tranmgr.routing.disable_aid_routing", DEFAULT_DISABLE_AID_ROUTING );
	}
	
	public static boolean shouldExtractCVVForContactlessMagneticStripe()
	{
		return getAsBoolean("belvidor.tranmgr.extract_cvv_for_contactless_magnetic_stripe", DEFAULT_EXTRACT_CVV_FOR_CONTACTLESS_MAGNETIC_STRIPE );
	}
	
	public static boolean shouldIncludeServerPort() {
		// The default false is given inline.
		return getAsBoolean("belvidor.load.bcp.include_server_port", false);
	}

	/**
	 * A plain substring match against belvidor.rtfw.testing, so several values can be listed in
	 * one string in any form; a value contained in a longer token also matches.
	 */
	public static boolean isTestingPropertySet(ETestingPropertyValue property_value)
	{
		String prop_value = System.getProperty("belvidor.rtfw.testing");
		// With belvidor.rtfw.testing unset, every testing value reports false.
		if (prop_value==null) return false;
		// For example, "queue_regulation;dummy_perfmon_instances" matches both constants; the
		// separator does not matter, because only indexOf is used.
		if (prop_value.indexOf(property_value.getPropertyValue()) != -1)
			return true;
		else return false;
	}
	
	public static int getMaxConsolidatedLogFileSize() {
		// The consolidated log defaults equal the regular log ones, 10,485,760 bytes and 5 files,
		// but are read from separate keys.
		return getAsInt("belvidor.env.consolidated_logfile_max_size", DEFAULT_CONSOLIDATED_LOG_FILESIZE);
	}
	
	public static int getNumberOfConsolidatedLogFiles() {
		return getAsInt("belvidor.env.consolidated_logfile_number_of_files", DEFAULT_CONSOLIDATED_LOG_SAVED_FILES);
	}
	
	public static long getCommandEndpointIdleTime()
	{
		long idle_time = getAsLong("belvidor.env.command_endpoint_idle_time",DEFAULT_COMMAND_ENDPOINT_IDLE_TIME);
		// Negative values are replaced by 0, the default, while 0 and positive values pass
		// through; for example, -1 gives 0 and 500 gives 500.
		if (idle_time >= 0)
		{
			return idle_time;
		}
		return 0;
	}
	
	public static boolean shouldCmsConnectToOriginatingEndpoint()
	{
			return getAsBoolean("belvidor.certmgr.connect_to_originating_endpoint", 
					DEFAULT_CMS_CONNECT_TO_ORIGINATING_ENDPOINT);
	}
	
	/**
	 * Causes all system properties specified in the specified file to be written to {@link java.lang.System#getProperty(java.lang.String)}
	 * and returns true if the file exists.
	 *
	 * @param file_name
	 * @throws IOException
	 * @return true if the file exists, false otherwise.
	 *
	 * @see #loadFromFile(String, boolean)
	 * 
	 * @deprecated use loadFromFile(String, boolean) instead.
	 */
	@Deprecated
	public static boolean loadFromFile(String file_name) throws IOException {
		// Delegates with update_sys_props true. The boolean only reports whether the file existed,
		// since a read failure surfaces as IOException rather than false.
		Properties props = loadFromFile(file_name, true);
		return props != null;
	}

	/**
	 * Returns the properties file as a java.util.Properties object.  If update_sys_props
	 * is true the properties will be copied to the System Properties so that
	 * they can be gotten using the getAs* methods in this class.
	 * <p>
	 * If the file does not exist null is returned, otherwise
	 * the Properties object is returned.
	 *
	 * @param file_name
	 * @param update_sys_props
	 * @return The Property contents of the file.
	 * @throws IOException
	 */
	public static Properties loadFromFile(String file_name, boolean update_sys_props) throws IOException {
		// A missing path gives null without touching the system properties. A directory passes
		// this check but then fails in FileInputStream with an IOException.
		if (!(new File(file_name)).exists()) {
			return null;
		}
		Properties file_props = new Properties();
		// try-with-resources closes the stream even when load throws. Properties.load(InputStream)
		// reads the file as ISO 8859-1 using the usual key=value, escape and comment syntax.
		try (FileInputStream in = new FileInputStream(file_name)) {
			file_props.load(in);
		}
		if (update_sys_props) {
			Properties sys_props = System.getProperties();
			// Each file entry is put straight into the live system properties, overwriting any
			// value given on the command line or loaded earlier; keys not in the file are left
			// alone. The String cast holds because Properties.load stores String keys.
			Enumeration e = file_props.keys();
			while (e.hasMoreElements()) {
				String prop = (String)e.nextElement();
				String val = file_props.getProperty(prop);
				sys_props.put(prop, val);
			}
		}
		// The returned object is the file's own freshly created Properties, separate from the
		// system properties, so changing it later does not affect the getters.
		return file_props;
	}

	/**
	 * Returns a list of all the belvidor properties for the given application
	 * and, if update_sys_props is true, puts these property settings into the system properties.
	 * Application-specific settings override those that apply to all applications.
	 *
	 * @param app_name
	 * @param update_sys_props
	 * @return A list of database system properties that are relevant for this application.
	 *
	 * @throws SQLException If there is an error reading the system properties.
	 */
	public static Properties loadFromDatabase(String app_name, boolean update_sys_props) throws SQLException {

		Connection    cn   = null;
		CallableStatement stmt = null;
		ResultSet     rs   = null;
		String db_app_name = null;
		String property    = null;
		String value       = null;
		Properties null_app_props = new Properties();
		Properties non_null_app_props = new Properties();

		try {
			// The connection comes from JdbcManager. It, the statement and the result set are
			// released in the finally block whether the query succeeds or fails.
			cn = JdbcManager.getDefaultConnection();

			// JDBC escape syntax for a stored procedure call with one input parameter, the
			// application name.
			stmt = cn.prepareCall("{call cfg_system_properties_get(?)}");
			stmt.setString(1, app_name);
			rs = stmt.executeQuery();

			while (rs.next()) {
				db_app_name = rs.getString(1);
				property = rs.getString(2);
				value = rs.getString(3);
				// Each row is (application name, property, value). Rows with a null application
				// name apply to every application and go to null_app_props. A later row with the
				// same key in the same group overwrites an earlier one, and a null property or
				// value makes put throw NullPointerException, since Hashtable rejects nulls.
				if (db_app_name == null) {
					null_app_props.put(property, value);
				} else {
					non_null_app_props.put(property, value);
				}
			}

			// Commit precedes cleanup. An exception before this point propagates after cleanup and
			// before any merging, so the system properties are left untouched.
			JdbcManager.commit(cn, stmt, rs);

		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		// Now we add to the null props and override those, and then pass it back.
		Enumeration e = non_null_app_props.keys();
		// A global row x=1 and an application row x=2 leave x=2 in the result, while a global-only
		// key y=5 survives unchanged.
		while (e.hasMoreElements()) {
			String prop = (String)e.nextElement();
			String val = non_null_app_props.getProperty(prop);
			null_app_props.put(prop, val);
		}
		
		// The merged set is null_app_props itself under a new name; no copy is made.
		Properties db_props = null_app_props;

		// Same overwrite behaviour as loadFromFile: database values replace existing system
		// properties with the same key, including those loaded from the properties file at class
		// load.
		if (update_sys_props) {
			Properties sys_props = System.getProperties();
			e = db_props.keys();
			while (e.hasMoreElements()) {
				String prop = (String)e.nextElement();
				String val = db_props.getProperty(prop);
				sys_props.put(prop, val);
			}
		}
		return db_props;
	}
	
	private static String getBelvidorPropertiesFileName() {
		// If this property is set only after the class has loaded, the static initializer has
		// already run, and the file is not loaded automatically.
		return getAsString("belvidor.env.propertiesfile", null); 
	}

	/**
	 * Package-private and free of side effects, so other code in this package can share exactly
	 * the same accepted spellings.
	 */
	static boolean evaluateBooleanProperty(String value) throws XIllegalArgument {
		// Null is rejected with the same exception as unknown text. getAsBoolean never passes
		// null, because it returns the default first.
		if (value == null)
			throw new XIllegalArgument(value);
		
		// Words are compared case-insensitively, so "TRUE", "Yes" and "oN" are true, while digits
		// must match exactly. There is no trimming, so "true " is rejected.
		if (value.equalsIgnoreCase("true") ||
			value.equalsIgnoreCase("yes")  ||
			value.equalsIgnoreCase("on")   ||
			value.equals(         "1"))
			return true;

		else if (value.equalsIgnoreCase("false") ||
				value.equalsIgnoreCase("no")    ||
				value.equalsIgnoreCase("off")   ||
				value.equals(          "0"))
			return false;

		else {
			// Anything else, such as "Y", "enabled" or "2", is rejected rather than treated as
			// false.
			throw new XIllegalArgument(value);
		}
	}
}
