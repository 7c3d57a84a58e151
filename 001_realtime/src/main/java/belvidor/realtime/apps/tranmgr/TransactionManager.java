/*
 * Runs the transaction manager on the framework's AppProcessor and dispatches queued events: node
 * messages, cutovers, timer expiries, store-and-forward activations, active link events and
 * delayed resyncs. initialize() derives the cutover thread limit and UI-function poll settings,
 * arms two self-renewing poll timers, loads any active/active links and creates the resync queue.
 * Operator commands enter through processCommand(), and each handler returns a string whose first
 * character is '0' for success or '1' for failure. processCommand() strips that character, records
 * the outcome and sends the rest to the endpoint. Nearly all state is static and shared by every
 * processor thread, so the cutover counter and the cache-dump flag are changed only under their
 * own mutex objects.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.BooleanPropertyValidator;
import belvidor.realtime.sdk.env.LongPropertyValidator;
import belvidor.realtime.sdk.env.NullQueueRegulator;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.QueueRegulator;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ControlNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.DelayedResyncContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortNotificationRequested;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortRequested;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCommandInvalid;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCouldNotProcessUIFunction;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDelayedResyncError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDelayedResyncSuccessful;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMaskPanCompletelyDisabled;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrResyncDelayed;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrSinkNodeDesensitizationDisabled;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrSinkNodeOriginalTrack2Required;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrSinkNodeTrack1Required;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrUnknownMsg;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.XPacketTooLarge;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.node.DistributedTraceContextManager;
import belvidor.realtime.sdk.node.XLeadershipElectionPending;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.IResource;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public final class TransactionManager extends AppProcessor
{
	/**
	 * Each processor thread gets its own formatter because SimpleDateFormat keeps mutable parse
	 * state and is not thread-safe; lenient parsing is switched off. getTranLockingInfo() uses it
	 * to timestamp its report.
	 */
	static final ThreadLocal<SimpleDateFormat> LOCK_SNAPSHOT_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue()
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSSZ");
			sdf.setLenient(false);
			return (sdf);
		}
	};
	
	//
	// RESYNC controls.
	private static String resync_not_allowed_reason = null;
	/**
	 * Set in resyncCompleted() and compared in allowResync() against the backoff period; it starts
	 * at zero, so the first resync is measured against zero.
	 */
	private static long time_of_last_successful_resync = 0;

	//
	// Node status timer refs.
	private static final String NODE_STATUS_TIMER_REF = "TmNodeStatusTimer";
	/**
	 * Passed as the Timer interval each time startNodeStatusPollTimer() re-arms the node status
	 * poll.
	 */
	private static int NODE_STATUS_TIMER_INTERVAL = 30000;

	//
	// UI functions timer refs.
	private static final String UI_FUNCTIONS_TIMER_REF = "TmUIFunctionsTimer";
	
	//
	// UI functions settings.
	private static long ui_functions_timer_interval;
	/**
	 * Passed as the only argument of the tm_ui_functions_to_tm_poll stored procedure, capping how
	 * many UI function rows one poll fetches.
	 */
	private static int ui_functions_fetch_size;
	
	//
	// Poll timers.
	private static Timer node_status_poll_timer = null;
	/**
	 * Each timer is held so the start methods can stop the previous one before creating a new one,
	 * leaving at most one outstanding timer of each kind.
	 */
	private static Timer ui_functions_poll_timer = null;

	//
	//  Enterprise Instrumentation application context
	//
	private static ApplicationContext app_context = null;
	
	//
	// Tracing.
	private static boolean tracing_on = false;

	//
	// Active/Active.
	private static final String ENCRYPTED_PAN_INDICATOR = "E";
	/**
	 * Null means this instance is not active/active; isActiveActive(), the AASFWD commands and
	 * leadership checks all key off that. Entry 0 is taken as the primary link.
	 */
	private static List<ActiveLink> active_links = null;
	/**
	 * A single manager shared by all threads; processEvent() offers it incoming non-active/active
	 * node messages and hands it every ActiveLinkEvent.
	 */
	private static ActiveActiveManager active_active_mgr = new ActiveActiveManager();

	//
	// Transaction cache dump.
	private static Object tran_cache_dump_mutex = new Object();
	/**
	 * Read and written only while holding tran_cache_dump_mutex, so processDumpTranCacheCommand()
	 * can refuse a second concurrent dump.
	 */
	private static boolean tran_cache_dump_in_progress = false;

	//
	// Resync.
	private static ResyncQueue resync_queue;

	//
	// Batch cutovers.
	private static Object active_cutovers_mutex = new Object();
	/**
	 * Number of cutovers currently running across all threads, guarded by active_cutovers_mutex
	 * and decremented in a finally block so a failing cutover still frees its slot.
	 */
	private static int active_cutovers = 0;
	/**
	 * Upper bound on concurrent cutovers, computed in initialize() from a percentage of the
	 * processor thread count and never below 1.
	 */
	private static int max_cutover_threads = 1;
	/**
	 * Delay given to the Timer that re-queues a cutover event when every cutover slot is busy.
	 */
	final static int CUTOVER_ENQUE_LATENCY = 500;

	//
	// Event handler management.
	private EventHandlerCache event_handler_cache = new EventHandlerCache();

	/**
	 * A non-null reason blocks all resyncs in allowResync() and takes precedence over the backoff
	 * period in getResyncDisabledReason(); reenableResync() clears it.
	 */
	public static void disableResync(String reason)
	{
		resync_not_allowed_reason = reason;
	}

	public static void reenableResync()
	{
		resync_not_allowed_reason = null;
	}

	/** The threads hold the transactions they work on as resources (see Tran.lock). */
	protected boolean useResources()
	{
		return true;
	}

	/**
	 * Reports the transaction locks held by this processor thread, as built by
	 * getTranLockingInfo().
	 */
	public String getCurrentDetails()
	{
		return getTranLockingInfo();
	}

	protected ISupportFrameworkScribeListener getSupportFrameworkScribeListener() {
		return new PerfMonManager.SupportFrameworkScribeListener();
	}

	/**
	 * Order matters: the UI poll interval and fetch size must be read before
	 * startUIFunctionsPollTimer() uses them, and active links must be loaded before leadership
	 * elections start. The resync queue is created only when still null, so a second call keeps
	 * the existing queue and any delayed resyncs in it.
	 */
	protected final void initialize()
	throws Exception
	{
		//
		// Setup resources.
		app_context = new ApplicationContext(App.getName());
		// Seeds the application tracing flag that the TRACE command later toggles and reports.
		tracing_on = SystemProperties.shouldEnableTracingAtStartup();

		//
		// Initialize cutover management
		int thread_count = getThreadCount();
		int percentage = SystemProperties.getTranMgrCutoverThreadAllocation();
		// Example: a 25 percent allocation with 8 threads gives 2 cutover threads; 10 percent of 4
		// threads gives 0.4, which the cast truncates to 0 and the next line raises to 1.
		max_cutover_threads = (int)(((double)percentage / 100.0) * (double)thread_count);
		if (max_cutover_threads == 0)
			max_cutover_threads = 1;
		
		ui_functions_timer_interval = SystemProperties.getTranMgrUiFunctionsPollPeriod();
		ui_functions_fetch_size = SystemProperties.getTranMgrUiFunctionsFetchSize();
		
		PerfMonManager.initialize();
		PerfMonManager.setProcessorThreadCount(getThreadCount());

		// Runs before the timers start, so stale support events are closed before any new activity
		// is recorded.
		closeApplicableOpenSupportEvents();
		
		//
		// Start the timers.
		startNodeStatusPollTimer();
		startUIFunctionsPollTimer();

		//
		// Setup active/active
		setupActiveLink();
		// Does nothing when no active links were loaded; otherwise elections run on the primary
		// link only.
		startActiveLinkLeadershipElections ();

		//
		// Instantiate the resync queue.
		if (resync_queue == null)
			resync_queue = new ResyncQueue(getQueue());
	}

	protected void registerConfigurations(ConfigManager config_manager)
	throws Exception
	{
		Config.registerConfigurations(config_manager);
	}

	protected boolean supportsResync()
	{
		return false;
	}

	/**
	 * Blocked outright while a disable reason is set. The backoff property is re-read on every
	 * call; a value below 1 disables the backoff. Example: backoff 60 with the last resync 60.9
	 * seconds ago gives 60 after integer division, and 60 > 60 is false, so it is refused; at 61
	 * seconds it is allowed.
	 */
	protected boolean allowResync()
	{
		if (resync_not_allowed_reason != null) {
			return false;
		}

		//
		//  Determine the number of seconds since the last resync completed.
		long num_seconds_between_resyncs = Long.getLong("belvidor.tranmgr.resync.backoff_period", 0);
		if (num_seconds_between_resyncs < 1) {
			return true;
		}

		long seconds_since_last_resync = (Timing.timeMillis() - time_of_last_successful_resync) / 1000;
		return (seconds_since_last_resync > num_seconds_between_resyncs);
	}

	/**
	 * Queues resyncs that cannot run yet so they run in arrival order. For a delayed resync being
	 * replayed, it is put back (flagged true) and the queue marked idle if another resync is
	 * active or the backoff still applies; otherwise false is returned so the replay proceeds. A
	 * fresh resync is queued, recorded and acknowledged to the operator whenever a resync is
	 * active, older ones are waiting, or the queue is not idle; only when none of these hold does
	 * the superclass decide.
	 */
	public boolean preProcessResync(IEndpoint endpoint, ConfigManager.ResyncType load_type, TreeSet<String> config_managers_to_resync, boolean resync_active, boolean is_delayed_resync)
	{
		if (is_delayed_resync) {
			if (resync_active || !allowResync()) {
				// some threads cannot go to resync status yet
				resync_queue.enqueueDelayedResync(new DelayedResyncContainer(load_type, config_managers_to_resync), true);
				// Marks the queue idle after re-queueing, so the replay that could not run leaves
				// the queue out of its in-progress state.
				resync_queue.setIdle();
				return true;
			}
			else {
				// we're ok to go!
				return false;
			}
		}

		//
		// if any thread is actively performing a resync, any subsequently arriving
		// resyncs need to be enqueued
		// (also, if any previously enqueued resyncs exist, the latest one needs to be enqueued)
		// (also, if the application is not idle, the latest one needs to be enqueued)
		if (resync_active || resync_queue.hasDelayedResyncs() || !resync_queue.isIdle()) {
			resync_queue.enqueueDelayedResync(new DelayedResyncContainer(load_type, config_managers_to_resync), false);
			EventRecorder.recordEvent(new TranmgrResyncDelayed(new AContext [] { new DelayedResyncContext(load_type, config_managers_to_resync) } ));
			endpoint.send("RESYNC In Progress. This RESYNC has been queued.");
			return true;
		}

		return super.preProcessResync(endpoint, load_type, config_managers_to_resync, resync_active, is_delayed_resync);
	}

	/**
	 * Builds the text shown when allowResync() refuses; with no operator reason set, it quotes the
	 * current backoff period in seconds.
	 */
	protected String getResyncDisabledReason()
	{
		//
		//  The -resync_disabled operator command has precedence over the backoff period
		//  property.
		if (resync_not_allowed_reason != null) {
			return resync_not_allowed_reason;
		}

		long num_seconds_between_resyncs = Long.getLong("belvidor.tranmgr.resync.backoff_period", 0);
		return "Consecutive RESYNC commands are not allowed within " + num_seconds_between_resyncs + " seconds of each other.";
	}

	/**
	 * The completion time feeds the backoff check in allowResync(). Active links are rebuilt
	 * because a resync may have added or removed active/active nodes.
	 */
	protected void resyncCompleted()
	{
		// record the time of the last time that the resync completed
		time_of_last_successful_resync = Timing.timeMillis();

		//
		// Re-setup active/active, as configuration may have changed.
		setupActiveLink();
		startActiveLinkLeadershipElections();
	}

	protected void loadConfiguration()
	throws Exception
	{
		//
		// This method is called by the framework if a resync is requested.
		//
		Config.prefetch();
	}

	protected void activateConfiguration()
	throws Exception
	{
		//
		// This method is called by the framework to activate the prefetched configuration.
		//
		Config.refresh();
	}

	protected final void finalize()
	{
		PerfMonManager.close();
	}

	protected final int getAppState()
	{
		return (4);
	}

	/**
	 * The superclass registers its properties first. Resyncable properties here are re-read on
	 * resync, dynamic ones at runtime; each gets a default and, where given, a validator that
	 * substitutes the default for a bad value.
	 */
	protected void registerAppSystemProperties() {
		
		super.registerAppSystemProperties();
		
		PropertiesManager.getInstance().registerResyncableProperty(
				"belvidor.tranmgr.dont_reverse_in_flight_transmission_limit",
				Integer.toString(10),
				new DontRevInFlightTransmLimPropertyValidator(),
				null);
		PropertiesManager.getInstance().registerResyncableProperty(
				"belvidor.tranmgr.transaction_lock_timeout", Long.toString(60000L),
				new LongPropertyValidator(5, Long.toString(60000L)),
				null);

        PropertiesManager.getInstance().registerResyncableProperty(
                "belvidor.tranmgr.tran_cache_expiry_time", Long.toString(3600000L),
                new PropertiesManager.APropertyValidator() {
                    // Accepts only a positive long. Example: "0" or "abc" (NumberFormatException)
                    // both get logged and replaced with 3600000; "1800000" is returned unchanged.
                    public String validateValue(String property, String value, HashMap<String,String> associated_properties) {
                        long expiry_time = 0;
                        boolean invalid_format = false;
                        try {
                            expiry_time = Long.parseLong(value);
                        } catch (NumberFormatException e) {
                            invalid_format = true;
                        }
                        if (! invalid_format && expiry_time > 0)
                            return value;
                        else {
                            String corrected_value = Long.toString(3600000L);
                            logImproperPropertyValue("belvidor.tranmgr.tran_cache_expiry_time", value, corrected_value);
                            return corrected_value;
                        }
                    }
                }, null);

        PropertiesManager.getInstance().registerResyncableProperty(
                "belvidor.tranmgr.tran_cache_max_size", Long.toString(5000L),
                new PropertiesManager.APropertyValidator() {
                    // Same rule as the expiry validator: any non-numeric or non-positive value is
                    // logged and replaced with 5000.
                    public String validateValue(String property, String value, HashMap<String, String> associated_properties) {
                        long max_size = 0;
                        boolean invalid_format = false;
                        try {
                            max_size = Long.parseLong(value);
                        } catch (NumberFormatException e) {
                            invalid_format = true;
                        }
                        if (!invalid_format && max_size > 0)
                            return value;
                        else {
                            String corrected_value = Long.toString(5000L);
                            logImproperPropertyValue("belvidor.tranmgr.tran_cache_max_size", value, corrected_value);
                            return corrected_value;
                        }
                    }
                }, null);

        PropertiesManager.getInstance().registerResyncableProperty("belvidor.sdk.track2_processing_for_card_type_59",
                Boolean.toString(false),
                new BooleanPropertyValidator(Boolean.toString(false)),
                null);
        
        PropertiesManager.getInstance().registerDynamicProperty("belvidor.tranmgr.safq.tps_limit",
                                                                Long.toString(0L),
                                                                new LongPropertyValidator(5, Long.toString(0L)),
                                                                null);
        
        PropertiesManager.getInstance().registerDynamicProperty("belvidor.tranmgr.safq.no_activity_watchdog_timeout",
                                                                Long.toString(300000L),
                                                                new LongPropertyValidator(1, Long.toString(300000L)),
                                                                null);
        
        // Registered with no default and no validator, so whatever is configured is used as is and
        // absence leaves it null.
        PropertiesManager.getInstance().registerDynamicProperty("belvidor.tranmgr.discarded_bins_file_path",
                                                                 null,
                                                                 null,
                                                                 null);
        
        
        PropertiesManager.getInstance().registerDynamicProperty("belvidor.tranmgr.trace_routing_info",
                Boolean.toString(false),
                new BooleanPropertyValidator(Boolean.toString(false)), 
                null);

        PropertiesManager.getInstance().registerDynamicProperty("belvidor.tranmgr.trace_tran_profile_matching",
                Boolean.toString(false),
                new BooleanPropertyValidator(Boolean.toString(false)), 
                null);
        
        // The default comes from BatchAdditionalTotals, and no validator is applied.
        PropertiesManager.getInstance().registerDynamicProperty("belvidor.tranmgr.additionalTotals.maxSize",
        		Integer.toString(BatchAdditionalTotals.DEFAULT_ADDITIONAL_TOTALS_MAX_LIMIT),
        		null,
        		null);
        
	}

	/**
	 * Merges per-node replies, each starting with its own '0' or '1' status character. If every
	 * reply is identical it is returned whole, status included; otherwise a list is built with the
	 * status stripped from each entry and a single leading '0'. Example: {A:"0ON", B:"0ON"} gives
	 * "0ON", while {A:"0ON", B:"0OFF"} gives "0A: ON\r\nB: OFF\r\n". An empty map leaves first_rsp
	 * null and returns null, so callers must pass at least one entry.
	 */
	private final String getCommandResponse(TreeMap<String, String> rsp_tree)
	{
		//
		// --------------------------------------------------------
		// If they're all the same, return the same,
		// otherwise return something like this: -
		//    1234: ON
		//    5678: OFF
		//    9012: OFF
		// --------------------------------------------------------
		//
		boolean all_the_same = true;
		String first_rsp = null;
		String this_rsp = null;
		String entry = null;
		String rsp = "0";

		Iterator<String> key_iterator = rsp_tree.keySet().iterator();
		while (key_iterator.hasNext())
		{
			entry = key_iterator.next();
			this_rsp = rsp_tree.get(entry);

			// The combined text is built on every pass even when it ends up discarded, because
			// uniformity is only known after the last entry.
			rsp += entry + ": " + this_rsp.substring(1) + "\r\n";

			if (first_rsp == null)
				first_rsp = this_rsp;
			else
				all_the_same &= this_rsp.equals(first_rsp);
		}

		if (all_the_same)
			rsp = first_rsp;

		return (rsp);
	}

	/**
	 * Exactly one parameter is accepted. ON, OFF, CLEAR and NEW match case-insensitively, while
	 * the status query must be "?" exactly. Each action records an event, forwards the same word
	 * to CryptoManager through a collating endpoint and, for ON and OFF, updates the application
	 * tracing flag.
	 */
	private final String processTraceCommand(String[] param, IEndpoint ep)
	{
		if (param == null || param.length != 1)
			return "1Invalid number of parameters.  Expected ['ON','OFF','CLEAR','NEW','?']";

		// Collects what CryptoManager writes instead of sending it straight to the operator; only
		// the "?" branch returns that collected text.
		CollatedEndpoint collated_ep = new CollatedEndpoint(ep);

		if (param[0].equalsIgnoreCase("ON"))
		{
			TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_ON"});
			recordEvent(trace_on_event);
			CryptoManager.processTraceCommand(param[0], collated_ep);
			tracing_on = true;
			StringJoiner joiner = new StringJoiner(System.lineSeparator());
			joiner.add("0OK");
			// Any lines the event scribes returned are appended, one per line, after "0OK".
			trace_on_event.getReturnedScribeData().forEach(s -> joiner.add(s));
			return joiner.toString();
		}
		else
		if (param[0].equalsIgnoreCase("OFF"))
		{
			recordEvent(new TraceOffCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_OFF"}));
			CryptoManager.processTraceCommand(param[0], collated_ep);
			tracing_on = false;
			return "0OK";
		}
		else
		if (param[0].equalsIgnoreCase("CLEAR"))
		{
			recordEvent(new TraceClearCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_CLEAR"}));
			CryptoManager.processTraceCommand(param[0], collated_ep);
			return "0OK";
		}
		else
		if (param[0].equalsIgnoreCase("NEW"))
		{
			recordEvent(new TraceNewCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_NEW"}));
			CryptoManager.processTraceCommand(param[0], collated_ep);
			return "0OK";
		}
		else
		if (param[0].equals("?"))
		{
			TraceStatusCommandReceived trace_status_command = new TraceStatusCommandReceived(new AContext[]{new EndpointContext(ep)});
			EventRecorder.recordEvent(trace_status_command);
			// Builds a ';'-separated status line: each scribe line, then "HSM: " with the crypto
			// trace state, then the application flag. For example, with one scribe line "X" the
			// result could read "0X;HSM: <crypto text>;Application: ON;".
			trace_status_command.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));
			
			collated_ep.send("HSM: ");
			CryptoManager.processTraceCommand(param[0], collated_ep);
			collated_ep.send(";");

			collated_ep.send(tracing_on ? "Application: ON;" : "Application: OFF;");

			return "0" + Transform.getString(collated_ep.getCollatedData());
		}

		return "1Invalid TRACE parameter.  Expected ['ON','OFF','CLEAR','NEW','?']";
	}

	/**
	 * Parameter 0 is a comma-separated list of tran numbers; an optional parameter 1 names a
	 * control node whose notification is resubmitted instead of the transaction. Results for each
	 * number are appended to one '0'-prefixed reply, so individual failures still report overall
	 * success. A missing notification instead returns a '1' reply at once, discarding results
	 * gathered for earlier numbers.
	 */
	private final String processResubmitCommand(String[] parm)
	throws Exception
	{
		if (parm == null || parm.length < 1 || parm.length > 2)
			return "1Invalid number of parameters.";

		//
		// You can use a comma delimited list of tran_nrs.
		String[] tran_nr_str_list = Pack.split(parm[0], ',');
		
		String responses = "0";
		for (int i = 0; i < tran_nr_str_list.length; i++)
		{
			String tran_nr_str = tran_nr_str_list[i];
			if (!Validator.isValidN(tran_nr_str))
			{
				responses += "\nInvalid tran_nr '" + tran_nr_str + "'.\n";
				continue;
			}

			Tran tran = null;

			try
			{
				// The cache is keyed by the sink node key string; a miss throws XTmTranNotFound,
				// which is reported and the loop moves to the next number.
				tran = Config.tran_cache.getWithSinkNodeKey(tran_nr_str);
			}
			catch (XTmTranNotFound e)
			{
				responses += "Unable to retrieve tran " + tran_nr_str + ".";
				continue;
			}

			//
			// If notification resubmission is requested, and it is an abort notification
			//  that we wish to resubmit.
			String control_node_name = null;
			NotificationTran notification_tran = null;
			if (parm.length == 2)
			{
				notification_tran = tran.getNotificationTran(parm[1]);
				control_node_name = parm[1];
				if (notification_tran == null)
					return "1No notification present for control node '" + control_node_name + "' on tran(s) " + parm[0] + ".";
			}
			
			// a control node notification is not resubmitted if the transaction
			// itself is aborted or has already been resubmitted
			if (control_node_name == null) {
				// Reads tran.db.tran_nr after resubmit returns, so the message shows the value the
				// resubmit left in the record. Failures report the state and, when an abort time
				// is set, the abort reason.
				if (Config.tran_cache.resubmit(tran))
				{
					responses += "\nTransaction " + tran_nr_str + " resubmitted as transaction " + tran.db.tran_nr + ".\n";
				}
				else
				{
					String abort_reason_desc = "";
					if (tran.db.abort_time != null)
					{
						abort_reason_desc = ", abort_reason = " + Tran.AbortReason.getDescription(tran.db.abort_reason);
					}
					responses += "\nTransaction " + tran_nr_str + " (state = " + Tran.State.getDescription(tran.db.state) + abort_reason_desc + ") could not be resubmitted.  Only a transaction that is still in an aborted state and was aborted due to the sink node not responding, or by the operator, can be resubmitted.\n";
				}
			} else {
            	// Notifications are refused for any transaction whose state is 100 or above,
            	// before the cache is asked to resubmit.
            	if (tran.db.state >= 100) {
               		responses += "\nNotification to control node '" + control_node_name + "' could not be resubmitted as the transaction (tran_nr = " + tran_nr_str + ", state = " + Tran.State.getDescription(tran.db.state) + ") is aborted or has already been resubmitted.\n";
            	} else if (Config.tran_cache.resubmitNotificationTran(control_node_name, tran)) {
                    responses += "\nNotification to control node '" + control_node_name + "' (tran_nr = " + tran_nr_str + ") resubmitted.\n";
               	} else {
                   	String abort_reason_desc = "";
                   	if (notification_tran.getAbortTime() != null) {
                       	abort_reason_desc = ", abort_reason = " + Tran.AbortReason.getDescription(notification_tran.getAbortReason());
               		}
                   	responses += "\nNotification to control node '" + control_node_name + "' (tran_nr = " + tran_nr_str + ", state = " + Tran.State.getDescription(notification_tran.getState()) + abort_reason_desc + ") could not be resubmitted.  Only a notification transaction that is still in an aborted state and was aborted due to the control sink node not responding, or by the operator, can be resubmitted.\n";
               }
        	}
		}
		return responses;
	}

	/**
	 * Same list format and optional control node parameter as RESUBMIT. A transaction, or its
	 * control-node notification, is aborted only when its store-and-forward queue exists, is not
	 * stopped and reports the tran as in flight. The abort event is recorded before
	 * abortTranInFlight is called.
	 */
	private final String processAbortCommand(String[] parm)
	throws Exception
	{
		if (parm == null || parm.length < 1 || parm.length > 2)
			return "1Invalid number of parameters.";

		//
		// You can use a comma delimited list of tran_nrs.
		String[] tran_nr_str_list = Pack.split(parm[0], ',');
		
		String responses = "0";
		for (int i = 0; i < tran_nr_str_list.length; i++)
		{
			String tran_nr_str = tran_nr_str_list[i];
			if (!Validator.isValidN(tran_nr_str))
			{
				responses += "\nInvalid tran_nr '" + tran_nr_str + "'.\n";
				continue;
			}
	
			Tran tran = null;
	
			try
			{
				tran = Config.tran_cache.getWithSinkNodeKey(tran_nr_str);
			}
			catch (XTmTranNotFound e)
			{
				responses += "1Unable to retrieve tran " + tran_nr_str + ".";
				continue;
			}
	
			//
			// If notification abort is requested and it is an abort notification
			//  that we wish to abort.
			String control_node_name = null;
			if (parm.length == 2)
			{
				control_node_name = parm[1];
				if (tran.getNotificationTran(parm[1]) == null)
					return "1No notification present for control node '" + control_node_name + "' on tran(s) " + parm[0] + ".";
			}
	
			// The main transaction uses the queue held in tran.mem, while a notification uses that
			// control node's own queue; either may be null, which the next check treats as not
			// abortable.
			StoreAndForwardQueue sfwd_queue = null;
			if (control_node_name == null)
				sfwd_queue = tran.mem.sfwd_queue;
			else
				sfwd_queue = tran.getControlNodeStoreAndForwardQueue(control_node_name);
	
			if (sfwd_queue != null && !sfwd_queue.isStopped() && sfwd_queue.isTranInFlight(tran))
			{
				AEventRecord event_record = null;
				if (control_node_name == null)
					event_record = new TranmgrAbortRequested(new AContext[] { new TransactionContext(tran.db), new ApplicationContext(App.getName()) });
				else
					event_record = new TranmgrAbortNotificationRequested(new AContext[] { new TransactionContext(tran.db), new ControlNodeContext(control_node_name), new ApplicationContext(App.getName()) });
			
				recordEvent(event_record);
				sfwd_queue.abortTranInFlight(tran);
				if (control_node_name == null)
					responses += "\nTransaction " + tran_nr_str + " aborted.\n";
				else
					responses += "\nNotification to control node '" + control_node_name + "' (tran_nr = " + tran_nr_str +") aborted.\n";
			}
			else
			{
				if (control_node_name == null)
					responses += "\nTransaction " + tran_nr_str + " (state = " + tran.db.state + ") could not be aborted, as it is not in flight for an active S&F queue.\n";
				else
					responses += "\nNotification to control node '" + control_node_name + "' (tran_nr = " + tran_nr_str + ", state = " + tran.db.state + ") could not be aborted, as it is not in flight for an active S&F queue.\n";
			}
		}
		return responses;
	}

	/**
	 * With two parameters the action applies to one node, looked up among source nodes first and
	 * then sink nodes. With one parameter it applies to every source and sink node, and the
	 * per-node replies are merged by getCommandResponse().
	 */
	private final String processSfwdCommand(String[] parm)
	throws Exception
	{
		if (parm == null)
			return "1Invalid number of parameters.";

		// Case-insensitive ordering means node names differing only in case share one key, and the
		// later reply overwrites the earlier one.
		TreeMap<String, String> rsp_tree = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

		if (parm.length == 2)
		{
			//
			// Use like: sfwd stop node-01
			Node node = Config.source_node_mgr.get(parm[1]);

			if (node == null)
				node = Config.sink_node_mgr.get(parm[1]);

			if (node == null)
				return "1Node not configured.";

			setSfwdTrace(node, parm[0], rsp_tree);

			return getCommandResponse(rsp_tree);
		}
		
		if (parm.length == 1)
		{
			//
			// Use like: sfwd stop
			Enumeration[] enums = new Enumeration[] { Config.source_node_mgr.getNodes(),
			                                          Config.sink_node_mgr.getNodes()};

			for (int i = 0; i != enums.length; i++)
			{
				for (Enumeration enumeration = enums[i]; enumeration.hasMoreElements();)
				{
					Node node = (Node)enumeration.nextElement();
					setSfwdTrace(node, parm[0], rsp_tree);
				}
			}
			// With no nodes configured the map stays empty, so a plain OK is returned instead of
			// calling getCommandResponse(), which yields null for an empty map.
			if (rsp_tree.isEmpty())
				return "0OK";
			else
				return getCommandResponse(rsp_tree);
		}

		return "1Invalid number of parameters.";
	}

	/**
	 * Targets the link whose priority is parameter 1, defaulting to 1 (the primary). A non-numeric
	 * priority makes parseInt throw, which processCommand() turns into the generic failure reply.
	 * An unknown priority answers with a '0' prefix; with no active links at all the
	 * not-configured reply is returned.
	 */
	private final String processAaSfwdLocalRedirect(String[] parm)
	throws Exception
	{
		if (parm == null || (parm.length != 1 && parm.length != 2))
			return "1Invalid number of parameters.";

		int link_priority = (parm.length == 1 ? 1 : Integer.parseInt(parm[1]));
		ActiveLink active_link = null;

		// validate selected active link priority number
		if (getActiveLinks() != null) {
			active_link = getActiveLinks().stream()
					.filter(link -> link.getActiveLinkPriority() == link_priority)
					.findFirst().orElse(null);
			if (active_link == null) {
				return "0No active link configured with priority '" + link_priority + "'";
			}
		}


		if (active_link != null) {
			if (parm[0].equals("?")) {
				return ((active_link.getLocalRedirect()) ? "0ON" : "0OFF");
			} else if (parm[0].equalsIgnoreCase("ON")) {
				active_link.setLocalRedirect(true);
				return "0OK";
			} else if (parm[0].equalsIgnoreCase("OFF")) {
				active_link.setLocalRedirect(false);
				return "0OK";
			} else {
				return "1Invalid AASFWDLOCALREDIRECT parameter.  Expected ['?','ON','OFF']";
			}
		}

		return "1Transaction Manager is not configured for active/active.";
	}

	/**
	 * The optional second parameter picks one link by priority or "ALL" for every link, and the
	 * default is priority 1. START and STOP act on the selected queues; STATUS and "?" build a
	 * report. An unknown priority returns with a '0' prefix, while a non-numeric one makes
	 * Integer.valueOf throw and ends in the generic failure reply.
	 */
	private final String processAASfwdCommand(String[] parm)
	throws Exception
	{
		if (parm == null || (parm.length != 1 && parm.length != 2))
			return "1Invalid number of parameters.";

		if (active_links == null)
			return "1Transaction Manager is not configured for active/active.";

		// validate advanced configuration parameter (active link priority number)
		String response = "0";
		Integer link_priority = null;
		if (parm.length == 2) {
			// if "all", then link_priority should be left as null
			if ("ALL".equalsIgnoreCase(parm[1])) {
				link_priority = null;
			} else {
				// otherwise, it should be valid
				link_priority = Integer.valueOf(parm[1]);
				if (!isValidActiveLinkPriority(link_priority)) {
					return response += "No active link configured with priority '" + link_priority + "'";
				}
			}
		} else {
			link_priority = Integer.valueOf(1);	// default to primary link
		}

		if (parm[0].equalsIgnoreCase("START")) {
			for (ActiveLink link : active_links) {
				if (link_priority != null && link_priority.intValue() != link.getActiveLinkPriority()) {
					continue;
				}
				link.startQueues();
			}
			return (response += "OK");
		} else if (parm[0].equalsIgnoreCase("STOP")) {
			for (ActiveLink link : active_links) {
				if (link_priority != null && link_priority.intValue() != link.getActiveLinkPriority()) {
					continue;
				}
				link.stopQueues();
			}
			return (response += "OK");
		} else if (parm[0].equalsIgnoreCase("STATUS")) {
			for (ActiveLink link : active_links) {
				if (link_priority != null && link_priority.intValue() != link.getActiveLinkPriority()) {
					continue;
				}

				response += link.getQueuesStatus();
				// A blank-line separator follows each reported link except one whose priority
				// equals the list size. Example: links with priorities 1 to 3 and ALL give
				// separators after 1 and 2 only.
				if (link.getActiveLinkPriority() != active_links.size()) {
					response += System.lineSeparator() + System.lineSeparator();
				}
			}
			return response;
		} else if (parm[0].equals("?")) {
			for (ActiveLink link : active_links) {
				if (link_priority != null && link_priority.intValue() != link.getActiveLinkPriority()) {
					continue;
				}
				response += link.isQueuesStopped();
				if (link.getActiveLinkPriority() != active_links.size()) {
					response += System.lineSeparator() + System.lineSeparator();
				}
			}
			return response;
		} else {
			return "1Invalid parameters.";
		}
	}

	/**
	 * Linear scan over the configured links; false when none are configured.
	 */
	private boolean isValidActiveLinkPriority(int link_priority) {
		if (active_links == null) {
			return false;
		}
		for (ActiveLink link : active_links) {
			if (link.getActiveLinkPriority() == link_priority) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Parameter 0 is a comma-separated list of message numbers. Each number is offered to the
	 * links in list order, and the first link that accepts it ends the search. Per-number results
	 * go into one '0'-prefixed reply.
	 */
	private final String processAASfwdResubmitCommand(String[] parm)
	throws Exception
	{
		if (parm == null || parm.length != 1)
			return "1Invalid number of parameters.";

		if (active_links == null)
			return "1Transaction Manager is not configured for active/active.";

		String[] msg_nr_list = Pack.split(parm[0], ',');
		String responses = "0";
		for (int i = 0; i < msg_nr_list.length; i++)
		{
			String msg_nr = msg_nr_list[i];
			if (!Validator.isValidN(msg_nr))
			{
				responses += "\nInvalid msg_nr '" + msg_nr + "'.\n";
				continue;
			}

			boolean resubmitted = false;
			for (ActiveLink link: getActiveLinks()) {
				if (link.resubmitMessage(Long.parseLong(msg_nr))) {
					resubmitted = true;
					break;
				}
			}

			if (resubmitted) {
				responses += "\nMessage " + msg_nr + " resubmitted.\n";
			} else {
				responses += "\nMessage " + msg_nr + " failed to resubmit.\n";
			}
		}
		return responses;
	}

	/**
	 * Mirrors the resubmit command: each valid message number is offered to the links in order
	 * until one reports it aborted.
	 */
	private final String processAASfwdAbortCommand(String[] parm)
	throws Exception
	{
		if (parm == null || parm.length != 1)
			return "1Invalid number of parameters.";

		if (active_links == null)
			return "1Transaction Manager is not configured for active/active.";

		String[] msg_nr_list = Pack.split(parm[0], ',');
		String responses = "0";
		for (int i = 0; i < msg_nr_list.length; i++)
		{
			String msg_nr = msg_nr_list[i];
			if (!Validator.isValidN(msg_nr))
			{
				responses += "\nInvalid msg_nr '" + msg_nr + "'.\n";
				continue;
			}

			boolean aborted = false;
			for (ActiveLink link: getActiveLinks()) {
				if (link.abortMessage(Long.parseLong(msg_nr))) {
					aborted = true;
					break;
				}
			}

			if (aborted) {
				responses += "\nMessage " + msg_nr + " aborted.\n";
			} else {
				responses += "\nMessage " + msg_nr + " failed to abort.\n";
			}
		}
		return responses;
	}

	/**
	 * Only "?" is accepted and returns the global version string; anything else, or a parameter
	 * count other than one, fails.
	 */
	private final String processVersionCommand(String[] parm)
	{
		if (parm != null && parm.length == 1)
		{
			if (parm[0].equals("?"))
				return "0" + AVersion.getGlobalVersionString(true);
			else
				return "1Invalid VERSION parameter.  Expected ['?']";
		}

		return "1Invalid number of parameters.";
	}

	/**
	 * Expects ENTITY, TERM, the action, node name, card acceptor id, terminal id and an optional
	 * true/false partner flag. Only exactly seven entries read that flag; longer arrays keep the
	 * default true. Checks run in order: node exists (cache, then database), acquirer if a
	 * SinkNode, terminal granularity, cyclic schedule, card acceptor id length 15, terminal id
	 * length 8.
	 */
	private final String processTerminalReconEntityCommands(String cmd, String[] parm)
			throws Exception
	{
		if (parm.length < 6)
			return ("1FAIL: Invalid number of parameters.");

		boolean send_to_aa_partner = true;
		String node_name = parm[3];
		String card_acceptor_id = parm[4];
		String terminal_id = parm[5];

		if (parm.length == 7)
		{
			if (!"true".equalsIgnoreCase(parm[6]) && !"false".equalsIgnoreCase(parm[6]))
				return ("1FAIL: Invalid parameter for 'send to active/active partner': " + parm[6] + ". Must be either 'true' or 'false'.");

			send_to_aa_partner = Boolean.parseBoolean(parm[6]);
		}

		Node node = Config.sink_node_mgr.get(node_name);
		if (node == null)
		{
			// A node missing from the in-memory manager is looked up in the database before the
			// command is rejected.
			node = Config.sink_node_mgr.getNodeFromDB(node_name);

			if (node == null)
				return ("1FAIL: Unrecognized sink node [" + node_name + "].");
		}

		// Only a SinkNode can fail the acquirer check; other Node types pass this test.
		if (node instanceof SinkNode && !((SinkNode)node).isAcquirer())
		{
			return ("1FAIL: The sink node [" + node_name + "] is not an acquirer sink node.");
		}
		// 0 is terminal reconciliation granularity
		if (node.getReconGranularity() != 0)
		{
			return ("1FAIL: The sink node [" + node_name + "] does not have TERMINAL reconciliation granularity configured.");
		}
		if (!node.useCyclicSchedule())
		{
			return ("1FAIL: The sink node [" + node_name + "] is not configured to use cyclic reconcilliation ID as the batch management scheme.");
		}
		if (card_acceptor_id.length() != 15)
		{
			return ("1FAIL: Invalid Card Acceptor ID length. Length must be 15.");
		}
		if (terminal_id.length() != 8)
		{
			return ("1FAIL: Invalid Terminal ID length. Length must be 8.");
		}
		// When the partner will not be told, only the leader acts and a follower answers OK
		// without changing anything. Outside active/active, isActiveActiveLeader() returns true,
		// so the command always proceeds; a pending election throws and ends in the generic
		// failure reply.
		if (!send_to_aa_partner && !isActiveActiveLeader())
		{
			return ("0OK: Ignoring command as the active/active leader will synchronize this operation.");
		}

		if (cmd.equalsIgnoreCase("CREATE"))
		{
			return (node.processReconEntityAddCommand(card_acceptor_id, terminal_id, send_to_aa_partner));
		}
		else
		if (cmd.equalsIgnoreCase("DELETE"))
		{
			return (node.processReconEntityDeleteCommand(card_acceptor_id, terminal_id, send_to_aa_partner));
		}

		return ("1Unknown command.");
	}

	/**
	 * One parameter requests cutover of a whole node; three request cutover of a single terminal
	 * reconciliation entity. Unlike SFWD, sink nodes are searched before source nodes. Both paths
	 * only queue a cutover for later processing, so the reply confirms the request rather than its
	 * completion.
	 */
	private final String processCutoverCommand(String[] parm)
	{
		if (parm != null && parm.length == 1)
		{
			Node node = Config.sink_node_mgr.get(parm[0]);
			if (node == null)
			{
				node = Config.source_node_mgr.get(parm[0]);
			}
			if (node == null)
				return ("1Unrecognized node [" + parm[0] + "]");

			node.queueNodeCutoverEvent(2);
			return ("0Autosettlement requested for node [" + parm[0] + "]");
		}
		else
		if (parm != null && parm.length == 3)
		{
			String node_name = parm[0];
			String card_acceptor_id = parm[1];
			String terminal_id = parm[2];

			Node node = Config.sink_node_mgr.get(node_name);
			if (node == null)
			{
				node = Config.source_node_mgr.get(node_name);
			}
			if (node == null)
				return ("1Unrecognized node [" + node_name + "]");

			if (node.getReconGranularity() != 0)
				return ("1FAIL: The requested node is not configured for Terminal reconciliation granularity.");
			
			if (card_acceptor_id.length() != 15)
				return ("1FAIL: Invalid Card Acceptor ID length. Length must be 15.");
			
			if (terminal_id.length() != 8)
				return ("1FAIL: Invalid Terminal ID length. Length must be 8.");

			ReconEntity recon_entity = null;
			try
			{
				recon_entity = node.getTerminalReconEntity(card_acceptor_id, terminal_id);
			}
			catch (Exception e)
			{
				// A lookup exception is recorded and reported as a failure, while a null result
				// gets a separate not-found message.
				recordEvent(e);
				return ("1Error while retrieving Reconciliation Entity for Node [" + node_name + "], Card Acceptor ID [" + card_acceptor_id + "] and Terminal ID [" + terminal_id + "]");
			}

			if (recon_entity == null)
				return ("1Could not find Reconciliation Entity for Node [" + node_name + "], Card Acceptor ID [" + card_acceptor_id + "] and Terminal ID [" + terminal_id + "]");

			// Appends a CutoverEvent with the entity directly to the application queue;
			// processNodeCutoverEvent() later sees the non-null entity and runs an entity-level
			// cutover.
			App.getQueue().append(new Node.CutoverEvent(node, 2, recon_entity));

			return ("0Autosettlement requested for node [" + node_name + "], card acceptor [" + card_acceptor_id + "] and terminal [" + terminal_id + "]");
		}

		return "1Invalid number of parameters.";
	}

	/**
	 * The flag is set and cleared under the mutex, but the dump itself runs outside it. A second
	 * request during a dump gets the in-progress reply instead of waiting. A null path from the
	 * dump means failure.
	 */
	private final String processDumpTranCacheCommand(String[] parm)
	{
		//
		// Allow one dump at a time.
		synchronized (tran_cache_dump_mutex)
		{
			if (tran_cache_dump_in_progress)
				return "1Transaction cache dump already in progress";

			tran_cache_dump_in_progress = true;
		}

		String dump_file_path = Config.tran_cache.dump();

		synchronized (tran_cache_dump_mutex)
		{
			tran_cache_dump_in_progress = false;
		}

		if (dump_file_path != null)
			return "0Transaction cache content dumped to " + dump_file_path;
		else
			return "1Error while dumping transaction cache";
	}

	protected QueueRegulator newQueueRegulator()
	{
		return new NullQueueRegulator();
	}

	/**
	 * Dispatches by command name, case-insensitively except RESYNC, which must be uppercase.
	 * SETTLE is routed only with more than three parameters beginning ENTITY and TERM; otherwise
	 * it falls to the unknown-command reply. Any Throwable from a handler becomes a generic '1'
	 * reply.
	 */
	protected final void processCommand(String cmd, String[] parm, IEndpoint ep)
	{
		String rsp = "";
	
		try
		{
			if (cmd.equalsIgnoreCase("TRACE"))
			{
				rsp = processTraceCommand(parm, ep);
			}
			else
			if (cmd.equalsIgnoreCase("RESUBMIT"))
			{
				rsp = processResubmitCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("ABORT"))
			{
				rsp = processAbortCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("SFWD"))
			{
				rsp = processSfwdCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("AASFWDLOCALREDIRECT"))
			{
				rsp = processAaSfwdLocalRedirect(parm);
			}
			else
			if (cmd.equalsIgnoreCase("AASFWD"))
			{
				rsp = processAASfwdCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("AASFWDRESUBMIT"))
			{
				rsp = processAASfwdResubmitCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("AASFWDABORT"))
			{
				rsp = processAASfwdAbortCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("STATUS"))
			{
				rsp = "0OK";
			}
			else
			if (cmd.equalsIgnoreCase("VERSION"))
			{
				rsp = processVersionCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("SETTLE") && parm != null
					&& parm.length > 3 && "ENTITY".equalsIgnoreCase(parm[0])
					&& "TERM".equalsIgnoreCase(parm[1]))
			{
				rsp = processTerminalReconEntityCommands(parm[2], parm);
			}
			else
			if (cmd.equalsIgnoreCase("CUTOVER"))
			{
				rsp = processCutoverCommand(parm);
			}
			else
			if (cmd.equalsIgnoreCase("DUMPTRANCACHE"))
			{
				rsp = processDumpTranCacheCommand(parm);
			}
			else
			if (cmd.equals("RESYNC"))
			{
				// the parameters hold the resync mode, an optional participant
				// and a comma delimited list of config managers
				rsp = processSelectiveResync(ep, parm);
			}
			else
			{
				rsp = "1Unknown command.";
			}
		} 
		catch (Throwable e)
		{
			recordEvent(e);
			rsp = "1Command could not be processed.";
		}
	
		// The first character is the status and is removed before sending. Example: "0OK" sends
		// "OK" and records TranmgrCommandReceived, while "1Invalid number of parameters." records
		// TranmgrCommandInvalid. A RESYNC reply of "0" is sent as empty text.
		boolean success = rsp.startsWith("0");
		rsp = rsp.substring(1);
	
	
		// The echoed command line joins the command and each parameter with single spaces, giving
		// the recorded event the full operator input.
		String formatted_cmd = cmd;
		if (parm != null)
		{
			for (int i = 0; i != parm.length; i++)
			{
				formatted_cmd += " " + parm[i];
			}
		}
	
		final String [] detail = new String [] { formatted_cmd, rsp };
	
		AEventRecord event_record;
		if (success)
		{
			event_record = new TranmgrCommandReceived(detail);
		}
		else
		{
			event_record = new TranmgrCommandInvalid(detail);
		}
		event_record.addContext(new EndpointContext(ep));
		event_record.addContext(new ApplicationContext(App.getName()));
	
		recordEvent(event_record);
	
		ep.send(rsp);
	
		return;
	}

	/**
	 * Parameter 0 selects the load type. A full load reads the config manager list at index 1; a
	 * participant load takes an id or name at index 1 and an optional list at index 2. Each list
	 * entry must map to a known display name and may appear only once. The reply is just "0" or
	 * "1" from processApplicationResync().
	 */
	protected String processSelectiveResync (IEndpoint ep, String [] params) throws Exception
	{
		//
		// The RESYNC command parameters are in the following format:
		//
		//           <resync mode> [<participant ID or name>] <comma delimited config managers>
		//
		if (params.length < 2)
		{
			return "1Fail: Invalid number of parameters";
		}

		ConfigManager.EResyncType resync_mode = ConfigManager.EResyncType.getResyncMode(params[0]);
		ConfigManager.ResyncType load_type = null;
		int offset = 1;

		switch (resync_mode)
		{
			case FullLoad: 
				load_type = new ConfigManager.ResyncType.FullLoad();
				offset = 1;
				break;
			case ParticipantLoad:
				Integer participant_id = null;

				// check if an ID or a name has been sent across
				try
				{
					participant_id = Integer.valueOf(params[1]);
				}
				catch (NumberFormatException e)
				{
				}

				// A number that is not an existing participant id is retried as a name. Example:
				// "42" with no participant 42 is looked up as the name "42", and a null from that
				// lookup rejects the command.
				if (participant_id == null || !Config.participant_config_manager.doesParticipantExist(participant_id))
				{
					participant_id = Config.participant_config_manager.getParticipantId(params[1]);
				}

				if (participant_id != null)
				{
					load_type = new ConfigManager.ResyncType.ParticipantLoad(participant_id);
					offset = 2;
				}
				else
				{
					return "1Unknown RESYNC command. Invalid participant ID or name specified";
				}
				break;
			default:
				return "1Unknown RESYNC command. Invalid configuration load type specified";
		}

		TreeSet<String> config_managers_to_resync = null;
		if (params.length > offset)
		{
			//
			// Validate the config managers to resync. Convert the resync display name to class name.
			config_managers_to_resync = new TreeSet<String>();
			String[] config_manager_list_str = Pack.split(params[offset], ',');

			for (String config_manager_name : config_manager_list_str)
			{
				String config_class_name = EResyncableConfigManagers.getClassNameFromDisplayName(config_manager_name);
				if (config_class_name == null)
					return "1Unknown RESYNC command. Invalid config manager(s) specified";

				if (config_managers_to_resync.contains(config_class_name))
					return "1Unknown RESYNC command. Duplicate config manager(s) specified";

				config_managers_to_resync.add(config_class_name);
			}
		}

		boolean result = processApplicationResync(ep, config_managers_to_resync, load_type, false);

		if (result)
			return "0";
		else
			return "1";
	}

	/**
	 * Marks the resync queue in progress so preProcessResync() queues any resync that arrives
	 * meanwhile; resyncNotActive() returns it to idle.
	 */
	protected void resyncActive()
	{
		resync_queue.setResyncInProgress();
	}

	protected void resyncNotActive()
	{
		resync_queue.setIdle();
	}

	/**
	 * The superclass gets the first chance at every event. Unrecognised event types return false.
	 * The finally block feeds every call's elapsed time into the average, including early returns
	 * and exceptions; for example, 12 elapsed time units are passed as 12 after the int cast.
	 */
	protected boolean processEvent(Object event)
	{
		boolean ok = true;

		long this_thread_enter = Timing.timeMillis();

		try
		{
			if (super.processEvent(event))
				return ok;
	
			if (event instanceof Node.MsgEvent)
			{
				Node.MsgEvent msg_event = (Node.MsgEvent)event;
	
				// Only ordinary node messages are offered to the active/active manager, and a true
				// result means it has consumed the message. Messages already wrapped as
				// ActiveActiveMsgEvent always go to local processing.
				if (
					//
					// This is not an active/active message.
					!(msg_event instanceof ActiveActiveMsgEvent)
	
					//
					// And the active/active manager handles it
					//  (eg: by redirecting it to the standby tranmgr or something).
					&& active_active_mgr.processIncomingNodeMsg(msg_event.node, msg_event.msg)
				   )
					return ok;
				
				//
				// Otherwise, process it normally.
				processNodeMessage(msg_event);
			}
			else
			if (event instanceof Node.CutoverEvent)
			{
				processNodeCutoverEvent((Node.CutoverEvent)event);
			}
			else
			if (event instanceof Timer.Event)
			{
				processTimerExpired((Timer.Event)event);
			}
			else
			if (event instanceof StoreAndForwardQueue.StoreAndForwardEvent)
			{
				processStoreAndForwardEvent((StoreAndForwardQueue.StoreAndForwardEvent)event);
			}
			else
			if (event instanceof ActiveLinkEvent)
			{
				active_active_mgr.processActiveLinkEvent((ActiveLinkEvent)event);
			}
			else
			if (event instanceof DelayedResyncEvent)
			{
				processDelayedResyncEvent((DelayedResyncEvent)event);
			}
			else
			{
				ok = false;
			}
		}
		finally
		{
			long processing_time = (Timing.timeMillis() - this_thread_enter);
			PerfMonManager.updateAverageEventProcessingTime((int)processing_time);
		}

		return ok;
	}

	/**
	 * Runs at most one queued resync per event; an empty queue does nothing. The replay uses an
	 * endpoint that only keeps the last text sent, since no operator endpoint is attached. Success
	 * is recorded only on a true result, a false result records nothing, and an exception is
	 * recorded with its delayed resync context.
	 */
	private void processDelayedResyncEvent(DelayedResyncEvent event)
	{
		//
		// Process a single delayed resync.
		DelayedResyncContainer delayed_resync = resync_queue.dequeueDelayedResync();
		if (delayed_resync != null)
		{
			boolean resync_result;
			try
			{
				// de-queue one delayed resync and process it
				DelayedResyncDummyEndpoint dummy_resync_endpoint = new DelayedResyncDummyEndpoint();
				resync_result = processApplicationResync(dummy_resync_endpoint, delayed_resync.config_managers, delayed_resync.resync_type, true);
				if (resync_result)
				{
					// record the outcome
					EventRecorder.recordEvent(new TranmgrDelayedResyncSuccessful(new AContext [] { new DelayedResyncContext(delayed_resync.resync_type, delayed_resync.config_managers) } ));
				}
			}
			catch (Exception e)
			{
				// record any delayed resync errors
				EventRecorder.recordEvent(new TranmgrDelayedResyncError(new AContext [] { new DelayedResyncContext(delayed_resync.resync_type, delayed_resync.config_managers), new ExceptionContext(e) } ));
			}
		}
	}

	/**
	 * Finds the handler for this node and message type. An unknown pair is recorded with the raw
	 * event data and the message is dropped. Handlers the cache marks as single-threaded call
	 * Processor.singleThread() before processing.
	 */
	private void processNodeMessage(Node.MsgEvent event)
	{
		EventHandlerMessage msg_handler = null;
		int msg_type = event.msg.getMsgType();
		Node node = event.node;

		try
		{
			msg_handler = event_handler_cache.getEventHandlerForMessage(node, msg_type);
		} 
		catch (XEventHandlerNotFound x)
		{
			AEventRecord event_record;
			event_record = new TranmgrUnknownMsg(new AContext[] {  new ExceptionContext(x), 
															       new ApplicationContext(App.getName()),
															       event.node.getAsContext(),
															       new MessageContext(msg_type)  }, event.data);
			recordEvent(event_record);
			return;			
		}


		if (event_handler_cache.shouldSingleThread(msg_type))
			Processor.singleThread();


		msg_handler.processMsg(event.node, event.msg);
	}

	/**
	 * Limits concurrent cutovers to max_cutover_threads. Over the limit, the event becomes the
	 * user reference of a Timer, and processTimerExpired() routes it back here after
	 * CUTOVER_ENQUE_LATENCY. Example: with a limit of 2 and two running, a third keeps being
	 * re-timed until a slot frees. A non-null recon entity selects an entity-level cutover instead
	 * of a node-level one.
	 */
	private void processNodeCutoverEvent(Node.CutoverEvent event)
	{
		synchronized (active_cutovers_mutex)
		{
			//
			// If we've run out of cutover threads, enque an event for processing later.
			if (active_cutovers >= max_cutover_threads)
			{
				new Timer(App.getQueue(), CUTOVER_ENQUE_LATENCY, event);
				return;
			}
			else
			{
				active_cutovers++;
			}
		}

		//
		// If we're here, then there are cutover threads available.
		try
		{
			// The slot is taken before this try, so the finally below always releases it, even if
			// the cutover throws.
			if (event.recon_entity != null)
				Config.cutover_manager.processReconEntityCutoverEvent(event);
			else
				Config.cutover_manager.processNodeCutoverEvent(event.node, event.cause);
		}
		catch (Throwable e)
		{
			recordEvent(e);
		}
		finally
		{
			synchronized (active_cutovers_mutex)
			{
				active_cutovers--;
			}
		}
	}

	/**
	 * Activation errors are recorded and not rethrown, so one failing queue activation cannot end
	 * event processing for the thread.
	 */
	private void processStoreAndForwardEvent(StoreAndForwardQueue.StoreAndForwardEvent event)
	{
		try
		{
			event.activate();
		}
		catch (Exception e)
		{
			recordEvent(e);
		}
	}

	private String getTranInfo(Tran tran, Long tran_nr)
	{
		return tran.getStatus() + ",[" + tran_nr + "]";
	}

	private String getTranLockingInfo()
	{
		boolean have_tran_resources = false;

		StringBuilder locking_info = new StringBuilder();
		
		Vector resources = (Vector)thread_resources.get(this);
		SnapshotEnumerator se = new SnapshotEnumerator(resources);

		locking_info.append("Transaction resource information at "
							+ LOCK_SNAPSHOT_DATE_FORMAT.get().format(new Date()) + ":\n\n");
		//
		// Enumerate over the currently allocated resources, if any.
		while (se.hasMoreElements())
		{
			Object resource = se.nextElement();
			IResource current_resource = (IResource) resource;

			if (current_resource instanceof Tran)
			{
				have_tran_resources = true;

				Tran current_tran = (Tran) current_resource;
				Tran.TranLockingInfoSnapshot locking_snapshot =
						current_tran.getLockingInfoSnapshot ();

				locking_info.append(" " + locking_snapshot.toString() + "\n");
			}
		}


		if (!have_tran_resources)
			locking_info.append("<none>\n");

		return locking_info.toString();
	}

	/**
	 * Works in two phases. It first fetches a batch of rows through the stored procedure, decrypts
	 * each PAN and commits, releasing the connection before any handler runs. It then processes
	 * each request in turn. A row whose PAN fails to decrypt is skipped with an event, a failed
	 * handler sets processing outcome 3, and any other error is recorded here rather than thrown.
	 */
	private void performCurrentlyPendingUIFunctions()
	{
		try {
			// Use a vector synchronized rather than not.
			Vector list_of_function_requests = new Vector();
	
			//
			// Get the next batch of UI function requests
			// from the tm_ui_functions table.
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
	
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_ui_functions_to_tm_poll (?)}");
				stmt.setInt(1, ui_functions_fetch_size);
				if (!stmt.execute()) {
					recordEvent(new TranmgrCouldNotProcessUIFunction(
							new AContext[] { new ExceptionContext(new XSoftwareFailure(
									"Stored proc tm_ui_functions_to_tm_poll did not return an expected resultset.")) }));
					
				}
				rs = stmt.getResultSet();

				while (rs.next()) {
					int function_nr = rs.getInt(1);
					int function_type = rs.getInt(2);
					String issuer_name = rs.getString(3);
					String pan = rs.getString(4);
					String seq_nr = rs.getString(5);
					String expiry_date = rs.getString(6);
					String data = rs.getString(7);
					Timestamp date_logged = rs.getTimestamp(8);
					String user_domain = rs.getString(9);
					String user_id = rs.getString(10);
	
					try {
						pan = getDecryptedPan(pan);
					} catch (Exception e) {
						recordEvent(new TranmgrCouldNotProcessUIFunction(
								new AContext[] { new ExceptionContext(e) }));
						continue;
					}

					UIFunctionContainer uifc = new UIFunctionContainer(
							function_nr, function_type, issuer_name, pan,
							seq_nr, expiry_date, data, date_logged,
							user_domain, user_id);
	
					list_of_function_requests.addElement(uifc);
				}
	
				// Commit happens after every row has been read, so the whole fetched batch is
				// committed in one step before processing starts.
				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
	
	//
	// We now have our outstanding UI functions, now
	// to process them one by one.
	//
			Enumeration enumeration = list_of_function_requests.elements();
			while (enumeration.hasMoreElements()) {
				UIFunctionContainer uifc = (UIFunctionContainer)enumeration.nextElement();
				try {
					AUIFunctionHandler auifh = UIFunctionHandlerFactory.getFunctionHandler(uifc);
					auifh.process(uifc);
				} catch (Exception e) {
					recordEvent(new TranmgrCouldNotProcessUIFunction(
							new AContext[] { new ExceptionContext(e) }));
					try {
						uifc.setProcessingOutcome(3);
					} catch (Exception ex) {
						recordEvent(new TranmgrCouldNotProcessUIFunction(
								new AContext[] { new ExceptionContext(ex) }));
					}
				}
			}

		} catch (Exception e) {
			recordEvent(new TranmgrCouldNotProcessUIFunction(
					new AContext[] { new ExceptionContext(e) }));
		}

	}

	/**
	 * A PAN starting with the indicator has it removed and the rest decrypted. Example: "Eabc"
	 * decrypts "abc". A null or unprefixed value comes back unchanged.
	 */
	private String getDecryptedPan(String pan) throws Exception
	{
		if (pan != null && pan.startsWith(ENCRYPTED_PAN_INDICATOR))
			return (Config.encryption_manager.decryptPan(pan.substring(1)));
		else
			return pan;
	}

	/**
	 * Sets the trace id, then routes by user reference. String references drive the two poll
	 * timers, queue references trigger activations or deadman checks, a CutoverEvent retries its
	 * cutover, and a TranTimerReference handles a transaction timeout. For a transaction, the
	 * timer must still be live after the cache lookup and the named node must still belong to it.
	 * Each request class then retransmits while allowed or passes to the class's timeout handler.
	 */
	private void processTimerExpired(Timer.Event event)
	{
		Object user_ref = event.user_ref;
		Long tran_nr = null;
		boolean is_control = false;
		String node_name = null;

		Node.TranTimerReference tran_timer_ref = null;

		DistributedTraceContextManager.setTraceId(event.getTraceId());

		if (user_ref instanceof String)
		{
			String user_ref_str = (String)user_ref;

			if (NODE_STATUS_TIMER_REF.equals(user_ref_str))
			{
				Config.source_node_mgr.updateStatus();
				Config.sink_node_mgr.updateStatus();

				// The node status timer is re-armed only after both managers have updated, so each
				// poll is scheduled from the end of the previous one.
				startNodeStatusPollTimer();
            }
            else if (UI_FUNCTIONS_TIMER_REF.equals(user_ref_str))
            {
            	try {
            		performCurrentlyPendingUIFunctions();
            	} finally {
            		// Re-armed in finally so UI function polling continues even if one poll
            		// throws.
            		startUIFunctionsPollTimer();
            	}
            	return;
            }

            else
			{
				// An unknown timer name is thrown before the try block below, so it propagates to
				// the caller instead of being recorded here.
				throw new XSoftwareFailure("timer_name:" + user_ref_str);
			}
			return;
		}
		else
		if (user_ref instanceof StoreAndForwardQueue)
		{
			((StoreAndForwardQueue)user_ref).appendStoreAndForwardActivateRequest();
			return;
		}
		else
		if (user_ref instanceof StoreAndForwardQueue.TranActivityDeadmanSwitchUserRef) 
		{
			((StoreAndForwardQueue.TranActivityDeadmanSwitchUserRef)user_ref).triggerIfNecessary();
			return;
		}
		else
		if (user_ref instanceof Node.CutoverEvent)
		{
			processNodeCutoverEvent((Node.CutoverEvent)user_ref);
			return;
		}
		else
		if (user_ref instanceof Node.TranTimerReference)
		{
			tran_timer_ref = (Node.TranTimerReference)user_ref;
			if (tran_timer_ref.isControl())
			{
				tran_nr = tran_timer_ref.getTranNr();
				node_name = tran_timer_ref.getNodeName();
				is_control = true;
			}
			else
			{
				tran_nr = tran_timer_ref.getTranNr();
				node_name = tran_timer_ref.getNodeName();
			}
		}

		//
		//  Attempt to get the transaction from cache.
		try
		{
			try
			{
				Tran tran;

				tran = Config.tran_cache.getWithSinkNodeKey(tran_nr.toString());
	
				//
				// Is the timer still valid? (this could be a timer that got expired but dequed just
				// because tran cache.get timed out) if not return - the timer has been cancelled
				if (event.checkTimerCanceled())
				{
					return;
				}
	
				// ok, the timer is still valid, continue the processing						
				SinkNode control_node = null;
				// A control-node timeout must name a node still present in tran.mem.control_nodes.
				// A null list or an unmatched name is reported as a software failure, since
				// configuration may have changed after the timer was started.
				if (is_control)
				{
					// Check to make sure that the control node we are searching for is still
					// associated with the tran that we got. If we have, set the helper var
					// control_node to that node
					if (tran.mem.control_nodes == null)
					{
						throw new XSoftwareFailure("The control node '" + node_name + "' is not associated with the transaction with tran_nr " + tran.db.tran_nr + ", even though the transaction timeout user reference indicates this.");
					}
					boolean found = false;
					for (SinkNode cur_control_node : tran.mem.control_nodes)
					{
						if (node_name.equals(cur_control_node.getNodeName()))
						{
							control_node = cur_control_node;
							found = true;
							break;
						}
					}
					if (!found)
					{
						//
						// The configuration may have changed so that the control node is no longer
						// associated with this tran.
						throw new XSoftwareFailure("The control node '" + node_name + "' is not associated with the transaction with tran_nr " + tran.db.tran_nr + ", even though the transaction timeout user reference indicates this.");
					}
				}
				else
				{
					// A null node name skips this check; a named node must match the transaction's
					// sink node.
					if (node_name != null && !node_name.equals(tran.db.sink_node))
					{
						throw new XSoftwareFailure("The node '" + node_name + "' is not associated with the transaction with tran_nr " + tran.db.tran_nr + ", even though the transaction timeout user reference indicates this.");
					}
				}
				if (is_control)
				{
					control_node.notifyTimerExpired(tran);
				}
				else
				{
					if (tran.mem.sink_node != null)
						tran.mem.sink_node.notifyTimerExpired(tran);
				}
				//
				// check the state to see what action needs to be taken
				if (is_control)
				{
					// Control-node timeouts for states of 100 or above are failures. Otherwise
					// trace flags are cleared and the control node's queue retries the
					// transaction.
					if (tran.db.state >= 100)
					{
						throw new XSoftwareFailure(getTranInfo(tran, tran_nr));
					}
					//
					// The transaction could be in flight. Remove the transaction
					//  from the Control Node's Store&Forward Queue if it still is.
					tran.mem.clearTraceFlags();
					control_node.getStoreAndForwardQueue().retryTranOnTimeout(tran);

					return;
				}
			
				// State 1 branches on msg_class. While shouldRetransmit() allows it, the transmit
				// counter is incremented, the sink node timer restarted and the request rebuilt by
				// the getter that matches that class is resent; after that the timeout handler
				// from the cache takes over. States 3 to 6 are retried through the
				// store-and-forward queue, and any other state is a software failure.
				switch (tran.db.state)
				{
					case 1:
						switch (tran.db.msg_class)
						{
							case 1:
								if (tran.shouldRetransmit())
								{
									tran.incTransmitCounter();
									tran.mem.sink_node.startTimer(tran);
									tran.mem.sink_node.send(tran, tran.getAuthReq(false));
									return;
								}
								else
								{
									EventHandlerTimeout handler = event_handler_cache.getEventHandlerForRequestTimeout(tran.mem.sink_node, tran.db.msg_type);
									handler.processTimeout(tran);
									return;
								}
							case 2:
								if (tran.shouldRetransmit())
								{
									tran.incTransmitCounter();
									tran.mem.sink_node.startTimer(tran);
									// For this message class, draft_capture 0 resends the
									// getTranReq message and any other value resends the
									// getAuthReq message.
									if (tran.db.draft_capture == 0)
									{	
										tran.mem.sink_node.send(tran, tran.getTranReq(false));
									}
									else
									{
										tran.mem.sink_node.send(tran, tran.getAuthReq(false));
									}
									return;
								}
								else
								{
									EventHandlerTimeout handler = event_handler_cache.getEventHandlerForRequestTimeout(tran.mem.sink_node, tran.db.msg_type);
									handler.processTimeout(tran);
									return;
								}
							case 3:
								if (tran.shouldRetransmit())
								{
									tran.incTransmitCounter();
									tran.mem.sink_node.startTimer(tran);
									tran.mem.sink_node.send(tran, tran.getAcquirerFileUpdateReq(false));
									return;
								}
								else
								{
									EventHandlerTimeout handler = event_handler_cache.getEventHandlerForRequestTimeout(tran.mem.sink_node, tran.db.msg_type);
									handler.processTimeout(tran);
									return;
								}
							case 4:
								if (tran.shouldRetransmit())
								{
									tran.incTransmitCounter();
									tran.mem.sink_node.startTimer(tran);
									tran.mem.sink_node.send(tran, tran.getRevReq(false));
									return;
								}
								else
								{
									EventHandlerTimeout handler = event_handler_cache.getEventHandlerForRequestTimeout(tran.mem.sink_node, tran.db.msg_type);
									handler.processTimeout(tran);
									return;
								}
							case 6:
								if (tran.shouldRetransmit())
								{
									tran.incTransmitCounter();
									tran.mem.sink_node.startTimer(tran);
									tran.mem.sink_node.send(tran, tran.getAdminReq(false));
									return;
								}
								else
								{
									EventHandlerTimeout handler = event_handler_cache.getEventHandlerForRequestTimeout(tran.mem.sink_node, tran.db.msg_type);
									handler.processTimeout(tran);
									return;
								}
							case 8:
								if (tran.shouldRetransmit())
								{
									tran.incTransmitCounter();
									tran.mem.sink_node.startTimer(tran);
									tran.mem.sink_node.send(tran, tran.getNwrkMngReq(false));
									return;
								}
								else
								{
									EventHandlerTimeout handler = event_handler_cache.getEventHandlerForRequestTimeout(tran.mem.sink_node, tran.db.msg_type);
									handler.processTimeout(tran);
									return;
								}
							default:
								throw new XSoftwareFailure(getTranInfo(tran, tran_nr));
						}
					case 3:
					case 4:
					case 5:
					case 6:
						//
						// The transaction could be in flight. Remove the transaction
						//  from the Store&Forward Queue if it still is.
						tran.mem.clearTraceFlags();
						tran.mem.sfwd_queue.retryTranOnTimeout(tran);
						return;
					case 97:
						throw new XSoftwareFailure("A transaction timeout occurred for a transaction in state 97 but the timer user reference object contained " + node_name + " instead of a control node name. " + tran.getStatus());
					default:
						throw new XSoftwareFailure(getTranInfo(tran, tran_nr));
				}
			}
			catch (XTmTranExclusiveLockTimeout xto)
			{
				// When the exclusive lock on the transaction times out, the node is looked up
				// among sink and then source nodes, its timer is stopped and the transaction is
				// aborted in flight on its queue. An unknown node name means only the event is
				// recorded.
				recordEvent(xto);

				Node node = Config.sink_node_mgr.get(node_name);
				if (node == null)
				{
					node = Config.source_node_mgr.get(node_name);
				}
				if (node != null)
				{
					node.stopTimer(xto.getTran());
					node.getStoreAndForwardQueue().abortTranInFlight(xto.getTran(), true);
				}

				return;
			}
		}
		catch (Throwable e)
		{
			recordEvent(e);
			return;
		}
	}

	/**
	 * Any previous timer is stopped first. processTimerExpired() calls this after every node
	 * status expiry, so the poll repeats at the configured interval.
	 */
	private static void startNodeStatusPollTimer()
	{
		if (node_status_poll_timer != null)
		{
			node_status_poll_timer.stop();
			node_status_poll_timer = null;
		}
		node_status_poll_timer = new Timer(App.getQueue(), NODE_STATUS_TIMER_INTERVAL, NODE_STATUS_TIMER_REF);
	}


	/** Start the UI functions poll timer.
	 */
	private static void startUIFunctionsPollTimer()
	{
		if (ui_functions_poll_timer != null)
		{
			ui_functions_poll_timer.stop();
			ui_functions_poll_timer = null;
		}
		ui_functions_poll_timer = new Timer(App.getQueue(), ui_functions_timer_interval, UI_FUNCTIONS_TIMER_REF);
	}

	private void startActiveLinkLeadershipElections()
	{
		if (active_links != null)
			getPrimaryActiveLink().startLeadershipElections();
	}

	/**
	 * START and STOP act on the node and store "0OK". "?", STATUS and FRONT only read the node's
	 * queue: on/off state, a status text ending in CRLF, or the first queued tran number ("None"
	 * if empty). Any other word stores a '1' reply for that node, which getCommandResponse() later
	 * merges.
	 */
	private static void setSfwdTrace(Node node, String param, TreeMap<String, String> rsp_tree)
	throws Exception
	{
		//
		// If we need to stop/start them all then our life is easy.
		if (param.equalsIgnoreCase("START"))
		{
			node.processStartStoreAndForwardQueueCommand();
			//
			rsp_tree.put(node.getNodeName(), "0OK");

			return;
		}
		
		if (param.equalsIgnoreCase("STOP"))
		{
			node.processStoreAndForwardQueueStopCommand();
			//
			rsp_tree.put(node.getNodeName(), "0OK");

			return;
		}

		//
		// Otherwise we look into the queue and evaluate it's state.
		String this_rsp = "0";
		StoreAndForwardQueue sfq = node.getStoreAndForwardQueue();

		if (param.equals("?"))
		{
			this_rsp = sfq.isStopped() ? "0OFF" : "0ON";
		}
		else
		if (param.equalsIgnoreCase("STATUS"))
		{
			this_rsp = "0" + sfq.getStatus() + "\r\n";
		}
		else 
		if (param.equalsIgnoreCase("FRONT"))
		{
			if (sfq.getFirstItem() != null)
			{
				String front_tran_no = Long.toString(sfq.getFirstItem().longValue());
				this_rsp = "0" + front_tran_no;
			}
			else
			{
				this_rsp = "0None";
			}
		}
		else
		{
			this_rsp = "1Invalid SFWD parameter.  Expected ['START','STOP','?','FRONT']";
		}

		rsp_tree.put(node.getNodeName(), this_rsp);
	}

	/**
	 * Links are loaded only when some source or sink node is active/active. If loading throws
	 * XBelvidor, the event is recorded and active_links keeps its previous value. Without any
	 * active/active node, the application's link is removed from the config manager and
	 * active_links becomes null.
	 */
	private void setupActiveLink()
	{
		if (Config.source_node_mgr.hasActiveActiveNode() || Config.sink_node_mgr.hasActiveActiveNode())
		{
			try {
				active_links = Config.active_link_config_manager.getActiveLinks(App.getName());
			}
			catch (XBelvidor e) {
				AEventRecord er = EventRecorder.constructEventRecord(e);
				EventRecorder.recordEvent(er);
			}
		}
		else
		{
			Config.active_link_config_manager.removeActiveLink(App.getName());
			active_links = null;
		}
	}

	/**
	 * Closes selected open support events for this application through a stored procedure, passing
	 * the application name twice and the low word of each id. Each id uses its own auto-commit
	 * connection, and an SQL error is recorded and the loop continues with the next id.
	 */
	private void closeApplicableOpenSupportEvents()
		throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;

		//
		//  The set of events that we should close here.
		int [] event_ids = new int [] { -1073736823 };

		//
		//  Close each of the specified event ids, using a fresh connection for each.
		for (int i = 0; i < event_ids.length; i++)
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();
				cn.setAutoCommit(true);

				//
				//  The "flushing" of the event in this manner is performed via a stored procedure on the database.
				stmt = cn.prepareCall("{call sf_supp_close_specific_appevts (?,?,?)}");
				stmt.setString(1, App.getName());
				stmt.setString(2, App.getName());
				stmt.setInt(3, AEventRecord.getLowWord(event_ids[i]));
				stmt.execute();
				JdbcManager.commit(cn, stmt);
			}
			catch (SQLException e)
			{
				EventRecorder.recordEvent(e);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt);
			}
		}
	}

	/**
	 * Turns the throwable into an event record and sends it through the overload below, so it gets
	 * the application context too.
	 */
	private void recordEvent(Throwable e)
	{
		AEventRecord er = EventRecorder.constructEventRecord(e);
	
		recordEvent(er);
	}

	/**
	 * The shared application context is added only when the event has none. Events built with
	 * their own ApplicationContext, such as the abort events, keep theirs.
	 */
	private void recordEvent(AEventRecord event)
	{
		//
		//  First add the application context to the event.
		if (event.getContext(ApplicationContext.class) == null)
		{
			event.addContext(app_context);
		}
		
		//
		//  Record event.
		EventRecorder.recordEvent(event);
	}
	
	/**
	 * Records an event when complete PAN masking is off, quoting the raw property value. Sink
	 * nodes are then scanned into three lists: no desensitization, original track 2 stored and
	 * track 1 stored. Each non-empty list becomes one event whose names are joined by ';' with the
	 * trailing separator cut; for example, A and B give "A;B;" trimmed to "A;B". Every node from
	 * the sink manager is cast to SinkNode.
	 */
	protected void validateApplicationPCIDSSCompliance()
	{
		if (!SystemProperties.shouldMaskPanCompletely())
		{
            EventRecorder.recordEvent(new TranmgrMaskPanCompletelyDisabled(new String[] {System.getProperty("belvidor.tranmgr.mask_pan_completely")}));
		}

		Enumeration enum_sink_nodes = Config.sink_node_mgr.getNodes();

		List<String> dont_desensitize_data_nodes = new ArrayList<String>();
        List<String> original_track2_nodes = new ArrayList<String>();
        List<String> track1_nodes = new ArrayList<String>();
				
		while (enum_sink_nodes.hasMoreElements())
		{
			SinkNode node = (SinkNode) enum_sink_nodes.nextElement();
		    
			if (!node.shouldDesensitizeData())
			{
				 dont_desensitize_data_nodes.add(node.getNodeName());
			}

			if (node.shouldOriginalTrack2BeStored())
            {
				original_track2_nodes.add(node.getNodeName());
			}

			if (node.shouldTrack1BeStored())
            {
			    track1_nodes.add(node.getNodeName());
			}

		}
		
		StringBuilder node_names = new StringBuilder();
		if (dont_desensitize_data_nodes.size() > 0)
		{
			for (String node_name : dont_desensitize_data_nodes)
			{
				node_names.append(node_name + ";");
			}
			
			String name_str = node_names.toString().substring(0, node_names.length()-1);
			
			recordEvent(new TranmgrSinkNodeDesensitizationDisabled(new String[] {name_str}));
		}
		
		if (original_track2_nodes.size() > 0)
        {
        	node_names = new StringBuilder();
			for (String node_name : original_track2_nodes)
			{
				node_names.append(node_name + ";");
			}
			
			String name_str = node_names.toString().substring(0, node_names.length()-1);
			
			recordEvent(new TranmgrSinkNodeOriginalTrack2Required(new String[] {name_str}));

		}
		
		if (track1_nodes.size() > 0)
        {
			node_names = new StringBuilder();
			for (String node_name : track1_nodes)
			{
				node_names.append(node_name + ";");
			}

			String name_str = node_names.toString().substring(0, node_names.length()-1);

			recordEvent(new TranmgrSinkNodeTrack1Required(new String[] {name_str}));
        }
	}

	static ActiveActiveManager getActiveActiveManager()
	{
		return (active_active_mgr);
	}

	/**
	 * Returns the first entry of the list, or null when the list is null or empty.
	 */
	static ActiveLink getPrimaryActiveLink()
	{
		if ((active_links != null) && (!active_links.isEmpty()))
				return (active_links.get(0));
		else
			return (null);
	}
	
	static List<ActiveLink> getActiveLinks()
	{
		return (active_links);
	}

	static boolean isActiveActive()
	{
		return (active_links != null);
	}

	static boolean isActiveActiveLeader()
			throws XLeadershipElectionPending
	{
		return (isActiveActiveLeader(null));
	}

	/**
	 * Outside active/active this always returns true, so a lone instance acts as leader. Otherwise
	 * the primary link decides for the given election context and may throw while an election is
	 * pending.
	 */
	static boolean isActiveActiveLeader(String election_context)
			throws XLeadershipElectionPending
	{
		if (isActiveActive())
			return (getPrimaryActiveLink().isElectedLeader(election_context));
		else
			return (true);
	}

	/**
	 * True only when more than one link is configured; a null list gives false.
	 */
	public static boolean hasMultipleActiveLinks()
	{
		if (getActiveLinks() == null)
			return false;
		else 
			return (getActiveLinks().size() > 1);
	}
	
	
	/**
	 * Maps the config manager names operators type in RESYNC to the class-name strings used
	 * internally. class_name comes from Class.toString(), so it carries the "class " prefix.
	 * Display names match case-insensitively and class names exactly; an unmatched name returns
	 * null, and processSelectiveResync() rejects it.
	 */
	static public enum EResyncableConfigManagers 
	{
		SinkNodeMappedFieldsManager ("SinkNodeMappedFields", SinkNodeFieldMapperManager.ConfigData.class.toString());
		
		String display_name;
		String class_name;

		EResyncableConfigManagers(String display_name, String class_name) 
		{
			this.display_name = display_name;
			this.class_name = class_name;
		}


		public static String getDisplayNameForClassName(String class_name)
		{
			for (EResyncableConfigManagers config_manager_enum : EResyncableConfigManagers.values())
			{
				if (config_manager_enum.class_name.equals(class_name))
					return (config_manager_enum.display_name);
			}

			return (null);
		}

		public static String getClassNameFromDisplayName(String display_name)
		{
			for (EResyncableConfigManagers config_manager_enum : EResyncableConfigManagers.values())
			{
				if (config_manager_enum.display_name.equalsIgnoreCase(display_name))
					return (config_manager_enum.class_name);
			}

			return (null);
		}
		
	}

	/**
	 * Serves as the endpoint when processDelayedResyncEvent() replays a queued resync. It keeps
	 * only the last text sent, ignores byte sends and close, and reports id 0 and an undefined
	 * remote address.
	 */
	static class DelayedResyncDummyEndpoint implements IEndpoint {
		String response;
		public void close() {
			// do nothing
		}
		public int getId() {
			return 0;
		}
		public void send(String str) throws XPacketTooLarge {
			response = str;
		}
		public void send(byte[] data) throws XPacketTooLarge {
			// do nothing
		}
		public String getRemoteAddress() {
			return "<undefined>";
		}
	}
	
}
