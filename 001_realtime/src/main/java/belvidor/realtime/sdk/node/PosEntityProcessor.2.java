package belvidor.realtime.sdk.node;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkConfigManager;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.Command;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLCfgManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XBelvidor;

public class PosEntityProcessor extends AppProcessor
{
    private static String interchange_name = null;

    private static Hashtable<String, NodeSapConfiguration> saps_config = null;

    private static PosEntityQueueOrderingGateway queue_ordering_gateway = null;

    private static ParticipantPerfProxyManager particpant_perf_proxy_manager;

    private static ApplicationContext app_context = null;
    private static Hashtable<String, SourceNodeInfo> source_nodes = new Hashtable<String, SourceNodeInfo>();
    private static Hashtable<String, Integer> source_nodes_to_participants = 
                                                    new Hashtable<String, Integer>();

    private static ParticipantIntegrationDriverManager integration_driver_manager = null;

    private static PEPConfig config;

    static ParticipantCfgManager participant_cfg_mgr = null;
    private static CryptoCfgManager    crypto_cfg_manager = null;
    private static SSLCfgManager ssl_cfg_mgr = null;
    private static ActiveLinkConfigManager active_link_mgr = null;
    private static ActiveLink active_link = null;
    private        static boolean active_link_client_connected = false;
    private        static boolean active_link_server_connected = false;
    private        static Object active_link_connected_mutex = new Object();

    private APosEntity current_pos_entity = null;
    private TerminalInfo current_terminal_info = null;
    private SourceNodeInfo current_source_node_info  = null;

    // =================================================
    //
    // I N T E R N A L  C L A S S E S
    //
    // =================================================

    private class NoEndpointForPosEntityEvent
    {
        private String pos_entity_id = null;
        private Integer participant_id = null;
        private IMessage  msg = null;

        public NoEndpointForPosEntityEvent(String pos_entity_id, Integer participant_id, IMessage msg)
        {
            this.pos_entity_id = pos_entity_id;
            this.participant_id = participant_id;
            this.msg = msg;
        }
        public String getPosEntityId()
        {
            return this.pos_entity_id;
        }
        public Integer getParticipantId()
        {
            return this.participant_id;
        }
        public IMessage getMessage()
        {
            return msg;
        }
        public PosEntityId getPosEntityIdObject()
        {
            return PosEntityProcessor.createPosEntityId(pos_entity_id, participant_id);
        }
    }
    
    private class ActiveActivePartnerNotConnectedEvent
    {
        private ActiveActiveMessage msg = null;

        public ActiveActivePartnerNotConnectedEvent(ActiveActiveMessage msg)
        {
            this.msg = msg;
        }

        public ActiveActiveMessage getMessage()
        {
            return msg;
        }
    }

    static class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
    {
        public void notifyElectedLeader(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedLeader(new AContext[]{new ApplicationContext(App.getName())},
                    new Object[]{election_context}));
        }

