package belvidor.realtime.sdk.crypto;

/**
 * The check digits of a key do not match the expected ones.
 */
public class XCheckDigitsFailure extends XKeyConfigError {

	public XCheckDigitsFailure(String name, String expected, String returned) {
		// No operation is recorded. The message puts the returned digits before the expected ones.
		super(name, "check digits " + returned + " do not match " + expected, null);
	}
}
