/*
 * Specialises the IBM-style PIN verification key operations to DesKey. Three abstract methods take
 * DES working keys. Three defaults accept the PIN key as IKey, reject AES, cast and forward; kvp
 * is a DesKey in both forms. generatePin hands back values through caller-supplied StringBuffers,
 * while generatePinOffset and verifyPin return their result.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public interface IDesKvpIbmImpl extends IDesKeyImpl, IKvpIbmImpl<DesKey>
{
	/**
	 * Because this returns void, the pin_offset, clear_text_pin and encrypted_pin_block
	 * StringBuffers are where any generated values can come back to the caller. The key here is
	 * typed DesKwp, not DesKey.
	 */
	public void generatePin(final int pin_length, final String pan, final String decimalization_table, final String validation_data, final DesKwp kwp
	    , final StringBuffer pin_offset, final StringBuffer clear_text_pin, final StringBuffer encrypted_pin_block
	    , final DesKey kvp, final ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;

	public String generatePinOffset(final String encrypted_pin_block, final int pin_length, final String pan,
	    final String decimalization_table, final String validation_data, final DesKey kwp, final DesKey kvp, final ICryptoConnection crypto_connection)
	    throws XCrypto, XPossibleKeySyncError;

	public boolean verifyPin(final String encrypted_pin_block, final String pan, final String pin_offset, final String decimalization_table
	    , final String validation_data, final DesKey kwp, final DesKey kvp, final ICryptoConnection crypto_connection)
	    throws XCrypto, XPossibleKeySyncError;

	@Override
	default void generatePin(
			int pin_length,
			String pan,
			String decimalization_table,
			String validation_data,
			IKey kwp_for_output_pinblock,
			StringBuffer pin_offset,
			StringBuffer clear_text_pin,
			StringBuffer encrypted_pin_block,
			DesKey kvp,
			ICryptoConnection connection
	) throws XCrypto, XPossibleKeySyncError {
		// The guard runs before the cast to DesKwp, which is a narrower type than the DesKey that
		// the other two bridges cast to.
		if (kwp_for_output_pinblock.isAesKey()) {
			throw new XSoftwareFailure("kwp_for_output_pinblock may not be an AesKey");
		}
		generatePin(pin_length, pan, decimalization_table, validation_data,
				(DesKwp) kwp_for_output_pinblock, pin_offset, clear_text_pin, encrypted_pin_block, kvp, connection);
	}

	@Override
	default String generatePinOffset(
			String encrypted_pin_block,
			int pin_length,
			String pan,
			String decimalization_table,
			String validation_data,
			IKey kwp,
			DesKey kvp,
			ICryptoConnection crypto_connection
	) throws XCrypto, XPossibleKeySyncError {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp may not be an AesKey");
		}
		// The cast to DesKey selects the abstract overload; passing the IKey unchanged would call
		// this default again.
		return generatePinOffset(encrypted_pin_block, pin_length, pan, decimalization_table, validation_data, (DesKey) kwp, kvp, crypto_connection);
	}

	@Override
	default boolean verifyPin(
			String encrypted_pin_block,
			String pan,
			String pin_offset,
			String decimalization_table,
			String validation_data,
			IKey kwp,
			DesKey kvp,
			ICryptoConnection crypto_connection
	) throws XCrypto, XPossibleKeySyncError {
		// Same AES guard as generatePinOffset; the boolean from the DES overload is returned
		// unchanged.
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp may not be an AesKey");
		}
		return verifyPin(encrypted_pin_block, pan, pin_offset, decimalization_table, validation_data, (DesKey) kwp, kvp, crypto_connection);
	}
	
}
