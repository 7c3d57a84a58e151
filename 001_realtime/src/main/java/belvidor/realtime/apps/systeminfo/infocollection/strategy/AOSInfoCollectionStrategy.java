/*
 * Collects diagnostic information about a Realtime installation into a tree of Section and
 * Property items, mostly by running named queries from DatabaseCollectionHelper against the
 * Realtime database and turning each result row into a titled sub-section. getStrategy picks a
 * platform subclass that supplies the operating-system, event-log and service sections, while
 * getRealtimeInformation drives the shared collectors in a fixed report order. The SAP external
 * certificate map is read first and fed into the SAP SSL map, and both maps are then passed down
 * to the security, HSM, interface, SAP and active/active collectors, which attach SSL sections by
 * SAP name. Nearly every collector opens its own connection, commits after reading and releases
 * its handles in a finally block, turning any SQLException into XInfoCollection.
 */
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import belvidor.realtime.apps.systeminfo.enums.ERealtimeAppInstallType;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import belvidor.realtime.sdk.crypto.AesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.KeyExtendedData;
import belvidor.realtime.sdk.crypto.KeyLength;
import belvidor.realtime.sdk.crypto.KeyMacType;
import belvidor.realtime.sdk.crypto.KeyType;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesBdkImpl;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.apps.systeminfo.enums.EDraftCapture;
import java.util.Comparator;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper.EQuery;
import java.util.Iterator;
import java.util.TreeSet;
import belvidor.realtime.apps.systeminfo.enums.EInterchangeType;
import belvidor.realtime.apps.systeminfo.enums.EProtocol;
import java.sql.CallableStatement;
import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.sql.Types;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Arrays;
import belvidor.realtime.apps.systeminfo.enums.EOSPlatform;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionWarning;

/**
 * Abstract base for the platform strategies; it holds the SystemInfoConfig that some collectors
 * consult, implements every database-backed Realtime collector, and leaves getSystemInformation,
 * getEventLogs and getRealtimeServices to subclasses. The operating-system hooks such as memory,
 * storage and TCP/IP return null here, so a platform that does not override them contributes
 * nothing for those areas.
 */
public abstract class AOSInfoCollectionStrategy {
	/**
	 * Matched case-insensitively against the processing-type column of the external processing
	 * node query, so a stored value of "dynamiccurrencyconversion" also marks a node as configured
	 * for DCC.
	 */
	private static final String DYNAMIC_CURRENCY_CONVERSION = "DynamicCurrencyConversion";

	// Section headers
	public static final String SECTION_JRE = "Java Runtime Environment";
	/**
	 * Section titles. SECTION_RT_SOFTWARE, SECTION_LICENSE, SECTION_PROPERTIES_SYSTEM and
	 * SECTION_PROPERTIES_DB are used by the collectors below, while the other collectors write the
	 * same text as string literals, so renaming a title here does not by itself change what those
	 * collectors produce.
	 */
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
	/**
	 * Property names. PROPERTY_AUDIT_TRAIL_ENABLED and PROPERTY_LICENSE_EXP_DATE are used directly
	 * below; other collectors repeat the same text as literals, for example "Participant" in the
	 * interchange mapping and "Max In Flight" in the HSM service sections.
	 */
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
	/**
	 * Both texts match the filter type strings that getSapFilters writes, where a filter type of 1
	 * yields the application-level text and any other value the protocol-level text.
	 */
	public static final String PROTOCOL_LEVEL_FILTER = "Protocol Level Filter";

	/**
	 * Shown when a registry value, task field or state code is null or cannot be resolved, so a
	 * report never shows a blank where a value was expected.
	 */
	public static final String UNKNOWN = "Unknown";

	/**
	 * Shared formatter for certificate expiry dates, giving a four-digit year, two-digit month and
	 * two-digit day joined by hyphens; the external, local and root certificate collectors all
	 * format through this one instance.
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

	/**
	 * Protected so only subclasses can be built; getStrategy is the public way to obtain one, and
	 * it passes the caller's configuration straight through to this constructor.
	 */
	protected AOSInfoCollectionStrategy(
			SystemInfoConfig systeminfo_config) {
		this.config = systeminfo_config;
	}

	public SystemInfoConfig getConfig() {
		return config;
	}

	/**
	 * Implemented per platform to describe the host operating system; getRealtimeInformation does
	 * not call it, so callers request it separately.
	 */
	public abstract Section getSystemInformation() throws XInfoCollection;
	/**
	 * Builds the full Realtime report as an ordered list of top-level sections. The two
	 * certificate maps must be built before anything else because getRealtimeSecurity and
	 * getRealtimeInterfaces attach SSL sections from them, and the SSL map itself embeds sections
	 * from the certificate map. Any XInfoCollection from a single collector propagates and
	 * discards every section gathered so far.
	 */
	public List<Section> getRealtimeInformation() throws XInfoCollection {
		List<Section> sections = new ArrayList<Section>();
		// Keyed by SAP name; each value is an "External Certificates" section listing the
		// certificates assigned to that SAP.
		TreeMap<String, Section> sap_external_certificates = getRealtimeSAPExternalCertificatesMappings();
		// Keyed by SAP name; each value is an "SSL Configuration" section that already contains
		// the matching external certificate section when one exists.
		TreeMap<String, Section> ssl_config = getRealtimeSAPSSLMappings(sap_external_certificates);
		// The add order here is the order the sections appear in the report, starting with the
		// JNDI data sources and ending with statistics.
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
	 * The base returns null; a platform subclass overrides it to report process memory, so callers
	 * must be ready to receive null when the running platform does not override it.
	 */
	public Section getMemoryStatus(long process_memory_threshold) throws XInfoCollection {
		return null;
	}

	/**
	 * Null in the base; a platform subclass may override it to describe fixed storage.
	 */
	public Section getStorageInformation() throws XInfoCollection {
		return null;
	}

	/**
	 * Null in the base; a platform subclass may override it to describe network settings.
	 */
	public Section getTcpIpInformation() throws XInfoCollection {
		return null;
	}

	/**
	 * Null in the base; a platform subclass may override it for any remaining host details.
	 */
	public Section getMiscellaneousInformation() throws XInfoCollection {
		return null;
	}

	/**
	 * Null in the base; getRealtimeSoftware hands the result to addNonEmptySection rather than
	 * addSection, which is the call it uses for this optional subsection.
	 */
	protected Section collectJavaRuntimeEnvironmentInfo() throws XInfoCollection {
		return null;
	}

	protected abstract Section getRealtimeServices() throws XInfoCollection;
	/**
	 * Builds the software section: the audit-trail flag first, then the JRE and license
	 * subsections, then one subsection per registered application with its version, location,
	 * patches and dependencies.
	 */
	protected Section getRealtimeSoftware() throws XInfoCollection {
		Section sw_section = new Section(SECTION_RT_SOFTWARE);

		// isAuditTrailEnabled runs a stored function on its own connection; if that call fails,
		// the XInfoCollection aborts the whole software section.
		sw_section.addProperty(new Property(PROPERTY_AUDIT_TRAIL_ENABLED, isAuditTrailEnabled() ? "True" : "False"));

		sw_section.addNonEmptySection(collectJavaRuntimeEnvironmentInfo());
		sw_section.addSection(getRealtimeLicense());

		ApplicationRegistry registry = Shell.getApplicationRegistry();
		// Copying the registry's applications into a TreeMap makes the per-application subsections
		// appear in alphabetical order of their registry names, whatever order the registry itself
		// returns.
		Map<String, ApplicationRegistry.ApplicationDefn> applications = new TreeMap<>(registry.getApplications());

		for (String application : applications.keySet()) {
			Section app_section = new Section(application);
			ApplicationRegistry.ApplicationDefn app_definition = applications.get(application);

			// An application name whose definition is null gets no subsection at all.
			if (app_definition != null) {
				app_section.addProperty(new Property("Name", app_definition.getName()));
				app_section.addProperty(new Property("Description", app_definition.getDescription()));
				app_section.addProperty(new Property("Version", app_definition.getVersion()));

				String previous_version = app_definition.getPreviousVersion();
				// A null previous version, such as on a first install, is shown as "Unknown"
				// rather than left empty.
				app_section.addProperty(new Property("Previous installed version", (previous_version == null ? UNKNOWN : previous_version)));

				app_section.addProperty(new Property("Edition", app_definition.getEdition()));

				app_section.addProperty(new Property("Install Type", app_definition.getInstallType()));

				// The database server type is only reported when the definition provides one, so
				// applications without a database leave this line out instead of printing a null.
				if (app_definition.getDatabaseServerType() != null) {
					app_section.addProperty(new Property("Database Server Type", app_definition.getDatabaseServerType().toString()));
				}

				String directory = app_definition.getLocation();
				app_section.addProperty(new Property("Directory", (directory == null ? UNKNOWN : directory)));

				// Only the application registered under this name, compared ignoring case, gets
				// the checksum property.
				if (application.equalsIgnoreCase("Realtime Framework")) {
					Version version_class = new Version();
					String checksum;
					try {
						// A NoSuchAlgorithmException does not abort collection: the property is
						// still written with a placeholder text and the exception is recorded as
						// an event.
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
				// The TreeMap sorts patches by their registry keys; an application with no patches
				// gets a single explanatory property instead of an empty list.
				if (patches.isEmpty()) {
					app_section.addProperty(new Property("Patches",
							"No registered patches found"));

				} else {
					// getPatchDate maps patch numbers to the creation dates of folders under the
					// application's install directory; any failure there is recorded as a warning
					// and returns an empty map, so every patch is then shown with an "Unknown"
					// date.
					HashMap<String, String> patch_info = getPatchDate(directory);
					for (ApplicationRegistry.PatchDefn patch : patches.values()) {
						// The property name carries both the patch number and its date, for
						// example patch "12" with a matching folder becomes "Patch 12
						// [Installation Date: dd/MM/yyyy]" filled in with the folder's creation
						// date, and the value is the patch description.
						app_section.addProperty(new Property("Patch "
								+ patch.getNumber() + " [Installation Date: "
								+ (patch_info.get(patch.getNumber()) != null ? patch_info.get(patch.getNumber()) : UNKNOWN) + "]",
								patch.getDescription()));
					}
				}

				// Dependencies are sorted by their registry keys and each is written as "name
				// (minimum version)" under the repeated property name "Dependency".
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

	/**
	 * Reads the license details and formats the expiry date with the day, the full month name and
	 * the year, using the default locale for the month name; the flags are written as "true" or
	 * "false".
	 */
	protected Section getRealtimeLicense() throws XInfoCollection {
		Section subsection = new Section(SECTION_LICENSE);
		LicenseInspector.LicenseDetails details = LicenseInspector.getLicenseDetails();
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
		Date exp_date = details.getExpiryDate();
		subsection.addProperty(new Property(PROPERTY_LICENSE_EXP_DATE, sdf.format(exp_date)));
		subsection.addProperty(new Property("PCI DSS Compliance Enforced?", String.valueOf(details.isPCIDSSComplianceEnforced())));
		subsection.addProperty(new Property("Registered Hosts", details.getRegisteredHosts()));
		subsection.addProperty(new Property("Relaxed?", String.valueOf(details
				.isLicenseRelaxed())));
		return subsection;
	}

	/**
	 * The first property is an explanatory heading with an empty value; each billable feature then
	 * contributes its own subsection, currently only DCC.
	 */
	protected Section getRealtimeBillableFeatures() throws XInfoCollection {
		Section billable_feature_section = new Section("Billable Features");
		billable_feature_section.addProperty(new Property(
				"This section lists Realtime Framework features that may be billed for if they are used.", ""));

		//Add all billable features logging
		billable_feature_section.addSection(getRealtimeFeatureDCC());
		return billable_feature_section;
	}

	/**
	 * Lists the external processing nodes whose processing type is DCC. The names are gathered
	 * into a HashSet first, so a node that appears in several rows is listed once, and the listing
	 * order follows the set's iteration order rather than the query order.
	 */
	protected Section getRealtimeFeatureDCC() throws XInfoCollection {

		Section dcc_feature_section = new Section("Dynamic Currency Conversion (DCC)");

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		Set<String> ext_proc_DCC_nodes = new HashSet<String>();

		// The inner finally releases the handles whether or not reading succeeded; the outer catch
		// then turns any SQLException raised in the inner block into XInfoCollection.
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();

				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.EXTERNAL_PROCESSING_NODES));

				while (rs.next()){
					String ext_proc_node = rs.getString(1);
					// Column 4 of the external processing node query is the processing type, the
					// same layout getRealtimeExternalProcessingNodes reads.
					String processing_type = rs.getString(4);

					if (processing_type.equalsIgnoreCase(DYNAMIC_CURRENCY_CONVERSION))
						ext_proc_DCC_nodes.add(ext_proc_node);
				}

				// Commit comes before cleanup so the read transaction is ended on success; on
				// failure only cleanup runs.
				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading External Processing Nodes from Database", se);
		}

		// A heading property is followed by one property per node, each prefixed with "- " and
		// given a null value; with no DCC nodes a single explanatory property is written instead.
		if (!ext_proc_DCC_nodes.isEmpty()) {
			dcc_feature_section.addProperty(new Property("The following External Processing Sink Nodes are configured for DCC:", ""));

			for (String ext_proc_dcc_node : ext_proc_DCC_nodes)
				dcc_feature_section.addProperty(new Property("- " + ext_proc_dcc_node, null));
		} else
			dcc_feature_section.addProperty(new Property("No External Processing Sink Nodes configured for DCC.", ""));

		return dcc_feature_section;
	}

	/**
	 * Groups the two plug-in listings: custom classes read from the database and the class
	 * registry, in that order.
	 */
	protected Section getRealtimeJavaPlugInClasses() throws XInfoCollection {
		Section java_plug_in_classes = new Section("Java Plug-in Classes");

		java_plug_in_classes.addSection(getRealtimeCustomClasses());
		java_plug_in_classes.addSection(getRealtimeClassRegistry());

		return java_plug_in_classes;
	}

	/**
	 * One subsection per custom class, titled by the unique name in column 1, with category,
	 * display name, class name, parameters and description from columns 2 to 6.
	 */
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

				// The flag records whether any row was seen, because the ResultSet gives no row
				// count before iteration; it drives the placeholder below.
				boolean rs_empty = true;
				while (rs.next()) {
					rs_empty = false;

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

	/**
	 * Builds one subsection per application from getRegisteredClasses, with each class name as a
	 * property with an empty value. The map is a HashMap, so application order is not sorted,
	 * while class order within an application follows the query rows.
	 */
	protected Section getRealtimeClassRegistry() throws XInfoCollection {
		Section class_registry_section = new Section("Registered Classes");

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

		// The placeholder is only added when the map is empty, in which case the loop above added
		// nothing and the section holds only this property.
		if (app_registered_classes.isEmpty()) {
			class_registry_section.addProperty(new Property("No Registered Classes found", ""));
		}

		return class_registry_section;
	}

	/**
	 * One subsection per task row, titled by the task name, with its type, port, state, heartbeat,
	 * downtime, uptime and dates; null text columns are shown as "Unknown".
	 */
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
					// The numeric type column is converted through
					// RealtimeSectionCollector.ETaskType, the same conversion
					// getRealtimeInterfaces uses for its type column.
					task_section.addProperty(new Property("Type", RealtimeSectionCollector.ETaskType.valueOf(task_type).toString()));
					task_section.addProperty(new Property("Command Port", command_port));

					// EState.valueOf may return null, as the check below handles; such state codes
					// are shown as "Unknown".
					EState e_state = EState.valueOf(state);

					if (e_state != null) {
						task_section.addProperty(new Property("State", e_state.toString()));
					} else {
						task_section.addProperty(new Property("State", UNKNOWN));
					}

					task_section.addProperty(new Property("Last Updated", (heartbeat == null ? UNKNOWN : heartbeat)));
					task_section.addProperty(new Property("Downtime (sec)",(downtime == null? UNKNOWN : downtime)));
					if (uptime != null) {
						// The uptime text is parsed as a float and shown with three decimals and a
						// percent sign, for example "99.5" becomes "99.500 %"; the decimal
						// separator follows the default locale, and text that is not a number
						// makes Float.valueOf throw NumberFormatException, which this method does
						// not catch.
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

	/**
	 * Copies every JVM system property as a name/value pair; the order follows the Properties
	 * table's iteration, not any sort.
	 */
	protected Section getRealtimeSystemProperties() throws XInfoCollection {
		Section sys_prop_section = new Section(SECTION_PROPERTIES_SYSTEM);

		Properties props = System.getProperties();
		for (Map.Entry<?, ?> entry : props.entrySet()) {
			sys_prop_section.addProperty(
					new Property(
							(String)entry.getKey(),
							(String)entry.getValue()));
		}

		return sys_prop_section;
	}

	/**
	 * One property per database property row, whose value combines the stored value, the enabled
	 * flag and the application. For example value "30", enabled 1 and a null application give "30
	 * (Enabled) (All Applications)"; any enabled value other than 1 is shown as "(Disabled)".
	 */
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

					String application = rs.getString(1);
					String property = rs.getString(2);
					String value = rs.getString(3);
					int enabled = rs.getInt(4);

					db_prop_section.addProperty(
							new Property(property,
									value +
									" " +
									(enabled == 1 ? "(Enabled)" : "(Disabled)") + " (" +
									(application == null ? "All Applications" : application) + ")"));
				}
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

    /**
     * Get Realtime Participant Database Properties
     * @return new <code>Section</code> containing Realtime participant database properties
     * @throws XInfoCollection
     */
    protected Section getRealtimeParticipantPropertiesFromDatabase() throws XInfoCollection {
        // Realtime Participant Properties
        Section db_participant_prop_section = new Section("Database Participant Properties");

        // Unlike the nested-try collectors, this one catches and cleans up in a single try,
        // releasing handles through DatabaseCollectionHelper.cleanup in the finally block.
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String query = null;

        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();

            // Fetch Realtime Participant Properties
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.PARTICIPANT_DB_PROPERTIES);

            rs = stmt.executeQuery(query);

            boolean rs_empty = true;
            while (rs.next()) {
                rs_empty = false;
                String participant_name = rs.getString(1);

                // A null participant name is replaced so the composed value and the metadata never
                // contain "null" for the name.
                if(participant_name == null) {
                    participant_name = "Unknown participant";
                }

                // getInt returns 0 for SQL NULL, so a row without a participant ID is shown with
                // "[ID: 0]".
                Integer participant_id = rs.getInt(2);
                String application = rs.getString(3);
                String property = rs.getString(4);
                String value = rs.getString(5);

                int enabled = rs.getInt(6);

                // For example value "Y", enabled 0, application "Pos", participant "P1" and ID 7
                // give "Y (Disabled) (Pos) (P1 [ID: 7])".
                String prop_value = value + " " + (enabled == 1 ? "(Enabled)" : "(Disabled)") + " (" + (application == null ? "All Applications" : application) + ") (" + participant_name + " [ID: " + participant_id + "])";
                Property prop = new Property(property, prop_value);
                // The participant name is attached as metadata on the property, keyed by the
                // composed value string.
                prop.putMetaData(prop_value, participant_name);
                db_participant_prop_section.addProperty(prop);
            }

            if (rs_empty) {
                db_participant_prop_section.addProperty(new Property("No database participant properties found", ""));
            }

            JdbcManager.commit(cn, stmt, rs);

        } catch (SQLException se) {
            throw new XInfoCollection("Error reading Realtime database participant properties", se);
        } finally {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
        }

        return db_participant_prop_section;
    }

    /**
     * Get Realtime Server properties
     * @return new <code>section</code> containing Realtime Server property metadata
     * @throws XInfoCollection
     */
    protected Section getRealtimeServerProperties() throws XInfoCollection {
        // Holds a single "Server Identifier" property; when no identifier row exists the value is
        // "<None>".
        Section server_prop_section = new Section("Server Properties");

        server_prop_section.addProperty(new Property("Server Identifier", convertNullToNone(getRealtimeServerID())));

        return server_prop_section;
    }

    /**
     * Get Realtime Server ID
     * @return <code>String</code> containing the Realtime Server ID
     * @throws XInfoCollection
     */
    private String getRealtimeServerID() throws XInfoCollection {
        String serverId = null; // default to null value also causes property value of "None"
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String query = null;

        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();

            // Fetch Realtime Server ID
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.SERVER_ID);

            rs = stmt.executeQuery(query);


            // Each row overwrites the previous one, so with several rows the last one wins, and
            // with no rows the method returns null.
            while (rs.next()) {
                serverId = rs.getString(1);
            }

            JdbcManager.commit(cn, stmt, rs);

        } catch (SQLException se) {
            throw new XInfoCollection("Error reading Realtime Server Identifier from the database", se);
        } finally {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
        }

        return serverId;
    }

