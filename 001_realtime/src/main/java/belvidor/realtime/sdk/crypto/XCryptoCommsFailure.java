/*
 * Reports an HSM communication failure by a free-text description, which serves both as the
 * exception message and as the second detail of its event record under an unknown key context.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * Communication with the HSM failed.
 */
public class XCryptoCommsFailure extends XCrypto {

	private final String description;

	public XCryptoCommsFailure(String description) {
		this.description = description;
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { "HSM communication", description }));
	}

	@Override
	public String getMessage() {
		// A null description gives a null message.
		return description;
	}
}
