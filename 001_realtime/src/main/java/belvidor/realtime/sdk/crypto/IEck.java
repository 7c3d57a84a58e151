/*
 * Declares the three pin-change translations on an ECK key object: two EMV forms and one UnionPay
 * form. Compared with IEckImpl, they take neither an ECK nor an ICryptoConnection argument. Their
 * kwp, emk and cak are typed IKwp, IEmk and ICak rather than IKey. All three return the shared
 * IEckImpl.EmvPinChangeData.
 */
package belvidor.realtime.sdk.crypto;

public interface IEck extends IKey
{
	public IEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(final String emv_scheme_id, final String pan
			, final String seq_num, final byte[] atc_or_random8bytes_for_integrity
			, final byte[] atc_or_random8bytes_for_confidentiality, final byte[] plain_text_message_data, final String old_encrypted_atm_pin_block
			, final String new_encrypted_atm_pin_block, final PinBlockFormat destination_pin_block_format, final IKwp kwp, final IEmk emk, final ICak cak)
			throws XCrypto;

	public IEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(final String mk_derivation_data, final String sk_derivation_data, final String padmode
			, final String pan, final String seq_num, final byte[] diversification_data, final byte[] plain_text_message_data
			, final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block
			, final PinBlockFormat destination_pin_block_format, final IKwp kwp, final IEmk emk, final ICak cak) throws XCrypto;

	/**
	 * Unlike the other two, this is not declared public, which changes nothing because interface
	 * members are implicitly public.
	 */
	IEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange(final String pan,
			final String seq_num, final byte[] atc, final byte[] plain_text_message_data,
			final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block,
			final PinBlockFormat destination_pin_block_format, final IKwp kwp, final IEmk emk, final ICak cak)
			throws XCrypto;
}
