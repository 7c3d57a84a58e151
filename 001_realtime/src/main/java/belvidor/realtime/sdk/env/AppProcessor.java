/*
 * Supplies the event handling for a realtime application service's processor threads. processEvent
 * handles the initialization event, status updates and administrative commands from endpoints, and
 * passes commands it does not recognise to the subclass through processCommand. On InitEvent,
 * initializeApp registers properties and configuration managers, loads and activates the first
 * configuration, calls initialize, and writes the application state through stored procedures.
 * RESYNC repeats the load-then-activate sequence, and the static resync_active flag, guarded by
 * resync_lock, turns away overlapping requests. Static tables keyed by queue hold the
 * configuration managers and the per-thread timing slots that processEvent fills and THREAD
 * reports.
 */
package belvidor.realtime.sdk.env;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.env.customclasses.XCustomClassRetrievalError;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.ATraceStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.AppCommandInvalid;
import belvidor.realtime.sdk.eventrecorder.events.AppCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.AppInitializationComplete;
import belvidor.realtime.sdk.eventrecorder.events.AppResyncCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.ApplicationStarted;
import belvidor.realtime.sdk.eventrecorder.events.AuditTrailInactive;
import belvidor.realtime.sdk.eventrecorder.events.AuditingOfDatabaseAdministratorsDisabled;
import belvidor.realtime.sdk.eventrecorder.events.BinaryEventDataInTheClearPCIWarning;
import belvidor.realtime.sdk.eventrecorder.events.BinaryEventDataInTheClearPropertyEnabled;
import belvidor.realtime.sdk.eventrecorder.events.EventDesensitizationDisabled;
import belvidor.realtime.sdk.eventrecorder.events.EventInsecureCommandsAllowed;
import belvidor.realtime.sdk.eventrecorder.events.LegacySystemPropertiesSet;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataTraceDesensitizationDisabled;
import belvidor.realtime.sdk.eventrecorder.events.PCIDSSComplianceEnforced;
import belvidor.realtime.sdk.eventrecorder.events.ResyncAbortedDeadlockedWorkerThread;
import belvidor.realtime.sdk.eventrecorder.events.ResyncCannotCheckForDeadlockedWorkerThread;
import belvidor.realtime.sdk.eventrecorder.events.ServiceAborted;
import belvidor.realtime.sdk.eventrecorder.remotetrace.RemoteTracePublisher;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.eventrecorder.scribes.TraceScribe;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.DebugOutputFile;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.Threads;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.XThreadDebugUnsupported;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.util.perfmon.PerfMapManager;

/**
 * Subclasses supply initialize, getAppState and processCommand, and may override the protected
 * hooks for configuration loading, resync permission and compliance checks. Several processors can
 * read one queue, so the state they share is kept in static fields keyed by that queue.
 */
public abstract class AppProcessor extends Processor
{
	/**
	 * Serializes initThreadActivity, so two processors joining the same queue cannot take the same
	 * slot number or overwrite each other's resized arrays.
	 */
	private static Object			thread_init_lock = new Object ();
	/**
	 * Index of this processor's slot in the shared ThreadActivity arrays, assigned once in
	 * initThreadActivity.
	 */
	private int						thread_nr;
	/**
	 * Start time of the event being handled, or 0 between events; processEvent copies it into the
	 * shared slot when the event finishes.
	 */
	private long					this_thread_enter = 0;
	/**
	 * Maps each queue to the ThreadActivity shared by all processors reading that queue.
	 */
	private static Hashtable		thread_activity_cache = new Hashtable ();
	/**
	 * Same object as the cache entry for this processor's queue. run sets it before any event is
	 * handled, so processEvent, THREAD and getLastEventProcessingTime depend on run having
	 * started.
	 */
	private ThreadActivity			thread_activity = null;
	/**
	 * Per-queue timing table: slot i holds the last finished event of the processor whose
	 * thread_nr is i.
	 */
	private static class ThreadActivity
	{
		/**
		 * Start and finish times, in milliseconds, of each slot's last event; THREAD and
		 * getLastEventProcessingTime report their difference.
		 */
		public long[]	thread_enter,
						thread_leave;
		public Object[] thread_event = null;
		/**
		 * Number of processors registered on the queue so far, which is also the length of the
		 * arrays after the latest registration.
		 */
		public int		max_thread_nr = 0;
	}
	/**
	 * Configuration state for one queue: the manager that builds configuration sets, the set now
	 * active, the set most recently loaded, and the scribe manager registered during
	 * initialization.
	 */
	private static class ConfigMgrs
	{
		public ConfigManager	config_manager = null;
		/**
		 * Null until the first activation; internalActivateConfig moves new_config here, and
		 * internalLoadConfig uses it as the base for the next load.
		 */
		public ConfigManager.ConfigSet		current_config = null;
		public ConfigManager.ConfigSet		new_config = null;
		/**
		 * Stays null unless initializeApp ran its BelvidorApp branch, so callers check it before
		 * asking whether the event recorder is active.
		 */
		public ScribeConfigManager scribe_mgr = null;
	}

	/**
	 * Queue to ConfigMgrs, filled by initializeApp. A resync on a queue with no entry gets null
	 * and runs only the subclass load and activate hooks.
	 */
	private static Hashtable	config_mgrs = new Hashtable();
	/**
	 * Class name to configuration object, filled by registerAppConfiguration and read by
	 * getAppConfig.
	 */
	private static HashMap<String, ConfigManager.AConfig> app_cfg_mgrs = new HashMap<String, ConfigManager.AConfig>();
	private static Object		resync_lock = new Object (); // synchronizes access to resync_active
	/**
	 * True while the first load or a resync runs; preProcessResync refuses any RESYNC that arrives
	 * while it is set.
	 */
	private static boolean		resync_active = false; 
	/**
	 * Built in initializeApp from the application name. It is attached to command events and to
	 * any record passed to the private recordEvent that has no ApplicationContext.
	 */
	private static ApplicationContext	app_context;
	/**
	 * Created once in initializeApp, after the subclass has initialized, through the overridable
	 * newQueueRegulator.
	 */
	private static QueueRegulator queue_regulator;
	/**
	 * Set once the first configuration is active and initialize has returned; isInitialized
	 * reports it.
	 */
	private static boolean initialized = false;
	/**
	 * Class name to registered configuration, for custom classes in the CONFIG category whose
	 * app_name matches this application.
	 */
	private static Hashtable custom_configs = new Hashtable ();

	/**
	 * Category name passed to CustomClassSourceFactory to find custom configuration classes.
	 */
	private static final String CONFIG_CUSTOM_CLASS_CATEGORY = "CONFIG";

	/**
	 * Name under which updateLicenseTypePrivateProperty stores the license's PCI DSS setting
	 * through cfg_set_private_property.
	 */
	private static final String PRIVATE_PROPERTY_LICENSE_ENFORCES_PCI_DSS = "belvidor.env.license_enforces_pci_dss";

