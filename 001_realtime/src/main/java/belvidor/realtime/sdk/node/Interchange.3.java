package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.eventrecorder.events.NodeInterchangeDisabledSapsConfigured;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessageExtendedData;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Runs one node interchange: it loads SAP and connection configuration from the database, creates
 * the SAPs and endpoints, and routes active/active partner events through the driver and the
 * optional integration pipeline.
 */
public class Interchange extends AInterchange
{

    protected AInterchangeDriver driver              = null;

    private String          name                = null;

    private InterchangeProxy interchange_proxy  = new InterchangeProxy();

    private Map<String, NodeSapConfiguration> saps_config         = null;

    private Map<String, SapAndFactoryPair>    dict_saps           = Collections.synchronizedMap(new HashMap<>(20));

    private boolean                                  has_labled_saps     = false;

    private boolean                                  has_on_demand_conn  = false;

    private ConnectionMap                            dict_conn           = new ConnectionMap();

    private RemoteConnectionMap                      remote_conns        = null;

    private Queue                                    q                   = null;

    private IntegrationDriverManager                 integration_driver_manager = null;

    private List<ActiveLink>                          active_links = null;

    private boolean                                  active_link_client_connected = false;
    private boolean                                  active_link_server_connected = false;
    private Object                                   active_link_connected_mutex = new Object();

    /**
     * Keeps a SAP together with the factory that created it, because the same factory is needed
     * later to create or allow endpoints on that SAP.
     */
    private class SapAndFactoryPair
    {

        public Sap sap;

        public ASapFactory              factory;

        public SapAndFactoryPair(final Sap sap, final ASapFactory factory)
        {
            this.sap = sap;
            this.factory = factory;
        }
    }

    /**
     * Records an event, with the application and interchange names as context, each time the
     * primary active link reports an election result.
     */
    class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
    {

