package belvidor.realtime.apps.tranmgr;

/**
 * Handles financial transaction requests (0x200, 0x201) from source nodes. They are processed as
 * authorization requests; a transaction that the sink node does not capture (draft capture) goes
 * online as an authorization request.
 */
class EventHandlerTranReq extends EventHandlerAuthReq
{
	EventHandlerTranReq()
	{
		event_handler_online = new EventHandlerOnlineTran();
	}

	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		// A draft_capture of 0 goes online as a financial request; any other value goes as an
		// authorization request.
		return (tran.db.draft_capture == 0) ? tran.getTranReq(true) : tran.getAuthReq(true);
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		return tran.getTranReqRsp();
	}
}
