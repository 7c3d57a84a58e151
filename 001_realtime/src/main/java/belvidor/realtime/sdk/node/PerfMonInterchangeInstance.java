/*
 * Keeps performance counters for one interchange, and optionally mirrors every update into a
 * shared total instance given at construction. Each public update method returns at once when the
 * instance is closed, forwards the same update to the total instance if there is one, then changes
 * its own counters. Per-connection counters live in PerfMonInterchangeSAPInstance objects held in
 * a table, found or created by name through retrieveInstance. When PerfMonManager reports dummy
 * instances, the constructor stops before any counter is fetched, so counter fields and
 * total_instance stay null and open is not called.
 */
package belvidor.realtime.sdk.node;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.perfmon.InterchangePerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

class PerfMonInterchangeInstance extends PerfMonInstance
{
	/**
	 * Aggregate instance that receives a copy of every update; null when built with the
	 * two-argument constructor. Name-based updates reach it through the no-name overloads, so
	 * totals land on its default SAP entry.
	 */
	private PerfMonInterchangeInstance							total_instance;

	/**
	 * Keys are either the bare name (the constructor's DEFAULT_INSTANCE entry) or
	 * "local_name:name" for entries created on demand, e.g. "IC1:SAP1".
	 */
	private Hashtable<String, PerfMonInterchangeSAPInstance>	sap_instances	= new Hashtable<String, PerfMonInterchangeSAPInstance>();

	/**
	 * Kept so retrieveInstance can build new SAP instances against the same perf object and
	 * interchange name.
	 */
	private PerfObject											local_perf_object;
	private String												local_name;

	private ICounterNumeric										tranmgr_src_arrival_rate;
	private ICounterNumeric										tranmgr_src_dispatch_rate;
	private ICounterNumeric										tranmgr_snk_arrival_rate;
	private ICounterNumeric										tranmgr_snk_dispatch_rate;
	private ICounterNumeric										timer_count;
	private ICounterNumeric										processing_queue_length;
	private ICounterNumeric										events_being_processed;
	private ICounterFractional									avg_event_enqueued_time;
	private ICounterFractional									avg_event_processing_time;
	private ICounterNumeric										events_per_sec;

	private ICounterFractional									avg_driver_method_call_time;

	private ICounterNumeric										transactions_per_second;
	private ICounterNumeric										request_transactions_per_second;
	private ICounterNumeric										advice_transactions_per_second;
	private ICounterFractional									transactions_approved;
	private ICounterFractional									transactions_declined;

	private ICounterNumeric										num_trans_approved;
	private ICounterNumeric										num_trans_declined;
	private ICounterNumeric										num_trans_processed;

	private ICounterNumeric										req_in_flight;
	private ICounterNumeric										adv_in_flight;
	private ICounterNumeric										ntf_in_flight;

	private ICounterFractional									nid_pipeline_req_time;
	private ICounterFractional									nid_pipeline_rsp_time;

	/**
	 * Key of the SAP entry created in the constructor, and the name used when callers pass null or
	 * call the no-name overloads.
	 */
	private static final String	DEFAULT_INSTANCE						= "DEFAULT_INSTANCE";
	/**
	 * Flag values for retrieveInstance's remove parameter.
	 */
	private static final boolean	REMOVE_INSTANCE						= true;
	private static final boolean	ADD_INSTANCE						= false;

	PerfMonInterchangeInstance(PerfObject perf_object, String name)
	{
		this(perf_object, null, name);
	}
	
