/*
 * Declares a key group holding ECKs, each reachable by a string index through getEckAtIndex. It
 * also declares the three pin-change translations with a group key index added. Keys are passed as
 * plain IKey, and results are typed as the DES IDesEckImpl.EmvPinChangeData.
 */
package belvidor.realtime.sdk.crypto;

public interface IEckGroup extends IKeyGroup
{
	IEck getEckAtIndex(final String group_index) throws XCrypto;

	/**
	 * group_key_index sits between seq_num and the integrity array, a position that differs from
	 * IEck. Callers moving arguments across must insert it there.
	 */
	IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(final String emv_scheme_id, final String pan, final String seq_num
	    , final String group_key_index, final byte[] atc_or_random8bytes_for_integrity
	    , final byte[] atc_or_random8bytes_for_confidentiality, final byte[] plain_text_message_data, final String old_encrypted_atm_pin_block
	    , final String new_encrypted_atm_pin_block, final PinBlockFormat destination_pin_block_format, final IKey kwp, final IKey emk, final IKey cak)
	    throws XCrypto;

	public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(final String mk_derivation_data, final String sk_derivation_data
	    , final String padmode, final String pan, final String seq_num, final String group_key_index, final byte[] diversification_data
	    , final byte[] plain_text_message_data, final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block
	    , final PinBlockFormat destination_pin_block_format, final IKey kwp, final IKey emk, final IKey cak) throws XCrypto;

	/**
	 * Here the index parameter is named group_key_idx and follows seq_num.
	 */
	IDesEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange(final String pan,
			final String seq_num, final String group_key_idx, final byte[] atc, final byte[] plain_text_message_data,
			final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block,
			final PinBlockFormat destination_pin_block_format, final IKey kwp, final IKey emk, final IKey cak)
			throws XCrypto;
}
