package belvidor.realtime.sdk.node;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeFailedToCreateNodeTranMgrSap;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityTimerExpired;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityTimerExpiredApplicationTimerNotFound;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityTimerExpiredPosEntityTimerNotFound;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.Timer;

/**
 * A {@link belvidor.realtime.sdk.env.AppProcessor} that manages connections
 * to and requests from terminals for a {@link belvidor.realtime.sdk.node.Node}.
 *
 * Requests from a terminal are delegated to an {@link belvidor.realtime.sdk.node.APosEntity APosEntity}
 * instance, which interacts with the Transaction Manager via the source node environment.
 *
 * Timers are used for PosEntity and application timeouts, for the periodic connection status
 * update, and to retry starting a Sap five seconds after it failed.
 *
 * @see SapAndFactoryPair
 */
public class PosEntityProcessor extends AppProcessor
{

	static private class SapAndFactoryPair {
	
		public Sap					sap;
		public ASapFactory			factory;
		public NodeSapConfiguration sap_config;
		
		public SapAndFactoryPair(Sap sap, ASapFactory factory, NodeSapConfiguration sap_config) {
			this.sap = sap;
			this.factory = factory;
			this.sap_config = sap_config;
		}
	}

	static protected class PEPConfig {

		String default_source_node;
		int support_team;
		String user_parameters;
		
	}
	
	private static Hashtable<PosEntityId, EntityConnectionStack>	entities_to_endpoints 		= new Hashtable<PosEntityId, EntityConnectionStack>(20);
	private static Hashtable<IEndpoint, EndpointInformation> endpoints_to_entity_info 	= new Hashtable<IEndpoint, EndpointInformation>(20);

	// 'timer_entities' is used to help recover the processing entity (and the pos_entity_id 
	// related to that entity) once the timer pops
	private static Hashtable<String, Hashtable<String, Timer>>					timer_entities				= new Hashtable<String, Hashtable<String, Timer>>(20);
		
	private static Hashtable<String, SapAndFactoryPair> saps = new Hashtable<String, SapAndFactoryPair>();
	private static Hashtable<String, NodeSapConfiguration> saps_config = null;
	private static Hashtable<PosEntityId, TerminalInfo> 						terminal_info_cache			= new Hashtable<PosEntityId, TerminalInfo>(100);
	private static ParticipantPerfProxyManager particpant_perf_proxy_manager;
	
	// keep this here so that it is not created more than necessary
	private static ApplicationContext app_context = null;
	
	// source node config objects
	private static SourceNodeInfo 						default_source_node			= null;
	private static Hashtable<String, SourceNodeInfo>	source_nodes				= new Hashtable<String, SourceNodeInfo>();
	private static Hashtable<Sap, SourceNodeInfo>		saps_to_source_nodes		= new Hashtable<Sap, SourceNodeInfo>();
	private static Hashtable<Integer, SourceNodeInfo> 	participants_to_source_nodes= new Hashtable<Integer, SourceNodeInfo>();
	private static int nr_of_disconnected_source_nodes = 0;
	private static Object nr_disconnected_nodes_mutex = new Object();
	private static Hashtable<String, Integer> db_sap_active_connections = new Hashtable<String, Integer>();
	
	private static Timer			   					connection_status_timer 	= null;
	private static ParticipantIntegrationDriverManager 	integration_driver_manager 	= null;
	
	private static PEPConfig config;
	
	private static Set<PosEntityId>	 					pos_entitys_respond_same_conn 	= new HashSet<PosEntityId>();
	
	
	private APosEntity current_pos_entity = null;
	private SourceNodeInfo current_source_node_info = null;
	private boolean current_pos_entity_committed = false;

    /**
     * Process an endpoint disconnected event by taking the following actions:
     * <ul>
     * <li>If the endpoint disconnected were from the transaction manager
     * {@link #processDisconnectedFromTranmgr(belvidor.realtime.sdk.ipc.Sap.DisconnectEvent)
     * processDisconnectedFromTranmgr} is called.</li>
     * <li>Otherwise
     * {@link #processDisconnectedFromPosEntity(IEndpoint, Sap, Throwable)
     * processDisconnectedFromPosEntity} is called.</li>
     * </ul>
     *
     * @param event	The Sap disconnect event
     * 
     * @see #processDisconnectedFromTranmgr(belvidor.realtime.sdk.ipc.Sap.DisconnectEvent)
     * @see #processDisconnectedFromPosEntity(IEndpoint, Sap, Throwable)
     */
	private final void processEndpointDisconnected(Sap.DisconnectEvent event) throws Exception {
		if (saps_to_source_nodes.containsKey(event.sap))
			processDisconnectedFromTranmgr(event);
		else 
			processDisconnectedFromPosEntity(event.endpoint, event.sap, event.exception);
	}

