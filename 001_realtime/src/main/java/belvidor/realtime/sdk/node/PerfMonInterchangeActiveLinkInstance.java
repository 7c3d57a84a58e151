package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.activelink.IActiveLinkPerfMonInstance;
import belvidor.realtime.sdk.node.perfmon.InterchangePerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Active Link PerfMon Instance for the Interchange
 */


class PerfMonInterchangeActiveLinkInstance extends PerfMonActiveLinkInstance
{

	private PerfMonActiveLinkInstance total_instance = null;
    private ICounterNumeric online_messages_in_flight = null;        		// Number of online transactions in flight for the active link.
    private ICounterNumeric saf_messages_in_flight = null;   	     		// Number of SAF messages in flight for the active link.
    private ICounterNumeric online_messages_sent_per_second = null;		    // Number of Online messages sent per second for the active link.
    private ICounterNumeric online_messages_received_per_second = null; 	// Number of Online messages received per second for the active link. 
    private ICounterNumeric saf_messages_sent_per_second = null;			// Number of SAF messages sent per second for the active link.
    private ICounterNumeric saf_messages_received_per_second = null;		// Number of SAF messages received per second for the active link.
    private ICounterFractional average_online_message_sent_response_time;	// Average response time of Online messages sent per second for the active link. 
    private ICounterFractional average_online_message_received_response_time; // Average response time of Online messages received per second for the active link.
    private ICounterFractional average_saf_message_sent_response_time;		// Average response time of SAF messages sent per second for the active link. 
    private ICounterFractional average_saf_message_received_response_time;	// Average response time of SAF messages received per second for the active link.
    private ICounterNumeric outgoing_saf_messages_enqueued = null;			// Number of outgoing SAF messages that are in the Outbound SAF queue for the active link.
    private ICounterNumeric incoming_saf_messages_enqueued = null;			// Number of incoming SAF messages that are in the Inbound SAF queue for the active link.
    private ICounterNumeric outgoing_state_messages_enqueued = null;		// Number of outgoing Status messages that are in the outgoing state queue for the active link.
    private ICounterNumeric incoming_state_messages_enqueued = null;		// Number of incoming Status messages that are in the incoming state queue for the active link.
    
    PerfMonInterchangeActiveLinkInstance(PerfObject active_link_perf_object, String name)
    {
    	this(active_link_perf_object, null, name);
    }
    
