package belvidor.realtime.sdk.node;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemote;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.IBasicEFTMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A POS Entity Processor.
 */
public class PosEntityProcessor extends AppProcessor
{
	/** Participant id to source node mappings. */
	private static Hashtable<Integer, SourceNodeInfo> participants_to_source_nodes = new Hashtable<Integer, SourceNodeInfo>();

	/** Integration Driver Manager */
	private static ParticipantIntegrationDriverManager integration_driver_manager = null;

	/** Participant Configuration Manager */
	static ParticipantCfgManager participant_cfg_mgr = null;

	/** Message unique reference to the time it was received; entries are kept for up to 5 minutes. */
	private static TimedHashtable switch_key_to_time_received = new TimedHashtable(5 * 60 * 1000L);

	/** The current pos entity. */
	private APosEntity current_pos_entity = null;

	/** The current pos entity_id. */
	private PosEntityId current_pos_entity_id = null;

	/** The current source node_info. */
	private SourceNodeInfo current_source_node_info = null;

	/**
	 * Process Active Active Partner Connected Event.
	 * 
	 * @throws Exception
	 */
	private void processActiveActivePartnerConnected() throws Exception
	{
		// The set holds a null key standing for the global entry plus one key per known
		// participant; HashSet permits a single null, so the global entry is processed exactly
		// once, in no fixed order relative to participants.
		Set<Integer> pep_instances = new HashSet<Integer>();
		pep_instances.add(null); // include global entry
		pep_instances.addAll(participants_to_source_nodes.keySet());

		// One pos entity instance is shared by every iteration below; only the source node info is
		// reset per participant.
		newPosEntity();
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		Iterator<Integer> itr = pep_instances.iterator();
		while (itr.hasNext())
		{
			Integer instance = itr.next();
			// Must run before the pos entity and the integration environment are used, since both
			// read current_source_node_info for this instance.
			initSourceNodeInfo(instance);
			
			Action action = null;
			// process global actions only for the global entry, unless this is a multi-tenant environment
			if (SystemProperties.isMultiTenantEnvironment() || instance == null)
			{
				action = current_pos_entity.processActiveActivePartnerConnected(current_source_node_info);
			}
			
			// Built after initSourceNodeInfo so the environment reflects the participant of this
			// iteration.
			pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
			final Action pipeline_action = integration_driver_manager.processActiveActivePartnerConnected(pep_int_env);

			// The pos entity's own action is rewritten only when a pipeline is configured; the
			// flag false marks it as not coming from the pipeline.
			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				// fix routes as per pipeline participant
				action = translator.translateAction(action, false);
			}

			// Pipeline output is translated with the flag true and merged after the pos entity's
			// action, so both sets of outputs are performed together.
			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
				// fix routes as per pipeline participant
				action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
			}