	/**
     * Process an error that occurred in a {@link Sap}:
     * <ul>
     * <li>For a Transaction Manager Sap a {@link NodeFailedToCreateNodeTranMgrSap NodeFailedToCreateNodeTranMgrSap}
     * event is recorded, the {@link SourceNodeInfo SourceNodeInfo} is closed and restarted by a timer.</li>
     * <li>For a configured terminal Sap a {@link NodeFailedToCreateNodeSap NodeFailedToCreateNodeSap} event is
     * recorded, the Sap is closed and a new Sap instance is created and started by a timer. A failure to create
     * the Sap is recorded as a {@link NodeErrorCreatingSap NodeErrorCreatingSap} event.</li>
     * <li>Otherwise the exception is recorded.</li>
     * </ul>
     * 
     * @param event	The Sap error event
     * @see NodeErrorCreatingSap
     * @see NodeFailedToCreateNodeSap
     * @see NodeFailedToCreateNodeTranMgrSap
     * @see #createNewSapInstance(NodeSapConfiguration)
     */
	private final void processEndpointError(Sap.ErrorEvent event) throws Exception {
		if (saps_to_source_nodes.containsKey(event.sap)) {
			// can be a failure from a timer that was started to try to reconnect to the tm ...
			EventRecorder.recordEvent(new NodeFailedToCreateNodeTranMgrSap(new AContext[] {app_context, new SapContext(event.sap), new ExceptionContext(event.exception)}));
			
			// The source node is removed from the Tranmgr Sap table before the retry;
			// processTimerExpired adds it back under the Sap returned by getTranMgrSap after
			// start, so errors during the wait fall through to the other branches.
			SourceNodeInfo source_node_info = saps_to_source_nodes.remove(event.sap);
			source_node_info.close();
			
			// The SourceNodeInfo itself is the timer user reference; processTimerExpired starts it
			// and registers its Tranmgr Sap when the five seconds pass.
			new Timer(App.getQueue(), 5000L, source_node_info);
		} else if (saps_config.containsKey(event.sap.getDescription())) {
			// must be terminal/simulator
			
			NodeSapConfiguration sap_config = saps_config.get(event.sap.getDescription());
			EventRecorder.recordEvent(new NodeFailedToCreateNodeSap(new AContext[] {app_context, new SapContext(sap_config.getSapName()), new ExceptionContext(event.exception)}));
			event.sap.close();
			
			SapAndFactoryPair pair = null;
			try {
				pair = createNewSapInstance(sap_config);
			} catch (Throwable e) {
				EventRecorder.recordEvent(e);
				EventRecorder.recordEvent(new NodeErrorCreatingSap(new AContext[] {app_context, new ExceptionContext(e), new SapContext(sap_config.getSapName())}));
			}
			
			for (SapAndFactoryPair pair_elem : saps.values()) {
				// The old Sap's entry is repointed to the new Sap and factory only when creation
				// succeeded; on failure the entry keeps the closed Sap, so a later error event for
				// it still matches here.
				if (pair_elem.sap == event.sap && pair != null) {
					pair_elem.sap = pair.sap;
					pair_elem.factory = pair.factory;
				}
			}

			// The new Sap is not started here but five seconds later by processTimerExpired, which
			// calls start on the pair's Sap; a failure then arrives back here as another error
			// event, giving a retry every five seconds.
			if (pair != null)
				new Timer(App.getQueue(), 5000L, pair);
		} else {
			EventRecorder.recordEvent(event.exception);
		}
	}
	
