package belvidor.realtime.sdk.node;

import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.terminal.TerminalInfo;

/**
 * Base of a POS entity driver: one POS entity (a terminal) as the POS entity processor sees it. The
 * processor creates an instance of the configured subclass per event, finds the entity the event is
 * for (determineId), loads it (init) and hands it the event; afterwards the entity is committed, or
 * rolled back when processing failed. Each process method returns the Action to take, null for
 * none.
 */
public abstract class APosEntity
{
	/** The id of the entity once init succeeded. */
	private String id = null;

	/** The terminal information the processor keeps for every entity, by id. */
	protected Hashtable<PosEntityId, TerminalInfo> terminal_info_cache = null;

	/**
	 * Parses a message received from the entity.
	 */
	public abstract IMessage newMsg(APosEntityEnvironment env, byte[] data) throws Exception;

	/**
	 * @return The id of the entity a message from the remote side is for.
	 */
	public abstract String determineId(APosEntityEnvironment env, IMessage msg) throws Exception;

	/**
	 * @return The id of the entity a message from the transaction manager is for: by default its
	 *         card acceptor terminal id (field 41).
	 */
	public String determineId(APosEntityEnvironment env, Iso8583Post msg) throws Exception
	{
		// Whatever this returns is the id that init receives for the message.
		return msg.getField(41);
	}

	/**
	 * @return The id of the entity a connection belongs to, null if the connection does not tell.
	 */
	public String determineId(APosEntityEnvironment env, IEndpoint ep) throws Exception
	{
		return null;
	}

	/**
	 * The processor passes in the cache it shares across entities. Until this runs,
	 * terminal_info_cache stays null, so a subclass must not read it before then.
	 */
	void initializeTerminalInfoCache(Hashtable<PosEntityId, TerminalInfo> terminal_info_cache)
	{
		this.terminal_info_cache = terminal_info_cache;
	}

	/**
	 * Loads the entity of the id.
	 *
	 * @return false if there is no such entity.
	 */
	public boolean init(APosEntityEnvironment env, String id) throws Exception
	{
		// getId only returns what is stored here, so an override that loads its own entity should
		// still call super.init. Otherwise getId returns null.
		this.id = id;
		return true;
	}

	/**
	 * Called once per environment at start-up, before any entity is processed.
	 */
	public void initEnvironment(APosEntityEnvironment env) throws Exception
	{
	}

	public String getId(APosEntityEnvironment env)
	{
		// Null until init has run for this instance.
		return id;
	}

	/**
	 * @return The terminal information of the entity, null if the entity is not known.
	 */
	public TerminalInfo getTerminalInfo(APosEntityEnvironment env, String id) throws Exception
	{
		return null;
	}

	/**
	 * Makes the changes to the entity made while processing the event permanent.
	 */
	public void commit(APosEntityEnvironment env) throws Exception
	{
	}

	/**
	 * Drops the changes to the entity made while processing the event.
	 */
	public void rollback(APosEntityEnvironment env) throws Exception
	{
	}

	/**
	 * Registers the driver's version; a driver with a version of its own overrides this.
	 */
	public void registerVersion() throws Exception
	{
	}

	/**
	 * Called at start-up and on resync; a driver that elects a leader registers its election
	 * contexts with the environment here.
	 */
	public void registerElectionContexts(APosEntityEnvironment env) throws Exception
	{
	}

	/**
	 * @return The state of the application as the driver sees it.
	 */
	public int getAppState(APosEntityEnvironment env) throws Exception
	{
		// Drivers that do not override this all report the same fixed state. Override it to report
		// a state of the driver's own.
		return 4;
	}

	/**
	 * @return A description of the entity's current state, shown with the processor's status.
	 */
	public String getCurrentDetails()
	{
		return null;
	}

	/**
	 * By default a message from the entity is ignored: null means nothing is sent and no timer or
	 * connection changes.
	 */
	public Action processMsg(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		return null;
	}

	/**
	 * By default a message from the transaction manager is ignored and nothing goes to the entity.
	 */
	public Action processMsgFromTransactionManager(APosEntityEnvironment env, Iso8583Post msg) throws Exception
	{
		return null;
	}

	/**
	 * Called when data from the entity could not be parsed.
	 */
	public Action processInvalidMsgFromRemote(byte[] data, Exception e, APosEntityEnvironment env) throws Exception
	{
		// By default data that could not be parsed is dropped without a reply.
		return null;
	}

	/**
	 * Called for a message from the entity while the transaction manager cannot be reached.
	 */
	public Action processUpstreamConnectivityLoss(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		return null;
	}

	/**
	 * Called when a message for the entity could not be sent to it.
	 */
	public Action handleFailureSendingMsgToRemote(IMessage msg, APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	/**
	 * By default no action is taken when the entity connects.
	 */
	public Action processConnected(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	/**
	 * By default no action is taken when the entity disconnects.
	 */
	public Action processDisconnected(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	/**
	 * @return Messages (Iso8583Post) for the transaction manager now that it is connected, such
	 *         as sign-ons; null for none.
	 */
	public Vector processTranmgrConnected(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	/**
	 * echo_data is the object that was given to the Action.Timer which started this timer.
	 */
	public Action processTimeout(APosEntityEnvironment env, String timer_name, Object echo_data) throws Exception
	{
		return null;
	}

	public Action processUserEvent(APosEntityEnvironment env, Object user_ref) throws Exception
	{
		return null;
	}

	public Action processOpenCommand(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	public Action processCloseCommand(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	/**
	 * Unlike the other commands, resync returns no Action, so it cannot send messages or start
	 * timers.
	 */
	public void processResyncCommand(APosEntityEnvironment env) throws Exception
	{
	}

	/**
	 * @return The value of the parameter, null if the parameter is unknown.
	 */
	public String processGetCommand(APosEntityEnvironment env, String param) throws Exception
	{
		return null;
	}

	/**
	 * By default the set is ignored and the parameter keeps its value.
	 */
	public Action processSetCommand(APosEntityEnvironment env, String param, String value) throws Exception
	{
		return null;
	}

	/**
	 * Asked while queue regulation is active: true drops the message from the entity.
	 */
	public boolean shouldDiscardMsgFromRemote(IMessage msg, APosEntityEnvironment env)
	{
		// By default no message is dropped, even while queue regulation is active.
		return false;
	}

	/**
	 * Asked while queue regulation is active: true drops the message from the transaction manager.
	 */
	public boolean shouldDiscardMsgFromTranMgr(Iso8583Post msg, APosEntityEnvironment env)
	{
		return false;
	}

	/**
	 * By default the message parsed by the caller is returned unchanged. A driver with partner
	 * messages of its own, such as ActiveActiveKeySyncMsg, parses msg_data here.
	 */
	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		return msg;
	}

	/**
	 * @return The id of the entity an active/active message from the partner is for.
	 */
	public String getActiveActiveEntityId(ActiveActiveMessage msg) throws Exception
	{
		// By default no entity is named, so no entity receives the partner message.
		return null;
	}

	public Action processActiveActivePartnerConnected(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	public Action processActiveActivePartnerDisconnected(APosEntityEnvironment env) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineRspFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgToPartnerTimeout(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafRspFromPartner(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgToPartnerAbort(APosEntityEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}
}
