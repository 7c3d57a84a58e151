/*
 * Declares the HSM operations of an HMAC key: generating an HMAC over data, optionally with a
 * given length, and verifying one.
 */
package belvidor.realtime.sdk.crypto;

/**
 * The HSM implementation of an HMAC key.
 */
public interface IHmackImpl extends IGenericKeyImpl {

	public byte[] generateHmac(byte[] data, GenericKey key, ICryptoConnection connection) throws XCrypto;

	public byte[] generateHmac(byte[] data, int hmack_length, GenericKey key, ICryptoConnection connection) throws XCrypto;

	public boolean verifyHmac(byte[] data, byte[] hmac, GenericKey key, ICryptoConnection connection) throws XCrypto;
}
