package belvidor.realtime.apps.tranmgr;

/**
 * Handles network management requests (0x800, 0x801) from source nodes: routed to the sink node and answered as authorization requests
 * are.
 */
class EventHandlerNetworkManagementReq extends EventHandlerAuthReq
{
	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getNwrkMngReq(true);
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		// EventHandlerNetworkManagementReqRsp answers with this same builder when the sink node
		// responds.
		return tran.getNwrkMngReqRsp();
	}
}
