package belvidor.realtime.sdk.message.bitmap;

import java.util.Enumeration;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.XFieldDataFormatFailure;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A message of numbered fields whose presence is given by a bitmap. Slot 0 of the formatter table
 * lays out the bitmap (a {@link FieldFormatter.Bitmap}), slot N lays out field N; a field without
 * a formatter cannot be set or parsed.
 */
public class BitmapMessage implements ITraceableMessage, Cloneable
{
	/** The layout of each field, index = field number; index 0 is the bitmap. */
	protected Formatter[] formatters;
	/** The data of each field, index = field number; null when the field is not set. */
	protected Field[] fields;
	/** Printed before the field numbers, e.g. "127." for private sub-fields. */
	protected String _bit_nr_prefix = "";
	/** The bytes this message was last packed to or parsed from. */
	protected byte[] binary_data = null;

	private boolean validate_content = true;
	private boolean validate_length = true;

	public BitmapMessage(Formatter[] formatters)
	{
		this(formatters, false, true, true);
	}

	/**
	 * @param formatters       the layout of the fields
	 * @param copy_formatters  true to take a copy of the table, false to share it
	 * @param validate_content true to run each field's validator when it is put or parsed
	 * @param validate_length  true to check each field's length when it is put or parsed
	 */
	public BitmapMessage(Formatter[] formatters, boolean copy_formatters, boolean validate_content, boolean validate_length)
	{
		// Slot 0 must hold a formatter, as getBitmapFormatter reads formatters[0] without a check.
		if (formatters == null || formatters.length == 0 || formatters[0] == null)
		{
			throw new XSoftwareFailure("A bitmap message needs a bitmap formatter in slot 0");
		}
		// When shared, later changes to the table, e.g. through Template.putFieldFormatter, show
		// in this message.
		this.formatters = copy_formatters ? formatters.clone() : formatters;
		this.fields = new Field[formatters.length];
		this.validate_content = validate_content;
		this.validate_length = validate_length;
	}

	// ---------------------------------------------------------------------------------------------
	// field access
	// ---------------------------------------------------------------------------------------------

	/**
	 * Sets a field, after checking it against its formatter. A null value clears the field.
	 */
	public void putField(int field_nr, String value) throws XBelvidor
	{
		putField(field_nr, (value == null) ? null : Transform.getData(value));
	}

	/**
	 * Sets a field to the given bytes (not copied), after checking them against its formatter. A
	 * null value clears the field.
	 */
	public void putField(int field_nr, byte[] value) throws XBelvidor
	{
		if (value == null)
		{
			clearField(field_nr);
			return;
		}
		Field field = new Field(value);
		checkField(field_nr, field);
		// Stored only after checkField passes, so a rejected value leaves the old one in place.
		fields[field_nr] = field;
	}

	/**
	 * Sets a field by its number given as a string (e.g. "2" or "002"); null clears the field.
	 */
	public void setField(String field_nr, String value) throws XBelvidor
	{
		int nr;
		try
		{
			// Spaces and leading zeros are accepted: " 002 " gives 2.
			nr = Integer.parseInt(field_nr.trim());
		}
		catch (NumberFormatException e)
		{
			throw new XFormatFailure("'" + field_nr + "' is not a field number");
		}
		// Checked here so an unknown number gives XFormatFailure rather than the XSoftwareFailure
		// of getFormatter.
		if (nr < 1 || nr >= formatters.length || formatters[nr] == null)
		{
			throw new XFormatFailure("Field " + _bit_nr_prefix + nr + " is not defined for " + getClass().getName());
		}
		putField(nr, value);
	}

	/**
	 * Sets a field to a copy of the given bytes, without checking them. A null value clears the field.
	 */
	public void putFieldCopy(int field_nr, byte[] value)
	{
		if (value == null)
		{
			clearField(field_nr);
			return;
		}
		// Called only for its check: a field without a formatter throws before anything is stored.
		getFormatter(field_nr);
		fields[field_nr] = new Field(value.clone());
	}

	/**
	 * The field as a string, or null if it is not set.
	 */
	public String getField(int field_nr) throws XBelvidor
	{
		Field field = getFieldObject(field_nr);
		return (field == null || field.data == null) ? null : Transform.getString(field.data);
	}

