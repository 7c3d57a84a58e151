package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The customer transaction cannot resume after its external processing.
 */
class XTmCustomerTranCannotResume extends XBelvidor
{
	private final String description;

	XTmCustomerTranCannotResume (String reason)
	{
		// Kept here because getMessage returns it rather than any superclass message.
		this.description = reason;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
