package belvidor.realtime.sdk.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Expands property references, ${name}, in texts: by the properties set on the expander, else by
 * the Java system properties; an unknown reference stays as it is.
 */
public class PropertyExpander
{
	private static final PropertyExpander instance = new PropertyExpander();

	private final ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<String, String>();

	private PropertyExpander() {}

	public static PropertyExpander getInstance()
	{
		return instance;
	}

	public void setProperty(String name, String value)
	{
		if (value == null)
		{
			properties.remove(name);
		}
		else
		{
			properties.put(name, value);
		}
	}

	public String expandString(String input)
	{
		if (input == null)
		{
			return null;
		}
		StringBuilder s = new StringBuilder(input.length());
		int i = 0;
		while (i < input.length())
		{
			int start = input.indexOf("${", i);
			int end = start < 0 ? -1 : input.indexOf('}', start + 2);
			if (end < 0)
			{
				s.append(input, i, input.length());
				break;
			}
			String name = input.substring(start + 2, end);
			String value = properties.get(name);
			if (value == null)
			{
				value = System.getProperty(name);
			}
			s.append(input, i, start).append(value == null ? input.substring(start, end + 1) : value);
			i = end + 1;
		}
		return s.toString();
	}
}
