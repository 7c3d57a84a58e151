package belvidor.realtime.sdk.util;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;

/**
 * This class is responsible for managing the configuration process. It creates a copy of AConfigData instances using a
 * ConfigSet which contains AConfigData instances. It also instantiates the different AConfig instances and registers them.
 */
public class ConfigManager {
	/**
	 * Only one debug_output_file is needed as it is shared by all ConfigManager instances
	 */
	private static Object           debug_file_mutex = new Object ();
	/**
	 * Static and created once by the first ConfigManager constructed; the static refresh and check
	 * methods fail on null if no instance exists yet.
	 */
	private static DebugOutputFile  debug_output_file;
	private        Vector           ordered_configs;
	private        Hashtable        registered_configs;

	/**
	 * Constructor initializes private instances
	 */
	public ConfigManager () {
		ordered_configs    = new Vector  ();
		registered_configs = new Hashtable ();

		synchronized (debug_file_mutex) {
			if (debug_output_file == null) {
				String app_name_str = App.getName ();
				
				if (app_name_str == null) {
					app_name_str = "UNKNOWN_APP";
				}
				
				// Example: app name "My App" gives the file debug_resync_my_app.out.
				app_name_str = app_name_str.toLowerCase ().replaceAll (" ", "_");
				
				String debug_output_file_name = "debug_resync_"+app_name_str+".out";

				debug_output_file = new DebugOutputFile (SystemProperties.shouldDebugResyncs(), true, debug_output_file_name);
			}
		}//synchronized (debug_file_mutex)
	}//ctor

	/**
	 * Instantiates all the AConfigData instances using the registered AConfig instances. Copies it into a configSet to be
	 * returned.
	 * @param current_config_set The current configSet to use as a base
	 * @return A configSet with copied AConfigData objects
	 * @throws Exception any error which was encountered
	 */
	public synchronized ConfigSet getNewConfigSet (ConfigSet current_config_set) throws Exception {
		// The no-argument form always does a FullLoad of every registered config.
		return getNewConfigSet(current_config_set, null, new ResyncType.FullLoad());
	}

	public synchronized ConfigSet getNewConfigSet (ConfigSet current_config_set, TreeSet<String> config_managers_to_resync, ResyncType load_type) throws Exception {
		debug_output_file.writeHeader ("Start Application Configuration Load");
		// A null load type is treated as a Global load.
		if(load_type == null) {
			load_type = new ResyncType.GlobalLoad();
			debug_output_file.writeHeader (1, "Global Configuration Load");
		}

		switch (load_type.mode) {
			case FullLoad : {
				debug_output_file.writeHeader (1, "Selective Configuration Load for all participants");
				break;
			}
			case Global: {
				//do nothing
				break;
			}
			case ParticipantLoad : {
				debug_output_file.writeHeader (1, "Selective Configuration Load for Participant with ID: " + ((ResyncType.ParticipantLoad)load_type).participant_id);
				break;
			}
		}
		debug_output_file.writeLine ();
		
		ConfigSet  config_set = new ConfigSet ();
		int        length     = ordered_configs.size ();
		
		// Configs are loaded in registration order, so dependencies registered by
		// registerDependencies come before the config that registered them.
		for (int i=0; i<length; i++) {
			AConfig     config = (AConfig)ordered_configs.elementAt (i);
			AConfigData current_config_data = null;
			
			if (current_config_set != null) {
				current_config_data = (AConfigData)current_config_set.config_data_instances.get (config.getKey ());
			}

			// A non-empty resync set limits reloading to the configs whose key string is in the
			// set; the others reuse their current data, if any exists. A null or empty set reloads
			// everything.
			if (config_managers_to_resync!=null && !config_managers_to_resync.isEmpty() && !config_managers_to_resync.contains(config.getKey().toString())) {
				debug_output_file.writeHeader (1, "Using Existing Sub-Configuration: " + config.getClass ().getName ());
				
				if (current_config_data != null) {
					config_set.addConfig (config.getKey (), current_config_data);
				}
			} else {
				debug_output_file.writeHeader (1, "Load Sub-Configuration: " + config.getClass ().getName ());

				AConfigData config_data = config.createNewConfigData ();
				config_data.setDebugOutputFile (debug_output_file);
				
				debug_output_file.writeLine (1, "New " + config_data.getClass ().getName () + " config data instance created.");

				// FullLoad deliberately falls through into Global, so both call loadConfiguration.
				// ParticipantLoad uses loadParticipantConfiguration, which throws unless a
				// subclass overrides it.
				switch (load_type.mode) {
					case FullLoad: {
					}
					case Global : {
						config_data.loadConfiguration (current_config_set, config_set);
					}
					break;
					case ParticipantLoad : {
						config_data.loadParticipantConfiguration(current_config_data, config_set, ((ResyncType.ParticipantLoad)load_type));
					}
				}

				debug_output_file.writeLine (1, "Config data instance populated from database.");
				
				config_set.addConfig (config.getKey (), config_data);
				
				debug_output_file.writeLine (1, "Config data instance added to application configuration.");
				debug_output_file.writeLine ();
			}

		}//for (int i=0; i<length; i++)

		debug_output_file.writeHeader ("Completed Application Configuration Load");
		debug_output_file.writeLine ();

		return config_set;
	}//getNewConfigSet

