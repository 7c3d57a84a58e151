package belvidor.realtime.sdk.node;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDriverTimerExpired;
import belvidor.realtime.sdk.eventrecorder.events.NodeResyncCommandIgnored;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;

public class Interchange extends AInterchange {

    // Compared by identity against timer names, so it must stay a distinct instance
    private static final String RESET_SAP_CONNECTION = new String("Reset Sap Connection");
    protected AInterchangeDriver driver = null;
    private TcpServerSapNode source_node_sap = null;
    private IEndpoint source_node_endpoint = null;
    private TcpServerSapNode sink_node_sap = null;
    private IEndpoint sink_node_endpoint = null;
    private InterchangeProxy interchange_proxy = new InterchangeProxy();
    private Map<String, NodeSapConfiguration> saps_config = null;
    private Map<String, SapAndFactoryPair> dict_saps = Collections.synchronizedMap(new HashMap<>(20));
    private Map<String, Timer> dict_timers = Collections.synchronizedMap(new HashMap<>(20));
    private boolean interchange_is_closed = false;
    private ConnectionMap dict_conn = new ConnectionMap();
    private RemoteConnectionMap remote_conns = null;
    private Queue q = null;
    private PerfMonInterchangeInstance perf_instance;
    private boolean tracing_on = false;
    private IntegrationDriverManager integration_driver_manager = null;
    private boolean active_link_client_connected = false;
    private boolean active_link_server_connected = false;
    private Object active_link_connected_mutex = new Object();
    private ConnectionSelector connection_chooser;
    /**
     * Delay in milliseconds before retrying a connect-on-demand connection, taken from
     * belvidor.node.comms.reconnect_retry_delay with a default of 30000.
     */
    protected static final int RECONNECT_TIMEOUT = SystemProperties.getAsInt("belvidor.node.comms.reconnect_retry_delay",
            30000);

    /**
     * Used as timer echo data; when such a timer expires the sap is started again.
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
     * Carries the remote address that started a timer so that driver processing on expiry can run
     * with that address set on the thread.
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

    @Override
    public void processResyncCommand(IEndpoint ep) throws Exception {

        // While events cannot be processed, the command is not queued. The caller is asked to
        // resend it and an event is recorded.
        if (!canInterchangeProcessEvents()) {

            this.recordEvent(new NodeResyncCommandIgnored(new AContext[] { new EndpointContext(ep) }));

            ep.send("PLEASE RESUBMIT THIS COMMAND");
            return;
        }

        try {

            InterchangeConfiguration new_interchange_config = null;
            Map<String, NodeSapConfiguration> new_saps_config = null;
            RemoteConnectionMap new_remote_conns = null;
            boolean was_connected_to_remote = false;

            // Captured before any sap or connection is touched, so a disconnect caused by this
            // resync can be reported afterwards.
            was_connected_to_remote = this.isConnectedToRemoteNode();

            new_interchange_config = retrieveInterchangeConfiguration();

            new_saps_config = Collections.synchronizedMap(retrieveSapConfiguration());

            new_remote_conns = retrieveRemoteConnectionsConfiguration(new_saps_config);

            setupActiveLink(new_interchange_config);

            if (integration_driver_manager != null) {

                integration_driver_manager.processResync(new InterchangeIntegrationEnvironment(this),
                        new_interchange_config.getTranMgrSourceNodeName(), new_interchange_config.getTranMgrSinkNodeName());
            }

            /*
             * A sap can be modified, added or removed.
             */
            HashMap<String, NodeSapConfiguration> saps_to_create = new HashMap<String, NodeSapConfiguration>();
            // Insertion order is kept, so saps are closed in the order they appear in saps_config.
            LinkedHashSet<String> saps_closed = new LinkedHashSet<String>();

            /* Check saps to be modified, added or removed */
            NodeSapConfiguration orig_sap_config = null, new_sap_config = null;
            String sap_name = null;
            Set<String> sap_names = this.saps_config.keySet();

