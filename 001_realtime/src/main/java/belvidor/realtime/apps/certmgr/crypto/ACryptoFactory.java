package belvidor.realtime.apps.certmgr.crypto;

import belvidor.realtime.sdk.crypto.APkiKeyImplFactory;

/**
 * The factory of the certificate manager's key implementations for one HSM type (a custom class of
 * the CMS HSM factory category).
 */
public abstract class ACryptoFactory
{
	/**
	 * Gives the factory of single keys; key pairs come from the second factory.
	 */
	public abstract APkiKeyImplFactory getPkiKeyImplFactory();

	public abstract APkiKeyPairImplFactory getPkiKeyPairImplFactory();
}
