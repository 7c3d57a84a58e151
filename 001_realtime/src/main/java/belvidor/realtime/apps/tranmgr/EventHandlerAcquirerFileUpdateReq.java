package belvidor.realtime.apps.tranmgr;

/**
 * Handles acquirer file update requests (0x300, 0x301) from source nodes: routed to the sink node and answered as authorization requests
 * are.
 */
class EventHandlerAcquirerFileUpdateReq extends EventHandlerAuthReq
{
	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getAcquirerFileUpdateReq(true);
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		// EventHandlerAcquirerFileUpdateReqRsp answers with this same builder when the sink node
		// responds.
		return tran.getAcquirerFileUpdateReqRsp();
	}
}
