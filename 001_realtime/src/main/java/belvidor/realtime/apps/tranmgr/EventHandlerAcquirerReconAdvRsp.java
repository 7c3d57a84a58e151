/*
 * Processes responses to reconciliation advices. A sink-node-unavailable message is handled
 * separately and returns early. An approved response copies retention and structured data, updates
 * the remote totals on the stored batch, sets state 99 and is handled as approved. Anything else
 * is handled as a declined advice. Both of these paths end with notifyAdviceResponseProcessed.
 */
package belvidor.realtime.apps.tranmgr;

/**
 * Handles reconciliation advice responses: approved responses update the remote batch totals
 * and complete the transaction, declined responses are handled as declined advices.
 */
class EventHandlerAcquirerReconAdvRsp extends EventHandlerAdvRspMessage
{
	// ^ Constructors. -----------------------------------------------------------------------------------------------------	
	
	EventHandlerAcquirerReconAdvRsp()
	{
		;
	}

	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception
	{		
		initTraceFlags(msg, tran);
		if (isSinkNodeUnavailableMsg(msg, tran))
		{
			handleSinkNodeUnavailableMsg(msg, tran);
			return;
		}

		if (isApprovedTransaction(msg, tran))
		{	
			copyFieldsFromMsgToTran(msg, tran);
			completeTranInitialization(tran);
			updateBatchTotals(msg, tran);
			moveTranIntoNextState(msg, tran);
			handleApprovedAdvice(msg, tran);
		}
		else
		{
			handleDeclinedAdvice(msg, tran);
		}
		
		notifyAdviceResponseProcessed(msg, tran);
	}

	/**
	 * No-op overrides: responses are not checked against the node type, no response-received
	 * notification is sent, and a response with no matching transaction is dropped.
	 */
	protected void validateNode(Node node, TranmgrMsg msg) { }
	protected void notifyResponseReceived(Tran tran) throws Exception { }
	protected void handleTranNotFound(String switch_key, Node node, TranmgrMsg msg) throws Exception { }

	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.db.sink_node_retention_data = msg.getPrivField(8);
		tran.db.structured_data_rsp = msg.getPrivField(22);
	}

	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		// A response from a source node must answer a 1314, and one from any other node must
		// answer a 1312. Both are checked by the base test with the value 6.
		int original_request_msg_type; 
		if (node instanceof SourceNode)
		{
			original_request_msg_type = 1314;
		}
		else
		{
			original_request_msg_type = 1312;
		}
		return super.isValidResponse(node, msg, tran, 6, original_request_msg_type); 
	}

	protected void updateBatchTotals(TranmgrMsg msg, Tran tran) throws Exception
	{
		try
		{
			// The node comes from the store-and-forward queue. Cyclic nodes resolve the entity
			// from the card acceptor and terminal stored on the transaction.
			Node node = tran.mem.sfwd_queue.getNode();
			ReconEntity recon_entity = null;
			if (node.useCyclicSchedule())
			{
				recon_entity = node.getTerminalReconEntity(tran.db.card_acceptor_id_code, tran.db.card_acceptor_term_id);
			}
			else
			{
				recon_entity = node.getReconEntity(tran, msg);
			}
			// The batch is found by source_node_batch, and field 66 supplies the settlement code
			// for the remote totals.
			Batch batch = recon_entity.getBatchFromDatabase(tran.db.source_node_batch);
			String settlement_code = msg.getField(66);
			BatchTotals remote_totals = BatchTotals.extractBatchTotals(msg);
			BatchAdditionalTotals remote_additional_totals = BatchAdditionalTotals.extractBatchAdditionalTotals(msg);
			batch.updateRemoteTotals(settlement_code, remote_totals);
			batch.updateAdditionalRemoteTotals(remote_additional_totals);
		}
		catch (XBatchNotFound e)
		{
			// A missing batch leaves the totals untouched, and the response is still approved and
			// completed.
			; // ignore
		}
	}

	protected void moveTranIntoNextState(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.db.state = 99; 
	}
}
