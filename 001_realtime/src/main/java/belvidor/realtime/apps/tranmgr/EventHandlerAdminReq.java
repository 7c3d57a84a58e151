package belvidor.realtime.apps.tranmgr;

/**
 * Handles administrative requests (0x600, 0x601) from source nodes: routed to the sink node and answered as authorization requests
 * are.
 */
class EventHandlerAdminReq extends EventHandlerAuthReq
{
	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getAdminReq(true);
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		// EventHandlerAdminReqRsp answers with this same builder when the sink node responds.
		return tran.getAdminReqRsp();
	}
}
