/*
 * Checks that a TCR 0 record parses and that Base2ToPostFields maps its fields into an
 * Iso8583Post, and that a TC 48 local time is written on the 24-hour clock.
 */
package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.DateTime;

class Base2Tcr0Test {

	/** A TC 06 (credit voucher) TCR 0, 168 characters, in the order of its fields. */
	static final String TCR0 = "06" + "0" + "0" + "4761739001010010" + "000" + "N" + " " + " "
		+ "7" + "412345" + "5001" + "00000012345" + "6" + "10000001" + "1212"
		+ "000000001000" + "840" + "000000001000" + "840"
		+ "SHOP                     " + "SAN FRANCISCO" + "US " + "5999" + "94101" + "CA "
		+ " " + " " + "1" + "00" + "9" + " " + "123456" + "5" + " " + "1" + " " + "05" + "5001" + "0";

	@Test
	void aTcr0RecordIsReadIntoATransactionAdvice() throws Exception
	{
		// The length check guards the literal: a field of the wrong width would shift every later
		// field, and the assertions below would read the wrong text.
		assertEquals(168, TCR0.length());
		Tcr0 tcr0 = new Tcr0();
		tcr0.fromMsg(TCR0);

		Base2ToPostFields base2_to_post = new Base2ToPostFields(new InterchangeContext("VisaTest"), "VisaTest", null, null, null, null, null);
		Iso8583Post msg = new Iso8583Post();
		base2_to_post.constructMessageTypeFromTcr0(msg, false);
		base2_to_post.constructProcessingCodeFromTcr0(msg, tcr0);
		base2_to_post.constructAcquiringInstIDFromTcr0(msg, tcr0);
		base2_to_post.constructSettlementDateFromTcr0(msg, tcr0);

		// The false flag passed above yields message type 0x220 here; the acquirer ID 412345 and
		// settlement date 5001 are copied from their TCR 0 positions unchanged.
		assertEquals(0x220, msg.getMsgType());
		assertEquals("200000", msg.getField(3));
		assertEquals("412345", msg.getField(32));
		assertEquals("5001", msg.getField(15));
		assertEquals("1", tcr0.getField(Tcr0.Field.USAGE_CODE));
		assertEquals("123456", tcr0.getField(Tcr0.Field.AUTH_CODE));
	}

	@Test
	void aTc48RecordProcessedInTheAfternoonGetsItsLocalTimeOnThe24HourClock() throws Exception
	{
		Base2ToPostFields base2_to_post = new Base2ToPostFields(new InterchangeContext("VisaTest"), "VisaTest", null, null, null, null, null);
		Iso8583Post msg = new Iso8583Post();
		// With 15:30:05 as the processing time, field 12 must read 153005, not 033005 as a 12-hour
		// pattern would give.
		base2_to_post.constructTimeLocalFromTcr0Tc48(msg, null, new DateTime("yyyyMMddHHmmss", "20261213153005"));

		assertEquals("153005", msg.getField(12));
	}
}
