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

	/**
	 * @param sending true if the request could not be built, false if the response could not be
	 *                read
	 */
	public XCryptoMessageFailure(Throwable cause, boolean sending) {
		this(cause);
		// sending stays null with the one-argument constructor, which selects the generic message
		// below.
		this.sending = Boolean.valueOf(sending);
	}

	private Boolean sending;

	@Override
	public String getMessage() {
		if (sending != null) {
			return (sending.booleanValue() ? "The HSM request could not be built: " : "The HSM response could not be read: ") + getCause();
		}
		return "HSM message failure: " + getCause();
	}
}
