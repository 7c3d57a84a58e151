package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.card.CardScheme;
import belvidor.realtime.sdk.card.NetworkProgram;
import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.card.TotalsGroup;

/**
 * A route that a card transaction could take: the route of one card scheme of the card (its totals group
 * and transaction group) with the priority of the scheme's BIN list supplier in the routing group, and,
 * under Advanced Least Cost Routing, the network program and the fee it costs.
 */
class RouteCandidate
{
	private Route				route;
	private CardScheme			card_scheme;
	private TotalsGroup			totals_group;
	private TransactionGroup	tran_group;
	private String				extended_tran_type;
	private int					priority;
	private NetworkProgram		network_program = null;
	/**
	 * Compared only when both candidates have a network program.
	 */
	private double				network_fee = 0.0;
	private PricingGroup		pricing_group = null;
	private EConversionType		conversion_type = EConversionType.NO_CONVERSION;
	private String				routing_type = null;

	RouteCandidate (Route route, CardScheme card_scheme, TotalsGroup totals_group, TransactionGroup tran_group,
		String extended_tran_type, int priority)
	{
		this.route = route;
		this.card_scheme = card_scheme;
		this.totals_group = totals_group;
		this.tran_group = tran_group;
		this.extended_tran_type = extended_tran_type;
		this.priority = priority;
	}

	RouteCandidate (Route route, CardScheme card_scheme, TotalsGroup totals_group, TransactionGroup tran_group,
		String extended_tran_type, int priority, NetworkProgram network_program, double network_fee, PricingGroup pricing_group)
	{
		this (route, card_scheme, totals_group, tran_group, extended_tran_type, priority);
		this.network_program = network_program;
		this.network_fee = network_fee;
		this.pricing_group = pricing_group;
	}

	Route getRoute ()
	{
		return route;
	}

	CardScheme getCardScheme ()
	{
		return card_scheme;
	}

	TotalsGroup getTotalsGroup ()
	{
		return totals_group;
	}

	NetworkProgram getNetworkProgram ()
	{
		return network_program;
	}

	EConversionType getConversionType ()
	{
		return conversion_type;
	}

	void setConversionType (EConversionType conversion_type)
	{
		this.conversion_type = conversion_type;
	}

	String getRoutingType ()
	{
		return routing_type;
	}

	void setRoutingType (String routing_type)
	{
		this.routing_type = routing_type;
	}

	/**
	 * Whether this candidate is a better route than <code>other</code>: any candidate is better than none;
	 * of two candidates with network fees the cheaper one; otherwise the one whose BIN list supplier has
	 * the higher priority (the lower number) in the routing group. Candidates of the same route are equal
	 * (this one is not better).
	 * 
	 * @throws XCouldNotCompareRoutes if the candidates go to different routes and neither fee nor priority
	 *             tells them apart
	 */
	boolean isBetterThan (RouteCandidate other) throws XCouldNotCompareRoutes
	{
		if (other == null)
		{
			return true;
		}
		// Fees decide only when both candidates have a network program. For example, a fee of 0.15
		// beats 0.20 whatever the priorities.
		if (network_program != null && other.network_program != null && network_fee != other.network_fee)
		{
			return network_fee < other.network_fee;
		}
		if (priority != other.priority)
		{
			// -1 is no priority. It loses to any set priority, for example 5 beats -1.
			if (priority == -1 || other.priority == -1)
			{
				return other.priority == -1;
			}
			// The lower number wins: priority 1 beats 3.
			return priority < other.priority;
		}
		// The same Route object. Equal candidates are not better, so the first one found is kept.
		if (route == other.route)
		{
			return false;
		}
		// Different routes with the same fee standing and priority cannot be ordered.
		throw new XCouldNotCompareRoutes (this, other);
	}

	@Override
	public String toString ()
	{
		return "route " + route + ", card product " + card_scheme.getCardProductName () + ", totals group "
			+ totals_group.getTotalsGroupName () + ", transaction group " + (tran_group == null ? "ALL" : tran_group.getName ())
			+ ", extended transaction type " + extended_tran_type + ", priority " + priority
			+ (network_program == null ? "" : ", network program " + network_program + ", fee " + network_fee
				+ (pricing_group == null ? "" : " (pricing group " + pricing_group.getPricingGroupName () + ")"));
	}

	/**
	 * Two route candidates could not be told apart.
	 */
	static class XCouldNotCompareRoutes extends Exception
	{
		XCouldNotCompareRoutes (RouteCandidate candidate, RouteCandidate other)
		{
			super ("The route candidates [" + candidate + "] and [" + other + "] have the same priority and cost.");
		}
	}
}