    PerfMonInterchangeActiveLinkInstance(PerfObject active_link_perf_object, PerfMonActiveLinkInstance total_instance, String name)
    {
    	super(active_link_perf_object, name);
    	// Under dummy instances the constructor returns before any counter is bound and before
    	// open(). The counters stay null and total_instance is never set, so every method checks
    	// isClosed() before touching a counter.
    	if(PerfMonManager.useDummyInstances())
    	{
    		return;
    	}
    	// total_instance is optional. When it is present, each update is first applied to the
    	// aggregate and then to this link's own counter.
    	this.total_instance = total_instance;
    	online_messages_in_flight = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT);
    	saf_messages_in_flight = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT);
    	online_messages_received_per_second = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC);
    	online_messages_sent_per_second = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC);
    	saf_messages_received_per_second = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC);
    	saf_messages_sent_per_second = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC);
    	average_online_message_received_response_time = getFractionalCounter(InterchangePerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME);
    	average_online_message_sent_response_time = getFractionalCounter(InterchangePerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME);
    	average_saf_message_received_response_time = getFractionalCounter(InterchangePerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME);
    	average_saf_message_sent_response_time = getFractionalCounter(InterchangePerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME);
    	incoming_saf_messages_enqueued = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE);
    	outgoing_saf_messages_enqueued = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE);
    	incoming_state_messages_enqueued = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE);
    	outgoing_state_messages_enqueued = getNumericCounter(InterchangePerfDefns.ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE);
    	
    	// open() comes last so that no update can run before every counter field is bound.
    	super.open();
    }
    

	public void initializeCounterValues()
	{
		if(isClosed()) return;
	}

	public void decrementOnlineMessagesInFlight()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			// Increments and decrements are passed to the total as the same one-step delta, so the
			// total moves in step with the sum over all links.
			total_instance.decrementOnlineMessagesInFlight();
		}
		online_messages_in_flight.decrement(1);
	}

	public void decrementSafMessagesInFlight()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.decrementSafMessagesInFlight();
		}
		saf_messages_in_flight.decrement(1);
	}

	public void incrementOnlineMessagesInFlight()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.incrementOnlineMessagesInFlight();
		}
		online_messages_in_flight.increment(1);
	}

	public void incrementSafMessagesInFlight()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.incrementSafMessagesInFlight();
		}
		saf_messages_in_flight.increment(1);
	}

	public void updateOnlineMessagesInFlight(int in_flight)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			// Absolute values cannot be forwarded as they are, or the total would show only the
			// last link reported. This link's value is recorded per count type, and the total is
			// set to the sum over all links. For example, if link A reports 3 and link B reports
			// 5, the total is set to 8.
			updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.ONLINE_INFLIGHT, in_flight);
			total_instance.updateOnlineMessagesInFlight(getTotal(IActiveLinkPerfMonInstance.CountType.ONLINE_INFLIGHT));
		}
		// This link's own counter is always set to the raw value reported, whether or not a total
		// exists.
		online_messages_in_flight.setValue(in_flight);
	}

	public void updateOnlineMessageSent()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateOnlineMessageSent();
		}
		online_messages_sent_per_second.increment(1);
	}

	public void updateOnlineResponseReceived(long rsp_time)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateOnlineResponseReceived(rsp_time);
		}
		// Like the other response-time counters, this one uses setValue(rsp_time, 1000).
		average_online_message_received_response_time.setValue(rsp_time, 1000);
	}

	public void updateOutgoingSafQueueSize(int queue_size)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.SAFQ_SIZE, queue_size);
			// This follows the same pattern as the in-flight update: store the per-link size, then
			// push the summed size to the total.
			total_instance.updateOutgoingSafQueueSize(getTotal(IActiveLinkPerfMonInstance.CountType.SAFQ_SIZE));
		}
		outgoing_saf_messages_enqueued.setValue(queue_size);
	}

	public int getOutgoingSafQueueSize()
	{
		// A closed instance reports 0. Otherwise the counter value is narrowed to int, so values
		// above Integer.MAX_VALUE wrap.
		if(isClosed()) return 0;
		//TODO: May lose precision; consider returning a long
		return (int)outgoing_saf_messages_enqueued.getValue();
	}

	public void updateOutgoingStateQueueSize(int queue_size)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.STATE_SIZE, queue_size);
			total_instance.updateOutgoingStateQueueSize(getTotal(IActiveLinkPerfMonInstance.CountType.STATE_SIZE));
		}
		outgoing_state_messages_enqueued.setValue(queue_size);
		
	}

	public int getOutgoingStateQueueSize()
	{
		// A closed instance reports 0. The narrowing cast to int truncates large counter values.
		if(isClosed()) return 0;
		//TODO: May lose precision; consider returning a long
		return (int)outgoing_state_messages_enqueued.getValue();
	}

	public void updateSafMessageSent()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateSafMessageSent();
		}
		saf_messages_sent_per_second.increment(1);
	}

	public void updateSafMessagesInFlight(int in_flight)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			// The per-link SAF in-flight figure is stored under SAFQ_INFLIGHT, and the total
			// receives the summed figure.
			updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.SAFQ_INFLIGHT, in_flight);
			total_instance.updateSafMessagesInFlight(getTotal(IActiveLinkPerfMonInstance.CountType.SAFQ_INFLIGHT));
		}
		saf_messages_in_flight.setValue(in_flight);
	}

	public void updateSafResponseReceived(long rsp_time)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateSafResponseReceived(rsp_time);
		}
		// The SAF received response time replaces the counter value using a scale argument of
		// 1000, rather than accumulating.
		average_saf_message_received_response_time.setValue(rsp_time, 1000);
	}
	
	public int getIncomingSafQueueSize()
	{
		if(isClosed()) return 0;
		if(total_instance != null)
		{
			total_instance.getIncomingSafQueueSize();
		}
		//TODO: May lose precision; consider returning a long
		return (int)incoming_saf_messages_enqueued.getValue();
	}
	
	public int getIncomingStateQueueSize()
	{
		// A closed instance reports 0. Otherwise the value comes from this link's own incoming
		// state queue counter.
		if(isClosed()) return 0;
		if(total_instance != null)
		{
			total_instance.getIncomingStateQueueSize();
		}
		//TODO: May lose precision; consider returning a long
		return (int)incoming_state_messages_enqueued.getValue();
	}
	
	
	public void updateIncomingSafQueueSize(int queue_size)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			// The incoming SAF queue size is aggregated under its own count type,
			// INCOMING_SAFQ_SIZE, which is separate from the outgoing SAFQ_SIZE.
			updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.INCOMING_SAFQ_SIZE, queue_size);
			total_instance.updateIncomingSafQueueSize(getTotal(IActiveLinkPerfMonInstance.CountType.INCOMING_SAFQ_SIZE));
		}
		incoming_saf_messages_enqueued.setValue(queue_size);
	}

	
	public void updateIncomingStateQueueSize(int queue_size)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			// The incoming state queue size uses INCOMING_STATE_SIZE, which is kept apart from the
			// outgoing STATE_SIZE total.
			updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.INCOMING_STATE_SIZE, queue_size);
			total_instance.updateIncomingStateQueueSize(getTotal(IActiveLinkPerfMonInstance.CountType.INCOMING_STATE_SIZE));
		}
		incoming_state_messages_enqueued.setValue(queue_size);
	}



	public void updateOnlineMessageReceived()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateOnlineMessageReceived();
		}
		// The per-second counters are only ever incremented here, once for each message. Nothing
		// in this class resets them.
		online_messages_received_per_second.increment(1);
	}

	public void updateOnlineResponseSent(long rsp_time)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateOnlineResponseSent(rsp_time);
		}
		// The online sent response time is set using a scale argument of 1000, in the same way as
		// the SAF response times.
		average_online_message_sent_response_time.setValue(rsp_time,1000);
	}

	public void updateSafMessageReceived()
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateSafMessageReceived();
		}
		saf_messages_received_per_second.increment(1);
	}

	public void updateSafResponseSent(long rsp_time)
	{
		if(isClosed()) return;
		if(total_instance != null)
		{
			total_instance.updateSafResponseSent(rsp_time);
		}
		average_saf_message_sent_response_time.setValue(rsp_time,1000);		
	}
}
