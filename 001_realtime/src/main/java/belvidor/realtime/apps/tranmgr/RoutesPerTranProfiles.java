package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The routes per source node and transaction profile (table tm_routes_by_tran_profile): per routing group
 * ("NIL" for all routing groups), the profiles in the order of their priority.
 */
class RoutesPerTranProfiles
{
	private CaselessHashtable<List<ProfileBasedRoute>> routes = new CaselessHashtable<List<ProfileBasedRoute>> ();

	/**
	 * @return the routes of the routing group (null for all routing groups) in the order of their
	 *         priority, or null if it has none
	 */
	Iterator<ProfileBasedRoute> getRoutes (String routing_group)
	{
		// A null routing group reads the rows stored under "NIL".
		List<ProfileBasedRoute> list = routes.get (routing_group == null ? "NIL" : routing_group);
		// Each call returns a new iterator over the stored list. A group without rows gives null,
		// not an empty iterator, so callers must check for null.
		return (list == null) ? null : list.iterator ();
	}

	static RoutesPerTranProfiles refresh () throws SQLException, XTmRouteConfigError
	{
		return refresh (Config.sink_node_mgr.getConfigData (), Config.sink_node_grp_mgr.getConfigData ());
	}

	static RoutesPerTranProfiles refresh (SinkNodeManager.ConfigData sink_nodes, SinkNodeGroupManager.ConfigData sink_node_groups)
		throws SQLException, XTmRouteConfigError
	{
		RoutesPerTranProfiles table = new RoutesPerTranProfiles ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareStatement ("SELECT profile, routing_group, draft_capture, sink_node, sink_node_group, priority"
				+ " FROM tm_routes_by_tran_profile ORDER BY routing_group, priority");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String profile = rs.getString (1);
				String routing_group = rs.getString (2);
				Route route = Route.create (sink_nodes, sink_node_groups, rs.getString (4), rs.getString (5), rs.getInt (3),
					"The route of transaction profile '" + profile + "' and routing group '" + routing_group + "'");
				// A null routing group and a group named "NIL" share one list.
				String key = (routing_group == null) ? "NIL" : routing_group;
				List<ProfileBasedRoute> list = table.routes.get (key);
				if (list == null)
				{
					list = new ArrayList<ProfileBasedRoute> ();
					table.routes.put (key, list);
				}
				// Appending keeps the query order, so the list stays sorted by priority.
				list.add (new ProfileBasedRoute (profile, route));
			}
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}
		return table;
	}

	/**
	 * A route taken by the transactions that match a transaction profile.
	 */
	static class ProfileBasedRoute
	{
		/**
		 * Both fields are set only by the constructor.
		 */
		private String	profile;
		private Route	route;

		ProfileBasedRoute (String profile, Route route)
		{
			this.profile = profile;
			this.route = route;
		}

		String getProfile ()
		{
			return profile;
		}

		Route getRoute ()
		{
			return route;
		}
	}
}