	//*******************************************************************
	//  process overrides
	//*******************************************************************
	//*-----------------------------------------------------------------*
	public				AppProcessor ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		super ();
		//*.................................................................*
	} // AppProcessor
	//*-----------------------------------------------------------------*
	public				AppProcessor (Queue queue)
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		super (queue);
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	public void run ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		initThreadActivity ();
		//*.................................................................*
		//*.................................................................*
			super.run ();
		//*.................................................................*
	} // run
	//*-----------------------------------------------------------------*
	protected ISupportFrameworkScribeListener
		getSupportFrameworkScribeListener ()
	//*-----------------------------------------------------------------*
	{
		// The default passes no listener to the scribe manager during initializeApp; a subclass
		// can return one to have it registered.
		return (null);
	}
	//*=================================================================*
	//  public members available to application
	//*=================================================================*
	//*-----------------------------------------------------------------*
	public static ConfigManager.AConfig getConfig (String class_name)
	//*-----------------------------------------------------------------*
	{
		// Returns null for a class name that registerCustomConfigurations did not store.
		return ((ConfigManager.AConfig) custom_configs.get (class_name));
	}
	//*-----------------------------------------------------------------*
	public static <T> T getAppConfig (Class<T> classInstance)
	//*-----------------------------------------------------------------*
	{
		// Looks up by the fully qualified name of classInstance and returns null if
		// registerAppConfiguration was never called for that class.
		return (T) (app_cfg_mgrs.get (classInstance.getName ()));
	}
	//*=================================================================*
	//  to be implemented by application
	//*=================================================================*
	//*-----------------------------------------------------------------*
	abstract protected void		initialize () throws Exception;
	//*-----------------------------------------------------------------*
	//*=================================================================*
	//  processor overrides
	//*=================================================================*
	//*-----------------------------------------------------------------*
	public void	close ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		try
		{
			// Writes state value 1 with no start date through updateAppState. An Exception is
			// recorded rather than thrown, so close finishes normally.
			updateAppState (1, null);
		}
		catch (Exception e)
		{	
			EventRecorder.recordEvent (e);
		}
		//*.................................................................*
		//*.................................................................*
	} // close
	//*=================================================================*
	//  inheritable members
	//*=================================================================*
	//*-----------------------------------------------------------------*
	protected abstract int		getAppState () throws Exception;
	//*-----------------------------------------------------------------*
	protected abstract void	processCommand (String command,
									String parameter[],
									IEndpoint cmd_ep) throws Exception;
	//*=================================================================*
	//  private members
	//*=================================================================*
	//*-----------------------------------------------------------------*
	private void	processStatusUpdateEvent
						(StatusUpdateEvent event) throws Exception, SQLException
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		boolean status_updated_in_db = false;
		// notifyDequeued is called before the state is read and written, so it happens even when
		// that update throws.
		try
		{
			event.notifyDequeued ();
			updateAppState (getAppState (), null);
			status_updated_in_db = true;
		}
		finally
		{
			// Runs on both success and failure and passes true only if updateAppState returned
			// normally; any exception still propagates to processEvent.
			event.notifyUpdateCompleted (status_updated_in_db == true);
		}
	} // processStatusUpdateEvent
	//*-----------------------------------------------------------------*
	private void			updateAppState (int state, Date start_date)
									throws Exception 
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		if (!(ServiceApp.getInstance () instanceof BelvidorApp))
		{
			// When the service app is not a BelvidorApp, neither AppStatus nor the database is
			// touched.
			return;
		}
		// The in-memory state is set before the database call, so it changes even if the call
		// fails.
		AppStatus.setCurrentAppState (state);
		//*.................................................................*
		Connection cn = null;
		CallableStatement stmt = null;
		
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			// task_update takes the application name, the state and the start timestamp; a null
			// start_date is sent as SQL NULL.
			stmt = cn.prepareCall
										("{call task_update(?,?,?)}");
			stmt.setString (1, App.getName ());
			stmt.setInt	  (2, state);

			if(start_date == null)
			{
				stmt.setNull (3, Types.TIMESTAMP);
			} else
			{
				stmt.setTimestamp (3, new Timestamp (start_date.getTime ()));								
			}

			stmt.execute ();
			// Commit and cleanup both go through JdbcManager, and cleanup in finally releases the
			// statement and connection whether or not execute throws.
			JdbcManager.commit (cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt);
		}
	} // updateAppState
	//*-----------------------------------------------------------------*
	private void updateResyncStatus ( ConfigManager.ResyncType load_type,
                                      TreeSet<String> config_managers_to_resync )
                                                                throws Exception 
    //*-----------------------------------------------------------------*
    {
        // Writes one resync status row for each configuration manager named, or a single row with
        // a null manager when none is named. A participant id is passed only for a
        // ParticipantLoad.
        String application_name = App.getName ();
        Integer participant_id = null;
        if ( load_type != null )
        {
            switch ( load_type.mode )
            {
                case ParticipantLoad:
                    // Only the ParticipantLoad mode carries a participant id; every other mode,
                    // and a null load_type, leaves it null.
                    participant_id = (((ConfigManager.ResyncType.ParticipantLoad) load_type)).participant_id;
                    break;
                default:
                    break;
            }
        }

        // loops through all specified config managers to insert resync status rows for each of them
        if ( config_managers_to_resync == null || config_managers_to_resync.isEmpty () )
        {
            // Start-up and unfiltered resyncs take this path; for example,
            // updateResyncStatus(null, null) writes one row with a null participant and a null
            // manager.
            updateResyncStatusInDatabase ( application_name, participant_id, null );
        }
        else
        {
            // A TreeSet iterates in sorted order, so rows are written alphabetically, each with
            // its own connection and commit. A failure stops the loop, and rows written before it
            // stay committed.
            Iterator<String> iterator = config_managers_to_resync.iterator ();
            while ( iterator.hasNext () )
            {
                String config_manager = iterator.next ();
                updateResyncStatusInDatabase ( application_name, participant_id, config_manager );
            }
        }
    }

    private void updateResyncStatusInDatabase ( String application_name, 
                                                Integer participant_id, 
                                                String config_manager )
                                                                throws SQLException
    //*-----------------------------------------------------------------*
    {
        Connection cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection ();
            // resync_status_update receives the application name, then the participant id or NULL,
            // then the manager name, which may be null.
            stmt = cn.prepareCall ( "{call resync_status_update(?,?,?)}" );
            // Running placeholder index; it reaches 4 once the three parameters are bound.
            int row_index = 1;
            stmt.setString ( row_index++, application_name );

            if ( participant_id == null )
            {
                stmt.setNull ( row_index++, Types.INTEGER );
            }
            else
            {
                stmt.setInt ( row_index++, participant_id );
            }

            stmt.setString ( row_index++, config_manager );

            stmt.execute ();
            JdbcManager.commit ( cn, stmt );
        }
        finally
        {
            JdbcManager.cleanup ( cn, stmt );
        }
    } // updateResyncStatusInDatabase
	//*-----------------------------------------------------------------*
	protected boolean		processEvent (Object event)
	//*-----------------------------------------------------------------*
	{
		// Returns true when the event is fully handled here and false when it is not, as for
		// commands left to further processing. Unknown event types also fall through to false.
		boolean result = false;
		//*.................................................................*
		this_thread_enter = System.currentTimeMillis ();
		try
		{
			// The order of the tests matters: InitEvent is checked before shouldDiscardEvent, so
			// initialization is never subject to queue regulation.
			if (event instanceof InitEvent)
			{
				try
				{
					InitEvent init_event = (InitEvent)event;
					// The sender is notified that the event has left the queue before
					// initialization starts.
					init_event.notifyDequeued ();
					initializeApp ();
                    result = true;
                    return result;

				}
				catch (Throwable e)
				{
					// A failure during initialization stops the process. Errors go to the event
					// recorder only if the scribe manager was registered and reports the recorder
					// active; otherwise they go to ServiceApp.reportError.
					ConfigMgrs config = (ConfigMgrs) config_mgrs.get(getQueue ());
					if(config != null && config.scribe_mgr != null && config.scribe_mgr.isEventRecorderActive ())
					{
						EventRecorder.recordEvent (e);
						EventRecorder.recordEvent (new ServiceAborted
														(new AContext[]{new ExceptionContext (e)}));
					}
					else
					{
						// the event recorder is not available, report the error through the service app
						ServiceApp.getInstance ().reportError (null, e);
					}

					// Exit status 0 is used here, as it is for the start-up failures inside
					// initializeApp.
					System.exit (0);
				}
				result = true;
	            return result;
			}
            else if (shouldDiscardEvent (event))
            {
                // A discarded event counts as handled, and the finally block still stores its
                // timing.
                result = true;
                return result;
            }

            // For commands, preProcessCommand returns true when it answered the command itself; in
            // either case the endpoint is passed to closeCommandPortAfterEventProcessed.
            if (event instanceof Command.Event)
            {
                Command.Event command = (Command.Event)event;

                try
                {
                    if (preProcessCommand (command) == true)
                    {
                        closeCommandPortAfterEventProcessed (command.getEndpoint ());
                        result = true;
                        return result;
                    }
                    else
                    {
                        // With an idle time of 0 this closes the endpoint at once, so anything
                        // processCommand or RESYNC sends must go out before they return.
                        closeCommandPortAfterEventProcessed (command.getEndpoint ());
                    }
                }
                catch (Throwable e)
                {
                    // Any Throwable from command handling, including a failed RESYNC load, is
                    // recorded and logged as AppCommandInvalid with this response. The response is
                    // then sent to the client, and the endpoint is closed immediately rather than
                    // through the idle timer.
                    String response = "COULD NOT PROCESS COMMAND";
                    
                    EventRecorder.recordEvent (e);
                    
                    String cmd_str = command.getCommandData ();
                    if (cmd_str != null)
                    {
                        // Underscores become spaces only in the event detail; the endpoint
                        // receives the constant response.
                        cmd_str = cmd_str.replace ('_', ' ');
                    }
                    
                    String[] detail = new String[] {cmd_str, response};
                    AEventRecord er_event = new AppCommandInvalid (detail);
                    er_event.addContext (new EndpointContext (command.getEndpoint ()));
                    EventRecorder.recordEvent (er_event);
    
                    command.getEndpoint ().send (response);
                    command.getEndpoint ().close ();
                    result = true;
                    return result;
                }
                // false tells the caller that the command still needs further processing.
                result = false;
                return result;
            }
			//*-------------------------------------------------------------*
			else if (event instanceof StatusUpdateEvent)
			{
				try
				{
					processStatusUpdateEvent ((StatusUpdateEvent) event);
					result = true;
			        return result;
				}
				catch (Throwable e)
				{
					EventRecorder.recordEvent (e);
					result = true;
			        return result;
				}
			}
			//*-------------------------------------------------------------*
			else if (event instanceof InitBarrierEvent)
			{
	            // Barrier events need no work here and count as handled.
	            result = true;
	            return result;
			}
		}
		finally
		{
			// Timing is stored for every event that reaches the try, including discarded events
			// and those whose handling throws. For example, entering at 1000 and leaving at 1250
			// shows as 250ms for this slot in THREAD.
			thread_activity.thread_enter[thread_nr] = this_thread_enter;
			thread_activity.thread_leave[thread_nr] = System.currentTimeMillis ();
			// Only the class name is kept, so THREAD shows the event type, not its contents.
			thread_activity.thread_event[thread_nr] = event.getClass ().getName ();
			this_thread_enter = 0;
		}
		//*.................................................................*
		return result;
	} // processEvent
	//*-----------------------------------------------------------------*
	private void closeCommandPortAfterEventProcessed (IEndpoint endpoint_to_close)
	//*-----------------------------------------------------------------*
	{
		// With a non-zero idle time, the endpoint is held in endpoints_to_close under its id, and
		// the timer callback closes it when the entry times out.
		if (SystemProperties.getCommandEndpointIdleTime () == 0)
		{
			// if the command endpoint idle time is 0, close the endpoint immediately
			endpoint_to_close.close ();
		}
		else
		{
			//*.................................................................*
			endpoints_to_close.put (Integer.valueOf (endpoint_to_close.getId ()), endpoint_to_close);
			//*.................................................................*
		}
	}
	//*-----------------------------------------------------------------*
    private boolean     preProcessCommand (Command.Event event)
    	throws Exception
    //*-----------------------------------------------------------------*
    {
        // Built-in administrative commands are answered here. RESYNC and any unrecognised command
        // return false, so processEvent treats them as not fully processed.
        String              cmd 			= event.getCommand ();
        String[]            parms 			= event.getParameters ();
        IEndpoint           cmd_ep 			= event.getEndpoint ();
        // Local start time used for the processing_time detail; it shadows the field that
        // processEvent uses for thread timing.
        long				this_thread_enter = System.currentTimeMillis ();
        String				rsp 			= null;
		AEventRecord 		cmd_recv_event 	= null;
		String 				cmd_str 		= event.getCommandData ();

		if (cmd_str != null)
		{
			// Underscores become spaces in the copy of the command text stored in the event
			// details.
			cmd_str = cmd_str.replace ('_', ' ');
		}

		// Prepared for every command but recorded only on the fully handled path. RESYNC records
		// its own copy, and commands passed to processCommand record none here.
		cmd_recv_event = new AppCommandReceived (new AContext[]{app_context, new EndpointContext (cmd_ep)},
												 new String[] {cmd_str});

        // The command word is matched case-insensitively and is not part of parms, so 'GET
        // PROPERTY x' gives parms {PROPERTY, x}.
        if (cmd.equalsIgnoreCase ("THREAD") == true)
        {
            rsp = processThreadCommand ();
        }
        else if (("RESYNC").equalsIgnoreCase (cmd) == true)
		{
			// RESYNC is logged twice: this record marks receipt before any work starts, and a
			// second AppCommandReceived carries the outcome and the duration.
			EventRecorder.recordEvent (new AppResyncCommandReceived
												(new AContext[]{app_context, new EndpointContext (cmd_ep)},
												 new String[] {cmd_str}));
        	String resync_response = processResyncCommand (cmd_ep, cmd, parms);

        	// Milliseconds since preProcessCommand started, cast to int.
        	int processing_time = (int)(System.currentTimeMillis () - this_thread_enter);

        	cmd_recv_event = new AppCommandReceived (new AContext[]{app_context, new EndpointContext (cmd_ep)},
					 								 new String[] {cmd_str, resync_response, ""+processing_time});

			EventRecorder.recordEvent (cmd_recv_event);

        	// The collated resync reply is sent here, before processEvent passes the endpoint to
        	// closeCommandPortAfterEventProcessed.
        	cmd_ep.send (resync_response);

        	return false;	// indicate it was not yet fully processed (ie - remaining
							// logic is required).
		}
        else if (("GET").equalsIgnoreCase (cmd) == true && parms != null && parms.length > 0 && ("PROPERTY").equalsIgnoreCase (parms[0]) == true)
        {
            // This branch needs parms[0] to be PROPERTY. 'GET PARTICIPANT PROPERTY ...' has
            // PARTICIPANT there, so it falls through to the next test.
            rsp = processGetPropertyCommand (parms);
        }
        else if (("GET").equalsIgnoreCase (cmd) == true && parms != null && parms.length > 1 && ("PARTICIPANT").equalsIgnoreCase (parms[0]) == true && ("PROPERTY").equalsIgnoreCase (parms[1]) == true)
        {
        	// Needs at least PARTICIPANT and PROPERTY; the participant and property name are
        	// checked in the called method.
        	rsp = processGetParticipantPropertyCommand (parms);
        }
        else if (("SET").equalsIgnoreCase (cmd) == true && parms != null && parms.length > 0 && ("PROPERTY").equalsIgnoreCase (parms[0]) == true)
        {
            rsp = processSetPropertyCommand (parms);
        }
        else if (("SET").equalsIgnoreCase (cmd) == true && parms != null && parms.length > 1 && ("PARTICIPANT").equalsIgnoreCase (parms[0]) == true && ("PROPERTY").equalsIgnoreCase (parms[1]) == true)
        {
            // For example, 'SET PARTICIPANT PROPERTY 7 name=value 30 M' gives parms {PARTICIPANT,
            // PROPERTY, 7, name=value, 30, M}.
            rsp = processSetParticipantPropertyCommand (parms);
        }
        else if ((("LICENSE").equalsIgnoreCase (cmd) == true || ("LICENCE").equalsIgnoreCase (cmd)) == true && parms != null && parms.length == 1 && ("?").equalsIgnoreCase (parms[0]) == true)
        {
            // Either spelling is accepted, but only with exactly one parameter, '?'; any other
            // form goes to processCommand.
            rsp = processLicenseCommand ();
        }
        else if (("SET").equalsIgnoreCase (cmd) == true && parms != null && parms.length > 0 && ("TRACE").equalsIgnoreCase (parms[0]) == true)
        {
            // SET TRACE is tested after SET PROPERTY and SET PARTICIPANT PROPERTY, so the first
            // parameter decides which branch runs.
            rsp = processSetTracingCommand (parms);
        }
        else if (("PERFMON").equalsIgnoreCase (cmd) == true)
        {
            // PERFMON with any parameters is handled here, and processPerfmonCommand checks them.
            rsp = processPerfmonCommand (parms);
        }
        else
        {
            // Unrecognised commands, including GET or SET with other first parameters, go to the
            // subclass along with the original endpoint.
            processCommand (cmd, parms, cmd_ep);
            return false;	// indicate it was not yet fully processed (ie - remaining
							// logic is required).
        }
        
    	// Every built-in branch reaches here with rsp set. The response is sent, then stored as
    	// detail 1 of the receipt event, with the duration as detail 2.
    	int processing_time = (int)(System.currentTimeMillis () - this_thread_enter);

		cmd_ep.send (rsp);

		// Details 1 and 2 are filled in only now, because the response and the duration are not
		// known when the event is created.
		cmd_recv_event.setDetail (1, rsp);
		cmd_recv_event.setDetail (2, processing_time);
		
		EventRecorder.recordEvent (cmd_recv_event);

        return true;	// indicate it was fully processed (ie - remaining
						// logic should not apply).
    } // preProcessCommand
	//*-----------------------------------------------------------------*
	private String processResyncCommand (IEndpoint cmd_ep, String cmd, String [] parms)
		throws Exception
	//*-----------------------------------------------------------------*
	{
    	// Replies from the base resync and the subclass go through this wrapper and are returned
    	// as one string for the caller to send.
    	CollatedEndpoint collated_ep = new CollatedEndpoint (cmd_ep);
        // since RESYNC was issued with no parameters, resync all...
        if (parms == null || parms.length == 0)
        {
        	// A subclass that returns false from supportsResync still gets the base resync, but
        	// without the label prefixes, and its processCommand is not called.
        	if (supportsResync () == true)
        	{
        		collated_ep.send ("AppProcessor: ");
        	}
        	// Returns false when the resync was refused or aborted, and in that case the subclass
        	// resync is skipped.
        	boolean success = processApplicationResync (collated_ep);
        	if (success == true && supportsResync () == true)
        	{
        		collated_ep.send (";"+getClass ().getName ()+": ");
                // process parent resync before application resync
        		processCommand (cmd, parms, collated_ep);
        	}
        }
        else
        {
        	processCommand (cmd, parms, collated_ep);
        }
		
        // Compliance events are recorded after every RESYNC whose steps return normally, with or
        // without parameters.
        validatePCIDSSCompliance ();
        
		return Transform.getString (collated_ep.getCollatedData ());
	}
	//*-----------------------------------------------------------------*
	private String	processLicenseCommand ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		String response;
		// With license checking off, the answer does not depend on any license details.
		if (!LicenseInspector.isLicenseCheckingEnabled ())
		{
			response = "LICENSE IS NOT REQUIRED";
		}
		else
		{
			LicenseInspector.LicenseDetails ld =
				LicenseInspector.getLicenseDetails ();
			SimpleDateFormat df = new SimpleDateFormat ("dd MMM yyyy");
			if (ld != null)
			{
				// Parts are joined with ';', and semicolons inside the host list become commas, so
				// ';' appears only between parts.
				response =
					";" + "Version: " + ld.getLicenseVersion () +
					";" + "Licensed hosts: " +
						ld.getRegisteredHosts ().replaceAll (";", ",") +
					";" + "Expiry date: " +
						df.format (ld.getExpiryDate ()) +
					";" + ld.getClientName ();

				if (ld.isPCIDSSComplianceEnforced ())
				{
					// Prepended, so the final order is the expiry warning (if any), then this
					// compliance note, then the details.
					response = ";Compliance with the Payment Card Industry Data Security Standard (PCI DSS) must be enforced according to the Belvidor license. Any application configuration that is non-compliant will be ignored and a compliant configuration will be assumed. Refer to the Belvidor Realtime Framework User Guide for information regarding PCI DSS related configuration options." + response;
				}

				if (ld.isLicenseRelaxed () == false)
				{
					// Built last but placed first, and only for licenses that are not relaxed.
					response =
						"The Belvidor system covered by this license will " +
						"cease to operate if this license expires and is not " +
						"replaced with a new, updated license." +
						response;
				}
			}
			else
			{
				response = "No Belvidor license available";
			}
		}
		//*.................................................................*
		//*.................................................................*
			return response;
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	private String	processGetPropertyCommand (String [] parms) throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		if(parms.length <= 1) 
        {
             // 'GET PROPERTY' with no name has one parameter and is rejected here.
             return ("Invalid number of parameters.");
        }
		// parms[0] is PROPERTY; the name follows it, and any later parameters are ignored.
		String property = parms [1];

		return getPropertyValue (property);
	}
	//*-----------------------------------------------------------------*
	private String	processGetParticipantPropertyCommand (String [] parameters) throws Exception
	//*-----------------------------------------------------------------*
	{
		// Needs PARTICIPANT, PROPERTY, the participant and the property name, so fewer than four
		// parameters are rejected.
		if(parameters.length <= 3) 
        {
             return ("Invalid number of parameters.");
        }
		//*.................................................................*
		String errorMessage = "Unable to return participant property.";
		// Placeholder only; every path that uses participantId assigns it first.
		Integer participantId = -1;
		ParticipantCfgManager config = getAppConfig (ParticipantCfgManager .class);
		if (config != null)
		{
			//*.................................................................*
			try
			{
				// A numeric argument is taken only as an id; a non-numeric one is looked up as a
				// participant name in the catch.
				participantId = Integer.parseInt (parameters [2]);
				if (!config.doesParticipantExist (participantId))
				{
					return errorMessage + " Invalid participant ID: " + participantId +".";
                }
			}
			catch (NumberFormatException e)
			{
				String participantName = parameters [2];
				if (!config.doesParticipantExist (participantName))
				{
	                return errorMessage + " Invalid participant name: " + participantName +".";
				}
				// The name is resolved to its id because participant properties are read by id.
				participantId = config.getParticipantId (participantName);
			}
			//*.................................................................*
			//*.................................................................*
			String property = parameters [3];

			// null means the property has no value for this participant, and it becomes an error
			// message rather than a value.
			String value = PropertiesManager.getInstance ().getParticipantProperty (participantId, property);
			if (value == null)
	        {
	            return errorMessage + " Property '" + property + "' not set.";
	        }
	    
	        return (value);
			//*.................................................................*
		}
		else
		{
			// Without a ParticipantCfgManager registered through registerAppConfiguration,
			// participant properties cannot be read.
			return errorMessage + " This application does not have a registered participant config manager.";
		}
	}
	
	//*-----------------------------------------------------------------*
    private String processPerfmonCommand (String [] parm)
    //*-----------------------------------------------------------------*
    {
        //*.................................................................*
        if (parm != null && parm.length == 1)
        {
            // Only REFRESH, in any case, is accepted, and only as the single parameter.
            if (("REFRESH").equalsIgnoreCase (parm [0]) && true)
            {
                PerfMapManager.refreshRegisteredMaps ();
                return ("Performance monitoring counters refreshed.");
            }
            else
            {
                return ("Invalid parameter [" + parm [0] + "]. Should be REFRESH.");
            }
        }
        // No parameters, or more than one, land here.
        return ("Invalid number of parameters.");
    } // processPerfmonCommand
	//*-----------------------------------------------------------------*
	private String processSetPropertyCommand (String [] parm)
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		if(parm.length <= 1) 
        {
             // Needs at least PROPERTY and property=value.
             return ("Invalid number of parameters.");
        }
		
		// Splits at the first '=', so 'a=b=c' sets property a to b=c, and '=x' gives an empty
		// property name.
		int equals_pos = parm[1].indexOf ("=");
        if (equals_pos == -1)
        {
           return ("Invalid property.  Expected property=value.");
        }

        String property = parm[1].substring (0, equals_pos);
        String value	= parm[1].substring (equals_pos + 1);

        // The property must be registered as resyncable or dynamic; static properties cannot be
        // changed by this command.
        boolean is_resyncable = PropertiesManager.getInstance ().isResyncableProperty (property);
        boolean is_dynamic = PropertiesManager.getInstance ().isDynamicProperty (property);
        if (is_resyncable == false && is_dynamic == false)
        {
            return ("Property not resyncable or dynamic or not in use " + 
                "and therefore not registered as resyncable or dynamic [" + 
                 property + "].");
        }

        // A timeout applies only to dynamic properties, so a resyncable property with extra
        // parameters is refused.
        if (is_resyncable == true && parm.length > 2)
        {
        	return ("Resyncable properties do not support a timeout value [" +
        			property + "].");
        }
		
		// Without a timeout parameter, the two-argument setProperty is used, and the response
		// names the property kind from is_resyncable.
		if (parm.length <= 2)
		{
			// The new value could be altered by property validation
			value = PropertiesManager.getInstance ().setProperty (property, value);
			return ("Set "+ (is_resyncable ? "resyncable " : "dynamic ") + "property [" + property + "] to [" + value + "].");
		}
		else
		{
			//*.................................................................*

			//*.................................................................*
			long timeout = 0;
			try
			{
				// parm[2] is the timeout count. Zero passes the later sign check; only negative
				// values are refused.
				timeout = Long.parseLong (parm[2]);
			}
			catch (NumberFormatException nfe)
			{
				return ("Timeout is not a valid numeric value.");

			}
			if (timeout < 0)
			{
				return ("Timeout must be a positive value.");
			}
			//*.................................................................*

			//*.................................................................*

			//*.................................................................*
			long timeout_ms;

			// Defaults to a seconds unit if undefined
			EPropertyTimeoutUnit time_unit = EPropertyTimeoutUnit.SECONDS;

			// parm[3], when present, names the unit (H, M, S or MS, in any case); parameters after
			// it are ignored.
			if (parm.length >= 4)
			{
				time_unit = EPropertyTimeoutUnit.getTimeUnit (parm [3]);
				if (time_unit == null)
				{
					return ("Invalid unit for timeout. "+
							"Valid values are H, M, S, MS.");
				}
			}
			
			// Convert the specified unit to milliseconds
			timeout_ms = time_unit.convertTimeToMillis (timeout);
			// For example, 10 M becomes 10 * 60000 = 600000 ms. A product that overflows into a
			// negative number is reported as too large.
			if (timeout_ms < 0)
			{
				return ("Specified timeout value is too large. The millisecond equivalent of the specified timeout value cannot exceed " + Long.MAX_VALUE + ".");
			}
			//*.................................................................*

			// The new value could be altered by property validation
			value = PropertiesManager.getInstance ().setProperty (
					property, value, timeout_ms);
			// The timeout is echoed in the unit given, using the constant's name, for example 'for
			// a period of 10 MINUTES'.
			return ("Set dynamic property [" + property + "] to [" +
					value + "] for a period of " + timeout + " " +
					time_unit.toString () + ".");
		}
		//*.................................................................*
	} 
	//*-----------------------------------------------------------------*
	private String processSetParticipantPropertyCommand (String [] param)
	//*-----------------------------------------------------------------*
	{
		// Needs PARTICIPANT, PROPERTY, the participant and property=value.
		if(param.length <= 3) 
        {
             return ("Invalid number of parameters.");
        }
		//*.................................................................*
		Integer participant_id = -1;
		ParticipantCfgManager config = getAppConfig (ParticipantCfgManager .class);
		if (config != null)
		{
			//*.................................................................*
			try
			{
				// An id is accepted only if the participant manager knows a name for it; a
				// non-numeric argument is looked up as a name in the catch.
				participant_id = Integer.parseInt (param [2]);
				if ( config.getParticipantName (participant_id) == null )
				{
					return ("Property not set. Invalid Participant ID: " + participant_id + ".");
				}
			}
			catch (NumberFormatException e)
			{
				// not an integer, maybe it is a string
				participant_id = config.getParticipantId (param [2]);
				// getParticipantId returns null for an unknown name, which ends the command.
				if (participant_id == null)
				{
					return ("Property not set. Invalid Participant: " + param [2] + ".");
				}
			}
			//*.................................................................*

			//*.................................................................*
			int equals_pos = param[3].indexOf ("=");
			// Same first-'=' split as SET PROPERTY, applied to param[3].
			if (equals_pos == -1)
			{
				return ("Invalid property. Expected property=value.");
			}
	
			String property = param[3].substring (0, equals_pos);
			String value	= param[3].substring (equals_pos + 1);
	
			// Only dynamic properties can be set per participant; resyncable ones are refused
			// here.
			boolean is_dynamic= PropertiesManager.getInstance ().isDynamicProperty (property);
			if (is_dynamic == false)
			{
				return ("Property not dynamic or not in use " + 
	                "and therefore not registered as dynamic [" + 
	                 property + "].");
			}
			//*.................................................................*
			
			//*.................................................................*
			if (param.length <= 4)
			{
				// The new value could be altered by property validation
				value = PropertiesManager.getInstance ().setParticipantProperty (participant_id, property, value);
				return ("Set dynamic property [" + property + "] to [" + value + "].");
			}
			else
			{
				//*.................................................................*
	
				//*.................................................................*
				long timeout = 0;
				try
				{
					// The timeout and unit sit one place later than in SET PROPERTY, at param[4]
					// and param[5].
					timeout = Long.parseLong (param[4]);
				}
				catch (NumberFormatException nfe)
				{
					return ("Timeout is not a valid numeric value.");
	
				}
				if (timeout < 0)
				{
					return ("Timeout must be a positive value.");
				}
				//*.................................................................*
	
				//*.................................................................*
	
				//*.................................................................*
				long timeout_ms;
	
				// Defaults to a seconds unit if undefined
				EPropertyTimeoutUnit time_unit = EPropertyTimeoutUnit.SECONDS;
	
				if (param.length >= 6)
				{
					time_unit = EPropertyTimeoutUnit.getTimeUnit (param [5]);
					if (time_unit == null)
					{
						return ("Invalid unit for timeout. "+
								"Valid values are H, M, S, MS.");
					}
				}
				
				// Convert the specified unit to milliseconds
				timeout_ms = time_unit.convertTimeToMillis (timeout);
				// For example, 2 H becomes 2 * 3600000 = 7200000 ms before being passed on as the
				// participant property's timeout.
				if (timeout_ms < 0)
				{
					return ("Specified timeout value is too large. The millisecond equivalent of the specified timeout value cannot exceed " + Long.MAX_VALUE + ".");
				}
				//*.................................................................*
	
				// The new value could be altered by property validation
				value = PropertiesManager.getInstance ().setParticipantProperty (
						participant_id, property, value, timeout_ms);
				return ("Set dynamic property [" + property + "] to [" +
						value + "] for a period of " + timeout + " " +
						time_unit.toString () + ".");
			}
			//*.................................................................*		
		}
		else
		{
			// The participant argument and the property are not parsed when no participant manager
			// is registered.
			return "Unable to set participant property. This application does not have a registered participant config manager.";
		}
	}
	//*-----------------------------------------------------------------*
	private String	processThreadCommand ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		StringBuffer rsp = new StringBuffer ("Thread activity(" + thread_activity.max_thread_nr + "):\n");
		// One line for each registered slot of this processor's queue, for example 'Thread 1:
		// <event class name> (12ms)'.
		for (int i = 0; i < thread_activity.max_thread_nr; i++)
		{
			// A slot with no finished event has both times 0, so it shows 'No activity (0ms)'. A
			// busy thread shows its last finished event, not the current one.
			long elapsed = thread_activity.thread_leave[i] - thread_activity.thread_enter[i];
			
			rsp.append ("Thread " + i + ": ");
			if (thread_activity.thread_event[i] != null)
			{
				rsp.append (thread_activity.thread_event[i]);
			}
			else
			{
				rsp.append ("No activity");
			}
			rsp.append (" (" + elapsed + "ms)\n");
		}
		String str = rsp.toString ();
		//*.................................................................*
		//*.................................................................*
			return (str);
		//*.................................................................*
	} // processThreadCommand
	//*-----------------------------------------------------------------*
	protected String processSetTracingCommand (String[] parms)
	//*-----------------------------------------------------------------*
	{
		// SET TRACE needs REMOTE or LOCAL as the second parameter.
		if(parms.length <= 1)
		{
			return ("Invalid number of parameters.");
		}

		// Stays null until parsed: TRUE for REMOTE, FALSE for LOCAL. Any other word returns before
		// the value is used.
		Boolean set_to_remote = null;

		String toggle_param = parms[1];
		if ("REMOTE".equalsIgnoreCase (toggle_param))
		{
			set_to_remote = Boolean.TRUE;
		}
		else if ("LOCAL".equalsIgnoreCase (toggle_param))
		{
			set_to_remote = Boolean.FALSE;
		}
		else
		{
			return ("Invalid parameter [" + toggle_param + "]. Should be "+
					"either REMOTE or LOCAL.");
		}
		
		String trace_set_to_desc =
			set_to_remote.booleanValue () ? "REMOTE" : "LOCAL";

		// A request that matches the current mode returns without touching the property or the
		// scribes.
		Boolean is_remote = SystemProperties.shouldEnableRemoteTracing ();
		if (is_remote.equals (set_to_remote))
		{
			return ("Trace already set to " + trace_set_to_desc);
		}
		else if (set_to_remote.booleanValue () &&
             (
             SystemProperties.getRemoteTraceAppHostAddr () == null ||
             SystemProperties.getRemoteTraceAppPort () == null
			 )
			)
		{
			// Switching to remote needs both the remote trace host and port; switching to local
			// has no such check.
			return ("Error. Tracing not set. Remote tracing host and/or "+
					"port number are not set correctly. See user guide for " +
					"details.");
		}

		// The mode is stored as the system property text 'true' or 'false' before the scribes are
		// told to update.
		System.setProperty ("belvidor.env.remote_tracing",
									set_to_remote.toString ());
		
		// Inform all trace scribes that the trace state has changed

		SnapshotEnumerator enumerator = EventRecorder.getRegisteredScribes ();

		// Works on a snapshot of the registered scribes, and only TraceScribe instances are told
		// to refresh their trace state.
		while (enumerator.hasMoreElements ())
		{
			Object obj = enumerator.nextElement ();
			if (obj instanceof TraceScribe)
			{
				TraceScribe scribe = (TraceScribe)obj;				
				scribe.updateTraceState ();
			}			
		}
		
		// Crypto tracing is refreshed only after the crypto configuration has been initialized, as
		// shown by that system property.
		if ( SystemProperties.getAsBoolean ("belvidor.crypto.crypto_config_initialized", false) )
		{
		    CryptoManager.getStaticConfiguration ().getTrace ().updateGlobalState ();
		}
		

		return ("Trace set to " + trace_set_to_desc);
	}
	//*=================================================================*
	//  protected members
	//*=================================================================*
	//*-----------------------------------------------------------------*
	protected long			getLastEventProcessingTime ()
	//*-----------------------------------------------------------------*
	{
		// Duration of this processor's last finished event, read from its shared slot; it is 0
		// before any event has finished.
		long lapsed_time;
		//*.................................................................*
		lapsed_time = thread_activity.thread_leave[thread_nr] - thread_activity.thread_enter[thread_nr];
		//*.................................................................*
		//*.................................................................*
			return (lapsed_time);
		//*.................................................................*
	} // getLastEventProcessingTime
	//*-----------------------------------------------------------------*
	protected int			getThreadCount ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
			return (thread_activity.max_thread_nr);
		//*.................................................................*
	} // getThreadCount
	//*=================================================================*
	//  custom behaviour overrides
	//*=================================================================*
	//*-----------------------------------------------------------------*
	protected void		registerConfigurations (ConfigManager config_manager)
							throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
	} // registerConfigurations

	/**
	 * Static and synchronized, so registrations from any thread go into one map; a second
	 * registration for the same class replaces the first.
	 */
	public static synchronized void registerAppConfiguration (Class<? extends ConfigManager.AConfig> clazz, ConfigManager.AConfig config)
	{
		app_cfg_mgrs.put (clazz.getName (), config);
	}
	//*-----------------------------------------------------------------*
	protected void		registerCustomConfigurations (ConfigManager config_manager)
							throws Exception
	//*-----------------------------------------------------------------*
	{
		// Walks every custom class in the CONFIG category and registers those whose app_name
		// parameter matches this application, ignoring case.
		ACustomClassSource class_source =
				CustomClassSourceFactory.getCustomClassSource (CONFIG_CUSTOM_CLASS_CATEGORY);

		// Keys are the classes' unique names, which are used only in the error raised for a class
		// of the wrong type.
		Hashtable config_classes = class_source.getAllCustomClassesByUniqueName ();

		Enumeration enumeration = config_classes.keys ();
		while (enumeration.hasMoreElements ())
		{
			String name = (String)enumeration.nextElement ();
			CustomClass cc = (CustomClass)config_classes.get (name);

			CustomClassParameters ccp = new CustomClassParameters (cc.getParameters ());

			// A class with no app_name, or one for another application, is skipped rather than
			// rejected.
			String app_name = ccp.getParameterValue ("app_name");

			//check if the application name matches.
			if ((app_name == null) ||
				(app_name.equalsIgnoreCase (App.getName ()) == false))
			{
				//not applicable
				continue;
			}

			Class config_class = cc.getClassDefinition ();
			// A matching class that does not extend ConfigManager.AConfig throws and stops the
			// walk; during initializeApp this ends the process.
			if (ConfigManager.AConfig.class.isAssignableFrom (config_class) == false)
			{
				throw (new XCustomClassRetrievalError (name,
						"The custom class must be a child of " +
						ConfigManager.AConfig.class.getName ()));
			}

			// Created through its no-argument constructor. What config_manager.getConfig returns
			// is stored under the new instance's class name, where getConfig looks it up.
			ConfigManager.AConfig config = (ConfigManager.AConfig) config_class.newInstance ();

			// remember this config
			custom_configs.put (config.getClass ().getName (),
					config_manager.getConfig (config));
		}

	} // registerCustomConfigurations
	//*-----------------------------------------------------------------*
	protected boolean		supportsResync ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		return (true);
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	protected boolean  allowResync ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		return (true);
		//*.................................................................*
	} // allowResync
	//*-----------------------------------------------------------------*
	protected String getResyncDisabledReason ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		return (null); // use default message "RESYNC Disabled"
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	protected void resyncCompleted ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
	} // resyncCompleted
	//*-----------------------------------------------------------------*
	protected void		singleThreadApp ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		Processor.singleThread ();
		//*.................................................................*
		//*.................................................................*
	} // singleThreadApp
	//*=================================================================*
	//  private members
	//*=================================================================*
	//*-----------------------------------------------------------------*
	private void		initializeApp ()
		 	throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		singleThreadApp ();
		//*.................................................................*
		//*.................................................................*
		ConfigMgrs config;
		
		// Set first, so records made later in start-up can carry the application context.
		app_context = new ApplicationContext (App.getName ());
		
		config = new ConfigMgrs ();
		// Keyed by this processor's queue; processApplicationResync and the InitEvent failure path
		// look it up the same way.
		config_mgrs.put (getQueue (), config);
		
		//*.................................................................*
		//  create local config objects and load config file data
		//*.................................................................*
		config.config_manager = new ConfigManager (); // to load new config into
		//*.................................................................*
		//  register configuration managers
		//*.................................................................*
		//setup standard managers
		if (ServiceApp.getInstance () instanceof BelvidorApp)
		{
			// The license's PCI DSS setting is written to the database before any configuration is
			// loaded.
			boolean license_enforces_pci_dss = LicenseInspector.doesLicenseEnforcePCICompliance ();
			ServiceApp.getInstance ().debugWrite ("License Enforce PCI DSS: " + license_enforces_pci_dss);
	
			// update the private property that determines whether the compliance checker should activate
			updateLicenseTypePrivateProperty (license_enforces_pci_dss);
	
			// validate the realtime datasource user
			if (!validateRealtimeDataSourceUser ())
			{
				// validateRealtimeDataSourceUser has already reported why, and start-up stops here
				// with status 0.
				System.exit (0);
			}
			
			//  register the properties manager
			config.config_manager.getConfig (PropertiesManager.getInstance ());

			// SDK properties are registered before the overridable registerAppSystemProperties,
			// which runs right after.
			registerSdkSystemProperties ();
	
			//  register application system properties
			registerAppSystemProperties ();
			
			config.config_manager.getConfig (
				RemoteTracePublisher.getInstance ().getConfigManager ());
			
			
			//  register event recorder configuration manager
			config.scribe_mgr =
				(ScribeConfigManager)config.config_manager.getConfig (
				new ScribeConfigManager (App.getName ()));
	
			//  register with the scribe configuration manager to listen
			//  for the EventRecorder being disabled 
			config.scribe_mgr.registerSupportFrameworkScribeListener (
				getSupportFrameworkScribeListener ());
	
			// A failure in activateSafeMode is reported through ServiceApp but does not stop
			// start-up.
			try
			{
				//  activate safe mode
				config.scribe_mgr.activateSafeMode ();
			}
			catch (Throwable x)
			{
				//  report what we can via alternative channels
				ServiceApp.getInstance ().reportError
					("Error while initializing Event Recorder safe mode.", x);
			}
		}

		// A problem creating the resync debug output file is recorded but does not stop start-up.
		Throwable resync_debug_error = ConfigManager.checkDebugOutputFileError ();
		if (resync_debug_error != null)
		{
			// report the debug output file error
			EventRecorder.recordEvent (resync_debug_error);
		}

		//  register custom and application configuration managers
		registerCustomConfigurations (config.config_manager);
		// Custom configurations are registered before the subclass's own, so both are in place for
		// the first load.
		registerConfigurations (config.config_manager);
		//*.................................................................*
		//  load configuration and activate
		//*.................................................................*
		try
		{
			//*.................................................................*
			synchronized (resync_lock)
			{
				// Set during the first load, so a RESYNC that arrives meanwhile is answered
				// 'RESYNC In Progress'.
				resync_active = true;
			}
			//*.................................................................*
			try
			{
				//*.................................................................*
				//*.................................................................*
				internalLoadConfig (config, null, null);
				//*.................................................................*
				EventRecordBag er_bag = internalActivateConfig (config, null);
				//*.................................................................*
				if (!er_bag.isEmpty ())
				{
					// Any record in the bag from the first activation is fatal. All records go to
					// the event recorder when it is active, or to ServiceApp.reportError when it
					// is not, and then the process exits.
					Enumeration records = er_bag.enumerateEventRecords ();
					if (config.scribe_mgr.isEventRecorderActive ())
					{
						while (records.hasMoreElements ())
		                {
							EventRecorder.recordEvent ((AEventRecord)records.nextElement ());
		                }
					}
					else
					{
						while (records.hasMoreElements ())
		                {
		                  AEventRecord rec =
						  	(AEventRecord)records.nextElement ();
		                  ServiceApp.getInstance ().reportError
		                    (rec.describe (), null);
		                }
					}
					System.exit (0);
				}

				// The subclass initializes only after the first configuration is active, and
				// before LicenseInspector.start, the compliance events and the queue regulator.
				initialize (); // application initializes itself here
				
				// An empty string means no event ids are exempt, and the event is recorded only
				// while event data desensitization is on.
				String clear_binary_event_data_event_ids = SystemProperties.getClearBinaryEventDataEventIds ();

				if (SystemProperties.shouldDesensitizeEventData ())
				{
					if (!clear_binary_event_data_event_ids.equals (""))
					{
						String [] detail = {clear_binary_event_data_event_ids};
						EventRecorder.recordEvent (new BinaryEventDataInTheClearPropertyEnabled (detail));
					}
				}

				if (LicenseInspector.isLicenseCheckingEnabled ())
				{
					LicenseInspector.start ();
				}
				//*.................................................................*
				initialized = true;
				//*.................................................................*
				validatePCIDSSCompliance (); // report PCI DSS compliance after initializing the application
				// Legacy properties are reported once, after the compliance events.
				reportLegacyProperties ();
				// cache the queue regulator object
				queue_regulator = newQueueRegulator ();
				EventRecorder.recordEvent
					(new ApplicationStarted (new String[]{App.getName ()}));
				EventRecorder.recordEvent
					(new AppInitializationComplete (new AContext[]{new ApplicationContext (App.getName ())}));
				//*.................................................................*
				//*.................................................................*
				updateAppState (getAppState (), new Date ());
				// update the resync status for the application
				updateResyncStatus ( null, null );
				//*.................................................................*
			}
			finally
			{
				synchronized (resync_lock)
				{
					resync_active = false;
				}
			}
			//*.................................................................*
		}
		catch (Throwable e)
		{
			// Failures in loading, activation, initialize or the status writes end the process
			// here. Earlier failures in initializeApp end it through the InitEvent handler in
			// processEvent.
			if(config.scribe_mgr != null && config.scribe_mgr.isEventRecorderActive ())
			{
				EventRecorder.recordEvent (e);
			}
			else
			{
				// the event recorder is not available, report the error through the service app
				ServiceApp.getInstance ().reportError ("AppProcessor.initializeApp()", e);
			}

			System.exit (0);
		}
		//*.................................................................*

		//*.................................................................*
	} // initializeApp
	//*-----------------------------------------------------------------*
	private boolean validateRealtimeDataSourceUser ()
		throws SQLException
	//*-----------------------------------------------------------------*
	{
		// Both database checks always run, even when the first already decides the result, and
		// their values are written to the debug output.
		boolean is_app_user = realtimeDataSourceUserIsAppUser ();
		boolean is_database_admin =
			realtimeDataSourceUserIsDatabaseAdmin ();
		boolean audit_database_admin =
			SystemProperties.shouldAuditDatabaseAdministrators ();

		// Valid when the user is an application user, or a database admin whose auditing is
		// switched off. For example, admin true with auditing true is invalid.
		boolean valid_user =
			is_app_user ||
			(is_database_admin && !audit_database_admin);
		if (!valid_user)
		{
			String error_msg =
				"Error: The application service is currently configured to " +
				"access the 'realtime' data source with a user that is " +
				"not excluded from auditing by the Realtime Audit Trail. " +
				"Refer to the Realtime Framework User Guide for more " +
				"information about how to configure the service " +
				"appropriately.";

			// The Throwable is created only to carry a stack trace for the report; initializeApp
			// decides whether to exit.
			ServiceApp.getInstance ().reportError
				(error_msg, new Throwable ("Contextual stack trace"));

		}
		
		String msg =
			"\n ---------[ Validating Datasource User ]---------" +
			"\n Is app user: " + is_app_user +
			"\n Is database admin: " + is_database_admin +
			"\n Audit database admin: " + audit_database_admin +
			"\n Is valid user: " + valid_user +
			"\n ------------------------------------------------";
        ServiceApp.getInstance ().debugWrite (msg);

		//*.................................................................*
		//*.................................................................*
			return valid_user;
		//*.................................................................*
	} // validateRealtimeDataSourceUser
	//*-----------------------------------------------------------------*
	private boolean realtimeDataSourceUserIsAppUser ()
	 throws SQLException
	//*-----------------------------------------------------------------*
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		int is_app_user = 0;

        // The query text depends on the platform of the realtime data source. DB2 needs a FROM
        // clause, so it selects from SYSIBM.SYSDUMMY1.
        String select_stmt = "SELECT ";
		JdbcManager.DatabasePlatform db_platform =
			JdbcManager.getDatabasePlatform
				(JdbcManager.getRealtimeDataSourceName ());
		if(db_platform.equals (JdbcManager.DatabasePlatform.SQL_SERVER))
		{
			select_stmt += "dbo.PDF_IS_APP_USER()";		     
		} 
		else if(db_platform.equals (JdbcManager.DatabasePlatform.DB2LUW))
		{
			select_stmt += "PDF_IS_APP_USER() FROM SYSIBM.SYSDUMMY1";
		}
		else
		{
			// Any other platform throws before a connection is opened.
			throw new XSoftwareFailure
				("Unsupported database platform: " + db_platform.toString ());
		}			

		try
		{
			cn = JdbcManager.getRealtimeConnection ();				

			stmt = cn.prepareCall (select_stmt);
			rs = stmt.executeQuery ();
			// If no row comes back the value stays 0, and only a returned 1 counts as true.
			if (rs.next ())
			{
			  is_app_user = rs.getInt (1);
			}

			JdbcManager.commit (cn, stmt, rs);				
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}

		return (is_app_user == 1);
	} // realtimeDataSourceUserIsAppUser ()
	//*-----------------------------------------------------------------*
	private boolean realtimeDataSourceUserIsDatabaseAdmin ()
	 throws SQLException
	//*-----------------------------------------------------------------*
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		int is_db_admin = 0;

        // Same pattern as realtimeDataSourceUserIsAppUser, but calling PDF_IS_ADMIN.
        String select_stmt = "SELECT ";
		JdbcManager.DatabasePlatform db_platform =
			JdbcManager.getDatabasePlatform
				(JdbcManager.getRealtimeDataSourceName ());
		if(db_platform.equals (JdbcManager.DatabasePlatform.SQL_SERVER))
		{
			select_stmt += "dbo.PDF_IS_ADMIN()";		     
		} 
		else if(db_platform.equals (JdbcManager.DatabasePlatform.DB2LUW))
		{
			select_stmt += "PDF_IS_ADMIN() FROM SYSIBM.SYSDUMMY1";
		}
		else
		{
			throw new XSoftwareFailure
			  ("Unsupported database platform: " + db_platform.toString ());
		}			

		try
		{
			cn = JdbcManager.getRealtimeConnection ();				

			stmt = cn.prepareCall (select_stmt);
			rs = stmt.executeQuery ();
			if (rs.next ())
			{
			  is_db_admin = rs.getInt (1);
			}

			JdbcManager.commit (cn, stmt, rs);				
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}

		return (is_db_admin == 1);
	} // realtimeDataSourceUserIsDatabaseAdmin ()
	//*-----------------------------------------------------------------*
	private void updateLicenseTypePrivateProperty
		(boolean license_enforces_pci_dss)
			 throws SQLException
	//*-----------------------------------------------------------------*
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		try
		{
			// Uses the realtime connection, whereas updateAppState uses the default connection.
			cn = JdbcManager.getRealtimeConnection ();

			stmt = cn.prepareCall
				("{call cfg_set_private_property(?,?)}");

			// The value is the text 'true' or 'false' from Boolean.toString.
			stmt.setString (1, PRIVATE_PROPERTY_LICENSE_ENFORCES_PCI_DSS);
			stmt.setString (2, Boolean.toString (license_enforces_pci_dss));

			stmt.execute ();
			// rs stays null; the three-argument commit and cleanup accept it.
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}
	} // updateLicenseTypePrivateProperty
    //*-----------------------------------------------------------------*
	private void reportLegacyProperties ()
	//*-----------------------------------------------------------------*
	{
		// Maps each legacy system property set in this JVM to its alternative name, or to null
		// when it has none.
		HashMap legacy_props = new HashMap ();

		// Scans the keys of the current system properties and keeps only names that
		// LegacyProperties has registered.
		Iterator i = System.getProperties ().keySet ().iterator ();
		while (i.hasNext ())
		{
			String key = (String)i.next ();
			
			if (LegacyProperties.isRegistered (key))
			{
				legacy_props.put (key, LegacyProperties.getAlternative (key));
			}
		}

		// No event is recorded when none of them are set.
		if (legacy_props.isEmpty ())
		{
			// nothing to report
			return;
		}

		StringBuffer sb = new StringBuffer ();

		i = legacy_props.keySet ().iterator ();
		while (i.hasNext ())
		{
			String key = (String)i.next ();
			String alternative = (String)legacy_props.get (key);

			sb.append (key);
			// Each entry becomes one line, for example 'old.name (alternative new.name)' or
			// 'old.name (no alternative)'.
			if (alternative == null)
			{
				sb.append (" (no alternative)");
			}
			else
			{
				sb.append (" (alternative "+alternative+")");
			}
			sb.append (System.getProperty ("line.separator"));
		}

		// All legacy properties go into one event, with the StringBuffer as its detail.
		EventRecorder.recordEvent (new LegacySystemPropertiesSet (
			new AContext[]{new ApplicationContext (App.getName ())},
			new Object[]{sb}));
	}
	//*-----------------------------------------------------------------*
	private void	validatePCIDSSCompliance ()
	//*-----------------------------------------------------------------*
	{
		// event data desensitization
		if (!SystemProperties.shouldDesensitizeEventData ())
		{
			// activate static event
			EventRecorder.recordEvent (new EventDesensitizationDisabled (
				new AContext[]{new ApplicationContext (App.getName ())},
				new String[]{System.getProperty (
					"belvidor.eventrecorder.desensitize_event_data")}));
		}

		// insecure commands
		if (SystemProperties.allowInsecureCommands ())
		{
			// activate static event
			EventRecorder.recordEvent (new EventInsecureCommandsAllowed (
				new AContext[]{new ApplicationContext (App.getName ())},
				new String[]{System.getProperty (
					"belvidor.env.allow_insecure_commands")}));
		}

		// node data desensitization
		if (!SystemProperties.shouldDesensitizeNodeData ())
		{
			// activate static event
			EventRecorder.recordEvent (new NodeDataTraceDesensitizationDisabled
				(
				new AContext[]{new ApplicationContext (App.getName ())},
				new String[]{System.getProperty (
					"belvidor.tracing.desensitize_node_data")}));
		}

		// auditing of database administrators
		if (!SystemProperties.shouldAuditDatabaseAdministrators ())
		{
			// activate static event
			EventRecorder.recordEvent (new AuditingOfDatabaseAdministratorsDisabled
				(
				new AContext[]{new ApplicationContext (App.getName ())},
				new String[]{"false"}));
		}

		// audit trail enabled
		try
		{
			// Runs at start-up and after RESYNC. A database error in this check is recorded with
			// the application context, and the remaining checks still run.
			if (!isAuditTrailEnabled ())
			{
				// activate static event
				EventRecorder.recordEvent (new AuditTrailInactive ());
			}
		}
		catch (SQLException e)
		{
			recordEvent (e);
		}

		// application specific compliance validation
		validateApplicationPCIDSSCompliance ();
		
		// global warning if compliance is enforced
		if (LicenseInspector.doesLicenseEnforcePCICompliance ())
		{
			// Recorded whenever the license enforces compliance, with an extra warning when any
			// event ids have binary data left in the clear.
			EventRecorder.recordEvent (new PCIDSSComplianceEnforced ());
			
			if (!SystemProperties.getClearBinaryEventDataEventIds ().equals (""))
			{
				EventRecorder.recordEvent (new BinaryEventDataInTheClearPCIWarning ());
			}
		} 
	} // validatePCIDSSCompliance
	//*-----------------------------------------------------------------*
	protected void	validateApplicationPCIDSSCompliance ()
	//*-----------------------------------------------------------------*
	{
		// by default nothing to validate
	} // validateApplicationPCIDSSCompliance
	//*-----------------------------------------------------------------*
	private boolean hasDeadlockedWorkerThreads (IEndpoint ep)
	//*-----------------------------------------------------------------*
	{
		// Returns true only after writing a thread dump, replying on ep and recording the abort;
		// the caller then stops the resync.
		try
		{
			// Checks for deadlocked threads related to Processor; if none are found, the resync
			// proceeds.
			if (!Threads.haveDeadlockedThreads
				(Processor.class))
			{
				return (false);
			}

			// The dump goes to a timestamped file in the log directory under
			// Shell.getBelvidorDirectory().
			String file_name =
				DebugOutputFile.getTimeStampedOutputFileName ("thread_info_dump");

			String file_path = ""; 

			file_path = Shell.joinPaths
				(Shell.getBelvidorDirectory (), "log", file_name);
		
			Threads.writeServiceThreadInfoToFile
				(file_path);
		
			ep.send ("RESYNC aborted (deadlocked worker threads detected), "+
					 "debug thread information has been saved to: " +
			 		 file_path+". "+
			 		 "Please refer to the Realtime Framework User Guide to "+
			 		 "troubleshoot this issue.");
		
			EventRecorder.recordEvent (new ResyncAbortedDeadlockedWorkerThread ());

			return (true);
		}
		catch (XThreadDebugUnsupported e)
		{
			// thread debugging is not supported
			return (false);
		}
		catch (Exception e)
		{
			// Any other failure is recorded and treated as no deadlock, so the resync continues.
			EventRecorder.recordEvent
				(new ResyncCannotCheckForDeadlockedWorkerThread
					(new AContext[]{new ExceptionContext (e)}));
		}

		return (false);
	} // hasDeadlockedWorkerThreads
	//*-----------------------------------------------------------------*
    private boolean  processApplicationResync (IEndpoint ep) throws Exception
    //*-----------------------------------------------------------------*
    {
        // Plain RESYNC: every configuration manager, a global load, not delayed.
        return processApplicationResync(ep, null, null,false);
    } // processApplicationResync
	//*-----------------------------------------------------------------*
    protected boolean  processApplicationResync (IEndpoint ep, 
                                                 TreeSet<String> config_managers_to_resync,
                                                 ConfigManager.ResyncType load_type,
                                                 boolean is_delayed_resync)
                                                              throws Exception
	//*-----------------------------------------------------------------*
	{
		getClass ().toString ();
		//*.................................................................*
		int thread_priority = getPriority ();
		// Set when an activation record belongs to the Error category; it turns the final reply
		// into 'COULD NOT PROCESS COMMAND'.
		boolean error_occured = false;
		try
		{
			//*.................................................................*
			ConfigMgrs config;
			//*.................................................................*
			synchronized (resync_lock)
			{
				//*.................................................................*
				// default to a global load
				if (load_type == null)
				{
					// A null load_type means a global load.
					load_type = new ConfigManager.ResyncType.GlobalLoad ();
				}

				// The current resync_active is passed in, and the default refusal sends its reason
				// on ep. false is returned before the flag or the priority has changed.
				if (preProcessResync (ep,load_type,config_managers_to_resync,resync_active,is_delayed_resync))
				{
					return false;
				}
				
				// Loading runs at minimum priority. The original priority is restored before
				// activation and again in the outer finally.
				setPriority (MIN_PRIORITY);
				//*.................................................................*
				//*.................................................................*
				if (hasDeadlockedWorkerThreads (ep) == true)
				{
					// This return, still under the lock, comes before resync_active is set, so
					// nothing needs clearing; the outer finally restores the priority.
					return false;
				}
				//*.................................................................*
				//*.................................................................*
				resync_active = true;
				//*.................................................................*
				//*.................................................................*
					resyncActive ();
				//*.................................................................*
			}
				//*.................................................................*
				try
				{
					//*.................................................................*
					//  load license details before loading configuation
					//*.................................................................*
					LicenseInspector.inspectLicense ();
						
					// May be null when no ConfigMgrs was registered for this queue. In that case
					// only the loadConfiguration and activateConfiguration hooks run, and er_bag
					// is null.
					config = (ConfigMgrs)config_mgrs.get (getQueue ()); // can be null
					//*.................................................................*
					//  reset the debug output file when we really start resyncing.
					//*.................................................................*
					ConfigManager.refreshDebugOutputFile ();
					//*.................................................................*
					//  load configuration
					//*.................................................................*
					internalLoadConfig (config, config_managers_to_resync,load_type);
					//*.................................................................*
					//*.................................................................*
					if (hasDeadlockedWorkerThreads (ep) == true)
					{
						// A deadlock found after loading aborts before activation. The loaded set
						// stays in new_config without being activated, and the inner finally
						// clears resync_active.
						return false;
					}
					//*.................................................................*
					//*.................................................................*
				setPriority (thread_priority);
					//*.................................................................*
					//  activate new configuration
					//*.................................................................*
					singleThreadApp ();	// these should be single-threaded only
					//*.................................................................*
					//*.................................................................*
					EventRecordBag er_bag =
						internalActivateConfig (config, config_managers_to_resync);
					//*.................................................................*
					if (er_bag != null && er_bag.isEmpty () == false)
					{
						// Every record is logged. Error-category records also mark the resync as
						// failed, but the status rows are still written.
						Enumeration<AEventRecord> records = er_bag.enumerateEventRecords ();
						while (records.hasMoreElements ())
		                {
							AEventRecord event = records.nextElement ();

							EventRecorder.recordEvent (event);
							if (event.belongsTo (belvidor.realtime.sdk.eventrecorder.categories.Error.class))
							{
								error_occured = true;
							}
		                }
					}
					//*.................................................................*
					updateResyncStatus ( load_type, config_managers_to_resync );
					//*.................................................................*
					//*.................................................................*
				}
				finally
				{
					// Runs after success, abort or exception, so resync_active is cleared and
					// resyncNotActive is called under the lock.
					synchronized (resync_lock)
					{
						//*.................................................................*
						resync_active = false;
						//*.................................................................*
						//*.................................................................*
							resyncNotActive ();
						//*.................................................................*
					}
				}
			
		}
		finally
		{
			//  restore original thread priority
			try
			{
				// A SecurityException from restoring the priority is ignored, so it cannot replace
				// the result or an exception already in flight.
				setPriority (thread_priority);
			}
			catch (SecurityException e)
			{
				//  ignored
			}
		}
		//*.................................................................*
		//*.................................................................*
		resyncCompleted ();
		//*.................................................................*
		//*.................................................................*
		if(error_occured)
		{
			// Reached only when loading and activation returned normally. An exception skips
			// resyncCompleted and this reply and propagates to the caller.
			ep.send ("COULD NOT PROCESS COMMAND");
		}
		else
		{
			ep.send ("OK");
		}
		
		EventRecorder.recordEvent
			(new AppInitializationComplete (
				new AContext[]{new ApplicationContext (App.getName ())}));
		//*.................................................................*
		//*.................................................................*
			return (true);
		//*.................................................................*
	} // processApplicationResync
	//*-----------------------------------------------------------------*
	protected boolean preProcessResync (IEndpoint endpoint,
										ConfigManager.ResyncType load_type,
										TreeSet<String> config_managers_to_resync,
										boolean resync_active,
										boolean is_delayed_resync)
	//*-----------------------------------------------------------------*
	{
		// Returns true to refuse the resync after sending the reason; overrides can add conditions
		// based on the load type, the manager filter or the delay flag.
		if (resync_active)
		{
			endpoint.send ("RESYNC In Progress");
			return true;
		}
		else if (!allowResync ())
		{
			// A null reason from the hook becomes 'RESYNC Disabled'.
			String reason = getResyncDisabledReason ();
			if (reason == null)
			{
				reason = "RESYNC Disabled";
			}
			endpoint.send (reason);
			return true;
		}
		return false;
	}
	//*-----------------------------------------------------------------*
	protected void resyncActive ()
	//*-----------------------------------------------------------------*
	{		
	} // resyncActive
	//*-----------------------------------------------------------------*
	protected void  resyncNotActive ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
	} // resyncNotActive
	//*-----------------------------------------------------------------*
	private void  internalLoadConfig (ConfigMgrs config, TreeSet<String> config_managers_to_resync, ConfigManager.ResyncType load_type)
											throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		loadConfiguration ();	// application loads config data here
		// The subclass hook runs first, even when no ConfigMgrs exists for the queue.
		if (config != null)
		{
			// The new set is built against the current one, which is null on the first load, and
			// is limited by the manager filter and the load type.
			config.new_config =
				config.config_manager.getNewConfigSet (config.current_config, config_managers_to_resync,load_type);
		}
		//*.................................................................*
		//*.................................................................*
	} // internalLoadConfig
	//*-----------------------------------------------------------------*
	private EventRecordBag internalActivateConfig (ConfigMgrs config, TreeSet<String> config_managers_to_resync)
										throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		activateConfiguration ();
		if (config != null)
		{
			EventRecordBag er_bag;
			//*.................................................................*
			er_bag = config.new_config.replaceConfigSet (config.current_config, config_managers_to_resync);
			// After replaceConfigSet, the new set becomes current and serves as the base for the
			// next load.
			config.current_config = config.new_config;
			//*.................................................................*
			//*.................................................................*
				return (er_bag);
			//*.................................................................*
		}
		//*.................................................................*
		//*.................................................................*
			return (null);
		//*.................................................................*
	} // internalActivateConfig
	//*-----------------------------------------------------------------*
	protected void  loadConfiguration () throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
	} // loadConfiguration
	//*-----------------------------------------------------------------*
	protected void	activateConfiguration () throws Exception
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
	} // activateConfiguration
	//*-----------------------------------------------------------------*
	protected String getPropertyValue (String property) throws Exception
	//*-----------------------------------------------------------------*
	{
		// Reply formats: resyncable properties show the requested and active values, dynamic ones
		// show the original value and time left when a timed override exists, and all others show
		// the plain value.
		String act_value, req_value;
		
		// Any property whose name contains 'password' in any case, such as db.Password, is
		// refused.
		if (property != null && property.toLowerCase ().indexOf ("password") >= 0)
		{
			// Passwords may not be retrieved (revealed) in the clear.
			return ("Passwords are not returned.");
		}
		
		if (PropertiesManager.getInstance ().isResyncableProperty (property))
		{
			act_value = System.getProperty (property);
			req_value = PropertiesManager.getInstance ().getRequestedResyncableProperty (property);

			act_value = act_value == null ? "not set" : act_value;
			req_value = req_value == null ? "not set" : req_value;

			StringBuffer sb =  new StringBuffer ();

			// For example, requested 200 and active 100 give 'Requested Value: [200];Active Value:
			// [100];Resyncable Property: [name]'; when the two values are equal, the requested
			// part is left out.
			if (!req_value.equals (act_value))
			{
				// requested value not same as active value
	
				// add requested property value
	
				sb.append ("Requested Value: [");
				sb.append (req_value);
				sb.append ("];");
			}
	
			// add active property value
	
			sb.append ("Active Value: [");
			sb.append (act_value);
			sb.append ("];");
	
			// add resyncable property
	
			sb.append ("Resyncable Property: [");
			sb.append (property);
			sb.append ("]");
			return sb.toString ();
		}
        else if (PropertiesManager.getInstance ().isDynamicProperty (property))
        {
            // The active value is the system property, and an unset one shows as 'not set'.
            act_value = System.getProperty (property);
            act_value = act_value == null ? "not set" : act_value;
        
            StringBuffer sb =  new StringBuffer ();
            
            // add original property value
            PropertiesManager.TimedDynamicPropertyInfo prop_info =
                 PropertiesManager.getInstance ().getTimedDynamicPropertyInfo (property);
            // Timed details appear only when getTimedDynamicPropertyInfo returns an entry for the
            // property.
            if (prop_info != null)
            {
                String original_value = prop_info.getOriginalValue ();
		
                sb.append ("Original Value: [");
                sb.append ((original_value == null) ? "not set" : original_value);
                sb.append ("];");

                // add time remaining

                sb.append ("Time Remaining: [");
                sb.append (prop_info.getTimeRemaining ());
	            sb.append (" ms];");
            }

	        // add active property value
	        sb.append ("Active Value: [");
	        sb.append (act_value);
	        sb.append ("];");
		
	        // add dynamic property
	        sb.append ("Dynamic Property: [");
	        sb.append (property);
	        sb.append ("]");
	        return sb.toString ();
        }
		else
		{
			// Properties registered as neither resyncable nor dynamic are reported as static.
			act_value = System.getProperty (property);
			act_value = act_value == null ? "not set" : act_value;
	
			// add active property value
			StringBuffer sb =  new StringBuffer ();
			sb.append ("Value: [");
			sb.append (act_value);
			sb.append ("];");
	
			// add static property
			sb.append ("Static Property: [");
			sb.append (property);
			sb.append ("]");
			return sb.toString ();
		}
	} // getPropertyValue
	//*-----------------------------------------------------------------*
	@Deprecated
	protected void	updateAverageJdbcCallDuration (int elapsed_time)
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	protected QueueRegulator  newQueueRegulator ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		return (new QueueRegulator ());
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	protected boolean  shouldDiscardEvent (Object event)
	//*-----------------------------------------------------------------*
	{
		// Delegates to the cached regulator with this processor's queue; if that throws, the
		// exception is recorded and the event is kept.
		try
		{
			//*.................................................................*
			return (queue_regulator.shouldDiscardEvent (getQueue (), event));
			//*.................................................................*
		}
		catch (Exception e)
		{
			EventRecorder.recordEvent (e);

			return false;
		}
	} // shouldDiscardEvent
	//*-----------------------------------------------------------------*
	protected boolean  isInitialized ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		//*.................................................................*
			return (initialized);
		//*.................................................................*
	} // isInitialized
	//*-----------------------------------------------------------------*
	protected void	registerAppSystemProperties ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		// warnings about single connections being used by threads
		PropertiesManager.getInstance ().registerDynamicProperty
			("belvidor.jdbc.warn.single_connection_per_thread", null, null, null);
		//*.................................................................*
		// trace profile matching
		PropertiesManager.getInstance ().registerDynamicProperty
			("belvidor.sdk.trace_profile_matching", null, null, null);
		//*.................................................................*
		// participant specific message tracing
		PropertiesManager.getInstance ().registerDynamicParticipantProperty
			("belvidor.env.message_tracing.enabled", String.valueOf (false),
			new BooleanPropertyValidator (String.valueOf (false)), null);
		//*.................................................................*
		//*.................................................................*
	} // registerAppSystemProperties
	//*-----------------------------------------------------------------*
	private void	initThreadActivity ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		synchronized (thread_init_lock)
		{
			//*.................................................................*
			ThreadActivity ta = (ThreadActivity)thread_activity_cache.get (getQueue ());
			// The first processor on a queue creates the table, and later ones reuse it.
			if (ta == null)
			{
				ta = new ThreadActivity ();
			}
			//*.................................................................*
			thread_nr = ta.max_thread_nr++;
			//*.................................................................*
			ta.thread_enter = new long[ta.max_thread_nr];
			// The arrays are reallocated at the new length each time a processor registers, which
			// clears timings recorded before then. For example, the second processor gets
			// thread_nr 1 and arrays of length 2.
			ta.thread_leave = new long[ta.max_thread_nr];
			ta.thread_event = new Object[ta.max_thread_nr];
			// Stored back so the next processor on this queue finds the enlarged table; every
			// processor's thread_activity points to this one object.
			thread_activity_cache.put (getQueue (), ta);
			thread_activity = ta;
			//*.................................................................*
		}
		//*.................................................................*
	}
	//*-----------------------------------------------------------------*
	private void	recordEvent (Throwable e)
	  //*-----------------------------------------------------------------*
	{
	    //*.................................................................*
	    recordEvent (EventRecorder.constructEventRecord (e));
	    //*.................................................................*
	    //*.................................................................*
	}
	//*-----------------------------------------------------------------*
	private void	recordEvent (AEventRecord event)
	  //*-----------------------------------------------------------------*
	{
	    //*.................................................................*
	    if (event.getContext (ApplicationContext.class) == null)
	    {
	    	// An ApplicationContext is added only when the record has none, so an existing one is
	    	// kept.
	    	event.addContext (app_context);
	    }
	    EventRecorder.recordEvent (event);
	    //*.................................................................*
	    //*.................................................................*
	}
	//*-----------------------------------------------------------------*
	private void	registerSdkSystemProperties ()
	//*-----------------------------------------------------------------*
	{
		//*.................................................................*
		PropertiesManager.getInstance ().registerDynamicProperty
			("belvidor.eventrecorder.clear_binary_event_data_evt_ids", 
			 "", 
			 new ClearBinaryEventDataPropertyValidator (), 
			 null);
		//*.................................................................*
		PropertiesManager.getInstance ().registerDynamicProperty
			("belvidor.env.event_processing_max_duration",
			 String.valueOf (0),
			 new LongPropertyValidator
                            (4, 
             				 100, 
             				 Integer.MAX_VALUE,
             				 String.valueOf (0)),
			 null);
//*.................................................................*
		PropertiesManager.getInstance ().registerDynamicProperty
			("belvidor.env.trace_filter", 
			 "", 
			 new ATraceStrategy.TraceFilterValidator (), 
			 null);
		//*.................................................................*

		//*.................................................................*
		PropertiesManager.getInstance ().registerResyncableProperty
			("belvidor.app.queue.low_threshold", 
				Integer.toString (100),
			 new LowQueuePropertyValidator (),
			 new String[]{"belvidor.tranmgr.queue.low_threshold"});

		
		//*.................................................................*
		PropertiesManager.getInstance ().registerResyncableProperty
			("belvidor.app.queue.high_threshold", 
				Integer.toString (1000),
			 new HighQueuePropertyValidator (),
			 new String[]{ "belvidor.tranmgr.queue.high_threshold" });
		//*.................................................................*
		PropertiesManager.getInstance ().registerResyncableProperty
			("belvidor.app.background_processing_throttle",
			 Integer.toString (80),
			 new BackgrThrottlePropertyValidator (),
			 new String[]{ "belvidor.tranmgr.background_processing_throttle" });
		//*.................................................................*
		PropertiesManager.getInstance ().
		registerResyncableProperty
			("belvidor.env.remote_tracing.host",
			 SystemProperties.DEFAULT_REMOTE_TRACE_APP_HOST_ADDR,
			 null,
			null);
		//*.................................................................*
		PropertiesManager.getInstance ().
		registerResyncableProperty
			("belvidor.env.remote_tracing.port",
			 SystemProperties.DEFAULT_REMOTE_TRACE_APP_PORT,
			 new PortPropertyValidator (),
			 null);
	}
	
	/**
	 * Enumeration representing the possible time units for property timeouts.
	 */
	private enum EPropertyTimeoutUnit
	{
		/**
		 * Time unit of hours
		 */
		HOURS ("H", 60 * 60 * 1000),

		/**
		 * Time unit of minutes
		 */
		MINUTES ("M", 60 * 1000),

		/**
		 * Time unit of seconds
		 */
		SECONDS ("S", 1000),

		/**
		 * Time unit of milliseconds
		 */
		MILLISECONDS ("MS", 1);

		/**
		 * Text accepted after the timeout, matched by getTimeUnit ignoring case.
		 */
		private String unit_str = null;
		/**
		 * Milliseconds per unit, for example 60 * 1000 for MINUTES.
		 */
		private long multiplier = 0;

		/**
		 * Constructor for time unit
		 * @param value the string value of the time unit
		 * @param multiplier the multiplier to convert to milliseconds
		 */
		EPropertyTimeoutUnit (final String value, final long multiplier)
		{
			this.unit_str = value;
			this.multiplier = multiplier;
		}

		/**
		 * @return the string value of the time unit
		 */
		public String toUnitString ()
		{
			return this.unit_str;
		}

		/**
		 * @param time_in_unit the time value to convert
		 * @return the converted value in milliseconds
		 */
		public long convertTimeToMillis (final long time_in_unit)
		{
			// Plain long multiplication: 5 with HOURS gives 5 * 3600000 = 18000000, and callers
			// treat a negative result as overflow.
			return time_in_unit * this.multiplier;
		}

		/**
		 * Parses a string representation of a time unit and returns the
		 * corresponding value.
		 * @param unit_str the time unit represented as a string
		 * @return the enumerated constant of the specified string
		 */
		public static EPropertyTimeoutUnit getTimeUnit (
				final String unit_str)
		{
			// Linear search over all constants. It returns null for an unknown or null string,
			// which callers report as an invalid unit.
			final EPropertyTimeoutUnit[] time_units = values ();

			for (EPropertyTimeoutUnit time_unit : time_units)
			{
				if (time_unit.toUnitString ().equalsIgnoreCase (unit_str)) 
				{
					return time_unit;
				}
			}

			return null;
		}
	} 

	/**
	 * Declared before endpoints_to_close because static fields are initialized in textual order;
	 * swapping the two would give the table a null callback.
	 */
	private static EndpointCloserTimerCallback endpoint_callback = new EndpointCloserTimerCallback ();
	/**
	 * The idle time is read once, when the class is initialized, while
	 * closeCommandPortAfterEventProcessed reads it again for each command.
	 */
	private static TimedHashtable endpoints_to_close =
		new TimedHashtable (endpoint_callback, SystemProperties.getCommandEndpointIdleTime ());
	private static class EndpointCloserTimerCallback implements TimedHashtable.IUser
	{
		/**
		 * Called when an entry expires; only IEndpoint values are closed, and anything else is
		 * ignored.
		 */
		public void processElementTimeout (TimedHashtable.Element element)
		{
			if (element.value instanceof IEndpoint)
			{
				IEndpoint ep = (IEndpoint) element.value;
				ep.close ();
			}
		}
	}

	private static String tm_status = new String ();
	//*=================================================================*
	protected boolean isAuditTrailEnabled () throws SQLException
	//*-----------------------------------------------------------------*
	{
		Connection cn = null;
		CallableStatement stmt = null;
		boolean audit_trail_enabled;
		audit_trail_enabled = false;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			// Function-call form: parameter 1 receives the integer result, and parameter 2 is
			// passed as a NULL VARCHAR.
			stmt = cn.prepareCall ("{?= call at_is_monitoring_enabled(?)}");

			stmt.registerOutParameter (1, Types.INTEGER);
			stmt.setNull (2, Types.VARCHAR);

			stmt.execute ();
			// Only a result of 1 means the audit trail is enabled.
			audit_trail_enabled =
				stmt.getByte (1) == 1;

			JdbcManager.commit (cn, stmt);
		}

		finally
		{
			JdbcManager.cleanup (cn, stmt);
		}

		return audit_trail_enabled;
	} // isAuditTrailEnabled
	//*-----------------------------------------------------------------*
	protected static boolean isStatusUpdateEvent (Object event)
	//*-----------------------------------------------------------------*
	{
	 	// Returns false for null, the same answer instanceof would give.
	 	if (event == null)
		{
			return false;
		}
		return event instanceof StatusUpdateEvent;
	}
	//*=================================================================*	
}
