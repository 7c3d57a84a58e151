package belvidor.realtime.sdk.node;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectAttemptFailed;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionTerminated;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionTerminatedWarning;
import belvidor.realtime.sdk.eventrecorder.events.NodeDestinationConnectionTerminatedError;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromTranmgr;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.IDestinationSpecifyingMessage;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Node-side interchange: turns remote and transaction-manager data events, timer expiries and
 * disconnects into driver Actions, optionally passed through the integration pipeline, and
 * performs them.
 */
public class Interchange extends AInterchange
{
    protected AInterchangeDriver driver = null;
    private String name = null;
    private IEndpoint source_node_endpoint = null;
    private IEndpoint sink_node_endpoint = null;

    private InterchangeProxy interchange_proxy = new InterchangeProxy();

    private Map<String, NodeSapConfiguration> saps_config = null;

    /**
     * Static, so every Interchange instance in the process shares one switch-key timing table;
     * entries expire after 5 * 60000 ms = 300000 ms, five minutes.
     */
    private static TimedHashtable switch_key_to_time_received = new TimedHashtable(5 * 60000L);
    private boolean has_labled_saps = false;
    private ConnectionMap dict_conn = new ConnectionMap();
    private RemoteConnectionMap remote_conns = null;

    private IntegrationDriverManager integration_driver_manager = null;

    /**
     * Maps a sink-node message's private field 2 to the distributed trace id in effect when it
     * arrived from tranmgr; entries age out after five minutes like the timing table.
     */
    private TimedHashtable switch_keys_to_trace_id = new TimedHashtable(5 * 60000L);

    /**
     * Delay before the first reconnect after an established client connection drops; a value of 0
     * or less reconnects immediately instead of starting a timer.
     */
    private static final int FIRST_RECONNECT_DELAY = SystemProperties
            .getAsInt("belvidor.node.comms.first_disconnect_retry_delay", 5000);
    /**
     * Delay used between retries once a connect attempt itself has failed.
     */
    protected static final int RECONNECT_TIMEOUT = SystemProperties
            .getAsInt("belvidor.node.comms.reconnect_retry_delay", 30000);

    /**
     * Attached to an Action as its cause so later handling knows which tranmgr message produced it
     * and whether it came in on the source-node endpoint.
     */
    private class MessageFromTransactionManager
    {
        private boolean is_source_node_origin = false;
        private Iso8583Post msg_from_tranmgr = null;

        MessageFromTransactionManager(Iso8583Post msg_from_tranmgr, boolean is_source_node_origin)
        {
            this.msg_from_tranmgr = msg_from_tranmgr;
            this.is_source_node_origin = is_source_node_origin;
        }

        Iso8583Post getMessageFromTranmgr()
        {
            return msg_from_tranmgr;
        }

        boolean isSourceNodeOrigin()
        {
            return is_source_node_origin;
        }
    }

    /**
     * Records when a switch key was seen and whether the request came from the remote side (true)
     * or from tranmgr (false).
     */
    static class TimingContainer
    {
        private long enqueued_timestamp;
        private boolean req_from_remote;

        public TimingContainer(boolean req_from_remote)
        {
            this.req_from_remote = req_from_remote;
            this.enqueued_timestamp = System.currentTimeMillis();
        }
    }

