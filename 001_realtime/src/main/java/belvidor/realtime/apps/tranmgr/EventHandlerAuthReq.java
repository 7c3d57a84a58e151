/*
 * Processes an authorization request from a source node in a fixed sequence. Fields are copied,
 * the original transaction is retrieved and validated, the amount is converted from the source
 * currency, a route is chosen, sink and card information is set, and the amount is converted to
 * the sink currency before authorizeOrSendOnline. Before authorization, dynamic currency
 * conversion, value added services and risk analysis may each suspend the request for external
 * processing, at most one per pass and in that order. A locally authorized request is answered by
 * respond, which fills approved amounts, converts them back, stores the transaction and replies.
 * Subclasses for other message kinds override only the messages built.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Handles authorization requests (0x100, 0x101) from source nodes: the request is routed to its
 * sink node and authorized there (online) or by the sink node's authorizer (locally).
 */
class EventHandlerAuthReq extends EventHandlerReqReqMessage
{
	/** Points of the external processing pipeline before authorization. */
	static final int EXT_PROC_DCC = 600;
	/**
	 * Each constant is passed as the pipeline state, both to the past-pipeline check and to
	 * performExternalProcessing.
	 */
	static final int EXT_PROC_VAS = 700;
	static final int EXT_PROC_RISK_ANALYSIS = 750;

	/** Processing specific to online authorization. */
	protected EventHandlerOnline event_handler_online;

	/**
	 * Every instance and subclass answers through the authorization helper, which zeroes impact
	 * amounts.
	 */
	EventHandlerAuthReq()
	{
		event_handler_online = new EventHandlerOnlineAuth();
	}

