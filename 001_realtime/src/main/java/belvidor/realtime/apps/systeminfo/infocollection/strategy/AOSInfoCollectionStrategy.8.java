package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.enums.EOSPlatform;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionWarning;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public abstract class AOSInfoCollectionStrategy {

    /**
     * SimpleDateFormat is not thread safe, so this shared static instance can garble dates if
     * strategies format from several threads at once.
     */
    public static final SimpleDateFormat EXPIRY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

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
				// Set on the first row so an empty result can be reported with a placeholder
				// property instead of an empty section.
				no_children = false;
				String root_certificate_name = rs.getString(1);
				String hardware_based = rs.getString(2);
				Date expiry_date = rs.getDate(3);
				
				Section certificate_info_section = new Section(root_certificate_name);
				certificate_info_section.addProperty(new Property("Hardware Based", convertBooleanStringToYesNo(hardware_based)));
				// A NULL expiry date is shown as "Unknown" rather than failing in format.
				certificate_info_section.addProperty(new Property("Expiry Date", (expiry_date == null ? "Unknown" : EXPIRY_DATE_FORMAT.format(expiry_date))));
				root_certificate_section.addSection(certificate_info_section);
			}
			
			if (no_children) {
				root_certificate_section.addProperty(new Property("No root certificates configured", ""));
			}
			
			// The read is committed before cleanup, which runs in finally whether or not a
			// SQLException was raised.
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading root certificate data from database", se);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		return root_certificate_section;
    }
    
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

				// Participants are grouped per node, and a repeated participant under one node
				// keeps only the last row's settings.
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
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return participant_mapped_config;
	}
	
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

				// When both nodes are set, a participant is named only if both ids agree and are
				// positive; ids of zero on both sides mean no participant.
				if (source_node != null && sink_node!= null) {
					// getInt returns 0 for a SQL NULL, so a missing participant id reads as 0
					// here.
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
				// One entry per node; if the query returns a node twice, the later row replaces
				// the earlier.
				participant_mapped_config.put(node, participant_config);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading participant source and sink node mappings data for interchanges from database", se);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return participant_mapped_config;
	}
	
	/**
	 * The certificate map must come from getRealtimeSAPExternalCertificatesMappings so each SAP's
	 * external certificates can be attached by name.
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
				// The section is built from the current row before the name is read, and
				// createSSLConfigSection reads column 1 again.
				ssl_config_section = createSSLConfigSection(rs, sap_external_certificates);

				String sap_name = rs.getString(1);					
				// A repeated SAP name replaces the earlier section; the TreeMap keeps names sorted
				// and rejects a null name.
				sap_ssl_config_map.put(sap_name, ssl_config_section);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading SAP SSL data from database", se);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return sap_ssl_config_map;
	}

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

				// Certificates for the same SAP are gathered under one "External Certificates"
				// section, in row order.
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
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		return sap_external_certificate_section_map;
    }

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
				// Only the value 1 counts as enabled; any other value, including a NULL read as 0,
				// shows as Disabled.
				cipher_suite_section.addProperty(new Property(cipher_suite, (enabled == 1 ? "Enabled" : "Disabled")));
			}
			
			if (rs_empty) {
				cipher_suite_section.addProperty(new Property("No SSL/TLS cipher suites configured", ""));
			}
			
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading SSL/TLS cipher suite data from database", se);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		return cipher_suite_section;
    } 
    
    protected Section getRealtimeDCCBinListGroups() throws XInfoCollection {
		Section bin_list_groups_section = new Section("BIN List Groups");
		
		// This runs its own query, so the section reflects the database at the moment it is built.
		TreeMap<String, TreeMap<String, List<String>>> participants_bin_list_groups_map = getRealtimeDCCBinListGroupInfo();
		
		// An empty map gives a single placeholder property so the section is never blank.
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
	
	private HashMap<String, String> getPatchDate(String app_directory)
    	throws XInfoCollection {
	
    	HashMap<String, String> patch_info = new HashMap<String, String>();
    	try {
	    	String patch_directory = Shell.joinPaths(app_directory, "install");
	    	File app_directory_file = new File(patch_directory);
			File[] list = app_directory_file.listFiles();
			
			// A new SimpleDateFormat is built per call because the class is not thread safe.
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	    	// listFiles returns null if the install folder is missing, which throws here; the
	    	// catch below turns that, and any other failure, into a warning and an empty or
	    	// partial map.
	    	for (File patch_install_dir : list) {
	    		if (patch_install_dir.isDirectory()) {
		    		Path patch_path = Paths.get(patch_install_dir.getPath());
		    		BasicFileAttributes file_attribute = Files.readAttributes(patch_path, BasicFileAttributes.class);
		    		// The date comes from the folder's creation time, in day/month/year form, e.g.
		    		// "05/03/2021".
		    		String creation_date = df.format(file_attribute.creationTime().toMillis());
		    		
		    		// The patch number is the text after the last underscore in the folder name,
		    		// e.g. "patch_12_345" gives "345"; a name with no underscore is used whole.
		    		String[] patch_number_split = patch_install_dir.getName().split("_");
		    		String patch_number = patch_number_split[patch_number_split.length - 1];
		    		// Two folders ending in the same patch number overwrite each other, so the
		    		// last one listed wins.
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
    
    protected TreeMap<String, TreeMap<String, List<String>>> getRealtimeDCCBinListGroupInfo() throws XInfoCollection {
		TreeMap<String, TreeMap<String, List<String>>> participants_bin_list_groups = new TreeMap<String, TreeMap<String, List<String>>>();
		// Rows with a NULL participant are grouped under this label, so it sorts among real
		// participant names.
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
				// wasNull must be called straight after getString(1), since it reports only the
				// most recent column read.
				if (rs.wasNull()) {
					participant_name = default_participant;
				}
				String bin_list_group_name = rs.getString(2);
				String bin_list_name = rs.getString(3);
				
				// TreeMaps keep participants and groups in sorted order for the report; a null
				// group name would throw here, as TreeMap rejects null keys.
				TreeMap<String, List<String>> bin_list_groups = participants_bin_list_groups.get(participant_name);
				if (bin_list_groups == null) {
					bin_list_groups = new TreeMap<String, List<String>>();
					participants_bin_list_groups.put(participant_name, bin_list_groups);
				}

				// A group with no BIN lists still gets an entry with an empty list, which the
				// caller shows as "No BIN Lists configured for this group".
				List<String> bin_lists = bin_list_groups.get(bin_list_group_name);
				if (bin_lists == null) {
					bin_lists = new ArrayList<String>();
					bin_list_groups.put(bin_list_group_name, bin_lists);
				}

				// A null BIN list name marks a group row with no lists, so it creates the group
				// but adds nothing.
				if (bin_list_name != null) {
					bin_lists.add(bin_list_name);
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading BIN List Group information from database", se);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return participants_bin_list_groups;
	}
    
    protected boolean isAuditTrailEnabled() throws XInfoCollection {
    	boolean audit_enabled = false;
    	Connection cn = null;
    	CallableStatement stmt = null;

    	try {
    		cn = JdbcManager.getRealtimeConnection();

    		stmt = cn.prepareCall("{?= call at_is_monitoring_enabled(?)}");
    		stmt.registerOutParameter(1, Types.INTEGER);
    		// Passing NULL as the argument asks about monitoring in general rather than for a
    		// specific item.
    		stmt.setNull(2, Types.VARCHAR);
    		stmt.execute();
    		// The out parameter is registered as INTEGER but read with getByte; only the value 1
    		// counts as enabled, and a NULL result reads as 0, meaning disabled.
    		audit_enabled  = (stmt.getByte(1) == 1);
    		JdbcManager.commit(cn, stmt);
    	} catch (SQLException se) {
    		throw new XInfoCollection("Error checking if audit trail enabled", se);
    	} finally {
    		JdbcManager.cleanup(cn, stmt);
    	}
    	return audit_enabled;
    }
    
	public static AOSInfoCollectionStrategy getStrategy(SystemInfoConfig systeminfo_config) throws XInfoCollection {
		AOSInfoCollectionStrategy strategy = null;
		// The OS platform name must match an EOSPlatform constant exactly, or valueOf throws
		// IllegalArgumentException before the default branch is reached.
		switch (EOSPlatform.valueOf(Shell.getOSPlatform().toString())) {
			case AIX:
				strategy = new AIXInfoCollectionStrategy(systeminfo_config);
				break;
			case LINUX:
				strategy = new LinuxInfoCollectionStrategy(systeminfo_config);
				break;
			case WINDOWS_NT:
			// Both Windows families share one strategy.
			case WINDOWS_9X:
				strategy = new WindowsInfoCollectionStrategy(systeminfo_config);
				break;
			default:
				throw new XInfoCollection("Could not determine OS platform");
		}

		return strategy;
	}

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
					// Only files ending in ".properties" are kept; only direct children of each
					// "properties" folder are searched, not nested folders.
					app_property_files = app_property_dir.listFiles(properties_file_name_filter);
					property_files.addAll(Arrays.asList(app_property_files));
				}
			}
		}
		return property_files;
	}
	
	private Section createSSLConfigSection(ResultSet rs, TreeMap<String, Section> sap_external_certificates) throws SQLException, XInfoCollection {
		return createSSLConfigSection(rs, sap_external_certificates, null);
	}
	
	private Section createSSLConfigSection(ResultSet rs, TreeMap<String, Section> sap_external_certificates, String section_name) throws SQLException, XInfoCollection {
		String sap_name = rs.getString(1);
		String local_encryption_certificate = rs.getString(2);
		String request_client_certificate = rs.getString(3);
		String allow_null_client_certificate = rs.getString(4);
		String trust_all_certificates = rs.getString(5);
		
		// A null name gives the default title "SSL Configuration".
		Section section = new Section((section_name == null ? "SSL Configuration" : section_name));
		section.addProperty(new Property("Local Encryption Certificate", convertNullToNone(local_encryption_certificate)));
		section.addProperty(new Property("Request Client Certificate", convertBooleanStringToYesNo(request_client_certificate)));
		section.addProperty(new Property("Allow Null Client Certificate", convertBooleanStringToYesNo(allow_null_client_certificate)));
		section.addProperty(new Property("Trust All Certificates", convertBooleanStringToYesNo(trust_all_certificates)));
		// The same certificate Section object is attached, not a copy, so every SSL section for
		// one SAP shares it.
		if (sap_external_certificates.containsKey(sap_name)) {
			Section sap_certificate = sap_external_certificates.get(sap_name);
			section.addSection(sap_certificate);
		}

		return section;
	}
	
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

			// This flag is set but nothing reads it; an empty registry returns an empty map.
			boolean rs_empty = true;
			while (rs.next()) {
				rs_empty = false;
				String application = rs.getString(1);
				String class_name  = rs.getString(2);

				// Classes are grouped per application in the order the query returns them;
				// duplicates are kept.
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
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		return app_registered_classes;
	}

	private static String convertNILToAll(String value) {
		if (value == null) {
			return null;
		}
		// "NIL" matches in any case; null passes through unchanged.
		if ("NIL".equalsIgnoreCase(value)) {
			return "<All>";
		}
		return value;
	}

	private static String convertNILToUnspecified(String value) {
		if (value == null) {
			return null;
		}
		// "NIL" matches in any case; null passes through unchanged.
		if ("NIL".equalsIgnoreCase(value)) {
			return "Unspecified";
		}
		return value;
	}
	
	private static String convertNullToNone(String value) {
		if (value == null) {
			return "<None>";
		}
		return value;
	}
	
	private static String convertEmptyStringToNone(String value) {
		// Whitespace-only text also counts as empty, e.g. "  " gives "<None>".
		if (value == null || value.trim().equals("")) {
			return "<None>";
		}
		return value;
	}
	
	/**
	 * Only the exact strings "1" and "0" map to Yes and No; anything else, such as "true", is
	 * shown as invalid with its value.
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
	
	private static String formatMinorAmount(double amount) {
		// The pattern "0" keeps no decimals and rounds half to even, e.g. 12.5 gives "12" and 13.5
		// gives "14".
		DecimalFormat df = new DecimalFormat("0");
		return df.format(amount);
	}
}
