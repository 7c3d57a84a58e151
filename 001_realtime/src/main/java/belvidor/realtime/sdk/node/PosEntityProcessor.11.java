package belvidor.realtime.sdk.node;
import java.sql.CallableStatement;
import java.sql.Connection;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedFollower;
import belvidor.realtime.sdk.eventrecorder.events.NodeEntityElectedLeader;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageIntegrationDriverTo;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class PosEntityProcessor extends AppProcessor 
{
	protected static class	PEPConfig
	{
		String	default_source_node;
		int     support_team;
		String  user_parameters;
	}
	
	private static String interchange_name = null;

    private static ParticipantIntegrationDriverManager integration_driver_manager = null;
    
    static ParticipantCfgManager    participant_cfg_mgr             = null;

    /**
     * the active link to the active/active partner, if one is configured.
     */
    private static ActiveLink active_link = null;
    
    /**
     * the pos_entity which is currently being processed
     */
    private APosEntity current_pos_entity = null;
    
    /**
     * the source node information used with the current PosEntity.
     */
    private SourceNodeInfo current_source_node_info = null;
    
    /**
     * whether the current PosEntity has already been committed.
     */
    private boolean current_pos_entity_committed = false;
    
	/**
	 * class which represents the environment of the POS entity processor.
	 */
	class SourceNodeInfo extends APosEntityEnvironment 
	{
        private String		node_name				= null;
        
												//the port nr to use to listen for source node connections
		private int			port_nr					= 0;									
		
		//the listener sap for the tranmgr node connection
		private TcpServerSapNode	tranmgr_sap		= null;

		private IEndpoint	tranmgr_endpoint		= null;		//the Sap endpoint for our source node connection
		private IKwp		kwp						= null;		//the KWP we use to communicate with source node
		private String		kwp_name;							//the name of the kwp we use to communicate with source node
		private String		user_params;        				//user parameters
      
		// nodes' participant id
		private Integer						participant_id			= null;

		// ssl configuration for the tranmgr connection (if we have..)
		private SSLManager.Config			tranmgr_sap_ssl_config	= null;

		// name of the tranmgr sap we want to use
		private static final String TM_SSL_SAP ="_TM_NODE_Transaction_Manager_SERVER";

		/**
		 * Setters run in this order so that a null node name or port fails before the SSL lookup;
		 * the KWP named here is loaded only in start().
		 */
		public SourceNodeInfo(
								String				node_name,
								String				port,
								String				kwp_name,
								String				user_params,
								// nodes' participant id
								Integer				participant_id) throws Exception 
			{
			setNodeName(node_name);
			setPortNr(port);
			setKwpName(kwp_name);
			setUserParameter(user_params);
			setParticipantId(participant_id);
			
			// The SSL config is looked up by the fixed tranmgr SAP name; a null result means the
			// listener runs without SSL registration.
			tranmgr_sap_ssl_config = SSLManager.getCurrentSSLConfig().getSapSSLConfig(TM_SSL_SAP);
		
			}
		
		/**
		 * Resources are released endpoint first, then listener (with its SSL registration and
		 * context), then KWP; each field is nulled so a second close() does nothing.
		 */
		public void close() 
			{
			if (tranmgr_endpoint != null) 
			{
				tranmgr_endpoint.close();
				tranmgr_endpoint = null;
			}

			if (tranmgr_sap != null) 
			{
				SSLManager.removeSSLConfig(tranmgr_sap);
				SSLManager.removeSSLContextContainer(tranmgr_sap);
				tranmgr_sap.close();
				tranmgr_sap = null;
			}

			if (kwp != null) 
			{

				kwp.close();

				kwp = null;

			}

			}
		
		public String getNodeName() 
			{
			return node_name;
			}
		
		private void setNodeName(String node_name)
		{
			if (node_name == null)
			{
				throw new XSoftwareFailure("SourceNodeInfo.setNodeName(String) called but the node_name parameter was null.");
			}
			
			this.node_name = node_name;
		}
		
		public TcpServerSapNode getTranMgrSap() 
			{
			return tranmgr_sap;
			}

		public IEndpoint getTranMgrEndpoint() 
			{
			return tranmgr_endpoint;
			}

		private void setTranMgrEndpoint(IEndpoint tranmgr_endpoint) 
			{
			this.tranmgr_endpoint = tranmgr_endpoint;
			}

		public IKwp getKwp() 
			{
			return kwp;
			}
		private void setKwp(String kwp_name) throws Exception 
			{
			// A null name means reload the KWP already held, under its own name; with no name and
			// no KWP there is nothing to load, so the method returns at once.
			if (kwp_name == null) 
			{
				if (kwp == null) 
				{
					return;
				} 
				else 
				{
					kwp_name = kwp.getName();
				}
			}
			
			// The old KWP is closed before the new lookup, so if the lookup throws, the holder
			// keeps no KWP rather than a stale one.
			if (kwp != null) 
			{
				kwp.close();
				kwp = null;
			}
			
			try 
			{
				kwp = ((CryptoManager.getStaticConfiguration()).getIKwp(kwp_name));
				this.kwp_name = kwp_name;
			} 
			catch (XKeyTypeError kte)
			{
				this.kwp_name = null;
			}
			}
		
		public String getKwpName() 
			{
			return kwp_name;
			}
		
		private void setKwpName(String kwp_name) 
			{
			this.kwp_name = kwp_name;
			}
		
		public int getPortNr() 
			{
			return port_nr;
			}
		
		/**
		 * A missing port is reported against the interchange name; a non-numeric value fails with
		 * NumberFormatException from Integer.parseInt.
		 */
		private void setPortNr(String port_nr) throws Exception 
			{
			if (port_nr == null) 
			{
				throw new XNodePortNotPresent(interchange_name);
			}
			
			this.port_nr = Integer.parseInt(port_nr);
			}
        
        @Override
        public Integer getParticipantId() 
            {
            return participant_id;
            }

        private void setParticipantId(Integer participant_id) 
            {
            this.participant_id = participant_id;
            }
		
		/**
		 * Safe to call again: the listener is created only when none exists, and the KWP is loaded
		 * only when none is held.
		 */
		public void start() throws Exception 
			{
			//create listener sap node for our transaction manager to connect to
			if (tranmgr_sap == null) 
			{    		
			// The listener name joins the interchange and node names, e.g. "ICH" and "NODE1" give
			// "ICH.NODE1"; it listens on the configured port.
			tranmgr_sap = new TcpServerSapNode(interchange_name + "." + node_name, App.getQueue(), null, false, 10, this.port_nr);
			
			// SSL is registered before start() so that the first accepted connection already uses
			// it.
			if (tranmgr_sap_ssl_config != null)
			{
				SSLManager.register(tranmgr_sap, tranmgr_sap_ssl_config);
			}
			
			tranmgr_sap.start();
			}
			
			if (kwp == null)
			{
				setKwp(kwp_name);
			}

			}

		/**
		 * Two configs match when the ports are equal and both have no SSL, or both have SSL
		 * configs that are equivalent; one with SSL and one without never match.
		 */
		public  boolean isConnectionConfigEqualTo(SourceNodeInfo source_node_info)
		{
			if (port_nr != source_node_info.port_nr)
				return (false);
			
			if (tranmgr_sap_ssl_config != null && source_node_info.tranmgr_sap_ssl_config == null)
				return (false);
			
			if (tranmgr_sap_ssl_config == null && source_node_info.tranmgr_sap_ssl_config != null)
				return (false);
			
			if (tranmgr_sap_ssl_config == null && source_node_info.tranmgr_sap_ssl_config == null)
				return (true);
			else
				return tranmgr_sap_ssl_config.equivalentTo(source_node_info.tranmgr_sap_ssl_config);
		}
		
		/**
		 * Equality covers node name, connection config, KWP name, participant id and user
		 * parameters; the live endpoint, listener and KWP object are left out.
		 */
		@Override
        public boolean equals(Object obj)
		{
			if (!(obj instanceof SourceNodeInfo))
				return (false);
			
			SourceNodeInfo source_node_info = ((SourceNodeInfo)obj);
			
			// node_name is never null here, because setNodeName rejects null.
			if (!node_name.equals(source_node_info.getNodeName()))
				return (false);
			
			if (!isConnectionConfigEqualTo(source_node_info))
				return (false);
			
			if (kwp_name == null)
			{
				if (source_node_info.getKwpName() != null)
					return (false);
			}
			else
			{
				if (!kwp_name.equals(source_node_info.getKwpName()))
					return (false);
			}
			
			if (participant_id == null)
			{
				if (source_node_info.getParticipantId() != null)
					return (false);
			}
			else
			{
				if (!participant_id.equals(source_node_info.getParticipantId()))
					return (false);
			}
			
			if (user_params == null)
			{
				if (source_node_info.getUserParameter() != null)
					return (false);
			}
			else
			{
				if (!user_params.equals(source_node_info.getUserParameter()))
					return (false);
			}
			
			return (true);
		}
		
		/**
		 * XOR of the same fields that equals compares, so equal objects get equal hashes; the SSL
		 * config's own hash must agree with equivalentTo for this to hold.
		 */
		@Override
        public int hashCode()
		{
			int result = 0;
			
			if (node_name != null)
				result = result ^ node_name.hashCode();
			
			result = result ^ port_nr;
			
			if (kwp_name != null)
				result = result ^ kwp_name.hashCode();
			
			if (participant_id != null)
				result = result ^ participant_id.hashCode();
			
			if (user_params != null)
				result = result ^ user_params.hashCode();
			
			if (tranmgr_sap_ssl_config != null)
				result = result ^ tranmgr_sap_ssl_config.hashCode();
			
			return (result);
		}

		/**
		 * derived method.
		 */
		@Override
        public String getName() 
		{
			return interchange_name;          
		}
						
		/**
		 * derived method.
		 */
		@Override
        public Queue getQueue() 
		{
			return App.getQueue();
		}


		/**
		 * set the User parameter. 
		 * @param user_params the user parameters.
		 */
		private void setUserParameter(String user_params)
		{
		    this.user_params = user_params;        
		}

		/**
		 * derived method.
		 */
		@Override
        public String getUserParameter() 
		{
		    return (user_params);
		}

		/**
		 * Only DES KWPs can be returned here; an AES KWP throws, and a null KWP is returned as
		 * null.
		 */
		@Override
        public DesKwp getSourceNodeKwp() throws XCrypto 
		{
			IKwp kwp = getSourceNodeIKwp();
			if (kwp != null && kwp.isAesKey())
			{
				throw new XSoftwareFailure("Cannot load AES KWP. Use getSourceNodeIKwp instead");
			}
			return ((DesKwp) kwp);
		}

		@Override
		public IKwp getSourceNodeIKwp() throws XCrypto 
			{
			return (kwp);
			}
		
		/**
		 * derived method.
		 */
		@Override
        public boolean isConnectedToTranmgr() 
			{
			return (tranmgr_endpoint != null);
			}

		/**
		 * derived method.
		 * 
		 * @see belvidor.realtime.sdk.node.APosEntityEnvironment#isActiveActive()
		 */
		@Override
		public boolean 
		isActiveActive()
		{
		    return (active_link != null); 
		}

		/**
		 * derived method.
		 * 
		 * @see belvidor.realtime.sdk.node.APosEntityEnvironment#isConnectedToActiveActivePartner()
		 */
		@Override
		public boolean
		isConnectedToActiveActivePartner()
		{
			// The partner check is made first, so active_link is only dereferenced when one is
			// configured.
			return (isActiveActive() && active_link.isConnected());
		}

		/**
		 * This environment never loads a source node KWP this way, so it always reports failure.
		 */
		@Override
        public boolean loadSourceNodeKwp(String key, String kcv)
		{
		    return (false);
		}
		
		/**
		 * Writes the status against getName(), the interchange name, and commits before cleanup;
		 * cleanup runs even when the call fails.
		 */
		@Override
		public void updateStatus(int status_condition, String status) throws Exception {
			String query = "{call node_update_status(?,?,?)}" ;
			Connection cn = null;
			CallableStatement stmt  = null;
			try  {
				cn = JdbcManager.getDefaultConnection();           
				stmt = cn.prepareCall(query);
				stmt.setString(1, getName());
				stmt.setInt(2, status_condition);
				stmt.setString(3, status);
				stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			} 
			finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
    
		
		@Override
		public String getSourceNodeName() 
		{
		    return node_name;
		}

		/**
		 * derived method (documented in APosEntityEnvironment).
		 */
		@Override
		public void 
		registerElectionContext(String election_context)
		{
			// Registration and relinquishing are skipped when not active/active, since only the
			// partner link takes part in election.
			if (isActiveActive())
			{
				PosEntityProcessor.this.getActiveLink().registerElectionContext(election_context);
			}
		}

		/**
		 * derived method (documented in ActiveLink).
		 */
		@Override
		public boolean 
		isElectedLeader(String election_context)
			throws XLeadershipElectionPending
		{
			// ask the active link if active/active
			if (isActiveActive())
			{
				return (PosEntityProcessor.this.getActiveLink().isElectedLeader(election_context));
			}

			// otherwise, we are alone in the world so return true
			return (true);
		}

		/**
		 * derived method (documented in ActiveLink).
		 */
		@Override
		public void 
		relinquishLeadership(String election_context)
		{
			if (isActiveActive())
			{
				PosEntityProcessor.this.getActiveLink().relinquishLeadership(election_context);
			}
		}

	    /**
	     * derived method.
	     * 
	     * @param t an exception.
	     */
		@Override
        public void 
		recordEvent(Throwable t)
		{
			PosEntityProcessor.this.recordEvent(t);
		}
		/**
		 * derived method.
		 * 
		 * @param e an event to record.
		 */
		@Override
        public void 
        recordEvent(AEventRecord e)
        {
			PosEntityProcessor.this.recordEvent(e);
        }

	}
	
    /**
     * private class representing an event which can be logged to indicate that
     * a received message referenced a POS entity which was previously unknown
     * to us.
     * 
     *
     */
    private class NoEndpointForPosEntityEvent
    {
        private String    pos_entity_id   = null;
        private Integer   participant_id  = null;
        private IMessage  msg             = null;
        
        public NoEndpointForPosEntityEvent(String pos_entity_id, Integer participant_id, IMessage msg) 
        {
            this.pos_entity_id          = pos_entity_id;
            this.participant_id			= participant_id;
            this.msg                    = msg;
        }
        
        public String getPosEntityId()
        {
            return pos_entity_id;
        }
        
        /**
         * Return the participant ID which a message refers to.
         * 
         * @return the participant ID which a message refers to.
         */
        public Integer getParticipantId()
        {
        	return participant_id;
        }
        
        public IMessage getMessage()
        {
            return msg;
        }
        
        /**
         * Built on each call from the stored id and participant id, so no id object is held.
         */
        public PosEntityId getPosEntityIdObject()
        {
            return (PosEntityProcessor.createPosEntityId(pos_entity_id, participant_id));
        }
    }

    /**
     * private class representing an event which can be logged to indicate that
     * the partner in an active/active HA pair is not available.
     * 
     *
     */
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

	/**
	 * Forwards performance monitor updates to the wrapped
	 * PerfMonPosEntityProcessorInstance.
	 */
	static protected class PerfMonInstanceProxy 
	{
	    PerfMonPosEntityProcessorInstance perf_instance = null;
	    
	    //Constructor
	    public PerfMonInstanceProxy(PerfMonPosEntityProcessorInstance perf_instance)
	    {
	        this.perf_instance = perf_instance;
	    }
	    
	    //Initialize counters. delegated to perf_instance
	    public void initializeCounterValues()
	    {
	        this.perf_instance.initializeCounterValues();
	    }
	    
	    //Arrival rate from remote. delegated to perf_instance
	    public void updateRemoteArrivalRate()
	    {
	        this.perf_instance.updateRemoteArrivalRate();
	    }
	    
	    //Dispatch rate to remote. delegated to perf_instance
	    public void updateRemoteDispatchRate()
	    {
	        this.perf_instance.updateRemoteDispatchRate();
	    }
	    
	    //Arrival rate of Tranmgr messages
	    public void updateTranMgrArrivalRate()
	    {
	        this.perf_instance.updateTranMgrArrivalRate();
	    }
	    
	    //Dispatch rate for Tranmgr messags
	    public void updateTranMgrDispatchRate()
	    {
	        this.perf_instance.updateTranMgrDispatchRate();
	    }
	    
	    public void incrementTimerCount(int amount)
	    {
	        this.perf_instance.incrementTimerCount(amount);
	    }
	        
	    public void decrementTimerCount(int amount)
	    {
	        this.perf_instance.decrementTimerCount(amount);
	    }
	        
	    public void updateDriverMethodCallTime(int method_call_nanosecs)
	    {
	        this.perf_instance.updateDriverMethodCallTime(method_call_nanosecs);
	    }
	    
	    public void incrementActiveConnectionCount(int amount)
	    {
	        this.perf_instance.incrementActiveConnectionCount(amount);
	    }
	    
	    public void decrementActiveConnectionCount(int amount)
	    {
	        this.perf_instance.decrementActiveConnectionCount(amount);
	    }
	    
	    public void updateMaxConnectionCount(int amount)
	    {
	        this.perf_instance.updateMaxConnectionCount(amount);
	    }
	    
	    /**
	     * The maximum is reset by setting it to zero, so the next update sets a fresh peak.
	     */
	    public void resetMaxConnectionCount()
	    {
	        this.perf_instance.setMaxConnectionCount(0);
	    }
	    
	    public void updateConnectRate()
	    {
	        this.perf_instance.updateConnectRate();
	    }
	    
	    public void updateDisconnectRate()
	    {
	        this.perf_instance.updateDisconnectRate();
	    }
	    
	    public void updateApprovedCount()
	    {
	        this.perf_instance.updateApprovedCount();
	    }
	    
	    public void updateDeclinedCount()
	    {
	        this.perf_instance.updateDeclinedCount();
	    }
	    
	    public void updateTransactionSentToRemote(int msg_type)
	    {
	        this.perf_instance.updateTransactionSentToRemote(msg_type);
	    }
		    
	    /**
	     * The only synchronized forwarder here: in-flight updates may come from more than one
	     * thread.
	     */
	    public synchronized void updateInFlightCount(int msg_format)
	    {
	        this.perf_instance.updateInFlightCount(msg_format);
	    }
	    
	    public void updateTimeInNidPipelineReq(long rsp_time)
	    {
	        this.perf_instance.updateTimeInNidPipelineReq(rsp_time);
	    }
	    
	    public void updateTimeInNidPipelineRsp(long rsp_time)
	    {
	        this.perf_instance.updateTimeInNidPipelineRsp(rsp_time);
	    }
	
	}

	/**
     * AActionTranslator implementation which translates messages between the
     * transaction manager, the POS entities and the NID pipeline.
     *
     */
    private class ActionTranslator extends AActionTranslator
    {
    	/**
    	 * the IntegrationEnvironment for the participant which sent the message 
    	 * being translated by this action translator.
    	 */
    	private PosEntityProcessorIntegrationEnvironment pep_int_env = null;
    	
    	public ActionTranslator(PosEntityProcessorIntegrationEnvironment pep_int_env)
    	{
    		this.pep_int_env = pep_int_env;
    	}
        
        /**
         * Translate an inbound message from Tmgr to a message understood by a
         * Source Participant's driver.
         * 
         * @param msg Iso8583.1993 message to be translated
         *  
         * @return Iso8583.1993 message for a Source Participant's driver
         */
        @Override
		protected Action translateMsgToRemote(Iso8583Post msg) throws Exception 
        {
        	// A message from the transaction manager starts a new entity cycle, so an entity left
        	// uncommitted by the previous message is committed first; otherwise its changes would
        	// be dropped by freePosEntity on the next line.
        	if (!current_pos_entity_committed && current_pos_entity != null)
			{
                current_pos_entity.commit(current_source_node_info);
                current_pos_entity_committed = true;
  			}
  			
            freePosEntity();
        	
        	// first compile information needed to create a new (or retrieve
        	// an old) PosEntity.
        	// the Integration Environment object (pep_int_env) is passed in, so we
        	// create a new SourceNodeInfo object with that, which will be used to
        	// construct the new Pos Entity, or retrieve the existing one.
    		initSourceNodeInfo(pep_int_env.getParticipantId());
           
            newPosEntity();
            // A failed lookup is fatal for this message: the id is worked out only when an entity
            // object exists, so the exception may carry a null id.
            if (!initPosEntity(msg))
            {	
            	String id = null;
            	if (current_pos_entity != null)
            	{
                    id = current_pos_entity.determineId(current_source_node_info, msg);
            	}
                            	        	
            	Integer participant_id = pep_int_env.getParticipantId();

            	String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
            	
            	throw new XNodeUnknownPosEntityFromTranmgr(id, participant_name);
            }
            
            // initPosEntity can succeed while leaving no current entity; the message then passes
            // to the remote side untouched, with no entity processing or commit.
            if (current_pos_entity == null)
            {
            		return new Action(null, msg, null, null);
			}
			
            Action action = current_pos_entity.processMsgFromTransactionManager(current_source_node_info, msg);
  			// Committed straight after processing and flagged, so the next call's pre-commit check
  			// at the top of this method does not commit the same entity twice.
  			current_pos_entity.commit(current_source_node_info);
            current_pos_entity_committed = true;
            
  			return action;
        }
        
        /**
         * derived method (see AActionTranslator for documentation of this method).
         */
        @Override
		protected Action
		translateMsgToTranmgr(Iso8583Post msg) throws Exception
		{
			return (translateMsgToTranmgr(msg, null));
		}
			
        /**
         * derived method (see AActionTranslator for documentation of this method).
         */
        @Override
		protected Action
		translateMsgToTranmgr(Iso8583Post msg, IMessage orig_msg) throws Exception
		{
			// With no integration driver manager every message goes to the transaction manager
			// unchanged, and no pipeline trace is recorded.
			if (integration_driver_manager == null)
			{
				return new Action(msg, null, null, null);
			}


            if (integration_driver_manager.isPipelineTraceEnabled(pep_int_env))
            {

				String message_dest = null;
                // The trace destination names the source integration driver only for source-node
                // message types where such a driver is set up; in every other case the message is
                // traced as going to the transaction manager.
                if (Iso8583Post.MsgType.isSourceNodeMsgType(msg.getMsgType()))
                {
                    IntegrationDriverInfo src_nid_driver_info = integration_driver_manager.getSourceIntegrationDriverInfo(pep_int_env);
                    if (src_nid_driver_info != null)
                    {
                        message_dest = src_nid_driver_info.name;
                    } else
                    {
                        message_dest = "Transaction Manager";
                    }
                }
                else
                {
                    message_dest = "Transaction Manager";
                }

             
                PosEntityProcessor.this.recordEvent(
                    new NodeMessageIntegrationDriverTo(
							new AContext[] {
								new MessageContext(msg.getMsgType())
							}, new Object[] {
								msg,
								message_dest,
								// the NID "interchange" is the participant node name in this case.
								pep_int_env.getName()
							}));
            }			
			
            Action nid_action = integration_driver_manager.processMsgFromRemote(msg, orig_msg, pep_int_env);
			
            // The pipeline's action is used only when the pipeline actually handled the event;
            // otherwise the original message is forwarded, so a driver that ignores a message
            // cannot swallow it.
            if (integration_driver_manager.wasEventProcessedByPipeline(nid_action))
			{
				return (nid_action);
			}

			// otherwise return an action holding the original message
			return (new Action(msg, null, null, null));
		}
    }

    /**
     * class representing the POS Entity Processor's own node configuration.
     */
	protected static class PEPNodeConfiguration extends NodeConfiguration
	{
	    PEPNodeConfiguration(String node_name) throws Exception
	    {
	        super(node_name);
	    }
	    
	    /**
	     * derived from NodeConfiguration.initParticipantId - a POS entity
	     * processor has no participant ID of its own.
	     */
        @Override
        protected void initParticipantId(Integer source_participant_id, Integer sink_participant_id)
        {
            participant_id      = null;
            
        }
        
        /**
         * Always throws, because this node has no single participant; participant ids belong to
         * each SourceNodeInfo.
         */
        @Override
        public Integer getParticipantId() {
			throw new XSoftwareFailure("Cannot retrieve the participant ID for a PosEntityProcessor using this method - operation not allowed."); 
        }

	}

	/**
	 * Only records an event for each election outcome; it does not change any processing.
	 */
	static class DefaultLeadershipListener extends ActiveLink.ALeadershipElectionListener
	{
		@Override
		public void
		notifyElectedLeader(String election_context)
		{
			EventRecorder.recordEvent
			(
			 new NodeEntityElectedLeader
			 (
			  new AContext[] {new ApplicationContext(App.getName())},
			  new Object[] {election_context}
			  )
			 );
		}

		@Override
		public void
		notifyElectedFollower(String election_context)
		{
			EventRecorder.recordEvent
			(
			 new NodeEntityElectedFollower
			 (
			  new AContext[] {new ApplicationContext(App.getName())},
			  new Object[] {election_context}
			  )
			 );
		}
	}

     /**
     * the TerminalInfo might be retrieved from the PosEntityCache or using
     * the POS Entity Driver. this enumeration contains values to indicate 
     * the method from which a TerminalInfo object was obtained.
     *
     */
    public enum TerminalInfoMethod
    {
        TERMINAL_CACHE                      ("From TerminalInfo cache"),
        POS_ENTITY_DRIVER                   ("From POS Entity driver"),
        UNKNOWN                             ("Unknown");
        
        private String method = null;
        
        TerminalInfoMethod(String retrieval_method)
        {
            method = retrieval_method;
        }
        
        public String getMethod()
        {
            return method;
        }
    }

    //Records when a request was enqueued and whether it came from the remote side
    static class TimingContainer
    {
    	private long enqueued_timestamp;
    	private boolean req_from_remote; //req from posentity not from tranmgr
    	
    	/**
    	 * The parameter states whether the request came from the POS entity side; the time it was
    	 * enqueued is fixed when the object is built.
    	 */
    	public TimingContainer(boolean req_from_posentity)
    	{
    		this.req_from_remote = req_from_posentity;
    		this.enqueued_timestamp = System.currentTimeMillis();
    	}
    } 
    
}
