package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * Indicates that the crypto configuration (keys, HSMs, custom classes) is in error.
 */
public class XCryptoConfigError extends XCrypto {

	/** The description of the configuration error. */
	private final String description;

	/**
	 * For subclasses that build their own message. No event record is set, and getMessage falls
	 * back to the superclass message.
	 */
	protected XCryptoConfigError() {
		this.description = null;
	}

	public XCryptoConfigError(String description) {
		this.description = description;
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { "configuration", description }));
	}

	@Override
	public String getMessage() {
		return description != null ? description : super.getMessage();
	}
}
