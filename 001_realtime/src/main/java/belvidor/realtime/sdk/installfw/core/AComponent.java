package belvidor.realtime.sdk.installfw.core;

import java.io.File;

import belvidor.realtime.sdk.installfw.helpers.FileHelper;

/**
 * A base for the components of an installer project (actions, conditions, screens, data types). A component's
 * attributes are set through its setters; attribute values may refer to project properties as <tt>${name}</tt>.
 */
public abstract class AComponent
{
	private Project project = null;
	private Location location = null;
	private String component_name = null;

	public Project getProject()
	{
		return project;
	}

	public void setProject(Project project)
	{
		this.project = project;
	}

	/**
	 * @return where the component is defined, or null if not known
	 */
	public Location getLocation()
	{
		return location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	/**
	 * @return the name of the component in the project file; by default the class name in lower case
	 */
	public String getComponentName()
	{
		// With no name set, the lower-cased simple class name is used. For example, BeginInstall
		// gives "begininstall". The exceptions and log entries show this name.
		if (component_name == null)
		{
			return getClass().getSimpleName().toLowerCase();
		}
		return component_name;
	}

	public void setComponentName(String component_name)
	{
		this.component_name = component_name;
	}

	/**
	 * Check the component's attributes, before it is used. Nothing is checked here.
	 * 
	 * @throws InstallException if an attribute is missing or invalid
	 */
	public void init() throws InstallException
	{
	}

	/**
	 * Replace the references to project properties in a value.
	 * 
	 * @param value the value, or null
	 * @return the value with the known properties replaced, or null
	 */
	public String replaceProperties(String value)
	{
		// A component with no project returns the value unchanged, so its ${name} references stay
		// as written.
		if (value == null || project == null)
		{
			return value;
		}
		return project.replaceProperties(value);
	}

	/**
	 * Log a status message.
	 * 
	 * @param message the message
	 */
	public void log(String message)
	{
		log(message, Status.STATUS);
	}

	/**
	 * Log a message.
	 * 
	 * @param message the message
	 * @param severity its severity (see {@link Status})
	 */
	public void log(String message, int severity)
	{
		// Messages logged before a project is set are dropped without notice.
		if (project != null)
		{
			project.log(new Status(this, message, severity, null));
		}
	}

	/**
	 * @param filename a file name, which may refer to properties and mix separators
	 * @return the file, with the properties replaced and the name normalised
	 */
	public File normalizeFile(String filename)
	{
		// Properties are replaced before normalising, so a property may supply all or part of the
		// path.
		return FileHelper.getInstance().normalize(replaceProperties(filename));
	}
}
