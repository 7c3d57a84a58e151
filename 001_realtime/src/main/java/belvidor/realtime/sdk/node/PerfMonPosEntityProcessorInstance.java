/*
 * Feeds the node-level counters of a POS entity processor: arrival and dispatch rates, timers,
 * connections, driver call time, approvals and declines, transaction rates by message type,
 * in-flight requests, advices and notifications, and NID pipeline times. The constructor looks up
 * the counters from PosEntityProcessorPerfDefns and then opens the instance. Every update method
 * returns at once when the instance is closed. Otherwise it repeats the identical call on
 * total_instance, which is of this same class, before changing its own counters, so each instance
 * in a chain of totals receives every update. Only updateInFlightCount is synchronized.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.perfmon.PosEntityProcessorPerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
* Platform specific instances
* 
* @see PosEntityProcessorPerfDefns
*/
class PerfMonPosEntityProcessorInstance extends PerfMonInstance {

	/**
	 * A totals instance of this same class, so each forwarded call runs the closed check again and
	 * forwards once more to that instance's own total_instance, if it has one.
	 */
	private PerfMonPosEntityProcessorInstance total_instance;

	/**
	 * Rate counters that go up by one for each call; nothing in this class ever decrements them.
	 */
	private ICounterNumeric remote_arrival_rate;
	private ICounterNumeric remote_dispatch_rate;
	private ICounterNumeric tranmgr_src_arrival_rate;
	private ICounterNumeric tranmgr_src_dispatch_rate;
	
	/**
	 * Moves up and down by the caller's count with no floor check, unlike the in-flight counters
	 * below.
	 */
	private ICounterNumeric timer_count;
	private ICounterNumeric active_conns;
	/**
	 * Written two ways: updateMaxConnectionCount adds to it and setMaxConnectionCount replaces it.
	 */
	private ICounterNumeric max_allowed_conns;
	private ICounterNumeric connect_rate;
	private ICounterNumeric disconnect_rate;
	private ICounterFractional avg_driver_method_call_time;
	
	/**
	 * Written by updateApprovedCount, updateDeclinedCount and updateTransactionSentToRemote.
	 */
	private ICounterNumeric transactions_per_second;
	private ICounterNumeric request_transactions_per_second;
	private ICounterNumeric advice_transactions_per_second;
	private ICounterFractional transactions_approved;
	private ICounterFractional transactions_declined;
	private ICounterNumeric num_trans_approved;
	private ICounterNumeric num_trans_declined;
	private ICounterNumeric num_trans_processed;
	/**
	 * Kept by updateInFlightCount, which raises each one on its request-type message and lowers it
	 * on the matching response.
	 */
	private ICounterNumeric req_in_flight;
	private ICounterNumeric adv_in_flight;
	private ICounterNumeric ntf_in_flight;
	private ICounterFractional nid_pipeline_req_time;
	private ICounterFractional nid_pipeline_rsp_time;

	PerfMonPosEntityProcessorInstance(PerfObject perf_object, String name) {
		// A null totals instance makes every forwarding branch a no-op.
		this(perf_object, null, name);
	}

