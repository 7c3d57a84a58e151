package belvidor.realtime.sdk.crypto;

/**
 * Makes the implementations of the generic (non DES/AES) keys of an HSM type.
 */
public abstract class AGenericKeyImplFactory
{
	/** The implementation of HMAC keys. */
	public abstract IHmackImpl getIHmackImpl() throws XCrypto;
}
