/*
 * Exercises the store batches cleaner's main and its getRetentionPeriod against the realtime
 * database. update seeds rows and commits them, rows reads one column into a list, and removeRows
 * clears the property, batch and process log tables after each test. The first test puts old and
 * recent batches under two participants, cleans only one of them in small batches, and checks both
 * the rows left and the process log run the cleaner wrote. The second test adds a system property
 * and then participant properties step by step to show which retention value getRetentionPeriod
 * picks.
 */
package belvidor.realtime.irp.nid.storebatchesnid.cleaner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The store batches cleaner from its main on the stand-in database (its DELETE TOP (n) as SQL Server runs it),
 * and its retention period: a participant's own setting wins over the system property, which wins over the 30-day
 * default.
 */
class StoreBatchesCleanerUtilTest
{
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

	/** The values of the query's one column. */
	private static List<String> rows(String sql) throws Exception
	{
		// The try block closes the connection, result set and statement; nothing is committed
		// since the query only reads.
		List<String> rows = new ArrayList<>();
		try (Connection cn = JdbcManager.getRealtimeConnection(); Statement stmt = cn.createStatement();
			ResultSet rs = stmt.executeQuery(sql))
		{
			while (rs.next())
				rows.add(rs.getString(1));
		}
		return rows;
	}

	@AfterEach
	void removeRows() throws Exception
	{
		update("delete from cfg_participant_properties");
		update("delete from cfg_system_properties");
		update("delete from irp_store_batches");
		// Phase details and phases are deleted before the runs they belong to.
		for (String table : new String[] { "pl_run_phase_detail", "pl_run_phase", "pl_run" })
			update("delete from " + table);
	}

	@Test
	void deletesTheParticipantsBatchesOlderThanTheRetentionPeriod() throws Exception
	{
		// Participant 7 gets batches 1 to 5 ended 40 days ago and 11 to 12 ended 2 days ago;
		// participant 8 gets batches 1 to 3 ended 40 days ago. With the 30-day default only 7's
		// five old batches are past retention.
		update("insert into irp_store_batches (participant_id, store_id, batch_nr, end_time)"
			+ " select 7, 'S1', g, now() - interval '40 days' from generate_series(1, 5) g"
			+ " union all select 7, 'S1', 10 + g, now() - interval '2 days' from generate_series(1, 2) g"
			+ " union all select 8, 'S2', g, now() - interval '40 days' from generate_series(1, 3) g");
		// A batch size of 2 is smaller than the five rows to remove, so a single DELETE TOP (2)
		// could not clear them.
		StoreBatchesCleanerUtil.main(new String[] { "-participant_id:7", "-batch_size:2" });
		// Participant 7 keeps only its two recent batches, and participant 8's old batches stay
		// because only participant 7 was cleaned.
		assertEquals(List.of("7:11", "7:12", "8:1", "8:2", "8:3"),
			rows("select participant_id || ':' || batch_nr from irp_store_batches order by participant_id, batch_nr"));
		// the run in the process log: opened by the cleaner's start, its completion recorded in it and its end set
		assertEquals(List.of("Purger - Store Batches NID|realtime..irp_store_batches|t|Clean started|Purge completed"),
			rows("select concat_ws('|', process_name, process_entity, r.datetime_end is not null, string_agg(phase_name, '|' order by run_phase_nr))"
				+ " from pl_run r join pl_run_phase using (process_run_id) where process_entity = 'realtime..irp_store_batches' group by process_run_id"));
	}

	@Test
	void theParticipantsRetentionPeriodWinsOverTheSystemProperty() throws Exception
	{
		// With no property rows the default of 30 days is returned.
		assertEquals(30, StoreBatchesCleanerUtil.getRetentionPeriod(7));
		update("insert into cfg_system_properties (app_name, property, value) values ('storebatchesnid', ?, '20')",
			StoreBatchesCleanerUtil.systemProperty);
		assertEquals(20, StoreBatchesCleanerUtil.getRetentionPeriod(7));
		// Participant 8's row has enabled 0, so it is ignored and 8 falls back to the system value
		// of 20.
		update("insert into cfg_participant_properties (application, participant_id, property, value, enabled)"
			+ " values ('storebatchesnid', 7, 'batch_retention_period', '10', 1), ('storebatchesnid', 8, 'batch_retention_period', '5', 0)");
		assertEquals(10, StoreBatchesCleanerUtil.getRetentionPeriod(7));
		assertEquals(20, StoreBatchesCleanerUtil.getRetentionPeriod(8));
	}
}
