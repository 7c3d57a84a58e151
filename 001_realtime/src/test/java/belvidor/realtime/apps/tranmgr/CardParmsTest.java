package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * A card whose service restriction code (from track 2) names no interchange is declined (30) before
 * the request is routed.
 */
class CardParmsTest
{
	@Test
	void aServiceRestrictionCodeWithoutInterchangeIsDeclined() throws Exception
	{
		Tran tran = new Tran();
		tran.msg = new TranmgrMsg();
		tran.msg.putMsgType(0x200);
		tran.db.pan = "4000001234567899";
		tran.db.expiry_date = "2812";
		// After the separator comes the expiry 2812, which matches the card's, then the service
		// code 301 that validation stores on the transaction.
		tran.db.track2 = "4000001234567899=28123011234";

		XTmDeclineTran decline = assertThrows(XTmTranInvalidServiceRestrictionCode.class,
			() -> CardParms.validateCardAndAccount(tran));
		// Refused with 30, and the code is kept on the transaction even so.
		assertEquals("30", decline.getRspCode());
		assertEquals("301", tran.db.service_restriction_code);
	}
}
