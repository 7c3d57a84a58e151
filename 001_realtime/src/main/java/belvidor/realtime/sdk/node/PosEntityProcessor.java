package belvidor.realtime.sdk.node;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkConfigManager;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.QueueRegulator;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeCouldNotStart;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLCfgManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.Command;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XBelvidor;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventFromTranmgrNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityConnected;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityConnectedRelocated;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityDisabledSapsConfigured;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectedToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeExitingUpstreamConnectivityLoss;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityInitiatedDisconnect;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnectedFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeEnteringUpstreamConnectivityLoss;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityDisconnectedRelocated;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityInitiatedDisconnectRelocated;
import belvidor.realtime.sdk.eventrecorder.events.NodeUnexpectedDisconnectionOnTranMgrSAP;
import belvidor.realtime.sdk.util.SnapshotIterator;
import java.util.Iterator;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeTranMgrSap;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityTimerExpired;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityTimerExpiredApplicationTimerNotFound;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityTimerExpiredPosEntityTimerNotFound;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityUserEvent;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemote;
import belvidor.realtime.sdk.message.bitmap.IBasicEFTMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalNameContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgrRoutingInfo;
import belvidor.realtime.sdk.eventrecorder.events.NodeNoActiveActivePartnerForActiveActiveMessage;
import java.io.File;
import java.util.Stack;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationActivated;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationDeactivated;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.QueueOrderingGateway;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageIntegrationDriverTo;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;

public class PosEntityProcessor extends AppProcessor
{
	/**
	 * Utility class to hold configuration information for the PosEntityProcessor.
	 */
	protected static class PEPConfig
	{
		String default_source_node;
		int support_team;
		String user_parameters;
	}

	/**
	 * Utility class to hold Sap, factory and sap configuration information.
	 */
	private static class SapAndFactoryPair {
		public Sap sap;
		public ASapFactory factory;
		public NodeSapConfiguration sap_config;

		public SapAndFactoryPair(Sap sap, ASapFactory factory, NodeSapConfiguration sap_config) {
			this.sap = sap;
			this.factory = factory;
			this.sap_config = sap_config;
		}
	}
	
	/**
	 * Utility class to override NodeConfiguration behaviour in order to allow 
	 * the PosEntityProcessor to operate with an unbound participant ID. 
	 * The participant ID is set to null here and if the accessor method is 
	 * called, an exception is raised.
	 */
	protected static class PEPNodeConfiguration extends NodeConfiguration {
		
		/**
		 * The participant ID is left unbound for this processor; each source node instead carries
		 * its own participant ID.
		 */
		PEPNodeConfiguration(String node_name) throws Exception {
			super(node_name);
		}
		
		@Override
		protected void initParticipantId(Integer source_participant_id,
				Integer sink_participant_id) {
			// The IDs passed in are ignored. Participant IDs are resolved per source node, through
			// participants_to_source_nodes.
			participant_id = null;
		}
		
		@Override
		public Integer getParticipantId() {
			// override this method deliberately because it cannot be used by the PosEntityProcessor
			throw new XSoftwareFailure(
					"Cannot retrieve the participant ID for a PosEntityProcessor using this method - operation not allowed.");
		}
	}
	
	public enum TerminalInfoMethod { 
		TERMINAL_CACHE("From TerminalInfo cache"), 
		POS_ENTITY_DRIVER("From POS Entity driver"), 
		UNKNOWN("Unknown");
		
		private String method;
		
		TerminalInfoMethod(String retrieval_method) {
			this.method = retrieval_method;
		}
		public String getMethod() {
			return method;
		}
	};
	
	// constants

	/*
	 * The number of endpoints remembered per POS Entity connection stack.
	 */
	private static final int POS_ENTITY_ENDPOINT_CONNECTION_STACK_SIZE = 3;
	
	/**
	 * 0 identifies the client side.
	 */
	private static final int Type_CLIENT = 0;
    private static final String CONNS_STATUS_UPDATE = "ConnectionStatusUpdate";
    private static final long CONNS_STATUS_UPDATE_INTERVAL = 15000L;
    // the forced update interval should always be greater than the update interval
    private static final long FORCE_CONNS_STATUS_UPDATE_INTERVAL = 60000L;
    /**
     * Holds the time of the last forced connection status update; 0 means no forced update has
     * happened yet.
     */
    private static long conn_status_last_force_updated = 0;
    /**
     * Negative property values are raised to 0. The low threshold defaults to 90% of the high one,
     * rounded: a high threshold of 250 gives 225.
     */
    private static final int NODE_QUEUE_HIGH_THRESHOLD = Math.max( 0, SystemProperties.getAsInt( "belvidor.node.queue.threshold", 250 ) );			
    private static final int NODE_QUEUE_LOW_THRESHOLD = Math.max( 0, SystemProperties.getAsInt( "belvidor.node.queue.low_threshold",
    		Math.round(NODE_QUEUE_HIGH_THRESHOLD*0.9f) ) );	
    
    /** The default timeout before reconnecting a node SAP that has been closed. */
    private static final int NODE_SAP_RECONNECT_INTERVAL = 5000; 
    
    private static final String APPLICATION_ID = "Application";
    
	// static data
    
	private static Object queue_regulation_mutex = new Object();
	private static boolean queue_regulation_active = false;
    private static String interchange_name = null;

	/**
	 * The POS entity class name, taken from the application arguments.
	 */
	private static String pos_entity_name;
	
	/**
	 * The loaded POS entity class.
	 */
	private static Class pos_entity_handle = null;
	
	/**
	 * These tables map entities to endpoints and endpoints back to entity information; the two
	 * directions together give the lookup both ways.
	 */
	private static Hashtable<PosEntityId, EntityConnectionStack> entities_to_endpoints = new Hashtable<PosEntityId, EntityConnectionStack>( 20 );
	
	private static Hashtable<IEndpoint,EndpointInformation> endpoints_to_entity_info = new Hashtable<
		IEndpoint, EndpointInformation>(20);
	
	private static Set<PosEntityId> trace_entities = Collections.synchronizedSet( new HashSet<PosEntityId>( 20 ) );
	private static Set<PosEntityId> disabled_trace_entities = Collections.synchronizedSet( new HashSet<PosEntityId>( 20 ) );
	private static Set<Integer> trace_instances = Collections.synchronizedSet( new HashSet<Integer>( 20 ) );
	static Set<Integer> disabled_trace_instances = Collections.synchronizedSet( new HashSet<Integer>( 20 ) );
	static boolean should_trace_by_default = false;
	private static boolean should_activate_integration_tracing = false;
	private static boolean trace_app = false;
    private static int max_trace_all_entities;
    private static boolean is_trace_debug_info_enabled;
    
	/**
	 * Running timers are grouped per entity key, then per timer name.
	 */
	private static Hashtable<String, Hashtable<String, Timer>> timer_entities = new Hashtable<String, Hashtable<String, Timer>>( 20 ); // running timers
	private static Hashtable<String, SapAndFactoryPair> saps = new Hashtable<String, SapAndFactoryPair>();
	private static Hashtable<String, NodeSapConfiguration> saps_config = null;
	private static Hashtable<PosEntityId, TerminalInfo> terminal_info_cache = new Hashtable<PosEntityId,TerminalInfo>( 100 );
	private static PosEntityQueueOrderingGateway queue_ordering_gateway = null;
	private static Hashtable<Thread, ProfilingPosEntity> profiling_proxies = new Hashtable<Thread, ProfilingPosEntity>();	
	private static ParticipantPerfProxyManager particpant_perf_proxy_manager;
	
    private static ApplicationContext app_context = null;
	private static SourceNodeInfo default_source_node = null;
	private static Hashtable<String, SourceNodeInfo> source_nodes = new Hashtable<String, SourceNodeInfo>();
	private static Hashtable<Sap, SourceNodeInfo> saps_to_source_nodes = new Hashtable<Sap, SourceNodeInfo>();
	private static Hashtable<Integer, SourceNodeInfo> participants_to_source_nodes = new Hashtable<Integer,SourceNodeInfo>();
	private static Hashtable<String, Integer> source_nodes_to_participants = new Hashtable<String, Integer>();
	private static int nr_of_disconnected_source_nodes = 0;
	private static Object nr_disconnected_nodes_mutex = new Object();

	private static Hashtable<String, Integer> db_sap_active_connections = new Hashtable<String, Integer>();
    
    private static Timer connection_status_timer = null;
    
    private static ParticipantIntegrationDriverManager integration_driver_manager = null;
    
	private static PEPConfig config;
	
	static ParticipantCfgManager participant_cfg_mgr = null; 

	private static CryptoCfgManager crypto_cfg_manager = null;
	private static SSLCfgManager ssl_cfg_mgr = null;
	
	// Active Link configuration manager.
	private static ActiveLinkConfigManager active_link_mgr = null;
	
	// Active Link.
	private static ActiveLink active_link = null;
	private static TerminalStateManager term_state_manager = null;
	
	// Switch key -> time received.
	private static TimedHashtable switch_key_to_time_received = new TimedHashtable(300000L);
	
	/**
	 * These constants name the boolean argument that says whether a request came from the remote
	 * side or from the transaction manager.
	 */
	private static final boolean REQ_FROM_REMOTE = true;	
	private static final boolean REQ_FROM_TM = false;
	
	// Indicates whether the Client side of the active-link has connected.
	private static boolean active_link_client_connected = false;
	
	// Indicates whether the Server side of the active-link has connected.
	private static boolean active_link_server_connected = false;
	
	// Used to synchronise access to the above connection initialisation status indicators.
	private static Object active_link_connected_mutex = new Object();
	
	/**
	 *  Controls the way in which nodes in the UPSTREAM_LOSS state will be deactivated.
	 */
	private static int			upstream_connectivity_loss_option;
	/** Description of the behaviour configured via the above option. */
	private static String 		upstream_loss_action_descr;
	private static Set<String>	nodes_in_upstream_loss_state = Collections.synchronizedSet( new HashSet<String>() );
	// The POS entitys of this set respond on the same connection
	private static Set<PosEntityId> pos_entitys_respond_same_conn = Collections.synchronizedSet( new HashSet<PosEntityId>() );

	// currently executing POS entity
	private APosEntity 			current_pos_entity = null;
	private PosEntityId 		current_pos_entity_id = null;
	private TerminalInfo		current_terminal_info = null;
	private SourceNodeInfo 		current_source_node_info = null;
	private boolean 			current_pos_entity_committed = false;
	private PosEntityId			current_pos_entity_id_attempting_init = null;
	private PosEntityProcessorIntegrationEnvironment current_pep_int_env = null;
	
	// values to be cached for the sake of subsequent information from a route() call on this thread.
	private	String route_info_pos_entity_id = null;
	private String route_info_old_source_node_info_name = null;
	private String route_info_old_source_node_info_participant = null;
	private String route_info_default_source_node_name = null;
	private String route_info_current_source_node_info_name = null;	
	private String route_info_current_source_node_info_participant = null;
	private String route_info_current_terminal_info_terminal = null;	
	private String route_info_current_terminal_info_name = null;	
	private String route_info_current_terminal_info_participant = null;	
	private TerminalInfoMethod route_info_term_info_method = null;
	private boolean route_info_is_term_active = false;	
	private boolean route_info_is_term_unknown = false;
	private String route_info_terminal_info_class = null;
	
	@Override
	protected void initialize() throws Exception {
	    loadSystemProperties();
		
		app_context = new ApplicationContext( App.getName() );
	
		initAll( this );
		
		updatePerfMonMaxConnectionCount();

		// register the POS entity's version and election contexts
		APosEntity test_pos_entity = createPosEntityInstance();
	    test_pos_entity.registerVersion();
	    test_pos_entity.registerElectionContexts(default_source_node);
	    startActiveLinkLeadershipElections();
	    
		// The null checks keep existing gateway and state manager instances if initialize runs
		// again, since both are held in static fields.
		if (queue_ordering_gateway == null){
			queue_ordering_gateway = new PosEntityQueueOrderingGateway();
		}

		// clear the signed on status of all source nodes
		nullSignedOnStatusForNodes();

		if (term_state_manager == null){
			term_state_manager = new TerminalStateManager();
		}
	}

	@Override
	protected QueueRegulator newQueueRegulator() {
		return new PosEntityQueueRegulator();
	}


	/**
	 * Nullifies the node signed on status in regards to all nodes belonging to this PosEntityProcessor. 
	 * If there are no nodes belonging to this PosEntityProcessor the update call completes nothing. 
	 */
	private void nullSignedOnStatusForNodes() throws SQLException {
		String query = "{CALL node_update_signed_on_status (?, ?)}";
		String node_name = null;
		Connection cn = null;
		CallableStatement stmt = null;
		for (SourceNodeInfo node_info : source_nodes.values()) {
			node_name = node_info.getNodeName();
			try {
				// Each node gets its own connection and commit, so an exception stops the loop and
				// leaves nodes that were already processed committed.
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall(query);

				stmt.setString(1, node_name);
				stmt.setNull(2, java.sql.Types.INTEGER);
				stmt.executeUpdate();

				JdbcManager.commit( cn, stmt );
			} finally {
				JdbcManager.cleanup( cn, stmt );
			}
		}
	}

	@Override
	public void close() {
		closeAll( this );
		super.close();
	}

	@Override
	protected ISupportFrameworkScribeListener getSupportFrameworkScribeListener() {
		return new PerfMonManager.SupportFrameworkScribeListener();
	}

	// -----------------------------------------------------------------------
	
	private static synchronized void closeAll( PosEntityProcessor pep )
	{
		// Each timer is stopped before its map is cleared, so no timer keeps firing for an entity
		// that is no longer tracked.
		for( Hashtable<String, Timer> dict : timer_entities.values() )
		{
			for( Timer timer : dict.values() )
			{
				timer.stop();
			}

			dict.clear();
		}
		timer_entities.clear();
		
		for( SourceNodeInfo source_node_info : source_nodes.values() ) {
			source_node_info.close();
		}
		
		source_nodes.clear();
		saps_to_source_nodes.clear();
		participants_to_source_nodes.clear();
		source_nodes_to_participants.clear();
		nodes_in_upstream_loss_state.clear();
		
		for (SapAndFactoryPair pair : saps.values()) {
			pair.sap.close();
		}
		
		saps.clear();
		pos_entitys_respond_same_conn.clear();

		// This copy is taken after participants_to_source_nodes has been cleared above, so in
		// practice only the null instance is closed here.
		Set<Integer> pep_instances = new HashSet<Integer>( participants_to_source_nodes.keySet() );
		// The null instance covers the environment that is not tied to any participant, matching
		// the null entry registered during initAll.
		pep_instances.add( null ); // always initialise PEP for unassociated case as well
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		for( Integer instance : pep_instances ) {
			// initSourceNodeInfo must run before the environment is built, because the environment
			// is created from the processor's current source node state.
			pep.initSourceNodeInfo( instance ); // set source node environment
			pep_int_env = new PosEntityProcessorIntegrationEnvironment( pep );
			integration_driver_manager.close( pep_int_env );
		}
		
		// record that tracing is turned off for all traced entities
		for( PosEntityId pos_entity_id : trace_entities ) {
			String trace_cmd = getTraceCmdString( pos_entity_id, "OFF" );
	        AEventRecord event = new TraceOffCommandReceived( 
	        		new AContext[] { pos_entity_id.getPosEntityIdContext()}
	        		,new String[] { trace_cmd } );
			EventRecorder.recordEvent( event );
		}
		
		trace_entities.clear();
	}
	
