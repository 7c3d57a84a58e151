package belvidor.realtime.sdk.node;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDisconnectedFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodeEnteringUpstreamConnectivityLoss;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityDisconnectedRelocated;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityInitiatedDisconnect;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityInitiatedDisconnectRelocated;
import belvidor.realtime.sdk.eventrecorder.events.NodeUnexpectedDisconnectionOnTranMgrSAP;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.SnapshotIterator;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class PosEntityProcessor extends AppProcessor
{
			
	private static String interchange_name = null;
	
	/**
	 * Also constitutes the connectivity status of all pos entities.
	 */
	private static Hashtable<PosEntityId, EntityConnectionStack> entities_to_endpoints = new Hashtable<PosEntityId, EntityConnectionStack>(20);
	private static Hashtable<IEndpoint, EndpointInformation> endpoints_to_entity_info = new Hashtable<IEndpoint, EndpointInformation>(20);
	private static Hashtable<String, SapAndFactoryPair> saps = new Hashtable<String, SapAndFactoryPair>();
	private static  Hashtable<PosEntityId, TerminalInfo> terminal_info_cache = new Hashtable<PosEntityId, TerminalInfo>(100);
	private static SourceNodeInfo default_source_node = null;
	private static Hashtable<String, SourceNodeInfo> source_nodes = new Hashtable<String, SourceNodeInfo>(); // Stores SourceNodeInfo objects by node name.
	
	// Source node lookups by SAP and by participant.
	private static Hashtable<Sap, SourceNodeInfo> saps_to_source_nodes = new Hashtable<Sap, SourceNodeInfo>();
	private static Hashtable<Integer, SourceNodeInfo> participants_to_source_nodes = new Hashtable<Integer, SourceNodeInfo>();

	// Participant ids by source node name.
	private static Hashtable<String, Integer> source_nodes_to_participants = new Hashtable<String, Integer>();
	
	// Number of source nodes that have disconnected from the transaction manager.
	private static int nr_of_disconnected_source_nodes = 0;
	private static Object nr_disconnected_nodes_mutex = new Object();
	
	private static ParticipantIntegrationDriverManager integration_driver_manager = null;
		
	static ParticipantCfgManager participant_cfg_mgr = null;
	
	private static TimedHashtable switch_key_to_time_received = new TimedHashtable(300000L);
	
	private static int upstream_connectivity_loss_option;
	private static String upstream_loss_action_descr;
	private static Set<String> nodes_in_upstream_loss_state = Collections.synchronizedSet(new HashSet<String>());
	private static Set<PosEntityId> pos_entitys_respond_same_conn = new HashSet<PosEntityId>();
	private APosEntity current_pos_entity = null;
	private PosEntityId current_pos_entity_id = null;
	private SourceNodeInfo current_source_node_info = null;
		
	private static class SapAndFactoryPair
	{
		public Sap sap;
		public ASapFactory factory;
		public NodeSapConfiguration sap_config;
		
		public SapAndFactoryPair(Sap sap, ASapFactory factory, NodeSapConfiguration sap_config)
		{
			this.sap = sap;
			this.factory = factory;
			this.sap_config = sap_config;
		}
	}
	
	/**
	 * An event indicating that a message sent to an APosEntity by APosEntity.processMsgFromTransactionManager()/
	 * processConnected(Integer) couldn't be delivered because no destination endpoint was found for the
	 * entity.
	 */
	private class NoEndpointForPosEntityEvent
	{
		private String pos_entity_id = null;
		private Integer participant_id = null;
		private IMessage msg = null;
		public NoEndpointForPosEntityEvent(String pos_entity_id, Integer participant_id, IMessage msg)
		{
			this.pos_entity_id = pos_entity_id;
			this.participant_id = participant_id;
			this.msg = msg;
		}
		public String getPosEntityId()
		{
			return pos_entity_id;
		}
		public Integer getParticipantId()
		{
			return participant_id;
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
	
	static class TimingContainer
	{
		private long enqueued_timestamp;
		private boolean req_from_remote;
		
		public TimingContainer(boolean req_from_posentity)
		{
			this.req_from_remote = req_from_posentity;
			this.enqueued_timestamp = System.currentTimeMillis();
		}
	}
	
	/**
	 * Function to process data/message events from the transaction manager.
	 * <p>
	 * The message is passed to the integration pipeline, or to the POS entity if the pipeline did not
	 * process it, and the resulting action is performed.
	 */
	private final void processDataEventFromTranmgr(Sap.DataEvent event) throws Exception
	{
		SourceNodeInfo source_node_info = getSourceNodeInfo(event.sap);
		Integer participant_id = source_node_info.getParticipantId();
		
		getPerfMonInstanceProxy(participant_id).updateTranMgrArrivalRate();
		
		initSourceNodeInfo(participant_id);
		
		String entity_id = null;
		Action action = null;

		/*
		 * Create the message.
		 */
		Iso8583Post msg = new Iso8583Post();
		msg.fromMsg(event.data, 0);
		// Field 41 carries the address of the remote connection the reply should go to; it is read
		// and then cleared so the routing value never travels on inside the message handed to the
		// pipeline or the POS entity.
		String remote_connection_address = msg.getPrivField(41);
		msg.clearPrivField(41);

		// Reset the pos entity
		newPosEntity();
		
		DistributedTraceContextManager.setTraceId(msg.getDistributedContext());
		
		// Get the participant name.
		String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
		
		if (!initPosEntity(msg))
		{
			if (current_pos_entity != null)
			{
				entity_id = current_pos_entity.determineId(current_source_node_info, msg);
			}
			throw new XNodeUnknownPosEntityFromTranmgr(entity_id, participant_name);
		}
	    NodeMessageFromTranmgr event_record = new NodeMessageFromTranmgr( 
	    		new AContext[] { new MessageContext(msg.getMsgType()), new EndpointContext(event.endpoint), new SapContext(event.sap), new ParticipantNameContext(participant_name, participant_id),DistributedTraceContextManager.getTraceIdContext()},
	    		new Object[] { msg });
	    event_record.setData(msg.getBinaryEventData());
	    recordEvent(event_record);
	    updatePerfmonMsgsInFlight(msg);
	    
	    if (shouldDiscardMsgFromTranMgr(current_pos_entity, msg))
	    {
	    	return;
	    }
	    
		// Pass the data/request to the POS entity.
		PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
		// Record the time the message was received, keyed on its unique reference.
		if (msg.getUniqueReference() != null)
		{
			// The timing entry is added before pipeline processing so that response-time
			// measurement covers the pipeline as well. It is removed again when the entity handles
			// the message or no action results, and the TimedHashtable expires stale entries after
			// 300000 ms (5 minutes).
			switch_key_to_time_received.put(msg.getUniqueReference(), new TimingContainer(false));
		}
		action = integration_driver_manager.processMsgFromTranMgrSourceNode(msg, pep_int_env);
		if(integration_driver_manager.wasEventProcessedByPipeline(action))
		{
			ActionTranslator translator = new ActionTranslator(pep_int_env);
			action = translator.translateAction(action, true);
		}
		else
		{
			action = current_pos_entity.processMsgFromTransactionManager(current_source_node_info, msg);
			
			// When the entity rather than the pipeline handled the message, the timing entry is
			// dropped at once and no timing is kept for the reply.
			switch_key_to_time_received.remove(msg.getUniqueReference());
		}
		
		if (action == null)
		{
			switch_key_to_time_received.remove(msg.getUniqueReference());
			throw new XNodeUnsupportedMsgFromTranmgr();
		}
		
		performAction(action, remote_connection_address);		
	}
	
	/**
	 * Function called when the pos entity connected on the specified endpoint disconnects.
	 * Each affected POS entity is either notified of the disconnect or relocated to its previous endpoint.
	 */
	private final void processDisconnectedFromPosEntity(IEndpoint endpoint, Sap sap, Throwable exception) throws Exception
	{
		EndpointInformation endpoint_info = null;
		Hashtable<PosEntityId, Object> affected_pos_entities = new Hashtable<PosEntityId, Object>();
		Boolean disconnected = new Boolean(true);
		EntityConnectionStack pos_entity_endpoints = null;
		AEventRecord event_record = null;
		IEndpoint prev_endpoint = null;
		PosEntityProcessorIntegrationEnvironment pep_int_env = null;
		
		synchronized (entities_to_endpoints)
		{
			// Find the endpoint information associated with the endpoint.
			endpoint_info = endpoints_to_entity_info.remove(endpoint);

			if (endpoint_info == null)
			{
				if (sap != null)
				{
					initSourceNodeInfo(sap);
					getPerfMonInstanceProxy(current_source_node_info).decrementActiveConnectionCount(1);
					getPerfMonInstanceProxy(current_source_node_info).updateDisconnectRate();
				}
				return;
			}
			initSourceNodeInfo(endpoint_info.sap);			
				
			getPerfMonInstanceProxy(current_source_node_info).decrementActiveConnectionCount(1);
			getPerfMonInstanceProxy(current_source_node_info).updateDisconnectRate();

			// For each POS entity associated with the endpoint remove the endpoint from the corresponding endpoint stack.
			for (PosEntityId pos_entity_id : endpoint_info.associated_pos_entities)
			{
				// Removing the stack and putting it back only on relocation means an entity whose
				// only endpoint was this one drops out of the connectivity map entirely, which is
				// how it becomes disconnected.
				pos_entity_endpoints = entities_to_endpoints.remove(pos_entity_id);

				// Assumes every entity listed on an endpoint has a stack in entities_to_endpoints;
				// a missing stack would raise a NullPointerException here while the lock is held.
				prev_endpoint = pos_entity_endpoints.getPreviousEndpoint();

				if (prev_endpoint == null)
				{
					// A Boolean value marks a plain disconnect, while an IEndpoint value marks a
					// relocation; the notify loop below tells the two cases apart by the type of
					// the value.
					affected_pos_entities.put(pos_entity_id, disconnected); // No previous endpoint (the only).
				}
				else
				{
					pos_entity_endpoints.removeCurrentEndpoint(); // Turn around the stack, removes the current endpoint.

					// Sync all the dependencies.
					EndpointInformation prev_endpoint_info = endpoints_to_entity_info.get(prev_endpoint);
					// The previous endpoint must still be registered; its absence means the two
					// maps have gone out of step, which is treated as a software failure.
					if (prev_endpoint_info == null)
					{
						throw new XSoftwareFailure("Endpoint information not found for endpoint " + prev_endpoint.getRemoteAddress() + ".");
					}

					// The entity moves from the previous endpoint's "previous" set to its
					// "current" set so both maps agree on where the entity now lives.
					prev_endpoint_info.associated_pos_entities.add(pos_entity_id);
					prev_endpoint_info.prev_associated_pos_entities.remove(pos_entity_id);
					entities_to_endpoints.put(pos_entity_id, pos_entity_endpoints);

					affected_pos_entities.put(pos_entity_id, prev_endpoint);
				}
			}

			// Remove endpoint from the previous endpoint stacks for each POS entity.
			for (PosEntityId pos_entity_id : endpoint_info.prev_associated_pos_entities)
			{
				pos_entity_endpoints = entities_to_endpoints.get(pos_entity_id);

				if (pos_entity_endpoints == null)
				{
					continue;
				}

				pos_entity_endpoints.removeEndpoint(endpoint);
			}
		}
		
		// Notify all POS entities that they've disconnected/relocated.
		for (PosEntityId pos_entity_id : affected_pos_entities.keySet())
		{
			try
			{
				// Set the pos entity.
				initSourceNodeInfo(endpoint_info.sap);

				newPosEntity();
				if (!initPosEntity(pos_entity_id))
					continue;
				
			
				// Construct a detail which describes the mapping.
				StringBuffer detail = constructEntityConnectionMapString(pos_entity_id);

				Object element = affected_pos_entities.get(pos_entity_id);
				pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
				// The Boolean case means no fallback endpoint was left, so the entity is told it
				// is disconnected; otherwise it is told it is connected again through the previous
				// endpoint.
				if (element instanceof Boolean)
				{
					// Event we'll be recording.
					
					if (endpoint_info.connection_disconnected_by == null)
					{
						event_record = new NodePosEntityDisconnected(new Object[] { detail });
					}
					else
					{
						event_record = new NodePosEntityInitiatedDisconnect(new Object[] { "initiated locally for '" + endpoint_info.connection_disconnected_by + "'", detail});
					}

					// Add exception context if there is one.
					if (exception != null)
					{
						event_record.addContext(new ExceptionContext(exception));
					}
					event_record.addContext(new EndpointContext(endpoint));
					
					recordEvent(event_record);
					// Processing event.
					Action action = current_pos_entity.processDisconnected(current_source_node_info);
					Action pipeline_action = integration_driver_manager.processDisconnectedFromRemote(pep_int_env);
					// The entity's own action is translated whenever a pipeline exists, even if
					// the pipeline did not handle the disconnect itself.
					if(integration_driver_manager.hasPipeline(pep_int_env))
					{
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
					}
					if(integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
					{
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						pipeline_action = translator.translateAction(pipeline_action, true);
						action = IntegrationDriverManager.mergeActions(action, pipeline_action);
					}
					performAction(action);
				}
				else
				{
					prev_endpoint = (IEndpoint)element;

					// Event we'll be recording.
					if (endpoint_info.connection_disconnected_by == null)
					{
						event_record = new NodePosEntityDisconnectedRelocated(new Object[] { prev_endpoint.getRemoteAddress(), detail});
					}
					else
					{
						event_record = new NodePosEntityInitiatedDisconnectRelocated(new Object[] { "initiated locally for '" + endpoint_info.connection_disconnected_by + "'", prev_endpoint.getRemoteAddress(), detail});
					}
					event_record.addContext(new EndpointContext(endpoint));

					recordEvent(event_record);
					// Processing event.				
					Action action = current_pos_entity.processConnected(current_source_node_info);
					Action pipeline_action = integration_driver_manager.processConnectedToRemote(pep_int_env);
					if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
					{
						ActionTranslator translator = new ActionTranslator(pep_int_env);
						action = translator.translateAction(action, false);
						translator = new ActionTranslator(pep_int_env);
						pipeline_action = translator.translateAction(pipeline_action, true);
						action = IntegrationDriverManager.mergeActions(action, pipeline_action);
					}	
					performAction(action);
				}
			}
			catch (Throwable e1)
			{
				// A failure for one entity is recorded and the loop continues, so one failing
				// entity does not stop the others from being notified.
				recordEvent(e1);
			}
			finally
			{
				freePosEntity();
			}
		}
	}
	
	/**
	 * Function called when a connected transaction manager disconnects.
	 * <p>
	 * This records the disconnect, applies the upstream connectivity loss handling and passes the
	 * event to the integration pipeline.
	 */
	private final void processDisconnectedFromTranmgr(Sap.DisconnectEvent event) throws Exception
	{		
		current_source_node_info = getSourceNodeInfo(event.sap);
		
		// Only handle the disconnect if the endpoint is the one registered as transaction manager
		// for this source node.
		if (current_source_node_info.getTranMgrEndpoint() == event.endpoint)
		{			
			AEventRecord event_record = new NodeDisconnectedFromTranmgr(new AContext[] { new EntityContext(interchange_name), new SapContext(event.sap),new EndpointContext(event.endpoint)});

			if (event.exception != null)
			{
				event_record.addContext(new ExceptionContext(event.exception));
			}
			recordEvent(event_record);

			// Record event that we're entering upstream connectivity loss.
			EventRecorder.recordEvent(new NodeEnteringUpstreamConnectivityLoss(
					new AContext[] { new EntityContext(interchange_name), new SourceNodeContext(current_source_node_info.getNodeName()) },
					new String[] { upstream_loss_action_descr }));
			
			// With loss option 0, close all saps once all source nodes have disconnected.
			boolean should_close_saps = false;
			synchronized(nr_disconnected_nodes_mutex)
			{
				// The counter only increases if the node was still marked as connected, so a
				// repeated disconnect for the same node is not counted twice.
				if (current_source_node_info.isConnectedToTranmgr()) {nr_of_disconnected_source_nodes++;}
				
				if (upstream_connectivity_loss_option == 0)
				{
					// Without participant source nodes there is a single source node, so the first
					// disconnect already means every node is down. With participant nodes, the
					// SAPs close only once the count reaches source_nodes.size(); for example,
					// with 3 nodes that happens on the third disconnect.
					if (!areParticipantNodesConfigured())
					{
						if (nr_of_disconnected_source_nodes == 1)
						{
							// We are closing saps outside of the synchronized block to avoid deadlock conditions.
							should_close_saps = true;
						}
					}
					else
					{
						if (nr_of_disconnected_source_nodes == source_nodes.size())
						{
							// We are closing saps outside of the synchronized block to avoid deadlock conditions.
							should_close_saps = true;
						}
					}
				}
			}
			// The endpoint is cleared after the check above and before the SAPs are closed, so a
			// later event on the old endpoint falls into the unexpected disconnection branch.
			current_source_node_info.setTranMgrEndpoint(null);
			if (should_close_saps)
			{
				closeAllSaps();
			}
			else
			{
				// Mark this source node as being in upstream connectivity loss.
				if (!nodes_in_upstream_loss_state.contains(current_source_node_info.getSourceNodeName())) {nodes_in_upstream_loss_state.add(current_source_node_info.getSourceNodeName());}
				if (upstream_connectivity_loss_option == 0)
				{
					// Under option 0, with other source nodes still up, only the POS connections
					// served by this node are closed, so terminals of healthy nodes keep their
					// links.
					closeEndpointsForSourceNode(current_source_node_info);
					updateConnectionStatus();
				}
			}

			// Reset the pos entity
			PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this, (current_source_node_info.getParticipantId()));
			// The current POS entity is only reset when none is set, so one that is already in use
			// is not discarded.
			if (current_pos_entity_id == null) {newPosEntity();}
			Action pipeline_action = integration_driver_manager.processDisconnectedFromTranmgrSourceNode(pep_int_env);
			if (integration_driver_manager.wasEventProcessedByPipeline(pipeline_action))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				pipeline_action = translator.translateAction(pipeline_action, true);
				performAction(pipeline_action);
			}
		}
		else
		{
			// Disconnection on an endpoint that isn't registered as the transaction manager endpoint.
			AEventRecord event_record = new NodeUnexpectedDisconnectionOnTranMgrSAP(new AContext[] { new SapContext(event.sap), new EndpointContext(event.endpoint)});
			if (event.exception != null)
			{
				event_record.addContext(new ExceptionContext(event.exception));
			}
			recordEvent(event_record);

		}
	}
	
	private final boolean areParticipantNodesConfigured()
	{
		return !participants_to_source_nodes.isEmpty();
	}
	
	private final void closeAllSaps()
	{
		// Disconnect and close every sap.
		for (SapAndFactoryPair pair : saps.values())
		{
			pair.sap.disconnectAll();
			pair.sap.close();
		}
		
		updateConnectionStatus();
		
		// The SAP table and the same-connection set are cleared only after every SAP has been
		// disconnected and closed and the status updated, so nothing refers to a closed SAP.
		saps.clear();
		pos_entitys_respond_same_conn.clear();
	}
	
	private final void closeEndpointsForSourceNode(SourceNodeInfo source_node_info)
	{
		// The default source node serves every participant without its own node, so its terminals
		// are selected by the absence of a participant mapping rather than by participant id.
		if (default_source_node != null && default_source_node.getNodeName().equals(source_node_info.getNodeName()))
		{
			// The default source node handles every terminal whose participant has no specific source node.
			SnapshotIterator terminal_iterator = new SnapshotIterator(terminal_info_cache, false);	
			while(terminal_iterator.hasNext()){
				TerminalInfo curr_term_info = (TerminalInfo)terminal_iterator.next();
				Integer participant_id = curr_term_info.getParticipantId();
				if (!participants_to_source_nodes.containsKey(participant_id))
				{
					closeEndpointsForTerm(curr_term_info);
				}
			}
		}
		else
		{
			Integer participant_id = source_nodes_to_participants.get(source_node_info.getNodeName());
			if (participant_id != null)
			{
				SnapshotIterator terminal_iterator = new SnapshotIterator(terminal_info_cache, false);
				while(terminal_iterator.hasNext()){
					TerminalInfo curr_term_info = (TerminalInfo)terminal_iterator.next();
					if (participant_id.intValue() == curr_term_info.getParticipantId())
					{
						closeEndpointsForTerm(curr_term_info);
					}
				}
			}
		}
	}
	
	/**
	 * An endpoint shared by several entities is only closed if every other entity on it belongs to
	 * a source node that is also in upstream loss. A null endpoint is never closed.
	 */
	private final boolean canCloseEndpoint(IEndpoint endpoint, TerminalInfo term_info)
	{
		if (endpoint == null)
		{
			return false;
		}
		EndpointInformation endpoint_info = endpoints_to_entity_info.get(endpoint);
		if (endpoint_info != null && endpoint_info.associated_pos_entities != null)
		{
			PosEntityId term_info_id = createPosEntityId(term_info);
			for (PosEntityId pos_entity_id : endpoint_info.associated_pos_entities)
			{
				if (pos_entity_id.equals(term_info_id)) 
				{
					// The terminal being closed is skipped; its own state does not decide the
					// question.
					continue;
				}
				TerminalInfo curr_term_info = null;
				try
				{
					curr_term_info = getTerminalInfo(pos_entity_id);
				}
				catch (Exception e)
				{
					// An entity whose terminal info cannot be fetched is ignored and does not
					// prevent the close.
					continue;
				}
				if (curr_term_info != null)
				{
					SourceNodeInfo src_node_info = getSourceNodeInfo(curr_term_info.getParticipantId());
					if (src_node_info != null)
					{
						if (!nodes_in_upstream_loss_state.contains(src_node_info.getNodeName()))
						{
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	private void closeEndpointsForTerm(TerminalInfo term_info)
	{		
		synchronized(entities_to_endpoints)
		{
			PosEntityId term_info_id = createPosEntityId(term_info);
			EntityConnectionStack pos_entity_endpoints = entities_to_endpoints.get(term_info_id);
			if (pos_entity_endpoints == null) return;
			
			Enumeration<IEndpoint> en = pos_entity_endpoints.elements();
			while (en.hasMoreElements())
			{
				IEndpoint term_endpoint = en.nextElement(); 
				if (canCloseEndpoint(term_endpoint, term_info))
				{
					term_endpoint.close();
					// The closed endpoint is queued back to this processor, presumably so its
					// disconnect is handled through the normal event path rather than inline under
					// the lock.
					getQueue().append(term_endpoint);
				}
			}
		}
	}
	
	/**
	 * Function to process connect events.
	 * Connects on a transaction manager SAP go to processConnectedToTranmgr, all others to
	 * processConnectedToPosEntity.
	 */
	private final void processEndpointConnected(Sap.ConnectEvent event) throws Exception
	{
		// Endpoints on a SAP registered to a source node are transaction manager links; every
		// other SAP carries POS entity traffic.
		if (saps_to_source_nodes.containsKey(event.sap))
			processConnectedToTranmgr(event);
		else
			processConnectedToPosEntity(event);
	}
	
	private final void processEndpointData(Sap.DataEvent event) throws Exception
	{
		if (saps_to_source_nodes.containsKey(event.sap))
			processDataEventFromTranmgr(event);
		else
			processDataEventFromPosEntity(event);
	}
	
	/**
	 * Handles a message for a POS entity that could not be delivered because no endpoint
	 * was found for the entity.
	 */
	private final void processNoEndpointForPosEntityEvent(NoEndpointForPosEntityEvent event) throws Exception
	{
		// Reset
		Integer participant_id = event.getParticipantId();
		initSourceNodeInfo(participant_id);
		newPosEntity();
		
		if (!initPosEntity(event.getPosEntityIdObject()))
		{
			String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
			throw new XNodeUnknownPosEntityFromTranmgr(event.getPosEntityId(), participant_name);
		}
		
		// Tell the entity about the failure.
		Action action = current_pos_entity.handleFailureSendingMsgToRemote(event.getMessage(), current_source_node_info);
		if (action != null)
		{
			// Messages to the remote entity are not supported here.
			if (action.getMsgToRemote() != null) throw new XSoftwareFailure("PosEntityProcessor does not process messages to the remote entity returned by the APosEntity.handleFailureSendingMsgToRemote(IMessage) method.");
			PosEntityProcessorIntegrationEnvironment pep_int_env = new PosEntityProcessorIntegrationEnvironment(this); 
			if (integration_driver_manager.hasPipeline(pep_int_env))
			{
				ActionTranslator translator = new ActionTranslator(pep_int_env);
				action = translator.translateAction(action, false);
			}
			performAction(action);
		}
		else
		{
			// A null action means the entity chose not to respond, so the undelivered message is
			// only recorded as an event.
			recordEvent(new XNodeNoEndpointForPosEntity(current_pos_entity.getId(current_source_node_info)));
		}
	}
}
