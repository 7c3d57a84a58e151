package belvidor.realtime.sdk.datamigration;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.Parameters;

/**
 * Migrates a table in key-ordered batches. Each batch's last key is saved in dm_progress under the
 * table name so a failed run resumes after it, and the progress row is deleted once no rows are
 * left.
 */
public abstract class ADataMigrator
{
	private String table_name;
	private String key_column_name;
	private String[] column_names;
	private Integer[] column_sql_types;
	private int batch_size;
	private String data_source_name;
	private List<AMigrationListener> listeners = new LinkedList<AMigrationListener>();
	protected boolean is_new_migration = true;
	
	/**
	 * Constructor
	 * @param table_name						the table to be migrated
	 * @param key_column_name					the key column of the table to be migrated
	 * @param column_names						the column(s) of the table to be migrated
	 * @param batch_size						the size of the batches to used to perform the migration
	 * @param data_source_name					the datasource name to connect to the database to perform the migration, <null> to use the default datasource
	 */
	public ADataMigrator(String table_name, String key_column_name, String[] column_names, int batch_size, String data_source_name)
	{
		this.table_name = Parameters.requireNonNull(table_name, "table_name");
		this.key_column_name = Parameters.requireNonNull(key_column_name, "key_column_name");
		Parameters.requireNonNull(column_names, "column_names");
		// Copies the array so later changes to the caller's array do not alter the migrated
		// columns. The SQL type slots are filled from the first query's metadata.
		this.column_names = Arrays.copyOf(column_names, column_names.length);
		column_sql_types = new Integer[this.column_names.length];
		
		if (batch_size <= 0)
			this.batch_size = 1000; // use default of 1000
		else
			this.batch_size = batch_size;
		
		if (data_source_name == null)
			this.data_source_name = JdbcManager.getRealtimeDataSourceName(); // use default datasource 
		else
			this.data_source_name = data_source_name;
	}
	
	/**
	 * @return the table name
	 */
	public String getTableName()
	{
		return table_name;
	}
	
	/**
	 * @return  the key column name
	 */
	public String getKeyColumnName()
	{
		return key_column_name;
	}
	
	/**
	 * @return a copy of the column names of the columns to be migrated
	 */
	public String[] getColumnNames()
	{
		return Arrays.copyOf(column_names, column_names.length);
	}
	
	/**
	 * @return a copy of column SQL type mapping of the columns encapsulated by this object
	 */
	public Integer[] getColumnSqlTypes()
	{
		return Arrays.copyOf(column_sql_types,  column_sql_types.length);
	}
	
	/**
	 * @return the batch size to be used per iteration during the migration process
	 */
	public int getBatchSize()
	{
		return batch_size;
	}
	
	/**
	 * @return the datasource to be used to connect to the database to perform migrations on
	 */
	public String getDataSourceName()
	{
		return data_source_name;
	}
	
	/**
	 * @return a description of the migration taking place
	 */
	protected abstract String getDescription();
	
	/**
	 * This method should be implemented in sub-classes to define the data migration transformation process.
	 *
	 * @param column_values							the input, namely the values of the columns associated with this migrator
	 * @return										the transformed output
	 * @throws XDataMigrationException				if an error occurs during the transform
	 */
	protected abstract Object[] transform(Object[] column_values) throws XDataMigrationException;
	
	/**
	 * Adds the specified listener to this migration's list of listeners. If the listener already
	 * exists on the migration's list of listeners, nothing will be done. <code>null</code> listeners 
	 * will be ignored.
	 * 
	 * @param listener						the listener to add
	 */
	public void addListener(AMigrationListener listener)
	{
		// don't add duplicates
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}
	
	/**
	 * Adds the specified listeners to this migration's list of listeners. If the listener already
	 * exists on the migration's list of listeners, nothing will be done. <code>null</code> listeners 
	 * will be ignored.
	 *
	 * @param listeners						the list of listeners to add
	 */
	public void addListeners(AMigrationListener[] listeners)
	{
		if (listeners != null)
		{
			for (AMigrationListener listener : listeners)
				addListener(listener);
		}
	}
	
