package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * The messages that an authorizer injected (they came from no node): no node waits for their
 * answers, the authorizer that injected them hears of them instead.
 */
class InjectedMessageHandler
{
	/**
	 * An injected message that was processed locally: the transaction is stored and the
	 * authorizer hears of the outcome.
	 */
	void inject(Tran tran, TranmgrMsg msg) throws Exception
	{
		// Final, store-and-forward and notification-response states are kept; any other state ends
		// the transaction.
		if (!Tran.State.isFinalState(tran.db.state) && !Tran.State.isSfwdState(tran.db.state)
			&& tran.db.state != Tran.State._097_WF_NOTIFICATION_RSP)
		{
			tran.db.state = Tran.State._099_END;
		}
		if (tran.hasBeenInserted())
		{
			Config.tran_cache.update(tran);
		}
		else
		{
			Config.tran_cache.insert(tran);
		}
		TranmgrMsg rsp = new TranmgrMsg();
		// The response is built on a copy, so changing it leaves the injected message untouched.
		rsp.fromMsg(msg.toMsg());
		// A message that is already a response keeps its type; a request is given its response
		// type.
		if (!Iso8583.MsgType.isResponse(rsp.getMsgType()))
		{
			rsp.putMsgType(Iso8583.MsgType.getResponse(rsp.getMsgType()));
		}
		// With no response code, field 39 of the copy stays as it was.
		if (tran.db.rsp_code_req_rsp != null)
		{
			rsp.putField(39, tran.db.rsp_code_req_rsp);
		}
		notifyResponse(tran, rsp);
	}

	/** The response to an injected message goes to the authorizer. */
	void notifyResponse(Tran tran, TranmgrMsg rsp) throws Exception
	{
		// Without an authorizer, nobody is told of the response.
		if (tran.mem.authorizer == null)
		{
			return;
		}
		if (Iso8583.MsgType.isAdviceResponse(rsp.getMsgType()))
		{
			tran.mem.authorizer.postAdviceResponse(tran.getAuthorizingTranProxy(), rsp);
		}
		else
		{
			tran.mem.authorizer.postRequestResponse(tran.getAuthorizingTranProxy(), rsp);
		}
	}
}
