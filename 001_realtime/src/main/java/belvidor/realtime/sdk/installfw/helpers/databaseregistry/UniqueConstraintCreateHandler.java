package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

/**
 * Creates a unique constraint and logs its drop statement as the rollback and uninstall steps.
 */
public class UniqueConstraintCreateHandler extends AConstraintCreateHandler
{
	public UniqueConstraintCreateHandler(String datasource)
	{
		super(datasource);
	}
	
	/** 
	 * Creates a new unique constraint on a table. The unique constraint is created only if SATF detects that it has not been applied
	 * to the target database. The action is logged to the database so that it can be uninstalled or rolled back. If the constraint
	 * already exists and there are no active revisions, only the uninstall script is logged.
	 */	 
	public void create(ADatabaseObjectDefn definition) throws SQLException
	{		
		ConstraintDefn unique_constraint_defn = (ConstraintDefn)definition;
		String unique_constraint = unique_constraint_defn.getName();
		String table_name = unique_constraint_defn.getTableName();
		String[] defn = unique_constraint_defn.getDefinition();

		/* Log the changes we make to the database so that we can undo them later. */
		int rollback_step_num  = -1;
		int rollback_stmt_num  = -1;
		int uninstall_step_num = -1;
		int uninstall_stmt_num = -1;
		
		// The drop statement is built before the existence check because both branches log it.
		String drop_stmt = metadata_helper.getDropConstraintStatement(table_name, unique_constraint);
		
		// add and log the constraint if needed
		if (!metadata_helper.doesConstraintExist(unique_constraint, table_name))
		{
			// Each line of the definition is executed in order; only then are the undo steps
			// logged.
			dbr_helper.executeSQLLines(defn);				
        	
			// log the drop statement for rollback
        	rollback_step_num = dbr_helper.getNextStepNumber();
        	rollback_stmt_num = dbr_helper.addSQLStatement(rollback_step_num);		
			dbr_helper.addSQLFragment(rollback_step_num, rollback_stmt_num, drop_stmt);
        	
			// also log for uninstall step
			uninstall_step_num = dbr_helper.getNextStepNumber();
			uninstall_stmt_num = dbr_helper.addSQLStatement(uninstall_step_num);		
			dbr_helper.addSQLFragment(uninstall_step_num, uninstall_stmt_num, drop_stmt);
		
			String dbr_obj_desc = "CREATE: " + unique_constraint;
			dbr_helper.addObject("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
		}
		else // if the constraint already exists then just update the database registry (if necessary)
		{
			// An existing constraint with no active revisions is put in the registry with an
			// uninstall step only. The rollback step stays at minus one because this run did not
			// create it.
			if (!dbr_helper.hasActiveRevisions())
			{
				// only create the uninstall script (no need for a rollback)
				uninstall_step_num = dbr_helper.getNextStepNumber();
			    uninstall_stmt_num = dbr_helper.addSQLStatement(uninstall_step_num);			
				dbr_helper.addSQLFragment(uninstall_step_num, uninstall_stmt_num, drop_stmt);
				
				String dbr_obj_desc = "CREATE: " + unique_constraint;
				dbr_helper.addObject("CONSTRAINT", dbr_obj_desc, rollback_step_num, uninstall_step_num);
			}
		}
	}	
}
