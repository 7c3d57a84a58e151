package belvidor.realtime.sdk.datamigration;

/**
 * A listener to the progress of a data migration (see {@link ADataMigrator}). Every method does nothing here; a
 * subclass overrides those it needs.
 */
public abstract class AMigrationListener
{
	/**
	 * The migration of a table started or resumed.
	 * 
	 * @param table_name the table migrated
	 * @param key_column_name the key column of the table
	 * @param column_names the columns migrated
	 * @param start the key the migration resumes at, or <code>null</code> for a new migration
	 */
	public void startedMigration(String table_name, String key_column_name, String[] column_names, Long start)
	{
	}

	/**
	 * A batch started.
	 * 
	 * @param start the key the batch starts at, or <code>null</code> for the first batch of a new migration
	 */
	public void startedBatch(Long start)
	{
	}

	/**
	 * A batch was committed.
	 * 
	 * @param batch_time_ms the time the batch took, in milliseconds
	 * @param results the update counts of the rows changed in the batch
	 */
	public void finishedBatch(long batch_time_ms, int[] results)
	{
	}

	/**
	 * The migration of the table completed.
	 * 
	 * @param total_time_ms the time the migration took, in milliseconds
	 */
	public void finishedMigration(long total_time_ms)
	{
	}

	/**
	 * The migration failed; it may be resumed later.
	 * 
	 * @param e the failure
	 */
	public void onException(Exception e)
	{
	}
}
