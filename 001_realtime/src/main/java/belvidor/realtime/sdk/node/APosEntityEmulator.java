package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Base of a POS entity emulator driver: it plays POS entities (terminals) towards a remote
 * acquirer host for the transaction manager's sink node. The PosEntityEmulatorInterchange creates an
 * instance of the configured subclass per event, finds the entity a message from the transaction
 * manager is for (getId), loads it (init) and hands it the event; afterwards the entity is
 * committed. Each process method returns the Action to take, null for none.
 */
public abstract class APosEntityEmulator
{
	/**
	 * Parses a message received from the remote host.
	 */
	public abstract IMessage newMsg(byte[] data) throws Exception;

	/**
	 * @return The type of the message as shown in events and traces.
	 */
	public abstract String getMsgType(IMessage msg) throws XBelvidor;

	/**
	 * @return The id of the entity a message from the transaction manager is for.
	 */
	public abstract String getId(Iso8583Post msg) throws Exception;

	/**
	 * Loads the entity of the id.
	 *
	 * @return false if there is no such entity.
	 */
	public boolean init(APosEntityEmulatorEnvironment env, String id) throws Exception
	{
		// By default every id is accepted. Unlike APosEntity, nothing is stored and no entity is
		// loaded.
		return true;
	}

	/**
	 * Makes the changes to the entity made while processing the event permanent.
	 */
	public void commit(APosEntityEmulatorEnvironment env) throws Exception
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
	public void registerElectionContexts(APosEntityEmulatorEnvironment env) throws Exception
	{
	}

	/**
	 * @return The version text the driver reports for the version command.
	 */
	public String processVersionCommand(APosEntityEmulatorEnvironment env) throws Exception
	{
		// By default the reported version is just the driver's class name.
		return getClass().getName();
	}

	/**
	 * @return A description of the entity's current state, shown with the node's status.
	 */
	public String getCurrentDetails()
	{
		return null;
	}

	/**
	 * By default messages from the remote host are ignored; null means no action.
	 */
	public Action processMsg(APosEntityEmulatorEnvironment env, IMessage msg) throws Exception
	{
		return null;
	}

	/**
	 * By default messages from the transaction manager are ignored and nothing is sent to the
	 * remote host.
	 */
	public Action processMsgFromTranmgr(APosEntityEmulatorEnvironment env, Iso8583Post msg) throws Exception
	{
		return null;
	}

	/**
	 * Called when data from the remote host could not be parsed or processed.
	 */
	public Action processInvalidMsgFromInterchange(APosEntityEmulatorEnvironment env, byte[] data, Throwable e) throws Exception
	{
		// This takes a Throwable, so errors raised while processing reach it as well as
		// exceptions.
		return null;
	}

	/**
	 * Called when data from the transaction manager could not be parsed or processed.
	 */
	public Action processInvalidMsgFromTranmgr(APosEntityEmulatorEnvironment env, byte[] data, Throwable e) throws Exception
	{
		return null;
	}

	/**
	 * @return The response to send to the transaction manager for a request that could not be
	 *         sent to the remote host; the default leaves it unchanged.
	 */
	public Iso8583Post getOfflineRspToTranmgr(APosEntityEmulatorEnvironment env, Iso8583Post msg) throws Exception
	{
		// By default the request itself goes back unchanged. Override this to mark it as declined.
		return msg;
	}

	public Action processConnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return null;
	}

	public Action processDisconnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return null;
	}

	public Action processTimeout(APosEntityEmulatorEnvironment env, String timer_name, Object echo_data) throws Exception
	{
		return null;
	}

	public Action processOpenCommand(APosEntityEmulatorEnvironment env) throws Exception
	{
		return null;
	}

	/**
	 * Unlike APosEntity, resync here names the interchange and may return an Action.
	 */
	public Action processResyncCommand(APosEntityEmulatorEnvironment env, String interchange_name) throws Exception
	{
		return null;
	}

	/**
	 * Asked while queue regulation is active: true drops the message from the remote host.
	 */
	public boolean shouldDiscardMsgFromInterchange(APosEntityEmulatorEnvironment env, IMessage msg)
	{
		// By default nothing from the remote host is dropped during queue regulation.
		return false;
	}

	/**
	 * Asked while queue regulation is active: true drops the message from the transaction manager.
	 */
	public boolean shouldDiscardMsgFromTranMgr(APosEntityEmulatorEnvironment env, Iso8583Post msg)
	{
		return false;
	}

	/**
	 * By default the message parsed by the caller is returned as is. A driver with its own message
	 * layout parses msg_data here.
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
		// By default no entity is named for a partner message.
		return null;
	}

	public Action processActiveActivePartnerConnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return null;
	}

	public Action processActiveActivePartnerDisconnected(APosEntityEmulatorEnvironment env) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineRspFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgToPartnerTimeout(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafRspFromPartner(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgToPartnerAbort(APosEntityEmulatorEnvironment env, ActiveActiveMessage msg) throws Exception
	{
		return null;
	}
}
