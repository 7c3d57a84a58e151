package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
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

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The transaction manager routes a request of a source node to its sink node and returns the sink
 * node's response to the source node. It is driven behind the licence gate: the processor and its
 * configuration are created directly (as the application's start-up does, without its licence
 * check), over a stand-in database; the source and sink interchanges are sockets on this machine.
 */
class TransactionManagerTest
{
	private static final String INSTITUTION = "11111111111";
	private static final AtomicLong tran_nr = new AtomicLong(1000);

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
		source_interchange.setSoTimeout(20000);
		sink_interchange.setSoTimeout(20000);
		TestDatabase.start(TransactionManagerTest::rows);

		// the application's queue, which the nodes hand their messages to
		Queue queue = new Queue();
		host(new ServiceApp()
		{
			@Override
			public Queue getQueue()
			{
				return queue;
			}
		});

		// the processor's start-up (AppProcessor.initializeApp without the licence check): its
		// properties and configuration are loaded and activated, which starts the nodes
		tranmgr = new TransactionManager();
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

		source = source_interchange.accept();
		sink = sink_interchange.accept();
		// messages flow once the node processors have taken the connections
		long deadline = System.currentTimeMillis() + 20000;
		while (!(Config.getNodeByName("SRC").isConnected() && Config.getNodeByName("SNK").isConnected())
			&& System.currentTimeMillis() < deadline)
		{
			Thread.sleep(10);
		}
	}

	@AfterAll
	static void stopTheTransactionManager() throws Exception
	{
		tranmgr.close();
		host(null);
	}

	/** Makes the service application the one App stands for (null for none). */
	private static void host(ServiceApp app) throws Exception
	{
		Method register = App.class.getDeclaredMethod("registerServiceApp", ServiceApp.class);
		register.setAccessible(true);
		register.invoke(null, app);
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

	@Test
	void aRequestGoesToTheSinkNodeAndItsResponseBackToTheSource() throws Exception
	{
		send(source, request("SRC000000001", INSTITUTION));

		TranmgrMsg to_sink = receive(sink, 0x200);
		assertEquals("000000010000", to_sink.getField(4));
		to_sink.putMsgType(0x210);
		to_sink.putField(38, "AB1234");
		to_sink.putField(39, "00");
		send(sink, to_sink);

		TranmgrMsg to_source = receive(source, 0x210);
		assertEquals("00", to_source.getField(39));
		assertEquals("AB1234", to_source.getField(38));
		assertEquals("000000010000", to_source.getField(4));
		assertEquals("SRC000000001", to_source.getPrivField(2));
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
