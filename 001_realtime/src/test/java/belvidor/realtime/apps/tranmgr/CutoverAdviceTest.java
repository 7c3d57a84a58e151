package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A cutover of a sink node notified of its cutovers sends it a reconciliation advice (0520) with the
 * totals of the batch it closes. The transaction manager starts as TransactionManagerTest starts it,
 * over canned rows (TestDatabase): the stand-in database cannot serve the cutover, because
 * tm_batch_advance registers an OUT parameter and gives a result set too, which pgjdbc does not give
 * from one call.
 */
class CutoverAdviceTest
{
	private static final String INSTITUTION = "11111111111";
	private static final AtomicLong tran_nr = new AtomicLong(1000);

	private static ServerSocket source_interchange;
	private static ServerSocket sink_interchange;
	private static Socket sink;
	private static TransactionManager tranmgr;

	@BeforeAll
	static void startTheTransactionManager() throws Exception
	{
		source_interchange = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		sink_interchange = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		TestDatabase.start(CutoverAdviceTest::rows);
		tranmgr = TransactionManagerTest.startTransactionManager();
		sink = TransactionManagerTest.connect(source_interchange, sink_interchange)[1];
	}

	@AfterAll
	static void stopTheTransactionManager() throws Exception
	{
		tranmgr.close();
		TransactionManagerTest.host(null);
	}

	/** The configuration: source node SRC, sink node SNK, the institution routed to SNK. */
	private static List<Object[]> rows(String sql, Map<Integer, Object> params)
	{
		String s = sql.toLowerCase();
		if (s.contains("from tm_source_nodes"))
			return row("SRC");
		if (s.contains("from tm_sink_nodes"))
			return row("SNK");
		if (s.contains("tm_node_get"))
		{
			int port = "SRC".equals(params.get(1)) ? source_interchange.getLocalPort() : sink_interchange.getLocalPort();
			// address, port, granularity (node), completions (all), request timeout (s), ..., notified
			// of its cutovers (SNK), ..., currency
			return row("127.0.0.1", port, 3, 0, 30, null, 0, "SRC".equals(params.get(1)) ? 0 : 1, null, 0, "840");
		}
		if (s.contains("tm_source_node_get"))
			// ..., routing group
			return row(0, 0, 0, "RG");
		if (s.contains("tm_sink_node_get"))
			// transmit limit, ...
			return row(3);
		if (s.contains("tm_routes_by_inst"))
			// institution, routing group, single message capture, sink node
			return row(INSTITUTION, "RG", 0, "SNK", null);
		if (s.contains("tm_settle_entity_ins_switch"))
			// the node's reconciliation entity: its id
			return row(null, 7);
		if (s.contains("tm_settle_entity_load_switch"))
			// the entity the node loads at start-up: id, batch, date
			return row(7, 1, new Timestamp(System.currentTimeMillis()));
		if (s.contains("tm_settle_entity_get"))
			// batch, date, -, state
			return row(1, new Timestamp(System.currentTimeMillis()), null, 0);
		if (s.contains("tm_batch_get"))
			// its batch: entity, number, date, ..., 3 credits
			return row(7, 1, new Timestamp(System.currentTimeMillis()), null, null, null, null, null, 3);
		if (s.contains("tm_batch_advance"))
			// the batch a cutover opens
			return row(7, 2, new Timestamp(System.currentTimeMillis()));
		if (s.contains("pki_certmgr_config"))
			// the certificate management service, which this test does without (no card numbers)
			return row("127.0.0.1", 1);
		if (s.contains("pki_keys_get"))
			return row(1);
		if (s.contains("tm_tran_get_next_tran_nr"))
			return row(tran_nr.incrementAndGet());
		return Collections.emptyList();
	}

	private static List<Object[]> row(Object... columns)
	{
		return Collections.singletonList(columns);
	}

	@Test
	void aCutoverOfANodeNotifiedOfItsCutoversSendsItTheClosedBatchsTotals() throws Exception
	{
		// the cause of the cutover command
		Config.getNodeByName("SNK").queueNodeCutoverEvent(2);

		TranmgrMsg advice = TransactionManagerTest.receive(sink, 0x520);
		assertEquals("0000000003", advice.getField(74));
	}
}
