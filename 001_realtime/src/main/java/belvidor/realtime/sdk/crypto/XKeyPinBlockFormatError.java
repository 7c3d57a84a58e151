package belvidor.realtime.sdk.crypto;

/**
 * The PIN block format of a key is not supported.
 */
public class XKeyPinBlockFormatError extends XKeyConfigError {

	public XKeyPinBlockFormatError(String name, PinBlockFormat format, String operation) {
		// String.valueOf turns a null format into "null" instead of failing.
		this(name, String.valueOf(format), operation);
	}

	public XKeyPinBlockFormatError(String name, String format, String operation) {
		super(name, "PIN block format " + format + " is not supported", operation);
	}
}
