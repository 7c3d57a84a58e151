/*
 * Loads one node's routing configuration from the database when it is constructed, then serves it
 * through getters and compares connection settings with another configuration. The constructor
 * runs initialize, which calls the node_get stored procedure and reads the first result row. It
 * parses the port strings, requires a source or sink port, looks up the Transaction Manager SAP
 * SSL settings and derives the participant id. It then commits, and always releases the JDBC
 * resources. The equivalence checks use only a port and the SSL settings.
 */
package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

class NodeConfiguration {
	private String node_name = null;
	private int command_port = 0;
	private String tm_source_node_name = null;
	private String tm_sink_node_name = null;
	private String source_kwp_name = null;
	private String sink_kwp_name = null;
	private int source_node_port = 0;
	private int sink_node_port = 0;
	private String user_parameters = null;
	private int support_team = 0;
	private boolean is_active_active = false;

	private HashtableMessage extended_data = null;
	private SSLManager.Config tm_sap_ssl_config = null;
	
	/**
	 * Set by initParticipantId, which here always stores null whatever ids were read; being
	 * protected, it can be overridden.
	 */
	protected Integer participant_id = null; //nullable
	/**
	 * Stays -1 until initialize stores the larger of the request and advice timeouts; for example,
	 * 30 and 45 give 45.
	 */
	protected int suspect_timeout = -1;

	private static final String TM_SSL_SAP = "_TM_NODE_Transaction_Manager_SERVER";

	/**
	 * All loading happens here, so a database, lookup or number-parsing failure propagates from
	 * the constructor and no instance is returned.
	 */
	NodeConfiguration(String node_name) throws Exception {
		this.node_name = node_name;
		initialize();
	}

	private void initialize()	throws SQLException, XNodePortNotPresent, XNodeInterfaceUnknown {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		extended_data = new HashtableMessage();
		String command_port_str = null;
		String source_port_str = null;
		String sink_port_str = null;
		String extended_data_str = null;
		boolean port_set = false;
		
		try {
			cn = JdbcManager.getDefaultConnection();
			// Calling the node_get stored procedure in the database will
			// return a result set containing the static routing
			// configuration information for the node.
			stmt = cn.prepareCall("{call node_get(?,?)}");
			stmt.setString(1, node_name);
			stmt.registerOutParameter(2, Types.INTEGER);
			stmt.execute();

			rs = stmt.getResultSet();
			// A null result set or an empty one means the node is unknown; only the first row is
			// ever read.
			if (rs == null || !rs.next()) {
				throw new XNodeInterfaceUnknown();
			}

			command_port_str = rs.getString(1);
			source_port_str = rs.getString(2);
			source_kwp_name = rs.getString(3);
			sink_port_str = rs.getString(4);
			sink_kwp_name = rs.getString(5);
			user_parameters = rs.getString(6);
			support_team = rs.getInt(7);
			tm_source_node_name = rs.getString(8);
			tm_sink_node_name = rs.getString(9);
			this.is_active_active = rs.getInt(10) != 0;
			extended_data_str = rs.getString(11);
			// getInt returns 0 for SQL NULL, so wasNull is what tells an absent id from a real
			// zero.
			Integer source_participant_id = rs.getInt(12);
			if (rs.wasNull()){
				source_participant_id = null;
			}
			Integer sink_participant_id = rs.getInt(13);
			if (rs.wasNull()){
				sink_participant_id = null;
			}
			int request_timeout = rs.getInt(14);
			int advice_timeout = rs.getInt(15);
			this.suspect_timeout = Integer.max(request_timeout, advice_timeout);

			if(extended_data_str != null)
				extended_data.fromMsgString(extended_data_str);

			// A null port string means that side is not configured: its port stays 0 and its key
			// name is cleared. A non-numeric string makes parseInt throw NumberFormatException.
			if (source_port_str != null) {
				source_node_port = Integer.parseInt(source_port_str);
				port_set = true;
			} else
				source_kwp_name = null;

			if (sink_port_str != null) {
				sink_node_port = Integer.parseInt(sink_port_str);
				port_set = true;
			} else
				sink_kwp_name = null;

			// note that the application does not verify command port value
			if (command_port_str != null) {
				command_port = Integer.parseInt(command_port_str);
			}

			// the application verifies that at least a source or sink port is
			// configured.
			// if not, then an exception is thrown.
			if (!port_set) {
				throw new XNodePortNotPresent(node_name);
			}

			// SSL configuration of the Transaction Manager SAP, if any
			tm_sap_ssl_config = SSLManager.getCurrentSSLConfig().getSapSSLConfig(TM_SSL_SAP);

			initParticipantId(source_participant_id, sink_participant_id);

			// Commit comes before the finally block, which runs cleanup on both success and
			// failure.
			JdbcManager.commit(cn, stmt, rs);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	public int getCommandPort() {
		return this.command_port;
	}

	public String getNodeName() {
		return this.node_name;
	}

	public String getSinkKwpName() {
		return this.sink_kwp_name;
	}

	public int getSinkNodePort() {
		return this.sink_node_port;
	}

	public String getSourceKwpName() {
		return this.source_kwp_name;
	}

	public int getSourceNodePort() {
		return this.source_node_port;
	}

	public SSLManager.Config getTranMgrSapSSLConfig() {
		return tm_sap_ssl_config;
	}

	public String getTranMgrSinkNodeName() {
		return this.tm_sink_node_name;
	}

	public String getTranMgrSourceNodeName() {
		return this.tm_source_node_name;
	}

	public String getUserParameters() {
		return user_parameters;
	}
	
	public Integer getParticipantId() {
		return this.participant_id;
	}


	public int getSupportTeam() {
		return this.support_team;
	}

	public HashtableMessage getExtendedData() {
		return extended_data;
	}

	public int getSuspectTimeout() {
		return this.suspect_timeout;
	}

	public boolean hasActiveActiveNode() {
		return this.is_active_active;
	}

	/**
	 * Two null configurations count as equivalent and one null does not; otherwise equivalentTo
	 * decides.
	 */
	private boolean isSSLConfigEquivalent(SSLManager.Config node_sap_ssl_config) {
		if (tm_sap_ssl_config != null && node_sap_ssl_config == null)
			return false;

		if (tm_sap_ssl_config == null && node_sap_ssl_config != null)
			return false;

		if ((tm_sap_ssl_config == null) && (node_sap_ssl_config == null))
			return true;

		return tm_sap_ssl_config.equivalentTo(node_sap_ssl_config);
	}

	/**
	 * Only the source port and the SSL settings are compared; names, timeouts and other fields are
	 * ignored.
	 */
	public boolean isSourceConnectionConfigEquivalent(NodeConfiguration node_config) {
		if (getSourceNodePort() != node_config.getSourceNodePort())
			return false;

		return isSSLConfigEquivalent(node_config.getTranMgrSapSSLConfig());
	}

	public boolean isSinkConnectionConfigEquivalent(NodeConfiguration node_config) {
		if (getSinkNodePort() != node_config.getSinkNodePort())
			return false;

		return isSSLConfigEquivalent(node_config.getTranMgrSapSSLConfig());
	}

	/**
	 * Both arguments are ignored in this class.
	 */
	protected void initParticipantId(Integer source_participant_id, Integer sink_participant_id) {
		this.participant_id = null;
	}
}
