/*
 * Pools JDBC connections from one DataSource and keeps a separate ConnectionStack for each
 * lowercased username. Each stack holds its idle connections on a last-in-first-out stack and its
 * lent connections in an active map. getConnection finds or creates the user's stack, checks the
 * password, and waits in accessCheck until the stack is below its maximum. It then lends an idle
 * connection or opens a new one. returnConnection uses cn_to_cn_stack_map to send a connection
 * back to its stack, which either keeps it idle or closes it. An optional daemon thread expires
 * idle connections and tops each stack up to the minimum. The stacks report every open, lend,
 * return and close to the IJdbcPerfMonInstance, so it must be set before the first getConnection
 * call.
 */
package belvidor.realtime.sdk.jdbc;

import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import javax.sql.DataSource;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.security.SealedObjectWrapper;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.SnapshotIterator;
import belvidor.realtime.sdk.util.convert.Pack;

class ConnectionPool implements Runnable
{
  /**
   * Property names are this prefix plus ".max_idle_time", ".initial_size", ".min_size",
   * ".max_size", ".management_interval" or ".debug".
   */
  public static final String CONNECTION_PROPERTY_PREFIX = "belvidor.jdbc.pooling.connections";
  public static final int  DEFAULT_INITIAL_SIZE      = 5; 
  public static final int  DEFAULT_MIN_SIZE          = 0; 
  public static final int  DEFAULT_MAX_SIZE          = 100; 
  /**
   * Milliseconds, compared against System.currentTimeMillis(), so 60000 is one minute of idleness.
   */
  public static final long DEFAULT_MAX_IDLE_TIME     = 60000;
  /**
   * Milliseconds the manager thread sleeps between passes.
   */
  public static final long DEFAULT_MANAGEMENT_INTERVAL = 10000;

  private DataSource datasource = null;
  private IJdbcPerfMonInstance perfmon_instance = null; 

  private long max_idle_time;
  private int  initial_size;
  private int  min_size; 
  private int  max_size;
  private long management_interval;

  private Thread connection_manager = null;

  /**
   * Maps each lowercased username to its stack; the null key holds connections opened with the
   * DataSource's default credentials.
   */
  private Map<String,ConnectionStack> username_to_cn_stack_map = new HashMap();

  /**
   * An entry is added when a connection is lent and removed when it is returned, so that the
   * return reaches the right user's stack.
   */
  private Map<Connection,ConnectionStack> cn_to_cn_stack_map = new HashMap();

  private PrintStream debug_stream = null;

  public ConnectionPool(DataSource datasource) throws SQLException
  {
    this(datasource,
      ConnectionPool.getDefaultMaxIdleTime(), ConnectionPool.getDefaultInitialSize(), 
      ConnectionPool.getDefaultMinSize(), ConnectionPool.getDefaultMaxSize(), 
      ConnectionPool.getDefaultManagementInterval(), ConnectionPool.getDefaultDebugStream());
  }

  public ConnectionPool(DataSource datasource, long max_idle_time, int initial_size, 
      int min_size, int max_size, long management_interval, PrintStream debug_stream) 
    throws SQLException
  {
    this.datasource  = datasource;
    this.max_idle_time  = max_idle_time; 
    this.initial_size = initial_size; 
    this.min_size     = min_size; 
    this.max_size     = max_size;
    this.management_interval = management_interval;

    // The manager thread starts only if it has work to do: expiring idle connections or keeping a
    // minimum. For example, max_idle_time 0 and min_size 0 start no thread, and idle connections
    // then stay open until flush(). The thread is a daemon, so it does not keep the JVM alive.
    if(this.max_idle_time > 0 || this.min_size > 0) { 
      connection_manager = new Thread(this, "Connection Pool Management Thread"); 
      connection_manager.setDaemon(true); 
      connection_manager.start(); 
    }

    this.debug_stream = debug_stream; 
  }

  public Connection getConnection() throws SQLException
  {
    return getConnection( (String) null, (String) null);
  }

  public Connection getConnection(String username, String password) throws SQLException
  {
    // The password is wrapped lazily so it is only read when it is needed.
    return getConnection(username, new ADriverStrategy.ReferenceContentWrapper(() -> password));  
  }

