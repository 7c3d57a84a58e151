/*
 * Publishes performance counters for one active link, or for a total instance that aggregates
 * links, through the counter objects of a PerfObject. A per-link instance holds a reference to a
 * shared total instance. It forwards each update to that total before changing its own counter, so
 * one event reaches both. Per-event counts and response times pass to the total unchanged.
 * Absolute queue sizes and in-flight figures are first recorded for this link with
 * updateSizesForInstance, and the total then receives the figure getTotal returns for that count
 * type. The total instance has a null total reference, so forwarding goes up only one level.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.perfmon.PerfDefns;
import belvidor.realtime.sdk.activelink.IActiveLinkPerfMonInstance;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Built either as a total instance through the two-argument constructor or as a per-link instance
 * that points at one. Every public method checks isClosed before it touches a counter.
 */
class PerfMonActiveLinkInstance extends PerfMonInstance implements IActiveLinkPerfMonInstance
{
	// Aggregate instance that receives every update as well; null for the total instance itself
	private PerfMonActiveLinkInstance total_instance = null;

	/**
	 * Per-event and in-flight counters, moved by one per call or set outright. All of them stay
	 * null for dummy instances, because the constructor returns before fetching them.
	 */
	private ICounterNumeric		online_messages_in_flight = null;
	private ICounterNumeric		saf_messages_in_flight = null;
	private ICounterNumeric		online_messages_sent_per_second = null;
	private ICounterNumeric		online_messages_received_per_second = null;
	private ICounterNumeric		saf_messages_sent_per_second = null;
	private ICounterNumeric		saf_messages_received_per_second = null;
	
	/**
	 * Response-time counters that receive the latest rsp_time through setValue rather than
	 * accumulating it.
	 */
	private ICounterFractional	average_online_message_sent_response_time;
	private ICounterFractional	average_online_message_received_response_time;
	private ICounterFractional	average_saf_message_sent_response_time;
	private ICounterFractional	average_saf_message_received_response_time;
	
	/**
	 * Queue sizes that are always set as absolute values. The getters read them back through an
	 * int cast.
	 */
	private ICounterNumeric		outgoing_saf_messages_enqueued = null;
	private ICounterNumeric		incoming_saf_messages_enqueued = null;
	private ICounterNumeric		outgoing_state_messages_enqueued = null;
	private ICounterNumeric		incoming_state_messages_enqueued = null;

	
	PerfMonActiveLinkInstance (PerfObject al_perf_object, String name)
	{
		// Used for the total instance: with no parent to forward to, its updates change only its
		// own counters.
		this (al_perf_object, null, name);
	}
	
