/*
 * Sits between a POS entity processor and the driver-supplied entity, passing each call on with
 * unchanged arguments and timing it in milliseconds. The counter to update is chosen per call:
 * record asks the proxy manager for the participant of the environment passed in. Calls for
 * different participants therefore land in different figures on the same wrapper. Durations are
 * recorded in finally, so failing calls count too. The target entity can be replaced with
 * setPosEntity, and later calls go to the new one.
 */
package belvidor.realtime.sdk.node;

import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;

/**
 * The POS entity a POS entity processor works with: it hands every call on to the entity of the
 * configured driver class and adds the time each call took to the average driver method call time
 * of the participant the call is for (the participant of the environment; with none, the
 * processor's own counters).
 */
class ProfilingPosEntity extends APosEntity
{
	/**
	 * Adapter for the lambdas passed to time(); void methods fit it by returning null.
	 */
	private interface ICall<T>
	{
		T call() throws Exception;
	}

	/**
	 * Maps a participant id, or null, to the perf proxy that receives the timing.
	 */
	private final ParticipantPerfProxyManager perf_proxy_manager;
	/**
	 * Null until setPosEntity is called. Every forwarded method dereferences it directly, so any
	 * call before binding ends in a NullPointerException.
	 */
	private APosEntity pos_entity = null;

	ProfilingPosEntity(ParticipantPerfProxyManager perf_proxy_manager)
	{
		this.perf_proxy_manager = perf_proxy_manager;
	}

	/**
	 * Binds the proxy to the entity the next calls go to.
	 */
	void setPosEntity(APosEntity pos_entity)
	{
		this.pos_entity = pos_entity;
	}

	/**
	 * Resolves the counter at the end of each call, from env.getParticipantId(). An env for
	 * participant 7 updates participant 7's proxy, and a null env passes null to the manager. When
	 * the manager returns no proxy, the elapsed time is dropped and the call goes unmeasured.
	 */
	private void record(APosEntityEnvironment env, long start)
	{
		// env is read only after the call has run, so the participant used is whatever env reports
		// at that moment.
		PosEntityProcessor.PerfMonInstanceProxy proxy = perf_proxy_manager.getParticipantPerfProxy(env == null ? null : env.getParticipantId());
		if (proxy != null)
		{
			proxy.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	/**
	 * env only picks the counter; the lambda captures its own arguments and time() never passes
	 * env to it.
	 */
	private <T> T time(APosEntityEnvironment env, ICall<T> call) throws Exception
	{
		long start = System.currentTimeMillis();
		try
		{
			return call.call();
		}
		finally
		{
			record(env, start);
		}
	}

	@Override
	void initializeTerminalInfoCache(Hashtable<PosEntityId, TerminalInfo> terminal_info_cache)
	{
		// Forwarded without timing; the cache table is handed on as given.
		pos_entity.initializeTerminalInfoCache(terminal_info_cache);
	}

	@Override
	public IMessage newMsg(APosEntityEnvironment env, byte[] data) throws Exception
	{
		return time(env, () -> pos_entity.newMsg(env, data));
	}

	@Override
	public String determineId(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.determineId(env, msg));
	}

	@Override
	public String determineId(APosEntityEnvironment env, Iso8583Post msg) throws Exception
	{
		return time(env, () -> pos_entity.determineId(env, msg));
	}

	@Override
	public String determineId(APosEntityEnvironment env, IEndpoint ep) throws Exception
	{
		return time(env, () -> pos_entity.determineId(env, ep));
	}

	@Override
	public boolean init(APosEntityEnvironment env, String id) throws Exception
	{
		return time(env, () -> pos_entity.init(env, id));
	}

	@Override
	public void initEnvironment(APosEntityEnvironment env) throws Exception
	{
		time(env, () -> { pos_entity.initEnvironment(env); return null; });
	}

	@Override
	public String getId(APosEntityEnvironment env)
	{
		// getId declares no checked exception, so it is timed inline instead of through time(),
		// which throws Exception.
		long start = System.currentTimeMillis();
		try
		{
			return pos_entity.getId(env);
		}
		finally
		{
			record(env, start);
		}
	}

	@Override
	public TerminalInfo getTerminalInfo(APosEntityEnvironment env, String id) throws Exception
	{
		return time(env, () -> pos_entity.getTerminalInfo(env, id));
	}

	@Override
	public void commit(APosEntityEnvironment env) throws Exception
	{
		time(env, () -> { pos_entity.commit(env); return null; });
	}

	@Override
	public void rollback(APosEntityEnvironment env) throws Exception
	{
		time(env, () -> { pos_entity.rollback(env); return null; });
	}

	@Override
	public void registerVersion() throws Exception
	{
		// registerVersion has no environment, so its time goes to whatever proxy the manager
		// returns for a null participant.
		time(null, () -> { pos_entity.registerVersion(); return null; });
	}

	@Override
	public void registerElectionContexts(APosEntityEnvironment env) throws Exception
	{
		time(env, () -> { pos_entity.registerElectionContexts(env); return null; });
	}

	@Override
	public int getAppState(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.getAppState(env));
	}

