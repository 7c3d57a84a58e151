package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;

/**
 * Handles one type of message exchanged with the active/active partner. Handlers are custom
 * classes (one per message type and application) created with their no-argument constructor,
 * which is enough to parse a message; a driver that lets a handler process messages creates it
 * with itself and its environment.
 * <p>
 * The defaults keep the plain message and do nothing.
 */
public abstract class AActiveActiveMsgHandler
{
	/**
	 * Both stay null when the handler was made with the no-argument constructor only to parse
	 * messages.
	 */
	private Object node_driver = null;
	private NodeDriverEnvAdapter node_driver_env = null;

	public AActiveActiveMsgHandler()
	{
	}

	/**
	 * @param node_driver The interchange or integration driver the handler works for.
	 * @param node_driver_env The environment of that driver.
	 */
	public AActiveActiveMsgHandler(Object node_driver, NodeDriverEnvAdapter node_driver_env)
	{
		this.node_driver = node_driver;
		this.node_driver_env = node_driver_env;
	}

	protected Object getNodeDriver()
	{
		// Typed as Object since the handler may serve an interchange or an integration driver.
		// Callers cast to the kind they expect.
		return this.node_driver;
	}

	protected NodeDriverEnvAdapter getNodeDriverEnv()
	{
		return this.node_driver_env;
	}

	/**
	 * Builds the handler's own message class from the raw data of a message from the partner.
	 *
	 * @param msg_data The raw message.
	 * @param msg The message already parsed as a plain ActiveActiveMessage.
	 */
	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		// Return msg to keep the plain parse, or an instance of the handler's own class built from
		// msg_data.
		return msg;
	}

	public Action processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg) throws Exception
	{
		// Each default returns an empty action, not null.
		return new Action();
	}

	public Action processActiveActiveOnlineRspFromPartner(ActiveActiveMessage msg) throws Exception
	{
		return new Action();
	}

	public Action processActiveActiveOnlineMsgToPartnerTimeout(ActiveActiveMessage msg) throws Exception
	{
		return new Action();
	}

	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(ActiveActiveMessage msg) throws Exception
	{
		return new Action();
	}

	public Action processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg) throws Exception
	{
		return new Action();
	}

	public Action processActiveActiveSafRspFromPartner(ActiveActiveMessage msg) throws Exception
	{
		return new Action();
	}

	public Action processActiveActiveSafMsgToPartnerAbort(ActiveActiveMessage msg) throws Exception
	{
		return new Action();
	}
}