    /**
     * Process the RESYNC command by reloading the PEP, node, source node,
     * participant and Sap configuration and passing the command to the PosEntity.
     *
     * Responds with:
     * <ul>
     * <li>OK</li>
     * <li>COULD NOT PROCESS COMMAND</li>
     * </ul>
     *
     * @param ep
     *            The Endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     */
	private final void processResyncCommand(IEndpoint ep) throws Exception {
		// clear the terminal info, because possibly a terminal's terminal id could have changed.
		terminal_info_cache.clear();
		
		Hashtable<String, SourceNodeInfo> new_source_nodes = null;
		String new_default_source_node_name = null;
		
		try {
			//Retrieve the PEP configuration
			PEPConfig new_config = retrievePepConfig();
			integration_driver_manager.processResync(this);

			// retrieve the new node configuration
			NodeConfiguration new_node_config = retrieveNodeConfiguration();
			new_default_source_node_name = new_node_config.getTranMgrSourceNodeName();
			setupActiveLink(new_node_config.hasActiveActiveNode());

			// find all the new source nodes and reset the old, if needed
			new_source_nodes = retrieveSourceNodeConfiguration();
			
			synchronized (nr_disconnected_nodes_mutex) {
				// Every new source node is first counted as disconnected; the count is decremented
				// below only for reused nodes that are still connected, so newly created nodes
				// stay counted until they connect.
				nr_of_disconnected_source_nodes = new_source_nodes.size(); // all disconnected
			}
			
			// since the resync command is used for updating configs as well ...
			for (SourceNodeInfo new_source_node_info : new_source_nodes.values()) {
				// Removing from source_nodes while matching leaves only nodes missing from the new
				// configuration, which the loop after this one closes.
				SourceNodeInfo old_source_node_info = source_nodes.remove(new_source_node_info.getNodeName());
				if (old_source_node_info == null) 
					new_source_nodes.put(new_source_node_info.getNodeName(), new_source_node_info);
				else {

					// A changed connection configuration closes the old node and keeps the new
					// instance; an unchanged one keeps the old instance and its live connection,
					// copying only the KWP, participant id and user parameter.
					if (!new_source_node_info.isConnectionConfigEqualTo(old_source_node_info)) {
						// if connection details have changed ... close the source node and make instancae
						// from new definition the instance in the new list
						old_source_node_info.close();
						new_source_nodes.put(new_source_node_info.getNodeName(), new_source_node_info);
					} else {
						// otherwise put the old node in the new list and update the params of
						// the node incase they have changed
						new_source_nodes.put(old_source_node_info.getNodeName(), old_source_node_info);

						if (old_source_node_info.isConnectedToTranmgr()) {
							
							// if it is connected ...
							synchronized (nr_disconnected_nodes_mutex) {
								nr_of_disconnected_source_nodes--;	
							}
						}
							
						// always update old params
						old_source_node_info.setKwp(new_source_node_info.getKwpName());
						old_source_node_info.setParticipantId(new_source_node_info.getParticipantId());
						old_source_node_info.setUserParameter(new_source_node_info.getUserParameter());
					}
				}
			}
			
			// close the left-over/not-required old connections
			for (SourceNodeInfo old_source_node_info : source_nodes.values()) {
				old_source_node_info.close();
			}
			
			// The static tables are replaced only after all lookups succeeded; an exception
			// earlier leaves them as they were, except for whatever the loop above already closed.
			this.source_nodes = new_source_nodes;
			this.default_source_node = source_nodes.get(new_default_source_node_name);
			this.participants_to_source_nodes = retrieveParticipantConfiguration(new_source_nodes);
			
			Set<Integer> new_participant_ids = new HashSet<Integer>(participants_to_source_nodes.keySet());
			// A null id is added so the perf proxy for the default instance, which has no
			// participant, survives the resync.
			new_participant_ids.add(null);
			particpant_perf_proxy_manager.resyncParticipantPerfInstances(new_participant_ids);

			// Process Sap configuration
			Hashtable<String, NodeSapConfiguration> new_saps_config = retrieveSapConfiguration();

			// update Sap configuration
			this.saps_config = updateLiveSaps(this.saps_config, new_saps_config);

			this.pos_entitys_respond_same_conn.clear();				 

			// don't move this up that far ...
			this.saps_to_source_nodes = createConfiguredSourceNodeSaps();

			// store the PEP configuration
			this.config = new_config;

			// now create the new source node's objects ...
			initSourceNodeEnvironments();

			updatePerfMonMaxConnectionCount();

		} catch (Exception e) {
			EventRecorder.recordEvent(e);
			ep.send("COULD NOT PROCESS COMMAND");
			return;
		}
		
		// Process the RESYNC requests
		newPosEntity();
		current_pos_entity.processResyncCommand(default_source_node);

		current_pos_entity.registerElectionContexts(this.default_source_node);
		
		startActiveLinkLeadershipElections();
		
		ep.send("OK");
	}
	
