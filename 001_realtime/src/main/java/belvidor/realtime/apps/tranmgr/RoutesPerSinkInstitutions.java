/*
 * Loads, from table tm_routes_by_sink_inst, which source node a message from a sink node goes back
 * to for a receiving institution, keyed by sink node and institution. refresh checks each row's
 * sink node against the given sink node data but keeps the source node only as a name, which
 * RoutePerSinkInstitution resolves at lookup time.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The routes of messages from sink nodes to source nodes (table tm_routes_by_sink_inst): per sink node and
 * receiving institution, the source node.
 */
class RoutesPerSinkInstitutions
{
	private CaselessHashtable<RoutePerSinkInstitution> routes = new CaselessHashtable<RoutePerSinkInstitution> ();

	/**
	 * @param node_name the node the message came from
	 * @param institution the receiving institution
	 */
	static String getKey (String node_name, String institution)
	{
		return node_name + "|" + institution;
	}

	RoutePerSinkInstitution getRoute (String key)
	{
		return routes.get (key);
	}

	static RoutesPerSinkInstitutions refresh () throws SQLException, XTmRouteConfigError
	{
		return refresh (Config.sink_node_mgr.getConfigData (), Config.sink_node_grp_mgr.getConfigData ());
	}

	static RoutesPerSinkInstitutions refresh (SinkNodeManager.ConfigData sink_nodes, SinkNodeGroupManager.ConfigData sink_node_groups)
		throws SQLException, XTmRouteConfigError
	{
		RoutesPerSinkInstitutions table = new RoutesPerSinkInstitutions ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareStatement ("SELECT sink_node, institution, source_node FROM tm_routes_by_sink_inst");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String sink_node = rs.getString (1);
				String institution = rs.getString (2);
				String source_node_name = rs.getString (3);
				// One row naming an unknown sink node fails the whole refresh; the finally block
				// still releases the connection and no partial table is returned.
				if (sink_nodes.get (sink_node) == null)
				{
					throw new XTmRouteConfigError ("The route of sink node '" + sink_node + "' and institution '" + institution
						+ "' names a sink node that is not configured.");
				}
				table.routes.put (getKey (sink_node, institution), new RoutePerSinkInstitution (source_node_name));
			}
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}
		return table;
	}
}
