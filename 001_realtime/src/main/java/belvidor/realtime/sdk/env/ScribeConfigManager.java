package belvidor.realtime.sdk.env;

import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.ASupportStrategy;
import belvidor.realtime.sdk.eventrecorder.ATraceStrategy;
import belvidor.realtime.sdk.eventrecorder.AppSupportEventAggregConfig;
import belvidor.realtime.sdk.eventrecorder.ApplicationSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.ApplicationTraceStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.InterchangeSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.InterchangeTraceStrategy;
import belvidor.realtime.sdk.eventrecorder.PosEntitySupportStrategy;
import belvidor.realtime.sdk.eventrecorder.PosEntityTraceStrategy;
import belvidor.realtime.sdk.eventrecorder.scribes.DebugScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.eventrecorder.scribes.MessageTraceScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.ProcessLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.SupportFrameworkScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.TraceScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.TrendMonitor;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The <code>ScribeConfigManager</code> presents an interface to the
 * <code>EventRecorder</code> configuration.
 * 
 * @see ConfigManager
 */
class ScribeConfigManager extends ConfigManager.AConfig
{

	// -------------------------------------------------------------------
	// Private attributes.
	// -------------------------------------------------------------------

	/** Application name. */
	private String application_name = null;

	/** The config data. */
	private ConfigData config_data = null;

	/** Support framework scribe listener. */
	private ISupportFrameworkScribeListener sup_frmwrk_scribe_listener = null;
	
	// -------------------------------------------------------------------
	// Private final attributes.
	// -------------------------------------------------------------------

	/** Custom class category that represents a scribe. */
	private static final String SCRIBE_CUSTOM_CLASS_CATEGORY = "EVENTRECORDER SCRIBES";

	// -------------------------------------------------------------------
	// Constructors.
	// -------------------------------------------------------------------

	/**
	 * Constructs a <code>ScribeConfigManager</code> for the application
	 * called <code>application_name</code>.
	 * 
	 * @param application_name
	 *     The application name.
	 */
	public ScribeConfigManager(String application_name)
	{
		super(ConfigData.class);
		this.application_name = application_name;
	}

	// -------------------------------------------------------------------
	// Override methods from ConfigManager.AConfig.
	// -------------------------------------------------------------------

	/*
	 * @see ConfigManager.AConfig#activate(ConfigManager.AConfigData)
	 */
	public void activate(ConfigManager.AConfigData new_config_data)
	{
		// Deactivate safe mode.
		if (config_data instanceof SafeModeConfigData)
			deactivateSafeMode();
		
		// The config data is now changed
		this.config_data = (ConfigData)new_config_data;
	}

