/*
 * Loads the DCC provider routes of table tm_routes_by_dcc_provider into a key-to-route table and
 * looks them up by DCC routing id and routing group. Each refresh builds a new table; getRoute
 * only reads it, so a caller replaces the whole instance rather than changing one in place.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The routes per source node and DCC provider (table tm_routes_by_dcc_provider): per DCC routing id and
 * routing group ("NIL" for all routing groups).
 */
class RoutesPerDCCProviders
{
	private CaselessHashtable<Route> routes = new CaselessHashtable<Route> ();

	/**
	 * Example: ("D1", null) gives "D1|NIL", the same key as a row whose routing group is the text
	 * "NIL".
	 */
	private static String getKey (String dcc_routing_id, String routing_group)
	{
		return dcc_routing_id + "|" + (routing_group == null ? "NIL" : routing_group);
	}

	Route getRoute (String dcc_routing_id, String routing_group)
	{
		return routes.get (getKey (dcc_routing_id, routing_group));
	}

	static RoutesPerDCCProviders refresh () throws SQLException, XTmRouteConfigError
	{
		// Checks the routes against the sink nodes and sink node groups of the active
		// configuration.
		return refresh (Config.sink_node_mgr.getConfigData (), Config.sink_node_grp_mgr.getConfigData ());
	}

	static RoutesPerDCCProviders refresh (SinkNodeManager.ConfigData sink_nodes, SinkNodeGroupManager.ConfigData sink_node_groups)
		throws SQLException, XTmRouteConfigError
	{
		RoutesPerDCCProviders table = new RoutesPerDCCProviders ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareStatement ("SELECT dcc_routing_id, routing_group, draft_capture, sink_node, sink_node_group FROM tm_routes_by_dcc_provider");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String dcc_routing_id = rs.getString (1);
				String routing_group = rs.getString (2);
				// Column indices follow the SELECT list: 4 is sink_node, 5 sink_node_group and 3
				// draft_capture, so reordering the list means changing these too.
				Route route = Route.create (sink_nodes, sink_node_groups, rs.getString (4), rs.getString (5), rs.getInt (3),
					"The route of DCC provider routing id '" + dcc_routing_id + "' and routing group '" + routing_group + "'");
				table.routes.put (getKey (dcc_routing_id, routing_group), route);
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
