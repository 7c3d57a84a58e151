/*
 * Routes every integration-driver call of a POS entity processor to one of several
 * IntegrationDriverManager pipelines, kept in a map keyed by participant id. The null key always
 * holds the node's own pipeline; any id without an entry, and any null environment, falls back to
 * it. Construction builds the node pipeline first, then reads each participant's source pipeline
 * rows through a stored procedure and builds one manager per participant. init and processResync
 * visit the managers in map order and call pep.initSourceNodeInfo with each key before creating
 * that pipeline's environment. processResync builds a replacement map, closes managers whose
 * participant has gone, resyncs the rest, and only then swaps the map in.
 */
package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * The integration driver pipelines of a POS entity processor: the node's own pipeline, and in a
 * multi-tenant environment a pipeline per participant instance that has one configured. Every
 * call goes to the pipeline of the participant of the environment it is made in, or to the node's
 * own pipeline for a participant without one.
 */
class ParticipantIntegrationDriverManager
{
	/**
	 * Used as the node pipeline's name and as the prefix of every participant pipeline identifier.
	 */
	private final String node_name;
	private final ParticipantCfgManager participant_cfg_mgr;

	/** The pipelines by participant id; the null key holds the node's own pipeline. */
	private Map<Integer, IntegrationDriverManager> managers = new LinkedHashMap<Integer, IntegrationDriverManager>();

	/**
	 * Reads the database while constructing, so a failing query makes construction throw.
	 */
	ParticipantIntegrationDriverManager(String node_name, ParticipantCfgManager participant_cfg_mgr) throws Exception
	{
		this.node_name = node_name;
		this.participant_cfg_mgr = participant_cfg_mgr;
		// Must come first: getParticipantPipelines borrows this manager to create its Database
		// helper, and managers.get(null) would be null without it.
		managers.put(null, new IntegrationDriverManager(node_name, node_name, null));
		Map<Integer, List<IntegrationDriverInfo>> pipelines = getParticipantPipelines();
		for (Map.Entry<Integer, List<IntegrationDriverInfo>> entry : pipelines.entrySet())
		{
			// The identifier is the node name, a colon and the participant's name, so node "POS1"
			// with participant "TenantA" gives "POS1:TenantA".
			IntegrationDriverManager manager = new IntegrationDriverManager(getIdentifier(entry.getKey()));
			manager.node_name = node_name;
			// The rows are linked into containers in the order they were read, then built into
			// this manager's pipelines.
			manager.constructPipelines(IntegrationDriverManager.linkContainers(entry.getValue(), manager.source_pipeline_identifier), null);
			// The LinkedHashMap keeps the node pipeline first, with participants following in the
			// order their first row was read.
			managers.put(entry.getKey(), manager);
		}
	}

	private String getIdentifier(Integer participant_id)
	{
		return node_name + ":" + participant_cfg_mgr.getParticipantName(participant_id);
	}

