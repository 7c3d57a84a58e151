/*
 * Parses a body repeatedly, each pass into a fresh field table, and stores the list of those
 * tables under repeat_name in the outer table; packing writes that list back out in order. Parsing
 * stops at max_repeats, at the end of the input, at a terminator byte (left for the next
 * formatter), or when a pass reads nothing.
 */
package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A body repeated up to a number of times, until a terminator byte (not consumed) or the end of
 * the message. The repeats are held under the repeat's name as a Vector of field Hashtables.
 */
public class StreamFormatterRepeat implements IStreamFormatter
{
	private final String repeat_name;
	private final int max_repeats;
	private final byte terminator;
	private final IStreamFormatter body;
	private final boolean mandatory;

	/**
	 * @param mandatory true if at least one repeat must be present
	 */
	public StreamFormatterRepeat(String repeat_name, int max_repeats, char terminator, IStreamFormatter body, boolean mandatory)
	{
		this.repeat_name = repeat_name;
		this.max_repeats = max_repeats;
		// The char is narrowed to a byte, so only its low 8 bits are compared against the input.
		this.terminator = (byte) terminator;
		this.body = body;
		this.mandatory = mandatory;
	}

	public String describeStructure(String pre_str)
	{
		// Masking with 0xFF shows a high byte as two hex digits, e.g. 85 rather than ffffff85.
		return pre_str + "REPEAT '" + repeat_name + "' (at most " + max_repeats + ", up to 0x"
			+ Integer.toHexString(terminator & 0xFF) + "):\n" + body.describeStructure(pre_str + "    ") + pre_str + "END\n";
	}

	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
	{
		Vector<Hashtable> repeats = new Vector<Hashtable>();
		// The bounds test runs before in_msg[offset] is read, so the end of the input stops the
		// loop without an index error.
		while (repeats.size() < max_repeats && offset < in_msg.length && in_msg[offset] != terminator)
		{
			Hashtable repeat = new Hashtable();
			int next = StreamMessage.fromMsg("REPEAT '" + repeat_name + "' " + (repeats.size() + 1), body, in_msg, offset, repeat);
			// A pass that consumes nothing would repeat forever at the same offset, so the loop
			// stops and that table is dropped.
			if (next == offset)
			{
				break;
			}
			offset = next;
			repeats.add(repeat);
		}
		// An input that is empty or starts with the terminator fails here when the repeat is
		// mandatory.
		if (mandatory && repeats.isEmpty())
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		// Nothing is stored when no repeat was read, so the repeat then counts as unset.
		if (!repeats.isEmpty() && fields.put(repeat_name, repeats) != null)
		{
			throw new XStreamLogicFailure(this, "Duplicate repeat found: '" + repeat_name + "'");
		}
		return offset;
	}

	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
	{
		valid_repeat_names.put(repeat_name, this);
	}

	public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase
	{
		Object repeats = fields.get(repeat_name);
		if (repeats == null)
		{
			if (mandatory)
			{
				throw new XStreamLogicFailure(this, "Mandatory repeat not set: '" + repeat_name + "'");
			}
			return offset;
		}
		// This check runs before any byte is written, so a wrong type or an oversized list leaves
		// the buffer untouched.
		if (!(repeats instanceof Vector) || ((Vector) repeats).size() > max_repeats)
		{
			throw new XStreamLogicFailure(this, "'" + repeat_name + "' is not a repeat of at most " + max_repeats);
		}
		for (Object repeat : (Vector) repeats)
		{
			// No terminator is written here.
			offset = StreamMessage.toMsg("REPEAT '" + repeat_name + "'", body, (Hashtable) repeat, out_msg_buf, offset);
		}
		return offset;
	}

	public String toString(String pre_str, Hashtable fields)
	{
		Object repeats = fields.get(repeat_name);
		// An unset repeat renders as nothing; each repeat is numbered from 1, with its body
		// indented four spaces.
		if (!(repeats instanceof Vector))
		{
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int i = 1;
		for (Object repeat : (Vector) repeats)
		{
			sb.append(pre_str).append("'").append(repeat_name).append("' ").append(i++).append(":\n");
			sb.append(body.toString(pre_str + "    ", (Hashtable) repeat));
		}
		return sb.toString();
	}
}
