/*
 * Feeds the performance counters of one active link (online and SAF message rates, in-flight
 * counts, response times and queue sizes) and can mirror every update into a second
 * PerfMonActiveLinkInstance that holds totals. The constructor looks up each counter from
 * PosEntityProcessorPerfDefns and then opens the instance. Each update method returns at once when
 * the instance is closed; otherwise it updates the totals instance first and its own counter
 * second. Event updates are passed to the totals instance as the same call. Absolute values such
 * as in-flight counts and queue sizes are first recorded for this link with
 * updateSizesForInstance, and the totals instance then gets getTotal for that count type instead
 * of the raw value. The getters read this link's own counters and return 0 when the instance is
 * closed.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.activelink.IActiveLinkPerfMonInstance;
import belvidor.realtime.sdk.node.perfmon.PosEntityProcessorPerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Represents a perf mon instance for an active link.
 * 
 * @see PosEntityProcessorPerfDefns
 */
class PerfMonPosEntityProcessorActiveLinkInstance extends PerfMonActiveLinkInstance {
	/**
	 * Instance counting the totals; updates are forwarded to it when set.
	 */
	private PerfMonActiveLinkInstance total_instance = null;

	/**
	 * In-flight gauges with two writers: the increment/decrement methods move them one step at a
	 * time, and the update...InFlight methods replace them outright.
	 */
	private ICounterNumeric online_messages_in_flight = null;
	private ICounterNumeric saf_messages_in_flight = null;
	/**
	 * Event counters that go up by exactly one for each message sent or received; the same call is
	 * also repeated on the totals instance when one is set.
	 */
	private ICounterNumeric online_messages_sent_per_second = null;
	private ICounterNumeric online_messages_received_per_second = null;
	private ICounterNumeric saf_messages_sent_per_second = null;
	private ICounterNumeric saf_messages_received_per_second = null;
	/**
	 * Response-time counters, each written only through setValue with the sample and the constant
	 * 1000L.
	 */
	private ICounterFractional average_online_message_sent_response_time;
	private ICounterFractional average_online_message_received_response_time;
	private ICounterFractional average_saf_message_sent_response_time;
	private ICounterFractional average_saf_message_received_response_time;

	/**
	 * SAF queue sizes, set absolutely by updateIncomingSafQueueSize and updateOutgoingSafQueueSize
	 * and read back as int by the matching getters.
	 */
	private ICounterNumeric outgoing_saf_messages_enqueued = null;
	private ICounterNumeric incoming_saf_messages_enqueued = null;

	/**
	 * State queue sizes, kept the same way as the SAF queue sizes but under the STATE_SIZE and
	 * INCOMING_STATE_SIZE count types.
	 */
	private ICounterNumeric outgoing_state_messages_enqueued = null;
	private ICounterNumeric incoming_state_messages_enqueued = null;

	// ===========================================================================

	/**
	 * Creates an instance without a totals instance.
	 * 
	 * @param active_link_perf_object the Perfmon Object
	 * @param name the instance name
	 */
	PerfMonPosEntityProcessorActiveLinkInstance(PerfObject active_link_perf_object, String name) {
		// With null as the totals instance, every forwarding branch below is skipped, so updates
		// reach only this link's counters.
		this(active_link_perf_object, null, name);
	}

