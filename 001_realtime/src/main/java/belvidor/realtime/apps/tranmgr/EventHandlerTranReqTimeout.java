package belvidor.realtime.apps.tranmgr;

/**
 * Handles financial transaction requests (0x200) that timed out at the sink node.
 */
class EventHandlerTranReqTimeout extends EventHandlerAuthReqTimeout
{
	EventHandlerTranReqTimeout()
	{
		event_handler_online = new EventHandlerOnlineTran();
	}

	@Override
	protected TranmgrMsg buildResponse(Tran tran) throws Exception
	{
		// The source trace message type is set before the response is built.
		tran.setTraceMsgTypeSource(0x0210);
		return tran.getTranReqRsp();
	}
}
