/*
 * Checks that constructInnerTokenSwitchKey and retrieveExternalSwitchKey round-trip the switch key
 * held in private field 2. Two keys that differ only in their last character are turned into inner
 * keys of at most 32 characters, and each inner key must map back to its own original key.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * The token wallet driver maps the transaction manager's inner switch key back to the request's own key.
 */
class TokenWalletIntegrationDriverTest
{
	/**
	 * Builds a bare message with only private field 2 set, the field both driver methods read.
	 */
	private static Iso8583Post message(String switch_key) throws Exception
	{
		Iso8583Post msg = new Iso8583Post();
		msg.putPrivField(2, switch_key);
		return msg;
	}

	@Test
	void twoKeysSharingTheirFirst31CharactersMapBackToTheirOwnRequests() throws Exception
	{
		TokenWalletIntegrationDriver driver = new TokenWalletIntegrationDriver();
		String key1 = "S000000000000000000000000000001A";
		String key2 = "S000000000000000000000000000001B";
		String inner1 = driver.constructInnerTokenSwitchKey(message(key1));
		String inner2 = driver.constructInnerTokenSwitchKey(message(key2));
		assertTrue(inner2.length() <= 32, inner2);
		assertEquals(key1, driver.retrieveExternalSwitchKey(message(inner1)));
		assertEquals(key2, driver.retrieveExternalSwitchKey(message(inner2)));
	}
}
