package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.Int;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Length formatter for a variable length field with a binary length of up to 1535. When read, the length
 * is taken as two bytes if the first byte is 5 or less, and as a single byte otherwise. The length is
 * always written as two bytes.
 */
public final class LengthFormatterVisa1ByteOr2Bytes implements ILengthFormatter
{
	/**
	 * Values 0 to 5 in the first byte mark a two byte length, so a two byte length stays below
	 * 0x0600; the largest allowed is 1535.
	 */
	private static final int MAX_LENGTH = 1535;
	
    /** internal length from message.
    * @param in_msg the raw message in array of bytes.
    * @param offset the offset into in_msg where the length field validator resides.
    * @param length receives the length after it has been read.
    * @return the offset following the length field.
    */
	public final int fromMsg (byte[] in_msg, int offset, Int length)
	{
		// unsigned value of the first length byte; 5 or less means it is the high byte of a two byte length
		int first_length_byte = in_msg[offset];
		if (first_length_byte < 0) first_length_byte += 256;

		// A first byte above 5 is taken as a one byte length from 6 to 255, so single byte lengths
		// 0 to 5 cannot be told apart from a two byte prefix.
		if (first_length_byte <= 5)	
		{
			// convert the signed bytes to their unsigned values when building the length
			if (in_msg[offset]+in_msg[offset+1] < 0)
			{
				if (in_msg[offset] >= 0 && in_msg[offset+1] < 0)
				{
					// Only the low byte is negative here, so adding 256 makes it unsigned, e.g.
					// 0x01 0x90 gives 256 + 144 = 400.
					length.data = (in_msg[offset] << 8) + 256 + in_msg[offset+1];
				}
				else
				if (in_msg[offset] < 0 && in_msg[offset+1] < 0)
				{
					// Unreachable while the first byte is at most 5, since then it is never
					// negative; the 65536 term undoes a negative high byte.
					length.data = 65536 + (in_msg[offset] << 8) + 256 + in_msg[offset+1];
				}
				else
					length.data = 65536 + (in_msg[offset] << 8) + in_msg[offset+1];
			}
			else
			{
				// Both bytes sum non-negative here, but the low byte alone may still be negative
				// and needs the 256 correction.
				if (in_msg[offset+1] >= 0)
					length.data = (in_msg[offset] << 8) + in_msg[offset+1];
				else
					length.data = (in_msg[offset] << 8) + 256 + in_msg[offset+1];
			}
			offset += 2;
		}
		else
		{
			if (in_msg[offset] < 0)
				length.data = 256 + in_msg[offset];
			else
				length.data = in_msg[offset];

			offset++;
		}
			
		return offset;
	}

    /** write the internal length to message. Note, this formatter always writes the length as a two byte binary number.
	* The first byte (out_msg_buf[offset]) will contain the high 8 bits of the length. The
	* second byte will contain the low 8 bits. For example, a length of 33 will be written as byte out_msg_buf[offset] = 0x00
	* and out_msg_buf[offset + 1] = 0x21
	* @param length the length to write to the field.
	* @param out_msg_buf the out_msg_buf buffer
	* @param offset the offset into the message where the field starts
	* @return the offset following the length field.
	*/
	public final int toMsg (int length, byte[] out_msg_buf, int offset)
	{
		// Always two bytes, even for lengths that fromMsg would read back as one byte; lengths
		// above 65535 lose their high bits.
		out_msg_buf[offset] = (byte) (length >> 8);
		out_msg_buf[offset+1] = (byte) length;
		offset += 2;

		return offset;
	}

	// methods to do with the length format itself

    /** Check the length against the validator's maximum length.
    * @param length the length to check.
    * @return false if the length is too great, true otherwise.
    */
	public final boolean checkLength (int length)
	{
		return (length <= MAX_LENGTH);
	}

    /** return the length of the format of the internal length field.
    * @return the length (in bytes) of the length field of the real message.
    */
	public final int getFormatLength ()
	{
		// Reports two bytes to match toMsg, although fromMsg may consume only one.
		return 2;
	}
	
