/*
 * Reads and writes one field of set length in one of three modes. In plain mode the data must
 * already have that length. In padded mode shorter data is filled with pad_char, and an optional
 * field may be all pads. In constant mode fixed bytes are written when the field is unset and must
 * match exactly on read. Parsing stores a new Field in the shared table with its start and end
 * offsets and sensitivity. Packing checks, pads and writes the data, then records the same details
 * on the caller's Field.
 */
package belvidor.realtime.sdk.message.stream;

import java.util.Arrays;
import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A field of fixed length in a stream message, or a fixed constant (e.g. a start of message tag).
 */
public class StreamFormatterFieldFixed extends AStreamFormatter
{
	private final String field_name;
	private final IFieldFormatter field_formatter;
	private final IValidator validator;
	private final int field_len;
	private final boolean padded;
	private final char pad_char;
	private final boolean left_justify;
	private final boolean optional;
	private final byte[] constant;

	public StreamFormatterFieldFixed(String field_name, IValidator validator, int field_len)
	{
		this(field_name, FieldFormatter.getNone(), validator, field_len);
	}

	public StreamFormatterFieldFixed(String field_name, IFieldFormatter field_formatter, IValidator validator, int field_len)
	{
		// Plain field: no padding, so packing rejects data whose encoded length differs from
		// field_len.
		this(field_name, field_formatter, validator, field_len, false, ' ', true, false, null);
	}

	/**
	 * A field that shorter data is padded to.
	 *
	 * @param pad_char     the pad character
	 * @param left_justify true to pad on the right, false on the left
	 * @param optional     true to write an unset field as pad characters (and read a field of pad
	 *                     characters only as not set); false to require the field
	 */
	public StreamFormatterFieldFixed(String field_name, IValidator validator, int field_len, char pad_char, boolean left_justify,
		boolean optional)
	{
		this(field_name, FieldFormatter.getNone(), validator, field_len, true, pad_char, left_justify, optional, null);
	}

	/**
	 * A constant: written as is, and the data read must equal it.
	 */
	public StreamFormatterFieldFixed(String field_name, String constant)
	{
		// The constant's length becomes field_len, and with no validator only the byte-for-byte
		// check applies on read.
		this(field_name, FieldFormatter.getNone(), null, constant.length(), false, ' ', true, false, Transform.getData(constant));
	}

	private StreamFormatterFieldFixed(String field_name, IFieldFormatter field_formatter, IValidator validator, int field_len,
		boolean padded, char pad_char, boolean left_justify, boolean optional, byte[] constant)
	{
		this.field_name = field_name;
		this.field_formatter = field_formatter;
		this.validator = validator;
		this.field_len = field_len;
		this.padded = padded;
		this.pad_char = pad_char;
		this.left_justify = left_justify;
		this.optional = optional;
		this.constant = constant;
		// The base implementation resets both sensitizers to none.
		setFieldSensitizer(field_name);
	}

	public String getFieldName()
	{
		return field_name;
	}

	public int getFieldLength()
	{
		return field_len;
	}

	public String describeStructure(String pre_str)
	{
		return pre_str + describeStruct() + "\n";
	}

	private String describeStruct()
	{
		String packing = Pack.resize(field_formatter.describePacking(), 8, ' ', true);
		String type = (constant != null) ? "const" : (validator == null) ? "" : validator.describe();
		// Each column is resized to a fixed width (8, 5 and 3), the length zero-filled on the
		// left, e.g. field_len 7 gives 007. O marks optional or constant fields, M the rest.
		return "[" + packing + " " + Pack.resize(type, 5, ' ', true) + " " + Pack.resize(Integer.toString(field_len), 3, '0', false)
			+ " " + ((optional || constant != null) ? "O" : "M") + "] : '" + field_name + "'";
	}

	public boolean isBinary()
	{
		// A field with no validator, including every constant, is shown as text.
		return validator != null && validator.describe().startsWith("b");
	}

