package belvidor.realtime.apps.hsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;
import hsm.HsmStandIn;

/**
 * The HSM load balancer behind the licence gate: its processor is created and initialized as the
 * application's start-up does (without the licence check), with its service and its two HSMs as
 * rows of the stand-in database and two stand-in HSMs on this machine. A client sends commands to
 * the balancer's port and gets the HSMs' answers back; a stopped HSM's requests go to the other,
 * and with both stopped the client gets the balancer's capacity error.
 */
class HsmLoadBalancerTest
{
	private static final String NAME = "HSMLB_TEST";

	private static HsmStandIn hsm1;
	private static HsmStandIn hsm2;
	private static HsmLoadBalancer balancer;
	private static int port;

	@BeforeAll
	static void startTheBalancer() throws Exception
	{
		hsm1 = new HsmStandIn(0, 4);
		hsm2 = new HsmStandIn(0, 4);
		hsm1.start();
		hsm2.start();
		// The port is chosen and released again, so the balancer can listen on it.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			port = free.getLocalPort();
		}

		// Rows left by an earlier run are deleted before inserting, so each name exists once.
		sql("delete from crypto_hsms where hsm_description = ?", NAME);
		sql("insert into crypto_hsms (hsm_type, hsm_description, hsm_ip_addr, hsm_ip_port, enabled, profile, hsm_default, hsm_group,"
			+ " poll_period, service_queue_size, service_queue_timeout, device_timeout_short, device_timeout_long, device_timeout_manual, default_for_type)"
			+ " values ('RACAL', ?, '127.0.0.1', ?, 1, 'RG7000', 0, 'LB_TEST', 0, 0, 1000, 2000, 0, 0, 0)", NAME, port);
		sql("delete from crypto_services_hsms where hsm_group = 'LB_TEST'");
		for (String[] hsm : new String[][] { { "HSM1", "" + hsm1.getPort() }, { "HSM2", "" + hsm2.getPort() } })
			sql("insert into crypto_services_hsms (hsm_name, hsm_type, hsm_group, priority, protocol, remote_address, max_nr_conn, max_in_flight)"
				+ " values (?, 'RACAL', 'LB_TEST', 1, 0, ?, 1, 10)", hsm[0], "127.0.0.1," + hsm[1]);
		// The other rows are deleted only here, before insertion. The rows in crypto_services_hsms
		// and cfg_custom_classes stay after the test.
		sql("delete from cfg_custom_classes where category = 'HSM FACTORY' and unique_name = 'RG7000'");
		sql("insert into cfg_custom_classes (unique_name, category, display_name, class_name) values"
			+ " ('RG7000', 'HSM FACTORY', 'RACAL', 'belvidor.realtime.sdk.crypto.impl.rg7000.RG7000CryptoFactory')");

		Queue queue = new Queue();
		host(new ServiceApp()
		{
			@Override
			public Queue getQueue()
			{
				return queue;
			}

			@Override
			public String getName()
			{
				// getName gives NAME, the same value as hsm_description of the service row
				// inserted above.
				return NAME;
			}
		});

