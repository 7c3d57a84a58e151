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
		// The tag is stored under dataset 5C and read back with the same dataset id and tag.
		data.putTLV(TransactionSpecificDataUsage2._5C_DATASET_ID, tlv);

		assertEquals("C", data.getTLV(TransactionSpecificDataUsage2._5C_DATASET_ID, "01"));
	}
}
