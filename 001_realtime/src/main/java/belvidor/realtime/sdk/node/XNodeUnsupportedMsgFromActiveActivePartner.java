package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the driver does not handle a message from the active/active partner.
 */
public class XNodeUnsupportedMsgFromActiveActivePartner extends XBelvidor
{

	/**
	 * No detail is kept; every instance gives the same message.
	 */
	public XNodeUnsupportedMsgFromActiveActivePartner()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The message from the active/active partner is not supported.";
	}
}
