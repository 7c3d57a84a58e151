package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.StringTokenizer;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.BinNotProtected;
import belvidor.realtime.sdk.eventrecorder.events.ProtectedBinUnexpected;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.WorkloadGovernor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Tree of BIN candidates loaded from the database and searched by PAN. The root is a BinNode, and
 * getBinMatches casts it back to that type.
 */
class BinTree extends ABinTree 
{
	/** 
	 * Construct the bin tree
	 */
	BinTree()
	{
		// Registering under "BinTree.binCount" makes this instance visible to the collection
		// registry as soon as it is built, even though it is still empty.
		super(new BinNode());

		// Register with collection registry. 
		CollectionRegistry.getInstance().registerCollection("BinTree.binCount", this);
	}

	/**
	 * Get bin matches of different lengths.<BR>
	 * <BR> 
	 * @param pan to find the card type for
	 * @param expiry_date to find the card type for
	 * @return matching card products
	 */
	@Override
	protected CaselessHashtable<BinCandidate> getBinMatches(String pan, String expiry_date)
	{
		// This table is keyed without regard to case and is filled by the recursive walk. An empty
		// table is returned when no BIN matches the PAN.
		CaselessHashtable<BinCandidate> card_product_matches_per_bin_list_provider = new CaselessHashtable<>();
		// check if the pan is null. 
		if (pan == null)
		{
			// A null PAN is a caller error and is raised at once, rather than surfacing later as a
			// failure inside the tree walk.
			throw new XSoftwareFailure("Called getBinMatches with null pan!");
		}
		// indicate whether the expiry date was specified
		boolean zero_expiry_date = false; 	
		// if the expiry date is null or equal to zeros
		if (expiry_date == null || expiry_date.equals("0000"))
		{
			// set zero expiry date
			zero_expiry_date = true; 
		}

		// create a character array for the pan
		char[] pan_as_char_array = new char[pan.length()];	
		// copy the pan into the character array
		pan.getChars(0, pan.length(), pan_as_char_array, 0); 
		// get bin matches
		((BinNode)getRoot()).setBinMatches(card_product_matches_per_bin_list_provider, pan_as_char_array, zero_expiry_date, 0);
		// The expiry date itself is never passed down. Only the flag saying whether it was null or
		// "0000" reaches the tree.
		return card_product_matches_per_bin_list_provider;		
	}

	/**
	 * Decrypt the bin.<BR>
	 * <BR>
	 * @param bin to decrypt.
	 * @param sm the Security Manager
	 * @return The decrypted BIN.
	 */
	static String decryptBIN(String bin, belvidor.realtime.sdk.ipc.SecurityManager sm) throws XEncryptionKeyError
	{
		// remove first character and decrypt BIN
		return sm.decryptNumeric(bin.substring(1)); 
	}

