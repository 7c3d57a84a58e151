package belvidor.realtime.sdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The arguments of a command line. An argument that starts with '-' is named: "-name" or
 * "-name:value" (the name is what follows the first '-', up to the first ':'); any other argument
 * is unnamed and kept in its order.
 */
public class CommandLineArgs
{
	/** The char that starts a named argument. */
	public static final char SWITCH_CHAR_2 = '-';
	/** The char between the name and the value of a named argument. */
	public static final char NAME_AND_VALUE_SEPERATOR = ':';

	private final String[] original_args;
	private final Map<String, String> named_args = new LinkedHashMap<String, String>();
	private final List<String> unnamed_args = new ArrayList<String>();

	public CommandLineArgs(String[] args)
	{
		original_args = args;
		// A null array gives no arguments at all, and getOriginalArgs then returns null.
		if (args == null)
		{
			return;
		}
		for (String arg : args)
		{
			// A lone "-" has length 1 and so is unnamed. A repeated name keeps its first position
			// in the map but takes the last value.
			if (arg.length() > 1 && arg.charAt(0) == SWITCH_CHAR_2)
			{
				// Only the first ':' splits: "-db:a:b" gives name "db" and value "a:b", and "-x:"
				// gives an empty value rather than null.
				int colon = arg.indexOf(NAME_AND_VALUE_SEPERATOR);
				if (colon < 0)
				{
					// A switch without a value is stored as null. containsNamedArg is then true,
					// yet getNamedArgAsString returns the default.
					named_args.put(arg.substring(1), null);
				}
				else
				{
					named_args.put(arg.substring(1, colon), arg.substring(colon + 1));
				}
			}
			else
			{
				unnamed_args.add(arg);
			}
		}
	}

	public String[] getOriginalArgs()
	{
		return original_args;
	}

	public boolean containsNamedArg(String name)
	{
		return named_args.containsKey(name);
	}

	/**
	 * @return The value of the named argument; <I>default_value</I> when the argument is absent or
	 *         has no value.
	 */
	public String getNamedArgAsString(String name, String default_value) throws XInvalidCommandlineArg
	{
		String value = named_args.get(name);
		return value == null ? default_value : value;
	}

	/**
	 * @return The value of the named argument as an int.
	 * @throws XInvalidCommandlineArg With <I>error_text</I> when the argument is absent or its
	 *         value is no int.
	 */
	public int getNamedArgAsInt(String name, String error_text) throws XInvalidCommandlineArg
	{
		String value = named_args.get(name);
		try
		{
			// An absent argument, or one without a value, makes value null. The resulting
			// NullPointerException is caught below together with parse failures.
			return Integer.parseInt(value.trim());
		}
		catch (RuntimeException e)
		{
			throw new XInvalidCommandlineArg(name, error_text);
		}
	}

	/**
	 * @return The value of the named argument as an int; <I>default_value</I> when it is absent.
	 * @throws XInvalidCommandlineArg With <I>error_text</I> when the value is no int.
	 */
	public int getNamedArgAsInt(String name, String error_text, int default_value) throws XInvalidCommandlineArg
	{
		// An argument given without a value also takes the default here rather than failing.
		return named_args.get(name) == null ? default_value : getNamedArgAsInt(name, error_text);
	}

	/**
	 * @return True for the values "true", "yes", "1" and for a named argument without value; false
	 *         for any other value; <I>default_value</I> when the argument is absent.
	 */
	public boolean getNamedArgAsBoolean(String name, boolean default_value)
	{
		if (!named_args.containsKey(name))
		{
			return default_value;
		}
		String value = named_args.get(name);
		if (value == null)
		{
			return true;
		}
		value = value.trim();
		// "true" and "yes" ignore case, "1" must match exactly, and anything else, "0" or "on"
		// included, gives false.
		return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equals("1");
	}

	/**
	 * @return The names of the named arguments, in the order given.
	 */
	public Enumeration getNamedArgs()
	{
		return Collections.enumeration(new ArrayList<String>(named_args.keySet()));
	}

	public boolean containsUnnamedArg(String arg)
	{
		return unnamed_args.contains(arg);
	}

	/**
	 * @return The unnamed argument at <I>index</I> as an int.
	 * @throws XInvalidCommandlineArg With <I>error_text</I> when there is no such argument or it
	 *         is no int.
	 */
	public int getUnnamedArgAsInt(int index, String error_text) throws XInvalidCommandlineArg
	{
		try
		{
			// An index out of range and a non-number both end up as XInvalidCommandlineArg.
			return Integer.parseInt(unnamed_args.get(index).trim());
		}
		catch (RuntimeException e)
		{
			throw new XInvalidCommandlineArg(error_text);
		}
	}

	public int getNumberOfNamedArgs()
	{
		return named_args.size();
	}

	public int getNumberOfUnnamedArgs()
	{
		return unnamed_args.size();
	}

	/**
	 * @return The unnamed argument at <I>index</I>, or null when there are not that many.
	 */
	public String getUnnamedArgAsString(int index)
	{
		// Only an index at or past the end gives null. A negative index throws.
		return index < unnamed_args.size() ? unnamed_args.get(index) : null;
	}

	public Enumeration<String> getUnnamedArgs()
	{
		return Collections.enumeration(unnamed_args);
	}
}
