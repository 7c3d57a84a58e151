/*
 * Fixes the DEK encrypt and decrypt contract to DesKey; both take the data, the key, an
 * EEncryptionMode, a ksn array and the connection.
 */
package belvidor.realtime.sdk.crypto;

public interface IDesDekImpl extends IDesKeyImpl, IDekImpl<DesKey>
{
	@Override
	public byte[] encrypt(final byte[] des_plain_text, final DesKey dek, final EEncryptionMode encryption_mode, final byte[] ksn
	    , final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public byte[] decrypt(final byte[] des_cipher_text, final DesKey dek, final EEncryptionMode encryption_mode, final byte[] ksn
	    , final ICryptoConnection crypto_connection) throws XCrypto;
}