  /**
   * Lowercasing the username makes "Scott" and "scott" share one stack and one password.
   */
  Connection getConnection(String username, ADriverStrategy.ReferenceContentWrapper password) throws SQLException
  {
    if(username != null) { username = username.toLowerCase(); }

    // The first lookup runs without the lock. The second lookup inside the lock ensures that two
    // threads asking for a new user at the same time create only one stack.
    ConnectionStack cn_stack = username_to_cn_stack_map.get(username);
    if(cn_stack == null) {
      synchronized(this) {
        cn_stack = username_to_cn_stack_map.get(username);
        if(cn_stack == null) {
          // The stack keeps the password of its first caller and opens initial_size connections at
          // once. If that open fails, the exception propagates and no stack is stored.
          cn_stack = new ConnectionStack(
            datasource, username, password.get(), 
            max_idle_time, initial_size, min_size, max_size);
          username_to_cn_stack_map.put(username, cn_stack);  
        }
      }
    }

    // Every later request for a named user must give the same password the stack was created with;
    // the null user is never checked.
    if(username != null && !Objects.equals(password.get(), cn_stack.sealed_password.decrypt())) {
      throw new SQLException("Invalid password for pooled username.");
    }

    // On success accessCheck has reserved a slot, so from here on the finally block must release
    // it.
    accessCheck(cn_stack); 
   
    try {
      Connection cn = cn_stack.getConnection();
      synchronized(this) {
        cn_to_cn_stack_map.put(cn, cn_stack);
        return cn;
      }
    } finally {
      // Releases the reservation whether or not a connection was obtained; on success the
      // connection now counts in the active map instead. notify() wakes one thread waiting in
      // accessCheck.
      synchronized(this) {
        cn_stack.reserved_conn_slot--;
        notify(); 
      }
    }
  }

  public synchronized void returnConnection(Connection cn, boolean reusable) throws SQLException
  { 
    // A null connection is ignored. A connection that was never lent, or was already returned,
    // throws.
    if(cn == null) { return; } 

    ConnectionStack cn_stack = cn_to_cn_stack_map.remove(cn);
    if(cn_stack == null) {
      throw new SQLException("Unknown connection returned to connection pool."); 
    } 

    try {
      cn_stack.returnConnection(cn, reusable); 
    } finally {
      // Notifies even when closing fails, because the active-map entry was already removed and a
      // slot is free.
      notify();
    }
  } 

  /**
   * Closes every stack's idle connections; the stack's flush timestamp makes connections that are
   * lent out at this point close when they are returned.
   */
  public synchronized void flush() throws SQLException
  {
    Iterator<ConnectionStack> cn_stack_iter = username_to_cn_stack_map.values().iterator();
    while(cn_stack_iter.hasNext()) {
      ConnectionStack cn_stack = cn_stack_iter.next();
      cn_stack.flush();
    }
  }

  // Blocks until the stack has room, then reserves a slot for the caller
  private synchronized void accessCheck(ConnectionStack cn_stack)
  {
    // wait() releases the pool lock so that returners and the finally block in getConnection can
    // notify. The 10-second timeout re-checks even if no notify comes, and an interrupt only loops
    // again. Example: max_size 100, 99 active and 1 reserved gives 100 < 100, which is false, so
    // the caller waits.
    while(cn_stack.allowAccess() == false) { 
      try {
        wait(10000);
      } catch(InterruptedException e) {} 
    } 

    cn_stack.reserved_conn_slot++;
  }

  /**
   * Totals over all stacks. size counts every connection opened and not yet closed, idle and lent
   * alike.
   */
  public int getSize() 
  { 
    int size = 0;
    SnapshotIterator cn_stack_iter = new SnapshotIterator(username_to_cn_stack_map.values());
    while(cn_stack_iter.hasNext()) {
      ConnectionStack cn_stack = (ConnectionStack) cn_stack_iter.next();
      size += cn_stack.getSize();
    } 
    return size;
  } 

  public int getNrActiveConnections() 
  { 
    int size = 0;
    SnapshotIterator cn_stack_iter = new SnapshotIterator(username_to_cn_stack_map.values());
    while(cn_stack_iter.hasNext()) {
      ConnectionStack cn_stack = (ConnectionStack) cn_stack_iter.next();
      size += cn_stack.getNrActiveConnections();
    } 
    return size;
  } 

