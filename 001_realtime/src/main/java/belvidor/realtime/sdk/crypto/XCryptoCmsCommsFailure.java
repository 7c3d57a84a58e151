/*
 * Wraps a failure talking to the certificate manager: the cause becomes the exception's cause and,
 * as text, the second detail of an event record under an unknown key context.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * Communication with the certificate manager (CMS) failed.
 */
public class XCryptoCmsCommsFailure extends XCrypto {

	public XCryptoCmsCommsFailure(Exception cause) {
		initCause(cause);
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { "certificate manager communication", String.valueOf(cause) }));
	}

	@Override
	public String getMessage() {
		// Built from the cause on each call, not stored.
		return "Certificate manager communication failed: " + getCause();
	}
}
