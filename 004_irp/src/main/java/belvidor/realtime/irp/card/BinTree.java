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
 * The <code>BinTree</code> class holds the BINs in a tree of BinNodes.
 * 
 * To find the entries in a <code>BinTree</code> for a particular PAN, the
 * tree is searched with the PAN's digits.
 */
public class BinTree implements ICollection {

    // -- Constants
    //----------------------------------------------------------------------------------------------
    public final static int DEFAULT_LOW_QUEUE_THRESHOLD = 100;
    public final static int DEFAULT_BACKGROUND_PROCESSING_THROTTLE = 80;

    // -- Members
    //-------------------------------------------------------------------------------------------------
    private BinNode root = null;
    private int bin_count = 0;
    private long last_load_time = 0;

    // -- Constructor
    //-------------------------------------------------------------------------------------------
    BinTree() {
        // The root is an empty node; every search starts here at digit index 0, so it must exist
        // before registration exposes the tree.
        root = new BinNode();
        // publish as collection so end users can introspect to what extent it is loaded
        CollectionRegistry.getInstance().registerCollection("BinTree.bin_count", this);
    }

    // -- Public Methods
    //----------------------------------------------------------------------------------------
    /**
     * Returns the contents of this <code>BinTree</code> in string representation.
     */
    @Override()
    public String toString() {
        return root.toString();
    }

    /**
     * Inserts the given bin into the table.
     * 
     * @param bin
     *            bin to be inserted into the table.
     */
    void insert(BinCandidate bin) {
        //
        // Insert bin and grab the latest bin count
        //
        bin_count = root.insert(bin, 0);
    }

    /**
     * get the bin count.
     */
    int getBinCount() {
        return bin_count;
    }

    /**
     * Gets the matching BinCandidates for the given pan, per bin list provider.
     * 
     * @param pan -
     *            the pan for which to search.
     * @param expiry_date -
     *            the expiry date
     * @return list of matching Bins.
     */
    public CaselessHashtable getBinMatches(String pan, String expiry_date) {

        // Created before the null check, so a null pan fails before any search; a pan with no
        // matching BIN returns this table empty, not null.
        CaselessHashtable card_product_matches_per_bin_list_provider = new CaselessHashtable();

        if (pan == null) {
            throw new XSoftwareFailure("Called getBinMatches with null pan!");
        }

        boolean zero_expiry_date = false;

        // A null expiry date is treated the same as "0000"; both set the zero-expiry flag passed
        // down the tree.
        if (expiry_date == null || expiry_date.equals("0000")) {
            zero_expiry_date = true;
        }

        // The digits are copied to a char array once so each node can index by depth without
        // calling charAt on the string.
        char[] pan_as_char_array = new char[pan.length()];

        pan.getChars(0, pan.length(), pan_as_char_array, 0);

        // Matches are collected into the table by the nodes themselves, keyed per bin list
        // provider; the tree is only read here.
        root.setBinMatches(card_product_matches_per_bin_list_provider, pan_as_char_array, zero_expiry_date, 0);

        return card_product_matches_per_bin_list_provider;
    }

    // -- STATIC Methods
    // ----------------------------------------------------------------------------------

    /**
     * Populates a new bin table with all bins from the database and returns it.
     * 
     * @param bin_list_suppliers
     *            collection of BinListSuppliers, keyed by name.
     * @return the BinTree
     * @throws SQLException if an error occurs populating the BinTree.
     * @throws XBelvidor if an error occurs populating the BinTree.
     */
    public static BinTree populateTree(CaselessHashtable bin_list_suppliers) throws SQLException, XBelvidor {

        CallableStatement stmt = null;
        ResultSet rs = null;

        BinTree tree = new BinTree();

        Connection cn = null;

        try {

            String bin_name = null;
            BinCandidate bin = null;
            BinListSupplier bin_list_supplier = null;
            String description = null;
            String bin_list_supplier_name = null;

            cn = JdbcManager.getDefaultConnection();

            // Result columns are read by position: 1 name, 3 description, 4 PAN length, 5 exclude
            // flag, 6 issuer-connected flag, 7 supplier name. Column 2 is never read.
            stmt = cn.prepareCall("{call cp_get_bins}");

            // If the procedure yields no result set, an empty tree is returned; the finally block
            // still releases the connection.
            if (!stmt.execute()) {
                return tree;
            }

            rs = stmt.getResultSet();

            // load a governed bin tree based on properties settings
            boolean governed_bintree_loading = SystemProperties.getAsBoolean("belvidor.tranmgr.governed_bintree_loading", true);
            WorkloadGovernor governor = null;
        
            // With governing on (the default), each inserted BIN calls timeCheck so loading yields
            // to queue work; the throttle defaults to 80 and the low queue threshold to 100.
            if (governed_bintree_loading) {
                governor = new WorkloadGovernor(SystemProperties.getAsInt("belvidor.tranmgr.background_processing_throttle", BinTree.DEFAULT_BACKGROUND_PROCESSING_THROTTLE), App.getQueue(),
                        SystemProperties.getAsInt("belvidor.tranmgr.queue.low_threshold", BinTree.DEFAULT_LOW_QUEUE_THRESHOLD));
            }

            while (rs.next()) {

                bin_name = rs.getString(1);

                description = rs.getString(3);

                int pan_length = rs.getInt(4);

                int  exclude = rs.getInt(5);

                int  issuer_connected = rs.getInt(6);

                bin_list_supplier_name = rs.getString(7);

                // Rows with no supplier name, or a name absent from bin_list_suppliers, are
                // skipped silently and not counted.
                if (bin_list_supplier_name != null) {

                    bin_list_supplier = (BinListSupplier) bin_list_suppliers.get(bin_list_supplier_name);

                    if (bin_list_supplier != null) {

                        // The PAN length is narrowed to a byte, so values above 127 wrap. Only
                        // exactly 1 counts as true for the exclude and issuer-connected flags.
                        bin = new BinCandidate(bin_name, description, (byte) pan_length, exclude == 1, issuer_connected == 1, bin_list_supplier);

                        tree.insert(bin);
                        
                        if (governed_bintree_loading) {
                            governor.timeCheck();
                        }
                    }
                }
            }
            // Commit runs only after every row is inserted; any exception skips it, and cleanup
            // still runs.
            JdbcManager.commit(cn, stmt, rs);

            return tree;

        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }
    
    /**
     * Returns the number of items in the tree.
     */
    public int size() {
        // This is the count last returned by the root insert, so it reflects only rows that passed
        // the supplier checks.
        return this.bin_count;
    }

    /**
     * Stores the time that the BinTree was last loaded, if relevant.
     * 
     * @param time the load time
     */
    public void setLoadTime(long time) {
        this.last_load_time = time;
    }

    /**
     * Gets the time that the BinTree was last loaded, if relevant.
     * 
     * @return the load time
     */
    public long getLoadTime() {
        return this.last_load_time;
    }
}
