package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.InterchangeProcessor;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;
import visahost.VisaHost;

/**
 * The Visa interchange as its application runs it (InterchangeProcessor with InterchangeVisaBase12
 * and the VisaBase12 driver), behind the licence gate: the processor is created and started as the
 * start-up does, without its licence check, with its node, sap, connection and sink pipeline read
 * from the stand-in database. The test plays the transaction manager (a client of the node's sink
 * port); the stand-in Visa host answers on the connection that the node's client sap makes, on
 * this machine.
 */
class VisaBase12InterchangeTest
{
	private static final String NODE = "VisaIC";
	/** The application's second node, a source node that collects the Base II incoming file. */
	private static final String BASE2_NODE = "VisaIn";
	/** A TC 06 (credit voucher) TCR 0, 168 characters, in the order of its fields. */
	private static final String TCR0 = "06" + "0" + "0" + "4761739001010010" + "000" + "N" + " " + " "
		+ "7" + "412345" + "5001" + "00000012345" + "6" + "10000001" + "1212"
		+ "000000001000" + "840" + "000000001000" + "840"
		+ "SHOP                     " + "SAN FRANCISCO" + "US " + "5999" + "94101" + "CA "
		+ " " + " " + "1" + "00" + "9" + " " + "123456" + "5" + " " + "1" + " " + "05" + "5001" + "0";
	private static java.nio.file.Path data_dir;
	private static int base2_tranmgr_port;
	private static ServerSocket visa_host;
	private static Socket tranmgr;
	private static InterchangeProcessor processor;

	@BeforeAll
	static void startTheInterchange() throws Exception
	{
		// No application queue regulation, no performance counters, BINs loaded at once.
		System.setProperty("belvidor.node.queue.threshold", "0");
		System.setProperty("belvidor.rtfw.testing", "dummy_perfmon_instances");
		System.setProperty("belvidor.tranmgr.governed_bintree_loading", "false");
		// The Base II node looks for its incoming file a moment after the transaction manager connects.
		System.setProperty("belvidor.visabase2.file_timeout", "200");

		visa_host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		visa_host.setSoTimeout(20000);
		int tranmgr_port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			tranmgr_port = free.getLocalPort();
		}
		String visa_address = "127.0.0.1," + visa_host.getLocalPort();
		// The certificate manager that the start-up's security manager connects to (none runs
		// here: a closed port of this machine), and the active Belvidor key.
		sql("delete from pki_certmgr_config");
		sql("insert into pki_certmgr_config (host, service_port) values ('127.0.0.1', ?)", tranmgr_port);
		sql("delete from pki_keys where key_nr = 91");
		sql("insert into pki_keys (key_nr, creation_date, check_value) values (91, now(), '000000')");
		sql("delete from node where node = ?", NODE);
		sql("insert into node (node, node_interface, sink_node, sink_port, user_parameters) values (?, ?, 'VisaSnk', ?, '-s123456')",
			NODE, NODE, tranmgr_port);
		// A client sap (type 0, 2-byte length header) with no local address; its connection the host.
		sql("insert into node_saps (node, sap, sap_type, protocol) values (?, 'VisaHost', 0, 0)", NODE);
		sql("insert into node_conns (node, sap, address) values (?, 'VisaHost', ?)", NODE, visa_address);
		// The sink pipeline: the NRL BIN decline driver, by its custom class name.
		sql("insert into cfg_custom_classes (unique_name, category, display_name, class_name) values ('DeclineNRLBin', 'NODE INTEGRATION', 'NRL BIN decline', 'belvidor.realtime.irp.nid.DeclineNRLBinIntegrationDriver')");
		sql("insert into tm_integration_pipeline (node, source_pipeline, position_in_pipeline, name, integration_driver, integration_driver_parameters) values (?, 0, 1, 'NRL', 'NODE INTEGRATION:DeclineNRLBin', '-blsVISA -nrlblsNRL')", NODE);
		sql("insert into cp_bins (bin, description, pan_length, bin_list_supplier) values ('476173', 'Visa BIN', 16, 'VISA'), ('47617390', 'NRL BIN', 16, 'NRL')");
		sql("insert into irp_amld_mapping (country_code_alpha3, country_code_numeric, max_allowed_amount, transaction_type) values ('DEU', '978', '000000000500', 'GIFTCARD')");

