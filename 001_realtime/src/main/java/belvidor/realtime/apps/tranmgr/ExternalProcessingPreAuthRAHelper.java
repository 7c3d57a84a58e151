/*
 * Sends a copy of the customer's request to the risk analysis node and, when the result comes
 * back, either declines the customer transaction by throwing XTmDeclineTran or lets it go on. The
 * kind of online request and both event handler adapters are chosen from the message class of the
 * customer transaction; only classes 1, 2, 4 and 6 are mapped. Going on is done through resume,
 * which subclasses override to continue at a later point of processing.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Helper for risk analysis before authorization: a copy of the customer's request goes to the
 * risk analysis node; the customer request is declined when the node declines it (or, where the
 * sink node asks for it, when no result came), otherwise it continues to authorization.
 */
public class ExternalProcessingPreAuthRAHelper extends AExternalProcessingHelper
{
	public ExternalProcessingPreAuthRAHelper(EventHandlerCache eventHandlerCache)
	{
		super(eventHandlerCache);
	}

	@Override
	protected SinkNode.EExternalProcessingType getExternalProcessingType()
	{
		return SinkNode.EExternalProcessingType.RISK_ANALYSIS;
	}

	/** The same kind of request as the customer's. */
	@Override
	protected TranmgrMsg buildOnlineMessage(Tran customerTran, Tran extProcTran) throws Exception
	{
		switch (customerTran.db.getMsgClass())
		{
			// Class 1, and any class not listed, gets an authorization request.
			case 2:		return extProcTran.getTranReq(true);
			case 4:		return extProcTran.getRevReq(true);
			case 6:		return extProcTran.getAdminReq(true);
			default:	return extProcTran.getAuthReq(true);
		}
	}

	@Override
	protected void continueCustomerTran(Tran customerTran, Tran extProcTran) throws Exception
	{
		// The suspended flag is cleared before the decision, so a declined transaction is also
		// left unsuspended.
		customerTran.db.suspended = false;
		String rsp_code = extProcTran.db.getRspCodeReqRsp();
		// A missing or switch-inoperative code counts as no result. For example, a null code
		// declines with 91 only when the sink node asks for it, a code of 05 declines with 05, and
		// an approval goes on.
		boolean no_result = rsp_code == null || Iso8583.RspCode.isSwitchInoperative(rsp_code);
		if (no_result ? declineOnAbsentResults(customerTran) : !Iso8583.RspCode.isApprove(rsp_code))
		{
			throw new XTmDeclineTran(customerTran, no_result ? "91" : rsp_code);
		}
		// Only an approved result, or a tolerated absent one, reaches this line; the node's
		// response structured data replaces the customer's before resuming.
		customerTran.db.structured_data_rsp = extProcTran.db.structured_data_rsp;
		resume(customerTran);
	}

	protected void resume(Tran customerTran) throws Exception
	{
		getRequestEventHandlerAdapter(customerTran).authorizeOrSendOnline(customerTran.msg, customerTran);
	}

	private boolean declineOnAbsentResults(Tran customerTran)
	{
		// Without a sink node, an absent result never declines.
		return customerTran.mem.sink_node != null && customerTran.mem.sink_node.shouldDeclineOnAbsentRiskAnalysisResults();
	}

	@Override
	protected EventHandlerCache.AEventHandlerReqAdapter getRequestEventHandlerAdapter(Tran tran) throws XEventHandlerNotFound
	{
		EventHandlerCache cache = getEventHandlerCache();
		// Any other class throws XEventHandlerNotFound with the class number.
		switch (tran.db.getMsgClass())
		{
			case 1:		return cache.getAuthReqAdapter();
			case 2:		return cache.getTranReqAdapter();
			case 4:		return cache.getRevReqAdapter();
			case 6:		return cache.getAdminReqAdapter();
			default:	throw new XEventHandlerNotFound(tran.db.getMsgClass());
		}
	}

	@Override
	protected EventHandlerCache.AEventHandlerReqRspAdapter getResponseEventHandlerAdapter(Tran tran) throws XEventHandlerNotFound
	{
		EventHandlerCache cache = getEventHandlerCache();
		switch (tran.db.getMsgClass())
		{
			case 1:		return cache.getAuthReqRspAdapter();
			case 2:		return cache.getTranReqRspAdapter();
			case 4:		return cache.getRevReqRspAdapter();
			case 6:		return cache.getAdminReqRspAdapter();
			default:	throw new XEventHandlerNotFound(tran.db.getMsgClass());
		}
	}

	@Override
	public EventHandlerCache.AEventHandlerAdapter getEventHandlerAdapter(Tran customerTran) throws XEventHandlerNotFound
	{
		return getRequestEventHandlerAdapter(customerTran);
	}

	@Override
	public Node getCustomerNode(Tran customerTran)
	{
		return customerTran.mem.source_node;
	}

	/** Requests (and their repeats) of the authorization, financial, reversal and administrative classes. */
	@Override
	protected boolean isEligible(Tran tran)
	{
		int msg_class = tran.db.getMsgClass();
		return Iso8583.MsgType.isRequestRequest(tran.db.getMsgType())
			&& (msg_class == 1 || msg_class == 2 || msg_class == 4 || msg_class == 6);
	}
}
