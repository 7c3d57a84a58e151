package belvidor.realtime.sdk.crypto;

/**
 * The configured value of a key attribute is not the one expected.
 */
public class XInvalidConfigData extends XKeyConfigError {

	public XInvalidConfigData(String name, String field, String value, String expected, String operation) {
		super(name, "invalid " + field + " '" + value + "', expected '" + expected + "'", operation);
	}

	public XInvalidConfigData(String name, String field, String value, String expected) {
		// This passes no operation, so the event record shows UNKNOWN as the operation.
		this(name, field, value, expected, null);
	}

	/** The configuration of the key is invalid; field and value may be null when not known. */
	public XInvalidConfigData(String name, String field, String value) {
		// The value appears only when field is non-null. A null value with a field shows as
		// 'null'.
		super(name, "invalid configuration" + (field == null ? "" : ": " + field + " '" + value + "'"), null);
	}
}