	/**
	 * Registers the AConfig if needed and returns the registered instance with the same key
	 */
	public synchronized AConfig getConfig (AConfig config) {
		register (config);
		return (AConfig)registered_configs.get (config.getKey ());
	}

	/**
	 * Registers a configuration if it has not yet been registered
	 * @param config the AConfig instance to be registered
	 */
	public synchronized void register (AConfig config){
		// skip configs that are already registered
		Object candidate = registered_configs.get (config.getKey ());
		// Keys are unique; a second registration with the same key is ignored and getConfig
		// returns the first instance.
		if (candidate != null) {
			return;
		}

		registered_configs.put (config.getKey (), config);
		// Dependencies are registered before this config is appended, which places them earlier in
		// the load and activation order.
		config.registerDependencies (this);
		ordered_configs.addElement (config);
		config.setDebugOutputFile (debug_output_file);
	}//register;

	public static void refreshDebugOutputFile () {
		debug_output_file.refreshFile ();
	}
	
	public static Throwable checkDebugOutputFileError () {
		return debug_output_file.checkError ();
	}

	/**
	 * Interface which each concrete subclass must implement, must provide implementation of a configSet which will hold a list of values
	 */
	abstract static public class AConfigData {
		private DebugOutputFile debug_output_file;
	
		/**
		 * This method populates the config data instance
		 * It is responsible for creating a copy of AConfigData instance (that is, creates a brand new one)
		 *
		 * Costs : this method is things that may throw an exception should be done in here
		 *
		 * @param current_config_set to use as a base of the new one or null if none exists
		 * @param new_config_set new config set to populate
		 */
		abstract public void loadConfiguration (ConfigSet current_config_set, ConfigSet new_config_set)  throws Exception ;

		/**
		 * This method populates the config data instance
		 * It is responsible for just adding the participant data to the already cross copied list
		 */
		public void loadParticipantConfiguration (AConfigData current_config_data, ConfigSet new_config_set, ResyncType.ParticipantLoad participant_load_type) throws Exception {
			throw new XSoftwareFailure("Method not implemented");
		}

		/**
		 * Copies all state information from the previous configuration into the new configuration if the new
		 * configuration needs it and then activates the new configuration if needed
		 * @param old_config_set The old configuration
		 * @param new_config_set The new configuration
		 */
		@Deprecated
		public void copyStateInformationAndActivate (ConfigSet old_config_set, ConfigSet new_config_set) {
		}

