package belvidor.realtime.sdk.node;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Assertions;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.example.Terminal;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The POS entity processor as its application runs it, behind the licence gate (created and
 * started as the start-up does, without the licence check), with its node, source node, terminal
 * sap and integration driver pipeline read from the stand-in database: two terminals' requests go
 * to the transaction manager and each response back to its terminal through the pipeline's PAN
 * hashing driver (loaded by class name), on sockets of this machine.
 */
class PosEntityProcessorTest
{
	private static final String NODE = "PosIC";

	@Test
	void twoTerminalsRequestsGoToTheTranmgrAndEachResponseBackToItsTerminal() throws Exception
	{
		System.setProperty("belvidor.node.queue.threshold", "0");
		System.setProperty("belvidor.rtfw.testing", "dummy_perfmon_instances");
		int tranmgr_port = freePort();
		int terminal_port = freePort();
		sql("delete from pki_certmgr_config");
		sql("insert into pki_certmgr_config (host, service_port) values ('127.0.0.1', ?)", tranmgr_port);
		sql("delete from pki_keys where key_nr = 91");
		sql("insert into pki_keys (key_nr, creation_date, check_value) values (91, now(), '000000')");
		sql("insert into node (node, node_interface, source_node, source_port) values (?, ?, 'PosSrc', ?)", NODE, NODE, tranmgr_port);
		sql("insert into node_posentity_srcnodes (node, source_node, port) values (?, 'PosSrc', ?)", NODE, tranmgr_port);
		// Participant 71 is tied to the source node PosSrc of this node.
		sql("insert into cfg_participants (participant_id, name) values (71, 'Acquirer')");
		sql("insert into participants_source_nodes (participant_id, source_node, node) values (71, 'PosSrc', ?)", NODE);
		// A server sap (type 1, 2-byte length header) that the terminals connect to.
		sql("insert into node_saps (node, sap, sap_type, protocol, address, max_nr_conn) values (?, 'Terminals', 1, 0, ?, 10)",
			NODE, "127.0.0.1," + terminal_port);

		// The node's source pipeline: the PAN hashing driver (K-hash, no certificate manager key), by
		// its custom class name.
		sql("insert into cfg_custom_classes (unique_name, category, display_name, class_name) values ('PanHash', 'NODE INTEGRATION', 'PAN hashing', 'belvidor.realtime.irp.nid.panhashnid.PanHashingIntegrationDriver')");
		// integration_driver is "category:unique_name" of the cfg_custom_classes row above.
		// Position 1 makes the hashing driver the only step of the source pipeline.
		sql("insert into tm_integration_pipeline (node, source_pipeline, position_in_pipeline, name, integration_driver, integration_driver_parameters) values (?, 1, 1, 'PanHash', 'NODE INTEGRATION:PanHash', 'hashing_algorithm=KHash key=PanSalt destination_field=PANHash')", NODE);

		PosEntityProcessor processor = new PosEntityProcessor();
		Queue queue = processor.getNewProcessorQueue();
		host(queue, NODE, PosEntityProcessor.class.getName(), Terminal.class.getName());
		processor.putQueue(queue);
		activate(processor, loadConfiguration(processor));
		// Runs after the configuration is activated.
		call(processor, "initialize");
		processor.setDaemon(true);
		processor.start();

		// the terminals' sap opens once the transaction manager has connected
		try (Socket tranmgr = connectWhenOpen(tranmgr_port); Socket terminal = connectWhenOpen(terminal_port); Socket other = connect(terminal_port))
		{
			send(terminal, request("000042", "TERM0001"));
			Iso8583Post to_tranmgr = receive(tranmgr);
			assertEquals(0x0200, to_tranmgr.getMsgType());
			assertEquals("000042", to_tranmgr.getField(11));
			// This is sent only after the first request has reached the transaction manager, so
			// the order of the two is fixed.
			send(other, request("000043", "TERM0002"));
			Iso8583Post other_to_tranmgr = receive(tranmgr);
			assertEquals("000043", other_to_tranmgr.getField(11));

			// the responses, the second terminal's first, go each to its own terminal (by field 41)
			for (Iso8583Post rsp : new Iso8583Post[] { other_to_tranmgr, to_tranmgr })
			{
				rsp.putMsgType(0x0210);
				rsp.putField(39, "00");
				send(tranmgr, rsp);
			}
			assertEquals("000043", receive(other).getField(11));
			Iso8583Post to_terminal = receive(terminal);
			assertEquals(0x0210, to_terminal.getMsgType());
			assertEquals("00", to_terminal.getField(39));
			assertEquals("000042", to_terminal.getField(11));
			// the K-hash of the PAN: its BIN and 14 characters of its salted digest
			String pan_hash = (String)to_terminal.getStructuredData().get("PANHash");
			// 476173 is the BIN of 4761739001010010. 20 characters are 6 of BIN and 14 of digest.
			assertEquals("476173", pan_hash.substring(0, 6));
			assertEquals(20, pan_hash.length());

			// Without the transaction manager the node refuses its terminals: their connections are closed.
			tranmgr.close();
			// The closed connection makes readUnsignedShort hit end of stream.
			Assertions.assertThrows(EOFException.class, () -> receive(terminal));
		}
		finally
		{
			processor.close();
		}
	}

