package belvidor.realtime.sdk.ipc;

import java.util.Hashtable;
import java.util.Properties;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcNetworkCommunicationsError;
import belvidor.realtime.sdk.eventrecorder.events.IpcNetworkCommunicationsLockTimeoutDetected;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class EndpointFilter implements IEndpointFilter
{
    /**
     * One monitor thread is shared by every filter in the process; it is created and started when
     * this class is first loaded.
     */
    private static CommsLockMonitor comms_lock_monitor = new CommsLockMonitor();
    protected Object     mutex              = null;
    private   InitMutex  init_mutex         = null;
    protected Sap        sap                = null;
    protected IEndpoint  endpoint           = null;
    protected IEndpointFilterSend    send_filter  = null;
    protected IEndpointFilterReceive receive_filter  = null;

    private Properties filter_properties        = null;
    private   String       filter_property_prefix;
    
    /**-------------------------------------------------------------------
     * This method is called to initialise the endpoint filter, immediately 
     * after the endpoint filter has been instantiated.
     * <P>
     * Following a call to this method, both this class and the 
     * implementing EndpointFilterXXX must be ready to process calls to 
     * initFilterSend(). However, at this point only the EndpointFilter class 
     * provides access to the IEndpoint through which data may be sent. The 
     * EndpointFilterXXX class should therefore activate its receive side, 
     * ensuring to provide an implementing dataEvent(), connectedEvent(), 
     * etc. implementations that are aware of this restriction.
     * @param mutex  This object should be used to synchronise against when calling the 
     *               dataEvent(), connectEvent(), disconnectEvent, etc methods by 
     *               calling synchronized() on. It must be an {@link InitMutex}.
     * @param sap    The SAP where this endpoint filter is running.
     */
    @Override
    public void init(Object mutex, Sap sap)
    {
        // The communications lock and the endpoint are both reached through InitMutex, so any
        // other mutex type would leave this filter unable to lock or send.
        if (!(mutex instanceof InitMutex))
            throw(new XSoftwareFailure("Unexpected mutex : " + mutex.getClass().getName()));

        this.mutex       = mutex;
        this.init_mutex  = (InitMutex) mutex;
        this.sap         = sap;
        this.endpoint    = init_mutex.getEndpoint();
        this.filter_properties = init_mutex.getFilterProperties();
        
        // The prefix uses the runtime class name, so a subclass such as EndpointFilterBase64 reads
        // its own class-qualified properties, not those of EndpointFilter.
        this.filter_property_prefix  =  this.getClass().getName() + ".";
    }

    /**-------------------------------------------------------------------
     * Acquires a mutually exclusive lock on the communications channels  
     * associated with this filter.  New filters MUST use this method for 
     * all acquisition of locks.
     * <p>
     * By default this call will block until it can acquire the lock.  The 
     * implementation of this method is aware of the severity of each 
     * acquisition (and correlates it with the length of acquisition of a 
     * lock).
     */
    protected boolean acquireCommunicationsLock(boolean should_cleanup, boolean is_long_acquisition)
    {
        //-----------------------------------------------------------------
        // Different acquisitions have different lengths of time that can
        // result in false-positive stale connections.  Deciding this is
        // the application's prerogative and they can pass that information
        // to this invocation.
        //-----------------------------------------------------------------
        return init_mutex.acquire(should_cleanup, is_long_acquisition);
    }
    
    protected boolean acquireCommunicationsLock(boolean should_cleanup)
    {
        return init_mutex.acquire(should_cleanup, false);
    }
    
    protected boolean acquireCommunicationsLock()
    {
        // Defaults to cleanup on timeout and to a normal-length hold, so a holder that exceeds the
        // stale timeout gets the connection taken down.
        return init_mutex.acquire(true, false);
    }
    
    protected void releaseCommunicationsLock()
    {
        // Must be paired with every acquire, including one that returned false. The count only
        // drops for the owning thread, so an extra release from another thread does nothing.
        init_mutex.release();
    }

    //-------------------------------------------------------------------
    /**
     * This method is called when it is appropriate for initFilterSend() to 
     * be called. A new EndpointFilterXXX should take the object passed 
     * to this method and save and use it for its data sending needs.
     * @param send_filter the downstream send filter or the IEndpoint itself
     * @see #initFilterReceive(IEndpointFilterReceive)
     */
    @Override
    public void initFilterSend(IEndpointFilterSend send_filter)
    {
        this.send_filter = send_filter;
    }

    /**------------------------------------------------
     * Called to close the connection.
     * @see belvidor.realtime.sdk.ipc.IEndpoint#close() 
     */
    @Override
    public void close()
    {
        // Closing under the same mutex as send keeps a close from interleaving with an in-progress
        // send further down the chain.
        synchronized(mutex)
        {
           send_filter.close();
        }
    }
    
    @Override
    public void notifyCloseStale()
    {
        // Not synchronized on the mutex, so a stale notification can pass up while another thread
        // holds it.
        receive_filter.notifyCloseStale();
    }

    /**---------------------------------------------------------
     * Called to send data to the connected endpoint.
     * @param data for sending.
     */
    @Override
    public void send(byte[] data)
    {
        synchronized(mutex)
        {
          send_filter.send(data); 
        }
    }
   
   //-----------------------------------------------------------------------------------------------------
   /**
    * This method is called when it is appropriate for initFilterReceive() to 
    * be called.  An EndpointFilterXXX may extend from this class. The 
    * EndpointFilterXXX's connectedEvent(), disconnectedEvent() and dataEvent() 
    * should notify the next filter up the chain, by invoking the corresponding 
    * methods on the receive filter saved by this method.
    * @param  receive_filter the upstream receive filter, or a proxy object to the application.
    * @see belvidor.realtime.sdk.ipc.IEndpointFilter#initFilterReceive(IEndpointFilterReceive)
    */
    @Override
   public void initFilterReceive(IEndpointFilterReceive receive_filter)
   {
      this.receive_filter =  receive_filter;
   }
   
  //------------------------------------------------------------------------
  /**
   * Notifies the application that a connection has been made. This method 
   * is intended to be used only by the framework. The framework will call 
   * this method and it will cause the {@link IEndpointReceive#connectedEvent()} 
   * call to be made.  
   */
   @Override
   public void connectedEvent()
   {
      // Every upstream callback is delivered while holding the init mutex, so upstream filters
      // never see two events at once.
      synchronized (mutex) 
      {
         this.receive_filter.connectedEvent();
      }
   }
   
  //------------------------------------------------------------------------------------
  /** Used for writing filters only. See {@link #disconnectedEvent(Throwable)} */
  @Deprecated
  public final void disconnectedEvent() { throw new XSoftwareFailure("Call to EndpointFilter.disconnectEvent()"); }
   
  //--------------------------------------------------------------------------------------------------------------
  /**
   * Notifies the application that the connection with the remote endpoint has 
   * been broken. This method is intended to be used only by the framework. 
   * The framework will call this method and it will cause the 
   * {@link IEndpointReceive#disconnectedEvent(Throwable)} call to be made.
   * @param  exception the reason for the disconnection
   */
   @Override
   public void disconnectedEvent(Throwable exception)
   {
      synchronized (mutex) 
      {
         this.receive_filter.disconnectedEvent(exception);
      }
   }

   /**------------------------------------------------------------------------------------
    * Notifies the application that data has arrived. This method is intended to be used 
    * only by the framework. The framework will call this method and it will cause the 
    * {@link IEndpointReceive#dataEvent(byte[])} call to be made.
    * <P>
    * Do not call this method directly.
    * @param data the data
    */
   @Override
   public void dataEvent(byte[] data)
   {
      synchronized (mutex) 
      {
         this.receive_filter.dataEvent(data);
      }
   }

   /**
    * Returns a property of this endpoint filter.
    * <P>
    * The property is first looked up with the filter's class name followed by
    * a '.' as prefix, and then without the prefix. Returns null if the filter
    * has no properties or the property is not found.
    */
   protected String getFilterProperty(String property)
   {
      if(property == null)
         throw(new XInvalidParameter("getFilterProperty", "property", "null"));

      if(this.filter_properties == null)
         return null;

      // The class-qualified key takes priority. For example, with prefix "a.B." and property "x",
      // "a.B.x" is tried before plain "x".
      String v = this.filter_properties.getProperty(filter_property_prefix + property);
      if(v == null)
         v = this.filter_properties.getProperty(property);

      return v;
   }
   
   /**
    * This method adds a property to the filter. If the filter has no
    * properties then this method will throw an exception.
    */
   protected void addProperty(final String property, final String value)
   {
       if (filter_properties == null)
           throw(new XSoftwareFailure(   
               "The addProperty method cannot be used when SAP "+
               "filter_properties is null. This endpoint filter "+
               "is incompatible with the chosen SAP."
           ));
           
       // This writes into the shared Properties object from InitMutex, so the new value is visible
       // to every filter that reads the same object.
       filter_properties.put(property, value);
   }
   
   /*
    * This thread will monitor all EndpointFilter threads periodically to
    * determine which, if any, have been blocked inappropriately.
    */
   private static class CommsLockMonitor extends Thread
   {
       private Hashtable endpoints = new Hashtable();
       
       public CommsLockMonitor()
       {
           super.setName("CommsLockMonitor");
           // Daemon, so this endless loop never keeps the JVM alive.
           super.setDaemon(true);
           super.start();
           
           CollectionRegistry.getInstance().registerDictionary(
               "CommsLockMonitor.endpoints", endpoints);
       }
       
       public void register(FilterEndpoint ep)
       {
           endpoints.put(ep, ep);
       }
       
       
       public void deregister(FilterEndpoint ep)
       {
           endpoints.remove(ep);
       }
       
       
       @Override
       public void run()
       {
         for (;;)
         {
           // Checks run once every 60 seconds. An interrupt only cuts that wait short.
           try { Thread.sleep(60000); } catch(InterruptedException ie) {}
           
           // The loop walks a snapshot, so register and deregister calls from acquiring threads
           // can change the table while it is walked; the containsKey check skips endpoints
           // released meanwhile.
           SnapshotEnumerator enumeration 
               = new SnapshotEnumerator(endpoints, true);
               
           while (enumeration.hasMoreElements())
           {
               FilterEndpoint fep = (FilterEndpoint) enumeration.nextElement();
               if (endpoints.containsKey(fep))
               {
                   try
                   {
                       // Any lock attempt runs the stale-timeout check in acquire(true, false), so
                       // an endpoint whose holder is stuck is detected and closed even if no other
                       // thread tries to send. The release in finally runs even when acquire
                       // returned false.
                       fep.acquireCommunicationsLock();
                   }
                   finally
                   {
                       fep.releaseCommunicationsLock();
                   }
               }
           }
         }
       }
   }
   
   /**------------------------------------------------------------------------------------
    * This class merely encapsulates the functionality associated with the complex operation 
    * of acquiring the lock to send data out over the endpoint.
    */
   public static class InitMutex
   {
       private long               acquisition_stale_timeout;
       private static String      ACQUISITION_STALE_TIMEOUT_PROPERTY 
                                                     = "belvidor.ipc.endpoint_mutex_timeout";
       private static int         ACQUISITION_STALE_TIMEOUT_DEFAULT            
                                                     = 6000;
       private static long        ACQUISITION_POLLING_TIME                     
                                                     = 100;  //ms
      
       private Sap                sap;
       private FilterEndpoint     filter_endpoint;
       private Properties         filter_properties;
       private Object             internal_lock                    = new Object();
       private Thread             acquirer                         = null;
       private Thread             stale_acquirer                   = null;
       private long               stale_millis_since_last_acquisition
                                                                   = 0;
       private int                acquired                         = 0;
       private long               acquired_time_in_nanos           = Long.MAX_VALUE;
       private boolean            current_acquisition_is_long      = false;
       private boolean            is_stale                         = false;

       //------------------------------------------------------------------------------------
       protected InitMutex(Sap sap, FilterEndpoint filter_endpoint, Properties filter_properties)
       {
          this.sap               = sap;
          this.filter_endpoint   = filter_endpoint;
          this.filter_properties = filter_properties;
          
          // The timeout is read in milliseconds once per mutex, defaulting to 6000 ms. It is
          // compared against the age of the current hold.
          acquisition_stale_timeout   = SystemProperties.getAsInt(
              ACQUISITION_STALE_TIMEOUT_PROPERTY, ACQUISITION_STALE_TIMEOUT_DEFAULT);
       }
       
       boolean acquire()
       {
           return acquire(true, false);
       }
       
       boolean acquire(boolean should_cleanup)
       {
           return acquire(should_cleanup, false);
       }
       
       //--------------------------------------------------------------------------------------------
       /**
        * Acquires a lock that protects a communications channel associated with this filter.  Future 
        * acquisitions are permitted if this is the same thread that has acquired the lock.
        * <P>
        * An acquiring thread will normally wait for an acquisition_stale_timeout period to disconnect
        * the EndpointFilter.
        */
       boolean acquire(
           boolean should_cleanup,
           boolean is_long_acquisition)
       {          
          Thread current_thread = Thread.currentThread();
          boolean should_take_connection_down = false;
          long millis_since_last_acquisition = 0;
          
          //--------------------------------------------------------
          // Register this thread's acquisition
          //--------------------------------------------------------
          EndpointFilter.comms_lock_monitor.register(filter_endpoint);
          
          //--------------------------------------------------------
          // Allow re-acquisitions of mutex
          //--------------------------------------------------------
          synchronized(internal_lock)
          {
              // Runs first so a thread that was previously flagged as the stale holder logs its
              // error the next time it touches the lock.
              checkStaleThread();

              //----------------------------------------------------
              // If this is a lock acquisition from the current 
              // thread then it is permitted.
              //----------------------------------------------------
              if (acquirer == current_thread)
              {
                  // Re-entrant: the count grows and the acquisition time is left unchanged, so
                  // nested holds still age from the first acquisition.
                  acquired++;

                  if (is_long_acquisition)
                  {
                      //----------------------------------------------------
                      // Some acquisitions expect to be acquired for a long
                      // period of time.  If we have a blocked acquisition
                      // pending and some other thread is heavily acquiring
                      // this setting will allow the blocked acquisition to
                      // notice the heavy acquisitions and not blow
                      // a connection.
                      //----------------------------------------------------
                      current_acquisition_is_long = true;
                  }

                  return true;
              }
              
              //----------------------------------------------------
              // Keep trying to acquire the filter until either this 
              // thread succeeds, or until the filter has been  
              // recognized as "stale".
              //----------------------------------------------------
              while (true)
              {
                  //----------------------------------------------------
                  // If we do not yet have a lock, look to see if we can
                  // get it.
                  //----------------------------------------------------
                  if (acquired == 0)
                      break;

                  //----------------------------------------------------
                  // The connection has already been flagged as stale.
                  //----------------------------------------------------
                  if (is_stale)
                          break;
                  
                  //-------------------------------------------------
                  // If the lock is owned, then determine whether it 
                  // can be acquired based upon the expected period 
                  // of acquiring it.
                  //-------------------------------------------------
                  millis_since_last_acquisition
                      = (System.nanoTime() - acquired_time_in_nanos) / 1000000;
                  // Long acquisitions are never timed out. With the 6000 ms default, a normal hold
                  // taken 6500 ms ago makes millis_since_last_acquisition 6500, which exceeds the
                  // timeout.
                  if (!current_acquisition_is_long
                      && (millis_since_last_acquisition > acquisition_stale_timeout))
                  {
                      if (should_cleanup)
                      {
                          //--------------------------------------
                          // Exit polling here to allow the close
                          // thread in.  We expect that it's 
                          // probably blocked right now.
                          //--------------------------------------
                          is_stale = true;
                          // Only the thread that sets is_stale takes the connection down. Later
                          // callers find is_stale already set and return false without repeating
                          // the teardown.
                          should_take_connection_down = true;
                          break;
                      }
                      else
                      {
                          // When cleanup is off, the caller just fails to acquire and the
                          // connection is left alone.
                          return false;
                      }
                  }
                  else
                  {
                      //----------------------------------------
                      // If the lock is blocked for a long time,
                      // keep looping for it.
                      //----------------------------------------
                      waitForAcquisitionPollingTime();
                  }
              }

              //----------------------------------------------------
              // If a lock can be acquired, we are done.  Set up
              // the data structures used by the lock acquisition
              // mechanism
              //----------------------------------------------------
              if (!is_stale)
              {
                  // setupAcquirer sets the count to 1, not an increment, which is correct here
                  // because the count was 0 on this path.
                  setupAcquirer(current_thread, is_long_acquisition);
                  return true;
              }
          }
 
          //------------------------------------------------------------------------------------------
          // Only get here if the connection was flagged as stale because of a blocked acquisition, 
          // in which case we must take the connection down if this thread flagged it.
          //------------------------------------------------------------------------------------------
          if (should_take_connection_down)
          {
              //----------------------------------------------------
              // Some extra stuff for logging for this operation
              //----------------------------------------------------
              stale_acquirer = acquirer;
              stale_millis_since_last_acquisition = millis_since_last_acquisition;
              
              // The record carries the hold age, the timeout, and the stacks of both the blocking
              // holder and this waiting thread.
              AEventRecord event = new IpcNetworkCommunicationsLockTimeoutDetected (new AContext[] 
              { 
                   new SapContext(sap) 
              }, 
              new java.lang.String[]
              { 
                   String.valueOf(millis_since_last_acquisition), 
                   String.valueOf(acquisition_stale_timeout),           
                   getThreadDetails(stale_acquirer),
                   getThreadDetails(Thread.currentThread())
              });
              EventRecorder.recordEvent(event);

              final AEventRecord event_final = event;
              XBelvidor stale_acquisition_exception = new XBelvidor() 
              { 
                  { super.setEventRecord(event_final); }
              };

              //----------------------------------------------------
              // Flag the filter as stale.  If this is a blocked 
              // thread on the receive side then this will allow it 
              // to close the endpoint...
              //----------------------------------------------------
              this.filter_endpoint.closeStale();
 
              //----------------------------------------------------
              // For the send side, we should wait for other users
              // of the filter to complete.
              //----------------------------------------------------
              try
              {
                  synchronized(internal_lock)
                  {
                      // Waits without a time limit until the stuck holder releases. wait() gives
                      // up internal_lock, which lets release() in the holding thread proceed.
                      while (acquired > 0)
                          waitForAcquisitionPollingTime();
                      
                      //----------------------------------------------------
                      // We include our acquisition of the filter before 
                      // notifying with a disconnect message.  This 
                      // guarantees that no other acquirers can make it in.
                      //----------------------------------------------------
                      setupAcquirer(current_thread, is_long_acquisition);
                  }
                  
                  //----------------------------------------------------
                  // Now there is nobody acquiring the endpoint filter, 
                  // we can notify our disconnect event.
                  //----------------------------------------------------
                  this.filter_endpoint.sendDisconnectEvent(stale_acquisition_exception);
              }
              finally
              {
                  // Drops the hold taken just above, which clears the owner and wakes waiters.
                  // is_stale stays set, so later acquirers still fail.
                  release();
              }
          }
          
          // Also reached by threads that found the endpoint already stale.
          EndpointFilter.comms_lock_monitor.deregister(filter_endpoint);
          return false;
       }
       
       void release()
       {
           // Runs outside internal_lock, unlike the call in acquire.
           checkStaleThread();
           synchronized(internal_lock)
           {
               if (acquirer == Thread.currentThread())
               {
                   acquired--;
                   
                   if (acquired == 0)
                   {
                       acquirer = null;
                       current_acquisition_is_long = false;
                       acquired_time_in_nanos = Long.MAX_VALUE;
                       internal_lock.notifyAll();
                       // Deregistration happens only on the final release, so the monitor keeps
                       // checking any endpoint that is still held.
                       EndpointFilter.comms_lock_monitor.deregister(filter_endpoint);
                   }
               }
           }
       }
       
      /**
       * If the current thread is the filter's stale acquirer, logs an error for application 
       * support to look at and clears the stale acquirer.
       */
      void checkStaleThread()
      {
          if (stale_acquirer == Thread.currentThread())
          {
              AEventRecord error = new IpcNetworkCommunicationsError (new AContext[] 
              { 
                   new SapContext(sap) 
              }, 
              new java.lang.String[]
              { 
                   String.valueOf(stale_millis_since_last_acquisition), 
                   String.valueOf(acquisition_stale_timeout),  
                   getThreadDetails(Thread.currentThread())
              });

              EventRecorder.recordEvent(error);
              stale_acquirer = null;
          }
      }
      
      private void setupAcquirer(Thread current_thread, boolean is_long_acquisition)
      {
          synchronized(internal_lock)
          {
              //--------------------------------------------------------
              // Usually, we would indicate that we set this flag just 
              // prior to acquisition.  However we set it here to force
              // cleanup operations to state that they should complete 
              // before anybody can send.
              //--------------------------------------------------------
              acquired_time_in_nanos = System.nanoTime();
              acquired = 1;
              acquirer = current_thread;
              current_acquisition_is_long = is_long_acquisition;
          }
          
      }
      
      private void waitForAcquisitionPollingTime()
      {
          synchronized(internal_lock)
          {
              // The bounded wait is woken early by notifyAll in release(), so waiters recheck the
              // count without spinning.
              try { internal_lock.wait(ACQUISITION_POLLING_TIME); } 
              catch(InterruptedException ie) {}
          }
      }
      
      public FilterEndpoint getEndpoint() { return filter_endpoint; }
      public Properties getFilterProperties() { return this.filter_properties; }
      
      private String getThreadDetails(Thread thread)
      {
          // A null thread occurs when no holder was recorded at teardown time.
          if(thread == null) return("[unknown]");
          
          String detail = "Thread name: " + thread.getName();
          StackTraceElement[] elements = thread.getStackTrace();
          if(elements != null && elements.length > 0)
          {
              detail += "\n\nStack back trace:\n";
              for(int j = 0; j < elements.length; j++)
              {
                  detail +=  " " + elements[j].toString() + "\n";
              }
          }
          return(detail.trim());
      }
  }
}
