package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The transaction manager routes a request of a source node to its sink node, returns the sink node's
 * response to the source node and stores the transaction; it declines a request it has no route for
 * and matches a reversal to its request, which it sends on to the sink node that had the request. It
 * is driven behind the licence gate: the processor is created and started as the application's
 * start-up does, without its licence check, on the stand-in database with the schema it ships and
 * the configuration rows of the README; the source and sink interchanges are sockets on this machine.
 * A cutover of a node notified of its cutovers sends it the totals of the batch it closes.
 */
class TransactionManagerTest
{
	private static final String INSTITUTION = "11111111111";
	/** Routed to ISS, an issuer sink node that stands in (DummyPosbal). */
	private static final String STAND_IN_INSTITUTION = "22222222222";

	private static ServerSocket source_interchange;
	private static ServerSocket sink_interchange;
	private static Socket source;
	private static Socket sink;
	private static TransactionManager tranmgr;

	@BeforeAll
	static void startTheTransactionManager() throws Exception
	{
		source_interchange = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		sink_interchange = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		configure();
		tranmgr = startTransactionManager();
		Socket[] interchanges = connect(source_interchange, sink_interchange);
		source = interchanges[0];
		sink = interchanges[1];
	}

	/**
	 * The processor's start-up (AppProcessor.initializeApp without the licence check): its properties
	 * and configuration are loaded and activated, which starts the nodes; the nodes hand their messages
	 * to the application's queue.
	 */
	private static TransactionManager startTransactionManager() throws Exception
	{
		Queue queue = new Queue();
		host(new ServiceApp()
		{
			@Override
			public Queue getQueue()
			{
				return queue;
			}
		});
		TransactionManager tranmgr = new TransactionManager();
		ConfigManager config_manager = new ConfigManager();
		config_manager.getConfig(PropertiesManager.getInstance());
		tranmgr.registerAppSystemProperties();
		tranmgr.registerConfigurations(config_manager);
		tranmgr.loadConfiguration();
		ConfigManager.ConfigSet config = config_manager.getNewConfigSet(null);
		tranmgr.activateConfiguration();
		config.replaceConfigSet(null);
		tranmgr.putQueue(queue);
		tranmgr.setDaemon(true);
		tranmgr.start();
		return tranmgr;
	}

	/** The connections of nodes SRC and SNK to their interchanges, once the node processors have taken them. */
	private static Socket[] connect(ServerSocket source_interchange, ServerSocket sink_interchange) throws Exception
	{
		source_interchange.setSoTimeout(20000);
		sink_interchange.setSoTimeout(20000);
		Socket[] interchanges = { source_interchange.accept(), sink_interchange.accept() };
		long deadline = System.currentTimeMillis() + 20000;
		while (!(Config.getNodeByName("SRC").isConnected() && Config.getNodeByName("SNK").isConnected())
			&& System.currentTimeMillis() < deadline)
		{
			Thread.sleep(10);
		}
		return interchanges;
	}

	@AfterAll
	static void stopTheTransactionManager() throws Exception
	{
		tranmgr.close();
		host(null);
		// the rows of this test go: the stand-in database serves the module's other tests too
		sql("DELETE FROM tm_tran_notifications");
		sql("DELETE FROM tm_trans WHERE source_node = 'SRC'");
		sql("DELETE FROM tm_batches WHERE reconciliation_entity IN (SELECT settlement_entity FROM tm_settle_entities WHERE node IN ('SRC', 'SNK', 'ISS'))");
		sql("DELETE FROM tm_settle_entities WHERE node IN ('SRC', 'SNK', 'ISS')");
		sql("DELETE FROM tm_routes_by_inst WHERE node IN ('SNK', 'ISS')");
		sql("DELETE FROM tm_source_nodes WHERE node = 'SRC'");
		sql("DELETE FROM tm_sink_nodes WHERE node IN ('SNK', 'ISS')");
		sql("DELETE FROM tm_nodes WHERE node IN ('SRC', 'SNK', 'ISS')");
		sql("DELETE FROM pki_certmgr_config WHERE host = '127.0.0.1' AND service_port = 1");
		sql("DELETE FROM pki_keys WHERE check_value = 'check'");
		sql("DELETE FROM tasks WHERE name = 'TM'");
		sql("DELETE FROM support_event_log_open WHERE event_nr IN (SELECT event_nr FROM support_event_log WHERE entity = 'TM')");
		sql("DELETE FROM support_event_log WHERE entity = 'TM'");
	}

