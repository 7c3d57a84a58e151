/*
 * Builds routing trace events for a transaction and hands them to the event recorder. Each
 * specific logger first checks the trace_routing_info setting and returns without work when it is
 * off; log itself does not check it, so a direct caller must. Summary and detail texts share one
 * argument array and pick their values by position.
 */
package belvidor.realtime.apps.tranmgr;

import java.util.List;

import belvidor.realtime.sdk.card.CardScheme;
import belvidor.realtime.sdk.card.NetworkProgram;
import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrRoutingInfo;

/**
 * Records how the routing of a transaction went, as informational events, when the Transaction Manager
 * traces routing information (belvidor.tranmgr.trace_routing_info).
 */
class RoutingLog
{
	/**
	 * Positions: 1 is the transaction number, 2 the routing type, 3 the summary; tran 42, type
	 * "BIN" and summary "Best route candidate selected" give "Tran 42: [ROUTING BIN] Best route
	 * candidate selected".
	 */
	static final String TITLE_TEMPLATE = "Tran %1$s: [ROUTING %2$s] %3$s";

	static boolean shouldLog ()
	{
		return SystemProperties.shouldTraceRoutingInfo ();
	}

	/**
	 * Records the summary (the event's title) and the detail, both format strings over the arguments.
	 */
	static void log (RouteTranProxy route_tran_proxy, String routing_type, String summary, String detail, Object[] arguments)
	{
		// Null or empty arguments leave both texts unformatted, so a '%' inside them is not read
		// as a format code.
		if (arguments != null && arguments.length > 0)
		{
			summary = String.format (summary, arguments);
			detail = String.format (detail, arguments);
		}
		String title = String.format (TITLE_TEMPLATE, route_tran_proxy.tran.db.tran_nr, routing_type, summary);
		EventRecorder.recordEvent (new TranmgrRoutingInfo (
			new AContext[] {new TransactionContext (route_tran_proxy.tran.db)}, new Object[] {title, detail, ""}, null));
	}

	static void logBestRouteCandidateSelected (RouteTranProxy route_tran_proxy, RouteCandidate best_candidate,
		List<RouteCandidate> discarded_candidates)
	{
		if (!shouldLog ())
		{
			return;
		}
		StringBuilder detail = new StringBuilder ("Selected the route candidate [" + best_candidate + "].");
		if (discarded_candidates == null || discarded_candidates.isEmpty ())
		{
			detail.append (" There were no other route candidates.");
		}
		else
		{
			for (RouteCandidate candidate : discarded_candidates)
			{
				detail.append (" Discarded the route candidate [" + candidate + "].");
			}
		}
		// Passes null arguments, so the candidates' toString text, which may hold any characters,
		// is never formatted.
		log (route_tran_proxy, best_candidate.getRoutingType (), "Best route candidate selected", detail.toString (), null);
	}

	static void logExcludedNetworkNoConversion (RouteTranProxy route_tran_proxy, String routing_type,
		EConversionDecision conversion_decision, NetworkProgram network_program, PricingGroup pricing_group,
		CardScheme card_scheme, String routing_group_display_name)
	{
		if (!shouldLog ())
		{
			return;
		}
		// Argument positions: 1 network, 2 network program, 3 routing group display name, 4 card
		// product name, 5 conversion decision, 6 pricing group name; the summary uses 1, 3 and 4,
		// the detail 1, 2, 5 and 6.
		log (route_tran_proxy, routing_type,
			"Excluding a route candidate for network '%1$s' via routing group '%3$s' using card product '%4$s'",
			"Excluding network '%1$s [%2$s]' because the transaction cannot be converted for it (%5$s, pricing group '%6$s').",
			new Object[] {network_program.getNetwork (), network_program, routing_group_display_name,
				card_scheme.getCardProductName (), conversion_decision, pricing_group.getPricingGroupName ()});
	}

	static void logIncludedNetwork (RouteTranProxy route_tran_proxy, String routing_type, EConversionDecision conversion_decision,
		NetworkProgram network_program, String routing_group_display_name, String card_product_name)
	{
		if (!shouldLog ())
		{
			return;
		}
		// Same positions without the pricing group; the detail uses 1, 2 and 5.
		log (route_tran_proxy, routing_type,
			"Including a route candidate for network '%1$s' via routing group '%3$s' using card product '%4$s'",
			"Including network '%1$s [%2$s]' (%5$s).",
			new Object[] {network_program.getNetwork (), network_program, routing_group_display_name, card_product_name,
				conversion_decision});
	}
}