            for (Iterator<String> i = sap_names.iterator(); i.hasNext(); ) {
                sap_name = i.next();

                orig_sap_config = this.saps_config.get(sap_name);

                // A sap whose config is not equivalent is both closed and recreated. A sap with an
                // equivalent config stays open, but its performance counter is dropped when its
                // destination ID changed or was removed.
                if (new_saps_config.containsKey(sap_name)) {
                    new_sap_config = new_saps_config.get(sap_name);

                    if (!new_sap_config.equivalentTo(orig_sap_config)) {
                        saps_closed.add(sap_name);
                        saps_to_create.put(sap_name, new_sap_config);
                    } else {
                        // make sure destination ID is still valid

                        String new_destination_id = new_sap_config.getDestinationId();
                        String orig_destination_id = orig_sap_config.getDestinationId();

                        // Either condition means the old destination ID no longer applies. A
                        // null-to-value change also falls into the first branch, with a null old
                        // ID.
                        if (new_destination_id != null && !new_destination_id.equals(orig_destination_id)) // change of destination ID
                        {
                            // remove old counter
                            perf_instance.removeInterchangeSapInstance(orig_destination_id);
                        } else if (orig_destination_id != null && !orig_destination_id.equals(new_destination_id)) // removal of destination ID
                        {
                            // remove old counter
                            perf_instance.removeInterchangeSapInstance(orig_destination_id);
                        }
                    }
                } else {
                    saps_closed.add(sap_name);
                }
            }

            /* Close the modified or removed saps */
            Iterator<String> saps_closed_iter = saps_closed.iterator();
            Map.Entry<IEndpoint, RemoteConnection> dict_conn_entry = null;

            while (saps_closed_iter.hasNext()) {
                sap_name = saps_closed_iter.next();

                NodeSapConfiguration sap_config = this.saps_config.get(sap_name);
                String dest_id = null;

                if (sap_config != null) {
                    dest_id = sap_config.getDestinationId();

                    // remove counter for destination ID

                    perf_instance.removeInterchangeSapInstance(dest_id);
                }

                SapAndFactoryPair pair = this.dict_saps.remove(sap_name);

                // A sap listed as closed may have no entry in dict_saps when it was configured but
                // never created, so there is nothing to close.
                if (pair == null) {
                    continue; // sap hasn't been created
                }

                Sap sap = pair.sap;
                SSLManager.removeSSLContextContainer(sap);
                sap.close();
            }

            /* search creation requests */
            sap_names = new_saps_config.keySet();

            for (Iterator<String> i = sap_names.iterator(); i.hasNext(); ) {
                sap_name = i.next();

                // Only names absent from the old configuration are added here; modified saps were
                // already queued in the loop above.
                if (!this.saps_config.containsKey(sap_name)) {
                    new_sap_config = new_saps_config.get(sap_name);

                    saps_to_create.put(sap_name, new_sap_config);
                }
            }

            /*
             * Remove connections whose remote saps are closed; the disconnection is
             * handled further below.
             */
            RemoteConnection conn = null;

            // Connections are matched to closed saps by sap name. Each one is dropped from
            // dict_conn through the iterator, its active-connection count is lowered by one, and
            // it is taken out of remote_conns before being closed. The remote_conns removal must
            // happen here because the client-connection pass below walks remote_conns.
            for (Iterator<Map.Entry<IEndpoint, RemoteConnection>> i = this.dict_conn.iterator(); i.hasNext(); ) {
                dict_conn_entry = i.next();
                conn = dict_conn_entry.getValue();

                if (saps_closed.contains(conn.getSapName())) {
                    i.remove();

                    // remove counter for destination ID
                    perf_instance.decrementActiveRemoteConnectionCount(conn.getDestinationId(), 1);

                    this.remote_conns.remove(conn);

                    conn.close();
                }
            }

            createConfiguredSaps(saps_to_create);

            // do this after the above statement, so that if an exception is thrown due to the saps defintion, saps_config won't contain incorrect info
            setSapsConfig(new_saps_config);

            LinkedHashSet<RemoteConnection> saved_remote_conns = new LinkedHashSet<RemoteConnection>();

            /*
             * Copy the state of current client connections to their equivalents in the new
             * remote connection list
             * - Close and remove client connections which are not in the new remote
             * connection list
             * - Save connections that are neither client nor secure server connections
             */
            RemoteConnection orig_conn = null, new_conn;

