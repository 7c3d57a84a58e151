package belvidor.realtime.sdk.installfw.core;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belvidor.realtime.sdk.installfw.helpers.PropertyHelper;

/**
 * An installer project: its properties, the objects registered by id (references) and its log.
 * <p>
 * The log goes to the listeners added, or to the standard output when there are none; only entries up to the log
 * level are written. The values of sensitive properties are masked in the log.
 */
public class Project
{
	/**
	 * A receiver of the project's log.
	 */
	public interface ILogListener
	{
		public void logged(Status status);
	}

	/**
	 * Hashtable rejects null keys and values. setProperty with a null name throws, while
	 * getProperty guards against a null name.
	 */
	private Hashtable<String, String> properties = new Hashtable<String, String>();
	private Set<String> sensitive_values = new HashSet<String>();
	private Hashtable<String, Object> references = new Hashtable<String, Object>();
	private List<ILogListener> listeners = new ArrayList<ILogListener>();
	private int log_level = Status.STATUS;

	/**
	 * @param name the name of a property
	 * @return its value, or null if it is not set
	 */
	public String getProperty(String name)
	{
		return (name == null) ? null : properties.get(name);
	}

	public void setProperty(String name, String value)
	{
		setProperty(name, value, false);
	}

	/**
	 * Set a property.
	 * 
	 * @param name the name
	 * @param value the value; null removes the property
	 * @param sensitive whether the value is to be masked in the log
	 */
	public void setProperty(String name, String value, boolean sensitive)
	{
		// A null value removes the property, because Hashtable cannot hold null.
		if (value == null)
		{
			properties.remove(name);
			return;
		}
		properties.put(name, value);
		// Only non-empty values are masked. A value stays in the mask set after its property is
		// changed or removed.
		if (sensitive && value.length() > 0)
		{
			sensitive_values.add(value);
		}
	}

	/**
	 * Replace the references to properties (<tt>${name}</tt>) in a value. References to unknown properties are left
	 * as they are.
	 * 
	 * @param value the value, or null
	 * @return the value with the known properties replaced, or null
	 */
	public String replaceProperties(String value)
	{
		return PropertyHelper.getInstance(this).replaceProperties(value);
	}

	/**
	 * @param id the id of a registered object
	 * @return the object, or null
	 */
	public Object getReference(String id)
	{
		return (id == null) ? null : references.get(id);
	}

	public void addReference(String id, Object object)
	{
		references.put(id, object);
	}

	public void addLogListener(ILogListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * @param log_level the highest severity logged (see {@link Status})
	 */
	public void setLogLevel(int log_level)
	{
		this.log_level = log_level;
	}

	public void log(String message, int severity)
	{
		log(new Status(null, message, severity, null));
	}

	public void log(AComponent component, String message, int severity)
	{
		log(new Status(component, message, severity, null));
	}

	/**
	 * Log an entry, if its severity is within the log level.
	 * 
	 * @param status the entry
	 */
	public void log(Status status)
	{
		// A higher number means less severe. With the default level STATUS (3), VERBOSE (4)
		// entries are dropped.
		if (status.getSeverity() > log_level)
		{
			return;
		}
		String message = status.getMessage();
		// Masking happens here, once, so no listener or console ever sees the plain value in the
		// message.
		for (String value : sensitive_values)
		{
			if (message != null)
			{
				message = message.replace(value, "********");
			}
		}
		Status masked = new Status(status.getComponent(), message, status.getSeverity(), status.getException());
		if (listeners.isEmpty())
		{
			// With no listeners, FATAL and ERROR go to standard error and everything else to
			// standard output. Once any listener is added, the project writes nothing itself.
			PrintStream out = (status.getSeverity() <= Status.ERROR) ? System.err : System.out;
			out.println(masked);
		}
		for (ILogListener listener : listeners)
		{
			listener.logged(masked);
		}
	}
}
