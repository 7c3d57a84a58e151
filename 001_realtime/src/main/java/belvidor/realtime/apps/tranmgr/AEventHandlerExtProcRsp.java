package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;

/**
 * Base of the handlers of the responses of external processing nodes: the external processing
 * transaction is completed and its suspended customer transaction continues.
 */
public abstract class AEventHandlerExtProcRsp extends EventHandlerReqRspMessage
{
	/** The customer transaction found unable to resume by this thread's validateCustomerTran. */
	private final ThreadLocal<Tran> unresumable_customer_tran = new ThreadLocal<Tran>();

	protected abstract SinkNode.EExternalProcessingType getExternalProcessingType();

	/** The helper registered with this handler for its processing type. */
	protected AExternalProcessingHelper getExternalProcessingHelper()
	{
		return getExternalProcessingHelper(getExternalProcessingType());
	}

	/** The response must answer the request the transaction waits for, from its external processing node. */
	@Override
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		// The expected type is the transaction's message type with its lowest bit cleared. For
		// example, 0x0201 becomes 0x0200, and 0x0200 stays 0x0200.
		return isValidResponse(node, msg, tran, Tran.State._001_WF_RSP, tran.db.msg_type & ~0x1);
	}

	@Override
	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.db.auth_id_rsp = msg.getField(38);
		tran.db.rsp_code_req_rsp = msg.getField(39);
		tran.db.sink_node_retention_data = msg.getPrivField(8);
		// Private field 22 is merged into the structured data already held, not put in its place.
		tran.db.structured_data_rsp = mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22));
		tran.db.extended_response_code_req_rsp = msg.getPrivField(37);
	}

	/** The external processing node's answer about itself changes nothing: its customer continues. */
	@Override
	protected void handleSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception
	{
	}

	/** The external processing transaction is not answered to a source node: it is completed. */
	@Override
	protected void respond(TranmgrMsg msg, Tran tran) throws Exception
	{
		completeExternalProcessingTran(tran);
	}

	/** Reads the suspended customer transaction the external processing transaction was made for. */
	protected Tran loadCustomerTran(Tran ext_proc_tran) throws Exception
	{
		long customer_tran_nr = ext_proc_tran.db.tran_nr_prev;
		try
		{
			// The middle catch rethrows XTmCustomerTranNotFound unchanged. Without it, the last
			// catch would wrap it as XTmCustomerTranCouldNotBeLoaded.
			return Config.tran_cache.getWithTranNr(customer_tran_nr);
		}
		catch (XTmTranNotFound e)
		{
			throw new XTmCustomerTranNotFound("Customer transaction " + customer_tran_nr + " of external processing transaction "
				+ ext_proc_tran.db.tran_nr + " not found");
		}
		catch (XTmCustomerTranNotFound e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new XTmCustomerTranCouldNotBeLoaded("Customer transaction " + customer_tran_nr + " could not be loaded: " + e);
		}
	}

	/**
	 * The customer transaction must be suspended for this external processing transaction, and
	 * hold the request it continues with.
	 */
	protected void validateCustomerTran(Tran customer_tran, Tran ext_proc_tran) throws Exception
	{
		// The customer must wait for exactly this transaction number. A response from any other
		// external processing transaction of the customer is rejected.
		if (!customer_tran.db.suspended || customer_tran.db.external_tran_nr_next != ext_proc_tran.db.tran_nr)
		{
			throw new XTmCustomerTranUnexpectedState("Customer transaction " + customer_tran.db.tran_nr
				+ " does not wait for external processing transaction " + ext_proc_tran.db.tran_nr);
		}
		if (customer_tran.msg == null)
		{
			// The exception does not carry the transaction, so it is kept for this thread.
			// completeUnresumableCustomerTran reads it back on the same thread.
			unresumable_customer_tran.set(customer_tran);
			throw new XTmCustomerTranCannotResume("Customer transaction " + customer_tran.db.tran_nr
				+ " no longer holds its request");
		}
	}

	protected void zeroFinalAndImpactAmounts(Tran ext_proc_tran)
	{
		ext_proc_tran.zeroFinalAmountsAndNetFees();
		ext_proc_tran.zeroImpactAmounts();
	}

	/** The external processing transaction is done. */
	protected void completeExternalProcessingTran(Tran ext_proc_tran) throws Exception
	{
		ext_proc_tran.db.state = Tran.State._099_END;
		Config.tran_cache.update(ext_proc_tran);
	}

	/** Records on the customer transaction that its external processing of this type is done. */
	protected void updateExternalProcessingInfo(Tran customer_tran, Tran ext_proc_tran) throws Exception
	{
		// performExternalProcessing normally records this transaction already. The check keeps the
		// entry from being added twice.
		if (customer_tran.db.external_processing_info == null)
		{
			customer_tran.db.external_processing_info = new belvidor.realtime.sdk.extract.ExternalProcessingInfo();
		}
		boolean recorded = false;
		for (ExternalProcessingTranState state : customer_tran.db.external_processing_info.getExternalProcessingTransactions())
		{
			recorded |= state.getTranNr() == ext_proc_tran.db.tran_nr;
		}
		if (!recorded)
		{
			customer_tran.db.external_processing_info.addExternalProcessingTranState(
				new ExternalProcessingTranState(getExternalProcessingType().getUniqueName(), ext_proc_tran.db.tran_nr));
		}
	}

	protected void continueCustomerTran(Tran customer_tran, Tran ext_proc_tran) throws Exception
	{
		getExternalProcessingHelper().continueCustomerTran(customer_tran, ext_proc_tran);
	}

	/** A customer transaction that cannot continue is declined by the Transaction Manager. */
	protected void completeUnresumableCustomerTran(XTmCustomerTranCannotResume e) throws Exception
	{
		// The value is removed as it is read, so a later call on the same thread cannot decline a
		// stale transaction. Null means there is nothing to decline.
		Tran customer_tran = unresumable_customer_tran.get();
		unresumable_customer_tran.remove();
		if (customer_tran == null)
		{
			return;
		}
		// The customer no longer waits once it is aborted with reason DECLINED_BY_TM and response
		// code "96".
		customer_tran.db.suspended = false;
		Config.tran_cache.abort(customer_tran, Tran.AbortReason.DECLINED_BY_TM, "96", null, customer_tran.db.msg_type, 0);
	}

	@Override
	protected void processTran(TranmgrMsg msg, Tran ext_proc_tran) throws Exception
	{
		initTraceFlags(msg, ext_proc_tran);
		copyFieldsFromMsgToTran(msg, ext_proc_tran);
		resumeCustomerTran(msg, ext_proc_tran);
	}

	/** Completes the external processing transaction and lets its customer transaction continue. */
	void resumeCustomerTran(TranmgrMsg msg, Tran ext_proc_tran) throws Exception
	{
		try
		{
			// The customer is validated before the external processing transaction is changed. The
			// external processing transaction is completed before the customer continues, so it is
			// already ended if continuing throws.
			Tran customer_tran = loadCustomerTran(ext_proc_tran);
			validateCustomerTran(customer_tran, ext_proc_tran);
			completeTranInitialization(ext_proc_tran);
			zeroFinalAndImpactAmounts(ext_proc_tran);
			// resumeCustomerTran may be called without a message; reconciliation info is only
			// taken from a message.
			if (msg != null)
			{
				updateReconEntityInfo(msg, ext_proc_tran);
			}
			completeExternalProcessingTran(ext_proc_tran);
			updateExternalProcessingInfo(customer_tran, ext_proc_tran);
			continueCustomerTran(customer_tran, ext_proc_tran);
		}
		catch (XTmCustomerTranNotFound | XTmCustomerTranCouldNotBeLoaded | XTmCustomerTranUnexpectedState e)
		{
			// If the customer cannot be found, loaded or is in the wrong state, only the external
			// processing transaction is ended. This keeps it from staying in the
			// waiting-for-response state.
			EventRecorder.recordEvent(e);
			completeExternalProcessingTran(ext_proc_tran);
		}
		catch (XTmCustomerTranCannotResume e)
		{
			// If the customer cannot resume, both transactions are ended and the customer is
			// declined.
			EventRecorder.recordEvent(e);
			completeExternalProcessingTran(ext_proc_tran);
			completeUnresumableCustomerTran(e);
		}
	}

	/**
	 * A decline of the customer transaction (while it continued) is answered by the customer
	 * transaction's own handler.
	 */
	@Override
	protected void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable e)
	{
		// A decline naming another transaction was raised while the customer continued. It is
		// handed to the customer's own handler, with the customer's message and node. Errors are
		// only recorded, because this method does not throw.
		if (e instanceof XTmDeclineTran && ((XTmDeclineTran)e).getTran() != null && ((XTmDeclineTran)e).getTran() != tran)
		{
			Tran customer_tran = ((XTmDeclineTran)e).getTran();
			try
			{
				AExternalProcessingHelper helper = getExternalProcessingHelper();
				helper.getEventHandlerAdapter(customer_tran).handleProcessingException(customer_tran.msg, customer_tran,
					helper.getCustomerNode(customer_tran), e);
			}
			catch (Exception e1)
			{
				EventRecorder.recordEvent(e1);
			}
		}
		else
		{
			try
			{
				super.handleProcessingException(msg, tran, node, e);
			}
			catch (Exception e1)
			{
				EventRecorder.recordEvent(e1);
			}
		}
	}
}
