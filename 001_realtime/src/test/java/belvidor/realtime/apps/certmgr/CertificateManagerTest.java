package belvidor.realtime.apps.certmgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;
import java.util.Vector;

import javax.crypto.spec.SecretKeySpec;
import javax.naming.Context;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.QueueRegulator;
import belvidor.realtime.sdk.env.ServiceApp;
import belvidor.realtime.sdk.ipc.CryptoAlgorithm;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.security.SealedObjectWrapper;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The certificate manager on the stand-in database (stubs/db/with-db.sh), behind the licence
 * gate: the processor is created and started as the application's start-up does, without its
 * licence check. Its key store is made here, with a password of the test's own (the built-in
 * part of the key store password is not in the tree). A client lodges its insecure requests in
 * pki_requests and sends them to the service port, framed as the manager's SAP frames them; the
 * code's own client side (SecurityManager) fetches a key over the manager's TLS back connection.
 */
@EnabledIfSystemProperty(named = "belvidor.jdbc.datasource.bindings", matches = ".+")
class CertificateManagerTest
{
	private static final char[] PASSWORD = "made for this test".toCharArray();
	private static final String PAN = "4111111111111111";
	/** The tables the test fills (other tests of the build share the database). */
	private static final String[] TABLES = { "pki_certmgr_config", "pki_keys", "pki_ssl_ciphers", "at_monitoring",
		"pki_local_certs", "pki_requests", "pki_audit_trail", "pki_exchange_log" };

	private static Object sql(String sql, Object... params) throws Exception
	{
		Connection cn = JdbcManager.getConnection("realtime");
		try (PreparedStatement stmt = cn.prepareStatement(sql))
		{
			for (int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			Object result = null;
			if (stmt.execute())
			{
				ResultSet rs = stmt.getResultSet();
				result = rs.next() ? rs.getObject(1) : null;
			}
			JdbcManager.commit(cn);
			return result;
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
	}

	/** The count that the query gives once it stops changing (the manager answers before it records). */
	private static long count(String query) throws Exception
	{
		long deadline = System.currentTimeMillis() + 20000;
		long count = ((Number)sql(query)).longValue();
		while (System.currentTimeMillis() < deadline)
		{
			Thread.sleep(300);
			long again = ((Number)sql(query)).longValue();
			if (again == count && (count > 0 || !query.contains("pki_exchange_log")))
				return count;
			count = again;
		}
		return count;
	}

	private static int freePort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			return s.getLocalPort();
		}
	}

