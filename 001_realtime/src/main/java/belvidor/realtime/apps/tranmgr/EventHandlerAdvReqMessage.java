package belvidor.realtime.apps.tranmgr;

import java.util.List;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAdviceDeclinedByTm;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateAdv;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateTransaction;

/**
handler for ISO advice request messages
*/
abstract class EventHandlerAdvReqMessage extends EventHandlerRequestMessage
{
	/**
	 * Responds to a repeated advice, copying selected fields of the repeat message into the response
	 * and recording a duplicate event.
	 */
	protected void handleRepeatDuplicate(Node node, Tran orig_tran, TranmgrMsg repeat_msg, XTmDuplicateTran e) throws Exception
	{
		TranmgrMsg response_msg = this.getRepeatDuplicateRspMsg(orig_tran);
		response_msg.putField(59, repeat_msg.getField(59));
		response_msg.putField(35, repeat_msg.getField(35));
		response_msg.putField (45, repeat_msg.getField(45));
		response_msg.putPrivField (41, repeat_msg.getPrivField(41));

		if ("91".equals(response_msg.getResponseCode()) || "96".equals(response_msg.getResponseCode()))
		{
			response_msg.putPrivField (37, "9196");
		}

		if (node.respondToDuplicateMessages() == true)
		{
            // keep the original response code in the private field, respond with a duplicate code
            response_msg.putPrivField (39, response_msg.getField(39));
			response_msg.putField(39, "94");
			String key = repeat_msg.getPrivField(2);
			TranmgrDuplicateTransaction event_record = new TranmgrDuplicateTransaction (
				new AContext[] { new ApplicationContext(App.getName()), new MessageContext(repeat_msg.getMsgType()), node.getAsContext(), new TransactionContext(orig_tran.db), new ExceptionContext(e) }, // context fields
				new Object[] { key, repeat_msg });
			event_record.setData(repeat_msg.getBinaryEventData());
			EventRecorder.recordEvent (event_record);
		}
		else
		{
			String key = repeat_msg.getPrivField(2);
			TranmgrDuplicateAdv event_record = new TranmgrDuplicateAdv (
				new AContext[] { new ApplicationContext(App.getName()), new MessageContext(repeat_msg.getMsgType()), node.getAsContext(), new TransactionContext(orig_tran.db), new ExceptionContext(e) }, // context fields
				new Object[] { key, repeat_msg });
			event_record.setData(repeat_msg.getBinaryEventData());
			EventRecorder.recordEvent (event_record);
		}

		this.sendToSourceNodeOrNotifyAuthorizer(orig_tran, response_msg, node);
	}

	// abstract methods
	protected abstract TranmgrMsg getRepeatDuplicateRspMsg(Tran tran) throws Exception;

	protected void initTransmitCounter(Tran tran)
	{
		tran.initTransmitCounterForAdvice();
	}

	protected void injectIfNecessary(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (tran.shouldInjectMessage())
		{
			InjectedMessageHandler injector = this.getInjector();
			injector.inject (tran, msg);
		}
	}

	protected EventHandlerRequestMessage.ProcessingExceptionHandler getProcessingExceptionHandler()
	{
		return new ProcessingExceptionHandler();
	}

	protected boolean performExtProcBeforeRespond(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (this.performExtProcVAS (msg, tran))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}

	/*override*/
	protected void completeTranInitialization(Tran tran) throws Exception
	{
		super.completeTranInitialization (tran);

		applyFeatureFlags(tran);
	}

	private boolean performExtProcVAS(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (!this.isExternalProcessingConfigured(tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES))
		{
			return false;
		}

		if (this.hasExternalProcessingBeenPerformed(tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES))
		{
			return false;
		}

		if (this.isEligibleForExternalProcessing(tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES))
		{
			this.performExternalProcessing (msg, tran, tran.mem.source_node, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES, 700, null);
			return true;
		}
		return false;
	}

	/**
	Exception handler class
	*/
	class ProcessingExceptionHandler extends EventHandlerRequestMessage.ProcessingExceptionHandler
	{
		/*override*/
		protected TranmgrMsg getRspMsg(Tran tran) throws Exception
		{
			return null; // do not respond for advices
		}

		/*override*/
		protected void zeroAmounts(TranmgrMsg msg, Tran tran)
		{
			tran.zeroImpactAmounts();
		}
        
		protected void forwardControlNotificationsBeforeAbort(Tran tran, Throwable e1, int rsp_msg_type) throws Exception
		{
			tran.db.abort_reason              = 10;
			tran.db.abort_rsp_code            = ((XTmDeclineTran)e1).getRspCode();

			if (tran.mem.sfwd_queue != null)
			{
				if (tran.db.notification_trans != null)
				{
					tran.db.notification_trans = null; // clear down old notification trans
				}      
               
				if (tran.mem.control_nodes != null)
				{
					tran.mem.control_nodes = null; // clear down old control nodes
				}

				List<SinkNode> control_nodes = getControlNodesToBeNotifiedOfDeclinedReq(tran);
				if (control_nodes != null)
				{    
					setMsgReasonCodeForDeclinedReq(tran);    
					tran.indicateControlNodeNotifications(control_nodes);
					tran.db.state = 97;
					tran.sendControlNodeNotifications();
					return;
				}
			}
			this.abortTran(tran, e1, rsp_msg_type);
		}

		protected boolean shouldForwardControlNotificationsBeforeAbort(Tran tran, Throwable e1, int rsp_msg_type) throws Exception
		{
			if (e1 instanceof XTmDeclineTran && tran.mem.sink_node != null && tran.mem.sink_node.shouldNotifyForDeclinedAdvices())
			{
				return true;
			}
			return false;
		}
        
		/*override*/
		protected void updateTranInDB(Tran tran, Throwable e1, int rsp_msg_type) throws Exception
		{
			if (this.shouldForwardControlNotificationsBeforeAbort(tran, e1, rsp_msg_type))
			{
				this.forwardControlNotificationsBeforeAbort(tran, e1, rsp_msg_type);
			}
			else
			{
				this.abortTran(tran, e1, rsp_msg_type);
			}
		}

		protected void abortTran(Tran tran, Throwable e1, int rsp_msg_type) throws Exception
		{
			String rsp_code = "96"; // default
			if (e1 instanceof XTmDeclineTran)
			{
				rsp_code = ((XTmDeclineTran)e1).getRspCode();
			}

			Config.tran_cache.abort(tran, 5, rsp_code, tran.db.extended_response_code_abort, tran.db.msg_type, rsp_msg_type);

			// record the advice-declined-by-tm event
			EventRecorder.recordEvent ( 
				new TranmgrAdviceDeclinedByTm (
					new AContext[] { new NodeContext(tran.db.source_node), new TransactionContext(tran.db) }, // context fields
					new String[] { rsp_code } ) );
		}

		/*override*/
		protected void respondToSourceNode(TranmgrMsg msg, Tran tran, Node node, int rsp_msg_type) throws Exception
		{
			TranmgrMsg rsp_msg = this.getRspMsg (tran);
			if (rsp_msg == null) { return; } // advices get no response

			if (node instanceof SourceNode)
			{
				EventHandlerAdvReqMessage.this.sendToSourceNodeOrNotifyAuthorizer(tran, rsp_msg, node);
			}
			else
			{
				node.send (tran, rsp_msg);
			}
		}
	}
}