	PerfMonActiveLinkInstance (PerfObject al_perf_object, PerfMonActiveLinkInstance total_instance, String name)
	{
		super (al_perf_object, name);
		
		// Dummy mode returns before any counter is fetched and before open is called, and
		// total_instance is left null.
		if (PerfMonManager.useDummyInstances ())
		{
			return;
		}
		
		// Assigned only after the dummy check, so a dummy instance never forwards to a total.
		this.total_instance = total_instance;

		online_messages_in_flight = getNumericCounter (PerfDefns.ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT);
		saf_messages_in_flight = getNumericCounter (PerfDefns.ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT);
		online_messages_received_per_second = getNumericCounter (PerfDefns.ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC);
		online_messages_sent_per_second = getNumericCounter (PerfDefns.ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC);
		saf_messages_received_per_second = getNumericCounter (PerfDefns.ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC);
		saf_messages_sent_per_second = getNumericCounter (PerfDefns.ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC);
		average_online_message_received_response_time = getFractionalCounter (PerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME);
		average_online_message_sent_response_time = getFractionalCounter (PerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME);
		average_saf_message_received_response_time = getFractionalCounter (PerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME);
		average_saf_message_sent_response_time = getFractionalCounter (PerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME);
		incoming_saf_messages_enqueued = getNumericCounter (PerfDefns.ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE);
		outgoing_saf_messages_enqueued = getNumericCounter (PerfDefns.ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE);
		incoming_state_messages_enqueued = getNumericCounter (PerfDefns.ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE);
		outgoing_state_messages_enqueued = getNumericCounter (PerfDefns.ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE);

		// Called last, once every counter has been fetched from the PerfObject.
		open ();
	}

	
	/**
	 * Sets no counter values beyond the closed check, so counters keep whatever values they were
	 * fetched with.
	 */
	public void initializeCounterValues ()
	{
		if (isClosed ())
		{
			return;
		}
	}

	
	/**
	 * Forwards to the total first and then lowers this link's count by one. If a total starts at 0
	 * and two links each call incrementOnlineMessagesInFlight once, the total shows 2, and one
	 * decrement here leaves this link at 0 and the total at 1.
	 */
	public void decrementOnlineMessagesInFlight ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.decrementOnlineMessagesInFlight ();
		}
		online_messages_in_flight.decrement (1);
	}
	

	public void decrementSafMessagesInFlight ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.decrementSafMessagesInFlight ();
		}
		saf_messages_in_flight.decrement (1);
	}
	

	public void incrementOnlineMessagesInFlight ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.incrementOnlineMessagesInFlight ();
		}
		online_messages_in_flight.increment (1);
	}
	

	public void incrementSafMessagesInFlight ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.incrementSafMessagesInFlight ();
		}
		saf_messages_in_flight.increment (1);
	}
	

	/**
	 * Records this link's new value with updateSizesForInstance first and only then reads getTotal
	 * for the same count type. The figure handed to the total is therefore read after this call's
	 * value has been recorded.
	 */
	public void updateOnlineMessagesInFlight (int in_flight)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			updateSizesForInstance (this, IActiveLinkPerfMonInstance.CountType.ONLINE_INFLIGHT, in_flight);
			// The total receives getTotal's figure rather than in_flight. Because the total has no
			// parent, it simply stores that figure with setValue.
			total_instance.updateOnlineMessagesInFlight (getTotal (IActiveLinkPerfMonInstance.CountType.ONLINE_INFLIGHT));
		}
		online_messages_in_flight.setValue (in_flight);
	}
	
	
	/**
	 * Each call adds exactly one to the sent counter here and in the total.
	 */
	public void updateOnlineMessageSent ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateOnlineMessageSent ();
		}
		online_messages_sent_per_second.increment (1);
	}
	

	public void updateOnlineResponseReceived (long rsp_time)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateOnlineResponseReceived (rsp_time);
		}
		// Online received response times replace their value through setValue, like the other
		// response-time counters below.
		average_online_message_received_response_time.setValue (rsp_time, 1000);
	}
	

	/**
	 * Same record-then-total pattern as the in-flight setters, keyed by SAFQ_SIZE. The two must
	 * not share a count type, or their recorded sizes would mix.
	 */
	public void updateOutgoingSafQueueSize (int queue_size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			updateSizesForInstance (this, IActiveLinkPerfMonInstance.CountType.SAFQ_SIZE, queue_size);
			total_instance.updateOutgoingSafQueueSize (getTotal (IActiveLinkPerfMonInstance.CountType.SAFQ_SIZE));
		}
		outgoing_saf_messages_enqueued.setValue (queue_size);
	}
	

	/**
	 * Returns 0 when closed, which a caller cannot tell apart from an empty queue.
	 */
	public int getOutgoingSafQueueSize ()
	{
		if (isClosed ())
		{
			return 0;
		}
		return (int)outgoing_saf_messages_enqueued.getValue ();
	}

	
	/**
	 * Keyed by STATE_SIZE, so the outgoing state queue is totalled separately from the SAF queue.
	 */
	public void updateOutgoingStateQueueSize (int queue_size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			updateSizesForInstance (this, IActiveLinkPerfMonInstance.CountType.STATE_SIZE, queue_size);
			total_instance.updateOutgoingStateQueueSize (getTotal (IActiveLinkPerfMonInstance.CountType.STATE_SIZE));
		}
		outgoing_state_messages_enqueued.setValue (queue_size);
	}
	

	public int getOutgoingStateQueueSize ()
	{
		if (isClosed ())
		{
			return 0;
		}
		return (int)outgoing_state_messages_enqueued.getValue ();
	}
	

	public void updateSafMessageSent ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateSafMessageSent ();
		}
		saf_messages_sent_per_second.increment (1);
	}
	

	/**
	 * Keyed by SAFQ_INFLIGHT. This absolute setter and the increment and decrement methods write
	 * to the same saf_messages_in_flight counter.
	 */
	public void updateSafMessagesInFlight (int in_flight)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			updateSizesForInstance (this, IActiveLinkPerfMonInstance.CountType.SAFQ_INFLIGHT, in_flight);
			total_instance.updateSafMessagesInFlight (getTotal (IActiveLinkPerfMonInstance.CountType.SAFQ_INFLIGHT));
		}
		saf_messages_in_flight.setValue (in_flight);
	}
	

	/**
	 * Forwards rsp_time unchanged, so the total holds whichever link reported last.
	 */
	public void updateSafResponseReceived (long rsp_time)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateSafResponseReceived (rsp_time);
		}
		average_saf_message_received_response_time.setValue (rsp_time, 1000);
	}
	

	/**
	 * Returns this link's own incoming SAF queue size as last set, or 0 when closed.
	 */
	public int getIncomingSafQueueSize ()
	{
		if (isClosed ())
		{
			return 0;
		}
		if (total_instance != null)
		{
			total_instance.getIncomingSafQueueSize ();
		}
		return (int)incoming_saf_messages_enqueued.getValue ();
	}
	
	
	public int getIncomingStateQueueSize ()
	{
		if (isClosed ())
		{
			return 0;
		}
		if (total_instance != null)
		{
			total_instance.getIncomingStateQueueSize ();
		}
		return (int)incoming_state_messages_enqueued.getValue ();
	}
	

	/**
	 * Keyed by INCOMING_SAFQ_SIZE, kept apart from the outgoing SAFQ_SIZE entries.
	 */
	public void updateIncomingSafQueueSize (int queue_size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			updateSizesForInstance (this, IActiveLinkPerfMonInstance.CountType.INCOMING_SAFQ_SIZE, queue_size);
			total_instance.updateIncomingSafQueueSize (getTotal (IActiveLinkPerfMonInstance.CountType.INCOMING_SAFQ_SIZE));
		}
		incoming_saf_messages_enqueued.setValue (queue_size);
	}
	

	/**
	 * Keyed by INCOMING_STATE_SIZE. The total receives getTotal's figure for that key.
	 */
	public void updateIncomingStateQueueSize (int queue_size)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			updateSizesForInstance (this, IActiveLinkPerfMonInstance.CountType.INCOMING_STATE_SIZE, queue_size);
			total_instance.updateIncomingStateQueueSize (getTotal (IActiveLinkPerfMonInstance.CountType.INCOMING_STATE_SIZE));
		}
		incoming_state_messages_enqueued.setValue (queue_size);
	}
	

	public void updateOnlineMessageReceived ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateOnlineMessageReceived ();
		}
		online_messages_received_per_second.increment (1);
	}
	

	/**
	 * Sets the sent response time here and in the total with the same rsp_time.
	 */
	public void updateOnlineResponseSent (long rsp_time)
	{
		if (isClosed ())
		{
			return;
		}
		
		if (total_instance != null)
		{
			total_instance.updateOnlineResponseSent (rsp_time);
		}
		average_online_message_sent_response_time.setValue (rsp_time, 1000);
	}
	

	public void updateSafMessageReceived ()
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateSafMessageReceived ();
		}
		saf_messages_received_per_second.increment (1);
	}
	

	/**
	 * Last of the response-time setters. It follows the same forward-then-set order as the others.
	 */
	public void updateSafResponseSent (long rsp_time)
	{
		if (isClosed ())
		{
			return;
		}
		if (total_instance != null)
		{
			total_instance.updateSafResponseSent (rsp_time);
		}
		average_saf_message_sent_response_time.setValue (rsp_time, 1000);
	}
}
