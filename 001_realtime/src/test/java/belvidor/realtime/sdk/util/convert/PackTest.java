/*
 * Checks Pack's helpers for strings and byte arrays. With the flag true, resize pads or cuts at
 * the right end, and with it false at the left end. Null is padded like an empty string, and a
 * negative length throws. strip removes the fill character from the chosen end but keeps at least
 * the minimum length. split and splitParams keep empty parts, and getData rejects a range beyond
 * the array.
 */
package belvidor.realtime.sdk.util.convert;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.XInvalidParameter;

class PackTest
{
	@Test
	void resizePadsAndCutsAtTheChosenEnd()
	{
		assertEquals("00042", Pack.resize("42", 5, '0', false));
		assertEquals("ab   ", Pack.resize("ab", 5, ' ', true));
		// Cutting with the flag true keeps the leading characters, "abcdef" to "abc"; with false
		// the trailing ones, giving "def".
		assertEquals("abc", Pack.resize("abcdef", 3, ' ', true));
		assertEquals("def", Pack.resize("abcdef", 3, '0', false));
		assertEquals("    ", Pack.resize(null, 4, ' ', true));
		assertThrows(XInvalidParameter.class, () -> Pack.resize("a", -1, ' ', true));
	}

	@Test
	void resizeDataAddsOrDropsBytesAtTheChosenEnd()
	{
		assertArrayEquals(new byte[] { 9, 1, 2 }, Pack.resizeData(new byte[] { 1, 2 }, 3, (byte)9, false));
		// Shrinking two bytes to one with the flag false drops the leading byte and keeps 2.
		assertArrayEquals(new byte[] { 2 }, Pack.resizeData(new byte[] { 1, 2 }, 1, (byte)0, false));
		assertArrayEquals(new byte[] { 1, 2, 0 }, Pack.resizeData(new byte[] { 1, 2 }, 3, (byte)0, true));
	}

	@Test
	void stripKeepsTheMinimumLength()
	{
		assertEquals("card", Pack.strip("card   ", ' ', true, 0));
		// All four zeros would be stripped, but the minimum length of 1 leaves "0".
		assertEquals("0", Pack.strip("0000", '0', false, 1));
		assertEquals("120", Pack.strip("000120", '0', false, 0));
		assertEquals("", Pack.strip("0000", '0', true, 0));
		// Six characters stripped of spaces would leave "ab"; the minimum of 4 puts back two
		// spaces.
		assertEquals("ab  ", Pack.strip("ab    ", ' ', true, 4));
	}

	@Test
	void splitKeepsEmptyParts()
	{
		assertArrayEquals(new String[] { "a", "", "b", "" }, Pack.split("a,,b,", ','));
		// An empty input still gives one empty part, not an empty array.
		assertArrayEquals(new String[] { "" }, Pack.split("", ','));
	}

	@Test
	void splitParamsHonoursQuotes()
	{
		// Spaces around and between words are skipped, quotes group "my node" into one parameter,
		// and a pair of quotes gives an empty one.
		assertArrayEquals(new String[] { "TRACE", "ON", "my node", "" }, Pack.splitParams("  TRACE ON \"my node\" \"\""));
		assertEquals(0, Pack.splitParams(null).length);
	}

	@Test
	void getDataChecksTheRange()
	{
		assertArrayEquals(new byte[] { 2, 3 }, Pack.getData(new byte[] { 1, 2, 3 }, 1, 2));
		// Offset 2 plus length 2 reaches index 3 of a three-byte array, so the range is rejected.
		assertThrows(XInvalidParameter.class, () -> Pack.getData(new byte[] { 1, 2, 3 }, 2, 2));
	}
}
