package belvidor.realtime.apps.tranmgr;

/**
 * Handles acquirer file update advices (0x320, 0x321) from source nodes, as authorization
 * advices are handled.
 */
class EventHandlerAcquirerFileUpdateAdvice extends EventHandlerAuthAdv
{
	@Override
	protected TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	{
		// Also used by the exception handler and for the source's answer in respond(), not only
		// for repeated duplicates.
		return tran.getAcquirerFileUpdateAdv(true);
	}

	@Override
	protected TranmgrMsg getRepeatDuplicateRspMsg(Tran tran) throws Exception
	{
		// Used for every answer to the source node: respond() and the exception handler both call
		// it.
		return tran.getAcquirerFileUpdateAdvRsp();
	}
}
