package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.lang3.tuple.Pair;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.DependentNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TrusteeNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCircularCutoverDependency;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.DebugOutputFile;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Holds the node dependency graph and runs the background load of every node's recon entities on a
 * shared pool of loader threads. Until that load completes, cutover requests are delayed or
 * deferred.
 */
class ReconEntityManager extends ConfigManager.AConfig
{
  private static int NUM_LOAD_THREADS = 4;

  private ConfigData config_data = null;
  private Object configuration_load_state_mutex = new Object();  //Monitors read/write access to following data members
  private boolean load_has_completed;           //true once the current configuration load has completed
  private boolean load_has_been_cancelled = false;  //true if this mgr's current load operation has been cancelled via a call to cancelCurrentLoad()
  private int nodes_remaining;                  //number of nodes whose recon entities have yet to be loaded
  private int load_generation = 0;              //incremented each time a background load is started
  private long load_start_time;
  private long load_finish_time;

  //Cutovers which were deferred because this manager's configuration load was still in progress when they were requested;
  //they are queued once the current load operation completes
  private Hashtable<String,Pair<ReconEntity,Integer>> deferred_cutovers = new Hashtable<String,Pair<ReconEntity,Integer>>();

  //The queue of nodes to be loaded and the ReconLoader threads that take nodes off it and load their recon entities
  private static Queue reload_queue;
  private static ReconLoader[] reload_threads;

  /**
   * Constructor
   */
  public ReconEntityManager()
  {
    super(ConfigData.class);
    CollectionRegistry.getInstance().registerDictionary("ReconEntityManager.cutover_deferred",deferred_cutovers);
    load_has_completed = false;
  }

  /**
   * Checks whether the cutover notification for the given recon entity should be delayed, and if the cutover has to wait for
   * this manager's configuration load to complete, makes a record to this effect
   */
  public boolean shouldDelayCutoverNotification(Node node, ReconEntity recon_entity, int cause) throws Exception
  {
    synchronized(configuration_load_state_mutex)
    {
      //If the given node is closed, the notification is delayed for these causes
      if(node.isClosed() == true  &&  (cause == 1
                                       ||
                                       cause == 0
                                       ||
                                       cause == 6
                                      )
         )
      {
        return true;
      }

      if(load_has_completed == false)
      {
        //The cutover of this node cannot be performed immediately as this manager's configuration load is still in progress.
        //For these causes, note it so it can be completed when loading completes
        if(cause == 2  ||  cause == 3)
        {
          // Only the latest deferred cutover per node name is kept, because a second request for
          // the same node replaces the first. These entries are replayed in notifyNodeProcessed
          // once the load completes.
          deferred_cutovers.put(node.getNodeName(),Pair.of(recon_entity,cause));
          return true;
        }
        else
        if(cause != 1  &&  cause != 6)
        {
          //Any other cause occurring before this manager's config load completed is simply delayed
          return true;
        }
        else
        {
          // Causes 1 and 6 are queued only after the load completes, so seeing them while the load
          // is still running is treated as a software failure.
          throw new XSoftwareFailure("Unexpected 'Application Startup' cutover event while configuration load still in progress");
        }
      }
      else
      {
        return false;  //Complete this cutover immediately as configuration has finished loading
      }
    }
  }

  /**
   * Returns an enumeration of Strings indicating the nodes that depend on the node specified by 'trustee_node',
   * or null if there are none
   */
  public Enumeration getDependents(String trustee_node)
  {
    return(config_data.getDependents(trustee_node));
  }

  /**
   * Blocks the calling thread until this manager's configuration (i.e. all node recon entities) has been loaded
   */
  public void waitForConfigurationLoadToComplete()
  {
    synchronized(configuration_load_state_mutex)
    {
      // The loop rechecks the flag after every wake-up, which covers spurious wake-ups and ignored
      // interrupts. Every path that sets load_has_completed also calls notifyAll.
      while(load_has_completed == false)
      {
        try
        {
          configuration_load_state_mutex.wait();
        }
        catch(InterruptedException e)
        {
          //Ignore; we expect to be notified when loading completes
        }
      }
    }
  }  //end waitForConfigurationLoadToComplete()

  /**
   * Called by the ConfigManager - informs this manager of its new configuration data
   */
  @Override
  public void activate(ConfigManager.AConfigData new_config_data)
  {
    // The new dependency graph is installed before the reload starts.
    config_data = (ConfigData) new_config_data;  //use dependency graph
    startBackgroundLoad();                       //have each node reload its recon entities
  }

