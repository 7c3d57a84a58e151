package belvidor.realtime.apps.tranmgr;

import java.util.List;

import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;

/**
 * Handles authorization advices (0x120, 0x121) from source nodes: the advice is posted with the
 * sink node's authorizer, answered, and forwarded to the sink node through its store-and-forward
 * queue where the sink node must learn of it.
 */
class EventHandlerAuthAdv extends EventHandlerAdvReqMessage
{
	@Override
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		initTraceFlags(msg, tran);
		copyFieldsFromMsgToTran(msg, tran);
		initOtherDbFields(tran);
		retrieveOriginalTranInfo(tran);
		validateTranInfo(tran, msg);
		completeTranInitialization(tran);
		initSourceNodeInfo(msg, tran);
		convertCurrencyFromSource(msg, tran);
		selectRoute(tran);
		initOriginalTranInfo(msg, tran);
		initSinkNodeInfo(msg, tran);
		validateTrack2(tran);
		initCardAndAccountInfo(tran);
		initTransmitCounter(tran);
		convertCurrencyToSink(tran);
		// When external processing takes over, the advice is neither posted nor answered here.
		if (performExtProcBeforeRespond(msg, tran))
		{
			return;
		}
		// Posted before respond(), which queues the advice or stores the transaction.
		postAdvice(msg, tran);
		respond(tran);
		injectIfNecessary(msg, tran);
	}

	/** An advice tells what was authorized: its response code and amounts are final. */
	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		EventHandlerAuthReq.copyRequestFieldsFromMsgToTran(msg, tran);
		tran.db.auth_id_rsp = msg.getField(38);
		tran.db.rsp_code_req_rsp = msg.getField(39);
		tran.db.msg_reason_code_adv = msg.getField(56);

		boolean approved = Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp);
		ReplacementAmounts replacement_amounts = msg.getReplacementAmounts();
		// Declined approves nothing. Approved with replacement amounts takes the replaced
		// transaction amount but the full cash requested, e.g. 100.00 requested with 60.00
		// replacement gives 60.00 approved and final.
		if (!approved)
		{
			tran.db.amount_tran_approved = 0.0;
			tran.db.amount_cash_approved = 0.0;
		}
		else if (replacement_amounts != null)
		{
			tran.db.amount_tran_approved = replacement_amounts.getTranAmountAsDouble();
			tran.db.amount_cash_approved = tran.db.amount_cash_requested;
		}
		else
		{
			tran.db.amount_tran_approved = tran.db.amount_tran_requested;
			tran.db.amount_cash_approved = tran.db.amount_cash_requested;
		}
		tran.db.amount_tran_final = tran.db.amount_tran_approved;
		tran.db.amount_cash_final = tran.db.amount_cash_approved;
		// The original fee (field 28, negated on copy) is kept only on approval.
		tran.db.fee_tran_net = approved ? tran.db.fee_tran_original : 0.0;
	}

	protected void postAdvice(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.mem.authorizer.postAdvice(tran.getAuthorizingTranProxy(), msg);
	}

	/**
	 * Queues the advice for the sink node (or sends the control node notifications), stores it and
	 * answers the source node.
	 */
	protected void respond(Tran tran) throws Exception
	{
		tran.mem.source_node.updateReconEntityInfo(tran, tran.msg);
		tran.setTraceMsgTypeSource(Iso8583.MsgType.getResponse(tran.db.msg_type));

		List<SinkNode> control_nodes = tran.getControlNodesToBeNotified();
		if (control_nodes != null)
		{
			tran.indicateControlNodeNotifications(control_nodes);
		}

		if (isAdviceRequired(tran))
		{
			tran.db.state = Tran.State._005_WF_ADV_RSP;
			tran.mem.sink_node.setAdvSysTrace(tran);
			// Early notifications are sent only when an advice goes to the sink node.
			if (tran.shouldSendEarlyControlNodeNotifications())
			{
				tran.sendEarlyControlNodeNotifications();
			}
			tran.mem.sfwd_queue.append(tran);
		}
		else if (tran.isControlNodeNotificationsIndicated())
		{
			tran.db.state = Tran.State._097_WF_NOTIFICATION_RSP;
			tran.sendControlNodeNotifications();
		}
		else
		{
			// With neither an advice nor notifications pending the transaction is stored here;
			// draft capture 2 waits for upload.
			tran.db.state = (tran.db.draft_capture == 2) ? Tran.State._098_WF_UPLOAD : Tran.State._099_END;
			Config.tran_cache.insert(tran);
		}

		sendToSourceNodeOrNotifyAuthorizer(tran, getRepeatDuplicateRspMsg(tran));
	}

	/** The source node's advice to the sink node, as it is forwarded. */
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getAuthAdv(true);
	}

	/** A sink node that authorizes fully itself and wants no notification of it gets no advice. */
	private boolean isAdviceRequired(Tran tran) throws Exception
	{
		// Draft capture 2 never advises the sink node; it ends in _098_WF_UPLOAD instead.
		if (tran.db.draft_capture == 2)
		{
			return false;
		}
		if (!Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp) && !tran.mem.sink_node.shouldAdviseDeclinedOrZeroValueTrans())
		{
			return false;
		}
		// A full authorizer still gets the advice when it asks to be notified.
		return !(tran.mem.sink_node.getAuthCapability() == SinkNode.AuthCapability.FULL
			&& !tran.mem.sink_node.shouldNotifyForFullAuth());
	}

	@Override
	protected TranmgrMsg getRepeatDuplicateRspMsg(Tran tran) throws Exception
	{
		return tran.getAuthAdvRsp();
	}

	@Override
	protected EventHandlerRequestMessage.ProcessingExceptionHandler getProcessingExceptionHandler()
	{
		return new ProcessingExceptionHandler();
	}

	class ProcessingExceptionHandler extends EventHandlerAdvReqMessage.ProcessingExceptionHandler
	{
		@Override
		protected TranmgrMsg getRspMsg(Tran tran) throws Exception
		{
			// An advice that fails in processing is answered with the same message as a normal
			// one.
			return getRepeatDuplicateRspMsg(tran);
		}
	}
}
