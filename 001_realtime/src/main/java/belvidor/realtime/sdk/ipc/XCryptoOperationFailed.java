package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the security manager cannot encrypt or decrypt data.
 */
public class XCryptoOperationFailed extends XBelvidor
{
	private final String description;

	public XCryptoOperationFailed(String description)
	{
		super();
		this.description = description;
	}

	public XCryptoOperationFailed(String description, Throwable cause)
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