	/**
	 * Removes the listener for this migration's list of listeners. If it does not exist, nothing is done.
	 * 
	 * @param listener						the listener to remove
	 */
	public void removeListener(AMigrationListener listener)
	{
		if (listeners.contains(listener))
			listeners.remove(listener);
	}
	
	/**
	 * Removes all listeners for this migration's list of listeners.
	 */
	public void removeAllListeners()
	{
		listeners.clear();
	}

	/**
	 * Performs the data migration process. If the migration fails at any point, this method can be re-called to resume
	 * the migration from the last successful point as the migration location is persisted in the database. Once the
	 * migration has successfully completed, the migrator history is removed to enable multiple re-migrations as a migrator
	 * of the same name.
	 * 
	 * @throws XDataMigrationException         if an error occurs during the migration process
	 */
	public void performMigration() throws XDataMigrationException
	{
		Connection cn_select = null;
		Connection cn_update = null;
		PreparedStatement stmt_select = null;
		PreparedStatement stmt_update = null;
		ResultSet rs = null;
		
		try
		{
			// A non-null start means a saved location exists. The select statement is then built
			// with the ">=?" filter, because is_new_migration is false by the time it is built
			// below.
			Long start = getStart();
			
			// migration resuming ?
			if (start != null)
				is_new_migration = false;
			
			// notify listeners
			for (AMigrationListener listener : listeners)
				listener.startedMigration(getTableName(), getKeyColumnName(), getUpdateColumnNames(), start);
			
			// calculate total time taken to perform migration 
			long process_start_time = System.currentTimeMillis();

			String select_stmt = buildSelectStatement();
			String update_stmt = buildUpdateStatement();
			try
			{
				cn_select = JdbcManager.getConnection(getDataSourceName());
				cn_update = JdbcManager.getConnection(getDataSourceName());
				stmt_select = cn_select.prepareStatement(select_stmt);
				// The update statement is prepared on the select connection, so committing
				// cn_update does not cover the updates. They are committed together with the
				// select.
				stmt_update = cn_select.prepareStatement(update_stmt);
				
				long current_key_index = 0;
				boolean checked_sql_types = false;
				
				// migrate
				while (true)
				{
					// parameterise the query
					if (start != null)
						stmt_select.setLong(1, start);

					rs = stmt_select.executeQuery();
					
					// needed to know target column types for when execute batch
					if (!checked_sql_types)
					{
						populateSqlTypes(rs.getMetaData());
						checked_sql_types = true;
					}
					
					// No rows left ends the migration: the progress row is deleted and the flag is
					// reset so the same object can run again from scratch.
					if (!rs.next())
					{
						cleanUp();
						is_new_migration = true;
						break;
					}
					
					// notify listeners
					for (AMigrationListener listener : listeners)
						listener.startedBatch(start);
						
					// calculate total time taken to perform batch
					long batch_start_time = System.currentTimeMillis();

					boolean commit_batch = false;
					
					do
					{
						// get old column data
						int nr_columns = getColumnNames().length;
						Object[] current_data = new Object[nr_columns];
						for (int i = 0; i < nr_columns; i++)
							current_data[i] = convertSQLObjectToJavaObject(rs.getObject(i + 1));
						
						// get current key index
						current_key_index = rs.getLong(nr_columns + 1);
						
						// transform data
						Object[] new_data = transform(current_data);
						
						// data has changed ?
						if (!Arrays.deepEquals(current_data, new_data))
						{
							commit_batch = true;
							
							// modify new data
							int nr_update_columns = getUpdateColumnNames().length;
							for (int i = 0; i < nr_update_columns; i++)
							{
								// handle Null
								if (new_data[i] == null)
									stmt_update.setNull(i + 1, getColumnSqlTypes()[i]);
								else
									stmt_update.setObject(i + 1, convertJavaObjectToSQLObject(new_data[i]));
							}
							
							stmt_update.setLong(nr_update_columns + 1, current_key_index);
							stmt_update.addBatch();
						}
					} while (rs.next());
					
					// indicates whether number of updates may exist or not
					int[] results = new int[0];
					if (commit_batch)
					{
						results = stmt_update.executeBatch();
						JdbcManager.commit(cn_update, stmt_update);
					}
					JdbcManager.commit(cn_select, stmt_select, rs);

					// persist current location
					commitLocation(current_key_index);
					
					if (is_new_migration)
						is_new_migration = false;

					// calculate total time taken to perform batch
					long batch_total_time = System.currentTimeMillis() - batch_start_time;
					
					// notify listeners
					for (AMigrationListener listener : listeners)
						listener.finishedBatch(batch_total_time, results);
					
					// if first iteration, create statement using parameters
					if (start == null)
					{
						select_stmt = buildSelectStatement();
						stmt_select = cn_select.prepareStatement(select_stmt);
					}	
					
					// move to next batch
					start = current_key_index + 1;
				}
			} catch (Exception e)
			{
				for (AMigrationListener listener : listeners)
					listener.onException(e);
				
				throw e; 
			} finally
			{
				JdbcManager.cleanup(cn_select, stmt_select, rs);
				JdbcManager.cleanup(cn_update, stmt_update);
			}
			
			// calculate total time taken to perform migration
			long process_total_time = System.currentTimeMillis() - process_start_time;
			
			// notify listeners
			for (AMigrationListener listener : listeners)
				listener.finishedMigration(process_total_time);
			
		} catch (Exception e)
		{
			throw new XDataMigrationException(e);
		}
	}
	