	private boolean isAllPad(byte[] data)
	{
		for (byte b : data)
		{
			if (b != (byte) pad_char) return false;
		}
		// An empty array counts as all pad.
		return true;
	}

	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
	{
		int start = offset;
		// The formatter's encoded length for field_len must fit before reading, so a short message
		// raises XStreamUnableToExtract rather than an index error.
		if (offset < 0 || offset + field_formatter.getFieldLength(field_len) > in_msg.length)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		Field field = new Field();
		try
		{
			offset = field_formatter.fromMsg(in_msg, offset, field_len, field);
		}
		catch (XFormatFailure e)
		{
			throw new XStreamUnableToExtract(in_msg, start, describeStructure(""), e);
		}
		// Arrays.equals also gives false when the read data is null.
		if (constant != null && !Arrays.equals(constant, field.data))
		{
			throw new XStreamUnableToExtract(in_msg, start, describeStructure(""));
		}
		// An optional padded field made only of pad characters is treated as unset: the offset
		// moves past it, but nothing is stored.
		if (padded && optional && isAllPad(field.data))
		{
			return offset;
		}
		// put returns any earlier value, so a name met twice in one table fails here, after the
		// new Field has already replaced the old one.
		if (fields.put(field_name, field) != null)
		{
			throw new XStreamLogicFailure(this, "Duplicate field found: '" + field_name + "'");
		}
		// Validating after the put lets toString show the offending value; NO_CONTENT_VALIDATION
		// in the table skips this check.
		if (validator != null && shouldValidateContent(fields) && !validator.isValid(field))
		{
			throw new XStreamUnableToExtract(in_msg, start, toString("", fields));
		}
		// StreamMessage.getBinaryData masks this byte range when the field is sensitive.
		field.setStartOffset(start);
		field.setEndOffset(offset);
		field.setSensitive(field_sensitizer.isSensitive());
		return offset;
	}

	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
	{
		valid_field_names.put(field_name, this);
	}

	public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase
	{
		int start = offset;
		Field field = (Field) fields.get(field_name);
		byte[] data;
		// Unset field: a constant is written as is, an optional padded field becomes field_len pad
		// characters, and any other field must be set.
		if (field == null || field.data == null)
		{
			if (constant != null)
				data = constant;
			else if (padded && optional)
				data = Transform.getData(Pack.resize("", field_len, pad_char, left_justify));
			else
				throw new XStreamLogicFailure(this, "Fixed field not set: '" + field_name + "'");
		}
		else
		{
			if (validator != null && shouldValidateContent(fields) && !validator.isValid(field))
			{
				throw new XStreamUnableToConstruct(toString("", fields));
			}
			data = field.data;
			// Only shorter data is padded; longer data falls through to the length check. Example:
			// field_len 5, pad '0', left_justify false turns "42" into "00042".
			if (padded && data.length < field_len)
			{
				data = Transform.getData(Pack.resize(Transform.getString(data), field_len, pad_char, left_justify));
			}
			if (field_formatter.getFieldLength(data.length) != field_formatter.getFieldLength(field_len))
			{
				throw new XStreamLogicFailure(this, "Fixed field '" + field_name + "' has an invalid data length.  The specified length of this field is "
					+ field_len + ", but the actual length of the data is " + data.length);
			}
		}
		// A room check before writing, so a full buffer raises XStreamUnableToConstruct rather
		// than an index error.
		if (offset + field_formatter.getFieldLength(field_len) > out_msg_buf.length)
		{
			throw new XStreamUnableToConstruct(toString("", fields));
		}
		try
		{
			// The possibly padded bytes are written from a new Field, so the caller's Field keeps
			// its own data.
			offset = field_formatter.toMsg(new Field(data), out_msg_buf, offset);
		}
		catch (XFormatFailure e)
		{
			XStreamBase x = new XStreamUnableToConstruct(toString("", fields));
			x.initCause(e);
			throw x;
		}
		// field is null when a constant or pad filler was written; only a caller's Field records
		// offsets and the storage sensitizer.
		if (field != null)
		{
			field.setStartOffset(start);
			field.setEndOffset(offset);
			field.setSensitive(field_sensitizer.isSensitive());
			field.setFieldStorageSensitizer(field_storage_sensitizer);
		}
		return offset;
	}

	public String toString(String pre_str, Hashtable fields)
	{
		Field field = (Field) fields.get(field_name);
		// An unset constant is shown with its fixed value rather than as not set.
		if (field == null && constant != null)
		{
			field = new Field(constant);
		}
		return pre_str + describeStruct() + " = " + describeData(field) + "\n";
	}
}
