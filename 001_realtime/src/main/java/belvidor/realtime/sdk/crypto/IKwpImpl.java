/*
 * Backend step that translates a PIN block from thisKey to another PIN key.
 */
package belvidor.realtime.sdk.crypto;

public interface IKwpImpl<T extends AKey> {
	String translatePin(String incoming_encrypted_pin_block, IKwp zpk_to_translate_pin_under, String pan, T thisKey, ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;
}
