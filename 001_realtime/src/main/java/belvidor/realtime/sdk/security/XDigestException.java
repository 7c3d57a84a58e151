/*
 * An exception whose message is a fixed description, or, when built from a cause, the cause's
 * toString, which also becomes its cause.
 */
package belvidor.realtime.sdk.security;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A digest could not be computed.
 */
public class XDigestException extends XBelvidor
{
	private final String description;

	public XDigestException(String description)
	{
		this.description = description;
	}

	public XDigestException(Exception cause)
	{
		this.description = String.valueOf(cause);
		initCause(cause);
	}

	public String getMessage()
	{
		return description;
	}
}
