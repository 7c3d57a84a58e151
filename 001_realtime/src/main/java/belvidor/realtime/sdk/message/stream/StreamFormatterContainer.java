/*
 * Runs its child formatters in the order they were added, passing each the offset where the
 * previous one stopped, so the parts lie back to back in the message. All children read and write
 * the same field table. Describing, listing names and rendering join the children's output in that
 * same order. With no children, fromMsg and toMsg return the offset unchanged and the text methods
 * return an empty string.
 */
package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A sequence of stream formatters, packed and parsed one after the other.
 */
public class StreamFormatterContainer implements IStreamFormatter
{
	private final Vector<IStreamFormatter> formatters = new Vector<IStreamFormatter>();

	public StreamFormatterContainer()
	{
	}

	/**
	 * The order of add calls is the order of the parts on the wire, for both packing and parsing.
	 */
	public void add(IStreamFormatter formatter)
	{
		formatters.add(formatter);
	}

	public String describeStructure(String pre_str)
	{
		StringBuilder sb = new StringBuilder();
		for (IStreamFormatter formatter : formatters)
		{
			sb.append(formatter.describeStructure(pre_str));
		}
		return sb.toString();
	}

	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
	{
		for (IStreamFormatter formatter : formatters)
		{
			// Each child returns the offset just past its own data, and that offset becomes the
			// next child's start.
			offset = formatter.fromMsg(in_msg, offset, fields);
		}
		return offset;
	}

	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
	{
		for (IStreamFormatter formatter : formatters)
		{
			formatter.getValidNames(valid_field_names, valid_repeat_names);
		}
	}

	public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase
	{
		for (IStreamFormatter formatter : formatters)
		{
			offset = formatter.toMsg(fields, out_msg_buf, offset);
		}
		return offset;
	}

	public String toString(String pre_str, Hashtable fields)
	{
		StringBuilder sb = new StringBuilder();
		for (IStreamFormatter formatter : formatters)
		{
			sb.append(formatter.toString(pre_str, fields));
		}
		return sb.toString();
	}
}