		// the processor's start-up (AppProcessor.initializeApp without the licence check): the
		// properties are loaded, then the balancer initializes itself
		balancer = new HsmLoadBalancer();
		ConfigManager config_manager = new ConfigManager();
		config_manager.getConfig(PropertiesManager.getInstance());
		config_manager.getNewConfigSet(null).replaceConfigSet(null);
		balancer.putQueue(queue);
		balancer.setDaemon(true);
		balancer.start();
		balancer.initialize();
	}

	@AfterAll
	static void stopTheBalancer() throws Exception
	{
		// load_manager is static and is closed before the balancer itself.
		HsmLoadBalancer.load_manager.close();
		balancer.close();
		host(null);
		hsm1.close();
		hsm2.close();
		sql("delete from crypto_hsms where hsm_description = ?", NAME);
	}

	private static void sql(String statement, Object... values) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		try (PreparedStatement stmt = cn.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, null);
		}
	}

	/** Makes the service application the one App stands for (null for none). */
	private static void host(ServiceApp app) throws Exception
	{
		Method register = App.class.getDeclaredMethod("registerServiceApp", ServiceApp.class);
		register.setAccessible(true);
		register.invoke(null, app);
	}

	/**
	 * Sends one command (header "0000", command code and fields) to the balancer and returns its
	 * answer without the header (the balancer puts its own match-up number there).
	 */
	private static String command(Socket client, String command) throws Exception
	{
		DataOutputStream out = new DataOutputStream(client.getOutputStream());
		// The four-character header "0000" is sent first, and writeShort sends the length as two
		// bytes, high byte first.
		byte[] data = ("0000" + command).getBytes(StandardCharsets.ISO_8859_1);
		out.writeShort(data.length);
		out.write(data);
		out.flush();
		DataInputStream in = new DataInputStream(client.getInputStream());
		byte[] answer = new byte[in.readUnsignedShort()];
		in.readFully(answer);
		// substring(4) drops the four-character header that the balancer filled in.
		return new String(answer, StandardCharsets.ISO_8859_1).substring(4);
	}

	/** Waits until the number of running HSMs is the one given. */
	private static void awaitRunningHsms(int count) throws Exception
	{
		long deadline = System.currentTimeMillis() + 20000;
		// The loop counts occurrences of "status 0" in the manager's text. With limit -1 trailing
		// empty pieces are kept, so pieces minus one equals occurrences: "x status 0 y status 0"
		// splits into 3 pieces, which means 2 occurrences.
		while (HsmLoadBalancer.load_manager.toString().split("status 0", -1).length - 1 != count
			&& System.currentTimeMillis() < deadline)
			Thread.sleep(20);
		assertEquals(count, HsmLoadBalancer.load_manager.toString().split("status 0", -1).length - 1);
	}

	/** Connects to the balancer's port once it listens (its listener starts on a thread of its own). */
	private static Socket connect() throws Exception
	{
		long deadline = System.currentTimeMillis() + 20000;
		while (true)
		{
			try
			{
				return new Socket(InetAddress.getLoopbackAddress(), port);
			}
			catch (java.net.ConnectException e)
			{
				// Only ConnectException is retried, every 50 ms for up to 20 seconds.
				if (System.currentTimeMillis() > deadline)
					throw e;
				Thread.sleep(50);
			}
		}
	}

	@Test
	void commandsReachTheHsmsAndFailOver() throws Exception
	{
		awaitRunningHsms(2);
		try (Socket client = connect())
		{
			// A 20-second read timeout makes a missing answer fail the test instead of hanging it.
			client.setSoTimeout(20000);

			// diagnostics: the HSM's answer with its LMK check value
			String diagnostics = command(client, "NC");
			assertTrue(diagnostics.startsWith("ND00"), diagnostics);

			// a double length key generated under the LMK, then its check value: the same digits
			String generated = command(client, "A00002U");
			assertTrue(generated.startsWith("A100U"), generated);
			// After the 4 characters "A100", the key is 33 characters (U and 32 more). The check
			// value is everything from index 37 on.
			String key = generated.substring(4, 37);
			String check_value = generated.substring(37);
			assertEquals("BV00" + check_value, command(client, "BUFF1" + key + ";002;001"));

			// HSM1 stops: the request goes to HSM2
			hsm1.close();
			awaitRunningHsms(1);
			assertEquals(diagnostics, command(client, "NC"));

			// both stopped: the request waits in the suspend queue, then gets the capacity error
			hsm2.close();
			awaitRunningHsms(0);
			// ND99 is the balancer's own capacity error, given once the request has waited in the
			// suspend queue.
			assertEquals("ND99", command(client, "NC"));
		}
	}
}
