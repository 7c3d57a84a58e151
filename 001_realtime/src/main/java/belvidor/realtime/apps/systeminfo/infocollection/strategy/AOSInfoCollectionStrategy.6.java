package belvidor.realtime.apps.systeminfo.infocollection.strategy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.enums.EInterchangeType;
import belvidor.realtime.apps.systeminfo.enums.EProtocol;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.RealtimeSectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * Base for strategies that build the realtime part of the system info report from database
 * queries. Each method opens its own realtime connection and releases it before returning.
 */
public abstract class AOSInfoCollectionStrategy
{
	/**
	 * Read for the SaveBelvidorInterfaceParameters option when interfaces are listed.
	 */
	private SystemInfoConfig config;
	
	/**
	 * Builds the "Interfaces" section with one child section per interface row. Each child holds
	 * the interface's SAPs, integration drivers grouped by participant, mapped terminal
	 * application configuration and active/active settings. SQL failures are rethrown as
	 * XInfoCollection.
	 */
	protected Section getRealtimeInterfaces(TreeMap<String, Section> ssl_config) throws XInfoCollection
	{
		Section iface_section = new Section("Interfaces");

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		boolean no_children = true;
		// These lookups run before this method opens its own connection, so a failure in any of
		// them ends the method before the interface query runs. Each one holds and releases its
		// own connection.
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
				// Columns are read by position, so the column order of the INTERFACES query must
				// stay in step with the getters below.
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.INTERFACES));
				while (rs.next())
				{
					// Set for any row at all, so the "No interfaces found" marker is added only
					// when the query returns nothing.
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
					
					// An unset option adds a placeholder text instead of the parameters. An option
					// set to false adds no "User Parameters" property at all.
					if (config.isOptionSet("SaveBelvidorInterfaceParameters"))
					{
						if (config.getBooleanOption("SaveBelvidorInterfaceParameters"))
							node.addProperty(new Property("User Parameters", parameters));
					}
					else
						node.addProperty(new Property("User Parameters", "Configuration does not allow saving of this information"));
					
					node.addProperty(new Property("Condition", condition));
					node.addProperty(new Property("Type", RealtimeSectionCollector.ETaskType.valueOf(task_type).toString()));
					
					// A null extended data column leaves the message empty, so every lookup below
					// returns null and falls back to its default.
					HashtableMessage extended_data = new HashtableMessage();
					if (extended_data_str != null)
					{
						extended_data.fromMsgString(extended_data_str);
					}
					
					final boolean should_respond_on_request_remote_conn;
					final String comms_strategy = extended_data.get("interchange:comms_strategy");
					// Only this exact value gives "Yes". A missing or different strategy gives
					// "No".
					should_respond_on_request_remote_conn = "respond_on_same_connection_as_request".equals(comms_strategy);
					
					final boolean should_log_support_events_on_remote_connect_or_disconnect;
					final String remote_conn_log_option = extended_data.get("interchange:remote_conn_log_option");
					// Only the string "1" enables the logging. A missing value, or any other
					// value, gives "No".
					should_log_support_events_on_remote_connect_or_disconnect = "1".equals(remote_conn_log_option);
					
					final String suspect_detection_failure_threshold;
					suspect_detection_failure_threshold = extended_data.get("interchange:suspect_conn_failure_threshold");

					node.addProperty(new Property("Respond on same connection as request", convertBooleanToYesNo(should_respond_on_request_remote_conn)));
					node.addProperty(new Property("Log event for remote connect/disconnect", convertBooleanToYesNo(should_log_support_events_on_remote_connect_or_disconnect)));
					// A missing threshold is shown as "0".
					node.addProperty(new Property("Suspect connection detection failure threshold", (suspect_detection_failure_threshold == null) ? "0" : suspect_detection_failure_threshold));
						
					if (interchange_participant_mappings.containsKey(node_name))
					{
						Property interchange_participant_mapping = interchange_participant_mappings.get(node_name);
						node.addProperty(interchange_participant_mapping);
					}
					
					// Holds this node's SAP sections keyed by participant, so the participant loop
					// below can file each one under its participant.
					TreeMap<String, Section> sap_sections = new TreeMap<String, Section>();
					if (node_sap_info_map.containsKey(node_name) && node_sap_info_map.get(node_name).size() > 0)
					{
						Iterator<Map.Entry<String, Section>> it = node_sap_info_map.get(node_name).entrySet().iterator();
						while (it.hasNext())
						{
							node.addSection(it.next().getValue());
						}
						// The SAP sections are also added directly to the node above, so when a
						// participant matches, the same Section object appears in two places.
						sap_sections.putAll(node_sap_info_map.get(node_name));
					}
					else
					{
						final Section section_no_sap = new Section("SAP Information");
						section_no_sap.addProperty(new Property("No SAP information found", ""));
						node.addSection(section_no_sap);
					}
					
					// The driver map keys are the node name with "SOURCE" or "SINK" appended. For
					// example, node "N1" gives "N1SOURCE" and "N1SINK".
					HashMap<String, List<Section>> source_nids = nids.get(node.getName() + "SOURCE");
						HashMap<String,List<Section>> sink_nids = nids.get(node.getName() + "SINK");
						HashMap<String, Section> term_app_participant_mapped_cfg = term_app_participant_mappings.get(node.getName());
						Section active_active_cfg = active_active_map.get(node.getName());
						
						// A TreeSet merges the participants from source drivers, sink drivers and
						// mapped configuration without duplicates, in sorted order.
						TreeSet<String> participants = new TreeSet<String>();
						if (source_nids != null)
						{
							// A null participant key is renamed in place before the keys are
							// merged, so the default pipeline sorts as a named participant. This
							// changes the map returned by getRealtimeNIDInfo.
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
							
							// Mapped configuration is attached only when the interface is a
							// terminal application, even if mappings exist for other task types.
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
									// The size counts the participants this node has for the
									// direction. With a single participant, its drivers go
									// directly on the node instead of under a participant heading.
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
									if (sink_nids.size() > 1)
										section_types.put("Sink Integration Drivers", sink_integration_drivers);
									else
										node.addSection(sink_integration_drivers);
								}
							}
							
							// Participants with nothing to show get no section.
							if (!section_types.isEmpty())
								participant_sections.put(participant, section_types);
						}
						
					// Both branches add the node. Participant sections are attached first, and
					// they appear only when at least one participant has content.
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
					// This is added after the node is already in iface_section. Because the same
					// object is shared, the active/active section still shows up, placed last.
					if (active_active_cfg != null)
						node.addSection(active_active_cfg);

				}
				
				// With no rows, the section carries only this marker property.
				if (no_children)
					iface_section.addProperty(new Property("No interfaces found", ""));
					
				// Commit happens inside the try, so cleanup in the finally block runs whether or
				// not the commit succeeds.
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
			// Every SQLException, including one from cleanup, is reported as an interface read
			// error.
			throw new XInfoCollection("Error reading interface data from database", se);
		}
	}
	

	/**
	 * Reads the active/active link and queue configuration of each node.
	 */
	protected TreeMap<String, Section> getRealtimeActiveActiveLinkMap(TreeMap<String, Section> ssl_config) throws XInfoCollection
	{
		// Keyed by node name. A later link row for the same node replaces the earlier one.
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
					// getInt returns 0 for SQL NULL, so missing numeric settings show as "0".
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
					// A null server name means the node has no link configuration row, and only a
					// notice is added.
					if (server_name != null)
					{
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
						// The leadership timing values are listed only when leadership election is
						// on.
						if (leadership_election)
						{
							
						active_active_link.addProperty(new Property("Leadership Notification Frequency", leadership_notification_freq));
						active_active_link.addProperty(new Property("Leadership Election Vote Timeout", leadership_vote_timeout));
						active_active_link.addProperty(new Property("Leadership Election Vote Repeat Limit", leadership_vote_repeat_limit));
						active_active_link.addProperty(new Property("Lost Leadership Detection Timeout", lost_leadership_timeout));
						active_active_link.addProperty(new Property("Leadership Election Startup Delay", leadership_startup_delay));
						active_active_link.addProperty(new Property("Redirect Store-And-Forward Timeout", redirect_saf_timeout));
						}


						// Link SSL settings are stored under a synthetic SAP name. For example,
						// node "N1" uses "_AA_LINK_N1_SERVER".
						final String server_sap_name = String.format("_AA_LINK_%s_SERVER", node);
						if (ssl_config.containsKey(server_sap_name))
							active_active_link.addSection(ssl_config.get(server_sap_name));
					}
					else
					{
						active_active_link.addProperty(new Property("The node is enabled for active/active but no active/active configuration found", ""));
					}
					sections.put(node, active_active_link);
				}
				
				// release the first query's handles before reusing them
				rs.close();
				stmt.close();
				stmt = cn.createStatement();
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
					
					// Queues are matched to nodes through the entity column. Queue rows for a node
					// without a link row are dropped.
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
		// Grouping is node name, then participant, then one "SAP Information" section holding that
		// participant's SAPs.
		TreeMap<String, HashMap<String, Section>> node_sap_section_map = new TreeMap<String, HashMap<String,Section>>();

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		// Connections and filters are loaded before the SAP query, keyed by SAP name, for the
		// lookups in the loop.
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
					// Columns 9 and 11 of the SAPS query are not read.
					String active_connections = rs.getString(10);
					String destination_id = rs.getString(12);
					int enabled = rs.getInt(13);
					String participant = rs.getString(14);
					int startup_delay = rs.getInt(15);
					
					Section sap = new Section(sap_name);
					
					sap.addProperty(new Property("Type", EInterchangeType.valueOf(type).toString()));
					sap.addProperty(new Property("Protocol", EProtocol.valueOf(sap_protocol).toString()));
					sap.addProperty(new Property("Address", convertNullToNone(address)));
					sap.addProperty(new Property("Destination Identifier", convertNullToNone(destination_id)));
					// The enabled flag is converted to a string so that the same yes/no conversion
					// used for the other flags applies.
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
						sap.addSection(connection_info.get(sap_name));
					}
					else
					{
						final Section no_connections = new Section("Connections");
						no_connections.addProperty(new Property("No connections found", ""));
					}
					
					
					// SSL settings are added only for SAPs that have an entry in ssl_config.
					if (ssl_config.containsKey(sap_name))
						sap.addSection(ssl_config.get(sap_name));
					
					HashMap<String, Section> node_saps = node_sap_section_map.get(node_name);
					if (node_saps == null)
					{
						node_saps = new HashMap<String, Section>();
						node_sap_section_map.put(node_name, node_saps);
					}
					
					// SAPs without a participant are grouped under "Default Participant".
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
	 * Builds one "Connections" section per SAP name, with one child section per connection
	 * address.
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
					
					// Rows are grouped by SAP, so several connections of the same SAP share one
					// section.
					Section sap_con_section = sap_connections.get(sap);
						if (sap_con_section == null)
						{
							sap_con_section = new Section("Connections");
							sap_connections.put(sap, sap_con_section);
						}
					
					// Direction codes 0, 1 and 2 are Incoming, Outgoing and Dual. Any other value
					// shows "Unknown".
					String conn_direction_str = "Unknown";
					if (direction == 0)
						conn_direction_str = "Incoming";
					else if (direction == 1)
						conn_direction_str = "Outgoing";
					else if (direction == 2)
						conn_direction_str = "Dual";
					
					// Priority codes 0, 1 and 2 are Low, Medium and High. Any other value shows
					// "Unknown".
					String conn_priority_str = "Unknown";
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
					// A value of "2" is checked before the yes/no conversion because it marks a
					// connect-on-demand connection rather than a connected state.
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
	
}
