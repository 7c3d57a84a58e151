package belvidor.realtime.sdk.datamigration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import belvidor.realtime.sdk.datamigration.transformer.ATransformer;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;

/**
 * A base for command-line utilities that migrate the sensitive (encrypted) columns of a table of the Realtime
 * database, e.g. to re-encrypt them under the current key. Progress is reported on the console.
 * <p>
 * Usage: the utility takes no arguments. A migration that fails may be run again; it resumes where it stopped.
 */
public abstract class CmdLineSensitiveDataMigrationUtil extends GenericDataMigrator
{
	/** The security manager shared by the transformers, created on first use. */
	private static SecurityManager security_manager = null;

	/**
	 * Constructor; the default batch size and the Realtime data source are used.
	 * 
	 * @param table_name the table to migrate
	 * @param key_column_name the key column of the table
	 * @param column_names the sensitive columns to migrate
	 * @param transformers the transformers of the columns, one per column
	 * @throws Exception if the numbers of columns and transformers differ
	 */
	protected CmdLineSensitiveDataMigrationUtil(String table_name, String key_column_name, String[] column_names,
		ATransformer[] transformers) throws Exception
	{
		// A batch size of 0 and a null data source name stand for the default batch size and the
		// Realtime data source named in the constructor's contract.
		super(table_name, key_column_name, column_names, transformers, 0, null);
	}

	/**
	 * @return the security manager that holds the encryption keys, created on first use.
	 * @throws Exception if the security manager cannot be created
	 */
	protected static synchronized SecurityManager getSecurityManager() throws Exception
	{
		// Synchronized, so first calls made at the same time still create only one security
		// manager for every transformer.
		if (security_manager == null)
		{
			security_manager = new SecurityManager();
		}
		return security_manager;
	}

	/**
	 * Release the security manager, if one was created.
	 */
	public static synchronized void closeSecurityManager()
	{
		if (security_manager != null)
		{
			security_manager.dispose();
			// Cleared so that a later getSecurityManager creates a new one instead of handing back
			// the disposed one.
			security_manager = null;
		}
	}

	/**
	 * Check the command line.
	 * 
	 * @param args the command-line arguments
	 * @throws XInvalidCommandlineArg if an argument has an invalid value
	 * @throws XInvalidCommandLine if the command line is invalid
	 */
	public void parseCommandLineArgs(String[] args) throws XInvalidCommandlineArg, XInvalidCommandLine
	{
		if (args.length > 0)
		{
			throw new XInvalidCommandLine("Unexpected argument '" + args[0] + "'. Usage: postjava "
				+ getClass().getName() + " (no arguments)");
		}
	}

	/**
	 * Check that the table and its columns exist, before anything is migrated.
	 * 
	 * @throws XDataMigrationException if they do not
	 */
	public void performPreMigrationValidation() throws XDataMigrationException
	{
		// The query names every migrated column and the key, and WHERE 1=0 makes it return no
		// rows. It fails only if the table or a column is missing. E.g. columns a and b of table t
		// with key id give SELECT a, b, id FROM t WHERE 1=0.
		StringBuilder sql = new StringBuilder("SELECT ");
		for (String column_name : getColumnNames())
		{
			sql.append(column_name).append(", ");
		}
		sql.append(getKeyColumnName()).append(" FROM ").append(getTableName()).append(" WHERE 1=0");
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getConnection(getDataSourceName());
			stmt = cn.prepareStatement(sql.toString());
			JdbcManager.commit(cn, stmt, stmt.executeQuery());
		}
		catch (SQLException e)
		{
			throw new XDataMigrationException(e);
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				// the check itself is done
			}
		}
	}

	/**
	 * Migrate the table, reporting the progress on the console.
	 * 
	 * @throws XDataMigrationException if the migration fails
	 */
	public void doMigration() throws XDataMigrationException
	{
		doMigration(new AMigrationListener[] { new ConsoleListener() });
	}

	/**
	 * Migrate the table.
	 * 
	 * @param listeners the listeners to the migration's progress
	 * @throws XDataMigrationException if the migration fails
	 */
	public void doMigration(AMigrationListener[] listeners) throws XDataMigrationException
	{
		// Listeners from an earlier run are dropped first, so a second call does not report its
		// progress twice.
		removeAllListeners();
		addListeners(listeners);
		performMigration();
	}

	/**
	 * Reports the progress of a migration on the console.
	 */
	private static class ConsoleListener extends AMigrationListener
	{
		/**
		 * Counts rows across all the batches of the run. results.length is the number of rows in a
		 * batch, not the sum of their update counts.
		 */
		private long rows = 0;

		@Override
		public void startedMigration(String table_name, String key_column_name, String[] column_names, Long start)
		{
			// A non-null start means the migration resumes where an earlier run stopped.
			System.out.println((start == null ? "Migrating" : "Resuming the migration of") + " table '" + table_name
				+ "'" + (start == null ? "" : " at " + key_column_name + " " + start) + ".");
		}

		@Override
		public void finishedBatch(long batch_time_ms, int[] results)
		{
			rows += results.length;
			System.out.println("  " + rows + " rows migrated.");
		}

		@Override
		public void finishedMigration(long total_time_ms)
		{
			System.out.println("Migration completed in " + total_time_ms + " ms.");
		}

		@Override
		public void onException(Exception e)
		{
			System.out.println("Migration failed: " + e);
		}
	}
}
