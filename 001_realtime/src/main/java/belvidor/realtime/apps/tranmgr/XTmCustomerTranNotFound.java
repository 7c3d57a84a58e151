package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The customer transaction of an external processing response is not found.
 */
class XTmCustomerTranNotFound extends XBelvidor
{
	private final String description;

	XTmCustomerTranNotFound (String reason)
	{
		// The caller's reason is the whole message; no transaction number is added.
		this.description = reason;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