        public void notifyElectedFollower(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedFollower(new AContext[]{new ApplicationContext(App.getName())},
                    new Object[]{election_context}));
        }
    }

    // =================================================
    //
    // A P P L I C A T I O N  C L A S S
    //
    // =================================================

    /**
     * Get the configuration for all the participants of the given interchange.
     */
    private static Hashtable<Integer, SourceNodeInfo> retrieveParticipantConfiguration(Hashtable<String, SourceNodeInfo> src_nodes) throws Exception
    {
        // Reads the participant-to-node mapping for this interchange. Each node name returned must
        // be a key of src_nodes.
        Connection cn          = null;
        CallableStatement stmt = null;
        ResultSet rs           = null;

        Hashtable<Integer, SourceNodeInfo> new_participants_to_source_nodes = 
                                                               new Hashtable<Integer, SourceNodeInfo>();

        Hashtable<String, Integer> new_source_nodes_to_participants = 
                                                               new Hashtable<String, Integer>();

        try
        {
            cn = JdbcManager.getDefaultConnection();            
            stmt = cn.prepareCall("{call node_participants_srcnodes_get(?)}");
            stmt.setString(1, interchange_name);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                int participant_id = rs.getInt(1);
                String node_name = rs.getString(2);
                SourceNodeInfo source_node_info = src_nodes.get(node_name);
                new_participants_to_source_nodes.put(new Integer(participant_id),
                                                     source_node_info);
                new_source_nodes_to_participants.put(source_node_info.getNodeName(), 
                                                     new Integer(participant_id));
            }
            // Commit before cleanup. Cleanup runs even when the query or a put throws.
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // An empty result is only an error in a multi-tenant environment. There it throws before
        // the static map below is replaced, so the previous mapping stays in effect.
        if (SystemProperties.isMultiTenantEnvironment() && new_participants_to_source_nodes.isEmpty())
            throw new XNodePosEntityInvalidConfig(PosEntityProcessor.app_context, 
                    "In a multi-tenant environment, there must be at least one "+
                    "configured participant instance of a Terminal Application.");

        // The shared map is swapped in whole only after a full successful read, so readers never
        // see a half-built map.
        source_nodes_to_participants = new_source_nodes_to_participants;

        return new_participants_to_source_nodes;
    }

    /**
     * Set up ActiveLink and register the leadership listener when enabled,
     * otherwise remove the ActiveLink and mark both links as disconnected.
     */
    private void setupActiveLink(boolean enabled)
    {
        if(enabled)
        {
            try
            {
                active_link = active_link_mgr.getActiveLink(interchange_name);
                active_link.registerLeadershipListener(new DefaultLeadershipListener());
                synchronized(active_link_connected_mutex)
                {
                    active_link_client_connected = active_link.isClientConnected();
                    active_link_server_connected = active_link.isServerConnected();
                }
            }
            catch(XBelvidor e)
            {
                AEventRecord er = EventRecorder.constructEventRecord(e);
                EventRecorder.recordEvent(er);
                // On failure the link is cleared, so startActiveLinkLeadershipElections does
                // nothing.
                active_link = null;
             }
        }
        else
        {
            // Disabling removes the link from the manager and forces both flags down under the
            // same mutex the event handlers use.
            active_link_mgr.removeActiveLink(interchange_name);
            active_link = null;
            synchronized(active_link_connected_mutex)
            {
                active_link_client_connected = false;
                active_link_server_connected = false;
            }
        }
    }

    /**
     * Start ActiveLink leadership elections.
     */
    private void startActiveLinkLeadershipElections()
    {
        if(active_link != null)
            active_link.startLeadershipElections();
    }

    private static synchronized Hashtable<Sap, SourceNodeInfo> createConfiguredSourceNodeSaps() throws Exception
    {
        Hashtable<Sap, SourceNodeInfo> new_saps_to_source_nodes = new Hashtable<Sap, SourceNodeInfo>();
        for (SourceNodeInfo source_node_info : source_nodes.values())
        {
            // Each source node is started before its transaction manager SAP is taken as the key.
            source_node_info.start();
            new_saps_to_source_nodes.put(source_node_info.getTranMgrSap(), source_node_info);
        }
        return new_saps_to_source_nodes;
    }

    private void updatePerfMonMaxConnectionCount() 
    {
        // First every participant's maximum is reset, then every SAP's limit is applied. Several
        // SAPs can share a participant, and a single combined pass would let a later reset wipe an
        // earlier SAP's update.
        for (NodeSapConfiguration config : saps_config.values())
        {
            Integer participant_id = config.getParticipantId();
            PerfMonInstanceProxy participant_perf_proxy = getPerfMonInstanceProxy(participant_id);
            participant_perf_proxy.resetMaxConnectionCount();
        }      
        for (NodeSapConfiguration config : saps_config.values())
        {
            Integer participant_id = config.getParticipantId();
            PerfMonInstanceProxy participant_perf_proxy = getPerfMonInstanceProxy(participant_id);
            int max_sap_connections = config.getMaxNumberOfConnectionsAllowed();
            participant_perf_proxy.updateMaxConnectionCount(max_sap_connections);
        }
    }

    @Override
    public Queue getNewProcessorQueue()
    {
        return new PosEntityQueue();
    }

    protected ActiveLink getActiveLink()
    {
        return active_link;
    }

    protected PerfMonInstanceProxy getPerfMonInstanceProxy(Integer participant_id)
    {
        PerfMonInstanceProxy participant_perf_proxy = particpant_perf_proxy_manager.
                getParticipantPerfProxy(participant_id);
        return participant_perf_proxy;
    }

    @Override
    protected int getAppState() throws Exception
    {
        // The entity is asked for its state only for the side effect on the current source node.
        // The result is always 4.
        if (this.current_pos_entity != null)
            this.current_pos_entity.getAppState(this.current_source_node_info);

        return 4;
    }

    @Override
    protected void singleThreadApp()
    {
        // Without an ordering gateway the processor is forced single-threaded; otherwise exclusive
        // access is taken through the gateway under a fixed id.
        if (queue_ordering_gateway == null)
            Processor.singleThread();
        else
            queue_ordering_gateway.enter("EXLUSIVE_ACCESS_ID");
    }

    @Override
    protected void processCommand(String cmd, String[] parm, IEndpoint ep)
    {
        try
        {
            // The full command line is rebuilt only for the event record, e.g. "SET T1 X" for cmd
            // SET with parms [T1, X].
            String x = cmd;
            if (parm != null)
                for (int i = 0; i < parm.length; i++)
                    x += " " + parm[i];

            // RESYNC is processed without recording a command event
            if (cmd.equalsIgnoreCase("RESYNC")){
                processResyncCommand(ep);
                return;
            }

            recordEvent(new NodeCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{x}));

            if (cmd.equalsIgnoreCase("VERSION"))
            {
                processVersionCommand(ep);
                return;
            }

            if (cmd.equalsIgnoreCase("TRACE"))
            {
                processTraceCommand(parm, ep);
                return;
            }

            if (cmd.equalsIgnoreCase("AASFWD"))
            {
                processAASfwdCommand(parm, ep);
                return;
            }

            if (cmd.equalsIgnoreCase("AASFWDRESUBMIT"))
            {
                processAASfwdResubmitCommand(parm, ep);
                return;
            }

            if (cmd.equalsIgnoreCase("AASFWDABORT"))
            {
                processAASfwdAbortCommand(parm, ep);
                return;
            }

            // Every command below needs at least one parameter, the entity id or an instance
            // prefix.
            if ( parm != null && parm.length > 0 )
            {
                String[] params = parm;
                Integer participant_id = null; // null means default/not specified
                if (isInstanceCommand(params[0]))
                {
                    // A null instance means the endpoint was already told of the error.
                    String instance = getInstanceFromCommand(params[0], ep);
                    if (instance == null)
                        return;  // return if we could not find the instance

                    // INSTANCE:DEFAULT leaves participant_id null
                    if (!"DEFAULT".equalsIgnoreCase(instance))
                    {
                        participant_id = getParticipantIdForInstance(instance, ep);
                        if (participant_id == null)
                            return;  // return if we could not find the instance.
                    }                   

                    // After the INSTANCE prefix is stripped, an entity id or pipeline keyword must
                    // remain.
                    params = removeInstanceFromCmdParameters(parm);                    
                    if (params.length == 0)
                    {
                        ep.send("Not enough parameters.");
                        return;
                    }
                }
                else if (SystemProperties.isMultiTenantEnvironment())
                {
                    ep.send("INSTANCE:<participant_name/participant_id> must be specified in a multi-tenant environment.");
                    return;
                }

                // At this point the participant_id is null (default/not specified) or has a value.

                // Get configuration for the specific instance and using that storage, create temporary instances
                // of some objects.
                initSourceNodeInfo(participant_id);
                // The source node info must be set up for the participant before the temporary
                // entity is created from it.
                newPosEntity();

                if (!integration_driver_manager.isCommandForPipeline(params[0]))
                {
                    PosEntityId pos_entity_id = createPosEntityId(params[0], participant_id);
                    if (initPosEntity(pos_entity_id))
                    {
                        // The terminal is only known once the entity is initialised; record the
                        // command again for known terminals.
                        if (!current_terminal_info.isUnknown())
                            recordEvent(new NodeCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{x}));

                        PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

                        if (cmd.equalsIgnoreCase("OPEN"))
                        {
                            // OPEN and CLOSE actions go through the pipeline translator when one
                            // is configured, and are performed before OK is sent.
                            Action action = current_pos_entity.processOpenCommand(current_source_node_info);

                            if (integration_driver_manager.hasPipeline(pep_int_env))
                            {
                                ActionTranslator translator = new
                                        ActionTranslator(pep_int_env);

                                action = translator.translateAction(action, false);
                            }

                            performAction(action);
                            ep.send("OK");
                            return;
                        }

                        if (cmd.equalsIgnoreCase("CLOSE"))
                        {
                            Action action = current_pos_entity.processCloseCommand(current_source_node_info);

                            if (integration_driver_manager.hasPipeline(pep_int_env))
                            {
                                ActionTranslator translator = new
                                           ActionTranslator(pep_int_env);

                                action = translator.translateAction(action, false);
                            }

                            performAction(action);
                            ep.send("OK");
                            return;
                        }

                        if (cmd.equalsIgnoreCase("SET"))
                        {
                            processSetCommand(params, ep);
                            return;
                        }

                        if (cmd.equalsIgnoreCase("GET"))
                        {
                            processGetCommand(params, ep);
                            return;
                        }

                        ep.send("Unknown command.");
                    }
                    else
                    {
                        ep.send("Unknown entity.");
                    }
                }
                else
                {
                    // Command addressed to the pipeline: prefix the parameters with ALL and
                    // reroute to processSetCommand or processGetCommand.

                    String[] nid_params = new String[params.length + 1];

                    for (int n = 0; n < params.length; n++)
                        nid_params[n + 1] = params[n];

                    nid_params[0] = "ALL";

                    if (cmd.equalsIgnoreCase("SET"))
                        processSetCommand(nid_params, ep);
                    else
                        if (cmd.equalsIgnoreCase("GET"))
                            processGetCommand(nid_params, ep);
                }
            }
            else
                ep.send("Not enough parameters.");
        }
        catch(Throwable e)
        {
            // Any failure is recorded and answered with a generic reply. The finally block still
            // frees the temporary entity.
            recordEvent(e);
            ep.send("COULD NOT PROCESS COMMAND");
        }
        finally
        {
            freePosEntity();
        }
    }

    @Override
    protected boolean processEvent(Object event)
    {
        // Start time for the average processing time recorded in the finally block, which covers
        // gateway waiting as well as handling.
        long this_thread_enter = Timing.timeMillis();

        byte[] data = null;

        // Enter the ordering gateway according to the kind of event
        if (queue_ordering_gateway != null)
        {
            if (event instanceof Command.Event)
                queue_ordering_gateway.enterWithUniqueGlobalId();
            else
                if (isStatusUpdateEvent(event))
                    queue_ordering_gateway.enterForStatusUpdateEvent();
                else
                    queue_ordering_gateway.enter();
        }

        try
        {

            // The base class gets the first chance; anything it consumes skips all handling below.
            if (super.processEvent(event)) return true;  // if base class processes it then we return

            if ( event instanceof Sap.DataEvent )
            {
                processEndpointData((Sap.DataEvent)event);            
            }
            else
            {
                if ( event instanceof Timer.Event )
                {
                    Timer.Event timerEvent = (Timer.Event)event;
                    DistributedTraceContextManager.setTraceId(timerEvent.getTraceId());
                    processTimerExpired(timerEvent.user_ref);
                }
                else
                {
                    if ( event instanceof Sap.ConnectEvent )
                    {
                        processEndpointConnected((Sap.ConnectEvent)event);
                    }
                    else
                    {
                        if (event instanceof Sap.DisconnectEvent)
                        {
                            processEndpointDisconnected((Sap.DisconnectEvent)event);
                        }
                        else
                        {
                            if (event instanceof Sap.ErrorEvent)
                            {
                                processEndpointError((Sap.ErrorEvent)event);
                            }
                            else
                            {
                                if (event instanceof IEndpoint)
                                {
                                    processDisconnectedFromPosEntity((IEndpoint)event, null, null);
                                }
                                else
                                {
                                    if (event instanceof NoEndpointForPosEntityEvent)
                                    {
                                        processNoEndpointForPosEntityEvent((NoEndpointForPosEntityEvent)event);
                                    }
                                    else
                                    {
                                        if (event instanceof PosEntityEvent)
                                        {
                                            processUserEvent((PosEntityEvent)event);
                                        }
                                        else
                                        {
                                            if (event instanceof IntegrationEvent)
                                            {                                                
                                                processIntegrationUserEvent((IntegrationEvent)event);                                                
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // begin - Active/Active events
            if (event instanceof ActiveLinkEvent)
            {
                if (event instanceof ActiveLinkEvent.ActiveLinkConnected)
                {
                    ActiveLinkEvent.ActiveLinkConnected aa_connected = 
                            (ActiveLinkEvent.ActiveLinkConnected)event;

                    synchronized(active_link_connected_mutex)
                    {
                        // The partner counts as connected only when both client and server links
                        // are up. The handler runs once, on the transition from "not both up" to
                        // "both up", not for a repeat connect of a link that is already up.
                        boolean was_already_connected = active_link_client_connected && active_link_server_connected;
                        if (aa_connected.isClientLink())  // Is the connected Active Active link a client link.
                            active_link_client_connected = true;
                        else
                            active_link_server_connected = true;
                        
                        if (!was_already_connected && active_link_client_connected && active_link_server_connected)
                        {
                            processActiveActivePartnerConnected();
                        }
                        return true;
                    }
                }

                if (event instanceof ActiveLinkEvent.ActiveLinkDisconnected)
                {
                    ActiveLinkEvent.ActiveLinkDisconnected aa_disconnected = 
                            (ActiveLinkEvent.ActiveLinkDisconnected)event;

                    synchronized(active_link_connected_mutex)
                    {
                        // The partner-disconnected handler runs on the first link of a fully
                        // connected pair that drops. A second drop finds the pair already broken
                        // and does nothing more.
                        boolean was_already_disconnected = !active_link_client_connected || 
                                !active_link_server_connected;

                        if (aa_disconnected.isClientLink())
                            active_link_client_connected = false;
                        else
                            active_link_server_connected = false;

                        if (!was_already_disconnected)
                        {
                            processActiveActivePartnerDisconnected();
                        }
                        return true;
                    }
                }
                
                if (event instanceof ActiveLinkEvent.OnlineRequestMessage)
                {
                    // The message bytes are captured before handling so the catch block can log
                    // them if handling throws.
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.OnlineRequestMessage)event);
                    processActiveActiveOnlineMsgFromPartner(
                            (ActiveLinkEvent.OnlineRequestMessage)event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.OnlineResponseMessage)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.OnlineResponseMessage)event);
                    processActiveActiveOnlineRspFromPartner(
                            (ActiveLinkEvent.OnlineResponseMessage)event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.OnlineRequestTimeout)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.OnlineRequestTimeout)event);
                    processActiveActiveOnlineMsgToPartnerTimeout(
                            (ActiveLinkEvent.OnlineRequestTimeout)event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.StoreAndForwardResponse)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.StoreAndForwardResponse)event);
                    ActiveLinkEvent.StoreAndForwardResponse saf_rsp_event = 
                            (ActiveLinkEvent.StoreAndForwardResponse)event;
                    processActiveActiveSafRspFromPartner(saf_rsp_event);
                    return true;
                }

                if (event instanceof ActiveLinkEvent.StoreAndForwardMessage)
                {
                    ActiveLinkEvent.StoreAndForwardMessage saf_msg_event = 
                            (ActiveLinkEvent.StoreAndForwardMessage)event;
                    data = getActiveActiveMsgEventData(saf_msg_event);
                    processActiveActiveSafMsgFromPartner(saf_msg_event);

                    // Acknowledge the event to the partner.
                    saf_msg_event.getAcknowledgeAction().performAction();
                    return true;
                }

                if (event instanceof ActiveLinkEvent.StoreAndForwardMessageAborted)
                {
                    data = getActiveActiveMsgEventData((ActiveLinkEvent.StoreAndForwardMessageAborted)event);
                    processActiveActiveSafMsgToPartnerAbort(
                            (ActiveLinkEvent.StoreAndForwardMessageAborted)event);
                    return true;
                }
                
                return false;
            }

            if (event instanceof ActiveActivePartnerNotConnectedEvent)
            {
                processActiveActivePartnerNotConnectedEvent((ActiveActivePartnerNotConnectedEvent)event);
                return true; // event has been processed.
            }
            // end - Active/Active events

            return false;
        }
        catch (Throwable e) 
        {
            if ( event instanceof Sap.DataEvent )
            {
                data  = ((Sap.DataEvent)event).data;
                logDataEventNotProcessed((Sap.DataEvent)event, data, e);
            }
            else
                logEventNotProcessed(event, data, e);
        }
        finally
        {
            if (queue_ordering_gateway != null)
                queue_ordering_gateway.exit();
            // Per-event entity state is released after every event, so nothing leaks into the next
            // one.
            freePosEntity();
            long processing_time = Timing.timeMillis() - this_thread_enter;
            // The elapsed milliseconds are narrowed to int, so durations beyond about 24 days
            // would wrap.
            PerfMonManager.updateAverageEventProcessingTime((int) processing_time);
        }

        return true;
    }

    @Override
    protected void registerConfigurations(ConfigManager config_manager) throws Exception
    {
        // Each configuration is obtained from the manager before it is registered with the
        // application under its class.
        ssl_cfg_mgr = (SSLCfgManager)config_manager.getConfig(new SSLCfgManager());
        active_link_mgr = (ActiveLinkConfigManager)config_manager.getConfig(new ActiveLinkConfigManager());
        crypto_cfg_manager = (CryptoCfgManager)config_manager.getConfig(CryptoManager.getStaticConfiguration());
        participant_cfg_mgr = (ParticipantCfgManager)config_manager.getConfig(new ParticipantCfgManager());

        registerAppConfiguration(SSLCfgManager.class, ssl_cfg_mgr);
        registerAppConfiguration(ActiveLinkConfigManager.class, active_link_mgr);
        registerAppConfiguration(CryptoCfgManager.class, crypto_cfg_manager);
        registerAppConfiguration(ParticipantCfgManager.class, participant_cfg_mgr);
    }
}