    /**
     * Get Realtime properties,
     * gathers properties from as many sources as possible!
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeProperties() throws XInfoCollection {
        // Combines the JVM system properties, the database properties, the participant database
        // properties, the server identifier and one section per application property file, in that
        // order.
        Section prop_section = new Section("Properties");

        prop_section.addSection(getRealtimeSystemProperties());
        prop_section.addSection(getRealtimePropertiesFromDatabase());
        prop_section.addSection(getRealtimeParticipantPropertiesFromDatabase());
        prop_section.addSection(getRealtimeServerProperties());

        // load properties from the application property files
        List<Section> file_prop_sections = getRealtimePropertyFiles();
        // Each property file contributes its own section, appended after the database-derived
        // sections.
        for (Section s : file_prop_sections) {
            prop_section.addSection(s);
        }

        return prop_section;
    }

    /**
     * Get Realtime property files
     * @return new <code>Section(s)</code> containing various config files
     * @throws XInfoCollection
     */
    protected List<Section> getRealtimePropertyFiles() throws XInfoCollection {
        // Reads every ".properties" file returned by getApplicationPropertyFiles and turns its
        // "key=value" lines into properties. Any exception, including one raised while listing the
        // directories, is wrapped into XInfoCollection, so a single unreadable file aborts the
        // whole list.
        List<Section> sections = new ArrayList<Section>();
        try {
            List<File> property_files = getApplicationPropertyFiles();

            for (File f : property_files) {
                String line = null;
                BufferedReader br = new BufferedReader(new FileReader(f));
                HashMap<String, String> props = new HashMap<String, String>();

                while ((line = br.readLine()) != null) {
                    // The limit of 2 splits only at the first "=", so "a=b=c" gives key "a" and
                    // value "b=c"; neither part is trimmed, and a comment line that contains "="
                    // is kept as a property.
                    String[] split_line = line.split("=", 2);
                    // skip lines that are not key=value pairs
                    if (split_line.length < 2) {
                        continue;
                    }
                    String prop_key = split_line[0];
                    String prop_value = split_line[1];
                    // A HashMap is used, so a key repeated in the same file keeps only its last
                    // value and the properties come out in no particular order.
                    props.put(prop_key, prop_value);
                }

                // The section is titled by the bare file name, so files with the same name in two
                // application directories produce two sections with the same title.
                Section prop_file_section = new Section(f.getName());
                for (Map.Entry<?, ?> e : props.entrySet()) {
                    prop_file_section.addProperty(new Property((String) e.getKey(), (String) e.getValue()));
                }
                sections.add(prop_file_section);
                br.close();
            }
        } catch (Exception e) {
            throw new XInfoCollection("Error while gathering list of filesystem property files", e);
        }

        return sections;
    }

