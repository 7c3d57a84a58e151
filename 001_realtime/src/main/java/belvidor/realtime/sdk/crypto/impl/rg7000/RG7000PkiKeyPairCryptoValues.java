package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * The values of a key pair kept by the RG7000, as stored in the key pair's crypto values: the
 * private key encrypted under the LMK and the public key (DER, hex).
 */
public class RG7000PkiKeyPairCryptoValues extends HashtableMessage
{
	/**
	 * The names under which the two values are stored; values already stored are found by these
	 * strings.
	 */
	public static final String PRIVATE_KEY = "PrivateKey";
	public static final String PUBLIC_KEY = "PublicKey";

	public String putPrivateKey(String private_key)
	{
		return put(PRIVATE_KEY, private_key);
	}

	public String getPrivateKey()
	{
		return get(PRIVATE_KEY);
	}

	public String putPublicKey(String public_key)
	{
		return put(PUBLIC_KEY, public_key);
	}

	public String getPublicKey()
	{
		return get(PUBLIC_KEY);
	}
}
