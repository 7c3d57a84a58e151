/*
 * Wraps an interchange driver and adds the wall-clock time of each call into it to a
 * performance-monitor instance. Each override passes its arguments unchanged to the wrapped driver
 * and returns that driver's result. Methods whose signatures allow any Exception use the generic
 * time helper with a lambda. Methods that declare narrower checked exceptions, or none, repeat the
 * same start/finally pattern inline. The duration is recorded in a finally block, so calls that
 * throw are measured too, and their exception still reaches the caller. Both collaborators are
 * fixed at construction.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The driver an Interchange works with: it hands every call on to the interchange's own driver
 * and adds the time each call took to the interchange's average driver method call time.
 */
class ProfilingInterchangeDriver extends AInterchangeDriver
{
	/**
	 * Lets one helper time any forwarded call: the lambda body is the driver call, and its checked
	 * exceptions surface through call(). Void driver methods fit this by returning null.
	 */
	private interface ICall<T>
	{
		T call() throws Exception;
	}

	/**
	 * Every call is delegated to this driver; the wrapper adds timing and nothing else.
	 */
	private final AInterchangeDriver driver;
	/**
	 * Receives one duration, in whole milliseconds, for each forwarded call.
	 */
	private final PerfMonInterchangeInstance perf_instance;

	ProfilingInterchangeDriver(AInterchangeDriver driver, PerfMonInterchangeInstance perf_instance)
	{
		this.driver = driver;
		this.perf_instance = perf_instance;
	}

