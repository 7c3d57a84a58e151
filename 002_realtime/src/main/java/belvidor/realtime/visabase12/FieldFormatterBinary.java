package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.XFormatFailure;

/**
 * This class formats an ISO8583 binary <tt>Field</tt>.
 * 
 * This formatter expects the Field data as ASCII hex characters ("0"-"9", "A"-"F") and packs two characters into each byte.
 * 
 */
final class FieldFormatterBinary implements IFieldFormatter
{
	/**
	 * Returns the Field packing for this type of Field.
	 * 
	 * @return the packing description.
	 */
	public final String describePacking()
	{
		return "Binary";
	}

	/**
	 * Packs up a Field and appends its data to an output message buffer.
	 * 
	 * @param field the Field data in ASCII characters.
	 * @param out_msg_buf the destination message buffer.
	 * @param out_msg_buf_data_length output message buffer data length.
	 * @return the new output message data length.
	 * @exception belvidor.realtime.sdk.message.XFormatFailure
	 *                when a conversion fails.
	 */
	public final int toMsg(Field field, byte[] out_msg_buf, int out_msg_buf_data_length) throws XFormatFailure
	{

		// Each pass consumes two hex characters and writes one byte. The high nibble comes from
		// data[i], and the second increment below supplies the low nibble. For example, "1F" packs
		// to 0x1F.
		for (int i = 0; i < field.data.length; i++)
		{
			// Letters map by subtracting 0x37, so 'A' (0x41) becomes 10 and 'F' (0x46) becomes 15.
			// Lowercase and any other character fail with XFormatFailure.
			if (field.data[i] >= 0x30 /* 0 */&& field.data[i] <= 0x39 /* 9 */)
				out_msg_buf[out_msg_buf_data_length] = (byte) ((field.data[i] & 0x0F) << 4);
			else if (field.data[i] >= 0x41 /* A */&& field.data[i] <= 0x46 /* F */)
				out_msg_buf[out_msg_buf_data_length] = (byte) ((field.data[i] - 0x37) << 4);
			else throw new XFormatFailure();

			// This second increment, together with the loop's own increment, advances two
			// characters per output byte.
			i++;

			if (i == field.data.length)
				out_msg_buf[out_msg_buf_data_length] |= 0; // an odd length leaves the low nibble of the last byte as zero
			else if (field.data[i] >= 0x30 /* 0 */&& field.data[i] <= 0x39 /* 9 */)
				out_msg_buf[out_msg_buf_data_length] |= (field.data[i] & 0x0F);
			else if (field.data[i] >= 0x41 /* A */&& field.data[i] <= 0x46 /* F */)
				out_msg_buf[out_msg_buf_data_length] |= (field.data[i] - 0x37);
			else throw new XFormatFailure();

			out_msg_buf_data_length++;
		}

		return out_msg_buf_data_length;
	}

	/**
	 * Returns the packed input Field's length.
	 * 
	 * @param unpacked_field_length the number of hex characters.
	 * @return the number of bytes the packed Field occupies.
	 */
	public final int getFieldLength(int unpacked_field_length)
	{
		// Rounds up, so an odd count still takes a whole byte. For example, 3 hex characters
		// occupy 2 bytes.
		return (unpacked_field_length + 1) / 2;
	}

	/**
	 * Unpacks a Field and sets the Field's data.
	 * 
	 * @param in_msg the source message buffer.
	 * @param in_msg_buf_data_offset input message buffer data offset.
	 * @param field_len the number of hex characters to unpack from the input buffer.
	 * @param field the Field whose data is to be set.
	 * @return the new input buffer data offset.
	 * @exception belvidor.realtime.sdk.message.XFormatFailure
	 *                when a conversion fails.
	 */
	public final int fromMsg(byte[] in_msg, int in_msg_buf_data_offset, int field_len, Field field) throws XFormatFailure
	{
		// field_len counts hex characters, not bytes, so the field holds one ASCII character per
		// nibble.
		field.data = new byte[field_len];

		for (int i = 0; i < field_len; i++)
		{
			// The high nibble is rebuilt from bits 6-4, with bit 7 added back as 0x08. This avoids
			// the sign extension that shifting a negative Java byte would cause. For example, 0xC5
			// yields 'C'.
			if ((in_msg[in_msg_buf_data_offset] & 0x80) == 0)
				field.data[i] = (byte) ((in_msg[in_msg_buf_data_offset] & 0x70) >> 4);
			else field.data[i] = (byte) (((in_msg[in_msg_buf_data_offset] & 0x70) >> 4) | 0x08);

			// Values 0-9 become '0'-'9'. Values 10-15 add 0x37, giving 'A'-'F', so output is
			// always uppercase.
			if (field.data[i] < 0x0A)
				field.data[i] |= 0x30; // 0
			else field.data[i] += 0x37;

			// The low nibble is taken only while characters remain. With an odd field_len, the low
			// nibble of the last byte is dropped.
			if (++i < field_len)
			{
				field.data[i] = (byte) (in_msg[in_msg_buf_data_offset] & 0xF);

				if (field.data[i] < 0x0A)
					field.data[i] |= 0x30; // 0
				else field.data[i] += 0x37;
			}

			// an odd length still consumes the whole last byte
			in_msg_buf_data_offset++;
		}

		// The offset advances by (field_len + 1) / 2, matching getFieldLength.
		return in_msg_buf_data_offset;
	}

	public static void main(String[] args)
	{
		// do nothing
	}
}
