/*
 * Tests the start of App by launching it in a fresh JVM with the current class path. The launched
 * JVM is pointed at a temporary environment folder and the same data source bindings, and the test
 * then judges its exit code, the database and the log files it leaves. The database rows a test
 * needs are written through update beforehand and removed in a finally block, so a failing
 * assertion still cleans up.
 */
package belvidor.realtime.sdk.env;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The application's own start-up (App main in a process of its own, the Visa interchange) against the stand-in database:
 * properties, data source user and command port from the database, then the licence check, which
 * refuses (there is no licence) and is recorded in support_event_log.
 */
class AppStartTest
{
	private static int start(String app_name, Path env_dir) throws Exception
	{
		// The --add-exports options open two JDK-internal security packages so classes on the
		// class path can reach them; standard output and error are merged into out.txt in the test
		// folder for inspection.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"--add-exports", "java.base/sun.security.pkcs=ALL-UNNAMED", "--add-exports", "java.base/sun.security.util=ALL-UNNAMED",
			"-Dbelvidor.env.dir=" + env_dir, "-Dbelvidor.jdbc.datasource.bindings=" + JdbcManager.getDataSourceBindings(),
			"-cp", System.getProperty("java.class.path"), App.class.getName(), app_name, "1", "belvidor.realtime.sdk.node.InterchangeProcessor",
			"belvidor.realtime.visabase12.InterchangeVisaBase12", "belvidor.realtime.visabase12.VisaBase12")
			.redirectErrorStream(true).redirectOutput(env_dir.resolve("out.txt").toFile()).start();
		// waitFor returns false after 90 seconds, failing the test here before exitValue, which
		// would throw on a process still running.
		assertTrue(process.waitFor(90, TimeUnit.SECONDS), "the application did not stop");
		return process.exitValue();
	}

	private static void update(String sql, Object... values) throws Exception
	{
		Connection cn = JdbcManager.getRealtimeConnection();
		try (PreparedStatement stmt = cn.prepareStatement(sql))
		{
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.executeUpdate();
			cn.commit();
		}
		finally
		{
			cn.close();
		}
	}

	@Test
	void theStartLoadsItsSettingsFromTheDatabaseAndStopsAtTheLicenceCheck(@TempDir Path env_dir) throws Exception
	{
		int port;
		// Binding port 0 lets the system choose a free port; the socket is closed again so the
		// launched application can take it.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		update("insert into tasks (name, type, command_host, command_port) values (?, 1, '127.0.0.1', ?)", "StartTest", Integer.toString(port));
		update("insert into pki_keys (creation_date, check_value) values (now(), '0123456789ABCDEF')");
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 1, 2)");
		try
		{
			assertEquals(1, start("StartTest", env_dir));

			Connection cn = JdbcManager.getRealtimeConnection();
			try (PreparedStatement stmt = cn.prepareStatement("select count(*) from support_event_log where entity = ? and event_id = 777"))
			{
				stmt.setString(1, "StartTest");
				ResultSet rs = stmt.executeQuery();
				rs.next();
				assertTrue(rs.getInt(1) > 0, "the licence refusal is recorded by the support scribe");
				cn.commit();
			}
			finally
			{
				cn.close();
			}
		}
		finally
		{
			update("delete from tasks where name = ?", "StartTest");
			update("delete from pki_keys");
			update("delete from pki_certmgr_config");
		}
	}

	@Test
	void anApplicationWithNoTaskRowReportsThatItsCommandPortIsMissing(@TempDir Path env_dir) throws Exception
	{
		assertEquals(1, start("NoTaskRow", env_dir));
		// The launched process writes its event log under log in the folder passed as
		// belvidor.env.dir; on failure the whole log is shown as the assertion message.
		String event_log = Files.readString(env_dir.resolve("log").resolve("NoTaskRow_event_log.txt"));
		assertTrue(event_log.contains(XServiceCommandPortNotRetrieved.class.getName()), event_log);
	}
}
