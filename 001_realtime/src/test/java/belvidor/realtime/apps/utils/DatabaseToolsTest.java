/*
 * Runs each database tool as a separate JVM, much as a user would, against the realtime database,
 * then checks the tables it changed by querying them directly over JDBC. run starts the child with
 * the given standard input and keeps its merged console output in the output field, which each
 * assertion uses as its failure message. update and rows each open, commit and close their own
 * connection, so the child process, as a separate session, sees every row the test wrote.
 * removeRows empties the touched tables after every test, and one test drives the extract tool in
 * this JVM so it can add a row during the run.
 */
package belvidor.realtime.apps.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.apps.activeactivesafqextracttool.ActiveActiveSAFQExtractTool;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The database tools, each run as its own program (as a user runs it) on rows added to the stand-in database.
 */
class DatabaseToolsTest
{
	/**
	 * Set when the class is initialized, before any method here calls JdbcManager; the locking
	 * test relies on holder and waiter being two distinct database sessions with different backend
	 * pids.
	 */
	static
	{
		// each connection of the test its own, closed when the test closes it
		System.setProperty("belvidor.jdbc.pooling.connections.enabled", "false");
	}

	/**
	 * JUnit gives each test a fresh directory; it is passed to every child as belvidor.env.dir, so
	 * tool logs and reports such as the locking report land here and start empty.
	 */
	@TempDir
	Path env_dir;

	/**
	 * Console output of the latest run call, stdout and stderr together; each run replaces it.
	 */
	private String output;