	/**
	 * Builds a link instance whose updates are also pushed into total_instance when that argument
	 * is non-null.
	 */
	PerfMonPosEntityProcessorActiveLinkInstance(PerfObject active_link_perf_object, PerfMonActiveLinkInstance total_instance, String name) {
		super(active_link_perf_object, name);
		// With dummy instances the constructor stops here, so total_instance and all counter
		// fields stay null and open() is never called; every method below checks isClosed() before
		// it touches a counter.
		if(PerfMonManager.useDummyInstances()) {
			return;
		}

		// Set only on the non-dummy path, so a dummy instance never forwards to a totals instance.
		this.total_instance = total_instance;

		// Each counter comes from its PosEntityProcessorPerfDefns definition through the inherited
		// getNumericCounter/getFractionalCounter helpers; all fourteen fields are assigned before
		// open() runs.
		this.online_messages_in_flight = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_MESSAGES_IN_FLIGHT);
		this.saf_messages_in_flight = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_MESSAGES_IN_FLIGHT);
		this.online_messages_received_per_second = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_MESSAGES_RECV_PER_SEC);
		this.online_messages_sent_per_second = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_MESSAGES_SENT_PER_SEC);
		this.saf_messages_received_per_second = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_MESSAGES_RECV_PER_SEC);
		this.saf_messages_sent_per_second = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_MESSAGES_SENT_PER_SEC);

		this.average_online_message_received_response_time = getFractionalCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_RX_RSP_TIME);
		this.average_online_message_sent_response_time = getFractionalCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OL_TX_RSP_TIME);
		this.average_saf_message_received_response_time = getFractionalCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_RX_RSP_TIME);
		this.average_saf_message_sent_response_time = getFractionalCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_SAF_TX_RSP_TIME);

		this.incoming_saf_messages_enqueued = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_INCOMING_SAF_QUEUE_SIZE);
		this.outgoing_saf_messages_enqueued = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OUTGOING_SAF_QUEUE_SIZE);
		this.incoming_state_messages_enqueued = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_INCOMING_STATE_QUEUE_SIZE);
		this.outgoing_state_messages_enqueued = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_LINK_OUTGOING_STATE_QUEUE_SIZE);

		// Runs last, so the instance is opened only after every counter it uses is in place.
		super.open();
	}

	// ===========================================================================

	@Override
	public void initializeCounterValues() {
		if(this.isClosed()) {
			return;
		}
	}

	// ===========================================================================

	@Override
	public void decrementOnlineMessagesInFlight() {
		if(this.isClosed()) {
			return;
		}
		// The totals instance is decremented before this link, the same order
		// incrementOnlineMessagesInFlight uses, so both sides move by one for each call.
		if(this.total_instance != null) {
			this.total_instance.decrementOnlineMessagesInFlight();
		}
		this.online_messages_in_flight.decrement(1);
	}

	// ===========================================================================

	@Override
	public void decrementSafMessagesInFlight() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.decrementSafMessagesInFlight();
		}
		this.saf_messages_in_flight.decrement(1);
	}

	// ===========================================================================

	@Override
	public void incrementOnlineMessagesInFlight() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.incrementOnlineMessagesInFlight();
		}
		this.online_messages_in_flight.increment(1);
	}

	// ===========================================================================

	@Override
	public void incrementSafMessagesInFlight() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.incrementSafMessagesInFlight();
		}
		this.saf_messages_in_flight.increment(1);
	}

	// ===========================================================================

	@Override
	public void updateOnlineMessagesInFlight(int in_flight) {
		if(this.isClosed()) {
			return;
		}
		// The raw value is not passed on: this link's value is stored under ONLINE_INFLIGHT, and
		// the totals instance then receives getTotal for that type. For example,
		// updateOnlineMessagesInFlight(4) stores 4 for this link, passes getTotal(ONLINE_INFLIGHT)
		// upward, and then sets this link's gauge to 4.
		if(this.total_instance != null) {
			this.updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.ONLINE_INFLIGHT, in_flight);
			this.total_instance.updateOnlineMessagesInFlight(this.getTotal(IActiveLinkPerfMonInstance.CountType.ONLINE_INFLIGHT));
		}
		// Replaces the gauge instead of adjusting it, which overwrites any earlier increments or
		// decrements on this link.
		this.online_messages_in_flight.setValue(in_flight);
	}

	@Override
	public void updateOnlineMessageSent() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateOnlineMessageSent();
		}
		this.online_messages_sent_per_second.increment(1);
	}

	// ===========================================================================

	@Override
	public void updateOnlineResponseReceived(long rsp_time) {
		if(this.isClosed()) {
			return;
		}
		// The totals instance gets the same raw rsp_time sample, not anything derived from this
		// link's counter.
		if(this.total_instance != null) {
			this.total_instance.updateOnlineResponseReceived(rsp_time);
		}
		// Like the other response-time updates, this one calls setValue with 1000.
		this.average_online_message_received_response_time.setValue(rsp_time, 1000L);
	}

	// ===========================================================================

	@Override
	public void updateOutgoingSafQueueSize(int queue_size) {
		if(this.isClosed()) {
			return;
		}
		// Same pattern as the in-flight update. This link's size is stored under SAFQ_SIZE before
		// getTotal(SAFQ_SIZE) is read, so an update to 0 takes this link's share out of the figure
		// the totals instance receives.
		if(this.total_instance != null) {
			this.updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.SAFQ_SIZE, queue_size);
			this.total_instance.updateOutgoingSafQueueSize(this.getTotal(IActiveLinkPerfMonInstance.CountType.SAFQ_SIZE));
		}
		this.outgoing_saf_messages_enqueued.setValue(queue_size);
	}

	// ===========================================================================

	@Override
	public int getOutgoingSafQueueSize() {
		// A closed instance reports an empty queue, 0, and does not read its counter.
		if(this.isClosed()) {
			return 0;
		}
		// Reads only this link's counter; the totals instance is not consulted.
		return (int) this.outgoing_saf_messages_enqueued.getValue();
	}

	// ===========================================================================

	@Override
	public void updateOutgoingStateQueueSize(int queue_size) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			// Stored under STATE_SIZE before the total for that type is read and forwarded.
			this.updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.STATE_SIZE, queue_size);
			this.total_instance.updateOutgoingStateQueueSize(this.getTotal(IActiveLinkPerfMonInstance.CountType.STATE_SIZE));
		}
		this.outgoing_state_messages_enqueued.setValue(queue_size);
	}

	// ===========================================================================

	@Override
	public int getOutgoingStateQueueSize() {
		if(this.isClosed()) {
			return 0;
		}
		return (int) this.outgoing_state_messages_enqueued.getValue();
	}

	// ===========================================================================

	@Override
	public void updateSafMessageSent() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateSafMessageSent();
		}
		this.saf_messages_sent_per_second.increment(1);
	}

	// ===========================================================================

	@Override
	public void updateSafMessagesInFlight(int in_flight) {
		if(this.isClosed()) {
			return;
		}
		// SAF in-flight values take the aggregate path under SAFQ_INFLIGHT, unlike
		// incrementSafMessagesInFlight, which forwards the plain call.
		if(this.total_instance != null) {
			this.updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.SAFQ_INFLIGHT, in_flight);
			this.total_instance.updateSafMessagesInFlight(this.getTotal(IActiveLinkPerfMonInstance.CountType.SAFQ_INFLIGHT));
		}
		this.saf_messages_in_flight.setValue(in_flight);
	}

	// ===========================================================================

	@Override
	public void updateSafResponseReceived(long rsp_time) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateSafResponseReceived(rsp_time);
		}
		this.average_saf_message_received_response_time.setValue(rsp_time, 1000L);
	}

	// ===========================================================================

	@Override
	public int getIncomingSafQueueSize() {
		if(this.isClosed()) {
			return 0;
		}
		if(this.total_instance != null) {
			this.total_instance.getIncomingSafQueueSize();
		}
		// The value returned is this link's own incoming SAF counter cast to int, whatever the
		// totals instance holds.
		return (int) this.incoming_saf_messages_enqueued.getValue();
	}

	// ===========================================================================

	@Override
	public int getIncomingStateQueueSize() {
		if(this.isClosed()) {
			return 0;
		}
		if(this.total_instance != null) {
			this.total_instance.getIncomingStateQueueSize();
		}
		// Likewise returns this link's own incoming state counter, and 0 when closed.
		return (int) this.incoming_state_messages_enqueued.getValue();
	}

	// ===========================================================================

	@Override
	public void updateIncomingSafQueueSize(int queue_size) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			// Stored under INCOMING_SAFQ_SIZE, a type separate from the outgoing SAFQ_SIZE, so
			// incoming and outgoing totals are kept apart.
			this.updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.INCOMING_SAFQ_SIZE, queue_size);
			this.total_instance.updateIncomingSafQueueSize(this.getTotal(IActiveLinkPerfMonInstance.CountType.INCOMING_SAFQ_SIZE));
		}
		this.incoming_saf_messages_enqueued.setValue(queue_size);
	}

	// ===========================================================================

	@Override
	public void updateIncomingStateQueueSize(int queue_size) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			// Incoming state sizes use INCOMING_STATE_SIZE, apart from the outgoing STATE_SIZE.
			this.updateSizesForInstance(this, IActiveLinkPerfMonInstance.CountType.INCOMING_STATE_SIZE, queue_size);
			this.total_instance.updateIncomingStateQueueSize(this.getTotal(IActiveLinkPerfMonInstance.CountType.INCOMING_STATE_SIZE));
		}
		this.incoming_state_messages_enqueued.setValue(queue_size);
	}

	// ===========================================================================

	@Override
	public void updateOnlineMessageReceived() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateOnlineMessageReceived();
		}
		// Goes up by one for each received online message, matching updateOnlineMessageSent for
		// the sent side.
		this.online_messages_received_per_second.increment(1);
	}

	// ===========================================================================

	@Override
	public void updateOnlineResponseSent(long rsp_time) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateOnlineResponseSent(rsp_time);
		}
		// Sent-response time is written with the same 1000L second argument as the other three
		// response-time counters.
		this.average_online_message_sent_response_time.setValue(rsp_time, 1000L);
	}

	// ===========================================================================

	@Override
	public void updateSafMessageReceived() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateSafMessageReceived();
		}
		this.saf_messages_received_per_second.increment(1);
	}

	// ===========================================================================

	@Override
	public void updateSafResponseSent(long rsp_time) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateSafResponseSent(rsp_time);
		}
		// SAF sent-response time follows the same order: the totals instance is updated first with
		// the raw sample, then this link.
		this.average_saf_message_sent_response_time.setValue(rsp_time, 1000L);
	}

	// ===========================================================================

}