	PerfMonInterchangeInstance(PerfObject perf_object, PerfMonInterchangeInstance total_instance, String name)
	{
		super(perf_object, name);
		
		local_perf_object = perf_object;
		local_name = name;
		// With dummy instances, no counters, total link or SAP entries are set up.
		if (PerfMonManager.useDummyInstances())
		{
			return;
		}
		
		this.total_instance = total_instance;
		
		tranmgr_src_arrival_rate = getNumericCounter(InterchangePerfDefns.TRANMGR_SRC_ARRIVAL_RATE);
		tranmgr_src_dispatch_rate = getNumericCounter(InterchangePerfDefns.TRANMGR_SRC_DISPATCH_RATE);
		tranmgr_snk_arrival_rate = getNumericCounter(InterchangePerfDefns.TRANMGR_SNK_ARRIVAL_RATE);
		tranmgr_snk_dispatch_rate = getNumericCounter(InterchangePerfDefns.TRANMGR_SNK_DISPATCH_RATE);
		timer_count = getNumericCounter(InterchangePerfDefns.TIMER_COUNT);
		processing_queue_length = getNumericCounter(InterchangePerfDefns.INT_PROC_QUEUE_LENGTH);
		events_being_processed = getNumericCounter(InterchangePerfDefns.INT_EVENTS_BEING_PROCESSED);
		avg_event_enqueued_time = getFractionalCounter(InterchangePerfDefns.INT_AVG_EVENT_ENQUEUED_TIME);
		avg_event_processing_time = getFractionalCounter(InterchangePerfDefns.INT_AVG_EVENT_PROC_TIME);
		events_per_sec = getNumericCounter(InterchangePerfDefns.INT_EVENTS_PER_SEC);
		
		avg_driver_method_call_time = getFractionalCounter(InterchangePerfDefns.AVG_DRIVER_CALL_TIME);
		
		transactions_per_second = getNumericCounter(InterchangePerfDefns.TRANS_PER_SEC);
		request_transactions_per_second = getNumericCounter(InterchangePerfDefns.REQ_PER_SEC);
		advice_transactions_per_second = getNumericCounter(InterchangePerfDefns.ADV_PER_SEC);
		transactions_approved = getFractionalCounter(InterchangePerfDefns.TRANS_APPR);
		transactions_declined = getFractionalCounter(InterchangePerfDefns.TRANS_DECL);
		
		num_trans_processed = getNumericCounter(InterchangePerfDefns.TOTAL_TRANS_PROCESSED);
		num_trans_approved = getNumericCounter(InterchangePerfDefns.TOTAL_TRANS_APPROVED);
		num_trans_declined = getNumericCounter(InterchangePerfDefns.TOTAL_TRANS_DECLINED);
		
		req_in_flight = getNumericCounter(InterchangePerfDefns.REQ_IN_FLIGHT);
		adv_in_flight = getNumericCounter(InterchangePerfDefns.ADV_IN_FLIGHT);
		ntf_in_flight = getNumericCounter(InterchangePerfDefns.NTF_IN_FLIGHT);
		
		nid_pipeline_req_time = getFractionalCounter(InterchangePerfDefns.NID_PIPELINE_TIME_REQ);
		nid_pipeline_rsp_time = getFractionalCounter(InterchangePerfDefns.NID_PIPELINE_TIME_RSP);

		// The default SAP entry is stored under the bare key, so later lookups of DEFAULT_INSTANCE
		// find it through the unqualified fallback in retrieveInstance.
		PerfMonInterchangeSAPInstance sap_counters = new PerfMonInterchangeSAPInstance(perf_object, name);
		sap_instances.put(DEFAULT_INSTANCE, sap_counters);

		// Opened only after every counter and the default SAP entry exist.
		super.open();
	}
	
	@Override
	public void initializeCounterValues()
	{
		// Whether closed or open, the method returns without touching any counter.
		if (isClosed())
		{
			return;
		}
		
		return;
	}

	/**
	 * Removes the named SAP entry (null means the default), trying the qualified key before the
	 * bare one; returns null when neither exists and never creates one.
	 */
	PerfMonInterchangeSAPInstance removeInterchangeSapInstance(String name)
	{
		PerfMonInterchangeSAPInstance instance = retrieveInstance(name, REMOVE_INSTANCE);
		if (instance != null)
		{
			// The removed entry's active connection count is reset before it is handed back.
			instance.resetActiveRemoteConnectionCount();
		}

		return instance;
	}

	private PerfMonInterchangeSAPInstance getInstance(String name)
	{
		return retrieveInstance(name, ADD_INSTANCE);
	}

