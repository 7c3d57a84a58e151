package belvidor.realtime.sdk.crypto;

/**
 * No key with the name is configured.
 */
public class XKeyUnknown extends XKeyConfigError {

	public XKeyUnknown(String name, String type) {
		// type is one word of the message, for example "no DES key with this name is configured".
		super(name, "no " + type + " key with this name is configured", null);
	}
}
