/*
 * Runs one interchange that links Transaction Manager source and sink node connections to remote
 * POS entities, which it reaches over configured client routes. Each event is handed to a new
 * emulator driver instance and, where one is configured, to an integration driver pipeline. Every
 * handler binds a driver and a POS entity id to the calling thread, waits until no other thread
 * holds that id, and passes the driver's Action to performAction, which sends messages to the
 * Transaction Manager, the remote entity or the active/active partner and starts or stops timers.
 * Shared state includes the endpoint-to-entity and endpoint-to-route maps, per-entity send queues
 * that hold messages until a route connects, per-entity timer tables and the prioritized route
 * lists. Handlers ignore events until init sets can_process_events, and close clears that flag
 * before tearing anything down.
 */
package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectedToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionEstablished;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionTerminated;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventFromTranmgrNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnectedFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeTranMgrSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeInterchangeClosed;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageIntegrationDriverTo;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeNoActiveActivePartnerForActiveActiveMessage;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEmulatorTimerExpired;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityEmulatorConnected;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityEmulatorDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityEmulatorInitiatedDisconnect;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityEmulatorUnableToConnect;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationActivated;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationDeactivated;
import belvidor.realtime.sdk.eventrecorder.events.NodeResourceErrorClosing;
import belvidor.realtime.sdk.eventrecorder.events.NodeResyncCommandIgnored;
import belvidor.realtime.sdk.eventrecorder.events.NodeUnexpectedDisconnectionOnTranMgrSAP;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.IBasicEFTMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.BidirectionalHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Compare;

/**
 * Connects POS entity terminals/devices to the Transaction Manager via a node
 * instance. A new POS entity emulator driver instance is created for each
 * event that is processed.
 */
public class PosEntityEmulatorInterchange extends AInterchange
{
   /** The highest route priority supported. */
   private static final int MAX_ROUTE_PRIORITY = 2;

   /**
    * The amount of time in milliseconds in between attempts to reset 
    * the connection failures on configured host routes.
    */
   private static final long ROUTE_CHECK_INTERVAL = 15 * 60 * 1000; // 15 mins;
   
   /** The maximum number of failures allowed when connecting to a host route. */
   private static final int MAX_FAILURES_ALLOWED = 1;
   
   /**
    * The number of events in the queue above which queue regulation is activated.
    * 
    * A value of zero (0) disables queue regulation.
    */
   private static final int NODE_QUEUE_HIGH_THRESHOLD = Math.max( 0, belvidor.realtime.sdk.env.SystemProperties.getAsInt( "belvidor.node.queue.threshold", 250 ) );
   
   /**
    * The number of events in the queue at or below which queue regulation is deactivated again.
    *
    * Defaults to 90% of the high threshold.
    */
   private static final int NODE_QUEUE_LOW_THRESHOLD = Math.max( 0, belvidor.realtime.sdk.env.SystemProperties.getAsInt( "belvidor.node.queue.low_threshold", Math.round( NODE_QUEUE_HIGH_THRESHOLD*0.9f ) ) );
   
   /** The message returned when a command can't be processed. */
   protected static final String UNABLE_TO_PROCESS_CMD_RSP    = "PLEASE RESUBMIT THIS COMMAND";

   // The reconnect interval for a node to Tranmgr connection.
   private static final int NODE_SAP_RECONNECT_INTERVAL = 5000;
   
   // The reconnect timer reference on Tranmgr SAP connection failure.
   private static final String RESET_SAP_CONNECTION = new String( "Reset Sap Connection" );
   
   // The status update interval for the interchange.
   private static final int CONNS_STATUS_UPDATE_INTERVAL = 15000; // 15 secs

   // The interchange connection status update user reference name.
   private static final String CONNS_STATUS_UPDATE = "UpdateConnectionStatus";
   
   /**
    * Key in timer_entities for timers started while no POS entity id is bound to the thread, so
    * they are tracked apart from the timers of any entity.
    */
   private static final String APPLICATION_ID = "Application";

   private String name = null;
   private String interface_name = null;
   /**
    * Key wrapper obtained from the sink KWP name in the configuration; null when none is
    * configured or it could not be loaded, in which case the proxy's generate call does nothing
    * and its load call returns false.
    */
   private IKwp kwp = null;
   /**
    * Event queue shared with the SAPs and with every Timer created here; connection, data and
    * expiry events for this interchange arrive through it, and its size drives queue regulation.
    */
   private Queue q = null;

   /**
    * Maps each configured SAP name to its SapAndFactoryPair. createConfiguredRoute looks up the
    * factory here to open endpoints, so a SAP that failed to create has no entry and its routes
    * yield no endpoint.
    */
   private Hashtable dict_saps = new Hashtable();
   
   // Sorted by highest priority, lowest priority last.
   private Route[] routes = null; 
   /**
    * Holds the same routes as the routes array, grouped by priority in a TreeMap ordered highest
    * first; each list is rotated while it is scanned, which gives round-robin selection within a
    * priority.
    */
   private TreeMap<Integer, LinkedList<Route>> prioritized_route_map;
   /**
    * Guards route selection, failure counts and up/down changes, so connect and disconnect events
    * on other threads see consistent route state.
    */
   private Object routes_mutex = new Object();
   
   /**
    * Time of the last reset of all route failure counts; getNextRoute resets them again once more
    * than ROUTE_CHECK_INTERVAL has passed since then.
    */
   private Long last_checked_time = null;
   /**
    * Set by the close command and cleared by an open command with no id; while it is set, data
    * from the Transaction Manager is dropped without being processed.
    */
   private boolean force_closed = false;
   /**
    * Chooses which event type is recorded on the next remote connect or disconnect; it is set
    * after a live remote connection goes down and cleared when one comes up.
    */
   private boolean remote_has_disconnected = false;
   private TcpServerSapNode source_node_sap = null;
   private IEndpoint source_node_endpoint = null;
   private TcpServerSapNode sink_node_sap = null;
   private IEndpoint sink_node_endpoint = null;
   /**
    * Last remote connection state written to the database for each SAP name and address, so
    * unchanged states are not written again.
    */
   private ConnectionStatus db_connection_status = new ConnectionStatus();
   private Hashtable endpoints_to_routes = new Hashtable(); // endpoint (IEndpoint) => route (Route)
   /**
    * Two-way map between each remote endpoint and the POS entity id it serves; an entity has at
    * most one endpoint, because connectToRemoteNode returns early when the entity already has one.
    */
   private BidirectionalHashtable endpoints_and_entities = new BidirectionalHashtable();
   private String pos_entity_name; // Class name of the POS entity emulator driver.
   /**
    * Maps each POS entity id to the thread currently processing it; waitForPosEntity waits on this
    * table, and freePosEntity removes entries and wakes the waiting threads.
    */
   private Hashtable pos_entities = new Hashtable();
   private Hashtable timer_entities = new Hashtable(); // (String) <pos entity id> -> (Hashtable) timer name -> Timer
   private Hashtable<String, SendQueue> msgs_to_remote = new Hashtable<String, SendQueue>(); // pos entity id -> send queue

   /**
    * Shared by every interchange in the process. It maps a message's unique reference to the time
    * and side at which it entered the pipeline, so that recordTimeInNidPipeline can measure the
    * time spent once that reference is sent on.
    */
   private static TimedHashtable switch_key_to_time_received = new TimedHashtable(5 * 60 * 1000);

   /**
    * Maps private field 2 of each message from the Transaction Manager to its distributed trace id
    * when message tracing is enabled, so sendToTranmgr can restore that trace id on the matching
    * outgoing message.
    */
   private TimedHashtable switch_keys_to_trace_id = new TimedHashtable( 5 * 60 * 1000 );
   
   // Request origin flags.
   private static final boolean REQ_FROM_REMOTE = true;
   private static final boolean REQ_FROM_TM     = false;

   /**
    * Static, so a thread reuses one proxy across every instance; each
    * createPosEntityEmulatorInstance call swaps the driver wrapped inside it.
    */
   private static Hashtable profiling_proxies = new Hashtable(); // Thread => ProfilingPosEntityEmulator

   /**
    * SAP configurations keyed by SAP name, as last loaded from the database; resync compares the
    * new set against this one to decide which SAPs to close or create.
    */
   private Hashtable saps_config = null;

   // Dynamic runtime state information maintained by the interchange.
   private InterchangeProxy interchange_proxy = new InterchangeProxy();
   /**
    * False until init has started its listeners, and false again once close begins; every event
    * handler checks it through canInterchangeProcessEvents and ignores or refuses events while it
    * is false.
    */
   private boolean can_process_events = false;
   private PerfMonInterchangeInstance perf_instance;
   /**
    * Current interchange tracing state, reported by the trace ? command; it is set at startup from
    * system properties and changed by the ON and OFF trace commands.
    */
   private boolean tracing_on = false;
   private boolean should_activate_integration_tracing = false;
   private Object queue_regulation_mutex = new Object();
   /**
    * Whether queue regulation is on; it is read and changed only inside queue_regulation_mutex, in
    * isQueueRegulationActive.
    */
   private boolean queue_regulation_active = false;
   /**
    * Suppresses repeated unable-to-connect events; it is set when one is recorded and cleared on
    * the next successful remote connection.
    */
   private boolean unable_to_connect_flagged = false;
   
   private Hashtable current_pos_entities = new Hashtable(); // Thread => APosEntityEmulator
   private Hashtable current_pos_entity_ids = new Hashtable(); // Thread => String

   /**
    * Link to the active/active partner; null when no active/active node is configured or when
    * setupActiveLink could not obtain one.
    */
   private ActiveLink active_link = null;
   /**
    * Each direction of the active link is tracked separately; the partner counts as connected only
    * while both the client and the server link are up.
    */
   private boolean active_link_client_connected = false;
   private boolean active_link_server_connected = false;
   private Object active_link_connected_mutex = new Object();
   private static Hashtable pos_entities_to_interchanges = new Hashtable();

   /**
    * Created in init only after events have been enabled, so every handler tests it for null
    * before use.
    */
   private IntegrationDriverManager integration_driver_manager = null;

   /**
    * Registers the static tables once, under fixed names; the per-instance tables are registered
    * in init under the interchange name.
    */
   static
   {
      CollectionRegistry.getInstance().registerDictionary( "PosEntityEmulatorInterchange.profiling_proxies", profiling_proxies );
      CollectionRegistry.getInstance().registerDictionary( "PosEntityEmulatorInterchange.pos_entities_to_interchanges", pos_entities_to_interchanges );
      CollectionRegistry.getInstance().registerCollection( "PosEntityEmulatorInterchange.switch_key_to_time_received", switch_key_to_time_received );
   }
   
   ////////////////////////////////////////////////////////////////////////
   // AInterchange implementation methods
   ////////////////////////////////////////////////////////////////////////
   
   /**
    * Constructor
    */
   PosEntityEmulatorInterchange() {}

   /** Retrieves the interchange configuration for this interchange. */
   private AInterchange.InterchangeConfiguration retrieveInterchangeConfiguration() throws Exception
   {
      // Built anew on every call, so a resync sees the current database values.
      return new AInterchange.InterchangeConfiguration( name );
   }

   /** @see AInterchange#init( String, String, belvidor.realtime.sdk.util.Queue ) */
   protected void init( String name, String driver_name, Queue q ) throws Exception
   {
      // Order matters: configuration and routes are loaded and SAPs are created before the
      // Transaction Manager listeners start, and events are accepted only after that, so handlers
      // drop early events rather than see half-built state.
      this.q = q;
      this.name = name;
      this.interface_name = App.getName();
      this.app_context = new ApplicationContext( this.interface_name );
      this.interchange_context = new InterchangeContext( this.name );
      this.perf_instance = PerfMonManager.registerInterchange( name );
      
      initTrace();
      
      // Driver class name; each createPosEntityEmulatorInstance call loads this class and builds a
      // new instance of it.
      this.pos_entity_name = driver_name;

      // Register the version of the driver.
      APosEntityEmulator pos_entity = createPosEntityEmulatorInstance();
      pos_entity.registerVersion();

      this.interchange_config = retrieveInterchangeConfiguration();
      this.saps_config        = retrieveSapConfiguration();

      // Routes must be in place before any listener starts, because connectToRemoteNode and the
      // status writes read them.
      setRoutes( retrieveRoutesConfiguration( this.saps_config ) );
      
      parseExtendedData();
      initSuspectConnectionDetection();

      // The active link is set up before the driver registers its election contexts, since
      // registration is ignored while there is no link.
      setupActiveLink( interchange_config );
      
      // Election contexts are registered here, but elections start only further down, once the
      // integration driver manager exists.
      pos_entity.registerElectionContexts( interchange_proxy );
      
      // Client SAPs are created and started only when none exist yet; later SAP changes go through
      // processResyncCommand.
      if ( dict_saps.isEmpty() )
      {
         createConfiguredSaps(this.saps_config);
      }
      
      if ( interchange_config.getSinkKwpName() != null )
      {
         obtainKwp( interchange_config.getSinkKwpName() );
      }

      // Source node connection
      if ( this.interchange_config.getSourceNodePort() != 0 )
      {
         // A source node listener is created only when a source port is configured; with port
         // zero, source_node_sap stays null and isConnectedToTranmgr ignores the source side.
         this.source_node_sap = super.createTranMgrSap( q, this.interchange_config, true );
         this.source_node_sap.start();
      }

      // Sink node connection
      this.sink_node_sap = super.createTranMgrSap( q, this.interchange_config, false );
      // Unlike the source listener, the sink node listener is always created and started.
      this.sink_node_sap.start();
      
      // Starts the periodic status refresh; each expiry calls updateConnectionStatus, which
      // schedules the next refresh.
      new Timer( q, CONNS_STATUS_UPDATE_INTERVAL, 
         new TimerUser( this, null, CONNS_STATUS_UPDATE, this ) );
      
      /* Events are only processed from this point on. */
      synchronized( this )
      {
         this.can_process_events = true;
      }
      
      // Clears the stored signed-on value for the sink node, then writes the initial remote
      // states. The first write covers every route, because db_connection_status starts empty and
      // returns -1 for every key.
      nullSignedOnStatusForNode();
      updateRemoteConnectionStatus();

      this.integration_driver_manager = new IntegrationDriverManager( name, null, interchange_config.getTranMgrSinkNodeName() );
      // This interchange serves only a sink node, so a configured source pipeline is rejected
      // during startup.
      if ( integration_driver_manager.source_pipeline_start != null )
      {
         throw new XSoftwareFailure( "A source node integration driver pipeline is configured for PosEntityEmulatorInterchange "+name+", but a PosEntityEmulatorInterchange is only associated with a sink node." );
      }
      
      this.integration_driver_manager.init( new PosEntityEmulatorIntegrationEnvironment( this ) );

      // Leadership elections are started after the integration driver manager has been initialized.
      startActiveLinkLeadershipElections();

      // Startup tracing from system properties reaches the pipeline only here, because initTrace
      // ran before the manager existed.
      if ( this.should_activate_integration_tracing && this.integration_driver_manager != null && this.integration_driver_manager.hasPipeline() )
      {
         if ( this.integration_driver_manager.source_pipeline_start != null )
         {
            this.integration_driver_manager.source_pipeline_start.enableTrace( true );
         }
         if ( this.integration_driver_manager.sink_pipeline_start != null )
         {
            this.integration_driver_manager.sink_pipeline_start.enableTrace( true );
         }
         this.integration_driver_manager.trace_integration_pipeline = true;
      }
      
      /* Register all dictionaries and collections. */
      CollectionRegistry.getInstance().registerDictionary( name + ".dict_saps", dict_saps );
      // Keys are prefixed with the interchange name so that several instances can coexist in the
      // registry; close removes the same keys.
      CollectionRegistry.getInstance().registerDictionary( name + ".endpoints_to_routes", endpoints_to_routes );
      CollectionRegistry.getInstance().registerDictionary( name + ".endpoints_and_entities", endpoints_and_entities );
      CollectionRegistry.getInstance().registerDictionary( name + ".pos_entities", pos_entities );
      CollectionRegistry.getInstance().registerDictionary( name + ".timer_entities", timer_entities );
      CollectionRegistry.getInstance().registerDictionary( name + ".msgs_to_remote", msgs_to_remote );
      CollectionRegistry.getInstance().registerDictionary( name + ".saps_config", saps_config );
      CollectionRegistry.getInstance().registerDictionary( name + ".current_pos_entities", current_pos_entities );
      CollectionRegistry.getInstance().registerDictionary( name + ".current_pos_entity_ids", current_pos_entity_ids );
   }