			// Called even when action is null; unlike the message handlers below, these events
			// never raise an unsupported error.
			performAction(action);
		}
	}

	/**
	 * Process Active Active Partner Disconnected Event.
	 * 
	 * @throws Exception
	 */
	private void processActiveActivePartnerDisconnected() throws Exception
	{
		// Same null-plus-participants set as the connected handler, so each disconnect is seen
		// globally and per participant.
		Set<Integer> pep_instances = new HashSet<Integer>();
		pep_instances.add(null); // include global entry
		pep_instances.addAll(participants_to_source_nodes.keySet());

		newPosEntity();
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		Iterator<Integer> itr = pep_instances.iterator();
		while (itr.hasNext())
		{
			Integer instance = itr.next();
			initSourceNodeInfo(instance);

			Action action = null;
			// process global actions only for the global entry, unless this is a multi-tenant environment
			if (SystemProperties.isMultiTenantEnvironment() || instance == null)
			{
				action = current_pos_entity.processActiveActivePartnerDisconnected(current_source_node_info);
			}

			pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
			final Action pipeline_action = integration_driver_manager.processActiveActivePartnerDisconnected(pep_int_env);

			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				// fix routes as per pipeline participant
				action = translator.translateAction(action, false);
			}

			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
				// fix routes as per pipeline participant
				action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
			}

			performAction(action);
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - Online Msg Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveOnlineMsgFromPartner(ActiveLinkEvent.OnlineRequestMessage event) throws Exception
	{

		// Both the raw bytes and the parsed message are kept, since the pipeline receives the raw
		// form while the pos entity receives its own converted message.
		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);

		Action action = current_pos_entity.processActiveActiveOnlineMsgFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		// A null action after merging means neither the pos entity nor the pipeline handled the
		// message, which is reported as unsupported by throwing.
		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - Online Rsp Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveOnlineRspFromPartner(ActiveLinkEvent.OnlineResponseMessage event) throws Exception
	{
		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);
		// Same order as the online message handler: pos entity first, then pipeline, then
		// translation and merge.
		Action action = current_pos_entity.processActiveActiveOnlineRspFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveOnlineRspFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());
		
		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - SAF Msg Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveSafMsgFromPartner(ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
	{

		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);

		Action action = current_pos_entity.processActiveActiveSafMsgFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		// Throws when neither the pos entity nor the pipeline produced an action for the
		// store-and-forward message.
		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message From Active Active Partner Event - SAF Rsp Received.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveSafRspFromPartner(ActiveLinkEvent.StoreAndForwardResponse event) throws Exception
	{
		byte[] sdk_aa_msg_data = event.getLinkMessageData();
		ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(sdk_aa_msg_data, sdk_aa_msg);

		Action action = current_pos_entity.processActiveActiveSafRspFromPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveSafRspFromPartner(pep_int_env, sdk_aa_msg_data, sdk_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedMsgFromActiveActivePartner();
		}
	}

	/**
	 * Process Node Message To Active Active Partner Timeout Event - Online Msg Sent.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveOnlineMsgToPartnerTimeout(ActiveLinkEvent.OnlineRequestTimeout event) throws Exception
	{
		byte[] orig_aa_msg_data = event.getOriginalMessageData();
		ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(orig_aa_msg_data, orig_aa_msg);

		Action action = current_pos_entity.processActiveActiveOnlineMsgToPartnerTimeout(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgToPartnerTimeout(pep_int_env, orig_aa_msg_data, orig_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		// An unhandled timeout raises a timeout-specific exception rather than the generic
		// unsupported-message one.
		if (action != null)
		{
			performAction(action);
		}
		else
		{
			throw new XNodeUnsupportedOnlineTimeoutToActiveActivePartner();
		}
	}

	/**
	 * Process Node Message To Active Active Partner Abort Event - SAF Msg Sent.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActiveSafMsgToPartnerAbort(ActiveLinkEvent.StoreAndForwardMessageAborted event) throws Exception
	{
		byte[] orig_aa_msg_data = event.getOriginalMessageData();
		ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(orig_aa_msg_data, orig_aa_msg);

		Action action = current_pos_entity.processActiveActiveSafMsgToPartnerAbort(current_source_node_info, aa_msg);
		
		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgToPartnerAbort(pep_int_env, orig_aa_msg_data, orig_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			performAction(action);
		}
		else
		{
			// An unhandled store-and-forward abort raises its own exception type.
			throw new XNodeUnsupportedSafAbortToActiveActivePartner();
		}
	}

	/**
	 * Process Active Active Partner Not Connected Event - Msg To Active Active Partner Not Sent.
	 * 
	 * @param event
	 * @throws Exception
	 */
	private void processActiveActivePartnerNotConnectedEvent(ActiveActivePartnerNotConnectedEvent event)
			throws Exception
	{
		ActiveActiveMessage orig_aa_msg = event.getMessage();
		// The event carries only the parsed message, so the raw bytes are rebuilt here for the
		// pipeline call.
		byte[] orig_aa_msg_data = orig_aa_msg.toMsg();

		// convert event to PosEntity's AA Message object
		ActiveActiveMessage aa_msg = newPosEntityAndActiveActiveMessage(orig_aa_msg_data, orig_aa_msg);

		Action action = current_pos_entity.handleActiveActiveFailureSendingOnlineMsgToPartner(current_source_node_info, aa_msg);

		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		final Action pipeline_action = integration_driver_manager.handleActiveActiveFailureSendingOnlineMsgToPartner(pep_int_env, orig_aa_msg_data, orig_aa_msg, current_pos_entity_id.getId());

		if (integration_driver_manager.hasPipeline(pep_int_env))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			// fix routes as per pipeline participant
			action = translator.translateAction(action, false);
		}

		if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			final Action fwd_translated_action = translator.translateAction(pipeline_action, true);
			// fix routes as per pipeline participant
			action = IntegrationDriverManager.mergeActions(action, fwd_translated_action);
		}

		if (action != null)
		{
			// The partner is known to be unreachable, so only store-and-forward messages may be
			// returned for it; any online message is treated as a software failure before anything
			// is performed.
			Vector aa_msgs = action.getMsgToActiveActivePartner();
			if (aa_msgs != null)
			{
				for (Iterator itx = aa_msgs.iterator(); itx.hasNext();)
				{
					ActiveActiveMessage cur_aa_msg = (ActiveActiveMessage)itx.next();
					if (!cur_aa_msg.isStoreAndForwardMessage())
					{
						throw new XSoftwareFailure(
								"PosEntityProcessor does not process online messages to the active/active partner "
										+ "returned by the "
										+ "APosEntity"
										+ ".handleActiveActiveFailureSendingOnlineMsgToPartner"
										+ "(APosEntityEnvironment, ActiveActiveMessage) method.");
					}
				}
			}

			// Reached only after every partner message was checked, so a rejected action performs
			// none of its parts.
			performAction(action);

		}
		else
		{
			// No action from either side is not an error here; the disconnection is only recorded
			// as an event.
			recordEvent(new XNodeActiveActivePartnerNotConnected());
		}
	}

	/**
	 * Send message to remote supplier.
	 * 
	 * @param msg
	 *            the msg
	 * @param msg_data
	 *            the msg data
	 * @param remote_connection_address
	 *            the remote connection address
	 */
	private final void sendToPosEntity(IMessage msg, byte[] msg_data, String remote_connection_address)
	{
		// The entity id comes from the pos entity for the current source node and is paired with
		// that node's participant id.
		PosEntityId pos_entity_id = createPosEntityId(current_pos_entity.getId(current_source_node_info),
				current_source_node_info.getParticipantId());
		IEndpoint endpoint = getEndpoint(pos_entity_id, remote_connection_address);

		if (endpoint == null)
		{
			// With no endpoint the message is not dropped silently; an event is queued so it can
			// be handled later on the processor's queue.
			final NoEndpointForPosEntityEvent no_ep_event = new NoEndpointForPosEntityEvent(current_pos_entity
					.getId(current_source_node_info), current_source_node_info.getParticipantId(), msg);

			getQueue().append(no_ep_event);
			return;
		}

		Integer participantId = current_source_node_info.getParticipantId();
		String participantName = participant_cfg_mgr.getParticipantName(participantId);

		// Advanced traceable messages record their own event data; others fall back to traceable
		// binary data or the raw bytes.
		if (msg instanceof IAdvancedTraceableMessage)
		{
			IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg;
			
			NodeMessageToRemote event_record = new NodeMessageToRemote(new AContext[] { 
				new EndpointContext(endpoint), 
				new ParticipantNameContext(participantName, participantId), 
				DistributedTraceContextManager.getTraceIdContext()},
				new Object[] { msg, "online delivery" });
			
			event_record.setData(traceable_msg.getBinaryEventData());
			recordEvent(event_record);
		}
		else
		{
			// log the traceable binary data if available, otherwise the raw message data
			byte[] binary_data = null;
	
			if (msg instanceof ITraceableMessage)
			{
				ITraceableMessage traceable_msg = (ITraceableMessage) msg;
				binary_data = traceable_msg.getBinaryData();
			}
			else
			{
				binary_data = msg_data;
			}
			
			recordEvent(new NodeMessageToRemote(new AContext[] { 
				new EndpointContext(endpoint), 
				new ParticipantNameContext(participantName, participantId), 
				DistributedTraceContextManager.getTraceIdContext()},
				new Object[] { msg, "online delivery" }, 
				binary_data));
		}

		// The dispatch rate is counted before the send, so it still increases if the send throws.
		getPerfMonInstanceProxy(current_source_node_info).updateRemoteDispatchRate();

		// send message on
		endpoint.send(msg_data);

		// Counter and timer failures after the send are only recorded, so a perf-monitor error
		// cannot undo or fail a message already sent.
		try
		{
			updatePerfmonRspCounters(msg);
			
			// stop the pipeline timer for the message that was sent
			recordTimeInNidPipeline(msg);
		}
		catch (XBelvidor ex)
		{
			EventRecorder.recordEvent(ex);
		}
	}
	
	/**
	 * Stops the timer started when the message entered the node, keyed by its unique reference,
	 * and records the elapsed time as request or response time.
	 */
	private void recordTimeInNidPipeline(IMessage msg) throws XBelvidor
	{		
		// Only Iso8583Post messages carry the unique reference used as the timer key; others are
		// ignored.
		if (!(msg instanceof Iso8583Post)) return; 

		Iso8583Post post8583 = (Iso8583Post)msg;
		
		if (post8583.getUniqueReference() == null) return;
		
		// remove, not get, so each entry is timed once; entries older than the table's 5 minute
		// limit are gone and yield null, which skips timing.
		TimingContainer timer_container = (TimingContainer)switch_key_to_time_received.remove(post8583.getUniqueReference());
		
		if (timer_container != null)
		{
			PerfMonInstanceProxy perf_instance = getPerfMonInstanceProxy(current_source_node_info);
			// For example, enqueued at 1000 ms and sent at 1250 ms gives 250 ms in the pipeline.
			final long time_in_pipeline = System.currentTimeMillis() - timer_container.enqueued_timestamp;
			
			if (timer_container.req_from_remote)
			{
				perf_instance.updateTimeInNidPipelineReq(time_in_pipeline);
			}
			else
			{
				perf_instance.updateTimeInNidPipelineRsp(time_in_pipeline);
			}
		}
	}
	
	
	/**
	 * Updates the approved/declined and sent-to-remote counters for response messages.
	 * 
	 * @param msg
	 * @throws XBelvidor
	 */
	private void updatePerfmonRspCounters(IMessage msg) throws XBelvidor
	{
		// Only EFT messages have a type and approval state to count.
		if (!(msg instanceof IBasicEFTMessage)) return;
		
		PerfMonInstanceProxy perf_instance = getPerfMonInstanceProxy(current_source_node_info);
		IBasicEFTMessage eft_msg = (IBasicEFTMessage)msg;
		
		int msg_type = eft_msg.getISO8583MessageType();

		// Requests are not counted here; a response counts once as approved or declined and once
		// as sent to remote.
		if (Iso8583.MsgType.isResponse(msg_type))
		{
			if (eft_msg.isApprovedResponse())
			{
				perf_instance.updateApprovedCount();				
			}
			else
			{
				perf_instance.updateDeclinedCount();
			}
			
			perf_instance.updateTransactionSentToRemote(msg_type);
		}
	}
	
	
	/** Updates the in-flight message count for the given message type. */
	private void updatePerfmonMsgsInFlight(Iso8583Post msg)
	{
		final PerfMonInstanceProxy perf_instance = getPerfMonInstanceProxy(current_source_node_info);
		
		perf_instance.updateInFlightCount(msg.getMsgType());
	}

	/**
	 * Send an iso message to the Transaction Mgr.
	 * 
	 * @param post8583
	 *            iso message
	 * @throws XBelvidor
	 *             xpostilion
	 */
	protected void sendToTranmgr(Iso8583Post post8583) throws XBelvidor
	{
		// Passes null as the second argument; the two-argument overload decides what that means.
		sendToTranmgr(post8583, null);
	}

	/**
	 * Event that signifies that there was no endpoint for a posEntity.
	 */
	private class NoEndpointForPosEntityEvent
	{
		/** The pos entity_id. */
		private String pos_entity_id = null;

		/** The participant_id. */
		private Integer participant_id = null;

		/** The msg. */
		private IMessage msg = null;

		/**
		 * Instantiates a new no endpoint for pos entity event.
		 * 
		 * @param pos_entity_id
		 *            the pos entity_id
		 * @param participant_id
		 *            the participant_id
		 * @param msg
		 *            the msg
		 */
		public NoEndpointForPosEntityEvent(String pos_entity_id, Integer participant_id, IMessage msg)
		{
			this.pos_entity_id = pos_entity_id;
			this.participant_id = participant_id;
			this.msg = msg;
		}

		/**
		 * Gets the pos entity_id.
		 * 
		 * @return the pos entity_id
		 */
		public String getPosEntityId()
		{
			return pos_entity_id;
		}

		/**
		 * Gets the participant_id.
		 * 
		 * @return the participant_id
		 */
		public Integer getParticipantId()
		{
			return participant_id;
		}

		/**
		 * Gets the msg.
		 * 
		 * @return the msg
		 */
		public IMessage getMessage()
		{
			return msg;
		}

		/**
		 * Gets the pos entity_id object.
		 * 
		 * @return the pos entity_id object
		 */
		public PosEntityId getPosEntityIdObject()
		{
			// Rebuilds the id object from the stored string and participant id, so it matches the
			// id sendToPosEntity tried to resolve.
			return createPosEntityId(pos_entity_id, participant_id);
		}
	}

	/**
	 * Event that signifies than an active active partner was not connected.
	 */
	private class ActiveActivePartnerNotConnectedEvent
	{
		/** The msg. */
		private ActiveActiveMessage msg = null;

		/**
		 * Instantiates a new active active partner not connected event.
		 * 
		 * @param msg
		 *            the msg
		 */
		public ActiveActivePartnerNotConnectedEvent(ActiveActiveMessage msg)
		{
			this.msg = msg;
		}

		/**
		 * Gets the msg.
		 * 
		 * @return the msg
		 */
		public ActiveActiveMessage getMessage()
		{
			return msg;
		}
	}

	/**
	 * Holds the time a message was enqueued and whether it was a request from the remote side.
	 */
	static class TimingContainer
	{
		/** The time the message was enqueued. */
		private long enqueued_timestamp;

		/** Whether the message was a request from the remote side. */
		private boolean req_from_remote;

		/**
		 * Instantiates a new timing container, stamped with the current time.
		 * 
		 * @param req_from_posentity
		 *            whether the message was a request from the pos entity
		 */
		public TimingContainer(boolean req_from_posentity)
		{
			// The constructor argument refers to the pos entity while the field refers to the
			// remote side; both hold the same flag.
			req_from_remote = req_from_posentity;
			enqueued_timestamp = System.currentTimeMillis();
		}
	}
}
