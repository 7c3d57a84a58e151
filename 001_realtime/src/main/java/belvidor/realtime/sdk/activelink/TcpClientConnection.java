/*
 * Maintains an outgoing TCP Active Link connection through a raw client SAP and two persistent
 * queues: a store-and-forward queue and a state queue that keeps only the latest message of each
 * type. SAP events reach processEvent, which tracks the shared is_connected flag: a connect event
 * starts both queues, while a disconnect stops the state queue, schedules a ConnectRetry and
 * either keeps the store-and-forward queue running in local-redirect mode or stops it. open starts
 * the SAP before the first connect attempt. When recovery is enabled, a ConnectionRecovery timer
 * counts consecutive disconnected checks and rebuilds the SAP once a threshold is passed.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageFromActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkOutgoingConnected;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkOutgoingConnectionRecovery;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkOutgoingDisconnectedComms;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkOutgoingDisconnectedStartup;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpRawClientSap;
import belvidor.realtime.sdk.ipc.XFailedToRegisterSap;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;

/**
 * Manages a TCP Active Link connection.
 */
public class TcpClientConnection extends AClientConnection {
//##############################################################################################################
// MEMBER VARIABLES
//##############################################################################################################
  private String ip_address;
  /**
   * Assigned in the constructor before init runs, so initSap can put it into the SAP's name.
   */
  private String owner;
  private int port;
  /**
   * Milliseconds: init multiplies the configured seconds by 1000 before ConnectRetry uses it as
   * its timer interval.
   */
  private int connect_retry_interval;
  /**
   * Passed unchanged to ConnectionRecovery as its timer interval, unlike the retry interval, which
   * is scaled by 1000.
   */
  private long connection_recovery_check_interval;
  /**
   * Zero or a negative value disables connection recovery (see isConnectionRecoveryEnabled).
   */
  private int connection_recovery_disconnected_threshold;
  private ConnectionRecovery connection_recovery = null;
  /**
   * Counts consecutive recovery checks that found the link down; a connect event and initSap both
   * reset it to 0.
   */
  private int connection_recovery_disconnected_count;
  private TcpRawClientSap sap;
  private IEndpoint endpoint;
  /**
   * Set only by connect and disconnect events from the current SAP; most readers hold this
   * object's monitor.
   */
  boolean is_connected = false;
  /**
   * A new instance is created on each disconnect event, and it is stopped again when a connect
   * event arrives.
   */
  private ConnectRetry connect_retry;
  private PersistentQueue saf_queue;
  private StateMessageQueue state_queue;
  /**
   * When true, the store-and-forward queue keeps running in local-redirect mode while the link is
   * down and the queues have not been stopped by hand.
   */
  private boolean local_redirect = false;
  /**
   * Set by stopQueues so that connect events and syncLocalRedirect do not restart queues that were
   * stopped on purpose.
   */
  private boolean queues_stopped = false;
  
//##############################################################################################################
// MEMBER FUNCTIONS
//##############################################################################################################
  
  public TcpClientConnection(String owner, Queue queue, ALinkMessageParser parser, IActiveLinkPerfMonInstance perfmon, 
                             ActiveLinkConfigManager.ClientConnectionConfiguration configuration) 
      throws Exception {
    super(owner, queue, parser, perfmon, configuration);
    
    this.owner = owner;
    // The cast requires a TCP configuration; any other subtype fails here with a
    // ClassCastException.
    init((ActiveLinkConfigManager.TcpClientConnectionConfiguration) configuration);
    
    // is_connected is still false at this point, so this starts the store-and-forward queue in
    // local-redirect mode only when the configuration always redirects locally.
    syncLocalRedirect();
  }
  
  
   
  @Override
  public synchronized boolean isConnected() {
    return is_connected;
  }
  


  /**
   * Builds a two-line text showing OFF for a stopped queue and ON otherwise; both lines print the
   * same connection priority.
   */
  public String isQueuesStopped() {
    
    String status = String.format("Store and Forward Queue (priority %s): %s\nState Queue (priority %s): %s",
                                   String.valueOf(priority), 
                                   saf_queue.isStopped() ? "OFF" : "ON", 
                                   String.valueOf(priority), 
                                   state_queue.isStopped() ? "OFF" : "ON");
                    
    return status;
    
  }


  
  /**
   * While disconnected, syncLocalRedirect may start only the store-and-forward queue; the state
   * queue is started only when a link exists.
   */
  public synchronized void startQueues() throws Exception {
    queues_stopped = false;
    syncLocalRedirect();
    if(is_connected) {
      saf_queue.start();
      state_queue.start();
    }
  }
  
  
  
