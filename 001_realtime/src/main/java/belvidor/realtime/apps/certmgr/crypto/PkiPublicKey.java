package belvidor.realtime.apps.certmgr.crypto;

import belvidor.realtime.sdk.crypto.APkiKeyPairContents;
import belvidor.realtime.sdk.crypto.IPkiPublicKeyImpl;

/**
 * A public key of the certificate manager's crypto configuration.
 */
public class PkiPublicKey extends belvidor.realtime.sdk.crypto.PkiPublicKey
{
	public PkiPublicKey(APkiKeyPairContents contents, IPkiPublicKeyImpl impl)
	{
		// Like the private key, this only gives the library key a certificate manager type.
		super(contents, impl);
	}
}
