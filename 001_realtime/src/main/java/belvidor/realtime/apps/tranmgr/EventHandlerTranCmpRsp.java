package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Handles the responses to financial completions (0x212), as the responses to financial
 * requests are handled; an approved completion completes its original.
 */
class EventHandlerTranCmpRsp extends EventHandlerTranReqRsp
{
	private EventHandlerOnline event_handler_online = new EventHandlerOnlineTran();

	@Override
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		// A repeat 0x0203 matches too, since the low bit is cleared before the check.
		return isValidResponse(node, msg, tran, Tran.State._001_WF_RSP, 0x0202);
	}

	@Override
	protected void respond(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.setTraceMsgTypeSource(0x0212);
		tran.initCardAndAddressVerificationResults();
		// Same rule as on the request side: only an approved completion with a found original
		// updates that original.
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp) && tran.mem.getOriginalTran() != null)
		{
			tran.markOriginalTranCompleted();
			Config.tran_cache.update(tran.mem.getOriginalTran());
		}
		event_handler_online.processBeforeResponding(tran, EventHandlerOnline.RSP_ONLINE);
		sendToSourceNodeOrNotifyAuthorizer(tran, tran.getTranCmpRsp());
	}
}
