package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when an encryption key of the security manager cannot be obtained or used.
 */
public class XEncryptionKeyError extends XBelvidor
{
	private final String description;

	public XEncryptionKeyError(String description)
	{
		super();
		this.description = description;
	}

	public XEncryptionKeyError(String description, Throwable cause)
	{
		this(description);
		// The cause is attached after construction, since the superclass constructor used here
		// takes none.
		initCause(cause);
	}

	/**
	 * The message is the description alone, whatever the superclass would build.
	 */
	@Override
	public String getMessage()
	{
		return description;
	}
}
