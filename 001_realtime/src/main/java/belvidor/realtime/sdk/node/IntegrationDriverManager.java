package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This class manages the integration pipeline and integration drivers.
 * It constructs integration drivers, destroys them and interacts with clients on their behalf.
 * Clients of this class only need concern themselves with this class, and not the individual integration drivers.
 */
class IntegrationDriverManager
{

	// *************************************************************************************************
	// INNER CLASSES
	// *************************************************************************************************

	/**
	 * This class encapsulates database operations for the IntegrationDriverManager. It is responsible for reading the pipeline configuration via tm_integration_pipeline_get and returning integration driver information to the IntegrationDriverManager.
	 */
	protected class Database
	{

		/**
		 * This method constructs an IntegrationDriverInfo object from the supplied ResultSet.
		 * It is assumed the ResultSet has not yet been read for the current record.
		 *
		 * @param   rs
		 *
		 * @return
		 *
		 * @throws  SQLException
		 */
		protected IntegrationDriverInfo populateIntegrationDriverInfo(ResultSet rs) throws SQLException
		{
			int current_column = 1;
			IntegrationDriverInfo integration_driver_info = new IntegrationDriverInfo();
			integration_driver_info.name                         = rs.getString(current_column++);
			integration_driver_info.position_in_pipeline         = rs.getInt(   current_column++);
			integration_driver_info.integration_driver           = rs.getString(current_column++);
			integration_driver_info.integration_driver_parameters= rs.getString(current_column++);
			integration_driver_info.classname                    = rs.getString(current_column++);
			integration_driver_info.custom_class_parameters      = rs.getString(current_column++);
			return integration_driver_info;
		}

		/**
		 * This method reads the pipeline configuration for the node with the specified identifier.
		 *
		 *
		 * @param   node
		 * @param 	source_pipeline
		 *
		 * @return  The populated pipeline, or an empty list if no integration drivers are configured.
		 *
		 * @throws  SQLException
		 */
		protected List<IntegrationDriverInfo> getPipeline(String node, boolean source_pipeline) throws SQLException
		{
			List<IntegrationDriverInfo> result = new ArrayList<IntegrationDriverInfo>();

			//
			// Get pipeline config from tm_integration_pipeline_get
			//
			Connection cn       = null;
			CallableStatement stmt     = null;
			ResultSet rs       = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_integration_pipeline_get (?, ?)}");
				stmt.setString(1, node);
				// The procedure takes the pipeline kind as an integer flag: 1 selects the source
				// pipeline, 0 the sink pipeline.
				stmt.setInt(2, source_pipeline ? 1 : 0);
				rs = stmt.executeQuery();

				// Rows are appended in the order the procedure returns them, and that order
				// becomes the order of containers in the pipeline.
				while (rs.next())
				{
					IntegrationDriverInfo integration_driver_info = populateIntegrationDriverInfo(rs);
					integration_driver_info.source_pipeline_component = source_pipeline;
					result.add(integration_driver_info);
				}
				// Commit runs only when every row was read without error. Cleanup in the finally
				// block releases the connection, statement and result set whether or not an
				// exception was thrown.
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}


