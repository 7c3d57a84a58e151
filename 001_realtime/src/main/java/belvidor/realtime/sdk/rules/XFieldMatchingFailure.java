/*
 * Checked failure during field matching; Profile.matches catches it, logs it and moves to the next
 * filter.
 */
package belvidor.realtime.sdk.rules;

public class XFieldMatchingFailure extends Exception {

	public XFieldMatchingFailure(String message) {
		super(message);
	}

	public XFieldMatchingFailure(Throwable cause) {
		super(cause);
	}

	public XFieldMatchingFailure(String message, Throwable cause) {
		super(message, cause);
	}

}
