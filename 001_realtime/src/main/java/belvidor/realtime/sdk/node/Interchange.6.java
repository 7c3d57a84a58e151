package belvidor.realtime.sdk.node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnectedFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeInitiatedDisconnect;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemoteDiscarded;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeNoActiveActivePartnerForActiveActiveMessage;
import belvidor.realtime.sdk.eventrecorder.events.NodeSAPDestinationIdUnknown;
import belvidor.realtime.sdk.eventrecorder.events.NodeUnexpectedDisconnectionOnTranMgrSAP;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.message.IDestinationSpecifyingMessage;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessageExtendedData;
import belvidor.realtime.sdk.message.bitmap.IBasicEFTMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Compare;

public class Interchange extends AInterchange {

    protected AInterchangeDriver driver = null;
    private String name = null;
    private TcpServerSapNode source_node_sap = null;
    private IEndpoint source_node_endpoint = null;
    private TcpServerSapNode sink_node_sap = null;
    private IEndpoint sink_node_endpoint = null;
    private InterchangeProxy interchange_proxy = new InterchangeProxy();
    private Map<String, NodeSapConfiguration> saps_config = null;
    private ConnectionMap dict_conn = new ConnectionMap();
    private RemoteConnectionMap remote_conns = null;
    private final SendQueue INITIAL_DEFAULT_SEND_QUEUE = new SendQueue();
    private SendQueue default_send_queue = INITIAL_DEFAULT_SEND_QUEUE;
    private PerfMonInterchangeInstance perf_instance;
    private IntegrationDriverManager integration_driver_manager = null;
    private ConnectionSelector connection_chooser;
    private TimedHashtable switch_keys_to_trace_id = new TimedHashtable<>(300000L);
    protected static final int RECONNECT_TIMEOUT = SystemProperties.getAsInt("belvidor.node.comms.reconnect_retry_delay",
            30000);
    private static final boolean DISCARD_MSGS_IF_REMOTE_UNAVAILABLE = SystemProperties.getAsBoolean("belvidor.node.comms.discard_msg_if_remote_unavailable",
            true);

    /**
     * Simple data structure for holding a message received from the transaction manager and its origin
     */
    private class MessageFromTransactionManager {

        private boolean is_source_node_origin = false;
        private Iso8583Post msg_from_tranmgr = null;

        MessageFromTransactionManager(Iso8583Post msg_from_tranmgr, boolean is_source_node_origin) {
            this.msg_from_tranmgr = msg_from_tranmgr;
            this.is_source_node_origin = is_source_node_origin;
        }

        Iso8583Post getMessageFromTranmgr() {
            return msg_from_tranmgr;
        }

        boolean isSourceNodeOrigin() {
            return is_source_node_origin;
        }

    }

    /**
     * Simple data structure for holding info about a pending outgoing message
     */
    private class PendingMessageToRemote {

        private IMessage msg_to_remote = null;
        private MessageFromTransactionManager msg_from_tranmgr = null;
        private String destination_selection = null;
        private String trace_id;

        PendingMessageToRemote(IMessage msg_to_remote, MessageFromTransactionManager msg_from_tranmgr, String destination_selection, String trace_id) {
            this.msg_to_remote = msg_to_remote;
            this.msg_from_tranmgr = msg_from_tranmgr;
            this.destination_selection = destination_selection;
            this.trace_id = trace_id;
        }

        IMessage getMessageToRemote() {
            return msg_to_remote;
        }

        MessageFromTransactionManager getMessageFromTranmgr() {
            return msg_from_tranmgr;
        }

        String getDestinationSelection() {
            return destination_selection;
        }

        String getTraceId() {
            return trace_id;
        }
    }

