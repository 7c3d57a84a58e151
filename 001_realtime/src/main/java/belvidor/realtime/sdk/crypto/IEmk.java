/*
 * Declares three integrity value calculations on an EMK key, each returning bytes. There is a
 * scheme-id form, a derivation-data form that takes a combined plain text and confidentiality PIN
 * block, and a UnionPay form that takes atc.
 */
package belvidor.realtime.sdk.crypto;

public interface IEmk extends IKey
{
	public byte[] calculateIntegrityValue(final String emv_scheme_id, final String pan, final String seq_num
	    , final byte[] atc_or_random8bytes_for_integrity
	    , final byte[] plain_text_message_data) throws XCrypto;

	public byte[] calculateIntegrityValue(final String mk_derivation_data, final String sk_derivation_data, final String padmode
	    , final String pan, final byte[] plain_text_and_confidentiality_pin_block, final byte[] plain_text_message_data)
	    throws XCrypto;

	public byte[] calculateUnionPayIntegrityValue(final String pan, final String seq_num, final byte[] atc, final byte[] plain_text_message_data) throws XCrypto;

}
