/*
 * Creates a primary key from a ConstraintDefn only when no constraint with its name exists on the
 * table. It runs the definition's SQL lines, then registers a single drop statement as both a
 * rollback step and an uninstall step, linked by one "CONSTRAINT" registry object. For an existing
 * key with no active revisions, nothing is executed, but the drop is still registered as an
 * uninstall step. With active revisions an existing key is skipped entirely.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

public class PrimaryKeyCreateHandler extends AConstraintCreateHandler
{

    public PrimaryKeyCreateHandler (String pDatasource)
    {
        super (pDatasource);
    }


    public void create (ADatabaseObjectDefn pDefinition)
            throws SQLException
    {
        // Throws ClassCastException for any definition that is not a ConstraintDefn, before any
        // SQL runs.
        ConstraintDefn primary_key_defn = (ConstraintDefn)pDefinition;
        String primary_key = primary_key_defn.getName ();
        String table_name = primary_key_defn.getTableName ();
        String[] defn = primary_key_defn.getDefinition ();
        
        // Keeps -1 when the key already exists, and addObject receives that value as the rollback
        // step.
        int rollback_step_num = -1;
        int rollback_stmt_num = -1;
        
        int uninstall_step_num = -1;
        int uninstall_stmt_num = -1;
        
        // Prepared before the existence check because both registering branches need the same
        // drop.
        String drop_stmt = metadata_helper.getDropConstraintStatement (table_name, primary_key);

        if (!metadata_helper.doesConstraintExist (primary_key, table_name))
        {
            dbr_helper.executeSQLLines (defn);

            // generate our rollback stmt...
            rollback_step_num = dbr_helper.getNextStepNumber ();
            rollback_stmt_num = dbr_helper.addSQLStatement (rollback_step_num);
            dbr_helper.addSQLFragment (rollback_step_num, rollback_stmt_num, drop_stmt);

            // generate our uninstall stmt...
            uninstall_step_num = dbr_helper.getNextStepNumber ();
            uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
            dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, drop_stmt);
        
            String dbr_obj_desc = "CREATE: " + primary_key;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
            
        }
        else if (!dbr_helper.hasActiveRevisions ())
        {
            // generate our uninstall stmt...
            uninstall_step_num = dbr_helper.getNextStepNumber ();
            uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
            dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, drop_stmt);

            String dbr_obj_desc = "CREATE: " + primary_key;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);            
        }
    }

}
