package belvidor.realtime.apps.certmgr.crypto;

import belvidor.realtime.sdk.crypto.APkiKeyPairContents;
import belvidor.realtime.sdk.crypto.IPkiPrivateKeyImpl;

/**
 * A private key of the certificate manager's crypto configuration.
 */
public class PkiPrivateKey extends belvidor.realtime.sdk.crypto.PkiPrivateKey
{
	public PkiPrivateKey(APkiKeyPairContents contents, IPkiPrivateKeyImpl impl)
	{
		// Adds nothing to the library key; it only gives the certificate manager its own type.
		super(contents, impl);
	}
}
