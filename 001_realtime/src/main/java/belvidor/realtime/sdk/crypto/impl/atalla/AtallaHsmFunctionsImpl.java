package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.AHsmFunctionsImpl;
import belvidor.realtime.sdk.crypto.HsmFunctions;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * The HSM functions of the Atalla HSM, which keeps no table of weak PINs.
 */
public class AtallaHsmFunctionsImpl extends AHsmFunctionsImpl
{
	public void loadWeakPins(HsmFunctions hsm_functions, String[] weak_pins, ICryptoConnection hsm_connection) throws XCrypto
	{
		// This always throws, and weak_pins is never read.
		throw XCryptoHsmFailure.getOperationNotSupported("loading weak PINs");
	}
}
