package belvidor.realtime.sdk.purge;

/**
 * A listener to the progress of a {@link Purger}. Every method does nothing here; a subclass overrides those it
 * needs.
 */
public abstract class APurgeListener
{
	/**
	 * The purge started.
	 * 
	 * @param datasourceName the data source of the table
	 * @param table the table purged
	 * @param ageColumn the column that holds the age of a row
	 * @param batchSize the largest number of rows deleted at once
	 * @param retention the retention period
	 * @param retentionUnit the unit of the retention period
	 * @param throttle the throttle percentage
	 */
	public void startedPurge(String datasourceName, String table, String ageColumn, int batchSize, int retention,
		ERetentionUnit.Unit retentionUnit, int throttle)
	{
	}

	/**
	 * The purge completed.
	 * 
	 * @param datasourceName the data source of the table
	 * @param table the table purged
	 * @param rowsDeleted the number of rows deleted
	 */
	public void completedPurge(String datasourceName, String table, long rowsDeleted)
	{
	}

	/**
	 * The purge failed.
	 * 
	 * @param datasourceName the data source of the table
	 * @param table the table purged
	 * @param rowsDeleted the number of rows deleted before the failure
	 * @param cause the failure
	 */
	public void failedPurge(String datasourceName, String table, long rowsDeleted, Throwable cause)
	{
	}
}
