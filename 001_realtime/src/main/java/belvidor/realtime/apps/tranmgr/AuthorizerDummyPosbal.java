package belvidor.realtime.apps.tranmgr;

/**
 * The issuer authorizer "DummyPosbal": an issuer without account balances that approves every request it
 * authorizes. With full authorization capability the requests go to the issuer and the authorizer only
 * stands in when the issuer does not answer; with a stand-in capability it answers them itself; without
 * authorization capability it declines them (91).
 */
public class AuthorizerDummyPosbal extends AAuthorizer
{
	private PinVelocity pin_velocity = null;

	public AuthorizerDummyPosbal (int auth_capability)
	{
		super (auth_capability);
	}

	/**
	 * The PIN tries of the sink node's cards.
	 */
	public void setPinVelocity (PinVelocity pin_velocity)
	{
		this.pin_velocity = pin_velocity;
	}

	@Override
	public boolean authorizeRequestOnline (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
		if (getAuthCapability () == SinkNode.AuthCapability.FULL)
		{
			return false;
		}
		authorizeRequestOffline (tran, msg, false);
		return true;
	}

	@Override
	public void authorizeRequestOffline (AuthorizingTranProxy tran, TranmgrMsg msg, boolean after_online) throws Exception
	{
		if (getAuthCapability () == SinkNode.AuthCapability.NONE)
		{
			throw new XTmDeclineTran (tran, "91", "The issuer sink node " + getConfiguration ().getNodeName ()
				+ " has no authorization capability");
		}
	}
}
