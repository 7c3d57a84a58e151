/*
 * Handles messages arriving on the server side of an ActiveLink connection and turns them into
 * ActiveLinkEvent objects for the application. processOnlineRequest answers type 3 status messages
 * itself: it updates the incoming queue-size gauges, warns once about a priority mismatch and
 * returns the shared IMPLEMENTATION_EVENT. Other messages may be traced and are then wrapped as
 * response or request events. Store-and-forward messages are counted and wrapped with an
 * AAckProcessor. The inner AResponseDeliverer and AAckProcessor record the time from their
 * creation to the reply or acknowledgement, then delegate to the subclass's implementation.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageFromActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.MultiLinkMisconfiguredPriority;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timing;

public abstract class AServerConnection extends AConnection
{
	/**
	 * Set after the first mismatch, so MultiLinkMisconfiguredPriority is recorded at most once per
	 * connection object rather than on every status message.
	 */
	protected boolean logged_priority_warning = false;
	
	public AServerConnection(String owner,
							 Queue event_q,
							 ALinkMessageParser parser,
							 IActiveLinkPerfMonInstance perfmon_instance,
							 ActiveLinkConfigManager.ServerConnectionConfiguration configuration)
	{
		super(owner, event_q, parser, perfmon_instance, configuration);
	}

	/**
	 * Process an Online ActiveActive Request Message.
	 */
	protected ActiveLinkEvent processOnlineRequest(ActiveActiveMessage msg, byte[] msg_data, AResponseDeliverer rsp_deliverer) throws Exception
	{
		/*
		 * Test for connection status messages.
		 */
		if (msg.getMsgType() == 3)
		{
			// SAF queue size.
			String saf_queue_length = msg.getField(11);
			// The null check and numeric validation guard Integer.parseInt; a missing or
			// non-numeric field leaves the gauge unchanged instead of throwing.
			if (saf_queue_length != null && Validator.isValidN(saf_queue_length))
				perfmon_instance.updateIncomingSafQueueSize(Integer.parseInt(saf_queue_length));

			// Online queue size.
			String state_queue_length = msg.getField(12);
			if (state_queue_length != null && Validator.isValidN(state_queue_length))
				perfmon_instance.updateIncomingStateQueueSize(Integer.parseInt(state_queue_length));
			
			// A received priority of 0 never counts as a mismatch; e.g. received 2 against this
			// connection's priority 1 records the warning once, while a received 0 or 1 records
			// nothing.
			int rcvd_priority = msg.getLinkPriority();
			if (rcvd_priority != 0
					&& rcvd_priority != priority 
					&& !logged_priority_warning)
			{
				EventRecorder.recordEvent(new MultiLinkMisconfiguredPriority
										  (new AContext[] {new ActiveLinkContext(getOwner()), new ApplicationContext(App.getName())},
										   new Object[] {getActiveLinkConnSeqNr(), rcvd_priority, priority}));
				logged_priority_warning = true;
			}
			
			// Send an Update Status Response.
			ActiveActiveMessage rsp = getParser().newMsg();
			rsp.putMsgType(3);
			rsp.setStateUpdateStatus(true);
			// Calls replyImpl directly rather than reply, so this status answer is not counted as
			// an online response in the performance monitor.
			rsp_deliverer.replyImpl(rsp);
			
			// Returning the shared implementation event signals that the message was fully handled
			// here; tracing and the online-received counter are skipped for status messages.
			return ActiveLinkEvent.IMPLEMENTATION_EVENT;
		}

		/*
		 * Record the received message if it should be traced.
		 */
		if (shouldTraceMessage(msg))
		{
			ActiveLinkMessageFromActiveActivePartner event_record =
				new ActiveLinkMessageFromActiveActivePartner
					   (new AContext[] {new ActiveLinkContext(getOwner()), new ApplicationContext(App.getName()), new MessageContext(msg.getMsgType())},
						new Object[] {msg, msg.getMessageDesc(), getActiveLinkConnSeqNr()});					
			event_record.setData(msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
		}
		
		/*
		 * Push message up to user.
		 */
		if (msg.isResponseMessage())
		{
			// Responses on this server connection are passed up with no echo data and are flagged
			// as coming from a server connection; unlike requests, they do not bump the
			// online-received counter.
			return new ActiveLinkEvent.OnlineResponseMessage(msg, msg_data, null, /*is_from_server_connection*/true, getOwner());
		}
		else
		{
			// Update stats.
			perfmon_instance.updateOnlineMessageReceived();

			// The deliverer travels inside the event so the application can answer later through
			// OnlineRequestMessage.getReplyAction.
			return new ActiveLinkEvent.OnlineRequestMessage(msg, msg_data, rsp_deliverer, getOwner());
		}
	}
	
	/**
	 * Process an Store-And-Forward ActiveActive Request Message.
	 */
	protected ActiveLinkEvent processStoreAndForwardRequest(ActiveActiveMessage msg, byte[] msg_data, AAckProcessor ack_processor) throws Exception
	{
		perfmon_instance.updateSafMessageReceived();

		return new ActiveLinkEvent.StoreAndForwardMessage(msg, msg_data, ack_processor, getOwner());
	}
	
	public IActiveLinkPerfMonInstance getPerfmonInstance()
	{
		return perfmon_instance;
	}
	
	
	protected abstract class AResponseDeliverer
	{
		/**
		 * Captured at creation, so reply reports the time from creation to reply; e.g. created at
		 * 1000 ms and replied at 1250 ms reports 250.
		 */
		private long time_created = Timing.timeMillis();
		
		public belvidor.realtime.sdk.eventrecorder.AEventRecord reply(ActiveActiveMessage response)
				throws Exception
		{
			perfmon_instance.updateOnlineResponseSent(Timing.timeMillis() -
														  time_created);
			return replyImpl(response);
		}
		
		protected abstract belvidor.realtime.sdk.eventrecorder.AEventRecord replyImpl(ActiveActiveMessage response) throws Exception;
	};
	
	protected abstract class AAckProcessor
	{
		/**
		 * Same timing rule as the response deliverer: acknowledge reports the milliseconds elapsed
		 * since this processor was created.
		 */
		private long time_created = Timing.timeMillis();
		
		public belvidor.realtime.sdk.eventrecorder.AEventRecord acknowledge()
				throws Exception
		{
			perfmon_instance.updateSafResponseSent(Timing.timeMillis() - time_created);
			
			return acknowledgeImpl();
		}
		
		protected abstract belvidor.realtime.sdk.eventrecorder.AEventRecord acknowledgeImpl()
				throws Exception;
	};
}