	/** One framed message (2-byte length) to the port, and the framed answer. */
	private static String exchange(int port, String message) throws Exception
	{
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port))
		{
			socket.setSoTimeout(20000);
			byte[] data = message.getBytes(StandardCharsets.ISO_8859_1);
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] { (byte)(data.length >> 8), (byte)data.length });
			out.write(data);
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] rsp = new byte[in.readUnsignedShort()];
			in.readFully(rsp);
			return new String(rsp, StandardCharsets.ISO_8859_1);
		}
	}

	/** A request lodged as a client does before it sends it: its id. */
	private static int lodge(String request) throws Exception
	{
		return ((Number)sql("insert into pki_requests(address, user_name, request) values ('127.0.0.1', 'alice', ?) returning id", request)).intValue();
	}

	private static void set(Object on, String field, Object value) throws Exception
	{
		Field f = ServiceApp.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(on, value);
	}

	/** Takes the client's next connection to the manager and returns the port its ADDR message names. */
	private static int addrPort(ServerSocket cms) throws Exception
	{
		try (Socket addr = cms.accept())
		{
			DataInputStream in = new DataInputStream(addr.getInputStream());
			byte[] msg = new byte[in.readUnsignedShort()];
			in.readFully(msg);
			return (Integer)((Vector<?>)new ObjectInputStream(new ByteArrayInputStream(msg)).readObject()).elementAt(3);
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
	 * The client side listens for the manager's back connection on the port its ADDR message
	 * names; a connection from another address than the manager's is closed at once.
	 */
	@Test
	void theClientTakesTheBackConnectionFromTheManagersAddressOnly() throws Exception
	{
		SecurityManager client = null;
		Thread fetch = null;
		try (ServerSocket cms = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			for (String table : TABLES)
				sql("delete from " + table);
			sql("insert into pki_keys(is_aes, creation_date, check_value) values (0, now(), '000000')");
			sql("insert into pki_certmgr_config(host, service_port, command_port) values ('127.0.0.1', ?, 0)", cms.getLocalPort());
			sql("insert into pki_ssl_ciphers(cipher_suite_name) values ('TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256')");
			SecurityManager manager = client = new SecurityManager(null, 200);
			fetch = new Thread(() -> {
				try
				{
					manager.getKey("BelvidorKey1");
				}
				catch (Exception e)
				{
					// no manager answers here
				}
			});
			fetch.setDaemon(true);
			fetch.start();
			int port = addrPort(cms);
			// the client listens on that port once the manager has closed the first connection; where
			// the port is taken, it connects to the manager again and names another
			cms.setSoTimeout(100);
			Socket other = null;
			for (int i = 0; other == null; i++)
			{
				try
				{
					other = new Socket(InetAddress.getLoopbackAddress(), port, InetAddress.getByName("127.0.0.2"), 0);
				}
				catch (IOException e)
				{
					if (i == 50)
						throw e;
					try
					{
						port = addrPort(cms);
					}
					catch (SocketTimeoutException again)
					{
						// no new ADDR: the client is still opening its listener
					}
				}
			}
			try (Socket s = other)
			{
				s.setSoTimeout(10000);
				assertEquals(-1, s.getInputStream().read());
			}
		}
		finally
		{
			if (fetch != null)
				fetch.interrupt();
			if (client != null)
				client.dispose();
			for (String table : TABLES)
				sql("delete from " + table);
		}
	}

	@Test
	void theCertificateManagerAnswersItsClients() throws Exception
	{
		File env = Files.createTempDirectory("certmgr").toFile();
		String env_dir = System.getProperty("belvidor.env.dir");
		System.setProperty("belvidor.env.dir", env.getPath());
		CertificateManager certmgr = null;
		try
		{
			// the key store: the data key (its number from pki_keys) and the hash salt
			File keystore = new File(KeyStoreManager.getBelvidorKeyStorePathAndName());
			new File(keystore.getParentFile(), "backup").mkdirs();
			KeyStoreManager.initialiseDefaultProvider();
			KeyStore ks = KeyStore.getInstance(KeyStoreManager.IAIKProvider.KEYSTORE_TYPE, KeyStoreManager.IAIKProvider.NAME);
			ks.load(null, null);
			SecureRandom random = new SecureRandom();
			byte[] data_key = new byte[24];
			random.nextBytes(data_key);
			for (String table : TABLES)
				sql("delete from " + table);
			int key_nr = ((Number)sql("insert into pki_keys(is_aes, creation_date, check_value) values (0, now(), ?) returning key_nr",
				CryptoAlgorithm.getInstance().generateCheckValue(new SecretKeySpec(data_key, "DESede")))).intValue();
			ks.setKeyEntry("BelvidorKey" + key_nr, new SecretKeySpec(data_key, "DESede"), PASSWORD, null);
			byte[] salt = new byte[24];
			random.nextBytes(salt);
			ks.setKeyEntry("BelvidorHashSalt", new SecretKeySpec(salt, "DESede"), PASSWORD, null);
			try (FileOutputStream out = new FileOutputStream(keystore))
			{
				ks.store(out, PASSWORD);
			}
			Field cache = KeyStoreManager.class.getDeclaredField("sealed_password_cache");
			cache.setAccessible(true);
			SealedObjectWrapper<char[]> password = new SealedObjectWrapper<char[]>();
			password.encrypt(PASSWORD.clone());
			@SuppressWarnings("unchecked")
			Map<String, SealedObjectWrapper<char[]>> passwords = (Map<String, SealedObjectWrapper<char[]>>)cache.get(null);
			passwords.put(KeyStoreManager.BelvidorKeyStore.NAME, password);

			// the manager's data source (realtime_security off Windows) on this database, its ports, a
			// cipher suite and the audit trail
			Context context = JdbcManager.getInitialContext();
			context.rebind("realtime_security", context.lookup("realtime"));
			context.close();
			int service_port = freePort();
			int command_port = freePort();
			sql("insert into pki_certmgr_config(host, service_port, command_port) values ('127.0.0.1', ?, ?)", service_port, command_port);
			sql("insert into pki_ssl_ciphers(cipher_suite_name) values ('TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256')");
			sql("insert into at_monitoring(app_name, enabled) values (null, 1)");

			// the processor's start-up (AppProcessor.initializeApp without the licence check): the
			// service application with the command line "CertMgrTest 1 <this class> <key store>",
			// the configuration loaded and activated, then the processor initialised and started
			Queue queue = new Queue();
			ServiceApp app = new ServiceApp()
			{
				@Override
				public Queue getQueue()
				{
					return queue;
				}
			};
			set(app, "app_name", "CertMgrTest");
			set(app, "shortened_args", new String[] { "1", CertificateManager.class.getName(), keystore.getPath() });
			host(app);
			certmgr = new CertificateManager()
			{
				@Override
				protected int getThreadCount()
				{
					return 1;
				}
			};
			ConfigManager config_manager = new ConfigManager();
			config_manager.getConfig(PropertiesManager.getInstance());
			certmgr.registerAppSystemProperties();
			certmgr.registerConfigurations(config_manager);
			config_manager.getNewConfigSet(null).replaceConfigSet(null);
			certmgr.putQueue(queue);
			Field regulator = AppProcessor.class.getDeclaredField("queue_regulator");
			regulator.setAccessible(true);
			regulator.set(null, new QueueRegulator());
			certmgr.initialize();
			certmgr.setDaemon(true);
			certmgr.start();

			// the certificate tools on the command port; a command without its parameters
			assertEquals("OK", exchange(command_port, "REFRESH"));
			assertEquals("ERRInsufficient parameters.", exchange(command_port, "MAKE KEYPAIR|rsa1|RSA"));
			// deleting an alias that the database does not hold is answered too
			assertEquals("ERRCouldn't remove entry. Please see the event log for details.", exchange(command_port, "DELETE CA CERT|nosuch|0"));

			// the insecure commands: lodged, then sent as PROCESS <id> <random> [<data>]
			String encrypted = exchange(service_port, "PROCESS " + lodge("ENCRYPT r1") + " r1 " + PAN);
			assertNotEquals("UNABLE TO PROCESS COMMAND", encrypted);
			assertNotEquals(PAN, encrypted);
			assertEquals(PAN, exchange(service_port, "PROCESS " + lodge("DECRYPT r2 " + encrypted) + " r2"));
			String hash = exchange(service_port, "PROCESS " + lodge("HASH_PAN r3") + " r3 " + PAN);
			assertTrue(hash.startsWith("03") && hash.length() == 66, hash);
			assertEquals(hash, exchange(service_port, "PROCESS " + lodge("HASH_PAN r4") + " r4 " + PAN));
			// a DECRYPT without its argument, and a random string that does not match
			assertEquals("UNABLE TO PROCESS COMMAND", exchange(service_port, "PROCESS " + lodge("DECRYPT r5") + " r5"));
			assertEquals("UNABLE TO PROCESS COMMAND", exchange(service_port, "PROCESS " + lodge("ENCRYPT r6") + " x6 " + PAN));
			assertEquals(0L, count("select count(*) from pki_requests"), "each request is used once");
			assertEquals(6L, count("select count(*) from pki_audit_trail"));

			// the code's own client side: a security manager asks the manager for the key over the
			// manager's TLS back connection; the exchange ends a moment later and is logged
			SecurityManager client = new SecurityManager(null, 200);
			try
			{
				assertArrayEquals(data_key, client.getKey(key_nr).getEncoded());
			}
			finally
			{
				client.dispose();
			}
			assertEquals(1L, count("select count(*) from pki_exchange_log where source = 'CertMgrTest' and exchange_complete is not null"));
		}
		finally
		{
			if (certmgr != null)
				certmgr.close();
			host(null);
			for (String table : TABLES)
				sql("delete from " + table);
			if (env_dir == null)
				System.clearProperty("belvidor.env.dir");
			else
				System.setProperty("belvidor.env.dir", env_dir);
		}
	}
}
