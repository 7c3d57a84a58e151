/*
 * Writes each purge event as one audit trail row through the stored procedure. Each row uses its
 * own default connection and is committed at once, so it stays written even if the purge fails
 * later.
 */
package belvidor.realtime.sdk.purge;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Logs the start, end and failure of a purge in the audit trail, through the stored procedure <tt>dm_at_log</tt>.
 */
public class AuditTrailPurgeListener extends APurgeListener
{
	@Override
	public void startedPurge(String datasourceName, String table, String ageColumn, int batchSize, int retention,
		ERetentionUnit.Unit retentionUnit, int throttle)
	{
		// Throttling is described only for percentages strictly between 0 and 100, the same range
		// in which the purger sleeps; e.g. 50 reads throttled to 50%, while 0 or 100 reads will
		// not be throttled.
		log(table, "Purge started for the table '" + table + "', accessed through datasource '" + datasourceName
			+ "', using record age indicated by the column '" + ageColumn + "'. Records older than " + retention + " "
			+ retentionUnit + " will be deleted in batches of " + batchSize + ". The purge "
			+ ((throttle > 0 && throttle < 100) ? "will be throttled to " + throttle + "%." : "will not be throttled."));
	}

	@Override
	public void completedPurge(String datasourceName, String table, long rowsDeleted)
	{
		log(table, "Purge completed for the table '" + table + "': " + rowsDeleted + " records deleted.");
	}

	@Override
	public void failedPurge(String datasourceName, String table, long rowsDeleted, Throwable cause)
	{
		log(table, "Purge failed for the table '" + table + "' after " + rowsDeleted + " records were deleted: " + cause);
	}

	/**
	 * Write one audit trail entry. A failure is recorded as an event, and does not stop the purge.
	 */
	private void log(String table, String message)
	{
		Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call dm_at_log (?,?)}");
			// The first argument tags the entry with the table, e.g. (Purge: orders).
			stmt.setString(1, "(Purge: " + table + ")");
			stmt.setString(2, message);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e)
		{
			// Recorded rather than thrown, so a database failure while logging does not reach the
			// purge.
			EventRecorder.recordEvent(e);
		}
		finally
		{
			try
			{
				// Runs after both success and failure; its own SQLException is recorded as well.
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				EventRecorder.recordEvent(e);
			}
		}
	}
}
