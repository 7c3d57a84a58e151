package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.Int;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Length formatter for variable length fields with a one byte binary length prefix. The prefix holds
 * half of the data length; it is doubled when read and halved (rounded up) when written.
 * @see belvidor.realtime.sdk.message.bitmap.Formatter
 * @see belvidor.realtime.sdk.message.ILengthFormatter
 */
public final class LengthFormatterVarBinaryForBcd4 implements ILengthFormatter
{
	/** the maximum data length, capped at 510
	*/
	private int max_length;
	
	/** creates a new LengthFormatterVarBinaryForBcd4
	* @param max_length the max length of the internal length
	*/
	public LengthFormatterVarBinaryForBcd4 (int max_length)
	{
		// The cap of 510 is the largest length the one byte prefix can express, 255 doubled.
		if (max_length > 510) this.max_length = 510; else this.max_length = max_length;
	}

	/** internal length from message. The length stored in <code>length.data</code> is twice
	* the value of the length byte.
	* @param in_msg the raw message in array of bytes.
	* @param offset the offset into in_msg where the length field validator resides.
	* @param length receives the length after it has been read.
	* @return the offset following the length field.
	*/
	public final int fromMsg (byte[] in_msg, int offset, Int length)
	{	
		// Java bytes are signed, so a prefix of 0x80 to 0xFF reads as negative and is lifted by
		// 256 to its unsigned value 128 to 255.
		if (in_msg[offset] < 0)
			length.data = 256 + in_msg[offset];
		else
			length.data = in_msg[offset];

		// The prefix counts pairs, so a byte of 0x0e (14) gives a length of 28; an odd length is
		// therefore read back one larger than it was written.
		length.data *= 2;
		offset++;

		return offset;
	}

	/** write the internal length to message.
	* @param length the length to write to the field.
	* @param out_msg_buf the out_msg_buf buffer
	* @param offset the offset into the message where the field starts
	* @return the offset following the length field.
	*/
	public final int toMsg (int length, byte[] out_msg_buf, int offset)
	{
		// Rounds up so an odd length still has room, e.g. 27 is written as 14 and read back as 28;
		// lengths above 510 do not fit in the byte and wrap.
		out_msg_buf[offset] = (byte) ((length+1) / 2);
		offset++;

		return offset;
	}

	// methods to do with the length format itself

	/** Check the length against the validator's maximum length.
	* @param length the length to check.
	* @return false if the length is too great, true otherwise.
	*/
	public final boolean checkLength (int length)
	{
		return length <= max_length;
	}

	/** return the length of the format of the internal length field.
	* @return the length (in bytes) of the length field of the real message.
	*/
	public final int getFormatLength ()
	{
		return 1;
	}

	/** describe the packing of the format of the internal length field.
	* @return a string which describes the packing of the message.
	*/
	public final String describePacking ()
	{
		return "BinaryForBcd4";
	}

	/** provides a string which wrappers should use to describe the fields content.
	* @return a string which describes the format.
	*/
    public final String describeFormat ()
    {
        return "LVAR";
    }

	/** provides a string which wrappers should use to tell themselves how the format
	* describes itself.
	* @return a string which describes the length.
	*/
	public final String describeLen ()
	{
		return ".." + max_length;
	}

	/**
	 * Self test: reads 0x0e at offset 1, expects length 28 and offset 2, then writes 28 back and
	 * expects the same byte.
	 */
	public static void main (String[] args)
	{
		System.out.println ("--------- LengthFormatterVarBinary ---------");
	
		// create a wrapper
		LengthFormatterVarBinaryForBcd4 form = new LengthFormatterVarBinaryForBcd4 (200);
		// correct values
		byte[] in_msg = new byte[6];
		in_msg[1] = (byte) 0x0e;
		int correct_value = 28;
		int correct_field_len = 1;

		byte[] out_msg = new byte[6];
		// The expected output byte is the input prefix byte itself, since 28 halves back to 0x0e.
		String correct_out_msg_val = Transform.getString (in_msg).substring (1, 2);
		int correct_offset = 2;
	
		// TEST field 1
		Int temp = new Int(); 
		int offset = form.fromMsg (in_msg, 1, temp);
		int value = temp.data;
		int field_len = form.getFormatLength();
		System.out.println ("TEST A" + "                   expecting " + correct_value);
		if (value == correct_value && offset == correct_offset && field_len == correct_field_len &&
			form.checkLength(200) == true && form.checkLength(201) == false)
		{
			offset = form.toMsg (value, out_msg, 1);
			String out_msg_val = Transform.getString (out_msg).substring (1, 2);
			if (out_msg_val.equals (correct_out_msg_val) == false || offset != correct_offset) throw new RuntimeException();
		}
		else
			throw new RuntimeException();

		// print it out
		System.out.println ("Packing: " + form.describePacking());
		System.out.println ("Format: " + form.describeFormat());
		System.out.println ("Len: " + form.describeLen());			

		// wait
		if (args != null) { try { System.in.read(); } catch (Throwable t) { System.out.println (t.toString()); } }
		if (args != null) { try { System.in.read(); } catch (Throwable t) { System.out.println (t.toString()); } }
	}
}
