package belvidor.realtime.apps.tranmgr;

/**
 * Handles network management requests (0x800) that timed out at the sink node: the request is declined back to its source.
 */
class EventHandlerNetworkManagementReqTimeout extends EventHandlerTimeout
{
	@Override
	protected void respond(Tran tran) throws Exception
	{
		if (tran.msg == null)
		{
			return; // the request is no longer held, there is nothing to answer
		}
		// The answer is built from the held request, so the null check above must come first.
		respondWithResponse(tran, buildResponseFromRequest(tran));
	}
}
