/*
 * Runs the active/active mode tool's main class in a separate JVM and checks its exit code, its
 * printed output and the rows it leaves in the realtime database. Rows are seeded through update
 * and read back through query, each on its own committed connection, and removeRows empties the
 * six touched tables after each test. The single test seeds two node interfaces, only one of them
 * with a task row, and two stores in state 1. It then runs downtime, STANDALONE and OFFLINE in
 * that order, because the STANDALONE refusal depends on the DOWNTIME mode the first run stored.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The active/active mode tool, run as its own program on the stand-in database: DOWNTIME unsyncs the stores and
 * stores the mode before the node interfaces are told (no application runs here, so telling them fails, after the
 * command to the interface with a task row was queued), and
 * STANDALONE is then refused.
 */
class ActiveActiveStandaloneUtilTest
{
	/**
	 * JUnit gives each test a fresh directory, which is passed to the tool as its environment
	 * directory and also holds its output file.
	 */
	@TempDir
	Path env_dir;

	/**
	 * Text the last run printed; every assertion passes it as its message, so a failed check shows
	 * what the tool said.
	 */
	private String output;

	private int run(String... args) throws Exception
	{
		// Uses the running JVM's java binary and class path so the child finds the tool's class,
		// and passes on the data source bindings so it reaches the same database.
		List<String> command = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Dbelvidor.env.dir=" + env_dir, "-Dbelvidor.jdbc.datasource.bindings=" + JdbcManager.getDataSourceBindings(),
			"-cp", System.getProperty("java.class.path"), ActiveActiveStandaloneUtil.class.getName()));
		command.addAll(List.of(args));
		// Standard error is merged into the same file, so output holds both streams in the order
		// they were written.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(env_dir.resolve("out.txt").toFile()).start();
		// The wait is bounded to 90 seconds; if the tool is still running then, the assertion
		// fails before exitValue is asked for.
		assertTrue(process.waitFor(90, TimeUnit.SECONDS), "the tool did not stop");
		output = Files.readString(env_dir.resolve("out.txt"));
		return process.exitValue();
	}

	private static void update(String sql, Object... values) throws Exception
	{
		// Each seed statement is committed before the child JVM starts, so the tool sees the rows.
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

	/**
	 * Joins the first column of all rows with commas; two rows of 0 give "0,0", and no rows give
	 * an empty string.
	 */
	private static String query(String sql) throws Exception
	{
		Connection cn = JdbcManager.getRealtimeConnection();
		try (PreparedStatement stmt = cn.prepareStatement(sql); ResultSet rs = stmt.executeQuery())
		{
			StringBuilder rows = new StringBuilder();
			while (rs.next())
				rows.append(rows.length() > 0 ? "," : "").append(rs.getString(1));
			cn.commit();
			return rows.toString();
		}
		finally
		{
			cn.close();
		}
	}

	@AfterEach
	void removeRows() throws Exception
	{
		for (String table : new String[] { "irp_stores", "node", "tm_integration_pipeline", "cfg_system_properties", "tasks", "tm_command_requests" })
			update("delete from " + table);
	}

	@Test
	void downtimeUnsyncsTheStoresAndStoresTheModeThenStandaloneIsRefused() throws Exception
	{
		// ic-west has no task row; ic-east has one, but its command port has no application behind it
		update("insert into node (node, node_interface) values ('ICW', 'ic-west'), ('ICE', 'ic-east')");
		update("insert into tm_integration_pipeline (node, source_pipeline, position_in_pipeline, name, integration_driver)"
			+ " values ('ICW', 1, 1, 'store batches', 'NODE INTEGRATION:StoreBatchesIntegrationDriver'),"
			+ " ('ICE', 1, 1, 'store batches', 'NODE INTEGRATION:StoreBatchesIntegrationDriver')");
		// A port from ServerSocket(0) is closed again before use, so nothing listens on it when
		// the tool tries ic-east.
		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		update("insert into tasks (name, command_host, command_port) values ('ic-east', '127.0.0.1', ?)", Integer.toString(port));
		// Both stores start in state 1; the downtime run is expected to leave them at 0.
		update("insert into irp_stores (participant_id, store_id, state) values (7, 'S1', 1), (8, 'S2', 1)");

		// Exit code 8 is expected here even though the mode is stored, since sending to both
		// interfaces fails.
		assertEquals(8, run("-mode:downtime"), output);
		// ic-west has a node row but no tasks row, which gives this message.
		assertTrue(output.contains("ic-west: Failed to send the command: UNKNOWN TASK"), output);
		// the command to ic-east was queued before it was sent
		assertEquals("ic-east SET PROPERTY '" + StoreBatchesIntegrationDriver.buildPropertyName(null) + "=DOWNTIME'",
			query("select app_name || ' ' || command from tm_command_requests"));
		assertTrue(output.contains("ic-east: Failed to send the command: DISCONNECTED"), output);
		// Ordered by store_id, so S1's state comes first.
		assertEquals("0,0", query("select state from irp_stores order by store_id"));
		assertEquals("DOWNTIME", query("select value from cfg_system_properties where property = '"
			+ StoreBatchesIntegrationDriver.buildPropertyName(null) + "'"));

		// The stored DOWNTIME mode makes this run fail with exit code 5 and the refusal text.
		assertEquals(5, run("-mode:STANDALONE"), output);
		assertTrue(output.contains("Mode cannot be set to 'STANDALONE' from 'DOWNTIME'."), output);
		assertEquals(3, run("-mode:OFFLINE"), output);
	}
}
