package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.XFormatFailure;

/**
 * Formats a field that is itself a bitmap message (a compound field): the data is carried as the
 * inner message packs it, and parsing checks that it is a well formed inner message.
 */
public class FieldFormatterBitmapMessage implements IFieldFormatter
{
	private final BitmapMessage prototype;

	/**
	 * @param prototype an (empty) instance of the inner message; its class must have a public
	 *                  constructor without arguments
	 */
	public FieldFormatterBitmapMessage(BitmapMessage prototype)
	{
		this.prototype = prototype;
	}

	public String describePacking()
	{
		return "Bitmap message";
	}

	/**
	 * A new inner message, parsed from <code>data</code> unless it is null.
	 *
	 * @throws IllegalArgumentException if the data is not a valid inner message
	 */
	public BitmapMessage getBitmapMessageInstance(byte[] data)
	{
		BitmapMessage msg;
		try
		{
			// A new instance on every call, so the prototype itself is never changed; its class
			// needs a public constructor without arguments.
			msg = prototype.getClass().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create a " + prototype.getClass().getName(), e);
		}
		if (data != null)
		{
			try
			{
				msg.fromMsg(data);
			}
			catch (Exception e)
			{
				// Any failure of the inner parse is reported as IllegalArgumentException.
				throw new IllegalArgumentException("Invalid " + prototype.getClass().getName() + " data", e);
			}
		}
		return msg;
	}

	public int toMsg(Field field, byte[] msg, int offset)
	{
		// Written as is; the length is carried by the length formatter of the outer field.
		System.arraycopy(field.data, 0, msg, offset, field.data.length);
		return offset + field.data.length;
	}

	public int getFieldLength(int field_data_len)
	{
		return field_data_len;
	}

	public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws XFormatFailure
	{
		// Checked before the copy so a too large length gives XFormatFailure, not an arraycopy
		// exception.
		if (offset + field_data_len > msg.length)
		{
			throw new XFormatFailure("Compound field runs past the end of the message");
		}
		field.data = new byte[field_data_len];
		System.arraycopy(msg, offset, field.data, 0, field_data_len);
		try
		{
			// Parsed only to check the data; the result is dropped and field.data keeps the raw
			// bytes.
			getBitmapMessageInstance(field.data);
		}
		catch (IllegalArgumentException e)
		{
			throw new XFormatFailure(e.getMessage());
		}
		return offset + field_data_len;
	}

	/**
	 * The sub-fields of the compound field <code>field_nr</code>, one line each, numbered
	 * <code>prefix</code> + field_nr + "." + sub-field.
	 */
	public String toString(String prefix, byte[] data, int field_nr)
	{
		try
		{
			BitmapMessage msg = getBitmapMessageInstance(data);
			// The prefix nests: field 127 gives "127.", and its sub-field 22 prints as "127.022".
			msg._bit_nr_prefix = prefix + field_nr + ".";
			// The trailing newline is dropped; the caller ends the line.
			return msg.toString().replaceAll("\n$", "");
		}
		catch (IllegalArgumentException e)
		{
			return "   " + prefix + field_nr + " *ERROR*";
		}
	}
}