  /**
   * Called by the ConfigManager - expected to return an empty/''default'' ConfigData object to represent
   * this manager's configuration settings
   */
  @Override
  public ConfigManager.AConfigData createNewConfigData() throws Exception
  {
    //If the threads and queue used by ReconEntityManager to reload node's recon entities haven't been created yet, create them now.
    //NUM_LOAD_THREADS is only used when the reload_queue and reload_threads are created
    synchronized(ReconEntityManager.class)
    {
      // The queue and loader threads are static and created only once for all instances. The
      // threads block on q.next() and exit only when it returns null.
      if(reload_queue == null)
      {
        reload_queue = new Queue();
        reload_threads = new ReconLoader[NUM_LOAD_THREADS];
        for(int i = 0;  i < reload_threads.length;  i++)
        {
          reload_threads[i] = new ReconLoader(reload_queue);
          reload_threads[i].start();
        }
      }
    }
    return(new ConfigData());
  }

  /**
   * Called by the ConfigManager - specifies other manager objects this object is dependent on - we
   * depend on SinkNodeManager and SourceNodeManager
   */
  @Override
  protected void registerDependencies(ConfigManager manager)
  {
    manager.register(new SinkNodeManager());
    manager.register(new SourceNodeManager());
  }

  /**
   * Cancels an in-progress recon entity load operation - the nodes still waiting to be loaded are removed from the queue and
   * each ReconLoader thread tells the node it is currently loading, if any, to cancel its load; this method does not wait for
   * the load operation to end
   */
  protected void cancelCurrentLoad()
  {
    synchronized(configuration_load_state_mutex)
    {
      getDebugOutputFile().writeLine(2,"********** Start CANCEL of Recon Entity Load");

      // Clearing the queue stops further nodes from being loaded. Nodes already dequeued still
      // decrement nodes_remaining unless a new load has been started since they were queued.
      load_has_been_cancelled = true;
      //Removes all nodes still waiting to be loaded
      reload_queue.clear();
      for(int i = 0;  i < reload_threads.length;  i++)
      {
        reload_threads[i].cancelLoad();  //tell the node that thread is working on, if any, to cancel its reload
      }
      getDebugOutputFile().writeLine(2,"********** Completed CANCEL of Recon Entity Load");
    }
  }

  /**
   * Invoked by this manager instance when it is activated - causes all nodes' recon entities to be reloaded from the database
   */
  protected void startBackgroundLoad()
  {
    synchronized(configuration_load_state_mutex)
    {
      getDebugOutputFile().writeLine(2,"********** Start Background Load of Recon Entities");

      load_has_been_cancelled = false;
      load_has_completed = false;
      load_generation++;
      load_start_time = System.currentTimeMillis();  //for trace purposes only
      // nodes_remaining must equal the number of nodes queued below, because each ReconLoader
      // calls notifyNodeProcessed once per node it takes. If the count is too high the load never
      // completes, and if it is too low it completes early.
      nodes_remaining = (Config.source_node_mgr.getNrNodes() + Config.sink_node_mgr.getNrNodes());

      //Queue each sink and source node so that the ReconLoader threads load their recon entities
      Enumeration sink_nodes = Config.sink_node_mgr.getNodes();
      while(sink_nodes.hasMoreElements())
      {
        reload_queue.append(Pair.of(sink_nodes.nextElement(),load_generation));
      }

      Enumeration source_nodes = Config.source_node_mgr.getNodes();
      while(source_nodes.hasMoreElements())
      {
        reload_queue.append(Pair.of(source_nodes.nextElement(),load_generation));
      }

      // With no nodes queued, no loader will ever call notifyNodeProcessed. Completion must
      // therefore be signalled here, or waitForConfigurationLoadToComplete would block forever.
      if(nodes_remaining == 0)
      {
        load_has_completed = true;  //i.e. because no nodes have to be loaded
        configuration_load_state_mutex.notifyAll();

        getDebugOutputFile().writeLine(2,"********** No Recon Entities to Load");
      }
    }
  }

