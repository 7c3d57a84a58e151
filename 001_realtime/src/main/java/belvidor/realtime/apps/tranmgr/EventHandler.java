package belvidor.realtime.apps.tranmgr;

import java.util.HashMap;
import java.util.Map;

import belvidor.realtime.apps.tranmgr.SinkNode.EExternalProcessingType;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.extract.ExternalProcessingInfo;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Base of every transaction manager event handler: the external processing helpers registered
 * with the handler, the external processing pipeline checks, and the delivery of responses to the
 * source node (or to the injector of an injected message).
 */
abstract class EventHandler
{
	/** the external processing helpers registered with this handler, by processing type */
	private final Map<EExternalProcessingType, AExternalProcessingHelper> ext_proc_helpers =
		new HashMap<EExternalProcessingType, AExternalProcessingHelper>();

	/** the handler of injected messages (shared by all handlers) */
	private static final InjectedMessageHandler injector = new InjectedMessageHandler();

	void registerExternalProcessingHelper(AExternalProcessingHelper ext_proc_helper)
	{
		// One helper per type: registering a second helper of the same type replaces the first.
		ext_proc_helpers.put(ext_proc_helper.getExternalProcessingType(), ext_proc_helper);
	}

	protected AExternalProcessingHelper getExternalProcessingHelper(EExternalProcessingType ext_proc_type)
	{
		return ext_proc_helpers.get(ext_proc_type);
	}

	protected InjectedMessageHandler getInjector()
	{
		return injector;
	}

	// =========================================================================
	// External processing
	// =========================================================================

	/** Whether this handler has a helper for the type and an external processing node serves the tran. */
	protected boolean isExternalProcessingConfigured(Tran tran, EExternalProcessingType ext_proc_type) throws Exception
	{
		AExternalProcessingHelper helper = getExternalProcessingHelper(ext_proc_type);
		// With no helper, the node is never asked for.
		return helper != null && helper.getExternalProcessingNode(tran) != null;
	}

	/** Whether the tran's external processing info already holds a tran of the given type. */
	protected boolean hasExternalProcessingBeenPerformed(Tran tran, EExternalProcessingType ext_proc_type)
	{
		ExternalProcessingInfo info = tran.db.external_processing_info;
		if (info == null)
		{
			return false;
		}
		for (ExternalProcessingTranState state : info.getExternalProcessingTransactions())
		{
			// Matched by unique name ignoring case against the processing type recorded for each
			// external processing tran.
			if (ext_proc_type.getUniqueName().equalsIgnoreCase(state.getProcessingType()))
			{
				return true;
			}
		}
		return false;
	}

	protected boolean isEligibleForExternalProcessing(Tran tran, EExternalProcessingType ext_proc_type) throws Exception
	{
		AExternalProcessingHelper helper = getExternalProcessingHelper(ext_proc_type);
		return helper != null && helper.isEligible(tran);
	}

	/** Whether a resumed tran has already passed the given point of the external processing pipeline. */
	protected boolean isTranStatePastExternalProcessingPipeline(Tran tran, int pipeline_state)
	{
		// Pipeline states are ordered numbers. A tran saved at state 2 is past states 1 and 2 but
		// not 3.
		return tran.mem.ext_proc_pipeline_state >= pipeline_state;
	}

	/**
	 * Suspends the customer tran at the given point of the pipeline and sends the external
	 * processing request; the tran resumes when the external processing response arrives.
	 */
	protected void performExternalProcessing(TranmgrMsg msg, Tran tran, Node node, EExternalProcessingType ext_proc_type,
		int pipeline_state, XTmExternalProcessingRequired cause) throws Exception
	{
		AExternalProcessingHelper helper = getExternalProcessingHelper(ext_proc_type);
		if (helper == null)
		{
			// Reaching here without a helper is a software failure, not a skip.
			throw new XSoftwareFailure("No external processing helper for '" + ext_proc_type.getUniqueName() + "'.");
		}
		// Saved before the request goes out, so the resumed tran skips the steps up to this point.
		// It stays set even if the helper throws.
		tran.mem.ext_proc_pipeline_state = pipeline_state;
		helper.performExternalProcessing(msg, tran, node);
	}

	// =========================================================================
	// Responding
	// =========================================================================

	protected void sendToSourceNodeOrNotifyAuthorizer(Tran tran, TranmgrMsg msg) throws Exception
	{
		// tran must not be null here: its source node is read from it.
		sendToSourceNodeOrNotifyAuthorizer(tran, msg, tran.mem.source_node);
	}

	/**
	 * An injected message has no node waiting for its response: the authorizer that injected it
	 * hears of the response. Any other response goes to the source node.
	 */
	protected void sendToSourceNodeOrNotifyAuthorizer(Tran tran, TranmgrMsg msg, Node node) throws Exception
	{
		// A null tran always goes to the node, so node must not be null then.
		if (tran != null && tran.shouldInjectMessage())
		{
			getInjector().notifyResponse(tran, msg);
		}
		else
		{
			node.send(tran, msg);
		}
	}

	/** Adds the node, message and tran to the event and records it. */
	protected void recordEvent(AEventRecord event_record, Tran tran, TranmgrMsg msg, Node node)
	{
		// Each context is optional; missing ones are skipped and the event is still recorded.
		if (node != null)
		{
			event_record.addContext(node.getAsContext());
		}
		if (msg != null)
		{
			event_record.addContext(new MessageContext(msg.getMsgType()));
		}
		if (tran != null)
		{
			event_record.addContext(new TransactionContext(tran.db));
		}
		EventRecorder.recordEvent(event_record);
	}
}
