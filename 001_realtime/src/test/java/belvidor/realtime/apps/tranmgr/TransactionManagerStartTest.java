package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The transaction manager starts on the stand-in database with the schema it ships: a source node, a
 * sink node and an institution's route, configured as the README says, are loaded and activated, and
 * both nodes connect to their interchanges (sockets on this machine). It is driven behind the licence
 * gate: the processor is created and started as the application's start-up does, without its licence
 * check.
 */
class TransactionManagerStartTest
{
	private static final String INSTITUTION = "11111111111";

	private static TransactionManager tranmgr;

	@AfterAll
	static void stopTheTransactionManager() throws Exception
	{
		if (tranmgr != null)
		{
			tranmgr.close();
		}
		host(null);
		for (String table : new String[] { "tm_routes_by_inst", "tm_source_nodes", "tm_sink_nodes", "tm_nodes", "pki_certmgr_config", "pki_keys" })
		{
			sql("DELETE FROM " + table);
		}
	}

	@Test
	void theConfiguredNodesConnectAndTheInstitutionIsRoutedToTheSinkNode() throws Exception
	{
		try (ServerSocket source_interchange = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			ServerSocket sink_interchange = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			source_interchange.setSoTimeout(20000);
			sink_interchange.setSoTimeout(20000);
			sql("INSERT INTO tm_nodes (node, ip_address, port_nr, currency_code) VALUES ('SRC', '127.0.0.1', ?, '840')",
				Integer.toString(source_interchange.getLocalPort()));
			sql("INSERT INTO tm_nodes (node, ip_address, port_nr, currency_code) VALUES ('SNK', '127.0.0.1', ?, '840')",
				Integer.toString(sink_interchange.getLocalPort()));
			sql("INSERT INTO tm_source_nodes (node, routing_group) VALUES ('SRC', 'RG')");
			sql("INSERT INTO tm_sink_nodes (node) VALUES ('SNK')");
			sql("INSERT INTO tm_routes_by_inst (institution, routing_group, node) VALUES (?, 'RG', 'SNK')", INSTITUTION);
			// the certificate management service (not reached: no card numbers) and the current data key
			sql("INSERT INTO pki_certmgr_config (host, service_port) VALUES ('127.0.0.1', 1)");
			sql("INSERT INTO pki_keys (creation_date, check_value) VALUES (?, 'check')", new Timestamp(System.currentTimeMillis()));

			start();

			try (Socket source = source_interchange.accept(); Socket sink = sink_interchange.accept())
			{
				long deadline = System.currentTimeMillis() + 20000;
				while (!(Config.getNodeByName("SRC").isConnected() && Config.getNodeByName("SNK").isConnected())
					&& System.currentTimeMillis() < deadline)
				{
					Thread.sleep(10);
				}
				assertTrue(Config.getNodeByName("SRC") instanceof SourceNode);
				assertTrue(Config.getNodeByName("SRC").isConnected() && Config.getNodeByName("SNK").isConnected());
			}
		}
		assertEquals("SNK", Config.route_mgr.getRoutePerSourceInstitution("RG", INSTITUTION).getSinkNode().getNodeName());
		assertNull(Config.route_mgr.getRoutePerSourceInstitution("RG", "99999999999"));
	}

	/** The processor's start-up (AppProcessor.initializeApp without the licence check). */
	private static void start() throws Exception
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
	}

	/** Makes the service application the one App stands for (null for none). */
	private static void host(ServiceApp app) throws Exception
	{
		Method register = App.class.getDeclaredMethod("registerServiceApp", ServiceApp.class);
		register.setAccessible(true);
		register.invoke(null, app);
	}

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
}
