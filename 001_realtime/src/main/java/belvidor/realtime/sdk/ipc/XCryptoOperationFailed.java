package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when the security manager cannot encrypt or decrypt data.
 */
public class XCryptoOperationFailed extends XSoftwareFailure
{
	public XCryptoOperationFailed(String description)
	{
		super(description);
	}

	/**
	 * The cause is the failure the crypto call raised, kept so its stack trace shows with this
	 * one.
	 */
	public XCryptoOperationFailed(String description, Throwable cause)
	{
		super(description, cause);
	}
}
