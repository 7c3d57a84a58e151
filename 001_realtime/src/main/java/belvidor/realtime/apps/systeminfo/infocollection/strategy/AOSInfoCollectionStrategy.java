package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import belvidor.realtime.Version;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.enums.EState;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.RealtimeSectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.LicenseInspector;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public abstract class AOSInfoCollectionStrategy {
	private static final String DYNAMIC_CURRENCY_CONVERSION = "DynamicCurrencyConversion";

	// Section headers
	public static final String SECTION_JRE = "Java Runtime Environment";
	public static final String SECTION_MEMORY = "Memory Status";
	public static final String SECTION_STORAGE = "Fixed Storage";
	public static final String SECTION_TCP_IP = "TCP/IP Settings";
	public static final String SECTION_MISC = "Miscellaneous";
	public static final String SECTION_SAP_INFO = "SAP Information";
	public static final String SECTION_STATISTICS = "Statistics";
	public static final String SECTION_SUPPORT_FRAMEWORK = "Support Framework";
	public static final String SECTION_TXN_VOLUME = "Transaction volume history";
	public static final String SECTION_PROPERTIES = "Properties";
	public static final String SECTION_PROPERTIES_SYSTEM = "System Properties";
	public static final String SECTION_PROPERTIES_DB = "Database Properties";
	public static final String SECTION_PART_PROPERTIES_DB = "Database Participant Properties";
	public static final String SERVER_PROPERTIES = "Server Properties";
	public static final String SECTION_SW_FAIL_EVENTS = "Software Failure Events";
	public static final String SECTION_APPQ_HIGH_EVENTS = "Event 31's (App Queue High Threshold)";
	public static final String SECTION_DATA_SOURCES = "Data sources";
	public static final String SECTION_INTERFACES = "Interfaces";
	public static final String SECTION_AUDIT_TRAIL = "Audit Trail";
	public static final String SECTION_RT_SOFTWARE = "Realtime Software";
	public static final String SECTION_LICENSE = "License Details";
	public static final String SECTION_BIN_LIST_GROUPS = "BIN List Groups";
	public static final String SECTION_EXTERNAL_CERTS = "External Certificates";
	public static final String SECTION_CA_ROOT_CERTS = "Root Certificates";
	public static final String SECTION_LOCAL_CERTS = "Local Certificates";
	public static final String SECTION_CERTS = "Certificates";
	public static final String SECTION_ACTIVE_ACTIVE = "Active/active";
	public static final String SECTION_SECURITY = "Security";
	public static final String SECTION_HSM_SERVICES = "HSM Services";
	public static final String SECTION_HSM_PROPERTIES = "Properties";
	public static final String SECTION_HSMS = "HSMs";

	// Property names
	public static final String PROPERTY_AUDIT_TABLE_SIZE = "Audit Trail Records - Number of Records";
	public static final String PROPERTY_PARTICIPANT = "Participant";
	public static final String PROPERTY_SAP_PROTOCOL = "Protocol";
	public static final String PROPERTY_SAP_SETUP_DATA = "Setup Data";
	public static final String PROPERTY_INTERFACE_APPLICATION_TYPE = "Type";
	public static final String PROPERTY_LOGGED_SUPPORT_EVENTS = "Logged Support Events";
	public static final String PROPERTY_SUPPORT_EVENT_RETEN = "Support Event Retention Period";
	public static final String PROPERTY_TXN_TABLES_ACTIVE = "Active Transaction Tables";
	public static final String PROPERTY_TXN_TABLES_RETEN = "Transaction Table Retention Period";
	public static final String PROPERTY_TXN_SAF = "Transactions in Store-and-forward";
	public static final String PROPERTY_TXN_DECLINED_FINANCIAL_ADVICE = "Declined Advice Messages With Financial Impact (0120, 0220 or 0420)";
	public static final String PROPERTY_LICENSE_EXP_DATE = "Expiration Date";
	public static final String PROPERTY_AUDIT_TRAIL_ENABLED = "Audit Trail Enabled";
	public static final String PROPERTY_CERT_EXP_DATE = "Expiry Date";
	public static final String PROPERTY_ACTIVE_ACTIVE_SERVER_NAME = "Server Name";
	public static final String PROPERTY_HSM_MAX_IN_FLIGHT = "Max In Flight";

	// Condition headers
	public static final String APPLICATION_LEVEL_FILTER = "Application Level Filter";
	public static final String PROTOCOL_LEVEL_FILTER = "Protocol Level Filter";

	public static final String UNKNOWN = "Unknown";

	/**
	 * This instance is shared by every user of the class. SimpleDateFormat keeps mutable state
	 * while parsing and formatting, so concurrent callers must not use it without synchronizing.
	 */
	public static final SimpleDateFormat EXPIRY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	// default display strings
	private static final String NIL = "NIL";
	private static final String ALL = "<All>";
	private static final String UNSPECIFIED = "Unspecified";
	private static final String YES = "Yes";
	private static final String NO = "No";

	/** Configuration to determine the information to retrieve and its specifics */
	private SystemInfoConfig config;

	protected AOSInfoCollectionStrategy(
			SystemInfoConfig systeminfo_config) {
		this.config = systeminfo_config;
	}

	public SystemInfoConfig getConfig() {
		return config;
	}

	public abstract Section getSystemInformation() throws XInfoCollection;
	public List<Section> getRealtimeInformation() throws XInfoCollection {
		List<Section> sections = new ArrayList<Section>();
		// The certificate mappings are built first because the SSL mappings are derived from them.
		// Both results are then shared by the security section and the interfaces section, so each
		// is read once per report.
		TreeMap<String, Section> sap_external_certificates = getRealtimeSAPExternalCertificatesMappings();
		TreeMap<String, Section> ssl_config = getRealtimeSAPSSLMappings(sap_external_certificates);
		// The order of additions here is the order of sections in the report.
		sections.add(getRealtimeBindings());
		sections.add(getRealtimeSoftware());
		sections.add(getRealtimeBillableFeatures());
		sections.add(getRealtimeServices());
		sections.add(getRealtimeTasks());
		sections.add(getRealtimeProperties());
		sections.add(getRealtimeSecurity(ssl_config, sap_external_certificates));
		sections.add(getRealtimeSourceNodes());
		sections.add(getRealtimeSinkNodes());
		sections.add(getRealtimeSinkNodeGroups());
		sections.add(getRealtimeControlNodes());
		sections.add(getRealtimeExternalProcessingNodes());
		sections.add(getRealtimeDCCBinListGroups());
		sections.add(getRealtimeCards());
		sections.add(getRealtimeRouting());
		sections.add(getRealtimeTransactionGroups());
		sections.add(getRealtimeParticipants());
		sections.add(getRealtimeInterfaces(ssl_config));
		sections.add(getRealtimeCertificates());
		sections.add(getRealtimeCipherSuites());
		sections.add(getRealtimeJavaPlugInClasses());
		sections.add(getRealtimeStatistics());
		return sections;
	}

	public abstract List<Section> getEventLogs() throws XInfoCollection;
	/**
	 * The default returns null. Subclasses override this for platforms that can report memory, and
	 * callers must tolerate a null section.
	 */
	public Section getMemoryStatus(long process_memory_threshold) throws XInfoCollection {
		return null;
	}

	/**
	 * The default returns null; callers must tolerate a missing section.
	 */
	public Section getStorageInformation() throws XInfoCollection {
		return null;
	}

	/**
	 * The default returns null; callers must tolerate a missing section.
	 */
	public Section getTcpIpInformation() throws XInfoCollection {
		return null;
	}

	/**
	 * The default returns null; callers must tolerate a missing section.
	 */
	public Section getMiscellaneousInformation() throws XInfoCollection {
		return null;
	}

	/**
	 * The default returns null, so this subsection is absent unless a subclass supplies it.
	 */
	protected Section collectJavaRuntimeEnvironmentInfo() throws XInfoCollection {
		return null;
	}

	protected abstract Section getRealtimeServices() throws XInfoCollection;
	protected Section getRealtimeSoftware() throws XInfoCollection {
		Section sw_section = new Section(SECTION_RT_SOFTWARE);

		sw_section.addProperty(new Property(PROPERTY_AUDIT_TRAIL_ENABLED, isAuditTrailEnabled() ? "True" : "False"));

		// The JRE subsection goes through addNonEmptySection because the default collector returns
		// null.
		sw_section.addNonEmptySection(collectJavaRuntimeEnvironmentInfo());
		sw_section.addSection(getRealtimeLicense());

		ApplicationRegistry registry = Shell.getApplicationRegistry();
		// Copying into a TreeMap sorts applications by name, so the report order stays the same
		// between runs.
		Map<String, ApplicationRegistry.ApplicationDefn> applications = new TreeMap<>(registry.getApplications());

		for (String application : applications.keySet()) {
			Section app_section = new Section(application);
			ApplicationRegistry.ApplicationDefn app_definition = applications.get(application);

			// Entries with a null definition are skipped entirely and produce no subsection.
			if (app_definition != null) {
				app_section.addProperty(new Property("Name", app_definition.getName()));
				app_section.addProperty(new Property("Description", app_definition.getDescription()));
				app_section.addProperty(new Property("Version", app_definition.getVersion()));

				String previous_version = app_definition.getPreviousVersion();
				app_section.addProperty(new Property("Previous installed version", (previous_version == null ? UNKNOWN : previous_version)));

				app_section.addProperty(new Property("Edition", app_definition.getEdition()));

				app_section.addProperty(new Property("Install Type", app_definition.getInstallType()));

				if (app_definition.getDatabaseServerType() != null) {
					app_section.addProperty(new Property("Database Server Type", app_definition.getDatabaseServerType().toString()));
				}

				String directory = app_definition.getLocation();
				app_section.addProperty(new Property("Directory", (directory == null ? UNKNOWN : directory)));

				// Only the application named "Realtime Framework" gets a checksum, and the name
				// comparison ignores case.
				if (application.equalsIgnoreCase("Realtime Framework")) {
					Version version_class = new Version();
					String checksum;
					try {
						checksum = version_class.generateChecksum();
					} catch (NoSuchAlgorithmException e) {
						checksum = "<error generating checksum>";
						EventRecorder.recordEvent(new XInfoCollection(
								"An error occured while generating the ISO20022 switch checksum",
								e));
					}
					app_section.addProperty(new Property("ISO 20022 Checksum", checksum));
				}

				/* Enumerate all the software's patches */
				Map<String, ApplicationRegistry.PatchDefn> patches = new TreeMap<>(app_definition.getPatches());
				if (patches.isEmpty()) {
					app_section.addProperty(new Property("Patches",
							"No registered patches found"));

				} else {
					// Patch dates are looked up only when there are patches, keyed by the
					// application directory. That directory may be null here.
					HashMap<String, String> patch_info = getPatchDate(directory);
					for (ApplicationRegistry.PatchDefn patch : patches.values()) {
						app_section.addProperty(new Property("Patch "
								+ patch.getNumber() + " [Installation Date: "
								+ (patch_info.get(patch.getNumber()) != null ? patch_info.get(patch.getNumber()) : UNKNOWN) + "]",
								patch.getDescription()));
					}
				}

				// The TreeMap copy sorts dependencies by key. Each one is shown as name plus
				// minimum version, for example "Core (5.6)".
				Map<String, ApplicationRegistry.ApplicationDependencyDefn> dependencies = new TreeMap<>(app_definition.getDependencies());
				if (dependencies.isEmpty()) {
					app_section.addProperty(new Property("Dependencies", "No registered dependencies found"));
				} else {
					for (ApplicationRegistry.ApplicationDependencyDefn dep : dependencies.values()) {
						app_section.addProperty(new Property("Dependency", dep.getName() + " (" + dep.getMinimumVersion() + ")"));
					}
				}

				sw_section.addSection(app_section);
			}
		}
		return sw_section;
	}

	protected Section getRealtimeLicense() throws XInfoCollection {
		Section subsection = new Section(SECTION_LICENSE);
		LicenseInspector.LicenseDetails details = LicenseInspector.getLicenseDetails();
		// This is a fresh formatter on each call, with the month spelled out and the day padded to
		// two digits.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
		Date exp_date = details.getExpiryDate();
		subsection.addProperty(new Property(PROPERTY_LICENSE_EXP_DATE, sdf.format(exp_date)));
		subsection.addProperty(new Property("PCI DSS Compliance Enforced?", String.valueOf(details.isPCIDSSComplianceEnforced())));
		subsection.addProperty(new Property("Registered Hosts", details.getRegisteredHosts()));
		subsection.addProperty(new Property("Relaxed?", String.valueOf(details
				.isLicenseRelaxed())));
		return subsection;
	}

	protected Section getRealtimeBillableFeatures() throws XInfoCollection {
		Section billable_feature_section = new Section("Billable Features");
		billable_feature_section.addProperty(new Property(
				"This section lists Realtime Framework features that may be billed for if they are used.", ""));

		//Add all billable features logging
		billable_feature_section.addSection(getRealtimeFeatureDCC());
		return billable_feature_section;
	}

	protected Section getRealtimeFeatureDCC() throws XInfoCollection {

		Section dcc_feature_section = new Section("Dynamic Currency Conversion (DCC)");

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		// The set removes duplicate node names. Its iteration order is unspecified, so the listed
		// order can vary.
		Set<String> ext_proc_DCC_nodes = new HashSet<String>();

		// The inner finally always releases the connection, statement and result set. The outer
		// catch also covers SQLExceptions thrown during cleanup, and wraps them as
		// XInfoCollection.
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();

				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.EXTERNAL_PROCESSING_NODES));

				while (rs.next()){
					String ext_proc_node = rs.getString(1);
					// Column positions must match the EXTERNAL_PROCESSING_NODES query: column 1 is
					// the node name and column 4 is the processing type.
					String processing_type = rs.getString(4);

					// Only nodes whose type equals "DynamicCurrencyConversion", ignoring case,
					// count as DCC nodes.
					if (processing_type.equalsIgnoreCase(DYNAMIC_CURRENCY_CONVERSION))
						ext_proc_DCC_nodes.add(ext_proc_node);
				}

				// The commit ends the read transaction before the finally block releases the
				// resources.
				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading External Processing Nodes from Database", se);
		}

		// With no DCC nodes, the section holds a single explanatory line instead of a list.
		if (!ext_proc_DCC_nodes.isEmpty()) {
			dcc_feature_section.addProperty(new Property("The following External Processing Sink Nodes are configured for DCC:", ""));

			for (String ext_proc_dcc_node : ext_proc_DCC_nodes)
				dcc_feature_section.addProperty(new Property("- " + ext_proc_dcc_node, null));
		} else
			dcc_feature_section.addProperty(new Property("No External Processing Sink Nodes configured for DCC.", ""));

		return dcc_feature_section;
	}

	protected Section getRealtimeJavaPlugInClasses() throws XInfoCollection {
		Section java_plug_in_classes = new Section("Java Plug-in Classes");

		java_plug_in_classes.addSection(getRealtimeCustomClasses());
		java_plug_in_classes.addSection(getRealtimeClassRegistry());

		return java_plug_in_classes;
	}

	protected Section getRealtimeCustomClasses() throws XInfoCollection {
		Section custom_classes_section = new Section("Custom Classes");

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();

				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CUSTOM_CLASSES));

				// This flag records whether any row was seen, so a placeholder line can be written
				// when there are none.
				boolean rs_empty = true;
				while (rs.next()) {
					rs_empty = false;

					// Columns 1 to 6 must follow the column order of the CUSTOM_CLASSES query.
					String unique_name = rs.getString(1);
					String category = rs.getString(2);
					String display_name = rs.getString(3);
					String class_name = rs.getString(4);
					String parameters = rs.getString(5);
					String description = rs.getString(6);

					Section class_section = new Section(unique_name);
					class_section.addProperty(new Property("Category", category));
					class_section.addProperty(new Property("Display Name", display_name));
					class_section.addProperty(new Property("Class Name", class_name));
					class_section.addProperty(new Property("Parameters", parameters));
					class_section.addProperty(new Property("Description", description));

					custom_classes_section.addSection(class_section);
				}
				if (rs_empty) {
					custom_classes_section.addProperty(new Property("No Custom Classes found", ""));
				}

				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error while reading Realtime Custom Classes", se);
		}
		return custom_classes_section;
	}

	protected Section getRealtimeClassRegistry() throws XInfoCollection {
		Section class_registry_section = new Section("Registered Classes");

		// Each key is an application, and its value is the list of class names registered for it.
		Map<String, List<String>> app_registered_classes = getRegisteredClasses();

		Set<String> apps = app_registered_classes.keySet();
		for (String app : apps) {
			Section app_section = new Section(app);

			List<String> class_names = app_registered_classes.get(app);
			for (String class_name : class_names) {
				app_section.addProperty(new Property(class_name, ""));
			}

			class_registry_section.addSection(app_section);
		}

		// The placeholder is added only when no application has registered classes.
		if (app_registered_classes.isEmpty()) {
			class_registry_section.addProperty(new Property("No Registered Classes found", ""));
		}

		return class_registry_section;
	}

	protected Section getRealtimeTasks() throws XInfoCollection {
		Section tasks_section = new Section("Tasks");

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();

				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TASKS));

				boolean rs_empty = true;
				while (rs.next()) {
					rs_empty = false;

					// Columns 1 to 9 must follow the column order of the TASKS query. Type and
					// state are read as integer codes.
					String task_name = rs.getString(1);
					int task_type = rs.getInt(2);
					String command_port = rs.getString(3);
					String heartbeat = rs.getString(4);
					String downtime = rs.getString(5);
					String uptime = rs.getString(6);
					String start_date = rs.getString(7);
					String last_checked = rs.getString(8);
					int state = rs.getInt(9);

					Section task_section = new Section(task_name);
					task_section.addProperty(new Property("Type", RealtimeSectionCollector.ETaskType.valueOf(task_type).toString()));
					task_section.addProperty(new Property("Command Port", command_port));

					// An unrecognised state code yields null and is shown as Unknown.
					EState e_state = EState.valueOf(state);

					if (e_state != null) {
						task_section.addProperty(new Property("State", e_state.toString()));
					} else {
						task_section.addProperty(new Property("State", UNKNOWN));
					}

					// Any null column is shown as Unknown rather than left blank.
					task_section.addProperty(new Property("Last Updated", (heartbeat == null ? UNKNOWN : heartbeat)));
					task_section.addProperty(new Property("Downtime (sec)",(downtime == null? UNKNOWN : downtime)));
					if (uptime != null) {
						// Uptime is rendered with three decimals, so "99.5" becomes "99.500 %".
						task_section.addProperty(new Property("Uptime (%)", String.format("%.3f", Float.valueOf(uptime)) + " %"));
					} else {
						task_section.addProperty(new Property("Uptime (%)", UNKNOWN));
					}

					task_section.addProperty(new Property("Start Date", (start_date == null ? UNKNOWN : start_date)));
					task_section.addProperty(new Property("Last Checked", (last_checked == null ? UNKNOWN : last_checked)));

					tasks_section.addSection(task_section);
				}
				if (rs_empty) {
					tasks_section.addProperty(new Property("No tasks found", ""));
				}

				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error while reading Realtime Tasks", se);
		}
		return tasks_section;
	}

	protected Section getRealtimeSystemProperties() throws XInfoCollection {
		Section sys_prop_section = new Section(SECTION_PROPERTIES_SYSTEM);

		Properties props = System.getProperties();
		// The casts require every system property key and value to be a String.
		for (Map.Entry<?, ?> entry : props.entrySet()) {
			sys_prop_section.addProperty(
					new Property(
							(String)entry.getKey(),
							(String)entry.getValue()));
		}

		return sys_prop_section;
	}

	protected Section getRealtimePropertiesFromDatabase() throws XInfoCollection {
		Section db_prop_section = new Section(SECTION_PROPERTIES_DB);

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();

				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.DB_PROPERTIES));

				boolean rs_empty = true;
				while (rs.next()) {
					rs_empty = false;

					// Columns 1 to 4 must follow the column order of the DB_PROPERTIES query.
					String application = rs.getString(1);
					String property = rs.getString(2);
					String value = rs.getString(3);
					int enabled = rs.getInt(4);

					// Only an enabled value of 1 counts as enabled, and a null application means
					// the property applies to all applications. For example, value 30 with enabled
					// 1 and no application gives "30 (Enabled) (All Applications)".
					db_prop_section.addProperty(
							new Property(property,
									value +
									" " +
									(enabled == 1 ? "(Enabled)" : "(Disabled)") + " (" +
									(application == null ? "All Applications" : application) + ")"));
				}
				// An empty result still produces a section, holding a single placeholder line.
				if (rs_empty) {
					db_prop_section.addProperty(new Property("No database properties found", ""));
				}

				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading Realtime Database Properties", se);
		}

		return db_prop_section;
	}
}
