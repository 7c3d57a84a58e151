package belvidor.realtime.visabase12.upgrade;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import belvidor.realtime.irp.util.DatabaseHelper;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Moves data from the persistent timed hashtable backing table to the lazy cache backing table.
 * Both table-name setters must be called before shouldUpgrade or doUpgrade.
 */
public class IncAuthToLazyCacheUpgrader1 implements IUpgrader
{
	private String persistentTimedHashtableBackingTableName = null;
	private String lazyCacheBackingTableName = null;

	public String getPersistentTimedHashtableBackingTableName()
	{
		return persistentTimedHashtableBackingTableName;
	}
	public void setPersistentTimedHashtableBackingTableName(String persistentTimedHashtableBackingTableName)
	{
		this.persistentTimedHashtableBackingTableName = persistentTimedHashtableBackingTableName;
	}

	public String getLazyCacheBackingTableName()
	{
		return lazyCacheBackingTableName;
	}
	public void setLazyCacheBackingTableName(String lazyCacheBackingTableName)
	{
		this.lazyCacheBackingTableName = lazyCacheBackingTableName;
	}


	/**
	 * Returns <CODE>true</CODE> if the upgrade should be performed, or <CODE>false</CODE>
	 * if the upgrade should not be performed, or is not required.
	 * <p>
	 * Note that upgrade will not be performed if the following situation exists:
	 * <ol>
	 * 	<li> There is a table called <CODE>persistentTimeHashtableBackingTableName</CODE>
	 *  <li> There is a table called <CODE>lazyCacheBackingTableName</CODE>
	 * </ol>
	 * <p>
	 * 
	 * @return boolean based on whether the upgrade should be performed.
	 */
	public boolean shouldUpgrade() throws SQLException
	{
		boolean old_backing_table = DatabaseHelper.tableExists(this.getPersistentTimedHashtableBackingTableName());
	
		boolean new_backing_table = DatabaseHelper.tableExists(this.getLazyCacheBackingTableName());
		
		// True only while the old table exists and the new one does not. Once the rename has
		// happened, later runs return false, so the upgrade is not repeated.
		if (old_backing_table && !new_backing_table)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Keeps generated index names to at most 18 characters. With prefix "idx1_" (5 chars), a name
	 * shorter than 13 chars is used whole. Longer names keep their first 9 chars plus up to 4
	 * digits from the hash, for example "idx1_" + "lazy_cach" + "1234". The hash part reduces
	 * clashes between truncated names but does not prevent them. The name must be at least 14 -
	 * prefix.length() chars long when truncated.
	 */
	private String constructConstraintName(String prefix, String table_name)
	{
		String name = table_name;
		if (name.length() < 18 - prefix.length())
		{
			return prefix + name;
		}
		else
		{
			return prefix + 
			name.substring(0, 14-prefix.length()) + 
			String.valueOf(Math.abs(name.hashCode()%10000));
		}
	}
	
	
	/**
	 * create the time based index
	 */
	private void createTimeBasedIndex() throws SQLException
	{
		// The index is built on insert_time of the renamed table, so this step must run after both
		// renames in doUpgrade.
		String idx_sql = "CREATE INDEX " +
				constructConstraintName("idx1_", this.getLazyCacheBackingTableName()) +
				" ON "  + this.getLazyCacheBackingTableName() + " (insert_time)";

		Connection cn = null;
		Statement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.createStatement();
			
			stmt.executeUpdate(idx_sql);
			
			JdbcManager.commit(cn, stmt);
		}		
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}

	}
		
	/**
	 * add and set entries to the backing table
	 */
	private void updateBackingTable() throws SQLException
	{
		Connection cn = null;
		Statement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.createStatement();
			
			// Adds the two columns, then fills every existing row: match_type 'C' and tran_amount
			// '999999999999', which is twelve nines to fit varchar(12). All four statements commit
			// together.
			stmt.executeUpdate("alter table " + this.getPersistentTimedHashtableBackingTableName() + " add match_type varchar(1) null");
			stmt.executeUpdate("alter table " + this.getPersistentTimedHashtableBackingTableName() + " add tran_amount varchar(12) null");
			stmt.executeUpdate("update " + this.getPersistentTimedHashtableBackingTableName() + " set match_type = 'C'");
			stmt.executeUpdate("update " + this.getPersistentTimedHashtableBackingTableName() + " set tran_amount = '999999999999'");

			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	
	
	/**
	 * Called by the upgrade manager if shouldUpgrade returns true
	 * Returns true if the package upgrade was successful or false if not.
	 */
	public boolean doUpgrade() throws SQLException
	{
		// Order matters: add the columns, rename expiry_time to insert_time, rename the table,
		// then index it. If any step throws, the remaining steps are skipped and the upgrade
		// reports failure.
		try
		{
			updateBackingTable();

			DatabaseHelper.renameColumn(this.getPersistentTimedHashtableBackingTableName(), "expiry_time", "insert_time");

			DatabaseHelper.renameTable(
						this.getPersistentTimedHashtableBackingTableName(), 
						this.getLazyCacheBackingTableName()
					);

						
			createTimeBasedIndex();
		}
		catch (Exception e)
		{
			return false;
		}
		

		// The three procedure drops are tried separately, so one failure does not stop the others.
		try
		{
			DatabaseHelper.dropProcedure( this.getPersistentTimedHashtableBackingTableName() + "_ins" );
		}
		catch (Exception e)
		{
			//do nothing, assume that the procs have already been dropped...
		}
		
		try
		{
			DatabaseHelper.dropProcedure(this.getPersistentTimedHashtableBackingTableName() + "_upd" );
		}
		catch (Exception e)
		{
			//do nothing, assume that the procs have already been dropped...
		}

		try
		{
			DatabaseHelper.dropProcedure( this.getPersistentTimedHashtableBackingTableName() + "_del" );
		}
		catch (Exception e)
		{
			//do nothing, assume that the procs have already been dropped...
		}

		// Returns true once the migration steps have succeeded, even when a procedure drop failed.
		return true;
	}

}