  /**
   * Stops both queues whatever the link state, and the flag keeps them from restarting until
   * startQueues is called.
   */
  public synchronized void stopQueues() {
    queues_stopped = true;
    
    saf_queue.stop();
    state_queue.stop();
  }
  

  public String getQueuesStatus() throws Exception {
    String status = String.format("Store and Forward Queue (priority %s): %s\nState Queue (priority %s): %s",
                                   String.valueOf(priority), 
                                   saf_queue.getStatus(), 
                                   String.valueOf(priority), 
                                   state_queue.getStatus());
                    
    return status;
  }

//------------------------------------------------------------------------------------------------------------------------  
  
  public boolean resubmitMessage(long msg_nr) throws Exception {
    // Resubmission, abort and state moves act only on the store-and-forward queue, never on the
    // state queue.
    return saf_queue.resubmitMessage(msg_nr);
  }
//------------------------------------------------------------------------------------------------------------------------  
//------------------------------------------------------------------------------------------------------------------------  
  
  public ActiveLinkEvent abortMessage(long msg_nr) throws Exception {
    return saf_queue.abortMessage(msg_nr);
  }
//------------------------------------------------------------------------------------------------------------------------  
//------------------------------------------------------------------------------------------------------------------------  

  public void moveToNewState(long msg_nr, String entity_id, int new_state) throws Exception {
    saf_queue.moveToNewState(msg_nr, entity_id, new_state);
  }
//------------------------------------------------------------------------------------------------------------------------  

  
  // try to close this object as cleanly as possible.
  @Override
  public void close() {
//
// close the client sap because once closed the event queue will not receive events anymore and this will 
// guarantee a cleaner shutdown.
//
    try {
      // The finally chain guarantees that the SAP teardown and both queue closes run even if the
      // superclass close throws.
      super.close();
    } finally {
      try {
        if(connection_recovery != null) {
          connection_recovery.stopTimer();
        }
        
        // The SSL registrations keyed by this SAP are removed before it closes, so none outlive
        // it.
        SSLManager.removeSSLContextContainer(sap);
        SSLManager.removeSSLConfig(sap);
        
        sap.close();
        // join can throw InterruptedException; it is recorded below instead of propagated, and the
        // queues are still closed by the inner finally.
        sap.join(); 
        
        if(endpoint != null) {
          endpoint.close();
          endpoint = null;
        }
    
      } catch(InterruptedException e) {  
        EventRecorder.recordEvent(e);
        
      } finally { 
        try {
          if(saf_queue != null) { 
            // The nested finally makes sure the state queue closes even if closing the
            // store-and-forward queue throws.
            saf_queue.close();
          }
        } finally {
          if(state_queue != null) { 
            state_queue.close();
          }
        }
      }
    }
  }



  /**
   * When the stored configuration differs, the SAP and both queues are torn down and rebuilt; when
   * it is equal, only the stored configuration object is replaced.
   */
  public void resync(ActiveLinkConfigManager.ClientConnectionConfiguration new_config) throws Exception {

    super.resync(new_config);
//
// only recreate the physical connection if it has changed.
//
    if(!getConfiguration().equals(new_config)) {
      
      // Both must be closed before init, because init overwrites the sap, saf_queue and
      // state_queue fields with new objects.
      closeSap();
      closeQueues();

      init((ActiveLinkConfigManager.TcpClientConnectionConfiguration) new_config);
    
      // Starts the new SAP and a connection attempt, and creates a new ConnectionRecovery if
      // recovery is enabled.
      open();
    
    // logical message level configuration changes.  
    } else {
      setConfiguration(new_config);
    }
    
    // Queue-level settings are applied in both branches, including to the freshly created queues.
    resyncQueues(new_config);
    syncLocalRedirect();
    
    perfmon_instance.updateOutgoingSafQueueSize(saf_queue.size()); 
    perfmon_instance.updateOutgoingStateQueueSize(state_queue.size());
  }
  
  

   
  private void resyncQueues(ActiveLinkConfigManager.ClientConnectionConfiguration new_config) throws Exception {
    saf_queue.resync(new_config.getSafQueueConfiguration());
    state_queue.resync(new_config.getStateQueueConfiguration());
  }
  


