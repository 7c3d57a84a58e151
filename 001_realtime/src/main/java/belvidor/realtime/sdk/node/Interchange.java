/*
 * Connects one interchange to the transaction manager and to remote systems, and turns every event
 * from them into calls on a pluggable driver and, when one is configured, an integration pipeline.
 * The transaction manager side uses up to two listening saps (source and sink); the remote side
 * uses node saps configured in the database. Each handler checks canInterchangeProcessEvents, gets
 * an Action from the driver and pipeline, translates and merges them when a pipeline exists, and
 * passes the result to performAction. performAction sends messages, connects or disconnects remote
 * links and starts or stops named timers. Remote links are RemoteConnection objects indexed twice,
 * by destination in remote_conns and by endpoint in dict_conn. init must run before any event and
 * close after the last, and most handlers end by writing connection and sign-on status to the
 * database through updateConnectionStatus.
 */
package belvidor.realtime.sdk.node;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnected;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnectedFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeTranMgrSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeInterchangeClosed;
import belvidor.realtime.sdk.eventrecorder.events.NodeResourceErrorClosing;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringJoiner;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDriverTimerExpired;
import belvidor.realtime.sdk.eventrecorder.events.NodeResyncCommandIgnored;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.eventrecorder.events.NodeInterchangeDisabledSapsConfigured;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessageExtendedData;
import belvidor.realtime.sdk.util.XBelvidor;
import java.util.ArrayList;
import java.util.Enumeration;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectedToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionEstablished;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventFromTranmgrNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeInitiatedDisconnect;
import belvidor.realtime.sdk.eventrecorder.events.NodeTooManyTranmgrConnections;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectAttemptFailed;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionTerminated;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionTerminatedWarning;
import belvidor.realtime.sdk.eventrecorder.events.NodeDestinationConnectionTerminatedError;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromTranmgr;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.IDestinationSpecifyingMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemoteDiscarded;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeNoActiveActivePartnerForActiveActiveMessage;
import belvidor.realtime.sdk.eventrecorder.events.NodeSAPDestinationIdUnknown;
import belvidor.realtime.sdk.eventrecorder.events.NodeUnexpectedDisconnectionOnTranMgrSAP;
import belvidor.realtime.sdk.message.bitmap.IBasicEFTMessage;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Compare;
import java.sql.SQLException;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionPropertyInvalid;
import belvidor.realtime.sdk.util.Timing;
import java.util.HashSet;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationActivated;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationDeactivated;
import belvidor.realtime.sdk.util.ICollection;
import java.util.Map.Entry;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageIntegrationDriverTo;

/**
* Manages the communications channels to the transaction manager and to
* the remote nodes.
* <P>
* All events for the interchange are processed in this class and forwarded to
* the driver. These events include; data from the transaction manager and
* the remote nodes, connections to and disconnections from the saps, and
* commands.
*/
public class Interchange extends AInterchange
{
	/** Pairs a sap with the factory that belongs to it. */
	private class SapAndFactoryPair
	{
		/**
		 * Sap built by the factory below. processEndpointError replaces the whole pair in
		 * dict_saps when the sap fails, and closeSaps closes every sap held this way.
		 */
		public Sap sap;
		/**
		 * Factory kept next to its sap so that activateConnection can ask the same factory for
		 * client endpoints or pass it addresses for IP-secure server saps.
		 */
		public ASapFactory factory;
		public SapAndFactoryPair(Sap sap, ASapFactory factory)
		{
			this.sap = sap;
			this.factory = factory;
		}
	}

	/**
	 * Delay in milliseconds before a sap recreated after an error is started. It is used for both
	 * transaction manager saps and node saps in processEndpointError.
	 */
	private static final int NODE_SAP_RECONNECT_INTERVAL = 5000;
	/**
	 * Created with new String, so it is a distinct instance that is not interned.
	 * processTimerExpired compares timer names to it with ==, so only timers created with this
	 * exact reference take the sap-restart branch.
	 */
	private static final String RESET_SAP_CONNECTION       = new String("Reset Sap Connection");

	/** Interchange driver */
	protected AInterchangeDriver driver = null;
	/** The application name. */
	private String interface_name = null;
	/** The interchange name. */
	private String name           = null;
	/** Last updated. */
    private long   last_updated   = 0L;

	/** The server socket to the transaction manager. */
	private TcpServerSapNode     source_node_sap      = null;
	/**
	 * Current connection from the transaction manager on source_node_sap, or null while there is
	 * none. isConnectedToTranmgr counts a configured source sap with a null endpoint as not
	 * connected. A second connection on the same sap replaces this one in
	 * processConnectedToTranmgr.
	 */
	private IEndpoint source_node_endpoint = null;
	/** The server socket to the transaction manager. */
	private TcpServerSapNode     sink_node_sap      = null;
    /**
     * Sink-side counterpart of source_node_endpoint. While it is null, sendToTranmgr throws
     * XNodeTranmgrUnavailable for every message type that is not a source node type.
     */
    private IEndpoint sink_node_endpoint = null;
    /**
     * Environment passed to the driver in every callback. Its methods read this Interchange's
     * fields when called, so the driver always sees current state and not a snapshot.
     */
    private InterchangeProxy interchange_proxy = new InterchangeProxy();
	/** The KWP to use to encrypt keys and pins. */
	private IKwp source_node_kwp = null;
	/** The KWP to use to encrypt keys and pins. */
	private IKwp sink_node_kwp = null;
	/**************************************************************************/
	/******************************* Saps *************************************/
	/**************************************************************************/
	/** Sap configuration dictionary keyed on sap name. */
	private Map<String, NodeSapConfiguration> saps_config = null;
	/** Node Saps dictionary keyed on sap name. */
	private Map<String, SapAndFactoryPair> dict_saps = Collections.synchronizedMap(new HashMap<>(20));
	/** Switch keys dictionary keyed on switch key value. */
	private static TimedHashtable switch_key_to_time_received = new TimedHashtable(300000L); // 5 minutes;
	/**
	 * Named values for the req_from_remote flag of TimingContainer: true marks a request that came
	 * from the remote side, false a message that came from the transaction manager.
	 */
	private static final boolean REQ_FROM_REMOTE = true;
	private static final boolean REQ_FROM_TM = false;

	/**************************************************************************/
	/******************************** Timers **********************************/
	/**************************************************************************/
	/** Timers of this interchange. */
	private Map<String, Timer> dict_timers = Collections.synchronizedMap(new HashMap<>(20));

	/**************************************************************************/
	/********************************* States *********************************/
	/**************************************************************************/
	/** Boolean indicating if the interchange has labled saps. */
	private boolean has_labled_saps = false;
	/** Boolean indicating if the interchange is closed or open. */
	private boolean interchange_is_closed = false;

	/** Boolean indicating if the interchange is can process events */
	private boolean can_process_events = false;
	/** Synchronization mutex for can_process_events flag */
	private final Object can_process_events_mutex    = new Object();

	/**************************************************************************/
	/****************************** Dial Connections **************************/
	/**************************************************************************/
	/** Indicates if the remote system requires any on-demand connections. */
	private boolean has_on_demand_conn = false;
	/** Boolean to indicate if a response is required on request_remote_conn */
	private boolean should_respond_on_request_remote_conn         = false;
	/** Boolean to indicate if support logs should be written on remote connect/disconnect */
	private boolean should_log_support_events_on_remote_connect_or_disconnect = false;
	/** Constant representing the interchange config remote connections log level option used to indicate support logs should be written on remote connect or disconnect events  */
	private static final String REMOTE_CONN_LOG_OPTION_SUPPORT_EVENTS_ON_CONNECT_OR_DISCONNECT = "1";

	/**
	 * Maps each endpoint to its RemoteConnection so connect, data and disconnect events can find
	 * the connection. Its put, remove and clear also keep the perf monitor's count of active
	 * remote connections per destination.
	 */
	private ConnectionMap dict_conn = new ConnectionMap();
	/**
	 * Every known remote link, grouped by destination id. It holds the configured links loaded
	 * from the database plus links accepted on server saps, which are added when they connect.
	 * Resync replaces the whole map.
	 */
	private RemoteConnectionMap remote_conns = null;

	/**************************************************************************/
	/************************************ Misc ********************************/
	/**************************************************************************/
    /** The queue the interchange works with */
	private Queue q  = null;

	/** The default send queue. */
    private final SendQueue INITIAL_DEFAULT_SEND_QUEUE  = new SendQueue();
    /**
     * Queue that new round-robin messages join while it holds messages, so that order is kept. It
     * points at the queue of the on-demand connection that queued first while it was free.
     * RemoteConnection.close sets it back to the INITIAL_DEFAULT_SEND_QUEUE sentinel, and identity
     * with that sentinel means no on-demand queue is in use.
     */
    private SendQueue default_send_queue =  INITIAL_DEFAULT_SEND_QUEUE;

    /**
     * Last values written to the database. updateConnectionStatus and its helpers compare against
     * them, so a database call is made only when a value changes or on the periodic forced
     * refresh.
     */
    private ConnectionStatus db_connection_status = new ConnectionStatus();

    /**
     * Perf monitor counters for this interchange. init registers it before building the driver
     * because the profiling wrapper around the driver records into this instance.
     */
    private PerfMonInterchangeInstance perf_instance;

    /**
     * Trace switch. initTrace sets it from the startup property, the TRACE ON and OFF commands
     * change it, and TRACE ? reports it.
     */
    private boolean tracing_on = false;
    
    /**
     * Tells init whether to enable tracing on the integration pipelines it creates. initTrace
     * copies it from tracing_on at startup, and it is not consulted after init.
     */
    private boolean should_activate_integration_tracing = false;
    
    /**
     * Lock for queue_regulation_active. isQueueRegulationActive is reached from data handlers that
     * can run on several threads.
     */
    private Object queue_regulation_mutex = new Object();
    /**
     * Hysteresis flag. It is set when the queue grows above NODE_QUEUE_HIGH_THRESHOLD and cleared
     * only when the queue falls to NODE_QUEUE_LOW_THRESHOLD or below, so the state does not flap
     * around a single size.
     */
    private boolean queue_regulation_active = false;
    
    /** Object encapsulating source and sink integration driver pipelines */
	private IntegrationDriverManager integration_driver_manager = null;
    
	/** Active links associated with this interchange */
	private List<ActiveLink> active_links = null;
	/**
	 * Client-link and server-link states of the primary active link. The driver hears of a partner
	 * connection only when both become true, and of a disconnection only when the pair stops being
	 * fully connected.
	 */
	private boolean active_link_client_connected = false;
    private boolean active_link_server_connected = false;
	/**
	 * Guards both link flags so each connect or disconnect notification reads and updates them in
	 * one step.
	 */
	private Object active_link_connected_mutex = new Object();

	/** Interval which connections status will be posted */
	private static final int CONNS_STATUS_UPDATE_INTERVAL = 15000;
	/** String used as parameter for timer event to update conns status */
	private static final String CONNS_STATUS_UPDATE = "UpdateConnectionStatus";
	
	/** Object which models the routing algorithm used for connection selection within Interchange driver **/
    private ConnectionSelector connection_chooser;
    
    /**
     * Trace id for each switch key (private field 2) of messages received on the sink sap, kept
     * for five minutes. sendToTranmgr looks up the same key on the outgoing reply and restores the
     * trace id on the thread.
     */
    private TimedHashtable switch_keys_to_trace_id = new TimedHashtable(300000L/* 5 minutes */);
	
	/** Message directions. */
	protected static final byte Direction_INCOMING = 0;
    /**
     * These use the same codes as RemoteConnection.direction: isIncoming accepts 0 and 2, and
     * isOutgoing accepts 1 and 2.
     */
    protected static final byte Direction_OUTGOING = 1;
    protected static final byte Direction_INCOMING_OUTGOING = 2;
	/** Message received by the driver to indicate that their last response could not be processed */
	protected static final String UNABLE_TO_PROCESS_CMD_RSP    = "PLEASE RESUBMIT THIS COMMAND";

    /**
     * Initialises an interchange. This includes sap connections, driver
     * initialisation, timers and state-tracking dictionaries.
     * @param name The name of the interchange
     * @param driver_name The driver name
     * @param q The Queue instance for the interchange to work with
     * @throws java.lang.Exception If any error occured during initialisation 
     */
	@Override
	public synchronized void init(String name, String driver_name, Queue q) throws Exception
	{   
	    // save reference to q for use during processing in various methods
        this.q = q;
		// The name keys the configuration queries, perf registration and registry entries that
		// follow, so it must be set before any of them.
		this.name = name;
		this.interface_name = App.getName();
		app_context = new ApplicationContext(interface_name);
		interchange_context = new InterchangeContext(this.name);

		// Registered before the driver is created because the ProfilingInterchangeDriver built on
		// the next line records timings into this instance.
		perf_instance = PerfMonManager.registerInterchange(name);
        /** Create a profiling interchange driver for it to be given. */
        driver = new ProfilingInterchangeDriver(createDriverInstance(driver_name), perf_instance);
		// Reads the startup tracing flag. It has to run before the integration pipelines are
		// created, because should_activate_integration_tracing is applied to them later in this
		// method.
		initTrace();
        
        /** The configuration for this Interchange. */
        interchange_config = retrieveInterchangeConfiguration();

        // Reads the comms strategy and the remote connection log option from the configuration's
        // extended data. It needs interchange_config, so it must follow the retrieval above.
        parseExtendedData();

        initSuspectConnectionDetection();

        // When the configuration names an active-active node, fetches its active links and
        // registers a leadership listener on the primary one. An XBelvidor failure is recorded and
        // leaves active_links null, and the interchange then runs without a partner.
        setupActiveLink(interchange_config);

		// Sap rows are loaded before connection rows because every connection row must name a
		// loaded sap. Otherwise retrieveRemoteConnectionsConfiguration throws
		// XNodeSapNotConfigured and init fails.
		setSapsConfig(Collections.synchronizedMap(retrieveSapConfiguration()));

        // Besides building the connection map, this sets has_on_demand_conn when any client row is
        // connect-on-demand. That flag selects the startup event recorded just below.
        remote_conns = retrieveRemoteConnectionsConfiguration(saps_config);
        connection_chooser = new ConnectionSelector();

		// Without on-demand links the interchange records a disconnected event with the current
		// connection count. With on-demand links it records a connected event, in line with
		// isSignedOn, which counts any on-demand link as signed on.
		if (!has_on_demand_conn)
		{
			recordEvent(new NodeDisconnected(new String[] {
				"Application startup.",
				String.valueOf(dict_conn.size()),
				App.getName()
			}));
		}
		else
		{
		    recordEvent(new NodeConnected());
		}

		/****************************** TMSAP *******************************/
		if (interchange_config.getSourceNodePort() != 0)
		{
			// A port of 0 leaves that side without a sap. isSourceNode then returns false, and
			// sendToTranmgr refuses source message types with XNodeTranmgrSapNotConfigured. The
			// sink block below follows the same rule.
			source_node_sap = super.createTranMgrSap(q, interchange_config, true);
			source_node_sap.start();
			recordEvent(new NodeDisconnectedFromTranmgr(new AContext[] { new SapContext(source_node_sap) }));
		}
		if (interchange_config.getSinkNodePort() != 0)
		{
			sink_node_sap = super.createTranMgrSap(q, interchange_config, false);
			sink_node_sap.start();
			recordEvent(new NodeDisconnectedFromTranmgr(new AContext[] { new SapContext(sink_node_sap) }));
		}
		
		// Lets the driver register its election contexts through the proxy before leadership
		// elections are started on the primary active link.
		driver.registerElectionContexts(interchange_proxy);
		startActiveLinkLeadershipElections();
		
		// The driver is initialised only after both transaction manager saps exist, so
		// isSourceNode and isSinkNode already answer correctly inside driver.init.
		driver.init(interchange_proxy);
		
		integration_driver_manager = new IntegrationDriverManager(name, interchange_config.getTranMgrSourceNodeName(), interchange_config.getTranMgrSinkNodeName());
		// A pipeline configured for a side whose transaction manager sap does not exist is a setup
		// error and aborts init with XSoftwareFailure, before the pipeline is initialised.
		if (integration_driver_manager.source_pipeline_start != null && source_node_sap == null)
		{
			throw new XSoftwareFailure("A source node integration driver pipeline is configured for interchange " + name + " but this interchange is configured as a sink interchange.");
		}
		if (integration_driver_manager.sink_pipeline_start != null && sink_node_sap == null)
		{
			throw new XSoftwareFailure("A sink node integration driver pipeline is configured for interchange " + name + " but this interchange is configured as a source interchange.");
		}
		integration_driver_manager.init(new InterchangeIntegrationEnvironment(this));
		// Startup tracing is applied only to the pipeline ends that exist, and
		// trace_integration_pipeline is set just as the TRACE ON command sets it later.
		if (should_activate_integration_tracing && integration_driver_manager != null && integration_driver_manager.hasPipeline())
		{
			if (integration_driver_manager.source_pipeline_start != null)
			{
				integration_driver_manager.source_pipeline_start.enableTrace(true);
			}
			if (integration_driver_manager.sink_pipeline_start != null)
			{
				integration_driver_manager.sink_pipeline_start.enableTrace(true);
			}
			integration_driver_manager.trace_integration_pipeline = true;
		}
		
		startActiveLinkLeadershipElections();

        // Starts the periodic status refresh. When this timer expires, processTimerExpired starts
        // an identical one and its finally block refreshes the status, so the cycle repeats every
        // 15 seconds while events are processed.
        new Timer(q, CONNS_STATUS_UPDATE_INTERVAL, new AInterchange.TimerUser(this, CONNS_STATUS_UPDATE, this));

		// Allow Mercury to inspect our queues, timers, etc.
		CollectionRegistry.getInstance().registerMap(name + ".saps_config", saps_config);
		CollectionRegistry.getInstance().registerMap(name + ".dict_saps", dict_saps);
		CollectionRegistry.getInstance().registerMap(name + ".dict_timers", dict_timers);
		CollectionRegistry.getInstance().registerCollection(name + ".remote_conns", remote_conns);
		CollectionRegistry.getInstance().registerCollection(name + ".switch_key_to_time_received : TimedHashtable", switch_key_to_time_received);

		// First snapshot of our connection status
		updateConnectionStatus();

		
		// Event processing is enabled last. Until this flag is set every handler returns early or
		// answers PLEASE RESUBMIT THIS COMMAND, so events that arrive during init are dropped and
		// not processed half-initialised.
		synchronized (can_process_events_mutex)
		{
			/* Allow interchange to process events */
			can_process_events = true;
		}		
	}


	/**
     * Closes the end point sockets, stops all timers and clears the timer
     * dictionary. All remote node connections are closed
     * before the saps are closed. The saps are then closed after which
     * the keys are closed.
     */
    @Override
	public synchronized void close()
	{
		// Processing is disabled first so that events still queued are ignored while saps,
		// endpoints and the driver are torn down.
		synchronized (can_process_events_mutex)
		{
			/* Prevent interchange from processing events */
			can_process_events = false;
		}
		
		recordEvent(new NodeInterchangeClosed());
		try
		{
			// stop all timers before clearing them
		    for (Timer timer : dict_timers.values())
		    {
                // Each timer is stopped before the dictionary is cleared, so none of them posts an
                // expiry after close.
                timer.stop();
            }
	        dict_timers.clear();
	        // Remote links are closed before the node saps. While the interchange is closed or the
	        // transaction manager is gone, disconnectFromRemoteNode closes the saps itself, and
	        // closeSaps then finds an empty dictionary.
	        disconnectFromRemoteNode();
	        closeSaps();
			if (source_node_endpoint != null)
			{
				source_node_endpoint.close();
				source_node_endpoint = null;
			}
			if (source_node_sap != null)
			{
				// SSL entries registered for the source sap are removed together with the sap. The
				// sink sap below gets the same treatment.
				SSLManager.removeSSLConfig      (source_node_sap);
				SSLManager.removeSSLContextContainer (source_node_sap);
				source_node_sap.close();
				source_node_sap = null;
			}
			if (sink_node_endpoint != null)
			{
				sink_node_endpoint.close();
				sink_node_endpoint = null;
			}
			if (sink_node_sap != null)
			{
				SSLManager.removeSSLConfig      (sink_node_sap);
				SSLManager.removeSSLContextContainer (sink_node_sap);
				sink_node_sap.close();
				sink_node_sap = null;
			}
			// Key wrapping keys are released only after every sap and endpoint is closed, and the
			// driver is closed after that.
			closeKeys();
			driver.close();
			if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
			{
				integration_driver_manager.close(new InterchangeIntegrationEnvironment(this));
			}

            // Post the final status and unregister from mercury data
            updateConnectionStatus();
			CollectionRegistry.getInstance().remove(name + ".saps_config");
			CollectionRegistry.getInstance().remove(name + ".dict_saps");
			CollectionRegistry.getInstance().remove(name + ".dict_timers");
			CollectionRegistry.getInstance().remove(name + ".remote_conns");
		}
		catch (Throwable e)
		{
			// Any failure ends shutdown at that step. The exception and a resource-closing event
			// are recorded and close returns normally, so later steps such as the registry cleanup
			// are skipped.
			recordEvent(e);
			recordEvent(new NodeResourceErrorClosing(new AContext[] { new ExceptionContext(e) }));
		}
	}

