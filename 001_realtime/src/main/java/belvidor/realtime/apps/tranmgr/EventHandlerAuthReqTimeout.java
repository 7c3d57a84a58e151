/*
 * Answers an authorization request its sink node left unanswered. The source trace type is set to
 * 0x0110, amounts are converted to the source currency, and the transaction is finalized as an
 * online response before the built response is sent.
 */
package belvidor.realtime.apps.tranmgr;

/**
 * Handles authorization requests (0x100) that timed out at the sink node.
 */
class EventHandlerAuthReqTimeout extends EventHandlerTimeout
{
	protected EventHandlerOnline event_handler_online = new EventHandlerOnlineAuth();

	@Override
	protected void respond(Tran tran) throws Exception
	{
		tran.setTraceMsgTypeSource(0x0110);
		tran.initCardAndAddressVerificationResults();
		// With no sink response, the sink amounts come only from earlier processing.
		event_handler_online.convertCurrencyToSource(tran);
		event_handler_online.processBeforeResponding(tran, EventHandlerOnline.RSP_ONLINE);
		sendToSourceNodeOrNotifyAuthorizer(tran, buildResponse(tran));
	}

	protected TranmgrMsg buildResponse(Tran tran) throws Exception
	{
		return tran.getAuthReqRsp();
	}
}