  /**
   * Only ever starts the store-and-forward queue and never touches the state queue. For example,
   * when disconnected, not stopped and local_redirect is true, the queue is redirected and
   * started; when connected, redirect is cleared and the queue starts unless stopped.
   */
  private synchronized void syncLocalRedirect() throws Exception {
//
// local redirect only applies while disconnected and the queues are not stopped.
//
    if(!is_connected && !queues_stopped) {
      
      if(shouldLocalRedirect()) {
        saf_queue.setLocalRedirect(true);
        saf_queue.start();
      
      } else {
        saf_queue.setLocalRedirect(false);
      }
    
    } else {
      
      saf_queue.setLocalRedirect(false);
      if(!queues_stopped) {
        saf_queue.start();
        
      }
    }
  }
  

  
  /**
   * Uses the same isStateUpdateMessage test as storeAndForward, so each completion reaches the
   * queue that stored the message.
   */
  @Override
  protected void safMessageCompleted(ActiveActiveMessage response) throws Exception {
    
    if(response.isStateUpdateMessage()) {
      state_queue.completeSafMessage(response);
      perfmon_instance.updateOutgoingStateQueueSize(state_queue.size()); 
      
    } else {
      saf_queue.completeSafMessage(response);
      perfmon_instance.updateOutgoingSafQueueSize(saf_queue.size()); 
    }
  }
  
  

