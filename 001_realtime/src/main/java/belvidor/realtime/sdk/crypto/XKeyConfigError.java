package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 * A key is not configured as the operation on it requires. Carries the key name and the operation.
 */
public class XKeyConfigError extends XCryptoConfigError {

	private String name;
	private String operation;
	private String description;

	/**
	 * The fields stay null and no event record is set until record() or a setter runs.
	 */
	protected XKeyConfigError() {
	}

	/**
	 * @param name        the name of the key, may be null
	 * @param description what is wrong with the key
	 * @param operation   the operation that was attempted, may be null
	 */
	protected XKeyConfigError(String name, String description, String operation) {
		this.name = name;
		this.description = description;
		this.operation = operation;
		// This runs last, so the record carries all three fields.
		record();
	}

	/** (Re)builds the event record from the key name, operation and description. */
	protected void record() {
		// A null name or operation is shown as UNKNOWN. description goes in as given.
		super.setEventRecord(new CryptoOperationFailureException(new AContext[] { new CryptoKeyContext(name == null ? UNKNOWN : name) },
			new String[] { operation == null ? UNKNOWN : operation, description }));
	}

	public String getName() {
		return name;
	}

	/**
	 * The setter rebuilds the record so that it matches the new name.
	 */
	public void setName(String name) {
		this.name = name;
		record();
	}

	public String getOperation() {
		return operation;
	}

	/**
	 * The setter rebuilds the record so that it matches the new operation.
	 */
	public void setOperation(String operation) {
		this.operation = operation;
		record();
	}

	@Override
	public String getMessage() {
		// The operation part is left out when it is null, so the message ends at the description.
		return "Key " + (name == null ? UNKNOWN : name) + ": " + description
			+ (operation == null ? "" : " (operation: " + operation + ")");
	}
}
