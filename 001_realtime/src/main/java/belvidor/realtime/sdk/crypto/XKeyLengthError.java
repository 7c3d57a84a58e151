package belvidor.realtime.sdk.crypto;

/**
 * The length of a key is not the one the operation requires.
 */
public class XKeyLengthError extends XKeyConfigError {

	public XKeyLengthError(String name) {
		super(name, "invalid key length", null);
	}

	public XKeyLengthError(String name, DesKeyLength length) {
		super(name, "invalid key length " + length, null);
	}

	public XKeyLengthError(String name, DesKeyLength length, DesKeyLengthSet expected, String operation) {
		// When expected is null, the expected lengths are left out of the message.
		super(name, "invalid key length " + length + (expected == null ? "" : ", expected " + expected), operation);
	}
}
