package belvidor.realtime.apps.tranmgr;

//------------------------------------------------------------------------------------------------
//    Class :
//		EventHandlerAdminAdvRsp
//
//	Description :
//		This class implements EventHandler functionality (business logic) associated with a
//		Administrative advice response Messages from a Sink Node.
//------------------------------------------------------------------------------------------------
class EventHandlerAdminAdvRsp extends EventHandlerAdvRspMessage
{
	//**************************************************************************************
	// Overriding Template Methods
	//**************************************************************************************
	@Override
	protected void processTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		// Init trace flags
		initTraceFlags (msg, tran);

		// check for unavailable msg
		if (isSinkNodeUnavailableMsg (msg, tran)) {
			// A sink node unavailable message is handled on its own and skips all further
			// processing, including the final notification.
			handleSinkNodeUnavailableMsg(msg, tran);
			return; // don't process any further
		}

		// handle approve and decline messages separately
		if (isApprovedTransaction(msg, tran)) {
			copyFieldsFromMsgToTran(msg, tran);
			completeTranInitialization(tran);
			updateReconEntityInfo(msg, tran);
			authorizerPostAdviceResponse(msg, tran);
			moveTranIntoNextState(msg, tran);
			handleApprovedAdvice(msg, tran);
		}
		else
		{
			handleDeclinedAdvice (msg, tran);
		}
		// Runs for both approved and declined responses.
		notifyAdviceResponseProcessed(msg, tran);
	}

	@Override
	protected void handleTranNotFound (String switch_key, Node node, TranmgrMsg msg) throws Exception
	{
		// Can't send a response in this case, so just ignore. (We can't find the tran therefore
		// There is no way to respond)
	}

	@Override
	protected boolean isValidResponse (Node node, TranmgrMsg msg, Tran tran) throws Exception
	{ return super.isValidResponse (node, msg, tran, 5, 1568); }

	protected void copyFieldsFromMsgToTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		// put data from req rsp into the db object
		if (msg.isFieldSet (59))
			tran.db.sink_node_echo_data		= msg.getField (59);
		tran.db.sink_node_retention_data	= msg.getPrivField (8);
		// Structured data from the response is merged into the existing data, not put in its
		// place.
		tran.db.structured_data_rsp			= mergeStructuredData (tran.db.structured_data_rsp, msg.getPrivField (22));
		tran.db.trace_id					= msg.getTraceId();
	}

	@Override
	protected void updateReconEntityInfo (TranmgrMsg msg, Tran tran) throws Exception
	{ tran.mem.sink_node.updateReconEntityInfo (tran, msg); }

	@Override
	protected void moveTranIntoNextState (TranmgrMsg msg, Tran tran) throws Exception
	{
		// The tran stays in state 97 until the control node notifications are complete; otherwise
		// it finishes in state 99.
		if (tran.hasIncompleteControlNodeNotifications())
			tran.db.state = 97;
		else
			tran.db.state = 99;
	}


}