  /**
   * Events belonging to any other SAP return null, and event types not handled here are passed to
   * the superclass.
   */
  @Override
  public ActiveLinkEvent processEvent(Object event) throws Exception {

    // received a message from the partner
    if(event instanceof Sap.DataEvent) {
      Sap.DataEvent sap_event = (Sap.DataEvent) event;
      
      if(sap_event.sap == sap) {
        ActiveActiveMessage message = super.getParser().newMsg(sap_event.data);

        // When field 2 is set, the message is recorded and handled here; otherwise it goes to
        // processResponse together with the raw bytes.
        if(message.isFieldSet(2)) {
          
          String message_description = message.getMessageDesc();
          // Messages that are not responses are logged with a fixed acknowledgment description
          // instead of their own description.
          if(!message.isResponseMessage()) {
            message_description = "Store-and-forward acknowledgment";
          }
          
          ActiveLinkMessageFromActiveActivePartner event_record;
          event_record = new ActiveLinkMessageFromActiveActivePartner(new AContext[] { new ActiveLinkContext(getOwner()),  new ApplicationContext(App.getName()), new MessageContext(message.getMsgType()) },
                                                                      new Object[] { message, message_description, getActiveLinkConnSeqNr() });
          
          event_record.setData(message.getBinaryEventData());
          EventRecorder.recordEvent(event_record);
          
          // When the partner does not need a store-and-forward response, the message is completed
          // immediately and removed from its queue.
          if(!message.isSafResponseRequired()) {
            safMessageCompleted(message);
          }
          
          return ActiveLinkEvent.IMPLEMENTATION_EVENT;
          
        } else {
          return processResponse(message, sap_event.data);
        }
      }
      return null;

    // error event - disconnect all
      
    } else if(event instanceof Sap.ErrorEvent) {
      // Disconnects every endpoint of this SAP and records the loss of communication, attaching
      // the exception when one is present; is_connected is not changed here.
      Sap.ErrorEvent sap_event = (Sap.ErrorEvent) event;
      
      if(sap_event.sap == sap) {
        sap.disconnectAll(); 
        
        AEventRecord event_record;
        event_record =  new ActiveLinkOutgoingDisconnectedComms(new AContext[] { new ActiveLinkContext(getConfiguration().getApplicationName()), new ApplicationContext(App.getName()) });
        if(sap_event.exception != null) {
          event_record.addContext(new ExceptionContext(sap_event.exception));
        }
        EventRecorder.recordEvent(event_record);
        
        return ActiveLinkEvent.IMPLEMENTATION_EVENT;
      }
      return null;
      
    // connect event

    } else if(event instanceof Sap.ConnectEvent) {
      Sap.ConnectEvent sap_event = (Sap.ConnectEvent) event; 
      
      if(sap_event.sap == sap) {
        synchronized(this) {
          // Kept so that send can write to this endpoint; it is cleared again on disconnect.
          endpoint = sap_event.endpoint;
          if(connect_retry != null) { connect_retry.stopTimer(); }
    
          // The connected event is recorded only on a transition from disconnected, so a repeated
          // connect event does not log it twice.
          if(!is_connected) { 
            String server_details = String.format("%s %s for address %s", 
                                                  "priority", priority, sap_event.endpoint.getRemoteAddress());
            
            EventRecorder.recordEvent(new ActiveLinkOutgoingConnected(new AContext[] { new ActiveLinkContext(getConfiguration().getApplicationName()), new ApplicationContext(App.getName()) }, 
                                                                      new Object[] { server_details }));
          }

          is_connected = true;
          connection_recovery_disconnected_count = 0;
        
          // Local redirect is switched off once the partner can be reached, and both queues start
          // unless they were stopped by hand.
          saf_queue.setLocalRedirect(false);
          if(!queues_stopped) {
            saf_queue.start();
            state_queue.start();
          }
        }
        // Returned for every connect event from this SAP, even when the link was already marked as
        // connected.
        return new ActiveLinkEvent.ActiveLinkConnected(event, false, getOwner(), priority);
      }
      return null;
      
    // disconnect event
    
    } else if(event instanceof Sap.DisconnectEvent) { 
      Sap.DisconnectEvent sap_event = (Sap.DisconnectEvent) event;
      // Decides whether a disconnected event is returned, so repeated disconnects while already
      // down return null instead.
      boolean was_connected = false;
      
      if(sap_event.sap == sap) {
        synchronized(this) {
          if(connect_retry != null) { connect_retry.stopTimer(); }
    
          if(is_connected) {
            was_connected = true;
            String server_details = String.format("%s %s for address %s", 
                                                  "priority", priority, sap_event.endpoint.getRemoteAddress());
            
            AEventRecord disconnect_event;
            disconnect_event = new ActiveLinkOutgoingDisconnectedComms(new AContext[] { new ActiveLinkContext(getConfiguration().getApplicationName()), new ApplicationContext(App.getName()) },
                                                                       new Object[] { server_details });
          
            if(sap_event.exception != null) {
              disconnect_event.addContext(new ExceptionContext(sap_event.exception));
            }
            EventRecorder.recordEvent(disconnect_event);
          }

          is_connected = false;
          endpoint = null;
        
          // Each disconnect schedules a fresh retry whose timeout calls connect after
          // connect_retry_interval.
          connect_retry = new ConnectRetry();
        
          // While the link is down, the store-and-forward queue either keeps running redirected
          // locally or is stopped; the state queue is always stopped.
          if(shouldLocalRedirect() && !queues_stopped) { 
            saf_queue.setLocalRedirect(true);
            
            saf_queue.start(); 
          
          } else {
            saf_queue.setLocalRedirect(false);
            saf_queue.stop(); 
          }  
          
          state_queue.stop(); 
        }

        if(was_connected) {
          return new ActiveLinkEvent.ActiveLinkDisconnected(event, false, getOwner(), priority);
        }
      }
      return null;
      
    // name says it all - we need to start the saf queue
      
    } else if(event instanceof ActiveLinkEvent.StoreAndForwardStart) {
      ActiveLinkEvent.StoreAndForwardStart saf_start_event = (ActiveLinkEvent.StoreAndForwardStart) event;

      saf_start_event.start();
      
      return ActiveLinkEvent.IMPLEMENTATION_EVENT;
    }
    return super.processEvent(event);
  }
  
  

  // calling code MUST manage synchronization.
  @Override
  protected void send(ActiveActiveMessage msg) throws Exception {
    
    // With no endpoint the message is silently not sent; the link sequence number is stamped with
    // the priority just before encoding.
    if(endpoint != null) { 
      msg.putLinkSequenceNumber(priority);
      endpoint.send(msg.toMsg());
    }
  }
  
  