	/**
	 * Runs a tool's main in a JVM of its own; its input is the given lines. Returns the exit status. No certificate
	 * manager service runs here: a key asked of it is waited for 2 s (not the default 30).
	 */
	private int run(String input, String main_class, String... args) throws Exception
	{
		// The child uses this JVM's java executable, classpath and data source bindings, so it
		// reaches the same database; the -D options sit before the main class so they are JVM
		// options, not program arguments.
		List<String> command = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Dbelvidor.env.dir=" + env_dir, "-Dbelvidor.jdbc.datasource.bindings=" + JdbcManager.getDataSourceBindings(),
			"-Dbelvidor.ipc.cms_negotiator_timeout=2000",
			"-cp", System.getProperty("java.class.path"), main_class));
		command.addAll(List.of(args));
		// Output goes to a file rather than a pipe that nobody reads while waitFor blocks, so a
		// tool that prints a lot cannot stall on a full pipe.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(env_dir.resolve("out.txt").toFile()).start();
		process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
		// Closing stdin gives the tool end-of-file after the given lines, so a prompt with no more
		// input cannot wait forever; with "" it is closed at once.
		process.getOutputStream().close();
		// waitFor returns false on timeout, which fails here before exitValue could throw on a
		// running process.
		assertTrue(process.waitFor(90, TimeUnit.SECONDS), "the tool did not stop");
		// Read only after the process ended, so the file holds the whole output.
		output = Files.readString(env_dir.resolve("out.txt"));
		return process.exitValue();
	}

	/**
	 * Binds values to the ? placeholders in order (JDBC indexes start at 1, hence i + 1), runs the
	 * statement and commits; callers also pass DDL and deletes with a where clause appended to the
	 * table name.
	 */
	private static void update(String sql, Object... values) throws Exception
	{
		Connection cn = JdbcManager.getRealtimeConnection();
		try (PreparedStatement stmt = cn.prepareStatement(sql))
		{
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.executeUpdate();
			// Without this commit the separate child session would not see the rows.
			cn.commit();
		}
		finally
		{
			// Closed in finally so a failing statement still releases the connection.
			cn.close();
		}
	}

	/** The rows of a query, each as its columns' values joined with '|'. */
	private static List<String> rows(String sql) throws Exception
	{
		List<String> rows = new ArrayList<String>();
		Connection cn = JdbcManager.getRealtimeConnection();
		try (PreparedStatement stmt = cn.prepareStatement(sql); ResultSet rs = stmt.executeQuery())
		{
			while (rs.next())
			{
				StringBuilder row = new StringBuilder();
				// Columns are joined with '|'; StringBuilder.append of a null String writes
				// "null", so a row (1, NULL) reads "1|null", which is why a cleared column is
				// expected as "null".
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				rows.add(row.toString());
			}
			// Ends the read transaction before the connection is closed.
			cn.commit();
		}
		finally
		{
			cn.close();
		}
		return rows;
	}

	/**
	 * Runs after every test, failed or not, and deletes every row of each table except
	 * cfg_system_properties, where the appended where clause limits it to one property; tests
	 * therefore assume these tables hold only their own rows.
	 */
	@AfterEach
	void removeRows() throws Exception
	{
		for (String table : new String[] { "rtfw_message_trace", "term_state_info", "cbp_terminals", "cbp_term_counts",
			"aa_msg_q", "aa_msg_q_cfg", "tbp_exception_categories", "tbp_group_categories", "tm_tran_prfl_filter_rules", "pki_keys",
			"pki_certmgr_config", "tm_tran_profile_filters", "tm_tran_profiles", "participant", "pl_run_phase_detail", "pl_run_phase",
			"pl_run", "tm_tv_partition_info", "dm_progress", "support_event_log", "tm_hotcards",
			"cfg_system_properties where property = 'belvidor.tranmgr.protect_hotcard_pans'" })
			update("delete from " + table);
	}

	@Test
	void purgeMessageTraceDeletesTheRowsOlderThanTheRetentionPeriodInBatches() throws Exception
	{
		update("insert into rtfw_message_trace (insert_date, message_trace) values (now() - interval '10 days', 'a'),"
			+ " (now() - interval '9 days', 'b'), (now() - interval '1 hour', 'c')");
		// A two-day retention puts the cutoff two days back: the 10- and 9-day-old rows fall
		// before it and go, one per batch of size 1, and the hour-old row stays, hence "2 records
		// deleted."
		assertEquals(0, run("", PurgeMessageTrace.class.getName(), "-retention_period:2", "-retention_unit:DAYS", "-batch_size:1"), output);
		assertEquals(List.of("c"), rows("select message_trace from rtfw_message_trace"));
		assertTrue(rows("select message from at_log where item = '(Purge: rtfw_message_trace)'").contains("Purge completed for the table 'rtfw_message_trace': 2 records deleted."));
		// the process log holds the run, ended with success (10), its two phases and a detail of each
		assertEquals(List.of("Purger|realtime..rtfw_message_trace|10|1"),
			rows("select process_name, process_entity, result_value, (datetime_end is not null)::int from pl_run"));
		// Phases are grouped by number and name and their detail rows counted, so each of phase 0
		// and phase 1 must carry exactly one detail.
		assertEquals(List.of("0|Purge started|1", "1|Purge completed|1"), rows("select p.run_phase_nr, phase_name, count(d.run_phase_detail_nr)"
			+ " from pl_run_phase p join pl_run_phase_detail d using (process_run_id, run_phase_nr) group by 1, 2 order by 1"));
		// The run must not have written an emergency event log file under the env directory.
		assertFalse(Files.exists(env_dir.resolve("log/EventRecorder.EmergencyEventLog_event_log.txt")));
	}

	@Test
	void terminalStatePurgerDeletesTheStatesOlderThan397Days() throws Exception
	{
		// T1, at 400 days, is past the 397-day limit and is deleted; T2, at 300 days, stays.
		update("insert into term_state_info values ('T1', 1, now() - interval '400 days'), ('T2', 1, now() - interval '300 days')");
		assertEquals(0, run("", "belvidor.realtime.sdk.node.TerminalStatePurger"), output);
		assertEquals(List.of("T2"), rows("select terminal_id from term_state_info"));
	}

	@Test
	void terminalCounterStoresTheCountsOfTheConfiguredTerminalsWithTheirHashes() throws Exception
	{
		// A certificate manager address and a current key row, the same setup the other tests that
		// check hashes use.
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 1, 2)");
		update("insert into pki_keys (creation_date, check_value) values (now(), 'ABCDEF')");
		update("insert into cbp_terminals values ('T1', 1, 1, 1), ('T2', 1, 1, 0), ('T3', 1, 2, 1), ('T4', 2, 1, 1)");
		// a stored count of this month whose hashes were tampered with
		update("insert into cbp_term_counts (count_date, participant_id, term_count, term_type, secure_value, active_term_count,"
			+ " secure_active_value) values (?, 9, 5, 1, 'tampered', 4, 'tampered')", new SimpleDateFormat("yyyyMM").format(new Date()));
		assertEquals(0, run("", "belvidor.realtime.apps.cbp.termcounts.TerminalCounter"), output);
		// Counts are per participant and terminal type: T1 and T2 give participant 1, type 1 a
		// count of 2 with one active (T2's last column is 0); T3 and T4 give one each; the month's
		// tampered row for participant 9 is left with its 5 and 4.
		assertEquals(List.of("1|1|2|1", "1|2|1|1", "2|1|1|1", "9|1|5|4"),
			rows("select participant_id, term_type, term_count, active_term_count from cbp_term_counts order by 1, 2"));
		List<String> hashes = rows("select secure_value, secure_active_value from cbp_term_counts where participant_id = 1 and term_type = 1");
		// Only the pair for participant 1, type 1 is checked, and only that its hashes are not
		// both null.
		assertNotEquals("null|null", hashes.get(0));
		// the tampered count is an event for the Terminal Counter; the counts just stored validate
		assertEquals(List.of("322|XInvalidTermCount: Invalid terminal count for participant 9, terminal type 1"), rows("select event_id,"
			+ " substring(description from 'XInvalidTermCount: [^,]*, [^,]*') from support_event_log where entity = 'Terminal Counter'"));
	}

	@Test
	void activeActiveSafqExtractToolWritesThePendingMessagesAndMarksThemProcessed() throws Exception
	{
		// Queue 5 belongs to application ic-west, so -entity ic-west selects its messages.
		update("insert into aa_msg_q_cfg (queue_id, application, queue_name, priority) values (5, 'ic-west', 'Store-and-Forward', 1)");
		update("insert into aa_msg_q (message_nr, queue_id, state, entity_id, msg_type, ext_msg_type, last_updated, short_data) values"
			+ " (11, 5, 1, 'E1', 512, 0, '2026-03-04 05:06:07', '\\x0102'), (12, 5, 100, 'E1', 512, 0, now(), '\\x03'),"
			+ " (13, 5, 1, 'E2', 1056, 0, '2026-03-04 05:06:08', '\\xA0B1')");
		Path extract = env_dir.resolve("pending.txt");
		assertEquals(0, run("", "belvidor.realtime.apps.activeactivesafqextracttool.ActiveActiveSAFQExtractTool", "-mode",
			"EXTRACT_AND_PROCESS_PENDING", "-entity", "ic-west", "-filename", extract.toString()), output);
		// Only state-1 rows 11 and 13 are written, one comma-separated line each; last_updated
		// appears as two digits each of month, day, hour, minute and second, and message 12 (state
		// 100) is skipped.
		assertEquals(List.of("11,5,1,E1,512,0,0304050607,0,140102", "13,5,1,E2,1056,0,0304050608,0,14A0B1"), Files.readAllLines(extract));
		// Processing moves each extracted message from state 1 to 102 and leaves 12 at 100.
		assertEquals(List.of("11|102", "12|100", "13|102"), rows("select message_nr, state from aa_msg_q order by 1"));

		// ic-east has no aa_msg_q_cfg row, so the tool exits with 1 and reports that it has no
		// SAFQ queue.
		assertEquals(1, run("", "belvidor.realtime.apps.activeactivesafqextracttool.ActiveActiveSAFQExtractTool", "-mode",
			"EXTRACT_PENDING", "-entity", "ic-east", "-filename", extract.toString()), output);
		assertTrue(output.contains("The entity ic-east does not have a SAFQ queue."), output);
		// neither that run nor a help request empties the earlier extract
		assertEquals(0, run("", "belvidor.realtime.apps.activeactivesafqextracttool.ActiveActiveSAFQExtractTool", "-filename",
			extract.toString(), "-help"), output);
		// Both the failed ic-east run and the -help run left the extract's two lines in place.
		assertEquals(2, Files.readAllLines(extract).size());
	}

	@Test
	void activeActiveSafqExtractToolLeavesAMessageThatArrivesDuringTheExtractPending() throws Exception
	{
		update("insert into aa_msg_q_cfg (queue_id, application, queue_name, priority) values (5, 'ic-west', 'Store-and-Forward', 1)");
		update("insert into aa_msg_q (message_nr, queue_id, state, entity_id, msg_type, ext_msg_type, short_data) values (11, 5, 1, 'E1', 512, 0, '\\x01')");
		// Runs the tool in this JVM through an anonymous subclass, so the test can act between
		// choosing the messages and processing them.
		new ActiveActiveSAFQExtractTool()
		{
			@Override
			protected Enumeration<Long> getMessageNumbers() throws Exception
			{
				// The numbers are taken before message 12 is inserted, so 12 is not among them.
				Enumeration<Long> message_nrs = super.getMessageNumbers();
				update("insert into aa_msg_q (message_nr, queue_id, state, entity_id, msg_type, ext_msg_type, short_data) values (12, 5, 1, 'E1', 512, 0, '\\x02')");
				return message_nrs;
			}
		}.run(new String[] { "-mode", "EXTRACT_AND_PROCESS_PENDING", "-entity", "ic-west", "-filename", env_dir.resolve("x.txt").toString() });
		// Only the numbers read are marked 102; message 12, pending when processing ran, keeps
		// state 1.
		assertEquals(List.of("11|102", "12|1"), rows("select message_nr, state from aa_msg_q order by 1"));
	}

	@Test
	void databaseLockingInfoReportsTheSessionThatBlocksAnother() throws Exception
	{
		update("insert into rtfw_message_trace (insert_date, message_trace) values (now(), 'locked')");
		Connection holder = JdbcManager.getRealtimeConnection();
		Connection waiter = JdbcManager.getRealtimeConnection();
		Thread waiting = null;
		try
		{
			// With auto-commit off, the holder's row lock lasts until its rollback in finally.
			holder.setAutoCommit(false);
			waiter.setAutoCommit(false);
			String holder_pid = pid(holder);
			String waiter_pid = pid(waiter);
			holder.createStatement().executeUpdate("update rtfw_message_trace set message_trace = 'held'");
			// The waiter's update blocks on the holder's lock, so it runs on its own thread.
			waiting = new Thread(() -> {
				try
				{
					waiter.createStatement().executeUpdate("update rtfw_message_trace set message_trace = 'waited'");
				}
				catch (Exception e)
				{
					// ends with the holder's rollback or the connection's close
				}
			});
			waiting.start();
			// Polls pg_locks up to 50 times at 100 ms (about 5 s) for an ungranted lock held by
			// the waiter's pid, so the tool runs while the wait exists; if none is seen the loop
			// just ends and the report check decides.
			for (int i = 0; i < 50 && !rows("select pid from pg_locks where not granted").contains(waiter_pid); i++)
				Thread.sleep(100);

			assertEquals(0, run("", "belvidor.realtime.sdk.database.DatabaseLockingInfo"), output);
			// The tool writes its report under the env directory, at realtime/bin.
			String report = Files.readString(env_dir.resolve("realtime").resolve("bin").resolve("App_610_database_locking.txt"));
			// The report shows a blocked session as "waiter -> holder" by pid.
			assertTrue(report.contains(waiter_pid + " -> " + holder_pid), report);
		}
		finally
		{
			// The holder's rollback comes first: it releases the lock so the waiter's update can
			// finish, the thread can be joined, and the waiter can then be rolled back.
			holder.rollback();
			holder.close();
			if (waiting != null)
				waiting.join(10000);
			waiter.rollback();
			waiter.close();
		}
	}

	/**
	 * Returns the session's backend pid as a string, the same form rows() gives pg_locks.pid, so
	 * the contains checks compare like with like.
	 */
	private static String pid(Connection cn) throws Exception
	{
		ResultSet rs = cn.createStatement().executeQuery("select pg_backend_pid()");
		rs.next();
		return rs.getString(1);
	}

	@Test
	void tbpUtilsUpdatesTheCategoriesAndTheDeclinedResponseCodesFromTheResponseFile() throws Exception
	{
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 1, 2)");
		update("insert into pki_keys (creation_date, check_value) values (now(), 'ABCDEF')");
		update("insert into tbp_exception_categories (priority, category, profile) values (1, 'Declined Response', 'tbp_declined'),"
			+ " (2, 'Reversal', 'tbp_reversal')");
		update("insert into tbp_group_categories (priority, category, profile) values (1, 'E-Commerce', 'tbp_ecom')");
		// Both declined rules start with null plugin_params for the tool to fill or clear.
		update("insert into tm_tran_prfl_filter_rules (rule_name, profile_filter, plugin_params) values"
			+ " ('tbp_declined_abort_rsp_rule', 'f1', null), ('tbp_declined_req_rsp_rule', 'f2', null)");
		Path file = env_dir.resolve("categories.xml");
		Files.writeString(file, categories("enabled"));
		assertEquals(0, run("", "belvidor.realtime.apps.tranmgr.tbp.TBPUtils", "UpdateCategories", file.toString()), output);
		// With the category enabled, the codes 05,51 become one TargetValue each under the
		// AbortRspCode field match.
		assertEquals(List.of("<FieldMatchParams><FieldID>AbortRspCode</FieldID><TargetValue>05</TargetValue><TargetValue>51</TargetValue></FieldMatchParams>"),
			rows("select plugin_params from tm_tran_prfl_filter_rules where rule_name = 'tbp_declined_abort_rsp_rule'"));
		// Kept so the next run can show that the hash changes with the category's state.
		List<String> enabled = rows("select secure_value from tbp_exception_categories where category = 'Declined Response'");

		// disabled: the tool reads back the category's state from its hash, and clears the codes
		Files.writeString(file, categories("disabled"));
		// The command is given as "u" here and the run still succeeds.
		assertEquals(0, run("", "belvidor.realtime.apps.tranmgr.tbp.TBPUtils", "u", file.toString()), output);
		assertNotEquals(enabled, rows("select secure_value from tbp_exception_categories where category = 'Declined Response'"));
		assertEquals(List.of("null"), rows("select plugin_params from tm_tran_prfl_filter_rules where rule_name = 'tbp_declined_req_rsp_rule'"));
		assertTrue(output.contains("Ignoring configured declined response codes"), output);

		// Without a file name the tool exits with 1 and prints its usage.
		assertEquals(1, run("", "belvidor.realtime.apps.tranmgr.tbp.TBPUtils", "UpdateCategories"), output);
		assertTrue(output.contains("Error: Expected filename as an argument") && output.contains("Usage:"), output);
	}

	@Test
	void tbpUtilsSetsUpAParticipantsOwnCategoriesAndDeclinedRules() throws Exception
	{
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 1, 2)");
		update("insert into pki_keys (creation_date, check_value) values (now(), 'ABCDEF')");
		update("insert into participant (participant_id, participant_name) values (7, 'Bank A')");
		update("insert into tbp_exception_categories (priority, category, profile) values (1, 'Declined Response', 'tbp_declined'),"
			+ " (2, 'Reversal', 'tbp_reversal')");
		update("insert into tbp_group_categories (priority, category, profile) values (1, 'E-Commerce', 'tbp_ecom')");
		Path file = env_dir.resolve("categories.xml");
		// The Participant Name entry makes the tool set up categories for participant 7, the
		// participant of that name.
		Files.writeString(file, categories("enabled").replace("<properties>", "<properties>\n<entry key=\"Participant Name\">Bank A</entry>"));
		assertEquals(0, run("", "belvidor.realtime.apps.tranmgr.tbp.TBPUtils", "UpdateCategories", file.toString()), output);
		// Only the declined profile gets the _7 suffix; both rows carry a hash, and the test
		// expects priorities 400 and 1300.
		assertEquals(List.of("Declined Response|tbp_declined_7|400|t", "Reversal|tbp_reversal|1300|t"),
			rows("select category, profile, priority, secure_value is not null from tbp_exception_categories where participant_id = 7 order by 1"));
		assertEquals(List.of("E-Commerce|7"), rows("select category, participant_id from tbp_group_categories where participant_id = 7"));
		// Both declined rules and their filters are created with the _7 suffix, and each holds
		// code 51.
		assertEquals(List.of("tbp_declined_abort_rsp_rule_7|tbp_declined_abort_rsp_filter_7|t", "tbp_declined_req_rsp_rule_7|tbp_declined_rsp_filter_7|t"),
			rows("select rule_name, profile_filter, plugin_params like '%<TargetValue>51</TargetValue>%' from tm_tran_prfl_filter_rules order by 1"));

		Files.writeString(file, categories("enabled").replace("<properties>", "<properties>\n<entry key=\"Participant Name\">Bank B</entry>"));
		// A name with no participant row stops the tool with exit code 1.
		assertEquals(1, run("", "belvidor.realtime.apps.tranmgr.tbp.TBPUtils", "UpdateCategories", file.toString()), output);
		assertTrue(output.contains("Unknown participant: Bank B"), output);
	}

	/**
	 * Builds a file in the XML format of java.util.Properties; only the Declined Response state
	 * varies, while Reversal is always disabled, E-Commerce always enabled and the codes always
	 * 05,51.
	 */
	private static String categories(String declined)
	{
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n"
			+ "<properties>\n<entry key=\"Declined Response\">" + declined + "</entry>\n<entry key=\"Declined Response Codes\">05,51</entry>\n"
			+ "<entry key=\"Reversal\">disabled</entry>\n<entry key=\"E-Commerce\">enabled</entry>\n</properties>\n";
	}

	@Test
	void hotcardMigrationShowsTheCurrentKeyBeforeItMigratesAndStopsWithoutOne() throws Exception
	{
		// With pki_keys empty, the migration stops with exit code 1 before any prompt.
		assertEquals(1, run("", "belvidor.realtime.apps.tranmgr.HotcardMigration", "-migrate"), output);
		assertTrue(output.contains("does not contain any data/PAN encryption keys"), output);

		update("insert into pki_keys (creation_date, check_value) values ('2026-01-02 03:04:05', 'ABCDEF'), ('2026-02-03 04:05:06', '123456')");
		// With two keys it shows the newest and asks for confirmation; "n" ends the run with 0
		// before the migration starts.
		assertEquals(0, run("n\n", "belvidor.realtime.apps.tranmgr.HotcardMigration", "-migrate"), output);
		// key_nr is generated by the database, so the expected number is read back as the largest
		// one, shown with the later creation date.
		assertTrue(output.contains("Key number:     " + rows("select max(key_nr) from pki_keys").get(0) + "\n   Creation date:  2026-02-03 04:05:06"), output);
		assertFalse(output.contains("Hotcard PAN Migration"), output);
	}

	@Test
	void hotcardMigrationKeepsThePansThatAnEarlierRunEncrypted() throws Exception
	{
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 1, 2)");
		update("insert into pki_keys (creation_date, check_value) values (now(), 'ABCDEF')");
		update("insert into cfg_system_properties (property, value) values ('belvidor.tranmgr.protect_hotcard_pans', 'true')");
		// This PAN is held as an earlier run stored it; with protection on, the migration leaves
		// it as it is.
		update("insert into tm_hotcards (pan, rsp_code, seq_nr, participant_id) values ('E0123456789ABCDEF', '41', '000', 1)");
		assertEquals(0, run("y\n", "belvidor.realtime.apps.tranmgr.HotcardMigration", "-migrate"), output);
		assertTrue(output.contains("No hotcard data was affected. Tables will not be switched."), output);
		assertEquals(List.of("E0123456789ABCDEF"), rows("select pan from tm_hotcards"));

		// a clear PAN needs the certificate manager service, which does not run here: the migration fails
		update("insert into tm_hotcards (pan, rsp_code, seq_nr, participant_id) values ('4000001234567899', '41', '000', 1)");
		// Adding a clear PAN makes the run fail with exit code 1 and XCannotConnectToCMS, since
		// nothing answers at the configured address.
		assertEquals(1, run("y\n", "belvidor.realtime.apps.tranmgr.HotcardMigration", "-migrate"), output);
		assertTrue(output.contains("XCannotConnectToCMS"), output);
	}

	@Test
	void transactionSensitiveDataMigrationResizesThePartitionsAndMigratesInBatchesUntilARowNeedsTheDataKey() throws Exception
	{
		update("insert into pki_keys (creation_date, check_value) values (now(), '0123456789ABCDEF')");
		update("insert into pki_certmgr_config (host, service_port, command_port) values ('127.0.0.1', 18200, 18201)");
		update("insert into tm_tv_partition_info values (1), (2)");
		// These tables are not in removeRows' list, so the finally block drops them.
		update("create table tm_trans_1 (tran_nr bigint primary key, pan_encrypted varchar(18), structured_data_req text, structured_data_rsp text)");
		update("create table tm_trans_2 (like tm_trans_1)");
		try
		{
			// batches of 1000: the third holds a PAN encrypted under key 1, which the certificate manager service hands out
			update("insert into tm_trans_1 (tran_nr) select g from generate_series(1, 2500) g");
			// Rows 1 to 2500 have no PAN, so the first two batches (1–1000, 1001–2000) migrate 0
			// rows each; row 2600 falls in the third batch and needs key 1, which cannot be
			// fetched, so the run fails.
			update("insert into tm_trans_1 values (2600, '01G10ABCDEFGHIJKLM', null, null)");
			String main = "belvidor.realtime.apps.tranmgr.datamigration.TransactionSensitiveDataMigrationUtil";
			assertEquals(1, run("", main), output);
			assertTrue(output.contains("Migrating table 'tm_trans_1'.\n  0 rows migrated.\n  0 rows migrated.\nMigration failed:")
				&& output.contains("XCannotConnectToCMS: Could not retrieve key \"BelvidorKey1\""), output);
			// Progress is saved after each completed batch, so row_nr stops at 2000, the end of
			// the second batch.
			assertEquals(List.of("tm_trans_1|2000"), rows("select table_name, row_nr from dm_progress"));
			// The Java "\\_" becomes SQL \_ , so the pattern matches a literal underscore; only
			// tm_trans_1, the table being migrated, has been widened to 40, while tm_trans_2 keeps
			// 18.
			assertEquals(List.of("tm_trans_1|40", "tm_trans_2|18"), rows("select table_name, character_maximum_length from information_schema.columns"
				+ " where column_name = 'pan_encrypted' and table_name like 'tm_trans\\_%' order by 1"));
			assertEquals(1, run("", main), output);
			// A second run resumes one past the saved row, at tran_nr 2001.
			assertTrue(output.startsWith("Resuming the migration of table 'tm_trans_1' at tran_nr 2001."), output);
		}
		finally
		{
			// Dropped even when an assertion fails, so the tables do not outlive the test.
			update("drop table tm_trans_1, tm_trans_2");
		}
	}

	@Test
	void securityUtilsOffersItsMenuOnceItCanReadTheKeyTable() throws Exception
	{
		// The input 9 selects Exit from the menu, so the tool ends with status 0 after printing it
		// once.
		assertEquals(0, run("9\n", "belvidor.realtime.apps.tranmgr.SecurityUtils"), output);
		assertTrue(output.contains("1. Generate 3DES Key") && output.contains("9. Exit"), output);
		assertFalse(output.contains("Database Access Error"), output);
		// Only the message is checked for an unknown argument; the exit status is ignored.
		run("", "belvidor.realtime.apps.tranmgr.SecurityUtils", "-x");
		assertTrue(output.contains("Invalid argument [-x]"), output);
	}
}