	/*
	 * @see ConfigManager.AConfig#createNewConfigData()
	 */
	public ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData(application_name, sup_frmwrk_scribe_listener);
	}

	// -------------------------------------------------------------------
	// Public methods.
	// -------------------------------------------------------------------
	
	/**
	 * Sets the listener for the <code>SupportFrameworkScribe</code>, required
	 * for the generation of support framework events. This listener must be
	 * registered before <code>loadConfiguration</code> is called.
	 * 
     * @param  supp_frmwrk_scribe_listener
     *     the <code>ISupportFrameworkScribeListener</code> to register.
     */
    public void registerSupportFrameworkScribeListener(ISupportFrameworkScribeListener supp_frmwrk_scribe_listener)
    {
        sup_frmwrk_scribe_listener = supp_frmwrk_scribe_listener;
    }
	
	/**
	 * Activates the <code>EventRecorder</code> in safe mode.
	 * 
	 * @throws Exception
	 *     If activating safe mode fails.
	 */
	void activateSafeMode() throws Exception
	{
		SafeModeConfigData safe_mode = new SafeModeConfigData(application_name);
		safe_mode.loadConfiguration();
		safe_mode.activateConfiguration();
		activate(safe_mode);
	}/* activateSafeMode() */

	/**
	 * Tears down the <code>EventRecorder</code> safe mode services.
	 */
	void deactivateSafeMode()
	{
		if (!(config_data instanceof SafeModeConfigData))
		{
			throw new XSoftwareFailure("Attempt to call " +
					"'deactivateSafeMode' when " +
					"ScribeConfigManager is not in safe mode.");
		} else
		{
			((SafeModeConfigData)config_data).deactivateConfiguration();
			this.config_data = null;
		}
	}/* deactivateSafeMode() */

	/**
	 * @return True iff the <code>EventRecorder</code> is active (i.e.
	 *         <code>ScribeConfigManager</code> has an <code>ConfigData</code>
	 *         associated with it, otherwise false.
	 */
	public boolean isEventRecorderActive()
	{
		return config_data != null;
	}

	// -------------------------------------------------------------------
	// Protected inner classes.
	// -------------------------------------------------------------------

	/**
	 * The <code>ConfigData</code> is a concrete implementation of the abstract
	 * <code>ConfigManager.AConfigData</code>.  The <code>ConfigData</code>
	 * provides the raw configuration details and configuration behaviour
	 * e.g. what will happen when the scribes are activated.
	 * <p>The basic structure/flow of the EventRecorder is as follows :-
	 * <p>
	 * <ul>
	 * <li>Configuration data are read from the database and stored in the
	 *     <code>ConfigData</code>'s <code>scribe</code> attribute.
	 * <li> <code>ConfigData</code>'s activate calls, in turn, the
	 *     <code>register</code> for all instances in the <code>scribes</code>
	 *      attribute.
	 * </ul>
	 * 
	 * @see  ConfigManager.AConfigData
	 * @see  AScribe
	 */
	static class ConfigData extends ConfigManager.AConfigData
	{
		// -------------------------------------------------------------------
		// Protected attributes.
		// -------------------------------------------------------------------

		/** Application name. */
		protected String application_name = null;

		/** Store that holds all the active scribes */
		protected Hashtable<String, AScribe> scribes = 
			new Hashtable<String, AScribe>();

		/** Support framework scribe listener. */
		protected ISupportFrameworkScribeListener sup_frmwrk_scribe_listener = null;

		/** Application's support event aggregation configuration. */
		protected AppSupportEventAggregConfig app_support_event_aggreg_config = null;

		// -------------------------------------------------------------------
		// Constructors.
		// -------------------------------------------------------------------

		/**
		 * Constructor for base class.
		 */
		public ConfigData(String application_name)
		{
			this.application_name = application_name;
		}
		
		/**
		 * Constructor.
		 */
		private ConfigData(String application_name, ISupportFrameworkScribeListener sup_frmwrk_scribe_listener)
		{
			this.application_name = application_name;
			this.sup_frmwrk_scribe_listener = sup_frmwrk_scribe_listener;
		}

		// -------------------------------------------------------------------
		// Public methods.
		// -------------------------------------------------------------------

		/*
		 * @see AConfigData#loadConfiguration(ConfigSet, ConfigSet)
		 */
		public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config)
			throws Exception
		{
			// Create a list of the scribe types that are supported.  Any default
			// scribes that are not explicitly defined for this application in the DB
			// will be added to these configured scribes.
			Hashtable<String, String> scribe_types = new Hashtable<String, String>();
			scribe_types.put(ScribeTypes.TRACING, ScribeTypes.TRACING);
			scribe_types.put(ScribeTypes.EVENT_LOG, ScribeTypes.EVENT_LOG);
			scribe_types.put(ScribeTypes.SUPPORT_FRAMEWORK, ScribeTypes.SUPPORT_FRAMEWORK);
			scribe_types.put(ScribeTypes.PROCESS_LOG, ScribeTypes.PROCESS_LOG);
            scribe_types.put("message scribe", "message scribe");			

			// Used in JDBC processing. 
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			// A list of scribe customclass info.  Each element of this list is a 
			// string array of size 2.  Index 0 contains the unique name of the 
			// custom class and index 1 contains the custom class' parameters.
			List scribes_info = new ArrayList();

			// Get the application's scribe configuration from the database.
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call cfg_load_scribe_config (?)}");			
				stmt.setString(1, application_name);
				rs = stmt.executeQuery();
				while (rs.next())
				{
					String unique_name = rs.getString(1);
					String type = rs.getString(2);
					boolean enabled = (rs.getInt(3) == 1);
					String parameters = rs.getString(4);

					// Remove from default list.
					scribe_types.remove(type.toLowerCase());

					if (enabled)
					{
						// Only the name and parameters are kept here; scribes are built after the
						// connection is released, because building them opens further connections
						// of its own.
						scribes_info.add(new String[]{unique_name, parameters});
					}/* IF */
				}/* WHILE */
				JdbcManager.commit(cn, stmt, rs);
			} finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}

			// Load the application's event aggregation config.
			app_support_event_aggreg_config = loadSupportEventAggregConfig();

			// Begin to create scribes from custom class information from the 
			// database.
			Iterator iter = scribes_info.iterator();
			while (iter.hasNext())
			{
				String [] element = (String [])iter.next();
				String unique_name = element[0];
				String parameters = element[1];
				AScribe scribe = createScribe(unique_name, parameters);
				// A later scribe with the same unique name replaces an earlier one in the table.
				scribes.put(unique_name, scribe);
			}/* WHILE */

			// Now step through the remaining scribe types and create default
			// versions of these scribes.
			for (Enumeration enumeration = scribe_types.keys();
				 enumeration.hasMoreElements(); )
			{
				String key = (String)enumeration.nextElement();
				// The application type is queried once per remaining default type, and it is
				// queried only when a default is needed; an application with no type row fails
				// here with an XSoftwareFailure.
				AScribe scribe = createDefaultScribe(key, getApplicationType());
				if (scribe != null)
					scribes.put("DefaultScribe" + "[" + key + "]", scribe);
			}/* FOR */
			
			PrintStream debug_ps;
			
			// The debug scribe is added only when the debug stream is configured, and it is
			// rebuilt on every load.
			debug_ps = Shell.getDebugStream("belvidor.env.debug_scribe");
			if (debug_ps != null)
				scribes.put("DebugScribe[UserConfigured]" , new DebugScribe(debug_ps));
			
		}/* loadConfiguration(ConfigSet, ConfigSet) */

		/*
		 * @see AConfigData#activateConfiguration(ConfigSet, ConfigSet)
		 */
		public EventRecordBag activateConfiguration(ConfigManager.ConfigSet old_config, ConfigManager.ConfigSet new_config)
		{
			Hashtable old_scribes = null;
			
			if (old_config != null)
			{
				ConfigData old_mgr = (ConfigData)old_config.getConfig(ConfigData.class);
				old_scribes = old_mgr.getScribes();
				// Every old scribe is deregistered and closed before any new one is registered, so
				// old and new scribes are never registered together.
				for (Enumeration e = old_scribes.elements(); e.hasMoreElements(); )
				{
					AScribe scribe = (AScribe)e.nextElement();
					EventRecorder.deregister(scribe);
					scribe.close();
				}/* FOR */
			}
			
			ConfigData new_mgr = (ConfigData)new_config.getConfig(ConfigData.class);
			Hashtable new_scribes = new_mgr.getScribes();
			for (Enumeration e = new_scribes.keys(); e.hasMoreElements(); )
			{
				String key = (String)e.nextElement();
				AScribe scribe = (AScribe)new_scribes.get(key);
				// When a previous configuration exists, a scribe takes over the state of the old
				// scribe under the same key; with no previous configuration, trend monitors close
				// their open trend events instead, so trends start from a consistent point.
				if (old_scribes != null)
				{
					AScribe old_scribe = (AScribe)old_scribes.get(key);
					if (old_scribe != null)
						scribe.copyStateInformationFrom(old_scribe);
				} else
				{
					// Make sure trends remain consistent.
					if (scribe instanceof TrendMonitor)
						((TrendMonitor)scribe).closeAllOpenTrendEvents();					
				}
				EventRecorder.register(scribe);
			}
			
			// All scribes activated successfully.
			return null;
		}/* activateConfiguration(ConfigSet, ConfigSet) */
		
		// -------------------------------------------------------------------
		// Private methods.
		// -------------------------------------------------------------------

		/**
		 * Gets the application's <code>app_type</code> from the DB.
		 * 
		 * @return the application's <code>app_type</code>.
		 * @throws SQLException
		 */
		private int getApplicationType() throws SQLException
		{
			// Used in JDBC processing. 
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			int type;
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call task_get_type (?)}");			
				stmt.setString(1, application_name);
				rs = stmt.executeQuery();
				// Only the first row is read; an empty result is treated as a failure, not as a
				// default type.
				if (rs.next())
				{
					type = rs.getInt(1);
				} else
				{
					throw new XSoftwareFailure("ScribeConfigManager can't determine app type for "+ application_name);
				}/* IF */
				JdbcManager.commit(cn, stmt, rs);
			} finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}		
			return type;
		}
		
		/**
		 * Returns the scribes active for this configuration.
		 * 
		 * @return the <code>Hashtable</code> of scribes for this configuration.
		 */
		private Hashtable<String, AScribe> getScribes()
		{
			return scribes;
		}


		/**
		 * Creates an <code>AScribe</code> according to information specified by
		 * <code>unique_name</code>. The class definition is fetched by looking up
		 * the <code>unique_name</code> in through the <code>CustomClass</code> source
		 * provided for scribes.
		 * 
		 * @param unique_name
		 *     The unique name that identifies the scribe's class.
		 * @param app_parameters
		 *     Application specific parameters passed to the scribe after
		 *     it has been initialised.
		 * @return The instantiated <code>AScribe</code>.
		 * 
		 * @throws Exception
		 */
		private AScribe createScribe(String unique_name, String app_parameters)
			throws Exception
		{
			// Create the custom class source that will fetch information
			// about available scribes.
			ACustomClassSource class_source = CustomClassSourceFactory.getCustomClassSource(SCRIBE_CUSTOM_CLASS_CATEGORY);

			// Get the <code>CustomClass</code> that represents an 
			// instantiated scribe.  This <code>CustomClass</code> is 
			// identified by its unique name.
			CustomClass cc =
				class_source.getCustomClassByUniqueName(unique_name);

			// Get the class definition from the <code>CustomClass</code>.
			Class scribe_class = cc.getClassDefinition();

			// Create a new instance of the class definition.
			AScribe scribe = (AScribe)scribe_class.newInstance();

			// Activate the scribe with parameters contained inside the
			// CustomClass class definition.
			CustomClassParameters ccp = new CustomClassParameters(cc.getParameters());
			// Class-level parameters are applied first; the support framework wiring and the
			// per-application parameters below depend on an initialised scribe.
			scribe.init(ccp);

			// Support framework scribes need a listener and the event
			// aggregation configuration.
			if (scribe instanceof SupportFrameworkScribe)
			{
				// Without a listener the scribe is still created, but nothing is registered to
				// receive its support framework events.
				if (sup_frmwrk_scribe_listener != null)
				{
					((SupportFrameworkScribe)scribe).registerListener(sup_frmwrk_scribe_listener);
				}/* IF */

				// Configure the <code>SupportFrameworkScribe</code> for
				// support event aggregation.
				((SupportFrameworkScribe)scribe).initEventAggregation(app_support_event_aggreg_config);
			}/* IF */

			// Initialise the <code>AScribe</code> for a specific
			// application instance.
			CustomClassParameters app_ccp = new CustomClassParameters(app_parameters);
			scribe.initApplication(application_name, app_ccp);

			// The scribe is now created and activated/initialised by
			// specific and general parameters.
			return scribe;
		}/* createScribe */

		/**
		 * Creates the specified default scribe.
		 * 
		 * @param scribe_type
		 * @param app_type
		 * @return The instantiated <code>AScribe</code>, or null for an
		 *         unknown scribe type.
		 * @throws Exception
		 */
		private AScribe createDefaultScribe(String scribe_type, int app_type)
			throws Exception
		{
			// Create a scribe of type.
			if (scribe_type.equals(ScribeTypes.TRACING))
			{
				// Use the application type to determine the default tracing
				// strategy required.
				ATraceStrategy strategy;
				// Types 2 and 3 select dedicated strategies; any other value, including zero,
				// falls back to the application strategy. The same mapping is used for support
				// strategies below.
				switch (app_type)
				{
					case 2: // interchange
						strategy = new InterchangeTraceStrategy();
						break;
					case 3: // POS entity
						strategy = new PosEntityTraceStrategy();
						break;
					default:
						strategy = new ApplicationTraceStrategy();
						break;
				}/* SWITCH */
				return new TraceScribe(strategy);  
			} 
			else if (scribe_type.equals(ScribeTypes.EVENT_LOG))
			{     
				// The event log scribe is named from App.getName(), not from application_name.
				return new EventLogScribe(App.getName());
			} 
			else if (scribe_type.equals(ScribeTypes.SUPPORT_FRAMEWORK))
			{
				// Use the application type to determine the default support
				// strategy required.				
				ASupportStrategy strategy;
				switch (app_type)
				{
					case 2: // interchange
						strategy = new InterchangeSupportStrategy();
						break;
					case 3: // POS entity
						strategy = new PosEntitySupportStrategy();
						break;
					default:
						strategy = new ApplicationSupportStrategy();
						break;
				}/* SWITCH */
				SupportFrameworkScribe support_scribe = 
					new SupportFrameworkScribe(strategy);
				
				// Register a listener.
				if (sup_frmwrk_scribe_listener != null)
				{
					support_scribe.registerListener(sup_frmwrk_scribe_listener);
				}/* IF */
				
				// Configure the <code>SupportFrameworkScribe</code> for
				// support event aggregation.
				support_scribe.initEventAggregation(app_support_event_aggreg_config);
				return support_scribe;
			} 
			else if (scribe_type.equals(ScribeTypes.PROCESS_LOG))
			{
				return new ProcessLogScribe();
			}
			else if (scribe_type.equals("message scribe"))
			{
				return new MessageTraceScribe();
			}
			else 
			{
				// Unknown types yield null, which the caller skips without creating a scribe.
				return null;
			}/* IF */
		}
		
		/**
		 * Loads an application's support event aggregation configuration.
		 * 
		 * @return
		 *    The application's <code>AppSupportEventAggregConfig</code> object.
		 * @throws Exception
		 */
		private AppSupportEventAggregConfig loadSupportEventAggregConfig()
			throws Exception
		{
			AppSupportEventAggregConfig app_support_event_aggreg_config = null;
			
			// Used in JDBC processing. 
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			// Get configuration details from the database.
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call app_aggreg_cfg_get(?)}");			
				stmt.setString(1, application_name);
				rs = stmt.executeQuery();
				// If several rows come back, the last one wins; with no rows the result stays null
				// and is passed on as is.
				while (rs.next())
				{						
					int aggregation_criteria = rs.getInt(1);
					int aggreg_high_volume = rs.getInt(2);
					String aggreg_period_lens = rs.getString(3);
					String no_aggreg_evt_ids = rs.getString(4);
					boolean enable_aggregation = 
						(rs.getInt(5) == 1);
					int aggreg_time_unit = rs.getInt(6);
					
					// Now we can construct the 
					// <code>AppSupportEventAggregConfig</code> for this 
					// application.
					app_support_event_aggreg_config = 
						new AppSupportEventAggregConfig
							(application_name,
							 enable_aggregation, 
							 aggregation_criteria, 
							 aggreg_high_volume, 
							 aggreg_period_lens, 
							 no_aggreg_evt_ids,
							 aggreg_time_unit);
				}/* WHILE */
				JdbcManager.commit(cn, stmt, rs);
			} finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return app_support_event_aggreg_config;
		}/* loadSupportEventAggregConfig */
		
	}/* class ConfigData */
	
	// -------------------------------------------------------------------
	// Public inner classes.
	// -------------------------------------------------------------------
	
	/**
	 * A collection of scribe types that identify the different scribes.
	 * @see AScribe         
	 */
	public static class ScribeTypes
	{
		/** The tracing scribe type. */
		public static final String TRACING = "tracing";

		/** The event log scribe type. */
		public static final String EVENT_LOG = "event log";

		/** The support framework scribe type. */
		public static final String SUPPORT_FRAMEWORK = "support framework";
		
		/** The process log scribe type. */
		public static final String PROCESS_LOG = "process log";
	}
	
	
	// -------------------------------------------------------------------
	// Private inner classes.
	// -------------------------------------------------------------------
	private static class SafeModeConfigData extends ConfigData 
	{
		// -------------------------------------------------------------------
		// Public constructor.
		// -------------------------------------------------------------------
		public SafeModeConfigData(String application_name) 
		{
			super(application_name);			
		}
		
		// -------------------------------------------------------------------
		// Override ConfigData.
		// -------------------------------------------------------------------
		public void loadConfiguration() 
			throws Exception 
		{
			// Safe mode needs no current or new configuration set, so both are passed as null.
			loadConfiguration(null, null);
		}
		
		public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) 
			throws Exception 
		{
			// A fresh table replaces any earlier contents, so reloading never stacks safe-mode
			// scribes. No database access is made here, which allows this mode to run when
			// configuration cannot be read.
			scribes = new Hashtable<String, AScribe>();
			scribes.put("Safe Mode Event Log Scribe", new EventLogScribe(application_name));
			scribes.put("Safe Mode Tracing Scribe", new TraceScribe(new ApplicationTraceStrategy()));
			scribes.put("Safe Mode Support Framework Scribe", new SupportFrameworkScribe(new ApplicationSupportStrategy()));
		}/* loadConfiguration() */
		
		public EventRecordBag activateConfiguration() 
		{
			return activateConfiguration(null, null);
		}
		
		public EventRecordBag activateConfiguration(ConfigManager.ConfigSet old_config, ConfigManager.ConfigSet new_config) 
		{
			EventRecordBag events = new EventRecordBag();
			try
			{
				// Each scribe is registered separately, so one failure is recorded in the bag and
				// the rest are still registered; the outer catch covers failures of the
				// enumeration itself.
				for (Enumeration enumeration = scribes.keys(); enumeration.hasMoreElements();)
				{
					try
					{
						AScribe scribe = scribes.get(enumeration.nextElement());
						EventRecorder.register(scribe);
					}
					catch (Throwable x)
					{
						events.addEventRecord(EventRecorder.constructEventRecord(x));				
					}
				}
			}
			catch (Throwable x)
			{
				events.addEventRecord(EventRecorder.constructEventRecord(x));				
			}
			return events;
		}/* activateConfiguration() */
		
		public void deactivateConfiguration() 
		{
			// Scribes are deregistered but not closed, unlike the replacement path in ConfigData.
			for (Enumeration enumeration = scribes.keys(); enumeration.hasMoreElements();)
			{
				AScribe scribe = scribes.get(enumeration.nextElement());
				EventRecorder.deregister(scribe);
			}
		}/* deactivateConfiguration() */
	}/* class SafeModeConfigData */
}/* class ScribeConfigManager */
