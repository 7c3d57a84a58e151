/*
 * Creates an index from a ConstraintDefn when the database reports nothing of that name on the
 * table, using the same existence check as constraints. It executes the definition's SQL lines,
 * then stores an index drop statement as both a rollback step and an uninstall step under one
 * "CONSTRAINT" registry entry. If the index already exists and no revisions are active, only the
 * uninstall step and entry are recorded; with active revisions nothing happens.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

public class IndexCreateHandler extends AConstraintCreateHandler
{

    public IndexCreateHandler (String pDatasource)
    {
        super (pDatasource);
    }


    public void create (ADatabaseObjectDefn pDefinition)
            throws SQLException
    {
        // Requires a ConstraintDefn; other definition types fail with ClassCastException before
        // any SQL runs.
        ConstraintDefn index_defn = (ConstraintDefn)pDefinition;
        String index = index_defn.getName ();
        String table_name = index_defn.getTableName ();
        String[] defn = index_defn.getDefinition ();
        
        // Left at -1 on the already-exists path and handed to addObject unchanged.
        int rollback_step_num = -1;
        int rollback_stmt_num = -1;
        
        int uninstall_step_num = -1;
        int uninstall_stmt_num = -1;
        
        // Uses the index form of the drop statement rather than the constraint form, and is shared
        // by both branches.
        String drop_stmt = metadata_helper.getDropIndexStatement (table_name, index);

        if (!metadata_helper.doesConstraintExist (index, table_name))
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
        
            // Example: table ORDERS and index IX_DATE give "CREATE: ORDERS.IX_DATE". The table is
            // part of the description here, while the type stays "CONSTRAINT".
            String dbr_obj_desc = "CREATE: " + table_name + "." + index;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
            
        }
        else if (!dbr_helper.hasActiveRevisions ())
        {
            // generate our uninstall stmt...
            uninstall_step_num = dbr_helper.getNextStepNumber ();
            uninstall_stmt_num = dbr_helper.addSQLStatement (uninstall_step_num);
            dbr_helper.addSQLFragment (uninstall_step_num, uninstall_stmt_num, drop_stmt);

            String dbr_obj_desc = "CREATE: " + table_name + "." + index;
            dbr_helper.addObject ("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);            
        }
    }

}
