package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.APkiKeyImplFactory;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IPkiPrivateKeyImpl;
import belvidor.realtime.sdk.crypto.IPkiPublicKeyImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * The PKI key implementations of the RACAL HSM. Only the keys of custom algorithms (configured
 * custom key classes) are available; there is no implementation of its own for PKI keys.
 */
public class RG7000PkiKeyImplFactory extends APkiKeyImplFactory
{
	/**
	 * Both getters always throw, so a RACAL HSM never yields a PKI key implementation from this
	 * factory.
	 */
	public IPkiPrivateKeyImpl getIPkiPrivateKeyImpl() throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "PKI private keys");
	}

	public IPkiPublicKeyImpl getIPkiPublicKeyImpl() throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "PKI public keys");
	}
}
