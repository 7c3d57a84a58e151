package belvidor.realtime.apps.tranmgr;

/**
 * Handles reversal requests (0x400) that timed out at the sink node: the reversal is answered and
 * stays queued as a reversal advice, so that the sink node still learns of it.
 */
class EventHandlerRevReqTimeout extends EventHandlerTimeout
{
	@Override
	protected void processTran(Tran tran) throws Exception
	{
		// A timed-out reversal is still answered as approved to the source node, with reason code
		// 4021.
		tran.db.rsp_code_rev = "00";
		tran.db.rsp_code_req_rsp = "00";
		tran.db.msg_reason_code_rev = "4021";
		respond(tran);
	}

	@Override
	protected void respond(Tran tran) throws Exception
	{
		tran.setTraceMsgTypeSource(0x0410);
		tran.indicateSinkNodeReversal();
		// The reversal is queued as an advice and waits for its response, so the sink node still
		// learns of it. This is set before the response goes out.
		tran.db.state = Tran.State._004_WF_REV_ADV_RSP;
		tran.mem.sfwd_queue.append(tran);
		sendToSourceNodeOrNotifyAuthorizer(tran, tran.getRevReqRsp());
	}
}