    /**
     * Handles the transition to the disconnected-from-remote state, either initiated by the remote entity (conn non-null)
     * or by this node.
     */
    private void handleStateChangeToDisconnectedFromRemote(RemoteConnection conn, Sap.DisconnectEvent event, String destination_id) throws Exception {

        // A disconnect from the remote side must carry its event, because the event's sap,
        // endpoint and exception are read below.
        if ((conn != null) && event == null) {
            throw new XInvalidInput("event may not be null if conn is non-null");
        }
        // Record event
        boolean initiated_by_remote = conn != null;
        if (initiated_by_remote) {
            // Connect-on-demand connections drop routinely, so their disconnects are not recorded
            // as events.
            if (!conn.isConnectOnDemand()) {
                AEventRecord event_record = new NodeDisconnected(new AContext[] { getSapContext(event.sap), new EndpointContext(event.endpoint) },
                        new String[] { "Normal disconnect initiated by remote entity.", String.valueOf(dict_conn.size()), "the remote entity" });
                if (event.exception != null) {
                    event_record.setDetail(0, event.exception.getMessage());
                    event_record.addContext(new ExceptionContext(event.exception));
                }
                recordEvent(event_record);
            }
        } else {
            // Record that this node initiated the disconnect
            recordEvent(new NodeInitiatedDisconnect(new String[] { "RESYNC" }));
        }

        // Inform driver that we've disconnected from ALL remote comm nodes
        Action action = driver.processLastDisconnectFromRemote(interchange_proxy, destination_id);
        action = processOnNidPipelineDisconnectedFromRemote(action);
        performAction(action);
    }

