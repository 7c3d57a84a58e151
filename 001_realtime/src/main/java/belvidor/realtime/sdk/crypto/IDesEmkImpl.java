/*
 * Declares the HSM operations that compute an integrity value over plaintext message data with a
 * DES master key, each sent over the passed connection and failing with XCrypto.
 */
package belvidor.realtime.sdk.crypto;

/**
 * The HSM implementation of a DES EMV secure messaging (integrity) master key.
 */
public interface IDesEmkImpl extends IDesKeyImpl {
	public byte[] calculateIntegrityValue(String emv_scheme_id, String pan, String seq_num, byte[] atc_or_random8bytes,
			byte[] plaintext_message_data, DesKey key, ICryptoConnection connection) throws XCrypto;

	/**
	 * Variant that names the master and session key derivation methods instead of an EMV scheme
	 * id, and takes raw diversification data.
	 */
	public byte[] calculateIntegrityValue(String master_key_derivation_method, String session_key_derivation_method,
			String pan, String seq_num, byte[] diversification_data, byte[] plaintext_message_data, DesKey key,
			ICryptoConnection connection) throws XCrypto;

	public byte[] calculateUnionPayIntegrityValue(String pan, String seq_num, byte[] atc, byte[] plaintext_message_data,
			DesKey key, ICryptoConnection connection) throws XCrypto;
}
