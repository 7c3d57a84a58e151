/*
 * Backend operations for Visa PIN verification keys: PIN and PVV generation and PVV-based PIN
 * verification on thisKey over the given connection, with outputs written to the StringBuffer
 * arguments.
 */
package belvidor.realtime.sdk.crypto;

public interface IKvpVisaImpl<T extends AKey> {
	void generatePin(int pin_length, String pan, StringBuffer clear_pin, StringBuffer encrypted_pin_block, T thisKey, ICryptoConnection connection)
		throws XCrypto, XPossibleKeySyncError;
	void generatePin(int pin_length, String pan, IKwp encrypt_pin_block_under_this_zpk, StringBuffer clear_pin, StringBuffer encrypted_pin_block, StringBuffer pvv, T thisKey, ICryptoConnection connection)
		throws XCrypto, XPossibleKeySyncError;
	/**
	 * This method and verifyPin accept any IKey, whereas the matching IKvpVisa methods take an
	 * IKwp.
	 */
	String generatePvv(int pvki, String pan, String clear_pin, IKey encrypt_pvv_under_this_pkv, T thisKey, ICryptoConnection connection)
		throws XCrypto, XPossibleKeySyncError;
	boolean verifyPin(int pvki, String pan, String clear_pin, String pvv, IKey encrypted_pin_verification_key, T thisKey, ICryptoConnection connection)
		throws XCrypto, XPossibleKeySyncError;
}
