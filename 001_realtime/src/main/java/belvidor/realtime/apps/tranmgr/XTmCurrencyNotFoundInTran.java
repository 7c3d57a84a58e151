package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The transaction does not carry the currency that is needed.
 */
class XTmCurrencyNotFoundInTran extends XBelvidor
{
	private final String description;

	XTmCurrencyNotFoundInTran (String reason)
	{
		this.description = reason;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
