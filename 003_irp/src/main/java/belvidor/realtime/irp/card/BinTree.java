package belvidor.realtime.irp.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ICollection;
import belvidor.realtime.sdk.util.WorkloadGovernor;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
*  The BinTree contains information on the BIN ranges that are associated
*  with each card product.
*/
public class BinTree implements ICollection
{
	
	/**
	 * The low back ground processing queue threshold
	 */
	public static final int DEFAULT_LOW_QUEUE_THRESHOLD = 100;
	
	/**
	 * Default background processing throttle % 
	 */
	public static final int DEFAULT_BACKGROUND_PROCESSING_THROTTLE = 80;
	
	/**
	 *  Root of the BinNode tree.
	 */
	private BinNode root = null;
	
	/**
	 *  Number of bins on the tree.
	 */
	private int bin_count = 0;
	

	/**
	 *  Construct an empty BinTree.
	 */
	BinTree()
	{
		// The root stands for the empty prefix and holds no candidates itself.
		root = new BinNode();
		// Register this class as an ICollection so that its size can be reported.
		CollectionRegistry.getInstance().registerCollection("BinTree.bin_count", this);
	}

	@Override
	public String toString()
	{
		return root.toString();
	}

	void insert(BinCandidate candidate)
	{
		// Start the insertion at the root each time.
		bin_count += root.insert(candidate, 0);
	}

	/**
	*  get the number of bins in the tree.
	*/
	int getBinCount()
	{
		return bin_count;
	}

	public CaselessHashtable getBinMatches(String pan, String expiry_date)
	{
		CaselessHashtable card_product_matches_per_bin_list_provider = new CaselessHashtable();

		if(pan == null)
		{
			throw new XSoftwareFailure("Called getBinMatches with null pan!");
		}
		
		boolean zero_expiry_date = false;
		// A null expiry date or "0000" counts as zero. These dates select E0 bins and skip E1
		// bins.
		if((expiry_date == null) || expiry_date.equals("0000"))
		{
			zero_expiry_date = true;
		}
		
		// Every character of the PAN must be a decimal digit for the tree walk to index children.
		char[] pan_as_char_array = new char[pan.length()];
		pan.getChars(0, pan.length(), pan_as_char_array, 0);

		// The result maps each supplier name to its longest matching candidate.
		root.setBinMatches(card_product_matches_per_bin_list_provider, pan_as_char_array, zero_expiry_date, 0);

		return card_product_matches_per_bin_list_provider;
	}

	public static BinTree populateTree(CaselessHashtable bin_list_suppliers)
		throws SQLException, XBelvidor
	{
		CallableStatement stmt = null;
		ResultSet rs = null;
		BinTree tree = new BinTree();
		String bin_name = null;
		BinCandidate bin = null;
		BinListSupplier bin_list_supplier = null;
		String description = null;
		String bin_list_supplier_name = null;
		Connection cn = null;
		
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call cp_get_bins}");

			if(stmt.execute())
			{
				rs = stmt.getResultSet();

				// Throttled loading is on unless the property is set false. When on, the governor
				// is consulted once per row so the load can yield to queued work.
				boolean governed_bintree_loading = SystemProperties.getAsBoolean("belvidor.tranmgr.governed_bintree_loading", true);
				WorkloadGovernor governor = null;
				
				if(governed_bintree_loading)
				{
					//  create a workload governor
					governor = new WorkloadGovernor(
							SystemProperties.getAsInt("belvidor.tranmgr.background_processing_throttle", DEFAULT_BACKGROUND_PROCESSING_THROTTLE),
							App.getQueue(),
							SystemProperties.getAsInt("belvidor.tranmgr.queue.low_threshold", DEFAULT_LOW_QUEUE_THRESHOLD));
				} // else governed_bintree_loading.
				
				while(rs.next())
				{
					bin_name = rs.getString(1);
					description = rs.getString(3);
					// The value is narrowed to a byte. A pan length of 0 means the bin matches a
					// PAN of any length.
					int pan_length = rs.getInt(4);
					int exclude = rs.getInt(5);
					int issuer_connected = rs.getInt(6);
					bin_list_supplier_name = rs.getString(7);
					
					// A null supplier name gets the default supplier. A name missing from the
					// table gives a null supplier, which getKey later reports as "<UNKNOWN>".
					if(bin_list_supplier_name != null)
					{
						bin_list_supplier = (BinListSupplier)bin_list_suppliers.get(bin_list_supplier_name);
					}
					else
					{
						bin_list_supplier = new BinListSupplier();
					}

					bin = new BinCandidate(	bin_name,
									(String)description,
									(byte)pan_length,
									exclude == 1 ? true : false, 
									issuer_connected == 1 ? true : false,
									bin_list_supplier );
									

					tree.insert(bin);

					// Throttle the loading so that other processing can proceed.
					if(governed_bintree_loading)
					{
						governor.timeCheck();
					}
				}
				
				// The commit is made only when the call returned a result set. Cleanup runs in
				// every case.
				JdbcManager.commit(cn, stmt, rs);
			}
		} 
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return tree;
	}

	/**
	 * @return the number of bins on the tree
	 */
	public int size()
	{
		return bin_count;		
	}
	
	
}
