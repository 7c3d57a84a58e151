/*
 * Tests message formatters obtained from static factories: BCD packing with padding, an extended
 * variable length that writes its own digit count, lengths that must be rejected, and chained
 * bitmaps. Each formatter writes with toMsg into a caller's buffer at an offset and returns the
 * bytes used, and reads back with fromMsg into an output object.
 */
package belvidor.realtime.sdk.message;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FormatterRulesTest
{
	@Test
	void leftJustifiedBcdPadsAtTheEnd() throws Exception
	{
		IFieldFormatter bcd = FieldFormatter.getBcd(false, 0);
		byte[] out = new byte[2];
		// Three digits need two bytes, and with left justification the pad nibble goes last: 0x12
		// then 0x30.
		assertEquals(2, bcd.toMsg(new Field("123"), out, 0));
		assertArrayEquals(new byte[] { 0x12, 0x30 }, out);
		Field back = new Field();
		// Reading asks for 3 digits, so the trailing pad nibble is dropped.
		bcd.fromMsg(out, 0, 3, back);
		assertEquals("123", back.toString());
	}

	@Test
	void extendedLengthTellsItsOwnWidth() throws Exception
	{
		ILengthFormatter ext = LengthFormatter.getVarExt(5, 99999);
		byte[] out = new byte[6];
		// 250 has 3 digits, so one leading digit 3 states that count, giving 3250 and 4 bytes in
		// all.
		assertEquals(4, ext.toMsg(250, out, 0));
		assertEquals("3250", new String(out, 0, 4, "ISO-8859-1"));
		Int len = new Int();
		assertEquals(4, ext.fromMsg(out, 0, len));
		assertEquals(250, len.data);
		// The single byte 9 announces nine length digits, more than the five allowed and more than
		// the buffer holds.
		assertThrows(XFormatFailure.class, () -> ext.fromMsg("9".getBytes(), 0, new Int()));
	}

	@Test
	void lengthsThatDoNotFitAreRejected()
	{
		// 256 is within the limit of 999 but is still rejected; the following cases are over 99,
		// not decimal, and a length other than the fixed 4.
		assertThrows(XFormatFailure.class, () -> LengthFormatter.getVarBinary(999).toMsg(256, new byte[1], 0));
		assertThrows(XFormatFailure.class, () -> LengthFormatter.getVar(2, 99).toMsg(100, new byte[2], 0));
		assertThrows(XFormatFailure.class, () -> LengthFormatter.getVar(2, 99).fromMsg("1A".getBytes(), 0, new Int()));
		assertThrows(XFormatFailure.class, () -> LengthFormatter.getFixed(4).toMsg(3, new byte[0], 0));
	}

	@Test
	void bitmapChainsExtendOnlyWhenAllowed() throws Exception
	{
		boolean[] set = new boolean[193];
		set[2] = true;
		set[150] = true;
		// Field 150 lies in the third 64-bit bitmap (fields 129 to 192), so three 8-byte bitmaps
		// are built. The first bit of the first two bitmaps is set to chain to the next, even
		// though the second carries no fields.
		byte[] bitmaps = FieldFormatter.getBitmap(FieldFormatter.getNone(), 8, true).build(set);
		assertEquals(24, bitmaps.length);
		assertEquals((byte) 0xC0, bitmaps[0]);
		assertEquals((byte) 0x80, bitmaps[8]);
		// Field 150 is bit 22 of the third bitmap, so it sits at byte 16 + 2 = 18 with mask 0x80
		// >> 5 = 0x04.
		assertEquals((byte) 0x04, bitmaps[18]);

		Field read = new Field();
		FieldFormatter.getBitmap(FieldFormatter.getNone(), 8, true).fromMsg(bitmaps, 0, -1, read);
		assertArrayEquals(bitmaps, read.data);
		// With extension off, field 150 has no bitmap to go into, so build fails.
		assertThrows(XFormatFailure.class, () -> FieldFormatter.getBitmap(FieldFormatter.getNone(), 8, false).build(set));
	}
}