	/**
	 * @return  the select statement to be used per iteration during the migration process
	 * @throws SQLException    
	 */
	protected String buildSelectStatement() throws SQLException
	{
		StringBuffer select_stmt = new StringBuffer();
		JdbcManager.DatabasePlatform db_platform = JdbcManager.getDatabasePlatform(getDataSourceName());

		// SQL Server
		if (db_platform.equals(JdbcManager.DatabasePlatform.SQL_SERVER))
			select_stmt.append("SELECT TOP " + getBatchSize() + " ");
		else
			select_stmt.append("SELECT ");
		
		// column names to migrate
		String[] column_names = getColumnNames();
		for (int i = 0; i < column_names.length; i++)
			select_stmt.append(column_names[i] + ",");
		
		// append key column name
		select_stmt.append(getKeyColumnName() + " FROM " + getTableName());

		// starting index
		if (!is_new_migration)
			select_stmt.append(" WHERE " + getKeyColumnName() + ">=?"); 
		
		select_stmt.append(" ORDER BY ");
		select_stmt.append(getKeyColumnName());
		select_stmt.append(" ASC");

		// DB2 LUW
		if (db_platform.equals(JdbcManager.DatabasePlatform.DB2LUW))
			select_stmt.append(" FETCH FIRST " + getBatchSize() + " ROWS ONLY");
		
		return select_stmt.toString();
	}
	
	/**
	 * @return  the update statement to be used per iteration during the migration process
	 */
	protected String buildUpdateStatement()
	{
		StringBuffer update_stmt = new StringBuffer();
		update_stmt.append("UPDATE " + getTableName() + " SET ");
		String[] column_names = getUpdateColumnNames();
		for (int i = 0; i < column_names.length; i++)
			update_stmt.append(column_names[i] + "=?, ");
		
		// remove trailing ", "
		String truncated_update_stmt = update_stmt.substring(0, update_stmt.length() - 2);
		update_stmt.replace(0, update_stmt.length(), truncated_update_stmt);

		
		update_stmt.append(" WHERE " + getKeyColumnName() + "=?");
		
		return update_stmt.toString();
	}
	
	/**
	 * @return the row number to start the migration from, or <code>null</code> for a new migration
	 * @throws SQLException     
	 */
	protected Long getStart() throws SQLException
	{
		// indicates whether the migration has already been registered
		Long last_successful_row_nr = null;
		boolean row_nr_exists = false;
		
		// get migration info
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement("SELECT row_nr FROM dm_progress WHERE table_name=?");
			stmt.setString(1, getTableName());
			
			rs = stmt.executeQuery();
			if (rs.next())
			{
				// The saved value is the last key that was committed, so resuming starts one past
				// it. A registered row that is still null also counts as a new migration.
				last_successful_row_nr = (Long)rs.getObject(1);
				row_nr_exists = true;
			}
			
			JdbcManager.commit(cn, stmt, rs);
		} finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		// row does not exits
		if (!row_nr_exists)
			registerMigration();
		
