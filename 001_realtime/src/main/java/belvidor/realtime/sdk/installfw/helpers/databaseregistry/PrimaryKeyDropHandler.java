/*
 * Drops a table's primary key and records in the database registry a statement that re-creates it,
 * so the drop can be rolled back or uninstalled. Without partition info one table is handled, and
 * foreign keys referencing the key are dropped through ForeignKeyStrategy before the key itself.
 * With partition info, the table and constraint names are expanded once per partition number, and
 * each partition's key is dropped where it exists. Registry logging runs after all drops, and only
 * if some key was found.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrimaryKeyDropHandler extends AConstraintDropHandler
{		
	public PrimaryKeyDropHandler(String datasource)
	{
		super(datasource);
	}
	
	/**
	 * Drops a primary key constraint (including all foreign key references) from a table.
	 */
	public void drop(String table_name, String constraint_name) throws SQLException
	{
		// Null partition info selects the single-table path.
		drop(table_name, constraint_name, null);
	}
	
	public void drop(String table_name, String constraint_name, PartitionInfo partition_info) throws SQLException
	{
		String dbr_obj_type = null;
		String primary_key = constraint_name;
		
		String create_stmt = null;
		boolean exists = false;
		
		if (partition_info != null)
		{
			List partition_numbers = partition_info.getPartitionNumbers();
			Iterator partition_iter = partition_numbers.iterator();
			
			while (partition_iter.hasNext())
			{
				// Partition numbers must be Integers, or this cast fails.
				String partition_number = ((Integer)partition_iter.next()).toString();
				String partitioned_table = PartitionInfo.replacePartitionWildcard(table_name, partition_number);
								
				String p_primary_key = PartitionInfo.replacePartitionWildcard(primary_key, partition_number);
				// The existence check and the drop both use the partitioned table name.
				boolean const_exists = metadata_helper.doesConstraintExist(p_primary_key, partitioned_table);
				// Once any partition has the key, exists stays true: with partitions 1 and 2 where
				// only 2 has it, exists ends true and one drop runs.
				exists |= const_exists;
				
				if (const_exists)
				{
					// The re-create statement comes only from the first partition that has the
					// key. The replaces below turn its partitioned names back into the wildcard
					// forms, so the logged statement is not tied to one partition.
					if (create_stmt == null)
					{
						create_stmt = metadata_helper.getCreateConstraintStatement(table_name, primary_key, metadata_helper.getPrimaryKeyDefn(partitioned_table, p_primary_key));
						create_stmt = create_stmt.replace(partitioned_table, table_name);
						create_stmt = create_stmt.replace(p_primary_key, primary_key);
					}
					
					String drop_stmt = metadata_helper.getDropConstraintStatement(partitioned_table, p_primary_key);
					dbr_helper.executeSQL(drop_stmt);
				}
			}
			
			dbr_obj_type = "PARTITION CONSTRAINT";
		}
		else
		{
			exists = metadata_helper.doesConstraintExist(primary_key, table_name);
						
			if (exists)
			{
				// The definition is read while the key still exists, before the drop below.
				create_stmt = metadata_helper.getCreateConstraintStatement(table_name, primary_key, metadata_helper.getPrimaryKeyDefn(table_name, primary_key));
				String drop_stmt = metadata_helper.getDropConstraintStatement(table_name, primary_key);
				
				ForeignKeyStrategy fk_strategy = new ForeignKeyStrategy(datasource);
				Map related_foreign_keys = metadata_helper.getRelatedForeignKeys(table_name, primary_key);
				// Each related table maps to one foreign key name, and every one is dropped before
				// the primary key.
				for (Iterator it = related_foreign_keys.keySet().iterator(); it.hasNext();)
				{
					String related_table = (String)it.next();
					fk_strategy.drop(related_table, (String)related_foreign_keys.get(related_table));
				}

				dbr_helper.executeSQL(drop_stmt);
			}
			
			dbr_obj_type = "CONSTRAINT";
		}
		
		// log the changes for rollback/uninstalls
		if (exists)
		{
			int rollback_step_num  = -1;
			int rollback_stmt_num  = -1;
			// Stays -1 in the registry entry when there are no active revisions and no uninstall
			// step is written.
			int uninstall_step_num = -1;
			int uninstall_stmt_num = -1;
			
			// log the re-create statement for rollback
			rollback_step_num = dbr_helper.getNextStepNumber();
			rollback_stmt_num = dbr_helper.addSQLStatement(rollback_step_num);		
			dbr_helper.addSQLFragment(rollback_step_num, rollback_stmt_num, create_stmt);
		
			// also log for uninstall step if there are active revisions
			if (dbr_helper.hasActiveRevisions())
			{
				uninstall_step_num = dbr_helper.getNextStepNumber();
				uninstall_stmt_num = dbr_helper.addSQLStatement(uninstall_step_num);		
				dbr_helper.addSQLFragment(uninstall_step_num, uninstall_stmt_num, create_stmt);
			}
			
			String partition_info_table = "";
			if (partition_info != null)
			{
				partition_info_table = " [" + partition_info.getPartitionTableName() + "]";
			}
			
			String dbr_obj_desc = "DROP: " + primary_key + partition_info_table;
			dbr_helper.addObject(dbr_obj_type, dbr_obj_desc, rollback_step_num, uninstall_step_num);
		}
	}
}
