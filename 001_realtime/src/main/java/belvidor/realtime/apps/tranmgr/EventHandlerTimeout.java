package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Handles a request that its sink node did not answer in time (after the retransmissions): the
 * authorizer stands in where it may, otherwise the request is declined (issuer or switch
 * inoperative), and the source node is answered.
 */
abstract class EventHandlerTimeout extends EventHandler
{
	/** response code of a request that timed out at the sink node */
	static final String RSP_CODE_TIMEOUT = "91";
	static final String EXTENDED_RSP_CODE_TIMEOUT = "9191";

	public void processTimeout(Tran tran)
	{
		try
		{
			// Trace flags are cleared before processing, so flags from earlier steps do not carry
			// over.
			tran.mem.clearTraceFlags();
			processTran(tran);
		}
		catch (Throwable e)
		{
			// Throwable is caught, so a failing transaction is recorded and nothing escapes the
			// timeout call.
			recordEvent(EventRecorder.constructEventRecord(e), tran, tran.msg, tran.mem.sink_node);
		}
	}

	protected void processTran(Tran tran) throws Exception
	{
		tran.db.rsp_code_req_rsp = RSP_CODE_TIMEOUT;
		tran.db.extended_response_code_req_rsp = EXTENDED_RSP_CODE_TIMEOUT;
		if (tran.mem.standin_allowed && tran.mem.authorizer != null && tran.msg != null)
		{
			tran.mem.type_of_offline_auth_performed = 1;
			tran.mem.authorizer.authorizeRequestOffline(tran.getAuthorizingTranProxy(), tran.msg, true);
		}
		respond(tran);
	}

	protected abstract void respond(Tran tran) throws Exception;

	/** The request answered as the response to send to the source node. */
	protected TranmgrMsg buildResponseFromRequest(Tran tran) throws Exception
	{
		// The request message itself is turned into the response, so tran.msg changes.
		TranmgrMsg rsp = tran.msg;
		rsp.putMsgType(Iso8583.MsgType.getResponse(tran.db.msg_type));
		rsp.putField(39, tran.db.rsp_code_req_rsp);
		rsp.putPrivField(37, tran.db.extended_response_code_req_rsp);
		return rsp;
	}

	/** Stores the declined or stood-in request and answers the source node. */
	protected void respondWithResponse(Tran tran, TranmgrMsg rsp) throws Exception
	{
		tran.setTraceMsgTypeSource(rsp.getMsgType());
		// For anything but an approval, final amounts and net fees are zeroed before the
		// transaction is stored.
		if (!Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp))
		{
			tran.zeroFinalAmountsAndNetFees();
		}
		tran.db.state = Tran.State._099_END;
		Config.tran_cache.update(tran);
		sendToSourceNodeOrNotifyAuthorizer(tran, rsp);
	}
}