    /**
     * Does the necessary notifications related to a disconnection from the transaction manager.
     * @param event the disconnect event, may be null
     */
    private void processDisconnectedFromTranmgr(Sap.DisconnectEvent event) {

        // Handle a disconnect on an endpoint that is neither the source nor the sink node endpoint
        if (event != null && (event.endpoint != source_node_endpoint && event.endpoint != sink_node_endpoint)) {
            AEventRecord event_record = new NodeUnexpectedDisconnectionOnTranMgrSAP(new AContext[] { getAsContext(), new SapContext(event.sap),
                    new EndpointContext(event.endpoint) });
            if (event.exception != null) {
                event_record.addContext(new ExceptionContext(event.exception));
            }
            recordEvent(event_record);
            return;
        }

        // The connection state is captured before the endpoints are cleared. This lets the driver
        // be told of the loss only when this event actually takes the last connection down, not on
        // repeated disconnects.
        boolean was_connected = interchange_proxy.isConnectedToTranmgr();
        try {
            try {
                ExceptionContext exception_context = null;
                AContext[] event_contexts = new AContext[2];
                if (event != null) {
                    // Mark the disconnected source or sink node as DISCONNECTED
                    if (event.endpoint == source_node_endpoint) {
                        // Clearing the endpoint makes sendToTranmgr throw XNodeTranmgrUnavailable
                        // for that side until it reconnects.
                        source_node_endpoint = null;
                    } else if (event.endpoint == sink_node_endpoint) {
                        sink_node_endpoint = null;
                    }
                    event_contexts[0] = new SapContext(event.sap);
                    event_contexts[1] = new EndpointContext(event.endpoint);
                    if (event.exception != null) {
                        exception_context = new ExceptionContext(event.exception);
                    }
                }
                // Record event
                AEventRecord event_record = new NodeDisconnectedFromTranmgr(event_contexts);
                if (exception_context != null) {
                    event_record.addContext(exception_context);
                }
                recordEvent(event_record);

                // If we've disconnected from all transaction manager nodes, disconnect from the remote node
                if (!interchange_proxy.isConnectedToTranmgr()) {
                    disconnectFromRemoteNode();
                }
            } catch (Throwable e) {
                // (Absorb) stop exceptions from propagating (exiting thread)
                logEventNotProcessed(event, e);
            }

            // If we've disconnected from all transaction manager nodes, notify driver of the loss of connectivity
            // to the transaction manager
            if (was_connected && !interchange_proxy.isConnectedToTranmgr()) {
                try {

                    Action action = driver.processTranmgrDisconnected(interchange_proxy);

                    if (integration_driver_manager != null && integration_driver_manager.hasPipeline()) {

                        // Collect the pipeline actions for the configured source and/or sink node
                        Action source_pipeline_action = null;
                        if (interchange_proxy.isSourceNode()) {
                            source_pipeline_action = integration_driver_manager
                                    .processDisconnectedFromTranmgrSourceNode(new InterchangeIntegrationEnvironment(this));
                        }

                        Action sink_pipeline_action = null;
                        if (interchange_proxy.isSinkNode()) {
                            sink_pipeline_action = integration_driver_manager.processDisconnectedFromTranmgrSinkNode(new InterchangeIntegrationEnvironment(this));
                        }

                        // Merge Source and sink Actions
                        Action pipeline_action = null;
                        // When both source and sink pipelines return an action, the two are
                        // merged. Otherwise whichever one exists is used, and it may be null.
                        if (source_pipeline_action != null && sink_pipeline_action != null) {
                            pipeline_action = IntegrationDriverManager.mergeActions(source_pipeline_action, sink_pipeline_action);
                        } else if (source_pipeline_action != null) {
                            pipeline_action = source_pipeline_action;
                        } else if (sink_pipeline_action != null) {
                            pipeline_action = sink_pipeline_action;
                        }

                        // Translate the driver and pipeline actions, and merge them.
                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false);
                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true);
                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }

                    performAction(action);

                } catch (Throwable e) {
                    // (Absorb) stop exceptions from propagating (exiting thread)
                    logEventNotProcessed(event, e);
                }
            }
        } finally {
            // This runs on every path, including the early return for an unexpected endpoint, so
            // the reported status always matches the endpoint fields.
            updateConnectionStatus();
        }
    }

    /**
     * Sets outgoing response counters for approved/declined counters;
     */
    private void updatePerfmonRspCounters(IMessage msg) throws XBelvidor {
     
        // Only EFT messages feed the approved and declined counters, and among those only
        // responses are counted.
        if (!(msg instanceof IBasicEFTMessage)) {
            return;
        }
        IBasicEFTMessage eft_msg = (IBasicEFTMessage) msg;
        int msg_type = eft_msg.getISO8583MessageType();

        if (Iso8583.MsgType.isResponse(msg_type)) {
            if (eft_msg.isApprovedResponse()) {
                perf_instance.updateApprovedCount();
            } else {
                perf_instance.updateDeclinedCount();
            }
            perf_instance.updateTransactionSentToRemote(msg_type);
        }

    }

    /**
     * Sets outgoing messages in flight;
     */
    private void updatePerfmonMsgsInFlight(Iso8583Post msg) {
        perf_instance.updateInFlightCount(msg.getMsgType());
    }

    /**
     * Sends a message to a remote connection. Queues the message on a connect-on-demand connection that is down and
     * attempts to reconnect if no reconnect is in progress.
     *
     * @param msg_obj Message object for message to send to remote entity
     * @param msg_from_tranmgr Last message received from source (e.g TRANSFER) / sink (SUSPECT -
     *            for final TRANRSP in sequence) transaction manager, that this message originated from. May be null.
     * @param remote_connection_address Id of the remote connection that originated msg_obj, if any. This is only used
     *            if shouldRespondOnSameRemoteConnectionAsRequest is configured.
     * @param originating_req_switch_key switch_key of the request that triggered sending of this msg.
     */
    private synchronized void sendToRemote(IMessage msg_obj, MessageFromTransactionManager msg_from_tranmgr, String remote_connection_address,
            String originating_req_switch_key) throws XBelvidor {

        byte[] msg = null;

        // If there are no connections, throw away the message without an event being logged.
        String destination_selection = null;
        msg = msg_obj.toMsg();

        // With no remote connections at all the message is dropped silently, after it has already
        // been serialised.
        if (remote_conns.size() == 0) {
            return;
        }

        // ===================================================================
        // If 'Respond on same remote connection', try send on same connection
        RemoteConnection conn = null;
        // The same-connection lookup applies only when the feature is enabled and the request came
        // from a known remote address. Otherwise selection goes straight to round robin.
        if (shouldRespondOnSameRemoteConnectionAsRequest() && remote_connection_address != null) {

            ConnectionSelector.SelectedConnection choice = connection_chooser.getSameConnectionAsRequest(remote_conns.getAll(), remote_connection_address);
            conn = choice.getConnection();
            destination_selection = choice.getReason();

            if (conn == null) {

                // When the originating connection is gone, the message is either discarded with an
                // event or, if the discard property is false, routed through round robin like any
                // other message.
                if (DISCARD_MSGS_IF_REMOTE_UNAVAILABLE) {
                    String msg_type = driver.getMsgType(msg_obj);
                    NodeMessageToRemoteDiscarded event_record = new NodeMessageToRemoteDiscarded(
                            new AContext[] { new MessageContext(msg_type) }, new Object[] { remote_connection_address, choice.getReason(), msg_obj });
                    appendMsgBinaryDataToEvent(event_record, msg_obj, msg);
                    recordEvent(event_record);
                    return;
                } else {
                    // Will attempt to respond using the normal round robin destination selector ==> Fall through to the normal legacy code for destination selection
                }
            } else {

                // If the originating connection is connect-on-demand and already has a backlog,
                // the message joins that backlog rather than being sent ahead of it, even when the
                // link is up.
                if (conn.isConnectOnDemand()) {
                    SendQueue send_queue = conn.getSendQueue();
                    if (!send_queue.isEmpty()) {
                        /*
                         * To preserve message ordering, queue the message after all other queued messages to this
                         * destination. Intentionally do _not_ update the default_send_queue to avoid shuffling the
                         * message order.
                         */
                        send_queue.append(new PendingMessageToRemote(msg_obj, msg_from_tranmgr, destination_selection, DistributedTraceContextManager.getTraceId()));
                        return;
                    }
                }
            }
        }

        // ===================================================================
        // Standard round robin destination selection
        if (conn == null) {

            String destination_id = null;
            // Messages that do not name a destination are matched against every connection under
            // the "<ANY>" destination id.
            if (msg_obj instanceof IDestinationSpecifyingMessage) {
                destination_id = ((IDestinationSpecifyingMessage) msg_obj).getDestinationId();
            } else {
                destination_id = "<ANY>";
            }

            synchronized (default_send_queue) {
                // Only a queue adopted from a connect-on-demand connection is ever joined here;
                // the initial sentinel queue is skipped even if it holds messages. A message with
                // no explicit destination ("<ANY>") or with the queue's own destination joins that
                // backlog, so it cannot overtake messages still waiting for a reconnect.
                if (default_send_queue != INITIAL_DEFAULT_SEND_QUEUE && !default_send_queue.isEmpty() && ("<ANY>".equals(destination_id) || Compare.areEqualObjects(destination_id, default_send_queue.getDestinationId()))
                        ) {
                    /**
                     * To preserve ordering, queue this message after all other messages.
                     * Intentionally do _not_ update the default_send_queue to avoid shuffling the message order
                     **/
                    default_send_queue.append(new PendingMessageToRemote(msg_obj, msg_from_tranmgr, "Destination selection: Default on demand send queue",
                            DistributedTraceContextManager.getTraceId()));
                    return;
                }
            }

            List<RemoteConnection> destination_remote_conns = remote_conns.getRemoteConnsForDestination(destination_id);

            ConnectionSelector.SelectedConnection choice = connection_chooser.getRoundRobinPriorityConnection(destination_remote_conns, destination_id,
                    shouldRespondOnSameRemoteConnectionAsRequest());
            conn = choice.getConnection();
            destination_selection = choice.getReason();

            // destination id & round robin priority unknown
            if (conn == null) {
                String msg_type = driver.getMsgType(msg_obj);
                NodeSAPDestinationIdUnknown event_record = new NodeSAPDestinationIdUnknown(new AContext[] { new MessageContext(msg_type) },
                        new Object[] { choice.getReason(), msg_obj });
                appendMsgBinaryDataToEvent(event_record, msg_obj, msg);
                recordEvent(event_record);
                return;
            }
        }

        // Send message
        if (conn.isConnected() && conn.isOutgoing()) {
            /* Online */

            String msg_type = driver.getMsgType(msg_obj);
            NodeMessageToRemote event_record = new NodeMessageToRemote(
                    new AContext[] { 
                    		new MessageContext(msg_type),
                            new EndpointContext(conn.endpoint), 
                            new SapContext(conn.sap_name),
                            new ParticipantIdContext(interchange_proxy.getParticipantId()),
                            DistributedTraceContextManager.getTraceIdContext()},
                    new Object[] { msg_obj, constructDeliveryInfo(destination_selection, "Delivery: Online") });
            appendMsgBinaryDataToEvent(event_record, msg_obj, msg);
            recordEvent(event_record);

            conn.send(msg);
            // The switch key is linked to the chosen connection only after a successful send, and
            // the thread's originating key is cleared so that a later send on this thread does not
            // reuse it.
            if (originating_req_switch_key != null) {
                addRefForSuspectDetection(originating_req_switch_key, conn);
                setOriginatingRequestSwitchKeyOnThread(null);
            }

            // Each send on a connect-on-demand connection restarts its inactivity timer.
            if (conn.isConnectOnDemand()) {
                conn.startInactivityTimer();
            }
           
            updatePerfmonRspCounters(msg_obj);
            recordTimeInNidPipeline(msg_obj);
        } else {
            /* Offline */
            if (conn.isConnectOnDemand()) {

                // Queue send to reconnect-on-demand connection
                SendQueue send_queue = conn.getSendQueue();
                // The message is queued before any reconnect is attempted, so a connection that
                // comes up at once still finds it waiting.
                send_queue.append(new PendingMessageToRemote(msg_obj, msg_from_tranmgr, destination_selection, DistributedTraceContextManager.getTraceId()));
                synchronized (default_send_queue) {
                    // The default queue is repointed only when the current one has drained or is
                    // still the sentinel. Replacing a non-empty queue would let later messages
                    // jump ahead of ones already waiting on another connection.
                    if (default_send_queue.isEmpty() || default_send_queue == INITIAL_DEFAULT_SEND_QUEUE) {
                        default_send_queue = send_queue;
                    }
                }

                // Attempt reconnect if not yet attempted
                if (!conn.isBusyConnecting()) {
                    activateConnection(conn);
                    conn.startReconnectTimer(RECONNECT_TIMEOUT);
                }
            }
        }
    }

    /**
     * The SAP's destination id, if one is configured, is appended to its description, for example
     * "sapA (DEST1)".
     */
    private SapContext getSapContext(Sap sap) {

        String sap_desc = sap.getDescription();
        NodeSapConfiguration sap_config = saps_config.get(sap_desc);
        if (sap_config != null) {
            String destination_id = sap_config.getDestinationId();
            if (destination_id != null) {
                sap_desc += " (" + destination_id + ")";
            }
        }
        return new SapContext(sap_desc);
    }

    /**
     * Sends an active-active message to a remote data center.
     *
     * @param msg The message to send to the remote data center.
     * @param remote_connection_address
     *
     * @throws XNodeActiveActiveMessageSendFailed
     * @throws XSoftwareFailure
     */
    private void sendToActiveActivePartner(ActiveActiveMessage msg, String remote_connection_address) throws XBelvidor {

        // With no active links configured, the message is dropped after an event is recorded.
        if (getActiveLinks() == null) {
            EventRecorder.recordEvent(new NodeNoActiveActivePartnerForActiveActiveMessage());
            return;
        }

        validateActiveActiveMsg(msg);

        // ===================================================================
        // If 'Respond on same remote connection', set the originating remote address to msg for use on sink node
        ActiveActiveMessageExtendedData extended_data = msg.getExtendedData();
        // The originating remote address travels with the message only when
        // respond-on-same-connection is enabled. Otherwise any stale address is removed, and
        // extended data left empty is set to null.
        if (shouldRespondOnSameRemoteConnectionAsRequest() && remote_connection_address != null) {

            // Set the originating remote address in the extended data, so we can try use respond on same connection at active-active partner's sink node
            if (extended_data == null) {
                extended_data = new ActiveActiveMessageExtendedData();
            }
            extended_data.putOriginatingRemoteAddress(remote_connection_address);
            msg.putExtendedData(extended_data);
        } else if (extended_data != null) {
            // Remove the originating remote address from the message extended data
            extended_data.putOriginatingRemoteAddress(null);
            if (extended_data.isEmpty()) {
                extended_data = null;
            }
            msg.putExtendedData(extended_data);
        }

        // ===================================================================
        // Send to active-active partners
        List<ActiveLink> links_to_send_msg_to = new ArrayList<ActiveLink>();
        if (msg.isResponseMessage()) {
            links_to_send_msg_to.add(getResponseActiveLink(msg));
        } else {
            links_to_send_msg_to.addAll(getRequestActiveLinks(msg));
        }

        for (ActiveLink link : links_to_send_msg_to) {
            // Store-and-forward requests are handed to the link even while it is down. Online
            // requests and all responses need a connected link.
            if (link.isConnected() || msg.isStoreAndForwardMessage() && !msg.isResponseMessage()) {
                try {
                    if (msg.isStoreAndForwardMessage() && !msg.isResponseMessage()) {
                        link.sendStoreAndForwardRequest(msg);
                    } else {
                        link.sendOnlineRequest(msg);
                    }
                } catch (Exception e) {
                    String msg_nr_str = "<unknown>";
                    if(msg.isFieldSet(5)) {
                        msg_nr_str = msg.getField(5);
                    }
                    throw new XNodeActiveActiveMessageSendFailed(msg.getMessageDesc(), msg.getMessageType(), msg_nr_str, link.getActiveLinkSeqNr(), e);
                }
            } else {
                // On the first disconnected link the message is tagged with that link's priority
                // and queued as a not-connected event. The loop then stops, so later links in the
                // list are not tried.
                try {
                    // Tag the message with the link priority before queueing it
                    msg.putLinkSequenceNumber(link.getActiveLinkPriority());
                } catch (Exception e) {
                    throw new XSoftwareFailure(e);
                }
                App.getQueue().append(new ActiveActivePartnerNotConnectedEvent(interchange_proxy.getName(), msg));
                break;
            }
        }
    }

    /**
     * Returns the Active Link instances to which the request msg should be sent.
     */
    private List<ActiveLink> getRequestActiveLinks(ActiveActiveMessage msg) throws XBelvidor {
        // Support for single active link participants
        if (!ParticipantProperties.allowMultiActiveLinkProcessing(interchange_proxy.getParticipantId())) {
            return Arrays.asList(getActiveLink());
        }

        // Support for Multi Active Link participants
        if (msg.isBroadcastIndSet()) {
            if (msg.shouldBroadcastToAllLinks()) {
                return getActiveLinks();
            } else {
                return Arrays.asList(getActiveLink());
            }
        }

        // Messages of type 32 go to every link only when the participant has global key sync
        // broadcast enabled.
        if (msg.getMsgType() == 32) {

            if (ParticipantProperties.broadcastKeySyncGlobally(interchange_proxy.getParticipantId())) {
                return getActiveLinks();
            } else {
                return Arrays.asList(getActiveLink());
            }
        }

        return Arrays.asList(getActiveLink());
    }

    /**
     * Gets the correct ActiveLink instance on which to send a message.
     */
    private ActiveLink getResponseActiveLink(ActiveActiveMessage msg) {
        // A priority of 0 means the response goes on the default link. Any other priority must
        // match a configured link, or an XSoftwareFailure is thrown.
        int priority = msg.getLinkPriority();
        if (priority == 0) {
            return getActiveLink();
        } else {
            for (ActiveLink link : getActiveLinks()) {
                if (link.getActiveLinkPriority() == priority) {
                    return link;
                }
            }
        }

        throw new XSoftwareFailure("Unable to send response - no Active Link configured for priority " + priority);
    }

    /**
     * Sends a message to the transaction manager. Throws if the required transaction manager SAP is not configured or
     * not available.
     * @param post8583 - sent to the source or sink node depending on whether its msg_type is suitable for source or sink node
     * @param remote_connection_address Id of the remote connection that originated msg, if any. This is only used
     *            if shouldRespondOnSameRemoteConnectionAsRequest is configured.
     */
    private void sendToTranmgr(Iso8583Post post8583, String remote_connection_address) throws XBelvidor {

        int msg_type = post8583.getMsgType();
        byte[] msg = null;

        // Restore the trace id stored for this message's switch key, if any

        if (switch_keys_to_trace_id.containsKey(post8583.getPrivField(2))) {
            DistributedTraceContextManager.setTraceId((String) switch_keys_to_trace_id.get(post8583.getPrivField(2)));
        }

        if (DistributedTraceContextManager.getTraceId() != null) {
            // Carry the trace context in private field 60
            post8583.putPrivField(60, DistributedTraceContextManager.getMsgStringFromContext());
        }

        // Private field 41 is always either set or cleared, so a remote address left over from an
        // earlier hop never reaches the transaction manager.
        if (shouldRespondOnSameRemoteConnectionAsRequest() && remote_connection_address != null) {

            // Set the remote address in message PFID.41 for use by IPC transaction manager.
            post8583.putPrivField(41, remote_connection_address);
        } else {
            post8583.clearPrivField(41);
        }

        // Translate Iso8583Post to 8583 msg buffer
        msg = post8583.toMsg();

        Sap chosen_sap;
        IEndpoint chosen_ep;
        boolean send_on_source_endpoint = false;
        boolean send_on_sink_endpoint = false;

        // Source-node message types require a configured and connected source SAP, and all other
        // types require the sink SAP. Each missing case raises its own exception before anything
        // is sent.
        if (Iso8583.MsgType.isSourceNodeMsgType(msg_type)) {
            if (!interchange_proxy.isSourceNode()) {
                throw new XNodeTranmgrSapNotConfigured(name, true, msg);
            }
            if (source_node_endpoint == null) {
                throw new XNodeTranmgrUnavailable(name, true, msg);
            }
            chosen_sap = source_node_sap;
            chosen_ep = source_node_endpoint;
            send_on_source_endpoint = true;
        } else {
            if (!interchange_proxy.isSinkNode()) {
                throw new XNodeTranmgrSapNotConfigured(name, false, msg);
            }
            if (sink_node_endpoint == null) {
                throw new XNodeTranmgrUnavailable(name, false, msg);
            }
            chosen_sap = sink_node_sap;
            chosen_ep = sink_node_endpoint;
            send_on_sink_endpoint = true;
        }

        // Record event, serializing msg in the event
        NodeMessageToTranmgr event_record = new NodeMessageToTranmgr(
                new AContext[] { 
                		new MessageContext(msg_type), 
                		new EndpointContext(chosen_ep), 
                		new SapContext(chosen_sap),
                        new ParticipantIdContext(interchange_proxy.getParticipantId()),
                        DistributedTraceContextManager.getTraceIdContext() },
                new Object[] { post8583 });
        event_record.setData(post8583.getBinaryEventData());
        recordEvent(event_record);

        // Send on the SAP chosen above
        if (send_on_sink_endpoint) {
            perf_instance.updateTranMgrDispatchRate(false);
            sink_node_endpoint.send(msg);
        } else if (send_on_source_endpoint) {
            perf_instance.updateTranMgrDispatchRate(true);
            source_node_endpoint.send(msg);
        }
        
        recordTimeInNidPipeline(post8583);
        updatePerfmonRspCounters(post8583);
        updatePerfmonMsgsInFlight(post8583);

    }

}