		/**
		 * Similar to copyStateInformationAndActivate but EventRecordsBag returned
		 * copyStateInformationAndActivate is deprecated in favour of this new method to allow for separation of concerns
		 * (copy state ownership to different classes)
		 * @param old_config_set The old configuration
		 * @param new_config_set The new configuration
		 * @return EventRecordBag with raw events to be passed on for graceful activation (may be null)
		 */
		public EventRecordBag activateConfiguration (ConfigSet old_config_set, ConfigSet new_config_set) {
			this.copyStateInformationAndActivate (old_config_set, new_config_set);
			return null;
		}

		/**
		 * Subclasses should access the debug output file using this method
		 */
		protected DebugOutputFile getDebugOutputFile () {
			return debug_output_file;
		}

		/**
		 * Sets the DebugOutputFile
		 * @param debug_output_file The debug output file to set the sdk config data instance to
		 */
		private void setDebugOutputFile (DebugOutputFile debug_output_file) {
			this.debug_output_file = debug_output_file;
		}
	}

	abstract static public class AConfig {
		private Object          config_key;
		private DebugOutputFile debug_output_file;

		/**
		 * Constructor sets configKey
		 * @param config_key String key which represents the configuration, should be of the type {class name}+configName
		 */
		protected AConfig (Object config_key) {
			this.config_key = config_key;
		}

		/**
		 * A key is based on the class name and config name so when copying configs its easy to find base on the
		 * subConfigKey defined in the constructor.
		 *
		 * @return String representing the key
		 */
		public Object getKey () {
			return this.config_key;
		}

		/**
		 * Activate will invoked by configSet. it is responsible for activating the configuration via an AConfigData instance.
		 * this method will be invoked after all subscribers have THEIR configs loaded.
		 *
		 * @param config_data The ConfigData instance to activate
		 */
		abstract protected void activate (AConfigData config_data);

		/**
		 * Create a new instance of the AConfigData class
		 * @return a data instance
		 */
		abstract protected AConfigData createNewConfigData () throws Exception;

		/**
		 * Registers other dependencies of the current config
		 * @param configManager The configManager to register with.
		 */
		protected void registerDependencies (ConfigManager configManager) {
		}

		/**
		 * Subclasses should access the debug output file using this method
		 */
		protected DebugOutputFile getDebugOutputFile () {
			return debug_output_file;
		}

		/**
		 * Sets the debug output file for the config instance
		 * @param debug_output_file The debug output file to set to the sdk config class
		 */
		private void setDebugOutputFile (DebugOutputFile debug_output_file) {
			this.debug_output_file = debug_output_file;
		}
	}

	/**
	 * configSet classes hold a list of config data instances. Each Config instance is also identified by a key identifying
	 * the config (This is obtained via the getKey (method). As a result AHandlerConfig instances can retrieve a configData
	 * instance for which they require
	 */
	public class ConfigSet {
		private Hashtable config_data_instances;

		private ConfigSet () {
			config_data_instances = new Hashtable ();
		}

		/**
		 * Adds a ConfigData with a specific key
		 * @param key key to use to add the Config Data
		 * @param config_data Configuration Data
		 */
		private void addConfig (Object key, AConfigData config_data) {
			// Hashtable rejects null keys and values. Adding a key twice is a programming error.
			if (config_data_instances.put (key, config_data) != null) {
				throw new XSoftwareFailure ("Trying to set [" + key +"] configuration twice");
			}
		}

		/**
		 * Obtain a configData object using the supplied key
		 * @param key a key to configuration
		 * @return a ConfigData object
		 */
		public AConfigData getConfig (Object key) {
			Object config_data = config_data_instances.get (key);
			// A lookup for a key that was never added throws instead of returning null.
			if (config_data == null) {
				throw new XSoftwareFailure ("[" + key + "] has not been registered.");
			}
			return(AConfigData)config_data;
		}

