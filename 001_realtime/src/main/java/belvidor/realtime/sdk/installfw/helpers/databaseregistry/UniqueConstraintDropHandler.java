package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Drops a unique constraint, plain or per partition, and logs a re-create statement for rollback
 * and, with active revisions, for uninstall.
 */
public class UniqueConstraintDropHandler extends AConstraintDropHandler
{	
	public UniqueConstraintDropHandler(String datasource)
	{
		super(datasource);
	}
		
	/**
	 * Drops a unique constraint (including all foreign key references) from a table. The unique constraint is dropped only if SATF detects 
	 * that it has not been removed from the target database. The action is logged to the database so that 
	 * it can be uninstalled or rolled back. If there are active revisions then the uninstall script will also be created at this point.
	 */
	public void drop(String table_name, String constraint_name) throws SQLException
	{
		drop(table_name, constraint_name, null);
	}
	
	/**
	 * Drops a partition constraint from all related partition tables. The unique constraint is dropped only if SATF detects 
	 * that it has not been removed from the target database. The action is logged to the database so that 
	 * it can be uninstalled or rolled back. If there are active revisions then the uninstall script will also be created at this point.
	 */
	public void drop(String table_name, String constraint_name, PartitionInfo partition_info) throws SQLException
	{
    	String create_stmt = null;
    	String dbr_obj_type = null;
    	boolean exists = false;
    	
    	if (partition_info != null)
    	{
    		List partition_numbers = partition_info.getPartitionNumbers();
			Iterator partition_iter = partition_numbers.iterator();
			
			while (partition_iter.hasNext())
			{
				// Partition numbers must be Integer objects; any other element type fails this
				// cast.
				String partition_number = ((Integer)partition_iter.next()).toString();
				String partitioned_table = PartitionInfo.replacePartitionWildcard(table_name, partition_number);
								
				String p_constraint = PartitionInfo.replacePartitionWildcard(constraint_name, partition_number);
				// The existence check, the definition lookup and the drop all use the partitioned
				// name.
				boolean const_exists = metadata_helper.doesConstraintExist(p_constraint, partitioned_table);
				exists |= const_exists;
				
				if (const_exists)
				{
					// Only the first partition that still has the constraint supplies the
					// re-create statement.
					if (create_stmt == null)
					{
						create_stmt = metadata_helper.getCreateConstraintStatement(partitioned_table, p_constraint, metadata_helper.getUniqueConstraintDefn(partitioned_table, p_constraint));
						// The partition-specific table and constraint names are turned back into
						// the wildcard form, so one logged statement stands for every partition.
						create_stmt = create_stmt.replace(partitioned_table, table_name);
						create_stmt = create_stmt.replace(p_constraint, constraint_name);
					}
					
					String drop_stmt = metadata_helper.getDropConstraintStatement(partitioned_table, p_constraint);	
			    	dbr_helper.executeSQL(drop_stmt);
				}
			}
			
			dbr_obj_type = "PARTITION CONSTRAINT";
    	}
    	else
    	{
    		// When the constraint is missing, nothing is dropped and nothing is logged.
    		exists = metadata_helper.doesConstraintExist(constraint_name, table_name);
    				
			if (exists)
			{
				// The definition is read before the drop, while it still exists in the database.
				create_stmt = metadata_helper.getCreateConstraintStatement(table_name, constraint_name, metadata_helper.getUniqueConstraintDefn(table_name, constraint_name));
				String drop_stmt = metadata_helper.getDropConstraintStatement(table_name, constraint_name);
							
				// Need to drop any existing foreign key relationships to the table that this
				// constraint belongs to. Do this by dropping any foreign keys in tables that 
				// reference this table on columns that are part of this constraint.
				ForeignKeyStrategy fk_strategy = new ForeignKeyStrategy(datasource);
				// Foreign keys that reference this constraint are dropped first; the database
				// would reject the constraint drop while they remain.
				Map related_foreign_keys = metadata_helper.getRelatedForeignKeys(table_name, constraint_name);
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
			/* Log the changes we make to the database so that we can undo them later. */
			int rollback_step_num  = -1;
			int rollback_stmt_num  = -1;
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
			
			// The partition table name in brackets tells partitioned drops apart from plain ones
			// in the registry description.
			String partition_info_table = "";
			if (partition_info != null)
			{
				partition_info_table = " [" + partition_info.getPartitionTableName() + "]";
			}
	    
	    	String dbr_obj_desc = "DROP: " + constraint_name + partition_info_table;
	    	dbr_helper.addObject(dbr_obj_type, dbr_obj_desc, rollback_step_num, uninstall_step_num);
    	}
	}
}
