/*
 * Keeps a fixed message and records the underlying failure as the cause, so callers get both this
 * text and the original stack trace.
 */
package belvidor.realtime.apps.cbp.termcounts;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Terminal counts could not be read or persisted.
 */
public class XTerminalCount extends XBelvidor
{
	private String message;

	public XTerminalCount(String message, Throwable cause)
	{
		this.message = message;
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