		/**
		 * Replaces all the configurations
		 * @param old_config_set The old configuration
		 **/
		@Deprecated
		public void replace (ConfigSet old_config_set) {
			replaceConfigSet(old_config_set);
		}

		public EventRecordBag replaceConfigSet (ConfigSet old_config_set) {
			return replaceConfigSet(old_config_set, null);
		}

		public EventRecordBag replaceConfigSet (ConfigSet old_config_set, TreeSet<String> config_managers_to_resync) {
			EventRecordBag event_record_bags = new EventRecordBag();

			ConfigManager  config_mgr = ConfigManager.this;
			DebugOutputFile debug_output_file = ConfigManager.debug_output_file;

			debug_output_file.writeHeader ("Start Application Configuration Activation");
			debug_output_file.writeLine ();
			
			int length = config_mgr.ordered_configs.size ();
			for (int i=0; i<length; i++) {
				AConfig config = (AConfig)ConfigManager.this.ordered_configs.elementAt (i);
				// Only a null set activates every config. Unlike loading, an empty set activates
				// nothing.
				if (config_managers_to_resync == null || config_managers_to_resync.contains(config.getKey().toString())) {
					// A config skipped during loading that had no earlier data is absent here, and
					// the next line would then fail on null.
					AConfigData config_data = (AConfigData)config_data_instances.get (config.getKey ());
					debug_output_file.writeHeader (1, "Activate Sub-Configuration: " + config.getClass ().getName ());

					// Each config's data is activated before the config itself is given that data.
					EventRecordBag event_record_bag = config_data.activateConfiguration (old_config_set, this);
					event_record_bags.addEventRecordBag(event_record_bag);
					debug_output_file.writeLine (1, config_data.getClass ().getName () + " config data instance activated.");

					config.activate (config_data);
					debug_output_file.writeLine (1, "Sub-configuration activated.");
					debug_output_file.writeLine ();
				}
			}//for loop

			debug_output_file.writeHeader ("Completed Application Configuration Activation");
			debug_output_file.writeLine ();
			return event_record_bags;
		}//replaceConfigSet
	}//class ConfigSet

	public static class ResyncType {
		public EResyncType mode;
		public ResyncType (EResyncType mode) {
			this.mode = mode;
		}

		public static class GlobalLoad extends ResyncType {
			public GlobalLoad () {
				super(EResyncType.Global);
			}
		}
		public static class FullLoad extends ResyncType {
			public FullLoad () {
				super(EResyncType.FullLoad);
			}
		}
		public static class ParticipantLoad extends ResyncType {
			public int participant_id;
			public ParticipantLoad (int participant_id) {
				super(EResyncType.ParticipantLoad);
				this.participant_id = participant_id;
			}

			@Override
			public boolean equals(Object obj) {
				// The base equals checks that the classes match, so the cast is safe. Loads are
				// equal only when their participant ids are also equal.
				if (super.equals(obj)) {
					return this.participant_id == ((ParticipantLoad) obj).participant_id;
				} else {
					return false;
				}
			}

			@Override
			public int hashCode() {
				return super.hashCode() + participant_id;
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ResyncType other = (ResyncType) obj;
			return mode.equals(other.mode);
		}

		@Override
		public int hashCode() {
			return mode.hashCode();
		}
	}

	public enum EResyncType {
		Global("GLOBAL"),
		FullLoad("FULL"),
		ParticipantLoad("PART"),
		Unknown("");

		String mode;
		EResyncType(String mode){
			this.mode = mode;
		}

		/**
		 * Matching ignores case, e.g. "part" gives ParticipantLoad. An empty string matches
		 * Unknown, and a null param also yields Unknown.
		 */
		public static EResyncType getResyncMode(String param) {
			for(EResyncType value : EResyncType.values()) {
				if (value.mode.equalsIgnoreCase(param)) {
					return value;
				}
			}
			return EResyncType.Unknown;
		}
	}

}
