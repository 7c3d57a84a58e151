/*
 * Sits between a POS entity emulator interchange and the driver-supplied emulator entity, passing
 * each call on with unchanged arguments. Every call is charged to one performance instance fixed
 * at construction. The env arguments are forwarded but never consulted for timing, so all
 * participants share one figure. The target entity starts unset and must be bound with
 * setPosEntity before any forwarded call. Durations are recorded in finally, so calls that throw
 * are measured too.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The POS entity emulator a PosEntityEmulatorInterchange works with: it hands every call on to the
 * entity of the configured driver class and adds the time each call took to the interchange's
 * average driver method call time.
 */
class ProfilingPosEntityEmulator extends APosEntityEmulator
{
	/**
	 * Adapter that lets time() wrap any entity call; void methods return null through it.
	 */
	private interface ICall<T>
	{
		T call() throws Exception;
	}

	/**
	 * Single sink for every timing this wrapper takes, whatever environment a call carries.
	 */
	private final PerfMonInterchangeInstance perf_instance;
	/**
	 * Null until setPosEntity; dereferenced unchecked, so a call before binding fails with a
	 * NullPointerException.
	 */
	private APosEntityEmulator pos_entity = null;

	ProfilingPosEntityEmulator(PerfMonInterchangeInstance perf_instance)
	{
		this.perf_instance = perf_instance;
	}

	/**
	 * Binds the proxy to the entity the next calls go to.
	 */
	void setPosEntity(APosEntityEmulator pos_entity)
	{
		this.pos_entity = pos_entity;
	}

