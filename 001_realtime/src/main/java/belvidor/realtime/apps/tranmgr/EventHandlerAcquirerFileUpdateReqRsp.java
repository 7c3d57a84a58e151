package belvidor.realtime.apps.tranmgr;

/**
 * Handles the responses to acquirer file update requests (0x310), as the responses to administrative requests are handled.
 */
class EventHandlerAcquirerFileUpdateReqRsp extends EventHandlerAdminReqRsp
{
	@Override
	protected int getRequestMsgType()
	{
		// The request type a 0x0310 response must match.
		return 0x0300;
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		return tran.getAcquirerFileUpdateReqRsp();
	}
}