	/** Makes the service application the one App stands for (null for none). */
	private static void host(ServiceApp app) throws Exception
	{
		Method register = App.class.getDeclaredMethod("registerServiceApp", ServiceApp.class);
		register.setAccessible(true);
		register.invoke(null, app);
	}

	/**
	 * The configuration rows (as the README says): source node SRC and sink node SNK, whose
	 * interchanges are the sockets of this test (SNK notified of its cutovers), and the institution
	 * routed to SNK (routing group RG); issuer sink node ISS, which stands in (no interchange listens),
	 * and its institution; the certificate management service, which this test does
	 * without (no card numbers), and the current data key.
	 */
	private static void configure() throws Exception
	{
		sql("INSERT INTO tm_nodes (node, ip_address, port_nr, currency_code, cmp_ind) VALUES ('SRC', '127.0.0.1', ?, '840', 2)",
			Integer.toString(source_interchange.getLocalPort()));
		sql("INSERT INTO tm_nodes (node, ip_address, port_nr, currency_code, cmp_ind, notify_auto_settle) VALUES ('SNK', '127.0.0.1', ?, '840', 2, 1)",
			Integer.toString(sink_interchange.getLocalPort()));
		sql("INSERT INTO tm_source_nodes (node, routing_group) VALUES ('SRC', 'RG')");
		sql("INSERT INTO tm_sink_nodes (node, transmit_limit, allocate_sys_trace_audit_no) VALUES ('SNK', 3, 1)");
		sql("INSERT INTO tm_routes_by_inst (institution, routing_group, node) VALUES (?, 'RG', 'SNK')", INSTITUTION);
		sql("INSERT INTO tm_nodes (node, ip_address, port_nr, currency_code, cmp_ind) VALUES ('ISS', '127.0.0.1', ?, '840', 2)",
			Integer.toString(freePort()));
		sql("INSERT INTO tm_sink_nodes (node, authorization_capability, authorizer_type, issuer_name) VALUES ('ISS', 1, 0, 'DummyPosbal')");
		sql("INSERT INTO tm_routes_by_inst (institution, routing_group, node) VALUES (?, 'RG', 'ISS')", STAND_IN_INSTITUTION);
		sql("INSERT INTO pki_certmgr_config (host, service_port) VALUES ('127.0.0.1', 1)");
		sql("INSERT INTO pki_keys (creation_date, check_value) VALUES (?, 'check')", new Timestamp(System.currentTimeMillis()));
		// SNK's reconciliation entity (which allocates SNK's system trace numbers after 500), whose open batch has 3 credits
		sql("INSERT INTO tm_settle_entities (node, current_date_settlement, sys_trace) VALUES ('SNK', ?, 500)", new Timestamp(System.currentTimeMillis()));
		sql("INSERT INTO tm_batches (reconciliation_entity, nr, settlement_date, nr_credits)"
			+ " SELECT settlement_entity, 1, current_date_settlement, 3 FROM tm_settle_entities WHERE node = 'SNK'");
	}

	/** Runs a statement of the stand-in database with the values as its parameters. */
	private static void sql(String statement, Object... values) throws Exception
	{
		try (Connection cn = JdbcManager.getDefaultConnection(); PreparedStatement stmt = cn.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
			{
				stmt.setObject(i + 1, values[i]);
			}
			stmt.execute();
			cn.commit();
		}
	}

	/** The columns of the stored transactions of the source node's key, in the order they were stored. */
	private static List<Object[]> stored(String source_node_key, String... columns) throws Exception
	{
		List<Object[]> rows = new ArrayList<Object[]>();
		Connection cn = JdbcManager.getDefaultConnection();
		try (PreparedStatement stmt = cn.prepareStatement("SELECT " + String.join(", ", columns)
				+ " FROM tm_trans WHERE source_node = 'SRC' AND source_node_key = ? ORDER BY tran_nr"))
		{
			stmt.setString(1, source_node_key);
			try (ResultSet rs = stmt.executeQuery())
			{
				while (rs.next())
				{
					Object[] row = new Object[columns.length];
					for (int i = 0; i < row.length; i++)
					{
						row[i] = rs.getObject(i + 1);
					}
					rows.add(row);
				}
			}
			cn.commit();
		}
		finally
		{
			// back to the pool, as the test polls
			JdbcManager.cleanup(cn);
		}
		return rows;
	}

