/*
 * Reports a failed crypto database operation, keeping its operation label and the SQLException as
 * cause; both feed the event record and the message.
 */
package belvidor.realtime.sdk.crypto;

import java.sql.SQLException;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * A database operation of the crypto library failed.
 */
public class XCryptoDatabaseFailure extends XCrypto {

	private final String operation;

	public XCryptoDatabaseFailure(SQLException cause, String operation) {
		this.operation = operation;
		initCause(cause);
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { operation, String.valueOf(cause) }));
	}

	@Override
	public String getMessage() {
		// For example, operation "Insert key pair A1" gives "Database failure (Insert key pair
		// A1): " followed by the cause's string form.
		return "Database failure (" + operation + "): " + getCause();
	}
}
