/*
 * Each test writes rows straight into the realtime tables through update, then reads them back
 * through the static TranExtract calls and compares the proxies' values with what was inserted.
 * update returns the key that an insert's returning clause yields, so later rows can point at the
 * entity row created before them. removeRows empties the same tables after every test, so the
 * fixed transaction numbers and node names can be inserted again by the next test.
 */
package belvidor.realtime.sdk.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The transaction extract reads the transactions that the transaction manager stored in the stand-in database:
 * by number, by source node key, and those of a batch; and a node's reconciliation entities.
 */
class TranExtractTest
{
	/**
	 * Returns the first column of the first row when the statement yields a result set, as an
	 * insert with returning does, and 0 otherwise, not a row count. The statement is committed
	 * before the connection is closed, and the close in finally runs even when the statement
	 * fails.
	 */
	private static int update(String sql) throws Exception
	{
		Connection cn = JdbcManager.getRealtimeConnection();
		try (PreparedStatement stmt = cn.prepareStatement(sql))
		{
			int result = 0;
			if (stmt.execute())
			{
				ResultSet rs = stmt.getResultSet();
				rs.next();
				result = rs.getInt(1);
			}
			cn.commit();
			return result;
		}
		finally
		{
			cn.close();
		}
	}

	@AfterEach
	void removeRows() throws Exception
	{
		// Runs after each test, even a failed one, and empties transactions first, then the
		// batches and entities they name, then the nodes and key tables.
		for (String table : new String[] { "tm_trans", "tm_batches", "tm_settle_entities", "tm_nodes", "pki_keys", "pki_certmgr_config" })
			update("delete from " + table);
	}

	@Test
	void theExtractReadsTheStoredTransactionsByNumberKeyAndBatch() throws Exception
	{
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 1, 2)");
		update("insert into pki_keys (creation_date, check_value) values (now(), 'ABCDEF')");
		// The generated settlement_entity ties the batch and both transactions to this entity.
		int entity = update("insert into tm_settle_entities (node, current_date_settlement) values ('SRC', now()) returning settlement_entity");
		update("insert into tm_batches (reconciliation_entity, nr, settlement_date) values (" + entity + ", 1, now())");
		// 7001 is type 512 (0x200); 7002 is type 1056 (0x420), names 7001 as its previous
		// transaction and is flagged as a batch exception.
		update("insert into tm_trans (tran_nr, state, msg_type, source_node, source_node_key, source_node_settlement_entity,"
			+ " source_node_batch, pan, amount_tran_requested, tran_nr_prev, source_node_batch_exception, icc_data_req,"
			+ " structured_data_req) values"
			+ " (7001, 5, 512, 'SRC', 'K1', " + entity + ", 1, '4111111111111111', 1234, null, 0, '9F2608A1B2C3D4E5F60708', '13Key15Value'),"
			+ " (7002, 5, 1056, 'SRC', 'K2', " + entity + ", 1, '4111111111111111', 1234, 7001, 1, null, null)");

		ATranProxy tran = TranExtract.getTran(7001L);
		// The next transaction number 7002 comes from 7002's tran_nr_prev pointing at 7001, and
		// the stored amount 1234 reads back as 1234.0.
		assertEquals("4111111111111111|SRC|K1|512|1234.0|7002|9F2608A1B2C3D4E5F60708|13Key15Value", tran.getPan() + "|"
			+ tran.getSourceNodeName() + "|" + tran.getSourceNodeKey() + "|" + tran.getMsgType() + "|" + tran.getAmountTranRequested()
			+ "|" + tran.getTranNrNext() + "|" + tran.getIccDataReqAsString() + "|" + tran.getStructuredDataReq());
		assertEquals(7002, TranExtract.getTran("SRC", "K2", false).getTranNr());
		// With false the batch exception 7002 is left out; with true both are listed, in
		// transaction number order.
		assertEquals(List.of(7001L), nrs(TranExtract.getBatch(entity, 1).getTransactions(false)));
		assertEquals(List.of(7001L, 7002L), nrs(TranExtract.getBatch(entity, 1).getTransactions(true)));
		assertThrows(XExtractTranNotFound.class, () -> TranExtract.getTran(7999L));
	}

	@Test
	void theReconEntitiesOfANodeAreListedByItsGranularity() throws Exception
	{
		update("insert into tm_nodes (node, recon_granularity, currency_code) values ('TRM', 0, '840')");
		// This entity has no card acceptor or terminal, unlike t1 and t2.
		int switch_entity = update("insert into tm_settle_entities (node, current_date_settlement) values ('TRM', now()) returning settlement_entity");
		int t1 = update("insert into tm_settle_entities (node, card_acceptor, term_id, current_date_settlement, current_batch)"
			+ " values ('TRM', 'CA1', 'T1', now(), 4) returning settlement_entity");
		int t2 = update("insert into tm_settle_entities (node, card_acceptor, term_id, current_date_settlement)"
			+ " values ('TRM', 'CA1', 'T2', now()) returning settlement_entity");

		List<Integer> ids = new ArrayList<Integer>();
		for (Enumeration<AReconEntityProxy> entities = TranExtract.getReconEntities("TRM"); entities.hasMoreElements();)
			ids.add(entities.nextElement().getId());
		// The node-level entity is not in the list; only the two terminal entities are, t1 before
		// t2.
		assertEquals(List.of(t1, t2), ids);
		AReconEntityProxy entity = TranExtract.getReconEntity("TRM", "CA1", "T1");
		assertEquals(t1 + "|4", entity.getId() + "|" + entity.getCurrentBatchNr());
		// Asked with the node name alone, the extract returns the entity that has no card acceptor
		// or terminal.
		assertEquals(switch_entity, TranExtract.getReconEntity("TRM").getId());
		assertThrows(XExtractNodeNotFound.class, () -> TranExtract.getReconEntities("NOSUCHNODE"));
	}

	/**
	 * Keeps the enumeration's order, so comparing with a list checks the order as well as the
	 * numbers.
	 */
	private static List<Long> nrs(Enumeration<ATranProxy> trans)
	{
		List<Long> nrs = new ArrayList<Long>();
		while (trans.hasMoreElements())
			nrs.add(trans.nextElement().getTranNr());
		return nrs;
	}
}
