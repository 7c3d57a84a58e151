package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.apps.certmgr.crypto.PkiKeyPair;
import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The PKI key pair an event is about, named by its certificate alias.
 */
public class CryptoPkiKeyPairContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	public CryptoPkiKeyPairContext(PkiKeyPair key_pair)
	{
		// The pair itself is not kept, only its alias; a null pair throws NullPointerException.
		super(key_pair.getCertificateAlias());
	}
}
