package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A message of named fields laid out one after the other as an {@link IStreamFormatter} says.
 */
public class StreamMessage implements ITraceableMessage
{
	/** Key put in the field table of a message whose content is not validated. */
	static final String NO_CONTENT_VALIDATION = "\u0000no content validation";

	protected Hashtable fields = new Hashtable();
	private final int max_size;
	private final IStreamFormatter stream;
	/** The bytes this message was last packed to or parsed from. */
	private byte[] binary_data = null;
	/** Where binary_data started in the buffer the field offsets refer to. */
	private int binary_offset = 0;

	/**
	 * @param max_size the most bytes the packed message can take
	 * @param stream   the layout
	 */
	public StreamMessage(int max_size, IStreamFormatter stream)
	{
		this.max_size = max_size;
		this.stream = stream;
	}

	public IStreamFormatter getStreamFormatter()
	{
		return stream;
	}

	/**
	 * Switches the validation of field content on (the default) or off.
	 */
	public void setValidateContent(boolean validate_content)
	{
		if (validate_content)
			fields.remove(NO_CONTENT_VALIDATION);
		else
			fields.put(NO_CONTENT_VALIDATION, Boolean.TRUE);
	}

	// ---------------------------------------------------------------------------------------------
	// fields
	// ---------------------------------------------------------------------------------------------

	/**
	 * The field as a string, or null if it is not set.
	 */
	public String getField(String field_name)
	{
		Object field = fields.get(field_name);
		if (!(field instanceof Field) || ((Field) field).data == null) return null;
		return Transform.getString(((Field) field).data);
	}

	/**
	 * A copy of the field's data, or null if it is not set.
	 */
	public byte[] getFieldData(String field_name)
	{
		Object field = fields.get(field_name);
		if (!(field instanceof Field) || ((Field) field).data == null) return null;
		return ((Field) field).data.clone();
	}

	/**
	 * Sets a field; null clears it.
	 */
	public void putField(String field_name, String value)
	{
		putField(field_name, (value == null) ? null : Transform.getData(value));
	}

	public void putField(String field_name, byte[] value)
	{
		if (value == null)
			fields.remove(field_name);
		else
			fields.put(field_name, new Field(value));
	}

	/**
	 * Sets a field by its name; a name not in the layout is matched to one that is, ignoring
	 * case and surrounding spaces. Null clears the field.
	 */
	public void setField(String field_name, String value)
	{
		Hashtable names = new Hashtable();
		stream.getValidNames(names, new Hashtable());
		String name = field_name;
		if (!names.containsKey(name))
		{
			for (Object valid : names.keySet())
			{
				if (((String) valid).trim().equalsIgnoreCase(field_name.trim()))
				{
					name = (String) valid;
					break;
				}
			}
		}
		putField(name, value);
	}

	public boolean isFieldSet(String field_name)
	{
		Object field = fields.get(field_name);
		return (field instanceof Field) ? ((Field) field).data != null : field != null;
	}

	public void clearField(String field_name)
	{
		fields.remove(field_name);
	}

	/**
	 * Clears all fields.
	 */
	public void clear()
	{
		boolean validate = !fields.containsKey(NO_CONTENT_VALIDATION);
		fields.clear();
		setValidateContent(validate);
	}

	// ---------------------------------------------------------------------------------------------
	// packing
	// ---------------------------------------------------------------------------------------------

	public int fromMsg(byte[] msg) throws XStreamBase
	{
		return fromMsg(msg, 0);
	}

	public int fromMsg(String msg) throws XStreamBase
	{
		return fromMsg(Transform.getData(msg), 0);
	}

	/**
	 * Parses the message from <code>msg</code> at <code>offset</code>, replacing the fields.
	 *
	 * @return the offset just past the data read
	 */
	public int fromMsg(byte[] msg, int offset) throws XStreamBase
	{
		clear();
		int start = offset;
		offset = fromMsg("message", stream, msg, offset, fields);
		binary_data = new byte[offset - start];
		System.arraycopy(msg, start, binary_data, 0, offset - start);
		binary_offset = start;
		return offset;
	}

	public byte[] toMsg() throws XStreamBase
	{
		byte[] buf = new byte[max_size];
		int end = toMsg("message", stream, fields, buf, 0);
		byte[] msg = new byte[end];
		System.arraycopy(buf, 0, msg, 0, end);
		binary_data = msg.clone();
		binary_offset = 0;
		return msg;
	}

	/**
	 * The bytes this message was last packed to or parsed from, sensitive fields masked.
	 */
	public byte[] getBinaryData()
	{
		if (binary_data == null) return null;
		byte[] data = binary_data.clone();
		for (Object value : fields.values())
		{
			if (value instanceof Field && ((Field) value).isSensitive())
			{
				Field field = (Field) value;
				for (int x = field.getStartOffset() - binary_offset; x < field.getEndOffset() - binary_offset && x < data.length; x++)
				{
					if (x >= 0) data[x] = '*';
				}
			}
		}
		return data;
	}

	/**
	 * A description of the layout.
	 */
	public String describeStructure()
	{
		return stream.describeStructure("");
	}

	/**
	 * Parses with <code>formatter</code>; a runtime failure (e.g. data running short) becomes an
	 * XStreamUnableToExtract naming <code>description</code>.
	 */
	public static int fromMsg(String description, IStreamFormatter formatter, byte[] in_msg, int offset, Hashtable fields)
		throws XStreamBase
	{
		try
		{
			return formatter.fromMsg(in_msg, offset, fields);
		}
		catch (RuntimeException e)
		{
			throw new XStreamUnableToExtract(in_msg, offset, description + "\n" + formatter.describeStructure("   "), e);
		}
	}

	/**
	 * Packs with <code>formatter</code>; a runtime failure (e.g. the buffer running short) becomes
	 * an XStreamUnableToConstruct naming <code>description</code>.
	 */
	public static int toMsg(String description, IStreamFormatter formatter, Hashtable fields, byte[] out_msg_buf, int offset)
		throws XStreamBase
	{
		try
		{
			return formatter.toMsg(fields, out_msg_buf, offset);
		}
		catch (RuntimeException e)
		{
			XStreamBase x = new XStreamUnableToConstruct(description + "\n" + formatter.toString("   ", fields));
			x.initCause(e);
			throw x;
		}
	}

	public String toString()
	{
		return stream.toString("", fields);
	}
}