	/**
	 * Uses System.currentTimeMillis, so the recorded figure is elapsed wall-clock time in whole
	 * milliseconds. A call that starts at 1000 and ends at 1007 adds 7, and a call that finishes
	 * within the same millisecond tick adds 0. The long difference is narrowed to int before
	 * recording.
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
			// Kept in finally so that a call which throws is still measured before its exception
			// propagates. For a normal return, the value of call() is handed back only after this
			// update has run.
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public IMessage newMsg(byte[] data) throws Exception
	{
		// The parsed message from the driver is returned as is; the wrapper never inspects it.
		return time(() -> driver.newMsg(data));
	}

	@Override
	public String getMsgType(IMessage msg) throws XBelvidor
	{
		// Timed inline rather than through time(). time() declares throws Exception, so routing
		// this call through it would force a wider checked exception than getMsgType's XBelvidor.
		// The same reason applies to close, isSignedOn, getCurrentDetails and the two
		// shouldDiscard methods.
		long start = System.currentTimeMillis();
		try
		{
			return driver.getMsgType(msg);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public void init(AInterchangeDriverEnvironment interchange) throws Exception
	{
		// The wrapped init returns nothing, so the lambda returns null to fit ICall, and that null
		// is discarded. registerElectionContexts below uses the same pattern.
		time(() -> { driver.init(interchange); return null; });
	}

	@Override
	public void close()
	{
		// close declares no checked exception, so its timing is inline. The time the driver spends
		// closing is recorded the same way as its message handling.
		long start = System.currentTimeMillis();
		try
		{
			driver.close();
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public void registerElectionContexts(AInterchangeDriverEnvironment interchange) throws Exception
	{
		time(() -> { driver.registerElectionContexts(interchange); return null; });
	}

	@Override
	public Action processResyncCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		// Action results pass back unchanged; the wrapper neither inspects nor alters them.
		return time(() -> driver.processResyncCommand(interchange));
	}

	@Override
	public Action processMsgFromRemote(AInterchangeDriverEnvironment interchange, IMessage msg) throws Exception
	{
		return time(() -> driver.processMsgFromRemote(interchange, msg));
	}

	@Override
	public Action processMsgFromTranmgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg) throws Exception
	{
		return time(() -> driver.processMsgFromTranmgr(interchange, msg));
	}

	@Override
	public Action processInvalidMsgFromInterchange(AInterchangeDriverEnvironment interchange, byte[] data, Throwable e) throws Exception
	{
		// The raw bytes and the parse error go to the driver exactly as received.
		return time(() -> driver.processInvalidMsgFromInterchange(interchange, data, e));
	}

	@Override
	public Action processInvalidMsgFromTranmgr(AInterchangeDriverEnvironment interchange, byte[] data, Throwable e) throws Exception
	{
		return time(() -> driver.processInvalidMsgFromTranmgr(interchange, data, e));
	}

	@Override
	public Iso8583Post getOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg) throws Exception
	{
		return time(() -> driver.getOfflineRspToTranmgr(interchange, msg));
	}

	@Override
	public Action processTimeout(AInterchangeDriverEnvironment interchange, String timer_name, Object echo_data) throws Exception
	{
		// The timer name and echo data pass through untouched, so the driver matches them against
		// its own timers.
		return time(() -> driver.processTimeout(interchange, timer_name, echo_data));
	}

	@Override
	public Action processUserEvent(AInterchangeDriverEnvironment interchange, Object user_ref) throws Exception
	{
		return time(() -> driver.processUserEvent(interchange, user_ref));
	}

	@Override
	public Action processFirstConnectToRemote(AInterchangeDriverEnvironment interchange, String destination_id) throws Exception
	{
		return time(() -> driver.processFirstConnectToRemote(interchange, destination_id));
	}

	@Override
	public Action processLastDisconnectFromRemote(AInterchangeDriverEnvironment interchange, String destination_id) throws Exception
	{
		return time(() -> driver.processLastDisconnectFromRemote(interchange, destination_id));
	}

	@Override
	public Action processInterchangeConnected(AInterchangeDriverEnvironment interchange, String destination_id) throws Exception
	{
		return time(() -> driver.processInterchangeConnected(interchange, destination_id));
	}

	@Override
	public Action processInterchangeDisconnected(AInterchangeDriverEnvironment interchange, String destination_id) throws Exception
	{
		return time(() -> driver.processInterchangeDisconnected(interchange, destination_id));
	}

	@Override
	public Action processTranmgrConnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processTranmgrConnected(interchange));
	}

	@Override
	public Action processTranmgrDisconnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processTranmgrDisconnected(interchange));
	}

	@Override
	public boolean isSignedOn(AInterchangeDriverEnvironment interchange)
	{
		// No checked exception in the signature, so timed inline. A RuntimeException from the
		// driver still passes through after the time is recorded.
		long start = System.currentTimeMillis();
		try
		{
			return driver.isSignedOn(interchange);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public Action processOpenCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processOpenCommand(interchange));
	}

	@Override
	public Action processCloseCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processCloseCommand(interchange));
	}

	@Override
	public String processGetCommand(AInterchangeDriverEnvironment interchange, String param) throws Exception
	{
		// The driver's reply string is returned unchanged to whoever issued the command.
		return time(() -> driver.processGetCommand(interchange, param));
	}

	@Override
	public Action processSetCommand(AInterchangeDriverEnvironment interchange, String param, String value) throws Exception
	{
		return time(() -> driver.processSetCommand(interchange, param, value));
	}

	@Override
	public String processVersionCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processVersionCommand(interchange));
	}

	@Override
	public String getCurrentDetails()
	{
		// Timed inline for the same reason as isSignedOn: the signature declares no checked
		// exception.
		long start = System.currentTimeMillis();
		try
		{
			return driver.getCurrentDetails();
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public boolean isFreeThreaded() throws Exception
	{
		// isFreeThreaded declares throws Exception, so it can use time(). The driver's boolean is
		// boxed to Boolean for ICall and unboxed on return.
		return time(() -> driver.isFreeThreaded());
	}

	@Override
	public boolean shouldDiscardMsgFromInterchange(AInterchangeDriverEnvironment interchange, IMessage msg)
	{
		// Discard checks are timed as well, so the figures include the time a driver spends
		// deciding whether to drop a message.
		long start = System.currentTimeMillis();
		try
		{
			return driver.shouldDiscardMsgFromInterchange(interchange, msg);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public boolean shouldDiscardMsgFromTranMgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg)
	{
		long start = System.currentTimeMillis();
		try
		{
			return driver.shouldDiscardMsgFromTranMgr(interchange, msg);
		}
		finally
		{
			perf_instance.updateDriverMethodCallTime((int)(System.currentTimeMillis() - start));
		}
	}

	@Override
	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		// Takes no environment argument; the raw bytes and msg are forwarded exactly as given.
		return time(() -> driver.newActiveActiveMsgFromPartner(msg_data, msg));
	}

	@Override
	public Action processActiveActivePartnerConnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processActiveActivePartnerConnected(interchange));
	}

	@Override
	public Action processActiveActivePartnerDisconnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return time(() -> driver.processActiveActivePartnerDisconnected(interchange));
	}

	@Override
	public Action processActiveActiveOnlineMsgFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		// Partner-side online and store-and-forward events are timed with the same helper as local
		// events, so all of them count toward one figure.
		return time(() -> driver.processActiveActiveOnlineMsgFromPartner(interchange, msg));
	}

	@Override
	public Action processActiveActiveOnlineRspFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> driver.processActiveActiveOnlineRspFromPartner(interchange, msg));
	}

	@Override
	public Action processActiveActiveOnlineMsgToPartnerTimeout(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> driver.processActiveActiveOnlineMsgToPartnerTimeout(interchange, msg));
	}

	@Override
	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> driver.handleActiveActiveFailureSendingOnlineMsgToPartner(interchange, msg));
	}

	@Override
	public Action processActiveActiveSafMsgFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> driver.processActiveActiveSafMsgFromPartner(interchange, msg));
	}

	@Override
	public Action processActiveActiveSafRspFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		return time(() -> driver.processActiveActiveSafRspFromPartner(interchange, msg));
	}

	@Override
	public Action processActiveActiveSafMsgToPartnerAbort(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg) throws Exception
	{
		// The last override follows the same rule as the rest: forward, time in finally, return
		// the driver's Action.
		return time(() -> driver.processActiveActiveSafMsgToPartnerAbort(interchange, msg));
	}
}
