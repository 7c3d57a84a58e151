/*
 * Tests the Iso8583Post message: private fields and structured data carried inside field 127
 * behind their own bitmap, the processing code split into parts, and trace data masking the PAN.
 * Messages are packed with toMsg and parsed back with fromMsg, optionally at an offset.
 */
package belvidor.realtime.sdk.message.bitmap;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Iso8583PostTest
{
	@Test
	void privateFieldsAndStructuredDataTravelInField127() throws Exception
	{
		Iso8583Post msg = new Iso8583Post();
		msg.putMsgType(0x0200);
		msg.putField(3, "000000");
		// Private field 2 is read back both as the unique reference and as subfield 127.2.
		msg.putPrivField(2, "SWITCHKEY-0001");
		StructuredData sd = new StructuredData();
		sd.put("Shop:Loyalty", "1234");
		msg.putStructuredData(sd);
		byte[] packed = msg.toMsg();

		Iso8583Post read = new Iso8583Post();
		read.fromMsg(packed);
		assertEquals("SWITCHKEY-0001", read.getUniqueReference());
		assertEquals("1234", read.getStructuredData().get("Shop:Loyalty"));
		assertEquals("SWITCHKEY-0001", read.getField("127.2"));
		assertTrue(read.isFieldSet(127));
		assertFalse(read.isPrivFieldSet(3));

		// field 127 starts with the private bitmap (bits 2 and 22)
		String field127 = read.getField(127);
		// The private bitmap's bit 2 is 0x40 in byte 0, and bit 22 is 0x04 in byte 2 (22 - 17 = 5,
		// and 0x80 >> 5 = 0x04).
		assertEquals(0x40, field127.charAt(0));
		assertEquals(0x04, field127.charAt(2));

		read.clearPrivField(2);
		read.putStructuredData(null);
		// With no private field or structured data left, field 127 itself is unset.
		assertFalse(read.isFieldSet(127));
	}

	@Test
	void processingCodeSplitsIntoItsParts() throws Exception
	{
		Iso8583Post msg = new Iso8583Post();
		msg.putProcessingCode(new ProcessingCode("01", "10", "00"));
		ProcessingCode pc = msg.getProcessingCode();
		// 01 is a debit type, and a one-character transaction type is refused because that part is
		// two wide.
		assertTrue(Iso8583.TranType.isDebit(pc.getTranType()));
		assertEquals("10", pc.getFromAccount());
		assertThrows(XFieldUnableToPutSubfield.class, () -> pc.putTranType("1"));
	}

	@Test
	void traceDataOfAMessageReadAfterALengthPrefixAndOfItsCloneMasksThePan() throws Exception
	{
		Iso8583Post msg = new Iso8583Post();
		msg.putMsgType(0x0200);
		msg.putField(2, "4761739001010119");
		msg.putField(3, "000000");
		byte[] packed = msg.toMsg();
		// Two zero bytes in front take the place of a length header, and fromMsg with offset 2
		// skips them.
		byte[] framed = new byte[packed.length + 2];
		System.arraycopy(packed, 0, framed, 2, packed.length);

		Iso8583Post read = new Iso8583Post();
		read.fromMsg(framed, 2);
		// The flag is set only after parsing, so masking is decided when trace data is produced.
		// It is cleared in finally so other tests see unmasked data.
		System.setProperty("belvidor.env.desensitize_tran_data", "true");
		try
		{
			for (Iso8583Post traced : new Iso8583Post[] { read, (Iso8583Post) read.clone() })
			{
				String data = new String(traced.getBinaryData(), "ISO-8859-1");
				assertTrue(data.startsWith("0200"), data);
				// The PAN keeps its length prefix 16, all 16 digits are masked, and field 3's
				// 000000 follows.
				assertTrue(data.endsWith("16****************000000"), data);
			}
		}
		finally
		{
			System.clearProperty("belvidor.env.desensitize_tran_data");
		}
	}
}
