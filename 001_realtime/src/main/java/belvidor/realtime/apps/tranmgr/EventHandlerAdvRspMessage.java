package belvidor.realtime.apps.tranmgr;

import java.util.Enumeration;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortNodeDeclinedAdvice;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortNodeDeclinedFinancialAdvice;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTransactionApproved;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XBelvidor;

/**
handler for ISO advice response messages
*/
abstract class EventHandlerAdvRspMessage extends EventHandlerResponseMessage
{
	protected String mergeStructuredData(String tran_structured_data, String msg_structured_data)
	{
		// case: tran has null and msg has a value
		if (tran_structured_data == null && msg_structured_data != null)
		{
			return msg_structured_data;
		}
		else if (tran_structured_data != null && msg_structured_data != null)
		{
			// create SD objects from strings
			StructuredData tran_SD = new StructuredData();
			tran_SD.fromMsgString(tran_structured_data);
			StructuredData msg_SD = new StructuredData();
			msg_SD.fromMsgString(msg_structured_data);
			// merge any differences in SD objects
			Enumeration enumeration = msg_SD.getTypeNames();
			while (enumeration.hasMoreElements())
			{
				String key = (String)enumeration.nextElement();
				if (tran_SD.get(key) == null) // does NOT yet contain any data for this key/type
				{
					if (! tran_SD.isMetaData(key))
					{
						tran_SD.copyTypeWithMetaData(key, msg_SD);
					}
				}
			}
			// persist the new SD
			return tran_SD.toMsgString();
		}
		// else case: tran has a value and msg has NULL
		return tran_structured_data;
	}

	protected void handleSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception
	{
		if (msg.isFieldSet(59)) // store returned echo data
		{
			tran.db.sink_node_echo_data = msg.getField(59);
		}

		if (msg.isPrivFieldSet(22))
		{
			tran.db.structured_data_rsp = this.mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22)); // merge new structured data
		}

		AuthProfile auth_profile = msg.getAuthProfile();
		if (auth_profile != null)
		{
			String auth_reason = auth_profile.getReason();
			if (auth_reason.equals("A"))
			{
				tran.mem.sfwd_queue.resetTransmitCount(tran);
			}
		}

		Config.tran_cache.update(tran); 
	}

	protected boolean isApprovedTransaction(TranmgrMsg msg, Tran tran) throws Exception
	{
		String rsp_code   = msg.getField(39); // e.g. '00' / '76'
		return rsp_code.equals ("00");
	}

	protected abstract void moveTranIntoNextState(TranmgrMsg msg, Tran tran) throws Exception;

	/** 
	@param tran The transaction 
	@param msg The ISO message
	@throws XBelvidor if a required internal operation could not be completed successfully
	*/
	protected void handleApprovedAdvice(TranmgrMsg msg, Tran tran) throws XBelvidor
	{
		String rsp_code   = msg.getField(39); // e.g. '00' / '76'

		// create & route the tran_approved_... message
		TranmgrTransactionApproved event_record = new TranmgrTransactionApproved (
			new AContext[] { new NodeContext(tran.db.sink_node), new MessageContext(msg.getMsgType()), new TransactionContext(tran.db) },
			new String[] { rsp_code });
		event_record.setData(msg.getBinaryEventData());
		EventRecorder.recordEvent (event_record);
	}

	protected boolean isSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception
	{
		String extended_rsp_code   = msg.getPrivField(37);
		return super.isSinkNodeUnavailableMsg(msg, tran) && !"9196".equals(extended_rsp_code);
	}

	/** 
	@param tran The transaction 
	@param msg The ISO message
	@throws XBelvidor if a required internal operation could not be completed successfully
	*/
	protected void handleDeclinedAdvice(TranmgrMsg msg, Tran tran) throws Exception
	{
		String rsp_code   = msg.getField(39); // e.g. '03' / '93'

		String extended_response_code = msg.getPrivField(37);

		// message type of the original transaction
		int message_type = tran.getTranProxy().getMsgType();

		// create & route the  tran_aborted_by_..._node message
		TranmgrAbortNodeDeclinedAdvice event_record = new TranmgrAbortNodeDeclinedAdvice (
			new AContext[] { new NodeContext(tran.db.sink_node), new MessageContext(msg.getMsgType()), new TransactionContext(tran.db) },
			new String[] { rsp_code });
		event_record.setData(msg.getBinaryEventData());
		EventRecorder.recordEvent (event_record);

		switch (message_type)
		{
		case 288 :
		case 544 :
		case 1056:
			TranmgrAbortNodeDeclinedFinancialAdvice advice_msg_with_financial_impact_event_record = new TranmgrAbortNodeDeclinedFinancialAdvice(
					new AContext[] { new NodeContext(tran.db.sink_node), new TransactionContext(tran.db), new MessageContext(message_type) },
					new String[] { rsp_code });
			advice_msg_with_financial_impact_event_record.setData(msg.getBinaryEventData());
			EventRecorder.recordEvent(advice_msg_with_financial_impact_event_record);
			break;

		default:
			break;
		}

		int abort_reason = 1 ; // default
		if ("9196".equals(extended_response_code))
		{
			abort_reason = 4; // more specific reason
		}

		if (msg.isFieldSet(59)) // store returned echo data
		{
			tran.db.sink_node_echo_data = msg.getField(59);
		}

		if (msg.isPrivFieldSet(22))
		{
			tran.db.structured_data_rsp = this.mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22)); // merge new structured data
		}

		Config.tran_cache.abort(tran, abort_reason, rsp_code, extended_response_code, msg.getMsgType(), 0/*n/a*/);
	}

	/*override*/
	protected void authorizerPostAdviceResponse(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.mem.authorizer.postAdviceResponse(tran.getAuthorizingTranProxy(), msg);
	}

	/*override*/
	protected void notifyResponseReceived(Tran tran) throws Exception
	{
		// nothing to do for advices
	}

	/*override*/
	protected void notifyAdviceResponseProcessed(TranmgrMsg msg, Tran tran) throws Exception
	{
		boolean is_in_state_97 = tran.db.state == 97;
		boolean has_unsent_notifications = tran.hasUnsentControlNodeNotifications();
		
		// first update the queue, then send any notifications
		tran.mem.sfwd_queue.responseProcessed(tran);

		if (is_in_state_97 && has_unsent_notifications)
		{
			tran.sendControlNodeNotifications();
		}
		TransactionManager.getActiveActiveManager().processNotifyNodeAdvCompleted(tran);
	}
}