    /**
     * Process the GET command by passing it to the PosEntity. If it is a GET
     * command for an integration driver pipeline retrieve it from that pipeline.
     * 
     * <p>Responds with:
     * <ul>
     * <li><code>X</code> (depending on the PosEntity implementation)</li>
     * <li><code>Unknown parameter.</code></li>
     * <li><code>Not enough parameters.</code></li>
     * </ul>
     * 
     * @param parm
     *            The parameters sent with the GET command
     * @param ep
     *            The endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     *                
     * @see PosEntityProcessorIntegrationEnvironment
     */
	private void processGetCommand(String[] parm, IEndpoint ep) throws Exception {
		
		int min_expected_num_params = 2;
		// A pipeline GET needs at least four parameters instead of two; parm[1] is checked for
		// length first so a bare GET reaches the "Not enough parameters." reply.
		if (parm.length > 1 && integration_driver_manager.isCommandForPipeline(parm[1])) {
			min_expected_num_params = 4;
		}
		
		if (parm.length >= min_expected_num_params) {
			
			if (integration_driver_manager.isCommandForPipeline(parm[1])) {
				// The command word in parm[0] is dropped, so the pipeline receives the pipeline
				// name as its first parameter, e.g. {GET, P, X, Y} becomes {P, X, Y}.
				String[] parms = new String[parm.length - 1];
				for (int n = 1; n < parm.length; n++)
					parms[n - 1] = parm[n];

				integration_driver_manager.processGetCommand(parms, ep, 
						new PosEntityProcessorIntegrationEnvironment(this));
				return;
			}
			
			String rsp = current_pos_entity.processGetCommand(current_source_node_info, 
					parm[1]);
			// Only a known parameter commits the PosEntity; a null response sends "Unknown
			// parameter." without committing.
			if (rsp != null) {
				current_pos_entity.commit(current_source_node_info);
				current_pos_entity_committed = true;
				ep.send(rsp);
			} else
				ep.send("Unknown parameter.");
		} else
			ep.send("Not enough parameters.");
	}
	
    /**
     * Process the SET command by passing it to the PosEntity. If the SET
     * command is for a integration pipeline driver it will be routed to the
     * pipeline.
     *
     * Responds with one or more of the following:
     * <ul>
     * <li>OK</li>
     * <li>Unknown parameter.</li>
     * <li>Invalid parameter value.</li>
     * <li>Not enough parameters.</li>
     * </ul>
     *
     * @param parm
     *            The parameters sent with the SET command
     * @param ep
     *            The endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     *                
     * @see PosEntityProcessorIntegrationEnvironment                
     */
	private void processSetCommand(String[] parm, IEndpoint ep) throws Exception {
		int min_expected_num_params = 2;
		if (parm.length > 1 && integration_driver_manager.isCommandForPipeline(parm[1])) {
			min_expected_num_params = 4;
		}
		
		if (parm.length >= min_expected_num_params) {
			try {
				Action action = null;
				
				// Replies from the pipeline and the final OK are collected and sent to the
				// endpoint in one message.
				CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
				
				if (integration_driver_manager.isCommandForPipeline(parm[1])) {
					
					String [] parms = new String[parm.length - 1];
					for (int n = 1; n < parm.length; n++)
						parms[n - 1] = parm[n];
					
					PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
					
					action = integration_driver_manager.processSetCommand(parms, collated_ep, pep_int_env);
					
					// A null action from the pipeline means nothing is performed; only the
					// collected output is sent, with no OK.
					if (action == null) {
						ep.send(collated_ep.getCollatedData());
						return;
					}
					
					// Pipeline actions are translated with the flag set, PosEntity actions below
					// with it cleared, and the latter only when a pipeline is configured.
					if (integration_driver_manager.wasEventProcessedByPipeline(action)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, true);
					}
					
				} else {
					// A SET with only a name passes an empty value to the PosEntity.
					String value = "";
					if (parm.length > 2)
						value = parm[2];
					
					action = current_pos_entity.processSetCommand(current_source_node_info, 
							parm[1], value);
					PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
					
					if (integration_driver_manager.hasPipeline(pep_int_env)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
					}
				}
				
				performAction(action);
				collated_ep.send("OK");
				ep.send(collated_ep.getCollatedData());
				return;
			} catch (XNodeParameterUnknown e) {
				ep.send("Unknown parameter.");
				return;
			} catch (XNodeParameterValueInvalid e) {
				ep.send("Invalid parameter value.");
				return;
			}
		}

