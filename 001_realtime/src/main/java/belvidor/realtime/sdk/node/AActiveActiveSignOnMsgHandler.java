package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;

/**
 * Keeps the sign-on state of an interchange driver in step with the active/active partner. The
 * partner relays the remote entity's sign-on or sign-off message (field 8) and marks it with the
 * extended message type (field 10); this handler hands it to the driver through
 * {@link #processSignOn} or {@link #processSignOff}.
 */
public abstract class AActiveActiveSignOnMsgHandler extends AActiveActiveMsgHandler
{
	/** Extended message type of a relayed sign-on. */
	public static final int EXT_MSG_TYPE_SIGN_ON = 1;

	/** Extended message type of a relayed sign-off. */
	public static final int EXT_MSG_TYPE_SIGN_OFF = 2;

	/**
	 * Enough to parse messages. Processing needs the constructor below, which supplies the driver
	 * and its environment.
	 */
	public AActiveActiveSignOnMsgHandler()
	{
	}

	public AActiveActiveSignOnMsgHandler(Object node_driver, NodeDriverEnvAdapter node_driver_env)
	{
		super(node_driver, node_driver_env);
	}

	/**
	 * Called when the partner reports that the remote entity signed on.
	 */
	protected abstract void processSignOn(AInterchangeDriverEnvironment interchange, AInterchangeDriver driver, IMessage msg)
			throws Exception;

	/**
	 * Called when the partner reports that the remote entity signed off.
	 */
	protected abstract void processSignOff(AInterchangeDriverEnvironment interchange, AInterchangeDriver driver, IMessage msg)
			throws Exception;

	@Override
	public Action processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg) throws Exception
	{
		// Online and store-and-forward relays are treated alike: only the sign-on state changes,
		// and an empty action is returned.
		processSignOnState(msg);
		return new Action();
	}

	@Override
	public Action processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg) throws Exception
	{
		processSignOnState(msg);
		return new Action();
	}

	private void processSignOnState(ActiveActiveMessage msg) throws Exception
	{
		// Without an environment, the interchange is handed on as null.
		AInterchangeDriverEnvironment interchange = getNodeDriverEnv() == null ? null : getNodeDriverEnv().getInterchangeDriverEnvironment();
		// The driver must be an AInterchangeDriver or null. Any other driver makes this cast throw
		// ClassCastException.
		AInterchangeDriver driver = (AInterchangeDriver)getNodeDriver();
		IMessage remote_msg = msg.getRemoteMessage();

		int ext_msg_type = msg.getExtMsgType();
		// Any other extended message type is ignored.
		if (ext_msg_type == EXT_MSG_TYPE_SIGN_ON)
			processSignOn(interchange, driver, remote_msg);
		else if (ext_msg_type == EXT_MSG_TYPE_SIGN_OFF)
			processSignOff(interchange, driver, remote_msg);
	}
}
