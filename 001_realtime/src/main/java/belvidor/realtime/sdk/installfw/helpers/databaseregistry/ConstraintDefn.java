package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

/**
 * The definition of a constraint or index of a table.
 */
public class ConstraintDefn extends ADatabaseObjectDefn
{
	/**
	 * The table is needed because the DDL that drops or renames a constraint names its table.
	 */
	private String table_name;

	/**
	 * @param name the name of the constraint
	 * @param table_name the table
	 * @param definition the lines of the DDL that creates it
	 */
	public ConstraintDefn(String name, String table_name, String[] definition)
	{
		super(name, definition);
		this.table_name = table_name;
	}

	public String getTableName()
	{
		return table_name;
	}
}
