/*
 * Specialises the Visa PIN verification key contract to DesKey. It declares generatePin,
 * generatePvv and verifyPin over DES keys, each with a kvp_index. Three defaults take the PIN key
 * as IKey or IKwp, reject AES, cast and forward to those methods.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public interface IDesKvpVisaImpl extends IDesKeyImpl, IKvpVisaImpl<DesKey>
{
	/**
	 * Because this returns void, out_pvv, clear_text_pin and encrypted_pin_block are the only
	 * channels through which values reach the caller.
	 */
	public void generatePin(final int kvp_index, final String pan, final DesKwp kwp_for_output_pinblock, final StringBuffer out_pvv
	    , final StringBuffer clear_text_pin, final StringBuffer encrypted_pin_block, final DesKey kvp, final ICryptoConnection connection)
	    throws XCrypto, XPossibleKeySyncError;

	public String generatePvv(final int kvp_index, final String encrypted_pin_block, final String pan, final DesKey kwp, final DesKey kvp
	    , final ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError;

	public boolean verifyPin(final int kvp_index, final String encrypted_pin_block, final String pan, final String pvv
	    , final DesKey kwp, final DesKey kvp, final ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError;

	@Override
	default void generatePin(int kvp_index, String pan, IKwp kwp_for_output_pinblock, StringBuffer out_pvv,
			StringBuffer clear_text_pin, StringBuffer encrypted_pin_block, DesKey kvp, ICryptoConnection connection)
			throws XCrypto, XPossibleKeySyncError {
		// kwp_for_output_pinblock arrives as IKwp and is cast to DesKwp only once it is known not
		// to be AES.
		if (kwp_for_output_pinblock.isAesKey()) {
			throw new XSoftwareFailure("kwp_for_output_pinblock may not be an AesKey");
		}
		generatePin(kvp_index, pan, (DesKwp) kwp_for_output_pinblock, out_pvv, clear_text_pin, encrypted_pin_block, kvp, connection);
	}

	@Override
	default String generatePvv(int kvp_index, String encrypted_pin_block, String pan, IKey kwp, DesKey kvp,
			ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp may not be an AesKey");
		}
		// The DesKey cast routes to the abstract generatePvv; the uncast call would recurse into
		// this default.
		return generatePvv(kvp_index, encrypted_pin_block, pan, (DesKey) kwp, kvp, crypto_connection);
	}

	@Override
	default boolean verifyPin(int kvp_index, String encrypted_pin_block, String pan, String pvv,
			IKey kwp, DesKey kvp, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp may not be an AesKey");
		}
		return verifyPin(kvp_index, encrypted_pin_block, pan, pvv, (DesKey) kwp, kvp, crypto_connection);
	}
}
