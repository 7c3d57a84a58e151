package belvidor.realtime.apps.tranmgr;

/**
 * The best route for the card cannot be chosen: two candidates are equally good; the transaction is declined (92).
 */
class XTmRoutesIndistinguishable extends XTmDeclineTran
{
	XTmRoutesIndistinguishable (RouteTranProxy route_tran_proxy, RouteCandidate best_candidate, RouteCandidate other_candidate)
	{
		super.init (route_tran_proxy.tran, "92");
		// Both candidates print through their toString, so the message shows the pair that tied.
		super.setEventRecord (createDeclineEvent (route_tran_proxy.tran, "The best route for the card cannot be chosen: two candidates are equally good: ["
			+ best_candidate + "] and [" + other_candidate + "]"));
	}
}
