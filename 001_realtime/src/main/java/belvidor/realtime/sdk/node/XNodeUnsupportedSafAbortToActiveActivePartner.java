package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the driver does not handle the abort of a store-and-forward message to the active/active partner.
 */
public class XNodeUnsupportedSafAbortToActiveActivePartner extends XBelvidor
{

	/**
	 * No detail is kept: the aborted message does not appear in the text.
	 */
	public XNodeUnsupportedSafAbortToActiveActivePartner()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The abort of a store-and-forward message to the active/active partner is not supported.";
	}
}
