package belvidor.realtime.sdk.crypto;

/**
 * The key needs a parent key, and none is configured.
 */
public class XNoParentKeyConfigured extends XKeyConfigError {

	public XNoParentKeyConfigured(String name) {
		// No operation is known here, so the event record shows UNKNOWN.
		super(name, "no parent key is configured", null);
	}
}
