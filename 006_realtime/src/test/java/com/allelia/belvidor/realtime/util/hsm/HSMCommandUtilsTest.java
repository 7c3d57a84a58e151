package com.allelia.belvidor.realtime.util.hsm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.convert.Transform;

class HSMCommandUtilsTest {

	@Test
	void dataBlockForTheZekIsLengthPrefixedHexPaddedToWholeBlocksAndReadBack() {
		// "02" (digits of the length), "16" (the length), the data; as hex, padded with FF to 8-byte blocks.
		String block = HSMCommandUtils.prepareData("4111111111111111");
		// 20 bytes of length and data round up to 24, so four FF bytes follow, 48 hex digits in
		// all.
		assertEquals("3032313634313131313131313131313131313131FFFFFFFF", block);

		// The block the HSM gives back on decryption is read up to the stated length; the padding is dropped.
		assertEquals("4111111111111111", HSMCommandUtils.formatMessage(Transform.fromHexToBin(block)));
	}
}
