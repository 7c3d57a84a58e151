package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the terminal application of a POS entity processor is not configured.
 */
public class XNodeTerminalApplicationUnknown extends XBelvidor
{

	/**
	 * No detail is kept; the message does not name the processor.
	 */
	public XNodeTerminalApplicationUnknown()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The terminal application is unknown.";
	}
}
