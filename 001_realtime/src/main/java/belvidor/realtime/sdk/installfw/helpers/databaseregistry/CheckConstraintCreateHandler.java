/*
 * Creates a check constraint from a ConstraintDefn, but only when the database reports no
 * constraint of that name on the table. It runs the definition's SQL lines, then registers the
 * same drop statement twice, as a rollback step and as an uninstall step, under one "CONSTRAINT"
 * registry object. If the constraint already exists and no revisions are active, nothing is
 * executed, yet the drop is still registered as an uninstall step. With active revisions, an
 * existing constraint is left unrecorded.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

public class CheckConstraintCreateHandler extends AConstraintCreateHandler
{

    public CheckConstraintCreateHandler (String pDatasource)
    {
        super (pDatasource);
    }


    public void create (ADatabaseObjectDefn pDefinition)
            throws SQLException
    {
        // The cast assumes callers pass a ConstraintDefn; any other definition type fails here
        // with a ClassCastException before any SQL runs.
        ConstraintDefn check_constraint_defn = (ConstraintDefn)pDefinition;
        String check_constraint = check_constraint_defn.getName ();
        String table_name = check_constraint_defn.getTableName ();
        String[] defn = check_constraint_defn.getDefinition ();
        
        // Keeps its -1 on the already-exists path, which generates no rollback step, and addObject
        // receives that -1 unchanged.
        int rollback_step_num = -1;
        int rollback_stmt_num = -1;
        
        int uninstall_step_num = -1;
        int uninstall_stmt_num = -1;
        
        // Built before the existence check because both branches register this same drop
        // statement.
        String drop_stmt = metadata_helper.getDropConstraintStatement (table_name, check_constraint);

        if (!metadata_helper.doesConstraintExist (check_constraint, table_name))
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
        
            String dbr_obj_desc = "CREATE: " + check_constraint;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
            
        }
        else if (!dbr_helper.hasActiveRevisions ())
        {
            // generate our uninstall stmt...
            uninstall_step_num = dbr_helper.getNextStepNumber ();
            uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
            dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, drop_stmt);

            String dbr_obj_desc = "CREATE: " + check_constraint;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);            
        }        
    }

}
