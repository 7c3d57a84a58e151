package belvidor.realtime.apps.tranmgr;

/**
 * Handles the responses to acquirer file update advices (0x330), as the responses to authorization advices are handled.
 */
class EventHandlerAcquirerFileUpdateAdviceRsp extends EventHandlerAuthAdvRsp
{
	@Override
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		// Matches only a response to a 0x0320 advice still in _005_WF_ADV_RSP, the state respond()
		// sets when queuing it.
		return isValidResponse(node, msg, tran, Tran.State._005_WF_ADV_RSP, 0x0320);
	}
}