  public int getNrIdleConnections() 
  { 
    int size = 0;
    SnapshotIterator cn_stack_iter = new SnapshotIterator(username_to_cn_stack_map.values());
    while(cn_stack_iter.hasNext()) {
      ConnectionStack cn_stack = (ConnectionStack) cn_stack_iter.next();
      size += cn_stack.getNrIdleConnections();
    } 
    return size;
  } 

  /**
   * Pushes the present configuration and counts so the monitor starts from the pool's current
   * state; after that the stacks send only increments and decrements.
   */
  public synchronized void setJdbcPerfMonInstance(IJdbcPerfMonInstance perfmon_instance)
  {
    this.perfmon_instance = perfmon_instance; 

    this.perfmon_instance.updatePoolSize(getSize()); 
    this.perfmon_instance.updatePoolInitialSize(getInitialSize()); 
    this.perfmon_instance.updatePoolMinimumSize(getMinSize());
    this.perfmon_instance.updatePoolMaximumSize(getMaxSize());
    this.perfmon_instance.updatePoolMaximumIdleTime(getMaxIdleTime()); 
    this.perfmon_instance.updateActiveConnections(getNrActiveConnections()); 
    this.perfmon_instance.updateIdleConnections(getNrIdleConnections()); 
  }

  public long getMaxIdleTime() { return max_idle_time; }

  public int getInitialSize() { return initial_size; }

  public int getMinSize() { return min_size; }

  public int getMaxSize() { return max_size; } 

  public long getManagementInterval() { return management_interval; } 

  public PrintStream getDebugStream() { return debug_stream; } 

  public void run()
  {
    // Runs for the life of the process. Exceptions from a pass are dropped so one failure doesn't
    // stop later passes.
    while(true) { 
      try {
        Thread.sleep(getManagementInterval());
        manageConnections();
      } catch(SQLException|InterruptedException e) {} 
    } 
  }

  /**
   * Also callable directly; each stack is handled under its own lock, not the pool lock.
   */
  public void manageConnections() throws SQLException
  {
    SnapshotIterator cn_stack_iter;
    // The snapshot is taken under the pool lock, which guards the adding of a user's stack.
    synchronized(this) { cn_stack_iter = new SnapshotIterator(username_to_cn_stack_map.values()); }
    while(cn_stack_iter.hasNext()) {
      ConnectionStack cn_stack = (ConnectionStack) cn_stack_iter.next();
      cn_stack.manageConnections();
    } 
  }

  protected void printDebug(String message)
  {
    if(debug_stream == null) { return; } 
    // Writes the time as HH:mm:ss.SSS, then the thread id passed through Pack.resize to 6
    // characters with '0', then the message.
    debug_stream.println(new DateTime().get("HH:mm:ss.SSS") + 
      " [" + Pack.resize(String.valueOf(Thread.currentThread().getId()), 6, '0', false) + "] " 
        + message); 
  }

  private static long getDefaultMaxIdleTime()
  {
    // Long.getLong and Integer.getInteger fall back to the default when the property is unset or
    // not a number, e.g. -Dbelvidor.jdbc.pooling.connections.max_size=20 gives 20.
    return Long.getLong(ConnectionPool.CONNECTION_PROPERTY_PREFIX + ".max_idle_time", DEFAULT_MAX_IDLE_TIME); 
  }

  private static int getDefaultInitialSize()
  {
    return Integer.getInteger(ConnectionPool.CONNECTION_PROPERTY_PREFIX + ".initial_size", DEFAULT_INITIAL_SIZE); 
  }

  private static int getDefaultMinSize()
  {
    return Integer.getInteger(ConnectionPool.CONNECTION_PROPERTY_PREFIX + ".min_size", DEFAULT_MIN_SIZE); 
  }

  private static int getDefaultMaxSize()
  {
    return Integer.getInteger(ConnectionPool.CONNECTION_PROPERTY_PREFIX + ".max_size", DEFAULT_MAX_SIZE); 
  }

  private static long getDefaultManagementInterval()
  {
    return Long.getLong(ConnectionPool.CONNECTION_PROPERTY_PREFIX + ".management_interval", DEFAULT_MANAGEMENT_INTERVAL); 
  }

