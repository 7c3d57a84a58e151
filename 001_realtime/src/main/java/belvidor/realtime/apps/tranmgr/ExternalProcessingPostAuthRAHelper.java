package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Helper for risk analysis after authorization: the authorized request is sent to the risk
 * analysis node before the source node is answered; a decline of the node declines the response.
 */
public class ExternalProcessingPostAuthRAHelper extends ExternalProcessingPreAuthRAHelper
{
	public ExternalProcessingPostAuthRAHelper(EventHandlerCache eventHandlerCache)
	{
		super(eventHandlerCache);
	}

	@Override
	protected SinkNode.EExternalProcessingType getExternalProcessingType()
	{
		return SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS;
	}

	/** The customer transaction continues with posting and answering its response. */
	@Override
	protected void resume(Tran customerTran) throws Exception
	{
		// The sink node has already answered, so the transaction resumes at posting and
		// responding, not at authorization.
		getResponseEventHandlerAdapter(customerTran).postAndRespond(customerTran.msg, customerTran);
	}

	@Override
	public EventHandlerCache.AEventHandlerAdapter getEventHandlerAdapter(Tran customerTran) throws XEventHandlerNotFound
	{
		return getResponseEventHandlerAdapter(customerTran);
	}

	/** Approved authorization and financial requests answered by the sink node. */
	@Override
	protected boolean isEligible(Tran tran)
	{
		int msg_class = tran.db.getMsgClass();
		// Only classes 1 and 2, and only approved responses; declines go straight to the source
		// node.
		return (msg_class == 1 || msg_class == 2) && Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp);
	}
}