  /**
   * Invoked when a node's recon entities have been loaded from the database - once all nodes are loaded, queues the automatic,
   * batch processing and deferred cutovers
   */
  protected void notifyNodeProcessed()
  {
    synchronized(configuration_load_state_mutex)
    {
      // This runs once per node, whether or not the load succeeded, because ReconLoader calls it
      // even after an exception. For example, 3 sink nodes plus 2 source nodes give an initial
      // value of 5, and the fifth call completes the load.
      nodes_remaining--;  //nodes_remaining has been initialized to the total number of nodes to process
      if(nodes_remaining > 0)
      {
        return;  //not all nodes processed yet
      }

      load_has_completed = true;
      load_finish_time = System.currentTimeMillis();  //for trace purposes only

      // After a cancel, waiters are still released, but no automatic, batch or deferred cutovers
      // are queued. Deferred entries stay in the table until a later completed load replays them.
      if(load_has_been_cancelled)
      {
        configuration_load_state_mutex.notifyAll();
        return;
      }

      //An automatic or batch processing cutover may be pending for any of the nodes we have just completed loading recon entities for, so
      //queue them for processing now
      Enumeration source_nodes = Config.source_node_mgr.getNodes();
      while(source_nodes.hasMoreElements())
      {
        Node node = (Node) source_nodes.nextElement();
        if (node.shouldAutoCutover() == true)
        {
          node.queueNodeCutoverEvent(1);
        }
        if(node.hasBatchProcessingDeadline())
        {
          node.queueNodeCutoverEvent(6);
        }
      }

      Enumeration sink_nodes = Config.sink_node_mgr.getNodes();
      while(sink_nodes.hasMoreElements())
      {
        Node node = (Node) sink_nodes.nextElement();
        if (node.shouldAutoCutover() == true)
        {
          node.queueNodeCutoverEvent(1);
        }
        if(node.hasBatchProcessingDeadline())
        {
          node.queueNodeCutoverEvent(6);
        }
      }

      //Process any cutovers for any recon entities that were deferred until this manager's configuration load completed
      if(deferred_cutovers.isEmpty() == false)
      {
        Enumeration<String> deferred_nodes = deferred_cutovers.keys();
        while(deferred_nodes.hasMoreElements())
        {
          String node_name = deferred_nodes.nextElement();
          // A deferred node name that no longer resolves to a node is skipped.
          Node node = Config.getNodeByName(node_name);
          if(node == null)
          {
            continue;
          }
          Pair<ReconEntity,Integer> deferred_cutover = deferred_cutovers.get(node_name);
          ReconEntity recon_entity = deferred_cutover.getLeft();
          int cutover_cause        = (int) deferred_cutover.getRight();
          node.queueNodeCutoverEvent(recon_entity,cutover_cause);
        }
        // The table is cleared only after all entries have been queued. It is also registered with
        // CollectionRegistry in the constructor, so it is cleared in place rather than replaced.
        deferred_cutovers.clear();
      }

      configuration_load_state_mutex.notifyAll();
      getDebugOutputFile().writeLine(2,"********** Completed Background Load of Recon Entities ");
    }
  }

  /**
   * A thread used to load node's recon entities in a background thread of operation
   */
  private class ReconLoader extends Thread
  {
    private Queue q;
    private Object node_mutex = new Object();  //synchronizes access to 'current_node' by this class
    private Node current_node;

    /**
     * Creates and names this thread
     */
    public ReconLoader(Queue q)
    {
      this.q = q;
      this.current_node = null;  //used in debug messages and in cancelLoad() to tell current_node to stop any load it's doing

      setName(ReconEntityManager.class.getSimpleName()+".ReconLoader");
    }

    /**
     * Called when ReconEntityManager wants this thread to stop reloading recon entities; tells this thread's current node, if any,
     * to stop reloading its recon entities
     */
    public void cancelLoad()
    {
      synchronized(node_mutex)
      {
        if(current_node != null)  //just in case cancel is called while we happen to NOT be loading a node's recon entities
        {
          DebugOutputFile debug_output_file = getDebugOutputFile();
          debug_output_file.writeLine(3,("***** Node "+current_node.getNodeName()+": Start CANCEL of Recon Entity Load"));
          current_node.cancelReconEntityLoad();
          debug_output_file.writeLine(3,("***** Node "+current_node.getNodeName()+": Completed CANCEL of Recon Entity Load"));
        }
      }
    }