    //**********************************************************************
    // REMOTE NODE
    // REMOTE NODE
    // REMOTE NODE
    //**********************************************************************
    protected void processDataEventFromRemoteNode(Sap.DataEvent event) throws Exception
    {
        IMessage msg = null;
        String msg_type = null;
        Action action = null;
        String remote_connection_address = null;
        try
        {
            // A trace id is allocated only when this node acts purely as a source node and the
            // system property asks for it.
            if (interchange_proxy.isSourceNode() && !interchange_proxy.isSinkNode()
                    && SystemProperties.shouldAllocateTraceId())
            {
                DistributedTraceContextManager.create();
            }

            remote_connection_address = event.endpoint.getRemoteAddress();
            // Set before parsing so that anything done later on this thread, including fault
            // handling, sees the remote address.
            setRemoteConnectionAddressOnThread(remote_connection_address);

            msg = driver.newMsg(event.data);
            msg_type = driver.getMsgType(msg);
            ParticipantCfgManager config = AppProcessor.getAppConfig(ParticipantCfgManager.class);
            String participant_name = config.getParticipantName(interchange_proxy.getParticipantId());

            // Create a different event record depending on the kind of message
            if (msg instanceof IAdvancedTraceableMessage)
            {
                IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg;
                NodeMessageFromRemote event_record = new NodeMessageFromRemote(new AContext[] {
                        new MessageContext(msg_type), new EndpointContext(event.endpoint),
                        getSapContext(event.sap),
                        new ParticipantNameContext(participant_name, interchange_proxy.getParticipantId()),
                        DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg });

                // Record the message's own binary event data rather than the raw event data
                event_record.setData(traceable_msg.getBinaryEventData());

                recordEvent(event_record);
            }
            else
            {
                byte[] binary_data;

                if (msg instanceof ITraceableMessage)
                {
                    binary_data = ((ITraceableMessage) msg).getBinaryData();
                }
                else
                {
                    binary_data = event.data;
                }

                recordEvent(new NodeMessageFromRemote(new AContext[] { new MessageContext(msg_type),
                        new EndpointContext(event.endpoint), getSapContext(event.sap),
                        new ParticipantNameContext(participant_name, interchange_proxy.getParticipantId()),
                        DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg }, binary_data));
            }

            // Received traffic restarts the inactivity timer of a connect-on-demand connection;
            // connections not in dict_conn are skipped.
            RemoteConnection conn = dict_conn.get(event.endpoint);
            if (conn != null)
            {
                if (conn.isConnectOnDemand()) conn.startInactivityTimer();
            }

            action = processMsgFromRemote(event, msg);

            // A null action means the driver could not handle the message; throwing sends it to
            // the catch block for invalid-message handling.
            if (action == null) throw new XNodeUnsupportedMsgFromRemote(name);

            performAction(action, remote_connection_address);
        }
        catch (Throwable e)
        { // <---- WARNING, CATCHING LITERALLY EVERYTHING
          // Invoke driver for fault handling
          // (this is done inside catch otherwise we won't catch any faults in newMsg())
            action = driver.processInvalidMsgFromInterchange(interchange_proxy, event.data, e);

            if (action == null)
            {
                // Driver couldn't handle the exception, so log it as unhandled
                logDataEventFromRemoteNodeNotProcessed(event, event.data, e);

                return;
            }

            // The driver's fault action is translated as driver-origin (false) before being
            // performed when a pipeline is active.
            if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
            {
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);
            }

            //else driver handled invalid data. just perform the action
            performAction(action, remote_connection_address);

            return;
        }
        finally
        {
            // Runs on every exit, including the early returns in the catch block, so connection
            // status stays current.
            updateConnectionStatus();
        }
    }

    protected Action processMsgFromRemote(Sap.DataEvent event, IMessage msg) throws Exception
    {
        // Discarded messages yield an empty Action rather than null, so the caller does not treat
        // them as unsupported.
        if (shouldDiscardMsgFromRemote(msg))
        {
            // return an empty action. Nothing happens.
            return new Action();
        }

        if (msg instanceof IDestinationSpecifyingMessage)
        {
            // The destination comes from the receiving SAP's configuration; an unconfigured SAP
            // leaves the destination id null.
            NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());

            String destination_id = null;

            if (sap_config != null)
            {
                destination_id = sap_config.getDestinationId();
            }

            ((IDestinationSpecifyingMessage) msg).setDestinationId(destination_id);
        }

        Action action = driver.processMsgFromRemote(interchange_proxy, msg);

        // Done on the raw driver action, before any pipeline translation.
        removeRefForSuspectDetection(action);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            // add the request switch_key to the hashtable for timing.
            if (action != null && action.getMsgToTranmgr() != null)
            {
                // Each message going to tranmgr gets its switch key timed as a request from remote
                // (true).
                Vector msgs_to_tm = action.getMsgToTranmgr();
                for (Iterator iterator = msgs_to_tm.iterator(); iterator.hasNext();)
                {
                    Iso8583Post msg_to_tm = (Iso8583Post) iterator.next();
                    switch_key_to_time_received.put(msg_to_tm.getUniqueReference(), new TimingContainer(true));
                }
            }

            ActionTranslator translator = new ActionTranslator();
            return translator.translateAction(action, msg, false);
        }
        else
        {
            return action;
        }
    }

    //**********************************************************************
    // TRANMGR
    // TRANMGR
    // TRANMGR
    //**********************************************************************
    protected void processDataEventFromTranmgr(Sap.DataEvent event) throws Exception
    {
        Iso8583Post msg = new Iso8583Post();
        Action action = null;
        String remote_connection_address = null;

        try
        {
            // If not connected to the transaction manager, close the endpoint
            // and do not process the message.
            if (!interchange_proxy.isConnectedToTranmgr())
            {
                closeTranmgrConnection(event.endpoint);

                return;
            }

            msg.fromMsg(event.data, 0);

            // Adopts the trace context carried in the message so the event record and later work
            // share its trace id.
            DistributedTraceContextManager.setTraceId(msg.getDistributedContext());

            // Private field 41 carries the originating client's address; it is read here and
            // cleared after recording, so the driver never sees it.
            remote_connection_address = msg.getPrivField(41);
            setRemoteConnectionAddressOnThread(remote_connection_address);

            // Only sink-node traffic sets an originating switch key; source-node traffic clears
            // any value left on the thread by an earlier event.
            if (isSinkNodeDataEvent(event))
            {
                setOriginatingRequestSwitchKeyOnThread(msg.getUniqueReference());

                if (DistributedTraceContextManager.getTraceId() != null)
                {
                    switch_keys_to_trace_id.put(msg.getPrivField(2), DistributedTraceContextManager.getTraceId());
                }
            }
            else
            {
                setOriginatingRequestSwitchKeyOnThread(null);
            }

            NodeMessageFromTranmgr event_record = new NodeMessageFromTranmgr(new AContext[] {
                    new MessageContext(msg.getMsgType()), new EndpointContext(event.endpoint),
                    new SapContext(event.sap), new ParticipantIdContext(interchange_proxy.getParticipantId()),
                    DistributedTraceContextManager.getTraceIdContext() }, new Object[] { msg });

            event_record.setData(msg.getBinaryEventData());

            recordEvent(event_record);

            updatePerfmonMsgsInFlight(msg);

            // remove the "bit 41", which just exists to indicate which client
            // was responsible for the originating request
            msg.clearPrivField(41);

            int msg_type = msg.getMsgType();
            // Requests are answered locally with a decline while not signed on; responses are
            // still processed.
            if (Iso8583.MsgType.isRequest(msg_type) && !isSignedOn())
            {
                handleTranmgrRequestNotSignedOn(msg);

                return;
            }

            action = processMsgFromTranmgr(event, msg);

            if (action == null) throw new XNodeUnsupportedMsgFromTranmgr();

            // The cause is set after processing, so it is not available to the driver while the
            // action is being built.
            action.setCause(new MessageFromTransactionManager(msg, (event.endpoint == this.source_node_endpoint)));

            String originating_switch_key = null;
            if (isSinkNodeDataEvent(event))
            {
                originating_switch_key = msg.getUniqueReference();
            }

            performAction(action, remote_connection_address, originating_switch_key);
        }
        catch (Throwable e)
        {
            action = driver.processInvalidMsgFromTranmgr(interchange_proxy, event.data, e);

            if (action == null)
            {
                logDataEventFromTranmgrNotProcessed(event, event.data, e);
            }
            else
            {
                if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
                {
                    // Add the switch key of the Bad message into the hash for timing purposes.
                    if (msg != null && msg.getUniqueReference() != null)
                    {
                        switch_key_to_time_received.put(msg.getUniqueReference(), new TimingContainer(false));
                    }

                    ActionTranslator translator = new ActionTranslator();
                    action = translator.translateAction(action, false);
                }

                // Set even when parsing failed, so the cause may hold a partly filled message.
                action.setCause(new MessageFromTransactionManager(msg, (event.endpoint == this.source_node_endpoint)));

                performAction(action, remote_connection_address);
            }
        }
    }

    protected Action processMsgFromTranmgr(Sap.DataEvent event, Iso8583Post msg) throws Exception
    {
        // if the driver discards the message from tranmgr, it returns an empty Action
        if (shouldDiscardMsgFromTranMgr(msg))
        {
            // return an empty action. Nothing happens.
            return new Action();
        }

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            // add the switch key of the message to the hash for timing purposes
            if (msg != null && msg.getUniqueReference() != null)
            {
                switch_key_to_time_received.put(msg.getUniqueReference(), new TimingContainer(false));
            }

            Action action = null;

            // Pipeline routing depends on which tranmgr endpoint delivered the event; an event on
            // neither is a software failure.
            if (isSinkNodeDataEvent(event))
            {
                action = integration_driver_manager.processMsgFromTranMgrSinkNode(msg, new InterchangeIntegrationEnvironment(this));
            }
            else if (isSourceNodeDataEvent(event))
            {
                action = integration_driver_manager.processMsgFromTranMgrSourceNode(msg, new InterchangeIntegrationEnvironment(this));
            }
            else
            {
                throw new XSoftwareFailure("Unable to determine origin for message from Transaction Manager");
            }

            ActionTranslator translator = new ActionTranslator();
            // true marks the action as coming from the pipeline; driver actions are translated
            // with false.
            return translator.translateAction(action, true);
        }
        else
        {
            return driver.processMsgFromTranmgr(interchange_proxy, msg);
        }
    }

    //**********************************************************************
    // TIMERS
    // TIMERS
    // TIMERS
    //**********************************************************************
    protected void processTimerExpired(String timer_name, Object echo_data) throws Exception
    {
        processTimerExpired(timer_name, echo_data, null);
    }

    private void processTimerExpired(String timer_name, Object echo_data, String remote_connection_address) throws Exception
    {
        Action action = null;

        // Timers are routed to the pipeline only if their echo data identifies them as
        // integration-driver timers; all others go to the driver.
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline()
                && integration_driver_manager.isIntegrationDriverTimer(echo_data))
        {
            action = integration_driver_manager.processTimerExpired(timer_name, echo_data, new InterchangeIntegrationEnvironment(this));
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, true);
        }
        else
        {
            action = driver.processTimeout(interchange_proxy, timer_name, echo_data);

            if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
            {
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);
            }
        }

        performAction(action, remote_connection_address);
    }

    //**********************************************************************
    // OFFLINE REPONSE
    // OFFLINE REPONSE
    // OFFLINE REPONSE
    //**********************************************************************
    // by default, we just return the message unchanged.
    protected Iso8583Post getOfflineRspToTranmgr(Iso8583Post msg) throws XBelvidor
    {
        return msg;
    }

    //**********************************************************************
    // MISC
    // MISC
    // MISC
    //**********************************************************************
    protected void closeTranmgrConnection(IEndpoint ep)
    {
        ep.close();

        if (ep == source_node_endpoint)
        {
            source_node_endpoint = null;
        }

        if (ep == sink_node_endpoint)
        {
            sink_node_endpoint = null;
        }
    }

    protected void handleTranmgrRequestNotSignedOn(Iso8583Post msg) throws Exception
    {
        // Turn the request into a declined response and send it back to tranmgr
        int new_msg_type = Iso8583.MsgType.getResponse(msg.getMsgType());
        msg.putMsgType(new_msg_type);
        msg.putField(39, "91");

        if (new_msg_type == 1328 || new_msg_type == 1330)
        {
            msg.putField(66, "3");
        }

        AuthProfile auth_profile = new AuthProfile("A", "0");
        msg.putAuthProfile(auth_profile);
        // Private fields 22 and 25 are removed before the response goes back; the driver and then
        // the pipeline may still change the message.
        msg.clearPrivField(22);
        msg.clearPrivField(25);

        msg = driver.getOfflineRspToTranmgr(interchange_proxy, msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            msg = integration_driver_manager.getOfflineRspToTranmgr(interchange_proxy,
                    new InterchangeIntegrationEnvironment(this), msg);
        }

        sendToTranmgr(msg, null);
    }

    private void processDisconnectedFromRemoteNode(Sap.DisconnectEvent event)
    {
        String destination_id = null;

        try
        {
            List<Iso8583Post> on_demand_send_queue_snapshot = null;
            RemoteConnection conn;
            boolean connect_attempt_failed;
            boolean was_globally_connected;
            boolean was_destination_connected;
            boolean is_globally_connected;
            boolean is_destination_connected;

            // The lock keeps connection bookkeeping and the before/after connected states
            // consistent; events and driver calls are made after it is released.
            synchronized (this)
            {
                NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
                if (sap_config != null)
                {
                    destination_id = sap_config.getDestinationId();
                }

                conn = getRemoteConnection(event.endpoint);
                // An endpoint with no known connection is ignored; the finally block still updates
                // status.
                if (conn == null)
                {
                    return;
                }

                // A connection that never reached connected means this disconnect was a failed
                // connect attempt.
                connect_attempt_failed = !conn.isConnected();
                was_globally_connected = isConnectedToRemoteNode();
                // Captured before removal so the transitions can be detected after the connection
                // is gone.
                was_destination_connected = isConnectedToRemoteNode(destination_id);

                dict_conn.remove(event.endpoint);

                if (conn.isClientConnection())
                {
                    if (conn.isConnectOnDemand())
                    {
                        // An on-demand connection that never came up still holds queued requests;
                        // they are snapshotted under the queue lock and closed together, so none
                        // are added in between.
                        if (!conn.isConnected())
                        {
                            // take the pending requests so they can be declined below
                            SendQueue send_queue = conn.getSendQueue();
                            synchronized (send_queue)
                            {
                                on_demand_send_queue_snapshot = send_queue.getAllPendingSinkTransSnapshot();
                                conn.close();
                            }
                        }
                        else
                        {
                            conn.close();
                        }
                    }
                    else if (!connect_attempt_failed)
                    {
                        if (FIRST_RECONNECT_DELAY <= 0)
                        {
                            activateConnection(conn);
                        }
                        else
                        {
                            conn.startReconnectTimer(FIRST_RECONNECT_DELAY);
                        }
                    }
                    else
                    {
                        conn.startReconnectTimer(RECONNECT_TIMEOUT);
                    }
                }
                else
                {
                    // Server-side connections are not retried, so they leave the remote connection
                    // set.
                    remote_conns.remove(conn);
                }

                conn.setDisconnected(event.exception);

                is_globally_connected = isConnectedToRemoteNode();
                is_destination_connected = isConnectedToRemoteNode(destination_id);
            }

            if (on_demand_send_queue_snapshot != null)
            {
                for (Iso8583Post msg_from_tranmgr : on_demand_send_queue_snapshot)
                {
                    // Each queued request gets a declined offline response, as if the node were
                    // not signed on.
                    handleTranmgrRequestNotSignedOn(msg_from_tranmgr);
                }
            }

            // Losing the last connection overall is reported by the state-change handler only; the
            // per-destination logging below is skipped.
            if (was_globally_connected && !is_globally_connected)
            {
                handleStateChangeToDisconnectedFromRemote(conn, event, destination_id);
                return;
            }

            if (!connect_attempt_failed)
            {
                StringBuffer conn_details = new StringBuffer();

                // Without labelled SAPs only a default total is shown; otherwise one line per
                // configured SAP, with a null destination shown as default.
                if (!has_labled_saps)
                {
                    conn_details.append("\ndefault = " + countActiveConnectionsToRemoteNode(null) + " of "
                            + remote_conns.size());
                }
                else
                {
                    for (NodeSapConfiguration node_sap_config : saps_config.values())
                    {
                        String sap_destination_id = node_sap_config.getDestinationId();
                        List<RemoteConnection> remote_conns_per_dest = remote_conns.getRemoteConnsForDestination(sap_destination_id);

                        int nr_remote_conns_per_dest = 0;
                        if (remote_conns_per_dest != null)
                        {
                            nr_remote_conns_per_dest = remote_conns_per_dest.size();
                        }

                        int nr_active_conns = countActiveConnectionsToRemoteNode(sap_destination_id);

                        if (sap_destination_id == null)
                        {
                            conn_details.append("\ndefault = " + nr_active_conns + " of " + nr_remote_conns_per_dest);
                            continue;
                        }

                        conn_details.append("\n" + sap_destination_id + " = " + nr_active_conns + " of "
                                + nr_remote_conns_per_dest);
                    }
                }

                // A destination with no active connections left is logged as an error; otherwise
                // as a warning or a plain termination event.
                if (countActiveConnectionsToRemoteNode(destination_id) == 0)
                {
                    NodeDestinationConnectionTerminatedError event_record = new NodeDestinationConnectionTerminatedError(new AContext[] {
                            getSapContext(event.sap), new EndpointContext(event.endpoint) },
                            new String[] { destination_id, String.valueOf(dict_conn.size()), conn_details.toString(),
                                    "Normal disconnect initiated by remote entity." });

                    if (event.exception != null)
                    {
                        String msg = event.exception.getMessage();
                        if (msg == null)
                        {
                            msg = event.exception.getClass().getName();
                        }
                        // The exception text replaces the "Normal disconnect" detail, which sits
                        // at index 3 here and index 2 in the other records; a null message falls
                        // back to the class name.
                        event_record.setDetail(3, msg);
                        event_record.addContext(new ExceptionContext(event.exception));
                    }

                    recordEvent(event_record);
                }
                else if (shouldLogSupportEventsOnRemoteConnectOrDisconnect())
                {
                    AEventRecord event_record = new NodeConnectionTerminatedWarning(new AContext[] {
                            new EndpointContext(event.endpoint), getSapContext(event.sap) },
                            new String[] { String.valueOf(dict_conn.size()), conn_details.toString(),
                                    "Normal disconnect initiated by remote entity." });

                    if (event.exception != null)
                    {
                        String msg = event.exception.getMessage();
                        if (msg == null)
                        {
                            msg = event.exception.getClass().getName();
                        }
                        event_record.setDetail(2, msg);
                        event_record.addContext(new ExceptionContext(event.exception));
                    }

                    recordEvent(event_record);
                }
                else
                {
                    AEventRecord event_record = new NodeConnectionTerminated(new AContext[] {
                            getSapContext(event.sap), new EndpointContext(event.endpoint) },
                            new String[] { String.valueOf(dict_conn.size()), conn_details.toString(),
                                    "Normal disconnect initiated by remote entity." });

                    if (event.exception != null)
                    {
                        String msg = event.exception.getMessage();
                        if (msg == null)
                        {
                            msg = event.exception.getClass().getName();
                        }
                        event_record.setDetail(2, msg);
                        event_record.addContext(new ExceptionContext(event.exception));
                    }

                    recordEvent(event_record);
                }

                // The driver is told only when this destination has just gone from connected to
                // disconnected.
                if (was_destination_connected && !is_destination_connected)
                {
                    Action action = driver.processInterchangeDisconnected(interchange_proxy, destination_id);
                    action = processOnNidPipelineDisconnectedFromRemote(action);
                    performAction(action);
                }

                return;
            }

            // Reached only for failed connect attempts; only the connection count and exception
            // are recorded.
            AEventRecord event_record = new NodeConnectAttemptFailed(new AContext[] {
                    new InterchangeContext(getName()), new EndpointContext(event.endpoint) });
            event_record.setDetail(0, String.valueOf(dict_conn.size()));

            if (event.exception != null)
            {
                event_record.addContext(new ExceptionContext(event.exception));
            }

            recordEvent(event_record);

            return;
        }
        catch (Throwable e)
        {
            logEventNotProcessed(event, e);

            return;
        }
        finally
        {
            updateConnectionStatus();
        }
    }

    /**
     * With a pipeline, both driver and pipeline actions are translated with their own origin flag
     * and merged into one.
     */
    private Action processOnNidPipelineDisconnectedFromRemote(Action driver_action) throws Exception
    {
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = null;
            pipeline_action = integration_driver_manager.processDisconnectedFromRemote(new InterchangeIntegrationEnvironment(this));

            ActionTranslator translator = new ActionTranslator();
            driver_action = translator.translateAction(driver_action, false);

            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);

            return IntegrationDriverManager.mergeActions(driver_action, pipeline_action);
        }

        return driver_action;
    }
}