	PerfMonPosEntityProcessorInstance(PerfObject perf_object, PerfMonPosEntityProcessorInstance total_instance, String name) {
		super(perf_object, name);
		// The dummy path returns before total_instance and the counters are assigned and before
		// open(), so all of them stay null.
		if(PerfMonManager.useDummyInstances()) {
			return;
		}

		this.total_instance = total_instance;

		// All counters are looked up here, before open() runs at the end of the constructor.
		this.remote_arrival_rate = getNumericCounter(PosEntityProcessorPerfDefns.REMOTE_ARRIVAL_RATE);
		this.remote_dispatch_rate = getNumericCounter(PosEntityProcessorPerfDefns.REMOTE_DISPATCH_RATE);
		this.tranmgr_src_arrival_rate = getNumericCounter(PosEntityProcessorPerfDefns.TRANMGR_SRC_ARRIVAL_RATE);
		this.tranmgr_src_dispatch_rate = getNumericCounter(PosEntityProcessorPerfDefns.TRANMGR_SRC_DISPATCH_RATE);
		
		this.timer_count = getNumericCounter(PosEntityProcessorPerfDefns.TIMER_COUNT);
		
		this.avg_driver_method_call_time = getFractionalCounter(PosEntityProcessorPerfDefns.AVG_DRIVER_CALL_TIME);
		
		this.active_conns = getNumericCounter(PosEntityProcessorPerfDefns.ACTIVE_CONNS);
		this.max_allowed_conns = getNumericCounter(PosEntityProcessorPerfDefns.MAX_ALLOWED_CONNS);
		this.connect_rate = getNumericCounter(PosEntityProcessorPerfDefns.CONNECT_RATE);
		this.disconnect_rate = getNumericCounter(PosEntityProcessorPerfDefns.DISCONNECT_RATE);
		this.transactions_per_second = getNumericCounter(PosEntityProcessorPerfDefns.TRANS_PER_SEC);
		this.request_transactions_per_second = getNumericCounter(PosEntityProcessorPerfDefns.REQ_PER_SEC);
		this.advice_transactions_per_second = getNumericCounter(PosEntityProcessorPerfDefns.ADV_PER_SEC);
		this.transactions_approved = getFractionalCounter(PosEntityProcessorPerfDefns.TRANS_APPR);
		this.transactions_declined = getFractionalCounter(PosEntityProcessorPerfDefns.TRANS_DECL);
		
		this.num_trans_processed = getNumericCounter(PosEntityProcessorPerfDefns.TOTAL_TRANS_PROCESSED);
		this.num_trans_approved = getNumericCounter(PosEntityProcessorPerfDefns.TOTAL_TRANS_APPROVED);
		this.num_trans_declined = getNumericCounter(PosEntityProcessorPerfDefns.TOTAL_TRANS_DECLINED);
		
		this.req_in_flight = getNumericCounter(PosEntityProcessorPerfDefns.REQ_IN_FLIGHT);
		this.adv_in_flight = getNumericCounter(PosEntityProcessorPerfDefns.ADV_IN_FLIGHT);
		this.ntf_in_flight = getNumericCounter(PosEntityProcessorPerfDefns.NTF_IN_FLIGHT);
		
		this.nid_pipeline_req_time = getFractionalCounter(PosEntityProcessorPerfDefns.NID_PIPELINE_TIME_REQ);
		this.nid_pipeline_rsp_time = getFractionalCounter(PosEntityProcessorPerfDefns.NID_PIPELINE_TIME_RSP);
		
		super.open();
	}

	@Override
	public void initializeCounterValues() {
		if(this.isClosed()) {
			return;
		}
	}

