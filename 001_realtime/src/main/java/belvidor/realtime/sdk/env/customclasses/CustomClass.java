package belvidor.realtime.sdk.env.customclasses;

/**
 * One configured custom class: a class name with the parameters it is to be set up with.
 */
public class CustomClass
{
	private final String unique_name;
	private final String associated_name;
	private final String class_name;
	private final String parameters;

	/**
	 * @param unique_name The name the class is configured under.
	 * @param associated_name The name shown for it.
	 * @param class_name The fully qualified name of the class.
	 * @param parameters Its parameters, an XML document (see CustomClassParameters), or null.
	 */
	public CustomClass(String unique_name, String associated_name, String class_name, String parameters)
	{
		this.unique_name = unique_name;
		this.associated_name = associated_name;
		this.class_name = class_name;
		this.parameters = parameters;
	}

	public String getUniqueName()
	{
		return this.unique_name;
	}

	public String getAssociatedName()
	{
		return this.associated_name;
	}

	public String getClassName()
	{
		return this.class_name;
	}

	public String getParameters()
	{
		return this.parameters;
	}

	/**
	 * Loads the class through the thread's context class loader.
	 *
	 * @throws XCustomClassNotFound if it cannot be loaded.
	 */
	public Class getClassDefinition() throws XCustomClassNotFound
	{
		try
		{
			// Initialises the class, so its static initialisers run here. The context loader is
			// used so that a MediatingClassLoader set on the thread can find classes on the
			// configured class paths.
			return Class.forName(this.class_name, true, Thread.currentThread().getContextClassLoader());
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			// LinkageError covers classes that fail to link or initialise. They are reported as
			// not found, with the cause attached.
			throw (XCustomClassNotFound)new XCustomClassNotFound(this.class_name).initCause(e);
		}
	}
}
