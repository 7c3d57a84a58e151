package belvidor.realtime.sdk.purge;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Deletes the rows of a database table that are older than a retention period, in batches, spending only the given
 * percentage of its time deleting.
 * <p>
 * The age of a row is given by a date-time column. Each batch is committed on its own. By default the purge is
 * logged in the audit trail and in the process log.
 */
public class Purger
{
	/** The data source used when none is given. */
	public static final String DEFAULT_DATASOURCE = "realtime";

	private String datasource;
	private String table;
	private String age_column;
	private int retention_period;
	private ERetentionUnit.Unit retention_unit;
	private int batch_size;
	private int throttle_percentage;
	/**
	 * The constructor adds the audit trail and process log listeners; removeAllListeners drops
	 * them too.
	 */
	private List<APurgeListener> listeners = new ArrayList<APurgeListener>();

	/**
	 * Constructor for a table of the default data source; batch size 100, throttle 50%.
	 * 
	 * @param table the table to purge
	 * @param age_column the date-time column that holds a row's age
	 * @param retention_period the number of retention units that rows are kept
	 * @param retention_unit the retention unit
	 */
	public Purger(String table, String age_column, int retention_period, ERetentionUnit.Unit retention_unit)
	{
		this(DEFAULT_DATASOURCE, table, age_column, retention_period, retention_unit, 100, 50);
	}

	/**
	 * Constructor.
	 * 
	 * @param datasource the data source of the table
	 * @param table the table to purge
	 * @param age_column the date-time column that holds a row's age
	 * @param retention_period the number of retention units that rows are kept
	 * @param retention_unit the retention unit
	 * @param batch_size the largest number of rows deleted at once; 0 deletes all in one statement
	 * @param throttle_percentage the percentage of the time spent deleting
	 */
	public Purger(String datasource, String table, String age_column, int retention_period,
		ERetentionUnit.Unit retention_unit, int batch_size, int throttle_percentage)
	{
		this.datasource = datasource;
		this.table = table;
		this.age_column = age_column;
		this.retention_period = retention_period;
		this.retention_unit = retention_unit;
		this.batch_size = batch_size;
		this.throttle_percentage = throttle_percentage;
		listeners.add(new AuditTrailPurgeListener());
		listeners.add(new ProcessLogPurgeListener());
	}

	public void setBatchSize(int batch_size)
	{
		this.batch_size = batch_size;
	}

	public int getBatchSize()
	{
		return batch_size;
	}

	public void setThrottlePercentage(int throttle_percentage)
	{
		this.throttle_percentage = throttle_percentage;
	}

	public void addListener(APurgeListener listener)
	{
		listeners.add(listener);
	}

	public void removeAllListeners()
	{
		listeners.clear();
	}

	/**
	 * Delete all rows older than the retention period, batch by batch.
	 * 
	 * @return the number of rows deleted
	 * @throws XPurgeException if a batch fails; the batches before it stay deleted
	 */
	public long purge() throws XPurgeException
	{
		// Taken once, so every batch is measured against the same boundary. Rows that pass it
		// during the purge wait for the next run.
		long start_time = System.currentTimeMillis();
		long rows_deleted = 0;
		for (APurgeListener listener : listeners)
		{
			// Called before the try: an exception from a listener here escapes purge unwrapped,
			// and failedPurge is not called.
			listener.startedPurge(datasource, table, age_column, batch_size, retention_period, retention_unit,
				throttle_percentage);
		}
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getConnection(datasource);
			// Built and parameterised once, then executed again for each batch.
			stmt = constructDeleteStatement(cn, start_time);
			int deleted;
			// Runs at least once. With batch_size 0 or less, one statement deletes everything and
			// the loop stops after one pass. A batch can delete more than batch_size rows when
			// ages repeat, hence >=; a shorter batch means nothing older is left.
			do
			{
				long batch_start = System.currentTimeMillis();
				deleted = stmt.executeUpdate();
				// Committed per batch: after a later failure the earlier batches stay deleted, as
				// rows_deleted reports.
				JdbcManager.commit(cn);
				rows_deleted += deleted;
				// Only the batch's own time counts, commit included; the sleep is not measured.
				throttle(System.currentTimeMillis() - batch_start);
			}
			while (batch_size > 0 && deleted >= batch_size);
		}
		catch (Exception e)
		{
			// Any failure, including an interrupted throttle sleep, is reported with the rows
			// already committed.
			for (APurgeListener listener : listeners)
			{
				listener.failedPurge(datasource, table, rows_deleted, e);
			}
			throw new XPurgeException("Purge of table '" + table + "' failed", e);
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				// the purge itself is done
			}
		}
		for (APurgeListener listener : listeners)
		{
			// Reached only on success, after the connection is released.
			listener.completedPurge(datasource, table, rows_deleted);
		}
		return rows_deleted;
	}

	/**
	 * Construct the statement that deletes one batch of rows. Its parameters must be set, so that it can be executed
	 * repeatedly.
	 * 
	 * @param cn the connection
	 * @param startTime the time the purge started, in milliseconds since the epoch
	 * @return the statement
	 * @throws SQLException on failure
	 */
	protected PreparedStatement constructDeleteStatement(Connection cn, long startTime) throws SQLException
	{
		String sql;
		if (batch_size <= 0)
		{
			// table and age_column go into the SQL text as given; only the boundary is a
			// parameter.
			sql = "DELETE FROM " + table + " WHERE " + age_column + " < ?";
		}
		else
		{
			// the oldest batch_size ages, in a form that SQL Server (2012 on), DB2 and PostgreSQL all run
			sql = "DELETE FROM " + table + " WHERE " + age_column + " IN ( SELECT " + age_column + " FROM " + table
				+ " WHERE " + age_column + " < ? ORDER BY " + age_column + " OFFSET 0 ROWS FETCH NEXT " + batch_size
				+ " ROWS ONLY)";
		}
		PreparedStatement stmt = cn.prepareStatement(sql);
		setDeleteStatementStartTimeParameter(stmt, 1, startTime);
		return stmt;
	}

	/**
	 * Set a parameter of the delete statement to the age boundary: the start time less the retention period.
	 * 
	 * @param stmt the statement
	 * @param index the index of the parameter
	 * @param startTime the time the purge started, in milliseconds since the epoch
	 * @throws SQLException on failure
	 */
	protected void setDeleteStatementStartTimeParameter(PreparedStatement stmt, int index, long startTime)
		throws SQLException
	{
		// The comparison is strict: a row exactly retention_period units old is kept, since the
		// SQL uses <.
		stmt.setTimestamp(index, new Timestamp(retention_unit.before(startTime, retention_period)));
	}

	/**
	 * Idle after a batch, so that the time spent deleting is the throttle percentage of the whole.
	 */
	private void throttle(long busy_ms) throws InterruptedException
	{
		if (throttle_percentage > 0 && throttle_percentage < 100 && busy_ms > 0)
		{
			// Sleeps so that busy time is throttle_percentage of the total. At 25%, a 100 ms batch
			// is followed by 300 ms of sleep; at 50%, by an equal time. Outside 1 to 99 it never
			// sleeps.
			Thread.sleep(busy_ms * (100 - throttle_percentage) / throttle_percentage);
		}
	}
}