            for (Iterator<RemoteConnection> i = this.remote_conns.getAll().iterator(); i.hasNext(); ) {
                orig_conn = i.next();

                // Client connections are rebuilt from new_remote_conns. Secure server connections
                // are neither carried over nor closed here. Every other connection is saved and
                // re-added below with its destination ID refreshed from the new sap config.
                if (orig_conn.isClientConnection()) {
                    boolean hijacked = false;

                    for (Iterator<RemoteConnection> j = new_remote_conns.getAll().iterator(); j.hasNext(); ) {
                        new_conn = j.next();

                        // Every equivalent entry in the new list receives the old state, not just
                        // the first. The old endpoint is remapped to the new connection object
                        // only while it is connected or connecting, so traffic on that endpoint
                        // reaches the new object.
                        if (new_conn.equivalentTo(orig_conn)) {
                            new_conn.copyState(orig_conn);

                            if (orig_conn.isConnectedOrBusyConnecting()) {
                                this.dict_conn.put(orig_conn.getEndpoint(), new_conn);
                            }

                            hijacked = true;
                        }
                    }

                    // A client connection with no equivalent in the new configuration is closed
                    // only if it was live; an idle one is simply left out of the new list.
                    if (!hijacked && orig_conn.isConnectedOrBusyConnecting()) {
                        dict_conn.remove(orig_conn.getEndpoint());
                        orig_conn.close();
                    }
                } else if (!orig_conn.isSecureServer())  // save all connections that aren't client or secure server
                {
                    saved_remote_conns.add(orig_conn);
                }
            }

            // add saved remote conns back to the new remote conns list
            RemoteConnection saved_remote_conn = null;
            Iterator<RemoteConnection> saved_remote_conns_iter = saved_remote_conns.iterator();

            while (saved_remote_conns_iter.hasNext()) {
                saved_remote_conn = saved_remote_conns_iter.next();

                // saps_config already holds the new configuration at this point. A saved
                // connection whose sap was removed gets a null destination ID.
                NodeSapConfiguration sap_config = this.saps_config.get(saved_remote_conn.getSapName());
                String dest_id = null;

                if (sap_config != null) {
                    dest_id = sap_config.getDestinationId();
                }

                saved_remote_conn.setDestinationId(dest_id);

                new_remote_conns.add(saved_remote_conn);
            }

            connection_chooser.refreshRemoteConnectionIds(new_remote_conns);

            this.remote_conns = new_remote_conns;

            // The disconnected-from-remote notification fires only on a transition from connected
            // to disconnected caused by this resync. "<ALL>" is passed because no single
            // connection is responsible.
            if (was_connected_to_remote && !this.isConnectedToRemoteNode()) {
                this.handleStateChangeToDisconnectedFromRemote(null, null, "<ALL>");
            }

            /*
             * Create the configured connections straight away when connected to tranmgr.
             */
            if (interchange_proxy.isConnectedToTranmgr() && !this.interchange_is_closed) {
                createConfiguredConnections(this.remote_conns);
            }

            closeKeys();

            // Sampled before the tranmgr saps are closed, so that closing them can be detected as
            // a loss of the tranmgr connection just below.
            boolean was_connected_to_tranmgr = interchange_proxy.isConnectedToTranmgr();

            /* Open or close source node sap */
            if (!new_interchange_config.isSourceConnectionConfigEquivalent(this.interchange_config)) {
                if (this.source_node_sap != null) {
                    SSLManager.removeSSLConfig(this.source_node_sap);
                    SSLManager.removeSSLContextContainer(this.source_node_sap);

                    this.source_node_sap.close();
                    this.source_node_endpoint = null;
                }

                // A port of 0 means no sap is opened for that side; the old one stays closed and
                // its field keeps the closed instance.
                if (new_interchange_config.getSourceNodePort() != 0) {
                    this.source_node_sap = super.createTranMgrSap(q, new_interchange_config, true);
                    this.source_node_sap.start();
                }
            }

            /* Open or close sink node sap */
            if (!new_interchange_config.isSinkConnectionConfigEquivalent(this.interchange_config)) {
                if (this.sink_node_sap != null) {
                    SSLManager.removeSSLConfig(this.sink_node_sap);
                    SSLManager.removeSSLContextContainer(this.sink_node_sap);

                    this.sink_node_sap.close();
                    this.sink_node_endpoint = null;
                }

                if (new_interchange_config.getSinkNodePort() != 0) {
                    this.sink_node_sap = super.createTranMgrSap(q, new_interchange_config, false);
                    this.sink_node_sap.start();
                }
            }

            if (was_connected_to_tranmgr && !interchange_proxy.isConnectedToTranmgr()) {
                processDisconnectedFromTranmgr(null);
            }

            // update views of existing data
            this.interchange_config = new_interchange_config;

            this.parseExtendedData();

            initSuspectConnectionDetection();

            this.driver.registerElectionContexts(this.interchange_proxy);

            startActiveLinkLeadershipElections();

            performAction(this.driver.processResyncCommand(interchange_proxy));

