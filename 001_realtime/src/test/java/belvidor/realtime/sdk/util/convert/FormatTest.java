package belvidor.realtime.sdk.util.convert;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XInvalidInput;

class FormatTest
{
	@Test
	void hexDumpShowsOffsetHexAndPrintableChars()
	{
		byte[] data = "ABCDEFGHIJKLMNOP\u0001Z".getBytes();
		String[] lines = Format.toHexDump(data, "> ").split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[0].startsWith("> 0000: 41 42 43"));
		assertTrue(lines[0].endsWith("ABCDEFGHIJKLMNOP"));
		assertTrue(lines[1].startsWith("> 0010: 01 5A "));
		assertTrue(lines[1].endsWith(".Z"));
	}

	@Test
	void htmlEntitiesAreUnescapedAndUnknownOnesKept()
	{
		assertEquals("<a> & \"b\" A A &bogus; &", Format.unescapeHTMLEntities("&lt;a&gt; &amp; &quot;b&quot; &#65; &#x41; &bogus; &"));
	}

	@Test
	void xmlIsIndentedAndBadXmlLeftAlone()
	{
		assertEquals("<a>\n  <b>x</b>\n</a>", Format.toXmlDump("<a><b>x</b></a>", "  ").replace("\r", ""));
		assertEquals("<a><b>", Format.toXmlDump("<a><b>", "  "));
	}

	@Test
	void amountsAreZeroPaddedWholeNumbers()
	{
		assertEquals("000000012345", AmountFormat.toString(12345L, 12));
		assertEquals("0000124", AmountFormat.toString(123.6 + 0.5, 7));
		assertEquals("-0042", AmountFormat.toString(-42L, 4));
		assertEquals(1200L, AmountFormat.toLong("000000001200"));
		assertThrows(XInvalidInput.class, () -> AmountFormat.toLong("12a"));
		assertEquals("0200", Convert.fromIntToMsgType(0x200));
		assertEquals("0000000100", Convert.fromDoubleToString(99.6, 10));
	}

	@Test
	void base64WithAndWithoutLineBreaks()
	{
		byte[] data = new byte[100];
		for (int i = 0; i < data.length; i++)
		{
			data[i] = (byte)i;
		}
		String lines = Base64.byteArrayToBase64(data, true);
		assertEquals(64, lines.indexOf('\n'));
		assertTrue(lines.endsWith("\n"));
		assertArrayEquals(data, Base64.base64ToByteArray(lines));
		assertEquals("Zm9v", Base64.byteArrayToBase64("foo".getBytes()));
		assertThrows(XInvalidInput.class, () -> Base64.base64ToByteArray("Zm9*"));
	}
}
