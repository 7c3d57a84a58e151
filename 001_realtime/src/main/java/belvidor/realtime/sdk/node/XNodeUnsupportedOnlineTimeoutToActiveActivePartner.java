package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the driver does not handle the timeout of an online message to the active/active partner.
 */
public class XNodeUnsupportedOnlineTimeoutToActiveActivePartner extends XBelvidor
{

	/**
	 * No detail is kept: neither the message nor the partner appears in the text.
	 */
	public XNodeUnsupportedOnlineTimeoutToActiveActivePartner()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The timeout of an online message to the active/active partner is not supported.";
	}
}
