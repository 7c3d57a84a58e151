package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The customer transaction of an external processing response could not be loaded.
 */
class XTmCustomerTranCouldNotBeLoaded extends XBelvidor
{
	private final String description;

	XTmCustomerTranCouldNotBeLoaded (String reason)
	{
		// The no-argument superclass constructor runs, so getMessage must return this reason
		// itself.
		this.description = reason;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