	/**
	 * Elapsed wall-clock milliseconds, narrowed to int: a call running from 500 to 512 records 12,
	 * and a sub-millisecond call records 0.
	 */
	private <T> T time(ICall<T> call) throws Exception
	{
		long start = System.currentTimeMillis();
		try
		{
			return call.call();
		}
		finally
		{
			// In finally so that an exception from the entity is still timed and then propagates
			// unchanged.
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public IMessage newMsg(byte[] data) throws Exception
	{
		return time(() -> pos_entity.newMsg(data));
	}

	@Override
	public String getMsgType(IMessage msg) throws XBelvidor
	{
		// Timed inline because getMsgType declares only XBelvidor, while time() throws Exception
		// and would widen the checked exception.
		long start = System.currentTimeMillis();
		try
		{
			return pos_entity.getMsgType(msg);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public String getId(Iso8583Post msg) throws Exception
	{
		// The message alone identifies the entity here; no environment is involved.
		return time(() -> pos_entity.getId(msg));
	}

	@Override
	public boolean init(APosEntityEmulatorEnvironment env, String id) throws Exception
	{
		return time(() -> pos_entity.init(env, id));
	}

	@Override
	public void commit(APosEntityEmulatorEnvironment env) throws Exception
	{
		// Void call adapted with return null; the null is discarded.
		time(() -> { pos_entity.commit(env); return null; });
	}

	@Override
	public void registerVersion() throws Exception
	{
		time(() -> { pos_entity.registerVersion(); return null; });
	}

	@Override
	public void registerElectionContexts(APosEntityEmulatorEnvironment env) throws Exception
	{
		time(() -> { pos_entity.registerElectionContexts(env); return null; });
	}

	@Override
	public String processVersionCommand(APosEntityEmulatorEnvironment env) throws Exception
	{
		return time(() -> pos_entity.processVersionCommand(env));
	}

	@Override
	public String getCurrentDetails()
	{
		long start = System.currentTimeMillis();
		try
		{
			// No checked exception in the signature, hence the inline timing.
			return pos_entity.getCurrentDetails();
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public Action processMsg(APosEntityEmulatorEnvironment env, IMessage msg) throws Exception
	{
		// The env passes through to the entity only; the timing goes to perf_instance regardless
		// of its contents.
		return time(() -> pos_entity.processMsg(env, msg));
	}

	@Override
	public Action processMsgFromTranmgr(APosEntityEmulatorEnvironment env, Iso8583Post msg) throws Exception
	{
		return time(() -> pos_entity.processMsgFromTranmgr(env, msg));
	}

	@Override
	public Action processInvalidMsgFromInterchange(APosEntityEmulatorEnvironment env, byte[] data, Throwable e) throws Exception
	{
		return time(() -> pos_entity.processInvalidMsgFromInterchange(env, data, e));
	}

	@Override
	public Action processInvalidMsgFromTranmgr(APosEntityEmulatorEnvironment env, byte[] data, Throwable e) throws Exception
	{
		return time(() -> pos_entity.processInvalidMsgFromTranmgr(env, data, e));
	}

	@Override
	public Iso8583Post getOfflineRspToTranmgr(APosEntityEmulatorEnvironment env, Iso8583Post msg) throws Exception
	{
		return time(() -> pos_entity.getOfflineRspToTranmgr(env, msg));
	}

	@Override
	public Action processConnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return time(() -> pos_entity.processConnected(env));
	}

	@Override
	public Action processDisconnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return time(() -> pos_entity.processDisconnected(env));
	}

	@Override
	public Action processTimeout(APosEntityEmulatorEnvironment env, String timer_name, Object echo_data) throws Exception
	{
		return time(() -> pos_entity.processTimeout(env, timer_name, echo_data));
	}

	@Override
	public Action processOpenCommand(APosEntityEmulatorEnvironment env) throws Exception
	{
		return time(() -> pos_entity.processOpenCommand(env));
	}

	@Override
	public Action processResyncCommand(APosEntityEmulatorEnvironment env, String interchange_name) throws Exception
	{
		// The interchange name is forwarded as given for the entity to act on.
		return time(() -> pos_entity.processResyncCommand(env, interchange_name));
	}

	@Override
	public boolean shouldDiscardMsgFromInterchange(APosEntityEmulatorEnvironment env, IMessage msg)
	{
		long start = System.currentTimeMillis();
		try
		{
			// Discard checks are timed inline for the same checked-exception reason, so overload
			// decisions count toward the recorded time.
			return pos_entity.shouldDiscardMsgFromInterchange(env, msg);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public boolean shouldDiscardMsgFromTranMgr(APosEntityEmulatorEnvironment env, Iso8583Post msg)
	{
		long start = System.currentTimeMillis();
		try
		{
			return pos_entity.shouldDiscardMsgFromTranMgr(env, msg);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		// No environment argument; the bytes and msg are forwarded as received.
		return time(() -> pos_entity.newActiveActiveMsgFromPartner(msg_data, msg));
	}

	@Override
	public String getActiveActiveEntityId(ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.getActiveActiveEntityId(msg));
	}

	@Override
	public Action processActiveActivePartnerConnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return time(() -> pos_entity.processActiveActivePartnerConnected(env));
	}

	@Override
	public Action processActiveActivePartnerDisconnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return time(() -> pos_entity.processActiveActivePartnerDisconnected(env));
	}

	@Override
	public Action processActiveActiveOnlineMsgFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.processActiveActiveOnlineMsgFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveOnlineRspFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.processActiveActiveOnlineRspFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveOnlineMsgToPartnerTimeout(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.processActiveActiveOnlineMsgToPartnerTimeout(env, msg));
	}

	@Override
	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.handleActiveActiveFailureSendingOnlineMsgToPartner(env, msg));
	}

	@Override
	public Action processActiveActiveSafMsgFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.processActiveActiveSafMsgFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveSafRspFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> pos_entity.processActiveActiveSafRspFromPartner(env, msg));
	}

	@Override
	public Action processActiveActiveSafMsgToPartnerAbort(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		// Ends the same way as the rest: forward the call, record its time, and return the
		// entity's Action unchanged.
		return time(() -> pos_entity.processActiveActiveSafMsgToPartnerAbort(env, msg));
	}
}
