package belvidor.realtime.sdk.crypto;

/**
 * A PIN block is not valid for its format.
 */
public class XInvalidPinBlock extends XKeyConfigError {

	public XInvalidPinBlock(String name, PinBlockFormat format, String description) {
		// There is no operation here, so the record shows UNKNOWN. A null format prints as "null".
		super(name, "invalid PIN block (format " + format + "): " + description, null);
	}

	/**
	 * This one is used when the PIN block format is not known.
	 */
	public XInvalidPinBlock(String name, String description, String operation) {
		super(name, "invalid PIN block: " + description, operation);
	}
}
