/*
 * Represents a named BIN list supplier and the networks linked to it, each with a priority, and
 * loads all suppliers from the database. refresh first runs one stored procedure that creates a
 * supplier for each returned name. It then runs a second procedure that attaches network ids and
 * priorities to those suppliers, looking each one up in the table the first step filled, so the
 * two queries must run in that order.
 */
package belvidor.realtime.irp.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;

import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XInvalidParameter;

public class BinListSupplier
{
	/**
	 * Name given to a supplier built without a name and to the database marker below; refresh
	 * skips network rows with this name, compared ignoring case.
	 */
	public static final String DEFAULT_BIN_LIST_SUPPLIER   = "<UNKNOWN>";
	public static final String DB_UNKNOWN_BIN_LIST_SUPPLIER = "NIL";
	
	private String bin_list_supplier_name = "";
	/**
	 * Maps network id to priority; a second put for the same id replaces the earlier priority.
	 */
	private TreeMap<String, Integer> network_id_priority_map = new TreeMap<String, Integer>();

	BinListSupplier()
	{
		bin_list_supplier_name = DEFAULT_BIN_LIST_SUPPLIER;
	}
	
	public BinListSupplier(String bin_list_supplier_name) 
	{
		// The database marker is swapped for the default name, so a row named NIL is stored in the
		// refresh table under key NIL but reports <UNKNOWN> as its name.
		if ((DB_UNKNOWN_BIN_LIST_SUPPLIER.equals(bin_list_supplier_name)))
		{
			bin_list_supplier_name = DEFAULT_BIN_LIST_SUPPLIER;
		}
		this.bin_list_supplier_name = bin_list_supplier_name;
	}
	
	void setAssociatedNetwork(String network_id, Integer network_priority)
	{
		if (network_id == null)
		{
			throw new XInvalidParameter("setAssociatedNetwork", "network_id", "null");
		}
		else if (network_priority == null)
		{
			throw new XInvalidParameter("setAssociatedNetwork", "network_priority", "null");
		}
		
		network_id_priority_map.put(network_id, network_priority);
	}
	
	public String getBinListSupplierName()
	{
		return bin_list_supplier_name;
	}

	/**
	 * Returns null when the network id was never associated with this supplier.
	 */
	Integer findNetworkPriority(String network_id)
	{
		if (network_id == null)
		{
			throw new XInvalidParameter("findNetworkPriority", "network_id", "null");
		}
		
		return network_id_priority_map.get(network_id);
	}
	
	boolean hasAssociatedNetwork(String network_id)
	{
		if (network_id == null)
		{
			throw new XInvalidParameter("hasAssociatedNetwork", "network_id", "null");
		}
		
		return network_id_priority_map.containsKey(network_id);
	}

	@Override
	public int hashCode()
	{
		// The hash depends on the name alone, so two suppliers with the same name hash alike.
		return bin_list_supplier_name.hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		return bin_list_supplier_name.equals(o);
	}

	static CaselessHashtable refresh(Connection cn)
		throws SQLException
	{
		CaselessHashtable bin_list_supplier_table = new CaselessHashtable();
		CallableStatement stmt = null;
		ResultSet rs = null;
		String bin_list_supplier_name = null;
		BinListSupplier bin_list_supplier;
		String network_id;
		Integer network_priority;
		
		try
		{
			stmt = cn.prepareCall("{call cp_get_bin_list_suppliers}");

			if (stmt.execute())
			{
				rs = stmt.getResultSet();

				while (rs.next())
				{
					bin_list_supplier_name = rs.getString(1);

					// Fill up the BinListSupplier hashtable.
					bin_list_supplier_table.put(bin_list_supplier_name,
						new BinListSupplier(bin_list_supplier_name));
				}
			}
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
			}
			if (stmt != null)
			{
				stmt.close();
			}
		}

		// populate the network ids assoc. to the BLS
		// into the corresponding BLS objects.
		try
		{
			stmt = cn.prepareCall("{call cp_get_bls_netwrks}");

			if (stmt.execute())
			{
				rs = stmt.getResultSet();

				while (rs.next())
				{
					bin_list_supplier_name = rs.getString(1);

					// ignore the default bin list supplier entry.
					if (bin_list_supplier_name.equalsIgnoreCase(DEFAULT_BIN_LIST_SUPPLIER))
					{
						continue;
					}
					network_id = rs.getString(2);
					// getInt yields 0 for an SQL NULL, so the priority passed on below is never
					// null.
					network_priority = rs.getInt(3);

					// Associate the network with its BinListSupplier.
					bin_list_supplier =
						(BinListSupplier)bin_list_supplier_table.get(bin_list_supplier_name);

					// Expects that the first query already created a supplier with this name.
					bin_list_supplier.setAssociatedNetwork(network_id, network_priority);
				}
			}
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
			}
			if (stmt != null)
			{
				stmt.close();
			}
		}
		
		return bin_list_supplier_table;
	}  
}
