package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Base of an interchange driver: it translates between the remote entity's messages and the
 * transaction manager's. The Interchange node calls it for every event, with the node's
 * environment; each method returns the Action to take, null where the node is to treat the event
 * as unsupported.
 */
public abstract class AInterchangeDriver
{
	/**
	 * Parses a message received from the remote entity.
	 */
	public abstract IMessage newMsg(byte[] data) throws Exception;

	/**
	 * @return The type of the message as shown in events and traces.
	 */
	public abstract String getMsgType(IMessage msg) throws XBelvidor;

	/**
	 * Runs after registerElectionContexts, so election contexts are already known here.
	 */
	public void init(AInterchangeDriverEnvironment interchange) throws Exception
	{
	}

	public void close()
	{
	}

	/**
	 * Called before init and before a resync; a driver that elects a leader registers its
	 * election contexts with the environment here.
	 */
	public void registerElectionContexts(AInterchangeDriverEnvironment interchange) throws Exception
	{
	}

	public Action processResyncCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return null;
	}

	public Action processMsgFromRemote(AInterchangeDriverEnvironment interchange, IMessage msg) throws Exception
	{
		// The node treats null as unsupported, so a driver overrides each message method it
		// serves.
		return null;
	}

	public Action processMsgFromTranmgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg) throws Exception
	{
		return null;
	}

	/**
	 * Called when data from the remote entity could not be parsed or processed.
	 */
	public Action processInvalidMsgFromInterchange(AInterchangeDriverEnvironment interchange, byte[] data, Throwable e)
			throws Exception
	{
		// data is the raw buffer as received. e tells what went wrong.
		return null;
	}

	/**
	 * Called when data from the transaction manager could not be parsed or processed.
	 */
	public Action processInvalidMsgFromTranmgr(AInterchangeDriverEnvironment interchange, byte[] data, Throwable e)
			throws Exception
	{
		return null;
	}

	/**
	 * @return The response to send to the transaction manager for a request that could not be
	 *         delivered to the remote entity; the default leaves it unchanged.
	 */
	public Iso8583Post getOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg) throws Exception
	{
		// The request comes back unchanged unless the driver builds a response here.
		return msg;
	}

	public Action processTimeout(AInterchangeDriverEnvironment interchange, String timer_name, Object echo_data) throws Exception
	{
		return null;
	}

	public Action processUserEvent(AInterchangeDriverEnvironment interchange, Object user_ref) throws Exception
	{
		return null;
	}

	public Action processFirstConnectToRemote(AInterchangeDriverEnvironment interchange, String destination_id) throws Exception
	{
		return null;
	}

	public Action processLastDisconnectFromRemote(AInterchangeDriverEnvironment interchange, String destination_id)
			throws Exception
	{
		return null;
	}

	public Action processInterchangeConnected(AInterchangeDriverEnvironment interchange, String destination_id) throws Exception
	{
		return null;
	}

	public Action processInterchangeDisconnected(AInterchangeDriverEnvironment interchange, String destination_id)
			throws Exception
	{
		return null;
	}

	public Action processTranmgrConnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return null;
	}

	public Action processTranmgrDisconnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return null;
	}

	/**
	 * @return true if the remote entity is signed on; the default takes it as always signed on.
	 */
	public boolean isSignedOn(AInterchangeDriverEnvironment interchange)
	{
		// A driver whose remote entity signs on and off overrides this with its own state, for
		// example kept up by an AActiveActiveSignOnMsgHandler.
		return true;
	}

	public Action processOpenCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return null;
	}

	public Action processCloseCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return null;
	}

	public String processGetCommand(AInterchangeDriverEnvironment interchange, String param) throws Exception
	{
		return null;
	}

	public Action processSetCommand(AInterchangeDriverEnvironment interchange, String param, String value) throws Exception
	{
		return null;
	}

	/**
	 * @return The version text the driver reports for the version command.
	 */
	public String processVersionCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		// The fully qualified class name, so a driver that does not override this still reports
		// something.
		return getClass().getName();
	}

	/**
	 * @return A description of the driver's current state, shown with the node's status.
	 */
	public String getCurrentDetails()
	{
		// Null by default: nothing is added to the status.
		return null;
	}

	/**
	 * @return true if the driver may be called from several threads at once.
	 */
	public boolean isFreeThreaded() throws Exception
	{
		// Return true only if every method tolerates concurrent calls. The default keeps calls one
		// at a time.
		return false;
	}

	/**
	 * Asked while queue regulation is active: true drops the message from the remote entity.
	 */
	public boolean shouldDiscardMsgFromInterchange(AInterchangeDriverEnvironment interchange, IMessage msg)
	{
		// The default keeps every message.
		return false;
	}

	/**
	 * Asked while queue regulation is active: true drops the message from the transaction manager.
	 */
	public boolean shouldDiscardMsgFromTranMgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg)
	{
		// The default keeps every message.
		return false;
	}

	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		// The default keeps the plain message.
		return msg;
	}

	public Action processActiveActivePartnerConnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		// All active/active defaults return null, which the node takes as unsupported.
		return null;
	}

	public Action processActiveActivePartnerDisconnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineRspFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgToPartnerTimeout(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(AInterchangeDriverEnvironment interchange,
			ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafRspFromPartner(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgToPartnerAbort(AInterchangeDriverEnvironment interchange, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}
}
