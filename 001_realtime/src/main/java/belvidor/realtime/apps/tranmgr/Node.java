/*
 * Represents one remote node: it loads the node's settings from the database, owns a TCP client
 * endpoint that it connects, reconnects after a random delay and closes, and encodes, records and
 * sends outgoing messages. Connect, disconnect, data and timer events reach a node through a
 * shared pool of NodeProcessor threads, which find it through the static endpoint-to-name map;
 * decoded messages then go to the worker queue as MsgEvent objects. Per-transaction response
 * timers and settlement (recon) entities keyed by the configured granularity are held in
 * synchronised maps on each instance. The constructor reads the database, start() connects and
 * queues a store-and-forward start, and hijack() lets a new instance take over the state of the
 * one it replaces.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.QueueRegulator;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.AuthorizationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SinkNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrConnected;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclinedTransTrendReqRspAuth;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageFromNode;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageToNode;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTransactionApproved;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpClientSapTranmgr;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.DistributedTraceContextManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.IRawDataContainer;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.QueueOrderingGateway;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.WorkloadGovernor;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Subclasses supply the performance monitor, the node event context, the monitor copy used by
 * hijack and the two settlement-entity hooks, and may override the protected policy methods for
 * remote connection, dead-ending, active-active interception, format-error replies and queue-full
 * handling.
 */
abstract class Node
{ 
   /**
    * Timer name carried by the TimerUser of the reconnect timer; processTimerExpired throws for
    * any TimerUser whose name differs.
    */
   private static final String NODE_RECONNECT_TIMER = "TmNodeReconnectTimer";
   
   /**
    * Static map, shared by every node, from each registered endpoint to its node name.
    * NodeProcessor routes SAP events through it, so an endpoint must be entered before connect()
    * is called, and events from an endpoint that has been removed are dropped.
    */
   private static Hashtable<IEndpoint, String> endpoints_to_node_names = new Hashtable<>(20);

   /**
    * Set in init() or taken over by hijack, and set to null by close().
    */
   private PerfMonNodeInstance perfmon              = null;

   /**
    * Worker queue for MsgEvent, CutoverEvent, store-and-forward events and transaction timers; the
    * constructor rejects null.
    */
   private Queue tm_worker_pool_q = null;
   
   
   private String name;

   /**
    * The Internet address of the node.
    */
   protected String ip_address;

   /**
    * The port number of the node.
    */
   protected String port_nr;

   /**
    * Used to look up the participant name and the configured card acceptor when building event
    * contexts.
    */
   protected Integer participant_id = null;

   /**
    * One of the ReconGranularity codes read from the database; it selects both the entity key
    * format in getReconEntity and the loader used by loadReconEntities.
    */
   private   int  recon_granularity;

   /**
    * One of the CmpInd codes; getCompletionIndicatorString throws for anything else.
    */
   private   int     cmp_ind;
   /**
    * Held in milliseconds after convertTimeoutValueInDbToMs has applied the stored unit.
    */
   private   int     timeout_period_request;
   private   int     timeout_period_advice;
   /**
    * A blank name from the database is stored as null.
    */
   private   String  pin_key_name;

   private   boolean auto_cutover;
   private   boolean notify_on_cutover;
   private   boolean respond_to_duplicates;
   private   boolean respond_to_invalid_duplicates;
   /**
    * One of the BatchManagement codes; a NULL column gives LEGACY, and the use...() predicates
    * compare against it.
    */
   private   int     batch_management;
   private   String  business_date_name = null;
   /**
    * Minutes after the last settlement during which withinBlackoutPeriod reports true.
    */
   private   int     blackout_period;
   /**
    * Seconds on either side of a cyclic cutover used by withinCyclicBlackoutPeriod.
    */
   private   int     on_demand_blackout_period;

   private   boolean send_consolidated_notifications;


   /**
    * Only its time of day is used, by getPreviousAutoCutoverTime.
    */
   private   Date    cutover_time = null;
   /**
    * Kept in step with the database by setLastSettledTime.
    */
   private   Date    last_settled    = null;
   private   Date    batch_processing_deadline = null;
   private   boolean external_cutover_prev_day  = false;
   /**
    * Holds until the database row is read; unknown persisted values also map to this constant.
    */
   private EBatchTotalsType batch_total_type = EBatchTotalsType.ISO_8583_BATCH_TOTALS;
   private   int     batch_total_flags         = 0;   
   private boolean totals_processing;

   private boolean   convert_currency;

   private   String  currency_code;

   /**
    * Settlement entities keyed by granularity: "card_acceptor:term_id" for terminal, the card
    * acceptor id, the acquirer id, or the node name for switch granularity. Code in this class
    * reads and writes it while holding this map's monitor, except closeReconEntities and the size
    * and enumeration getters.
    */
   private CaselessHashtable  entities = new CaselessHashtable();
   /**
    * Null while disconnected and for nodes that do not connect to a remote; a new endpoint is made
    * on each reconnect.
    */
   private IClientEndpoint    endpoint = null;

   private boolean connected = false; /* True if the protocol session has been established. */
   protected boolean   signed_on = false; /* True if the remote node is in signed-on state. */

   /**
    * Pending reconnect timer, created on disconnect and cleared when it fires or when
    * closeConnection runs.
    */
   protected Timer disconnected_timer = null;

   /**
    * Set by close() and, on the replaced instance, at the end of copyHijackedInformation.
    */
   private boolean closed = false;
   
   /** Indicates that the Node has had a connect attempt */
   private boolean initial_connect_attempt = false;
   
   /**
    * Guards the two load flags below and is the monitor on which cancelReconEntityLoad waits for
    * the loader to acknowledge a cancel.
    */
   private Object recon_entity_load_mutex = new Object();
   private boolean recon_entity_load_in_progress;
   private boolean recon_entity_load_cancelled;
   
   /**
    * Created at the start of each loadReconEntities run and consulted per row through
    * wasReconEntityLoadCancelled.
    */
   private WorkloadGovernor        workload_governor;
   
   /**
    * Built in the constructor after the database read, so it receives the configured in-flight
    * advice limit.
    */
   private StoreAndForwardQueue store_and_forward_q = null;
   /**
    * Zero only until getNodeFromDataBase runs; after that it is at least 1.
    */
   private int max_inflight_advices = 0;
    
   /** Lock used if locking is required for cutover etc. */
   Object cutover_mutex = new Object();
   
   /**
    * When true, entity add and delete commands and dynamically created cyclic entities are
    * announced to the active-active partner.
    */
   private boolean is_active_active = false;

    /**
   * A set of Timer objects for each outstanding transaction.
   * Key: TranTimerReference.
   * Value: Timer
   */
  private Hashtable             timers             = new Hashtable();

  /** Random number generator used for timed out nodes. */
  public static Random random_gen = new Random();

  protected static QueueRegulator queue_regulator = null;
  
  /**
   * The database read must come before the store-and-forward queue is built, because the queue
   * takes max_inflight_advices from it; XNodeNotFound or XTmNodeCurrencyNull from the read aborts
   * construction.
   */
  Node (String name, Queue tm_worker_pool_q)
    throws Exception
    {
      this.name = name;
      this.tm_worker_pool_q = Parameters.requireNonNull(tm_worker_pool_q, "tm_worker_pool_q");
      getNodeFromDataBase (); // Queries the db.
      store_and_forward_q = new StoreAndForwardQueue(this, max_inflight_advices, tm_worker_pool_q);
    }

   /**
    * Registers the node with the shared processor pool, which may add or start worker threads,
    * then creates the performance monitor and opens the connection. A failure at any step is
    * recorded as an event instead of being thrown, and the steps after it are skipped.
    */
   protected void init()
   {
      try {
         NodeProcessorManager.getInstance().startNode();
         perfmon         = initPerfMon();
         initConnection();         
      } catch (Throwable e) {
            EventRecorder.recordEvent (e);
        }      
   }
   
   /**
    * Connects first, then appends the store-and-forward start to the worker queue, where a worker
    * thread processes it later.
    */
   final void start()
   {
      init();

      appendStoreAndForwardStartRequest();
   }

   /**
    * The start request is queued rather than run here, so the store-and-forward queue is started
    * on a worker thread; the false flag is passed to StoreAndForwardEvent unchanged.
    */
   private final void appendStoreAndForwardStartRequest()
   {
      getTranMgrWorkerQueue().append(new StoreAndForwardQueue.StoreAndForwardEvent(this, 
            getStoreAndForwardQueue(), false));
   }

   /**
    * Runs on the new instance and throws XSoftwareFailure if the old node is of a different class.
    * The old node's store-and-forward queue is closed and its entity cache cleared before the
    * timers map and perfmon move across. With reset_node_conn false the endpoint, both state flags
    * and any pending reconnect timer are taken over; otherwise the old connection is closed and a
    * fresh one opened. The old node is marked closed in both cases.
    */
   protected void copyHijackedInformation(Node old_node, boolean reset_node_conn)
   {
      if(!getClass().isInstance(old_node))
      {
         throw new XSoftwareFailure("Cannot copy state information between different node object types");
      }

      // closeReconEntities decrements the entity count on the old perfmon, which is the same
      // object this node adopts two lines below.
      old_node.closeStoreAndForwardQueue();
      old_node.closeReconEntities();

      // The timers map is shared, not copied, so timers started by the old node are found by
      // stopTimer and notifyResponseReceived on this one.
      timers      = old_node.timers;
      perfmon         = old_node.perfmon;
      copyPerfMonInstance(old_node);       
      if(!reset_node_conn)
      {
         endpoint      = old_node.endpoint;
         connected     = old_node.connected;
         signed_on     = old_node.signed_on;
         
         // The reconnect timer reference is moved and nulled on the old node, so a later
         // closeConnection on the old node cannot stop it.
         if(old_node.disconnected_timer != null)
         {
            disconnected_timer = old_node.disconnected_timer;
            old_node.disconnected_timer = null;
         }
      }
      else
      {
         // The old endpoint leaves the routing map before the new one is registered under this
         // node's name.
         old_node.closeConnection();
         initConnection();
      }

      old_node.closed = true;
   }

   /**
    * Queues a start request for this node's own store-and-forward queue, as start() does, since
    * the old node's queue was closed during the copy.
    */
   public final void hijack(Node old_node, boolean reset_node_conn)
   {
      copyHijackedInformation(old_node, reset_node_conn);
      
      appendStoreAndForwardStartRequest();
   }

   public synchronized boolean isClosed()
   {	
      return closed;
   }

   /**
    * Tear-down order: store-and-forward queue, entity cache, every outstanding transaction timer,
    * the processor pool's node count, the endpoint, then the performance monitor.
    * closeReconEntities still needs perfmon, so the monitor is closed last.
    */
   public synchronized void close()
   {
      closeStoreAndForwardQueue();
      closeReconEntities();
      stopAllRemainingTimers();        
      NodeProcessorManager.getInstance().closeNode(); 
      closeConnection();
      perfmon.close();
      perfmon = null;
      closed = true;
   }

   /**
    * Stops any pending reconnect and removes the endpoint from the routing map before closing it,
    * so later SAP events from that endpoint are dropped by NodeProcessor instead of reaching this
    * node.
    */
   private synchronized void closeConnection()
   {
      if(disconnected_timer != null)
      {
         disconnected_timer.stop();
         disconnected_timer = null;
      }

      if(endpoint != null)
      {
         endpoints_to_node_names.remove(endpoint);
         endpoint.close();
         endpoint = null;
      } 
   }

   /**
    * For a remote node the endpoint is registered for routing before connect(), so the connect or
    * disconnect event can find the node, and the first-attempt flag makes a failed first connect
    * report an application-startup disconnect. A node that does not connect to a remote is treated
    * as connected with no endpoint.
    */
   private synchronized void initConnection()
   {     
      if(shouldConnectToRemote())
      {
         // parseInt throws NumberFormatException on a non-numeric port; validateConfiguration
         // reports that case as XTmNodeInvalidIPConfig.
         endpoint = getNodeSap().getEndpoint(ip_address, Integer.parseInt(port_nr));
         endpoints_to_node_names.put(endpoint, getNodeName());

         endpoint.connect();

         initial_connect_attempt = true;
      }
      else
      {
         endpoint = null;
         connected = true;
      }
   }

