package belvidor.realtime.apps.tranmgr;

/**
 * The issuer authorizer "DummyPosbal": an issuer without account balances that approves every request it
 * authorizes. With full authorization capability the requests go to the issuer and the authorizer only
 * stands in when the issuer does not answer; with a stand-in capability it answers them itself; without
 * authorization capability it declines them (91). It keeps the sink node's PIN tries: a wrong PIN (55) from
 * the issuer counts against the card, an approval clears the count, and a card that used up its tries is
 * declined when the authorizer answers (75, or 38 where the node picks such cards up).
 */
public class AuthorizerDummyPosbal extends AAuthorizer
{
	/**
	 * Null until setPinVelocity is called. While it is null, PIN tries are neither checked nor
	 * counted.
	 */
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
		// Returning false sends the request on to the issuer. The offline path runs only if the
		// issuer does not answer.
		if (getAuthCapability () == SinkNode.AuthCapability.FULL)
		{
			return false;
		}
		// Returning here without an exception approves the request.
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
		String pan = tran.getPan ();
		// A request without a PAN cannot be matched to a card, so it skips the check and is
		// approved.
		if (pin_velocity != null && pan != null && pin_velocity.isPinTriesExceeded (pan))
		{
			throw new XTmDeclineTran (tran, pin_velocity.shouldPickupCard () ? "38" : "75",
				"The card has used up its PIN tries at the sink node " + getConfiguration ().getNodeName ());
		}
	}

	@Override
	public void postRequestResponse (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
		String pan = tran.getPan ();
		if (pin_velocity == null || pan == null)
		{
			return;
		}
		// A response code other than 55 or 00 leaves the count as it is.
		String rsp_code = msg.getField (39);
		if ("55".equals (rsp_code))
		{
			pin_velocity.registerPinFailure (pan);
		}
		else if ("00".equals (rsp_code))
		{
			pin_velocity.clearPinTries (pan);
		}
	}
}
