package belvidor.realtime.sdk.env;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.sdk.SimpleVersion;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailure;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.PortableEventLog;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Extends the ServiceApp class and provides logging, property loading and command processing.
 * <p>
 * Usage:<br />
 * <code>BelvidorApp &lt;app name&gt; &lt;nr of processors&gt; &lt;Processor sub-class name&gt;</code>
 * </p>
 * 
 * @see ServiceApp
 */
public class BelvidorApp
	extends ServiceApp
{
	/**
	 * Types of Belvidor applications.
	 */
	public static class AppTypes
	{
		/**
		 * Transaction Manager
		 */
		public static final int TRANSACTION_MANAGER = 0;
		
		/**
		 * Legacy Node
		 */
		public static final int NODES_LEGACY = 1;
		
		/**
		 * Interchange Node
		 */
		public static final int NODES_INTERCHANGE = 2;
		
		/**
		 * Terminal Node
		 */
		public static final int NODES_TERMINAL = 3;

		/**
		 * Anything else
		 */
		public static final int OTHER = 4;
	}

	/**
	 * Used as the event log source until getName() returns a name.
	 */
	private static final String UNKNOWN_APP = "Unknown Belvidor Application";  // The default event source reported to the event log

	private Command command;
	private Object event_log_mutex = new Object();
	private PortableEventLog event_log;
	private MediatingClassLoader mediating_classloader;


	/**
	 * Execute initialization which is required for service operation.
	 * 
	 * @param args command line arguments passed into application code
	 * @exception Exception thrown when a problem occurred
	 * @see belvidor.realtime.sdk.env.ServiceApp#initialize(java.lang.String[])
	 */
	@Override
	public void initialize(String[] args) throws Exception
	{
		// The processor class is checked only after the parent has parsed the arguments and
		// resolved the class.
		super.initialize(args);

		// The processor class must be a sub-class of AppProcessor
		validateProcessorClass();
	}
	
	
	/**
	 * Initializes the JDBC manager and the context classloader, loads the system and
	 * participant properties from the database and then performs the parent initialization.
	 * 
	 * @param num_processors the number of processors requested
	 * @param processor_class_name the name of the processor class
	 * @throws Exception
	 */
	@Override
	protected void initialize(int num_processors, String processor_class_name) throws Exception
	{
		//Initialize the JDBC manager
		JdbcManager.initialize(this.getName());

		// The context classloader is set before properties are loaded, so classes loaded during
		// loading can be found through either loader.
		initializeContextClassLoader();
		
		debugWrite("Loading system properties from database");
		// System properties are loaded first because participant getters fall back to them.
		SystemProperties.loadFromDatabase(getName(),true);
		
		debugWrite("Loading participant properties from database");
		ParticipantProperties.loadFromDatabase(getName());
		
		//Call parent initialization
		super.initialize(num_processors, processor_class_name);
	}
	
	/**
	 * Validates that the processor class is a sub-class of AppProcessor.
	 */
	private void validateProcessorClass() throws Exception
	{
		debugWrite("validateProcessorClass()");
		// The check fails startup early rather than when the first processor is created.
		if (!AppProcessor.class.isAssignableFrom(super.getProcessorClass()))
		{
			throw new XServiceClassNotInstantiated(super.getProcessorClass().getName());
		
		}
		debugWrite("Leave validateProcessorClass()");
	}
	

	
	/**
	 * Registers the JDBC driver and JVM versions and starts the command processor.
	 *
	 * @throws SQLException if the database could not be accessed
	 * @throws XBelvidor if the command port could not be retrieved
	 * @see belvidor.realtime.sdk.env.ServiceApp#processStart() 
	 */
	@Override
	protected void processStart()
		throws SQLException, XBelvidor
	{		
		//Register the versions in use
		registerJdbcDriverVersion();
		registerJvmVersion();
		
		//Start the command processor
		debugWrite("Starting Command Processor");
		startCommandProcessor();
	}
	
	/**
	 * Closes the Command object if it was created.
	 */
	@Override
	protected void processStop()
	{		
		//Shutdown command processor
		if (command != null)
		{
			command.close();
		}
	}
	
	/**
	 * Signal application to stop.
	 *
	 * @param service_name name of service
	 * @return true if stop request successful else false.
	 */
	public static boolean stopRequest(String service_name)
	{
		return ServiceApp.stopRequest(service_name);
	}

	
	/**
	 * Signal application to pause.
	 *
	 * @param service_name name of the service to pause
	 * @return true if pause request passed to service else false.
	 */
	public static boolean pauseRequest(String service_name)
	{
		return ServiceApp.pauseRequest(service_name);
	}

	
	/**
	 * Signal application to resume.
	 *
	 * @param service_name name of service to resume
	 * @return true if resume request was successful i.e. 
	 * it was actually passed to the service. false if error.
	 */
	public static boolean resumeRequest(String service_name)
	{
		return ServiceApp.resumeRequest(service_name);
	}
	
	
	/**
	 * Returns the start pending checkpoint time. 
	 * 
	 * 
	 * @param service_name the service name
	 * @return the start pending checkpoint time
	 */
	public static int getStartWaitHint(String service_name)
	{
		return ServiceApp.getStartWaitHint(service_name);
	}
	
	
	/**
	 * Returns the stop pending checkpoint time. 
	 * 
	 * 
	 * @param service_name the service name
	 * @return the stop pending checkpoint time
	 */
	public static int getStopWaitHint(String service_name)
	{
		return ServiceApp.getStopWaitHint(service_name);
	}
	
	
	/**
	 * Returns the pause pending checkpoint time. 
	 * 
	 * 
	 * @param service_name the service name
	 * @return the pause pending checkpoint time
	 */
	public static int getPauseWaitHint(String service_name)
	{
		return ServiceApp.getPauseWaitHint(service_name);
	}
	
	
	/**
	 * Returns the resume pending checkpoint time. 
	 * 
	 * 
	 * @param service_name the service name
	 * @return the resume pending checkpoint time
	 */
	public static int getResumeWaitHint(String service_name)
	{
		return ServiceApp.getResumeWaitHint(service_name);
	}
	
	
	/**
	 * Overrides parent class method to write errors to event log
	 * 
	 * @param error error message
	 * @param exception stack trace of error
	 */
	@Override
	protected void reportError( String error, Throwable exception )
	{
		try
		{
			// Serializes creating the log and writing to it, so concurrent errors cannot create
			// two logs.
			synchronized( event_log_mutex )
			{
				initializeLogging();

				if( error != null )    // Detailed error description was supplied
				{
					// Build event context and message array
					//
					AContext[] context;
					String[] msgs;
					if( exception != null )
					{
						context = new AContext[] { new ExceptionContext( exception ) };
						msgs = new String[] { error };
					}
					else
					{
						// With no exception given, a new Throwable records where reportError was
						// called from.
						context = new AContext[] { new ExceptionContext( new Throwable( "Contextual stack trace" ) ) };
						msgs = new String[] { error };
					}

					// Report detailed exception
					//
					event_log.reportEvent( new SoftwareFailureDescription( context, msgs ) );
				}
				else    // No error description provided, report only
				{
					// Build event context and message array
					//
					AContext[] context;
					String[] msgs;
					if( exception != null )
					{
						context = new AContext[] { new ExceptionContext( exception ) };
						msgs = null;
					}
					else
					{
						context = new AContext[] { new ExceptionContext( new Throwable( "Contextual stack trace" ) ) };
						msgs = null;
					}

					// Report exception
					//
					event_log.reportEvent( new SoftwareFailure( context, msgs ) );
				}
			}
		}
		catch( Throwable e )
		{
			System.err.println( "reportError() caught: " + e.getClass().getName() );
			e.printStackTrace();
		}
	}


	/**
	 * Retrieve the JDBC client driver version and register it for tracking the currently installed version.
	 */
	private void registerJdbcDriverVersion()
		throws SQLException
	{
		Connection cn = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			
			DatabaseMetaData md      = null;
			String           driver_ver  = null;
			String           driver_name = null;
			
			md = cn.getMetaData();
			// "v" is prefixed to match the other registered version strings, such as the JVM one.
			driver_ver  = "v" + md.getDriverVersion();
			driver_name = md.getDriverName() + " JDBC Driver";
			
			new SimpleVersion(driver_ver).register(driver_name);
		}
		finally
		{
			// Cleanup local jdbc objects
			JdbcManager.cleanup(cn);
		}
	}
	
	
	/**
	 * Retrieve the JVM version and register it.
	 */
	private void registerJvmVersion()
	{
		String jvm_version = System.getProperty("java.version");
		String jvm_name    = System.getProperty("java.vendor");
		String jvm_arch    = System.getProperty("os.arch");
		
		// Registration is skipped if either property is missing, while a null architecture is
		// written as "null".
		if (jvm_version != null && jvm_name != null)
		{
			new SimpleVersion("v" + jvm_version).register(jvm_name + " JVM (Architecture: " + jvm_arch + ")");
		}
	}


	/**
	 * Initializes event logging, using the application name as the event source
	 * or a default source if the name is not known.
	 */
	private void initializeLogging()
		throws Exception
	{
		// Determine Belvidor application name
		//
		String log_source = UNKNOWN_APP;
		if( getName() != null )
		{
			log_source = getName();
		}

		// The log is created once; later name changes do not change its source.
		if( event_log == null )
		{
			event_log = new PortableEventLog( log_source );
		}
	}


	/**
	 * Replaces the thread's context classloader with a mediating one between the
	 * current context classloader and the classloader of this class.
	 */		
	private void initializeContextClassLoader()
	{
		mediating_classloader = new MediatingClassLoader(
		    Thread.currentThread().getContextClassLoader(),
		    this.getClass().getClassLoader()
		);
		
		Thread.currentThread().setContextClassLoader(mediating_classloader);
	}


	/**
	 * Creates a command endpoint object that is neither secure nor audited.
	 * 
	 * @param command_host Command Host
	 * @param port Port that the Command listens on
	 * @param queue Queue to put the Command events on
	 * @param protocol Protocol Command listens on
	 * @return Command object
	 */
	protected Command createCommand( String command_host, int port, Queue queue, int protocol )
	{
		return createCommand( command_host, port, queue, protocol, false, false );
	}
	
	
	/**
	 * Creates a command endpoint object.
	 * 
	 * @param command_host Command Host
	 * @param port Port that the Command listens on
	 * @param queue Queue to put the Command events on
	 * @param protocol Protocol Command listens on
	 * @param secure whether commands must be secure
	 * @param audit Enables auditing of commands.
	 * @return Command object
	 */
	protected Command createCommand(String command_host, int port, Queue queue, int protocol, boolean secure, boolean audit)
	{
		return new Command( command_host, port, queue, protocol, secure, audit );
	}
	
	
	/**
	 * Checks to see if auditing of command events
	 * is enabled on the audit trail.
	 * 
	 * @return true if audit trail monitoring is enabled else false
	 */
	protected boolean isAuditTrailEnabled()
		throws SQLException
	{
		Connection      cn                   = null;
		CallableStatement stmt                 = null;
		boolean           audit_trail_enabled  = false;
		
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{?= call at_is_monitoring_enabled(?)}");
			stmt.registerOutParameter(1, Types.INTEGER);
			// A null argument asks for the monitoring state without naming an application.
			stmt.setNull(2, Types.VARCHAR);
			
			stmt.execute();
			// Only a returned 1 counts as enabled, and any other value means disabled.
			audit_trail_enabled = (stmt.getByte(1) == 1 ? true : false);
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
		return audit_trail_enabled;
	}
	
	
	/**
	 * Entry point into the Belvidor application.
	 * 
	 * @param args arguments passed in at a command line
	 */
	public static void main( String[] args )
	{
		try
		{
			BelvidorApp app = new BelvidorApp();
			
			app.initialize(args);
			app.handleStart();
		}
		catch (XIllegalArgument e)
		{
			// A bad argument prints the usage line and does not force exit, unlike other failures,
			// which exit with status 1.
			ServiceApp.getInstance().reportError(null, e);
			System.out.println("BelvidorApp <app name> <nr of processors> <Processor sub-class name>");
		}
		catch (Exception e)
		{
			ServiceApp.getInstance().reportError(null, e);
			System.exit(1);
		}
	}
	

	/**
	 * Starts the Command processor so that the application responds to external commands.
	 */
	private void startCommandProcessor()
		throws SQLException, XServiceCommandPortNotRetrieved
	{
		Connection      cn            = null;
		CallableStatement stmt          = null;
		ResultSet       rs            = null;

		String command_host = null;
		String command_port = null;
		
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call task_commandport_get(?)}");
			stmt.setString(1, getName());
			rs = stmt.executeQuery();
			// Only the first row is used, and having no row is a startup error.
			if (rs.next())
			{
				command_host = rs.getString(1);
				command_port = rs.getString(2);
			}
			else
			{
				throw new XServiceCommandPortNotRetrieved();
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		// Commands must be secure unless insecure commands are allowed. A non-numeric port throws
		// NumberFormatException here. The 3 is passed as the protocol as it stands.
		command = createCommand(command_host, Integer.parseInt(command_port), getQueue(), 3, (!SystemProperties.allowInsecureCommands()), isAuditTrailEnabled());
		command.start();
	}
}