	/**
	 * Puts a copy of the field's data into <code>field</code> (null data if not set).
	 */
	public void getField(int field_nr, Field field)
	{
		Field own = getFieldObject(field_nr);
		field.data = (own == null || own.data == null) ? null : own.data.clone();
	}

	/**
	 * A copy of the field's data, or null if it is not set.
	 */
	public byte[] getFieldCopy(int field_nr)
	{
		Field own = getFieldObject(field_nr);
		return (own == null || own.data == null) ? null : own.data.clone();
	}

	private Field getFieldObject(int field_nr)
	{
		return (field_nr < 0 || field_nr >= fields.length) ? null : fields[field_nr];
	}

	public void clearField(int field_nr)
	{
		// Slot 0, the bitmap, is never cleared here, and numbers out of range are ignored.
		if (field_nr > 0 && field_nr < fields.length)
		{
			fields[field_nr] = null;
		}
	}

	public boolean isFieldSet(int field_nr)
	{
		Field field = getFieldObject(field_nr);
		// Slot 0 never counts as set.
		return field_nr > 0 && field != null && field.data != null;
	}

	/**
	 * True if no field is set.
	 */
	public boolean isEmpty()
	{
		for (int i = 1; i < fields.length; i++)
		{
			if (fields[i] != null && fields[i].data != null) return false;
		}
		return true;
	}

	/**
	 * Clears every field.
	 */
	public void clear()
	{
		// Field objects handed out earlier are left as they are; only this message drops them.
		fields = new Field[formatters.length];
		binary_data = null;
	}

	public Enumeration enumerateSetFields()
	{
		return new BitmapFieldEnumeration(fields, _bit_nr_prefix);
	}

	/**
	 * The number of field slots (the highest field number + 1).
	 */
	public int getNumFields()
	{
		return formatters.length;
	}

	/**
	 * The formatter of a field.
	 *
	 * @throws XSoftwareFailure if the field has no formatter
	 */
	protected Formatter getFormatter(int field_nr)
	{
		if (field_nr < 1 || field_nr >= formatters.length || formatters[field_nr] == null)
		{
			throw new XSoftwareFailure("Field " + _bit_nr_prefix + field_nr + " is not defined for " + getClass().getName());
		}
		return formatters[field_nr];
	}

	private void checkField(int field_nr, Field field) throws XFormatFailure
	{
		Formatter formatter = getFormatter(field_nr);
		// Length is checked before content; both failures give the same XFieldDataFormatFailure.
		if (validate_length && !formatter.getLengthFormatter().checkLength(field.data.length))
		{
			throw new XFieldDataFormatFailure();
		}
		if (validate_content && !formatter.validator.isValid(field))
		{
			throw new XFieldDataFormatFailure();
		}
	}

	private FieldFormatter.Bitmap getBitmapFormatter() throws XFormatFailure
	{
		IFieldFormatter bitmap = formatters[0].getFieldFormatter();
		if (!(bitmap instanceof FieldFormatter.Bitmap))
		{
			throw new XFormatFailure("Slot 0 of " + getClass().getName() + " is not a bitmap formatter");
		}
		return (FieldFormatter.Bitmap) bitmap;
	}

	// ---------------------------------------------------------------------------------------------
	// packing
	// ---------------------------------------------------------------------------------------------

	/**
	 * Packs the bitmap and the set fields.
	 */
	public byte[] toMsg() throws XBelvidor
	{
		int size = getPackedLengthEstimate();
		byte[] out = new byte[size];
		int end = toMsg(out, 0);
		byte[] msg = new byte[end];
		System.arraycopy(out, 0, msg, 0, end);
		binary_data = msg;
		return msg;
	}

	/**
	 * The most bytes the bitmap and fields can take when packed.
	 */
	protected int getPackedLengthEstimate() throws XFormatFailure
	{
		FieldFormatter.Bitmap bitmap = getBitmapFormatter();
		// The bitmap is sized from a dummy field, e.g. 193 slots and 64 bits per bitmap give 24 +
		// 8 + 8 = 40 bytes.
		int size = formatters[0].getLength(new Field(new byte[fields.length / 8 + bitmap.getBitsPerBitmap() / 8 + 8]));
		for (int i = 1; i < fields.length; i++)
		{
			if (isFieldSet(i) && formatters[i] != null)
			{
				// Each set field gets 8 bytes of slack over its packed length, and the total 16
				// more.
				size += formatters[i].getLength(fields[i]) + 8;
			}
		}
		return size + 16;
	}