	/** An account-based purchase: from the account (field 102) at the receiving institution (field 100). */
	private static TranmgrMsg request(String switch_key, String institution) throws Exception
	{
		TranmgrMsg msg = new TranmgrMsg();
		msg.putMsgType(0x200);
		msg.putField(3, "000000");
		msg.putField(4, "000000010000");
		msg.putField(7, "1212175500");
		msg.putField(11, switch_key.substring(switch_key.length() - 6));
		msg.putField(12, "175500");
		msg.putField(13, "1212");
		msg.putField(25, "00");
		msg.putField(41, "TERM0001");
		msg.putField(42, "MERCHANT0000001");
		msg.putField(49, "840");
		msg.putField(100, institution);
		msg.putField(102, "0123456789");
		msg.putPrivField(2, switch_key);
		return msg;
	}

	private static void send(Socket socket, TranmgrMsg msg) throws Exception
	{
		byte[] data = msg.toMsg();
		OutputStream out = socket.getOutputStream();
		out.write(new byte[] { (byte)(data.length >> 8), (byte)data.length });
		out.write(data);
		out.flush();
	}

	/** Reads the messages the node's interchange gets until one of the message type. */
	private static TranmgrMsg receive(Socket socket, int msg_type) throws Exception
	{
		socket.setSoTimeout(20000);
		DataInputStream in = new DataInputStream(socket.getInputStream());
		while (true)
		{
			byte[] data = new byte[in.readUnsignedShort()];
			in.readFully(data);
			TranmgrMsg msg = new TranmgrMsg();
			msg.fromMsg(data);
			if (msg.getMsgType() == msg_type)
				return msg;
		}
	}

	/**
	 * A request of the source node that the sink node approves: its response at the source node. The
	 * sink node gets the request under the system trace number it allocates, which is stored.
	 */
	private static TranmgrMsg approve(String switch_key) throws Exception
	{
		TranmgrMsg request = request(switch_key, INSTITUTION);
		send(source, request);

		TranmgrMsg to_sink = receive(sink, 0x200);
		assertEquals("000000010000", to_sink.getField(4));
		assertNotEquals(request.getField(11), to_sink.getField(11));
		assertEquals(stored(switch_key, "sink_node_req_sys_trace").get(0)[0], to_sink.getField(11));
		to_sink.putMsgType(0x210);
		to_sink.putField(38, "AB1234");
		to_sink.putField(39, "00");
		send(sink, to_sink);

		TranmgrMsg to_source = receive(source, 0x210);
		assertEquals(request.getField(11), to_source.getField(11));
		return to_source;
	}

	/**
	 * The application's own start (App main, in a process of its own) closes its open support event 5001
	 * (the low word of the event it closes) before the licence check refuses; 5002 stays open.
	 */
	@Test
	void theApplicationsStartClosesItsOpenSupportEventBeforeTheLicenceCheck(@TempDir Path env_dir) throws Exception
	{
		sql("INSERT INTO tasks (name, command_host, command_port) VALUES ('TM', '127.0.0.1', ?)", Integer.toString(freePort()));
		sql("INSERT INTO support_event_log (event_id, entity, date_time) VALUES (5001, 'TM', now()), (5002, 'TM', now())");
		sql("INSERT INTO support_event_log_open SELECT event_nr FROM support_event_log WHERE entity = 'TM'");
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Dbelvidor.env.dir=" + env_dir, "-Dbelvidor.jdbc.datasource.bindings=" + JdbcManager.getDataSourceBindings(),
			"-cp", System.getProperty("java.class.path"), App.class.getName(), "TM", "1", TransactionManager.class.getName())
			.redirectErrorStream(true).redirectOutput(env_dir.resolve("out.txt").toFile()).start();
		assertTrue(process.waitFor(90, TimeUnit.SECONDS), "the application did not stop");
		assertEquals(1, process.exitValue());