	@Override
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		// The original must be retrieved before validation, the route selected before the sink node
		// information is set, and the sink amounts known before authorization.
		initTraceFlags(msg, tran);
		copyFieldsFromMsgToTran(msg, tran);
		initOtherDbFields(tran);
		retrieveOriginalTranInfo(tran);
		validateTranInfo(tran, msg);
		completeTranInitialization(tran);
		applyFeatureFlags(tran);
		initSourceNodeInfo(msg, tran);
		convertCurrencyFromSource(msg, tran);
		selectRoute(tran);
		initOriginalTranInfo(msg, tran);
		initSinkNodeInfo(msg, tran);
		validateTrack2(tran);
		initCardAndAccountInfo(tran);
		initTransmitCounter(tran);
		convertCurrencyToSink(tran);
		authorizeOrSendOnline(msg, tran);
	}

	/**
	 * Runs the external processing due before authorization (dynamic currency conversion, value
	 * added services, risk analysis), then authorizes locally or sends online.
	 */
	@Override
	public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	{
		// The checks short-circuit, so the first step that starts stops the rest, and the request
		// returns unauthorized until it resumes. For example, if conversion is configured and not
		// yet done, it starts and returns. On the next pass it counts as performed, so value added
		// services is tried.
		if (performExtProcBeforeAuthorization(msg, tran, SinkNode.EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION, EXT_PROC_DCC)
			|| performExtProcBeforeAuthorization(msg, tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES, EXT_PROC_VAS)
			|| performExtProcBeforeAuthorization(msg, tran, SinkNode.EExternalProcessingType.RISK_ANALYSIS, EXT_PROC_RISK_ANALYSIS))
		{
			return;
		}
		super.authorizeOrSendOnline(msg, tran);
	}

	/** @return whether external processing was started (the request resumes after it) */
	private boolean performExtProcBeforeAuthorization(TranmgrMsg msg, Tran tran, SinkNode.EExternalProcessingType type, int pipeline_state)
		throws Exception
	{
		// Any one of these conditions returns false and skips the step: the pipeline is past this
		// point, the type isn't configured, it already ran, or the transaction isn't eligible.
		if (isTranStatePastExternalProcessingPipeline(tran, pipeline_state)
			|| !isExternalProcessingConfigured(tran, type)
			|| hasExternalProcessingBeenPerformed(tran, type)
			|| !isEligibleForExternalProcessing(tran, type))
		{
			return false;
		}
		performExternalProcessing(msg, tran, tran.mem.source_node, type, pipeline_state, null);
		return true;
	}

	@Override
	protected void initTransmitCounter(Tran tran)
	{
		// Requests use the request variant of the transmit counter.
		tran.initTransmitCounterForRequest();
	}

	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getAuthReq(true);
	}

	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		return tran.getAuthReqRsp();
	}

	/** Answers a request the authorizer authorized locally. */
	@Override
	protected void respond(Tran tran) throws Exception
	{
		// The trace shows the response type of the request, e.g. 0x0110 for 0x0100.
		tran.setTraceMsgTypeSource(Iso8583.MsgType.getResponse(tran.db.msg_type));
		tran.initCardAndAddressVerificationResults();
		// An approval with no approved amount set counts as approving the full request. For
		// example, 80.0 requested and 0.0 approved becomes 80.0, and cash takes the cash
		// requested. A non-zero approved amount is kept.
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp)
			&& tran.db.amount_tran_approved == 0.0)
		{
			tran.db.amount_tran_approved = tran.db.amount_tran_requested;
			tran.db.amount_cash_approved = tran.db.amount_cash_requested;
		}
		// No sink response exists, so the field 5 path is never taken. The sink amounts are copied
		// when currencies match, otherwise they are converted at the stored sink rate.
		event_handler_online.convertCurrencyFromSink(null, tran);
		event_handler_online.convertCurrencyToSource(tran);
		// Any value other than RSP_ONLINE marks the request as authorized locally.
		event_handler_online.processBeforeResponding(tran, tran.mem.type_of_local_auth_attempted);
		sendToSourceNodeOrNotifyAuthorizer(tran, buildResponseMsg(tran));
	}

	/**
	 * Copies the fields received in the request into the transaction record.
	 */
	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		copyRequestFieldsFromMsgToTran(msg, tran);
	}

	/** The fields that authorization and financial requests and advices carry alike. */
	static void copyRequestFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.db.msg_type = msg.getMsgType();
		tran.db.msg_class = msg.getMsgClass();
		tran.db.pan = msg.getField(2);
		tran.db.putProcessingCode(msg.getField(3));
		tran.db.amount_tran_requested = msg.getAmount(4);
		tran.db.gmt_date_time = msg.getField(7);
		tran.db.source_node_sys_trace = msg.getField(11);
		// The sink node trace starts as the source node's trace.
		tran.db.sink_node_req_sys_trace = tran.db.source_node_sys_trace;
		tran.db.time_local = msg.getField(12);
		tran.db.date_local = msg.getField(13);
		tran.db.expiry_date = msg.getField(14);
		tran.db.merchant_type = msg.getField(18);
		tran.db.pos_entry_mode = msg.getField(22);
		tran.db.card_seq_nr = msg.getField(23);
		tran.db.pos_condition_code = msg.getField(25);
		tran.db.pos_pin_capture_code = msg.getField(26);
		tran.db.auth_id_rsp_length = msg.getField(27);
		// The field 28 fee is stored with its sign inverted, so a signed amount of -1.50 becomes
		// 1.50.
		tran.db.fee_tran_original = (msg.getSignedAmount(28)) * -1.0;
		tran.db.fee_tran_proc = msg.getSignedAmount(30);
		tran.db.acquiring_inst = msg.getField(32);
		tran.db.forwarding_inst = msg.getField(33);
		tran.db.track2 = msg.getField(35);
		tran.db.ret_ref_no = msg.getField(37);
		tran.db.service_restriction_code = msg.getField(40);
		tran.db.card_acceptor_term_id = msg.getField(41);
		tran.db.card_acceptor_id_code = msg.getField(42);
		tran.db.card_acceptor_name_loc = msg.getField(43);
		tran.db.track1 = msg.getField(45);
		tran.db.currency_code_tran = msg.getField(49);
		tran.mem.source_node_pin_data = msg.getField(52);
		tran.mem.source_node_security_info = msg.getField(53);
		tran.mem.additional_amounts = msg.getAdditionalAmounts();
		tran.db.source_node_echo_data = msg.getField(59);
		tran.db.extended_payment_code = msg.getField(67);
		tran.db.payee = msg.getField(98);
		tran.db.receiving_inst = msg.getField(100);
		tran.db.account_id_1 = msg.getField(102);
		tran.db.account_id_2 = msg.getField(103);
		tran.db.pos_data_code = msg.getField(123);

		tran.db.source_node_key = msg.getPrivField(2);
		tran.db.pos_data = msg.getPrivField(4);
		tran.db.service_station_data = msg.getPrivField(5);
		tran.db.putAuthProfile(msg.getPrivField(6));
		tran.db.check_data = msg.getPrivField(7);
		tran.db.source_node_retention_data = msg.getPrivField(8);
		tran.db.source_node_additional_data = msg.getPrivField(9);
		tran.mem.setCVV2(msg.getPrivField(10));
		tran.db.source_node_original_key = msg.getPrivField(11);
		tran.db.terminal_owner = msg.getPrivField(12);
		tran.db.pos_geographic_data = msg.getPrivField(13);
		tran.db.sponsor_bank = msg.getPrivField(14);
		tran.db.address_verification_data = msg.getPrivField(15);
		tran.mem.validation_data = msg.getPrivField(18);
		tran.db.bank_details = msg.getPrivField(19);
		tran.db.structured_data_req = msg.getPrivField(22);
		tran.db.payee_name_and_address = msg.getPrivField(23);
		tran.db.payer_account = msg.getPrivField(24);
		tran.db.icc_data_req = msg.getPrivField(25);
		tran.mem.american_express_cid = msg.getPrivField(28);
		tran.db.secure_3d_data = msg.getPrivField(29);
		tran.db.extended_tran_type = msg.getPrivField(33);
		tran.db.putAccountTypeQualifiers(msg.getPrivField(34));
		tran.db.acquirer_network_id = msg.getPrivField(35);
		tran.db.customer_id = msg.getPrivField(36);
		tran.db.tran_reference = msg.getPrivField(40);
		tran.db.originating_remote_address = msg.getPrivField(41);
		tran.db.putCardAcceptorAdditionalData(msg.getPrivField(49));
		tran.db.card_application_profile = msg.getPrivField(50);
		tran.db.card_acceptor_terminal_group_id = msg.getPrivField(54);
		String correlation_id = msg.getPrivField(58);
		// A blank or whitespace-only correlation ID is stored as null.
		tran.db.correlation_id = (correlation_id == null || correlation_id.trim().isEmpty()) ? null : correlation_id;
		tran.db.payment_token_identifier = msg.getPrivField(59);
		tran.db.trace_id = msg.getTraceId();

		// the cash requested is carried in the additional amounts (amount type 40)
		tran.db.amount_cash_requested = tran.mem.getAdditionalAmount(null, "40", tran.db.currency_code_tran);
		// Double.MIN_VALUE means there is no amount type 40 in the currency. Tran type "01" then
		// requests its whole amount as cash; for example, 100.0 gives cash 100.0. Any other type
		// gives 0.0.
		if (tran.db.amount_cash_requested == Double.MIN_VALUE)
		{
			tran.db.amount_cash_requested = "01".equals(tran.db.tran_type) ? tran.db.amount_tran_requested : 0.0;
		}
	}
}
