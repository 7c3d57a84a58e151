/*
 * Processes authorization request responses for message class 1 and hands class 2 over to the
 * transaction request/response handler. A response runs through processTran in a fixed order:
 * trace flags, copying response fields onto the transaction, initialization, DCC response data,
 * reconciliation info, sink-unavailable handling, currency conversion from the sink and then to
 * the source, and finally postAndRespond. postAndRespond may first start external risk analysis
 * and, if it does, returns without posting or responding. When processing throws XTmDeclineTran,
 * the originating node still gets a response. Late responses may turn a conceptual timeout
 * reversal into an actual one and always record an event.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.SQLException;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreResponseMsg;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoredLateResponseSentRev;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Handles <code>TranEvent</code>s for messages of the authorization request
 * response class.
 * 
 */
class EventHandlerAuthReqRsp extends EventHandlerReqRspMessage {
	/**
	 * Provides additional functionality that is specific to online
	 * authorization transactions.
	 */
	private EventHandlerOnline event_handler_online;

	/** Event handler for transaction request/response classes. */
	private EventHandlerTranReqRsp event_handler_tran_req_rsp;

	/** Handles timeout reversals created by the conceptual procedure. */
	private ConceptualTimeoutReversalHandler conceptual_timeout_rev_handler;

	/**
	 * Constructor.
	 * 
	 * @param event_handler_tran_req_rsp
	 *            the event handler for transaction request/response classes.
	 */
	EventHandlerAuthReqRsp(EventHandlerTranReqRsp event_handler_tran_req_rsp) {
		super();
		// One online-auth helper per instance serves both currency conversion directions and the
		// pre-response step in respond, so replacing it changes all three.
		event_handler_online = new EventHandlerOnlineAuth();
		this.event_handler_tran_req_rsp = event_handler_tran_req_rsp;
		conceptual_timeout_rev_handler = new ConceptualTimeoutReversalHandler();
	}

	@Override
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception {
		if (tran.db.msg_class == 2) {
			// Messages of the transaction request/response class are handled
			// by the dedicated event handler.
			event_handler_tran_req_rsp.processTran(msg, tran);
			return;
		}

		// Response fields land on the transaction first, amounts are converted from the sink
		// currency before being converted to the source currency, and posting and responding come
		// last.
		initTraceFlags(msg, tran);
		copyFieldsFromMsgToTran(msg, tran);
		completeTranInitialization(tran);
		setDCCResponseData(tran);
		updateReconEntityInfo(msg, tran);

		// Sink-node-unavailable handling does not end processing; conversion, posting and
		// responding still follow.
		if (isSinkNodeUnavailableMsg(msg, tran)) {
			handleSinkNodeUnavailableMsg(msg, tran);
		}

		convertCurrencyFromSink(msg, tran);
		convertCurrencyToSource(tran);
		postAndRespond(msg, tran);
	}

	@Override
	protected void handleProcessingException(TranmgrMsg msg, Tran tran,
			Node node, Throwable e) {
		// Only XTmDeclineTran leads to a response here; other exceptions are ignored by this
		// handler, and a failure while responding is recorded rather than rethrown.
		if (e instanceof XTmDeclineTran) {
			try {
				// A declined transaction still needs a response to the
				// originating node.
				respond(msg, tran);
			} catch (Exception e1) {
				EventRecorder.recordEvent(e1);
			}
		}
	}