  @Override
  public void storeAndForward(ActiveActiveMessage msg) throws Exception {
    
    // The priority is stamped before the message is queued, and the message is routed by its
    // state-update flag.
    msg.putLinkSequenceNumber(priority);
    
    if(msg.isStateUpdateMessage()) {
      state_queue.storeAndForward(msg);
      perfmon_instance.updateOutgoingStateQueueSize(state_queue.size()); 
    } else {
      saf_queue.storeAndForward(msg);
      perfmon_instance.updateOutgoingSafQueueSize(saf_queue.size()); 
    }
  }
  

  
  @Override
  public void open() {
    super.open();
    
    // If reading either queue size throws, both gauges are reported as 0.
    try {
      perfmon_instance.updateOutgoingSafQueueSize(saf_queue.size());
      perfmon_instance.updateOutgoingStateQueueSize(state_queue.size());
    } catch(Exception e) {
      perfmon_instance.updateOutgoingSafQueueSize(0);
      perfmon_instance.updateOutgoingStateQueueSize(0);
    }
    
    // Recovery monitoring exists only when the disconnect threshold is above zero.
    if(isConnectionRecoveryEnabled()) {
      connection_recovery = new ConnectionRecovery();
    }

    EventRecorder.recordEvent(new ActiveLinkOutgoingDisconnectedStartup(new AContext[] { new ActiveLinkContext(getConfiguration().getApplicationName()), new ApplicationContext(App.getName()) },
                                                                         new Object[] { getActiveLinkConnSeqNr() }));
    
    // The SAP is started before the first connect so that endpoint events can reach the queue.
    sap.start();
    connect();
  }
  
  
  
  @Override
  public String toString() {
    return ip_address + ":" + port;
  }
  
  

  @Override
  protected synchronized void reconnect() {
    // Does nothing while disconnected; otherwise the disconnect event that follows schedules a
    // ConnectRetry.
    if(is_connected) {
      sap.disconnectAll();
    } 
  }
  
  

  private void init(ActiveLinkConfigManager.TcpClientConnectionConfiguration configuration) throws Exception {
    
    // The priority is set before initSap because the SAP's name includes it.
    priority = configuration.getPriority();
    initSap(configuration);
    connect_retry_interval = SystemProperties.getActiveLinkClientSapConnectRetryInterval() * 1000;
    connection_recovery_check_interval = SystemProperties.getActiveLinkClientSapRecoveryInterval();
    connection_recovery_disconnected_threshold = SystemProperties.getActiveLinkClientSapRecoveryDisconnectThreshold();
    // Creates new queue objects on every call; resync closes the previous ones first.
    saf_queue = new PersistentQueue(this, configuration.getSafQueueConfiguration());
    state_queue = new StateMessageQueue(this, configuration.getStateQueueConfiguration());
    local_redirect = configuration.isAlwaysLocalRedirect();

    setConfiguration(configuration);
  }
   
  
    
  protected boolean shouldLocalRedirect() {
    return local_redirect;
  }
  
  /**
   * syncLocalRedirect runs only when the value actually changes.
   */
  public void setLocalRedirect(boolean local_redirect) throws Exception {
    if(this.local_redirect != local_redirect) {
      this.local_redirect = local_redirect;
      syncLocalRedirect();
    }
  }
  
  
  /**
   * Any existing endpoint is closed before a new one is requested; the result of the attempt is
   * not returned here.
   */
  private synchronized void connect() {
    
    if(endpoint != null) {
      endpoint.close();
      endpoint = null;
    }
    
    IClientEndpoint new_endpoint = sap.getEndpoint(ip_address, port);
    new_endpoint.connect();
  }
  

  
  /**
   * Unlike resync, this rebuilds only the SAP and keeps the existing queues and their contents.
   */
  public synchronized void reEstablishConnection(ActiveLinkConfigManager.TcpClientConnectionConfiguration config) throws Exception { 
    
    closeSap();
    
    initSap(config);
  
    open();
    
    resyncQueues(config);
    syncLocalRedirect();
    
    perfmon_instance.updateOutgoingSafQueueSize(saf_queue.size());
    perfmon_instance.updateOutgoingStateQueueSize(state_queue.size());
  }
  
  

  private void closeQueues() {
    saf_queue.close();
    state_queue.close();
  }
  

  
  /**
   * Unlike close, this also disconnects endpoints, does not join the SAP and leaves sap null until
   * initSap runs.
   */
  private void closeSap() {
    if(connection_recovery != null) { connection_recovery.stopTimer(); }

    SSLManager.removeSSLContextContainer(sap);
    SSLManager.removeSSLConfig(sap);
    
    sap.disconnectAll();
    sap.close();
  
    sap = null;
  }
  