            ep.send("OK");
        } finally {
            updateConnectionStatus();
        }
    }

    @Override
    public void processTimerExpired(AInterchange.TimerUser timer_user) {

        if (!canInterchangeProcessEvents()) {
            return;
        }

        RemoteConnection conn = null;
        Object echo_data = timer_user.getEchoData();
        String timer_name = timer_user.getTimerName();

        try {
            // Connection timers are handled under the interchange lock. A timer for a connection
            // no longer in remote_conns, for example one removed by a resync, is ignored.
            if (echo_data != null && echo_data instanceof RemoteConnection) {
                synchronized (this) {
                    conn = (RemoteConnection) echo_data;

                    if (remote_conns.contains(conn)) {
                        // A connect-on-demand connection is torn down when its timer fires. It is
                        // reopened only if messages are still queued, and a reconnect timer of
                        // RECONNECT_TIMEOUT ms, 30000 by default, is armed in case that attempt
                        // fails.
                        if (conn.isConnectOnDemand()) {
                            if (conn.isConnectedOrBusyConnecting()) {
                                dict_conn.remove(conn.getEndpoint());

                                conn.close();
                            }

                            SendQueue send_queue = conn.getSendQueue();

                            if (!send_queue.isEmpty()) {
                                activateConnection(conn);
                                // start timer to reconnect again if the connection fails
                                conn.startReconnectTimer(RECONNECT_TIMEOUT);
                            }

                        } else if (!conn.isConnectedOrBusyConnecting()) {
                            activateConnection(conn);
                        }
                    }
                }
            } else if (echo_data instanceof SapAndFactoryPair) {
                ((SapAndFactoryPair) echo_data).sap.start();
            } else if (echo_data instanceof Sap && timer_name == RESET_SAP_CONNECTION
                    && (echo_data == this.source_node_sap || echo_data == this.sink_node_sap)) {
                ((Sap) echo_data).start();
            } else if (echo_data instanceof AInterchange && timer_name == "UpdateConnectionStatus") {
                // Re-arms a timer of the same name with the interchange as echo data, so this
                // branch runs again every 15000 ms for as long as the interchange can process
                // events; nothing here cancels it.
                new Timer(q, 15000L, new AInterchange.TimerUser(this, "UpdateConnectionStatus", this));
            } else {
                // Any timer not recognised above belongs to the driver. It is removed from
                // dict_timers by name and the timer count is lowered by one before the driver sees
                // the expiry.
                synchronized (this.dict_timers) {
                    this.dict_timers.remove(timer_user.getTimerName());

                    // remove timer count
                    perf_instance.decrementTimerCount(1);
                }

                this.recordEvent(new NodeDriverTimerExpired(new String[] { timer_user.getTimerName() }));

                String remote_connection_address = null;

                // Only the subclass TimerUser carries an originating address. Other timers pass
                // null and leave the thread's address unchanged.
                if (timer_user instanceof TimerUser) {
                    remote_connection_address = ((TimerUser) timer_user).getOriginatingRemoteAddress();
                    this.setRemoteConnectionAddressOnThread(remote_connection_address);
                }

                this.processTimerExpired(timer_user.getTimerName(), timer_user.getEchoData(), remote_connection_address);
            }
        } catch (Throwable e) {
            logEventNotProcessed(timer_user, e);
        } finally {
            updateConnectionStatus();
        }
    }

    /**
     * Handle trace commands via the interchange endpoint.
     */
    @Override
    public void processTraceCommand(String[] params, IEndpoint ep) throws Exception {

        if (!canInterchangeProcessEvents()) {
            ep.send("PLEASE RESUBMIT THIS COMMAND");
            return;
        }

        // params[0] is read without a length check, so an empty params array throws. Commands
        // claimed by the integration pipeline bypass the standard trace handling and the
        // connection-status update.
        if (this.integration_driver_manager != null && this.integration_driver_manager.isCommandForPipeline(params[0])) {
            this.integration_driver_manager.processTraceIntegrationCommand(params, ep, new InterchangeIntegrationEnvironment(this));
            return;
        }

        try {
            if (params[0].equalsIgnoreCase("ON")) {
                AContext[] trace_on_context = new AContext[] { new EndpointContext(ep) };

                TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived(trace_on_context, new String[] { "TRACE_" + this.getName() + "_ON" });
                this.recordEvent(trace_on_event);

                tracing_on = true;

                if (this.integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        if (this.integration_driver_manager.source_pipeline_start != null) {
                            this.integration_driver_manager.source_pipeline_start.enableTrace(true);
                        }

                        if (this.integration_driver_manager.sink_pipeline_start != null) {
                            this.integration_driver_manager.sink_pipeline_start.enableTrace(true);
                        }

                        this.integration_driver_manager.trace_integration_pipeline = true;
                    }
                }

                StringJoiner joiner = new StringJoiner(System.lineSeparator());
                joiner.add("OK");

                // Scribe output is appended only for non-collated endpoints, one line each after
                // "OK".
                if (!(ep instanceof CollatedEndpoint)) {
                    trace_on_event.getReturnedScribeData().forEach(s -> joiner.add(s));
                }

                ep.send(joiner.toString());

            } else if (params[0].equalsIgnoreCase("OFF")) {
                AContext[] trace_off_context = new AContext[] { new EndpointContext(ep) };

                this.recordEvent(new TraceOffCommandReceived(trace_off_context, new String[] { "TRACE_" + this.getName() + "_OFF" }));

                tracing_on = false;

                if (this.integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        if (this.integration_driver_manager.source_pipeline_start != null) {
                            this.integration_driver_manager.source_pipeline_start.disableTrace(true);
                        }

                        if (this.integration_driver_manager.sink_pipeline_start != null) {
                            this.integration_driver_manager.sink_pipeline_start.disableTrace(true);
                        }

                        this.integration_driver_manager.trace_integration_pipeline = false;
                    }
                }

                ep.send("OK");
            } else if (params[0].equalsIgnoreCase("CLEAR")) {
                AContext[] trace_clear_context = new AContext[] { new EndpointContext(ep) };

                this.recordEvent(new TraceClearCommandReceived(trace_clear_context, new String[] { "TRACE_" + this.getName() + "_CLEAR" }));

                ep.send("OK");
            } else if (params[0].equalsIgnoreCase("NEW")) {
                AContext[] trace_new_context = new AContext[] { new EndpointContext(ep) };

                this.recordEvent(new TraceNewCommandReceived(trace_new_context, new String[] { "TRACE_" + this.getName() + "_NEW" }));

                ep.send("OK");
            } else if (params[0].equalsIgnoreCase("?")) {
                AContext[] trace_status_context = new AContext[] { new EndpointContext(ep) };

                TraceStatusCommandReceived trace_status_command = new TraceStatusCommandReceived(trace_status_context);
                this.recordEvent(trace_status_command);

                StringJoiner joiner = new StringJoiner(System.lineSeparator());
                // The first line of the reply is the interchange's own trace flag. The pipeline
                // trace flag is not reported.
                joiner.add(this.tracing_on ? "ON" : "OFF");

                if (!(ep instanceof CollatedEndpoint)) {
                    trace_status_command.getReturnedScribeData().forEach(s -> joiner.add(s));
                }

                ep.send(joiner.toString());

            } else {
                ep.send("UNKNOWN PARAMETER");
            }
        } finally {
            updateConnectionStatus();
        }
    }

    @Override
    public void processUserEvent(Object user_ref) throws Exception {

        if (!canInterchangeProcessEvents()) {
            return;
        }

        // The driver is called before any pipeline translation. The remote address is taken from
        // the processing thread only when it is an InterchangeProcessor; otherwise null is passed.
        Action action = driver.processUserEvent(interchange_proxy, user_ref);
        String remote_connection_address = null;
        Thread thread = Thread.currentThread();

        if (this.integration_driver_manager != null) {
            if (this.integration_driver_manager.hasPipeline()) {
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);
            }
        }

        if (thread instanceof InterchangeProcessor) {
            InterchangeProcessor ip = (InterchangeProcessor) thread;

            remote_connection_address = ip.getRemoteConnectionAddress();
        }

        this.performAction(action, remote_connection_address);
    }

    @Override
    protected void processIntegrationUserEvent(IntegrationEvent event) throws Exception {

        if (!canInterchangeProcessEvents()) {
            return;
        }

        String remote_connection_address = event.getRemoteConnectionAddress();
        // The address and switch key are set on the thread before the pipeline runs, so actions it
        // produces can be tied to the originating request.
        this.setRemoteConnectionAddressOnThread(remote_connection_address);

        String originating_req_switch_key = event.getOriginatingRequestSwitchKey();
        this.setOriginatingRequestSwitchKeyOnThread(originating_req_switch_key);

        Action action = null;

        if (this.integration_driver_manager != null) {
            if (this.integration_driver_manager.hasPipeline()) {
                action = this.integration_driver_manager.processUserEvent(event, new InterchangeIntegrationEnvironment(this));
                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, true);

                // A null translated action is skipped silently. Without a pipeline this event
                // produces no action at all.
                if (action != null) {
                    performAction(action,
                            event.getRemoteConnectionAddress(),
                            originating_req_switch_key);
                }
            }
        }
    }

    @Override
    public String processVersionCommand() throws Exception {

        if (!canInterchangeProcessEvents()) {
            return "PLEASE RESUBMIT THIS COMMAND";
        }

        try {
            return driver.processVersionCommand(interchange_proxy);
        } finally {
            updateConnectionStatus();
        }
    }

    @Override
    public void processActiveActivePartnerConnected(ActiveLinkEvent.ActiveLinkConnected event) throws Exception {

        synchronized (active_link_connected_mutex) {
            // The driver is told of a partner connection only on the transition to both the client
            // and the server links being up. A repeated connect event, or only one link up,
            // produces no action.
            boolean was_already_connected = this.active_link_client_connected && this.active_link_server_connected;

            if (event.isClientLink()) {
                this.active_link_client_connected = true;
            } else {
                this.active_link_server_connected = true;
            }

            // if was_already_connected = true, no action taken

            if (!was_already_connected && this.active_link_client_connected && this.active_link_server_connected) {
                Action action = this.driver.processActiveActivePartnerConnected(this.interchange_proxy);

                if (integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        Action pipeline_action = this.integration_driver_manager.processActiveActivePartnerConnected(new InterchangeIntegrationEnvironment(this));

                        ActionTranslator translator = new ActionTranslator();
                        // Driver and pipeline actions are translated separately, the pipeline one
                        // with true, before being merged into one action.
                        action = translator.translateAction(action, false);

                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true);

                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }
                }
                this.performAction(action);
            }
        }
    }

    @Override
    public void processActiveActivePartnerDisconnected(ActiveLinkEvent.ActiveLinkDisconnected event) throws Exception {

        synchronized (active_link_connected_mutex) {
            // The disconnect notice fires only when both links were up before this event. A second
            // link dropping afterwards produces no further notice.
            boolean was_already_disconnected = !(this.active_link_client_connected && this.active_link_server_connected);

            if (event.isClientLink()) {
                this.active_link_client_connected = false;
            } else {
                this.active_link_server_connected = false;
            }

            // if was_already_disconnected = true, no action taken

            if (!was_already_disconnected) {
                Action action = this.driver.processActiveActivePartnerDisconnected(this.interchange_proxy);

                if (integration_driver_manager != null) {
                    if (this.integration_driver_manager.hasPipeline()) {
                        Action pipeline_action = this.integration_driver_manager.processActiveActivePartnerDisconnected(new InterchangeIntegrationEnvironment(this));

                        ActionTranslator translator = new ActionTranslator();
                        action = translator.translateAction(action, false);

                        translator = new ActionTranslator();
                        pipeline_action = translator.translateAction(pipeline_action, true);

                        action = IntegrationDriverManager.mergeActions(action, pipeline_action);
                    }
                }

                this.performAction(action);
            }
        }
    }

    @Override
    public void processActiveActiveOnlineMsgFromPartner(ActiveLinkEvent.OnlineRequestMessage event) throws Exception {
        // Both the raw message data version of the ActiveActiveMessage and the Java object version are provided in the event
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();

        // The driver receives a message built from both the raw bytes and the SDK object; the
        // pipeline gets those originals directly.
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);

        Action action = this.driver.processActiveActiveOnlineMsgFromPartner(this.interchange_proxy, aa_msg);

        if (this.integration_driver_manager != null) {
            if (this.integration_driver_manager.hasPipeline()) {
                Action pipeline_action = this.integration_driver_manager.processActiveActiveOnlineMsgFromPartner(new InterchangeIntegrationEnvironment(this),
                        sdk_aa_msg_data, sdk_aa_msg, null);

                ActionTranslator translator = new ActionTranslator();
                action = translator.translateAction(action, false);

                translator = new ActionTranslator();
                pipeline_action = translator.translateAction(pipeline_action, true);

                action = IntegrationDriverManager.mergeActions(action, pipeline_action);
            }
        }

        if (action != null) {
            this.performAction(action);
        } else {
            // A partner message that yields no action from either the driver or the pipeline is
            // reported as unsupported.
            throw new XNodeUnsupportedMsgFromActiveActivePartner();
        }
    }

}
