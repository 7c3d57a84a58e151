/*
 * Binds the ECK pin-change contract to DES keys. Each of the three default methods overrides an
 * IEckImpl method that takes kwp, emk and cak as IKey. It refuses any AES key among the four,
 * casts those three to DesKey, and hands off to the matching abstract overload declared here,
 * which implementations provide. The eck argument already arrives as DesKey through the generic
 * parameter, so it is checked but not cast. Results are the nested DES EmvPinChangeData, which the
 * bridges return under the parent type.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public interface IDesEckImpl extends IDesKeyImpl, IEckImpl<DesKey> {

	/**
	 * Adds no members. Because it is a subclass, any instance returned by the DES overloads is
	 * assignable to IEckImpl.EmvPinChangeData, which lets the bridges return the result unchanged.
	 */
	public class EmvPinChangeData extends IEckImpl.EmvPinChangeData {
	}

	public EmvPinChangeData translatePinblockForEmvPinChange(final String emv_scheme_id, final String pan, final String seq_num,
			final byte[] atc_or_random8bytes_for_integrity,
			final byte[] atc_or_random8bytes_for_confidentiality, final byte[] plain_text_message_data,
			final String old_encrypted_atm_pin_block, final String new_encrypted_atm_pin_block,
			final PinBlockFormat destination_pin_block_format, final DesKey kwp, final DesKey emk,
			final DesKey eck, final DesKey cak, final ICryptoConnection connection) throws XCrypto;

	/**
	 * In this derivation-data form, mk_derivation_data, sk_derivation_data and padmode replace
	 * emv_scheme_id. A single diversification_data array replaces the two atc_or_random8bytes
	 * arrays.
	 */
	public EmvPinChangeData translatePinblockForEmvPinChange(final String mk_derivation_data, final String sk_derivation_data, final String padmode,
			final String pan, final String seq_num, final byte[] diversification_data,
			final byte[] plain_text_message_data, final String old_encrypted_atm_pin_block,
			final String new_encrypted_atm_pin_block, final PinBlockFormat destination_pin_block_format,
			final DesKey kwp, final DesKey emk, final DesKey eck, final DesKey cak, final ICryptoConnection connection)
			throws XCrypto;

	/**
	 * The UnionPay form needs only atc, with no scheme id or derivation data.
	 */
	EmvPinChangeData translatePinblockForUnionPayEmvPinChange(final String pan, final String seq_num,
			final byte[] atc, final byte[] plain_text_message_data, final String old_encrypted_atm_pin_block,
			final String new_encrypted_atm_pin_block, final PinBlockFormat destination_pin_block_format,
			final DesKey kwp, final DesKey emk, final DesKey eck, final DesKey cak, final ICryptoConnection connection)
			throws XCrypto;

	@Override
	default IEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(String emv_scheme_id, String pan,
			String seq_num, byte[] atc_or_random8bytes_for_integrity,
			byte[] atc_or_random8bytes_for_confidentiality, byte[] plain_text_message_data,
			String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, IKey kwp, IKey emk, DesKey eck, IKey cak,
			ICryptoConnection connection) throws XCrypto {
		// All four keys are tested, eck included, though only kwp, emk and cak are cast. Any null
		// key raises NullPointerException here, and the short-circuit stops at the first AES key
		// found.
		if (kwp.isAesKey() || emk.isAesKey() || eck.isAesKey() || cak.isAesKey()) {
			throw new XSoftwareFailure("KWP/EMK/ECK/CAK may not be an AesKey");
		}
		// The DesKey casts steer overload resolution to the abstract method above. Without them
		// the call would bind back to this default and recurse.
		return translatePinblockForEmvPinChange(emv_scheme_id, pan, seq_num,
				atc_or_random8bytes_for_integrity, atc_or_random8bytes_for_confidentiality, plain_text_message_data,
				old_encrypted_atm_pin_block, new_encrypted_atm_pin_block, destination_pin_block_format,
				(DesKey) kwp, (DesKey) emk, eck, (DesKey) cak, connection);
	}

	@Override
	default IEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(String mk_derivation_data,
			String sk_derivation_data, String padmode, String pan, String seq_num, byte[] diversification_data,
			byte[] plain_text_message_data, String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, IKey kwp, IKey emk, DesKey eck, IKey cak,
			ICryptoConnection connection) throws XCrypto {
		// Same guard and cast pattern as the scheme-id bridge.
		if (kwp.isAesKey() || emk.isAesKey() || eck.isAesKey() || cak.isAesKey()) {
			throw new XSoftwareFailure("KWP/EMK/ECK/CAK may not be an AesKey");
		}
		return translatePinblockForEmvPinChange(mk_derivation_data, sk_derivation_data, padmode, pan, seq_num, diversification_data,
				plain_text_message_data, old_encrypted_atm_pin_block, new_encrypted_atm_pin_block, destination_pin_block_format,
				(DesKey) kwp, (DesKey) emk, eck, (DesKey) cak, connection);
	}

	@Override
	default IEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange(String pan, String seq_num,
			byte[] atc, byte[] plain_text_message_data, String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, PinBlockFormat destination_pin_block_format, IKey kwp, IKey emk,
			DesKey eck, IKey cak, ICryptoConnection connection) throws XCrypto {
		if (kwp.isAesKey() || emk.isAesKey() || eck.isAesKey() || cak.isAesKey()) {
			throw new XSoftwareFailure("KWP/EMK/ECK/CAK may not be an AesKey");
		}
		// Forwards all arguments in their original order; only the three IKey keys change static
		// type.
		return translatePinblockForUnionPayEmvPinChange(pan, seq_num, atc, plain_text_message_data,
				old_encrypted_atm_pin_block, new_encrypted_atm_pin_block, destination_pin_block_format,
				(DesKey) kwp, (DesKey) emk, eck, (DesKey) cak, connection);
	}
	
}
