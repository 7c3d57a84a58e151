/*
 * Renames an index on one table or, given partition info, on each partition copy where the old
 * name exists. Per partition number, the wildcard is expanded in the table name and in both index
 * names. If any rename ran, one reverse statement renaming new back to old is registered. It is
 * built from the unexpanded table and names, and recorded as a rollback step and, when revisions
 * are active, as an uninstall step. The registry entry's description names both old and new.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class IndexRenameHandler extends AConstraintRenameHandler
{

    public IndexRenameHandler (String pDatasource)
    {
        super (pDatasource);
    }
     
    
    public void rename (String pTableName, String pOldIndexName, 
                        String pNewIndexName)
            throws SQLException
    {
        // Null partition info selects the single-table branch of the four-argument overload.
        rename (pTableName, pOldIndexName, pNewIndexName, null);
    }


    public void rename (String pTableName, String pOldIndexName, 
                        String pNewIndexName, PartitionInfo pPartitionInfo)
            throws SQLException
    {
        String dbr_obj_type = null;

        // ORed across partitions, so one renamed copy is enough to register the reverse rename; if
        // false, nothing is recorded.
        boolean exists = false;
        
        if (pPartitionInfo != null)
        {
            List partition_numbers = pPartitionInfo.getPartitionNumbers ();
            Iterator partition_iter = partition_numbers.iterator ();
            while (partition_iter.hasNext ())
            {
                // Assumes the partition number list holds Integer values.
                String partition_number = ((Integer)(partition_iter.next ())).toString ();
                
                String partitioned_table = PartitionInfo.replacePartitionWildcard (pTableName, partition_number);
                String p_old_name = PartitionInfo.replacePartitionWildcard (pOldIndexName, partition_number);
                String p_new_name = PartitionInfo.replacePartitionWildcard (pNewIndexName, partition_number);
                
                // Only the old name is checked, so a partition lacking it is skipped without error
                // while the others are still renamed.
                boolean const_exists = metadata_helper.doesConstraintExist (p_old_name, partitioned_table);
                exists |= const_exists;
                
                if (const_exists)
                {
                    String rename_stmt = metadata_helper.getRenameIndexStatement (partitioned_table, p_old_name, p_new_name);
                    dbr_helper.executeSQL (rename_stmt);
                }
            }
            
            // Partition renames get their own registry type and, below, the partition table name
            // in the description.
            dbr_obj_type = "PARTITION CONSTRAINT";
        }
        else
        {
            exists = metadata_helper.doesConstraintExist (pOldIndexName, pTableName);
            
            if (exists)
            {
                // get the statement to rename the index
                String rename_stmt = metadata_helper.getRenameIndexStatement (pTableName, pOldIndexName, pNewIndexName);
                dbr_helper.executeSQL (rename_stmt);
            }
            
            dbr_obj_type = "CONSTRAINT";
        }

        if (exists)
        {
            // Reaching this block means at least one rename was executed.
            int rollback_step_num = -1;
            int rollback_stmt_num = -1;
          
            int uninstall_step_num = -1;
            int uninstall_stmt_num = -1;

            // get the statement to reverse this rename
            String rollback_stmt = metadata_helper.getRenameIndexStatement (pTableName, pNewIndexName, pOldIndexName);

            // generate rollback logic
            rollback_step_num = dbr_helper.getNextStepNumber ();
            rollback_stmt_num = dbr_helper.addSQLStatement (rollback_step_num);
            dbr_helper.addSQLFragment (rollback_step_num, rollback_stmt_num, rollback_stmt);

            // generate uninstall logic
            if (dbr_helper.hasActiveRevisions ())
            {
                // Only with active revisions; otherwise uninstall_step_num stays -1 when passed to
                // addObject.
                uninstall_step_num = dbr_helper.getNextStepNumber ();
                uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
                dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, rollback_stmt);
            }
            
            String partition_info_table = "";
            if (pPartitionInfo != null)
                partition_info_table = " [" + pPartitionInfo.getPartitionTableName () + "]";

            // update DBR with new object information
            String dbr_obj_desc = "RENAME: " + pTableName + "." + pOldIndexName + " -> " +
                                        pTableName + "." + pNewIndexName + partition_info_table;

            // Example: table T renaming A to B with partition table name P is described as
            // "RENAME: T.A -> T.B [P]".
            dbr_helper.addObject (dbr_obj_type, dbr_obj_desc, rollback_step_num, uninstall_step_num);

        }
    }

}
