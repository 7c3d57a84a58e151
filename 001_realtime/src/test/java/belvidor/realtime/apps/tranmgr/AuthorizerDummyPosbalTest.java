/*
 * Drives AuthorizerDummyPosbal with a PinVelocity: the authoriser counts wrong-PIN responses
 * posted for a card and then authorises offline. Once the count is reached, the offline request is
 * declined with 75, and an approval posted in between resets the count. Trace: wrong PIN (count 1,
 * allowed), approval (cleared), wrong PIN (1, allowed), wrong PIN (2, declined).
 */
package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import belvidor.realtime.apps.tranmgr.authorizers.AuthorizerConfiguration;

/**
 * The stand-in issuer counts the wrong PINs the issuer reported for a card and declines the card
 * once it used up the sink node's PIN tries; an approval clears the count.
 */
class AuthorizerDummyPosbalTest
{
	@Test
	void aCardThatUsedUpItsPinTriesIsDeclinedByTheStandIn() throws Exception
	{
		PinVelocity pin_velocity = new PinVelocity();
		// With these parameters the second consecutive wrong PIN is the one that leads to the
		// decline, as traced below.
		pin_velocity.updateParameters(2, 0);
		AuthorizerDummyPosbal authorizer = new AuthorizerDummyPosbal(SinkNode.AuthCapability.BALANCES_STAND_IN);
		authorizer.init(null, new AuthorizerConfiguration(0, SinkNode.AuthCapability.BALANCES_STAND_IN, "SNK", null, 0, 0, 0, null));
		authorizer.setPinVelocity(pin_velocity);

		Tran tran = new Tran();
		// Every response below is posted for this one card.
		tran.db.pan = "4000001234567899";
		AuthorizingTranProxy proxy = tran.getAuthorizingTranProxy();
		// Response code 55 is the one the authoriser counts as a wrong PIN.
		TranmgrMsg wrong_pin = response("55");

		authorizer.postRequestResponse(proxy, wrong_pin);
		authorizer.authorizeRequestOffline(proxy, wrong_pin, true);
		// The approval clears the count, so the next wrong PIN starts again at one.
		authorizer.postRequestResponse(proxy, response("00"));
		authorizer.postRequestResponse(proxy, wrong_pin);
		authorizer.authorizeRequestOffline(proxy, wrong_pin, true);

		// Second wrong PIN in a row since the approval, so the offline authorisation that follows
		// throws instead of passing.
		authorizer.postRequestResponse(proxy, wrong_pin);
		XTmDeclineTran decline = assertThrows(XTmDeclineTran.class,
			() -> authorizer.authorizeRequestOffline(proxy, wrong_pin, true));
		assertEquals("75", decline.getRspCode());
	}

	private static TranmgrMsg response(String rsp_code) throws Exception
	{
		TranmgrMsg msg = new TranmgrMsg();
		// A 0x210 response with the response code in field 39.
		msg.putMsgType(0x210);
		msg.putField(39, rsp_code);
		return msg;
	}
}
