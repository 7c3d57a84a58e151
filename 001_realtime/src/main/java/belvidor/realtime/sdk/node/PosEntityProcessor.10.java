package belvidor.realtime.sdk.node;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Stack;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationActivated;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationDeactivated;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.QueueOrderingGateway;
import belvidor.realtime.sdk.util.Timing;

public class PosEntityProcessor extends AppProcessor {


    // Time of the last forced connection status update.
    private static long conn_status_last_force_updated = 0;

    private static String interchange_name;

    protected static class PEPConfig {
        String               default_source_node;
        int                  support_team;
        String               user_parameters;
    }

    private static PEPConfig config;

    private class TimerUser {

        private String pos_entity_id;
        private Integer participant_id;
        private String timer_name;
        private Object echo_data;

        public TimerUser(String pos_entity_id, Integer participant_id, String timer_name, Object echo_data) {
            this.pos_entity_id = pos_entity_id;
            this.participant_id = participant_id;
            this.timer_name = timer_name;
            this.echo_data = echo_data;
        }

        public final String getPosEntityId() {
            return pos_entity_id;
        }
        public final Integer getParticipantId() {
            return participant_id;
        }
        public final String getTimerName() {
            return timer_name;
        }
        public final Object getEchoData() {
            return echo_data;
        }

        public final void putPosEntityId(String pos_entity_id) {
            this.pos_entity_id = pos_entity_id;
        }
        public final void putParticipantId(Integer participant_id) {
            this.participant_id = participant_id;
        }
        public final void putTimerName(String timer_name) {
            this.timer_name = timer_name;
        }
        public final void putEchoData(Object echo_data) {
            this.echo_data = echo_data;
        }

        /**
         * A participant id of null yields a plain PosEntityId, and a null entity id yields null.
         */
        public PosEntityId getPosEntityIdObject() {
            return PosEntityProcessor.createPosEntityId(pos_entity_id, participant_id);
        }
        public String toString() {
            String echo_data_class_name = "null";
            String echo_data_str = "null";
            if (echo_data != null) {
                echo_data_class_name = echo_data.getClass().getName();
                echo_data_str = echo_data.toString();
                // Echo data text is cut to 20 characters to keep log lines short.
                if (echo_data_str.length() > 20) {
                    echo_data_str = echo_data_str.substring(0, 20);
                }
            }

            return "TimerUser[" + timer_name + "/" + echo_data_class_name + "/" + echo_data_str + "]";
        }
    }


    // Make connections in and out.

    private static class SapAndFactoryPair {
        public SapAndFactoryPair (Sap sap, ASapFactory factory, NodeSapConfiguration sap_config) {
            this.sap = sap;
            this.factory = factory;
            this.sap_config = sap_config;
        }
        public ASapFactory factory;
        public Sap sap;
        public NodeSapConfiguration sap_config;
    }


    private static Hashtable<String, SapAndFactoryPair> saps = new Hashtable<String, SapAndFactoryPair>();


    // Track connections into SAPs.