	private synchronized void initAll( PosEntityProcessor pep ) throws Exception
	{
		Connection		cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		
		// Application argument 2 holds the POS entity class name. The class is loaded from it
		// later, using the thread's context class loader.
		pos_entity_name = App.getArg( 2 );
		
		try 
		{
			// initialize PerfMon
			PerfMonManager.initialize( PerfMonManager.NodeType.TERMINAL_DRIVER, pos_entity_name );
			PerfMonManager.setProcessorThreadCount( getThreadCount() );
		}
		catch( Throwable e )
		{
			EventRecorder.recordEvent( e );
			EventRecorder.recordEvent( new NodeCouldNotStart( 
					new AContext[] {
							new ExceptionContext( e ),
							app_context } ) );
			// The process exits if PerfMon cannot be initialised, so nothing runs without
			// performance monitoring.
			System.exit(1);
		}

		try
		{
			cn = JdbcManager.getDefaultConnection();
			pos_entity_handle  = (Thread.currentThread().getContextClassLoader()).loadClass( pos_entity_name );
			
			stmt = cn.prepareCall( "{call nodes_get(?)}" );
			stmt.setString( 1, App.getName() );
			rs = stmt.executeQuery();

			// If no row is returned, App.getName() is not a configured node. This fails startup,
			// and the catch below makes the process exit.
			if ( ! rs.next() )
			{
				throw new XNodeTerminalApplicationUnknown();
			}
			interchange_name = rs.getString( 1 );
		
			JdbcManager.commit( cn, stmt, rs );
		}
		catch( Throwable e )
		{
			EventRecorder.recordEvent( e );
			EventRecorder.recordEvent( new NodeCouldNotStart( 
					new AContext[] {
							new ExceptionContext( e ),
							app_context } ) );
			System.exit(1);
		}
		finally
		{
			JdbcManager.cleanup( cn, stmt, rs );
		}

		try
		{	
			// Order matters: retrievePepConfig must run before retrieveSourceNodeConfiguration,
			// which falls back to config.user_parameters for nodes with no user parameters of
			// their own, and both need interchange_name from the nodes_get call above.
			config = retrievePepConfig();
			source_nodes = retrieveSourceNodeConfiguration();
			NodeConfiguration node_config = retrieveNodeConfiguration();

			// If the transaction manager source node name is not among the loaded source nodes,
			// default_source_node is left null rather than raising an error here.
			default_source_node = source_nodes.get( node_config.getTranMgrSourceNodeName() );
			setupActiveLink( node_config.hasActiveActiveNode() );

			participants_to_source_nodes = retrieveParticipantConfiguration( source_nodes );
			particpant_perf_proxy_manager = new ParticipantPerfProxyManager( participant_cfg_mgr );
			Set<Integer> participant_ids = new HashSet<Integer>( participants_to_source_nodes.keySet() );
			// The null key stands for processing that belongs to no participant, so a performance
			// instance exists even when no source node has a participant ID.
			participant_ids.add( null ); // add an entry to cover node 'processing' that's not specific to a participant
			particpant_perf_proxy_manager.registerParticipantPerfInstances( participant_ids );
			
			integration_driver_manager = new ParticipantIntegrationDriverManager( interchange_name, participant_cfg_mgr );
			// A PosEntityProcessor serves only source nodes, so any sink pipeline in the
			// configuration is rejected.
			if( integration_driver_manager.hasSinkPipeline() ) {
				throw new XSoftwareFailure( "A sink node integration driver pipeline is configured for PosEntityProcessor " + interchange_name + 
						", but a PosEntityProcessor is only associated with a source node." );
			}
			// Pipelines per participant instance are accepted only in a multi-tenant environment.
			if( ! SystemProperties.isMultiTenantEnvironment() ) {
				if( integration_driver_manager.hasParticipantInstances() ) {
					throw new XNodePosEntityInvalidConfig( app_context,
							"A node integration driver pipeline has been configured for a participant instance. " +
							"Node integration driver pipelines can only be configured for participant instances in a multi-tenant environment" );
				}
			}

			initSourceNodeEnvironments();
			integration_driver_manager.init( pep );
			if( should_activate_integration_tracing ) {
				integration_driver_manager.enablePipelineTracing();
			}
			
			// Every source node counts as disconnected at startup; this must be set before the
			// SAPs are created so that later connection events start from the full count.
			synchronized( nr_disconnected_nodes_mutex ) { nr_of_disconnected_source_nodes = source_nodes.size(); }
			
			saps_config = retrieveSapConfiguration();
			saps_to_source_nodes = createConfiguredSourceNodeSaps();
		}
		catch( Throwable e )
		{
			EventRecorder.recordEvent( e );
			EventRecorder.recordEvent( new NodeCouldNotStart( 
					new AContext[] {
							new ExceptionContext( e ),
							app_context } ) );
			System.exit(1);
		}

		// start periodic connection status updates
        updateConnectionStatus();
        connection_status_timer = new Timer( App.getQueue(), CONNS_STATUS_UPDATE_INTERVAL, CONNS_STATUS_UPDATE );
				
		// register (debug) collections
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.entities_to_endpoints", entities_to_endpoints );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.endpoints_to_entity_info", endpoints_to_entity_info );		
		CollectionRegistry.getInstance().registerCollection( "PosEntityProcessor.trace_entities", trace_entities );
		CollectionRegistry.getInstance().registerCollection( "PosEntityProcessor.trace_entities", trace_instances );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.timer_entities", timer_entities );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.saps", saps );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.saps_config", saps_config );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.terminal_info_cache", terminal_info_cache );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.profiling_proxies", profiling_proxies );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.source_nodes", source_nodes );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.saps_to_source_nodes", saps_to_source_nodes );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.participants_to_source_nodes", participants_to_source_nodes );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.db_sap_active_connections", db_sap_active_connections );
		CollectionRegistry.getInstance().registerDictionary( "PosEntityProcessor.source_nodes_to_participants", source_nodes_to_participants );
		CollectionRegistry.getInstance().registerCollection( "PosEntityProcessor.nodes_in_upstream_loss_state", nodes_in_upstream_loss_state );
		CollectionRegistry.getInstance().registerCollection( "PosEntityProcessor.switch_key_to_time_received", switch_key_to_time_received );
		CollectionRegistry.getInstance().registerCollection( "PosEntityProcessor.pos_entitys_respond_same_conn", pos_entitys_respond_same_conn );
	}

	/**
	 * Returns {sum of associated entities, sum of previously associated entities} across all
	 * endpoints, read from a snapshot so the table can change while this runs.
	 */
	static int[] getEndpointInfoSizes() {
		SnapshotEnumerator e = new SnapshotEnumerator(endpoints_to_entity_info,false);
		int associated_pos_entities_size = 0;
		int prev_associated_pos_entities_size = 0;
		while (e.hasMoreElements()) {
			EndpointInformation info = (EndpointInformation) e.nextElement();
			associated_pos_entities_size += info.associated_pos_entities.size();
			prev_associated_pos_entities_size += info.prev_associated_pos_entities.size();
		}
		return new int[]{associated_pos_entities_size,prev_associated_pos_entities_size};
	}
	
	/**
	 * Returns the total number of endpoints held across all entity connection stacks, read from a
	 * snapshot.
	 */
	static int getEntityConnectionStackSize() {
		SnapshotEnumerator e = new SnapshotEnumerator(entities_to_endpoints,false);
		int endpoints_size = 0;
		while (e.hasMoreElements()) {
			EntityConnectionStack stack = (EntityConnectionStack) e.nextElement();
			endpoints_size += stack.endpoints.size();
		}
		return endpoints_size;
	}
	
	private static PEPConfig retrievePepConfig() throws Exception
	{
		Connection 	    cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		
		PEPConfig result = new PEPConfig();
		
		try 
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall( "{call node_get (?,?)}" );
			stmt.setString( 1, interchange_name );
			// Output parameter 2 is registered but never read; the values come from columns 6 to 8
			// of the first row of the result set.
			stmt.registerOutParameter( 2, java.sql.Types.INTEGER );
			rs = stmt.executeQuery();
			if ( ! rs.next() )
			{
				throw new XNodeTerminalApplicationUnknown();
			}
			result.user_parameters = rs.getString( 6 );
			result.support_team = rs.getInt( 7 );
			result.default_source_node = rs.getString( 8 );
			
			JdbcManager.commit( cn, stmt, rs );
		}
		finally
		{
			JdbcManager.cleanup( cn, stmt, rs );
		}
		
		return result;
	}
	
	private static NodeConfiguration retrieveNodeConfiguration() throws  Exception {
			try {
				return new PEPNodeConfiguration( interchange_name ); 
			} catch ( XNodeInterfaceUnknown e ) {
				// An unknown interface is reported as an unknown terminal application, and the
				// original exception is kept as the cause.
				throw (XNodeTerminalApplicationUnknown) new XNodeTerminalApplicationUnknown().initCause( e );
			}
	}
	
	private Hashtable<String, SourceNodeInfo> retrieveSourceNodeConfiguration() throws Exception {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		
		Hashtable<String, SourceNodeInfo> new_source_nodes = new Hashtable<String, SourceNodeInfo>();
		
		try 
		{
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareCall( "{call node_posentity_srcnodes_get(?)}" );
			stmt.setString( 1, interchange_name );
			rs = stmt.executeQuery();

			while( rs.next() ) {
				String node_name = rs.getString( 1 );
				String port = rs.getString(2);
				String kwp_name = rs.getString(3);
				String user_params = rs.getString(4);
				// A source node with no user parameters of its own inherits the node-level
				// parameters from retrievePepConfig.
				if(user_params == null) {
					user_params = config.user_parameters;
				}
				// getInt returns 0 for SQL NULL, so wasNull is checked to keep "no participant" as
				// null instead of participant 0.
				Integer participant_id = rs.getInt(5);
				if(rs.wasNull()) {
					participant_id = null;
				}
				
				SourceNodeInfo source_node_info = new SourceNodeInfo(node_name, port, kwp_name, user_params, participant_id);
				// Rows are keyed by node name, so a later row with a duplicate name replaces the
				// earlier one.
				new_source_nodes.put( source_node_info.getNodeName(), source_node_info );
			}
			JdbcManager.commit( cn, stmt, rs );
		}
		finally
		{
			JdbcManager.cleanup( cn, stmt, rs );
		}
		
		return new_source_nodes;
	}


    // =================================================
    //
    // I N T E R N A L  C L A S S E S
    //
    // =================================================

    private class NoEndpointForPosEntityEvent
    {
        private String pos_entity_id = null;
        private Integer participant_id = null;
        private IMessage  msg = null;

        public NoEndpointForPosEntityEvent(String pos_entity_id, Integer participant_id, IMessage msg)
        {
            this.pos_entity_id = pos_entity_id;
            this.participant_id = participant_id;
            this.msg = msg;
        }
        public String getPosEntityId()
        {
            return this.pos_entity_id;
        }
        public Integer getParticipantId()
        {
            return this.participant_id;
        }
        public IMessage getMessage()
        {
            return msg;
        }
        public PosEntityId getPosEntityIdObject()
        {
            return PosEntityProcessor.createPosEntityId(pos_entity_id, participant_id);
        }
    }
    
    private class ActiveActivePartnerNotConnectedEvent
    {
        private ActiveActiveMessage msg = null;

        public ActiveActivePartnerNotConnectedEvent(ActiveActiveMessage msg)
        {
            this.msg = msg;
        }

        public ActiveActiveMessage getMessage()
        {
            return msg;
        }
    }

    static class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
    {
        public void notifyElectedLeader(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedLeader(new AContext[]{new ApplicationContext(App.getName())},
                    new Object[]{election_context}));
        }

        public void notifyElectedFollower(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedFollower(new AContext[]{new ApplicationContext(App.getName())},
                    new Object[]{election_context}));
        }
    }

    // =================================================
    //
    // A P P L I C A T I O N  C L A S S
    //
    // =================================================

    /**
     * Get the configuration for all the participants of the given interchange.
     */
    private static Hashtable<Integer, SourceNodeInfo> retrieveParticipantConfiguration(Hashtable<String, SourceNodeInfo> src_nodes) throws Exception
    {
        // Reads the participant-to-node mapping for this interchange. Each node name returned must
        // be a key of src_nodes.
        Connection cn          = null;
        CallableStatement stmt = null;
        ResultSet rs           = null;

        Hashtable<Integer, SourceNodeInfo> new_participants_to_source_nodes = 
                                                               new Hashtable<Integer, SourceNodeInfo>();

        Hashtable<String, Integer> new_source_nodes_to_participants = 
                                                               new Hashtable<String, Integer>();

        try
        {
            cn = JdbcManager.getDefaultConnection();            
            stmt = cn.prepareCall("{call node_participants_srcnodes_get(?)}");
            stmt.setString(1, interchange_name);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                int participant_id = rs.getInt(1);
                String node_name = rs.getString(2);
                SourceNodeInfo source_node_info = src_nodes.get(node_name);
                new_participants_to_source_nodes.put(new Integer(participant_id),
                                                     source_node_info);
                new_source_nodes_to_participants.put(source_node_info.getNodeName(), 
                                                     new Integer(participant_id));
            }
            // Commit before cleanup. Cleanup runs even when the query or a put throws.
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // An empty result is only an error in a multi-tenant environment. There it throws before
        // the static map below is replaced, so the previous mapping stays in effect.
        if (SystemProperties.isMultiTenantEnvironment() && new_participants_to_source_nodes.isEmpty())
            throw new XNodePosEntityInvalidConfig(PosEntityProcessor.app_context, 
                    "In a multi-tenant environment, there must be at least one "+
                    "configured participant instance of a Terminal Application.");

        // The shared map is swapped in whole only after a full successful read, so readers never
        // see a half-built map.
        source_nodes_to_participants = new_source_nodes_to_participants;

        return new_participants_to_source_nodes;
    }

    /**
     * Set up ActiveLink and register the leadership listener when enabled,
     * otherwise remove the ActiveLink and mark both links as disconnected.
     */
    private void setupActiveLink(boolean enabled)
    {
        if(enabled)
        {
            try
            {
                active_link = active_link_mgr.getActiveLink(interchange_name);
                active_link.registerLeadershipListener(new DefaultLeadershipListener());
                synchronized(active_link_connected_mutex)
                {
                    active_link_client_connected = active_link.isClientConnected();
                    active_link_server_connected = active_link.isServerConnected();
                }
            }
            catch(XBelvidor e)
            {
                AEventRecord er = EventRecorder.constructEventRecord(e);
                EventRecorder.recordEvent(er);
                // On failure the link is cleared, so startActiveLinkLeadershipElections does
                // nothing.
                active_link = null;
             }
        }
        else
        {
            // Disabling removes the link from the manager and forces both flags down under the
            // same mutex the event handlers use.
            active_link_mgr.removeActiveLink(interchange_name);
            active_link = null;
            synchronized(active_link_connected_mutex)
            {
                active_link_client_connected = false;
                active_link_server_connected = false;
            }
        }
    }

    /**
     * Start ActiveLink leadership elections.
     */
    private void startActiveLinkLeadershipElections()
    {
        if(active_link != null)
            active_link.startLeadershipElections();
    }

    private static synchronized Hashtable<Sap, SourceNodeInfo> createConfiguredSourceNodeSaps() throws Exception
    {
        Hashtable<Sap, SourceNodeInfo> new_saps_to_source_nodes = new Hashtable<Sap, SourceNodeInfo>();
        for (SourceNodeInfo source_node_info : source_nodes.values())
        {
            // Each source node is started before its transaction manager SAP is taken as the key.
            source_node_info.start();
            new_saps_to_source_nodes.put(source_node_info.getTranMgrSap(), source_node_info);
        }
        return new_saps_to_source_nodes;
    }

    private void updatePerfMonMaxConnectionCount() 
    {
        // First every participant's maximum is reset, then every SAP's limit is applied. Several
        // SAPs can share a participant, and a single combined pass would let a later reset wipe an
        // earlier SAP's update.
        for (NodeSapConfiguration config : saps_config.values())
        {
            Integer participant_id = config.getParticipantId();
            PerfMonInstanceProxy participant_perf_proxy = getPerfMonInstanceProxy(participant_id);
            participant_perf_proxy.resetMaxConnectionCount();
        }      
        for (NodeSapConfiguration config : saps_config.values())
        {
            Integer participant_id = config.getParticipantId();
            PerfMonInstanceProxy participant_perf_proxy = getPerfMonInstanceProxy(participant_id);
            int max_sap_connections = config.getMaxNumberOfConnectionsAllowed();
            participant_perf_proxy.updateMaxConnectionCount(max_sap_connections);
        }
    }

    @Override
    public Queue getNewProcessorQueue()
    {
        return new PosEntityQueue();
    }

    protected ActiveLink getActiveLink()
    {
        return active_link;
    }

    protected PerfMonInstanceProxy getPerfMonInstanceProxy(Integer participant_id)
    {
        PerfMonInstanceProxy participant_perf_proxy = particpant_perf_proxy_manager.
                getParticipantPerfProxy(participant_id);
        return participant_perf_proxy;
    }

    @Override
    protected int getAppState() throws Exception
    {
        // The entity is asked for its state only for the side effect on the current source node.
        // The result is always 4.
        if (this.current_pos_entity != null)
            this.current_pos_entity.getAppState(this.current_source_node_info);

        return 4;
    }

    @Override
    protected void singleThreadApp()
    {
        // Without an ordering gateway the processor is forced single-threaded; otherwise exclusive
        // access is taken through the gateway under a fixed id.
        if (queue_ordering_gateway == null)
            Processor.singleThread();
        else
            queue_ordering_gateway.enter("EXLUSIVE_ACCESS_ID");
    }

    @Override
    protected void processCommand(String cmd, String[] parm, IEndpoint ep)
    {
        try
        {
            // The full command line is rebuilt only for the event record, e.g. "SET T1 X" for cmd
            // SET with parms [T1, X].
            String x = cmd;
            if (parm != null)
                for (int i = 0; i < parm.length; i++)
                    x += " " + parm[i];

            // RESYNC is processed without recording a command event
            if (cmd.equalsIgnoreCase("RESYNC")){
                processResyncCommand(ep);
                return;
            }

            recordEvent(new NodeCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{x}));

            if (cmd.equalsIgnoreCase("VERSION"))
            {
                processVersionCommand(ep);
                return;
            }

            if (cmd.equalsIgnoreCase("TRACE"))
            {
                processTraceCommand(parm, ep);
                return;
            }

            if (cmd.equalsIgnoreCase("AASFWD"))
            {
                processAASfwdCommand(parm, ep);
                return;
            }

            if (cmd.equalsIgnoreCase("AASFWDRESUBMIT"))
            {
                processAASfwdResubmitCommand(parm, ep);
                return;
            }

            if (cmd.equalsIgnoreCase("AASFWDABORT"))
            {
                processAASfwdAbortCommand(parm, ep);
                return;
            }

            // Every command below needs at least one parameter, the entity id or an instance
            // prefix.
            if ( parm != null && parm.length > 0 )
            {
                String[] params = parm;
                Integer participant_id = null; // null means default/not specified
                if (isInstanceCommand(params[0]))
                {
                    // A null instance means the endpoint was already told of the error.
                    String instance = getInstanceFromCommand(params[0], ep);
                    if (instance == null)
                        return;  // return if we could not find the instance

                    // INSTANCE:DEFAULT leaves participant_id null
                    if (!"DEFAULT".equalsIgnoreCase(instance))
                    {
                        participant_id = getParticipantIdForInstance(instance, ep);
                        if (participant_id == null)
                            return;  // return if we could not find the instance.
                    }                   

                    // After the INSTANCE prefix is stripped, an entity id or pipeline keyword must
                    // remain.
                    params = removeInstanceFromCmdParameters(parm);                    
                    if (params.length == 0)
                    {
                        ep.send("Not enough parameters.");
                        return;
                    }
                }
                else if (SystemProperties.isMultiTenantEnvironment())
                {
                    ep.send("INSTANCE:<participant_name/participant_id> must be specified in a multi-tenant environment.");
                    return;
                }

                // At this point the participant_id is null (default/not specified) or has a value.

                // Get configuration for the specific instance and using that storage, create temporary instances
                // of some objects.
                initSourceNodeInfo(participant_id);
                // The source node info must be set up for the participant before the temporary
                // entity is created from it.
                newPosEntity();

                if (!integration_driver_manager.isCommandForPipeline(params[0]))
                {
                    PosEntityId pos_entity_id = createPosEntityId(params[0], participant_id);
                    if (initPosEntity(pos_entity_id))
                    {
                        // The terminal is only known once the entity is initialised; record the
                        // command again for known terminals.
                        if (!current_terminal_info.isUnknown())
                            recordEvent(new NodeCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{x}));

                        PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

                        if (cmd.equalsIgnoreCase("OPEN"))
                        {
                            // OPEN and CLOSE actions go through the pipeline translator when one
                            // is configured, and are performed before OK is sent.
                            Action action = current_pos_entity.processOpenCommand(current_source_node_info);

                            if (integration_driver_manager.hasPipeline(pep_int_env))
                            {
                                ActionTranslator translator = new
                                        ActionTranslator(pep_int_env);

                                action = translator.translateAction(action, false);
                            }

                            performAction(action);
                            ep.send("OK");
                            return;
                        }

                        if (cmd.equalsIgnoreCase("CLOSE"))
                        {
                            Action action = current_pos_entity.processCloseCommand(current_source_node_info);

                            if (integration_driver_manager.hasPipeline(pep_int_env))
                            {
                                ActionTranslator translator = new
                                           ActionTranslator(pep_int_env);

                                action = translator.translateAction(action, false);
                            }

                            performAction(action);
                            ep.send("OK");
                            return;
                        }

                        if (cmd.equalsIgnoreCase("SET"))
                        {
                            processSetCommand(params, ep);
                            return;
                        }

                        if (cmd.equalsIgnoreCase("GET"))
                        {
                            processGetCommand(params, ep);
                            return;
                        }

                        ep.send("Unknown command.");
                    }
                    else
                    {
                        ep.send("Unknown entity.");
                    }
                }
                else
                {
                    // Command addressed to the pipeline: prefix the parameters with ALL and
                    // reroute to processSetCommand or processGetCommand.

                    String[] nid_params = new String[params.length + 1];

                    for (int n = 0; n < params.length; n++)
                        nid_params[n + 1] = params[n];

                    nid_params[0] = "ALL";

                    if (cmd.equalsIgnoreCase("SET"))
                        processSetCommand(nid_params, ep);
                    else
                        if (cmd.equalsIgnoreCase("GET"))
                            processGetCommand(nid_params, ep);
                }
            }
            else
                ep.send("Not enough parameters.");
        }
        catch(Throwable e)
        {
            // Any failure is recorded and answered with a generic reply. The finally block still
            // frees the temporary entity.
            recordEvent(e);
            ep.send("COULD NOT PROCESS COMMAND");
        }
        finally
        {
            freePosEntity();
        }
    }

    @Override
    protected boolean processEvent(Object event)
    {
        // Start time for the average processing time recorded in the finally block, which covers
        // gateway waiting as well as handling.
        long this_thread_enter = Timing.timeMillis();

        byte[] data = null;

        // Enter the ordering gateway according to the kind of event
        if (queue_ordering_gateway != null)
        {
            if (event instanceof Command.Event)
                queue_ordering_gateway.enterWithUniqueGlobalId();
            else
                if (isStatusUpdateEvent(event))
                    queue_ordering_gateway.enterForStatusUpdateEvent();
                else
                    queue_ordering_gateway.enter();
        }

        try
        {

            // The base class gets the first chance; anything it consumes skips all handling below.
            if (super.processEvent(event)) return true;  // if base class processes it then we return

            if ( event instanceof Sap.DataEvent )
            {
                processEndpointData((Sap.DataEvent)event);            
            }
            else
            {
                if ( event instanceof Timer.Event )
                {
                    Timer.Event timerEvent = (Timer.Event)event;
                    DistributedTraceContextManager.setTraceId(timerEvent.getTraceId());
                    processTimerExpired(timerEvent.user_ref);
                }
                else
                {
                    if ( event instanceof Sap.ConnectEvent )
                    {
                        processEndpointConnected((Sap.ConnectEvent)event);
                    }
                    else
                    {
                        if (event instanceof Sap.DisconnectEvent)
                        {
                            processEndpointDisconnected((Sap.DisconnectEvent)event);
                        }
                        else
                        {
                            if (event instanceof Sap.ErrorEvent)
                            {
                                processEndpointError((Sap.ErrorEvent)event);
                            }
                            else
                            {
                                if (event instanceof IEndpoint)
                                {
                                    processDisconnectedFromPosEntity((IEndpoint)event, null, null);
                                }
                                else
                                {
                                    if (event instanceof NoEndpointForPosEntityEvent)
                                    {
                                        processNoEndpointForPosEntityEvent((NoEndpointForPosEntityEvent)event);
                                    }
                                    else
                                    {
                                        if (event instanceof PosEntityEvent)
                                        {
                                            processUserEvent((PosEntityEvent)event);
                                        }
                                        else
                                        {
                                            if (event instanceof IntegrationEvent)
                                            {                                                
                                                processIntegrationUserEvent((IntegrationEvent)event);                                                
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // begin - Active/Active events
            if (event instanceof ActiveLinkEvent)
            {
                if (event instanceof ActiveLinkEvent.ActiveLinkConnected)
                {
                    ActiveLinkEvent.ActiveLinkConnected aa_connected = 
                            (ActiveLinkEvent.ActiveLinkConnected)event;

                    synchronized(active_link_connected_mutex)
                    {
                        // The partner counts as connected only when both client and server links
                        // are up. The handler runs once, on the transition from "not both up" to
                        // "both up", not for a repeat connect of a link that is already up.
                        boolean was_already_connected = active_link_client_connected && active_link_server_connected;
                        if (aa_connected.isClientLink())  // Is the connected Active Active link a client link.
                            active_link_client_connected = true;
                        else
                            active_link_server_connected = true;
                        
                        if (!was_already_connected && active_link_client_connected && active_link_server_connected)
                        {
                            processActiveActivePartnerConnected();
                        }
                        return true;
                    }
                }

                if (event instanceof ActiveLinkEvent.ActiveLinkDisconnected)
                {
                    ActiveLinkEvent.ActiveLinkDisconnected aa_disconnected = 
                            (ActiveLinkEvent.ActiveLinkDisconnected)event;

                    synchronized(active_link_connected_mutex)
                    {
                        // The partner-disconnected handler runs on the first link of a fully
                        // connected pair that drops. A second drop finds the pair already broken
                        // and does nothing more.
                        boolean was_already_disconnected = !active_link_client_connected || 
                                !active_link_server_connected;

                        if (aa_disconnected.isClientLink())
                            active_link_client_connected = false;
                        else
                            active_link_server_connected = false;

                        if (!was_already_disconnected)
                        {
                            processActiveActivePartnerDisconnected();
                        }
                        return true;
                    }
                }
                
                if (event instanceof ActiveLinkEvent.OnlineRequestMessage)
                {
                    // The message bytes are captured before handling so the catch block can log
                    // them if handling throws.
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.OnlineRequestMessage)event);
                    processActiveActiveOnlineMsgFromPartner(
                            (ActiveLinkEvent.OnlineRequestMessage)event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.OnlineResponseMessage)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.OnlineResponseMessage)event);
                    processActiveActiveOnlineRspFromPartner(
                            (ActiveLinkEvent.OnlineResponseMessage)event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.OnlineRequestTimeout)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.OnlineRequestTimeout)event);
                    processActiveActiveOnlineMsgToPartnerTimeout(
                            (ActiveLinkEvent.OnlineRequestTimeout)event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.StoreAndForwardResponse)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.StoreAndForwardResponse)event);
                    ActiveLinkEvent.StoreAndForwardResponse saf_rsp_event = 
                            (ActiveLinkEvent.StoreAndForwardResponse)event;
                    processActiveActiveSafRspFromPartner(saf_rsp_event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.StoreAndForwardMessage)
                {
                    ActiveLinkEvent.StoreAndForwardMessage saf_msg_event = 
                            (ActiveLinkEvent.StoreAndForwardMessage)event;
                    data = getActiveActiveMsgEventData(saf_msg_event);
                    processActiveActiveSafMsgFromPartner(saf_msg_event);

                    // Acknowledge the event to the partner.
                    saf_msg_event.getAcknowledgeAction().performAction();
                    return true;
                }

                if (event instanceof ActiveLinkEvent.StoreAndForwardMessageAborted)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.StoreAndForwardMessageAborted)event);
                    processActiveActiveSafMsgToPartnerAbort(
                            (ActiveLinkEvent.StoreAndForwardMessageAborted)event);
                    return true;
                }
                
                return false;
            }

            if (event instanceof ActiveActivePartnerNotConnectedEvent)
            {
                processActiveActivePartnerNotConnectedEvent((ActiveActivePartnerNotConnectedEvent)event);
                return true; // event has been processed.
            }
            // end - Active/Active events

            return false;
        }
        catch (Throwable e) 
        {
            if ( event instanceof Sap.DataEvent )
            {
                data  = ((Sap.DataEvent)event).data;
                logDataEventNotProcessed((Sap.DataEvent)event, data, e);
            }
            else
                logEventNotProcessed(event, data, e);
        }
        finally
        {
            if (queue_ordering_gateway != null)
                queue_ordering_gateway.exit();
            // Per-event entity state is released after every event, so nothing leaks into the next
            // one.
            freePosEntity();
            long processing_time = Timing.timeMillis() - this_thread_enter;
            // The elapsed milliseconds are narrowed to int, so durations beyond about 24 days
            // would wrap.
            PerfMonManager.updateAverageEventProcessingTime((int) processing_time);
        }

        return true;
    }

    @Override
    protected void registerConfigurations(ConfigManager config_manager) throws Exception
    {
        // Each configuration is obtained from the manager before it is registered with the
        // application under its class.
        ssl_cfg_mgr = (SSLCfgManager)config_manager.getConfig(new SSLCfgManager());
        active_link_mgr = (ActiveLinkConfigManager)config_manager.getConfig(new ActiveLinkConfigManager());
        crypto_cfg_manager = (CryptoCfgManager)config_manager.getConfig(CryptoManager.getStaticConfiguration());
        participant_cfg_mgr = (ParticipantCfgManager)config_manager.getConfig(new ParticipantCfgManager());

        registerAppConfiguration(SSLCfgManager.class, ssl_cfg_mgr);
        registerAppConfiguration(ActiveLinkConfigManager.class, active_link_mgr);
        registerAppConfiguration(CryptoCfgManager.class, crypto_cfg_manager);
        registerAppConfiguration(ParticipantCfgManager.class, participant_cfg_mgr);
    }
   
   	
    /**
     * Use this method if a data event is not successfully processed. 
     * It logs a NodeDataeventNotProcessed if the event is not from the tranmgr component. 
     * It logs a NodeDataeventFromTranmgrNotProcessed if the event is from the tranmgr component. */
    private void logDataEventNotProcessed(Sap.DataEvent event, byte[] data, Throwable e) {
        
        AContext pos_entity_context = null;
        if (current_pos_entity_id != null) {
            pos_entity_context = current_pos_entity_id.getPosEntityIdContext();
        } else if (current_pos_entity_id_attempting_init != null) {
            pos_entity_context = current_pos_entity_id_attempting_init.getPosEntityIdContext();
        }
        // The attempted-init id is cleared once it has been read, so a later failure is not tagged
        // with a stale entity.
        current_pos_entity_id_attempting_init = null;
        
        recordEvent(e);
		AEventRecord event_record; 
        // Saps with a source node entry are the ones from the tranmgr side, which picks the event
        // type.
        if (saps_to_source_nodes.containsKey(event.sap)) {
            event_record = new NodeDataeventFromTranmgrNotProcessed(new AContext[] { new ExceptionContext(e) }, new String[] { e.getClass().getName() },
            	data); 
        } else {
            event_record = new NodeDataeventNotProcessed(new AContext[] { new ExceptionContext(e) }, new String[] { e.getClass().getName() }, data);
        }	
        
        if (pos_entity_context != null) {
            event_record.addContext(pos_entity_context);
        }
        
        recordEvent(event_record);
    }
    

    
    /**
     * Use this if a timer expires, or a connection or disconnection event is not successfully processed.
     * Logs a NodeEventNotProcessed. */
    private void logEventNotProcessed(Object obj, byte[] data, Throwable e) {
        
        AContext pos_entity_context = null;
        if (current_pos_entity_id != null) {
            pos_entity_context = current_pos_entity_id.getPosEntityIdContext();
        } else if (current_pos_entity_id_attempting_init != null) {
            pos_entity_context = current_pos_entity_id_attempting_init.getPosEntityIdContext();
        }
        // The attempted-init id is cleared once it has been read, so a later failure is not tagged
        // with a stale entity.
        current_pos_entity_id_attempting_init = null;
        
        
		// Any object that is not a timer, connect or disconnect event is logged with this label.
		String event_type = "Unknown event"; 
        if (obj instanceof TimerUser) {
            event_type = "Timer expired";
        } else if (obj instanceof Sap.ConnectEvent) {
            event_type = "Connection";
        } else if (obj instanceof Sap.DisconnectEvent) {
            event_type = "Disconnection";
        }
        
        AEventRecord event_record = new NodeEventNotProcessed(new AContext[] { new ExceptionContext(e) }, new String[] { event_type, e.getClass().getName() }, data);
        if (pos_entity_context != null) {
            event_record.addContext(pos_entity_context);
        }
        recordEvent(event_record);
    }
	
	/** Adds the specified endpoint to the stack of endpoints associated with the specified pos entity.
	 *  Also adds the pos entity id to the list of pos entities associated with the specified endpoint.
	 *  If the pos entity had previously been associated with another endpoint, then that
	 *  association is removed and a NodePosEntityConnectedRelocated event is recorded.
	 */ 
	private void bindEndpoint(PosEntityId pos_entity_id, Sap sap, IEndpoint endpoint)  throws Exception {
		// Both maps are changed under this one lock, so endpoint info and entity stacks always
		// move together.
		synchronized(entities_to_endpoints) {

            //Search through endpoints to see if there's an existing association
            EndpointInformation endpoint_info = endpoints_to_entity_info.get(endpoint);
            
            if (endpoint_info==null) {
                endpoint_info = new EndpointInformation(sap);
                endpoints_to_entity_info.put(endpoint, endpoint_info);
            }

            // An entity already bound to this endpoint returns here, so no duplicate stack entry
            // is pushed and no connected event is recorded twice.
            if (endpoint_info.associated_pos_entities.contains(pos_entity_id)) {
                return;
            }
            
            endpoint_info.associated_pos_entities.add(pos_entity_id);
            
			EntityConnectionStack pos_entity_endpoints = entities_to_endpoints.get(pos_entity_id);
			
            IEndpoint prev_endpoint = null;
            
			if (pos_entity_endpoints==null) {
				pos_entity_endpoints = new EntityConnectionStack(POS_ENTITY_ENDPOINT_CONNECTION_STACK_SIZE);
				entities_to_endpoints.put(pos_entity_id, pos_entity_endpoints);
			} else {
				// The previous current endpoint is read before the new one is added, which is what
				// lets a relocation be told apart from a first connection.
				prev_endpoint = pos_entity_endpoints.getCurrentEndpoint();
			}
			
			pos_entity_endpoints.addEndpoint(endpoint);
            
            //Log an event if necessary
            if (prev_endpoint == null) {
                
                //Get number of pos entities connected to endpoint
                int nr_associated_pos_entities = endpoint_info.associated_pos_entities.size();
				recordEvent(new NodePosEntityConnected(new AContext[]{ new EndpointContext(endpoint) }, new Object[]
                                                { String.valueOf(nr_associated_pos_entities), constructEntityConnectionMapString(pos_entity_id)  }));

            } else {
                
                // Add this pos entity id to the "previous associated pos entities" for the previously associated endpoint  
                EndpointInformation prev_endpoint_info = endpoints_to_entity_info.get(prev_endpoint);
                // Every endpoint pushed onto a stack was first given an info entry above, so a
                // missing entry means the two maps have gone out of step under the same lock.
                if (prev_endpoint_info==null) {
                    throw new XSoftwareFailure("Endpoint information not found for endpoint\t" + prev_endpoint.getRemoteAddress()  + 
                            ". PosEntityProcessor has determined that specified pos entity had a previous endpoint associated with it.");
                } else {
                    // The entity moves from the old endpoint's active set to its previous set, so
                    // the old endpoint no longer counts it but still records that it once carried
                    // it.
                    prev_endpoint_info.associated_pos_entities.remove(pos_entity_id);
                    prev_endpoint_info.prev_associated_pos_entities.add(pos_entity_id);
                }
                
                //Get number of pos entities currently connected to endpoint
                int nr_associated_pos_entities = endpoint_info.associated_pos_entities.size();
                recordEvent(new NodePosEntityConnectedRelocated(new AContext[]{ new EndpointContext(endpoint) }, new Object[] { prev_endpoint.getRemoteAddress(), 
                        String.valueOf(nr_associated_pos_entities), constructEntityConnectionMapString(pos_entity_id) }));
            }

		}
	}

       
    // Private static methods ----------------------------------------
    
    /** Retrieve the sap configuration for this pos entity */
    private static Hashtable<String, NodeSapConfiguration> retrieveSapConfiguration() throws Exception {
        // Disabled saps are only gathered for one summary event; they are never created.
        List<String> disabled_saps = new LinkedList<String>();

        //Write strings for error reporting.
        String query = "{call node_saps_get(?)}";
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        Hashtable<String, NodeSapConfiguration> local_saps_config = new Hashtable<String, NodeSapConfiguration>();
        
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);

            stmt.setString(1, interchange_name);
            rs = stmt.executeQuery();
            while (rs.next()) {
                String sap_name = rs.getString(1);
                // wasNull must be checked right after the getter of the same column, so each check
                // comes straight after its read.
                doMandatoryCheck(rs, 1, query);

                int type = rs.getInt(2);
                doMandatoryCheck(rs, 2, query);

                int protocol = rs.getInt(3);
                doMandatoryCheck(rs, 3, query);
                
                String address = rs.getString(4);
                // Not checked for mandatory as it can be null.
                String setup_data = rs.getString(5);
                // Not checked for mandatory as it can be null.
                boolean secure = rs.getInt(6) != 0;
                doMandatoryCheck(rs, 6, query);
                int max_nr_conn = rs.getInt(7);
                doMandatoryCheck(rs, 7, query);
                // column 8 is not read here.
                String filter_properties = rs.getString(9);
                // Not checked for mandatory as it can be null
                Integer participant_id = rs.getInt(10);
                // A NULL participant column reads as 0 from getInt, so wasNull is what tells no
                // participant apart from participant 0.
                if (rs.wasNull()) {
                    if (SystemProperties.isMultiTenantEnvironment()) {
                        throw new XNodePosEntityInvalidConfig(app_context, "SAP '" + sap_name + "' does not have an associated participant ID. In a multi-tenant environment, all configured Terminal Application SAPs must " 
                                                            + "be associated with a participant.");
                    }
                    // In a single-tenant setup a sap with no participant falls back to the default
                    // source node.
                    participant_id = null;
                }
                // Columns 8 and 11 are skipped; enabled and startup delay come from 12 and 13.
                boolean enabled = rs.getBoolean(12);
                int startup_delay = rs.getInt(13);
                // A negative delay is clamped to 0, so the sap starts at once.
                if (startup_delay < 0) {
                    startup_delay = 0;
                }
                if (enabled) {
                    // A type of 0 marks a client sap, which createNewSapInstance later rejects.
                    NodeSapConfiguration sap_config = new NodeSapConfiguration(sap_name, type == Type_CLIENT, protocol, address, setup_data, secure, max_nr_conn, filter_properties, participant_id, startup_delay);
                    local_saps_config.put(sap_name, sap_config);
                } else {
                    disabled_saps.add(sap_name);
                }
            }
            // Failing only when both lists are empty lets a node with every sap disabled start
            // with no saps, after logging them.
            if (local_saps_config.size() == 0 && disabled_saps.size() == 0) {
                throw new XNodePosEntitySapsNotConfigured(interchange_name);
            }
            if (disabled_saps.size() > 0) {
                EventRecorder.recordEvent(new NodePosEntityDisabledSapsConfigured(new AContext[]{ new EntityContext(interchange_name) }, new Object[] { Arrays.toString(disabled_saps.toArray()) }) );
            }
            
            // The commit runs before the cleanup in finally; an exception above skips the commit
            // but still frees the connection, statement and result set.
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // Filter config is loaded after the connection is freed, so no second connection is held
        // at the same time.
        for (NodeSapConfiguration node_sap_config : local_saps_config.values()) {
            List<NodeSapConfiguration.SapFilterConfiguration> sapFiltersConfiguration = NodeSapConfiguration.retrieveSapFilterConfiguration(node_sap_config.getSapName());
            node_sap_config.setSapFilterConfig(sapFiltersConfiguration);
        }

        return local_saps_config;
    }
    
    /** Create the SAPs defined in the Node Saps table for this Node */
    private static synchronized void createConfiguredSaps(Hashtable<String, NodeSapConfiguration> saps_config) {
        // The array is sized for every config, but only the first pair_idx slots are filled;
        // failed saps leave the tail null.
        SapAndFactoryPair[] pairs = new SapAndFactoryPair[saps_config.size()];
        int pair_idx = 0;
        for (NodeSapConfiguration sap_config : saps_config.values()) {
            try {
                SapAndFactoryPair pair = createNewSapInstance(sap_config);
				saps.put(sap_config.getSapName(), pair);
				pairs[pair_idx++] = pair;
            } catch (Throwable e) {
                EventRecorder.recordEvent(e);
                EventRecorder.recordEvent(  new NodeErrorCreatingSap( new AContext[] {app_context, new ExceptionContext(e), new SapContext(sap_config.getSapName())  }));
            }
        }

        // -- Delayed starting of saps.
        for (int i = 0; i < pair_idx; i++) {
            SapAndFactoryPair sap_factory_pair = pairs[i];
			int start_delay = sap_factory_pair.sap_config.getStartDelay();
			if (start_delay <= 0) {
                sap_factory_pair.sap.start();
            } else {					
                // A positive delay hands start-up to a timer on the app queue with the pair as its
                // user; for example, a delay of 5000 defers that sap while a 0-delay sap starts at
                // once.
                new Timer(App.getQueue(), start_delay, sap_factory_pair);
            }
        }
    }
    
    //Create new Sap instnace with a sap facory
    private static SapAndFactoryPair createNewSapInstance(NodeSapConfiguration sap_config) throws Exception {
        ASapFactory factory = ASapFactory.getNodeSapFactory(sap_config);
        // The factory is fetched first, but this node accepts only server saps, so a client config
        // fails before any sap is created.
        if (sap_config.isClient()) {
			throw new XNodeSapInvalidConfig(sap_config.getSapName(), "Type", "Client", "Server");
		}
        Sap sap = factory.createServerSap(sap_config, App.getQueue(), null);
		if (sap == null) {
			throw new XNodeSapNotConfigured(sap_config.getSapName());
		} 
		// SSL registration happens before filters are inserted and before the sap is started.
		if (SSLManager.doesNodeSapRequireSSL(sap)) {
			SSLManager.register(sap);
		}

        if (sap_config.hasAugmentedFilterStack()) {
            for (NodeSapConfiguration.SapFilterConfiguration sap_filter_configuration : sap_config.getSapFilterConfig()) {
                // Filter type 0 inserts a protocol-level filter and type 1 an application-level
                // one; any other type is ignored.
                if (sap_filter_configuration.getFilterType() == 0) {
                    sap.insertProtocolLevelFilter(sap_filter_configuration.getFilterClass());
                }
                if (sap_filter_configuration.getFilterType() == 1) {
                    sap.insertApplicationLevelFilter(sap_filter_configuration.getFilterClass());
                }
            }
        }

        return new SapAndFactoryPair(sap, factory, sap_config);
    }
 
    /**
     * Must be called straight after the getter for column index, since wasNull reflects only the
     * last column read.
     */
    private static void doMandatoryCheck(ResultSet rs,int index,String query) throws SQLException, XNodeDbElementNotPresent {
        if (rs.wasNull()) {
            throw new XNodeDbElementNotPresent(interchange_name, query, String.valueOf(index));
        }
    }
    

    // Private methods -----------------------------------------------------------------------------
    /**
    * Setup the source node environment for the default source node and every participant source node.
    * @throws Exception
    */
    private void initSourceNodeEnvironments() throws Exception {
        // The null entry stands for the default source node; a HashSet holds one null.
        Set<Integer> pep_instances = new HashSet<Integer>();
        //add the default source node
        pep_instances.add(null);
        //add all child source nodes participants too
        pep_instances.addAll(participants_to_source_nodes.keySet());
        
        // Dummy PosEntity 
        APosEntity dummy_pos_entity = createPosEntityInstance();
        for (Integer instance : pep_instances) {
            // This sets current_source_node_info as a side effect; the environment step below
            // relies on it.
            initSourceNodeInfo(instance);
            dummy_pos_entity.initEnvironment(current_source_node_info);
        }
    }

    /**
     * This method is called when a pos entity is finished being processed, and thus needs to be unloaded from the 
     * processor. If the pos entity is currently still in the middle of processing a solicited request, and that
     * solicited request hasn't yet been committed in the database, "freePosEntity" calls the pos entity's 
     * rollback() method.
     */
    private void freePosEntity() {
        
        // With no current entity id nothing is released, so current_pos_entity and the commit flag
        // are left as they are.
        if (current_pos_entity_id == null) {
            return;
        }
        if (current_pos_entity != null) {
            if (!current_pos_entity_committed) {
                try {
                    current_pos_entity.rollback(current_source_node_info);
                    // The flag is set only when rollback succeeds; if it throws, it is still reset
                    // to false below.
                    current_pos_entity_committed = true;
                } catch (Throwable e) {
                    recordEvent(e);
                }
            }
        }  
        // current_pos_entity itself is kept; only the id and commit flag are reset.
        current_pos_entity_id = null;
        current_pos_entity_committed = false;
    }

	



    /**
     * Gets the endpoint of the specified pos entity.
     * Returns null, if the pos entity is not connected.
     */
    private IEndpoint getEndpoint(PosEntityId pos_entity_id , String remote_connection_address) {
		synchronized(entities_to_endpoints) {
			EntityConnectionStack endpoints = entities_to_endpoints.get(pos_entity_id);
			if (endpoints==null) {
				return null;
			}
            // The match list is keyed on current_pos_entity_id, not the pos_entity_id argument, so
            // the address lookup applies only when the two are the same entity or the current one
            // is also in the set.
            if (remote_connection_address != null && pos_entitys_respond_same_conn.contains(current_pos_entity_id)) {
                // return a endpoint for the pos entity with an ip address matching remote_connection_address
                for (Enumeration<IEndpoint> en = endpoints.elements(); en.hasMoreElements(); ) {
                    IEndpoint endpoint = en.nextElement();
                    if (remote_connection_address.equals(endpoint.getRemoteAddress())) {
                        return endpoint;
                    }
                }     
                // No endpoint of a same-connection entity has a matching remote address: null is
                // returned rather than falling back to the current endpoint.
                return null;
            } else {
                return endpoints.getCurrentEndpoint();
            }
		}
	}

    /** initialize the source node info for the SAP */
    private void initSourceNodeInfo(Sap sap) {
        Integer participant_id = null;
        // Sap configs are keyed by sap name, matched here against the sap description.
        NodeSapConfiguration sap_config = saps_config.get(sap.getDescription());
        if (sap_config != null) {
            participant_id = sap_config.getParticipantId();
        }
        initSourceNodeInfo(participant_id);
    }
    
    void initSourceNodeInfo(Integer participant_id) {
        // A null participant id, or one with no source node of its own, resolves to the default
        // source node.
        if (participant_id != null) {
            current_source_node_info = getSourceNodeInfo(participant_id.intValue());
        } else {
            current_source_node_info = default_source_node;
        }
    }
    
    private SourceNodeInfo getSourceNodeInfo(int participant_id) {
        // An unknown participant falls back to the default source node rather than failing.
        SourceNodeInfo source_node_info = participants_to_source_nodes.get(new Integer(participant_id));
        if (source_node_info != null) {
            return source_node_info;
        } else {
            return default_source_node;
        }
    }
    
    private SourceNodeInfo getSourceNodeInfo(Sap tranmgr_sap) {
        SourceNodeInfo source_node_info = saps_to_source_nodes.get(tranmgr_sap);
        // Unlike the participant lookup, an unknown tranmgr sap has no fallback and fails.
        if (source_node_info == null) {
            throw new XSoftwareFailure("PosEntityProcessor.getSourceNode(TcpServerSapNode) called with Sap (" + tranmgr_sap.getDescription() + ") but no associated source node info object could be found."); 
        }
        return source_node_info;
    }


	
	/**
	* Call the pos entity's "determineId" method, and use the determined PosEntityId to set the current PosEntity.
	*/
	private final boolean initPosEntity(IEndpoint ep) throws Exception {
		String id = current_pos_entity.determineId(current_source_node_info, ep);  
		// The id is scoped by the current source node's participant, so initSourceNodeInfo must
		// have run before this.
		PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
		return waitForPosEntity(pos_entity_id);
	}
	
	
	private final boolean initPosEntity(IMessage msg) throws Exception {
		String id = current_pos_entity.determineId(current_source_node_info, msg);	 
		PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
		return waitForPosEntity(pos_entity_id);
	}
    
    private final boolean initPosEntity(Iso8583Post msg) throws Exception {
		String id = current_pos_entity.determineId(current_source_node_info, msg);	 
		PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
		return waitForPosEntity(pos_entity_id);
	}
    
    
    private final boolean initPosEntity(PosEntityId id) throws Exception {
		return waitForPosEntity(id);
	}
   
	/**
	 * Same as {@link #newPosEntity}, except returns an Active/Active constructed message from <b>msg</b>
	 * Throws an exception if <b>msg</b> is an invalid active/active message, if the driver returns no
	 * active/active message, or if there is no POS entity associated with the active/active message  
	 */
	private ActiveActiveMessage newPosEntityAndActiveActiveMessage(byte[] msg_data, ActiveActiveMessage msg) throws Exception{
		
		// The message is validated before any source node or pos entity state is changed.
		validateActiveActiveMsg(msg);
		
		Integer participant_id = msg.getParticipantId();
		// The source node must be chosen before the driver is called, since later steps read
		// current_source_node_info.
		initSourceNodeInfo(participant_id);

		newPosEntity(); 
		
		ActiveActiveMessage aa_msg = current_pos_entity.newActiveActiveMsgFromPartner(msg_data, msg);
		
		if (aa_msg == null) {
			throw new XSoftwareFailure("The newActiveActiveMsgFromPartner method of the POS entity driver returned a null active/active message.");
		}
		
		String terminal_id = current_pos_entity.getActiveActiveEntityId(aa_msg);

		// The entity id is built from the driver's terminal id and the message's participant, not
		// from the current source node.
		PosEntityId id = createPosEntityId(terminal_id, participant_id);
		 
		if (!initPosEntity(id)) {
			// Reached only when waitForPosEntity reports that no pos entity exists for this id.
			String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
			throw new XNodeUnknownPosEntityFromActiveActivePartner(terminal_id, participant_name);
		}
		
		return aa_msg;
	}
	
	
	/** 
     * Instantiates a pos entity and sets current pos entity equal to it. */
	private void newPosEntity() throws IllegalAccessException, InstantiationException  {
		current_pos_entity = createPosEntityInstance();
	}
	
	
	/** instantiate an pos entity */
	private APosEntity createPosEntityInstance() throws IllegalAccessException, InstantiationException {
		
		Object pos_entity_obj = pos_entity_handle.newInstance();
		
		APosEntity pos_entity = (APosEntity)pos_entity_obj;
		
		pos_entity.initializeTerminalInfoCache(terminal_info_cache);
		
		// pos_entity was already dereferenced by initializeTerminalInfoCache above, so a null
		// instance fails there and this check never sees it.
		if (pos_entity != null) {
			// One profiling proxy per thread is reused: each call rebinds it to the new pos
			// entity, so a pos entity returned earlier on the same thread now delegates to the
			// newer instance.
			ProfilingPosEntity proxy = profiling_proxies.get(Thread.currentThread());
			if (proxy == null) {
				proxy = new ProfilingPosEntity(particpant_perf_proxy_manager);
				profiling_proxies.put(Thread.currentThread(), proxy);
			}
			proxy.setPosEntity(pos_entity);
			return proxy;
		} else {
			throw new XSoftwareFailure("Unexpected Pos Entity class: " + pos_entity_name);
		}
	}
	
	/** 
	 * Calls the toMsg() method for all Messages in <b>v</b>.
	 * Returns a 2D byte array built from the byte[] instances returned by all toMsg() calls.
	 * 
	 * @param v Vector of Message
	 * @return byte[][]
	 * @throws java.lang.Exception
	 */
	private byte[][] getMsgs(Vector v) throws Exception {
		int len = v.size(); 
		// The vector's size is read once, so it must not change while the messages are being
		// serialized.
		byte[][] msgs = new byte[len][];
		Enumeration e = v.elements();
		for (int i = 0; i < len; i++) {
			IMessage msg = (IMessage)e.nextElement();
			msgs[i] = msg.toMsg();
		}
		return msgs;
	}


	/** 
	 * Performs the specified action without a remote connection address.
	 * 
	 * @param action
	 * @throws java.lang.Exception
	 */
	protected void performAction(Action action) throws Exception {
		// A null remote address makes getEndpoint use the entity's current endpoint.
		performAction(action,null);
	}
    // ---------------------------------------------------------------------------

    static class TimingContainer
    {
        private long enqueued_timestamp;
        private boolean req_from_remote;

        public TimingContainer(boolean req_from_posentity)
        {
            req_from_remote = req_from_posentity;
            enqueued_timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Commits the current Pos Entity, then sends the action's output to the transaction manager,
     * the remote side and the active-active partner, and then applies its timer and connection
     * actions. A null action still commits.
     */
    protected void performAction(Action action, String remote_connection_address) throws Exception
    {
        Vector msgs_to_tranmgr = null;
        Vector msgs_to_remote = null;
        byte[][] msg_data_to_remote = null;
        Vector msgs_to_aa_partner = null;

        if (action != null)
        {
            msgs_to_tranmgr = action.getMsgToTranmgr();
            msgs_to_remote = action.getMsgToRemote();
            if (msgs_to_remote != null)
            {
                // Message bytes are built before the commit, so a failure while building them
                // leaves the entity uncommitted and nothing is sent.
                msg_data_to_remote = getMsgs(msgs_to_remote);
            }
            msgs_to_aa_partner = action.getMsgToActiveActivePartner();
        }

        // This action is good, so commit it.
        current_pos_entity.commit(current_source_node_info);

        current_pos_entity_committed = true;

        if (action != null)
        {
            if (msgs_to_tranmgr != null)
            {
                for (Object message_to_tm : msgs_to_tranmgr)
                {
                    sendToTranmgr((Iso8583Post) message_to_tm, remote_connection_address);
                }
            }

            if (msgs_to_remote != null)
            {
                // The byte arrays match msgs_to_remote by index, so msg_data_to_remote[i] belongs
                // to elementAt(i).
                for (int i = 0; i < msg_data_to_remote.length; i++)
                {
                    sendToPosEntity((IMessage) msgs_to_remote.elementAt(i), msg_data_to_remote[i], remote_connection_address);
                }
            }

            if (msgs_to_aa_partner != null)
            {
                for (Object msg_to_aa_partner_obj : msgs_to_aa_partner)
                {
                    sendToActiveActivePartner((ActiveActiveMessage) msg_to_aa_partner_obj);
                }
            }

            if (action.getTimerAction() != null)
            {
                // Process the timers
                synchronized (timer_entities)
                {
                    Hashtable<String, Timer> dict;

                    // Without a Pos Entity id, the timers are application level timers.
                    if (current_pos_entity.getId(current_source_node_info) == null)
                    {
                        // We have an application level timer.
                        dict = timer_entities.remove("Application");
                        if (dict == null)
                        {
                            dict = new Hashtable<String, Timer>();
                            timer_entities.put("Application", dict);
                        }
                    }
                    else
                        dict = timer_entities.remove(current_pos_entity.getId(current_source_node_info));

                    // This is the first time being referenced
                    if (dict == null)
                        dict = new Hashtable<String, Timer>();

                    Action.Timer timer_action = null;
                    Timer timer = null;
                    for (Object element : action.getTimerAction())
                    {
                        timer_action = (Action.Timer) element;

                        // If the timer already exists, remove it.
                        timer = dict.remove(timer_action.getName());
                        if (timer != null)
                        {
                            getPerfMonInstanceProxy(current_source_node_info).decrementTimerCount(1);

                            // Stop the timer.
                            timer.stop();

                            if (timer_action.getAction().equals(Action.Timer.STOP))
                            {
                                // Only timers whose user reference is a TimerUser that carries
                                // integration-driver echo data are reported as stopped to the
                                // driver manager.
                                if (timer.user_ref instanceof TimerUser)
                                {
                                    // Notify the integration driver that its timer was stopped.
                                    TimerUser user_ref = (TimerUser) timer.user_ref;
                                    Object echo_data = user_ref.getEchoData();
                                    if (integration_driver_manager.isIntegrationDriverTimer(echo_data))
                                    {
                                        integration_driver_manager.processTimerStopped(user_ref.getTimerName(), (IntegrationDriverContainer.TimerID) echo_data);
                                    }
                                }
                            }
                        }

                        if (!timer_action.getAction().equals(Action.Timer.STOP))
                        {
                            getPerfMonInstanceProxy(current_source_node_info).incrementTimerCount(1);
                            // Any action other than STOP is used as the timer's duration, as its
                            // int value.
                            timer = new Timer(App.getQueue(), timer_action.getAction().intValue(), new TimerUser(
                                current_pos_entity.getId(current_source_node_info), current_source_node_info.getParticipantId(), timer_action.getName(),
                                timer_action.getEchoData()));
                            dict.put(timer_action.getName(), timer);
                        }
                    }

                    // Don't put the dictionary back if all the timers have been removed.
                    if (dict.size() != 0)
                    {
                        if (current_pos_entity.getId(current_source_node_info) == null)
                            timer_entities.put("Application", dict);
                        else
                            timer_entities.put(current_pos_entity.getId(current_source_node_info), dict);
                    }
                }
            }

            if (action.getConnectionAction() != null)
            {
                if (action.getConnectionAction().equals(Action.Comms.DISCONNECT))
                {
                    IEndpoint endpoint = null;
                    synchronized (entities_to_endpoints)
                    {
                        // Remove the posentity from the association of associated posentities.
                        EntityConnectionStack pos_entity_endpoints = entities_to_endpoints.remove(current_pos_entity_id);
                        // An entity with no bound endpoint returns here. No disconnect event is
                        // recorded for it.
                        if (pos_entity_endpoints == null) // The pos entity is not bound to any endpoint.
                        {
                            return;
                        }

                        while (pos_entity_endpoints.hasMoreEndpoints())
                        {
                            endpoint = pos_entity_endpoints.removeCurrentEndpoint();
                            // Every endpoint bound to this entity is closed, not only the one the
                            // current message came from.
                            endpoint.close();

                            EndpointInformation endpoint_info = endpoints_to_entity_info.get(endpoint);
                            if (endpoint_info != null)
                            {
                                endpoint_info.associated_pos_entities.remove(current_pos_entity_id);
                                endpoint_info.prev_associated_pos_entities.remove(current_pos_entity_id);

                                // An endpoint can carry several entities. Its information is
                                // dropped, and the connection count reduced, only when no current
                                // or previous entity is left on it.
                                if (endpoint_info.associated_pos_entities.size() == 0 && endpoint_info.prev_associated_pos_entities.size() == 0)
                                {
                                    // No more entities are associated with the endpoint, so drop its information.
                                    endpoints_to_entity_info.remove(endpoint);

                                    getPerfMonInstanceProxy(current_source_node_info).decrementActiveConnectionCount(1);
                                    getPerfMonInstanceProxy(current_source_node_info).updateDisconnectRate();
                                }
                                else
                                {
                                    // Spawn an extra disconnect for the outstanding entities.
                                    endpoint_info.connection_disconnected_by = current_pos_entity_id; // Make note who initiated the closing of the connection.
                                    getQueue().append(endpoint);
                                }
                            }
                            else
                                throw new XSoftwareFailure("Endpoint information not found for endpoint " + endpoint.getRemoteAddress() + ".");
                        }
                    }

                    // The event names the last endpoint closed in the loop.
                    recordEvent(new NodePosEntityInitiatedDisconnect(new AContext[] { new EndpointContext(endpoint) },
                        new String[] { "initiated locally" }));
                }
                else
                {
                    // Only DISCONNECT is accepted as a connection action for Pos Entities.
                    throw new XSoftwareFailure("Illegal connect action for Pos Entities: " + action.getConnectionAction());
                }
            }
        }
    }

	/**
	 * Handles a new remote connection. If the entity can be identified from the endpoint alone and
	 * its participant's node is not connected upstream, the connection may be refused at once.
	 */
	private void processConnectedToPosEntity(Sap.ConnectEvent event) throws Exception
	{
		initSourceNodeInfo(event.sap);
		newPosEntity();
	    
		String id = current_pos_entity.determineId(current_source_node_info, event.endpoint);
		if (id != null)
		{
			PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
			TerminalInfo term_info = getTerminalInfo(pos_entity_id);
			if (!isCurrentNodeConnectedToTranmgr(term_info.getParticipantId()) &&
				canCloseEndpoint(event.endpoint, term_info))
			{
				// The connection is refused before it is counted, so the active connection count
				// and connect rate never include it.
				event.endpoint.close();
				return;
			}
		}
		
		getPerfMonInstanceProxy(current_source_node_info).incrementActiveConnectionCount(1);
		getPerfMonInstanceProxy(current_source_node_info).updateConnectRate();

		// The endpoint is bound and the connection processed only if the entity can be identified
		// from the endpoint. Otherwise binding waits for the first message.
		if (initPosEntity(event.endpoint))
		{
			PosEntityId pos_entity_id = createPosEntityId(current_pos_entity.getId(current_source_node_info), current_source_node_info.getParticipantId());

			bindEndpoint(pos_entity_id, event.sap, event.endpoint);

			// Connected to remote ( Pos ) node entity.
			Action action = current_pos_entity.processConnected(current_source_node_info);

			// Give chance to a configured associated integration driver pipeline to process the event.
			PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
			Action pipeline_action = integration_driver_manager.processConnectedToRemote(pep_int_env);

			// If a pipeline is configured, proceed to translate, adjust and post translated output from the 
			// Pos Entity environment to the integration driver and alter any output from the Pos Entity environment.
			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				// Generate an action which will change the integration driver specific actions 
				// of the pipeline to Pos Entity specific actions in the Pos Entity environment.
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				// false translates the entity's own action into the pipeline's terms. true, below,
				// translates the pipeline's action back. Both results are merged into one action.
				action = translator.translateAction(action, false);
			}

			// If pipeline processed the event, adjust any output and Pos Entity Environment actions from the pipeline accordingly.
			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				// Generate an action which will change the pipeline specific actions of the integration driver to Pos Entity environment specific actions.
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				pipeline_action = translator.translateAction(pipeline_action, true);

				// Merge actions.
				action = IntegrationDriverManager.mergeActions(action, pipeline_action);
			}

			performAction(action);
		}
	}

    /**
     * Handles a source node connecting to the transaction manager. Startup work runs only when the
     * required set of nodes is connected.
     */
    private final void processConnectedToTranmgr(Sap.ConnectEvent event) throws Exception
    {
        recordEvent(new NodeConnectedToTranmgr(new AContext[] { new EntityContext(PosEntityProcessor.interchange_name), new SapContext(event.sap),
            new EndpointContext(event.endpoint) }));

        current_source_node_info = getSourceNodeInfo(event.sap);

        EventRecorder.recordEvent(new NodeExitingUpstreamConnectivityLoss(new AContext[] { new EntityContext(interchange_name), new SourceNodeContext(current_source_node_info.getNodeName()) }));
        // Reconnecting ends this node's upstream connectivity loss state, so remote messages for
        // it are processed normally again.
        nodes_in_upstream_loss_state.remove(current_source_node_info.getSourceNodeName());

        boolean should_process_connect = false;
        boolean close_endpoint = false;

        synchronized (nr_disconnected_nodes_mutex)
        {
            // If the node was previously connected
            if (current_source_node_info.isConnectedToTranmgr())
                close_endpoint = true;
            else
                nr_of_disconnected_source_nodes--;

            if (areParticipantNodesConfigured())
            {
                // With participant nodes configured, startup runs when the count equals the number
                // of source nodes minus one. For example, with 3 source nodes, startup runs when
                // the count is 2 after the decrement.
                if (nr_of_disconnected_source_nodes == source_nodes.size() - 1)
                    should_process_connect = true;
            }
            else
            {
                if (isFullyConnectedToTranMgr())
                    should_process_connect = true;
            }
        }

        // The old endpoint is closed outside the mutex so that closing it cannot hold up other
        // nodes' bookkeeping.
        if (close_endpoint)
            current_source_node_info.tranmgr_endpoint.close();

        // Stick this in our table of information on the node.
        current_source_node_info.setTranMgrEndpoint(event.endpoint);

        if (should_process_connect)
        {
        	// If the SAPs aren't already created...then create it.
            if (saps.isEmpty())
                createConfiguredSaps(saps_config);
            
            newPosEntity();

            // Get any messages from the node that it wants to be processed ( such as sign on messages ).
            Vector msgs = current_pos_entity.processTranmgrConnected(current_source_node_info);                                        
            
            PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this, current_source_node_info.getParticipantId());
            Action pipeline_action = integration_driver_manager.processConnectedToTranmgrSourceNode(pep_int_env);                                       

            if (msgs != null)
            {
                // Each message from processTranmgrConnected is processed by its own Pos Entity, so
                // the entity that produced the list is released first.
                freePosEntity();

                for (Object element : msgs)
                {
                    Integer participant_id = current_source_node_info.getParticipantId();
                    newPosEntity();

                    Iso8583Post msg = (Iso8583Post) element;

                    if (!initPosEntity(msg))
                    {
                        participant_id = current_source_node_info.getParticipantId();
                        String participant_name = participant_cfg_mgr.getParticipantName(participant_id);

                        // Field 41 holds the terminal id used as the exception's pos entity.
                        throw new XNodeUnknownPosEntityFromTranmgr(msg.getField(41), participant_name);
                    }

                    Action action = new Action(msg, null, null, null);

                    PosEntityProcessorIntegrationEnvironment msg_pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

                    if (integration_driver_manager.hasPipeline(msg_pep_int_env))
                    {
                        ActionTranslator translator = new ActionTranslator(msg_pep_int_env);
                        action = translator.translateAction(action, false);
                    }

                    performAction(action);

                    current_pos_entity.commit(current_source_node_info);
                    current_pos_entity_committed = true;

                    // The ordering gateway is left once for each message, after its commit and
                    // before the entity is released.
                    queue_ordering_gateway.exit();

                    freePosEntity();
                }
            }

            if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
            {
                // The pipeline's action still needs a current entity to commit against. If the
                // message loop left none, a new one is created here.
                if (current_pos_entity_id == null)
                    newPosEntity();

                ActionTranslator translator = new ActionTranslator(pep_int_env);
                pipeline_action = translator.translateAction(pipeline_action, true);
                performAction(pipeline_action);
            }
        }
    }

    /**
     * Returns false when the participant has no known source node.
     */
    private final boolean isCurrentNodeConnectedToTranmgr(int participant_id)
    {
        SourceNodeInfo source_node_info = getSourceNodeInfo(participant_id);

        if (source_node_info != null)
            return (source_node_info.isConnectedToTranmgr());
        return (false);
    }

    /**
     * Lets the entity recover from a message it could not parse. If the entity returns no action,
     * the original exception is thrown again.
     */
    private void processInvalidMsgFromRemote(byte[] data, Exception e, APosEntityEnvironment env) throws Exception
    {
        Action remedial_action = current_pos_entity.processInvalidMsgFromRemote(data, e, env);
        if (remedial_action != null)
        {
            PosEntityProcessorIntegrationEnvironment pep_int_env = null;

            pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

            if (integration_driver_manager.hasPipeline(pep_int_env))
            {
                // Generate an action which will change the integration driver specific actions 
                // of the pipeline to Pos Entity specific actions in the Pos Entity environment.
                ActionTranslator translator = new ActionTranslator(pep_int_env);
                remedial_action = translator.translateAction(remedial_action, false);
            }

            performAction(remedial_action);
        }
        else
        {
            // No remedial action, so rethrow the exception.
            throw e;
        }
    }

    /**
     * Handles bytes from a remote connection. It identifies the entity, records the message, and
     * then either processes the message or applies the upstream connectivity loss option.
     */
    private final void processDataEventFromPosEntity(Sap.DataEvent event) throws Exception
    {
        // First, determine which node this came from.
        initSourceNodeInfo(event.sap);
        getPerfMonInstanceProxy(current_source_node_info).updateRemoteArrivalRate();

        IMessage msg = null;

        newPosEntity();

        // If we've seen this endpoint before then we skip the initPosEntity(msg).
        if (initPosEntity(event.endpoint))
        {
            try
            {
                msg = current_pos_entity.newMsg(current_source_node_info, event.data);
            }
            catch (Exception e)
            {
                // A message that cannot be parsed goes through the entity's invalid-message
                // handling, and nothing more is done with it.
                processInvalidMsgFromRemote(event.data, e, current_source_node_info);
                return;
            }
        }
        else
        {
            // First, construct the message to get the fields necessary to determine the pos entity.
            try
            {
                msg = current_pos_entity.newMsg(current_source_node_info, event.data);
            }
            catch (Exception e)
            {
                processInvalidMsgFromRemote(event.data, e, current_source_node_info);
                return;
            }

            if (!initPosEntity(msg))
            {
                // XNodeUnknownPosEntityFromPos
                String id = null;
                if (current_pos_entity != null)
                    id = current_pos_entity.determineId(current_source_node_info, msg);
                Integer participant_id = current_source_node_info.getParticipantId();
                String participant_name = participant_cfg_mgr.getParticipantName(participant_id);

                // id stays null if the entity cannot derive one from the message.
                throw new XNodeUnknownPosEntityFromPos(id, participant_name, event.endpoint);
            }
        }
	
		if (SystemProperties.shouldAllocateTraceId()) {
			DistributedTraceContextManager.create();
		}

        String remote_connection_address = event.endpoint.getRemoteAddress();

        // This is decided the first time the entity is seen on a SAP whose endpoint factory asks
        // for responses on the requesting connection.
        if (!pos_entitys_respond_same_conn.contains(current_pos_entity_id)
                && PosEntityProcessor.saps.containsKey(event.sap.getDescription())
                && PosEntityProcessor.saps.get(event.sap.getDescription()).factory.shouldRespondOnRequestRemoteConn())
        {
            pos_entitys_respond_same_conn.add(current_pos_entity_id);
        }

        // If the node is disconnected from the switch, handle the upstream connectivity loss.
        if (!current_source_node_info.isConnectedToTranmgr())
        {
            recordMsgFromRemote(msg, event);

            // Option 0 always closes the terminal's connections. Option 2 closes them only if the
            // entity returns no action. Option 1 leaves them open.
            if (PosEntityProcessor.upstream_connectivity_loss_option == 0)
            {
                closeEndpointsForTerm(current_terminal_info);

                if (canCloseEndpoint(event.endpoint, current_terminal_info))
                {
                    event.endpoint.close();
                    // The closed endpoint is queued again so that its disconnect is processed and
                    // its entities are unbound.
                    getQueue().append(event.endpoint);
                }
            }
            else
            {
                Action lost_action;
                lost_action = current_pos_entity.processUpstreamConnectivityLoss(current_source_node_info, msg);
                if (lost_action != null)
                {
                    // If there is any message to be sent upstream, remove it.
                    if (lost_action.getMsgToTranmgr() != null)
                        lost_action.clearMsgToTranmgr();

                    performAction(lost_action, remote_connection_address);
                }
                else if (PosEntityProcessor.upstream_connectivity_loss_option == 2)
                {
                    closeEndpointsForTerm(current_terminal_info);
                    if (canCloseEndpoint(event.endpoint, current_terminal_info))
                    { 
                        event.endpoint.close();
                        getQueue().append(event.endpoint);
                    }
                }
                else if (PosEntityProcessor.upstream_connectivity_loss_option == 1)
                {
                    // Leave the connections open and do nothing.
                }
            }

        }
        else
        {
            // Bind this endpoint to the association
            PosEntityId pos_entity_id = createPosEntityId(current_pos_entity.getId(current_source_node_info), current_source_node_info.getParticipantId());

            // The endpoint is bound only while upstream is connected, so during a loss new
            // connections are not recorded as routes for responses.
            bindEndpoint(pos_entity_id, event.sap, event.endpoint);
            
            recordMsgFromRemote(msg, event);                        

            if (!shouldDiscardMsgFromRemote(current_pos_entity, msg))
            {
                Action action = current_pos_entity.processMsg(current_source_node_info, msg);

                PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

                if (integration_driver_manager.hasPipeline(pep_int_env))
                {
                    if (action != null && action.getMsgToTranmgr() != null)
                    {
                        Vector msgs_to_tm = action.getMsgToTranmgr();
                        // The receive time is stored by unique reference before translation, while
                        // the action still holds the entity's own messages.
                        for (Iso8583Post msg_to_tm : (Vector<Iso8583Post>) msgs_to_tm)
                        {
                            switch_key_to_time_received.put(
                                    msg_to_tm.getUniqueReference(), 
                                    new TimingContainer(true)
                            );
                        }
                    }

                    // Generate an action which will change the integration driver specific actions 
                    // of the pipeline to Pos Entity specific actions in the Pos Entity environment.
                    ActionTranslator translator = new ActionTranslator(pep_int_env);
                    action = translator.translateAction(action, msg, false);
                }

                performAction(action, remote_connection_address);                
            }
        }
    }

    /**
     * Records the received message with its endpoint, SAP, participant and trace context.
     */
    private final void recordMsgFromRemote(IMessage msg, Sap.DataEvent event)
    {
        Integer participant_id = current_source_node_info.getParticipantId();
        String participant_name = participant_cfg_mgr.getParticipantName(participant_id);

        if (msg instanceof IAdvancedTraceableMessage)
        {
            IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg;

            NodeMessageFromRemote event_record = new NodeMessageFromRemote(
                    new AContext[]{
                            new EndpointContext(event.endpoint),
                            new SapContext(event.sap),
                            new ParticipantNameContext(participant_name, participant_id),
                            DistributedTraceContextManager.getTraceIdContext()
                    },
                    new Object[]{msg}
            );
            
            // Advanced traceable messages supply their own event data. For other messages, the
            // traceable binary data is recorded if available, and otherwise the raw bytes
            // received.
            event_record.setData(traceable_msg.getBinaryEventData());
            recordEvent(event_record);

        }
        else
        {
            // If this is a traceable message supporting clear prompt/data, then record this.
            byte[] binary_data;
            if (msg instanceof ITraceableMessage)
            {
                binary_data = ((ITraceableMessage) msg).getBinaryData();
            }
            else
            {
                binary_data = event.data;
            }
            recordEvent(
                    new NodeMessageFromRemote(
                            new AContext[]{
                                    new EndpointContext(event.endpoint),
                                    new SapContext(event.sap),
                                    new ParticipantNameContext(participant_name, participant_id),
                                    DistributedTraceContextManager.getTraceIdContext()
                            },
                            new Object[]{msg},
                            binary_data
                    )
            );

        }

        return;
    }
	
	/**
	 * Function to process data/message events from the transaction manager.
	 * <p>
	 * The message is passed to the integration pipeline, or to the POS entity if the pipeline did not
	 * process it, and the resulting action is performed.
	 */
	private final void processDataEventFromTranmgr(Sap.DataEvent event) throws Exception
	{
		SourceNodeInfo source_node_info = getSourceNodeInfo(event.sap);
		Integer participant_id = source_node_info.getParticipantId();
		
		getPerfMonInstanceProxy(participant_id).updateTranMgrArrivalRate();
		
		initSourceNodeInfo(participant_id);
		
		String entity_id = null;
		Action action = null;

		/*
		 * Create the message.
		 */
		Iso8583Post msg = new Iso8583Post();
		msg.fromMsg(event.data, 0);
		// Field 41 carries the address of the remote connection the reply should go to; it is read
		// and then cleared so the routing value never travels on inside the message handed to the
		// pipeline or the POS entity.
		String remote_connection_address = msg.getPrivField(41);
		msg.clearPrivField(41);

		// Reset the pos entity
		newPosEntity();
		
		DistributedTraceContextManager.setTraceId(msg.getDistributedContext());
		
		// Get the participant name.
		String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
		
		if (!initPosEntity(msg))
		{
			if (current_pos_entity != null)
			{
				entity_id = current_pos_entity.determineId(current_source_node_info, msg);
			}
			throw new XNodeUnknownPosEntityFromTranmgr(entity_id, participant_name);
		}
	    NodeMessageFromTranmgr event_record = new NodeMessageFromTranmgr( 
	    		new AContext[] { new MessageContext(msg.getMsgType()), new EndpointContext(event.endpoint), new SapContext(event.sap), new ParticipantNameContext(participant_name, participant_id),DistributedTraceContextManager.getTraceIdContext()},
	    		new Object[] { msg });
	    event_record.setData(msg.getBinaryEventData());
	    recordEvent(event_record);
	    updatePerfmonMsgsInFlight(msg);
	    
	    if (shouldDiscardMsgFromTranMgr(current_pos_entity, msg))
	    {
	    	return;
	    }
	    
		// Pass the data/request to the POS entity.
		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		// Record the time the message was received, keyed on its unique reference.
		if (msg.getUniqueReference() != null)
		{
			// The timing entry is added before pipeline processing so that response-time
			// measurement covers the pipeline as well. It is removed again when the entity handles
			// the message or no action results, and the TimedHashtable expires stale entries after
			// 300000 ms (5 minutes).
			switch_key_to_time_received.put(msg.getUniqueReference(), new TimingContainer(false));
		}
		action = integration_driver_manager.processMsgFromTranMgrSourceNode(msg, pep_int_env);
		if(integration_driver_manager.wasEventProcessedByPipeline(action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			action = translator.translateAction(action, true);
		}
		else
		{
			action = current_pos_entity.processMsgFromTransactionManager(current_source_node_info, msg);
			
			// When the entity rather than the pipeline handled the message, the timing entry is
			// dropped at once and no timing is kept for the reply.
			switch_key_to_time_received.remove(msg.getUniqueReference());
		}
		
		if (action == null)
		{
			switch_key_to_time_received.remove(msg.getUniqueReference());
			throw new XNodeUnsupportedMsgFromTranmgr();
		}
		
		performAction(action, remote_connection_address);		
	}
	
	/**
	 * Function called when the pos entity connected on the specified endpoint disconnects.
	 * Each affected POS entity is either notified of the disconnect or relocated to its previous endpoint.
	 */
	private final void processDisconnectedFromPosEntity(IEndpoint endpoint, Sap sap, Throwable exception) throws Exception
	{
		EndpointInformation endpoint_info = null;
		Hashtable<PosEntityId, Object> affected_pos_entities = new Hashtable<PosEntityId, Object>();
		Boolean disconnected = new Boolean(true);
		EntityConnectionStack pos_entity_endpoints = null;
		AEventRecord event_record = null;
		IEndpoint prev_endpoint = null;
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		
		synchronized (entities_to_endpoints)
		{
			// Find the endpoint information associated with the endpoint.
			endpoint_info = endpoints_to_entity_info.remove(endpoint);

			if (endpoint_info == null)
			{
				if (sap != null)
				{
					initSourceNodeInfo(sap);
					getPerfMonInstanceProxy(current_source_node_info).decrementActiveConnectionCount(1);
					getPerfMonInstanceProxy(current_source_node_info).updateDisconnectRate();
				}
				return;
			}
			initSourceNodeInfo(endpoint_info.sap);			
				
			getPerfMonInstanceProxy(current_source_node_info).decrementActiveConnectionCount(1);
			getPerfMonInstanceProxy(current_source_node_info).updateDisconnectRate();

			// For each POS entity associated with the endpoint remove the endpoint from the corresponding endpoint stack.
			for (PosEntityId pos_entity_id : endpoint_info.associated_pos_entities)
			{
				// Removing the stack and putting it back only on relocation means an entity whose
				// only endpoint was this one drops out of the connectivity map entirely, which is
				// how it becomes disconnected.
				pos_entity_endpoints = entities_to_endpoints.remove(pos_entity_id);

				// Assumes every entity listed on an endpoint has a stack in entities_to_endpoints;
				// a missing stack would raise a NullPointerException here while the lock is held.
				prev_endpoint = pos_entity_endpoints.getPreviousEndpoint();

				if (prev_endpoint == null)
				{
					// A Boolean value marks a plain disconnect, while an IEndpoint value marks a
					// relocation; the notify loop below tells the two cases apart by the type of
					// the value.
					affected_pos_entities.put(pos_entity_id, disconnected); // No previous endpoint (the only).
				}
				else
				{
					pos_entity_endpoints.removeCurrentEndpoint(); // Turn around the stack, removes the current endpoint.

					// Sync all the dependencies.
					EndpointInformation prev_endpoint_info = endpoints_to_entity_info.get(prev_endpoint);
					// The previous endpoint must still be registered; its absence means the two
					// maps have gone out of step, which is treated as a software failure.
					if (prev_endpoint_info == null)
					{
						throw new XSoftwareFailure("Endpoint information not found for endpoint " + prev_endpoint.getRemoteAddress() + ".");
					}

					// The entity moves from the previous endpoint's "previous" set to its
					// "current" set so both maps agree on where the entity now lives.
					prev_endpoint_info.associated_pos_entities.add(pos_entity_id);
					prev_endpoint_info.prev_associated_pos_entities.remove(pos_entity_id);
					entities_to_endpoints.put(pos_entity_id, pos_entity_endpoints);

					affected_pos_entities.put(pos_entity_id, prev_endpoint);
				}
			}

			// Remove endpoint from the previous endpoint stacks for each POS entity.
			for (PosEntityId pos_entity_id : endpoint_info.prev_associated_pos_entities)
			{
				pos_entity_endpoints = entities_to_endpoints.get(pos_entity_id);

				if (pos_entity_endpoints == null)
				{
					continue;
				}

				pos_entity_endpoints.removeEndpoint(endpoint);
			}
		}
		
		// Notify all POS entities that they've disconnected/relocated.
		for (PosEntityId pos_entity_id : affected_pos_entities.keySet())
		{
			try
			{
				// Set the pos entity.
				initSourceNodeInfo(endpoint_info.sap);

				newPosEntity();
				if (!initPosEntity(pos_entity_id))
					continue;
				
			
				// Construct a detail which describes the mapping.
				StringBuffer detail = constructEntityConnectionMapString(pos_entity_id);

				Object element = affected_pos_entities.get(pos_entity_id);
				pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
				// The Boolean case means no fallback endpoint was left, so the entity is told it
				// is disconnected; otherwise it is told it is connected again through the previous
				// endpoint.
				if (element instanceof Boolean)
				{
					// Event we'll be recording.
					
					if (endpoint_info.connection_disconnected_by == null)
					{
						event_record = new NodePosEntityDisconnected(new Object[] { detail });
					}
					else
					{
						event_record = new NodePosEntityInitiatedDisconnect(new Object[] { "initiated locally for '" + endpoint_info.connection_disconnected_by + "'", detail});
					}

					// Add exception context if there is one.
					if (exception != null)
					{
						event_record.addContext(new ExceptionContext(exception));
					}
					event_record.addContext(new EndpointContext(endpoint));
					
					recordEvent(event_record);
					// Processing event.
					Action action = current_pos_entity.processDisconnected(current_source_node_info);
					Action pipeline_action = integration_driver_manager.processDisconnectedFromRemote(pep_int_env);
					// The entity's own action is translated whenever a pipeline exists, even if
					// the pipeline did not handle the disconnect itself.
					if(integration_driver_manager.hasPipeline(pep_int_env))
					{
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
					}
					if(integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
					{
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						pipeline_action = translator.translateAction(pipeline_action, true);
						action = IntegrationDriverManager.mergeActions(action, pipeline_action);
					}
					performAction(action);
				}
				else
				{
					prev_endpoint = (IEndpoint)element;

					// Event we'll be recording.
					if (endpoint_info.connection_disconnected_by == null)
					{
						event_record = new NodePosEntityDisconnectedRelocated(new Object[] { prev_endpoint.getRemoteAddress(), detail});
					}
					else
					{
						event_record = new NodePosEntityInitiatedDisconnectRelocated(new Object[] { "initiated locally for '" + endpoint_info.connection_disconnected_by + "'", prev_endpoint.getRemoteAddress(), detail});
					}
					event_record.addContext(new EndpointContext(endpoint));

					recordEvent(event_record);
					// Processing event.				
					Action action = current_pos_entity.processConnected(current_source_node_info);
					Action pipeline_action = integration_driver_manager.processConnectedToRemote(pep_int_env);
					if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
					{
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
						translator = new ActionTranslator(pep_int_env);
						pipeline_action = translator.translateAction(pipeline_action, true);
						action = IntegrationDriverManager.mergeActions(action, pipeline_action);
					}	
					performAction(action);
				}
			}
			catch (Throwable e1)
			{
				// A failure for one entity is recorded and the loop continues, so one failing
				// entity does not stop the others from being notified.
				recordEvent(e1);
			}
			finally
			{
				freePosEntity();
			}
		}
	}
	
	/**
	 * Function called when a connected transaction manager disconnects.
	 * <p>
	 * This records the disconnect, applies the upstream connectivity loss handling and passes the
	 * event to the integration pipeline.
	 */
	private final void processDisconnectedFromTranmgr(Sap.DisconnectEvent event) throws Exception
	{		
		current_source_node_info = getSourceNodeInfo(event.sap);
		
		// Only handle the disconnect if the endpoint is the one registered as transaction manager
		// for this source node.
		if (current_source_node_info.getTranMgrEndpoint() == event.endpoint)
		{			
			AEventRecord event_record = new NodeDisconnectedFromTranmgr(new AContext[] { new EntityContext(interchange_name), new SapContext(event.sap),new EndpointContext(event.endpoint)});

			if (event.exception != null)
			{
				event_record.addContext(new ExceptionContext(event.exception));
			}
			recordEvent(event_record);

			// Record event that we're entering upstream connectivity loss.
			EventRecorder.recordEvent(new NodeEnteringUpstreamConnectivityLoss(
					new AContext[] { new EntityContext(interchange_name), new SourceNodeContext(current_source_node_info.getNodeName()) },
					new String[] { upstream_loss_action_descr }));
			
			// With loss option 0, close all saps once all source nodes have disconnected.
			boolean should_close_saps = false;
			synchronized(nr_disconnected_nodes_mutex)
			{
				// The counter only increases if the node was still marked as connected, so a
				// repeated disconnect for the same node is not counted twice.
				if (current_source_node_info.isConnectedToTranmgr()) {nr_of_disconnected_source_nodes++;}
				
				if (upstream_connectivity_loss_option == 0)
				{
					// Without participant source nodes there is a single source node, so the first
					// disconnect already means every node is down. With participant nodes, the
					// SAPs close only once the count reaches source_nodes.size(); for example,
					// with 3 nodes that happens on the third disconnect.
					if (!areParticipantNodesConfigured())
					{
						if (nr_of_disconnected_source_nodes == 1)
						{
							// We are closing saps outside of the synchronized block to avoid deadlock conditions.
							should_close_saps = true;
						}
					}
					else
					{
						if (nr_of_disconnected_source_nodes == source_nodes.size())
						{
							// We are closing saps outside of the synchronized block to avoid deadlock conditions.
							should_close_saps = true;
						}
					}
				}
			}
			// The endpoint is cleared after the check above and before the SAPs are closed, so a
			// later event on the old endpoint falls into the unexpected disconnection branch.
			current_source_node_info.setTranMgrEndpoint(null);
			if (should_close_saps)
			{
				closeAllSaps();
			}
			else
			{
				// Mark this source node as being in upstream connectivity loss.
				if (!nodes_in_upstream_loss_state.contains(current_source_node_info.getSourceNodeName())) {nodes_in_upstream_loss_state.add(current_source_node_info.getSourceNodeName());}
				if (upstream_connectivity_loss_option == 0)
				{
					// Under option 0, with other source nodes still up, only the POS connections
					// served by this node are closed, so terminals of healthy nodes keep their
					// links.
					closeEndpointsForSourceNode(current_source_node_info);
					updateConnectionStatus();
				}
			}

			// Reset the pos entity
			PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this, (current_source_node_info.getParticipantId()));
			// The current POS entity is only reset when none is set, so one that is already in use
			// is not discarded.
			if (current_pos_entity_id == null) {newPosEntity();}
			Action pipeline_action = integration_driver_manager.processDisconnectedFromTranmgrSourceNode(pep_int_env);
			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				pipeline_action = translator.translateAction(pipeline_action, true);
				performAction(pipeline_action);
			}
		}
		else
		{
			// Disconnection on an endpoint that isn't registered as the transaction manager endpoint.
			AEventRecord event_record = new NodeUnexpectedDisconnectionOnTranMgrSAP(new AContext[] { new SapContext(event.sap), new EndpointContext(event.endpoint)});
			if (event.exception != null)
			{
				event_record.addContext(new ExceptionContext(event.exception));
			}
			recordEvent(event_record);

		}
	}
	
	private final boolean areParticipantNodesConfigured()
	{
		return !participants_to_source_nodes.isEmpty();
	}
	
	private final void closeAllSaps()
	{
		// Disconnect and close every sap.
		for (SapAndFactoryPair pair : saps.values())
		{
			pair.sap.disconnectAll();
			pair.sap.close();
		}
		
		updateConnectionStatus();
		
		// The SAP table and the same-connection set are cleared only after every SAP has been
		// disconnected and closed and the status updated, so nothing refers to a closed SAP.
		saps.clear();
		pos_entitys_respond_same_conn.clear();
	}
	
	private final void closeEndpointsForSourceNode(SourceNodeInfo source_node_info)
	{
		// The default source node serves every participant without its own node, so its terminals
		// are selected by the absence of a participant mapping rather than by participant id.
		if (default_source_node != null && default_source_node.getNodeName().equals(source_node_info.getNodeName()))
		{
			// The default source node handles every terminal whose participant has no specific source node.
			SnapshotIterator terminal_iterator = new SnapshotIterator(terminal_info_cache, false);	
			while(terminal_iterator.hasNext()){
				TerminalInfo curr_term_info = (TerminalInfo)terminal_iterator.next();
				Integer participant_id = curr_term_info.getParticipantId();
				if (!participants_to_source_nodes.containsKey(participant_id))
				{
					closeEndpointsForTerm(curr_term_info);
				}
			}
		}
		else
		{
			Integer participant_id = source_nodes_to_participants.get(source_node_info.getNodeName());
			if (participant_id != null)
			{
				SnapshotIterator terminal_iterator = new SnapshotIterator(terminal_info_cache, false);
				while(terminal_iterator.hasNext()){
					TerminalInfo curr_term_info = (TerminalInfo)terminal_iterator.next();
					if (participant_id.intValue() == curr_term_info.getParticipantId())
					{
						closeEndpointsForTerm(curr_term_info);
					}
				}
			}
		}
	}
	
	/**
	 * An endpoint shared by several entities is only closed if every other entity on it belongs to
	 * a source node that is also in upstream loss. A null endpoint is never closed.
	 */
	private final boolean canCloseEndpoint(IEndpoint endpoint, TerminalInfo term_info)
	{
		if (endpoint == null)
		{
			return false;
		}
		EndpointInformation endpoint_info = endpoints_to_entity_info.get(endpoint);
		if (endpoint_info != null && endpoint_info.associated_pos_entities != null)
		{
			PosEntityId term_info_id = createPosEntityId(term_info);
			for (PosEntityId pos_entity_id : endpoint_info.associated_pos_entities)
			{
				if (pos_entity_id.equals(term_info_id)) 
				{
					// The terminal being closed is skipped; its own state does not decide the
					// question.
					continue;
				}
				TerminalInfo curr_term_info = null;
				try
				{
					curr_term_info = getTerminalInfo(pos_entity_id);
				}
				catch (Exception e)
				{
					// An entity whose terminal info cannot be fetched is ignored and does not
					// prevent the close.
					continue;
				}
				if (curr_term_info != null)
				{
					SourceNodeInfo src_node_info = getSourceNodeInfo(curr_term_info.getParticipantId());
					if (src_node_info != null)
					{
						if (!nodes_in_upstream_loss_state.contains(src_node_info.getNodeName()))
						{
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	private void closeEndpointsForTerm(TerminalInfo term_info)
	{		
		synchronized(entities_to_endpoints)
		{
			PosEntityId term_info_id = createPosEntityId(term_info);
			EntityConnectionStack pos_entity_endpoints = entities_to_endpoints.get(term_info_id);
			if (pos_entity_endpoints == null) return;
			
			Enumeration<IEndpoint> en = pos_entity_endpoints.elements();
			while (en.hasMoreElements())
			{
				IEndpoint term_endpoint = en.nextElement(); 
				if (canCloseEndpoint(term_endpoint, term_info))
				{
					term_endpoint.close();
					// The closed endpoint is queued back to this processor, presumably so its
					// disconnect is handled through the normal event path rather than inline under
					// the lock.
					getQueue().append(term_endpoint);
				}
			}
		}
	}
	
	/**
	 * Function to process connect events.
	 * Connects on a transaction manager SAP go to processConnectedToTranmgr, all others to
	 * processConnectedToPosEntity.
	 */
	private final void processEndpointConnected(Sap.ConnectEvent event) throws Exception
	{
		// Endpoints on a SAP registered to a source node are transaction manager links; every
		// other SAP carries POS entity traffic.
		if (saps_to_source_nodes.containsKey(event.sap))
			processConnectedToTranmgr(event);
		else
			processConnectedToPosEntity(event);
	}
	
	private final void processEndpointData(Sap.DataEvent event) throws Exception
	{
		if (saps_to_source_nodes.containsKey(event.sap))
			processDataEventFromTranmgr(event);
		else
			processDataEventFromPosEntity(event);
	}
	
	/**
	 * Handles a message for a POS entity that could not be delivered because no endpoint
	 * was found for the entity.
	 */
	private final void processNoEndpointForPosEntityEvent(NoEndpointForPosEntityEvent event) throws Exception
	{
		// Reset
		Integer participant_id = event.getParticipantId();
		initSourceNodeInfo(participant_id);
		newPosEntity();
		
		if (!initPosEntity(event.getPosEntityIdObject()))
		{
			String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
			throw new XNodeUnknownPosEntityFromTranmgr(event.getPosEntityId(), participant_name);
		}
		
		// Tell the entity about the failure.
		Action action = current_pos_entity.handleFailureSendingMsgToRemote(event.getMessage(), current_source_node_info);
		if (action != null)
		{
			// Messages to the remote entity are not supported here.
			if (action.getMsgToRemote() != null) throw new XSoftwareFailure("PosEntityProcessor does not process messages to the remote entity returned by the APosEntity.handleFailureSendingMsgToRemote(IMessage) method.");
			PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this); 
			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				action = translator.translateAction(action, false);
			}
			performAction(action);
		}
		else
		{
			// A null action means the entity chose not to respond, so the undelivered message is
			// only recorded as an event.
			recordEvent(new XNodeNoEndpointForPosEntity(current_pos_entity.getId(current_source_node_info)));
		}
	}

    /**
     * Process an endpoint disconnected event by taking the following actions:
     * <ul>
     * <li>If the endpoint disconnected were from the transaction manager
     * {@link #processDisconnectedFromTranmgr(belvidor.realtime.sdk.ipc.Sap.DisconnectEvent)
     * processDisconnectedFromTranmgr} is called.</li>
     * <li>Otherwise
     * {@link #processDisconnectedFromPosEntity(IEndpoint, Sap, Throwable)
     * processDisconnectedFromPosEntity} is called.</li>
     * </ul>
     *
     * @param event	The Sap disconnect event
     * 
     * @see #processDisconnectedFromTranmgr(belvidor.realtime.sdk.ipc.Sap.DisconnectEvent)
     * @see #processDisconnectedFromPosEntity(IEndpoint, Sap, Throwable)
     */
	private final void processEndpointDisconnected(Sap.DisconnectEvent event) throws Exception {
		if (saps_to_source_nodes.containsKey(event.sap))
			processDisconnectedFromTranmgr(event);
		else 
			processDisconnectedFromPosEntity(event.endpoint, event.sap, event.exception);
	}

	/**
     * Process an error that occurred in a {@link Sap}:
     * <ul>
     * <li>For a Transaction Manager Sap a {@link NodeFailedToCreateNodeTranMgrSap NodeFailedToCreateNodeTranMgrSap}
     * event is recorded, the {@link SourceNodeInfo SourceNodeInfo} is closed and restarted by a timer.</li>
     * <li>For a configured terminal Sap a {@link NodeFailedToCreateNodeSap NodeFailedToCreateNodeSap} event is
     * recorded, the Sap is closed and a new Sap instance is created and started by a timer. A failure to create
     * the Sap is recorded as a {@link NodeErrorCreatingSap NodeErrorCreatingSap} event.</li>
     * <li>Otherwise the exception is recorded.</li>
     * </ul>
     * 
     * @param event	The Sap error event
     * @see NodeErrorCreatingSap
     * @see NodeFailedToCreateNodeSap
     * @see NodeFailedToCreateNodeTranMgrSap
     * @see #createNewSapInstance(NodeSapConfiguration)
     */
	private final void processEndpointError(Sap.ErrorEvent event) throws Exception {
		if (saps_to_source_nodes.containsKey(event.sap)) {
			// can be a failure from a timer that was started to try to reconnect to the tm ...
			EventRecorder.recordEvent(new NodeFailedToCreateNodeTranMgrSap(new AContext[] {app_context, new SapContext(event.sap), new ExceptionContext(event.exception)}));
			
			// The source node is removed from the Tranmgr Sap table before the retry;
			// processTimerExpired adds it back under the Sap returned by getTranMgrSap after
			// start, so errors during the wait fall through to the other branches.
			SourceNodeInfo source_node_info = saps_to_source_nodes.remove(event.sap);
			source_node_info.close();
			
			// The SourceNodeInfo itself is the timer user reference; processTimerExpired starts it
			// and registers its Tranmgr Sap when the five seconds pass.
			new Timer(App.getQueue(), NODE_SAP_RECONNECT_INTERVAL, source_node_info);
		} else if (saps_config.containsKey(event.sap.getDescription())) {
			// must be terminal/simulator
			
			NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
			EventRecorder.recordEvent(new NodeFailedToCreateNodeSap(new AContext[] {app_context, new SapContext(sap_config.getSapName()), new ExceptionContext(event.exception)}));
			event.sap.close();
			
			SapAndFactoryPair pair = null;
			try {
				pair = createNewSapInstance(sap_config);
			} catch (Throwable e) {
				EventRecorder.recordEvent(e);
				EventRecorder.recordEvent(new NodeErrorCreatingSap(new AContext[] {app_context, new ExceptionContext(e), new SapContext(sap_config.getSapName())}));
			}
			
			for (SapAndFactoryPair pair_elem : saps.values()) {
				// The old Sap's entry is repointed to the new Sap and factory only when creation
				// succeeded; on failure the entry keeps the closed Sap, so a later error event for
				// it still matches here.
				if (pair_elem.sap == event.sap && pair != null) {
					pair_elem.sap = pair.sap;
					pair_elem.factory = pair.factory;
				}
			}

			// The new Sap is not started here but five seconds later by processTimerExpired, which
			// calls start on the pair's Sap; a failure then arrives back here as another error
			// event, giving a retry every five seconds.
			if (pair != null)
				new Timer(App.getQueue(), 5000L, pair);
		} else {
			EventRecorder.recordEvent(event.exception);
		}
	}
	
    /**
     * Process the RESYNC command by reloading the PEP, node, source node,
     * participant and Sap configuration and passing the command to the PosEntity.
     *
     * Responds with:
     * <ul>
     * <li>OK</li>
     * <li>COULD NOT PROCESS COMMAND</li>
     * </ul>
     *
     * @param ep
     *            The Endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     */
	private final void processResyncCommand(IEndpoint ep) throws Exception {
		// clear the terminal info, because possibly a terminal's terminal id could have changed.
		terminal_info_cache.clear();
		
		Hashtable<String, SourceNodeInfo> new_source_nodes = null;
		String new_default_source_node_name = null;
		
		try {
			//Retrieve the PEP configuration
			PEPConfig new_config = retrievePepConfig();
			integration_driver_manager.processResync(this);

			// retrieve the new node configuration
			NodeConfiguration new_node_config = retrieveNodeConfiguration();
			new_default_source_node_name = new_node_config.getTranMgrSourceNodeName();
			setupActiveLink(new_node_config.hasActiveActiveNode());

			// find all the new source nodes and reset the old, if needed
			new_source_nodes = retrieveSourceNodeConfiguration();
			
			synchronized (nr_disconnected_nodes_mutex) {
				// Every new source node is first counted as disconnected; the count is decremented
				// below only for reused nodes that are still connected, so newly created nodes
				// stay counted until they connect.
				nr_of_disconnected_source_nodes = new_source_nodes.size(); // all disconnected
			}
			
			// since the resync command is used for updating configs as well ...
			for (SourceNodeInfo new_source_node_info : new_source_nodes.values()) {
				// Removing from source_nodes while matching leaves only nodes missing from the new
				// configuration, which the loop after this one closes.
				SourceNodeInfo old_source_node_info = source_nodes.remove(new_source_node_info.getNodeName());
				if (old_source_node_info == null) 
					new_source_nodes.put(new_source_node_info.getNodeName(), new_source_node_info);
				else {

					// A changed connection configuration closes the old node and keeps the new
					// instance; an unchanged one keeps the old instance and its live connection,
					// copying only the KWP, participant id and user parameter.
					if (!new_source_node_info.isConnectionConfigEqualTo(old_source_node_info)) {
						// if connection details have changed ... close the source node and make instancae
						// from new definition the instance in the new list
						old_source_node_info.close();
						new_source_nodes.put(new_source_node_info.getNodeName(), new_source_node_info);
					} else {
						// otherwise put the old node in the new list and update the params of
						// the node incase they have changed
						new_source_nodes.put(old_source_node_info.getNodeName(), old_source_node_info);

						if (old_source_node_info.isConnectedToTranmgr()) {
							
							// if it is connected ...
							synchronized (nr_disconnected_nodes_mutex) {
								nr_of_disconnected_source_nodes--;	
							}
						}
							
						// always update old params
						old_source_node_info.setKwp(new_source_node_info.getKwpName());
						old_source_node_info.setParticipantId(new_source_node_info.getParticipantId());
						old_source_node_info.setUserParameter(new_source_node_info.getUserParameter());
					}
				}
			}
			
			// close the left-over/not-required old connections
			for (SourceNodeInfo old_source_node_info : source_nodes.values()) {
				old_source_node_info.close();
			}
			
			// The static tables are replaced only after all lookups succeeded; an exception
			// earlier leaves them as they were, except for whatever the loop above already closed.
			this.source_nodes = new_source_nodes;
			this.default_source_node = source_nodes.get(new_default_source_node_name);
			this.participants_to_source_nodes = retrieveParticipantConfiguration(new_source_nodes);
			
			Set<Integer> new_participant_ids = new HashSet<Integer>(participants_to_source_nodes.keySet());
			// A null id is added so the perf proxy for the default instance, which has no
			// participant, survives the resync.
			new_participant_ids.add(null);
			particpant_perf_proxy_manager.resyncParticipantPerfInstances(new_participant_ids);

			// Process Sap configuration
			Hashtable<String, NodeSapConfiguration> new_saps_config = retrieveSapConfiguration();

			// update Sap configuration
			this.saps_config = updateLiveSaps(this.saps_config, new_saps_config);

			this.pos_entitys_respond_same_conn.clear();				 

			// don't move this up that far ...
			this.saps_to_source_nodes = createConfiguredSourceNodeSaps();

			// store the PEP configuration
			this.config = new_config;

			// now create the new source node's objects ...
			initSourceNodeEnvironments();

			updatePerfMonMaxConnectionCount();

		} catch (Exception e) {
			EventRecorder.recordEvent(e);
			ep.send("COULD NOT PROCESS COMMAND");
			return;
		}
		
		// Process the RESYNC requests
		newPosEntity();
		current_pos_entity.processResyncCommand(default_source_node);

		current_pos_entity.registerElectionContexts(this.default_source_node);
		
		startActiveLinkLeadershipElections();
		
		ep.send("OK");
	}
	
    /**
     * Process the GET command by passing it to the PosEntity. If it is a GET
     * command for an integration driver pipeline retrieve it from that pipeline.
     * 
     * <p>Responds with:
     * <ul>
     * <li><code>X</code> (depending on the PosEntity implementation)</li>
     * <li><code>Unknown parameter.</code></li>
     * <li><code>Not enough parameters.</code></li>
     * </ul>
     * 
     * @param parm
     *            The parameters sent with the GET command
     * @param ep
     *            The endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     *                
     * @see PosEntityProcessorIntegrationEnvironment
     */
	private void processGetCommand(String[] parm, IEndpoint ep) throws Exception {
		
		int min_expected_num_params = 2;
		// A pipeline GET needs at least four parameters instead of two; parm[1] is checked for
		// length first so a bare GET reaches the "Not enough parameters." reply.
		if (parm.length > 1 && integration_driver_manager.isCommandForPipeline(parm[1])) {
			min_expected_num_params = 4;
		}
		
		if (parm.length >= min_expected_num_params) {
			
			if (integration_driver_manager.isCommandForPipeline(parm[1])) {
				// The command word in parm[0] is dropped, so the pipeline receives the pipeline
				// name as its first parameter, e.g. {GET, P, X, Y} becomes {P, X, Y}.
				String[] parms = new String[parm.length - 1];
				for (int n = 1; n < parm.length; n++)
					parms[n - 1] = parm[n];

				integration_driver_manager.processGetCommand(parms, ep, 
						new PosEntityProcessorIntegrationEnvironment(this));
				return;
			}
			
			String rsp = current_pos_entity.processGetCommand(current_source_node_info, 
					parm[1]);
			// Only a known parameter commits the PosEntity; a null response sends "Unknown
			// parameter." without committing.
			if (rsp != null) {
				current_pos_entity.commit(current_source_node_info);
				current_pos_entity_committed = true;
				ep.send(rsp);
			} else
				ep.send("Unknown parameter.");
		} else
			ep.send("Not enough parameters.");
	}
	
    /**
     * Process the SET command by passing it to the PosEntity. If the SET
     * command is for a integration pipeline driver it will be routed to the
     * pipeline.
     *
     * Responds with one or more of the following:
     * <ul>
     * <li>OK</li>
     * <li>Unknown parameter.</li>
     * <li>Invalid parameter value.</li>
     * <li>Not enough parameters.</li>
     * </ul>
     *
     * @param parm
     *            The parameters sent with the SET command
     * @param ep
     *            The endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     *                
     * @see PosEntityProcessorIntegrationEnvironment                
     */
	private void processSetCommand(String[] parm, IEndpoint ep) throws Exception {
		int min_expected_num_params = 2;
		if (parm.length > 1 && integration_driver_manager.isCommandForPipeline(parm[1])) {
			min_expected_num_params = 4;
		}
		
		if (parm.length >= min_expected_num_params) {
			try {
				Action action = null;
				
				// Replies from the pipeline and the final OK are collected and sent to the
				// endpoint in one message.
				CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
				
				if (integration_driver_manager.isCommandForPipeline(parm[1])) {
					
					String [] parms = new String[parm.length - 1];
					for (int n = 1; n < parm.length; n++)
						parms[n - 1] = parm[n];
					
					PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
					
					action = integration_driver_manager.processSetCommand(parms, collated_ep, pep_int_env);
					
					// A null action from the pipeline means nothing is performed; only the
					// collected output is sent, with no OK.
					if (action == null) {
						ep.send(collated_ep.getCollatedData());
						return;
					}
					
					// Pipeline actions are translated with the flag set, PosEntity actions below
					// with it cleared, and the latter only when a pipeline is configured.
					if (integration_driver_manager.wasEventProcessedByPipeline(action)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, true);
					}
					
				} else {
					// A SET with only a name passes an empty value to the PosEntity.
					String value = "";
					if (parm.length > 2)
						value = parm[2];
					
					action = current_pos_entity.processSetCommand(current_source_node_info, 
							parm[1], value);
					PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
					
					if (integration_driver_manager.hasPipeline(pep_int_env)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
					}
				}
				
				performAction(action);
				collated_ep.send("OK");
				ep.send(collated_ep.getCollatedData());
				return;
			} catch (XNodeParameterUnknown e) {
				ep.send("Unknown parameter.");
				return;
			} catch (XNodeParameterValueInvalid e) {
				ep.send("Invalid parameter value.");
				return;
			}
		}

		ep.send("Not enough parameters.");
	}

    /**
     * Applies a new Sap configuration to the live Saps:
     * <ul>
     * <li>Saps whose configuration changed or that are no longer configured
     * are closed, and their endpoints are removed from the endpoint tables and
     * from every entity connection stack.</li>
     * <li>Changed and newly configured Saps are created, but only while a
     * source node is connected to the Transaction Manager.</li>
     * </ul>
     *
     * @param curr_saps_config
     *            The current Sap configuration
     * @param new_saps_config
     *            The new Sap configuration
     * @return The new Sap configuration
     */
    private final Hashtable<String, NodeSapConfiguration> updateLiveSaps(Hashtable<String, NodeSapConfiguration> curr_saps_config,
			Hashtable<String, NodeSapConfiguration> new_saps_config) throws Exception {

		// Saps are only created when connected to the Transaction Manager
		boolean connected_to_tranmgr = false;
		for (SourceNodeInfo src_node : source_nodes.values()) {
			if (src_node.isConnectedToTranmgr()) {
				connected_to_tranmgr = true;
				break;
			}
		}

		Hashtable<String, NodeSapConfiguration> new_saps = new Hashtable<String, NodeSapConfiguration>();
		Set<String> closed_saps = new HashSet<String>();

		for (String sap_name : curr_saps_config.keySet()) {

			NodeSapConfiguration orig_sap_config = curr_saps_config.get(sap_name);

			if (new_saps_config.containsKey(sap_name)) {

				NodeSapConfiguration new_sap_config = new_saps_config.get(sap_name);
				// An unchanged Sap is not added to new_saps, so it is neither closed nor recreated
				// and keeps its connections.
				if (!new_sap_config.equivalentTo(orig_sap_config)) {
					// changed
					closed_saps.add(sap_name);
					new_saps.put(sap_name, new_sap_config); // new config
				} // else same

			} else { // not in new set, not live any longer
				closed_saps.add(sap_name);
			}
		}

		// now close ...
		for (String sap_name : closed_saps) {
				// A configured Sap may have no live entry when it was never created, for example
				// while no source node was connected.
				if (saps.containsKey(sap_name)) {
					SapAndFactoryPair sap_factory_pair = saps.remove(sap_name);
					Sap sap = sap_factory_pair.sap;
					
					db_sap_active_connections.remove(sap_name);
					
					SSLManager.removeSSLContextContainer(sap);
					sap.close();
				}
		}

		// search all saps that was not in the old config and add it to the new
		for (String sap_name : new_saps_config.keySet()) {
			if (!curr_saps_config.containsKey(sap_name)) {
				NodeSapConfiguration new_sap_config = new_saps_config.get(sap_name);
				new_saps.put(sap_name, new_sap_config);
			}
		}

		// Proceed to remove stored endpoint entries associated with the Sap to be
		// updated.

		// 'endpoints_to_entity_info' contain all endpoints (all items in the endpoint
		// connection stack)
		Set<IEndpoint> removed_endpoints = new HashSet<IEndpoint>();
		Iterator<IEndpoint> end_point_iterator = endpoints_to_entity_info.keySet().iterator();
		while (end_point_iterator.hasNext()) {
			IEndpoint ep = end_point_iterator.next();
			EndpointInformation ep_info = endpoints_to_entity_info.get(ep);

			// Endpoints are matched to closed Saps by the Sap description, which is the key used
			// for the Sap tables.
			String sap_name = ep_info.sap.getDescription();

			if (closed_saps.contains(sap_name)) {
				// Removal goes through the iterator so the table can be changed while it is being
				// walked.
				end_point_iterator.remove();
				removed_endpoints.add(ep);
			}
		}

		// iterate through all endpoint connection stacks
		Iterator<PosEntityId> pos_entity_iterator = entities_to_endpoints.keySet().iterator();
		while (pos_entity_iterator.hasNext()) {
			PosEntityId pos_entity_id = pos_entity_iterator.next();
			EntityConnectionStack ep_stack = entities_to_endpoints.get(pos_entity_id);
			
			ep_stack.removeEndpoints(removed_endpoints);
		}

		if (connected_to_tranmgr && !new_saps.isEmpty()) {
			createConfiguredSaps(new_saps);
		}

		// The whole new configuration is returned even though only changed and new Saps were
		// created, so Saps skipped for lack of a Tranmgr connection still count as configured.
		return new_saps_config;
	}

    /**
     * Callback that is invoked when a timer expires. Depending on the user
     * reference of the timer:
     * <ul>
     * <li>{@link TimerUser}: the timer is removed from the timer entities, the
     * timeout is passed to the integration driver or the PosEntity and the
     * resulting action is performed.</li>
     * <li>{@link SapAndFactoryPair}: the Sap is started.</li>
     * <li>{@link SourceNodeInfo}: the source node is started and its
     * Transaction Manager Sap is registered.</li>
     * <li><code>"ConnectionStatusUpdate"</code>: the connection status is
     * updated and the timer is restarted.</li>
     * </ul>
     *
     * @param user_ref
     *            The object associated with the timer when it was started
     */
	private final void processTimerExpired(Object user_ref) throws Exception {
	
		if (user_ref instanceof TimerUser) {
			TimerUser user = (TimerUser)user_ref;

			initSourceNodeInfo(user.getParticipantId());
			newPosEntity();
			
			// A PosEntity timer whose entity cannot be initialised is dropped with no event and no
			// action.
			if (user.getPosEntityId() == null || initPosEntity(user.getPosEntityIdObject())) {
				
				// remove the timer entity
				synchronized (timer_entities) {
										
					Hashtable<String, Timer> dict = null;
					// Application timers are filed under "Application", PosEntity timers under the
					// entity id.
					if (user.getPosEntityId() == null) 
						dict = timer_entities.remove("Application");
					else 
						dict = timer_entities.remove(current_pos_entity.getId(current_source_node_info));
					
					if (dict != null) {

						Timer timer = dict.remove(user.getTimerName());

						if (timer == null) {
							if (user.getPosEntityId() == null) {
								recordEvent(new NodePosEntityTimerExpiredApplicationTimerNotFound(new Object[] { user.getTimerName() }));
							} else {
								recordEvent(new NodePosEntityTimerExpiredPosEntityTimerNotFound(new Object[] { user.getTimerName(), user.getPosEntityId(), current_pos_entity.getId(current_source_node_info) }));
							}
						} else {
							// a newer timer with the same name is kept
							if (timer.user_ref != user_ref)
								dict.put(user.getTimerName(), timer);
						}
						
						
							
						// The per-entity map is put back only while timers remain, so entities
						// without timers leave no empty entry.
						if (dict.size() != 0) {
							if (current_pos_entity.getId(current_source_node_info) == null)
								timer_entities.put("Application", dict);
							else
								timer_entities.put(current_pos_entity.getId(current_source_node_info), dict);
						}

					} else {
						if (user.getPosEntityId() == null) {
							recordEvent(new NodePosEntityTimerExpiredApplicationTimerNotFound(new Object[] { user.getTimerName() }));
						} else {
							recordEvent(new NodePosEntityTimerExpiredPosEntityTimerNotFound(new Object[] { user.getTimerName(), user.getPosEntityId(), current_pos_entity.getId(current_source_node_info) }));
						}				
					}

					// The timer count is decremented even when the timer was not found or a newer
					// one was kept.
					getPerfMonInstanceProxy(current_source_node_info).decrementTimerCount(1);
				}

				recordEvent(new NodePosEntityTimerExpired(new String[] { user.getTimerName() }));
						
				Action action = null;

				PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
				// Integration driver timers carry a TimerID as echo data, whose participant id
				// selects the environment used for the timeout.
				if (integration_driver_manager.isIntegrationDriverTimer(user.getEchoData())) {
					
					Integer participant_id = ((IntegrationDriverContainer.TimerID)user.getEchoData()).participant_id;
					
					pep_int_env = new PosEntityProcessorIntegrationEnvironment(this, participant_id);
					
					action = integration_driver_manager.processTimerExpired(user.getTimerName(), user.getEchoData(), pep_int_env);
					
					if (integration_driver_manager.wasEventProcessedByPipeline(action)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, true);
					}
				} else {
					action = current_pos_entity.processTimeout(current_source_node_info,
							user.getTimerName(), user.getEchoData());
					
					if (integration_driver_manager.hasPipeline(pep_int_env)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
					}
				}
				performAction(action);
			}
		} else if (user_ref instanceof SapAndFactoryPair) {
			((SapAndFactoryPair)user_ref).sap.start();
		} else if (user_ref instanceof SourceNodeInfo) {
			SourceNodeInfo source_node_info = (SourceNodeInfo)user_ref;
			source_node_info.start();
			
			saps_to_source_nodes.put(source_node_info.getTranMgrSap(), source_node_info);
		} else if (user_ref != null && user_ref.equals(CONNS_STATUS_UPDATE)) {
		
			try {
				updateConnectionStatus();
			} finally {
				// The status update is rescheduled every fifteen seconds even when the update
				// throws.
				connection_status_timer.stop();
				connection_status_timer = new Timer(App.getQueue(), CONNS_STATUS_UPDATE_INTERVAL, CONNS_STATUS_UPDATE);
			}
		}
	}

    /**
     * Process the TRACE command by turning tracing on/off application wide,
     * for the HSM, per instance, for an integration pipeline or for individual
     * terminals. The first parameter is compared case insensitively.
     *
     * @param parm
     *            The parameters sent with the TRACE command
     * @param ep
     *            The endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     */
	private final void processTraceCommand(String[] parm, IEndpoint ep) throws Exception {
		if (parm == null || parm.length == 0) ep.send("Not enough parameters.");
		else if (parm.length == 1) { // param can be on/off etc. or e.g. 0000001
			processTraceAllCommand(parm[0], ep);			
		} 
		else {
			if (parm[0].equalsIgnoreCase("ALL")) processTraceAllCommand(parm[1], ep);
			else if (parm[0].equalsIgnoreCase("APP")) processTraceAppCommand(parm[1], ep);
			else if (parm[0].equalsIgnoreCase("HSM")) CryptoManager.processTraceCommand(parm[1], ep);
			else { // optionally preceded by INSTANCE:<participant>, then a pipeline, ALL or a terminal id
				Integer participant_id = null;
				
				String[] params = parm;
				if (isInstanceCommand(parm[0])) { 
					String instance = getInstanceFromCommand(parm[0], ep);
					if (instance == null) {
						return;
					}
					
					// INSTANCE DEFAULT keeps the participant id null, which is the default
					// instance.
					if (!"DEFAULT".equalsIgnoreCase(instance)) {
						participant_id = getParticipantIdForInstance(instance, ep);
						if (participant_id == null)
							return;
					}
					params = removeInstanceFromCmdParameters(parm);
				} else {
					if (SystemProperties.isMultiTenantEnvironment()) {
						ep.send("INSTANCE:<participant_name/participant_id> must be specified in a multi-tenant environment.");
						return;
					}
				}
				
				// After the instance prefix is removed, a target and a setting are still needed.
				if (params.length < 2) {
					ep.send("Incorrect number of parameters.");
					return;
				}
				
				initSourceNodeInfo(participant_id);
				if (integration_driver_manager.isCommandForPipeline(params[0])) {
					processTraceIntegrationCommand(params, ep);
				} else if ("ALL".equalsIgnoreCase(params[0])) {
					if (SystemProperties.isMultiTenantEnvironment()) {
						if (participant_id == null) {
							ep.send("TRACE ALL is not supported for the default instance in a multi-tenant environment.");
							return;
						}
						processTraceInstanceAllCommand(params[1], participant_id, ep);	
					} else {
						ep.send("TRACE ALL is not supported per instance in a non multi-tenant environment.");	
					}
				} else {
					PosEntityId pos_entity_id = createPosEntityId(params[0], 
							current_source_node_info.getParticipantId());
					processTraceTerminalCommand(params[1], pos_entity_id, ep);
				}
			}
		}
	}
	
	private String[] removeInstanceFromCmdParameters(String[] parameters) {
		// Callers only pass arrays with at least two elements, so the result has at least one.
		String[] params = new String[parameters.length - 1];
		for (int i = 1; i < parameters.length; i++) {
			params[i - 1] = parameters[i];
		}
		return params;
	}
	
	private boolean isInstanceCommand(String param) {
		if (param == null)
			return false;
		
		// Any first parameter starting with INSTANCE in any case counts, with the participant
		// taken from the rest.
		return param.toUpperCase().startsWith("INSTANCE");
	}

    /**
     * Get the internal participant id for the specified name, ensure that the participant exists. If the participant is
     * unknown, a message is sent to the command channel and null is returned.
     */
    private Integer getParticipantIdForInstance(String instance, IEndpoint ep) {
        // The lookup by name comes first. A numeric string is tried as a raw id only when no
        // participant has that name, so a participant named "12" wins over id 12.
        Integer participant_id = participant_cfg_mgr.getParticipantId(instance);
        if (participant_id == null) {
            try {
                // If the specified value is an integer, then assume that it was
                // specified in the
                // format INSTANCE:<Participant ID>
                participant_id = Integer.valueOf(instance);
            } catch (NumberFormatException nfe) {
                ep.send("Unknown Participant: " + instance);
                return null;
            }
        }
        // Check if the participant exists in the system
        if (!participant_cfg_mgr.doesParticipantExist(participant_id)) {
            ep.send("Unknown Participant with ID: " + participant_id);
            return null;
        }

        // A participant known to the system is still rejected if this application has no source
        // node for it.
        if (!participants_to_source_nodes.containsKey(participant_id)) {
            ep.send(app_context.getName() + " has no participant instance configured for participant with ID "
                    + participant_id + ".");
            return null;
        }
        return participant_id;
    }

    /**
     * Get the participant name that was specified in the command
     */
    private String getInstanceFromCommand(String param, IEndpoint ep) {
        int index = param.indexOf(':');
        // index > 0 needs at least one character before ':', so ":NAME" and a missing colon both
        // get the usage message. "INSTANCE:" gives an empty name and also gets it.
        if (index > 0) {
            // This is the format 'INSTANCE:<Participant Name>'
            String instance = param.substring(index + 1);
            if (instance.length() == 0) {
                ep.send(
                        "A participant name must be specified in the format INSTANCE:<participant_name/participant_id>.");
                return null;
            }
            return instance;
        } else {
            ep.send("A participant name must be specified in the format INSTANCE:<participant_name/participant_id>.");
            return null;
        }
    }

    /**
     * Trace INSTANCE ON/OFF/CLEAR/NEW/?
     * --------------------------------------------
     * 
     * Turn tracing on/off for all entities of a participant instance
     */
    private void processTraceInstanceAllCommand(String operation, Integer participant_id, IEndpoint ep)
            throws Exception {

        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
        // synchronize with other's PEP's
        singleThreadApp();

        if (operation.equalsIgnoreCase("ON")) {
            // TRACE_INSTANCE: ON OK command is received...

            // all current entity traces for disabled_trace_entities must be
            // turned ON
            SnapshotIterator iterator = new SnapshotIterator(disabled_trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                // Only ParticipantPosEntityId carries a participant id. Other ids stay null and
                // never equal participant_id, so they are skipped.
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                if (participant_id.equals(pos_entity_participant_id)) {
                    // turn on trace for entity
                    startTerminalTrace(pos_entity_id, ep);
                }
            }

            // add instance to trace_instances
            trace_instances.add(participant_id);
            // The instance moves between the enabled and disabled sets, so it is in only one after
            // the command. The per-entity loop above runs first.
            disabled_trace_instances.remove(participant_id);
            integration_driver_manager.enablePipelineTracing(participant_id);
            collated_ep.send("Instance: OK");

        } else if (operation.equalsIgnoreCase("OFF")) {
            // TRACE_INSTANCE: OFF OK command is received...

            // traces for every POSENTITY in trace_entities must be turned OFF
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                if (participant_id.equals(pos_entity_participant_id)) {
                    // turn OFF trace for entity
                    stopTerminalTrace(pos_entity_id, ep);
                }
            }

            // add instances to disabled trace instances
            trace_instances.remove(participant_id);
            disabled_trace_instances.add(participant_id);
            integration_driver_manager.disablePipelineTracing(participant_id);
            collated_ep.send("Instance: OK");

        } else if (operation.equalsIgnoreCase("CLEAR")) {
            // TRACE_INSTANCE: CLEAR OK command is received...

            // clean traces for every POSENTITY of the participant

            String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
            cleanParticipantTerminalTraces(participant_name, collated_ep);

            // The matching entities are dropped only while the instance is traced, by instance or
            // by default. Otherwise its entries in trace_entities stay as they are.
            if ((trace_instances.contains(participant_id)) || (should_trace_by_default)) {
                // trace is enabled for participants clear entities
                // clean trace_entities
                SnapshotIterator iterator = new SnapshotIterator(trace_entities);
                while (iterator.hasNext()) {
                    PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                    Integer pos_entity_participant_id = null;
                    if (pos_entity_id instanceof ParticipantPosEntityId) {
                        pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                    }
                    if (participant_id.equals(pos_entity_participant_id)) {
                        // This removes from the live set while iterating a SnapshotIterator over
                        // it, so the loop does not walk the set it changes.
                        trace_entities.remove(pos_entity_id);
                    }
                }
            }
            collated_ep.send("Instance: " + participant_name + " entity traces cleared.");

        } else if (operation.equalsIgnoreCase("NEW")) {
            // TRACE_INSTANCE: NEW OK command is received...

            // all current entity traces for trace_entities must be force rolled
            // over

            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                if (participant_id.equals(pos_entity_participant_id)) {
                    // roll over trace for entity
                    startNewTerminalTrace(pos_entity_id, ep);
                }
            }

            collated_ep.send("Instance: OK");

        } else if (operation.equalsIgnoreCase("?")) {
            // tracing is enabled on an instance level for all instances if
            // "tracing by default is enabled" AND there are not instances that
            // are specifically disabled by instance

            // check trace_entities for an entity for this instance.
            // if there is an entity specifically disabled, then all instances
            // will
            // not be traced.
            boolean tracing_enabled_for_all_entities = true;
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                // An entity counts against "all traced" only if it is in both trace_entities and
                // disabled_trace_entities for this participant.
                if ((participant_id.equals(pos_entity_participant_id))
                        && (disabled_trace_entities.contains(pos_entity_id))) {
                    tracing_enabled_for_all_entities = false;
                    break;
                }
            }

            // Here any disabled instance, even one for another participant, stops the "enabled for
            // all" reply.
            if (should_trace_by_default && disabled_trace_instances.isEmpty() && tracing_enabled_for_all_entities) {
                collated_ep.send("Tracing is currently enabled for all entities.");
            } else {
                // get participant name for the participant id
                String instance_name = participant_cfg_mgr.getParticipantName(participant_id);
                if (instance_name == null) {
                    instance_name = "Participant ID: " + participant_id;
                }

                // Tracing is enabled for INSTANCES
                if (trace_instances.contains(participant_id)) {
                    collated_ep.send("Global: OFF; Instances: Tracing enabled for instance " + instance_name + ".");
                } else if ((should_trace_by_default) && (!disabled_trace_instances.contains(participant_id))) {
                    // All instances are enabled for tracing
                    collated_ep.send("Global: OFF; Instances: Tracing enabled for instance " + instance_name + ".");
                } else {
                    collated_ep.send("Global: OFF; Instances: Tracing disabled for instance " + instance_name + ".");
                }
            }
        } else {
            collated_ep.send("Unknown parameter");
        }
        // Everything above goes into collated_ep and reaches ep here as a single reply, so an
        // operation that throws before this line sends nothing from collated_ep.
        ep.send(collated_ep.getCollatedData());
    }

    /**
     * Trace TRANSACTION:INTEGRATION ON/OFF
     * ----------------------------------------
     * 
     * Turn tracing on/off for all participants currently configured to use the specified integration
     */
    private void processTraceIntegrationCommand(String[] params, IEndpoint ep) throws Exception {
        integration_driver_manager.processTraceIntegrationCommand(params, ep,
                new PosEntityProcessorIntegrationEnvironment(this));
    }

    /**
     * Trace TRANSACTION:terminal ON/OFF/CLEAR
     * ---------------------------------------------------
     * 
     * Turn accounting/tracing on/off for a terminal
     */
    private void processTraceTerminalCommand(String param, PosEntityId pos_entity_id, IEndpoint ep) throws Exception {
        // The entity is rebuilt from pos_entity_id before the command runs. An unknown id returns
        // early, so the commit in finally runs only for an entity that initialised.
        newPosEntity();

        if (!initPosEntity(pos_entity_id)) {
            // Return if the terminal is unknown
            ep.send("Unknown entity '" + pos_entity_id + "'");
            return;
        }
        try {
            if (param.equalsIgnoreCase("ON")) {
                startTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            }

            else if (param.equalsIgnoreCase("OFF")) {
                stopTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            }

            else if (param.equalsIgnoreCase("CLEAR")) {
                clearTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            } else if (param.equalsIgnoreCase("NEW")) {
                startNewTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            } else if (param.equalsIgnoreCase("?")) {
                // With tracing on by default and no entity opted out, this reply stands even for
                // an entity not in trace_entities. The per-instance disabled set is not checked
                // here.
                if (should_trace_by_default && disabled_trace_entities.isEmpty()) {
                    ep.send("Tracing is currently enabled for all entities.");
                } else {
                    if (trace_entities.contains(pos_entity_id)) {
                        ep.send("ON");
                    } else {
                        ep.send("OFF");
                    }
                }
            } else {
                ep.send("UNKNOWN PARAMETER");
            }
        } finally {
            // commit it immediately as the terminal may not have had activity recently.
            current_pos_entity.commit(current_source_node_info);
            current_pos_entity_committed = true;
        }
    }

    /**
     * Trace APP:ON/OFF/Status
     */
    private final void processTraceAppCommand(String trace_switch, IEndpoint ep) throws Exception {
        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);

        if (trace_switch.equalsIgnoreCase("ON")) {
            /*
             * Trace ON application wide.
             */
            TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived(new AContext[] {
                    new EndpointContext(ep), app_context }, new String[] { "TRACE_" + App.getName() + "_ON" });
            EventRecorder.recordEvent(trace_on_event);
            // The scribe lines from the event recorder come before the application status. Each
            // ends in ';' to keep the collated reply split by semicolons.
            trace_on_event.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));

            trace_app = true;
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("OFF")) {
            /*
             * Trace OFF application wide.
             */
            EventRecorder.recordEvent(
                    new TraceOffCommandReceived(new AContext[] { new EndpointContext(ep), app_context },
                            new String[] { "TRACE_" + App.getName() + "_OFF" }));
            trace_app = false;
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("CLEAR")) {
            /*
             * Clear the App WIDE event recorder files
             */
            EventRecorder.recordEvent(
                    new TraceClearCommandReceived(new AContext[] { new EndpointContext(ep), app_context },
                            new String[] { "TRACE_" + App.getName() + "_CLEAR" }));
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("NEW")) {
            /*
             * New the App WIDE event recorder files
             */
            EventRecorder.recordEvent(new TraceNewCommandReceived(
                    new AContext[] { new EndpointContext(ep), app_context }, new String[] { "TRACE_" + App.getName() + "_NEW" }));
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("?")) {
            TraceStatusCommandReceived trace_status_command =
                    new TraceStatusCommandReceived(new AContext[] { new EndpointContext(ep) });
            recordEvent(trace_status_command);
            trace_status_command.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));
            collated_ep.send("Application: " + (trace_app ? "ON" : "OFF") + ";");
        } else {
            collated_ep.send("UNKNOWN PARAMETER");
            // An unknown switch returns here, so the HSM trace command is not run and collated_ep
            // is never sent to ep from this method.
            return;
        }
        // Process the trace command for the HSM.
        collated_ep.send("HSM: ");
        // The HSM gets the same switch word as the application, so ON/OFF/CLEAR/NEW/? affect both.
        CryptoManager.processTraceCommand(trace_switch, collated_ep);
        collated_ep.send(";");

        ep.send(collated_ep.getCollatedData());
    }

    /**
     * Trace [APP/ALL]:ON/OFF/Status
     * --------------------------------------------
     */
    private final void processTraceAllCommand(String trace_switch, IEndpoint ep) throws Exception {
        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);

        // synchronize with other's PEP's
        singleThreadApp();

        // process App wide tracing
        processTraceAppCommand(trace_switch, collated_ep);

        // Process instance and entity tracing
        if (trace_switch.equalsIgnoreCase("ON")) {
            /*
             * Tracing is on by default. So clear disabled terminal traces and turn on tracing from every configured pipeline
             * pos_entity for every instance.
             */
            should_trace_by_default = true;
            // With tracing on by default, earlier per-entity and per-instance opt-outs are
            // dropped, so nothing stays excluded.
            disabled_trace_entities.clear();
            disabled_trace_instances.clear();
            integration_driver_manager.enablePipelineTracing();
            collated_ep.send("Global: OK;");
        } else if (trace_switch.equalsIgnoreCase("OFF")) {
            /*
             * Tracing must be off by default. So mark all traced entities and instances as disabled and turn off tracing
             * from every configured pipeline pos_entity for every instance.
             */
            should_trace_by_default = false;
            integration_driver_manager.disablePipelineTracing();
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);

            while (iterator.hasNext()) {
                // turn off trace for every entity in trace_entities
                stopTerminalTrace((PosEntityId) iterator.next(), ep);
            }
            // Order matters: the entity traces are stopped before the sets are moved, and the
            // copies into the disabled sets come before the clears. Clearing first would lose the
            // entities and instances that must be remembered as disabled.
            disabled_trace_instances.addAll(trace_instances);
            disabled_trace_entities.addAll(trace_entities);
            trace_instances.clear();
            trace_entities.clear();
            collated_ep.send("Global: OK;");
        } else if (trace_switch.equalsIgnoreCase("CLEAR")) {
            // Get number of terminals
            int nr_terminals = 0;
            if (SystemProperties.isMultiTenantEnvironment()) {
                nr_terminals = cleanAllExistingParticipantTerminalTraces(ep);
            } else {
                nr_terminals = cleanAllExistingTerminalTraces(ep);
            }
            // Clear trace_entities set
            trace_entities.clear();

            // With zero cleared the reply avoids saying "0 entity traces cleared."
            if (nr_terminals == 0) {
                collated_ep.send("Global: No entity traces cleared.;");
            } else {
                collated_ep.send("Global: " + nr_terminals + " entity traces cleared.;");
            }
        } else if (trace_switch.equalsIgnoreCase("NEW")) {
            /*
             * Create new log files for all entities that we are currently trace
             */
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                startNewTerminalTrace((PosEntityId) iterator.next(), ep);
            }
            collated_ep.send("Global: OK;");
        } else if (trace_switch.equalsIgnoreCase("?")) {
            // Global ON is reported only when tracing is on by default and nothing at all is opted
            // out. Any single disabled instance or entity makes it report OFF and list the
            // explicitly traced entities.
            if (should_trace_by_default && disabled_trace_instances.isEmpty() && disabled_trace_entities.isEmpty()) {
                // Everything must be traced
                collated_ep.send("Global: ON;");
            } else if (!trace_entities.isEmpty()) {
                StringBuilder str = new StringBuilder();
                String separator = "";

                // like '<PosEntityID-1>', '<PosEntityID-2>', ... '<PosEntityID-n>'
                for (PosEntityId trace_entity : trace_entities) {
                    str.append(separator).append("'" + trace_entity + "'");
                    separator = ", ";
                }
                collated_ep.send("Global: OFF;Entities: Tracing enabled for entities: " + str + ".;");
            } else {
                collated_ep.send("Global: OFF;Entities: Tracing not enabled for any specific entities.;");
            }
        } else {
            collated_ep.send("UNKNOWN PARAMETER");
        }

        ep.send(collated_ep.getCollatedData());
    }

    /**
     * AASfwd {START|STOP|STATUS|?}
     * ----------------------------------------
     */
    private final void processAASfwdCommand(String[] parm, IEndpoint ep) throws Exception {
        // Exactly one parameter is accepted, so a list of message numbers must come
        // comma-separated in that one parameter.
        if (parm == null || parm.length != 1) {
            ep.send("Invalid number of parameters.");
            return;
        }
        // make sure application is fit to use active/active
        if (active_link == null) {
            ep.send("Application is not configured for active/active.");
            return;
        }
        if (parm[0].equalsIgnoreCase("START")) {
            active_link.startQueues();
            ep.send("OK");
        } else if (parm[0].equalsIgnoreCase("STOP")) {
            active_link.stopQueues();
            ep.send("OK");
        } else if (parm[0].equalsIgnoreCase("STATUS")) {
            ep.send(active_link.getQueuesStatus());
        } else if (parm[0].equals("?")) {
            ep.send(active_link.isQueuesStopped());
        } else {
            ep.send("Invalid parameters.");
        }
    }

    /**
     * AASfwd RESUBMIT msg_nr[,msg_nr]
     * -------------------------------------------
     */
    private final void processAASfwdResubmitCommand(String[] parm, IEndpoint ep) throws Exception {
        if (parm == null || parm.length != 1) {
            ep.send("Invalid number of parameters.");
            return;
        }
        // make sure application is fit to use active/active
        if (active_link == null) {
            ep.send("Application is not configured for active/active.");
            return;
        }
        // Each number is handled on its own. A bad or failed entry adds a line to responses
        // without stopping the rest. For "12,x" the reply holds a resubmitted or failed line for
        // 12 and an invalid line for x.
        String msg_nr_list[] = Pack.split(parm[0], ',');
        String responses = "";
        for (int i = 0; i < msg_nr_list.length; i++) {
            String msg_nr = msg_nr_list[i];
            // msg_nr should be numeric
            if (!Validator.isValidN(msg_nr)) {
                responses += "\nInvalid msg_nr '" + msg_nr + "'.\n";
            } else {
                if (active_link.resubmitMessage(Long.parseLong(msg_nr))) {
                    responses += "\nMessage " + msg_nr + " resubmitted.\n";
                } else {
                    responses += "\nMessage " + msg_nr + " failed to resubmit.\n";
                }
            }
        }
        ep.send(responses);
    }

    /**
     * AASfwd ABORT msg_nr[,msg_nr]
     * ------------------------------------------
     */
    private final void processAASfwdAbortCommand(String[] parm, IEndpoint ep) throws Exception {
        if (parm == null || parm.length != 1) {
            ep.send("Invalid number of parameters.");
            return;
        }
        // make sure application is fit to use active/active
        if (active_link == null) {
            ep.send("Application is not configured for active/active.");
            return;
        }
        String msg_nr_list[] = Pack.split(parm[0], ',');
        String responses = "";
        for (int i = 0; i < msg_nr_list.length; i++) {
            String msg_nr = msg_nr_list[i];
            // msg_nr should be numeric
            if (!Validator.isValidN(msg_nr)) {
                // The reply text says tran_nr while the check and call use msg_nr.
                responses += "\nInvalid tran_nr '" + msg_nr + "'.\n";
            } else {
                if (active_link.abortMessage(Long.parseLong(msg_nr))) {
                    responses += "\nMessage " + msg_nr + " aborted.\n";
                } else {
                    responses += "\nMessage " + msg_nr + " failed to abort.\n";
                }
            }
        }
        ep.send(responses);
    }

    /**
     * Version
     * ------
     */
    private final void processVersionCommand(IEndpoint ep) throws Exception {
        String global_version = AVersion.getGlobalVersionString(true);
        // Without version information a fixed placeholder is sent, so the reply is never empty.
        if (global_version == null) {
            ep.send("<NO VERSION INFORMATION AVAILABLE>");
        } else {
            ep.send(global_version);
        }
    }

    // ******************** Event processing methods ****************************

    /** Process a given PosEntityEvent. */
    private final void processUserEvent(PosEntityEvent event) throws Exception {
        // Set the Trace ID of the event for this Thread.
        DistributedTraceContextManager.setTraceId(event.getTraceId());

        // Ensure the source node info is correct
        this.initSourceNodeInfo(event.getParticipantId());

        // Get a new PosEntity
        newPosEntity();

        // Initialise the PosEntity of this processor
        if (!this.initPosEntity(event.getPosEntityIdObject())) {
            // Fail if PosEntity cannot be created
            throw new XSoftwareFailure("PosEntityProcessor could not be initialize on a user event");
        }

        recordEvent(new NodePosEntityUserEvent(new Object[] { event }));

        // The source node info is set from the event's participant before the entity works on it,
        // so the entity sees the right participant.
        Action action = current_pos_entity.processUserEvent(current_source_node_info, event.getObject());

        PosEntityProcessorIntegrationEnvironment pep_int_env =
                new PosEntityProcessorIntegrationEnvironment(this);
        // The action is translated only when a pipeline is configured for this environment.
        // Otherwise it is performed unchanged.
        if (integration_driver_manager.hasPipeline(pep_int_env)) {
            ActionTranslator translator =
                    new ActionTranslator(pep_int_env);
            action = translator.translateAction(action, false);
        }

        performAction(action);
    }

    /** Process an IntegrationEvent. */
    private final void processIntegrationUserEvent(IntegrationEvent event) throws Exception {
        // Get a new PosEntity
        newPosEntity();

        // An event may carry its own integration environment. Without one, the source node info is
        // reset with a null participant and an environment is built from this processor.
        PosEntityProcessorIntegrationEnvironment pep_int_env = event.getPEPIntegrationEnv();

        // Set the Trace ID of the event for this Thread.
        DistributedTraceContextManager.setTraceId(event.getTraceId());

        if (pep_int_env == null) {
            // Ensure the source node info is correct
            this.initSourceNodeInfo((Integer) null);

            pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
        } else {
            // Ensure the source node info is correct
            this.initSourceNodeInfo(pep_int_env.getParticipantId());
        }

        // Ensure this integration environment is used
        setCurrentIntegrationEnv(pep_int_env);

        // Take the PosEntityId from the event
        current_pos_entity_id = event.getPosEntityId();

        // Make sure key/value pairs for MDC tracing are placed in our thread-context
        if (event.getCopyOfMDC() != null) {
            // The event's MDC copy is placed in this thread's context before the pipeline runs, so
            // its trace matching sees the originator's keys.
            ThreadContextMatchData.getInstance().putAll(event.getCopyOfMDC());
        }

        // Process the user event
        Action action = integration_driver_manager.processUserEvent(event, pep_int_env);

        // Ensure that the event was not simply ignored by the pipeline
        if (integration_driver_manager.wasEventProcessedByPipeline(action)) {
            Vector messages_to_remote = null;
            Vector messages_to_tranmgr = null;

            if (action != null) {
                messages_to_remote = action.getMsgToRemote();
                messages_to_tranmgr = action.getMsgToTranmgr();
            }

            // Only when nothing goes to the remote side and at least one message goes to tranmgr
            // is the entity initialised from the first tranmgr message. The environment is then
            // rebuilt so it reflects that entity.
            if ((messages_to_remote == null || messages_to_remote.size() == 0) && messages_to_tranmgr != null
                    && messages_to_tranmgr.size() > 0) {
                Iso8583Post first_msg_to_tranmgr = (Iso8583Post) messages_to_tranmgr.firstElement();

                // Only messages to tranmgr: initialise the PosEntity from the first of them
                initPosEntity(first_msg_to_tranmgr);
                pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
            }

            // Translate the action for the integration environment
            ActionTranslator translator =
                    new ActionTranslator(pep_int_env);
            // The true flag marks this as the integration path, against false for ordinary user
            // events. Translation may return null, in which case nothing is performed.
            action = translator.translateAction(action, true);
            if (action != null) {
                performAction(action);
            }
        }
    }

	/**
	 * Process Active Active Partner Connected Event.
	 * 
	 * @throws Exception
	 */
	private void processActiveActivePartnerConnected() throws Exception
	{
		// The set holds a null key standing for the global entry plus one key per known
		// participant; HashSet permits a single null, so the global entry is processed exactly
		// once, in no fixed order relative to participants.
		Set<Integer> pep_instances = new HashSet<Integer>();
		pep_instances.add(null); // include global entry
		pep_instances.addAll(participants_to_source_nodes.keySet());

		// One pos entity instance is shared by every iteration below; only the source node info is
		// reset per participant.
		newPosEntity();
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		Iterator<Integer> itr = pep_instances.iterator();
		while (itr.hasNext())
		{
			Integer instance = itr.next();
			// Must run before the pos entity and the integration environment are used, since both
			// read current_source_node_info for this instance.
			initSourceNodeInfo(instance);
			
			Action action = null;
			// process global actions only for the global entry, unless this is a multi-tenant environment
			if (SystemProperties.isMultiTenantEnvironment() || instance == null)
			{
				action = current_pos_entity.processActiveActivePartnerConnected(current_source_node_info);
			}
			
			// Built after initSourceNodeInfo so the environment reflects the participant of this
			// iteration.
			pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
			final Action pipeline_action = integration_driver_manager.processActiveActivePartnerConnected(pep_int_env);

			// The pos entity's own action is rewritten only when a pipeline is configured; the
			// flag false marks it as not coming from the pipeline.
			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				// fix routes as per pipeline participant
				action = translator.translateAction(action, false);
			}

			// Pipeline output is translated with the flag true and merged after the pos entity's
			// action, so both sets of outputs are performed together.
			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
				// fix routes as per pipeline participant
				action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
			}

			// Called even when action is null; unlike the message handlers below, these events
			// never raise an unsupported error.
			performAction(action);
		}
	}

	/**
	 * Process Active Active Partner Disconnected Event.
	 * 
	 * @throws Exception
	 */
	private void processActiveActivePartnerDisconnected() throws Exception
	{
		// Same null-plus-participants set as the connected handler, so each disconnect is seen
		// globally and per participant.
		Set<Integer> pep_instances = new HashSet<Integer>();
		pep_instances.add(null); // include global entry
		pep_instances.addAll(participants_to_source_nodes.keySet());

		newPosEntity();
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		Iterator<Integer> itr = pep_instances.iterator();
		while (itr.hasNext())
		{
			Integer instance = itr.next();
			initSourceNodeInfo(instance);

			Action action = null;
			// process global actions only for the global entry, unless this is a multi-tenant environment
			if (SystemProperties.isMultiTenantEnvironment() || instance == null)
			{
				action = current_pos_entity.processActiveActivePartnerDisconnected(current_source_node_info);
			}

			pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
			final Action pipeline_action = integration_driver_manager.processActiveActivePartnerDisconnected(pep_int_env);

			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				// fix routes as per pipeline participant
				action = translator.translateAction(action, false);
			}

			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
				// fix routes as per pipeline participant
				action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
			}

			performAction(action);
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - Online Msg Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveOnlineMsgFromPartner(ActiveLinkEvent.OnlineRequestMessage event) throws Exception
	{

		// Both the raw bytes and the parsed message are kept, since the pipeline receives the raw
		// form while the pos entity receives its own converted message.
		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);

		Action action = current_pos_entity.processActiveActiveOnlineMsgFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		// A null action after merging means neither the pos entity nor the pipeline handled the
		// message, which is reported as unsupported by throwing.
		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - Online Rsp Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveOnlineRspFromPartner(ActiveLinkEvent.OnlineResponseMessage event) throws Exception
	{
		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);
		// Same order as the online message handler: pos entity first, then pipeline, then
		// translation and merge.
		Action action = current_pos_entity.processActiveActiveOnlineRspFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveOnlineRspFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());
		
		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - SAF Msg Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveSafMsgFromPartner(ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
	{

		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);

		Action action = current_pos_entity.processActiveActiveSafMsgFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		// Throws when neither the pos entity nor the pipeline produced an action for the
		// store-and-forward message.
		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - SAF Rsp Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveSafRspFromPartner(ActiveLinkEvent.StoreAndForwardResponse event) throws Exception
	{
		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);

		Action action = current_pos_entity.processActiveActiveSafRspFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveSafRspFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message To Active Active Partner Timeout Event - Online Msg Sent.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveOnlineMsgToPartnerTimeout(ActiveLinkEvent.OnlineRequestTimeout event) throws Exception
	{
		byte[] orig_aa_msg_data = event.getOriginalMessageData();
		ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(orig_aa_msg_data, orig_aa_msg);

		Action action = current_pos_entity.processActiveActiveOnlineMsgToPartnerTimeout(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgToPartnerTimeout(pep_int_env, orig_aa_msg_data, orig_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		// An unhandled timeout raises a timeout-specific exception rather than the generic
		// unsupported-message one.
		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedOnlineTimeoutToActiveActivePartner();
		}
	}

	/**
	 * Process Node Message To Active Active Partner Abort Event - SAF Msg Sent.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveSafMsgToPartnerAbort(ActiveLinkEvent.StoreAndForwardMessageAborted event) throws Exception
	{
		byte[] orig_aa_msg_data = event.getOriginalMessageData();
		ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(orig_aa_msg_data, orig_aa_msg);

		Action action = current_pos_entity.processActiveActiveSafMsgToPartnerAbort(current_source_node_info, aa_msg);
		
		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgToPartnerAbort(pep_int_env, orig_aa_msg_data, orig_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			performAction(action);
		}
		else
		{
			// An unhandled store-and-forward abort raises its own exception type.
			throw new XNodeUnsupportedSafAbortToActiveActivePartner();
		}
	}

	/**
	 * Process Active Active Partner Not Connected Event - Msg To Active Active Partner Not Sent.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActivePartnerNotConnectedEvent(ActiveActivePartnerNotConnectedEvent event)
			throws Exception
	{
		ActiveActiveMessage orig_aa_msg = event.getMessage();
		// The event carries only the parsed message, so the raw bytes are rebuilt here for the
		// pipeline call.
		byte[] orig_aa_msg_data = orig_aa_msg.toMsg();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(orig_aa_msg_data, orig_aa_msg);

		Action action = current_pos_entity.handleActiveActiveFailureSendingOnlineMsgToPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.handleActiveActiveFailureSendingOnlineMsgToPartner(pep_int_env, orig_aa_msg_data, orig_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			// The partner is known to be unreachable, so only store-and-forward messages may be
			// returned for it; any online message is treated as a software failure before anything
			// is performed.
			Vector aa_msgs = action.getMsgToActiveActivePartner();
			if (aa_msgs != null)
			{
				for (Iterator itx = aa_msgs.iterator(); itx.hasNext();)
				{
					ActiveActiveMessage cur_aa_msg = (ActiveActiveMessage)itx.next();
					if (!cur_aa_msg.isStoreAndForwardMessage())
					{
						throw new XSoftwareFailure(
								"PosEntityProcessor does not process online messages to the active/active partner "
										+ "returned by the "
										+ "APosEntity"
										+ ".handleActiveActiveFailureSendingOnlineMsgToPartner"
										+ "(APosEntityEnvironment, ActiveActiveMessage) method.");
					}
				}
			}

			// Reached only after every partner message was checked, so a rejected action performs
			// none of its parts.
			performAction(action);

		}
		else
		{
			// No action from either side is not an error here; the disconnection is only recorded
			// as an event.
			recordEvent(new XNodeActiveActivePartnerNotConnected());
		}
	}

	/**
	 * Send message to remote supplier.
	 * 
	 * @param msg
	 *            the msg
	 * @param msg_data
	 *            the msg data
	 * @param remote_connection_address
	 *            the remote connection address
	 */
	private final void sendToPosEntity(IMessage msg, byte[] msg_data, String remote_connection_address)
	{
		// The entity id comes from the pos entity for the current source node and is paired with
		// that node's participant id.
		PosEntityId pos_entity_id = createPosEntityId(current_pos_entity.getId(current_source_node_info),
				current_source_node_info.getParticipantId());
		IEndpoint endpoint = getEndpoint(pos_entity_id, remote_connection_address);

		if (endpoint == null)
		{
			// With no endpoint the message is not dropped silently; an event is queued so it can
			// be handled later on the processor's queue.
			final NoEndpointForPosEntityEvent no_ep_event = new NoEndpointForPosEntityEvent(current_pos_entity
					.getId(current_source_node_info), current_source_node_info.getParticipantId(), msg);

			getQueue().append(no_ep_event);
			return;
		}

		Integer participantId = current_source_node_info.getParticipantId();
		String participantName = participant_cfg_mgr.getParticipantName(participantId);

		// Advanced traceable messages record their own event data; others fall back to traceable
		// binary data or the raw bytes.
		if (msg instanceof IAdvancedTraceableMessage)
		{
			IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg;
			
			NodeMessageToRemote event_record = new NodeMessageToRemote(new AContext[] { 
				new EndpointContext(endpoint), 
				new ParticipantNameContext(participantName, participantId), 
				DistributedTraceContextManager.getTraceIdContext()},
				new Object[] { msg, "online delivery" });
			
			event_record.setData(traceable_msg.getBinaryEventData());
			recordEvent(event_record);
		}
		else
		{
			// log the traceable binary data if available, otherwise the raw message data
			byte[] binary_data = null;
	
			if (msg instanceof ITraceableMessage)
			{
				ITraceableMessage traceable_msg = (ITraceableMessage) msg;
				binary_data = traceable_msg.getBinaryData();
			}
			else
			{
				binary_data = msg_data;
			}
			
			recordEvent(new NodeMessageToRemote(new AContext[] { 
				new EndpointContext(endpoint), 
				new ParticipantNameContext(participantName, participantId), 
				DistributedTraceContextManager.getTraceIdContext()},
				new Object[] { msg, "online delivery" }, 
				binary_data));
		}

		// The dispatch rate is counted before the send, so it still increases if the send throws.
		getPerfMonInstanceProxy(current_source_node_info).updateRemoteDispatchRate();

		// send message on
		endpoint.send(msg_data);

		// Counter and timer failures after the send are only recorded, so a perf-monitor error
		// cannot undo or fail a message already sent.
		try
		{
			updatePerfmonRspCounters(msg);
			
			// stop the pipeline timer for the message that was sent
			recordTimeInNidPipeline(msg);
		}
		catch (XBelvidor ex)
		{
			EventRecorder.recordEvent(ex);
		}
	}
	
	/**
	 * Stops the timer started when the message entered the node, keyed by its unique reference,
	 * and records the elapsed time as request or response time.
	 */
	private void recordTimeInNidPipeline(IMessage msg) throws XBelvidor
	{		
		// Only Iso8583Post messages carry the unique reference used as the timer key; others are
		// ignored.
		if (!(msg instanceof Iso8583Post)) return; 

		Iso8583Post post8583 = (Iso8583Post)msg;
		
		if (post8583.getUniqueReference() == null) return;
		
		// remove, not get, so each entry is timed once; entries older than the table's 5 minute
		// limit are gone and yield null, which skips timing.
		TimingContainer timer_container = (TimingContainer)switch_key_to_time_received.remove(post8583.getUniqueReference());
		
		if (timer_container != null)
		{
			PerfMonInstanceProxy perf_instance = getPerfMonInstanceProxy(current_source_node_info);
			// For example, enqueued at 1000 ms and sent at 1250 ms gives 250 ms in the pipeline.
			final long time_in_pipeline = System.currentTimeMillis() - timer_container.enqueued_timestamp;
			
			if (timer_container.req_from_remote)
			{
				perf_instance.updateTimeInNidPipelineReq(time_in_pipeline);
			}
			else
			{
				perf_instance.updateTimeInNidPipelineRsp(time_in_pipeline);
			}
		}
	}
	
	
	/**
	 * Updates the approved/declined and sent-to-remote counters for response messages.
	 * 
	 * @param msg
	 * @throws XBelvidor
	 */
	private void updatePerfmonRspCounters(IMessage msg) throws XBelvidor
	{
		// Only EFT messages have a type and approval state to count.
		if (!(msg instanceof IBasicEFTMessage)) return;
		
		PerfMonInstanceProxy perf_instance = getPerfMonInstanceProxy(current_source_node_info);
		IBasicEFTMessage eft_msg = (IBasicEFTMessage)msg;
		
		int msg_type = eft_msg.getISO8583MessageType();

		// Requests are not counted here; a response counts once as approved or declined and once
		// as sent to remote.
		if (Iso8583.MsgType.isResponse(msg_type))
		{
			if (eft_msg.isApprovedResponse())
			{
				perf_instance.updateApprovedCount();				
			}
			else
			{
				perf_instance.updateDeclinedCount();
			}
			
			perf_instance.updateTransactionSentToRemote(msg_type);
		}
	}
	
	
	/** Updates the in-flight message count for the given message type. */
	private void updatePerfmonMsgsInFlight(Iso8583Post msg) throws XBelvidor
	{
		final PerfMonInstanceProxy perf_instance = getPerfMonInstanceProxy(current_source_node_info);
		
		perf_instance.updateInFlightCount(msg.getMsgType());
	}

	/**
	 * Send an iso message to the Transaction Mgr.
	 * 
	 * @param post8583
	 *            iso message
	 * @throws XBelvidor
	 *             xpostilion
	 */
	protected void sendToTranmgr(Iso8583Post post8583) throws XBelvidor
	{
		// Passes null as the second argument; the two-argument overload decides what that means.
		sendToTranmgr(post8583, null);
	}

	protected void sendToTranmgr (Iso8583Post post8583, String remote_connection_address) throws XBelvidor
	{
		// Falls back to the default source node when no terminal-specific node is set; if both are
		// null, the getParticipantId call below fails with a NullPointerException.
		SourceNodeInfo source_node_info = (this.current_source_node_info == null) ? default_source_node : this.current_source_node_info;

		// Refreshed on each send so the routing event reports the default node as it is now, not
		// as it was when waitForPosEntity ran.
		if (default_source_node != null) {
			route_info_default_source_node_name = default_source_node.getNodeName();
		} else {
			route_info_default_source_node_name = null;
		}

		// raise routing info event 
		NodeMessageToTranmgrRoutingInfo routing_event_record = new NodeMessageToTranmgrRoutingInfo (
				new Object[] {
						    route_info_pos_entity_id,
						    route_info_old_source_node_info_name, route_info_old_source_node_info_participant,
						    route_info_current_source_node_info_name, route_info_current_source_node_info_participant,
						    route_info_default_source_node_name,
						    route_info_current_terminal_info_terminal,
						    route_info_current_terminal_info_name, route_info_current_terminal_info_participant,
						    (route_info_term_info_method != null ? route_info_term_info_method.getMethod() : null),
						    String.valueOf(route_info_is_term_active),
						    route_info_terminal_info_class,
						    String.valueOf(route_info_is_term_unknown)});
		this.recordEvent(routing_event_record);

		// Private field 60 carries the distributed trace context only when a trace id is active;
		// otherwise the field is left unchanged.
		if (DistributedTraceContextManager.getTraceId() != null) {
			post8583.putPrivField(60, DistributedTraceContextManager.getMsgStringFromContext());
		}

		// put the remote connection address on private bit 41
		if (remote_connection_address != null && pos_entitys_respond_same_conn.contains(this.current_pos_entity_id)) {
			post8583.putPrivField(41, remote_connection_address);
		} else {
			post8583.clearPrivField(41);
		}

		// send the message to the correct TranMgr

		// get the participant name
		String participant_name = participant_cfg_mgr.getParticipantName(source_node_info.getParticipantId());

		// Without a TranMgr endpoint the message cannot be sent, and the exception carries the
		// message so the caller can handle it.
		if (source_node_info.getTranMgrEndpoint() != null) {

			NodeMessageToTranmgr event_record = new NodeMessageToTranmgr(new AContext[] { new MessageContext(
					post8583.getMsgType()), new EndpointContext(source_node_info.getTranMgrEndpoint()),
					new SapContext(source_node_info.getTranMgrSap()), new ParticipantNameContext(participant_name,
							source_node_info.getParticipantId()), DistributedTraceContextManager.getTraceIdContext() }, new Object[] { post8583 });
			event_record.setData(post8583.getBinaryEventData());
			this.recordEvent(event_record);

			SourceNodeInfo cfg_entry = source_node_info;
			getPerfMonInstanceProxy(cfg_entry).updateTranMgrDispatchRate();

			// The dispatch event and the dispatch rate are updated before the actual send, so they
			// count the attempt even if send throws.
			source_node_info.getTranMgrEndpoint().send(post8583.toMsg());
		} else {
			throw new XNodeTranmgrUnavailable (current_pos_entity.getId(source_node_info), true, post8583.toMsg());
		}

		// The message is already sent at this point, so perfmon failures are only recorded and
		// never propagated to the caller.
		try {
			// at this point the message has successfully been sent to tran manager, and it's on its way there
			recordTimeInNidPipeline(post8583);
			updatePerfmonMsgsInFlight(post8583);
		} catch (XBelvidor xpp)
		{
			EventRecorder.recordEvent(xpp);
		}
	}

	PerfMonInstanceProxy getPerfMonInstanceProxy (SourceNodeInfo source_node_info)
	{
		PerfMonInstanceProxy participant_perf_proxy = null;

		Integer participant_id = source_node_info.getParticipantId();
		participant_perf_proxy = getPerfMonInstanceProxy(participant_id);
		return participant_perf_proxy;
	}

	private void sendToActiveActivePartner (ActiveActiveMessage aa_msg) throws XBelvidor
	{
		// do nothing if there is no active link in this node
		if (active_link == null) {
			EventRecorder.recordEvent(new NodeNoActiveActivePartnerForActiveActiveMessage());
			return;
		}

		validateActiveActiveMsg(aa_msg);

		// Assumes a current source node is set, which waitForPosEntity establishes for the entity
		// being processed.
		Integer participant_id = this.current_source_node_info.getParticipantId();
		aa_msg.putParticipantId(participant_id);

		// if the partner is not connected, store all non-sof messages and 
		// any responses (sof and online)
		if (!active_link.isConnected() && (!aa_msg.isStoreAndForwardMessage() || aa_msg.isResponseMessage())) {
			getQueue().append(new ActiveActivePartnerNotConnectedEvent(aa_msg));
		}

		// send the message out onto the active link
		else {
			try {
				// store and forward requests
				if (aa_msg.isStoreAndForwardMessage() && !aa_msg.isResponseMessage()) {
					active_link.sendStoreAndForwardRequest(aa_msg);
				}

				// online requests, store and forward responses and all responses - 
				else {
					active_link.sendOnlineRequest(aa_msg);
				}
			} catch (Exception e) {
				// Field 5 is reported when present, so a send failure can be traced to a specific
				// message.
				String msg_nr_str = "<unknown>";
				if (aa_msg.isFieldSet(5)) {
					msg_nr_str = aa_msg.getField(5);
				}

				throw new XNodeActiveActiveMessageSendFailed (aa_msg.getMessageDesc(), aa_msg.getMessageType(), msg_nr_str,
						active_link.getActiveLinkSeqNr(), e);
			}
		}
	}

	private void validateActiveActiveMsg (ActiveActiveMessage msg)
	{
		// msg type 
		if (!msg.isFieldSet(1)) {
			throw new XSoftwareFailure (
					"The message type (field 1) is not set in the following active/active message.  It must always be set:\n" + msg.toString());
		}
	}

	private StringBuffer constructEntityConnectionMapString (PosEntityId pos_entity_id)
	{
		// Don't build the trace information if this entity is not being traced
		boolean is_tracing = trace_entities.contains(pos_entity_id);

		// The map dump is built only for traced entities with debug info on, because walking both
		// maps costs time on every call.
		if (is_tracing && is_trace_debug_info_enabled) {
			StringBuffer sb = new StringBuffer();
			sb.append("Debug Information For Belvidor Engineers\r\n\r\n");

			if (endpoints_to_entity_info.isEmpty() && entities_to_endpoints.isEmpty()) {
				sb.append("[Both maps are empty]");
				return sb;
			}

			// Dumping is skipped when the entity map holds more entries than the trace limit, so
			// the output stays bounded; a limit of zero or less disables this check.
			if (max_trace_all_entities > 0 && entities_to_endpoints.size() > max_trace_all_entities) {
				sb.append("[Skipping map contents; too many entries]");
				return sb;
			}

			// Snapshot enumerators let the maps change during the walk; entries removed since the
			// snapshot come back null from get and are skipped.
			Enumeration e1 = new SnapshotEnumerator(endpoints_to_entity_info, true);
			Enumeration e2 = new SnapshotEnumerator(entities_to_endpoints, true);

			sb.append("[Endpoints to Entities Map]\r\n");
			while (e1.hasMoreElements()) {
				IEndpoint key = (IEndpoint) e1.nextElement();
				EndpointInformation info = endpoints_to_entity_info.get(key);

				if (info == null) {
					continue;
				}

				sb.append("Address=" + key.getRemoteAddress() + "; Endpoint=" + key + " : " + info + "\r\n");
			}

			sb.append("[Entities to Endpoints Map]\r\n");
			while (e2.hasMoreElements()) {
				PosEntityId key = (PosEntityId) e2.nextElement();
				EntityConnectionStack endpoints = entities_to_endpoints.get(key);

				if (endpoints == null) {
					continue;
				}

				sb
				        .append("Entity=" + key + " : Current Address=" + endpoints.getCurrentEndpoint().getRemoteAddress()
				                + "\r\n");
				sb.append("   " + endpoints.size() + " Endpoints:\r\n");
				Enumeration e3 = endpoints.elements();
				while (e3.hasMoreElements()) {
					sb.append("      [" + e3.nextElement() + "]\r\n");
				}
			}

			return sb;
		} else {
			return new StringBuffer("[Debug information is not available]");
		}
	}

	private String getTraceDirectory()
	{
		return Shell.joinPaths(SystemProperties.getTraceFileDirectory(), interchange_name);
	}

	private boolean waitForPosEntity (PosEntityId pos_entity_id) throws Exception
	{
		boolean success = false;

		// A null id or a missing terminal info returns false before the gateway is entered or the
		// current entity changes.
		if (pos_entity_id == null) {
			return false;
		}

		// The old source node is saved before it is replaced, so the routing event can show both
		// the previous and the new node.
		route_info_pos_entity_id = pos_entity_id.toString();

		if (this.current_source_node_info != null) {
			route_info_old_source_node_info_name = this.current_source_node_info.getName();
			route_info_old_source_node_info_participant = String.valueOf(this.current_source_node_info.getParticipantId());
		} else {
			route_info_old_source_node_info_name = null;
			route_info_old_source_node_info_participant = null;
		}

		// get current terminal info, using cache if possible 
		this.current_terminal_info = getTerminalInfo(pos_entity_id);

		if (this.current_terminal_info == null) {
			return false;
		}

		// update current_source_node_info based on the participant of the current terminal
		this.current_source_node_info = getSourceNodeInfo(this.current_terminal_info.getParticipantId());

		route_info_current_terminal_info_name = this.current_terminal_info.getShortName();
		route_info_current_terminal_info_terminal = this.current_terminal_info.getId();
		route_info_current_terminal_info_participant = Integer.toString(this.current_terminal_info.getParticipantId());

		route_info_is_term_active = this.current_terminal_info.getActive();
		route_info_is_term_unknown = this.current_terminal_info.isUnknown();
		route_info_terminal_info_class = this.current_terminal_info.getClass().getSimpleName();

		if (this.current_source_node_info != null) {
			route_info_current_source_node_info_name = this.current_source_node_info.getName();
			route_info_current_source_node_info_participant = String.valueOf(this.current_source_node_info.getParticipantId());
		} else {
			route_info_current_source_node_info_name = null;
			route_info_current_source_node_info_participant = null;
		}

		// Set the queue ordering key to the POS entity id
		String queue_ordering_key = pos_entity_id.getId();

		// The P2PE type is put only when present, while the card acceptor and terminal id are
		// always put for the current thread.
		String term_p2pe_type = this.current_terminal_info.getP2peType();
		if (term_p2pe_type != null) {
			// Put terminal P2PE type in the thread context match data so that tran mgr can access it
			ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.TERMINAL_P2PE_TYPE, term_p2pe_type);
		}
		// Put card acceptor id in the thread context match data so that tran mgr can access it
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.CARD_ACCEPTOR_ID, current_terminal_info.getCardAcceptor());

		// Put terminal id in the thread context match data so that tran mgr can access it
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.TERMINAL_ID, current_terminal_info.getId());

		if (SystemProperties.isMultiTenantEnvironment()) {
			// Put participant id in the thread context match data so that tran mgr can access it
			int participant_id = current_terminal_info.getParticipantId();
			// Only positive participant ids are published as match data, but the ordering key is
			// prefixed with the participant id whatever its value.
			if (participant_id > 0) {
				ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.PARTICIPANT_ID,
						String.valueOf(participant_id));
			}

			// There could be terminals with the same name within different participants.
			// Therefore QueueOrderingGateway / current POS entity locking for messages to
			// the same terminal will result in wrong behavior for multi-tenant environments.
			// THe correct behavior would be to make the queue ordering key unique based on
			// a combination of participant id/terminal id.
			queue_ordering_key = participant_id + ":" + queue_ordering_key;
		}

		this.current_pos_entity_id = pos_entity_id;
		// The gateway is entered before init and before the init result is known, so a failed init
		// still leaves this key entered here; the key is the entity id alone, or "participant:id"
		// in a multi-tenant environment, e.g. participant 7 and terminal "T01" give "7:T01".
		queue_ordering_gateway.enter(queue_ordering_key);

		// Stays set only while init runs and after a failed init, so a caller can tell which
		// entity was attempting initialisation when init returned false or threw.
		this.current_pos_entity_id_attempting_init = pos_entity_id;

		if (this.current_pos_entity.init(this.current_source_node_info, pos_entity_id.getId())) {
			this.current_pos_entity_id_attempting_init = null;

			// should we trace, and if so, should it be started automatically?
			boolean trace_disabled_for_entity = disabled_trace_entities.contains(pos_entity_id);
			boolean should_trace_for_instance = trace_instances.contains(this.current_source_node_info.getParticipantId());
			boolean trace_disabled_for_instance = disabled_trace_instances.contains(this.current_source_node_info.getParticipantId());

			// An entity-level or instance-level disable always wins over both the default and the
			// per-instance enable.
			boolean should_trace = ((should_trace_by_default || should_trace_for_instance) && !trace_disabled_for_instance && !trace_disabled_for_entity);

			// The size check and the add in startTerminalTrace happen under the set's own lock, so
			// concurrent processors cannot push the traced count past max_trace_all_entities; zero
			// or a negative limit means no limit.
			if (should_trace && !trace_entities.contains(pos_entity_id)) {
				// lock on the trace entities map to ensure we get an accurate count of all the entities		
				synchronized (trace_entities) {
					if (max_trace_all_entities <= 0 || trace_entities.size() < max_trace_all_entities) {
						startTerminalTrace(pos_entity_id, null);
					}
				}
			}

			success = true;
		} else {
			// A failed init clears the current entity, so recordEvent stops adding entity and
			// terminal contexts to later events.
			this.current_pos_entity_id = null;
			success = false;
		}

		return success;
	}

	/**
	 * This method handles the retrieval of terminal info for a POS entity taking
	 * into account the terminal info cache and any driver implementations.<br/>
	 * <br/>
	 * The lifecycle of the TerminalInfo object is:
	 * <ol>
	 * <li>Known, active terminals are returned from the TerminalInfo cache</li>
	 * <li>Otherwise terminal info is requested from the POS Entity driver</li>
	 * <li>TerminalInfo is validated against the current operating environment</li>
	 * <li>If the driver returns none, an unknown terminal object is created</li>
	 * <li>The resulting TerminalInfo is added to the TerminalInfo cache</li>
	 * </ol>
	 * 
	 * @param pos_entity_id
	 *            {@link PosEntityId} for which TerminalInfo is required.
	 * @return {@link TerminalInfo} object for the terminal described by
	 *         pos_entity_id.
	 * @throws Exception
	 *             Throws {@link belvidor.realtime.sdk.node.XNodePosEntityParticipantMismatch}
	 *             if the terminal participant doesn't match the environment
	 *             as defined in the configuration.
	 */
	private TerminalInfo getTerminalInfo (PosEntityId pos_entity_id) throws Exception
	{
		TerminalInfo term_info = null;
		term_info = PosEntityProcessor.terminal_info_cache.get(pos_entity_id);

		// Only known, active terminals are served from the cache; unknown or inactive entries are
		// fetched from the driver again on every call and then overwrite the cache entry.
		if (term_info != null && !term_info.isUnknown() && term_info.getActive()) {
			route_info_term_info_method = PosEntityProcessor.TerminalInfoMethod.TERMINAL_CACHE;
			return term_info;
		}

		term_info = this.current_pos_entity.getTerminalInfo(this.current_source_node_info, pos_entity_id.getId());
		route_info_term_info_method = PosEntityProcessor.TerminalInfoMethod.POS_ENTITY_DRIVER;

		// Check participant configuration to ensure that the received TerminalInfo matches expectations
		if (term_info != null && SystemProperties.isMultiTenantEnvironment()) {
			Integer term_info_part_id = term_info.getParticipantId();
			Integer current_env_part_id = this.current_source_node_info.getParticipantId();

			if (!term_info_part_id.equals(current_env_part_id)) {
				// Received terminal does't belong to the natural owner of this environment
				String term_info_participant = participant_cfg_mgr.getParticipantName(term_info_part_id);
				// Missing participant names fall back to "Unknown" so the mismatch exception can
				// still be built.
				if (term_info_participant == null) {
					term_info_participant = "Unknown";
				}
				String current_env_participant = participant_cfg_mgr.getParticipantName(current_env_part_id);
				if (current_env_participant == null) {
					current_env_participant = "Unknown";
				}

				throw new XNodePosEntityParticipantMismatch (PosEntityProcessor.app_context, term_info.getId(),
						term_info_part_id, term_info_participant, current_env_part_id, current_env_participant);
			}
		}

		if (term_info == null) {
			// The driver could not return a TerminalInfo object for an unknown terminal.
			route_info_term_info_method = PosEntityProcessor.TerminalInfoMethod.UNKNOWN;
			// When the driver returns nothing, an unknown terminal is created and cached under the
			// current participant, when one is set, so processing can continue; the next lookup
			// will still skip the cache and ask the driver again.
			term_info = new SdkUnknownTerminalInfo (pos_entity_id.getId());
			Integer participant_id = this.current_source_node_info.getParticipantId();

			if (participant_id != null) {
				term_info.setParticipantId(participant_id);
			}
		}

		PosEntityProcessor.terminal_info_cache.put(pos_entity_id, term_info);

		return term_info;
	}

	@Override
	public String getCurrentDetails()
	{
		// Reads the field once into a local, so the null check and the later use see the same
		// object.
		APosEntity pos_entity = this.current_pos_entity;
		if (pos_entity == null) {
			return null;
		}

		StringBuffer current_detail = new StringBuffer();
		current_detail.append("PosId: " + this.current_pos_entity_id + "\n");

		String current_details = pos_entity.getCurrentDetails();
		if (current_details != null) {
			current_detail.append(current_details);
		}

		return current_detail.toString();
	}

	protected void recordEvent (Throwable e)
	{
		this.recordEvent(EventRecorder.constructEventRecord(e));
	}

	public PosEntityIdContext getPosEntityIdContext()
	{
		if (this.current_pos_entity_id == null) {
			return null;
		} else {
			return this.current_pos_entity_id.getPosEntityIdContext();
		}
	}

	protected void recordEvent (AEventRecord event)
	{
		// add an application context which applies to all events generated by this 
		// object.  
		if (event.getContext(ApplicationContext.class) == null) {
			event.addContext(app_context);
		}
		try {
			if (this.current_pos_entity_id != null) {
				// add a pos entity context that applies to all events generated by this 
				// object, once it is set.  
				PosEntityIdContext pos_entity_id_ctx = getPosEntityIdContext();
				if (pos_entity_id_ctx != null) {
					event.addContext(pos_entity_id_ctx);
				}

				// Terminal id and name contexts are added only for known terminals, and never over
				// contexts the caller already set.
				if (!this.current_terminal_info.isUnknown()) {
					if (event.getContext(TerminalIdContext.class) == null) {
						Integer participant_id = this.current_terminal_info.getParticipantId();
						String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
						TerminalIdContext term_id_context = new TerminalIdContext (this.current_terminal_info.getId(),
								participant_name);
						event.addContext(term_id_context);
					}

					if (event.getContext(TerminalNameContext.class) == null) {
						event.addContext(new TerminalNameContext (this.current_terminal_info.getShortName()));
					}
				}
			}
		} catch (Exception e) {
			// record the failure only - we don't want to stop normal processing because of any issues here.
			EventRecorder.recordEvent(e);
			return;
		}

		EventRecorder.recordEvent(event);
	}

	private void stopTerminalTrace (PosEntityId pos_entity_id, IEndpoint ep)
	{
		String trace_cmd = getTraceCmdString (pos_entity_id, "OFF");
		AEventRecord event = new TraceOffCommandReceived (new AContext[] {
		        pos_entity_id.getPosEntityIdContext() }, new String[] {
		        trace_cmd});

		if (ep != null) {
			event.addContext(new EndpointContext(ep));
		}
		this.recordEvent(event);
		// Stopping also marks the entity as disabled, so the automatic tracing in waitForPosEntity
		// does not turn it back on.
		trace_entities.remove(pos_entity_id);

		disabled_trace_entities.add(pos_entity_id);
	}

	private void startTerminalTrace (PosEntityId pos_entity_id, IEndpoint ep)
	{
		String trace_cmd = getTraceCmdString (pos_entity_id, "ON");
		AEventRecord event = new TraceOnCommandReceived (new AContext[] {
		        pos_entity_id.getPosEntityIdContext() }, new String[] {
		        trace_cmd});

		if (ep != null) {
			event.addContext(new EndpointContext(ep));
		}
		this.recordEvent(event);

		trace_entities.add(pos_entity_id);

		// An explicit start clears any earlier disable for this entity.
		disabled_trace_entities.remove(pos_entity_id);
	}

	private void clearTerminalTrace (PosEntityId pos_entity_id, IEndpoint ep)
	{
		String trace_cmd = getTraceCmdString (pos_entity_id, "CLEAR");
		AEventRecord event = new TraceClearCommandReceived (new AContext[] {
		        pos_entity_id.getPosEntityIdContext() }, new String[] {
		        trace_cmd});
		if (ep != null) {
			event.addContext(new EndpointContext(ep));
		}
		// Clearing only records the command; the traced and disabled sets are not changed.
		this.recordEvent(event);
	}

    private class TimerUser {

        private String pos_entity_id;
        private Integer participant_id;
        private String timer_name;
        private Object echo_data;

        public TimerUser(String pos_entity_id, Integer participant_id, String timer_name, Object echo_data) {
            this.pos_entity_id = pos_entity_id;
            this.participant_id = participant_id;
            this.timer_name = timer_name;
            this.echo_data = echo_data;
        }

        public final String getPosEntityId() {
            return pos_entity_id;
        }
        public final Integer getParticipantId() {
            return participant_id;
        }
        public final String getTimerName() {
            return timer_name;
        }
        public final Object getEchoData() {
            return echo_data;
        }

        public final void putPosEntityId(String pos_entity_id) {
            this.pos_entity_id = pos_entity_id;
        }
        public final void putParticipantId(Integer participant_id) {
            this.participant_id = participant_id;
        }
        public final void putTimerName(String timer_name) {
            this.timer_name = timer_name;
        }
        public final void putEchoData(Object echo_data) {
            this.echo_data = echo_data;
        }

        /**
         * A participant id of null yields a plain PosEntityId, and a null entity id yields null.
         */
        public PosEntityId getPosEntityIdObject() {
            return PosEntityProcessor.createPosEntityId(pos_entity_id, participant_id);
        }
        public String toString() {
            String echo_data_class_name = "null";
            String echo_data_str = "null";
            if (echo_data != null) {
                echo_data_class_name = echo_data.getClass().getName();
                echo_data_str = echo_data.toString();
                // Echo data text is cut to 20 characters to keep log lines short.
                if (echo_data_str.length() > 20) {
                    echo_data_str = echo_data_str.substring(0, 20);
                }
            }

            return "TimerUser[" + timer_name + "/" + echo_data_class_name + "/" + echo_data_str + "]";
        }
    }


    // Track connections into SAPs.

    private class EndpointInformation {
        public EndpointInformation(Sap sap) {
            associated_pos_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));
            prev_associated_pos_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));
            connection_established = new DateTime();
            this.sap = sap;
        }
        public DateTime connection_established;
        public Set<PosEntityId> associated_pos_entities;
        public Set<PosEntityId> prev_associated_pos_entities;
        public Sap sap;
        public PosEntityId connection_disconnected_by = null;

        public String toString() {
            // The two null checks return early. A null previous set discards the current-entity
            // text already built.
            if (associated_pos_entities == null) {
                return "[No associated entities]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("\r\n");
            sb.append("   ConnectTime: " + connection_established.get("MMM dd HH'h'mm:ss.SSS") + "\r\n");      // NO I18N
            sb.append("   " + associated_pos_entities.size() + " Associated Entities:\r\n");     // NO I18N

            for (PosEntityId associated_pos_entity_id : associated_pos_entities) {
                sb.append("      [" + associated_pos_entity_id + "]");
                sb.append("\r\n");
            }

            if (prev_associated_pos_entities == null) {
                return "[No previously associated entities]";
            }
            sb.append("   " + prev_associated_pos_entities.size() + " Previously Associated Entities:\r\n");     // NO I18N

            for (PosEntityId prev_associated_pos_entity_id : prev_associated_pos_entities) {
                sb.append("      [" + prev_associated_pos_entity_id + "]");
                sb.append("\r\n");
            }

            return sb.toString();
        }
    }

    private class EntityConnectionStack {
        private Stack<IEndpoint> endpoints = new Stack<IEndpoint>();
        private int maximum_size;

        public EntityConnectionStack(int maximum_size) {
            this.maximum_size = maximum_size;
        }

        /**
         * Re-adding an endpoint moves it to the top instead of duplicating it. When the stack
         * grows past maximum_size, the oldest entry at the bottom is dropped. For example, with a
         * maximum of 2, adding A, B, C leaves B, C.
         */
        public synchronized void addEndpoint(IEndpoint endpoint) {
            endpoints.removeElement(endpoint);

            endpoints.push(endpoint);
            if (size() > maximum_size) {
                endpoints.removeElementAt(0);
            }
        }

        /**
         * Not synchronized. Enumerating while another thread adds or removes endpoints gives no
         * consistent view.
         */
        public Enumeration<IEndpoint> elements() {
            return endpoints.elements();
        }

        public synchronized IEndpoint getCurrentEndpoint() {
            if (endpoints.empty()) {
                return null;
            }
            return endpoints.peek();
        }

        /**
         * Returns the endpoint just below the top. An empty stack is not handled here: index -2
         * throws, so callers must ensure at least one entry exists.
         */
        public synchronized IEndpoint getPreviousEndpoint() {
            if (endpoints.size() == 1) {
                return null;
            }
            return endpoints.elementAt(endpoints.size() - 2);
        }

        public synchronized IEndpoint removeCurrentEndpoint() {
            if (endpoints.empty()) {
                return null;
            }
            return endpoints.pop();
        }

        /**
         * Not synchronized, unlike addEndpoint and the accessors.
         */
        public void removeEndpoint(IEndpoint endpoint) {
            endpoints.removeElement(endpoint);
        }

        public void removeEndpoints(Set<IEndpoint> ep_set) {
            for (IEndpoint ep: ep_set) {
                removeEndpoint(ep);
            }
        }

        public boolean hasMoreEndpoints() {
            return (endpoints.empty() == false);
        }

        public int size() {
            return endpoints.size();
        }

        public String toString() {
            StringBuffer s = new StringBuffer();

            for (int i = 0; i < size(); i++) {
                s.append(endpoints.elementAt(i).getRemoteAddress());
                if (i != size() - 1) {
                    s.append(", ");
                }
            }

            return s.toString();
        }
    }

    private static class PosEntityQueueOrderingGateway extends QueueOrderingGateway {
        private static final String STATUS_UPDATE_EVENT_ID = "___##STATUS_UPDATE_EVENT_ID$$"; // NO I18N
        private static final String UNIQUE_GLOBAL_ID_PREFIX = "___##UNIQUE_GLOBAL_ID$$"; // NO I18N

        public PosEntityQueueOrderingGateway() {
            super(App.getQueue());
        }

        /**
         * A null id is passed, so this entry carries no ordering key.
         */
        public void enter() {
            super.enter(null);
        }

        /**
         * All status update events share one fixed id, which orders them with respect to each
         * other.
         */
        public synchronized void enterForStatusUpdateEvent() {
            super.enter(STATUS_UPDATE_EVENT_ID);
        }

        private static long unique_global_id_suffix = 0;
        /**
         * Each call gets a distinct ordering id, so entries made this way are never grouped with
         * one another. The suffix wraps to 0 after Long.MAX_VALUE instead of overflowing to a
         * negative value.
         */
        public synchronized void enterWithUniqueGlobalId() {
            String unique_id = UNIQUE_GLOBAL_ID_PREFIX + unique_global_id_suffix;
            if (unique_global_id_suffix == Long.MAX_VALUE) {
                unique_global_id_suffix = 0;
            } else {
                unique_global_id_suffix++;
            }

            super.enter(unique_id);
        }
    }


    /**
     * Each subdirectory of the Terminals trace directory is treated as one entity trace with no
     * participant. It is cleared, then its directory is removed. delete() only succeeds on an
     * empty directory, and its result is ignored. Returns the number of entities cleared.
     */
    private int cleanAllExistingTerminalTraces(IEndpoint ep) {
        int nr_terminals = 0;

        String trace_dir = getTraceDirectory();

        File terminals_trace_dir = new File(Shell.joinPaths(trace_dir, "Terminals"));

        if (terminals_trace_dir.isDirectory()) {
            // listFiles() can return null on an I/O error even for a directory, in which case the
            // loop below throws.
            File[] pos_entity_files = terminals_trace_dir.listFiles();

            for (int i = 0; i < pos_entity_files.length; i++) {
                File pos_entity_file = pos_entity_files[i];

                if (pos_entity_file.isDirectory()) {
                    PosEntityId pos_entity_id = createPosEntityId(pos_entity_file.getName(), null);
                    clearTerminalTrace(pos_entity_id, ep);
                    nr_terminals++;
                    pos_entity_file.delete();
                }
            }
        }

        return nr_terminals;
    }

    private int cleanAllExistingParticipantTerminalTraces(IEndpoint ep) {
        int nr_terminals = 0;

        String trace_dir = getTraceDirectory();

        File terminals_trace_dir = new File(Shell.joinPaths(trace_dir, "Terminals", "Participants"));

        if (terminals_trace_dir.isDirectory()) {
            File[] participant_files = terminals_trace_dir.listFiles();

            for (int i = 0; i < participant_files.length; i++) {
                File participant_file = participant_files[i];

                String participant_name = participant_file.getName();
                nr_terminals += cleanParticipantTerminalTraces(participant_name, ep);
            }
        }

        return nr_terminals;
    }

    /**
     * Traces are only cleared when the directory name maps to a known participant or is the
     * "Unknown Participant" folder, which gets a null participant id. The participant directory
     * delete is attempted either way.
     */
    private int cleanParticipantTerminalTraces(String participant_name, IEndpoint ep) {
        int nr_terminals = 0;

        String trace_dir = getTraceDirectory();

        File participant_trace_dir = new File(Shell.joinPaths(trace_dir, "Terminals", "Participants", participant_name)); // NO I18N

        if (participant_trace_dir.isDirectory()) {

            Integer participant_id = participant_cfg_mgr.getParticipantId(participant_name);
            if (participant_id != null || "Unknown Participant".equalsIgnoreCase(participant_name)) {

                File[] pos_entity_files = participant_trace_dir.listFiles();

                for (int j = 0; j < pos_entity_files.length; j++) {
                    File pos_entity_file = pos_entity_files[j];

                    if (pos_entity_file.isDirectory()) {
                        String pos_entity = pos_entity_file.getName();
                        PosEntityId pos_entity_id = createPosEntityId(pos_entity, participant_id);

                        clearTerminalTrace(pos_entity_id, ep);
                        nr_terminals++;
                        pos_entity_file.delete();
                    }
                }
            }

            participant_trace_dir.delete();
        }

        return nr_terminals;
    }

    private void startNewTerminalTrace(PosEntityId pos_entity_id, IEndpoint ep) {
        String trace_cmd = getTraceCmdString(pos_entity_id, "NEW");

        // The trace event always carries the entity context. The endpoint context is added only
        // when an endpoint is known.
        AEventRecord event = new TraceNewCommandReceived(new AContext[] {pos_entity_id.getPosEntityIdContext()}, new String[] {trace_cmd});
        if (ep != null) {
            event.addContext(new EndpointContext(ep));
        }
        recordEvent(event);
    }

    /**
     * True only while no source node is counted as disconnected.
     */
    private static boolean isFullyConnectedToTranMgr() {
        return nr_of_disconnected_source_nodes == 0;
    }

    // Writes the SAP connection counts to the database when they change, and for all SAPs at least once a minute.
    private static synchronized void updateConnectionStatus() {
        try {
            long current_time = Timing.timeMillis();
            boolean force_update = false;
            // Once more than 60 seconds have passed since the last forced write, every SAP is
            // written regardless of change. The timestamp is shared across calls, so only one call
            // per minute forces.
            if (current_time - conn_status_last_force_updated > FORCE_CONNS_STATUS_UPDATE_INTERVAL) {
                conn_status_last_force_updated = current_time;
                force_update = true;
            }

            for (SapAndFactoryPair sap_fact_pair : saps.values()) {
                String sap_name = sap_fact_pair.sap.getDescription();
                int current_active_conns = sap_fact_pair.sap.nrEndpoints();
                // -1 never matches a real endpoint count, so a SAP not yet recorded is always
                // written on first sight.
                int previous_active_conns = -1;
                Integer sap_active_conns = db_sap_active_connections.get(sap_name);
                if (sap_active_conns != null) {
                    previous_active_conns = sap_active_conns;
                }
                if (!force_update && current_active_conns == previous_active_conns) {
                    continue;
                }
                // The cache is updated before the database call, so a failed write is not retried
                // until the count changes again or the next forced update. An SQLException from
                // one SAP also skips the remaining SAPs in this pass.
                db_sap_active_connections.put(sap_name, current_active_conns);
                updateConnectionStatusForSap(sap_name);
            }
        } catch (SQLException e) {
            EventRecorder.recordEvent(e);
        }
    }

    private static final synchronized void updateConnectionStatusForSap(String sap_name) throws SQLException {
        if (sap_name == null) {
            return;
        }

        String query = "{call node_update_sap_conn_status(?,?,?)}";
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);
            stmt.setString(1, interchange_name);
            stmt.setString(2, sap_name);
            // Relies on the caller having just put this SAP's count into
            // db_sap_active_connections. Otherwise unboxing a missing entry throws
            // NullPointerException.
            stmt.setInt(3, db_sap_active_connections.get(sap_name).intValue());
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Messages are only ever discarded while queue regulation is active, and the entity decides
     * which ones to drop.
     */
    protected boolean shouldDiscardMsgFromRemote(APosEntity pos_entity, IMessage msg) {
        if (isQueueRegulationActive()) {
            return pos_entity.shouldDiscardMsgFromRemote(msg, current_source_node_info);
        }
        return false;
    }

    protected boolean shouldDiscardMsgFromTranMgr(APosEntity pos_entity, Iso8583Post msg) {
        if (isQueueRegulationActive()) {
            return pos_entity.shouldDiscardMsgFromTranMgr(msg, current_source_node_info);
        }
        return false;
    }

    /**
     * Hysteresis check. Regulation activates when the queue exceeds the high threshold and
     * deactivates when it drops to the low threshold or below. An event is recorded only on each
     * transition, not on every call. The queue size is read outside the mutex, so it may be
     * slightly stale by the time it is compared.
     */
    private boolean isQueueRegulationActive() {
        if (NODE_QUEUE_HIGH_THRESHOLD > 0) {
            int q_size = App.getQueue().size();

            synchronized (queue_regulation_mutex) {
                if (queue_regulation_active) {
                    if (q_size <= NODE_QUEUE_LOW_THRESHOLD) {
                        EventRecorder.recordEvent( new NodeQueueRegulationDeactivated(new AContext[] {app_context}, new String[] { String.valueOf(NODE_QUEUE_LOW_THRESHOLD) } ) );
                        queue_regulation_active = false;
                    }
                } else {
                    if (q_size > NODE_QUEUE_HIGH_THRESHOLD) {
                        EventRecorder.recordEvent( new NodeQueueRegulationActivated(new AContext[] {app_context}, new String[] {
                                String.valueOf(q_size),
                                String.valueOf(NODE_QUEUE_HIGH_THRESHOLD),
                                String.valueOf(NODE_QUEUE_LOW_THRESHOLD)
                        } ) );
                        queue_regulation_active = true;
                    }
                }
            }
        }

        // Read outside the mutex, so a concurrent transition may not be seen by this call.
        return queue_regulation_active;
    }

    protected PEPConfig getPosEntityProcessorConfig() {
        return config;
    }

    protected APosEntity getCurrentPosEntity() {
        return current_pos_entity;
    }

    PosEntityId getCurrentPosEntityId() {
        return current_pos_entity_id;
    }

    TerminalInfo getCurrentTerminalInfo() {
        return current_terminal_info;
    }

    SourceNodeInfo getCurrentSourceNode() {
        return current_source_node_info;
    }

    PosEntityProcessorIntegrationEnvironment getCurrentIntegrationEnv() {
        return current_pep_int_env;
    }

    void setCurrentIntegrationEnv(PosEntityProcessorIntegrationEnvironment pep_int_env) {
        this.current_pep_int_env = pep_int_env;
    }

    private static void loadSystemProperties() {
        // Startup tracing turns on default tracing, application tracing and integration tracing
        // together.
        if (SystemProperties.shouldEnableTracingAtStartup()) {
            should_trace_by_default = true;
            trace_app = true;
            should_activate_integration_tracing = should_trace_by_default;
        }

        max_trace_all_entities = SystemProperties.getMaxEntitiesToTrace();

        is_trace_debug_info_enabled = SystemProperties.getPosEntityDebugInfo();

        upstream_connectivity_loss_option = SystemProperties.getUpstreamConnectivityLossOption();
        // Option 1 discards messages, option 2 disconnects the sending terminals, and any other
        // value disconnects all of the node's terminals. In each case only the description is
        // chosen here.
        switch (upstream_connectivity_loss_option) {
        case 1:
            upstream_loss_action_descr =
                "Incoming messages from terminals for this node will be discarded or else the terminal driver will take custom action."; // NO I18N
            break;
        case 2:
            upstream_loss_action_descr =
                "Incoming messages from terminals for this node will cause those terminals to be disconnected or else the terminal driver will take custom action."; // NO I18N
            break;
        default:
            upstream_loss_action_descr =
                "All terminals associated with the node will be disconnected and new connections will be dropped when messages are received that are destined for this node"; // NO I18N
            break;
        }
    }

    private static String getTraceCmdString(PosEntityId pos_entity_id, String operation) {
        String trace_cmd = "TRACE_"; // NO I18N
        // We only use the Participant information if we are in a multi-tenant environment...
        if (SystemProperties.isMultiTenantEnvironment()) {
            Integer participant_id = null;
            String participant_name = null;
            // A plain PosEntityId leaves the participant name null, so the command then contains
            // "PARTICIPANT:null_".
            if (pos_entity_id instanceof ParticipantPosEntityId) {
                participant_id = ((ParticipantPosEntityId)pos_entity_id).getParticipantId();
                participant_name = participant_cfg_mgr.getParticipantName(participant_id);
                if (participant_name == null) {
                    participant_name = "Participant ID " + participant_id; // NO I18N
                }
            }

            trace_cmd += "PARTICIPANT:" + participant_name + "_";  // NO I18N
        }

        // Example outside multi-tenant mode: id T1 with operation NEW gives TRACE_T1_NEW.
        trace_cmd += pos_entity_id.getId() + "_" + operation; // NO I18N
        return trace_cmd;
    }

    /**
     * Null entity id gives null, no participant gives a plain PosEntityId, otherwise a
     * participant-scoped id.
     */
    static PosEntityId createPosEntityId(String pos_entity_id, Integer participant_id) {
        if (pos_entity_id == null) {
            return null;
        } else if (participant_id == null) {
            return new PosEntityId(pos_entity_id);
        } else {
            return new ParticipantPosEntityId(pos_entity_id, participant_id);
        }
    }

    static PosEntityId createPosEntityId(TerminalInfo term_info) {
        if (term_info == null) {
            return null;
        }

        Integer participant_id = null;
        // A negative participant id on the terminal means no participant, so a plain PosEntityId
        // is built.
        if (term_info.getParticipantId() >= 0) {
            participant_id = term_info.getParticipantId();
        }
        return createPosEntityId(term_info.getId(), participant_id);
    }

    /**
     * Only message, online timeout and store-and-forward aborted events carry a message. For all
     * other events, and when the message is absent, null is returned.
     */
    private byte[] getActiveActiveMsgEventData(ActiveLinkEvent event) {
        byte[] data = null;
        ActiveActiveMessage message = null;

        if (event instanceof ActiveLinkEvent.AMessageEvent) {
            message = ((ActiveLinkEvent.AMessageEvent)event).getLinkMessage();
        } else if (event instanceof ActiveLinkEvent.OnlineRequestTimeout) {
            message = ((ActiveLinkEvent.OnlineRequestTimeout)event).getOriginalMessage();
        } else if (event instanceof ActiveLinkEvent.StoreAndForwardMessageAborted) {
            message = ((ActiveLinkEvent.StoreAndForwardMessageAborted)event).getOriginalMessage();
        }

        if (message != null) {
            data = message.getBinaryData();
        }

        return data;
    }

    static TerminalStateManager getTerminalStateManager() {
        return term_state_manager;
    }
    
	/**
	 * class which represents the environment of the POS entity processor.
	 */
	class SourceNodeInfo extends APosEntityEnvironment 
	{
        private String		node_name				= null;
        
												//the port nr to use to listen for source node connections
		private int			port_nr					= 0;									
		
		//the listener sap for the tranmgr node connection
		private TcpServerSapNode	tranmgr_sap		= null;

		private IEndpoint	tranmgr_endpoint		= null;		//the Sap endpoint for our source node connection
		private IKwp		kwp						= null;		//the KWP we use to communicate with source node
		private String		kwp_name;							//the name of the kwp we use to communicate with source node
		private String		user_params;        				//user parameters
      
		// nodes' participant id
		private Integer						participant_id			= null;

		// ssl configuration for the tranmgr connection (if we have..)
		private SSLManager.Config			tranmgr_sap_ssl_config	= null;

		// name of the tranmgr sap we want to use
		private static final String TM_SSL_SAP ="_TM_NODE_Transaction_Manager_SERVER";

		/**
		 * Setters run in this order so that a null node name or port fails before the SSL lookup;
		 * the KWP named here is loaded only in start().
		 */
		public SourceNodeInfo(
								String				node_name,
								String				port,
								String				kwp_name,
								String				user_params,
								// nodes' participant id
								Integer				participant_id) throws Exception 
			{
			setNodeName(node_name);
			setPortNr(port);
			setKwpName(kwp_name);
			setUserParameter(user_params);
			setParticipantId(participant_id);
			
			// The SSL config is looked up by the fixed tranmgr SAP name; a null result means the
			// listener runs without SSL registration.
			tranmgr_sap_ssl_config = SSLManager.getCurrentSSLConfig().getSapSSLConfig(TM_SSL_SAP);
		
			}
		
		/**
		 * Resources are released endpoint first, then listener (with its SSL registration and
		 * context), then KWP; each field is nulled so a second close() does nothing.
		 */
		public void close() 
			{
			if (tranmgr_endpoint != null) 
			{
				tranmgr_endpoint.close();
				tranmgr_endpoint = null;
			}

			if (tranmgr_sap != null) 
			{
				SSLManager.removeSSLConfig(tranmgr_sap);
				SSLManager.removeSSLContextContainer(tranmgr_sap);
				tranmgr_sap.close();
				tranmgr_sap = null;
			}

			if (kwp != null) 
			{

				kwp.close();

				kwp = null;

			}

			}
		
		public String getNodeName() 
			{
			return node_name;
			}
		
		private void setNodeName(String node_name)
		{
			if (node_name == null)
			{
				throw new XSoftwareFailure("SourceNodeInfo.setNodeName(String) called but the node_name parameter was null.");
			}
			
			this.node_name = node_name;
		}
		
		public TcpServerSapNode getTranMgrSap() 
			{
			return tranmgr_sap;
			}

		public IEndpoint getTranMgrEndpoint() 
			{
			return tranmgr_endpoint;
			}

		private void setTranMgrEndpoint(IEndpoint tranmgr_endpoint) 
			{
			this.tranmgr_endpoint = tranmgr_endpoint;
			}

		public IKwp getKwp() 
			{
			return kwp;
			}
		private void setKwp(String kwp_name) throws Exception 
			{
			// A null name means reload the KWP already held, under its own name; with no name and
			// no KWP there is nothing to load, so the method returns at once.
			if (kwp_name == null) 
			{
				if (kwp == null) 
				{
					return;
				} 
				else 
				{
					kwp_name = kwp.getName();
				}
			}
			
			// The old KWP is closed before the new lookup, so if the lookup throws, the holder
			// keeps no KWP rather than a stale one.
			if (kwp != null) 
			{
				kwp.close();
				kwp = null;
			}
			
			try 
			{
				kwp = ((CryptoManager.getStaticConfiguration()).getIKwp(kwp_name));
				this.kwp_name = kwp_name;
			} 
			catch (XKeyTypeError kte)
			{
				this.kwp_name = null;
			}
			}
		
		public String getKwpName() 
			{
			return kwp_name;
			}
		
		private void setKwpName(String kwp_name) 
			{
			this.kwp_name = kwp_name;
			}
		
		public int getPortNr() 
			{
			return port_nr;
			}
		
		/**
		 * A missing port is reported against the interchange name; a non-numeric value fails with
		 * NumberFormatException from Integer.parseInt.
		 */
		private void setPortNr(String port_nr) throws Exception 
			{
			if (port_nr == null) 
			{
				throw new XNodePortNotPresent(interchange_name);
			}
			
			this.port_nr = Integer.parseInt(port_nr);
			}
        
        @Override
        public Integer getParticipantId() 
            {
            return participant_id;
            }

        private void setParticipantId(Integer participant_id) 
            {
            this.participant_id = participant_id;
            }
		
		/**
		 * Safe to call again: the listener is created only when none exists, and the KWP is loaded
		 * only when none is held.
		 */
		public void start() throws Exception 
			{
			//create listener sap node for our transaction manager to connect to
			if (tranmgr_sap == null) 
			{    		
			// The listener name joins the interchange and node names, e.g. "ICH" and "NODE1" give
			// "ICH.NODE1"; it listens on the configured port.
			tranmgr_sap = new TcpServerSapNode(interchange_name + "." + node_name, App.getQueue(), null, false, 10, this.port_nr);
			
			// SSL is registered before start() so that the first accepted connection already uses
			// it.
			if (tranmgr_sap_ssl_config != null)
			{
				SSLManager.register(tranmgr_sap, tranmgr_sap_ssl_config);
			}
			
			tranmgr_sap.start();
			}
			
			if (kwp == null)
			{
				setKwp(kwp_name);
			}

			}

		/**
		 * Two configs match when the ports are equal and both have no SSL, or both have SSL
		 * configs that are equivalent; one with SSL and one without never match.
		 */
		public  boolean isConnectionConfigEqualTo(SourceNodeInfo source_node_info)
		{
			if (port_nr != source_node_info.port_nr)
				return (false);
			
			if (tranmgr_sap_ssl_config != null && source_node_info.tranmgr_sap_ssl_config == null)
				return (false);
			
			if (tranmgr_sap_ssl_config == null && source_node_info.tranmgr_sap_ssl_config != null)
				return (false);
			
			if (tranmgr_sap_ssl_config == null && source_node_info.tranmgr_sap_ssl_config == null)
				return (true);
			else
				return tranmgr_sap_ssl_config.equivalentTo(source_node_info.tranmgr_sap_ssl_config);
		}
		
		/**
		 * Equality covers node name, connection config, KWP name, participant id and user
		 * parameters; the live endpoint, listener and KWP object are left out.
		 */
		@Override
        public boolean equals(Object obj)
		{
			if (!(obj instanceof SourceNodeInfo))
				return (false);
			
			SourceNodeInfo source_node_info = ((SourceNodeInfo)obj);
			
			// node_name is never null here, because setNodeName rejects null.
			if (!node_name.equals(source_node_info.getNodeName()))
				return (false);
			
			if (!isConnectionConfigEqualTo(source_node_info))
				return (false);
			
			if (kwp_name == null)
			{
				if (source_node_info.getKwpName() != null)
					return (false);
			}
			else
			{
				if (!kwp_name.equals(source_node_info.getKwpName()))
					return (false);
			}
			
			if (participant_id == null)
			{
				if (source_node_info.getParticipantId() != null)
					return (false);
			}
			else
			{
				if (!participant_id.equals(source_node_info.getParticipantId()))
					return (false);
			}
			
			if (user_params == null)
			{
				if (source_node_info.getUserParameter() != null)
					return (false);
			}
			else
			{
				if (!user_params.equals(source_node_info.getUserParameter()))
					return (false);
			}
			
			return (true);
		}
		
		/**
		 * XOR of the same fields that equals compares, so equal objects get equal hashes; the SSL
		 * config's own hash must agree with equivalentTo for this to hold.
		 */
		@Override
        public int hashCode()
		{
			int result = 0;
			
			if (node_name != null)
				result = result ^ node_name.hashCode();
			
			result = result ^ port_nr;
			
			if (kwp_name != null)
				result = result ^ kwp_name.hashCode();
			
			if (participant_id != null)
				result = result ^ participant_id.hashCode();
			
			if (user_params != null)
				result = result ^ user_params.hashCode();
			
			if (tranmgr_sap_ssl_config != null)
				result = result ^ tranmgr_sap_ssl_config.hashCode();
			
			return (result);
		}

		/**
		 * derived method.
		 */
		@Override
        public String getName() 
		{
			return interchange_name;          
		}
						
		/**
		 * derived method.
		 */
		@Override
        public Queue getQueue() 
		{
			return App.getQueue();
		}


		/**
		 * set the User parameter. 
		 * @param user_params the user parameters.
		 */
		private void setUserParameter(String user_params)
		{
		    this.user_params = user_params;        
		}

		/**
		 * derived method.
		 */
		@Override
        public String getUserParameter() 
		{
		    return (user_params);
		}

		/**
		 * Only DES KWPs can be returned here; an AES KWP throws, and a null KWP is returned as
		 * null.
		 */
		@Override
        public DesKwp getSourceNodeKwp() throws XCrypto 
		{
			IKwp kwp = getSourceNodeIKwp();
			if (kwp != null && kwp.isAesKey())
			{
				throw new XSoftwareFailure("Cannot load AES KWP. Use getSourceNodeIKwp instead");
			}
			return ((DesKwp) kwp);
		}

		@Override
		public IKwp getSourceNodeIKwp() throws XCrypto 
			{
			return (kwp);
			}
		
		/**
		 * derived method.
		 */
		@Override
        public boolean isConnectedToTranmgr() 
			{
			return (tranmgr_endpoint != null);
			}

		/**
		 * derived method.
		 * 
		 * @see belvidor.realtime.sdk.node.APosEntityEnvironment#isActiveActive()
		 */
		@Override
		public boolean 
		isActiveActive()
		{
		    return (active_link != null); 
		}

		/**
		 * derived method.
		 * 
		 * @see belvidor.realtime.sdk.node.APosEntityEnvironment#isConnectedToActiveActivePartner()
		 */
		@Override
		public boolean
		isConnectedToActiveActivePartner()
		{
			// The partner check is made first, so active_link is only dereferenced when one is
			// configured.
			return (isActiveActive() && active_link.isConnected());
		}

		/**
		 * This environment never loads a source node KWP this way, so it always reports failure.
		 */
		@Override
        public boolean loadSourceNodeKwp(String key, String kcv)
		{
		    return (false);
		}
		
		/**
		 * Writes the status against getName(), the interchange name, and commits before cleanup;
		 * cleanup runs even when the call fails.
		 */
		@Override
		public void updateStatus(int status_condition, String status) throws Exception {
			String query = "{call node_update_status(?,?,?)}" ;
			Connection cn = null;
			CallableStatement stmt  = null;
			try  {
				cn = JdbcManager.getDefaultConnection();           
				stmt = cn.prepareCall(query);
				stmt.setString(1, getName());
				stmt.setInt(2, status_condition);
				stmt.setString(3, status);
				stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			} 
			finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
    
		
		@Override
		public String getSourceNodeName() 
		{
		    return node_name;
		}

		/**
		 * derived method (documented in APosEntityEnvironment).
		 */
		@Override
		public void 
		registerElectionContext(String election_context)
		{
			// Registration and relinquishing are skipped when not active/active, since only the
			// partner link takes part in election.
			if (isActiveActive())
			{
				PosEntityProcessor.this.getActiveLink().registerElectionContext(election_context);
			}
		}

		/**
		 * derived method (documented in ActiveLink).
		 */
		@Override
		public boolean 
		isElectedLeader(String election_context)
			throws XLeadershipElectionPending
		{
			// ask the active link if active/active
			if (isActiveActive())
			{
				return (PosEntityProcessor.this.getActiveLink().isElectedLeader(election_context));
			}

			// otherwise, we are alone in the world so return true
			return (true);
		}

		/**
		 * derived method (documented in ActiveLink).
		 */
		@Override
		public void 
		relinquishLeadership(String election_context)
		{
			if (isActiveActive())
			{
				PosEntityProcessor.this.getActiveLink().relinquishLeadership(election_context);
			}
		}

	    /**
	     * derived method.
	     * 
	     * @param t an exception.
	     */
		@Override
        public void 
		recordEvent(Throwable t)
		{
			PosEntityProcessor.this.recordEvent(t);
		}
		/**
		 * derived method.
		 * 
		 * @param e an event to record.
		 */
		@Override
        public void 
        recordEvent(AEventRecord e)
        {
			PosEntityProcessor.this.recordEvent(e);
        }

	}

	/**
	 * Forwards performance monitor updates to the wrapped
	 * PerfMonPosEntityProcessorInstance.
	 */
	static protected class PerfMonInstanceProxy 
	{
	    PerfMonPosEntityProcessorInstance perf_instance = null;
	    
	    //Constructor
	    public PerfMonInstanceProxy(PerfMonPosEntityProcessorInstance perf_instance)
	    {
	        this.perf_instance = perf_instance;
	    }
	    
	    //Initialize counters. delegated to perf_instance
	    public void initializeCounterValues()
	    {
	        this.perf_instance.initializeCounterValues();
	    }
	    
	    //Arrival rate from remote. delegated to perf_instance
	    public void updateRemoteArrivalRate()
	    {
	        this.perf_instance.updateRemoteArrivalRate();
	    }
	    
	    //Dispatch rate to remote. delegated to perf_instance
	    public void updateRemoteDispatchRate()
	    {
	        this.perf_instance.updateRemoteDispatchRate();
	    }
	    
	    //Arrival rate of Tranmgr messages
	    public void updateTranMgrArrivalRate()
	    {
	        this.perf_instance.updateTranMgrArrivalRate();
	    }
	    
	    //Dispatch rate for Tranmgr messags
	    public void updateTranMgrDispatchRate()
	    {
	        this.perf_instance.updateTranMgrDispatchRate();
	    }
	    
	    public void incrementTimerCount(int amount)
	    {
	        this.perf_instance.incrementTimerCount(amount);
	    }
	        
	    public void decrementTimerCount(int amount)
	    {
	        this.perf_instance.decrementTimerCount(amount);
	    }
	        
	    public void updateDriverMethodCallTime(int method_call_nanosecs)
	    {
	        this.perf_instance.updateDriverMethodCallTime(method_call_nanosecs);
	    }
	    
	    public void incrementActiveConnectionCount(int amount)
	    {
	        this.perf_instance.incrementActiveConnectionCount(amount);
	    }
	    
	    public void decrementActiveConnectionCount(int amount)
	    {
	        this.perf_instance.decrementActiveConnectionCount(amount);
	    }
	    
	    public void updateMaxConnectionCount(int amount)
	    {
	        this.perf_instance.updateMaxConnectionCount(amount);
	    }
	    
	    /**
	     * The maximum is reset by setting it to zero, so the next update sets a fresh peak.
	     */
	    public void resetMaxConnectionCount()
	    {
	        this.perf_instance.setMaxConnectionCount(0);
	    }
	    
	    public void updateConnectRate()
	    {
	        this.perf_instance.updateConnectRate();
	    }
	    
	    public void updateDisconnectRate()
	    {
	        this.perf_instance.updateDisconnectRate();
	    }
	    
	    public void updateApprovedCount()
	    {
	        this.perf_instance.updateApprovedCount();
	    }
	    
	    public void updateDeclinedCount()
	    {
	        this.perf_instance.updateDeclinedCount();
	    }
	    
	    public void updateTransactionSentToRemote(int msg_type)
	    {
	        this.perf_instance.updateTransactionSentToRemote(msg_type);
	    }
		    
	    /**
	     * The only synchronized forwarder here: in-flight updates may come from more than one
	     * thread.
	     */
	    public synchronized void updateInFlightCount(int msg_format)
	    {
	        this.perf_instance.updateInFlightCount(msg_format);
	    }
	    
	    public void updateTimeInNidPipelineReq(long rsp_time)
	    {
	        this.perf_instance.updateTimeInNidPipelineReq(rsp_time);
	    }
	    
	    public void updateTimeInNidPipelineRsp(long rsp_time)
	    {
	        this.perf_instance.updateTimeInNidPipelineRsp(rsp_time);
	    }
	
	}

	/**
     * AActionTranslator implementation which translates messages between the
     * transaction manager, the POS entities and the NID pipeline.
     *
     */
    private class ActionTranslator extends AActionTranslator
    {
    	/**
    	 * the IntegrationEnvironment for the participant which sent the message 
    	 * being translated by this action translator.
    	 */
    	private PosEntityProcessorIntegrationEnvironment pep_int_env = null;
    	
    	public ActionTranslator(PosEntityProcessorIntegrationEnvironment pep_int_env)
    	{
    		this.pep_int_env = pep_int_env;
    	}
        
        /**
         * Translate an inbound message from Tmgr to a message understood by a
         * Source Participant's driver.
         * 
         * @param msg Iso8583.1993 message to be translated
         *  
         * @return Iso8583.1993 message for a Source Participant's driver
         */
        @Override
		protected Action translateMsgToRemote(Iso8583Post msg) throws Exception 
        {
        	// A message from the transaction manager starts a new entity cycle, so an entity left
        	// uncommitted by the previous message is committed first; otherwise its changes would
        	// be dropped by freePosEntity on the next line.
        	if (!current_pos_entity_committed && current_pos_entity != null)
			{
                current_pos_entity.commit(current_source_node_info);
                current_pos_entity_committed = true;
  			}
  			
            freePosEntity();
        	
        	// first compile information needed to create a new (or retrieve
        	// an old) PosEntity.
        	// the Integration Environment object (pep_int_env) is passed in, so we
        	// create a new SourceNodeInfo object with that, which will be used to
        	// construct the new Pos Entity, or retrieve the existing one.
    		initSourceNodeInfo(pep_int_env.getParticipantId());
           
            newPosEntity();
            // A failed lookup is fatal for this message: the id is worked out only when an entity
            // object exists, so the exception may carry a null id.
            if (!initPosEntity(msg))
            {	
            	String id = null;
            	if (current_pos_entity != null)
            	{
                    id = current_pos_entity.determineId(current_source_node_info, msg);
            	}
                            	        	
            	Integer participant_id = pep_int_env.getParticipantId();

            	String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
            	
            	throw new XNodeUnknownPosEntityFromTranmgr(id, participant_name);
            }
            
            // initPosEntity can succeed while leaving no current entity; the message then passes
            // to the remote side untouched, with no entity processing or commit.
            if (current_pos_entity == null)
            {
            		return new Action(null, msg, null, null);
			}
			
            Action action = current_pos_entity.processMsgFromTransactionManager(current_source_node_info, msg);
  			// Committed straight after processing and flagged, so the next call's pre-commit check
  			// at the top of this method does not commit the same entity twice.
  			current_pos_entity.commit(current_source_node_info);
            current_pos_entity_committed = true;
            
  			return action;
        }
        
        /**
         * derived method (see AActionTranslator for documentation of this method).
         */
        @Override
		protected Action
		translateMsgToTranmgr(Iso8583Post msg) throws Exception
		{
			return (translateMsgToTranmgr(msg, null));
		}
			
        /**
         * derived method (see AActionTranslator for documentation of this method).
         */
        @Override
		protected Action
		translateMsgToTranmgr(Iso8583Post msg, IMessage orig_msg) throws Exception
		{
			// With no integration driver manager every message goes to the transaction manager
			// unchanged, and no pipeline trace is recorded.
			if (integration_driver_manager == null)
			{
				return new Action(msg, null, null, null);
			}


            if (integration_driver_manager.isPipelineTraceEnabled(pep_int_env))
            {

				String message_dest = null;
                // The trace destination names the source integration driver only for source-node
                // message types where such a driver is set up; in every other case the message is
                // traced as going to the transaction manager.
                if (Iso8583Post.MsgType.isSourceNodeMsgType(msg.getMsgType()))
                {
                    IntegrationDriverInfo src_nid_driver_info = integration_driver_manager.getSourceIntegrationDriverInfo(pep_int_env);
                    if (src_nid_driver_info != null)
                    {
                        message_dest = src_nid_driver_info.name;
                    } else
                    {
                        message_dest = "Transaction Manager";
                    }
                }
                else
                {
                    message_dest = "Transaction Manager";
                }

             
                PosEntityProcessor.this.recordEvent(
                    new NodeMessageIntegrationDriverTo(
							new AContext[] {
								new MessageContext(msg.getMsgType())
							}, new Object[] {
								msg,
								message_dest,
								// the NID "interchange" is the participant node name in this case.
								pep_int_env.getName()
							}));
            }			
			
            Action nid_action = integration_driver_manager.processMsgFromRemote(msg, orig_msg, pep_int_env);
			
            // The pipeline's action is used only when the pipeline actually handled the event;
            // otherwise the original message is forwarded, so a driver that ignores a message
            // cannot swallow it.
            if (integration_driver_manager.wasEventProcessedByPipeline(nid_action))
			{
				return (nid_action);
			}

			// otherwise return an action holding the original message
			return (new Action(msg, null, null, null));
		}
    }
}