	/**
	 * Populate the BIN Tree with all BINs from the database.<BR>
	 * <BR>
	 * @param cn the database connection.
	 * @param card_products all card products indexed by card product name.
	 * @param bin_list_suppliers all bin list providers indexed by name.
	 * @param network_program_map map of network program id's to network programs
	 * @param security_manager the Security Manager
	 * @return bin tree with all BINs found in the database. 
	 * @throws SQLException
	 * @throws XCardProductNotFound
	 * @throws XBinNotEncryptedCorrectly
	 * @throws XBinIncorrectlyFormatted 
	 */
	static BinTree populateTree(
		Connection cn, 
		CaselessHashtable card_products, 
		CaselessHashtable bin_list_suppliers,
		Map<String, NetworkProgram> network_program_map,
		belvidor.realtime.sdk.ipc.SecurityManager security_manager) throws SQLException, XCardProductNotFound, XBinNotEncryptedCorrectly, XBinIncorrectlyFormatted
	{
		// Rows whose network programs fail validation are collected here instead of aborting the
		// load. finish() runs in the finally block, so it is reached on both success and failure.
		DiscardedBinHandler discarded_bin_handler = new DiscardedBinHandler();
		CallableStatement stmt = null;
		ResultSet rs = null;
		BinTree tree = new BinTree();

		String bin_name = null;
		BinCandidate bin = null;	
		CardProduct card_product = null; 
		BinListSupplier bin_list_supplier = null;	
		String card_product_name = null;
		String description = null;
		String	bin_list_supplier_name = null;
		boolean should_protect_bins = true;
		boolean support_pinless_tran = false;
		String network_program_ids = null;
		
		// The two counters below are reported once, after all rows are read, so that each kind of
		// problem produces at most one event per load.
		int protected_bin_unexpected_count = 0;
		int bin_not_protected_count = 0;
		
		try 
		{
			// If the procedure returns no result set, an empty tree is returned. No events are
			// recorded in that case, and the discard handler is still finished.
			stmt = cn.prepareCall("{call cp_get_bins}");
			if (!stmt.execute())
			{
				return tree;
			}

			rs = stmt.getResultSet();

			should_protect_bins = SystemProperties.shouldProtectBins();
			// Governed loading is on by default. Each inserted BIN then calls timeCheck, which
			// throttles against the application queue so a large load can be paced against other
			// work.
			boolean governed_bintree_loading = SystemProperties.getAsBoolean("belvidor.tranmgr.governed_bintree_loading", true);
			WorkloadGovernor governor = null;
			if (governed_bintree_loading) 
			{
				governor = 
					new WorkloadGovernor(SystemProperties.getAppBackgrProcessingThrottle(), 
						App.getQueue(), 
						SystemProperties.getAppLowQueueThreshold());
			}
			
			while (rs.next())
			{						
				bin_name 				= rs.getString(1);
				card_product_name 		= rs.getString(2);
				description 			= rs.getString(3);
				int pan_length			= rs.getInt(4);
				int exclude 			= rs.getInt(5);
				int	issuer_connected 	= rs.getInt(6);
				bin_list_supplier_name 	= rs.getString(7);
				support_pinless_tran	= (rs.getInt(8) == 1) ? true : false;
				network_program_ids		= rs.getString(9);
				
				// Every BIN must reference a card product that is already loaded. One unknown name
				// aborts the whole load with XCardProductNotFound.
				card_product = (CardProduct)card_products.get(card_product_name);

				// the bin refers to a card product that does not exist
				if (card_product == null)
				{
					throw new XCardProductNotFound(card_product_name);
				}

				// if bin list provider is specified, look it up in the hashtable
				if (bin_list_supplier_name != null)
				{
					// A supplier name that is not in the table leaves bin_list_supplier as null,
					// and that null is passed on to the candidate.
					bin_list_supplier = (BinListSupplier)bin_list_suppliers.get(bin_list_supplier_name);		
				}
				// else use a default bin list provider
				else
				{	
					// A null supplier name means each such BIN gets its own default
					// BinListSupplier instance.
					bin_list_supplier = new BinListSupplier(); 
				}

				// A leading "E" marks an encrypted BIN. The BIN is decrypted even when protection
				// is switched off, and is only counted as unexpected.
				String clear_bin = bin_name;
				// if the bin begins with 'E'
				if (bin_name.startsWith("E"))
				{
					// if  BELVIDOR.TRANMGR.PROTECT_BINS=false 
					if (!should_protect_bins)
					{
						// increase count of BINs that are protected unexpectly
						protected_bin_unexpected_count++;
					}
					
					// if the security manager is null
					if (security_manager == null)
					{
						// bin cannot be decrypted
						throw new XEncryptionKeyError("There was an error inretrieving an instance of SecurityManager");
					}

					// decrypt the bin
					clear_bin = decryptBIN(bin_name, security_manager); 					
				}								

				// create a new bin candidate
				bin = new BinCandidate(
					clear_bin, 
					card_product, 
					description, 
					pan_length,
					(exclude == 1) ? true : false, 
					(issuer_connected == 1) ? true : false, 
					bin_list_supplier,
					support_pinless_tran);
				
				// A failure here discards only this BIN. The skip happens before the
				// unprotected-BIN count, so a discarded BIN is never counted as unprotected.
				try
				{
					// add the network programs config into bin 
					addNetworkProgramsToBinCandidate(bin, network_program_ids, network_program_map);
				}
				catch (Exception ex)
				{
					// The candidate already holds the decrypted BIN when it is handed to the
					// discard handler.
					discarded_bin_handler.addBin(bin, ex);
					continue;
				}

				// If bin-protection is switched on but the bin is not encrypted and is longer than 6 characters.
				if (bin_name.startsWith("E") == false && should_protect_bins == true && bin_name.length() > 6) 
				{
					// Increase count of BINs that aren't protected.
					++bin_not_protected_count;
				}
				
				// insert the bin candidate into the tree 
				tree.insert(bin);
				// check if bintree loading should be governed (defaults to true)
				if (governed_bintree_loading) 
				{
					// check time
					governor.timeCheck();
				}
			} // while
			
			// add event to report protected BIN unexpected
			if (protected_bin_unexpected_count > 0)
			{
				// Write an event reporting that protected BINs are not expected.
				EventRecorder.recordEvent(
					new ProtectedBinUnexpected(
						new Object[]{should_protect_bins, protected_bin_unexpected_count}));
			}
			
			// add event to report that BIN is not protected
			if (bin_not_protected_count > 0)
			{
				// Write an event reporting that one or more unprotected BIN exists.
				EventRecorder.recordEvent(
					new BinNotProtected(
						new Object[]{should_protect_bins, bin_not_protected_count}));
			}
			
			
			
			// An XEncryptionKeyError from decryption, or from a missing security manager, is
			// caught below and rethrown with the raw bin_name of the failing row.
			return tree; 
		}
		
		catch (XEncryptionKeyError xe)
		{
			// Other exceptions propagate unchanged, and the tree built so far is dropped.
			throw new XBinNotEncryptedCorrectly(bin_name, xe);
		}
		
		finally
		{
			// The result set is closed before its statement. If close throws, the calls after it
			// in this block are skipped.
			if (rs != null) rs.close(); 
			if (stmt != null) stmt.close(); 
			
			discarded_bin_handler.finish();
		}
	}
	