		ep.send("Not enough parameters.");
	}

    /**
     * Applies a new Sap configuration to the live Saps:
     * <ul>
     * <li>Saps whose configuration changed or that are no longer configured
     * are closed, and their endpoints are removed from the endpoint tables and
     * from every entity connection stack.</li>
     * <li>Changed and newly configured Saps are created, but only while a
     * source node is connected to the Transaction Manager.</li>
     * </ul>
     *
     * @param curr_saps_config
     *            The current Sap configuration
     * @param new_saps_config
     *            The new Sap configuration
     * @return The new Sap configuration
     */
    private final Hashtable<String, NodeSapConfiguration> updateLiveSaps(Hashtable<String, NodeSapConfiguration> curr_saps_config,
			Hashtable<String, NodeSapConfiguration> new_saps_config) throws Exception {

		// Saps are only created when connected to the Transaction Manager
		boolean connected_to_tranmgr = false;
		for (SourceNodeInfo src_node : source_nodes.values()) {
			if (src_node.isConnectedToTranmgr()) {
				connected_to_tranmgr = true;
				break;
			}
		}

		Hashtable<String, NodeSapConfiguration> new_saps = new Hashtable<String, NodeSapConfiguration>();
		Set<String> closed_saps = new HashSet<String>();

		for (String sap_name : curr_saps_config.keySet()) {

			NodeSapConfiguration orig_sap_config = curr_saps_config.get(sap_name);

			if (new_saps_config.containsKey(sap_name)) {

				NodeSapConfiguration new_sap_config = new_saps_config.get(sap_name);
				// An unchanged Sap is not added to new_saps, so it is neither closed nor recreated
				// and keeps its connections.
				if (!new_sap_config.equivalentTo(orig_sap_config)) {
					// changed
					closed_saps.add(sap_name);
					new_saps.put(sap_name, new_sap_config); // new config
				} // else same

			} else { // not in new set, not live any longer
				closed_saps.add(sap_name);
			}
		}

		// now close ...
		for (String sap_name : closed_saps) {
				// A configured Sap may have no live entry when it was never created, for example
				// while no source node was connected.
				if (saps.containsKey(sap_name)) {
					SapAndFactoryPair sap_factory_pair = saps.remove(sap_name);
					Sap sap = sap_factory_pair.sap;
					
					db_sap_active_connections.remove(sap_name);
					
					SSLManager.removeSSLContextContainer(sap);
					sap.close();
				}
		}

		// search all saps that was not in the old config and add it to the new
		for (String sap_name : new_saps_config.keySet()) {
			if (!curr_saps_config.containsKey(sap_name)) {
				NodeSapConfiguration new_sap_config = new_saps_config.get(sap_name);
				new_saps.put(sap_name, new_sap_config);
			}
		}

		// Proceed to remove stored endpoint entries associated with the Sap to be
		// updated.

		// 'endpoints_to_entity_info' contain all endpoints (all items in the endpoint
		// connection stack)
		Set<IEndpoint> removed_endpoints = new HashSet<IEndpoint>();
		Iterator<IEndpoint> end_point_iterator = endpoints_to_entity_info.keySet().iterator();
		while (end_point_iterator.hasNext()) {
			IEndpoint ep = end_point_iterator.next();
			EndpointInformation ep_info = endpoints_to_entity_info.get(ep);

			// Endpoints are matched to closed Saps by the Sap description, which is the key used
			// for the Sap tables.
			String sap_name = ep_info.sap.getDescription();

			if (closed_saps.contains(sap_name)) {
				// Removal goes through the iterator so the table can be changed while it is being
				// walked.
				end_point_iterator.remove();
				removed_endpoints.add(ep);
			}
		}

		// iterate through all endpoint connection stacks
		Iterator<PosEntityId> pos_entity_iterator = entities_to_endpoints.keySet().iterator();
		while (pos_entity_iterator.hasNext()) {
			PosEntityId pos_entity_id = pos_entity_iterator.next();
			EntityConnectionStack ep_stack = entities_to_endpoints.get(pos_entity_id);
			
			ep_stack.removeEndpoints(removed_endpoints);
		}

		if (connected_to_tranmgr && !new_saps.isEmpty()) {
			createConfiguredSaps(new_saps);
		}

		// The whole new configuration is returned even though only changed and new Saps were
		// created, so Saps skipped for lack of a Tranmgr connection still count as configured.
		return new_saps_config;
	}

    /**
     * Callback that is invoked when a timer expires. Depending on the user
     * reference of the timer:
     * <ul>
     * <li>{@link TimerUser}: the timer is removed from the timer entities, the
     * timeout is passed to the integration driver or the PosEntity and the
     * resulting action is performed.</li>
     * <li>{@link SapAndFactoryPair}: the Sap is started.</li>
     * <li>{@link SourceNodeInfo}: the source node is started and its
     * Transaction Manager Sap is registered.</li>
     * <li><code>"ConnectionStatusUpdate"</code>: the connection status is
     * updated and the timer is restarted.</li>
     * </ul>
     *
     * @param user_ref
     *            The object associated with the timer when it was started
     */
	private final void processTimerExpired(Object user_ref) throws Exception {
	
		if (user_ref instanceof TimerUser) {
			TimerUser user = (TimerUser)user_ref;

			initSourceNodeInfo(user.getParticipantId());
			newPosEntity();
			
			// A PosEntity timer whose entity cannot be initialised is dropped with no event and no
			// action.
			if (user.getPosEntityId() == null || initPosEntity(user.getPosEntityIdObject())) {
				
				// remove the timer entity
				synchronized (timer_entities) {
										
					Hashtable<String, Timer> dict = null;
					// Application timers are filed under "Application", PosEntity timers under the
					// entity id.
					if (user.getPosEntityId() == null) 
						dict = timer_entities.remove("Application");
					else 
						dict = timer_entities.remove(current_pos_entity.getId(current_source_node_info));
					
					if (dict != null) {

						Timer timer = dict.remove(user.getTimerName());

						if (timer == null) {
							if (user.getPosEntityId() == null) {
								recordEvent(new NodePosEntityTimerExpiredApplicationTimerNotFound(new Object[] { user.getTimerName() }));
							} else {
								recordEvent(new NodePosEntityTimerExpiredPosEntityTimerNotFound(new Object[] { user.getTimerName(), user.getPosEntityId(), current_pos_entity.getId(current_source_node_info) }));
							}
						} else {
							// a newer timer with the same name is kept
							if (timer.user_ref != user_ref)
								dict.put(user.getTimerName(), timer);
						}
						
						
							
						// The per-entity map is put back only while timers remain, so entities
						// without timers leave no empty entry.
						if (dict.size() != 0) {
							if (current_pos_entity.getId(current_source_node_info) == null)
								timer_entities.put("Application", dict);
							else
								timer_entities.put(current_pos_entity.getId(current_source_node_info), dict);
						}

					} else {
						if (user.getPosEntityId() == null) {
							recordEvent(new NodePosEntityTimerExpiredApplicationTimerNotFound(new Object[] { user.getTimerName() }));
						} else {
							recordEvent(new NodePosEntityTimerExpiredPosEntityTimerNotFound(new Object[] { user.getTimerName(), user.getPosEntityId(), current_pos_entity.getId(current_source_node_info) }));
						}				
					}

					// The timer count is decremented even when the timer was not found or a newer
					// one was kept.
					getPerfMonInstanceProxy(current_source_node_info).decrementTimerCount(1);
				}

				recordEvent(new NodePosEntityTimerExpired(new String[] { user.getTimerName() }));
						
				Action action = null;

				PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
				// Integration driver timers carry a TimerID as echo data, whose participant id
				// selects the environment used for the timeout.
				if (integration_driver_manager.isIntegrationDriverTimer(user.getEchoData())) {
					
					Integer participant_id = ((IntegrationDriverContainer.TimerID)user.getEchoData()).participant_id;
					
					pep_int_env = new PosEntityProcessorIntegrationEnvironment(this, participant_id);
					
					action = integration_driver_manager.processTimerExpired(user.getTimerName(), user.getEchoData(), pep_int_env);
					
					if (integration_driver_manager.wasEventProcessedByPipeline(action)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, true);
					}
				} else {
					action = current_pos_entity.processTimeout(current_source_node_info,
							user.getTimerName(), user.getEchoData());
					
					if (integration_driver_manager.hasPipeline(pep_int_env)) {
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
					}
				}
				performAction(action);
			}
		} else if (user_ref instanceof SapAndFactoryPair) {
			((SapAndFactoryPair)user_ref).sap.start();
		} else if (user_ref instanceof SourceNodeInfo) {
			SourceNodeInfo source_node_info = (SourceNodeInfo)user_ref;
			source_node_info.start();
			
			saps_to_source_nodes.put(source_node_info.getTranMgrSap(), source_node_info);
		} else if (user_ref != null && user_ref.equals("ConnectionStatusUpdate")) {
		
			try {
				updateConnectionStatus();
			} finally {
				// The status update is rescheduled every fifteen seconds even when the update
				// throws.
				connection_status_timer.stop();
				connection_status_timer = new Timer(App.getQueue(), 15000L, "ConnectionStatusUpdate");
			}
		}
	}

    /**
     * Process the TRACE command by turning tracing on/off application wide,
     * for the HSM, per instance, for an integration pipeline or for individual
     * terminals. The first parameter is compared case insensitively.
     *
     * @param parm
     *            The parameters sent with the TRACE command
     * @param ep
     *            The endpoint that sent the command
     * @exception Exception
     *                If the command cannot be processed
     */
	private final void processTraceCommand(String[] parm, IEndpoint ep) throws Exception {
		if (parm == null || parm.length == 0) ep.send("Not enough parameters.");
		else if (parm.length == 1) { // param can be on/off etc. or e.g. 0000001
			processTraceAllCommand(parm[0], ep);			
		} 
		else {
			if (parm[0].equalsIgnoreCase("ALL")) processTraceAllCommand(parm[1], ep);
			else if (parm[0].equalsIgnoreCase("APP")) processTraceAppCommand(parm[1], ep);
			else if (parm[0].equalsIgnoreCase("HSM")) CryptoManager.processTraceCommand(parm[1], ep);
			else { // optionally preceded by INSTANCE:<participant>, then a pipeline, ALL or a terminal id
				Integer participant_id = null;
				
				String[] params = parm;
				if (isInstanceCommand(parm[0])) { 
					String instance = getInstanceFromCommand(parm[0], ep);
					if (instance == null) {
						return;
					}
					
					// INSTANCE DEFAULT keeps the participant id null, which is the default
					// instance.
					if (!"DEFAULT".equalsIgnoreCase(instance)) {
						participant_id = getParticipantIdForInstance(instance, ep);
						if (participant_id == null)
							return;
					}
					params = removeInstanceFromCmdParameters(parm);
				} else {
					if (SystemProperties.isMultiTenantEnvironment()) {
						ep.send("INSTANCE:<participant_name/participant_id> must be specified in a multi-tenant environment.");
						return;
					}
				}
				
				// After the instance prefix is removed, a target and a setting are still needed.
				if (params.length < 2) {
					ep.send("Incorrect number of parameters.");
					return;
				}
				
				initSourceNodeInfo(participant_id);
				if (integration_driver_manager.isCommandForPipeline(params[0])) {
					processTraceIntegrationCommand(params, ep);
				} else if ("ALL".equalsIgnoreCase(params[0])) {
					if (SystemProperties.isMultiTenantEnvironment()) {
						if (participant_id == null) {
							ep.send("TRACE ALL is not supported for the default instance in a multi-tenant environment.");
							return;
						}
						processTraceInstanceAllCommand(params[1], participant_id, ep);	
					} else {
						ep.send("TRACE ALL is not supported per instance in a non multi-tenant environment.");	
					}
				} else {
					PosEntityId pos_entity_id = createPosEntityId(params[0], 
							current_source_node_info.getParticipantId());
					processTraceTerminalCommand(params[1], pos_entity_id, ep);
				}
			}
		}
	}
	
	private String[] removeInstanceFromCmdParameters(String[] parameters) {
		// Callers only pass arrays with at least two elements, so the result has at least one.
		String[] params = new String[parameters.length - 1];
		for (int i = 1; i < parameters.length; i++) {
			params[i - 1] = parameters[i];
		}
		return params;
	}
	
	private boolean isInstanceCommand(String param) {
		if (param == null)
			return false;
		
		// Any first parameter starting with INSTANCE in any case counts, with the participant
		// taken from the rest.
		return param.toUpperCase().startsWith("INSTANCE");
	}
}
