/*
 * Checks the ISO 8583 message class against a Visa-style template. A captured 0100 body is parsed
 * and repacked byte for byte. A message built field by field is packed and parsed again across all
 * three bitmaps. An ASCII template writes decimal lengths. Truncated, undefined or invalid data is
 * refused. Each test builds its own message from visaTemplate, which sets a few field formatters
 * on top of the template's constructor settings, and hex turns the test vectors into bytes.
 */
package belvidor.realtime.sdk.message.bitmap;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.XFieldDataFormatFailure;
import belvidor.realtime.sdk.message.XFormatFailure;

class Iso8583Test
{
	/** A Visa authorization request (body after the 22 byte header), as the Visa interchange receives it. */
	private static final String VISA_0100 = "0100f2264481a9e89012000000000500000010541638912345678626003000000000100010240217502850001202070440000000000b0123456789010b0109876543212505416389123456786d12021010000081315000f9f1f2f3f1f2f2f8f5f0f0f1f1f0f1f1f2f3f4f5f6f7f8f1f2f3f4f5f6f7f8f9f0f1f2f3f4f5d496a281898340c896a4a28540d9969584858296a28388c381978540e396a695a7a7a7a7e6d7e9c131c2f5f4f1f6f3f8f9f1f2f3f4f5f6f7f8f65fd78985a361d79694978985a25ff1f2f0f2f1f0f1f0f0f8f1f3f0f0f0f0f0f0084070696e206461746101000580000000021c869996944081838396a495a340898440404040404040404040404040925f004e010ac1f1f2f3f4f5f6f7f8f90210f1f1f1f1f2f2f2f2f3f3f3f3f4f4f4f40309c2968240c4a8938195040bf2f140c19797938540e2a30509c381978540e396a6950602e6c30703f7f2f00802f0f35700040102d7d77100370135c1f1f2f3f4f5f6f7f8f940f2f140c19797938540e2a3e7e7c381978540e396a695e7e7e296a4a38840c18699898381e7e7f7f7f0f0";

