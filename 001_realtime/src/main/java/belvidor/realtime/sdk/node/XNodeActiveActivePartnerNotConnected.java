package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a message is for the active/active partner but the partner is not connected.
 */
public class XNodeActiveActivePartnerNotConnected extends XBelvidor
{

	/**
	 * Carries no detail; every instance gives the same message.
	 */
	public XNodeActiveActivePartnerNotConnected()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The active/active partner is not connected.";
	}
}