	/**
	 * Shared lookup for get and remove. With name "SAP1" and local_name "IC1", it tries
	 * "IC1:SAP1", then "SAP1"; when nothing is found and remove is false it creates an entry and
	 * stores it under "IC1:SAP1".
	 */
	private PerfMonInterchangeSAPInstance retrieveInstance(String name, boolean remove)
	{
		if (name == null)
		{
			name = DEFAULT_INSTANCE;
		}

		PerfMonInterchangeSAPInstance instance = null;
		
		// look for the instance qualified with this interchange's name

		String lookup_name = local_name + ":" + name;
		
		if (sap_instances.containsKey(lookup_name))
		{
			instance = sap_instances.get(lookup_name);
			if (instance != null && remove)
			{
				sap_instances.remove(lookup_name);
			}
		}

		// fall back to the unqualified instance
		
		if (instance == null && sap_instances.containsKey(name))
		{
			instance = sap_instances.get(name);
			if (instance != null && remove)
			{
				sap_instances.remove(name);
			}
		}

		// create and register a new instance when not removing

		if (instance == null && !remove)
		{
			String instance_name = lookup_name;
			// Only reached for the default name after its entry was removed; the new entry keeps
			// the bare name as its counter name but is still stored under the qualified key.
			if (name.equals(DEFAULT_INSTANCE))
			{
				instance_name = name;
			}
			instance = new PerfMonInterchangeSAPInstance(local_perf_object, instance_name);
			sap_instances.put(lookup_name, instance);
		}
		
		return instance;
	}

	public void updateRemoteArrivalRate()
	{
		updateRemoteArrivalRate(DEFAULT_INSTANCE);
	}

