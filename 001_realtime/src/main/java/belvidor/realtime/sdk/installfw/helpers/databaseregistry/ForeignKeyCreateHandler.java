/*
 * Adds a foreign key from a ConstraintDefn only when no constraint of that name exists on the
 * table. After executing the definition's SQL lines, it stores one drop statement as both a
 * rollback step and an uninstall step, tied to a single "CONSTRAINT" registry entry. When the key
 * is already present and no revisions are active, only the uninstall step and entry are recorded,
 * with no SQL executed. With active revisions an existing key produces nothing.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

public class ForeignKeyCreateHandler extends AConstraintCreateHandler
{

    public ForeignKeyCreateHandler (String pDatasource)
    {
        super (pDatasource);
    }


    public void create (ADatabaseObjectDefn pDefinition)
            throws SQLException
    {
        // Any definition other than a ConstraintDefn throws ClassCastException here, before the
        // database is touched.
        ConstraintDefn foreign_key_defn = (ConstraintDefn)pDefinition;
        String foreign_key = foreign_key_defn.getName ();
        String table_name = foreign_key_defn.getTableName ();
        String[] defn = foreign_key_defn.getDefinition ();
        
        // Remains -1 when the key already exists, and addObject is then given -1 as the rollback
        // step.
        int rollback_step_num = -1;
        int rollback_stmt_num = -1;
        
        int uninstall_step_num = -1;
        int uninstall_stmt_num = -1;
        
        // Computed up front since both the create path and the already-exists path register this
        // drop.
        String drop_stmt = metadata_helper.getDropConstraintStatement (table_name, foreign_key);

        if (!metadata_helper.doesConstraintExist (foreign_key, table_name))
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
        
            String dbr_obj_desc = "CREATE: " + foreign_key;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
            
        }
        else if (!dbr_helper.hasActiveRevisions ())
        {
            // generate our uninstall stmt...
            uninstall_step_num = dbr_helper.getNextStepNumber ();
            uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
            dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, drop_stmt);

            String dbr_obj_desc = "CREATE: " + foreign_key;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);            
        }
    }

}
