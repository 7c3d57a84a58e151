/*
 * Failure while loading profile matching configuration, built only with a message and cause.
 */
package belvidor.realtime.sdk.rules;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public class XProfileMatchingConfigLoadError extends XSoftwareFailure {

	public XProfileMatchingConfigLoadError(String message, Throwable cause) {
		super(message, cause);
	}

}
