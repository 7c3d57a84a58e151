package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import belvidor.realtime.apps.tranmgr.authorizers.IssuerAuthorizersFactory;
import belvidor.realtime.apps.tranmgr.tranprofile.TranProfileManager;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidControlNodeSinkTypeConfigError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Manages control node configuration per source/sink node pair.
 */
class ControlNodeManager extends ConfigManager.AConfig
{
	/** Holds the config data. */
	private ConfigData config_data;
	
	/**
	 * Create an instance of this class.
	 */
	public ControlNodeManager()
	{
		super(ConfigData.class);

		// Stays null until activate runs, so every lookup below throws a NullPointerException
		// before the first activation.
		this.config_data = null;
	}
	
	/**
	 * Gets a control node by name.
	 * 
	 * @param p_name The name of the node
	 * @return the control node, null if not found.
	 */
	public ControlNode get(String p_name)
	{
		return config_data.get(p_name);
	}
	
	/**
	 * Gets a control node by source/sink nodes.
	 * 
	 * @param p_tran The transaction
	 * @return the control node, null if not found.
	 */
	public ControlNode get(Tran p_tran)
	{
		return config_data.get(p_tran);
	}
	
	/**
	 * Gets a list of control nodes by source/sink nodes.
	 * 
	 * @param p_tran The transaction
	 * @return the control nodes, null if not found.
	 */
	public List<ControlNode> getControlNodes(Tran p_tran)
	{
		return config_data.getControlNodes(p_tran);
	}
	
	/**
	 * Gets a list of control nodes by source and/or sink node.
	 * 
	 * @param p_source_node The source node, may be null
	 * @param p_sink_node The sink node, may be null
	 * @return the control nodes.
	 */
	public List<ControlNode> getControlNodes(SourceNode p_source_node, SinkNode p_sink_node)
	{
		List<ControlNode> control_nodes = new ArrayList<ControlNode>();
		
		// With both nodes given, this is an exact key lookup and returns the stored list itself,
		// or null when the pair has no entry, unlike the other branches, which return a new list.
		if (p_source_node != null && p_sink_node != null)
		{
			String source_node_name = p_source_node.getNodeName();
			String sink_node_name = p_sink_node.getNodeName();
			// The caller receives the live list held in the configuration, not a copy.
			return config_data.control_nodes.get(config_data.getKey(source_node_name, sink_node_name));
		}
		else if (p_source_node != null)
		{			
			String source_node_name = p_source_node.getNodeName();
			for (String key : config_data.control_nodes.keySet())
			{
				// Prefix match on "source:" collects every sink paired with this source. A name
				// containing ':' can match keys it was not meant to.
				if (key.startsWith(source_node_name + ":"))
				{
					List<ControlNode> source_control_nodes = config_data.control_nodes.get(key);
					
					for (ControlNode control_node : source_control_nodes)
					{
						// The same control node object can appear under several keys, and this
						// check keeps it from being added twice. With no match, or with both
						// arguments null, an empty list is returned.
						if (!control_nodes.contains(control_node))
						{
							control_nodes.add(control_node);
						}
					}
				}
			}
		}
		else if (p_sink_node != null)
		{			
			String sink_node_name = p_sink_node.getNodeName();
			for (String key : config_data.control_nodes.keySet())
			{
				// Suffix match on ":sink" collects every source paired with this sink.
				if (key.endsWith(":" + sink_node_name))
				{
					List<ControlNode> sink_control_nodes = config_data.control_nodes.get(key);
					
					for (ControlNode control_node : sink_control_nodes)
					{
						if (!control_nodes.contains(control_node))
						{
							control_nodes.add(control_node);
						}
					}
				}
			}
		}
		
		return control_nodes;
	}
	
	/**
	 * Sets the control node in a transaction.
	 * 
	 * @param p_tran the tran.
	 */
	public void setControlNode(Tran p_tran)
	{
		config_data.setControlNode(p_tran);
	}

	/**
	 * Has a missing control node event been logged.
	 * 
	 * @param p_node_name the node to check for.
	 */
	public boolean isMissingControlNodeEventLogged(String p_node_name)
	{
		return config_data.isMissingControlNodeEventLogged(p_node_name);
	}

