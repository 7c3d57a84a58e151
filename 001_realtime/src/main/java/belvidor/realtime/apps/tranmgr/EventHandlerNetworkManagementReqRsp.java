package belvidor.realtime.apps.tranmgr;

/**
 * Handles the responses to network management requests (0x810), as the responses to administrative requests are handled.
 */
class EventHandlerNetworkManagementReqRsp extends EventHandlerAdminReqRsp
{
	@Override
	protected int getRequestMsgType()
	{
		// The request type a 0x0810 response must match.
		return 0x0800;
	}

	@Override
	protected TranmgrMsg buildResponseMsg(Tran tran) throws Exception
	{
		return tran.getNwrkMngReqRsp();
	}
}
