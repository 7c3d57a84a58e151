/*
 * Declares the pin-change translation contract, parameterised by key type T. T is used for the eck
 * argument, while kwp, emk and cak stay IKey, and every call takes an ICryptoConnection. Results
 * come back in EmvPinChangeData.
 */
package belvidor.realtime.sdk.crypto;

public interface IEckImpl<T extends AKey> {
	
	/**
	 * A plain holder with two public, mutable array fields and no constructor. Both fields start
	 * null, so callers see only what an implementation sets.
	 */
	public static class EmvPinChangeData {
		public byte[] emv_pin_change_byte_sequence;
		public byte[] emv_mac;
	}
	
	public EmvPinChangeData translatePinblockForEmvPinChange(final String emv_scheme_id, final String pan,
			final String seq_num,
			final byte[] atc_or_random8bytes_for_integrity, final byte[] atc_or_random8bytes_for_confidentiality,
			final byte[] plain_text_message_data, final String old_encrypted_atm_pin_block,
			final String new_encrypted_atm_pin_block, final PinBlockFormat destination_pin_block_format,
			final IKey kwp, final IKey emk, final T eck, final IKey cak, final ICryptoConnection connection)
			throws XCrypto;

	/**
	 * In this derivation-data variant, three derivation strings and one diversification_data array
	 * replace the scheme id and the two atc_or_random8bytes arrays.
	 */
	public EmvPinChangeData translatePinblockForEmvPinChange(final String mk_derivation_data,
			final String sk_derivation_data, final String padmode, final String pan,
			final String seq_num, final byte[] diversification_data, final byte[] plain_text_message_data,
			final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block,
			final PinBlockFormat destination_pin_block_format, final IKey kwp, final IKey emk, final T eck,
			final IKey cak, final ICryptoConnection connection) throws XCrypto;

	EmvPinChangeData translatePinblockForUnionPayEmvPinChange(final String pan,
			final String seq_num, final byte[] atc, final byte[] plain_text_message_data,
			final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block,
			final PinBlockFormat destination_pin_block_format, final IKey kwp, final IKey emk, final T eck,
			final IKey cak, final ICryptoConnection connection) throws XCrypto;
}
