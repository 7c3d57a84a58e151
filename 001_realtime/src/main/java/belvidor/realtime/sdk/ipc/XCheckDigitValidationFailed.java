package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the check digits of an encryption key do not match the ones stored with it.
 */
public class XCheckDigitValidationFailed extends XBelvidor
{
	private final String description;

	public XCheckDigitValidationFailed(String description)
	{
		super();
		this.description = description;
	}

	public XCheckDigitValidationFailed(String description, Throwable cause)
	{
		this(description);
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		return description;
	}
}
