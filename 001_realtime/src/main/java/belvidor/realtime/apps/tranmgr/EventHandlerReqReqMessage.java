package belvidor.realtime.apps.tranmgr;

/**
 * This class provides default processing for requests that want an answer (0x100, 0x200, 0x400,
 * 0x600 ...): the request is authorized locally by the sink node's authorizer where it can, or sent
 * online to the sink node, whose response is then processed by the request response handler.
 */
abstract class EventHandlerReqReqMessage extends EventHandlerRequestMessage
{
	/** The point of the external processing pipeline at which the authorizer asked for external processing. */
	static final int EXT_PROC_DURING_LOCAL_AUTH = 800;

	protected abstract TranmgrMsg buildOnlineMsg(Tran tran) throws Exception;

	protected abstract void respond(Tran tran) throws Exception;

	/**
	 * Authorizes the request locally, or (when the authorizer leaves it to the sink node) injects
	 * it or sends it online.
	 */
	public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	{
		// Local authorization may throw XTmExternalProcessingRequired; the request then goes to
		// external processing at point EXT_PROC_DURING_LOCAL_AUTH instead of being answered or
		// sent online.
		try
		{
			boolean authorized_locally = false;
			// The two checks exclude each other: a new request starts local authorization, and a
			// request back past point 800 continues it. Without an authorizer, authorized_locally
			// stays false and the request is injected or sent online.
			if (shouldAttemptLocalAuth(tran))
			{
				authorized_locally = attemptLocalAuthorization(msg, tran);
			}
			else if (shouldContinueLocalAuth(tran))
			{
				authorized_locally = continueLocalAuthorizationOfResumedTran(msg, tran);
			}

			if (authorized_locally)
			{
				if (tran.shouldInjectMessage())
				{
					inject(msg, tran);
				}
				else
				{
					respond(tran);
				}
			}
			else
			{
				injectOrSendOnline(msg, tran);
			}
		}
		catch (XTmExternalProcessingRequired external_processing_required)
		{
			// When the transaction comes back past this point, shouldContinueLocalAuth selects it,
			// so authorization is continued rather than started again.
			performExternalProcessing(msg, tran, tran.mem.source_node,
				external_processing_required.getExternalProcessingTypeEnum(), EXT_PROC_DURING_LOCAL_AUTH,
				external_processing_required);
		}
	}

	/** A new request (not resumed after the authorizer's external processing) with an authorizer. */
	protected boolean shouldAttemptLocalAuth(Tran tran)
	{
		return tran.mem.authorizer != null && !isTranStatePastExternalProcessingPipeline(tran, EXT_PROC_DURING_LOCAL_AUTH);
	}

	/** A request resumed after the external processing the authorizer asked for. */
	protected boolean shouldContinueLocalAuth(Tran tran)
	{
		return tran.mem.authorizer != null && isTranStatePastExternalProcessingPipeline(tran, EXT_PROC_DURING_LOCAL_AUTH);
	}

	protected boolean continueLocalAuthorizationOfResumedTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		return attemptLocalAuthorization(msg, tran);
	}

	/**
	 * The authorizer answers the request when the sink node cannot be reached (offline), else it
	 * may answer it before it goes online.
	 */
	@Override
	protected boolean attemptLocalAuthorization(TranmgrMsg msg, Tran tran) throws Exception
	{
		// These are reset on every attempt, so a resumed transaction does not keep the values of
		// its earlier attempt.
		tran.db.stand_in = 0;
		tran.db.auth_reason = "0";
		tran.db.auth_type = "0";

		if (!canSendOnline(tran))
		{
			// 2 marks an offline attempt and 1 an online one. An offline attempt always counts as
			// authorized, so nothing is sent to a sink node that is not signed on.
			tran.mem.type_of_local_auth_attempted = 2;
			tran.mem.authorizer.authorizeRequestOffline(tran.getAuthorizingTranProxy(), msg, false);
			return true;
		}
		tran.mem.type_of_local_auth_attempted = 1;
		// False leaves the request to the sink node: it is injected or sent online.
		return tran.mem.authorizer.authorizeRequestOnline(tran.getAuthorizingTranProxy(), msg);
	}

	/** The sink node is connected and signed on. */
	protected boolean canSendOnline(Tran tran)
	{
		return tran.mem.sink_node != null && tran.mem.sink_node.isSignedOn();
	}

	protected void injectOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (tran.shouldInjectMessage())
		{
			inject(msg, tran);
		}
		else
		{
			sendOnline(tran);
		}
	}

	protected void inject(TranmgrMsg msg, Tran tran) throws Exception
	{
		getInjector().inject(tran, msg);
	}

	/**
	 * Gives the request its sink node system trace number, stores the transaction as waiting for
	 * the response, starts the sink node's timer and sends the request to the sink node.
	 */
	protected void sendOnline(Tran tran) throws Exception
	{
		// The trace number is set before the online message is built. State and cache are stored
		// before the timer starts and the message is sent, so a response or timeout finds the
		// transaction waiting in _001_WF_RSP.
		tran.mem.sink_node.setReqSysTrace(tran);
		TranmgrMsg online_msg = buildOnlineMsg(tran);
		tran.db.state = Tran.State._001_WF_RSP;
		tran.setTraceMsgTypeSink(online_msg.getMsgType());
		// A resumed transaction may already be stored; inserting it again is avoided.
		if (tran.hasBeenInserted())
		{
			Config.tran_cache.update(tran);
		}
		else
		{
			Config.tran_cache.insert(tran);
		}
		tran.mem.sink_node.startTimer(tran);
		tran.mem.sink_node.send(tran, online_msg);
	}

	/**
	 * Exception handler of requests: as for any request message.
	 */
	class ProcessingExceptionHandler extends EventHandlerRequestMessage.ProcessingExceptionHandler
	{
	}
}
