/*
 * Drops an index and records how to recreate it. Without partition info it checks the index on the
 * table, captures its create statement, then drops it. With partition info it expands the
 * partition wildcard in the table and index names for each partition number and drops every
 * existing copy. The first copy found supplies one create statement, rewritten back to the
 * wildcard names. If anything was dropped, that statement becomes a rollback step, plus an
 * uninstall step when revisions are active, under one registry entry.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class IndexDropHandler extends AConstraintDropHandler
{

    public IndexDropHandler (String pDatasource)
    {
        super (pDatasource);
    }
     
    
    /**
     * No overload supplies a default, so callers pass null explicitly for the single-table branch.
     */
    public void drop (String pTableName, String pIndexName, PartitionInfo pPartitionInfo)
            throws SQLException
    {
        String dbr_obj_type = null;

        String index = pIndexName;

        String create_stmt = null;
        // Accumulated with OR over partitions; any single existing copy makes the rollback get
        // recorded, and false leaves the registry untouched.
        boolean exists = false;

        if (pPartitionInfo != null)
        {
            List partition_numbers = pPartitionInfo.getPartitionNumbers ();
            Iterator partition_iter = partition_numbers.iterator ();
            while (partition_iter.hasNext ())
            {
                // Assumes the partition number list contains Integer objects.
                String partition_number = ((Integer)(partition_iter.next ())).toString ();
                
                String partitioned_table = PartitionInfo.replacePartitionWildcard (pTableName, partition_number);
                String p_index = PartitionInfo.replacePartitionWildcard (index, partition_number);
                
                // The existence check and the drop both use partitioned_table.
                boolean const_exists = metadata_helper.doesConstraintExist (p_index, partitioned_table);
                exists |= const_exists;
                
                if (const_exists)
                {

                    // only want to do this once - we use the metadata for the first partition subtable, and purely reverse-engineer it to be
                    // sure that it matches all the other indexes when creating our rollback and uninstall statements...
                    if (create_stmt == null)
                    {
                        // Read from the partition while the index still exists, since the drop
                        // runs right after.
                        create_stmt = metadata_helper.getCreateIndexStatement (partitioned_table, p_index);
                        // Substring replacement: if partition 2 expands to ORDERS_2 and IX_2, each
                        // occurrence of those strings in the statement is swapped for the
                        // unexpanded table and index names.
                        create_stmt = create_stmt.replace (partitioned_table, pTableName);
                        create_stmt = create_stmt.replace (p_index, pIndexName);
                    }

                    String drop_stmt = metadata_helper.getDropIndexStatement (partitioned_table, p_index);
                    dbr_helper.executeSQL (drop_stmt);
                }
            }
            
            // Separate registry type for partition-wide drops; the description also gets the
            // partition table name appended.
            dbr_obj_type = "PARTITION CONSTRAINT";
        }
        else
        {
            exists = metadata_helper.doesConstraintExist (index, pTableName);

            if (exists)
            {
                create_stmt = metadata_helper.getCreateIndexStatement (pTableName, index);
                String drop_stmt = metadata_helper.getDropIndexStatement (pTableName, index);
                dbr_helper.executeSQL (drop_stmt);
            }
            
            dbr_obj_type = "CONSTRAINT";
        }

        if (exists)
        {
            int rollback_step_num = -1;
            int rollback_stmt_num = -1;
            
            int uninstall_step_num = -1;
            int uninstall_stmt_num = -1;
        
            // generate rollback logic...
            rollback_step_num = dbr_helper.getNextStepNumber ();
            // Recorded whenever something was dropped. Without active revisions uninstall_step_num
            // keeps -1 for addObject.
            rollback_stmt_num = dbr_helper.addSQLStatement (rollback_step_num);
            dbr_helper.addSQLFragment (rollback_step_num, rollback_stmt_num, create_stmt);
            
            // generate uninstall logic...
            if (dbr_helper.hasActiveRevisions ())
            {
                uninstall_step_num = dbr_helper.getNextStepNumber ();
                uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
                dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, create_stmt);
            }
            
            String partition_info_table = "";
            if (pPartitionInfo != null)
                partition_info_table = " [" + pPartitionInfo.getPartitionTableName () + "]";
            
            // Example: table ORDERS, index IX_DATE and partition table name P give "DROP:
            // ORDERS.IX_DATE [P]".
            String dbr_obj_desc = "DROP: " + pTableName + "." + pIndexName + partition_info_table;
            dbr_helper.addObject (dbr_obj_type, dbr_obj_desc, rollback_step_num, uninstall_step_num);
            
        }
    }
    

}
