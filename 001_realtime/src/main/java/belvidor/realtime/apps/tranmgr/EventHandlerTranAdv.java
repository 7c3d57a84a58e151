package belvidor.realtime.apps.tranmgr;

/**
 * Handles financial transaction advices (0x220, 0x221) from source nodes, as authorization
 * advices are handled.
 */
class EventHandlerTranAdv extends EventHandlerAuthAdv
{
	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		return tran.getTranAdv(true);
	}

	@Override
	protected TranmgrMsg getRepeatDuplicateRspMsg(Tran tran) throws Exception
	{
		// Repeated or duplicate advices are answered with the stored advice response.
		return tran.getTranAdvRsp();
	}
}