	/**
	 * Link the network programs to the BIN candiate
	 * @param bin
	 * @param network_program_ids
	 * @param network_program_map
	 * @throws XInvalidBinUnknownNetworkProgram 
	 * @throws XInvalidBinMultipleProgramsPerNetwork 
	 * @throws XInvalidBinNetworkNotLinkedToSupplier 
	 */
	static void addNetworkProgramsToBinCandidate(BinCandidate bin, String network_program_ids, Map<String, NetworkProgram> network_program_map) throws XInvalidBinUnknownNetworkProgram, XInvalidBinMultipleProgramsPerNetwork, XInvalidBinNetworkNotLinkedToSupplier
	{
		// if there's any network program specified 
		if (network_program_ids != null)
		{
			// the network program ids are comma separated
			StringTokenizer tokenizer = new StringTokenizer(network_program_ids, ",");
			// Empty tokens between commas are dropped by StringTokenizer, so "1,,2" yields two
			// ids. No spaces are trimmed, so " 2" is looked up as written.
			while (tokenizer.hasMoreElements())
			{
				// Programs that were already added to the BIN stay on it when a later id fails.
				// The caller then discards the whole BIN.
				String program_id = (String)tokenizer.nextElement();
				NetworkProgram network_program = network_program_map.get(program_id); 
				if (network_program == null)
				{
					// an unknown network program ID is set on the BIN, fail the process now.
					throw new XInvalidBinUnknownNetworkProgram(bin.getBin(), program_id);
				}
				
				bin.addNetworkProgram(network_program);
			} // while
		} // end if
		
	} // end addNetworkProgramsToBinCandidate
	
} // class
