/*
 * Mirrors IEmk for a group of EMKs: getEmkAtIndex fetches one by string index. Each calculation
 * takes a group_key_index, placed after seq_num or, in the derivation form, after pan.
 */
package belvidor.realtime.sdk.crypto;

public interface IEmkGroup extends IKeyGroup
{
	IEmk getEmkAtIndex(final String group_index) throws XCrypto;

	byte[] calculateIntegrityValue(final String emv_scheme_id, final String pan, final String seq_num
	    , final String group_key_index, final byte[] atc_or_random8bytes_for_integrity
	    , final byte[] plain_text_message_data) throws XCrypto;

	byte[] calculateIntegrityValue(final String mk_derivation_data, final String sk_derivation_data, final String padmode
	    , final String pan, final String group_key_index, final byte[] plain_text_and_confidentiality_pin_block
	    , final byte[] plain_text_message_data) throws XCrypto;

	byte[] calculateUnionPayIntegrityValue(final String pan, final String seq_num, final String group_key_index, final byte[] atc,
			final byte[] plain_text_message_data) throws XCrypto;
}