    /**
     * Get Realtime Security Information
     * @param ssl_config
     * @param sap_external_certificates
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeSecurity(TreeMap<String, Section> ssl_config, TreeMap<String, Section> sap_external_certificates) throws XInfoCollection {
        // Realtime Security Properties
        Section security_section = new Section("Security");

        // Determine the install type
        ERealtimeAppInstallType install_type = InfoCollectionHelper.getInstance().getRealtimeInstallationType();
        // On an auxiliary server the whole security section is replaced by a single "Not
        // applicable" property, so none of the HSM, key or secure client queries run there.
        boolean is_aux_server = install_type == ERealtimeAppInstallType.AUXILIARY_SERVER;

        if (is_aux_server) {
            security_section.addProperty(new Property("Not applicable",
                    "This section is not collected on auxiliary servers."));
        } else {

            // HSM Services.
            security_section.addSection(getRealtimeHSM(ssl_config));

            // Key(s) if enabled
            if (config.getBooleanOption("SaveRealtimeKeys")) {
                // Key Material
                // - $DEA1 Keys
                // - Generic Keys
                getRealtimeDea1Keys(security_section);
                // Key material is only collected when the SaveRealtimeKeys option is true;
                // getRealtimeDea1Keys adds its DES and AES sections straight to the security
                // section, ahead of the generic keys section.
                security_section.addSection(getRealtimeGenericKeys());
            }

            // Belvidor Key Group(s)
            security_section.addSection(getRealtimeKeyGroups());

            // Secure Clients
            security_section.addSection(getRealtimeSecureClients(ssl_config, sap_external_certificates));

        }
        // Returned after the key groups and secure clients have been added on non-auxiliary
        // servers.
        return security_section;
    }

    /**
     * Get Realtime HSM properties
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeHSM() throws XInfoCollection {
        // Passes an empty SSL map, so the HSM sections come out without any SSL configuration
        // subsection.
        return getRealtimeHSM(new TreeMap<String, Section>());
    }

    /**
     * Get Realtime HSM, SSL & sub properties & sections
     * @param ssl_config SSL configuration sections keyed by SAP name
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeHSM(TreeMap<String, Section> ssl_config) throws XInfoCollection {

        // HSM Services
        Section root_hsm_section = new Section("HSM Services");

        // One connection and statement serve three queries in turn: HSM properties, HSM services,
        // then the HSMs themselves. Re-executing on the same Statement closes the previous
        // ResultSet under JDBC, so each phase reuses stmt, and a commit follows each phase.
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String query = null;

        try {
            // Fetch Realtime HSM Properties

            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();

            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();

            // Filled in the first phase, keyed by "type - description", so the third phase can
            // attach each HSM's properties by rebuilding the same key.
            Map<String, Section>hsm_properties_sections = new TreeMap<String, Section>();

            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.HSM_PROPERTIES);
            rs = stmt.executeQuery(query);
            while (rs.next()) {
                String hsm_type = rs.getString(1);
                String desc = rs.getString(2);
                String property = rs.getString(3);
                String value = rs.getString(4);
                Integer enabled = rs.getInt(5);
                // For example type "X" and description "Primary" give the key "X - Primary", the
                // same format used as the HSM section title later.
                String hsm = String.format("%s - %s", hsm_type, desc);

                Section properties_section = hsm_properties_sections.get(hsm);
                if(properties_section == null) {
                    //Create the properties section
                    properties_section = new Section("Properties");
                    hsm_properties_sections.put(hsm, properties_section);
                }

                // Each value gets an "(Enabled)" or "(Disabled)" suffix; getInt returns 0 for SQL
                // NULL, so a null flag shows as disabled.
                value = value + " " + (enabled == 1 ? "(Enabled)" : "(Disabled)");

                properties_section.addProperty(new Property(property, value));
            }
            JdbcManager.commit(cn, stmt, rs);

            //HSM Services.
            Map<String/*HSM Type*/, Map<String/*HSM Group*/, List<Section>>>hsm_services_sections = new TreeMap<String, Map<String, List<Section>>>();
            // The second phase groups HSM service rows by HSM type and then by group, both in
            // sorted TreeMaps, while services within one group keep the query's row order.
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.HSM_SERVICE);
            rs = stmt.executeQuery(query);
            while (rs.next()) {
                String hsm_name = rs.getString(1);
                String hsm_type = rs.getString(2);
                String group = rs.getString(3);
                String priority = rs.getString(4);
                Integer protocol  = rs.getInt(5);
                String local_address = convertNullToNone(rs.getString(6));
                String local_setup = convertNullToNone(rs.getString(7));
                String remote_address = convertNullToNone(rs.getString(8));
                String remote_setup = convertNullToNone(rs.getString(9));
                String max_nr_conn = rs.getString(10);
                String max_in_flight = rs.getString(11);
                String setup_cmd = convertNullToNone(rs.getString(12));
                // The nested map and list are created on the first row that needs them, so only
                // types and groups that actually occur appear.
                Map<String, List<Section>>hsm_type_services = hsm_services_sections.get(hsm_type);
                if(hsm_type_services == null) {
                    hsm_type_services = new TreeMap<String, List<Section>>();
                    hsm_services_sections.put(hsm_type, hsm_type_services);
                }

                List<Section>hsm_group_services = hsm_type_services.get(group);
                if(hsm_group_services == null) {
                    hsm_group_services = new ArrayList<Section>();
                    hsm_type_services.put(group, hsm_group_services);
                }

                String protocol_str;
                // Only the two listed protocol codes are named; every other code, including 0 from
                // a NULL column, is shown as "TCP".
                switch(protocol) {
                    case 6/*UDP*/:
                        protocol_str = "UDP";
                        break;
                    case 25/*Serial*/:
                        protocol_str = "Serial";
                        break;
                    default:
                        protocol_str = "TCP";
                        break;
                }

                Section section = new Section(hsm_name);
                section.addProperty(new Property("HSM Group", group));
                section.addProperty(new Property("Priority", priority));
                section.addProperty(new Property("Max Connections", max_nr_conn));
                section.addProperty(new Property("Max In Flight", max_in_flight));
                section.addProperty(new Property("Setup Command", setup_cmd));
                section.addProperty(new Property("Protocol", protocol_str));
                section.addProperty(new Property("Local Address", local_address));
                section.addProperty(new Property("Local Setup", local_setup));
                section.addProperty(new Property("Remote Address", remote_address));
                section.addProperty(new Property("Remote Setup", remote_setup));
                hsm_group_services.add(section);
            }
            JdbcManager.commit(cn, stmt, rs);

            // HSMs associated with each service.
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.HSM);
            // The third phase builds one section per HSM row, attaching its properties, its SSL
            // configuration and the HSM services of its type and group.
            rs = stmt.executeQuery(query);
            while (rs.next()) {

                String hsm_type = rs.getString(1);
                String desc = rs.getString(2);
                String ip = rs.getString(3);
                String port = rs.getString(4);
                String secure_port = convertNullToNone(rs.getString(5));
                // The active and default columns are "1"/"0" strings shown as Yes/No, with null
                // shown as "Unspecified".
                String is_enabled = convertBooleanStringToYesNo(rs.getString(6));
                String profile = rs.getString(7);
                String params = rs.getString(8);
                String is_default = convertBooleanStringToYesNo(rs.getString(9));
                String group = rs.getString(10);
                String poll_period = convertNullToNone(rs.getString(11));
                String service_queue_size = convertNullToNone(rs.getString(12));
                String service_queue_timeout = convertNullToNone(rs.getString(13));
                String device_timeout_short = convertNullToNone(rs.getString(14));
                String device_timeout_long = convertNullToNone(rs.getString(15));
                String device_timeout_manual = convertNullToNone(rs.getString(16));

                // Rebuilt in the same format as in the first phase, so the properties lookup below
                // finds the section created there.
                String hsm = String.format("%s - %s", hsm_type, desc);
                Section hsm_service_section = new Section(hsm);
                hsm_service_section.addProperty(new Property("Type", hsm_type));
                hsm_service_section.addProperty(new Property("IP Address", ip));
                hsm_service_section.addProperty(new Property("Port", port));
                hsm_service_section.addProperty(new Property("Secure Port", secure_port));
                hsm_service_section.addProperty(new Property("Parameters", params));
                hsm_service_section.addProperty(new Property("Active", is_enabled));
                hsm_service_section.addProperty(new Property("Default", is_default));
                hsm_service_section.addProperty(new Property("Group", group));
                hsm_service_section.addProperty(new Property("Profile", profile));
                hsm_service_section.addProperty(new Property("Poll Period", poll_period));
                hsm_service_section.addProperty(new Property("Service Queue Size", service_queue_size));
                hsm_service_section.addProperty(new Property("Service Queue Timeout", service_queue_timeout));
                hsm_service_section.addProperty(new Property("Device Timeout Short", device_timeout_short));
                hsm_service_section.addProperty(new Property("Device Timeout Long", device_timeout_long));
                hsm_service_section.addProperty(new Property("Device Timeout Manual", device_timeout_manual));

                //Properties
                if(hsm_properties_sections.containsKey(hsm))
                    hsm_service_section.addSection(hsm_properties_sections.get(hsm));

                //SSL configuration of the HSM SAP
                String sap_name = String.format("_HSM_LB_%s:%s", desc, hsm_type);
                // The load-balancer SAP name combines description and type, for example
                // description "Primary" and type "X" give "_HSM_LB_Primary:X"; an SSL subsection
                // is only added when the SAP SSL map has an entry under exactly that name.
                if(ssl_config.containsKey(sap_name)) {
                    hsm_service_section.addSection(ssl_config.get(sap_name));
                }

                //HSMs Section
                if(group != null && hsm_services_sections.containsKey(hsm_type) && hsm_services_sections.get(hsm_type).containsKey(group)) {
                    // Added only when the HSM has a group and the second phase saw services for
                    // the same type and group; HSM rows sharing a type and group each get the same
                    // service Section objects added under their own "HSMs" subsection.
                    Section hsms_section = new Section("HSMs");
                    for(Section hsm_section : hsm_services_sections.get(hsm_type).get(group)) {
                        hsms_section.addSection(hsm_section);
                    }
                    hsm_service_section.addSection(hsms_section);
                }

                root_hsm_section.addSection(hsm_service_section);
            }

            JdbcManager.commit(cn, stmt, rs);

        } catch (SQLException se) {
            throw new XInfoCollection("Error reading HSM information from Database", se);
        } finally {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
        }

        // With no HSM rows the section would otherwise be empty, so a placeholder property is
        // added.
        if (root_hsm_section.numberOfChildItems() == 0) {
            root_hsm_section.addProperty(new Property("No security devices found", ""));
        }

        return root_hsm_section;
    }
	
	/**
	 * Reads the DEA1 key rows and adds two sections to the given parent, "DES Keys" and then "AES
	 * Keys", sorting each key into one of them by its key length. Each key section gets the common
	 * fields plus properties that depend on the key type, the HSM type and the extended data.
	 */
	protected void getRealtimeDea1Keys(Section parentSection) throws XInfoCollection {

		Section DESKeysSection = new Section("DES Keys");
		Section AESKeysSection = new Section("AES Keys");
				
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_KEYS_DEA1));
			    
			    while (rs.next())
			    {
			    	// The key length column decides both which section the key goes to and which
			    	// type and length tables are used for lookups below.
			    	int keyLength = rs.getInt(5);
			    	boolean isAESKey = false;
			    	// Key length values 3 to 5 denote AES keys
			    	switch (keyLength) {
			    		case 3:
			    		case 4:
			    		case 5:
			    			isAESKey = true;
			    			break;	
			    	}
			    	final String name = rs.getString(1); 
				    final String parent = convertNullToNone(rs.getString(2)); 
				    final String keyType = rs.getString(3);
				    final String parity = rs.getString(4); 
				    final String empty = convertBooleanStringToYesNo(rs.getString(6)); 
				    final String pinBlockFormat = rs.getString(7);
				    rs.getString(8);
				    final String created = rs.getString(9); 
				    final String updated = rs.getString(10); 
				    final String keyDomain = rs.getString(11); 
				    convertNullToNone(rs.getString(12)); 
				    final String hsmType = convertNullToNone(rs.getString(13)); 
				    final String ibmPinScheme = convertNullToNone(rs.getString(14));
				    final String storageScheme = convertNullToNone(rs.getString(15));
				    final String customKeyClassName = convertNullToNone(rs.getString(16));
				    final String additionalData = convertNullToNone(rs.getString(17));
				    final int keyTypeSpecificData = rs.getInt(18);  // MAC type, PIN verification method or IPEK length, depending on the key type
				    final String extendedData = rs.getString(19);
				    final String transport_format = convertNullToNone(rs.getString(20));

					KeyExtendedData extendedDataHashTable = new KeyExtendedData();
					// When the column is null the KeyExtendedData stays empty; the KSN, Thales and
					// key block properties below are then only added if their getters return
					// non-null.
					if (extendedData != null) {
						extendedDataHashTable.fromMsgString(extendedData);
				    }			
					
					KeyType key_type = null;
					if (isAESKey) {
						// AES and DES keys are looked up in different type tables because the same
						// stored type code names different types in each.
						key_type = AesKeyType.getFromValue(String.valueOf(keyType));
					} else {
						key_type = DesKeyType.getFromValue(String.valueOf(keyType));
					}
					 
					final String type_name = key_type.getValue();  
					final String type_desc = key_type.getDescription(); 
					// Shown as "value (description)" from the resolved key type.
					final String type_str = String.format("%s (%s)",type_name,type_desc);
					
					KeyLength key_length = null;
					if (isAESKey){
						key_length = KeyLength.getFromValue(String.valueOf(keyLength));
					} else {
						key_length = DesKeyLength.getFromValue(String.valueOf(keyLength));
					}
				    final String length = key_length.getDescription(); 
				    
				    final String parityDescription = Parity.getFromValue(parity).getDescription(); 
				    final String domain = KeyDomain.getFromValue(keyDomain).getDescription(); 
				    final String pinBlockFormatDescription = PinBlockFormat.getFromValue(pinBlockFormat).getDescription();
				    // A key counts as custom when its type column equals the DES custom type's
				    // stored value. The class name was already turned into "<None>" when null, so
				    // the contains check never receives null, and it marks the key as a custom BDK
				    // if the name contains "BDK" or equals either of the two listed names.
				    final boolean isCustomKey = DesKeyType.CUSTOM.getDbValue().equals(keyType);
					final boolean isCustomBDKKeyType = isCustomKey && (customKeyClassName.contains("BDK") || "CUSTOM DES KEY:RTKS".equals(customKeyClassName) || "CUSTOM DES KEY:IPEK".equals(customKeyClassName));
					
					// Both flags start false for BDK keys (type "6") and true for all others; the
					// BDK branch below may switch the length back on.
					boolean includeLength = !String.valueOf(6).equals(keyType);
					boolean includeDomain = !String.valueOf(6).equals(keyType);
					
				    Section aKeySection = new Section(name);
				    aKeySection.addProperty(new Property("HSM Type", hsmType));
				    aKeySection.addProperty(new Property("Key Type", type_str));
				    aKeySection.addProperty(new Property("Parent", parent));
				    aKeySection.addProperty(new Property("Parity", parityDescription));
				    aKeySection.addProperty(new Property("Empty", empty));
					
				    // MAC key
				    if (String.valueOf(1).equals(keyType)) {
				    	// Column 18 holds the MAC type for MAC keys; a code with no matching MAC
				    	// type is shown as "Unknown (n)" with the raw number.
				    	final KeyMacType type = KeyMacType.getFromValue(String.valueOf(keyTypeSpecificData));
				    	final String keyMACType = (type != null ? type.getDescription() : "Unknown (" + keyTypeSpecificData + ")");
				    	aKeySection.addProperty(new Property("3DES MAC Algorithm", keyMACType));
					}
				    // PIN encryption key
					if (String.valueOf(2).equals(keyType)) {
						aKeySection.addProperty(new Property("PIN Block Format", pinBlockFormatDescription));
					}
					// PIN verification key
					if (String.valueOf(3).equals(keyType)) {
						// Column 18 holds the verification method here: 1 is shown as IBM and
						// every other value, including 0 from NULL, as VISA.
						String PINverificationMethod = (keyTypeSpecificData == 1 ? "IBM" : "VISA");
						aKeySection.addProperty(new Property("PIN Verification Method", PINverificationMethod));
					}
					// BDK
					if (String.valueOf(6).equals(keyType)) {
						// For BDK keys column 18 selects the IPEK length: 1 means single and
						// anything else double. Key Length is then shown only for double, and the
						// BDK type comes from the extended data, falling back to the default BDK
						// type when none is stored.
						DesKeyLength bdkLength = (keyTypeSpecificData == 1 ? DesKeyLength.SINGLE: DesKeyLength.DOUBLE);
						includeLength =  bdkLength != DesKeyLength.SINGLE;
						final String bdkLengthDescription = bdkLength.getValue();
						final RG7000DesBdkImpl.BdkType bdkType = extendedDataHashTable.getBdkType() != null ? RG7000DesBdkImpl.BdkType.getFromValue(extendedDataHashTable.getBdkType()) : RG7000DesBdkImpl.BdkType.BDK_DEFAULT;
						final String bdkTypeDescription = bdkType.getName();
						aKeySection.addProperty(new Property("BDK Type", bdkTypeDescription));
			    		aKeySection.addProperty(new Property("IPEK Length", bdkLengthDescription));
			    	}
					// Custom BDK keys also report their PIN block format and IBM PIN scheme.
					if (isCustomBDKKeyType) {
						aKeySection.addProperty(new Property("PIN Block Format", pinBlockFormatDescription));
						aKeySection.addProperty(new Property("IBM PIN Scheme", ibmPinScheme));
					}
					if (includeDomain) {
				    	aKeySection.addProperty(new Property("Domain", domain));
				    }
					if (includeLength) {
				    	aKeySection.addProperty(new Property("Key Length", length));
				    }
					// The transport format is only reported for the two HSM types named here.
					HsmType hsm_type = HsmType.getFromValue(hsmType);
					if (HsmType.RACAL.equals(hsm_type) || HsmType.ATALLA.equals(hsm_type)) {
						aKeySection.addProperty(new Property("Transport Format", transport_format));
					}
				    aKeySection.addProperty(new Property("Additional Data", additionalData));
				    aKeySection.addProperty(new Property("Storage Scheme", storageScheme));
				    
				    final String ksn_descriptor = extendedDataHashTable.getKSNDescriptor();
				    if (ksn_descriptor != null) {
				    	aKeySection.addProperty(new Property("KSN Descriptor",ksn_descriptor));
				    } 
				    final String mode_of_use = extendedDataHashTable.getThalesModeOfUse();
					if (mode_of_use != null) {
						aKeySection.addProperty(new Property("Thales Mode of Use", mode_of_use));
					} 
					final String exportability = extendedDataHashTable.getThalesExportability();
					if (exportability != null) {
						aKeySection.addProperty(new Property("Thales Exportability",exportability));
					} 
					final String key_block_header = extendedDataHashTable.getKeyBlockHeader();
					if (key_block_header != null) {
						// Only the presence of a key block header is reported, as "Yes"; the
						// header itself is not copied into the report.
						aKeySection.addProperty(new Property("Store as Key Block",convertBooleanToYesNo(true)));
					} 
					if (isCustomKey) {
						aKeySection.addProperty(new Property("Custom Class Name", customKeyClassName));
					}
					
				    aKeySection.addProperty(new Property("Created", created));
				    aKeySection.addProperty(new Property("Updated", updated));
				    // The AES/DES decision made from the key length at the top of the loop picks
				    // the destination section.
				    if (isAESKey){
				    	AESKeysSection.addSection(aKeySection);
				    } else {
				    	DESKeysSection.addSection(aKeySection);
				    }
			    }
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading DEA1 keys from Database", se);
		}
	    		    
	    // Each empty section gets its own placeholder, so both sections are always added to the
	    // parent.
	    if (DESKeysSection.numberOfChildItems() == 0) {
	    	DESKeysSection.addProperty(new Property("No DES keys found", ""));
	    }
	    if (AESKeysSection.numberOfChildItems() == 0) {
	    	AESKeysSection.addProperty(new Property("No AES keys found", ""));
	    }

	    parentSection.addSection(DESKeysSection);
	    parentSection.addSection(AESKeysSection);
	}

	/**
	 * One section per generic key row with its HSM type, key type, parent, dates and extended
	 * data; the extended data is parsed into a HashtableMessage and written back as a single
	 * string under "Additional Data".
	 */
	protected Section getRealtimeGenericKeys() throws XInfoCollection {

		Section genericKeysSection = new Section("Generic Keys");
				
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_KEYS_GENERIC));
			    
			    while (rs.next())
			    {
					final String name = rs.getString(1); 
				    final String parent = convertNullToNone(rs.getString(2)); 
				    final String keyType = rs.getString(3);
				    final String hsmType = convertNullToNone(rs.getString(4)); 
				    final String created = rs.getString(5); 
				    final String updated = rs.getString(6); 
				    final String extendedData = rs.getString(7);

				    HashtableMessage extendedDataHashTable = new HashtableMessage();
					if (extendedData != null) {
						extendedDataHashTable.fromMsgString(extendedData);
				    }			
					
				    
				    Section aKeySection = new Section(name);
				    aKeySection.addProperty(new Property("HSM Type", hsmType));
				    aKeySection.addProperty(new Property("Key Type", keyType));
				    aKeySection.addProperty(new Property("Parent", parent));
				    
								
					aKeySection.addProperty(new Property("Additional Data",extendedDataHashTable.toString("", "", false)));
										    
				    aKeySection.addProperty(new Property("Created", created));
				    aKeySection.addProperty(new Property("Updated", updated));

				    genericKeysSection.addSection(aKeySection);
			    }
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading generic keys from Database", se);
		}
	    		    
	    if (genericKeysSection.numberOfChildItems() == 0) {
	    	genericKeysSection.addProperty(new Property("No generic keys found", ""));
	    }
	    
	    return genericKeysSection;
	}
	
	/**
	 * Key group rows are gathered into a TreeMap by group name so groups appear sorted, and each
	 * row adds one key subsection with its index to its group.
	 */
	protected Section getRealtimeKeyGroups() throws XInfoCollection {
		Section keyGroupsSection = new Section("Key Groups");
		
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_KEY_GROUPS));
			    
			    Map<String, Section> groupSections = new TreeMap<>();
			    
			    while (rs.next())
			    {
			    	final String name       = rs.getString(1); 
				    // getInt returns 0 for SQL NULL; the group type is only resolved for the first
				    // row of each group, through the DES type table.
				    final Integer group_type = rs.getInt(2);
					convertNullToNone(rs.getString(3));
					final String key_index = rs.getString(4);
					final String key_name = rs.getString(5);

					Section groupSection = groupSections.get(name);
					if (groupSection == null) {
		    	    	final String type_name =  DesKeyType.getFromValue(String.valueOf(group_type)).getValue();  
		    	    	final String type_desc =  DesKeyType.getFromValue(String.valueOf(group_type)).getDescription(); 
					    final String type_str = String.format("%s (%s)",type_name,type_desc);
					    groupSection = new Section(name);
					    groupSection.addProperty(new Property("Type", type_str));
					    groupSections.put(name, groupSection);
					}
				    
				    Section a_key = new Section(key_name);
				    a_key.addProperty(new Property("Key Index", key_index));
				    groupSection.addSection(a_key);
			    }
			    
			    // Groups are attached only after all rows are read, so a group's keys stay
			    // together even if the query interleaves groups.
			    for (Section section: groupSections.values()) {
			    	keyGroupsSection.addSection(section);
			    }
			    
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading key groups from Database", se);
		}
	    		    
	    if (keyGroupsSection.numberOfChildItems() == 0) {
	    	keyGroupsSection.addProperty(new Property("No keys groups found", ""));
	    }

	    return keyGroupsSection;
	}

	/**
	 * One SSL configuration section per secure client row, titled by its "application" column.
	 * createSSLConfigSection also reads columns 1 to 5 by position, so the query must return the
	 * SAP name and the four SSL columns first.
	 */
	protected Section getRealtimeSecureClients(TreeMap<String, Section> sslConfig, TreeMap<String, Section> sapExternalCertificates) throws XInfoCollection {
		Section secureClientSection = new Section("Secure Clients");
		
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_SECURE_CLIENTS));
			    
			    while (rs.next())
			    {
			    	final String application = rs.getString("application");
			    	Section section = createSSLConfigSection(rs, sapExternalCertificates, application);
			    	secureClientSection.addSection(section);
			    }
			    
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading secure clients from Database", se);
		}
	    		    
	    if (secureClientSection.numberOfChildItems() == 0) {
	    	secureClientSection.addProperty(new Property("No secure clients found", ""));
	    }

	    return secureClientSection;
	}

	/**
	 * Builds one subsection per source node row without a fixed column list: every column except
	 * "node" becomes a property named after the column. The query must return a column named
	 * "node", compared ignoring case, which becomes the subsection title.
	 */
	protected Section getRealtimeSourceNodes() throws XInfoCollection {
        Section source_section = new Section("Source Nodes");
        
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        try {
        	try {
		    	cn = JdbcManager.getRealtimeConnection();
				 
				stmt = cn.createStatement();
				
				DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
				 
				rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.SRC_NODES));
				
				ResultSetMetaData rsmd = rs.getMetaData();
				int numColumns = rsmd.getColumnCount();
				int sectionColumn = -1;
				
				// Array to pre-process column names. They must start with a capital letter and '_' should be replaced with ' '
				String[] columnNames = new String[numColumns + 1]; // SQL array index starts from 1, so use 'i' as-is and leave columnNames[0] empty
				for (int i=1; i <= numColumns; ++i) {  
					String origName = rsmd.getColumnName(i);
					if (origName.equalsIgnoreCase("node")) {
						sectionColumn = i;
					}
					// Each column name has its first letter upper-cased and underscores replaced
					// by spaces, for example "last_updated" becomes "Last updated"; a column name
					// must be at least one character long.
					columnNames[i] = origName.substring(0,1).toUpperCase() + origName.substring(1).replace('_', ' '); // Capitalized first letter, replace '_' with ' '
				}
				
				boolean rs_empty = true;
				
				while (rs.next()) {
					
					rs_empty = false;
					
					Section a_source_section = new Section(rs.getString(sectionColumn));  // use column 'node' as subsection name
					
					for (int i=1; i <= numColumns; ++i) {
						if (i != sectionColumn) {
							// Null values are shown as "Unknown".
							a_source_section.addProperty(new Property(columnNames[i], rs.getString(i) == null ? "Unknown" : rs.getString(i)) );
						}
					}
					source_section.addSection(a_source_section);					
				}
				
				if (rs_empty) {
					source_section.addProperty(new Property("No source nodes found", ""));
				}
				
				JdbcManager.commit(cn, stmt, rs);
        	}
        	finally {
        		JdbcManager.cleanup(cn, stmt, rs);
        	}
        } catch (SQLException se) {
        	throw new XInfoCollection("Error reading Source Nodes from Database", se);
        }
        
		return source_section;
	}

	/**
	 * Same column-driven layout as the source nodes, plus a cyclic reconciliation schedule
	 * subsection for any sink node that has one.
	 */
	protected Section getRealtimeSinkNodes() throws XInfoCollection {
        Section sink_section = new Section("Sink Nodes");
        
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        try {
        	try {
		    	cn = JdbcManager.getRealtimeConnection();
				 
				stmt = cn.createStatement();
				
				DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
				 
				rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.SINK_NODES));
				
				ResultSetMetaData rsmd = rs.getMetaData();
				int numColumns = rsmd.getColumnCount();
				int sectionColumn = -1;
				
				// Array to pre-process column names. They must start with a capital letter and '_' should be replaced with ' '
				String[] columnNames = new String[numColumns + 1]; // SQL array index starts from 1, so use 'i' as-is and leave columnNames[0] empty
				for (int i=1; i <= numColumns; ++i) {  
					String origName = rsmd.getColumnName(i);
					if (origName.equalsIgnoreCase("node")) {
						sectionColumn = i;
					}
					columnNames[i] = origName.substring(0,1).toUpperCase() + origName.substring(1).replace('_', ' '); // Capitalized first letter, replace '_' with ' '
				}
				
				// Read before iterating, on a separate connection opened and closed by
				// getRealtimeReconSchedules while this method's own connection stays open.
				Map<String, Section> recon_schedules = getRealtimeReconSchedules();
				
				boolean rs_empty = true;
				
				while (rs.next()) {
					
					rs_empty = false;
					
					String SinkNodeName = rs.getString(sectionColumn);
					Section a_sink_section = new Section(SinkNodeName);  // use column 'node' as subsection name
					
					for (int i=1; i <= numColumns; ++i) {
						if (i != sectionColumn) {
							a_sink_section.addProperty(new Property(columnNames[i], rs.getString(i) == null ? "Unknown" : rs.getString(i)) );
						}
					}
					
					// Looked up by the exact node name, case-sensitive, as keyed in the schedules
					// map.
					if (recon_schedules.containsKey(SinkNodeName)) {
						a_sink_section.addSection(recon_schedules.get(SinkNodeName));
					}
					sink_section.addSection(a_sink_section);					
				}
				
				if (rs_empty) {
					sink_section.addProperty(new Property("No sink nodes found", ""));
				}
				
				JdbcManager.commit(cn, stmt, rs);
        	}
        	finally {
        		JdbcManager.cleanup(cn, stmt, rs);
        	}
        } catch (SQLException se) {
        	throw new XInfoCollection("Error reading Sink Nodes from Database", se);
        }
        
		return sink_section;
	}

	/**
	 * Returns one "Cyclic Reconciliation Schedule" section per sink node, keyed by node name in a
	 * TreeMap.
	 */
	protected Map<String, Section> getRealtimeReconSchedules() throws XInfoCollection {

		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        Map<String, Section> recon_schedule = new TreeMap<>();
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.RECON_SCHEDULES));
			    
			    while (rs.next())
			    {
			    	
			    	String sink_node      = rs.getString(1);
			    	Timestamp start_time  = rs.getTimestamp(2);
			    	Timestamp end_time    = rs.getTimestamp(3);
			    	// getLong returns 0 for SQL NULL, giving a period of 0 seconds.
			    	long period           = rs.getLong(4);
			    	
			    	// The stored wall-clock value is labelled as UTC without any zone conversion,
			    	// so a time read as 10:00 is printed with a "Z" offset at 10:00. The start
			    	// time is dereferenced directly, so the query must always supply one, while a
			    	// null end time is shown as "<None>".
			    	String start_time_utc = OffsetDateTime.of(start_time.toLocalDateTime(), ZoneOffset.UTC).toString();
			    	String end_time_utc   = "<None>";
			    	
			    	if (end_time != null) {
				    	end_time_utc = OffsetDateTime.of(end_time.toLocalDateTime(), ZoneOffset.UTC).toString();
			    	}

					Section recon_schedule_section = new Section("Cyclic Reconciliation Schedule");
					recon_schedule_section.addProperty(new Property("Start time (UTC)", start_time_utc));
					recon_schedule_section.addProperty(new Property("End time (UTC)", end_time_utc));
					recon_schedule_section.addProperty(new Property("Period (Seconds)", Long.toString(period)));
					// A later row for the same sink node replaces the earlier section, so each
					// node carries at most one schedule.
					recon_schedule.put(sink_node, recon_schedule_section);
			    }
			    
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading sink node cyclic reconciliation schedule data from database", se);
		}

	    return recon_schedule;
	}
	/**
	 * Gets the real time sink node groups.<br/>
	 * Reads the sink node groups and sink nodes from the database
	 * @return The real time sink node groups.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeSinkNodeGroups()
	throws XInfoCollection
	{
		// Groups are gathered in a TreeMap so they are listed in sorted order, each with its
		// member sink nodes as properties with empty values in row order.
		Section section = new Section("Sink Node Groups");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		try
		{
			try
			{
				Map<String, List<Property>> sink_group_map = new TreeMap<String, List<Property>>();
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SINK_NODE_GROUPS));
				while (rs.next())
				{
					String sink_node_group = rs.getString(1);
					String sink_node = rs.getString(2);
					List<Property> group_nodes = sink_group_map.get(sink_node_group);
					if (group_nodes == null)
					{
						group_nodes = new ArrayList<Property>();
						sink_group_map.put(sink_node_group, group_nodes);
					}
					// A group without sink nodes keeps an empty list, so it is still listed below.
					if (sink_node != null) group_nodes.add(new Property(sink_node, ""));
				}
				if (sink_group_map.isEmpty())
					section.addProperty(new Property("No sink node groups found", ""));
				else
				{
					for (String sink_group : sink_group_map.keySet())
					{
						Section sink_group_section = new Section(sink_group);
						List<Property> group_nodes = sink_group_map.get(sink_group);
						if (group_nodes.isEmpty())
							sink_group_section.addProperty(new Property("No sink nodes found", ""));
						else
						{
							for (Property group_node : group_nodes)
								sink_group_section.addProperty(group_node);
						}
						section.addSection(sink_group_section);
					}
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading sink node groups from Database", se);
		}
	}
	/**
	 * Gets the real time control nodes.<br/>
	 * Reads the control nodes from the database
	 * @return The real time control nodes.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeControlNodes()
	throws XInfoCollection
	{
		// One subsection per control node row, titled "name - n", where n counts consecutive rows
		// with the same name compared ignoring case. The count only continues while rows for one
		// control node are adjacent: rows A, A, B, A give "A - 1", "A - 2", "B - 1", "A - 1".
		Section control_nodes_section = new Section("Control Nodes");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CONTROL_NODES));
				String current_control_node = null;
				int current_control_node_count = 0;
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					String control_node = rs.getString(1);
					String source_node = rs.getString(2);
					String sink_node = rs.getString(3);
					// On the first row the current name is null, equalsIgnoreCase(null) returns
					// false, and numbering starts at 1.
					if (control_node.equalsIgnoreCase(current_control_node))
						current_control_node_count++;
					else
					{
						current_control_node_count = 1;
						current_control_node = control_node;
					}
					Section a_control_node_section = new Section(control_node + " - " + current_control_node_count);
					a_control_node_section.addProperty(new Property("Source Node", source_node));
					a_control_node_section.addProperty(new Property("Sink Node", sink_node));
					control_nodes_section.addSection(a_control_node_section);
				}
				if (rs_empty) control_nodes_section.addProperty(new Property("No control nodes found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return control_nodes_section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading Control Nodes from Database", se);
		}
	}
	/**
	 * Gets the real time external processing nodes.<br/>
	 * Reads the external processing nodes from the database
	 * @return The real time external processing nodes.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeExternalProcessingNodes()
	throws XInfoCollection
	{
		// Uses the same adjacent-row numbering as the control nodes and adds processing type and
		// transaction profile; a null profile is shown as "<None>".
		Section ext_proc_nodes_section = new Section("External Processing Nodes");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.EXTERNAL_PROCESSING_NODES));
				String current_ext_proc_node = null;
				int current_ext_proc_node_count = 0;
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					String ext_proc_node = rs.getString(1);
					String source_node = rs.getString(2);
					String sink_node = rs.getString(3);
					String processing_type = rs.getString(4);
					String transaction_profile = rs.getString(5);
					if (ext_proc_node.equalsIgnoreCase(current_ext_proc_node))
						current_ext_proc_node_count++;
					else
					{
						current_ext_proc_node_count = 1;
						current_ext_proc_node = ext_proc_node;
					}
					if (transaction_profile == null) transaction_profile = "<None>";
					Section a_ext_proc_node_section = new Section(ext_proc_node + " - " + current_ext_proc_node_count);
					a_ext_proc_node_section.addProperty(new Property("Source Node", source_node));
					a_ext_proc_node_section.addProperty(new Property("Sink Node", sink_node));
					a_ext_proc_node_section.addProperty(new Property("Processing Type", processing_type));
					a_ext_proc_node_section.addProperty(new Property("Transaction Profile", transaction_profile));
					ext_proc_nodes_section.addSection(a_ext_proc_node_section);
				}
				if (rs_empty) ext_proc_nodes_section.addProperty(new Property("No external processing nodes found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return ext_proc_nodes_section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading External Processing Nodes from Database", se);
		}
	}
	/**
	 * Gets the real time cards information.<br/>
	 * Reads the card data from the database
	 * @return The real time cards information.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeCards()
	throws XInfoCollection
	{
		// Groups card products, profiles, sets, account profiles and BIN list suppliers, in that
		// order; each part runs its own queries.
		Section section = new Section("Cards");
		section.addSection(getRealtimeCardProducts());
		section.addSection(getRealtimeCardProfiles());
		section.addSection(getRealtimeCardSets());
		section.addSection(getRealtimeCardAccountProfiles());
		section.addSection(getRealtimeBINListSuppliers());
		return section;
	}
	/**
	 * Gets the real time bin list suppliers.
	 * @return The real time bin list suppliers.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeBINListSuppliers()
	throws XInfoCollection
	{
		// Each supplier row becomes a property with an empty value; with no rows a single
		// placeholder is written.
		Section section = new Section("BIN List Suppliers");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.BIN_LIST_SUPPLIERS));
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					String bin_list_supplier = rs.getString(1);
					section.addProperty(new Property(bin_list_supplier, ""));
				}
				if (rs_empty) section.addProperty(new Property("No BIN list suppliers found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading BIN list supplier data from database", se);
		}
	}	
	/**
	 * Runs three queries, each on a fresh connection: allowed transactions and then limits classes
	 * are gathered into maps keyed by account profile name, and the third query builds one section
	 * per profile that looks up both maps. A failure in any phase throws and discards what earlier
	 * phases read.
	 */
	protected Section getRealtimeCardAccountProfiles()
	throws XInfoCollection
	{
		// Get the account profile id,type and transaction type data
		Section section = new Section("Account Profiles");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		// Allowed transactions and limits classes per account profile, read before the main query
		Map<String, List<Property>> acct_prof_allowed_trans = new HashMap<String, List<Property>>();
		Map<String, List<Section>> acct_prof_limits_classes = new HashMap<String, List<Section>>(); 
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ACCOUNT_PROFS_ALLOWED_TRANS));
				while (rs.next())
				{
					String account_profile = rs.getString(1);
					String tran_type = rs.getString(2);
					String tran_type_name = rs.getString(3);
					List<Property> allowed_trans = acct_prof_allowed_trans.get(account_profile);
					if (allowed_trans == null)
					{
						allowed_trans = new ArrayList<Property>();
						acct_prof_allowed_trans.put(account_profile, allowed_trans);
					}
					// Each allowed transaction is a property named "type - name" with an empty
					// value.
					allowed_trans.add(new Property(tran_type + " - " + tran_type_name, ""));
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading account profile allowed transaction data from database", se);
		}
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ACCOUNT_PROFS_LIMITS_CLASSES));
				while (rs.next())
				{
					String account_profile = rs.getString(1);
					String limits_class = rs.getString(2);
					// Each limits-class row carries four groups of four columns, starting at
					// columns 3, 7, 11 and 15: a limit ID followed by cash, goods-and-cash and
					// intervention amounts.
					Section limits_section = new Section(limits_class);
					Section iss_local_section = new Section("Issuer Local Limits");
					String iss_local_limit_id = rs.getString(3);
					// getDouble returns 0 for SQL NULL, so a missing amount is shown as "0".
					double iss_local_cash = rs.getDouble(4);
					double iss_local_goods_cash = rs.getDouble(5);
					double iss_local_goods_cash_intervene = rs.getDouble(6);
					iss_local_section.addProperty(new Property("Limit ID", iss_local_limit_id));
					// Amounts go through formatMinorAmount, which prints them as whole numbers
					// without separators.
					iss_local_section.addProperty(new Property("Cash", formatMinorAmount(iss_local_cash)));
					iss_local_section.addProperty(new Property("Goods and Cash", formatMinorAmount(iss_local_goods_cash)));
					iss_local_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(iss_local_goods_cash_intervene)));
					limits_section.addSection(iss_local_section);
					Section iss_offl_section = new Section("Issuer Offline Limits");
					String iss_offl_limit_id = rs.getString(7);
					double iss_offl_cash = rs.getDouble(8);
					double iss_offl_goods_cash = rs.getDouble(9);
					double iss_offl_goods_cash_intervene = rs.getDouble(10);
					iss_offl_section.addProperty(new Property("Limit ID", iss_offl_limit_id));
					iss_offl_section.addProperty(new Property("Cash", formatMinorAmount(iss_offl_cash)));
					iss_offl_section.addProperty(new Property("Goods and Cash", formatMinorAmount(iss_offl_goods_cash)));
					iss_offl_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(iss_offl_goods_cash_intervene)));
					limits_section.addSection(iss_offl_section);
					Section ca_local_section = new Section("Card Acceptor Local Limits");
					String ca_local_limit_id = rs.getString(11);
					double ca_local_cash = rs.getDouble(12);
					double ca_local_goods_cash = rs.getDouble(13);
					double ca_local_goods_cash_intervene = rs.getDouble(14);
					ca_local_section.addProperty(new Property("Limit ID", ca_local_limit_id));
					ca_local_section.addProperty(new Property("Cash", formatMinorAmount(ca_local_cash)));
					ca_local_section.addProperty(new Property("Goods and Cash", formatMinorAmount(ca_local_goods_cash)));
					ca_local_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(ca_local_goods_cash_intervene)));
					limits_section.addSection(ca_local_section);
					Section ca_offl_section = new Section("Card Acceptor Offline Limits");
					String ca_offl_limit_id = rs.getString(15);
					double ca_offl_cash = rs.getDouble(16);
					double ca_offl_goods_cash = rs.getDouble(17);
					double ca_offl_goods_cash_intervene = rs.getDouble(18);
					ca_offl_section.addProperty(new Property("Limit ID", ca_offl_limit_id));
					ca_offl_section.addProperty(new Property("Cash", formatMinorAmount(ca_offl_cash)));
					ca_offl_section.addProperty(new Property("Goods and Cash", formatMinorAmount(ca_offl_goods_cash)));
					ca_offl_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(ca_offl_goods_cash_intervene)));
					limits_section.addSection(ca_offl_section);
					List<Section> limits_classes = acct_prof_limits_classes.get(account_profile);
					if (limits_classes == null)
					{
						limits_classes = new ArrayList<Section>();
						acct_prof_limits_classes.put(account_profile, limits_classes);
					}
					// A profile's limits classes keep the order of the query rows.
					limits_classes.add(limits_section);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading account profile limits data from database", se);
		}
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ACCOUNT_PROFS));
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					// Populate account profile details
					String acct_prof = rs.getString(1);
					String acct_type_code = rs.getString(2);
					String acct_type_desc = rs.getString(3);
					int intervene_proc = rs.getInt(4);
					int draft_capture = rs.getInt(5);
					int pin_entry_req = rs.getInt(6);
					String use_ca_limits = rs.getString(7);
					String signature_req = rs.getString(8);
					int manual_pan_entry_allowed = rs.getInt(9);
					String budget_trans_allowed = rs.getString(10);
					double min_budget_amount = rs.getDouble(11);
					// Intervene processing 0 is shown as "<None>" and 1 as "Voice Call"; any other
					// value stays "Unknown".
					String intervene_proc_str = "Unknown";
					if (intervene_proc == 0)
						intervene_proc_str = "<None>";
					else
					{
						if (intervene_proc == 1) intervene_proc_str = "Voice Call";
					}
					// PIN entry 0, 1 and 2 map to "Never", "Always" and "Cash Transactions Only";
					// other values stay "Unknown".
					String pin_entry_req_str = "Unknown";
					if (pin_entry_req == 0)
						pin_entry_req_str = "Never";
					else if (pin_entry_req == 1)
						pin_entry_req_str = "Always";
					else if (pin_entry_req == 2)
						pin_entry_req_str = "Cash Transactions Only";
					// Manual PAN entry 0, 1 and 2 map to "No" and the two "Yes" variants; other
					// values stay "Unknown".
					String manual_pan_entry_str = "Unknown";
					if (manual_pan_entry_allowed == 0)
						manual_pan_entry_str = "No";
					else if (manual_pan_entry_allowed == 1)
						manual_pan_entry_str = "Yes (stand-in not allowed)";
					else if (manual_pan_entry_allowed == 2)
						manual_pan_entry_str = "Yes (stand-in allowed)";
					Section acct_prof_section = new Section(acct_prof);
					acct_prof_section.addProperty(new Property("Account Type", acct_type_code + " - " + acct_type_desc));
					acct_prof_section.addProperty(new Property("Intervene Processing", intervene_proc_str));
					acct_prof_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(draft_capture).toString()));
					acct_prof_section.addProperty(new Property("PIN Entry Required ?", pin_entry_req_str));
					acct_prof_section.addProperty(new Property("Use Card Acceptor Limits ?", convertBooleanStringToYesNo(use_ca_limits)));
					acct_prof_section.addProperty(new Property("Signature Required ?", convertBooleanStringToYesNo(signature_req)));
					acct_prof_section.addProperty(new Property("Manual PAN Entry Allowed ?", manual_pan_entry_str));
					acct_prof_section.addProperty(new Property("Budget Transactions Allowed ?", convertBooleanStringToYesNo(budget_trans_allowed)));
					acct_prof_section.addProperty(new Property("Minimum Budget Amount ?", formatMinorAmount(min_budget_amount)));
					// Populate allowed transactions defined for account profile
					Section allowed_trans_section = new Section("Allowed Transactions");
					List<Property> allowed_trans = acct_prof_allowed_trans.get(acct_prof);
					// A profile with no allowed transactions gets a placeholder; otherwise a
					// "Transaction Types" heading property is followed by each transaction.
					if ((allowed_trans == null) || (allowed_trans.isEmpty()))
						allowed_trans_section.addProperty(new Property("No allowed transactions associated with account profile", ""));
					else
					{
						allowed_trans_section.addProperty(new Property("Transaction Types", ""));
						for (Property allowed_tran : allowed_trans)
							allowed_trans_section.addProperty(allowed_tran);
					}
					acct_prof_section.addSection(allowed_trans_section);
					// Populate limits classes defined for account profile
					Section limits_classes_section = new Section("Limits Classes");
					List<Section> limits_classes = acct_prof_limits_classes.get(acct_prof);
					// A profile with no limits classes gets a placeholder property instead of
					// subsections.
					if ((limits_classes == null) || (limits_classes.isEmpty()))
						limits_classes_section.addProperty(new Property("No limits classes associated with account profile", ""));
					else
					{
						for (Section limits_class : limits_classes)
							limits_classes_section.addSection(limits_class);
					}
					acct_prof_section.addSection(limits_classes_section);
					section.addSection(acct_prof_section);
				}
				if (rs_empty) section.addProperty(new Property("No account profiles found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading account profile data from database", se);
		}
	}

    
    /**
     * Returns the card products: each card with its card type, card profile and whether it is a
     * foreign card.
     * @throws XInfoCollection
     */
    protected Section getRealtimeCardProducts() 
    throws XInfoCollection {
        
        // One subsection per card row, titled by column 1, with card type, card profile and the
        // foreign-card flag shown through the Yes/No conversion.
        Section section = new Section("Card Products");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.CARDS));

                boolean rs_empty = true;
                while (rs.next()) {
                    rs_empty = false;
                    Section card_section = new Section(rs.getString(1));
                    card_section.addProperty(new Property("Card Type", rs.getString(2)));
                    card_section.addProperty(new Property("Card Profile", rs.getString(3)));
                    card_section.addProperty(new Property("Foreign Card?", convertBooleanStringToYesNo(rs.getString(4))));
                    section.addSection(card_section);
                }
                if (rs_empty) section.addProperty(new Property("No card products found", ""));
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
            return section;
        } catch (SQLException e) {
            throw new XInfoCollection("Error collecting the card products", e);
        }
    }

    /**
     * Returns the card profiles
     * @throws XInfoCollection
     */
    protected Section getRealtimeCardProfiles() 
    throws XInfoCollection {
        
        // One subsection per card profile with 26 columns read by position; the properties are
        // added in a fixed display order that does not follow the column order, for example both
        // contactless offsets appear before the track 1 sequence number offset.
        Section section = new Section("Card Profiles");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.CARD_PROFILES));

                boolean rs_empty = true;
                while (rs.next()) {
                    rs_empty = false;
                    
                    String card_prof = rs.getString(1);
                    String is_active = rs.getString(2);
                    String track1_format = rs.getString(3);
                    String seq_nr_len = rs.getString(4);
                    String seq_nr_offset_track2 = rs.getString(5);
                    String seq_nr_offset_track1 = rs.getString(6);
                    String seq_nr_req = rs.getString(7);
                    String pin_code_len = rs.getString(8);
                    String pin_code_offset_track2 = rs.getString(9);
                    String pin_code_offset_track1 = rs.getString(10);                    
                    String cvv_offset_track2 = rs.getString(11);
                    String cvv_offset_track1 = rs.getString(12);
                    String default_lang = rs.getString(13);
                    String lang_code_len = rs.getString(14);
                    String lang_code_offset_track2 = rs.getString(15);
                    String min_pin_length = rs.getString(16);
                    String max_pin_length = rs.getString(17);
                    String issuer_auth_id_rsp_code = rs.getString(18);
                    String ca_auth_id_rsp_code = rs.getString(19);
                    String verify_pan = rs.getString(20);
                    // Read as a number because it encodes more than yes/no; the two expiry
                    // properties below each test one value.
                    int check_expiry_date = rs.getInt(21);
                    String check_service_code = rs.getString(22);
                    String intervention_code = rs.getString(23);
                    String null_expiry_date = rs.getString(24);
                    String seq_nr_offset_track2_contactless = rs.getString(25);
                    String track1_seq_nr_offset_track2_contactless = rs.getString(26);
                    
                    Section card_prof_section = new Section(card_prof);
                    card_prof_section.addProperty(new Property("Active?", convertBooleanStringToYesNo(is_active)));
                    card_prof_section.addProperty(new Property("Track 1 Format", track1_format));
                    card_prof_section.addProperty(new Property("Sequence Number Length", seq_nr_len));
                    card_prof_section.addProperty(new Property("Sequence Number Offset (Track 2)", seq_nr_offset_track2));
                    card_prof_section.addProperty(new Property("Sequence Number Offset Contactless (Track 2)", seq_nr_offset_track2_contactless));
                    card_prof_section.addProperty(new Property("Sequence Number Offset Contactless (Track 1)", track1_seq_nr_offset_track2_contactless));
                    card_prof_section.addProperty(new Property("Sequence Number Offset (Track 1)", seq_nr_offset_track1));
                    card_prof_section.addProperty(new Property("Sequence Number Required?", convertBooleanStringToYesNo(seq_nr_req)));
                    card_prof_section.addProperty(new Property("PIN Code Length", pin_code_len));
                    card_prof_section.addProperty(new Property("PIN Code Offset (Track 2)", pin_code_offset_track2));
                    card_prof_section.addProperty(new Property("PIN Code Offset (Track 1)", pin_code_offset_track1));                    
                    card_prof_section.addProperty(new Property("CVV Offset (Track 2)", cvv_offset_track2));
                    card_prof_section.addProperty(new Property("CVV Offset (Track 1)", cvv_offset_track1));
                    card_prof_section.addProperty(new Property("Default Language", default_lang));
                    card_prof_section.addProperty(new Property("Language Code Length", lang_code_len));
                    card_prof_section.addProperty(new Property("Language Code Offset (Track 2)", lang_code_offset_track2));
                    card_prof_section.addProperty(new Property("Minimum PIN Length", min_pin_length));
                    card_prof_section.addProperty(new Property("Maximum PIN Length", max_pin_length));
                    card_prof_section.addProperty(new Property("Issuer Authorization ID Response Code", issuer_auth_id_rsp_code));
                    card_prof_section.addProperty(new Property("Card Acceptor Authorization ID Response Code", ca_auth_id_rsp_code));
                    card_prof_section.addProperty(new Property("PAN Verification?", convertBooleanStringToYesNo(verify_pan)));
                    // Value 1 gives "Yes" only for the first property and value 2 only for the
                    // second; any other value gives "No" for both.
                    card_prof_section.addProperty(new Property("Check Expiry Date?", check_expiry_date == 1 ? "Yes" : "No"));
                    card_prof_section.addProperty(
                        new Property("Check Expiry Date For Offline Stand-in?", check_expiry_date == 2 ? "Yes" : "No"));
                    card_prof_section.addProperty(new Property("Check Service Code?", convertBooleanStringToYesNo(check_service_code)));
                    card_prof_section.addProperty(new Property("Intervention Action", intervention_code));
                    card_prof_section.addProperty(new Property("Null Expiry Date", null_expiry_date));
                    
                    section.addSection(card_prof_section);
                }
                if (rs_empty) {
                 section.addProperty(new Property("No card profiles found", ""));
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading card profile data from database", se);
        }
    }

    /**
     * Returns the card sets
     * @throws XInfoCollection
     */
    protected Section getRealtimeCardSets() 
    throws XInfoCollection {
        
        // Card sets are gathered in a TreeMap so they are listed in sorted order, each with its
        // allowed card types as properties in row order; a set with no types gets a placeholder.
        Section section = new Section("Card Sets");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();

        try {
            try {
                Map<String, List<Property>> card_set_allowed_types = new TreeMap<String, List<Property>>();
    
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.CARD_SETS));

                while (rs.next()) {
                    String card_set = rs.getString(1);
                    String allowed_type = rs.getString(2);
                    
                    List<Property> allowed_types = card_set_allowed_types.get(card_set);
                    if (allowed_types == null) {
                        allowed_types = new ArrayList<Property>();
                        card_set_allowed_types.put(card_set, allowed_types);
                    }
                    
                    if (allowed_type != null) { // allowed_type will be null in the case of card sets with no allowed types specified
                        allowed_types.add(new Property(allowed_type, ""));
                    }
                }
                
                if (card_set_allowed_types.isEmpty()) {
                    section.addProperty(new Property("No card sets found", ""));
                } else {
                    for (String card_set : card_set_allowed_types.keySet()) {
                        Section card_set_section = new Section(card_set);
                        List<Property> allowed_types = card_set_allowed_types.get(card_set);
                        
                        if (allowed_types.isEmpty()) {
                            card_set_section.addProperty(new Property("No card types found", ""));
                        } else {
                            for (Property allowed_type : allowed_types) {
                                card_set_section.addProperty(allowed_type);
                            }
                        }
                            
                        section.addSection(card_set_section);
                    }
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading card set data from database", se);
        }
    }

    /**
     * Collects the routing data into one section holding a sub-section per kind of route.
     * @return The created routing section.
     * @throws XInfoCollection 
     */
    protected Section getRealtimeRouting() throws XInfoCollection {
        // One subsection per route kind, in a fixed order starting with the BIN list supplier
        // preferences; each calls its own query.
        Section routesSection = new Section("Routing");
        routesSection.addSection(getRealtimeRoutingBINListSupplierPreferences());
        routesSection.addSection(getRealtimeRoutingSourceNodeCard());
        routesSection.addSection(getRealtimeRoutingSourceNodeInstitution());
        routesSection.addSection(getRealtimeRoutingSourceNodeDCCProvider());
        routesSection.addSection(getRealtimeRoutingSourceNodeTranProfile());
        routesSection.addSection(getRealtimeRoutingSinkNodeInstitution());
        return routesSection;
    }
    
    /**
     * Returns the routing BIN List Supplier Preferences
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingBINListSupplierPreferences() 
    throws XInfoCollection {
        
        // Groups supplier preference rows by routing group; the TreeMap comparator puts the "NIL"
        // group first and sorts the rest naturally, so keys "B", "NIL" and "A" are listed as NIL,
        // A, B.
        Section section = new Section("BIN List Supplier Preference");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                Map<String, List<Property>> routing_group_bls_priorities = new TreeMap<String, List<Property>>(new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        // Equal strings must compare as 0 before the "NIL" checks, otherwise NIL
                        // compared with itself would return -1 and break the TreeMap's ordering.
                        if (o1.equals(o2)) {
                            return 0;
                        } else if ("NIL".equals(o1)) {
                            return -1;
                        } else if ("NIL".equals(o2)) {
                            return 1;
                        } else {
                            return o1.compareTo(o2);
                        }
                    }
                });
                
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_BIN_LIST_SUPPLIER_PREFS));

                while (rs.next()) {
                    String routing_group = rs.getString(1);
                    
                    List<Property> bls_priorities = routing_group_bls_priorities.get(routing_group);
                    if (bls_priorities == null) {
                        bls_priorities = new ArrayList<Property>();
                        routing_group_bls_priorities.put(routing_group, bls_priorities);
                    }
                    
                    // The property name is the supplier with "NIL" shown as "Unspecified", and the
                    // value is the priority from column 3.
                    bls_priorities.add(new Property(convertNILToUnspecified(rs.getString(2)), rs.getString(3)));
                }
                
                if (routing_group_bls_priorities.isEmpty()) {
                    section.addProperty(new Property("No BIN list supplier preferences found", ""));
                } else {
                    for (String routing_group : routing_group_bls_priorities.keySet()) {
                        // The "NIL" routing group is titled "All", and a heading property naming
                        // the two columns precedes the supplier/priority pairs.
                        Section routing_group_section = new Section("NIL".equalsIgnoreCase(routing_group) ? "All" : routing_group);
                        routing_group_section.addProperty(new Property("BIN List Supplier", "Priority"));
                        
                        for (Property bls_priority : routing_group_bls_priorities.get(routing_group)) {
                            routing_group_section.addProperty(bls_priority);
                        }
                        
                        section.addSection(routing_group_section);
                    }
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading BIN list supplier preference data from database", se);
        }
    }
    
    /**
     * Returns the routing Source Node/Card config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeCard() 
    throws XInfoCollection {
        
        // One "Route n" subsection per row, numbered from 1 in query order; the routing and
        // transaction groups show "NIL" as "<All>" and missing sink nodes or groups as "<None>".
        Section route_by_card_section = new Section("Routing per Source Node/Card");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_SRC_CARD));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    // The post-increment gives "Route 1" to the first row and raises the counter
                    // for the next.
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("Totals Group", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Transaction Group", convertNILToAll(rs.getString(3))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(4)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(5))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(6))));
                    
                    route_by_card_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_card_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_card_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/card route data from database", se);
        }
    }
    
    /**
     * Returns the routing Source Node/Institution config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeInstitution() 
    throws XInfoCollection {
        
        // Same numbering and conversions as the card routes, keyed by institution ID instead of
        // totals group and transaction group.
        Section route_by_src_inst_section = new Section("Routing per Source Node/Institution");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_SRC_INSTITUTION));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("Institution ID", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(3)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(4))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(5))));
                    
                    route_by_src_inst_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_src_inst_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_src_inst_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/institution route data from database", se);
        }
    }

    /**
     * Returns the routing Sink Node/Institution config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSinkNodeInstitution() 
    throws XInfoCollection {
        
        // Unlike the other route listings, the three columns are shown as read, without NIL or
        // null conversion.
        Section route_by_snk_inst_section = new Section("Routing per Sink Node/Institution");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_SINK_INSTITUTION));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);
    
                    route_section.addProperty(new Property("Sink Node", rs.getString(1)));
                    route_section.addProperty(new Property("Institution ID", rs.getString(2)));
                    route_section.addProperty(new Property("Source Node", rs.getString(3)));
                  
                    route_by_snk_inst_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_snk_inst_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_snk_inst_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading sink node/institution route data from database", se);
        }
    }

    /**
     * Returns the routing Source Node/DCC Provider config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeDCCProvider() 
    throws XInfoCollection {
        
        // Same layout as the institution routes, keyed by the DCC provider routing ID.
        Section route_by_dcc_provider_section = new Section("Routing per Source Node/DCC Provider");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_DCC_PROVIDER));

                boolean no_children = true;
                int route_count = 1;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("DCC Provider Routing ID", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(3)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(4))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(5))));
                    
                    route_by_dcc_provider_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_dcc_provider_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_dcc_provider_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/DCC provider route data from database", se);
        }
    }
    
    /**
     * Returns the routing Source Node/Transaction Profile config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeTranProfile() 
    throws XInfoCollection {
        
        // Same layout as the institution routes, keyed by transaction profile, with the route
        // priority added last.
        Section route_by_tran_profile_section = new Section("Routing per Source Node/Transaction Profile");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_TRAN_PROFILE));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("Transaction Profile", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(3)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(4))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(5))));
                    route_section.addProperty(new Property("Priority", rs.getString(6)));
                    
                    route_by_tran_profile_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_tran_profile_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_tran_profile_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/transaction profile route data from database", se);
        }
    }
    
    /**
     * Returns the transaction groups
     * @throws XInfoCollection
     */
    protected Section getRealtimeTransactionGroups() 
    throws XInfoCollection {
        
        // Transaction groups are gathered in a TreeMap so they are listed in sorted order; a null
        // transaction type marks a group with no transactions, which gets a placeholder.
        Section section = new Section("Transaction Groups");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();

        try {
            Map<String, List<Property>> tran_group_map = new TreeMap<String, List<Property>>();
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.TRAN_GROUPS));

                while (rs.next()) {
                    String tran_group = rs.getString(1);
                    String tran_type = rs.getString(2);
                    String extended_tran_type = rs.getString(3);
                    
                    List<Property> group_trans = tran_group_map.get(tran_group);
                    if (group_trans == null) {
                        group_trans = new ArrayList<Property>();
                        tran_group_map.put(tran_group, group_trans);
                    }
                    
                    if (tran_type != null) {  // tran_type will be null in the case of tran groups with no transactions specified
                        // The extended type is trimmed before the NIL check, so it must not be
                        // null whenever the transaction type is set; "NIL" is then shown as
                        // "<All>".
                        group_trans.add(new Property(tran_type, convertNILToAll(extended_tran_type.trim())));
                    }
                }
                
                if (tran_group_map.isEmpty()) {
                    section.addProperty(new Property("No transaction groups found", ""));
                } else {
                    for (String tran_group : tran_group_map.keySet()) {
                        Section tran_group_section = new Section(tran_group);
                        List<Property> group_trans = tran_group_map.get(tran_group);
                        
                        if (group_trans.isEmpty()) {
                            tran_group_section.addProperty(new Property("No transaction types found", ""));
                        } else {
                            // A heading property names the two columns before the
                            // type/extended-type pairs.
                            tran_group_section.addProperty(new Property("Transaction Type", "Extended Transaction Type"));
                            for (Property group_tran : group_trans) {
                                tran_group_section.addProperty(group_tran);
                            }
                        }
                            
                        section.addSection(tran_group_section);
                    }
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading transaction group data from database", se);
        }
    }
    
    /**
     * Extracts realtime interface data from the database
     * @return Created Section
     * @throws XInfoCollection
     */
    protected Section getRealtimeInterfaces() 
    throws XInfoCollection {
        // Passes an empty SSL map, so no SAP or active/active SSL subsections are attached.
        return getRealtimeInterfaces(new TreeMap<String, Section>());
    }
	
	/**
	 * Builds one subsection per interface row, joining five lookups gathered before the main
	 * query: node integration drivers, terminal application participant mappings, interchange
	 * participant mappings, SAP information and active/active links. Each lookup opens and closes
	 * its own connection, so a failure in any of them aborts before the interface query runs.
	 */
	protected Section getRealtimeInterfaces(TreeMap<String, Section> ssl_config) throws XInfoCollection
	{
		Section iface_section = new Section("Interfaces");

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		boolean no_children = true;
		TreeMap<String, HashMap<String, List<Section>>> nids = getRealtimeNIDInfo();
		TreeMap<String, HashMap<String, Section>> term_app_participant_mappings = getRealtimeTermAppPartcpntMappings();
		HashMap<String, Property> interchange_participant_mappings = getRealtimeInterchangePartcpntMappings();
		TreeMap<String, HashMap<String, Section>> node_sap_info_map = getRealtimeSAPInfoMap(ssl_config);
		TreeMap<String, Section> active_active_map = getRealtimeActiveActiveLinkMap(ssl_config);
		
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.INTERFACES));
				while (rs.next())
				{
					no_children = false;
					String node_name = rs.getString(1);
					String interface_name = rs.getString(2);
					String source_node = rs.getString(3);
					String sink_node = rs.getString(4);
					String parameters = rs.getString(5);
					String condition = rs.getString(6);
					int task_type = rs.getInt(7);
					String extended_data_str = rs.getString(8);
					
					Section node = new Section(node_name);
					
					node.addProperty(new Property("Interface", interface_name));
					node.addProperty(new Property("Source Node", source_node));
					node.addProperty(new Property("Sink Node", sink_node));
					
					// The option decides three outcomes: when it is not set a fixed explanatory
					// text replaces the parameters, when set to true the parameters are shown, and
					// when set to false no "User Parameters" property is added at all.
					if (config.isOptionSet("SaveBelvidorInterfaceParameters"))
					{
						if (config.getBooleanOption("SaveBelvidorInterfaceParameters"))
							node.addProperty(new Property("User Parameters", parameters));
					}
					else
						node.addProperty(new Property("User Parameters", "Configuration does not allow saving of this information"));
					
					node.addProperty(new Property("Condition", condition));
					node.addProperty(new Property("Type", RealtimeSectionCollector.ETaskType.valueOf(task_type).toString()));
					
					// The extended data column is parsed into a HashtableMessage when present;
					// when it is null the lookups below return whatever an empty message gives.
					HashtableMessage extended_data = new HashtableMessage();
					if (extended_data_str != null)
					{
						extended_data.fromMsgString(extended_data_str);
					}
					
					final boolean should_respond_on_request_remote_conn;
					final String comms_strategy = extended_data.get("interchange:comms_strategy");
					// Only the exact strategy text enables this flag; any other value or an absent
					// key shows "No".
					should_respond_on_request_remote_conn = "respond_on_same_connection_as_request".equals(comms_strategy);
					
					final boolean should_log_support_events_on_remote_connect_or_disconnect;
					final String remote_conn_log_option = extended_data.get("interchange:remote_conn_log_option");
					// Only the value "1" enables remote connect/disconnect logging.
					should_log_support_events_on_remote_connect_or_disconnect = "1".equals(remote_conn_log_option);
					
					final String suspect_detection_failure_threshold;
					suspect_detection_failure_threshold = extended_data.get("interchange:suspect_conn_failure_threshold");

					node.addProperty(new Property("Respond on same connection as request", convertBooleanToYesNo(should_respond_on_request_remote_conn)));
					node.addProperty(new Property("Log event for remote connect/disconnect", convertBooleanToYesNo(should_log_support_events_on_remote_connect_or_disconnect)));
					// An absent threshold is shown as "0".
					node.addProperty(new Property("Suspect connection detection failure threshold", (suspect_detection_failure_threshold == null) ? "0" : suspect_detection_failure_threshold));
						
					// Interchange nodes get a "Participant" property computed by
					// getRealtimeInterchangePartcpntMappings.
					if (interchange_participant_mappings.containsKey(node_name))
					{
						Property interchange_participant_mapping = interchange_participant_mappings.get(node_name);
						node.addProperty(interchange_participant_mapping);
					}
					
					TreeMap<String, Section> sap_sections = new TreeMap<String, Section>();
					// The node's SAP sections, one per participant, are added directly under the
					// node and also copied into sap_sections, so the same Section objects can
					// appear a second time under a participant section below.
					if (node_sap_info_map.containsKey(node_name) && node_sap_info_map.get(node_name).size() > 0)
					{
						Iterator<Map.Entry<String, Section>> it = node_sap_info_map.get(node_name).entrySet().iterator();
						while (it.hasNext())
						{
							node.addSection(it.next().getValue());
						}
						sap_sections.putAll(node_sap_info_map.get(node_name));
					}
					else
					{
						final Section section_no_sap = new Section("SAP Information");
						section_no_sap.addProperty(new Property("No SAP information found", ""));
						node.addSection(section_no_sap);
					}
					
					// The keys are the node name with "SOURCE" or "SINK" appended, matching how
					// getRealtimeNIDInfo builds them.
					HashMap<String, List<Section>> source_nids = nids.get(node.getName() + "SOURCE");
						HashMap<String,List<Section>> sink_nids = nids.get(node.getName() + "SINK");
						HashMap<String, Section> term_app_participant_mapped_cfg = term_app_participant_mappings.get(node.getName());
						Section active_active_cfg = active_active_map.get(node.getName());
						
						TreeSet<String> participants = new TreeSet<String>();
						if (source_nids != null)
						{
							// A null participant key is renamed before the keys go into the
							// TreeSet, because a naturally ordered TreeSet cannot hold null.
							if (source_nids.containsKey(null))
								source_nids.put("Default Integration Driver Pipeline", source_nids.remove(null));
							participants.addAll(source_nids.keySet());
						}
						if (sink_nids != null)
						{
							if (sink_nids.containsKey(null))
								sink_nids.put("Default Integration Driver Pipeline", sink_nids.remove(null));
							participants.addAll(sink_nids.keySet());
						}
						if (term_app_participant_mapped_cfg != null)
							participants.addAll(term_app_participant_mapped_cfg.keySet());
						
						TreeMap<String, TreeMap<String, Section>> participant_sections = new TreeMap<String, TreeMap<String,Section>>();
						
						for (String participant : participants)
						{
							TreeMap<String, Section> section_types = new TreeMap<String, Section>();
							
							if (sap_sections.containsKey(participant))
								section_types.put("SAP Information", sap_sections.get(participant));
							
							// Mapped configuration is only attached for terminal application
							// interfaces, and only for participants that have a mapping on this
							// node.
							if (term_app_participant_mapped_cfg != null && task_type == RealtimeSectionCollector.ETaskType.TERMINAL_APPLICATION.intValue() && term_app_participant_mapped_cfg.containsKey(participant))
								section_types.put("Mapped Configuration", term_app_participant_mapped_cfg.get(participant));
							
							if (source_nids != null)
							{
								if (source_nids.containsKey(participant))
								{
									Section source_integration_drivers = new Section("Source Integration Drivers");
									Iterator<Section> it = source_nids.get(participant).iterator();
									while (it.hasNext())
									{
										source_integration_drivers.addSection(it.next());
									}
									// When the node's source drivers cover more than one
									// participant they are grouped under each participant; with a
									// single participant they are attached directly to the node
									// instead.
									if (source_nids.size() > 1)
										section_types.put("Source Integration Drivers", source_integration_drivers);
									else
										node.addSection(source_integration_drivers);
								}
							}
							
							if (sink_nids != null)
							{
								if (sink_nids.containsKey(participant))
								{
									Section sink_integration_drivers = new Section("Sink Integration Drivers");
									Iterator<Section> it = sink_nids.get(participant).iterator();
									while (it.hasNext())
									{
										sink_integration_drivers.addSection(it.next());
									}
									// Same rule for sink drivers: more than one participant groups
									// them per participant, otherwise they go straight onto the
									// node.
									if (sink_nids.size() > 1)
										section_types.put("Sink Integration Drivers", sink_integration_drivers);
									else
										node.addSection(sink_integration_drivers);
								}
							}
							
							// Participants for which no SAP, mapped or driver section was
							// collected get no participant subsection.
							if (!section_types.isEmpty())
								participant_sections.put(participant, section_types);
						}
						
					// Each participant subsection holds its collected sections in sorted order of
					// section type; the node is added to the interfaces section in either branch.
					if (!participant_sections.isEmpty())
					{
						for (String participant_name : participant_sections.keySet())
						{
							TreeMap<String, Section> section_types = participant_sections.get(participant_name);
							Section participant_section = new Section(participant_name);
							
							for (String section_type : section_types.keySet())
							{
								participant_section.addSection(section_types.get(section_type));
							}
							
							node.addSection(participant_section);
						}
						iface_section.addSection(node);
					}
					else
					{
						iface_section.addSection(node);
					}
					// The active/active section is attached last, after the SAP, driver and
					// participant sections.
					if (active_active_cfg != null)
						node.addSection(active_active_cfg);

				}
				
				// Only an interface query that returned no rows gets the placeholder.
				if (no_children)
					iface_section.addProperty(new Property("No interfaces found", ""));
					
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				// clean up database handles
				JdbcManager.cleanup(cn, stmt, rs);
			}
			
			return iface_section;
		}
		catch (java.sql.SQLException se)
		{
			throw new XInfoCollection("Error reading interface data from database", se);
		}
	}
	

	/**
	 * Reads the active/active link and queue configuration of each node.
	 */
	protected TreeMap<String, Section> getRealtimeActiveActiveLinkMap(TreeMap<String, Section> ssl_config) throws XInfoCollection
	{
		// Returns one "Active/active" section per node, keyed by node name. The first query
		// describes each node's link and leadership settings, and the second attaches queue
		// sections to the node named in its entity column.
		TreeMap<String, Section> sections = new TreeMap<String, Section>();
	
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		try
		{
			try
			{
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.ACTIVE_ACTIVE_LINK_CFG));
				while (rs.next())
				{
					String node = rs.getString(1);
					String server_name = rs.getString(2);
					// getInt returns 0 for SQL NULL, so the numeric settings are shown as "0" when
					// missing.
					String server_nr = String.valueOf(rs.getInt(3));
					String client_connection_parameters = rs.getString(4);
					String server_connection_parameters = rs.getString(5);
					Boolean leadership_election = rs.getInt(6) == 1;
					String leadership_notification_freq = String.valueOf(rs.getInt(7));
					String leadership_vote_timeout = String.valueOf(rs.getInt(8));
					String leadership_vote_repeat_limit = String.valueOf(rs.getInt(9));
					String lost_leadership_timeout = String.valueOf(rs.getInt(10));
					String leadership_startup_delay = String.valueOf(rs.getInt(11));
					String redirect_saf_timeout = String.valueOf(rs.getInt(12));
					
					Section active_active_link = null;
					
					active_active_link = new Section("Active/active");
					// A null server name means the node is flagged for active/active without a
					// link configuration, and only an explanatory property is written.
					if (server_name != null)
					{
						// Both connection parameter strings must have the form "ip,port" and are
						// split at the first comma, so "a,b" gives address "a" and port "b"; a
						// string without a comma makes substring throw
						// StringIndexOutOfBoundsException.
						String client_ip_address = client_connection_parameters.substring(0, client_connection_parameters.indexOf(","));
						String client_port = client_connection_parameters.substring(client_connection_parameters.indexOf(",") + 1);
						String server_ip_address = server_connection_parameters.substring(0, server_connection_parameters.indexOf(","));
						String server_port = server_connection_parameters.substring(server_connection_parameters.indexOf(",") + 1);
						
						
						active_active_link.addProperty(new Property("Server Name", server_name));
						active_active_link.addProperty(new Property("Server Number", server_nr));
						active_active_link.addProperty(new Property("Incoming IP Address", server_ip_address));
						active_active_link.addProperty(new Property("Incoming Port", server_port));
						active_active_link.addProperty(new Property("Outgoing IP Address", client_ip_address));
						active_active_link.addProperty(new Property("Outgoing Port", client_port));
						active_active_link.addProperty(new Property("Leadership Election", convertBooleanToYesNo(leadership_election)));
						// The leadership timing settings are only listed when leadership election
						// is enabled.
						if (leadership_election)
						{
							
						active_active_link.addProperty(new Property("Leadership Notification Frequency", leadership_notification_freq));
						active_active_link.addProperty(new Property("Leadership Election Vote Timeout", leadership_vote_timeout));
						active_active_link.addProperty(new Property("Leadership Election Vote Repeat Limit", leadership_vote_repeat_limit));
						active_active_link.addProperty(new Property("Lost Leadership Detection Timeout", lost_leadership_timeout));
						active_active_link.addProperty(new Property("Leadership Election Startup Delay", leadership_startup_delay));
						active_active_link.addProperty(new Property("Redirect Store-And-Forward Timeout", redirect_saf_timeout));
						}


						// The link's server SAP is named "_AA_LINK_<node>_SERVER", and its SSL
						// section is attached when the SSL map has that name.
						final String server_sap_name = String.format("_AA_LINK_%s_SERVER", node);
						if (ssl_config.containsKey(server_sap_name))
							active_active_link.addSection(ssl_config.get(server_sap_name));
					}
					else
					{
						active_active_link.addProperty(new Property("The node is enabled for active/active but no active/active configuration found", ""));
					}
					// A later row for the same node replaces the earlier section.
					sections.put(node, active_active_link);
				}
				
				// release the first query's handles before reusing them
				rs.close();
				stmt.close();
				stmt = cn.createStatement();
				// The second query runs on a new statement created on the same connection.
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.ACTIVE_ACTIVE_QUEUE_CFG));
				while (rs.next()) {
					String queue_id = String.valueOf(rs.getInt(1));
					String entity = rs.getString(2);
					String queue_name = rs.getString(3);
					String queue_name_prefix = convertNullToNone(rs.getString(4));
					String max_in_flight = String.valueOf(rs.getInt(5));
					String timeout_period = String.valueOf(rs.getInt(6));
					String transmission_limit = String.valueOf(rs.getInt(7));
					String completed_msg_retention_period = String.valueOf(rs.getInt(8));
					String aborted_msg_retention_period = String.valueOf(rs.getInt(9));
					String undelivered_msg_drop_dead_age = String.valueOf(rs.getInt(10));
					
					// Queues whose entity has no link section from the first query are skipped.
					Section active_active_link = sections.get(entity);
					
					if (active_active_link != null) {
						Section active_active_queue = new Section(String.format("%s Queue", queue_name));
						
						active_active_queue.addProperty(new Property("Queue ID", queue_id));
						active_active_queue.addProperty(new Property("Queue Name Prefix", queue_name_prefix));
						active_active_queue.addProperty(new Property("Message Timeout Period ID", timeout_period));
						active_active_queue.addProperty(new Property("Transmission Limit", transmission_limit));
						active_active_queue.addProperty(new Property("Maximum Messages In-Flight", max_in_flight));
						active_active_queue.addProperty(new Property("Completed Message Retention Period", completed_msg_retention_period));
						active_active_queue.addProperty(new Property("Aborted Message Retention Period", aborted_msg_retention_period));
						active_active_queue.addProperty(new Property("Undelivered Message Drop-Dead Days", undelivered_msg_drop_dead_age));
						
						active_active_link.addSection(active_active_queue);
					}
				}
			}
			finally
			{
				// clean up database handles
				JdbcManager.cleanup(cn, stmt, rs);
			}
			
			return sections;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading active/active config from database", se);
		}
	}
	
	/**
	 * This collects information about the SAPs on the system and
	 * maps it to the node to which they belong.
	 *  
	 * @return
	 * The SAP sections of each node, grouped by participant.
	 * @throws XInfoCollection 
	 * If the SAP data cannot be read from the database.
	 */
	protected TreeMap<String, HashMap<String, Section>> getRealtimeSAPInfoMap(TreeMap<String, Section> ssl_config) throws XInfoCollection
	{
		// Maps each node name to its SAPs grouped by participant: node, then participant, then a
		// "SAP Information" section holding one subsection per SAP.
		TreeMap<String, HashMap<String, Section>> node_sap_section_map = new TreeMap<String, HashMap<String,Section>>();

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		// Connections and endpoint filters are read first, each on its own connection, so they can
		// be attached per SAP name while iterating.
		TreeMap<String, Section> connection_info = getRealtimeConnections();
		TreeMap<String, Section> sap_filters = getSapFilters();	
		
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SAPS));
				while(rs.next())
				{
					String node_name = rs.getString(1);
					String sap_name = rs.getString(2);
					int type = rs.getInt(3);
					int sap_protocol = rs.getInt(4);
					String address = rs.getString(5);
					String setup_data = rs.getString(6);
					String secure = rs.getString(7);
					String max_connections = rs.getString(8);
					String active_connections = rs.getString(10);
					String destination_id = rs.getString(12);
					int enabled = rs.getInt(13);
					String participant = rs.getString(14);
					int startup_delay = rs.getInt(15);
					
					Section sap = new Section(sap_name);
					
					// The numeric type and protocol codes are converted through EInterchangeType
					// and EProtocol.
					sap.addProperty(new Property("Type", EInterchangeType.valueOf(type).toString()));
					sap.addProperty(new Property("Protocol", EProtocol.valueOf(sap_protocol).toString()));
					sap.addProperty(new Property("Address", convertNullToNone(address)));
					sap.addProperty(new Property("Destination Identifier", convertNullToNone(destination_id)));
					// The enabled flag is converted to text and then to Yes/No: 1 gives "Yes", 0
					// gives "No", and any other number gives "Invalid value (n)".
					sap.addProperty(new Property("Enabled", convertBooleanStringToYesNo(Integer.toString(enabled))));
					sap.addProperty(new Property("Setup Data", convertNullToNone(setup_data)));
					sap.addProperty(new Property("Secure", convertBooleanStringToYesNo(secure)));
					sap.addProperty(new Property("Max Number Connections", max_connections));
					sap.addProperty(new Property("Number Active Connections", convertNullToNone(active_connections)));
					sap.addProperty(new Property("Start-up Delay (ms)", String.valueOf(startup_delay)));
					
					/**
					 * Add endpoint filters
					 */
					if (sap_filters.containsKey(sap_name))
					{
						// A SAP with configured filters gets the "Augmented Filters" section built
						// by getSapFilters.
						sap.addSection(sap_filters.get(sap_name));
					}
					else
					{
						final Section no_connections = new Section("Filters");
						no_connections.addProperty(new Property("No added endpoint filters configured", ""));
					}
						
					/**
					 * Add connections
					 */
					if (connection_info.containsKey(sap_name))
					{
						// A SAP with connection rows gets the "Connections" section built by
						// getRealtimeConnections.
						sap.addSection(connection_info.get(sap_name));
					}
					else
					{
						final Section no_connections = new Section("Connections");
						no_connections.addProperty(new Property("No connections found", ""));
					}
					
					
					// An SSL subsection is attached when the SAP SSL map has this exact SAP name.
					if (ssl_config.containsKey(sap_name))
						sap.addSection(ssl_config.get(sap_name));
					
					HashMap<String, Section> node_saps = node_sap_section_map.get(node_name);
					if (node_saps == null)
					{
						node_saps = new HashMap<String, Section>();
						node_sap_section_map.put(node_name, node_saps);
					}
					
					// SAPs with no participant are grouped under "Default Participant".
					if (participant == null)
						participant = "Default Participant";
					
					Section participant_saps = node_saps.get(participant);
					if (participant_saps == null)
					{
						participant_saps = new Section("SAP Information");
						node_saps.put(participant, participant_saps);
					}

					participant_saps.addSection(sap);
				}
				
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				// clean up database handles
				JdbcManager.cleanup(cn, stmt, rs);
			}
			
			return node_sap_section_map;
		}
		catch (java.sql.SQLException se)
		{
			throw new XInfoCollection("Error reading SAP data from database", se);
		}
	}
	
	/**
	 * Returns one "Connections" section per SAP name, each holding a subsection per connection
	 * titled "Address: " plus the address.
	 */
	protected TreeMap<String, Section> getRealtimeConnections() throws XInfoCollection
	{
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		TreeMap<String, Section> sap_connections = new TreeMap<String, Section>();
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CONNECTIONS));
				while(rs.next())
				{
					String sap = rs.getString(1);
					String address = rs.getString(2);
					String setup_data = rs.getString(3);
					int direction = rs.getInt(4);
					int priority = rs.getInt(5);
					String demand = rs.getString(6);
					String connect_timeout = rs.getString(7);
					String inactivity_timeout = rs.getString(8);
					String connected = rs.getString(9);
					
					Section sap_con_section = sap_connections.get(sap);
						if (sap_con_section == null)
						{
							sap_con_section = new Section("Connections");
							sap_connections.put(sap, sap_con_section);
						}
					
					String conn_direction_str = "Unknown";
					// Direction 0, 1 and 2 map to Incoming, Outgoing and Dual; any other value
					// stays "Unknown".
					if (direction == 0)
						conn_direction_str = "Incoming";
					else if (direction == 1)
						conn_direction_str = "Outgoing";
					else if (direction == 2)
						conn_direction_str = "Dual";
					
					String conn_priority_str = "Unknown";
					// Priority 0, 1 and 2 map to Low, Medium and High; any other value stays
					// "Unknown".
					if (priority == 0)
						conn_priority_str = "Low";
					else if (priority == 1)
						conn_priority_str = "Medium";
					else if (priority == 2)
						conn_priority_str = "High";
					
					Section conn_section = new Section("Address: " + address);
					conn_section.addProperty(new Property("Setup Data", convertNullToNone(setup_data)));
					conn_section.addProperty(new Property("Direction", conn_direction_str));
					conn_section.addProperty(new Property("Priority", conn_priority_str));
					conn_section.addProperty(new Property("Connect On Demand", convertBooleanStringToYesNo(demand)));
					conn_section.addProperty(new Property("Connect Timeout", connect_timeout));
					conn_section.addProperty(new Property("Inactivity Timeout", inactivity_timeout));
					// A connected value of "2" is shown as connect on demand; "1" and "0" become
					// Yes and No, and null becomes "Unspecified".
					if ("2".equals(connected))
					{
						conn_section.addProperty(new Property("Connected", "(connect on demand)"));
					}
					else
					{
						conn_section.addProperty(new Property("Connected", convertBooleanStringToYesNo(connected)));
					}

					sap_con_section.addSection(conn_section);
				}
				
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				// clean up database handles
				JdbcManager.cleanup(cn, stmt, rs);
			}
			
			return sap_connections;
		}
		catch (java.sql.SQLException se)
		{
			throw new XInfoCollection("Error reading SAP connection data from database", se);
		}
	}

    /**
     * This method gets general realtime statistics from the database.
     * @return The statistics section.
     * @throws XInfoCollection
     */
    protected Section getRealtimeStatistics() throws XInfoCollection
    {
        // Gathers terminal, audit trail, transaction volume and support framework figures over one
        // connection. The statement is reused for most queries and two stored procedure calls go
        // through callable statements; each ResultSet is closed before the next query, and a
        // single commit and cleanup follow at the end.
        Section stats_section = new Section("Statistics");  
                
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();        
        
        try
        {
            Section term_section;
            SimpleDateFormat txn_date_format;
            
            try
            {
            	cn = JdbcManager.getRealtimeConnection();
            	stmt = cn.createStatement();
            	
                //////////////////
                // Terminal stats     
                //////////////////
            	                
            	rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.ATM_STATS));
            	// The section is attached to the statistics section before it is filled, so it
            	// keeps its position even though properties are added afterwards.
            	term_section = new Section("Active Terminals");
                stats_section.addSection(term_section);

            	boolean no_terminals = true;

                while (rs.next())
                {
                    no_terminals = false;
                    // Each terminal row becomes a name/value pair from its first two columns.
                    term_section.addProperty(new Property(rs.getString(1), rs.getString(2)));
                }
                
                if (no_terminals)
                {
                    term_section.addProperty(
                        new Property("No terminals found", ""));
                }

                if (rs != null)
                {
                    rs.close();
                }
                
                ///////////////////
                // Audit trail stats
                ///////////////////
                
                CallableStatement at_callable_stmt = 
                    cn.prepareCall(db_helper.getQuery(DatabaseCollectionHelper.EQuery.AUDIT_TABLE_COUNT));
                // The audit count comes from a callable statement; a null first column is reported
                // as "No audit records found." instead of a count.
                rs = at_callable_stmt.executeQuery();
                
                Section audit_section = new Section("Audit Trail");
                stats_section.addSection(audit_section);

                while (rs.next())
                {                  
                    String max_id = rs.getString(1);
                    if (max_id == null)
                    {
                        //collect results
                        audit_section.addProperty(
                            new Property("No audit records found.", ""));
                    }
                    else
                    {
                        //collect results
                        audit_section.addProperty(
                            new Property("Audit Trail Records - Number of Records", max_id));
                    }
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                ///////////////////
                // TXN volumes per month
                ///////////////////
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_VOLUME_STATS));
                Section txn_section = new Section("Transaction volume history");
                stats_section.addSection(txn_section);
                
                // Rows are summed per calendar month keyed by "yyyy-MM", so rows of 5 and 7 in the
                // same month give 12, and the TreeMap sorts the keys chronologically because the
                // text sorts in date order.
                txn_date_format = new SimpleDateFormat("yyyy-MM");
                Map<String, Integer> volumes = new TreeMap<String, Integer>();
                boolean no_txn_volumes = true;                
                
                while(rs.next())
                {
                	no_txn_volumes = false;
                	Date txn_date = rs.getDate(1);
                	int delta = rs.getInt(2);
                	String txn_month = txn_date_format.format(txn_date);
                	
                	if (volumes.containsKey(txn_month))
                	{
                		int sum_delta = volumes.get(txn_month);
                		sum_delta += delta;
                		volumes.put(txn_month, sum_delta);
                	}
                	else
                	{
                		volumes.put(txn_month, delta);
                	}                	
                }
                
                if (no_txn_volumes)
                {
                	txn_section.addProperty(
                			new Property("No Transactions found", ""));
                }
                else
                {
                	for(Map.Entry<String, Integer> ve: volumes.entrySet())
                	{
                		txn_section.addProperty(new Property(ve.getKey(), String.valueOf(ve.getValue())));
                	}
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                ///////////////////
                // TXN TABLE COUNTS
                ///////////////////                
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_TABLE_COUNT));
                // The active table count is added to the transaction volume section, after the
                // monthly totals.
                while (rs.next())
                {                  
                    txn_section.addProperty(
                        new Property("Active Transaction Tables", rs.getString(1))
                    );
                }               
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_MAX_RETENTION));
                while (rs.next())
                {
                	// A null value is reported as "0" rather than left empty; the same applies to
                	// the store-and-forward and declined advice counts below.
                	String txn_tables_reten = "0";
                	if(rs.getString(1) != null)
                	{
                		txn_tables_reten = rs.getString(1);
                	}
                    txn_section.addProperty(
                        new Property("Transaction Table Retention Period", txn_tables_reten)
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_SAF_COUNT));
                while (rs.next())
                {
                	String txn_saf = "0";
                	if(rs.getString(1) != null)
                	{
                		txn_saf = rs.getString(1);
                	}
                	
                    txn_section.addProperty(
                        new Property("Transactions in Store-and-forward", txn_saf)
                    );
                }                               
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_DECLINED_FINANCIAL_ADVICE_COUNT));
                while (rs.next())
                {
                	String txn_declined_fin_adv = "0";
                	if(rs.getString(1) != null)
                	{
                		txn_declined_fin_adv = rs.getString(1);
                	}
                	
                    txn_section.addProperty(
                        new Property("Declined Advice Messages With Financial Impact (0120, 0220 or 0420)", txn_declined_fin_adv)
                    );
                }            
                
                if (rs != null)
                {
                    rs.close();
                }
                
                //////////////////////////////
                // Support Framework stats     
                /////////////////////////////
                
                Section supp_frmwk_section = new Section("Support Framework");
                // Attached before its properties are added, after the transaction volume section.
                stats_section.addSection(supp_frmwk_section);
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_LOGGED_EVENTS));
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Logged Support Events", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }

                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_OPEN_EVENTS));
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Open Support Events", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }

                CallableStatement callable_stmt = null;
                
                // The cleanable event count also comes from a stored procedure call, through a
                // separate callable statement.
                callable_stmt = 
                    cn.prepareCall(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_CLEANABLE_EVENTS));
                rs = callable_stmt.executeQuery();
                
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Support Events Eligible for Cleaning", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_MAX_RETENTION));
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Support Event Retention Period", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }

                Section software_failues_section = 
                    new Section("Software Failure Events");
                supp_frmwk_section.addSection(software_failues_section);
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_ERROR_EVENTS));
                
                while (rs.next())
                {
                    // Each failure row becomes a property named by column 1 with the value
                    // "<column 2>, last was <column 3>".
                    software_failues_section.addProperty(
                        new Property(rs.getString(1), 
                        		rs.getString(2) + ", last was " + rs.getString(3))
                        );
                }
                
                // With no failure rows the subsection gets a placeholder.
                if (software_failues_section.numberOfChildItems() == 0)
                {
                    software_failues_section.addProperty(
                        new Property("No software failures", ""));
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                Section app_queue_section = 
                    new Section("Event 31's (App Queue High Threshold)");
                supp_frmwk_section.addSection(app_queue_section);
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_APP_HIGH_THRESHOLD));
                
                while (rs.next())
                {
                    // Each application row becomes a property whose value is "last: " followed by
                    // column 2.
                    app_queue_section.addProperty(
                        new Property(rs.getString(1), "last: " + rs.getString(2))
                    );
                }
                
                if (app_queue_section.numberOfChildItems() == 0)
                {
                    app_queue_section.addProperty(
                        new Property("No applications exceeded their thresholds", ""));
                }      
                
                // The final commit also covers every earlier query, since they all ran on this
                // connection.
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }
        catch(SQLException se)
        {
            throw new XInfoCollection(
                "Error reading statistics data from database", 
                 se);
        }
        
        return stats_section;         
    }
    
    /**
     * This method gets the data source bindings from JNDI.
     * @return A section holding one sub-section per data source.
     * @throws XInfoCollection
     */
    protected Section getRealtimeBindings() throws XInfoCollection
    {               
        // Lists the bindings at the root of the JNDI context built from JdbcManager's environment
        // and adds a detail section for each one that resolves to a DataSource.
        Section bindings_section = new Section("Data sources");        
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();     
        
        try
        {
            InitialContext ctx = new InitialContext(JdbcManager.getContextEnvironment());
            NamingEnumeration<Binding> binding_list = ctx.listBindings("");

            while (binding_list.hasMoreElements())
            {
                Binding b = binding_list.next();
                // Each bound object must be the SDK's own Binding type, whose name is then looked
                // up again to obtain the data source; any other object type makes the cast throw
                // ClassCastException.
                belvidor.realtime.sdk.xml.jndi.Binding binding = (belvidor.realtime.sdk.xml.jndi.Binding)b.getObject();
                String datasource_name = binding.getName();
                Object o = ctx.lookup(datasource_name);
 
                // Only DataSource lookups get a section; other bound objects are skipped without a
                // placeholder.
                if(o instanceof DataSource)
                {
                    Section sub_section = 
                    	db_helper.getDataSourceDetailSection
                    		(datasource_name, (DataSource)o);
                    bindings_section.addSection(sub_section);
                }
 
            }
        }
        catch (NamingException e)
        {
            throw new XInfoCollection(
                "Could not access binding information from JNDI", e);
        }
       
        return bindings_section;
    }
        
    /**
     * This method gets Node Integration Driver info from the database.
     * @return The driver sections, keyed by node plus "SOURCE" or "SINK", then by participant name.
     * @throws XInfoCollection 
     */
    protected TreeMap<String, HashMap<String, List<Section>>> 
    	getRealtimeNIDInfo() throws XInfoCollection
    {
    	// Builds a map keyed by node name plus "SOURCE" or "SINK", whose values map participant
    	// name to the driver sections of that pipeline.
    	TreeMap<String, HashMap<String, List<Section>>> nids = new TreeMap<String, HashMap<String, List<Section>>>();
    	Connection cn = null;
    	Statement stmt = null;
    	ResultSet rs = null;    
    	
    	try
    	{
    		try
    		{
    			cn = JdbcManager.getRealtimeConnection();
    			stmt = cn.createStatement();
    			
    			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();     
    			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.NIDS));
    			
    			while (rs.next())
    			{
    				String nid_name = rs.getString(1);
    				int position_in_pipeline = rs.getInt(2);
    				int source_pipeline = rs.getInt(3);
    				String node = rs.getString(4);
    				String integration_driver = rs.getString(5);
    				String integration_driver_parameters = rs.getString(6);
    				String participant_name = rs.getString(7);

    				Section nid_section = new Section(nid_name);
    				nid_section.addProperty(new Property("Position in Pipeline", 
    						String.valueOf(position_in_pipeline)));
    				nid_section.addProperty(new Property("Integration Driver", 
    						integration_driver));
    				nid_section.addProperty(new Property("Integration Driver Parameters", 
    						integration_driver_parameters));

    				// A source pipeline value of 1 gives the "SOURCE" suffix and any other value
    				// "SINK", so node "N1" yields keys "N1SOURCE" and "N1SINK".
    				String key = node + ((source_pipeline == 1) ? "SOURCE" : "SINK");

    				HashMap<String, List<Section>> int_drivers = nids.get(key);
    				if (int_drivers == null)
    				{
    					int_drivers = new HashMap<String, List<Section>>();
    					nids.put(key, int_drivers);
    				}

    				// A null participant name is kept as a HashMap key; getRealtimeInterfaces
    				// renames it before sorting participants.
    				List<Section> nid_sections = int_drivers.get(participant_name);

    				if (nid_sections == null)
    				{
    					nid_sections = new ArrayList<Section>();
    					int_drivers.put(participant_name, nid_sections);
    				}
    				nid_sections.add(nid_section);
    			}
    			JdbcManager.commit(cn, stmt, rs);
    		}
    		finally
    		{
    			JdbcManager.cleanup(cn, stmt, rs);
    		}
    		
    		return nids;
    	}
    	catch(SQLException se)
    	{
    		throw new XInfoCollection(
    				"Error reading Node Intergration Driver data from database", 
    				se);
    	}    	
    }
    
	/**
	 * get Sap filters.
	 * @return The filter sections, keyed by SAP name.
	 * @throws XInfoCollection
	 */
	protected TreeMap<String, Section> getSapFilters() throws XInfoCollection
	{
		// Returns one "Augmented Filters" section per SAP name, each holding one subsection per
		// filter with its type and position.
		TreeMap<String, Section> filters = new TreeMap<String, Section>();
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;    
	
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();     
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SAP_FILTERS));

				while (rs.next())
				{
					String sap_name = rs.getString(1);
					String filter_name = rs.getString(2);
					int filter_type = rs.getInt(3);
					int position = rs.getInt(4);

					Section sap_configured_filters = filters.get(sap_name);
					if (sap_configured_filters == null)
					{
						sap_configured_filters = new Section("Augmented Filters");
						filters.put(sap_name, sap_configured_filters);
					}

					String type_of_filter = "Unknown";

					// Filter type 1 is shown as application level; every other value, including 0
					// from NULL, is shown as protocol level, so "Unknown" never survives.
					if (filter_type == 1)
					{
						type_of_filter = "Application Level Filter";
					}
					else
					{
						type_of_filter = "Protocol Level Filter";
					}

					Section sap = new Section(filter_name);
					sap.addProperty(new Property("Filter Type", type_of_filter));
					sap.addProperty(new Property("Position", String.valueOf(position)));
					sap_configured_filters.addSection(sap);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return filters;
		}
		catch(SQLException se)
		{
			throw new XInfoCollection(
					"Error reading Node Intergration Driver data from database", 
					se);
		}    	
	}
	
    /**
     * This method gets participant data from the database.
     * @return A section to be inserted into the realtime section.
     * @throws XInfoCollection 
     */
    protected Section getRealtimeParticipants() throws XInfoCollection
    {
        // One subsection per participant, titled by the name in column 2, listing the identifier
        // and the contact and date columns exactly as read.
        Section participant_section = new Section("Participants");
    
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;        
        boolean no_participants = true;
        
        try
        {            
            try
            {
            	cn = JdbcManager.getRealtimeConnection();
            	stmt = cn.createStatement();
            
            	DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();  
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.PARTICIPANTS));
            
                while (rs.next())
                {
                	no_participants = false;

                	String paritipant_name = rs.getString(2);
                	Section participant_section_info = new Section(paritipant_name); 

                	participant_section_info.addProperty(new Property("Participant ID", rs.getString(1)));
                	participant_section_info.addProperty(new Property("Participant Name", paritipant_name));
                	participant_section_info.addProperty(new Property("Active",rs.getString(3)));
                	participant_section_info.addProperty(new Property("Address 1",rs.getString(4)));
                	participant_section_info.addProperty(new Property("Address 2",rs.getString(5)));
                	participant_section_info.addProperty(new Property("City", rs.getString(6)));
                	participant_section_info.addProperty(new Property("Region Code", rs.getString(7)));
                	participant_section_info.addProperty(new Property("Postal Code", rs.getString(8)));
                	participant_section_info.addProperty(new Property("Country Code", rs.getString(9)));
                	participant_section_info.addProperty(new Property("Contact Person", rs.getString(10)));
                	participant_section_info.addProperty(new Property("Telephone 1", rs.getString(11)));
                	participant_section_info.addProperty(new Property("Telephone 2", rs.getString(12)));
                	participant_section_info.addProperty(new Property("Fax", rs.getString(13)));
                	participant_section_info.addProperty(new Property("Email", rs.getString(14)));
                	participant_section_info.addProperty(new Property("Date Signed",rs.getString(15)));
                	participant_section_info.addProperty(new Property("Date Certified", rs.getString(16)));
                	participant_section_info.addProperty(new Property("Data Live", rs.getString(17)));
                	
                	participant_section.addSection(participant_section_info);
                }
                
                if (no_participants)
                {                	
                	participant_section.addProperty(
    							new Property("No Participants configured", ""));
                }
            	
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }
        catch(SQLException se)
        {
        	throw new XInfoCollection("Error reading connection data from database", se);
        }

        return participant_section;
    }
	
    /**
     * This method gets certificate data.
     * It combines external, local and root certificates.
     * @return A section to be inserted into the realtime section.
     * @throws XInfoCollection
     */
    protected Section getRealtimeCertificates() throws XInfoCollection
    {
    	// Combines the external, local and root certificate sections, in that order, each read by
    	// its own query.
    	Section certificate_section = new Section("Certificates");
    	Section external_certificate_section = 
    		getRealtimeExternalCertificates();
    	certificate_section.addSection(external_certificate_section);

    	Section local_certificate_section = 
    		getRealtimeLocalCertificates();
    	certificate_section.addSection(local_certificate_section);
    	
    	Section root_certificate_section = 
    		getRealtimeRootCertificates();
    	certificate_section.addSection(root_certificate_section);
    	
    	return certificate_section;
    }

	/**
	 * This method gets external certificate data from the database.
	 * @return The external certificates section.
	 * @throws XInfoCollection 
	 */
	protected Section getRealtimeExternalCertificates() throws XInfoCollection 
	{
		// One subsection per external certificate with serial number, signature, hardware flag and
		// expiry date; a missing expiry date is shown as "Unknown".
		Connection cn = null;
    	Statement stmt = null;
    	ResultSet rs = null;        
    	boolean no_children = true;
    	Section external_certificate_section = 
    		new Section("External Certificates");
    	
    	try
    	{            
    		try
    		{
    			cn = JdbcManager.getRealtimeConnection();
    			stmt = cn.createStatement();
    			
    			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();                 
    			rs = stmt.executeQuery(
    					db_helper.getQuery(
    							DatabaseCollectionHelper.EQuery.EXTERNAL_CERTIFICATES));            
    			
    			while (rs.next())
    			{
    				no_children = false;

    				String external_certificate_name = rs.getString(1);    
    				String serial_number = rs.getString(2); 
    				String signature = rs.getString(3); 
    				String hardware_based = rs.getString(4);
    				Date expiry_date = rs.getDate(5);

    				Section certificate_info_section = 
    					new Section(external_certificate_name); 

    				certificate_info_section.addProperty(
    						new Property("Serial Number", serial_number));
    				certificate_info_section.addProperty(
    						new Property("Signature", convertEmptyStringToNone(signature)));                    
    				certificate_info_section.addProperty(
    						new Property("Hardware Based", 
    								convertBooleanStringToYesNo(hardware_based)));
    				certificate_info_section.addProperty(
    						new Property("Expiry Date", 
    								(null == expiry_date ? "Unknown" : 
    									EXPIRY_DATE_FORMAT.format(expiry_date))));
    				external_certificate_section.addSection(certificate_info_section);
    			}

    			if (no_children)
    			{                	
    				external_certificate_section.addProperty(
    						new Property("No external certificates configured", ""));
    			}

    			JdbcManager.commit(cn, stmt, rs);
    		}
    		finally
    		{
    			JdbcManager.cleanup(cn, stmt, rs);
    		}
    	}
    	catch(SQLException se)
    	{
    		throw new XInfoCollection("Error reading external certificate data from database", se);
    	}        
    	
    	return external_certificate_section;
	}

	/**
	 * This method gets local certificate data from the database.
	 * @return The local certificates section.
	 * @throws XInfoCollection 
	 */
	protected Section getRealtimeLocalCertificates() throws XInfoCollection 
	{
		// One subsection per local certificate with its CA signing flag, certificate type,
		// hardware flag and expiry date.
		Connection cn = null;
    	Statement stmt = null;
    	ResultSet rs = null;        
    	boolean no_children = true;
    	Section local_certificate_section = new Section("Local Certificates");
    	
    	try
    	{            
    		try
    		{
    			cn = JdbcManager.getRealtimeConnection();
    			stmt = cn.createStatement();
     
    			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();           	
    			
    			rs = stmt.executeQuery(
    					db_helper.getQuery(
    							DatabaseCollectionHelper.EQuery.LOCAL_CERTIFICATES));
    			
    			while (rs.next())
    			{
    				no_children = false;

    				String local_certificate_name = rs.getString(1);
    				String ca_signed = rs.getString(2);
    				int certificate_type = rs.getInt(3);
    				String hardware_based = rs.getString(4);
    				Date expiry_date = rs.getDate(5);

    				Section certificate_info_section = 
    					new Section(local_certificate_name); 

    				String certificate_type_str = "Unknown";

    				// Certificate type 1, 2 and 3 map to Signing, Encryption, and Encryption and
    				// Signing; other values stay "Unknown".
    				if (certificate_type == 1)
    				{
    					certificate_type_str = "Signing";
    				}
    				else if (certificate_type == 2)
    				{
    					certificate_type_str = "Encryption";
    				}
    				else if (certificate_type == 3)
    				{
    					certificate_type_str = "Encryption and Signing";
    				}
    				
    				certificate_info_section.addProperty(
    						new Property("CA Signed", convertBooleanStringToYesNo(ca_signed)));                    
    				certificate_info_section.addProperty(
    						new Property("Certificate Type", certificate_type_str));                    
    				certificate_info_section.addProperty(
    						new Property("Hardware Based", 
    								convertBooleanStringToYesNo(hardware_based)));
    				certificate_info_section.addProperty(
    						new Property("Expiry Date", (null == expiry_date 
    								? "Unknown" : 
    									EXPIRY_DATE_FORMAT.format(expiry_date))));
    				
    				local_certificate_section.addSection(certificate_info_section);
    			}

    			if (no_children)
    			{                	
    				local_certificate_section.addProperty(
    						new Property("No local certificates configured", ""));
    			}

    			JdbcManager.commit(cn, stmt, rs);
    		}
    		finally
    		{
    			JdbcManager.cleanup(cn, stmt, rs);
    		}
    	}
    	catch(SQLException se)
    	{
    		throw new XInfoCollection("Error reading local certificate data from database", se);
    	}        
    	
    	return local_certificate_section;
	}

    /**
     * One subsection per root certificate with its hardware flag and expiry date; it uses the
     * single-try form with DatabaseCollectionHelper.cleanup in finally.
     */
    protected Section getRealtimeRootCertificates() throws XInfoCollection {
    	Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		boolean no_children = true;
		Section root_certificate_section = new Section("Root Certificates");

		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.ROOT_CERTIFICATES));

			while (rs.next()) {
				no_children = false;
				String root_certificate_name = rs.getString(1);
				String hardware_based = rs.getString(2);
				Date expiry_date = rs.getDate(3);
				
				Section certificate_info_section = new Section(root_certificate_name);
				certificate_info_section.addProperty(new Property("Hardware Based", convertBooleanStringToYesNo(hardware_based)));
				certificate_info_section.addProperty(new Property("Expiry Date", (expiry_date == null ? "Unknown" : EXPIRY_DATE_FORMAT.format(expiry_date))));
				root_certificate_section.addSection(certificate_info_section);
			}
			
			if (no_children) {
				root_certificate_section.addProperty(new Property("No root certificates configured", ""));
			}
			
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading root certificate data from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}
		
		return root_certificate_section;
    }
    
	/**
	 * Maps node name to participant name to a "Mapped Configuration" section holding the source
	 * node and user parameters; a second row for the same node and participant replaces the first.
	 */
	protected TreeMap<String, HashMap<String, Section>> getRealtimeTermAppPartcpntMappings() throws XInfoCollection {
		Section mapped_config = null;
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		TreeMap<String, HashMap<String, Section>> participant_mapped_config = new TreeMap<String, HashMap<String, Section>>();

		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TERM_APP_PARTICIPANT_MAPPED_CONFIG));

			while (rs.next()) {
				String node = rs.getString(1);
				mapped_config = new Section("Mapped Configuration");
				mapped_config.addProperty(new Property("Source Node", rs.getString(2)));
				mapped_config.addProperty(new Property("User Parameters", rs.getString(3)));

				String participant_name = rs.getString(4);

				HashMap<String, Section> participant_source_node_map = participant_mapped_config.get(node);
				if (participant_source_node_map == null) {
					participant_source_node_map = new HashMap<String, Section>();
					participant_mapped_config.put(node, participant_source_node_map);
				}
				participant_source_node_map.put(participant_name, mapped_config);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading participant source node mappings data from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}

		return participant_mapped_config;
	}
	
	/**
	 * Maps each interchange node to a "Participant" property derived from which of its source and
	 * sink nodes are mapped and to which participants; a later row for the same node replaces the
	 * earlier one.
	 */
	protected HashMap<String, Property> getRealtimeInterchangePartcpntMappings() throws XInfoCollection {
		Property participant_config = null;
		String participant_name = null;
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		HashMap<String, Property> participant_mapped_config = new HashMap<String, Property>();

		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.INT_PARTICIPANT_MAPPED_CONFIG));

			while (rs.next()) {
				String node = rs.getString(1);
				int source_part_id = rs.getInt(2);
				String source_part_name = rs.getString(3);
				String source_node = rs.getString(4);
				int sink_part_id = rs.getInt(5);
				String sink_part_name = rs.getString(6);
				String sink_node = rs.getString(7);

				// With both nodes mapped: both IDs 0 gives "<None>", equal positive IDs give the
				// source participant's name, and differing IDs give "<Unable to determine>". For
				// example IDs 4 and 4 give the name, while 4 and 5 give "<Unable to determine>".
				if (source_node != null && sink_node!= null) {
					if ((source_part_id == 0) && (sink_part_id == 0)) {
						participant_name = "<None>";
					} else if (source_part_id > 0 && (source_part_id == sink_part_id)) {
						participant_name = source_part_name; //Interchange applies to both source and sink node being mapped
					} else {
						participant_name = "<Unable to determine>"; //Source and sink node map to different participants
					}
				} else if (source_node != null && source_part_id > 0) {
					participant_name = source_part_name; //Interchange maps to source node and participant specified
				} else if (sink_node != null && sink_part_id > 0) {
					participant_name = sink_part_name; //Interchange maps to sink node and participant specified
				} else {
					participant_name = "<None>"; //Interchange does not apply to any participant
				}
				participant_config = new Property("Participant", participant_name);
				participant_mapped_config.put(node, participant_config);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading participant source and sink node mappings data for interchanges from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}

		return participant_mapped_config;
	}
	
	/**
	 * Maps each SAP name in column 1 to its SSL configuration section. The certificate map passed
	 * in must already be built, because createSSLConfigSection attaches a SAP's certificate
	 * section from it.
	 */
	protected TreeMap<String, Section> getRealtimeSAPSSLMappings(TreeMap<String, Section> sap_external_certificates) throws XInfoCollection {
		Section ssl_config_section = null;
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		TreeMap<String, Section> sap_ssl_config_map = new TreeMap<String, Section>();

		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SAPS_SSL));

			while (rs.next()) {
				ssl_config_section = createSSLConfigSection(rs, sap_external_certificates);

				String sap_name = rs.getString(1);					
				sap_ssl_config_map.put(sap_name, ssl_config_section);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading SAP SSL data from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}

		return sap_ssl_config_map;
	}

	/**
	 * Maps each SAP name to an "External Certificates" section in which every assigned certificate
	 * is a property with an empty value.
	 */
	protected TreeMap<String, Section> getRealtimeSAPExternalCertificatesMappings() throws XInfoCollection {
    	Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		TreeMap<String, Section> sap_external_certificate_section_map = new TreeMap<String, Section>();
		
		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SAP_EXTERNAL_CERTIFICATES));

			while (rs.next()) {
				String sap_name = rs.getString(1);
				String external_certificate_name = rs.getString(2);

				Section sap_certificate_section = sap_external_certificate_section_map.get(sap_name);
				if (sap_certificate_section == null) {
					sap_certificate_section = new Section("External Certificates");
					sap_external_certificate_section_map.put(sap_name, sap_certificate_section);
				}
				sap_certificate_section.addProperty(new Property(external_certificate_name, ""));
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading SAP SSL external certificate data from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}
		
		return sap_external_certificate_section_map;
    }

	/**
	 * Lists each cipher suite as a property valued "Enabled" when the flag is 1 and "Disabled" for
	 * any other value, including 0 from NULL.
	 */
	protected Section getRealtimeCipherSuites() throws XInfoCollection {
    	Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		boolean rs_empty = true;
		Section cipher_suite_section = new Section("SSL/TLS Cipher Suites");

		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SSL_TLS_CIPHER_SUITES));

			while (rs.next()) {
				rs_empty = false;
				String cipher_suite = rs.getString(1);
				int enabled = rs.getInt(2);
				cipher_suite_section.addProperty(new Property(cipher_suite, (enabled == 1 ? "Enabled" : "Disabled")));
			}
			
			if (rs_empty) {
				cipher_suite_section.addProperty(new Property("No SSL/TLS cipher suites configured", ""));
			}
			
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading SSL/TLS cipher suite data from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}
		
		return cipher_suite_section;
    } 
    
    /**
     * Turns the participant → group → BIN list map into nested sections in sorted order; a group
     * with no lists gets a placeholder.
     */
    protected Section getRealtimeDCCBinListGroups() throws XInfoCollection {
		Section bin_list_groups_section = new Section("BIN List Groups");
		
		TreeMap<String, TreeMap<String, List<String>>> participants_bin_list_groups_map = getRealtimeDCCBinListGroupInfo();
		
		if (participants_bin_list_groups_map.isEmpty()) {
			bin_list_groups_section.addProperty(new Property("No BIN List Groups configured", ""));
		} else {
			for (String participant_name : participants_bin_list_groups_map.keySet()) {
				Section participant_section = new Section(participant_name);
				TreeMap<String, List<String>> bin_list_groups_map = participants_bin_list_groups_map.get(participant_name);

				for (String bin_list_group_name : bin_list_groups_map.keySet()) {
					Section bin_list_group_section = new Section(bin_list_group_name);
					List<String> associated_bin_lists = bin_list_groups_map.get(bin_list_group_name);
					if (associated_bin_lists.isEmpty()) {
						bin_list_group_section.addProperty(new Property("No BIN Lists configured for this group", ""));
					} else {
						for (String bin_list : associated_bin_lists) {
							bin_list_group_section.addProperty(new Property(bin_list, ""));
						}
					}
					participant_section.addSection(bin_list_group_section);
				}
				
				bin_list_groups_section.addSection(participant_section);
			}
		}
		
		return bin_list_groups_section;
	}
	
	/**
	 * Maps patch numbers to install dates by listing the subdirectories of the application's
	 * "install" folder. Any exception, including a null listing for an unreadable or absent
	 * folder, is recorded as a warning and the map gathered so far is returned.
	 */
	private HashMap<String, String> getPatchDate(String app_directory)
    	throws XInfoCollection {
	
    	HashMap<String, String> patch_info = new HashMap<String, String>();
    	try {
	    	String patch_directory = Shell.joinPaths(app_directory, "install");
	    	File app_directory_file = new File(patch_directory);
			File[] list = app_directory_file.listFiles();
			
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	    	for (File patch_install_dir : list) {
	    		if (patch_install_dir.isDirectory()) {
		    		Path patch_path = Paths.get(patch_install_dir.getPath());
		    		BasicFileAttributes file_attribute = Files.readAttributes(patch_path, BasicFileAttributes.class);
		    		// The folder's creation time is formatted as "dd/MM/yyyy" in the default time
		    		// zone.
		    		String creation_date = df.format(file_attribute.creationTime().toMillis());
		    		
		    		String[] patch_number_split = patch_install_dir.getName().split("_");
		    		// The patch number is the text after the last underscore of the folder name,
		    		// so "patch_v5_123" gives "123" and a name without an underscore is used
		    		// whole.
		    		String patch_number = patch_number_split[patch_number_split.length - 1];
		    		// If two folders end in the same patch number, the one listed later wins, and
		    		// the listing order is not specified.
		    		patch_info.put(patch_number, creation_date);
	    		}
	    	}
    	} catch (Exception e) {
    		EventRecorder.recordEvent(new InfoCollectionWarning(
    				new AContext[] {new ExceptionContext(e)},
    				new String[] {"Unable to collect the patch installation date information of patches located in '" + app_directory + "'."}));
    	}
    	
    	return patch_info;
    }
    
    /**
     * Builds participant → BIN list group → BIN list names, all sorted; a null participant becomes
     * "No Participant" and a null list name marks a group with no lists, which keeps an empty
     * list.
     */
    protected TreeMap<String, TreeMap<String, List<String>>> getRealtimeDCCBinListGroupInfo() throws XInfoCollection {
		TreeMap<String, TreeMap<String, List<String>>> participants_bin_list_groups = new TreeMap<String, TreeMap<String, List<String>>>();
		String default_participant = "No Participant";

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			cn = JdbcManager.getRealtimeConnection();

			stmt = cn.createStatement();
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.BIN_LIST_GROUPS));

			while (rs.next()) {
				String participant_name = rs.getString(1);
				// wasNull reports on the column just read, so it must directly follow
				// getString(1).
				if (rs.wasNull()) {
					participant_name = default_participant;
				}
				String bin_list_group_name = rs.getString(2);
				String bin_list_name = rs.getString(3);
				
				TreeMap<String, List<String>> bin_list_groups = participants_bin_list_groups.get(participant_name);
				if (bin_list_groups == null) {
					bin_list_groups = new TreeMap<String, List<String>>();
					participants_bin_list_groups.put(participant_name, bin_list_groups);
				}

				List<String> bin_lists = bin_list_groups.get(bin_list_group_name);
				if (bin_lists == null) {
					bin_lists = new ArrayList<String>();
					bin_list_groups.put(bin_list_group_name, bin_lists);
				}

				if (bin_list_name != null) {
					bin_lists.add(bin_list_name);
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading BIN List Group information from database", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}

		return participants_bin_list_groups;
	}
    
    /**
     * Calls the stored function with a NULL argument and reads the integer result as a byte; only
     * 1 counts as enabled, and a NULL result reads as 0 and so as disabled.
     */
    protected boolean isAuditTrailEnabled() throws XInfoCollection {
    	boolean audit_enabled = false;
    	Connection cn = null;
    	CallableStatement stmt = null;

    	try {
    		cn = JdbcManager.getRealtimeConnection();

    		stmt = cn.prepareCall("{?= call at_is_monitoring_enabled(?)}");
    		stmt.registerOutParameter(1, Types.INTEGER);
    		stmt.setNull(2, Types.VARCHAR);
    		stmt.execute();
    		audit_enabled  = (stmt.getByte(1) == 1);
    		JdbcManager.commit(cn, stmt);
    	} catch (SQLException se) {
    		throw new XInfoCollection("Error checking if audit trail enabled", se);
    	} finally {
    		DatabaseCollectionHelper.cleanup(cn, stmt, null);
    	}
    	return audit_enabled;
    }
    
	/**
	 * Chooses the platform subclass by converting Shell's OS platform to an EOSPlatform constant
	 * by name. A name with no matching constant makes the enum's valueOf throw
	 * IllegalArgumentException, and any constant not listed in the switch ends in XInfoCollection.
	 */
	public static AOSInfoCollectionStrategy getStrategy(SystemInfoConfig systeminfo_config) throws XInfoCollection {
		AOSInfoCollectionStrategy strategy = null;
		switch (EOSPlatform.valueOf(Shell.getOSPlatform().toString())) {
			case AIX:
				strategy = new AIXInfoCollectionStrategy(systeminfo_config);
				break;
			case LINUX:
				strategy = new LinuxInfoCollectionStrategy(systeminfo_config);
				break;
			case WINDOWS_NT:
			// Both Windows constants fall through to the same Windows strategy.
			case WINDOWS_9X:
				strategy = new WindowsInfoCollectionStrategy(systeminfo_config);
				break;
			default:
				throw new XInfoCollection("Could not determine OS platform");
		}

		return strategy;
	}

	/**
	 * Collects every file ending in ".properties" (case-sensitive) from a "properties" folder
	 * inside each immediate subdirectory of the Belvidor directory; files in deeper folders are
	 * not included.
	 */
	private List<File> getApplicationPropertyFiles() {
		File belvidor_dir = new File(Shell.getBelvidorDirectory());
		List<File> property_files = new ArrayList<File>();
		FilenameFilter properties_file_name_filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(".properties");
			}
		};

		File[] app_property_files = null;
		File[] app_dirs = belvidor_dir.listFiles();
		// listFiles returns null when the directory cannot be read or is not a directory, so an
		// unreadable Belvidor directory makes this loop throw NullPointerException instead of
		// returning an empty list.
		for (int i = 0; i < app_dirs.length; i++) {
			if (app_dirs[i].isDirectory()) {
				File app_property_dir = new File(Shell.joinPaths(app_dirs[i].getAbsolutePath(), "properties"));
				if (app_property_dir.isDirectory()) {
					app_property_files = app_property_dir.listFiles(properties_file_name_filter);
					property_files.addAll(Arrays.asList(app_property_files));
				}
			}
		}
		return property_files;
	}
	
	/**
	 * Delegates with a null title, which gives the section the default "SSL Configuration" title.
	 */
	private Section createSSLConfigSection(ResultSet rs, TreeMap<String, Section> sap_external_certificates) throws SQLException, XInfoCollection {
		return createSSLConfigSection(rs, sap_external_certificates, null);
	}
	
	/**
	 * Reads the SAP name and the four SSL columns from positions 1 to 5 of the current row, so
	 * every query passed in must put them first. The boolean columns go through the Yes/No
	 * conversion, and the SAP's external certificate section is attached when the map has its
	 * name.
	 */
	private Section createSSLConfigSection(ResultSet rs, TreeMap<String, Section> sap_external_certificates, String section_name) throws SQLException, XInfoCollection {
		String sap_name = rs.getString(1);
		String local_encryption_certificate = rs.getString(2);
		String request_client_certificate = rs.getString(3);
		String allow_null_client_certificate = rs.getString(4);
		String trust_all_certificates = rs.getString(5);
		
		Section section = new Section((section_name == null ? "SSL Configuration" : section_name));
		section.addProperty(new Property("Local Encryption Certificate", convertNullToNone(local_encryption_certificate)));
		section.addProperty(new Property("Request Client Certificate", convertBooleanStringToYesNo(request_client_certificate)));
		section.addProperty(new Property("Allow Null Client Certificate", convertBooleanStringToYesNo(allow_null_client_certificate)));
		section.addProperty(new Property("Trust All Certificates", convertBooleanStringToYesNo(trust_all_certificates)));
		if (sap_external_certificates.containsKey(sap_name)) {
			Section sap_certificate = sap_external_certificates.get(sap_name);
			section.addSection(sap_certificate);
		}

		return section;
	}
	
	/**
	 * Public and static so it can be used without a strategy instance; it maps application name to
	 * the class names registered for it, keeping row order within each application.
	 */
	public static Map<String, List<String>> getRegisteredClasses() throws XInfoCollection {
		Map<String, List<String>> app_registered_classes = new HashMap<String, List<String>>();
		
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.createStatement();

			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CLASS_REGISTRY));

			boolean rs_empty = true;
			while (rs.next()) {
				rs_empty = false;
				String application = rs.getString(1);
				String class_name  = rs.getString(2);

				List<String> class_list = app_registered_classes.get(application);
				if (class_list == null) {
					class_list = new ArrayList<String>();
					app_registered_classes.put(application, class_list);
					}
				class_list.add(class_name);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error while reading class registry ", se);
		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}
		
		return app_registered_classes;
	}

	/**
	 * A case-insensitive "NIL" becomes "<All>" and null stays null, so callers showing null get an
	 * empty value rather than "<All>".
	 */
	private static String convertNILToAll(String value) {
		if (value == null) {
			return null;
		}
		if ("NIL".equalsIgnoreCase(value)) {
			return "<All>";
		}
		return value;
	}

	/**
	 * Same as convertNILToAll but shows "NIL" as "Unspecified"; null stays null.
	 */
	private static String convertNILToUnspecified(String value) {
		if (value == null) {
			return null;
		}
		if ("NIL".equalsIgnoreCase(value)) {
			return "Unspecified";
		}
		return value;
	}
	
	/**
	 * Only null becomes "<None>"; an empty string is kept as it is.
	 */
	private static String convertNullToNone(String value) {
		if (value == null) {
			return "<None>";
		}
		return value;
	}
	
	/**
	 * Null or whitespace-only text becomes "<None>", so "  " gives "<None>" while " ab " is kept
	 * untrimmed.
	 */
	private static String convertEmptyStringToNone(String value) {
		if (value == null || value.trim().equals("")) {
			return "<None>";
		}
		return value;
	}
	
	/**
	 * Only the exact strings "1" and "0" map to Yes and No and null maps to "Unspecified";
	 * anything else, such as "Y" or " 1", gives "Invalid value (Y)" style text.
	 */
	private static String convertBooleanStringToYesNo(String value) {
		if (value == null) {
			return "Unspecified";
		} else if ("1".equals(value)) {
			return "Yes";
		} else if ("0".equals(value)) {
			return "No";
		}
		return "Invalid value (" + value + ")";
	}
	
	private static String convertBooleanToYesNo(boolean value) {
		return (value ? "Yes" : "No");
	}
	
	/**
	 * The "0" pattern prints no decimals and no grouping, rounding half to even, so 12.5 gives
	 * "12" and 13.5 gives "14"; the amount is printed as stored, without moving a decimal point.
	 */
	private static String formatMinorAmount(double amount) {
		DecimalFormat df = new DecimalFormat("0");
		return df.format(amount);
	}
}
