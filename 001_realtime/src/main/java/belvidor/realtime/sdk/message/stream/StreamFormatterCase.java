package belvidor.realtime.sdk.message.stream;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Chooses the formatter that follows by the value of a field already parsed (or set): the formatter
 * the value maps to, else the default formatter; none of them means nothing follows.
 */
public class StreamFormatterCase implements IStreamFormatter
{
	private final String field_name;
	private final Hashtable cases;
	private final IStreamFormatter default_formatter;

	/**
	 * @param field_name        the field whose value chooses
	 * @param cases             field value (String) to IStreamFormatter
	 * @param default_formatter used for any other value, or when the field is not set; may be null
	 */
	public StreamFormatterCase(String field_name, Hashtable cases, IStreamFormatter default_formatter)
	{
		this.field_name = field_name;
		this.cases = cases;
		this.default_formatter = default_formatter;
	}

	private IStreamFormatter choose(Hashtable fields)
	{
		Object field = fields.get(field_name);
		if (field instanceof Field && ((Field) field).data != null)
		{
			// The key is the field's data as a string, so case values must match it exactly,
			// padding included.
			IStreamFormatter formatter = (IStreamFormatter) cases.get(Transform.getString(((Field) field).data));
			if (formatter != null) return formatter;
		}
		// A value with no case, an unset field or a non-Field entry all fall back to the default,
		// which may be null.
		return default_formatter;
	}

	public String describeStructure(String pre_str)
	{
		StringBuilder sb = new StringBuilder(pre_str + "CASE '" + field_name + "':\n");
		for (Enumeration e = cases.keys(); e.hasMoreElements();)
		{
			Object value = e.nextElement();
			sb.append(pre_str).append("  = '").append(value).append("':\n");
			// Cases are listed in Hashtable enumeration order, not insertion order.
			sb.append(((IStreamFormatter) cases.get(value)).describeStructure(pre_str + "    "));
		}
		if (default_formatter != null)
		{
			sb.append(pre_str).append("  default:\n").append(default_formatter.describeStructure(pre_str + "    "));
		}
		return sb.append(pre_str).append("END\n").toString();
	}

	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
	{
		IStreamFormatter formatter = choose(fields);
		// With no formatter chosen, nothing is read and the offset comes back unchanged.
		return (formatter == null) ? offset
			: StreamMessage.fromMsg("CASE: value of '" + field_name + "'", formatter, in_msg, offset, fields);
	}

	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
	{
		// Every case registers its names, so each possible field is a valid name whichever case
		// applies.
		for (Enumeration e = cases.elements(); e.hasMoreElements();)
		{
			((IStreamFormatter) e.nextElement()).getValidNames(valid_field_names, valid_repeat_names);
		}
		if (default_formatter != null)
		{
			default_formatter.getValidNames(valid_field_names, valid_repeat_names);
		}
	}

	public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase
	{
		IStreamFormatter formatter = choose(fields);
		return (formatter == null) ? offset
			: StreamMessage.toMsg("CASE: value of '" + field_name + "'", formatter, fields, out_msg_buf, offset);
	}

	public String toString(String pre_str, Hashtable fields)
	{
		IStreamFormatter formatter = choose(fields);
		return (formatter == null) ? "" : formatter.toString(pre_str, fields);
	}
}
