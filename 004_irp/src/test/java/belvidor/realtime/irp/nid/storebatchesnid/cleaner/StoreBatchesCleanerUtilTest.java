package belvidor.realtime.irp.nid.storebatchesnid.cleaner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * J15: the store batches cleaner's retention period, read from the stand-in database: a participant's own setting
 * wins over the system property, which wins over the 30-day default.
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
