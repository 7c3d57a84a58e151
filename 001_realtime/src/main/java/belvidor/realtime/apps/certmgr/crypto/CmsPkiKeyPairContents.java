package belvidor.realtime.apps.certmgr.crypto;

import belvidor.realtime.sdk.crypto.APkiKeyPairContents;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyPairUnknown;

/**
 * Reads the contents of the key pairs of the certificate manager. They are the stored PKI key pairs
 * of the crypto library; the certificate chain is not read with them (the keys get it on demand).
 */
class CmsPkiKeyPairContents
{
	/**
	 * The contents of the key pair stored under the certificate alias.
	 *
	 * @throws XKeyPairUnknown if no key pair is stored under the alias
	 */
	static APkiKeyPairContents retrieve(String certificate_alias) throws XCrypto
	{
		APkiKeyPairContents contents = APkiKeyPairContents.retrieve(certificate_alias, false);
		// A null result means no key pair is stored under the alias. It is turned into
		// XKeyPairUnknown, so callers never get null.
		if (contents == null)
		{
			throw new XKeyPairUnknown(certificate_alias);
		}
		return contents;
	}
}
