package belvidor.realtime.apps.tranmgr;

/**
 * This class provides default processing for the responses to requests (0x110, 0x210, 0x410,
 * 0x610 ...) received from sink nodes.
 */
abstract class EventHandlerReqRspMessage extends EventHandlerResponseMessage
{
	protected abstract void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception;

	protected abstract void respond(TranmgrMsg msg, Tran tran) throws Exception;

	/** Posts the response with the authorizer (where it did not answer offline) and responds. */
	public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (tran.mem.type_of_offline_auth_performed != 2)
		{
			postRequestResponse(msg, tran);
		}
		respond(msg, tran);
	}

	protected void performOfflineAuthorization(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.mem.authorizer.authorizeRequestOffline(tran.getAuthorizingTranProxy(), msg, true);
	}

	protected void postRequestResponse(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.mem.authorizer.postRequestResponse(tran.getAuthorizingTranProxy(), msg);
	}

	/**
	 * The sink node could not authorize the request: where stand-in is allowed the authorizer
	 * answers in its place (offline authorization after going online).
	 */
	@Override
	protected void handleSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (msg.isFieldSet(59))
		{
			tran.db.sink_node_echo_data = msg.getField(59);
		}
		if (tran.mem.standin_allowed && tran.mem.authorizer != null)
		{
			tran.mem.type_of_offline_auth_performed = 1;
			performOfflineAuthorization(msg, tran);
		}
	}

	/**
	 * Keeps what a late response tells about the transaction (the response itself, for a later
	 * reversal, becomes the transaction's message).
	 */
	protected void updateTranWithLateResponse(Tran tran, TranmgrMsg msg) throws Exception
	{
		// Only fields present in the response overwrite stored values; absent ones keep the
		// earlier data. Structured data is merged rather than replaced.
		tran.msg = msg;
		if (msg.isFieldSet(38))
		{
			tran.db.auth_id_rsp = msg.getField(38);
		}
		if (msg.isFieldSet(59))
		{
			tran.db.sink_node_echo_data = msg.getField(59);
		}
		if (msg.isPrivFieldSet(8))
		{
			tran.db.sink_node_retention_data = msg.getPrivField(8);
		}
		tran.db.structured_data_rsp = mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22));
	}
}
