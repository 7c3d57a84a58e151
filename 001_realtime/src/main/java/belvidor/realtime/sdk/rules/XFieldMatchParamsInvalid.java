/*
 * Invalid field match parameters; being an XFieldMatchingFailure, Profile.matches catches it and
 * skips that filter.
 */
package belvidor.realtime.sdk.rules;

public class XFieldMatchParamsInvalid extends XFieldMatchingFailure {

	public XFieldMatchParamsInvalid(String message) {
		super(message);
	}

	public XFieldMatchParamsInvalid(Throwable cause) {
		super(cause);
	}

	public XFieldMatchParamsInvalid(String message, Throwable cause) {
		super(message, cause);
	}

}
