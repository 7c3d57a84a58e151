/*
 * Drops a foreign key only when it exists on the table. It first captures a create statement
 * rebuilt from the key's current definition, then executes the drop. That create statement is
 * registered as a rollback step and, when revisions are active, also as an uninstall step, under
 * one "CONSTRAINT" entry. A key that does not exist is a silent no-op with nothing executed or
 * recorded.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

public class ForeignKeyDropHandler extends AConstraintDropHandler
{

    public ForeignKeyDropHandler (String pDatasource)
    {
        super (pDatasource);
    }
     
    
    public void drop (String pTableName, String pForeignKeyName)
            throws SQLException
    {
        String foreign_key = pForeignKeyName;

        if (metadata_helper.doesConstraintExist (foreign_key, pTableName))
        {
            int rollback_step_num = -1;
            int rollback_stmt_num = -1;
            
            int uninstall_step_num = -1;
            int uninstall_stmt_num = -1;
            
            // get the drop statement for the foreign key
            String drop_stmt = metadata_helper.getDropConstraintStatement (pTableName, pForeignKeyName);
                
            // get the SQL for the full foreign key definition, so that we can re-create it
            String create_stmt = metadata_helper.getCreateConstraintStatement (pTableName, foreign_key,
                    metadata_helper.getForeignKeyDefn (pTableName, pForeignKeyName));
            
            // Must run after create_stmt is built, because the definition is read from the very
            // key this statement removes.
            dbr_helper.executeSQL (drop_stmt);

            
            // generate rollback logic...
            rollback_step_num = dbr_helper.getNextStepNumber ();
            rollback_stmt_num = dbr_helper.addSQLStatement (rollback_step_num);
            dbr_helper.addSQLFragment (rollback_step_num, rollback_stmt_num, create_stmt);
            
            
            // generate uninstall logic...
            if (dbr_helper.hasActiveRevisions ())
            {
                // Reached only with active revisions; otherwise uninstall_step_num stays -1 and is
                // passed to addObject that way.
                uninstall_step_num = dbr_helper.getNextStepNumber ();
                uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
                dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, create_stmt);
            }
            
            
            // Example: key FK_ORDER gives "DROP: FK_ORDER", without the table name.
            String dbr_obj_desc = "DROP: " + foreign_key;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
        }
        
    }
    

}
