package belvidor.realtime.apps.tranmgr;

/**
 * The best route for the card cannot be chosen: two candidates have no routing priorities that tell them apart; the transaction is declined (92).
 */
class XTmNoRoutingPriorities extends XTmDeclineTran
{
	XTmNoRoutingPriorities (RouteTranProxy route_tran_proxy, RouteCandidate best_candidate, RouteCandidate other_candidate)
	{
		super.init (route_tran_proxy.tran, "92");
		// Both candidates print through their toString, so the message shows which two routes lack
		// priorities.
		super.setEventRecord (createDeclineEvent (route_tran_proxy.tran, "The best route for the card cannot be chosen: two candidates have no routing priorities that tell them apart: ["
			+ best_candidate + "] and [" + other_candidate + "]"));
	}
}
