package belvidor.realtime.sdk.card.binloader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Loads the BINs that a {@link IBinFileParser} reads from a BIN file into the <tt>cp_bins</tt> table.
 * <p>
 * The BINs read are first written to the working file <tt>bins.txt</tt> in the working directory (one
 * comma-separated record per BIN). The BINs of the parser's BIN list suppliers are then replaced by the BINs read,
 * in one transaction.
 */
public class BinLoader
{
	/** The name of the working file, in the working directory. */
	public static final String WORKING_FILE = "bins.txt";

	private IBinFileParser parser;
	private String working_dir;
	private String username;
	private String password;
	/** The delay, in milliseconds, after each BIN inserted. */
	private long delay = 0;

	/**
	 * Constructor.
	 * 
	 * @param parser the parser of the BIN file
	 * @param working_dir the working directory
	 * @param username the user name for the default data source, or null for the data source's own
	 * @param password the password for the user name
	 */
	public BinLoader(IBinFileParser parser, String working_dir, String username, String password)
	{
		this.parser = parser;
		this.working_dir = working_dir;
		this.username = username;
		this.password = password;
	}

	/**
	 * @param delay the delay, in milliseconds, after each BIN inserted (the throttle)
	 */
	public void setDelay(long delay)
	{
		this.delay = delay;
	}

	/**
	 * Read all the BINs from the parser into the working file.
	 * 
	 * @return the BINs read, in file order
	 * @throws Exception on a failure to read the BIN file or write the working file
	 */
	public List<Bin> readBins() throws Exception
	{
		List<Bin> bins = new ArrayList<Bin>();
		// FileWriter without the append flag truncates any bins.txt left by an earlier run.
		PrintWriter writer = new PrintWriter(new FileWriter(new File(working_dir, WORKING_FILE)));
		try
		{
			while (parser.hasMoreBins())
			{
				Bin bin = parser.nextBin();
				bins.add(bin);
				// One line per BIN, with the fields unquoted. For example, BIN 412345 of length
				// 16, product P, supplier S, connected and not excluded gives "412345,16,P,S,1,0".
				writer.println(bin.getBin() + "," + bin.getPanLength() + "," + bin.getCardProduct() + ","
					+ bin.getBinListSupplier() + "," + (bin.isIssuerConnected() ? 1 : 0) + "," + (bin.isExcluded() ? 1 : 0));
			}
		}
		finally
		{
			writer.close();
		}
		// PrintWriter swallows IOExceptions, so checkError after close is the only way a failed
		// write shows up.
		if (writer.checkError())
		{
			throw new IOException("Could not write the working file " + new File(working_dir, WORKING_FILE));
		}
		return bins;
	}

	/**
	 * Read all the BINs from the parser, and replace the BINs of the parser's BIN list suppliers in
	 * <tt>cp_bins</tt> with them.
	 * 
	 * @return the number of BINs loaded
	 * @throws Exception on a failure to read the BIN file or to update the database; the database is then left as
	 *             it was
	 */
	public int loadBins() throws Exception
	{
		// The whole file is read before the database is touched, so a parse failure leaves cp_bins
		// unchanged.
		List<Bin> bins = readBins();
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = (username == null) ? JdbcManager.getDefaultConnection() : JdbcManager.getDefaultConnection(username, password);
			// The deletes and inserts are committed together at the end, and any failure between
			// them is rolled back below.
			stmt = cn.prepareStatement("DELETE FROM cp_bins WHERE bin_list_supplier = ?");
			// A supplier listed by the parser has its old BINs deleted even when the file holds
			// none for it.
			for (String bin_list_supplier : parser.getBinListSuppliers())
			{
				stmt.setString(1, bin_list_supplier);
				stmt.executeUpdate();
			}
			// Close the delete statement before the variable is reused; otherwise the finally
			// block would clean up only the insert statement.
			stmt.close();
			stmt = cn.prepareStatement("INSERT INTO cp_bins (bin, card, pan_length, exclude, issuer_connected, bin_list_supplier) "
				+ "VALUES (?, ?, ?, ?, ?, ?)");
			for (Bin bin : bins)
			{
				stmt.setString(1, bin.getBin());
				stmt.setString(2, bin.getCardProduct());
				stmt.setInt(3, bin.getPanLength());
				stmt.setInt(4, bin.isExcluded() ? 1 : 0);
				stmt.setInt(5, bin.isIssuerConnected() ? 1 : 0);
				stmt.setString(6, bin.getBinListSupplier());
				stmt.executeUpdate();
				// Each sleep lengthens the open transaction. For example, 10,000 BINs at 5 ms adds
				// 50 seconds.
				if (delay > 0)
				{
					Thread.sleep(delay);
				}
			}
			JdbcManager.commit(cn, stmt);
		}
		catch (Exception e)
		{
			if (cn != null)
			{
				try
				{
					cn.rollback();
				}
				catch (SQLException x)
				{
					// the original failure is reported
				}
			}
			// Rethrown after the rollback; the finally block still releases the connection and
			// statement.
			throw e;
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
		// This counts the BINs inserted, not the rows deleted.
		return bins.size();
	}
}
