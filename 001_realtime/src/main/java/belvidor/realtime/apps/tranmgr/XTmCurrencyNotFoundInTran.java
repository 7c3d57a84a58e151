package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The transaction does not carry the currency that is needed (unchecked: RouteProvider's
 * canApplyLeastCostRouting reads the requested amount undeclared, after checking the currency).
 */
class XTmCurrencyNotFoundInTran extends XSoftwareFailure
{
	XTmCurrencyNotFoundInTran (String reason)
	{
		// The reason becomes the failure's description; the transaction itself is not kept.
		super (reason);
	}
}