  private static boolean getDefaultStatementPoolEnabled()
  {
    final String CONNECTION_PROPERTY_PREFIX = "belvidor.jdbc.pooling.statements"; 

    String property_value = System.getProperty(CONNECTION_PROPERTY_PREFIX + ".enabled");
    // Unset means enabled; otherwise only "true", "yes", "on" or "1" in any case enable it, so
    // "off" gives false. It is read again for every new wrapper.
    return (property_value == null
      || property_value.equalsIgnoreCase("true")
      || property_value.equalsIgnoreCase("yes")
      || property_value.equalsIgnoreCase("on")
      || property_value.equalsIgnoreCase("1"));
  }

  private static PrintStream getDefaultDebugStream() throws SQLException
  {
    try {
      // Uses the ".debug" property name; an IOException becomes the cause of an SQLException.
      return Shell.getDebugStream(ConnectionPool.CONNECTION_PROPERTY_PREFIX + ".debug"); 
    } catch(IOException e) { 
      throw (SQLException)new SQLException("Unable to setup connection pool debug writer.").initCause(e); 
    } 
  } 

  public void registerCollectionCounters(String key)
  {
    // Registers both maps under names like "ConnectionPool[key].username_to_cn_stack_map".
    CollectionRegistry.getInstance().registerMap(
      "ConnectionPool[" + key + "].username_to_cn_stack_map", username_to_cn_stack_map);
    CollectionRegistry.getInstance().registerMap(
      "ConnectionPool[" + key + "].cn_to_cn_stack_map", cn_to_cn_stack_map);
  }

  /**
   * One user's connections. size counts idle plus lent connections, while reserved_conn_slot is
   * changed by the outer pool under the pool lock.
   */
  private class ConnectionStack
  {
    private IdleConnectionStack idle_connection_stack = new IdleConnectionStack();

    private ActiveConnectionMap active_connection_map = new ActiveConnectionMap();

    private DataSource datasource;

    private String username;

    private SealedObjectWrapper<String> sealed_password = new SealedObjectWrapper<String>();

    private int initial_size;

    private int min_size; 

    private int max_size;

    private long max_idle_time;

    private int size = 0;

    /**
     * Time of the last flush(), or -1 for never. A returned connection created earlier than this
     * is closed rather than kept.
     */
    private long last_flush_timestamp = -1;

    /**
     * Callers that passed accessCheck but are not yet in the active map; allowAccess counts them
     * so concurrent callers cannot overshoot max_size.
     */
    private int reserved_conn_slot = 0;

    public ConnectionStack(DataSource datasource, String username, String password, 
        long max_idle_time, int initial_size, int min_size, int max_size)
      throws SQLException
    {
      this.datasource  = datasource;
      this.username    = username; 
      // The password is kept only in sealed form and is decrypted each time it is compared or used
      // to open a connection.
      this.sealed_password.encrypt(password);

      this.max_idle_time = max_idle_time;
      this.initial_size  = initial_size;
      this.min_size      = min_size;
      this.max_size      = max_size; 

      prepopulate(this.initial_size); 
    }

    public DataSource getDataSource() { return datasource; }

    public String getUsername() { return username; }

    public int getInitialSize() { return initial_size; }

    public int getMinSize() { return min_size; }

    public int getMaxSize() { return max_size; }

    public long getMaxIdleTime() { return max_idle_time; }

    public synchronized int getSize() { return size; }

    public synchronized int getNrActiveConnections() { return active_connection_map.size(); } 

    public synchronized int getNrIdleConnections() { return idle_connection_stack.size(); } 

    public Connection getConnection() throws SQLException
    { 
      Connection   new_connection = null;
      ConnectionWrapper cn_wrapper    = null;

      // Only the pop is locked; a new connection is opened outside the lock so a slow open does
      // not block returns or expiry.
      synchronized(this) {
        if(idle_connection_stack.isEmpty() == false) {
          cn_wrapper = idle_connection_stack.pop();
        }
      } 

      if(cn_wrapper == null) {
        new_connection = createConnection();
        cn_wrapper = new ConnectionWrapper(new_connection, max_idle_time);
      } 

      Connection cn = cn_wrapper.getConnection();
      // A proxy that reports a broken link is replaced by a freshly opened connection before it is
      // lent.
      if(cn instanceof TransparentConnectionProxy) {
        TransparentConnectionProxy cn_proxy = (TransparentConnectionProxy) cn;
        if(cn_proxy.isConnectionBroken()) {
          new_connection = createConnection();
          cn_wrapper = new ConnectionWrapper(new_connection, max_idle_time);
          cn = cn_wrapper.getConnection(); 
        }
      }

      // Keyed by the outermost connection object, which is what callers hand back to
      // returnConnection.
      active_connection_map.put(cn, cn_wrapper); 

      perfmon_instance.updateConnectionRequests(); 

      return cn; 
    }

