package belvidor.realtime.apps.tranmgr;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import belvidor.realtime.sdk.extract.ExternalProcessingInfo;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;
import belvidor.realtime.sdk.extract.TranProxyImpl;

/**
 * Base of the helpers of one external processing type. The customer transaction is suspended
 * and a copy of it, the external processing transaction, is sent to the external processing node
 * configured for the customer transaction's source and sink nodes. When its response arrives the
 * customer transaction continues (continueCustomerTran).
 */
public abstract class AExternalProcessingHelper
{
	private EventHandlerCache event_handler_cache = null;

	public AExternalProcessingHelper(EventHandlerCache event_handler_cache)
	{
		this.event_handler_cache = event_handler_cache;
	}

	public AExternalProcessingHelper()
	{
	}

	protected EventHandlerCache getEventHandlerCache()
	{
		return event_handler_cache;
	}

	protected abstract SinkNode.EExternalProcessingType getExternalProcessingType();

	protected abstract TranmgrMsg buildOnlineMessage(Tran customerTran, Tran extProcTran) throws Exception;

	protected abstract void continueCustomerTran(Tran customerTran, Tran extProcTran) throws Exception;

	protected abstract EventHandlerCache.AEventHandlerReqAdapter getRequestEventHandlerAdapter(Tran tran) throws XEventHandlerNotFound;

	protected abstract EventHandlerCache.AEventHandlerReqRspAdapter getResponseEventHandlerAdapter(Tran tran) throws XEventHandlerNotFound;

	public abstract EventHandlerCache.AEventHandlerAdapter getEventHandlerAdapter(Tran customerTran) throws XEventHandlerNotFound;

	public abstract Node getCustomerNode(Tran customerTran);

	protected abstract boolean isEligible(Tran tran);

	/** Adapts the copy of the customer transaction to what the external processing node expects. */
	protected void updateExternalProcessingTran(Tran customerTran, Tran extProcTran) throws Exception
	{
	}

	/** The external processing node for the transaction's source and sink nodes, or null. */
	protected ExternalProcessingNode getExternalProcessingNode(Tran tran)
	{
		// Null whenever either node name is missing.
		if (tran.db.source_node == null || tran.db.sink_node == null)
		{
			return null;
		}
		return Config.external_proc_node_mgr.get(tran.db.source_node, tran.db.sink_node, getExternalProcessingType());
	}

	/**
	 * Suspends the customer transaction and sends its copy to the external processing node.
	 */
	void performExternalProcessing(TranmgrMsg msg, Tran customer_tran, Node node) throws Exception
	{
		// This requires an external processing node for the customer's source and sink nodes; a
		// null result throws here.
		SinkNode ext_proc_sink_node = getExternalProcessingNode(customer_tran).getExternalProcessingNode();

		Tran ext_proc_tran = Config.tran_cache.createNewTran(customer_tran.db.source_node,
			customer_tran.db.source_node_key, ext_proc_sink_node.getParticipantId());
		// copyDbFields overwrites tran_nr with the customer's, so the new number is saved and
		// restored.
		long ext_proc_tran_nr = ext_proc_tran.db.tran_nr;
		copyDbFields(customer_tran.db, ext_proc_tran.db);
		ext_proc_tran.db.tran_nr = ext_proc_tran_nr;
		// loadCustomerTran finds the customer through tran_nr_prev.
		ext_proc_tran.db.tran_nr_prev = customer_tran.db.tran_nr;
		ext_proc_tran.db.sink_node = ext_proc_sink_node.getNodeName();
		// The copy must not carry the customer's list of external processing transactions.
		ext_proc_tran.db.external_processing_info = null;
		ext_proc_tran.msg = msg;
		ext_proc_tran.mem.source_node = customer_tran.mem.source_node;
		ext_proc_tran.mem.sink_node = ext_proc_sink_node;
		ext_proc_tran.mem.sfwd_queue = ext_proc_sink_node.getStoreAndForwardQueue();
		ext_proc_tran.mem.authorizer = customer_tran.mem.authorizer;
		ext_proc_tran.mem.participant_id = ext_proc_sink_node.getParticipantId();
		ext_proc_tran.initTransmitCounterForRequest();
		// The subclass hook runs after the generic copy, so it can change any copied field.
		updateExternalProcessingTran(customer_tran, ext_proc_tran);

		// the customer transaction waits, suspended, for the external processing response
		if (customer_tran.db.external_processing_info == null)
		{
			customer_tran.db.external_processing_info = new ExternalProcessingInfo();
		}
		customer_tran.db.external_processing_info.addExternalProcessingTranState(
			new ExternalProcessingTranState(getExternalProcessingType().getUniqueName(), ext_proc_tran_nr));
		customer_tran.db.external_tran_nr_next = ext_proc_tran_nr;
		customer_tran.db.suspended = true;
		// A customer suspended on its first request is not stored yet, so it is inserted rather
		// than updated.
		if (customer_tran.hasBeenInserted())
		{
			Config.tran_cache.update(customer_tran);
		}
		else
		{
			Config.tran_cache.insert(customer_tran);
		}

		// The customer is stored as suspended, waiting for ext_proc_tran_nr, before anything is
		// sent. The external processing transaction is stored in _001_WF_RSP before its timer
		// starts and the message goes out. Because of this order, an early response finds both in
		// the expected state.
		TranmgrMsg online_msg = buildOnlineMessage(customer_tran, ext_proc_tran);
		ext_proc_tran.db.state = Tran.State._001_WF_RSP;
		ext_proc_tran.setTraceMsgTypeSink(online_msg.getMsgType());
		Config.tran_cache.insert(ext_proc_tran);
		ext_proc_sink_node.startTimer(ext_proc_tran);
		ext_proc_sink_node.send(ext_proc_tran, online_msg);
	}

	/** Copies every field of the database record (the external processing transaction starts as the customer's copy). */
	private static void copyDbFields(TranProxyImpl from, TranProxyImpl to) throws IllegalAccessException
	{
		// This walks TranProxyImpl and its superclasses, copying only public, non-static,
		// non-final fields. Object values are copied as references, so mutable ones are shared by
		// both records.
		for (Class<?> c = TranProxyImpl.class; c != null && c != Object.class; c = c.getSuperclass())
		{
			for (Field field : c.getDeclaredFields())
			{
				int modifiers = field.getModifiers();
				if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers))
				{
					field.set(to, field.get(from));
				}
			}
		}
	}
}
