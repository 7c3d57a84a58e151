/*
 * Tests PaymentAccountReferenceData in both directions: writing a token's payment account
 * reference into a dataset, and reading account owner TLV data out of a message's structured data.
 */
package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import belvidor.realtime.irp.util.XErrorExtractingTlvField;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

class PaymentAccountReferenceDataTest
{
	@Test
	void aPaymentAccountReferenceIsWrittenWithBinaryLengths()
	{
		String par = "V0010013819123456789012345678";
		TokenData token_data = new TokenData();
		token_data.setPaymentAccRef(par);

		String dataset = new PaymentAccountReferenceData().copyFromStructuredDataXml(token_data);

		// dataset 01 of 31 bytes (0x001F): tag 01 of 29 bytes (0x1D), then the reference
		assertEquals(1, dataset.charAt(0));
		// Two-byte big-endian length: 31 is the tag byte, plus the one-byte length, plus the
		// 29-character reference.
		assertEquals(0x001F, (dataset.charAt(1) << 8) + dataset.charAt(2));
		// The tag sits at index 3 and its one-byte length at index 4: the reference
		// "V0010013819123456789012345678" has 29 characters.
		assertEquals(29, dataset.charAt(4));
		assertEquals(par, dataset.substring(5));
	}

	@Test
	void accountOwnerDataWithAStrayLastCharacterIsATlvExtractionError() throws Exception
	{
		StructuredData struct_data = new StructuredData();
		// tag 86 (address line 1), 9 characters, then a stray "X"
		struct_data.put("ACCOUNT_OWNER_DATA_SENSITIVE", "8609MAIN ST 1X");
		Iso8583Post msg = new Iso8583Post();
		msg.putStructuredData(struct_data);

		// The extra character after the complete field makes the parse fail instead of being
		// ignored.
		assertThrows(XErrorExtractingTlvField.class,
			() -> new PaymentAccountReferenceData().copyFromAccountOwnerDataStructuredData(msg));
	}
}
