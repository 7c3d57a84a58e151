package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.card.CardResult;
import belvidor.realtime.sdk.card.CardScheme;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The priorities of the BIN list suppliers for one routing group (table tm_routing_priorities); a lower
 * number is a higher priority. The routing group "NIL" holds the priorities of routing groups without
 * their own.
 */
class RoutingGroupPriorities
{
	private String						routing_group = null;
	private CaselessHashtable<Integer>	priorities = new CaselessHashtable<Integer> ();

	RoutingGroupPriorities (String routing_group)
	{
		this.routing_group = routing_group;
	}

	/**
	 * @return the priority of the BIN list supplier in this routing group, or -1 if it has none
	 */
	int getBinListSupplierPriority (String bin_list_supplier)
	{
		// A null supplier never has a priority.
		Integer priority = (bin_list_supplier == null) ? null : priorities.get (bin_list_supplier);
		// -1 means no priority, so a stored priority of -1 reads the same as none.
		return (priority == null) ? -1 : priority.intValue ();
	}

	/**
	 * @return the BIN list supplier of the card's schemes with the highest priority in this routing group,
	 *         or null if none has a priority here
	 */
	String getHighestPriorityBinListSupplier (CardResult card_result)
	{
		String best = null;
		// -1 means no candidate has been found yet.
		int best_priority = -1;
		CardScheme[] card_schemes = card_result.getCardSchemes ();
		for (int i = 0; i < card_schemes.length; i++)
		{
			String supplier = card_schemes[i].getBinListSupplier ();
			int priority = getBinListSupplierPriority (supplier);
			// The comparison is strict, so on equal priorities the first scheme in the card's
			// order wins. For example, priorities 3, 1, 1 select the second scheme.
			if (priority != -1 && (best_priority == -1 || priority < best_priority))
			{
				best = supplier;
				best_priority = priority;
			}
		}
		// This is null when no scheme's supplier has a priority in this group. The "NIL" group is
		// not consulted here.
		return best;
	}

	/**
	 * Loads the BIN list supplier priorities of all routing groups.
	 * 
	 * @return the priorities, keyed by routing group
	 */
	static CaselessHashtable<RoutingGroupPriorities> refresh () throws SQLException
	{
		CaselessHashtable<RoutingGroupPriorities> all = new CaselessHashtable<RoutingGroupPriorities> ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareStatement ("SELECT routing_group, bin_list_supplier, priority FROM tm_routing_priorities");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String routing_group = rs.getString (1);
				// Rows are grouped by routing group, ignoring case.
				RoutingGroupPriorities group = all.get (routing_group);
				if (group == null)
				{
					group = new RoutingGroupPriorities (routing_group);
					all.put (routing_group, group);
				}
				// A later row for the same supplier in the same group replaces the earlier
				// priority.
				group.priorities.put (rs.getString (2), Integer.valueOf (rs.getInt (3)));
			}
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}
		return all;
	}

	@Override
	public String toString ()
	{
		return routing_group;
	}
}
