package belvidor.realtime.sdk.node;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantIdContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageIntegrationDriverTo;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

public class Interchange extends AInterchange
{
  protected AInterchangeDriver driver = null;
  private String name = null;
  private InterchangeProxy interchange_proxy = new InterchangeProxy();
  private RemoteConnectionMap remote_conns = null;
  private PerfMonInterchangeInstance perf_instance;
  
  // sign-on state, state and SAP / remote connection status
  private class ConnectionStatus
  {
    boolean signed_on = false;
    HashMap<String, Integer> sap_connection_status = new HashMap<String, Integer>();
    HashMap<String, Integer> remote_connection_status = new HashMap<String, Integer>();
    /**
     * -1 means no state has been set yet.
     */
    private int state = -1;

    public boolean isSignedOn()
    {
      return signed_on;
    }

    public void setSignedOn( boolean signed_on )
    {
      this.signed_on = signed_on;
    }

    /**
     * Returns -1 when the SAP has no recorded status.
     */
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

    /**
     * The key is sap_name and remote_address joined by "|". For example, SAP "a" with address "b"
     * is stored under "a|b".
     */
    public int getRemoteConnectionStatus( String sap_name, String remote_address )
    {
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
  
  private class ConnectionMap implements Iterable<Entry<IEndpoint,RemoteConnection>>
  {
    private HashMap<IEndpoint,RemoteConnection> endpoint_connection_map = new HashMap<IEndpoint,RemoteConnection>(20);
    
    /**
     * The active-connection count is raised only when the endpoint had no previous entry.
     * Replacing an existing endpoint does not change the count.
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
    
    /**
     * Unlike put and remove, this read does not hold the map lock.
     */
    public RemoteConnection get(IEndpoint ep)
    {
      return endpoint_connection_map.get(ep);
    }
    
    /**
     * The count is lowered only when an entry was actually removed, so removing an unknown
     * endpoint leaves it unchanged.
     */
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
     * Each entry is removed one at a time, so every connection lowers its destination's count.
     */
    public void clear()
    {
      synchronized(endpoint_connection_map)
      {
        Iterator<IEndpoint> it = endpoint_connection_map.keySet().iterator();
        while(it.hasNext())
        {
          IEndpoint ep = it.next();
          // The map is changed while its keySet iterator is still in use. The next call to
          // it.next() will meet a changed HashMap.
          RemoteConnection retval = endpoint_connection_map.remove(ep);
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

    /**
     * The returned iterator reads the live map without taking the lock. Its remove() takes an
     * entry out without adjusting the performance counters.
     */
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

  private class ActionTranslator extends AActionTranslator
  {
    /**
     * With no driver, the message goes to the remote side unchanged.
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

    /**
     * With no integration driver manager, the message goes to the transaction manager unchanged.
     */
    protected Action translateMsgToTranmgr(Iso8583Post msg, IMessage orig_msg) throws Exception
    {
      if (integration_driver_manager == null)
      {
        return new Action(msg, null, null, null);
      }
      else
      {
        // When tracing is on, the event names the first pipeline driver for source-side messages
        // and the last one for sink-side messages. If that end of the pipeline is empty, it names
        // the transaction manager.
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
    public static final String COMMS_STRATEGY = "interchange:comms_strategy";
    public static final String REMOTE_CONN_LOG_OPTION = "interchange:remote_conn_log_option";
  }

  public static class CommunicationStrategy
  {
    public static final String ROUND_ROBIN = "round_robin";
    public static final String RESPOND_ON_SAME_CONNECTION_AS_REQUEST = "respond_on_same_connection_as_request";
  }

  public class TimerUser extends AInterchange.TimerUser
  {
    protected String originating_remote_address = null;

    public TimerUser(AInterchange interchange, String timer_name, Object echo_data, String originating_remote_address)
    {
      super(interchange, timer_name, echo_data);
      this.originating_remote_address = originating_remote_address;
    }

    public String getOriginatingRemoteAddress()
    {
      return originating_remote_address;
    }

    public void putOriginatingRemoteAddress(String originating_remote_address)
    {
      this.originating_remote_address = originating_remote_address;
    }
  }
  
  class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
  {
    @Override
    public void notifyElectedLeader(String election_context)
    {
      EventRecorder.recordEvent(new NodeEntityElectedLeader(new AContext[] 
                                                               {new ApplicationContext(App.getName()),
                                                                new InterchangeContext(name)},
                                                            new Object[] {election_context}));
    }

    @Override
    public void notifyElectedFollower(String election_context)
    {
      EventRecorder.recordEvent(new NodeEntityElectedFollower(new AContext[] 
                                                               {new ApplicationContext(App.getName()),
                                                                new InterchangeContext(name)},
                                                            new Object[] {election_context}));
    }
  }
  
  public static class DestinationIds
  {
    public final static String ANY_DESTINATION = "<ANY>";
    public final static String ALL_DESTINATIONS = "<ALL>";

    // sentinel standing for an empty (null) destination
    final static String EMPTY_DESTINATION = "<EMPTY>";
  }

  protected class ConnectionSelector
  {
    // index of the last remote connection used, per destination
    private Map<String, Integer> last_remote_conn_ids = Collections.synchronizedMap(new HashMap<String, Integer>());

    /**
     * An empty or null list gives no connection and a discard reason. A null destination_id gets
     * its own message, separate from an unknown destination.
     */
    public SelectedConnection getRoundRobinPriorityConnection(List<RemoteConnection> remote_connections, String destination_id, boolean is_fallback)
    {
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

    /**
     * The reason stays null when no originating address is given. A match that cannot send
     * outgoing is dropped, and its reason says why.
     */
    public SelectedConnection getSameConnectionAsRequest(List<RemoteConnection> remote_connections, String remote_connection_address)
    {
      String destination_selection_reason = null;
      RemoteConnection conn = null;

      if (remote_connection_address != null)
      {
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

    /**
     * Drops stored indexes for destinations that no longer have connections, so a stale index is
     * not reused. Indexes for destinations that remain are kept, and line 403 bounds-checks them.
     */
    public void refreshRemoteConnectionIds(RemoteConnectionMap new_remote_conns)
    {
      // Prune out all Ids that do not have any entries :  ie no remote connections for that destination
      Set<String> removed_destination_ids = new HashSet<String>();
      removed_destination_ids.addAll(last_remote_conn_ids.keySet());
      removed_destination_ids.removeAll(new_remote_conns.getDestinationIds());
      for (String destination_id : removed_destination_ids)
      {
        last_remote_conn_ids.remove(destination_id);
      }
    }

    /**
     * The selection text depends on two things: whether this is a fallback, and whether a specific
     * destination was named rather than ANY_DESTINATION.
     */
    private String getDestinationSelectionReason(String destination_id, boolean is_fallback)
    {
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

    /**
     * Picks the next outgoing connection for a destination. The scan starts one past the last-used
     * index and wraps once over all nr_conns entries. Example: with 4 connections and last index
     * 2, it visits 3, 0, 1, 2. Only a strictly higher priority replaces the current pick. So among
     * equal priorities the first one met after the last-used index wins, and that is what rotates
     * the load.
     */
    private RemoteConnection getNextRoundRobinConnection(List<RemoteConnection> remote_connections, String destination_id, int nr_conns)
    {
      int priority = -1;
      int remote_conn_id = getLastRemoteConnId(destination_id);
      int id;

      // The list may have shrunk since the last call. A stored index at or past nr_conns would be
      // out of range, so the scan restarts at index 0.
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
          if (conn.isSuspect())
          {
            // A suspect that is due for testing competes like a healthy connection. A suspect that
            // is not due is only remembered, grouped by its priority.
            if (conn.shouldTestEntity())
            {
              priority = conn.priority;
              remote_conn_id = id;
            }
            else
            {
              // suspect connections that are not due for testing are collected per priority
              ArrayList<Integer> suspect_conn_ids = (ArrayList<Integer>) suspect_conn_ids_per_priority.get(conn.priority);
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
      // If the pick is a suspect not due for testing, it is swapped for the first collected
      // suspect of the highest suspect priority. Resetting overlooked_count on whichever suspect
      // gets used starts its count again.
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
            remote_conn_id = (Integer) highest_priority_suspect_conns.get(0);
            conn = (RemoteConnection) remote_connections.get(remote_conn_id);
            conn.overlooked_count = 0;
          }
        }
      }

      // Every remembered suspect at or above the chosen priority is marked as overlooked once per
      // selection. Lower-priority suspects are not counted, because they would not have won
      // anyway.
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
              RemoteConnection suspect_conn = (RemoteConnection) remote_connections.get(con_id);
              suspect_conn.overlookEntity();
            }
          }
        }
      }

      // The stored index feeds the start point of the next scan for this destination. A
      // connect-on-demand pick makes that next scan start from the same index again.
      last_remote_conn_ids.put(destination_id, remote_conn_id);

      return conn;
    }
    
    private int getLastRemoteConnId(String destination_id)
    {
      Integer last_remote_conn_id = last_remote_conn_ids.get(destination_id);
      return (last_remote_conn_id != null ? last_remote_conn_id.intValue() : 0);
    }

    /**
     * Returns the first match in list order. A connected entry matches on its current remote
     * address. A connect-on-demand entry matches on its last remote address or on its configured
     * address. remote_connection_address must not be null here.
     */
    private RemoteConnection getSameRemoteConnectionAsRequest(List<RemoteConnection> remote_connections, String remote_connection_address)
    {
      if (remote_connections != null)
      {
        for (RemoteConnection remote_conn : remote_connections)
        {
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

  static class TimingContainer
  {
    private long enqueued_timestamp;
    private boolean req_from_remote;

    public TimingContainer(boolean req_from_remote)
    {
      this.req_from_remote = req_from_remote;
      // The time is taken when the container is created, which is meant to be when the item is
      // enqueued.
      this.enqueued_timestamp = System.currentTimeMillis();
    }
  }
  
  private IntegrationDriverManager integration_driver_manager = null;
}
