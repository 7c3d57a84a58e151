package belvidor.realtime.sdk.crypto;

/**
 * The PIN is one of the weak (excluded) PINs.
 */
public class XWeakPin extends XKeyConfigError {

	public XWeakPin(String name) {
		super(name, "the PIN is in the excluded PIN table", null);
	}
}
