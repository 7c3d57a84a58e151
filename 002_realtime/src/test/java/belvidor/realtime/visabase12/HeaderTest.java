/*
 * Checks that Header parses the leading bytes of a Visa message, tells a reject from a standard
 * header, exposes its fields and packs itself back to the same bytes; the sample messages are hex
 * constants kept on Header.
 */
package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

class HeaderTest
{
	/**
	 * Turns a hex string into the raw bytes that fromMsg reads.
	 */
	static byte[] bin(String hex)
	{
		return Transform.getData(Transform.fromHexToBin(hex));
	}

	@Test
	void standardHeaderIsReadAndPackedBack() throws Exception
	{
		byte[] msg = bin(Header.hex_data_orig_msg);
		Header header = new Header();
		// fromMsg returns the number of bytes it consumed, here 22, so toMsg must give back
		// exactly those first 22 bytes.
		assertEquals(22, header.fromMsg(msg, 0));
		assertFalse(header.isReject());
		assertEquals("00b9", Transform.fromBinToHex(header.getField(Header.Field.TOTAL_MSG_LENGTH)).toLowerCase());
		assertEquals("859401", Transform.fromBinToHex(header.getField(Header.Field.SOURCE_ID)).toLowerCase());
		assertArrayEquals(Arrays.copyOf(msg, 22), header.toMsg());
	}

	@Test
	void rejectHeaderCarriesTheRejectDataGroup() throws Exception
	{
		byte[] msg = bin(Header.hex_data_response_from_visa);
		Header header = new Header();
		// A reject header consumes 26 bytes rather than 22.
		assertEquals(26, header.fromMsg(msg, 0));
		assertTrue(header.isReject());
		assertEquals("0014", Transform.fromBinToHex(header.getField(Header.Field.REJECT_DATA_GROUP)));
		assertArrayEquals(Arrays.copyOf(msg, 26), header.toMsg());
	}

	@Test
	void shortHeaderIsRejected()
	{
		// Ten bytes are fewer than the 22 a standard header consumes, so extraction must fail.
		assertThrows(XStreamUnableToExtract.class, () -> new Header().fromMsg(Arrays.copyOf(bin(Header.hex_data_orig_msg), 10), 0));
	}
}
