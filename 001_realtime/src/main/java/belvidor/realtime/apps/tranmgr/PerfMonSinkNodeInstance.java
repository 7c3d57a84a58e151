/*
 * Adds two sink-only counters to the node set, then opens the whole set once every counter has
 * been fetched. Control-node events ignore the control node name, so all control nodes share one
 * in-flight counter.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Performance counters of a sink node: those of every node, the notifications in flight to it as
 * control node and the responses it sends too late.
 */
class PerfMonSinkNodeInstance extends PerfMonNodeInstance
{
	private ICounterNumeric control_trans_in_flight = null;
	private ICounterNumeric late_rsps_per_sec = null;

	PerfMonSinkNodeInstance (PerfObject node_perf_object, String node_name)
	{
		super (node_perf_object, node_name);
		// The super constructor has already fetched the node counters. The same dummy-mode and
		// null check here skips both the sink counters and open().
		if (PerfMonManager.useDummyInstances () || node_perf_object == null)
		{
			return;
		}
		control_trans_in_flight = getNumericCounter (PerfDefns.NODE_CONTROL_TRANS_IN_FLIGHT);
		late_rsps_per_sec = getNumericCounter (PerfDefns.NODE_LATE_RSPS_PER_SEC);
		open ();
	}

	public void incrementControlNodeInFlightCount (Tran tran, String control_node_name)
	{
		if (!isClosed ()) control_trans_in_flight.increment (1);
	}

	public void decrementControlNodeInFlightCount (Tran tran, boolean timed_out, String control_node_name)
	{
		if (!isClosed ()) control_trans_in_flight.decrement (1);
	}

	public void updateControlNodeResponseReceived (Tran tran, int elapsed_time, String control_node_name)
	{
		// Control-node response times are mixed into the node's own average response time.
		if (!isClosed ()) avg_rsp_time.increment (elapsed_time, 1);
	}

	public void updateLateResponseReceived (Tran tran, TranmgrMsg msg)
	{
		if (!isClosed ()) late_rsps_per_sec.increment (1);
	}
}
