package belvidor.realtime.sdk.message.bitmap;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A set of named string values (types) with a string form. Each type is written as its name then
 * its value, each preceded by its length, and the length by the number of its digits, e.g. the type
 * "Tag" with value "Hello" is written "13Tag15Hello".
 */
public class HashtableMessage
{
	/**
	 * A TreeMap, so toMsgString writes the types in name order and equal content gives an equal
	 * string.
	 */
	private final TreeMap<String, String> types = new TreeMap<String, String>();

	public HashtableMessage()
	{
	}

	/**
	 * The value of a type, or null.
	 */
	public String get(String type_name)
	{
		return types.get(type_name);
	}

	/**
	 * Sets a type; a null image removes it.
	 *
	 * @return the previous value, or null
	 */
	public String put(String type_name, String image)
	{
		if (image == null)
		{
			// Cast because remove returns Object; the map only holds strings.
			return (String) remove(type_name);
		}
		return types.put(type_name, image);
	}

	/**
	 * Removes a type.
	 *
	 * @return the previous value, or null
	 */
	public Object remove(String type_name)
	{
		return types.remove(type_name);
	}

	public boolean isEmpty()
	{
		return types.isEmpty();
	}

	public void clear()
	{
		types.clear();
	}

	public int size()
	{
		return types.size();
	}

	/**
	 * The names of the types present (a snapshot, so types may be removed while enumerating).
	 */
	public Enumeration getTypeNames()
	{
		// A copy of the names, so removing types does not disturb the enumeration.
		return new Vector<String>(types.keySet()).elements();
	}

	public String toMsgString()
	{
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : types.entrySet())
		{
			appendItem(sb, entry.getKey());
			appendItem(sb, entry.getValue());
		}
		return sb.toString();
	}

	private static void appendItem(StringBuilder sb, String item)
	{
		String len = Integer.toString(item.length());
		// E.g. "Hello" has length "5", one digit, giving "15Hello"; a 12-character item starts
		// "212".
		sb.append(len.length()).append(len).append(item);
	}

	/**
	 * Replaces the types with those of the string form given (null or "" gives none).
	 *
	 * @throws XHashtableMessageDataInconsistent if the string is malformed
	 */
	public void fromMsgString(String msg_string)
	{
		// Cleared first: on malformed data the earlier content is gone and only the types read so
		// far remain.
		types.clear();
		if (msg_string == null)
		{
			return;
		}
		int[] pos = new int[] { 0 };
		while (pos[0] < msg_string.length())
		{
			String name = readItem(msg_string, pos);
			// A name at the very end of the string, with no value after it, is an error.
			if (pos[0] >= msg_string.length())
			{
				throw new XHashtableMessageDataInconsistent("Type '" + name + "' has no value");
			}
			types.put(name, readItem(msg_string, pos));
		}
	}

	private static String readItem(String str, int[] pos)
	{
		int p = pos[0];
		try
		{
			int digits = Integer.parseInt(str.substring(p, p + 1));
			int len = Integer.parseInt(str.substring(p + 1, p + 1 + digits));
			// A digit count of 0 or a negative length, e.g. "2-1", is refused.
			if (digits == 0 || len < 0)
			{
				throw new NumberFormatException();
			}
			String item = str.substring(p + 1 + digits, p + 1 + digits + len);
			pos[0] = p + 1 + digits + len;
			return item;
		}
		catch (RuntimeException e)
		{
			// Every runtime error, e.g. a non-digit or a length past the end, becomes
			// XHashtableMessageDataInconsistent naming the position.
			throw new XHashtableMessageDataInconsistent("Malformed data at position " + p + " of [" + str + "]");
		}
	}

	/**
	 * One line per type: <code>pre_string_key</code>, the name, then the value on a line of its own
	 * after <code>pre_string_value</code> where the value is XML and <code>format_xml</code> is set,
	 * else after " = ".
	 */
	public String toString(String pre_string_key, String pre_string_value, boolean format_xml)
	{
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : types.entrySet())
		{
			String value = entry.getValue();
			sb.append(pre_string_key).append(entry.getKey());
			if (format_xml && value.trim().startsWith("<"))
			{
				// An XML value starts on its own line, every line of it indented by
				// pre_string_value.
				sb.append(" =\n").append(pre_string_value).append(value.trim().replace("\n", "\n" + pre_string_value));
			}
			else
			{
				sb.append(" = ").append(value);
			}
			sb.append('\n');
		}
		return sb.toString();
	}

	public String toString()
	{
		return toString("", "", false);
	}
}
