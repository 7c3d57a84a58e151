package belvidor.realtime.sdk.node;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnected;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectedToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionEstablished;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventFromTranmgrNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeInitiatedDisconnect;
import belvidor.realtime.sdk.eventrecorder.events.NodeTooManyTranmgrConnections;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XBelvidor;

public class Interchange extends AInterchange {
    private class MessageFromTransactionManager {
        private boolean is_source_node_origin = false;

        private Iso8583Post msg_from_tranmgr = null;

        /**
         * Carries a message from the tranmgr together with whether it originated on the source
         * node side.
         */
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
     * Keeps each sap with the factory that created it.
     */
    private class SapAndFactoryPair {
        public Sap sap;

        public ASapFactory factory;

        public SapAndFactoryPair(Sap sap, ASapFactory factory) {
            this.sap = sap;
            this.factory = factory;
        }
    }

    /**
     * Timer user that also remembers the remote address the timer was started for.
     */
    public class TimerUser extends AInterchange.TimerUser {
        protected String originating_remote_address = null;

        public TimerUser(AInterchange interchange, String timer_name, Object echo_data,
                String originating_remote_address) {
            super(interchange, timer_name, echo_data);
            this.originating_remote_address = originating_remote_address;
        }

        public String getOriginatingRemoteAddress() {
            return originating_remote_address;
        }

        public void putOriginatingRemoteAddress(String originating_remote_address) {
            this.originating_remote_address = originating_remote_address;
        }
    }

    /**
     * Holds the time a message was enqueued and whether it was a request from
     * the remote side, used to measure the time spent in the pipeline.
     */
    static class TimingContainer {
        private long enqueued_timestamp;

        private boolean req_from_remote;

        /**
         * The enqueue time is taken when the container is created.
         */
        public TimingContainer(boolean req_from_remote) {
            this.req_from_remote = req_from_remote;
            this.enqueued_timestamp = System.currentTimeMillis();
        }
    }

    private void recordTimeInNidPipeline(IMessage msg) {
        try {
            // Only Iso8583Post messages with a unique reference can be timed; any other message is
            // skipped.
            if (!(msg instanceof Iso8583Post)) {
                return;
            }
            Iso8583Post post8583 = (Iso8583Post)msg;
            if (post8583.getUniqueReference() == null) {
                return;
            }
            // The entry is removed as it is read, so each unique reference is timed at most once;
            // entries that are never read expire from the table after 300000 ms (five minutes).
            TimingContainer timer_container = (TimingContainer)switch_key_to_time_received.remove(post8583
                    .getUniqueReference());
            if (timer_container != null) {
                // For example, a message enqueued at 1000 ms and finished at 1250 ms records 250
                // ms.
                long rsp_time = System.currentTimeMillis() - timer_container.enqueued_timestamp;
                if (timer_container.req_from_remote) {
                    perf_instance.updateTimeInNidPipelineReq(rsp_time);
                } else {
                    perf_instance.updateTimeInNidPipelineRsp(rsp_time);
                }
            }
        } catch (XBelvidor e) {
            EventRecorder.recordEvent(e);
        }
    }

    private Map<String, NodeSapConfiguration> saps_config = null;

    private Map<String, SapAndFactoryPair> dict_saps = Collections
            .synchronizedMap(new HashMap<String, SapAndFactoryPair>(20));

    // unique reference of a message vs. timing data
    private static TimedHashtable switch_key_to_time_received = new TimedHashtable(300000L);

    private Map<String, Timer> dict_timers = Collections.synchronizedMap(new HashMap<String, Timer>(20));

    private boolean interchange_is_closed = false;

    private boolean has_on_demand_conn = false;

    // maps an IEndpoint to its remote connection
    private ConnectionMap dict_conn = new ConnectionMap();

    private RemoteConnectionMap remote_conns = null;

    // queue that the timers post to
    private Queue q = null;

    private PerfMonInterchangeInstance perf_instance;

    private InterchangeProxy interchange_proxy = new InterchangeProxy();

