package belvidor.realtime.sdk.util.convert;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.XInvalidInput;

class TransformTest
{
	@Test
	void hexAndBinaryConvertBothWays()
	{
		assertEquals("\u00C1\u00F0\u0000\u007F", Transform.fromHexToBin("c1F0007f"));
		assertEquals("C1F0007F", Transform.fromBinToHex("\u00C1\u00F0\u0000\u007F"));
		assertArrayEquals(new byte[] { (byte)0xC1, 0x0A }, Transform.fromHexDataToBinData("c10A".getBytes()));
		assertEquals("FF01", new String(Transform.fromBinDataToHexData(new byte[] { (byte)0xFF, 1 })));
		assertEquals("0F0F", Transform.xorHexStrings("F0F0", "FFFF"));
	}

	@Test
	void badHexIsRejected()
	{
		assertThrows(XInvalidInput.class, () -> Transform.fromHexToBin("ABC"));
		assertThrows(XInvalidInput.class, () -> Transform.fromHexStringToHexData("0G"));
		assertThrows(XInvalidInput.class, () -> Transform.xorHexStrings("00", "000"));
	}

	@Test
	void ebcdicAndAsciiConvertBothWays()
	{
		assertEquals("\u00C1\u00F1\u0040", Transform.fromAsciiToEbcdic("A1 "));
		assertEquals("A1 ", Transform.fromEbcdicToAscii("\u00C1\u00F1\u0040"));
		assertArrayEquals(new byte[] { (byte)0xF0, (byte)0xF9 }, Transform.fromAsciiDataToEbcdicData("09".getBytes()));
	}

	@Test
	void bytesAreCarriedAsOneCharEach()
	{
		byte[] all = new byte[256];
		for (int i = 0; i < 256; i++)
		{
			all[i] = (byte)i;
		}
		String s = Transform.getString(all);
		assertEquals(256, s.length());
		assertEquals(0xFF, s.charAt(255));
		assertArrayEquals(all, Transform.getData(s));
		assertEquals("AB", Transform.represent("\u00AB", Transform.Representation.BINARY, Transform.Representation.HEX));
	}

	@Test
	void base32RoundTripsAndRejectsForeignChars()
	{
		assertEquals("MZXW6YTBOI", Transform.fromHexDataToBase32String("foobar".getBytes()));
		assertArrayEquals("foobar".getBytes(), Transform.fromBase32StringToHexData("MZXW6YTBOI======"));
		assertThrows(XInvalidInput.class, () -> Transform.fromBase32StringToHexData("MZ1W"));
	}
}
