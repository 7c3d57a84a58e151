package belvidor.realtime.sdk.extract;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * A reconciliation entity read with <tt>tm_settle_entity_get</tt>. An entity named by its node (and card acceptor,
 * acquirer or terminal) is first looked up among the node's entities of that granularity, whose rows hold the entity
 * id followed by the identifying values.
 */
class ReconEntityProxyImpl extends AReconEntityProxy
{
	private int id;
	private int current_batch_nr;
	private Date current_date;

	/**
	 * The switch-level entity of a node.
	 */
	ReconEntityProxyImpl(String node_name) throws SQLException, XExtractReconEntityNotFound
	{
		// Both values are null, so the first row of the node's switch-level entities is taken.
		this(findId("{call tm_get_switch_settle_entities (?)}", node_name, null, null));
	}

	/**
	 * The card-acceptor-level or acquirer-level entity of a node.
	 */
	ReconEntityProxyImpl(String node_name, boolean is_card_acceptor_granularity, String card_acceptor_or_acquirer)
		throws SQLException, XExtractReconEntityNotFound
	{
		// The card acceptor or acquirer is compared with column 2 only; column 3 is not checked.
		this(findId(is_card_acceptor_granularity ? "{call tm_get_cardacc_settle_entities (?)}"
			: "{call tm_get_acqr_settle_entities (?)}", node_name, card_acceptor_or_acquirer, null));
	}

	/**
	 * The terminal-level entity of a node.
	 */
	ReconEntityProxyImpl(String node_name, String card_acceptor_id_code, String card_acceptor_terminal_id)
		throws SQLException, XExtractReconEntityNotFound
	{
		// The card acceptor id code is compared with column 2 and the terminal id with column 3.
		this(findId("{call tm_get_term_settle_entities (?)}", node_name, card_acceptor_id_code, card_acceptor_terminal_id));
	}

	/**
	 * Reads the entity's current batch number and date; the id is set only once the row has been
	 * found.
	 */
	ReconEntityProxyImpl(int recon_entity_id) throws SQLException, XExtractReconEntityNotFound
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		boolean found = false;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call tm_settle_entity_get(?)}");
			stmt.setInt(1, recon_entity_id);
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
				if (rs.next())
				{
					found = true;
					current_batch_nr = rs.getInt(1);
					current_date = rs.getTimestamp(2);
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		if (!found)
		{
			throw new XExtractReconEntityNotFound();
		}
		this.id = recon_entity_id;
	}

	/**
	 * @return the id of the first entity of the node whose identifying values (the columns after the id) match
	 */
	private static int findId(String query, String node_name, String value_1, String value_2)
		throws SQLException, XExtractReconEntityNotFound
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		Integer id = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, node_name);
			// Unlike the other calls, executeQuery is used, which throws SQLException if the call
			// yields no result set.
			rs = stmt.executeQuery();
			// Stops at the first matching row; the remaining rows are not read.
			while (id == null && rs.next())
			{
				// A null value matches any row. The match is exact and case-sensitive, and a NULL
				// column never matches a value.
				if ((value_1 == null || value_1.equals(rs.getString(2))) && (value_2 == null || value_2.equals(rs.getString(3))))
				{
					id = rs.getInt(1);
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		if (id == null)
		{
			throw new XExtractReconEntityNotFound();
		}
		return id;
	}

	public int getId()
	{
		return id;
	}

	public int getCurrentBatchNr()
	{
		return current_batch_nr;
	}

	public Date getCurrentDate()
	{
		return current_date;
	}
}