    /**
     * Used by ReconEntityManager to distribute the loading of several node's recon entities to this thread and its peers
     */
    @Override
    public void run()
    {
      while(true)
      {
        //Remove the next node off the load queue, or exit thread if no more nodes to process
        synchronized(node_mutex)
        {
          // current_node is cleared before blocking on the queue, so cancelLoad does not cancel a
          // node that has already finished loading.
          current_node = null;
        }
        Pair entry = (Pair) q.next();
        if(entry == null)
        {
          break;  //no more nodes to process, time to exit thread
        }
        Node node = (Node) entry.getLeft();
        int node_load_generation = (Integer) entry.getRight();
        synchronized(node_mutex)
        {
          current_node = node;
        }

        //Load the node's recon entities
        try
        {
          DebugOutputFile debug_output_file = getDebugOutputFile();
          debug_output_file.writeLine(3,("***** Node "+current_node.getNodeName()+": Start Load of Recon Entities"));

          current_node.loadReconEntities();

          debug_output_file.writeLine(3,("***** Node "+current_node.getNodeName()+": Completed Load of Recon Entities"));
        }
        catch(Exception e)
        {
          EventRecorder.recordEvent(e);
        }

        synchronized(configuration_load_state_mutex)
        {
          if(node_load_generation == load_generation)
          {
            notifyNodeProcessed();
          }
        }
      }
    }  //end run()
  }  //end class ReconLoader

  /**
   * A dependency graph of nodes; it's used to determine which nodes depend on a given trustee node
   */
  public static class ConfigData extends ConfigManager.AConfigData
  {
    //key=trustee; value=vector of the names of its dependent nodes
    Hashtable node_dependents = new Hashtable();

    /**
     * Loads the trustee/dependent relations from the database - called by ConfigManager
     */
    @Override
    public void loadConfiguration(ConfigManager.ConfigSet current_config,
                                  ConfigManager.ConfigSet new_config) throws Exception
    {
      Connection        cn   = null;
      PreparedStatement stmt = null;
      ResultSet         rs   = null;
      try
      {
        //load the dependents of each trustee
        cn = JdbcManager.getDefaultConnection();
        stmt = cn.prepareStatement("select trustee, dependent from tm_settlement_dependencies");
        rs = stmt.executeQuery();
        while(rs.next())
        {
          String trustee = rs.getString(1);
          String dependent = rs.getString(2);
          putDependent(trustee,dependent);
        }
        JdbcManager.commit(cn,stmt,rs);
      }
      finally
      {
        JdbcManager.cleanup(cn,stmt,rs);
      }
      //Check for circular dependency - do not allow a dependant depend on itself - e.g.
      // 'pos_base->auth_base', 'auth_base->acq_dep', 'acq_dep->auth_base' - auth_base->auth_base not allowed
      Enumeration trustee_nodes = node_dependents.keys();
      while(trustee_nodes.hasMoreElements())
      {
        String trustee = (String) trustee_nodes.nextElement();
        // Every trustee is used as a root for the recursion, so each cycle is broken at the first
        // edge that revisits a node already on the current path.
        removeCircularDependencies(trustee, "");  // 'history' field with all parents in the tree used for recursion
      }
      /** Cancel any current reconciliation data load.
       */
      Config.recon_entity_mgr.cancelCurrentLoad();
    }  //end loadConfiguration()

    /** Recursively remove any trustee-dependant relations that can lead to an endless circular loop
     */
    private void removeCircularDependencies(String trustee,
                                            String history  // something like [tree_root][x][y] etc.
                                           )
    {
      history += ("["+trustee+"]");
      Vector dependents = (Vector)node_dependents.get(trustee);  // dependents of current
      if (dependents == null) return;
      int i = 0;
      while (i < dependents.size())
      {
        String dependent_node = (String)dependents.elementAt(i);
        // Matching on bracketed names keeps a name from matching inside a longer one. For example,
        // "[ab]" does not match within "[xab]". The match still breaks if a name itself contains
        // brackets.
        if (history.indexOf("["+dependent_node+"]") != -1)  // found a match
        {
          // remove it and record it
          AEventRecord event_record = new TranmgrCircularCutoverDependency
            (new AContext[]
             { new TrusteeNodeContext(trustee),
               new DependentNodeContext(dependent_node)
             }
            );
          EventRecorder.recordEvent(event_record);
          // The index is not advanced after a removal, because the next element shifts into
          // position i.
          dependents.removeElementAt(i);
        }
        else
        {
          removeCircularDependencies(dependent_node, history);
          i++;
        }
      }
    }

    /**
     * Used for adding read entries to the configuration
     */
    public void putDependent(String trustee, String dependent)
    {
      Vector dependents = (Vector)node_dependents.get(trustee);  // dependents of current
      if (dependents == null)
      {
        dependents = new Vector();
        node_dependents.put(trustee,dependents);
      }
      dependents.addElement(dependent);
    }

    public Enumeration getDependents(String trustee_node)
    {
      Vector v = (Vector)node_dependents.get(trustee_node);
      if (v != null)
      {
        return(v.elements());
      }
      // Callers must handle null, which means the trustee has no dependents.
      return(null);
    }
  }  //end class ConfigData
}  //end class ReconEntityManager