	/**
	 * Packs the bitmap and the set fields into <code>out</code> from <code>offset</code>.
	 *
	 * @return the offset just past the data written
	 */
	protected int toMsg(byte[] out, int offset) throws XBelvidor
	{
		FieldFormatter.Bitmap bitmap = getBitmapFormatter();
		// The set fields are fixed before packing, so the bitmap built matches exactly the fields
		// written after it.
		boolean[] set = new boolean[fields.length];
		for (int i = 1; i < fields.length; i++)
		{
			if (isFieldSet(i))
			{
				// A field at an extension bit number is refused, as the bitmap formatter uses that
				// bit itself.
				if (formatters[i] == null || bitmap.isExtensionBit(i))
				{
					throw new XFormatFailure("Field " + _bit_nr_prefix + i + " cannot be packed: it has no formatter");
				}
				set[i] = true;
			}
		}
		Field bitmap_field = new Field(bitmap.build(set));
		// After packing, slot 0 holds the bitmap just built.
		fields[0] = bitmap_field;
		offset = formatters[0].toMsg(bitmap_field, out, offset);
		for (int i = 1; i < fields.length; i++)
		{
			if (set[i])
			{
				try
				{
					offset = formatters[i].toMsg(fields[i], out, offset);
				}
				catch (XFormatFailure e)
				{
					// Wrapped so the failure names the field; the formatter's exception stays as
					// the cause.
					XFormatFailure x = new XFormatFailure("Field " + _bit_nr_prefix + i + " could not be packed");
					x.initCause(e);
					throw x;
				}
			}
		}
		return offset;
	}

	public int fromMsg(byte[] msg) throws XBelvidor
	{
		return fromMsg(msg, 0);
	}

	public int fromMsg(String msg) throws XBelvidor
	{
		return fromMsg(Transform.getData(msg));
	}

	/**
	 * Parses the bitmap and the fields it marks, replacing the content of this message.
	 *
	 * @return the offset just past the data read
	 */
	public int fromMsg(byte[] msg, int offset) throws XBelvidor
	{
		return fromMsg(msg, offset, offset);
	}

	/**
	 * Parses as fromMsg(msg, offset); <code>start</code> (at or before <code>offset</code>) is
	 * where the binary data, and so the field offsets, begin.
	 */
	protected int fromMsg(byte[] msg, int offset, int start) throws XBelvidor
	{
		if (msg == null)
		{
			throw new XFormatFailure("No data to parse");
		}
		FieldFormatter.Bitmap bitmap_formatter = getBitmapFormatter();
		// The old fields are dropped first: if parsing fails, the message holds only the fields
		// parsed so far.
		fields = new Field[formatters.length];
		Field bitmap = new Field();
		offset = formatters[0].fromMsg(msg, offset, bitmap);
		fields[0] = bitmap;
		// Every bit of the parsed bitmap is visited, e.g. two 8-byte bitmaps give bits 1 - 128.
		int bits = bitmap.data.length * 8;
		for (int i = 1; i <= bits; i++)
		{
			// Extension bits mark further bitmaps, not fields.
			if (!FieldFormatter.Bitmap.isBitSet(bitmap.data, i) || bitmap_formatter.isExtensionBit(i))
			{
				continue;
			}
			// A set bit without a formatter fails the whole parse, as the field's length cannot be
			// known.
			if (i >= formatters.length || formatters[i] == null)
			{
				throw new XFormatFailure("Field " + _bit_nr_prefix + i + " is set in the bitmap but is not defined");
			}
			Field field = new Field();
			try
			{
				offset = fromMsgField(i, msg, offset, field);
			}
			catch (XFormatFailure e)
			{
				// offset is still the start of the field that failed.
				XFormatFailure x = new XFormatFailure("Field " + _bit_nr_prefix + i + " could not be parsed at offset " + offset);
				x.initCause(e);
				throw x;
			}
			// Made relative to start so the offsets index binary_data, which getBinaryData masks.
			field.setStartOffset(field.getStartOffset() - start);
			field.setEndOffset(field.getEndOffset() - start);
			fields[i] = field;
		}
		// binary_data covers everything read, from start to the end of the last field.
		binary_data = new byte[offset - start];
		System.arraycopy(msg, start, binary_data, 0, offset - start);
		return offset;
	}