	/**
	 * Turns each pair of hex digits into one byte, so "ff" gives 255 cast to -1. An odd trailing
	 * digit is dropped by the integer division, and a non-hex pair throws NumberFormatException.
	 */
	static byte[] hex(String s)
	{
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** The Visa Base I layout: BCD numbers, binary bitmaps and lengths, EBCDIC text, three bitmaps. */
	static Iso8583.Template visaTemplate() throws Exception
	{
		Iso8583.Template t = new Iso8583.Template(5, 1, 4, 0, 1, 4, 4, 4, 0, true);
		// Field 22 is four BCD digits checked as numeric.
		t.putFieldFormatter(22, new Formatter(LengthFormatter.getFixed(4), FieldFormatter.getBcd(), Validator.getN()));
		for (int f : new int[] { 41, 42, 43 })
			t.putFieldFormatter(f, new Formatter(LengthFormatter.getFixed(f == 41 ? 8 : f == 42 ? 15 : 40), FieldFormatter.getEbcdic(), Validator.getNone()));
		for (int f : new int[] { 60, 63, 104 })
			t.putFieldFormatter(f, new Formatter(LengthFormatter.getVarBinary(255), FieldFormatter.getNone(), Validator.getNone()));
		return t;
	}

	@Test
	void visaMessageIsReadAndWrittenBackUnchanged() throws Exception
	{
		byte[] body = hex(VISA_0100);
		Iso8583 msg = new Iso8583(visaTemplate());
		// fromMsg returns how many bytes it consumed from the offset, so matching the body length
		// proves nothing is left over.
		assertEquals(body.length, msg.fromMsg(body, 0));

		assertEquals(0x0100, msg.getMsgType());
		assertEquals("5416389123456786", msg.getField(2));
		assertEquals("12345678901", msg.getField(32));
		assertEquals("5416389123456786D12021010000081315000", msg.getField(35));
		assertEquals("912312285001", msg.getField(37));
		assertEquals("840", msg.getField(49));
		// The trailing spaces of the fixed-length field are kept on read, not trimmed.
		assertEquals("from account id             ", msg.getField(102));
		// Repacking must reproduce the input exactly, which holds only if every formatter writes
		// back what it read, padding included.
		assertArrayEquals(body, msg.toMsg());
	}

	@Test
	void fieldsOfAllThreeBitmapsSurviveARoundTrip() throws Exception
	{
		Iso8583 msg = new Iso8583(visaTemplate());
		msg.putMsgType(0x0200);
		msg.putField(2, "476173900101011");            // odd length BCD
		msg.putField(3, "000000");
		msg.putField(37, "123456789012");               // EBCDIC
		// Raw bytes, including 0xFF, go in as a byte array rather than as text.
		msg.putField(52, new byte[] { 1, 2, 3, 4, 5, 6, 7, (byte) 0xFF });
		msg.putField(70, "301");                        // secondary bitmap
		msg.putField(150, "third");                     // third bitmap
		byte[] packed = msg.toMsg();

		// The message type 0x0200 comes first and packs into the two bytes 0x02 0x00.
		assertEquals(0x02, packed[0]);
		assertEquals(0x00, packed[1]);
		assertEquals((byte) 0xE0, (byte) (packed[2] & 0xF0), "bit 1 (secondary bitmap), 2 and 3 set, 4 not");
		// Offset 10 is the first byte of the secondary bitmap, after 2 type bytes and the 8-byte
		// primary bitmap; its top bit 0x80 is bit 65.
		assertEquals((byte) 0x80, (byte) (packed[10] & 0x80), "bit 65 marks the third bitmap");
		// Offset 26 is where field data starts: 2 type bytes plus three 8-byte bitmaps.
		assertEquals(15, packed[26]);                   // LVAR length of field 2 ...
		assertEquals(0x04, packed[27]);                 // ... and its left padded BCD digits
		// The 15 digits 476173900101011 gain one leading zero to make 16, so they pack as 04 76 17
		// and onwards, and the second byte is 0x76.
		assertEquals(0x76, packed[28]);

		Iso8583 read = new Iso8583(visaTemplate());
		// A fresh message with the same template must consume exactly the packed length.
		assertEquals(packed.length, read.fromMsg(packed, 0));
		assertEquals(0x0200, read.getMsgType());
		for (int f : new int[] { 2, 3, 37, 52, 70, 150 })
			assertEquals(msg.getField(f), read.getField(f), "field " + f);
		// Field 4 was never put, so its bit stays clear on both sides.
		assertFalse(read.isFieldSet(4));
	}

	@Test
	void asciiTemplateWritesDecimalLengthsAndText() throws Exception
	{
		Iso8583Post msg = new Iso8583Post();
		msg.putMsgType(0x0420);
		msg.putField(2, "4761739001010119");
		msg.putField(43, "Corner Shop            Cape Town    WCZA");
		byte[] packed = msg.toMsg();
		// ISO-8859-1 maps each byte to one char, so the packed ASCII can be searched as text.
		String text = new String(packed, "ISO-8859-1");
		assertTrue(text.startsWith("0420"));
		// The PAN's length is written as the two decimal digits 16 right before its 16 digits.
		assertTrue(text.contains("164761739001010119"));

		Iso8583Post read = new Iso8583Post();
		read.fromMsg(packed);
		// The country is the last two characters of the location text put in field 43.
		assertEquals("ZA", read.getCardAcceptorNameLocation().getCountry());
		// The response type of 0x0420 is 0x0430, the request type plus 0x10.
		assertEquals(0x0430, Iso8583.MsgType.getResponse(read.getMsgType()));
	}

	@Test
	void truncatedMessageIsRejected() throws Exception
	{
		byte[] body = hex(VISA_0100);
		Iso8583 msg = new Iso8583(visaTemplate());
		// Cutting the body at 60 bytes ends it inside its fields, and parsing must fail with
		// XFormatFailure.
		assertThrows(XFormatFailure.class, () -> msg.fromMsg(Arrays.copyOf(body, 60), 0));
	}

	@Test
	void bitmapNamingAnUndefinedFieldIsRejected() throws Exception
	{
		// message type 0200 in ASCII, then a bitmap naming field 64 (MAC)
		Iso8583.Template template = new Iso8583.Template(0, 1, 0, 0, 0, 0, 0, 0, 0, false);
		byte[] bad = hex("30323030" + "0000000000000001");  // bit 64: MAC, 8 bytes, missing
		assertThrows(XFormatFailure.class, () -> new Iso8583(template).fromMsg(bad, 0));
		// Setting a null formatter for field 64 does not make the message readable; it is refused
		// just the same.
		template.putFieldFormatter(64, null);
		assertThrows(XFormatFailure.class, () -> new Iso8583(template).fromMsg(bad, 0));
	}

	@Test
	void invalidFieldDataIsRejected() throws Exception
	{
		Iso8583 msg = new Iso8583(visaTemplate());
		// Field 3 is numeric, so a letter is refused at put time.
		assertThrows(XFieldDataFormatFailure.class, () -> msg.putField(3, "00A000"));
		// Four digits are refused too; field 3 takes six, as in 000000 above.
		assertThrows(XFieldDataFormatFailure.class, () -> msg.putField(3, "0000"));
		msg.putFieldCopy(2, "47617390Z".getBytes());  // unchecked put; BCD cannot pack the Z
		// The bad digit surfaces only when packing, as an XFormatFailure from toMsg.
		assertThrows(XFormatFailure.class, msg::toMsg);
	}
}
