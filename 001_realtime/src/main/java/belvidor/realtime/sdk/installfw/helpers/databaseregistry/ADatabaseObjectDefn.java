package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

/**
 * The definition of a database object to create: its name and the lines of its DDL.
 */
public abstract class ADatabaseObjectDefn
{
	private String name;
	private String[] definition;

	protected ADatabaseObjectDefn(String name, String[] definition)
	{
		this.name = name;
		this.definition = definition;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * @return the lines of the object's DDL, executed as one statement
	 */
	public String[] getDefinition()
	{
		// The array is the one given to the constructor; it is not copied.
		return definition;
	}
}