	/**
	 * Does the following:
	 * 
	 * <ul>
	 * <li>Performs any external processing required before responding.
	 * <li>Invokes the authorizer for post processing, unless offline
	 * authorization of type 2 was performed, and responds to the originating
	 * node.
	 * </ul>
	 * 
	 * @param msg
	 *            the request response message.
	 * @param tran
	 *            the transaction object.
	 * @throws Exception
	 *             if an error occurs.
	 */
	public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception {
		// When external processing is started, posting and responding are both skipped on this
		// pass, leaving the originating node without a response for now.
		if (performExtProcBeforeResponding(msg, tran)) {
			return;
		}

		if (tran.mem.type_of_offline_auth_performed != 2) {
			postRequestResponse(msg, tran);
		}

		respond(msg, tran);
	}

	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran)
			throws Exception {
		tran.db.updateProcessingCodeReceivedInResponse(msg.getField(3));

		// When settlement-currency amounts have already updated the transaction, field 4 is
		// ignored; otherwise field 4 becomes the approved amount.
		boolean is_tran_amount_updated_from_settle_curr = tran
				.useSettlementCurrencyToUpdateTranAmounts(msg);
		if (!is_tran_amount_updated_from_settle_curr) {
			tran.db.amount_tran_approved = msg.getAmount(4);
		}

		// fee_tran_net
		if (msg.isFieldSet(28)) {
			// A field-28 value replaces the net fee, but when the field is absent the net fee
			// reverts to the original fee.
			double fee_tran = msg.getSignedAmount(28);
			if (fee_tran != tran.db.fee_tran_net) {
				tran.db.fee_tran_net = fee_tran;
			}
		} else {
			tran.db.fee_tran_net = tran.db.fee_tran_original;
		}

		// fee_tran_proc
		if (msg.isFieldSet(30)) {
			// Unlike the net fee, an absent field 30 leaves the processing fee unchanged.
			double proc_fee = msg.getSignedAmount(30);
			if (proc_fee != tran.db.fee_tran_proc) {
				tran.db.fee_tran_proc = proc_fee;
			}
		}

		// Fields 38, 39, 44 and 58 are assigned whether or not they are set, so they replace any
		// earlier values, unlike the guarded fields further down.
		tran.db.auth_id_rsp = msg.getField(38);
		tran.db.rsp_code_req_rsp = msg.getField(39);

		tran.populateCardAcceptorNameLocationFromResponse(msg);

		tran.db.additional_rsp_data = msg.getField(44);
		tran.db.authorizing_inst = msg.getField(58);

		if (msg.isFieldSet(59)) {
			tran.db.sink_node_echo_data = msg.getField(59);
		}

		if (msg.isFieldSet(102)) {
			tran.db.account_id_1 = msg.getField(102);
		}

		if (msg.isFieldSet(103)) {
			tran.db.account_id_2 = msg.getField(103);
		}

		tran.mem.additional_amounts = msg.getAdditionalAmounts();
		// Host balances are taken from the same additional amounts only when the transaction calls
		// for storing them.
		if (tran.shouldStoreHostBalances()) {
			tran.setHostBalances(tran.mem.additional_amounts);
		}

		tran.db.updateAuthProfileReceivedInResponse(msg.getPrivField(6));
		tran.db.sink_node_retention_data = msg.getPrivField(8);
		tran.mem.sink_node_additional_data = msg.getPrivField(9);

		if (msg.isPrivFieldSet(16)) {
			tran.db.address_verification_result = msg.getPrivField(16);
		}

		tran.mem.cardholder_info = msg.getPrivField(17);

		if (msg.isPrivFieldSet(20)) {
			tran.db.orig_auth_date_settle_rsp = msg.getPrivField(20);
		}

		// Structured data from the response is merged into what was already stored rather than
		// replacing it.
		tran.db.structured_data_rsp = mergeStructuredData(
				tran.db.structured_data_rsp, msg.getPrivField(22));

		if (msg.isPrivFieldSet(30)) {
			String secure_3d_result_rsp = msg.getPrivField(30);
			// The equals call runs on the response value, so a stored null counts as different;
			// the previous result is kept in original_secure_3d_result before being replaced.
			if (!secure_3d_result_rsp.equals(tran.db.secure_3d_result)) {
				tran.db.original_secure_3d_result = tran.db.secure_3d_result;
				tran.db.secure_3d_result = secure_3d_result_rsp;
			}
		}

		tran.db.issuer_network_id = msg.getPrivField(31);
		tran.mem.ucaf_data_rsp = msg.getPrivField(32);

		if (msg.isPrivFieldSet(27)) {
			tran.db.card_verification_result = msg.getPrivField(27);
		}

		if (msg.isPrivFieldSet(33)) {
			tran.db.extended_tran_type = msg.getPrivField(33);
		}

		if (msg.isPrivFieldSet(48)) {
			tran.db.dcc_status_code = msg.getPrivField(48);
		}

		tran.db.extended_response_code_req_rsp = msg.getPrivField(37);
		tran.db.extended_auth_id_rsp = msg.getPrivField(51);

		// Correlation and trace IDs are filled only when not yet set, so an earlier value wins
		// over the response.
		if (msg.isPrivFieldSet(58) && tran.db.correlation_id == null) {
			tran.db.correlation_id = getNonEmptyData(msg.getPrivField(58));
		}

		if (msg.isPrivFieldSet(60) && tran.db.trace_id == null) {
			tran.db.trace_id = msg.getTraceId();
		}

		if (msg.isPrivFieldSet(25)) {
			tran.setResponseIccData(msg.getPrivField(25));
		}

		tran.mem.additional_data = msg.getField(48);

		// Type 01 treats the whole approved amount as cash; goods and services with cashback reads
		// additional amount type 40 in the sink or the transaction currency, depending on where
		// the approved amount came from.
		if (tran.db.tran_type.equals("01")) {
			tran.db.amount_cash_approved = tran.db.amount_tran_approved;
		} else if (tran.isGoodsAndServicesWithCashBack()) {
			if (is_tran_amount_updated_from_settle_curr) {
				double cash_approved_settle_curr = tran.mem
						.getAdditionalAmount(null, "40",
								tran.db.sink_node_currency_code);
				// Double.MIN_VALUE marks a missing cash amount and is resolved in the approval
				// block below.
				if (cash_approved_settle_curr == Double.MIN_VALUE) {
					tran.db.amount_cash_approved = Double.MIN_VALUE;
				} else {
					double rate = Currency
							.getRate(tran.db.sink_node_conversion_rate);
					// Equal sink approved and requested cash reuses the original requested cash
					// instead of converting back; e.g. sink requested 20.00 and approved 20.00
					// keeps the requested amount, while approved 15.00 is converted with the sink
					// rate.
					tran.db.amount_cash_approved = (cash_approved_settle_curr != tran.db.sink_node_cash_requested) ? Currency
							.convert(cash_approved_settle_curr, rate, true)
							: tran.db.amount_cash_requested;
				}
			} else {
				tran.db.amount_cash_approved = tran.mem
						.getAdditionalAmount(null, "40",
								tran.db.currency_code_tran);
			}
		}

		// On approval a missing approved amount falls back to the requested amount, and a missing
		// cash amount is accepted only for full approval: requested 100, approved 80 and no cash
		// amount fails.
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp)) {
			if (tran.db.amount_tran_approved == Double.MIN_VALUE) {
				tran.db.amount_tran_approved = tran.db.amount_tran_requested;
			}

			if (tran.db.amount_cash_approved == Double.MIN_VALUE) {
				if (tran.db.amount_tran_requested != tran.db.amount_tran_approved) {
					throw new XSoftwareFailure(
							"The issuer partially approved the transaction, but the corrected approved "
									+ "transaction cash amount was never received.");
				}
				tran.db.amount_cash_approved = tran.db.amount_cash_requested;
			}
		} else { // not approved
			// A non-approval zeroes the approved transaction and cash amounts and the net fee.
			tran.db.amount_tran_approved = 0;
			tran.db.amount_cash_approved = 0;
			tran.db.fee_tran_net = 0;
		}
	}

	@Override
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran)
			throws Exception {
		return super.isValidResponse(node, msg, tran, 1, 256);
	}

	@Override
	protected void convertCurrencyFromSink(TranmgrMsg msg, Tran tran)
			throws Exception {
		event_handler_online.convertCurrencyFromSink(msg, tran);
	}

	protected void convertCurrencyToSource(Tran tran) throws Exception {
		event_handler_online.convertCurrencyToSource(tran);
	}

	@Override
	protected void performOfflineAuthorization(TranmgrMsg msg, Tran tran)
			throws Exception {
		tran.mem.authorizer.authorizeRequestOffline(
				tran.getAuthorizingTranProxy(), msg, true);
	}

	@Override
	protected void postRequestResponse(TranmgrMsg msg, Tran tran)
			throws Exception {
		tran.mem.authorizer.postRequestResponse(tran.getAuthorizingTranProxy(),
				msg);
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp)
				&& tran.db.draft_capture != 0) {
			// An approved response on a draft-capture transaction sets the advice reason code.
			tran.db.msg_reason_code_adv = "4001";
		}
	}

	@Override
	protected void respond(TranmgrMsg msg, Tran tran) throws Exception {
		// Only class 1 may respond here, which is why processTran hands class 2 over before
		// reaching respond.
		if (tran.db.msg_class != 1) {
			throw new XSoftwareFailure();
		}

		tran.setTraceMsgTypeSource(272);

		// Verification results are initialized before the online helper's pre-response step, then
		// the authorization request response goes to the source node or the authorizer is
		// notified.
		tran.initCardAndAddressVerificationResults();
		event_handler_online
				.processBeforeResponding(tran, 2);
		sendToSourceNodeOrNotifyAuthorizer(tran, tran.getAuthReqRsp());
	}

	@Override
	protected void processLateResponse(Tran tran, TranmgrMsg msg, Node node)
			throws Exception {
		// The transaction is updated with the late response before the reversal attempt, so the
		// reversal sees the response data.
		updateTranWithLateResponse(tran, msg);

		boolean rev_created = conceptual_timeout_rev_handler
				.createActualReversal(tran, (SinkNode) node);

		// The cache is updated only when no reversal was created.
		if (!rev_created) {
			try {
				// A cache update failure is recorded and does not stop the sink node update or the
				// event.
				Config.tran_cache.update(tran);
			} catch (SQLException e) {
				// failed to update the original transaction within cache
				EventRecorder.recordEvent(e);
			}
		}

		if (node instanceof SinkNode) {
			((SinkNode) node).updateLateResponseReceived(tran, msg);
		}

		// The event type depends on whether a reversal was sent; both carry node, message type and
		// transaction contexts, the state and the binary message data.
		if (rev_created) {
			TranmgrIgnoredLateResponseSentRev event_record = new TranmgrIgnoredLateResponseSentRev(
					new AContext[] { node.getAsContext(),
							new MessageContext(msg.getMsgType()),
							new TransactionContext(tran.db) },
					new String[] { Integer.toString(tran.db.state) });
			event_record.setData(msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
		} else {
			TranmgrIgnoreResponseMsg event_record = new TranmgrIgnoreResponseMsg(
					new AContext[] { node.getAsContext(),
							new MessageContext(msg.getMsgType()),
							new TransactionContext(tran.db) },
					new String[] { Integer.toString(tran.db.state) });
			event_record.setData(msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
		}
	}

	/**
	 * Figures out whether external processing needs to be carried out before
	 * responding. If need be, it performs the external processing so that the
	 * originating node is notified only after the external processing
	 * completes.
	 * 
	 * @return <code>true</code> if <code>tran</code> is sent for external
	 *         processing, or <code>false</code> otherwise.
	 */
	private boolean performExtProcBeforeResponding(TranmgrMsg msg, Tran tran)
			throws Exception {
		// 2900 is the same stage value passed to performExternalProcessing below; once the
		// transaction is past it, no external processing is started here.
		if (isTranStatePastExternalProcessingPipeline(tran, 2900)) {
			return false;
		}
		if (performExtProcRiskAnalysis(msg, tran)) {
			return true;
		}
		return false;
	}

	/**
	 * If {@link SinkNode.EExternalProcessingType#POST_AUTH_RISK_ANALYSIS} is
	 * configured, has not been performed yet and the transaction is eligible,
	 * it initiates external risk analysis.
	 * 
	 * @return <code>true</code> if the external risk analysis is initiated, or
	 *         <code>false</code> otherwise.
	 */
	private boolean performExtProcRiskAnalysis(TranmgrMsg msg, Tran tran)
			throws Exception {
		// Risk analysis starts only when it is configured, not yet performed and the transaction
		// is eligible; the first failing check returns false.
		if (!isExternalProcessingConfigured(tran,
				SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS)) {
			return false;
		}

		if (hasExternalProcessingBeenPerformed(tran,
				SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS)) {
			return false;
		}

		if (isEligibleForExternalProcessing(tran,
				SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS)) {
			// The transaction's own message is passed here, not the response message received by
			// this method.
			performExternalProcessing(tran.msg, tran, tran.mem.sink_node,
					SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS, 2900, null);
			return true;
		}

		return false;
	}

	private void setDCCResponseData(Tran tran) throws Exception {
		// Only transactions with an accepted DCC offer get DCC response data.
		if (tran.isAcceptedDCCOffer()) {
			Config.dcc_config_mgr.setResponseData(tran);
		}
	}
}