        @Override
        public void notifyElectedLeader(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedLeader(
                    new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(Interchange.this.name) }, new Object[] { election_context }));
        }

        @Override
        public void notifyElectedFollower(String election_context)
        {
            EventRecorder.recordEvent(new NodeEntityElectedFollower(
                    new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(Interchange.this.name) }, new Object[] { election_context }));
        }
    }

    @Override
    public void processActiveActiveOnlineRspFromPartner(final ActiveLinkEvent.OnlineResponseMessage event) throws Exception
    {
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);
        ActiveActiveMessage original_sdk_aa_msg = event.getOriginalMessage();
        String remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(original_sdk_aa_msg);
        // The originating remote address is put on the thread before the driver runs, so the
        // driver and performAction see the same connection context.
        setRemoteConnectionAddressOnThread(remote_connection_address);

        Action action = driver.processActiveActiveOnlineRspFromPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineRspFromPartner(new InterchangeIntegrationEnvironment(this),
                    sdk_aa_msg_data, sdk_aa_msg, null);
            // The driver action and the pipeline action each get their own translator, flagged
            // false and true respectively, before they are merged into a single action.
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action, remote_connection_address);
            return;
        }
        // A null action after merging means neither the driver nor the pipeline handled the
        // message, and this is reported as unsupported.
        throw new XNodeUnsupportedMsgFromActiveActivePartner();
    }

    @Override
    public void processActiveActiveOnlineMsgToPartnerTimeout(final ActiveLinkEvent.OnlineRequestTimeout event) throws Exception
    {
        byte[] orig_aa_msg_data = event.getOriginalMessageData();
        ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(orig_aa_msg_data, orig_aa_msg);
        String remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(orig_aa_msg);
        setRemoteConnectionAddressOnThread(remote_connection_address);

        Action action = driver.processActiveActiveOnlineMsgToPartnerTimeout(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveOnlineMsgToPartnerTimeout(new InterchangeIntegrationEnvironment(this),
                    orig_aa_msg_data, orig_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action, remote_connection_address);
            return;
        }
        throw new XNodeUnsupportedOnlineTimeoutToActiveActivePartner();
    }

    @Override
    public void processActiveActiveSafMsgFromPartner(final ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
    {
        // Store-and-forward traffic from the partner does not restore an originating remote
        // address; performAction is called without one.
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);

        Action action = driver.processActiveActiveSafMsgFromPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgFromPartner(new InterchangeIntegrationEnvironment(this),
                    sdk_aa_msg_data, sdk_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action);
            return;
        }
        throw new XNodeUnsupportedMsgFromActiveActivePartner();
    }

    @Override
    public void processActiveActiveSafRspFromPartner(final ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
    {
        byte[] sdk_aa_msg_data = event.getLinkMessageData();
        ActiveActiveMessage sdk_aa_msg = event.getLinkMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(sdk_aa_msg_data, sdk_aa_msg);

        Action action = driver.processActiveActiveSafRspFromPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafRspFromPartner(new InterchangeIntegrationEnvironment(this),
                    sdk_aa_msg_data, sdk_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action);
            return;
        }
        throw new XNodeUnsupportedMsgFromActiveActivePartner();
    }

    @Override
    public void processActiveActiveSafMsgToPartnerAbort(final ActiveLinkEvent.StoreAndForwardMessageAborted event) throws Exception
    {
        byte[] orig_aa_msg_data = event.getOriginalMessageData();
        ActiveActiveMessage orig_aa_msg = event.getOriginalMessage();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(orig_aa_msg_data, orig_aa_msg);
        String remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(orig_aa_msg);
        setRemoteConnectionAddressOnThread(remote_connection_address);

        Action action = driver.processActiveActiveSafMsgToPartnerAbort(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.processActiveActiveSafMsgToPartnerAbort(new InterchangeIntegrationEnvironment(this),
                    orig_aa_msg_data, orig_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            performAction(action, remote_connection_address);
            return;
        }
        throw new XNodeUnsupportedSafAbortToActiveActivePartner();
    }

    @Override
    public void processActiveActivePartnerNotConnectedEvent(final AInterchange.ActiveActivePartnerNotConnectedEvent event) throws Exception
    {
        ActiveActiveMessage orig_aa_msg = event.getMessage();
        byte[] orig_aa_msg_data = orig_aa_msg.toMsg();
        ActiveActiveMessage aa_msg = newActiveActiveMsgFromPartner(orig_aa_msg_data, orig_aa_msg);

        // Responses carry no originating remote address to restore.
        String remote_connection_address = null;
        // Only request messages have an originating address restored. For responses it stays null
        // and performAction gets null.
        if (!aa_msg.isResponseMessage())
        {
            remote_connection_address = retrieveOriginatingRemoteAddressFromAAMsg(orig_aa_msg);
            setRemoteConnectionAddressOnThread(remote_connection_address);
        }

        Action action = driver.handleActiveActiveFailureSendingOnlineMsgToPartner(interchange_proxy, aa_msg);

        if (integration_driver_manager != null && integration_driver_manager.hasPipeline())
        {
            Action pipeline_action = integration_driver_manager.handleActiveActiveFailureSendingOnlineMsgToPartner(new InterchangeIntegrationEnvironment(this),
                    orig_aa_msg_data, orig_aa_msg, null);
            ActionTranslator translator = new ActionTranslator();
            action = translator.translateAction(action, false);
            translator = new ActionTranslator();
            pipeline_action = translator.translateAction(pipeline_action, true);
            action = IntegrationDriverManager.mergeActions(action, pipeline_action);
        }

        if (action != null)
        {
            // Only store-and-forward messages may be sent back to the partner here.
            Vector aa_msgs = action.getMsgToActiveActivePartner();
            // Every returned message is checked before any is performed, so a single online
            // message stops the whole action and nothing is sent.
            if (aa_msgs != null)
            {
                for (Object aa_msg_obj : aa_msgs)
                {
                    ActiveActiveMessage cur_aa_msg = (ActiveActiveMessage)aa_msg_obj;
                    if (!cur_aa_msg.isStoreAndForwardMessage())
                        throw new XSoftwareFailure("Interchange does not process online messages to the active/active partner returned by the AInterchangeDriver.handleActiveActiveFailureSendingOnlineMsgToPartner(AInterchangeDriverEnvironment, ActiveActiveMessage) method.");
                }
            }
            performAction(action, remote_connection_address);
        }
        else
        {
            // Unlike the other handlers, a null action here does not throw. The failure is
            // recorded as an event instead.
            recordEvent(new XNodeActiveActivePartnerNotConnected());
        }
    }

    protected AInterchangeDriver createDriverInstance(final String driver_name) throws Exception
    {
        // The driver class is loaded by name through the thread's context class loader and created
        // with its no-argument constructor.
        return (AInterchangeDriver)Thread.currentThread().getContextClassLoader().loadClass(driver_name).newInstance();
    }

    @Override
    protected ActiveLink getActiveLink()
    {
        if (active_links == null)
            return null;
        // The first link in the list is the primary link. Leadership listeners and elections only
        // ever use this one.
        return active_links.get(0);
    }

    @Override
    protected List<ActiveLink> getActiveLinks() {
        return active_links;
    }

    private String retrieveOriginatingRemoteAddressFromAAMsg(ActiveActiveMessage aa_msg) throws XBelvidor
    {
        if (aa_msg == null)
            return null;

        final ActiveActiveMessageExtendedData extended_data = aa_msg.getExtendedData();
        if (extended_data != null)
            return extended_data.getOriginatingRemoteAddress();
        else
            return null;
    }

    private synchronized void connectToRemoteNode()
    {
        // SAP instances are created only while none exist. Later calls reuse them and only retry
        // the connections.
        if (dict_saps.isEmpty())
            createConfiguredSaps(this.saps_config);
        createConfiguredConnections(remote_conns);
    }

    private synchronized void createConfiguredConnections(final RemoteConnectionMap remote_conns)
    {
        for (RemoteConnection conn : remote_conns.getAll())
        {
            // On-demand connections are left for later. Connections that are already up or still
            // connecting are skipped, so calling this again does not open duplicates.
            if (!conn.isConnectOnDemand() && !conn.isConnectedOrBusyConnecting())
            {
                activateConnection(conn);
            }
        }
    }

    private void activateConnection(final RemoteConnection conn)
    {
        NodeSapConfiguration sap_config = this.saps_config.get(conn.sap_name);
        final SapAndFactoryPair pair = dict_saps.get(conn.sap_name);
        // A connection whose SAP has no instance, for example a disabled SAP, is skipped without
        // an error.
        if (pair == null)
            return;

        final NodeConnectionConfiguration conn_config = new NodeConnectionConfiguration(conn.address, conn.setup_data);
        if (sap_config.isClient())
        {
            final IClientEndpoint clep = pair.factory.getEndpoint(pair.sap, conn_config);
            if (clep == null)
                throw new XSoftwareFailure("Node Sap Factory returned null endpoint.");
            conn.endpoint = clep;
            // The connection is mapped to its endpoint before connect() is called, so any endpoint
            // event raised during connecting can already be matched to it.
            dict_conn.put(conn.endpoint, conn);
            clep.connect();
        }
        else
        {
            // A server SAP does not dial out. For an IP-secured SAP, each configured address is
            // only added to the endpoints the factory will accept.
            if (sap_config.isIPSecure())
                pair.factory.allowEndpoint(pair.sap, conn_config);
        }
    }

    private AInterchange.InterchangeConfiguration retrieveInterchangeConfiguration() throws Exception
    {
        AInterchange.InterchangeConfiguration ic = new AInterchange.InterchangeConfiguration(this.name);
        return ic;
    }

    private RemoteConnectionMap retrieveRemoteConnectionsConfiguration(final Map<String, NodeSapConfiguration> new_saps_config) throws Exception
    {
        final String query = "{call node_conns_get(?)}";
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        String destination_id = null;

        try
        {
            final RemoteConnectionMap remote_conns = new RemoteConnectionMap();
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);

            stmt.setString(1, this.name);

            rs = stmt.executeQuery();

            while (rs.next())
            {
                String sap_name = rs.getString(1);
                // Each mandatory column is checked right after it is read, so a missing value
                // fails for that column and row.
                doMandatoryCheck(this.name, rs, 1, query);

                String address = rs.getString(2);
                doMandatoryCheck(this.name, rs, 2, query);

                String setup_data = rs.getString(3);

                int direction = rs.getInt(4);
                doMandatoryCheck(this.name, rs, 4, query);

                int priority = rs.getInt(5);
                doMandatoryCheck(this.name, rs, 5, query);

                // Any nonzero value in the on-demand column marks the connection as
                // connect-on-demand; only client connections keep this flag.
                boolean demand = rs.getInt(6) != 0;
                doMandatoryCheck(this.name, rs, 6, query);

                // The stored timeouts are in seconds and are turned into milliseconds here, so a
                // value of 30 gives 30000.
                long connect_timeout = rs.getInt(7) * 1000;
                doMandatoryCheck(this.name, rs, 7, query);

                long inactivity_timeout = rs.getInt(8) * 1000;
                doMandatoryCheck(this.name, rs, 8, query);

                // A connection that names a SAP missing from the enabled set fails the whole load,
                // including a connection to a disabled SAP.
                NodeSapConfiguration sap_config = new_saps_config.get(sap_name);
                if (sap_config == null)
                {
                    throw new XNodeSapNotConfigured(sap_name);
                }

                destination_id = sap_config.getDestinationId();

                RemoteConnection conn;
                if (sap_config.isClient())
                {
                    conn = new RemoteConnection(sap_name, address, setup_data, direction, priority, demand, connect_timeout, inactivity_timeout,
                            destination_id);

                    if (demand)
                        has_on_demand_conn = true;
                }
                else
                {
                    conn = new RemoteConnection(sap_name, address, direction, priority, destination_id);
                }

                remote_conns.add(conn);
            }

            // The result is committed before it is returned. The finally block releases the
            // connection, statement and result set on both success and failure.
            JdbcManager.commit(cn, stmt, rs);
            return remote_conns;
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    private HashMap<String, NodeSapConfiguration> retrieveSapConfiguration() throws Exception
    {
        final List<String> disabled_saps = new LinkedList<>();
        final String query = "{call node_saps_get(?)}";

        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        HashMap<String, NodeSapConfiguration> local_saps_config = new HashMap<>();

        try
        {
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareCall(query);

            stmt.setString(1, this.name);

            rs = stmt.executeQuery();

            while (rs.next())
            {
                String sap_name = rs.getString(1);
                doMandatoryCheck(this.name, rs, 1, query);

                int type = rs.getInt(2);
                doMandatoryCheck(this.name, rs, 2, query);

                int protocol = rs.getInt(3);
                doMandatoryCheck(this.name, rs, 3, query);

                String address = rs.getString(4);

                String setup_data = rs.getString(5);

                boolean secure = rs.getInt(6) != 0;
                doMandatoryCheck(this.name, rs, 6, query);

                int max_nr_conn = rs.getInt(7);
                doMandatoryCheck(this.name, rs, 7, query);

                String filter_properties = rs.getString(9);

                String destination_id = rs.getString(11);

                boolean enabled = rs.getBoolean(12);
                if (enabled)
                {
                    // The type column is passed as a boolean, true only when it is 0;
                    // activateConnection and createNewSapInstance then branch on isClient().
                    NodeSapConfiguration sap_config = new NodeSapConfiguration(sap_name, type == 0, protocol, address, setup_data, secure, max_nr_conn, filter_properties, destination_id);
                    local_saps_config.put(sap_name, sap_config);
                }
                else
                {
                    disabled_saps.add(sap_name);
                }

            }

            // The node is rejected only when it has no SAP rows at all. If every SAP is disabled,
            // the map comes back empty and only the disabled-SAPs event is recorded.
            if (local_saps_config.size() == 0 && disabled_saps.size() == 0)
                throw new XNodeInterchangeSapsNotConfigured(this.name);

            if(disabled_saps.size() > 0)
                EventRecorder.recordEvent(new NodeInterchangeDisabledSapsConfigured(new AContext [] { new InterchangeContext(this.name)}, new Object[] {Arrays.toString(disabled_saps.toArray())}));

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // Filter configuration is loaded per SAP only after the result set and connection have
        // been cleaned up, so the query is never nested inside the open one.
        for (NodeSapConfiguration node_sap_config : local_saps_config.values())
        {
            final List<NodeSapConfiguration.SapFilterConfiguration> sapFiltersConfiguration = NodeSapConfiguration.retrieveSapFilterConfiguration(node_sap_config.getSapName());
            node_sap_config.setSapFilterConfig(sapFiltersConfiguration);
        }
        
        return local_saps_config;
    }

    private void setSapsConfig(Map<String, NodeSapConfiguration> saps_config)
    {
        this.saps_config = saps_config;

        // The flag is cleared before the scan, so replacing the configuration can also turn it
        // off. It is true when any SAP has a destination id.
        has_labled_saps = false;
        for(NodeSapConfiguration sap : this.saps_config.values())
        {
            if (sap.getDestinationId() != null)
            {
                has_labled_saps = true;
                break;
            }
        }
    }
    private void setupActiveLink(final AInterchange.InterchangeConfiguration interchange_config)
    {
        if (interchange_config.hasActiveActiveNode())
        {
            try
            {
                active_links = InterchangeProcessor.getActiveLinks(interchange_config.getNodeName());
                ActiveLink primary_active_link = getActiveLink();
                // Record leadership election results as events.
                primary_active_link.registerLeadershipListener(new DefaultLeadershipListener());
                // Both connection flags are set under one lock, so readers never see one updated
                // and the other not.
                synchronized (active_link_connected_mutex) {
                    active_link_client_connected = primary_active_link.isClientConnected();
                    active_link_server_connected = primary_active_link.isServerConnected();
                }
            }
            catch (XBelvidor e)
            {
                AEventRecord er = EventRecorder.constructEventRecord(e);
                EventRecorder.recordEvent(er);
                // If the active link cannot be set up, the error is recorded and the interchange
                // carries on without active/active links.
                active_links = null;
            }
        }
        else
        {
            // Dispose of any active link kept for this node name.
            InterchangeProcessor.removeActiveLink(interchange_config.getNodeName());                
            active_links = null;
            synchronized (active_link_connected_mutex) {
                active_link_client_connected = false;
                active_link_server_connected = false;
            }
        }
    }

    private void startActiveLinkLeadershipElections()
    {
        if (getActiveLink() != null)
            getActiveLink().startLeadershipElections();
    }
    private SapAndFactoryPair createNewSapInstance(final NodeSapConfiguration sap_config) throws Exception
    {

        final ASapFactory factory = ASapFactory.getNodeSapFactory(sap_config);
        Sap human_readable;

        if (sap_config.isClient())
            human_readable = factory.createClientSap(sap_config, this.q, this);
        else
            human_readable = factory.createServerSap(sap_config, this.q, this);

        // A factory that returns no SAP is treated as an unconfigured SAP.
        if (human_readable == null)
            throw new XNodeSapNotConfigured(sap_config.getSapName());

        // SSL registration happens before the filters are added, on the SAP as the factory
        // returned it.
        if (SSLManager.doesNodeSapRequireSSL(human_readable))
            SSLManager.register(human_readable);

        // Filter type 0 inserts a protocol level filter, type 1 an application level filter.
        if (sap_config.hasAugmentedFilterStack())
        {
            for (NodeSapConfiguration.SapFilterConfiguration sap_filter_config : sap_config.getSapFilterConfig())
            {
                // Filter types other than 0 and 1 are ignored. Filters are inserted in
                // configuration order.
                if (sap_filter_config.getFilterType() == 0)
                    human_readable.insertProtocolLevelFilter(sap_filter_config.getFilterClass());

                if (sap_filter_config.getFilterType() == 1)
                    human_readable.insertApplicationLevelFilter(sap_filter_config.getFilterClass());
            }
        }

        return new SapAndFactoryPair(human_readable, factory);
    }
}
