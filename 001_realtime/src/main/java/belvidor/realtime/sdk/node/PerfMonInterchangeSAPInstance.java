/*
 * A counter set that binds its three numeric counters and then opens itself, all within its
 * constructor. Every update method checks isClosed first, so whenever the base never opens (dummy
 * instances, a null perf object, or no map space) all updates do nothing.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.node.perfmon.InterchangePerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Connection counters of one SAP (remote destination) of an interchange: arrival and dispatch rates
 * and the number of active remote connections.
 */
class PerfMonInterchangeSAPInstance extends PerfMonInstance
{
	private ICounterNumeric	remote_arrival_rate;
	private ICounterNumeric	remote_dispatch_rate;
	private ICounterNumeric	active_remote_conn_count;

	PerfMonInterchangeSAPInstance(PerfObject perf_object, String name)
	{
		super(perf_object, name);
		// The base has already left the set closed here, so the counters stay unbound and are
		// never touched.
		if (PerfMonManager.useDummyInstances())
		{
			return;
		}
		remote_arrival_rate = getNumericCounter(InterchangePerfDefns.REMOTE_ARRIVAL_RATE);
		remote_dispatch_rate = getNumericCounter(InterchangePerfDefns.REMOTE_DISPATCH_RATE);
		active_remote_conn_count = getNumericCounter(InterchangePerfDefns.ACTIVE_REMOTE_CONN_COUNT);
		// Must follow the binding above: open enables updates and calls initializeCounterValues,
		// which this class leaves empty.
		super.open();
	}

	void updateRemoteArrivalRate()
	{
		if (isClosed())
		{
			return;
		}
		remote_arrival_rate.increment(1);
	}

	void updateRemoteDispatchRate()
	{
		if (isClosed())
		{
			return;
		}
		remote_dispatch_rate.increment(1);
	}

	void incrementActiveRemoteConnectionCount(int count)
	{
		if (isClosed())
		{
			return;
		}
		// Moves the gauge by the given amount. Incrementing by 3 and then decrementing by 3
		// returns it to where it started.
		active_remote_conn_count.increment(count);
	}

	void decrementActiveRemoteConnectionCount(int count)
	{
		if (isClosed())
		{
			return;
		}
		active_remote_conn_count.decrement(count);
	}

	void resetActiveRemoteConnectionCount()
	{
		if (isClosed())
		{
			return;
		}
		// Forces the gauge to zero, whatever the earlier increments and decrements added up to.
		active_remote_conn_count.setValue(0);
	}
}