	/**
	 * Returns the current state of the interchange.
	 * @return The current state of the interchange as follows:
	 * <pre>
	 *    0 - Online
	 *    1 - Offline
	 * </pre>
	 */
	@Override
	protected final int getState()
	{
		// Online (0) only when every configured transaction manager sap has a connection and
		// isSignedOn is true. Any other combination reports offline (1).
		if (interchange_proxy.isConnectedToTranmgr() && isSignedOn()) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Gets the name assigned to this interchange.
	 * @return The interchange name.
	 */
	@Override
	public final String getName()
	{
		return name;
	}

    /**
     * The details text comes entirely from the driver. This class adds nothing to it.
     */
    @Override
    public String getCurrentDetails()
    {
        return driver.getCurrentDetails();
    }
    
	/**
	 * Indicates if this interchange driver supports receiving of the resynchronise command.
	 * @return True if the resync command is supported; false otherwise
	 */
	@Override
	public final boolean supportsResyncCommand()
	{
		return true;
	}

    /**
     * Determines if this interchange can receive data from different
     * threads.
     * @return True if the implementing interchange is free threaded;
     * False otherwise
     * @throws Exception if determining this value results in a problem
     */
	@Override
	public boolean isFreeThreaded() throws Exception
	{
        // Whether events may arrive on several threads is decided by the driver and not by this
        // class.
        return driver.isFreeThreaded();
	}

    /**
     * Informs this interchange that a connection has been made to an end point.
     * @param event The connection event that occurred
     * @throws Exception if processing the connection results in an error
     */
    @Override
	public void processEndpointConnected(Sap.ConnectEvent event) throws Exception
    {
        // If we can't process this event, then just return
    	if (!canInterchangeProcessEvents()) { return; }
    	
		// Events are routed by sap identity: the two transaction manager saps go to the tranmgr
		// handler, and every other sap is treated as a node sap.
		if (event.sap == source_node_sap || event.sap == sink_node_sap)
			processConnectedToTranmgr(event);
		else
			processConnectedToRemoteNode(event);
	}

    /**
     * Informs this interchange that data has arrived from an end point
     * (TM or communications partner) for it to process.
     * @param event The data arrival event
     * @throws Exception if a problem occurred while processing the data
     */
    @Override
	public void processEndpointData(Sap.DataEvent event) throws Exception
    {
        // If we can't process this event, then just return
    	if (!canInterchangeProcessEvents()) { return; }
    	
		if (event.sap == source_node_sap || event.sap == sink_node_sap)
		{
		    // The tranmgr arrival rate is counted per side, true for the source sap and false for
		    // the sink sap.
		    perf_instance.updateTranMgrArrivalRate(event.sap == source_node_sap);
			processDataEventFromTranmgr(event);
		}
		else
		{
			// Node saps are looked up by description, which is the key of saps_config. A sap with
			// no configuration, or one without a label, counts its arrivals under a null
			// destination id.
			NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
			String destination_id = null;
			if (sap_config != null) {
			    destination_id = sap_config.getDestinationId();
			}
		    perf_instance.updateRemoteArrivalRate(destination_id);			
			processDataEventFromRemoteNode(event);
		}
	}

    /**
     * Informs this interchange that an end point has been disconnected
     * @param event The disconnect event that occurred
     * @throws Exception if processing the event resulted in an error
     */
    @Override
	public void processEndpointDisconnected(Sap.DisconnectEvent event) throws Exception
    {
        // If we can't process this event, then just return
    	if (!canInterchangeProcessEvents()) { return; }
    	
        // The same routing by sap identity as for connect and data events.
        if (event.sap == source_node_sap || event.sap == sink_node_sap)
			processDisconnectedFromTranmgr(event);
		else
			processDisconnectedFromRemoteNode(event);            
	}

    /**
     * Informs this interchange that an end point encountered an error 
     * while trying to communicate with the other end of the connection.
     * @param event The error event that occurred
     * @throws Exception if processing the error event resulted in an 
     * error
     */
    @Override
	public void processEndpointError(Sap.ErrorEvent event) throws Exception
    {
        // If we can't process this event, then just return
    	if (!canInterchangeProcessEvents()) { return; }
    	
		// recreate TM sap if error on TM sap; retry after some period
		if (event.sap == source_node_sap)
		{
			// A failed transaction manager sap is replaced, not restarted. A new, unstarted server
			// sap goes into the field at once, and a 5 second timer starts it later. The timer
			// handler starts it only if it is still the current source or sink sap.
			recordEvent(new NodeFailedToCreateNodeTranMgrSap(new AContext[] { app_context, new ExceptionContext(event.exception) }));
			source_node_sap = new TcpServerSapNode(this.name + ".source", q, this, false, 10, interchange_config.getSourceNodePort());
			new Timer(q, NODE_SAP_RECONNECT_INTERVAL, new AInterchange.TimerUser(this, RESET_SAP_CONNECTION, source_node_sap));
		}
		else if (event.sap == sink_node_sap)
		{
			recordEvent(new NodeFailedToCreateNodeTranMgrSap(new AContext[] { app_context, new ExceptionContext(event.exception) }));
			sink_node_sap = new TcpServerSapNode(this.name + ".sink", q, this, false, 10, interchange_config.getSinkNodePort());
			new Timer(q, NODE_SAP_RECONNECT_INTERVAL, new AInterchange.TimerUser(this, RESET_SAP_CONNECTION, sink_node_sap));
		}
		else if (saps_config.containsKey(event.sap.getDescription()))
		{
			// recreate node sap
			String sap_name = event.sap.getDescription();
			NodeSapConfiguration sap_config = saps_config.get(sap_name);
			recordEvent(new NodeFailedToCreateNodeSap(new AContext[] { app_context, new SapContext(sap_config.getSapName()), new ExceptionContext(event.exception) }));
			// The failed node sap is closed before a new sap is built from the same configuration
			// and stored under the same name.
			event.sap.close();
			SapAndFactoryPair pair = null;
			try
			{
				pair = createNewSapInstance(sap_config);
				dict_saps.put(sap_name, pair);
			}
			catch (Throwable e)
			{
				// If recreation fails, the error is recorded and no timer is started, so this sap
				// is not retried by this handler.
				EventRecorder.recordEvent(e);
				EventRecorder.recordEvent(new NodeErrorCreatingSap(new AContext[] { app_context, new ExceptionContext(e), new SapContext(sap_config.getSapName()) }));
			}
			if (pair != null)
			{
				// The timer is named after the new sap and echoes the pair. processTimerExpired
				// recognises a SapAndFactoryPair echo and starts the sap.
				new Timer(q, NODE_SAP_RECONNECT_INTERVAL, new AInterchange.TimerUser(this, pair.sap.getName(), pair));
			}
		}
		else
		{
			// Errors on saps that are neither transaction manager saps nor configured node saps
			// are only recorded.
			EventRecorder.recordEvent(event.exception);
		}
	}

	/**
     * Performs any necessary opening tasks.
     * @param id The command id
     * @param ep The EndPoint
     * @throws Exception if opening the interchange results in an error
	 */
    @Override
	public void processOpenCommand(String id, IEndpoint ep) throws Exception
    {
        // If we can't process this command, then send not OK back to driver and return
    	if (!canInterchangeProcessEvents())
	    {
	        // The command endpoint always gets a reply. While events are blocked, the reply asks
	        // the sender to resubmit.
	        ep.send(UNABLE_TO_PROCESS_CMD_RSP);
	        return;   
	    }
	    	
    	try {
	    	// Only open if currently closed.
			if (interchange_is_closed)
			{
				// Open channels.
				interchange_is_closed = false;
				// The flag is cleared before the driver is called. processConnectedToTranmgr and
				// resync start remote links only while the interchange is open.
				Action action = driver.processOpenCommand(interchange_proxy);
				if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
				{
					ActionTranslator translator = new ActionTranslator();
					// When a pipeline exists, the driver's action is translated for it. The false
					// argument marks the action as coming from the driver and not from the
					// pipeline.
					action = translator.translateAction(action, false);
				}
				performAction(action);
				ep.send("OK");
			}
			else
			{
				ep.send("COMMAND IGNORED. INTERCHANGE IS ALREADY OPEN.");
			}
		} finally {
		    // The status is refreshed whatever the outcome, including when the driver or
		    // performAction throws.
		    updateConnectionStatus();
		}
	}

    /**
     * Performs any necessary closing tasks.
     * @param ep The EndPoint
     * @throws Exception if closing the interchange results in an error
     */
    @Override
	public void processCloseCommand(IEndpoint ep) throws Exception
    {
        if (!canInterchangeProcessEvents())
        {
            ep.send(UNABLE_TO_PROCESS_CMD_RSP);
            return;
        }

		try {
			if (!interchange_is_closed)
			{
				interchange_is_closed = true;
				// The flag is set before the driver runs, so a disconnect action it returns also
				// closes the node saps: disconnectFromRemoteNode closes them whenever the
				// interchange is closed.
				Action action = driver.processCloseCommand(interchange_proxy);
				if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
				{
					ActionTranslator translator = new ActionTranslator();
					action = translator.translateAction(action, false);
				}
				performAction(action);
				ep.send("OK");
			}
			else
			{
				ep.send("COMMAND IGNORED. INTERCHANGE IS ALREADY CLOSED.");
			}
		} finally {
		    updateConnectionStatus();
		}
	}


	/*
	 * @see belvidor.realtime.sdk.node.AInterchange#processGetCommand(java.lang.String, belvidor.realtime.sdk.ipc.IEndpoint)
	 */
	@Override
	public void processGetCommand(String param, IEndpoint ep) throws Exception {
		// Wraps the single parameter in a one-element array and uses the array form.
		processGetCommand(new String[] {param}, ep);
	}


	/*
	 * @see belvidor.realtime.sdk.node.AInterchange#processGetCommand(java.lang.String[], belvidor.realtime.sdk.ipc.IEndpoint)
	 */
	@Override
	public void processGetCommand(String[] param, IEndpoint ep) throws Exception {
	    // Don't answer, if we can't process events
	    if (!canInterchangeProcessEvents()) {
	        ep.send(UNABLE_TO_PROCESS_CMD_RSP);
	        return;
	    }

	    // param[0] is the parameter name and must exist, because an empty array fails with an
	    // index exception. It is first offered to the pipeline and then to the driver.
	    try {
	    	// is the command destined for the integration pipeline?
	    	if (integration_driver_manager != null && integration_driver_manager.hasPipeline() && integration_driver_manager.isCommandForPipeline(param[0])) {
				// Commands claimed by the pipeline are answered by the pipeline, which writes its
				// own reply to ep. The method returns without a reply of its own.
				integration_driver_manager.processGetCommand(param, ep, new InterchangeIntegrationEnvironment(this));
				return; // We are done if pipeline wants to deal with it
	    	}
	    	
	    	// but if not, let driver deal with
			String msg = driver.processGetCommand(interchange_proxy, param[0]);
			// A null from the driver means the parameter is not known to it.
			if (msg != null) {
			    ep.send(msg);
			} else {
				ep.send("UNKNOWN PARAMETER");
			}
		} finally {
		    updateConnectionStatus();
		}
	}

	/*
	 * @see belvidor.realtime.sdk.node.AInterchange#processSetCommand(java.lang.String, java.lang.String, belvidor.realtime.sdk.ipc.IEndpoint)
	 */
	@Override
	public void processSetCommand(String param, String value, IEndpoint ep) throws Exception {
		// Wraps the name and value into the array form, so the value always reaches the driver,
		// null or not.
		processSetCommand(new String[] {param, value}, ep);
	}


	/*
	 * @see belvidor.realtime.sdk.node.AInterchange#processSetCommand(java.lang.String[], belvidor.realtime.sdk.ipc.IEndpoint)
	 */
	@Override
	public void processSetCommand(String[] param, IEndpoint ep) throws Exception {
        // Don't answer, if we can't process events
        if (!canInterchangeProcessEvents()) {
            ep.send(UNABLE_TO_PROCESS_CMD_RSP);
            return;
        }
        try {
        	Action action = null;
			// is the command destined for the integration pipeline?
			if (integration_driver_manager != null && integration_driver_manager.hasPipeline() && integration_driver_manager.isCommandForPipeline(param[0]))
			{
				// For pipeline commands a null action means the pipeline has already answered ep.
				// A non-null action is translated as a pipeline action (true), performed, and then
				// answered with OK.
				action = integration_driver_manager.processSetCommand(param, ep, new InterchangeIntegrationEnvironment(this));
				if (action == null)
					return; // we are done if the pipeline wants to handle it
				else
				{
					ActionTranslator translator = new ActionTranslator();
					action = translator.translateAction(action, true);
				}
			}
			else
			{
				// but if not, let driver deal with
				String value;
				// The value is optional: a lone parameter name passes null to the driver.
				if (param.length > 1)
					value = param[1];
				else
					value = null;
				action = driver.processSetCommand(interchange_proxy, param[0], value);
				if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
				{
					ActionTranslator translator = new ActionTranslator();
					action = translator.translateAction(action, false);
				}
			}
			performAction(action);
			
			// If all goes well, return OK
			ep.send("OK");
		} catch (XNodeParameterUnknown e) {
			// Only the two parameter exceptions become replies. Any other exception propagates to
			// the caller after the status refresh, and ep gets no reply.
			ep.send("UNKNOWN PARAMETER");
		} catch (XNodeParameterValueInvalid e) {
			ep.send("INVALID PARAMETER VALUE");
		} finally {
            updateConnectionStatus();
        }
	}

    /**
     * Delay in milliseconds before retrying a connect-on-demand connection, taken from
     * belvidor.node.comms.reconnect_retry_delay with a default of 30000.
     */
    protected static final int RECONNECT_TIMEOUT = SystemProperties.getAsInt("belvidor.node.comms.reconnect_retry_delay",
            30000);

    /**
     * Timer user for driver and pipeline timers that also records the remote connection address
     * current when the timer was started. processTimerExpired puts that address back on the thread
     * before the driver handles the expiry, so the resulting messages can go back on the same
     * connection.
     */
    public class TimerUser extends AInterchange.TimerUser {
        protected String originating_remote_address = null;

        public TimerUser(AInterchange interchange, String timer_name, Object echo_data,
                String originating_remote_address) {
            super(interchange, timer_name, echo_data);
            this.originating_remote_address = originating_remote_address;
        }

        public String getOriginatingRemoteAddress() {
            return originating_remote_address;
        }

        public void putOriginatingRemoteAddress(String originating_remote_address) {
            this.originating_remote_address = originating_remote_address;
        }
    }

    @Override
    public void processResyncCommand(IEndpoint ep) throws Exception {

        if (!canInterchangeProcessEvents()) {

            // An ignored resync is also recorded as an event, unlike the other commands ignored
            // while events are blocked.
            this.recordEvent(new NodeResyncCommandIgnored(new AContext[] { new EndpointContext(ep) }));

            ep.send("PLEASE RESUBMIT THIS COMMAND");
            return;
        }

        try {

            InterchangeConfiguration new_interchange_config = null;
            Map<String, NodeSapConfiguration> new_saps_config = null;
            RemoteConnectionMap new_remote_conns = null;
            boolean was_connected_to_remote = false;

            // Captured before anything changes, so that a loss of all remote connectivity caused
            // by this resync can be detected and reported at the end.
            was_connected_to_remote = this.isConnectedToRemoteNode();

            new_interchange_config = retrieveInterchangeConfiguration();

            new_saps_config = Collections.synchronizedMap(retrieveSapConfiguration());

            // Connection rows are resolved against the new sap set. A row that names a sap no
            // longer configured aborts the resync with XNodeSapNotConfigured before any sap or
            // connection has been closed.
            new_remote_conns = retrieveRemoteConnectionsConfiguration(new_saps_config);

            // Active links are refreshed from the new configuration before any sap changes. The
            // pipeline then gets the new transaction manager node names.
            setupActiveLink(new_interchange_config);

            if (integration_driver_manager != null) {

                integration_driver_manager.processResync(new InterchangeIntegrationEnvironment(this),
                        new_interchange_config.getTranMgrSourceNodeName(), new_interchange_config.getTranMgrSinkNodeName());
            }

            /*
             * A sap can be modified, added or removed.
             */
            HashMap<String, NodeSapConfiguration> saps_to_create = new HashMap<String, NodeSapConfiguration>();
            // Insertion-ordered, so saps are closed in the order they were found.
            LinkedHashSet<String> saps_closed = new LinkedHashSet<String>();

            /* Check saps to be modified, added or removed */
            NodeSapConfiguration orig_sap_config = null, new_sap_config = null;
            String sap_name = null;
            Set<String> sap_names = this.saps_config.keySet();

            for (Iterator<String> i = sap_names.iterator(); i.hasNext(); ) {
                sap_name = i.next();

                orig_sap_config = this.saps_config.get(sap_name);

                if (new_saps_config.containsKey(sap_name)) {
                    new_sap_config = new_saps_config.get(sap_name);

                    // A sap whose configuration differs is closed and recreated. An unchanged sap
                    // stays open, and only its perf counter is dropped when its destination id
                    // changed or was removed.
                    if (!new_sap_config.equivalentTo(orig_sap_config)) {
                        saps_closed.add(sap_name);
                        saps_to_create.put(sap_name, new_sap_config);
                    } else {
                        // make sure destination ID is still valid

                        String new_destination_id = new_sap_config.getDestinationId();
                        String orig_destination_id = orig_sap_config.getDestinationId();

                        // Example: destination A becoming B, or A becoming null, drops the counter
                        // for A. Null becoming B drops nothing because there was no old counter.
                        if (new_destination_id != null && !new_destination_id.equals(orig_destination_id)) // change of destination ID
                        {
                            // remove old counter
                            perf_instance.removeInterchangeSapInstance(orig_destination_id);
                        } else if (orig_destination_id != null && !orig_destination_id.equals(new_destination_id)) // removal of destination ID
                        {
                            // remove old counter
                            perf_instance.removeInterchangeSapInstance(orig_destination_id);
                        }
                    }
                } else {
                    // A sap missing from the new configuration is only closed and is not
                    // recreated.
                    saps_closed.add(sap_name);
                }
            }

            /* Close the modified or removed saps */
            Iterator<String> saps_closed_iter = saps_closed.iterator();
            Map.Entry<IEndpoint, RemoteConnection> dict_conn_entry = null;

            while (saps_closed_iter.hasNext()) {
                sap_name = saps_closed_iter.next();

                NodeSapConfiguration sap_config = this.saps_config.get(sap_name);
                String dest_id = null;

                if (sap_config != null) {
                    dest_id = sap_config.getDestinationId();

                    // remove counter for destination ID

                    perf_instance.removeInterchangeSapInstance(dest_id);
                }

                // A sap that failed creation earlier has no pair and needs no closing.
                SapAndFactoryPair pair = this.dict_saps.remove(sap_name);

                if (pair == null) {
                    continue; // sap hasn't been created
                }

                Sap sap = pair.sap;
                SSLManager.removeSSLContextContainer(sap);
                sap.close();
            }

            /* search creation requests */
            sap_names = new_saps_config.keySet();

            for (Iterator<String> i = sap_names.iterator(); i.hasNext(); ) {
                sap_name = i.next();

                // Saps that appear only in the new configuration join the creation set next to the
                // changed ones.
                if (!this.saps_config.containsKey(sap_name)) {
                    new_sap_config = new_saps_config.get(sap_name);

                    saps_to_create.put(sap_name, new_sap_config);
                }
            }

            /*
             * Remove connections whose remote saps are closed; the disconnection is
             * handled further below.
             */
            RemoteConnection conn = null;

            // Connections on closed saps are removed from both indexes and closed here without a
            // per-connection event. The global connectivity check further down reports the overall
            // change.
            for (Iterator<Map.Entry<IEndpoint, RemoteConnection>> i = this.dict_conn.iterator(); i.hasNext(); ) {
                dict_conn_entry = i.next();
                conn = dict_conn_entry.getValue();

                if (saps_closed.contains(conn.getSapName())) {
                    // Removing through the iterator bypasses ConnectionMap.remove, so the
                    // active-connection counter is decremented by hand on the next line.
                    i.remove();

                    // remove counter for destination ID
                    perf_instance.decrementActiveRemoteConnectionCount(conn.getDestinationId(), 1);

                    this.remote_conns.remove(conn);

                    conn.close();
                }
            }

            // Creation errors are recorded per sap inside createConfiguredSaps and do not stop the
            // resync. saps_config is switched only after this call.
            createConfiguredSaps(saps_to_create);

            // do this after the above statement, so that if an exception is thrown due to the saps defintion, saps_config won't contain incorrect info
            setSapsConfig(new_saps_config);

            // Accepted connections, which have no configuration row, are collected here and
            // carried into the new map, because the database rows only describe configured links.
            LinkedHashSet<RemoteConnection> saved_remote_conns = new LinkedHashSet<RemoteConnection>();

            /*
             * Copy the state of current client connections to their equivalents in the new
             * remote connection list
             * - Close and remove client connections which are not in the new remote
             * connection list
             * - Save connections that are neither client nor secure server connections
             */
            RemoteConnection orig_conn = null, new_conn;

            for (Iterator<RemoteConnection> i = this.remote_conns.getAll().iterator(); i.hasNext(); ) {
                orig_conn = i.next();

                // A live client link is moved onto its equivalent new object: endpoint, queue and
                // suspect counters are copied, and dict_conn is pointed at the new object. That
                // put replaces an existing key, so the active count does not change.
                if (orig_conn.isClientConnection()) {
                    boolean hijacked = false;

                    for (Iterator<RemoteConnection> j = new_remote_conns.getAll().iterator(); j.hasNext(); ) {
                        new_conn = j.next();

                        if (new_conn.equivalentTo(orig_conn)) {
                            new_conn.copyState(orig_conn);

                            if (orig_conn.isConnectedOrBusyConnecting()) {
                                this.dict_conn.put(orig_conn.getEndpoint(), new_conn);
                            }

                            hijacked = true;
                        }
                    }

                    // A connected or connecting client with no equivalent in the new rows is taken
                    // out of dict_conn and closed.
                    if (!hijacked && orig_conn.isConnectedOrBusyConnecting()) {
                        dict_conn.remove(orig_conn.getEndpoint());
                        orig_conn.close();
                    }
                } else if (!orig_conn.isSecureServer())  // save all connections that aren't client or secure server
                {
                    // Secure server entries are neither copied nor kept, because the new rows
                    // already recreate them from configuration.
                    saved_remote_conns.add(orig_conn);
                }
            }

            // add saved remote conns back to the new remote conns list
            RemoteConnection saved_remote_conn = null;
            Iterator<RemoteConnection> saved_remote_conns_iter = saved_remote_conns.iterator();

            while (saved_remote_conns_iter.hasNext()) {
                saved_remote_conn = saved_remote_conns_iter.next();

                NodeSapConfiguration sap_config = this.saps_config.get(saved_remote_conn.getSapName());
                String dest_id = null;

                if (sap_config != null) {
                    dest_id = sap_config.getDestinationId();
                }

                // The destination id is read again from the new sap configuration, so an accepted
                // connection follows its sap's new label. A sap that is now missing gives null.
                saved_remote_conn.setDestinationId(dest_id);

                new_remote_conns.add(saved_remote_conn);
            }

            // Round-robin positions are kept only for destinations that still exist in the new
            // map.
            connection_chooser.refreshRemoteConnectionIds(new_remote_conns);

            this.remote_conns = new_remote_conns;

            if (was_connected_to_remote && !this.isConnectedToRemoteNode()) {
                // A loss of all remote connectivity caused by the resync is reported with a null
                // connection. That records a node-initiated RESYNC disconnect and tells the driver
                // with the destination <ALL>.
                this.handleStateChangeToDisconnectedFromRemote(null, null, "<ALL>");
            }

            /*
             * Create the configured connections straight away when connected to tranmgr.
             */
            if (interchange_proxy.isConnectedToTranmgr() && !this.interchange_is_closed) {
                // Configured permanent links start at once only while the transaction manager is
                // connected and the interchange is open. Otherwise they wait for a later connect,
                // such as the one in processConnectedToTranmgr.
                createConfiguredConnections(this.remote_conns);
            }

            // Cached keys are dropped, so the next KWP access loads them again under the name in
            // the new configuration.
            closeKeys();

            // Captured before the transaction manager saps may be replaced, so a connection lost
            // by replacing a sap is reported below.
            boolean was_connected_to_tranmgr = interchange_proxy.isConnectedToTranmgr();

            /* Open or close source node sap */
            if (!new_interchange_config.isSourceConnectionConfigEquivalent(this.interchange_config)) {
                // A changed source connection setup closes the old sap and forgets its endpoint.
                // isConnectedToTranmgr then treats the side as disconnected until a connection
                // arrives on the new sap.
                if (this.source_node_sap != null) {
                    SSLManager.removeSSLConfig(this.source_node_sap);
                    SSLManager.removeSSLContextContainer(this.source_node_sap);

                    this.source_node_sap.close();
                    this.source_node_sap = null;
                    this.source_node_endpoint = null;
                }

                // A port of 0 means no sap is opened for that side; the old one stays closed and
                // its field is cleared.
                if (new_interchange_config.getSourceNodePort() != 0) {
                    this.source_node_sap = super.createTranMgrSap(q, new_interchange_config, true);
                    this.source_node_sap.start();
                }
            }

            /* Open or close sink node sap */
            if (!new_interchange_config.isSinkConnectionConfigEquivalent(this.interchange_config)) {
                if (this.sink_node_sap != null) {
                    SSLManager.removeSSLConfig(this.sink_node_sap);
                    SSLManager.removeSSLContextContainer(this.sink_node_sap);

                    this.sink_node_sap.close();
                    this.sink_node_sap = null;
                    this.sink_node_endpoint = null;
                }

                // Same rule as the source side: a sink port of 0 leaves no sink sap, and
                // isSinkNode becomes false.
                if (new_interchange_config.getSinkNodePort() != 0) {
                    this.sink_node_sap = super.createTranMgrSap(q, new_interchange_config, false);
                    this.sink_node_sap.start();
                }
            }

            // Passing null skips the endpoint identity checks and runs the common handling: remote
            // links are closed and the driver is told that the transaction manager is gone.
            if (was_connected_to_tranmgr && !interchange_proxy.isConnectedToTranmgr()) {
                processDisconnectedFromTranmgr(null);
            }

            // update views of existing data
            this.interchange_config = new_interchange_config;

            this.parseExtendedData();

            initSuspectConnectionDetection();

            this.driver.registerElectionContexts(this.interchange_proxy);

            startActiveLinkLeadershipElections();

            // The driver's resync action runs last, against the fully updated configuration, saps
            // and connections. Only after it has run successfully does ep get OK.
            performAction(this.driver.processResyncCommand(interchange_proxy));

            ep.send("OK");
        } finally {
            updateConnectionStatus();
        }
    }

    @Override
    public void processTimerExpired(AInterchange.TimerUser timer_user) {

        // Expiries that arrive while events are blocked are dropped, including the periodic status
        // timer, which is then not started again.
        if (!canInterchangeProcessEvents()) {
            return;
        }

        RemoteConnection conn = null;
        Object echo_data = timer_user.getEchoData();
        String timer_name = timer_user.getTimerName();

        // Dispatch is by echo data: connection timers, recreated node saps, recreated transaction
        // manager saps (which must carry the RESET_SAP_CONNECTION reference and still be current),
        // the status timer, and finally driver or pipeline timers.
        try {
            // Reconnect and inactivity timers of a connection have a null name and echo the
            // RemoteConnection. The connection must still be in remote_conns, so timers of
            // connections dropped by a resync do nothing.
            if (echo_data != null && echo_data instanceof RemoteConnection) {
                synchronized (this) {
                    conn = (RemoteConnection) echo_data;

                    if (remote_conns.contains(conn)) {
                        // For an on-demand link this expiry is either inactivity or a reconnect.
                        // Any open or pending endpoint is closed, and the link reconnects only
                        // when messages are still waiting.
                        if (conn.isConnectOnDemand()) {
                            SendQueue send_queue = conn.getSendQueue();
                            List<PendingMessageToRemote> pending;
                            synchronized (send_queue) {
                                // The waiting messages are copied first because close clears the
                                // queue. They are put back afterwards in the same order.
                                pending = new ArrayList<PendingMessageToRemote>(send_queue.sq);
                            }

                            if (conn.isConnectedOrBusyConnecting()) {
                                dict_conn.remove(conn.getEndpoint());

                                conn.close();

                                // close() empties the queue, so the messages still waiting are put back
                                for (PendingMessageToRemote pending_msg : pending) {
                                    send_queue.append(pending_msg);
                                }
                            }

                            if (!send_queue.isEmpty()) {
                                activateConnection(conn);
                                // start timer to reconnect again if the connection fails
                                conn.startReconnectTimer(RECONNECT_TIMEOUT);
                            }

                        } else if (!conn.isConnectedOrBusyConnecting()) {
                            // A permanent link reconnects only when it has no endpoint. A timer
                            // that fires while a connect attempt is still pending does nothing.
                            activateConnection(conn);
                        }
                    }
                }
            } else if (echo_data instanceof SapAndFactoryPair) {
                ((SapAndFactoryPair) echo_data).sap.start();
            } else if (echo_data instanceof Sap && timer_name == RESET_SAP_CONNECTION
                    && (echo_data == this.source_node_sap || echo_data == this.sink_node_sap)) {
                ((Sap) echo_data).start();
            } else if (echo_data instanceof AInterchange && timer_name == "UpdateConnectionStatus") {
                // The periodic status timer starts its successor here, and the finally block does
                // the refresh. The == name test works because both sides are the same compile-time
                // string literal, which Java interns.
                new Timer(q, 15000L, new AInterchange.TimerUser(this, "UpdateConnectionStatus", this));
            } else {
                // Any other timer belongs to the driver or to the pipeline. It is removed from
                // dict_timers before dispatch, so a timer that the resulting action starts under
                // the same name is not removed afterwards.
                synchronized (this.dict_timers) {
                    this.dict_timers.remove(timer_user.getTimerName());

                    // remove timer count
                    perf_instance.decrementTimerCount(1);
                }

                this.recordEvent(new NodeDriverTimerExpired(new String[] { timer_user.getTimerName() }));

                String remote_connection_address = null;

                if (timer_user instanceof TimerUser) {
                    remote_connection_address = ((TimerUser) timer_user).getOriginatingRemoteAddress();
                    // Puts back the address of the remote connection that was current when the
                    // timer was started, so responses the driver sends can reach the same
                    // connection.
                    this.setRemoteConnectionAddressOnThread(remote_connection_address);
                }

                this.processTimerExpired(timer_user.getTimerName(), timer_user.getEchoData(), remote_connection_address);
            }
        } catch (Throwable e) {
            // Failures are recorded as an unprocessed timer event and never leave this method.
            logEventNotProcessed(timer_user, e);
        } finally {
            updateConnectionStatus();
        }
    }

    /**
     * Handle trace commands via the interchange endpoint.
     */
    @Override
    public void processTraceCommand(String[] params, IEndpoint ep) throws Exception {

        if (!canInterchangeProcessEvents()) {
            ep.send("PLEASE RESUBMIT THIS COMMAND");
            return;
        }

        // Pipeline trace commands are handed over before the try block, so they skip the status
        // refresh in finally.
        if (this.integration_driver_manager != null && this.integration_driver_manager.isCommandForPipeline(params[0])) {
            this.integration_driver_manager.processTraceIntegrationCommand(params, ep, new InterchangeIntegrationEnvironment(this));
            return;
        }

        try {
            if (params[0].equalsIgnoreCase("ON")) {
                AContext[] trace_on_context = new AContext[] { new EndpointContext(ep) };

                TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived(trace_on_context, new String[] { "TRACE_" + this.getName() + "_ON" });
                this.recordEvent(trace_on_event);

                // ON also enables tracing at both pipeline ends when a pipeline exists, matching
                // what init does for startup tracing.
                tracing_on = true;

                if (this.integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        if (this.integration_driver_manager.source_pipeline_start != null) {
                            this.integration_driver_manager.source_pipeline_start.enableTrace(true);
                        }

                        if (this.integration_driver_manager.sink_pipeline_start != null) {
                            this.integration_driver_manager.sink_pipeline_start.enableTrace(true);
                        }

                        this.integration_driver_manager.trace_integration_pipeline = true;
                    }
                }

                StringJoiner joiner = new StringJoiner(System.lineSeparator());
                joiner.add("OK");

                // Text returned by the event recorder is appended line by line after OK, unless
                // the endpoint is a CollatedEndpoint.
                if (!(ep instanceof CollatedEndpoint)) {
                    trace_on_event.getReturnedScribeData().forEach(s -> joiner.add(s));
                }

                ep.send(joiner.toString());

            } else if (params[0].equalsIgnoreCase("OFF")) {
                AContext[] trace_off_context = new AContext[] { new EndpointContext(ep) };

                this.recordEvent(new TraceOffCommandReceived(trace_off_context, new String[] { "TRACE_" + this.getName() + "_OFF" }));

                // OFF disables tracing on the pipeline ends and clears the pipeline trace flag,
                // the reverse of ON.
                tracing_on = false;

                if (this.integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        if (this.integration_driver_manager.source_pipeline_start != null) {
                            this.integration_driver_manager.source_pipeline_start.disableTrace(true);
                        }

                        if (this.integration_driver_manager.sink_pipeline_start != null) {
                            this.integration_driver_manager.sink_pipeline_start.disableTrace(true);
                        }

                        this.integration_driver_manager.trace_integration_pipeline = false;
                    }
                }

                ep.send("OK");
            } else if (params[0].equalsIgnoreCase("CLEAR")) {
                AContext[] trace_clear_context = new AContext[] { new EndpointContext(ep) };

                this.recordEvent(new TraceClearCommandReceived(trace_clear_context, new String[] { "TRACE_" + this.getName() + "_CLEAR" }));

                ep.send("OK");
            } else if (params[0].equalsIgnoreCase("NEW")) {
                AContext[] trace_new_context = new AContext[] { new EndpointContext(ep) };

                this.recordEvent(new TraceNewCommandReceived(trace_new_context, new String[] { "TRACE_" + this.getName() + "_NEW" }));

                ep.send("OK");
            } else if (params[0].equalsIgnoreCase("?")) {
                AContext[] trace_status_context = new AContext[] { new EndpointContext(ep) };

                TraceStatusCommandReceived trace_status_command = new TraceStatusCommandReceived(trace_status_context);
                this.recordEvent(trace_status_command);

                StringJoiner joiner = new StringJoiner(System.lineSeparator());
                // The reply is ON or OFF from tracing_on, followed by the recorder's text for
                // endpoints that are not collated.
                joiner.add(this.tracing_on ? "ON" : "OFF");

                if (!(ep instanceof CollatedEndpoint)) {
                    trace_status_command.getReturnedScribeData().forEach(s -> joiner.add(s));
                }

                ep.send(joiner.toString());

            } else {
                // Any other keyword gets UNKNOWN PARAMETER. params must hold at least one element,
                // because the keyword is read from params[0].
                ep.send("UNKNOWN PARAMETER");
            }
        } finally {
            updateConnectionStatus();
        }
    }

    @Override
    public void processUserEvent(Object user_ref) throws Exception {

        if (!canInterchangeProcessEvents()) {
            return;
        }

        // The driver is asked first. The translated action is performed with the remote address
        // held by the processing thread, when that thread is an InterchangeProcessor.
        Action action = driver.processUserEvent(interchange_proxy, user_ref);
        String remote_connection_address = null;
        Thread thread = Thread.currentThread();

        if (this.integration_driver_manager != null) {
            if (this.integration_driver_manager.hasPipeline()) {
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);
            }
        }

        if (thread instanceof InterchangeProcessor) {
            InterchangeProcessor ip = (InterchangeProcessor) thread;

            remote_connection_address = ip.getRemoteConnectionAddress();
        }

        this.performAction(action, remote_connection_address);
    }

    @Override
    protected void processIntegrationUserEvent(IntegrationEvent event) throws Exception {

        if (!canInterchangeProcessEvents()) {
            return;
        }

        // The address and the originating switch key travel with the event and are put back on the
        // thread before the pipeline runs, so the messages it sends find the right connection and
        // suspect-detection reference.
        String remote_connection_address = event.getRemoteConnectionAddress();
        this.setRemoteConnectionAddressOnThread(remote_connection_address);

        String originating_req_switch_key = event.getOriginatingRequestSwitchKey();
        this.setOriginatingRequestSwitchKeyOnThread(originating_req_switch_key);

        Action action = null;

        if (this.integration_driver_manager != null) {
            if (this.integration_driver_manager.hasPipeline()) {
                action = this.integration_driver_manager.processUserEvent(event, new InterchangeIntegrationEnvironment(this));
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, true);

                // Without a pipeline, or when the translated action is null, the event has no
                // effect.
                if (action != null) {
                    performAction(action,
                            event.getRemoteConnectionAddress(),
                            originating_req_switch_key);
                }
            }
        }
    }

    @Override
    public String processVersionCommand() throws Exception {

        if (!canInterchangeProcessEvents()) {
            return "PLEASE RESUBMIT THIS COMMAND";
        }

        try {
            return driver.processVersionCommand(interchange_proxy);
        } finally {
            updateConnectionStatus();
        }
    }

    @Override
    public void processActiveActivePartnerConnected(ActiveLinkEvent.ActiveLinkConnected event) throws Exception {

        synchronized (active_link_connected_mutex) {
            // Example: the client link coming up while the server link is down sets one flag only.
            // When the server link then connects, both flags are true and the driver is told once.
            // Further connect events while both are up do nothing.
            boolean was_already_connected = this.active_link_client_connected && this.active_link_server_connected;

            if (event.isClientLink()) {
                this.active_link_client_connected = true;
            } else {
                this.active_link_server_connected = true;
            }

            // if was_already_connected = true, no action taken

            if (!was_already_connected && this.active_link_client_connected && this.active_link_server_connected) {
                Action action = this.driver.processActiveActivePartnerConnected(this.interchange_proxy);

                if (integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        Action pipeline_action = this.integration_driver_manager.processActiveActivePartnerConnected(new InterchangeIntegrationEnvironment(this));

                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false);

                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true);

                        // The driver and pipeline actions are translated separately, each marked
                        // with its origin, and then merged into one action that is performed under
                        // the link mutex.
                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }
                }
                this.performAction(action);
            }
        }
    }

    @Override
    public void processActiveActivePartnerDisconnected(ActiveLinkEvent.ActiveLinkDisconnected event) throws Exception {

        synchronized (active_link_connected_mutex) {
            // The driver is told when the first link of a fully connected pair drops. The second
            // drop finds the pair already broken and does nothing.
            boolean was_already_disconnected = !(this.active_link_client_connected && this.active_link_server_connected);

            if (event.isClientLink()) {
                this.active_link_client_connected = false;
            } else {
                this.active_link_server_connected = false;
            }

            // if was_already_disconnected = true, no action taken

            if (!was_already_disconnected) {
                Action action = this.driver.processActiveActivePartnerDisconnected(this.interchange_proxy);

                if (integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        Action pipeline_action = this.integration_driver_manager.processActiveActivePartnerDisconnected(new InterchangeIntegrationEnvironment(this));

                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false);

                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true);

                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }
                }

                this.performAction(action);
            }
        }
    }

    @Override
    public void processActiveActiveOnlineMsgFromPartner(ActiveLinkEvent.OnlineRequestMessage event) throws Exception {
        // Both the raw message data version of the ActiveActiveMessage and the Java object version are provided in the event
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

        // The partner message is checked for field 1 and rebuilt by the driver. A null from the
        // driver throws XSoftwareFailure before any action is taken.
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);

        Action action = this.driver.processActiveActiveOnlineMsgFromPartner(this.interchange_proxy, aa_msg);

        if (this.integration_driver_manager != null) {
            if (this.integration_driver_manager.hasPipeline()) {
                Action pipeline_action = this.integration_driver_manager.processActiveActiveOnlineMsgFromPartner(new InterchangeIntegrationEnvironment(this),
                        sdk_aa_msg_data, sdk_aa_msg, null);

                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);

                translator = new ActionTranslator();
                pipeline_action = translator.translateAction(pipeline_action, true);

                action = IntegrationDriverManager.mergeActions(action, pipeline_action);
            }
        }

        // A null merged action means neither the driver nor the pipeline handled the message, and
        // the caller gets an exception.
        if (action != null) {
            this.performAction(action);
        } else {
            throw new XNodeUnsupportedMsgFromActiveActivePartner();
        }
    }

    /**
     * Records the leader and follower results of active link elections as events, tagged with the
     * application and this interchange's name.
     */
    class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
    {

        @Override
        public void notifyElectedLeader(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedLeader(
                    new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(Interchange.this.name) }, new Object[] { election_context }));
        }

        @Override
        public void notifyElectedFollower(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedFollower(
                    new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(Interchange.this.name) }, new Object[] { election_context }));
        }
    }

    @Override
    public void processActiveActiveOnlineRspFromPartner(final ActiveLinkEvent.OnlineResponseMessage event) throws Exception
    {
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);
        ActiveActiveMessage original_sdk_aa_msg = event.getOriginalMessage();
        // The extended data of the original request holds the address of the remote connection
        // that sent it. That address is put back on the thread so the reply can go out on the same
        // connection.
        String remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(original_sdk_aa_msg);
        setRemoteConnectionAddressOnThread(remote_connection_address);

        Action action = driver.processActiveActiveOnlineRspFromPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineRspFromPartner(new InterchangeIntegrationEnvironment(this),
                    sdk_aa_msg_data, sdk_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action, remote_connection_address);
            return;
        }
        throw new XNodeUnsupportedMsgFromActiveActivePartner();
    }

    @Override
    public void processActiveActiveOnlineMsgToPartnerTimeout(final ActiveLinkEvent.OnlineRequestTimeout event) throws Exception
    {
        byte[] orig_aa_msg_data = event.getOriginalMessageData();
        ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(orig_aa_msg_data, orig_aa_msg);
        // A timeout restores the original request's address, so that a reply the driver builds for
        // the requester can reach the same connection.
        String remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(orig_aa_msg);
        setRemoteConnectionAddressOnThread(remote_connection_address);

        Action action = driver.processActiveActiveOnlineMsgToPartnerTimeout(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgToPartnerTimeout(new InterchangeIntegrationEnvironment(this),
                    orig_aa_msg_data, orig_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action, remote_connection_address);
            return;
        }
        throw new XNodeUnsupportedOnlineTimeoutToActiveActivePartner();
    }

    @Override
    public void processActiveActiveSafMsgFromPartner(final ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
    {
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);

        // Store-and-forward messages from the partner restore no connection address, so their
        // action is performed without one.
        Action action = driver.processActiveActiveSafMsgFromPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgFromPartner(new InterchangeIntegrationEnvironment(this),
                    sdk_aa_msg_data, sdk_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action);
            return;
        }
        throw new XNodeUnsupportedMsgFromActiveActivePartner();
    }

    @Override
    public void processActiveActiveSafRspFromPartner(final ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
    {
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);

        // Same flow as processActiveActiveSafMsgFromPartner, but for store-and-forward responses.
        Action action = driver.processActiveActiveSafRspFromPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafRspFromPartner(new InterchangeIntegrationEnvironment(this),
                    sdk_aa_msg_data, sdk_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action);
            return;
        }
        throw new XNodeUnsupportedMsgFromActiveActivePartner();
    }

    @Override
    public void processActiveActiveSafMsgToPartnerAbort(final ActiveLinkEvent.StoreAndForwardMessageAborted event) throws Exception
    {
        byte[] orig_aa_msg_data = event.getOriginalMessageData();
        ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(orig_aa_msg_data, orig_aa_msg);
        // An abort restores the original request's address like a timeout does, so any reply can
        // reach the requester's connection.
        String remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(orig_aa_msg);
        setRemoteConnectionAddressOnThread(remote_connection_address);

        Action action = driver.processActiveActiveSafMsgToPartnerAbort(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgToPartnerAbort(new InterchangeIntegrationEnvironment(this),
                    orig_aa_msg_data, orig_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action, remote_connection_address);
            return;
        }
        throw new XNodeUnsupportedSafAbortToActiveActivePartner();
    }

    @Override
    public void processActiveActivePartnerNotConnectedEvent(final AInterchange.ActiveActivePartnerNotConnectedEvent event) throws Exception
    {
        ActiveActiveMessage orig_aa_msg = event.getMessage();
        // The event carries only the message object, so its bytes are regenerated with toMsg for
        // the driver and the pipeline.
        byte[] orig_aa_msg_data = orig_aa_msg.toMsg();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(orig_aa_msg_data, orig_aa_msg);

        // Responses carry no originating remote address to restore.
        String remote_connection_address = null;
        if (!aa_msg.isResponseMessage())
        {
            remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(orig_aa_msg);
            setRemoteConnectionAddressOnThread(remote_connection_address);
        }

        Action action = driver.handleActiveActiveFailureSendingOnlineMsgToPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.handleActiveActiveFailureSendingOnlineMsgToPartner(new InterchangeIntegrationEnvironment(this),
                    orig_aa_msg_data, orig_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            // Only store-and-forward messages may be sent back to the partner here.
            Vector aa_msgs = action.getMsgToActiveActivePartner();
            // Any online message returned here is rejected with XSoftwareFailure before anything
            // is performed. Store-and-forward messages pass.
            if (aa_msgs != null)
            {
                for (Object aa_msg_obj : aa_msgs)
                {
                    ActiveActiveMessage cur_aa_msg = (ActiveActiveMessage)aa_msg_obj;
                    if (!cur_aa_msg.isStoreAndForwardMessage())
                        throw new XSoftwareFailure("Interchange does not process online messages to the active/active partner returned by the AInterchangeDriver.handleActiveActiveFailureSendingOnlineMsgToPartner(AInterchangeDriverEnvironment, ActiveActiveMessage) method.");
                }
            }
            performAction(action, remote_connection_address);
        }
        else
        {
            // When no action is returned, the failure is recorded as an event instead of being
            // thrown.
            recordEvent(new XNodeActiveActivePartnerNotConnected());
        }
    }

    protected AInterchangeDriver createDriverInstance(final String driver_name) throws Exception
    {
        // The driver class is loaded through the thread's context class loader and must have an
        // accessible no-argument constructor.
        return (AInterchangeDriver)Thread.currentThread().getContextClassLoader().loadClass(driver_name).newInstance();
    }

    @Override
    protected ActiveLink getActiveLink()
    {
        if (active_links == null)
            return null;
        // The first active link is the primary one. Elections, connection checks, relay properties
        // and responses with priority 0 all use it.
        return active_links.get(0);
    }

    @Override
    protected List<ActiveLink> getActiveLinks() {
        return active_links;
    }

    private String retrieveOriginatingRemoteAddressFromAAMsg(ActiveActiveMessage aa_msg) throws XBelvidor
    {
        // Returns null when there is no message or the message has no extended data.
        if (aa_msg == null)
            return null;

        final ActiveActiveMessageExtendedData extended_data = aa_msg.getExtendedData();
        if (extended_data != null)
            return extended_data.getOriginatingRemoteAddress();
        else
            return null;
    }

    private synchronized void connectToRemoteNode()
    {
        // Saps are created only when none exist, so a repeated connect keeps the running ones.
        // Every configured permanent link without an endpoint is then started.
        if (dict_saps.isEmpty())
            createConfiguredSaps(this.saps_config);
        createConfiguredConnections(remote_conns);
    }

    private synchronized void createConfiguredConnections(final RemoteConnectionMap remote_conns)
    {
        for (RemoteConnection conn : remote_conns.getAll())
        {
            // On-demand links are skipped here. They connect from sendToRemote when a message
            // needs them.
            if (!conn.isConnectOnDemand() && !conn.isConnectedOrBusyConnecting())
            {
                activateConnection(conn);
            }
        }
    }

    private void activateConnection(final RemoteConnection conn)
    {
        // Does nothing when the sap was not created. For client saps it builds and connects an
        // endpoint. For server saps it can only prepare the sap for the configured address.
        NodeSapConfiguration sap_config = this.saps_config.get(conn.sap_name);
        final SapAndFactoryPair pair = dict_saps.get(conn.sap_name);
        if (pair == null)
            return;

        final NodeConnectionConfiguration conn_config = new NodeConnectionConfiguration(conn.address, conn.setup_data);
        if (sap_config.isClient())
        {
            final IClientEndpoint clep = pair.factory.getEndpoint(pair.sap, conn_config);
            if (clep == null)
                throw new XSoftwareFailure("Node Sap Factory returned null endpoint.");
            conn.endpoint = clep;
            // The endpoint is registered in dict_conn before connect is called, so the connect or
            // disconnect event for it finds the connection.
            dict_conn.put(conn.endpoint, conn);
            clep.connect();
        }
        else
        {
            // IP-secure server saps pass the configured address to the factory. Other server saps
            // need no per-connection setup.
            if (sap_config.isIPSecure())
                pair.factory.allowEndpoint(pair.sap, conn_config);
        }
    }

    private AInterchange.InterchangeConfiguration retrieveInterchangeConfiguration() throws Exception
    {
        return new AInterchange.InterchangeConfiguration(this.name);
    }

    private RemoteConnectionMap retrieveRemoteConnectionsConfiguration(final Map<String, NodeSapConfiguration> new_saps_config) throws Exception
    {
        // One row per configured connection of this interchange: sap name, address, optional setup
        // data, direction, priority, on-demand flag, and connect and inactivity timeouts in
        // seconds.
        final String query = "{call node_conns_get(?)}";
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        String destination_id = null;

        try
        {
            final RemoteConnectionMap remote_conns = new RemoteConnectionMap();
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);

            stmt.setString(1, this.name);

            rs = stmt.executeQuery();

            while (rs.next())
            {
                String sap_name = rs.getString(1);
                doMandatoryCheck(this.name, rs, 1, query);

                String address = rs.getString(2);
                doMandatoryCheck(this.name, rs, 2, query);

                String setup_data = rs.getString(3);

                int direction = rs.getInt(4);
                doMandatoryCheck(this.name, rs, 4, query);

                int priority = rs.getInt(5);
                doMandatoryCheck(this.name, rs, 5, query);

                boolean demand = rs.getInt(6) != 0;
                doMandatoryCheck(this.name, rs, 6, query);

                // Seconds become milliseconds, for example 5 gives 5000. The inactivity timeout
                // below is converted the same way.
                long connect_timeout = rs.getInt(7) * 1000;
                doMandatoryCheck(this.name, rs, 7, query);

                long inactivity_timeout = rs.getInt(8) * 1000;
                doMandatoryCheck(this.name, rs, 8, query);

                NodeSapConfiguration sap_config = new_saps_config.get(sap_name);
                if (sap_config == null)
                {
                    throw new XNodeSapNotConfigured(sap_name);
                }

                destination_id = sap_config.getDestinationId();

                RemoteConnection conn;
                // Client saps get full client connections with timeouts and, for on-demand rows, a
                // send queue. Server saps get secure-server entries that carry only address,
                // direction, priority and destination.
                if (sap_config.isClient())
                {
                    conn = new RemoteConnection(sap_name, address, setup_data, direction, priority, demand, connect_timeout, inactivity_timeout,
                            destination_id);

                    if (demand)
                        has_on_demand_conn = true;
                }
                else
                {
                    conn = new RemoteConnection(sap_name, address, direction, priority, destination_id);
                }

                remote_conns.add(conn);
            }

            JdbcManager.commit(cn, stmt, rs);
            return remote_conns;
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    private HashMap<String, NodeSapConfiguration> retrieveSapConfiguration() throws Exception
    {
        final List<String> disabled_saps = new LinkedList<>();
        // Columns 8 and 10 of the result are not read. Column 12 decides whether a sap is enabled.
        final String query = "{call node_saps_get(?)}";

        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        HashMap<String, NodeSapConfiguration> local_saps_config = new HashMap<>();

        try
        {
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareCall(query);

            stmt.setString(1, this.name);

            rs = stmt.executeQuery();

            while (rs.next())
            {
                String sap_name = rs.getString(1);
                doMandatoryCheck(this.name, rs, 1, query);

                int type = rs.getInt(2);
                doMandatoryCheck(this.name, rs, 2, query);

                int protocol = rs.getInt(3);
                doMandatoryCheck(this.name, rs, 3, query);

                String address = rs.getString(4);

                String setup_data = rs.getString(5);

                boolean secure = rs.getInt(6) != 0;
                doMandatoryCheck(this.name, rs, 6, query);

                int max_nr_conn = rs.getInt(7);
                doMandatoryCheck(this.name, rs, 7, query);

                String filter_properties = rs.getString(9);

                String destination_id = rs.getString(11);

                boolean enabled = rs.getBoolean(12);
                // Disabled saps are left out of the map and only reported. No rows at all throws
                // XNodeInterchangeSapsNotConfigured, while only disabled rows give an empty map.
                if (enabled)
                {
                    NodeSapConfiguration sap_config = new NodeSapConfiguration(sap_name, type == Type_CLIENT, protocol, address, setup_data, secure, max_nr_conn, filter_properties, destination_id);
                    local_saps_config.put(sap_name, sap_config);
                }
                else
                {
                    disabled_saps.add(sap_name);
                }

            }

            if (local_saps_config.size() == 0 && disabled_saps.size() == 0)
                throw new XNodeInterchangeSapsNotConfigured(this.name);

            if(disabled_saps.size() > 0)
                EventRecorder.recordEvent(new NodeInterchangeDisabledSapsConfigured(new AContext [] { new InterchangeContext(this.name)}, new Object[] {Arrays.toString(disabled_saps.toArray())}));

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // Filter rows are read per sap after the first database connection has been released.
        for (NodeSapConfiguration node_sap_config : local_saps_config.values())
        {
            final List<NodeSapConfiguration.SapFilterConfiguration> sapFiltersConfiguration = NodeSapConfiguration.retrieveSapFilterConfiguration(node_sap_config.getSapName());
            node_sap_config.setSapFilterConfig(sapFiltersConfiguration);
        }
        
        return local_saps_config;
    }

    private void setSapsConfig(Map<String, NodeSapConfiguration> saps_config)
    {
        this.saps_config = saps_config;

        // has_labled_saps becomes true when at least one sap has a destination id. Disconnect
        // events then list connection counts per destination instead of a single default line.
        has_labled_saps = false;
        for(NodeSapConfiguration sap : this.saps_config.values())
        {
            if (sap.getDestinationId() != null)
            {
                has_labled_saps = true;
                break;
            }
        }
    }
    private void setupActiveLink(final AInterchange.InterchangeConfiguration interchange_config)
    {
        if (interchange_config.hasActiveActiveNode())
        {
            try
            {
                // The links are looked up by the configured node name. A missing primary link
                // surfaces as an exception on the next lines.
                active_links = InterchangeProcessor.getActiveLinks(interchange_config.getNodeName());
                ActiveLink primary_active_link = getActiveLink();
                // Record leadership election results as events.
                primary_active_link.registerLeadershipListener(new DefaultLeadershipListener());
                synchronized (active_link_connected_mutex) {
                    // The initial link states are read from the link itself, so that a single
                    // later connect event can complete the pair.
                    active_link_client_connected = primary_active_link.isClientConnected();
                    active_link_server_connected = primary_active_link.isServerConnected();
                }
            }
            catch (XBelvidor e)
            {
                // An XBelvidor failure leaves the interchange without active links. Other
                // exceptions propagate.
                AEventRecord er = EventRecorder.constructEventRecord(e);
                EventRecorder.recordEvent(er);
                active_links = null;
            }
        }
        else
        {
            // Dispose of any active link kept for this node name.
            InterchangeProcessor.removeActiveLink(interchange_config.getNodeName());                
            active_links = null;
            synchronized (active_link_connected_mutex) {
                active_link_client_connected = false;
                active_link_server_connected = false;
            }
        }
    }

    private void startActiveLinkLeadershipElections()
    {
        if (getActiveLink() != null)
            getActiveLink().startLeadershipElections();
    }
    private SapAndFactoryPair createNewSapInstance(final NodeSapConfiguration sap_config) throws Exception
    {

        // The factory is chosen from the sap configuration and builds either a client or a server
        // sap. A null sap means the factory does not support the configuration.
        final ASapFactory factory = ASapFactory.getNodeSapFactory(sap_config);
        Sap human_readable;

        if (sap_config.isClient())
            human_readable = factory.createClientSap(sap_config, this.q, this);
        else
            human_readable = factory.createServerSap(sap_config, this.q, this);

        if (human_readable == null)
            throw new XNodeSapNotConfigured(sap_config.getSapName());

        // SSL registration happens before any filter is inserted, and well before the sap is
        // started by the caller.
        if (SSLManager.doesNodeSapRequireSSL(human_readable))
            SSLManager.register(human_readable);

        // Filter type 0 inserts a protocol level filter, type 1 an application level filter.
        if (sap_config.hasAugmentedFilterStack())
        {
            for (NodeSapConfiguration.SapFilterConfiguration sap_filter_config : sap_config.getSapFilterConfig())
            {
                if (sap_filter_config.getFilterType() == 0)
                    human_readable.insertProtocolLevelFilter(sap_filter_config.getFilterClass());

                if (sap_filter_config.getFilterType() == 1)
                    human_readable.insertApplicationLevelFilter(sap_filter_config.getFilterClass());
            }
        }

        // The sap is returned unstarted. Callers start it, at once in createConfiguredSaps or
        // after a delay in processEndpointError.
        return new SapAndFactoryPair(human_readable, factory);
    }
    /**
     * Cause attached to an action built from a transaction manager message.
     * getAllPendingSinkTransSnapshot uses the origin flag to pick out sink-side messages waiting
     * in an on-demand queue.
     */
    private class MessageFromTransactionManager {
        private boolean is_source_node_origin = false;

        private Iso8583Post msg_from_tranmgr = null;

        MessageFromTransactionManager(Iso8583Post msg_from_tranmgr, boolean is_source_node_origin) {
            this.msg_from_tranmgr = msg_from_tranmgr;
            this.is_source_node_origin = is_source_node_origin;
        }

        Iso8583Post getMessageFromTranmgr() {
            return msg_from_tranmgr;
        }

        boolean isSourceNodeOrigin() {
            return is_source_node_origin;
        }
    }

    /**
     * Holds the time a message was enqueued and whether it was a request from
     * the remote side, used to measure the time spent in the pipeline.
     */
    static class TimingContainer {
        private long enqueued_timestamp;

        private boolean req_from_remote;

        public TimingContainer(boolean req_from_remote) {
            this.req_from_remote = req_from_remote;
            // Set at construction, so the measured time starts when the entry is put into
            // switch_key_to_time_received.
            this.enqueued_timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Measures the time between an entry being put into switch_key_to_time_received and a message
     * with the same unique reference being sent. The entry is removed, so each key is measured
     * once. The table keeps entries for 300000 ms. Example: put at 1000 ms and sent at 1120 ms
     * gives 120.
     */
    private void recordTimeInNidPipeline(IMessage msg) {
        try {
            if (!(msg instanceof Iso8583Post)) {
                return;
            }
            Iso8583Post post8583 = (Iso8583Post)msg;
            if (post8583.getUniqueReference() == null) {
                return;
            }
            TimingContainer timer_container = (TimingContainer)switch_key_to_time_received.remove(post8583
                    .getUniqueReference());
            if (timer_container != null) {
                long rsp_time = System.currentTimeMillis() - timer_container.enqueued_timestamp;
                if (timer_container.req_from_remote) {
                    // req_from_remote true feeds the request timing counter, false the response
                    // timing counter.
                    perf_instance.updateTimeInNidPipelineReq(rsp_time);
                } else {
                    perf_instance.updateTimeInNidPipelineRsp(rsp_time);
                }
            }
        } catch (XBelvidor e) {
            EventRecorder.recordEvent(e);
        }
    }

    /**
     * Creates every sap first and starts them only afterwards. A sap that fails creation is
     * recorded and skipped in both passes, and the others still start.
     */
    private synchronized void createConfiguredSaps(Map<String, NodeSapConfiguration> saps_config) {
        for (NodeSapConfiguration sap_config : saps_config.values()) {
            String sap_name = sap_config.getSapName();
            try {
                SapAndFactoryPair pair = createNewSapInstance(sap_config);
                dict_saps.put(sap_name, pair);
            } catch (Throwable e) {
                recordEvent(e);
                recordEvent(new NodeErrorCreatingSap(new AContext[] {new ExceptionContext(e), new SapContext(sap_name) }));
            }
        }
        // start the saps only after all of them have been created; saps that
        // failed to be created are skipped
        for (NodeSapConfiguration sap_config : saps_config.values()) {
            if (dict_saps.containsKey(sap_config.getSapName())) {
                SapAndFactoryPair pair = dict_saps.get(sap_config.getSapName());
                pair.sap.start();
            }
        }
    }

    /**
     * Dropping the cached keys makes createSinkNodeKwp and createSourceNodeKwp load them again on
     * next use.
     */
    private void closeKeys() {
        if (source_node_kwp != null) {
            source_node_kwp.close();
            source_node_kwp = null;
        }
        if (sink_node_kwp != null) {
            sink_node_kwp.close();
            sink_node_kwp = null;
        }
    }

    /**
     * Closes every node sap and empties dict_saps. connectToRemoteNode then recreates them,
     * because it checks for an empty dictionary.
     */
    private synchronized void closeSaps() {
        for (Iterator<SapAndFactoryPair> iter = dict_saps.values().iterator(); iter.hasNext();) {
            SapAndFactoryPair sap_factory_pair = iter.next();
            Sap sap = sap_factory_pair.sap;
            sap.close();
            SSLManager.removeSSLContextContainer(sap);
        }
        dict_saps.clear();
    }

    private synchronized void disconnectFromRemoteNode() throws Exception {
        // close all the remote connections, keeping the configured ones
        ArrayList<RemoteConnection> saved_conn_config = new ArrayList<RemoteConnection>();
        // Captured first so that NodeInitiatedDisconnect is recorded only when connectivity
        // actually changes.
        boolean was_connected = isConnectedToRemoteNode();
        for (Iterator<RemoteConnection> iter = remote_conns.getAll().iterator(); iter.hasNext();) {
            RemoteConnection conn = iter.next();
            if (conn.getEndpoint() != null) {
                dict_conn.remove(conn.getEndpoint());
            }
            conn.close();
            // Configured links (client or secure server) are kept, disconnected, for the next
            // connect. Links accepted on server saps without a row are discarded.
            if (conn.isConfigured()) {
                saved_conn_config.add(conn);
            }
        }
        remote_conns.clear();
        remote_conns.addAll(saved_conn_config);
        dict_conn.clear();
        // The saps are closed only when the interchange is closed or the transaction manager is
        // not connected. Otherwise a driver-requested disconnect leaves them open.
        if (interchange_is_closed || !interchange_proxy.isConnectedToTranmgr()) {
            closeSaps();
        }
        if (was_connected && !isConnectedToRemoteNode()) {
            recordEvent(new NodeInitiatedDisconnect(new String[] {"initiated by driver"}));
        }
    }

    /**
     * Reads the tracing settings used at startup.
     */
    private void initTrace() {
        Shell.joinPaths(SystemProperties.getTraceFileDirectory(), App.getName(), name);
        // The tracing state comes from the startup property. The pipeline flag copies it so that
        // init can apply it once the pipelines exist.
        tracing_on = SystemProperties.shouldEnableTracingAtStartup();
        should_activate_integration_tracing = tracing_on;
    }

    /*
     * Connected only when there are both an incoming and an outgoing
     * connection, over all destinations.
     */
    private boolean isConnectedToRemoteNode() {
        // Example: one connected incoming link plus one connected outgoing link gives true. A
        // single connected link with direction 2 is enough on its own.
        boolean incoming = false;
        boolean outgoing = false;
        synchronized (remote_conns) {
            List<RemoteConnection> all_remote_conns = remote_conns.getAll();
            if (all_remote_conns == null) {
                return false;
            }
            for (Iterator<RemoteConnection> iter = all_remote_conns.iterator(); iter.hasNext();) {
                RemoteConnection conn = iter.next();
                if (conn.isConnected()) {
                    incoming |= conn.isIncoming();
                    outgoing |= conn.isOutgoing();
                }
                if (incoming && outgoing) {
                    return true;
                }
            }
            return false;
        }
    }

    /*
     * Same as isConnectedToRemoteNode() but for one destination; connect on
     * demand connections count as connected.
     */
    private boolean isConnectedToRemoteNode(String destination_id) {
        // <ANY> uses the global rule, and an unknown destination gives false. On-demand links
        // count here even when not connected, so a destination served only by a direction-2
        // on-demand link counts as connected.
        if ("<ANY>".equals(destination_id)) {
            return isConnectedToRemoteNode();
        }
        boolean incoming = false;
        boolean outgoing = false;
        synchronized (remote_conns) {
            List<RemoteConnection> destination_remote_conns = remote_conns.getRemoteConnsForDestination(destination_id);
            if (destination_remote_conns == null) {
                return false;
            }
            for (Iterator<RemoteConnection> iter = destination_remote_conns.iterator(); iter.hasNext();) {
                RemoteConnection conn = iter.next();
                if (conn.isConnected() || conn.isConnectOnDemand()) {
                    incoming |= conn.isIncoming();
                    outgoing |= conn.isOutgoing();
                }
                if (incoming && outgoing) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Counts the connected remote connections for a destination.
     */
    private synchronized int countActiveConnectionsToRemoteNode(String destinationId) {
        // Counts only links that are connected. Null stands for unlabelled connections, and an
        // unknown destination gives 0.
        int count = 0;
        List<RemoteConnection> destination_remote_conns = remote_conns.getRemoteConnsForDestination(destinationId);
        if (destination_remote_conns == null) {
            return count;
        }
        for (RemoteConnection conn : destination_remote_conns) {
            if (conn.isConnected()) {
                count++;
            }
        }
        return count;
    }

    protected synchronized boolean isSignedOn() {
        // With both directions connected the driver decides. Otherwise any on-demand link makes
        // the interchange count as signed on, even though that link is not connected.
        if (isConnectedToRemoteNode()) {
            return driver.isSignedOn(interchange_proxy);
        } 
        // a connect on demand connection counts as signed on
        for (Iterator<RemoteConnection> iter = remote_conns.getAll().iterator(); iter.hasNext();) {
            RemoteConnection rc = iter.next();
            if (rc.isConnectOnDemand()) {
                return true;
            }
        }
        return false;
    }

    protected void logDataEventFromRemoteNodeNotProcessed(Object event, byte[] data, Throwable e) {
        recordEvent(e);
        // Records the exception and an unprocessed-data event that carries the raw bytes for
        // diagnosis.
        recordEvent(new NodeDataeventNotProcessed(new AContext[] {new ExceptionContext(e) }, new String[] {e
                .getClass().getName() }, data));
    }

    protected void logDataEventFromTranmgrNotProcessed(Object event, byte[] data, Throwable e) {
        recordEvent(e);
        recordEvent(new NodeDataeventFromTranmgrNotProcessed(new AContext[] {new ExceptionContext(e) },
                new String[] {e.getClass().getName() }, data));
    }

    private void logEventNotProcessed(Object obj, Throwable e) {
        // Maps the event object to a short label for the record: timer expired, connection,
        // disconnection, user event, or unknown.
        String event_type = "Unknown event";
        if (obj instanceof AInterchange.TimerUser) {
            event_type = "Timer expired";
        } else if (obj instanceof Sap.ConnectEvent) {
            event_type = "Connection";
        } else if (obj instanceof Sap.DisconnectEvent) {
            event_type = "Disconnection";
        } else if (obj instanceof InterchangeEvent) {
            event_type = "UserEvent";
        }
        recordEvent(new NodeEventNotProcessed(new AContext[] {new ExceptionContext(e) }, new String[] {event_type,
                e.getClass().getName() }));
    }

    @Override
    protected void parseExtendedData() {
        super.parseExtendedData();
        String comms_strategy = interchange_config.getExtendedData().get("interchange:comms_strategy");
        // Only the exact value respond_on_same_connection_as_request turns on same-connection
        // replies. A missing or different value keeps round robin.
        should_respond_on_request_remote_conn = "respond_on_same_connection_as_request".equals(comms_strategy);
        String remote_conn_log_option = interchange_config.getExtendedData().get(
                "interchange:remote_conn_log_option");
        // Support-category logging on remote connect and disconnect is turned on only by the value
        // 1.
        should_log_support_events_on_remote_connect_or_disconnect = REMOTE_CONN_LOG_OPTION_SUPPORT_EVENTS_ON_CONNECT_OR_DISCONNECT.equals(remote_conn_log_option);
    }

    /**
     * Performs the given action without a remote connection address.
     */
    protected void performAction(Action action) throws Exception {
        // Performs the action with no remote address and no originating switch key.
        performAction(action, null);
        return;
    }

    protected void performAction(Action action, String remote_connection_address) throws Exception {
        performAction(action, remote_connection_address, null);
    }

    /**
     * Sends the action's messages, applies its connection action and starts or
     * stops its timers.
     */
    protected void performAction(Action action, String remote_connection_address, String originating_req_switch_key)
            throws Exception {
        // Null actions are ignored. The steps run in a fixed order: messages to the transaction
        // manager, to remote, to the active-active partner, then the connection action, then
        // timers. An exception stops the remaining steps.
        if (action != null) {
            if (action.getMsgToTranmgr() != null) {
                for (Enumeration e = action.getMsgToTranmgr().elements(); e.hasMoreElements();) {
                    sendToTranmgr((Iso8583Post)e.nextElement(), remote_connection_address);
                }
            }
            if (action.getMsgToRemote() != null) {
                for (Enumeration e = action.getMsgToRemote().elements(); e.hasMoreElements();) {
                    // The cause set by processDataEventFromTranmgr is passed along, so messages
                    // queued for an on-demand link keep their origin and can be declined if the
                    // link fails.
                    sendToRemote((IMessage)e.nextElement(), (MessageFromTransactionManager)action.getCause(),
                            remote_connection_address, originating_req_switch_key);
                }
            }
            if (action.getMsgToActiveActivePartner() != null) {
                for (Enumeration e = action.getMsgToActiveActivePartner().elements(); e.hasMoreElements();) {
                    sendToActiveActivePartner((ActiveActiveMessage)e.nextElement(), remote_connection_address);
                }
            }
            if (action.getConnectionAction() != null) {
                Integer connection_action = action.getConnectionAction();
                if (connection_action.equals(Action.Comms.CONNECT)) {
                    connectToRemoteNode();
                } else if (connection_action.equals(Action.Comms.DISCONNECT)) {
                    disconnectFromRemoteNode();
                }
            }
            if (action.getTimerAction() != null) {
                // Each named timer is replaced. The running one is stopped and removed, and unless
                // the action is STOP a new one starts with the action's value as its delay in
                // milliseconds. Example: 30000 for T1 while T1 runs stops it and starts a fresh 30
                // second T1.
                synchronized (dict_timers) {
                    for (Enumeration e = action.getTimerAction().elements(); e.hasMoreElements();) {
                        Action.Timer timer_action = (Action.Timer)e.nextElement();
                        // stop the existing timer
                        Timer timer = dict_timers.remove(timer_action.getName());
                        if (timer != null) {
                            perf_instance.decrementTimerCount(1);
                            timer.stop();
                            // Only an explicit STOP tells the pipeline that one of its timers was
                            // cancelled. A timer replaced by a restart produces no notice.
                            if (timer_action.getAction().equals(Action.Timer.STOP)
                                    && timer.user_ref instanceof Interchange.TimerUser) {
                                Interchange.TimerUser user_ref = (Interchange.TimerUser)timer.user_ref;
                                Object echo_data = user_ref.getEchoData();
                                if (integration_driver_manager != null && integration_driver_manager.hasPipeline()
                                        && integration_driver_manager.isIntegrationDriverTimer(echo_data)) {
                                    integration_driver_manager.processTimerStopped(user_ref.getTimerName(),
                                            (IntegrationDriverContainer.TimerID)echo_data);
                                }
                            }
                        }
                        // start the new timer, if any
                        if (!timer_action.getAction().equals(Action.Timer.STOP)) {
                            perf_instance.incrementTimerCount(1);
                            // The new timer records the current remote address, so its expiry puts
                            // it back on the thread.
                            timer = new Timer(q, timer_action.getAction().intValue(), new TimerUser(this, timer_action
                                    .getName(), timer_action.getEchoData(), remote_connection_address));
                            dict_timers.put(timer_action.getName(), timer);
                        }
                    }
                }
            }
        }
    }

    private void processConnectedToRemoteNode(Sap.ConnectEvent event) {
        String destination_id = null;
        try {
            // Remote connections are refused, by closing the endpoint, while the transaction
            // manager is not fully connected.
            if (!interchange_proxy.isConnectedToTranmgr()) {
                event.endpoint.close();
                return;
            }
            boolean was_globally_connected = false;
            boolean was_destination_connected = false;
            RemoteConnection conn = null;
            boolean is_globally_connected = false;
            boolean is_destination_connected = false;
            // Connectivity before and after the change is read inside the same lock, so the
            // transition tests below compare a consistent pair.
            synchronized (this) {
                NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
                if (sap_config != null) {
                    destination_id = sap_config.getDestinationId();
                }
                was_globally_connected = isConnectedToRemoteNode();
                was_destination_connected = isConnectedToRemoteNode(destination_id);
                conn = getRemoteConnection(event.endpoint);
                // An endpoint not registered by activateConnection, such as one accepted on a
                // server sap, is registered as a new incoming-and-outgoing connection.
                if (conn == null) {
                    // unknown endpoint: register a new connection for it
                    int direction = 2;
                    conn = new RemoteConnection(event.sap.getDescription(), direction, destination_id);
                    conn.setConnected(event.endpoint);
                    remote_conns.add(conn);
                    dict_conn.put(conn.getEndpoint(), conn);
                } else {
                    conn.setConnected(event.endpoint);
                }
                is_globally_connected = isConnectedToRemoteNode();
                is_destination_connected = isConnectedToRemoteNode(destination_id);
            }
            // Gaining remote connectivity overall goes to processFirstConnectToRemote. Later
            // connections are only logged, and processInterchangeConnected is called when a
            // destination becomes connected.
            if (!was_globally_connected && is_globally_connected) {
                if (!has_on_demand_conn) {
                    recordEvent(new NodeConnected(new AContext[] {new EndpointContext(event.endpoint),
                            getSapContext(event.sap) }));
                }
                Action action = driver.processFirstConnectToRemote(interchange_proxy, destination_id);
                action = processOnNidPipelineConnectedToRemote(action);
                performAction(action);
            } else {
                AEventRecord event_record = new NodeConnectionEstablished(new AContext[] {
                        new EndpointContext(event.endpoint), getSapContext(event.sap) },
                        new String[] {String.valueOf(dict_conn.size()) });
                if (shouldLogSupportEventsOnRemoteConnectOrDisconnect()) {
                    event_record.addCategory(OperationalIssue.getInstance());
                }
                recordEvent(event_record);
                if (!was_destination_connected && is_destination_connected) {
                    Action action = driver.processInterchangeConnected(interchange_proxy, destination_id);
                    action = processOnNidPipelineConnectedToRemote(action);
                    performAction(action);
                }
            }
            // An outgoing on-demand link sends its whole queue as soon as it connects and then
            // starts counting inactivity.
            if (conn.isConnectOnDemand() && conn.isOutgoing()) {
                // send what was queued while the connection was down
                SendQueue send_queue = conn.getSendQueue();
                send_queue.sendAllTo(conn);
                conn.startInactivityTimer();
            }
        } catch (Throwable e) {
            logEventNotProcessed(event, e);
        } finally {
            updateConnectionStatus();
        }
    }

    private Action processOnNidPipelineConnectedToRemote(Action driver_action) throws Exception {
        // Without a pipeline the driver's action is used unchanged.
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline()) {
            Action pipeline_action = integration_driver_manager
                    .processConnectedToRemote(new InterchangeIntegrationEnvironment(this));

            // Translate both actions before merging them
            ActionTranslator translator = new ActionTranslator();
            driver_action = translator.translateAction(driver_action, false /* is_pipeline_action */);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true /* is_pipeline_action */);

            return IntegrationDriverManager.mergeActions(driver_action, pipeline_action);
        }
        return driver_action;
    }

    private void processConnectedToTranmgr(Sap.ConnectEvent event) {
        try {
            recordEvent(new NodeConnectedToTranmgr(new AContext[] {new SapContext(event.sap),
                    new EndpointContext(event.endpoint) }));
            // A new connection replaces an existing one on the same sap; only
            // the first connection per sap counts as new.
            boolean is_new_connection = false;
            if (event.sap == source_node_sap) {
                if (source_node_endpoint == null) {
                    is_new_connection = true;
                } else {
                    source_node_endpoint.close();
                }
                source_node_endpoint = event.endpoint;
            } else if (event.sap == sink_node_sap) {
                if (sink_node_endpoint == null) {
                    is_new_connection = true;
                } else {
                    sink_node_endpoint.close();
                }
                sink_node_endpoint = event.endpoint;
            }
            if (is_new_connection) {
                // The driver is told only when this connection completes the set. With both saps
                // configured, the first side to connect does nothing and the second triggers
                // processTranmgrConnected.
                if (interchange_proxy.isConnectedToTranmgr()) {
                    Action action = driver.processTranmgrConnected(interchange_proxy);

                    if (integration_driver_manager != null && integration_driver_manager.hasPipeline()) {
                        Action source_pipeline_action = null;
                        // Each configured side's pipeline gets its own connected callback, and
                        // their actions are merged when both exist.
                        if (interchange_proxy.isSourceNode()) {
                            source_pipeline_action = integration_driver_manager
                                    .processConnectedToTranmgrSourceNode(new InterchangeIntegrationEnvironment(this));
                        }
                        Action sink_pipeline_action = null;
                        if (interchange_proxy.isSinkNode()) {
                            sink_pipeline_action = integration_driver_manager
                                    .processConnectedToTranmgrSinkNode(new InterchangeIntegrationEnvironment(this));
                        }
                        Action pipeline_action = null;
                        if (source_pipeline_action != null && sink_pipeline_action != null) {
                            pipeline_action = IntegrationDriverManager.mergeActions(source_pipeline_action,
                                    sink_pipeline_action);
                        } else if (source_pipeline_action != null) {
                            pipeline_action = source_pipeline_action;
                        } else if (sink_pipeline_action != null) {
                            pipeline_action = sink_pipeline_action;
                        }

                        // Translate both actions before merging them
                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false /* is_pipeline_action */);
                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true /* is_pipeline_action */);

                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }

                    performAction(action);
                    if (!interchange_is_closed) { // connect to the remote side once
                                                  // the tranmgr is connected
                        connectToRemoteNode();
                    }
                }
            } else {
                // A connection that replaced an existing one on the same sap is recorded as one
                // too many.
                recordEvent(new NodeTooManyTranmgrConnections());
            }
        } catch (Throwable e) {
            logEventNotProcessed(event, e);
        } finally {
            updateConnectionStatus();
        }
    }

    /**
     * Delay in milliseconds before reconnecting a permanent link that was connected and dropped. 0
     * or less reconnects at once. Failed connect attempts use RECONNECT_TIMEOUT instead.
     */
    private static final int FIRST_RECONNECT_DELAY = SystemProperties
            .getAsInt("belvidor.node.comms.first_disconnect_retry_delay", 5000);

    //**********************************************************************
    // REMOTE NODE
    // REMOTE NODE
    // REMOTE NODE
    //**********************************************************************
    protected void processDataEventFromRemoteNode(Sap.DataEvent event) throws Exception
    {
        IMessage msg = null;
        String msg_type = null;
        Action action = null;
        String remote_connection_address = null;
        try
        {
            // A new distributed trace id is started only for a source-only interchange, and only
            // when SystemProperties.shouldAllocateTraceId is true.
            if (interchange_proxy.isSourceNode() && !interchange_proxy.isSinkNode()
                    && SystemProperties.shouldAllocateTraceId())
            {
                DistributedTraceContextManager.create();
            }

            // The endpoint's remote address goes onto the thread so replies and timers started
            // during this event can find this connection.
            remote_connection_address = event.endpoint.getRemoteAddress();
            setRemoteConnectionAddressOnThread(remote_connection_address);

            msg = driver.newMsg(event.data);
            msg_type = driver.getMsgType(msg);
            ParticipantCfgManager config = AppProcessor.getAppConfig(ParticipantCfgManager.class);
            String participant_name = config.getParticipantName(interchange_proxy.getParticipantId());

            // Create a different event record depending on the kind of message
            if (msg instanceof IAdvancedTraceableMessage)
            {
                // Advanced traceable messages supply their own event data. Others supply their
                // binary data, or the event falls back to the raw bytes received.
                IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg;
                NodeMessageFromRemote event_record = new NodeMessageFromRemote(new AContext[] {
                        new MessageContext(msg_type), new EndpointContext(event.endpoint),
                        getSapContext(event.sap),
                        new ParticipantNameContext(participant_name, interchange_proxy.getParticipantId()),
                        DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg });

                // Record the message's own binary event data rather than the raw event data
                event_record.setData(traceable_msg.getBinaryEventData());

                recordEvent(event_record);
            }
            else
            {
                byte[] binary_data;

                if (msg instanceof ITraceableMessage)
                {
                    binary_data = ((ITraceableMessage) msg).getBinaryData();
                }
                else
                {
                    binary_data = event.data;
                }

                recordEvent(new NodeMessageFromRemote(new AContext[] { new MessageContext(msg_type),
                        new EndpointContext(event.endpoint), getSapContext(event.sap),
                        new ParticipantNameContext(participant_name, interchange_proxy.getParticipantId()),
                        DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg }, binary_data));
            }

            RemoteConnection conn = dict_conn.get(event.endpoint);
            if (conn != null)
            {
                // Any traffic on an on-demand link restarts its inactivity timer.
                if (conn.isConnectOnDemand()) conn.startInactivityTimer();
            }

            action = processMsgFromRemote(event, msg);

            // A null action counts as an unsupported message and goes to the catch block like any
            // other failure.
            if (action == null) throw new XNodeUnsupportedMsgFromRemote(name);

            performAction(action, remote_connection_address);
        }
        catch (Throwable e)
        { // <---- WARNING, CATCHING LITERALLY EVERYTHING
          // Invoke driver for fault handling
          // (this is done inside catch otherwise we won't catch any faults in newMsg())
            action = driver.processInvalidMsgFromInterchange(interchange_proxy, event.data, e);

            if (action == null)
            {
                // Driver couldn't handle the exception, so log it as unhandled
                logDataEventFromRemoteNodeNotProcessed(event, event.data, e);

                return;
            }

            if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
            {
                ActionTranslator translator = new ActionTranslator();
                // The driver's fallback action is translated for the pipeline when one exists, the
                // same as on the normal path.
                action = translator.translateAction(action, false);
            }

            //else driver handled invalid data. just perform the action
            performAction(action, remote_connection_address);

            return;
        }
        finally
        {
            updateConnectionStatus();
        }
    }

    protected Action processMsgFromRemote(Sap.DataEvent event, IMessage msg) throws Exception
    {
        // Under queue regulation the driver may discard the message. An empty Action is returned,
        // not null, so the caller does not treat the message as unsupported.
        if (shouldDiscardMsgFromRemote(msg))
        {
            // return an empty action. Nothing happens.
            return new Action();
        }

        if (msg instanceof IDestinationSpecifyingMessage)
        {
            // Destination-aware messages are stamped with the destination id of the sap they
            // arrived on, or with null when that sap has none.
            NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());

            String destination_id = null;

            if (sap_config != null)
            {
                destination_id = sap_config.getDestinationId();
            }

            ((IDestinationSpecifyingMessage) msg).setDestinationId(destination_id);
        }

        Action action = driver.processMsgFromRemote(interchange_proxy, msg);

        removeRefForSuspectDetection(action);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            // add the request switch_key to the hashtable for timing.
            if (action != null && action.getMsgToTranmgr() != null)
            {
                Vector msgs_to_tm = action.getMsgToTranmgr();
                for (Iterator iterator = msgs_to_tm.iterator(); iterator.hasNext();)
                {
                    Iso8583Post msg_to_tm = (Iso8583Post) iterator.next();
                    // Each request forwarded to the transaction manager starts a timing entry
                    // keyed on its unique reference. The entry is read when a message with that
                    // reference is sent.
                    switch_key_to_time_received.put(msg_to_tm.getUniqueReference(), new TimingContainer(true));
                }
            }

            ActionTranslator translator = new ActionTranslator();
            // This translation also receives the original remote message.
            return translator.translateAction(action, msg, false);
        }
        else
        {
            return action;
        }
    }

    //**********************************************************************
    // TRANMGR
    // TRANMGR
    // TRANMGR
    //**********************************************************************
    protected void processDataEventFromTranmgr(Sap.DataEvent event) throws Exception
    {
        Iso8583Post msg = new Iso8583Post();
        Action action = null;
        String remote_connection_address = null;

        try
        {
            // If not connected to the transaction manager, close the endpoint
            // and do not process the message.
            if (!interchange_proxy.isConnectedToTranmgr())
            {
                // A message that arrives while a configured side is still disconnected is not
                // processed. Its endpoint is closed and the matching field cleared.
                closeTranmgrConnection(event.endpoint);

                return;
            }

            // Parse errors go to the catch block, where the driver may still handle the raw bytes.
            msg.fromMsg(event.data, 0);

            DistributedTraceContextManager.setTraceId(msg.getDistributedContext());

            // The remote connection address is taken from private field 41 and put on the thread
            // before that field is removed from the message.
            remote_connection_address = msg.getPrivField(41);
            setRemoteConnectionAddressOnThread(remote_connection_address);

            if (isSinkNodeDataEvent(event))
            {
                // For sink-side messages the unique reference becomes the originating switch key.
                // sendToRemote uses it to tie the outgoing connection to the request for suspect
                // detection.
                setOriginatingRequestSwitchKeyOnThread(msg.getUniqueReference());

                if (DistributedTraceContextManager.getTraceId() != null)
                {
                    switch_keys_to_trace_id.put(msg.getPrivField(2), DistributedTraceContextManager.getTraceId());
                }
            }
            else
            {
                setOriginatingRequestSwitchKeyOnThread(null);
            }

            NodeMessageFromTranmgr event_record = new NodeMessageFromTranmgr(new AContext[] {
                    new MessageContext(msg.getMsgType()), new EndpointContext(event.endpoint),
                    new SapContext(event.sap), new ParticipantIdContext(interchange_proxy.getParticipantId()),
                    DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg });

            event_record.setData(msg.getBinaryEventData());

            recordEvent(event_record);

            updatePerfmonMsgsInFlight(msg);

            // remove the "bit 41", which just exists to indicate which client
            // was responsible for the originating request
            msg.clearPrivField(41);

            int msg_type = msg.getMsgType();
            // Requests received while not signed on are declined straight back to the transaction
            // manager, without involving the driver.
            if (Iso8583.MsgType.isRequest(msg_type) && !isSignedOn())
            {
                handleTranmgrRequestNotSignedOn(msg);

                return;
            }

            action = processMsgFromTranmgr(event, msg);

            if (action == null) throw new XNodeUnsupportedMsgFromTranmgr();

            // The cause records whether the message came from the source endpoint. On-demand
            // queues use it to decline sink-side requests when a connect attempt fails.
            action.setCause(new MessageFromTransactionManager(msg, (event.endpoint == this.source_node_endpoint)));

            String originating_switch_key = null;
            if (isSinkNodeDataEvent(event))
            {
                originating_switch_key = msg.getUniqueReference();
            }

            performAction(action, remote_connection_address, originating_switch_key);
        }
        catch (Throwable e)
        {
            // Failures, including parse errors, go to the driver with the raw bytes. A null action
            // only logs the event. This path has no status refresh.
            action = driver.processInvalidMsgFromTranmgr(interchange_proxy, event.data, e);

            if (action == null)
            {
                logDataEventFromTranmgrNotProcessed(event, event.data, e);
            }
            else
            {
                if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
                {
                    // Add the switch key of the Bad message into the hash for timing purposes.
                    if (msg != null && msg.getUniqueReference() != null)
                    {
                        switch_key_to_time_received.put(msg.getUniqueReference(), new TimingContainer(false));
                    }

                    ActionTranslator translator = new ActionTranslator();
                    action = translator.translateAction(action, false);
                }

                action.setCause(new MessageFromTransactionManager(msg, (event.endpoint == this.source_node_endpoint)));

                performAction(action, remote_connection_address);
            }
        }
    }

    protected Action processMsgFromTranmgr(Sap.DataEvent event, Iso8583Post msg) throws Exception
    {
        // if the driver discards the message from tranmgr, it returns an empty Action
        if (shouldDiscardMsgFromTranMgr(msg))
        {
            // return an empty action. Nothing happens.
            return new Action();
        }

        // With a pipeline the message enters the pipeline at the side it arrived on instead of the
        // driver, and the resulting action is translated as a pipeline action.
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            // add the switch key of the message to the hash for timing purposes
            if (msg != null && msg.getUniqueReference() != null)
            {
                switch_key_to_time_received.put(msg.getUniqueReference(), new TimingContainer(false));
            }

            Action action = null;

            if (isSinkNodeDataEvent(event))
            {
                action = integration_driver_manager.processMsgFromTranMgrSinkNode(msg, new InterchangeIntegrationEnvironment(this));
            }
            else if (isSourceNodeDataEvent(event))
            {
                action = integration_driver_manager.processMsgFromTranMgrSourceNode(msg, new InterchangeIntegrationEnvironment(this));
            }
            else
            {
                throw new XSoftwareFailure("Unable to determine origin for message from Transaction Manager");
            }

            ActionTranslator translator = new ActionTranslator();
            return translator.translateAction(action, true);
        }
        else
        {
            // Without a pipeline the driver handles the message directly.
            return driver.processMsgFromTranmgr(interchange_proxy, msg);
        }
    }

    //**********************************************************************
    // TIMERS
    // TIMERS
    // TIMERS
    //**********************************************************************
    protected void processTimerExpired(String timer_name, Object echo_data) throws Exception
    {
        // Driver and pipeline timers expiring through this form run with no remote address.
        processTimerExpired(timer_name, echo_data, null);
    }

    private void processTimerExpired(String timer_name, Object echo_data, String remote_connection_address) throws Exception
    {
        Action action = null;

        // Timers whose echo data marks them as pipeline timers go to the pipeline. All others go
        // to the driver's processTimeout.
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline()
                && integration_driver_manager.isIntegrationDriverTimer(echo_data))
        {
            action = integration_driver_manager.processTimerExpired(timer_name, echo_data, new InterchangeIntegrationEnvironment(this));
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, true);
        }
        else
        {
            action = driver.processTimeout(interchange_proxy, timer_name, echo_data);

            if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
            {
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);
            }
        }

        performAction(action, remote_connection_address);
    }

    //**********************************************************************
    // OFFLINE REPONSE
    // OFFLINE REPONSE
    // OFFLINE REPONSE
    //**********************************************************************
    // by default, we just return the message unchanged.
    protected Iso8583Post getOfflineRspToTranmgr(Iso8583Post msg) throws XBelvidor
    {
        return msg;
    }

    //**********************************************************************
    // MISC
    // MISC
    // MISC
    //**********************************************************************
    protected void closeTranmgrConnection(IEndpoint ep)
    {
        ep.close();

        // Clearing the matching field makes isConnectedToTranmgr report that side as disconnected.
        if (ep == source_node_endpoint)
        {
            source_node_endpoint = null;
        }

        if (ep == sink_node_endpoint)
        {
            sink_node_endpoint = null;
        }
    }

    protected void handleTranmgrRequestNotSignedOn(Iso8583Post msg) throws Exception
    {
        // Turn the request into a declined response and send it back to tranmgr
        int new_msg_type = Iso8583.MsgType.getResponse(msg.getMsgType());
        // The message is changed in place into a decline. Its private field 41 was already removed
        // by the caller, and sendToTranmgr with a null address keeps it removed.
        msg.putMsgType(new_msg_type);
        msg.putField(39, "91");

        if (new_msg_type == 1328 || new_msg_type == 1330)
        {
            msg.putField(66, "3");
        }

        AuthProfile auth_profile = new AuthProfile("A", "0");
        msg.putAuthProfile(auth_profile);
        // Private fields 22 and 25 are removed before the driver and pipeline may adjust the
        // response.
        msg.clearPrivField(22);
        msg.clearPrivField(25);

        msg = driver.getOfflineRspToTranmgr(interchange_proxy, msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            msg = integration_driver_manager.getOfflineRspToTranmgr(interchange_proxy,
                    new InterchangeIntegrationEnvironment(this), msg);
        }

        // Sent with no remote address. An exception here propagates to the caller.
        sendToTranmgr(msg, null);
    }

    private void processDisconnectedFromRemoteNode(Sap.DisconnectEvent event)
    {
        String destination_id = null;

        try
        {
            List<Iso8583Post> on_demand_send_queue_snapshot = null;
            RemoteConnection conn;
            boolean connect_attempt_failed;
            boolean was_globally_connected;
            boolean was_destination_connected;
            boolean is_globally_connected;
            boolean is_destination_connected;

            synchronized (this)
            {
                NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
                if (sap_config != null)
                {
                    destination_id = sap_config.getDestinationId();
                }

                conn = getRemoteConnection(event.endpoint);
                // Disconnects of endpoints that are not registered in dict_conn are ignored.
                if (conn == null)
                {
                    return;
                }

                // A connection that never reached the connected state means this disconnect ends a
                // failed connect attempt.
                connect_attempt_failed = !conn.isConnected();
                was_globally_connected = isConnectedToRemoteNode();
                was_destination_connected = isConnectedToRemoteNode(destination_id);

                dict_conn.remove(event.endpoint);

                if (conn.isClientConnection())
                {
                    // On-demand links are closed rather than retried. A failed attempt also takes
                    // the sink-side requests still queued, so they can be declined below.
                    if (conn.isConnectOnDemand())
                    {
                        if (!conn.isConnected())
                        {
                            // take the pending requests so they can be declined below
                            SendQueue send_queue = conn.getSendQueue();
                            synchronized (send_queue)
                            {
                                on_demand_send_queue_snapshot = send_queue.getAllPendingSinkTransSnapshot();
                                conn.close();
                            }
                        }
                        else
                        {
                            conn.close();
                        }
                    }
                    else if (!connect_attempt_failed)
                    {
                        // A permanent link that had been connected retries after
                        // FIRST_RECONNECT_DELAY. A permanent link whose connect attempt failed
                        // waits RECONNECT_TIMEOUT.
                        if (FIRST_RECONNECT_DELAY <= 0)
                        {
                            activateConnection(conn);
                        }
                        else
                        {
                            conn.startReconnectTimer(FIRST_RECONNECT_DELAY);
                        }
                    }
                    else
                    {
                        conn.startReconnectTimer(RECONNECT_TIMEOUT);
                    }
                }
                else
                {
                    // Connections accepted on server saps are forgotten completely.
                    remote_conns.remove(conn);
                }

                conn.setDisconnected(event.exception);

                is_globally_connected = isConnectedToRemoteNode();
                is_destination_connected = isConnectedToRemoteNode(destination_id);
            }

            if (on_demand_send_queue_snapshot != null)
            {
                for (Iso8583Post msg_from_tranmgr : on_demand_send_queue_snapshot)
                {
                    // Each queued sink-side request is answered to the transaction manager as if
                    // the interchange were not signed on.
                    handleTranmgrRequestNotSignedOn(msg_from_tranmgr);
                }
            }

            // Losing the last remote connectivity takes precedence over the per-connection events
            // below.
            if (was_globally_connected && !is_globally_connected)
            {
                handleStateChangeToDisconnectedFromRemote(conn, event, destination_id);
                return;
            }

            if (!connect_attempt_failed)
            {
                StringBuffer conn_details = new StringBuffer();

                // Example for labelled saps: destination A with 2 connections, 1 of them
                // connected, adds the line A = 1 of 2. Saps without a destination add a default
                // line. There is one line per configured sap.
                if (!has_labled_saps)
                {
                    conn_details.append("\ndefault = " + countActiveConnectionsToRemoteNode(null) + " of "
                            + remote_conns.size());
                }
                else
                {
                    for (NodeSapConfiguration node_sap_config : saps_config.values())
                    {
                        String sap_destination_id = node_sap_config.getDestinationId();
                        List<RemoteConnection> remote_conns_per_dest = remote_conns.getRemoteConnsForDestination(sap_destination_id);

                        int nr_remote_conns_per_dest = 0;
                        if (remote_conns_per_dest != null)
                        {
                            nr_remote_conns_per_dest = remote_conns_per_dest.size();
                        }

                        int nr_active_conns = countActiveConnectionsToRemoteNode(sap_destination_id);

                        if (sap_destination_id == null)
                        {
                            conn_details.append("\ndefault = " + nr_active_conns + " of " + nr_remote_conns_per_dest);
                            continue;
                        }

                        conn_details.append("\n" + sap_destination_id + " = " + nr_active_conns + " of "
                                + nr_remote_conns_per_dest);
                    }
                }

                // The event depends on what is left. No connection left on this destination gives
                // an error event. Otherwise support logging selects a warning, and without it a
                // normal termination is recorded.
                if (countActiveConnectionsToRemoteNode(destination_id) == 0)
                {
                    NodeDestinationConnectionTerminatedError event_record = new NodeDestinationConnectionTerminatedError(new AContext[] {
                            getSapContext(event.sap), new EndpointContext(event.endpoint) },
                            new String[] { destination_id, String.valueOf(dict_conn.size()), conn_details.toString(),
                                    "Normal disconnect initiated by remote entity." });

                    if (event.exception != null)
                    {
                        // An exception without a message falls back to its class name.
                        String msg = event.exception.getMessage();
                        if (msg == null)
                        {
                            msg = event.exception.getClass().getName();
                        }
                        event_record.setDetail(3, msg);
                        event_record.addContext(new ExceptionContext(event.exception));
                    }

                    recordEvent(event_record);
                }
                else if (shouldLogSupportEventsOnRemoteConnectOrDisconnect())
                {
                    AEventRecord event_record = new NodeConnectionTerminatedWarning(new AContext[] {
                            new EndpointContext(event.endpoint), getSapContext(event.sap) },
                            new String[] { String.valueOf(dict_conn.size()), conn_details.toString(),
                                    "Normal disconnect initiated by remote entity." });

                    if (event.exception != null)
                    {
                        String msg = event.exception.getMessage();
                        if (msg == null)
                        {
                            msg = event.exception.getClass().getName();
                        }
                        event_record.setDetail(2, msg);
                        event_record.addContext(new ExceptionContext(event.exception));
                    }

                    recordEvent(event_record);
                }
                else
                {
                    AEventRecord event_record = new NodeConnectionTerminated(new AContext[] {
                            getSapContext(event.sap), new EndpointContext(event.endpoint) },
                            new String[] { String.valueOf(dict_conn.size()), conn_details.toString(),
                                    "Normal disconnect initiated by remote entity." });

                    if (event.exception != null)
                    {
                        String msg = event.exception.getMessage();
                        if (msg == null)
                        {
                            msg = event.exception.getClass().getName();
                        }
                        event_record.setDetail(2, msg);
                        event_record.addContext(new ExceptionContext(event.exception));
                    }

                    recordEvent(event_record);
                }

                // Only a destination that has just lost its last usable connection is reported to
                // the driver.
                if (was_destination_connected && !is_destination_connected)
                {
                    Action action = driver.processInterchangeDisconnected(interchange_proxy, destination_id);
                    action = processOnNidPipelineDisconnectedFromRemote(action);
                    performAction(action);
                }

                return;
            }

            // Failed connect attempts get their own event, carrying the current connection count.
            AEventRecord event_record = new NodeConnectAttemptFailed(new AContext[] {
                    new InterchangeContext(getName()), new EndpointContext(event.endpoint) });
            event_record.setDetail(0, String.valueOf(dict_conn.size()));

            if (event.exception != null)
            {
                event_record.addContext(new ExceptionContext(event.exception));
            }

            recordEvent(event_record);

            return;
        }
        catch (Throwable e)
        {
            logEventNotProcessed(event, e);

            return;
        }
        finally
        {
            updateConnectionStatus();
        }
    }

    private Action processOnNidPipelineDisconnectedFromRemote(Action driver_action) throws Exception
    {
        // Without a pipeline the driver's action is used unchanged.
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = null;
            pipeline_action = integration_driver_manager.processDisconnectedFromRemote(new InterchangeIntegrationEnvironment(this));

            ActionTranslator translator = new ActionTranslator();
            driver_action = translator.translateAction(driver_action, false);

            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);

            return IntegrationDriverManager.mergeActions(driver_action, pipeline_action);
        }

        return driver_action;
    }
    /**
     * When true, which is the default, a same-connection reply whose connection is gone is
     * discarded with an event. When false, the reply falls back to round robin.
     */
    private static final boolean DISCARD_MSGS_IF_REMOTE_UNAVAILABLE = SystemProperties.getAsBoolean("belvidor.node.comms.discard_msg_if_remote_unavailable",
            true);

    /**
     * Simple data structure for holding info about a pending outgoing message
     */
    private class PendingMessageToRemote {

        /**
         * One queued outgoing message with everything needed to send it later: the message, its
         * transaction manager cause for declining, the audit selection text, and the trace id.
         */
        private IMessage msg_to_remote = null;
        private MessageFromTransactionManager msg_from_tranmgr = null;
        private String destination_selection = null;
        /**
         * The trace id captured when the message was queued. sendAllTo restores it when the
         * message is finally sent.
         */
        private String trace_id;

        PendingMessageToRemote(IMessage msg_to_remote, MessageFromTransactionManager msg_from_tranmgr, String destination_selection, String trace_id) {
            this.msg_to_remote = msg_to_remote;
            this.msg_from_tranmgr = msg_from_tranmgr;
            this.destination_selection = destination_selection;
            this.trace_id = trace_id;
        }

        IMessage getMessageToRemote() {
            return msg_to_remote;
        }

        MessageFromTransactionManager getMessageFromTranmgr() {
            return msg_from_tranmgr;
        }

        String getDestinationSelection() {
            return destination_selection;
        }

        String getTraceId() {
            return trace_id;
        }
    }

    /**
     * Handles the transition to the disconnected-from-remote state, either initiated by the remote entity (conn non-null)
     * or by this node.
     */
    private void handleStateChangeToDisconnectedFromRemote(RemoteConnection conn, Sap.DisconnectEvent event, String destination_id) throws Exception {

        // A change started by the remote side needs the event for its contexts.
        if ((conn != null) && event == null) {
            throw new XInvalidInput("event may not be null if conn is non-null");
        }
        // Record event
        boolean initiated_by_remote = conn != null;
        if (initiated_by_remote) {
            // No disconnect event is recorded when the link that went down was on-demand. The
            // driver is still informed below.
            if (!conn.isConnectOnDemand()) {
                AEventRecord event_record = new NodeDisconnected(new AContext[] { getSapContext(event.sap), new EndpointContext(event.endpoint) },
                        new String[] { "Normal disconnect initiated by remote entity.", String.valueOf(dict_conn.size()), "the remote entity" });
                if (event.exception != null) {
                    event_record.setDetail(0, event.exception.getMessage());
                    event_record.addContext(new ExceptionContext(event.exception));
                }
                recordEvent(event_record);
            }
        } else {
            // Record that this node initiated the disconnect
            recordEvent(new NodeInitiatedDisconnect(new String[] { "RESYNC" }));
        }

        // Inform driver that we've disconnected from ALL remote comm nodes
        Action action = driver.processLastDisconnectFromRemote(interchange_proxy, destination_id);
        action = processOnNidPipelineDisconnectedFromRemote(action);
        performAction(action);
    }

    /**
     * Does the necessary notifications related to a disconnection from the transaction manager.
     * @param event the disconnect event, may be null
     */
    private void processDisconnectedFromTranmgr(Sap.DisconnectEvent event) {

        // Handle a disconnect on an endpoint that is neither the source nor the sink node endpoint
        if (event != null && (event.endpoint != source_node_endpoint && event.endpoint != sink_node_endpoint)) {
            // A disconnect for an endpoint that is no longer current, such as one replaced by a
            // newer connection in processConnectedToTranmgr, is only recorded and changes nothing.
            AEventRecord event_record = new NodeUnexpectedDisconnectionOnTranMgrSAP(new AContext[] { getAsContext(), new SapContext(event.sap),
                    new EndpointContext(event.endpoint) });
            if (event.exception != null) {
                event_record.addContext(new ExceptionContext(event.exception));
            }
            recordEvent(event_record);
            return;
        }

        // Captured before the endpoint field is cleared, so the driver is told only on the
        // transition to disconnected.
        boolean was_connected = interchange_proxy.isConnectedToTranmgr();
        try {
            try {
                ExceptionContext exception_context = null;
                AContext[] event_contexts = new AContext[2];
                if (event != null) {
                    // Mark the disconnected source or sink node as DISCONNECTED
                    if (event.endpoint == source_node_endpoint) {
                        source_node_endpoint = null;
                    } else if (event.endpoint == sink_node_endpoint) {
                        sink_node_endpoint = null;
                    }
                    event_contexts[0] = new SapContext(event.sap);
                    event_contexts[1] = new EndpointContext(event.endpoint);
                    if (event.exception != null) {
                        exception_context = new ExceptionContext(event.exception);
                    }
                }
                // Record event
                AEventRecord event_record = new NodeDisconnectedFromTranmgr(event_contexts);
                if (exception_context != null) {
                    event_record.addContext(exception_context);
                }
                recordEvent(event_record);

                // If we've disconnected from all transaction manager nodes, disconnect from the remote node
                if (!interchange_proxy.isConnectedToTranmgr()) {
                    // Losing any configured side closes the remote links, and the saps as well,
                    // because the transaction manager is no longer fully connected.
                    disconnectFromRemoteNode();
                }
            } catch (Throwable e) {
                // (Absorb) stop exceptions from propagating (exiting thread)
                logEventNotProcessed(event, e);
            }

            // If we've disconnected from all transaction manager nodes, notify driver of the loss of connectivity
            // to the transaction manager
            if (was_connected && !interchange_proxy.isConnectedToTranmgr()) {
                try {

                    Action action = driver.processTranmgrDisconnected(interchange_proxy);

                    if (integration_driver_manager != null && integration_driver_manager.hasPipeline()) {

                        // Collect the pipeline actions for the configured source and/or sink node
                        Action source_pipeline_action = null;
                        // Each configured side's pipeline gets its own disconnected callback, and
                        // their actions are merged before the driver's action.
                        if (interchange_proxy.isSourceNode()) {
                            source_pipeline_action = integration_driver_manager
                                    .processDisconnectedFromTranmgrSourceNode(new InterchangeIntegrationEnvironment(this));
                        }

                        Action sink_pipeline_action = null;
                        if (interchange_proxy.isSinkNode()) {
                            sink_pipeline_action = integration_driver_manager.processDisconnectedFromTranmgrSinkNode(new InterchangeIntegrationEnvironment(this));
                        }

                        // Merge Source and sink Actions
                        Action pipeline_action = null;
                        if (source_pipeline_action != null && sink_pipeline_action != null) {
                            pipeline_action = IntegrationDriverManager.mergeActions(source_pipeline_action, sink_pipeline_action);
                        } else if (source_pipeline_action != null) {
                            pipeline_action = source_pipeline_action;
                        } else if (sink_pipeline_action != null) {
                            pipeline_action = sink_pipeline_action;
                        }

                        // Translate the driver and pipeline actions, and merge them.
                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false);
                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true);
                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }

                    performAction(action);

                } catch (Throwable e) {
                    // (Absorb) stop exceptions from propagating (exiting thread)
                    logEventNotProcessed(event, e);
                }
            }
        } finally {
            updateConnectionStatus();
        }
    }

    /**
     * Sets outgoing response counters for approved/declined counters;
     */
    private void updatePerfmonRspCounters(IMessage msg) throws XBelvidor {
     
        // Only responses are counted, as approved or declined by the message's own test, plus a
        // per-type sent counter. Requests and messages that are not IBasicEFTMessage leave the
        // counters unchanged.
        if (!(msg instanceof IBasicEFTMessage)) {
            return;
        }
        IBasicEFTMessage eft_msg = (IBasicEFTMessage) msg;
        int msg_type = eft_msg.getISO8583MessageType();

        if (Iso8583.MsgType.isResponse(msg_type)) {
            if (eft_msg.isApprovedResponse()) {
                perf_instance.updateApprovedCount();
            } else {
                perf_instance.updateDeclinedCount();
            }
            perf_instance.updateTransactionSentToRemote(msg_type);
        }

    }

    /**
     * Sets outgoing messages in flight;
     */
    private void updatePerfmonMsgsInFlight(Iso8583Post msg) throws XBelvidor {
        perf_instance.updateInFlightCount(msg.getMsgType());
    }

    /**
     * Sends a message to a remote connection. Queues the message on a connect-on-demand connection that is down and
     * attempts to reconnect if no reconnect is in progress.
     *
     * @param msg_obj Message object for message to send to remote entity
     * @param msg_from_tranmgr Last message received from source (e.g TRANSFER) / sink (SUSPECT -
     *            for final TRANRSP in sequence) transaction manager, that this message originated from. May be null.
     * @param remote_connection_address Id of the remote connection that originated msg_obj, if any. This is only used
     *            if shouldRespondOnSameRemoteConnectionAsRequest is configured.
     * @param originating_req_switch_key switch_key of the request that triggered sending of this msg.
     */
    private synchronized void sendToRemote(IMessage msg_obj, MessageFromTransactionManager msg_from_tranmgr, String remote_connection_address,
            String originating_req_switch_key) throws XBelvidor {

        byte[] msg = null;

        // If there are no connections, throw away the message without an event being logged.
        String destination_selection = null;
        // The message is serialised before the empty check, so one that cannot be serialised
        // throws even when there is nowhere to send it.
        msg = msg_obj.toMsg();

        // With no remote connections at all the message is dropped without an event.
        if (remote_conns.size() == 0) {
            return;
        }

        // ===================================================================
        // If 'Respond on same remote connection', try send on same connection
        RemoteConnection conn = null;
        // Same-connection replies look for the connection whose current address, or for on-demand
        // links whose last or configured address, matches the requester.
        if (shouldRespondOnSameRemoteConnectionAsRequest() && remote_connection_address != null) {

            ConnectionSelector.SelectedConnection choice = connection_chooser.getSameConnectionAsRequest(remote_conns.getAll(), remote_connection_address);
            conn = choice.getConnection();
            destination_selection = choice.getReason();

            if (conn == null) {

                // Discarding is the default. With the property false, the message falls through to
                // round-robin selection below.
                if (DISCARD_MSGS_IF_REMOTE_UNAVAILABLE) {
                    String msg_type = driver.getMsgType(msg_obj);
                    NodeMessageToRemoteDiscarded event_record = new NodeMessageToRemoteDiscarded(
                            new AContext[] { new MessageContext(msg_type) }, new Object[] { remote_connection_address, choice.getReason(), msg_obj });
                    appendMsgBinaryDataToEvent(event_record, msg_obj, msg);
                    recordEvent(event_record);
                    return;
                } else {
                    // Will attempt to respond using the normal round robin destination selector ==> Fall through to the normal legacy code for destination selection
                }
            } else {

                if (conn.isConnectOnDemand()) {
                    SendQueue send_queue = conn.getSendQueue();
                    // If the requester's on-demand link already has queued messages, the reply
                    // joins the end of that queue, so messages leave in the order they were
                    // produced.
                    if (!send_queue.isEmpty()) {
                        /*
                         * To preserve message ordering, queue the message after all other queued messages to this
                         * destination. Intentionally do _not_ update the default_send_queue to avoid shuffling the
                         * message order.
                         */
                        send_queue.append(new PendingMessageToRemote(msg_obj, msg_from_tranmgr, destination_selection, DistributedTraceContextManager.getTraceId()));
                        return;
                    }
                }
            }
        }

        // ===================================================================
        // Standard round robin destination selection
        if (conn == null) {

            String destination_id = null;
            if (msg_obj instanceof IDestinationSpecifyingMessage) {
                destination_id = ((IDestinationSpecifyingMessage) msg_obj).getDestinationId();
            } else {
                // Messages without a destination id may use any connection.
                destination_id = "<ANY>";
            }

            synchronized (default_send_queue) {
                // While an on-demand queue is the default and holds messages, a message for <ANY>
                // or for that queue's destination joins it. Example: A's queue holds two messages,
                // so a third for A or <ANY> is appended, while one for B is routed normally.
                if (default_send_queue != INITIAL_DEFAULT_SEND_QUEUE && !default_send_queue.isEmpty() && ("<ANY>".equals(destination_id) || Compare.areEqualObjects(destination_id, default_send_queue.getDestinationId()))
                        ) {
                    /**
                     * To preserve ordering, queue this message after all other messages.
                     * Intentionally do _not_ update the default_send_queue to avoid shuffling the message order
                     **/
                    default_send_queue.append(new PendingMessageToRemote(msg_obj, msg_from_tranmgr, "Destination selection: Default on demand send queue",
                            DistributedTraceContextManager.getTraceId()));
                    return;
                }
            }

            List<RemoteConnection> destination_remote_conns = remote_conns.getRemoteConnsForDestination(destination_id);

            // The last argument only changes the audit text to the fallback wording when
            // same-connection mode is on.
            ConnectionSelector.SelectedConnection choice = connection_chooser.getRoundRobinPriorityConnection(destination_remote_conns, destination_id,
                    shouldRespondOnSameRemoteConnectionAsRequest());
            conn = choice.getConnection();
            destination_selection = choice.getReason();

            // destination id & round robin priority unknown
            if (conn == null) {
                // No candidate connection for the destination: the message is dropped with an
                // event naming the reason.
                String msg_type = driver.getMsgType(msg_obj);
                NodeSAPDestinationIdUnknown event_record = new NodeSAPDestinationIdUnknown(new AContext[] { new MessageContext(msg_type) },
                        new Object[] { choice.getReason(), msg_obj });
                appendMsgBinaryDataToEvent(event_record, msg_obj, msg);
                recordEvent(event_record);
                return;
            }
        }

        // Send message
        if (conn.isConnected() && conn.isOutgoing()) {
            /* Online */

            String msg_type = driver.getMsgType(msg_obj);
            // The audit event is recorded before the bytes are handed to the connection.
            NodeMessageToRemote event_record = new NodeMessageToRemote(
                    new AContext[] { 
                    		new MessageContext(msg_type),
                            new EndpointContext(conn.endpoint), 
                            new SapContext(conn.sap_name),
                            new ParticipantIdContext(interchange_proxy.getParticipantId()),
                            DistributedTraceContextManager.getTraceIdContext()},
                    new Object[] { msg_obj, constructDeliveryInfo(destination_selection, "Delivery: Online") });
            appendMsgBinaryDataToEvent(event_record, msg_obj, msg);
            recordEvent(event_record);

            conn.send(msg);
            // The connection is tied to the originating request's switch key for suspect
            // detection. The key is then cleared from the thread, so later sends on this thread
            // are not tied to it.
            if (originating_req_switch_key != null) {
                addRefForSuspectDetection(originating_req_switch_key, conn);
                setOriginatingRequestSwitchKeyOnThread(null);
            }

            if (conn.isConnectOnDemand()) {
                conn.startInactivityTimer();
            }
           
            // Response counters and pipeline timing are updated only for messages handed to a
            // connection.
            updatePerfmonRspCounters(msg_obj);
            recordTimeInNidPipeline(msg_obj);
        } else {
            /* Offline */
            if (conn.isConnectOnDemand()) {

                // Queue send to reconnect-on-demand connection
                SendQueue send_queue = conn.getSendQueue();
                // An offline on-demand link queues the message, and its queue becomes the default
                // queue if none is in use. Unless an attempt is already running, a connect and a
                // RECONNECT_TIMEOUT retry timer are started. Offline permanent links take no
                // action here.
                send_queue.append(new PendingMessageToRemote(msg_obj, msg_from_tranmgr, destination_selection, DistributedTraceContextManager.getTraceId()));
                synchronized (default_send_queue) {
                    if (default_send_queue.isEmpty() || default_send_queue == INITIAL_DEFAULT_SEND_QUEUE) {
                        default_send_queue = send_queue;
                    }
                }

                // Attempt reconnect if not yet attempted
                if (!conn.isBusyConnecting()) {
                    activateConnection(conn);
                    conn.startReconnectTimer(RECONNECT_TIMEOUT);
                }
            }
        }
    }

    private SapContext getSapContext(Sap sap) {

        // Example: sap Sap1 labelled DEST is shown as Sap1 (DEST). Unlabelled or unconfigured saps
        // keep their plain description.
        String sap_desc = sap.getDescription();
        NodeSapConfiguration sap_config = saps_config.get(sap_desc);
        if (sap_config != null) {
            String destination_id = sap_config.getDestinationId();
            if (destination_id != null) {
                sap_desc += " (" + destination_id + ")";
            }
        }
        return new SapContext(sap_desc);
    }

    /**
     * Sends an active-active message to a remote data center.
     *
     * @param msg The message to send to the remote data center.
     * @param remote_connection_address
     *
     * @throws XNodeActiveActiveMessageSendFailed
     * @throws XSoftwareFailure
     */
    private void sendToActiveActivePartner(ActiveActiveMessage msg, String remote_connection_address) throws XBelvidor {

        // Without active links the message is dropped with an event.
        if (getActiveLinks() == null) {
            EventRecorder.recordEvent(new NodeNoActiveActivePartnerForActiveActiveMessage());
            return;
        }

        validateActiveActiveMsg(msg);

        // ===================================================================
        // If 'Respond on same remote connection', set the originating remote address to msg for use on sink node
        ActiveActiveMessageExtendedData extended_data = msg.getExtendedData();
        // The requester's address rides in the extended data only in same-connection mode.
        // Otherwise any address already there is removed, and extended data left empty is dropped
        // from the message.
        if (shouldRespondOnSameRemoteConnectionAsRequest() && remote_connection_address != null) {

            // Set the originating remote address in the extended data, so we can try use respond on same connection at active-active partner's sink node
            if (extended_data == null) {
                extended_data = new ActiveActiveMessageExtendedData();
            }
            extended_data.putOriginatingRemoteAddress(remote_connection_address);
            msg.putExtendedData(extended_data);
        } else if (extended_data != null) {
            // Remove the originating remote address from the message extended data
            extended_data.putOriginatingRemoteAddress(null);
            if (extended_data.isEmpty()) {
                extended_data = null;
            }
            msg.putExtendedData(extended_data);
        }

        // ===================================================================
        // Send to active-active partners
        List<ActiveLink> links_to_send_msg_to = new ArrayList<ActiveLink>();
        // A response goes back on the one link chosen by the message's link priority. A request
        // may fan out to several links.
        if (msg.isResponseMessage()) {
            links_to_send_msg_to.add(getResponseActiveLink(msg));
        } else {
            links_to_send_msg_to.addAll(getRequestActiveLinks(msg));
        }

        for (ActiveLink link : links_to_send_msg_to) {
            // Store-and-forward requests are handed to the link even when it is down. All other
            // messages need a connected link.
            if (link.isConnected() || msg.isStoreAndForwardMessage() && !msg.isResponseMessage()) {
                try {
                    if (msg.isStoreAndForwardMessage() && !msg.isResponseMessage()) {
                        link.sendStoreAndForwardRequest(msg);
                    } else {
                        link.sendOnlineRequest(msg);
                    }
                } catch (Exception e) {
                    String msg_nr_str = "<unknown>";
                    if(msg.isFieldSet(5)) {
                        msg_nr_str = msg.getField(5);
                    }
                    // Field 5, when set, supplies the message number for the failure report.
                    // Otherwise the report says <unknown>.
                    throw new XNodeActiveActiveMessageSendFailed(msg.getMessageDesc(), msg.getMessageType(), msg_nr_str, link.getActiveLinkSeqNr(), e);
                }
            } else {
                // The first unconnected link for a message that needs a connection stops the
                // fan-out. The link's priority is stored with putLinkSequenceNumber, and an
                // ActiveActivePartnerNotConnectedEvent is queued on the application queue, the
                // type processActiveActivePartnerNotConnectedEvent receives.
                try {
                    // Tag the message with the link priority before queueing it
                    msg.putLinkSequenceNumber(link.getActiveLinkPriority());
                } catch (Exception e) {
                    throw new XSoftwareFailure(e);
                }
                App.getQueue().append(new ActiveActivePartnerNotConnectedEvent(interchange_proxy.getName(), msg));
                break;
            }
        }
    }

    /**
     * Returns the Active Link instances to which the request msg should be sent.
     */
    private List<ActiveLink> getRequestActiveLinks(ActiveActiveMessage msg) throws XBelvidor {
        // Support for single active link participants
        if (!ParticipantProperties.allowMultiActiveLinkProcessing(interchange_proxy.getParticipantId())) {
            // Participants not allowed multi-link processing always use only the primary link.
            return Arrays.asList(getActiveLink());
        }

        // Support for Multi Active Link participants
        if (msg.isBroadcastIndSet()) {
            // An explicit broadcast indicator wins: the message goes to all links or to the
            // primary alone.
            if (msg.shouldBroadcastToAllLinks()) {
                return getActiveLinks();
            } else {
                return Arrays.asList(getActiveLink());
            }
        }

        // Message type 32 goes to all links only when the participant's broadcastKeySyncGlobally
        // property is on.
        if (msg.getMsgType() == 32) {

            if (ParticipantProperties.broadcastKeySyncGlobally(interchange_proxy.getParticipantId())) {
                return getActiveLinks();
            } else {
                return Arrays.asList(getActiveLink());
            }
        }

        return Arrays.asList(getActiveLink());
    }

    /**
     * Gets the correct ActiveLink instance on which to send a message.
     */
    private ActiveLink getResponseActiveLink(ActiveActiveMessage msg) {
        int priority = msg.getLinkPriority();
        // Priority 0 selects the primary link. Any other value must match a link's priority, or
        // XSoftwareFailure is thrown.
        if (priority == 0) {
            return getActiveLink();
        } else {
            for (ActiveLink link : getActiveLinks()) {
                if (link.getActiveLinkPriority() == priority) {
                    return link;
                }
            }
        }

        throw new XSoftwareFailure("Unable to send response - no Active Link configured for priority " + priority);
    }

    /**
     * Sends a message to the transaction manager. Throws if the required transaction manager SAP is not configured or
     * not available.
     * @param post8583 - sent to the source or sink node depending on whether its msg_type is suitable for source or sink node
     * @param remote_connection_address Id of the remote connection that originated msg, if any. This is only used
     *            if shouldRespondOnSameRemoteConnectionAsRequest is configured.
     */
    private void sendToTranmgr(Iso8583Post post8583, String remote_connection_address) throws XBelvidor {

        int msg_type = post8583.getMsgType();
        byte[] msg = null;

        // Restore the trace id stored for this message's switch key, if any

        if (switch_keys_to_trace_id.containsKey(post8583.getPrivField(2))) {
            DistributedTraceContextManager.setTraceId((String) switch_keys_to_trace_id.get(post8583.getPrivField(2)));
        }

        if (DistributedTraceContextManager.getTraceId() != null) {
            // Carry the trace context in private field 60
            post8583.putPrivField(60, DistributedTraceContextManager.getMsgStringFromContext());
        }

        // Field 41 is set only in same-connection mode with a known address. Otherwise it is
        // cleared, so no address from an earlier use reaches the transaction manager.
        if (shouldRespondOnSameRemoteConnectionAsRequest() && remote_connection_address != null) {

            // Set the remote address in message PFID.41 for use by IPC transaction manager.
            post8583.putPrivField(41, remote_connection_address);
        } else {
            post8583.clearPrivField(41);
        }

        // Translate Iso8583Post to 8583 msg buffer
        msg = post8583.toMsg();

        Sap chosen_sap;
        IEndpoint chosen_ep;
        boolean send_on_source_endpoint = false;
        boolean send_on_sink_endpoint = false;

        // The message type decides the side. Source node types need a configured and connected
        // source endpoint, and all others need the sink endpoint. A missing sap and a missing
        // connection throw different exceptions.
        if (Iso8583.MsgType.isSourceNodeMsgType(msg_type)) {
            if (!interchange_proxy.isSourceNode()) {
                throw new XNodeTranmgrSapNotConfigured(name, true, msg);
            }
            if (source_node_endpoint == null) {
                throw new XNodeTranmgrUnavailable(name, true, msg);
            }
            chosen_sap = source_node_sap;
            chosen_ep = source_node_endpoint;
            send_on_source_endpoint = true;
        } else {
            if (!interchange_proxy.isSinkNode()) {
                throw new XNodeTranmgrSapNotConfigured(name, false, msg);
            }
            if (sink_node_endpoint == null) {
                throw new XNodeTranmgrUnavailable(name, false, msg);
            }
            chosen_sap = sink_node_sap;
            chosen_ep = sink_node_endpoint;
            send_on_sink_endpoint = true;
        }

        // Record event, serializing msg in the event
        NodeMessageToTranmgr event_record = new NodeMessageToTranmgr(
                new AContext[] { 
                		new MessageContext(msg_type), 
                		new EndpointContext(chosen_ep), 
                		new SapContext(chosen_sap),
                        new ParticipantIdContext(interchange_proxy.getParticipantId()),
                        DistributedTraceContextManager.getTraceIdContext() },
                new Object[] { post8583 });
        event_record.setData(post8583.getBinaryEventData());
        recordEvent(event_record);

        // Send on the SAP chosen above
        if (send_on_sink_endpoint) {
            perf_instance.updateTranMgrDispatchRate(false);
            sink_node_endpoint.send(msg);
        } else if (send_on_source_endpoint) {
            perf_instance.updateTranMgrDispatchRate(true);
            source_node_endpoint.send(msg);
        }
        
        // Timing and counters are updated only after the send call has returned.
        recordTimeInNidPipeline(post8583);
        updatePerfmonRspCounters(post8583);
        updatePerfmonMsgsInFlight(post8583);

    }

	
	//////////////////////////////////////////////////////////////////////////
	//	Private methods.
	//////////////////////////////////////////////////////////////////////////

	private boolean shouldRespondOnSameRemoteConnectionAsRequest()
	{
		return should_respond_on_request_remote_conn;
	}

	private boolean shouldLogSupportEventsOnRemoteConnectOrDisconnect()
	{
		return should_log_support_events_on_remote_connect_or_disconnect;
	}

	private void validateActiveActiveMsg(ActiveActiveMessage msg)
	{
		// Field 1 must be present on every active-active message handled here.
		if (!msg.isFieldSet(1))
			throw new XSoftwareFailure(
				"The message type (field 1) is not set in the following " +
				"active/active message.  It must always be set:\n" + 
				msg.toString()
			);
	}

	private ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data,
		ActiveActiveMessage msg) throws Exception
	{
		validateActiveActiveMsg(msg);
		ActiveActiveMessage aa_msg =
			driver.newActiveActiveMsgFromPartner(msg_data, msg);
		if (aa_msg == null)
			throw new XSoftwareFailure(
				"The newActiveActiveMsgFromPartner method of the interchange " +
				"driver associated with interchange '" + name + "' returned a null " +
				"active/active message." 
			);
		return aa_msg;
	}

	protected boolean canInterchangeProcessEvents()
	{
		boolean can_process_events;
		// The flag is read under its mutex so that the value set by init or close is seen by every
		// processing thread.
		synchronized(can_process_events_mutex)
		{
			can_process_events = this.can_process_events;
		}
		return can_process_events;
	}

	
	
	//////////////////////////////////////////////////////////////////////////
	// Interchange connection status updates to the database.
	//////////////////////////////////////////////////////////////////////////
	
	protected final synchronized void updateConnectionStatus()
	{
		// Once more than 60 seconds have passed, the next call writes every value even if
		// unchanged. Between those, only changes reach the database. Example: last_updated 0 and
		// now 61000 forces the write and stores 61000.
		long current_time = Timing.timeMillis();
		boolean force_update = false;
		if (current_time - last_updated > 60000)
		{
			force_update = true;
			last_updated = current_time;
		}
		updateSignedOnStatus(force_update);
		updateSapConnectionStatus(force_update);
		updateRemoteConnectionStatus(force_update);
		// getState gives 0 or 1. The first call always writes, because the stored state starts at
		// -1.
		int current_state = getState();
		if (force_update || current_state != db_connection_status.getState()) 
		{
			db_connection_status.setState(current_state);
			try
			{
				interchange_proxy.updateStatus(current_state, "");
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
			}
		}
	}

	private final synchronized void updateSignedOnStatus(boolean force_update)
	{
		try
		{
			boolean signed_on = driver.isSignedOn(interchange_proxy);
			// Both transaction manager node names get the same flag, and a null name is skipped.
			if (force_update || signed_on != db_connection_status.isSignedOn()) 
			{
				db_connection_status.setSignedOn(signed_on);
				updateSignedOnStatusForNode(
					interchange_config.getTranMgrSourceNodeName());
				updateSignedOnStatusForNode(
					interchange_config.getTranMgrSinkNodeName());
			}
		}
		catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	private final synchronized void updateSignedOnStatusForNode(String node_name)
    throws SQLException
	{
		if (node_name == null) return;
		String query = "{call node_update_signed_on_status(?,?)}";
        Connection cn = null;
		CallableStatement stmt = null;
		try 
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, node_name);
			stmt.setInt(2, db_connection_status.isSignedOn() ? 1 : 0);
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	private synchronized void updateSapConnectionStatus(boolean force_update)
	{
		try
		{
			for(NodeSapConfiguration node_sap_config : saps_config.values()) 
			{
                SapAndFactoryPair sap_fact_pair = 
                    dict_saps.get(node_sap_config.getSapName());
                int current_nr_conns;
                // A sap that was not created counts as 0 connections. Stored counts start at -1,
                // so every sap is written the first time.
                if (sap_fact_pair == null)
                    current_nr_conns = 0;
                else
                    current_nr_conns = sap_fact_pair.sap.nrEndpoints();
				int previous_nr_conns = 
                    db_connection_status.getSapConnectionStatus(
                        node_sap_config.getSapName());
				if (current_nr_conns == previous_nr_conns && !force_update)
                    continue;
                db_connection_status.setSapConnectionStatus(
                    node_sap_config.getSapName(), current_nr_conns);
				updateSapConnectionStatusForSap(node_sap_config.getSapName());
			}
		}
		catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	private final synchronized void updateSapConnectionStatusForSap(String sap_name) 
        throws SQLException
	{
		if (sap_name == null) return;

		String query = "{call node_update_sap_conn_status(?,?,?)}";
        Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, name);
			stmt.setString(2, sap_name);
			stmt.setInt(3, db_connection_status.getSapConnectionStatus(sap_name));
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	private synchronized void updateRemoteConnectionStatus(boolean force_update)
	{
		try
		{
			for (RemoteConnection remote_connection : remote_conns.getAll()) 
			{
				if (!remote_connection.isClientConnection())
					continue; //do not show server connections
				// 1 = connected, 2 = on demand, 3 = suspect, 0 = reconnecting
				int current_conn_state = -1;
				// Connected wins over on-demand, and on-demand wins over suspect, so an on-demand
				// link reports 2 even when it is suspect.
				if (remote_connection.isConnected())
					current_conn_state = 1;
				else if (remote_connection.isConnectOnDemand())
					current_conn_state = 2;
				else if (remote_connection.isSuspect())
					current_conn_state = 3;
				else
					current_conn_state = 0;
				int previous_conn_state = 
					db_connection_status.getRemoteConnectionStatus(
						remote_connection.getSapName(), remote_connection.address);
				if (current_conn_state == previous_conn_state && !force_update)
					continue;
				db_connection_status.setRemoteConnectionStatus(
					remote_connection.getSapName(), 
					remote_connection.address,
					current_conn_state);
				updateRemoteConnectionStatusForConn(
					remote_connection.getSapName(), remote_connection.address);
			}
		}
		catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	private final synchronized void updateRemoteConnectionStatusForConn(
		String sap_name, String remote_address) throws SQLException
	{
		if (sap_name == null || remote_address == null) return;
		String query = "{call node_update_remote_conn_status(?,?,?)}";
        Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, sap_name);
			stmt.setString(2, remote_address);
			stmt.setInt(3, 
				db_connection_status.getRemoteConnectionStatus(sap_name, remote_address));
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	private void setRemoteConnectionAddressOnThread(String remote_connection_address)
	{
		// Only InterchangeProcessor threads can carry the address. On other threads the call does
		// nothing.
		Thread thread = Thread.currentThread();
		if (thread instanceof InterchangeProcessor)
		{
			InterchangeProcessor ip = (InterchangeProcessor)thread;
			ip.setRemoteConnectionAddress(remote_connection_address);
		}
	}
	/**
	 * Queue size above which queue regulation starts. 0 disables regulation, and negative property
	 * values become 0.
	 */
	private static final int NODE_QUEUE_HIGH_THRESHOLD = Math.max(
		0, SystemProperties.getAsInt("belvidor.node.queue.threshold", 250));
	/**
	 * Size at or below which regulation stops. It defaults to 90% of the high mark, rounded, so
	 * 250 gives 225.
	 */
	private static final int NODE_QUEUE_LOW_THRESHOLD = Math.max(0, 
		SystemProperties.getAsInt("belvidor.node.queue.low_threshold", 
		Math.round(NODE_QUEUE_HIGH_THRESHOLD * 0.9f)));

	
	
	//////////////////////////////////////////////////////////////////////////
	//	Static inner classes.
	//////////////////////////////////////////////////////////////////////////

	/**
	 * A static class containing string constants that identify the message
	 * destination selection strategies. They will be used in the audit trail to
	 * indicate which strategy was used when selecting a message destination.
	 */
	protected static class DestinationSelection
	{
		/**
		 * These are the same texts ConnectionSelector and sendToRemote use inline for the audit
		 * trail. The %s forms take the destination id.
		 */
		public static final String ROUND_ROBIN = 
            "Destination selection: Round-robin";
		public static final String ROUND_ROBIN_FALLBACK = 
            "Destination selection: Round-robin (fallback)";
		public static final String ORIGINATING_REMOTE_CONNECTION = 
            "Destination selection: Originating remote connection";
		public static final String DEFAULT_ON_DEMAND_SEND_QUEUE = 
            "Destination selection: Default on demand send queue";
		public static final String MSG_DESTINATION_ID_ROUND_ROBIN = 
            "Destination selection: Destination specified - "
                + "Round-robin for destination: %s";
		public static final String MSG_DESTINATION_ID_ROUND_ROBIN_FALLBACK = 
            "Destination selection: Destination specified - "
                + "Round-robin (fallback) for destination: %s";
		
		public static final String NOT_CONNECTED = 
            "not connected";
		public static final String SUSPECT_CONNECTION = 
            "the connection is suspect";
		public static final String NOT_OUTGOING_CONNECTION = 
            "not configured as an outgoing or dual connection";
		
		public static final String UNKNOWN_DESTINATION = 
            "Unknown message destination '%s'.";
		public static final String NO_SAPS_FOR_EMPTY_DEST = 
            "No Node SAPs configured for messages without a specified destination.";
	}

	/**
	 * A static class containing string constants that identify
	 * the different delivery mechanisms used to deliver a message.
	 * They will be used in the audit trail to indicate 
	 * which message delivery mechanism was used. 
	 */
	private static class DeliveryMode
	{
		/**
		 * These are the same texts passed to constructDeliveryInfo by sendToRemote and
		 * SendQueue.sendAllTo.
		 */
		public static final String ONLINE = "Delivery: Online";
		public static final String ON_DEMAND_SEND_QUEUE = "Delivery: On demand send queue";
	}
	
	/**
	 * A class encapsulating a remote address and its details for a
	 * particular interchange.
	 * Subclasses AInterchange.ASuspectStateEntity so remote connections can
	 * become suspect.
	 */
	protected class RemoteConnection extends AInterchange.ASuspectStateEntity 
	{
		/**
		 * Fallback values in milliseconds, used when an on-demand connection is configured with a
		 * timeout of 0 or less.
		 */
		private long CONNECT_TIMEOUT_DEFAULT = 5000;
		private long INACTIVITY_TIMEOUT_DEFAULT = 30000;

		/** Name of the SAP this connection was configured for. */
		protected String sap_name = null;

		/** The address differentiator for this connection. */
		protected String address = null;

		/** An external-driver-specific string of parameters used during connect
		 * for connection setup of either a client or server connection.
		 * This value remains constant after initial configuration and thus 
		 * includes connect time parameters. */
		protected String setup_data = null;

		/** The connection's direction: 0 for incoming, 1 for outgoing or
		 * 2 for incoming and outgoing. */
		protected int direction = 0;
		
		/** The connection's priority. */
		protected int priority = 0;
		
		/** The destination identifier of the remote address. */
		protected String destination_id = null;
		
		/** Whether this remote connection is to be used on-demand or
		 * permanently (for online logging of messages). */
		protected boolean demand = false;
		
		/** The number of milliseconds to wait before assuming that a connection
		 * attempt has failed.  For on-demand connections, 0 or less will cause
		 * the default time-out of five seconds to be used. */
		protected long connect_timeout = CONNECT_TIMEOUT_DEFAULT; 
		
		/** The number of milliseconds to wait before disconnecting for OnDemand
		 * logging.  For on-demand connections, 0 or less will cause a default
		 * time-out of 30 seconds to be used.
		 */
		protected long inactivity_timeout = INACTIVITY_TIMEOUT_DEFAULT; 
		
		/** The associated endpoint instance.  This may be null.
		 *  It can be non-null but not connected if a connection
		 * attempt is currently busy. */
		protected IEndpoint endpoint = null;
		
		/** Whether this remote connection is currently connected. */
		protected boolean connected = false;

		/** The currently running timer for auto-disconnect of non-active 
		 * on-demand connections, or null if no timer running. */
		protected Timer inactivity_timer = null; 

		/** The currently running timer for auto-reconnecting
		 * connections, or null if no timer running. */
		protected Timer reconnect_timer = null; 

		/** Whether this remote connection is a client connection.
		 * Note that this will *not* indicate that the associated endpoint
		 * instance is a client socket, because a secure server
		 * (TLS) requires an endpoint instance that wraps a server socket. */
		protected boolean is_client = false;
		
		/** Whether this remote connection is a secure server connection. */
		protected boolean is_secure = false;

		/**
		 * The on-demand send queue associated with this remote connection.
		 * A SendQueue is created for each on-demand remote connection; it is
		 * null for other connections.
		 */
		protected SendQueue send_queue = null;

		/** The remote address (IP address) of the last endpoint that this
		 * remote connection was connected to, or null if there was none.
		 */
		protected String last_remote_address = null;
	
		
		
		//////////////////////////////////////////////////////////////////////////
		//	RemoteConnection constructors.
		//////////////////////////////////////////////////////////////////////////

		RemoteConnection(String sap_name, 
			String address, 
			String setup_data, 
			int direction, 
			int priority, 
			boolean demand, 
			long connect_timeout, 
			long inactivity_timeout)
		{
			// Only on-demand connections get a send queue, and only their timeouts are checked.
			// Example: demand with connect_timeout 0 records NodeConnectionPropertyInvalid and
			// uses 5000.
			this.sap_name = sap_name;
			this.setup_data = setup_data;
			this.address = address;
			this.direction = direction;
			this.priority = priority;
			this.demand = demand;
			if (this.demand)
			{
				send_queue = new SendQueue();
			}
			if (this.demand && connect_timeout <= 0)
			{
				Interchange.this.recordEvent(new NodeConnectionPropertyInvalid(
					new AContext[] {
						new SapContext(this.sap_name)
						},
					new String[] {
						"Connect Timeout",
						String.valueOf(connect_timeout),
						"the connect timeout cannot be less "
							+ "than or equal to zero",
						String.valueOf(CONNECT_TIMEOUT_DEFAULT)
					}));
				connect_timeout = CONNECT_TIMEOUT_DEFAULT;
			}
			this.connect_timeout = connect_timeout;
			if (this.demand && inactivity_timeout <= 0)
			{
				Interchange.this.recordEvent(new NodeConnectionPropertyInvalid(
					new AContext[] {
						new SapContext(this.sap_name)
						},
					new String[] {
						"Inactivity Timeout",
						String.valueOf(inactivity_timeout),
						"the inactivity timeout cannot "
							+ "be less than or equal to zero",
						String.valueOf(INACTIVITY_TIMEOUT_DEFAULT)
					}));
				inactivity_timeout = INACTIVITY_TIMEOUT_DEFAULT;
			}
			this.inactivity_timeout = inactivity_timeout;

			// Only this constructor sets is_client. The other constructors create server-side
			// entries.
			is_client = true;
		}

		RemoteConnection(String sap_name, 
			String address, 
			String setup_data, 
			int direction, 
			int priority, 
			boolean demand, 
			long connect_timeout, 
			long inactivity_timeout,
			String destination_id)
		{
			this(sap_name, 
				address,
				setup_data, 
				direction, 
				priority, 
				demand, 
				connect_timeout, 
				inactivity_timeout);
				
			// The destination id is copied to the send queue, so default-queue matching in
			// sendToRemote can compare against it.
			this.destination_id = destination_id;
			if (this.demand)
			{
				send_queue.setDestinationId(destination_id);
			}
		}

		RemoteConnection(
			String sap_name, 
			String address, 
			int direction, 
			int priority)
		{
			// Configured connection on a server sap. It counts as a secure server, so
			// disconnectFromRemoteNode keeps it and resync rebuilds it from the database rows.
			this.sap_name = sap_name;
			this.address = address;
			this.direction = direction;
			this.priority = priority;

			is_client = false;
			is_secure = true;
		}

		RemoteConnection(String sap_name, 
			String address, 
			int direction, 
			int priority,
			String destination_id)
		{
			this(sap_name, address, direction, priority);
			this.destination_id = destination_id;
		}
		
		RemoteConnection(String sap_name, int direction)
		{
			// Connection accepted on a server sap without a configuration row. It is neither
			// client nor secure, so it is removed from remote_conns when it disconnects.
			this.sap_name = sap_name;
			this.direction = direction;
			this.priority = 0;

			is_client = false;
			is_secure = false;
		}

		RemoteConnection(String sap_name, int direction, String destination_id)
		{
			this(sap_name, direction);
			this.destination_id = destination_id;
		}
		
		
		
		//////////////////////////////////////////////////////////////////////////
		//	RemoteConnection methods.
		//////////////////////////////////////////////////////////////////////////

		public final void setConnected(IEndpoint endpoint)
		{
			// Connecting cancels any pending reconnect, and a null endpoint marks the link as
			// disconnected.
			stopReconnectTimer();
			connected = endpoint != null;
			this.endpoint = endpoint;
			if(endpoint != null) {
				// Remembered so that a same-connection reply can still match an on-demand link
				// after it has disconnected.
				last_remote_address = endpoint.getRemoteAddress();
			}
		}

		public final void setDisconnected(Throwable disconnect_reason) 
		{
			connected = false;
			endpoint = null;
		}

		public final void setDestinationId(String destination_id)
		{
			this.destination_id = destination_id;
		}
		
		/**
		 * Return the name of the SAP that this connection was configured for.
		 * 
		 * returns The name of the SAP.
		 */
		public final String getSapName()
		{
			return sap_name;
		}
		
		public final void setEndpoint(IEndpoint endpoint)
		{
			this.endpoint = endpoint;
		}
		
		public final IEndpoint getEndpoint()
		{
			return endpoint;
		}
		
		/** Return the destination identifier of the remote address.
		 * 
		 * returns The destination identifier of the remote address.
		 */
		public final String getDestinationId()
		{
			return destination_id;
		}
		
		/** Returns the remote address (IP address) of this remote connection's 
		 * endpoint, or "unknown address" if there is no current endpoint.
		 */
		public final String getRemoteAddress()
		{
			if (endpoint == null)
				return "unknown address";
			return endpoint.getRemoteAddress();
		}

		/**
		 * Get the last remote address value that this connection used.
		 * This remains the same after an association with a particular
		 * end-point ends.
		 */
		public final String getLastRemoteAddress()
		{
			return last_remote_address;
		}
		
		/**
		 * Get the send queue for this remote connection.
		 * 
		 * returns The send queue for this remote connection, or null if this
		 * is not an on-demand connection.
		 */
		public final SendQueue getSendQueue()
		{
			return send_queue;
		}
		
		/**
		 * Sends the given array of bytes to this remote connection's endpoint (if
		 * it is connected).
		 * 
		 * param msg The message as array of bytes to send.
		 * returns    true if connected and successfully sent, otherwise false.
		 */
		public final boolean send(byte[] msg)
		{
			// If no connected endpoint or the endpoint has been closed, return false.
			if (endpoint == null || !connected) return false;
			
			// The message counts toward the destination's dispatch rate only when it is handed to
			// a connected endpoint.
			perf_instance.updateRemoteDispatchRate(destination_id);
			endpoint.send(msg);
			
			// Successfully sent to endpoint (note: this doesn't mean that it now
			// shows up on the wire - that can only be guaranteed the remote process
            // shows receipt of the message).
			return true;
		}

		/**Check if this remote connection is currently connected.
		 * 
		 * returns true if currently connected, otherwise false.
		 */
		public final boolean isConnected()
		{
			return connected;
		}
		
		/**Check if this remote connection is either currently connected
		 * or currently connecting.
		 * 
		 * returns true if currently connected or connecting, otherwise false.
		 */
		public final boolean isConnectedOrBusyConnecting()
		{
			// An endpoint exists from activateConnection until close or disconnect, so a pending
			// attempt also counts.
			return endpoint != null;
		}
		
		/**Check if this remote connection is busy connecting (not
		 * yet connected).
		 * 
		 * returns true if currently connecting, otherwise false.
		 */
		public final boolean isBusyConnecting()
		{
			return endpoint != null && !connected;
		}
				
		/**Check if this remote connection is a connect on demand connection.
		 * 
		 * returns  true if connect on demand, otherwise false.
		 */
		public final boolean isConnectOnDemand()
		{
			// The demand flag takes effect only for client connections.
			return is_client && demand;
		}

		/**
		 * Get the remote connection's configured inactivity timeout in 
		 * milliseconds.  This is the number of milliseconds of
		 * inactivity for future auto-close of this connection.
		 * 
		 * returns The timeout in milliseconds.
		 */
		public final long getInactivityTimeout()
		{
			return inactivity_timeout;
		}

		/**
		 * Get the remote connection's connect timeout in milliseconds.
		 * 
		 * returns The timeout in milliseconds.
		 */
		public final long getConnectTimeout()
		{
			return connect_timeout;
		}
		
		/**
		 * Return whether the connection is classified as outgoing, that is its
		 * direction is outgoing (1) or incoming and outgoing (2).
		 * 
		 * returns 	true if the connection is to be used for outgoing messages,
		 * 			otherwise false.
		 */
		public final boolean isOutgoing()
		{
			return direction == 1 || 
				   direction == 2;
		}

		/**
		 * Return whether the connection is classified as incoming, that is its
		 * direction is incoming (0) or incoming and outgoing (2).
		 * 
		 * returns 	true if the connection is set up to accept incoming calls.
		 */
		public final boolean isIncoming()
		{
			return direction == 0 || 
				   direction == 2;
		}
		
		/**
		 * Return whether this connection is a client connection.
		 * Note that this will not determine whether an associated 
		 * endpoint instance is a client endpoint, because a secure
		 * server (TLS) requires an endpoint instance that wraps a server socket.
		 * 
		 * returns true if this connection was created as a client connection,
		 * otherwise false.
		 */
		public final boolean isClientConnection()
		{
			return is_client;
		}

		/**
		 * Return whether this connection is a secure server connection.
		 * 
		 * returns true if this connection is not a client connection and
		 * was created as a secure server connection, otherwise false.
		 */
		public final boolean isSecureServer()
		{
			return !is_client && is_secure;
		}

		/**
		 * Close this connection.  Stops the reconnect timer, and for an
		 * on-demand connection also stops the inactivity timer and clears
		 * the send queue.  If there is an associated endpoint, that endpoint
		 * is closed.
		 */
		public final void close()
		{
			stopReconnectTimer();
			if (isConnectOnDemand())
			{
				stopInactivityTimer();
				// Clear the send queue whether there's an endpoint or not.
				synchronized (send_queue)
				{
					send_queue.clear();
					// Make sure that the default send queue is only changed
					// during close if this remote connection is still the one
					// assigned to it.
					synchronized (default_send_queue)
					{
						if (send_queue == default_send_queue)
						{
							// Reset the default send queue to the initial
							// INITIAL_DEFAULT_SEND_QUEUE instance.
							default_send_queue = INITIAL_DEFAULT_SEND_QUEUE;
						}
					}
				}
			}
			// Every kind of connection ends unconnected and without an endpoint, and the endpoint
			// is closed if there was one.
			connected = false;
			if (endpoint != null)
			{
				endpoint.close();
				endpoint = null;
			}
		}
		
		/**
		 * @return Whether this remote connection is a configured connection,
		 * that is a client connection or a secure server connection.
		 */
		public final boolean isConfigured()
		{
			// Configured links are the ones disconnectFromRemoteNode keeps for the next connect.
			return 
				is_client || 
				isSecureServer();
		}
		
		/**
		 * @param other_conn The RemoteConnection instance to compare with this instance.
		 * @return true if the current instance is considered equivalent to other_conn,
		 * false otherwise.
		 */
		public final boolean equivalentTo(RemoteConnection other_conn)
		{
			// Compares configuration only. Destination id, runtime state and endpoint are left
			// out, so a row whose only change is its sap's destination label is still equivalent.
			if(other_conn == null) return false;
			
			//Note that connected state is not included because it's runtime generated state data.
			if (Compare.areEqualObjects(address, other_conn.address) && 
				Compare.areEqualObjects(setup_data, other_conn.setup_data) &&
				Compare.areEqualObjects(sap_name, other_conn.sap_name) &&
				connect_timeout == other_conn.connect_timeout &&
				demand == other_conn.demand &&
				direction == other_conn.direction &&
				inactivity_timeout == other_conn.inactivity_timeout &&
				is_client == other_conn.is_client &&
				priority == other_conn.priority)
			{
				return true;
			}
			return false;
		}
		
		/**
		 * Used to copy the state of another RemoteConnection instance into the current instance 
		 * when the two connections have been determined to be equivalent using the equivalentTo method.
		 * @param other_conn The RemoteConnection whose state is copied.
		 */
		public final void copyState(RemoteConnection other_conn) 
		{
			// Moving the send queue keeps queued messages with the new object. The suspect
			// counters come along too, so a suspect link stays suspect after resync.
			connected = other_conn.connected;
			endpoint = other_conn.endpoint;
			send_queue = other_conn.send_queue;
			last_remote_address = other_conn.last_remote_address;
			nr_of_successive_failures = other_conn.nr_of_successive_failures;
			overlooked_count = other_conn.overlooked_count;
		}

		/**
		 * Start the inactivity timer to monitor this on-demand remote connection's activity.
		 * @throws XSoftwareFailure if this is not an on-demand connection 
		 * (isConnectOnDemand() returns false)
		 */
		public void startInactivityTimer()
		{
			// If not an on-demand connection, abort.
			if (!isConnectOnDemand())
			{
				// Permanent links have no inactivity handling, so calling this for one is a
				// programming error.
				throw new XSoftwareFailure("Cannot start inactivity timer "
					+ "for permanent connection");
			}
			
			// (Re)Start the inactivity timer.  First stop currently running 
			// inactivity timer if there is one.
			stopInactivityTimer();
			// Start the inactivity timer.
			inactivity_timer =
				new Timer(
					q,
					inactivity_timeout,
					new AInterchange.TimerUser(
						Interchange.this,
						null,
						this));
		}
		
		/**
		 * Stop the currently running inactivity timer, if any.
		 * @throws XSoftwareFailure if this is not an on-demand connection 
		 * (isConnectOnDemand() returns false)
		 */
		public void stopInactivityTimer()
		{
			// If not an on-demand connection, abort.
			if (!isConnectOnDemand())
			{
				throw new XSoftwareFailure("Cannot stop inactivity timer "
					+ "for permanent connection");
			}
			
			// If a timer is currently running, stop & discard it.
			if (inactivity_timer != null)
			{
				inactivity_timer.stop();
				inactivity_timer = null;
			}
		}

		/**
		 * Start a reconnect timer for this remote connection, after the
		 * specified delay in milliseconds.
		 */
		public void startReconnectTimer(int delay)
		{
			// Stop the inactivity timer for on-demand connections.
			if (isConnectOnDemand())
				stopInactivityTimer();
			
			// (Re)Start the reconnect timer.  First stop currently running 
			// reconnect timer if there is one.
			stopReconnectTimer();
			
			// Start the reconnect timer.
			reconnect_timer =
				new Timer(
					q,
					delay,
					new AInterchange.TimerUser(
						Interchange.this,
						null,
						this));
		}
		
		/**
		 * Stop the currently running reconnect timer, if any.
		 */
		public void stopReconnectTimer()
		{
			// If a timer is currently running, stop & discard it.
			if (reconnect_timer != null)
			{
				reconnect_timer.stop();
				reconnect_timer = null;
			}
		}
		
		@Override
		public String getIdentifier()
		{
			// Suspect tracking identifies the link by its current remote address, or by unknown
			// address while it has no endpoint.
			return getRemoteAddress();
		}
	}

	protected AInterchangeDriverEnvironment getInterchangeProxy()
	{
		return interchange_proxy;
	}

	protected AInterchange.InterchangeConfiguration getInterchangeConfig()
	{
		return interchange_config;
	}

	protected RemoteConnection getRemoteConnection(IEndpoint ep)
	{
		// Only endpoints registered in dict_conn are found. Accepted endpoints are added there
		// when they connect.
		return dict_conn.get(ep);
	}

	protected boolean isSinkNodeDataEvent(Sap.DataEvent event)
	{
		return event.sap == sink_node_sap;
	}

	protected boolean isSourceNodeDataEvent(Sap.DataEvent event)
	{
		return event.sap == source_node_sap;
	}

	protected AContext getAsContext()
	{
		return interchange_context;
	}

	protected boolean shouldDiscardMsgFromRemote(IMessage msg)
	{
		// The driver is consulted only while regulation is active. Otherwise nothing is discarded.
		if (isQueueRegulationActive())
		{
			return driver.shouldDiscardMsgFromInterchange(interchange_proxy, msg);
		}
		else
		{
			return false;
		}
	}

	protected boolean shouldDiscardMsgFromTranMgr(Iso8583Post msg)
	{
		if (isQueueRegulationActive())
		{
			return driver.shouldDiscardMsgFromTranMgr(interchange_proxy, msg);
		}
		else
		{
			return false;
		}
	}
	
	private boolean isQueueRegulationActive()
	{
		// Example with the defaults 250 and 225: a queue of 251 turns regulation on, it stays on
		// at 240, and it turns off at 225.
		if (NODE_QUEUE_HIGH_THRESHOLD > 0)
		{
			int q_size = q.size();
			
			synchronized (queue_regulation_mutex)
			{
				if (queue_regulation_active)
				{
					if (q_size <= NODE_QUEUE_LOW_THRESHOLD)
					{
						EventRecorder.recordEvent(new NodeQueueRegulationDeactivated(new AContext[] { app_context }, new String[] { String.valueOf(NODE_QUEUE_LOW_THRESHOLD) }));
						queue_regulation_active = false;
					}
				}
				else
				{
					if (q_size > NODE_QUEUE_HIGH_THRESHOLD)
					{
						EventRecorder.recordEvent(new NodeQueueRegulationActivated(new AContext[] { app_context }, new String[] { String.valueOf(q_size), String.valueOf(NODE_QUEUE_HIGH_THRESHOLD), String.valueOf(NODE_QUEUE_LOW_THRESHOLD) }));
						queue_regulation_active = true;
					}
				}
			}
		}
		
		// With a high threshold of 0 the flag is never set, so regulation stays off.
		return queue_regulation_active;
	}

	/**
	 * Driver-facing view of this interchange. Every method reads or changes the enclosing
	 * Interchange's fields, so the driver sees live state. The synchronized methods lock the
	 * proxy, not the Interchange.
	 */
	private class InterchangeProxy extends AInterchangeDriverEnvironment
	{
		/**
		 * Generates a new sink key only when a sink KWP name is configured. Otherwise nothing
		 * happens.
		 */
		public synchronized void generateSinkNodeKwp() throws Exception
		{
			if (interchange_config.getSinkKwpName() == null)
			{
				return;
			}

			sink_node_kwp = createSinkNodeKwp();
			sink_node_kwp.generate();
		}

		public synchronized void generateSourceNodeKwp() throws Exception
		{
			if (interchange_config.getSourceKwpName() == null)
			{
				return;
			}

			source_node_kwp = createSourceNodeKwp();
			source_node_kwp.generate();
		}

		public synchronized String getName()
		{
			return Interchange.this.getName();
		}

		public synchronized Queue getQueue()
		{
			return Interchange.this.q;
		}

		public synchronized boolean loadSinkNodeKwp(String key_under_parent, String check_digits) throws Exception
		{
			// Loads the encrypted key into the KWP, creating and caching it if needed, then
			// compares check digits. Both values are cut to 4 characters and compared
			// case-insensitively as prefixes. Example: given abc123 and key digits ABC1, both
			// become 4 characters and match. Given AB, key digits starting AB match.
			IKwp local_sink_kwp = sink_node_kwp;
			try
			{
				if (interchange_config.getSinkKwpName() == null)
				{
					return false;
				}

				if (local_sink_kwp == null)
				{
					local_sink_kwp = createSinkNodeKwp();
				}

				local_sink_kwp.loadEncrypted(key_under_parent);
				
				String new_check_digits = local_sink_kwp.getCheckDigits();

				if (check_digits.length() > 4)
				{
					check_digits = check_digits.substring(0, 4);
				}

				if (new_check_digits.length() > 4)
				{
					new_check_digits = new_check_digits.substring(0, 4);
				}

				if (new_check_digits.length() <= check_digits.length())
				{
					return check_digits.toUpperCase().startsWith(new_check_digits.toUpperCase());
				}
				else
				{
					return new_check_digits.toUpperCase().startsWith(check_digits.toUpperCase());
				}
			}
			catch (RuntimeException e)
			{
				// Runtime exceptions, including a null check_digits, propagate. Checked failures
				// are recorded and give false.
				throw e;
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
	
				return false;
			}
		}

		public synchronized boolean loadSourceNodeKwp(String key_under_parent, String check_digits) throws Exception
		{
			String new_check_digits = null;
			// Same load and check-digit comparison as loadSinkNodeKwp, applied to the source key.
			IKwp local_source_kwp = source_node_kwp;
			try
			{
				if (interchange_config.getSourceKwpName() == null)
				{
					return false;
				}

				if (local_source_kwp == null)
				{
					local_source_kwp = createSourceNodeKwp();
				}

				local_source_kwp.loadEncrypted(key_under_parent);
				
				new_check_digits = local_source_kwp.getCheckDigits();

				if (check_digits.length() > 4)
				{
					check_digits = check_digits.substring(0, 4);
				}
				
				if (new_check_digits.length() > 4)
				{
					new_check_digits = new_check_digits.substring(0, 4);
				}
				
				if (new_check_digits.length() <= check_digits.length())
				{
					return check_digits.toUpperCase().startsWith(new_check_digits.toUpperCase());
				}
				else
				{
					return new_check_digits.toUpperCase().startsWith(check_digits.toUpperCase());
				}
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
	
				return false;
			}
		}

		/**
		 * @return null if no KWP defined under KWP-NAME.
		 */
		public synchronized DesKwp getSinkNodeKwp() throws Exception
		{
			// DES-only accessor: an AES key throws, and the IKwp variant must be used for it.
			IKwp kwp = getSinkNodeIKwp();
			if (kwp != null && kwp.isAesKey())
			{
				throw new XSoftwareFailure("Cannot load AES KWP. Use getSinkNodeIKwp instead");
			}
			return (DesKwp) kwp;
		}

		public IKwp getSinkNodeIKwp() throws Exception
		{
			// Returns the cached key, loading it on first use, or null when no name is configured.
			return createSinkNodeKwp();
		}

		/**
		 * @return null if no KWP defined under KWP-NAME.
		 */
		public synchronized DesKwp getSourceNodeKwp() throws Exception
		{
			IKwp kwp = getSourceNodeIKwp();
			if (kwp != null && kwp.isAesKey())
			{
				throw new XSoftwareFailure("Cannot load AES KWP. Use getSourceNodeIKwp instead");
			}
			return (DesKwp) kwp;
		}

		public IKwp getSourceNodeIKwp() throws Exception
		{
			return createSourceNodeKwp();
		}
		
		public synchronized String getUserParameter()
		{
			return interchange_config.getUserParameters();
		}
		
		public Integer getParticipantId()
		{
			return interchange_config.getParticipantId();
		}

		public synchronized Set<String> getDestinationIds()
		{
			return remote_conns.getDestinationIds();
		}
		
		public synchronized boolean isConnectedToTranmgr()
		{
			// A side without a sap does not count against the connection. Example: a sink-only
			// interchange whose sink endpoint is connected is connected.
			boolean source_ok = source_node_sap == null || source_node_endpoint != null;
			boolean sink_ok = sink_node_sap == null || sink_node_endpoint != null;
			
			return source_ok && sink_ok;
		}
		
		public synchronized boolean isConnectedToRemoteNode(String destination_id)
		{
			return Interchange.this.isConnectedToRemoteNode(destination_id);
		}
		
		public synchronized boolean isActiveActive()
		{
			return Interchange.this.getActiveLinks() != null;
		}
		
		public synchronized boolean isConnectedToActiveActivePartner()
		{
			if(isActiveActive()) 
				return Interchange.this.getActiveLink().isConnected();
			
			return false;
		}
		
		public synchronized boolean isSinkNode()
		{
			return sink_node_sap != null;
		}
		
		public synchronized boolean isSourceNode()
		{
			return source_node_sap != null;
		}
		
		public boolean relaySignOnToActiveActivePartner()
		{
			if(isActiveActive()) 
			{ 
				// Relaying is on when the RELAY_SIGNON property exists and is not 0. A missing
				// property, or no active links, gives false.
				String property_value = Interchange.this.getActiveLink().getActiveActiveProperty("RELAY_SIGNON");
				
				if(property_value != null)
					return !property_value.equals("0");
			}
			
			return false;
		}
		
		public boolean relayKeySyncToActiveActivePartner()
		{
			if(isActiveActive()) 
			{ 
				// Same rule as relaySignOnToActiveActivePartner, using the RELAY_KEYSYNC property.
				String property_value = Interchange.this.getActiveLink().getActiveActiveProperty("RELAY_KEYSYNC");
				
				if(property_value != null)
					return !property_value.equals("0");
			}
			
			return false;
		}

		public void updateStatus(int status_condition, String status) throws Exception
		{
			// When called from updateConnectionStatus, the condition is getState's 0 or 1 and the
			// status text is empty.
			final String query = "{call node_update_status (?, ?, ?)}";
			Connection cn = null;
			CallableStatement stmt = null;
			
			try
			{			
				cn = JdbcManager.getDefaultConnection();
				
				stmt = cn.prepareCall(query);
				stmt.setString(1, Interchange.this.name);
				stmt.setInt(2, status_condition);
				stmt.setString(3, status);
				
				stmt.executeUpdate();
	
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt);
			}
		}

		public String getSinkNodeName()
		{
			if (!isSinkNode())
			{
				return null;
			}

			return interchange_config.getTranMgrSinkNodeName();
		}	 

		public String getSourceNodeName()
		{
			if (!isSourceNode())
			{
				return null;
			}

			return interchange_config.getTranMgrSourceNodeName();
		}
		
		private synchronized IKwp createSinkNodeKwp() throws XCrypto
		{
			// Loads the key once and caches it. A key type error disables the sink KWP in the
			// configuration and returns null.
			if (sink_node_kwp == null && interchange_config.getSinkKwpName() != null)
			{
				try
				{
					sink_node_kwp = CryptoManager.getStaticConfiguration().getIKwp(interchange_config.getSinkKwpName());
				}
				catch (XKeyTypeError e)
				{
					interchange_config.disableSinkNodeKwp();
				}
			}
			return sink_node_kwp;
		}
		
		private synchronized IKwp createSourceNodeKwp() throws XCrypto
		{
			// Same caching and disabling rule as createSinkNodeKwp, applied to the source key.
			if (source_node_kwp == null && interchange_config.getSourceKwpName() != null)
			{
				try
				{
					source_node_kwp = CryptoManager.getStaticConfiguration().getIKwp(interchange_config.getSourceKwpName());
				}
				catch (XKeyTypeError e)
				{
					interchange_config.disableSourceNodeKwp();
				}
			}
			return source_node_kwp;
		}

		public void registerElectionContext(String election_context)
		{
			if (isActiveActive())
			{
				Interchange.this.getActiveLink().registerElectionContext(election_context);
			}
		}

		public boolean isElectedLeader(String election_context) throws XLeadershipElectionPending
		{
			// Without active-active every election is treated as won locally.
			if (isActiveActive())
			{
				return Interchange.this.getActiveLink().isElectedLeader(election_context);
			}
			else
			{
				// If not active-active, we always hold / win the elections.
				return true;
			}
		}

		public void relinquishLeadership(String election_context)
		{
			if (isActiveActive())
			{
				Interchange.this.getActiveLink().relinquishLeadership(election_context);
			}
		}

		public void recordEvent(Throwable e)
		{
			Interchange.this.recordEvent(e);
		}

		public void recordEvent(AEventRecord event)
		{
			Interchange.this.recordEvent(event);
		}
	}

	/**
	 * Messages waiting to be sent to a remote connection; they are replayed
	 * by {@link #sendAllTo(RemoteConnection)}.
	 */
	private class SendQueue
	{
		/**
		 * Vector plus synchronized methods. Code that copies or snapshots the queue outside these
		 * methods also locks the SendQueue.
		 */
		private Vector<PendingMessageToRemote> sq = new Vector<PendingMessageToRemote>(20);

		String destination_id = null;

		public String getDestinationId()
		{
			return destination_id;
		}

		public void setDestinationId(String destination_id)
		{
			this.destination_id = destination_id;
		}

		public synchronized boolean isEmpty()
		{
			return sq.isEmpty();
		}

		public synchronized int size()
		{
			return sq.size();
		}

		public synchronized void clear()
		{
			sq.removeAllElements();
		}

		public synchronized void append(PendingMessageToRemote msg)
		{
			sq.addElement(msg);
		}

		public synchronized void sendAllTo(RemoteConnection conn) throws XBelvidor
		{
			// Sends in order until one send fails, then removes only the messages that were sent.
			// Example: five queued and the third fails gives two sent and removed, leaving the
			// failed one, whose event was already recorded, at the front.
			boolean send_ok = true;
			int num_sent = 0;

			Enumeration<PendingMessageToRemote> msg_enum = sq.elements();
			while (msg_enum.hasMoreElements() && send_ok)
			{
				PendingMessageToRemote msg_container = msg_enum.nextElement();

				IMessage msg_object = msg_container.getMessageToRemote();

				String destination_selection = msg_container.getDestinationSelection();

				// Each message's own trace id is restored before its event is recorded and it is
				// sent.
				DistributedTraceContextManager.setTraceId(msg_container.getTraceId());

				byte[] msg_bytes = msg_object.toMsg();

				String msg_type = driver.getMsgType(msg_object);

				NodeMessageToRemote event_record = new NodeMessageToRemote(
						new AContext[] { new MessageContext(msg_type), new EndpointContext(conn.endpoint), new SapContext(conn.sap_name), new ParticipantIdContext(interchange_proxy.getParticipantId()), DistributedTraceContextManager.getTraceIdContext() },
						new Object[] { msg_object, constructDeliveryInfo(destination_selection, "Delivery: On demand send queue") }
				);

				appendMsgBinaryDataToEvent(event_record, msg_object, msg_bytes);

				recordEvent(event_record);

				send_ok = conn.send(msg_bytes);

				if (send_ok)
				{
					num_sent++;
				}
			}

			// if some of the messages were not sent then only the sent ones,
			// which are at the front of the queue, are removed
			if (num_sent < sq.size())
			{
				for (int i = 0; i < num_sent; i++)
				{
					sq.removeElementAt(0);
				}
			}
			// if all messages were sent then the whole queue is cleared
			else
			{
				sq.removeAllElements();
			}
		}

		/**
		 * Collects the transaction manager messages behind queued items whose cause came from the
		 * sink endpoint. Items without a cause, or from the source side, are skipped.
		 */
		public synchronized List<Iso8583Post> getAllPendingSinkTransSnapshot()
		{
			List<Iso8583Post> sq_snapshot = new ArrayList<>();

			for (Enumeration<PendingMessageToRemote> msg_enum = sq.elements(); msg_enum.hasMoreElements();)
			{
				PendingMessageToRemote msg_container = msg_enum.nextElement();
				MessageFromTransactionManager msg_from_tranmgr_container = msg_container.getMessageFromTranmgr();

				if (msg_from_tranmgr_container != null && !msg_from_tranmgr_container.isSourceNodeOrigin())
				{
					Iso8583Post msg_from_tranmgr = msg_from_tranmgr_container.getMessageFromTranmgr();

					sq_snapshot.add(msg_from_tranmgr);
				}
			}

			return sq_snapshot;
		}
	}

	/**
	 * Map and List of {@link RemoteConnection}s, two data-structures for our
	 * convenience, indexed by destination id.
	 */
	private class RemoteConnectionMap implements ICollection
	{
		/**
		 * Map of remote connection lists, indexed by destination id.
		 */
		private HashMap<String, ArrayList<RemoteConnection>> destination_map = null;

		/**
		 * A List of remote connection for our convenience, e.g. a quick list of
		 * all connections irrespective of destination id.
		 */
		private ArrayList<RemoteConnection> global_list = null;

		public RemoteConnectionMap()
		{
			destination_map = new HashMap<String, ArrayList<RemoteConnection>>();
			global_list = new ArrayList<RemoteConnection>();
		}

		/**
		 * Every connection is in the global list and in its destination's list. Null is a valid
		 * key for unlabelled connections.
		 */
		public synchronized void add(RemoteConnection conn)
		{
			addToGlobalList(conn);
			addToDestinationMap(conn);
		}

		public synchronized void addAll(List<RemoteConnection> conns)
		{
			for (RemoteConnection conn : conns)
			{
				add(conn);
			}
		}

		private void addToGlobalList(RemoteConnection conn)
		{
			global_list.add(conn);
		}

		private void addToDestinationMap(RemoteConnection conn)
		{
			ArrayList<RemoteConnection> destination_conns = destination_map.get(conn.getDestinationId());
			if (destination_conns == null)
			{
				destination_conns = new ArrayList<RemoteConnection>();
				destination_map.put(conn.getDestinationId(), destination_conns);
			}
			destination_conns.add(conn);
		}

		public synchronized void remove(RemoteConnection conn)
		{
			removeFromGlobalList(conn);
			removeFromDestinationMap(conn);
		}

		private boolean removeFromGlobalList(RemoteConnection conn)
		{
			return global_list.remove(conn);
		}

		private boolean removeFromDestinationMap(RemoteConnection conn)
		{
			String destination_id = conn.getDestinationId();
			ArrayList<RemoteConnection> destination_conns = destination_map.get(destination_id);
			if (destination_conns != null)
			{
				boolean removed = destination_conns.remove(conn);
				// Empty destination lists are removed, so getDestinationIds lists only
				// destinations that have connections.
				if (destination_conns.isEmpty())
				{
					destination_map.remove(destination_id);
				}
				return removed;
			}
			return false;
		}

		public synchronized void clear()
		{
			global_list.clear();
			destination_map.clear();
		}

		public synchronized List<RemoteConnection> getRemoteConnsForDestination(String destination_id)
		{
			// <ANY> returns the global list, and an unknown destination returns null. The live
			// list is returned, not a copy.
			if ("<ANY>".equals(destination_id))
			{
				return global_list;
			}
			else
			{
				return destination_map.get(destination_id);
			}
		}

		public synchronized List<RemoteConnection> getAll()
		{
			return global_list;
		}

		public synchronized Set<String> getDestinationIds()
		{
			// Returns a copy, so callers may change it freely.
			HashSet<String> destination_ids = new HashSet<>(destination_map.keySet());
			return destination_ids;
		}

		public synchronized boolean contains(RemoteConnection conn)
		{
			return global_list.contains(conn);
		}

		public synchronized int size()
		{
			return global_list.size();
		}
	}

	protected void appendMsgBinaryDataToEvent(AEventRecord event, IMessage msg_obj, byte[] msg)
	{
		// Preference order: advanced traceable event data, then traceable binary data, then the
		// raw bytes.
		if (msg_obj instanceof IAdvancedTraceableMessage)
		{
			IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg_obj;

			event.setData(traceable_msg.getBinaryEventData());
		}
		else if (msg_obj instanceof ITraceableMessage)
		{
			event.setData(((ITraceableMessage) msg_obj).getBinaryData());
		}
		else
		{
			event.setData(msg); // use the raw message bytes as they are
		}
	}

	protected String constructDeliveryInfo(String destination_selection, String delivery_mode)
	{
		// Example: Destination selection: Round-robin plus Delivery: Online gives Destination
		// selection: Round-robin, Delivery: Online. A null part leaves only the other.
		if (destination_selection == null)
		{
			return delivery_mode;
		}
		else if (delivery_mode == null)
		{
			return destination_selection;
		}
		else
		{
			return destination_selection + ", " + delivery_mode;
		}
	}
  
  // sign-on state, state and SAP / remote connection status
  private class ConnectionStatus
  {
    /**
     * Last values written to the database. Every getter returns -1 for a value never written, so
     * the first comparison after startup always finds a change.
     */
    boolean signed_on = false;
    HashMap<String, Integer> sap_connection_status = new HashMap<String, Integer>();
    HashMap<String, Integer> remote_connection_status = new HashMap<String, Integer>();
    private int state = -1;

    public boolean isSignedOn()
    {
      return signed_on;
    }

    public void setSignedOn( boolean signed_on )
    {
      this.signed_on = signed_on;
    }

    public int getSapConnectionStatus( String sap_name )
    {
      Integer sap_conns = sap_connection_status.get( sap_name );
      if(sap_conns == null)
      {
        return -1;
      }
      return sap_conns.intValue();
    }

    public void setSapConnectionStatus( String sap_name, int sap_conns )
    {
      sap_connection_status.put(sap_name, new Integer(sap_conns));
    }

    public int getRemoteConnectionStatus( String sap_name, String remote_address )
    {
      // Remote status is keyed on sap name and address joined with a bar, for example Sap1|hostA.
      Integer remote_conns = remote_connection_status.get( sap_name+"|"+remote_address );
      if(remote_conns == null)
      {
        return -1;
      }
      return remote_conns.intValue();
    }

    public void setRemoteConnectionStatus( String sap_name, String remote_address, int status )
    {
      remote_connection_status.put( sap_name+"|"+remote_address, new Integer(status));
    }


    public int getState()
    {
      return state;
    }

    public void setState( int state )
    {
      this.state = state;
    }
  }
  
  /**
   * Endpoint-to-connection index whose put, remove and clear keep the perf monitor's active remote
   * connection count per destination. Iteration exposes the map's own iterator, so resync can
   * remove entries while walking it.
   */
  private class ConnectionMap implements Iterable<Entry<IEndpoint,RemoteConnection>>
  {
    private HashMap<IEndpoint,RemoteConnection> endpoint_connection_map = new HashMap<IEndpoint,RemoteConnection>(20);
    
    /**
     * A connection counts as active only when its endpoint key is new. Replacing an existing entry
     * leaves the count alone.
     */
    public RemoteConnection put(IEndpoint ep, RemoteConnection conn)
    {
      RemoteConnection retval;
      synchronized(endpoint_connection_map)
      {
        retval = endpoint_connection_map.put(ep, conn);
        if (retval == null)
        {
          // new connection
          perf_instance.incrementActiveRemoteConnectionCount(conn.getDestinationId(), 1);
        }
      }
      return retval;
    }
    
    public RemoteConnection get(IEndpoint ep)
    {
      return endpoint_connection_map.get(ep);
    }
    
    public RemoteConnection remove(IEndpoint ep)
    {
      RemoteConnection retval;
      synchronized(endpoint_connection_map)
      {
        retval = endpoint_connection_map.remove(ep);
        if (retval != null)
        {
          perf_instance.decrementActiveRemoteConnectionCount(retval.getDestinationId(), 1);
        }
      }
      return retval;
    }
    
    /**
     * Decrements the destination's count for each entry it removes.
     */
    public void clear()
    {
      synchronized(endpoint_connection_map)
      {
        Iterator<IEndpoint> it = endpoint_connection_map.keySet().iterator();
        while(it.hasNext())
        {
          IEndpoint ep = it.next();
          // The entry is taken out through the iterator, so the iteration can go on.
          RemoteConnection retval = endpoint_connection_map.get(ep);
          it.remove();
          if (retval != null)
          {
            perf_instance.decrementActiveRemoteConnectionCount(retval.getDestinationId(), 1);
          }
        }
      }
    }
    
    public int size()
    {
      return endpoint_connection_map.size();
    }

    public Iterator<Entry<IEndpoint,RemoteConnection>> iterator()
    {
      return new Iterator<Entry<IEndpoint,RemoteConnection>>()
      {
        private final Iterator<Entry<IEndpoint,RemoteConnection>> iterator = endpoint_connection_map.entrySet().iterator();
        
        public boolean hasNext()
        {
          return iterator.hasNext();
        }

        public Entry<IEndpoint,RemoteConnection> next()
        {
          return iterator.next();
        }

        public void remove()
        {
          iterator.remove();
        }
      };
    }
  }

  /**
   * Translates single messages between driver and pipeline for this interchange. Messages toward
   * the remote side go through the driver, and messages toward the transaction manager go through
   * the pipeline.
   */
  private class ActionTranslator extends AActionTranslator
  {
    /**
     * A message the pipeline sends toward the remote side is given to the driver as if it came
     * from the transaction manager. Without a driver it is wrapped in a plain Action.
     */
    protected Action translateMsgToRemote(Iso8583Post msg) throws Exception
    {
      if (driver == null)
      {
        return new Action(null, msg, null, null);
      }
      else
      {
        return driver.processMsgFromTranmgr(getInterchangeProxy(), msg);
      }
    }

    protected Action translateMsgToTranmgr(Iso8583Post msg) throws Exception
    {
      return translateMsgToTranmgr(msg, null);
    }

    protected Action translateMsgToTranmgr(Iso8583Post msg, IMessage orig_msg) throws Exception
    {
      // Messages for the transaction manager pass through the pipeline's processMsgFromRemote.
      // With pipeline tracing on, an event names the next hop: the first source pipeline driver,
      // the last sink pipeline driver, or the transaction manager when that side has no pipeline.
      if (integration_driver_manager == null)
      {
        return new Action(msg, null, null, null);
      }
      else
      {
        if (integration_driver_manager.trace_integration_pipeline)
        {
          String message_dest = null;
          if (Iso8583Post.MsgType.isSourceNodeMsgType(msg.getMsgType()))
          {
            // It is a message on the source connections
            if (integration_driver_manager.source_pipeline_start != null)
            {
              message_dest = integration_driver_manager.source_pipeline_start.integration_driver_info.name;
            }
            else
            {
              message_dest = "Transaction Manager";
            }
          }
          else
          {
            // It is a message on the sink connections
            if (integration_driver_manager.sink_pipeline_end != null)
            {
              message_dest = integration_driver_manager.sink_pipeline_end.integration_driver_info.name;
            }
            else
            {
              message_dest = "Transaction Manager";
            }
          }
          recordEvent(new NodeMessageIntegrationDriverTo( new AContext[] { new MessageContext(msg.getMsgType()),
                                                                           new ParticipantIdContext(interchange_proxy.getParticipantId()),
                                                                           DistributedTraceContextManager.getTraceIdContext() },
                                                          new Object[] { msg,
                                                                         message_dest,
                                                                         getName() } ));
        }
        return integration_driver_manager.processMsgFromRemote(msg, orig_msg, new InterchangeIntegrationEnvironment(Interchange.this));
      }
    }
  }
  
  public static class ExtendedDataRecordType extends AInterchange.ExtendedDataRecordType
  {
    /**
     * Keys read by parseExtendedData.
     */
    public static final String COMMS_STRATEGY = "interchange:comms_strategy";
    public static final String REMOTE_CONN_LOG_OPTION = "interchange:remote_conn_log_option";
  }

  public static class CommunicationStrategy
  {
    /**
     * Values of the comms strategy key. Only RESPOND_ON_SAME_CONNECTION_AS_REQUEST changes
     * behaviour, and anything else means round robin.
     */
    public static final String ROUND_ROBIN = "round_robin";
    public static final String RESPOND_ON_SAME_CONNECTION_AS_REQUEST = "respond_on_same_connection_as_request";
  }
  
  public static class DestinationIds
  {
    /**
     * ANY matches every connection during routing. ALL is passed to the driver when every
     * destination loses connectivity at once during resync.
     */
    public final static String ANY_DESTINATION = "<ANY>";
    public final static String ALL_DESTINATIONS = "<ALL>";

    // sentinel standing for an empty (null) destination
    final static String EMPTY_DESTINATION = "<EMPTY>";
  }

  /**
   * Chooses the remote connection for an outgoing message, either the requester's own connection
   * or by prioritised round robin remembered per destination, and returns the audit reason with
   * the choice.
   */
  protected class ConnectionSelector
  {
    // index of the last remote connection used, per destination
    private Map<String, Integer> last_remote_conn_ids = Collections.synchronizedMap(new HashMap<String, Integer>());

    public SelectedConnection getRoundRobinPriorityConnection(List<RemoteConnection> remote_connections, String destination_id, boolean is_fallback)
    {
      // An empty or missing list gives no connection, with a reason that names the unknown
      // destination, or the unlabelled case for null.
      int nr_conns = (remote_connections == null ? 0 : remote_connections.size());

      if (nr_conns == 0)
      {
        String discardReason = null;
        if (destination_id == null)
        {
          discardReason = "No Node SAPs configured for messages without a specified destination.";
        }
        else
        {
          discardReason = String.format("Unknown message destination '%s'.", destination_id);
        }
        return new SelectedConnection(null, discardReason);
      }

      String destination_selection =  getDestinationSelectionReason(destination_id, is_fallback);
      RemoteConnection conn = getNextRoundRobinConnection(remote_connections, destination_id, nr_conns);
      return new SelectedConnection(conn, destination_selection);
    }

    public SelectedConnection getSameConnectionAsRequest(List<RemoteConnection> remote_connections, String remote_connection_address)
    {
      String destination_selection_reason = null;
      RemoteConnection conn = null;

      if (remote_connection_address != null)
      {
        // Rejection reasons replace the selection text, so a null connection always comes with the
        // reason for it.
        destination_selection_reason = "Destination selection: Originating remote connection";
        conn = getSameRemoteConnectionAsRequest(remote_connections, remote_connection_address);
        if (conn == null)
        {
          destination_selection_reason = "not connected";
        }
        else if (!conn.isOutgoing())
        {
          destination_selection_reason = "not configured as an outgoing or dual connection";
          conn = null;
        }
      }

      return new SelectedConnection(conn, destination_selection_reason);
    }

    public void refreshRemoteConnectionIds(RemoteConnectionMap new_remote_conns)
    {
      // Prune out all Ids that do not have any entries :  ie no remote connections for that destination
      Set<String> removed_destination_ids = new HashSet<String>();
      // Example: positions stored for A and B while the new map has only A. B's position is
      // dropped and A keeps rotating from where it was.
      removed_destination_ids.addAll(last_remote_conn_ids.keySet());
      removed_destination_ids.removeAll(new_remote_conns.getDestinationIds());
      for (String destination_id : removed_destination_ids)
      {
        last_remote_conn_ids.remove(destination_id);
      }
    }

    private String getDestinationSelectionReason(String destination_id, boolean is_fallback)
    {
      // Example: destination A with fallback gives the text Destination specified - Round-robin
      // (fallback) for destination: A.
      String destination_selection = "Destination selection: Round-robin";
      if (is_fallback)
      {
        if(!DestinationIds.ANY_DESTINATION.equals(destination_id))
        {
          destination_selection = String.format("Destination selection: Destination specified - Round-robin (fallback) for destination: %s", destination_id);
        }
        else           
        {
          destination_selection = "Destination selection: Round-robin (fallback)";
        }
      }
      else if(!DestinationIds.ANY_DESTINATION.equals(destination_id))
      {
        destination_selection = String.format("Destination selection: Destination specified - Round-robin for destination: %s", destination_id);
      }
      else
      {
        destination_selection = "Destination selection: Round-robin";
      }
      return destination_selection;
    }

    private RemoteConnection getNextRoundRobinConnection(List<RemoteConnection> remote_connections, String destination_id, int nr_conns)
    {
      int priority = -1;
      // The scan starts at the slot after the last one used, or at the same slot if that one is
      // on-demand. A stored index beyond the list restarts at 0.
      int remote_conn_id = getLastRemoteConnId(destination_id);
      int id;

      if (nr_conns <= remote_conn_id)
      {
        // last used index no longer exists
        remote_conn_id = 0;
        id = 0;
      }
      else
      {
        RemoteConnection conn = remote_connections.get(remote_conn_id);
        if (conn.isConnectOnDemand())
        {
          // connect on demand connections start from the same index again
          id = remote_conn_id;
        }
        else
        {
          id = (remote_conn_id + 1) % nr_conns;
        }
      }

      // One pass over all slots from the starting point keeps the first connection of each
      // strictly higher priority, so among equal priorities the first one after the last used
      // wins. Example: three connected outgoing links of priority 1, with last index 0, pick 1,
      // then 2, then 0. Priorities 2, 1, 1 always pick index 0.
      Map<Integer, ArrayList<Integer>> suspect_conn_ids_per_priority = new HashMap<Integer, ArrayList<Integer>>();
      int highest_suspect_priority = -1;

      // iterate on the connections and return a value based on their priority and 
      // previous status and configuration
      for (int i = 1; i <= nr_conns; i++)
      {
        RemoteConnection conn = remote_connections.get(id);
        // only connected or connect on demand, outgoing connections of a higher
        // priority than the best one so far are considered
        if ((conn.isConnectOnDemand() || conn.isConnected()) && (conn.priority > priority && conn.isOutgoing()))
        {
          // A suspect that is due for testing is treated like a healthy candidate. Other suspects
          // are only collected by priority.
          if (conn.isSuspect())
          {
            if (conn.shouldTestEntity())
            {
              priority = conn.priority;
              remote_conn_id = id;
            }
            else
            {
              // suspect connections that are not due for testing are collected per priority
              ArrayList<Integer> suspect_conn_ids = suspect_conn_ids_per_priority.get(conn.priority);
              if (suspect_conn_ids == null)
              {
                suspect_conn_ids = new ArrayList<Integer>();
              }
              suspect_conn_ids.add(id);
              suspect_conn_ids_per_priority.put(conn.priority, suspect_conn_ids);

              if (conn.priority > highest_suspect_priority)
              {
                highest_suspect_priority = conn.priority;
              }
            }
          }
          else
          {
            priority = conn.priority;
            remote_conn_id = id;
          }
        }
        id = (id + 1) % nr_conns;
      }        

      // if the current entity that we will return is currently suspect then we have to
      // handle it in a particular manner
      RemoteConnection conn = remote_connections.get(remote_conn_id);
      // When no candidate was taken, remote_conn_id is still the last used slot, or 0. A suspect
      // there that is not due for testing is swapped for the first collected suspect of the
      // highest suspect priority, whose overlooked count is reset.
      if ((conn.isSuspect()))
      {
        if (conn.shouldTestEntity())
        {
          // the suspect connection is tested now, so reset its overlooked count
          conn.overlooked_count = 0;
        }
        else 
        {
          // get the list of the highest priority suspects (only the first of which will be tested)
          List<Integer> highest_priority_suspect_conns = (List<Integer>) suspect_conn_ids_per_priority.get(highest_suspect_priority);

          // switch to the first suspect of the highest priority and reset its overlooked count
          if (highest_priority_suspect_conns != null && highest_priority_suspect_conns.size() > 0)
          {
            remote_conn_id = highest_priority_suspect_conns.get(0);
            conn = remote_connections.get(remote_conn_id);
            conn.overlooked_count = 0;
          }
        }
      }

      // Skipped suspects at or above the chosen priority have their overlooked count raised
      // through overlookEntity.
      if (conn.priority <= highest_suspect_priority)
      {
        // suspects of at least the selected priority were passed over, so record
        // that they were overlooked
        for (Entry<Integer, ArrayList<Integer>> entry : suspect_conn_ids_per_priority.entrySet())
        {
          if (entry.getKey() >= conn.priority)
          {
            for (Integer con_id : entry.getValue())
            {
              RemoteConnection suspect_conn = remote_connections.get(con_id);
              suspect_conn.overlookEntity();
            }
          }
        }
      }

      // The chosen slot is stored per destination id, including <ANY> and null.
      last_remote_conn_ids.put(destination_id, remote_conn_id);

      return conn;
    }
    
    private int getLastRemoteConnId(String destination_id)
    {
      Integer last_remote_conn_id = last_remote_conn_ids.get(destination_id);
      return (last_remote_conn_id != null ? last_remote_conn_id.intValue() : 0);
    }

    private RemoteConnection getSameRemoteConnectionAsRequest(List<RemoteConnection> remote_connections, String remote_connection_address)
    {
      if (remote_connections != null)
      {
        for (RemoteConnection remote_conn : remote_connections)
        {
          // A live link matches on its current address. An on-demand link also matches on its last
          // or configured address, so a reply can reconnect to the requester.
          boolean matches = (remote_conn.isConnected() && remote_connection_address.equals(remote_conn.getRemoteAddress()));
          if (!matches)
          {
            matches = (remote_conn.isConnectOnDemand() && (remote_connection_address.equals(remote_conn.getLastRemoteAddress())
                         || remote_connection_address.equals(remote_conn.address)));
          }

          if (matches)
          {
            return remote_conn;
          }
        }
      }

      return null;
    }
    
    /**
     * Pairs the chosen connection with its audit reason. When the connection is null, the reason
     * explains why.
     */
    public class SelectedConnection
    {
      private RemoteConnection connection;
      private String reason;
      
      public SelectedConnection(RemoteConnection connection, String reason)
      {
        this.connection = connection;
        this.reason = reason;
      }
      
      public RemoteConnection getConnection()
      {
        return connection;
      }
      
      public String getReason()
      {
        return reason;
      }
    }
  }
}
