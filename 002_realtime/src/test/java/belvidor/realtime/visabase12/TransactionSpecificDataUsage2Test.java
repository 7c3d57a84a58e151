/*
 * Puts Tlv datasets into TransactionSpecificDataUsage2 under a dataset id and reads one tag back
 * by dataset id and tag.
 */
package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TransactionSpecificDataUsage2Test
{
	@Test
	void aTagOfADatasetIsReadBack() throws Exception
	{
		Tlv tlv = new Tlv();
		tlv.putField("01", "C");
		TransactionSpecificDataUsage2 data = new TransactionSpecificDataUsage2();
		data.putTLV(TransactionSpecificDataUsage2._5C_DATASET_ID, tlv);

		assertEquals("C", data.getTLV(TransactionSpecificDataUsage2._5C_DATASET_ID, "01"));
	}

	@Test
	void aTagOfTheFirstOfTheRepeated1ADatasetsIsReadBack() throws Exception
	{
		TransactionSpecificDataUsage2 data = new TransactionSpecificDataUsage2();
		// Two 1A datasets are added in order; the second does not replace the first, since the
		// read below still finds 9999.
		for (String price : new String[] {"9999", "8888"})
		{
			Tlv tlv = new Tlv();
			tlv.putField("88", price);
			data.putTLV(TransactionSpecificDataUsage2._1A_DATASET_ID, tlv);
		}

		assertEquals("9999", data.getTLV(TransactionSpecificDataUsage2._1A_DATASET_ID, "88"));
	}
}
