package belvidor.realtime.sdk.load;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Pattern;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Loads a delimited text file (one row per line) into a database table of the default data source, with the load
 * strategy of the database platform: BCP on SQL Server, batched JDBC inserts elsewhere.
 */
public class BulkLoader
{
	/**
	 * The format of timestamp columns in a load file.
	 */
	public enum TimestampFormat
	{
		/** yyyy-MM-dd HH:mm:ss[.fff] */
		ISO
	}

	/**
	 * A way of loading a file into a table of one database platform.
	 */
	public interface LoadStrategy
	{
		/**
		 * Load the file into the table.
		 * 
		 * @param file_name the file
		 * @param table_name the table
		 * @param column_delimiter the character between the columns of a line
		 * @param timestamp_format the format of the file's timestamps
		 * @throws XBulkLoadFailure on failure
		 */
		public void load(String file_name, String table_name, char column_delimiter, TimestampFormat timestamp_format)
			throws XBulkLoadFailure;

		/**
		 * Load the file into the table.
		 * 
		 * @param file_name the file
		 * @param table_name the table
		 * @param column_delimiter the character between the columns of a line
		 * @throws XBulkLoadFailure on failure
		 */
		public void load(String file_name, String table_name, char column_delimiter) throws XBulkLoadFailure;

		/**
		 * @return the output of the last load, or null if there is none
		 * @throws IOException if it cannot be opened
		 */
		public InputStream getErrorStream() throws IOException;
	}

	private String file_name;
	private String table_name;
	private char column_delimiter;
	private Exception load_exception = null;

	/**
	 * Constructor.
	 * 
	 * @param file_name the file to load
	 * @param table_name the table to load it into
	 * @param column_delimiter the character between the columns of a line
	 */
	public BulkLoader(String file_name, String table_name, char column_delimiter)
	{
		this.file_name = file_name;
		this.table_name = table_name;
		this.column_delimiter = column_delimiter;
	}

	/**
	 * Load the file into the table.
	 * 
	 * @throws XBulkLoadFailure on failure; {@link #getLoadException()} then gives its cause
	 */
	public void load() throws XBulkLoadFailure
	{
		// Cleared first so getLoadException reports only this call; a successful load leaves it
		// null.
		load_exception = null;
		try
		{
			String datasource = JdbcManager.getDefaultDataSourceName();
			LoadStrategy strategy;
			// Only SQL Server uses the BCP strategy. Both platforms are compared by their string
			// form, and every other platform falls through to JDBC inserts.
			if (JdbcManager.getDatabasePlatform(datasource).toString().equals(JdbcManager.DatabasePlatform.SQL_SERVER.toString()))
			{
				strategy = new SqlServerLoadStrategy(datasource);
			}
			else
			{
				strategy = new JdbcLoadStrategy(datasource);
			}
			// The three-argument load is called, so no timestamp format is ever passed to the
			// strategy.
			strategy.load(file_name, table_name, column_delimiter);
		}
		catch (XBulkLoadFailure e)
		{
			// Keeps the underlying exception when there is one. With no cause, or a cause that is
			// an Error, the wrapper itself is kept.
			load_exception = (e.getCause() instanceof Exception) ? (Exception) e.getCause() : e;
			throw e;
		}
		catch (SQLException e)
		{
			// The original SQLException stays available through getLoadException, as well as being
			// the cause of the failure thrown.
			load_exception = e;
			throw new XBulkLoadFailure("Unable to determine the database platform", e);
		}
	}

	/**
	 * @return the cause of the last failed load, or null
	 */
	public Exception getLoadException()
	{
		return load_exception;
	}

	/**
	 * Loads a file with batched JDBC inserts, in one transaction; every column is bound as a string.
	 */
	private static class JdbcLoadStrategy implements LoadStrategy
	{
		private String datasource;

		JdbcLoadStrategy(String datasource)
		{
			this.datasource = datasource;
		}

		public void load(String file_name, String table_name, char column_delimiter, TimestampFormat timestamp_format)
			throws XBulkLoadFailure
		{
			// The timestamp format is ignored because every column is bound as a string.
			load(file_name, table_name, column_delimiter);
		}

		public void load(String file_name, String table_name, char column_delimiter) throws XBulkLoadFailure
		{
			Connection cn = null;
			PreparedStatement stmt = null;
			// Quoted so that a delimiter such as '|' or '.' splits literally rather than as a
			// regular expression.
			String delimiter = Pattern.quote(String.valueOf(column_delimiter));
			try (BufferedReader reader = new BufferedReader(new FileReader(file_name)))
			{
				cn = JdbcManager.getConnection(datasource);
				int nr_columns = -1;
				String line;
				int line_nr = 0;
				while ((line = reader.readLine()) != null)
				{
					line_nr++;
					// A limit of -1 keeps trailing empty columns. For example, "a;b;" gives 3
					// columns, not 2.
					String[] columns = line.split(delimiter, -1);
					// The first line fixes the column count and the INSERT. For example, 3 columns
					// give "INSERT INTO t VALUES (?, ?, ?)". An empty file prepares nothing and
					// executes nothing.
					if (stmt == null)
					{
						nr_columns = columns.length;
						StringBuilder sql = new StringBuilder("INSERT INTO " + table_name + " VALUES (?");
						for (int i = 1; i < nr_columns; i++)
						{
							sql.append(", ?");
						}
						stmt = cn.prepareStatement(sql.append(')').toString());
					}
					// Every later line must have the first line's count. A mismatch throws before
					// the batch is executed.
					if (columns.length != nr_columns)
					{
						throw new IOException("Line " + line_nr + " of " + file_name + " has " + columns.length
							+ " columns instead of " + nr_columns);
					}
					for (int i = 0; i < nr_columns; i++)
					{
						// Empty columns are bound as SQL null. An empty line in a one-column file
						// inserts a null row.
						stmt.setString(i + 1, columns[i].length() == 0 ? null : columns[i]);
					}
					stmt.addBatch();
				}
				if (stmt != null)
				{
					// All rows go into one batch that is executed once at the end, so the whole
					// file is held in the batch.
					stmt.executeBatch();
				}
				JdbcManager.commit(cn, stmt);
			}
			catch (IOException | SQLException e)
			{
				throw new XBulkLoadFailure("Bulk load of [" + file_name + "] into [" + table_name + "] failed", e);
			}
			finally
			{
				try
				{
					// A cleanup failure is swallowed so that it cannot replace the load's own
					// outcome.
					JdbcManager.cleanup(cn, stmt);
				}
				catch (SQLException e)
				{
					// the load itself is done
				}
			}
		}

		public InputStream getErrorStream()
		{
			return null;
		}
	}
}