		// no 317 (the failed close)
		assertEquals(List.of(), events("SELECT event_id FROM support_event_log WHERE entity = 'TM' AND event_id = 317"));
		assertEquals(List.of(5002), events("SELECT l.event_id FROM support_event_log_open o JOIN support_event_log l ON l.event_nr = o.event_nr WHERE entity = 'TM'"));
	}

	private static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	private static List<Object> events(String query) throws Exception
	{
		List<Object> events = new ArrayList<Object>();
		try (Connection cn = JdbcManager.getDefaultConnection(); PreparedStatement stmt = cn.prepareStatement(query); ResultSet rs = stmt.executeQuery())
		{
			while (rs.next())
				events.add(rs.getObject(1));
			cn.commit();
		}
		return events;
	}

	@Test
	void aRequestGoesToTheSinkNodeAndItsResponseBackToTheSource() throws Exception
	{
		TranmgrMsg to_source = approve("SRC000000001");
		assertEquals("00", to_source.getField(39));
		assertEquals("AB1234", to_source.getField(38));
		assertEquals("000000010000", to_source.getField(4));
		assertEquals("SRC000000001", to_source.getPrivField(2));

		// stored: routed to SNK, approved, ended (state 99)
		List<Object[]> stored = stored("SRC000000001", "sink_node", "rsp_code_req_rsp", "auth_id_rsp", "amount_tran_requested", "state");
		assertEquals(1, stored.size());
		assertArrayEquals(new Object[] { "SNK", "00", "AB1234", 10000.0, 99 }, stored.get(0));
	}

	@Test
	void anApprovedRequestIsInItsSourceNodesBatchAndNoException() throws Exception
	{
		approve("SRC000000005");

		// the source node's current batch took it: no batch exception
		assertEquals(0, stored("SRC000000005", "source_node_batch_exception").get(0)[0]);
	}

	@Test
	void aReversalIsMatchedToItsRequest() throws Exception
	{
		approve("SRC000000003");
		TranmgrMsg reversal = request("SRC000000004", INSTITUTION);
		reversal.putMsgType(0x420);
		reversal.putField(90, "020000000300000000000000000000000000000000");
		reversal.putPrivField(11, "SRC000000003");
		send(source, reversal);

		TranmgrMsg to_source = receive(source, 0x430);
		assertEquals("SRC000000004", to_source.getPrivField(2));
		// the reversal's transaction follows its request's in the chain of transactions
		Object request_tran_nr = stored("SRC000000003", "tran_nr").get(0)[0];
		assertArrayEquals(new Object[] { request_tran_nr, "SRC000000003" },
			stored("SRC000000004", "tran_nr_prev", "source_node_original_key").get(0));

		// the request went to SNK, so its reversal goes on to SNK, under SNK's reversal trace number and
		// with the original data elements of the request as SNK had it; SNK's answer ends it
		TranmgrMsg to_sink = receive(sink, 0x420);
		assertEquals("000000010000", to_sink.getField(4));
		assertEquals("0200" + stored("SRC000000003", "sink_node_req_sys_trace").get(0)[0] + "1212175500" + "0".repeat(22),
			to_sink.getField(90));
		to_sink.putMsgType(0x430);
		to_sink.putField(39, "00");
		send(sink, to_sink);
		long deadline = System.currentTimeMillis() + 20000;
		while (!stored("SRC000000004", "state").get(0)[0].equals(99) && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(50);
		}
		assertEquals(99, stored("SRC000000004", "state").get(0)[0]);
		assertNotEquals("000004", to_sink.getField(11));
		assertArrayEquals(new Object[] { to_sink.getField(11), to_sink.getField(90) },
			stored("SRC000000004", "sink_node_rev_sys_trace", "sink_node_original_data").get(0));
	}

	/**
	 * A reversal that the issuer sink node answers standing in, of a request it answered itself (nothing to
	 * reverse there): the reversal is stored, and so is the request's new cancellation state (unknown before).
	 */
	@Test
	void aReversalAnsweredInStandInStoresItsRequestsCancellationState() throws Exception
	{
		send(source, request("SRC000000006", STAND_IN_INSTITUTION));
		receive(source, 0x210);
		TranmgrMsg reversal = request("SRC000000007", STAND_IN_INSTITUTION);
		reversal.putMsgType(0x400);
		reversal.putField(90, "020000000600000000000000000000000000000000");
		reversal.putPrivField(11, "SRC000000006");
		send(source, reversal);

		receive(source, 0x410);
		assertNotNull(stored("SRC000000006", "cancellation_state").get(0)[0]);
	}

	@Test
	void aCutoverOfANodeNotifiedOfItsCutoversSendsItTheClosedBatchsTotals() throws Exception
	{
		// the cause of the cutover command
		Config.getNodeByName("SNK").queueNodeCutoverEvent(2);

		TranmgrMsg advice = receive(sink, 0x520);
		assertEquals("0000000003", advice.getField(74));
	}

	@Test
	void aRequestWithoutARouteIsDeclined() throws Exception
	{
		send(source, request("SRC000000002", "99999999999"));

		TranmgrMsg to_source = receive(source, 0x210);
		// 92: the transaction cannot be routed
		assertEquals("92", to_source.getField(39));
		assertEquals("000000000000", to_source.getField(4));
		assertEquals("SRC000000002", to_source.getPrivField(2));
	}
}
