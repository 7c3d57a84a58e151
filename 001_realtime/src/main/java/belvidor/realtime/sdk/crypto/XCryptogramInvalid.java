package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * A cryptogram (ARQC, MAC ...) did not verify.
 */
public class XCryptogramInvalid extends XCrypto {

	private final byte[] cryptogram;

	public XCryptogramInvalid(byte[] cryptogram) {
		// The field must be set before the event record is built, because the record's text comes
		// from getMessage, which reads it.
		this.cryptogram = cryptogram;
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { "verify cryptogram", getMessage() }));
	}

	@Override
	public String getMessage() {
		return "Invalid cryptogram " + (cryptogram == null ? "<none>" : Transform.getString(Transform.fromBinDataToHexData(cryptogram)));
	}
}