  private void initSap(ActiveLinkConfigManager.TcpClientConnectionConfiguration configuration) throws XActiveLinkTcpClientPortNrRequired, XFailedToRegisterSap {
    
    // comms parameter 0 is the IP address, 1 is the port
    ip_address = configuration.getCommsParameterAsString(0, null);
    // A missing port defaults to -1, so both a missing and a non-positive port raise the exception
    // below.
    port = configuration.getCommsParameterAsInt(1, -1);
    
    if(port <= 0) {
      throw new XActiveLinkTcpClientPortNrRequired(new ActiveLinkContext(getConfiguration().getApplicationName()), new ApplicationContext(App.getName()), getActiveLinkConnSeqNr());
    }
     
    // The SAP posts its events to this connection's queue, and its endpoints use the two listed
    // filter classes.
    sap = new TcpRawClientSap("ActiveLink Client Sap - " + owner + " (priority " + priority + ")", 
                           getQueue(), 
                           null, 
                           new Class[] { EndpointFilterHeaderStreamBelvidor.class, ActiveLinkEndpointFilterEchoServer.class });

    // SSL is registered only when the configuration supplies an SSL config; otherwise the SAP
    // stays plain TCP.
    if(configuration.getSapSSLConfig() != null) {
      SSLManager.register(sap, configuration.getSapSSLConfig());
    }
    
    connection_recovery_disconnected_count = 0;
  }


  
  protected boolean isConnectionRecoveryEnabled() {
    return connection_recovery_disconnected_threshold > 0;
  }
  
  
//##############################################################################################################
// MEMBER CLASSES
//##############################################################################################################  
  
  
  /**
   * Retries the connection once the retry interval expires.
   */
  private class ConnectRetry extends ATimerEventHandler {

    
    public ConnectRetry() {
      
      // Each instance uses the retry interval that is current at construction time.
      super(TcpClientConnection.this.getQueue(), connect_retry_interval);
    }
    
     
    @Override
    public AConnection getOwner() {
    
      return TcpClientConnection.this;
    }
     
    @Override
    public ActiveLinkEvent onTimeout(Timer.Event event) throws Exception {
    
      // A failed attempt leads to another disconnect event, which creates the next ConnectRetry.
      connect();
      return ActiveLinkEvent.IMPLEMENTATION_EVENT;
    }
  }

  // if connection lost for the given time we just assume that we cannot recover and we close the SAP, destroy it and just create a new one. 
  private class ConnectionRecovery extends ATimerEventHandler {
    
    public ConnectionRecovery() {
      super(TcpClientConnection.this.getQueue(), connection_recovery_check_interval);
    }

    
    @Override
    public AConnection getOwner() {
      return TcpClientConnection.this;
    }


    @Override
    public ActiveLinkEvent onTimeout(Timer.Event event) throws Exception {
      // Locks the outer connection so the counter and the rebuild do not interleave with connect
      // and disconnect handling.
      synchronized(TcpClientConnection.this) {
        try {
          // Cleared first so the finally block reschedules a check; if reEstablishConnection
          // already created one through open, no duplicate is made.
          connection_recovery = null;
          
          if(!isConnected() && isConnectionRecoveryEnabled()) {
            connection_recovery_disconnected_count += 1;
            
            // For example, with a threshold of 3 the fourth consecutive disconnected check
            // triggers the rebuild.
            if(connection_recovery_disconnected_count > connection_recovery_disconnected_threshold) { 
              
              if(connect_retry != null) { connect_retry.stopTimer(); }

              // The threshold multiplied by the check interval, for example 3 * 10000 = 30000 in
              // the interval's units.
              long disconnected_duration = connection_recovery_disconnected_threshold * connection_recovery_check_interval;
              
             
              EventRecorder.recordEvent(new ActiveLinkOutgoingConnectionRecovery(new AContext[] { new ActiveLinkContext(TcpClientConnection.this.getOwner()), new ApplicationContext(App.getName()) },
                  new Object[] { Long.toString(disconnected_duration), getActiveLinkConnSeqNr() }));
              
              // The rebuild goes through initSap, which resets the disconnected counter to 0.
              reEstablishConnection((ActiveLinkConfigManager.TcpClientConnectionConfiguration) getConfiguration());
            }
          }
          
        } finally {
          if(connection_recovery == null) {
            connection_recovery = new ConnectionRecovery();
          }
        }
      }
      
      return ActiveLinkEvent.IMPLEMENTATION_EVENT;
    }
  }
}
