/*
 * Loads the routes of table tm_routes_by_inst, keyed by receiving institution and routing group,
 * and builds each Route against the given sink node and sink node group data. Each refresh builds
 * a new table; lookups take a key made by getKey.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The routes per source node and receiving institution (table tm_routes_by_inst): per institution and
 * routing group ("NIL" for all routing groups).
 */
class RoutesPerSourceInstitutions
{
	private CaselessHashtable<Route> routes = new CaselessHashtable<Route> ();

	/**
	 * Example: ("INST1", null) gives "INST1|NIL"; callers build keys here so they match the keys
	 * refresh stores.
	 */
	static String getKey (String institution, String routing_group)
	{
		return institution + "|" + (routing_group == null ? "NIL" : routing_group);
	}

	Route getRoute (String key)
	{
		return routes.get (key);
	}

	static RoutesPerSourceInstitutions refresh () throws SQLException, XTmRouteConfigError
	{
		return refresh (Config.sink_node_mgr.getConfigData (), Config.sink_node_grp_mgr.getConfigData ());
	}

	static RoutesPerSourceInstitutions refresh (SinkNodeManager.ConfigData sink_nodes, SinkNodeGroupManager.ConfigData sink_node_groups)
		throws SQLException, XTmRouteConfigError
	{
		RoutesPerSourceInstitutions table = new RoutesPerSourceInstitutions ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareStatement ("SELECT institution, routing_group, draft_capture, node, sink_node_group FROM tm_routes_by_inst");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String institution = rs.getString (1);
				String routing_group = rs.getString (2);
				// Column 4 is node and 5 sink_node_group; draft_capture is column 3, read with
				// getInt, which gives 0 for SQL NULL.
				Route route = Route.create (sink_nodes, sink_node_groups, rs.getString (4), rs.getString (5), rs.getInt (3),
					"The route of institution '" + institution + "' and routing group '" + routing_group + "'");
				table.routes.put (getKey (institution, routing_group), route);
			}
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			// Runs whether the rows loaded or Route.create threw for one of them.
			JdbcManager.cleanup (cn, stmt, rs);
		}
		return table;
	}
}
