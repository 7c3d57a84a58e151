package belvidor.realtime.sdk.node;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalNameContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgrRoutingInfo;
import belvidor.realtime.sdk.eventrecorder.events.NodeNoActiveActivePartnerForActiveActiveMessage;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Application processor that handles a POS entity application.
 * 
 */
public class PosEntityProcessor extends AppProcessor
{
	/**
	 * Shared by all processors; it names the subdirectory under the trace file directory.
	 */
	private static String interchange_name = null;

	private static Hashtable<PosEntityId, EntityConnectionStack> entities_to_endpoints = new Hashtable<PosEntityId, PosEntityProcessor.EntityConnectionStack>(20);
	private static Hashtable<IEndpoint, EndpointInformation> endpoints_to_entity_info = new Hashtable<IEndpoint, EndpointInformation>(20);
	private static Set<PosEntityId> trace_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));
	private static Set<PosEntityId> disabled_trace_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));
	private static Set<Integer> trace_instances = Collections.synchronizedSet(new HashSet<Integer>(20));
	static Set<Integer> disabled_trace_instances = Collections.synchronizedSet(new HashSet<Integer>(20));
	static boolean should_trace_by_default = false;
	private static int max_trace_all_entities = 0;
	private static boolean is_trace_debug_info_enabled = false;
	private static Hashtable<PosEntityId,TerminalInfo> terminal_info_cache = new Hashtable<PosEntityId,TerminalInfo>(100);
	private static PosEntityQueueOrderingGateway queue_ordering_gateway = null;

	private static ApplicationContext app_context = null;
	private static SourceNodeInfo default_source_node = null;
	static ParticipantCfgManager participant_cfg_mgr = null;
	private static ActiveLink active_link = null;
	/**
	 * Entities listed here get their remote connection address passed to TranMgr in private field
	 * 41.
	 */
	private static Set<PosEntityId> pos_entitys_respond_same_conn = new HashSet<PosEntityId>();

	private APosEntity current_pos_entity = null;
	private PosEntityId current_pos_entity_id = null;
	private TerminalInfo current_terminal_info = null;
	private SourceNodeInfo current_source_node_info = null;
	private PosEntityId current_pos_entity_id_attempting_init = null;

	// routing information for routing debug event 
	private String route_info_pos_entity_id = null;
	private String route_info_old_source_node_info_name = null;
	private String route_info_old_source_node_info_participant = null;
	private String route_info_default_source_node_name = null;
	private String route_info_current_source_node_info_name = null;
	private String route_info_current_source_node_info_participant = null;
	private String route_info_current_terminal_info_terminal = null;
	private String route_info_current_terminal_info_name = null;
	private String route_info_current_terminal_info_participant = null;
	private PosEntityProcessor.TerminalInfoMethod route_info_term_info_method = null;
	private boolean route_info_is_term_active = false;
	private boolean route_info_is_term_unknown = false;
	private String route_info_terminal_info_class = null;

	/**
	 * Describes how the terminal info of the current POS entity was obtained.
	 * 
	 * 
	 */
	public enum TerminalInfoMethod
	{
		TERMINAL_CACHE ("From TerminalInfo cache"),
		POS_ENTITY_DRIVER ("From POS Entity driver"),
		UNKNOWN ("Unknown");

		private String method;

		private TerminalInfoMethod (String retrieval_method)
		{
			this.method = retrieval_method;
		}

		public String getMethod()
		{
			return this.method;
		}
	}

	protected void sendToTranmgr (Iso8583Post post8583, String remote_connection_address) throws XBelvidor
	{
		// Falls back to the default source node when no terminal-specific node is set; if both are
		// null, the getParticipantId call below fails with a NullPointerException.
		SourceNodeInfo source_node_info = (this.current_source_node_info == null) ? default_source_node : this.current_source_node_info;

		// Refreshed on each send so the routing event reports the default node as it is now, not
		// as it was when waitForPosEntity ran.
		if (default_source_node != null) {
			route_info_default_source_node_name = default_source_node.getNodeName();
		} else {
			route_info_default_source_node_name = null;
		}

		// raise routing info event 
		NodeMessageToTranmgrRoutingInfo routing_event_record = new NodeMessageToTranmgrRoutingInfo (
				new Object[] {
						    route_info_pos_entity_id,
						    route_info_old_source_node_info_name, route_info_old_source_node_info_participant,
						    route_info_current_source_node_info_name, route_info_current_source_node_info_participant,
						    route_info_default_source_node_name,
						    route_info_current_terminal_info_terminal,
						    route_info_current_terminal_info_name, route_info_current_terminal_info_participant,
						    (route_info_term_info_method != null ? route_info_term_info_method.getMethod() : null),
						    String.valueOf(route_info_is_term_active),
						    route_info_terminal_info_class,
						    String.valueOf(route_info_is_term_unknown)});
		this.recordEvent(routing_event_record);

		// Private field 60 carries the distributed trace context only when a trace id is active;
		// otherwise the field is left unchanged.
		if (DistributedTraceContextManager.getTraceId() != null) {
			post8583.putPrivField(60, DistributedTraceContextManager.getMsgStringFromContext());
		}

		// put the remote connection address on private bit 41
		if (remote_connection_address != null && pos_entitys_respond_same_conn.contains(this.current_pos_entity_id)) {
			post8583.putPrivField(41, remote_connection_address);
		} else {
			post8583.clearPrivField(41);
		}

		// send the message to the correct TranMgr

		// get the participant name
		String participant_name = participant_cfg_mgr.getParticipantName(source_node_info.getParticipantId());

		// Without a TranMgr endpoint the message cannot be sent, and the exception carries the
		// message so the caller can handle it.
		if (source_node_info.getTranMgrEndpoint() != null) {

			NodeMessageToTranmgr event_record = new NodeMessageToTranmgr(new AContext[] { new MessageContext(
					post8583.getMsgType()), new EndpointContext(source_node_info.getTranMgrEndpoint()),
					new SapContext(source_node_info.getTranMgrSap()), new ParticipantNameContext(participant_name,
							source_node_info.getParticipantId()), DistributedTraceContextManager.getTraceIdContext() }, new Object[] { post8583 });
			event_record.setData(post8583.getBinaryEventData());
			this.recordEvent(event_record);

			SourceNodeInfo cfg_entry = source_node_info;
			getPerfMonInstanceProxy(cfg_entry).updateTranMgrDispatchRate();

			// The dispatch event and the dispatch rate are updated before the actual send, so they
			// count the attempt even if send throws.
			source_node_info.getTranMgrEndpoint().send(post8583.toMsg());
		} else {
			throw new XNodeTranmgrUnavailable (current_pos_entity.getId(source_node_info), true, post8583.toMsg());
		}

		// The message is already sent at this point, so perfmon failures are only recorded and
		// never propagated to the caller.
		try {
			// at this point the message has successfully been sent to tran manager, and it's on its way there
			recordTimeInNidPipeline(post8583);
			updatePerfmonMsgsInFlight(post8583);
		} catch (XBelvidor xpp)
		{
			EventRecorder.recordEvent(xpp);
		}
	}

	PerfMonInstanceProxy getPerfMonInstanceProxy (SourceNodeInfo source_node_info)
	{
		PerfMonInstanceProxy participant_perf_proxy = null;

		Integer participant_id = source_node_info.getParticipantId();
		participant_perf_proxy = getPerfMonInstanceProxy(participant_id);
		return participant_perf_proxy;
	}

	private void sendToActiveActivePartner (ActiveActiveMessage aa_msg) throws XBelvidor
	{
		// do nothing if there is no active link in this node
		if (active_link == null) {
			EventRecorder.recordEvent(new NodeNoActiveActivePartnerForActiveActiveMessage());
			return;
		}

		validateActiveActiveMsg(aa_msg);

		// Assumes a current source node is set, which waitForPosEntity establishes for the entity
		// being processed.
		Integer participant_id = this.current_source_node_info.getParticipantId();
		aa_msg.putParticipantId(participant_id);

		// if the partner is not connected, store all non-sof messages and 
		// any responses (sof and online)
		if (!active_link.isConnected() && (!aa_msg.isStoreAndForwardMessage() || aa_msg.isResponseMessage())) {
			getQueue().append(new ActiveActivePartnerNotConnectedEvent(aa_msg));
		}

		// send the message out onto the active link
		else {
			try {
				// store and forward requests
				if (aa_msg.isStoreAndForwardMessage() && !aa_msg.isResponseMessage()) {
					active_link.sendStoreAndForwardRequest(aa_msg);
				}

				// online requests, store and forward responses and all responses - 
				else {
					active_link.sendOnlineRequest(aa_msg);
				}
			} catch (Exception e) {
				// Field 5 is reported when present, so a send failure can be traced to a specific
				// message.
				String msg_nr_str = "<unknown>";
				if (aa_msg.isFieldSet(5)) {
					msg_nr_str = aa_msg.getField(5);
				}

				throw new XNodeActiveActiveMessageSendFailed (aa_msg.getMessageDesc(), aa_msg.getMessageType(), msg_nr_str,
						active_link.getActiveLinkSeqNr(), e);
			}
		}
	}

	private void validateActiveActiveMsg (ActiveActiveMessage msg)
	{
		// msg type 
		if (!msg.isFieldSet(1)) {
			throw new XSoftwareFailure (
					"The message type (field 1) is not set in the following active/active message.  It must always be set:\n" + msg.toString());
		}
	}

	private StringBuffer constructEntityConnectionMapString (PosEntityId pos_entity_id)
	{
		// Don't build the trace information if this entity is not being traced
		boolean is_tracing = trace_entities.contains(pos_entity_id);

		// The map dump is built only for traced entities with debug info on, because walking both
		// maps costs time on every call.
		if (is_tracing && is_trace_debug_info_enabled) {
			StringBuffer sb = new StringBuffer();
			sb.append("Debug Information For Belvidor Engineers\r\n\r\n");

			if (endpoints_to_entity_info.isEmpty() && entities_to_endpoints.isEmpty()) {
				sb.append("[Both maps are empty]");
				return sb;
			}

			// Dumping is skipped when the entity map holds more entries than the trace limit, so
			// the output stays bounded; a limit of zero or less disables this check.
			if (max_trace_all_entities > 0 && entities_to_endpoints.size() > max_trace_all_entities) {
				sb.append("[Skipping map contents; too many entries]");
				return sb;
			}

			// Snapshot enumerators let the maps change during the walk; entries removed since the
			// snapshot come back null from get and are skipped.
			Enumeration e1 = new SnapshotEnumerator(endpoints_to_entity_info, true);
			Enumeration e2 = new SnapshotEnumerator(entities_to_endpoints, true);

			sb.append("[Endpoints to Entities Map]\r\n");
			while (e1.hasMoreElements()) {
				IEndpoint key = (IEndpoint) e1.nextElement();
				EndpointInformation info = (EndpointInformation) endpoints_to_entity_info.get(key);

				if (info == null) {
					continue;
				}

				sb.append("Address=" + key.getRemoteAddress() + "; Endpoint=" + key + " : " + info + "\r\n");
			}

			sb.append("[Entities to Endpoints Map]\r\n");
			while (e2.hasMoreElements()) {
				PosEntityId key = (PosEntityId) e2.nextElement();
				EntityConnectionStack endpoints = (EntityConnectionStack) entities_to_endpoints.get(key);

				if (endpoints == null) {
					continue;
				}

				sb
				        .append("Entity=" + key + " : Current Address=" + endpoints.getCurrentEndpoint().getRemoteAddress()
				                + "\r\n");
				sb.append("   " + endpoints.size() + " Endpoints:\r\n");
				Enumeration e3 = endpoints.elements();
				while (e3.hasMoreElements()) {
					sb.append("      [" + e3.nextElement() + "]\r\n");
				}
			}

			return sb;
		} else {
			return new StringBuffer("[Debug information is not available]");
		}
	}

	private String getTraceDirectory()
	{
		return Shell.joinPaths(SystemProperties.getTraceFileDirectory(), interchange_name);
	}

	private boolean waitForPosEntity (PosEntityId pos_entity_id) throws Exception
	{
		boolean success = false;

		// A null id or a missing terminal info returns false before the gateway is entered or the
		// current entity changes.
		if (pos_entity_id == null) {
			return false;
		}

		// The old source node is saved before it is replaced, so the routing event can show both
		// the previous and the new node.
		route_info_pos_entity_id = pos_entity_id.toString();

		if (this.current_source_node_info != null) {
			route_info_old_source_node_info_name = this.current_source_node_info.getName();
			route_info_old_source_node_info_participant = String.valueOf(this.current_source_node_info.getParticipantId());
		} else {
			route_info_old_source_node_info_name = null;
			route_info_old_source_node_info_participant = null;
		}

		// get current terminal info, using cache if possible 
		this.current_terminal_info = getTerminalInfo(pos_entity_id);

		if (this.current_terminal_info == null) {
			return false;
		}

		// update current_source_node_info based on the participant of the current terminal
		this.current_source_node_info = getSourceNodeInfo(this.current_terminal_info.getParticipantId());

		route_info_current_terminal_info_name = this.current_terminal_info.getShortName();
		route_info_current_terminal_info_terminal = this.current_terminal_info.getId();
		route_info_current_terminal_info_participant = Integer.toString(this.current_terminal_info.getParticipantId());

		route_info_is_term_active = this.current_terminal_info.getActive();
		route_info_is_term_unknown = this.current_terminal_info.isUnknown();
		route_info_terminal_info_class = this.current_terminal_info.getClass().getSimpleName();

		if (this.current_source_node_info != null) {
			route_info_current_source_node_info_name = this.current_source_node_info.getName();
			route_info_current_source_node_info_participant = String.valueOf(this.current_source_node_info.getParticipantId());
		} else {
			route_info_current_source_node_info_name = null;
			route_info_current_source_node_info_participant = null;
		}

		// Set the queue ordering key to the POS entity id
		String queue_ordering_key = pos_entity_id.getId();

		// The P2PE type is put only when present, while the card acceptor and terminal id are
		// always put for the current thread.
		String term_p2pe_type = this.current_terminal_info.getP2peType();
		if (term_p2pe_type != null) {
			// Put terminal P2PE type in the thread context match data so that tran mgr can access it
			ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.TERMINAL_P2PE_TYPE, term_p2pe_type);
		}
		// Put card acceptor id in the thread context match data so that tran mgr can access it
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.CARD_ACCEPTOR_ID, current_terminal_info.getCardAcceptor());

		// Put terminal id in the thread context match data so that tran mgr can access it
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.TERMINAL_ID, current_terminal_info.getId());

		if (SystemProperties.isMultiTenantEnvironment()) {
			// Put participant id in the thread context match data so that tran mgr can access it
			int participant_id = current_terminal_info.getParticipantId();
			// Only positive participant ids are published as match data, but the ordering key is
			// prefixed with the participant id whatever its value.
			if (participant_id > 0) {
				ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.PARTICIPANT_ID,
						String.valueOf(participant_id));
			}

			// There could be terminals with the same name within different participants.
			// Therefore QueueOrderingGateway / current POS entity locking for messages to
			// the same terminal will result in wrong behavior for multi-tenant environments.
			// THe correct behavior would be to make the queue ordering key unique based on
			// a combination of participant id/terminal id.
			queue_ordering_key = participant_id + ":" + queue_ordering_key;
		}

		this.current_pos_entity_id = pos_entity_id;
		// The gateway is entered before init and before the init result is known, so a failed init
		// still leaves this key entered here; the key is the entity id alone, or "participant:id"
		// in a multi-tenant environment, e.g. participant 7 and terminal "T01" give "7:T01".
		queue_ordering_gateway.enter(queue_ordering_key);

		// Stays set only while init runs and after a failed init, so a caller can tell which
		// entity was attempting initialisation when init returned false or threw.
		this.current_pos_entity_id_attempting_init = pos_entity_id;

		if (this.current_pos_entity.init(this.current_source_node_info, pos_entity_id.getId())) {
			this.current_pos_entity_id_attempting_init = null;

			// should we trace, and if so, should it be started automatically?
			boolean trace_disabled_for_entity = disabled_trace_entities.contains(pos_entity_id);
			boolean should_trace_for_instance = trace_instances.contains(this.current_source_node_info.getParticipantId());
			boolean trace_disabled_for_instance = disabled_trace_instances.contains(this.current_source_node_info.getParticipantId());

			// An entity-level or instance-level disable always wins over both the default and the
			// per-instance enable.
			boolean should_trace = ((should_trace_by_default || should_trace_for_instance) && !trace_disabled_for_instance && !trace_disabled_for_entity);

			// The size check and the add in startTerminalTrace happen under the set's own lock, so
			// concurrent processors cannot push the traced count past max_trace_all_entities; zero
			// or a negative limit means no limit.
			if (should_trace && !trace_entities.contains(pos_entity_id)) {
				// lock on the trace entities map to ensure we get an accurate count of all the entities		
				synchronized (trace_entities) {
					if (max_trace_all_entities <= 0 || trace_entities.size() < max_trace_all_entities) {
						startTerminalTrace(pos_entity_id, null);
					}
				}
			}

			success = true;
		} else {
			// A failed init clears the current entity, so recordEvent stops adding entity and
			// terminal contexts to later events.
			this.current_pos_entity_id = null;
			success = false;
		}

		return success;
	}

	/**
	 * This method handles the retrieval of terminal info for a POS entity taking
	 * into account the terminal info cache and any driver implementations.<br/>
	 * <br/>
	 * The lifecycle of the TerminalInfo object is:
	 * <ol>
	 * <li>Known, active terminals are returned from the TerminalInfo cache</li>
	 * <li>Otherwise terminal info is requested from the POS Entity driver</li>
	 * <li>TerminalInfo is validated against the current operating environment</li>
	 * <li>If the driver returns none, an unknown terminal object is created</li>
	 * <li>The resulting TerminalInfo is added to the TerminalInfo cache</li>
	 * </ol>
	 * 
	 * @param pos_entity_id
	 *            {@link PosEntityId} for which TerminalInfo is required.
	 * @return {@link TerminalInfo} object for the terminal described by
	 *         pos_entity_id.
	 * @throws Exception
	 *             Throws {@link belvidor.realtime.sdk.node.XNodePosEntityParticipantMismatch}
	 *             if the terminal participant doesn't match the environment
	 *             as defined in the configuration.
	 */
	private TerminalInfo getTerminalInfo (PosEntityId pos_entity_id) throws Exception
	{
		TerminalInfo term_info = null;
		term_info = PosEntityProcessor.terminal_info_cache.get(pos_entity_id);

		// Only known, active terminals are served from the cache; unknown or inactive entries are
		// fetched from the driver again on every call and then overwrite the cache entry.
		if (term_info != null && !term_info.isUnknown() && term_info.getActive()) {
			route_info_term_info_method = PosEntityProcessor.TerminalInfoMethod.TERMINAL_CACHE;
			return term_info;
		}

		term_info = this.current_pos_entity.getTerminalInfo(this.current_source_node_info, pos_entity_id.getId());
		route_info_term_info_method = PosEntityProcessor.TerminalInfoMethod.POS_ENTITY_DRIVER;

		// Check participant configuration to ensure that the received TerminalInfo matches expectations
		if (term_info != null && SystemProperties.isMultiTenantEnvironment()) {
			Integer term_info_part_id = term_info.getParticipantId();
			Integer current_env_part_id = this.current_source_node_info.getParticipantId();

			if (!term_info_part_id.equals(current_env_part_id)) {
				// Received terminal does't belong to the natural owner of this environment
				String term_info_participant = participant_cfg_mgr.getParticipantName(term_info_part_id);
				// Missing participant names fall back to "Unknown" so the mismatch exception can
				// still be built.
				if (term_info_participant == null) {
					term_info_participant = "Unknown";
				}
				String current_env_participant = participant_cfg_mgr.getParticipantName(current_env_part_id);
				if (current_env_participant == null) {
					current_env_participant = "Unknown";
				}

				throw new XNodePosEntityParticipantMismatch (PosEntityProcessor.app_context, term_info.getId(),
						term_info_part_id, term_info_participant, current_env_part_id, current_env_participant);
			}
		}

		if (term_info == null) {
			// The driver could not return a TerminalInfo object for an unknown terminal.
			route_info_term_info_method = PosEntityProcessor.TerminalInfoMethod.UNKNOWN;
			// When the driver returns nothing, an unknown terminal is created and cached under the
			// current participant, when one is set, so processing can continue; the next lookup
			// will still skip the cache and ask the driver again.
			term_info = new SdkUnknownTerminalInfo (pos_entity_id.getId());
			Integer participant_id = this.current_source_node_info.getParticipantId();

			if (participant_id != null) {
				term_info.setParticipantId(participant_id);
			}
		}

		PosEntityProcessor.terminal_info_cache.put(pos_entity_id, term_info);

		return term_info;
	}

	@Override
	public String getCurrentDetails()
	{
		// Reads the field once into a local, so the null check and the later use see the same
		// object.
		APosEntity pos_entity = this.current_pos_entity;
		if (pos_entity == null) {
			return null;
		}

		StringBuffer current_detail = new StringBuffer();
		current_detail.append("PosId: " + this.current_pos_entity_id + "\n");

		String current_details = pos_entity.getCurrentDetails();
		if (current_details != null) {
			current_detail.append(current_details);
		}

		return current_detail.toString();
	}

	protected void recordEvent (Throwable e)
	{
		this.recordEvent(EventRecorder.constructEventRecord(e));
	}

	public PosEntityIdContext getPosEntityIdContext()
	{
		if (this.current_pos_entity_id == null) {
			return null;
		} else {
			return this.current_pos_entity_id.getPosEntityIdContext();
		}
	}

	protected void recordEvent (AEventRecord event)
	{
		// add an application context which applies to all events generated by this 
		// object.  
		if (event.getContext(ApplicationContext.class) == null) {
			event.addContext(app_context);
		}
		try {
			if (this.current_pos_entity_id != null) {
				// add a pos entity context that applies to all events generated by this 
				// object, once it is set.  
				PosEntityIdContext pos_entity_id_ctx = getPosEntityIdContext();
				if (pos_entity_id_ctx != null) {
					event.addContext(pos_entity_id_ctx);
				}

				// Terminal id and name contexts are added only for known terminals, and never over
				// contexts the caller already set.
				if (!this.current_terminal_info.isUnknown()) {
					if (event.getContext(TerminalIdContext.class) == null) {
						Integer participant_id = this.current_terminal_info.getParticipantId();
						String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
						TerminalIdContext term_id_context = new TerminalIdContext (this.current_terminal_info.getId(),
								participant_name);
						event.addContext(term_id_context);
					}

					if (event.getContext(TerminalNameContext.class) == null) {
						event.addContext(new TerminalNameContext (this.current_terminal_info.getShortName()));
					}
				}
			}
		} catch (Exception e) {
			// record the failure only - we don't want to stop normal processing because of any issues here.
			EventRecorder.recordEvent(e);
			return;
		}

		EventRecorder.recordEvent(event);
	}

	private void stopTerminalTrace (PosEntityId pos_entity_id, IEndpoint ep)
	{
		String trace_cmd = getTraceCmdString (pos_entity_id, "OFF");
		AEventRecord event = new TraceOffCommandReceived (new AContext[] {
		        pos_entity_id.getPosEntityIdContext() }, new String[] {
		        trace_cmd});

		if (ep != null) {
			event.addContext(new EndpointContext(ep));
		}
		this.recordEvent(event);
		// Stopping also marks the entity as disabled, so the automatic tracing in waitForPosEntity
		// does not turn it back on.
		trace_entities.remove(pos_entity_id);

		disabled_trace_entities.add(pos_entity_id);
	}

	private void startTerminalTrace (PosEntityId pos_entity_id, IEndpoint ep)
	{
		String trace_cmd = getTraceCmdString (pos_entity_id, "ON");
		AEventRecord event = new TraceOnCommandReceived (new AContext[] {
		        pos_entity_id.getPosEntityIdContext() }, new String[] {
		        trace_cmd});

		if (ep != null) {
			event.addContext(new EndpointContext(ep));
		}
		this.recordEvent(event);

		trace_entities.add(pos_entity_id);

		// An explicit start clears any earlier disable for this entity.
		disabled_trace_entities.remove(pos_entity_id);
	}

	private void clearTerminalTrace (PosEntityId pos_entity_id, IEndpoint ep)
	{
		String trace_cmd = getTraceCmdString (pos_entity_id, "CLEAR");
		AEventRecord event = new TraceClearCommandReceived (new AContext[] {
		        pos_entity_id.getPosEntityIdContext() }, new String[] {
		        trace_cmd});
		if (ep != null) {
			event.addContext(new EndpointContext(ep));
		}
		// Clearing only records the command; the traced and disabled sets are not changed.
		this.recordEvent(event);
	}

	/**
	 * Inner class implementation of ActiveActivePartnerNotConnectedEvent. 
	 * Used to store active/active messages in the queue when there is no active/active
	 * partner connection.
	 * 
	 * 
	 */
	private class ActiveActivePartnerNotConnectedEvent
	{
		private ActiveActiveMessage msg = null;

		public ActiveActivePartnerNotConnectedEvent(ActiveActiveMessage msg) {
			this.msg = msg;
		}

		public ActiveActiveMessage getMessage()
		{
			return this.msg;
		}
	}
}
