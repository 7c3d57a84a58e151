package belvidor.realtime.sdk.crypto;

/**
 * A key with the name already exists.
 */
public class XKeyAlreadyExists extends XKeyConfigError {

	public XKeyAlreadyExists(String name) {
		// No operation is known here, so the event record shows UNKNOWN.
		super(name, "the key already exists", null);
	}
}
