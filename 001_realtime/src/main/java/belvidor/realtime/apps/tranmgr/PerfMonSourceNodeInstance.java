package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Performance counters of a source node: those of every node, and the requests declined because
 * the Transaction Manager's queue was full.
 */
class PerfMonSourceNodeInstance extends PerfMonNodeInstance
{
	private ICounterNumeric declines_per_sec = null;

	PerfMonSourceNodeInstance (PerfObject node_perf_object, String node_name)
	{
		super (node_perf_object, node_name);
		if (PerfMonManager.useDummyInstances () || node_perf_object == null)
		{
			return;
		}
		declines_per_sec = getNumericCounter (PerfDefns.NODE_DECLINES_PER_SEC);
		// Opened here, after the base counters and the decline counter are fetched.
		open ();
	}

	public void updateDeclinedCount ()
	{
		if (!isClosed ()) declines_per_sec.increment (1);
	}
}
