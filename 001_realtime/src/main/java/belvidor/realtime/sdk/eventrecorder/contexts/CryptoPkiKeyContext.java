package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.crypto.PkiKey;
import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The PKI key an event is about, named by its certificate alias.
 */
public class CryptoPkiKeyContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	public CryptoPkiKeyContext(PkiKey key)
	{
		// Only the alias is kept; a null key throws NullPointerException here.
		super(key.getCertificateAlias());
	}
}
