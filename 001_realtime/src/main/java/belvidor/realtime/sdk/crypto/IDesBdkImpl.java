/*
 * Narrows the generic BDK contract to DesKey. The overridden abstract methods take a DesKey
 * directly and are what implementations supply. Two default bridges accept any IKey, reject AES
 * keys, cast to DesKey and forward to the DES overloads declared here. Every operation runs on a
 * caller-supplied ICryptoConnection.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public interface IDesBdkImpl extends IDesKeyImpl, IBdkImpl<DesKey>
{
	@Override
	public String authenticate(final String key_serial_number_of_bdk, final byte[] request, final DesKey bdk, final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public byte[] authenticateAndDecrypt(final String key_serial_number_of_bdk, final byte[] des_cipher_text, final byte[] request, final byte[] request_mac
	    , final byte[] ksn, final EEncryptionMode encryption_mode, final DesKey bdk, final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public boolean verifyMac(final String key_serial_number_of_bdk, final byte[] request, final String request_mac, final DesKey bdk
	    , final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public byte[] decrypt(final String key_serial_number_of_bdk, final byte[] des_cipher_text, final DesKey bdk, final EEncryptionMode encryption_mode
	    , final byte[] ksn, final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public byte[] encrypt(final String key_serial_number_of_bdk, final byte[] des_plain_text, final DesKey bdk, final EEncryptionMode encryption_mode
	    , final byte[] ksn, final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public int maxDataSize(final DesKey bdk, final ICryptoConnection crypto_connection) throws XCrypto;

	/**
	 * This is the DES target of the IKey bridge further down, which passes every argument through
	 * in the same order.
	 */
	public String translateBDKtoBDK(final DesKey source_bdk, final String source_key_serial_nr, final DesKey destination_bdk
	    , final String destination_key_serial_nr, final String encrypted_pin_block, final String pan, final ICryptoConnection crypto_connection)
	    throws XCrypto, XPossibleKeySyncError;

	String translateDukptPinWithDerivedIpek(final String key_serial_nr, final String encrypted_pin_block, final DesKey kwp, final String pan
	    , final DesKey bdk, final ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError;

	@Override
	default String translateBDKtoBDK(IKey source_bdk, String source_key_serial_nr, IKey destination_bdk, String destination_key_serial_nr, String encrypted_pin_block, String pan, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		// Rejects an AES key on either side with XSoftwareFailure before any cast. The check
		// short-circuits, so if source_bdk is AES, destination_bdk is never inspected. A null key
		// fails here with NullPointerException.
		if (source_bdk.isAesKey() || destination_bdk.isAesKey()) {
			throw new XSoftwareFailure("source_bdk/destination_bdk may not be an AesKey");
		}
		// The DesKey casts make Java pick the abstract DES overload. Calling with the IKey
		// arguments unchanged would select this default method again and recurse without end.
		return translateBDKtoBDK((DesKey) source_bdk, source_key_serial_nr, (DesKey) destination_bdk, destination_key_serial_nr, encrypted_pin_block, pan, crypto_connection);
		
	}
	
	@Override
	default String translateDukptPinWithDerivedIpek(final String key_serial_nr, final String encrypted_pin_block, final IKey kwp, final String pan
		    , final IKey bdk, final ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		// Same guard as the BDK translation: kwp and bdk must both be non-AES before the DesKey
		// casts below.
		if (kwp.isAesKey() || bdk.isAesKey()) {
			throw new XSoftwareFailure("kwp/bdk may not be an AesKey");
		}
		return translateDukptPinWithDerivedIpek(key_serial_nr, encrypted_pin_block, (DesKey) kwp, pan, (DesKey) bdk, crypto_connection);
	}	
}
