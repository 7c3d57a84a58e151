package belvidor.realtime.apps.tranmgr;

/**
 * The transaction must be routed by its application identifier (AID), but no transaction profile with an
 * AID routing rule matched it; the transaction is declined (92).
 */
class XTmRouteNotFoundPerAID extends XTmDeclineTran
{
	XTmRouteNotFoundPerAID (RouteTranProxy route_tran_proxy)
	{
		// Response code 92, the same as when two routes cannot be told apart.
		super.init (route_tran_proxy.tran, "92");
		super.setEventRecord (createDeclineEvent (route_tran_proxy.tran,
			"The transaction requires routing by AID, but no route of a transaction profile with an AID routing rule matched it"));
	}
}