	// ===========================================================================
	public void updateRemoteArrivalRate() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateRemoteArrivalRate();
		}
		remote_arrival_rate.increment(1L);
	}

	// ===========================================================================
	public void updateRemoteDispatchRate() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateRemoteDispatchRate();
		}
		remote_dispatch_rate.increment(1L);
	}
	
	// ===========================================================================
	public void updateTranMgrArrivalRate() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateTranMgrArrivalRate();
		}
		tranmgr_src_arrival_rate.increment(1L);
	}

	// ===========================================================================
	public void updateTranMgrDispatchRate() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateTranMgrDispatchRate();
		}
		tranmgr_src_dispatch_rate.increment(1L);
	}
	
	// ===========================================================================
	public void incrementTimerCount(int count) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.incrementTimerCount(count);
		}
		// The caller's count is added as given, so incrementTimerCount(3) raises timer_count by 3
		// here and on each totals instance.
		timer_count.increment(count);
	}
	
	// ===========================================================================

	public void decrementTimerCount(int count) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.decrementTimerCount(count);
		}
		// There is no check for a positive value here, unlike the in-flight decrements in
		// updateInFlightCount.
		timer_count.decrement(count);
	}
	
	// ===========================================================================
	public void updateDriverMethodCallTime(int elapsed_time) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateDriverMethodCallTime(elapsed_time);
		}
		// Each sample is added with 100L as the second argument, the same as the NID pipeline
		// timers.
		avg_driver_method_call_time.increment(elapsed_time, 100L);
	}
	
	// ===========================================================================
	public void incrementActiveConnectionCount(int count) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.incrementActiveConnectionCount(count);
		}
		// Uses the caller's count and has no floor check, the same as the timer count.
		active_conns.increment(count);
	}

	// ===========================================================================
	public void decrementActiveConnectionCount(int count) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.decrementActiveConnectionCount(count);
		}
		active_conns.decrement(count);
	}
	
	// ===========================================================================
	public void updateMaxConnectionCount(int max) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateMaxConnectionCount(max);
		}
		// Adds max instead of setting it, so two calls of updateMaxConnectionCount(10) raise the
		// counter by 20, while setMaxConnectionCount(10) leaves it at 10.
		max_allowed_conns.increment(max);
	}
	
	// ===========================================================================
	public void setMaxConnectionCount(int max) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.setMaxConnectionCount(max);
		}
		max_allowed_conns.setValue(max);
	}

	
	// ===========================================================================
	public void updateConnectRate() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateConnectRate();
		}
		connect_rate.increment(1L);
	}
	
	// ===========================================================================
	public void updateDisconnectRate() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateDisconnectRate();
		}
		disconnect_rate.increment(1L);
	}
	
	// ===========================================================================
	public void updateApprovedCount() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateApprovedCount();
		}
		// Both fractional counters get 1 in the second argument for every transaction, but only
		// the matching one gets 1 in the first. After 3 approvals and 1 decline,
		// transactions_approved has received first arguments summing to 3 out of 4, and
		// transactions_declined 1 out of 4.
		transactions_approved.increment(1L, 1L);
		transactions_declined.increment(0L, 1L);
		num_trans_approved.increment(1L);
		num_trans_processed.increment(1L);
	}

	// ===========================================================================
	public void updateDeclinedCount() {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateDeclinedCount();
		}
		// Mirror of updateApprovedCount. num_trans_processed goes up for declines too, so within
		// this class it moves in step with num_trans_approved plus num_trans_declined.
		transactions_approved.increment(0L, 1L);
		transactions_declined.increment(1L, 1L);
		num_trans_declined.increment(1L);
		num_trans_processed.increment(1L);
	}

	// ===========================================================================
	/*
	 * Counts each message sent to the remote system, and additionally counts
	 * request and advice responses separately.
	 */
	public void updateTransactionSentToRemote(int msg_type) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateTransactionSentToRemote(msg_type);
		}
		// Every message counts toward transactions_per_second, whatever its type.
		transactions_per_second.increment(1);

		// The else-if chain adds at most one of the request or advice counters; a type that is
		// neither adds only to the overall rate.
		if (Iso8583Post.MsgType.isRequestResponse(msg_type)) {
			request_transactions_per_second.increment(1);
		}
		else if (Iso8583Post.MsgType.isAdviceResponse(msg_type)) {
			advice_transactions_per_second.increment(1);
		}
	}
	
	// ===========================================================================
	/*
	 * Records the time a request spent in the NID pipeline.
	 */
	public void updateTimeInNidPipelineReq(long rsp_time) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateTimeInNidPipelineReq(rsp_time);
		}
		// The NID pipeline request time is added with 100L as the second argument, as in
		// updateDriverMethodCallTime.
		nid_pipeline_req_time.increment(rsp_time, 100L);
	}

	// ===========================================================================

	/*
	 * Records the time a response spent in the NID pipeline.
	 */
	public void updateTimeInNidPipelineRsp(long rsp_time) {
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateTimeInNidPipelineRsp(rsp_time);
		}
		// The response side uses its own counter with the same 100L second argument, so request
		// and response pipeline times are kept apart.
		nid_pipeline_rsp_time.increment(rsp_time, 100L);
	}

	// ===========================================================================
	public synchronized void updateInFlightCount(int msg_type) {
		// Synchronized so that, on this instance, each zero check and the decrement after it
		// happen together. Because forwarding happens first, this instance's lock is held while
		// the totals instance's own synchronized method runs.
		if(this.isClosed()) {
			return;
		}
		if(this.total_instance != null) {
			this.total_instance.updateInFlightCount(msg_type);
		}
		
		// Each message type matches at most one branch; types that fail all six tests leave every
		// in-flight counter unchanged.
		if(Iso8583Post.MsgType.isRequestRequest(msg_type)) {
			req_in_flight.increment(1);
		}
		else if (Iso8583Post.MsgType.isRequestResponse(msg_type)) {
			// Decrements only when the value is positive, so a response with no recorded request
			// leaves req_in_flight at 0 instead of making it negative.
			if (req_in_flight.getValue() > 0)
				req_in_flight.decrement(1);
		}
		else if (Iso8583Post.MsgType.isNotificationAdviceRequest(msg_type)) {
			// Notification advice requests and responses are paired on ntf_in_flight, with the
			// same zero floor on the response side.
			ntf_in_flight.increment(1);
		}
		else if (Iso8583Post.MsgType.isNotificationAdviceResponse(msg_type)) {
			if (ntf_in_flight.getValue() > 0)
				ntf_in_flight.decrement(1);
		}
		else if (Iso8583Post.MsgType.isRequestAdvice(msg_type)) {
			// Request advices raise adv_in_flight, and advice responses lower it, never below 0.
			adv_in_flight.increment(1);
		}
		else if (Iso8583Post.MsgType.isAdviceResponse(msg_type)) {
			if (adv_in_flight.getValue() > 0)
				adv_in_flight.decrement(1);
		} 
	}

}
