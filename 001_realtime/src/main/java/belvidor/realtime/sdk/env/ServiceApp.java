package belvidor.realtime.sdk.env;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.database.DatabaseLockingInfo;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.ApplicationStatusUpdateDelayed;
import belvidor.realtime.sdk.eventrecorder.events.ApplicationStatusUpdateDelayedDebugInformation;
import belvidor.realtime.sdk.eventrecorder.events.ApplicationStatusUpdateThresholdTripped;
import belvidor.realtime.sdk.eventrecorder.events.PostServiceStarted;
import belvidor.realtime.sdk.eventrecorder.events.PostServiceStopped;
import belvidor.realtime.sdk.eventrecorder.events.WorkerThreadProcessingThresholdExceeded;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.DebugOutputFile;
import belvidor.realtime.sdk.util.IRawDataContainer;
import belvidor.realtime.sdk.util.PortableEventLog;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.SysInfo;
import belvidor.realtime.sdk.util.Threads;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.XSoftwareFailure;

//==============================================================================
/**
 * <code>ServiceApp</code> is used to ensure that the specified application
 * is started as a Windows Service.  User defined classes must be defined that
 * will handle incoming requests on the specified queue.
 *
 */
public class ServiceApp implements Runnable
{
  //----------------------------------------------------------------------------
  private static final String STATUS_UPDATE_THRESHOLD_PROPERTY =
                                        "belvidor.env.status_update_threshold";
  private static final int STATUS_UPDATE_THRESHOLD_DEFAULT = 5000;
  private static final String EVENT_PROCESSING_THRESHOLD_PROPERTY =
                                        "belvidor.env.event_processing_threshold";
  private static final int EVENT_PROCESSING_THRESHOLD_DEFAULT = 1000;
  private static final String CONSECUTIVE_610_LOCKING_INDICATOR_PROPERTY = 
                            "belvidor.env.consecutive_610_locking_indicator";
  private static final int CONSECUTIVE_610_LOCKING_INDICATOR_DEFAULT = 5;
  private static final int STATUS_UPDATE_ENQUEUE_DELAY = 30000;
  private static final String DEBUG_PROPERTY = "belvidor.env.serviceapp_debug_file";

  private static long class_init_time;
  private static String startup_debug_file;
  private static Hashtable report_properties;

  private InitEvent init_event;
  private StatusUpdateEvent status_update_event;
  private static ServiceApp app;
  private int num_processors;
  private Class processor_class;
  private Processor[] processors;
  private Queue queue;
  private String app_name;
  private AContext app_context;
  private CommandLineArgs commandline_args;
  private String[] shortened_args;
  private boolean service_running = true;
  private boolean service_paused;
  private Object paused_mutex = new Object();

  /** 
   * Class initialiser.
   */
  static
  {
    try
    {
      class_init_time = Timing.timeMillis();
  
      startup_debug_file = SystemProperties.getAsString(DEBUG_PROPERTY, null);
    }
    catch (Throwable t)
    {
      //
    }

    //
    // These are used by constructPropertiesList().
    //
    report_properties = new Hashtable();
    report_properties.put(STATUS_UPDATE_THRESHOLD_PROPERTY, Boolean.TRUE);
    report_properties.put(EVENT_PROCESSING_THRESHOLD_PROPERTY, Boolean.TRUE);
    report_properties.put(CONSECUTIVE_610_LOCKING_INDICATOR_PROPERTY, Boolean.TRUE);
    report_properties.put("belvidor.ipc.endpoint_mutex_timeout", Boolean.TRUE);

    //
    // Register our shutdown hook.
    //
    Runtime.getRuntime().addShutdownHook(new Thread()
    {
      public void run()
      {
        ServiceApp.shutdownRequest("JVM shutdown hook.");
      }
    });
  }

  //----------------------------------------------------------------------------
  /**
   * Constructor.
   */
  public ServiceApp()
  {
    // The constructor publishes this instance to the static field used by main's error handling
    // and by every native stop, pause, resume and wait-hint callback, so those callbacks fail with
    // a NullPointerException until a ServiceApp has been constructed.
    app = this;

    //
    // Create the Status Update Event.
    //
    status_update_event = new StatusUpdateEvent();
  }

  //----------------------------------------------------------------------------
  /**
   * Initialise the service from the command line arguments.
   */
  public void initialize(String[] args) throws Exception
  {
    debugWrite("initialize()");
    try
    {
      //
      // Get the command line arguments and validate them.
      //
      commandline_args = new CommandLineArgs(args);

      int number_of_args = commandline_args.getNumberOfUnnamedArgs();

      if (number_of_args > 0)
      {
        app_name = commandline_args.getUnnamedArgAsString(0);
      }


      // The name, processor count and processor class are all required; the name is read first so
      // that it is known even when this check fails.
      if (number_of_args < 3)
      {
        throw new XIllegalArgument("Insufficient Arguments [" +
                                   number_of_args + "]");
      }

      // Include deprecated support.
      shortened_args = new String[args.length - 1];
      System.arraycopy(args, 1, shortened_args, 0, shortened_args.length);

      int proc_count =
            commandline_args.getUnnamedArgAsInt(1,
                "Invalid value specified for number of Processors.");
      String proc_str = commandline_args.getUnnamedArgAsString(2);


      initialize(proc_count, proc_str);
    }
    catch (Exception e)
    {
      debugWrite(e);
      reportError(null, e);
      throw e;
    }


    debugWrite("Leave initialize()");
  }

  //----------------------------------------------------------------------------
  /**
   * @return the <code>Queue</code> being used by this <code>ServiceApp</code>.
   */
  public Queue getQueue()
  {
    return queue;
  }