	/** describe the packing of the format of the internal length field.
 	* @return a string which describes the packing of the message.
 	*/
	public final String describePacking ()
	{
		return "Binary";
	}	
	
	/** provides a string which wrappers should use to describe the fields content.
	* @return a string which describes the format.
	*/
    public final String describeFormat ()
    {
        return "LLVAR";
    }

	/** provides a string which wrappers should use to tell themselves how the format
	* describes itself.
	* @return a string which describes the length.
	*/
	public final String describeLen ()
	{
		return "..1535";
	}

	/**
	 * Parses a sample message with field 56 using this formatter and prints it; the first sample
	 * string is overwritten before use.
	 */
	public static void main (String[] args)
	{
		Iso8583.Template iso8583_base1_template = new Iso8583.Template (Iso8583Base1.getFormatters(), Iso8583Base1.template.getMsgTypeFormatter());

		String data_1 = "16010101af00000085940100000000000000000000000100f2264481a9e89012000000000500000010541638912345678626003000000000100010240217502850001202070440000000000b0123456789010b0109876543212505416389123456786d12021010000081315000f9f1f2f3f1f2f2f8f5f0f0f1f1f0f1f1f2f3f4f5f6f7f8f1f2f3f4f5f6f7f8f9f0f1f2f3f4f5d496a281898340c896a4a28540d9969584858296a28388c381978540e396a695a7a7a7a7e6d7e9c131c2f5f4f1f6f3f8f9f1f2f3f4f5f6f7f8f65fd78985a361d79694978985a25ff1f2f0f2f1f0f1f0f0f8f1f3f0f0f0f0f0f0084070696e206461746101000580000000021c869996944081838396a495a340898440404040404040404040404040925f004e010ac1f1f2f3f4f5f6f7f8f90210f1f1f1f1f2f2f2f2f3f3f3f3f4f4f4f40309c2968240c4a8938195040bf2f140c19797938540e2a30509c381978540e396a6950602e6c30703f7f2f00802f0f35700040102d7d77100370135c1f1f2f3f4f5f6f7f8f940f2f140c19797938540e2a3e7e7c381978540e396a695e7e7e296a4a38840c18699898381e7e7f7f7f0f0";
 		
		data_1 = "0100f23c64c028e899160000000001002000124123456789012345612600000000000010001104013039413900065620110400014000071200000004230412345678901234561d0001d12300000000f3f3f0f8f0f1f4f1f3f9f0f0f1f2f3f4f5f6f7f8f1f2f3f4f5f6f7f8f9f0f1f2f3f4f5d496a281898340c896a4a28540d9969584858296a283884040e589a28140c489998583a34040e9c131c2f5f4f1f6f3f8f9f1f2f3f4f5f6f7f8f65fd78985a361d79694978985a25ff1f2f0f2f1f0f1f0f0f8f1f3f0f0f0f0f0f00840414243444546474820010101000000007005002d8002f0f58323e2a4a281959581404040404040404040404040404040404040404040404040404040408102f0f103003d9f1f02f0f59f2004c5d4c1d39f2102f0c99f2223818283848586878889919293949596979899a2a3a4a5a6a7a8a97c87948189934b83969f2403c1e4e20100098000000000000000e8058000000000000f5f000c030ad785a3999695859393810af0f0f0f0f0f0f0f2f4f5";
 		// Replaces field 56 in this template only, with no field formatting and no validation.
 		iso8583_base1_template.putFieldFormatter (56, new Formatter (new LengthFormatterVisa1ByteOr2Bytes(), FieldFormatter.getNone(), Validator.getNone()));

		Iso8583Base1 msg = new Iso8583Base1 (iso8583_base1_template);
 		String data = Transform.fromHexToBin (data_1);
 
 		try
 		{
 			// A parse failure is printed and the partly filled message is still printed below.
 			msg.fromMsg (data);
 		}
 		catch (XBelvidor e)
 		{
 				e.printStackTrace();
 		}
 
 		System.out.println (msg);
	} 
}
