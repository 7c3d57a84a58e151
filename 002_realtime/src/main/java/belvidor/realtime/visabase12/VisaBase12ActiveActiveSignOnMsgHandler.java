/*
 * Tracks the VisaBase12 driver's signed-on state as active-active sign-on and sign-off messages
 * arrive. Sign-on sets the driver's flag to true and sign-off sets it to false. The two
 * partner-failure hooks each return an Action without further processing.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.node.AActiveActiveSignOnMsgHandler;
import belvidor.realtime.sdk.node.AInterchangeDriver;
import belvidor.realtime.sdk.node.AInterchangeDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.node.NodeDriverEnvAdapter;

//-----------------------------------------------------------------------------------
public class VisaBase12ActiveActiveSignOnMsgHandler extends AActiveActiveSignOnMsgHandler
{

	// -----------------------------------------------------------------------------------
	public VisaBase12ActiveActiveSignOnMsgHandler ()
	{
		// The no-argument constructor makes its own VisaBase12 driver and an adapter over a null
		// environment.
		super (new VisaBase12(), new NodeDriverEnvAdapter((AInterchangeDriverEnvironment)null));
	}

	// -----------------------------------------------------------------------------------
	public VisaBase12ActiveActiveSignOnMsgHandler (Object node_driver, NodeDriverEnvAdapter node_driver_env)
	{
		super (node_driver, node_driver_env);
	}

	// -----------------------------------------------------------------------------------
	protected void processSignOn (AInterchangeDriverEnvironment interchange, AInterchangeDriver driver, IMessage msg) throws Exception
	{
		// The driver is cast to VisaBase12 by way of Object, so this handler expects only
		// VisaBase12 drivers; any other driver type raises ClassCastException.
		VisaBase12 vdriver = (VisaBase12) (Object) driver;

		vdriver.setSignon (true);
	}

	// -----------------------------------------------------------------------------------
	protected void processSignOff (AInterchangeDriverEnvironment interchange, AInterchangeDriver driver, IMessage msg) throws Exception
	{
		VisaBase12 vdriver = (VisaBase12) (Object) driver;

		vdriver.setSignon (false);
	}

	// -----------------------------------------------------------------------------------
	public Action processActiveActiveOnlineMsgToPartnerTimeout (ActiveActiveMessage msg) throws Exception
	{
		// On a partner timeout, the message is placed in the Action's third argument and every
		// other argument is null.
		return new Action (null, null, msg, null, null);
	}
	
	// -----------------------------------------------------------------------------------
	public Action handleActiveActiveFailureSendingOnlineMsgToPartner (ActiveActiveMessage msg) throws  Exception
	{
		// A failure to send to the partner produces a default Action with no message attached.
		return new Action ();
	}

}
