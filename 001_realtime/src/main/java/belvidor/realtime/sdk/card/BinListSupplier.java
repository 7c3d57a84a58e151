package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;

import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * A supplier of BIN lists, with the networks it is linked to and their priorities.
 */
public class BinListSupplier
{
	/** The name of the supplier of manually configured BINs. */
	public static final String DEFAULT_BIN_LIST_SUPPLIER = "<UNKNOWN>";
	/** The name the database gives the default supplier. */
	public static final String DB_UNKNOWN_BIN_LIST_SUPPLIER = "NIL";

	private String bin_list_supplier_name;
	/**
	 * A later link to the same network replaces the earlier priority. Null ids and priorities are
	 * rejected before they reach the map.
	 */
	private TreeMap<String, Integer> network_id_priority_map = new TreeMap<String, Integer>();

	BinListSupplier()
	{
		bin_list_supplier_name = DEFAULT_BIN_LIST_SUPPLIER;
	}

	public BinListSupplier(String bin_list_supplier_name)
	{
		// The database's "NIL" becomes "<UNKNOWN>". A loaded default supplier and one built by the
		// no-argument constructor then share a name, so they are equal and use the same key in BIN
		// matches.
		if (DB_UNKNOWN_BIN_LIST_SUPPLIER.equals(bin_list_supplier_name))
		{
			bin_list_supplier_name = DEFAULT_BIN_LIST_SUPPLIER;
		}
		this.bin_list_supplier_name = bin_list_supplier_name;
	}

	public String getBinListSupplierName()
	{
		return bin_list_supplier_name;
	}

	void setAssociatedNetwork(String network_id, Integer network_priority)
	{
		if (network_id == null)
		{
			throw new XInvalidParameter("setAssociatedNetwork", "network_id", "null");
		}
		if (network_priority == null)
		{
			throw new XInvalidParameter("setAssociatedNetwork", "network_priority", "null");
		}
		network_id_priority_map.put(network_id, network_priority);
	}

	/**
	 * @param network_id the id of a network
	 * @return the priority of the network for this supplier, or null if the supplier is not linked to it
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
		return findNetworkPriority(network_id) != null;
	}

	/**
	 * Load the BIN list suppliers and their linked networks.
	 * 
	 * @param cn the connection
	 * @return the suppliers, by name
	 * @throws SQLException on a database failure
	 */
	static CaselessHashtable<BinListSupplier> refresh(Connection cn) throws SQLException
	{
		CaselessHashtable<BinListSupplier> table = new CaselessHashtable<BinListSupplier>();
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// Suppliers must be loaded before their links, because a link to a supplier name not
			// in the table is skipped.
			stmt = cn.prepareCall("{call cp_get_bin_list_suppliers}");
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
				while (rs.next())
				{
					String name = rs.getString(1);
					// The key is the name as read, so a "NIL" supplier is stored under "NIL" even
					// though its own name is "<UNKNOWN>".
					table.put(name, new BinListSupplier(name));
				}
				rs.close();
			}
			// The statement variable is reused for the second call, so the first statement is
			// closed here.
			stmt.close();
			stmt = cn.prepareCall("{call cp_get_bls_netwrks}");
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
				while (rs.next())
				{
					BinListSupplier bin_list_supplier = table.get(rs.getString(1));
					if (bin_list_supplier != null)
					{
						// getInt reads SQL NULL as 0, so a link without a priority gets priority 0
						// and is never null.
						bin_list_supplier.setAssociatedNetwork(rs.getString(2), rs.getInt(3));
					}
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
		return table;
	}

	@Override
	public int hashCode()
	{
		// Equality and hash depend on the name alone. Linked networks are ignored.
		return bin_list_supplier_name.hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		return (o instanceof BinListSupplier) && bin_list_supplier_name.equals(((BinListSupplier) o).bin_list_supplier_name);
	}
}
