package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * A named set of transaction types (each with an extended transaction type, "NONE" for none and "NIL" for
 * any) that card routes are configured for (tables tm_tran_groups and tm_tran_group_defn).
 */
class TransactionGroup
{
	private String		name = null;
	private Set<String>	tran_types = new HashSet<String> ();

	TransactionGroup (String name)
	{
		this.name = name;
	}

	String getName ()
	{
		return name;
	}

	/**
	 * @return whether the group holds the transaction type with exactly this extended transaction type
	 */
	boolean contains (String tran_type, String extended_tran_type)
	{
		return tran_types.contains (getKey (tran_type, extended_tran_type));
	}

	void add (String tran_type, String extended_tran_type)
	{
		tran_types.add (getKey (tran_type, extended_tran_type));
	}

	private static String getKey (String tran_type, String extended_tran_type)
	{
		// Example: type "00" with extended type null gives "00/NIL", and " none " gives "00/NONE".
		// The transaction type is used as it is.
		return tran_type + "/" + (extended_tran_type == null ? "NIL" : extended_tran_type.trim ().toUpperCase ());
	}

	/**
	 * Loads all transaction groups with their transaction types.
	 * 
	 * @return the groups, keyed by name
	 */
	static CaselessHashtable<TransactionGroup> refresh () throws SQLException
	{
		CaselessHashtable<TransactionGroup> groups = new CaselessHashtable<TransactionGroup> ();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			// The outer join keeps groups that have no definitions. Such a group is loaded empty
			// and matches no transaction type.
			stmt = cn.prepareStatement ("SELECT a.tran_group, b.tran_type, b.extended_tran_type FROM tm_tran_groups a"
				+ " LEFT OUTER JOIN tm_tran_group_defn b ON a.tran_group = b.tran_group");
			rs = stmt.executeQuery ();
			while (rs.next ())
			{
				String name = rs.getString (1);
				String tran_type = rs.getString (2);
				TransactionGroup group = groups.get (name);
				if (group == null)
				{
					group = new TransactionGroup (name);
					groups.put (name, group);
				}
				// A null transaction type marks a group without definitions, so nothing is added
				// to it.
				if (tran_type != null)
				{
					group.add (tran_type, rs.getString (3));
				}
			}
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup (cn, stmt, rs);
		}
		return groups;
	}

	@Override
	public String toString ()
	{
		return name;
	}
}
