package belvidor.realtime.sdk.installfw.helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Project;

/**
 * Parses and replaces the references to properties (<tt>${name}</tt>) in the values of a project. <tt>$$</tt>
 * stands for a single <tt>$</tt>.
 */
public class PropertyHelper
{
	private Project project;

	private PropertyHelper(Project project)
	{
		this.project = project;
	}

	/**
	 * @param project the project
	 * @return a helper for the project's properties
	 */
	public static PropertyHelper getInstance(Project project)
	{
		return new PropertyHelper(project);
	}

	/**
	 * Split a value into its text fragments and its property references. For each reference, a null is added to
	 * the fragments and the property's name to the property names, in order.
	 * 
	 * @param value the value, or null (which gives no fragments)
	 * @param fragments receives the fragments
	 * @param property_names receives the names of the properties referred to
	 * @throws InstallException if a reference is not closed
	 */
	@SuppressWarnings("unchecked")
	public void parsePropertyString(String value, List fragments, List property_names)
	{
		if (value == null)
		{
			return;
		}
		int prev = 0;
		int pos;
		while ((pos = value.indexOf('$', prev)) >= 0)
		{
			if (pos > prev)
			{
				fragments.add(value.substring(prev, pos));
			}
			// A '$' as the last character is kept as a literal "$".
			if (pos == value.length() - 1)
			{
				fragments.add("$");
				prev = pos + 1;
			}
			else if (value.charAt(pos + 1) == '{')
			{
				// The reference ends at the first '}' after it. "${a" throws, and "${}" gives an
				// empty name.
				int end = value.indexOf('}', pos);
				if (end < 0)
				{
					throw new InstallException("Syntax error in property: " + value, 1);
				}
				fragments.add(null);
				property_names.add(value.substring(pos + 2, end));
				prev = end + 1;
			}
			else if (value.charAt(pos + 1) == '$')
			{
				fragments.add("$");
				prev = pos + 2;
			}
			else
			{
				// A '$' followed by any other character is kept as is, together with that
				// character. For example, "$x" stays "$x".
				fragments.add(value.substring(pos, pos + 2));
				prev = pos + 2;
			}
		}
		if (prev < value.length())
		{
			fragments.add(value.substring(prev));
		}
	}

	/**
	 * Replace the references to the project's properties in a value; references to unknown properties stay.
	 * 
	 * @param value the value, or null
	 * @return the value with the references replaced, or null
	 */
	public String replaceProperties(String value)
	{
		// A value without '$' is returned unparsed. This includes values holding "$$", which are
		// parsed and so become "$".
		if (value == null || value.indexOf('$') < 0)
		{
			return value;
		}
		List<String> fragments = new ArrayList<String>();
		List<String> property_names = new ArrayList<String>();
		parsePropertyString(value, fragments, property_names);
		StringBuilder sb = new StringBuilder();
		Iterator<String> names = property_names.iterator();
		for (String fragment : fragments)
		{
			if (fragment == null)
			{
				// Each null fragment takes the next name, which keeps the names in step with the
				// fragments.
				String name = names.next();
				String property = project.getProperty(name);
				// An unknown property is written back as "${name}", so a later pass can still
				// replace it.
				fragment = (property == null) ? "${" + name + "}" : property;
			}
			sb.append(fragment);
		}
		return sb.toString();
	}
}