		// return start
		if (last_successful_row_nr != null)
			return last_successful_row_nr + 1;
		else
			return null; // new migration
	}
	
	/**
	 * Registers this new migrator in the database to provide a persistent way of resuming
	 * previous migration steps.
	 *
	 * @throws SQLException   
	 */
	protected void registerMigration() throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement("INSERT INTO dm_progress(table_name, row_nr) VALUES (?,?)");
			stmt.setString(1, getTableName());
			stmt.setNull(2, Types.BIGINT);
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		} finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 * Removes this migration from the persistent migrator schema, this ensures that should this migration
	 * successfully complete, re-running the same migration as a new migrator i.e. one of the same name, 
	 * would start from scratch. 
	 *
	 * @throws SQLException   
	 */
	protected void cleanUp() throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement("DELETE FROM dm_progress WHERE table_name=?");
			stmt.setString(1, getTableName());
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		} finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 * Update and commit process to persist migration row location to ensure that the migration
	 * can be resumed from the same place should it fail during one of the migration iterations.
	 *
	 * @param current_row_nr   						the current migration location to store to the persistent migration schema
	 * @throws SQLException   
	 */
	protected void commitLocation(long current_row_nr) throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			// update and commit process
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement("UPDATE dm_progress SET row_nr=? WHERE table_name=?");
			stmt.setLong(1, current_row_nr);
			stmt.setString(2, getTableName());
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		} finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	/**
	 * Stores of SQL type mapping of the columns being migrated.
	 * @param rsmd							the meta deta of the result set
	 * @throws SQLException	 				if the column count could not be determined or an attempt to determine the datatypes of the columns failed
	 */
	protected void populateSqlTypes(ResultSetMetaData rsmd) throws SQLException
	{
		// The last selected column is the key, so only the migrated columns get a type, in select
		// order.
		int col_count = rsmd.getColumnCount() - 1; // subtract one for the key column
		for (int i = 0; i < col_count; i++)
			column_sql_types[i] = rsmd.getColumnType(i + 1);
	}
	
	/**
	 * Allows for conversion of the SQL object to a Java object.
	 * This method can be overridden by subclasses needing to perform such a transformation
	 *
	 * @param value							the value to convert
	 * @throws XDataMigrationException
	 */
	protected Object convertSQLObjectToJavaObject(Object value) throws XDataMigrationException
	{
		if (value == null)
			return null;
		
		Object data = value;
		if (data instanceof Clob)
		{
			try
			{
				Clob clob_data = (Clob) data;
				// The whole CLOB or BLOB is read into memory. The length is cast to int, so values
				// longer than Integer.MAX_VALUE cannot be read in full.
				data = clob_data.getSubString(1, (int) clob_data.length());
				
			} catch (SQLException e)
			{
				throw new XDataMigrationException(e);
			}
		} else if (data instanceof Blob)
		{
			try
			{
				Blob blob = (Blob) data;
				data = blob.getBytes(1, (int) blob.length());
			} catch (Exception e)
			{
				throw new XDataMigrationException(e);
			}
		}

		return data;
	}
	
	/**
	 * Allows for conversion of the Java object to a SQL object.
	 * This method can be overridden by subclasses needing to perform such a transformation
	 *
	 * @param value							the value to convert
	 * @throws XDataMigrationException
	 */
	protected Object convertJavaObjectToSQLObject(Object value) throws XDataMigrationException
	{
		return value;
	}
	
	/**
	 * This method allows for the migrator to determine which columns 
	 * it should migrate data to i.e. update commensurate with the migrated data. By default, this 
	 * is assumed to be the same columns that are migrated, however subclasses
	 * are allowed to change this if needed.
	 */
	protected String[] getUpdateColumnNames()
	{
		return getColumnNames();
	}
}
