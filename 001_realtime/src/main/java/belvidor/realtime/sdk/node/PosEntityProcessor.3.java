package belvidor.realtime.sdk.node;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventFromTranmgrNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeDataeventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityConnected;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityConnectedRelocated;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityDisabledSapsConfigured;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class PosEntityProcessor extends AppProcessor {

	private static String interchange_name = null;
	
	/** Class name of PosEntity for PosEntityProcessorNode.*/
	private static String pos_entity_name;
	
	/** Class handle of PosEntity for PosEntityProcessorNode */
	private static Class pos_entity_handle = null;
	
	/** Hashtable that maps PosEntityId instances to EntityConnectionStack instances. */
	private static Hashtable<PosEntityId, EntityConnectionStack> entities_to_endpoints = new Hashtable<PosEntityId, EntityConnectionStack>(20);

    /** Hashtable that maps IEndpoint instances to EndpointInformation instances */ 
    private static Hashtable<IEndpoint, EndpointInformation> endpoints_to_entity_info = new Hashtable<IEndpoint, EndpointInformation>(20);
		
	/** Hashtable that maps sap names to SapAndFactoryPairs. */
	private static Hashtable<String, SapAndFactoryPair> saps = new Hashtable<String, SapAndFactoryPair>();
	
    /** Hashtable that maps sap names to sap configurations */
    private static Hashtable<String, NodeSapConfiguration> saps_config = null;

	/** maps PosEntityId to TerminalInfo, shared with the pos entities */
	private static Hashtable<PosEntityId, TerminalInfo> terminal_info_cache = new Hashtable<PosEntityId, TerminalInfo>(100);
		
	/** hashtable for keeping track of current pos entities being profiled */
	private static Hashtable<Thread, ProfilingPosEntity> profiling_proxies = new Hashtable<Thread, ProfilingPosEntity>();
	
	/** Participant Perf Proxy Manager Reference  */
	private static ParticipantPerfProxyManager particpant_perf_proxy_manager;
	
	/** An application context. */
    private static ApplicationContext app_context = null;
    
    /** Default source node info */
    private static SourceNodeInfo default_source_node = null;
    
    /** HashTable mapping sap intances to source nodes*/
    private static Hashtable<Sap, SourceNodeInfo> saps_to_source_nodes = new Hashtable<Sap, SourceNodeInfo>();
    
    /**HashTable mapping participant ids to source nodes*/
    private static Hashtable<Integer, SourceNodeInfo> participants_to_source_nodes = new Hashtable<Integer, SourceNodeInfo>();
    
    /** Reference to the participant configuration manager */
    static ParticipantCfgManager participant_cfg_mgr = null;
    
    /** Pos entities whose endpoint is chosen by the remote connection address */
    private static Set<PosEntityId> pos_entitys_respond_same_conn = new HashSet<PosEntityId>();
		
	/** Helper class for storing a Sap and it's associated ASapFactory instance in a key-value pair. */
	private static class SapAndFactoryPair {
		public SapAndFactoryPair(Sap sap, ASapFactory factory, NodeSapConfiguration sap_config) {
			this.sap = sap;
			this.factory = factory;
			this.sap_config = sap_config;
		}
		
		/** The sap. */
		public Sap sap;
			
        /** The factory used to create the sap. */
        public ASapFactory factory;
        
        /** Sap configuration of this Sap Factory Pair */
        public NodeSapConfiguration sap_config;
	} //class


    // Instance variables------------------------------------------------------
    /** The pos entity instance. */
    private APosEntity current_pos_entity = null;



    /** The id of the pos entity to whom commands are currently directed */
    private PosEntityId current_pos_entity_id = null;

    /** The source node info instance associated with the current pos entity */
    private SourceNodeInfo current_source_node_info = null;

    
    /** keeps track of whether the current pos entity has had its solicited request committed in the db yet */
    private boolean current_pos_entity_committed = false;
    
    /** The id of the pos entity whose initalization we are attempting. If a non-fatal exception is 
     * thrown during the init of this pos entity, this value will be logged in the resulting event  */
    private PosEntityId current_pos_entity_id_attempting_init = null;   
   	
    /**
     * Use this method if a data event is not successfully processed. 
     * It logs a NodeDataeventNotProcessed if the event is not from the tranmgr component. 
     * It logs a NodeDataeventFromTranmgrNotProcessed if the event is from the tranmgr component. */
    private void logDataEventNotProcessed(Sap.DataEvent event, byte[] data, Throwable e) {
        
        AContext pos_entity_context = null;
        if (current_pos_entity_id != null) {
            pos_entity_context = current_pos_entity_id.getPosEntityIdContext();
        } else if (current_pos_entity_id_attempting_init != null) {
            pos_entity_context = current_pos_entity_id_attempting_init.getPosEntityIdContext();
        }
        // The attempted-init id is cleared once it has been read, so a later failure is not tagged
        // with a stale entity.
        current_pos_entity_id_attempting_init = null;
        
        recordEvent(e);
		AEventRecord event_record; 
        // Saps with a source node entry are the ones from the tranmgr side, which picks the event
        // type.
        if (saps_to_source_nodes.containsKey(event.sap)) {
            event_record = new NodeDataeventFromTranmgrNotProcessed(new AContext[] { new ExceptionContext(e) }, new String[] { e.getClass().getName() },
            	data); 
        } else {
            event_record = new NodeDataeventNotProcessed(new AContext[] { new ExceptionContext(e) }, new String[] { e.getClass().getName() }, data);
        }	
        
        if (pos_entity_context != null) {
            event_record.addContext(pos_entity_context);
        }
        
        recordEvent(event_record);
    }
    

    
    /**
     * Use this if a timer expires, or a connection or disconnection event is not successfully processed.
     * Logs a NodeEventNotProcessed. */
    private void logEventNotProcessed(Object obj, byte[] data, Throwable e) {
        
        AContext pos_entity_context = null;
        if (current_pos_entity_id != null) {
            pos_entity_context = current_pos_entity_id.getPosEntityIdContext();
        } else if (current_pos_entity_id_attempting_init != null) {
            pos_entity_context = current_pos_entity_id_attempting_init.getPosEntityIdContext();
        }
        // The attempted-init id is cleared once it has been read, so a later failure is not tagged
        // with a stale entity.
        current_pos_entity_id_attempting_init = null;
        
        
		// Any object that is not a timer, connect or disconnect event is logged with this label.
		String event_type = "Unknown event"; 
        if (obj instanceof TimerUser) {
            event_type = "Timer expired";
        } else if (obj instanceof Sap.ConnectEvent) {
            event_type = "Connection";
        } else if (obj instanceof Sap.DisconnectEvent) {
            event_type = "Disconnection";
        }
        
        AEventRecord event_record = new NodeEventNotProcessed(new AContext[] { new ExceptionContext(e) }, new String[] { event_type, e.getClass().getName() }, data);
        if (pos_entity_context != null) {
            event_record.addContext(pos_entity_context);
        }
        recordEvent(event_record);
    }
	
	/** Adds the specified endpoint to the stack of endpoints associated with the specified pos entity.
	 *  Also adds the pos entity id to the list of pos entities associated with the specified endpoint.
	 *  If the pos entity had previously been associated with another endpoint, then that
	 *  association is removed and a NodePosEntityConnectedRelocated event is recorded.
	 */ 
	private void bindEndpoint(PosEntityId pos_entity_id, Sap sap, IEndpoint endpoint)  throws Exception {
		// Both maps are changed under this one lock, so endpoint info and entity stacks always
		// move together.
		synchronized(entities_to_endpoints) {

            //Search through endpoints to see if there's an existing association
            EndpointInformation endpoint_info = (EndpointInformation)endpoints_to_entity_info.get(endpoint);
            
            if (endpoint_info==null) {
                endpoint_info = new EndpointInformation(sap);
                endpoints_to_entity_info.put(endpoint, endpoint_info);
            }

            // An entity already bound to this endpoint returns here, so no duplicate stack entry
            // is pushed and no connected event is recorded twice.
            if (endpoint_info.associated_pos_entities.contains(pos_entity_id)) {
                return;
            }
            
            endpoint_info.associated_pos_entities.add(pos_entity_id);
            
			EntityConnectionStack pos_entity_endpoints = (EntityConnectionStack)entities_to_endpoints.get(pos_entity_id);
			
            IEndpoint prev_endpoint = null;
            
			if (pos_entity_endpoints==null) {
				pos_entity_endpoints = new EntityConnectionStack(3);
				entities_to_endpoints.put(pos_entity_id, pos_entity_endpoints);
			} else {
				// The previous current endpoint is read before the new one is added, which is what
				// lets a relocation be told apart from a first connection.
				prev_endpoint = (IEndpoint) pos_entity_endpoints.getCurrentEndpoint();
			}
			
			pos_entity_endpoints.addEndpoint(endpoint);
            
            //Log an event if necessary
            if (prev_endpoint == null) {
                
                //Get number of pos entities connected to endpoint
                int nr_associated_pos_entities = endpoint_info.associated_pos_entities.size();
				recordEvent(new NodePosEntityConnected(new AContext[]{ new EndpointContext(endpoint) }, new Object[]
                                                { String.valueOf(nr_associated_pos_entities), constructEntityConnectionMapString(pos_entity_id)  }));

            } else {
                
                // Add this pos entity id to the "previous associated pos entities" for the previously associated endpoint  
                EndpointInformation prev_endpoint_info = (EndpointInformation)endpoints_to_entity_info.get(prev_endpoint);
                // Every endpoint pushed onto a stack was first given an info entry above, so a
                // missing entry means the two maps have gone out of step under the same lock.
                if (prev_endpoint_info==null) {
                    throw new XSoftwareFailure("Endpoint information not found for endpoint\t" + prev_endpoint.getRemoteAddress()  + 
                            ". PosEntityProcessor has determined that specified pos entity had a previous endpoint associated with it.");
                } else {
                    // The entity moves from the old endpoint's active set to its previous set, so
                    // the old endpoint no longer counts it but still records that it once carried
                    // it.
                    prev_endpoint_info.associated_pos_entities.remove(pos_entity_id);
                    prev_endpoint_info.prev_associated_pos_entities.add(pos_entity_id);
                }
                
                //Get number of pos entities currently connected to endpoint
                int nr_associated_pos_entities = endpoint_info.associated_pos_entities.size();
                recordEvent(new NodePosEntityConnectedRelocated(new AContext[]{ new EndpointContext(endpoint) }, new Object[] { prev_endpoint.getRemoteAddress(), 
                        String.valueOf(nr_associated_pos_entities), constructEntityConnectionMapString(pos_entity_id) }));
            }

		}
	}

       
    // Private static methods ----------------------------------------
    
    /** Retrieve the sap configuration for this pos entity */
    private static Hashtable<String, NodeSapConfiguration> retrieveSapConfiguration() throws Exception {
        // Disabled saps are only gathered for one summary event; they are never created.
        List<String> disabled_saps = new LinkedList<String>();

        //Write strings for error reporting.
        String query = "{call node_saps_get(?)}";
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        Hashtable<String, NodeSapConfiguration> local_saps_config = new Hashtable<String, NodeSapConfiguration>();
        
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query);

            stmt.setString(1, interchange_name);
            rs = stmt.executeQuery();
            while (rs.next()) {
                String sap_name = rs.getString(1);
                // wasNull must be checked right after the getter of the same column, so each check
                // comes straight after its read.
                doMandatoryCheck(rs, 1, query);

                int type = rs.getInt(2);
                doMandatoryCheck(rs, 2, query);

                int protocol = rs.getInt(3);
                doMandatoryCheck(rs, 3, query);
                
                String address = rs.getString(4);
                // Not checked for mandatory as it can be null.
                String setup_data = rs.getString(5);
                // Not checked for mandatory as it can be null.
                boolean secure = rs.getInt(6) != 0;
                doMandatoryCheck(rs, 6, query);
                int max_nr_conn = rs.getInt(7);
                doMandatoryCheck(rs, 7, query);
                // column 8 is not read here.
                String filter_properties = rs.getString(9);
                // Not checked for mandatory as it can be null
                Integer participant_id = rs.getInt(10);
                // A NULL participant column reads as 0 from getInt, so wasNull is what tells no
                // participant apart from participant 0.
                if (rs.wasNull()) {
                    if (SystemProperties.isMultiTenantEnvironment()) {
                        throw new XNodePosEntityInvalidConfig(app_context, "SAP '" + sap_name + "' does not have an associated participant ID. In a multi-tenant environment, all configured Terminal Application SAPs must " 
                                                            + "be associated with a participant.");
                    }
                    // In a single-tenant setup a sap with no participant falls back to the default
                    // source node.
                    participant_id = null;
                }
                // Columns 8 and 11 are skipped; enabled and startup delay come from 12 and 13.
                boolean enabled = rs.getBoolean(12);
                int startup_delay = rs.getInt(13);
                // A negative delay is clamped to 0, so the sap starts at once.
                if (startup_delay < 0) {
                    startup_delay = 0;
                }
                if (enabled) {
                    // A type of 0 marks a client sap, which createNewSapInstance later rejects.
                    NodeSapConfiguration sap_config = new NodeSapConfiguration(sap_name, type == 0, protocol, address, setup_data, secure, max_nr_conn, filter_properties, participant_id, startup_delay);
                    local_saps_config.put(sap_name, sap_config);
                } else {
                    disabled_saps.add(sap_name);
                }
            }
            // Failing only when both lists are empty lets a node with every sap disabled start
            // with no saps, after logging them.
            if (local_saps_config.size() == 0 && disabled_saps.size() == 0) {
                throw new XNodePosEntitySapsNotConfigured(interchange_name);
            }
            if (disabled_saps.size() > 0) {
                EventRecorder.recordEvent(new NodePosEntityDisabledSapsConfigured(new AContext[]{ new EntityContext(interchange_name) }, new Object[] { Arrays.toString(disabled_saps.toArray()) }) );
            }
            
            // The commit runs before the cleanup in finally; an exception above skips the commit
            // but still frees the connection, statement and result set.
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // Filter config is loaded after the connection is freed, so no second connection is held
        // at the same time.
        for (NodeSapConfiguration node_sap_config : local_saps_config.values()) {
            List<NodeSapConfiguration.SapFilterConfiguration> sapFiltersConfiguration = NodeSapConfiguration.retrieveSapFilterConfiguration(node_sap_config.getSapName());
            node_sap_config.setSapFilterConfig(sapFiltersConfiguration);
        }

        return local_saps_config;
    }
    
    /** Create the SAPs defined in the Node Saps table for this Node */
    private static synchronized void createConfiguredSaps(Hashtable<String, NodeSapConfiguration> saps_config) {
        // The array is sized for every config, but only the first pair_idx slots are filled;
        // failed saps leave the tail null.
        SapAndFactoryPair[] pairs = new SapAndFactoryPair[saps_config.size()];
        int pair_idx = 0;
        for (NodeSapConfiguration sap_config : saps_config.values()) {
            try {
                SapAndFactoryPair pair = createNewSapInstance(sap_config);
				saps.put(sap_config.getSapName(), pair);
				pairs[pair_idx++] = pair;
            } catch (Throwable e) {
                EventRecorder.recordEvent(e);
                EventRecorder.recordEvent(  new NodeErrorCreatingSap( new AContext[] {app_context, new ExceptionContext(e), new SapContext(sap_config.getSapName())  }));
            }
        }

        // -- Delayed starting of saps.
        for (int i = 0; i < pair_idx; i++) {
            SapAndFactoryPair sap_factory_pair = pairs[i];
			int start_delay = sap_factory_pair.sap_config.getStartDelay();
			if (start_delay <= 0) {
                sap_factory_pair.sap.start();
            } else {					
                // A positive delay hands start-up to a timer on the app queue with the pair as its
                // user; for example, a delay of 5000 defers that sap while a 0-delay sap starts at
                // once.
                new Timer(App.getQueue(), start_delay, sap_factory_pair);
            }
        }
    }
    
    //Create new Sap instnace with a sap facory
    private static SapAndFactoryPair createNewSapInstance(NodeSapConfiguration sap_config) throws Exception {
        ASapFactory factory = ASapFactory.getNodeSapFactory(sap_config);
        // The factory is fetched first, but this node accepts only server saps, so a client config
        // fails before any sap is created.
        if (sap_config.isClient()) {
			throw new XNodeSapInvalidConfig(sap_config.getSapName(), "Type", "Client", "Server");
		}
        Sap sap = factory.createServerSap(sap_config, App.getQueue(), null);
		if (sap == null) {
			throw new XNodeSapNotConfigured(sap_config.getSapName());
		} 
		// SSL registration happens before filters are inserted and before the sap is started.
		if (SSLManager.doesNodeSapRequireSSL(sap)) {
			SSLManager.register(sap);
		}

        if (sap_config.hasAugmentedFilterStack()) {
            for (NodeSapConfiguration.SapFilterConfiguration sap_filter_configuration : sap_config.getSapFilterConfig()) {
                // Filter type 0 inserts a protocol-level filter and type 1 an application-level
                // one; any other type is ignored.
                if (sap_filter_configuration.getFilterType() == 0) {
                    sap.insertProtocolLevelFilter(sap_filter_configuration.getFilterClass());
                }
                if (sap_filter_configuration.getFilterType() == 1) {
                    sap.insertApplicationLevelFilter(sap_filter_configuration.getFilterClass());
                }
            }
        }

        return new SapAndFactoryPair(sap, factory, sap_config);
    }
 
    /**
     * Must be called straight after the getter for column index, since wasNull reflects only the
     * last column read.
     */
    private static void doMandatoryCheck(ResultSet rs,int index,String query) throws SQLException, XNodeDbElementNotPresent {
        if (rs.wasNull()) {
            throw new XNodeDbElementNotPresent(interchange_name, query, String.valueOf(index));
        }
    }
    

    // Private methods -----------------------------------------------------------------------------
    /**
    * Setup the source node environment for the default source node and every participant source node.
    * @throws Exception
    */
    private void initSourceNodeEnvironments() throws Exception {
        // The null entry stands for the default source node; a HashSet holds one null.
        Set<Integer> pep_instances = new HashSet<Integer>();
        //add the default source node
        pep_instances.add(null);
        //add all child source nodes participants too
        pep_instances.addAll(participants_to_source_nodes.keySet());
        
        // Dummy PosEntity 
        APosEntity dummy_pos_entity = createPosEntityInstance();
        for (Integer instance : pep_instances) {
            // This sets current_source_node_info as a side effect; the environment step below
            // relies on it.
            initSourceNodeInfo(instance);
            dummy_pos_entity.initEnvironment(current_source_node_info);
        }
    }

    /**
     * This method is called when a pos entity is finished being processed, and thus needs to be unloaded from the 
     * processor. If the pos entity is currently still in the middle of processing a solicited request, and that
     * solicited request hasn't yet been committed in the database, "freePosEntity" calls the pos entity's 
     * rollback() method.
     */
    private void freePosEntity() {
        
        // With no current entity id nothing is released, so current_pos_entity and the commit flag
        // are left as they are.
        if (current_pos_entity_id == null) {
            return;
        }
        if (current_pos_entity != null) {
            if (!current_pos_entity_committed) {
                try {
                    current_pos_entity.rollback(current_source_node_info);
                    // The flag is set only when rollback succeeds; if it throws, it is still reset
                    // to false below.
                    current_pos_entity_committed = true;
                } catch (Throwable e) {
                    recordEvent(e);
                }
            }
        }  
        // current_pos_entity itself is kept; only the id and commit flag are reset.
        current_pos_entity_id = null;
        current_pos_entity_committed = false;
    }

	



    /**
     * Gets the endpoint of the specified pos entity.
     * Returns null, if the pos entity is not connected.
     */
    private IEndpoint getEndpoint(PosEntityId pos_entity_id , String remote_connection_address) {
		synchronized(entities_to_endpoints) {
			EntityConnectionStack endpoints = (EntityConnectionStack)entities_to_endpoints.get(pos_entity_id);
			if (endpoints==null) {
				return null;
			}
            // The match list is keyed on current_pos_entity_id, not the pos_entity_id argument, so
            // the address lookup applies only when the two are the same entity or the current one
            // is also in the set.
            if (remote_connection_address != null && pos_entitys_respond_same_conn.contains(current_pos_entity_id)) {
                // return a endpoint for the pos entity with an ip address matching remote_connection_address
                for (Enumeration<IEndpoint> en = endpoints.elements(); en.hasMoreElements(); ) {
                    IEndpoint endpoint = (IEndpoint)en.nextElement();
                    if (remote_connection_address.equals(endpoint.getRemoteAddress())) {
                        return endpoint;
                    }
                }     
                // No endpoint of a same-connection entity has a matching remote address: null is
                // returned rather than falling back to the current endpoint.
                return null;
            } else {
                return endpoints.getCurrentEndpoint();
            }
		}
	}

    /** initialize the source node info for the SAP */
    private void initSourceNodeInfo(Sap sap) {
        Integer participant_id = null;
        // Sap configs are keyed by sap name, matched here against the sap description.
        NodeSapConfiguration sap_config = (NodeSapConfiguration)saps_config.get(sap.getDescription());
        if (sap_config != null) {
            participant_id = sap_config.getParticipantId();
        }
        initSourceNodeInfo(participant_id);
    }
    
    void initSourceNodeInfo(Integer participant_id) {
        // A null participant id, or one with no source node of its own, resolves to the default
        // source node.
        if (participant_id != null) {
            current_source_node_info = getSourceNodeInfo(participant_id.intValue());
        } else {
            current_source_node_info = default_source_node;
        }
    }
    
    private SourceNodeInfo getSourceNodeInfo(int participant_id) {
        // An unknown participant falls back to the default source node rather than failing.
        SourceNodeInfo source_node_info = (SourceNodeInfo)participants_to_source_nodes.get(new Integer(participant_id));
        if (source_node_info != null) {
            return source_node_info;
        } else {
            return default_source_node;
        }
    }
    
    private SourceNodeInfo getSourceNodeInfo(Sap tranmgr_sap) {
        SourceNodeInfo source_node_info = (SourceNodeInfo)saps_to_source_nodes.get(tranmgr_sap);
        // Unlike the participant lookup, an unknown tranmgr sap has no fallback and fails.
        if (source_node_info == null) {
            throw new XSoftwareFailure("PosEntityProcessor.getSourceNode(TcpServerSapNode) called with Sap (" + tranmgr_sap.getDescription() + ") but no associated source node info object could be found."); 
        }
        return source_node_info;
    }


	
	/**
	* Call the pos entity's "determineId" method, and use the determined PosEntityId to set the current PosEntity.
	*/
	private final boolean initPosEntity(IEndpoint ep) throws Exception {
		String id = current_pos_entity.determineId(current_source_node_info, ep);  
		// The id is scoped by the current source node's participant, so initSourceNodeInfo must
		// have run before this.
		PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
		return waitForPosEntity(pos_entity_id);
	}
	
	
	private final boolean initPosEntity(IMessage msg) throws Exception {
		String id = current_pos_entity.determineId(current_source_node_info, msg);	 
		PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
		return waitForPosEntity(pos_entity_id);
	}
    
    private final boolean initPosEntity(Iso8583Post msg) throws Exception {
		String id = current_pos_entity.determineId(current_source_node_info, msg);	 
		PosEntityId pos_entity_id = createPosEntityId(id, current_source_node_info.getParticipantId());
		return waitForPosEntity(pos_entity_id);
	}
    
    
    private final boolean initPosEntity(PosEntityId id) throws Exception {
		return waitForPosEntity(id);
	}
   
	/**
	 * Same as {@link #newPosEntity}, except returns an Active/Active constructed message from <b>msg</b>
	 * Throws an exception if <b>msg</b> is an invalid active/active message, if the driver returns no
	 * active/active message, or if there is no POS entity associated with the active/active message  
	 */
	private ActiveActiveMessage newPosEntityAndActiveActiveMessage(byte[] msg_data, ActiveActiveMessage msg) throws Exception{
		
		// The message is validated before any source node or pos entity state is changed.
		validateActiveActiveMsg(msg);
		
		Integer participant_id = msg.getParticipantId();
		// The source node must be chosen before the driver is called, since later steps read
		// current_source_node_info.
		initSourceNodeInfo(participant_id);

		newPosEntity(); 
		
		ActiveActiveMessage aa_msg = current_pos_entity.newActiveActiveMsgFromPartner(msg_data, msg);
		
		if (aa_msg == null) {
			throw new XSoftwareFailure("The newActiveActiveMsgFromPartner method of the POS entity driver returned a null active/active message.");
		}
		
		String terminal_id = current_pos_entity.getActiveActiveEntityId(aa_msg);

		// The entity id is built from the driver's terminal id and the message's participant, not
		// from the current source node.
		PosEntityId id = createPosEntityId(terminal_id, participant_id);
		 
		if (!initPosEntity(id)) {
			// Reached only when waitForPosEntity reports that no pos entity exists for this id.
			String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
			throw new XNodeUnknownPosEntityFromActiveActivePartner(terminal_id, participant_name);
		}
		
		return aa_msg;
	}
	
	
	/** 
     * Instantiates a pos entity and sets current pos entity equal to it. */
	private void newPosEntity() throws IllegalAccessException, InstantiationException  {
		current_pos_entity = createPosEntityInstance();
	}
	
	
	/** instantiate an pos entity */
	private APosEntity createPosEntityInstance() throws IllegalAccessException, InstantiationException {
		
		Object pos_entity_obj = pos_entity_handle.newInstance();
		
		APosEntity pos_entity = (APosEntity)pos_entity_obj;
		
		pos_entity.initializeTerminalInfoCache(terminal_info_cache);
		
		// pos_entity was already dereferenced by initializeTerminalInfoCache above, so a null
		// instance fails there and this check never sees it.
		if (pos_entity != null) {
			// One profiling proxy per thread is reused: each call rebinds it to the new pos
			// entity, so a pos entity returned earlier on the same thread now delegates to the
			// newer instance.
			ProfilingPosEntity proxy = (ProfilingPosEntity)profiling_proxies.get(Thread.currentThread());
			if (proxy == null) {
				proxy = new ProfilingPosEntity(particpant_perf_proxy_manager);
				profiling_proxies.put(Thread.currentThread(), proxy);
			}
			proxy.setPosEntity(pos_entity);
			return proxy;
		} else {
			throw new XSoftwareFailure("Unexpected Pos Entity class: " + pos_entity_name);
		}
	}
	
	/** 
	 * Calls the toMsg() method for all Messages in <b>v</b>.
	 * Returns a 2D byte array built from the byte[] instances returned by all toMsg() calls.
	 * 
	 * @param v Vector of Message
	 * @return byte[][]
	 * @throws java.lang.Exception
	 */
	private byte[][] getMsgs(Vector v) throws Exception {
		int len = v.size(); 
		// The vector's size is read once, so it must not change while the messages are being
		// serialized.
		byte[][] msgs = new byte[len][];
		Enumeration e = v.elements();
		for (int i = 0; i < len; i++) {
			IMessage msg = (IMessage)e.nextElement();
			msgs[i] = msg.toMsg();
		}
		return msgs;
	}


	/** 
	 * Performs the specified action without a remote connection address.
	 * 
	 * @param action
	 * @throws java.lang.Exception
	 */
	protected void performAction(Action action) throws Exception {
		// A null remote address makes getEndpoint use the entity's current endpoint.
		performAction(action,null);
	}

}	//CLASS PosEntityProcessor
