package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when the check digits of an encryption key do not match the ones stored with it.
 */
public class XCheckDigitValidationFailed extends XSoftwareFailure
{
	public XCheckDigitValidationFailed(String description)
	{
		super(description);
	}

	/**
	 * Keeps the underlying failure as the cause, so its stack trace is reported along with this
	 * one.
	 */
	public XCheckDigitValidationFailed(String description, Throwable cause)
	{
		super(description, cause);
	}
}
