/*
 * Checks a fixed-field stream message whose layout branches on a field already read. record builds
 * a container in which Type picks the next field through a case table. Each test packs a message
 * with toMsg and parses it into a fresh record. Packing without a field that was never put, or
 * parsing too few or bad bytes, ends in the stream exceptions.
 */
package belvidor.realtime.sdk.message.stream;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;

class StreamMessageTest
{
	/** Record type (2), then for type "01" an amount (8, zero padded) else a name (10, space padded, optional). */
	static StreamMessage record()
	{
		StreamFormatterContainer body = new StreamFormatterContainer();
		body.add(new StreamFormatterFieldFixed("Type", Validator.getN(), 2));
		Hashtable cases = new Hashtable();
		// Type 01 selects Amount, eight numeric characters padded with '0'.
		cases.put("01", new StreamFormatterFieldFixed("Amount", Validator.getN(), 8, '0', false, false));
		// Any other Type falls back to the Name field given as the default.
		body.add(new StreamFormatterCase("Type", cases, new StreamFormatterFieldFixed("Name", Validator.getAns(), 10, ' ', true, true)));
		// Code is written through the EBCDIC formatter, unlike the fields before it.
		body.add(new StreamFormatterFieldFixed("Code", FieldFormatter.getEbcdic(), Validator.getAn(), 2));
		return new StreamMessage(64, body);
	}

	@Test
	void recordIsPackedAndReadBack() throws Exception
	{
		StreamMessage msg = record();
		msg.putField("Type", "01");
		msg.putField("Amount", "150");
		msg.putField("Code", "OK");
		byte[] packed = msg.toMsg();
		// The first ten bytes are Type 01 and Amount 150 padded to eight: 01 + 00000150.
		assertEquals("0100000150", new String(packed, 0, 10, "ISO-8859-1"));
		// Byte 10 is the first Code byte, and its EBCDIC value differs from the ASCII letter O.
		assertEquals((byte) 0xD6, packed[10]);

		StreamMessage read = record();
		// fromMsg returns the bytes read, 2 + 8 + 2 = 12.
		assertEquals(12, read.fromMsg(packed));
		// The zero padding is kept on read.
		assertEquals("00000150", read.getField("Amount"));
		assertEquals("OK", read.getField("Code"));

		StreamMessage other = record();
		// Type 02 is not in the case table, so the Name branch is taken and left empty.
		other.putField("Type", "02");
		other.putField("Code", "NO");
		StreamMessage read_other = record();
		read_other.fromMsg(other.toMsg());
		// Neither branch field is set after parsing: Name was never put, and Amount belongs to the
		// branch not taken.
		assertFalse(read_other.isFieldSet("Name"));
		assertFalse(read_other.isFieldSet("Amount"));
	}

	@Test
	void shortOrInvalidDataIsRejected() throws Exception
	{
		// Ten bytes hold Type and Amount but no Code, so extraction fails.
		assertThrows(XStreamUnableToExtract.class, () -> record().fromMsg("0100000150".getBytes()));
		// Two bytes leave nothing after Type, and X is not a digit either.
		assertThrows(XStreamUnableToExtract.class, () -> record().fromMsg("0X".getBytes()));
		StreamMessage msg = record();
		msg.putField("Type", "01");
		// Code was never put, so packing fails with a logic error.
		assertThrows(XStreamLogicFailure.class, msg::toMsg);
	}
}
