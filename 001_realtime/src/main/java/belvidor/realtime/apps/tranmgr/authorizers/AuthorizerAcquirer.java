package belvidor.realtime.apps.tranmgr.authorizers;

import belvidor.realtime.apps.tranmgr.AAuthorizer;
import belvidor.realtime.apps.tranmgr.AuthorizingTranProxy;
import belvidor.realtime.apps.tranmgr.TranmgrMsg;
import belvidor.realtime.apps.tranmgr.XTmDeclineTran;

/**
 * The authorizer of acquirer sink nodes. The Transaction Manager holds no accounts of an acquirer, so it
 * cannot stand in for one: a request that the acquirer does not answer is declined (91, issuer or switch
 * inoperative).
 */
public class AuthorizerAcquirer extends AAuthorizer
{
	/**
	 * The capability is passed on unchanged from the caller.
	 */
	public AuthorizerAcquirer (int auth_capability)
	{
		super (auth_capability);
	}

	@Override
	public void authorizeRequestOffline (AuthorizingTranProxy tran, TranmgrMsg msg, boolean after_online) throws Exception
	{
		// Every offline request is declined with 91, which is set on the transaction; the message
		// names the node from the configuration.
		throw new XTmDeclineTran (tran, "91", "The acquirer sink node " + getConfiguration ().getNodeName ()
			+ " cannot authorize the request and the Transaction Manager does not stand in for acquirers");
	}
}
