package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * An HSM message could not be built or parsed.
 */
public class XCryptoMessageFailure extends XCrypto {

	public XCryptoMessageFailure(Throwable cause) {
		initCause(cause);
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { "HSM message", String.valueOf(cause) }));
	}

	@Override
	public String getMessage() {
		return "HSM message failure: " + getCause();
	}
}