	/**
	 * Reads the source pipelines of the node's participant instances, each in pipeline order.
	 */
	private Map<Integer, List<IntegrationDriverInfo>> getParticipantPipelines() throws Exception
	{
		Map<Integer, List<IntegrationDriverInfo>> pipelines = new LinkedHashMap<Integer, List<IntegrationDriverInfo>>();
		// An inner-class instance bound to the node manager, used only to parse the shared driver
		// columns of each row.
		IntegrationDriverManager.Database database = managers.get(null).new Database();
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			// One row per pipeline component for this node, across all its participants.
			stmt = cn.prepareCall("{call tm_integration_participant_pipeline_get (?)}");
			stmt.setString(1, node_name);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				// The six driver columns as for the node's own pipeline, then the participant id.
				IntegrationDriverInfo info = database.populateIntegrationDriverInfo(rs);
				// getInt returns 0 for an SQL NULL, so such a row is grouped under participant 0
				// and not under the null key.
				info.participant_id = Integer.valueOf(rs.getInt(7));
				// Every row read here is marked as a component of a source pipeline.
				info.source_pipeline_component = true;
				// Rows of one participant need not be adjacent; each is appended to that
				// participant's list in the order it was read.
				List<IntegrationDriverInfo> pipeline = pipelines.get(info.participant_id);
				if (pipeline == null)
				{
					pipeline = new ArrayList<IntegrationDriverInfo>();
					pipelines.put(info.participant_id, pipeline);
				}
				pipeline.add(info);
			}
			// Commits inside the try; the finally block still releases the connection, statement
			// and result set when the query throws, and the exception propagates.
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return pipelines;
	}

	private IntegrationDriverManager getManager(AIntegrationDriverEnvironment env)
	{
		// A null environment, or one whose participant id is null, resolves to the node pipeline.
		return getManager(env == null ? null : env.getParticipantId());
	}

	private IntegrationDriverManager getManager(Integer participant_id)
	{
		IntegrationDriverManager manager = managers.get(participant_id);
		// A participant with no pipeline of its own shares the node's.
		return (manager != null) ? manager : managers.get(null);
	}

	/**
	 * Initialises every pipeline in the environment of its participant.
	 */
	void init(PosEntityProcessor pep) throws Exception
	{
		for (Map.Entry<Integer, IntegrationDriverManager> entry : managers.entrySet())
		{
			// Each pipeline's key is passed to initSourceNodeInfo before its environment is
			// created; processResync keeps the same order.
			pep.initSourceNodeInfo(entry.getKey());
			entry.getValue().init(new PosEntityProcessorIntegrationEnvironment(pep));
		}
	}

	/**
	 * Closes the pipeline of the environment's participant, if it has one of its own.
	 */
	void close(AIntegrationDriverEnvironment env)
	{
		// An exact lookup with no fallback, so a participant without its own pipeline closes
		// nothing. env must not be null.
		IntegrationDriverManager manager = managers.get(env.getParticipantId());
		if (manager != null)
			manager.close(env);
	}

	/**
	 * Reads the pipelines again and updates each of them.
	 */
	void processResync(PosEntityProcessor pep) throws Exception
	{
		Map<Integer, List<IntegrationDriverInfo>> pipelines = getParticipantPipelines();
		Map<Integer, IntegrationDriverManager> new_managers = new LinkedHashMap<Integer, IntegrationDriverManager>();
		// The node pipeline is always carried over, whatever the query returns.
		new_managers.put(null, managers.get(null));
		for (Integer participant_id : pipelines.keySet())
		{
			// Existing managers are reused and keep their state; new ones get no pipelines here,
			// since their processResync call below receives the rows.
			IntegrationDriverManager manager = managers.get(participant_id);
			if (manager == null)
			{
				manager = new IntegrationDriverManager(getIdentifier(participant_id));
				manager.node_name = node_name;
			}
			new_managers.put(participant_id, manager);
		}
		for (Map.Entry<Integer, IntegrationDriverManager> entry : managers.entrySet())
		{
			// Participants that no longer have rows are closed, each after initSourceNodeInfo has
			// been called with its own key.
			if (!new_managers.containsKey(entry.getKey()))
			{
				pep.initSourceNodeInfo(entry.getKey());
				entry.getValue().close(new PosEntityProcessorIntegrationEnvironment(pep));
			}
		}
		for (Map.Entry<Integer, IntegrationDriverManager> entry : new_managers.entrySet())
		{
			pep.initSourceNodeInfo(entry.getKey());
			PosEntityProcessorIntegrationEnvironment env = new PosEntityProcessorIntegrationEnvironment(pep);
			// The node pipeline resyncs by node name; each participant pipeline resyncs from the
			// rows just read.
			if (entry.getKey() == null)
				entry.getValue().processResync(env, node_name, null);
			else
				entry.getValue().processResync(env, pipelines.get(entry.getKey()), null);
		}
		// The map is swapped only at the end, so an exception above leaves the previous map in
		// place.
		managers = new_managers;
	}

	boolean hasSinkPipeline()
	{
		for (IntegrationDriverManager manager : managers.values())
		{
			if (manager.hasSinkPipeline())
				return true;
		}
		return false;
	}

	/**
	 * @return true if a participant instance has a pipeline of its own.
	 */
	boolean hasParticipantInstances()
	{
		// The null key is always present, so one participant pipeline gives a size of 2 and a
		// result of true.
		return managers.size() > 1;
	}

	boolean hasPipeline(AIntegrationDriverEnvironment env)
	{
		return getManager(env).hasPipeline();
	}

	/**
	 * @return true if the pipeline handled the event: it gave an action.
	 */
	boolean wasEventProcessedByPipeline(Action action)
	{
		return action != null;
	}

	boolean isCommandForPipeline(String param)
	{
		// Decided by the node's own pipeline only.
		return managers.get(null).isCommandForPipeline(param);
	}

	boolean isPipelineTraceEnabled(AIntegrationDriverEnvironment env)
	{
		return getManager(env).isPipelineTraceEnabled();
	}

	/**
	 * @return The first driver of the source pipeline of the environment's participant, null if
	 *         the pipeline is empty.
	 */
	IntegrationDriverInfo getSourceIntegrationDriverInfo(AIntegrationDriverEnvironment env)
	{
		IntegrationDriverContainer start = getManager(env).source_pipeline_start;
		return (start == null) ? null : start.getIntegrationDriverInfo();
	}

	void enablePipelineTracing() throws Exception
	{
		// Tracing is switched for the node pipeline and every participant pipeline.
		for (IntegrationDriverManager manager : managers.values())
			manager.enablePipelineTracing();
	}

	void disablePipelineTracing() throws Exception
	{
		for (IntegrationDriverManager manager : managers.values())
			manager.disablePipelineTracing();
	}

	void enablePipelineTracing(Integer participant_id) throws Exception
	{
		// An unknown participant id switches tracing on the node pipeline instead.
		getManager(participant_id).enablePipelineTracing();
	}

	void disablePipelineTracing(Integer participant_id) throws Exception
	{
		getManager(participant_id).disablePipelineTracing();
	}

	boolean isIntegrationDriverTimer(Object echo_data) throws Exception
	{
		// Anything other than a TimerID is rejected without a lookup. A TimerID carries its
		// participant id, which selects the pipeline that started the timer.
		if (!(echo_data instanceof IntegrationDriverContainer.TimerID))
			return false;
		return getManager(((IntegrationDriverContainer.TimerID)echo_data).participant_id).isIntegrationDriverTimer(echo_data);
	}

	void processTimerStopped(String timer_name, IntegrationDriverContainer.TimerID echo_data) throws Exception
	{
		// Resolved by the participant id in the echo data rather than by an environment.
		getManager(echo_data.participant_id).processTimerStopped(timer_name, echo_data);
	}

	Action processTimerExpired(String timer_name, Object echo_data, AIntegrationDriverEnvironment env) throws Exception
	{
		// Resolved by the environment's participant, unlike the timer-stopped case above.
		return getManager(env).processTimerExpired(timer_name, echo_data, env);
	}

	Action processMsgFromRemote(Iso8583Post msg, IMessage orig_msg, AIntegrationDriverEnvironment env) throws Exception
	{
		// The pipeline's Action is returned unchanged; null means the pipeline did not handle the
		// event (see wasEventProcessedByPipeline).
		return getManager(env).processMsgFromRemote(msg, orig_msg, env);
	}

	Action processMsgFromTranMgrSourceNode(Iso8583Post msg, AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processMsgFromTranMgrSourceNode(msg, env);
	}

	Action processConnectedToRemote(AIntegrationDriverEnvironment env) throws Exception
	{
		// The connection events below all follow the same pattern: pick the pipeline through
		// getManager(env), then return its Action.
		return getManager(env).processConnectedToRemote(env);
	}

	Action processDisconnectedFromRemote(AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processDisconnectedFromRemote(env);
	}

	Action processConnectedToTranmgrSourceNode(AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processConnectedToTranmgrSourceNode(env);
	}

	Action processDisconnectedFromTranmgrSourceNode(AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processDisconnectedFromTranmgrSourceNode(env);
	}

	void processGetCommand(String[] param, IEndpoint ep, AIntegrationDriverEnvironment env) throws Exception
	{
		// Get commands produce no Action; any reply goes through the endpoint.
		getManager(env).processGetCommand(param, ep, env);
	}

	Action processSetCommand(String[] param, IEndpoint ep, AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processSetCommand(param, ep, env);
	}

	void processTraceIntegrationCommand(String[] params, IEndpoint ep, AIntegrationDriverEnvironment env) throws Exception
	{
		getManager(env).processTraceIntegrationCommand(params, ep, env);
	}

	Action processUserEvent(IntegrationEvent event, AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processUserEvent(event, env);
	}

	Action processActiveActivePartnerConnected(AIntegrationDriverEnvironment env) throws Exception
	{
		// Active/active partner events go to the pipeline of the environment's participant, like
		// the other events.
		return getManager(env).processActiveActivePartnerConnected(env);
	}

	Action processActiveActivePartnerDisconnected(AIntegrationDriverEnvironment env) throws Exception
	{
		return getManager(env).processActiveActivePartnerDisconnected(env);
	}

	Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		// The raw message bytes and the parsed message are both passed on unchanged, together with
		// the entity id.
		return getManager(env).processActiveActiveOnlineMsgFromPartner(env, msg_data, msg, entity_id);
	}

	Action processActiveActiveOnlineRspFromPartner(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		return getManager(env).processActiveActiveOnlineRspFromPartner(env, msg_data, msg, entity_id);
	}

	Action processActiveActiveOnlineMsgToPartnerTimeout(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		return getManager(env).processActiveActiveOnlineMsgToPartnerTimeout(env, msg_data, msg, entity_id);
	}

	Action handleActiveActiveFailureSendingOnlineMsgToPartner(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		return getManager(env).handleActiveActiveFailureSendingOnlineMsgToPartner(env, msg_data, msg, entity_id);
	}

	Action processActiveActiveSafMsgFromPartner(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		return getManager(env).processActiveActiveSafMsgFromPartner(env, msg_data, msg, entity_id);
	}

	Action processActiveActiveSafRspFromPartner(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		return getManager(env).processActiveActiveSafRspFromPartner(env, msg_data, msg, entity_id);
	}

	Action processActiveActiveSafMsgToPartnerAbort(AIntegrationDriverEnvironment env, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
	{
		// Like the other active/active calls, it falls back to the node pipeline for a participant
		// without its own.
		return getManager(env).processActiveActiveSafMsgToPartnerAbort(env, msg_data, msg, entity_id);
	}
}