	/**
	 * The total instance is updated through its default entry, while this instance updates the
	 * entry for name, creating it if absent.
	 */
	public void updateRemoteArrivalRate(String name)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateRemoteArrivalRate();
		}
		PerfMonInterchangeSAPInstance instance = getInstance(name);
		instance.updateRemoteArrivalRate();
	}

	public void updateRemoteDispatchRate()
	{
		updateRemoteDispatchRate(DEFAULT_INSTANCE);
	}

	public void updateRemoteDispatchRate(String name)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateRemoteDispatchRate();
		}
		PerfMonInterchangeSAPInstance instance = getInstance(name);
		instance.updateRemoteDispatchRate();
	}

	public void updateTranMgrArrivalRate(boolean source)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateTranMgrArrivalRate(source);
		}
		
		// source selects the source-side counter; false means the sink side.
		if (source)
		{
			tranmgr_src_arrival_rate.increment(1);
		}
		else
		{
			tranmgr_snk_arrival_rate.increment(1);
		}
	}

	public void updateTranMgrDispatchRate(boolean source)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateTranMgrDispatchRate(source);
		}
		
		if (source)
		{
			tranmgr_src_dispatch_rate.increment(1);
		}
		else
		{
			tranmgr_snk_dispatch_rate.increment(1);
		}
	}

	/**
	 * Pairs with decrementTimerCount; both take the same count, so the counter stays balanced only
	 * if every increment is matched.
	 */
	public void incrementTimerCount(int count)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.incrementTimerCount(count);
		}
		timer_count.increment(count);
	}

	public void updateAverageEventProcessingTime(int time)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateAverageEventProcessingTime(time);
		}
		// Each time average is fed with the same fixed second argument of 100 and the measured
		// time.
		avg_event_processing_time.increment(time, 100);
	}

	public void updateAverageEventEnqueuedTime(int time)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateAverageEventEnqueuedTime(time);
		}
		avg_event_enqueued_time.increment(time, 100);
	}

	public void eventEnqueued()
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.eventEnqueued();
		}
		// Per event, calls are expected in the order eventEnqueued, eventBeingProcessed,
		// eventProcessed: queue length rises here, moves to the in-process count when processing
		// starts, then drops when done.
		processing_queue_length.increment(1);
	}

	public void updateEventsPerSecond()
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateEventsPerSecond();
		}
		events_per_sec.increment(1);
	}

	public void eventBeingProcessed()
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.eventBeingProcessed();
		}
		// Moves one event from the queue to the in-process count; without a prior eventEnqueued
		// the queue length goes down with nothing added.
		processing_queue_length.decrement(1);
		events_being_processed.increment(1);
	}

	public void eventProcessed()
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.eventProcessed();
		}
		events_being_processed.decrement(1);
	}

	public void decrementTimerCount(int count)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.decrementTimerCount(count);
		}
		timer_count.decrement(count);
	}

	public void updateDriverMethodCallTime(int time)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateDriverMethodCallTime(time);
		}
		avg_driver_method_call_time.increment(time, 100);
	}

	public void incrementActiveRemoteConnectionCount(int count)
	{
		incrementActiveRemoteConnectionCount(DEFAULT_INSTANCE, count);
	}

	/**
	 * Like the rate updates, the total instance gets the count on its default entry, while the
	 * named entry is created here if absent.
	 */
	public void incrementActiveRemoteConnectionCount(String name, int count)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.incrementActiveRemoteConnectionCount(count);
		}
		PerfMonInterchangeSAPInstance instance = getInstance(name);
		instance.incrementActiveRemoteConnectionCount(count);
	}

	public void decrementActiveRemoteConnectionCount(int count)
	{
		decrementActiveRemoteConnectionCount(DEFAULT_INSTANCE, count);
	}

	public void decrementActiveRemoteConnectionCount(String name, int count)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.decrementActiveRemoteConnectionCount(count);
		}
		PerfMonInterchangeSAPInstance instance = getInstance(name);
		instance.decrementActiveRemoteConnectionCount(count);
	}

	/**
	 * Both fractional counters are fed on every decision, approved with 1 and declined with 0
	 * here, mirrored in updateDeclinedCount; after 3 approvals and 1 decline each has four
	 * updates, with values summing to 3 and 1.
	 */
	public void updateApprovedCount()
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateApprovedCount();
		}
		transactions_approved.increment(1, 1);
		transactions_declined.increment(0, 1);
		num_trans_approved.increment(1);
		num_trans_processed.increment(1);
	}

	public void updateDeclinedCount()
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateDeclinedCount();
		}
		transactions_approved.increment(0, 1);
		transactions_declined.increment(1, 1);
		num_trans_declined.increment(1);
		num_trans_processed.increment(1);
	}

	/**
	 * Counts every message in the overall rate; the request and advice rates only count when the
	 * type passes the response checks, and other types add to the total alone.
	 */
	public void updateTransactionSentToRemote(int msg_type)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateTransactionSentToRemote(msg_type);
		}
		transactions_per_second.increment(1);

		if (Iso8583Post.MsgType.isRequestResponse(msg_type))
		{
			request_transactions_per_second.increment(1);
		}
		else if (Iso8583Post.MsgType.isAdviceResponse(msg_type))
		{
			advice_transactions_per_second.increment(1);
		}
	}

	/**
	 * Synchronized so the check-then-decrement on each in-flight counter happens under this
	 * instance's lock; the forwarded call takes the total instance's own lock as well.
	 */
	public synchronized void updateInFlightCount(int msg_type)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateInFlightCount(msg_type);
		}
		// Request types raise a counter and their matching response types lower it. A response
		// only decrements while the counter is above zero, so a response with no recorded request
		// leaves it at 0 rather than going negative.
		if (Iso8583Post.MsgType.isRequestRequest(msg_type))
		{
			req_in_flight.increment(1);
		}
		else if (Iso8583Post.MsgType.isRequestResponse(msg_type))
		{
			if (req_in_flight.getValue() > 0)
			{
				req_in_flight.decrement(1);
			}
		}
		else if (Iso8583Post.MsgType.isNotificationAdviceRequest(msg_type))
		{
			ntf_in_flight.increment(1);
		}
		else if (Iso8583Post.MsgType.isNotificationAdviceResponse(msg_type))
		{
			if (ntf_in_flight.getValue() > 0)
			{
				ntf_in_flight.decrement(1);
			}
		}
		else if (Iso8583Post.MsgType.isRequestAdvice(msg_type))
		{
			adv_in_flight.increment(1);
		}
		else if (Iso8583Post.MsgType.isAdviceResponse(msg_type))
		{
			if (adv_in_flight.getValue() > 0)
			{
				adv_in_flight.decrement(1);
			}
		}
	}

	/**
	 * The parameter holds the request-side time even though it is named rsp_time; it feeds the
	 * request pipeline average.
	 */
	public void updateTimeInNidPipelineReq(long rsp_time)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateTimeInNidPipelineReq(rsp_time);
		}
		nid_pipeline_req_time.increment(rsp_time, 100);
	}
	
	/**
	 * Same as updateTimeInNidPipelineReq but feeds the response pipeline average.
	 */
	public void updateTimeInNidPipelineRsp(long rsp_time)
	{
		if (isClosed())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateTimeInNidPipelineRsp(rsp_time);
		}
		nid_pipeline_rsp_time.increment(rsp_time, 100);
	}
}
