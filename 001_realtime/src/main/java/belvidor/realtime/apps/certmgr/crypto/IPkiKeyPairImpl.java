package belvidor.realtime.apps.certmgr.crypto;

import belvidor.realtime.sdk.crypto.XCrypto;

/**
 * The implementation of key pair generation of a crypto system.
 */
public interface IPkiKeyPairImpl
{
	/** Generates the key pair and puts its values into the key pair's contents. */
	void generate(PkiKeyPair key_pair) throws XCrypto;

	/** True if the key pairs are kept by an HSM. */
	boolean isHardwareBased();

	/**
	 * Releases what the implementation holds, and may fail with XCrypto like the other calls.
	 */
	void close() throws XCrypto;
}
