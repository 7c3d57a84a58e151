package belvidor.realtime.sdk.crypto;

/**
 * The data supplied for an operation on a key is invalid.
 */
public class XInvalidData extends XKeyConfigError {

	/**
	 * name, field and operation may be null. A null name and operation show as UNKNOWN in the
	 * record.
	 */
	public XInvalidData(String name, String field, String description, String operation) {
		super(name, "invalid " + field + ": " + description, operation);
	}
}
