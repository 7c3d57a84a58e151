package belvidor.realtime.apps.tranmgr;

/**
 * Handles an external processing request that its external processing node did not answer: the
 * external processing transaction is completed without a result and its customer transaction
 * continues, as the response handler of the processing type lets it.
 */
class EventHandlerExtProcTimeout extends EventHandlerTimeout
{
	private final AEventHandlerExtProcRsp event_handler_rsp;

	EventHandlerExtProcTimeout(AEventHandlerExtProcRsp event_handler_rsp)
	{
		this.event_handler_rsp = event_handler_rsp;
	}

	@Override
	protected void processTran(Tran ext_proc_tran) throws Exception
	{
		// The timeout codes take the place of a response, so the customer transaction resumes as
		// after one.
		ext_proc_tran.db.rsp_code_req_rsp = RSP_CODE_TIMEOUT;
		ext_proc_tran.db.extended_response_code_req_rsp = EXTENDED_RSP_CODE_TIMEOUT;
		respond(ext_proc_tran);
	}

	@Override
	protected void respond(Tran ext_proc_tran) throws Exception
	{
		try
		{
			// The null message marks that the external processing node sent nothing.
			event_handler_rsp.resumeCustomerTran(null, ext_proc_tran);
		}
		catch (Exception e)
		{
			event_handler_rsp.handleProcessingException(ext_proc_tran.msg, ext_proc_tran, ext_proc_tran.mem.sink_node, e);
			// Rethrown after the response handler's handling, so the caller still sees the
			// failure.
			throw e;
		}
	}
}
