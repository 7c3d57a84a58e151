package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/*
 * The PIN supports multiple formats: a 4..13 character hex block, or an AES
 * block of 32 hex characters preceded by a 'J' indicator
 */
public class PinFieldStreamFormatter
	implements IStreamFormatter
{

	private				String			field_name;
	private				int				eom_offset;

	private static final	int				MIN_LENGTH	= 4;
	private static final	int				MAX_LENGTH	= 13;

	private static final	IValidator		validator	= Validator.getHex();

	public PinFieldStreamFormatter(FieldName field_name, int eom_offset)
	{
		this.field_name			= field_name.getValue();
		this.eom_offset			= eom_offset;
	}

	@Override
	public String describeStructure(String pre_str)
	{
		return(pre_str + structureString() + "\n");
	}

	@Override
	public int fromMsg(byte[] in_msg, int offset, Hashtable fields)
		throws XStreamBase
	{

		// if this the fist char is a 'J' we are looking at a 128 bit PIN BLOCK
		String	first_char	= new String(in_msg, offset, 1);

		if ("J".equals(first_char))
		{

			// AES format with preceding 'J' indicator
			int	field_length	= 1 + 32;

			// An AES block is always 33 bytes: the 'J' plus 32 hex characters. No eom_offset is
			// reserved here, unlike the non-AES branch.
			if ((in_msg.length - offset) < field_length)
			{
				throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
			}
			else
			{

				byte[]	field_bytes = new byte[field_length];

				System.arraycopy(in_msg, offset, field_bytes, 0, field_bytes.length);

				Field	f = new Field(field_bytes);

				if (!validateAesPinBlock(f))
				{
					throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
				}
				else
				{

					// save field
					fields.put(field_name, f);

					// update offset
					offset	= offset + field_length;

					return(offset);
				}
			}
		}

		// Assume a non-AES format PIN Block
		// make sure there is enough for pin block
		if ((in_msg.length - offset - eom_offset) < MIN_LENGTH)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		else
		{

			// if not extract it if its valid
			int	field_length	= 0;

			// The scan stops at MAX_LENGTH characters or at the first byte 25 or '%', whichever
			// comes first. The terminator is not counted, so the returned offset points at it for
			// the next formatter.
			for (int i = offset; i < in_msg.length - eom_offset; i++)
			{
				if ((field_length == MAX_LENGTH) || (in_msg[i] == (byte) 25) || (in_msg[i] == (byte) '%'))
				{
					break;
				}
				else
				{
					field_length++;
				}
			}

			// get data bytes up to this pos
			byte[]	field_bytes	= new byte[field_length];

			System.arraycopy(in_msg, offset, field_bytes, 0, field_bytes.length);

			Field	f	= new Field(field_bytes);

			// A run of non-hex characters inside the scanned length makes the whole extraction
			// fail rather than being truncated.
			if (!validator.isValid(f))
			{
				throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
			}
			else
			{

				// save field
				fields.put(field_name, f);

				// update offset
				offset	= offset + field_length;

				return(offset);
			}
		}
	}

	@Override
	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
	{
		// Only a single field name is registered; this formatter has no repeat names.
		valid_field_names.put(field_name, field_name);
	}

	@Override
	public int toMsg(Hashtable fields, byte[] out_buf, int offset)
		throws XStreamBase
	{

		Field	f = (Field) fields.get(field_name);

		if (f != null)
		{

			// check for AES
			if (f.data.length < 1)
			{
				throw new XStreamUnableToConstruct(toString("error", fields));
			}

			String	first_char	= new String(f.data, 0, 1);

			// an AES block needs no checks as the data includes all bytes required (ie: indicator + block)
			if (!"J".equals(first_char))
			{

				// A non-AES PIN Block so perform the normal checks
				if (f.data.length > MAX_LENGTH)
				{
					throw new XStreamUnableToConstruct(toString("error", fields));
				}
				else if (f.data.length < MIN_LENGTH)
				{
					throw new XStreamUnableToConstruct(toString("error", fields));
				}
				else if (!validator.isValid(f))
				{
					throw new XStreamUnableToConstruct(toString("error", fields));
				}
			}

			// space to copy?
			if ((out_buf.length - offset) < f.data.length)
			{
				throw new XStreamUnableToConstruct(toString("error", fields));
			}
			else
			{
				System.arraycopy(f.data, 0, out_buf, offset, f.data.length);

				// update position
				offset	= offset + f.data.length;

				return(offset);
			}
		}
		else
		{
			// An absent field writes nothing and leaves the offset unchanged, so the field is
			// optional when constructing.
			return(offset);
		}
	}

	@Override
	public String toString(String pre_str, Hashtable fields)
	{
		Field	f = (Field) fields.get(field_name);

		if (f == null)
		{
			// The placeholder is used only for display and is never put into fields.
			f	= new Field("<not set>".getBytes());
		}

		return(pre_str + structureString() + " = '" + (new String(f.data)) + "'\n");
	}

	private String structureString()
	{
		StringBuffer	ret_str	= new StringBuffer(22);

		ret_str.append("[");
		ret_str.append("4..13");

		// TODO: imporve this description
		ret_str.append("H/'J'+32H     M] : '");
		ret_str.append(field_name);
		ret_str.append("'");

		return(ret_str.toString());
	}

	private boolean validateAesPinBlock(Field field)
	{
		byte[]	tmp	= new byte[1];

		System.arraycopy(field.data, 0, tmp, 0, tmp.length);

		// 1st byte must be an indicator
		String	aes_indicator	= Transform.getString(tmp);

		if (!"J".equals(aes_indicator))
		{
			return(false);
		}
		else
		{

			// but the remaining data must be hex
			tmp	= new byte[field.data.length - 1];

			System.arraycopy(field.data, 1, tmp, 0, tmp.length);

			return(Validator.getHex().isValid(new Field(tmp)));
		}
	}

}
