package belvidor.realtime.sdk.crypto;

/**
 * The PIN is one of the weak (excluded) PINs.
 */
public class XWeakPin extends XKeyConfigError {

	public XWeakPin(String name, String field, String operation) {
		// field is one word of the message, for example "PIN" reads "the PIN is in the excluded
		// PIN table".
		super(name, "the " + field + " is in the excluded PIN table", operation);
	}
}
