package belvidor.realtime.apps.certmgr.crypto;

import belvidor.realtime.sdk.crypto.XCrypto;

/**
 * Makes the implementation of key pairs (generation) of an HSM type.
 */
public abstract class APkiKeyPairImplFactory
{
	/**
	 * Fails with XCrypto when no implementation can be made for the HSM type.
	 */
	public abstract IPkiKeyPairImpl getIPkiKeyPairImpl() throws XCrypto;
}
