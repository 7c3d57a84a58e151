package belvidor.realtime.sdk.extract;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The transactions of a batch, read with <tt>tm_batch_get_trans</tt> when the enumeration is created.
 */
public class TranProxyEnumeration implements Enumeration<ATranProxy>
{
	private Iterator<ATranProxy> trans;

	/**
	 * @param recon_entity_id the reconciliation entity of the batch
	 * @param batch_nr the number of the batch
	 * @param all whether to include the transactions that do not count towards the batch totals
	 * @throws SQLException on a database failure
	 * @throws Exception if a transaction cannot be read
	 */
	public TranProxyEnumeration(int recon_entity_id, int batch_nr, boolean all) throws SQLException, Exception
	{
		// All rows are read into memory and the connection released before the enumeration is
		// used, so no cursor stays open.
		List<ATranProxy> list = new ArrayList<ATranProxy>();
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call tm_batch_get_trans (?,?,?)}");
			stmt.setInt(1, recon_entity_id);
			stmt.setInt(2, batch_nr);
			// Passed to the procedure as 1 or 0.
			stmt.setInt(3, all ? 1 : 0);
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
				try
				{
					// each proxy reads the next row; the end of the rows ends the loop
					while (true)
					{
						// Only XExtractTranNotFound ends the loop; any other exception stops the
						// read and reaches the caller.
						list.add(new TranExtractProxyImpl(rs));
					}
				}
				catch (XExtractTranNotFound e)
				{
					// no more rows
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		// Without a result set the enumeration is empty.
		trans = list.iterator();
	}

	public boolean hasMoreElements()
	{
		return trans.hasNext();
	}

	public ATranProxy nextElement()
	{
		// Past the end this throws NoSuchElementException.
		return trans.next();
	}
}
