package belvidor.realtime.sdk.node;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectedToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeExitingUpstreamConnectivityLoss;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityInitiatedDisconnect;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class PosEntityProcessor extends AppProcessor
{
    // ---------------------------------------------------------------------------

    static class TimingContainer
    {
        private long enqueued_timestamp;
        private boolean req_from_remote;

        public TimingContainer(boolean req_from_posentity)
        {
            req_from_remote = req_from_posentity;
            enqueued_timestamp = System.currentTimeMillis();
        }
    }

    // ---------------------------------------------------------------------------
    // Private variables.
    // ---------------------------------------------------------------------------

    private static String interchange_name = null;

    // ---------------------------------------------------------------------------

    // We maintain a mapping of where the Pos Entities are connected from and only forward outgoing messages 
    // on those. We also keep a table based on the endpoint to figure out and clean up any Pos Entities 
    // associated to the endpoint when we get a disconnect event on an endpoint.

    private static Hashtable<PosEntityId, EntityConnectionStack> entities_to_endpoints = new Hashtable<PosEntityId, EntityConnectionStack>(20);    // Pos Entity -> EntityConnectionStack  
    private static Hashtable<IEndpoint, EndpointInformation> endpoints_to_entity_info = new Hashtable<IEndpoint, EndpointInformation>(20);    // endpoint -> EndpointInformation

    // ---------------------------------------------------------------------------

    private static Hashtable<String, Hashtable<String, Timer>> timer_entities = new Hashtable<String, Hashtable<String, Timer>>(20);     // PosEntityId -> Hashtable (Timers)

    // ---------------------------------------------------------------------------

    // The saps from which to read connections and message fragments.
    private static Hashtable<String, SapAndFactoryPair> saps = new Hashtable<String, SapAndFactoryPair>();

    // The raw saps and endpoint factories configuration data.
    private static Hashtable<String, NodeSapConfiguration> saps_config = null;

    // ---------------------------------------------------------------------------

    private static PosEntityQueueOrderingGateway queue_ordering_gateway = null;

    // ---------------------------------------------------------------------------

    // The nodes that we get messages from.
    private static Hashtable<String, SourceNodeInfo> source_nodes = new Hashtable<String, SourceNodeInfo>();
    /**
     * Counts source nodes not connected to the transaction manager. It changes only under
     * nr_disconnected_nodes_mutex, so the decrement and the check that follows read a consistent
     * value.
     */
    private static int nr_of_disconnected_source_nodes = 0;
    private static Object nr_disconnected_nodes_mutex = new Object();

    // ---------------------------------------------------------------------------

    // Drivers for the system's participant integrations.
    private static ParticipantIntegrationDriverManager integration_driver_manager = null;

    // ---------------------------------------------------------------------------

    static ParticipantCfgManager participant_cfg_mgr = null;

    // ---------------------------------------------------------------------------

    // Keep record of the time requests from original sources were received.
    private static TimedHashtable switch_key_to_time_received = new TimedHashtable(5 * 60 * 1000L);

    // ---------------------------------------------------------------------------

    private static int upstream_connectivity_loss_option;

    /**
     * Synchronized because several processors add and remove node names concurrently.
     */
    private static Set<String> nodes_in_upstream_loss_state = Collections.synchronizedSet(new HashSet<String>());

    // ---------------------------------------------------------------------------

    private static Set<PosEntityId> pos_entitys_respond_same_conn = new HashSet<PosEntityId>();

    // ---------------------------------------------------------------------------
    // Private instance members.
    // ---------------------------------------------------------------------------

    // The 'current' Pos Entity that is being serviced.
    private APosEntity current_pos_entity = null;
    private PosEntityId current_pos_entity_id = null;
    private TerminalInfo current_terminal_info = null;

    // The information we keep on nodes.
    private SourceNodeInfo current_source_node_info = null;

    // For a newly created Pos Entity object, this boolean indicates whether a commit has happened on it or not.
    private boolean current_pos_entity_committed = false;

    /**
     * Commits the current Pos Entity, then sends the action's output to the transaction manager,
     * the remote side and the active-active partner, and then applies its timer and connection
     * actions. A null action still commits.
     */
    protected void performAction(Action action, String remote_connection_address) throws Exception
    {
        Vector msgs_to_tranmgr = null;
        Vector msgs_to_remote = null;
        byte[][] msg_data_to_remote = null;
        Vector msgs_to_aa_partner = null;

        if (action != null)
        {
            msgs_to_tranmgr = action.getMsgToTranmgr();
            msgs_to_remote = action.getMsgToRemote();
            if (msgs_to_remote != null)
            {
                // Message bytes are built before the commit, so a failure while building them
                // leaves the entity uncommitted and nothing is sent.
                msg_data_to_remote = getMsgs(msgs_to_remote);
            }
            msgs_to_aa_partner = action.getMsgToActiveActivePartner();
        }

        // This action is good, so commit it.
        current_pos_entity.commit(current_source_node_info);

        current_pos_entity_committed = true;

        if (action != null)
        {
            if (msgs_to_tranmgr != null)
            {
                for (Object message_to_tm : msgs_to_tranmgr)
                {
                    sendToTranmgr((Iso8583Post) message_to_tm, remote_connection_address);
                }
            }

            if (msgs_to_remote != null)
            {
                // The byte arrays match msgs_to_remote by index, so msg_data_to_remote[i] belongs
                // to elementAt(i).
                for (int i = 0; i < msg_data_to_remote.length; i++)
                {
                    sendToPosEntity((IMessage) msgs_to_remote.elementAt(i), msg_data_to_remote[i], remote_connection_address);
                }
            }

            if (msgs_to_aa_partner != null)
            {
                for (Object msg_to_aa_partner_obj : msgs_to_aa_partner)
                {
                    sendToActiveActivePartner((ActiveActiveMessage) msg_to_aa_partner_obj);
                }
            }

            if (action.getTimerAction() != null)
            {
                // Process the timers
                synchronized (timer_entities)
                {
                    Hashtable<String, Timer> dict;

                    // Without a Pos Entity id, the timers are application level timers.
                    if (current_pos_entity.getId(current_source_node_info) == null)
                    {
                        // We have an application level timer.
                        dict = timer_entities.remove("Application");
                        if (dict == null)
                        {
                            dict = new Hashtable<String, Timer>();
                            timer_entities.put("Application", dict);
                        }
                    }
                    else
                        dict = timer_entities.remove(current_pos_entity.getId(current_source_node_info));

                    // This is the first time being referenced
                    if (dict == null)
                        dict = new Hashtable<String, Timer>();

                    Action.Timer timer_action = null;
                    Timer timer = null;
                    for (Object element : action.getTimerAction())
                    {
                        timer_action = (Action.Timer) element;

                        // If the timer already exists, remove it.
                        timer = dict.remove(timer_action.getName());
                        if (timer != null)
                        {
                            getPerfMonInstanceProxy(current_source_node_info).decrementTimerCount(1);

                            // Stop the timer.
                            timer.stop();

                            if (timer_action.getAction().equals(Action.Timer.STOP))
                            {
                                // Only timers whose user reference is a TimerUser that carries
                                // integration-driver echo data are reported as stopped to the
                                // driver manager.
                                if (timer.user_ref instanceof TimerUser)
                                {
                                    // Notify the integration driver that its timer was stopped.
                                    TimerUser user_ref = (TimerUser) timer.user_ref;
                                    Object echo_data = user_ref.getEchoData();
                                    if (integration_driver_manager.isIntegrationDriverTimer(echo_data))
                                    {
                                        integration_driver_manager.processTimerStopped(user_ref.getTimerName(), (IntegrationDriverContainer.TimerID) echo_data);
                                    }
                                }
                            }
                        }

                        if (!timer_action.getAction().equals(Action.Timer.STOP))
                        {
                            getPerfMonInstanceProxy(current_source_node_info).incrementTimerCount(1);
                            // Any action other than STOP is used as the timer's duration, as its
                            // int value.
                            timer = new Timer(App.getQueue(), timer_action.getAction().intValue(), new TimerUser(
                                current_pos_entity.getId(current_source_node_info), current_source_node_info.getParticipantId(), timer_action.getName(),
                                timer_action.getEchoData()));
                            dict.put(timer_action.getName(), timer);
                        }
                    }

                    // Don't put the dictionary back if all the timers have been removed.
                    if (dict.size() != 0)
                    {
                        if (current_pos_entity.getId(current_source_node_info) == null)
                            timer_entities.put("Application", dict);
                        else
                            timer_entities.put(current_pos_entity.getId(current_source_node_info), dict);
                    }
                }
            }

            if (action.getConnectionAction() != null)
            {
                if (action.getConnectionAction().equals(Action.Comms.DISCONNECT))
                {
                    IEndpoint endpoint = null;
                    synchronized (entities_to_endpoints)
                    {
                        // Remove the posentity from the association of associated posentities.
                        EntityConnectionStack pos_entity_endpoints = entities_to_endpoints.remove(current_pos_entity_id);
                        // An entity with no bound endpoint returns here. No disconnect event is
                        // recorded for it.
                        if (pos_entity_endpoints == null) // The pos entity is not bound to any endpoint.
                        {
                            return;
                        }

                        while (pos_entity_endpoints.hasMoreEndpoints())
                        {
                            endpoint = pos_entity_endpoints.removeCurrentEndpoint();
                            // Every endpoint bound to this entity is closed, not only the one the
                            // current message came from.
                            endpoint.close();

                            EndpointInformation endpoint_info = (EndpointInformation) endpoints_to_entity_info.get(endpoint);
                            if (endpoint_info != null)
                            {
                                endpoint_info.associated_pos_entities.remove(current_pos_entity_id);
                                endpoint_info.prev_associated_pos_entities.remove(current_pos_entity_id);

                                // An endpoint can carry several entities. Its information is
                                // dropped, and the connection count reduced, only when no current
                                // or previous entity is left on it.
                                if (endpoint_info.associated_pos_entities.size() == 0 && endpoint_info.prev_associated_pos_entities.size() == 0)
                                {
                                    // No more entities are associated with the endpoint, so drop its information.
                                    endpoints_to_entity_info.remove(endpoint);

                                    getPerfMonInstanceProxy(current_source_node_info).decrementActiveConnectionCount(1);
                                    getPerfMonInstanceProxy(current_source_node_info).updateDisconnectRate();
                                }
                                else
                                {
                                    // Spawn an extra disconnect for the outstanding entities.
                                    endpoint_info.connection_disconnected_by = current_pos_entity_id; // Make note who initiated the closing of the connection.
                                    getQueue().append(endpoint);
                                }
                            }
                            else
                                throw new XSoftwareFailure("Endpoint information not found for endpoint " + endpoint.getRemoteAddress() + ".");
                        }
                    }

                    // The event names the last endpoint closed in the loop.
                    recordEvent(new NodePosEntityInitiatedDisconnect(new AContext[] { new EndpointContext(endpoint) },
                        new String[] { "initiated locally" }));
                }
                else
                {
                    // Only DISCONNECT is accepted as a connection action for Pos Entities.
                    throw new XSoftwareFailure("Illegal connect action for Pos Entities: " + action.getConnectionAction());
                }
            }
        }
    }

	/**
	 * Handles a new remote connection. If the entity can be identified from the endpoint alone and
	 * its participant's node is not connected upstream, the connection may be refused at once.
	 */
	private void processConnectedToPosEntity(Sap.ConnectEvent event) throws Exception
	{
		initSourceNodeInfo(event.sap);
		newPosEntity();
	    
		String id = current_pos_entity.determineId(current_source_node_info, event.endpoint);
		if (id != null)
		{
			PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
			TerminalInfo term_info = getTerminalInfo(pos_entity_id);
			if (!isCurrentNodeConnectedToTranmgr(term_info.getParticipantId()) &&
				canCloseEndpoint(event.endpoint, term_info))
			{
				// The connection is refused before it is counted, so the active connection count
				// and connect rate never include it.
				event.endpoint.close();
				return;
			}
		}
		
		getPerfMonInstanceProxy(current_source_node_info).incrementActiveConnectionCount(1);
		getPerfMonInstanceProxy(current_source_node_info).updateConnectRate();

		// The endpoint is bound and the connection processed only if the entity can be identified
		// from the endpoint. Otherwise binding waits for the first message.
		if (initPosEntity(event.endpoint))
		{
			PosEntityId pos_entity_id = createPosEntityId(current_pos_entity.getId(current_source_node_info), current_source_node_info.getParticipantId());

			bindEndpoint(pos_entity_id, event.sap, event.endpoint);

			// Connected to remote ( Pos ) node entity.
			Action action = current_pos_entity.processConnected(current_source_node_info);

			// Give chance to a configured associated integration driver pipeline to process the event.
			PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
			Action pipeline_action = integration_driver_manager.processConnectedToRemote(pep_int_env);

			// If a pipeline is configured, proceed to translate, adjust and post translated output from the 
			// Pos Entity environment to the integration driver and alter any output from the Pos Entity environment.
			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				// Generate an action which will change the integration driver specific actions 
				// of the pipeline to Pos Entity specific actions in the Pos Entity environment.
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				// false translates the entity's own action into the pipeline's terms. true, below,
				// translates the pipeline's action back. Both results are merged into one action.
				action = translator.translateAction(action, false);
			}

			// If pipeline processed the event, adjust any output and Pos Entity Environment actions from the pipeline accordingly.
			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				// Generate an action which will change the pipeline specific actions of the integration driver to Pos Entity environment specific actions.
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				pipeline_action = translator.translateAction(pipeline_action, true);

				// Merge actions.
				action = IntegrationDriverManager.mergeActions(action, pipeline_action);
			}

			performAction(action);
		}
	}

    /**
     * Handles a source node connecting to the transaction manager. Startup work runs only when the
     * required set of nodes is connected.
     */
    private final void processConnectedToTranmgr(Sap.ConnectEvent event) throws Exception
    {
        recordEvent(new NodeConnectedToTranmgr(new AContext[] { new EntityContext(PosEntityProcessor.interchange_name), new SapContext(event.sap),
            new EndpointContext(event.endpoint) }));

        current_source_node_info = getSourceNodeInfo(event.sap);

        EventRecorder.recordEvent(new NodeExitingUpstreamConnectivityLoss(new AContext[] { new EntityContext(interchange_name), new SourceNodeContext(current_source_node_info.getNodeName()) }));
        // Reconnecting ends this node's upstream connectivity loss state, so remote messages for
        // it are processed normally again.
        nodes_in_upstream_loss_state.remove(current_source_node_info.getSourceNodeName());

        boolean should_process_connect = false;
        boolean close_endpoint = false;

        synchronized (nr_disconnected_nodes_mutex)
        {
            // If the node was previously connected
            if (current_source_node_info.isConnectedToTranmgr())
                close_endpoint = true;
            else
                nr_of_disconnected_source_nodes--;

            if (areParticipantNodesConfigured())
            {
                // With participant nodes configured, startup runs when the count equals the number
                // of source nodes minus one. For example, with 3 source nodes, startup runs when
                // the count is 2 after the decrement.
                if (nr_of_disconnected_source_nodes == source_nodes.size() - 1)
                    should_process_connect = true;
            }
            else
            {
                if (isFullyConnectedToTranMgr())
                    should_process_connect = true;
            }
        }

        // The old endpoint is closed outside the mutex so that closing it cannot hold up other
        // nodes' bookkeeping.
        if (close_endpoint)
            current_source_node_info.tranmgr_endpoint.close();

        // Stick this in our table of information on the node.
        current_source_node_info.setTranMgrEndpoint(event.endpoint);

        if (should_process_connect)
        {
        	// If the SAPs aren't already created...then create it.
            if (saps.isEmpty())
                createConfiguredSaps(saps_config);
            
            newPosEntity();

            // Get any messages from the node that it wants to be processed ( such as sign on messages ).
            Vector msgs = current_pos_entity.processTranmgrConnected(current_source_node_info);                                        
            
            PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this, current_source_node_info.getParticipantId());
            Action pipeline_action = integration_driver_manager.processConnectedToTranmgrSourceNode(pep_int_env);                                       

            if (msgs != null)
            {
                // Each message from processTranmgrConnected is processed by its own Pos Entity, so
                // the entity that produced the list is released first.
                freePosEntity();

                for (Object element : msgs)
                {
                    Integer participant_id = current_source_node_info.getParticipantId();
                    newPosEntity();

                    Iso8583Post msg = (Iso8583Post) element;

                    if (!initPosEntity(msg))
                    {
                        participant_id = current_source_node_info.getParticipantId();
                        String participant_name = participant_cfg_mgr.getParticipantName(participant_id);

                        // Field 41 holds the terminal id used as the exception's pos entity.
                        throw new XNodeUnknownPosEntityFromTranmgr(msg.getField(41), participant_name);
                    }

                    Action action = new Action(msg, null, null, null);

                    PosEntityProcessorIntegrationEnvironment msg_pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

                    if (integration_driver_manager.hasPipeline(msg_pep_int_env))
                    {
                        ActionTranslator translator = new ActionTranslator(msg_pep_int_env);
                        action = translator.translateAction(action, false);
                    }

                    performAction(action);

                    current_pos_entity.commit(current_source_node_info);
                    current_pos_entity_committed = true;

                    // The ordering gateway is left once for each message, after its commit and
                    // before the entity is released.
                    queue_ordering_gateway.exit();

                    freePosEntity();
                }
            }

            if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
            {
                // The pipeline's action still needs a current entity to commit against. If the
                // message loop left none, a new one is created here.
                if (current_pos_entity_id == null)
                    newPosEntity();

                ActionTranslator translator = new ActionTranslator(pep_int_env);
                pipeline_action = translator.translateAction(pipeline_action, true);
                performAction(pipeline_action);
            }
        }
    }

    /**
     * Returns false when the participant has no known source node.
     */
    private final boolean isCurrentNodeConnectedToTranmgr(int participant_id)
    {
        SourceNodeInfo source_node_info = getSourceNodeInfo(participant_id);

        if (source_node_info != null)
            return (source_node_info.isConnectedToTranmgr());
        return (false);
    }

    /**
     * Lets the entity recover from a message it could not parse. If the entity returns no action,
     * the original exception is thrown again.
     */
    private void processInvalidMsgFromRemote(byte[] data, Exception e, APosEntityEnvironment env) throws Exception
    {
        Action remedial_action = current_pos_entity.processInvalidMsgFromRemote(data, e, env);
        if (remedial_action != null)
        {
            PosEntityProcessorIntegrationEnvironment pep_int_env = null;

            pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

            if (integration_driver_manager.hasPipeline(pep_int_env))
            {
                // Generate an action which will change the integration driver specific actions 
                // of the pipeline to Pos Entity specific actions in the Pos Entity environment.
                ActionTranslator translator = new ActionTranslator(pep_int_env);
                remedial_action = translator.translateAction(remedial_action, false);
            }

            performAction(remedial_action);
        }
        else
        {
            // No remedial action, so rethrow the exception.
            throw e;
        }
    }

    /**
     * Handles bytes from a remote connection. It identifies the entity, records the message, and
     * then either processes the message or applies the upstream connectivity loss option.
     */
    private final void processDataEventFromPosEntity(Sap.DataEvent event) throws Exception
    {
        // First, determine which node this came from.
        initSourceNodeInfo(event.sap);
        getPerfMonInstanceProxy(current_source_node_info).updateRemoteArrivalRate();

        IMessage msg = null;

        newPosEntity();

        // If we've seen this endpoint before then we skip the initPosEntity(msg).
        if (initPosEntity(event.endpoint))
        {
            try
            {
                msg = current_pos_entity.newMsg(current_source_node_info, event.data);
            }
            catch (Exception e)
            {
                // A message that cannot be parsed goes through the entity's invalid-message
                // handling, and nothing more is done with it.
                processInvalidMsgFromRemote(event.data, e, current_source_node_info);
                return;
            }
        }
        else
        {
            // First, construct the message to get the fields necessary to determine the pos entity.
            try
            {
                msg = current_pos_entity.newMsg(current_source_node_info, event.data);
            }
            catch (Exception e)
            {
                processInvalidMsgFromRemote(event.data, e, current_source_node_info);
                return;
            }

            if (!initPosEntity(msg))
            {
                // XNodeUnknownPosEntityFromPos
                String id = null;
                if (current_pos_entity != null)
                    id = current_pos_entity.determineId(current_source_node_info, msg);
                Integer participant_id = current_source_node_info.getParticipantId();
                String participant_name = participant_cfg_mgr.getParticipantName(participant_id);

                // id stays null if the entity cannot derive one from the message.
                throw new XNodeUnknownPosEntityFromPos(id, participant_name, event.endpoint);
            }
        }
	
		if (SystemProperties.shouldAllocateTraceId()) {
			DistributedTraceContextManager.create();
		}

        String remote_connection_address = event.endpoint.getRemoteAddress();

        // This is decided the first time the entity is seen on a SAP whose endpoint factory asks
        // for responses on the requesting connection.
        if (!pos_entitys_respond_same_conn.contains(current_pos_entity_id)
                && PosEntityProcessor.saps.containsKey(event.sap.getDescription())
                && PosEntityProcessor.saps.get(event.sap.getDescription()).factory.shouldRespondOnRequestRemoteConn())
        {
            pos_entitys_respond_same_conn.add(current_pos_entity_id);
        }

        // If the node is disconnected from the switch, handle the upstream connectivity loss.
        if (!current_source_node_info.isConnectedToTranmgr())
        {
            recordMsgFromRemote(msg, event);

            // Option 0 always closes the terminal's connections. Option 2 closes them only if the
            // entity returns no action. Option 1 leaves them open.
            if (PosEntityProcessor.upstream_connectivity_loss_option == 0)
            {
                closeEndpointsForTerm(current_terminal_info);

                if (canCloseEndpoint(event.endpoint, current_terminal_info))
                {
                    event.endpoint.close();
                    // The closed endpoint is queued again so that its disconnect is processed and
                    // its entities are unbound.
                    getQueue().append(event.endpoint);
                }
            }
            else
            {
                Action lost_action;
                lost_action = current_pos_entity.processUpstreamConnectivityLoss(current_source_node_info, msg);
                if (lost_action != null)
                {
                    // If there is any message to be sent upstream, remove it.
                    if (lost_action.getMsgToTranmgr() != null)
                        lost_action.clearMsgToTranmgr();

                    performAction(lost_action, remote_connection_address);
                }
                else if (PosEntityProcessor.upstream_connectivity_loss_option == 2)
                {
                    closeEndpointsForTerm(current_terminal_info);
                    if (canCloseEndpoint(event.endpoint, current_terminal_info))
                    { 
                        event.endpoint.close();
                        getQueue().append(event.endpoint);
                    }
                }
                else if (PosEntityProcessor.upstream_connectivity_loss_option == 1)
                {
                    // Leave the connections open and do nothing.
                }
            }

        }
        else
        {
            // Bind this endpoint to the association
            PosEntityId pos_entity_id = createPosEntityId(current_pos_entity.getId(current_source_node_info), current_source_node_info.getParticipantId());

            // The endpoint is bound only while upstream is connected, so during a loss new
            // connections are not recorded as routes for responses.
            bindEndpoint(pos_entity_id, event.sap, event.endpoint);
            
            recordMsgFromRemote(msg, event);                        

            if (!shouldDiscardMsgFromRemote(current_pos_entity, msg))
            {
                Action action = current_pos_entity.processMsg(current_source_node_info, msg);

                PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);

                if (integration_driver_manager.hasPipeline(pep_int_env))
                {
                    if (action != null && action.getMsgToTranmgr() != null)
                    {
                        Vector msgs_to_tm = action.getMsgToTranmgr();
                        // The receive time is stored by unique reference before translation, while
                        // the action still holds the entity's own messages.
                        for (Iso8583Post msg_to_tm : (Vector<Iso8583Post>) msgs_to_tm)
                        {
                            switch_key_to_time_received.put(
                                    msg_to_tm.getUniqueReference(), 
                                    new TimingContainer(true)
                            );
                        }
                    }

                    // Generate an action which will change the integration driver specific actions 
                    // of the pipeline to Pos Entity specific actions in the Pos Entity environment.
                    ActionTranslator translator = new ActionTranslator(pep_int_env);
                    action = translator.translateAction(action, msg, false);
                }

                performAction(action, remote_connection_address);                
            }
        }
    }

    /**
     * Records the received message with its endpoint, SAP, participant and trace context.
     */
    private final void recordMsgFromRemote(IMessage msg, Sap.DataEvent event)
    {
        Integer participant_id = current_source_node_info.getParticipantId();
        String participant_name = participant_cfg_mgr.getParticipantName(participant_id);

        if (msg instanceof IAdvancedTraceableMessage)
        {
            IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg;

            NodeMessageFromRemote event_record = new NodeMessageFromRemote(
                    new AContext[]{
                            new EndpointContext(event.endpoint),
                            new SapContext(event.sap),
                            new ParticipantNameContext(participant_name, participant_id),
                            DistributedTraceContextManager.getTraceIdContext()
                    },
                    new Object[]{msg}
            );
            
            // Advanced traceable messages supply their own event data. For other messages, the
            // traceable binary data is recorded if available, and otherwise the raw bytes
            // received.
            event_record.setData(traceable_msg.getBinaryEventData());
            recordEvent(event_record);

        }
        else
        {
            // If this is a traceable message supporting clear prompt/data, then record this.
            byte[] binary_data;
            if (msg instanceof ITraceableMessage)
            {
                binary_data = ((ITraceableMessage) msg).getBinaryData();
            }
            else
            {
                binary_data = event.data;
            }
            recordEvent(
                    new NodeMessageFromRemote(
                            new AContext[]{
                                    new EndpointContext(event.endpoint),
                                    new SapContext(event.sap),
                                    new ParticipantNameContext(participant_name, participant_id),
                                    DistributedTraceContextManager.getTraceIdContext()
                            },
                            new Object[]{msg},
                            binary_data
                    )
            );

        }

        return;
    }
}
