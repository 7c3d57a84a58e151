package belvidor.realtime.sdk.crypto;

/**
 * A key index is out of the range the key group allows.
 */
public class XInvalidKeyIndex extends XKeyConfigError {

	public XInvalidKeyIndex(String name, String index, String min, String max, String operation) {
		// The bounds are text. For example, index 12 with range 0 and 9 reads "key index 12 is not
		// within 0..9".
		super(name, "key index " + index + " is not within " + min + ".." + max, operation);
	}
}
