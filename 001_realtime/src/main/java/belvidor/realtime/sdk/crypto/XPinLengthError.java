package belvidor.realtime.sdk.crypto;

/**
 * The length of a PIN is not allowed.
 */
public class XPinLengthError extends XKeyConfigError {

	public XPinLengthError(String name, String description) {
		// The caller's description is the whole message text after the key name.
		super(name, description, null);
	}
}
