/*
 * Drops a check constraint and records in the registry how to recreate it. For a plain table it
 * checks that the constraint exists, captures a create statement from its current definition, then
 * executes the drop. For a partitioned table it expands the partition wildcard in the table and
 * constraint names for each partition number and drops every copy found. It builds one generic
 * create statement from the first copy found. If any copy existed, that statement is registered as
 * a rollback step, and also as an uninstall step when revisions are active, under one registry
 * object.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class CheckConstraintDropHandler extends AConstraintDropHandler
{

    public CheckConstraintDropHandler (String pDatasource)
    {
        super (pDatasource);
    }
     
    
    public void drop (String pTableName, String pCheckConstraintName)
            throws SQLException
    {
        // Passing null partition info selects the single-table branch of the three-argument
        // overload.
        drop (pTableName, pCheckConstraintName, null);
    }
    
    
    public void drop (String pTableName, String pCheckConstraintName, PartitionInfo pPartitionInfo)
            throws SQLException
    {
        String dbr_obj_type = null;

        String check_constraint = pCheckConstraintName;

        String create_stmt = null;
        // ORed across all partitions, so one existing copy among many is enough to record
        // rollback. It stays false when the constraint is absent everywhere, and then nothing is
        // executed or recorded.
        boolean exists = false;

        if (pPartitionInfo != null)
        {
            List partition_numbers = pPartitionInfo.getPartitionNumbers ();
            Iterator partition_iter = partition_numbers.iterator ();
            while (partition_iter.hasNext ())
            {
                // The cast assumes the partition number list holds Integer values.
                String partition_number = ((Integer)(partition_iter.next ())).toString ();
                
                String partitioned_table = PartitionInfo.replacePartitionWildcard (pTableName, partition_number);
                String p_check_constraint = PartitionInfo.replacePartitionWildcard (check_constraint, partition_number);
                
                // The lookup and the drop below both run against partitioned_table.
                boolean const_exists = metadata_helper.doesConstraintExist (p_check_constraint, partitioned_table);
                exists |= const_exists;
                
                if (const_exists)
                {

                    // only want to do this once - we use the metadata for the first partition subtable, and purely reverse-engineer it to be
                    // sure that it matches all the other constraints when creating our rollback and uninstall statements...
                    if (create_stmt == null)
                    {
                        // Takes the unexpanded table name but the expanded constraint name, with
                        // the definition read from the partition table while that constraint still
                        // exists, before the drop below.
                        create_stmt = metadata_helper.getCreateConstraintStatement (pTableName, p_check_constraint,
                                metadata_helper.getCheckConstraintDefn (partitioned_table, p_check_constraint));
                        // Plain substring replacement: if partition 3 expands to table ORDERS_3
                        // and constraint CK_3, every occurrence of those strings in the captured
                        // statement becomes the unexpanded table and constraint names, so rollback
                        // recreates the wildcard form.
                        create_stmt = create_stmt.replace (partitioned_table, pTableName);
                        create_stmt = create_stmt.replace (p_check_constraint, pCheckConstraintName);
                    }

                    String drop_stmt = metadata_helper.getDropConstraintStatement (partitioned_table, p_check_constraint);
                    dbr_helper.executeSQL (drop_stmt);
                }
            }
            
            // Partition drops are registered under their own type, and the description below gets
            // the partition table name appended.
            dbr_obj_type = "PARTITION CONSTRAINT";
        }
        else
        {
            exists = metadata_helper.doesConstraintExist (check_constraint, pTableName);

            if (exists)
            {
                create_stmt = metadata_helper.getCreateConstraintStatement (pTableName, pCheckConstraintName,
                        metadata_helper.getCheckConstraintDefn (pTableName, pCheckConstraintName));
                String drop_stmt = metadata_helper.getDropConstraintStatement (pTableName, pCheckConstraintName);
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
            
            // A rollback step is recorded whenever anything was dropped. The uninstall step is
            // added only with active revisions; otherwise uninstall_step_num stays -1 for
            // addObject.
            rollback_step_num = dbr_helper.getNextStepNumber ();
            rollback_stmt_num = dbr_helper.addSQLStatement (rollback_step_num);
            dbr_helper.addSQLFragment (rollback_step_num, rollback_stmt_num, create_stmt);
            
            if (dbr_helper.hasActiveRevisions ())
            {
                uninstall_step_num = dbr_helper.getNextStepNumber ();
                uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
                dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, create_stmt);
            }
            
            // Example: constraint CK_A with partition table name P gives "DROP: CK_A [P]", and
            // with no partition info just "DROP: CK_A".
            String partition_info_table = "";
            if (pPartitionInfo != null)
                partition_info_table = " [" + pPartitionInfo.getPartitionTableName () + "]";
            
            String dbr_obj_desc = "DROP: " + pCheckConstraintName + partition_info_table;
            dbr_helper.addObject (dbr_obj_type, dbr_obj_desc, rollback_step_num, uninstall_step_num);
            
        }
    }
    

}
