/*
 * Processes a sink node's answer to an administrative request. The response fields are copied into
 * the held transaction, the sink-node-unavailable case is handled, and the transaction then always
 * goes to the inherited postAndRespond. respond converts amounts through an authorization online
 * helper, sets the state, stores the transaction and sends the built response to the source node.
 * Subclasses change only the expected request type and the response message built.
 */
package belvidor.realtime.apps.tranmgr;

/**
 * Handles the responses to administrative requests (0x610): the sink node's answer is stored
 * and returned to the source node.
 */
class EventHandlerAdminReqRsp extends EventHandlerReqRspMessage
{
	/**
	 * The authorization helper zeroes impact amounts, because an administrative request moves no
	 * funds.
	 */
	private EventHandlerOnline event_handler_online = new EventHandlerOnlineAuth();

	@Override
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		initTraceFlags(msg, tran);
		copyFieldsFromMsgToTran(msg, tran);
		completeTranInitialization(tran);
		updateReconEntityInfo(msg, tran);
		if (isSinkNodeUnavailableMsg(msg, tran))
		{
			handleSinkNodeUnavailableMsg(msg, tran);
		}
		// There is no early return, so the source node is answered even after the
		// sink-node-unavailable handling.
		postAndRespond(msg, tran);
	}

	@Override
	protected void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable e)
	{
		// Only a declined transaction still gets its response sent; any other failure gets no
		// answer. A failure while responding is recorded rather than rethrown, since this method
		// declares no exceptions.
		if (e instanceof XTmDeclineTran)
		{
			try
			{
				respond(msg, tran);
			}
			catch (Exception e1)
			{
				belvidor.realtime.sdk.eventrecorder.EventRecorder.recordEvent(e1);
			}
		}
	}

	@Override
	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.db.auth_id_rsp = msg.getField(38);
		tran.db.rsp_code_req_rsp = msg.getField(39);
		tran.db.additional_rsp_data = msg.getField(44);
		// If field 59 is absent, the sink echo data already stored is kept.
		if (msg.isFieldSet(59))
		{
			tran.db.sink_node_echo_data = msg.getField(59);
		}
		tran.db.sink_node_retention_data = msg.getPrivField(8);
		tran.mem.sink_node_additional_data = msg.getPrivField(9);
		tran.db.structured_data_rsp = mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22));
		tran.db.extended_response_code_req_rsp = msg.getPrivField(37);
		// An approving response approves the whole requested amount. For example, 50.0 requested
		// with an approve code gives 50.0, and any other code gives 0.0.
		tran.db.amount_tran_approved = belvidor.realtime.sdk.message.bitmap.Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp)
			? tran.db.amount_tran_requested : 0.0;
	}

	@Override
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		// The response is accepted only while the transaction waits in _001_WF_RSP for the request
		// type that subclasses override, such as 0x0800 for network management.
		return super.isValidResponse(node, msg, tran, Tran.State._001_WF_RSP, getRequestMsgType());
	}

	protected int getRequestMsgType()
	{
		return 0x0600;
	}

	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		return tran.getAdminReqRsp();
	}

	@Override
	protected void respond(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.setTraceMsgTypeSource(msg.getMsgType());
		event_handler_online.convertCurrencyFromSink(msg, tran);
		event_handler_online.convertCurrencyToSource(tran);
		event_handler_online.processBeforeResponding(tran, EventHandlerOnline.RSP_ONLINE);
		sendToSourceNodeOrNotifyAuthorizer(tran, buildResponseMsg(tran));
	}
}