			return result;
		}

	}



	// *************************************************************************************************
	// ATTRIBUTES
	// *************************************************************************************************

	/** The node name. */
	protected String node_name;

	/** The source pipeline identifier. */
	protected String source_pipeline_identifier     = null;

	/** The sink pipeline identifier. */
	protected String sink_pipeline_identifier       = null;

	/** First container in the source pipeline, which processes messages from the remote system that need to be sent to the tran manager. */
	protected IntegrationDriverContainer source_pipeline_start = null;

	/** Last container in the source pipeline, which processes messages from the tm node application that need to be sent to the remote. */
	protected IntegrationDriverContainer source_pipeline_end = null;

	/** First container in the sink pipeline, which processes messages from the tran manager that need to be sent to the remote system. */
	protected IntegrationDriverContainer sink_pipeline_start   = null;

	/** Last container in the sink pipeline, which processes messages from the remote system that need to be sent to the tm node application. */
	protected IntegrationDriverContainer sink_pipeline_end   = null;

	/** Indicates whether integration pipeline tracing is enabled. */
	protected boolean trace_integration_pipeline   = false;


	// *************************************************************************************************
	// CONSTRUCTORS
	// *************************************************************************************************

	/**
	 * This constructor only sets the source pipeline identifier and does not construct any pipeline.
	 */
	protected IntegrationDriverManager(String source_pipeline_identifier)
	{
		this.source_pipeline_identifier = source_pipeline_identifier;
	}


	/**
	 * This constructor retrieves integration driver configuration from the database and constructs the pipelines.
	 *
	 * @param   node_name
	 * @param 	source_pipeline_identifier
	 * @param 	sink_pipeline_identifier
	 *
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws XNotSubclassOfAIntegrationDriver
	 * @throws SQLException
	 */
	protected IntegrationDriverManager(String node_name, String source_pipeline_identifier, String sink_pipeline_identifier) throws ClassNotFoundException, InstantiationException, IllegalAccessException, XNotSubclassOfAIntegrationDriver, SQLException
	{
		this.node_name                   = node_name;
		this.source_pipeline_identifier     = source_pipeline_identifier;
		this.sink_pipeline_identifier       = sink_pipeline_identifier;
		constructPipelines();
	}



	// *************************************************************************************************
	// PROTECTED METHODS
	// *************************************************************************************************

	/**
	 * This method invokes init() on all containers in the pipeline.
	 * This method should be called just after the entire pipeline is constructed.
	 *
	 * @param   node_application
	 * @throws  Exception
	 */
	protected void init(AIntegrationDriverEnvironment node_application) throws Exception
	{
		if (this.source_pipeline_start != null)
			this.source_pipeline_start.init(node_application);

		if (this.sink_pipeline_start != null)
			this.sink_pipeline_start.init(node_application);
	}


	/**
	 * This method invokes close() on all containers in the pipeline.
	 * Take care when calling this method, as it leaves the entire pipeline in an unusable state.
	 */
	protected void close(AIntegrationDriverEnvironment node_application)
	{
		if (this.source_pipeline_start != null)
			this.source_pipeline_start.close(node_application);

		if (this.sink_pipeline_start != null)
			this.sink_pipeline_start.close(node_application);
	}


	/**
	 * Call this to replace a real response with an offline response,
	 * as built by the sink pipeline.
	 *
	 * @param   msg          The "real" response message.
	 * @return  The offline response message.
	 */
	protected Iso8583Post getOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
	{
		// Offline responses are built from the end of the sink pipeline. With no sink pipeline,
		// the real response is returned as it is.
		if (this.sink_pipeline_end != null)
			return this.sink_pipeline_end.getOfflineRspToTranmgr(interchange, node_application, msg);
		else
			return msg;
	}

	protected Iso8583Post getOfflineRspToTranmgr(AIntegrationDriverEnvironment nid_environment, Iso8583Post msg) throws Exception
	{
		if (this.sink_pipeline_end != null)
			return this.sink_pipeline_end.getOfflineRspToTranmgr(nid_environment, msg);
		else
			return msg;
	}

	protected Action processMsgFromRemote(Iso8583Post msg_from_remote, AIntegrationDriverEnvironment node_application) throws Exception
	{
		return processMsgFromRemote(msg_from_remote, null, node_application);
	}

	/**
	 * This method invokes processMsgFromRemote() on each integration driver in the pipeline and returns the result to the caller.
	 * The container to start on depends on the type of the message received.
	 *
	 * @param   msg_from_remote
	 * @param   orig_msg
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processMsgFromRemote(Iso8583Post msg_from_remote, IMessage orig_msg, AIntegrationDriverEnvironment node_application) throws Exception
	{
		// If nothing to do, exit now. //
		if (msg_from_remote == null)
				return null;

		Action action = null;

		// Source-node message types enter the source pipeline at its start. All other types enter
		// the sink pipeline at its end, so sink traffic from the remote runs through the drivers
		// in reverse order.
		if (Iso8583Post.MsgType.isSourceNodeMsgType(msg_from_remote.getMsgType()))
		{
			// request came in to the source pipeline
			if (this.source_pipeline_start != null)
			{
				action = this.source_pipeline_start.processMsgFromRemote(msg_from_remote, orig_msg, node_application);
				return removeConnectionActionFromAction(action);
			}
		}
		else
		{
			// request came in to the sink pipeline
			if (this.sink_pipeline_end != null)
			{
				action = this.sink_pipeline_end.processMsgFromRemote(msg_from_remote, orig_msg, node_application);
				return removeConnectionActionFromAction(action);
			}
		}

		// If we're here, there were no matching pipelines
		return new Action(msg_from_remote, null, null, null);
	}


	/**
	 * This method invokes processMsgFromTranMgr() on each integration driver in the pipeline and returns the result to the caller.
	 * It is used when a message was sent from a sink node.
	 *
	 * @param   msg_from_tm
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processMsgFromTranMgrSinkNode(Iso8583Post msg_from_tm, AIntegrationDriverEnvironment node_application) throws Exception
	{
		if (this.sink_pipeline_start != null)
		{
			Action action = this.sink_pipeline_start.processMsgFromTranMgr(msg_from_tm, node_application);
			return removeConnectionActionFromAction(action);
		}
		else
			return new Action(null, msg_from_tm, null, null);
	}

	/**
	 * This method invokes processMsgFromTranMgr() on each integration driver in the pipeline and returns the result to the caller.
	 * It is used when a message was sent from a source node.
	 *
	 * @param   msg_from_tm
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processMsgFromTranMgrSourceNode(Iso8583Post msg_from_tm, AIntegrationDriverEnvironment node_application) throws Exception
	{
		// Messages from the transaction manager enter the source pipeline at its end, the reverse
		// of the direction used for remote traffic.
		if (this.source_pipeline_end != null)
		{
			Action action = this.source_pipeline_end.processMsgFromTranMgr(msg_from_tm, node_application);
			return removeConnectionActionFromAction(action);
		}
		else
			return new Action(null, msg_from_tm, null, null);
	}

	/**
	 * This method reads integration driver information
	 * from the database for the passed in pipeline.
	 * @param is_source_pipeline is a source pipeline
	 * @return LinkedHashMap<String, IntegrationDriverInfo>, this map contains integration driver information
	 * @throws SQLException
	 */
	private LinkedHashMap<String, IntegrationDriverInfo> getDatabaseIntegrationDriverInfo(boolean is_source_pipeline) throws SQLException
	{
		//
		// Read the pipeline configuration from DB
		//
		Database database = new Database();
		// Keys are driver names, so if two rows share a name the later row replaces the earlier
		// one. A LinkedHashMap keeps the first-seen position of each name, and
		// addAndReorderContainers relies on that order.
		List<IntegrationDriverInfo> new_configs = database.getPipeline(this.node_name, is_source_pipeline);
		 
		LinkedHashMap<String, IntegrationDriverInfo> result = new LinkedHashMap<String, IntegrationDriverInfo>();
		for (int i=0; i<new_configs.size(); ++i)
		{
			IntegrationDriverInfo info = new_configs.get(i);
			 
			result.put(info.name, info);
		}

		return result;
	}
	
	/**
	 * This method gets the integration driver information from the
	 * current running containers in the passed in pipeline. 
	 * @param is_source_pipeline
	 * @return LinkedHashMap<String, IntegrationDriverInfo> , this map contains integration driver information
	 */
	private LinkedHashMap<String, IntegrationDriverInfo> getCurrentIntegrationDriverInfo(boolean is_source_pipeline)
	{
		LinkedHashMap<String, IntegrationDriverInfo> result = new LinkedHashMap<String, IntegrationDriverInfo>();
		IntegrationDriverContainer temp = null;
		if (is_source_pipeline)
			temp = this.source_pipeline_start;
		else
			temp = this.sink_pipeline_start;
		
		// Walks the pipeline through next links only, so the map's order is the current running
		// order from start to end.
		while (temp != null)
		{
			result.put(temp.integration_driver_info.name, temp.integration_driver_info);
			
			temp = temp.next;
		}
		return result;
	}
	
	/**
	 * This method resets the pipeline so that it reflects the new
	 * configuration.  Any integration drivers which are added
	 * will have their init() called.  Any which are deleted will have
	 * their close() called
	 * @param new_config
	 * @param old_config
	 * @param node_application
	 * @param is_source_pipeline
	 * @throws Exception
	 */
	private void resetConfigInPipeline(LinkedHashMap<String, IntegrationDriverInfo> new_config, LinkedHashMap<String, IntegrationDriverInfo> old_config, AIntegrationDriverEnvironment node_application, boolean is_source_pipeline) throws Exception
	{
		//
		//Compare old and new configuration and update
		//
		if (!old_config.isEmpty() && !new_config.isEmpty())
		{
			//
			// Check to see if any need to be closed
			//
			removeOldContainers(new_config, old_config, node_application, is_source_pipeline);

			//
			// At this stage we are certain that no containers need to be closed.  Update all containers
			// in the pipeline with their new configurations.
			//
			updateExisitingContainers(new_config, is_source_pipeline);

			//
			// Add containers as required
			//
			addAndReorderContainers(new_config, node_application, is_source_pipeline);
			
		}
		else if (!old_config.isEmpty() && new_config.isEmpty())
		{
			// Closing the start container is taken to close the whole chain, matching close(),
			// before both ends are dropped.
			if (is_source_pipeline)
			{
				this.source_pipeline_start.close(node_application);
				this.source_pipeline_start = null;
				this.source_pipeline_end = null;
			}
			else
			{
				this.sink_pipeline_start.close(node_application);
				this.sink_pipeline_start = null;
				this.sink_pipeline_end = null;
			}
		}
		else if (old_config.isEmpty() && !new_config.isEmpty())
		{
			if (is_source_pipeline)
			{
				// The chain is built from new_config, so the supplied infos are used as given.
				this.source_pipeline_start = linkContainers(new_config.values(), this.source_pipeline_identifier);
				// The end pointer must be recomputed before init so that sink-side dispatch
				// through sink_pipeline_end sees the new chain.
				setPipelineEnd(is_source_pipeline);
				
				this.source_pipeline_start.init(node_application);
			}
			else
			{
				this.sink_pipeline_start = linkContainers(new_config.values(), this.sink_pipeline_identifier);
				setPipelineEnd(is_source_pipeline);
	
				this.sink_pipeline_start.init(node_application);
			}
		}	
	}

	private void resetConfigInPipeline(List<IntegrationDriverInfo> int_driver_infos, AIntegrationDriverEnvironment node_application, boolean is_source_pipeline) throws Exception
	{
		// A null list means leave this pipeline unchanged. An empty list is different: it tears
		// the pipeline down.
		if (int_driver_infos == null)
			return;
		
		LinkedHashMap<String, IntegrationDriverInfo> new_config = new LinkedHashMap<String, IntegrationDriverInfo>();
		
		for (IntegrationDriverInfo int_driver_info : int_driver_infos)
		{
			// A later entry with the same name replaces an earlier one but keeps the first entry's
			// position.
			new_config.put(int_driver_info.name, int_driver_info);
		}
		
		LinkedHashMap<String, IntegrationDriverInfo> old_config = getCurrentIntegrationDriverInfo(is_source_pipeline);
		
		resetConfigInPipeline(new_config, old_config, node_application, is_source_pipeline);
	}

	/**
	 * This method refreshes the containers in the pipeline with their 
	 * recently updated integration driver information
	 * @param new_config this contains the new configuration information 
	 * @param is_source_pipeline this is a source pipeline
	 */
	private void updateExisitingContainers(Map<String, IntegrationDriverInfo> new_config, boolean is_source_pipeline)
	{
		// Only the pipeline being updated is searched, so a driver of the same name in the other
		// pipeline is left alone.
		for (String driver_name : new_config.keySet())
		{
			// The cast assumes every running container is a ProfilingIntegrationDriverContainer.
			// That holds for containers built in this class, but not necessarily for containers
			// passed to constructPipelines(start, start).
			ProfilingIntegrationDriverContainer container = (ProfilingIntegrationDriverContainer)getIntegrationDriverInPipelineByName(driver_name, is_source_pipeline);
			if (container != null)
			{
				IntegrationDriverInfo new_info = new_config.get(driver_name);
				
				//
				// Update the IntegrationDriver Info
				//
				container.setIntegrationDriverInfo(new_info);
	
				// Identifiers may have changed in processResync, so they are pushed to every
				// surviving container.
				container.setPipelineIdentifier(is_source_pipeline ? this.source_pipeline_identifier : this.sink_pipeline_identifier);
			}
		}
		
	}

	/**
	 * This method removes any containers from the pipeline which are
	 * no longer in the new configuration
	 * @param new_config new configuration data
	 * @param old_config configuration data of running pipeline
	 * @param node_application
	 * @param is_source_pipeline - is it a source pipeline?
	 */
	private void removeOldContainers(Map<String, IntegrationDriverInfo> new_config, Map<String, IntegrationDriverInfo> old_config, AIntegrationDriverEnvironment node_application, boolean is_source_pipeline) 
	{
		// The set difference old minus new gives the drivers to drop. Example: old {A, B, C} and
		// new {B, D} leaves {A, C}. A TreeSet closes them in name order, not pipeline order.
		TreeSet<String> drivers_to_remove = new TreeSet<String>();
		drivers_to_remove.addAll(old_config.keySet());
		drivers_to_remove.removeAll(new_config.keySet());
		
		for (String driver_name : drivers_to_remove)
		{
			// The name came from the running pipeline, so the lookup is expected to find a
			// container. As in updateExisitingContainers, only this pipeline is searched.
			IntegrationDriverContainer to_edit = this.getIntegrationDriverInPipelineByName(driver_name, is_source_pipeline);
			
			//
			// Take this container out of the chain
			//
			if (to_edit.next != null)
				to_edit.next.previous = to_edit.previous;
			
			// A container with no previous link is the head of its pipeline, so the start pointer
			// moves to its successor. The end pointer is left stale here and is recomputed at the
			// end of addAndReorderContainers.
			if (to_edit.previous != null)
				to_edit.previous.next = to_edit.next;
			else
			{
				if (is_source_pipeline)
					this.source_pipeline_start = to_edit.next;
				else
					this.sink_pipeline_start = to_edit.next;
			}

			// nullify pointers of this container
			to_edit.next = null;
			to_edit.previous = null;
			
			// close the container
			to_edit.close(node_application);
			
			to_edit = null;
		}
	}

	/**
	 * This method adds all new containers into the pipeline, and reorders
	 * the pipeline so that it reflects the order of the new configuration.
	 * @param new_config
	 * @param node_application
	 * @param is_source_pipeline
	 * @throws Exception
	 */
	private void addAndReorderContainers(LinkedHashMap<String, IntegrationDriverInfo> new_config, AIntegrationDriverEnvironment node_application, boolean is_source_pipeline) throws Exception
	{
		// Builds the final order straight from new_config's key order. Existing containers are
		// reused with their state intact, and only unknown names get a new, initialised container.
		List<IntegrationDriverContainer> list_containers = new ArrayList<IntegrationDriverContainer>();
		
		for (String driver_name : new_config.keySet())
		{
			IntegrationDriverContainer container = getIntegrationDriverInPipelineByName(driver_name, is_source_pipeline);
			if (container == null)
			{
				IntegrationDriverInfo info = new_config.get(driver_name);
				container = new ProfilingIntegrationDriverContainer(info, is_source_pipeline ? this.source_pipeline_identifier : this.sink_pipeline_identifier);
				
				//
				// Init the newly added container
				//
				container.init(node_application);
			}
			list_containers.add(container);
		}
	
		//
		// Reorder the containers
		//
		for (int n=0;n<list_containers.size();n++)
		{
			if (n+1 < list_containers.size())
				list_containers.get(n).next = list_containers.get(n+1);

			if (n-1 >= 0)
				list_containers.get(n).previous = list_containers.get(n-1);
		}

		// Clearing the outer links stops a reused container from keeping a pointer to a neighbour
		// that has since moved or been removed.
		if (list_containers.size() > 0)
		{
			 // correct first and last nodes for this.source_pipeline_start / sink
			list_containers.get(0).previous = null;
			list_containers.get(list_containers.size() - 1).next = null;
			
			//
			// Update pipeline start pointer
			//
			if (is_source_pipeline)
				this.source_pipeline_start = list_containers.get(0);
			else
				this.sink_pipeline_start = list_containers.get(0);
		}
		
		setPipelineEnd(is_source_pipeline);
	}

	/**
	 * This method calls processResync() on all containers in the pipeline.
	 * It rereads the config from the database and updates the pipelines before calling processResync().
	 *
	 *
	 * @param node_application
	 * @param source_pipeline_identifier
	 * @param sink_pipeline_identifier
	 *
	 * @throws Exception
	 */
	protected void processResync(AIntegrationDriverEnvironment node_application, String source_pipeline_identifier, String sink_pipeline_identifier) throws Exception
	{
		// The new identifiers must be stored before the reset, because containers created or
		// updated during the reset copy them.
		this.source_pipeline_identifier = source_pipeline_identifier;
		this.sink_pipeline_identifier = sink_pipeline_identifier;

		//
		//Update source pipeline
		//
		LinkedHashMap<String, IntegrationDriverInfo> new_config_source = getDatabaseIntegrationDriverInfo(true);
		LinkedHashMap<String, IntegrationDriverInfo> old_config_source = getCurrentIntegrationDriverInfo(true);

		// The source pipeline is reset fully before the sink pipeline. If the source reset throws,
		// the sink pipeline keeps its old configuration and processResync is never called.
		resetConfigInPipeline(new_config_source, old_config_source, node_application, true);
 
		//
		// Update sink pipeline
		//
		LinkedHashMap<String, IntegrationDriverInfo> new_config_sink = getDatabaseIntegrationDriverInfo(false);
		LinkedHashMap<String, IntegrationDriverInfo> old_config_sink = getCurrentIntegrationDriverInfo(false);
	
		resetConfigInPipeline(new_config_sink, old_config_sink, node_application, false);
		
		//
		// Now call processResync on the newly constructed pipeline
		//
		if (this.source_pipeline_start != null)
			this.source_pipeline_start.processResync(node_application);

		if (this.sink_pipeline_start != null)
			this.sink_pipeline_start.processResync(node_application);
	}

	/**
	 * This method calls processResync() on all containers in the pipeline.
	 * It updates the pipelines from the supplied integration driver information before calling processResync().
	 * A null list leaves the corresponding pipeline unchanged.
	 *
	 *
	 * @param node_application
	 * @param source_int_driver_infos
	 * @param sink_int_driver_infos
	 *
	 * @throws Exception
	 */
	protected void processResync(AIntegrationDriverEnvironment node_application, List<IntegrationDriverInfo> source_int_driver_infos, List<IntegrationDriverInfo> sink_int_driver_infos) throws Exception
	{
 
		//
		//Update source pipeline
		//
		resetConfigInPipeline(source_int_driver_infos, node_application, true);
 
		//
		// Update sink pipeline
		//
		resetConfigInPipeline(sink_int_driver_infos, node_application, false);
		
		//
		// Now call processResync on the newly constructed pipeline
		//
		if (this.source_pipeline_start != null)
			this.source_pipeline_start.processResync(node_application);

		if (this.sink_pipeline_start != null)
			this.sink_pipeline_start.processResync(node_application);
	}

	/**
	 * Used to Trace the Integration
	 * @param params
	 * @param ep
	 * @param node_application
	 * @throws Exception
	 */
	protected void processTraceIntegrationCommand(String[] params, IEndpoint ep, AIntegrationDriverEnvironment node_application) throws Exception
	{
		if (this.source_pipeline_start == null && this.sink_pipeline_start == null)
		{
			ep.send("No integration drivers have been configured.");
			return;
		}

		String integration_driver_name = "";
		String command                  = "?";

		// Two tokens are read as "<cmd> ON|OFF|?" for the whole pipeline. With three or more
		// tokens, the second token is the driver name. Example: {"INTEGRATION_TRACE","ON"} applies
		// to ALL, and {"INTEGRATION_TRACE","X","OFF"} applies to driver X. With one token, the
		// name stays empty and the lookup fails.
		if (params.length == 2) // i.e. E TRACE ON
		{
			integration_driver_name = "ALL";
			command                  = params[1];
		}
		else
		{
			if (params.length > 1)
				integration_driver_name = params[1];

			if (params.length > 2)
				command = params[2];
		}

		// The driver name "ALL" is reserved. It always means the whole pipeline, so a driver
		// actually named ALL cannot be traced on its own.
		boolean enable_pipeline_trace = integration_driver_name.equalsIgnoreCase("ALL");
		boolean enable_trace    = command.equalsIgnoreCase("ON");
		boolean disable_trace    = command.equalsIgnoreCase("OFF");
		boolean query_trace    = command.equalsIgnoreCase("?");

		IntegrationDriverContainer container = null;

		if (!enable_pipeline_trace)
		{
			container = getIntegrationDriverByName(integration_driver_name);

			if (container == null)
			{
				ep.send("Unknown integration driver: " + integration_driver_name + "\nIntegration drivers in pipeline are: \n" + this.getIntegrationDriverNames());
				return;
			}

			if (query_trace)
				ep.send(container.trace_integration_driver?"ON":"OFF");
			else if (enable_trace)
			{
				// false asks the container to change only its own trace, while true below applies
				// to the whole chain from that container onward.
				container.enableTrace(false);
				ep.send("OK");
			}
			else if (disable_trace)
			{
				container.disableTrace(false);
				ep.send("OK");
			}
			else
				ep.send("UNKNOWN PARAMETER");
		}
		else	// applying to the entire pipeline!
		{
			if (query_trace)
				ep.send(this.getIntegrationDriverTracing());
			else if (enable_trace)
			{
				// The pipeline flag is stored even if a pipeline is null, so
				// isPipelineTraceEnabled reports the request.
				this.trace_integration_pipeline = true;
				if (this.source_pipeline_start != null)
					this.source_pipeline_start.enableTrace(true);

				if (this.sink_pipeline_start != null)
					this.sink_pipeline_start.enableTrace(true);

				ep.send("OK");
			}
			else if (disable_trace)
			{
				this.trace_integration_pipeline = false;
				if (this.source_pipeline_start != null)
					this.source_pipeline_start.disableTrace(true);

				if (this.sink_pipeline_start != null)
					this.sink_pipeline_start.disableTrace(true);

				ep.send("OK");
			}
			else
				ep.send("UNKNOWN PARAMETER");
		}
	}

	/**
	 * This method retrieves the configuration contents from the specified
	 * container in the pipeline and sends the data to the caller
	 * @param param
	 * @param ep
	 * @param node_application
	 * @throws Exception
	 */
	protected void processGetCommand(String[] param, IEndpoint ep, AIntegrationDriverEnvironment node_application) throws Exception
	{
		if (this.source_pipeline_start == null && this.sink_pipeline_start == null)
		{
			ep.send("No integration drivers have been configured.");
			return;
		}

		String integration_driver_name = "";
		if (param.length > 1)
			integration_driver_name = param[1];

		IntegrationDriverContainer container = null;

		container = getIntegrationDriverByName(integration_driver_name);

		if (container == null)
		{
			ep.send("Unknown integration driver: " + integration_driver_name + "\nSpecify a valid integration driver name in the get command.\nIntegration drivers in pipeline are: " + this.getIntegrationDriverNames());
			return;
		}
		else
		{
			String parameter = "";

			if (param.length > 2)
				parameter = param[2];

			// A null result means the driver gives no answer for get, and the client is told
			// <UNIMPLEMENTED>.
			String result = container.processGetCommand(parameter, node_application);
			if (result == null)
				ep.send("<UNIMPLEMENTED>");
			else
				ep.send(result);
		}
	}

	/**
	 * This method attempts to set the configuration data of the specified
	 * container in the pipeline
	 * @param param contains the command arguments
	 * @param ep
	 * @param node_application
	 * @return
	 * @throws Exception
	 */
	protected Action processSetCommand(String[] param, IEndpoint ep, AIntegrationDriverEnvironment node_application) throws Exception
	{
		if (this.source_pipeline_start == null && this.sink_pipeline_start == null)
		{
			ep.send("No integration drivers have been configured.");
			return null;
		}
		
		String integration_driver_name = "";
		if (param.length > 1)
			integration_driver_name = param[1];

		IntegrationDriverContainer container = null;

		container = getIntegrationDriverByName(integration_driver_name);

		if (container == null)
		{
			ep.send("Unknown integration driver: " + integration_driver_name + "\nSpecify a valid integration driver name in the get command.\nIntegration drivers in pipeline are: " + this.getIntegrationDriverNames());
			return null;
		}
		else
		{
			String parameter = "";
			if (param.length > 2)
				parameter = param[2];

			String value = "";
			if (param.length > 3)
				value = param[3];

			Action action = container.processSetCommand(parameter, value, node_application);
			// A null result from the driver is turned into an empty Action, so this method returns
			// null only when no driver can be found.
			if (action == null)
				return new Action(null, null, null, null);
			else
				return removeConnectionActionFromAction(action);
		}
	}


	/**
	 * Method to receive & process the connected to the remote event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processConnectedToRemote(AIntegrationDriverEnvironment node_application) throws Exception
	{
		// Remote connection events go to the source pipeline from its start and to the sink
		// pipeline from its end. Both results are merged, source first.
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processConnectedToRemote(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processConnectedToRemote(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}
		return removeConnectionActionFromAction(result_action);
	}
	
	/**
	 * Method to receive & process the disconnected from the remote event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processDisconnectedFromRemote(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processDisconnectedFromRemote(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processDisconnectedFromRemote(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}
		return removeConnectionActionFromAction(result_action);
	}
	
	/**
	 * Method to receive & process the connected to the tm node application event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processConnectedToTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processConnectedToTranmgrSourceNode(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}
	
	/**
	 * Method to receive & process the disconnected from the tm node application event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processDisconnectedFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processDisconnectedFromTranmgrSourceNode(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}
	
	/**
	 * Method to receive & process the connected to the tm node application event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processConnectedToTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processConnectedToTranmgrSinkNode(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}
	
	/**
	 * Method to receive & process the disconnected from tm node application event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processDisconnectedFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processDisconnectedFromTranmgrSinkNode(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}
	

	/**
	 * Identifies if this manager should handle the command received
	 *
	 * @param   param A string representing the command
	 *
	 * @return  true if this manager should handle the command
	 */
	protected boolean isCommandForPipeline(String param)
	{
		if (param == null)
			return false;

		// Matches any command that starts with INTEGRATION, ignoring case.
		return param.toUpperCase().startsWith("INTEGRATION");
	}


	/**
	 * This method iterates through each container in the pipeline, invoking
	 * getIntegrationDriverContainerForTimer on each.
	 *
	 * @param   echo_data
	 *
	 * @return true if the echo data represents an integration driver timer, else false.
	 *
	 * @throws Exception
	 */
	protected boolean isIntegrationDriverTimer(Object echo_data) throws Exception
	{
		// Only TimerID echo data can belong to a driver. Any other type returns false before the
		// cast in getIntegrationDriverByTimerEchoData can throw.
		if (echo_data instanceof IntegrationDriverContainer.TimerID)
			return (getIntegrationDriverByTimerEchoData(echo_data) != null);
		else
			return false;
	}



	/**
	 * This method processes timer stopped events on behalf of each container in the pipeline.
	 * It finds the container that the timer_id belongs to and informs it.
	 *
	 * @param   timer_name
	 * @param   echo_data
	 *
	 * @throws  Exception
	 */
	public void processTimerStopped(String timer_name, IntegrationDriverContainer.TimerID echo_data) throws Exception
	{
		IntegrationDriverContainer container = getIntegrationDriverByTimerEchoData(echo_data);
		if (container != null)
			container.processTimerStopped(timer_name, echo_data);
	}


	/**
	 * This method processes timer expired events on behalf of each container in the pipeline.
	 * It finds the container that the timer_id belongs to and invokes processTimerExpired on that container.
	 *
	 * @param   timer_name
	 * @param   echo_data
	 * @param   node_application
	 * @throws  Exception
	 */
	protected Action processTimerExpired(String timer_name, Object echo_data, AIntegrationDriverEnvironment node_application) throws Exception
	{
		// This method casts echo_data without checking its type, so callers are expected to check
		// it with isIntegrationDriverTimer first.
		IntegrationDriverContainer container = getIntegrationDriverByTimerEchoData(echo_data);

		if (container == null)
			return null;

		return removeConnectionActionFromAction(container.processTimerExpired(timer_name, echo_data, node_application));
	}


	/**
	 * This method sends a user event to the relevant integration driver.
	 * If the integration driver cannot be found, this method takes no action.
	 *
	 * @param   event
	 * @param   node_application
	 * @return  An Action.
	 * @throws  Exception
	 */
	protected Action processUserEvent(IntegrationEvent event, AIntegrationDriverEnvironment node_application) throws Exception
	{
		AIntegrationDriver integration_driver = event.getIntegrationDriver();
		// A null driver is treated as a programming error and throws. A driver that is not in
		// either pipeline is ignored instead.
		if (integration_driver == null)
			throw new XSoftwareFailure("The integration driver in an integration driver event is null. Event detail=" + event.toString());

		IntegrationDriverContainer container =  getIntegrationDriverContainerByIntegrationDriver(integration_driver);
		if (container == null)
			return null;
		else
			return removeConnectionActionFromAction(container.processUserEvent(event.getObject(), node_application));
    }



	/**
	 * This method invokes processActiveActivePartnerConnected() on all containers in the pipeline.
	 */
	protected Action processActiveActivePartnerConnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActivePartnerConnected(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActivePartnerConnected(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}


	/**
	 * This method invokes processActiveActivePartnerDisconnected() on all containers in the pipeline.
	 */
	protected Action processActiveActivePartnerDisconnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActivePartnerDisconnected(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActivePartnerDisconnected(node_application);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}


	/**
	 * This method invokes processActiveActiveOnlineMsgFromPartner() on all containers in the pipeline.
	 */
	protected Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActiveOnlineMsgFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActiveOnlineMsgFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}


	/**
	 * This method invokes processActiveActiveOnlineRspFromPartner() on all containers in the pipeline.
	 */
	protected Action processActiveActiveOnlineRspFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		// Invoke on all containers in both pipelines, whichever one is waiting for the response.
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActiveOnlineRspFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActiveOnlineRspFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}



	/**
	 * This method invokes processActiveActiveOnlineMsgToPartnerTimeout() on all containers in the pipeline.
	 */
	protected Action processActiveActiveOnlineMsgToPartnerTimeout(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActiveOnlineMsgToPartnerTimeout(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActiveOnlineMsgToPartnerTimeout(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}



	/**
	 * This method invokes handleActiveActiveFailureSendingOnlineMsgToPartner() on all containers in the pipeline.
	 */
	protected Action handleActiveActiveFailureSendingOnlineMsgToPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.handleActiveActiveFailureSendingOnlineMsgToPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.handleActiveActiveFailureSendingOnlineMsgToPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}



	/**
	 * This method invokes processActiveActiveSafMsgFromPartner() on all containers in the pipeline.
	 */
	protected Action processActiveActiveSafMsgFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActiveSafMsgFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActiveSafMsgFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}


	/**
	 * This method invokes processActiveActiveSafRspFromPartner() on all containers in the pipeline.
	 */
	protected Action processActiveActiveSafRspFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActiveSafRspFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActiveSafRspFromPartner(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}



	/**
	 * This method invokes processActiveActiveSafMsgToPartnerAbort() on all containers in the pipeline.
	 */
	protected Action processActiveActiveSafMsgToPartnerAbort(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		Action result_action = null;

		if (this.source_pipeline_start != null)
		{
			Action pipeline_action = this.source_pipeline_start.processActiveActiveSafMsgToPartnerAbort(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		if (this.sink_pipeline_end != null)
		{
			Action pipeline_action = this.sink_pipeline_end.processActiveActiveSafMsgToPartnerAbort(node_application, msg_data, msg, entity_id);
			result_action = mergeActions(result_action, pipeline_action);
		}

		return removeConnectionActionFromAction(result_action);
	}


	/**
	 * This method constructs a pipeline representing the pipeline defined in the database.
	 * This method does not call init() on any of the integration drivers.
	 * It is up to the caller to do that.
	 * If no integration drivers are configured, this method returns null.
	 *
	 * @param source_pipeline  true if constructing the source pipeline, false for the sink pipeline.
	 */
	protected IntegrationDriverContainer constructPipeline(boolean source_pipeline) throws ClassNotFoundException, InstantiationException, IllegalAccessException, XNotSubclassOfAIntegrationDriver, SQLException
	{
		Database database = new Database();
		// Every container gets the identifier of its pipeline kind. No init is done here, and no
		// end pointer is set, so the caller must call setPipelineEnd or setPipelinesEnd.
		List<IntegrationDriverInfo> pipeline = database.getPipeline(this.node_name, source_pipeline);
		List<IntegrationDriverContainer> containers = new ArrayList<IntegrationDriverContainer>();
		for (int n=0; n<pipeline.size(); n++)
		{
			IntegrationDriverInfo integration_driver_info = pipeline.get(n);
			containers.add(new ProfilingIntegrationDriverContainer(integration_driver_info, source_pipeline ? this.source_pipeline_identifier : this.sink_pipeline_identifier));
		}

		for (int n=0;n<containers.size();n++)
		{
			if (n+1 < containers.size())
				containers.get(n).next = containers.get(n+1);

			if (n-1 >= 0)
				containers.get(n).previous = containers.get(n-1);
		}

		if (containers.size() > 0)
			return containers.get(0);
		 
		return null;
	}


	/**
	 * This method invokes constructPipeline to construct the pipeline that has been defined in the database.
	 *
	 * @throws  ClassNotFoundException
	 * @throws  InstantiationException
	 * @throws  IllegalAccessException
	 * @throws  XNotSubclassOfAIntegrationDriver
	 * @throws  SQLException
	 */
	protected void constructPipelines() throws ClassNotFoundException, InstantiationException, IllegalAccessException, XNotSubclassOfAIntegrationDriver, SQLException
	{
		this.source_pipeline_start = constructPipeline(true);
		this.sink_pipeline_start   = constructPipeline(false);
		setPipelinesEnd();
	}



	/**
	 * This method is used when a component knows the first integration driver in each pipeline.
	 *
	 * @param source_pipeline_start  The first integration driver in the source pipeline.
	 * @param sink_pipeline_start    The first integration driver in the sink pipeline.
	 */
    protected void constructPipelines(IntegrationDriverContainer source_pipeline_start, IntegrationDriverContainer sink_pipeline_start)
    {
        this.source_pipeline_start = source_pipeline_start;
        this.sink_pipeline_start = sink_pipeline_start;
        // The end pointers are derived by walking next links from each start, so the chains passed
        // in must already be linked.
        setPipelinesEnd();
    }


	/**
	 * This method sets source_pipeline_end or sink_pipeline_end.
	 * It is handy after amending the pipeline.
	 */
	protected void setPipelineEnd(boolean is_source_pipeline)
	{
		if (is_source_pipeline)
		{
			// The end pointer is cleared first, so an empty pipeline leaves it null and not stale.
			this.source_pipeline_end = null;
			if (this.source_pipeline_start != null)
			{
				this.source_pipeline_end = this.source_pipeline_start;
				while (this.source_pipeline_end.next != null)
					this.source_pipeline_end = this.source_pipeline_end.next;
			}
		}
		else
		{
			this.sink_pipeline_end = null;
			if (this.sink_pipeline_start != null)
			{
				this.sink_pipeline_end = this.sink_pipeline_start;
				while (this.sink_pipeline_end.next != null)
					this.sink_pipeline_end = this.sink_pipeline_end.next;
			}
		}
	}		


	/**
	 * This method sets source_pipeline_end and sink_pipeline_end.
	 * It is handy after amending the pipeline.
	 */
	protected void setPipelinesEnd()
	{
		setPipelineEnd(true);
		setPipelineEnd(false);
	}

	/**
	 * Static method for merging actions.
	 * The Action returned by this function will not contain any connection action.
	 *
	 * @param action1 first Action.
	 * @param action2 second Action.
	 *
	 */
	protected static Action mergeActions(Action action1, Action action2)
	{
		// If either action is null then return the other action.
		if (action1 == null)
			return action2;
		else if (action2 == null)
			return action1;

		// Create a new Action which will be returned at the end.
		Action result_action = new Action();

		// Get the messages that reside in the respective messages lists.
		Vector msgs_to_remote = action1.getMsgToRemote();
		Vector msgs_to_tranmgr = action1.getMsgToTranmgr();
		Vector timers = action1.getTimerAction();
		Vector msgs_to_aa_partner = action1.getMsgToActiveActivePartner();


		// Iterate over all messages to be sent to the remote and append them to the list of messages in the new Action.
		if (msgs_to_remote != null)
		{
			for (int i = 0; i < msgs_to_remote.size(); i++)
				result_action.putMsgToRemote((IMessage)(msgs_to_remote.elementAt(i)));
		}

		// Iterate over all messages to be sent to the transaction manager and append them to the list of messages in the new Action.
		if (msgs_to_tranmgr != null)
		{
			for (int i = 0; i < msgs_to_tranmgr.size(); i++)
				result_action.putMsgToTranmgr((Iso8583Post)(msgs_to_tranmgr.elementAt(i)));
		}

		// Iterate over all timer commands (start timer / stop timer) and append them to the list of timers in the new Action.
		if (timers != null)
		{
			for (int i = 0; i < timers.size(); i++)
				result_action.putTimerAction((Action.Timer)(timers.elementAt(i)));
		}

		// Iterate over all messages to be sent to the active active partner and append them to the list of messages in the new Action.
		if (msgs_to_aa_partner != null)
		{
			for (int i = 0; i < msgs_to_aa_partner.size(); i++)
				result_action.putMsgToActiveActivePartner((ActiveActiveMessage)(msgs_to_aa_partner.elementAt(i)));
		}


		// Repeat the above process for the second action.
		msgs_to_remote = action2.getMsgToRemote();
		msgs_to_tranmgr = action2.getMsgToTranmgr();
		timers = action2.getTimerAction();
		msgs_to_aa_partner = action2.getMsgToActiveActivePartner();

		// Iterate over all messages to be sent to the remote and append them to the list of messages in the new Action.
		if (msgs_to_remote != null)
		{
			for (int i = 0; i < msgs_to_remote.size(); i++)
				result_action.putMsgToRemote((IMessage)(msgs_to_remote.elementAt(i)));
		}

		// Iterate over all messages to be sent to the transaction manager and append them to the list of messages in the new Action.
		if (msgs_to_tranmgr != null)
		{
			for (int i = 0; i < msgs_to_tranmgr.size(); i++)
				result_action.putMsgToTranmgr((Iso8583Post)(msgs_to_tranmgr.elementAt(i)));
		}

		// Iterate over all timer commands (start timer / stop timer) and append them to the list of timers in the new Action.
		if (timers != null)
		{
			for (int i = 0; i < timers.size(); i++)
				result_action.putTimerAction((Action.Timer)(timers.elementAt(i)));
		}

		// Iterate over all messages to be sent to the active active partner and append them to the list of messages in the new Action.
		if (msgs_to_aa_partner != null)
		{
			for (int i = 0; i < msgs_to_aa_partner.size(); i++)
				result_action.putMsgToActiveActivePartner((ActiveActiveMessage)(msgs_to_aa_partner.elementAt(i)));
		}

		// Finally, return the merged Action.
		return result_action;
	}


	/**
	 * Static method for merging the timers of two actions.
	 * When both actions are non-null, the Action returned by this function
	 * will not contain any messaging commands.
	 *
	 * @param action1 first Action.
	 * @param action2 second Action.
	 *
	 */
	protected static Action mergeTimers(Action action1, Action action2)
	{
		// If either action is null then return the other action.
		if (action1 == null)
			return action2;
		else if (action2 == null)
			return action1;

		// Create a new Action which will be returned at the end.
		Action result_action = new Action();
		Vector timers = action1.getTimerAction();

		// Iterate over all timer commands (start timer / stop timer) and append them to the list of timers in the new Action.
		if (timers != null)
		{
			for (int i = 0; i < timers.size(); i++)
				result_action.putTimerAction((Action.Timer)(timers.elementAt(i)));
		}

		timers = action2.getTimerAction();

		// Iterate over all timer commands (start timer / stop timer) and append them to the list of timers in the new Action.
		if (timers != null)
		{
			for (int i = 0; i < timers.size(); i++)
				result_action.putTimerAction((Action.Timer)(timers.elementAt(i)));
		}

		return result_action;
	}

	/**
	 * This method takes all Active Active Messages from source and adds them to destination.
	 *
	 * @param   destination The Action into which the Active Active messages should be added.
	 * @param   source      The Action from which the Active Active messages should be taken out.
	 *
	 * @return  Action destination modified to contain the Active Active messages from source.
	 */
	protected static Action addActiveActiveMsgs(Action destination, Action source)
	{
		// Modifies destination in place and returns it. Neither argument may be null.
		Vector msgs_to_aa_partner = source.getMsgToActiveActivePartner();

		// Iterate over all messages to be sent to the active active partner and append them to the list of messages in the destination Action.
		if (msgs_to_aa_partner != null)
		{
			for (int i = 0; i < msgs_to_aa_partner.size(); i++)
				destination.putMsgToActiveActivePartner((ActiveActiveMessage)(msgs_to_aa_partner.elementAt(i)));
		}

		return destination;
	}

	/**
	 * This method iterates through all containers in the pipeline looking for an integration driver with the specified name.
	 *
	 * @param   integration_driver_name
	 *
	 * @return  The integration driver if one is found, else null.
	 */
	protected IntegrationDriverContainer getIntegrationDriverByName(String integration_driver_name)
	{
		IntegrationDriverContainer container = null;

		if (this.source_pipeline_start != null)
		{
			container = this.source_pipeline_start;
			do
			{
				// Name matching is exact and case-sensitive. The source pipeline is searched
				// before the sink pipeline, so the first match wins.
				if (container.integration_driver_info.name.equals(integration_driver_name))
					return container;
				else
					container = container.next;
			}
			while (container != null);
		}

		if (this.sink_pipeline_start != null)
		{
			container = this.sink_pipeline_start;
			do
			{
				if (container.integration_driver_info.name.equals(integration_driver_name))
					return container;
				else
					container = container.next;
			}
			while (container != null);
		}

		return null;
	}


	private IntegrationDriverContainer getIntegrationDriverInPipelineByName(String integration_driver_name, boolean is_source_pipeline)
	{
		IntegrationDriverContainer container = is_source_pipeline ? this.source_pipeline_start : this.sink_pipeline_start;
		while (container != null && !container.integration_driver_info.name.equals(integration_driver_name))
			container = container.next;
		return container;
	}


	/**
	 * Builds a chain of containers, one for each driver info in order, with the identifier of their
	 * pipeline, and returns its first container (null if there are none). No init is done here.
	 */
	static IntegrationDriverContainer linkContainers(Iterable<IntegrationDriverInfo> infos, String identifier)
	{
		IntegrationDriverContainer first = null;
		IntegrationDriverContainer previous = null;
		for (IntegrationDriverInfo info : infos)
		{
			IntegrationDriverContainer container = new ProfilingIntegrationDriverContainer(info, identifier);
			if (previous == null)
				first = container;
			else
			{
				previous.next = container;
				container.previous = previous;
			}
			previous = container;
		}
		return first;
	}


	/**
	 * This method returns the names of all integration drivers in the pipeline, delimited by commas.
	 *
	 * @return  A String.
	 */
	protected String getIntegrationDriverNames()
	{
		String result = "";
		IntegrationDriverContainer container = null;

		if (this.source_pipeline_start != null)
		{
			// The output format is "Source Pipeline: \n\tA, B Sink Pipeline: \n\tC". There is no
			// comma after the last name of each pipeline.
			result += "Source Pipeline: \n\t";
			container = this.source_pipeline_start;
			do
			{
				result += (container.integration_driver_info.name + ((container.next != null) ? ", " : ""));
				container = container.next;
			}
			while (container != null);
		}

		if (this.sink_pipeline_start != null)
		{
			if (!"".equals(result))
				result += " ";

			result += "Sink Pipeline: \n\t";
			container = this.sink_pipeline_start;
			do
			{
				result += (container.integration_driver_info.name + ((container.next != null) ? ", " : ""));
				container = container.next;
			}
			while (container != null);
		}

		return result;
	}


	/**
	 * This method returns the names of all integration drivers in the pipeline, delimited by commas and followed by ON or OFF,
	 * depending upon whether trace is enabled for each container.
	 *
	 * @return  A String.
	 */
	protected String getIntegrationDriverTracing()
	{
		String result = "";
		IntegrationDriverContainer container = null;

		if (this.source_pipeline_start != null)
		{
			result += "Source Pipeline: \n\t";
			container = this.source_pipeline_start;
			do
			{
				result += (container.integration_driver_info.name + ": " + (container.trace_integration_driver?"ON":"OFF") + ((container.next != null) ? ", " : ""));
				container = container.next;
			}
			while (container != null);
		}

		if (this.sink_pipeline_start != null)
		{
			if (!"".equals(result))
				result += " ";

			result += "Sink Pipeline: \n\t";
			container = this.sink_pipeline_start;
			do
			{
				result += (container.integration_driver_info.name + ": " + (container.trace_integration_driver?"ON":"OFF") + ((container.next != null) ? ", " : ""));
				container = container.next;
			}
			while (container != null);
		}

		return result;
	}
    
	/**
	 * This method determines the container to which the specified timer_id belongs.
	 *
	 * @param   echo_data
	 */
	protected IntegrationDriverContainer getIntegrationDriverByTimerEchoData(Object echo_data) throws Exception
	{
		IntegrationDriverContainer.TimerID timer_id = (IntegrationDriverContainer.TimerID)echo_data;

		IntegrationDriverContainer container = null;

		// Searches the source chain first and falls back to the sink chain only when the source
		// chain gives no container.
		if (this.source_pipeline_start != null)
			container = this.source_pipeline_start.getIntegrationDriverContainerForTimer(timer_id);

		if (container == null)
		{
			// still not found, so search the sink
			if (this.sink_pipeline_start != null)
				container = this.sink_pipeline_start.getIntegrationDriverContainerForTimer(timer_id);
		}

		return container;
	}


	/**
	 * This method determines the container to which the specified integration driver belongs.
	 *
	 * @param   integration_driver
	 * @return  The container, or null if none was found.
	 */
	protected IntegrationDriverContainer getIntegrationDriverContainerByIntegrationDriver(AIntegrationDriver integration_driver) throws Exception
	{
		IntegrationDriverContainer container = null;

		if (this.source_pipeline_start != null)
			container = this.source_pipeline_start.getIntegrationDriverContainerForIntegrationDriver(integration_driver);

		if (container == null)
		{
			// still not found, so search the sink
			if (this.sink_pipeline_start != null)
				container = this.sink_pipeline_start.getIntegrationDriverContainerForIntegrationDriver(integration_driver);
		}

		return container;
	}



	/**
	 * This method removes the handle to the connection action from the action that is passed in if it is not null.
	 *
	 * @param action
	 *
	 * @return  The action sans the connection action.
	 *
	 * @throws Exception
	 */
	protected Action removeConnectionActionFromAction(Action action) throws Exception
	{
		if (action == null)
			return null;
		else
		{
			// set the connection action to null
			action.putConnectionAction(null);

			return action;
		}
	}


	protected boolean hasSourcePipeline()
	{
		return this.source_pipeline_start != null;
	}


	protected boolean hasSinkPipeline()
	{
		return this.sink_pipeline_start != null;
	}


	protected boolean hasPipeline()
	{
		return hasSourcePipeline() || hasSinkPipeline();
	}


	protected boolean isPipelineTraceEnabled()
	{
		return this.trace_integration_pipeline;
	}


	/**
	 * If neither pipeline exists, the call does nothing and the trace flag is left unchanged.
	 */
	protected void enablePipelineTracing() throws Exception
	{
		if (this.hasPipeline())
		{
			if (this.source_pipeline_start != null)
				this.source_pipeline_start.enableTrace(true);

			if (this.sink_pipeline_start != null)
				this.sink_pipeline_start.enableTrace(true);

			this.trace_integration_pipeline = true;
		}
	}


	protected void disablePipelineTracing() throws Exception
	{
		if (this.hasPipeline())
		{
			if (this.source_pipeline_start != null)
				this.source_pipeline_start.disableTrace(true);

			if (this.sink_pipeline_start != null)
				this.sink_pipeline_start.disableTrace(true);

			this.trace_integration_pipeline = false;
		}
	}


	protected IntegrationDriverContainer getSourcePipelineStart(AIntegrationDriverEnvironment node_application)
	{
		return source_pipeline_start;
	}


	protected IntegrationDriverContainer getSinkPipelineStart(AIntegrationDriverEnvironment node_application)
	{
		return sink_pipeline_start;
	}


}
