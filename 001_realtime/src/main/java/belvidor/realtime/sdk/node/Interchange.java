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
		public Sap sap;
		public ASapFactory factory;
		public SapAndFactoryPair(Sap sap, ASapFactory factory)
		{
			this.sap = sap;
			this.factory = factory;
		}
	}

	private static final int NODE_SAP_RECONNECT_INTERVAL = 5000;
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
	private IEndpoint source_node_endpoint = null;
	/** The server socket to the transaction manager. */
	private TcpServerSapNode     sink_node_sap      = null;
    private IEndpoint sink_node_endpoint = null;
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
	 * True marks a request from the remote node, false one from the transaction manager.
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

	private ConnectionMap dict_conn = new ConnectionMap();
	private RemoteConnectionMap remote_conns = null;

	/**************************************************************************/
	/************************************ Misc ********************************/
	/**************************************************************************/
    /** The queue the interchange works with */
	private Queue q  = null;

	/** The default send queue. */
    private final SendQueue INITIAL_DEFAULT_SEND_QUEUE  = new SendQueue();
    private SendQueue default_send_queue =  INITIAL_DEFAULT_SEND_QUEUE;

    private ConnectionStatus db_connection_status = new ConnectionStatus();

    private PerfMonInterchangeInstance perf_instance;

    private boolean tracing_on = false;
    
    private boolean should_activate_integration_tracing = false;
    
    private Object queue_regulation_mutex = new Object();
    private boolean queue_regulation_active = false;
    
    /** Object encapsulating source and sink integration driver pipelines */
	private IntegrationDriverManager integration_driver_manager = null;
    
	/** Active links associated with this interchange */
	private List<ActiveLink> active_links = null;
	private boolean active_link_client_connected = false;
    private boolean active_link_server_connected = false;
	private Object active_link_connected_mutex = new Object();

	/** Interval which connections status will be posted */
	private static final int CONNS_STATUS_UPDATE_INTERVAL = 15000;
	/** String used as parameter for timer event to update conns status */
	private static final String CONNS_STATUS_UPDATE = "UpdateConnectionStatus";
	
	/** Object which models the routing algorithm used for connection selection within Interchange driver **/
    private ConnectionSelector connection_chooser;
    
    private TimedHashtable switch_keys_to_trace_id = new TimedHashtable(300000L/* 5 minutes */);
	
	/** Message directions. */
	protected static final byte Direction_INCOMING = 0;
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
		this.name = name;
		this.interface_name = App.getName();
		app_context = new ApplicationContext(interface_name);
		interchange_context = new InterchangeContext(this.name);

		perf_instance = PerfMonManager.registerInterchange(name);
        /** Create a profiling interchange driver for it to be given. */
        driver = new ProfilingInterchangeDriver(createDriverInstance(driver_name), perf_instance);
		initTrace();
        
        /** The configuration for this Interchange. */
        interchange_config = retrieveInterchangeConfiguration();

        parseExtendedData();

        initSuspectConnectionDetection();

        setupActiveLink(interchange_config);

		// Wrapped so that the map shared through CollectionRegistry can be read from other
		// threads.
		setSapsConfig(Collections.synchronizedMap(retrieveSapConfiguration()));

        remote_conns = retrieveRemoteConnectionsConfiguration(saps_config);
        connection_chooser = new ConnectionSelector();

		// The initial connection event depends on has_on_demand_conn, which is set while the
		// configuration is read above.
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
		
		driver.registerElectionContexts(interchange_proxy);
		// Elections are started here, before driver.init, and again after the integration pipeline
		// is set up.
		startActiveLinkLeadershipElections();
		
		driver.init(interchange_proxy);
		
		integration_driver_manager = new IntegrationDriverManager(name, interchange_config.getTranMgrSourceNodeName(), interchange_config.getTranMgrSinkNodeName());
		// A pipeline for a side that has no TM sap (its port is configured as 0) is a
		// configuration error and stops init.
		if (integration_driver_manager.source_pipeline_start != null && source_node_sap == null)
		{
			throw new XSoftwareFailure("A source node integration driver pipeline is configured for interchange " + name + " but this interchange is configured as a sink interchange.");
		}
		if (integration_driver_manager.sink_pipeline_start != null && sink_node_sap == null)
		{
			throw new XSoftwareFailure("A sink node integration driver pipeline is configured for interchange " + name + " but this interchange is configured as a source interchange.");
		}
		integration_driver_manager.init(new InterchangeIntegrationEnvironment(this));
		// Tracing is switched on for each configured pipeline only when extended data asked for
		// it.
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

        // This repeating status timer is created outside dict_timers, so close does not stop it.
        new Timer(q, CONNS_STATUS_UPDATE_INTERVAL, new AInterchange.TimerUser(this, CONNS_STATUS_UPDATE, this));

		// Allow Mercury to inspect our queues, timers, etc.
		CollectionRegistry.getInstance().registerMap(name + ".saps_config", saps_config);
		CollectionRegistry.getInstance().registerMap(name + ".dict_saps", dict_saps);
		CollectionRegistry.getInstance().registerMap(name + ".dict_timers", dict_timers);
		CollectionRegistry.getInstance().registerCollection(name + ".remote_conns", remote_conns);
		CollectionRegistry.getInstance().registerCollection(name + ".switch_key_to_time_received : TimedHashtable", switch_key_to_time_received);

		// First snapshot of our connection status
		updateConnectionStatus();

		
		// The flag is set last, under its mutex, so endpoint events and commands arriving while
		// init is still running are dropped or answered with UNABLE_TO_PROCESS_CMD_RSP instead of
		// reaching a half-built driver or null saps.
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
		// Cleared first so no event or command is handled while timers, saps and endpoints are
		// being torn down below.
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
                timer.stop();
            }
	        dict_timers.clear();
	        // Remote node connections are dropped before the saps that carry them are closed.
	        disconnectFromRemoteNode();
	        closeSaps();
			if (source_node_endpoint != null)
			{
				source_node_endpoint.close();
				source_node_endpoint = null;
			}
			if (source_node_sap != null)
			{
				// The SSL registrations for the sap are removed before it is closed and the field
				// cleared.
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
			// Keys are closed only after every sap and endpoint that could use them is gone.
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
			// Any failure during teardown is recorded and the rest of close is skipped, so later
			// resources may stay open and registry entries stay registered.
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
		// Online (0) needs both a transaction manager connection and a sign-on; anything else is
		// reported as offline (1).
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
    	
		// Events are routed by reference identity: only the current source or sink TM sap counts
		// as the transaction manager; every other sap is treated as a remote node sap.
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
		    // True counts the arrival against the source side, false against the sink side.
		    perf_instance.updateTranMgrArrivalRate(event.sap == source_node_sap);
			processDataEventFromTranmgr(event);
		}
		else
		{
			// The sap description is used as its configuration key; a sap without configuration
			// updates the arrival rate with a null destination id.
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
			recordEvent(new NodeFailedToCreateNodeTranMgrSap(new AContext[] { app_context, new ExceptionContext(event.exception) }));
			// The failed TM sap is replaced at once so later events on the old instance no longer
			// match source_node_sap, and the new sap is only started when the RESET_SAP_CONNECTION
			// timer fires after NODE_SAP_RECONNECT_INTERVAL (5000 ms).
			source_node_sap = new TcpServerSapNode(this.name + ".source", q, this, false, 10, interchange_config.getSourceNodePort());
			new Timer(q, NODE_SAP_RECONNECT_INTERVAL, new AInterchange.TimerUser(this, RESET_SAP_CONNECTION, source_node_sap));
		}
		else if (event.sap == sink_node_sap)
		{
			recordEvent(new NodeFailedToCreateNodeTranMgrSap(new AContext[] { app_context, new ExceptionContext(event.exception) }));
			// Same recovery as the source sap, using the sink port and a ".sink" suffixed name.
			sink_node_sap = new TcpServerSapNode(this.name + ".sink", q, this, false, 10, interchange_config.getSinkNodePort());
			new Timer(q, NODE_SAP_RECONNECT_INTERVAL, new AInterchange.TimerUser(this, RESET_SAP_CONNECTION, sink_node_sap));
		}
		else if (saps_config.containsKey(event.sap.getDescription()))
		{
			// recreate node sap
			String sap_name = event.sap.getDescription();
			NodeSapConfiguration sap_config = saps_config.get(sap_name);
			recordEvent(new NodeFailedToCreateNodeSap(new AContext[] { app_context, new SapContext(sap_config.getSapName()), new ExceptionContext(event.exception) }));
			// The failed sap is closed before its replacement is stored under the same name in
			// dict_saps, so the map never holds both.
			event.sap.close();
			SapAndFactoryPair pair = null;
			try
			{
				pair = createNewSapInstance(sap_config);
				dict_saps.put(sap_name, pair);
			}
			catch (Throwable e)
			{
				EventRecorder.recordEvent(e);
				EventRecorder.recordEvent(new NodeErrorCreatingSap(new AContext[] { app_context, new ExceptionContext(e), new SapContext(sap_config.getSapName()) }));
			}
			// If creating the replacement threw, no retry timer is set and the old, closed pair
			// stays in dict_saps.
			if (pair != null)
			{
				// The timer is keyed by the new sap name and carries the pair, so the reconnect
				// handler gets both the sap and its factory.
				new Timer(q, NODE_SAP_RECONNECT_INTERVAL, new AInterchange.TimerUser(this, pair.sap.getName(), pair));
			}
		}
		else
		{
			// An error on a sap that is neither a TM sap nor a configured node sap is only
			// recorded; nothing is recreated.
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
	        // The command is not performed; the sender is asked to resubmit it.
	        ep.send(UNABLE_TO_PROCESS_CMD_RSP);
	        return;   
	    }
	    	
    	try {
	    	// Only open if currently closed.
			if (interchange_is_closed)
			{
				// Open channels.
				interchange_is_closed = false;
				Action action = driver.processOpenCommand(interchange_proxy);
				// With a pipeline configured, the driver's action is translated before it is
				// performed.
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
				ep.send("COMMAND IGNORED. INTERCHANGE IS ALREADY OPEN.");
			}
		} finally {
		    // The connection status is refreshed whether the command succeeded, was ignored or
		    // threw.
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
			// Close mirrors open: the closed flag is set before the driver is asked, and a
			// repeated close is ignored.
			if (!interchange_is_closed)
			{
				interchange_is_closed = true;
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

	    try {
	    	// is the command destined for the integration pipeline?
	    	if (integration_driver_manager != null && integration_driver_manager.hasPipeline() && integration_driver_manager.isCommandForPipeline(param[0])) {
				integration_driver_manager.processGetCommand(param, ep, new InterchangeIntegrationEnvironment(this));
				return; // We are done if pipeline wants to deal with it
	    	}
	    	
	    	// but if not, let driver deal with
			String msg = driver.processGetCommand(interchange_proxy, param[0]);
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
				action = integration_driver_manager.processSetCommand(param, ep, new InterchangeIntegrationEnvironment(this));
				// A null action from the pipeline means it has fully answered the command, so no
				// OK is sent here.
				if (action == null)
					return; // we are done if the pipeline wants to handle it
				else
				{
					ActionTranslator translator = new ActionTranslator();
					// Actions from the pipeline are translated with true, driver actions with
					// false.
					action = translator.translateAction(action, true);
				}
			}
			else
			{
				// but if not, let driver deal with
				String value;
				// A set with only a parameter name passes a null value to the driver.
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
			// Unknown parameters and invalid values are reported to the sender instead of being
			// thrown.
			ep.send("UNKNOWN PARAMETER");
		} catch (XNodeParameterValueInvalid e) {
			ep.send("INVALID PARAMETER VALUE");
		} finally {
            updateConnectionStatus();
        }
	}

}