	/**
	 * Control nodes may be non-existant, so mark sink node as having been logged
	 * to prevent the event from being logged on every transaction.
	 * 
	 * @param p_node_name The name of the node.
	 */
	public void missingControlNodeEventLogged(String p_node_name)
	{
		config_data.missingControlNodeEventLogged(p_node_name);
	}
	
	/**
	 * Activates the new config data and registers it.
	 * 
	 * @param p_config_data The configuration data.
	 */
	@Override
	public void activate(ConfigManager.AConfigData p_config_data)
	{
		// Swaps in the whole new data set at once, and any logged-missing-node marks start empty
		// again with it.
		this.config_data = (ConfigData) p_config_data;
		
		// register dictionary of source/sink node pairs mapped to their control nodes
		CollectionRegistry.getInstance().registerDictionary("ControlNodeManager.control_nodes", config_data.control_nodes);
	}
	
	/**
	 * Create new config data.
	 * @return an instance of the config data.
	 */
	@Override
	public ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData();
	}
	
	/** 
	 * @param p_config_manager the config manager we need to register the dependencies with.
	 */
	@Override
	public void registerDependencies(ConfigManager p_config_manager)
	{
		p_config_manager.register(new SourceNodeManager());
		p_config_manager.register(new SinkNodeManager());
		p_config_manager.register(new IssuerAuthorizersFactory());
		p_config_manager.register(new TranProfileManager());
	}
	
	/**
	 * Config Data For the Control Node Manager.
	 */
	public static class ConfigData extends ConfigManager.AConfigData
	{
		/** Map of source/sink node pairs to their control nodes. */
		private Hashtable<String, List<ControlNode>> control_nodes = new Hashtable<String, List<ControlNode>>();
		
		/** Holds sink nodes which have already logged a missing control node event. */
		private ArrayList<String> control_nodes_missing_warning_logged = new ArrayList<String>();
		
		/**
		 * Constructor.
		 */
		public ConfigData()
		{
			
		}
		
		/**
		 * Loads the control node configuration.
		 * @param p_current_config the current configuration
		 * @param p_new_config the configuration being loaded
		 */
		@Override
		public void loadConfiguration(ConfigManager.ConfigSet p_current_config, ConfigManager.ConfigSet p_new_config) throws Exception
		{
			Connection 		cn = null;
			PreparedStatement	stmt = null; 
			ResultSet		rs = null;
			
			// Clears the map so that reloading into this instance cannot keep stale pairs.
			control_nodes.clear();

			/* Build up from Sink Node configuration so can perform sanity
			 * check on specified control node */
			SinkNodeManager.ConfigData new_sink_node_cfg = (SinkNodeManager.ConfigData) p_new_config.getConfig(Config.sink_node_mgr.getKey());
			
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement("SELECT control_node, source_node, sink_node, tran_profile FROM tm_control_nodes");
				rs = stmt.executeQuery();
				
				while (rs.next())
				{
					String name = rs.getString(1);	
					String source = rs.getString(2);
					String sink = rs.getString(3);
					String tran_profile = rs.getString(4);

					// Every control node must also be a sink node; if the name is not found,
					// getAuthCapability throws a NullPointerException and the load fails.
					SinkNode control_sink_node = new_sink_node_cfg.get(name);
					
					// 2: full authorization sink node
					if (control_sink_node.getAuthCapability() == 2)
					{
						// Any invalid row aborts the whole load, leaving control_nodes partly
						// filled; the finally block still releases the JDBC resources.
						throw new XTmInvalidControlNodeConfiguration(
								name,
								"Authorization Service",
								"Full Authorization",
								"Full Authorization sink nodes cannot be control nodes.");
					}
					else if (new_sink_node_cfg.isExternalProcessingNode(name))
					{
						throw new XTmControlNodeConfigError(new TranmgrInvalidControlNodeSinkTypeConfigError(new String[] { name, name }));
					}
					else if (new_sink_node_cfg.isExternalProcessingNode(sink))
					{
						throw new XTmControlNodeConfigError(new TranmgrInvalidControlNodeSinkTypeConfigError(new String[] { name, sink }));
					}
					
					// Example: source "S1", sink "K1" gives key "S1:K1". Several rows with the
					// same pair add to one list, in result-set order.
					String key = getKey(source, sink);
					List<ControlNode> control_node_list = control_nodes.get(key);
					if (control_node_list == null)
					{
						control_node_list = new ArrayList<ControlNode>();
						control_node_list.add(new ControlNode(name, tran_profile));
						control_nodes.put(key, control_node_list);
					}
					else
					{
						control_node_list.add(new ControlNode(name, tran_profile));
					}
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				// Runs whether or not the load succeeded, so the connection, statement and result
				// set are always released.
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		/**
		 * Creates a key to map a sink node and source node pair to a list of control nodes.
		 * 
		 * @param p_source the source node name
		 * @param p_sink the sink node name
		 * @return the key
		 */
		private String getKey(String p_source, String p_sink)
		{
			// The ':' separator is what the prefix and suffix matching in getControlNodes depend
			// on.
			return p_source + ":" + p_sink;
		}
		
		/**
		 * Gets a control node by name.
		 * 
		 * @param p_name The name of the node
		 * @return the control node, null if not found.
		 */
		public ControlNode get(String p_name)
		{
			// This is a linear scan over all lists that returns the first node with this name;
			// p_name must not be null.
			Collection<List<ControlNode>> control_node_lists = control_nodes.values();
			
			for (List<ControlNode> control_node_list : control_node_lists)
			{
				for(ControlNode control_node : control_node_list)
				{
					if (p_name.equals(control_node.getName()))
					{
						return control_node;
					}
				}
			}
			
			return null;
		}
		
		/**
		 * Gets the first Control Node by source/sink node.
		 * 
		 * @param p_tran The transaction
		 * @return the control node, null if not found.
		 */
		public ControlNode get(Tran p_tran)
		{
			List<ControlNode> tran_control_nodes = control_nodes.get(getKey(p_tran.db.source_node, p_tran.db.sink_node));
			if (tran_control_nodes != null)
			{
				// Only the first control node of the pair is returned; the others are reached only
				// through getControlNodes.
				return tran_control_nodes.get(0);
			}
			else
			{
				return null;
			}
		}
		
		/**
		 * Gets a list of control nodes by source/sink node.
		 * 
		 * @param p_tran The transaction
		 * @return the control nodes, null if not found.
		 */
		public List<ControlNode> getControlNodes(Tran p_tran)
		{			
			return control_nodes.get(getKey(p_tran.db.source_node, p_tran.db.sink_node));
		}
		
		/**
		 * Set the control node.
		 * @param p_tran the tran.
		 */
		public void setControlNode(Tran p_tran)
		{
			ControlNode control_node = get(p_tran);
			
			if (control_node == null)
			{
				// Both fields are cleared so that a previous value cannot carry over when the pair
				// has no control node.
				p_tran.db.control_node = null;
				p_tran.mem.control_node = null;
			}
			else
			{
				p_tran.db.control_node = control_node.getName();
				// The in-memory node is looked up through the active sink node manager and can be
				// null if that manager does not have the name.
				p_tran.mem.control_node = Config.sink_node_mgr.get(p_tran.db.control_node);
			}
		}
		
		/**
		 * Has a missing control node event been logged.
		 * 
		 * @param p_node_name the node to check for.
		 */
		public synchronized boolean isMissingControlNodeEventLogged(String p_node_name)
		{
			// Synchronized because the ArrayList is shared between threads and is not itself
			// thread-safe.
			return control_nodes_missing_warning_logged.contains(p_node_name);
		}
		
		/**
		 * Control nodes may be non-existant, so mark sink node as having been logged
		 * to prevent the event from being logged on every transaction.
		 * 
		 * @param p_node_name The name of the node.
		 */
		public synchronized void missingControlNodeEventLogged(String p_node_name)
		{
			// The check and add run under one lock, so each name is stored only once.
			if (!control_nodes_missing_warning_logged.contains(p_node_name))
			{
				control_nodes_missing_warning_logged.add(p_node_name);
			}
		}
	}
	
}