   /**
    * Stops each timer and lowers the global timer count, but leaves the entries in the map and
    * does not change the in-flight counters.
    */
   protected void stopAllRemainingTimers()
   {
     for (Enumeration enumeration = this.timers.elements() ; enumeration.hasMoreElements() ;) {
         Timer timer = (Timer) enumeration.nextElement();       
         timer.stop();        
     
         PerfMonManager.decrementTimerCount();
      }   
   }

    /**
     * Only remote nodes are checked. A null address or a port below 1 gives
     * XTmNodeInvalidIPConfig, and a non-numeric port gives the same exception with the parse error
     * as its cause: "0" and "-5" fail, "abc" fails with a cause, "8080" passes.
     */
    void validateConfiguration()
      throws Exception
   {
      if(shouldConnectToRemote())
      {
               boolean invalid_config = ip_address == null;
               
          //check that port is a number
               try
               {
                  int port = Integer.parseInt(port_nr);
                  if(port < 1)
                  {
                     invalid_config = true;
                  }
               }
               catch(NumberFormatException e)
               {
                  throw (XTmNodeInvalidIPConfig)new XTmNodeInvalidIPConfig(this).initCause(e);
               }
               
               if(invalid_config)
               {
                  throw new XTmNodeInvalidIPConfig(this);
               }
      }
   }


   /**
    * Create/update the settlement entity for a terminal of the given card acceptor.
    * 
    * @param card_acceptor_id the card acceptor id
    * @param terminal_id the terminal id of the card acceptor
    * @param send_to_aa_partner indicates whether application in active-active mode will copy the command to its partner application
    * @return String indicating the result of the operation
    * @throws Exception
    */
   public String processReconEntityAddCommand(String card_acceptor_id, String terminal_id, boolean send_to_aa_partner)
      throws Exception
   {
      // The cyclic schedule is taken from the cutover manager's cache first and the database
      // second; without one the command returns a "1FAIL" text rather than throwing.
      ReconSchedule schedule = Config.cutover_manager.getSchedule(name);
      if(schedule == null)
      {
         schedule = Config.cutover_manager.getScheduleFromDB(this);
         if(schedule == null)
         {
            return "1FAIL: The node ["+name+"] "
            + "is configured to use cyclic reconcilliation ID as the batch management scheme but does not have a reconciliation schedule configured.";
         }
      }

      String response = null;
      // Starting reconciliation id; the branches below may replace or raise it, and the final
      // value is what the active-active partner receives.
      Long reconciliation_id = schedule.getReconciliationId();
      
      // Same key format as the terminal-granularity cache in getReconEntity.
      String key = card_acceptor_id + ":" + terminal_id;
      final OffsetDateTime now = OffsetDateTime.now();
      final Date settlement_date_time = Date.from(now.toInstant());
      
      // Read from the database, not the cache, so the persisted entity state chooses the branch
      // below.
      ReconEntity recon_entity = getTerminalReconEntityFromDB(card_acceptor_id, terminal_id);
      if(recon_entity == null)
      {
         // No persisted entity: one is created in MANUALLY_CREATED state with the schedule's
         // reconciliation id and cached.
         recon_entity = new ReconEntity(this, card_acceptor_id, terminal_id, settlement_date_time, ReconEntity.EEntityState.MANUALLY_CREATED, reconciliation_id);
         synchronized(entities)
         {
            addReconEntity(key, recon_entity);
         }
         response = "0OK: Created settlement entity:"+System.lineSeparator()+
                     "settelement_entity_id = "+ recon_entity.getId() + System.lineSeparator() +
                     "node = " + recon_entity.getNodeName() + System.lineSeparator() +
                     "card_acceptor_id = " + recon_entity.getCardAcceptor() + System.lineSeparator()+
                     "terminal_id = " + recon_entity.getTermId();
      }
      else
      {
         switch(recon_entity.getState())
         {
            // A live entity is re-cached as read from the database, and its current batch's
            // reconciliation id replaces the schedule's, so the partner is told the id actually in
            // use.
            case DEFAULT:
            case MANUALLY_CREATED:
               synchronized(entities)
               {               
                  addReconEntity(key, recon_entity);
               }
               Batch batch = recon_entity.getCurrentBatch();
               
               reconciliation_id = batch.getReconciliationID();
               response = "0OK: Settlement entity already exists.";
               break;
            // A deleted entity is revived. With no open batch a new batch is created whose id lies
            // strictly above the last closed batch: closed id 7 with schedule id 5 gives 8, while
            // schedule id 9 stays 9. An open batch is kept as it is.
            case DELETED:
               Batch open_batch = recon_entity.getCurrentBatchIfOpen();
               Batch closed_batch = recon_entity.getCurrentBatchIfClosed();
               if(open_batch == null)
               {
                  if(closed_batch != null)
                  {
                     final long closed_batch_recon_id = closed_batch.getReconciliationID();
                     if(closed_batch_recon_id >= reconciliation_id)
                     {
                        reconciliation_id = closed_batch_recon_id + 1;
                     }
                  }
                  recon_entity.createBatch(settlement_date_time, settlement_date_time, reconciliation_id);
               }
               // The state change is made before the entity is put back in the cache.
               recon_entity.updateEntityState(ReconEntity.EEntityState.MANUALLY_CREATED);
               synchronized(entities)
               {
                  addReconEntity(key, recon_entity);
               }
               
               response = "0OK: Created settlement entity:"+System.lineSeparator()+
                        "settelement_entity_id = "+ recon_entity.getId() + System.lineSeparator() +
                        "node = " + recon_entity.getNodeName() + System.lineSeparator() +
                        "card_acceptor_id = " + recon_entity.getCardAcceptor() + System.lineSeparator()+
                        "terminal_id = " + recon_entity.getTermId();               
               break;
            default:
         }
      }

      // Forwarded when this node is active-active and either the caller asked for it or this
      // instance is the leader; the reconciliation id travels as text, or null.
      if(isActiveActive() &&
            (send_to_aa_partner || TransactionManager.isActiveActiveLeader()))
      {
         final AActiveActiveMsgHandler.NodeReconEntityAddEvent cmd_req_msg =
            new AActiveActiveMsgHandler.NodeReconEntityAddEvent(
               App.getName(),
               name, 
               card_acceptor_id,
               terminal_id,
               reconciliation_id != null ? reconciliation_id.toString() : null,
               now.toInstant());
         
         App.getQueue().append(cmd_req_msg);               
      }        

      return response;
   }

   /**
    * Delete the settlement entity for a terminal of the given card acceptor.
    * 
    * @param card_acceptor_id the card acceptor id
    * @param terminal_id the terminal id of the card acceptor
    * @return String indicating the result of the operation
    * @param send_to_aa_partner indicates whether application in active-active mode will copy the command to its partner application
    * @throws Exception
    */
   public String processReconEntityDeleteCommand(String card_acceptor_id, String terminal_id, boolean send_to_aa_partner)
         throws Exception
   {
      // The persisted entity is read first, and the command is forwarded to the partner under the
      // same condition as the add command before any local change is made.
      String key = card_acceptor_id + ":" + terminal_id;
      
      ReconEntity recon_entity = getTerminalReconEntityFromDB(card_acceptor_id, terminal_id);
      
      if(isActiveActive() &&
            (send_to_aa_partner || TransactionManager.isActiveActiveLeader()))
      {
         final AActiveActiveMsgHandler.NodeReconEntityDeleteEvent cmd_req_msg =
            new AActiveActiveMsgHandler.NodeReconEntityDeleteEvent(
               App.getName(),
               getNodeName(), 
               card_acceptor_id,
               terminal_id);
         
         App.getQueue().append(cmd_req_msg);
      }    
      
      //Check if exists and if it does set deleted
      if(recon_entity == null)
      {
         // Nothing persisted: any stale cache entry is dropped and the "not found" text is
         // returned.
         uncacheReconEntity(key);
      }
      else if(!recon_entity.isDeleted()) // not state deleted
      {
         // Only an entity that is not yet deleted is marked DELETED and re-cached with that state.
         recon_entity.updateEntityState(ReconEntity.EEntityState.DELETED);
         synchronized(entities)
         {
            addReconEntity(key, recon_entity);
         }
         return "0OK: Successfully deleted settlement entity.";
      }
      
      // Reached both for a missing entity and for one already in DELETED state.
      return "0OK: No settlement entity found for:"+System.lineSeparator() +
                  "node = " + getNodeName() + System.lineSeparator() +
                  "recon_granularity = " + ReconGranularity.getString(getReconGranularity()) + System.lineSeparator() +
                  "card_acceptor_id = " + card_acceptor_id + System.lineSeparator() +
                  "terminal_id = " + terminal_id;
   }


   /**
    * The three store-and-forward commands delegate to the queue built in the constructor.
    */
   public void processStoreAndForwardQueueStopCommand()
      throws Exception
   {
      store_and_forward_q.processStopCommand();
   }

   public void closeStoreAndForwardQueue()
   {
      store_and_forward_q.close();
   }

   public void processStartStoreAndForwardQueueCommand()
      throws Exception
   {
      store_and_forward_q.processStartCommand();
   }
   
   /**
    * Skips the update once close() has set perfmon to null; the increment and decrement methods
    * below do not check for that.
    */
   public void updateStoreAndForwardCount(int value)
   {
      if (perfmon != null) {
         perfmon.incrementStoreAndForwardCount(value);
      }
   }

   public void incrementStoreAndForwardCount()
   {
      perfmon.incrementStoreAndForwardCount(1);
   }

   public void decrementStoreAndForwardCount()
   {
      perfmon.decrementStoreAndForwardCount(1);
   }

   /**
    * Called by NodeProcessor after each event it dispatches to this node; the elapsed milliseconds
    * are cast to int.
    */
   void updateEventProcessingTime(long elapsed)
   {
      perfmon.updateAverageEventProcessingTime((int)elapsed);
   }

   /**
    * Get the node name.
    * 
    * 
    * @return This Node's name. 
    */
   public final String getNodeName()
   {
      return name;
   }
   
   public final Integer getParticipantId()
   {
      return participant_id;
   }

   public final Enumeration getReconEntities()
   {
      return new SnapshotEnumerator(entities, false);
   }
   
   public final int getNrReconEntities()
   {
      return entities.size();
   }

   final int getCompletionIndicator()
   {
      return cmp_ind;
   }

   /**
    * Throws XSoftwareFailure for a value outside the three CmpInd constants.
    */
   final String getCompletionIndicatorString()
   {
      switch (cmp_ind)
      {
         case CmpInd.ALL:      return "ALL";
         case CmpInd.APPROVED: return "APPROVED";
         case CmpInd.NEGATIVE: return "NEGATIVE";
         default:              throw new XSoftwareFailure();
      }
   }

   private String getCurrencyCodeNode()
   {
      return currency_code;
   }
   
   /**
    * The transaction is not used here; a subclass can override this to choose a currency per
    * transaction.
    */
   public String getCurrencyCode(Tran tran)
   {
      return getCurrencyCodeNode();
   }

   final void setCurrencyCode(String new_value)
   {
      currency_code = new_value;
   }

   final String getPinKeyName()
   {
      return pin_key_name;
   }

   PerfMonNodeInstance getPerfMonNodeInstance()
   {
      return perfmon;
   }

   /**
    * The three getters supply the acquirer and entity-key parts from the transaction's database
    * record; subclasses can override them to take the values from elsewhere.
    */
   protected String getAcquiringInst(Tran tran)
   {
      return tran.db.acquiring_inst;
   }

   protected String getCardAcceptor(Tran tran)
   {
      return tran.db.card_acceptor_id_code;
   }

   protected String getTerminalId(Tran tran)
   {
      return tran.db.card_acceptor_term_id;
   }

   /**
    * Calls tm_settle_entity_get_w_term_id and builds an entity only from the first row: entity id,
    * current batch number, date and the persisted state from column 5. Returns null when no row
    * comes back and does not touch the cache.
    */
   ReconEntity getTerminalReconEntityFromDB(String card_acceptor, String term_id)
      throws Exception
   {
      Connection            cn = null;
      CallableStatement   stmt = null;
      ResultSet               rs = null;
      ReconEntity         entity = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_settle_entity_get_w_term_id(?,?,?)}");
         
         stmt.setString(1, getNodeName());
         stmt.setString(2, card_acceptor);
         stmt.setString(3, term_id);