  //----------------------------------------------------------------------------
  /**
   * @return the application name of this application instance.
   */
  public String getName()
  {
    return app_name;
  }
  //----------------------------------------------------------------------------
  /**
   * This thread checks to see the the current status of processing.
   * Currently, the only checks it does are update the status update event
   * and ensure that the average turnaround time is not exceeded.
   */
  public void run()
  {
    long status_update_threshold = SystemProperties.getAsInt(
                                     STATUS_UPDATE_THRESHOLD_PROPERTY,
                                     STATUS_UPDATE_THRESHOLD_DEFAULT);
    
    // Values outside 1000 to 30000 ms fall back to the 5000 ms default. This value is both the
    // delay allowed before a 610 and the sleep between watch cycles, so a delay is noticed between
    // one and two intervals after the update was enqueued.
    if (status_update_threshold<1000 || status_update_threshold>30000)
    { 
      status_update_threshold = STATUS_UPDATE_THRESHOLD_DEFAULT;
    }
    
    //
    // Get the processing time threshold.
    //
    long event_processing_threshold = SystemProperties.getAsInt(
                                        EVENT_PROCESSING_THRESHOLD_PROPERTY,
                                        EVENT_PROCESSING_THRESHOLD_DEFAULT);
    // Values outside 100 to 5000 ms fall back to the 1000 ms default for the 611
    // average-processing-time check.
    if (event_processing_threshold<100 ||
        event_processing_threshold>5000)
    { 
      event_processing_threshold = EVENT_PROCESSING_THRESHOLD_DEFAULT;
    }
    
    //
    // Get the consecutive 610 locking indicator threshold
    //
    int consecutive_610_locking_indicator = SystemProperties.getAsInt(
                                    CONSECUTIVE_610_LOCKING_INDICATOR_PROPERTY,
                                    CONSECUTIVE_610_LOCKING_INDICATOR_DEFAULT);

    // Negative values fall back to the default of 5; zero is kept as given.
    if(consecutive_610_locking_indicator<0)
    {
      consecutive_610_locking_indicator = CONSECUTIVE_610_LOCKING_INDICATOR_DEFAULT;
    }

    int num_consecutive_610_events = 0;

    //
    // Now loop checking the status.
    //
    while (service_running)
    {
      try
      {
        //
        // Check if we're "paused".  If we are just wait until we're not.
        //
        synchronized(paused_mutex)
        {
          try
          {
            // The loop guards against spurious wakeups; the watcher does nothing while the service
            // is paused.
            while (service_paused)
            {
              paused_mutex.wait();
            }
          }
          catch (InterruptedException e)
          {
            //
            // It's ok.  either a timeout or we need to iterate.
            //
          }
        }

        //
        // Check if our status update event needs to be updated and if so,
        // determine if the time since it was enqueued is within the limit.
        //
        synchronized(status_update_event)
        {
          // Holding the status update event's monitor keeps the enqueue thread from re-enqueuing
          // it while its pending state and age are being read.
          if (status_update_event.isUpdatePending() &&
              status_update_event.getMSSinceUpdateEnqueued() >=
                status_update_threshold)
          {
            //
            // If either the status update event hasn't even started being 
            // processed (if it did it means that queue is NOT blocked) or that 
            // the status update events' time spent in the queue is still within 
            // threshold (because it then means 610 is just not yet ready to be
            // sent), then we can safely assume that the queue is blocked, or we
            // last received a threaded ping from eJournal. Only then can
            // the App status change to 610. If only dequeue count is zero, then
            // it might mean that init event has not yet dequeued.  
            // 
            if (  status_update_event.getDequeueCount() != 0 ||
                  init_event.isOnQueue())
            {
              //
              // Event 610.  The event being processed has been in the queue
              // too long.
              //
              recordApplicationStatusUpdateDelayed();

              //
              // Set value for Relationship Manager & eJournal
              //
              AppStatus.setCurrentAppStatus("610");
           
              AppStatus.setCurrentAppQueueInfo(getAppQueueInfo());

              //
              // Check to see if it is appropriate to write thread locking info.
              //
              if(num_consecutive_610_events < Integer.MAX_VALUE)
              {
                num_consecutive_610_events++;
              }

              // Equality rather than a threshold means the thread and database locking dumps are
              // written once per run of consecutive 610 events, on the Nth cycle only; a later run
              // can dump again because the counter resets when a status update is not delayed.
              // With the default of 5 and a 5000 ms watch interval, the dump happens after roughly
              // 25 seconds of continuous delay. A setting of 0 never matches, because the counter
              // is incremented before the comparison.
              if(num_consecutive_610_events == consecutive_610_locking_indicator)
              {
                // The dash and underscore format keeps the stamp usable in file names and
                // lexically sortable, which both clean-up methods rely on.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                Timestamp ts = new Timestamp(System.currentTimeMillis());
                String current_time = sdf.format(ts);
                reportThreadLockingInfo(current_time);
                reportDatabaseLockingInfo(current_time);
                cleanThreadLockingFiles();
                cleanDatabaseLockingFiles();
              }

              //
              // Paranoid:  If the init event is still "on the queue" after 
              // being in the queue for more than STATUS_UPDATE_THRESHOLD MS, 
              // then the processors have failed to start.
              //
              if (init_event.isOnQueue())
              {
                reportError("Error: ServiceApp found a status update event " +
                  "pending but the InitEvent is still on the queue.  This may " +
                  "mean that the processors have not started.", null);
              }
            }
          }
          else
          {
            //
            // Check that the average processing time is less than the threshold
            // amount.  If the window closed then reset the counter.
            //
            if (status_update_event.isAverageProcessingTimeWindowClosed())
            {
              if (status_update_event.getAverageProcessingTime() >=
                  event_processing_threshold)
              {
                //
                // We currently don't handle this, so we just log an event.
                //
                recordApplicationStatusUpdateThresholdTripped(event_processing_threshold);

                //
                // Set value for Relationship Manager & eJournal
                //
                AppStatus.setCurrentAppStatus("611");
                
                AppStatus.setCurrentAppQueueInfo(getAppQueueInfo());
                
              }

              // The average is reset only after its window has closed, so each 611 check covers
              // one fresh window.
              status_update_event.resetAverageProcessingTime();
            }

            //
            // The status update is not delayed, so reset the consecutive 610
            // counter.
            //
            num_consecutive_610_events = 0;
            
            if (processors != null)
            {
              int thread_processing_threshold = ProcessingDelayed.getMaxDurationProperty();

              //
              // Log debug information for threads busy processing events for longer than the maximum limit.
              //
              if (thread_processing_threshold > 0)
              {
                // This per-thread check runs only on cycles with no 610, and only when the
                // maximum-duration property is enabled (greater than zero).
                for (int i=0; i < processors.length; i++)
                {
                  // Check if the processor has an event being processed
                  Object current_event = processors[i].getCurrentEvent();

                  if (current_event != null)
                  {
                    // Check for long processing times.
                    long processing_time = processors[i].getCurrentEventProcessingTime();

                    if (processing_time > thread_processing_threshold)
                    {
                      EventProcessingDurationExceededRecorder.getInstance().recordDebugInfo(processors[i]);
                    }
                  }
                }
              }
            }
            
          }
          
          // OK is restored only after the status update has been processed and its result stored,
          // so a 610 or 611 status stays in place until then.
          if (!status_update_event.isUpdatePending() && status_update_event.isLastStatusUpdatedInDb() == true)
          {
            //
            // Set value for Relationship Manager & eJournal
            //
            AppStatus.setCurrentAppStatus("OK");
            
            AppStatus.setCurrentAppQueueInfo(getAppQueueInfo());
          }
        }
      }
      catch (Exception e)
      {
        reportError(null, e);

        EventRecorder.recordEvent(e);
      }
      finally
      {
        try
        {
          //
          // Sleep for the status update time threshold.
          //
          Thread.sleep(status_update_threshold);
        }
        catch (InterruptedException e)
        {
          //
          // Just loop around again to check our status.
          //
        }
      }
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Method used to clean files created when generating thread dump due to 610
   */
  private void cleanThreadLockingFiles()
  {
    try
    {
      int file_to_keep = 10;
      File log_dir = new File(Shell.joinPaths(Shell.getBelvidorDirectory(),
                                              "log"));

      // listFiles returns null if the log directory is missing or unreadable; Arrays.sort would
      // then throw, and the catch below records that as an event.
      File[] lock_files_arr = log_dir.listFiles(new FilenameFilter() {
        public boolean accept(File dir, String name) {
          String app_name = "App";

          if(App.getName() != null)
          {
            app_name = App.getName().replace(' ','_');
          }

          return name.contains(app_name+"_610_thread_dump_") && name.endsWith(".txt");
        }
      });
    
      // The names differ only by the yyyy-MM-dd_HH-mm-ss stamp, which sorts lexically in time
      // order, so the oldest files come first and the newest 10 are kept. With 13 files, the first
      // 3 are deleted.
      Arrays.sort(lock_files_arr);

      // When there are 10 or fewer files, the bound is zero or negative and nothing is deleted.
      for(int k = 0; k < (lock_files_arr.length-file_to_keep) ; k++)
      {
        File file = lock_files_arr[k];

        if(file.exists())
        {
          file.delete();
        }
      }
    }
    catch (Exception e)
    {
      EventRecorder.recordEvent(e);
    }
    
  }
  //----------------------------------------------------------------------------
  /**
   * Method used to clean files created when generating database locking info due to 610
   */
  private void cleanDatabaseLockingFiles()
  {
    try
    {
      int file_to_keep = 10;
      File bin_dir = new File(Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime","bin"));

      File[] lock_files_arr = bin_dir.listFiles(new FilenameFilter() {
        public boolean accept(File dir, String name) {
          String app_name = "App";

          if(App.getName() != null)
          {
            app_name = App.getName().replace(' ','_');
          }

          return name.contains(app_name+"_610_database_locking") && name.endsWith(".txt");
        }
      });

      // The same timestamp ordering applies here as for the thread dumps: everything except the
      // newest 10 database locking files is deleted.
      Arrays.sort(lock_files_arr);

      for(int k = 0; k < (lock_files_arr.length-file_to_keep) ; k++)
      {
        File file = lock_files_arr[k];

        if(file.exists())
        {
          file.delete();
        }
      }
    } 
    catch (Exception e)
    {
      EventRecorder.recordEvent(e);
    }

  }
  //....................................................................................................................
   /**
    * 
    * @return Info on the App Queue
    */
  private String getAppQueueInfo()
  {
    HashtableMessage queueInfoMsg = new HashtableMessage();
    
    queueInfoMsg.put("Size", Integer.toString(queue.size()));
    queueInfoMsg.put("Empty", Boolean.toString(queue.isEmpty()));
    queueInfoMsg.put("Paused", Boolean.toString(queue.isPaused()));
    queueInfoMsg.put("ThreadsBlocked", Integer.toString(queue.countBlockedThreads()));
    
    return queueInfoMsg.toMsgString();
  }
  
  //----------------------------------------------------------------------------
  /**
   * Record event 610 along with the processor debug information.
   */
  private void recordApplicationStatusUpdateDelayed()
  {
    long ms_since_update_queued = status_update_event.getMSSinceUpdateEnqueued();
    
    //
    // Construct the debug information string.
    //
    StringBuffer debug_info = new StringBuffer();
    
    debug_info.append("\n");
    debug_info.append("---------------------------------------------------------------------------------------------------------------\n");
    debug_info.append("Belvidor Debug Information\n");
    debug_info.append("---------------------------------------------------------------------------------------------------------------\n");
    debug_info.append("Application Queue Size: " + queue.size() + "\n");
    debug_info.append("Time Since Last Update Queued: " + ms_since_update_queued + " ms\n");
    debug_info.append("Status Update Event Currently in Progress: " +
                      (status_update_event.isBeingProcessed() ? "Yes" : "No") + "\n");
    debug_info.append("---------------------------------------------------------------------------------------------------------------\n");
    
    recordEvent(new ApplicationStatusUpdateDelayed(
                    new String[] {String.valueOf(ms_since_update_queued / 1000),
                                  debug_info.toString()}));
    
    //
    // Log processor debug information.
    //
    recordProcessorDebugInformation(ApplicationStatusUpdateDelayedRecorder.getInstance());
  }

  //----------------------------------------------------------------------------
  /**
   * 
   * @param debug_info_recorder
   */
  private void recordProcessorDebugInformation(AProcessorDebugInfoRecorder debug_info_recorder)
  {
    if (processors != null)
    {
      for (int i=0; i < processors.length; i++)
      {
        debug_info_recorder.recordDebugInfo(processors[i]);
      }
    }
  }
  
//----------------------------------------------------------------------------
  /**
   * 
   * @param timestamp The same timestamp as the 610 Thread Dump has been used.
   */
  private void reportDatabaseLockingInfo(String timestamp)
  {
    DatabaseLockingInfo info = new DatabaseLockingInfo(timestamp);
    info.recordLockingInfo();
  }
  
  //----------------------------------------------------------------------------
  /**
   *  Method used for writing the thread locking report.
   * 
   * @param timestamp the timestamp used in the report file name
   */
  private void reportThreadLockingInfo(String timestamp) throws Exception
  {    
    String filename = "App";

    if(App.getName() != null)
    {
      filename = App.getName().replace(' ','_');
    }

    filename += "_610_thread_dump_";
    filename += timestamp;
    filename += ".txt";

    String directory = Shell.joinPaths(Shell.getBelvidorDirectory(),"log");

    DebugOutputFile file = new DebugOutputFile(true,true, App.getName(),
                                               directory,
                                               filename, false);

    // If the dump file cannot be opened, the thread dump is skipped without an error.
    if(file.checkError() != null)
    {
      return;
    }
    
    Threads.writeServiceThreadInfoToFile(file.getFile().getAbsolutePath());
  }
  
  //----------------------------------------------------------------------------
  /**
   * Record event 611.
   */
  private void recordApplicationStatusUpdateThresholdTripped(
      long status_update_threshold)
  {
    recordEvent(new ApplicationStatusUpdateThresholdTripped(
                  new String[] {String.valueOf(status_update_threshold)}));
  }

  //----------------------------------------------------------------------------
  /**
   * @return the <code>Processor</code> class to use.  This should
   * be overriden by application implementations.
   */
  protected Class getProcessorClass()
  {
    return processor_class;
  }

  //----------------------------------------------------------------------------
  /**
   * @return the number of <code>Processor</code> objects to instantiate.
   */
  protected int getProcessorCount()
  {
    return num_processors;
  }

  //----------------------------------------------------------------------------
  /**
   * @return the value in milliseconds of how long Windows should wait for 
   * this service to start before it notifies the system that the service 
   * has hung.
   */
  protected int getStartWaitHint()
  {
    return SystemProperties.getServiceStartWaitHint();
  }

  //----------------------------------------------------------------------------
  /**
   * @return the value in milliseconds of how long Windows should wait for 
   * this service to stop before it notifies the system that the service 
   * has hung.
   */
  protected int getStopWaitHint()
  {
    return SystemProperties.getServiceStopWaitHint();
  }

  //----------------------------------------------------------------------------
  /**
   * @return the value in milliseconds of how long Windows should wait for 
   * this service to pause before it notifies the system that the service 
   * has hung.
   */
  protected int getPauseWaitHint()
  {
    return SystemProperties.getServicePauseWaitHint();
  }

  //----------------------------------------------------------------------------
  /**
   * @return the value in milliseconds of how long Windows should wait for 
   * this service to resume before it notifies the system that the service 
   * has hung.
   */
  protected int getResumeWaitHint()
  {
    return SystemProperties.getServiceResumeWaitHint();
  }

  //----------------------------------------------------------------------------
  /**
   * Called immediately prior to starting all processors.  If the processing of
   * this method does not complete, the service will not start and an event will
   * be recorded indicating such.  Any custom startup processing should be
   * performed here.
   *
   * @exception java.lang.Exception
   */
  protected void processStart() throws Exception
  {
    return;
  }

  //----------------------------------------------------------------------------
  /**
   * Called before the queue and processors are stopped.  Any custom
   * processing should be performed here.
   */
  protected void processStop()
  {
    return;
  }

  //----------------------------------------------------------------------------
  /**
   * Called immediately after the "stop" handler.  Any custom processing should
   * be performed here.
   */
  protected void processShutdown()
  {
    return;
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service is paused.  Any custom processing should be
   * performed here.
   */
  protected void processPause()
  {
    return;
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service is resumed.  Any custom processing should be
   * performed here.
   */
  protected void processResume()
  {
    return;
  }

  //----------------------------------------------------------------------------
  /**
   * Record an event to the <code>EventRecorder</code> in accordance with the
   * specified <code>AEventRecord</code>.
   *
   * @param event_record the event to be logged.
   */
  protected void recordEvent(AEventRecord event_record)
  {
    //
    // If this event doesn't specify an application context, add the
    // application context as a contained context in the event.
    //
    if (event_record.getContext(ApplicationContext.class) == null)
    {
      event_record.addContext(getAsContext());
    }

    EventRecorder.recordEvent(event_record);
  }

  //----------------------------------------------------------------------------
  /**
   * @deprecated
   */
  String getArg(int index)
  {
    return shortened_args[index];
  }

  //----------------------------------------------------------------------------
  /**
   * @deprecated
   */
  int getArgCount()
  {
    return shortened_args.length;
  }

  //----------------------------------------------------------------------------
  /**
   * @deprecated
   */
  String[] getArgs()
  {
    return shortened_args;
  }

  //----------------------------------------------------------------------------
  /**
   * @return the commandline args used for this service app.
   */
  public CommandLineArgs getCommandLineArgs()
  {
    return commandline_args;
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service has been started.
   *
   * @exception Exception if any problem occurs or if the {@link #processStart
   *  processStart()} method throws an <code>Exception</code>.
   */
  protected final void handleStart() throws Exception
  {
    try
    {
      debugWrite("handleStart()");

      //
      // Initialise the thread and communications components.
      //
      queue = initialiseProcessors();

      //
      // Create and enqueue our initialisation request.
      //
      debugWrite("Enqueue initialization events");
      init_event = new InitEvent();
      init_event.enqueue(queue);
      
      // The barrier is appended right after the init event and before the first status update, so
      // nothing behind it runs until initialisation has passed; this ordering must be kept.
      queue.append(new InitBarrierEvent(), true);

      //
      // Enqueue the first status update event.
      //
      status_update_event.enqueue(queue);

      // The enqueue thread starts before processStart and before the processors, so updates begin
      // queueing as soon as the queue exists.
      startStatusUpdateEventEnqueueThread();

      //
      // Do any custom start processing.
      //
      debugWrite("Call processStart()");
      processStart();
      debugWrite("Returned from processStart()");

      //
      // Start the processors.
      //
      startProcessors();

      //
      // Now tell everyone that we started okay.  This is a non-fatal error
      // so don't the let the exception pass up.
      //
      try
      {
        reportServiceStarted();
      }
      catch (Exception e)
      {
        debugWrite(e);
      }
    }
    //
    // Finally, always start the status watch dog.
    //
    finally
    {
      //
      // Start the status watch dog.
      //
      startStatusWatcherThread();
    }

    debugWrite("Leave handleStart()");
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service has been manually stopped.
   */
  final void handleStop()
  {
    debugWrite("handleStop: enter processStop()");
    processStop();
    debugWrite("handleStop: exit processStop()");

    //
    // Stop the queue
    //
    if (queue != null)
    {
      debugWrite("handleStop: queue.close()");
      queue.close();
    }

    //
    // Stop the processors.
    //
    if (processors != null)
    {
      for (int i=0; i<processors.length; i++)
      {
        if (processors[i] != null)
        {
          debugWrite("handleStop: processor[" + i + "].stop()");
          processors[i].close();
        }
      }
    }

    // Both daemon loops check this flag only between sleeps, so they can run one more cycle after
    // a stop.
    service_running = false;

    //
    // Report our service stopping.
    //
    debugWrite("handleStop: report we've stopped");
    AEventRecord event_record =
      new PostServiceStopped(new AContext[]
                             { new ApplicationContext(getName())});
    EventRecorder.recordEvent(event_record);
    debugWrite("handleStop: returns");
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service has been manually shutdown.
   */
  final void handleShutdown()
  {
    //
    // Handle the stop logic.
    //
    handleStop();

    processShutdown();
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service is manually paused.
   */
  final void handlePause()
  {
    processPause();
    
    // The flag is set under the mutex so the two background loops see it and block on their next
    // pass.
    synchronized(paused_mutex)
    {
      service_paused = true;
    }
    
    if (queue != null)
    {
      queue.pause();
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Called when the service is manually resumed.
   */
  final void handleResume()
  {
    processResume();
    
    //
    // Resume processing.
    //
    synchronized(paused_mutex)
    {
      service_paused = false;
      // The watcher and the enqueue thread can both be waiting on this mutex, so notifyAll wakes
      // both of them.
      paused_mutex.notifyAll();
    }
    
    // Unlike handlePause, there is no null check here, so a resume before start throws a
    // NullPointerException.
    queue.resume();
  }

  //----------------------------------------------------------------------------
  /**
   * @return the <code>AContext</code> associated with this
   * <code>ServiceApp</code>.
   */
  synchronized AContext getAsContext()
  {
    // The context is built lazily and cached; it stays null while the application name is unknown,
    // which recordEvent would then add as a null context.
    if (app_context == null)
    {
      if (app_name != null)
      {
        app_context = new ApplicationContext(app_name);
      }
    }

    return app_context;
  }

  //----------------------------------------------------------------------------
  /**
   * @return a new Processor exec.  More than one processor may be created per.
   * service instance.
   *
   * @throws Exception if a problem occurs.
   *
   */
  private Processor createProcessor()
    throws Exception
  {
    return (Processor)getProcessorClass().newInstance();
  }

  //----------------------------------------------------------------------------
  /**
   * Register the application, determine the processor count and validate the
   * processor class.
   */
  protected void initialize(int num_processors,
                            String processor_class_name)
    throws Exception
  {
    //
    // Handle the app registration.
    //
    debugWrite("App.registerServiceApp()");
    App.registerServiceApp(this);

    // A zero or negative count means four workers per CPU, capped by the worker thread limit. With
    // 8 CPUs and a limit of 20, that gives 20 workers; with a limit of 50, it gives 32.
    if (num_processors <= 0)
    {
      //
      // Determine how many processor to create.
      //
      this.num_processors = SysInfo.getNumberOfProcessors() * 4;

      int max_threads = SystemProperties.getAppWorkerThreadsLimit();

      if (this.num_processors > max_threads)
      {
        this.num_processors = max_threads ;
      }
    }
    else
    {
      //
      // Use the user specified processor count.
      //
      this.num_processors = num_processors; 
    }

    debugWrite("Processor count is " + this.num_processors);

    //
    // Validate that we can create the processor classes.
    //
    validateProcessorClass(processor_class_name);
  }

  //----------------------------------------------------------------------------
  /**
   * Validate that the specified class name represents a valid Processor.
   */
  private void validateProcessorClass(String processor_class_name)
    throws Exception
  {
    debugWrite("validateProcessorClass()");

    // validate the processor class
    if (processor_class_name == null)
    {
      throw new XServiceClassNotSpecified();
    }

    try
    {
      processor_class = 
        Thread.currentThread().getContextClassLoader().loadClass(
          processor_class_name);

      // Everything createProcessor needs is checked up front, so that newInstance fails at
      // initialize rather than at start: a Processor subtype, concrete, with a public no-argument
      // constructor.
      if (!Processor.class.isAssignableFrom(processor_class))
      {
        throw new XServiceClassNotInstantiated(processor_class_name);
      }

      if (Modifier.isAbstract(processor_class.getModifiers()))
      {
        throw new XServiceClassNotInstantiated(processor_class_name);
      }

      processor_class.getConstructor();
    }
    catch(NoSuchMethodException e)
    {
      throw new XServiceClassNotInstantiated(processor_class_name);
    }
    catch(ClassNotFoundException e)
    {
      throw new XServiceClassNotFound(processor_class_name);
    }

    debugWrite("Leave validateProcessorClass()");
  }
  
  //----------------------------------------------------------------------------
  /**
   * Initialise the thread constructs and communications objects but do not
   * allow the threads to start running yet.
   */
  private Queue initialiseProcessors()
    throws Exception
  {
    debugWrite("initialiseProcessors()");

    Queue app_queue = null;

    processors = new Processor[num_processors];

    for (int i=0;i<processors.length;i++)
    {
      processors[i] = createProcessor();
      processors[i].setName(app_name + " worker thread - " + i);
      // All workers share the queue created by the first processor, so the queue is null if the
      // count is zero.
      if (app_queue == null)
      { 
        app_queue = processors[i].getNewProcessorQueue();
      }
      processors[i].putQueue(app_queue);
    }

    debugWrite("Leave initialiseProcessors()");
    return app_queue;
  }

  //----------------------------------------------------------------------------
  /**
   * Start all processors.
   */
  private void startProcessors()
    throws Exception
  {
    debugWrite("startProcessors()");

    for (int i=0;i<processors.length;i++)
    {
      processors[i].start();
    }

    debugWrite("Leave startProcessors()");
  }

  //----------------------------------------------------------------------------
  /**
   * Start the status watch dog thread.
   */
  private void startStatusWatcherThread()
  {
    debugWrite("startStatusWatcherThread()");

    Thread status_event_thread = new Thread(this);
    status_event_thread.setName("Status Update Event watcher thread");
    // Daemon threads are used so the watcher and the enqueue loop never keep the JVM alive after
    // the workers stop.
    status_event_thread.setDaemon(true);
    status_event_thread.start();

    debugWrite("Leave startStatusWatcherThread()");
  }


  //----------------------------------------------------------------------------
  /**
   * Start the thread that enqueues status update events.
   */
  private void startStatusUpdateEventEnqueueThread()
  {
    debugWrite("startStatusUpdateEventEnqueueThread()");

    //
    // Now kick off the enqueue thread.
    //
    Thread nq_thread = new Thread(new StatusUpdateEventEnqueueThread());
    nq_thread.setName("Status Update Event NQ Thread");
    nq_thread.setDaemon(true);
    nq_thread.start();

    debugWrite("Leave startStatusUpdateEventEnqueueThread()");
  }
  
  //----------------------------------------------------------------------------
  /**
   * Notify all parties about our service start.
   */
  private void reportServiceStarted()
    throws XInvalidCommandlineArg
  {
    debugWrite("reportServiceStarted()");

    //
    // Compile a useful string representation of all the arguments supplied
    // to this application.
    //
    StringBuffer arg_strings = new StringBuffer();

    int number_of_unnamed_args = commandline_args.getNumberOfUnnamedArgs();
    int number_of_named_args = commandline_args.getNumberOfNamedArgs();

    if (number_of_unnamed_args > 0)
    {
      Enumeration unnamed_args = commandline_args.getUnnamedArgs();

      if (unnamed_args.hasMoreElements())
      {
        arg_strings.append((String)unnamed_args.nextElement());
      }

      while (unnamed_args.hasMoreElements())
      {
        arg_strings.append("; ");
        arg_strings.append((String)unnamed_args.nextElement());
      }

      if (number_of_named_args > 0)
      {
        arg_strings.append("; ");
      }
    }

    if (number_of_named_args > 0)
    {
      Enumeration named_args = commandline_args.getNamedArgs();

      if (named_args.hasMoreElements())
      {
        String name = (String)named_args.nextElement();

        arg_strings.append(CommandLineArgs.SWITCH_CHAR_2);
        arg_strings.append(name);
        arg_strings.append(CommandLineArgs.NAME_AND_VALUE_SEPERATOR);
        arg_strings.append(
          commandline_args.getNamedArgAsString(name, "<NONE>"));
      }

      while (named_args.hasMoreElements())
      {
        arg_strings.append("; ");
        String name = (String)named_args.nextElement();

        arg_strings.append(CommandLineArgs.SWITCH_CHAR_2);
        arg_strings.append(name);
        arg_strings.append(CommandLineArgs.NAME_AND_VALUE_SEPERATOR);
        arg_strings.append(
          commandline_args.getNamedArgAsString(name, "<NONE>"));
      }
    }

    String arg_count_str =
      String.valueOf(number_of_unnamed_args + number_of_named_args);

    //
    // Compile our list of tunable properties.
    //
    String properties = constructPropertiesList();

    //
    // Log event through eJournal.
    //
    try
    {
      PortableEventLog log = new PortableEventLog(getName());  
      log.reportEvent(new PostServiceStarted(
        new AContext[] {new ApplicationContext(getName())},
        new String[] {arg_count_str, arg_strings.toString(), properties}));
    }
    catch (Exception e)
    {
      debugWrite(e);
    }

    debugWrite("Logged event 600 (POST_SERVICE_STARTED)");

    //
    // Write all property values.
    //
    debugWriteAllProperties();
  }

  //----------------------------------------------------------------------------
  /**
   * Construct the string containing all property names and values to be
   * emited in event 600.
   */
  private String constructPropertiesList()
  {
    //
    // Compile our list of tunable properties.
    //
    StringBuffer sb = new StringBuffer();
    Enumeration e = report_properties.keys();
    int count = report_properties.size();

    while (e.hasMoreElements())
    {
      String name = (String)e.nextElement();

      sb.append(name);
      sb.append("=");
      // Values are read directly from the system properties, so an unset property shows as "null"
      // rather than its default.
      sb.append(System.getProperty(name));

      // Counting down from the size places "; " between entries only, with no trailing separator.
      // Hashtable key order is not fixed, so the entry order can vary.
      if (--count > 0)
      {
        sb.append("; ");
      }
    }

    return sb.toString();
  }

  //----------------------------------------------------------------------------
  /**
   * Write all system properties through the debugWrite() call.
   */
  private void debugWriteAllProperties()
  {
    //
    // Log all properties and their values.
    //
    debugWrite("---------[ System Properties ]---------");
    Enumeration e = System.getProperties().keys();

    while (e.hasMoreElements())
    {
      String name = (String)e.nextElement();

      debugWrite(name + " = [" + System.getProperty(name) + "]");
    }
    debugWrite("---------------------------------------");
  }

  //----------------------------------------------------------------------------
  /**
   * Called by the native code when handling a stop request.
   */
  public static boolean stopRequest(String service_name)
  {
    app.handleStop();
    return true;
  }

  //----------------------------------------------------------------------------
  /**
   * Called when handling the stop request upon shutdown.
   */
  public static boolean shutdownRequest(String service_name)
  {
    app.handleShutdown();
    return true;
  }

  //----------------------------------------------------------------------------
  /**
   * Called by the native code when pausing the service.
   */
  public static boolean pauseRequest(String service_name)
  {
    app.handlePause();
    return true;
  }

  //----------------------------------------------------------------------------
  /**
   * Called by the native code when restarting a service that has been paused.
   */
  public static boolean resumeRequest(String service_name)
  {
    app.handleResume();
    return true;
  }

  //----------------------------------------------------------------------------
  public static int getStartWaitHint(String service_name)
  {
    return app.getStartWaitHint();
  }

  //----------------------------------------------------------------------------
  public static int getStopWaitHint(String service_name)
  {
    return app.getStopWaitHint();
  }

  //----------------------------------------------------------------------------
  public static int getPauseWaitHint(String service_name)
  {
    return app.getPauseWaitHint();
  }

  //----------------------------------------------------------------------------
  public static int getResumeWaitHint(String service_name)
  {
    return app.getResumeWaitHint();
  }

  //----------------------------------------------------------------------------
  /**
   * Iterates all processors and makes a typical .debug style dump to the writer
   * including information on the current event being processed, how long it is
   * taking, and the stack trace for each thread.
   */
  public static void writeProcessorDebugInfo(Writer writer) throws IOException
  {    
    try
    {
      app.recordProcessorDebugInformation(new WriterRecorder(writer));
    }
    catch (XSoftwareFailure failure)
    {
      Throwable cause = failure.getCause();
      if (cause instanceof IOException)
      {
        // WriterRecorder wraps writer failures in XSoftwareFailure because record cannot throw
        // checked exceptions; the IOException is unwrapped here to honour this method's signature.
        throw (IOException)cause;
      }
      throw failure;
    }    
  }
  
  //----------------------------------------------------------------------------
  /**
   * Iterates all processors and generates a debug string containing information on
   * the current event being processed, how long it is taking, and the stack trace
   * for each thread. The string is suitable for displaying in a calendar item
   * description, etc.
   */
  public static String getProcessorDebugInfo()
  {
    StringWriter writer = new StringWriter();
    app.recordProcessorDebugInformation(new WriterRecorder(writer));
    
    return writer.toString();
  }  

  //----------------------------------------------------------------------------
  /**
   * Write the specified error message to the standard error stream.
   * 
   * This will be overriden by the appropriate subclass.
   */
  protected void reportError(String error, Throwable exception)
  {
    if (exception == null)
    {
      System.err.println(error);
      return;
    }

    System.err.println(error + ": " + exception.getClass().getName());
    exception.printStackTrace();
  }

  //----------------------------------------------------------------------------
  /**
   * Write the specified message to a specific output stream.  This is used to
   * assist with debugging at startup time.
   */
  protected void debugWrite(String msg)
  {
    // Start-up tracing is enabled only by the debug file property. Each message is prefixed with
    // the milliseconds since the class was loaded. The file is reopened in append mode for every
    // call, and any failure is swallowed.
    if (startup_debug_file == null)
    {
      return;
    }

    String tn = Thread.currentThread().getName();

    try
    {
      try (PrintWriter pw = new PrintWriter(
           new FileOutputStream(startup_debug_file, true))) {
      pw.print((Timing.timeMillis() - class_init_time));
      pw.print(" [" + tn + "]: ");
      pw.println(msg);
      pw.flush();
      }
    }
    catch (Throwable e)
    {
      //
      // It's ok if something fails.  We dont' want it to fail normal processing.
      //
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Write the specified exception and stack frames to a specific output stream.
   * This is used to assist with debugging at startup time.
   */
  protected void debugWrite(Throwable e)
  {
    if (startup_debug_file == null)
    {
      return;
    }

    try
    {
      try (PrintWriter pw = new PrintWriter(
           new FileOutputStream(startup_debug_file, true))) {
      e.printStackTrace(pw);
      pw.flush();
      }
    }
    catch (Throwable ee)
    {
      //
      // It's ok if something fails.  We dont' want it to fail normal processing.
      //
    }
  }

  //----------------------------------------------------------------------------
  /**
   * @return the <code>ServiceApp</code> within this JVM instance.
   */
  protected static ServiceApp getInstance()
  {
    return app;
  }

  //----------------------------------------------------------------------------
  /**
   * @param args the command line args
   */
  public static void main(String[] args)
  {
    try
    {
      //
      // Create the service app and initialize it with the command line args.
      //
      ServiceApp app = new ServiceApp();
      // If initialize throws, getInstance already returns this instance, because the constructor
      // has published it.
      app.initialize(args);

      //
      // Start our service handling.
      //
      app.handleStart();
    }
    catch (XIllegalArgument e)
    {
      getInstance().reportError(null, e);

      System.out.println("ServiceApp <app name> <nr of processors> <Processor sub-class name>");
    }
    catch (Exception e)
    {
      getInstance().reportError(null, e);
    }
  }

  //----------------------------------------------------------------------------
  /**
   * This Runnable object handles enqueuing status update events.
   *
   */
  private class StatusUpdateEventEnqueueThread implements Runnable
  {
    //--------------------------------------------------------------------------
    public void run()
    {
      //
      // Cache our status update event for less references.
      //
      StatusUpdateEvent event = status_update_event;

      //
      // Loop, enqueuing status events when necessary.
      //
      while (service_running)
      {
        //
        // Check if we're "paused".  If we are just wait until we're not.
        //
        synchronized(paused_mutex)
        {
          try
          {
            while (service_paused)
            {
              paused_mutex.wait();
            }
          }
          catch (InterruptedException e)
          {
            //
            // It's ok.  either a timeout or we need to iterate.
            //
          }
        }

        synchronized(status_update_event)
        {
          //
          // If the status update event hasn't been queued or already processed
          // and needs to be updated, enqueue it.
          //
          if (!event.isUpdatePending())
          {
            event.enqueue(getQueue());
          }
        }

        try
        {
          //
          // Sleep for the specified enqueue delay.
          //
          Thread.sleep(STATUS_UPDATE_ENQUEUE_DELAY);
        }
        catch (InterruptedException e)
        {
          //
          // Just loop around again to check our status.
          //
        }
      }
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Collects the debug information of a processor and hands it to
   * {@link #record}.
   */
  private static abstract class AProcessorDebugInfoRecorder
  {
    //--------------------------------------------------------------------------
    public void recordDebugInfo(Processor processor)
    {
      String event_class = "[no event]";
      String event_tostring = "[none]";
      String processing_time = "[none]";
      String additional_data = "[none]";

      //
      // Check if the processor has an event being processed
      //
      Object current_event = processor.getCurrentEvent();

      if (current_event != null)
      {
        //
        // Yes. Determine the event class and data to be emitted along with
        // how long the processing has taken so far.
        //
        event_class = current_event.getClass().toString();
        event_tostring = current_event.toString();
        processing_time = processor.getCurrentEventProcessingTime() + " ms";
      }

      //
      // Get the additional data.
      //
      String current_details = processor.getCurrentDetails();

      if (current_details != null)
      {
        additional_data = "\n\n" + current_details;
      }

      //
      // Get the processor stack trace.  This could be null if the service is just starting.
      //
      StackTraceElement[] elements = processor.getStackTrace();

      // The stack trace can be empty before the thread starts; only non-empty traces are appended.
      if (elements != null && elements.length > 0)
      {
        additional_data += "\nStack back trace:\n";

        for (int j=0; j < elements.length; j++)
        {
          additional_data += " " + elements[j].toString() + "\n";
        }
      }

      record( processor, current_event, event_class, event_tostring, processing_time, additional_data);
    }

    //--------------------------------------------------------------------------
    /**
     * Output the collected debug information.
     */
    protected abstract void record(Processor processor, Object current_event,
        String event_class, String event_tostring, String processing_time,
        String additional_data);
  }

  //----------------------------------------------------------------------------
  /**
   * Records the processor debug information as a status update delayed
   * debug information event.
   */
  private static class ApplicationStatusUpdateDelayedRecorder extends AProcessorDebugInfoRecorder
  {
    //--------------------------------------------------------------------------
    private ApplicationStatusUpdateDelayedRecorder()
    {
      // Singleton pattern
    }

    //--------------------------------------------------------------------------
    private static ApplicationStatusUpdateDelayedRecorder instance = null;

    //--------------------------------------------------------------------------
    public static synchronized ApplicationStatusUpdateDelayedRecorder getInstance()
    {
      if (instance == null)
      {
        instance = new ApplicationStatusUpdateDelayedRecorder();
      }

      return instance;
    }

    //--------------------------------------------------------------------------
    @Override
    protected void record(Processor processor, Object current_event, String event_class,
        String event_tostring, String processing_time, String additional_data)
    {
      AEventRecord event = new ApplicationStatusUpdateDelayedDebugInformation(
          new String[] {processor.getName(), event_class, event_tostring, processing_time, additional_data});

      // Raw event data is attached only when desensitisation is off and the event can supply it.
      if (!SystemProperties.shouldDesensitizeEventData())
      {
        if (current_event instanceof IRawDataContainer)
        {
          IRawDataContainer raw_data_container = (IRawDataContainer)current_event;
          event.setData(raw_data_container.getRawData());
        }
      }

      EventRecorder.recordEvent(event);
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Records the processor debug information as a worker thread processing
   * threshold exceeded event.
   */
  private static class EventProcessingDurationExceededRecorder extends AProcessorDebugInfoRecorder
  {
    //--------------------------------------------------------------------------
    private EventProcessingDurationExceededRecorder()
    {
      // Singleton pattern
    }

    //--------------------------------------------------------------------------
    private static EventProcessingDurationExceededRecorder instance = null;

    //--------------------------------------------------------------------------
    public static synchronized EventProcessingDurationExceededRecorder getInstance()
    {
      if (instance == null)
      {
        instance = new EventProcessingDurationExceededRecorder();
      }

      return instance;
    }

    //--------------------------------------------------------------------------
    @Override
    protected void record(Processor processor, Object current_event, String event_class,
        String event_tostring, String processing_time, String additional_data)
    {
      AEventRecord event = new WorkerThreadProcessingThresholdExceeded(
          new String[] {processor.getName(), event_class, event_tostring, processing_time,
                        additional_data, String.valueOf(ProcessingDelayed.getMaxDurationProperty())});

      if (!SystemProperties.shouldDesensitizeEventData())
      {
        if (current_event instanceof IRawDataContainer)
        {
          IRawDataContainer raw_data_container = (IRawDataContainer)current_event;
          event.setData(raw_data_container.getRawData());
        }
      }

      EventRecorder.recordEvent(event);
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Writes the processor debug information to a <code>Writer</code>.
   */
  private static class WriterRecorder extends AProcessorDebugInfoRecorder
  {
    private Writer writer = null;
    private String debug_info = "Debug information for \"%s\":\n" +
                                "Event: %s\n" +
                                "Event description: %s\n" +
                                "Elapsed processing time: %s\n" +
                                "Additional data:%s\n";

    //--------------------------------------------------------------------------
    public WriterRecorder(Writer writer)
    {
      this.writer = writer;
    }

    //--------------------------------------------------------------------------
    @Override
    protected void record(Processor processor, Object current_event,
        String event_class, String event_tostring, String processing_time,
        String additional_data)
    {
      try
      {
        // The format supplies its own newline for each section, and additional_data already starts
        // with blank lines when details exist.
        this.writer.append(String.format(debug_info, processor.getName(), event_class,
            event_tostring, processing_time, additional_data));
      }
      catch (IOException e)
      {
        throw new XSoftwareFailure("Failed to append to writer", e);
      }
    }
  }

  //----------------------------------------------------------------------------
  /**
   * Settings for the maximum event processing duration of a worker thread.
   */
  static class ProcessingDelayed
  {
    // event processing threshold for debug info logging, in milliseconds (0 means disabled)
    public static final String EVENT_PROCESSING_MAX_DURATION_PROPERTY = "belvidor.env.event_processing_max_duration";
    public static final int EVENT_PROCESSING_MAX_DURATION_DEFAULT = 0;
    public static final int EVENT_PROCESSING_MIN_THRESHOLD = 100;
    
    //--------------------------------------------------------------------------
    public static int getMaxDurationProperty()
    {
      int event_processing_max_duration = SystemProperties.getAsInt(EVENT_PROCESSING_MAX_DURATION_PROPERTY, EVENT_PROCESSING_MAX_DURATION_DEFAULT);
      
      // Disable if the specified max duration is nonzero but less than the minimum allowed threshold.
      if (event_processing_max_duration != 0 && event_processing_max_duration < EVENT_PROCESSING_MIN_THRESHOLD)
      {
        event_processing_max_duration = 0;
      }

      return event_processing_max_duration;
    }
    
    //--------------------------------------------------------------------------
    private ProcessingDelayed()
    {}
  }
}
