package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the driver does not handle a message from the transaction manager.
 */
public class XNodeUnsupportedMsgFromTranmgr extends XBelvidor
{

	/**
	 * Carries no detail, so the message cannot say which message was refused.
	 */
	public XNodeUnsupportedMsgFromTranmgr()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The message from the transaction manager is not supported.";
	}
}
