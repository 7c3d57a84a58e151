package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import belvidor.realtime.irp.xml.TokenData;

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
		// The length is big-endian over two chars: (0x00 << 8) + 0x1F = 31. That is 1 tag byte
		// plus 1 length byte plus the 29-character reference.
		assertEquals(0x001F, (dataset.charAt(1) << 8) + dataset.charAt(2));
		assertEquals(29, dataset.charAt(4));
		assertEquals(par, dataset.substring(5));
	}
}
