package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The customer transaction of an external processing response is not waiting for it.
 */
class XTmCustomerTranUnexpectedState extends XBelvidor
{
	private final String description;

	XTmCustomerTranUnexpectedState (String reason)
	{
		// The caller's reason is returned unchanged as the message; nothing is appended.
		this.description = reason;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