	/**
	 * Private field 2 is "P00000" plus the stan: "000042" gives "P00000000042".
	 */
	static Iso8583Post request(String stan, String terminal_id) throws Exception
	{
		Iso8583Post req = new Iso8583Post();
		req.putMsgType(0x0200);
		req.putField(2, "4761739001010010");
		req.putField(3, "000000");
		req.putField(4, "000000001000");
		req.putField(11, stan);
		req.putField(41, terminal_id);
		req.putPrivField(2, "P00000" + stan);
		return req;
	}

	/**
	 * The socket is closed before the port is returned, so the port is only known to have been
	 * free at that moment.
	 */
	static int freePort() throws Exception
	{
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			return free.getLocalPort();
		}
	}

	static Socket connect(int port) throws Exception
	{
		Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
		// Every read on the socket gives up after 20 s.
		socket.setSoTimeout(20000);
		return socket;
	}

	/**
	 * Up to 101 attempts 100 ms apart, about 10 s. Only ConnectException is retried, and the last
	 * one is rethrown.
	 */
	static Socket connectWhenOpen(int port) throws Exception
	{
		for (int tries = 0; ; tries++)
		{
			try
			{
				return connect(port);
			}
			catch (java.net.ConnectException e)
			{
				if (tries == 100)
					throw e;
				Thread.sleep(100);
			}
		}
	}

	/**
	 * The frame is a 2-byte big-endian length and then the message. writeShort keeps only the low
	 * 16 bits of the length.
	 */
	static void send(Socket socket, Iso8583Post msg) throws Exception
	{
		byte[] data = msg.toMsg();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeShort(data.length);
		out.write(data);
		out.flush();
	}

	/**
	 * DataInputStream does not buffer, so a new one per call loses no bytes of the next frame. A
	 * peer that closes mid-frame gives an EOFException.
	 */
	static Iso8583Post receive(Socket socket) throws Exception
	{
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] data = new byte[in.readUnsignedShort()];
		in.readFully(data);
		Iso8583Post msg = new Iso8583Post();
		msg.fromMsg(data, 0);
		return msg;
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
		// The name goes first, then the arguments: { "PosIC", PosEntityProcessor, Terminal }.
		String[] shortened_args = new String[args.length + 1];
		shortened_args[0] = name;
		System.arraycopy(args, 0, shortened_args, 1, args.length);
		for (String[] field : new String[][] { { "app_name" }, { "shortened_args" } })
		{
			Field f = ServiceApp.class.getDeclaredField(field[0]);
			f.setAccessible(true);
			f.set(app, field[0].equals("app_name") ? name : shortened_args);
		}
		// registerServiceApp is static, hence invoke on null.
		Method register = App.class.getDeclaredMethod("registerServiceApp", ServiceApp.class);
		register.setAccessible(true);
		register.invoke(null, app);
	}

	/** Registers and loads the processor's configuration, as the start-up does. */
	static ConfigManager loadConfiguration(AppProcessor processor) throws Exception
	{
		call(processor, "initThreadActivity");
		ConfigManager config_manager = new ConfigManager();
		config_manager.getConfig(PropertiesManager.getInstance());
		call(processor, "registerAppSystemProperties");
		call(processor, "registerConfigurations", config_manager);
		call(processor, "loadConfiguration");
		return config_manager;
	}

	/** Activates the loaded configuration and gives the application its queue regulator, as the start-up does. */
	static void activate(AppProcessor processor, ConfigManager config_manager) throws Exception
	{
		// The new set is taken before activateConfiguration and put in place after it.
		ConfigManager.ConfigSet config = config_manager.getNewConfigSet(null);
		call(processor, "activateConfiguration");
		config.replaceConfigSet(null);
		Field regulator = AppProcessor.class.getDeclaredField("queue_regulator");
		regulator.setAccessible(true);
		Method new_regulator = AppProcessor.class.getDeclaredMethod("newQueueRegulator");
		new_regulator.setAccessible(true);
		// queue_regulator is static, so it is set on null with the processor's new regulator.
		regulator.set(null, new_regulator.invoke(processor));
	}

	/** Calls the processor's start-up step of the name (they are protected to the framework). */
	static void call(Object processor, String method_name, Object... args) throws Exception
	{
		// Subclasses are searched first. The first method with the name and argument count is the
		// one called, whatever its parameter types.
		for (Class<?> type = processor.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.getName().equals(method_name) && method.getParameterCount() == args.length)
				{
					method.setAccessible(true);
					// An exception thrown by the step arrives wrapped in an
					// InvocationTargetException.
					method.invoke(processor, args);
					return;
				}
			}
		}
		throw new NoSuchMethodException(method_name);
	}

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
