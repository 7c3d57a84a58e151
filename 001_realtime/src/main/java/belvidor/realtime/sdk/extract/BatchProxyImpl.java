/*
 * Reads a batch once, in the constructor, from the first row of tm_batch_get, and keeps the five
 * columns in fields; the getters only return them, so later database changes are not seen. Without
 * a result set or a row, the constructor throws XExtractBatchNotFound after the connection is
 * released.
 */
package belvidor.realtime.sdk.extract;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * A batch read with <tt>tm_batch_get</tt>.
 */
class BatchProxyImpl extends ABatchProxy
{
	private int recon_entity_id;
	private int nr;
	private Date settlement_date;
	private Date begin_time;
	private Date end_time;

	BatchProxyImpl(int recon_entity_id, int batch_nr) throws XExtractBatchNotFound, SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		boolean found = false;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call tm_batch_get(?,?)}");
			stmt.setInt(1, recon_entity_id);
			stmt.setInt(2, batch_nr);
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
				if (rs.next())
				{
					found = true;
					// The entity id and batch number are taken from the row, not from the
					// constructor's arguments.
					this.recon_entity_id = rs.getInt(1);
					this.nr = rs.getInt(2);
					this.settlement_date = rs.getTimestamp(3);
					this.begin_time = rs.getTimestamp(4);
					this.end_time = rs.getTimestamp(5);
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		// Thrown after the finally block, so cleanup has already run.
		if (!found)
		{
			throw new XExtractBatchNotFound();
		}
	}

	public int getReconEntityId()
	{
		return recon_entity_id;
	}

	public int getNr()
	{
		return nr;
	}

	public Date getSettlementDate()
	{
		return settlement_date;
	}

	public Date getBeginTime()
	{
		return begin_time;
	}

	public Date getEndTime()
	{
		return end_time;
	}
}