    // set by the "interchange:comms_strategy" extended data
    private boolean should_respond_on_request_remote_conn = false;

    // set by the "interchange:remote_conn_log_option" extended data
    private boolean should_log_support_events_on_remote_connect_or_disconnect = false;

    private boolean tracing_on = false;

    @SuppressWarnings("unused")
    private boolean should_activate_integration_tracing = false;

    private String name = null;

    private IEndpoint sink_node_endpoint = null;

    private TcpServerSapNode sink_node_sap = null;

    private IKwp sink_node_kwp = null;

    private IEndpoint source_node_endpoint = null;

    private TcpServerSapNode source_node_sap = null;

    private IKwp source_node_kwp = null;

    protected AInterchangeDriver driver = null;

    private IntegrationDriverManager integration_driver_manager = null;

    private synchronized void createConfiguredSaps(Map<String, NodeSapConfiguration> saps_config) {
        for (NodeSapConfiguration sap_config : saps_config.values()) {
            String sap_name = sap_config.getSapName();
            try {
                SapAndFactoryPair pair = createNewSapInstance(sap_config);
                dict_saps.put(sap_name, pair);
            } catch (Throwable e) {
                recordEvent(e);
                recordEvent(new NodeErrorCreatingSap(new AContext[] {new ExceptionContext(e), new SapContext(sap_name) }));
            }
        }
        // start the saps only after all of them have been created; saps that
        // failed to be created are skipped
        for (NodeSapConfiguration sap_config : saps_config.values()) {
            if (dict_saps.containsKey(sap_config.getSapName())) {
                SapAndFactoryPair pair = dict_saps.get(sap_config.getSapName());
                pair.sap.start();
            }
        }
    }

    private void closeKeys() {
        // Each key is set to null after closing, so calling this twice does not close it twice.
        if (source_node_kwp != null) {
            source_node_kwp.close();
            source_node_kwp = null;
        }
        if (sink_node_kwp != null) {
            sink_node_kwp.close();
            sink_node_kwp = null;
        }
    }

    private synchronized void closeSaps() {
        for (Iterator<SapAndFactoryPair> iter = dict_saps.values().iterator(); iter.hasNext();) {
            SapAndFactoryPair sap_factory_pair = iter.next();
            Sap sap = sap_factory_pair.sap;
            sap.close();
            // The SSL context kept for each sap is removed along with it.
            SSLManager.removeSSLContextContainer(sap);
        }
        // The map is cleared after closing, so a second call finds nothing to close.
        dict_saps.clear();
    }

    private synchronized void disconnectFromRemoteNode() throws Exception {
        // close all the remote connections, keeping the configured ones
        ArrayList<RemoteConnection> saved_conn_config = new ArrayList<RemoteConnection>();
        // The state is sampled before closing so the disconnect event is recorded only on a real
        // transition from connected to not connected.
        boolean was_connected = isConnectedToRemoteNode();
        for (Iterator<RemoteConnection> iter = remote_conns.getAll().iterator(); iter.hasNext();) {
            RemoteConnection conn = iter.next();
            if (conn.getEndpoint() != null) {
                dict_conn.remove(conn.getEndpoint());
            }
            conn.close();
            // Configured connections are closed but kept, so a later connect can reuse their
            // settings; connections added at connect time are dropped.
            if (conn.isConfigured()) {
                saved_conn_config.add(conn);
            }
        }
        remote_conns.clear();
        remote_conns.addAll(saved_conn_config);
        dict_conn.clear();
        // The saps are closed only when the interchange is closed or the tranmgr is gone;
        // otherwise they stay open so the remote side can connect again.
        if (interchange_is_closed || !interchange_proxy.isConnectedToTranmgr()) {
            closeSaps();
        }
        if (was_connected && !isConnectedToRemoteNode()) {
            recordEvent(new NodeInitiatedDisconnect(new String[] {"initiated by driver"}));
        }
    }

