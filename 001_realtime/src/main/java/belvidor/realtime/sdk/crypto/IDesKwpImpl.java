/*
 * Fixes the PIN translation key contract to DES. The source kwp is a DesKey through the generic
 * parameter. The default bridge accepts any IKwp as destination, rejects AES, and casts it to
 * DesKey before forwarding.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public interface IDesKwpImpl extends IDesKeyImpl, IKwpImpl<DesKey> {
	public String translatePin(final String source_encrypted_pin, final DesKey destination_kwp, final String pan,
			final DesKey kwp, final ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError;

	@Override
	default String translatePin(String source_encrypted_pin, IKwp destination_kwp, String pan, DesKey kwp,
			ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		if (destination_kwp.isAesKey()) {
			throw new XSoftwareFailure("dst_kwp may not be an AesKey");
		}
		return translatePin(source_encrypted_pin, (DesKey) destination_kwp, pan, kwp, crypto_connection);
	}

}