	@Override
	public String getCurrentDetails()
	{
		long start = System.currentTimeMillis();
		try
		{
			return pos_entity.getCurrentDetails();
		}
		finally
		{
			// getCurrentDetails also has no environment and is charged like registerVersion, to
			// the null participant.
			record(null, start);
		}
	}

	@Override
	public Action processMsg(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processMsg(env, msg));
	}

	@Override
	public Action processMsgFromTransactionManager(APosEntityEnvironment env, Iso8583Post msg) throws Exception
	{
		return time(env, () -> pos_entity.processMsgFromTransactionManager(env, msg));
	}

	@Override
	public Action processInvalidMsgFromRemote(byte[] data, Exception e, APosEntityEnvironment env) throws Exception
	{
		// The parameters come in the order data, exception, env, and are forwarded in that order;
		// env still picks the counter.
		return time(env, () -> pos_entity.processInvalidMsgFromRemote(data, e, env));
	}

	@Override
	public Action processUpstreamConnectivityLoss(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processUpstreamConnectivityLoss(env, msg));
	}

	@Override
	public Action handleFailureSendingMsgToRemote(IMessage msg, APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.handleFailureSendingMsgToRemote(msg, env));
	}

	@Override
	public Action processConnected(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.processConnected(env));
	}

	@Override
	public Action processDisconnected(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.processDisconnected(env));
	}

	/**
	 * The Vector from the entity is returned untouched.
	 */
	@Override
	public Vector processTranmgrConnected(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.processTranmgrConnected(env));
	}

	@Override
	public Action processTimeout(APosEntityEnvironment env, String timer_name, Object echo_data) throws Exception
	{
		return time(env, () -> pos_entity.processTimeout(env, timer_name, echo_data));
	}

	@Override
	public Action processUserEvent(APosEntityEnvironment env, Object user_ref) throws Exception
	{
		return time(env, () -> pos_entity.processUserEvent(env, user_ref));
	}

	@Override
	public Action processOpenCommand(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.processOpenCommand(env));
	}

	@Override
	public Action processCloseCommand(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.processCloseCommand(env));
	}

	@Override
	public void processResyncCommand(APosEntityEnvironment env) throws Exception
	{
		time(env, () -> { pos_entity.processResyncCommand(env); return null; });
	}

	@Override
	public String processGetCommand(APosEntityEnvironment env, String param) throws Exception
	{
		return time(env, () -> pos_entity.processGetCommand(env, param));
	}

	@Override
	public Action processSetCommand(APosEntityEnvironment env, String param, String value) throws Exception
	{
		return time(env, () -> pos_entity.processSetCommand(env, param, value));
	}

	@Override
	public boolean shouldDiscardMsgFromRemote(IMessage msg, APosEntityEnvironment env)
	{
		long start = System.currentTimeMillis();
		try
		{
			// Inline timing because the signature declares no checked exception. The time is
			// charged to the participant of the message's environment, even when the answer is to
			// discard it.
			return pos_entity.shouldDiscardMsgFromRemote(msg, env);
		}
		finally
		{
			record(env, start);
		}
	}

	@Override
	public boolean shouldDiscardMsgFromTranMgr(Iso8583Post msg, APosEntityEnvironment env)
	{
		long start = System.currentTimeMillis();
		try
		{
			return pos_entity.shouldDiscardMsgFromTranMgr(msg, env);
		}
		finally
		{
			record(env, start);
		}
	}

	@Override
	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		// Building an active-active message and looking up its entity id carry no environment, so
		// both are charged to the null participant.
		return time(null, () -> pos_entity.newActiveActiveMsgFromPartner(msg_data, msg));
	}

	@Override
	public String getActiveActiveEntityId(ActiveActiveMessage msg) throws Exception
	{
		return time(null, () -> pos_entity.getActiveActiveEntityId(msg));
	}

	@Override
	public Action processActiveActivePartnerConnected(APosEntityEnvironment env) throws Exception
	{
		// Partner events carry env, so from here on they are charged per participant, like
		// ordinary messages.
		return time(env, () -> pos_entity.processActiveActivePartnerConnected(env));
	}

	@Override
	public Action processActiveActivePartnerDisconnected(APosEntityEnvironment env) throws Exception
	{
		return time(env, () -> pos_entity.processActiveActivePartnerDisconnected(env));
	}

	@Override
	public Action processActiveActiveOnlineMsgFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processActiveActiveOnlineMsgFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveOnlineRspFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processActiveActiveOnlineRspFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveOnlineMsgToPartnerTimeout(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processActiveActiveOnlineMsgToPartnerTimeout(env, msg));
	}

	@Override
	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.handleActiveActiveFailureSendingOnlineMsgToPartner(env, msg));
	}

	@Override
	public Action processActiveActiveSafMsgFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processActiveActiveSafMsgFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveSafRspFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(env, () -> pos_entity.processActiveActiveSafRspFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveSafMsgToPartnerAbort(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		// Same pattern as every env-bearing method: forward, time, and charge by env's
		// participant.
		return time(env, () -> pos_entity.processActiveActiveSafMsgToPartnerAbort(env, msg));
	}
}
