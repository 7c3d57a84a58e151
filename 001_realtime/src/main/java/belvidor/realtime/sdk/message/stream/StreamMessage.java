package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A message of named fields laid out one after the other as an {@link IStreamFormatter} says.
 */
public class StreamMessage implements IMessage
{
	/** Key put in the field table of a message whose content is not validated. */
	static final String NO_CONTENT_VALIDATION = "\u0000no content validation";

	protected Hashtable fields = new Hashtable();
	private final int max_size;
	private final IStreamFormatter stream;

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

	public int fromMsg(byte[] msg) throws XBelvidor
	{
		return fromMsg(msg, 0);
	}

	public int fromMsg(String msg) throws XBelvidor
	{
		return fromMsg(Transform.getData(msg), 0);
	}

	/**
	 * Parses the message from <code>msg</code> at <code>offset</code>, replacing the fields.
	 *
	 * @return the offset just past the data read
	 */
	public int fromMsg(byte[] msg, int offset) throws XBelvidor
	{
		clear();
		return fromMsg("message", stream, msg, offset, fields);
	}

	public byte[] toMsg() throws XBelvidor
	{
		byte[] buf = new byte[max_size];
		int end = toMsg("message", stream, fields, buf, 0);
		byte[] msg = new byte[end];
		System.arraycopy(buf, 0, msg, 0, end);
		return msg;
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
