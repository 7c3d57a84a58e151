package belvidor.realtime.sdk.crypto;

/**
 * The parity of a key is wrong.
 */
public class XKeyParityError extends XKeyConfigError {

	public XKeyParityError(String name, String operation, String description) {
		// description is the whole message text after the key name. Note the argument order
		// differs from the super call.
		super(name, description, operation);
	}
}
