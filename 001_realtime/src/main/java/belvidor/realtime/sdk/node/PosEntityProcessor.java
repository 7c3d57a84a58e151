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
	private static Set<PosEntityId> pos_entitys_respond_same_conn = new HashSet<PosEntityId>();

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
	
}