		// The Base II node: a source node whose data directory holds its incoming file (header, a
		// credit voucher whose PAN fails the Luhn check, a good one, end of the batch, trailer); its
		// one sap is disabled (it has no online link).
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			base2_tranmgr_port = free.getLocalPort();
		}
		data_dir = java.nio.file.Files.createTempDirectory("visabase2");
		java.nio.file.Files.writeString(data_dir.resolve(BASE2_NODE + "_incoming.dat"), String.join("\r\n",
			pad("90" + "412345" + "26346" + "000000" + "6346"),
			TCR0.replace("4761739001010010", "4761739001010011").replace("00000012345", "00000067890"), TCR0, pad("91"),
			pad("92" + " ".repeat(28) + "000000000001" + " ".repeat(32) + "000000003")) + "\r\n");
		sql("delete from node where node = ?", BASE2_NODE);
		sql("insert into node (node, node_interface, source_node, source_port, user_parameters) values (?, ?, 'VisaSrc', ?, ?)",
			BASE2_NODE, NODE, base2_tranmgr_port, "-s123456 -d" + data_dir);
		sql("insert into node_saps (node, sap, sap_type, protocol, enabled) values (?, 'VisaHost2', 0, 0, false)", BASE2_NODE);

		Queue queue = new Queue();
		host(queue, NODE, InterchangeProcessor.class.getName(), InterchangeVisaBase12.class.getName(), VisaBase12.class.getName());
		processor = new InterchangeProcessor();
		processor.putQueue(queue);
		call(processor, "initThreadActivity");
		ConfigManager config_manager = new ConfigManager();
		config_manager.getConfig(PropertiesManager.getInstance());
		call(processor, "registerAppSystemProperties");
		call(processor, "registerConfigurations", config_manager);
		call(processor, "loadConfiguration");
		ConfigManager.ConfigSet config = config_manager.getNewConfigSet(null);
		call(processor, "activateConfiguration");
		Field regulator = belvidor.realtime.sdk.env.AppProcessor.class.getDeclaredField("queue_regulator");
		regulator.setAccessible(true);
		Method new_regulator = belvidor.realtime.sdk.env.AppProcessor.class.getDeclaredMethod("newQueueRegulator");
		new_regulator.setAccessible(true);
		regulator.set(null, new_regulator.invoke(processor));
		config.replaceConfigSet(null);
		processor.setDaemon(true);
		processor.start();

		tranmgr = connectWhenOpen(tranmgr_port);
		tranmgr.setSoTimeout(20000);
		Socket visa = visa_host.accept();
		Thread answering = new Thread(() -> VisaHost.serve(visa));
		answering.setDaemon(true);
		answering.start();
	}

	@AfterAll
	static void stop() throws Exception
	{
		processor.close();
		tranmgr.close();
		visa_host.close();
	}

	/** Connects to a port of a node started above, once its sap (bound on a thread of its own) listens. */
	private static Socket connectWhenOpen(int port) throws Exception
	{
		for (int tries = 0; ; tries++)
		{
			try
			{
				return new Socket(InetAddress.getLoopbackAddress(), port);
			}
			catch (java.net.ConnectException e)
			{
				if (tries == 100)
					throw e;
				Thread.sleep(100);
			}
		}
	}

	private static String pad(String record)
	{
		return record + " ".repeat(168 - record.length());
	}

	@Test
	void theBaseIIIncomingFileGoesToTheTranmgrAsAdvicesAndIsRenamedWhenReconciled() throws Exception
	{
		try (Socket source = connectWhenOpen(base2_tranmgr_port))
		{
			source.setSoTimeout(20000);
			Iso8583Post advice = receive(source);
			assertEquals(0x0220, advice.getMsgType());
			assertEquals("4761739001010010", advice.getField(2));
			assertEquals("000000001000", advice.getField(4));
			assertEquals("412345", advice.getField(32));
			advice.putMsgType(0x0230);
			advice.putField(39, "00");
			send(source, advice);

			Iso8583Post recon = receive(source);
			assertEquals(0x0520, recon.getMsgType());
			recon.putMsgType(0x0530);
			send(source, recon);

			java.nio.file.Path incoming = data_dir.resolve(BASE2_NODE + "_incoming.dat");
			for (int i = 0; i < 100 && java.nio.file.Files.exists(incoming); i++)
				Thread.sleep(50);
			assertEquals(false, java.nio.file.Files.exists(incoming));
			try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.list(data_dir))
			{
				assertEquals(true, files.anyMatch(f -> f.getFileName().toString().startsWith(BASE2_NODE + "_inc_")));
			}
			// the file's header and trailer counts are recorded (the trailer's once the file is done)
			String no_of_trans = null;
			for (int i = 0; i < 100 && no_of_trans == null; i++, Thread.sleep(50))
			{
				Connection cn = JdbcManager.getDefaultConnection();
				try (PreparedStatement stmt = cn.prepareStatement("select no_of_trans from visabase12_in_files where processing_bin = '412345'");
					java.sql.ResultSet rs = stmt.executeQuery())
				{
					assertEquals(true, rs.next());
					no_of_trans = rs.getString(1);
					cn.commit();
				}
				finally
				{
					cn.close();
				}
			}
			assertEquals("000000003", no_of_trans);
			// the bad PAN's record is refused under its film locator, the rest of the file goes on
			Connection cn = JdbcManager.getDefaultConnection();
			try (PreparedStatement stmt = cn.prepareStatement("select system_trace_audit_nr from visabase12_in_exceptions");
				java.sql.ResultSet rs = stmt.executeQuery())
			{
				assertEquals(true, rs.next());
				assertEquals("00000067890", rs.getString(1));
				cn.commit();
			}
			finally
			{
				cn.close();
			}
		}
	}

	private static Iso8583Post request(String pan, String stan) throws Exception
	{
		Iso8583Post req = new Iso8583Post();
		req.putMsgType(0x0100);
		req.putField(2, pan);
		req.putField(3, "007000");
		req.putField(4, "000000001000");
		req.putField(7, "1212101010");
		req.putField(11, stan);
		req.putField(12, "101010");
		req.putField(13, "1212");
		req.putField(37, "634612" + stan);
		req.putField(41, "TERM0001");
		req.putField(49, "978");
		req.putField(123, "100010100000001");
		req.putPrivField(2, "S0000000" + stan);
		return req;
	}

	private static Iso8583Post exchange(Iso8583Post req) throws Exception
	{
		send(tranmgr, req);
		return receive(tranmgr);
	}

	private static void send(Socket socket, Iso8583Post msg) throws Exception
	{
		byte[] data = msg.toMsg();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeShort(data.length);
		out.write(data);
		out.flush();
	}

	private static Iso8583Post receive(Socket socket) throws Exception
	{
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] data = new byte[in.readUnsignedShort()];
		in.readFully(data);
		Iso8583Post msg = new Iso8583Post();
		msg.fromMsg(data, 0);
		return msg;
	}

	@Test
	void aRequestFromTheTranmgrGoesToVisaAndItsApprovalComesBack() throws Exception
	{
		Iso8583Post rsp = exchange(request("4761739999990010", "000123"));

		assertEquals(0x0110, rsp.getMsgType());
		assertEquals("00", rsp.getField(39));
		assertEquals("000123", rsp.getField(11));
		assertEquals("S0000000000123", rsp.getPrivField(2));
	}

	@Test
	void aGiftCardOfTheNrlListOverTheLimitIsDeclinedByThePipeline() throws Exception
	{
		Iso8583Post rsp = exchange(request("4761739001010010", "000124"));

		assertEquals(0x0110, rsp.getMsgType());
		assertEquals("59", rsp.getField(39));
		assertEquals("000124", rsp.getField(11));
	}

	/** Makes a service application of the name and arguments the one App stands for. */
	static void host(Queue queue, String name, String... args) throws Exception
	{
		ServiceApp app = new ServiceApp()
		{
			@Override
			public Queue getQueue()
			{
				return queue;
			}
		};
		set(app, "app_name", name);
		String[] shortened_args = new String[args.length + 1];
		shortened_args[0] = name;
		System.arraycopy(args, 0, shortened_args, 1, args.length);
		set(app, "shortened_args", shortened_args);
		Method register = App.class.getDeclaredMethod("registerServiceApp", ServiceApp.class);
		register.setAccessible(true);
		register.invoke(null, app);
	}

	private static void set(ServiceApp app, String field_name, Object value) throws Exception
	{
		Field field = ServiceApp.class.getDeclaredField(field_name);
		field.setAccessible(true);
		field.set(app, value);
	}

	/** Calls the processor's start-up step of the name (they are protected to the framework). */
	static void call(Object processor, String method_name, Object... args) throws Exception
	{
		for (Class<?> type = processor.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.getName().equals(method_name) && method.getParameterCount() == args.length)
				{
					method.setAccessible(true);
					method.invoke(processor, args);
					return;
				}
			}
		}
		throw new NoSuchMethodException(method_name);
	}

	/** Runs a statement on the stand-in database with the values as its parameters. */
	static void sql(String statement, Object... values) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		try (PreparedStatement stmt = cn.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.executeUpdate();
			JdbcManager.commit(cn);
		}
		finally
		{
			cn.close();
		}
	}
}
