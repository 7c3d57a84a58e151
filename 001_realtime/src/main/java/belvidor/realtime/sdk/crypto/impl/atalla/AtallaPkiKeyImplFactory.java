package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.APkiKeyImplFactory;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IPkiPrivateKeyImpl;
import belvidor.realtime.sdk.crypto.IPkiPublicKeyImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * The PKI key implementations of the ATALLA HSM. Only the keys of custom algorithms (configured
 * custom key classes) are available; there is no implementation of its own for PKI keys.
 */
public class AtallaPkiKeyImplFactory extends APkiKeyImplFactory
{
	public IPkiPrivateKeyImpl getIPkiPrivateKeyImpl() throws XCrypto
	{
		// This throws instead of returning null. Per the class comment, only configured custom key
		// classes supply PKI keys on this HSM.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "PKI private keys");
	}

	public IPkiPublicKeyImpl getIPkiPublicKeyImpl() throws XCrypto
	{
		// Public keys are refused in the same way as private ones.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "PKI public keys");
	}
}