   /** @see AInterchange#close() */
   protected final void close() throws Exception
   {
      // Disables processing of any new requests.
      synchronized( this )
      {
         this.can_process_events = false;
      }
      
      // Recorded before teardown, so the event appears even if a later step fails.
      recordEvent( new NodeInterchangeClosed() );

      // Any failure skips the remaining teardown steps and is recorded rather than thrown.
      try
      {
         // Stop all running timers immediately. 
         Enumeration dict_enum = this.timer_entities.elements();
         // Timers are stopped first, so none fires against endpoints and SAPs that are about to
         // close.
         while ( dict_enum.hasMoreElements() )
         {
            Hashtable dict = ( Hashtable ) dict_enum.nextElement();
            Enumeration timers = dict.elements();
            while ( timers.hasMoreElements() )
            {
               Timer timer = ( Timer ) timers.nextElement();
               timer.stop();
            }
            // Remove all entries.
            dict.clear();
         }
         this.timer_entities.clear();

         // Transaction Manager endpoints are closed before their SAPs, and the SSL registrations
         // are removed before each SAP closes.
         if ( this.source_node_endpoint != null )
         {
            this.source_node_endpoint.close();
            this.source_node_endpoint = null;
         }
         if ( this.source_node_sap != null )
         {
            SSLManager.removeSSLConfig( this.source_node_sap );
            SSLManager.removeSSLContextContainer( this.source_node_sap );
            this.source_node_sap.close();
            this.source_node_sap = null;
         }

         if ( this.sink_node_endpoint != null )
         {
            this.sink_node_endpoint.close();
            this.sink_node_endpoint = null;
         }
         if ( this.sink_node_sap != null )
         {
            SSLManager.removeSSLConfig( this.sink_node_sap );
            SSLManager.removeSSLContextContainer( this.sink_node_sap );
            this.sink_node_sap.close();
            this.sink_node_sap = null;
         }
      
         if ( this.kwp != null )
         {
            this.kwp.close();
            this.kwp = null;
         }
      
         // Every client SAP is closed. The remote endpoints are then closed one at a time and
         // their routes marked down, so the status write below records them as disconnected.
         Enumeration e = this.dict_saps.elements();
         while ( e.hasMoreElements() )
            ( ( SapAndFactoryPair ) e.nextElement() ).sap.close();
         this.dict_saps.clear();
   
         // Closing host routes.
         e = this.endpoints_and_entities.keys();
         while ( e.hasMoreElements() )
         {
            IEndpoint endpoint = ( IEndpoint ) e.nextElement();
            endpoint.close();
            Route route = ( Route ) endpoints_to_routes.get( endpoint );
            if ( route == null )
               throw new XSoftwareFailure("unknown route");
            route.setDown( endpoint );
         }
         this.endpoints_and_entities.clear();
         this.endpoints_to_routes.clear();
         // The routes' down state is written to the database before the registry entries are
         // removed.
         updateRemoteConnectionStatus();
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            integration_driver_manager.close( new PosEntityEmulatorIntegrationEnvironment( this ) );
         }

         /* Unregister all dictionaries and collections. */
         CollectionRegistry.getInstance().remove( name + ".dict_saps" );
         CollectionRegistry.getInstance().remove( name + ".endpoints_to_routes" );
         CollectionRegistry.getInstance().remove( name + ".endpoints_and_entities" );
         CollectionRegistry.getInstance().remove( name + ".pos_entities" );
         CollectionRegistry.getInstance().remove( name + ".timer_entities" );
         CollectionRegistry.getInstance().remove( name + ".msgs_to_remote" );
         CollectionRegistry.getInstance().remove( name + ".saps_config" );
         CollectionRegistry.getInstance().remove( name + ".current_pos_entities" );
         CollectionRegistry.getInstance().remove( name + ".current_pos_entity_ids" );
      }
      catch ( Throwable e )
      {
	      recordEvent( e );
	      recordEvent( new NodeResourceErrorClosing( new AContext[] { new ExceptionContext( e ) } ) );
      }
   }

   /** @see AInterchange#getName() */
   public final String getName()
   {
      return this.name;
   }

   /** @see AInterchange#getState() */
   protected final int getState()
   {
      // Returns 2 while no sink node endpoint is connected and 4 once one is; the source
      // connection plays no part.
      if ( this.sink_node_endpoint == null )
      {
         return 2;
      }
      else
      {
         return 4;
      }
   }
   
   /** @return a String showing current information */
   public String getCurrentDetails()
   {
      // Details come from the driver bound to the calling thread, so this returns null on any
      // thread that is not processing an event at the moment.
      if ( getCurrentPosEntity() == null )
      {
         return null;
      }
      StringBuffer current_detail = new StringBuffer();
      current_detail.append( "PosId: " + ( ( getCurrentPosEntityId() != null ) ? getCurrentPosEntityId() : "(unknown)" ) + "\n" );
      current_detail.append( getCurrentPosEntity().getCurrentDetails() );
      return current_detail.toString();
   }

   /** @see AInterchange#supportsResyncCommand() */
   public final boolean supportsResyncCommand()
   {
      return true;
   }

   /** @see AInterchange#isFreeThreaded() */
   protected boolean isFreeThreaded() throws Exception
   {
      return true;
   }
   
   ////////////////////////////////////////////////////////////////////////
   // Event processing implementation
   ////////////////////////////////////////////////////////////////////////

   /** @see AInterchange#processCloseCommand( IEndpoint ) */
   public final void processCloseCommand( IEndpoint ep ) throws Exception
   {
      // Only the first close command disconnects the remote endpoints. force_closed then stays set
      // until an open command with no id arrives, and Transaction Manager data is dropped in the
      // meantime.
      if ( !this.force_closed )
      {
         this.force_closed = true;
         disconnectAllFromRemoteNode();
      }
      updateRemoteConnectionStatus();
   }
   
   /** @see AInterchange#processEndpointConnected( Sap.ConnectEvent ) */
   protected void processEndpointConnected( Sap.ConnectEvent event ) throws Exception
   {
      // Connection events for the two Transaction Manager listeners are told apart from those for
      // remote routes by SAP identity.
      if ( !canInterchangeProcessEvents() )
      {
         // Ignore the event if the interchange is closed.
         return;
      }
      
      if ( event.sap == this.source_node_sap || event.sap == this.sink_node_sap )
      {
         /* No perfmon counter is updated for connection events from the Tranmgr. */
         processConnectedToTranmgr( event );
      }
      else
      {
         processConnectedToRemoteNode( event );
      }
   }

   /** @see AInterchange#processEndpointData( Sap.DataEvent ) */
   protected void processEndpointData( Sap.DataEvent event ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         // Ignore the event if the interchange is closed.
         return;
      }
      
      if ( event.sap == this.source_node_sap || event.sap == this.sink_node_sap )
      {
         // The boolean tells the counter whether the data arrived on the source side.
         this.perf_instance.updateTranMgrArrivalRate( event.sap == this.source_node_sap );
         processDataEventFromTranmgr( event );
      }
      else
      {
         this.perf_instance.updateRemoteArrivalRate();
         processDataEventFromRemoteNode( event );
      }
   }

   /** @see AInterchange#processEndpointDisconnected( Sap.DisconnectEvent ) */
   protected void processEndpointDisconnected( Sap.DisconnectEvent event ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         // Ignore the event if the interchange is closed.
         return;
      }
      
      // A Transaction Manager disconnect clears that listener's endpoint reference, while a remote
      // disconnect may lead to a reconnect on another route.
      if ( event.sap == this.source_node_sap || event.sap == this.sink_node_sap )
      {
         /* No perfmon counter is updated for disconnection events from the Tranmgr. */
         processDisconnectedFromTranmgr( event );
      }
      else
      {
         processDisconnectedFromRemoteNode( event );
      }
   }
   
   /** @see AInterchange#processEndpointError( Sap.ErrorEvent ) */
   public void processEndpointError( Sap.ErrorEvent event ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         // Ignore the event if the interchange is closed.
         return;
      }
      
      // A failed listener is replaced by a new, unstarted TcpServerSapNode, and a timer starts it
      // after NODE_SAP_RECONNECT_INTERVAL. The timer carries the new SAP, so processTimerExpired
      // starts it only if it is still the current listener.
      if ( event.sap == this.source_node_sap )
      {
         recordEvent( new NodeFailedToCreateNodeTranMgrSap( new AContext[] { this.app_context, new ExceptionContext( event.exception ) } ) );
         this.source_node_sap = new TcpServerSapNode( this.name + ".source", this.q, this, false, 10, this.interchange_config.getSourceNodePort() );
         /* Setup a timer to reconnect the Sap. */
	      new Timer( this.q, NODE_SAP_RECONNECT_INTERVAL, new TimerUser( this, null, RESET_SAP_CONNECTION,  this.source_node_sap ) );
      }
      else if ( event.sap == this.sink_node_sap )
      {
         recordEvent( new NodeFailedToCreateNodeTranMgrSap( new AContext[] { this.app_context, new ExceptionContext( event.exception ) } ) );
         this.sink_node_sap = new TcpServerSapNode( this.name + ".sink", this.q, this, false, 10, this.interchange_config.getSinkNodePort() );
         /* Setup a timer to reconnect the Sap. */
	      new Timer( this.q, NODE_SAP_RECONNECT_INTERVAL, new TimerUser( this, null, RESET_SAP_CONNECTION,  this.sink_node_sap ) );
      }
      else
      {
         // Errors on the client SAPs are only recorded here.
         recordEvent( event.exception );
      }
   }
   
   /** @see AInterchange#processGetCommand( String, IEndpoint ) */
   public void processGetCommand( String param, IEndpoint ep ) throws Exception
   {
      processGetCommand( new String[] { param }, ep );
   }
   
   /** @see AInterchange#processGetCommand( String[], IEndpoint ) */
   public void processGetCommand( String[] param, IEndpoint ep ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         ep.send( UNABLE_TO_PROCESS_CMD_RSP );
         return;
      }
      
      // Get parameters are handled only when the pipeline claims them; every other parameter gets
      // UNKNOWN PARAMETER.
      if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() && integration_driver_manager.isCommandForPipeline( param[0] ) )
      {
         integration_driver_manager.processGetCommand( param, ep, new PosEntityEmulatorIntegrationEnvironment( this ) );
      }
      else
      {
         ep.send( "UNKNOWN PARAMETER" );
         updateRemoteConnectionStatus();
      }
   }

   /** @see AInterchange#processOpenCommand( String, IEndpoint ) */
   public void processOpenCommand( String id, IEndpoint ep ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         ep.send( UNABLE_TO_PROCESS_CMD_RSP );
         return;
      }
      
      // An open command with no id lifts the force_closed state left by the close command; with an
      // id, it runs the driver's open handling for that entity.
      if ( id == null )
      {
         this.force_closed = false;
         ep.send( "OK" );
      }
      else
      {
         try
         {
            // Any failure, whether in binding the entity, running the driver or performing its
            // action, is reported as UNKNOWN ENTITY; the finally block always releases the entity.
            createAndInitPosEntity( id );
            
            Action action = getCurrentPosEntity().processOpenCommand( this.interchange_proxy );
            if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
            {
               ActionTranslator translator = new ActionTranslator();
               // Throughout, actions from the driver are translated with false and actions from
               // the pipeline with true.
               action = translator.translateAction( action, false );
            }
            performAction( action );
         }
         catch ( Throwable e )
         {
            ep.send( "UNKNOWN ENTITY" );
         }
         finally
         {
            freePosEntity();
         }
      }
      updateRemoteConnectionStatus();
   }
   
   /** @see AInterchange#processSetCommand( String, String, IEndpoint ) */
   public void processSetCommand( String param, String value, IEndpoint ep ) throws Exception
   {
      processSetCommand( new String[] { param, value }, ep );
   }

   /** @see AInterchange#processSetCommand( String[], IEndpoint ) */
   public void processSetCommand( String[] param, IEndpoint ep ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         ep.send( UNABLE_TO_PROCESS_CMD_RSP );
         return;
      }
      
      try
      {
         // Only set commands the pipeline recognises are handled. A null pipeline action returns
         // without a reply, and XNodeParameterUnknown falls through to the UNKNOWN PARAMETER
         // reply.
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() 
              && integration_driver_manager.isCommandForPipeline( param[0] ) 
            )
         {
            Action action = integration_driver_manager.processSetCommand( param, ep, new PosEntityEmulatorIntegrationEnvironment( this ) );
            if ( action == null )
               return;
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, true  );
            performAction( action );

            updateRemoteConnectionStatus();
            ep.send( "OK" );
            return;
         }
      }
      catch ( belvidor.realtime.sdk.node.XNodeParameterUnknown e )
      {
         // Skip further parsing of this set command.
      }
      
      ep.send( "UNKNOWN PARAMETER" );
      updateRemoteConnectionStatus();
   }
   
   /** @see AInterchange#processResyncCommand( IEndpoint ) */
   public void processResyncCommand( IEndpoint ep ) throws Exception
   {
      // A resync received while closed is only recorded; the endpoint gets no reply.
      if ( !canInterchangeProcessEvents() )
      {
         recordEvent( new NodeResyncCommandIgnored( new AContext[] { new EndpointContext( ep ) } ) );
         return;
      }
      
      try
      {
         // All new configuration is loaded before anything is changed, so a database error during
         // loading leaves the running setup as it was.
         AInterchange.InterchangeConfiguration new_interchange_config = null;
         Hashtable new_saps_config = null;
         Route[]   new_routes      = null;
   
         new_interchange_config = retrieveInterchangeConfiguration();
         new_saps_config        = retrieveSapConfiguration();
         new_routes             = retrieveRoutesConfiguration( new_saps_config );

         setupActiveLink( new_interchange_config );
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            integration_driver_manager.processResync( 
               new PosEntityEmulatorIntegrationEnvironment( this ), null, new_interchange_config.getTranMgrSinkNodeName() 
            );
         }
         
         // saps_closed holds the names of removed or changed SAPs, and saps_to_create holds the
         // new configuration of changed and added ones. Example: old {A, B} and new {B', C}, where
         // B' differs from B, give closed {A, B} and create {B', C}.
         Hashtable saps_to_create = new Hashtable();
         Hashtable saps_closed    = new Hashtable();
         String sap_name = null;
         NodeSapConfiguration orig_sap_config = null;
         NodeSapConfiguration new_sap_config  = null;
         
         // Sort out changes into saps to close and saps to create config tables.
         Enumeration e = this.saps_config.keys();
         while ( e.hasMoreElements() )
         {
            sap_name = ( String ) e.nextElement();
            orig_sap_config = ( NodeSapConfiguration ) this.saps_config.get( sap_name );
            if ( new_saps_config.containsKey( sap_name ) )
            {
               new_sap_config = ( NodeSapConfiguration ) new_saps_config.get( sap_name );
               if ( !new_sap_config.equivalentTo( orig_sap_config ) )
               {
                  saps_closed.put( sap_name, sap_name );
                  saps_to_create.put( sap_name, new_sap_config );
               }
            }
            else
            {
               saps_closed.put( sap_name, sap_name );
            }
         }

         // Close sap and remove from Sap dictionary.
         e = saps_closed.keys();
         while ( e.hasMoreElements() )
         {
            sap_name = ( String ) e.nextElement();
            Sap sap = ( ( SapAndFactoryPair ) this.dict_saps.remove( sap_name ) ).sap;
            SSLManager.removeSSLContextContainer( sap );
            sap.close();
         }
         
         // Add new entries from new sap config to saps to create table.
         e = new_saps_config.keys();
         while ( e.hasMoreElements() )
         {
            sap_name = ( String ) e.nextElement();
            if ( !this.saps_config.containsKey( sap_name ) )
            {
               new_sap_config = ( NodeSapConfiguration ) new_saps_config.get( sap_name );
               saps_to_create.put( sap_name, new_sap_config );
            }
         }
           
         // Close any running host routes linked to saps that have been closed. 
         Route route = null;
         // Endpoints of routes on a closed SAP are shut and removed from the endpoint maps before
         // the new SAPs start.
         e = this.endpoints_to_routes.elements();
         while ( e.hasMoreElements() )
         {
            route = ( Route ) e.nextElement();
            if ( saps_closed.containsKey( route.sap_name ) )
            {
               closeRouteEndpoints( route );
            }
         }

         // create new saps.
         createConfiguredSaps( saps_to_create );

         // No exceptions at this point. Use new config.
         this.saps_config = new_saps_config;
         
         // Routes are matched with equivalentTo. A matching new route inherits the endpoint
         // statuses and failure count, so its connections stay counted as up, and an original
         // route with no match has its endpoints closed.
         Route orig_route = null;
         Route new_route  = null;
         // Copy state from original route to equivalent new route, 
         // close all original routes without an equivalent in the new configuration.
         for ( int i = 0; i < routes.length; i++ )
         {
            orig_route = routes[i];
            new_route = null;
            for ( int j = 0; j < new_routes.length; j++ )
            {
               new_route = new_routes[j];
               if ( new_route.equivalentTo( orig_route ) )
               {
                  new_route.copyState( orig_route );
                  break;
               }
               new_route = null;
            }
            if ( new_route == null )
            {
               closeRouteEndpoints( orig_route );
            }
         }

         
         // Swaps in the new routes and rebuilds the priority map under routes_mutex.
         setRoutes( new_routes );
         
         // The KWP is always reloaded on resync, even when its name has not changed.
         if ( this.kwp != null )
         {
            this.kwp.close();
            this.kwp = null;
         }
         if ( new_interchange_config.getSinkKwpName() != null )
         {
            obtainKwp( new_interchange_config.getSinkKwpName() );
         }

         // A Transaction Manager listener is rebuilt only when its connection configuration
         // differs. Dropping the endpoint reference makes sends to that side throw until a new
         // connection arrives.
         if ( !new_interchange_config.isSourceConnectionConfigEquivalent( this.interchange_config ) )
         {
            if ( this.source_node_sap != null )
            {
               SSLManager.removeSSLConfig( this.source_node_sap );
               SSLManager.removeSSLContextContainer( this.source_node_sap );
               this.source_node_sap.close();
               this.source_node_sap = null;
               this.source_node_endpoint = null;
            }
            if ( new_interchange_config.getSourceNodePort() != 0 )
            {
               this.source_node_sap = super.createTranMgrSap( q, new_interchange_config, true );
               this.source_node_sap.start();
            }
         }
         
         if ( !new_interchange_config.isSinkConnectionConfigEquivalent( this.interchange_config ) )
         {
            if ( this.sink_node_sap != null )
            {
               SSLManager.removeSSLConfig( this.sink_node_sap );
               SSLManager.removeSSLContextContainer( this.sink_node_sap );
               this.sink_node_sap.close();
               this.sink_node_endpoint = null;
            }
            if ( new_interchange_config.getSinkNodePort() != 0 )
            {
               this.sink_node_sap = super.createTranMgrSap( q, new_interchange_config, false );
               this.sink_node_sap.start();
            }
         }

         // Stored only after the listener comparisons above, which need the old configuration.
         this.interchange_config = new_interchange_config;

         parseExtendedData();
         initSuspectConnectionDetection();

         // The driver's resync handling runs with a new driver bound and no entity id, so any
         // timers it starts are filed under APPLICATION_ID.
         setCurrentPosEntity( createPosEntityEmulatorInstance() );
         setCurrentPosEntityId( null );
         getCurrentPosEntity().registerElectionContexts( interchange_proxy );
         
         startActiveLinkLeadershipElections();
         
         Action action = getCurrentPosEntity().processResyncCommand( this.interchange_proxy, this.name );
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
         }
         performAction( action );
         
         ep.send( "OK" );
         
      }
      finally
      {
         // The bindings are cleared directly rather than through freePosEntity, because no entity
         // id was claimed.
         setCurrentPosEntity( null );
         setCurrentPosEntityId( null );
         updateRemoteConnectionStatus();
      }
   }
   
   /** @see AInterchange#processTimerExpired( AInterchange.TimerUser ) */
   public final void processTimerExpired( AInterchange.TimerUser auser )
   {
      if ( !canInterchangeProcessEvents() )
      {
         // Ignore the event if the interchange is closed.
         return;
      }
      TimerUser user = ( ( TimerUser ) auser );
      try
      {
         Object echo_data = user.getEchoData();
         // Three kinds of timer arrive here. SAP restart timers and the status refresh timer are
         // recognised by their echo data and by the identity of the timer name constant, and all
         // other timers belong to the driver or the pipeline. RESET_SAP_CONNECTION is built with
         // new String, so the identity test matches only timers created with that very object.
         String timer_name = user.getTimerName();

         /* Handle reconnection timer for Tranmgr Saps. */
         if ( echo_data instanceof Sap && timer_name == RESET_SAP_CONNECTION &&
              ( echo_data == this.source_node_sap || echo_data == this.sink_node_sap ) )
         {
            ( ( Sap) echo_data ).start();
         }
         else if ( echo_data instanceof AInterchange && timer_name == CONNS_STATUS_UPDATE )
         {
            updateConnectionStatus();
         }
         else
         {
            // A timer started for an entity binds that entity again, waiting while another thread
            // holds it; otherwise only a new driver is bound, with no entity id.
            if ( user.getPosEntityId() != null )
            {
               createAndInitPosEntity( user.getPosEntityId() );
            }
            else
            {
               setCurrentPosEntity( createPosEntityEmulatorInstance() );
            }
            
            // The expired timer's name is removed from the table of the owner performAction filed
            // it under. The table is put back only while it still holds timers, so an owner left
            // with no timers has no entry.
            Hashtable dict;
            synchronized ( this.timer_entities )
            {
               if ( getCurrentPosEntity() != null && getCurrentPosEntityId() != null )
               {
                  dict = ( ( Hashtable ) this.timer_entities.remove( getCurrentPosEntityId() ) );
               }
               else
               {
                  dict = ( ( Hashtable ) this.timer_entities.remove( APPLICATION_ID ) );
               }
               if ( dict != null )
               {
                  dict.remove( user.getTimerName() );
                  // Only put the dict back if there are still timers in it.
                  if ( dict.size() != 0 )
                  {
                     if ( getCurrentPosEntity() != null && getCurrentPosEntityId() != null )
                     {
                        this.timer_entities.put( getCurrentPosEntityId(), dict );
                     }
                     else
                     {
                        this.timer_entities.put( APPLICATION_ID, dict );
                     }
                  }
               }
               // Updated perfmon.
               this.perf_instance.decrementTimerCount( 1 );
            }
            
            if ( user.getPosEntityId() != null )
            {
               recordEvent( new NodePosEmulatorTimerExpired( new String[] { user.getTimerName(), user.getPosEntityId() } ) );
            }
            else
            {
               recordEvent( new NodePosEmulatorTimerExpired( new String[] { user.getTimerName(), APPLICATION_ID } ) );
            }
            
            // The bookkeeping and the expiry event come before the handler runs, so a handler that
            // restarts the same timer name gets a fresh entry.
            processTimerExpired( user.getTimerName(), user.getEchoData() );
         }
      }
      catch ( Throwable e )
      {
         // Failures are logged, not thrown; the finally block still frees the entity and refreshes
         // the connection status.
         logEventNotProcessed( user, e );
         return;
      }
      finally
      {
         freePosEntity();
         updateRemoteConnectionStatus();
      }
   }

   /** @see AInterchange#processTraceCommand( String[], IEndpoint ) */
   public final void processTraceCommand( String[] params, IEndpoint ep ) throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         ep.send( UNABLE_TO_PROCESS_CMD_RSP );
         return;
      }
      
      // Pipeline trace commands are checked first, even when no pipeline is configured; only
      // unmatched words reach this interchange's own ON, OFF, CLEAR, NEW and ? handling.
      if ( integration_driver_manager != null && integration_driver_manager.isCommandForPipeline( params[0] ) )
      {
         integration_driver_manager.processTraceIntegrationCommand( params, ep, new PosEntityEmulatorIntegrationEnvironment( this ) );
         return;
      }
      
      if ( params[0].equalsIgnoreCase( "ON" ) )
      {
         recordEvent( new TraceOnCommandReceived( new AContext[] { new EndpointContext( ep ) }, new String[] { "TRACE_"+getName()+"_ON" } ) );
         this.tracing_on = true; 
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            if ( integration_driver_manager.source_pipeline_start != null )
            {
               integration_driver_manager.source_pipeline_start.enableTrace( true );
            }
            if ( integration_driver_manager.sink_pipeline_start != null )
            {
               integration_driver_manager.sink_pipeline_start.enableTrace( true );
            }
            integration_driver_manager.trace_integration_pipeline = true;
         }
         ep.send( "OK" );
      }
      else if ( params[0].equalsIgnoreCase( "OFF" ) )
      {
         recordEvent( new TraceOffCommandReceived( new AContext[] { new EndpointContext( ep ) }, new String[] { "TRACE_"+getName()+"_OFF" } ) );
         this.tracing_on = false; 
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            if ( integration_driver_manager.source_pipeline_start != null )
            {
               integration_driver_manager.source_pipeline_start.disableTrace( true );
            }
            if ( integration_driver_manager.sink_pipeline_start != null )
            {
               integration_driver_manager.sink_pipeline_start.disableTrace( true );
            }
            integration_driver_manager.trace_integration_pipeline = false;
         }
         ep.send( "OK" );
      }
      else if ( params[0].equalsIgnoreCase( "CLEAR" ) )
      {
         // CLEAR and NEW only record their events; no trace state changes.
         recordEvent( new TraceClearCommandReceived( new AContext[] { new EndpointContext( ep ) }, new String[] { "TRACE_"+getName()+"_CLEAR" } ) );
         ep.send( "OK" );
      }
      else if ( params[0].equalsIgnoreCase( "NEW" ) )
      {
         recordEvent( new TraceNewCommandReceived( new AContext[] { new EndpointContext( ep ) }, new String[] { "TRACE_"+getName()+"_NEW"} ) );
         ep.send( "OK" );
      }
      else if ( params[0].equalsIgnoreCase( "?" ) )
      {
         ep.send( this.tracing_on ? "ON" : "OFF" );
      }
      else
      {
         ep.send( "UNKNOWN PARAMETER" );
      }
      updateRemoteConnectionStatus();
   }
   
   /** @see AInterchange#processVersionCommand() */
   public String processVersionCommand() throws Exception
   {
      if ( !canInterchangeProcessEvents() )
      {
         return UNABLE_TO_PROCESS_CMD_RSP;
      }
      
      updateRemoteConnectionStatus();
      
      // The instance is never bound to the thread with setCurrentPosEntity; it is used only to
      // answer the version command.
      APosEntityEmulator pos_entity = createPosEntityEmulatorInstance();
      return pos_entity.processVersionCommand( this.interchange_proxy );
   }
   
   /** @see AInterchange#processActiveActivePartnerConnected( ActiveLinkEvent.ActiveLinkConnected ) */
   public void processActiveActivePartnerConnected( ActiveLinkEvent.ActiveLinkConnected event ) throws Exception
   {
      // The driver and pipeline are told only on the change to both links being up, and an event
      // for a link that is already up changes nothing. Example: a client event followed by a
      // server event runs the handler once, on the server event.
      boolean was_already_connected = active_link_client_connected && active_link_server_connected;
      synchronized ( active_link_connected_mutex )
      {
         if ( event.isClientLink() )
         {
            this.active_link_client_connected = true;
         }
         else
         {
            this.active_link_server_connected = true;
         }
         
         /* Only transition state if this is an event for the first connection. */
         if ( !was_already_connected && this.active_link_client_connected && this.active_link_server_connected )
         {
            try
            {
               // Link state changes are handled by a new driver with no entity id, so any timers
               // it starts are filed under APPLICATION_ID.
               setCurrentPosEntity( createPosEntityEmulatorInstance() );
               setCurrentPosEntityId( null );
               
               Action action = getCurrentPosEntity().processActiveActivePartnerConnected( this.interchange_proxy );
               
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  // Driver and pipeline actions are translated separately and merged into one
                  // action before it is performed.
                  Action pipeline_action = integration_driver_manager.processActiveActivePartnerConnected( new PosEntityEmulatorIntegrationEnvironment( this ) );
                  ActionTranslator translator = new ActionTranslator();
                  action = translator.translateAction( action, false );
                  translator = new ActionTranslator();
                  pipeline_action = translator.translateAction( pipeline_action, true );
                  action = IntegrationDriverManager.mergeActions( action, pipeline_action );
               }
            
               performAction( action );
            }
            finally
            {
               setCurrentPosEntity( null );
               setCurrentPosEntityId( null );
            }
         }
      }
   }
   
   /** @see AInterchange#processActiveActivePartnerDisconnected( ActiveLinkEvent.ActiveLinkDisconnected ) */
   public void processActiveActivePartnerDisconnected( ActiveLinkEvent.ActiveLinkDisconnected event ) throws Exception
   {
      synchronized ( active_link_connected_mutex )
      {
         // Unlike connection, the first link to go down triggers the handler; a later event for
         // the other link finds the state already disconnected and does nothing.
         boolean was_already_disconnected = !active_link_client_connected || !active_link_server_connected;
         if ( event.isClientLink() )
         {
            this.active_link_client_connected = false;
         }
         else
         {
            this.active_link_server_connected = false;
         }
   
         /* Only transition state if this is an event for the first disconnection. */
         if ( !was_already_disconnected )
         {
            try
            {
               setCurrentPosEntity( createPosEntityEmulatorInstance() );
               setCurrentPosEntityId( null );
   
               Action action = getCurrentPosEntity().processActiveActivePartnerDisconnected( this.interchange_proxy );
               
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  Action pipeline_action = integration_driver_manager.processActiveActivePartnerDisconnected( new PosEntityEmulatorIntegrationEnvironment( this ) );
                  ActionTranslator translator = new ActionTranslator();
                  action = translator.translateAction( action, false );
                  translator = new ActionTranslator();
                  pipeline_action = translator.translateAction( pipeline_action, true );
                  action = IntegrationDriverManager.mergeActions( action, pipeline_action );
               }
            
               performAction( action );
            }
            finally
            {
               setCurrentPosEntity( null );
               setCurrentPosEntityId( null );
            }
         }
      }
   }
   
   /**
    * @see AInterchange#processActiveActiveOnlineMsgFromPartner( ActiveLinkEvent.OnlineRequestMessage event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#processActiveActiveOnlineMsgFromPartner(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActiveOnlineMsgFromPartner( ActiveLinkEvent.OnlineRequestMessage event ) throws Exception
   {
      try
      {
         // createAndInitPosEntity checks field 1, lets the driver build its own message from the
         // raw data, and claims the entity id that the driver reads from the partner message. The
         // pipeline is given the SDK message and the raw data instead.
         byte[] sdk_aa_msg_data               = event.getLinkMessageData();
         ActiveActiveMessage sdk_aa_msg  = event.getLinkMessage();
         ActiveActiveMessage aa_msg      = createAndInitPosEntity( sdk_aa_msg_data, sdk_aa_msg );
         
         Action action = getCurrentPosEntity().processActiveActiveOnlineMsgFromPartner( this.interchange_proxy, aa_msg );

         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgFromPartner( new PosEntityEmulatorIntegrationEnvironment(this), sdk_aa_msg_data, sdk_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         // A message that neither the driver nor the pipeline handles is treated as unsupported.
         if ( action == null )
         {
            throw new XNodeUnsupportedMsgFromActiveActivePartner();
         }
         performAction( action );
      }
      finally
      {
         freePosEntity();
      }
   }
   
   /**
    * @see AInterchange#processActiveActiveOnlineRspFromPartner( ActiveLinkEvent.OnlineResponseMessage event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#processActiveActiveOnlineRspFromPartner(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActiveOnlineRspFromPartner( ActiveLinkEvent.OnlineResponseMessage event ) throws Exception
   {
      try
      {
         byte[] sdk_aa_msg_data               = event.getLinkMessageData();
         ActiveActiveMessage sdk_aa_msg  = event.getLinkMessage();
         ActiveActiveMessage aa_msg      = createAndInitPosEntity( sdk_aa_msg_data, sdk_aa_msg );
         
         Action action = getCurrentPosEntity().processActiveActiveOnlineRspFromPartner( this.interchange_proxy, aa_msg );
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineRspFromPartner( new PosEntityEmulatorIntegrationEnvironment(this), sdk_aa_msg_data, sdk_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         if ( action == null )
         {
            throw new XNodeUnsupportedMsgFromActiveActivePartner();
         }
         performAction( action );
      }
      finally
      {
         freePosEntity();
      }
   }
   
   /**
    * @see AInterchange#processActiveActiveOnlineMsgToPartnerTimeout( ActiveLinkEvent.OnlineRequestTimeout event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#processActiveActiveOnlineMsgToPartnerTimeout(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActiveOnlineMsgToPartnerTimeout( ActiveLinkEvent.OnlineRequestTimeout event ) throws Exception
   {
      try
      {
         // Timeouts rebuild the entity binding from the original outgoing message, not from a
         // reply.
         byte[] orig_aa_msg_data               = event.getOriginalMessageData();
         ActiveActiveMessage orig_aa_msg  = event.getOriginalMessage();
         ActiveActiveMessage aa_msg       = createAndInitPosEntity( orig_aa_msg_data, orig_aa_msg );
         
         Action action = getCurrentPosEntity().processActiveActiveOnlineMsgToPartnerTimeout( this.interchange_proxy, aa_msg );
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgToPartnerTimeout( new PosEntityEmulatorIntegrationEnvironment(this), orig_aa_msg_data, orig_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         if ( action == null )
         {
            throw new XNodeUnsupportedOnlineTimeoutToActiveActivePartner();
         }
         performAction( action );
      }
      finally
      {
         freePosEntity();
      }
   }
   
   /**
    * @see AInterchange#processActiveActiveSafMsgFromPartner( ActiveLinkEvent.StoreAndForwardMessage event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#processActiveActiveSafMsgFromPartner(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActiveSafMsgFromPartner( ActiveLinkEvent.StoreAndForwardMessage event ) throws Exception
   {
      try
      {
         byte[] sdk_aa_msg_data               = event.getLinkMessageData();
         ActiveActiveMessage sdk_aa_msg  = event.getLinkMessage();
         ActiveActiveMessage aa_msg      = createAndInitPosEntity( sdk_aa_msg_data, sdk_aa_msg );
         
         Action action = getCurrentPosEntity().processActiveActiveSafMsgFromPartner( this.interchange_proxy, aa_msg );

         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgFromPartner( new PosEntityEmulatorIntegrationEnvironment(this), sdk_aa_msg_data, sdk_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         if ( action == null )
         {
            throw new XNodeUnsupportedMsgFromActiveActivePartner();
         }
         performAction( action );
      }
      finally
      {
         freePosEntity();
      }
   }
   
   /**
    * @see AInterchange#processActiveActiveSafRspFromPartner( ActiveLinkEvent.StoreAndForwardMessage event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#processActiveActiveSafRspFromPartner(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActiveSafRspFromPartner( ActiveLinkEvent.StoreAndForwardMessage event ) throws Exception
   {
      try
      {
         byte[] sdk_aa_msg_data               = event.getLinkMessageData();
         ActiveActiveMessage sdk_aa_msg  = event.getLinkMessage();
         ActiveActiveMessage aa_msg      = createAndInitPosEntity( sdk_aa_msg_data, sdk_aa_msg );
         
         Action action = getCurrentPosEntity().processActiveActiveSafRspFromPartner( this.interchange_proxy, aa_msg );
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafRspFromPartner( new PosEntityEmulatorIntegrationEnvironment(this), sdk_aa_msg_data, sdk_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         if ( action == null )
         {
            throw new XNodeUnsupportedMsgFromActiveActivePartner();
         }
         performAction( action );
      }
      finally
      {
         freePosEntity();
      }
   }
   
   /**
    * @see AInterchange#processActiveActiveSafMsgToPartnerAbort( ActiveLinkEvent.StoreAndForwardMessageAborted event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#processActiveActiveSafMsgToPartnerAbort(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActiveSafMsgToPartnerAbort( ActiveLinkEvent.StoreAndForwardMessageAborted event ) throws Exception
   {
      try
      {
         byte[] orig_aa_msg_data               = event.getOriginalMessageData();
         ActiveActiveMessage orig_aa_msg  = event.getOriginalMessage();
         ActiveActiveMessage aa_msg       = createAndInitPosEntity( orig_aa_msg_data, orig_aa_msg );
         
         Action action = getCurrentPosEntity().processActiveActiveSafMsgToPartnerAbort( this.interchange_proxy, aa_msg );
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgToPartnerAbort( new PosEntityEmulatorIntegrationEnvironment(this), orig_aa_msg_data, orig_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         if ( action == null )
         {
            throw new XNodeUnsupportedSafAbortToActiveActivePartner();
         }
         performAction( action );
      }
      finally
      {
         freePosEntity();
      }
   }
   
   /**
    * @see AInterchange#processActiveActivePartnerNotConnectedEvent( ActiveActivePartnerNotConnectedEvent event )
    *
    * Creates a POS entity emulator and calls the entity processing logic
    * using the {@link #createAndInitPosEntity(byte[],belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage)} and
    *   {@link APosEntityEmulator#handleActiveActiveFailureSendingOnlineMsgToPartner(APosEntityEmulatorEnvironment,ActiveActiveMessage)} methods.
    * The POS entity is freed by calling {@link #freePosEntity()} in the finally block.
    */
   public void processActiveActivePartnerNotConnectedEvent( AInterchange.ActiveActivePartnerNotConnectedEvent event ) throws Exception
   {
      try
      {
         // The partner message is encoded back to raw data, so the same entity binding path can be
         // used.
         ActiveActiveMessage orig_aa_msg    = event.getMessage();
         byte[] orig_aa_msg_data            = orig_aa_msg.toMsg();
         ActiveActiveMessage aa_msg         = createAndInitPosEntity( orig_aa_msg_data, orig_aa_msg );
         
         Action action = getCurrentPosEntity().handleActiveActiveFailureSendingOnlineMsgToPartner( this.interchange_proxy, aa_msg );
         
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.handleActiveActiveFailureSendingOnlineMsgToPartner( new PosEntityEmulatorIntegrationEnvironment(this), orig_aa_msg_data, orig_aa_msg, getCurrentPosEntityId() );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
         
         // Online messages to the partner are refused here because, while the link is still down,
         // sendToActiveActivePartner would put them straight back on the queue for this handler.
         if ( action != null )
         {
            /* Only store and forward messages to the active/active partner are accepted here. */
            Vector aa_msgs = action.getMsgToActiveActivePartner();
            if ( aa_msgs != null )
            {
               for ( Object aa_msg_obj : aa_msgs )
               {
                  ActiveActiveMessage cur_aa_msg = ( ActiveActiveMessage )aa_msg_obj;
                  if ( !cur_aa_msg.isStoreAndForwardMessage() )
                  {
                     throw new XSoftwareFailure( "PosEntityEmulatorInterchange does not process online messages to the active/active partner returned by the APosEntityEmulator.handleActiveActiveFailureSendingOnlineMsgToPartner(APosEntityEmulatorEnvironment, ActiveActiveMessage) method." );
                  }
               }
            }
            performAction( action );
         }
         else
         {
            // When there is no action at all, the failure is only recorded.
            recordEvent( new XNodeActiveActivePartnerNotConnected() );
         }
      }
      finally
      {
         freePosEntity();
      }
   }

   /**
    * Handle messages received from the Transaction Manager.
    *
    * @param event the raw data event from the Transaction Manager Sap.
    * @param msg the unpacked request or response from the Transaction Manager
    *
    * @return the action (response to transaction manager and/or forwarding to 
    *         the remote)
    *
    * @throws Exception if there is an unrecoverable exception
    */
   protected Action processMsgFromTranmgr( Sap.DataEvent event, Iso8583Post msg ) throws Exception
   {
      // Under queue regulation the bound driver may choose to drop the message; the empty Action
      // then performs nothing.
      if ( shouldDiscardMsgFromTranMgr( msg ) )
      {
         return new Action(); // discard msg
      }

      if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
      {
         Iso8583Post isopost_msg = msg;   
         // Stores the receive time against the unique reference, so the time spent in the pipeline
         // is recorded when a message with that reference is next sent.
         if ( isopost_msg.getUniqueReference() != null )
         {
            switch_key_to_time_received.put( isopost_msg.getUniqueReference(), new TimingContainer( false ) );
         }
         
         Action action = null;
         // Sink node messages enter the sink pipeline and source node messages enter the source
         // pipeline, chosen by the listener the data arrived on.
         if ( isSinkNodeDataEvent( event ) )
         {
            action = integration_driver_manager.processMsgFromTranMgrSinkNode( msg, new PosEntityEmulatorIntegrationEnvironment( this ) );
         }
         else if ( isSourceNodeDataEvent( event ) )
         {
            action = integration_driver_manager.processMsgFromTranMgrSourceNode( msg, new PosEntityEmulatorIntegrationEnvironment( this ) );
         }
         else
         {
            throw new XSoftwareFailure( "Unable to determine origin for message from Transaction Manager" );
         }
         
         ActionTranslator translator = new ActionTranslator();
         // The cause records whether the message came in on the source endpoint; translated remote
         // messages carry it to sendToRemote and on into the send queue.
         action.setCause( new MessageFromTransactionManager( msg, event.endpoint == this.source_node_endpoint ) );
         return translator.translateAction( action, true );
      }
      else
      {
         // Without a pipeline, the driver bound by the caller handles the message directly.
         return getCurrentPosEntity().processMsgFromTranmgr( this.interchange_proxy, msg );
      }
   }


   /**
    * Handle messages received from the remote host.
    * 
    * @param event the raw data event from the remote Sap.
    * @param msg the unpacked request or response from the remote host
    *
    * @return the action (response to transaction manager and/or forwarding to 
    *         the remote)
    *
    * @throws Exception if there is an unrecoverable exception
    */
   protected Action processMsgFromRemote( Sap.DataEvent event, IMessage msg ) throws Exception
   {
      if ( shouldDiscardMsgFromRemote( msg ) )
      {
         return new Action(); // discard msg
      }

      Action action = getCurrentPosEntity().processMsg( this.interchange_proxy, msg );

      // This server has received a response from the POS Entity.
      removeRefForSuspectDetection( action );

      // With a pipeline, each message bound for the Transaction Manager is timed from this point
      // under its unique reference and marked as coming from the remote side.
      if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
      {
         if ( action != null && action.getMsgToTranmgr() != null )
         {
            // Remember the switch keys.
            Vector msgs_to_tm = action.getMsgToTranmgr();
            for ( Iterator iterator = msgs_to_tm.iterator(); iterator.hasNext(); )
            {
               Iso8583Post msg_to_tm = (Iso8583Post) iterator.next();
               switch_key_to_time_received.put( msg_to_tm.getUniqueReference(), new TimingContainer( true ) );
            }
         }
         
         ActionTranslator translator = new ActionTranslator();
         return translator.translateAction( action, msg, false ); 
      }
      else
      {
         return action;
      }
   }
    
   /**
    * Handle timeouts.
    *
    * @param timer_name the logical timer name
    * @param echo_data the opaque data object (can be null)
    *
    * @throws Exception if there is an unrecoverable exception
    */
   protected void processTimerExpired( String timer_name, Object echo_data ) throws Exception
   {
      Action action = null;

      // Pipeline timers are recognised by their echo data and their actions are translated as
      // pipeline actions; every other timer goes to the bound driver.
      if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() && integration_driver_manager.isIntegrationDriverTimer( echo_data ) )
      {
         action = integration_driver_manager.processTimerExpired( timer_name, echo_data, new PosEntityEmulatorIntegrationEnvironment( this ) );
         ActionTranslator translator = new ActionTranslator();
         action = translator.translateAction( action, true );
      }
      else
      {
         action = getCurrentPosEntity().processTimeout( this.interchange_proxy, timer_name, echo_data );

         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
         }
      }
      
      performAction( action );
   }
   
   /** 
    * Handles user-defined events.
    * 
    * @param event the contextual data to be translated into a 
    *              "custom event processed" call. 
    */
   protected void processIntegrationUserEvent( IntegrationEvent event ) throws Exception
   {
      /* Events are ignored once the interchange has been closed. */
      if ( !canInterchangeProcessEvents() )
      {
         return;
      }

      Action action = null;
      // User events are handled only with a pipeline. The originating request key is set on the
      // thread and passed on, so that a message sent to the remote side can register its route for
      // suspect detection.
      if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
      {
         String originating_req_switch_key = event.getOriginatingRequestSwitchKey();
         setOriginatingRequestSwitchKeyOnThread( originating_req_switch_key );
         
         action = integration_driver_manager.processUserEvent( event, new PosEntityEmulatorIntegrationEnvironment( this ) );
         ActionTranslator translator = new ActionTranslator();
         action = translator.translateAction( action, true );
         // A null translated action performs nothing.
         if ( action != null )
         {
            performAction( action, originating_req_switch_key );
         }
      }
   }
   
   /**
    * Turns the request from the Transaction Manager into a declined response and sends it back.
    */
   protected void handleTranmgrRequestNoConnection( Iso8583Post msg_from_tranmgr ) throws Exception
   {
      // Send back resp message
      int new_msg_type = Iso8583.MsgType.getResponse( msg_from_tranmgr.getMsgType() );
      // The request object is changed in place into a response and reused. The driver, and then
      // the pipeline, may adjust it before it is sent on the Transaction Manager connection that
      // its message type selects.
      msg_from_tranmgr.putMsgType( new_msg_type );
      msg_from_tranmgr.putField( 39, "91" );

      if ( new_msg_type == 1328 ||
           new_msg_type == 1330 )
      {
         msg_from_tranmgr.putField( 66, "3" );
      }
      
      AuthProfile auth_profile = new AuthProfile( "A", "0" );
      msg_from_tranmgr.putAuthProfile( auth_profile );
      
      // Clear private fields we no longer need.
      msg_from_tranmgr.clearPrivField( 22 );
      msg_from_tranmgr.clearPrivField( 25 );
      
      msg_from_tranmgr = getCurrentPosEntity().getOfflineRspToTranmgr( this.interchange_proxy, msg_from_tranmgr );
      if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
      {
         msg_from_tranmgr = integration_driver_manager.getOfflineRspToTranmgr( new PosEntityEmulatorIntegrationEnvironment( this ), msg_from_tranmgr );
      }

      sendToTranmgr( msg_from_tranmgr );
   }
   
   protected boolean isSinkNodeDataEvent( Sap.DataEvent event )
   {
      return event.sap == this.sink_node_sap;
   }
   
   protected boolean isSourceNodeDataEvent( Sap.DataEvent event )
   {
      return event.sap == this.source_node_sap;
   }
   
   protected DesKwp getKwp()
   {
      // Callers that need a DES key get an exception for an AES key instead of a failing cast;
      // getIKwp returns either kind.
      if ( this.kwp != null && this.kwp.isAesKey() )
      {
         throw new XSoftwareFailure( "Cannot load AES KWP. Use getIKwp instead" );
      }
      return ( DesKwp ) this.kwp;
   }
   
   protected IKwp getIKwp()
   {
      return this.kwp;
   }
   
   protected APosEntityEmulatorEnvironment getInterchangeProxy()
   {
      return this.interchange_proxy;
   }
   
   protected AInterchange.InterchangeConfiguration getInterchangeConfig()
   {
      return this.interchange_config;
   }
   
   ////////////////////////////////////////////////////////////////////////
   // Supports POS entity emulator operations.
   ////////////////////////////////////////////////////////////////////////

   /**
    * The inner class that provides the implementation of the APosEntityEmulatorEnvironment used by the 
    * PosEntityEmulatorInterchange to call reusable POS entity emulator driver code.
    */
   private class InterchangeProxy extends APosEntityEmulatorEnvironment
   {
      /**
       * @see APosEntityEmulatorEnvironment#generateSinkNodeKwp()
       */
      public synchronized void generateSinkNodeKwp() throws Exception
      {
         // With no configured KWP, key generation does nothing.
         if ( PosEntityEmulatorInterchange.this.kwp == null )
         {
            return;
         }
         PosEntityEmulatorInterchange.this.kwp.generate();
      }

      /**
       * @see APosEntityEmulatorEnvironment#loadSinkNodeKwp(String,String)
       */
      public synchronized boolean loadSinkNodeKwp( String key, String check_digits ) throws Exception
      {
         // The encrypted key is loaded first, then the check digits are compared
         // case-insensitively, either one being allowed as a prefix of the other; a mismatch
         // returns false but leaves the key loaded. Example: computed ABCD12 with given abcd gives
         // true, and computed ABCD with given ABCD12 also gives true.
         if ( PosEntityEmulatorInterchange.this.kwp == null )
         {
            return false;
         }
         PosEntityEmulatorInterchange.this.kwp.loadEncrypted( key );
         String new_check_digits = PosEntityEmulatorInterchange.this.kwp.getCheckDigits();
         if ( new_check_digits.length() <= check_digits.length() )
         {
            /* The given check digits may be longer than the computed ones. */
            return check_digits.toUpperCase().startsWith( new_check_digits.toUpperCase() );
         }
         else // new check digits are longer than user input
         {
            /* Allows a prefix of the computed check digits to be given. */
            return new_check_digits.toUpperCase().startsWith( check_digits.toUpperCase() );
         }
      }

      /**
       * @see APosEntityEmulatorEnvironment#getSinkNodeKwp()
       */
      public DesKwp getSinkNodeKwp() throws XCrypto
      {
         if (PosEntityEmulatorInterchange.this.kwp.isAesKey())
         {
            throw new XSoftwareFailure("Cannot load AES KWP. Use getSinkNodeIKwp instead");
         }
         return (DesKwp) PosEntityEmulatorInterchange.this.kwp;
      }
      
      public IKwp getSinkNodeIKwp() throws Exception
      {
         return PosEntityEmulatorInterchange.this.kwp;
      }

      /** @return the name of the interchange. */
      public synchronized String getName()
      {
         return PosEntityEmulatorInterchange.this.getName();
      }

      /** @return the queue of the interchange. */
      public synchronized Queue getQueue()
      {
         return PosEntityEmulatorInterchange.this.q;
      }

      /**
       * @see APosEntityEmulatorEnvironment#getUserParameter()
       */
      public synchronized String getUserParameter()
      {
         return PosEntityEmulatorInterchange.this.interchange_config.getUserParameters();
      }
      
      /**
       * @see APosEntityEmulatorEnvironment#getParticipantId()
       */
      public Integer getParticipantId()
      { 
         return PosEntityEmulatorInterchange.this.interchange_config.getParticipantId();
      }
        
      /**
       * @return true if the interchange is connected to a configured instance of the Transaction Manager, otherwise false.
       */
      public synchronized boolean isConnectedToTranmgr()
      {
         // The source side counts as connected when no source listener exists, while the sink
         // endpoint must always be present. Example: no source port plus a sink connection gives
         // true.
         boolean source_ok = PosEntityEmulatorInterchange.this.source_node_sap == null || PosEntityEmulatorInterchange.this.source_node_endpoint != null;
         boolean sink_ok   = PosEntityEmulatorInterchange.this.sink_node_endpoint != null;
         return source_ok && sink_ok;
      }
      
      /**
       * @return true if the interchange can support an active/active partner, otherwise false
       */
      public synchronized boolean isActiveActive()
      {
         return PosEntityEmulatorInterchange.this.active_link != null;
      }
      
      /**
       * @return true if the interchange is connected to a configured active/active partner, otherwise false
       */
      public synchronized boolean isConnectedToActiveActivePartner()
      {
         if ( isActiveActive() )
         {
            return PosEntityEmulatorInterchange.this.active_link.isConnected();
         }
         return false;
      }
    
      /**
       * Updates the interchange status in the database.
       * @param status_condition the condition of the status to set against the interchange in the database.
       * @param status the new status
       */
      public void updateStatus( int status_condition, String status ) throws Exception
      {
          // Writes the status condition and text for this interchange's name through
          // node_update_status. A Transaction Manager connect writes condition 0 and a disconnect
          // writes condition 1.
          String query = "{call node_update_status(?,?,?)}";
          Connection cn = null;
          CallableStatement stmt = null;
          try
          {
              cn = JdbcManager.getDefaultConnection();
              stmt = cn.prepareCall(query);
              stmt.setString(1, PosEntityEmulatorInterchange.this.name);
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
         
      /** @return the name of the sink node configured for this interchange. */
      public String getSinkNodeName()
      {
         return PosEntityEmulatorInterchange.this.interchange_config.getTranMgrSinkNodeName();
      }
      
      /**
       * @see APosEntityEmulatorEnvironment#registerElectionContext(String)
       */
      public void registerElectionContext( String election_context )
      {
         // Without an active link, election contexts are ignored and isElectedLeader always
         // reports leadership.
         if ( isActiveActive() )
         {
            PosEntityEmulatorInterchange.this.getActiveLink().registerElectionContext( election_context );
         }
      }
      
      /**
       * @see APosEntityEmulatorEnvironment#isElectedLeader(String)
       */
      public boolean isElectedLeader( String election_context ) throws XLeadershipElectionPending
      {
         if ( isActiveActive() )
         {
            return PosEntityEmulatorInterchange.this.getActiveLink().isElectedLeader( election_context );
         }
         return true;   /* Without an active/active link the interchange is always the leader. */
      }
      
      /**
       * @see APosEntityEmulatorEnvironment#relinquishLeadership(String)
       */
      public void relinquishLeadership( String election_context )
      {
         if ( isActiveActive() )
         {
            PosEntityEmulatorInterchange.this.getActiveLink().relinquishLeadership( election_context );
         }
      }

      /** 
       * Records an exception as an event.
       * 
       * @param e the event that was thrown.
       */
      public void recordEvent( Throwable e )
      {
         PosEntityEmulatorInterchange.this.recordEvent( e );
      }
      
      /** 
       * Records an event.
       * 
       * @param event the event record to be logged.
       */
      public void recordEvent( AEventRecord event )
      {
         PosEntityEmulatorInterchange.this.recordEvent( event );
      }
   }
   
   /** 
    * Performs the action without an originating request switch key.
    */
   protected void performAction( Action action ) throws Exception
   {
      performAction( action, null );
   }
   
   /** 
    * Performs the action specified by the POS entity emulator driver.
    * 
    * @param action the action specifying tranmgr-related or remote-related server communication directions.
    */
   protected void performAction( Action action, String originating_req_switch_key ) throws Exception
   {
      // Steps run in a fixed order: commit the bound driver, connect if asked, send to the
      // Transaction Manager, the remote side and the partner, apply the timers, and disconnect
      // last. Messages in the same action are therefore sent or queued before the endpoint is
      // closed.
      if ( getCurrentPosEntity() != null )
      {
         getCurrentPosEntity().commit( this.interchange_proxy );
      }
         
      if ( action != null )
      {
         // CONNECT picks a route with first_try set and returns at once if the entity already has
         // an endpoint. Remote messages sent below then find that endpoint not yet up and are
         // queued until it connects.
         if ( (action.getConnectionAction() != null) && (action.getConnectionAction().equals(Action.Comms.CONNECT)) )
            connectToRemoteNode( true ); // pickup the next route.
         
         if ( action.getMsgToTranmgr() != null )
         {
            Enumeration e = action.getMsgToTranmgr().elements();
            while ( e.hasMoreElements() )
               sendToTranmgr( ( Iso8583Post ) e.nextElement() );
         }
         
         if ( action.getMsgToRemote() != null )
         {
            // Every remote message in the action is sent with the action's cause, which must be a
            // MessageFromTransactionManager or null.
            Enumeration e = action.getMsgToRemote().elements();
            while ( e.hasMoreElements() )
               sendToRemote( ( IMessage ) e.nextElement(), ( MessageFromTransactionManager ) action.getCause(), originating_req_switch_key );
         }
         
         if ( action.getMsgToActiveActivePartner() != null )
         {
            Enumeration e = action.getMsgToActiveActivePartner().elements();
            while ( e.hasMoreElements() )
               sendToActiveActivePartner( ( ActiveActiveMessage ) e.nextElement() );
         }

         if ( action.getTimerAction() != null )
         {
            // Timers are filed under the entity id, or under APPLICATION_ID when no id is bound;
            // the owner's table is removed while it is edited and put back while it still holds
            // timers.
            synchronized ( this.timer_entities )
            {
               Hashtable dict;
               if ( getCurrentPosEntity() != null && getCurrentPosEntityId() != null )
               {
                  dict = ( ( Hashtable ) this.timer_entities.remove( getCurrentPosEntityId() ) );
               }
               else
               {
                  dict = ( ( Hashtable ) this.timer_entities.remove( APPLICATION_ID ) );
                  if ( dict == null )
                  {
                     dict = new Hashtable();
                     this.timer_entities.put( APPLICATION_ID, dict );
                  }
               }
               if ( dict == null )
               {
                  dict = new Hashtable();
               }
            
               Enumeration e = action.getTimerAction().elements();
               while ( e.hasMoreElements() )
               {
                  Action.Timer timer_action = ( Action.Timer ) e.nextElement();
                  // A timer with the same name is always stopped first, so a start replaces a
                  // running timer instead of adding a second one; the count drops here and rises
                  // again below if the timer is restarted.
                  Timer timer = ( Timer ) dict.remove( timer_action.getName() );
                  if ( timer != null )
                  {
                     this.perf_instance.decrementTimerCount( 1 );
                     timer.stop();
                     
                     // The pipeline is told a timer was stopped only on an explicit STOP of one of
                     // its own timers; a restart does not notify it.
                     if ( timer_action.getAction().equals( Action.Timer.STOP ) &&
                        timer.user_ref instanceof TimerUser )
                     {
                        TimerUser user_ref = ( ( TimerUser ) timer.user_ref );
                        Object echo_data = user_ref.getEchoData();
                        if ( this.integration_driver_manager != null && 
                             this.integration_driver_manager.hasPipeline() 
                              && this.integration_driver_manager.isIntegrationDriverTimer( echo_data ) 
                           )
                        {
                           this.integration_driver_manager.processTimerStopped( user_ref.getTimerName(), ( IntegrationDriverContainer.TimerID )echo_data );
                        }
                     }
                  }
            
                  // Any value other than STOP is used as the new timer's interval. Example: an
                  // action of 30000 for name T stops a running T and starts a new one with
                  // interval 30000 that carries the entity id in its TimerUser.
                  if ( !timer_action.getAction().equals( Action.Timer.STOP ) )
                  {
                     /* Keep track of how many timers are currently running at an interchange. */
                     this.perf_instance.incrementTimerCount( 1 );
                     /* Create the new timer with new timer data and store as an entry in the timer entities hashtable. */
                     if ( getCurrentPosEntity() != null && getCurrentPosEntityId() != null )
                     {
                        timer = new Timer( this.q, timer_action.getAction().intValue(), new TimerUser( this, getCurrentPosEntityId(),  timer_action.getName(), timer_action.getEchoData() ) );
                     }
                     else
                     {
                        timer = new Timer( this.q, timer_action.getAction().intValue(), new TimerUser( this, null, timer_action.getName(), timer_action.getEchoData() ) );
                     }
                     dict.put( timer_action.getName(), timer );
                  }
               }
               if ( dict.size() != 0 )
               {
                  if ( getCurrentPosEntity() != null && getCurrentPosEntityId() != null )
                  {   
                     this.timer_entities.put( getCurrentPosEntityId(), dict );
                  }
                  else
                  {
                     this.timer_entities.put( APPLICATION_ID, dict );
                  }
               }
            }
         }
         
         // Disconnect runs last and closes only the endpoint of the bound entity, dropping that
         // entity's queued messages.
         if ( (action.getConnectionAction() != null) && (action.getConnectionAction().equals(Action.Comms.DISCONNECT)) )
            disconnectFromRemoteNode( null );
      }
   }
  
   /** 
    * @return true if the interchange may process events.
    */
   protected final synchronized boolean canInterchangeProcessEvents() 
   {
      return this.can_process_events;
   }
   
   /**
    * @see AInterchange#getAsContext()
    */
   protected AContext getAsContext()
   {
      return this.interchange_context;
   }
   
   /**
    * If queue regulation is active or not.
    *
    * Checks if queue regulation needs to be activated/deactivated as well.
    * If the queue size exceeds the {@link #NODE_QUEUE_HIGH_THRESHOLD},
    * queue regulation will be activated.  If the queue size then decreases 
    * to the {@link #NODE_QUEUE_LOW_THRESHOLD} or below, queue 
    * regulation will be deactivated again.
    */
   private boolean isQueueRegulationActive()
   {
      // Two thresholds keep regulation from switching on every event. With the defaults of 250 and
      // 225, which is 90 percent rounded, it turns on when the queue holds 251 events and off
      // again once the queue falls to 225 or fewer.
      if ( NODE_QUEUE_HIGH_THRESHOLD > 0 )
      {
         int q_size = q.size();
         synchronized( this.queue_regulation_mutex )
         {
            if ( this.queue_regulation_active )
            {
               if ( q_size <= NODE_QUEUE_LOW_THRESHOLD )
               {
                  EventRecorder.recordEvent( new NodeQueueRegulationDeactivated( new AContext[] { app_context }, new String[] { String.valueOf( NODE_QUEUE_LOW_THRESHOLD ) } ) );
                  this.queue_regulation_active = false;
               }
            }
            else
            {
               if ( q_size > NODE_QUEUE_HIGH_THRESHOLD )
               {
                  EventRecorder.recordEvent( new NodeQueueRegulationActivated( new AContext[] { app_context }, new String[] { String.valueOf( q_size ), String.valueOf( NODE_QUEUE_HIGH_THRESHOLD ), String.valueOf( NODE_QUEUE_LOW_THRESHOLD ) } ) );
                  this.queue_regulation_active = true;
               }
            }
         }
      }
      return this.queue_regulation_active;
   }
   
   /**
    * A method to establish if a message from a remote POS entity should be processed or discarded.
    * 
    * This method should be called immediately after receiving a message from a remote POS entity.
    * 
    * @param msg message from remote POS entity
    * 
    * @return true if message should be discarded, otherwise false.
    */
   protected boolean shouldDiscardMsgFromRemote( IMessage msg )
   {
      if ( isQueueRegulationActive() )
      {
         // The bound driver decides on discarding only while regulation is active; otherwise
         // nothing is discarded.
         return getCurrentPosEntity().shouldDiscardMsgFromInterchange( this.interchange_proxy, msg );
      }
      return false;
   }
   
   /**
    * A method to establish if a message from tranmgr should be processed or discarded.
    * 
    * This method should be called immediately after receiving a message from tranmgr.
    * 
    * @param msg message from tranmgr
    * 
    * @return true if message should be discarded, otherwise false.
    */
   protected boolean shouldDiscardMsgFromTranMgr( Iso8583Post msg )
   {
      if ( isQueueRegulationActive() )
      {
         return getCurrentPosEntity().shouldDiscardMsgFromTranMgr( this.interchange_proxy, msg );
      }  
      return false;
   }
   
   /**
    * Assigns value to thread-specific map of POS entity emulator instances.
    * 
    * @param current_pos_entity the POS entity instance specific to the currently running thread. If null it is removed from the map.
    */
   protected void setCurrentPosEntity( APosEntityEmulator current_pos_entity )
   {
      if ( current_pos_entity == null )
      {
         // Keyed by Thread, so several threads can each hold their own driver at the same time; an
         // entry stays until it is removed, as freePosEntity does.
         this.current_pos_entities.remove( Thread.currentThread() );
      }
      else
      {
         this.current_pos_entities.put( Thread.currentThread(), current_pos_entity );
      }
   }
   
   /** @return POS entity instance bound to the currently running Thread or {@code null} if no POS entity instance has been bound. */
   protected APosEntityEmulator getCurrentPosEntity()
   {
      return ( APosEntityEmulator )this.current_pos_entities.get( Thread.currentThread() );
   }
   
   /**
    * Assigns the POS entity instance ID bound to the currently running Thread.
    * 
    * @param current_pos_entity_id the POS entity instance ID bound to the currently running Thread. If null it is removed from the map.
    */
   protected void setCurrentPosEntityId( String current_pos_entity_id )
   {
      if ( current_pos_entity_id == null )
      {
         this.current_pos_entity_ids.remove( Thread.currentThread() );
      }
      else
      {
         this.current_pos_entity_ids.put( Thread.currentThread(), current_pos_entity_id );
      }
   }
   
   /** @return POS entity instance ID bound to the currently running Thread or {@code null} if no POS entity instance has been bound. */
   protected String getCurrentPosEntityId()
   {
      return ( String )this.current_pos_entity_ids.get( Thread.currentThread() );
   }
   
   /**
    * @see AInterchange#getActiveLink()
    */
   protected ActiveLink getActiveLink()
   {
      return this.active_link;
   }
   
   ////////////////////////////////////////////////////////////////////////
   // Operations on Key Wrappers
   ////////////////////////////////////////////////////////////////////////

   /**
    * Obtains a KWP
    *
    * @param kwp_name - key wrapper name
    *
    * @throws Exception if there is an unrecoverable exception
    */
   private void obtainKwp( String kwp_name ) throws Exception
   {
      // No kwp name configured.
      if ( kwp_name == null   )
      {
         return;
      }
      
      try
      {
          // On XKeyTypeError, kwp keeps its previous value, which is null on both shown call
          // paths, since init starts with none and resync clears it first.
          this.kwp = CryptoManager.getStaticConfiguration().getKwp( kwp_name );
      }
      catch ( XKeyTypeError e )
      {
         kwp_name = null;
      }
   }

   ////////////////////////////////////////////////////////////////////////
   // Route operations
   ////////////////////////////////////////////////////////////////////////

   void setLastCheckedTime( long time )
   {
      // Stored boxed, because null stands for a reset that has never happened.
      this.last_checked_time = new Long( time );
   }
   
   /** Return "null" if no routes are available */
   Route getNextRoute( boolean first_try )
   {
      // First tries allow one failure and reset all counts at most once per ROUTE_CHECK_INTERVAL,
      // while retries look first for routes with no failures and then for routes with one. If none
      // qualifies, every count drops by one so failing routes come back into use. Example: routes
      // with 2 and 3 failures both fail a retry and drop to 1 and 2, so the first one qualifies on
      // the next attempt.
      if ( routes.length == 0 ) return null;

      synchronized ( routes_mutex )
      {
         if ( first_try )
         {
            // Check to see whether we need to reset the connection failures.
            long current_time = Timing.timeMillis();
            // Example: a first try made 16 minutes after the last reset sets every failure count
            // back to zero.
            if ( last_checked_time == null ||  current_time - last_checked_time > ROUTE_CHECK_INTERVAL )
            {
               for ( int i = 0; i < routes.length; i++ )
               {
                  routes[i].connect_failures = 0;
               }
               last_checked_time = new Long( current_time );
            }
         }
         int nr_failures_allowed = 0;

         // On the first try a single failure is tolerated; otherwise routes without
         // failures are tried first, then routes with a single failure.
         if ( first_try ) nr_failures_allowed = MAX_FAILURES_ALLOWED; // tolerate a single failure
         Route best_candidate = getBestCandidateRoute( nr_failures_allowed );
         if ( best_candidate == null && !first_try )
         {
            best_candidate = getBestCandidateRoute( MAX_FAILURES_ALLOWED );
         }
         if ( best_candidate == null ) // All routes have failed.
         {
            for ( int i = 0; i < routes.length; i++ )
            {
               routes[i].connect_failures--;
            }
            
         }
         return best_candidate;
      }     
   }

   private Route getBestCandidateRoute( int nr_conn_failures_allowed )
   {
      // Scans priorities from highest to lowest; within each, routes are popped from the head and
      // appended to the tail, so repeated calls rotate through routes of equal priority. The first
      // route within the failure limit that is not suspect, or is suspect but due for a test, is
      // returned. Suspect routes passed over are marked overlooked, and if every usable route is
      // suspect, the first of them is returned. Example: list [A, B] with A over the limit returns
      // B and leaves [A, B].
      Route best_suspect_route = null;
      
      for ( Integer priority: prioritized_route_map.keySet() )
      {
         LinkedList<Route> routes_for_priority = prioritized_route_map.get( priority );
         // Runs size times; each step pops one route and appends it, so the size stays the same
         // and every route is visited once.
         for ( int i = 0; i < routes_for_priority.size(); i++ )
         {
            Route candidate = routes_for_priority.pop();
            routes_for_priority.add( candidate );
         
            if ( candidate.connect_failures <= nr_conn_failures_allowed )
            {
               // This route is not suspect or it is suspect and it is time to try the route again.
               if ( !candidate.isSuspect() || candidate.shouldTestEntity() )
               {
                  candidate.resetOverlookCount();
                  return candidate;
               }
               candidate.overlookEntity();
               if ( best_suspect_route == null )
               {
                  best_suspect_route = candidate;
               }
            }
         }
      }
      
      // All usable routes are suspect; move the chosen one to the end of its priority list.
      if ( best_suspect_route != null )
      {
         // The fallback route moves to the end of its list, so the next fallback prefers another
         // suspect route of the same priority.
         LinkedList<Route> routes_for_priority = prioritized_route_map.get( best_suspect_route.priority );
         routes_for_priority.remove( best_suspect_route );
         routes_for_priority.add( best_suspect_route );
      }
      // Null if no route is usable.
      return best_suspect_route;
   }

   private IClientEndpoint createConfiguredRoute( Route route )
   {
      // Returns null when the route's SAP failed to create, in which case connectToRemoteNode does
      // nothing; only client SAPs can open routes.
      NodeSapConfiguration sap_config = ( NodeSapConfiguration ) this.saps_config.get( route.sap_name );
      SapAndFactoryPair    pair       = ( SapAndFactoryPair ) this.dict_saps.get( route.sap_name );
            
      if ( pair == null )
      {
         return null;
      }
      
      NodeConnectionConfiguration conn_config = new NodeConnectionConfiguration( route.address, route.setup_data );
      
      if ( sap_config.isClient() )
      {
         return pair.factory.getEndpoint( pair.sap, conn_config );
      }
      
      throw new XSoftwareFailure( "Attempt to use a server Sap in PosEntityEmulatorInterchange" );
   }

   private void connectToRemoteNode( boolean first_try )
   {
      // An entity that already holds an endpoint is not connected again, so repeated CONNECT
      // actions reuse the pending or open connection.
      synchronized ( this.endpoints_and_entities )
      {
         if ( this.endpoints_and_entities.containsValue( getCurrentPosEntityId() ) )
         {
            return;
         }
      }
      Route route = getNextRoute( first_try );
      if ( route == null )
      {
         // With no usable route, the entity's queued messages are dropped. When the system
         // property asks for it, pending sink requests from the Transaction Manager are first
         // answered with declined responses.
         SendQueue send_q = this.msgs_to_remote.remove( getCurrentPosEntityId() );
         if ( SystemProperties.shouldPosEntityEmulatorDeclineWhenRemoteOffline() && send_q != null && !send_q.isEmpty() )
         {
            try
            {
               send_q.declineAllPendingSinkTransactions();
            }
            catch ( Exception e )
            {
               recordEvent( e );
            }
         }
         return;
      }
      
      IClientEndpoint endpoint = createConfiguredRoute( route );
      
      if ( endpoint != null )
      {
         // Both maps are filled before connect is called, so the connect or disconnect event that
         // follows can find the route and the entity for this endpoint.
         synchronized ( this.endpoints_and_entities )
         {
            this.endpoints_and_entities.put( endpoint, getCurrentPosEntityId() );
            this.endpoints_to_routes.put( endpoint, route );
             
            endpoint.connect();
         }
      }
   }
   
   // Groups the routes by priority, highest priority first.
   private void buildPrioritizedMapOfRoutes()
   {
      // The comparator right minus left orders keys from high to low. Example: priorities 0, 2 and
      // 1 are iterated as 2, 1, 0.
      prioritized_route_map = new TreeMap<Integer, LinkedList<Route>>( (left, right) -> right - left );

      for ( Route route : routes )
      {
         LinkedList<Route> routes_for_priority = prioritized_route_map.get( route.priority );
         if ( routes_for_priority == null )
         {
            routes_for_priority = new LinkedList<Route>();
            prioritized_route_map.put( route.priority, routes_for_priority );
         }
         routes_for_priority.add( route );
      }

      // Rotate the first entry of the highest priority route list to its end.
      Route route = prioritized_route_map.firstEntry().getValue().pop();
      // Moves the first route of the top priority to the back once, so with [A, B] the list
      // becomes [B, A] and the first scan considers B before A. firstEntry would be null with no
      // routes, a case loadUnsortedRoutesFromDatabase rejects.
      prioritized_route_map.firstEntry().getValue().add( route );
   }
   
   void setRoutes( Route[] new_routes )
   {
      synchronized ( routes_mutex )
      {
         this.routes = new_routes;
         buildPrioritizedMapOfRoutes();
      }
   }
   
   Vector<Route> loadUnsortedRoutesFromDatabase( Hashtable new_saps_config ) throws Exception
   {
      // Reads this interchange's routes through node_conns_get. Columns 1 and 2 are mandatory,
      // column 5 is the priority, a positive column 6 marks a demand route, and column 4 is not
      // read.
      String query = "{call node_conns_get(?)}";
      Connection cn = null;
      CallableStatement stmt = null;
      ResultSet rs = null;
      Route route = null;
      int demand = 0;
      Vector temp_routes = new Vector();
      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall(query);
         stmt.setString(1, this.name);
         rs = stmt.executeQuery();
   
         while ( rs.next() )
         {
            route = new Route();
            route.sap_name = rs.getString( 1 );
            doMandatoryCheck( this.name, rs, 1, query );
            route.address = rs.getString( 2 );
            doMandatoryCheck( this.name, rs, 2, query );
            route.setup_data = rs.getString( 3 );
            route.priority = rs.getInt( 5 );
            demand = rs.getInt( 6 );
            route.is_demand = ( demand > 0 );
            
            // Check if sap has been configured
            if ( !new_saps_config.containsKey( route.sap_name ) )
            {
               throw new XNodeSapNotConfigured( route.sap_name );
            }
            temp_routes.addElement( route );         
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }
      // An interchange without routes is rejected here, which also keeps the later priority map
      // from being empty.
      if ( temp_routes.isEmpty() )
      {
         throw new XPosEntityEmulatorInterchangeRequiresClientConnection( this.name, this.interface_name );
      }  
      return temp_routes;
   }
   
   Route[] retrieveRoutesConfiguration( Hashtable new_saps_config ) throws Exception
   {
      Vector<Route> temp_routes = loadUnsortedRoutesFromDatabase( new_saps_config );
      
      Route[] local_routes = new Route[temp_routes.size()];
      
      // Copies the routes into priority order 2, 1, 0, with one pass over the routes for each
      // priority. A route outside that range is never copied and leaves a null slot at the end.
      // Example: priorities 2, 0 and 5 give [p2, p0, null], which the check below rejects.
      int pos = 0;
      for ( int i = PosEntityEmulatorInterchange.MAX_ROUTE_PRIORITY; i >= 0; i-- )
      {
         for ( Enumeration enumeration = temp_routes.elements(); enumeration.hasMoreElements(); )
         {
            Route route = (Route) enumeration.nextElement();
            if ( route.priority == i )
            {
               local_routes[pos++] = route;
            }
         }
      }
      
      for ( int i = 0; i < temp_routes.size(); i++ )
      {
         if ( local_routes[i] == null )
         {
            throw new XSoftwareFailure( "Routes configured with priority greater than " + MAX_ROUTE_PRIORITY + " or less than 0 detected." );
         }
      }
      
      // Loading routes also restarts the interval for resetting failure counts.
      this.last_checked_time = new Long( Timing.timeMillis() );
      return local_routes;
   }


   ////////////////////////////////////////////////////////////////////////
   // Sap operations
   ////////////////////////////////////////////////////////////////////////

   /**
    * Retrieves saps configuration from the database and stores the configuration in a hash table.
    * 
    * This table cannot be empty.  Otherwise an exception is thrown.
    * 
    * @return saps_config the hash table with sap configuration.
    * @throws Exception
    */
   private Hashtable retrieveSapConfiguration() throws Exception
   {
      // Columns 1, 2, 3, 6 and 7 are mandatory, and column 8 is not read. A non-zero column 6
      // marks the SAP as secure, and the type is compared against Type_CLIENT.
      String query = "{call node_saps_get(?)}";
      Connection cn = null;
      CallableStatement stmt = null;
      ResultSet rs = null;
      Hashtable<String, NodeSapConfiguration> local_saps_config = new Hashtable<String, NodeSapConfiguration>();
      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall(query);
         stmt.setString(1, this.name);
         rs = stmt.executeQuery();
      
         while ( rs.next() )
         {
            String sap_name = rs.getString( 1 );
            doMandatoryCheck( this.name, rs, 1, query );
            int type = rs.getInt( 2 );
            doMandatoryCheck( this.name, rs, 2, query );
            int protocol = rs.getInt( 3 );
            doMandatoryCheck( this.name, rs, 3, query );
            String address = rs.getString( 4 );
            String setup_data = rs.getString( 5 );
            boolean secure = ( rs.getInt( 6 ) != 0 );
            doMandatoryCheck( this.name, rs, 6, query );
            int max_nr_conn = rs.getInt( 7 );
            doMandatoryCheck( this.name, rs, 7, query );
            String filter_properties = rs.getString( 9 );
            
            NodeSapConfiguration sap_config = new NodeSapConfiguration( sap_name, ( type == Type_CLIENT ), protocol, address, setup_data, secure, max_nr_conn, filter_properties );
            
            local_saps_config.put( sap_name, sap_config );
         }
      
         if ( local_saps_config.size() == 0 )
         {
            throw new XNodeInterchangeSapsNotConfigured( this.name );
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }
      
      // Filter configuration is fetched with a separate lookup for each SAP, after the JDBC
      // resources above have been cleaned up.
      for ( NodeSapConfiguration node_sap_config : local_saps_config.values() )
      {
         List<NodeSapConfiguration.SapFilterConfiguration> sapFiltersConfiguration = 
               NodeSapConfiguration.retrieveSapFilterConfiguration( node_sap_config.getSapName() );
         
         node_sap_config.setSapFilterConfig( sapFiltersConfiguration );
      }
      return local_saps_config;
   }
   
   private synchronized void createConfiguredSaps( Hashtable new_saps_config )
   {
      // All SAPs are created first and started in a second pass, so a failure creating one is
      // recorded and skipped without stopping the rest, and only SAPs that made it into dict_saps
      // are started.
      Enumeration saps_enum = new_saps_config.elements();
      while ( saps_enum.hasMoreElements() )
      {
         NodeSapConfiguration sap_config = ( NodeSapConfiguration ) saps_enum.nextElement();
         try
         {
            SapAndFactoryPair pair = createNewSapInstance( sap_config );
            this.dict_saps.put( sap_config.getSapName(), pair );
         }
         catch ( Throwable e )
         {
            recordEvent( e );
            recordEvent( new NodeErrorCreatingSap( new AContext[] { new ExceptionContext( e ), new SapContext( sap_config.getSapName() ) } ) );
         }
      }
      
      saps_enum = new_saps_config.elements();
      while ( saps_enum.hasMoreElements() )
      {
         NodeSapConfiguration sap_config = ( NodeSapConfiguration ) saps_enum.nextElement();
         if ( this.dict_saps.containsKey( sap_config.getSapName() ) )
         {
            SapAndFactoryPair pair = ( SapAndFactoryPair ) this.dict_saps.get( sap_config.getSapName() );
            pair.sap.start();
         }
      }
   }

   private void setupActiveLink( AInterchange.InterchangeConfiguration interchange_config )
   {
      // With an active/active node, the shared link is fetched, a listener is registered to record
      // election results, and the current link states are copied so the connect and disconnect
      // handlers compare against them; a failure to get the link is recorded and leaves no link.
      // Without such a node, the link for this node name is removed.
      if ( interchange_config.hasActiveActiveNode() )
      {
         try
         {
            this.active_link = InterchangeProcessor.getActiveLink( interchange_config.getNodeName() );
            this.active_link.registerLeadershipListener( new DefaultLeadershipListener() );
            synchronized ( this.active_link_connected_mutex )
            {
               this.active_link_client_connected = this.active_link.isClientConnected();
               this.active_link_server_connected = this.active_link.isServerConnected();
            }
         }
         catch ( XBelvidor e )
         {
            AEventRecord er = EventRecorder.constructEventRecord( e );
            EventRecorder.recordEvent( er );
            this.active_link = null;
         }
      }
      else
      {
         InterchangeProcessor.removeActiveLink( interchange_config.getNodeName() );
         this.active_link = null;
         synchronized ( this.active_link_connected_mutex )
         {
            this.active_link_client_connected = false;
            this.active_link_server_connected = false;
         }
      }
   }
   
   private void startActiveLinkLeadershipElections()
   {
      if ( this.active_link != null )
      {
         this.active_link.startLeadershipElections();
      }
   }
   
   private SapAndFactoryPair createNewSapInstance( NodeSapConfiguration sap_config ) throws Exception
   {
      // Only client SAPs are allowed, and a factory that returns null counts as not configured.
      // Filters are inserted in configuration order, with type 0 at protocol level and type 1 at
      // application level; other types are skipped.
      ASapFactory factory = ASapFactory.getNodeSapFactory( sap_config );

      if ( !sap_config.isClient() )
      {
         throw new XNodeSapInvalidConfig( sap_config.getSapName(), "Type", "Server", "Client" );
      }
      
      Sap sap = factory.createClientSap( sap_config, this.q, this );
      
      if ( sap == null )
      {
         throw new XNodeSapNotConfigured( sap_config.getSapName() );
      }
      
      // SSL registration happens before filters are added and before the caller starts the SAP.
      if ( SSLManager.doesNodeSapRequireSSL( sap ) )
      {
         SSLManager.register( sap );
      }
      
      if ( sap_config.hasAugmentedFilterStack() )
      {
         for ( NodeSapConfiguration.SapFilterConfiguration sap_filter_configuration : sap_config.getSapFilterConfig() )
         {
            // Filter type 0: protocol level filter.
            if ( sap_filter_configuration.getFilterType() == 0 )
            {
               sap.insertProtocolLevelFilter( sap_filter_configuration.getFilterClass() );
            }
            
            // Filter type 1: application level filter.
            if ( sap_filter_configuration.getFilterType() == 1 )
            {
               sap.insertApplicationLevelFilter( sap_filter_configuration.getFilterClass() );
            }
         }
      }
      
      return new SapAndFactoryPair( sap, factory );
   }
   
   
   ////////////////////////////////////////////////////////////////////////
   // Inner classes and auxilliary types;
   ////////////////////////////////////////////////////////////////////////

   /**
    * @see belvidor.realtime.sdk.node.AInterchange.TimerUser
    */
   public class TimerUser extends AInterchange.TimerUser
   {
      /**
       * Null for timers that belong to no entity; processTimerExpired then binds a driver with no
       * entity id, and the timer is filed under APPLICATION_ID.
       */
      private String pos_entity_id = null;

      public TimerUser( PosEntityEmulatorInterchange interchange, String pos_entity_id, String timer_name, Object echo_data )
      {
         super( interchange, timer_name, echo_data );
         this.pos_entity_id = pos_entity_id;
      }

      public final String getPosEntityId()
      {
         return this.pos_entity_id;
      }
   }

   /**
    * A route to a remote host
    */
   class Route extends AInterchange.ASuspectStateEntity
   {
      /**
       * Remote address given to the SAP factory together with setup_data when an endpoint is
       * opened; it is also the identifier used for suspect tracking.
       */
      public String address = null;
      public String setup_data = null;
      public String sap_name = null;
      /**
       * A demand route reports state 2 instead of 0 while it is down.
       */
      public boolean is_demand = false;
      /**
       * Set from the database and -1 until then; only values 0 to 2 pass
       * retrieveRoutesConfiguration.
       */
      public int priority = -1;
      /**
       * Consecutive failed connection attempts. Reset to zero on a successful connect and by the
       * periodic reset in getNextRoute, and decremented when no route qualifies.
       */
      public int connect_failures = 0;

      /* Endpoint (IEndpoint) => is up (Boolean). */
      public Hashtable endpoint_status = new Hashtable();
      
      public final void copyState( Route other_route )
      {
         // Carries over the statuses of endpoints that are still open on the old route object, so
         // isUp and the status writer keep seeing them after a resync.
         Enumeration endpoint_enum = other_route.endpoint_status.keys();
         while ( endpoint_enum.hasMoreElements() )
         {
            Object endpoint = endpoint_enum.nextElement();
            endpoint_status.put( endpoint, other_route.endpoint_status.get( endpoint ) );
         }
         this.connect_failures = other_route.connect_failures;
      }
      
      public final boolean equivalentTo( Route other_route )
      {
         // is_demand is not compared, so a change of the demand flag alone keeps the route's state
         // across a resync.
         if ( other_route == null )
         {
            return false;
         }
         
         if ( !Compare.areEqualObjects( address, other_route.address ) ||
              !Compare.areEqualObjects( setup_data, other_route.setup_data ) ||
              !Compare.areEqualObjects( sap_name, other_route.sap_name ) )
         {
            return false;
         }
         
         if ( priority != other_route.priority )
         {
            return false;
         }
         
         return true;
      }
      
      public final boolean isUp( IEndpoint endpoint )
      {
         if ( endpoint == null )
         {
            return false;
         }
         
         // Only endpoints that reached a connect event have an entry, and setDown removes it, so a
         // pending connection reads as not up.
         Boolean is_up = ( Boolean ) endpoint_status.get( endpoint );
         if ( is_up == null )
         {
            return false;
         }
         return is_up.booleanValue();
      }
      
      public final boolean setDown( IEndpoint endpoint )
      {
         if ( endpoint == null )
         {
            throw new NullPointerException();
         }
         // Removing is equivalent to setting to FALSE
         
         Boolean is_up = ( Boolean ) this.endpoint_status.remove( endpoint );
         // Returns the previous state; removing the entry is how an endpoint is marked down.
         if ( is_up != null )
         {
            return is_up.booleanValue();
         }
         return false;   
      }
      
      public final void setUp( IEndpoint endpoint )
      {
         if ( endpoint == null )
         {
            throw new NullPointerException();
         }
         
         this.endpoint_status.put( endpoint, Boolean.TRUE );
      }
      
      public final void setDown()
      {
         this.setUp( null );
      }
      
      /**
       * @return the route address as the entity identifier.
       * @see belvidor.realtime.sdk.node.AInterchange.ASuspectStateEntity#getIdentifier()
       */
      public String getIdentifier()
      {
         return this.address;
      }
   }

   /** 
    * Container for connection status information 
    */
   private class ConnectionStatus
   {
      Hashtable remote_connection_status; // Map<String key, Integer remote_conns>  key == sap_name | remote_address

      ConnectionStatus()
      {
         remote_connection_status = new Hashtable();
      }

      /**
       * @return remote_conns or -1 if the requested key does not exist.
       */
      public int getRemoteConnectionStatus( String sap_name, String remote_address )
      {
         // Keys join the SAP name and the address with a bar, and an unknown key gives -1, so the
         // first status write for each route always happens. Example: SAP S1 with address A uses
         // the key S1|A.
         Integer remote_conns = ( Integer ) remote_connection_status.get( sap_name + "|" + remote_address );
         if ( remote_conns == null )
         {
            return -1;
         }
         return remote_conns.intValue();
      }

      public void setRemoteConnectionStatus( String sap_name, String remote_address, int status )
      {
         remote_connection_status.put( sap_name + "|" + remote_address, new Integer( status ) );
      }

   }

   /**
    * @see belvidor.realtime.sdk.ipc.Sap
    * @see belvidor.realtime.sdk.node.ASapFactory
    */
   private class SapAndFactoryPair
   {
      public Sap sap;
      public ASapFactory factory;

      public SapAndFactoryPair( Sap sap, ASapFactory factory )
      {
         this.sap = sap;
         this.factory = factory;
      }
   }
   
   /**
    * Stores the time a request was received and where it came from.
    */
   static class TimingContainer
   {  
      private long enqueued_timestamp;
      private boolean req_from_remote;
      
      public TimingContainer( boolean req_from_posentity )
      {
         // The timestamp is taken at construction, so measured time starts when the container is
         // stored; the flag chooses the request or the response counter.
         this.req_from_remote = req_from_posentity;
         this.enqueued_timestamp = System.currentTimeMillis();
      }
   }
   
   /**
    * Translates actions between the POS entity emulator driver and the integration driver pipeline.
    */
   private class ActionTranslator extends AActionTranslator
   {
      protected Action translateMsgToRemote( Iso8583Post msg ) throws Exception
      {
         return translateMsgToRemote( msg, null );
      }
      
      protected Action translateMsgToRemote( Iso8583Post msg, Object cause ) throws Exception
      {
         // Runs a Transaction Manager message produced by the pipeline through the driver for the
         // entity named in it, performs the remote-bound part of the driver's action at once, and
         // returns the rest. The entity bound on entry is released in the finally block and then
         // bound again with a new driver instance, so the caller still holds its entity
         // afterwards.
         String last_pos_entity_id = null;
         if ( getCurrentPosEntity() != null )
         {
            last_pos_entity_id = getCurrentPosEntityId();
         }
            
         try
         {
            // Throws when the driver or its init does not accept the entity named in the message;
            // the finally block still frees and binds again.
            createAndInitPosEntity( msg );

		      // If the message should indeed be discarded
		      if ( shouldDiscardMsgFromTranMgr( msg ) )
		      {
		         return new Action(); // discard msg
		      }

		      Action action = getCurrentPosEntity().processMsgFromTranmgr( getInterchangeProxy(), msg );
            if ( action == null )
            {
               return null;
            }
            
            // The remote messages and the connection action are performed here, with the message's
            // unique reference as originating key; both are then cleared, so the returned action
            // holds only what remains.
            Action remote_action = new Action();
            Vector msgs_to_remote = action.getMsgToRemote();
            if ( msgs_to_remote != null )
            {
               for ( int n = 0; n < msgs_to_remote.size(); n++ )
               {
                  remote_action.putMsgToRemote( ( IMessage )msgs_to_remote.elementAt( n ) );
               }
               remote_action.putConnectionAction( action.getConnectionAction() );
               if ( cause != null )
               {
                  remote_action.setCause( cause );
               }
               performAction( remote_action, msg.getUniqueReference() );
            }
            action.clearMsgToRemote();
            action.putConnectionAction( null );
            return action;
         }
         finally
         {
            freePosEntity();
            if ( last_pos_entity_id != null )
            {
               createAndInitPosEntity( last_pos_entity_id );
            }
         }
      }

      protected Action translateMsgToTranmgr( Iso8583Post msg ) throws Exception
      {
         return translateMsgToTranmgr( msg, null );
      }
      
      protected Action translateMsgToTranmgr( Iso8583Post msg, IMessage orig_msg ) throws Exception
      {
         // Without a manager, the message is wrapped in an Action for the Transaction Manager as
         // it is. Otherwise it enters the pipeline as a message from the remote side, and is
         // recorded first when pipeline tracing is on.
         if ( integration_driver_manager == null )
         {
            return new Action( msg, null, null, null );
         }
         
         if ( integration_driver_manager.trace_integration_pipeline )
         {
            String message_dest = null;
            
            // The recorded destination is the first source pipeline driver for source node message
            // types and the last sink pipeline driver for all others, or the Transaction Manager
            // when that end of the pipeline is absent.
            if ( Iso8583Post.MsgType.isSourceNodeMsgType( msg.getMsgType() ) )
            {
               if ( integration_driver_manager.source_pipeline_start != null )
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
               if ( integration_driver_manager.sink_pipeline_end != null )
               {
                  message_dest = integration_driver_manager.sink_pipeline_end.integration_driver_info.name;
               }
               else
               {
                  message_dest = "Transaction Manager";
               }
            }
            PosEntityEmulatorInterchange.this.recordEvent(
               new NodeMessageIntegrationDriverTo(
                  new AContext[] { 
                     new MessageContext( msg.getMsgType() ), 
                     new ParticipantIdContext( interchange_proxy.getParticipantId() ), 
                     DistributedTraceContextManager.getTraceIdContext() 
                  }, 
                  new Object[] { msg, message_dest, PosEntityEmulatorInterchange.this.getName() } 
               ) 
            );
         }
         return integration_driver_manager.processMsgFromRemote( msg, orig_msg, new PosEntityEmulatorIntegrationEnvironment( PosEntityEmulatorInterchange.this ) );
      }
   }

   private static class MessageFromTransactionManager
   {
      /**
       * Records whether the message arrived on the source endpoint, so SendQueue declines only
       * pending requests that came from the sink node.
       */
      private boolean is_source_node_origin = false;
      private Iso8583Post msg_from_tranmgr = null;

      MessageFromTransactionManager( Iso8583Post msg_from_tranmgr, boolean is_source_node_origin )
      {
         this.msg_from_tranmgr = msg_from_tranmgr;
         this.is_source_node_origin = is_source_node_origin;
      }
      
      String getSwitchKey() throws XBelvidor
      {
         // The switch key is read from private field 2 of the stored message.
         return this.msg_from_tranmgr.getPrivField( 2 );
      }

      Iso8583Post getMessageFromTranmgr()
      {
         return this.msg_from_tranmgr;
      }

      boolean isSourceNodeOrigin()
      {
         return this.is_source_node_origin;
      }
   }

   private static class PendingMessageToRemote
   {
      /**
       * Everything needed to send a queued message later: the message itself, its Transaction
       * Manager cause, the trace id to restore and the originating key for suspect detection.
       */
      private IMessage msg_to_remote = null;
      private MessageFromTransactionManager msg_from_tranmgr = null;
      private String trace_id;
      private String originating_req_switch_key;

      PendingMessageToRemote( IMessage msg_to_remote, MessageFromTransactionManager msg_from_tranmgr, String trace_id, String originating_req_switch_key )
      {
         this.msg_to_remote = msg_to_remote;
         this.msg_from_tranmgr = msg_from_tranmgr;
         this.trace_id = trace_id;
         this.originating_req_switch_key = originating_req_switch_key;
      }
      
      public String getOriginatingRequestSwitchKey()
      {
         return originating_req_switch_key;
      }

      IMessage getMessageToRemote()
      {
         return this.msg_to_remote;
      }

      MessageFromTransactionManager getMessageFromTranmgr()
      {
         return this.msg_from_tranmgr;
      }

      String getTraceId()
      {
         return this.trace_id;
      }
   }

   private class SendQueue
   {
      /**
       * Every method is synchronized on the queue, and elements returns the Vector's live
       * enumeration.
       */
      private Vector<PendingMessageToRemote> sq = new Vector<PendingMessageToRemote>( 20 );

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

      public synchronized void append( PendingMessageToRemote msg )
      {
         sq.addElement( msg );
      }

      public synchronized Enumeration<PendingMessageToRemote> elements()
      {
         return sq.elements();
      }

      public synchronized void declineAllPendingSinkTransactions() throws Exception
      {
         // Only messages whose cause arrived on the sink node get a declined response, through
         // handleTranmgrRequestNoConnection; messages with no cause or from the source node are
         // dropped. The queue is emptied afterwards unless a decline throws first.
         Enumeration<PendingMessageToRemote> msg_enum = elements();
         while ( msg_enum.hasMoreElements() )
         {
            PendingMessageToRemote msg_container = msg_enum.nextElement();
            MessageFromTransactionManager msg_from_tranmgr_container = msg_container.getMessageFromTranmgr();

            if ( msg_from_tranmgr_container != null )
            {
               if ( !msg_from_tranmgr_container.isSourceNodeOrigin() )
               {
                  Iso8583Post msg_from_tranmgr = msg_from_tranmgr_container.getMessageFromTranmgr();
                  
                  handleTranmgrRequestNoConnection( msg_from_tranmgr );
               }
            }
         }
         sq.removeAllElements();
      }
   }
      
   /**
    * Records leadership election events.
    */
   class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
   {
      public void notifyElectedLeader( String election_context )
      {
         EventRecorder.recordEvent( new NodeEntityElectedLeader( new AContext[] { new ApplicationContext( App.getName() ), new InterchangeContext( PosEntityEmulatorInterchange.this.name ) }, new Object[] { election_context } ) );
      }
      
      public void notifyElectedFollower( String election_context )
      {
         EventRecorder.recordEvent( new NodeEntityElectedFollower( new AContext[] { new ApplicationContext( App.getName() ), new InterchangeContext( PosEntityEmulatorInterchange.this.name ) }, new Object[] { election_context } ) );
      }
   }
   
   private void closeRouteEndpoints( Route route )
   {
      // Each endpoint is marked down and removed from both endpoint maps before it is closed, so
      // the disconnect event that follows finds no route and no entity and does no entity
      // handling.
      Enumeration endpoint_enum = route.endpoint_status.keys();
      IEndpoint endpoint = null;
      while ( endpoint_enum.hasMoreElements() )
      {
         endpoint = ( IEndpoint ) endpoint_enum.nextElement();
         route.setDown( endpoint );
         this.endpoints_and_entities.remove( endpoint );
         this.endpoints_to_routes.remove( endpoint );
         
         endpoint.close();         
      }
   }

   private void nullSignedOnStatusForNode() throws SQLException
   {
      // Sets the stored signed-on value of the sink node to SQL NULL; this runs at startup and
      // whenever a status refresh finds the node not signed on.
      String query = "{CALL node_update_signed_on_status (?, ?)}";
      Connection cn = null;
      CallableStatement stmt = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall( query );
         
         stmt.setString( 1, this.interchange_config.getTranMgrSinkNodeName() );
         stmt.setNull( 2, Types.INTEGER );
         stmt.executeUpdate();
        
         JdbcManager.commit( cn, stmt );
      }
      finally
      {
         JdbcManager.cleanup( cn, stmt );
      }
   }
   
   private synchronized boolean isSignedOn() throws SQLException
   {
      Connection cn = null;
	   PreparedStatement stmt = null;
	   ResultSet rs = null;
	   try 
	   {
	      cn = JdbcManager.getDefaultConnection();
	      
	      // Returns false only when a row linked to this node through its sink or source node has
	      // a non-null signed_on equal to 0; no rows, or only nulls, count as signed on. Example:
	      // rows holding 1 and 0 give false, and a single null gives true.
	      String query = "SELECT signed_on FROM node n, tm_nodes tn WHERE (n.sink_node = tn.node OR n.source_node = tn.node) AND n.node=?";
	      stmt = cn.prepareStatement( query );
	      
		   stmt.setString( 1, this.name );

		   rs = stmt.executeQuery();
		   while ( rs.next() )
			{
		      Object o = rs.getObject ( 1 );
			   if ( o != null )
			   {
			      if ( ((Integer) o).intValue() == 0 )
						   return false;
			   }
			}
			return true;
      }
      finally 
      {
         JdbcManager.cleanup( cn, stmt, rs );
      }
   }
   
   /**
    * Update the connection status of each route in the database. Only
    * "update" the database if the remote connection status has changed.
    */
   private synchronized void updateRemoteConnectionStatus()
   {
      updateRemoteConnectionStatus( true );
   }

   private synchronized void updateRemoteConnectionStatus( boolean is_signed_on )
   {
      try
      {
         // The state of each route is 1 when any endpoint is up, 2 for a demand route that is
         // down, and 0 otherwise. A row is written only when the state differs from the last one
         // written, or for every route when the node is not signed on. Example: a demand route
         // losing its last endpoint goes from 1 to 2 and is written once.
         for ( int i = 0; i < routes.length; i++ )
         {
            int current_conn_state = 0;
            if ( routes[i].endpoint_status.size() > 0 )
            {
               current_conn_state = 1;
            }
            else if ( routes[i].is_demand )
            {
               // Route is down but configured as a demand route.
               current_conn_state = 2; 
            }
            int previous_conn_state = this.db_connection_status.getRemoteConnectionStatus( routes[i].sap_name, routes[i].address );
   
            if ( ( current_conn_state != previous_conn_state ) || !is_signed_on )
            {
               this.db_connection_status.setRemoteConnectionStatus( routes[i].sap_name, routes[i].address, current_conn_state );
   
               updateRemoteConnectionStatusForConn( routes[i].sap_name, routes[i].address );
            }
         }
         
         if ( !is_signed_on )
         {
            nullSignedOnStatusForNode();
         }
      }
      catch ( SQLException e )
      {
         // Database errors are recorded and not thrown, so the calling event handler carries on.
         EventRecorder.recordEvent(e);
      }
   }

   /**
    * Update the connection status for a sap_name|remote_address to the database.
    * 
    * @throws SQLException
    */
   private final synchronized void updateRemoteConnectionStatusForConn( String sap_name, String remote_address ) throws SQLException
   {
      if ( sap_name == null || remote_address == null )
      {
         return;
      }
      
     String query = "{call node_update_remote_conn_status(?,?,?)}";
     Connection cn = null;
     CallableStatement stmt = null;
     try
     {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall(query);
  
         stmt.setString( 1, sap_name );
         stmt.setString( 2, remote_address );
         
         // Writes the cached state that the caller has just stored, not a recomputed one.
         stmt.setInt( 3, this.db_connection_status.getRemoteConnectionStatus( sap_name, remote_address ) );
         
         stmt.executeUpdate();
         JdbcManager.commit(cn, stmt);
     }
     finally
     {
         JdbcManager.cleanup(cn, stmt);
     }
  }
   
   private void initTrace()
   {
      Shell.joinPaths( SystemProperties.getTraceFileDirectory(), App.getName(), this.name );
      
      // Interchange tracing and pipeline tracing both start from the same system property; the
      // pipeline flag is applied later, in init.
      this.tracing_on  = SystemProperties.shouldEnableTracingAtStartup();
      this.should_activate_integration_tracing = this.tracing_on;
   }
   
   /**
    * Logs a data event packet received from the remote server that was not processed.
    * 
    * This method should be invoked within an exception handler block.  The
    * raw data is also added to the event record.
    * 
    * @param obj
    * @param data
    * @param e
    */
   private void logDataEventFromRemoteNodeNotProcessed( Object obj, byte[] data, Throwable e )
   {
      recordEvent( e ); 
      recordEvent( new NodeDataeventNotProcessed( new AContext[] { new ExceptionContext( e ) }, new String[] { e.getClass().getName() }, data ) );
   }
   
   /**
    * Logs a data event packet received from the transaction manager that was not processed.
    * 
    * This method should be invoked within an exception handler block.  The
    * raw data is also added to the event record.
    * 
    * @param obj
    * @param data
    * @param e
    */
   private void logDataEventFromTranmgrNotProcessed( Object obj, byte[] data, Throwable e )
   {
      recordEvent( e ); 
      recordEvent( new NodeDataeventFromTranmgrNotProcessed( new AContext[] { new ExceptionContext( e )  }, new String[] { e.getClass().getName() }, data ) );
   }
   
   /**
    * Logs an event not processed.
    * 
    * Generic event logger for the various event types such as connect, 
    * disconnect and timeouts.
    * @param obj
    * @param e
    */
   private void logEventNotProcessed( Object obj, Throwable e )
   {
      String event_type = "Unknown event";
      if ( obj instanceof TimerUser )
      {
         event_type = "Timer expired";
      }
      else if ( obj instanceof Sap.ConnectEvent )
      {
         event_type = "Connection";
      }
      else if ( obj instanceof Sap.DisconnectEvent )
      {
         event_type = "Disconnection";
      }
      recordEvent( new NodeEventNotProcessed( new AContext[] { new ExceptionContext( e )  }, new String[] { event_type, e.getClass().getName() } ) );
   }

   /**
    * Retrieves the POS entity related to an endpoint.
    * 
    * Only a single thread may access a POS entity at a time.  This method
    * waits until the relevant POS entity is available and then initialises it.
    */
   private void createAndInitPosEntity( IEndpoint endpoint ) throws Exception
   {
      // Remote traffic is refused while neither Transaction Manager connection is up, and an
      // endpoint with no known entity is refused too; in both cases the endpoint is closed before
      // the exception is thrown.
      if ( this.source_node_endpoint == null && this.sink_node_endpoint == null )
      {
         endpoint.close();
         throw new XSoftwareFailure( "Not connected to Transaction Manager anymore." );
      }
      String id = (String) this.endpoints_and_entities.get( endpoint );
      if ( id == null  )
      {
         endpoint.close();
	      throw new XSoftwareFailure( "Can't find entity for this endpoint." );
      }
        
      createAndInitPosEntity( id );
   }
   
   private void recordTimeInNidPipeline( IMessage msg ) throws XBelvidor
   {
      // Removes the timing entry for the message's unique reference and adds the elapsed time to
      // the request or the response counter, depending on where the message came from, so each
      // reference is measured at most once. Example: an entry stored at 1000 and sent at 1250 adds
      // 250.
      if ( !( msg instanceof Iso8583Post ) )
      {
         return;
      }
      Iso8583Post post8583 = ( Iso8583Post )msg;
      if ( post8583.getUniqueReference() == null )
      {
         return;
      }
      
      TimingContainer timer_container = ( ( TimingContainer )switch_key_to_time_received.remove( post8583.getUniqueReference() ) );
      if ( timer_container != null )
      {
         long rsp_time = System.currentTimeMillis() - timer_container.enqueued_timestamp;
         if ( timer_container.req_from_remote )
         {
            this.perf_instance.updateTimeInNidPipelineReq( rsp_time );
         }
         else
         {
            this.perf_instance.updateTimeInNidPipelineRsp( rsp_time );
         }
      }
   }
   
   private void createAndInitPosEntity( Iso8583Post msg ) throws Exception
   {
      setCurrentPosEntity( createPosEntityEmulatorInstance() );
      // The entity id comes from the message. If it is unknown, or the driver's init declines it,
      // this throws. Callers must still free the entity.
      if ( !waitForPosEntity( getCurrentPosEntity().getId( msg ) ) )
      {
         throw new XNodeUnknownPosEntityFromTranmgr( getCurrentPosEntityId() );
      }
   }
   
   private void createAndInitPosEntity( String id ) throws Exception
   {
      // Unlike the message variant, a false result from waitForPosEntity does not throw here; the
      // driver then stays bound with no entity id.
      setCurrentPosEntity( createPosEntityEmulatorInstance() );
      waitForPosEntity( id );
   }
   
   private ActiveActiveMessage createAndInitPosEntity( byte[] msg_data, ActiveActiveMessage msg ) throws Exception
   {
      // Field 1 is checked before anything is bound. The driver builds the message it will
      // process, and the entity id it reads from the partner message must be accepted by init or
      // the call throws.
      validateActiveActiveMsg( msg );
      setCurrentPosEntity( createPosEntityEmulatorInstance() );
      
      ActiveActiveMessage aa_msg = getCurrentPosEntity().newActiveActiveMsgFromPartner( msg_data, msg );
      if ( aa_msg == null )
      {
         throw new XSoftwareFailure( "The newActiveActiveMsgFromPartner method of the POS entity emulator driver returned a null active/active message." );
      }
      String terminal_id = getCurrentPosEntity().getActiveActiveEntityId( msg );
      if ( !waitForPosEntity( terminal_id ) )
      {
         throw new XNodeUnknownPosEntityFromActiveActivePartner( terminal_id );
      }
      return aa_msg;
   }
   
   /**
    * Loads a new instance of the POS entity emulator driver class and wraps it
    * in the profiling proxy of the current thread.
    * 
    * @return the profiling proxy wrapping the new POS entity emulator instance.
    * @throws Exception
    */
   private APosEntityEmulator createPosEntityEmulatorInstance() throws Exception
   {
      // Loads the driver class through the thread's context class loader and instantiates it on
      // every call. The object returned is this thread's reusable profiling proxy, so a later call
      // on the same thread replaces the driver inside a proxy that may already be bound.
      Object pos_entity_obj = Thread.currentThread().getContextClassLoader().loadClass( this.pos_entity_name ).newInstance();
      APosEntityEmulator pos_entity = ( APosEntityEmulator )pos_entity_obj;
      if ( pos_entity != null )
      {
         ProfilingPosEntityEmulator proxy = ( ProfilingPosEntityEmulator )profiling_proxies.get( Thread.currentThread() );
         if ( proxy == null )
         {
            proxy = new ProfilingPosEntityEmulator( this.perf_instance );
            profiling_proxies.put( Thread.currentThread(), proxy );
         }
         proxy.setPosEntity( pos_entity );
         return proxy;
      }
      
      throw new XSoftwareFailure( "Unexpected Pos Entity emulator class: " + this.pos_entity_name );
   }
   
   ////////////////////////////////////////////////////////////////////////
   // Event processing handler methods.
   ////////////////////////////////////////////////////////////////////////
   
   private void processConnectedToRemoteNode( Sap.ConnectEvent event )
   {
      // An endpoint with no route entry is closed and ignored.
      Route route = ( Route ) endpoints_to_routes.get( event.endpoint );
      if ( route == null )
      {
         // Unknown endpoint; disconnect it.
         event.endpoint.close();
         return;
      }
      
      // Under routes_mutex the route is marked up and its failures are cleared. The event recorded
      // depends on whether a live connection dropped earlier, and clearing the flag lets a later
      // unable-to-connect event be logged again.
      synchronized ( routes_mutex )
      {
         route.setUp( event.endpoint );
         route.connect_failures = 0;
         
         AEventRecord event_record;
         if ( this.remote_has_disconnected )
         {
            event_record = new NodePosEntityEmulatorConnected();
         }
         else
         {
            event_record = new NodeConnectionEstablished( new String[] { String.valueOf( this.endpoints_and_entities.size() ) } );
         }
         this.remote_has_disconnected = false;
         
         event_record.addContext( new EndpointContext( event.endpoint ) );
         event_record.addContext( new SapContext( event.sap ) );
         recordEvent( event_record );
         
         if ( this.unable_to_connect_flagged )
         {
            this.unable_to_connect_flagged = false;
         }
      }
         
      try
      {
         // The entity is found through the endpoint and the driver's connected handling runs.
         // Messages queued for the entity while the endpoint was pending are then sent in order,
         // each with its trace id restored.
         createAndInitPosEntity( event.endpoint );
         
         Action action = getCurrentPosEntity().processConnected( this.interchange_proxy );
         if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = integration_driver_manager.processConnectedToRemote( new PosEntityEmulatorIntegrationEnvironment( this ) );
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction( action, false );
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            action = IntegrationDriverManager.mergeActions( action, pipeline_action );
         }
            
         performAction( action );
         
         // Send all pending messages to remote node.
         SendQueue send_q = this.msgs_to_remote.remove( getCurrentPosEntityId() );
         if ( send_q != null )
         {
            if ( !send_q.isEmpty() )
            {
               Enumeration<PendingMessageToRemote> e = send_q.elements();
               while ( e.hasMoreElements() )
               {
                  PendingMessageToRemote msg_to_remote_container = e.nextElement();
                  DistributedTraceContextManager.setTraceId( msg_to_remote_container.getTraceId() );
                  sendToRemote( msg_to_remote_container.getMessageToRemote(), msg_to_remote_container.getMessageFromTranmgr(), msg_to_remote_container.getOriginatingRequestSwitchKey() );
               }
            }
         }
      }
      catch ( Throwable e )
      {
         // Any failure disconnects the entity and runs the driver's disconnected handling; errors
         // during that recovery are recorded, and the original failure is always logged.
         try
         {
            if ( getCurrentPosEntity() != null )
            {
	            disconnectFromRemoteNode( e );
               Action action = getCurrentPosEntity().processDisconnected( this.interchange_proxy );
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  Action pipeline_action = null;
                  pipeline_action = integration_driver_manager.processDisconnectedFromRemote( new PosEntityEmulatorIntegrationEnvironment( this ) );
                  ActionTranslator translator = new ActionTranslator();
                  action = translator.translateAction( action, false );
                  translator = new ActionTranslator();
                  pipeline_action = translator.translateAction( pipeline_action, true );
                  action = IntegrationDriverManager.mergeActions( action, pipeline_action );
               }
               performAction( action );
            }
         }
         catch ( Throwable t )
         {
            recordEvent( t );
         }
         finally
         {
            logEventNotProcessed( event, e );
         }
      }
      finally
      {
         freePosEntity();
      }
      updateRemoteConnectionStatus();
   }
   
   /**
    * Connected to Tranmgr.
    */
   private void processConnectedToTranmgr( Sap.ConnectEvent event ) throws Exception
   {
      // A new connection on a listener closes and replaces any earlier endpoint on it, so each
      // side has at most one endpoint.
      recordEvent( new NodeConnectedToTranmgr( new AContext[] { new SapContext( event.sap ), new EndpointContext( event.endpoint ) } ) );
         
      if ( event.sap == this.source_node_sap )
      {
         if ( this.source_node_endpoint != null )
         {
            this.source_node_endpoint.close();
         }
         
         this.source_node_endpoint = event.endpoint;
         if ( this.integration_driver_manager != null && this.integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = this.integration_driver_manager.processConnectedToTranmgrSourceNode( new PosEntityEmulatorIntegrationEnvironment( this ) );
            ActionTranslator translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            performAction( pipeline_action );
         }
      }
      else if ( event.sap == this.sink_node_sap )
      {
         if ( this.sink_node_endpoint != null )
         {
            this.sink_node_endpoint.close();
         }
         
         this.sink_node_endpoint = event.endpoint;
         
         if ( this.integration_driver_manager != null && this.integration_driver_manager.hasPipeline() )
         {
            Action pipeline_action = this.integration_driver_manager.processConnectedToTranmgrSinkNode( new PosEntityEmulatorIntegrationEnvironment( this ) );
            ActionTranslator translator = new ActionTranslator();
            pipeline_action = translator.translateAction( pipeline_action, true );
            performAction( pipeline_action );
         }
      }

      // Update status condition to 0.
      try
      {
         // Condition 0 is written on each Transaction Manager connect and condition 1 on each
         // disconnect; a failure to write it is only recorded.
         this.interchange_proxy.updateStatus( 0, "" );
      }
      catch ( Exception e )
      {
         EventRecorder.recordEvent(e);
      }
   }
   
   private void processDataEventFromRemoteNode( Sap.DataEvent event ) throws Exception
   {
      IMessage msg = null;
      Action action = null;
      
      try
      {
         // The driver bound to the endpoint's entity parses the raw bytes. The recorded event
         // carries the message's own binary form where the message offers one, and the raw bytes
         // otherwise.
         createAndInitPosEntity( event.endpoint );
         
         msg = getCurrentPosEntity().newMsg( event.data );
         String msg_type = getCurrentPosEntity().getMsgType( msg );
         
         if ( msg instanceof IAdvancedTraceableMessage )
         {
            IAdvancedTraceableMessage traceable_msg = ( IAdvancedTraceableMessage )msg;
            NodeMessageFromRemote event_record = new NodeMessageFromRemote( 
               new AContext[] { 
                  new MessageContext( msg_type ), 
                  new EndpointContext( event.endpoint ), 
                  new SapContext( event.sap ), 
                  new ParticipantIdContext( interchange_config.getParticipantId() ),
                  DistributedTraceContextManager.getTraceIdContext()
               }, 
               new Object[] { msg } );
            event_record.setData(traceable_msg.getBinaryEventData());
            recordEvent( event_record );
         }
         else
         {
            byte[] binary_data;
            if ( msg instanceof ITraceableMessage )
            {
               binary_data = ( ( ITraceableMessage )msg ).getBinaryData();
            }
            else
            {
               binary_data = event.data;
            }
            recordEvent( new NodeMessageFromRemote( new AContext[] { new MessageContext( msg_type ), new EndpointContext( event.endpoint ), new SapContext( event.sap ), new ParticipantIdContext( interchange_config.getParticipantId() ), DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg }, binary_data ) );
         }
         
         
         action = processMsgFromRemote( event, msg );
         // A null action means nothing handled the message; it is treated as a failure, which
         // disconnects the entity below.
         if ( action == null )
         {
            throw new XNodeUnsupportedMsgFromRemote( this.name );
         }
         performAction( action ); // Handles sending to Tranmgr entity.
      }
      catch ( Throwable e )
      {
         // On failure, the entity's remote connection is dropped and the driver's disconnected
         // handling runs; the driver then gets the raw bytes and the error to produce a reply, and
         // the event is logged only when it returns nothing.
         try
         {
            if ( getCurrentPosEntity() != null )
            {
               disconnectFromRemoteNode ( e );

               Action disconnect_action = getCurrentPosEntity().processDisconnected( this.interchange_proxy );
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  ActionTranslator translator = new ActionTranslator();
                  disconnect_action = translator.translateAction( disconnect_action, false );
               }

               performAction( disconnect_action );
            }
         }
         catch ( Throwable t )
         {
            recordEvent( t );
         }
         finally
         {
            if ( getCurrentPosEntity() != null )
            {
               action = getCurrentPosEntity().processInvalidMsgFromInterchange( this.interchange_proxy, event.data, e );
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  ActionTranslator translator = new ActionTranslator();
                  action = translator.translateAction( action, false );
               }
            }

            if ( action == null )
            {
               logDataEventFromRemoteNodeNotProcessed( event, event.data, e );
            }
            else
            {
               performAction( action );
            }
         }
      }
      finally
      {
         freePosEntity();
         updateRemoteConnectionStatus();
      }
   }
   
   private void processDataEventFromTranmgr( Sap.DataEvent event ) throws Exception
   {
      Iso8583Post msg = new Iso8583Post();
      Action action = null;
      
      // While force_closed is set, messages from the Transaction Manager are dropped without being
      // parsed or answered.
      if ( this.force_closed )
      {
         return;
      }
      try
      {  
         msg.fromMsg( event.data, 0 );
         
         // Set the distributed trace ID to pass along the thread
         DistributedTraceContextManager.setTraceId( msg.getDistributedContext() );
         // When message tracing is on, the trace id is stored against private field 2, so the
         // outgoing message sent through sendToTranmgr can carry the same trace.
         if ( SystemProperties.shouldEnableMessageTracing() )
         {
            this.switch_keys_to_trace_id.put( msg.getPrivField( 2 ) ,DistributedTraceContextManager.getTraceId() );
         }
         
         String originating_switch_key = null;
         // Only sink node messages set an originating key. It reaches sendToRemote through
         // performAction, where it registers the route for suspect detection and is then cleared
         // from the thread.
         if ( isSinkNodeDataEvent( event ) )
         {
            originating_switch_key = msg.getUniqueReference();
            setOriginatingRequestSwitchKeyOnThread( originating_switch_key );
         }
         else
         {
         	setOriginatingRequestSwitchKeyOnThread( null );
         }
         
         NodeMessageFromTranmgr event_record = new NodeMessageFromTranmgr( new AContext[] { new MessageContext( msg.getMsgType() ), new EndpointContext( event.endpoint ), new SapContext( event.sap ), new ParticipantIdContext( interchange_config.getParticipantId() ), DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg } );
         event_record.setData( msg.getBinaryEventData() );
         recordEvent( event_record );
         
         // Counts the message as in flight before processing; sendToTranmgr updates the same
         // counter for each outgoing message.
         updatePerfmonMsgsInFlight( msg );
         
         // Find or create a POS entity to process the message
         createAndInitPosEntity( msg );
         // The entity named in the message was claimed just above, so processMsgFromTranmgr and
         // performAction run with it bound; the cause set next replaces any cause set inside
         // processMsgFromTranmgr.
         action = processMsgFromTranmgr( event, msg );
         if ( action == null )
         {
            throw new XNodeUnsupportedMsgFromTranmgr();
         }
         action.setCause( new MessageFromTransactionManager( msg, ( event.endpoint == this.source_node_endpoint ) ) );
         performAction( action, originating_switch_key ); // handles sending to remote or Tranmgr.
      }
      catch ( Throwable e )
      {
         try
         {
            if ( getCurrentPosEntity() != null )
            {
               disconnectFromRemoteNode( e );
               Action disconnect_action = getCurrentPosEntity().processDisconnected( this.interchange_proxy );
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  ActionTranslator translator = new ActionTranslator();
                  disconnect_action = translator.translateAction( disconnect_action, false );
               }

               performAction( disconnect_action );
            }
         }
         catch ( Throwable t )
         {
            recordEvent( t );
         }
         finally
         {
            if ( getCurrentPosEntity() != null )
            {
               action = getCurrentPosEntity().processInvalidMsgFromTranmgr( this.interchange_proxy, event.data, e );
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  ActionTranslator translator = new ActionTranslator();
                  action = translator.translateAction( action, false );
               }
            }
            if ( action == null )
            {
               logDataEventFromTranmgrNotProcessed( event, event.data, e );
            }
            else
            {
               performAction( action );
            }  
         }
      }
      finally
      {
         freePosEntity();
      }
   }
   
   private void processDisconnectedFromRemoteNode( Sap.DisconnectEvent event )
   {
      // A disconnect for an endpoint that never came up is a failed connect: the route's failure
      // count rises and the next route is tried with first_try false. A disconnect of a live
      // endpoint records an event and runs the driver's disconnected handling. Endpoints already
      // removed from the maps only refresh the status.
      String id = null;
      Route route = ( Route ) this.endpoints_to_routes.remove( event.endpoint );
      boolean was_connected = true;
      if ( route != null )
      {
         if ( !route.isUp( event.endpoint ) )
         {
            synchronized( this.routes_mutex )
            {
               route.connect_failures++;
               route.setDown( event.endpoint );
               was_connected = false;
            }
            // Don't log events for unsuccessful connect attempts.
         }
         else
         {
            synchronized( this.routes_mutex )
            {
               route.setDown( event.endpoint );
            
               int er_reason_index;
               AEventRecord event_record;
               // NodeConnectionTerminated holds the reason as its second detail and
               // NodePosEntityEmulatorDisconnected holds it as its first, hence the index used for
               // the exception message below.
               if( this.remote_has_disconnected )
               {
                  event_record = new NodeConnectionTerminated( new String[] { String.valueOf( this.endpoints_and_entities.size() ), "Normal disconnect initiated by remote entity." } );
                  er_reason_index = 1;
               }
               else
               {
                  event_record = new NodePosEntityEmulatorDisconnected( new AContext[] { new SapContext( event.sap ), new EndpointContext( event.endpoint ) }, new String[] { "Normal disconnect initiated by remote entity." } );
                  er_reason_index = 0;
               }
               this.remote_has_disconnected = true;
               
               event_record.addContext( new SapContext( event.sap ) );
               event_record.addContext( new EndpointContext( event.endpoint ) );

               if ( event.exception != null )
               {
                  String msg = event.exception.getMessage();
                  if ( msg == null ) msg = event.exception.getClass().getName();
                  event_record.setDetail( er_reason_index, msg );
                  event_record.addContext( new ExceptionContext( event.exception ) );
               }
               recordEvent( event_record );
            }
         }
      }
      try
      {
         // The entity mapping is removed before the driver runs, so connectToRemoteNode below is
         // not stopped by the entity's old endpoint.
         synchronized ( this.endpoints_and_entities )
         {
            id = (String) this.endpoints_and_entities.get( event.endpoint );
            if ( id == null )
            {
               return;
            }
            this.endpoints_and_entities.remove( event.endpoint );
         }
         // Claims the entity, waiting while another thread holds it, before any retry or driver
         // call.
         createAndInitPosEntity( id );
         if ( !was_connected )
         {
            if ( !this.unable_to_connect_flagged )
            {
               // Log 'Unable to connect to remote entity.' only once until the next successful connection.
               AEventRecord event_record = new NodePosEntityEmulatorUnableToConnect( new AContext[] { new SapContext( event.sap ), new EndpointContext( event.endpoint ) }, new String[] { "Unable to connect to remote entity." } );
               if ( event.exception != null )
               {
                  String msg = event.exception.getMessage();
                  if ( msg == null ) msg = event.exception.getClass().getName();
                  event_record.setDetail( 0, msg );
                  event_record.addContext( new ExceptionContext( event.exception ) );
               }
               recordEvent( event_record );
               this.unable_to_connect_flagged = true;
            }

            // A retry prefers routes with no failures; when no route is left, the entity's queued
            // messages are dropped or declined.
            connectToRemoteNode( false );  // Pick up next route.
         }
         else
         {
            if ( route != null )
            {
               // Only a known route leads to the driver's disconnect handling, which is merged
               // with the pipeline's remote-disconnect handling.
               Action action = getCurrentPosEntity().processDisconnected( this.interchange_proxy );
               if ( integration_driver_manager != null && integration_driver_manager.hasPipeline() )
               {
                  Action pipeline_action = null;
                  pipeline_action = integration_driver_manager.processDisconnectedFromRemote( new PosEntityEmulatorIntegrationEnvironment( this ) );
                  ActionTranslator translator = new ActionTranslator();
                  action = translator.translateAction( action, false );
                  translator = new ActionTranslator();
                  pipeline_action = translator.translateAction( pipeline_action, true );
                  action = IntegrationDriverManager.mergeActions( action, pipeline_action );
               }
            
               performAction( action );
            }
         }
      }
      catch ( Throwable e )
      {
         logEventNotProcessed( event, e );
      }
      finally
      {
         freePosEntity();
         updateRemoteConnectionStatus();
      }
   }
   
   private void processDisconnectedFromTranmgr( Sap.DisconnectEvent event ) throws Exception
   {
      try
      {
         // Only the current endpoint of a listener counts. Losing either side drops every remote
         // connection, writes status condition 1 and, with a pipeline, runs its source or sink
         // disconnect handling. A disconnect of an older, replaced endpoint is only recorded as
         // unexpected.
         if ( event.endpoint == this.source_node_endpoint || event.endpoint == this.sink_node_endpoint )
         {
            AEventRecord event_record = new NodeDisconnectedFromTranmgr( new AContext[] { new SapContext( event.sap ), new EndpointContext( event.endpoint ) } );
            if ( event.exception != null )
            {
               event_record.addContext( new ExceptionContext( event.exception ) );
            }
            recordEvent( event_record );
            
            boolean is_source_endpoint = ( event.endpoint == this.source_node_endpoint );
            if ( is_source_endpoint )
            {
               this.source_node_endpoint = null;
            }
            else if ( event.endpoint == this.sink_node_endpoint )
            {
               this.sink_node_endpoint = null;
            }
               
            // The endpoint reference is already cleared at this point, so createAndInitPosEntity
            // refuses remote data once neither side remains.
            disconnectAllFromRemoteNode();
            
            // Update status condition to 1.
            try
            {
               this.interchange_proxy.updateStatus( 1, "" );
            }
            catch ( Exception e )
            {
               EventRecorder.recordEvent(e);
            }
            
            if ( this.integration_driver_manager != null && this.integration_driver_manager.hasPipeline() )
            {
               Action pipeline_action = null;
               if ( is_source_endpoint )
               {
                  pipeline_action = this.integration_driver_manager.processDisconnectedFromTranmgrSourceNode( new PosEntityEmulatorIntegrationEnvironment( this ) );
               }
               else
               {
                  pipeline_action = this.integration_driver_manager.processDisconnectedFromTranmgrSinkNode( new PosEntityEmulatorIntegrationEnvironment( this ) );
               }
               ActionTranslator translator = new ActionTranslator();
               pipeline_action = translator.translateAction( pipeline_action, true );
               performAction( pipeline_action );
            }
            
         }
         else
         {
            AEventRecord event_record = new NodeUnexpectedDisconnectionOnTranMgrSAP( new AContext[] { getAsContext(), new SapContext( event.sap ), new EndpointContext( event.endpoint ) } );
            if ( event.exception != null )
            {
               event_record.addContext( new ExceptionContext( event.exception ) );
            }
            recordEvent( event_record );
         }
      }
      finally
      {
         updateRemoteConnectionStatus();
      }
   }
   
   /**
    * Sends a message to the remote host, or queues it if the endpoint is not up yet.
    * 
    * @param msg_obj
    * @param msg_from_tranmgr
    * @param originating_req_switch_key the switch key of the originating request, or null
    * @throws XBelvidor
    */
   private void sendToRemote( IMessage msg_obj, MessageFromTransactionManager msg_from_tranmgr, String originating_req_switch_key ) throws XBelvidor
   {
      // The entity's endpoint must already exist, created by a CONNECT. While it is not up yet,
      // the message, its cause, trace id and originating key are queued under the entity id and
      // sent later by processConnectedToRemoteNode.
      String msg_type = getCurrentPosEntity().getMsgType( msg_obj );
      byte[] msg = msg_obj.toMsg();

      IEndpoint endpoint = (IEndpoint) this.endpoints_and_entities.getKey( getCurrentPosEntityId() );
      Route route = null;
      if ( endpoint == null )
      {
         throw new XSoftwareFailure( "A message to be sent to the remote host from pos entity '" 
                                    + getCurrentPosEntityId()
                                    + "' was received without the entity driver having established " 
                                    + "a CONNECT to the remote host." );
      }
      
      // msgs_to_remote is locked while the route state is checked and the message queued, so at
      // most one queue is created per entity.
      synchronized ( this.msgs_to_remote )
      {
         route = ( Route ) this.endpoints_to_routes.get( endpoint );
         if ( route == null )
         {
            throw new XSoftwareFailure("unknown route");
         }
         
         if ( !route.isUp( endpoint ) )
         {
            // Endpoint is not up yet... queue to send later
            SendQueue send_q = this.msgs_to_remote.get( getCurrentPosEntityId() );
            if ( send_q == null )
            {
               send_q = new SendQueue();
               this.msgs_to_remote.put( getCurrentPosEntityId(), send_q );
            }
            send_q.append( new PendingMessageToRemote( msg_obj, msg_from_tranmgr, DistributedTraceContextManager.getTraceId(), originating_req_switch_key ) );
            return;
         }
         // else fall through and send the message.
      }      
       
      if ( msg_obj instanceof IAdvancedTraceableMessage )
      {
         IAdvancedTraceableMessage traceable_msg = ( IAdvancedTraceableMessage )msg_obj;
         NodeMessageToRemote event_record = new NodeMessageToRemote( 
            new AContext[] { 
               new MessageContext( msg_type ), 
               new EndpointContext( endpoint ), 
               new ParticipantIdContext( interchange_config.getParticipantId() ),
               DistributedTraceContextManager.getTraceIdContext()
            }, 
            new Object[] { msg_obj, "online delivery" } );
         event_record.setData( traceable_msg.getBinaryEventData() );
         recordEvent( event_record );
      }
      else
      {
         byte[] binary_data;
         if ( msg_obj instanceof ITraceableMessage )
         {
            binary_data = ( ( ITraceableMessage )msg_obj ).getBinaryData();
         }
         else
         {
            binary_data = msg;
         }
         AEventRecord event_record = new NodeMessageToRemote( new AContext[] { new MessageContext( msg_type ), new EndpointContext( endpoint ), new ParticipantIdContext( interchange_config.getParticipantId() ), DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg_obj, "online delivery" }, binary_data );
         recordEvent( event_record );
      }
      this.perf_instance.updateRemoteDispatchRate();
      endpoint.send( msg );
      // After a live send, an originating key registers the route for suspect detection and is
      // then cleared from the thread, so later sends in the same event do not register it again.
      if ( originating_req_switch_key != null )
      {
         addRefForSuspectDetection( originating_req_switch_key, route );
         setOriginatingRequestSwitchKeyOnThread( null );
      }
      recordTimeInNidPipeline( msg_obj );
   }
   
   private final void sendToTranmgr( Iso8583Post post8583 ) throws XBelvidor
   {
      // Source node message types go out on the source endpoint, which needs a configured and
      // connected source listener; all other types use the sink endpoint. Pipeline timing is
      // recorded only on the sink side.
      int msg_type = post8583.getMsgType();

      // With message tracing on, a trace id stored for the message's private field 2 is restored,
      // and the current trace context is written into private field 60 before the message is
      // encoded.
      if ( SystemProperties.shouldEnableMessageTracing() )
      {
         if ( this.switch_keys_to_trace_id.containsKey( post8583.getPrivField( 2 ) ) )
         {
            DistributedTraceContextManager.setTraceId( (String) this.switch_keys_to_trace_id.get( post8583.getPrivField( 2 ) ) );
         }
         post8583.putPrivField( 60, DistributedTraceContextManager.getMsgStringFromContext() );
      }
      
      byte[] msg = post8583.toMsg();
      
      boolean send_on_source_endpoint = false;
      boolean send_on_sink_endpoint = false;
      
      Sap chosen_sap;
      IEndpoint chosen_ep;
      if ( Iso8583.MsgType.isSourceNodeMsgType( msg_type ) )
      {
         if ( this.source_node_sap == null )
         {
            throw new XNodeTranmgrSapNotConfigured( this.name, true, msg );
         }
         if ( this.source_node_endpoint == null )
         {
            throw new XNodeTranmgrUnavailable( this.name, true, msg );
         }
         chosen_sap = this.source_node_sap;
         chosen_ep = this.source_node_endpoint;
         send_on_source_endpoint = true;
      }
      else
      {
         if ( this.sink_node_endpoint == null )
         {
            throw new XNodeTranmgrUnavailable( this.name, false, msg );
         }
         chosen_sap = this.sink_node_sap;
         chosen_ep = this.sink_node_endpoint;
         send_on_sink_endpoint = true;
         recordTimeInNidPipeline( post8583 );
      }
      
      NodeMessageToTranmgr event_record = new NodeMessageToTranmgr( new AContext[] { new MessageContext( msg_type ), new EndpointContext( chosen_ep ),  new SapContext( chosen_sap ), new ParticipantIdContext( interchange_config.getParticipantId() ), DistributedTraceContextManager.getTraceIdContext() }, new Object[] { post8583 } );
      
      /* Attach the binary form of the message to the event. */
      event_record.setData( post8583.getBinaryEventData() );
      recordEvent( event_record );
      if ( send_on_sink_endpoint )
      {
         this.perf_instance.updateTranMgrDispatchRate( false );
         sink_node_endpoint.send(msg);
      }
      else if ( send_on_source_endpoint )
      {
         this.perf_instance.updateTranMgrDispatchRate( true );
         source_node_endpoint.send(msg);
      }
      // Each message sent updates the in-flight counter and, for responses, the approved or
      // declined counts.
      updatePerfmonMsgsInFlight( post8583 );
      updatePerfmonRspCounters( post8583 );
   }
   
   private void sendToActiveActivePartner( ActiveActiveMessage msg ) throws XBelvidor
   {
      // With the link down, online messages and store-and-forward responses go onto the
      // application queue as a partner-not-connected event for
      // processActiveActivePartnerNotConnectedEvent, while store-and-forward requests still go to
      // the link.
      if ( this.active_link == null )
      {
         EventRecorder.recordEvent( new NodeNoActiveActivePartnerForActiveActiveMessage() );
         return;
      }
      validateActiveActiveMsg( msg );
      if ( !this.active_link.isConnected() )
      {
         if ( !msg.isStoreAndForwardMessage() || msg.isResponseMessage() )
         {
            /* Put directly on the application queue. */
            App.getQueue().append( new ActiveActivePartnerNotConnectedEvent( this.interchange_proxy.getName(), msg ) );
            return;
         }
      }
      
      try
      {
         // Store-and-forward requests use the store-and-forward call; online messages and all
         // responses are sent as online requests.
         if ( msg.isStoreAndForwardMessage() && !msg.isResponseMessage() )
         {
            this.active_link.sendStoreAndForwardRequest( msg );
         }
         else
         {
            this.active_link.sendOnlineRequest( msg );
         }
      }
      catch ( Exception e )
      {
         // Send failures are rethrown with the message description and type, field 5 when it is
         // set, and the link sequence number.
         String msg_nr_str = "<unknown>";
         if ( msg.isFieldSet( 5 ) )
         {
            msg_nr_str = msg.getField( 5 );
         }
         throw new XNodeActiveActiveMessageSendFailed( msg.getMessageDesc(), msg.getMessageType(), msg_nr_str, this.active_link.getActiveLinkSeqNr(), e );
      }
   }
   
   private void validateActiveActiveMsg( ActiveActiveMessage msg )
   {
      if ( !msg.isFieldSet( 1 ) )
      {
         throw new XSoftwareFailure( "The message type (field 1) is not set in the following active/active message.  It must always be set:\n" + msg.toString() );
      }
   }
   
   /**
    * Serialises work per POS entity id. Only one thread may hold an id at a time: a thread that
    * finds the id held by another thread waits on pos_entities until freePosEntity releases it and
    * calls notifyAll. If the same thread already holds the id, it goes straight on. A null id
    * binds nothing and returns false. The claim is released when init returns false or throws;
    * otherwise callers must always reach freePosEntity in a finally block or the id blocks every
    * later event for that entity.
    */
   private boolean waitForPosEntity( String id ) throws Exception
   {
      if ( id == null )
      {
         setCurrentPosEntityId( null );
         return false;
      }
      // Because a thread that already holds the id skips the wait, translateMsgToRemote can bind
      // an entity that its caller already holds.
      synchronized( this.pos_entities )
      {
         if ( pos_entities.containsKey( id ) ) 
         {
            Thread pos_entity_thread = (Thread) pos_entities.get( id );
            
            if ( pos_entity_thread != Thread.currentThread() ) 
            {
               // The loop checks again after each wake-up, because notifyAll wakes every waiter
               // and another waiter may claim the id first.
               do
               {
                  try
                  {
                     this.pos_entities.wait();
                  }
                  catch ( InterruptedException e )
                  {
                     // Keep waiting until the entity is released.
                  }
               } while( pos_entities.containsKey( id ) );
            }
         }
         pos_entities.put( id, Thread.currentThread() );
      }

      setCurrentPosEntityId( id );
      boolean success = false;

      // If init throws, the id binding on the thread is cleared and the pos_entities claim is
      // released before rethrowing.
      try
      {
         // The driver decides whether the id names a valid entity; on success the claim stays
         // until freePosEntity releases it.
         success = getCurrentPosEntity().init( this.interchange_proxy, id );
      }
      catch ( Exception e )
      {
         setCurrentPosEntityId( null );
         releasePosEntityClaim( id );
         throw e;
      }
     
      if ( success )
      {
         return true;
      }
      
      setCurrentPosEntityId( null );
      releasePosEntityClaim( id );
      return false;
   }
   
   /** Releases the claim on a POS entity id and wakes waiting threads. */
   private void releasePosEntityClaim( String id )
   {
      synchronized( this.pos_entities )
      {
         pos_entities.remove( id );
         pos_entities.notifyAll();
      }
   }
   
   /**
    * Frees the POS entity emulator instance bound to the current thread and
    * releases its POS entity ID for other threads.
    */
   private void freePosEntity()
   {
      // Does nothing when no driver is bound, so a second call has no effect; with a driver but no
      // id, it only unbinds the driver.
      if ( getCurrentPosEntity() == null )
      {
         return;
      }
      if ( getCurrentPosEntityId() != null )
      {
         synchronized( this.pos_entities )
         {
            pos_entities.remove( getCurrentPosEntityId() );
            pos_entities.notifyAll();
         }
         setCurrentPosEntityId( null );
      }
      setCurrentPosEntity( null );
   }
   
   /**
    * Updates the remote connection status and schedules the next update.
    */
   private void updateConnectionStatus() throws Exception
   {
      try
      {
         // The next refresh is scheduled in the finally block, so a database failure in isSignedOn
         // does not stop the periodic updates.
         updateRemoteConnectionStatus( isSignedOn() );
      }
      finally
      {
         new Timer( this.q, CONNS_STATUS_UPDATE_INTERVAL, new PosEntityEmulatorInterchange.TimerUser( this, null, CONNS_STATUS_UPDATE, this ) );
      }
   }

   /**
    * Updates the perfmon response counters for a message.
    * @param msg the message sent.
    * @throws XBelvidor
    */
   private void updatePerfmonRspCounters( IMessage msg ) throws XBelvidor
   {
      // Only responses are counted: the message itself says whether it was approved or declined,
      // and its type is passed on for the per-type totals.
      if ( !( msg instanceof IBasicEFTMessage ) )
      {
         return;
      }
      IBasicEFTMessage eft_msg = ( IBasicEFTMessage )msg;

      int msg_type = eft_msg.getISO8583MessageType();
      if ( Iso8583.MsgType.isResponse( msg_type ) )
      {
         if ( eft_msg.isApprovedResponse() )
         {
            this.perf_instance.updateApprovedCount();
         }
         else
         {
            this.perf_instance.updateDeclinedCount();
         }
         this.perf_instance.updateTransactionSentToRemote( msg_type );   
      }
   }
   
   private void updatePerfmonMsgsInFlight( Iso8583Post msg ) throws XBelvidor
   {
      // Update perfmon counters.
      this.perf_instance.updateInFlightCount( msg.getMsgType() );
   }
   
   /**
    * Closes all connections to the remote node.
    */
   private void disconnectAllFromRemoteNode()
   {
      // Closes every remote endpoint, marks its route down and clears both endpoint maps under the
      // endpoints_and_entities lock.
      synchronized ( this.endpoints_and_entities )
      {
         Enumeration e = this.endpoints_and_entities.keys();
         while ( e.hasMoreElements() )
         {
            IEndpoint endpoint = (IEndpoint) e.nextElement();
            endpoint.close();
            Route route = ( Route ) endpoints_to_routes.get( endpoint );
            if ( route == null )
               throw new XSoftwareFailure("unknown route");
            route.setDown( endpoint );
         }
         this.endpoints_and_entities.clear();
         this.endpoints_to_routes.clear();
      }
   }
   
   private void disconnectFromRemoteNode( Throwable cause )
   {
      Route route = null;
      synchronized ( endpoints_and_entities )
      {
         // Acts only when the bound entity has an endpoint. The cause's message, or its class name
         // when it has none, becomes the event detail.
         if ( endpoints_and_entities.containsValue( getCurrentPosEntityId() ) )
         {
            IEndpoint endpoint = (IEndpoint) endpoints_and_entities.getKey( getCurrentPosEntityId() );
            endpoint.close();
            endpoints_and_entities.remove( endpoint );
            route = (Route) endpoints_to_routes.remove( endpoint );
            if ( route != null )
            {
               route.setDown( endpoint );
            }
            // Drop any messages still queued for this POS entity.
            msgs_to_remote.remove( getCurrentPosEntityId() );

            AEventRecord event_record = new NodePosEntityEmulatorInitiatedDisconnect( new String[] { "initiated by POS entity emulator" } );
            if ( cause != null )
            {
               String msg = cause.getMessage();
               if ( msg == null ) msg = cause.getClass().getName();
               event_record.setDetail( 0, msg );
               event_record.addContext( new ExceptionContext( cause ) );
            }
            recordEvent( event_record );
         }
      }      
   }
}
