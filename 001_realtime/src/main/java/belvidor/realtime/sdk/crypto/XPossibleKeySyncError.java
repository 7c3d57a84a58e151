/*
 * Signals an HSM command whose result code suggests the keys of the two parties are out of step.
 * It keeps the command code, the result code and an optional underlying crypto error. The
 * constructor links that error as the cause and records a failure event under an unknown key name.
 * getMessage adds the underlying error's message when there is one.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * An HSM command failed in a way that suggests the keys of the two parties are out of step.
 */
public class XPossibleKeySyncError extends XCrypto {

	private final String command_code;
	private final String result_code;
	private final XCrypto exception;

	public XPossibleKeySyncError(String command_code, String result_code) {
		this(command_code, result_code, null);
	}

	public XPossibleKeySyncError(String command_code, String result_code, XCrypto exception) {
		this.command_code = command_code;
		this.result_code = result_code;
		this.exception = exception;
		// initCause is called only for a non-null error, so the two-argument constructor leaves
		// the cause unset.
		if (exception != null) {
			initCause(exception);
		}
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(UNKNOWN) },
			new String[] { command_code, "possible key synchronization error, result " + result_code }));
	}

	public String getCommandCode() {
		return command_code;
	}

	public String getResultCode() {
		return result_code;
	}

	/** The underlying error (PIN block, parity ...), or null. */
	public XCrypto getException() {
		return exception;
	}

	@Override
	public String getMessage() {
		return "Command " + command_code + " returned " + result_code + ": possible key synchronization error"
			+ (exception == null ? "" : " (" + exception.getMessage() + ")");
	}
}