    private class EndpointInformation {
        public EndpointInformation(Sap sap) {
            associated_pos_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));
            prev_associated_pos_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));
            connection_established = new DateTime();
            this.sap = sap;
        }
        public DateTime connection_established;
        public Set<PosEntityId> associated_pos_entities;
        public Set<PosEntityId> prev_associated_pos_entities;
        public Sap sap;
        public PosEntityId connection_disconnected_by = null;

        public String toString() {
            // The two null checks return early. A null previous set discards the current-entity
            // text already built.
            if (associated_pos_entities == null) {
                return "[No associated entities]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("\r\n");
            sb.append("   ConnectTime: " + connection_established.get("MMM dd HH'h'mm:ss.SSS") + "\r\n");      // NO I18N
            sb.append("   " + associated_pos_entities.size() + " Associated Entities:\r\n");     // NO I18N

            for (PosEntityId associated_pos_entity_id : associated_pos_entities) {
                sb.append("      [" + associated_pos_entity_id + "]");
                sb.append("\r\n");
            }

            if (prev_associated_pos_entities == null) {
                return "[No previously associated entities]";
            }
            sb.append("   " + prev_associated_pos_entities.size() + " Previously Associated Entities:\r\n");     // NO I18N

            for (PosEntityId prev_associated_pos_entity_id : prev_associated_pos_entities) {
                sb.append("      [" + prev_associated_pos_entity_id + "]");
                sb.append("\r\n");
            }

            return sb.toString();
        }
    }

    private class EntityConnectionStack {
        private Stack<IEndpoint> endpoints = new Stack<IEndpoint>();
        private int maximum_size;

        public EntityConnectionStack(int maximum_size) {
            this.maximum_size = maximum_size;
        }

        /**
         * Re-adding an endpoint moves it to the top instead of duplicating it. When the stack
         * grows past maximum_size, the oldest entry at the bottom is dropped. For example, with a
         * maximum of 2, adding A, B, C leaves B, C.
         */
        public synchronized void addEndpoint(IEndpoint endpoint) {
            endpoints.removeElement(endpoint);

            endpoints.push(endpoint);
            if (size() > maximum_size) {
                endpoints.removeElementAt(0);
            }
        }

        /**
         * Not synchronized. Enumerating while another thread adds or removes endpoints gives no
         * consistent view.
         */
        public Enumeration<IEndpoint> elements() {
            return endpoints.elements();
        }

        public synchronized IEndpoint getCurrentEndpoint() {
            if (endpoints.empty()) {
                return null;
            }
            return endpoints.peek();
        }

        /**
         * Returns the endpoint just below the top. An empty stack is not handled here: index -2
         * throws, so callers must ensure at least one entry exists.
         */
        public synchronized IEndpoint getPreviousEndpoint() {
            if (endpoints.size() == 1) {
                return null;
            }
            return endpoints.elementAt(endpoints.size() - 2);
        }

        public synchronized IEndpoint removeCurrentEndpoint() {
            if (endpoints.empty()) {
                return null;
            }
            return endpoints.pop();
        }

        /**
         * Not synchronized, unlike addEndpoint and the accessors.
         */
        public void removeEndpoint(IEndpoint endpoint) {
            endpoints.removeElement(endpoint);
        }

        public void removeEndpoints(Set<IEndpoint> ep_set) {
            for (IEndpoint ep: ep_set) {
                removeEndpoint(ep);
            }
        }

        public boolean hasMoreEndpoints() {
            return (endpoints.empty() == false);
        }

        public int size() {
            return endpoints.size();
        }

        public String toString() {
            StringBuffer s = new StringBuffer();

            for (int i = 0; i < size(); i++) {
                s.append(endpoints.elementAt(i).getRemoteAddress());
                if (i != size() - 1) {
                    s.append(", ");
                }
            }

            return s.toString();
        }
    }


    private static Object queue_regulation_mutex = new Object();

    private static class PosEntityQueueOrderingGateway extends QueueOrderingGateway {
        private static final String STATUS_UPDATE_EVENT_ID = "___##STATUS_UPDATE_EVENT_ID$$"; // NO I18N
        private static final String UNIQUE_GLOBAL_ID_PREFIX = "___##UNIQUE_GLOBAL_ID$$"; // NO I18N

        public PosEntityQueueOrderingGateway() {
            super(App.getQueue());
        }

        /**
         * A null id is passed, so this entry carries no ordering key.
         */
        public void enter() {
            super.enter(null);
        }

        /**
         * All status update events share one fixed id, which orders them with respect to each
         * other.
         */
        public synchronized void enterForStatusUpdateEvent() {
            super.enter(STATUS_UPDATE_EVENT_ID);
        }

        private static long unique_global_id_suffix = 0;
        /**
         * Each call gets a distinct ordering id, so entries made this way are never grouped with
         * one another. The suffix wraps to 0 after Long.MAX_VALUE instead of overflowing to a
         * negative value.
         */
        public synchronized void enterWithUniqueGlobalId() {
            String unique_id = UNIQUE_GLOBAL_ID_PREFIX + unique_global_id_suffix;
            if (unique_global_id_suffix == Long.MAX_VALUE) {
                unique_global_id_suffix = 0;
            } else {
                unique_global_id_suffix++;
            }

            super.enter(unique_id);
        }
    }


    private static boolean is_trace_debug_info_enabled;
    private static int nr_of_disconnected_source_nodes = 0;
    private static Hashtable<String,Integer> db_sap_active_connections = new Hashtable<String, Integer>();


    // Current processing and a place to stash it.

    private APosEntity current_pos_entity = null;
    private PosEntityId current_pos_entity_id = null;
    private TerminalInfo current_terminal_info = null;
    private SourceNodeInfo current_source_node_info = null;
    private PosEntityProcessorIntegrationEnvironment current_pep_int_env = null;


    private static TerminalStateManager term_state_manager = null;


    // All participants.

    static ParticipantCfgManager participant_cfg_mgr = null;


    // Trace properties.

    static boolean should_trace_by_default = false;
    private static boolean trace_app;
    private static int max_trace_all_entities;


    private static boolean should_activate_integration_tracing = false;


    private static int upstream_connectivity_loss_option;
    private static String upstream_loss_action_descr;


    /**
     * Each subdirectory of the Terminals trace directory is treated as one entity trace with no
     * participant. It is cleared, then its directory is removed. delete() only succeeds on an
     * empty directory, and its result is ignored. Returns the number of entities cleared.
     */
    private int cleanAllExistingTerminalTraces(IEndpoint ep) {
        int nr_terminals = 0;

        String trace_dir = getTraceDirectory();

        File terminals_trace_dir = new File(Shell.joinPaths(trace_dir, "Terminals"));

        if (terminals_trace_dir.isDirectory()) {
            // listFiles() can return null on an I/O error even for a directory, in which case the
            // loop below throws.
            File[] pos_entity_files = terminals_trace_dir.listFiles();

            for (int i = 0; i < pos_entity_files.length; i++) {
                File pos_entity_file = pos_entity_files[i];

                if (pos_entity_file.isDirectory()) {
                    PosEntityId pos_entity_id = createPosEntityId(pos_entity_file.getName(), null);
                    clearTerminalTrace(pos_entity_id, ep);
                    nr_terminals++;
                    pos_entity_file.delete();
                }
            }
        }

        return nr_terminals;
    }

    private int cleanAllExistingParticipantTerminalTraces(IEndpoint ep) {
        int nr_terminals = 0;

        String trace_dir = getTraceDirectory();

        File terminals_trace_dir = new File(Shell.joinPaths(trace_dir, "Terminals", "Participants"));

        if (terminals_trace_dir.isDirectory()) {
            File[] participant_files = terminals_trace_dir.listFiles();

            for (int i = 0; i < participant_files.length; i++) {
                File participant_file = participant_files[i];

                String participant_name = participant_file.getName();
                nr_terminals += cleanParticipantTerminalTraces(participant_name, ep);
            }
        }

        return nr_terminals;
    }

    /**
     * Traces are only cleared when the directory name maps to a known participant or is the
     * "Unknown Participant" folder, which gets a null participant id. The participant directory
     * delete is attempted either way.
     */
    private int cleanParticipantTerminalTraces(String participant_name, IEndpoint ep) {
        int nr_terminals = 0;

        String trace_dir = getTraceDirectory();

        File participant_trace_dir = new File(Shell.joinPaths(trace_dir, "Terminals", "Participants", participant_name)); // NO I18N

        if (participant_trace_dir.isDirectory()) {

            Integer participant_id = participant_cfg_mgr.getParticipantId(participant_name);
            if (participant_id != null || "Unknown Participant".equalsIgnoreCase(participant_name)) {

                File[] pos_entity_files = participant_trace_dir.listFiles();

                for (int j = 0; j < pos_entity_files.length; j++) {
                    File pos_entity_file = pos_entity_files[j];

                    if (pos_entity_file.isDirectory()) {
                        String pos_entity = pos_entity_file.getName();
                        PosEntityId pos_entity_id = createPosEntityId(pos_entity, participant_id);

                        clearTerminalTrace(pos_entity_id, ep);
                        nr_terminals++;
                        pos_entity_file.delete();
                    }
                }
            }

            participant_trace_dir.delete();
        }

        return nr_terminals;
    }

    private void startNewTerminalTrace(PosEntityId pos_entity_id, IEndpoint ep) {
        String trace_cmd = getTraceCmdString(pos_entity_id, "NEW");

        // The trace event always carries the entity context. The endpoint context is added only
        // when an endpoint is known.
        AEventRecord event = new TraceNewCommandReceived(new AContext[] {pos_entity_id.getPosEntityIdContext()}, new String[] {trace_cmd});
        if (ep != null) {
            event.addContext(new EndpointContext(ep));
        }
        recordEvent(event);
    }

    /**
     * True only while no source node is counted as disconnected.
     */
    private static boolean isFullyConnectedToTranMgr() {
        return nr_of_disconnected_source_nodes == 0;
    }

    // Writes the SAP connection counts to the database when they change, and for all SAPs at least once a minute.
    private static synchronized void updateConnectionStatus() {
        try {
            long current_time = Timing.timeMillis();
            boolean force_update = false;
            // Once more than 60 seconds have passed since the last forced write, every SAP is
            // written regardless of change. The timestamp is shared across calls, so only one call
            // per minute forces.
            if (current_time - conn_status_last_force_updated > 60000L) {
                conn_status_last_force_updated = current_time;
                force_update = true;
            }

            for (SapAndFactoryPair sap_fact_pair : saps.values()) {
                String sap_name = sap_fact_pair.sap.getDescription();
                int current_active_conns = sap_fact_pair.sap.nrEndpoints();
                // -1 never matches a real endpoint count, so a SAP not yet recorded is always
                // written on first sight.
                int previous_active_conns = -1;
                Integer sap_active_conns = db_sap_active_connections.get(sap_name);
                if (sap_active_conns != null) {
                    previous_active_conns = sap_active_conns;
                }
                if (!force_update && current_active_conns == previous_active_conns) {
                    continue;
                }
                // The cache is updated before the database call, so a failed write is not retried
                // until the count changes again or the next forced update. An SQLException from
                // one SAP also skips the remaining SAPs in this pass.
                db_sap_active_connections.put(sap_name, current_active_conns);
                updateConnectionStatusForSap(sap_name);
            }
        } catch (SQLException e) {
            EventRecorder.recordEvent(e);
        }
    }

    private static final synchronized void updateConnectionStatusForSap(String sap_name) throws SQLException {
        if (sap_name == null) {
            return;
        }

        String query = "{call node_update_sap_conn_status(?,?,?)}";
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);
            stmt.setString(1, interchange_name);
            stmt.setString(2, sap_name);
            // Relies on the caller having just put this SAP's count into
            // db_sap_active_connections. Otherwise unboxing a missing entry throws
            // NullPointerException.
            stmt.setInt(3, db_sap_active_connections.get(sap_name).intValue());
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }


    /**
     * Negative configured values are clamped to 0, and a high threshold of 0 turns queue
     * regulation off entirely (see isQueueRegulationActive).
     */
    private static final int NODE_QUEUE_HIGH_THRESHOLD = Math.max(0, SystemProperties.getAsInt("belvidor.node.queue.threshold", 250));
    private static final int NODE_QUEUE_LOW_THRESHOLD;
    static {
        // Low threshold defaults to 90% of the high one, rounded. With the default high of 250
        // this gives 225, so regulation switches on above 250 and off only once the queue falls to
        // 225 or below. The gap stops it toggling on every message.
        int default_threshold = Math.round(NODE_QUEUE_HIGH_THRESHOLD * 0.9f);
        NODE_QUEUE_LOW_THRESHOLD = Math.max(0, SystemProperties.getAsInt("belvidor.node.queue.low_threshold", default_threshold));
    }

    private static boolean queue_regulation_active = false;

    /**
     * Messages are only ever discarded while queue regulation is active, and the entity decides
     * which ones to drop.
     */
    protected boolean shouldDiscardMsgFromRemote(APosEntity pos_entity, IMessage msg) {
        if (isQueueRegulationActive()) {
            return pos_entity.shouldDiscardMsgFromRemote(msg, current_source_node_info);
        }
        return false;
    }

    protected boolean shouldDiscardMsgFromTranMgr(APosEntity pos_entity, Iso8583Post msg) {
        if (isQueueRegulationActive()) {
            return pos_entity.shouldDiscardMsgFromTranMgr(msg, current_source_node_info);
        }
        return false;
    }

    /**
     * Hysteresis check. Regulation activates when the queue exceeds the high threshold and
     * deactivates when it drops to the low threshold or below. An event is recorded only on each
     * transition, not on every call. The queue size is read outside the mutex, so it may be
     * slightly stale by the time it is compared.
     */
    private boolean isQueueRegulationActive() {
        if (NODE_QUEUE_HIGH_THRESHOLD > 0) {
            int q_size = App.getQueue().size();

            synchronized (queue_regulation_mutex) {
                if (queue_regulation_active) {
                    if (q_size <= NODE_QUEUE_LOW_THRESHOLD) {
                        EventRecorder.recordEvent( new NodeQueueRegulationDeactivated(new AContext[] {app_context}, new String[] { String.valueOf(NODE_QUEUE_LOW_THRESHOLD) } ) );
                        queue_regulation_active = false;
                    }
                } else {
                    if (q_size > NODE_QUEUE_HIGH_THRESHOLD) {
                        EventRecorder.recordEvent( new NodeQueueRegulationActivated(new AContext[] {app_context}, new String[] {
                                String.valueOf(q_size),
                                String.valueOf(NODE_QUEUE_HIGH_THRESHOLD),
                                String.valueOf(NODE_QUEUE_LOW_THRESHOLD)
                        } ) );
                        queue_regulation_active = true;
                    }
                }
            }
        }

        // Read outside the mutex, so a concurrent transition may not be seen by this call.
        return queue_regulation_active;
    }

    protected PEPConfig getPosEntityProcessorConfig() {
        return config;
    }

    protected APosEntity getCurrentPosEntity() {
        return current_pos_entity;
    }

    PosEntityId getCurrentPosEntityId() {
        return current_pos_entity_id;
    }

    TerminalInfo getCurrentTerminalInfo() {
        return current_terminal_info;
    }

    SourceNodeInfo getCurrentSourceNode() {
        return current_source_node_info;
    }

    PosEntityProcessorIntegrationEnvironment getCurrentIntegrationEnv() {
        return current_pep_int_env;
    }

    void setCurrentIntegrationEnv(PosEntityProcessorIntegrationEnvironment pep_int_env) {
        this.current_pep_int_env = pep_int_env;
    }

    private static void loadSystemProperties() {
        // Startup tracing turns on default tracing, application tracing and integration tracing
        // together.
        if (SystemProperties.shouldEnableTracingAtStartup()) {
            should_trace_by_default = true;
            trace_app = true;
            should_activate_integration_tracing = should_trace_by_default;
        }

        max_trace_all_entities = SystemProperties.getMaxEntitiesToTrace();

        is_trace_debug_info_enabled = SystemProperties.getPosEntityDebugInfo();

        upstream_connectivity_loss_option = SystemProperties.getUpstreamConnectivityLossOption();
        // Option 1 discards messages, option 2 disconnects the sending terminals, and any other
        // value disconnects all of the node's terminals. In each case only the description is
        // chosen here.
        switch (upstream_connectivity_loss_option) {
        case 1:
            upstream_loss_action_descr =
                "Incoming messages from terminals for this node will be discarded or else the terminal driver will take custom action."; // NO I18N
            break;
        case 2:
            upstream_loss_action_descr =
                "Incoming messages from terminals for this node will cause those terminals to be disconnected or else the terminal driver will take custom action."; // NO I18N
            break;
        default:
            upstream_loss_action_descr =
                "All terminals associated with the node will be disconnected and new connections will be dropped when messages are received that are destined for this node"; // NO I18N
            break;
        }
    }

    private static String getTraceCmdString(PosEntityId pos_entity_id, String operation) {
        String trace_cmd = "TRACE_"; // NO I18N
        // We only use the Participant information if we are in a multi-tenant environment...
        if (SystemProperties.isMultiTenantEnvironment()) {
            Integer participant_id = null;
            String participant_name = null;
            // A plain PosEntityId leaves the participant name null, so the command then contains
            // "PARTICIPANT:null_".
            if (pos_entity_id instanceof ParticipantPosEntityId) {
                participant_id = ((ParticipantPosEntityId)pos_entity_id).getParticipantId();
                participant_name = participant_cfg_mgr.getParticipantName(participant_id);
                if (participant_name == null) {
                    participant_name = "Participant ID " + participant_id; // NO I18N
                }
            }

            trace_cmd += "PARTICIPANT:" + participant_name + "_";  // NO I18N
        }

        // Example outside multi-tenant mode: id T1 with operation NEW gives TRACE_T1_NEW.
        trace_cmd += pos_entity_id.getId() + "_" + operation; // NO I18N
        return trace_cmd;
    }

    /**
     * Null entity id gives null, no participant gives a plain PosEntityId, otherwise a
     * participant-scoped id.
     */
    static PosEntityId createPosEntityId(String pos_entity_id, Integer participant_id) {
        if (pos_entity_id == null) {
            return null;
        } else if (participant_id == null) {
            return new PosEntityId(pos_entity_id);
        } else {
            return new ParticipantPosEntityId(pos_entity_id, participant_id);
        }
    }

    static PosEntityId createPosEntityId(TerminalInfo term_info) {
        if (term_info == null) {
            return null;
        }

        Integer participant_id = null;
        // A negative participant id on the terminal means no participant, so a plain PosEntityId
        // is built.
        if (term_info.getParticipantId() >= 0) {
            participant_id = term_info.getParticipantId();
        }
        return createPosEntityId(term_info.getId(), participant_id);
    }

    /**
     * Only message, online timeout and store-and-forward aborted events carry a message. For all
     * other events, and when the message is absent, null is returned.
     */
    private byte[] getActiveActiveMsgEventData(ActiveLinkEvent event) {
        byte[] data = null;
        ActiveActiveMessage message = null;

        if (event instanceof ActiveLinkEvent.AMessageEvent) {
            message = ((ActiveLinkEvent.AMessageEvent)event).getLinkMessage();
        } else if (event instanceof ActiveLinkEvent.OnlineRequestTimeout) {
            message = ((ActiveLinkEvent.OnlineRequestTimeout)event).getOriginalMessage();
        } else if (event instanceof ActiveLinkEvent.StoreAndForwardMessageAborted) {
            message = ((ActiveLinkEvent.StoreAndForwardMessageAborted)event).getOriginalMessage();
        }

        if (message != null) {
            data = message.getBinaryData();
        }

        return data;
    }

    static TerminalStateManager getTerminalStateManager() {
        return term_state_manager;
    }


    private static ApplicationContext app_context = null;
}
