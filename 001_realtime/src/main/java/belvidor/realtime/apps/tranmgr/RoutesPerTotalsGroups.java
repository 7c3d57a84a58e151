/*
 * Loads the card routes of table tm_routes, keyed by routing group, totals group and transaction
 * group, each Route checked against the given sink node and sink node group data. Callers build
 * the key with getKey and look it up with getRoute on the table the latest refresh returned.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The routes per source node and card (table tm_routes): per routing group, totals group and transaction
 * group ("NIL" for all routing or transaction groups).
 */
class RoutesPerTotalsGroups
{
	private CaselessHashtable<Route> routes = new CaselessHashtable<Route> ();

	/**
	 * The key order differs from the SELECT order: (null, "TG1", null) gives "NIL|TG1|NIL"; a null
	 * totals group is not replaced and becomes the text "null".
	 */
	static String getKey (String routing_group, String totals_group, String tran_group)
	{
		return (routing_group == null ? "NIL" : routing_group) + "|" + totals_group + "|" + (tran_group == null ? "NIL" : tran_group);
	}

	Route getRoute (String key)
	{
		return routes.get (key);
	}

	static RoutesPerTotalsGroups refresh () throws SQLException, XTmRouteConfigError
	{
		return refresh (Config.sink_node_mgr.getConfigData (), Config.sink_node_grp_mgr.getConfigData ());
	}

	static RoutesPerTotalsGroups refresh (SinkNodeManager.ConfigData sink_nodes, SinkNodeGroupManager.ConfigData sink_node_groups)
		throws SQLException, XTmRouteConfigError
	{
		RoutesPerTotalsGroups table = new RoutesPerTotalsGroups ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareStatement ("SELECT totals_group, routing_group, tran_group, draft_capture, node, sink_node_group FROM tm_routes");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String totals_group = rs.getString (1);
				String routing_group = rs.getString (2);
				String tran_group = rs.getString (3);
				// Indices follow the SELECT list: 5 is node, 6 sink_node_group and 4
				// draft_capture.
				Route route = Route.create (sink_nodes, sink_node_groups, rs.getString (5), rs.getString (6), rs.getInt (4),
					"The route of totals group '" + totals_group + "', routing group '" + routing_group + "' and transaction group '" + tran_group + "'");
				// Passing the columns in getKey's order, not the order they were read, keeps
				// stored keys equal to lookup keys.
				table.routes.put (getKey (routing_group, totals_group, tran_group), route);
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