    public synchronized void returnConnection(Connection cn, boolean reusable) throws SQLException { 
      ConnectionWrapper cn_wrapper = active_connection_map.remove(cn); 
      if(cn_wrapper == null) { 
        throw new SQLException("Unknown connection returned to connection pool."); 
      } 

      // A connection is closed instead of kept if the caller marks it not reusable, if it is
      // closed, if it carries warnings, or if it predates the last flush. Example: flush at
      // t=1000, and a connection created at t=500 and returned at t=2000 is closed.
      if(reusable == false || cn.isClosed() 
          || cn.getWarnings() != null || cn_wrapper.createdBefore(last_flush_timestamp)) { 
        closeConnection(cn_wrapper); 
      } else { 
        idle_connection_stack.push(cn_wrapper); 
      } 
    }

    public synchronized void flush() throws SQLException 
    {
      Iterator cn_wrapper_iter = idle_connection_stack.iterator();
      while(cn_wrapper_iter.hasNext()) {
        ConnectionWrapper cn_wrapper = (ConnectionWrapper) cn_wrapper_iter.next();
        closeConnection(cn_wrapper); 
      } 
      // Stamped after closing, so connections that are lent out at this time close when they come
      // back.
      last_flush_timestamp = System.currentTimeMillis(); 
    } 

    public void manageConnections() throws SQLException 
    {
      synchronized(this) {
        Iterator connection_iter = idle_connection_stack.iterator(); 
        while(connection_iter.hasNext()) {
          ConnectionWrapper cn_wrapper = (ConnectionWrapper) connection_iter.next(); 
          // Expired idle connections are closed and dropped here; lent connections are never
          // checked.
          if(cn_wrapper.hasExpired()) {
            cn_wrapper.close();
            connection_iter.remove(); 
            size--;   
            
            perfmon_instance.updateConnectionExpirations(); 
            perfmon_instance.decrementPoolSize(); 
          }
        }
      }

      // createConnection raises size, so the loop opens exactly min_size minus size connections.
      // Example: min_size 3 and size 1 push two new idle connections.
      while(getSize() < min_size) {
        Connection cn = createConnection();

        synchronized(this) {
          idle_connection_stack.push(new ConnectionWrapper(cn, max_idle_time));
        }
      }
    } 

    protected synchronized void prepopulate(int initial_size) throws SQLException
    {
      // Same counting as the top-up: each createConnection raises size by one until it reaches
      // initial_size.
      while(size < initial_size) {
        idle_connection_stack.push(new ConnectionWrapper(createConnection(), max_idle_time));
      }
    } 

    /**
     * Uses default credentials for the null user, otherwise the decrypted password. size grows
     * only after the open succeeds.
     */
    protected Connection createConnection() throws SQLException
    {
      Connection cn = null; 
      if(username == null) { 
        cn = datasource.getConnection(); 
      } else { 
        cn = datasource.getConnection(username, sealed_password.decrypt()); 
      } 

      synchronized(this) {
        size++; 
      }

      perfmon_instance.incrementPoolSize();

      return cn;
    }

    /**
     * Used both for idle connections (flush) and for connections just taken from the active map
     * (returnConnection), which are not on the idle stack.
     */
    protected synchronized void closeConnection(ConnectionWrapper cn_wrapper) throws SQLException
    {
      cn_wrapper.close();
      idle_connection_stack.remove(cn_wrapper); 
      size--;    
      perfmon_instance.decrementPoolSize();
    } 

    protected synchronized boolean allowAccess()
    {
      // Room exists while lent plus reserved connections stay below max_size.
      return active_connection_map.size() + reserved_conn_slot < max_size; 
    } 
  } 

  /**
   * Layers the raw connection inside a PooledConnection, and optionally a
   * StatementPoolingConnection on top; callers only ever see the outer layer.
   */
  private class ConnectionWrapper
  { 
    private Connection cn        = null;