         stmt.execute();
         rs = stmt.getResultSet();

         if (rs.next())
         {
            int    settlement_entity = rs.getInt(1);
            int    batch             = rs.getInt(2);
            Date   date              = rs.getTimestamp(3);
            
            ReconEntity.EEntityState entity_state = ReconEntity.EEntityState.constantForPersistedValue(rs.getInt(5));
            
            entity = new ReconEntity(this, settlement_entity, null, card_acceptor, term_id, batch, date, entity_state);
         }
         // Commit runs only on success; cleanup in finally releases the connection, statement and
         // result set even when execute throws.
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }

      return entity;
   }

   /**
    * Cache-first lookup that falls back to the database under the entities lock and caches a found
    * entity; a miss in both places returns null and creates nothing.
    */
   ReconEntity getTerminalReconEntity(String card_acceptor, String term_id)
      throws Exception
   {
      ReconEntity entity = null;
      String               key = card_acceptor + ":" + term_id;

      synchronized (entities)
      {
         entity = (ReconEntity)entities.get(key);
         if (entity == null)
         {
            entity = getTerminalReconEntityFromDB(card_acceptor, term_id);
            if (entity != null)
            {
               addReconEntity(key, entity);
            }
         }
      }

      return entity;
   }

   final ReconEntity getReconEntity(Tran tran, TranmgrMsg msg)
      throws Exception
   {
	   // Acquirer granularity needs an acquirer id: without one the node is recorded as the
	   // transaction's sink and XTmReconGranularityNoAcquirerId is thrown.
	   String acquirer = getAcquiringInst(tran);
      if (acquirer == null && (getReconGranularity() == ReconGranularity.ACQUIRER))
      {
         tran.mem.sink_node = (SinkNode)this;
         throw new XTmReconGranularityNoAcquirerId(tran, name);
      }
      
      String card_acceptor = getCardAcceptor(tran);
      String term_id       = getTerminalId(tran);
      String str_date_settle_in_msg = null;
      // The settlement date text comes from the source node's date for source business date,
      // otherwise from field 15 of the message unless the node uses a cyclic schedule; it stays
      // null when msg is null or neither case applies.
      if (useSourceBusinessDate())
      {
         str_date_settle_in_msg = tran.db.source_node_date_settlement;
      }
      else if (msg != null && !useCyclicSchedule())
      {
         str_date_settle_in_msg = msg.getField(15);
      }
      return getReconEntity(acquirer, card_acceptor, term_id, str_date_settle_in_msg);
   }

   /**
    * Finds or creates the entity a transaction settles into. For the three business-date schemes
    * the date is parsed from date_settle as yyyyMMdd, or is now when it is null; for cyclic it is
    * now and the reconciliation id comes from the schedule; for legacy and internal business date
    * both stay null. The found or created entity is then handed to the cutover manager for any
    * pending cutover.
    */
   ReconEntity getReconEntity(String acquirer, String card_acceptor, String term_id, String date_settle)
      throws Exception
   {
      ReconEntity entity = null;
      Date settlement_date_time = null;
      Long reconciliation_id = null;
      final OffsetDateTime now = OffsetDateTime.now();
      
      if (useExternalBusinessDate() || useSourceBusinessDate() || useSinkBusinessDate())
      {
         if (date_settle == null)
         {
            settlement_date_time = new DateTime().toSqlTimestamp();
         }
         else
         {
            settlement_date_time = new DateTime("yyyyMMdd", DateTime.getYYYYMMDD(date_settle)).toSqlTimestamp();
         }            
      }
      else if(useCyclicSchedule())
      {
         final ReconSchedule schedule = Config.cutover_manager.getSchedule(name);
         reconciliation_id = schedule.getReconciliationId( );
         settlement_date_time = Date.from(now.toInstant());
      }

      switch (getReconGranularity())
      {
         // Terminal entities are replaced whenever the cached one has no open batch. For cyclic
         // nodes the new id must exceed the closed batch's id, for example closed 12 with schedule
         // 10 gives 13. The new entity is given an open batch if it lacks one, cached, and
         // announced to an active-active partner on cyclic nodes.
         case ReconGranularity.TERMINAL:
         {
            String key = card_acceptor + ":" + term_id;
            synchronized (entities)
            {
               entity = (ReconEntity)entities.get(key);
               if (entity == null || !entity.isCurrentBatchOpen())
               {
                  if (entity != null && useCyclicSchedule())
                  {                     
                     Batch current_closed_batch = entity.getCurrentBatchIfClosed();
                     if(current_closed_batch != null)
                     {
                        final long existing_recon_id = current_closed_batch.getReconciliationID();
                        if(existing_recon_id >= reconciliation_id)
                        {
                           reconciliation_id = existing_recon_id + 1;
                        }
                     }
                  }
                  
                  entity = new ReconEntity(this, card_acceptor, term_id, settlement_date_time, ReconEntity.EEntityState.DEFAULT, reconciliation_id);
                  
                  if (!entity.isCurrentBatchOpen())
                  {
                     // Make sure the new entity has an open batch
                     entity.createBatch(settlement_date_time, settlement_date_time, reconciliation_id);
                  }
                  addReconEntity(key, entity);
                  if(isActiveActive() && useCyclicSchedule())
                  {                     
                     final AActiveActiveMsgHandler.NodeReconEntityDynamicAddEvent cmd_req_msg =
                        new AActiveActiveMsgHandler.NodeReconEntityDynamicAddEvent(
                           App.getName(),
                           name, 
                           card_acceptor,
                           term_id,
                           reconciliation_id != null ? reconciliation_id.toString() : null,
                           now.toInstant());
                     
                     App.getQueue().append(cmd_req_msg);   
                  }
               }
            }
            break;
         }
         // Card-acceptor, acquirer and switch entities are created once per key and reused
         // whatever the state of their batch.
         case ReconGranularity.CARD_ACCEPTOR:
         {
            synchronized (entities)
            {
               entity = (ReconEntity)entities.get(card_acceptor);
               if (entity == null)
               {
                  entity = new ReconEntity(this, false, card_acceptor, settlement_date_time);
                  addReconEntity(card_acceptor, entity);
               }
            }
            break;
         }
         case ReconGranularity.ACQUIRER:
         {
            synchronized (entities)
            {
               entity = (ReconEntity)entities.get(acquirer);
               if (entity == null)
               {
                  entity = new ReconEntity(this, true, acquirer, settlement_date_time);
                  addReconEntity(acquirer, entity);
               }
            }
            break;
         }
         case ReconGranularity.SWITCH:
         {
            synchronized (entities)
            {
               entity = (ReconEntity)entities.get(name);
               if (entity == null)
               {
                  entity = new ReconEntity(this, settlement_date_time);
                  addReconEntity(name, entity);
               }
            }
            break;
         }
         default:
            // Reached only for a granularity code outside the four constants.
            throw new XSoftwareFailure("Unknown settlement granularity: " + getReconGranularity());
      }
     
     // Runs outside the entities lock, after the entity has been cached.
     Config.cutover_manager.handlePendingReconEntityCutover(this, entity, true);
      
      return entity; 
   }

   final int getReconGranularity()
   {
      return recon_granularity;
   }

   final int getTimeoutPeriodRequest()
   {
      return timeout_period_request;
   }

   final int getTimeoutPeriodAdvice()
   {
      return timeout_period_advice;
   }

   abstract int getTimeoutPeriodReconAdvice();

   abstract int getReconAdviceTransmitLimit();

   final boolean isConnected()
   {
      return connected;
   }

   /**
    * @return TRUE if remote node is in signed-on state.
    */
   final boolean isSignedOn()
   {
      // check if the Node is connected and if the signed on is also marked as true
      return connected && signed_on;
   }

   public boolean isQueueFull(Object event) throws Exception
   {  
      return false;
   }

   Date getLastSettledTime()
   {
      return last_settled;
   }

   /**
    * Stores the time in memory first, then persists it through tm_node_update_last_settled; an
    * SQLException from the update reaches the caller.
    */
   void setLastSettledTime(Date last_settled)
      throws SQLException
   {    	
      this.last_settled = last_settled;

      Connection          cn = null;
      CallableStatement stmt = null;
      ResultSet            rs = null;

      try
      {  cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_node_update_last_settled(?,?)}");

         stmt.setString(1, getNodeName());
         stmt.setTimestamp(2, new Timestamp(last_settled.getTime()));

         stmt.executeUpdate();
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }
   }

   /**
    * Sends with active-active handling and the trend event enabled.
    */
   void send(Tran tran, TranmgrMsg msg)
      throws Exception
   {
      send(tran, msg, true);
   }
   
   /**
    * Clears the originating-server marker and, for responses, moves private field 42 into the
    * returned map so send can put it back when active-active processing does not take over the
    * message. Subclasses can add further fields to either map.
    */
   protected FieldMap removeFieldsBeforeActiveActiveProcessing (Tran tran, TranmgrMsg msg)
   throws XBelvidor
   {
      FieldMap restore_if_not_active_link = new FieldMap();
      
      AActiveActiveMsgHandler.clearTranmgrMsgTMOriginatingServer(msg);
      
      //clear private field 42 on responses, keeping it for restoring later
      if (Iso8583.MsgType.isResponse(msg.getMsgType()) && msg.isPrivFieldSet(42))
      {
         restore_if_not_active_link.getPrivFields().put(42, msg.getPrivField(42));
         msg.clearPrivField(42);
      }
      
      return restore_if_not_active_link;
   }
   
   /**
    * Last hook before encoding; by default it only strips the local-redirect tag.
    */
   protected void removeFieldsBeforeSending(Tran tran, TranmgrMsg msg)
   throws XBelvidor
   {
      clearLocalRedirectTag(msg);
   }   
 
   /**
    * Removes the active-active local-redirect tag from the structured data; if nothing is left,
    * private field 22 is cleared, otherwise the rest is written back. A message without structured
    * data or without the tag is left alone, and any exception is swallowed so sending carries on.
    */
   protected void clearLocalRedirectTag(TranmgrMsg msg)
   throws XBelvidor
   {
      try
      {
         StructuredData structured_data = msg.getStructuredData();
         if (structured_data == null)
         {
            return;
         }
         if (!structured_data.isActiveActiveLocalRedirectMessage())
         {
            return;
         }
         
         structured_data.remove("Belvidor:ActiveActiveLocalRedirect");
         
         if (structured_data.isEmpty())
         {
            msg.clearPrivField(22);
         }
         else
         {
            msg.putStructuredData(structured_data);
         }
      }
      catch(Exception e)
      {
         /*
          * If an exception is thrown we don't do anything. 
          * Just return
          */
      }
   }

   /**
    * Sends one message in this order: trend event, approved-transaction event, default fields on
    * some response types, removal of fields before active-active, the active-active hook that may
    * consume the message, restore of those fields, redirect-tag removal, encoding, the dead-end
    * check, and the send itself. While the node is not connected the message is neither sent nor
    * recorded, and no error is raised.
    */
   void send(Tran tran, TranmgrMsg msg, boolean do_active_active)
         throws Exception
   {
      if(do_active_active)
      {      
         /* Record any authorization TREND related events before message manipulation. */
         recordDeclinedTransTrendEvent(tran, msg);
      }

      /* Event for outgoing messages. */
      int msg_type = msg.getMsgType();
      String participant_name = Config.participant_config_manager.getParticipantName(participant_id);
      if (Iso8583.MsgType.isResponse(msg_type))
      {
         // Only responses whose field 39 is an approval, and that are not advice responses, raise
         // the approved event; it carries the switch key from private field 2.
         String rsp_code = msg.getField(39);

        /* Broadcast an approved transaction event. */
        if (rsp_code != null && Iso8583.RspCode.isApprove(rsp_code) && !Iso8583Post.MsgType.isAdviceResponse(msg_type))
        {
           final String switch_key = msg.getPrivField(2);
           final AEventRecord event = new TranmgrTransactionApproved (
              new AContext[]{new MessageContext (msg_type), this.getAsContext()}, 
              new String[] {switch_key});

           // The card acceptor context comes from configuration when that card acceptor is known,
           // otherwise from the raw id and participant name; source and sink node contexts are
           // added unless already present.
           if(tran != null)
           {
              final CardAcceptor card_acceptor = 
                 Config.card_acceptor_mgr.get(tran.db.card_acceptor_id_code, participant_id);
              
              if(card_acceptor != null)
              {
                 event.addContext(card_acceptor.getAsContext(tran.db.card_acceptor_id_code));   
              }
              else
              {
                 CardAcceptorContext.initEventRecordContext(event, tran.db.card_acceptor_id_code, participant_name);
              }
              
              TerminalIdContext.initEventRecordContext(event, tran.db.card_acceptor_term_id, participant_name);
              
           if (tran.mem.source_node != null && event.getContext(SourceNodeContext.class) == null)
              {
                 event.addContext(tran.mem.source_node.getAsContext());
              } 
           if (tran.mem.sink_node != null && event.getContext(SinkNodeContext.class) == null)
              {
                 event.addContext(tran.mem.sink_node.getAsContext());
              }
              if (tran.getTranProxy() != null) {
                 event.addContext(new TransactionContext (tran.getTranProxy()));
              }
           }
           EventRecorder.recordEvent (event);
        }
         //add mandatory fields if needed
         switch (msg_type)
         {
            // The first group of response types has mandatory fields filled by the message itself;
            // the second group gets the defaults "0" for field 66 and "000" for field 50, each
            // only when absent.
            case 272:
            case 304:
            case 528:
            case 530:
            case 560:
            case 1040:
            case 1072:
            case 1552:
            case 1584:
               msg.ensureMandatoryFieldsPresent();
               break;
            case 1296:
            case 1298:
            case 1328:
            case 1330:
               if (!msg.isFieldSet(66))
               {
                  msg.putField(66, "0");
               }
               if (!msg.isFieldSet(50))
               {
                  msg.putField(50, "000");
               }
               break;
            default:
               break;
         }
      }
      
      // Fields removed here reach the partner without them and are restored only when the message
      // continues on the normal path.
      FieldMap restore_if_not_active_link = removeFieldsBeforeActiveActiveProcessing(tran, msg);

      if(do_active_active)
      {
         /* Detect and intercept any TMActiveActive outbound message(s). */
         if (doActiveActiveOnOutgoingMsg(tran, msg))
         {
            /*
             * No further processing is required as the outgoing message 
             * has been handled via Active Active infrastructure.
             */
            return;
         }      
      }
      
      // Restores request fields first, then private fields, as saved by
      // removeFieldsBeforeActiveActiveProcessing.
      for (Map.Entry<Integer, String> field_value_pair : restore_if_not_active_link.getFields().entrySet())
      {
         msg.putField(field_value_pair.getKey(), field_value_pair.getValue());
      }
      
      for (Map.Entry<Integer, String> field_value_pair : restore_if_not_active_link.getPrivFields().entrySet())
      {
         msg.putPrivField(field_value_pair.getKey(), field_value_pair.getValue());
      }
               
      removeFieldsBeforeSending(tran, msg);
      // Encoded once here; a dead-ended message is changed into a response and encoded again
      // below.
      byte[] data = msg.toMsg(this);
      
      // A dead-ended message never reaches the remote node: field 39 becomes "00", the type
      // becomes the matching response, and the encoded response is handed to the SAP as a data
      // event for this node's endpoint. No message event is recorded and perfmon is not updated on
      // this path.
      if (shouldDeadEndMessage(tran, msg))
      {
         msg.putField(39, "00");
         msg.putMsgType(Iso8583.MsgType.getResponse(msg.getMsgType()));
         data = msg.toMsg(this);
         getNodeSap().sendDataEvent(getNodeEndpoint(), data);
         return;
      }

      // Locked on the node, as are the connect, disconnect and timer handlers, so the connected
      // flag and endpoint cannot change between the check and the send.
      synchronized (this)
      {
         if (connected)
         {
            AEventRecord event_record = new TranmgrMessageToNode (
                  new AContext[]{new ApplicationContext(App.getName()), new MessageContext (msg_type), getAsContext(), new EndpointContext(endpoint), new SapContext(getNodeSap()),
                  new ParticipantNameContext(participant_name, participant_id), DistributedTraceContextManager.getTraceIdContext()}, 
                  new Object[]{msg});
            // The event carries the binary form of the message plus terminal and card acceptor
            // contexts built from fields 41 and 42.
            event_record.setData(msg.getBinaryEventData());
            
            String term_id = msg.getField(41);
            TerminalIdContext.initEventRecordContext(event_record, term_id, participant_name);
            
            String card_acceptor_id = msg.getField(42);
            CardAcceptorContext.initEventRecordContext(event_record, card_acceptor_id, participant_name);

            if (tran != null && tran.db != null) {
               event_record.addContext (new TransactionContext(tran.db));
            }
            // The event is recorded before the bytes are written to the endpoint.
            EventRecorder.recordEvent (event_record);
            endpoint.send (data);

            /* Update the performance monitoring figures accordingly. */
            if (tran != null) {
               // Sent-message and dispatch-rate figures are updated only for messages tied to a
               // transaction.
               perfmon.updateMessageSent (tran, msg);
               perfmon.updateDispatchRate ();
            }
         }
      }
   }

   /**
    * Returns true if the outgoing message was handled by the Active Active
    * infrastructure and must not be sent on.
    */
   protected boolean doActiveActiveOnOutgoingMsg(Tran tran, TranmgrMsg msg)
      throws XBelvidor
   {
      // Default never intercepts, so every message continues to the normal send path.
      return false;
   }

   boolean shouldConvertCurrency()
   {
      return convert_currency;
   }

   public EBatchTotalsType getBatchTotalType()
   {
      return batch_total_type;
   }

   public int getBatchTotalFlags()
   {
      return batch_total_flags;
   }

   final Date getAutoCutoverTime()
   {
      return cutover_time;
   }

   /**
    * Gives the latest scheduled auto-cutover not after now: today at the configured time of day,
    * moved back a day if that lies in the future. At 09:00 with cutover 22:00 it gives yesterday
    * 22:00; at 23:00 it gives today 22:00. On the first of a month setDate(0) rolls back to the
    * last day of the previous month. Throws unless legacy batch management and auto cutover are
    * both configured.
    */
   final Date getPreviousAutoCutoverTime()
   {
      if (!useLegacyBatchManagement())
      {
         throw new XSoftwareFailure("Node.getNextAutoCutoverTime() called for node [" + getNodeName() + "], but the node is not configured for\tLegacy Batch Management.");
      }

      if (!shouldAutoCutover())
      {
         throw new XSoftwareFailure("Node.getNextAutoCutoverTime() called for node [" + getNodeName() + "], but Auto Cutover is not configured");
      }

      Date now = new Date();      
      Date prev_cutover_time = new Date(now.getYear(), now.getMonth(), now.getDate(), 
                                                  cutover_time.getHours(), 
                                                  cutover_time.getMinutes(), 
                                                  cutover_time.getSeconds());

      // if prev_cutover_time is future-dated, then take the nextmost prev_cutover_time
      // which is the previous day's cutover
      if (prev_cutover_time.after(now))
      {
         prev_cutover_time.setDate(now.getDate()-1);
      }
      return prev_cutover_time;
   }

   final boolean shouldAutoCutover()
   {
      return auto_cutover;
   }

   final boolean shouldNotifyAutoSettle()
   {
      return notify_on_cutover;
   }

   final int getBlackoutPeriod()
   {
      return blackout_period;
   }

   /**
    * Cutover work is queued to a worker instead of run by the caller; a cause that CutoverEvent
    * does not accept throws here.
    */
   public void queueNodeCutoverEvent(int cause)
   {
      tm_worker_pool_q.append(new CutoverEvent(this, cause));
   }
   
   public void queueNodeCutoverEvent(ReconEntity recon_entity, int cause)
   {
      tm_worker_pool_q.append(new CutoverEvent(this, cause, recon_entity));
   }

   /**
    * Put a MsgEvent on the queue to process the received message.
    */
   void queueMessageEventToTM(TranmgrMsg msg, byte[] data)
   {
      // The raw bytes travel with the decoded message; MsgEvent.getRawData hands out copies of
      // them.
      tm_worker_pool_q.append(new MsgEvent(this, msg, data));
   }

   /**
    * Control-node transactions use the advice timeout. Store-and-forward and awaiting-notification
    * states use the recon advice timeout for message class 5 and the advice timeout otherwise;
    * every other state uses the request timeout, for example 30000 ms from a 30-second setting.
    */
   private int getTimeoutPeriodForTran(Tran tran)
   {
      if (tran.isControlNode(name))
        return timeout_period_advice;

      if (Tran.State.isSfwdState(tran.db.state) || Tran.State.isAwaitingNotificationRsp(tran.db.state))
      {
         int timeout_period_recon_advice = getTimeoutPeriodReconAdvice();

        if (tran.db.msg_class == 5)
          return timeout_period_recon_advice;
        else
          return timeout_period_advice;
      }
      else
      {
         return timeout_period_request;
      }
   }

   /**
    * start the timer.
    */
   public final void startTimer(Tran tran)
   {
      // Any timer already running for the same reference is stopped and the global count lowered
      // before a new one is started; the new timer posts its reference to the worker queue when it
      // expires.
      TranTimerReference tran_timer_ref = createTranTimerReference(tran);
      int timeout_period = getTimeoutPeriodForTran(tran);

      synchronized (this.timers) {
         Timer timer = (Timer)this.timers.remove(tran_timer_ref);
         if (timer != null) {
            timer.stop();
            PerfMonManager.decrementTimerCount ();
         }

         timer = new Timer (getTranMgrWorkerQueue(), timeout_period, tran_timer_ref);
         this.timers.put (tran_timer_ref, timer);
         PerfMonManager.incrementTimerCount ();

         // Control-node transactions are counted through the sink-node monitor, which requires
         // this node's perfmon to be a PerfMonSinkNodeInstance.
         if(tran.isControlNode(name))
         {
            ((PerfMonSinkNodeInstance) perfmon).incrementControlNodeInFlightCount(tran, name);
         }
         else
         {
            perfmon.incrementInFlightCount(tran);
         }
      }
   }

   private TranTimerReference createTranTimerReference(Tran tran)
   {
      boolean is_control = tran.isControlNode(name);
      
      // Equal node name, transaction number and control flag give equal references, so start,
      // stop, expiry and response handling for one transaction all find the same map entry.
      TranTimerReference tran_timer_ref = new TranTimerReference(name, tran.db.tran_nr, is_control);
      
      return tran_timer_ref;
   }

   /**
    * stop the timer.
    */
   public final void stopTimer(Tran tran)
   {
      // Counters change only when a timer was found, so stopping a transaction with no running
      // timer has no effect.
      TranTimerReference tran_timer_ref = createTranTimerReference(tran);

      synchronized (this.timers) {
         Timer timer = (Timer)this.timers.remove(tran_timer_ref);
         if (timer != null) {
            timer.stop();
            PerfMonManager.decrementTimerCount ();

    if(tran.isControlNode(name))
    {
               ((PerfMonSinkNodeInstance) perfmon).decrementControlNodeInFlightCount(tran, true, name);
            }
            else
            {
               perfmon.decrementInFlightCount(tran, true);
            }
         }
      }
   }

   public final void notifyTimerExpired(Tran tran)
   {
      // Called after the timer fired: the entry is removed without stopping it, the timeout is
      // counted and the in-flight count drops. If a response already removed the entry, nothing is
      // counted.
      TranTimerReference tran_timer_ref = createTranTimerReference(tran);
      synchronized (this.timers)
      {
         Timer timer = (Timer)this.timers.remove(tran_timer_ref);

         if (timer != null)
         {
            PerfMonManager.decrementTimerCount();

      perfmon.updateTranTimedOut(tran);

            if(tran.isControlNode(name))
            {
               ((PerfMonSinkNodeInstance) perfmon).decrementControlNodeInFlightCount(tran, true, name);
            }
            else
            {
         perfmon.decrementInFlightCount(tran, true);
      }
         }      
      }
   }

   public final void notifyResponseReceived(Tran tran)
   {
      // Response time is the period minus the time left: a 30000 ms period with 27500 ms remaining
      // gives 2500 ms. Only transactions with a running timer are measured.
      TranTimerReference tran_timer_ref = createTranTimerReference(tran);

      synchronized (this.timers) {
         Timer timer = (Timer)this.timers.remove(tran_timer_ref);
         if (timer != null) {
            int elapsed_time = (int)(timer.getTimeoutPeriod() - timer.getTimeRemaining());
            timer.stop();
            PerfMonManager.decrementTimerCount();
            if(tran.isControlNode(name))
            {
               PerfMonSinkNodeInstance perfmon_sink = (PerfMonSinkNodeInstance) perfmon;
               perfmon_sink.updateControlNodeResponseReceived(tran, elapsed_time, name);
               perfmon_sink.decrementControlNodeInFlightCount (tran, false, name); 
            }
            else
            {
               perfmon.updateResponseReceived (tran, elapsed_time);
               perfmon.decrementInFlightCount (tran, false);  
            }            
         }
      }
   }

   /**
    * Default policy values that subclasses can override: a store-and-forward transmit limit of 0,
    * reversals for in-flight, declined and timed-out transactions, and in-order store-and-forward
    * delivery.
    */
   public int getSfwdTransmitLimit()
   {
      return 0;
   }

   public boolean shouldReverseInflightTrans()
   {
      return true;
   }
   
   public boolean shouldReverseDeclinedTrans()
   {
      return true;
   }
   
   public boolean shouldReverseOnTimeout()
   {
      return true;
   }

   public boolean allowOutOfOrderSafDelivery()
   {
      return false;
   }
   
   /**
    * Both duplicate flags come from columns 21 and 24 of the node row.
    */
   public boolean respondToDuplicateMessages()
   {
      return respond_to_duplicates;
   }
   
   public boolean respondToInvalidDuplicateMessages()
   {
      return respond_to_invalid_duplicates;
   }
   
   public boolean isActiveActive()
   {
      return is_active_active;
   }
   
   public boolean sendConsolidatedNotifications()
   {
      return send_consolidated_notifications;
   }

   String getIpAddress()
   {
      return ip_address;
   }
   
   String getPortString()
   {
      return port_nr;
   }

   IEndpoint getNodeEndpoint()
   {
      return endpoint;
   }

   /**
    * Get node info from the database.
    */
   protected final void getNodeFromDataBase ()
      throws Exception
   {
      // Reads the node row from tm_node_get by column position and throws XNodeNotFound when there
      // is no row. Integer flags become booleans as non-zero, and both timeouts are converted with
      // the unit in column 25.
      Connection          cn   = null;
      CallableStatement   stmt = null;
      ResultSet           rs   = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_node_get(?)}");

         stmt.setString(1, name);
         rs = stmt.executeQuery();
         if (!rs.next())
            throw new XNodeNotFound();

         ip_address                     = rs.getString (1);
         port_nr                        = rs.getString (2);
         recon_granularity              = rs.getInt (3);
         cmp_ind                        = rs.getInt (4);
         int request_timeout_db         = rs.getInt (5);
         pin_key_name                   = rs.getString (6);
         // A blank pin key name is treated like a missing one.
         if (pin_key_name != null && pin_key_name.trim().length() == 0)
            pin_key_name = null;
         int auto_settle_i              = rs.getInt (7);
         int notify_auto_settle_i       = rs.getInt (8);
         cutover_time                   = rs.getTimestamp (9);

         int  convert_currency_i        = rs.getInt(10);
         currency_code                  = rs.getString(11);
         // A missing currency code stops the node from being built.
         if (currency_code == null)
         {
            throw new XTmNodeCurrencyNull(name);
         }
         last_settled                   = rs.getTimestamp (12);
         int is_signed_on_i             = rs.getInt(13);
         // wasNull must come straight after the getInt it checks, because getInt returns 0 for SQL
         // NULL; a NULL signed-on flag counts as signed on.
         if (rs.wasNull())
         {
            is_signed_on_i = 1; /* Signed-on. */
         }

         batch_management               = rs.getInt(14);
         if (rs.wasNull())
         {
            batch_management = BatchManagement.LEGACY;
         }
         business_date_name             = rs.getString(15);
         blackout_period                = rs.getInt(16);
         batch_processing_deadline      = rs.getTimestamp(17);
         external_cutover_prev_day      = rs.getInt(18) != 0;
         int inflight_advices           = rs.getInt(19);
         // A limit below 1, including NULL read as 0, falls back to getDefaultMaxInflightAdvices
         // for the node's granularity.
         if(inflight_advices < 1)
         {
            inflight_advices = getDefaultMaxInflightAdvices(recon_granularity);
         }
         max_inflight_advices           = inflight_advices;
         int advice_timeout_db          = rs.getInt(20);
         // An advice timeout of zero or less reuses the request timeout before conversion: request
         // 30, advice 0, unit seconds gives 30000 ms for both.
         if (advice_timeout_db <= 0)
         {
            advice_timeout_db = request_timeout_db;
         }

         respond_to_duplicates          = rs.getInt(21) != 0;

         is_active_active               = rs.getInt(22) != 0;

         send_consolidated_notifications = rs.getInt(23) != 0;

         respond_to_invalid_duplicates   = rs.getInt(24) != 0;
        
         int timeout_period_unit_indicator = rs.getInt(25); 
         
         // Unknown codes map to ISO 8583 totals through constantForPersistedValue.
         batch_total_type               = EBatchTotalsType.constantForPersistedValue(rs.getInt(26));
         
          batch_total_flags              = rs.getInt(27);
          on_demand_blackout_period      = rs.getInt(28);
         
         totals_processing              = rs.getBoolean(29);

         //Convert the timeouts to milliseconds
         timeout_period_request = convertTimeoutValueInDbToMs(request_timeout_db, timeout_period_unit_indicator);
         timeout_period_advice = convertTimeoutValueInDbToMs(advice_timeout_db, timeout_period_unit_indicator);
         
         //  map boolean fields.
         auto_cutover       = auto_settle_i != 0;
         notify_on_cutover  = notify_auto_settle_i != 0;
         convert_currency   = convert_currency_i != 0;
         signed_on          = is_signed_on_i != 0; 
         
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }

   }
   
   /**
    * This default function will set the maximum number of in-flight advices to be used if none
    * is configured.  It can be overridden to provide other default values.
    * @return the default maximum number of in-flight advices
    */
   protected int getDefaultMaxInflightAdvices(int recon_granularity)
   {
      // Switch granularity gets one in-flight advice, every other granularity 100.
      int max_inflight_advices = 0;
      
      if (recon_granularity == ReconGranularity.SWITCH)
      {
         max_inflight_advices = 1;
      }
      else
      {
         max_inflight_advices = 100;
      }    
      return max_inflight_advices;
   }
   
   int convertTimeoutValueInDbToMs(int timeout_period, int unit_indicator)
   {
      // Unit 0 means seconds and 1 milliseconds; any other unit is treated as seconds. A value of
      // 45 gives 45000 with unit 0, 45 with unit 1 and 45000 with unit 7.
      if(unit_indicator == TimeoutPeriodUnit.SECONDS)
      {
         return timeout_period*1000;
      }
      else if(unit_indicator == TimeoutPeriodUnit.MILLISECONDS)
      {
         return timeout_period;
      }
      else
      {
         return timeout_period*1000;
      }
   }
   
   protected boolean shouldConnectToRemote()
   {
      // A subclass returning false gets no endpoint and is treated as connected from the start.
      return true;
   }

   /**
    * Polled by the loaders before each row. When a cancel is pending it clears the in-progress
    * flag, wakes the thread waiting in cancelReconEntityLoad and returns true; otherwise it lets
    * the workload governor throttle the load and returns false. loadReconEntities must have
    * created the governor first.
    */
   boolean wasReconEntityLoadCancelled()
   {
      synchronized(recon_entity_load_mutex)
   {
         if(recon_entity_load_cancelled)
   {
            recon_entity_load_mutex.notify();
            recon_entity_load_in_progress = false;
            return true;
   }
      }

      workload_governor.timeCheck();

      return false;
   }

   /**
    * Sets the cancel flag and, while a load runs, blocks until the loader acknowledges through
    * wasReconEntityLoadCancelled or the end of loadReconEntities. Interrupts and other throwables
    * during the wait are ignored.
    */
   void cancelReconEntityLoad()
   {
      synchronized(recon_entity_load_mutex)
   {
         recon_entity_load_cancelled = true;
         if(recon_entity_load_in_progress)
         {
            try
            {
               recon_entity_load_mutex.wait();
            }
            catch(Throwable e)
            {
               //There's not much we can do here
   }
         }
      }
   }

   /**
    * Lowers the entity counter by the map size before clearing, which matches the one-per-key
    * increments in addReconEntity.
    */
   void closeReconEntities()
   {
      perfmon.decrementSettlementEntityCount(entities.size());
      entities.clear();
   }

   void loadReconEntities()
      throws Exception
   {  
      // Returns without loading when a cancel is already set; otherwise marks the load as running.
      synchronized (recon_entity_load_mutex)
      {
         if(recon_entity_load_cancelled)
         {
            return;
         }
         else
   {
            recon_entity_load_in_progress = true;
            recon_entity_load_cancelled = false;
   }
      }

      // A new governor per load, configured by the background-processing throttle property.
      workload_governor = new WorkloadGovernor(SystemProperties.getAppBackgrProcessingThrottle());

      switch (recon_granularity)
      {
         case ReconGranularity.TERMINAL:
   {
            loadTerminalReconEntities();
            break;
   }
         case ReconGranularity.CARD_ACCEPTOR:
   {
            loadCardAcceptorReconEntities();
            break;
   }
         case ReconGranularity.ACQUIRER:
   {
            loadAcquirerReconEntities();
            break;
   }
         case ReconGranularity.SWITCH:
   {
            loadSwitchReconEntities();
            break;
   }
         default:
   {
            throw new XSoftwareFailure("Unknown Settlement Granularity [" + recon_granularity + "] configured for node [" + name + "]");
   }
      }

      //=================================================
      //If the entity load was cancelled by the operator
      //we have handled it and can exit now.
      //If it was not cancelled by the operator but the
      //operator is waiting to cancel it, we need to 
      //signal that we were not able to cancel.
      if(wasReconEntityLoadCancelled())
      {
         return;
      }
      else
      {
         // A second check under the lock catches a cancel that arrived after
         // wasReconEntityLoadCancelled returned, so a waiting canceller is woken even though the
         // load finished.
         synchronized(recon_entity_load_mutex)
         {
            if(recon_entity_load_cancelled)
            {
               recon_entity_load_mutex.notify();
            }
            
            recon_entity_load_in_progress = false;
         }
      }
      //=================================================

   }

   /**
    * The four loaders follow one pattern: read every row for this node into a list, checking for
    * cancellation before each row, commit, then cache each entity under the entities lock only
    * when its key is absent, so entries created meanwhile by getReconEntity are kept. A cancel
    * returns early without caching any rows read so far, and cleanup still runs in finally.
    */
   void loadSwitchReconEntities()
      throws Exception
   {
      List created_entities = new ArrayList();
      Connection          cn = null;
      CallableStatement stmt = null;
      ResultSet            rs = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_settle_entity_load_switch(?)}");
         stmt.setString(1, name);
         
         rs = stmt.executeQuery();

         while(rs.next())
         {
            if (wasReconEntityLoadCancelled())
            {
               return;
            }
            
            int    settlement_entity = rs.getInt(1);
            int    batch             = rs.getInt(2);
            Date   date              = rs.getTimestamp(3);
            
            ReconEntity entity = new ReconEntity(this, settlement_entity, null, null, null, batch, date);
            created_entities.add(entity);
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }

      for(Iterator it = created_entities.iterator();it.hasNext();)
      {
         ReconEntity entity = (ReconEntity)it.next();
         
         synchronized (entities)
         {
            // The node name is the only key, so at most one switch entity is cached even if
            // several rows come back.
            if(!entities.containsKey(name))
            {
            addReconEntity(name, entity);
         }
      }
   }
   }

   void loadAcquirerReconEntities()
      throws Exception
   {
      List created_entities = new ArrayList();
      Connection          cn = null;
      CallableStatement stmt = null;
      ResultSet            rs = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_settle_entity_load_acq(?)}");
         stmt.setString(1, name);
         
         rs = stmt.executeQuery();

         while(rs.next())
         {
            if (wasReconEntityLoadCancelled())
            {
               return;
            }
            
            int    settlement_entity = rs.getInt(1);
            String acquirer          = rs.getString(2);
            int    batch             = rs.getInt(3);
            Date   date              = rs.getTimestamp(4);
         
            ReconEntity entity = new ReconEntity(this, settlement_entity, acquirer, null, null, batch, date);
            created_entities.add(entity);
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }

      for(Iterator it = created_entities.iterator();it.hasNext();)
      {
         ReconEntity entity = (ReconEntity)it.next();
         
         synchronized (entities)
         {
            // Acquirer granularity is keyed by the acquirer id from column 2.
            if(!entities.containsKey(entity.getAcquirer()))
            {
            addReconEntity(entity.getAcquirer(), entity);
         }
      }
   }
   }

   void loadCardAcceptorReconEntities()
      throws Exception
   {
      List created_entities = new ArrayList();
      Connection          cn = null;
      CallableStatement stmt = null;
      ResultSet            rs = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_settle_entity_load_ca(?)}");
         stmt.setString(1, name);
         
         rs = stmt.executeQuery();

         while(rs.next())
         {
            if (wasReconEntityLoadCancelled())
            {
               return;
            }
            
            int    settlement_entity = rs.getInt(1);
            String card_acceptor     = rs.getString(2);
            int    batch             = rs.getInt(3);
            Date   date              = rs.getTimestamp(4);
            
            ReconEntity entity = new ReconEntity(this, settlement_entity, null, card_acceptor, null, batch, date);
            created_entities.add(entity);
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }

      for(Iterator it = created_entities.iterator();it.hasNext();)
      {
         ReconEntity entity = (ReconEntity)it.next();
         
         synchronized (entities)
         {
            // Card acceptor granularity is keyed by the card acceptor id from column 2.
            if(!entities.containsKey(entity.getCardAcceptor()))
            {
            addReconEntity(entity.getCardAcceptor(), entity);
         }
      }
   }
   }

   void loadTerminalReconEntities()
      throws Exception
   {
      List created_entities = new ArrayList();
      Connection          cn = null;
      CallableStatement stmt = null;
      ResultSet            rs = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_settle_entity_load_term(?)}");
         stmt.setString(1, name);

         rs = stmt.executeQuery();

     while(rs.next())
         {
            if (wasReconEntityLoadCancelled())
            {
               return;
            }
            
            int    settlement_entity = rs.getInt(1);
            String card_acceptor     = rs.getString(2);
            String term_id           = rs.getString(3);
            int    batch             = rs.getInt(4);
            Date   date              = rs.getTimestamp(5);
            // Only terminal rows carry a persisted entity state, in column 6.
            ReconEntity.EEntityState entity_state = ReconEntity.EEntityState.constantForPersistedValue(rs.getInt(6));
            
            ReconEntity entity = new ReconEntity(this, settlement_entity, null, card_acceptor, term_id, batch, date, entity_state);
            
            created_entities.add(entity);
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }

      for(Iterator it = created_entities.iterator();it.hasNext();)
      {
         ReconEntity entity = (ReconEntity)it.next();
         // Same "card_acceptor:term_id" key as getReconEntity and the entity commands.
         String key = entity.getCardAcceptor() + ":" + entity.getTermId();
         
         synchronized (entities)
         {
            if(!entities.containsKey(key))
            {
            addReconEntity(key, entity);
         }
      }
   }
   }

   String getBusinessCalendarName()
   {
      return business_date_name;
   }

   /**
    * Legacy: now plus one day when the system property says so, otherwise now plus 12 hours, so
    * 14:00 gives 02:00 tomorrow and 09:00 gives 21:00 today. Internal business date: the named
    * calendar's current business date. Every other scheme: now.
    */
   Date getCurrentSettlementDate()
   {
      if (useLegacyBatchManagement())
      {
         GregorianCalendar calendar = new GregorianCalendar();
         
         if(SystemProperties.isLegacyNewSettleDateAlwaysTomorrow())
         {
            calendar.add (Calendar.DATE, 1);
         }
         else
         {            
            calendar.add (Calendar.HOUR, 12);
         }
         
         return calendar.getTime();
      }

      if (useInternalBusinessDate())
      {
         return Config.cutover_manager.getBusinessCalendar(getBusinessCalendarName()).getCurrentBusinessDate();
      }

     return new Date();
   }

   /**
    * Same rules as getCurrentSettlementDate, except that internal business date returns the
    * calendar's next business date.
    */
   Date getNextSettlementDate()
   {
      if (useLegacyBatchManagement())
      {
         GregorianCalendar calendar = new GregorianCalendar();
         
         if(SystemProperties.isLegacyNewSettleDateAlwaysTomorrow())
         {
            calendar.add (Calendar.DATE, 1);
         }
         else
         {            
            calendar.add (Calendar.HOUR, 12);
         }
         
         return calendar.getTime();
      }

      if (useInternalBusinessDate())
      {
         return Config.cutover_manager.getBusinessCalendar(getBusinessCalendarName()).getNextBusinessDate();
      }

      return new Date();
   }

   /**
    * Each predicate is true for exactly one BatchManagement code, so at most one of them holds for
    * a node.
    */
   boolean useLegacyBatchManagement()
   {
      return (batch_management == BatchManagement.LEGACY);
   }

   boolean useExternalBusinessDate()
   {
      return (batch_management == BatchManagement.EXTERNAL_BUSINESS_DATE);
   }

   boolean useInternalBusinessDate()
   {
      return (batch_management == BatchManagement.INTERNAL_BUSINESS_DATE);
   }

   boolean useSourceBusinessDate()
   {
      return (batch_management == BatchManagement.SOURCE_BUSINESS_DATE);   
   }

   boolean useSinkBusinessDate()
   {
      return (batch_management == BatchManagement.SINK_BUSINESS_DATE);   
   }
   
   boolean useCyclicSchedule()
   {
      return (batch_management == BatchManagement.CYCLIC_SCHEDULE);
   }

   /**
    * If the Node has 'decided' to, should not send the message to the Node just
    * respond immediately with a positive response.
    */
   boolean shouldDeadEndMessage(Tran tran, TranmgrMsg msg)
      throws XBelvidor
   {
      // Default never dead-ends a message.
      return false;
   }

    /**
     * Records a connected event and sets the flag; signed-on state is left as it was.
     */
    protected synchronized void processEndpointConnected(Sap.ConnectEvent event)
   {
     EventRecorder.recordEvent(new TranmgrConnected (
        new AContext[]{new ApplicationContext(App.getName()), this.getAsContext(), new SapContext(event.sap), new EndpointContext(event.endpoint)}));

      connected      = true;
   }

   /**
    * process endpoint data event
    */
    protected void processEndpointData(Sap.DataEvent event)
      {
         // The arrival is counted before decoding. After decoding, the trace id is set, a
         // received-message event is recorded, and the message is either given to
         // takeProtectiveAction when the queue is full or queued to the worker pool and counted as
         // accepted. Any throwable is recorded with the raw data instead of being thrown.
         perfmon.updateArrivalRate ();
         try
         {
            TranmgrMsg msg = new TranmgrMsg();

            try
            {
               msg.fromMsg (event.data, this);
            }
            catch(XValidationFailure failure)
            {
               // On a validation failure a subclass that opts in sends back the message as a
               // response with field 39 "30", without a transaction; otherwise the original
               // exception is rethrown and reported by the outer catch.
               if (this.shouldRespondToFormatError(msg))
               {
                  msg.putField(39, "30");
                  msg.putMsgType(Iso8583.MsgType.getResponse (msg.getMsgType()));
                  this.reportException(failure.getOriginalException(), event.data);
                  this.send(null, msg);
                  return;
               }
               else
               {
                  throw failure.getOriginalException();
               }
            }
            
            // Set before the event below is built, so its trace context refers to this message.
            DistributedTraceContextManager.setTraceId(msg.getDistributedContext());

            /* Broadcast an event for the received message. */
             String participant_name = Config.participant_config_manager.getParticipantName(participant_id);
                 
             AEventRecord event_record = new TranmgrMessageFromNode (
                     new AContext[]{new ApplicationContext(App.getName()), new MessageContext (msg.getMsgType()), getAsContext(), new EndpointContext(event.endpoint), new SapContext(event.sap),
                     new ParticipantNameContext(participant_name, participant_id), DistributedTraceContextManager.getTraceIdContext()}, 
                     new Object[]{msg});
             event_record.setData(msg.getBinaryEventData());
          
             String term_id = msg.getField(41);
             TerminalIdContext.initEventRecordContext(event_record, term_id, participant_name);
          
             String card_acceptor_id = msg.getField(42);
             CardAcceptorContext.initEventRecordContext(event_record, card_acceptor_id, participant_name);
            
             EventRecorder.recordEvent(event_record);

            // Default isQueueFull returns false, so unless a subclass overrides it each decoded
            // message is queued.
            if (this.isQueueFull(msg)) 
            {
               this.takeProtectiveAction(msg);
            }
            else
            {
               this.queueMessageEventToTM (msg, event.data);
               perfmon.updateMessageAccepted (msg);
            }
         }
         catch (Throwable e)
         {
            this.reportException (e, event.data);
         }
      }

      /**
       * Default sends no replies to undecodable messages.
       */
      protected boolean shouldRespondToFormatError(TranmgrMsg msg)
      {
         return false;
      }

      /**
       * Records a disconnect only if the node had been connected or was on its first attempt; a
       * first attempt that never connected is described as application startup. The endpoint is
       * then dropped from the routing map and a reconnect is scheduled after a random delay.
       */
      protected synchronized void processEndpointDisconnected(Sap.DisconnectEvent event)
   {
         if (connected || initial_connect_attempt)
         {  
            final String[] detail = new String[1];
            
            if(initial_connect_attempt && !connected)
            {
               detail[0] = "Application startup";
            } else
            {
               detail[0] = "Initiated by the Node application";
            }

            final AEventRecord event_record = new TranmgrDisconnected (
                    new AContext[] {new ApplicationContext(App.getName()), this.getAsContext(), 
                  new SapContext(event.sap), new EndpointContext(event.endpoint)}, detail);
            
            if (event.exception != null) 
            {
                 event_record.addContext(new ExceptionContext(event.exception)); 
            }
            
            EventRecorder.recordEvent (event_record);
         }
      // Cleared even when no event was recorded, so send stops writing until a reconnect succeeds.
      connected      = false;

      endpoints_to_node_names.remove(endpoint);
      endpoint = null;

      // Pick a random reconnect timeout between the lower bound and a range that
      // grows with the number of started nodes, capped at the upper bound.
      long lower_bound = SystemProperties.getTranMgrNodeMinimumReconnectTimeout();
      // Example: lower 5000 ms, upper 30000 ms, 120 started nodes and an increment of 20 give
      // range 1000*(120/20) = 6000, so the delay falls between 5000 and 10999 ms. With 19 nodes
      // integer division gives range 0 and the delay is exactly 5000 ms; with 600 nodes the range
      // of 30000 is cut to 25000.
      long upper_bound = SystemProperties.getTranMgrNodeReconnectTimeoutMaximum();
      long range       = 1000 * (NodeProcessorManager.getInstance().getNumNodesStarted()/SystemProperties.getTranMgrNodeReconnectIncrementNumNodes());
      long timeout     = lower_bound;
      
      if(lower_bound + range > upper_bound)
      {
         range = upper_bound - lower_bound;
      }

      if(range > 0)
      {
         timeout = lower_bound + Math.abs(random_gen.nextInt()) % range;
      }

      // Posted to the shared node queue with a TimerUser, so NodeProcessor routes the expiry back
      // to this node by name.
      disconnected_timer = new Timer(getQueue(), 
                              timeout, 
                              new TimerUser(name, NODE_RECONNECT_TIMER));
   }

   /**
    * Cancelled timers are ignored. For the reconnect timer a new endpoint is made, registered for
    * routing and connected, and both the pending timer and the first-attempt flag are cleared, so
    * a later failed reconnect raises no disconnect event but still schedules another attempt. Any
    * other timer throws XSoftwareFailure.
    */
   protected synchronized void processTimerExpired(Timer.Event timer_event)
   {
   if (timer_event.checkTimerCanceled())
   {
         return;
   }
      Object user_ref = timer_event.user_ref;
      if(user_ref instanceof TimerUser)
      {
         TimerUser user = (TimerUser)user_ref;
         String timer_name = user.getTimerName();
         if(NODE_RECONNECT_TIMER.equals(timer_name))
         {
            endpoint = getNodeSap().getEndpoint(ip_address, Integer.parseInt(port_nr));
            
            endpoints_to_node_names.put(endpoint, getNodeName());
            
            endpoint.connect();
   
            disconnected_timer = null;
   
            initial_connect_attempt = false;
         }
         else
         {
            throw new XSoftwareFailure("Unknown timer");
         }
      }
      else
      {
         throw new XSoftwareFailure("Unknown timer");
      }
   }

   protected Queue getTranMgrWorkerQueue()
   {
      return tm_worker_pool_q;
   }

    void setSignedOn(boolean signed_on) {
        this.signed_on = signed_on;
    }

    /**
     * Sends the current connected flag to tm_nodes_update_and_refresh and takes signed-on state
     * from the first column: 1 or NULL means signed on, no row or any other value means not.
     * Errors, including those from cleanup, are recorded as events and not thrown.
     */
    public void updateStatus() {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        int is_signed_on = 0;

        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tm_nodes_update_and_refresh(?,?)}");
            stmt.setString(1, name);
            stmt.setInt(2, connected ? 1 : 0);
            rs = stmt.executeQuery();

            if (rs.next()) {
                is_signed_on = rs.getInt(1);
                if (rs.wasNull())
                    is_signed_on = 1;
            }

            signed_on = (is_signed_on == 1);

            JdbcManager.commit(cn, stmt, rs);
        } catch (Exception e) {
            this.reportException(e, null);
        } finally {
            try {
                JdbcManager.cleanup(cn, stmt, rs);
            } catch (Exception e) {
                this.reportException(e, null);
            }
        }
    }
    
   public StoreAndForwardQueue getStoreAndForwardQueue()
   {
      return store_and_forward_q;
   }
   
   /**
    * Callers must hold the entities monitor. The counter rises only for a new key, so replacing an
    * entry under an existing key leaves it unchanged, and nothing is counted while perfmon is
    * null.
    */
   private void addReconEntity(String key, ReconEntity entity)
   {
      if(!entities.containsKey(key) && perfmon != null)
      {
         perfmon.incrementSettlementEntityCount(1);
      }
      
      entities.put(key, entity);
   }
   
   /**
    * Locking wrapper for callers outside this class.
    */
   void cacheReconEntity(String key, ReconEntity entity)
   {
      synchronized (entities)
      {
         addReconEntity(key, entity);
      }
   }

   /**
    * The key is removed and the counter lowered only when the key is cached and perfmon is
    * present.
    */
   void uncacheReconEntity(String key)
   {
      synchronized (entities)
      {
         if(entities.containsKey(key) && perfmon != null)
         {
            perfmon.decrementSettlementEntityCount(1);
            entities.remove(key);
         }
      }
   }

    /**
     * Adds this node's context and the raw data only when the built event lacks them.
     */
    private void reportException(Throwable e, byte[] data) {
        final AEventRecord event = EventRecorder.constructEventRecord(e);
        if (event.getContext(NodeContext.class) == null)
            event.addContext(this.getAsContext());
        if ((data != null) && (event.getData() == null))
            event.setData(data);

        EventRecorder.recordEvent(event);
    }
   
   /**
    * Applies only to internal business date nodes with auto cutover and a known last settlement
    * time. True strictly between the last settlement and blackout_period minutes after it: settled
    * at 12:00 with 15 minutes gives true at 12:10 and false at exactly 12:15 or at 12:20.
    */
   boolean withinBlackoutPeriod()
   {
      if (this.useInternalBusinessDate() && shouldAutoCutover() && this.getLastSettledTime() != null)
      {
         Date system_time        = new Date();
         Date last_settled_time  = this.getLastSettledTime();
         GregorianCalendar calendar  = new GregorianCalendar();
         calendar.setTime(last_settled_time);
         calendar.add(Calendar.MINUTE, blackout_period);

         if (system_time.after(last_settled_time) && system_time.before(calendar.getTime()))
         {
            return true;
         }
      }
      
      return false;
   }

   /**
    * Only for cyclic nodes, and false when the current batch cannot be found. True within
    * on_demand_blackout_period seconds after the current batch began or before the schedule's next
    * cycle, all in UTC: batch begun 10:00:00, period 60 and next cycle 11:00:00 give true at
    * 10:00:30 and 10:59:30, false at 10:30:00. With no next cycle only the first window applies.
    */
   boolean withinCyclicBlackoutPeriod(ReconEntity recon_entity) 
      throws Exception
   {
      if (!(useCyclicSchedule()))
      {
         return false;
      }
      
      Batch batch = null;
      
      try
      {
         batch = recon_entity.getBatchByBatchNr(recon_entity.getCurrentBatchNr()); 
      }
      catch(XBatchNotFound xbnf)
      {
         return false;
      }
      
      batch.getReconciliationID();
      final ReconSchedule schedule = Config.cutover_manager.getSchedule(this.getNodeName());
      final OffsetDateTime current_time     = OffsetDateTime.now(ZoneOffset.UTC);
      final OffsetDateTime previous_cutover = OffsetDateTime.ofInstant(batch.getBeginTime().toInstant(), ZoneOffset.UTC); 
      final OffsetDateTime next_cutover     = schedule.calcNextCycle(current_time); 
      
      if(current_time.isBefore(previous_cutover.plusSeconds(on_demand_blackout_period)))
      {
         return true;
      }
      
      if(next_cutover != null)
      {
         if(current_time.isAfter(next_cutover.minusSeconds(on_demand_blackout_period)))
         {
            return true;
         }
      }
      
      return false;
   }
   
   Date getBatchProcessingDeadline()
   {
      return batch_processing_deadline;
   }
   
   boolean isExternalCutoverPrevDay()
   {
      return external_cutover_prev_day;
   }

   boolean isTotalsProcessing() {
      return totals_processing;
   }
   
   boolean hasBatchProcessingDeadline()
   {
      return (batch_processing_deadline != null);
   }

   // ===========================================================================================================
   // Abstract methods section
   // ===========================================================================================================
   
   protected void takeProtectiveAction(TranmgrMsg msg) throws Exception { };
   
   /**
    * initPerfMon is called from init(), copyPerfMonInstance from copyHijackedInformation, and
    * getAsContext supplies the node context for the events recorded here; the two entity-info
    * hooks are left to subclasses.
    */
   protected abstract PerfMonNodeInstance initPerfMon();
   protected abstract void copyPerfMonInstance(Node old_node);
   protected abstract AContext getAsContext();
   abstract void setReconEntityInfo(Tran tran, TranmgrMsg msg)            throws Exception;
   abstract void updateReconEntityInfo(Tran tran, TranmgrMsg msg)         throws Exception;
   
   // ===========================================================================================================
   
   int getNrTimers()
   {
      // Counts map entries, including timers stopped by stopAllRemainingTimers, which does not
      // remove them.
      return timers.size();
   }
   
   void recordDeclinedTransTrendEvent(Tran tran, TranmgrMsg msg)
      throws Exception
   {
      /* Inspect outgoing message. */
      int msg_type = msg.getMsgType();
      // Raises a trend event for each non-advice response with field 39 set, approved or declined,
      // with the response code and private fields 37 and 39 in the authorization context; send
      // calls this before changing the message.
      if (Iso8583.MsgType.isResponse(msg_type))
      {
        String rsp_code = msg.getField(39);

        /* Broadcast an authorization trend event. */
        if (rsp_code != null &&
            !Iso8583Post.MsgType.isAdviceResponse(msg_type))
        {
           
          final AEventRecord event = new TranmgrDeclinedTransTrendReqRspAuth();

           event.addContext(new AuthorizationContext(rsp_code,
                 msg.getPrivField(37),
                 msg.getPrivField(39)));
           event.addContext(new MessageContext (msg_type));
           event.addContext(this.getAsContext());
           
           if(tran != null)
           {
              if (tran.mem.source_node != null && event.getContext(SourceNodeContext.class) == null )
              {
                 event.addContext(tran.mem.source_node.getAsContext());
              }
              
            if (tran.mem.sink_node != null && event.getContext(SinkNodeContext.class) == null)
              {
                 event.addContext(tran.mem.sink_node.getAsContext());
              }
           }
           
           EventRecorder.recordEvent(event);
        }
      }
      
   }
   // ===========================================================================================================

   /*
    * Static helper methods
    */
   static Queue getQueue()
   {
      // Single queue served by every NodeProcessor thread; reconnect timers also post here.
      return NodeProcessorManager.getInstance().getQueue();
   }

   static TcpClientSapTranmgr getNodeSap()
   {
      return Config.node_sap_manager.getSap();
   }

   /**
    * Null for an endpoint that was closed, replaced or never registered.
    */
   static String getNodeNameForEndpoint(IEndpoint endpoint)
   {
      return endpoints_to_node_names.get(endpoint);
   }

   // ===========================================================================================================

   /*
    * Nested classes
    */
   private static class NodeProcessorManager
   {
      private List processors = null; 
      private int num_nodes_started = 0;
      private int initial_num_processors = -1;
      private Queue queue = null;
      private static int abs_num_processors = -1;
      private static NodeProcessorManager processor_manager = null;

      /**
       * Creates the worker threads, all sharing one NodeQueue: the configured initial count, or 2
       * when that is not positive, unless a positive absolute count overrides it. Threads are
       * created here but started only in startNode.
       */
      private NodeProcessorManager()
      {
         int num_processors = SystemProperties.getInitialNumberOfTranMgrNodeWorkerThreads();
         
         if(num_processors <= 0)
         {
            num_processors = 2;
         }
         
         abs_num_processors = SystemProperties.getNumberOfTranMgrNodeWorkerThreads();
         
         if(abs_num_processors > 0)
         {
            num_processors = abs_num_processors; //This maybe more than the initial number set.
         }
         
         NodeProcessor processor = null;
         Queue node_queue = null;
         
         processors = new ArrayList();

         for(int i = 0; i < num_processors; i++)
         {
            processor = new NodeProcessor();
            processor.setName("Transaction Manager node thread - " + i);
            if( node_queue == null )
            {
               node_queue = processor.getNewProcessorQueue();
               queue = node_queue;
            }

            processor.putQueue(node_queue);
            
            processors.add(processor);
         }
         
         initial_num_processors = num_processors;
      }

      /**
       * Lazily creates the single instance; the synchronized getter keeps two threads from
       * creating two.
       */
      public static synchronized NodeProcessorManager getInstance()
      {
         if(processor_manager == null)
         {
            processor_manager = new NodeProcessorManager();
         }

         return processor_manager;
      }

      public Queue getQueue()
      {
         return queue;
      }
      
      public int getNumNodesStarted()
      {
         return num_nodes_started;
      }
      
      /**
       * Counts a started node and, when no absolute thread count is set, adds at most one thread
       * per call each time the node count passes another multiple of the per-thread limit (50 when
       * unset). With 2 initial threads, the 50th node gives 50/50 = 1 > 0 and a third thread; the
       * fourth comes at the 100th node. Any thread still in NEW state is then started.
       */
      public synchronized void startNode()
      {
         num_nodes_started++;

         if(abs_num_processors <= 0)
         {
            int num_nodes_per_processor = SystemProperties.getNumberOfTranMgrNodesPerWorkerThread();
            
            if(num_nodes_per_processor <= 0)
            {
               num_nodes_per_processor = 50;
            }
            
            int node_divisions = num_nodes_started/num_nodes_per_processor;
            int num_processors = processors.size();
            NodeProcessor processor = null;
            
            if(node_divisions > (num_processors - initial_num_processors))
            {
               processor = new NodeProcessor();
               processor.setName("Transaction Manager node thread - " + num_processors);
               processor.putQueue(queue);
               processors.add(processor);
            }
         }
         
         for(Iterator it = processors.iterator();it.hasNext();)
         {
            NodeProcessor processor = (NodeProcessor)it.next();
            if(processor.getState() == Thread.State.NEW)
            {
               processor.start();
            }
         }
      }

      /**
       * Never drops below zero; closing nodes removes no threads.
       */
      public synchronized void closeNode()
      {
         if(num_nodes_started > 0)
         {
            num_nodes_started--;
         }
      }
   }

   /**
    * The ordering gateway is static, so every processor shares the one created from the first
    * queue given to any of them.
    */
   private static class NodeProcessor extends Processor 
   {
      private static QueueOrderingGateway gateway = null;

      public void putQueue(Queue queue)
      {
         super.putQueue(queue);
         if(gateway == null)
         {
            gateway = new QueueOrderingGateway(queue);
         }
      }

      public Queue getNewProcessorQueue()
      {
         return new NodeQueue();
      }
      
      protected Node getNode(String name)
      {
         return Config.getNodeByName(name);
      }
      
      /*
       * Overidden processor method
       */
      protected boolean processEvent (Object event)
      {
         // Dispatches data, timer, connect and disconnect events to the node found through the
         // endpoint map or the TimerUser's node name, entering the gateway with the node name
         // before handing over. Returns false and drops the event when the endpoint is no longer
         // mapped or the node is gone; other event types fall through to false. The finally block
         // leaves the gateway and records processing time when a node was found.
         long enter = System.currentTimeMillis();

         Node node = null;
         String node_name = null;

         if(gateway != null)
         {
            gateway.enter(null);
         }          

         try
         {
            if (event instanceof Sap.DataEvent) {
               node_name = getNodeNameForEndpoint(((Sap.DataEvent)event).endpoint);
               if(node_name == null)
               {
                  /*
                   * The endpoint is no longer mapped to a node.
                   */
                  return false;
               }

               node = getNode(node_name);
               if(node == null)
               {
                  /*
                   * This node has been
                   * removed from the
                   * system.
                   */
                  return false;
               }
               
               gateway.enter(node_name);
               node.processEndpointData ((Sap.DataEvent)event);
               return true;
            }

            if (event instanceof Timer.Event) {
               Object user_ref = ((Timer.Event)event).user_ref;
               if(user_ref instanceof TimerUser)
               {
                  TimerUser user = (TimerUser)user_ref;
                  node_name = user.getNodeName();
                  node = getNode(node_name);
                  if(node == null)
                  {
                     /*
                      * This node has been
                      * removed from the
                      * system.
                      */
                     return false;
                  }
                  gateway.enter(node_name);
                  node.processTimerExpired((Timer.Event)event);
                  return true;
               }
               else
               {
                  // A timer without a TimerUser reference is not a node timer and is rejected.
                  throw new XSoftwareFailure("Unknown timer");
               }
            }

            if (event instanceof Sap.ConnectEvent) {
               node_name = getNodeNameForEndpoint(((Sap.ConnectEvent)event).endpoint);
               if(node_name == null)
               {
                  /*
                   * The endpoint is no longer mapped to a node.
                   */
                  return false;
               }

               node = getNode(node_name);
               if(node == null)
               {
                  /*
                   * This node has been
                   * removed from the
                   * system.
                   */
                  return false;
               }

               gateway.enter(node_name);
               node.processEndpointConnected ((Sap.ConnectEvent)event);
               return true;
            }

            if (event instanceof Sap.DisconnectEvent) {
               node_name = getNodeNameForEndpoint(((Sap.DisconnectEvent)event).endpoint);
               if(node_name == null)
               {
                  /*
                   * The endpoint is no longer mapped to a node.
                   */
                  return false;
               }

               node = getNode(node_name);
               if(node == null)
               {
                  /*
                   * This node has been
                   * removed from the
                   * system.
                   */
                  return false;
               }

               gateway.enter(node_name);
               node.processEndpointDisconnected ((Sap.DisconnectEvent)event);
               return true;
            }
         }
         finally
         {
            gateway.exit();
            
            if(node != null)
            {
               node.updateEventProcessingTime(System.currentTimeMillis() - enter);
            }
         }

         return false;
      }
   }

   // queue class that only orders events other than connect and disconnect events
   private static class NodeQueue extends Queue
   {
       /**
        * Connect and disconnect events are exempt from the queue's ordering, so they are not held
        * behind data events.
        */
       protected boolean mustHonourObjectOrdering(Object obj)
      {
          if ( (obj instanceof Sap.ConnectEvent)   ||
             (obj instanceof Sap.DisconnectEvent) ) {
            return false;
         }
         else {
            return true;
         }
      }
   }
   
   /**
   * Unique reference to a message that is pending reply. This reference
   * will be used to identify the timer entry.
   */
   protected static class TranTimerReference
   {
      private String node_name;
      private long tran_nr;
      private boolean is_control;

      /**
       * Value key for the timers map; equals and hashCode both use all three fields.
       */
      public TranTimerReference(String node_name, long tran_nr, boolean is_control)
      {
         this.node_name = node_name;
        this.tran_nr = tran_nr;
        this.is_control = is_control;
      }
      
      public String getNodeName()
      {
        return node_name;
      }
      
      public long getTranNr()
      {
        return tran_nr;
      }
      
      public boolean isControl()
      {
        return is_control;
      }
      
      /*
       * @see java.lang.Object#equals(java.lang.Object)
       */
      public boolean equals (Object obj)
      {
         if (!(obj instanceof TranTimerReference) || obj == null) {
            // not the same type
            System.out.println( this.hashCode() + " not " + obj.hashCode() + " class");
            return false;
        }

         TranTimerReference other = (TranTimerReference)obj;
         if ((this.node_name != null && (!this.node_name.equals (other.node_name))) || ((this.node_name == null && other.node_name != null)))
         {
            return false;
         }
        if (this.tran_nr != other.tran_nr) 
        {
            return false;
        }
         if (this.is_control != other.is_control) 
         {
            return false;
         }
         return true;
      }

      /* (non-Javadoc)
       * @see java.lang.Object#hashCode()
       */
     public int hashCode ()
     {
        // XORs the name's hash, the two halves of tran_nr and 0 for a control reference or 1
        // otherwise: with name hash h, tran_nr 5 and not control the result is h ^ 5 ^ 1 = h ^ 4.
        int code = 0;
        if (this.node_name != null)
        {
           code ^= this.node_name.hashCode();
        }         
         code ^= (int)(this.tran_nr ^ (this.tran_nr >>> 32));
         code ^= (this.is_control ? 0 : 1);
      
         /* Return generated hashcode. */
        return code;
     }
   }
   
   protected class TimerUser
   {
      private String node_name;
      private String timer_name;
      
      /**
       * Carries the node name used by NodeProcessor to find the node and the timer name used by
       * processTimerExpired to tell timers apart.
       */
      public TimerUser(String node_name, String timer_name)
      {
         this.node_name = node_name;
         this.timer_name = timer_name;
      }
      
      public String getNodeName()
      {
         return node_name;
      }
      
      public String getTimerName()
      {
         return timer_name;
      }
      
      public void setNodeName(String node_name)
      {
         this.node_name = node_name;
      }
      
      public void setTimerName(String timer_name)
      {
         this.timer_name = timer_name;
      }
   }
   
   public static class MsgEvent implements IRawDataContainer {
      public Node      node;
      public TranmgrMsg msg;
      public byte[]    data;

      // Prevent instantiation without args - except locally
      @SuppressWarnings("unused")
 private MsgEvent ()
      {
      }

      MsgEvent(Node node, TranmgrMsg msg, byte[] data)
      {
         this.node         = node;
         this.msg          = msg;
         this.data         = data;
      }

      /**
       * Copes with a missing node or message; the type is shown through Convert.fromIntToMsgType
       * and the switch key from private field 2.
       */
      public String toString ()
      {
         final String node_name = (node == null ? "[unknown]" : node.getNodeName());
         return "Node.MsgEvent on Node (" + node_name + ")" +
            ((msg == null) ? "." :
              " contains message (Msg Type: " + Convert.fromIntToMsgType(msg.getMsgType()) +
              ", Switch Key: " + msg.getPrivField(2) + ").");
      }

      /**
       * Returns a fresh copy, so changes by a caller do not reach the received bytes.
       */
      public byte[] getRawData()
      {
         byte[] dest = new byte[data.length];
         System.arraycopy(data, 0, dest, 0, data.length);
         return dest;
      }
   }

   public static class CutoverEvent
   {
      public Node node;
      public int cause;
      public ReconEntity recon_entity;
      
      public CutoverEvent(Node node, int cause)
      {
         this(node, cause, null);         
      }
      
      @SuppressWarnings("hiding")
      public CutoverEvent(Node node, int cause, ReconEntity recon_entity)
      {
         // Only causes 0, 1, 2, 3, 6 and 7 are accepted; any other value throws XSoftwareFailure,
         // and toString renders the cause through CutoverManager.CutoverEventCause.
         if(  cause != 1  &&
              cause != 2  &&
              cause != 7  &&
              cause != 0  &&
              cause != 3  &&
              cause != 6 )
         {
            throw new XSoftwareFailure("Invalid cutover event cause: " + cause);
         }

         this.node     = node;
         this.cause    = cause;
         this.recon_entity = recon_entity;
      }

      public String toString()
      {
         final String node_name = (node == null ? "[unknown]" : node.getNodeName());
         return "Node.CutoverEvent on Node (" + node_name + ") initiated by cutover event cause (" + CutoverManager.CutoverEventCause.valueOf(cause) + ").";
        }
   }

   public static class BatchManagement
   {
      /**
       * Persisted batch management codes read from column 14 of the node row.
       */
      public static final int LEGACY                      = 0;
      public static final int EXTERNAL_BUSINESS_DATE      = 1;
      public static final int INTERNAL_BUSINESS_DATE      = 2;
      public static final int SOURCE_BUSINESS_DATE        = 3;
      public static final int SINK_BUSINESS_DATE          = 4;
      public static final int CYCLIC_SCHEDULE             = 5;
   }

   public static class ReconGranularity
   {
      /**
       * Persisted granularity codes that select the entity key and loader.
       */
      public static final int TERMINAL                             = 0;
      public static final int CARD_ACCEPTOR                        = 1;
      public static final int ACQUIRER                             = 2;
      public static final int SWITCH                               = 3;

      public static String getString(int recon_granularity)
      {
         switch (recon_granularity)
         {
            case TERMINAL:       return "TERMINAL";
            case CARD_ACCEPTOR:  return "CARD_ACCEPTOR";
            case ACQUIRER:       return "ACQUIRER";
            // Switch granularity is displayed as "NODE".
            case SWITCH:         return "NODE";
            default:             throw new XSoftwareFailure();
         }
      }
   }

   public static class CmpInd
   {
      /**
       * Persisted completion indicator codes.
       */
      public static final int ALL                                  = 0;
      public static final int APPROVED                             = 1;
      public static final int NEGATIVE                             = 2;

      public static String getString(int indicator)
      {
         switch (indicator)
         {
            case ALL:         return "ALL";
            case APPROVED:    return "APPROVED";
            case NEGATIVE:    return "NEGATIVE";
            default:          throw new XSoftwareFailure();
         }
      }
   }

   /**
    * Timeout period time unit
    */
   private static class TimeoutPeriodUnit
   {
      /**
       * Values of the timeout unit column read by convertTimeoutValueInDbToMs.
       */
      public static final int SECONDS        = 0;
      public static final int MILLISECONDS   = 1;
   }

   /**
    * Fields removed before active-active processing, keyed by field number, which send puts back
    * when the message takes the normal path.
    */
   protected static class FieldMap {
       private HashMap<Integer, String>  fields      = new HashMap<>();
       private HashMap<Integer, String>  priv_fields = new HashMap<>();

       
       public FieldMap() {
       }
       
       public HashMap<Integer, String>   getFields   () {
           return this.fields;
       }
       
       public HashMap<Integer, String>   getPrivFields   () {
           return this.priv_fields;
       }
   }

   /**
    * Batch totals format, persisted as 1 or 2.
    */
   public enum EBatchTotalsType
   {
       ISO_8583_BATCH_TOTALS(1),
       ISO_20022_BATCH_TOTALS(2);
       
       private int value;
       
       EBatchTotalsType(int value) {
           this.value = value;
       }
       
       public int getValue() {
           return value;
       }
       
       /**
        * Any value other than 1 or 2, including 0, falls back to ISO_8583_BATCH_TOTALS.
        */
       public static EBatchTotalsType constantForPersistedValue(int persistedValue)
       {
           for (EBatchTotalsType constant : EBatchTotalsType.values())
           {
               if (constant.value == persistedValue)
               {
                   return constant;
               }
           }
           
           return ISO_8583_BATCH_TOTALS;
       }
   }
}