	private int fromMsgField(int field_nr, byte[] msg, int offset, Field field) throws XFormatFailure
	{
		Formatter formatter = formatters[field_nr];
		// With both checks on, the formatter's own fromMsg is used as is.
		if (validate_content && validate_length)
		{
			return formatter.fromMsg(msg, offset, field);
		}
		// parse without the checks that are switched off, then run the ones still on
		try
		{
			belvidor.realtime.sdk.message.Int len = new belvidor.realtime.sdk.message.Int();
			// The length indicator comes first; its value is the data length passed to the field
			// formatter.
			offset = formatter.getLengthFormatter().fromMsg(msg, offset, len);
			int start = offset;
			offset = formatter.getFieldFormatter().fromMsg(msg, offset, len.data, field);
			field.setStartOffset(start);
			field.setEndOffset(offset);
			field.setSensitive(formatter.isSensitive());
		}
		catch (XFormatFailure e)
		{
			throw e;
		}
		catch (RuntimeException e)
		{
			throw new XFormatFailure();
		}
		// checkField runs only the checks that are on, as it reads validate_length and
		// validate_content itself.
		checkField(field_nr, field);
		return offset;
	}

	// ---------------------------------------------------------------------------------------------
	// message type (overridden by messages that have one)
	// ---------------------------------------------------------------------------------------------

	public void setMessageType(String msg_type) throws XBelvidor
	{
		throw new XSoftwareFailure(getClass().getName() + " has no message type");
	}

	public String getMessageType() throws XBelvidor
	{
		return null;
	}

	// ---------------------------------------------------------------------------------------------
	// tracing
	// ---------------------------------------------------------------------------------------------

	protected static boolean shouldDesensitizeTranData()
	{
		return SystemProperties.shouldDesensitizeTranData();
	}

	/**
	 * The bytes this message was last packed to or parsed from, with the sensitive fields masked
	 * when transaction data is desensitized.
	 */
	public byte[] getBinaryData()
	{
		if (binary_data == null) return null;
		// Masking works on a copy; the stored bytes never change.
		byte[] data = binary_data.clone();
		if (shouldDesensitizeTranData())
		{
			for (int i = 1; i < fields.length; i++)
			{
				Field field = fields[i];
				if (field != null && field.isSensitive())
				{
					// Offsets are relative to the start of binary_data; the bound stops at its
					// end.
					for (int x = field.getStartOffset(); x < field.getEndOffset() && x < data.length; x++)
					{
						data[x] = '*';
					}
				}
			}
		}
		return data;
	}

	// ---------------------------------------------------------------------------------------------
	// display
	// ---------------------------------------------------------------------------------------------

	/**
	 * One line describing a set field (its layout, length, number and data), or "" if not set.
	 */
	public String toString(int field_nr)
	{
		if (!isFieldSet(field_nr) || field_nr >= formatters.length || formatters[field_nr] == null)
		{
			return "";
		}
		Formatter formatter = formatters[field_nr];
		// E.g. field 4 with 12 bytes: "   [<type> 012] 004" then the data.
		return "   [" + formatter.describeType() + " " + Pack.resize(Integer.toString(fields[field_nr].data.length), 3, '0', false)
			+ "] " + _bit_nr_prefix + Pack.resize(Integer.toString(field_nr), 3, '0', false) + formatter.describeData(fields[field_nr]);
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < fields.length; i++)
		{
			if (isFieldSet(i))
			{
				String line = toString(i);
				if (line.length() > 0)
				{
					sb.append(line).append('\n');
				}
			}
		}
		return sb.toString();
	}

	/**
	 * A copy of this message: same formatters, copies of the fields.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		BitmapMessage copy = (BitmapMessage) super.clone();
		// The formatter table is shared with the original; only the fields are copied.
		copy.fields = new Field[fields.length];
		for (int i = 0; i < fields.length; i++)
		{
			// Unset slots stay null in the copy.
			if (fields[i] != null && fields[i].data != null)
			{
				copy.fields[i] = new Field(fields[i].data.clone());
				// Sensitivity and offsets are kept so getBinaryData masks the same bytes in the
				// copy.
				copy.fields[i].setSensitive(fields[i].isSensitive());
				copy.fields[i].setStartOffset(fields[i].getStartOffset());
				copy.fields[i].setEndOffset(fields[i].getEndOffset());
			}
		}
		copy.binary_data = (binary_data == null) ? null : binary_data.clone();
		return copy;
	}
}