    private Connection pooled_cn = null; 

    private long max_idle_time      = -1;

    private long last_used_timestamp = -1; 

    private long creation_timestamp = -1; 

    public ConnectionWrapper(Connection cn, long max_idle_time) throws SQLException
    {
      this.cn = cn; 
      this.pooled_cn = new PooledConnection(cn);

      boolean statement_pool_enabled = ConnectionPool.getDefaultStatementPoolEnabled();
      if(statement_pool_enabled) { 
        pooled_cn = new StatementPoolingConnection(pooled_cn); 
      } 

      this.max_idle_time = max_idle_time;
      this.creation_timestamp  = System.currentTimeMillis(); 
      this.last_used_timestamp = System.currentTimeMillis(); 
    }

    public Connection getConnection()
    { 
      // Handing out the connection refreshes its idle clock.
      last_used_timestamp = System.currentTimeMillis(); 
      return pooled_cn;
    }

    public void close() throws SQLException
    {
      // An already-closed connection is skipped, so the statement pool is not flushed a second
      // time.
      if(cn.isClosed() == true) { return; }
     
      cn.close();  

      if(hasStatementPool()) { 
        StatementPoolingConnection statement_pooling_cn = (StatementPoolingConnection) pooled_cn; 
        statement_pooling_cn.flush();  
      }
    }

    public boolean hasExpired()
    {
      // -1 means never expire. Otherwise, for example, with max_idle_time 60000 and last use at
      // t=0, it counts as expired from t=60000.
      if(max_idle_time == -1) {
        return false;
      }

      return (System.currentTimeMillis() - last_used_timestamp) >= max_idle_time;
    }

    public boolean createdBefore(long timestamp) 
    { 
      // Strict comparison, so a connection created in the same millisecond as the flush is kept.
      return creation_timestamp < timestamp; 
    }

    public boolean hasStatementPool() { return pooled_cn instanceof StatementPoolingConnection; } 
  }

  /**
   * Last in, first out: the most recently returned connection is reused first, so rarely needed
   * ones sink to the bottom and age out. Every change also updates the monitor's idle count.
   */
  private class IdleConnectionStack
  {
    private Stack<ConnectionWrapper> stack = new Stack<ConnectionWrapper>();

    public synchronized ConnectionWrapper push(ConnectionWrapper cn_wrapper)
    {
      perfmon_instance.incrementIdleConnections(); 
      return stack.push(cn_wrapper); 
    } 

    public synchronized ConnectionWrapper pop()
    {
      perfmon_instance.decrementIdleConnections();
      return stack.pop();
    }

    public synchronized boolean remove(ConnectionWrapper cn_wrapper)
    {
      perfmon_instance.decrementIdleConnections(); 
      return stack.remove(cn_wrapper);
    }

    public synchronized boolean isEmpty() { return stack.isEmpty(); }

    public synchronized int size() { return stack.size(); }

    public synchronized Iterator iterator() { return new IdleConnectionStackIterator(new SnapshotIterator(stack)); }
  } 

  private class IdleConnectionStackIterator implements Iterator
  {
    private Iterator iterator = null; 

    public IdleConnectionStackIterator(Iterator iterator)
    {
      this.iterator = iterator; 
    }

    public boolean hasNext() { return iterator.hasNext(); } 

    public Object next() { return iterator.next(); } 

    /**
     * Removing through the iterator also lowers the monitor's idle count.
     */
    public void remove()
    { 
      perfmon_instance.decrementIdleConnections();
      iterator.remove();
    }
  }

  /**
   * Every put and remove updates the monitor's active count.
   */
  private class ActiveConnectionMap
  {
    private Map<Connection, ConnectionWrapper> map = new HashMap<Connection, ConnectionWrapper>();

    public synchronized ConnectionWrapper put(Connection cn, ConnectionWrapper cn_wrapper) 
    {
      perfmon_instance.incrementActiveConnections(); 
      return map.put(cn, cn_wrapper); 
    } 

    public synchronized ConnectionWrapper remove(Connection cn)
    { 
      perfmon_instance.decrementActiveConnections();  
      return map.remove(cn); 
    }

    public synchronized boolean isEmpty() { return map.isEmpty(); }

    public synchronized int size() { return map.size(); } 
  }
}
