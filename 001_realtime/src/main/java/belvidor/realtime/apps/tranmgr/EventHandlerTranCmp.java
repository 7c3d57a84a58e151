package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Handles financial completions (0x202, 0x203) of earlier authorizations: the original is
 * mandatory, the completion is routed as a financial request and completes the original when
 * approved.
 */
class EventHandlerTranCmp extends EventHandlerTranReq
{
	@Override
	protected boolean isOriginalTranMandatory()
	{
		// A completion is not processed without the original it completes.
		return true;
	}

	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getTranCompletion(true);
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		return tran.getTranCmpRsp();
	}

	@Override
	protected void respond(Tran tran) throws Exception
	{
		// Only an approved completion with a found original marks that original completed. The
		// original is stored before the source node is answered.
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp) && tran.mem.getOriginalTran() != null)
		{
			tran.markOriginalTranCompleted();
			Config.tran_cache.update(tran.mem.getOriginalTran());
		}
		super.respond(tran);
	}
}
