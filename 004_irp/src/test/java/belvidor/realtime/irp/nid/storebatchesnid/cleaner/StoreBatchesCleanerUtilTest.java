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
 * J15: the store batches cleaner from its main on the stand-in database (its DELETE TOP (n) as SQL Server runs it),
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

	@AfterEach
	void removeRows() throws Exception
	{
		update("delete from cfg_participant_properties");
		update("delete from cfg_system_properties");
		update("delete from irp_store_batches");
	}

	@Test
	void deletesTheParticipantsBatchesOlderThanTheRetentionPeriod() throws Exception
	{
		update("insert into irp_store_batches (participant_id, store_id, batch_nr, end_time)"
			+ " select 7, 'S1', g, now() - interval '40 days' from generate_series(1, 5) g"
			+ " union all select 7, 'S1', 10 + g, now() - interval '2 days' from generate_series(1, 2) g"
			+ " union all select 8, 'S2', g, now() - interval '40 days' from generate_series(1, 3) g");
		StoreBatchesCleanerUtil.main(new String[] { "-participant_id:7", "-batch_size:2" });
		List<String> left = new ArrayList<>();
		try (Connection cn = JdbcManager.getRealtimeConnection(); Statement stmt = cn.createStatement();
			ResultSet rs = stmt.executeQuery("select participant_id, batch_nr from irp_store_batches order by 1, 2"))
		{
			while (rs.next())
				left.add(rs.getInt(1) + ":" + rs.getInt(2));
		}
		assertEquals(List.of("7:11", "7:12", "8:1", "8:2", "8:3"), left);
	}

	@Test
	void theParticipantsRetentionPeriodWinsOverTheSystemProperty() throws Exception
	{
		assertEquals(30, StoreBatchesCleanerUtil.getRetentionPeriod(7));
		update("insert into cfg_system_properties (app_name, property, value) values ('storebatchesnid', ?, '20')",
			StoreBatchesCleanerUtil.systemProperty);
		assertEquals(20, StoreBatchesCleanerUtil.getRetentionPeriod(7));
		update("insert into cfg_participant_properties (application, participant_id, property, value, enabled)"
			+ " values ('storebatchesnid', 7, 'batch_retention_period', '10', 1), ('storebatchesnid', 8, 'batch_retention_period', '5', 0)");
		assertEquals(10, StoreBatchesCleanerUtil.getRetentionPeriod(7));
		assertEquals(20, StoreBatchesCleanerUtil.getRetentionPeriod(8));
	}
}
