package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * The HSM refused or failed an operation.
 */
public class XCryptoHsmFailure extends XCrypto {

	private final String description;

	/**
	 * Protected, so instances come from the factories below. A null name or operation becomes
	 * UNKNOWN in the event record. The message holds only the description.
	 */
	protected XCryptoHsmFailure(String name, String description, String operation) {
		this.description = description;
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(name == null ? UNKNOWN : name) },
			new String[] { operation == null ? UNKNOWN : operation, description }));
	}

	@Override
	public String getMessage() {
		return description;
	}

	/** The HSM reported an internal failure for a command. */
	public static XCryptoHsmFailure getInternalHsmFailure(String name, String command, String error_code, String operation) {
		// command and error_code appear in the message as given.
		return new XCryptoHsmFailure(name, "HSM internal failure: command " + command + " returned error " + error_code, operation);
	}

	/** The HSM is not authorized for the operation. */
	public static XCryptoHsmFailure getOperationNotAuthorized(String operation) {
		return new XCryptoHsmFailure(null, "The HSM is not authorized to perform: " + operation, operation);
	}

	/** The HSM type does not support the operation. */
	public static XCryptoHsmFailure getOperationNotSupported(HsmType hsm_type, String operation) {
		// hsm_type is printed through its toString.
		return new XCryptoHsmFailure(null, "The " + hsm_type + " HSM does not support: " + operation, operation);
	}

	/** The HSM type does not support the operation. */
	public static XCryptoHsmFailure getOperationNotSupported(String operation) {
		// For when the HSM type is not known.
		return new XCryptoHsmFailure(null, "The HSM does not support: " + operation, operation);
	}
}
