/*
 * Counter set of one node, updated by the node's message and transaction events. Every update is a
 * no-op once the set is closed. The constructor fetches the node counters but leaves open() to the
 * subclasses, which call it after fetching their own counters. Rates rise by one per event, the
 * in-flight, store-and-forward and settlement counts go up and down, and each average takes one
 * sample per call.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Performance counters of one node (instance named after the node): the messages it sends and
 * receives, the transactions in flight to it, its store-and-forward queue and settlement entities.
 */
class PerfMonNodeInstance extends PerfMonInstance
{
	private ICounterNumeric		msgs_received_per_sec = null;
	private ICounterNumeric		msgs_accepted_per_sec = null;
	private ICounterNumeric		msgs_sent_per_sec = null;
	protected ICounterNumeric	trans_in_flight = null;
	private ICounterNumeric		trans_timed_out_per_sec = null;
	private ICounterNumeric		sfwd_queue_size = null;
	private ICounterNumeric		settlement_entities = null;
	/**
	 * Shared with the sink subclass, which adds control-node response times to this same average.
	 */
	protected ICounterFractional	avg_rsp_time = null;
	private ICounterFractional	avg_event_proc_time = null;

	PerfMonNodeInstance (PerfObject node_perf_object, String node_name)
	{
		super (node_perf_object, node_name);
		// With no performance object, or in dummy mode, no counter is fetched and every field
		// stays null.
		if (PerfMonManager.useDummyInstances () || node_perf_object == null)
		{
			return;
		}
		msgs_received_per_sec = getNumericCounter (PerfDefns.NODE_MSGS_RECEIVED_PER_SEC);
		msgs_accepted_per_sec = getNumericCounter (PerfDefns.NODE_MSGS_ACCEPTED_PER_SEC);
		msgs_sent_per_sec = getNumericCounter (PerfDefns.NODE_MSGS_SENT_PER_SEC);
		trans_in_flight = getNumericCounter (PerfDefns.NODE_TRANS_IN_FLIGHT);
		trans_timed_out_per_sec = getNumericCounter (PerfDefns.NODE_TRANS_TIMED_OUT_PER_SEC);
		sfwd_queue_size = getNumericCounter (PerfDefns.NODE_SFWD_QUEUE_SIZE);
		settlement_entities = getNumericCounter (PerfDefns.NODE_SETTLEMENT_ENTITIES);
		avg_rsp_time = getFractionalCounter (PerfDefns.NODE_AVG_RSP_TIME);
		avg_event_proc_time = getFractionalCounter (PerfDefns.NODE_AVG_EVENT_PROC_TIME);
	}

	public void updateArrivalRate ()
	{
		if (!isClosed ()) msgs_received_per_sec.increment (1);
	}

	public void updateMessageAccepted (TranmgrMsg msg)
	{
		if (!isClosed ()) msgs_accepted_per_sec.increment (1);
	}

	public void updateMessageSent (Tran tran, TranmgrMsg msg)
	{
		// the rate is counted by updateDispatchRate, which follows every send
	}

	public void updateDispatchRate ()
	{
		if (!isClosed ()) msgs_sent_per_sec.increment (1);
	}

	public void incrementInFlightCount (Tran tran)
	{
		if (!isClosed ()) trans_in_flight.increment (1);
	}

	/**
	 * @param timed_out whether the transaction timed out (else it was answered or stopped)
	 */
	public void decrementInFlightCount (Tran tran, boolean timed_out)
	{
		// The count drops by one whatever timed_out is; timeouts are counted separately by
		// updateTranTimedOut.
		if (!isClosed ()) trans_in_flight.decrement (1);
	}

	public void updateTranTimedOut (Tran tran)
	{
		if (!isClosed ()) trans_timed_out_per_sec.increment (1);
	}

	/** @param elapsed_time the time the node took to respond, in milliseconds */
	public void updateResponseReceived (Tran tran, int elapsed_time)
	{
		// Adds elapsed_time as one sample of the node's average response time.
		if (!isClosed ()) avg_rsp_time.increment (elapsed_time, 1);
	}

	public void incrementStoreAndForwardCount (int count)
	{
		// Moves the queue-size count by count, so adding 5 and then removing 2 leaves 3.
		if (!isClosed ()) sfwd_queue_size.increment (count);
	}

	public void decrementStoreAndForwardCount (int count)
	{
		if (!isClosed ()) sfwd_queue_size.decrement (count);
	}

	public void incrementSettlementEntityCount (int count)
	{
		// The same up-and-down count, here for settlement entities.
		if (!isClosed ()) settlement_entities.increment (count);
	}

	public void decrementSettlementEntityCount (int count)
	{
		if (!isClosed ()) settlement_entities.decrement (count);
	}

	public void updateAverageEventProcessingTime (int time)
	{
		// One sample of the node's average event processing time per call.
		if (!isClosed ()) avg_event_proc_time.increment (time, 1);
	}
}
