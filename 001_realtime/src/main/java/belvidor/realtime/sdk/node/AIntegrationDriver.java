package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Base of an integration driver: a step in a node's pipeline between the node and the
 * transaction manager. The IntegrationDriverContainer creates it by class name and calls it for
 * every event; each method returns the Action to take, null to drop the event.
 * <p>
 * The defaults pass messages on unchanged: messages from the transaction manager go on towards
 * the remote end, messages from the remote end go on towards the transaction manager, and every
 * other event does nothing.
 */
public abstract class AIntegrationDriver
{
	/**
	 * Set only by the four-argument init. It stays null if the container never calls that form.
	 */
	private String name = null;

	/**
	 * Called by the container once the driver is created. Remembers the name the driver is
	 * configured under and hands the parameters to {@link #init(AIntegrationDriverEnvironment, String, String)}.
	 */
	public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters,
			String custom_class_parameters, String name) throws Exception
	{
		// The name is set before the init chain runs, so getName already answers inside an
		// overridden init.
		this.name = name;
		init(node_application, integration_driver_parameters, custom_class_parameters);
	}

	/**
	 * Initialises the driver with its parameters. The default hands on to {@link #init(AIntegrationDriverEnvironment)}.
	 */
	public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters,
			String custom_class_parameters) throws Exception
	{
		// A driver without parameters need only override the one-argument form. An override of
		// this form cuts that call off unless it calls super.
		init(node_application);
	}

	/**
	 * Initialises a driver that takes no parameters.
	 */
	public void init(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	/**
	 * @return The name this driver is configured under, null before init.
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Called before init and before a resync; a driver that elects a leader registers its
	 * election contexts with the environment here.
	 */
	public void registerElectionContexts(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public void close(AIntegrationDriverEnvironment node_application)
	{
	}

	/**
	 * Called on a resync command with the parameters as configured now. The default does
	 * nothing: a driver that caches its configuration reloads it here.
	 */
	public void processResyncCommand(AIntegrationDriverEnvironment node_application, String integration_driver_parameters,
			String custom_class_parameters) throws Exception
	{
	}

	public Action processMessageFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg)
			throws Exception
	{
		// The second constructor argument is the message for the remote end. The message goes
		// there unchanged.
		return new Action(null, msg, null, null);
	}

	public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg)
			throws Exception
	{
		return new Action(null, msg, null, null);
	}

	/**
	 * Called by the container with the original message from the remote end; the default hands
	 * on to {@link #processMsgFromRemote(AIntegrationDriverEnvironment, Iso8583Post)}.
	 */
	public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg, IMessage orig_msg)
			throws Exception
	{
		// orig_msg is dropped here. Override this form to see the remote end's own message.
		return processMsgFromRemote(node_application, msg);
	}

	public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
	{
		// The first constructor argument is the message for the transaction manager.
		return new Action(msg, null, null, null);
	}

	/**
	 * @return The response to send to the transaction manager in place of a request that could
	 *         not be delivered; the default leaves it unchanged.
	 */
	public Iso8583Post getOfflineRspToTranmgr(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
	{
		return msg;
	}

	/**
	 * Same default for an integration driver called from an interchange's environment.
	 */
	public Iso8583Post getOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg) throws Exception
	{
		return msg;
	}

	public Action processTimeout(AIntegrationDriverEnvironment node_application, String timer_name, Object echo_data)
			throws Exception
	{
		// Null drops the event, unlike the message defaults, which pass the message on.
		return null;
	}

	public Action processUserEvent(AIntegrationDriverEnvironment node_application, Object user_ref) throws Exception
	{
		return null;
	}

	public String processGetCommand(AIntegrationDriverEnvironment node_application, String param) throws Exception
	{
		return null;
	}

	public Action processSetCommand(AIntegrationDriverEnvironment node_application, String param, String value)
			throws Exception
	{
		return null;
	}

	/**
	 * This form returns nothing. The paired processRemoteConnected can return an action.
	 */
	public void processConnectedToRemote(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public Action processRemoteConnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public void processDisconnectedFromRemote(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public Action processRemoteDisconnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public void processConnectedToTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public Action processTranmgrSourceNodeConnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public void processDisconnectedFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public Action processTranmgrSourceNodeDisconnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public void processConnectedToTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public Action processTranmgrSinkNodeConnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public void processDisconnectedFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception
	{
	}

	public Action processTranmgrSinkNodeDisconnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public Action processActiveActivePartnerConnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	public Action processActiveActivePartnerDisconnected(AIntegrationDriverEnvironment node_application) throws Exception
	{
		return null;
	}

	/**
	 * Builds the driver's own message class from the raw data of a message from the
	 * active/active partner; the default keeps the plain message.
	 */
	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		return msg;
	}

	/**
	 * @return true if this driver handles the given active/active message itself.
	 */
	public boolean hasActiveActiveMsgHandler(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg)
			throws Exception
	{
		// Return true together with an override of the matching process method below. Those
		// defaults return null.
		return false;
	}

	/**
	 * @return The entity the given active/active message is about, null if none.
	 */
	public String getActiveActiveEntityId(ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg)
			throws Exception
	{
		// All active/active defaults return null and so drop the event.
		return null;
	}

	public Action processActiveActiveOnlineRspFromPartner(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveOnlineMsgToPartnerTimeout(AIntegrationDriverEnvironment node_application,
			ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(AIntegrationDriverEnvironment node_application,
			ActiveActiveMessage msg) throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgFromPartner(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafRspFromPartner(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}

	public Action processActiveActiveSafMsgToPartnerAbort(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg)
			throws Exception
	{
		return null;
	}
}