    /**
     * Reads the tracing settings used at startup.
     */
    private void initTrace() {
        // The joined path is not kept.
        Shell.joinPaths(SystemProperties.getTraceFileDirectory(), App.getName(), name);
        tracing_on = SystemProperties.shouldEnableTracingAtStartup();
        should_activate_integration_tracing = tracing_on;
    }

    /*
     * Connected only when there are both an incoming and an outgoing
     * connection, over all destinations.
     */
    private boolean isConnectedToRemoteNode() {
        // Incoming and outgoing may come from different connections; for example one incoming-only
        // and one outgoing-only connection together count as connected.
        boolean incoming = false;
        boolean outgoing = false;
        synchronized (remote_conns) {
            List<RemoteConnection> all_remote_conns = remote_conns.getAll();
            if (all_remote_conns == null) {
                return false;
            }
            for (Iterator<RemoteConnection> iter = all_remote_conns.iterator(); iter.hasNext();) {
                RemoteConnection conn = iter.next();
                if (conn.isConnected()) {
                    incoming |= conn.isIncoming();
                    outgoing |= conn.isOutgoing();
                }
                if (incoming && outgoing) {
                    return true;
                }
            }
            return false;
        }
    }

    /*
     * Same as isConnectedToRemoteNode() but for one destination; connect on
     * demand connections count as connected.
     */
    private boolean isConnectedToRemoteNode(String destination_id) {
        // "<ANY>" stands for no specific destination and falls back to the check over all
        // connections.
        if ("<ANY>".equals(destination_id)) {
            return isConnectedToRemoteNode();
        }
        boolean incoming = false;
        boolean outgoing = false;
        synchronized (remote_conns) {
            List<RemoteConnection> destination_remote_conns = remote_conns.getRemoteConnsForDestination(destination_id);
            if (destination_remote_conns == null) {
                return false;
            }
            for (Iterator<RemoteConnection> iter = destination_remote_conns.iterator(); iter.hasNext();) {
                RemoteConnection conn = iter.next();
                // Unlike the global check, a connect on demand connection counts here even while
                // it is down, because it connects when there is something to send.
                if (conn.isConnected() || conn.isConnectOnDemand()) {
                    incoming |= conn.isIncoming();
                    outgoing |= conn.isOutgoing();
                }
                if (incoming && outgoing) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Counts the connected remote connections for a destination.
     */
    private synchronized int countActiveConnectionsToRemoteNode(String destinationId) {
        int count = 0;
        List<RemoteConnection> destination_remote_conns = remote_conns.getRemoteConnsForDestination(destinationId);
        if (destination_remote_conns == null) {
            return count;
        }
        for (RemoteConnection conn : destination_remote_conns) {
            if (conn.isConnected()) {
                count++;
            }
        }
        return count;
    }

    protected synchronized boolean isSignedOn() {
        // When fully connected the driver decides; otherwise any connect on demand connection
        // counts as signed on.
        if (isConnectedToRemoteNode()) {
            return driver.isSignedOn(interchange_proxy);
        } 
        // a connect on demand connection counts as signed on
        for (Iterator<RemoteConnection> iter = remote_conns.getAll().iterator(); iter.hasNext();) {
            RemoteConnection rc = iter.next();
            if (rc.isConnectOnDemand()) {
                return true;
            }
        }
        return false;
    }

    protected void logDataEventFromRemoteNodeNotProcessed(Object event, byte[] data, Throwable e) {
        recordEvent(e);
        recordEvent(new NodeDataeventNotProcessed(new AContext[] {new ExceptionContext(e) }, new String[] {e
                .getClass().getName() }, data));
    }

    protected void logDataEventFromTranmgrNotProcessed(Object event, byte[] data, Throwable e) {
        recordEvent(e);
        recordEvent(new NodeDataeventFromTranmgrNotProcessed(new AContext[] {new ExceptionContext(e) },
                new String[] {e.getClass().getName() }, data));
    }

    private void logEventNotProcessed(Object obj, Throwable e) {
        // Anything not recognised here is reported as "Unknown event".
        String event_type = "Unknown event";
        if (obj instanceof AInterchange.TimerUser) {
            event_type = "Timer expired";
        } else if (obj instanceof Sap.ConnectEvent) {
            event_type = "Connection";
        } else if (obj instanceof Sap.DisconnectEvent) {
            event_type = "Disconnection";
        } else if (obj instanceof InterchangeEvent) {
            event_type = "UserEvent";
        }
        recordEvent(new NodeEventNotProcessed(new AContext[] {new ExceptionContext(e) }, new String[] {event_type,
                e.getClass().getName() }));
    }

    @Override
    protected void parseExtendedData() {
        super.parseExtendedData();
        String comms_strategy = interchange_config.getExtendedData().get("interchange:comms_strategy");
        // Any value other than "respond_on_same_connection_as_request", including a missing one,
        // leaves this false.
        should_respond_on_request_remote_conn = "respond_on_same_connection_as_request".equals(comms_strategy);
        String remote_conn_log_option = interchange_config.getExtendedData().get(
                "interchange:remote_conn_log_option");
        // Only the exact value "1" turns this on.
        should_log_support_events_on_remote_connect_or_disconnect = "1".equals(remote_conn_log_option);
    }

    /**
     * Performs the given action without a remote connection address.
     */
    protected void performAction(Action action) throws Exception {
        performAction(action, null);
        return;
    }

    protected void performAction(Action action, String remote_connection_address) throws Exception {
        performAction(action, remote_connection_address, null);
    }

    /**
     * Sends the action's messages, applies its connection action and starts or
     * stops its timers.
     */
    protected void performAction(Action action, String remote_connection_address, String originating_req_switch_key)
            throws Exception {
        if (action != null) {
            if (action.getMsgToTranmgr() != null) {
                for (Enumeration e = action.getMsgToTranmgr().elements(); e.hasMoreElements();) {
                    sendToTranmgr((Iso8583Post)e.nextElement(), remote_connection_address);
                }
            }
            if (action.getMsgToRemote() != null) {
                for (Enumeration e = action.getMsgToRemote().elements(); e.hasMoreElements();) {
                    // The action's cause is cast to MessageFromTransactionManager, so any action
                    // carrying messages for the remote side must have been caused by a message
                    // from the tranmgr.
                    sendToRemote((IMessage)e.nextElement(), (MessageFromTransactionManager)action.getCause(),
                            remote_connection_address, originating_req_switch_key);
                }
            }
            if (action.getMsgToActiveActivePartner() != null) {
                for (Enumeration e = action.getMsgToActiveActivePartner().elements(); e.hasMoreElements();) {
                    sendToActiveActivePartner((ActiveActiveMessage)e.nextElement(), remote_connection_address);
                }
            }
            if (action.getConnectionAction() != null) {
                Integer connection_action = action.getConnectionAction();
                // Only CONNECT and DISCONNECT are handled; any other connection action is ignored.
                if (connection_action.equals(Action.Comms.CONNECT)) {
                    connectToRemoteNode();
                } else if (connection_action.equals(Action.Comms.DISCONNECT)) {
                    disconnectFromRemoteNode();
                }
            }
            if (action.getTimerAction() != null) {
                synchronized (dict_timers) {
                    for (Enumeration e = action.getTimerAction().elements(); e.hasMoreElements();) {
                        Action.Timer timer_action = (Action.Timer)e.nextElement();
                        // stop the existing timer
                        Timer timer = dict_timers.remove(timer_action.getName());
                        if (timer != null) {
                            perf_instance.decrementTimerCount(1);
                            timer.stop();
                            // The integration pipeline hears of an explicit stop only for a timer
                            // it created; a restart does not notify it.
                            if (timer_action.getAction().equals(Action.Timer.STOP)
                                    && timer.user_ref instanceof Interchange.TimerUser) {
                                Interchange.TimerUser user_ref = (Interchange.TimerUser)timer.user_ref;
                                Object echo_data = user_ref.getEchoData();
                                if (integration_driver_manager != null && integration_driver_manager.hasPipeline()
                                        && integration_driver_manager.isIntegrationDriverTimer(echo_data)) {
                                    integration_driver_manager.processTimerStopped(user_ref.getTimerName(),
                                            (IntegrationDriverContainer.TimerID)echo_data);
                                }
                            }
                        }
                        // start the new timer, if any
                        if (!timer_action.getAction().equals(Action.Timer.STOP)) {
                            perf_instance.incrementTimerCount(1);
                            timer = new Timer(q, timer_action.getAction().intValue(), new TimerUser(this, timer_action
                                    .getName(), timer_action.getEchoData(), remote_connection_address));
                            // Timers are kept by name so a later action can stop or replace them.
                            dict_timers.put(timer_action.getName(), timer);
                        }
                    }
                }
            }
        }
    }

    private void processConnectedToRemoteNode(Sap.ConnectEvent event) {
        String destination_id = null;
        try {
            // A remote connection is refused while the tranmgr is not connected, so no remote
            // traffic can arrive that could not be forwarded.
            if (!interchange_proxy.isConnectedToTranmgr()) {
                event.endpoint.close();
                return;
            }
            boolean was_globally_connected = false;
            boolean was_destination_connected = false;
            RemoteConnection conn = null;
            boolean is_globally_connected = false;
            boolean is_destination_connected = false;
            // The before and after states are read under the same lock as the registration, so
            // another connect or disconnect cannot slip in between and hide or duplicate the
            // first-connect transition.
            synchronized (this) {
                NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
                if (sap_config != null) {
                    destination_id = sap_config.getDestinationId();
                }
                was_globally_connected = isConnectedToRemoteNode();
                was_destination_connected = isConnectedToRemoteNode(destination_id);
                conn = getRemoteConnection(event.endpoint);
                if (conn == null) {
                    // unknown endpoint: register a new connection for it
                    int direction = 2;
                    conn = new RemoteConnection(event.sap.getDescription(), direction, destination_id);
                    conn.setConnected(event.endpoint);
                    remote_conns.add(conn);
                    dict_conn.put(conn.getEndpoint(), conn);
                } else {
                    conn.setConnected(event.endpoint);
                }
                is_globally_connected = isConnectedToRemoteNode();
                is_destination_connected = isConnectedToRemoteNode(destination_id);
            }
            // The first connection that makes the node globally connected goes to
            // processFirstConnectToRemote; later connections only log, and call
            // processInterchangeConnected when they complete one destination.
            if (!was_globally_connected && is_globally_connected) {
                // With a connect on demand connection the node-connected event is not recorded.
                if (!has_on_demand_conn) {
                    recordEvent(new NodeConnected(new AContext[] {new EndpointContext(event.endpoint),
                            getSapContext(event.sap) }));
                }
                Action action = driver.processFirstConnectToRemote(interchange_proxy, destination_id);
                action = processOnNidPipelineConnectedToRemote(action);
                performAction(action);
            } else {
                AEventRecord event_record = new NodeConnectionEstablished(new AContext[] {
                        new EndpointContext(event.endpoint), getSapContext(event.sap) },
                        new String[] {String.valueOf(dict_conn.size()) });
                if (shouldLogSupportEventsOnRemoteConnectOrDisconnect()) {
                    event_record.addCategory(OperationalIssue.getInstance());
                }
                recordEvent(event_record);
                if (!was_destination_connected && is_destination_connected) {
                    Action action = driver.processInterchangeConnected(interchange_proxy, destination_id);
                    action = processOnNidPipelineConnectedToRemote(action);
                    performAction(action);
                }
            }
            // Messages queued on a connect on demand outgoing connection while it was down are
            // flushed once it connects, and the inactivity timer then starts so the link can be
            // dropped again when idle.
            if (conn.isConnectOnDemand() && conn.isOutgoing()) {
                // send what was queued while the connection was down
                SendQueue send_queue = conn.getSendQueue();
                send_queue.sendAllTo(conn);
                conn.startInactivityTimer();
            }
        } catch (Throwable e) {
            logEventNotProcessed(event, e);
        } finally {
            // The connection status is refreshed even when the event failed, so it never lags
            // behind the connection map.
            updateConnectionStatus();
        }
    }

    private Action processOnNidPipelineConnectedToRemote(Action driver_action) throws Exception {
        if (integration_driver_manager != null && integration_driver_manager.hasPipeline()) {
            Action pipeline_action = integration_driver_manager
                    .processConnectedToRemote(new InterchangeIntegrationEnvironment(this));

            // Translate both actions before merging them
            ActionTranslator translator = new ActionTranslator();
            driver_action = translator.translateAction(driver_action, false /* is_pipeline_action */);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true /* is_pipeline_action */);

            return IntegrationDriverManager.mergeActions(driver_action, pipeline_action);
        }
        // Without a pipeline, the driver's action is used unchanged.
        return driver_action;
    }

    private void processConnectedToTranmgr(Sap.ConnectEvent event) {
        try {
            recordEvent(new NodeConnectedToTranmgr(new AContext[] {new SapContext(event.sap),
                    new EndpointContext(event.endpoint) }));
            // A new connection replaces an existing one on the same sap; only
            // the first connection per sap counts as new.
            boolean is_new_connection = false;
            // The sap is compared by reference to tell the source node sap from the sink node sap;
            // an event from any other sap changes neither endpoint and is reported as too many
            // tranmgr connections.
            if (event.sap == source_node_sap) {
                if (source_node_endpoint == null) {
                    is_new_connection = true;
                } else {
                    // The older endpoint on this sap is closed and the new one takes its place;
                    // this is not treated as a new connection, so the startup action is not
                    // repeated.
                    source_node_endpoint.close();
                }
                source_node_endpoint = event.endpoint;
            } else if (event.sap == sink_node_sap) {
                if (sink_node_endpoint == null) {
                    is_new_connection = true;
                } else {
                    sink_node_endpoint.close();
                }
                sink_node_endpoint = event.endpoint;
            }
            if (is_new_connection) {
                // The driver is told only once the proxy reports the tranmgr as connected.
                if (interchange_proxy.isConnectedToTranmgr()) {
                    Action action = driver.processTranmgrConnected(interchange_proxy);

                    if (integration_driver_manager != null && integration_driver_manager.hasPipeline()) {
                        Action source_pipeline_action = null;
                        if (interchange_proxy.isSourceNode()) {
                            source_pipeline_action = integration_driver_manager
                                    .processConnectedToTranmgrSourceNode(new InterchangeIntegrationEnvironment(this));
                        }
                        Action sink_pipeline_action = null;
                        if (interchange_proxy.isSinkNode()) {
                            sink_pipeline_action = integration_driver_manager
                                    .processConnectedToTranmgrSinkNode(new InterchangeIntegrationEnvironment(this));
                        }
                        Action pipeline_action = null;
                        // When the node is both source and sink, both pipeline actions are merged;
                        // otherwise the one that exists is used, and with neither the pipeline
                        // action stays null.
                        if (source_pipeline_action != null && sink_pipeline_action != null) {
                            pipeline_action = IntegrationDriverManager.mergeActions(source_pipeline_action,
                                    sink_pipeline_action);
                        } else if (source_pipeline_action != null) {
                            pipeline_action = source_pipeline_action;
                        } else if (sink_pipeline_action != null) {
                            pipeline_action = sink_pipeline_action;
                        }

                        // Translate both actions before merging them
                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false /* is_pipeline_action */);
                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true /* is_pipeline_action */);

                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }

                    performAction(action);
                    // Connect to the remote side only after the tranmgr connection has been
                    // handled and the startup action performed, and never once the interchange is
                    // closed.
                    if (!interchange_is_closed) { // connect to the remote side once
                                                  // the tranmgr is connected
                        connectToRemoteNode();
                    }
                }
            } else {
                recordEvent(new NodeTooManyTranmgrConnections());
            }
        } catch (Throwable e) {
            logEventNotProcessed(event, e);
        } finally {
            updateConnectionStatus();
        }
    }
}
